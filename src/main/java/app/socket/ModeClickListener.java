package app.socket;

import android.os.SystemClock;
import android.view.View;

import app.util.AppState;

/**
 * "Watch video" of the lucky card dialog: mode 1 earns the card tracker, mode 2 the lucky cards. The rewarded
 * video's callback (DashBoardActionHandler) reads the flag and starts the game.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int mode;

    public ModeClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - DialogUtils.lastTapTime < 1000L) {
            return;
        }
        DialogUtils.lastTapTime = SystemClock.elapsedRealtime();
        DialogUtils.roomManager.playClickSound();
        if (AppState.uiHandler != null) {
            AppState.uiHandler.sendEmptyMessage(1069);
        }
        AppState.isTimeoutWarned = mode == 1;
        AppState.isSoundPlaying = mode == 2;
        AppState.resetGameFlags();
    }
}
