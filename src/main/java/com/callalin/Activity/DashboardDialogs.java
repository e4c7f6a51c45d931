package com.callalin.Activity;

import highlight.DismissCallback;
import highlight.HighlightMargins;
import highlight.HighlightSpec;
import highlight.HighlightBubbleStyle;
import app.ui.list.BannerAdapter;
import app.ui.listeners.EmailSubmitListener;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.ValueAppender;
import app.ui.listeners.PercentTextSetter;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.model.AlbumCard;
import app.model.CouponItem;
import app.model.PlayerInfo2;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.list.BoosterInfoAdapter;
import app.ui.list.CardAdapter;
import app.ui.list.CouponAdapter;
import app.ui.list.MiniRewardIntroAdapter;
import app.ui.list.MuseumAdapter;
import app.ui.list.SpadesMasterAdapter;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.AnimationEndListener;
import app.ui.listeners.AnimationHelper;
import app.ui.listeners.BoxClickListener;
import app.ui.listeners.ButtonActionListener;
import app.ui.listeners.CardFlipTask;
import app.ui.listeners.ClaimClickListener;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.CurrencyTextSetter;
import app.ui.listeners.DashBoardRunnable;
import app.ui.listeners.DashboardDialogClickListener;
import app.ui.listeners.DealClickListener;
import app.ui.listeners.DeferredActionRunnable;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DialogLayoutParams;
import app.ui.listeners.HighlightRunnable;
import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ProgressAnimatorListener;
import app.ui.listeners.ProgressUpdateListener;
import app.ui.listeners.CardSelectionTask;
import app.ui.listeners.RewardPickListener;
import app.ui.listeners.RotateAnimationListener;
import app.ui.listeners.RowClickListener;
import app.ui.listeners.ScaleSequenceListener;
import app.ui.listeners.ScreenClickListener;
import app.ui.listeners.ShowAndAnimateListener;
import app.ui.listeners.SumAppender;
import app.ui.listeners.TouchConsumer2;
import app.ui.listeners.TouchConsumer;
import app.ui.listeners.VideoToggleClickListener;
import app.ui.listeners.ViewExpandClickListener;
import app.ui.listeners.ViewFinder2;
import app.ui.listeners.VisibilityUpdater;
import app.ui.listeners.XpAnimationTask;
import app.util.AppState;
import app.util.ColorItemDecoration;
import app.util.FontHolder;
import app.util.ScratchView;
import app.util.HighlightHelper;
import app.util.LoadingDialog;
import app.util.SoundManager;
import com.android.billingclient.api.ProductDetails;
import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import highlight.HighlightOverlay;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and shows every dashboard popup. Each show method sizes its views through scaleToScreen
 * and the AppState scalers. Most return early while their own dialog is already showing; a few
 * replace or dismiss the open one instead.
 */
public class DashboardDialogs {
    /**
     * The static dialogs are shared by every instance, so their showing checks apply across
     * instances.
     */
    public static Dialog sharedDialog = null;
    public static long lastBonus;
    public static long lastActionTime;
    public static Dialog chipsDialog;
    public static MagicTextView watchVideoButton;
    public static ImageView scratchCloseButton;
    public static FrameLayout scratchFrame;
    public static boolean scratchEnabled;
    public static ScaleAnimation pulseAnimation;
    /**
     * Starts at 100 and is replaced by the randomly picked scratch amount each time the scratch
     * card opens.
     */
    public static long defaultChips = 100L;
    public static Dialog rewardDialog;
    public static Dialog currentMuseumDialog;
    public Dialog confirmDialog;
    public ArrayList<PlayerInfo2.BoosterItem> historyList;
    public SeekBar topSeekBar;
    public int nextMiniGameSpin;
    public TextView countdownText;
    public TextView pointsLabel;
    public FrameLayout rewardFrame;
    public ArrayList<DashBoard.ShopItem> spinRewards;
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
    public ImageView[] arrowImages = new ImageView[2];
    public TextView housePointLabel;
    public ImageView gemIcon;
    public TextView[] slotTexts;
    public CheckBox vibrateCheckBox;
    public Dialog settingsDialog;
    public CheckBox soundCheckBox;
    public Dialog alertDialog;
    public Dialog gemPurchaseDialog;
    public TextView playNowText;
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
    public MuseumAdapter museumAdapter;
    public Dialog helpDialog;
    public Dialog spinDialog;
    public TextView miniRewardTimerText;
    public TextView progressText;
    public Dialog profileDialog;
    public Dialog leaderboardDialog;
    public TextView actionButton;
    public LinearLayout buttonLayout;
    public Dialog scratchCardDialog;
    public FrameLayout spinDisabledLayout;
    public LinearLayout bottomLayout;
    public ScratchView scratchView;
    public ImageView spinAgainIcon;
    public TextView titleText;
    public ImageView scratchTextImage;
    public ImageView wheelImage;
    public ImageView closeIcon;
    public Dialog tutorialDialog;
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
    /**
     * Six tooltip slots for the magic bonus boxes; dashBoard.boosterCount must stay within them.
     */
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
    /**
     * Three buy-button texts but only two counter texts, so only the first two buttons have
     * counters.
     */
    public TextView[] curtainTexts = new TextView[3];
    public TextView[] buttonTexts = new TextView[2];
    public ArrayList<PlayerInfo2> cardList = new ArrayList<>();
    public ArrayList<ProductDetails> billingProducts = new ArrayList<>();
    public boolean firstOpen = true;
    public boolean rewardClaimed = false;
    public int selectedReward = -1;
    public int clickCount = 0;
    public int holaAmount = 5;
    public int holaMax = 6;
    public boolean spinning = false;
    public boolean notesFlag = false;
    public ImageView[] slotIcons = new ImageView[3];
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
    /**
     * Twelve spinner slots; the icon and label arrays below share this size.
     */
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
    /**
     * Ten flying point icons; updateSpinData starts them 200 ms apart.
     */
    public ImageView[] dotImages = new ImageView[10];
    /**
     * These run parallel with gemNames and are indexed by VIP level minus one, for levels 1 to 6.
     */
    public int[] gemDrawables = {
            R.drawable.daimondb,
            R.drawable.rhombusb,
            R.drawable.trapezoidb,
            R.drawable.hexagonb,
            R.drawable.emeraldb,
            R.drawable.tonk_master
    };
    /**
     * Must keep the same order and length as gemDrawables.
     */
    public String[] gemNames = {
            "DAIMOND",
            "RHOMBUS",
            "TRAPEZOID",
            "HEXAGON",
            "EMERALD",
            "SPADE MASTER"
    };
    public AppState gameState;
    public SoundManager albumRepository;
    public LoadingDialog callback;
    public Activity activity;
    public DashBoard dashBoard;
    public CheckBox notificationCheckBox;
    public ImageView challengeToggle;
    public boolean freeVideoOver;
    public boolean freeVideoAvailable;
    public boolean videoBonusAvailable;
    public boolean claimInProgress;
    public boolean isAnimating;
    public int selectedIndex2 = -1;
    public float spinAngle;
    public boolean spinLocked;
  public Dialog winLossDialog;
  public ImageView badgeIcon;
  public MuseumAdapter dataSource;
  public Dialog specialOfferDialog;
  public LinearLayout rowLayout;
  public Dialog boosterDialog2;
  public FrameLayout backgroundFrame;
  public Dialog overlayDialog;
  public int counter = 0;
  public int stepIndex = 0;
  public boolean flagged = false;
  public boolean enabled = true;
    public Dialog specialFeatureDialog;
    public ImageView[] rewardIcons2 = new ImageView[3];
    public FrameLayout[] rewardFrames2 = new FrameLayout[3];
    public boolean boxOneClicked = false, boxTwoClicked = false, boxThreeClicked = false;
    public int selectedIndex3 = 0;
    public FrameLayout topFrame;
	public Dialog dialogT1, bonusDialog2;
	public ImageView bannerImageLeft;
	public TextView amountText;
	public MagicTextView watchVideoText;
    public ImageView[] imageViews;
    public ImageView[] otherImageViews;
    public Dialog vipUnlockDialog;
    public boolean active = false;
    public TextView focusText;
    public ImageView focusIcon;
    public LinearLayout linearContainer;
    public ImageView[] rewardIcons3 = new ImageView[12];
    public Dialog dialog;
    public TextView eventTimerText;
    public SeekBar progressBar;
    public TextView spinPointsText;
    public TextView claimButton;
    public TextView rewardFromText;
    public ImageView glowImage;
    public ImageView rightCurtainImage;
    public TextView claimRewardText;
    public TextView rewardText;
    public FrameLayout extraFrame;
    public FrameLayout sideFrame;
    public Dialog firstPurchaseDialog;//first_time_purchase
    public Dialog chipDialog;
    public TextView[] rewardCounters;

    public Dialog dialog2;
    public ImageView[] glowImages;
    public LinearLayout playButton;
    public FrameLayout secondaryFrame;
    public boolean canSelect = true;
    public ImageView closeButton;
    public long time = 0L;
    public CardAdapter cupboardAdapter;
    public ImageView iconView;
    public CouponAdapter bonusModel;
    public LinearLayout boosterTimerLayout;
    public LinearLayout contentLayout, panelLayout;
    public TextView[] detailTexts = new TextView[6];
    public ImageView[] iconImages = new ImageView[2];
    public boolean isReady = false;
    public TextView[] winTexts = new TextView[3];
    public ImageView[] stoneIcons = new ImageView[3];
    public TextView[] stonesTxt = new TextView[3];

    public LinearLayout rewardContainer;

    public Dialog levelUpDialog;

    public boolean flag = false;
    public LinearLayout timeLayout;
    public TextView timerText;
    public ImageView videoIcon;
    public Dialog secondaryDialog;
    public LinearLayout rowContainer;
    public TextView leaderboardText;
    public FrameLayout chipsFrame;
    public ImageView targetIcon;
    public ImageView coinIcon;
    public ImageView bigSpinBtn;
    public FrameLayout storeFrame;
    public int animState=0;

    public Dialog dialogU;

    public static long countdownMillis;

    /**
     * Only stores collaborators; each dialog is built by its own show method.
     */
    public DashboardDialogs(AppState gameState, Activity activity, SoundManager soundManager, LoadingDialog loadingDialog, DashBoard dashBoard) {
        this.gameState = gameState;
        this.albumRepository = soundManager;
        this.callback = loadingDialog;
        this.activity = activity;
        this.dashBoard = dashBoard;
    }

