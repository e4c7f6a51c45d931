/*
 * Finishes the MiniGame when onClose fires, in one of three ways chosen by mode. Mode 0 only
 * finishes. Mode 1 sends a clear-notify-history-group request for gameId, dismisses the exit
 * dialog and finishes. Any other value sends the same request and finishes without touching the
 * exit dialog.
 */
package app.ui.listeners;

import app.ads.AdCloseListener;
import app.socket.ServerRequests;
import com.callalin.Activity.MiniGame;

public final class MiniGameCloseListener implements AdCloseListener {

    public final int mode;
    public final MiniGame game;

    public MiniGameCloseListener(MiniGame game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final void onClose() {
        switch (mode) {
            case 0:
                game.finish();
                break;
            case 1:
                ServerRequests.sendClearNotifyHistoryGroup(game.gameId);
                game.exitDialog.dismiss();
                game.finish();
                break;
            default:
                ServerRequests.sendClearNotifyHistoryGroup(game.gameId);
                game.finish();
                break;
        }
    }
}
