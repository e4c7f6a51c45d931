/*
 * Handles a ScreenListener callback for the dashboard by recording one more completed watch in
 * session, day, weekly and total counters in SharedPreferences and logging analytics events at
 * fixed total milestones. It then acts on static AppState flags. When isTimeoutWarned,
 * isSoundPlaying or isBlindBid is set, the first true flag in a fixed order picks one action: a
 * server request, a message to another screen's handler or a UI change, and most branches clear
 * their own flag so the action runs once. When none of those three is set, a group of flags is
 * reset and no reward request is sent. State is shared through AppState, DialogUtils,
 * PreferenceManager and static handlers on other screens.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.EmojiSoundFeature;
import com.callalin.Activity.Event10;
import com.callalin.Activity.GoldStore;
import com.callalin.Activity.LottoLandScreen;
import com.callalin.Activity.MessageScreen;
import com.callalin.Activity.MiniGame;
import com.callalin.Activity.ResultScreen;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.ScreenListener;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.ZipDownloader;

/**
 * Holds the dashboard to reach its dialog helper, loader, boot dialog and the values used for
 * countdowns and play requests.
 */
public class DashBoardActionHandler implements ScreenListener {
    public final DashBoard dashBoard;

    public DashBoardActionHandler(DashBoard board) {
        this.dashBoard = board;
    }

