/*
 * Buys a booster with notes on click. If the stored note balance covers the cost, it shows a wait
 * message, sends the purchase with its group, index and level, and closes the booster dialog.
 * Otherwise it prompts the player to add more notes.
 */
package app.ui.listeners;

import android.view.View;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;

import com.callalin.Activity.DashboardDialogs;
import com.callalin.Utils.PreferenceManager;

public final class NoteBuyClickListener implements View.OnClickListener {
    public final DashboardDialogs host;
    public final int cost;
    public final int group;
    public final int index;
    public final int level;

    public NoteBuyClickListener(DashboardDialogs host, int cost, int group, int index, int level) {
        this.host = host;
        this.cost = cost;
        this.group = group;
        this.index = index;
        this.level = level;
    }

    @Override
    public final void onClick(View v) {
        host.albumRepository.playClick();
        // An equal balance counts as enough: a cost of 50 with 50 notes proceeds.
        if (cost <= PreferenceManager.getNotes()) {
            host.callback.show();
            host.callback.setMessage("Please Wait...");
            ServerRequests.buyWithNotes(group, index, level, cost);
            host.boosterDialog.dismiss();
            AppState.isPrivate = false;
        } else {
            DialogUtils.showPrompt(host.activity, host.activity, "Not Enough Notes!",
                    "Would you like to add more Notes ? ...", 2);
        }
    }
}
