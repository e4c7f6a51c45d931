/*
 * Holds the app's process-wide state in static fields and adds helpers that read it. The helpers
 * pick an ad network by gameType, find the local player in server answers, look up the next
 * feature unlock, format numbers and times, and build URLs and storage paths. Most members are
 * static and shared by every screen. The scaling and path methods are instance methods reached
 * through getInstance, but they read and write the same static size fields. Until
 * calculateDisplaySize runs, scaling uses the 720 by 1280 defaults; analytics must be assigned
 * before any log method is called.
 */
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
import app.model.BootValue;
import app.model.PlayerInfo2;
import app.model.PlayerLevelInfo;
import app.model.RoomPlayer;
import app.socket.DialogUtils;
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
import java.util.List;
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
    /**
     * Read without a null check by logLevelUp, logRoundComplete and the weekly log methods, so
     * calling any of them while this is unset throws NullPointerException.
     */
    public static FirebaseAnalytics analytics;
    public static String nickName = "";
    public static String profileImageUrl = "_id";
    public static String themeName = "";
    public static int gameMode;
    public static ArrayList<Long> scoreHistory;
    public static ThemeModel themeModel;
    /**
     * Created lazily by getInstance; the scaling and storage helpers are reached through it.
     */
    public static AppState instance;
    /**
     * Only consulted by startRound when gameType is neither 0 nor 1: true sends the interstitial
     * to FacebookInterstitialLoader with a false third argument, false sends it to
     * AdmobInterstitialLoader.
     */
    public static boolean useAltMode;
    /**
     * Receives message 1042 when joinOwnRoom can't use responseJson and 1104 when resetGameFlags
     * finds no rewarded-ad object; each use checks it for null, so with no handler those messages
     * are simply not sent.
     */
    public static Handler uiHandler;
    /**
     * In the default branch of resetGameFlags, true together with a non-null DashBoard.adManager
     * plays RewardedVideoManager's video (argument false) instead of trying DashBoard.adLoader.
     */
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
    /**
     * Selects the ad branch in startRound and resetGameFlags: 0 and 1 take fixed paths, while -1
     * and every other value fall to the default branch, which defers to useAltMode or
     * isOfflineMode.
     */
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
    /**
     * Base of scaleWidth(float) and every text-size alias; calculateDisplaySize sets it to the
     * shorter screen side, and scaleWidth resets it to 720 when it is zero.
     */
    public static int displayHeight = 720;
    public static ArrayList<String> leftLabels = new ArrayList<String>();
    public static ArrayList<String> rightLabels = new ArrayList<String>();
    public static ArrayList<Long> timeList = new ArrayList<Long>();
    public static ArrayList<Integer> positionList = new ArrayList<Integer>();
    public static JSONObject settings = new JSONObject();
    public static boolean isFirstRun = true;
    /**
     * Tag of the log line written when calculateDisplaySize starts.
     */
    public static String logTag = "SIZE";
    public static long timeoutLong = 600L;
    public static long startTime = 0L;
    public static long lastEventTime = 0L;
    public static long endTime = 0L;
    public static boolean isRoundActive = false;
    /** lobby play offers the lucky card (LuckyCardDialog); a watched video's reward is given (DashBoardActionHandler) */
    public static boolean isBlindBid = true;
    public static boolean isSpectating = false;
    public static boolean isReconnecting = false;
    /** a seat's tap may ask to join a table (LIVETABLE): off while a join is asked, on again at a refusal */
    public static boolean isJoinAllowed = true;
    public static boolean isDialogOpen = false;
    public static boolean isRematchPending = false;
    /** set before a disconnect on purpose (leaving the lobby, maintenance, a theme reset): no reconnect follows it */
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
    /**
     * Parsed by joinOwnRoom, so it must hold JSON text when that runs; text that doesn't parse
     * ends in the catch and message 1042.
     */
    public static String responseJson = "";
    public static boolean isResponseValid = false;
    public static String lastRoomId = "";
    public static boolean isRoomLocked = false;
    public static String tableName = "";
    public static String tableCode = "";
    public static int currentScore = 0;
    /**
     * Prefix that resolveUrl puts in front of any path not containing "http".
     */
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
    public static long animDelay = 20L;
    public static long requestTimeoutMs = 1500L;
    public static long retryTimeoutMs = 1500L;
    public static long pollIntervalMs = 150L;
    public static long tickIntervalMs = 100L;
    public static boolean isFirstSession = true;
    public static ArrayList<com.android.billingclient.api.ProductDetails> billingProducts = new ArrayList<com.android.billingclient.api.ProductDetails>();
    public static ArrayList<com.android.billingclient.api.ProductDetails> billingSubscriptions = new ArrayList<com.android.billingclient.api.ProductDetails>();
    public static ArrayList<com.android.billingclient.api.ProductDetails> billingPurchases = new ArrayList<com.android.billingclient.api.ProductDetails>();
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
    // the close listener used when no screen-specific one is given (after the splash ad / an interstitial)
    public static MultiTaskCallback defaultMode = MultiTaskCallback.INSTANCE_0;
    /**
     * Static initializers run in text order, so defaultMode must stay declared above this line;
     * otherwise this field would start as null.
     */
    public static AdCloseListener adCloseListener = defaultMode;
    /**
     * calculateDisplaySize sets screenWidth to the longer display side and screenHeight to 0.5625
     * of it; scaleHeight and scaleHeightInt divide by 720, scaleWidthInt by 1280, with these
     * defaults used until then.
     */
    public static int screenHeight = 720;
    public static int screenWidth = 1280;

    // login / session
    public static boolean isLoggedIn = false;
    public static boolean isFirstLaunch = false;
    public static boolean isPremium = false;
    public static boolean appInBackground = false;
    public static String defaultUserType = "guest";
    // app version code, sent as "aVersion"
    public static int gemCount = -1;
    public static int rankLevel = 0;
    public static int currentXp = 0;
    public static int totalXp = 0;
    public static int baseWidth = 720;
    public static double scaleFactor = 0.0;
    // JSON key of the profile picture in the login data
    public static String paymentProvider = "pp";

    // connection
    public static boolean socketConnected = false;
    public static boolean connectionLost = false;
    public static boolean reconnecting = false;
    // off: a dropped socket goes through ReconnectCallback (loader + ThreadTasks.RECONNECT_TASK) instead of socket.io's own retries
    public static boolean autoReconnect = false;
    public static int reconnectAttempts = 0;
    public static int maxReconnectAttempts = 5;

    // requests waiting for their answer (reset on disconnect)
    public static boolean awaitingBid = false;
    public static boolean awaitingCard = false;
    public static boolean awaitingChat = false;
    public static boolean awaitingDailyBonus = false;
    public static boolean awaitingFriends = false;
    public static boolean awaitingHistory = false;
    public static boolean awaitingInvite = false;
    public static boolean awaitingJoin = false;
    public static boolean awaitingLeaderboard = false;
    public static boolean awaitingLeave = false;
    public static boolean awaitingMessages = false;
    public static boolean awaitingProfile = false;
    public static boolean awaitingRewards = false;
    public static boolean awaitingRoundResult = false;
    public static boolean awaitingScoreboard = false;
    public static boolean awaitingServerConfig = false;
    public static boolean awaitingSettings = false;
    public static boolean awaitingSpin = false;
    public static boolean awaitingStore = false;
    public static boolean awaitingSwitchTable = false;
    public static boolean awaitingTableInfo = false;
    public static boolean awaitingTournament = false;

    // table / game
    public static boolean autoPlayEnabled = false;
    public static boolean gameRunning = false;
    public static boolean gameStarted = false;
    public static boolean roundRunning = false;
    public static boolean tableJoined = false;
    public static boolean startPending = false;
    public static boolean timerStopped = false;
    public static String tableId = "";
    public static String tableJson = "";
    public static String joinedTableId = "";
    public static String eventTableId = "";
    public static int roomNo = 0;
    public static int maxPlayers = 4;
    public static int bidCount = 0;
    public static long entryGold = 0L;
    public static long NormaltimeoutMs = 0L;
    public static int bootTabPosition = 0;
    public static int bootSlotPosition = 0;
    public static ArrayList<Long> tableIds = new ArrayList<Long>();
    public static ArrayList<Long> roundIds = new ArrayList<Long>();
    public static List<Long> spinAngle = new ArrayList<Long>();
    public static ArrayList<ArrayList<PlayerLevelInfo>> bootValues;

    // events, leagues, tournaments, invites
    public static boolean joinedEvent = false;
    public static boolean joinedLeague = false;
    public static boolean joinedTournament = false;
    public static boolean isTournamentOpen = false;
    public static boolean hasPendingEvent = false;
    public static boolean hasPendingInvite = false;
    public static boolean hasPendingJoin = false;
    public static boolean hasPendingLeague = false;
    public static String pendingInviteCode = "";
    public static List<String> pendingInvites = new ArrayList<String>();
    public static int notesEventIndex = -1;
    public static boolean questSelected = false;
    public static String selectedQuestId = "";

    // offers and shop
    public static boolean notificationsEnabled = false;
    public static boolean rateUsShown = false;
    public static boolean firstPurchaseOfferAvailable = false;
    public static boolean secondPurchaseOfferAvailable = false;
    public static boolean boosterOfferAvailable = false;
    public static boolean secondShopOption = false;
    public static boolean useAltAds = false;
    public static int offerCounter = 0;
    public static ArrayList<PlayerInfo2> dealerRoster = new ArrayList<PlayerInfo2>();
    public static ArrayList<PlayerInfo2> playerRoster = new ArrayList<PlayerInfo2>();
    public static List<String> themeProductIds = new ArrayList<String>();
    public static List<Integer> stonePrices = new ArrayList<Integer>();
    public static ArrayList<Integer> rgbList = new ArrayList<Integer>();
    public static long convertedAmount = 0L;
    public static long freeVideoGold = 0L;
    public static String bannerAction = "";
    public static String bannerUrl = "";

    // rewarded videos
    public static boolean isMoneyBonusVideo = false;
    public static boolean isEventVideo = false;

    // unlock levels of the features (config "unlock"): HOL, Museum
    public static JSONObject configJson;
    public static JSONObject profileJson;
    public static int museumFileCount = 0;

    // maintenance
    public static boolean underMaintenance = false;
    public static boolean maintenancePending = false;
    public static int maintenanceStartTime = 0;
    public static int maintenanceEndTime = 0;
    public static long maintenanceStartAfter = 0L;
    public static long maintenanceRemoveAfter = 0L;

    // dashboard ui state
    public static boolean dialogOpen = false;
    public static boolean dialogShowing = false;
    public static boolean loaderLocked = false;
    public static boolean countTexts = false;
    public static boolean openYesterdayTab = false;

    static {
        new ArrayList<>();
    }

    /**
     * Walks the data array in responseJson for the entry whose nested object carries the stored
     * user id under "uid", then sends ServerRequests.sendRoundGameTurnInfo with values from that
     * entry and its parent. The return after the first match means at most one request is sent. A
     * parse that succeeds but matches nobody sends nothing. Any JSONException, from unparseable
     * text, a missing key or a wrong type, is caught, printed and reported to uiHandler as 1042.
     */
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
                    // Empty objects are skipped because getJSONObject on them would throw and end
                    // the whole scan through the catch.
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

    /**
     * Closes the dialogs that DialogUtils tracks. Most are dismissed only while showing and while
     * their paired Activity exists and isn't finishing, because dismissing a dialog whose window
     * is being torn down can throw. A single try covers every step, so an exception stops the
     * dismissals that follow it. The exception is reported through sendExceptionLog with the
     * caller-supplied method name and the FINISH-All-Dialog tag.
     */
    public static void dismissAllDialogs(Context context, String method) {
        try {
            if (DialogUtils.currentActivity != null && !DialogUtils.currentActivity.isFinishing() &&
                    DialogUtils.menuDialog != null && DialogUtils.menuDialog.isShowing()) {
                DialogUtils.menuDialog.dismiss();
            }

            if (DialogUtils.hostActivity != null && !DialogUtils.hostActivity.isFinishing() &&
                    DialogUtils.alertDialog3 != null && DialogUtils.alertDialog3.isShowing()) {
                DialogUtils.alertDialog3.dismiss();
            }

            if (DialogUtils.loginActivity != null && !DialogUtils.loginActivity.isFinishing() &&
                    DialogUtils.currentDialog != null && DialogUtils.currentDialog.isShowing()) {
                DialogUtils.currentDialog.dismiss();
            }

            if (DialogUtils.playActivity != null && !DialogUtils.playActivity.isFinishing() &&
                    DialogUtils.alertDialog != null && DialogUtils.alertDialog.isShowing()) {
                DialogUtils.alertDialog.dismiss();
            }

            if (DialogUtils.resultActivity != null && !DialogUtils.resultActivity.isFinishing() &&
                    DialogUtils.settingsDialog != null && DialogUtils.settingsDialog.isShowing()) {
                Objects.toString(context);
                DialogUtils.settingsDialog.dismiss();
            }

            if (DialogUtils.currentActivity2 != null && !DialogUtils.currentActivity2.isFinishing() &&
                    DialogUtils.boosterDialog != null && DialogUtils.boosterDialog.isShowing()) {
                DialogUtils.boosterDialog.dismiss();
            }

            if (DialogUtils.tableActivity != null && !DialogUtils.tableActivity.isFinishing() &&
                    DialogUtils.loadingDialog != null && DialogUtils.loadingDialog.isShowing()) {
                DialogUtils.loadingDialog.dismiss();
            }

            // Unlike the others, this one is dismissed whenever it is set, with no showing or
            // Activity check.
            if (DialogUtils.exitDialog != null) {
                DialogUtils.exitDialog.dismiss();
            }

            // This dialog and emojiDialog only need to be showing; no Activity state is checked
            // for them.
            if (DialogUtils.confirmDialog != null && DialogUtils.confirmDialog.isShowing()) {
                DialogUtils.confirmDialog.dismiss();
            }

            if (DialogUtils.emojiDialog != null && DialogUtils.emojiDialog.isShowing()) {
                DialogUtils.emojiDialog.dismiss();
            }

            if (DialogUtils.pendingActivity != null && !DialogUtils.pendingActivity.isFinishing() &&
                    DialogUtils.purchaseDialog != null && DialogUtils.purchaseDialog.isShowing()) {
                DialogUtils.purchaseDialog.dismiss();
            }

        } catch (Exception e) {
            ServerRequests.sendExceptionLog(context, method, "FINISH-All-Dialog", e);
            e.printStackTrace();
        }
    }

    /**
     * Returns the next feature to unlock. It scans DashBoard.levelUnlockList in order, and each
     * entry's features in order, for the first title whose entry level is exactly
     * DashBoard.currentLevel + 1; the > test plus a distance of 1 allow only that value. Example:
     * at level 4, an entry of level 5 listing "Tournament" returns "Tournament", while an entry of
     * level 6 is passed over. Titles missing from the switch are ignored. "Joker" and "Joker Mode"
     * both give "Joker Mode", "Central musuem" gives "Central Museum", and with no match the
     * initial empty label is returned.
     */
    public static String getActiveFeatureLabel() {
        String label = "";
        for (int i = 0; i < DashBoard.levelUnlockList.size(); i++) {

            for (int j = 0; j < DashBoard.levelUnlockList.get(i).getFeatures().size(); j++) {
                // The cast expects every feature element to be a String; any other type throws
                // ClassCastException here.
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

    /**
     * Only shows an interstitial. gameType 0 uses FacebookInterstitialLoader with a true third
     * argument and 1 uses AdmobInterstitialLoader. Any other value lets useAltMode choose between
     * Facebook, with a false third argument, and AdMob. showAd and listener are passed on
     * unchanged in every branch.
     */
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

    /**
     * Tries to play a rewarded video for the current gameType: 0 needs DashBoard.adManager, 1
     * needs DashBoard.adLoader, and the default branch prefers adManager in offline mode,
     * otherwise adLoader. Only when the chosen ad object is missing and uiHandler is set does it
     * clear the round, popup and connection flags and post 1104. With no handler either, nothing
     * happens at all.
     */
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
                    DashBoard.adLoader.showRewardedAd();
                } else if (uiHandler != null) {
                    // This branch posts 1104 before clearing the flags, while case 0 posts after.
                    // A handler on the calling thread runs only after this method returns, so in
                    // that case it sees the cleared flags either way.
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
                // adManager is tried here only in offline mode; online, or when it is null,
                // adLoader is tried next.
                if (AppState.isOfflineMode && DashBoard.adManager != null) {
                    RewardedVideoManager.showRewardedVideo(false);
                } else if (DashBoard.adLoader != null) {
                    DashBoard.adLoader.showRewardedAd();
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

    /**
     * Decides from a result array, "data" when present and otherwise "score", whether the stored
     * user won. Each entry's getInt value is compared with 0 and 1. The user wins at once with 0.
     * Otherwise the first loop counts the other players at 0, and the second returns true if the
     * user has 1 and that count isn't exactly 2. Example: one other player at 0 and the user at 1
     * gives true; two others at 0 gives false. Any JSONException, such as neither array being
     * present, yields false.
     */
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
                // A count of exactly 2 breaks on the first pass, so no entry is examined and the
                // method falls through to false.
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

    /**
     * The level is sent as a string parameter of the LevelUpApp event.
     */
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

    /**
     * The event is logged as PerWeekWatchVideoed, not under its parameter key, so reports must
     * query that exact name.
     */
    public static void logWeekWatchVideo(int count) {
        Bundle bundle = new Bundle();
        bundle.putString("WeekWatchVideo", String.valueOf(count));
        analytics.logEvent("PerWeekWatchVideoed", bundle);
    }

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /**
     * Converts milliseconds to whole seconds, then returns two-digit hours followed by two-digit
     * minutes; seconds are dropped and hours don't wrap at 24. Example: 3,725,000 ms is 3725 s,
     * which gives hours 1 → "01" and minutes 62 % 60 = 2 → "02".
     */
    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        String m = twoDigit((seconds / 60) % 60);
        String h = twoDigit((seconds / 3600));
        return h + "" + m + "";
    }

    /**
     * Unlike formatDuration, divides the argument straight by 3600 with no millisecond step: 7200
     * gives "02", and any value from 0 to 3599 gives no hour text.
     */
    public static String formatHours(long ms) {
        String h = twoDigit(ms / 3600);
        return (h.equals("00") ? "" : h + "");
    }

    /**
     * Any string containing "http" anywhere is returned as it is; every other string gets baseUrl
     * in front. A null argument throws NullPointerException at contains.
     */
    public static String resolveUrl(String str) {
        String u;
        if (str.contains("http")) {
            u = str;
        } else {
            u = baseUrl + str;
        }
        return u;
    }

    public static String buildUrl(String str) {
        return resolveUrl(str);
    }

    public static String buildImageUrl(String str) {
        return resolveUrl(str);
    }

    public static String formatGems(int gems) {
        return PreferenceManager.formatNumber(gems);
    }

    // level-up reported by the server (DashBoard message 1038)
    public static void setLevel(int newLevel) {
        logLevelUp(newLevel);
    }

    // shop button of the not-enough dialog: ask the server for the shop data again
    public static void refreshShop() {
        ServerRequests.requestShopData(1);
    }

    // "watch video" of a quest: play the rewarded video, the reward goes to selectedQuestId
    public static void onQuestSelected() {
        // Goes through resetGameFlags, so with no rewarded-ad object available it clears the round
        // flags and posts 1104 instead of playing a video.
        resetGameFlags();
    }

    /**
     * Pads only values below 10, so 7 gives "07" and 125 stays "125"; larger values are never cut
     * to two digits.
     */
    public static String twoDigit(long t) {
        if (t < 10) {
            return "0" + t;
        } else {
            return "" + t;
        }
    }

    /**
     * Values below 1000 come back as plain digits. Larger values are divided by a thousand, a
     * million or a billion. A whole result prints as an integer followed by a space and the
     * suffix, e.g. 2000 → 2.0 → "2 ". A fractional result goes through DecimalFormat "###.#" and
     * back through Double, e.g. 1500 → 1.5 → "1.5".
     */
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
                // The int cast loses nothing, because n is below 1,000,000 in this branch.
                value = (int) n / 1000.0;
                suffix = "";
            }

            // Scaling by ten and taking the remainder mod 10 gives 0.0 only when value is exactly
            // whole.
            if (value * 10.0 % 10 == 0.0) {
                return (int) ((value * 10) / 10) + " " + suffix;
            } else {
                // DecimalFormat follows the default locale; if Double.valueOf can't read its
                // output back, the exception is caught and the plain number is returned below.
                return Double.valueOf(new DecimalFormat("###.#").format(value)).doubleValue() + suffix;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(n);
    }

    /**
     * Opens the store page for the given package id through the market: scheme. When no app
     * handles that, the ActivityNotFoundException leads to a chooser for the web page instead. The
     * fallback startActivity sits outside the try, so a failure there reaches the caller.
     */
    public static void openPlayStore(Activity activity, String str) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str)));
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + str)), activity.getString(R.string.open_in)));
        }
    }

    /**
     * Though an instance method, it writes the static size fields, so its result is shared by
     * every caller. It takes height and width from the display metrics and swaps them in portrait,
     * so that screenWidth is the longer side and displayHeight the shorter. It then replaces
     * screenHeight with 0.5625 of the width. Example: a 1080 by 2340 portrait screen gives
     * screenWidth 2340, displayHeight 1080 and screenHeight (int) 1316.25 = 1316. From then on
     * scaleWidth and scaleHeight agree only on 16:9 screens.
     */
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

    /**
     * Both paths end in getExternalFilesDir(dirName), which may return null when external storage
     * is unavailable. A null first result makes exists() throw, which is caught, and the second
     * call's result is returned even if it is null again.
     */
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

    /**
     * Scales v by displayHeight/720, not by the width: with displayHeight 1080, 20 becomes 30. A
     * zero displayHeight is first reset to 720, which makes the factor 1.
     */
    public float scaleWidth(float v) {
        if (displayHeight == 0) {
            displayHeight = 720;
        }
        return (displayHeight * v) / 720f;
    }

    /**
     * Scales v by screenHeight/720 with the same zero guard; after calculateDisplaySize on a
     * 2340-wide screen, 10 becomes 10 × 1316 / 720 ≈ 18.28.
     */
    public float scaleHeight(float v) {
        if (this.screenHeight == 0) {
            screenHeight = 720;
        }
        return (screenHeight * v) / 720f;
    }

    /**
     * Integer form: the product is formed before the division and the result is truncated, so 10
     * with screenHeight 1316 gives 18. The int product overflows once v exceeds Integer.MAX_VALUE
     * divided by screenHeight.
     */
    public int scaleHeightInt(int v) {
        if (this.screenHeight == 0) {
            screenHeight = 720;
        }
        return (screenHeight * v) / 720;
    }

    /**
     * Scales v by screenWidth/1280, falling back to 1280 when the width is zero; with screenWidth
     * 2340, 100 gives 234000 / 1280 = 182 after truncation.
     */
    public int scaleWidthInt(int v) {
        if (this.screenWidth == 0) {
            screenWidth = 1280;
        }
        return (screenWidth * v) / 1280;
    }

    /**
     * Truncates the float result of scaleWidth(float) toward zero, so this int form also follows
     * displayHeight rather than the width.
     */
    public int scaleWidth(int v) {
        return (int) scaleWidth((float) v);
    }

    /**
     * scaleTextSize, scaledTextSize, getScaledTextSize and scaleText all return scaleWidth(v), so
     * text scales with displayHeight.
     */
    public float scaleTextSize(float v) {
        return scaleWidth(v);
    }

    public float scaledTextSize(float v) {
        return scaleWidth(v);
    }

    public float getScaledTextSize(float v) {
        return scaleWidth(v);
    }

    public float scaleText(float v) {
        return scaleWidth(v);
    }

    /**
     * scaleX, scaledWidth, getScaledWidth, scaleHorizontal and scalePadding all delegate to
     * scaleWidthInt.
     */
    public int scaleX(int v) {
        return scaleWidthInt(v);
    }

    public int scaledWidth(int v) {
        return scaleWidthInt(v);
    }

    public int getScaledWidth(int v) {
        return scaleWidthInt(v);
    }

    public int scaleHorizontal(int v) {
        return scaleWidthInt(v);
    }

    public int scalePadding(int v) {
        return scaleWidthInt(v);
    }

    /**
     * scaleY, scaledHeight and scaleVertical all delegate to scaleHeightInt.
     */
    public int scaleY(int v) {
        return scaleHeightInt(v);
    }

    public int scaledHeight(int v) {
        return scaleHeightInt(v);
    }

    public int scaleVertical(int v) {
        return scaleHeightInt(v);
    }

    public String getStoragePath(Context ctx, String param) {
        return getDataPath(ctx, param);
    }

    /**
     * Returns the absolute path of the external files directory. When getExternalDir yields null
     * or throws, the error goes to sendExceptionLog under AppData and PATH and an empty string is
     * returned, so callers must handle that result.
     */
    public String getDataPath(Context ctx, String param) {
        try {
            return getExternalDir(ctx, param).getAbsolutePath();
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(ctx, "AppData", "PATH", e);
            return "";
        }
    }
}
