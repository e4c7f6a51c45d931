/*
 * Listens to an animation on the Playing screen, playing its animation sound through the game
 * controller when it starts and hiding four of its views when it ends.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.Playing;

public class PlayingAnimationListener6 implements Animation.AnimationListener {
    public final Playing playing;

    public PlayingAnimationListener6(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the hidden views' layout space, so the surrounding
        // views do not shift.
        this.playing.bottomCenterIcon.setVisibility(View.INVISIBLE);
        this.playing.fourthSeatImage.setVisibility(View.INVISIBLE);
        this.playing.firstSeatImage.setVisibility(View.INVISIBLE);
        this.playing.bonusIcon.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.playing.gameController.playAnimationSound();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
