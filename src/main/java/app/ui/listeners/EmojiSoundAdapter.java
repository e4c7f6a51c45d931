/*
 * Captures the type PlayerInfo2 as a TypeToken so Gson can deserialize JSON into that class.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import app.model.PlayerInfo2;

import com.callalin.Activity.EmojiSoundFeature;

public class EmojiSoundAdapter extends TypeToken<PlayerInfo2> {

    public EmojiSoundAdapter(EmojiSoundFeature emojiSoundFeature) {
        ;
    }
}
