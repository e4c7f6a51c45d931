package app.ui.list;

import android.os.CountDownTimer;

public class TaskCountDownTimer extends CountDownTimer {
    public final CountdownListAdapter.CountdownViewHolder holder;

    public TaskCountDownTimer(CountdownListAdapter adapter, long millisInFuture, long countDownInterval, CountdownListAdapter.CountdownViewHolder countdownViewHolder) {
        super(millisInFuture, countDownInterval);
        this.holder = countdownViewHolder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.holder.timerText.setText(CountdownListAdapter.formatDuration(millisUntilFinished));
    }

    @Override
    public void onFinish() {
    }
}