    @Override
    public void processPendingActions() {
        boolean started = AppState.isStarted;
        boolean timeoutWarned = AppState.isTimeoutWarned;
        boolean soundPlaying = AppState.isSoundPlaying;
        // An open reward dialog is closed before any counter or flag is handled.
        Dialog dialog = this.dashBoard.dialogHelper.rewardDialog;
        if (dialog != null && dialog.isShowing()) {
            this.dashBoard.dialogHelper.rewardDialog.dismiss();
        }
        SharedPreferences prefs = PreferenceManager.prefs;
        // Each counter is read, incremented and written back with commit, which writes
        // synchronously; a missing key reads as 0, so the first call stores 1.
        int sessionCount = prefs.getInt("SetSessionWatchVideoCount", 0) + 1;
        PreferenceManager.editor.putInt("SetSessionWatchVideoCount", sessionCount).commit();
        int dayCount = PreferenceManager.prefs.getInt("SetDayWatchVideoCount", 0) + 1;
        PreferenceManager.editor.putInt("SetDayWatchVideoCount", dayCount).commit();
        int weeklyCount = PreferenceManager.prefs.getInt("SetWeeklyWatchVideoCount", 0) + 1;
        PreferenceManager.editor.putInt("SetWeeklyWatchVideoCount", weeklyCount).commit();
        // The total is a long read through PreferenceManager's getter, unlike the three int
        // counters read straight from prefs.
        long totalCount = PreferenceManager.getTotalWatchVideoCount() + 1;
        PreferenceManager.editor.putLong("SetTotalWatchVideoCount", totalCount).commit();
        Objects.requireNonNull(this.dashBoard);
        // Milestones use exact equality on the getter after the write, so if it returns the value
        // just stored, each event fires once: a total of 14 becomes 15 and logs Total15VideoWatch,
        // while 16 logs nothing.
        if (PreferenceManager.getTotalWatchVideoCount() == 15) {
            Bundle bundle = new Bundle();
            AppState.analytics.logEvent("Total15VideoWatch", bundle);
        } else if (PreferenceManager.getTotalWatchVideoCount() == 25) {
            Bundle bundle = new Bundle();
            AppState.analytics.logEvent("Total25VideoWatch", bundle);
        } else if (PreferenceManager.getTotalWatchVideoCount() == 40) {
            Bundle bundle = new Bundle();
            AppState.analytics.logEvent("Total40VideoWatch", bundle);
        } else if (PreferenceManager.getTotalWatchVideoCount() == 50) {
            Bundle bundle = new Bundle();
            AppState.analytics.logEvent("Total50VideoWatch", bundle);
        }
        // Cleared on every call, whichever branch follows.
        AppState.isConnected = false;
        // Only these three flags open the reward chain, but the order below picks the branch: with
        // isTimeoutWarned and isDealt both set, the isDealt branch runs and isTimeoutWarned stays
        // set. isBlindBid has no branch of its own, so when it is the only flag set it reaches the
        // final else.
        if (AppState.isTimeoutWarned || AppState.isSoundPlaying || AppState.isBlindBid) {
            boolean rewardClaimed = AppState.isRewardClaimed;
            // isStarted is not cleared here; the scratch card is enabled on the lotto screen when
            // its handler exists, otherwise on the dashboard dialog, where the close and collect
            // buttons are disabled.
            if (AppState.isStarted) {
                if (LottoLandScreen.gameHandler != null) {
                    LottoLandScreen.gameState.setEnabled(true);
                    LottoLandScreen.amountText.setVisibility(View.GONE);
                    LottoLandScreen.scratchButton.setEnabled(false);
                    LottoLandScreen.ticketRelative.setVisibility(View.GONE);
                    if (LottoLandScreen.claimButton.getAnimation() != null) {
                        LottoLandScreen.claimButton.clearAnimation();
                    }
                } else {
                    this.dashBoard.dialogHelper.scratchTextImage.setVisibility(View.GONE);
                    this.dashBoard.dialogHelper.scratchView.setEnabled(true);
                    DashboardDialogs.watchVideoButton.setText("Collect");
                    this.dashBoard.dialogHelper.scratchTextImage.setVisibility(View.GONE);
                    DashboardDialogs.scratchCloseButton.setEnabled(false);
                    DashboardDialogs.watchVideoButton.setEnabled(false);
                    if (DashboardDialogs.watchVideoButton.getAnimation() != null) {
                        DashboardDialogs.watchVideoButton.clearAnimation();
                    }
                }
            } else if (AppState.isDealt) {
                Handler handler = MiniGame.gameHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1069);
                }
                ServerRequests.sendSaveAdHistory(true, 0);
                AppState.isDealt = false;
            } else if (AppState.isBidShown) {
                AppState.isBidShown = false;
                JSONObject request = new JSONObject();
                JSONObject data = new JSONObject();
                try {
                    request.put("en", "CVB");
                    request.put("data", data);
                    DialogUtils.sendData(request, "CVB");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Dialog bonusDialog = this.dashBoard.dialogHelper.bonusDialog2;
                if (bonusDialog != null && bonusDialog.isShowing()) {
                    AppState.isPrivate = false;
                    this.dashBoard.dialogHelper.bonusDialog2.dismiss();
                }
            } else if (AppState.isLeaderShown) {
                AppState.isLeaderShown = false;
                JSONObject request = new JSONObject();
                JSONObject data = new JSONObject();
                try {
                    request.put("en", "CVG");
                    request.put("data", data);
                    DialogUtils.sendData(request, "CVG");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Dialog bonusDialog = this.dashBoard.dialogHelper.bonusDialog2;
                if (bonusDialog != null && bonusDialog.isShowing()) {
                    AppState.isPrivate = false;
                    this.dashBoard.dialogHelper.bonusDialog2.dismiss();
                }
            } else if (AppState.isMoneyBonusVideo) {
                ServerRequests.sendClaimMoneyBonus();
                AppState.isMoneyBonusVideo = false;
                DashBoard.startCountdown(this.dashBoard, 20000L);
            } else if (AppState.isScoreShown) {
                AppState.isScoreShown = false;
                ServerRequests.sendVideoRewardLevel(false, AppState.pollIntervalMs);
                Handler handler = GoldStore.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1043);
                }
            } else if (AppState.isEventVideo) {
                AppState.isEventVideo = false;
                Handler handler = Event10.eventHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1080);
                }
            } else if (AppState.isTrickShown) {
                AppState.isTrickShown = false;
                ServerRequests.sendVideoReward("Hourly Bonus", AppState.pendingTimestamp);
                Handler handler = MessageScreen.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(1073);
                }
            } else if (AppState.isPlayShown) {
                AppState.isPlayShown = false;
                ServerRequests.sendVideoReward("Daily Bonus", AppState.pendingTimestamp);
                Handler handler = MessageScreen.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(1073);
                }
            } else if (AppState.isGameEnded) {
                Handler handler = DailyBonus.callbackHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1135);
                }
                AppState.isGameEnded = false;
            } else if (AppState.isTurnShown) {
                AppState.isTurnShown = false;
                ServerRequests.sendVideoReward("Level up", AppState.pendingTimestamp);
                Handler handler = MessageScreen.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(1073);
                }
            } else if (AppState.isRoundEnded) {
                AppState.isRoundEnded = false;
                ServerRequests.sendVideoReward("Magic Bonus", AppState.pendingTimestamp);
                Handler handler = MessageScreen.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(1073);
                }
            } else if (AppState.isShuffling) {
                AppState.isShuffling = false;
                ServerRequests.sendQueueBoardCount(AppState.roomNo, 0, true);
            } else if (AppState.isCardsShown) {
                AppState.isCardsShown = false;
                ServerRequests.sendDropTableChest(0L, AppState.pendingMessage);
            } else if (AppState.isEmojiShown) {
                AppState.isEmojiShown = false;
                ServerRequests.sendVideoReward("XP", AppState.dealIndex);
                Dialog exitDialog = DialogUtils.exitDialog;
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
                DashBoard board = this.dashBoard;
                DashBoard.startCountdown(board, board.turnDurationMillis);
            } else if (AppState.isTimeoutWarned) {
                AppState.isTimeoutWarned = false;
                AppState.isPurchasePending = true;
                Dialog alertDialog = DialogUtils.alertDialog2;
                if (alertDialog != null && alertDialog.isShowing()) {
                    DialogUtils.alertDialog2.dismiss();
                }
                Handler handler = ResultScreen.resultHandler;
                if (handler != null) {
                    // Returning here skips the loader and the play request, leaving the result
                    // screen to act on what 1221.
                    handler.sendEmptyMessage(1221);
                    return;
                }
                // Dismissing before show resets any loader already visible.
                this.dashBoard.loader.dismiss();
                DashBoard board = this.dashBoard;
                board.loader.show(board.getString(R.string.loader_msg));
                DashBoard gameBoard = this.dashBoard;
                // Boot value, point value and table mode all come from
                // bootValues[leaderIndex][bidCount]; both indexes must be in range, or get throws.
                ServerRequests.sendPlayGameFull(gameBoard.gameMode, AppState.bootValues.get(gameBoard.leaderIndex).get(this.dashBoard.bidCount).getBootValue(), AppState.bootValues.get(this.dashBoard.leaderIndex).get(this.dashBoard.bidCount).getPointValue(), AppState.bootValues.get(this.dashBoard.leaderIndex).get(this.dashBoard.bidCount).getTableMode());
                Dialog bootDialog = this.dashBoard.bootDialog;
                if (bootDialog != null && bootDialog.isShowing()) {
                    this.dashBoard.bootDialog.dismiss();
                }
            } else if (AppState.isSoundPlaying) {
                Dialog alertDialog = DialogUtils.alertDialog2;
                if (alertDialog != null && alertDialog.isShowing()) {
                    DialogUtils.alertDialog2.dismiss();
                }
                Handler handler = ResultScreen.resultHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1218);
                }
            } else if (AppState.isRewardClaimed) {
                AppState.isRewardClaimed = false;
                Handler handler = ResultScreen.resultHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1217);
                } else {
                    ServerRequests.sendStartNewRound(AppState.lastRoomId);
                }
            } else if (AppState.isBlindOpen) {
                AppState.isBlindOpen = false;
                Handler handler = ResultScreen.resultHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1219);
                }
            } else if (AppState.isLoadingShown) {
                AppState.isLoadingShown = false;
                ZipDownloader.start(AppState.resolveUrl(AppState.themeModel.getZipurl()), AppState.themeModel.getName(), "themedata/", AppState.themeModel, 1, DialogUtils.currentActivity3);
            } else if (AppState.isErrorShown) {
                AppState.isErrorShown = false;
                Handler handler = EmojiSoundFeature.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1069);
                }
                // The fourth argument is 1 when EmojiSoundFeature has no handler and 0 when it has
                // one, matching whether the 1069 message above could be posted.
                ServerRequests.sendShowEndFlow(AppState.coinBalance, AppState.gemBalance, AppState.ticketCount, EmojiSoundFeature.uiHandler == null ? 1 : 0, 1);
            } else {
                ServerRequests.sendVideoRewardLevel(false, AppState.pollIntervalMs);
                AppState.isFinished = false;
                DashBoard board = this.dashBoard;
                DashBoard.startCountdown(board, board.turnDurationMillis);
            }
        } else {
            // Without any of the three trigger flags, these fourteen flags are reset so a stale
            // one cannot fire on a later call; isBidShown, isLeaderShown, isMoneyBonusVideo,
            // isEventVideo, isShuffling, isCardsShown, isTimeoutWarned, isSoundPlaying and
            // isBlindBid are left unchanged.
            AppState.isFinished = false;
            AppState.isScoreShown = false;
            AppState.isDealt = false;
            AppState.isStarted = false;
            AppState.isRoundEnded = false;
            AppState.isTurnShown = false;
            AppState.isGameEnded = false;
            AppState.isPlayShown = false;
            AppState.isTrickShown = false;
            AppState.isEmojiShown = false;
            AppState.isRewardClaimed = false;
            AppState.isBlindOpen = false;
            AppState.isLoadingShown = false;
            AppState.isErrorShown = false;
        }
    }
}