    /**
     * Builds the scratch card with a randomly chosen gold amount from AppState.pointHistory.
     */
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
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(40));
        titleView.setTypeface(FontHolder.boldTypeface);
        // AppState.pointHistory must not be empty. Its first and last entries are shown as the
        // lower and upper bound of the reward.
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
        earnChips.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(60));
        earnChips.setTypeface(FontHolder.boldTypeface);
        // Scratch surface covering the reward; stays disabled until enabled elsewhere
        scratchFrame = scratchCardDialog.findViewById(R.id.scratch_frm);
        scratchView = new ScratchView(true, activity);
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
        watchVideoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36));
        watchVideoButton.setTypeface(FontHolder.boldTypeface);
        watchVideoButton.setText(activity.getString(R.string.watch_video));
        // The reward is picked at random from the configured amounts
        int randomIndex = new Random().nextInt(AppState.pointHistory.size());
        defaultChips = AppState.pointHistory.get(randomIndex);
        earnChips.setText(PreferenceManager.formatAmount(defaultChips));
        // Scales between 1.0 and 1.1, 500 ms each way, so one pulse takes a second.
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
        // scratchEnabled is static and reset on every opening.
        scratchEnabled = false;

        scratchCardDialog.show();
    }

    /**
     * Refreshes the spinner dialog from a reply. It needs the views created by showMiniGameReward:
     * spinProgress, bigSpinBtn, spinDisabledImage, progressText, miniRewardTimerText and
     * actionButton. The ispin value 1 enables the big spin button and hides the disabled overlay.
     */
    public void updateSpinData(final JSONObject spinData) throws JSONException {
        // Mini-game spinner and free gold spinner read their own point keys
        if (isMiniGame) {
            selectedIndex = spinData.getJSONObject("spindata").getInt("spinner_index");
            spinRewards = new Gson().fromJson(spinData.getJSONObject("spindata").getJSONArray("spinner").toString(),
                    new TypeToken<ArrayList<DashBoard.ShopItem>>() {
                    }.getType());
            spinPoint = spinData.getInt("spin_point");
            currentSpinPoint = spinData.getInt("Mini_game_spin_point");
            spinProgress.setMax(spinData.getInt("spin_point"));
            nextMiniGameSpin = spinData.getInt("Mini_game_Nextspiner");
            bigSpinBtn.setEnabled(spinData.getInt("ispin") == 1);
            bigSpinBtn.setBackgroundResource(spinData.getInt("ispin") == 1 ? R.drawable.btn_spin_rw : R.drawable.btn_spindis_rw);


            spinDisabledImage.setVisibility(spinData.getInt("ispin") == 1 ? View.GONE : View.VISIBLE);
            // The text reads gained-points / target. For example, Mini_game_spin_point 70 and
            // Mini_game_lastpoint 20 with spin_point 100 show "50/100" before the animation.
            StringBuilder builder = new StringBuilder()
                    .append(PreferenceManager.formatAmount(spinData.getInt("Mini_game_spin_point") - spinData.getInt("Mini_game_lastpoint"))).append("/");
            CurrencyTextSetter.setCurrencyText(spinData.getInt("spin_point"), builder, progressText);
            dashBoard.startCountdown(DashBoard.boosterCountdown, miniRewardTimerText);
            // A positive lastpoint means points were just added. The bar starts at the old value
            // (current minus lastpoint) and animates up. Otherwise it jumps straight to the
            // current value.
            if (spinData.getInt("Mini_game_lastpoint") > 0) {
                spinProgress.setProgress(spinData.getInt("Mini_game_spin_point") - spinData.getInt("Mini_game_lastpoint"));
                // When isfrom is not "CSPIN", the ten point icons fly to the bar one by one. The
                // action button stays disabled until the last one lands in playFlyAnimation. A
                // "CSPIN" reply animates the bar directly instead.
                if (!"CSPIN".equals(spinData.getString("isfrom"))) {
                    actionButton.setEnabled(false);
                    for (int i = 0; i < dotImages.length; i++) {
                        final int index = i;
                        // The tasks start 200 ms apart, so with ten dots the last one starts 1800
                        // ms after the first.
                        DashBoard.uiHandler.postDelayed(new XpAnimationTask(this, index, spinData, 0), i * 200);
                    }
                } else {
                    int prevProgress = spinData.getInt("spin_point");
                    // The bar runs from the old value to the new one over 1000 ms after a 500 ms
                    // delay, so it finishes 1500 ms from now.
                    ValueAnimator progressAnimator = ValueAnimator.ofFloat(spinData.getInt("Mini_game_spin_point") - spinData.getInt("Mini_game_lastpoint"), spinData.getInt("Mini_game_spin_point"));
                    progressAnimator.setDuration(1000);
                    progressAnimator.setStartDelay(500);
                    progressAnimator.setInterpolator(new LinearInterpolator());
                    progressAnimator.addUpdateListener(new ProgressAnimatorListener(this, prevProgress, 0));
                    progressAnimator.start();
                    if (spinData.getInt("ispin") == 1) {
                        // bonusPending is raised before the deferred action is posted.
                        // showMiniGameReward clears it the next time a reply arrives.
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
            // This branch mirrors the mini-game branch above but reads the free_gold_* keys,
            // checks "CFSPIN", and posts deferred actions 4 and 5 in place of 2 and 3.
            selectedIndex = spinData.getJSONObject("spindata").getInt("spinner_index");
            spinRewards = new Gson().fromJson(spinData.getJSONObject("spindata").getJSONArray("spinner").toString(),
                    new TypeToken<ArrayList<DashBoard.ShopItem>>() {
                    }.getType());
            spinPoint = spinData.getInt("spin_point");
            currentSpinPoint = spinData.getInt("free_gold_spin_point");
            spinProgress.setMax(spinData.getInt("spin_point"));
            nextMiniGameSpin = spinData.getInt("free_gold_Nextspiner");
            bigSpinBtn.setEnabled(spinData.getInt("ispin") == 1);
            bigSpinBtn.setBackgroundResource(spinData.getInt("ispin") == 1 ? R.drawable.btn_spin_rw : R.drawable.btn_spindis_rw);
            spinDisabledImage.setVisibility(spinData.getInt("ispin") == 1 ? View.GONE : View.VISIBLE);
            StringBuilder builder = new StringBuilder()
                    .append(PreferenceManager.formatAmount(spinData.getInt("free_gold_spin_point") - spinData.getInt("free_gold_lastpoint"))).append("/");
            CurrencyTextSetter.setCurrencyText(spinData.getInt("spin_point"), builder, progressText);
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
        // Does nothing unless the house-of-luck dialog exists, because every view touched below
        // belongs to it.
        if (houseDialog == null) return;
        // clickCount 1 and the disabled play views keep a second play from starting while the
        // result plays out.
        clickCount = 1;
        playButton.setEnabled(false);
        playNowText.setEnabled(false);
        houseValueText.setEnabled(false);
        Animation leftCurtainAnim = AnimationUtils.loadAnimation(activity, R.anim.left_curtain_out);
        iconViews[0].startAnimation(leftCurtainAnim);
        iconViews[0].setVisibility(View.GONE);

        Animation rightCurtainAnim = AnimationUtils.loadAnimation(activity, R.anim.right_curtain_out);
        iconViews[1].startAnimation(rightCurtainAnim);
        iconViews[1].setVisibility(View.GONE);


        // Deferred action 0 runs 500 ms after the curtains start, whether or not the JSON below
        // parses.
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
            // ismake is optional. Without it makeData is an empty object, never null.
            makeData = obj.getJSONObject("data").has("ismake")
                    ? obj.getJSONObject("data").getJSONObject("ismake")
                    : new JSONObject();
            bindRewards();
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "HouseOfLuck-Method", e);
            e.printStackTrace();
        }
    }

    // New booster lists arrived: show them in the laboratory lists
    public void refresh() {
        // The adapters exist only after showLaboratoryDialog has run once. Before that, refresh
        // does nothing.
        if (cupboardAdapter != null) {
            cupboardAdapter.notifyDataSetChanged();
        }
        if (bonusModel != null) {
            bonusModel.notifyDataSetChanged();
        }
    }

    // Details of one booster (data.cardname): the booster dialog, to activate or make it
    public void showBoosterInfo(String result) {
        try {
            String cardName = new JSONObject(result).getJSONObject("data").getString("cardname");
            DialogUtils.showBoosterDialog(activity, activity, 0, cardName);
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "BoosterInfo-Method", e);
            e.printStackTrace();
        }
    }

    // Reply to an invite: the server's message (data.msg)
    public void showInviteResult(String result) {
        try {
            showAlertDialog("Invite", new JSONObject(result).getJSONObject("data").getString("msg"), "OK", "");
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "InviteResult-Method", e);
            e.printStackTrace();
        }
    }

    // An invited friend joined: the new gold balance (data.gold) goes to the lobby counter
    public void updateInvite(String result) {
        try {
            JSONObject data = new JSONObject(result).getJSONObject("data");
            // The lobby balance changes only when the reply carries a gold value.
            if (data.has("gold")) {
                PreferenceManager.setGold(data.getLong("gold"));
                dashBoard.coinText.setText(PreferenceManager.formatNumber(PreferenceManager.getGold()));
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "InviteUpdate-Method", e);
            e.printStackTrace();
        }
    }

  /**
   * Shows the shop dialog. themeNo picks the spotlighted tile and indexes the two-entry shop
   * array, so it must be 0 (theme) or 1 (emoji).
   */
  public void showShopDialog(boolean isDialogShow,int themeNo) {
    // chipsDialog is static, so this check also covers a shop opened through another instance.
    if (chipsDialog != null && chipsDialog.isShowing()) {
      return;
    }
    chipsDialog = new Dialog(activity, R.style.DialogTheme);
    chipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    LayoutInflater inflater = activity.getLayoutInflater();
    View layout = inflater.inflate(R.layout.shop_dailog, null);
    chipsDialog.setContentView(layout);
    chipsDialog.setCancelable(false);
    chipsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

  View header=chipsDialog.findViewById(R.id.header);
    FrameLayout.LayoutParams headerParam=(FrameLayout.LayoutParams)header.getLayoutParams();
    headerParam.width=gameState.scaleWidthInt(1006);
    headerParam.height=scaleToScreen(527);

    View bg_title_shop=chipsDialog.findViewById(R.id.bg_title_shop);
    FrameLayout.LayoutParams bTitleParam=(FrameLayout.LayoutParams)bg_title_shop.getLayoutParams();
    bTitleParam.width=gameState.scaleWidthInt(320);
    bTitleParam.height=scaleToScreen(110);
    bTitleParam.topMargin=scaleToScreen(-30);

    ImageView shopTitle=(ImageView)chipsDialog.findViewById(R.id.shop_title);
  FrameLayout.LayoutParams shTItleParam=(FrameLayout.LayoutParams)shopTitle.getLayoutParams();
    shTItleParam.width=gameState.scaleWidthInt(193);
    shTItleParam.height=scaleToScreen(68);
  // The title background must be an AnimationDrawable for this cast. The close listener receives
  // the running animation.
  final AnimationDrawable frameAnimation = (AnimationDrawable) shopTitle.getBackground();
  frameAnimation.start();

  ImageView close=(ImageView)chipsDialog.findViewById(R.id.close);
  FrameLayout.LayoutParams closeParam=(FrameLayout.LayoutParams)close.getLayoutParams();
  closeParam.width=closeParam.height=scaleToScreen(90);
  closeParam.topMargin=scaleToScreen(30);
  closeParam.rightMargin=gameState.scaleWidthInt(50);

    LinearLayout efficient=(LinearLayout)chipsDialog.findViewById(R.id.theme_trans);
    FrameLayout.LayoutParams efficientParam=(FrameLayout.LayoutParams)efficient.getLayoutParams();
    efficientParam.width=gameState.scaleWidthInt(200);
    efficientParam.height=scaleToScreen(281);
    efficientParam.topMargin=scaleToScreen(3);

    View ic_lock=chipsDialog.findViewById(R.id.ic_lock);
  LinearLayout.LayoutParams icLockParam=(LinearLayout.LayoutParams)ic_lock.getLayoutParams();
  icLockParam.width=gameState.scaleWidthInt(56);
  icLockParam.height=scaleToScreen(70);

  TextView ic_lock_txt=(TextView)chipsDialog.findViewById(R.id.ic_lock_txt);
  LinearLayout.LayoutParams tView=(LinearLayout.LayoutParams)ic_lock_txt.getLayoutParams();
  tView.topMargin=scaleToScreen(10);
  ic_lock_txt.setTypeface(FontHolder.boldTypeface);
  ic_lock_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.scaleWidth(26));

    View center_linear=chipsDialog.findViewById(R.id.center_linear);
    FrameLayout.LayoutParams center_linearParam=(FrameLayout.LayoutParams)center_linear.getLayoutParams();
    center_linearParam.rightMargin=gameState.scaleWidthInt(120);
    center_linearParam.bottomMargin=scaleToScreen(60);
    center_linearParam.leftMargin=gameState.scaleWidthInt(250);

 FrameLayout[] shop_arr =new FrameLayout[2];
    for(int i=0; i<2; i++) {
      FrameLayout shop_layout=(FrameLayout)ViewFinder2.findView(activity,activity.getResources(),"shop_frm"+(i+1),"id",chipsDialog);
      shop_arr[i]=shop_layout;
      LinearLayout.LayoutParams shop_layoutParam=(LinearLayout.LayoutParams)shop_layout.getLayoutParams();
      shop_layoutParam.width=gameState.scaleWidthInt(210);
      shop_layoutParam.height=scaleToScreen(291);
      shop_layoutParam.leftMargin=gameState.scaleWidthInt(i==0?20:0);

      FrameLayout.LayoutParams shop_iconParam=(FrameLayout.LayoutParams)DialogLayoutParams.getLayoutParamsByName(activity,activity.getResources(),"shop_icon"+(i+1),"id",chipsDialog);
      shop_iconParam.width=gameState.scaleWidthInt(i==0?150:178);
      shop_iconParam.height=scaleToScreen(i==0?151:158);
      shop_iconParam.topMargin=scaleToScreen(28);

      FrameLayout.LayoutParams shop_txtParam=(FrameLayout.LayoutParams)DialogLayoutParams.getLayoutParamsByName(activity,activity.getResources(),"shop_txt"+(i+1),"id",chipsDialog);
      shop_txtParam.width=gameState.scaleWidthInt(i==0?122:173);
      shop_txtParam.height=scaleToScreen(i==0?62:69);
      shop_txtParam.bottomMargin=scaleToScreen(i==2?20:25);
    }

    efficient.setVisibility(DashBoard.hideTournamentPanel ? View.GONE : View.VISIBLE);
    ic_lock_txt.setText("Level "+DashBoard.bidCount);
    shop_arr[0].setOnClickListener(new ScreenClickListener(this, 3));
    shop_arr[1].setOnClickListener(new ScreenClickListener(this, 4));

    close.setOnClickListener(new ContinueClickListener(this, frameAnimation));

    // One-time intro that spotlights the theme or emoji tile over the shop dialog
    if (isDialogShow) {
      // This flag stays set until the intro is dismissed, and showPromoDialog refuses to open
      // while it is set.
      DashBoard.freeGoldDialogShown = true;
      new Path();
      Paint paint = new Paint();
      paint.setDither(true);
      paint.setAntiAlias(true);
      paint.setColor(0xFFFFFFFF);
      paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));

      HighlightHelper.init();
      ViewGroup root = (ViewGroup) layout;
      Objects.requireNonNull(root, "You can not show a highlight view on a null root view.");
      HighlightOverlay overlay = new HighlightOverlay(root);
      // The overlay is only styled and given a step while it has not been released.
      if (!overlay.released) {
        overlay.backgroundView.setBackgroundColor(0xB3000000);
      }

      overlay.dismissCallback = new DismissCallback() {
        @Override
        public void onDismiss() {
          albumRepository.playButtonClick();
          DashBoard.freeGoldDialogShown = false;
          // The theme intro is recorded in prefs and on the server before the type request. The
          // emoji intro is recorded only on the server before the event-flag request. Both show
          // the loader while waiting.
          if(themeNo==0){
            PreferenceManager.editor.putBoolean("ThemeIntro",true).commit();
            ServerRequests.sendMarkUserPref("Theme_Intro",1);
            callback.showLoader();
            callback.setLoaderText("Please Wait...");
            ServerRequests.sendTypeRequest(0);
          }else {
            ServerRequests.sendMarkUserPref("EmojiPack",1);
            callback.showLoader();
            callback.setLoaderText("Please Wait...");
            ServerRequests.sendGetEventFlag(0);
          }
        }

        @Override
        public void onStep(int position) {
        }
      };

      HighlightSpec[] arrayHighlightSpec = new HighlightSpec[1];
      HighlightSpec spec = new HighlightSpec(null);
      spec.highlightView = shop_arr[themeNo];
      spec.bubbleView = HighlightHelper.createBubble(activity, R.drawable.buk_buk_girl_right,themeNo==0?activity.getString(R.string.theme_intro, PreferenceManager.getThemeIntroArg()):activity.getString(R.string.emoji_intro));
      spec.bubbleStyle = new HighlightBubbleStyle();
      spec.position = 0;
      spec.animation = HighlightHelper.defaultPointer();
      spec.margins = new HighlightMargins(0, gameState.scaleWidthInt(-350), scaleToScreen(-180), 0);

      arrayHighlightSpec[0] = spec;
      if (!overlay.released) {
        overlay.steps.add(Arrays.asList(arrayHighlightSpec));
      }
      overlay.show();
    }
    chipsDialog.show();
  }

  public void showWinLossDialog(long win, String tourId, String gameId,int countdowns) {

   // Unlike most dialogs here, an open result dialog is closed and rebuilt with the new result.
   if (winLossDialog != null && winLossDialog.isShowing()) {
     winLossDialog.dismiss();
   }
    winLossDialog = new Dialog(activity, R.style.DialogTheme);
    winLossDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    winLossDialog.setContentView(R.layout.game_win_loss_dialog);
    winLossDialog.setCancelable(false);
    winLossDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

 TextView screen_header=(TextView)winLossDialog.findViewById(R.id.screen_header);
 RelativeLayout.LayoutParams headParam=(RelativeLayout.LayoutParams)screen_header.getLayoutParams();
  headParam.width=gameState.scaleWidthInt(701);
  headParam.height=scaleToScreen(74);
  headParam.topMargin=scaleToScreen(20);
  screen_header.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.scaleWidth(40));
  screen_header.setTypeface(FontHolder.boldTypeface);

  ImageView screen_close=(ImageView)winLossDialog.findViewById(R.id.screen_close);
  RelativeLayout.LayoutParams closeParam=(RelativeLayout.LayoutParams)screen_close.getLayoutParams();
  closeParam.width=closeParam.height=scaleToScreen(77);
  closeParam.rightMargin=gameState.scaleWidthInt(20);
  closeParam.topMargin=scaleToScreen(20);

 View chips_linear=winLossDialog.findViewById(R.id.chips_linear);
 RelativeLayout.LayoutParams chips_linearParam=(RelativeLayout.LayoutParams)chips_linear.getLayoutParams();
  chips_linearParam.topMargin=scaleToScreen(60);

  TextView player_won_loss_chip_txt=(TextView)winLossDialog.findViewById(R.id.player_won_loss_chip_txt);
  LinearLayout.LayoutParams plw_chip_txtParam=(LinearLayout.LayoutParams)player_won_loss_chip_txt.getLayoutParams();
  plw_chip_txtParam.rightMargin=gameState.scaleWidthInt(20);
  player_won_loss_chip_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.scaleWidth(40));
  player_won_loss_chip_txt.setTypeface(FontHolder.boldTypeface);

  TextView player_won_loss_chip=(TextView)winLossDialog.findViewById(R.id.player_won_loss_chip);
  LinearLayout.LayoutParams plw_chipParam=(LinearLayout.LayoutParams)player_won_loss_chip.getLayoutParams();
  plw_chipParam.rightMargin=gameState.scaleWidthInt(10);
  player_won_loss_chip.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.scaleWidth(40));
  player_won_loss_chip.setTypeface(FontHolder.boldTypeface);

  View chip_icon2=winLossDialog.findViewById(R.id.chip_icon2);
  LinearLayout.LayoutParams chip_icon2Param=(LinearLayout.LayoutParams)chip_icon2.getLayoutParams();
  chip_icon2Param.width=scaleToScreen(56);
  chip_icon2Param.height=scaleToScreen(60);
  chip_icon2Param.topMargin=scaleToScreen(4);

 View btn_lin=winLossDialog.findViewById(R.id.btn_lin);
 RelativeLayout.LayoutParams btn_linParam=(RelativeLayout.LayoutParams)btn_lin.getLayoutParams();
  btn_linParam.topMargin=scaleToScreen(40);

  RelativeLayout[] box_rel_arr=new RelativeLayout[3];
  TextView[] txt_title_arr=new TextView[3];
  TextView[] txt_btn_arr=new TextView[3];

    for(int i=0; i<3; i++) {
      RelativeLayout rel_layout=(RelativeLayout)ViewFinder2.findView(activity,activity.getResources(),"box_rel"+(i+1),"id",winLossDialog);
      box_rel_arr[i]=rel_layout;
      LinearLayout.LayoutParams rel_layoutParam=(LinearLayout.LayoutParams)rel_layout.getLayoutParams();
      rel_layoutParam.width=gameState.scaleWidthInt(256);
      rel_layoutParam.height=scaleToScreen(326);
      if(i>0)rel_layoutParam.leftMargin=gameState.scaleWidthInt(60);

      TextView title=(TextView)ViewFinder2.findView(activity,activity.getResources(),"title"+(i+1),"id",winLossDialog);
      txt_title_arr[i]=title;
      RelativeLayout.LayoutParams titleParamParam=(RelativeLayout.LayoutParams)title.getLayoutParams();
      titleParamParam.topMargin=scaleToScreen(10);
      title.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.scaleWidth(30));
      title.setTypeface(FontHolder.boldTypeface);

      FrameLayout.LayoutParams box_iconParam=(FrameLayout.LayoutParams)DialogLayoutParams.getLayoutParamsByName(activity,activity.getResources(),"box_icon"+(i+1),"id",winLossDialog);
      box_iconParam.width=gameState.scaleWidthInt(i==0?138:i==2?195:140);
      box_iconParam.height=scaleToScreen(i==0?120:i==2?166:106);

      TextView txtBtn=(TextView)ViewFinder2.findView(activity,activity.getResources(),"btn"+(i+1),"id",winLossDialog);
      txt_btn_arr[i]=txtBtn;
      RelativeLayout.LayoutParams txtBtnParam=(RelativeLayout.LayoutParams)txtBtn.getLayoutParams();
      txtBtnParam.width=gameState.scaleWidthInt(188);
      txtBtnParam.height=scaleToScreen(59);
      txtBtnParam.bottomMargin=scaleToScreen(24);
      txtBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.scaleWidth(28));
      txtBtn.setTypeface(FontHolder.boldTypeface);
      txtBtn.setPadding(0,0,0,scaleToScreen(3));

      txt_btn_arr[i].setOnClickListener(new DashboardDialogClickListener(this, i, 7));
    }

    screen_close.setOnClickListener(new DealClickListener(this, tourId, gameId,countdowns));

    winLossDialog.show();

    // The first box shows only when hideLuckyPanel is true.
    if(DashBoard.hideLuckyPanel) {
      box_rel_arr[0].setVisibility(View.VISIBLE);
    } else {
      box_rel_arr[0].setVisibility(View.GONE);
    }

    // The amount shown is the absolute value, and the sign picks the header. A win of -500 shows
    // "YOU LOSS" with 500. A win of 0 also counts as a loss.
    player_won_loss_chip.setText(PreferenceManager.formatChips(Math.abs(win)));
    if (win > 0) {
      screen_header.setText("YOU WON");
      player_won_loss_chip_txt.setText("You have Won : ");
    } else {
      screen_header.setText("YOU LOSS");
      player_won_loss_chip_txt.setText("You have Lost : ");
    }
  }

  public void showSpecialOffer(final ArrayList<PlayerInfo2> offersItems,
      final ArrayList<ProductDetails> productDetailsList) {

    // An open promo is closed even when this method then returns without showing the offer.
    if (boosterDialog2 != null && boosterDialog2.isShowing()) {
      boosterDialog2.dismiss();
    }
    if (specialOfferDialog != null && specialOfferDialog.isShowing()) {
      return;
    }
    // Without billing products nothing is shown.
    if(productDetailsList.size()==0)
      return;

    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
    }

    AppState.isPrivate = true;
    specialOfferDialog = new Dialog(activity, R.style.DialogTheme);
    specialOfferDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    specialOfferDialog.setContentView(R.layout.special_offer);
    specialOfferDialog.setCancelable(false);
    specialOfferDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

    ImageView close=(ImageView)specialOfferDialog.findViewById(R.id.close);
    RelativeLayout.LayoutParams closeParam=(RelativeLayout.LayoutParams)close.getLayoutParams();
    closeParam.height=closeParam.width=scaleToScreen(98);
    closeParam.rightMargin=gameState.scaleWidthInt(16);
    closeParam.topMargin=scaleToScreen(16);

    View txtRel=specialOfferDialog.findViewById(R.id.txt);
    RelativeLayout.LayoutParams txtParams=(RelativeLayout.LayoutParams)txtRel.getLayoutParams();
    txtParams.width=scaleToScreen(794);
    txtParams.height=scaleToScreen(88);
    txtParams.topMargin=scaleToScreen(20);

    View plus_icon1=specialOfferDialog.findViewById(R.id.plus_icon1);
    LinearLayout.LayoutParams pIconParams=(LinearLayout.LayoutParams)plus_icon1.getLayoutParams();
    pIconParams.width=gameState.scaleWidthInt(3);
    pIconParams.height=scaleToScreen(588);
    pIconParams.leftMargin=pIconParams.rightMargin=gameState.scaleWidthInt(10);

    View plus_icon2=specialOfferDialog.findViewById(R.id.plus_icon2);
    LinearLayout.LayoutParams p2IconParams=(LinearLayout.LayoutParams)plus_icon2.getLayoutParams();
    p2IconParams.width=gameState.scaleWidthInt(3);
    p2IconParams.height=scaleToScreen(588);
    p2IconParams.leftMargin=p2IconParams.rightMargin=gameState.scaleWidthInt(10);

 ImageView[] offerImg=new ImageView[3];
    // offersItems needs at least three entries, one per image.
    for (int i = 0; i < 3; i++) {
      ImageView img=(ImageView)ViewFinder2.findView(activity,activity.getResources(),"offer_img"+(i+1),"id",specialOfferDialog);
      offerImg[i]=img;
      // Disk and memory caching are both off, so the images are fetched again each time the dialog
      // opens.
      Glide.with(activity).load(AppState.resolveUrl(offersItems.get(i).getImageUrl())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).apply(new RequestOptions().skipMemoryCache(true)).apply(new RequestOptions().placeholder(R.drawable.offer_placeholder)).into(offerImg[i]);

      LinearLayout.LayoutParams p3IconParams=(LinearLayout.LayoutParams)img.getLayoutParams();
      p3IconParams.width=gameState.scaleWidthInt(376);
      p3IconParams.height=scaleToScreen(550);

      offerImg[i].setOnClickListener(new DealClickListener(this, productDetailsList, i, offersItems));
    }

    close.setOnClickListener(new ScreenClickListener(this, 21));
    specialOfferDialog.show();
  }

    /**
     * Shows the three-feature dialog (booster maker and two locked features), optionally followed
     * by a highlight.
     */
    public void showSpecialFeature(Boolean isHighLighFreeGold, int indexStep, boolean online) {

        if (specialFeatureDialog != null && specialFeatureDialog.isShowing())
            return;
        // The dialog is not shown while the lucky highlight layout is visible.
        if (dashBoard.luckyHighlightLayout != null && dashBoard.luckyHighlightLayout.getVisibility() == View.VISIBLE)
            return;
        AppState.dialogShowing = true;
        specialFeatureDialog = new Dialog(activity,com.callalin.R.style.DialogTheme);
        specialFeatureDialog.setOwnerActivity(activity);
        specialFeatureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = activity.getLayoutInflater().inflate(com.callalin.R.layout.special_feature, null);
        specialFeatureDialog.setContentView(v);
        specialFeatureDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams1 = specialFeatureDialog.getWindow().getAttributes();
        layoutParams1.windowAnimations = com.callalin.R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) specialFeatureDialog.findViewById(com.callalin.R.id.bg_spl_feature).getLayoutParams();
        lp2.width = gameState.scaleWidth(858);
        lp2.height = scaleToScreen(508);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) specialFeatureDialog.findViewById(com.callalin.R.id.header).getLayoutParams();
        lp.width = gameState.scaleWidth(519);
        lp.height = scaleToScreen(105);
        lp.topMargin = scaleToScreen(-40);

        ImageView imageView = specialFeatureDialog.findViewById(com.callalin.R.id.close);
        FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        lp3.width = scaleToScreen(66);
        lp3.height = scaleToScreen(66);
        lp3.topMargin = scaleToScreen(-10);
        lp3.rightMargin = gameState.scaleWidth(-10);
        boolean isHouseOfLuckLocked = false, isCentralMuseumLocked = true;
        try {
            // isHouseOfLuckLocked is false only when the lock flag is clear and the configured
            // level is above the current level. For example, flag false, config level 10, current
            // level 5 gives false; current level 12 gives true.
            if (!DashBoard.houseOfLuckLocked && AppState.configJson.getInt("level") > DashBoard.currentLevel)
                isHouseOfLuckLocked = false;
            else
                isHouseOfLuckLocked = true;

            if (!DashBoard.centralMuseumLocked && AppState.profileJson.getInt("level") > DashBoard.currentLevel)
                isCentralMuseumLocked = false;
            else
                isCentralMuseumLocked = true;

        } catch (JSONException e2) {
            ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "Method-SplLockUnlock", e2);
            e2.printStackTrace();
            isCentralMuseumLocked = false;
        }


        RelativeLayout[] rewardColumn = new RelativeLayout[3];
        MagicTextView[] rewardTexts = new MagicTextView[3];
        TextView[] num23 = new TextView[3];
        ImageView[] imageViews3 = new ImageView[3];
        FrameLayout[] frameLayouts3 = new FrameLayout[3];
        LinearLayout[] linearLayouts2 = new LinearLayout[3];
        TextView[] lockTextViews = new TextView[2];

        for (int i = 0; i < 3; i++){
            // Only columns 0 and 1 of the loop have a lock text; the third pass skips it.
            if (i < 2) {
                lockTextViews[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), SumAppender.appendSum(i, 1, new StringBuilder("unlock_txt")), "id", specialFeatureDialog);
                FrameLayout.LayoutParams lp13 = (FrameLayout.LayoutParams) lockTextViews[i].getLayoutParams();
                lp13.width = gameState.scaleWidth(180);
                lp13.height = scaleToScreen(56);
                lp13.bottomMargin = scaleToScreen(24);
                lockTextViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(24));
                lockTextViews[i].setTypeface(FontHolder.boldTypeface);

                lockTextViews[i].setVisibility(View.GONE);
            }

            rewardColumn[i] = (RelativeLayout) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "box" + (i+1), "id", specialFeatureDialog);
            LinearLayout.LayoutParams lp12 = (LinearLayout.LayoutParams) rewardColumn[i].getLayoutParams();
            lp12.width = gameState.scaleWidth(238);
            lp12.height = scaleToScreen(376);
            if(i==1){
                lp12.leftMargin =
                        lp12.rightMargin =  gameState.scaleWidth(20);
            }

            rewardFrames2[i] = (FrameLayout) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "box_img" + (i + 1), "id", specialFeatureDialog);
            RelativeLayout.LayoutParams lp11 = (RelativeLayout.LayoutParams) rewardFrames2[i].getLayoutParams();
            lp11.width = gameState.scaleWidth(238);
            lp11.height = scaleToScreen(376);
            lp11.topMargin =  scaleToScreen(-30);

            rewardTexts[i] = (MagicTextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "title" + (i + 1), "id", specialFeatureDialog);
            FrameLayout.LayoutParams lp9 = (FrameLayout.LayoutParams) rewardTexts[i].getLayoutParams();
            lp9.topMargin = scaleToScreen(20);
            rewardTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(28));
            rewardTexts[i].setTypeface(FontHolder.regularTypeface);


            num23[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "desc" + (i + 1), "id", specialFeatureDialog);
            FrameLayout.LayoutParams lp8 = (FrameLayout.LayoutParams) num23[i].getLayoutParams();
            lp8.leftMargin =  lp8.rightMargin = gameState.scaleWidth(6);
            num23[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(20));
            num23[i].setTypeface(FontHolder.boldTypeface);


            FrameLayout frameLayout2 = frameLayouts3[i] = (FrameLayout) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "center_frm" + (i + 1), "id", specialFeatureDialog);
            FrameLayout.LayoutParams lp7 = (FrameLayout.LayoutParams) frameLayout2.getLayoutParams();
            lp7.topMargin =  scaleToScreen(-10);


            FrameLayout.LayoutParams lp6 = (FrameLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "center_icon" + (i + 1), "id", specialFeatureDialog);
            lp6.height = scaleToScreen(183);
            lp6.width = gameState.scaleWidth(202);


            slotIcons[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "high_light_icon" + (i + 1), "id", specialFeatureDialog);
            FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) slotIcons[i].getLayoutParams();
            ll.height =   scaleToScreen(87);
            ll.width = gameState.scaleWidth(78);
            ll.topMargin = scaleToScreen(-20);
            slotIcons[i].setVisibility(View.GONE);


            ImageView imageView2 = imageViews3[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "info" + (i + 1), "id", specialFeatureDialog);
            RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) imageView2.getLayoutParams();
            lp5.width = gameState.scaleWidth(36);
            lp5.height =   scaleToScreen(40);


            linearLayouts2[i] = (LinearLayout) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "btn_play" + (i + 1), "id", specialFeatureDialog);
            FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) linearLayouts2[i].getLayoutParams();
            lp4.width = gameState.scaleWidth(186);
            lp4.height =   scaleToScreen(62);
            lp4.bottomMargin =  scaleToScreen(20);


            countTexts[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "coin_value" + (i + 1), "id", specialFeatureDialog);
            LinearLayout.LayoutParams lp14 = (LinearLayout.LayoutParams) countTexts[i].getLayoutParams();
            lp14.leftMargin = gameState.scaleWidth(4);
            countTexts[i].setPadding(0,0,0, scaleToScreen(6));
            countTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(22));
            countTexts[i].setTypeface(FontHolder.boldTypeface);

            frameLayout2.setVisibility(View.VISIBLE);
            linearLayouts2[i].setVisibility(View.VISIBLE);
            num23[i].setVisibility(View.GONE);

            rewardIcons2[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "coin" + (i + 1), "id", specialFeatureDialog);
            LinearLayout.LayoutParams lp17 = (LinearLayout.LayoutParams) rewardIcons2[i].getLayoutParams();
            lp17.width = gameState.scaleWidth(33);
            lp17.height =   scaleToScreen(34);
            lp17.topMargin =  scaleToScreen(-4);
            lp17.leftMargin = lp4.rightMargin = gameState.scaleWidth(4);

            frameLayout2.setVisibility(View.VISIBLE);
            linearLayouts2[i].setVisibility(View.VISIBLE);
            num23[i].setVisibility(View.GONE);


            final TextView[] finalTextViews2 = num23;
            final FrameLayout[] finalFrameLayout3 = frameLayouts3;
            final LinearLayout[] finalLinearLayouts3 = linearLayouts2;
            final TextView[] finalTextView3 = lockTextViews;
            // The lock values are copied into finals here so the listener sees the values computed
            // above.
            final boolean finalIsUnlockedGold = isHouseOfLuckLocked;
            final boolean finalIsUnlockedLiveTable = isCentralMuseumLocked;
            final int finalI = i;
            imageView2.setOnClickListener(new RowClickListener(this, finalI, finalTextViews2, finalFrameLayout3, finalLinearLayouts3, finalTextView3, finalIsUnlockedGold, finalIsUnlockedLiveTable));


            final int finalI2 = i;
            linearLayouts2[i].setOnClickListener(new DashboardDialogClickListener(this, finalI2, 1));
        }

        // The first column has no coin icon and a fixed label.
        rewardIcons2[0].setVisibility(View.GONE);
        countTexts[0].setText("Make Booster");

        rewardIcons2[1].setVisibility(DashBoard.houseOfLuckLocked ? View.GONE : View.VISIBLE);
        rewardIcons2[2].setVisibility(DashBoard.centralMuseumLocked ? View.GONE : View.VISIBLE);

        try {
            // A locked column shows a call to action; otherwise it shows the gold amount from the
            // matching config.
            countTexts[1].setText(DashBoard.houseOfLuckLocked ? "Play Now" : PreferenceManager.formatCoins(AppState.configJson.getLong("gold")));
            countTexts[2].setText(DashBoard.centralMuseumLocked ? "Check Now" : PreferenceManager.formatCoins(AppState.profileJson.getLong("gold")));
            // The required-level text comes from round counts when billing is ready on the new
            // version, and from the configs otherwise.
            if (AppState.isBillingReady && DashBoard.isNewVersion) {
                lockTextViews[0].setText("Level " + DashBoard.roundCount + " Required");
                lockTextViews[1].setText("Level " + DashBoard.maxRounds + " Required");
            } else {
                lockTextViews[0].setText("Level " + AppState.configJson.getInt("level") + " Required");
                lockTextViews[1].setText("Level " + AppState.profileJson.getInt("level") + " Required");
            }
            if (DashBoard.houseOfLuckLocked) {

            }
            if (DashBoard.centralMuseumLocked) {

            }

        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "Method-setUnlockValue", e);
            e.printStackTrace();
        }
        // A column is drawn at full opacity, with its play button shown and its lock text hidden,
        // only when its locked value and its hide flag are both true. In every other case it is
        // dimmed to 0.7 and shows the level text.
        rewardFrames2[1].setAlpha(((isHouseOfLuckLocked && DashBoard.hideGoldPanel) ? 1f : .7f));
        rewardFrames2[2].setAlpha(((isCentralMuseumLocked && DashBoard.hideLiveTablePanel) ? 1f : .7f));
        linearLayouts2[1].setVisibility((isHouseOfLuckLocked && DashBoard.hideGoldPanel) ? View.VISIBLE : View.GONE);
        linearLayouts2[2].setVisibility((isCentralMuseumLocked && DashBoard.hideLiveTablePanel) ? View.VISIBLE : View.GONE);

        lockTextViews[0].setVisibility((isHouseOfLuckLocked && DashBoard.hideGoldPanel) ? View.GONE : View.VISIBLE);


        lockTextViews[1].setVisibility((isCentralMuseumLocked && DashBoard.hideLiveTablePanel) ? View.GONE : View.VISIBLE);

        // One Animation instance is shared by all three pins, so the visible ones shake in step.
        Animation animation = AnimationUtils.loadAnimation(activity, com.callalin.R.anim.shake_anim_infinite);
        if (dashBoard.laboratoryPinVisible) {
            slotIcons[0].startAnimation(animation);
            slotIcons[0].setVisibility(View.VISIBLE);
        } else {
            if (slotIcons[0].getAnimation() != null) {
                slotIcons[0].clearAnimation();
            }
            slotIcons[0].setVisibility(View.GONE);
        }
        if (dashBoard.houseOfLuckPinVisible) {
            slotIcons[1].startAnimation(animation);
            slotIcons[1].setVisibility(View.VISIBLE);
        } else {
            if (slotIcons[1].getAnimation() != null) {
                slotIcons[1].clearAnimation();
            }
            slotIcons[1].setVisibility(View.GONE);
        }
        if (dashBoard.museumPinVisible) {
            slotIcons[2].startAnimation(animation);
            slotIcons[2].setVisibility(View.VISIBLE);
        } else {
            if (slotIcons[2].getAnimation() != null) {
                slotIcons[2].clearAnimation();
            }
            slotIcons[2].setVisibility(View.GONE);
        }

        imageView.setOnClickListener(new ScreenClickListener(this, 5));

        specialFeatureDialog.show();
        // The box-click flags are reset only after the dialog is shown, for each new opening.
        boxOneClicked = boxTwoClicked = boxThreeClicked = false;
        // The highlight runs 500 ms after showing. The flag it sets also keeps the promo dialog
        // away meanwhile.
        if (isHighLighFreeGold) {
            DashBoard.freeGoldDialogShown = true;
            DashBoard.uiHandler.postDelayed(new HighlightRunnable(this, indexStep, rewardColumn, online, v), 500);
        }
        topFrame = specialFeatureDialog.findViewById(com.callalin.R.id.progress_download_frm);
        topFrame.setOnClickListener(ActionClickListener3.idleAction);
        FrameLayout.LayoutParams lp16 = (FrameLayout.LayoutParams) specialFeatureDialog.findViewById(com.callalin.R.id.bg_progress).getLayoutParams();
        lp16.width = gameState.scaleWidth(668);
        lp16.height = scaleToScreen(118);
        TextView textView = specialFeatureDialog.findViewById(com.callalin.R.id.preparing_txt);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(26));
        textView.setTypeface(FontHolder.boldTypeface);
        topSeekBar = specialFeatureDialog.findViewById(com.callalin.R.id.seekbar_vip);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSeekBar.getLayoutParams();
        layoutParams.width = gameState.scaleWidth(502);
        layoutParams.height = scaleToScreen(28);
        layoutParams.topMargin = scaleToScreen(10);
        // The progress bar works on a 0 to 100 scale.
        topSeekBar.setMax(100);
    }

	/**
	 * Shows the five-step video reward track. bonusStatus counts completed steps, and isNote picks
	 * the notes variant.
	 */
	public void showVideoBonusDialog(final int bonusStatus, ArrayList<PlayerInfo2.BoosterItem> rewardList,final boolean isNote) {
		if (bonusDialog2 != null && bonusDialog2.isShowing()) {
			return;
		}
		// notesReward records which variant is open, so later handlers can tell notes from the
		// plain video bonus.
		notesReward = isNote;
		AppState.isPrivate = true;
		bonusDialog2 = new Dialog(activity, R.style.DialogTheme);
		bonusDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		bonusDialog2.setContentView(R.layout.video_bonus_dialog);
		bonusDialog2.setCancelable(false);
		bonusDialog2.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		TextView header = bonusDialog2.findViewById(R.id.screen_header);
		FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) header.getLayoutParams();
		headerParams.width = gameState.scaleWidthInt(701);
		headerParams.height = scaleToScreen(74);
		headerParams.topMargin = scaleToScreen(20);

		// The flagged fromHtml overload exists only from API 24; older devices use the
		// single-argument form.
		if (Build.VERSION.SDK_INT >= 24) {
			header.setText(Html.fromHtml(activity.getString(isNote ? R.string.hdr_video_notes : R.string.hdr_video_bonus), Html.FROM_HTML_MODE_COMPACT));
		} else {
			header.setText(Html.fromHtml(activity.getString(isNote ? R.string.hdr_video_notes : R.string.hdr_video_bonus)));
		}
		header.setTypeface(FontHolder.boldTypeface);
		header.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(40));

		ImageView closeDialog = bonusDialog2.findViewById(R.id.close);
		FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) closeDialog.getLayoutParams();
		closeParams.width = scaleToScreen(80);
		closeParams.height = scaleToScreen(80);
		closeParams.rightMargin = gameState.scaleWidthInt(20);
		closeParams.topMargin = scaleToScreen(20);

		FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams) bonusDialog2.findViewById(R.id.background).getLayoutParams();
		backgroundParams.width = gameState.scaleWidthInt(1068);
		backgroundParams.height = scaleToScreen(508);
		backgroundParams.topMargin = scaleToScreen(20);

		amountText = bonusDialog2.findViewById(R.id.reward_timer);

		RelativeLayout.LayoutParams timerParams = (RelativeLayout.LayoutParams) amountText.getLayoutParams();
		timerParams.topMargin = scaleToScreen(20);

		amountText.setTypeface(FontHolder.boldTypeface);
		amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(28));

		final ImageView[] completeImages = new ImageView[5];
		ImageView[] goldImages = new ImageView[5];
		ImageView[] goldIcons = new ImageView[5];
		TextView[] goldValues = new TextView[5];

		// rewardList must hold at least five entries, one for each box.
		for (int i = 0; i < 5; i++) {
			LinearLayout.LayoutParams rewardLinParams = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "box" + (i + 1), "id", bonusDialog2);
			rewardLinParams.width = gameState.scaleWidthInt(198);
			rewardLinParams.height = scaleToScreen(258);
			rewardLinParams.leftMargin = gameState.scaleWidthInt((i == 0) ? 0 : 10);
			rewardLinParams.topMargin = scaleToScreen(20);

			goldImages[i] = (ImageView) ViewFinder2.find(activity, activity.getResources(), "gold_img" + (i + 1), "id", bonusDialog2);
			FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) goldImages[i].getLayoutParams();
			bgParams.width = gameState.scaleWidthInt(156);
			bgParams.height = scaleToScreen(133);
			bgParams.topMargin = scaleToScreen(-30);

			FrameLayout.LayoutParams goldLinParams =  (FrameLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "gold_lin" + (i + 1), "id", bonusDialog2);
			goldLinParams.bottomMargin = scaleToScreen(30);

			goldIcons[i] = (ImageView) ViewFinder2.find(activity, activity.getResources(), "gold_icon" + (i + 1), "id", bonusDialog2);
			LinearLayout.LayoutParams goldIconParams = (LinearLayout.LayoutParams) goldIcons[i].getLayoutParams();
			goldIconParams.width = goldIconParams.height = scaleToScreen(30);
			goldIconParams.topMargin = scaleToScreen(2);
			goldIconParams.rightMargin = gameState.scaleWidthInt(8);

			goldValues[i] = (TextView) ViewFinder2.find(activity, activity.getResources(), "gold_value" + (i + 1), "id", bonusDialog2);
			goldValues[i].setTypeface(FontHolder.boldTypeface);
			goldValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(30));

			completeImages[i] = (ImageView) ViewFinder2.find(activity, activity.getResources(), "complete_img" + (i + 1), "id", bonusDialog2);
			FrameLayout.LayoutParams completeParams = (FrameLayout.LayoutParams) completeImages[i].getLayoutParams();
			completeParams.width = gameState.scaleWidthInt(186);
			completeParams.height = scaleToScreen(246);
			completeParams.topMargin = scaleToScreen(2);

			// The drawable is looked up as "video_reward_" plus the type. If no drawable has that
			// name, getIdentifier returns 0 and the background is cleared.
			goldImages[i].setBackgroundResource(activity.getResources().getIdentifier("video_reward_" + rewardList.get(i).getType(), "drawable", activity.getPackageName()));
			goldValues[i].setText(PreferenceManager.formatValue(rewardList.get(i).getValue()));
			LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) goldIcons[i].getLayoutParams();

			String rewardType = rewardList.get(i).getType();
			// A reward without a type stops here with a NullPointerException. Types not listed
			// below fall to the gold icon.
			Objects.requireNonNull(rewardType);
			switch (rewardType) {
				case "xp":
					iconLayoutParams.width = scaleToScreen(40);
					iconLayoutParams.height = scaleToScreen(40);
					goldIcons[i].setBackgroundResource(R.drawable.ic_xp);
					break;
				case "gems":
					iconLayoutParams.width = scaleToScreen(42);
					iconLayoutParams.height = scaleToScreen(38);
					goldIcons[i].setBackgroundResource(R.drawable.ic_gems);
					break;
				case "notes":
					iconLayoutParams.width = scaleToScreen(40);
					iconLayoutParams.height = scaleToScreen(40);
					goldIcons[i].setBackgroundResource(R.drawable.ic_note_cm);
					break;
				default:
					iconLayoutParams.width = scaleToScreen(34);
					iconLayoutParams.height = scaleToScreen(34);
					goldIcons[i].setBackgroundResource(R.drawable.reward_gold);
					break;
			}
			// Boxes before bonusStatus are marked done. bonusStatus 2 marks the first two boxes.
			completeImages[i].setVisibility((i < bonusStatus) ? View.VISIBLE : View.GONE);
		}

		SeekBar seekBar = bonusDialog2.findViewById(R.id.seekBar);
		RelativeLayout.LayoutParams seekParams = (RelativeLayout.LayoutParams) seekBar.getLayoutParams();
		seekParams.width = gameState.scaleWidthInt(830);
		seekParams.height = seekParams.topMargin = scaleToScreen(24);
		seekParams.leftMargin = gameState.scaleWidthInt(10);
		seekBar.setOnTouchListener(TouchConsumer2.secondTouch);

		LinearLayout btnLinLayout = bonusDialog2.findViewById(R.id.btn_lin);
		LinearLayout.LayoutParams btnLinParams = (LinearLayout.LayoutParams) btnLinLayout.getLayoutParams();
		btnLinParams.width = gameState.scaleWidthInt(156);
		btnLinParams.height = scaleToScreen(64);
		btnLinParams.topMargin = scaleToScreen(20);
		// Moves the watch button under the next reward box
		btnLinParams.leftMargin = gameState.scaleWidthInt(bonusStatus == 0 ? -800 : bonusStatus == 1 ? -400 : bonusStatus == 2 ? 20 : bonusStatus == 3 ? 420 : 820);

		ImageView watchVideoIcon = bonusDialog2.findViewById(R.id.ic_video);
		LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams) watchVideoIcon.getLayoutParams();
		layoutParams.width = scaleToScreen(66);
		layoutParams.height = scaleToScreen(66);
		layoutParams.leftMargin = gameState.scaleWidthInt(-15);

		TextView tv = bonusDialog2.findViewById(R.id.VideoBonustxt);
		LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams)tv.getLayoutParams();
		tvParams.bottomMargin = scaleToScreen(3);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22));
		tv.setTypeface(FontHolder.boldTypeface);
		tv.setText("Watch\nVideo");

		closeDialog.setOnClickListener(new ScreenClickListener(this, 18));
		btnLinLayout.setOnClickListener(new VideoToggleClickListener(this,isNote));
		// The watch button is hidden when dashBoard.isBusy is set for notes, or when offersShown
		// is set for the plain video bonus.
		btnLinLayout.setVisibility((isNote ? dashBoard.isBusy : offersShown) ? View.GONE : View.VISIBLE);

		// The bouncing icon depends on bounceEnabled for notes and on animating otherwise.
		if (isNote ? bounceEnabled : animating) {
			TranslateAnimation transAnim = new TranslateAnimation(0, 0, 0, scaleToScreen(-10));
			transAnim.setInterpolator(new BounceInterpolator());
			transAnim.setDuration(1000);
			transAnim.setFillAfter(false);
			transAnim.setRepeatCount(Animation.INFINITE);
			transAnim.setRepeatMode(Animation.REVERSE);
			watchVideoIcon.startAnimation(transAnim);
		}

		// The button offset and the bar progress follow bonusStatus together: 0 gives -800 and 3,
		// 1 gives -400 and 27, 2 gives 20 and 52, 3 gives 420 and 76. Any other value, including
		// 4, gives 820 and 100.
		seekBar.setProgress(bonusStatus == 0 ? 3 : bonusStatus == 1 ? 27 : bonusStatus == 2 ? 52 : bonusStatus == 3 ? 76 : 100);
		bonusDialog2.show();
	}

	/**
	 * Shows the lucky-spin video prompt; its video button only works while AppState.startTime is
	 * 0.
	 */
	public void showVideoTutorial() {
		if (dialogT1 != null && dialogT1.isShowing()) {
			return;
		}
		dialogT1 = new Dialog(activity, R.style.DialogTheme);
		dialogT1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogT1.setContentView(R.layout.video_tutorial);
		dialogT1.setCancelable(false);
		dialogT1.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams) dialogT1.findViewById(R.id.background).getLayoutParams();
		backgroundParams.width = gameState.scaleWidthInt(846);
		backgroundParams.height = scaleToScreen(513);
		bannerImageLeft = dialogT1.findViewById(R.id.txt);
		FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) bannerImageLeft.getLayoutParams();
		bannerParams.width = gameState.scaleWidthInt(505);
		bannerParams.height = scaleToScreen(96);
		bannerImageLeft.setBackgroundResource(R.drawable.txt_watchvideo_lucky_spin);
		FrameLayout.LayoutParams centerLinParams = (FrameLayout.LayoutParams) dialogT1.findViewById(R.id.center_lin).getLayoutParams();
		centerLinParams.topMargin = scaleToScreen(140);
		TextView titleTextView = dialogT1.findViewById(R.id.title);
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36));
		titleTextView.setTypeface(FontHolder.boldTypeface);
		LinearLayout.LayoutParams checkLinParams =(LinearLayout.LayoutParams) dialogT1.findViewById(R.id.check_lin).getLayoutParams();
		checkLinParams.topMargin = scaleToScreen(40);
		LinearLayout.LayoutParams checkViewParams = (LinearLayout.LayoutParams) ((CheckBox) dialogT1.findViewById(R.id.check_box)).getLayoutParams();
		checkViewParams.width = gameState.scaleWidthInt(38);
		checkViewParams.height = scaleToScreen(34);
		TextView messageTextView = dialogT1.findViewById(R.id.msg_txt);
		LinearLayout.LayoutParams msgTxtParams = (LinearLayout.LayoutParams) messageTextView.getLayoutParams();
		msgTxtParams.leftMargin = gameState.scaleWidthInt(10);
		messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36));
		messageTextView.setTypeface(FontHolder.boldTypeface);
		LinearLayout.LayoutParams overlayBtnLinParams = (LinearLayout.LayoutParams)dialogT1.findViewById(R.id.btn_lin).getLayoutParams();
		overlayBtnLinParams.topMargin= scaleToScreen( 30);
		final ImageView[] downLightImages = new ImageView[2];
		for (int i = 0; i < 2; i++) {
			downLightImages[i] = (ImageView) ViewFinder2.find(activity, activity.getResources(), "l" + (i + 1), "id", dialogT1);
			LinearLayout.LayoutParams downLightParams = (LinearLayout.LayoutParams) downLightImages[i].getLayoutParams();
			downLightParams.width = gameState.scaleWidthInt(96);
			downLightParams.height = scaleToScreen(70);
		}

		topLayout = dialogT1.findViewById(R.id.video_btn_frm);
		LinearLayout.LayoutParams topLayoutParams  =(LinearLayout.LayoutParams) topLayout.getLayoutParams();
		topLayoutParams.width =  gameState.scaleWidthInt(377);
		topLayoutParams.height =  scaleToScreen(142);
		topLayoutParams.leftMargin= topLayoutParams.rightMargin= gameState.scaleWidthInt(30);
		footerImage = dialogT1.findViewById(R.id.video_icon);
		RelativeLayout.LayoutParams footerImageParams = (RelativeLayout.LayoutParams) footerImage.getLayoutParams();
		footerImageParams.width = gameState.scaleWidthInt(166);
		footerImageParams.height = scaleToScreen(167);
		watchVideoText = dialogT1.findViewById(R.id.watch_video_txt);
		RelativeLayout.LayoutParams watchTxtParams = (RelativeLayout.LayoutParams) watchVideoText.getLayoutParams();
		watchTxtParams.leftMargin = gameState.scaleWidthInt(20);
		watchVideoText.setTypeface(FontHolder.boldTypeface);
		watchVideoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(48));
		// The first light starts shifted right and the second shifted left, so the two bounce
		// toward each other.
		TranslateAnimation anim1 = new TranslateAnimation(-gameState.scaleWidthInt(-10), 0, 0, 0);
		anim1.setFillAfter(false);
		anim1.setInterpolator(new BounceInterpolator());
		anim1.setDuration(300);
		anim1.setRepeatCount(Animation.INFINITE);
		anim1.setRepeatMode(Animation.REVERSE);
		TranslateAnimation anim2 = new TranslateAnimation(-gameState.scaleWidthInt(10), 0, 0, 0);
		anim2.setFillAfter(false);
		anim2.setInterpolator(new BounceInterpolator());
		anim2.setDuration(300);
		anim2.setRepeatCount(Animation.INFINITE);
		anim2.setRepeatMode(Animation.REVERSE);
		downLightImages[0].startAnimation(anim1);
		downLightImages[1].startAnimation(anim2);
		topLayout.setOnClickListener(new DialogClickListener(this, 16));
		// The video button only works while no start time is recorded.
		topLayout.setEnabled(AppState.startTime == 0);
		titleTextView.setText(dashBoard.dailySpinTimerActive ? "Please wait for the next video ads task." : "Complete Your Lucky Spin task By Watching video.");
		watchVideoText.setText("Watch\nVideo");
		long startTime = AppState.startTime;
		dialogT1.findViewById(R.id.check_lin).setVisibility(View.GONE);
		ImageView closeButton = dialogT1.findViewById(R.id.close_btn);
		FrameLayout.LayoutParams closeButtonParams = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
		closeButtonParams.height = closeButtonParams.width = scaleToScreen(78);
		closeButtonParams.rightMargin = closeButtonParams.topMargin  = scaleToScreen( 30);
		closeButton.setOnClickListener(new DialogClickListener(this, 17));
		// The wobble restarts itself only while startTime stays 0, so it stops once a start time
		// is set.
		if (AppState.startTime == 0) {
			wobbleImage(footerImage);
		}
		dialogT1.show();
	}

	// Scales a size given for a 720-unit reference layout
	public final int scaleToScreen(int size) {
		// Multiplies before dividing so small sizes keep precision; the result is truncated. A
		// 1080-pixel-wide screen turns 88 into 1080 * 88 / 720 = 132. A 1000-pixel screen turns 10
		// into 13 (13.88 truncated).
		return (AppState.screenWidth  * size) / 720;
	}

	/**
	 * Adds the left offsets of the view and each ancestor until the parent is the root view. A
	 * null view counts as 0.
	 */
	public final int getAbsoluteLeft(View myView) {
		if (myView == null)
		{ return 0;
		} else if (myView.getParent() == myView.getRootView()) {
			return myView.getLeft();
		} else {
			return myView.getLeft() + getAbsoluteLeft((View) myView.getParent());
		}
	}

	/**
	 * Adds the top offsets up to the root view the same way. The view and every ancestor below the
	 * root must be non-null Views.
	 */
	public final int getAbsoluteTop(View myView) {
		if (myView.getParent() == myView.getRootView()) {
			return myView.getTop();
		} else {
			return myView.getTop() + getAbsoluteTop((View) myView.getParent());
		}
	}

    /**
     * Shows the old and new VIP gems from the reply's data object.
     */
    public void showVipUnlockDialog(String jsonData) {
        if (vipUnlockDialog != null && vipUnlockDialog.isShowing())
            return;
        vipUnlockDialog = new Dialog(activity, R.style.DialogTheme);
        vipUnlockDialog.requestWindowFeature(1);
        vipUnlockDialog.setContentView(R.layout.vip_unloack);
        vipUnlockDialog.setCancelable(false);
        Window window = vipUnlockDialog.getWindow();
        window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vipUnlockDialog.findViewById(R.id.unlock_img).getLayoutParams();
        params.width = gameState.scaleWidthInt(1069);
        // Same result as scaleToScreen(76).
        params.height = AppState.screenWidth * 76 / 720;
        params.topMargin = scaleToScreen(30);

        ImageView[] frame = new ImageView[2];
        ImageView[] stone = new ImageView[2];
        ImageView[] glow = new ImageView[2];
        MagicTextView[] stoneName = new MagicTextView[2];

        for (int i = 0; i < 2; i++) {
            // Setting glow view
            glow[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(),
                    "glow" + (i + 1), "id", vipUnlockDialog);

            // Setting frame
            frame[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(),
                    "frm" + (i + 1), "id", vipUnlockDialog);

            // Setting stone ImageView
            stone[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(),
                    "stone" + (i + 1), "id", vipUnlockDialog);

            stoneName[i] = (MagicTextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(),
                    "stone_name" + (i + 1), "id", vipUnlockDialog);

            // Setting sizes
            FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) glow[i].getLayoutParams();
            fl.width = fl.height = AppState.screenWidth * 512 / 720;
            fl = (FrameLayout.LayoutParams) frame[i].getLayoutParams();
            fl.width = fl.height = AppState.screenWidth * 360 / 720;
            fl = (FrameLayout.LayoutParams) stone[i].getLayoutParams();
            fl.width = fl.height = AppState.screenWidth * 220 / 720;
            stoneName[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(40.0f));
            stoneName[i].setTypeface(FontHolder.boldTypeface);
        }

        // Setting arrow image
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) vipUnlockDialog.findViewById(R.id.arrow).getLayoutParams();
        ll.width = gameState.scaleWidthInt(175);
        ll.height = AppState.screenWidth * 128 / 720;

        // Setting Close button
        ImageView closeImage = vipUnlockDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) closeImage.getLayoutParams();
        fl.width = fl.height = AppState.screenWidth * 80 / 720;
        fl.topMargin = fl.rightMargin = gameState.scaleWidthInt(20);

        closeImage.setOnClickListener(new DialogActionClickListener(this, glow, stone));

        // Pulse both stones
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(false);
        animation.setStartOffset(200);
        animation.setInterpolator(new BounceInterpolator());
        // Both stones share one animation and both glows share one rotation, so each pair moves in
        // step.
        stone[0].startAnimation(animation);
        stone[1].startAnimation(animation);

        // Spin both glows
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(3600);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        glow[0].startAnimation(rotate);
        glow[1].startAnimation(rotate);

        try {
            JSONObject jsonObject = new JSONObject(jsonData).getJSONObject("data");
            // The server sends 1-based VIP levels, and the arrays are 0-based. vipLevel 2 and
            // newLevel 3 pick index 1 (RHOMBUS) and index 2 (TRAPEZOID). Only levels 1 to 6 fit
            // the six entries.
            int oldLevel = jsonObject.getInt("vipLevel") - 1;
            int newLevel = jsonObject.getInt("newLevel") - 1;

            stone[0].setBackgroundResource(gemDrawables[oldLevel]);
            stone[1].setBackgroundResource(gemDrawables[newLevel]);
            stoneName[0].setText(gemNames[oldLevel]);
            stoneName[1].setText(gemNames[newLevel]);
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(activity, "DASHBOARD", "Unlock-Vip", e);
            e.printStackTrace();
        }

        // Shown through PreferenceManager.showDialog, not a direct show().
        PreferenceManager.showDialog(vipUnlockDialog);
    }

    /**
     * Fills the spinner labels from reward, then zooms toView from fromView's bounds to the dialog
     * content.
     */
    public void showRewardFlight(final View fromView, final FrameLayout toView, Dialog rootDialog, ArrayList<DashBoard.ShopItem> reward) {
        // A running flight is cancelled first; its cancel callback clears currentAnimator.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        // reward may hold up to 12 entries, the size of rewardLabels and rewardIcons3.
        for (int i = 0; i < reward.size(); i++) {
            rewardLabels[i].setRotation(90);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rewardLabels[i].getLayoutParams();
            // Gold labels sit 35 units down; every other type sits 15.
            param.topMargin = scaleToScreen(reward.get(i).type.equals("gold") ? 35 : 15);

            switch (reward.get(i).type) {
                case "coupon":
                    // Only the entry at selectedIndex also fills the large focus icon and text.
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(activity.getResources().getIdentifier
                                (reward.get(i).name + "_big", "drawable", activity.getPackageName()));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = gameState.scaleWidthInt(108);
                        layoutParams.height = scaleToScreen(148);
                        focusText.setText("X" + 1);
                    }
                    rewardLabels[i].setText("x" + 1);
                    rewardIcons3[i].setBackgroundResource(activity.getResources().getIdentifier
                            (reward.get(i).name + "_big", "drawable", activity.getPackageName()));
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = gameState.scaleWidthInt(54);
                    param.height = scaleToScreen(74);
                    break;
                case "gold":
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(R.drawable.reward_gold);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = gameState.scaleWidthInt(116);
                        layoutParams.height = scaleToScreen(122);
                        focusText.setText(PreferenceManager.formatAmount(reward.get(i).gold));
                    }
                    rewardLabels[i].setText(PreferenceManager.formatAmount(reward.get(i).gold));
                    rewardIcons3[i].setBackgroundResource(R.drawable.reward_gold);
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = gameState.scaleWidthInt(58);
                    param.height = scaleToScreen(61);
                    break;
                case "leaf":
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(R.drawable.minigame_reward_ic_leaf);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = layoutParams.height = scaleToScreen(100);
                        focusText.setText(PreferenceManager.formatAmount(reward.get(i).leaf));
                    }
                    rewardLabels[i].setText(PreferenceManager.formatAmount(reward.get(i).leaf));
                    rewardIcons3[i].setBackgroundResource(R.drawable.minigame_reward_ic_leaf);
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = param.height = scaleToScreen(50);
                    break;
                case "gems":
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(R.drawable.ic_gems);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = gameState.scaleWidthInt(134);
                        layoutParams.height = scaleToScreen(102);
                        focusText.setText(PreferenceManager.formatAmount(reward.get(i).gems));
                    }
                    rewardLabels[i].setText(PreferenceManager.formatAmount(reward.get(i).gems));
                    rewardIcons3[i].setBackgroundResource(R.drawable.ic_gems);
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = gameState.scaleWidthInt(67);
                    param.height = scaleToScreen(51);
                    break;
                case "stone":
                    if (selectedIndex == i) {
                        // Stone art here is named colour plus "_stone".
                        focusIcon.setBackgroundResource(activity.getResources().getIdentifier
                                (reward.get(i).color + "_stone", "drawable", activity.getPackageName()));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = layoutParams.height = scaleToScreen(100);
                        focusText.setText("X" + reward.get(i).stone);
                    }
                    rewardLabels[i].setText("x " + reward.get(i).stone);
                    rewardIcons3[i].setBackgroundResource(activity.getResources().getIdentifier
                            (reward.get(i).color + "_stone", "drawable", activity.getPackageName()));
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = param.height = scaleToScreen(70);
                    break;

                case "notes":
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(R.drawable.notes_stone_winner);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = gameState.scaleWidthInt(76);
                        layoutParams.height = scaleToScreen(56);
                        focusText.setText(PreferenceManager.formatAmount(reward.get(i).notes));
                    }
                    rewardLabels[i].setText(PreferenceManager.formatAmount(reward.get(i).notes));
                    rewardIcons3[i].setBackgroundResource(R.drawable.notes_stone_winner);
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = gameState.scaleWidthInt(49);
                    param.height = scaleToScreen(39);
                    break;
                case "candy":
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(R.drawable.ic_candy);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = gameState.scaleWidthInt(70);
                        layoutParams.height = scaleToScreen(100);
                        focusText.setText(PreferenceManager.formatAmount(reward.get(i).candy));
                    }
                    rewardLabels[i].setText(PreferenceManager.formatAmount(reward.get(i).candy));
                    rewardIcons3[i].setBackgroundResource(R.drawable.ic_candy);
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = gameState.scaleWidthInt(50);
                    param.height = scaleToScreen(70);
                    break;


            }

        }

        // Start bounds come from the source view, final bounds from the dialog content,
        // both made relative to the content's global offset
        Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();
        fromView.getGlobalVisibleRect(startBounds);
        rootDialog.findViewById(R.id.maincontent).getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Stretch the start bounds to the final aspect ratio and compute the starting scale
        float startScaleFinal;
        // This matches the start rectangle to the final aspect ratio. Example: start 100x50, final
        // 800x600. 800/600 = 1.33 is not above 100/50 = 2, so the else branch runs: scale =
        // 100/800 = 0.125, scaled final height = 600 * 0.125 = 75, and each vertical edge moves
        // out by (75 - 50) / 2 = 12.5, truncated to 12.
        if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
            startScaleFinal = (float) startBounds.height() / finalBounds.height();
            float deltaWidth = (finalBounds.width() * startScaleFinal - startBounds.width()) / 2.0f;
            startBounds.left = (int) (startBounds.left - deltaWidth);
            startBounds.right = (int) (startBounds.right + deltaWidth);
        } else {
            startScaleFinal = (float) startBounds.width() / finalBounds.width();
            float deltaHeight = (finalBounds.height() * startScaleFinal - startBounds.height()) / 2.0f;
            startBounds.top = (int) (startBounds.top - deltaHeight);
            startBounds.bottom = (int) (startBounds.bottom + deltaHeight);
        }

        fromView.setAlpha(1f);
        toView.setVisibility(View.VISIBLE);

        // Set the pivot point for SCALE_X and SCALE_Y transformations
        // to the top-left corner of the zoomed-in view (the default
        // is the center of the view).
        toView.setPivotX(0f);
        toView.setPivotY(0f);

        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(toView, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(toView, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(toView, View.SCALE_X, startScaleFinal, 1f))
                .with(ObjectAnimator.ofFloat(toView, View.SCALE_Y, startScaleFinal, 1f));
        set.setDuration(500);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                currentAnimator = null;
            }
        });
        set.start();
        // currentAnimator is set after start so a later call can cancel this flight.
        currentAnimator = set;

        final float finalStartScale = startScaleFinal;
        // The click listener gets the stretched start bounds and start scale so it can shrink the
        // view back to the source.
        toView.setOnClickListener(new ViewExpandClickListener(this, toView, startBounds, finalStartScale, fromView));
    }

    /**
     * Slides layout[index] down from 40 units above over 250 ms.
     */
    public final void slideInLayout(FrameLayout[] layout, int index) {
        TranslateAnimation slideIn = new TranslateAnimation(0, 0, scaleToScreen(-40), 0);
        slideIn.setFillAfter(false);
        slideIn.setDuration(250);
        slideIn.setInterpolator(new LinearInterpolator());
        layout[index].setVisibility(View.VISIBLE);
        layout[index].startAnimation(slideIn);

        // The listener is attached after startAnimation. The animation only begins on the next
        // frame, so onAnimationStart still reaches it.
        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 125 ms is half of the 250 ms slide, so the flip task runs mid-slide.
                DashBoard.uiHandler.postDelayed(new CardFlipTask(DashboardDialogs.this, index, layout), 125);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * One wobble lasts 1400 ms: up 10 units over 0-500 ms, tilt to 15 degrees at 500-700, to -15
     * at 700-900, back down at 900-1400.
     */
    public final void wobbleImage(final ImageView view) {
        AnimationSet as = new AnimationSet(true);
        TranslateAnimation ta = new TranslateAnimation(0, 0, 0, AppState.screenWidth * -10 / 720);
        ta.setDuration(500);
        ta.setInterpolator(new LinearInterpolator());
        ta.setFillAfter(false);
        RotateAnimation roataionPositiveAnim = new RotateAnimation(0, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        roataionPositiveAnim.setDuration(200);
        roataionPositiveAnim.setStartOffset(500);
        roataionPositiveAnim.setRepeatMode(Animation.REVERSE);
        roataionPositiveAnim.setInterpolator(new LinearInterpolator());
        roataionPositiveAnim.setFillAfter(false);
        RotateAnimation roataionNegativeAnim = new RotateAnimation(0, -15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        roataionNegativeAnim.setDuration(200);
        roataionNegativeAnim.setStartOffset(700);
        roataionNegativeAnim.setRepeatMode(Animation.REVERSE);
        roataionNegativeAnim.setInterpolator(new LinearInterpolator());
        roataionNegativeAnim.setFillAfter(false);
        TranslateAnimation ta1 = new TranslateAnimation(0, 0, AppState.screenWidth * -10 / 720, 0);
        ta1.setDuration(500);
        ta1.setStartOffset(900);
        ta1.setInterpolator(new LinearInterpolator());
        ta1.setFillAfter(false);

        as.addAnimation(ta);
        as.addAnimation(roataionPositiveAnim);
        as.addAnimation(roataionNegativeAnim);
        as.addAnimation(ta1);

        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (AppState.startTime == 0)
                    wobbleImage(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(as);
    }

    /**
     * Shows the task reward dialog from a reply with data.isclaim, data.cmp and data.task.
     */
    public void showTaskRewardDialog(String point) {
        if(dialog != null && dialog.isShowing()) return;
        SoundManager soundManager = albumRepository;
        Objects.requireNonNull(soundManager);
        // Card-open sound, only when sound is enabled
        try {
            if (PreferenceManager.isSoundEnabled() && soundManager.canPlaySound(soundManager.context)) {
                SoundPool pool = SoundManager.soundPool;
                pool.play(SoundManager.cardOpenSoundId, SoundManager.volume, SoundManager.volume, 1, 0, 1.0F);
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(albumRepository.context, ">>>SOUND", "MiniGameCardOpen", e);
            e.printStackTrace();
        }
        AppState.isPrivate=true;
        Objects.requireNonNull(dashBoard);
        dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spades_master);
        dialog.setCancelable(false);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.PauseDialogAnimation;

        FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.main_bg).getLayoutParams();
        mainParams.width = gameState.scaleWidthInt(876);
        mainParams.height = scaleToScreen(576);
        FrameLayout.LayoutParams txtParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.txt).getLayoutParams();
        txtParams.width = gameState.scaleWidthInt(307);
        txtParams.height = scaleToScreen(44);
        txtParams.topMargin = scaleToScreen(16);

        ImageView close = dialog.findViewById(R.id.close);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) close.getLayoutParams();
        p.height = p.width = scaleToScreen(78);

        ImageView info = dialog.findViewById(R.id.info);
        p = (FrameLayout.LayoutParams) info.getLayoutParams();
        p.height = p.width = scaleToScreen(70);
        p.topMargin = scaleToScreen(10);
        p.leftMargin = gameState.scaleWidthInt(10);

        ImageView feedback = dialog.findViewById(R.id.feedback);
        p = (FrameLayout.LayoutParams) feedback.getLayoutParams();
        p.height = p.width = scaleToScreen(70);
        p.leftMargin = gameState.scaleWidthInt(90);
        p.topMargin = scaleToScreen(10);

        FrameLayout.LayoutParams centerParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.center_frm).getLayoutParams();
        centerParams.width = gameState.scaleWidthInt(834);
        centerParams.height = scaleToScreen(413);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dialog.findViewById(R.id.girl).getLayoutParams();
        params.leftMargin = gameState.scaleWidthInt(-70);
        params.width = gameState.scaleWidthInt(289);
        params.height = scaleToScreen(421);

        params = (RelativeLayout.LayoutParams) dialog.findViewById(R.id.trans).getLayoutParams();
        params.width = gameState.scaleWidthInt(641);
        params.height = scaleToScreen(114);
        params.topMargin = scaleToScreen(16);

        TextView lay = dialog.findViewById(R.id.title1);
        RelativeLayout.LayoutParams par1 = (RelativeLayout.LayoutParams) lay.getLayoutParams();
        par1.topMargin = scaleToScreen(10);
        lay.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(20));
        lay.setTypeface(FontHolder.boldTypeface);

        LinearLayout.LayoutParams layoutParams;
        for (int i = 0; i < arrowImages.length; i++) {
            layoutParams = (LinearLayout.LayoutParams)DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "block" + (i + 1), "id", dialog);
            layoutParams.width = layoutParams.height = scaleToScreen(66);
            arrowImages[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "coin" + (i + 1), "id", dialog);
            FrameLayout.LayoutParams coinParams = (FrameLayout.LayoutParams) arrowImages[i].getLayoutParams();
            coinParams.width = scaleToScreen(i == 0 ? 40 : 49);
            coinParams.height = scaleToScreen(i == 0 ? 47 : 51);
        }

        progressBar = dialog.findViewById(R.id.seekBar);
        p = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        p.width = gameState.scaleWidthInt(366);
        p.height = scaleToScreen(26);
        progressBar.setOnTouchListener(TouchConsumer.INSTANCE);
        spinPointsText = dialog.findViewById(R.id.point_event);
        FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) spinPointsText.getLayoutParams();
        par.bottomMargin = scaleToScreen(8);
        spinPointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24));
        spinPointsText.setTypeface(FontHolder.boldTypeface);

        rewardText = dialog.findViewById(R.id.reward_txt);
        par = (FrameLayout.LayoutParams) rewardText.getLayoutParams();
        par.width = gameState.scaleWidthInt(84);
        par.height = scaleToScreen(24);
        par.bottomMargin = scaleToScreen(-6);
        rewardText.setPadding(0, 0, 0, scaleToScreen(2));
        rewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16));
        rewardText.setTypeface(FontHolder.boldTypeface);
        TextView camp = dialog.findViewById(R.id.point_progress_event_txt);
        RelativeLayout.LayoutParams par3 = (RelativeLayout.LayoutParams) camp.getLayoutParams();
        par3.topMargin = scaleToScreen(-26);
        camp.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(18));
        camp.setTypeface(FontHolder.boldTypeface);

        p = (FrameLayout.LayoutParams) dialog.findViewById(R.id.timer_rel).getLayoutParams();
        p.width = gameState.scaleWidthInt(206);
        p.height = scaleToScreen(52);
        p.bottomMargin = scaleToScreen(16);
        layoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.timer_icon).getLayoutParams();
        layoutParams.height = layoutParams.width = scaleToScreen(33);

        eventTimerText = dialog.findViewById(R.id.event_timer);
        layoutParams = (LinearLayout.LayoutParams) eventTimerText.getLayoutParams();
        layoutParams.leftMargin = gameState.scaleWidthInt(10);
        eventTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(28));
        eventTimerText.setTypeface(FontHolder.boldTypeface);

        claimButton = dialog.findViewById(R.id.claim_btn);
        par1 = (RelativeLayout.LayoutParams) claimButton.getLayoutParams();
        par1.width = gameState.scaleWidthInt(194);
        par1.height = scaleToScreen(88);
        par1.bottomMargin = scaleToScreen(10);
        claimButton.setPadding(0, 0, 0, scaleToScreen(4));
        claimButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24));
        claimButton.setTypeface(FontHolder.boldTypeface);
        FrameLayout info_frm = dialog.findViewById(R.id.info_frm);

        layoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.info_girl).getLayoutParams();
        layoutParams.width = gameState.scaleWidthInt(289);
        layoutParams.height = scaleToScreen(421);
        layoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.info_rel).getLayoutParams();
        layoutParams.width = gameState.scaleWidthInt(672);
        layoutParams.height = scaleToScreen(358);
        layoutParams.leftMargin = gameState.scaleWidthInt(-100);
        layoutParams.bottomMargin = scaleToScreen(20);
        RelativeLayout.LayoutParams par2 = (RelativeLayout.LayoutParams) dialog.findViewById(R.id.tooltip_rel_info).getLayoutParams();
        par2.leftMargin = gameState.scaleWidthInt(80);
        par2.rightMargin = gameState.scaleWidthInt(40);

        TextView title_info = dialog.findViewById(R.id.info_title);
        RelativeLayout.LayoutParams parr = (RelativeLayout.LayoutParams) title_info.getLayoutParams();
        parr.height = scaleToScreen(60);
        parr.leftMargin = parr.rightMargin = gameState.scaleWidthInt(20);
        title_info.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26));
        title_info.setTypeface(FontHolder.boldTypeface);

        RecyclerView recyclerView = dialog.findViewById(R.id.sm_recycle_info);
        par2 = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        par2.bottomMargin = scaleToScreen(20);
        // The adapter gets the lastTapTime value from this moment.
        SpadesMasterAdapter adapter1 = new SpadesMasterAdapter(activity, dialog, callback, lastTapTime);
        recyclerView.setAdapter(adapter1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.addItemDecoration(new ColorItemDecoration("#F15B0C", "#853F19", 6));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);

        info.setOnClickListener(new ButtonActionListener(this, info_frm, 7));
        feedback.setOnClickListener(new DialogClickListener(this,21));
        close.setOnClickListener(new DialogClickListener(this,22));
        info_frm.setOnClickListener(new ButtonActionListener(this, info_frm, 8));
        claimButton.setOnClickListener(new DialogClickListener(this,23));
        try{
            JSONObject resp=new JSONObject(point);
            resp=resp.getJSONObject("data");
            // The claim button shows only when isclaim is 1.
            claimButton.setVisibility(resp.getInt("isclaim") == 1 ? View.VISIBLE : View.GONE);
            JSONObject jbj=resp.getJSONObject("task");
            JSONObject reward=jbj.getJSONObject("reward");
            // The bar's maximum is the task target and its progress the completed count. cmp 3 of
            // point 10 reads "3/10".
            progressBar.setMax(jbj.getInt("point"));
            progressBar.setProgress(resp.getInt("cmp"));
            spinPointsText.setText(resp.getInt("cmp")+"/"+jbj.getInt("point"));
            switch (reward.getString("type")){
                case "gems":
                    rewardText.setVisibility(View.VISIBLE);
                    rewardText.setText(PreferenceManager.NumberWithCommas(reward.getLong("gems")));
                    arrowImages[1].setBackgroundResource(R.drawable.ic_gems);
                    break;
                case "gold":
                    rewardText.setVisibility(View.VISIBLE);
                    rewardText.setText(PreferenceManager.NumberWithCommas(reward.getLong("gold")));
                    arrowImages[1].setBackgroundResource(R.drawable.coin);
                    break;
                case "coupon":
                    rewardText.setVisibility(View.VISIBLE);
                    rewardText.setText("x1");
                    arrowImages[1].setBackgroundResource(activity.getResources().getIdentifier(reward.getString("name")+"_big", "drawable", activity.getPackageName()));
                    break;
                case "stone":
                    rewardText.setVisibility(View.VISIBLE);
                    rewardText.setText("x"+ PreferenceManager.NumberWithCommas(reward.getLong("stone")));
                    // Stone art here is named "stone_" plus the colour.
                    arrowImages[1].setBackgroundResource(activity.getResources().getIdentifier("stone"+"_"+reward.getString("color"), "drawable", activity.getPackageName()));
                    break;
                case "notes":
                    p = (FrameLayout.LayoutParams) arrowImages[1].getLayoutParams();
                    p.width = scaleToScreen(49);
                    p.height = scaleToScreen(39);

                    rewardText.setText("x"+reward.getLong("notes"));
                    arrowImages[1].setBackgroundResource(R.drawable.enough_notes);
                    break;
            }
        }catch (JSONException e){
            ServerRequests.sendExceptionLog(activity,">>DashbordDialog ","Method-CyranixMaster",e);
            e.printStackTrace();
        }


        spinFrame = dialog.findViewById(R.id.store_frmTM);
        spinFrame.setOnClickListener(ActionClickListener3.idleAction);
        layoutParams = (LinearLayout.LayoutParams) ((ImageView) dialog.findViewById(R.id.congo_txtTM)).getLayoutParams();
        layoutParams.width = gameState.scaleWidthInt(532);
        layoutParams.height = scaleToScreen(74);

        rewardFromText = dialog.findViewById(R.id.reward_from_txtTM);
        layoutParams = (LinearLayout.LayoutParams) rewardFromText.getLayoutParams();
        layoutParams.topMargin = scaleToScreen(20);
        rewardFromText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(40));
        rewardFromText.setTypeface(FontHolder.boldTypeface);

        houseFrame = dialog.findViewById(R.id.framTM);

        p = (FrameLayout.LayoutParams) (glowImage = dialog.findViewById(R.id.glowTM)).getLayoutParams();
        p.width = p.height = scaleToScreen(235);
        p = (FrameLayout.LayoutParams) (rightCurtainImage = dialog.findViewById(R.id.stoneTM)).getLayoutParams();
        p.width = gameState.scaleWidthInt(100);
        p.height = scaleToScreen(95);
        p = (FrameLayout.LayoutParams) (pointsLabel = dialog.findViewById(R.id.stone_valueTM)).getLayoutParams();
        p.topMargin = scaleToScreen(80);

        p = (FrameLayout.LayoutParams) ((claimRewardText = dialog.findViewById(R.id.claim_btn_reward)).getLayoutParams());
        p.height = scaleToScreen(90);
        claimRewardText.setPadding(0, 0, 0, scaleToScreen(16));
        claimRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(32));
        claimRewardText.setTypeface(FontHolder.boldTypeface);

        ImageView img1 = dialog.findViewById(R.id.s_img1);
        p = (FrameLayout.LayoutParams) img1.getLayoutParams();
        p.width = gameState.scaleWidthInt(314);
        p.height = scaleToScreen(223);
        img1 = dialog.findViewById(R.id.s_img2);
        p = (FrameLayout.LayoutParams) img1.getLayoutParams();
        p.width = gameState.scaleWidthInt(314);
        p.height = scaleToScreen(223);

        // Fill the event timer from the remaining countdown
        long countdown = DashBoard.boosterCountdown;
        // The countdown is compared against one day (86400) and one hour (3600). Above a day the
        // text gets a days part, and between an hour and a day it is formatted by
        // ProductTextSetter. An hour or less leaves the text as the layout sets it.
        if (countdown > 86400L) {
            StringBuilder timerText1 = new StringBuilder();
            ValueAppender.appendValue(DashBoard.boosterCountdown, 86400L, 1L, timerText1, "D ");
            PercentTextSetter.setPercentText(DashBoard.boosterCountdown, 86400L, timerText1, eventTimerText);
        } else {
            if (countdown > 3600L) {
                ProductTextSetter.setProductText(countdown, 1000L, eventTimerText);
            }
        }
        dialog.show();
    }

    /**
     * Shows the museum with its album cards grouped five at a time.
     */
    public void showCentralMuseumDialog(String  centralMuseumData) {
        if (currentMuseumDialog != null && currentMuseumDialog.isShowing()) {
            return;
        }
        
        AppState.isPrivate =true;
        currentMuseumDialog = new Dialog(activity, R.style.DialogTheme);
        currentMuseumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentMuseumDialog.setContentView(R.layout.central_muesum_dialoge);
        currentMuseumDialog.setCancelable(false);
        currentMuseumDialog.getWindow().getAttributes().windowAnimations
                = R.style.PauseDialogAnimation;

        // Setup main background
        RelativeLayout tapToContinue = currentMuseumDialog.findViewById(R.id.background);
        FrameLayout.LayoutParams layoutParams1 =
                (FrameLayout.LayoutParams) tapToContinue.getLayoutParams();
        layoutParams1.width = gameState.scaleWidthInt(1041);
        layoutParams1.height = scaleToScreen(619);

        // Setup museum title
        ImageView titleView = currentMuseumDialog.findViewById(R.id.txt_title);
        RelativeLayout.LayoutParams layoutParams2 =
                (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams2.topMargin = scaleToScreen(20);
        layoutParams2.width = gameState.scaleWidthInt(390);
        layoutParams2.height = scaleToScreen(44);

        // Setup close button
        ImageView closeButton = currentMuseumDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams layoutParams3 =
                (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        layoutParams3.topMargin = scaleToScreen(10);
        layoutParams3.rightMargin = gameState.scaleWidthInt(40);
        layoutParams3.width = layoutParams3.height = scaleToScreen(66);

        // Setup info button
        ImageView introButton = currentMuseumDialog.findViewById(R.id.btn_intro);
        RelativeLayout.LayoutParams layoutParams4 =
                (RelativeLayout.LayoutParams) introButton.getLayoutParams();
        layoutParams4.topMargin = scaleToScreen(10);
        layoutParams4.leftMargin = gameState.scaleWidthInt(40);
        layoutParams4.width = layoutParams4.height = scaleToScreen(66);

        // Setup feedback button
        ImageView feedbackButton = currentMuseumDialog.findViewById(R.id.feedback);
        RelativeLayout.LayoutParams layoutParams5 =
                (RelativeLayout.LayoutParams) feedbackButton.getLayoutParams();
        layoutParams5.topMargin = scaleToScreen(12);
        layoutParams5.leftMargin = gameState.scaleWidthInt(10);
        layoutParams5.width = layoutParams5.height = scaleToScreen(66);

        // Setup recycler view
        RecyclerView museumRecyclerView = currentMuseumDialog.findViewById(R.id.recycler_muesum);
        RelativeLayout.LayoutParams layoutParams6 =
                (RelativeLayout.LayoutParams) museumRecyclerView.getLayoutParams();
        layoutParams6.width = gameState.scaleWidthInt(797);
        layoutParams6.height = scaleToScreen(440);
        layoutParams6.topMargin = scaleToScreen(156);
        museumRecyclerView.setLayoutManager(
                new LinearLayoutManager(activity));

        // Setup info dialog components
        FrameLayout infoFrame = currentMuseumDialog.findViewById(R.id.info_frm);
        View ivGirl = currentMuseumDialog.findViewById(R.id.info_girl);
        LinearLayout.LayoutParams layoutParams7 =
                (LinearLayout.LayoutParams) ivGirl.getLayoutParams();
        layoutParams7.width = gameState.scaleWidthInt(289);
        layoutParams7.height = scaleToScreen(415);

        View infoDialogLayout = currentMuseumDialog.findViewById(R.id.info_rel);
        LinearLayout.LayoutParams layoutParams8 =
                (LinearLayout.LayoutParams) infoDialogLayout.getLayoutParams();
        layoutParams8.width = gameState.scaleWidthInt(672);
        layoutParams8.height = scaleToScreen(358);
        layoutParams8.leftMargin = gameState.scaleWidthInt(-100);
        layoutParams8.bottomMargin = scaleToScreen(20);

        View infoTextLayout = currentMuseumDialog.findViewById(R.id.tooltip_rel_info);
        RelativeLayout.LayoutParams layoutParams9 =
                (RelativeLayout.LayoutParams) infoTextLayout.getLayoutParams();
        layoutParams9.leftMargin = gameState.scaleWidthInt(80);
        layoutParams9.rightMargin = gameState.scaleWidthInt(40);

        TextView infoTitle = currentMuseumDialog.findViewById(R.id.info_title);
        RelativeLayout.LayoutParams layoutParams10 =
                (RelativeLayout.LayoutParams) infoTitle.getLayoutParams();
        layoutParams10.height = scaleToScreen(60);
        layoutParams10.leftMargin =
                layoutParams10.rightMargin = gameState.scaleWidthInt(20);

        infoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                gameState.scaleWidth(26f));
        infoTitle.setTypeface(FontHolder.boldTypeface);

        // Setup info details
        RecyclerView infoDetailsRecyclerView = currentMuseumDialog.findViewById(
                R.id.recycle_info);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoDetailsRecyclerView.getLayoutParams();
        layoutParams.bottomMargin = scaleToScreen(20);
        
        BannerAdapter infoadapter = new BannerAdapter(activity, callback);
        infoDetailsRecyclerView.setAdapter(infoadapter);
        // 0: horizontal orientation
        infoDetailsRecyclerView.setLayoutManager(new
                LinearLayoutManager(activity, 0, false));
        infoDetailsRecyclerView.addItemDecoration(new ColorItemDecoration("#F15B0C",
                "#853F19", 6));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(infoDetailsRecyclerView);

        infoFrame.setOnClickListener(new ButtonActionListener(this, infoFrame, 3));
        try {
            String responseString = centralMuseumData;
            JSONObject result = new JSONObject(responseString);
            Gson gson = new Gson();
            List<AlbumCard> dataModels = gson.fromJson(
                    result.getJSONArray("album").toString(),
                    new TypeToken<List<AlbumCard>>() {
                    }.getType()
            );

            // Every card whose number ends a group of five closes the current album
            int divKey = 5;
            ArrayList<ArrayList<app.model.StarPlayerItem>> albums = new ArrayList<>();
            ArrayList<app.model.StarPlayerItem> tempAlbum = new ArrayList<>();

            for (int i = 0; i < dataModels.size(); i++) {
                AlbumCard model = dataModels.get(i);

                // Each card whose number ends in 4 within a group of five closes an album. With
                // numbers 0 to 9 this gives [0..4] and [5..9]. With numbers 1 to 10, card 10 is
                // left in tempAlbum after the loop and is never added to albums.
                if (model.getNumber() % divKey == divKey - 1) {
                    tempAlbum.add(model);
                    albums.add(tempAlbum);
                    tempAlbum = new ArrayList<>();
                } else {
                    tempAlbum.add(model);
                }
            }

            dataSource = new MuseumAdapter(albums,
                    activity.getApplicationContext(),
                    callback,albumRepository,gameState);
            museumRecyclerView.setAdapter(dataSource);

        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "Event-CentralMuesumeDialog", e);
            e.printStackTrace();
        }

        // Setup close button functionality
        closeButton.setOnClickListener(new DialogClickListener(this, 5));

        // Setup info button functionality
        introButton.setOnClickListener(new ButtonActionListener(this, infoFrame, 4));

        // Setup feedback button functionality
        feedbackButton.setOnClickListener(new DialogClickListener(this, 6));

        currentMuseumDialog.show();
    }

    /**
     * Shows the feedback form, with a hint chosen by the feature name.
     */
    public void showFeedbackDialog(String minigame) {
        if (emojiDialog != null && emojiDialog.isShowing()) {
            return;
        }
        
        emojiDialog = new Dialog(activity, R.style.DialogTheme);
        emojiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        emojiDialog.setContentView(R.layout.feedback_dialog);
        emojiDialog.setCancelable(false);
        emojiDialog.getWindow().getAttributes().windowAnimations
                = R.style.PauseDialogAnimation;

        // Setup screen header
        TextView screenHeader = emojiDialog.findViewById(R.id.screen_header);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) 
                screenHeader.getLayoutParams();
        layoutParams.width = gameState.scaleWidthInt(701);
        layoutParams.height = scaleToScreen(74);
        layoutParams.topMargin = scaleToScreen(20);

        screenHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                gameState.scaleWidth(40f));
        screenHeader.setTypeface(FontHolder.boldTypeface);

        // Setup close button
        ImageView screenCloseView = emojiDialog.findViewById(R.id.screen_close);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) 
                screenCloseView.getLayoutParams();
        layoutParams1.width = layoutParams1.height = scaleToScreen(77);
        layoutParams1.rightMargin = gameState.scaleWidthInt(20);
        layoutParams1.topMargin = scaleToScreen(20);

        // Setup player email field
        View playerEmailFrame = emojiDialog.findViewById(R.id.player_email_frm);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) 
                playerEmailFrame.getLayoutParams();
        layoutParams2.width = gameState.scaleWidthInt(504);
        layoutParams2.height = scaleToScreen(64);
        layoutParams2.leftMargin = gameState.scaleWidthInt(40);

        EditText playerEmailText = emojiDialog.findViewById(R.id.player_email);
        FrameLayout.LayoutParams layoutParams11 = (FrameLayout.LayoutParams) 
                playerEmailText.getLayoutParams();
        layoutParams11.width = gameState.scaleWidthInt(433);
        layoutParams11.height = scaleToScreen(64);
        layoutParams11.leftMargin = gameState.scaleWidthInt(71);
        playerEmailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26f));
        playerEmailText.setTypeface(FontHolder.boldTypeface);

        // Setup player name field
        View playerNameFrame = emojiDialog.findViewById(R.id.player_name_frm);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) 
                playerNameFrame.getLayoutParams();
        layoutParams3.width = gameState.scaleWidthInt(504);
        layoutParams3.height = scaleToScreen(64);

        EditText playerNameText = emojiDialog.findViewById(R.id.player_name);
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) 
                playerNameText.getLayoutParams();
        layoutParams4.width = gameState.scaleWidthInt(433);
        layoutParams4.height = scaleToScreen(64);
        layoutParams4.leftMargin = gameState.scaleWidthInt(71);
        playerNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26f));
        playerNameText.setTypeface(FontHolder.boldTypeface);

        // Setup message area
        View messageArea = emojiDialog.findViewById(R.id.player_text_msg_area);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) 
                messageArea.getLayoutParams();
        layoutParams5.width = gameState.scaleWidthInt(1036);
        layoutParams5.height = scaleToScreen(264);
        layoutParams5.topMargin = scaleToScreen(40);

        EditText typeFeedbackText = emojiDialog.findViewById(R.id.feedback);
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) 
                typeFeedbackText.getLayoutParams();
        layoutParams6.width = gameState.scaleWidthInt(1030);
        layoutParams6.height = scaleToScreen(260);
        layoutParams6.rightMargin = layoutParams6.leftMargin =
                gameState.scaleWidthInt(5);
        layoutParams6.topMargin =
                layoutParams6.bottomMargin = scaleToScreen(5);

        typeFeedbackText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                gameState.scaleWidth(26f));
        typeFeedbackText.setTypeface(FontHolder.boldTypeface);

        // Setup send button
        TextView sendButton = emojiDialog.findViewById(R.id.send_button);
        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) 
                sendButton.getLayoutParams();
        layoutParams7.width = gameState.scaleWidthInt(208);
        layoutParams7.height = scaleToScreen(72);
        layoutParams7.bottomMargin = scaleToScreen(20);

        sendButton.setPadding(0, 0, 0, scaleToScreen(10));
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                gameState.scaleWidth(30f));
        sendButton.setTypeface(FontHolder.boldTypeface);

        // Set user details
        playerNameText.setEnabled(false);
        playerNameText.setText(PreferenceManager.getPlayerName());

        // The email field is editable only while no email is stored. The name field is always
        // read-only.
        playerEmailText.setEnabled(PreferenceManager.getPlayerEmail().equals(""));
        if (!PreferenceManager.getPlayerEmail().equals("")) {
            playerEmailText.setText(PreferenceManager.getPlayerEmail());
        }

        // Setup button functionality
        sendButton.setOnClickListener(new EmailSubmitListener(
                this, typeFeedbackText, playerEmailText, minigame));
        screenCloseView.setOnClickListener(new ScreenClickListener(
                this,20));

        // Set Message Hint
        switch (minigame) {
            case "MiniGameReward":
                typeFeedbackText.setHint("What do you like in MiniGame Event?");
                break;
            case "FreeGoldReward":
                typeFeedbackText.setHint("Please tell us, " +
                        "What you think about FreeGold Reward?");
                break;
            case "House Of Luck":
                typeFeedbackText.setHint("What do you like in House of Luck?");
                break;
            case "Laboratory":
                typeFeedbackText.setHint("What do you like in Laboratory?");
                break;
            case "GinMaster":
                typeFeedbackText.setHint("What do you like in Cyranix Master Event?");
                break;
            case "CentralMuesume":
                typeFeedbackText.setHint("What do you like in Central Museum?");
                break;
            default:
                typeFeedbackText.setHint("Enter FeedBack Here....");
        }
        emojiDialog.show();
    }
    /**
     * Shows the first or second time purchase offer, if none is showing.
     */
    public void showPurchaseOffer(PlayerInfo2 playerInfo2, ProductDetails pd) {
        boolean isSoundOn = AppState.firstPurchaseOfferAvailable, isVibrationOn = AppState.secondPurchaseOfferAvailable;
        // Nothing is shown without offer data.
        if (playerInfo2 != null) {
            if (firstPurchaseDialog == null || !firstPurchaseDialog.isShowing()) {
                firstPurchaseDialog = new Dialog(activity, R.style.DialogTheme);
                firstPurchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                firstPurchaseDialog.setContentView(R.layout.first_time_purchase);
                firstPurchaseDialog.setCancelable(false);
                firstPurchaseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                View mainBg = firstPurchaseDialog.findViewById(R.id.main_bg_dash);
                mainBg.setPadding(gameState.scaleWidth(40), scaleToScreen(40), gameState.scaleWidth(40), scaleToScreen(40));
                View layout = firstPurchaseDialog.findViewById(R.id.background);
                FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
                // The "sectimepurchase" offer uses the wider background and shows the third box
                // and second plus sign.
                bgParams.width = gameState.scaleWidth(playerInfo2.getOfferType().equals("sectimepurchase") ? 850 : 750);
                bgParams.height = scaleToScreen(504);
                ImageView offer_txt = firstPurchaseDialog.findViewById(R.id.offer_txt);
                FrameLayout.LayoutParams offerParams = (FrameLayout.LayoutParams) offer_txt.getLayoutParams();
                offerParams.width = gameState.scaleWidth(481);
                offerParams.height = scaleToScreen(39);
                offerParams.bottomMargin = scaleToScreen(10);

                ImageView close = firstPurchaseDialog.findViewById(R.id.close);
                FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) close.getLayoutParams();
                closeParams.height = closeParams.width = scaleToScreen(78);
                closeParams.topMargin = scaleToScreen(-20);
                closeParams.rightMargin = gameState.scaleWidth(-35);
                close.setOnClickListener(new ScreenClickListener(this, 19));

                LinearLayout[] linearLayouts = new LinearLayout[3];
                TextView[] normal_text = new TextView[3], goldTxt = new TextView[3];
                ImageView[] imageView = new ImageView[3];
                for (int i = 0; i < linearLayouts.length; i++) {
                    linearLayouts[i] = (LinearLayout) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "league_box" + (i + 1), "id", firstPurchaseDialog);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayouts[i].getLayoutParams();
                    layoutParams.width = gameState.scaleWidth(180);
                    layoutParams.height = scaleToScreen(262);
                    layoutParams.topMargin = scaleToScreen(10);

                    LinearLayout.LayoutParams goldIconMargin = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName
                            (activity, activity.getResources(), "linear" + (i + 1), "id", firstPurchaseDialog);
                    goldIconMargin.topMargin = scaleToScreen(4);

                    LinearLayout.LayoutParams goldIconParams = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName
                            (activity, activity.getResources(), "normal_gold_img" + (i + 1), "id", firstPurchaseDialog);
                    goldIconParams.width = scaleToScreen(i == 0 ? 32 : 38);
                    goldIconParams.height = scaleToScreen(i == 0 ? 34 : 28);

                    normal_text[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "normal_txt" + (i + 1), "id", firstPurchaseDialog);
                    LinearLayout.LayoutParams normalTextParams = (LinearLayout.LayoutParams) normal_text[i].getLayoutParams();
                    normalTextParams.leftMargin = gameState.scaleWidth(5);
                    normal_text[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(28));
                    normal_text[i].setTypeface(FontHolder.boldTypeface);
                    normal_text[i].setPadding(0, 0, 0, scaleToScreen(5));

                    imageView[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "gold_icon" + (i + 1), "id", firstPurchaseDialog);
                    LinearLayout.LayoutParams goldParams = (LinearLayout.LayoutParams) imageView[i].getLayoutParams();
                    goldParams.width = gameState.scaleWidth(181);
                    goldParams.height = scaleToScreen(142);
                    goldParams.bottomMargin = scaleToScreen(15);

                    LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName
                            (activity, activity.getResources(), "cancel_price_lin" + (i + 1), "id", firstPurchaseDialog);
                    lineParams.topMargin = scaleToScreen(-10);

                    goldTxt[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "prem_txt" + (i + 1), "id", firstPurchaseDialog);
                    goldTxt[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(34));
                    goldTxt[i].setTypeface(FontHolder.boldTypeface);

                    RelativeLayout.LayoutParams lineParams1 = (RelativeLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName
                            (activity, activity.getResources(), "cross_line" + (i + 1), "id", firstPurchaseDialog);
                    lineParams1.width = gameState.scaleWidth(92);
                    lineParams1.height = scaleToScreen(18);
                }
                View imgPlus1 = firstPurchaseDialog.findViewById(R.id.plus_icon);
                LinearLayout.LayoutParams plusParams1 = (LinearLayout.LayoutParams) imgPlus1.getLayoutParams();
                plusParams1.height = plusParams1.width = scaleToScreen(38);
                plusParams1.rightMargin = plusParams1.leftMargin = gameState.scaleWidth(30);

                View imgPlus2 = firstPurchaseDialog.findViewById(R.id.plus_icon1);
                LinearLayout.LayoutParams plusParams2 = (LinearLayout.LayoutParams) imgPlus2.getLayoutParams();
                plusParams2.height = plusParams2.width = scaleToScreen(38);
                plusParams2.rightMargin = plusParams2.leftMargin = gameState.scaleWidth(30);

                LinearLayout discount_lin = firstPurchaseDialog.findViewById(R.id.discount);
                LinearLayout.LayoutParams params_discount = (LinearLayout.LayoutParams) discount_lin.getLayoutParams();
                params_discount.topMargin = scaleToScreen(20);

                TextView discount1 = firstPurchaseDialog.findViewById(R.id.discount1);
                LinearLayout.LayoutParams discountParam = (LinearLayout.LayoutParams) discount1.getLayoutParams();
                discountParam.leftMargin = gameState.scaleWidth(5);
                discount1.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(28));
                discount1.setTypeface(FontHolder.boldTypeface);
                discount1.setPadding(0, 0, 0, scaleToScreen(5));

                TextView discount2 = firstPurchaseDialog.findViewById(R.id.discount2);
                LinearLayout.LayoutParams discount2Param = (LinearLayout.LayoutParams) discount2.getLayoutParams();
                discount2Param.leftMargin = gameState.scaleWidth(5);
                discount2.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));
                discount2.setTypeface(FontHolder.boldTypeface);
                discount2.setPadding(0, 0, 0, scaleToScreen(5));

                TextView discount3 = firstPurchaseDialog.findViewById(R.id.discount3);
                LinearLayout.LayoutParams discount3Param = (LinearLayout.LayoutParams) discount3.getLayoutParams();
                discount3Param.leftMargin = gameState.scaleWidth(5);
                discount3.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(28));
                discount3.setTypeface(FontHolder.boldTypeface);
                discount3.setPadding(0, 0, 0, scaleToScreen(5));

                View btnLin = firstPurchaseDialog.findViewById(R.id.button_linear);
                LinearLayout.LayoutParams buttonLinParam = (LinearLayout.LayoutParams) btnLin.getLayoutParams();
                buttonLinParam.topMargin = scaleToScreen(15);
                buttonLinParam.bottomMargin = scaleToScreen(-15);

                TextView buyTxt = firstPurchaseDialog.findViewById(R.id.buy_txt);
                buyTxt.setTypeface(FontHolder.boldTypeface);
                buyTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(36));
                buyTxt.setPadding(0, 0, 0, scaleToScreen(12));

                TextView buyBtn = firstPurchaseDialog.findViewById(R.id.buy_btn);
                LinearLayout.LayoutParams fbbuyBtnParam = (LinearLayout.LayoutParams) buyBtn.getLayoutParams();
                fbbuyBtnParam.width = gameState.scaleWidth(160);
                fbbuyBtnParam.height = scaleToScreen(66);
                fbbuyBtnParam.leftMargin = gameState.scaleWidth(15);
                buyBtn.setTypeface(FontHolder.boldTypeface);
                buyBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(36));
                buyBtn.setPadding(0, 0, 0, scaleToScreen(8));
                offer_txt.setBackgroundResource(playerInfo2.getOfferType().equals("sectimepurchase") ? R.drawable.dash_offer_txt : R.drawable.dash_offer_ten_txy);
                normal_text[0].setText(PreferenceManager.formatAmount(playerInfo2.getFirstAmount()));
                normal_text[1].setText(PreferenceManager.formatAmount(playerInfo2.getSecondAmount().intValue()));
                linearLayouts[2].setVisibility(playerInfo2.getOfferType().equals("sectimepurchase") ? View.VISIBLE : View.GONE);
                normal_text[2].setText(PreferenceManager.formatAmount(playerInfo2.getOfferType().equals("sectimepurchase")
                        ? playerInfo2.getThirdAmount() : 0L));
                firstPurchaseDialog.findViewById(R.id.plus_icon1).setVisibility(playerInfo2.getOfferType().equals("sectimepurchase")
                        ? View.VISIBLE : View.GONE);
                discount2.setText(" " + playerInfo2.getDiscount() + " Off");
                // No more than three price texts fit the three boxes.
                for (int i = 0; i < playerInfo2.getPriceTexts().size(); i++)
                    goldTxt[i].setText((CharSequence) playerInfo2.getPriceTexts().get(i));
                // Without billing details the stored price is shown with a "$ " prefix; otherwise
                // the billing library's formatted price is used.
                buyBtn.setText(pd == null ? ("$ " + playerInfo2.getPrice()) : pd.getOneTimePurchaseOfferDetails().getFormattedPrice());
                buyBtn.setOnClickListener(new DialogActionClickListener(this, pd, playerInfo2));
                firstPurchaseDialog.show();
            }
        }
    }
    /**
     * Shows the free chips choices and any running event timer.
     */
    public void showFreeChipsDialog() {
        if (bonusDialog != null && bonusDialog.isShowing()) return;
        bonusDialog = new Dialog(activity, R.style.DialogTheme);
        bonusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bonusDialog.setContentView(R.layout.freechipsdialog_popup);
        bonusDialog.setCancelable(false);
        bonusDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        // Main layout background
        View layout = bonusDialog.findViewById(R.id.free_chips_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.width = scaleToScreen(850);
        layoutParams.height = scaleToScreen(456);

        // Title 1
        View title1 = bonusDialog.findViewById(R.id.title1);
        RelativeLayout.LayoutParams title1Params = (RelativeLayout.LayoutParams) title1.getLayoutParams();
        title1Params.width = gameState.scaleWidth(207);
        title1Params.height = scaleToScreen(38);
        title1Params.topMargin = scaleToScreen(34);

        // Title 2
        TextView title2 = bonusDialog.findViewById(R.id.title2);
        title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(24));
        title2.setTypeface(FontHolder.boldTypeface);

        // ScrollView
        View scrollView = bonusDialog.findViewById(R.id.scrollview);
        RelativeLayout.LayoutParams scrollViewParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        scrollViewParams.width = scaleToScreen(800);

        // Free Gold Layout
        FrameLayout frm_free_gold = bonusDialog.findViewById(R.id.frm_free_gold);
        RelativeLayout.LayoutParams frm_free_gold_Params = (RelativeLayout.LayoutParams) frm_free_gold.getLayoutParams();
        frm_free_gold_Params.leftMargin = gameState.scaleWidth(28);
        frm_free_gold_Params.topMargin = scaleToScreen(34);

        // Free Chips Info Layout
        LinearLayout ll_timer_free = bonusDialog.findViewById(R.id.ll_timer_free);
        FrameLayout.LayoutParams ll_timer_free_params = (FrameLayout.LayoutParams) ll_timer_free.getLayoutParams();
        ll_timer_free_params.width = gameState.scaleWidth(122);
        ll_timer_free_params.height = scaleToScreen(56);
        ll_timer_free_params.leftMargin = gameState.scaleWidth(44);
        ll_timer_free.setPadding(scaleToScreen(16), 0, scaleToScreen(20), 0);

        TextView txt_free_game = bonusDialog.findViewById(R.id.txt_free_game);
        LinearLayout.LayoutParams txt_free_game_params = (LinearLayout.LayoutParams) txt_free_game.getLayoutParams();
        txt_free_game_params.topMargin = scaleToScreen(8);
        txt_free_game.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(14));
        txt_free_game.setTypeface(FontHolder.boldTypeface);

        LinearLayout ll_timer_free_gold = bonusDialog.findViewById(R.id.ll_timer_free_gold);
        LinearLayout.LayoutParams ll_timer_free_goldParams = (LinearLayout.LayoutParams) ll_timer_free_gold.getLayoutParams();
        ll_timer_free_goldParams.width = gameState.scaleWidth(60);
        ll_timer_free_goldParams.height = scaleToScreen(14);

        ImageView ic_timer_free_gold = bonusDialog.findViewById(R.id.ic_timer_free_gold);
        LinearLayout.LayoutParams ic_timer_free_goldParams = (LinearLayout.LayoutParams) ic_timer_free_gold.getLayoutParams();
        ic_timer_free_goldParams.width = gameState.scaleWidth(10);
        ic_timer_free_goldParams.height = scaleToScreen(11);

        TextView txt_timer_free_gold = bonusDialog.findViewById(R.id.txt_timer_free_gold);
        LinearLayout.LayoutParams txt_timer_free_goldParams = (LinearLayout.LayoutParams) txt_timer_free_gold.getLayoutParams();
        txt_timer_free_goldParams.leftMargin = gameState.scaleWidth(5);
        txt_timer_free_gold.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(10));
        txt_timer_free_gold.setTypeface(FontHolder.boldTypeface);

        // Spin (Free Game)
        ImageView img_spin_free_game = bonusDialog.findViewById(R.id.img_spin_free_game);
        FrameLayout.LayoutParams img_spin_free_game_params = (FrameLayout.LayoutParams) img_spin_free_game.getLayoutParams();
        img_spin_free_game_params.height = img_spin_free_game_params.width = scaleToScreen(56);

        // Free Minigame Layout
        FrameLayout frm_free_minigame = bonusDialog.findViewById(R.id.frm_free_minigame);
        RelativeLayout.LayoutParams frm_free_minigame_Params = (RelativeLayout.LayoutParams) frm_free_minigame.getLayoutParams();
        frm_free_minigame_Params.leftMargin = gameState.scaleWidth(24);
        frm_free_minigame_Params.topMargin = scaleToScreen(-10);

        // Minigame Timer Layout
        LinearLayout ll_timer = bonusDialog.findViewById(R.id.ll_timer);
        FrameLayout.LayoutParams ll_timerParams = (FrameLayout.LayoutParams) ll_timer.getLayoutParams();
        ll_timerParams.width = gameState.scaleWidth(122);
        ll_timerParams.height = scaleToScreen(56);
        ll_timerParams.leftMargin = gameState.scaleWidth(44);
        ll_timer.setPadding(scaleToScreen(16), 0, scaleToScreen(20), 0);

        TextView txt_free_minigame = bonusDialog.findViewById(R.id.txt_free_minigame);
        LinearLayout.LayoutParams txt_free_minigame_params = (LinearLayout.LayoutParams) txt_free_minigame.getLayoutParams();
        txt_free_minigame_params.topMargin = scaleToScreen(8);
        txt_free_minigame.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(14));
        txt_free_minigame.setTypeface(FontHolder.boldTypeface);

        LinearLayout ll_timer_minigame = bonusDialog.findViewById(R.id.ll_timer_minigame);
        LinearLayout.LayoutParams ll_timer_minigameParams = (LinearLayout.LayoutParams) ll_timer_minigame.getLayoutParams();
        ll_timer_minigameParams.width = gameState.scaleWidth(60);
        ll_timer_minigameParams.height = scaleToScreen(14);

        ImageView ic_timer_minigame = bonusDialog.findViewById(R.id.ic_timer_minigame);
        LinearLayout.LayoutParams ic_timer_minigameParams = (LinearLayout.LayoutParams) ic_timer_minigame.getLayoutParams();
        ic_timer_minigameParams.width = gameState.scaleWidth(10);
        ic_timer_minigameParams.height = scaleToScreen(11);

        TextView txt_timer_minigame = bonusDialog.findViewById(R.id.txt_timer_minigame);
        LinearLayout.LayoutParams txt_timer_minigameParams = (LinearLayout.LayoutParams) txt_timer_minigame.getLayoutParams();
        txt_timer_minigameParams.leftMargin = gameState.scaleWidth(5);
        txt_timer_minigame.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(10));
        txt_timer_minigame.setTypeface(FontHolder.boldTypeface);

        // Spin (Minigame)
        ImageView img_spin_minigame = bonusDialog.findViewById(R.id.img_spin_minigame);
        FrameLayout.LayoutParams img_spin_minigame_params = (FrameLayout.LayoutParams) img_spin_minigame.getLayoutParams();
        img_spin_minigame_params.height = img_spin_minigame_params.width = scaleToScreen(56);

        // Cards
        ImageView[] imageViews = new ImageView[5];
        TextView[] play_now = new TextView[5];
        RelativeLayout[] relativeLayouts = new RelativeLayout[5];

        for (int i = 0; i < imageViews.length; i++) {
            relativeLayouts[i] = (RelativeLayout) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "cards" + (i + 1), "id", bonusDialog);
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) relativeLayouts[i].getLayoutParams();
            relativeLayoutParams.width = gameState.scaleWidth(198);
            relativeLayoutParams.height = scaleToScreen(298);
            relativeLayoutParams.topMargin = scaleToScreen(14);

            imageViews[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "imgs" + (i + 1), "id", bonusDialog);
            RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) imageViews[i].getLayoutParams();
            imgParams.width = gameState.scaleWidth(155);
            imgParams.height = scaleToScreen(145);
            imgParams.topMargin = scaleToScreen(30);

            play_now[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "play_now" + (i + 1), "id", bonusDialog);
            RelativeLayout.LayoutParams playNowParams = (RelativeLayout.LayoutParams) play_now[i].getLayoutParams();
            playNowParams.width = gameState.scaleWidth(164);
            playNowParams.height = scaleToScreen(74);
            playNowParams.bottomMargin = scaleToScreen(20);
            play_now[i].setPadding(0, 0, 0, scaleToScreen(10));
            play_now[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(26));
            play_now[i].setTypeface(FontHolder.boldTypeface);
            // rewardTexts has three slots, so only the first three cards get a reward label.
            if (i < 3) {
                rewardTexts[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "reward_txt" + (i + 1), "id", bonusDialog);
                RelativeLayout.LayoutParams rewardTextParams = (RelativeLayout.LayoutParams) rewardTexts[i].getLayoutParams();
                rewardTextParams.width = gameState.scaleWidth(140);
                rewardTextParams.height = scaleToScreen(23);
                rewardTextParams.topMargin = scaleToScreen(10);
                rewardTexts[i].setPadding(0, scaleToScreen(-4), 0, 0);
                rewardTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(16));
                rewardTexts[i].setTypeface(FontHolder.boldTypeface);
            }

            // The card, its image and its button share one listener carrying the card index.
            DashboardDialogClickListener clickListener = new DashboardDialogClickListener(this, i, 0);
            relativeLayouts[i].setOnClickListener(clickListener);
            imageViews[i].setOnClickListener(clickListener);
            play_now[i].setOnClickListener(clickListener);
            // Each label shows only while its coupon time is above 0.
            if (i < rewardTexts.length) {
                switch (i) {
                    case 0:
                        rewardTexts[0].setVisibility(DashBoard.convertorCouponTime > 0 ? View.VISIBLE : View.GONE);
                        break;
                    case 1:
                        rewardTexts[1].setVisibility(DashBoard.minigameCouponTime > 0 ? View.VISIBLE : View.GONE);
                        break;
                    case 2:
                        rewardTexts[2].setVisibility(DashBoard.hollywoodCouponTime > 0 ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        }

        ImageView close_img = bonusDialog.findViewById(R.id.close_img);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) close_img.getLayoutParams();
        param.width = param.height = scaleToScreen(70);
        param.topMargin = scaleToScreen(20);
        param.rightMargin = gameState.scaleWidth(20);

        close_img.setOnClickListener(new ScreenClickListener(this, 2));

        // The fourth card always shows the gems art and stays enabled.
        imageViews[3].setBackgroundResource(R.drawable.gems_enable);
        imageViews[3].setEnabled(true);
        // Type 3 shows the free gold timer and type 2 the mini-game timer. Other types show
        // neither.
        if (DashBoard.dismissPending) {
            switch (DashBoard.cyranixMasterType) {
                case 3:
                    frm_free_gold.setVisibility(View.VISIBLE);
                    dashBoard.startCountdown(DashBoard.boosterCountdown, txt_timer_free_gold);
                    startSpin(img_spin_free_game);
                    break;
                case 2:
                    frm_free_minigame.setVisibility(View.VISIBLE);
                    dashBoard.startCountdown(DashBoard.boosterCountdown, txt_timer_minigame);
                    startSpin(img_spin_minigame);
                    break;
            }
        }
        bonusDialog.show();
    }

    /**
     * Spins the given image around its centre endlessly.
     */
    public void startSpin(ImageView imageView){
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(3600);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotateAnimation);
    }
    /**
     * Shows the gold purchase breakdown: gold packs, booster packs and stones.
     */
    public void showPurchaseDialog(PlayerInfo2 playerInfo){
        if (miniGameDialog!=null && miniGameDialog.isShowing()) {
            return;
        }
        albumRepository.playPopup();
        miniGameDialog = new Dialog(activity, R.style.DialogTheme);
        miniGameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        miniGameDialog.setContentView(R.layout.gold_purchase);
        miniGameDialog.setCancelable(false);
        miniGameDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        LinearLayout.LayoutParams titleLl = (LinearLayout.LayoutParams)miniGameDialog.findViewById(R.id.title).getLayoutParams();
        titleLl.width = gameState.getScaledWidth(570);
        titleLl.height = scaleToScreen(56);
        LinearLayout.LayoutParams dataLl = (LinearLayout.LayoutParams)miniGameDialog.findViewById(R.id.data_linear).getLayoutParams();
        dataLl.topMargin = scaleToScreen(20);
        RelativeLayout[] llOffers = new RelativeLayout[7];
        TextView[] tvDes = new TextView[7];
        ImageView[] ivOffer = new ImageView[5];
        TextView[] tvChips = new TextView[5];
        for(int i=0;i<7;i++){
            llOffers[i] = (RelativeLayout)miniGameDialog.findViewById(activity.getResources().getIdentifier("purchase_pack" + (i + 1), "id", activity.getPackageName()));
            LinearLayout.LayoutParams offers = (LinearLayout.LayoutParams)llOffers[i].getLayoutParams();
            offers.width = gameState.getScaledWidth(210);
            offers.height = scaleToScreen(252);
            offers.leftMargin = gameState.getScaledWidth(i > 0 ? 20 : 0);
            tvDes[i] = (TextView)miniGameDialog.findViewById(activity.getResources().getIdentifier("title" + (i + 1), "id", activity.getPackageName()));
            tvDes[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.getScaledTextSize(34));
            tvDes[i].setTypeface(FontHolder.boldTypeface);
            if(i<5) {
                ivOffer[i] = (ImageView)miniGameDialog.findViewById(activity.getResources().getIdentifier("icon" + (i + 1), "id", activity.getPackageName()));
                FrameLayout.LayoutParams offerIm = (FrameLayout.LayoutParams)ivOffer[i].getLayoutParams();
                offerIm.width = gameState.getScaledWidth(181);
                offerIm.height = scaleToScreen(120);
                RelativeLayout.LayoutParams chipRl = (RelativeLayout.LayoutParams)DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "chips_lin" + (i + 1), "id", miniGameDialog);
                chipRl.bottomMargin = scaleToScreen(20);
                chipRl.width = gameState.getScaledWidth(160);
                chipRl.height = scaleToScreen(36);
                LinearLayout.LayoutParams chipIm = (LinearLayout.LayoutParams)DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "chips_icon" + (i + 1), "id", miniGameDialog);
                switch(i){
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        chipIm.width = scaleToScreen(26);
                        chipIm.height = scaleToScreen(28);
                        break;
                    case 4:
                        chipIm.width = scaleToScreen(36);
                        chipIm.height = scaleToScreen(26);
                        break;
                    case 5:
                        chipIm.width = scaleToScreen(39);
                        chipIm.height = scaleToScreen(34);
                        break;
                    default:
                }
                tvChips[i] = (TextView)miniGameDialog.findViewById(activity.getResources().getIdentifier("chips" + (i + 1), "id", activity.getPackageName()));
                LinearLayout.LayoutParams chipsTv = (LinearLayout.LayoutParams)tvChips[i].getLayoutParams();
                chipsTv.leftMargin = gameState.getScaledWidth(6);
                tvChips[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.getScaledTextSize(22));
                tvChips[i].setTypeface(FontHolder.boldTypeface);
            }
        }
        LinearLayout[] llCoupon = new LinearLayout[3];
        ImageView[] ivCoupon = new ImageView[6];
        TextView[] tvCoupon = new TextView[6];
        LinearLayout[] llCouponPack = new LinearLayout[6];
        for(int i=0;i<6;i++){
            if(i<3){
                llCoupon[i] = (LinearLayout)miniGameDialog.findViewById(activity.getResources().getIdentifier("row" + (i + 1), "id", activity.getPackageName()));
                LinearLayout.LayoutParams couponPackLl = (LinearLayout.LayoutParams)llCoupon[i].getLayoutParams();
                couponPackLl.topMargin = scaleToScreen(i > 0 ? 10 : 0);
                llCoupon[i].setVisibility(View.GONE);
            }
            llCouponPack[i] = (LinearLayout)miniGameDialog.findViewById(activity.getResources().getIdentifier("card_lin" + (i + 1), "id", activity.getPackageName()));
            LinearLayout.LayoutParams couponPack = (LinearLayout.LayoutParams)llCouponPack[i].getLayoutParams();
            // The even-numbered packs (2, 4, 6) are the second in their row and get the 16-unit
            // gap.
            couponPack.leftMargin = gameState.getScaledWidth((i + 1) % 2 == 0 ? 16 : 0);
            llCouponPack[i].setVisibility(View.GONE);
            ivCoupon[i] = (ImageView)miniGameDialog.findViewById(activity.getResources().getIdentifier("coupon" + (i + 1), "id", activity.getPackageName()));
            LinearLayout.LayoutParams iVc = (LinearLayout.LayoutParams)ivCoupon[i].getLayoutParams();
            iVc.width = gameState.getScaledWidth(32);
            iVc.height = scaleToScreen(43);
            tvCoupon[i] = (TextView)miniGameDialog.findViewById(activity.getResources().getIdentifier("card_counter" + (i + 1), "id", activity.getPackageName()));
            tvCoupon[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.getScaledTextSize(28));
            tvCoupon[i].setTypeface(FontHolder.boldTypeface);
        }
        LinearLayout[] llStone = new LinearLayout[3];
        TextView[] tvStone = new TextView[3];
        for(int i=0;i<3;i++){
            llStone[i] = (LinearLayout)miniGameDialog.findViewById(activity.getResources().getIdentifier("stone_lin" + (i + 1), "id", activity.getPackageName()));
            LinearLayout.LayoutParams stone = (LinearLayout.LayoutParams)llStone[i].getLayoutParams();
            stone.topMargin = scaleToScreen(i > 0 ? 6 : 0);
            LinearLayout.LayoutParams stoneIm = (LinearLayout.LayoutParams)DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "stone_img" + (i + 1), "id", miniGameDialog);
            stoneIm.height = stoneIm.width = scaleToScreen(44);
            tvStone[i] = (TextView)miniGameDialog.findViewById(activity.getResources().getIdentifier("stone_counter" + (i + 1), "id", activity.getPackageName()));
            tvStone[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.getScaledTextSize(28));
            tvStone[i].setTypeface(FontHolder.boldTypeface);
        }
         TextView couponTxt = (TextView)miniGameDialog.findViewById(R.id.tickets_txt);
        RelativeLayout.LayoutParams Coupons = (RelativeLayout.LayoutParams)couponTxt.getLayoutParams();
        Coupons.width = gameState.getScaledWidth(160);
        Coupons.height = scaleToScreen(36);
        Coupons.leftMargin = gameState.getScaledWidth(6);
        Coupons.bottomMargin = scaleToScreen(16);
        couponTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.getScaledTextSize(22));
        couponTxt.setTypeface(FontHolder.boldTypeface);
         TextView stoneTxt = (TextView)miniGameDialog.findViewById(R.id.stone_txt);
        RelativeLayout.LayoutParams stontTv = (RelativeLayout.LayoutParams)stoneTxt.getLayoutParams();
        stontTv.width = gameState.getScaledWidth(160);
        stontTv.height = scaleToScreen(36);
        stontTv.leftMargin = gameState.getScaledWidth(6);
        stontTv.bottomMargin = scaleToScreen(16);
        stoneTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.getScaledTextSize(22));
        stoneTxt.setTypeface(FontHolder.boldTypeface);
        View totalRl = miniGameDialog.findViewById(R.id.total_rel);
        LinearLayout.LayoutParams totalRL = (LinearLayout.LayoutParams)totalRl.getLayoutParams();
        totalRL.width = gameState.getScaledWidth(368);
        totalRL.height = scaleToScreen(68);
        totalRL.topMargin = scaleToScreen(20);
        TextView  tvTotalTxt = (TextView) miniGameDialog.findViewById(R.id.total_txt);
        tvTotalTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.getScaledTextSize(30));
        tvTotalTxt.setTypeface(FontHolder.boldTypeface);
        View chipImage = miniGameDialog.findViewById(R.id.chip_icon_total);
        LinearLayout.LayoutParams chipTot = (LinearLayout.LayoutParams)chipImage.getLayoutParams();
        chipTot.width = scaleToScreen(44);
        chipTot.height = scaleToScreen(48);
        chipTot.leftMargin = gameState.getScaledWidth(10);
         TextView  totalChipTxt = (TextView) miniGameDialog.findViewById(R.id.total_chips);
        LinearLayout.LayoutParams createTotal = (LinearLayout.LayoutParams)totalChipTxt.getLayoutParams();
        createTotal.leftMargin = gameState.getScaledWidth(4);
        totalChipTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.getScaledTextSize(30));
        totalChipTxt.setTypeface(FontHolder.boldTypeface);

        View btnFrame = miniGameDialog.findViewById(R.id.collect_frm);
        LinearLayout.LayoutParams chipCollect = (LinearLayout.LayoutParams)btnFrame.getLayoutParams();
        chipCollect.topMargin = scaleToScreen(60);
        TextView btnTv = (TextView)miniGameDialog.findViewById(R.id.collect);
        FrameLayout.LayoutParams collectAmount = (FrameLayout.LayoutParams)btnTv.getLayoutParams();
        collectAmount.width = gameState.getScaledWidth(209);
        collectAmount.height = scaleToScreen(83);
        btnTv.setPadding(0, 0, 0, scaleToScreen(12));
        btnTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.getScaledTextSize(34));
        btnTv.setTypeface(FontHolder.boldTypeface);
        View arrowLayout = miniGameDialog.findViewById(R.id.left_purchase);
        FrameLayout.LayoutParams arrowCreate = (FrameLayout.LayoutParams)arrowLayout.getLayoutParams();
        arrowCreate.width = gameState.getScaledWidth(314);
        arrowCreate.height =scaleToScreen(223);
        View arrowRight = miniGameDialog.findViewById(R.id.right_purchase);
        FrameLayout.LayoutParams arrowrghtLayout = (FrameLayout.LayoutParams)arrowRight.getLayoutParams();
        arrowrghtLayout.width = gameState.getScaledWidth(314);
        arrowrghtLayout.height =scaleToScreen(223);
        btnTv.setOnClickListener(new DialogClickListener(this,7));
        // Gold packs with 0 gold are hidden. Pack 4 shows only when there are boosters, pack 6
        // when any stone count is positive.
        llOffers[0].setVisibility(playerInfo.getPackOneGold() == 0 ? View.GONE : View.VISIBLE);
        llOffers[1].setVisibility(playerInfo.getPackTwoGold()== 0 ? View.GONE : View.VISIBLE);
        llOffers[2].setVisibility(playerInfo.getPackThreeGold() == 0 ? View.GONE : View.VISIBLE);
        llOffers[3].setVisibility(playerInfo.getBoosters().size() == 0 ? View.GONE : View.VISIBLE);
        llOffers[4].setVisibility(playerInfo.getPackFourGold() == 0 ? View.GONE : View.VISIBLE);
        if((playerInfo.getStoneThreeCount() > 0 || playerInfo.getStoneOneCount() > 0 || playerInfo.getStoneTwoCount() > 0)) llOffers[5].setVisibility(View.VISIBLE);
        llOffers[6].setVisibility(playerInfo.getPackFiveGold() == 0 ? View.GONE : View.VISIBLE);
        CurrencyTextSetter.setCurrencyText(playerInfo.getStoneOneCount(), new StringBuilder(" x "), tvStone[0]);
        CurrencyTextSetter.setCurrencyText(playerInfo.getStoneTwoCount(), new StringBuilder(" x "), tvStone[1]);
        tvStone[2].setText(" x " + PreferenceManager.formatNumber(playerInfo.getStoneThreeCount()));
        int totalStones=playerInfo.getStoneOneCount()+playerInfo.getStoneTwoCount();
        stoneTxt.setText(PreferenceManager.formatNumber(totalStones+playerInfo.getStoneThreeCount())+" Stones");
        tvChips[0].setText(PreferenceManager.formatNumber(playerInfo.getPackOneGold()));
        tvChips[1].setText(PreferenceManager.formatNumber(playerInfo.getPackTwoGold()));
        tvChips[2].setText(PreferenceManager.formatNumber(playerInfo.getPackThreeGold()));
        tvChips[3].setText(PreferenceManager.formatNumber(playerInfo.getPackFourGold()));
        tvChips[4].setText(PreferenceManager.formatNumber(playerInfo.getPackFiveGold()));
        ivOffer[0].setBackgroundResource(getGoldPackDrawable(playerInfo.getPackOneGold()));
        ivOffer[1].setBackgroundResource(getGoldPackDrawable(playerInfo.getPackTwoGold()));
        ivOffer[2].setBackgroundResource( R.drawable.gold_pack4);
        totalChipTxt.setText(PreferenceManager.formatNumber(playerInfo.getTotalGold()));
        // Each row holds two booster packs: five or six boosters use three rows, three or four use
        // two, one or two use one. With four boosters, rows 1 and 2 and packs 1 to 4 are shown.
        if(playerInfo.getBoosters().size() >= 5){
            llCoupon[0].setVisibility(View.VISIBLE);
            llCoupon[1].setVisibility(View.VISIBLE);
            llCoupon[2].setVisibility(View.VISIBLE);
        }else if(playerInfo.getBoosters().size() >= 3){
            llCoupon[0].setVisibility(View.VISIBLE);
            llCoupon[1].setVisibility(View.VISIBLE);
        }else if(playerInfo.getBoosters().size() > 0){
            llCoupon[0].setVisibility(View.VISIBLE);
        }
        // At most six boosters fit the six pack slots.
        for(int i=0;i<playerInfo.getBoosters().size();i++){
            llCouponPack[i].setVisibility(View.VISIBLE);
            ivCoupon[i].setBackgroundResource(activity.getResources().getIdentifier(playerInfo.getBoosters().get(i).getName() + "_big", "drawable", activity.getPackageName()));
            tvCoupon[i].setText(" x " + playerInfo.getBoosters().get(i).getCount());
        }
        couponTxt.setText(playerInfo.getBoosters().size() + " Boosters");
        // The loader is hidden just before the dialog appears.
        callback.hide();
        miniGameDialog.show();
    }

    /**
     * Fills the house-of-luck reward slots from winRewards. It needs no more entries than the nine
     * rewardCounters and rewardIcons created by showHouseOfLuck. Unknown types keep the previous
     * icon.
     */
    public final void bindRewards(){
        for (int i = 0; i< winRewards.size(); i++){
            CurrencyTextSetter.setCurrencyText(winRewards.get(i).getCount(), new StringBuilder("x "), rewardCounters[i]);
            switch(winRewards.get(i).getType()){
                case "gems":
                    rewardIcons[i].setBackgroundResource(R.drawable.ic_gems);
                    break;
                case "xp":
                    rewardIcons[i].setBackgroundResource(R.drawable.xp_hol);
                    break;
                case "vip":
                    rewardIcons[i].setBackgroundResource(R.drawable.vip_hol);
                    break;
                case "notes":
                    rewardIcons[i].setBackgroundResource(R.drawable.notes_stone_winner);
                    break;
                case "gold":
                    rewardIcons[i].setBackgroundResource(R.drawable.reward_gold);
                    break;
                case "candy":
                    rewardIcons[i].setBackgroundResource(R.drawable.ic_candy);
                    break;
                case "stone":
                    String p = winRewards.get(i).getName();
                    // Stone icons are looked up as "stone_" plus the reward name.
                    rewardIcons[i].setBackgroundResource(activity.getResources().getIdentifier("stone_" + winRewards.get(i).getName(), "drawable", activity.getPackageName()));
                    break;
                case "coupon":
                    // Coupon icons are looked up as the reward name plus "_big".
                    rewardIcons[i].setBackgroundResource(activity.getResources().getIdentifier(winRewards.get(i).getName() + "_big", "drawable", activity.getPackageName()));
                    break;

            }
        }
    }
    // A negative state starts the reveal animation; any other state runs the next step after a short delay.
    public final void animateReward(ImageView[] rewardFrames,ImageView[] rewardIcons, TextView[] rewardCounters,ImageView animator,
                               ImageView counterBack, ImageView warningTitle, ImageView reward_image, TextView reward_text, FrameLayout rewardFrame, final int state){
        // The chain stops as soon as the feature is disabled or the reward frame is no longer
        // visible. Hiding the frame ends the sequence at the next step.
        if(!enabled || rewardFrame.getVisibility() != View.VISIBLE) {return;}
        if(state < 0) {
            // Pivot type 1 with value 0 is RELATIVE_TO_SELF at the top-left corner, so the reward
            // image grows out of that corner over 1450 ms.
            final ScaleAnimation scaleAnimation = new ScaleAnimation(0,1,0,1,1,0,1,0);
            scaleAnimation.setDuration(1450);
            scaleAnimation.setFillAfter(false);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            RotateAnimation rotateAnimation =new RotateAnimation(
                    0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1800);
            // Repeat count 2 gives three turns of 1800 ms, 5400 ms in all, before
            // AnimationEndListener runs.
            rotateAnimation.setRepeatCount(2);
            rotateAnimation.setFillAfter(false);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            final ScaleAnimation scaleAnimation1 =new ScaleAnimation(0,1,0,1,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation1.setDuration(500);
            scaleAnimation1.setFillAfter(false);
            scaleAnimation1.setInterpolator(new LinearInterpolator());
            AnimationSet animationSet =new AnimationSet(true);
            // This is the animator's on-screen offset from the first reward frame. The translation
            // runs from minus that offset to zero, so the animator appears to start on top of
            // rewardFrames[0] and slide back to its own place.
            int left = getAbsoluteLeft(animator) - getAbsoluteLeft(rewardFrames[0]);
            int top = getAbsoluteTop(animator) - getAbsoluteTop(rewardFrames[0]);
            TranslateAnimation translateAnimation =new TranslateAnimation(-left,0, -top,0);
            translateAnimation.setInterpolator(new LinearInterpolator());
            translateAnimation.setFillAfter(false);
            translateAnimation.setDuration(1500);
            ScaleAnimation scaleAnimation2 =new ScaleAnimation(0.2f,1,0.2f,1,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            AnimationHelper.applySettings(scaleAnimation2,1500, false);
            animationSet.addAnimation(scaleAnimation2);
            animationSet.addAnimation(translateAnimation);
            // Index 1 is the translate animation, since the scale was added first. Its end starts
            // the scaleAnimation1 step through ScaleSequenceListener.
            animationSet.getAnimations().get(1).setAnimationListener(new ScaleSequenceListener(this,counterBack,animator,warningTitle,scaleAnimation1));
            // The steps run in this order: the image scale, then the animator's scale-and-slide,
            // then scaleAnimation1, then the rotation, then AnimationEndListener.
            reward_image.startAnimation(scaleAnimation);
            scaleAnimation.setAnimationListener(new ShowAndAnimateListener(this,reward_image, animator, animationSet));
            scaleAnimation1.setAnimationListener(new RotateAnimationListener(this,warningTitle, rotateAnimation, reward_text));
            rotateAnimation.setAnimationListener(new AnimationEndListener(this, counterBack, reward_image, animator, warningTitle, reward_text, rewardCounters, rewardFrames, rewardIcons, rewardFrame));
        } else {
            // A non-negative state hands the next step to CardSelectionTask after 500 ms.
            DashBoard.uiHandler.postDelayed(new CardSelectionTask(this, rewardCounters, state, rewardFrames, rewardIcons, animator, counterBack, warningTitle, reward_image, reward_text, rewardFrame), 500);
        }
    }

    /**
     * Shows the hourly bonus with a collect option and a video option.
     */
    public void showDialog() {

        if (dialog2 != null && dialog2.isShowing())
            return;
        albumRepository.playChallenge();
        dialog2 = new Dialog(activity, R.style.DialogTheme);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.hourly_bonus);
        dialog2.setCancelable(false);
        WindowManager.LayoutParams lWindowParams = dialog2.getWindow().getAttributes();
        lWindowParams.windowAnimations = R.style.PauseDialogAnimation;

        FrameLayout.LayoutParams frameParams;
        frameParams = (FrameLayout.LayoutParams) dialog2.findViewById(R.id.background)
                .getLayoutParams();
        frameParams.width = gameState.scaleWidth(830);
        frameParams.height = scaleToScreen(481);
        ImageView title = dialog2.findViewById(R.id.title);
        RelativeLayout.LayoutParams relparams = (RelativeLayout.LayoutParams) title
                .getLayoutParams();
        relparams.width = gameState.scaleWidth(660);
        relparams.height = scaleToScreen(102);
        ImageView close = dialog2.findViewById(R.id.close);
        relparams = (RelativeLayout.LayoutParams) close
                .getLayoutParams();
        relparams.width = scaleToScreen(70);
        relparams.height = scaleToScreen(70);
        frameParams = (FrameLayout.LayoutParams) dialog2.findViewById(R.id.background)
                .getLayoutParams();
        frameParams.topMargin = scaleToScreen(- 20);


        relparams = (RelativeLayout.LayoutParams) dialog2.findViewById(R.id.btn_lin)
                .getLayoutParams();
        relparams.bottomMargin = scaleToScreen(20);


        LinearLayout alertYes = dialog2.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) alertYes.getLayoutParams();
        params.width = gameState.scaleWidth(238);
        params.height = scaleToScreen(82);


        params = (LinearLayout.LayoutParams) dialog2.findViewById(R.id.btn_bg_gold_rel).getLayoutParams();
        params.width = gameState.scaleWidth(80);
        params.height = scaleToScreen(22);

        params = (LinearLayout.LayoutParams) dialog2.findViewById(R.id.btn_img_gold).getLayoutParams();
        params.width = scaleToScreen(20);
        params.height = scaleToScreen(20);


        TextView gold = dialog2.findViewById(R.id.btn_level_up_gold);
        gold.setText(PreferenceManager.z0(AppState.lastTime));
        gold.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleText(16.0F));
        gold.setTypeface(FontHolder.boldTypeface);

        TextView orText = dialog2.findViewById(R.id.or_txt);
        params = (LinearLayout.LayoutParams) orText
                .getLayoutParams();
        params.leftMargin = gameState.scaleWidth(40);
        params.rightMargin = gameState.scaleWidth(40);

        orText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleText(32.0F));
        orText.setTypeface(FontHolder.boldTypeface);

        RelativeLayout level_video_rel = dialog2.findViewById(R.id.level_video_rel);
        params = (LinearLayout.LayoutParams) level_video_rel
                .getLayoutParams();
        params.width = gameState.scaleWidth(238);
        params.height = scaleToScreen(82);


        ImageView video_img = dialog2.findViewById(R.id.video_img);
        relparams = (RelativeLayout.LayoutParams) video_img
                .getLayoutParams();

        relparams.width = gameState.scaleWidth(76);
        relparams.height = scaleToScreen(75);


        relparams = (RelativeLayout.LayoutParams) dialog2.findViewById(R.id.line_level_up_double).getLayoutParams();
        relparams.width = gameState.scaleWidth(160);
        relparams.height = scaleToScreen(31);
        relparams.topMargin = scaleToScreen(8);
        relparams.bottomMargin = scaleToScreen(5);
        relparams.rightMargin = gameState.scaleWidth(4);


        params = (LinearLayout.LayoutParams) dialog2.findViewById(R.id.get_txt).getLayoutParams();
        params.width = gameState.scaleWidth(41);
        params.height = scaleToScreen(19);

        params = (LinearLayout.LayoutParams) dialog2.findViewById(R.id.double_gold_img).getLayoutParams();
        params.width = scaleToScreen(20);
        params.height = scaleToScreen(20);
        params.leftMargin = gameState.scaleWidth(5);
        params.rightMargin = gameState.scaleWidth(5);

        TextView levelUpDoubleGold = dialog2.findViewById(R.id.level_up_double_gold);
        levelUpDoubleGold.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleText(22.0F));
        levelUpDoubleGold.setTypeface(FontHolder.boldTypeface);
        // The video option shows the base amount plus the scaleFactor share, truncated. lastTime
        // 1000 with scaleFactor 0.5 gives 1500.
        levelUpDoubleGold.setText(" + " + PreferenceManager.z0(AppState.lastTime + (long) (AppState.lastTime * AppState.scaleFactor)));

        ImageView watchVideoText = dialog2.findViewById(R.id.watch_video_txt);
        relparams = (RelativeLayout.LayoutParams) watchVideoText
                .getLayoutParams();
        relparams.width = gameState.scaleWidth(152);
        relparams.height = scaleToScreen(24);


        TextView collectText = dialog2.findViewById(R.id.collect_txt_ribbon);
        params = (LinearLayout.LayoutParams) collectText.getLayoutParams();
        params.width = gameState.scaleWidth(230);
        params.height = scaleToScreen(33);
        params.topMargin = scaleToScreen(5);

        collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleText(24.0F));
        collectText.setTypeface(FontHolder.boldTypeface);


        // The shared listener picks its action from the code passed in
        level_video_rel.setOnClickListener(new ScreenClickListener(this, 12));

        alertYes.setOnClickListener(new ScreenClickListener(this, 13));

        close.setOnClickListener(new ScreenClickListener(this, 14));


        dialog2.show();
    }

    /**
     * Builds the house-of-luck dialog with its nine hidden tiles, info panel and leaf purchase
     * panel.
     */
    public void showHouseOfLuck() {
        Dialog dialog = houseDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        AppState.isPrivate = true;
        houseDialog = new Dialog(activity, R.style.DialogTheme);
        houseDialog.requestWindowFeature(1);
        houseDialog.setContentView(R.layout.house_of_luck);
        houseDialog.setCancelable(false);
        houseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.background).getLayoutParams();
        bgParams.width = gameState.scaleWidthInt(876);
        bgParams.height = scaleToScreen(576);
        FrameLayout.LayoutParams txtParams = (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.txt).getLayoutParams();
        txtParams.width = gameState.scaleWidthInt(346);
        txtParams.height = scaleToScreen(44);
        txtParams.topMargin = scaleToScreen(20);
        ImageView closeBtn = (ImageView) houseDialog.findViewById(R.id.close);
        closeButton = closeBtn;
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) closeBtn.getLayoutParams();
        closeParams.width = closeParams.height = scaleToScreen(68);
        closeParams.rightMargin = gameState.scaleWidthInt(20);
        ImageView infoBtn = (ImageView) houseDialog.findViewById(R.id.info);
        FrameLayout.LayoutParams infoParams = (FrameLayout.LayoutParams) infoBtn.getLayoutParams();
        infoParams.width = infoParams.height = scaleToScreen(68);
        infoParams.leftMargin = gameState.scaleWidthInt(20);
        infoParams.topMargin = scaleToScreen(10);
        ImageView feedbackBtn = (ImageView) houseDialog.findViewById(R.id.feedback);
        FrameLayout.LayoutParams feedbackParams = (FrameLayout.LayoutParams) feedbackBtn.getLayoutParams();
        feedbackParams.width = feedbackParams.height = scaleToScreen(68);
        feedbackParams.topMargin = scaleToScreen(10);
        feedbackParams.leftMargin = gameState.scaleWidthInt(100);
        FrameLayout.LayoutParams houseStoneParams = (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.house_stone_rel).getLayoutParams();
        houseStoneParams.width = gameState.scaleWidthInt(104);
        houseStoneParams.height = scaleToScreen(44);
        houseStoneParams.rightMargin = gameState.scaleWidthInt(3);
        houseStoneParams.topMargin= scaleToScreen(100);
        FrameLayout.LayoutParams houseIconParams = (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.ic_house_of_luck).getLayoutParams();
        houseIconParams.width = scaleToScreen(34);
        houseIconParams.height = scaleToScreen(38);
        houseIconParams.leftMargin = gameState.scaleWidthInt(-10);
        FrameLayout.LayoutParams housePointParams;
        (housePointParams = (FrameLayout.LayoutParams) (housePointText = (TextView) houseDialog.findViewById(R.id.house_point)).getLayoutParams()).width = gameState.scaleWidthInt(86);
        housePointParams.height = scaleToScreen(30);
        housePointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26.0f));
        housePointText.setTypeface(FontHolder.boldTypeface);
        housePointText.setText(PreferenceManager.formatAmount(PreferenceManager.getHousePoints()));
        FrameLayout.LayoutParams bgCenterParams = (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.bg_center).getLayoutParams();
        bgCenterParams.width = gameState.scaleWidthInt(834);
        bgCenterParams.height = scaleToScreen(413);
        for (int i = 0; i < iconViews.length; i++) {
            iconViews[i] = (ImageView) ViewFinder2.findViewByResourceName(this.activity, this.activity.getResources(), "c" + (i + 1), "id", this.houseDialog);
            RelativeLayout.LayoutParams cardParams;
            (cardParams = (RelativeLayout.LayoutParams) iconViews[i].getLayoutParams()).width = gameState.scaleWidthInt(422);
            cardParams.height = scaleToScreen(410);
            cardCloseImages[i] = (ImageView) ViewFinder2.findViewByResourceName(this.activity, this.activity.getResources(), "c_close" + (i + 1), "id", this.houseDialog);
            RelativeLayout.LayoutParams closeCardParams;
            (closeCardParams = (RelativeLayout.LayoutParams) cardCloseImages[i].getLayoutParams()).width = gameState.scaleWidthInt(157);
            closeCardParams.height = scaleToScreen(399);
            iconViews[i].setOnClickListener(MultiActionClickListener.IDLE_TWO);
        }

        // These fields are replaced with nine-entry arrays sized for the tile grid.
        rewardFrames = new FrameLayout[9];
        glowImages = new ImageView[9];
        rewardIcons = new ImageView[9];
        rewardCounters = new TextView[9];
        for (int j = 0; j < rewardFrames.length; j++) {
            rewardFrames[j] = (FrameLayout) ViewFinder2.findViewByResourceName(
                    this.activity, this.activity.getResources(), "frm" + (j + 1), "id", this.houseDialog);
            rewardFrames[j].setVisibility(View.INVISIBLE);

            // Set layout width/height/margins
            LinearLayout.LayoutParams rewardFrameParams =
                    (LinearLayout.LayoutParams) rewardFrames[j].getLayoutParams();
            rewardFrameParams.width = gameState.scaleWidthInt(103);
            rewardFrameParams.height = scaleToScreen(99);
            rewardFrameParams.topMargin = scaleToScreen(10);

            // The nine reward tiles form three rows of three. Indices 0, 3 and 6 start a row and
            // get no left margin.
            if (j != 0 &&
                    j != 3 &&
                    j != 6) {
                rewardFrameParams.leftMargin = gameState.scaleWidthInt(48);
            }

            glowImages[j] = (ImageView) ViewFinder2.findViewByResourceName(
                    this.activity, this.activity.getResources(), "glow_img" + (j + 1), "id", this.houseDialog);
            FrameLayout.LayoutParams glowImgParams =
                    (FrameLayout.LayoutParams) glowImages[j].getLayoutParams();
            glowImgParams.width = glowImgParams.height = scaleToScreen(132);
            glowImgParams.topMargin = scaleToScreen(-20);

            rewardIcons[j] = (ImageView) ViewFinder2.findViewByResourceName(
                    this.activity, this.activity.getResources(), "reward_img" + (j + 1), "id", this.houseDialog);
            FrameLayout.LayoutParams rewardImgParams =
                    (FrameLayout.LayoutParams) rewardIcons[j].getLayoutParams();
            rewardImgParams.width = rewardImgParams.height = scaleToScreen(60);
            rewardImgParams.topMargin = scaleToScreen(-20);

            rewardCounters[j] = (TextView) ViewFinder2.findViewByResourceName(
                    this.activity, this.activity.getResources(), "reward_txt" + (j + 1), "id", this.houseDialog);
            FrameLayout.LayoutParams rewardTxtParams =
                    (FrameLayout.LayoutParams) rewardCounters[j].getLayoutParams();
            rewardTxtParams.bottomMargin = scaleToScreen(8);
            rewardCounters[j].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24f));
            rewardCounters[j].setTypeface(FontHolder.boldTypeface);

            // Special layout params for first three items only
            if (j < 3) {
                FrameLayout.LayoutParams params =
                        (FrameLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(
                                this.activity, this.activity.getResources(),
                                "tile_img" + (j + 1), "id", this.houseDialog);
                params.width = gameState.scaleWidthInt(822);
                params.height = scaleToScreen(40);
            }

            rewardFrames[j].setBackgroundResource(R.drawable.hos_close_peti);
            glowImages[j].setVisibility(View.INVISIBLE);
            rewardIcons[j].setVisibility(View.INVISIBLE);
            rewardCounters[j].setVisibility(View.INVISIBLE);
        }

        FrameLayout.LayoutParams girlParams =
                (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.girl).getLayoutParams();
        girlParams.width = gameState.scaleWidthInt(289);
        girlParams.height = scaleToScreen(415);
        girlParams.leftMargin = gameState.scaleWidthInt(-60);
        girlParams.topMargin = scaleToScreen(-4);
        FrameLayout.LayoutParams params4 =
                (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.play_now_frm).getLayoutParams();
        params4.bottomMargin = scaleToScreen(10);

       playButton = (LinearLayout) houseDialog.findViewById(R.id.btn_play);
       FrameLayout.LayoutParams playButtonParams =
                (FrameLayout.LayoutParams) playButton.getLayoutParams();
        playButtonParams.width = gameState.scaleWidthInt(216);
        playButtonParams.height = scaleToScreen(66);

        // Set up "Play Now" / "Play for free" button text
        playNowText = (TextView) houseDialog.findViewById(R.id.play_again_txt);
        playNowText.setText("Play Now");  // Will override later if needed
        playNowText.setPadding(0, 0, 0, scaleToScreen(6));
        playNowText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24f));
        playNowText.setTypeface(FontHolder.boldTypeface);

        // House lucky value display
        houseIcon = (ImageView) houseDialog.findViewById(R.id.ic_hos);
        LinearLayout.LayoutParams houseIconParamsNew =
                (LinearLayout.LayoutParams) houseIcon.getLayoutParams();
        houseIconParamsNew.width = gameState.scaleWidthInt(34);
        houseIconParamsNew.height = scaleToScreen(38);
        houseIconParamsNew.leftMargin = houseIconParamsNew.rightMargin = gameState.scaleWidthInt(4);

        houseValueText = (TextView) houseDialog.findViewById(R.id.hous_value);
        houseValueText.setPadding(0, 0, 0, scaleToScreen(6));
        houseValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24f));
        houseValueText.setTypeface(FontHolder.boldTypeface);

        // While an ad is showing, the cost is hidden and the button offers a free play.
        if (DashBoard.isAdShowing) {
            houseIcon.setVisibility(View.GONE);
            houseValueText.setVisibility(View.GONE);
            playNowText.setText("Play for free");
        }
        DialogClickListener clickListener = new DialogClickListener(this,0);
        playButton.setOnClickListener(clickListener);
        playNowText.setOnClickListener(clickListener);
        houseValueText.setOnClickListener(clickListener);

        FrameLayout rewardFrm = (FrameLayout)this.houseDialog.findViewById(R.id.reward_frm);
        ImageView transparentImg = (ImageView)this.houseDialog.findViewById(R.id.transparent_img);
        FrameLayout rewardPetiFrm = (FrameLayout)this.houseDialog.findViewById(R.id.reward_peti_frm);
        FrameLayout.LayoutParams rewardPetiFrmLayoutParams = (FrameLayout.LayoutParams) rewardPetiFrm.getLayoutParams();
        rewardPetiFrmLayoutParams.width = gameState.scaleWidthInt(269);
        rewardPetiFrmLayoutParams.height = scaleToScreen(258);
        ImageView rewardImgGlow = (ImageView)this.houseDialog.findViewById(R.id.reward_img_glow);
        FrameLayout.LayoutParams rewardImgGlowLayoutParams = (FrameLayout.LayoutParams) rewardImgGlow.getLayoutParams();
        rewardImgGlowLayoutParams.width = rewardImgGlowLayoutParams.height = scaleToScreen(450);
        rewardImgGlowLayoutParams.topMargin = scaleToScreen(-15);
        ImageView rewardImg = (ImageView)this.houseDialog.findViewById(R.id.reward_img);
        FrameLayout.LayoutParams rewardImgLayoutParams = (FrameLayout.LayoutParams) rewardImg.getLayoutParams();
        rewardImgLayoutParams.width = rewardImgLayoutParams.height = scaleToScreen(110);
        rewardImgLayoutParams.topMargin = scaleToScreen(-30);
        TextView rewardTxt = (TextView)this.houseDialog.findViewById(R.id.reward_txt);
        FrameLayout.LayoutParams rewardTxtLayoutParams = (FrameLayout.LayoutParams) rewardTxt.getLayoutParams();
        rewardTxtLayoutParams.bottomMargin = scaleToScreen(26);
        rewardTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36f));
        rewardTxt.setTypeface(FontHolder.boldTypeface);
        TextView tapToContinue = (TextView)this.houseDialog.findViewById(R.id.tap_to_continue);
        FrameLayout.LayoutParams tapToContinueFrmLayoutParams = (FrameLayout.LayoutParams) tapToContinue.getLayoutParams();
        tapToContinueFrmLayoutParams.bottomMargin = scaleToScreen(26);
        tapToContinue.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36f));
        tapToContinue.setTypeface(FontHolder.boldTypeface);
        TextView[] stoneTxts = new TextView[3];
        ImageView[] stoneImgs = new ImageView[3];
        FrameLayout.LayoutParams activeBoosterButtonParams;
        (activeBoosterButtonParams = (FrameLayout.LayoutParams) (this.activeBoosterButton = (RelativeLayout)this.houseDialog.findViewById(R.id.btn_active_booster)).getLayoutParams()).width = gameState.scaleWidthInt(204);
        activeBoosterButtonParams.height = scaleToScreen(84);
        activeBoosterButtonParams.bottomMargin = scaleToScreen(80);
        this.activeBoosterButton.setVisibility(View.GONE);
        TextView activeBoosterRibbon = (TextView)this.houseDialog.findViewById(R.id.active_booster_ribbon);
        RelativeLayout.LayoutParams activeBoosterRibbonLayoutParams = (RelativeLayout.LayoutParams) activeBoosterRibbon.getLayoutParams();
        activeBoosterRibbonLayoutParams.width = gameState.scaleWidthInt(186);
        activeBoosterRibbonLayoutParams.height = scaleToScreen(22);
        activeBoosterRibbonLayoutParams.bottomMargin = scaleToScreen(20);
        activeBoosterRibbon.setPadding(gameState.scaleWidthInt(60), 0, 0, 0);
        activeBoosterRibbon.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16f));
        activeBoosterRibbon.setTypeface(FontHolder.boldTypeface);

        ImageView activeBooster = (ImageView)this.houseDialog.findViewById(R.id.active_booster_img);
        RelativeLayout.LayoutParams activeBoosterLayoutParams = (RelativeLayout.LayoutParams) activeBooster.getLayoutParams();
        activeBoosterLayoutParams.width = gameState.scaleWidthInt(28);
        activeBoosterLayoutParams.height = scaleToScreen(37);
        activeBoosterLayoutParams.bottomMargin = scaleToScreen(20);
        activeBoosterLayoutParams.leftMargin = gameState.scaleWidthInt(20);

        // ----- 4. STONE CONTAINER -----
        RelativeLayout.LayoutParams stoneLinLayoutParams =
                (RelativeLayout.LayoutParams) houseDialog.findViewById(R.id.stone_lin).getLayoutParams();
        stoneLinLayoutParams.bottomMargin = scaleToScreen(5);
        stoneLinLayoutParams.leftMargin = gameState.scaleWidthInt(5);
        stoneLinLayoutParams.rightMargin = gameState.scaleWidthInt(15);

        // ----- 5. INFO FRAME -----
        FrameLayout infoFrm = (FrameLayout)this.houseDialog.findViewById(R.id.info_frm);
        LinearLayout.LayoutParams infoGirlParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.info_girl).getLayoutParams();
        infoGirlParentParams.width = gameState.scaleWidthInt(289);
        infoGirlParentParams.height = scaleToScreen(415);
        LinearLayout.LayoutParams infoTooltipParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.info_tooltip).getLayoutParams();
        infoTooltipParentParams.width = gameState.scaleWidthInt(672);
        infoTooltipParentParams.height = scaleToScreen(358);
        infoTooltipParentParams.leftMargin = gameState.scaleWidthInt(-80);
        RelativeLayout.LayoutParams dataLinParentParams = (RelativeLayout.LayoutParams) this.houseDialog.findViewById(R.id.data_lin).getLayoutParams();
        dataLinParentParams.leftMargin = gameState.scaleWidthInt(100);
        dataLinParentParams.rightMargin = gameState.scaleWidthInt(40);
        dataLinParentParams.bottomMargin = scaleToScreen(20);
        TextView infoTitle = (TextView)this.houseDialog.findViewById(R.id.title_info);
        LinearLayout.LayoutParams infoTitleLayoutParams = (LinearLayout.LayoutParams) infoTitle.getLayoutParams();
        infoTitleLayoutParams.topMargin = scaleToScreen(10);
        infoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24f));
        infoTitle.setTypeface(FontHolder.boldTypeface);
        LinearLayout.LayoutParams icon1ParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.icon1).getLayoutParams();
        icon1ParentParams.width = gameState.scaleWidthInt(140);
        icon1ParentParams.height = scaleToScreen(108);
        TextView[] infoTexts = new TextView[3];
        for (int k = 0; k < 3; k++) {
            LinearLayout.LayoutParams layinParentParams = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(
                            this.activity, this.activity.getResources(), "lin"+(k+1), "id", this.houseDialog);
            layinParentParams.leftMargin = gameState.scaleWidthInt((k==1)?20:0);
            LinearLayout.LayoutParams txtParentParams =
                    (LinearLayout.LayoutParams) (infoTexts[k] = (TextView)ViewFinder2.findViewByResourceName(
                            this.activity, this.activity.getResources(), "txt"+(k+1), "id", this.houseDialog)).getLayoutParams();
            txtParentParams.topMargin = scaleToScreen(8);
            infoTexts[k].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22f));
            infoTexts[k].setTypeface(FontHolder.boldTypeface);
            ImageView spItem =
                    (ImageView)ViewFinder2.findViewByResourceName(
                            this.activity, this.activity.getResources(), "stone"+(k+1), "id", this.houseDialog);
            LinearLayout.LayoutParams spItemParams =
                    (LinearLayout.LayoutParams) spItem.getLayoutParams();
            spItemParams.width = spItemParams.height = scaleToScreen(22);
            spItemParams.leftMargin = gameState.scaleWidthInt(k==0?0:4);
            stoneImgs[k] = spItem;
            stoneTxts[k] = (TextView)ViewFinder2.findViewByResourceName(
                    this.activity, this.activity.getResources(), "stone_txt"+(k+1), "id", this.houseDialog);
            LinearLayout.LayoutParams txtParentParamsNew =
                    (LinearLayout.LayoutParams) stoneTxts[k].getLayoutParams();
            txtParentParamsNew.leftMargin = gameState.scaleWidthInt(2);
            stoneTxts[k].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16f));
            stoneTxts[k].setTypeface(FontHolder.boldTypeface);
        }
        LinearLayout.LayoutParams arrowPointerParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.arrow_info).getLayoutParams();
        arrowPointerParentParams.width = gameState.scaleWidthInt(57);
        arrowPointerParentParams.height = scaleToScreen(47);
        arrowPointerParentParams.rightMargin = arrowPointerParentParams.leftMargin = gameState.scaleWidthInt(10);
        LinearLayout.LayoutParams houseOfLuckFrmParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.background_hol_point).getLayoutParams();
        houseOfLuckFrmParentParams.width = gameState.scaleWidthInt(104);
        houseOfLuckFrmParentParams.height = scaleToScreen(40);
        FrameLayout.LayoutParams holIcImgParentParams = (FrameLayout.LayoutParams) this.houseDialog.findViewById(R.id.hol_ic).getLayoutParams();
        holIcImgParentParams.width = scaleToScreen(32);
        holIcImgParentParams.height = scaleToScreen(34);
        TextView holPointTxtLayoutParams = (TextView)this.houseDialog.findViewById(R.id.hol_point_txt);
        holPointTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(20f));
        holPointTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
        LinearLayout.LayoutParams standMiniGameParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.stand_minigame).getLayoutParams();
        standMiniGameParentParams.width = gameState.scaleWidthInt(142);
        standMiniGameParentParams.height = scaleToScreen(204);
        TextView collectBtnTxtLayoutParams = (TextView)this.houseDialog.findViewById(R.id.collect_btn);
        RelativeLayout.LayoutParams collectBtnTxtParentParams = (RelativeLayout.LayoutParams) collectBtnTxtLayoutParams.getLayoutParams();
        collectBtnTxtParentParams.width = gameState.scaleWidthInt(106);
        collectBtnTxtParentParams.height = scaleToScreen(50);
        collectBtnTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(14f));
        collectBtnTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams pinkRelLayoutParamsParentParams = (RelativeLayout.LayoutParams) this.houseDialog.findViewById(R.id.pink_rel).getLayoutParams();
        pinkRelLayoutParamsParentParams.width = gameState.scaleWidthInt(100);
        pinkRelLayoutParamsParentParams.height = scaleToScreen(154);
        pinkRelLayoutParamsParentParams.topMargin = scaleToScreen(8);
        ImageView[] addPlusLayoutParams = new ImageView[7];
        ImageView[] addMinusLayoutParams = new ImageView[7];
        TextView[] wonLayoutParams = new TextView[7];
        int m = 0;
        while (m < 7) {
            LinearLayout.LayoutParams rowLayoutParams = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(
                            this.activity, this.activity.getResources(), "row" + (m + 1), "id", this.houseDialog);
            rowLayoutParams.topMargin = scaleToScreen((m == 0) ? 12 : 4);
            addPlusLayoutParams[m] = (ImageView)ViewFinder2.findViewByResourceName(
                    this.activity, this.activity.getResources(), "light_l" + (m + 1), "id", this.houseDialog);
            FrameLayout.LayoutParams lightLeftImgParentParams =
                    (FrameLayout.LayoutParams) addPlusLayoutParams[m].getLayoutParams();
            lightLeftImgParentParams.width = lightLeftImgParentParams.height = scaleToScreen(10);
            addMinusLayoutParams[m] = (ImageView)ViewFinder2.findViewByResourceName(
                    this.activity, this.activity.getResources(), "light_r" + (m + 1), "id", this.houseDialog);
            FrameLayout.LayoutParams lightRightParams = (FrameLayout.LayoutParams) addMinusLayoutParams[m].getLayoutParams();
            lightRightParams.width = lightRightParams.height = scaleToScreen(10);

            TextView rowAddTxtLayoutParams =  wonLayoutParams[m] = (TextView)ViewFinder2.findViewByResourceName(
                    this.activity, this.activity.getResources(), "won_value" + (m + 1), "id", this.houseDialog);
            FrameLayout.LayoutParams rowAddTxtParams =
                    (FrameLayout.LayoutParams) rowAddTxtLayoutParams.getLayoutParams();
            rowAddTxtParams.width = gameState.scaleWidthInt(64);
            rowAddTxtParams.height = scaleToScreen(15);
            rowAddTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(10f));
            rowAddTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
            // The info rows list 7000 down to 1000 in steps of 1000, one value per row.
            int noofdiffValue = 8000 - (m + 1)*1000;
            addPlusLayoutParams[m].setBackgroundResource(R.drawable.light_unselect);
            addMinusLayoutParams[m].setBackgroundResource(R.drawable.light_unselect);
            wonLayoutParams[m].setBackgroundResource(R.drawable.bg_unselect);
            wonLayoutParams[m].setText(PreferenceManager.formatAmount(noofdiffValue));
            m++;
        }
        ImageView transLayoutParams = (ImageView)this.houseDialog.findViewById(R.id.trans);
        RelativeLayout.LayoutParams transParentParams = (RelativeLayout.LayoutParams) transLayoutParams.getLayoutParams();
        transParentParams.width = gameState.scaleWidthInt(138);
        transParentParams.height = scaleToScreen(200);
        ImageView shadowLayoutParams =
                (ImageView)this.houseDialog.findViewById(R.id.shadow);
        RelativeLayout.LayoutParams shadowParentParams = (RelativeLayout.LayoutParams) shadowLayoutParams.getLayoutParams();
        shadowParentParams.width = gameState.scaleWidthInt(67);
        shadowParentParams.height = scaleToScreen(80);
        ImageView glowInfoLayoutParams = (ImageView)this.houseDialog.findViewById(R.id.glow_info);
        FrameLayout.LayoutParams glowInfoParentParams = (FrameLayout.LayoutParams) glowInfoLayoutParams.getLayoutParams();
        glowInfoParentParams.width = glowInfoParentParams.height = scaleToScreen(125);
        ImageView iconHolLayoutParams = (ImageView)this.houseDialog.findViewById(R.id.icon_hol);
        FrameLayout.LayoutParams iconHolParentParams = (FrameLayout.LayoutParams) iconHolLayoutParams.getLayoutParams();
        iconHolParentParams.width = scaleToScreen(34);
        iconHolParentParams.height = scaleToScreen(38);
        TextView holTxtLayoutParams = (TextView)this.houseDialog.findViewById(R.id.hol_txt);
        FrameLayout.LayoutParams holTxtParentParams = (FrameLayout.LayoutParams) holTxtLayoutParams.getLayoutParams();
        holTxtParentParams.bottomMargin = scaleToScreen(8);
        holTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(20f));
        holTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
        FrameLayout miniGamefrmLayoutParams = (FrameLayout)this.houseDialog.findViewById(R.id.mini_game_play_frm);
        RelativeLayout.LayoutParams miniGameparentParams = (RelativeLayout.LayoutParams) miniGamefrmLayoutParams.getLayoutParams();
        miniGameparentParams.rightMargin = gameState.scaleWidthInt(20);
        miniGameparentParams.bottomMargin = scaleToScreen(20);
        TextView miniGamePlayBtnLayoutParams = (TextView)this.houseDialog.findViewById(R.id.mini_game_btn);
        FrameLayout.LayoutParams miniGamePlayBtnParentParams = (FrameLayout.LayoutParams) miniGamePlayBtnLayoutParams.getLayoutParams();
        miniGamePlayBtnParentParams.width = gameState.scaleWidthInt(183);
        miniGamePlayBtnParentParams.height = scaleToScreen(68);
        miniGamePlayBtnParentParams.topMargin = scaleToScreen(4);
        DialogClickListener miniDialogClickListener = new DialogClickListener(this, 1);
        miniGamefrmLayoutParams.setOnClickListener(miniDialogClickListener);
        miniGamePlayBtnLayoutParams.setOnClickListener(miniDialogClickListener);
        closeBtn.setOnClickListener(new DialogClickListener(this, 2));
        feedbackBtn.setOnClickListener(new DialogClickListener(this, 3));
        infoBtn.setOnClickListener(new ClaimClickListener(this, infoFrm, addPlusLayoutParams, addMinusLayoutParams, wonLayoutParams, iconHolLayoutParams, transLayoutParams, glowInfoLayoutParams, shadowLayoutParams, holTxtLayoutParams));
        tapToContinue.setOnClickListener(new BoxClickListener(this, rewardFrm, rewardImgGlow, tapToContinue, infoBtn));
        this.activeBoosterButton.setOnClickListener(new DialogClickListener(this, 4));
        ImageView glowInfoImage = glowInfoLayoutParams;
        infoFrm.setOnClickListener(new DialogActionClickListener(this, infoFrm, glowInfoImage));
        this.houseDialog.show();
        shadowLayoutParams.setVisibility(View.INVISIBLE);
        transLayoutParams.setVisibility(View.INVISIBLE);
        glowInfoLayoutParams.setVisibility(View.INVISIBLE);
        iconHolLayoutParams.setVisibility(View.INVISIBLE);
        holTxtLayoutParams.setVisibility(View.INVISIBLE);
        // One listener serves all nine tiles.
        RewardPickListener rewardPickListener = new RewardPickListener(this, infoBtn, rewardFrm, transparentImg, rewardPetiFrm, rewardImgGlow, rewardImg, rewardTxt, tapToContinue, activeBooster, stoneImgs, stoneTxts);
        int m1 = 0;
        while (m1 < this.rewardFrames.length) {
            this.rewardFrames[m1].setOnClickListener(rewardPickListener);
            ++m1;
        }
        // Selection state is reset on every open, so a new round starts with no tile picked and
        // taps allowed.
        this.selectedIndex2 = -1;
        this.clickCount = 0;
        this.canSelect = true;
        // The scale shrinks to 0 around the centre (type 1 is RELATIVE_TO_SELF) over 150 ms.
        ScaleAnimation loadingAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        AnimationHelper.applySettings(loadingAnim, 150L, false);
        this.bannerLayout = (RelativeLayout)this.houseDialog.findViewById(R.id.purchase_leaf_frm);
        this.bannerLayout.setOnClickListener(new ContinueClickListener(this, loadingAnim));
        RelativeLayout.LayoutParams purchaseParentParams = (RelativeLayout.LayoutParams) this.houseDialog.findViewById(R.id.girl_leaf).getLayoutParams();
        purchaseParentParams.width = gameState.scaleWidthInt(289);
        purchaseParentParams.height = scaleToScreen(415);
        purchaseParentParams.leftMargin = gameState.scaleWidthInt(100);
        RelativeLayout.LayoutParams skuParentParams = (RelativeLayout.LayoutParams) this.houseDialog.findViewById(R.id.leaf_sku_rel).getLayoutParams();
        skuParentParams.width = gameState.scaleWidthInt(672);
        skuParentParams.height = scaleToScreen(358);
        skuParentParams.leftMargin = gameState.scaleWidthInt(-30);
        View purchaseBtnLayoutParams = this.houseDialog.findViewById(R.id.leaf_purchase);
        RelativeLayout.LayoutParams purchaseBtnParentParams = (RelativeLayout.LayoutParams) purchaseBtnLayoutParams.getLayoutParams();
        purchaseBtnParentParams.leftMargin = gameState.scaleWidthInt(80);
        purchaseBtnParentParams.rightMargin = gameState.scaleWidthInt(20);
        purchaseBtnParentParams.bottomMargin = scaleToScreen(30);
        purchaseBtnLayoutParams.setOnClickListener(ActionClickListener3.idleActionAlt);
        LinearLayout.LayoutParams leafTitleImgParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.leaf_title_img).getLayoutParams();
        leafTitleImgParentParams.width = gameState.scaleWidthInt(280);
        leafTitleImgParentParams.height = scaleToScreen(35);
        TextView titleTxtLayoutParams = (TextView)this.houseDialog.findViewById(R.id.title_txt);

        LinearLayout.LayoutParams titleTxtParentParams = (LinearLayout.LayoutParams) titleTxtLayoutParams.getLayoutParams();
        titleTxtParentParams.topMargin = titleTxtParentParams.bottomMargin = scaleToScreen(8);
        titleTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22f));
        titleTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
        int m2 = 0;
        while (m2 < this.curtainTexts.length) {
            LinearLayout.LayoutParams leafBuyLinParentParams = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(
                    this.activity, this.activity.getResources(), "leaf_buy_lin" + (m2 + 1), "id", this.houseDialog);
            leafBuyLinParentParams.width = gameState.scaleWidthInt(150);
            leafBuyLinParentParams.height = scaleToScreen(200);
            if (m2 == 1) {
                leafBuyLinParentParams.rightMargin = leafBuyLinParentParams.leftMargin = gameState.scaleWidthInt(15);
            }
            RelativeLayout.LayoutParams leafIconImgParentParams =  (RelativeLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(
                    this.activity, this.activity.getResources(), "leaf_icon" + (m2 + 1), "id", this.houseDialog);
            switch (m2) {
                case 1:
                case 2:
                    leafIconImgParentParams.width = scaleToScreen(70);
                    leafIconImgParentParams.height = scaleToScreen(72);
                    leafIconImgParentParams.topMargin = scaleToScreen(10);
                    break;
                case 0:
                    leafIconImgParentParams.width = gameState.scaleWidthInt(91);
                    leafIconImgParentParams.height = scaleToScreen(73);
                    break;
            }
            TextView leafBuyTxtLayoutParams;
            this.curtainTexts[m2] = (TextView)ViewFinder2.findViewByResourceName(
                    this.activity, this.activity.getResources(), "btn" + (m2 + 1), "id", this.houseDialog);
            RelativeLayout.LayoutParams leafBuyTxtParams =
                    (RelativeLayout.LayoutParams) (leafBuyTxtLayoutParams = this.curtainTexts[m2]).getLayoutParams();
            leafBuyTxtParams.width = gameState.scaleWidthInt(131);
            leafBuyTxtParams.height = scaleToScreen(48);
            leafBuyTxtParams.bottomMargin = scaleToScreen(6);
            this.curtainTexts[m2].setPadding(0, 0, 0, scaleToScreen(4));
            leafBuyTxtLayoutParams = this.curtainTexts[m2];
            leafBuyTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(20f));
            leafBuyTxtLayoutParams = this.curtainTexts[m2];
            leafBuyTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
            // Only the first two buy buttons have counters, as buttonTexts holds two.
            if (this.buttonTexts.length > m2) {
                this.buttonTexts[m2] = (TextView)ViewFinder2.findViewByResourceName(
                        this.activity, this.activity.getResources(), "counter" + (m2 + 1), "id", this.houseDialog);
                leafBuyTxtLayoutParams = this.buttonTexts[m2];
                leafBuyTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
                leafBuyTxtLayoutParams = this.buttonTexts[m2];
                leafBuyTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(28f));
            }
            this.curtainTexts[m2].setOnClickListener(new DashboardDialogClickListener(this, m2, 4));
            ++m2;
        }
        TextView miniGame1LayoutParams = (TextView)this.houseDialog.findViewById(R.id.mini_game_txt1);
        miniGame1LayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(14f));
        TextView miniGame2LayoutParams = (TextView)this.houseDialog.findViewById(R.id.mini_game_txt2);
        miniGame2LayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(14f));
        TextView miniGame3LayoutParams = (TextView)this.houseDialog.findViewById(R.id.mini_game_txt3);
        miniGame3LayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(14f));
        LinearLayout.LayoutParams holLinImgParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.hol_img).getLayoutParams();
        holLinImgParentParams.width = holLinImgParentParams.height = scaleToScreen(20);
        holLinImgParentParams.leftMargin = gameState.scaleWidthInt(4);
    }

    /***
     * Squeezes the box horizontally and back, and updates the views' visibility shortly after the animation starts
     */
    public void hideWithAnimation(final FrameLayout box, final TextView tagView, final FrameLayout frame, final LinearLayout list, final TextView text,
                                  final boolean hideBox,final boolean hideBoxRow) {
        ScaleAnimation scaleAnim1 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnim1.setDuration(250);
        scaleAnim1.setFillAfter(false);
        scaleAnim1.setInterpolator(new LinearInterpolator());
        scaleAnim1.setRepeatMode(Animation.REVERSE);
        // Width goes to 0 in 250 ms and back in another 250 ms.
        scaleAnim1.setRepeatCount(1);
        box.startAnimation(scaleAnim1);

        scaleAnim1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                Handler uiHandler = DashBoard.uiHandler;
                if(uiHandler  !=null) {
                    // 250 ms after the start is the narrowest point, so the content swap happens
                    // while the box is squeezed flat.
                    uiHandler.postDelayed(new VisibilityUpdater(frame, hideBox,list,hideBoxRow,text,tagView), 250);
                }
            }
        });
    }


    public void showAlertDialog(String msgStr, String infoStr, String trueStr, String falseStr) {
        // An alert requested while another is open is dropped.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new Dialog(activity, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        View pauseDialog = alertDialog.findViewById(R.id.alert_main_bg);
        pauseDialog.setPadding(scaleToScreen(20), scaleToScreen(20), scaleToScreen(20), scaleToScreen(20));

        FrameLayout.LayoutParams pauseDialogBg = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.alert_bg).getLayoutParams();

        pauseDialogBg.width = gameState.scaleWidth(730);
        pauseDialogBg.height = scaleToScreen(431);

        TextView title =  alertDialog.findViewById(R.id.alert_title);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) title.getLayoutParams();
        lp.topMargin = scaleToScreen(10);


        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(40));
        title.setTypeface(FontHolder.boldTypeface);

        ImageView closeIcon = (ImageView) alertDialog.findViewById(R.id.alert_close);
        RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) closeIcon.getLayoutParams();
        lp5.height = lp5.width = scaleToScreen(76);
        lp5.topMargin = scaleToScreen(-20);
        lp5.rightMargin = gameState.scaleWidth(-20);

        TextView msg =  alertDialog.findViewById(R.id.alert_message);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        lp1.topMargin = lp1.bottomMargin = scaleToScreen(20);
        lp1.rightMargin = lp1.leftMargin = gameState.scaleWidth(20);


        msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(30));
        msg.setTypeface(FontHolder.boldTypeface);

        View buttonLayout = alertDialog.findViewById(R.id.alert_button_linear);
        RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) buttonLayout.getLayoutParams();
        buttonLayoutParams.bottomMargin = scaleToScreen(20);

        TextView yes =  alertDialog.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams buttonLayoutParams1 = (LinearLayout.LayoutParams) yes.getLayoutParams();
        buttonLayoutParams1.width = gameState.scaleWidth(178);
        buttonLayoutParams1.height = scaleToScreen(72);

        yes.setPadding(0, 0, 0, gameState.scaleHeightInt(10));
        yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));
        yes.setTypeface(FontHolder.boldTypeface);

        TextView no =  alertDialog.findViewById(R.id.alert_no);
        LinearLayout.LayoutParams buttonLayoutParams2 = (LinearLayout.LayoutParams) no.getLayoutParams();
        buttonLayoutParams2.width = gameState.scaleWidth(178);
        buttonLayoutParams2.height = scaleToScreen(72);

        no.setPadding(0, 0, 0, gameState.scaleHeightInt(10));
        no.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));
        no.setTypeface(FontHolder.boldTypeface);

        yes.setText(trueStr);
        no.setText(falseStr);

        // falseStr must not be null. An empty string hides the second button.
        if(falseStr.equals(""))
            no.setVisibility(View.GONE);
        else no.setVisibility(View.VISIBLE);

        // Titles mentioning "booster" get smaller text and a top pad.
        if(msgStr.contains("booster")){
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));
            title.setPadding(0,scaleToScreen(10),0,0);
        }

        yes.setOnClickListener(new DialogActionClickListener(this,trueStr,infoStr));

        // The close icon is forced visible only for the "Mini Game" button; otherwise the layout
        // decides.
        if(trueStr.equals("Mini Game")) {
            closeIcon.setVisibility(View.VISIBLE);
        }

        closeIcon.setOnClickListener(new ScreenClickListener(this,0));
        no.setOnClickListener(new ScreenClickListener(this,1));
        title.setText(msgStr);

        msg.setText(infoStr);

        alertDialog.show();
   }


    /**
     * Shows the laboratory with the player's cards, active boosters and stone counts.
     */
    public void showLaboratoryDialog() {

        if (sharedDialog != null && sharedDialog.isShowing()) {
            return;
        }
        // Opening the lab clears isPlayerTurn.
        dashBoard.isPlayerTurn = false;
        AppState.isPrivate = true ;
        sharedDialog = new Dialog(activity, R.style.DialogTheme);
        sharedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sharedDialog.setContentView(R.layout.laboratary_dialog);
        sharedDialog.setCancelable(false);

        WindowManager.LayoutParams wmlp = sharedDialog.getWindow().getAttributes();
        wmlp.windowAnimations = com.callalin.R.style.PauseDialogAnimation;
        View backgroundFrame = sharedDialog.findViewById(R.id.background);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) backgroundFrame.getLayoutParams();
        params2.width = gameState.scaleWidthInt(876);
        params2.height = scaleToScreen(576);

        View txtView = sharedDialog.findViewById(R.id.txt);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) txtView.getLayoutParams();
        p.width = gameState.scaleWidthInt(268);
        p.height = scaleToScreen(54);
        p.topMargin = scaleToScreen(10);

        ImageView ok = sharedDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams p7 = (FrameLayout.LayoutParams) ok.getLayoutParams();
        p7.width = p7.height = scaleToScreen(78);
        ImageView info = sharedDialog.findViewById(R.id.info);
        FrameLayout.LayoutParams p9 = (FrameLayout.LayoutParams) info.getLayoutParams();
        p9.width = p9.height = scaleToScreen(78);
        p9.topMargin = scaleToScreen(10);
        p9.leftMargin = gameState.scaleWidthInt(10);

        ImageView feedback = sharedDialog.findViewById(R.id.feedback);
        FrameLayout.LayoutParams p10 = (FrameLayout.LayoutParams) feedback.getLayoutParams();
        p10.width = p10.height = scaleToScreen(78);
        p10.topMargin = scaleToScreen(10);
        p10.leftMargin = gameState.scaleWidthInt(100);

        View bgFrm = sharedDialog.findViewById(R.id.bg_frm);
        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) bgFrm.getLayoutParams();
        params3.width = gameState.scaleWidthInt(834);
        params3.height = scaleToScreen(413);
        params3.topMargin = scaleToScreen(6);

        View girlBackImg = sharedDialog.findViewById(R.id.girl);
        RelativeLayout.LayoutParams gp = (RelativeLayout.LayoutParams) girlBackImg.getLayoutParams();
        gp.leftMargin = gameState.scaleWidthInt(-70);
        gp.width = gameState.scaleWidthInt(289);
        gp.height = scaleToScreen(421);

        View cupbord = sharedDialog.findViewById(R.id.cupbord);
        RelativeLayout.LayoutParams params2345 = (RelativeLayout.LayoutParams) cupbord.getLayoutParams();
        params2345.width = gameState.scaleWidthInt(130);
        params2345.height = scaleToScreen(394);
        params2345.leftMargin = gameState.scaleWidthInt(-50);

        RecyclerView recyclerView = sharedDialog.findViewById(R.id.cupboard_recycle);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        params1.topMargin = scaleToScreen(20);
        // The lab adapters are kept in fields so refresh() can update them later.
        cupboardAdapter = new CardAdapter(this.activity, DashBoard.playerCards, DashBoard.activatedRewards, this.dashBoard);
        recyclerView.setAdapter(cupboardAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        View info_recycle_frm = sharedDialog.findViewById(R.id.info_recycle_frm);
        RelativeLayout.LayoutParams params4560 = (RelativeLayout.LayoutParams) info_recycle_frm.getLayoutParams();
        params4560.leftMargin  = gameState.scaleWidthInt(10);
        params4560.topMargin  = scaleToScreen(14);
        RecyclerView recyclerView1 = sharedDialog.findViewById(R.id.info_recycle);
        bonusModel = new CouponAdapter(activity, DashBoard.activeBoosters);
        recyclerView1.setAdapter(bonusModel);
        recyclerView1.setLayoutManager(new LinearLayoutManager(activity));

        bottomLayout = sharedDialog.findViewById(R.id.row_item);
        RelativeLayout.LayoutParams bp = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        bp.width = gameState.scaleWidthInt(506);
        bp.height = scaleToScreen(103);
        bp.leftMargin = gameState.scaleWidthInt(10);
        bp.topMargin = scaleToScreen(14);
        // The empty-state row shows only when there are no active boosters.
        bottomLayout.setVisibility(DashBoard.activeBoosters.size() == 0 ? View.VISIBLE : View.GONE);

        View bgBase = sharedDialog.findViewById(R.id.bg_base);
        RelativeLayout.LayoutParams params100000 = (RelativeLayout.LayoutParams) bgBase.getLayoutParams();
        params100000.width = params100000.height = scaleToScreen(90);
        params100000.leftMargin = gameState.scaleWidthInt(6);

        TextView descTxt = sharedDialog.findViewById(R.id.desc_txt);
        descTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22));
        descTxt.setTypeface(FontHolder.boldTypeface);

        View timerLin  = sharedDialog.findViewById(R.id.timer_lin);
        RelativeLayout.LayoutParams complexParams  = (RelativeLayout.LayoutParams) timerLin.getLayoutParams();
        complexParams.bottomMargin = scaleToScreen(10);

        View timerIcon = sharedDialog.findViewById(R.id.timer_icon);
        LinearLayout.LayoutParams params123 = (LinearLayout.LayoutParams) timerIcon.getLayoutParams();
        params123.width = params123.height = scaleToScreen(22);

        TextView timerTxt = sharedDialog.findViewById(R.id.timer);
        timerTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22));
        timerTxt.setTypeface(FontHolder.boldTypeface);
        LinearLayout.LayoutParams params12 = (LinearLayout.LayoutParams) timerTxt.getLayoutParams();
        params12.leftMargin = gameState.scaleWidthInt(6);

        View stoneLin  = sharedDialog.findViewById(R.id.stone_lin);
        FrameLayout.LayoutParams complexParams2  = (FrameLayout.LayoutParams) stoneLin.getLayoutParams();
        complexParams2.bottomMargin = scaleToScreen(16);
        TextView youHaveTxt  = sharedDialog.findViewById(R.id.you_have_txt);
        youHaveTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36));
        youHaveTxt.setTypeface(FontHolder.boldTypeface);
        // Views are looked up by numbered id names (stone1..stone3, stone_txt1..stone_txt3)
        ImageView[] iconViews = new ImageView[3];
        for (int i = 0; i < iconViews.length; i++) {

            iconViews[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(),
                    "stone" + (i + 1), "id", sharedDialog);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iconViews[i].getLayoutParams();
            layoutParams1.width = layoutParams1.height = scaleToScreen(54);
            layoutParams1.leftMargin = gameState.scaleWidthInt(i>0?20 : 0);

            winTexts[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(),
                    "stone_txt" + (i + 1), "id", sharedDialog);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) winTexts[i].getLayoutParams();
            layoutParams2.leftMargin = gameState.scaleWidthInt(6);
            winTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36));
            winTexts[i].setTypeface(FontHolder.boldTypeface);

            switch (i) {
                case 0:
                    winTexts[i].setText(PreferenceManager.formatCount(PreferenceManager.getFirstStones()));
                    break;
                case 1:
                    winTexts[i].setText(PreferenceManager.formatCount(PreferenceManager.getSecondStones()));
                    break;
                case 2:
                    winTexts[i].setText(PreferenceManager.formatCount(PreferenceManager.getThirdStones()));
                    break;
            }
        }




        activateFrame  = sharedDialog.findViewById(R.id.activate_frm);
        View activateGirl  = sharedDialog.findViewById(R.id.activate_girl);
        LinearLayout.LayoutParams activateGirllp  = (LinearLayout.LayoutParams) activateGirl.getLayoutParams();
        activateGirllp.width =  gameState.scaleWidthInt(310);
        activateGirllp.height = scaleToScreen(387);

        View activateRel  = sharedDialog.findViewById(R.id.activate_rel);
        LinearLayout.LayoutParams params456  = (LinearLayout.LayoutParams) activateRel.getLayoutParams();
        params456.width =  gameState.scaleWidthInt(672);
        params456.height = scaleToScreen(358);
        params456.leftMargin = gameState.scaleWidthInt(-100);
        params456.bottomMargin = scaleToScreen(20);

        View tooltipRel  = sharedDialog.findViewById(R.id.tooltip_rel);
        RelativeLayout.LayoutParams params4567  = (RelativeLayout.LayoutParams) tooltipRel.getLayoutParams();
        params4567.leftMargin = gameState.scaleWidthInt(40);

        activateTitle  = sharedDialog.findViewById(R.id.activate_title);
        activateTitle.setPadding(gameState.scaleWidthInt(20), 0, gameState.scaleWidthInt(20), 0);
        activateTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(25));
        activateTitle.setTypeface(FontHolder.boldTypeface);

        View desc  = sharedDialog.findViewById(R.id.desc_rel);
        RelativeLayout.LayoutParams params45678  = (RelativeLayout.LayoutParams) desc.getLayoutParams();
        params45678.width = gameState.scaleWidthInt(520);
        params45678.height = scaleToScreen(140);

        View bh  = sharedDialog.findViewById(R.id.booster_rel);
        RelativeLayout.LayoutParams params456789  = (RelativeLayout.LayoutParams) bh.getLayoutParams();
        params456789.rightMargin = gameState.scaleWidthInt(40);

        View bonusImg  = sharedDialog.findViewById(R.id.bg_base_activate);
        RelativeLayout.LayoutParams params1000000_ = (RelativeLayout.LayoutParams) bonusImg.getLayoutParams();
        params1000000_.width = params1000000_.height = scaleToScreen(90);
        badgeIcon  = sharedDialog.findViewById(R.id.coupon_activate);
        FrameLayout.LayoutParams params12345678  = (FrameLayout.LayoutParams) badgeIcon.getLayoutParams();
        params12345678.width = gameState.scaleWidthInt(54);
        params12345678.height = scaleToScreen(74);

        boosterTimerLayout  = sharedDialog.findViewById(R.id.timer_rel_booster);
        RelativeLayout.LayoutParams params45000  = (RelativeLayout.LayoutParams) boosterTimerLayout.getLayoutParams();
        params45000.topMargin = scaleToScreen(8);
        params45000.width =  gameState.scaleWidthInt(111);
        params45000.height = scaleToScreen(25);

        View timerIcon12  = sharedDialog.findViewById(R.id.timer_icon_activate);
        LinearLayout.LayoutParams params6781  = (LinearLayout.LayoutParams) timerIcon12.getLayoutParams();
        params6781.width = gameState.scaleWidthInt(17);
        params6781.height = scaleToScreen(21);
        boosterTimer  =  sharedDialog.findViewById(R.id.booster_timer);
        LinearLayout.LayoutParams params90000  = (LinearLayout.LayoutParams) boosterTimer.getLayoutParams();
        params90000.leftMargin = gameState.scaleWidthInt(4);
        boosterTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16));
        boosterTimer.setTypeface(FontHolder.boldTypeface);

        activateDescText  = sharedDialog.findViewById(R.id.desc_txt_activate);
        activateDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24));
        activateDescText.setTypeface(FontHolder.boldTypeface);

        View requireStoneRel  = sharedDialog.findViewById(R.id.require_stone_rel);
        RelativeLayout.LayoutParams params1234567  = (RelativeLayout.LayoutParams) requireStoneRel.getLayoutParams();
        params1234567.width = gameState.scaleWidthInt(520);
        params1234567.bottomMargin = scaleToScreen(16);
        activateStoneLayout  = sharedDialog.findViewById(R.id.activate_stone_lin);

        for (int i = 0; i < stoneIcons.length; i++) {
            stoneIcons[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(),
                    "stone_activate" + (i + 1), "id", sharedDialog);
            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) stoneIcons[i].getLayoutParams();
            p2.width = p2.height = scaleToScreen(54);
            p2.leftMargin = gameState.scaleWidthInt(i>0?20 : 0);
            stonesTxt[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(),
                    "stone_activate_value" + (i + 1), "id", sharedDialog);
            LinearLayout.LayoutParams valueParams = (LinearLayout.LayoutParams) stonesTxt[i].getLayoutParams();
            valueParams.leftMargin = gameState.scaleWidthInt(4);
            stonesTxt[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(30));
            stonesTxt[i].setTypeface(FontHolder.boldTypeface);
        }
        activateButton  = sharedDialog.findViewById(R.id.activate);
        RelativeLayout.LayoutParams params34  = (RelativeLayout.LayoutParams) activateButton.getLayoutParams();
        params34.width = gameState.scaleWidthInt(170);
        params34.height = scaleToScreen(70);
        activateButton.setPadding(0,0,0, scaleToScreen(4));
        activateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24));
        activateButton.setTypeface(FontHolder.boldTypeface);

        FrameLayout infoFrm  = sharedDialog.findViewById(R.id.info_frm);
        View infoGirl  = sharedDialog.findViewById(R.id.info_girl);
        LinearLayout.LayoutParams infoGirlp  = (LinearLayout.LayoutParams) infoGirl.getLayoutParams();
        infoGirlp.width =  gameState.scaleWidthInt(310);
        infoGirlp.height = scaleToScreen(387);
        View infoRel  = sharedDialog.findViewById(R.id.info_rel);
        LinearLayout.LayoutParams infoRelp  = (LinearLayout.LayoutParams) infoRel.getLayoutParams();
        infoRelp.width =  gameState.scaleWidthInt(672);
        infoRelp.height = scaleToScreen(358);
        infoRelp.leftMargin = gameState.scaleWidthInt(-100);
        infoRelp.bottomMargin = scaleToScreen(20);
        RecyclerView howToRecycler  = sharedDialog.findViewById(R.id.how_to_work_recycle);
        RelativeLayout.LayoutParams asd  = (RelativeLayout.LayoutParams) howToRecycler.getLayoutParams();
        asd.leftMargin = gameState.scaleWidthInt(80);
        asd.rightMargin = gameState.scaleWidthInt(40);
        howToRecycler.setAdapter(new BoosterInfoAdapter(this.activity));
        howToRecycler.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false));
        howToRecycler.addItemDecoration(new ColorItemDecoration("#F15B0C", "#853F19", 6));
        new PagerSnapHelper().attachToRecyclerView(howToRecycler);
        FrameLayout notEnoughFrm  = sharedDialog.findViewById(R.id.not_enough_notes);
        View bgStone  = sharedDialog.findViewById(R.id.bg_stone);
        FrameLayout.LayoutParams bgStonep  = (FrameLayout.LayoutParams) bgStone.getLayoutParams();
        bgStonep.width = gameState.scaleWidthInt(876);
        bgStonep.height = scaleToScreen(576);
        ImageView closeStone  = sharedDialog.findViewById(R.id.close_stone);
        FrameLayout.LayoutParams closeStonep  = (FrameLayout.LayoutParams) closeStone.getLayoutParams();
        closeStonep.width = closeStonep.height = scaleToScreen(78);
        TextView noStoneTitle  = sharedDialog.findViewById(R.id.no_stone_title);
        FrameLayout.LayoutParams noStoneTitlep  = (FrameLayout.LayoutParams) noStoneTitle.getLayoutParams();
        noStoneTitlep.topMargin = scaleToScreen(10);
        noStoneTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(44));
        noStoneTitle.setTypeface(FontHolder.boldTypeface);
        View stoneBg  = sharedDialog.findViewById(R.id.stone_bg);
        FrameLayout.LayoutParams stoneBgp  = (FrameLayout.LayoutParams) stoneBg.getLayoutParams();
        stoneBgp.width = gameState.scaleWidthInt(834);
        stoneBgp.height = scaleToScreen(413);

        TextView titleTxt  = sharedDialog.findViewById(R.id.title_txt);
        RelativeLayout.LayoutParams params456000  = (RelativeLayout.LayoutParams) titleTxt.getLayoutParams();
        params456000.topMargin = scaleToScreen(20);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(32));
        titleTxt.setTypeface(FontHolder.boldTypeface);
        View notEnoughLin  = sharedDialog.findViewById(R.id.not_enough_lin);
        RelativeLayout.LayoutParams params45600  = (RelativeLayout.LayoutParams) notEnoughLin.getLayoutParams();
        params45600.topMargin = scaleToScreen(40);
        LinearLayout[] stones = new LinearLayout[3];
        TextView[] stoneValues = new TextView[3];
        for (int i = 0; i < stoneValues.length; i++) {
            stones[i] = (LinearLayout) ViewFinder2.findViewByResourceName(activity, activity.getResources(),
                    "stone_lin" + (i + 1), "id", sharedDialog);
            LinearLayout.LayoutParams params100 = (LinearLayout.LayoutParams) stones[i].getLayoutParams();
            params100.leftMargin = gameState.scaleWidthInt(i>0 ? 80 : 0);
            LinearLayout.LayoutParams params2_5000 = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(),
                    "stone_not_enough" + (i + 1), "id", sharedDialog);
            params2_5000.width = params2_5000.height = scaleToScreen(158);
            stoneValues[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(),
                    "stone_value" + (i + 1), "id", sharedDialog);
            LinearLayout.LayoutParams params0000 = (LinearLayout.LayoutParams) stoneValues[i].getLayoutParams();
            params0000.width =  gameState.scaleWidthInt(160);
            params0000.height = scaleToScreen(52);
            params0000.topMargin = scaleToScreen(40);
            stoneValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(28));
            stoneValues[i].setTypeface(FontHolder.boldTypeface);

        }
        View stonesLin  = sharedDialog.findViewById(R.id.notes_lin);
        FrameLayout.LayoutParams params8000  = (FrameLayout.LayoutParams) stonesLin.getLayoutParams();
        params8000.bottomMargin = scaleToScreen(8);
        TextView buynowTxt  = sharedDialog.findViewById(R.id.buy_now_txt);
        LinearLayout.LayoutParams params6456  = (LinearLayout.LayoutParams) buynowTxt.getLayoutParams();
        params6456.topMargin = scaleToScreen(10);
        LinearLayout noteFrm  = sharedDialog.findViewById(R.id.note_frm);
        LinearLayout.LayoutParams params7456  = (LinearLayout.LayoutParams) noteFrm.getLayoutParams();
        params7456.width =  gameState.scaleWidthInt(170);
        params7456.height = scaleToScreen(70);
        params7456.leftMargin = gameState.scaleWidthInt(10);
        View notesImg  = sharedDialog.findViewById(R.id.notes_img);
        LinearLayout.LayoutParams params45l6  = (LinearLayout.LayoutParams) notesImg.getLayoutParams();
        params45l6.width =  gameState.scaleWidthInt(49);
        params45l6.height = scaleToScreen(39);
        TextView txtNote  = sharedDialog.findViewById(R.id.note_txt);
        LinearLayout.LayoutParams p89  = (LinearLayout.LayoutParams) txtNote.getLayoutParams();
        p89.leftMargin = gameState.scaleWidthInt(10);
        txtNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(30));
        txtNote.setTypeface(FontHolder.boldTypeface);

        infoFrm.setOnClickListener(new ButtonActionListener(this, infoFrm, 0));
        activateFrame.setOnClickListener(new ScreenClickListener(this, 22));
        ok.setOnClickListener(new ScreenClickListener(this, 23));
        info.setOnClickListener(new ButtonActionListener(this, infoFrm, 1));
        feedback.setOnClickListener(new ScreenClickListener(this, 24));
        activateButton.setOnClickListener(new ScreenClickListener(this, 25));
        noteFrm.setOnClickListener(new ScreenClickListener(this, 26));
        closeStone.setOnClickListener(new ButtonActionListener(this, notEnoughFrm, 2));
        sharedDialog.show();
        AppState.isPrivate = true;

    }

    /**
     * Stores the new level and shows its rewards.
     */
    public void showLevelUp(final long showChips, int showGems, int newLevel, long extraBonus) {
        // The new level is stored and the lobby label updated before the showing check. A level-up
        // that arrives while the dialog is open still updates both.
        PreferenceManager.editor.putInt("Player_Level", newLevel).commit();

        dashBoard.levelLabel.setText(activity.getString(R.string.lvl_dash, newLevel));
        if (levelUpDialog != null && levelUpDialog.isShowing())
            return;
        // lastBonus is static, so the extra bonus stays readable after the dialog closes.
        lastBonus = extraBonus;
        levelUpDialog = new Dialog(activity, R.style.DialogTheme);
        levelUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        levelUpDialog.setContentView(R.layout.level_up_dialog);
        levelUpDialog.setCancelable(false);

        levelUpDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        ImageView glow = (ImageView) levelUpDialog.findViewById(R.id.lvl_glow);
        FrameLayout.LayoutParams glowParams = (FrameLayout.LayoutParams) glow.getLayoutParams();
        glowParams.width = glowParams.height = scaleToScreen(540);

        final ImageView[] flags = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            flags[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "flag" + (i + 1), "id", levelUpDialog);
            FrameLayout.LayoutParams flagParams = (FrameLayout.LayoutParams) flags[i].getLayoutParams();
            flagParams.width = gameState.scaleWidthInt(304);
            flagParams.height = scaleToScreen(227);
            if (i == 0)
                flagParams.leftMargin = gameState.scaleWidthInt(-80);
            else
                flagParams.rightMargin = gameState.scaleWidthInt(-80);
        }

        TextView levelBase = (TextView) levelUpDialog.findViewById(R.id.level_base);
        FrameLayout.LayoutParams labelBaseParams = (FrameLayout.LayoutParams) levelBase.getLayoutParams();
        labelBaseParams.width = labelBaseParams.height = scaleToScreen(346);
        levelBase.setPadding(0, 0, 0, scaleToScreen(90));
        levelBase.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(80f));
        levelBase.setTypeface(FontHolder.boldTypeface);
        levelBase.setText(newLevel + "");

        View ribbon = levelUpDialog.findViewById(R.id.ribbon);
        FrameLayout.LayoutParams ribbonParams = (FrameLayout.LayoutParams) ribbon.getLayoutParams();
        ribbonParams.width = gameState.scaleWidthInt(581);
        ribbonParams.height = scaleToScreen(189);
        ribbonParams.topMargin = scaleToScreen(80);

        View rewardTxt = levelUpDialog.findViewById(R.id.img_reward_txt);
        FrameLayout.LayoutParams rewardTxtParams = (FrameLayout.LayoutParams) rewardTxt.getLayoutParams();
        rewardTxtParams.width = scaleToScreen(228);
        rewardTxtParams.height = scaleToScreen(29);
        rewardTxtParams.topMargin = gameState.scaleWidthInt(200);

        TextView txt;

        View linearLayout = levelUpDialog.findViewById(R.id.bg_gold_rel);
        LinearLayout.LayoutParams goldLLParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        goldLLParams.width = gameState.scaleWidthInt(204);
        goldLLParams.height = scaleToScreen(55);
        goldLLParams.bottomMargin = scaleToScreen(-30);
        View imgView = levelUpDialog.findViewById(R.id.img_gold);
        LinearLayout.LayoutParams imgViewParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        imgViewParams.width = scaleToScreen(76);
        imgViewParams.height = scaleToScreen(82);
        imgViewParams.leftMargin = gameState.scaleWidthInt(-20);
        txt = (TextView) levelUpDialog.findViewById(R.id.level_up_gold);
        txt.setText(PreferenceManager.formatGold(showChips));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36f));
        txt.setTypeface(FontHolder.boldTypeface);
        LinearLayout gemsLayout = (LinearLayout) levelUpDialog.findViewById(R.id.bg_gems_rel);
        goldLLParams = (LinearLayout.LayoutParams) gemsLayout.getLayoutParams();
        goldLLParams.width = gameState.scaleWidthInt(154);
        goldLLParams.height = scaleToScreen(55);
        goldLLParams.bottomMargin = scaleToScreen(-30);
        goldLLParams.leftMargin = gameState.scaleWidthInt(50);

        imgView = levelUpDialog.findViewById(R.id.img_gems);
        imgViewParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        imgViewParams.width = scaleToScreen(65);
        imgViewParams.height = scaleToScreen(51);
        imgViewParams.leftMargin = gameState.scaleWidthInt(-20);
        txt = (TextView) levelUpDialog.findViewById(R.id.level_up_gems);
        txt.setText(PreferenceManager.formatGems(showGems));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36f));
        txt.setTypeface(FontHolder.boldTypeface);

        RelativeLayout.LayoutParams btnLinParams = (RelativeLayout.LayoutParams) levelUpDialog.findViewById(R.id.btn_lin).getLayoutParams();
        btnLinParams.bottomMargin = scaleToScreen(20);

        LinearLayout okLL = (LinearLayout) levelUpDialog.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams okLLParams = (LinearLayout.LayoutParams) okLL.getLayoutParams();
        okLLParams.width = gameState.scaleWidthInt(238);
        okLLParams.height = scaleToScreen(82);

        linearLayout = levelUpDialog.findViewById(R.id.btn_bg_gold_rel);
        goldLLParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        goldLLParams.width = gameState.scaleWidthInt(80);
        goldLLParams.height = scaleToScreen(22);
        imgView = levelUpDialog.findViewById(R.id.btn_img_gold);
        imgViewParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        imgViewParams.width = imgViewParams.height = scaleToScreen(20);
        txt = (TextView) levelUpDialog.findViewById(R.id.btn_level_up_gold);
        txt.setText(PreferenceManager.formatGold(showChips));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16f));
        txt.setTypeface(FontHolder.boldTypeface);

        LinearLayout btnGemsLayout = (LinearLayout) levelUpDialog.findViewById(R.id.btn_bg_gems_rel);
        goldLLParams = (LinearLayout.LayoutParams) btnGemsLayout.getLayoutParams();
        goldLLParams.width = gameState.scaleWidthInt(66);
        goldLLParams.height = scaleToScreen(22);
        goldLLParams.leftMargin = gameState.scaleWidthInt(20);

        imgView = levelUpDialog.findViewById(R.id.btn_img_gems);
        imgViewParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        imgViewParams.width = scaleToScreen(20);
        imgViewParams.height = scaleToScreen(16);
        txt = (TextView) levelUpDialog.findViewById(R.id.btn_level_up_gems);
        txt.setText(PreferenceManager.formatGems(showGems));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16f));
        txt.setTypeface(FontHolder.boldTypeface);

        txt = (TextView) levelUpDialog.findViewById(R.id.collect_txt_ribbon);
        LinearLayout.LayoutParams collectLLParams = (LinearLayout.LayoutParams) txt.getLayoutParams();
        collectLLParams.width = gameState.scaleWidthInt(230);
        collectLLParams.height = scaleToScreen(33);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22f));
        collectLLParams.topMargin = scaleToScreen(5);
        txt.setTypeface(FontHolder.boldTypeface);

        // "OR" view Start
        txt = (TextView) levelUpDialog.findViewById(R.id.or_txt);
        LinearLayout.LayoutParams orTxtParams = (LinearLayout.LayoutParams) txt.getLayoutParams();

        orTxtParams.leftMargin = orTxtParams.rightMargin = gameState.scaleWidthInt(40);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(32f));
        txt.setTypeface(FontHolder.boldTypeface);
        // "OR" view End

        // WatchVideo Layout and ImageView and TextView setup Start
        RelativeLayout linearLayout1 = (RelativeLayout) levelUpDialog.findViewById(R.id.level_video_rel);
        LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) linearLayout1.getLayoutParams();
        videoParams.width = gameState.scaleWidthInt(238);
        videoParams.height = scaleToScreen(82);

        ImageView videoView = (ImageView) levelUpDialog.findViewById(R.id.video_img);
        RelativeLayout.LayoutParams videoImageParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        videoImageParams.width = gameState.scaleWidthInt(76);
        videoImageParams.height = scaleToScreen(75);

        imgView = levelUpDialog.findViewById(R.id.line_level_up_double);
        RelativeLayout.LayoutParams lineDoubleParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
        lineDoubleParams.width = gameState.scaleWidthInt(160);
        lineDoubleParams.height = scaleToScreen(31);
        lineDoubleParams.topMargin = scaleToScreen(8);
        lineDoubleParams.bottomMargin = scaleToScreen(5);
        lineDoubleParams.rightMargin = gameState.scaleWidthInt(4);

        imgView = levelUpDialog.findViewById(R.id.get_txt);
        LinearLayout.LayoutParams getTxtParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        getTxtParams.width = gameState.scaleWidthInt(41);
        getTxtParams.height = scaleToScreen(19);

        imgView = levelUpDialog.findViewById(R.id.double_gold_img);
        LinearLayout.LayoutParams doubleImgViewParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        doubleImgViewParams.width = doubleImgViewParams.height = scaleToScreen(20);
        doubleImgViewParams.leftMargin = doubleImgViewParams.rightMargin = gameState.scaleWidthInt(5);

        txt = (TextView) levelUpDialog.findViewById(R.id.level_up_double_gold);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22f));
        txt.setTypeface(FontHolder.boldTypeface);
        // The video option offers base chips plus the extra bonus. 5,000 chips with a 2,000 bonus
        // shows " + " with 7,000 formatted.
        txt.setText(" + " + PreferenceManager.formatBonusGold((showChips + extraBonus)));

        imgView = (ImageView) levelUpDialog.findViewById(R.id.watch_video_txt);
        RelativeLayout.LayoutParams watchVideoTxtParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
        watchVideoTxtParams.width = gameState.scaleWidthInt(152);
        watchVideoTxtParams.height = scaleToScreen(24);
        // WatchVideo Layout and ImageView and TextView setup End


        RelativeLayout boosterRel;

        // video Task Booster code Start
        boosterRel = (RelativeLayout) levelUpDialog.findViewById(R.id.btn_active_booster);
        RelativeLayout.LayoutParams activeBoosterParams = (RelativeLayout.LayoutParams) boosterRel.getLayoutParams();
        activeBoosterParams.width = scaleToScreen(188);
        activeBoosterParams.height = scaleToScreen(84);
        activeBoosterParams.rightMargin = gameState.scaleWidthInt(40);
        activeBoosterParams.topMargin = scaleToScreen(40);
        // The booster button shows only while no coupon time is left and the flag is set
        boosterRel.setVisibility(DashBoard.doubleXpCouponTime > 0 || !DashBoard.hideEventPanel ? View.GONE : View.VISIBLE);
        View timerImg = levelUpDialog.findViewById(R.id.ic_timer_booster);
        RelativeLayout.LayoutParams timerImgParams = (RelativeLayout.LayoutParams) timerImg.getLayoutParams();
        timerImgParams.width = scaleToScreen(50);
        timerImgParams.height = scaleToScreen(50);
        timerImgParams.leftMargin = gameState.scaleWidthInt(10);

        txt = (TextView) levelUpDialog.findViewById(R.id.active_txt);
        txt.setPadding(0, scaleToScreen(10), 0, gameState.scaleWidthInt(5));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(18f));
        txt.setTypeface(FontHolder.boldTypeface);

        txt = (TextView) levelUpDialog.findViewById(R.id.booster_txt);
        RelativeLayout.LayoutParams txtParams = (RelativeLayout.LayoutParams) txt.getLayoutParams();
        txtParams.topMargin = scaleToScreen(-5);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24f));
        txt.setTypeface(FontHolder.boldTypeface);
        // video Task Booster code End


        boosterRel.setOnClickListener(new DialogClickListener(this, 8));
        okLL.setOnClickListener(new DialogClickListener(this, 9));
        linearLayout1.setOnClickListener(new DialogClickListener(this, 10));
        levelUpDialog.show();

        // The bob distance scales with width: a 1440-pixel screen gives -2880, and -2880 / 720 =
        // -4 pixels up.
        int speed = -(2 * AppState.screenWidth);

        // Moves the video icon up and down endlessly
        TranslateAnimation gemAnim = new TranslateAnimation(0, 0, 0, speed / 720);
        gemAnim.setDuration(500);
        gemAnim.setRepeatCount(Animation.INFINITE);
        gemAnim.setRepeatMode(Animation.REVERSE);
        gemAnim.setFillAfter(false);
        gemAnim.setInterpolator(new LinearInterpolator());

        videoView.startAnimation(gemAnim);

        startSpin(glow);

        // Both gem displays are hidden when no gems are awarded.
        gemsLayout.setVisibility(showGems == 0 ? View.GONE : View.VISIBLE);
        btnGemsLayout.setVisibility(showGems == 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Shows the ticket draw result, marking each winning ticket and totalling the winnings.
     */
    public void showLottolandWinner(JSONObject jsonObject) {
        Objects.toString(jsonObject);
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new Dialog(activity, R.style.DialogTheme);
            confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmDialog.setContentView(R.layout.lottoland_winner_declare);
            confirmDialog.setCancelable(false);

            confirmDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) confirmDialog.findViewById(R.id.background).getLayoutParams();
            params.width = gameState.scaleWidthInt(806);
            params.height = scaleToScreen(453);

            TextView txt = confirmDialog.findViewById(R.id.title);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36));
            txt.setTypeface(FontHolder.boldTypeface);

            txt = confirmDialog.findViewById(R.id.msg);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
            params1.topMargin = scaleToScreen(50);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26));
            txt.setTypeface(FontHolder.boldTypeface);

            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) confirmDialog.findViewById(R.id.base).getLayoutParams();
            params2.width = gameState.scaleWidthInt(726);
            params2.height = scaleToScreen(136);

            TextView[] title = new TextView[5];
            TextView[] ticket = new TextView[5];

            ImageView[] youWon = new ImageView[5];
            // The layout has five tickets, so alllotoland must not exceed five entries.
            for (int i = 0; i < 5; i++) {
                title[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "title" + (i + 1), "id", confirmDialog);

                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "frm" + (i + 1), "id", confirmDialog);
                params3.width = gameState.scaleWidthInt(67);
                params3.height = scaleToScreen(50);
                params3.topMargin = scaleToScreen(10);

                youWon[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "you_won" + (i + 1), "id", confirmDialog);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) youWon[i].getLayoutParams();
                layoutParams.width = gameState.scaleWidthInt(106);
                layoutParams.height = scaleToScreen(32);
                layoutParams.topMargin = scaleToScreen(6);
                youWon[i].setVisibility(View.INVISIBLE);

                ticket[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "ticket" + (i + 1), "id", confirmDialog);

                FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) ticket[i].getLayoutParams();
                params4.width = gameState.scaleWidthInt(56);
                params4.height = scaleToScreen(38);

                ticket[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24));
                ticket[i].setTypeface(FontHolder.boldTypeface);
            }

            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) confirmDialog.findViewById(R.id.button_linear).getLayoutParams();
            params3.topMargin = scaleToScreen(40);

            TextView cancelBtn = (TextView) confirmDialog.findViewById(R.id.cancel);
            LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) cancelBtn.getLayoutParams();
            params5.width = gameState.scaleWidthInt(166);
            params5.height = scaleToScreen(68);

            cancelBtn.setPadding(0, 0, 0, scaleToScreen(12));
            cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26));
            cancelBtn.setTypeface(FontHolder.boldTypeface);

            TextView buyBtn = (TextView) confirmDialog.findViewById(R.id.buy_ticket);
            LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) buyBtn.getLayoutParams();
            params6.width = gameState.scaleWidthInt(166);
            params6.height = scaleToScreen(68);
            params6.leftMargin = gameState.scaleWidthInt(20);

            buyBtn.setPadding(0, 0, 0, scaleToScreen(12));
            buyBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26));
            buyBtn.setTypeface(FontHolder.boldTypeface);
            confirmDialog.show();

            int totalCoins = 0;
            try {

                ArrayList<CouponItem> data = new Gson().fromJson(jsonObject.getJSONArray("alllotoland").toString(), new TypeToken<List<CouponItem>>() {
                }.getType());
                ArrayList<CouponItem> data2 = new Gson().fromJson(jsonObject.getJSONArray("lottoland").toString(), new TypeToken<List<CouponItem>>() {
                }.getType());


                ArrayList<Object> markers = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ticket[i].setText(String.valueOf(data.get(i).getTicketNumber()));
                    markers.add(data.get(i).getTicketId());
                }

                // Mark each winning ticket and add up its winnings
                for (int i = 0; i < data2.size(); i++) {
                    // Every winning ticket id must also appear in the full ticket list. A missing
                    // id makes indexOf return -1, and that index then fails on youWon.
                    int index = markers.indexOf(data2.get(i).getTicketId());
                    youWon[index].setVisibility(View.VISIBLE);
                    totalCoins = totalCoins + data2.get(i).getWinAmount();
                }
                String date = jsonObject.getString("date");
                // At this point txt still points to the msg view from the layout code above, so
                // the date sentence replaces the message text, not the title.
                txt.setText(Html.fromHtml(activity.getString(R.string.lottoland_winner_date, date)));

                // The server profile update is sent after the dialog has been shown, with an empty
                // "llw" object.
                JSONObject json = new JSONObject();
                json.put("llw", new JSONObject());
                ServerRequests.sendUpdateUserProfile(json);

            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "Lottoland-popup", e);
                e.printStackTrace();
            }


            // If parsing fails partway, totalCoins holds only the sum reached so far. That partial
            // value is still passed to both buttons.
            int finalTotalCoins = totalCoins;
            cancelBtn.setOnClickListener(new DashboardDialogClickListener(this, finalTotalCoins, 2));
            buyBtn.setOnClickListener(new DashboardDialogClickListener(this, finalTotalCoins, 3));


        }
    }

    /**
     * Shows the magic bonus track with six boxes and the next box's claim options.
     */
    public void showMagicBonusDialog() {
        if (chipDialog != null && chipDialog.isShowing()) return;

        chipDialog = new Dialog(activity, R.style.DialogTheme);
        chipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chipDialog.setContentView(R.layout.magicbonus_dialog);
        chipDialog.setCancelable(false);
        chipDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        //resize
        FrameLayout.LayoutParams backgroundFrameLayoutParams = (FrameLayout.LayoutParams) chipDialog.findViewById(R.id.background).getLayoutParams();
        backgroundFrameLayoutParams.width = gameState.scaleWidthInt(965);
        backgroundFrameLayoutParams.height =  scaleToScreen(408);

        TextView headerTextView = (TextView) chipDialog.findViewById(R.id.magicbox_title);
        RelativeLayout.LayoutParams headerTextViewLayoutParams = (RelativeLayout.LayoutParams) headerTextView.getLayoutParams();
        headerTextViewLayoutParams.topMargin= scaleToScreen(10);

        headerTextView.setTypeface(FontHolder.boldTypeface);
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(44));

        ImageView closeButton = (ImageView) chipDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams closeButtonLayoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeButtonLayoutParams.width = closeButtonLayoutParams.height = scaleToScreen(66);
        closeButtonLayoutParams.topMargin = scaleToScreen(5);
        closeButtonLayoutParams.rightMargin = gameState.scaleWidthInt(10);

        RelativeLayout.LayoutParams mainLinearLayoutLayoutParams = (RelativeLayout.LayoutParams) chipDialog.findViewById(R.id.box_lin).getLayoutParams();
        mainLinearLayoutLayoutParams.topMargin= scaleToScreen(50);

        ImageView[] completeImage = new ImageView[6];
        TextView[] goldValue = new TextView[6];

        for (int i = 0; i < 6; i++) {
            LinearLayout.LayoutParams boxLinearLayoutLayoutParam = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "box" + (i + 1), "id", chipDialog);
            boxLinearLayoutLayoutParam.width = gameState.scaleWidthInt(140);
            boxLinearLayoutLayoutParam.height = scaleToScreen(166);
            boxLinearLayoutLayoutParam.leftMargin = gameState.scaleWidthInt(i == 0 ? 0 : 16);

            FrameLayout.LayoutParams goldImageFrameLayoutParams = (FrameLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "gold_img" + (i + 1), "id", chipDialog);
            goldImageFrameLayoutParams.width = gameState.scaleWidthInt(166);
            goldImageFrameLayoutParams.height = scaleToScreen(119);

            FrameLayout.LayoutParams magicCoinLayoutParams = (FrameLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "magic_coin_lin" + (i + 1), "id", chipDialog);
            magicCoinLayoutParams.bottomMargin = scaleToScreen(6);

            LinearLayout.LayoutParams goldIconLayoutLayoutParams = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "gold_icon" + (i + 1), "id", chipDialog);
            goldIconLayoutLayoutParams.width = goldIconLayoutLayoutParams.height = scaleToScreen(27);

            goldValue[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "gold_value" + (i + 1), "id", chipDialog);
            goldValue[i].setTypeface(FontHolder.boldTypeface);
            goldValue[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26));
            goldValue[i].setPadding(gameState.scaleWidthInt(8), 0, 0, 0);

            completeImage[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "complete_img" + (i + 1), "id", chipDialog);
            FrameLayout.LayoutParams completeImageLayoutParams = (FrameLayout.LayoutParams) completeImage[i].getLayoutParams();
            completeImageLayoutParams.width = gameState.scaleWidthInt(144);
            completeImageLayoutParams.height = scaleToScreen(165);

            cardTexts[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "tooltip_collect" + (i + 1), "id", chipDialog);
            FrameLayout.LayoutParams tootltipCollectLayoutParams = (FrameLayout.LayoutParams) cardTexts[i].getLayoutParams();
            tootltipCollectLayoutParams.width = gameState.scaleWidthInt(106);
            tootltipCollectLayoutParams.height = scaleToScreen(54);
            tootltipCollectLayoutParams.topMargin = scaleToScreen(-30);


            cardTexts[i].setPadding(0,  scaleToScreen(5), 0, 0);
            cardTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22));
            cardTexts[i].setTypeface(FontHolder.boldTypeface);
            // magicBoxTimes needs an entry for each of the six boxes. boosterCount must be 0 to 5,
            // because it also indexes cardTexts below.
            goldValue[i].setText(PreferenceManager.formatAmount(dashBoard.magicBoxTimes.get(i)));
            completeImage[i].setVisibility(i < dashBoard.boosterCount ? View.VISIBLE : View.GONE);

            // tooltips start hidden
            cardTexts[i].setVisibility(View.GONE);
        }

        int count=dashBoard.boosterCount;

        closeButton.setOnClickListener(new DialogClickListener(this, 18));

        buttonLayout = (LinearLayout) chipDialog.findViewById(R.id.btn_lin);
        RelativeLayout.LayoutParams buttonLinearLayoutLayoutParam = (RelativeLayout.LayoutParams) buttonLayout.getLayoutParams();
        buttonLinearLayoutLayoutParam.bottomMargin = scaleToScreen(20);

        RelativeLayout doubleVideoLayout = (RelativeLayout) chipDialog.findViewById(R.id.double_video_rel);
        LinearLayout.LayoutParams doubleVideoLayoutParams = (LinearLayout.LayoutParams) doubleVideoLayout.getLayoutParams();
        doubleVideoLayoutParams.width = gameState.scaleWidthInt(170);
        doubleVideoLayoutParams.height = scaleToScreen(80);

        videoIcon = (ImageView) chipDialog.findViewById(R.id.video_icon);
        RelativeLayout.LayoutParams videoIconLayoutParams = (RelativeLayout.LayoutParams) videoIcon.getLayoutParams();
        videoIconLayoutParams.width = scaleToScreen(68);
        videoIconLayoutParams.height = scaleToScreen(66);
        videoIconLayoutParams.leftMargin = gameState.scaleWidthInt(-20);

        TextView watchVideo = (TextView) chipDialog.findViewById(R.id.watch_video_txt);
        RelativeLayout.LayoutParams watchVideoLayoutParams = (RelativeLayout.LayoutParams) watchVideo.getLayoutParams();
        watchVideoLayoutParams.leftMargin = gameState.scaleWidthInt(-15);
        watchVideoLayoutParams.bottomMargin = scaleToScreen(10);

        watchVideo.setTypeface(FontHolder.boldTypeface);
        watchVideo.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(18));

        LinearLayout.LayoutParams orTextLayoutParams = (LinearLayout.LayoutParams) chipDialog.findViewById(R.id.or_txt).getLayoutParams();
        orTextLayoutParams.width = scaleToScreen(46);
        orTextLayoutParams.height = scaleToScreen(27);
        orTextLayoutParams.leftMargin = orTextLayoutParams.rightMargin = gameState.scaleWidthInt(20);


        FrameLayout claimNowFrame = (FrameLayout) chipDialog.findViewById(R.id.claim_now_frm);
        LinearLayout.LayoutParams claimNowFrameLayoutParams = (LinearLayout.LayoutParams) claimNowFrame.getLayoutParams();
        claimNowFrameLayoutParams.width = gameState.scaleWidthInt(166);
        claimNowFrameLayoutParams.height = scaleToScreen(76);

        TextView claimNowText = (TextView) chipDialog.findViewById(R.id.claim_now);
        LinearLayout.LayoutParams claimNowTextLayoutParams = (LinearLayout.LayoutParams) claimNowText.getLayoutParams();
        claimNowTextLayoutParams.topMargin = scaleToScreen(-15);

        claimNowText.setTypeface(FontHolder.boldTypeface);
        claimNowText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24));

        LinearLayout claimNowPriceFrame = (LinearLayout) chipDialog.findViewById(R.id.claim_price_frm);
        LinearLayout.LayoutParams claimNowPriceFrameLayoutParams = (LinearLayout.LayoutParams) claimNowPriceFrame.getLayoutParams();
        claimNowPriceFrameLayoutParams.width = gameState.scaleWidthInt(71);
        claimNowPriceFrameLayoutParams.height = scaleToScreen(20);

        LinearLayout.LayoutParams chipIconLayoutParams = (LinearLayout.LayoutParams) chipDialog.findViewById(R.id.chip_icon).getLayoutParams();
        chipIconLayoutParams.width = scaleToScreen(17);
        chipIconLayoutParams.height = scaleToScreen(18);

        TextView chipText = (TextView) chipDialog.findViewById(R.id.claim_chip);
        LinearLayout.LayoutParams chipTextLayoutParams = (LinearLayout.LayoutParams) chipText.getLayoutParams();
        chipTextLayoutParams.leftMargin = gameState.scaleWidthInt(-4);

        chipText.setTypeface(FontHolder.boldTypeface);
        chipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16));

        timeLayout = (LinearLayout) chipDialog.findViewById(R.id.time_lin);
        RelativeLayout.LayoutParams timeFrameLayoutParams = (RelativeLayout.LayoutParams) timeLayout.getLayoutParams();
        timeFrameLayoutParams.height = scaleToScreen(76);
        timeFrameLayoutParams.width = gameState.scaleWidthInt(166);
        timeFrameLayoutParams.bottomMargin = scaleToScreen(20);

        ImageView timeImage = (ImageView) chipDialog.findViewById(R.id.time_icon);
        LinearLayout.LayoutParams timeImageLayoutParams = (LinearLayout.LayoutParams) timeImage.getLayoutParams();
        timeImageLayoutParams.width = scaleToScreen(30);
        timeImageLayoutParams.height = scaleToScreen(33);
        timeImageLayoutParams.leftMargin =  gameState.scaleWidthInt(20);
        timeImageLayoutParams.bottomMargin = scaleToScreen(5);

        timerText = (TextView) chipDialog.findViewById(R.id.timer_txt);
        LinearLayout.LayoutParams timerTextLayoutParams = (LinearLayout.LayoutParams) timerText.getLayoutParams();
        timerTextLayoutParams.leftMargin = gameState.scaleWidthInt(-15);
        timerText.setPadding(0, 0, 0, scaleToScreen(10));

        timerText.setTypeface(FontHolder.boldTypeface);
        timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26));

        // boosterCount is the next box to open. With boosterCount 2, boxes 1 and 2 show as done,
        // the third box shows the tooltip, and the claim price is magicBoxTimes.get(2).
        chipText.setText(PreferenceManager.formatAmount(dashBoard.magicBoxTimes.get(dashBoard.boosterCount)));

        // While collecting, the buttons and the tooltip stay hidden and the shake loop is not
        // started.
        buttonLayout.setVisibility(dashBoard.collecting ? View.GONE : View.VISIBLE);
        cardTexts[dashBoard.boosterCount].setVisibility(dashBoard.collecting ? View.GONE : View.VISIBLE);
        DialogClickListener watchVideoListener = new DialogClickListener(this, 19);
        DialogClickListener claimNowListener = new DialogClickListener(this, 20);

        doubleVideoLayout.setOnClickListener(watchVideoListener);
        videoIcon.setOnClickListener(watchVideoListener);
        watchVideo.setOnClickListener(watchVideoListener);

        chipText.setOnClickListener(claimNowListener);
        claimNowPriceFrame.setOnClickListener(claimNowListener);
        claimNowText.setOnClickListener(claimNowListener);
        claimNowFrame.setOnClickListener(claimNowListener);

        // The shake loop runs only while nothing is being collected.
        if(!dashBoard.collecting){
            playShakeAnimation();
        }

        chipDialog.show();
    }


    public final void playShakeAnimation() {

        // One shake lasts 1400 ms with the same timeline as wobbleImage: up, tilt right, tilt
        // left, down.
        AnimationSet as = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, scaleToScreen(-10));
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(false);

        RotateAnimation roateAnimation1 = new RotateAnimation(0, 15,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        roateAnimation1.setDuration(200);
        roateAnimation1.setStartOffset(500);
        roateAnimation1.setRepeatMode(ValueAnimator.REVERSE);
        roateAnimation1.setInterpolator(new LinearInterpolator());
        roateAnimation1.setFillAfter(false);

        RotateAnimation roateAnimation2 = new RotateAnimation(0, -15,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        roateAnimation2.setDuration(200);
        roateAnimation2.setStartOffset(700);
        roateAnimation2.setRepeatMode(ValueAnimator.REVERSE);
        roateAnimation2.setInterpolator(new LinearInterpolator());
        roateAnimation2.setFillAfter(false);

        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, scaleToScreen(-10), 0);
        translateAnimation2.setDuration(500);
        translateAnimation2.setStartOffset(900);
        translateAnimation2.setInterpolator(new LinearInterpolator());
        translateAnimation2.setFillAfter(false);

        as.addAnimation(translateAnimation);
        as.addAnimation(roateAnimation1);
        as.addAnimation(roateAnimation2);
        as.addAnimation(translateAnimation2);
        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // keep shaking while the dialog is open and nothing is being collected
                if (chipDialog != null && chipDialog.isShowing() && !dashBoard.collecting) {
                    playShakeAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        videoIcon.startAnimation(as);
    }

    /**
     * Shows the mini-game or free gold spinner dialog from a reply, or refreshes the open one.
     */
    public void showMiniGameReward(String result) {
        bonusPending = false;
        // The tap time is stamped on every reply, even when only spin data is refreshed.
        lastTapTime = SystemClock.elapsedRealtime();
        // Dialog already open: only refresh its spin data
        if (rewardDialog != null && rewardDialog.isShowing()) {
            try {
                JSONObject data = new JSONObject(result).getJSONObject("data");
                updateSpinData(data);
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "Event-MiniGameRewardDailoge", e);
                e.printStackTrace();
            }
            return;
        }
        AppState.isPrivate = true;
        DashboardDialogs.rewardDialog =
                new Dialog(activity, R.style.DialogTheme);
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardDialog.setContentView(R.layout.minigame_reward_dialoge);
        rewardDialog.setCancelable(false);
        rewardDialog.getWindow().getAttributes().windowAnimations =
                R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams rrwparameter =
                (FrameLayout.LayoutParams) ((FrameLayout) rewardDialog.findViewById(R.id.background)).getLayoutParams();
        rrwparameter.width = gameState.scaleWidth(876);
        rrwparameter.height = scaleToScreen(596);

        ImageView ibtn_helpuc =
                rewardDialog.findViewById(R.id.btn_intro);
        FrameLayout.LayoutParams rrwparameterbtn_helpuc =
                (FrameLayout.LayoutParams) ibtn_helpuc.getLayoutParams();
        rrwparameterbtn_helpuc.leftMargin = gameState.scaleWidth(20);
        rrwparameterbtn_helpuc.width = scaleToScreen(68);
        rrwparameterbtn_helpuc.height = scaleToScreen(68);
        rrwparameterbtn_helpuc.topMargin = scaleToScreen(10);

        ImageView btn_feed =
                rewardDialog.findViewById(R.id.feedback);
        FrameLayout.LayoutParams rrwparameter_feed =
                (FrameLayout.LayoutParams) btn_feed.getLayoutParams();
        rrwparameter_feed.leftMargin = gameState.scaleWidth(100);
        rrwparameter_feed.topMargin = scaleToScreen(10);
        rrwparameter_feed.width = scaleToScreen(68);
        rrwparameter_feed.height = scaleToScreen(68);

        ImageView ibtn_closeuc =
                rewardDialog.findViewById(R.id.btn_close);
        FrameLayout.LayoutParams rrwparameterbtn_closeuc =
                (FrameLayout.LayoutParams) ibtn_closeuc.getLayoutParams();
        rrwparameterbtn_closeuc.rightMargin = gameState.scaleWidth(20);
        rrwparameterbtn_closeuc.width = scaleToScreen(68);
        rrwparameterbtn_closeuc.height = scaleToScreen(68);


        FrameLayout.LayoutParams rrwparameterlirp =
                (FrameLayout.LayoutParams) rewardDialog.findViewById(R.id.center_content).getLayoutParams();
        rrwparameterlirp.topMargin = scaleToScreen(80);

        FrameLayout reward_type_frm =
                rewardDialog.findViewById(R.id.view_type);
        FrameLayout.LayoutParams rrwparameterlirpr =
                (FrameLayout.LayoutParams) rewardDialog.findViewById(R.id.img_bg_reward).getLayoutParams();
        rrwparameterlirpr.width = gameState.scaleWidth(834);
        rrwparameterlirpr.height = scaleToScreen(373);


        FrameLayout.LayoutParams rrwparameterlirpr_f =
                (FrameLayout.LayoutParams) rewardDialog.findViewById(R.id.leader_board_data).getLayoutParams();
        rrwparameterlirpr_f.height = scaleToScreen(340);

        ImageView img_event_bg =
                rewardDialog.findViewById(R.id.event_bg);
        FrameLayout.LayoutParams rrwparameterlirpr_fcr_img =
                (FrameLayout.LayoutParams) img_event_bg.getLayoutParams();
        rrwparameterlirpr_fcr_img.width = gameState.scaleWidth(834);
        rrwparameterlirpr_fcr_img.height = scaleToScreen(373);
        rrwparameterlirpr_fcr_img.bottomMargin = scaleToScreen(10);

        TextView tvplay =
                rewardDialog.findViewById(R.id.bt_play);
        actionButton = tvplay;
        FrameLayout.LayoutParams rrwparameterstone1mini =
                (FrameLayout.LayoutParams) tvplay.getLayoutParams();
        rrwparameterstone1mini.width = gameState.scaleWidth(180);
        rrwparameterstone1mini.height = scaleToScreen(72);
        rrwparameterstone1mini.bottomMargin = scaleToScreen(40);
        tvplay.setPadding(0, 0, 0, scaleToScreen(6));

        tvplay.setTypeface(FontHolder.boldTypeface);
        tvplay.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(30));

        View frm_tab =
                rewardDialog.findViewById(R.id.frm_tab);
        FrameLayout.LayoutParams rrwparameterElipser =
                (FrameLayout.LayoutParams) frm_tab.getLayoutParams();
        rrwparameterElipser.topMargin = scaleToScreen(30);

        chipsFrame =
                rewardDialog.findViewById(R.id.chips_frm);
        FrameLayout.LayoutParams rrwparameterElipser_chipsFrame =
                (FrameLayout.LayoutParams) chipsFrame.getLayoutParams();
        rrwparameterElipser_chipsFrame.bottomMargin = scaleToScreen(90);

        TextView txt_migame =
                rewardDialog.findViewById(R.id.txt_migame);
        LinearLayout.LayoutParams rrwparametermnmini =
                (LinearLayout.LayoutParams) txt_migame.getLayoutParams();
        rrwparametermnmini.rightMargin = gameState.scaleWidth(10);
        rrwparametermnmini.width = gameState.scaleWidth(180);
        rrwparametermnmini.height = scaleToScreen(50);
        txt_migame.setTypeface(FontHolder.boldTypeface);
        txt_migame.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(26));

        leaderboardText =
                rewardDialog.findViewById(R.id.txt_leaderboard);
        LinearLayout.LayoutParams rrwparametermnlead =
                (LinearLayout.LayoutParams) leaderboardText.getLayoutParams();
        rrwparametermnlead.leftMargin = gameState.scaleWidth(10);
        rrwparametermnlead.width = gameState.scaleWidth(180);
        rrwparametermnlead.height = scaleToScreen(50);
        leaderboardText.setTypeface(FontHolder.boldTypeface);
        leaderboardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(26));


        FrameLayout.LayoutParams frm_progress =
                (FrameLayout.LayoutParams) rewardDialog.findViewById(R.id.frm_progress).getLayoutParams();
        frm_progress.bottomMargin = scaleToScreen(60);

        spinProgress =
                rewardDialog.findViewById(R.id.seekBar_vip);
        FrameLayout.LayoutParams parameterSpinProgress = (FrameLayout.LayoutParams) spinProgress.getLayoutParams();
        parameterSpinProgress.width = gameState.scaleWidth(752);
        parameterSpinProgress.height = scaleToScreen(26);
        spinProgress.setOnTouchListener(TouchConsumer2.thirdTouch);

        targetIcon = rewardDialog.findViewById(R.id.img_xp);
        coinIcon = rewardDialog.findViewById(R.id.img_spin);

        FrameLayout.LayoutParams parameterSpinImage = (FrameLayout.LayoutParams) coinIcon.getLayoutParams();
        parameterSpinImage.width = scaleToScreen(54);
        parameterSpinImage.height = scaleToScreen(54);
        parameterSpinImage.rightMargin = gameState.scaleWidth(-40);

        progressText = rewardDialog.findViewById(R.id.progress_txt);

        progressText.setTypeface(FontHolder.boldTypeface);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(24));

        View frm_timer =
                rewardDialog.findViewById(R.id.frm_timer);
        FrameLayout.LayoutParams rrwparameterfrm_timer =
                (FrameLayout.LayoutParams) frm_timer.getLayoutParams();
        rrwparameterfrm_timer.bottomMargin = scaleToScreen(12);
        rrwparameterfrm_timer.width = gameState.scaleWidth(206);
        rrwparameterfrm_timer.height = scaleToScreen(52);


        View ic_timer =
                rewardDialog.findViewById(R.id.ic_timer);
        LinearLayout.LayoutParams rrwparameterLiner_rewar_imgmnmini =
                (LinearLayout.LayoutParams) ic_timer.getLayoutParams();
        rrwparameterLiner_rewar_imgmnmini.width = scaleToScreen(33);
        rrwparameterLiner_rewar_imgmnmini.height = scaleToScreen(33);

        miniRewardTimerText = rewardDialog.findViewById(R.id.txt_mini_rw_timer);
        LinearLayout.LayoutParams rrwparameterLiner_rewar_txxxmnmini =
                (LinearLayout.LayoutParams) miniRewardTimerText.getLayoutParams();
        rrwparameterLiner_rewar_txxxmnmini.leftMargin = scaleToScreen(8);
        miniRewardTimerText.setTypeface(FontHolder.boldTypeface);
        miniRewardTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));

        FrameLayout frm_spins = backgroundFrame =
                rewardDialog.findViewById(R.id.frm_spins);
        FrameLayout.LayoutParams rrwparameterfrm_spins =
                (FrameLayout.LayoutParams) frm_spins.getLayoutParams();
        rrwparameterfrm_spins.height = scaleToScreen(400);

        ImageView ivsglow =
                rewardDialog.findViewById(R.id.img_spin_glow);
        FrameLayout.LayoutParams rrwimg_spin_glow =
                (FrameLayout.LayoutParams) ivsglow.getLayoutParams();
        rrwimg_spin_glow.bottomMargin = scaleToScreen(-220);
        rrwimg_spin_glow.width = scaleToScreen(962);
        rrwimg_spin_glow.height = scaleToScreen(962);

        ImageView bg_patti =
                rewardDialog.findViewById(R.id.bg_patti);
        FrameLayout.LayoutParams rrwparameterbg_patti =
                (FrameLayout.LayoutParams) bg_patti.getLayoutParams();
        rrwparameterbg_patti.bottomMargin = scaleToScreen(165);
        rrwparameterbg_patti.width = gameState.scaleWidth(800);
        rrwparameterbg_patti.height = scaleToScreen(32);

        spinFrame = rewardDialog.findViewById(R.id.frm_spin);
        spinFrame.setVisibility(View.GONE);

        ImageView spinner_bg = rewardDialog.findViewById(R.id.img_spin1);
        FrameLayout.LayoutParams spinner_bgpromo = (FrameLayout.LayoutParams) spinner_bg.getLayoutParams();
        spinner_bgpromo.width = scaleToScreen(698);
        spinner_bgpromo.height = scaleToScreen(698);
        spinner_bgpromo.bottomMargin = scaleToScreen(-190);

        View frm_spinner_value = rewardDialog.findViewById(R.id.frm_spinner_value);
        FrameLayout.LayoutParams frm_spinner_valueparams = (FrameLayout.LayoutParams) frm_spinner_value.getLayoutParams();
        frm_spinner_valueparams.width = scaleToScreen(698);
        frm_spinner_valueparams.height = scaleToScreen(698);
        frm_spinner_valueparams.bottomMargin = scaleToScreen(-190);

        for (int i = 0; i < rewardIcons3.length; i++) {
            slotLayouts[i] = (LinearLayout) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "stone_lin" + (i + 1), "id", rewardDialog);

            rewardIcons3[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "stone_img" + (i + 1), "id", rewardDialog);

            LinearLayout.LayoutParams rrwparameterstone2mn = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
            rrwparameterstone2mn.width = scaleToScreen(50);
            rrwparameterstone2mn.height = scaleToScreen(50);
            switch (i) {
                case 0: {
                    FrameLayout.LayoutParams slot0 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot0.bottomMargin = scaleToScreen(200);
                    break;
                }
                case 1: {
                    FrameLayout.LayoutParams slot1 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot1.bottomMargin = scaleToScreen(180);
                    slot1.rightMargin = scaleToScreen(108);
                    break;
                }
                case 2: {
                    FrameLayout.LayoutParams slot2 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot2.bottomMargin = scaleToScreen(104);
                    slot2.rightMargin = scaleToScreen(190);
                    break;
                }
                case 3: {
                    FrameLayout.LayoutParams slot3 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot3.rightMargin = scaleToScreen(208);
                    break;
                }
                case 4: {
                    FrameLayout.LayoutParams slot4 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot4.rightMargin = scaleToScreen(180);
                    slot4.topMargin = scaleToScreen(100);
                    break;
                }
                case 5: {
                    FrameLayout.LayoutParams slot5 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot5.rightMargin = scaleToScreen(120);
                    slot5.topMargin = scaleToScreen(180);
                    break;
                }
                case 6: {
                    FrameLayout.LayoutParams slot6 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot6.topMargin = scaleToScreen(210);
                    break;
                }
                case 7: {
                    FrameLayout.LayoutParams slot7 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot7.leftMargin = scaleToScreen(110);
                    slot7.topMargin = scaleToScreen(180);
                    break;
                }
                case 8: {
                    FrameLayout.LayoutParams slot8 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot8.leftMargin = scaleToScreen(170);
                    slot8.topMargin = scaleToScreen(100);
                    break;
                }
                case 9: {
                    FrameLayout.LayoutParams slot9 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot9.leftMargin = scaleToScreen(208);
                    slot9.topMargin = scaleToScreen(10);
                    break;
                }
                case 10: {
                    FrameLayout.LayoutParams slot10 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot10.leftMargin = scaleToScreen(190);
                    slot10.bottomMargin = scaleToScreen(100);
                    break;
                }
                case 11: {
                    FrameLayout.LayoutParams slot11 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot11.leftMargin = scaleToScreen(100);
                    slot11.bottomMargin = scaleToScreen(176);
                    break;
                }
            }
            rewardLabels[i] = (TextView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "stone_value" + (i + 1), "id", rewardDialog);

            LinearLayout.LayoutParams rrwparameterstone_valuemn = (LinearLayout.LayoutParams) rewardLabels[i].getLayoutParams();
            rrwparameterstone_valuemn.topMargin = scaleToScreen(15);
            rewardLabels[i].setTypeface(FontHolder.boldTypeface);
            rewardLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(34));
        }

        spinDisabledImage = rewardDialog.findViewById(R.id.img_trans);
        FrameLayout.LayoutParams spinDisabledImageParameter = (FrameLayout.LayoutParams) spinDisabledImage.getLayoutParams();
        spinDisabledImageParameter.width = scaleToScreen(698);
        spinDisabledImageParameter.height = scaleToScreen(698);
        spinDisabledImageParameter.bottomMargin = scaleToScreen(-190);


        ImageView imia = rewardDialog.findViewById(R.id.img_marker);
        FrameLayout.LayoutParams imaiap = (FrameLayout.LayoutParams) imia.getLayoutParams();
        imaiap.topMargin = scaleToScreen(50);
        imaiap.width = scaleToScreen(52);
        imaiap.height = scaleToScreen(72);

        ImageView imia1 = rewardDialog.findViewById(R.id.img_bottom_patti);
        FrameLayout.LayoutParams rrwimg_bottom_patti =
                (FrameLayout.LayoutParams) imia1.getLayoutParams();
        rrwimg_bottom_patti.width = gameState.scaleWidth(800);
        rrwimg_bottom_patti.height = scaleToScreen(231);

        // The big spin button is enabled and styled by updateSpinData from the ispin value.
        bigSpinBtn = rewardDialog.findViewById(R.id.btn_spin);
        FrameLayout.LayoutParams ib_exit_parametera =
                (FrameLayout.LayoutParams) bigSpinBtn.getLayoutParams();
        ib_exit_parametera.bottomMargin = scaleToScreen(80);
        ib_exit_parametera.width = scaleToScreen(125);
        ib_exit_parametera.height = scaleToScreen(125);

        TextView txt_cong =
                rewardDialog.findViewById(R.id.txt_cong);
        FrameLayout.LayoutParams rrwparametertxt_cong =
                (FrameLayout.LayoutParams) txt_cong.getLayoutParams();
        rrwparametertxt_cong.width = gameState.scaleWidth(724);
        rrwparametertxt_cong.bottomMargin = scaleToScreen(8);
        txt_cong.setTypeface(FontHolder.boldTypeface);
        txt_cong.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(19));

        storeFrame = rewardDialog.findViewById(R.id.store_frm_mini);
        storeFrame.setOnClickListener(ActionClickListener3.idleAction);

        View congo_txt_mini =
                rewardDialog.findViewById(R.id.congo_txt_mini);
        LinearLayout.LayoutParams rrwparametercongo_txt_mini =
                (LinearLayout.LayoutParams) congo_txt_mini.getLayoutParams();
        rrwparametercongo_txt_mini.width = gameState.scaleWidth(532);
        rrwparametercongo_txt_mini.height = scaleToScreen(71);

        ImageView glow_mini =
                rewardDialog.findViewById(R.id.glow_mini);
        FrameLayout.LayoutParams rrwparameterglow_mini =
                (FrameLayout.LayoutParams) glow_mini.getLayoutParams();
        rrwparameterglow_mini.width = gameState.scaleWidth(235);
        rrwparameterglow_mini.height = scaleToScreen(235);

        focusIcon = rewardDialog.findViewById(R.id.stone_mini);
        focusText = rewardDialog.findViewById(R.id.reward_value_mini);
        focusText.setTypeface(FontHolder.boldTypeface);
        focusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));

        TextView claim_btn_mini =
                rewardDialog.findViewById(R.id.claim_btn_mini);
        LinearLayout.LayoutParams rrwparameterclaim_btn_mini =
                (LinearLayout.LayoutParams) claim_btn_mini.getLayoutParams();
        rrwparameterclaim_btn_mini.width = gameState.scaleWidth(250);
        rrwparameterclaim_btn_mini.height = scaleToScreen(90);
        rrwparameterclaim_btn_mini.topMargin = scaleToScreen(10);
        claim_btn_mini.setPadding(0, 0, 0, scaleToScreen(8));
        claim_btn_mini.setTypeface(FontHolder.boldTypeface);
        claim_btn_mini.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));

        View s_img1_mini =
                rewardDialog.findViewById(R.id.s_img1_mini);
        FrameLayout.LayoutParams rrwparameters_img1_mini =
                (FrameLayout.LayoutParams) s_img1_mini.getLayoutParams();
        rrwparameters_img1_mini.width = gameState.scaleWidth(314);
        rrwparameters_img1_mini.height = scaleToScreen(223);

        View s_img2_mini =
                rewardDialog.findViewById(R.id.s_img2_mini);
        FrameLayout.LayoutParams rrwparameters_img2_mini =
                (FrameLayout.LayoutParams) s_img2_mini.getLayoutParams();
        rrwparameters_img2_mini.width = gameState.scaleWidth(314);
        rrwparameters_img2_mini.height = scaleToScreen(223);

        FrameLayout info_frm =
                rewardDialog.findViewById(R.id.info_frm);

        ImageView infogirl =
                rewardDialog.findViewById(R.id.info_girl);
        LinearLayout.LayoutParams info_frmGir =
                (LinearLayout.LayoutParams) infogirl.getLayoutParams();
        info_frmGir.width = gameState.scaleWidth(289);
        info_frmGir.height = scaleToScreen(421);

        RelativeLayout inforel =
                rewardDialog.findViewById(R.id.info_rel);
        LinearLayout.LayoutParams info_frmrel =
                (LinearLayout.LayoutParams) inforel.getLayoutParams();
        info_frmrel.width = gameState.scaleWidth(672);
        info_frmrel.height = scaleToScreen(358);
        info_frmrel.leftMargin = gameState.scaleWidth(-100);
        info_frmrel.bottomMargin = scaleToScreen(20);

        RelativeLayout tooltip_rel_info =
                rewardDialog.findViewById(R.id.tooltip_rel_info);
        RelativeLayout.LayoutParams tooltip_rel_info_f =
                (RelativeLayout.LayoutParams) tooltip_rel_info.getLayoutParams();
        tooltip_rel_info_f.leftMargin = gameState.scaleWidth(80);
        tooltip_rel_info_f.rightMargin = gameState.scaleWidth(40);


        TextView infotitl =
                rewardDialog.findViewById(R.id.info_title);
        RelativeLayout.LayoutParams info_frmrel_info_title =
                (RelativeLayout.LayoutParams) infotitl.getLayoutParams();
        info_frmrel_info_title.height = scaleToScreen(60);
        info_frmrel_info_title.leftMargin = gameState.scaleWidth(20);
        info_frmrel_info_title.rightMargin = gameState.scaleWidth(20);

        infotitl.setTypeface(FontHolder.boldTypeface);
        infotitl.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(26));

        RecyclerView rec_info =
                rewardDialog.findViewById(R.id.recycle_info);

        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.getJSONObject("data");
            selectedIndex = data.getJSONObject("spindata").getInt("spinner_index");
            spinRewards = new Gson().fromJson(data.getJSONObject("spindata").getJSONArray("spinner").toString(), new TypeToken<ArrayList<DashBoard.ShopItem>>() {
            }.getType());
            // isMiniGame must be set before updateSpinData runs below, because it decides whether
            // the Mini_game_* or the free_gold_* keys are read.
            isMiniGame = jsonObject.getString("en").equals("MGE");
            img_event_bg.setBackgroundResource(isMiniGame ? R.drawable.bg_minigame_rw :
                    R.drawable.bg_freegold_rw);

            infotitl.setText(isMiniGame ? "How To Earn MiniGame Reward Point ?" :
                    "How To Earn Free Gold Reward Point ?");

            FrameLayout.LayoutParams rrwparameterstone1mnmini_f =
                    (FrameLayout.LayoutParams) targetIcon.getLayoutParams();
            rrwparameterstone1mnmini_f.width = gameState.scaleWidth(isMiniGame ? 47 : 58);
            rrwparameterstone1mnmini_f.height = scaleToScreen(isMiniGame ? 50 : 44);
            rrwparameterstone1mnmini_f.leftMargin = gameState.scaleWidth(-40);
            targetIcon.setBackgroundResource(isMiniGame ? R.drawable.ic_free_minigame :
                    R.drawable.ic_free_gold_event);

            // The spin icon is enabled only when ispin is 1.
            coinIcon.setEnabled(data.getInt("ispin") == 1);

            ibtn_helpuc.setOnClickListener(new ButtonActionListener(this, info_frm, 5));
            btn_feed.setOnClickListener(new DialogClickListener(this, 11));
            info_frm.setOnClickListener(new ButtonActionListener(this, info_frm, 6));
            ibtn_closeuc.setOnClickListener(new DialogClickListener(this, 12));
            tvplay.setOnClickListener(new DialogClickListener(this, 13));

            rec_info.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // Only the free gold intro list gets the coloured divider.
            if (!isMiniGame) {
                rec_info.addItemDecoration(
                        new ColorItemDecoration("#F15B0C", "#853F19", 6));
            }
            PagerSnapHelper cardSnapHelper = new PagerSnapHelper();
            cardSnapHelper.attachToRecyclerView(rec_info);
            MiniRewardIntroAdapter cardAdapter = new MiniRewardIntroAdapter(activity, activity, callback, isMiniGame, albumRepository, data.getLong("wingold"), data.getLong("point"));
            rec_info.setAdapter(cardAdapter);
            updateSpinData(data);
            bigSpinBtn.setOnClickListener(new DialogClickListener(this, 14));


            int targetWidth = scaleToScreen(isMiniGame ? 47 : 58);
            int targetHeight = scaleToScreen(isMiniGame ? 50 : 44);

