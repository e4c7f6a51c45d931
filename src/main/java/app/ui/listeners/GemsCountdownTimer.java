/*
 * Countdown for the gems converter's free minigame, which hides the minigame frame when time runs
 * out.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.callalin.Activity.GemsConverter;

public class GemsCountdownTimer extends CountDownTimer {

    private final GemsConverter converter;

    public GemsCountdownTimer(GemsConverter converter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.converter = converter;
    }

    @Override
    public void onTick(long millis) {
        // 86,400,000 ms is 24 hours, so the timer text is written only once less than a day
        // remains.
        if (millis < 86400000L) {
            //Here you can get the time left
            converter.spinTimerText.setText(converter.format(millis));
        }
    }

    @Override
    public void onFinish() {
        converter.freeMinigameFrame.setVisibility(View.GONE);
    }
}
