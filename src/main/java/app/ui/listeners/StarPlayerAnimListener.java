/*
 * Restarts a star player card animation when the previous one ends, but only while play is allowed
 * and the candy dialog is visible. Animation therefore stops once either condition fails, and the
 * index chooses which card is restarted.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.StarPlayer;

public class StarPlayerAnimListener implements Animation.AnimationListener {
    private final StarPlayer player;
    private final int index;

    public StarPlayerAnimListener(StarPlayer player, int index) {
        this.player = player;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if(player.canPlay && player.candyDialog.getVisibility() == View.VISIBLE) {
            StarPlayer.startCardAnimation(player, index);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
