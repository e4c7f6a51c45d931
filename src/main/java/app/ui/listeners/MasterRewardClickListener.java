package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;

import com.callalin.Activity.DashBoard;

import org.json.JSONObject;

import app.socket.DialogUtils;

/**
 * Claim button of the Cyranix-master task (set from DashBoard message 1150 with the task's "reward" object):
 * shows the reward popup of that task reward.
 */
public final class MasterRewardClickListener implements View.OnClickListener {
    public final DashBoard board;
    public final JSONObject taskReward;

    public MasterRewardClickListener(DashBoard board, JSONObject taskReward) {
        this.board = board;
        this.taskReward = taskReward;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - DashBoard.lastClickTime < 1000L) {
            return;
        }
        DashBoard.lastClickTime = SystemClock.elapsedRealtime();
        board.soundManager.playButtonClick();
        DialogUtils.showRewardPopup(board, board, taskReward);
    }
}
