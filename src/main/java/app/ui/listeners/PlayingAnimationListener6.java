package app.ui.listeners;

import android.view.animation.Animation;

import com.callalin.Activity.Playing;

public class PlayingAnimationListener6 implements Animation.AnimationListener {
    public final Playing playing;

    public PlayingAnimationListener6(Playing playing) {
        this.playing = playing;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.playing.bottomCenterIcon.setVisibility(4);
        this.playing.fourthSeatImage.setVisibility(4);
        this.playing.firstSeatImage.setVisibility(4);
        this.playing.bonusIcon.setVisibility(4);

    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.playing.gameController.playAnimationSound();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
