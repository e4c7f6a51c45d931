/*
 * Copies a ValueAnimator's current value, as text, into one of two TextViews on an Event10 screen
 * each time the animator updates.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.callalin.Activity.Event10;

public final class EventTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Event10 event;
    public final int kind;

    public EventTextUpdater(Event10 event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Kind 0 updates countText; any other kind, negatives included, goes to rewardText.
        switch (kind) {
            case 0:
                // Appending an empty string turns the boxed animated value into its string form.
                this.event.countText.setText(animator.getAnimatedValue() + "");
                break;
            default:
                this.event.rewardText.setText(animator.getAnimatedValue() + "");
                break;
        }
    }
}
