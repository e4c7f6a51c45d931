/*
 * Countdown for the Playing screen's timer panel. Each tick writes the remaining time, formatted
 * by Playing.formatTime, into timerText. On finish it notifies timerHelper and fades the panel
 * from full to zero opacity over 1000 ms.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;

import com.callalin.Activity.Playing;

public class PlayingCountdownTimer2 extends CountDownTimer {
    public final Playing playing;

    public PlayingCountdownTimer2(Playing playing, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.playing = playing;
    }

    // Callback fired on regular interval

    @Override
    public void onTick(long millisUntilFinished) {
        playing.timerText.setText(Playing.formatTime(playing,millisUntilFinished));
    }

    // Callback fired when the countdown finishes

    @Override
    public void onFinish() {

        playing.timerHelper.onTimerFinished();

        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        // With fillAfter false no opacity change is kept, and the next line hides the panel with
        // GONE.
        animation.setFillAfter(false);
        playing.timerPanel.startAnimation(animation);
        playing.timerPanel.setVisibility(View.GONE);
    }
}
