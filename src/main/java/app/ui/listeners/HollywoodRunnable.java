/*
 * Work posted for the Hollywood table. Mode 0 unlocks input and, while fewer than three rewards
 * are activated, opens table dialog 2 for "hollywood_coupon". Any other mode refreshes the gems
 * label from the stored gem count.
 */
package app.ui.listeners;

import app.socket.DialogUtils;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.HollywoodTable;
import com.callalin.Utils.PreferenceManager;

public final class HollywoodRunnable implements Runnable {
    public final int mode;
    public final HollywoodTable table;

    public HollywoodRunnable(final HollywoodTable table, final int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
            case 1: {
                this.table = table;
                break;
            }
            default: {
                this.table = table;
            }
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                table.inputLocked = false;
                // For example, with two activated rewards the dialog opens; with three or more it
                // is skipped.
                if (DashBoard.activatedRewards.size() < 3)
                    DialogUtils.openTableDialog(2, table, table, "hollywood_coupon");
            }
            default ->
                    table.userGems.setText(PreferenceManager.formatAmount(PreferenceManager.getGems()));
        }
    }
}
