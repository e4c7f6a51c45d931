package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import app.ui.listeners.ScreenClickListener;
import app.ui.listeners.DialogLayoutParams;
import app.ui.listeners.DashBoardAnimationListener5;
import app.ui.listeners.DashBoardAnimationListener6;
import app.ui.listeners.DashBoardAnimationListener7;
import app.ui.listeners.SettingsCheckListener;
import app.ui.listeners.DashBoardAnimationListener;
import app.ui.listeners.ResourceViews;
import app.ui.listeners.AnimationHelper;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.RewardedAdLoader;
import playerScoreViews.PlayerInfo2;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SlideAnimator;
import app.util.SoundManager;
import spinNameTexts.BillingListener;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends Activity implements BillingListener, View.OnClickListener {

    public static long lastClickTime;
    public static boolean dailySpinTimerActive;
    public static Handler uiHandler;
    public static RewardedAdLoader adLoader;
    public static int gameMode2;
    public static long starPlaying2xCouponTime = 0L;
    public static int cyranixMasterType = -1;
    public static boolean extraMenuVisible;
    public static boolean dismissPending;
    public static boolean adsRemoved;
    public static boolean hideLeaguePanel;
    public static boolean fifthModeEnabled;
    public static boolean hideEventPanel;
    public static boolean fourthModeEnabled;
    public SeekBar levelSeekBar;
    public TextView levelLabel;
    public TextView levelPercentText;
    public TextView levelValue;
    public FrameLayout avatarFrame;
    public FrameLayout outerSpinFrame;
    public FrameLayout countFrame;
    public ImageView settingsIcon;
    public FrameLayout innerSpinFrame;
    public TextView coinText;
    public FrameLayout notesBadge;
    public ImageView dailyButton;
    public DashboardDialogs dialogHelper;
    public ImageView dailyIcon;
    public PlayerInfo2 adListener;
    public RelativeLayout topBar;
    public ImageView spinCollectButton;
    public PlayerInfo2 interstitialListener;
    public com.android.billingclient.api.c_2 primaryBillingClient;
    public TextView playBtn;
    public com.android.billingclient.api.c_2 pendingProduct;
    public TextView gemText;
    public TextView spinButton;
    public RelativeLayout chipsLayout;
    public FrameLayout bonusBanner;
    public RelativeLayout footerLayout;
    public ImageView magicBoxGlow;
    public RelativeLayout centerLayout;
    public ImageView chatGameButton;
    public LoadingDialog loader;
    public ImageView collectButtonIcon;
    public CircleImageView profileImage;
    public HorizontalScrollView scrollView;
    public TextView nameText;
    public FrameLayout chipCollectFrame;
    public TextView bonusText;
    public FrameLayout albumFrame;
    public FrameLayout foregroundFrame;
    public FrameLayout chatFrame;
    public TextView luckySpinText;
    public TextView continueText;
    public ImageView badgeIcon;
    public TextView nameText2;
    public TextView tournamentText;
    public ImageView stoneIcon;
    public SoundManager soundManager;
    public String[] modeNames;
    public int[] gemIcons = {R.drawable.daimond, R.drawable.rhombus, R.drawable.trapezoid,
            R.drawable.hexagon, R.drawable.emerald, R.drawable.tonk_master};
    public AppState gameConfig = AppState.getInstance();
    public TextView[] bottomTexts = new TextView[2];
    public ImageView[] buttonIcons = new ImageView[2];
    public RelativeLayout[] avatarPanels = new RelativeLayout[2];
    public ImageView[] modeButtons = new ImageView[5];
    public FrameLayout[] slotFrames = new FrameLayout[2];
    public TextView[] slotTexts = new TextView[6];
    public LinearLayout[] badgeRows = new LinearLayout[2];
    public ImageView[] rowIcons = new ImageView[2];
    public TextView[] avatarNameTexts = new TextView[2];
    public boolean flagged = false;
    public ArrayList<com.android.billingclient.api.c_2> purchases = new ArrayList<>();
    public FrameLayout[] modeFrames = new FrameLayout[5];
    public ImageView[] modeIcons = new ImageView[5];
    public RelativeLayout[] bottomLeftRels = new RelativeLayout[3];
    public ImageView[] bottomLeftIcons = new ImageView[3];
    public TextView[] bidTexts = new TextView[2];
    public ImageView[] snapImages = new ImageView[10];
    public TextView[] numberTexts = new TextView[8];
    public ImageView[] animCard2 = new ImageView[4];
    public ImageView[] rewardIcons = new ImageView[2];
    public boolean dailySpinUpdate = false;
    public boolean challengeOn = false;
    public boolean isDealing = false;
    public SlideAnimator coinAnimator = new SlideAnimator(1);
    public ImageView[] coinViews = new ImageView[10];
    public boolean isRoundStarted = false;
    public int goldIndex = -1;
    public int boostIndex = -1;
    public int rewardStage = 0;
    public int passCount = 0;
    public boolean isPrivateTable = false;
    public int leaderIndex = -1;
    public int bidCount = -1;
    public String gameMode = "SOLO";
    public TextView[] infoTexts = new TextView[4];
    public long bonusSecondsLeft = 0L;

    @Override
    public void onClick(View view) {
        // Ignore clicks that arrive within one second of the previous one
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        JSONObject jo;
        soundManager.playButtonClick();
        switch (view.getId()) {
            case R.id.top_icon1:
            case R.id.back_icon1:
                if (uiHandler != null) {
                    uiHandler.sendEmptyMessage(1110);
                }
                loader.show();
                loader.setMessage("Please Wait...");
                JSONObject mainJson = new JSONObject();
                jo = new JSONObject();
                try {
                    jo.put("isplaying", false);
                    mainJson.put("en", "QUD");
                    mainJson.put("data", jo);
                    BoosterDialog.sendData(mainJson, "QUD");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.top_icon2:
            case R.id.back_icon2:
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.sendLeaderboard(0);
                break;
            case R.id.back_icon3:
            case R.id.top_icon3:
                loader.show();
                loader.setMessage("Please Wait.");
                ServerRequests.sendBlockHistory();
                break;
            case R.id.back_icon4:
            case R.id.top_icon4:
                loader.show();
                loader.setMessage("Please Wait.");
                ServerRequests.sendNotifyDismiss();
                break;
            case R.id.back_icon5:
            case R.id.top_icon5: {
                DashboardDialogs dialogs = dialogHelper;
                Dialog settingsDialog = dialogs.settingsDialog;
                if (settingsDialog != null && settingsDialog.isShowing()) {
                    break;
                }
                dialogs.settingsDialog = new Dialog(dialogs.activity, R.style.DialogTheme);
                dialogs.settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogs.settingsDialog.setContentView(R.layout.setting);
                dialogs.settingsDialog.setCancelable(false);
                dialogs.settingsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                TextView header = (TextView) dialogs.settingsDialog.findViewById(R.id.screen_header);
                RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
                headerParams.width = dialogs.config.scaleWidthInt(701);
                headerParams.height = dialogs.scaledHeight(74);
                headerParams.topMargin = dialogs.scaledHeight(20);
                header.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.config.scaleTextSize(40.0F));
                header.setTypeface(FontHolder.typeface);
                ImageView closeButton = (ImageView) dialogs.settingsDialog.findViewById(R.id.screen_close);
                RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                closeParams.width = closeParams.height = dialogs.scaledHeight(77);
                closeParams.rightMargin = dialogs.config.scaleWidthInt(20);
                closeParams.topMargin = dialogs.scaledHeight(20);
                ((RelativeLayout.LayoutParams) dialogs.settingsDialog.findViewById(R.id.btn_fb_lin)
                        .getLayoutParams()).topMargin = dialogs.scaledHeight(60);
                TextView loginText = (TextView) dialogs.settingsDialog.findViewById(R.id.fb_txt);
                ((LinearLayout.LayoutParams) loginText.getLayoutParams()).leftMargin = dialogs.config.scaleWidthInt(10);
                loginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.config.scaleTextSize(34.0F));
                loginText.setTypeface(FontHolder.typeface);
                TextView loginButton = (TextView) dialogs.settingsDialog.findViewById(R.id.fb_btn);
                LinearLayout.LayoutParams loginParams = (LinearLayout.LayoutParams) loginButton.getLayoutParams();
                loginParams.width = dialogs.config.scaleWidthInt(308);
                loginParams.height = dialogs.scaledHeight(72);
                loginButton.setPadding(0, 0, 0, dialogs.scaledHeight(12));
                loginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.config.scaleTextSize(26.0F));
                loginButton.setTypeface(FontHolder.typeface);
                String loginType = PreferenceManager.getLoginType();
                switch (loginType) {
                    case "google":
                        loginText.setText("Connect With Facebook or Guest.");
                        loginButton.setText("Google Logout");
                        loginButton.setBackgroundResource(R.drawable.setting_btn_google);
                        break;
                    case "FB":
                        loginText.setText("Connect With Google or Guest.");
                        loginButton.setText("FB Logout");
                        loginButton.setBackgroundResource(R.drawable.setting_fb_btn);
                        break;
                    case "guest":
                        loginButton.setText("Login FB");
                        loginButton.setBackgroundResource(R.drawable.setting_fb_btn);
                        break;
                    default:
                        break;
                }
                RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) dialogs.settingsDialog
                        .findViewById(R.id.setting_back).getLayoutParams();
                backParams.width = dialogs.config.scaleWidthInt(1106);
                backParams.height = dialogs.scaledHeight(416);
                RelativeLayout[] menuRows = new RelativeLayout[8];
                TextView[] menuTexts = new TextView[7];
                TextView versionText = (TextView) dialogs.settingsDialog.findViewById(R.id.version_name);
                versionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.config.scaleTextSize(24.0F));
                versionText.setTypeface(FontHolder.typeface);
                String versionName = "";
                try {
                    versionName = dialogs.activity.getPackageManager()
                            .getPackageInfo(dialogs.activity.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    ServerRequests.logException(dialogs.activity.getApplicationContext(), ">>DashbordDialog ",
                            "getVersioname", e);
                    e.printStackTrace();
                }
                versionText.setText(versionName);
                for (int i = 0; i < 7; i++) {
                    int number = i + 1;
                    Dialog dialog = dialogs.settingsDialog;
                    Resources resources = dialogs.activity.getResources();
                    String textId = android.support.v4.media.c_2.a("back_menu_txt").append(number).toString();
                    menuTexts[i] = (TextView) ResourceViews.find(dialogs.activity, resources, textId, "id", dialog);
                    ((RelativeLayout.LayoutParams) menuTexts[i].getLayoutParams()).leftMargin = dialogs.config.scaleWidthInt(16);
                    menuTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.config.scaleTextSize(26.0F));
                    menuTexts[i].setTypeface(FontHolder.typeface);
                    if (i < 3) {
                        String iconId = androidx.appcompat.widget.b_2.a("icon", number);
                        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) DialogLayoutParams.get(
                                dialogs.activity, dialogs.activity.getResources(), iconId, "id", dialogs.settingsDialog);
                        iconParams.rightMargin = dialogs.config.scaleWidthInt(10);
                        iconParams.width = dialogs.config.scaleWidthInt(66);
                        iconParams.height = dialogs.scaledHeight(58);
                    }
                    if (i < 8) {
                        String rowId = androidx.appcompat.widget.b_2.a("back_menu_rel", number);
                        menuRows[i] = (RelativeLayout) ResourceViews.find(dialogs.activity,
                                dialogs.activity.getResources(), rowId, "id", dialogs.settingsDialog);
                        RelativeLayout.LayoutParams rowParams = (RelativeLayout.LayoutParams) menuRows[i].getLayoutParams();
                        rowParams.width = dialogs.config.scaleWidthInt(508);
                        rowParams.height = dialogs.scaledHeight(80);
                        rowParams.topMargin = dialogs.scaledHeight(20);
                        if (i > 3) {
                            menuRows[i].setOnClickListener(new ScreenClickListener(dialogs, 6));
                        }
                    }
                }
                menuRows[6].setVisibility(extraMenuVisible ? View.VISIBLE : View.GONE);
                TextView firstButton = (TextView) dialogs.settingsDialog.findViewById(R.id.btn_txt1);
                RelativeLayout.LayoutParams firstParams = (RelativeLayout.LayoutParams) firstButton.getLayoutParams();
                firstParams.width = dialogs.config.scaleWidthInt(248);
                firstParams.height = dialogs.scaledHeight(80);
                firstButton.setPadding(0, 0, 0, dialogs.scaledHeight(6));
                firstButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.config.scaleTextSize(26.0F));
                firstButton.setTypeface(FontHolder.typeface);
                TextView secondButton = (TextView) dialogs.settingsDialog.findViewById(R.id.btn_txt2);
                RelativeLayout.LayoutParams secondParams = (RelativeLayout.LayoutParams) secondButton.getLayoutParams();
                secondParams.width = dialogs.config.scaleWidthInt(248);
                secondParams.height = dialogs.scaledHeight(80);
                secondParams.leftMargin = dialogs.config.scaleWidthInt(10);
                secondButton.setPadding(0, 0, 0, dialogs.scaledHeight(6));
                secondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.config.scaleTextSize(26.0F));
                secondButton.setTypeface(FontHolder.typeface);
                firstButton.setOnClickListener(new ScreenClickListener(dialogs, 7));
                secondButton.setOnClickListener(new ScreenClickListener(dialogs, 8));
                RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) dialogs.settingsDialog
                        .findViewById(R.id.setting_line).getLayoutParams();
                lineParams.width = dialogs.config.scaleWidthInt(2);
                lineParams.height = dialogs.scaledHeight(400);
                dialogs.soundCheckBox = (CheckBox) dialogs.settingsDialog.findViewById(R.id.sound);
                RelativeLayout.LayoutParams soundParams = (RelativeLayout.LayoutParams) dialogs.soundCheckBox.getLayoutParams();
                soundParams.width = dialogs.config.scaleWidthInt(84);
                soundParams.height = dialogs.scaledHeight(40);
                soundParams.rightMargin = dialogs.config.scaleWidthInt(10);
                dialogs.soundCheckBox.setChecked(PreferenceManager.isSoundEnabled());
                CheckBox vibrateBox = (CheckBox) dialogs.settingsDialog.findViewById(R.id.vibrate);
                vibrateBox.setChecked(PreferenceManager.isVibrationEnabled());
                RelativeLayout.LayoutParams vibrateParams = (RelativeLayout.LayoutParams) vibrateBox.getLayoutParams();
                vibrateParams.width = dialogs.config.scaleWidthInt(84);
                vibrateParams.height = dialogs.scaledHeight(40);
                vibrateParams.rightMargin = dialogs.config.scaleWidthInt(10);
                dialogs.notificationCheckBox = (CheckBox) dialogs.settingsDialog.findViewById(R.id.notification);
                dialogs.notificationCheckBox.setChecked(PreferenceManager.isNotificationEnabled());
                RelativeLayout.LayoutParams notificationParams = (RelativeLayout.LayoutParams) dialogs.notificationCheckBox
                        .getLayoutParams();
                notificationParams.width = dialogs.config.scaleWidthInt(84);
                notificationParams.height = dialogs.scaledHeight(40);
                notificationParams.rightMargin = dialogs.config.scaleWidthInt(10);
                dialogs.challengeToggle = (ImageView) dialogs.settingsDialog.findViewById(R.id.challenge);
                RelativeLayout.LayoutParams challengeParams = (RelativeLayout.LayoutParams) dialogs.challengeToggle
                        .getLayoutParams();
                challengeParams.width = dialogs.config.scaleWidthInt(84);
                challengeParams.height = dialogs.scaledHeight(40);
                challengeParams.rightMargin = dialogs.config.scaleWidthInt(10);
                dialogs.challengeToggle.setBackgroundResource(PreferenceManager.isChallengeEnabled()
                        ? R.drawable.sound_on : R.drawable.sound_off);
                dialogs.soundCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(dialogs, 0));
                vibrateBox.setOnCheckedChangeListener(new SettingsCheckListener(dialogs, 1));
                dialogs.notificationCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(dialogs, 2));
                dialogs.challengeToggle.setOnClickListener(new ScreenClickListener(dialogs, 9));
                closeButton.setOnClickListener(new ScreenClickListener(dialogs, 10));
                loginButton.setOnClickListener(new ScreenClickListener(dialogs, 11));
                dialogs.settingsDialog.show();
                break;
            }
            case R.id.gems_icon:
            case R.id.gems:
            case R.id.plus_icon2:
            case R.id.gems_lin:
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.sendFetchGameSettings(1);
                break;
            case R.id.gold_icon:
            case R.id.gold:
            case R.id.plus_icon1:
            case R.id.coin_lin:
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.sendFetchGameSettings(0);
                break;
            case R.id.close_info:
                centerLayout.setVisibility(View.GONE);
                break;
            case R.id.notes_frm:
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.sendFetchGameSettings(2);
                break;
            case R.id.magic_box_rel:
            case R.id.magic_box_side_frm:
            case R.id.magic_box_txt:
            case R.id.magic_collect:
            case R.id.magic_timer_side:
            case R.id.icon_magic_box:
            case R.id.magic_img:
            case R.id.timer_txt:
            case R.id.magic_timer:
                AppState.isBidShown = true;
                loader.show();
                loader.setMessage("Video Loading...");
                AppState.resetGameFlags();
                if (flagged) {
                    if (magicBoxGlow.getAnimation() != null) {
                        magicBoxGlow.clearAnimation();
                    }
                    Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.text_out);
                    bonusBanner.startAnimation(bottomUp);
                    bonusBanner.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.double_magic_collect:
            case R.id.video_icon_magic:
            case R.id.double_magic_img:
                AppState.isBidShown = true;
                loader.show();
                loader.setMessage("Video Loading...");
                AppState.resetGameFlags();
                break;
            case R.id.chips1:
            case R.id.boot1:
            case R.id.boot_value1:
                gameMode = "SOLO";
                PreferenceManager.setModeSelected(Boolean.TRUE);
                showBootDialog(false);
                break;
            case R.id.chips2:
            case R.id.boot2:
            case R.id.boot_value2:
                gameMode = "SOLOJOKER";
                PreferenceManager.setModeSelected(Boolean.TRUE);
                showBootDialog(false);
                break;
            case R.id.mode_button1:
            case R.id.ic_mode_btn1:
            case R.id.ic_mode_txt1:
                lastClickTime = 0;
                leaderIndex = AppState.currentScore;
                bidCount = AppState.bidCount;
                gameMode = "SOLO";
                int reqValue = AppState.roundTricks.get(leaderIndex).get(bidCount).getEntryFee();
                isPrivateTable = false;
                if (AppState.timeoutMs * 2 > PreferenceManager.getGold()) {
                    BoosterDialog.showPopup(this, this, "Not Enough Gold!",
                            "Would you like to add more Gold ? ...", 0);
                    return;
                }
                if (AppState.roundTricks.get(leaderIndex).get(bidCount).getGemCost() > PreferenceManager.getGold()) {
                    BoosterDialog.showPopup(this, this, "Not Enough Gems!",
                            "Would you like to add more Gems ? ...", 1);
                    return;
                }
                BoosterDialog.showTimerDialog(1, this, gameMode,
                        AppState.roundTricks.get(leaderIndex).get(bidCount).getBootValue(),
                        AppState.roundTricks.get(leaderIndex).get(bidCount).getGemCost(),
                        AppState.roundTricks.get(leaderIndex).get(bidCount).getEntryFee(), null);

                break;
            case R.id.mode_button2:
            case R.id.ic_mode_btn2:
            case R.id.ic_mode_txt2:
                lastClickTime = 0;
                leaderIndex = AppState.currentScore;
                bidCount = AppState.bidCount;
                gameMode = "SOLOJOKER";
                int reqValue1 = AppState.roundTricks.get(leaderIndex).get(bidCount).getEntryFee();
                isPrivateTable = false;
                if (AppState.timeoutMs * 2 > PreferenceManager.getGold()) {
                    BoosterDialog.showPopup(this, this, "Not Enough Gold!",
                            "Would you like to add more Gold ? ...", 0);
                    return;
                }
                if (AppState.roundTricks.get(leaderIndex).get(bidCount).getGemCost() > PreferenceManager.getGold()) {
                    BoosterDialog.showPopup(this, this, "Not Enough Gems!",
                            "Would you like to add more Gems ? ...", 1);
                    return;
                }
                BoosterDialog.showTimerDialog(1, this, gameMode,
                        AppState.roundTricks.get(leaderIndex).get(bidCount).getBootValue(),
                        AppState.roundTricks.get(leaderIndex).get(bidCount).getGemCost(),
                        AppState.roundTricks.get(leaderIndex).get(bidCount).getEntryFee(), null);

                break;
            case R.id.mode_button4:
                if (!fourthModeEnabled) {
                    return;
                }
                lastClickTime = 0;
                showBootDialog(true);
                break;
            case R.id.event_txt:
            case R.id.league_glow:
            case R.id.event_icon:
            case R.id.btn_event:
                loader.show();
                loader.setMessage("Please Wait...");
                if (gameMode2 == 1) {
                    ServerRequests.sendLeagueRequest(false);
                } else {
                    ServerRequests.sendEventRequest(false);
                }
                break;
            case R.id.mode_button3:
                if (!hideLeaguePanel) {
                    return;
                }
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.sendLoadOptions();
                break;
            case R.id.mode_button5:
                if (!fifthModeEnabled) {
                    return;
                }
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.sendLoadTable();
                break;
            case R.id.daily_frm:
            case R.id.daily_icon:
            case R.id.daily_txt:
                loader.setMessage("Please Wait...");
                loader.show();
                jo = new JSONObject();
                JSONObject jd = new JSONObject();
                try {
                    jo.put("en", "DWL");
                    jo.put("data", jd);
                    BoosterDialog.sendData(jo, "DWL");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.video_txt1:
            case R.id.icon_txt4:
            case R.id.watch_video_lin:
            case R.id.coin_icon:
                loader.show();
                loader.setMessage("Video Loading...");
                AppState.resetGameFlags();
                AppState.isInviteSent = !dialogHelper.offersShown;
                break;
            case R.id.play_btn:
                loader.show();
                loader.setMessage("Please Wait...");
                jo = new JSONObject();
                jd = new JSONObject();
                try {
                    jo.put("en", "PlaySPIN");
                    jo.put("data", jd);
                    BoosterDialog.sendData(jo, "PlaySPIN");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.user_name:
            case R.id.user_ring:
            case R.id.user_img:
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.sendMatchPlay();
                break;
            case R.id.freegold_txt:
            case R.id.freegold_icon:
                dialogHelper.showFreeChipsDialog();
                break;
            case R.id.smode_button1:
                if (!hideEventPanel) {
                    return;
                }
                dialogHelper.showSpecialModeDialog(Boolean.FALSE, -1, false);
                break;
            case R.id.smode_button2:
                if (!adsRemoved) {
                    return;
                }
                loader.show();
                loader.setMessage("Please Wait.");
                ServerRequests.sendSpinGameStatus();
                break;
            case R.id.ic_shop:
            case R.id.shop_frm:
                dialogHelper.showShopDialog(false, 0);
                break;
            case R.id.daily_spin_rel:
            case R.id.lucky_spin_txt:
            case R.id.daily_spin_timer:
            case R.id.inner_spin:
            case R.id.outer_spin:
                if (dailySpinTimerActive) {
                    loader.show();
                    loader.setMessage("Please Wait...");
                    ServerRequests.sendGetLeagueSummary("");
                } else {
                    Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.vibrate_anim);
                    luckySpinText.startAnimation(myAnim);
                }
                break;
            case R.id.help:
                centerLayout.bringToFront();
                centerLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.special_deal_frm:
            case R.id.special_deal_timer:
                dialogHelper.showSpecialOffer(AppState.dealerRoster, purchases);
                break;
            case R.id.spade_master_frm:
                if (!dismissPending) {
                    return;
                }
                if (cyranixMasterType == 1) {
                    loader.setMessage("Please Wait...");
                    loader.show();
                    ServerRequests.sendClearMessageData();
                } else if (cyranixMasterType == 2) {
                    loader.show();
                    loader.setMessage("Please Wait...");
                    ServerRequests.sendMessageGetEvent();
                } else {
                    loader.show();
                    loader.setMessage("Please Wait...");
                    ServerRequests.sendFriendGameEnter();
                }
                break;
            case R.id.first_time_img:
                dialogHelper.showPurchaseOffer(AppState.soundEnabled ? adListener : interstitialListener,
                        AppState.soundEnabled ? primaryBillingClient :
                                pendingProduct);
                break;
            case R.id.stone_frm:
                if (!hideEventPanel) {
                    return;
                }
                dialogHelper.showLaboratoryDialog();
                break;
            case R.id.vip_ston_frm:
            case R.id.vip_lvl_frm:
            case R.id.ston_vip:
            case R.id.ic_info:
                loader.show();
                loader.setMessage(getString(R.string.loader_msg));
                ServerRequests.sendVideoCompleted();
                break;
            case R.id.tap_to_continue:
                continueText.setEnabled(false);
                FrameLayout containerFrame = (passCount == 1) ? chipCollectFrame : albumFrame;
                int coinWidth = gameConfig.scaleWidthInt(53), coinHeight = gameConfig.scaleHeightInt(53);
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(coinWidth, coinHeight);

                for (int i = 0; i < coinViews.length; ++i) {
                    coinViews[i] = new ImageView(this);
                    coinViews[i].setLayoutParams(imageParams);
                    containerFrame.addView(coinViews[i]);
                }
                coinAnimator.init(coinViews.length);
                // Coins fly from the collect frame to the gold badge
                int startX = absoluteLeft(containerFrame),
                        startY = absoluteTop(containerFrame),
                        endX = absoluteLeft(badgeIcon),
                        endY = absoluteTop(badgeIcon) + (45 * AppState.screenWidth) / 720;
                containerFrame.bringToFront();
                coinAnimator.setPositions(startX, endX, startY, endY);

                for (int i = 0; i < coinViews.length; ++i) {
                    coinViews[i].setVisibility(View.VISIBLE);
                    coinViews[i].setBackgroundResource(R.drawable.coin);
                    coinViews[i].startAnimation(coinAnimator.animations[i]);
                    coinAnimator.animations[i].setAnimationListener(new DashBoardAnimationListener7(this, i, passCount));
                }
                if (rewardStage != 0) {
                    AnimationSet animationSet = new AnimationSet(true);
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    AnimationHelper.prepare(scaleAnimation, 1500L, false);
                    int x1 = absoluteLeft(stoneIcon) - absoluteLeft(animCard2[3]);
                    int y1 = absoluteTop(stoneIcon) - absoluteTop(animCard2[3]);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, x1, 0, y1);
                    translateAnimation.setDuration(1500);
                    translateAnimation.setFillAfter(false);
                    translateAnimation.setInterpolator(new LinearInterpolator());
                    animationSet.addAnimation(scaleAnimation);
                    animationSet.addAnimation(translateAnimation);
                    animCard2[3].startAnimation(animationSet);
                    animationSet.getAnimations()
                            .get(1)
                            .setAnimationListener(new DashBoardAnimationListener(this));
                }
                chipsLayout.bringToFront();
                foregroundFrame.bringToFront();
                break;
            case R.id.bottom_left_txt1:
            case R.id.bottom_left_rel1:
            case R.id.bottom_left_icon1:
                if (dialogHelper.bounceEnabled) {
                    AppState.isChatOpen = true;
                    soundManager.playButtonClick();
                    loader.show();
                    loader.setMessage("Video Loading...");
                    AppState.resetGameFlags();
                } else {
                    dialogHelper.showVideoBonusDialog(dialogHelper.currentIndex, dialogHelper.historyList, true);
                }
                break;
            case R.id.bottom_left_txt3:
            case R.id.bottom_left_rel3:
            case R.id.bottom_left_icon3:
                dialogHelper.showFeedbackDialog("");
                break;
            case R.id.bottom_left_txt2:
            case R.id.bottom_left_rel2:
            case R.id.bottom_left_icon2:
                dialogHelper.showRateUsDialog();
                break;
            case R.id.spin_btn:
                spinButton.setEnabled(false);
                // Outer wheel stops on the gold segment, inner wheel on the boost segment
                if (!isRoundStarted) {
                    RotateAnimation spinAnimation = new RotateAnimation(0,
                            2160 + 30 * goldIndex, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                            .RELATIVE_TO_SELF,
                            0.5f);
                    spinAnimation.setDuration(5000);
                    spinAnimation.setRepeatCount(0);
                    spinAnimation.setFillAfter(true);
                    spinAnimation.setInterpolator(new DecelerateInterpolator());
                    outerSpinFrame.startAnimation(spinAnimation);
                    spinAnimation.setAnimationListener(new DashBoardAnimationListener5(this));
                }
                if (spinCollectButton.getAnimation() != null) {
                    spinCollectButton.clearAnimation();
                }
                playBtn.setEnabled(false);
                playBtn.setBackgroundResource(R.drawable.btn_dis_video);
                spinCollectButton.setEnabled(false);
                spinCollectButton.setBackgroundResource(R.drawable.daily_spin_dis);
                if (boostIndex != -1) {
                    RotateAnimation spinAnimation1 = new RotateAnimation(0,
                            2160 + 45 * boostIndex, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                            .RELATIVE_TO_SELF,
                            0.5f);
                    spinAnimation1.setDuration(5000);
                    spinAnimation1.setRepeatCount(0);
                    spinAnimation1.setFillAfter(true);
                    spinAnimation1.setInterpolator(new DecelerateInterpolator());
                    innerSpinFrame.startAnimation(spinAnimation1);
                    if (isRoundStarted) {
                        spinAnimation1.setAnimationListener(new DashBoardAnimationListener6(this));
                    }
                }
                break;
            default:
                break;
        }
    }

}
