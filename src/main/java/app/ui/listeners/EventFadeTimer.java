/*
 * Counts down for the event screen's third slot, writing the remaining time into that slot's timer
 * text on every tick, then fading the slot out over one second and hiding it when time runs out.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;

import com.callalin.Activity.Event10;

public class EventFadeTimer
extends CountDownTimer {
    public final Event10 event;

    /**
     * l is the total duration and l2 the tick interval, both in milliseconds, as CountDownTimer
     * expects.
     */
    public EventFadeTimer(Event10 event10, long l, long l2) {
        super(l, l2);
        this.event = event10;
    }

    @Override
    public void onFinish() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000L);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        // Without fill-after the view does not hold alpha 0 after the fade; the INVISIBLE
        // visibility set next keeps it hidden.
        alphaAnimation.setFillAfter(false);
        this.event.slotViews[2].startAnimation(alphaAnimation);
        this.event.slotViews[2].setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTick(long l) {
        this.event.timerTexts[2].setText(Event10.formatRemaining(this.event, l));
    }
}
