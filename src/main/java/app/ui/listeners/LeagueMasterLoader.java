package app.ui.listeners;

import com.callalin.Activity.LeagueMaster;

public class LeagueMasterLoader extends currentSoundName.AsyncLoader<playerScoreViews.PlayerInfo> {

    public LeagueMasterLoader(LeagueMaster activity) {
    }

}
