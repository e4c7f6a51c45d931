/*
 * Runs a bonus countdown. Each tick lowers the shared DashboardDialogs.countdownMillis by one, and
 * on finish the first round named "Timer" is dropped from AppState.roundList.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import app.util.AppState;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;

public class BonusCountdownTimer extends CountDownTimer {
    public BonusCountdownTimer(final DashboardDialogs dialogs, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void onFinish() {
        for (int i = 0; i < AppState.roundList.size(); ++i) {
            if (AppState.roundList.get(i).getName().equals("Timer")) {
                AppState.roundList.remove(i);
                // The same index is removed from both lists, so they must stay aligned. The break
                // stops after the first match, so only one entry goes.
                DashBoard.purchaseHistory.remove(i);
                break;
            }
        }
        AppState.roundList.size();
    }

    public void onTick(final long millisUntilFinished) {
        DashboardDialogs.countdownMillis--;
    }
}
