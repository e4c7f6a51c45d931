/*
 * Click handler for buying with notes: it plays a click sound, and if the stored note balance
 * covers the total it posts message 1069, sends the three counts and the total to the server and
 * dismisses the settings dialog; otherwise it shows a popup offering to add more notes.
 */
package app.socket;

import android.view.View;

import app.util.AppState;
import com.callalin.Utils.PreferenceManager;

public final class NoteBuyClickListener implements View.OnClickListener {

    public final int totalNotes;
    public final int ones;
    public final int twos;
    public final int threes;

    @Override
    public final void onClick(View v) {
        int totalNotes = this.totalNotes;
        int ones = this.ones;
        int twos = this.twos;
        int threes = this.threes;

        DialogUtils.roomManager.playClickSound();
        // An equal balance is enough, e.g. a total of 5 with 5 stored notes goes ahead.
        if (totalNotes <= PreferenceManager.getNotes()) {
            if (AppState.uiHandler != null)
                AppState.uiHandler.sendEmptyMessage(1069);
            ServerRequests.sendNotifyColorTheme(ones, twos, threes, totalNotes);
            DialogUtils.settingsDialog.dismiss();
        } else {
            DialogUtils.showPopup(
                    DialogUtils.appContext,
                    DialogUtils.currentActivity3,
                    "Not Enough Notes!",
                    "Would You Like To Add More Notes?",
                    2);
        }
    }

    public NoteBuyClickListener(int totalNotes, int ones, int twos, int threes) {
        this.totalNotes = totalNotes;
        this.ones = ones;
        this.twos = twos;
        this.threes = threes;
    }
}
