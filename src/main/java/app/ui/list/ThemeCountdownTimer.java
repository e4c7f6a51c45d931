package app.ui.list;

import android.os.CountDownTimer;

public class ThemeCountdownTimer extends CountDownTimer {
    public final ThemeAdapter.ThemeViewHolder holder;

    public ThemeCountdownTimer(ThemeAdapter adapterTemp, long millisInFuture, long countDownInterval, ThemeAdapter.ThemeViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
    }

    @Override public void onTick(long millisUntilFinished) {
        holder.timerText.setText(ThemeAdapter.formatDuration(millisUntilFinished));
    }

    @Override public void onFinish() {
    }
}
