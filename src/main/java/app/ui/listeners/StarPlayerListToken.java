package app.ui.listeners;

import com.callalin.Activity.StarPlayer;

import java.util.List;

public class StarPlayerListToken extends currentSoundName.AsyncLoader<List<playerScoreViews.StarPlayerItem>> {
    public StarPlayerListToken(StarPlayer activity) {
        super();
    }
}
