/*
 * Runs one deferred dashboard action chosen by an integer kind fixed at construction. The action
 * is one of three: slide in the reward frames, show a loading overlay and ask the server for the
 * high league, or fly a coin reward onto the background frame. Kinds 2, 3 and 4, and any other
 * value, all make the same reward flight call.
 */
package app.ui.listeners;

import com.callalin.Activity.DashboardDialogs;

import app.socket.ServerRequests;

public final class DeferredActionRunnable
implements Runnable {
    /**
     * Selects the branch in run: 0 slides in the reward frames, 1 requests the high league, and
     * every other value plays the reward flight.
     */
    public final int kind;
    public final DashboardDialogs activity;

    public DeferredActionRunnable(DashboardDialogs dashboardDialogs, int n) {
        this.kind = n;
        this.activity = dashboardDialogs;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.activity.slideInLayout(this.activity.rewardFrames, 0);
                return;
            }
            case 1: {
                // The loader is shown and given its wait text before the request goes out, so it
                // is already visible while the reply is pending.
                this.activity.callback.showLoading();
                this.activity.callback.setLoadingText("Please wait...");
                ServerRequests.sendGetHighLeague();
                return;
            }
            case 2: {
                this.activity.showRewardFlight(this.activity.coinIcon, this.activity.backgroundFrame, DashboardDialogs.rewardDialog, this.activity.spinRewards);
                return;
            }
            case 3: {
                this.activity.showRewardFlight(this.activity.coinIcon, this.activity.backgroundFrame, DashboardDialogs.rewardDialog, this.activity.spinRewards);
                return;
            }
            case 4: {
                this.activity.showRewardFlight(this.activity.coinIcon, this.activity.backgroundFrame, DashboardDialogs.rewardDialog, this.activity.spinRewards);
                return;
            }
            default: {
                this.activity.showRewardFlight(this.activity.coinIcon, this.activity.backgroundFrame, DashboardDialogs.rewardDialog, this.activity.spinRewards);
                return;
            }
        }
    }
}
