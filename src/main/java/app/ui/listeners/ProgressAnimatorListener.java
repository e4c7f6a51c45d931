/*
 * Keeps the progress bar and the "current/max" label of DashboardDialogs in step with a running
 * ValueAnimator. Each update stores the animated value in the activity's wheelRotation, then shows
 * its integer part against maxValue.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.callalin.Activity.DashboardDialogs;
import com.callalin.Utils.PreferenceManager;

/**
 * Copies the animated value into the progress bar and the "current/max" text.
 */
public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final DashboardDialogs activity;
    public final int maxValue;

    public final int kind;

    public ProgressAnimatorListener(DashboardDialogs activity, int maxValue, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.maxValue = maxValue;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) { switch (this.kind) {
        case 0: {
            // The animated value must be a Float, as from ValueAnimator.ofFloat, or the cast
            // throws. It is stored in wheelRotation so the last value stays after the animation
            // ends.
            float value = this.activity.wheelRotation = (Float) animation.getAnimatedValue();
            // The int cast truncates. For example, 37.8 gives progress 37 and text "37/100" when
            // maxValue is 100, with both numbers passed through formatAmount.
            this.activity.spinProgress.setProgress((int) value);
            this.activity.progressText.setText(PreferenceManager.formatAmount((int) this.activity.wheelRotation) + "/" + PreferenceManager.formatAmount(maxValue));
            break;
        }
        default : {
            // Does the same update as kind 0, so every kind value gives identical behaviour.
            float value = this.activity.wheelRotation = (Float) animation.getAnimatedValue();
            this.activity.spinProgress.setProgress((int) value);
            this.activity.progressText.setText(PreferenceManager.formatAmount((int) this.activity.wheelRotation) + "/" + PreferenceManager.formatAmount(maxValue));
            break;
        }
    }}
}
