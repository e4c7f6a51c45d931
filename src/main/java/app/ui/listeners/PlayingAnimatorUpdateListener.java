package app.ui.listeners;

import android.animation.ValueAnimator;

import com.callalin.Activity.Playing;
import com.callalin.Utils.PreferenceManager;

/**
 * Counts the chips label of the Playing screen up to the animated value (the pot won, see PlayingAnimationListener3).
 */
public final class PlayingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Playing playing;
    public final int kind;

    public PlayingAnimatorUpdateListener(Playing playing, int kind) {
        this.playing = playing;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        playing.chipsText.setText(PreferenceManager.formatAmount((long) value));
    }
}
