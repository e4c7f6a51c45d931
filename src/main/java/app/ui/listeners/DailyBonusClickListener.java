/*
 * Dispatches taps from the daily bonus screens by kind. Kinds 0 and 1 share a 1 s debounce on the
 * DailyBonus instance's lastClickTime and show the loading dialog. Any other kind only dismisses
 * DailyBonus.activeDialog, with no debounce.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.callalin.Activity.DailyBonus;

import app.socket.ServerRequests;
import app.util.AppState;

/**
 * Clicks of the DailyBonus dialogs: 0 = "watch video" on the double-bonus dialog, 1 = close of the double-bonus
 * dialog (collect the plain bonus), 2 = "yes" of the alert dialog.
 */
public final class DailyBonusClickListener implements View.OnClickListener {
    public final DailyBonus bonus;
    public final int kind;

    public DailyBonusClickListener(DailyBonus bonus, int kind) {
        this.bonus = bonus;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Both timed kinds write the same lastClickTime, so a video tap also blocks a
                // close tap for 1 s, and the reverse.
                if (SystemClock.elapsedRealtime() - bonus.lastClickTime < 1000) {
                    return;
                }
                bonus.lastClickTime = SystemClock.elapsedRealtime();
                bonus.soundManager.playButtonClick();
                // the reward arrives through DashBoardActionHandler (isGameEnded) as message 1135
                AppState.isGameEnded = true;
                bonus.loadingDialog.show();
                bonus.loadingDialog.setMessage("Video Loading...");
                AppState.resetGameFlags();
                return;
            }
            case 1: {
                if (SystemClock.elapsedRealtime() - bonus.lastClickTime < 1000) {
                    return;
                }
                bonus.lastClickTime = SystemClock.elapsedRealtime();
                bonus.soundManager.playButtonClick();
                Dialog dialog = bonus.doubleBonusDialog;
                // The double-bonus dialog may already be gone, so it is dismissed only when it
                // exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    bonus.doubleBonusDialog.dismiss();
                }
                bonus.loadingDialog.show();
                bonus.loadingDialog.setMessage("Please Wait...");
                // Claims the plain bonus using totalBonus, then hides the close button.
                ServerRequests.sendClaimDailyBonus(0, bonus.totalBonus, false);
                bonus.closeButton.setVisibility(View.GONE);
                return;
            }
            // Covers kind 2 and any other value.
            default: {
                bonus.soundManager.playButtonClick();
                Dialog dialog = DailyBonus.activeDialog;
                // activeDialog is static, so this closes whichever DailyBonus dialog was last
                // stored there, and only if it is showing.
                if (dialog != null && dialog.isShowing()) {
                    DailyBonus.activeDialog.dismiss();
                }
                return;
            }
        }
    }
}
