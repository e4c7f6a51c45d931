/*
 * On dismiss it plays a click, clears DashBoard.freeGoldDialogShown and sends the one server
 * preference that matches step. onStep ignores step changes.
 */
package app.ui.listeners;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;

import app.socket.ServerRequests;
import highlight.DismissCallback;

/**
 * Dismiss callback of the special-feature intro overlay shown by HighlightRunnable:
 * step 0 = Laboratory, 1 = House of Luck, 2 = Central Museum. Marks that intro as seen.
 */
public final class UnlockDialogDismissListener implements DismissCallback {
    public final DashboardDialogs dialogs;
    public final int step;

    public UnlockDialogDismissListener(DashboardDialogs dialogs, int step) {
        this.dialogs = dialogs;
        this.step = step;
    }

    @Override
    public void onStep(int n) {
    }

    @Override
    public void onDismiss() {
        dialogs.albumRepository.playButtonClick();
        DashBoard.freeGoldDialogShown = false;
        // A step outside 0 to 2 sends no preference but still plays the sound and clears the flag.
        switch (step) {
            case 0:
                ServerRequests.sendMarkUserPref("Laboratory", 1);
                break;
            case 1:
                ServerRequests.sendMarkUserPref("House_of_Luck", 1);
                break;
            case 2:
                ServerRequests.sendMarkUserPref("Central_Museum", 1);
                break;
            default:
                break;
        }
    }
}
