/*
 * Listens to the animation of one entry in Playing.bottomCardViews, chosen by index. When the
 * animation starts, it reads that view's X and Y through Playing, and for index 2 it also plays
 * the deal sound through gameController. The end and repeat callbacks do nothing.
 */
package app.ui.listeners;

import android.view.animation.Animation;

import com.callalin.Activity.Playing;

/**
 * Listener for the animation of one bottom card view; updates its position when it starts.
 */
public class PlayingAnimationListener implements Animation.AnimationListener {

    public final Playing playing;
    public final int index;

    /**
     * Only playing and index are kept. The kind and i arguments are accepted but not stored.
     */
    public PlayingAnimationListener(Playing playing, int index, int kind, int i) {
        this.playing = playing;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Only the listener built for index 2 triggers playCardDealt, so each card of the deal
        // does not play its own sound.
        if (this.index == 2) {
            this.playing.gameController.playCardDealt();
        }
        this.playing.getViewX(this.playing.bottomCardViews[this.index]);
        this.playing.getViewY(this.playing.bottomCardViews[this.index]);
    }
}
