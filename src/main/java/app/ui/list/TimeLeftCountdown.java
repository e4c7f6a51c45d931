/*
 * Counts down a coupon's remaining time and writes the formatted milliseconds left into the given
 * holder's timerText on each tick.
 */
package app.ui.list;

import android.os.CountDownTimer;

public class TimeLeftCountdown extends CountDownTimer {

  public final CouponAdapter.CouponViewHolder holder;

  public TimeLeftCountdown(CouponAdapter couponAdapter, long millisInFuture, long countDownInterval, CouponAdapter.CouponViewHolder holder) {
    super(millisInFuture, countDownInterval);
    this.holder = holder;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    holder.timerText.setText(CouponAdapter.formatDuration(millisUntilFinished));
  }

  @Override
  public void onFinish() {
  }
}
