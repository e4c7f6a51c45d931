/*
 * Click handler on a result dialog: it plays a click sound and dismisses the shared alert dialog,
 * then opens the timer dialog or starts play. Mode 1 shows the timer dialog, variant 2 while a
 * result screen instance exists and 3 otherwise, passing all stored values through. Any other mode
 * starts a new round in the last room when a result screen exists and a room id is stored;
 * otherwise it posts message 1069, requests a full game with the stored title, value, bonus and
 * level, and closes the passed dialog.
 */
package app.socket;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.util.AppState;
import com.callalin.Activity.ResultScreen;

public final class ResultClickListener implements View.OnClickListener {

    public final int mode;
    public final Context context;
    public final String title;
    public final long value;
    public final long bonus;
    public final int level;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {

        int mode = this.mode;
        Context context = this.context;
        String title = this.title;
        long value = this.value;
        long bonus = this.bonus;
        int level = this.level;
        Dialog dialog = this.dialog;

        DialogUtils.roomManager.playClickSound();
        DialogUtils.alertDialog2.dismiss();
        switch (mode) {
            case 1:
                if (ResultScreen.instance != null) {
                    DialogUtils.showTimerDialog(2, context, title, value, bonus, level, dialog);
                } else {
                    DialogUtils.showTimerDialog(3, context, title, value, bonus, level, dialog);
                }
                break;

            default:
                if (ResultScreen.instance != null && !AppState.lastRoomId.equals("")) {
                    ServerRequests.sendStartNewRound(AppState.lastRoomId);
                } else {
                    if (AppState.uiHandler != null)
                        AppState.uiHandler.sendEmptyMessage(1069);

                    ServerRequests.sendPlayGameFull(title, value, bonus, level);

                    // dialog may be null; it is dismissed only when present and showing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                break;
        }
    }

    public ResultClickListener(
            int mode, Context context, String title, long value, long bonus, int level, Dialog dialog) {
        this.mode = mode;
        this.context = context;
        this.title = title;
        this.value = value;
        this.bonus = bonus;
        this.level = level;
        this.dialog = dialog;
    }
}
