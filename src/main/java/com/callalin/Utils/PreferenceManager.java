/*
 * Wraps one private SharedPreferences file in static getters and setters. Every setter writes
 * through the shared editor and commits at once, and many methods are plain aliases that forward
 * to one body. init must run before any other member, since instance, preferences and editor are
 * null until then. The same file also holds number formatting, where every format method ends in
 * formatNumber, dialog helpers that show or dismiss null-safely, and network and test-device
 * checks.
 */
package com.callalin.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.WindowManager;

import com.android.volley.RequestQueue;
import com.callalin.Model.ThemeModel;
import com.google.gson.Gson;

import java.util.Locale;

import app.util.AppState;

/**
 * The app's preference store: every stored value of the player (login reply, balances, settings, tutorial flags,
 * pending purchase) lives in one SharedPreferences file, read and written through these static members.
 * Also holds the number formatting used on every balance label and the immersive show/dismiss of dialogs.
 * Initialised once at app start by {@link #init(Context)}.
 */
public class PreferenceManager {

    /**
     * File name passed to getSharedPreferences in init; a different name would read a separate
     * file with only defaults.
     */
    public static final String PREFS_NAME = "CallBreakPrefs";

    // keys
    public static final String KEY_PLAYER_ID = "Player_Id";
    public static final String KEY_PLAYER_NAME = "Player_Name";
    public static final String KEY_NICK_NAME = "Nick_Name";
    public static final String KEY_PROFILE_PIC = "Profile_Pic";
    public static final String KEY_EMAIL = "Player_Email";
    public static final String KEY_LOGIN_TYPE = "Login_Type";
    public static final String KEY_FB_TOKEN = "TOKEN";
    public static final String KEY_FACEBOOK_ID = "Facebook_Id";
    public static final String KEY_GOOGLE_ID = "Google_Id";
    public static final String KEY_FCM_TOKEN = "FCM_Token";
    public static final String KEY_SHARE_LINK = "RFC_CODE";
    public static final String KEY_REFERRAL_CODE = "Referral_Code";
    /**
     * Gold and the other long balances must be written with putLong. Reading a key as a different
     * type than it was stored with makes SharedPreferences throw ClassCastException.
     */
    public static final String KEY_GOLD = "Gold";
    public static final String KEY_BONUS_GOLD = "Bonus_Gold";
    public static final String KEY_WINNING_GOLD = "Winning_Gold";
    public static final String KEY_GEMS = "Gems";
    public static final String KEY_NOTES = "Notes";
    public static final String KEY_LEAF = "LEAF";
    /**
     * The three stone keys hold ints, unlike the long balances around them.
     */
    public static final String KEY_RED_STONE = "REDSTONE";
    public static final String KEY_GREEN_STONE = "GreenStone";
    public static final String KEY_BLUE_STONE = "BlueStone";
    public static final String KEY_CANDY = "Candy";
    public static final String KEY_CANDY_CLICK = "CandyClick";
    public static final String KEY_POINTS = "Points";
    public static final String KEY_INVITATIONS = "Invitations";
    public static final String KEY_HOUSE_POINTS = "House_Points";
    public static final String KEY_FREE_GOLD_AMOUNT = "Free_Gold_Amount";
    public static final String KEY_LEVEL = "Player_Level";
    public static final String KEY_SOUND = "Sound";
    public static final String KEY_VIBRATE = "Vibrate";
    public static final String KEY_ONE_TAP = "OneTap";
    public static final String KEY_PUSH = "Push";
    public static final String KEY_ADS = "Ads";
    public static final String KEY_OFFER = "Offer";
    public static final String KEY_CHALLENGE = "Challenge";
    public static final String KEY_COMMUNITY_JOIN = "Community_Join";
    public static final String KEY_FULL_ADS_COUNT = "FullAds_Count";
    public static final String KEY_MUSEUM_SEEN = "Museum_Seen";
    public static final String KEY_MODE_SELECTED = "Mode_Selected";
    public static final String KEY_SELECTED_THEME = "Selected_Theme";
    public static final String KEY_THEME_BACKGROUND = "Theme_Background";
    public static final String KEY_THEME_CARD_BACK = "Theme_CardBack";
    public static final String KEY_THEME_TABLE = "Theme_Table";
    public static final String KEY_THEME_FRAME = "Theme_Frame";
    public static final String KEY_PENDING_PRODUCT = "Pending_Product";
    public static final String KEY_PENDING_PACK = "PurchaseTheme";
    public static final String KEY_PENDING_THEME = "Pending_Theme";
    public static final String KEY_PURCHASE_PENDING = "Purchase_Pending";
    public static final String KEY_DAY_GAMES = "SetDayGamePlayCount";
    public static final String KEY_WEEK_WATCH_VIDEO = "SetWeeklyWatchVideoCount";
    public static final String KEY_WEEK_REPEAT_USER = "SetWeeklyUserRepeatCount";
    public static final String KEY_WEEK_BONUS = "SetWeeklyBonusCount";
    public static final String KEY_TOTAL_WATCH_VIDEO = "SetTotalWatchVideoCount";
    // tutorial flags (true = the intro has been shown)
    public static final String KEY_MODE_INTRO = "MODEINTRO";
    public static final String KEY_STAR_PLAYER_INTRO = "STARPLAYERINTRO";
    public static final String KEY_PRIVATE_TABLE_INTRO = "PRIVATETABLEOVER";
    public static final String KEY_LIVE_TABLE_INTRO = "LIVETBLINTRO";
    public static final String KEY_TOURNAMENT_INTRO = "TOURNAMENTTBLINTRO";
    public static final String KEY_DAILY_SPIN_INTRO = "Lucky_Spin_Tutorial";
    public static final String KEY_EVENT10_INTRO = "Bettle_Event_Intro";
    public static final String KEY_CHAMPION_INTRO = "Champion_Tutorial";
    public static final String KEY_CYRANIX_MASTER_INTRO = "Spade_Master_Tutorial";
    public static final String KEY_MINI_GAME_INTRO = "Mini_Game_Tutorial";
    public static final String KEY_FREE_GOLD_INTRO = "Free_Gold_Tutorial";
    public static final String KEY_POT_INTRO = "POTINTRO";
    public static final String KEY_FREE_GOLD_DIALOG_INTRO = "FreeGoldDialogIntro";
    public static final String KEY_THEME_INTRO = "ThemeIntro";

