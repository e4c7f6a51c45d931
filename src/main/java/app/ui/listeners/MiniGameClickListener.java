/*
 * Handles clicks on the mini-game screen, with the action code choosing the behaviour. Case 0
 * closes the message dialog and starts a round; other codes dismiss the help or exit dialog, or
 * start play. Every case except 0 plays the click sound first.
 */
package app.ui.listeners;

import android.view.View;

import app.socket.ServerRequests;
import app.util.AppState;

import com.callalin.Activity.MiniGame;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

public final class MiniGameClickListener implements View.OnClickListener {
    public final int action;
    public final MiniGame activity;

    public MiniGameClickListener(MiniGame activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.messageDialog.dismiss();
                AppState.startRound(true, new MiniGameCloseListener(activity, 2));
                break;
            case 1:
                activity.gameManager.playClick();
                // helpDialog is static on MiniGame, unlike the instance exitDialog used by the
                // default case.
                PreferenceManager.dismissDialog(MiniGame.helpDialog);
                break;
            case 2:
                activity.gameManager.playClick();
                // A negative selectedIndex means nothing is selected, so a round is started with
                // close mode 1. Otherwise the loader is shown and the play request is sent.
                if (activity.selectedIndex < 0) {
                    AppState.startRound(true, new MiniGameCloseListener(activity, 1));
                } else {
                    activity.loader.show();
                    activity.loader.setMessage(activity.getString(R.string.loader_msg));
                    ServerRequests.playMiniGame(activity.gameId, activity.hasIntentData);
                }
                break;
            default:
                activity.gameManager.playClick();
                PreferenceManager.dismissDialog(activity.exitDialog);
                break;
        }
    }
}
