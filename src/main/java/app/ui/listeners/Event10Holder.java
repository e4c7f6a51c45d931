package app.ui.listeners;

import com.callalin.Activity.Event10;

import loader.AsyncLoader;
import model.PlayerInfo;

public class Event10Holder extends AsyncLoader<PlayerInfo> {
    public Event10Holder(Event10 eventActivity) {

    }
}
