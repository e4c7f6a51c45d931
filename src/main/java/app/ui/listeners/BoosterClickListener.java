/*
 * Handles a tap that claims an event reward and also activates the booster that comes with it. The
 * constructor builds a kind-0 ClaimClickListener from the reward objects. onClick first checks the
 * booster slot limit, then runs that claim, and finally asks the server to make the booster from
 * makeData.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;

import com.callalin.Activity.DashBoard;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.ServerRequests;

/**
 * Event reward popup: "activate booster" makes the booster offered with the reward (ismake: name, r, g, b)
 * from the player's stones, then claims the reward like the claim button (ClaimClickListener).
 */
public final class BoosterClickListener implements View.OnClickListener {
    public final DashBoard board;
    public final JSONObject makeData;
    public final ClaimClickListener claim;

    public BoosterClickListener(DashBoard board, JSONObject makeData, JSONObject dailyReward, JSONObject weeklyReward,
                                JSONObject championReward, JSONObject masterReward, JSONObject starPlayerReward,
                                JSONObject freeGameReward, JSONObject miniGameReward, JSONObject event10Reward,
                                JSONObject lottolandWinner) {
        this.board = board;
        this.makeData = makeData;
        this.claim = new ClaimClickListener(board, dailyReward, weeklyReward, championReward, masterReward,
                starPlayerReward, freeGameReward, miniGameReward, event10Reward, lottolandWinner);
    }

    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - DashBoard.lastClickTime < 1000L) {
            return;
        }
        DashBoard.lastClickTime = SystemClock.elapsedRealtime();
        // More than two activated rewards means all three slots are taken, so the alert is shown
        // and neither the claim nor the booster request runs.
        if (DashBoard.activatedRewards.size() > 2) {
            board.soundManager.playClickSound();
            board.dialogHelper.showAlertDialog("Alert!",
                    "Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.",
                    "Ok-Fine", "");
            return;
        }
        board.activeBoosterButton.setVisibility(View.GONE);
        // The claim runs before the booster request. It has its own 1 s debounce on
        // DashBoard.lastDialogTime, separate from the one above.
        claim.onClick(view);
        try {
            ServerRequests.sendClaimStoreCoupon(makeData.getInt("r"), makeData.getInt("g"), makeData.getInt("b"),
                    makeData.getString("name"), "Active_Booster_Screen");
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(board, ">>DashBoard ", "Event-MakeRewardBooster", e);
            e.printStackTrace();
        }
    }
}
