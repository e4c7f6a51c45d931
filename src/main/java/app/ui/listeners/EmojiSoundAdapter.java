package app.ui.listeners;

import app.loader.AsyncLoader;
import app.model.PlayerInfo2;

import com.callalin.Activity.EmojiSoundFeature;

public class EmojiSoundAdapter extends AsyncLoader<PlayerInfo2> {

    public EmojiSoundAdapter(EmojiSoundFeature emojiSoundFeature) {
        ;
    }
}
