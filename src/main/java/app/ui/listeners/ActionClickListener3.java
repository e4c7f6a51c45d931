/*
 * Shared click listeners picked by an integer mode, with one static instance per mode from 0 to
 * 10. Modes 0, 1 and 5 do nothing, and modes 2 to 4 only read a screen's handler. The booster,
 * cancel and timer modes share DialogUtils.lastTapTime as a one-second debounce. They play a click
 * sound through DialogUtils.roomManager and may post message 1069 to AppState.uiHandler before a
 * server request or a state reset. The dismiss and fallback modes close dialogs held in
 * DialogUtils statics, so those dialogs must exist when the button is clicked.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import app.socket.DialogUtils;
import app.socket.NotEnoughNotesRunnable;
import app.socket.ServerRequests;
import app.util.AppState;
import com.callalin.Activity.LeagueMaster;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ResultScreen;
import com.callalin.Utils.PreferenceManager;

public final class ActionClickListener3 implements View.OnClickListener {
    public static final ActionClickListener3 idleAction = new ActionClickListener3(0);
    public static final ActionClickListener3 idleActionAlt = new ActionClickListener3(1);
    public static final ActionClickListener3 leagueHandlerAction = new ActionClickListener3(2);
    public static final ActionClickListener3 playingHandlerAction = new ActionClickListener3(3);
    public static final ActionClickListener3 resultHandlerAction = new ActionClickListener3(4);
    public static final ActionClickListener3 breakAction = new ActionClickListener3(5);
    public static final ActionClickListener3 boosterAction = new ActionClickListener3(6);
    public static final ActionClickListener3 dismissAction = new ActionClickListener3(7);
    public static final ActionClickListener3 cancelAction = new ActionClickListener3(8);
    public static final ActionClickListener3 timerAction = new ActionClickListener3(9);
    public static final ActionClickListener3 fallbackAction = new ActionClickListener3(10);
    /**
     * The case chosen in onClick; any value outside 0 to 9, such as fallbackAction's 10, falls to
     * the default branch.
     */
    public final int mode;

    public ActionClickListener3(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: return;
            case 1: return;
            // no action; only the screen's handler is read
            case 2: { Handler handler = LeagueMaster.messageHandler; return; }
            case 3: { Handler handler = Playing.gameHandler; return; }
            case 4: { Handler handler = ResultScreen.resultHandler; return; }
            case 5: return;
            case 6:
                // Ignores taps within 1000 ms of the last recorded one; because the timestamp is a
                // shared static, a tap on any debounced mode here also blocks the other debounced
                // modes for that second.
                if (SystemClock.elapsedRealtime() - DialogUtils.lastTapTime < 1000) return;
                DialogUtils.lastTapTime = SystemClock.elapsedRealtime();
                DialogUtils.roomManager.playClickSound();
                // A positive count means the booster is owned: a positive remaining time brings up
                // an alert refusing a second activation, otherwise the owned booster is activated
                // by its id.
                if (DialogUtils.boosterData.getCount() > 0) {
                    if (DialogUtils.boosterData.getRemainingTime() > 0) {
                        DialogUtils.showAlertDialog("Alert!!!",
                                "Only one Booster is activate at one time. It is already activate.",
                                "OK", "");
                    } else {
                        if (AppState.uiHandler != null) AppState.uiHandler.sendEmptyMessage(1069);
                        ServerRequests.sendCardSelection(DialogUtils.boosterData.getId(), "Active_Booster_Screen");
                    }
                } else if (DialogUtils.boosterData.getFirstStoneCost() <= PreferenceManager.getNotes() &&
                        DialogUtils.boosterData.getSecondStoneCost() <= PreferenceManager.getPoints() &&
                        DialogUtils.boosterData.getThirdStoneCost() <= PreferenceManager.getInvitations()) {
                    // Reached only when none is owned and each cost is covered: notes pay the
                    // first cost, points the second and invitations the third, and the claim
                    // request sends all three costs with the id.
                    if (AppState.uiHandler != null) AppState.uiHandler.sendEmptyMessage(1069);
                    ServerRequests.sendClaimStoreCoupon(
                            DialogUtils.boosterData.getFirstStoneCost(), DialogUtils.boosterData.getSecondStoneCost(),
                            DialogUtils.boosterData.getThirdStoneCost(), DialogUtils.boosterData.getId(),
                            "Active_Booster_Screen");
                } else {
                    // At least one balance is short here. Each shortfall is the cost minus the
                    // balance, or 0 when covered; costs 50, 0, 2 against balances 30, 10, 5 give
                    // shortfalls 20, 0, 0.
                    int noteNeeded = DialogUtils.boosterData.getFirstStoneCost();
                    int pointNeeded = DialogUtils.boosterData.getSecondStoneCost();
                    int invitationNeeded = DialogUtils.boosterData.getThirdStoneCost();
                    // No shortfall popup is queued while settingsDialog exists and is showing.
                    if (DialogUtils.settingsDialog == null || !DialogUtils.settingsDialog.isShowing()) {
                        int noteShortfall = PreferenceManager.getNotes() < noteNeeded ?
                                noteNeeded - PreferenceManager.getNotes() : 0;
                        int pointShortfall = PreferenceManager.getPoints() < pointNeeded ?
                                pointNeeded - PreferenceManager.getPoints() : 0;
                        int invitationShortfall = PreferenceManager.getInvitations() < invitationNeeded ?
                                invitationNeeded - PreferenceManager.getInvitations() : 0;
                        AppState.isPrivate = true;
                        DialogUtils.currentActivity3.runOnUiThread(new NotEnoughNotesRunnable(noteShortfall, pointShortfall, invitationShortfall));
                    }
                }
                return;
            case 7:
                DialogUtils.roomManager.playClickSound();
                // Dismisses loadingDialog without a null check and resets selectedIndex to -1.
                DialogUtils.loadingDialog.dismiss();
                DialogUtils.selectedIndex = -1;
                return;
            case 8:
                // Unlike mode 6, the debounce wraps the whole action, so a second tap within a
                // second does nothing; the loading flag is raised before the game flags are reset.
                if (SystemClock.elapsedRealtime() - DialogUtils.lastTapTime >= 1000) {
                    DialogUtils.lastTapTime = SystemClock.elapsedRealtime();
                    DialogUtils.roomManager.playClickSound();
                    if (AppState.uiHandler != null) AppState.uiHandler.sendEmptyMessage(1069);
                    AppState.isLoadingShown = true;
                    AppState.resetGameFlags();
                }
                return;
            case 9:
                if (SystemClock.elapsedRealtime() - DialogUtils.lastTapTime >= 1000) {
                    DialogUtils.lastTapTime = SystemClock.elapsedRealtime();
                    // Only this mode wraps the click sound in try/catch, so a failure there is
                    // logged and the reset still runs.
                    try {
                        DialogUtils.roomManager.playClickSound();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (AppState.uiHandler != null) AppState.uiHandler.sendEmptyMessage(1069);
                    AppState.resetGameFlags();
                    AppState.isEmojiShown = true;
                }
                return;
            default: {
                DialogUtils.roomManager.playClickSound();
                // menuDialog is dismissed unchecked, while autoCloseTimer is cancelled only when
                // one exists.
                DialogUtils.menuDialog.dismiss();
                if (DialogUtils.autoCloseTimer != null) {
                    DialogUtils.autoCloseTimer.cancel();
                }
                return;
            }
        }
    }
}
