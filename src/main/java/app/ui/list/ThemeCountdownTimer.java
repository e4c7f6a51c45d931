/*
 * Counts down and, on each tick, writes the remaining milliseconds, formatted by
 * ThemeItemAdapter.formatDuration, into the holder's timer text; onFinish is empty, so the last
 * tick's text stays shown.
 */
package app.ui.list;

import android.os.CountDownTimer;

public class ThemeCountdownTimer extends CountDownTimer {
    public final ThemeItemAdapter.ThemeViewHolder holder;

    public ThemeCountdownTimer(ThemeItemAdapter adapterTemp, long millisInFuture, long countDownInterval, ThemeItemAdapter.ThemeViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
    }

    @Override public void onTick(long millisUntilFinished) {
        holder.timerText.setText(ThemeItemAdapter.formatDuration(millisUntilFinished));
    }

    @Override public void onFinish() {
    }
}
