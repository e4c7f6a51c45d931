package app.ui.listeners;

import com.callalin.Activity.ThemeStore;
import currentSoundName.AsyncLoader;
import playerScoreViews.PlayerInfo2;

public class ThemeStoreToken extends AsyncLoader<PlayerInfo2> {
    public ThemeStoreToken(ThemeStore themeStore) {
        super();
    }
}
