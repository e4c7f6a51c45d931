/*
 * Carries a long value to one of three dashboard actions chosen by kind. Kind 0 posts a kind 1
 * copy to the UI thread, and kind 1 starts the bonus countdown. Any other kind, such as the 2 set
 * by the DashBoard constructor, plays the reward animation on the DashBoard.
 */
package app.ui.listeners;

import android.os.Handler;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;

public final class DashBoardRunnable implements Runnable {
    public final int kind;
    public final long value;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DashboardDialogs a = (DashboardDialogs) target;
                long value = this.value;
                // Re-posts the same value as kind 1 through runOnUiThread, so the countdown timer
                // is created on the UI thread.
                a.activity.runOnUiThread(new DashBoardRunnable(a, value, 1));
                break;
            }

            case 1: {
                DashboardDialogs a = (DashboardDialogs) target;
                long v = value;
                // The value is in seconds, and only values up to 3600 start a timer. For example,
                // 90 gives a 90000 ms countdown ticking every 1000 ms; a larger value starts
                // nothing.
                if (v > 86400L) break;
                if (v > 3600L) break;
                a.countDownTimer = new BonusCountdownTimer(a, v * 1000L, 1000L).start();
                break;
            }

            default: {
                DashBoard a = (DashBoard) target;
                long value = this.value;
                Handler h = DashBoard.uiHandler;
                a.playRewardAnimation(value);
                break;
            }

        }
    }

    public DashBoardRunnable(DashboardDialogs target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public DashBoardRunnable(DashBoard target, long value) {
        this.kind = 2;
        this.target = target;
        this.value = value;
    }

}
