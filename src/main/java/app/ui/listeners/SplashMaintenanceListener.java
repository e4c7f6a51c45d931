/*
 * Once the task succeeds, reads the "maintanance" string from the splash screen's remoteConfig and
 * parses it as JSON. When the maintenance check is on, its two timers are copied into AppState. A
 * zero start timer with a positive remove timer opens the Maintenance screen and finishes the
 * splash. Every other result of the check, as well as a failed task or bad JSON, shows the
 * no-internet alert.
 */
package app.ui.listeners;

import android.content.Intent;

import com.callalin.Activity.Maintenance;
import com.callalin.Activity.SplashScreen;
import com.callalin.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.ServerRequests;
import app.util.AppState;

public final class SplashMaintenanceListener implements OnCompleteListener {
    public final SplashScreen activity;
    /**
     * When false, a successful parse does nothing more: no alert and no navigation.
     */
    public final boolean check;

    public SplashMaintenanceListener(SplashScreen activity, boolean checkMaintenance) {
        this.activity = activity;
        this.check = checkMaintenance;
    }

    @Override
    public final void onComplete(Task task) {
        SplashScreen splashScreen = this.activity;
        boolean checkMaintenance = this.check;
        if (task.isSuccessful()) {
            splashScreen.remoteConfig.getString("maintanance");
            try {
                JSONObject mnObj = new JSONObject(splashScreen.remoteConfig.getString("maintanance"));
                if (checkMaintenance) {
                    // A missing key leaves that AppState field as it was, so the check below uses
                    // whatever value it already held.
                    if (mnObj.has("StartAfterTimer")) {
                        AppState.lastEventTime = mnObj.getLong("StartAfterTimer");
                    }
                    if (mnObj.has("RemoveAfterTimer")) {
                        AppState.endTime = mnObj.getLong("RemoveAfterTimer");
                    }
                    // For example, StartAfterTimer 0 with RemoveAfterTimer 300 opens Maintenance,
                    // while StartAfterTimer 60 leads to the alert.
                    if (AppState.lastEventTime == 0 && AppState.endTime > 0) {
                        AppState.isDialogOpen = true;
                        Intent game = new Intent(splashScreen, Maintenance.class);
                        splashScreen.startActivity(game);
                        splashScreen.overridePendingTransition(R.anim.transition_in, R.anim.transition_out);
                        // Finishing the splash keeps back navigation from returning to it.
                        splashScreen.finish();
                    } else {
                        splashScreen.showAlertPopup(splashScreen.getString(R.string.alert), splashScreen.getString(R.string.no_internet_msg), splashScreen.getString(R.string.btn_ok));
                    }
                }
            } catch (JSONException e) {
                splashScreen.showAlertPopup(splashScreen.getString(R.string.alert), splashScreen.getString(R.string.no_internet_msg), splashScreen.getString(R.string.btn_ok));
                // Parse failures are also sent to the server log under the splash screen's tag.
                ServerRequests.sendExceptionLog(splashScreen, splashScreen.logTag, "CalledFromFirebase", e);
                e.printStackTrace();
            }
        } else {
            splashScreen.showAlertPopup(splashScreen.getString(R.string.alert), splashScreen.getString(R.string.no_internet_msg), splashScreen.getString(R.string.btn_ok));
        }
    }
}