    /**
     * Set once by init and never replaced; its context is the application context.
     */
    public static PreferenceManager instance;
    /**
     * After init, preferences, prefs and sharedPreferences all refer to the same object.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences prefs;
    public static SharedPreferences sharedPreferences;
    /**
     * One editor shared by every setter, with c as a second name for it. Each put is followed by
     * commit, so no change waits for refresh.
     */
    public static SharedPreferences.Editor editor;
    public static SharedPreferences.Editor c;

    // true while one of the app's screens is resumed (set in each screen's onResume/onPause)
    public static boolean isForeground;
    public static boolean pendingResult;
    public static boolean adFlag;

    public Context context;
    public RequestQueue requestQueue;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    /** Called once at app start (SplashScreen.onCreate) before any other member is used. */
    public static synchronized void init(Context context) {
        // Synchronized and guarded, so a later call, even from another thread, keeps the first
        // instance and file.
        if (instance != null) {
            return;
        }
        // Keeps the application context, so the stored context does not hold on to the calling
        // screen.
        instance = new PreferenceManager(context.getApplicationContext());
        preferences = instance.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs = preferences;
        sharedPreferences = preferences;
        editor = preferences.edit();
        c = editor;
    }

    /**
     * Returns the application context stored by init, not any screen.
     */
    public Context getApplicationContext() {
        return context;
    }

    /**
     * Commits whatever the shared editor holds. Since every setter already commits, this only
     * matters for puts made on editor directly.
     */
    public static void refresh() {
        editor.commit();
    }

    // ---- formatting: every amount label goes through one body ----

    public static String formatNumber(long value) {
        // Groups thousands with commas under the US locale, so output is the same on any device:
        // 1234567 gives "1,234,567", -1500 gives "-1,500" and 0 gives "0".
        return String.format(Locale.US, "%,d", value);
    }

    public static String formatAmount(long value) {
        return formatNumber(value);
    }

    public static String formatAmount(String value) {
        // Parses before formatting. An empty, decimal or non-numeric string throws
        // NumberFormatException; for example, "2500" gives "2,500" but "2.5" throws.
        return formatNumber(Long.parseLong(value));
    }

