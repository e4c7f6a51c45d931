/*
 * Counts down from a set duration and, on each tick, writes the remaining time, formatted by
 * CouponAdapter.formatDuration, into one coupon view holder's timer text; finishing leaves that
 * text unchanged.
 */
package app.ui.list;

import android.os.CountDownTimer;

public class TaskCountDownTimer extends CountDownTimer {
    /**
     * The view holder whose timerText is overwritten on every tick.
     */
    public final CouponAdapter.CouponViewHolder holder;

    public TaskCountDownTimer(CouponAdapter adapter, long millisInFuture, long countDownInterval, CouponAdapter.CouponViewHolder countdownViewHolder) {
        super(millisInFuture, countDownInterval);
        this.holder = countdownViewHolder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.holder.timerText.setText(CouponAdapter.formatDuration(millisUntilFinished));
    }

    @Override
    public void onFinish() {
    }
}
