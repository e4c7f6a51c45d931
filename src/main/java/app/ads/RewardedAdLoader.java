/*
 * Loads and shows Google Mobile Ads rewarded ads, trying the ad unit ids in AppState.pendingNames
 * in order until one loads or the list runs out. Nothing loads while AppState.isReady is set. An
 * unforced load goes to RewardedVideoManager instead when gameType is 0 and DashBoard.adManager
 * exists. A loaded ad gets a RewardedDismissCallback, which works with RewardEarnedListener
 * through rewardPending and reloads from the first ad unit once a showing ends.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import app.util.AppState;

import com.callalin.Activity.DashBoard;
import com.callalin.Utils.PreferenceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdLoader {
    public Activity activity = null;
    public Context context = null;
    /**
     * Set only by RewardEarnedListener; cleared by a failed load and when an ad shows or fails to
     * show.
     */
    public boolean rewardPending = false;
    /**
     * Cast to DashBoardActionHandler on a rewarded dismissal, so it must be that type or the cast
     * throws.
     */
    public ScreenListener rewardListener = null;
    /**
     * Null until a load succeeds; a failed load sets it back to null.
     */
    public RewardedAd rewardedAd = null;

    public RewardedAdLoader(Activity activity2, Context context2, ScreenListener screenListener, boolean z) {
        this.context = context2;
        this.activity = activity2;
        this.rewardListener = screenListener;
        // Starts at the first ad unit and passes index 1 as the next fallback; an empty
        // pendingNames throws here, outside any try.
        if (z) {
            loadRewardedAd(false, AppState.pendingNames.get(0), 1);
        }
    }

    public void loadRewardedAd(final boolean z, String str, final int i) {
        if (!AppState.isReady) {
            // A true z forces the Google path; RewardedVideoManager's error handler passes true so
            // that a failed video load is not routed straight back to it.
            if (z || AppState.gameType != 0 || DashBoard.adManager == null) {
                try {
                    if (PreferenceManager.canLoadAds(this.context)) {
                        AdRequest build = new AdRequest.Builder().build();
                        // The callback keeps z and i, so a fallback load keeps the force flag and
                        // moves on to the next index.
                        RewardedAd.load(this.context, str, build, new RewardedAdLoadCallback() {
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                RewardedAdLoader.this.rewardedAd = null;
                                RewardedAdLoader.this.rewardPending = false;
                                loadAdError.toString();
                                if (AppState.uiHandler != null) {
                                    AppState.uiHandler.sendEmptyMessage(1104);
                                }
                                // fall back to the next ad unit in the list
                                if (i < AppState.pendingNames.size()) {
                                    // With three names, the first call loads index 0 with i=1;
                                    // failures then load index 1 with i=2 and index 2 with i=3,
                                    // where 3 < 3 fails and retrying stops. Each retry runs every
                                    // check at the top of loadRewardedAd again.
                                    RewardedAdLoader.this.loadRewardedAd(z, AppState.pendingNames.get(i), i + 1);
                                }
                            }

                            public void onAdLoaded(RewardedAd rewardedAd) {
                                super.onAdLoaded(rewardedAd);
                                RewardedAdLoader.this.rewardedAd = rewardedAd;
                                RewardedAdLoader.this.rewardedAd.setFullScreenContentCallback(new RewardedDismissCallback(RewardedAdLoader.this));
                            }
                        });
                        return;
                    }
                    if (AppState.uiHandler != null) {
                        AppState.uiHandler.sendEmptyMessage(1104);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                RewardedVideoManager.loadRewardedVideo();
            }
        }
    }

    public void showRewardedAd() {
        RewardedAd rewardedAd2 = this.rewardedAd;
        // If the ad is missing or isReady is set and uiHandler is null, the method does nothing,
        // not even a reload.
        if (!AppState.isReady && rewardedAd2 != null) {
            rewardedAd2.show(this.activity, new RewardEarnedListener(this));
        } else if (AppState.uiHandler != null) {
            AppState.isStarted = false;
            AppState.isRoundEnded = false;
            AppState.isTurnShown = false;
            AppState.isPlayShown = false;
            AppState.isTrickShown = false;
            AppState.isBidShown = false;
            AppState.isConnected = false;
            AppState.isEmojiShown = false;
            AppState.isScoreShown = false;
            AppState.isFinished = false;
            AppState.isShuffling = false;
            AppState.isCardsShown = false;
            AppState.isPopupShown = false;
            AppState.isLoadingShown = false;
            AppState.isErrorShown = false;
            AppState.uiHandler.sendEmptyMessage(1104);
            loadRewardedAd(false, AppState.pendingNames.get(0), 1);
        }
    }

    // Marks the reward as earned; RewardedDismissCallback hands it out when the ad is closed
    public static class RewardEarnedListener implements OnUserEarnedRewardListener {
        public final RewardedAdLoader loader;

        public RewardEarnedListener(RewardedAdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            // RewardedDismissCallback clears this flag when the ad starts showing, so only a
            // reward earned during the current showing counts at dismissal.
            this.loader.rewardPending = true;
        }
    }
}
