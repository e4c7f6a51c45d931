package app.ui.listeners;

import com.callalin.Activity.StarPlayer;

import java.util.List;

public class StarPlayerItemListToken extends currentSoundName.AsyncLoader<List<playerScoreViews.CouponItem>> {
    public StarPlayerItemListToken(StarPlayer activity) {
        super();
    }
}
