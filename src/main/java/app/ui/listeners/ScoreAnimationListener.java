/*
 * Writes the animator's value, rounded to a whole number, into Event10's second score label on
 * each frame.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.callalin.Activity.Event10;

public class ScoreAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Event10 event;
    public ScoreAnimationListener(Event10 event10) {
        this.event = event10;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // %.0f needs a Float or Double, so an int animator here throws
        // IllegalFormatConversionException.
        event.scoreLabels[1].setText("" + String.format("%.0f", animation.getAnimatedValue()));
    }
}
