package app.ui.list;

import android.os.CountDownTimer;

public class CountdownLabelTimerB extends CountDownTimer {
    public final CountdownListAdapter.CountdownViewHolder holder;
    public CountdownLabelTimerB(CountdownListAdapter aThis, long totDuration, long interval, CountdownListAdapter.CountdownViewHolder holder) {
        super(totDuration, interval);
        this.holder = holder;
    }

    @Override
    public void onTick(long l) {
        this.holder.timerText.setText(CountdownListAdapter.formatDuration(l));
    }

    @Override
    public void onFinish() {
    }
}
