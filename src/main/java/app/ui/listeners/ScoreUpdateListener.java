/*
 * Shows each animated value in the second score text with no decimals; for example, 41.6 is shown
 * as 42. The value must be a floating-point number for %.0f to format it.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.callalin.Activity.Event10;

public class ScoreUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Event10 event;

    public ScoreUpdateListener(Event10 event) {
        this.event = event;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        event.scoreTexts[1].setText(String.format("%.0f", animation.getAnimatedValue()) + "");
    }
}
