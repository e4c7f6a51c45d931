package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.ads.AdCloseListener;
import app.ads.AdmobInterstitialLoader;
import app.ads.FacebookInterstitialLoader;
import app.ads.RewardedVideoManager;
import app.model.PlayerInfo2;
import app.model.PlayerLevelInfo;
import app.model.RoomPlayer;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.ui.listeners.MultiTaskCallback;

import com.callalin.Activity.DashBoard;
import com.callalin.Model.ThemeModel;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppState {
    public static JSONObject lastRoomJson;
    public static JSONObject lastTableJson;
    public static ArrayList<Long> pointHistory;
    public static ArrayList<Long> coinHistory;
    public static ArrayList<PlayerInfo2> waitingPlayers;
    public static ArrayList<PlayerInfo2> spectatorList;
    public static ArrayList<PlayerInfo2> botList;
    public static FirebaseAnalytics analytics;
    public static String nickName = "";
    public static String profileImageUrl = "";
    public static String themeName = "";
    public static int gameMode;
    public static ArrayList<Long> scoreHistory;
    public static ThemeModel themeModel;
    public static AppState instance;
    public static boolean useAltMode;
    public static Handler uiHandler;
    public static boolean isOfflineMode;
    public static ArrayList<RoomPlayer> roundList = new ArrayList<RoomPlayer>();
    public static ArrayList<PlayerInfo2> playerList = new ArrayList<PlayerInfo2>();
    public static ArrayList<PlayerInfo2> tablePlayers = new ArrayList<PlayerInfo2>();
    public static boolean isSoundOn = true;
    public static boolean isVibrationOn = true;
    public static boolean isNotificationOn = true;
    public static Boolean isProcessing = Boolean.FALSE;
    public static int spectatorLimit = 5;
    public static int pageIndex = 0;
    public static boolean isLoading = false;
    public static long timeoutMs = 100L;
    public static int selectedTab = 0;
    public static int selectedRound = 0;
    public static boolean isReady = false;
    public static int gameType = -1;
    public static String userName = "";
    public static String userEmail = "";
    public static String userAvatar = "";
    public static ArrayList<String> names = new ArrayList<String>();
    public static ArrayList<String> pendingNames = new ArrayList<String>();
    public static Integer selectedIndex = -1;
    public static ArrayList<Integer> scores = new ArrayList<Integer>();
    public static ArrayList<Integer> bids = new ArrayList<Integer>();
    public static ArrayList<Integer> tricks = new ArrayList<Integer>();
    public static ArrayList<PlayerInfo2.BoosterItem> rewardList = new ArrayList<PlayerInfo2.BoosterItem>();
    public static int lastIndex = -1;
    public static long timestamp = 0;
    public static int sceneId = 0;
    public static long lastTime = 0;
    public static double ratio = 0.0;
    public static int displayHeight = 720;
    public static ArrayList<String> leftLabels = new ArrayList<String>();
    public static ArrayList<String> rightLabels = new ArrayList<String>();
    public static ArrayList<Long> timeList = new ArrayList<Long>();
    public static ArrayList<Integer> positionList = new ArrayList<Integer>();
    public static JSONObject settings = new JSONObject();
    public static boolean isFirstRun = true;
    public static String logTag = "SIZE";
    public static long timeoutLong = 600L;
    public static long startTime = 0L;
    public static long lastEventTime = 0L;
    public static long endTime = 0L;
    public static boolean isRoundActive = false;
    public static boolean isBlindBid = false;
    public static boolean isSpectating = false;
    public static boolean isReconnecting = false;
    public static boolean isAutoPlay = true;
    public static boolean isDialogOpen = false;
    public static boolean isRematchPending = false;
    public static boolean isChatEnabled = false;
    public static boolean isMuted = false;
    public static boolean isTutorialShown = false;
    public static boolean isAdShowing = false;
    public static boolean isPaused = false;
    public static boolean isSyncing = false;
    public static boolean isJoinable = false;
    public static boolean isTimerEnabled = true;
    public static boolean isWaiting = false;
    public static boolean isKicked = false;
    public static boolean isHost = false;
    public static boolean isPrivate = false;
    public static boolean isRanked = false;
    public static boolean isBoostActive = false;
    public static boolean isBankrupt = false;
    public static boolean isVip = false;
    public static boolean isLocked = false;
    public static int level = 0;
    public static int coinCount = 0;
    public static String avatarUrl = "";
    public static String avatarName = "";
    public static String userType = "guest";
    public static String loginProvider = "google";
    public static String lastError = "";
    public static String lastMessage = "";
    public static long delayMs = 2500L;
    public static boolean isConnected = false;
    public static boolean isStarted = false;
    public static boolean isDealt = false;
    public static boolean isFinished = false;
    public static boolean isScoreShown = false;
    public static boolean isBidShown = false;
    public static boolean isLeaderShown = false;
    public static boolean isChatOpen = false;
    public static boolean isInviteSent = false;
    public static boolean isTrickShown = false;
    public static boolean isPlayShown = false;
    public static boolean isTurnShown = false;
    public static boolean isRoundEnded = false;
    public static boolean isGameEnded = false;
    public static boolean isRewardClaimed = false;
    public static boolean isShuffling = false;
    public static boolean isCardsShown = false;
    public static boolean isSoundPlaying = false;
    public static boolean isTimeoutWarned = false;
    public static boolean isEmojiShown = false;
    public static boolean isPopupShown = false;
    public static boolean isLoadingShown = false;
    public static boolean isErrorShown = false;
    public static String pendingMessage = "";
    public static long pendingTimestamp = 0L;
    public static int maxBids = 3;
    public static int roundIndex = 0;
    public static boolean isRoundStarted = false;
    public static boolean isTrumpSet = false;
    public static boolean isBlindOpen = false;
    public static boolean isPlayerTurn = false;
    public static String responseJson = "";
    public static boolean isResponseValid = false;
    public static String lastRoomId = "";
    public static boolean isRoomLocked = false;
    public static String tableName = "";
    public static String tableCode = "";
    public static int currentScore = 0;
    public static String baseUrl = "";
    public static String currencyType = "gold";
    public static String lastCurrency = "";
    public static String avatarPrefix = "pp";
    public static String promoCode = "";
    public static boolean isMusicOn = true;
    public static boolean isDebugMode = false;
    public static long rewardCoins = 13L;
    public static int cardsPerHand = 25;
    public static int dealIndex = 0;
    public static int passCount = 0;
    public static int winCount = 0;
    public static int lossCount = 0;
    public static ArrayList<ArrayList<PlayerLevelInfo>> roundTricks = null;
    public static long animDelay = 20L;
    public static long requestTimeoutMs = 1500L;
    public static long retryTimeoutMs = 1500L;
    public static long pollIntervalMs = 150L;
    public static long tickIntervalMs = 100L;
    public static boolean isFirstSession = true;
    public static ArrayList<com.android.billingclient.api.c_2> billingProducts = new ArrayList<com.android.billingclient.api.c_2>();
    public static ArrayList<com.android.billingclient.api.c_2> billingSubscriptions = new ArrayList<com.android.billingclient.api.c_2>();
    public static ArrayList<com.android.billingclient.api.c_2> billingPurchases = new ArrayList<com.android.billingclient.api.c_2>();
    public static boolean isBillingReady = false;
    public static boolean isPurchasePending = false;
    public static ArrayList<String> bannedWords = new ArrayList<String>();
    public static String lastPurchaseToken = "";
    public static String lastOrderId = "";
    public static int coinBalance = 0;
    public static int gemBalance = 0;
    public static int ticketCount = 0;
    public static int streakCount = 0;
    public static long lastRewardTime = 0L;
    public static ArrayList<String> friendIds = new ArrayList<String>();
    public static AdCloseListener adCloseListener = MultiTaskCallback.closeListener;
    public int screenHeight = 720;
    public int screenWidth = 1280;

    static {
        new ArrayList<>();
    }

    public static void joinOwnRoom() {
        try {
            JSONObject m = new JSONObject(responseJson);
            if ((!m.has("") && !responseJson.equals("")) || m.getString("").equals("") || m.getString("").equals("")) {
                JSONObject data = m.getJSONObject("data");
                data.toString();
                JSONArray dataArr = data.getJSONArray("");
                JSONObject dataObj, tableInfo;
                for (int i = 0; i < dataArr.length(); i++) {
                    dataObj = dataArr.getJSONObject(i);
                    if (dataObj.length() != 0) {
                        tableInfo = dataObj.getJSONObject("");

                        if (PreferenceManager.getUserId().equals(tableInfo.getString("uid"))) {
                            ServerRequests.sendRoundGameTurnInfo(data.getString(""), tableInfo.getString(""), true);
                            return;
                        }
                    }
                }
            }
        } catch (JSONException e) {

            if (uiHandler != null) {
                uiHandler.sendEmptyMessage(1042);
            }
            e.printStackTrace();
        }
    }

    public static void dismissAllDialogs(Context context, String method) {
        try {
            if (BoosterDialog.currentActivity != null && !BoosterDialog.currentActivity.isFinishing() &&
                    BoosterDialog.menuDialog != null && BoosterDialog.menuDialog.isShowing()) {
                BoosterDialog.menuDialog.dismiss();
            }

            if (BoosterDialog.hostActivity != null && !BoosterDialog.hostActivity.isFinishing() &&
                    BoosterDialog.alertDialog3 != null && BoosterDialog.alertDialog3.isShowing()) {
                BoosterDialog.alertDialog3.dismiss();
            }

            if (BoosterDialog.loginActivity != null && !BoosterDialog.loginActivity.isFinishing() &&
                    BoosterDialog.currentDialog != null && BoosterDialog.currentDialog.isShowing()) {
                BoosterDialog.currentDialog.dismiss();
            }

            if (BoosterDialog.playActivity != null && !BoosterDialog.playActivity.isFinishing() &&
                    BoosterDialog.alertDialog != null && BoosterDialog.alertDialog.isShowing()) {
                BoosterDialog.alertDialog.dismiss();
            }

            if (BoosterDialog.resultActivity != null && !BoosterDialog.resultActivity.isFinishing() &&
                    BoosterDialog.settingsDialog != null && BoosterDialog.settingsDialog.isShowing()) {
                Objects.toString(context);
                BoosterDialog.settingsDialog.dismiss();
            }

            if (BoosterDialog.currentActivity2 != null && !BoosterDialog.currentActivity2.isFinishing() &&
                    BoosterDialog.boosterDialog != null && BoosterDialog.boosterDialog.isShowing()) {
                BoosterDialog.boosterDialog.dismiss();
            }

            if (BoosterDialog.tableActivity != null && !BoosterDialog.tableActivity.isFinishing() &&
                    BoosterDialog.loadingDialog != null && BoosterDialog.loadingDialog.isShowing()) {
                BoosterDialog.loadingDialog.dismiss();
            }

            if (BoosterDialog.exitDialog != null) {
                BoosterDialog.exitDialog.dismiss();
            }

            if (BoosterDialog.confirmDialog != null && BoosterDialog.confirmDialog.isShowing()) {
                BoosterDialog.confirmDialog.dismiss();
            }

            if (BoosterDialog.emojiDialog != null && BoosterDialog.emojiDialog.isShowing()) {
                BoosterDialog.emojiDialog.dismiss();
            }

            if (BoosterDialog.pendingActivity != null && !BoosterDialog.pendingActivity.isFinishing() &&
                    BoosterDialog.purchaseDialog != null && BoosterDialog.purchaseDialog.isShowing()) {
                BoosterDialog.purchaseDialog.dismiss();
            }

        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, method, "FINISH-All-Dialog", e);
            e.printStackTrace();
        }
    }

    public static String getActiveFeatureLabel() {
        String label = "";
        for (int i = 0; i < DashBoard.levelUnlockList.size(); i++) {

            for (int j = 0; j < DashBoard.levelUnlockList.get(i).getFeatures().size(); j++) {
                String featureTitle = (String) DashBoard.levelUnlockList.get(i).getFeatures().get(j);


                switch (featureTitle) {
                    case "Laboratory":
                        if (DashBoard.levelUnlockList.get(i).getLevel() > DashBoard.currentLevel &&
                                (Math.abs(DashBoard.levelUnlockList.get(i).getLevel() - DashBoard.currentLevel) == 1)) {
                            label = "Laboratory";
                            return label;
                        }
                        break;
                    case "private table":
                        if (DashBoard.levelUnlockList.get(i).getLevel() > DashBoard.currentLevel &&
                                (Math.abs(DashBoard.levelUnlockList.get(i).getLevel() - DashBoard.currentLevel) == 1)) {
                            label = "private table";
                            return label;
                        }
                        break;
                    case "House of luck":
                        if (DashBoard.levelUnlockList.get(i).getLevel() > DashBoard.currentLevel &&
                                (Math.abs(DashBoard.levelUnlockList.get(i).getLevel() - DashBoard.currentLevel) == 1)) {
                            label = "House of luck";
                            return label;
                        }
                        break;
                    case "Live table":
                        if (DashBoard.levelUnlockList.get(i).getLevel() > DashBoard.currentLevel &&
                                (Math.abs(DashBoard.levelUnlockList.get(i).getLevel() - DashBoard.currentLevel) == 1)) {
                            label = "Live table";
                            return label;
                        }
                        break;
                    case "Star player":
                        if (DashBoard.levelUnlockList.get(i).getLevel() > DashBoard.currentLevel &&
                                (Math.abs(DashBoard.levelUnlockList.get(i).getLevel() - DashBoard.currentLevel) == 1)) {
                            label = "Star player";
                            return label;
                        }
                        break;
                    case "Tournament":
                        if (DashBoard.levelUnlockList.get(i).getLevel() > DashBoard.currentLevel &&
                                (Math.abs(DashBoard.levelUnlockList.get(i).getLevel() - DashBoard.currentLevel) == 1)) {
                            label = "Tournament";
                            return label;
                        }
                        break;
                    case "Joker Mode":
                    case "Joker":
                        if (DashBoard.levelUnlockList.get(i).getLevel() > DashBoard.currentLevel &&
                                (Math.abs(DashBoard.levelUnlockList.get(i).getLevel() - DashBoard.currentLevel) == 1)) {
                            label = "Joker Mode";
                            return label;
                        }
                        break;
                    case "Central musuem":
                        if (DashBoard.levelUnlockList.get(i).getLevel() > DashBoard.currentLevel &&
                                (Math.abs(DashBoard.levelUnlockList.get(i).getLevel() - DashBoard.currentLevel) == 1)) {
                            label = "Central Museum";
                            return label;
                        }
                        break;
                }

            }
        }
        return label;
    }

    public static void startRound(boolean showAd, AdCloseListener listener) {
        switch (gameType) {
            case 0:
                FacebookInterstitialLoader.showInterstitial(showAd, listener, true);
                break;
            case 1:
                AdmobInterstitialLoader.showInterstitial(showAd, listener);
                break;
            default:
                if (AppState.useAltMode) {
                    FacebookInterstitialLoader.showInterstitial(showAd, listener, false);
                } else {
                    AdmobInterstitialLoader.showInterstitial(showAd, listener);
                }
                break;
        }
    }

    public static void resetGameFlags() {
        switch (gameType) {
            case 0:
                if (DashBoard.adManager != null) {
                    RewardedVideoManager.showRewardedVideo(true);
                } else if (uiHandler != null) {
                    isStarted = false;
                    isRoundEnded = false;
                    isTurnShown = false;
                    isPlayShown = false;
                    isTrickShown = false;
                    isBidShown = false;
                    isPopupShown = false;
                    isConnected = false;
                    isEmojiShown = false;
                    isScoreShown = false;
                    isFinished = false;
                    isShuffling = false;
                    isCardsShown = false;
                    isLoadingShown = false;
                    isErrorShown = false;
                    uiHandler.sendEmptyMessage(1104);
                }
                return;
            case 1:
                if (DashBoard.adLoader != null) {
                    DashBoard.adLoader.show();
                } else if (uiHandler != null) {
                    uiHandler.sendEmptyMessage(1104);
                    isStarted = false;
                    isRoundEnded = false;
                    isTurnShown = false;
                    isPlayShown = false;
                    isTrickShown = false;
                    isBidShown = false;
                    isConnected = false;
                    isEmojiShown = false;
                    isScoreShown = false;
                    isFinished = false;
                    isShuffling = false;
                    isCardsShown = false;
                    isPopupShown = false;
                    isLoadingShown = false;
                    isErrorShown = false;
                }
                return;
            default:
                if (AppState.isOfflineMode && DashBoard.adManager != null) {
                    RewardedVideoManager.showRewardedVideo(false);
                } else if (DashBoard.adLoader != null) {
                    DashBoard.adLoader.show();
                } else if (uiHandler != null) {
                    uiHandler.sendEmptyMessage(1104);
                    isStarted = false;
                    isRoundEnded = false;
                    isTurnShown = false;
                    isPlayShown = false;
                    isTrickShown = false;
                    isBidShown = false;
                    isConnected = false;
                    isEmojiShown = false;
                    isScoreShown = false;
                    isFinished = false;
                    isShuffling = false;
                    isCardsShown = false;
                    isPopupShown = false;
                    isLoadingShown = false;
                    isErrorShown = false;
                }
                return;
        }
    }

    public static boolean isPlayerWinner(String response) {
        try {
            int count = 0;
            JSONObject json = new JSONObject(response);
            JSONArray scoreArr;
            if (json.has("data")) {
                scoreArr = json.getJSONArray("data");
            } else {
                scoreArr = json.getJSONArray("score");
            }
            for (int i = 0; i < scoreArr.length(); i++) {
                if (scoreArr.getJSONObject(i).getInt("") == 0 && !scoreArr.getJSONObject(i).getString("uid").equals(PreferenceManager.getUserId())) {
                    count++;
                } else if (scoreArr.getJSONObject(i).getInt("") == 0 && scoreArr.getJSONObject(i).getString("uid").equals(PreferenceManager.getUserId())) {
                    return true;
                }
            }

            for (int i = 0; i < scoreArr.length(); i++) {
                if (!(count == 2)) {
                    if (scoreArr.getJSONObject(i).getInt("") == 1 && scoreArr.getJSONObject(i).getString("uid").equals(PreferenceManager.getUserId())) {
                        return true;
                    }
                } else {
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void logLevelUp(int level) {
        Bundle bundle = new Bundle();
        bundle.putString("", String.valueOf(level));
        analytics.logEvent("LevelUpApp", bundle);
    }

    public static void logRoundComplete() {
        analytics.logEvent("RoundComplete", new Bundle());
    }

    public static void logWeekRepeatUser(int count) {
        Bundle bundle = new Bundle();
        bundle.putString("WeekRepeatUser", String.valueOf(count));
        analytics.logEvent("PerWeekRepeatUser", bundle);
    }

    public static void logWeekWatchVideo(int count) {
        Bundle bundle = new Bundle();
        bundle.putString("WeekWatchVideo", String.valueOf(count));
        analytics.logEvent("PerWeekWatchVideoed", bundle);
    }

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        String m = twoDigit((seconds / 60) % 60);
        String h = twoDigit((seconds / 3600));
        return h + "" + m + "";
    }

    public static String formatHours(long ms) {
        String h = twoDigit(ms / 3600);
        return (h.equals("00") ? "" : h + "");
    }

    public static String resolveUrl(String str) {
        String u;
        if (str.contains("http")) {
            u = str;
        } else {
            u = baseUrl + str;
        }
        return u;
    }

    public static String twoDigit(long t) {
        if (t < 10) {
            return "0" + t;
        } else {
            return "" + t;
        }
    }

    public static String formatCompactNumber(long n) {
        String suffix = ""; double value;
        try {
            if (n >= 1000000000) {
                value = n / 1000000000.0;
                suffix = "";
            } else if (n >= 1000000) {
                value = n / 1000000.0;
                suffix = "";
            } else if (n < 1000) {
                return String.valueOf(n);
            } else {
                value = (int) n / 1000.0;
                suffix = "";
            }

            if (value * 10.0 % 10 == 0.0) {
                return (int) ((value * 10) / 10) + " " + suffix;
            } else {
                return Double.valueOf(new DecimalFormat("###.#").format(value)).doubleValue() + suffix;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(n);
    }

    public static void openPlayStore(Activity activity, String str) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str)));
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + str)), activity.getString(R.string.open_in)));
        }
    }

    public void calculateDisplaySize(Context context) {
        Log.d(logTag, "CalculateDisplaySize called");
        displayHeight = this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int width = this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (this.screenHeight > width) {
            this.screenWidth = context.getResources().getDisplayMetrics().heightPixels;
            displayHeight = this.screenHeight = context.getResources().getDisplayMetrics().widthPixels;
        }
        // 16:9 height derived from the longer side
        this.screenHeight = (int) (this.screenWidth * 0.5625);
        Log.d("SIZE", "height " + this.screenHeight + " width " + this.screenWidth);
    }

    public File getExternalDir(Context ctx, String dirName) {
        try {
            File dir = ctx.getExternalFilesDir(dirName);
            if (dir.exists() && dir.isDirectory()) {
                return dir;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ctx.getExternalFilesDir(dirName);
    }

    public float scaleWidth(float v) {
        if (displayHeight == 0) {
            displayHeight = 720;
        }
        return (displayHeight * v) / 720f;
    }

    public float scaleHeight(float v) {
        if (this.screenHeight == 0) {
            screenHeight = 720;
        }
        return (screenHeight * v) / 720f;
    }

    public int scaleHeightInt(int v) {
        if (this.screenHeight == 0) {
            screenHeight = 720;
        }
        return (screenHeight * v) / 720;
    }

    public int scaleWidthInt(int v) {
        if (this.screenWidth == 0) {
            screenWidth = 1280;
        }
        return (screenWidth * v) / 1280;
    }

    public String getDataPath(Context ctx, String param) {
        try {
            return getExternalDir(ctx, param).getAbsolutePath();
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(ctx, "AppData", "PATH", e);
            return "";
        }
    }
}
