/*
 * Copies each animated value into a Playing text view. Modes 0 and 1 both write the value's
 * toString into bottomLeftLabel. Any other mode formats the value with no decimals into chipsText.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.callalin.Activity.Playing;

public final class PlayingAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Playing playing;

    public PlayingAnimationListener2(Playing playing, int mode) {
        this.mode = mode;
        this.playing = playing;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator v) {
        switch (mode) {
            case 0:
                playing.bottomLeftLabel.setText(v.getAnimatedValue().toString());
                return;
            case 1:
                playing.bottomLeftLabel.setText(v.getAnimatedValue().toString());
                return;
            default:
                // "%.0f" needs a Float or Double value and rounds half up, so 12.6 shows as "13".
                playing.chipsText.setText("" + String.format("%.0f", v.getAnimatedValue()));
        }
    }
}
