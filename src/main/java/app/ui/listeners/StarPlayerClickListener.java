/*
 * Handles the StarPlayer screen's buttons, with the constructor's kind picking the action. The
 * actions are closing the alert, starting a quick game after debounce and balance checks, choosing
 * solo mode, and, for any other kind, hiding the info frame. Every action plays the click sound
 * first.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import com.callalin.Activity.StarPlayer;
import com.callalin.Utils.PreferenceManager;

/**
 * Click handler for the StarPlayer screen buttons; the kind selects the action.
 */
public final class StarPlayerClickListener implements View.OnClickListener {
    public final StarPlayer starPlayer;
    public final int kind; // 0 closeDialog, 1 quickPlay, 2 solo

    public StarPlayerClickListener(StarPlayer sp, int k) { kind = k; starPlayer = sp; }

    @Override
    public final void onClick(View view) { final StarPlayer sp = starPlayer; switch (kind) {
        case 0:
        sp.soundManager.playClickSound(); sp.alertDialog.dismiss();
        break;
        case 1:
            // The sound plays before the debounce check, so even ignored taps are heard.
            sp.soundManager.playClickSound();
            // Taps within 1000 ms of the last accepted one are dropped. The time is recorded
            // before the balance checks, so a tap that fails those checks still starts a new
            // window.
            if (SystemClock.elapsedRealtime() - sp.lastClickTime < 1000L)
                return;
            sp.lastClickTime = SystemClock.elapsedRealtime();
            // Gold must be at least twice the boot; the 2L makes the multiply long so a large boot
            // cannot overflow int. For example, boot 500 needs gold of 1000 or more.
            if (sp.selectedBoot * 2L > PreferenceManager.getGold()) {
                // The last argument, 0 here and 1 for gems, tells the shared popup which currency
                // ran short.
                DialogUtils.showPopup(sp, sp, "Not Enough Gold!", "Would you like to add more Gold ? ...", 0);
                return;
            }
            if (PreferenceManager.getGems() < sp.gemCost) {
                DialogUtils.showPopup(sp, sp, "Not Enough Gems!", "Would you like to add more Gems ? ...", 1);
                return;
            }
            // The loading dialog is shown before the request is sent, and the mode dialog is
            // dismissed only after sending.
            sp.loadingDialog.showLoading();
            sp.loadingDialog.setLoadingText("Please Wait...");
            ServerRequests.sendPlayGameQuick(sp.selectedBoot, sp.gemCost, sp.gameMode);
            sp.modeDialog.dismiss();
        break;
        case 2:
        sp.soundManager.playClickSound(); sp.modeDialog.dismiss(); sp.gameMode = "SOLO";
        break;
        default:
        sp.soundManager.playClickSound(); sp.infoFrame.setVisibility(View.GONE);
    }}
}
