/*
 * Counts down the maintenance period and shows the remaining time inside the maintenance message.
 * At zero it resets shared AppState flags and sends the user back to the splash screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.CountDownTimer;

import com.callalin.Activity.Maintenance;
import com.callalin.Activity.SplashScreen;
import com.callalin.R;

import app.util.AppState;

public class MaintenanceCountdownTimer extends CountDownTimer {
    private final Maintenance maintenance;

    public MaintenanceCountdownTimer(Maintenance activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.maintenance = activity;
    }

    @Override
    public void onTick(long millis) {
        // 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, each passed through
        // twoDigits. Hours are not wrapped at 24, so 30 hours shows as 30.
        long totalSeconds = millis / 1000L;
        long seconds = totalSeconds % 60L;
        String minutes = maintenance.twoDigits(totalSeconds / 60L % 60L);
        maintenance.underDevelopmentText.setText(maintenance.getString(R.string.under_development_msg,
                maintenance.twoDigits(totalSeconds / 3600L) + ":" + minutes + ":" + maintenance.twoDigits(seconds)));
    }

    @Override
    public void onFinish() {
        AppState.isDialogOpen = false;
        AppState.isRematchPending = false;
        AppState.endTime = 0;
        AppState.lastEventTime = 0;
        // The transition is applied right after startActivity, as Android expects, and finish then
        // removes the maintenance screen from the back stack.
        maintenance.startActivity(new Intent(maintenance, SplashScreen.class));
        maintenance.overridePendingTransition(R.anim.transition_in, R.anim.none);
        maintenance.finish();
    }
}
