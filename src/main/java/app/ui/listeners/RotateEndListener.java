/*
 * When an Event10 animation ends, starts the stored rotation on rotatingImage and shows the
 * multiplier label as "x " followed by the number, e.g. "x 3".
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.callalin.Activity.Event10;

public class RotateEndListener implements Animation.AnimationListener {
    public final Event10 event;
    public final RotateAnimation rotation;
    public final int multiplier;

    public RotateEndListener(Event10 event, RotateAnimation rotation, int multiplier) {
        this.event      = event;
        this.rotation   = rotation;
        this.multiplier = multiplier;
    }

    @Override public void onAnimationRepeat (Animation animation) {}
    @Override public void onAnimationStart  (Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // The rotation is built by whoever creates this listener and is only started here, so its
        // angles and duration are set at construction.
        event.rotatingImage.startAnimation(rotation);
        event.multiplierText.setVisibility(View.VISIBLE);
        event.multiplierText.setText("x " + multiplier);
    }
}
