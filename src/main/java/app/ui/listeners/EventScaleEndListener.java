/*
 * Hands off from one animation to the next on the event screen: when the listened animation ends,
 * the result image is shown and starts the scale animation given at construction, and the earlier
 * slot views are hidden.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.callalin.Activity.Event10;

public class EventScaleEndListener
implements Animation.AnimationListener {
    public final Event10 event;
    public final ScaleAnimation animation;
    public final int lastIndex;

    public EventScaleEndListener(Event10 event10, ScaleAnimation animation, int n) {
        this.event = event10;
        this.animation = animation;
        this.lastIndex = n;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.event.resultImage.setVisibility(View.VISIBLE);
        this.event.resultImage.startAnimation(this.animation);
        // The bound is inclusive, so lastIndex 2 hides slots 0, 1 and 2; lastIndex must be below
        // the slotViews length or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i <= this.lastIndex; ++i) {
            this.event.slotViews[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
