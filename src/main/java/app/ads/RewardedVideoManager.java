/*
 * Manages one Facebook Audience Network rewarded video held in static fields, so every caller
 * shares it. The constructor stores the listener, builds the ad with AppState.userAvatar as its
 * placement id and starts a load. loadRewardedVideo and showRewardedVideo dereference
 * rewardedVideoAd, so the constructor must run first. In videoListener, completion sets
 * rewardCompleted; closing either runs the listener's pending actions or clears AppState flags,
 * then reloads; an error can hand off to the dashboard's Google loader. showRewardedVideo shows a
 * loaded video or falls back to that loader or to a reload.
 */
package app.ads;

import android.content.Context;

import app.ui.listeners.DashBoardActionHandler;
import app.util.AppState;

import com.callalin.Activity.DashBoard;
import com.callalin.Utils.PreferenceManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.Objects;

public class RewardedVideoManager {
    public static RewardedVideoAd rewardedVideoAd = null;
    /**
     * Set on completion and consumed in onRewardedVideoClosed, so one completed video pays out
     * once.
     */
    public static boolean rewardCompleted = false;
    /**
     * Cast to DashBoardActionHandler when a completed video closes.
     */
    public static ScreenListener rewardListener = null;
    /**
     * Passed to every load in loadRewardedVideo, so all of the video's events arrive here.
     */
    public static RewardedVideoAdListener videoListener = new RewardedVideoAdListener() {
        public void onAdClicked(Ad ad) {
        }

        public void onLoggingImpression(Ad ad) {
            if (AppState.uiHandler != null) {
                AppState.uiHandler.sendEmptyMessage(1042);
            }
        }

        public void onRewardedVideoCompleted() {
            RewardedVideoManager.rewardCompleted = true;
        }

        public void onError(Ad ad, AdError adError) {
            adError.getErrorCode();
            // When gameType is 0 and the dashboard has an adLoader, a failed video load retries
            // through the Google path; z=true keeps RewardedAdLoader from handing the load back to
            // loadRewardedVideo.
            if (AppState.gameType == 0 && DashBoard.adLoader != null) {
                DashBoard.adLoader.loadRewardedAd(true, AppState.pendingNames.get(0), 1);
            } else {
                AppState.isStarted = false;
                AppState.isRoundEnded = false;
                AppState.isTurnShown = false;
                AppState.isLeaderShown = false;
                AppState.isPlayShown = false;
                AppState.isTrickShown = false;
                AppState.isBidShown = false;
                AppState.isChatOpen = false;
                AppState.isConnected = false;
                RewardedVideoManager.rewardCompleted = false;
                AppState.isGameEnded = false;
                AppState.isEmojiShown = false;
                AppState.isScoreShown = false;
                AppState.isFinished = false;
                AppState.isShuffling = false;
                AppState.isInviteSent = false;
                AppState.isLoadingShown = false;
                AppState.isErrorShown = false;
            }
        }

        public void onAdLoaded(Ad ad) {
            boolean flag = PreferenceManager.adFlag;
            // Throws NullPointerException inside the load callback if no listener was set, before
            // message 1042 is sent.
            Objects.requireNonNull(RewardedVideoManager.rewardListener);
            if (AppState.uiHandler != null) {
                AppState.uiHandler.sendEmptyMessage(1042);
            }
        }

        public void onRewardedVideoClosed() {
            if (RewardedVideoManager.rewardCompleted) {
                RewardedVideoManager.rewardCompleted = false;
                ((DashBoardActionHandler) RewardedVideoManager.rewardListener).processPendingActions();
            } else {
                AppState.isStarted = false;
                AppState.isChatOpen = false;
                AppState.isRoundEnded = false;
                AppState.isLeaderShown = false;
                AppState.isTurnShown = false;
                AppState.isPlayShown = false;
                AppState.isTrickShown = false;
                AppState.isBidShown = false;
                AppState.isGameEnded = false;
                AppState.isScoreShown = false;
                AppState.isPopupShown = false;
                AppState.isLoadingShown = false;
                AppState.isErrorShown = false;
            }
            // Reloads after every close, rewarded or not, so the next show can find a loaded
            // video.
            RewardedVideoManager.loadRewardedVideo();
        }
    };

    public RewardedVideoManager(Context context, ScreenListener screenListener) {
        rewardListener = screenListener;
        rewardedVideoAd = new RewardedVideoAd(context, AppState.userAvatar);
        loadRewardedVideo();
    }

    public static void loadRewardedVideo() {
        // No load is started while isReady is set.
        if (!AppState.isReady) {
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(videoListener).build());
        }
    }

    public static void showRewardedVideo(boolean z) {
        rewardedVideoAd.isAdLoaded();
        // With isReady set nothing is shown or loaded; the method sends 1104, clears flags and
        // returns before the 1042 message at the end.
        if (AppState.isReady) {
            if (AppState.uiHandler != null) {
                AppState.uiHandler.sendEmptyMessage(1104);
            }
            AppState.isStarted = false;
            AppState.isRoundEnded = false;
            AppState.isTurnShown = false;
            AppState.isLeaderShown = false;
            AppState.isPlayShown = false;
            AppState.isTrickShown = false;
            AppState.isBidShown = false;
            AppState.isChatOpen = false;
            AppState.isConnected = false;
            rewardCompleted = false;
            AppState.isGameEnded = false;
            AppState.isEmojiShown = false;
            AppState.isScoreShown = false;
            AppState.isFinished = false;
            AppState.isShuffling = false;
            AppState.isInviteSent = false;
            return;
        }
        // isConnected is set before showing; the branch that cannot show resets it to false only
        // when uiHandler is non-null.
        AppState.isConnected = true;
        if (rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        } else if (!z || DashBoard.adLoader == null) {
            if (AppState.uiHandler != null) {
                AppState.isStarted = false;
                AppState.isRoundEnded = false;
                AppState.isTurnShown = false;
                AppState.isLeaderShown = false;
                AppState.isPlayShown = false;
                AppState.isTrickShown = false;
                AppState.isBidShown = false;
                AppState.isChatOpen = false;
                AppState.isConnected = false;
                rewardCompleted = false;
                AppState.isGameEnded = false;
                AppState.isEmojiShown = false;
                AppState.isScoreShown = false;
                AppState.isFinished = false;
                AppState.isShuffling = false;
                AppState.isInviteSent = false;
            }
            loadRewardedVideo();
        } else {
            DashBoard.adLoader.showRewardedAd();
        }
        // Sent after any of the three outcomes above, including the fallback and the reload.
        if (AppState.uiHandler != null) {
            AppState.uiHandler.sendEmptyMessage(1042);
        }
    }
}
