/*
 * Counts down for one coupon row. On each tick it writes the remaining milliseconds, formatted by
 * CouponAdapter.formatDuration, into that holder's timer text, and it does nothing when finished.
 */
package app.ui.list;

import android.os.CountDownTimer;

public class CountdownLabelTimerD extends CountDownTimer {
    public final CouponAdapter.CouponViewHolder holder;
    public CountdownLabelTimerD(CouponAdapter aThis, long totDuration, long interval, CouponAdapter.CouponViewHolder holder) {
        super(totDuration, interval);
        this.holder = holder;
    }

    @Override
    public void onTick(long l) {
        this.holder.timerText.setText(CouponAdapter.formatDuration(l));
    }

    @Override
    public void onFinish() {
    }
}
