/*
 * Chains an intro animation into the Event10 result screen: when the animation this listener is
 * attached to ends, it starts the event effect, sets the title to the scaled 36-unit text size,
 * hides the intro view, and starts the stored ScaleAnimation on the result view while making that
 * view visible.
 */
package app.ui.listeners;

import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.callalin.Activity.Event10;

public class EventAnimationListener implements Animation.AnimationListener {

    public final Event10 event;
    public final ScaleAnimation animation;

    public EventAnimationListener(Event10 event, ScaleAnimation animation) {
        this.animation = animation;
        this.event = event;
    }

    @Override
    public void onAnimationStart(Animation paramAnimation) {
    }

    @Override
    public void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public void onAnimationEnd(Animation paramAnimation) {
        event.eventEffect.start();
        event.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, event.scaler
                .scaleTextSize(36));
        event.introView.setVisibility(View.GONE);
        event.resultView.startAnimation(animation);
        event.resultView.setVisibility(View.VISIBLE);
    }
}