    /**
     * This and every format method below return exactly formatNumber's result; only the names
     * differ.
     */
    public static String formatValue(long value) {
        return formatNumber(value);
    }

    public static String formatChips(long value) {
        return formatNumber(value);
    }

    public static String formatGold(long value) {
        return formatNumber(value);
    }

    public static String formatGems(long value) {
        return formatNumber(value);
    }

    public static String formatCoins(long value) {
        return formatNumber(value);
    }

    public static String formatBonusGold(long value) {
        return formatNumber(value);
    }

    public static String formatCount(long value) {
        return formatNumber(value);
    }

    public static String formatReward(long value) {
        return formatNumber(value);
    }

    public static String NumberWithCommas(long value) {
        return formatNumber(value);
    }

    public static String z0(long value) {
        return formatNumber(value);
    }

    // ---- dialogs ----

    /** Shows a dialog without letting it take the system bars back out of immersive mode. */
    public static void showDialog(Dialog dialog) {
        // Order matters: the flag is set before show, the visibility is applied to the dialog's
        // own decor after show, and the flag is cleared last so the dialog can take input.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public static void showImmersive(Dialog dialog) {
        showDialog(dialog);
    }

    public static void dismissDialog(Dialog dialog) {
        // Null and already-closed dialogs are skipped, so this can be called in any state.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void closeDialog(Dialog dialog) {
        dismissDialog(dialog);
    }

    /**
     * Only dismisses, through dismissDialog; setProfileSelection below does the same.
     */
    public static void refreshDialog(Dialog dialog) {
        dismissDialog(dialog);
    }

    public static void setProfileSelection(Dialog dialog) {
        dismissDialog(dialog);
    }