// Layout params for the floating point icons, sized like the target icon
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetWidth, targetHeight);

// Loop for creating ImageViews and adding them to your chipsFrame
            for (int i = 0; i < dotImages.length; i++) {
                // The ten point icons are recreated for each new dialog and stay invisible until
                // playFlyAnimation flies one.
                dotImages[i] = new ImageView(dashBoard.getApplicationContext());
                dotImages[i].setLayoutParams(params);
                dotImages[i].setBackgroundResource(isMiniGame ? R.drawable.ic_free_minigame :
                        R.drawable.ic_free_gold_event);
                chipsFrame.addView(dotImages[i]);
                dotImages[i].setVisibility(View.INVISIBLE);
            }

            claim_btn_mini.setOnClickListener(new DialogClickListener(this, 15));
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "Event-MiniGameRewardDailoge-AllData", e);
            e.printStackTrace();
        }
        rewardDialog.show();
    }



    

    /**
     * Flies point icon number anim from the chips frame to the target icon while it pulses.
     */
    public final void playFlyAnimation(int anim, int gold, int fromValue, int toValue,  TextView goldText, boolean isBonusReady) {
        albumRepository.playMagicCollect();

        int startX = getAbsoluteLeft(chipsFrame);
        int endX = getAbsoluteLeft(targetIcon);

        int startY = getAbsoluteTop(chipsFrame);
        int endY = getAbsoluteTop(targetIcon);
        chipsFrame.bringToFront();

        // false keeps each child's own interpolator.
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation fly = new TranslateAnimation(
                0, endX - startX,
                0, endY - startY
        );
        fly.setDuration(700);
        fly.setFillAfter(false);
        fly.setInterpolator(new LinearInterpolator());

        // Pulse: bigger, then back
        ScaleAnimation pulse = new ScaleAnimation(
                1.0f, 1.8f,
                1.0f, 1.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        pulse.setDuration(350);
        pulse.setFillAfter(false);
        // Grow and shrink take 350 ms each, together matching the 700 ms flight.
        pulse.setRepeatCount(1);
        pulse.setRepeatMode(Animation.REVERSE); // going back to normal size
        pulse.setInterpolator(new LinearInterpolator());

        dotImages[anim].setVisibility(View.VISIBLE);


        set.addAnimation(pulse);
        set.addAnimation(fly);



        // The end listener sits on index 1, the flight, since the pulse was added first.
        dotImages[anim].startAnimation(set);

        ((Animation) set.getAnimations().get(1))
                .setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) {}
                    @Override public void onAnimationRepeat(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Only the last of the ten dots finishes the sequence. It hides the frame,
                        // enables the action button that updateSpinData disabled, and runs the
                        // counter animation. Earlier dots only fly.
                        if (anim== dotImages.length-1){

                            chipsFrame.setVisibility(View.INVISIBLE);
                            actionButton.setEnabled(true);

                            ValueAnimator animator = ValueAnimator.ofFloat(fromValue, toValue);
                            animator.setDuration(1000);

                            int finalGold = gold;
                            animator.addUpdateListener(new ProgressUpdateListener(DashboardDialogs.this,goldText,finalGold));
                            animator.start();

                            if (isBonusReady) {
                                bonusPending = true;

                                Handler uiHandler = DashBoard.uiHandler;
                                if (uiHandler != null) {
                                    uiHandler.postDelayed(new DeferredActionRunnable(DashboardDialogs.this, 2), 1200);
                                }
                            }

                        }

                    }
                });
    }



    /**
     * Cancels any running timer, stores the new time in the static countdownMillis, and hands the
     * countdown to a new single-thread executor.
     */
    public void startCountdown(long putTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countdownMillis = putTime;

        DashBoardRunnable countdownRunnable = new DashBoardRunnable(this, putTime,0);
        Executors.newSingleThreadExecutor().execute(countdownRunnable);
    }


    /**
     * Shows a promo banner, from a cached file when one exists.
     */
    public void showPromoDialog(String finalImg, String finalTemplate, int offerId) {

        // The promo never opens over the highlight intro (freeGoldDialogShown) or the lucky
        // highlight layout.
        if (DashBoard.freeGoldDialogShown || dashBoard.luckyHighlightLayout.getVisibility() == View.VISIBLE) {
            return;
        }


        if (levelUpDialog != null && levelUpDialog.isShowing()) {
            return;
        }
        // A null or empty image URL shows nothing.
        if(finalImg==null || finalImg.equals(""))
            return;



        // An open rate-us dialog gives way to the promo.
        if (dialogU!= null && dialogU.isShowing()) {
            dialogU.dismiss();
        }
        // An open promo is kept, and this one is dropped.
        if (boosterDialog2 != null && boosterDialog2.isShowing()) {
            return;
        }


        lastTapTime = SystemClock.elapsedRealtime();

        AppState.isPrivate=true;



        boosterDialog2 = new Dialog(activity, R.style.DialogTheme);

        boosterDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        boosterDialog2.setContentView(R.layout.promo_dialog);
        boosterDialog2.setCancelable(false);
        boosterDialog2.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;


        ImageView prmoImg = boosterDialog2.findViewById(R.id.prmo_img);
        FrameLayout.LayoutParams lpp = (FrameLayout.LayoutParams) prmoImg.getLayoutParams();
        lpp.width = gameState.scaleWidth(1280);
        lpp.height = scaleToScreen(720);

        ImageView imageClose = boosterDialog2.findViewById(R.id.close_btn);
        FrameLayout.LayoutParams iparams = (FrameLayout.LayoutParams) imageClose.getLayoutParams();

        int wi = AppState.screenWidth;
        int closeSize = wi * 106 / 720;

        iparams.height =iparams.width= closeSize;
        iparams.topMargin = iparams.rightMargin = wi * 10 / 720;


        LinearLayout.LayoutParams  seekbarParams;
        LinearLayout.LayoutParams  completeParams ;


        LinearLayout  discription_layout= boosterDialog2.findViewById(R.id.discription);
        FrameLayout.LayoutParams dParam = (FrameLayout.LayoutParams) discription_layout.getLayoutParams();
        dParam.rightMargin = dParam.leftMargin = gameState.scaleWidth(160);
        dParam.bottomMargin = scaleToScreen(70);


        TextView oname = boosterDialog2.findViewById(R.id.offer_name);
        oname.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(40));
        oname.setTypeface(FontHolder.boldTypeface);

        TextView offer = boosterDialog2.findViewById(R.id.discription_txt);
        offer.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(22));
        offer.setTypeface(FontHolder.boldTypeface);

        SeekBar pbar = boosterDialog2.findViewById(R.id.seekBar);
        seekbarParams = (LinearLayout.LayoutParams) pbar.getLayoutParams();
       seekbarParams.weight = gameState.scaleWidth(494);
       seekbarParams.height = scaleToScreen(22);
       seekbarParams.topMargin = scaleToScreen(10);

        TextView complete = boosterDialog2.findViewById(R.id.complete_txt);        complete.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(22));
        complete.setTypeface(FontHolder.boldTypeface);

        completeParams = (LinearLayout.LayoutParams) complete.getLayoutParams();
        completeParams.topMargin = scaleToScreen(6);




        imageClose.setOnClickListener(new ActionClickListener2(this,finalTemplate,0));




        dashBoard.bannerFilePaths = new HashMap<>();


        try {
            // An empty or malformed PromoBanner preference fails to parse here, and the catch
            // below falls back to loading the URL.
            String promoImages = PreferenceManager.preferences.getString("PromoBanner", "");
            JSONObject promoObject = new JSONObject(promoImages);

            // A locally cached copy is used only if the preference maps this URL to a file that
            // still exists.
            if(promoObject.has(finalImg) && new File(promoObject.getString(finalImg)).exists())
            {
                  promoObject.getString(finalImg);
                prmoImg.setImageURI(Uri.parse(promoObject.getString(finalImg)));
            }
            else {
                Glide.with(activity.getApplicationContext()).asDrawable().load(finalImg)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).apply(new RequestOptions().skipMemoryCache(true))
                        .placeholder(R.drawable.banner_placeholder).into(prmoImg);
            }
        } catch (JSONException e) {
            e.toString();

            Glide.with(activity.getApplicationContext()).asDrawable().load(finalImg)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).apply(new RequestOptions().skipMemoryCache(true)))
                    .placeholder(R.drawable.banner_placeholder).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable e, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Drawable resource3 = (Drawable) e;
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            }).into(prmoImg);

            e.printStackTrace();

        }


        discription_layout.setVisibility(View.GONE);

        prmoImg.setOnClickListener(new ActionClickListener2(this,finalTemplate,1));




        boosterDialog2.show();
    }



    /**
     * Shows the five-card rating prompt.
     */
    public void showRateUsDialog() {


        boolean today = AppState.isDebugMode;
        boolean weeks =   AppState.isMusicOn;

        // The rate-us prompt only ever opens when AppState.isDebugMode is set.
        if (!AppState.isDebugMode) {
            return;
        }


        if (levelUpDialog != null && levelUpDialog.isShowing()) {
            return;
        }
        if (dialogU != null && dialogU.isShowing()) {
            return;
        }
        dialogU = new Dialog(activity, R.style.DialogTheme);
        dialogU.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogU.setContentView(R.layout.rateus_dialog);
        dialogU.setCancelable(false);
        dialogU.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        View alert_bg = dialogU.findViewById(R.id.alert_bg);
        FrameLayout.LayoutParams a_bg = (FrameLayout.LayoutParams) alert_bg.getLayoutParams();
        a_bg.width = gameState.scaleWidth(730);
        a_bg.height = scaleToScreen(431);

        TextView title = dialogU.findViewById(R.id.alert_title);
        RelativeLayout.LayoutParams ttparams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        ttparams.topMargin = scaleToScreen(10);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(40));
        title.setTypeface(FontHolder.boldTypeface);

        ImageView alert_close = dialogU.findViewById(R.id.alert_close);
        RelativeLayout.LayoutParams a_close = (RelativeLayout.LayoutParams) alert_close.getLayoutParams();
        a_close.width = a_close.height = scaleToScreen(66);
        a_close.topMargin = scaleToScreen(10);
        a_close.rightMargin = gameState.scaleWidth(10);

        TextView m1 = dialogU.findViewById(R.id.alert_message1);
        RelativeLayout.LayoutParams m1_par = (RelativeLayout.LayoutParams) m1.getLayoutParams();
        m1_par.topMargin = scaleToScreen(30);
        m1.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(28));
        m1.setTypeface(FontHolder.boldTypeface);

        TextView m2 = dialogU.findViewById(R.id.alert_message2);
        m2.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(24));
        m2.setTypeface(FontHolder.boldTypeface);

        View b_linear = dialogU.findViewById(R.id.alert_button_linear);
        RelativeLayout.LayoutParams b_linear_params = (RelativeLayout.LayoutParams) b_linear.getLayoutParams();
        b_linear_params.bottomMargin = scaleToScreen(20);

        TextView yes = dialogU.findViewById(R.id.alert_yes);
        yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(28));
        yes.setTypeface(FontHolder.boldTypeface);
        yes.setPadding(0, 0, 0,gameState.scalePadding(10));



        LinearLayout.LayoutParams a_yes = (LinearLayout.LayoutParams) yes.getLayoutParams();
        a_yes.width = gameState.scaleWidth(178);
        a_yes.height = scaleToScreen(72);

        TextView no = dialogU.findViewById(R.id.alert_no);
        no.setPadding(0, 0, 0,gameState.scalePadding(10));

        no.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(28));
        no.setTypeface(FontHolder.boldTypeface);
        LinearLayout.LayoutParams a_no = (LinearLayout.LayoutParams) no.getLayoutParams();
        a_no.width = gameState.scaleWidth(178);
        a_no.height = scaleToScreen(72);
        a_no.leftMargin = gameState.scaleWidth(40);

        // Initialize card images and set click listeners
        for (int i = 0; i < cardImages.length; i++) {
            cardImages[i] = (ImageView) ViewFinder2.findViewByResourceName(activity, activity.getResources(), "img" + (i + 1), "id", dialogU);
            LinearLayout.LayoutParams  lp= (LinearLayout.LayoutParams) cardImages[i].getLayoutParams();
            lp.width = gameState.scaleWidth(96);
            lp.height = scaleToScreen(92);
            cardImages[i].setOnClickListener(new MultiClickListener(this, i, yes));
        }

        // Yes stays disabled until one of the five cards is tapped, which MultiClickListener
        // handles with a reference to it.
        yes.setEnabled(false);

        yes.setOnClickListener(new ScreenClickListener(this,15));

        no.setOnClickListener(new  ScreenClickListener(this,16));

        alert_close.setOnClickListener(new  ScreenClickListener(this,17));

        dialogU.show();

    }



    /**
     * Picks the pack art by amount: below 100,000 gives pack6, below 300,000 pack5, below 700,000
     * pack4, anything larger pack3. 250,000 maps to pack5.
     */
    public int getGoldPackDrawable(long coins) {

        if (coins< 100000) {
            return R.drawable.gold_pack6;
        } else if (coins < 300000) {
            return R.drawable.gold_pack5;
        } else if (coins < 700000) {
            return R.drawable.gold_pack4;
        } else {
            return R.drawable.gold_pack3;
        }
    }
}
