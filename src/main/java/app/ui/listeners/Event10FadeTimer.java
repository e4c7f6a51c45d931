/*
 * Countdown for an Event10 screen. Each tick writes the remaining time, formatted by
 * Event10.formatTime, into the first timer text. On finish the first fade view fades from opaque
 * to transparent over one second.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;

import com.callalin.Activity.Event10;

public class Event10FadeTimer extends CountDownTimer {
    public final Event10 event;

    public Event10FadeTimer(Event10 event, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.event = event;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        event.timerTexts[0].setText(Event10.formatTime(event, millisUntilFinished));
    }

    @Override
    public void onFinish() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000L);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setFillAfter(false);
        event.fadeViews[0].startAnimation(alphaAnimation);
        // fillAfter is false, so the faded alpha is not kept; the INVISIBLE visibility set here is
        // what keeps the view hidden afterwards.
        event.fadeViews[0].setVisibility(View.INVISIBLE);
    }
}
