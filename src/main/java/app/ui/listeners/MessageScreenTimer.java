/*
 * Counts down for the given time, doing nothing on each tick, then clears the handled flag of the
 * MessageScreen it was built with once the time runs out.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import com.callalin.Activity.MessageScreen;

public class MessageScreenTimer extends CountDownTimer {
   public final MessageScreen screen;

   public MessageScreenTimer(MessageScreen screen, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.screen = screen;
   }

   @Override
   public void onFinish() {
      this.screen.handled = false;
   }

   @Override
   public void onTick(long millisUntilFinished) {
   }
}
