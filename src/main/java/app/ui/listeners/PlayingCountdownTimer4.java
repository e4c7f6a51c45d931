/*
 * Countdown that writes the remaining time, formatted by Playing.formatTime, into coinLabel on
 * each tick and hides converterLabel when it ends. The total length and tick interval come from
 * the constructor.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.callalin.Activity.Playing;

public class PlayingCountdownTimer4 extends CountDownTimer {
    public final Playing playing;

    public PlayingCountdownTimer4(Playing playing, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.playing = playing;
    }

    @Override
    public void onFinish() {
        playing.converterLabel.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        playing.coinLabel.setText(Playing.formatTime(playing, millisUntilFinished));
    }
}
