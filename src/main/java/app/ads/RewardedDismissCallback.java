/*
 * Receives the full-screen events of a rewarded ad loaded by RewardedAdLoader and decides what
 * follows it. Showing clears the loader's rewardPending and sends message 1042; a failure to show
 * clears a set of AppState flags, sends 1104 and reloads. Dismissal runs the listener's pending
 * actions when a reward was earned. Otherwise it clears the flags and sends 1106 to Event10's
 * handler, and in both cases it reloads from the first ad unit.
 */
package app.ads;

import app.ui.listeners.DashBoardActionHandler;
import app.util.AppState;

import com.callalin.Activity.Event10;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedDismissCallback extends FullScreenContentCallback {
    public final RewardedAdLoader loader;

    public RewardedDismissCallback(RewardedAdLoader loader) {
        this.loader = loader;
    }

    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Clearing at show start keeps a reward from an earlier showing from carrying over;
        // RewardEarnedListener sets it again if the reward is earned now.
        this.loader.rewardPending = false;
        if (AppState.uiHandler != null) {
            AppState.uiHandler.sendEmptyMessage(1042);
        }
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        adError.toString();
        AppState.isStarted = false;
        AppState.isRoundEnded = false;
        AppState.isTurnShown = false;
        AppState.isPlayShown = false;
        AppState.isTrickShown = false;
        AppState.isLeaderShown = false;
        AppState.isChatOpen = false;
        AppState.isBidShown = false;
        AppState.isConnected = false;
        this.loader.rewardPending = false;
        AppState.isGameEnded = false;
        AppState.isEmojiShown = false;
        AppState.isScoreShown = false;
        AppState.isFinished = false;
        AppState.isShuffling = false;
        AppState.isInviteSent = false;
        AppState.isCardsShown = false;
        AppState.isPopupShown = false;
        AppState.isLoadingShown = false;
        AppState.isErrorShown = false;
        if (AppState.uiHandler != null) {
            AppState.uiHandler.sendEmptyMessage(1104);
        }
        // Index 0 with fallback index 1 restarts the ad unit list from the top.
        this.loader.loadRewardedAd(false, AppState.pendingNames.get(0), 1);
    }

    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // rewardPending is not cleared on this path; it stays true until the next showing or a
        // failed load resets it.
        if (this.loader.rewardPending) {
            ((DashBoardActionHandler) this.loader.rewardListener).processPendingActions();
        } else {
            AppState.isStarted = false;
            AppState.isRoundEnded = false;
            AppState.isTurnShown = false;
            AppState.isPlayShown = false;
            AppState.isTrickShown = false;
            AppState.isLeaderShown = false;
            AppState.isChatOpen = false;
            AppState.isBidShown = false;
            AppState.isConnected = false;
            this.loader.rewardPending = false;
            AppState.isGameEnded = false;
            AppState.isEmojiShown = false;
            AppState.isScoreShown = false;
            AppState.isFinished = false;
            AppState.isShuffling = false;
            AppState.isInviteSent = false;
            AppState.isCardsShown = false;
            AppState.isPopupShown = false;
            AppState.isLoadingShown = false;
            AppState.isErrorShown = false;
            // This branch reports to Event10's handler instead of AppState.uiHandler, and skips
            // the message when that handler is null.
            if (Event10.eventHandler != null) {
                Event10.eventHandler.sendEmptyMessage(1106);
            }
        }
        this.loader.loadRewardedAd(false, AppState.pendingNames.get(0), 1);
    }
}
