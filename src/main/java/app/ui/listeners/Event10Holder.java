/*
 * Gson type token for PlayerInfo; its constructor ignores the Event10 argument.
 */
package app.ui.listeners;

import com.callalin.Activity.Event10;

import com.google.gson.reflect.TypeToken;
import app.model.PlayerInfo;

public class Event10Holder extends TypeToken<PlayerInfo> {
    public Event10Holder(Event10 eventActivity) {

    }
}
