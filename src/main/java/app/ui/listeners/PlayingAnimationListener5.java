/*
 * Binds an animation to a Playing screen: its start plays the controller's effect, its end hides
 * four views (the bottom-center icon, the first and fourth seat images and the bonus icon), and a
 * repeat does nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.Playing;

public class PlayingAnimationListener5 implements Animation.AnimationListener {
    public final Playing playing;

    public PlayingAnimationListener5(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        playing.gameController.playEffect();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps these views' space in the layout, so the seats around
        // them do not shift.
        playing.bottomCenterIcon.setVisibility(View.INVISIBLE);
        playing.fourthSeatImage.setVisibility(View.INVISIBLE);
        playing.firstSeatImage.setVisibility(View.INVISIBLE);
        playing.bonusIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
