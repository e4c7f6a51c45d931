package com.callalin.Activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.listeners.CurrencyTextSetter;
import app.ui.listeners.DashboardDialogClickListener;
import app.ui.listeners.DeferredActionRunnable;
import app.ui.listeners.ProgressAnimatorListener;
import app.ui.listeners.XpAnimationTask;

import app.socket.ServerRequests;
import app.ui.list.CardAdapter;
import app.ui.list.CouponAdapter;
import app.ui.list.MuseumAdapter;
import app.util.AppState;
import app.util.FontHolder;
import app.util.GameState;
import app.util.LoadingDialog;
import app.util.SoundManager;
import models.CouponItem;
import models.PlayerInfo2;

import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardDialogs {
    public static Dialog sharedDialog;
    public static long lastBonus;
    public static long lastActionTime;
    public static Dialog chipsDialog;
    public static MagicTextView watchVideoButton;
    public static ImageView scratchCloseButton;
    public static FrameLayout scratchFrame;
    public static boolean scratchEnabled;
    public static ScaleAnimation pulseAnimation;
    public static long defaultChips = 100L;
    public static Dialog rewardDialog;
    public static Dialog currentMuseumDialog;
    public Dialog confirmDialog;
    public TextView messageText;
    public ArrayList<PlayerInfo2.BoosterItem> historyList;
    public SeekBar topSeekBar;
    public int nextMiniGameSpin;
    public TextView countdownText;
    public TextView pointsLabel;
    public FrameLayout rewardFrame;
    public ArrayList<DashBoard.SpinnerItem> spinRewards;
    public Dialog bonusDialog;
    public TextView rewardLabel;
    public Dialog houseDialog;
    public FrameLayout houseFrame;
    public float wheelRotation;
    public ImageView rewardIconView;
    public ImageView houseIcon;
    public Animator currentAnimator;
    public FrameLayout[] bannerFrames;
    public TextView rewardTimerText;
    public Dialog boosterDialog;
    public ImageView[] slotImages;
    public TextView houseProgressText;
    public Dialog activateDialog;
    public ImageView[] arrowImages;
    public TextView housePointLabel;
    public ImageView gemIcon;
    public TextView[] slotTexts;
    public CheckBox vibrateCheckBox;
    public Dialog settingsDialog;
    public CheckBox soundCheckBox;
    public Dialog alertDialog;
    public Dialog gemPurchaseDialog;
    public LinearLayout rewardSlotLeft;
    public Dialog exitDialog;
    public TextView playNowText;
    public Dialog freeGoldDialog;
    public TextView houseValueText;
    public Dialog emojiDialog;
    public TextView housePointText;
    public MagicTextView chipsText;
    public ImageView houseCloseIcon;
    public RelativeLayout bannerLayout;
    public RelativeLayout activeBoosterButton;
    public RelativeLayout topLayout;
    public FrameLayout activateFrame;
    public ImageView emojiIcon;
    public RelativeLayout houseTopLayout;
    public TextView activateTitle;
    public ImageView footerImage;
    public TextView activateButton;
    public TextView activateDescText;
    public ArrayList<CouponItem> winRewards;
    public TextView boosterTimer;
    public CouponItem fixedReward;
    public ImageView bottomBannerImage;
    public JSONObject makeData;
    public LinearLayout activateStoneLayout;
    public LinearLayout listContainer;
    public CardAdapter cardAdapter;
    public CouponAdapter couponAdapter;
    public Dialog infoDialog;
    public MuseumAdapter museumAdapter;
    public Dialog helpDialog;
    public Dialog spinDialog;
    public TextView miniRewardTimerText;
    public TextView progressText;
    public Dialog profileDialog;
    public Dialog leaderboardDialog;
    public Dialog dailyBonusDialog;
    public TextView actionButton;
    public LinearLayout buttonLayout;
    public Dialog scratchCardDialog;
    public FrameLayout spinDisabledLayout;
    public LinearLayout bottomLayout;
    public GameState scratchView;
    public ImageView spinAgainIcon;
    public TextView titleText;
    public ImageView scratchTextImage;
    public ImageView wheelImage;
    public ImageView closeIcon;
    public Dialog tutorialDialog;
    public ImageView spinButton;
    public ImageView spinDisabledImage;
    public Dialog storeDialog;
    public SeekBar spinProgress;
    public CountDownTimer countDownTimer;
    public FrameLayout spinFrame;
    public Dialog offerDialog;
    public Dialog rankDialog;
    public FrameLayout stoneFrame;
    public SeekBar rewardSeekBar;
    public FrameLayout rewardFlyFrame;
    public Dialog miniGameDialog;
    public ImageView rewardFlyIcon;
    public TextView remainingText;
    public TextView rewardFlyLabel;
    public ArrayList<PlayerInfo2.BoosterItem> offerItems;
    public long lastTapTime = 0L;
    public final TextView[] rewardTexts = new TextView[3];
    public TextView[] cardTexts = new TextView[6];
    public ImageView[] cardImages = new ImageView[5];
    public int currentSlot = 0;
    public int currentIndex = 0;
    public boolean bounceEnabled = true;
    public int lastIndex = 0;
    public boolean offersShown = false;
    public boolean animating = true;
    public boolean notesReward = false;
    public ImageView[] iconViews = new ImageView[2];
    public ImageView[] cardCloseImages = new ImageView[2];
    public TextView[] curtainTexts = new TextView[3];
    public TextView[] buttonTexts = new TextView[2];
    public ArrayList<PlayerInfo2> cardList = new ArrayList<>();
    public ArrayList<com.android.billingclient.api.c_2> billingProducts = new ArrayList<>();
    public boolean firstOpen = true;
    public boolean rewardClaimed = false;
    public int selectedReward = -1;
    public int clickCount = 0;
    public int holaAmount = 5;
    public int holaMax = 6;
    public boolean spinning = false;
    public boolean notesFlag = false;
    public ImageView[] slotIcons = new ImageView[3];
    public TextView[] labelTexts = new TextView[3];
    public ImageView[] rewardImages = new ImageView[3];
    public FrameLayout[] rewardFrames = new FrameLayout[3];
    public int rewardIndex = -1;
    public boolean scratchDone = false;
    public boolean videoRequested = false;
    public boolean rewardShown = false;
    public ImageView[] arrowButtons = new ImageView[2];
    public boolean dialogOpening = false;
    public long lastSpinTime = 0L;
    public TextView[] countTexts = new TextView[3];
    public ImageView[] rewardIcons = new ImageView[3];
    public TextView[] rewardValueTexts = new TextView[3];
    public LinearLayout[] slotLayouts = new LinearLayout[12];
    public ImageView[] slotRewardIcons = new ImageView[12];
    public TextView[] rewardLabels = new TextView[12];
    public int spinPoint = 0;
    public int currentSpinPoint = 0;
    public boolean isMiniGame = true;
    public boolean bonusPending = false;
    public float wheelAngle = 0.0F;
    public int selectedIndex = -1;
    public Rect hitRect = new Rect();
    public ImageView[] dotImages = new ImageView[10];
    public int[] gemDrawables = {
            R.drawable.daimondb,
            R.drawable.rhombusb,
            R.drawable.trapezoidb,
            R.drawable.hexagonb,
            R.drawable.emeraldb,
            R.drawable.tonk_master
    };
    public String[] gemNames = {
            "DAIMOND",
            "RHOMBUS",
            "TRAPEZOID",
            "HEXAGON",
            "EMERALD",
            "SPADE MASTER"
    };
    public AppState gameState;
    public SoundManager soundManager;
    public LoadingDialog loadingDialog;
    public Activity activity;
    public DashBoard dashBoard;

    public DashboardDialogs(AppState gameState, Activity activity, SoundManager soundManager, LoadingDialog loadingDialog, DashBoard dashBoard) {
        this.gameState = gameState;
        this.soundManager = soundManager;
        this.loadingDialog = loadingDialog;
        this.activity = activity;
        this.dashBoard = dashBoard;
    }

    public void showScratchCardDialog() {
        if (scratchCardDialog != null && scratchCardDialog.isShowing()) return;
        AppState.isStarted = false;
        scratchCardDialog = new Dialog(activity, R.style.DialogTheme);
        scratchCardDialog.requestWindowFeature(1);
        scratchCardDialog.setContentView(R.layout.scratch_card);
        scratchCardDialog.setCancelable(false);
        scratchCardDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        MagicTextView titleView = scratchCardDialog.findViewById(R.id.title_txt);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
        titleParams.topMargin = scaleToScreen(20);
        titleView.setPadding(
                gameState.scaleWidthInt(10),
                scaleToScreen(10),
                gameState.scaleWidthInt(10),
                scaleToScreen(10)
        );
        titleView.setTextSize(0, gameState.scaleWidth(40));
        titleView.setTypeface(FontHolder.boldTypeface);
        titleView.setText("You will get Assure Gold Between " + AppState.pointHistory.get(0) + " to " + AppState.pointHistory.get(AppState.pointHistory.size() - 1) + ".");
        scratchCloseButton = scratchCardDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) scratchCloseButton.getLayoutParams();
        closeParams.width = scaleToScreen(88);
        closeParams.height = scaleToScreen(83);
        closeParams.topMargin = scaleToScreen(10);
        closeParams.rightMargin = scaleToScreen(10);
        closeParams.topMargin = closeParams.rightMargin = scaleToScreen(10);
        FrameLayout.LayoutParams scratchContainerParams = (FrameLayout.LayoutParams) scratchCardDialog.findViewById(R.id.top_scratch).getLayoutParams();
        scratchContainerParams.height = scratchContainerParams.width = scaleToScreen(426);
        FrameLayout.LayoutParams scratchBackParams = (FrameLayout.LayoutParams) ((LinearLayout) scratchCardDialog.findViewById(R.id.scratch_back)).getLayoutParams();
        scratchBackParams.height = scratchBackParams.width = scaleToScreen(330);


        LinearLayout.LayoutParams congratsParams = (LinearLayout.LayoutParams) ((ImageView) scratchCardDialog.findViewById(R.id.congo_txt)).getLayoutParams();
        congratsParams.width = scaleToScreen(297);
        congratsParams.height = scaleToScreen(52);

        LinearLayout.LayoutParams chipLayoutParams = (LinearLayout.LayoutParams) scratchCardDialog.findViewById(R.id.chips_linear).getLayoutParams();
        chipLayoutParams.topMargin = scaleToScreen(30);


        LinearLayout.LayoutParams chipIconParams = (LinearLayout.LayoutParams) scratchCardDialog.findViewById(R.id.chips_icon).getLayoutParams();
        chipIconParams.height = chipIconParams.width = scaleToScreen(57);

        MagicTextView earnChips = scratchCardDialog.findViewById(R.id.earn_chips);
        LinearLayout.LayoutParams earnParams = (LinearLayout.LayoutParams) earnChips.getLayoutParams();
        earnParams.leftMargin = gameState.scaleWidthInt(10);
        earnChips.setTextSize(0, gameState.scaleWidth(60));
        earnChips.setTypeface(FontHolder.boldTypeface);
        // Scratch surface covering the reward; stays disabled until enabled elsewhere
        scratchFrame = scratchCardDialog.findViewById(R.id.scratch_frm);
        scratchView = new GameState(true, activity);
        scratchFrame.addView(scratchView);
        scratchView.setEnabled(false);
        scratchTextImage = scratchCardDialog.findViewById(R.id.scratch_txt);
        FrameLayout.LayoutParams scratchTextParams = (FrameLayout.LayoutParams) scratchTextImage.getLayoutParams();
        scratchTextParams.width = gameState.scaleWidthInt(271);
        scratchTextParams.height = scaleToScreen(153);
        AppState.pointHistory.toString();
        watchVideoButton = scratchCardDialog.findViewById(R.id.btn3);
        FrameLayout.LayoutParams watchVideoParams = (FrameLayout.LayoutParams) watchVideoButton.getLayoutParams();
        watchVideoParams.width = gameState.scaleWidthInt(268);
        watchVideoParams.height = scaleToScreen(88);
        watchVideoParams.bottomMargin = scaleToScreen(36);


        watchVideoButton.setPadding(0, 0, 0, gameState.scaleHeightInt(10));
        watchVideoButton.setTextSize(0, gameState.scaleWidth(36));
        watchVideoButton.setTypeface(FontHolder.boldTypeface);
        watchVideoButton.setText(activity.getString(R.string.watch_video));
        // The reward is picked at random from the configured amounts
        int randomIndex = new Random().nextInt(AppState.pointHistory.size());
        defaultChips = AppState.pointHistory.get(randomIndex);
        earnChips.setText(PreferenceManager.formatAmount(defaultChips));
        pulseAnimation = new ScaleAnimation(
                1f, 1.1f,
                1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation.setFillAfter(false);
        pulseAnimation.setDuration(500);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        watchVideoButton.startAnimation(pulseAnimation);
        watchVideoButton.setOnClickListener(new DashboardDialogClickListener(this, randomIndex, 5));
        scratchCloseButton.setOnClickListener(new DashboardDialogClickListener(this, randomIndex, 6));
        scratchEnabled = false;

        scratchCardDialog.show();
    }

    public void updateSpinData(final JSONObject spinData) throws JSONException {
        // Mini-game spinner and free gold spinner read their own point keys
        if (isMiniGame) {
            selectedIndex = spinData.getJSONObject("spindata").getInt("spinner_index");
            spinRewards = new Gson().fromJson(spinData.getJSONObject("spindata").getJSONArray("spinner").toString(),
                    new TypeToken<ArrayList<DashBoard.SpinnerItem>>() {
                    }.getType());
            spinPoint = spinData.getInt("spin_point");
            currentSpinPoint = spinData.getInt("Mini_game_spin_point");
            spinProgress.setMax(spinData.getInt("spin_point"));
            nextMiniGameSpin = spinData.getInt("Mini_game_Nextspiner");
            spinButton.setEnabled(spinData.getInt("ispin") == 1);
            spinButton.setBackgroundResource(spinData.getInt("ispin") == 1 ? R.drawable.btn_spin_rw : R.drawable.btn_spindis_rw);


            spinDisabledImage.setVisibility(spinData.getInt("ispin") == 1 ? View.GONE : View.VISIBLE);
            StringBuilder builder = new StringBuilder()
                    .append(PreferenceManager.formatAmount(spinData.getInt("Mini_game_spin_point") - spinData.getInt("Mini_game_lastpoint"))).append("/");
            CurrencyTextSetter.appendAndSet(spinData.getInt("spin_point"), builder, progressText);
            dashBoard.startCountdown(DashBoard.boosterCountdown, miniRewardTimerText);
            if (spinData.getInt("Mini_game_lastpoint") > 0) {
                spinProgress.setProgress(spinData.getInt("Mini_game_spin_point") - spinData.getInt("Mini_game_lastpoint"));
                if (!"CSPIN".equals(spinData.getString("isfrom"))) {
                    actionButton.setEnabled(false);
                    for (int i = 0; i < dotImages.length; i++) {
                        final int index = i;
                        DashBoard.uiHandler.postDelayed(new XpAnimationTask(this, index, spinData, 0), i * 200);
                    }
                } else {
                    int prevProgress = spinData.getInt("spin_point");
                    ValueAnimator progressAnimator = ValueAnimator.ofFloat(spinData.getInt("Mini_game_spin_point") - spinData.getInt("Mini_game_lastpoint"), spinData.getInt("Mini_game_spin_point"));
                    progressAnimator.setDuration(1000);
                    progressAnimator.setStartDelay(500);
                    progressAnimator.setInterpolator(new LinearInterpolator());
                    progressAnimator.addUpdateListener(new ProgressAnimatorListener(this, prevProgress, 0));
                    progressAnimator.start();
                    if (spinData.getInt("ispin") == 1) {
                        bonusPending = true;
                        if (DashBoard.uiHandler != null) {
                            DashBoard.uiHandler.postDelayed(new DeferredActionRunnable(this, 2), 1200);
                        }
                    }
                }
            } else {
                if (spinData.getInt("ispin") == 1) {
                    bonusPending = true;
                    DashBoard.uiHandler.postDelayed(new DeferredActionRunnable(this, 3), 1000);
                }
                spinProgress.setProgress(spinData.getInt("Mini_game_spin_point"));
            }
        } else {
            selectedIndex = spinData.getJSONObject("spindata").getInt("spinner_index");
            spinRewards = new Gson().fromJson(spinData.getJSONObject("spindata").getJSONArray("spinner").toString(),
                    new TypeToken<ArrayList<DashBoard.SpinnerItem>>() {
                    }.getType());
            spinPoint = spinData.getInt("spin_point");
            currentSpinPoint = spinData.getInt("free_gold_spin_point");
            spinProgress.setMax(spinData.getInt("spin_point"));
            nextMiniGameSpin = spinData.getInt("free_gold_Nextspiner");
            spinButton.setEnabled(spinData.getInt("ispin") == 1);
            spinButton.setBackgroundResource(spinData.getInt("ispin") == 1 ? R.drawable.btn_spin_rw : R.drawable.btn_spindis_rw);
            spinDisabledImage.setVisibility(spinData.getInt("ispin") == 1 ? View.GONE : View.VISIBLE);
            StringBuilder builder = new StringBuilder()
                    .append(PreferenceManager.formatAmount(spinData.getInt("free_gold_spin_point") - spinData.getInt("free_gold_lastpoint"))).append("/");
            CurrencyTextSetter.appendAndSet(spinData.getInt("spin_point"), builder, progressText);
            dashBoard.startCountdown(DashBoard.boosterCountdown, miniRewardTimerText);
            if (spinData.getInt("free_gold_lastpoint") > 0) {
                spinProgress.setProgress(spinData.getInt("free_gold_spin_point") - spinData.getInt("free_gold_lastpoint"));
                if (!"CFSPIN".equals(spinData.getString("isfrom"))) {
                    actionButton.setEnabled(false);
                    for (int i = 0; i < dotImages.length; i++) {
                        final int index = i;
                        DashBoard.uiHandler.postDelayed(new XpAnimationTask(this, index, spinData, 1), i * 200);
                    }
                } else {
                    int prevProgress = spinData.getInt("spin_point");
                    ValueAnimator progressAnimator = ValueAnimator.ofFloat(spinData.getInt("free_gold_spin_point") - spinData.getInt("free_gold_lastpoint"), spinData.getInt("free_gold_spin_point"));
                    progressAnimator.setDuration(1000);
                    progressAnimator.setStartDelay(500);
                    progressAnimator.setInterpolator(new LinearInterpolator());
                    progressAnimator.addUpdateListener(new ProgressAnimatorListener(this, prevProgress, 1));
                    progressAnimator.start();
                    if (spinData.getInt("ispin") == 1) {
                        bonusPending = true;
                        if (DashBoard.uiHandler != null) {
                            DashBoard.uiHandler.postDelayed(new DeferredActionRunnable(this, 4), 1200);
                        }
                    }
                }
            } else {
                if (spinData.getInt("ispin") == 1) {
                    bonusPending = true;
                    DashBoard.uiHandler.postDelayed(new DeferredActionRunnable(this, 5), 1000);
                }
                spinProgress.setProgress(spinData.getInt("free_gold_spin_point"));
            }
        }
    }

    public void handleHouseOfLuckResult(String result) {
        if (houseDialog == null) return;
        clickCount = 1;
        rewardSlotLeft.setEnabled(false);
        playNowText.setEnabled(false);
        houseValueText.setEnabled(false);
        Animation leftCurtainAnim = AnimationUtils.loadAnimation(activity, R.anim.left_curtain_out);
        iconViews[0].startAnimation(leftCurtainAnim);
        iconViews[0].setVisibility(View.GONE);

        Animation rightCurtainAnim = AnimationUtils.loadAnimation(activity, R.anim.right_curtain_out);
        iconViews[1].startAnimation(rightCurtainAnim);
        iconViews[1].setVisibility(View.GONE);


        DashBoard.uiHandler.postDelayed(new DeferredActionRunnable(this, 0), 500);

        try {
            JSONObject obj = new JSONObject(result);
            housePointText.setText(PreferenceManager.formatAmount(obj.getJSONObject("data").getInt("leaf")));
            holaAmount = obj.getJSONObject("data").getInt("holamt");
            winRewards = new Gson().fromJson(obj.getJSONObject("data").getJSONArray("win_reward").toString(),
                    new TypeToken<List<CouponItem>>() {
                    }.getType());
            fixedReward = new Gson().fromJson(obj.getJSONObject("data").getJSONObject("fixreward").toString(),
                    new TypeToken<CouponItem>() {
                    }.getType());
            makeData = obj.getJSONObject("data").has("ismake")
                    ? obj.getJSONObject("data").getJSONObject("ismake")
                    : new JSONObject();
            bindRewards();
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "HouseOfLuck-Method", e);
            e.printStackTrace();
        }
    }

}
