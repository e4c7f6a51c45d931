/*
 * Cleans up the Playing screen on every run. It closes the activity only when a finish was
 * requested and the game state allows it. Under the same conditions, and when result display and
 * notification are both set, it tells the DashBoard handler with message 1069.
 */
package app.ui.listeners;

import app.util.AppState;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ResultScreen;
import com.callalin.Utils.PreferenceManager;

/**
 * Cleans up the Playing screen and, when requested, finishes it and notifies the DashBoard.
 */
public final class PlayingFinishTask implements Runnable {
    public final Playing playing;
    public final boolean finishRequested;
    public final boolean showResult;
    public final boolean notifyDashBoard;

    public PlayingFinishTask(Playing game, boolean finishRequested, boolean showResult, boolean notifyDashBoard) {
        this.playing = game;
        this.finishRequested = finishRequested;
        this.showResult = showResult;
        this.notifyDashBoard = notifyDashBoard;
    }

    @Override
    public final void run() {
        Playing game = this.playing;
        boolean finishRequested = this.finishRequested;
        boolean showResult = this.showResult;
        boolean notifyDashBoard = this.notifyDashBoard;
        // cleanUp runs before any checks, so it happens even when the activity stays open.
        game.cleanUp();
        // Finishing needs finishRequested plus one of three things: a nonzero gameState2, a
        // private table whose AppState.lastIndex is 10, or showResult with a live ResultScreen or
        // a pending result flag. Example: requested, gameState2 0, public table, showResult false
        // leads to cleanup only.
        if (finishRequested && (game.gameState2 != 0 || (Playing.privateTable && AppState.lastIndex == 10) || (showResult && ( ResultScreen.instance != null || PreferenceManager.pendingResult)))) {
            game.finish();
            // The DashBoard is notified only when the activity was finished here, the static
            // handler exists and showResult is set.
            if (notifyDashBoard && DashBoard.uiHandler != null && showResult) {
                DashBoard.uiHandler.sendEmptyMessage(1069);
            }
        }
    }
}
