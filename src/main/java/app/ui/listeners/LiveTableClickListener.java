/*
 * Click handling for a LiveTable screen, with the mode fixed at construction: 0 tries to join a
 * table, 1 closes the private table dialog, and any other value closes the alert dialogs. Joining
 * uses the static LiveTable.lastClickTime as a one-second debounce and then checks gold and gems.
 * It either offers a top-up popup or shows the loader and sends a play request with the chosen
 * game mode, boot and entry fee.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import com.callalin.Activity.LiveTable;
import com.callalin.Utils.PreferenceManager;

public final class LiveTableClickListener implements View.OnClickListener {
    public final LiveTable table;
    public final int mode;

    public LiveTableClickListener(LiveTable activity, int mode) {
        this.mode = mode;
        this.table = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                LiveTable activity = this.table;
                Handler handler = LiveTable.uiHandler;
                if (SystemClock.elapsedRealtime() - LiveTable.lastClickTime < 1000) return;
                LiveTable.lastClickTime = SystemClock.elapsedRealtime();
                activity.gameHelper.playClickSound();
                // Gold must cover twice the boot, so a boot of 500 needs at least 1000 gold. Gold
                // is checked first, so with both short only the gold popup (code 0) appears, and
                // the gems popup (code 1) appears only once gold is enough.
                if (PreferenceManager.getGold() < activity.selectedBoot * 2L) {
                    DialogUtils.showPopup(activity, activity,
                            "Not Enough Gold!", "Would you like to add more Gold ? ...", 0);
                } else if (PreferenceManager.getGems() < activity.entryFee) {
                    DialogUtils.showPopup(activity, activity,
                            "Not Enough Gems!", "Would you like to add more Gems ? ...", 1);
                } else {
                    activity.loader.show();
                    activity.loader.setMessage("Please Wait...");
                    // The private table dialog is dismissed only after the request is sent, and on
                    // this path it is used without a null check.
                    ServerRequests.sendPlayGameFull(activity.gameMode,
                            activity.selectedBoot, activity.entryFee, -1);
                    activity.privateTableDialog.dismiss();
                }
                return;
            }
            case 1: {
                LiveTable activity = this.table;
                activity.gameHelper.playClickSound();
                // Unlike the join path, this checks that the dialog exists and is showing before
                // dismissing it.
                if (activity.privateTableDialog != null && activity.privateTableDialog.isShowing()) {
                    activity.privateTableDialog.dismiss();
                }
                return;
            }
            default: {
                LiveTable activity = this.table;
                activity.gameHelper.playClickSound();
                // The activity's alertDialog is dismissed unchecked, and DialogUtils.alertDialog2
                // is closed as well when it is showing.
                activity.alertDialog.dismiss();
                if (DialogUtils.alertDialog2 != null && DialogUtils.alertDialog2.isShowing()) {
                    DialogUtils.alertDialog2.dismiss();
                }
            }
        }
    }
}