    // ---- device state ----

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo gives null when no network is active, which yields false here; a
        // network that is present but not connected also gives false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Activity activity) {
        return isNetworkAvailable(activity);
    }

    public static boolean isConnected() {
        // Uses the application context stored by init, so init must have run; the other variants
        // use the context they are passed.
        return isNetworkAvailable(instance.context);
    }

    public static boolean canLoadAds(Context context) {
        // Depends only on connectivity; no ad setting is read here.
        return isNetworkAvailable(context);
    }

    /** True when the app runs on a Firebase Test Lab device (its robo crawler). */
    public static boolean isCrawlerDetected() {
        // Reads the system setting "firebase.test.lab"; calling equals on the literal turns a
        // missing (null) value into false.
        return "true".equals(Settings.System.getString(instance.context.getContentResolver(), "firebase.test.lab"));
    }

    public static boolean isLogEnabled() {
        // Logging follows the test-device check, so it is on only where that setting reads "true".
        return isCrawlerDetected();
    }

    // ---- player identity (stored from the SP login reply) ----

    public static String getUserId() {
        // A missing key reads as "", as in the other string getters here.
        return preferences.getString(KEY_PLAYER_ID, "");
    }

    public static String getPlayerId() {
        return getUserId();
    }

    public static String getUid() {
        return getUserId();
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    public static String getUserData() {
        return getUserId();
    }

    public static String getUserName() {
        return preferences.getString(KEY_PLAYER_NAME, "");
    }

    public static String getPlayerName() {
        return getUserName();
    }

    /**
     * Returns the stored player name, not a theme value.
     */
    public static String getThemeIntroArg() {
        return getUserName();
    }

    public static void setUserName(String name) {
        // commit writes synchronously on the calling thread, and its boolean result is dropped, as
        // in every setter here.
        editor.putString(KEY_PLAYER_NAME, name).commit();
    }

    public static void setPlayerName(String name) {
        setUserName(name);
    }

    public static void setNickName(String name) {
        editor.putString(KEY_NICK_NAME, name).commit();
    }

    public static String getProfilePic() {
        return preferences.getString(KEY_PROFILE_PIC, "");
    }

    public static String getProfilePicture() {
        return getProfilePic();
    }

    public static String getProfileUrl() {
        return getProfilePic();
    }

    public static String getAvatarUrl() {
        return getProfilePic();
    }

    public static String getAvatarPath() {
        return getProfilePic();
    }

    public static String getPlayerPicture() {
        return getProfilePic();
    }

    public static void setProfilePic(String url) {
        editor.putString(KEY_PROFILE_PIC, url).commit();
    }

    public static void setProfilePicture(String url) {
        setProfilePic(url);
    }

    public static void setProfileImage(String url) {
        setProfilePic(url);
    }

    public static String getUserEmail() {
        return preferences.getString(KEY_EMAIL, "");
    }

    public static String getPlayerEmail() {
        return getUserEmail();
    }

    public static void setUserEmail(String email) {
        editor.putString(KEY_EMAIL, email).commit();
    }

    public static void setEmail(String email) {
        setUserEmail(email);
    }

    public static void setGoogleEmail(String email) {
        setUserEmail(email);
    }

    public static String getLoginType() {
        return preferences.getString(KEY_LOGIN_TYPE, "");
    }

    public static void setLoginType(String type) {
        editor.putString(KEY_LOGIN_TYPE, type).commit();
    }

    public static void setFbToken(String token) {
        editor.putString(KEY_FB_TOKEN, token).commit();
    }

    public static void setFacebookId(String id) {
        editor.putString(KEY_FACEBOOK_ID, id).commit();
    }

    public static void setFbId(String id) {
        setFacebookId(id);
    }

    public static void setGoogleId(String id) {
        editor.putString(KEY_GOOGLE_ID, id).commit();
    }

    public static String getFcmToken() {
        return preferences.getString(KEY_FCM_TOKEN, "");
    }

    public static void setReferralCode(String code) {
        editor.putString(KEY_REFERRAL_CODE, code).commit();
    }

    /** Invite text: the player's short invite link (RFC_CODE) or, before it exists, the referral code. */
    public static String getShareText() {
        String link = preferences.getString(KEY_SHARE_LINK, "");
        // An empty stored link, including one never saved, selects the referral-code wording. For
        // example, with no link and code AB12 the text names AB12; with a saved link, the link
        // ends the text instead.
        if (link.equals("")) {
            return "Let's play Call Break together! Use my referral code " + preferences.getString(KEY_REFERRAL_CODE, "")
                    + " and enjoy free chips.";
        }
        return "Let's play Call Break together! Join me and enjoy free chips: " + link;
    }

    // ---- balances ----

    public static long getGold() {
        // A player with no stored gold reads 0, as do the other long balances below.
        return preferences.getLong(KEY_GOLD, 0);
    }

    /**
     * getGoldCount through getDepositGold all return this same stored gold value.
     */
    public static long getGoldCount() {
        return getGold();
    }

    public static long getGolds() {
        return getGold();
    }

    public static long getBalance() {
        return getGold();
    }

    public static long getCoins() {
        return getGold();
    }

    public static long getDepositGold() {
        return getGold();
    }

    public static void setGold(long gold) {
        // Overwrites rather than adds, so callers pass the full new balance, as the slot screen
        // does with the server's gold.
        editor.putLong(KEY_GOLD, gold).commit();
    }

    public static long getBonusGold() {
        return preferences.getLong(KEY_BONUS_GOLD, 0);
    }

    public static long getWinningGold() {
        return preferences.getLong(KEY_WINNING_GOLD, 0);
    }

    public static long getFreeGoldAmount() {
        return preferences.getLong(KEY_FREE_GOLD_AMOUNT, 0);
    }

    public static long getGems() {
        return preferences.getLong(KEY_GEMS, 0);
    }

    public static long getGemCount() {
        return getGems();
    }

    public static long getDiamonds() {
        return getGems();
    }

    public static void setGems(long gems) {
        editor.putLong(KEY_GEMS, gems).commit();
    }

    public static int getNotes() {
        // Stored as long but returned as int, so a value above Integer.MAX_VALUE wraps; for
        // example, 2147483648 reads as -2147483648.
        return (int) preferences.getLong(KEY_NOTES, 0);
    }

    public static int getNoteCount() {
        return getNotes();
    }

    public static void setNotes(long notes) {
        editor.putLong(KEY_NOTES, notes).commit();
    }

    public static long getLeaves() {
        return preferences.getLong(KEY_LEAF, 0);
    }

    public static void setLeaf(long leaf) {
        editor.putLong(KEY_LEAF, leaf).commit();
    }

    public static int getRedStone() {
        // Every alias below this getter, getPointsEarned included, reads the red stone key.
        return preferences.getInt(KEY_RED_STONE, 0);
    }

    public static int getRedStones() {
        return getRedStone();
    }

    public static int getFirstStoneCount() {
        return getRedStone();
    }

    public static int getFirstStones() {
        return getRedStone();
    }

    public static int getPointsEarned() {
        return getRedStone();
    }

    public static void setRedStone(int count) {
        editor.putInt(KEY_RED_STONE, count).commit();
    }

    public static int getGreenStone() {
        return preferences.getInt(KEY_GREEN_STONE, 0);
    }

    public static int getGreenStones() {
        return getGreenStone();
    }

    public static int getSecondStoneCount() {
        return getGreenStone();
    }

    public static int getSecondStones() {
        return getGreenStone();
    }

    public static int getBonusPoints() {
        // Reads the green stone count, not a separate points key.
        return getGreenStone();
    }

    public static void setGreenStone(int count) {
        editor.putInt(KEY_GREEN_STONE, count).commit();
    }

    public static int getBlueStone() {
        return preferences.getInt(KEY_BLUE_STONE, 0);
    }

    public static int getBlueStones() {
        return getBlueStone();
    }

    public static int getThirdStoneCount() {
        return getBlueStone();
    }

    public static int getThirdStones() {
        return getBlueStone();
    }

    /**
     * Reads the blue stone count, not a separate points key.
     */
    public static int getRewardPoints() {
        return getBlueStone();
    }

    public static void setBlueStone(int count) {
        editor.putInt(KEY_BLUE_STONE, count).commit();
    }

    public static long getCandy() {
        return preferences.getLong(KEY_CANDY, 0);
    }

    public static void saveCandy(long candy) {
        editor.putLong(KEY_CANDY, candy).commit();
    }

    /**
     * Writes the candy key, not any stone key.
     */
    public static void setStones(long stones) {
        saveCandy(stones);
    }

    /**
     * isCandyTutorialDone and isIntroShown both read this same candy-click flag.
     */
    public static boolean isCandyClicked() {
        return preferences.getBoolean(KEY_CANDY_CLICK, false);
    }

    public static boolean isCandyTutorialDone() {
        return isCandyClicked();
    }

    public static boolean isIntroShown() {
        return isCandyClicked();
    }

    public static int getPoints() {
        return preferences.getInt(KEY_POINTS, 0);
    }

    public static int getInvitations() {
        return preferences.getInt(KEY_INVITATIONS, 0);
    }

    public static int getHousePoints() {
        return preferences.getInt(KEY_HOUSE_POINTS, 0);
    }

    public static int getHouseOfLuckUnlockLevel() {
        // Reads AppState.configJson rather than the file, so configJson must be set first; optInt
        // gives 0 when "level" is missing.
        return AppState.configJson.optInt("level");
    }

    public static void setLevel(int level) {
        editor.putInt(KEY_LEVEL, level).commit();
    }

    // ---- counters ----

    public static int getGamesPlayed() {
        return preferences.getInt(KEY_DAY_GAMES, 0);
    }

    public static void setGamesPlayed(int count) {
        editor.putInt(KEY_DAY_GAMES, count).commit();
    }

    public static int getWeekWatchVideo() {
        return preferences.getInt(KEY_WEEK_WATCH_VIDEO, 0);
    }

    public static void setWeekWatchVideo(int count) {
        editor.putInt(KEY_WEEK_WATCH_VIDEO, count).commit();
    }

    public static int getWeekRepeatUser() {
        return preferences.getInt(KEY_WEEK_REPEAT_USER, 0);
    }

    public static void setWeekRepeatUser(int count) {
        editor.putInt(KEY_WEEK_REPEAT_USER, count).commit();
    }

    public static void setWeekBonusCount(int count) {
        editor.putInt(KEY_WEEK_BONUS, count).commit();
    }

    public static long getTotalWatchVideoCount() {
        // Read as long, while the daily and weekly counters above are ints.
        return preferences.getLong(KEY_TOTAL_WATCH_VIDEO, 0);
    }

    /** The server keeps the full-screen ad count (sent in SP as "Full_Ads") and returns it at login. */
    public static void setFullAdsInterval(long count) {
        editor.putLong(KEY_FULL_ADS_COUNT, count).commit();
    }

    // ---- settings ----

    public static boolean isSoundEnabled() {
        // Defaults when never saved: sound, vibration, push, challenge, ads and offer read true;
        // one-tap and museum seen read false.
        return preferences.getBoolean(KEY_SOUND, true);
    }

    public static boolean isSoundOn() {
        return isSoundEnabled();
    }

    public static void setSoundEnabled(boolean enabled) {
        editor.putBoolean(KEY_SOUND, enabled).commit();
    }

    public static boolean isVibrationEnabled() {
        return preferences.getBoolean(KEY_VIBRATE, true);
    }

    public static boolean isVibrationOn() {
        return isVibrationEnabled();
    }

    public static boolean isQuickPlayEnabled() {
        return preferences.getBoolean(KEY_ONE_TAP, false);
    }

    public static boolean isNotificationEnabled() {
        return preferences.getBoolean(KEY_PUSH, true);
    }

    public static void setPushEnabled(boolean enabled) {
        editor.putBoolean(KEY_PUSH, enabled).commit();
    }

    public static boolean isChallengeEnabled() {
        return preferences.getBoolean(KEY_CHALLENGE, true);
    }

    public static void setChallengeSettingChanged(boolean enabled) {
        editor.putBoolean(KEY_CHALLENGE, enabled).commit();
    }

    /**
     * Writes the challenge flag, so chat and challenge settings always hold the same value.
     */
    public static void setChatAllowed(boolean allowed) {
        setChallengeSettingChanged(allowed);
    }

    public static void setCommunityJoined(boolean joined) {
        editor.putBoolean(KEY_COMMUNITY_JOIN, joined).commit();
    }

    public static void setModeSelected(Boolean selected) {
        // Takes a boxed Boolean; passing null throws when it is unboxed for putBoolean.
        editor.putBoolean(KEY_MODE_SELECTED, selected).commit();
    }

    public static boolean isMuseumSeen() {
        return preferences.getBoolean(KEY_MUSEUM_SEEN, false);
    }

    // ---- ads and offers ----

    public static boolean isAdsEnabled() {
        return preferences.getBoolean(KEY_ADS, true);
    }

    /**
     * The four read aliases and four write aliases here all share this one ads flag.
     */
    public static boolean isShowAds() {
        return isAdsEnabled();
    }

    public static boolean hasAds() {
        return isAdsEnabled();
    }

    public static boolean isRemoveEnabled() {
        return isAdsEnabled();
    }

    public static void setAdsEnabled(boolean enabled) {
        editor.putBoolean(KEY_ADS, enabled).commit();
    }

    public static void setShowAds(boolean enabled) {
        setAdsEnabled(enabled);
    }

    public static void setHasAds(boolean enabled) {
        setAdsEnabled(enabled);
    }

    public static void setRemoveEnabled(boolean enabled) {
        setAdsEnabled(enabled);
    }

    /** flags._isads == 0 in the login reply: the player bought "remove ads". */
    public static void setAdFree(boolean adFree) {
        // Inverted on write: setAdFree(true) stores ads as disabled, so isAdsEnabled then reads
        // false.
        setAdsEnabled(!adFree);
    }

    public static boolean isOfferEnabled() {
        return preferences.getBoolean(KEY_OFFER, true);
    }

    public static void setOfferEnabled(boolean enabled) {
        editor.putBoolean(KEY_OFFER, enabled).commit();
    }

    // ---- pending purchase (read back when Play Billing reports the purchase) ----

    public static void setPurchaseProductId(String productId) {
        // All five pending-product setters write this one key, so a newer id replaces an older
        // one.
        editor.putString(KEY_PENDING_PRODUCT, productId).commit();
    }

    public static void setPendingPurchaseId(String productId) {
        setPurchaseProductId(productId);
    }

    public static void setPendingOfferId(String productId) {
        setPurchaseProductId(productId);
    }

    public static void saveProductId(String productId) {
        setPurchaseProductId(productId);
    }

    public static void setPendingProduct(String productId) {
        setPurchaseProductId(productId);
    }

    public static void updatePurchaseState() {
        // Only ever sets the flag to true; no method in this class clears it.
        editor.putBoolean(KEY_PURCHASE_PENDING, true).commit();
    }

    public static void setPendingPackId(String packId) {
        // Stored under the key PurchaseTheme, separate from the theme object kept by
        // setPendingTheme.
        editor.putString(KEY_PENDING_PACK, packId).commit();
    }

    public static void savePendingPackId(String packId) {
        setPendingPackId(packId);
    }

    public static void setPendingTheme(ThemeModel theme) {
        // Stored as Gson JSON text, so reading it back needs Gson with matching ThemeModel fields.
        editor.putString(KEY_PENDING_THEME, new Gson().toJson(theme)).commit();
    }

    public static void savePendingTheme(ThemeModel theme) {
        setPendingTheme(theme);
    }

    // ---- themes ----

    public static void setSelectedTheme(String name) {
        // Each theme part has its own key, and setting one leaves the others unchanged.
        editor.putString(KEY_SELECTED_THEME, name).commit();
    }

    public static void setSelectedThemeName(String name) {
        setSelectedTheme(name);
    }

    public static void setThemeBackground(String path) {
        editor.putString(KEY_THEME_BACKGROUND, path).commit();
    }

    public static void setThemeCardBack(String path) {
        editor.putString(KEY_THEME_CARD_BACK, path).commit();
    }

    public static void setThemeTable(String path) {
        editor.putString(KEY_THEME_TABLE, path).commit();
    }

    public static void setThemeFrame(String path) {
        editor.putString(KEY_THEME_FRAME, path).commit();
    }

    // ---- tutorial flags from the login reply's "Tutorial" object and from each finished intro ----

    public static void setModeIntroShown(boolean shown) {
        // Each intro flag writes its own key, except the Done and Over aliases, which reuse the
        // private table, live table and pot keys.
        editor.putBoolean(KEY_MODE_INTRO, shown).commit();
    }

    public static void setStarPlayerIntro(boolean shown) {
        editor.putBoolean(KEY_STAR_PLAYER_INTRO, shown).commit();
    }

    public static void setPrivateTableIntro(boolean shown) {
        editor.putBoolean(KEY_PRIVATE_TABLE_INTRO, shown).commit();
    }

    public static void setPrivateTableIntroDone(boolean shown) {
        setPrivateTableIntro(shown);
    }

    public static void setPrivateTableOver(boolean shown) {
        setPrivateTableIntro(shown);
    }

    public static void setLiveTableIntro(boolean shown) {
        editor.putBoolean(KEY_LIVE_TABLE_INTRO, shown).commit();
    }

    public static void setLiveTableIntroDone(boolean shown) {
        setLiveTableIntro(shown);
    }

    public static void setTournamentIntro(boolean shown) {
        editor.putBoolean(KEY_TOURNAMENT_INTRO, shown).commit();
    }

    public static void setDailySpinIntro(boolean shown) {
        editor.putBoolean(KEY_DAILY_SPIN_INTRO, shown).commit();
    }

    public static void setEvent10Intro(boolean shown) {
        editor.putBoolean(KEY_EVENT10_INTRO, shown).commit();
    }

    public static void setChampionLeagueIntro(boolean shown) {
        editor.putBoolean(KEY_CHAMPION_INTRO, shown).commit();
    }

    public static void setCyranixMasterIntro(boolean shown) {
        editor.putBoolean(KEY_CYRANIX_MASTER_INTRO, shown).commit();
    }

    public static void setMiniGameIntro(boolean shown) {
        editor.putBoolean(KEY_MINI_GAME_INTRO, shown).commit();
    }

    public static void setFreeGoldIntro(boolean shown) {
        editor.putBoolean(KEY_FREE_GOLD_INTRO, shown).commit();
    }

    public static void setPotIntro(boolean shown) {
        editor.putBoolean(KEY_POT_INTRO, shown).commit();
    }

    /**
     * Writes the same POTINTRO key as setPotIntro.
     */
    public static void setPotIntroDone(boolean shown) {
        setPotIntro(shown);
    }

    public static void setFreeGoldDialogIntro(boolean shown) {
        // FreeGoldDialogIntro is a separate flag from the Free_Gold_Tutorial key set by
        // setFreeGoldIntro.
        editor.putBoolean(KEY_FREE_GOLD_DIALOG_INTRO, shown).commit();
    }

    public static void setThemeIntro(boolean shown) {
        editor.putBoolean(KEY_THEME_INTRO, shown).commit();
    }
}
