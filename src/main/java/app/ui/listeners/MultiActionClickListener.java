/*
 * Both working kinds play a click sound through DialogUtils.roomManager and then only change
 * static flags in AppState or DialogUtils, so they hold no state of their own. onClick picks its
 * branch from kind; kinds 0 and 1 act, and every other kind, including values past 4, returns at
 * once.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import app.socket.DialogUtils;
import app.util.AppState;

/**
 * Shared stateless click listeners. RESET_GAME_STATE closes the XP-video dialog (DialogUtils.exitDialog);
 * SEND_WAIT_MESSAGE starts the level-up reward video (answered by DashBoardActionHandler through isFinished);
 * IDLE_ONE, IDLE_TWO and HANDLER_DASHBOARD only absorb clicks on views that lie over other clickable views.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public static final MultiActionClickListener RESET_GAME_STATE = new MultiActionClickListener(0);
    public static final MultiActionClickListener SEND_WAIT_MESSAGE = new MultiActionClickListener(1);
    public static final MultiActionClickListener IDLE_ONE = new MultiActionClickListener(2);
    public static final MultiActionClickListener IDLE_TWO = new MultiActionClickListener(3);
    public static final MultiActionClickListener HANDLER_DASHBOARD = new MultiActionClickListener(4);

    /**
     * Chooses the branch in onClick; the shared constants use 0 to 4.
     */
    public final int kind;

    public MultiActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                DialogUtils.roomManager.playClickSound();
                Dialog dialog = DialogUtils.exitDialog;
                // exitDialog is a static that may be null or already closed, so it is dismissed
                // only while it is on screen; the AppState flags are cleared either way.
                if (dialog != null && dialog.isShowing()) {
                    DialogUtils.exitDialog.dismiss();
                }
                AppState.isEmojiShown = false;
                AppState.isFinished = false;
                return;
            }
            case 1: {
                // Debounce: a tap less than 1000 ms after the stamp in DialogUtils.lastTapTime is
                // dropped, e.g. taps at 5000 and 5600 ms give 600 < 1000, so the second does
                // nothing.
                if (SystemClock.elapsedRealtime() - DialogUtils.lastTapTime < 1000) {
                    return;
                }
                // The stamp is renewed only for a tap that passed, so a burst of fast taps still
                // lets one through per second.
                DialogUtils.lastTapTime = SystemClock.elapsedRealtime();
                DialogUtils.roomManager.playClickSound();
                // With no uiHandler the message 1069 is not sent, but the flags below are still
                // set.
                if (AppState.uiHandler != null) {
                    AppState.uiHandler.sendEmptyMessage(1069);
                }
                AppState.isStarted = false;
                AppState.isFinished = true;
                AppState.resetGameFlags();
                return;
            }
            default:
                return;
        }
    }
}
