package app.ui.listeners;

import com.callalin.Activity.ProfileScreen;
import currentSoundName.AsyncLoader;
import playerScoreViews.PlayerInfo2;

public class ProfileTypeToken extends AsyncLoader<PlayerInfo2> {
    public ProfileTypeToken(ProfileScreen screen) {
    }
}
