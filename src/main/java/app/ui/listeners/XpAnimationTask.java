/*
 * Reads spin and XP point values from a server JSON object and starts the dashboard's fly
 * animation with them. Kind 0 uses the mini-game point fields, and any other kind uses the
 * free-gold fields. If a field is missing or not an integer, the JSONException is logged to the
 * server with an event tag naming the branch, and no animation runs.
 */
package app.ui.listeners;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.ServerRequests;
import com.callalin.Activity.DashboardDialogs;

public final class XpAnimationTask
implements Runnable {
    public final int kind;
    public final DashboardDialogs activity;
    public final int value;
    public final JSONObject json;

    /**
     * The second int argument becomes the kind and the first becomes the value, so swapping them
     * changes which fields are read.
     */
    public XpAnimationTask(DashboardDialogs dashboardDialogs, int n, JSONObject jSONObject, int n2) {
        this.kind = n2;
        this.activity = dashboardDialogs;
        this.value = n;
        this.json = jSONObject;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DashboardDialogs dialogs = this.activity;
                int n = this.value;
                JSONObject jSONObject = this.json;
                try {
                    // The third argument is the points gained since the last update: with
                    // Mini_game_spin_point 120 and Mini_game_lastpoint 100 it passes 20. The last
                    // argument is true only when ispin equals 1.
                    dialogs.playFlyAnimation(n, jSONObject.getInt("spin_point"), jSONObject.getInt("Mini_game_spin_point") - jSONObject.getInt("Mini_game_lastpoint"), jSONObject.getInt("Mini_game_spin_point"), dialogs.progressText, jSONObject.getInt("ispin") == 1);
                }
                catch (JSONException exception) {
                    ServerRequests.sendExceptionLog(dialogs.activity, ">>DashbordDialog ", "Event-MinigameXpAddAnimation", exception);
                    exception.printStackTrace();
                }
                return;
            }
            default: {
                DashboardDialogs dialogs = this.activity;
                int n = this.value;
                JSONObject jSONObject = this.json;
                try {
                    // Same call shape as kind 0, but the gain is free_gold_spin_point minus
                    // free_gold_lastpoint; for example, 50 and 30 pass 20.
                    dialogs.playFlyAnimation(n, jSONObject.getInt("spin_point"), jSONObject.getInt("free_gold_spin_point") - jSONObject.getInt("free_gold_lastpoint"), jSONObject.getInt("free_gold_spin_point"), dialogs.progressText, jSONObject.getInt("ispin") == 1);
                }
                catch (JSONException exception) {
                    ServerRequests.sendExceptionLog(dialogs.activity, ">>DashbordDialog ", "Event-FreeGoldXpAddAnimation", exception);
                    exception.printStackTrace();
                }
                return;
            }
        }
    }
}
