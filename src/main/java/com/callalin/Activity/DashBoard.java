package com.callalin.Activity;

import a0.DelayedRunnable;
import a2.BillingListener;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.ui.listeners.ConnectionMessageTask;
import app.ui.listeners.DailyBonusRunnable;
import app.ui.listeners.MasterRewardClickListener;
import com.callalin.Model.ThemeModel;
import com.callalin.Utils.PreferenceManager;
import com.facebook.CallbackManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;
import app.socket.DialogHelper;
import app.socket.ServerRequests;
import g3.BootValue;
import g3.CouponItem;
import g3.LevelUnlockItem;
import g3.RewardData;
import app.util.AppState;
import app.util.BoosterManager;
import app.util.LoadingDialog;
import app.util.ThemeDownloader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends Activity implements BillingListener, View.OnClickListener {
    public static int messageCount;
    public static String pendingToken;
    public static boolean keepLoaderVisible;
    public static boolean houseOfLuckUnlocked;
    public static boolean centralMuseumUnlocked;
    public static FrameLayout overlayContainer;
    public static long lastReconnectTime;
    public static int currentLevel = -1;
    public static boolean luckySpinActive;
    public static boolean hasPendingSlotUnlock;
    public static String pendingSlotUnlockData = "";
    public static boolean isBoosterEnding;
    public static CountDownTimer promoTimer;
    public static ArrayList<LevelUnlockItem> levelUnlockList;
    public static Handler uiHandler;
    public static int leagueType;
    public static int baseCount;
    public static long starPlaying2xCouponTime = 0L;
    public static int cyranixMasterType = -1;
    public static boolean bannerActionsDisabled = false;
    public static boolean cyranixMasterEnabled;
    public static boolean dailySpinEnabled;
    public static boolean leagueEventEnabled;
    public static boolean isBillingReady;
    public static boolean videoBonusEnabled;
    public static boolean museumUnlockPending;
    public static boolean adsRemoved;
    public CouponItem selectedBooster;
    public SeekBar levelProgressBar;
    public SeekBar vipProgressBar;
    public FrameLayout menuFrame;
    public CouponItem selectedStoneCoupon;
    public TextView goldText;
    public FrameLayout notesPanel;
    public TextView gemText;
    public TextView stoneTotalText;
    public TextView levelPercentText;
    public FrameLayout rewardFrame;
    public TextView notesText;
    public FrameLayout vipFrame;
    public FrameLayout bottomFrame;
    public LinearLayout bottomBar;
    public FrameLayout profileFrame;
    public ImageView freeVideoIcon;
    public ImageView vipBadge;
    public ImageView rewardIcon;
    public ImageView freeVideoCoin;
    public CountDownTimer cyranixTimer;
    public ImageView settingsButton;
    public FrameLayout cyranixMasterLayout;
    public ImageView inboxButton;
    public TextView timerText;
    public ImageView shopButton;
    public FrameLayout notesBadge;
    public ImageView leaderboardButton;
    public DashBoardDialogs dialogs;
    public ImageView levelMarker;
    public CountDownTimer masterCountdown;
    public RelativeLayout mainLayout;
    public ImageView promoImage;
    public FrameLayout promoFrame;
    public TextView luckySpinVideoButton;
    public TextView questBadge;
    public TextView userNameText;
    public TextView collectSpinButton;
    public TextView messageBadge;
    public TextView chipsText;
    public TextView spinTimerText;
    public RelativeLayout topLayout;
    public FrameLayout leagueTimerFrame;
    public CountDownTimer maintenanceTimer;
    public RelativeLayout centerLayout;
    public ImageView luckyCardImage;
    public CountDownTimer leagueTimer;
    public TextView bottomText;
    public ViewPager bootPager;
    public CountDownTimer connectionTimer;
    public TextView friendCountText;
    public TextView leagueNameText;
    public ImageView friendIcon;
    public ImageView firstPurchaseIcon;
    public TextView bootXpText;
    public LoadingDialog loader;
    public ImageView pingIcon;
    public TextView leagueRankText;
    public TextView bootRoundText;
    public CircleImageView profileImage;
    public HorizontalScrollView bannerScroll;
    public TextView bootGoldText;
    public TextView nameText;
    public RelativeLayout leagueLayout;
    public TextView levelLabel;
    public int leagueMatchIndex;
    public FrameLayout luckySpinOverlay;
    public RelativeLayout introLayout;
    public FrameLayout eventFrame;
    public RelativeLayout luckySpinLayout;
    public FrameLayout eventInfoFrame;
    public ImageView luckySpinIcon;
    public TextView luckySpinText;
    public ImageView eventIcon;
    public RelativeLayout luckySpinBadge;
    public TextView eventTimerText;
    public ImageView luckySpinGlow;
    public ImageView luckySpinArrow;
    public TextView leagueTimerText;
    public FrameLayout leagueButton;
    public TextView eventNameText;
    public FrameLayout spinFrame;
    public FrameLayout eventButton;
    public TextView playersText;
    public TextView eventRankText;
    public TextView chatText;
    public CallbackManager callbackManager;
    public FrameLayout leagueProgressFrame;
    public BoosterManager boosterManager;
    public ImageView playButton;
    public ImageView leagueLoadingImage;
    public ScaleAnimation pulseAnimation;
    public String[] tableNames;
    public TextView leagueJoinText;
    public RelativeLayout luckySpinPanel;
    public ImageView closeButton;
    public int[] vipBadges = {com.callalin.R.drawable.daimond, com.callalin.R.drawable.rhombus,
            com.callalin.R.drawable.trapezoid, com.callalin.R.drawable.hexagon,
            com.callalin.R.drawable.emerald, com.callalin.R.drawable.tonk_master};
    public AppState appState = AppState.getInstance();
    public ImageView[] tableIcons = new ImageView[2];
    public ImageView[] tableLocks = new ImageView[2];
    public ImageView[] tableBackgrounds = new ImageView[2];
    public ImageView[] tableGlows = new ImageView[2];
    public RelativeLayout[] tableLayouts = new RelativeLayout[2];
    public ImageView[] starIcons = new ImageView[5];
    public FrameLayout[] modeFrames = new FrameLayout[2];
    public LinearLayout[] rewardRows = new LinearLayout[6];
    public TextView[] rewardTexts = new TextView[6];
    public LinearLayout[] entryLayouts = new LinearLayout[2];
    public ImageView[] entryIcons = new ImageView[2];
    public TextView[] entryGoldTexts = new TextView[2];
    public boolean leagueJoining = false;
    public ArrayList<com.android.billingclient.api.c_2> productDetails = new ArrayList<>();
    public FrameLayout[] menuButtons = new FrameLayout[5];
    public RelativeLayout[] bonusRows = new RelativeLayout[3];
    public ImageView[] bonusIcons = new ImageView[3];
    public TextView[] bonusTexts = new TextView[3];
    public CheckBox[] optionChecks = new CheckBox[6];
    public TextView[] tabTexts = new TextView[2];
    public ImageView[] cardImages = new ImageView[6];
    public ImageView[] cardBacks = new ImageView[6];
    public TextView[] cardTexts = new TextView[6];
    public TextView[] statTexts = new TextView[12];
    public TextView[] leagueTexts = new TextView[8];
    public LinearLayout[] leagueRows = new LinearLayout[8];

    // Dispatches server and screen messages to the dashboard by their message code.
    private boolean handleDashBoardMessage(Message message) {
        switch (message.what) {
            case 1002: {
                loader.hide();
                message.obj.toString();
                setData(message.obj.toString(), false);
                Dialog dialog = dialogs.connectionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 1004: {
                message.obj.toString();
                String text = message.obj.toString();
                Handler handler = DashBoard.uiHandler;
                if (handler != null) {
                    handler.postDelayed(new ConnectionMessageTask(text, 0), 1500L);
                }
                break;
            }
            case 1014:
                loader.hide();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    PreferenceManager.setGold(jsonObject.getLong("gold"));
                    switch (jsonObject.getString("tp")) {
                        case "Video Reward":
                        case "Free Video Reward":
                        case "Scratch Card Reward":
                            showGoldAdded(jsonObject.getLong("goldAdded"));
                            break;
                        case "Level Up Bonus": {
                            Dialog levelUpDialog = dialogs.levelUpDialog;
                            if (levelUpDialog != null && levelUpDialog.isShowing()) {
                                dialogs.levelUpDialog.dismiss();
                                if (hasPendingSlotUnlock) {
                                    try {
                                        DialogHelper.showSlotUnlock(this, this, new JSONObject(pendingSlotUnlockData));
                                    } catch (JSONException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }
                            showGoldAdded(jsonObject.getLong("goldAdded"));
                            break;
                        }
                        case "Hourly Bonus":
                        case "Hourly Video Bonus": {
                            Dialog dialog = dialogs.hourlyBonusDialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialogs.hourlyBonusDialog.dismiss();
                            }
                            showGoldAdded(jsonObject.getLong("goldAdded"));
                            break;
                        }
                        case "Daily Bonus": {
                            long goldAdded = jsonObject.getLong("goldAdded");
                            Handler handler = DashBoard.uiHandler;
                            if (handler != null) {
                                handler.postDelayed(new DailyBonusRunnable(this, goldAdded), 1500L);
                            }
                            break;
                        }
                        default:
                            goldText.setText(PreferenceManager.formatNumber(PreferenceManager.getGold()));
                            break;
                    }
                    Dialog dialog = dialogs.dailyBonusDialog;
                    if (dialog == null || !dialog.isShowing()) {
                        Dialog dialog1 = dialogs.levelUnlockDialog;
                        if (dialog1 == null || !dialog1.isShowing()) {
                            Dialog dialog2 = dialogs.masterDialog;
                            if (dialog2 == null || !dialog2.isShowing()) {
                                Dialog eventDialog = DashBoardDialogs.eventDialog;
                                if ((eventDialog == null || !eventDialog.isShowing())
                                        && !jsonObject.getString("tp").contains("Collect Gold For Game")
                                        && !jsonObject.getString("tp").contains("Scratch Card")) {
                                    ArrayList<LevelUnlockItem> unlockList = DashBoard.levelUnlockList;
                                    if (unlockList != null && unlockList.size() != 0) {
                                        return false;
                                    }
                                    if (!houseOfLuckUnlocked
                                            && PreferenceManager.getGold() - 15000L >= AppState.houseOfLuckUnlock.getLong("gold")
                                            && currentLevel >= AppState.houseOfLuckUnlock.getInt("level")) {
                                        dialogs.showFeatureUnlock(Boolean.TRUE, 1, false);
                                        return false;
                                    }
                                    if (!centralMuseumUnlocked
                                            && PreferenceManager.getGold() - 50000L >= AppState.centralMuseumUnlock.getLong("gold")
                                            && currentLevel >= AppState.centralMuseumUnlock.getInt("level")) {
                                        dialogs.showFeatureUnlock(Boolean.TRUE, 2, false);
                                    }
                                    return false;
                                }
                            }
                        }
                    }
                    return true;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UG", e2);
                    e2.printStackTrace();
                }
                break;
            case 1015:
                try {
                    showNewChallenge(new JSONObject(message.obj.toString()).getJSONObject("data").toString());
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-NC", e2);
                    e2.printStackTrace();
                }
                break;
            case 1021: {
                loader.hide();
                Intent intent = new Intent(this, BuddiesScreen.class);
                intent.putExtra("data", message.obj.toString());
                startActivity(intent);
                overridePendingTransition(com.callalin.R.anim.transition_in, com.callalin.R.anim.none);
                break;
            }
            case 1025:
                try {
                    if ((messageCount = new JSONObject(message.obj.toString()).getJSONObject("data").getInt("count"))
                            + baseCount >= 1) {
                        messageBadge.setVisibility(0);
                        messageBadge.setText(PreferenceManager.formatNumber(messageCount + baseCount
                                + AppState.pendingInvites.size()));
                        break;
                    }
                    messageBadge.setVisibility(8);
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UMC", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1027:
                loader.hide();
                if (baseCount >= 1) {
                    messageBadge.setVisibility(0);
                    messageBadge.setText(PreferenceManager.formatNumber(baseCount));
                    break;
                }
                messageBadge.setVisibility(8);
                break;
            case 1029:
                try {
                    showMatchBonus(new JSONObject(message.obj.toString()).getJSONObject("data").toString());
                    leagueButton.setEnabled(false);
                    leagueJoinText.setEnabled(false);
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-MB", e2);
                    e2.printStackTrace();
                }
                break;
            case 1030:
                message.obj.toString();
                loader.hide();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    leagueMatchIndex = jsonObject.getInt("lmi");
                    startLeagueTimer(jsonObject.getLong("ntime") * 60L);
                    showGoldAdded(jsonObject.getLong("bonus"));
                    DialogHelper.showLevelDialog(this, false, "");
                    leagueButton.setEnabled(false);
                    leagueJoinText.setEnabled(false);
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-CMB", e2);
                    e2.printStackTrace();
                }
                break;
            case 1034:
                message.obj.toString();
                loader.hide();
                applySoundSetting(message.obj.toString());
                break;
            case 1036: {
                loader.hide();
                Dialog feedbackDialog = dialogs.feedbackDialog;
                if (feedbackDialog != null && feedbackDialog.isShowing()) {
                    dialogs.feedbackDialog.dismiss();
                }
                dialogs.showAlert(getString(com.callalin.R.string.feedback_title),
                        getString(com.callalin.R.string.suggestion_msg), "OK", "");
                break;
            }
            case 1037:
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    JSONObject levelInfo = jsonObject.getJSONObject("level_info");
                    currentLevel = levelInfo.getInt("clvl");
                    int percent = levelInfo.getInt("per");
                    levelProgressBar.setProgress(percent);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) levelMarker.getLayoutParams();
                    AppState state = appState;
                    layoutParams.leftMargin = state.scaleWidth((int) (percent * 1.5) - 5);
                    levelMarker.setLayoutParams(layoutParams);
                    if (jsonObject.getInt("nlvp") == 0) {
                        levelPercentText.setText(percent + "%");
                        levelPercentText.setTextColor(Color.parseColor(percent >= 80 ? "#FF000000" : "#FFFFFFFF"));
                    } else {
                        levelPercentText.setText(levelInfo.getInt("cp") + "/" + jsonObject.getInt("nlvp"));
                        levelPercentText.setTextColor(Color.parseColor(percent >= 80 ? "#FF000000" : "#FFFFFFFF"));
                    }
                    levelLabel.setText(getString(com.callalin.R.string.lvl_dash, Integer.valueOf(currentLevel)));
                    AppState.totalXp = jsonObject.getInt("totalxp");
                    AppState.currentXp = jsonObject.getInt("currentxp");
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-LINFO", e2);
                    e2.printStackTrace();
                }
                break;
            case 1038:
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    AppState.setLevel(jsonObject.getInt("new_level"));
                    currentLevel = jsonObject.getInt("new_level");
                    if (!jsonObject.getString("type").equals("xpchest")
                            && !jsonObject.getString("type").equalsIgnoreCase("xpHOL")) {
                        refreshLevelUnlocks(true);
                        dialogs.showLevelUp(jsonObject.getLong("gold"), jsonObject.getInt("gems"),
                                jsonObject.getInt("new_level"), jsonObject.getLong("vbonus"));
                        ArrayList<LevelUnlockItem> unlockList = DashBoard.levelUnlockList;
                        if (unlockList != null && unlockList.size() != 0) {
                            break;
                        }
                        if (currentLevel >= AppState.houseOfLuckUnlock.getLong("level") && !houseOfLuckUnlocked) {
                            dialogs.showFeatureUnlock(Boolean.TRUE, 1, true);
                            break;
                        }
                        if (currentLevel >= AppState.centralMuseumUnlock.getLong("level") && !centralMuseumUnlocked) {
                            dialogs.showFeatureUnlock(Boolean.TRUE, 2, true);
                        }
                        break;
                    }
                    refreshLevelUnlocks(true);
                    return true;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-LUP", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1039:
                loader.hide();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    PreferenceManager.setGems(jsonObject.getLong("gems"));
                    if (jsonObject.has("tp") && jsonObject.getString("tp").contains("House Of Luck")
                            || jsonObject.has("tp") && jsonObject.getString("tp").contains("Mini Game Event Reward")
                            || jsonObject.has("tp") && jsonObject.getString("tp").contains("Free Gold Event Reward")
                            || jsonObject.has("tp") && jsonObject.getString("tp").contains("Open Chest")
                            || jsonObject.has("tp") && jsonObject.getString("tp").contains("Chest Reward")
                            || jsonObject.has("tp") && jsonObject.getString("tp").contains("Purchase Gems")
                            || jsonObject.has("tp") && jsonObject.getString("tp").contains("Video Reward")
                            || jsonObject.has("tp") && jsonObject.getString("tp").contains("Again Open Chest Reward")) {
                        gemText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UGE", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1040: {
                startPingTimer();
                Object obj = message.obj;
                if (obj != null) {
                    onConnected(obj.toString());
                }
                break;
            }
            case 1042: {
                loader.hide();
                lastReconnectTime = SystemClock.elapsedRealtime();
                Dialog dialog = dialogs.connectionDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialogs.connectionDialog.dismiss();
                }
                break;
            }
            case 1044: {
                CountDownTimer timer = this.connectionTimer;
                if (timer != null) {
                    timer.cancel();
                }
                break;
            }
            case 1046:
                loader.hide();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    int isRemove = jsonObject.getInt("isremove") == 1 ? 1 : 0;
                    if (PreferenceManager.hasAds() && isRemove != 0) {
                        PreferenceManager.setHasAds(false);
                    }
                    Dialog specialDealDialog = dialogs.specialDealDialog;
                    if (specialDealDialog != null && specialDealDialog.isShowing()) {
                        AppState.dialogOpen = false;
                        dialogs.specialDealDialog.dismiss();
                        overlayContainer.setVisibility(8);
                        ServerRequests.logPurchase(this, "SpecialDeal-DashBoard", pendingToken);
                    } else {
                        Dialog dialog = dialogs.firstPurchaseDialog;
                        if (dialog != null && dialog.isShowing()) {
                            AppState.dialogOpen = false;
                            dialogs.firstPurchaseDialog.dismiss();
                            this.firstPurchaseIcon.setVisibility(8);
                            ServerRequests.logPurchase(this, "FirstTimePurchase-DashBoard", pendingToken);
                        } else {
                            ServerRequests.logPurchase(this, "Other-Dashboard", pendingToken);
                        }
                    }
                    RewardData rewardData = (RewardData) new Gson()
                            .fromJson(jsonObject.toString(), new TypeToken<RewardData>() {}.getType());
                    if (rewardData.getProduct() != null) {
                        dialogs.showPurchaseReward(rewardData);
                    }
                    CountDownTimer timer = DashBoard.promoTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-HPG", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1047: {
                DashBoard.uiHandler.sendEmptyMessage(1042);
                Dialog eventDialog = DashBoardDialogs.eventDialog;
                if (eventDialog != null && eventDialog.isShowing()) {
                    DashBoardDialogs.eventDialog.dismiss();
                }
                Dialog dialog = dialogs.masterDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialogs.masterDialog.dismiss();
                }
                Dialog dialog1 = DialogHelper.treasureDialog;
                if (dialog1 != null && dialog1.isShowing()) {
                    DialogHelper.treasureDialog.dismiss();
                }
                break;
            }
            case 1048:
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    AppState.maintenanceStartAfter = jsonObject.getLong("StartAfterTimer");
                    AppState.maintenanceRemoveAfter = jsonObject.getLong("RemoveAfterTimer");
                    CountDownTimer timer = maintenanceTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    long startAfter = AppState.maintenanceStartAfter;
                    if (startAfter == 0L) {
                        return false;
                    }
                    startMaintenanceTimer(startAfter);
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-MANAGEMAINTANACE", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1049:
                DialogHelper.showNotEnoughDialog(this, this, "Not Enough Gold!", "Would you like to add more Gold ? ...", 0);
                break;
            case 1051:
                message.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data")
                            .getJSONObject("vip_level");
                    int vipLevel = jsonObject.getInt("vip_lvl");
                    vipBadge.setBackgroundResource(vipBadges[vipLevel - 1]);
                    animateVipBadge(vipBadge);
                    if (vipLevel != 6) {
                        vipProgressBar.setMax(jsonObject.getInt("nextLvpoint"));
                        vipProgressBar.setProgress(jsonObject.getInt("point"));
                        vipProgressBar.setVisibility(0);
                        break;
                    }
                    vipProgressBar.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vipBadge.getLayoutParams();
                    int screenWidth = AppState.screenWidth;
                    layoutParams.height = layoutParams.width = screenWidth * 25 / 720;
                    layoutParams.topMargin = screenWidth * -10 / 720;
                    layoutParams.gravity = 17;
                    vipBadge.setLayoutParams(layoutParams);
                    ((FrameLayout.LayoutParams) vipFrame.getLayoutParams()).gravity = 17;
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(getApplicationContext(), ">>DashBoard ", "UPDATEVIPLEVELPOINT", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1052:
                loader.hide();
                try {
                    String text = new JSONObject(message.obj.toString()).getString("msg");
                    dialogs.showAlert(getString(com.callalin.R.string.alert), text,
                            getString(com.callalin.R.string.btn_ok), "");
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-ShoeMsgPopup", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1053:
                PreferenceManager.setGamesPlayed(PreferenceManager.getGamesPlayed() + 1);
                if (!masterPointsReceived && activeCoupons.size() == 0) {
                    pendingWinLoss = "";
                    try {
                        JSONObject object = new JSONObject(message.obj.toString());
                        long gold = object.getJSONObject("WinLoss").getLong("Gold");
                        JSONObject promo = object.getJSONObject("Promo");
                        String url = promo.getString("url");
                        String type = promo.getString("type");
                        int whichOffer = promo.getInt("whichOffer");
                        if (introLayout.getVisibility() != 0) {
                            if (gold != 0L) {
                                dialogs.showWinLoss(gold, url, type, whichOffer);
                            } else {
                                dialogs.showPromo(url, type, whichOffer);
                            }
                        }
                        break;
                    } catch (JSONException e2) {
                        ServerRequests.sendExceptionLog(this, ">>DashBoard ", "SHOWWINLOSS", e2);
                        e2.printStackTrace();
                        break;
                    }
                }
                pendingWinLoss = message.obj.toString();
                return true;
            case 1063:
                if (!AppState.rateUsShown) {
                    dialogs.showRateUs();
                }
                break;
            case 1064:
                loader.hide();
                loader.show();
                loader.setMessage(getString(com.callalin.R.string.reconnecting_msg));
                break;
            case 1068: {
                Dialog dialog = dialogs.connectionDialog;
                if (dialog != null && dialog.isShowing()) {
                    PreferenceManager.refreshDialog(dialogs.connectionDialog);
                }
                break;
            }
            case 1069:
                AppState.loaderLocked = true;
                loader.show();
                loader.setMessage("Please Wait...");
                break;
            case 1071:
                finish();
                break;
            case 1072:
                loader.hide();
                AppState.joinedTournament = false;
                AppState.joinedLeague = false;
                AppState.joinedEvent = false;
                AppState.joinedTableId = "";
                if (message.obj.toString().equals("0")) {
                    dialogs.showAlert("Opps!", getString(com.callalin.R.string.tournament_loss_msg), "OK", "");
                } else {
                    dialogs.showAlert("Congratulations!", getString(com.callalin.R.string.tournament_win_msg), "OK", "");
                }
                ServerRequests.requestTournamentInfo();
                break;
            case 1077: {
                message.obj.toString();
                CountDownTimer timer = leagueTimer;
                if (timer != null) {
                    timer.cancel();
                }
                if (leagueLoadingImage.getAnimation() != null) {
                    leagueLoadingImage.clearAnimation();
                }
                leagueProgressFrame.setVisibility(8);
                leagueJoining = false;
                leagueButton.setVisibility(0);
                leagueTimerFrame.setVisibility(8);
                startLeagueTimer(60L);
                try {
                    JSONObject object = new JSONObject(message.obj.toString());
                    dialogs.showAlert("Alert!!", object.getJSONObject("data").getString("msg"), "OK", "");
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-LEAGUEEND", e2);
                    e2.printStackTrace();
                    break;
                }
            }
            case 1084:
                loader.hide();
                message.obj.toString();
                AppState.joinedTournament = false;
                AppState.joinedLeague = false;
                AppState.joinedEvent = false;
                AppState.joinedTableId = "";
                if (message.obj.equals(Boolean.FALSE)) {
                    dialogs.showAlert("Opps!!", getString(leagueType == 2
                            ? com.callalin.R.string.event_loss_msg
                            : com.callalin.R.string.league_loss_msg), "OK", "");
                } else {
                    dialogs.showAlert("Congratulations!", getString(leagueType == 2
                            ? com.callalin.R.string.event_win_msg
                            : com.callalin.R.string.league_win_msg), "OK", "");
                }
                ServerRequests.requestLeagueInfo();
                break;
            case 1086:
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    showSpinResult((ArrayList) new Gson().fromJson(jsonObject.getJSONArray("spinResult").toString(),
                            new TypeToken<List<Integer>>() {}.getType()));
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-LUCKYSPINTASK", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1087:
                loader.hide();
                luckySpinData = message.obj.toString();
                if (this.luckySpinOverlay.getVisibility() != 0) {
                    showLuckySpin(luckySpinLayout, luckySpinPanel, luckySpinData);
                }
                break;
            case 1088:
                luckySpinActive = false;
                if (luckySpinArrow.getAnimation() != null) {
                    luckySpinArrow.clearAnimation();
                }
                if (luckySpinGlow.getAnimation() != null) {
                    luckySpinGlow.clearAnimation();
                }
                luckySpinBadge.setVisibility(8);
                luckySpinArrow.setVisibility(8);
                luckySpinGlow.setVisibility(8);
                luckySpinIcon.setVisibility(0);
                if (Playing.gameHandler == null) {
                    dialogs.showAlert("ALERT!!", getString(com.callalin.R.string.lucky_spin_over), "OK", "");
                }
                luckySpinVideoButton.setEnabled(false);
                luckySpinVideoButton.setBackgroundResource(com.callalin.R.drawable.btn_dis_video);
                try {
                    startLuckySpinTimer(new JSONObject(message.obj.toString()).getJSONObject("data")
                            .getLong("startafter"), false);
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-LSE", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1090:
                try {
                    JSONObject object = new JSONObject(message.obj.toString());
                    if (object.getJSONObject("data").has("isvideo")) {
                        loader.hide();
                        dialogs.showVideoRewards();
                        break;
                    }
                    if (object.getJSONObject("data").has("isGemsConverter")) {
                        loader.hide();
                        hideSidePanel();
                        startActivity(new Intent(this, GemsConverter.class));
                        overridePendingTransition(com.callalin.R.anim.transition_in, com.callalin.R.anim.none);
                        break;
                    }
                    if (object.getJSONObject("data").has("isstargame")) {
                        hideSidePanel();
                        break;
                    }
                    if (object.getJSONObject("data").has("ishouseofluck")) {
                        loader.hide();
                        luckySpinPanel.setVisibility(8);
                        if (!houseOfLuckUnlocked) {
                            if (currentLevel >= AppState.houseOfLuckUnlock.getInt("level")) {
                                dialogs.showFeatureUnlock(Boolean.TRUE, 1, false);
                                break;
                            }
                            dialogs.showAlert("Warning!!!", getString(com.callalin.R.string.hol_unlock_alert,
                                    PreferenceManager.getHouseOfLuckUnlockLevel()), "Got-it", "");
                            break;
                        }
                        dialogs.openHouseOfLuck();
                        break;
                    }
                    if (object.getJSONObject("data").has("isvideonotes")) {
                        loader.hide();
                        if (videoBonusOver) {
                            dialogs.showAlert("Alert",
                                    "You have been already got the video notes bonus. Please wait for day after tomorrow.",
                                    "OK", "");
                            break;
                        }
                        DashBoardDialogs boardDialogs = dialogs;
                        boardDialogs.showVideoBonus(boardDialogs.videoBonusLevel, boardDialogs.videoBonuses, true);
                        hideSidePanel();
                        break;
                    }
                    if (object.getJSONObject("data").has("isMinigame")) {
                        loader.hide();
                        hideSidePanel();
                        startActivity(new Intent(this, MiniGame.class));
                        overridePendingTransition(com.callalin.R.anim.transition_in, com.callalin.R.anim.none);
                        break;
                    }
                    if (object.getJSONObject("data").has("ismagicbonus")) {
                        loader.hide();
                        hideSidePanel();
                        dialogs.showMagicBonus();
                        break;
                    }
                    if (object.getJSONObject("data").has("islevel")) {
                        loader.hide();
                        hideSidePanel();
                        DialogHelper.showLevelDialog(this, false, "");
                        break;
                    }
                    if (object.getJSONObject("data").has("isleague")) {
                        int leagueKind = object.getJSONObject("data").getInt("isleague");
                        if (leagueKind != 1) {
                            if (leagueKind == 2) {
                                ServerRequests.joinEvent(false);
                            }
                        } else {
                            ServerRequests.joinLeague(false);
                        }
                        luckySpinPanel.setVisibility(8);
                        break;
                    }
                    loader.hide();
                    luckySpinPanel.setVisibility(8);
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-PlaySpin", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1091:
                dialogs.showAlert(getString(com.callalin.R.string.warn_title),
                        getString(com.callalin.R.string.bug_msg),
                        getString(com.callalin.R.string.btn_ok), "");
                break;
            case 1092:
                loader.hide();
                hideSidePanel();
                collectSpinButton.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    spinKeyCount = jsonObject.length();
                    if (jsonObject.length() == 1) {
                        showLuckySpinReward(jsonObject.getLong("Firstspin"), 0L, 0L, 0, "", 0);
                        break;
                    }
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        switch (iterator.next()) {
                            case "red":
                                showLuckySpinReward(jsonObject.getLong("Firstspin"), 0L, jsonObject.getLong("gold"),
                                        jsonObject.getInt("red"), "red", 0);
                                break;
                            case "green":
                                showLuckySpinReward(jsonObject.getLong("Firstspin"), 0L, jsonObject.getLong("gold"),
                                        jsonObject.getInt("green"), "green", 0);
                                break;
                            case "blue":
                                showLuckySpinReward(jsonObject.getLong("Firstspin"), 0L, jsonObject.getLong("gold"),
                                        jsonObject.getInt("blue"), "blue", 0);
                                break;
                            case "into":
                                showLuckySpinReward(jsonObject.getLong("Firstspin"), jsonObject.getLong("intoGold"),
                                        jsonObject.getLong("gold"), 0, "", jsonObject.getInt("into"));
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-CollectLuckySpin", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1093:
                if (!keepLoaderVisible) {
                    loader.hide();
                }
                showInbox(message.obj.toString());
                break;
            case 1094:
                loader.hide();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    int isRemove = jsonObject.getInt("isremove") == 1 ? 1 : 0;
                    if (PreferenceManager.hasAds() && isRemove != 0) {
                        PreferenceManager.setHasAds(false);
                    }
                    ServerRequests.logPurchase(this, "Other-DashBoard", pendingToken);
                    RewardData rewardData = (RewardData) new Gson()
                            .fromJson(jsonObject.toString(), new TypeToken<RewardData>() {}.getType());
                    if (rewardData.getProduct() != null) {
                        DialogHelper.showPurchaseSuccess(this, this, rewardData);
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-HPG", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1095:
                message.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    PreferenceManager.setNotes(jsonObject.getLong("notes"));
                    if (PreferenceManager.getNotes() < 2L && AppState.notesEventIndex == -1) {
                        if (notesBadge.getAnimation() != null) {
                            notesBadge.clearAnimation();
                        }
                        notesBadge.setVisibility(8);
                    } else {
                        Animation shake = AnimationUtils.loadAnimation(this, com.callalin.R.anim.shake_anim_infinite);
                        notesBadge.startAnimation(shake);
                        notesBadge.setVisibility(0);
                    }
                    Animation animation = AnimationUtils.loadAnimation(this, com.callalin.R.anim.transition_in);
                    notesPanel.setVisibility(0);
                    notesPanel.startAnimation(animation);
                    notesText.setText(PreferenceManager.formatNumber(jsonObject.getLong("notes")));
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UUN", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1096: {
                Handler activeHandler = AppState.activeHandler;
                if (activeHandler != null) {
                    activeHandler.sendEmptyMessage(1042);
                }
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    switch (jsonObject.getString("name")) {
                        case "red":
                            PreferenceManager.setRedStone(jsonObject.getInt("stone"));
                            break;
                        case "green":
                            PreferenceManager.setGreenStone(jsonObject.getInt("stone"));
                            break;
                        case "blue":
                            PreferenceManager.setBlueStone(jsonObject.getInt("stone"));
                            break;
                        default:
                            break;
                    }
                    TextView[] views = dialogs.stoneTexts;
                    if (views[0] != null) {
                        views[0].setText(PreferenceManager.formatNumber(PreferenceManager.getRedStone()));
                        dialogs.stoneTexts[1].setText(PreferenceManager.formatNumber(PreferenceManager.getGreenStone()));
                        dialogs.stoneTexts[2].setText(PreferenceManager.formatNumber(PreferenceManager.getBlueStone()));
                    }
                    TextView[] labels = DialogHelper.stoneLabels;
                    if (labels[0] != null) {
                        labels[0].setTextColor(Color.parseColor("#0cd510"));
                        DialogHelper.stoneLabels[1].setTextColor(Color.parseColor("#0cd510"));
                        DialogHelper.stoneLabels[2].setTextColor(Color.parseColor("#0cd510"));
                    }
                    if (jsonObject.getString("tp").equals("Notes To Stone Convert")) {
                        FrameLayout layout = dialogs.stoneConvertFrame;
                        if (layout != null && layout.getVisibility() == 0) {
                            showStoneConvert(2, selectedStoneCoupon);
                        }
                    }
                    stoneTotalText.setText(PreferenceManager.formatNumber(PreferenceManager.getRedStone()
                            + PreferenceManager.getGreenStone() + PreferenceManager.getBlueStone()));
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-AS", e2);
                    e2.printStackTrace();
                    break;
                }
            }
            case 1097:
                message.obj.toString();
                try {
                    JSONObject object = new JSONObject(message.obj.toString());
                    if (object.getJSONObject("data").has("Museum")) {
                        museumPinVisible = object.getJSONObject("data").getBoolean("Museum");
                    }
                    if (object.getJSONObject("data").has("ismake")) {
                        laboratoryPinVisible = object.getJSONObject("data").getBoolean("ismake");
                    }
                    if (object.getJSONObject("data").has("isHOL")) {
                        houseOfLuckPinVisible = object.getJSONObject("data").getBoolean("isHOL");
                    }
                    Animation animation = AnimationUtils.loadAnimation(this, com.callalin.R.anim.shake_anim_infinite);
                    if (museumPinVisible) {
                        pinIcons[0].setBackgroundResource(com.callalin.R.drawable.pic_central);
                        pinIcons[0].startAnimation(animation);
                        pinIcons[0].setVisibility(0);
                    } else {
                        if (pinIcons[0].getAnimation() != null) {
                            pinIcons[0].clearAnimation();
                        }
                        pinIcons[0].setVisibility(8);
                    }
                    if (laboratoryPinVisible) {
                        pinIcons[2].setBackgroundResource(com.callalin.R.drawable.pin_laboratory);
                        pinIcons[2].startAnimation(animation);
                        pinIcons[2].setVisibility(0);
                    } else {
                        if (pinIcons[2].getAnimation() != null) {
                            pinIcons[2].clearAnimation();
                        }
                        pinIcons[2].setVisibility(8);
                    }
                    if (houseOfLuckPinVisible) {
                        pinIcons[1].setBackgroundResource(com.callalin.R.drawable.pin_hol);
                        pinIcons[1].startAnimation(animation);
                        pinIcons[1].setVisibility(0);
                        break;
                    }
                    if (pinIcons[1].getAnimation() != null) {
                        pinIcons[1].clearAnimation();
                    }
                    pinIcons[1].setVisibility(8);
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-MCR", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1098:
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    String isFrom = jsonObject.getString("isfrom");
                    if (!isFrom.equals("laboratory")
                            && !isFrom.equals("cyranix_master")
                            && !isFrom.equals("Chest")
                            && !isFrom.equals("house_luck")
                            && !isFrom.equals("free_gold_event")
                            && !isFrom.equals("free_gold_game_event")
                            && !isFrom.equals("mini_game_event")
                            && !isFrom.equals("Active_Booster_Screen")
                            && !isFrom.equals("Treasure_Chest")
                            && (!isFrom.equals("Purchase") || GoldStore.storeHandler != null)) {
                        Dialog couponDialog = DashBoardDialogs.couponDialog;
                        if (couponDialog != null && couponDialog.isShowing()) {
                            DashBoardDialogs.couponDialog.dismiss();
                        }
                        Dialog levelUpDialog = dialogs.levelUpDialog;
                        if (levelUpDialog != null && levelUpDialog.isShowing()) {
                            dialogs.levelUpDialog.dismiss();
                        } else {
                            Dialog rewardDialog = dialogs.rewardDialog;
                            if (rewardDialog != null && rewardDialog.isShowing()) {
                                dialogs.rewardDialog.dismiss();
                            }
                        }
                        ArrayList<CouponItem> list = (ArrayList<CouponItem>) new Gson()
                                .fromJson(jsonObject.getJSONArray("coupon").toString(),
                                        new TypeToken<List<CouponItem>>() {}.getType());
                        for (int i = 0; i < list.size(); i++) {
                            boolean found = false;
                            for (int j = 0; j < activeCoupons.size(); j++) {
                                if (activeCoupons.get(j).getName().equals(list.get(i).getName())) {
                                    activeCoupons.get(j).setCount(activeCoupons.get(j).getCount().intValue()
                                            + list.get(i).getCount().intValue());
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                activeCoupons.add(list.get(i));
                            }
                        }
                        break;
                    }
                    return true;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-AC", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1099:
                refreshBoosters(true);
                break;
            case 1100:
                loader.hide();
                dialogs.showBoosterInfo(message.obj.toString());
                break;
            case 1103:
                loader.hide();
                dialogs.showAlert(getString(com.callalin.R.string.time_out_title),
                        getString(com.callalin.R.string.time_out_msg), "OK,FINE", "");
                break;
            case 1104:
                loader.hide();
                dialogs.showAlert(getString(com.callalin.R.string.alert),
                        getString(com.callalin.R.string.video_load_err),
                        getString(com.callalin.R.string.btn_ok), "");
                break;
            case 1107:
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    new PromoBannerTask(null).execute(new String[]{jsonObject.getJSONArray("PromoBanner").toString()});
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(getApplicationContext(), ">>DashBoard ", "Responce PROMOBANNE", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1110:
                questBadge.setVisibility(4);
                break;
            case 1118:
                questBadge.setVisibility(0);
                questBadge.setText("!");
                break;
            case 1137:
                try {
                    JSONObject object = new JSONObject(message.obj.toString());
                    dialogs.showLeagueWinners(object.getJSONObject("data"));
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "LLW-Handler", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1144:
                if (PreferenceManager.getNotes() < 2L) {
                    if (notesBadge.getAnimation() != null) {
                        notesBadge.clearAnimation();
                    }
                    notesBadge.setVisibility(8);
                }
                break;
            case 1145:
                loader.hide();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    if (jsonObject.has("ishouesoflucklock") && jsonObject.getInt("ishouesoflucklock") == 1) {
                        houseOfLuckUnlocked = true;
                        ImageView[] locks = dialogs.featureLocks;
                        if (locks[1] != null) {
                            locks[1].setVisibility(8);
                            dialogs.featureButtons[1].setText("Play Now");
                        }
                        break;
                    }
                    if (jsonObject.has("iscentralmuseumlock") && jsonObject.getInt("iscentralmuseumlock") == 1) {
                        centralMuseumUnlocked = true;
                        ImageView[] locks = dialogs.featureLocks;
                        if (locks[2] != null) {
                            locks[2].setVisibility(8);
                            dialogs.featureButtons[2].setText("Check Now");
                        }
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UnlockSpecialFeatures", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1146:
                loader.hide();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    PreferenceManager.setLeaf(jsonObject.getLong("leaf"));
                    TextView view = dialogs.leafText;
                    if (view != null) {
                        view.setText(PreferenceManager.formatNumber(jsonObject.getLong("leaf")));
                    }
                    RelativeLayout layout = dialogs.leafPopup;
                    if (layout != null && layout.getVisibility() == 0) {
                        Animation animation = AnimationUtils.loadAnimation(this, com.callalin.R.anim.popup_out);
                        dialogs.leafPopup.startAnimation(animation);
                        dialogs.leafPopup.setVisibility(8);
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "ULE-Dashboard", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1149:
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    if (cyranixMasterEnabled && jsonObject.getLong("timediff1") > 0L) {
                        int type = jsonObject.getInt("type");
                        DashBoard.cyranixMasterType = type;
                        if (type != 1) {
                            if (type != 2) {
                                if (type == 3) {
                                    cyranixMasterLayout.setBackgroundResource(com.callalin.R.drawable.btn_dash_freegold);
                                }
                            } else {
                                cyranixMasterLayout.setBackgroundResource(com.callalin.R.drawable.btn_dash_mingame);
                            }
                        } else {
                            cyranixMasterLayout.setBackgroundResource(com.callalin.R.drawable.btn_spade_master);
                        }
                        cyranixMasterLayout.setVisibility(0);
                        startCyranixMasterTimer(jsonObject.getLong("timediff1"));
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-CALLBREAKMASTERSTART", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1150:
                loader.hide();
                message.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    JSONObject lastReward = jsonObject.getJSONObject("lastreward");
                    if (jsonObject.getString("isfrom").equals("CMCR")) {
                        DashBoardDialogs boardDialogs = dialogs;
                        animateReward(boardDialogs.masterRewardSlots[1], boardDialogs.masterClaimButton);
                        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
                        animation.setDuration(100L);
                        animation.setStartOffset(400L);
                        animation.setFillAfter(false);
                        animation.setInterpolator(new LinearInterpolator());
                        dialogs.masterRewardPopup.startAnimation(animation);
                        dialogs.masterRewardPopup.setVisibility(0);
                        dialogs.masterRewardTitle.setText("Your Cyranix Master Reward ");
                        masterRewardViews[0].setVisibility(0);
                        switch (lastReward.getString("type")) {
                            case "gold": {
                                long gold = lastReward.getLong("gold");
                                dialogs.masterRewardAmount.setText(PreferenceManager.formatNumber(gold));
                                dialogs.masterRewardImage.setBackgroundResource(com.callalin.R.drawable.reward_gold);
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogs.masterRewardImage.getLayoutParams();
                                layoutParams.width = appState.scaleWidth(100);
                                layoutParams.height = scaleHeight(95);
                                break;
                            }
                            case "gems": {
                                long gems = lastReward.getLong("gems");
                                dialogs.masterRewardAmount.setText(PreferenceManager.formatNumber(gems));
                                dialogs.masterRewardImage.setBackgroundResource(com.callalin.R.drawable.ic_gems);
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogs.masterRewardImage.getLayoutParams();
                                layoutParams.width = appState.scaleWidth(100);
                                layoutParams.height = scaleHeight(95);
                                break;
                            }
                            case "stone": {
                                long stone = lastReward.getLong("stone");
                                dialogs.masterRewardAmount.setText("x" + PreferenceManager.formatNumber(stone));
                                dialogs.masterRewardImage.setBackgroundResource(getResources()
                                        .getIdentifier("stone_" + lastReward.getString("color"), "drawable", getPackageName()));
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogs.masterRewardImage.getLayoutParams();
                                layoutParams.height = layoutParams.width = scaleHeight(100);
                                break;
                            }
                            case "coupon": {
                                dialogs.masterRewardAmount.setText("x1");
                                dialogs.masterRewardImage.setBackgroundResource(getResources()
                                        .getIdentifier(lastReward.getString("name") + "_big", "drawable", getPackageName()));
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogs.masterRewardImage.getLayoutParams();
                                layoutParams.width = appState.scaleWidth(54);
                                layoutParams.height = scaleHeight(74);
                                break;
                            }
                            case "notes": {
                                long notes = lastReward.getLong("notes");
                                dialogs.masterRewardAmount.setText(PreferenceManager.formatNumber(notes));
                                dialogs.masterRewardImage.setBackgroundResource(com.callalin.R.drawable.notes_stone_winner);
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogs.masterRewardImage.getLayoutParams();
                                layoutParams.width = appState.scaleWidth(100);
                                layoutParams.height = scaleHeight(95);
                                break;
                            }
                            default:
                                break;
                        }
                        findViewById(com.callalin.R.id.scrollview).scrollTo(0, 100);
                        dialogs.masterCollectButton.setEnabled(true);
                        try {
                            JSONObject task = jsonObject.getJSONObject("task");
                            JSONObject taskReward = task.getJSONObject("reward");
                            dialogs.masterClaimBadge.setVisibility(jsonObject.getInt("isclaim") == 1 ? 0 : 8);
                            dialogs.masterTaskProgress.setMax(task.getInt("point"));
                            dialogs.masterTaskProgress.setProgress(jsonObject.getInt("cmp"));
                            dialogs.masterTaskText.setText(jsonObject.getInt("cmp") + "/" + task.getInt("point"));
                            dialogs.masterClaimButton.setOnClickListener(new MasterRewardClickListener(this, taskReward));
                        } catch (JSONException e2) {
                            ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-CALLBREAKMASTER", e2);
                            e2.printStackTrace();
                        }
                        return true;
                    }
                    dialogs.showCyranixMaster(message.obj.toString());
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-CM", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1151:
                masterPointsReceived = true;
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    if (jsonObject.getString("isfrom").equals("lottoland")) {
                        return true;
                    }
                    masterPoints += jsonObject.getInt("point");
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-TMP", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1152:
                if (cyranixMasterEnabled) {
                    masterPoints = 0;
                    CountDownTimer timer = cyranixTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    CountDownTimer timer1 = masterCountdown;
                    if (timer1 != null) {
                        timer1.cancel();
                    }
                    if (cyranixMasterLayout.getAnimation() != null) {
                        cyranixMasterLayout.clearAnimation();
                    }
                    Dialog dialog = dialogs.masterDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialogs.masterDialog.dismiss();
                    }
                    Dialog eventDialog = DashBoardDialogs.eventDialog;
                    if (eventDialog != null && eventDialog.isShowing()) {
                        FrameLayout resultFrame = dialogs.eventResultFrame;
                        if (resultFrame != null && resultFrame.getVisibility() != 0) {
                            AppState.dialogOpen = false;
                            DashBoardDialogs.eventDialog.dismiss();
                        }
                    }
                    cyranixMasterLayout.setVisibility(8);
                    DashBoard.cyranixMasterType = -1;
                    try {
                        JSONObject object = new JSONObject(message.obj.toString());
                        if (Playing.gameHandler == null) {
                            dialogs.showAlert("ALERT!!!", object.getJSONObject("data").getString("msg"), "OK", "");
                        }
                    } catch (JSONException e2) {
                        ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-OVERCALLBREAKMASTER", e2);
                        e2.printStackTrace();
                    }
                }
                break;
            case 1153:
                message.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    dialogs.videoBonuses = (ArrayList) new Gson().fromJson(jsonObject.getJSONArray("vb").toString(),
                            new TypeToken<List<RewardData.Item>>() {}.getType());
                    dialogs.videoBonusLevel = jsonObject.getInt("lvc");
                    boolean isComplete = jsonObject.getInt("iscomp") == 1;
                    videoBonusOver = jsonObject.getBoolean("isover");
                    if (bonusIcons[0].getAnimation() != null) {
                        bonusIcons[0].clearAnimation();
                    }
                    if (videoBonusOver) {
                        bonusRows[0].setVisibility(8);
                        dialogs.videoBonusAvailable = false;
                        return false;
                    }
                    long leftMillis = videoBonusLeftMillis = jsonObject.getLong("lefttime") * 1000L;
                    startBonusCountdown(Math.max(freeVideoLeftMillis, leftMillis));
                    if (isComplete) {
                        bounceView(bonusIcons[0]);
                    } else if (bonusIcons[0].getAnimation() != null && jsonObject.getLong("time") != 0L) {
                        bonusIcons[0].clearAnimation();
                    }
                    bonusRows[0].setVisibility(videoBonusEnabled ? 0 : 8);
                    if (!jsonObject.getString("isfrom").equals("SP")) {
                        DashBoardDialogs boardDialogs = dialogs;
                        boardDialogs.showVideoBonus(boardDialogs.videoBonusLevel, boardDialogs.videoBonuses, true);
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "InitHandler-VBN", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1154:
                loader.hide();
                if (dialogs.pushCheck != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                        if (jsonObject.has("_ispush")) {
                            dialogs.pushCheck.setChecked(jsonObject.getBoolean("_ispush"));
                            PreferenceManager.setPushEnabled(jsonObject.getBoolean("_ispush"));
                        } else {
                            dialogs.soundCheck.setChecked(jsonObject.getBoolean("_sound"));
                            PreferenceManager.setSoundEnabled(jsonObject.getBoolean("_sound"));
                        }
                    } catch (JSONException e2) {
                        ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UPDATESETTING", e2);
                        e2.printStackTrace();
                    }
                }
                break;
            case 1155:
                message.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    loadMuseum(jsonObject.getJSONObject("linfo").toString(),
                            jsonObject.getJSONObject("linfo").getString("zipurl"),
                            jsonObject.getString("isfrom"));
                    Dialog museumInfoDialog = dialogs.museumInfoDialog;
                    if (museumInfoDialog != null && museumInfoDialog.isShowing()) {
                        AppState.dialogOpen = false;
                        dialogs.museumInfoDialog.dismiss();
                    }
                    break;
                } catch (JSONException | IOException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-MuseumInfo", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1159:
                if (museumUnlockPending) {
                    dialogs.showFeatureUnlock(!PreferenceManager.isMuseumSeen(), 2, false);
                }
                break;
            case 1160:
                message.obj.toString();
                loader.hide();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data")
                            .getJSONObject("Museum");
                    museumJson = jsonObject.toString();
                    showMuseum(jsonObject.toString());
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-CollectMuseumReward", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1161: {
                Dialog dialog = DashBoardDialogs.museumRewardDialog;
                if (dialog != null && dialog.isShowing()) {
                    DashBoardDialogs.museumRewardDialog.dismiss();
                }
                break;
            }
            case 1162:
                loader.setMessage("Please Wait...");
                loader.show();
                ServerRequests.reconnect();
                break;
            case 1174: {
                Dialog eventDialog = DashBoardDialogs.eventDialog;
                if (eventDialog != null && eventDialog.isShowing()) {
                    AppState.dialogOpen = false;
                    DashBoardDialogs.eventDialog.dismiss();
                }
                break;
            }
            case 1175:
                loader.hide();
                dialogs.showInviteResult(message.obj.toString());
                break;
            case 1176:
                dialogs.updateInvite(message.obj.toString());
                break;
            case 1178:
                new Handler().postDelayed(new DelayedRunnable(this), 300L);
                break;
            case 1180:
                questBadge.setVisibility(0);
                questBadge.setText("!");
                break;
            case 1182:
                dialogs.showAlert("Opps!!!", getString(com.callalin.R.string.star_player_msg), "Join", "");
                break;
            case 1183:
                message.obj.toString();
                loader.hide();
                handleTableInvite(message.obj.toString());
                break;
            case 1188:
                showServerMessage(message.obj.toString());
                break;
            case 1200:
                message.obj.toString();
                loader.hide();
                try {
                    stopCoupon(new JSONObject(message.obj.toString()).getJSONObject("data").getString("cardname"));
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-StopCoupon", e2);
                    e2.toString();
                    e2.printStackTrace();
                    break;
                }
            case 1201:
                message.obj.toString();
                selectedBooster = (CouponItem) new Gson().fromJson(message.obj.toString(),
                        new TypeToken<CouponItem>() {}.getType());
                if (!isBoosterEnding) {
                    dialogs.showAlert("End Booster?",
                            "Are You sure you want to end this Booster? If you end this, You will Loss all the Functionalities related to this Booster.",
                            "Yeah,Sure", "No");
                }
                break;
            case 1202: {
                message.obj.toString();
                loader.hide();
                Dialog dialog = DialogHelper.boosterDialog;
                if (dialog != null && dialog.isShowing()) {
                    DialogHelper.boosterDialog.dismiss();
                }
                boosterManager.refresh();
                break;
            }
            case 1206:
                try {
                    if (Playing.gameHandler == null && ResultScreen.resultHandler == null) {
                        DialogHelper.showSlotUnlock(this, this, new JSONObject(message.obj.toString()));
                        break;
                    }
                    hasPendingSlotUnlock = true;
                    pendingSlotUnlockData = message.obj.toString();
                    return false;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UnlockSlot", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1207: {
                Object obj = message.obj;
                Boolean won = Boolean.TRUE;
                dialogs.showAlert(obj.equals(won) ? "Congratulations!" : "Opps!!",
                        getString(message.obj.equals(won)
                                ? com.callalin.R.string.game_win_msg
                                : com.callalin.R.string.game_loss_msg),
                        getString(com.callalin.R.string.btn_ok), "");
                break;
            }
            case 1208:
                message.obj.toString();
                try {
                    JSONArray jsonArray = new JSONObject(message.obj.toString()).getJSONArray("data");
                    AppState.bootValues = (ArrayList) new Gson().fromJson(jsonArray.toString(),
                            new TypeToken<ArrayList<ArrayList<BootValue>>>() {}.getType());
                    if (bootPagerVisible && bootPager != null) {
                        loader.hide();
                        PagerAdapter adapter = new BootValueAdapter(this, AppState.bootValues);
                        bootPager.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        bootPager.setCurrentItem(selectedBootTab);
                        bootXpText.setText("+ " + AppState.bootValues.get(selectedBootTab).get(0).getXp() + " XP");
                        bootRoundText.setText("Game Round : " + AppState.bootValues.get(selectedBootTab).get(0).getRound());
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-NEWMYBOOTVALUE", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1209:
                handleBootUnlock(message.obj.toString());
                break;
            case 1210:
                message.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    dialogs.freeVideos = (ArrayList) new Gson().fromJson(jsonObject.getJSONArray("vb").toString(),
                            new TypeToken<List<RewardData.Item>>() {}.getType());
                    dialogs.freeVideoLevel = jsonObject.getInt("lfvc");
                    dialogs.freeVideoOver = jsonObject.getBoolean("isover");
                    startBonusCountdown(Math.max(freeVideoLeftMillis = jsonObject.getLong("lefttime") * 1000L,
                            videoBonusLeftMillis));
                    DashBoardDialogs boardDialogs = dialogs;
                    if (boardDialogs.freeVideoOver) {
                        boardDialogs.freeVideoAvailable = false;
                        freeVideoTexts[1].setText(PreferenceManager.formatNumber(AppState.freeVideoGold));
                        freeVideoTexts[0].setText("Free");
                        freeVideoCoin.setVisibility(0);
                        freeVideoCoin.setBackgroundResource(com.callalin.R.drawable.gold_coin);
                        freeVideoTexts[1].setVisibility(0);
                        bounceView(freeVideoIcon);
                        return false;
                    }
                    showFreeVideo(jsonObject.getString("isfrom"));
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "InitHandler-VBN", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1213:
                dialogs.showDefaultPromo();
                break;
            case 1215:
                message.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    AppState.entryGold = jsonObject.getLong("bv");
                    AppState.bootTabPosition = jsonObject.has("tabPos") ? jsonObject.getInt("tabPos") : 0;
                    AppState.bootSlotPosition = jsonObject.has("slotPos") ? jsonObject.getInt("slotPos") : 0;
                    for (int i = 0; i < entryGoldTexts.length; i++) {
                        entryGoldTexts[i].setText(PreferenceManager.formatNumber(AppState.entryGold));
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UPDATEeNTRYGOLD", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1222:
                this.bannerScroll.scrollTo(0, 0);
                switch (AppState.bannerAction) {
                    case "RateUs":
                        if (!bannerActionsDisabled) {
                            dialogs.showRateUs();
                        }
                        break;
                    case "Star_Player":
                    case "Star player":
                        openStarPlayer();
                        break;
                    case "PLAYWILD":
                    case "GEMSTOGOLD":
                    case "MiniGame":
                    case "STARPLAYER":
                    case "Holloywood":
                    case "Tournamentbanner":
                    case "Vip":
                    case "PLAY":
                    case "OFFER":
                    case "lotto":
                    case "event10-10":
                    case "PromoGame":
                    case "ChampionLeague":
                        dialogs.showPromo(AppState.bannerUrl, AppState.bannerAction, -1);
                        break;
                    case "Mini_Game":
                    case "Free_Gold":
                    case "Cyranix_Master":
                        if (cyranixMasterEnabled) {
                            int masterType = DashBoard.cyranixMasterType;
                            if (masterType != -1) {
                                openEvent(masterType + 2);
                            }
                        }
                        break;
                    case "Live_Table":
                        openLiveTable();
                        break;
                    case "FreeGoldDialog":
                        showFreeGoldDialog();
                        break;
                    case "Daily_Spin":
                        if (dailySpinEnabled && luckySpinActive) {
                            openEvent(0);
                        }
                        break;
                    case "EmojiPack":
                        if (!bannerActionsDisabled) {
                            dialogs.showIntro(true, 1);
                        }
                        break;
                    case "House_of_Luck":
                        if (!bannerActionsDisabled) {
                            dialogs.showFeatureUnlock(Boolean.TRUE, 1, false);
                        }
                        break;
                    case "Central_Museum":
                        if (!bannerActionsDisabled) {
                            dialogs.showFeatureUnlock(Boolean.TRUE, 2, false);
                        }
                        break;
                    case "Pot_Intro":
                        openPotIntro();
                        break;
                    case "QUEST":
                        break;
                    case "Event_10":
                        if (leagueEventEnabled && leagueType == 2) {
                            openEvent(2);
                        }
                        break;
                    case "Laboratory":
                        if (!bannerActionsDisabled) {
                            dialogs.showFeatureUnlock(Boolean.TRUE, 0, false);
                        }
                        break;
                    case "Tournament":
                        openTournament();
                        break;
                    case "Theme_Intro":
                        if (!bannerActionsDisabled) {
                            dialogs.showIntro(true, 0);
                        }
                        break;
                    case "Champion_League":
                        if (leagueEventEnabled && leagueType == 1) {
                            openEvent(1);
                        }
                        break;
                    case "Private_Table":
                        openPrivateTable();
                        break;
                    default: {
                        long gold = Long.parseLong(message.obj.toString());
                        if (gold == 0L) {
                            dialogs.showDefaultPromo();
                            break;
                        }
                        dialogs.showWinLoss(gold, AppState.bannerUrl, AppState.bannerAction, -1);
                        break;
                    }
                }
                break;
            case 1223:
                AppState.loaderLocked = true;
                loader.hide();
                loader.show();
                loader.setMessage("Preparing Theme For You...");
                break;
            case 1225:
                loader.hide();
                DialogHelper.showThemeStore(message.obj.toString(), this);
                break;
            case 1226: {
                loader.hide();
                LinearLayout layout = DialogHelper.themePreview;
                if (layout != null && layout.getVisibility() == 0) {
                    Animation animation = AnimationUtils.loadAnimation(this, com.callalin.R.anim.popup_out);
                    DialogHelper.themePreview.startAnimation(animation);
                    DialogHelper.themePreview.setVisibility(8);
                }
                Dialog dialog = DialogHelper.themeDialog;
                if (dialog != null && dialog.isShowing()) {
                    DialogHelper.updateThemes(message.obj.toString());
                }
                break;
            }
            case 1227:
            case 1228: {
                Dialog dialog = DialogHelper.themeDialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        DialogHelper.updateSelectedTheme(new JSONObject(message.obj.toString()));
                    } catch (JSONException e2) {
                        ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-ExpireTheme and SelectedTheme", e2);
                        e2.printStackTrace();
                    }
                }
                break;
            }
            case 1229:
                try {
                    JSONObject object = new JSONObject(message.obj.toString());
                    ThemeModel model = (ThemeModel) new Gson().fromJson(object.getJSONObject("data").toString(),
                            new TypeToken<ThemeModel>() {}.getType());
                    ThemeDownloader.download(AppState.buildUrl(model.getZipurl()), model.getName(), "themedata/", model, 0, this);
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-PayTheme", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1235:
                message.obj.toString();
                loader.hide();
                DialogHelper.showBoosters(message.obj.toString(), this);
                break;
            case 1236:
                DialogHelper.showNotEnoughDialog(this, this, "Not Enough Gems!", "Would you like to add more Gems ? ...", 1);
                break;
            case 1237:
                try {
                    JSONObject object = new JSONObject(message.obj.toString());
                    DashBoard.levelUnlockList = (ArrayList) new Gson().fromJson(object.getJSONArray("data").toString(),
                            new TypeToken<ArrayList<LevelUnlockItem>>() {}.getType());
                    refreshLevelUnlocks(false);
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-LevelWiseUnlock", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1240:
                finish();
                break;
            default:
                break;
        }
        return false;
    }
}
