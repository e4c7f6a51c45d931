/*
 * Counts down for the Event10 screen, writing the formatted remaining time into its second timer
 * text on each tick and fading out its second timer view when time runs out.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;

import com.callalin.Activity.Event10;

public class EventCountdownTimer extends CountDownTimer {
    public final Event10 event;

    public EventCountdownTimer(Event10 event10, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.event = event10;
    }

    @Override
    public void onFinish() {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(false);
        this.event.timerViews[1].startAnimation(anim);
        // Fill-after is off, so the alpha resets when the fade ends, and this visibility is what
        // keeps the view hidden afterwards.
        this.event.timerViews[1].setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Event10 event10 = this.event;
        event10.timerTexts[1].setText(Event10.formatTime(event10, millisUntilFinished));
    }
}
