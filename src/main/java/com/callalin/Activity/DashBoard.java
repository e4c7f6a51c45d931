package com.callalin.Activity;

import highlight.HighlightOverlay;
import highlight.DismissCallback;
import highlight.HighlightMargins;
import highlight.HighlightSpec;
import highlight.HighlightBubbleStyle;
import highlight.HighlightStyle;
import app.ads.AdCloseListener;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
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
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.ads.AdmobInterstitialLoader;
import app.ads.FacebookInterstitialLoader;
import app.ads.RewardedAdLoader;
import app.ads.RewardedVideoManager;
import app.cyranix.anim.AnimationTask;
import app.model.BootValue;
import app.model.BuddyInfo;
import app.model.CardEntry;
import app.model.CouponItem;
import app.model.LevelUnlockItem;
import app.model.PlayerInfo2;
import app.model.PlayerLevelInfo;
import app.model.RewardData;
import app.model.RoomPlayer;
import app.model.StarPlayerItem;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.list.MuseumAdapter;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.CollectFlipAnimationListener;
import app.ui.listeners.AnimationHelper;
import app.ui.listeners.BoardCountdownTimer;
import app.ui.listeners.BoosterClickListener;
import app.ui.listeners.ClaimClickListener;
import app.ui.listeners.ConnectionMessageTask;
import app.ui.listeners.CurrencyTextSetter;
import app.ui.listeners.DashBoardRunnable;
import app.ui.listeners.DashBoardActionHandler;
import app.ui.listeners.DashBoardAnimationListener2;
import app.ui.listeners.DashBoardAnimationListener5;
import app.ui.listeners.DashBoardAnimationListener6;
import app.ui.listeners.DashBoardAnimationListener7;
import app.ui.listeners.DashBoardAnimationListener;
import app.ui.listeners.DashBoardCountdownTimer;
import app.ui.listeners.DashBoardIntegerLoader;
import app.ui.listeners.DashBoardListLoader;
import app.ui.listeners.DashBoardPurchaseListener;
import app.ui.listeners.DashBoardViewFinder;
import app.ui.listeners.DashboardClickListener;
import app.ui.listeners.DashboardEventListener;
import app.ui.listeners.DashboardTabClickListener;
import app.ui.listeners.DialogLayoutParams;
import app.ui.listeners.GameModeChangeListener;
import app.ui.listeners.LongListLoader;
import app.ui.listeners.LongListToken;
import app.ui.listeners.MasterRewardClickListener;
import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.MultiTaskCallback;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.ScreenClickListener;
import app.ui.listeners.ScreenTouchListener;
import app.ui.listeners.SettingsCheckListener;
import app.ui.listeners.SystemUiListenerHelper;
import app.ui.listeners.TimerTextFormatter;
import app.ui.listeners.TouchConsumer2;
import app.ui.listeners.ViewFinder2;
import app.util.AppState;
import app.util.ChipsSync;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.HighlightHelper;
import app.util.LoadingDialog;
import app.util.ShakeAnimation;
import app.util.SlideAnimator;
import app.util.SoundManager;
import app.util.ZipDownloader;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.RequestBuilder;
import com.callalin.Model.ThemeModel;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends Activity implements PurchasesUpdatedListener, View.OnClickListener {
    public static int messageCount;
    public static String pendingToken;
    public static boolean houseOfLuckUnlocked;
    public static boolean centralMuseumUnlocked;
    public static FrameLayout specialDealFrame;
    public static long lastReconnectTime;
    public static int currentLevel = -1;
    public static boolean luckySpinActive;
    public static boolean hasPendingUnlock;
    public static String pendingSlotUnlockData = "";
    public static boolean isBoosterEnding;
    public static CountDownTimer promoTimer;
    public static ArrayList<LevelUnlockItem> levelUnlockList;
    public static Handler uiHandler;
    public static int baseCount;
    public static long starPlaying2xCouponTime = 0L;
    public static int cyranixMasterType = -1;
    public static boolean bannerActionsDisabled = false;
    public static boolean isBillingReady;
    public static boolean adsRemoved = false;
    public CouponItem selectedBooster;
    public SeekBar betSeekBar;
    public SeekBar musicSeekBar;
    public FrameLayout menuFrame;
    public TextView coinText;
    public FrameLayout notesPanel;
    public TextView gemText;
    public TextView stoneText;
    public TextView levelPercentText;
    public FrameLayout rewardFrame;
    public TextView notesText;
    public FrameLayout avatarFrame;
    public FrameLayout bottomFrame;
    public LinearLayout bottomBar;
    public FrameLayout profileFrame;
    public ImageView boosterIcon;
    public CountDownTimer cyranixTimer;
    public ImageView settingsButton;
    public ImageView inboxButton;
    public TextView timerText;
    public ImageView shopButton;
    public FrameLayout notesFrame;
    public ImageView leaderboardButton;
    public DashboardDialogs dialogHelper;
    public ImageView levelMarker;
    public RelativeLayout mainLayout;
    public ImageView promoImage;
    public FrameLayout promoFrame;
    public TextView spinVideoButton;
    public TextView multiplierText;
    public TextView userNameText;
    public TextView balanceText;
    public TextView chipsText;
    public TextView spinTimerText;
    public RelativeLayout topLayout;
    public CountDownTimer maintenanceTimer;
    public ImageView luckyCardImage;
    public CountDownTimer leagueTimer;
    public TextView bottomText;
    public ViewPager bootPager;
    public TextView friendCountText;
    public TextView leagueNameText;
    public ImageView friendIcon;
    public ImageView firstTimeOfferImage;
    public TextView xpGainText;
    public LoadingDialog loader;
    public ImageView pingIcon;
    public TextView leagueRankText;
    public TextView roundText;
    public CircleImageView profileImage;
    public HorizontalScrollView scrollView;
    public TextView bootGoldText;
    public TextView nameText;
    public RelativeLayout leagueLayout;
    public TextView levelLabel;
    public int leagueMatchIndex;
    public FrameLayout eventInfoFrame;
    public TextView luckySpinText;
    public ImageView eventIcon;
    public TextView leagueTimerText;
    public TextView eventNameText;
    public FrameLayout spinFrame;
    public ImageView eventButton;
    public TextView playersText;
    public TextView eventRankText;
    public TextView chatText;
    public CallbackManager callbackManager;
    public ImageView playButton;
    public ScaleAnimation pulseAnimation;
    public String[] tableNames;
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
    public TextView[] bootValueTexts = new TextView[2];
    public boolean leagueJoining = false;
    public ArrayList<ProductDetails> productDetails = new ArrayList<>();
    public FrameLayout[] menuButtons = new FrameLayout[5];
    public RelativeLayout[] bottomLeftLayouts = new RelativeLayout[3];
    public ImageView[] bottomLeftIcons = new ImageView[3];
    public TextView[] bottomLeftTexts = new TextView[3];
    public CheckBox[] checkBoxes = new CheckBox[6];
    public TextView[] tabTexts = new TextView[2];
    public ImageView[] cardImages = new ImageView[6];
    public ImageView[] cardBacks = new ImageView[6];
    public TextView[] cardTexts = new TextView[6];
    public TextView[] statTexts = new TextView[12];
    public TextView[] leagueTexts = new TextView[8];
    public LinearLayout[] leagueRows = new LinearLayout[8];

    public boolean flg = false;
    public static long lastClickTime;

    public boolean isSoundMuted = false;
    public SoundManager soundManager;

    public ScaleAnimation popscale;
    public ImageView[] btsboards = new ImageView[2];

    public int currentapiVersion;
    public FrameLayout[] shContainer = new FrameLayout[2];
    public LinearLayout[] llay = new LinearLayout[6];
    public TextView[] infotext = new TextView[2];
    public int[] banks = new int[] {R.drawable.daimond,R.drawable.rhombus,R.drawable.trapezoid,R.drawable.hexagon,R.drawable.emerald,R.drawable.tonk_master};
    public TextView tvTRoom, tvPlayers;
    public FrameLayout[] tableCards = new FrameLayout[5];
    public RelativeLayout transitionView;

    public ArrayList<CouponItem> couponItems = new ArrayList<>();
    public static BillingClient billingClient;
    public static Activity currentActivity;

    public static RewardedVideoManager adManager;
    public static RewardedAdLoader adLoader;
    public ImageView profileImg;
    public String[] announcement;
    public static long lastDialogTime = 0;
    public SeekBar seekAudio;
    public ImageView frontCoupon;

    public boolean isShow = false;
    public ImageView infoClose;
    public TextView infoT, infoTx, lVl, ivExp, infoT2;
    public ImageView ivLevel;
    public ImageView ivArrow2;
    public ImageView bookAvatar2;
    public static long lastActionTime = 0L;
    public ImageView leagueFreeImage;
    public FrameLayout stoneFrame;
    public RelativeLayout activeBoosterButton;
    public ImageView activeBoosterImage;
    public LinearLayout watchVideoLayout;
    public FrameLayout chatFrame;
    public ImageView watchVideoIcon;
    public FrameLayout shopFrame;
    public ImageView watchVideoCoinIcon;
    public ImageView shopIcon;
    public ImageView dailyIcon;
    public LinearLayout rankLayout;
    public ImageView goldIcon;
    public FrameLayout spadesMasterFrame;
    public ImageView gemsIcon;
    public TextView spadesMasterTimeText;
    public ImageView notesIcon;
    public FrameLayout highlightStarFrame;
    public LinearLayout offerLayout;
    public ImageView backIcon;
    public RelativeLayout coinLayout;
    public RelativeLayout topBar;
    public LinearLayout spadesMasterPointLayout;
    public ImageView spadesMasterIcon;
    public TextView spadesMasterPointText;
    public ImageView questCouponImage;
    public TextView buddiesCounter;
    public TextView buddyText;
    public TextView timeOutText;
    public RelativeLayout headerLayout;
    public FrameLayout magicBoxSideFrame;
    public RelativeLayout footerLayout;
    public ImageView magicBoxSideLabel;
    public TextView cardTitleText;
    public ImageView magicBoxSideGlow;
    public TextView dailyText;
    public ImageView magicBoxSideIcon;
    public TextView bidValueText;
    public TextView magicBoxSideTimer;
    public ImageView couponBadge;
    public ImageView arrowIcon;
    public TextView specialDealTimer;
    public ImageView freeGoldIcon;
    public RelativeLayout boosterPanel;
    public FrameLayout secondaryFrame;
    public RelativeLayout boosterPurchaseLayout;
    public FrameLayout boxFrame;
    public RelativeLayout contentLayout;
    public FrameLayout animFrame;
    public ImageView dailySpinDoneIcon;
    public ImageView backPurchaseBoosterImage;
    public ImageView boxGlow;
    public RelativeLayout dailySpinBack;
    public ImageView boxCenterImage;
    public TextView secondaryText;
    public ImageView boxOpenGlow;
    public ImageView backImage;
    public ImageView secondaryImage;
    public ImageView innerSpinIcon;
    public ImageView tertiaryImage;
    public TextView dailySpinTimer;
    public FrameLayout foregroundFrame;
    public FrameLayout storeFrame;
    public FrameLayout collectBar;
    public TextView rewardFromText;
    public FrameLayout collectButton;
    public TextView claimButton;
    public TextView chipsAddText;
    public ImageView bottomPanel2;
    public TextView stoneValueText;
    public ImageView closeImage;
    public FrameLayout leagueFrame;
    public TextView rewardSuggestText;
    public ImageView collectShine;
    public ImageView leagueGlow;
    public ImageView arrowIcon3;
    public TextView magicTimerText;
    public ImageView eventTextImage;
    public ImageView[] boostImages = new ImageView[2];
    public ImageView[] badgeImages = new ImageView[2];
    public TextView[] bottomTexts = new TextView[2];
    public ImageView[] buttonImages = new ImageView[2];
    public ImageView[] cardOverlays = new ImageView[2];
    public RelativeLayout[] avatarPanels = new RelativeLayout[2];
    public ImageView[] modeButtons = new ImageView[5];
    public FrameLayout[] specialModeButtons = new FrameLayout[2];
    public LinearLayout[] rowLayouts = new LinearLayout[6];
    public TextView[] slotTexts = new TextView[6];
    public LinearLayout[] bootLayouts = new LinearLayout[2];
    public ImageView[] bootChipImages = new ImageView[2];
    public FrameLayout[] backIconFrames = new FrameLayout[5];
    public ImageView[] cardImages2 = new ImageView[5];
    public TextView[] videoTexts = new TextView[2];
    public final LinearLayout[] converterLabels = new LinearLayout[3];
    public final TextView[] converterTexts = new TextView[3];
    public ImageView[] alertImages = new ImageView[3];
    public LinearLayout[] couponLayouts = new LinearLayout[14];
    public ImageView[] couponImages = new ImageView[14];
    public TextView[] couponValueTexts = new TextView[14];
    public RelativeLayout[] rewardFrames = new RelativeLayout[5];
    public TextView[] stoneValueTexts = new TextView[3];
    public ImageView[] firstCouponImages = new ImageView[2];
    public TextView[] firstCouponTexts = new TextView[2];
    public TextView[] firstCouponSelectTexts = new TextView[2];
    public ImageView[] firstStoneImages = new ImageView[3];
    public TextView[] firstStoneTexts = new TextView[3];
    public TextView[] activeBoosterTexts = new TextView[3];
    public ImageView[] activeBoosterImages = new ImageView[3];
    public CircleImageView[] bottomUserImages = new CircleImageView[3];
    public TextView[] playerNameTexts = new TextView[3];
    public TextView[] infoTexts = new TextView[4];
    public FrameLayout ringFrame;
    public FrameLayout outerSpinFrame;
    public ImageView outerSpinTrans;
    public FrameLayout innerSpinFrame;
    public ImageView innerSpinTrans;
    public ImageView spinButton;
    public FrameLayout playFrame;
    public TextView tipsText;
    public TextView backButton;
    public RelativeLayout chipsLayout;
    public TextView userChipText;
    public TextView eventTimeLabel;
    public TextView eventTimeText;
    public TextView helpButton;
    public RelativeLayout infoLayout;
    public ImageView closeInfoButton;
    public FrameLayout spinStoneFrame;
    public TextView spinStoneText;
    public RelativeLayout relativeLayout;
    public FrameLayout chipCollectFrame;
    public FrameLayout chipCollectFrame1;
    public FrameLayout stoneRewardFrame;
    public TextView tapToContinueText;
    public ImageView plusIcon;
    public ImageView equalIcon;
    public ImageView chipIconAnim;
    public TextView userChipAnimText;
    public FrameLayout stoneFrameAnim;
    public TextView stoneTextAnim;
    public ImageView stoneImageAnim;
    public RelativeLayout luckyHighlightLayout;
    public LinearLayout[] linearDep = new LinearLayout[6];
    public TextView[] taskCompleteTexts = new TextView[2];
    public FrameLayout[] iconFrames = new FrameLayout[6];
    public ImageView[] spinIcons = new ImageView[6];
    public ImageView[] completeIcons = new ImageView[6];
    public TextView[] titleTexts = new TextView[6];
    public TextView[] outerSpinTexts = new TextView[12];
    public TextView[] innerSpinTexts = new TextView[8];
    public LinearLayout[] stoneLayouts = new LinearLayout[8];
    public ImageView[] stoneImages = new ImageView[10];
    public ImageView[] stoneIcons = new ImageView[8];
    public TextView[] spinStoneValueTexts = new TextView[8];
    public TextView[] infoIconTexts = new TextView[3];
    public FrameLayout[] stoneRewardFrames = new FrameLayout[4];
    public ImageView[] goldIcons = new ImageView[4];
    public ImageView[] glowImages = new ImageView[2];
    public ImageView[] rewardStoneImages = new ImageView[4];
    public TextView[] stoneRewardValueTexts = new TextView[4];
    public TextView[] labelTexts = new TextView[4];
	public static boolean isAwaitingResponse;
	public static boolean isAdShowing;
	public static boolean houseOfLuckLocked;
	public static boolean centralMuseumLocked;
	public static boolean extraMenuVisible;
	public static boolean dismissPending;
	public static boolean hideTimerPanel;
	public static boolean hideSpinPanel;
	public static boolean bgMusicPlaying;
	public static boolean hideLeaguePanel;
	public static boolean hideLuckyPanel;
	public static boolean hideFinalPanel;
	public static boolean fifthModeEnabled;
	public static boolean hideCyranixPanel;
	public static boolean hideEventPanel;
	public static boolean hideGoldPanel;
	public static boolean hideLiveTablePanel;
	public static boolean hideTournamentPanel;
	public static boolean fourthModeEnabled;
	public static boolean isNewVersion;
	public ImageView menuIcon;
	public LinearLayout bottomPanel;
	public TextView titleText;
	public TextView statusText;
	public int currentTab;
	public FrameLayout adFrame;
	public TextView chipText;
	public ImageView spinIcon;
	public ScaleAnimation toggleAnimation;

	public int[] gemIcons = { R.drawable.daimond,
			R.drawable.rhombus,
			R.drawable.trapezoid,
			R.drawable.hexagon,
			R.drawable.emerald,
			R.drawable.tonk_master };

	public boolean isLoading = false;
	public int selectedPosition = -1;
	public int clickCount = 0;
	public TextView[] timerTexts = new TextView[4];
    public static boolean dailySpinTimerActive;
    public static int gameMode2;
    public SeekBar levelSeekBar;
    public TextView levelValue;
    public FrameLayout countFrame;
    public ImageView settingsIcon;
    public FrameLayout notesBadge;
    public ImageView dailyButton;
    public PlayerInfo2 adListener;
    public PlayerInfo2 interstitialListener;
    public ProductDetails pendingProduct;
    public ImageView chatGameButton;
    public TextView nameText2;
    public TextView tournamentText;
    public ImageView[] buttonIcons = new ImageView[2];
    public FrameLayout[] slotFrames = new FrameLayout[2];
    public LinearLayout[] badgeRows = new LinearLayout[2];
    public ImageView[] rowIcons = new ImageView[2];
    public TextView[] avatarNameTexts = new TextView[2];
    public boolean flagged = false;
    public ArrayList<ProductDetails> purchases = new ArrayList<>();
    public ImageView[] modeIcons = new ImageView[5];
    public RelativeLayout[] bottomLeftRels = new RelativeLayout[3];
    public TextView[] bidTexts = new TextView[2];
    public ImageView[] snapImages = new ImageView[10];
    public TextView[] numberTexts = new TextView[8];
    public ImageView[] rewardIcons = new ImageView[2];
    public boolean dailySpinUpdate = false;
    public SlideAnimator coinAnimator = new SlideAnimator(1);
    public ImageView[] coinViews = new ImageView[10];
    public boolean isRoundStarted = false;
    public int goldIndex = -1;
    public int boostIndex = -1;
    public int rewardStage = 0;
    public int passCount = 0;
    public boolean isPrivateTable = false;
    public int leaderIndex = -1;
    public static int bidCount = -1;
    public String gameMode = "SOLO";
    public LinearLayout animLayout;
    public TextView rankText;
    public Dialog bootDialog;
    
    public ImageView[] badgeIcons = new ImageView[2];
    public int boosterCount;
    public boolean hasPendingData = false;
    public ArrayList<BuddyInfo> friendList = new ArrayList<>();
    public FrameLayout[] rewardSlots = new FrameLayout[5];

    public Animator currentAnimator;
    public Rect hitRect = new Rect();
    public float dialogScale;

    public boolean isLoadingRooms = false;
    public TextView[] bootTypeTexts = new TextView[5];
    public int selectedMode = 0;
    public static ArrayList<String> activatedRewards = new ArrayList<>();
    public static ArrayList<CouponItem> activeBoosters = new ArrayList<>();
    public static boolean itemsUpdated;
    public static ProductDetails pendingPurchase;
    public static ProductDetails purchaseDetails;
    public String luckySpinData;
    public String pendingWinLoss = "";
    public boolean museumPinVisible;
    public boolean laboratoryPinVisible;
    public boolean houseOfLuckPinVisible;
    public int masterPoints;
    public boolean masterPointsReceived;
    public String museumJson;
    public int selectedTab;
    public int selectedSlot;
    public int spinKeyCount;
    public long videoBonusLeftMillis;
    public long freeVideoLeftMillis;
    public boolean videoBonusOver;
    public ArrayList<String> rewardBoosters = new ArrayList<>();
    public ProductDetails firstPurchaseProduct;
    public boolean isFrontVisible;
    // the money-bonus countdown restarted after the XP and level-up videos (DashBoardActionHandler), as after the money-bonus video
    public long turnDurationMillis = 20000L;
    public static boolean freeGoldDialogShown = false;
    public static boolean sessionFlag;
    public RelativeLayout eventLayout;
    public TextView closeIcon;
    public TextView alertBadge;
    public FrameLayout[] rowFrames = new FrameLayout[5];
    public int dealerIndex = -1;
    public int activatedBoosterCount = 0;
    public ArrayList<String> coupons = new ArrayList<>();
    public static long collectTimeLeft;
    public static long playingCouponTime = 0L;
    public static long questCouponTime = 0L;
    public static long hollywoodCouponTime = 0L;
    public static long minigameCouponTime = 0L;
    public static long convertorCouponTime = 0L;
    public static long bumperCouponTime = 0L;
    public static long megaCouponTime = 0L;
    public static long lottoTexasCouponTime = 0L;
    public static long dailyGrandCouponTime = 0L;
    public static long jackpotCouponTime = 0L;
    public static long hintCouponTime = 0L;
    public static long doubleXpCouponTime = 0L;
    public CountDownTimer couponTimer;
    public ImageView offerImage;
    public ImageView exchangeButton;
    public CountDownTimer flipTimer;
    public CircleImageView profileImage_dashboard;
    public CountDownTimer newGameTimer_DashBoard;
    public ImageView unlockButton;
    public TextView eventTitleText;
    public ImageView[] cardImages3 = new ImageView[5];
    public FrameLayout[] cardFrames = new FrameLayout[2];
    public boolean flag = false;
    public ImageView[] starImages = new ImageView[4];
    public boolean collecting = false;
    public TextView[] buttonValues = new TextView[4];
    public CountDownTimer countdownTimer;
    public ImageView avatarImage2;
    public int rewardType = 0;
    public TextView rewardValueText;
    public long bonusCountdownTime = 0;
    public TextView countdownText;
    public HashMap<String, String> bannerFilePaths;
    public static long boosterCountdown = 0;
    public CouponItem pendingCoupon;
    public CountDownTimer countDownTimer;
    public ImageView chestIcon;
    public CountDownTimer pingTimer;
    public FrameLayout bonusFrame;
    public CountDownTimer resultTimer;
    public String[] textItems;
    public FrameLayout[] frameSlots = new FrameLayout[5];
    public boolean isBusy = false;
    public boolean isTimerRunning = false;
    public boolean boosterUnlocked = false;
    public TextView[] modeLabels = new TextView[4];
    public static int activeTableCount;
    public static boolean stateFlag;
    public ImageView profileIcon;
    public MuseumDownloadTask museumTask;
    public ImageView notificationIcon;
    public ImageView offerIcon;
    public TextView levelText;
    public CountDownTimer dailySpinCountdown;
    public ArrayList<Long> magicBoxTimes;
    public TextView idText;
    public FrameLayout friendsFrame;
    public RelativeLayout dailyBonusLayout;
    public FrameLayout clubFrame;
    public FrameLayout magicBoxFrame;
    public TextView magicBoxText;
    public TextView versionText;
    public ImageView magicBoxIcon;
    public ImageView chatIcon;
    public int[] rankDrawables = {R.drawable.daimond, R.drawable.rhombus,
            R.drawable.trapezoid, R.drawable.hexagon,
            R.drawable.emerald, R.drawable.tonk_master};
    public ImageView[] playerImages = new ImageView[2];
    public ImageView[] frameImages = new ImageView[2];
    public ImageView[] flagImages = new ImageView[2];
    public ImageView[] rankImages = new ImageView[2];
    public RelativeLayout[] playerLayouts = new RelativeLayout[2];
    public ImageView[] menuIcons = new ImageView[5];
    public FrameLayout[] tabFrames = new FrameLayout[2];
    public boolean isPaused = false;
    public FrameLayout[] menuFrames = new FrameLayout[5];
    public RelativeLayout[] offerLayouts = new RelativeLayout[3];
    public ImageView[] offerImages = new ImageView[3];
    public TextView[] offerTexts = new TextView[3];
    public TextView[] counterTexts = new TextView[2];
    public boolean skipRewardAnimation = false;
    public String museumName = "";
    public String museumMode = "";
    public String fromNotification = "";
    public ImageView arrowImages[] = new ImageView[8];
    public FrameLayout ndNotice;
    public TextView bonusText2;
    public FrameLayout[] reelFrames = new FrameLayout[5];
    public boolean isHandWon;
    public static ArrayList<ProductDetails> purchaseHistory;
    public static ArrayList<CouponItem> playerCards = new ArrayList<>();
            public static boolean isRewardedAdEnabled;
    public static int roundCount, maxRounds;

    public FrameLayout bidPanel;
    public TextView freeGoldText;
    public FrameLayout sideFrame;
    public ImageView[] cardIcons2;
    public int multiplier = 0;
    public boolean isPlayerTurn = false;
    public static long lastTime = 0L;
    public static boolean globalFlag;
    public ImageView mainImage;
    public TextView infoText;
    public RelativeLayout rootLayout;
    public FrameLayout containerFrame;
    public ImageView sideImage;
    public String[] labels;
    public ImageView overlayImage;
    public int[] badgeDrawables = {R.drawable.daimond, R.drawable.rhombus,
            R.drawable.trapezoid, R.drawable.hexagon,
            R.drawable.emerald, R.drawable.tonk_master};
    public ImageView[] pairImages = new ImageView[2];
    public ImageView[] rowImages = new ImageView[5];
    public FrameLayout[] frames = new FrameLayout[5];
    public ImageView[] slotImages = new ImageView[4];
    public String currentTrump = "";
    public boolean animationBusy = false;

    public RelativeLayout[] backLayouts = new RelativeLayout[4];
    public ImageView[] bootIconViews = new ImageView[4];
    public TextView[] modeValues = new TextView[4];
    public RelativeLayout[] buttonLayouts = new RelativeLayout[4];
    public TextView[] gemValues = new TextView[4];
    public LinearLayout[] modeLayouts = new LinearLayout[4];
    public LinearLayout[] gemLayouts = new LinearLayout[4];
    public TextView[] lockLabels = new TextView[4];
    public ImageView glowImage;
    public File cacheFile;
    public String cachedPath;
    public TextView referCode;
    public TextView stargem;
    public ImageView muteSound;
    public TextView successMsg;
    public FrameLayout flavaConstrain;
    public ImageView closeButton2;
    public ImageView arrowButton2;
    public FrameLayout bannerContainer;
    public TextView tableName;
    public ImageView closeButton3;
    public ImageView arrowButton3;
    public int[] sticks = {com.callalin.R.drawable.daimond, com.callalin.R.drawable.rhombus,
            com.callalin.R.drawable.trapezoid, com.callalin.R.drawable.hexagon,
            com.callalin.R.drawable.emerald, com.callalin.R.drawable.tonk_master};
    public LinearLayout[] menuRows = new LinearLayout[6];
    public ImageView[] cardBackImages = new ImageView[4];
    public boolean isChatOpen = false;

    // Dispatches server and screen messages to the dashboard by their message code.
    private boolean handleDashBoardMessage(Message message) {
        switch (message.what) {
            case 1002: {
                loader.hide();
                message.obj.toString();
                setData(message.obj.toString(), false);
                Dialog dialog = DialogUtils.currentDialog;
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
                            playRewardAnimation(jsonObject.getLong("goldAdded"));
                            break;
                        case "Level Up Bonus": {
                            Dialog levelUpDialog = dialogHelper.levelUpDialog;
                            if (levelUpDialog != null && levelUpDialog.isShowing()) {
                                dialogHelper.levelUpDialog.dismiss();
                                if (hasPendingUnlock) {
                                    try {
                                        DialogUtils.showSlotUnlock(this, this, new JSONObject(pendingSlotUnlockData));
                                    } catch (JSONException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }
                            playRewardAnimation(jsonObject.getLong("goldAdded"));
                            break;
                        }
                        case "Hourly Bonus":
                        case "Hourly Video Bonus": {
                            Dialog dialog = dialogHelper.dialog2;
                            if (dialog != null && dialog.isShowing()) {
                                dialogHelper.dialog2.dismiss();
                            }
                            playRewardAnimation(jsonObject.getLong("goldAdded"));
                            break;
                        }
                        case "Daily Bonus": {
                            long goldAdded = jsonObject.getLong("goldAdded");
                            Handler handler = DashBoard.uiHandler;
                            if (handler != null) {
                                handler.postDelayed(new DashBoardRunnable(this, goldAdded), 1500L);
                            }
                            break;
                        }
                        default:
                            coinText.setText(PreferenceManager.formatNumber(PreferenceManager.getGold()));
                            break;
                    }
                    Dialog dialog1 = dialogHelper.levelUpDialog;
                    if (dialog1 == null || !dialog1.isShowing()) {
                        Dialog dialog2 = dialogHelper.dialog;
                        if (dialog2 == null || !dialog2.isShowing()) {
                            Dialog eventDialog = DashboardDialogs.rewardDialog;
                            if ((eventDialog == null || !eventDialog.isShowing())
                                    && !jsonObject.getString("tp").contains("Collect Gold For Game")
                                    && !jsonObject.getString("tp").contains("Scratch Card")) {
                                ArrayList<LevelUnlockItem> unlockList = DashBoard.levelUnlockList;
                                if (unlockList != null && unlockList.size() != 0) {
                                    return false;
                                }
                                if (!houseOfLuckUnlocked
                                        && PreferenceManager.getGold() - 15000L >= AppState.configJson.getLong("gold")
                                        && currentLevel >= AppState.configJson.getInt("level")) {
                                    dialogHelper.showSpecialFeature(Boolean.TRUE, 1, false);
                                    return false;
                                }
                                if (!centralMuseumUnlocked
                                        && PreferenceManager.getGold() - 50000L >= AppState.profileJson.getLong("gold")
                                        && currentLevel >= AppState.profileJson.getInt("level")) {
                                    dialogHelper.showSpecialFeature(Boolean.TRUE, 2, false);
                                }
                                return false;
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
                    handleNotificationCount(new JSONObject(message.obj.toString()).getJSONObject("data").toString());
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
                        balanceText.setVisibility(View.VISIBLE);
                        balanceText.setText(PreferenceManager.formatNumber(messageCount + baseCount
                                + AppState.pendingInvites.size()));
                        break;
                    }
                    balanceText.setVisibility(View.GONE);
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UMC", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1027:
                loader.hide();
                if (baseCount >= 1) {
                    balanceText.setVisibility(View.VISIBLE);
                    balanceText.setText(PreferenceManager.formatNumber(baseCount));
                    break;
                }
                balanceText.setVisibility(View.GONE);
                break;
            case 1029:
                try {
                    handleMagicBoxTimer(new JSONObject(message.obj.toString()).getJSONObject("data").toString());
                    eventButton.setEnabled(false);
                    eventTextImage.setEnabled(false);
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
                    playRewardAnimation(jsonObject.getLong("bonus"));
                    DialogUtils.showLevelDialog(this, false, "");
                    eventButton.setEnabled(false);
                    eventTextImage.setEnabled(false);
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
                Dialog feedbackDialog = dialogHelper.emojiDialog;
                if (feedbackDialog != null && feedbackDialog.isShowing()) {
                    dialogHelper.emojiDialog.dismiss();
                }
                dialogHelper.showAlertDialog(getString(com.callalin.R.string.feedback_title),
                        getString(com.callalin.R.string.suggestion_msg), "OK", "");
                break;
            }
            case 1037:
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    JSONObject levelInfo = jsonObject.getJSONObject("level_info");
                    currentLevel = levelInfo.getInt("clvl");
                    int percent = levelInfo.getInt("per");
                    betSeekBar.setProgress(percent);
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
                        updateFeatureLocks(true);
                        dialogHelper.showLevelUp(jsonObject.getLong("gold"), jsonObject.getInt("gems"),
                                jsonObject.getInt("new_level"), jsonObject.getLong("vbonus"));
                        ArrayList<LevelUnlockItem> unlockList = DashBoard.levelUnlockList;
                        if (unlockList != null && unlockList.size() != 0) {
                            break;
                        }
                        if (currentLevel >= AppState.configJson.getLong("level") && !houseOfLuckUnlocked) {
                            dialogHelper.showSpecialFeature(Boolean.TRUE, 1, true);
                            break;
                        }
                        if (currentLevel >= AppState.profileJson.getLong("level") && !centralMuseumUnlocked) {
                            dialogHelper.showSpecialFeature(Boolean.TRUE, 2, true);
                        }
                        break;
                    }
                    updateFeatureLocks(true);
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
                    parseOfferData(obj.toString());
                }
                break;
            }
            case 1042: {
                loader.hide();
                lastReconnectTime = SystemClock.elapsedRealtime();
                Dialog dialog = DialogUtils.currentDialog;
                if (dialog != null && dialog.isShowing()) {
                    DialogUtils.currentDialog.dismiss();
                }
                break;
            }
            case 1044: {
                CountDownTimer timer = this.pingTimer;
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
                    Dialog specialDealDialog = dialogHelper.specialOfferDialog;
                    if (specialDealDialog != null && specialDealDialog.isShowing()) {
                        AppState.dialogOpen = false;
                        dialogHelper.specialOfferDialog.dismiss();
                        specialDealFrame.setVisibility(View.GONE);
                        ServerRequests.logPurchase(this, "SpecialDeal-DashBoard", pendingToken);
                    } else {
                        Dialog dialog = dialogHelper.firstPurchaseDialog;
                        if (dialog != null && dialog.isShowing()) {
                            AppState.dialogOpen = false;
                            dialogHelper.firstPurchaseDialog.dismiss();
                            this.firstTimeOfferImage.setVisibility(View.GONE);
                            ServerRequests.logPurchase(this, "FirstTimePurchase-DashBoard", pendingToken);
                        } else {
                            ServerRequests.logPurchase(this, "Other-Dashboard", pendingToken);
                        }
                    }
                    RewardData rewardData = (RewardData) new Gson()
                            .fromJson(jsonObject.toString(), new TypeToken<RewardData>() {}.getType());
                    if (rewardData.getProduct() != null) {
                        DialogUtils.showPurchaseSuccess(this, this, rewardData);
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
                Dialog eventDialog = DashboardDialogs.rewardDialog;
                if (eventDialog != null && eventDialog.isShowing()) {
                    DashboardDialogs.rewardDialog.dismiss();
                }
                Dialog dialog = dialogHelper.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialogHelper.dialog.dismiss();
                }
                Dialog dialog1 = DialogUtils.treasureDialog;
                if (dialog1 != null && dialog1.isShowing()) {
                    DialogUtils.treasureDialog.dismiss();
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
                DialogUtils.showNotEnoughDialog(this, this, "Not Enough Gold!", "Would you like to add more Gold ? ...", 0);
                break;
            case 1051:
                message.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data")
                            .getJSONObject("vip_level");
                    int vipLevel = jsonObject.getInt("vip_lvl");
                    boosterIcon.setBackgroundResource(vipBadges[vipLevel - 1]);
                    pulseView(boosterIcon);
                    if (vipLevel != 6) {
                        musicSeekBar.setMax(jsonObject.getInt("nextLvpoint"));
                        musicSeekBar.setProgress(jsonObject.getInt("point"));
                        musicSeekBar.setVisibility(View.VISIBLE);
                        break;
                    }
                    musicSeekBar.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) boosterIcon.getLayoutParams();
                    int screenWidth = AppState.screenWidth;
                    layoutParams.height = layoutParams.width = screenWidth * 25 / 720;
                    layoutParams.topMargin = screenWidth * -10 / 720;
                    layoutParams.gravity = 17;
                    boosterIcon.setLayoutParams(layoutParams);
                    ((FrameLayout.LayoutParams) avatarFrame.getLayoutParams()).gravity = 17;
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
                    dialogHelper.showAlertDialog(getString(com.callalin.R.string.alert), text,
                            getString(com.callalin.R.string.btn_ok), "");
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-ShoeMsgPopup", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1053:
                PreferenceManager.setGamesPlayed(PreferenceManager.getGamesPlayed() + 1);
                if (!masterPointsReceived && activeBoosters.size() == 0) {
                    pendingWinLoss = "";
                    try {
                        JSONObject object = new JSONObject(message.obj.toString());
                        long gold = object.getJSONObject("WinLoss").getLong("Gold");
                        JSONObject promo = object.getJSONObject("Promo");
                        String url = promo.getString("url");
                        String type = promo.getString("type");
                        int whichOffer = promo.getInt("whichOffer");
                        if (luckyHighlightLayout.getVisibility() != View.VISIBLE) {
                            if (gold != 0L) {
                                dialogHelper.showWinLossDialog(gold, url, type, whichOffer);
                            } else {
                                dialogHelper.showPromoDialog(url, type, whichOffer);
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
                    dialogHelper.showRateUsDialog();
                }
                break;
            case 1064:
                loader.hide();
                loader.show();
                loader.setMessage(getString(com.callalin.R.string.reconnecting_msg));
                break;
            case 1068: {
                Dialog dialog = DialogUtils.currentDialog;
                if (dialog != null && dialog.isShowing()) {
                    PreferenceManager.refreshDialog(DialogUtils.currentDialog);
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
                    dialogHelper.showAlertDialog("Opps!", getString(com.callalin.R.string.tournament_loss_msg), "OK", "");
                } else {
                    dialogHelper.showAlertDialog("Congratulations!", getString(com.callalin.R.string.tournament_win_msg), "OK", "");
                }
                ServerRequests.requestTournamentInfo();
                break;
            case 1077: {
                message.obj.toString();
                CountDownTimer timer = leagueTimer;
                if (timer != null) {
                    timer.cancel();
                }
                if (leagueGlow.getAnimation() != null) {
                    leagueGlow.clearAnimation();
                }
                leagueFreeImage.setVisibility(View.GONE);
                leagueJoining = false;
                eventButton.setVisibility(View.VISIBLE);
                leagueTimerText.setVisibility(View.GONE);
                startLeagueTimer(60L);
                try {
                    JSONObject object = new JSONObject(message.obj.toString());
                    dialogHelper.showAlertDialog("Alert!!", object.getJSONObject("data").getString("msg"), "OK", "");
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
                    dialogHelper.showAlertDialog("Opps!!", getString(gameMode2 == 2
                            ? com.callalin.R.string.event_loss_msg
                            : com.callalin.R.string.league_loss_msg), "OK", "");
                } else {
                    dialogHelper.showAlertDialog("Congratulations!", getString(gameMode2 == 2
                            ? com.callalin.R.string.event_win_msg
                            : com.callalin.R.string.league_win_msg), "OK", "");
                }
                ServerRequests.requestLeagueInfo();
                break;
            case 1086:
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    applyCheckStates((ArrayList) new Gson().fromJson(jsonObject.getJSONArray("spinResult").toString(),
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
                if (this.luckyHighlightLayout.getVisibility() != View.VISIBLE) {
                    showSpinWheel(contentLayout, luckyHighlightLayout, luckySpinData);
                }
                break;
            case 1088:
                luckySpinActive = false;
                if (backImage.getAnimation() != null) {
                    backImage.clearAnimation();
                }
                if (innerSpinIcon.getAnimation() != null) {
                    innerSpinIcon.clearAnimation();
                }
                dailySpinBack.setVisibility(View.GONE);
                backImage.setVisibility(View.GONE);
                innerSpinIcon.setVisibility(View.GONE);
                dailySpinDoneIcon.setVisibility(View.VISIBLE);
                if (Playing.gameHandler == null) {
                    dialogHelper.showAlertDialog("ALERT!!", getString(com.callalin.R.string.lucky_spin_over), "OK", "");
                }
                spinVideoButton.setEnabled(false);
                spinVideoButton.setBackgroundResource(com.callalin.R.drawable.btn_dis_video);
                try {
                    startDailySpinTimer(new JSONObject(message.obj.toString()).getJSONObject("data")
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
                        dialogHelper.showVideoBonusDialog(dialogHelper.lastIndex, dialogHelper.offerItems, false);
                        break;
                    }
                    if (object.getJSONObject("data").has("isGemsConverter")) {
                        loader.hide();
                        animateDialogToOrigin();
                        startActivity(new Intent(this, GemsConverter.class));
                        overridePendingTransition(com.callalin.R.anim.transition_in, com.callalin.R.anim.none);
                        break;
                    }
                    if (object.getJSONObject("data").has("isslot")) {
                        loader.hide();
                        animateDialogToOrigin();
                        startActivity(new Intent(this, SevanslotMachine.class).putExtra("data", message.obj.toString()));
                        overridePendingTransition(com.callalin.R.anim.transition_in, com.callalin.R.anim.none);
                        break;
                    }
                    if (object.getJSONObject("data").has("isstargame")) {
                        animateDialogToOrigin();
                        break;
                    }
                    if (object.getJSONObject("data").has("ishouseofluck")) {
                        loader.hide();
                        luckyHighlightLayout.setVisibility(View.GONE);
                        if (!houseOfLuckUnlocked) {
                            if (currentLevel >= AppState.configJson.getInt("level")) {
                                dialogHelper.showSpecialFeature(Boolean.TRUE, 1, false);
                                break;
                            }
                            dialogHelper.showAlertDialog("Warning!!!", getString(com.callalin.R.string.hol_unlock_alert,
                                    PreferenceManager.getHouseOfLuckUnlockLevel()), "Got-it", "");
                            break;
                        }
                        dialogHelper.showHouseOfLuck();
                        break;
                    }
                    if (object.getJSONObject("data").has("isvideonotes")) {
                        loader.hide();
                        if (videoBonusOver) {
                            dialogHelper.showAlertDialog("Alert",
                                    "You have been already got the video notes bonus. Please wait for day after tomorrow.",
                                    "OK", "");
                            break;
                        }
                        DashboardDialogs boardDialogs = dialogHelper;
                        boardDialogs.showVideoBonusDialog(boardDialogs.currentIndex, boardDialogs.historyList, true);
                        animateDialogToOrigin();
                        break;
                    }
                    if (object.getJSONObject("data").has("isMinigame")) {
                        loader.hide();
                        animateDialogToOrigin();
                        startActivity(new Intent(this, MiniGame.class));
                        overridePendingTransition(com.callalin.R.anim.transition_in, com.callalin.R.anim.none);
                        break;
                    }
                    if (object.getJSONObject("data").has("ismagicbonus")) {
                        loader.hide();
                        animateDialogToOrigin();
                        dialogHelper.showMagicBonusDialog();
                        break;
                    }
                    if (object.getJSONObject("data").has("islevel")) {
                        loader.hide();
                        animateDialogToOrigin();
                        DialogUtils.showLevelDialog(this, false, "");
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
                        luckyHighlightLayout.setVisibility(View.GONE);
                        break;
                    }
                    loader.hide();
                    luckyHighlightLayout.setVisibility(View.GONE);
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-PlaySpin", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1091:
                dialogHelper.showAlertDialog(getString(com.callalin.R.string.warn_title),
                        getString(com.callalin.R.string.bug_msg),
                        getString(com.callalin.R.string.btn_ok), "");
                break;
            case 1092:
                loader.hide();
                animateDialogToOrigin();
                spinButton.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    spinKeyCount = jsonObject.length();
                    if (jsonObject.length() == 1) {
                        showSpinResult(jsonObject.getLong("Firstspin"), 0L, 0L, 0, "", 0);
                        break;
                    }
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        switch (iterator.next()) {
                            case "red":
                                showSpinResult(jsonObject.getLong("Firstspin"), 0L, jsonObject.getLong("gold"),
                                        jsonObject.getInt("red"), "red", 0);
                                break;
                            case "green":
                                showSpinResult(jsonObject.getLong("Firstspin"), 0L, jsonObject.getLong("gold"),
                                        jsonObject.getInt("green"), "green", 0);
                                break;
                            case "blue":
                                showSpinResult(jsonObject.getLong("Firstspin"), 0L, jsonObject.getLong("gold"),
                                        jsonObject.getInt("blue"), "blue", 0);
                                break;
                            case "into":
                                showSpinResult(jsonObject.getLong("Firstspin"), jsonObject.getLong("intoGold"),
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
                if (!isAwaitingResponse) {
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
                        DialogUtils.showPurchaseSuccess(this, this, rewardData);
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
                        if (notesFrame.getAnimation() != null) {
                            notesFrame.clearAnimation();
                        }
                        notesFrame.setVisibility(View.GONE);
                    } else {
                        Animation shake = AnimationUtils.loadAnimation(this, com.callalin.R.anim.shake_anim_infinite);
                        notesFrame.startAnimation(shake);
                        notesFrame.setVisibility(View.VISIBLE);
                    }
                    Animation animation = AnimationUtils.loadAnimation(this, com.callalin.R.anim.transition_in);
                    notesPanel.setVisibility(View.VISIBLE);
                    notesPanel.startAnimation(animation);
                    notesText.setText(PreferenceManager.formatNumber(jsonObject.getLong("notes")));
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UUN", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1096: {
                Handler activeHandler = AppState.uiHandler;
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
                    TextView[] views = dialogHelper.winTexts;
                    if (views[0] != null) {
                        views[0].setText(PreferenceManager.formatNumber(PreferenceManager.getRedStone()));
                        dialogHelper.winTexts[1].setText(PreferenceManager.formatNumber(PreferenceManager.getGreenStone()));
                        dialogHelper.winTexts[2].setText(PreferenceManager.formatNumber(PreferenceManager.getBlueStone()));
                    }
                    TextView[] labels = DialogUtils.stoneLabels;
                    if (labels[0] != null) {
                        labels[0].setTextColor(Color.parseColor("#0cd510"));
                        DialogUtils.stoneLabels[1].setTextColor(Color.parseColor("#0cd510"));
                        DialogUtils.stoneLabels[2].setTextColor(Color.parseColor("#0cd510"));
                    }
                    if (jsonObject.getString("tp").equals("Notes To Stone Convert")) {
                        FrameLayout layout = dialogHelper.activateFrame;
                        if (layout != null && layout.getVisibility() == View.VISIBLE) {
                            updateBoosterDialog(2, pendingCoupon);
                        }
                    }
                    stoneText.setText(PreferenceManager.formatNumber(PreferenceManager.getRedStone()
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
                        alertImages[0].setBackgroundResource(com.callalin.R.drawable.pic_central);
                        alertImages[0].startAnimation(animation);
                        alertImages[0].setVisibility(View.VISIBLE);
                    } else {
                        if (alertImages[0].getAnimation() != null) {
                            alertImages[0].clearAnimation();
                        }
                        alertImages[0].setVisibility(View.GONE);
                    }
                    if (laboratoryPinVisible) {
                        alertImages[2].setBackgroundResource(com.callalin.R.drawable.pin_laboratory);
                        alertImages[2].startAnimation(animation);
                        alertImages[2].setVisibility(View.VISIBLE);
                    } else {
                        if (alertImages[2].getAnimation() != null) {
                            alertImages[2].clearAnimation();
                        }
                        alertImages[2].setVisibility(View.GONE);
                    }
                    if (houseOfLuckPinVisible) {
                        alertImages[1].setBackgroundResource(com.callalin.R.drawable.pin_hol);
                        alertImages[1].startAnimation(animation);
                        alertImages[1].setVisibility(View.VISIBLE);
                        break;
                    }
                    if (alertImages[1].getAnimation() != null) {
                        alertImages[1].clearAnimation();
                    }
                    alertImages[1].setVisibility(View.GONE);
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
                            && (!isFrom.equals("Purchase") || GoldStore.uiHandler != null)) {
                        Dialog levelUpDialog = dialogHelper.levelUpDialog;
                        if (levelUpDialog != null && levelUpDialog.isShowing()) {
                            dialogHelper.levelUpDialog.dismiss();
                        } else {
                            Dialog rewardDialog = dialogHelper.rewardDialog;
                            if (rewardDialog != null && rewardDialog.isShowing()) {
                                dialogHelper.rewardDialog.dismiss();
                            }
                        }
                        ArrayList<CouponItem> list = (ArrayList<CouponItem>) new Gson()
                                .fromJson(jsonObject.getJSONArray("coupon").toString(),
                                        new TypeToken<List<CouponItem>>() {}.getType());
                        for (int i = 0; i < list.size(); i++) {
                            boolean found = false;
                            for (int j = 0; j < activeBoosters.size(); j++) {
                                if (activeBoosters.get(j).getName().equals(list.get(i).getName())) {
                                    activeBoosters.get(j).setCount(activeBoosters.get(j).getCount().intValue()
                                            + list.get(i).getCount().intValue());
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                activeBoosters.add(list.get(i));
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
                gameMode = "SOLO";
                showBootDialog(false);
                break;
            case 1100:
                loader.hide();
                dialogHelper.showBoosterInfo(message.obj.toString());
                break;
            case 1101:
                handleLaboratoryData(message.obj.toString());
                break;
            case 1103:
                loader.hide();
                dialogHelper.showAlertDialog(getString(com.callalin.R.string.time_out_title),
                        getString(com.callalin.R.string.time_out_msg), "OK,FINE", "");
                break;
            case 1104:
                loader.hide();
                dialogHelper.showAlertDialog(getString(com.callalin.R.string.alert),
                        getString(com.callalin.R.string.video_load_err),
                        getString(com.callalin.R.string.btn_ok), "");
                break;
            case 1107:
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    new BannerDownloadTask().execute(new String[]{jsonObject.getJSONArray("PromoBanner").toString()});
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(getApplicationContext(), ">>DashBoard ", "Responce PROMOBANNE", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1110:
                multiplierText.setVisibility(View.INVISIBLE);
                break;
            case 1118:
                multiplierText.setVisibility(View.VISIBLE);
                multiplierText.setText("!");
                break;
            case 1137:
                try {
                    JSONObject object = new JSONObject(message.obj.toString());
                    dialogHelper.showLottolandWinner(object.getJSONObject("data"));
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "LLW-Handler", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1144:
                if (PreferenceManager.getNotes() < 2L) {
                    if (notesFrame.getAnimation() != null) {
                        notesFrame.clearAnimation();
                    }
                    notesFrame.setVisibility(View.GONE);
                }
                break;
            case 1145:
                loader.hide();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    if (jsonObject.has("ishouesoflucklock") && jsonObject.getInt("ishouesoflucklock") == 1) {
                        houseOfLuckUnlocked = true;
                        ImageView[] locks = dialogHelper.rewardIcons2;
                        if (locks[1] != null) {
                            locks[1].setVisibility(View.GONE);
                            dialogHelper.countTexts[1].setText("Play Now");
                        }
                        break;
                    }
                    if (jsonObject.has("iscentralmuseumlock") && jsonObject.getInt("iscentralmuseumlock") == 1) {
                        centralMuseumUnlocked = true;
                        ImageView[] locks = dialogHelper.rewardIcons2;
                        if (locks[2] != null) {
                            locks[2].setVisibility(View.GONE);
                            dialogHelper.countTexts[2].setText("Check Now");
                        }
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UnlockSpecialFeatures", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1241:
                loader.hide();
                dialogHelper.handleHouseOfLuckResult(message.obj.toString());
                break;
            case 1244:
                loadDialogPacks(message.obj.toString());
                break;
            case 1146:
                loader.hide();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    PreferenceManager.setLeaf(jsonObject.getLong("leaf"));
                    TextView view = dialogHelper.housePointText;
                    if (view != null) {
                        view.setText(PreferenceManager.formatNumber(jsonObject.getLong("leaf")));
                    }
                    RelativeLayout layout = dialogHelper.bannerLayout;
                    if (layout != null && layout.getVisibility() == View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(this, com.callalin.R.anim.popup_out);
                        dialogHelper.bannerLayout.startAnimation(animation);
                        dialogHelper.bannerLayout.setVisibility(View.GONE);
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
                    if (dismissPending && jsonObject.getLong("timediff1") > 0L) {
                        int type = jsonObject.getInt("type");
                        DashBoard.cyranixMasterType = type;
                        if (type != 1) {
                            if (type != 2) {
                                if (type == 3) {
                                    spadesMasterFrame.setBackgroundResource(com.callalin.R.drawable.btn_dash_freegold);
                                }
                            } else {
                                spadesMasterFrame.setBackgroundResource(com.callalin.R.drawable.btn_dash_mingame);
                            }
                        } else {
                            spadesMasterFrame.setBackgroundResource(com.callalin.R.drawable.btn_spade_master);
                        }
                        spadesMasterFrame.setVisibility(View.VISIBLE);
                        startTimerDisplay(jsonObject.getLong("timediff1"));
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
                        DashboardDialogs boardDialogs = dialogHelper;
                        animateSpinReveal(boardDialogs.arrowImages[1], boardDialogs.claimRewardText);
                        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
                        animation.setDuration(100L);
                        animation.setStartOffset(400L);
                        animation.setFillAfter(false);
                        animation.setInterpolator(new LinearInterpolator());
                        dialogHelper.houseFrame.startAnimation(animation);
                        dialogHelper.houseFrame.setVisibility(View.VISIBLE);
                        dialogHelper.rewardFromText.setText("Your Cyranix Master Reward ");
                        dialogHelper.spinFrame.setVisibility(View.VISIBLE);
                        switch (lastReward.getString("type")) {
                            case "gold": {
                                long gold = lastReward.getLong("gold");
                                dialogHelper.pointsLabel.setText(PreferenceManager.formatNumber(gold));
                                dialogHelper.rightCurtainImage.setBackgroundResource(com.callalin.R.drawable.reward_gold);
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogHelper.rightCurtainImage.getLayoutParams();
                                layoutParams.width = appState.scaleWidth(100);
                                layoutParams.height = scaleForScreen(95);
                                break;
                            }
                            case "gems": {
                                long gems = lastReward.getLong("gems");
                                dialogHelper.pointsLabel.setText(PreferenceManager.formatNumber(gems));
                                dialogHelper.rightCurtainImage.setBackgroundResource(com.callalin.R.drawable.ic_gems);
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogHelper.rightCurtainImage.getLayoutParams();
                                layoutParams.width = appState.scaleWidth(100);
                                layoutParams.height = scaleForScreen(95);
                                break;
                            }
                            case "stone": {
                                long stone = lastReward.getLong("stone");
                                dialogHelper.pointsLabel.setText("x" + PreferenceManager.formatNumber(stone));
                                dialogHelper.rightCurtainImage.setBackgroundResource(getResources()
                                        .getIdentifier("stone_" + lastReward.getString("color"), "drawable", getPackageName()));
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogHelper.rightCurtainImage.getLayoutParams();
                                layoutParams.height = layoutParams.width = scaleForScreen(100);
                                break;
                            }
                            case "coupon": {
                                dialogHelper.pointsLabel.setText("x1");
                                dialogHelper.rightCurtainImage.setBackgroundResource(getResources()
                                        .getIdentifier(lastReward.getString("name") + "_big", "drawable", getPackageName()));
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogHelper.rightCurtainImage.getLayoutParams();
                                layoutParams.width = appState.scaleWidth(54);
                                layoutParams.height = scaleForScreen(74);
                                break;
                            }
                            case "notes": {
                                long notes = lastReward.getLong("notes");
                                dialogHelper.pointsLabel.setText(PreferenceManager.formatNumber(notes));
                                dialogHelper.rightCurtainImage.setBackgroundResource(com.callalin.R.drawable.notes_stone_winner);
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogHelper.rightCurtainImage.getLayoutParams();
                                layoutParams.width = appState.scaleWidth(100);
                                layoutParams.height = scaleForScreen(95);
                                break;
                            }
                            default:
                                break;
                        }
                        findViewById(com.callalin.R.id.scrollview).scrollTo(0, 100);
                        dialogHelper.claimButton.setEnabled(true);
                        try {
                            JSONObject task = jsonObject.getJSONObject("task");
                            JSONObject taskReward = task.getJSONObject("reward");
                            dialogHelper.claimButton.setVisibility(jsonObject.getInt("isclaim") == 1 ? View.VISIBLE : View.GONE);
                            dialogHelper.progressBar.setMax(task.getInt("point"));
                            dialogHelper.progressBar.setProgress(jsonObject.getInt("cmp"));
                            dialogHelper.spinPointsText.setText(jsonObject.getInt("cmp") + "/" + task.getInt("point"));
                            dialogHelper.claimRewardText.setOnClickListener(new MasterRewardClickListener(this, taskReward));
                        } catch (JSONException e2) {
                            ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-CALLBREAKMASTER", e2);
                            e2.printStackTrace();
                        }
                        return true;
                    }
                    dialogHelper.showTaskRewardDialog(message.obj.toString());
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
                if (dismissPending) {
                    masterPoints = 0;
                    CountDownTimer timer = cyranixTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    CountDownTimer timer1 = cyranixTimer;
                    if (timer1 != null) {
                        timer1.cancel();
                    }
                    if (spadesMasterFrame.getAnimation() != null) {
                        spadesMasterFrame.clearAnimation();
                    }
                    Dialog dialog = dialogHelper.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialogHelper.dialog.dismiss();
                    }
                    Dialog eventDialog = DashboardDialogs.rewardDialog;
                    if (eventDialog != null && eventDialog.isShowing()) {
                        FrameLayout resultFrame = dialogHelper.spinFrame;
                        if (resultFrame != null && resultFrame.getVisibility() != View.VISIBLE) {
                            AppState.dialogOpen = false;
                            DashboardDialogs.rewardDialog.dismiss();
                        }
                    }
                    spadesMasterFrame.setVisibility(View.GONE);
                    DashBoard.cyranixMasterType = -1;
                    try {
                        JSONObject object = new JSONObject(message.obj.toString());
                        if (Playing.gameHandler == null) {
                            dialogHelper.showAlertDialog("ALERT!!!", object.getJSONObject("data").getString("msg"), "OK", "");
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
                    dialogHelper.historyList = (ArrayList) new Gson().fromJson(jsonObject.getJSONArray("vb").toString(),
                            new TypeToken<List<RewardData.Item>>() {}.getType());
                    dialogHelper.currentIndex = jsonObject.getInt("lvc");
                    boolean isComplete = jsonObject.getInt("iscomp") == 1;
                    videoBonusOver = jsonObject.getBoolean("isover");
                    if (bottomLeftIcons[0].getAnimation() != null) {
                        bottomLeftIcons[0].clearAnimation();
                    }
                    if (videoBonusOver) {
                        bottomLeftLayouts[0].setVisibility(View.GONE);
                        dialogHelper.videoBonusAvailable = false;
                        return false;
                    }
                    long leftMillis = videoBonusLeftMillis = jsonObject.getLong("lefttime") * 1000L;
                    startBonusCountdown(Math.max(freeVideoLeftMillis, leftMillis));
                    if (isComplete) {
                        bounceView(bottomLeftIcons[0]);
                    } else if (bottomLeftIcons[0].getAnimation() != null && jsonObject.getLong("time") != 0L) {
                        bottomLeftIcons[0].clearAnimation();
                    }
                    bottomLeftLayouts[0].setVisibility(hideLuckyPanel ? View.VISIBLE : View.GONE);
                    if (!jsonObject.getString("isfrom").equals("SP")) {
                        DashboardDialogs boardDialogs = dialogHelper;
                        boardDialogs.showVideoBonusDialog(boardDialogs.currentIndex, boardDialogs.historyList, true);
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "InitHandler-VBN", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1154:
                loader.hide();
                // the setting is kept whether it was switched in the lobby's settings dialog or at the table
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    if (jsonObject.has("_ispush")) {
                        PreferenceManager.setPushEnabled(jsonObject.getBoolean("_ispush"));
                        if (dialogHelper.notificationCheckBox != null) {
                            dialogHelper.notificationCheckBox.setChecked(jsonObject.getBoolean("_ispush"));
                        }
                    } else {
                        PreferenceManager.setSoundEnabled(jsonObject.getBoolean("_sound"));
                        if (dialogHelper.soundCheckBox != null) {
                            dialogHelper.soundCheckBox.setChecked(jsonObject.getBoolean("_sound"));
                        }
                    }
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UPDATESETTING", e2);
                    e2.printStackTrace();
                }
                break;
            case 1155:
                message.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    loadMuseum(jsonObject.getJSONObject("linfo").toString(),
                            jsonObject.getJSONObject("linfo").getString("zipurl"),
                            jsonObject.getString("isfrom"));
                    Dialog museumInfoDialog = dialogHelper.specialFeatureDialog;
                    if (museumInfoDialog != null && museumInfoDialog.isShowing()) {
                        AppState.dialogOpen = false;
                        dialogHelper.specialFeatureDialog.dismiss();
                    }
                    break;
                } catch (JSONException | IOException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-MuseumInfo", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1159:
                if (hideLiveTablePanel) {
                    dialogHelper.showSpecialFeature(!PreferenceManager.isMuseumSeen(), 2, false);
                }
                break;
            case 1160:
                message.obj.toString();
                loader.hide();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data")
                            .getJSONObject("Museum");
                    museumJson = jsonObject.toString();
                    updateAlbumPages(jsonObject.toString());
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-CollectMuseumReward", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1161: {
                Dialog dialog = DashboardDialogs.currentMuseumDialog;
                if (dialog != null && dialog.isShowing()) {
                    DashboardDialogs.currentMuseumDialog.dismiss();
                }
                break;
            }
            case 1162:
                loader.setMessage("Please Wait...");
                loader.show();
                ServerRequests.reconnect();
                break;
            case 1174: {
                Dialog eventDialog = DashboardDialogs.rewardDialog;
                if (eventDialog != null && eventDialog.isShowing()) {
                    AppState.dialogOpen = false;
                    DashboardDialogs.rewardDialog.dismiss();
                }
                break;
            }
            case 1175:
                loader.hide();
                dialogHelper.showInviteResult(message.obj.toString());
                break;
            case 1176:
                dialogHelper.updateInvite(message.obj.toString());
                break;
            case 1178:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogHelper.showHouseOfLuck();
                    }
                }, 300L);
                break;
            case 1180:
                multiplierText.setVisibility(View.VISIBLE);
                multiplierText.setText("!");
                break;
            case 1182:
                dialogHelper.showAlertDialog("Opps!!!", getString(com.callalin.R.string.star_player_msg), "Join", "");
                break;
            case 1183:
                message.obj.toString();
                loader.hide();
                handleExitOffer(message.obj.toString());
                break;
            case 1188:
                showServerMessage(message.obj.toString());
                break;
            case 1200:
                message.obj.toString();
                loader.hide();
                try {
                    clearCoupon(new JSONObject(message.obj.toString()).getJSONObject("data").getString("cardname"));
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
                    dialogHelper.showAlertDialog("End Booster?",
                            "Are You sure you want to end this Booster? If you end this, You will Loss all the Functionalities related to this Booster.",
                            "Yeah,Sure", "No");
                }
                break;
            case 1202: {
                message.obj.toString();
                loader.hide();
                Dialog dialog = DialogUtils.boosterDialog;
                if (dialog != null && dialog.isShowing()) {
                    DialogUtils.boosterDialog.dismiss();
                }
                soundManager.refresh();
                break;
            }
            case 1206:
                try {
                    if (Playing.gameHandler == null && ResultScreen.resultHandler == null) {
                        DialogUtils.showSlotUnlock(this, this, new JSONObject(message.obj.toString()));
                        break;
                    }
                    hasPendingUnlock = true;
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
                dialogHelper.showAlertDialog(obj.equals(won) ? "Congratulations!" : "Opps!!",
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
                    if (bootDialog != null && bootDialog.isShowing() && bootPager != null) {
                        loader.hide();
                        PagerAdapter adapter = new BootValuePagerAdapter(this, AppState.bootValues);
                        bootPager.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        bootPager.setCurrentItem(selectedTab);
                        xpGainText.setText("+ " + AppState.bootValues.get(selectedTab).get(0).getXp() + " XP");
                        roundText.setText("Game Round : " + AppState.bootValues.get(selectedTab).get(0).getRound());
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
                    dialogHelper.offerItems = (ArrayList) new Gson().fromJson(jsonObject.getJSONArray("vb").toString(),
                            new TypeToken<List<RewardData.Item>>() {}.getType());
                    dialogHelper.lastIndex = jsonObject.getInt("lfvc");
                    dialogHelper.freeVideoOver = jsonObject.getBoolean("isover");
                    startBonusCountdown(Math.max(freeVideoLeftMillis = jsonObject.getLong("lefttime") * 1000L,
                            videoBonusLeftMillis));
                    DashboardDialogs boardDialogs = dialogHelper;
                    if (boardDialogs.freeVideoOver) {
                        boardDialogs.freeVideoAvailable = false;
                        videoTexts[1].setText(PreferenceManager.formatNumber(AppState.freeVideoGold));
                        videoTexts[0].setText("Free");
                        watchVideoCoinIcon.setVisibility(View.VISIBLE);
                        watchVideoCoinIcon.setBackgroundResource(com.callalin.R.drawable.gold_coin);
                        videoTexts[1].setVisibility(View.VISIBLE);
                        bounceView(watchVideoIcon);
                        return false;
                    }
                    updateRewardDisplay(jsonObject.getString("isfrom"));
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "InitHandler-VBN", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1213:
                dialogHelper.showPromoDialog(AppState.bannerUrl, AppState.bannerAction, -1);
                break;
            case 1215:
                message.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                    AppState.entryGold = jsonObject.getLong("bv");
                    AppState.bootTabPosition = jsonObject.has("tabPos") ? jsonObject.getInt("tabPos") : 0;
                    AppState.bootSlotPosition = jsonObject.has("slotPos") ? jsonObject.getInt("slotPos") : 0;
                    for (int i = 0; i < bootValueTexts.length; i++) {
                        bootValueTexts[i].setText(PreferenceManager.formatNumber(AppState.entryGold));
                    }
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-UPDATEeNTRYGOLD", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1222:
                this.scrollView.scrollTo(0, 0);
                switch (AppState.bannerAction) {
                    case "RateUs":
                        if (!bannerActionsDisabled) {
                            dialogHelper.showRateUsDialog();
                        }
                        break;
                    case "Star_Player":
                    case "Star player":
                        showStarPlayerIntro();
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
                        dialogHelper.showPromoDialog(AppState.bannerUrl, AppState.bannerAction, -1);
                        break;
                    case "Mini_Game":
                    case "Free_Gold":
                    case "Cyranix_Master":
                        if (dismissPending) {
                            int masterType = DashBoard.cyranixMasterType;
                            if (masterType != -1) {
                                showIntroDialog(masterType + 2);
                            }
                        }
                        break;
                    case "Live_Table":
                        showMode3Intro();
                        break;
                    case "FreeGoldDialog":
                        showFreeGoldIntro();
                        break;
                    case "Daily_Spin":
                        if (hideTimerPanel && luckySpinActive) {
                            showIntroDialog(0);
                        }
                        break;
                    case "EmojiPack":
                        if (!bannerActionsDisabled) {
                            dialogHelper.showShopDialog(true, 1);
                        }
                        break;
                    case "House_of_Luck":
                        if (!bannerActionsDisabled) {
                            dialogHelper.showSpecialFeature(Boolean.TRUE, 1, false);
                        }
                        break;
                    case "Central_Museum":
                        if (!bannerActionsDisabled) {
                            dialogHelper.showSpecialFeature(Boolean.TRUE, 2, false);
                        }
                        break;
                    case "Pot_Intro":
                        showPotIntro();
                        break;
                    case "QUEST":
                        break;
                    case "Event_10":
                        if (hideSpinPanel && gameMode2 == 2) {
                            showIntroDialog(2);
                        }
                        break;
                    case "Laboratory":
                        if (!bannerActionsDisabled) {
                            dialogHelper.showSpecialFeature(Boolean.TRUE, 0, false);
                        }
                        break;
                    case "Tournament":
                        showTournamentIntro();
                        break;
                    case "Theme_Intro":
                        if (!bannerActionsDisabled) {
                            dialogHelper.showShopDialog(true, 0);
                        }
                        break;
                    case "Champion_League":
                        if (hideSpinPanel && gameMode2 == 1) {
                            showIntroDialog(1);
                        }
                        break;
                    case "Private_Table":
                        showPrivateIntro();
                        break;
                    default: {
                        long gold = Long.parseLong(message.obj.toString());
                        if (gold == 0L) {
                            dialogHelper.showPromoDialog(AppState.bannerUrl, AppState.bannerAction, -1);
                            break;
                        }
                        dialogHelper.showWinLossDialog(gold, AppState.bannerUrl, AppState.bannerAction, -1);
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
                DialogUtils.showThemeStore(message.obj.toString(), this);
                break;
            case 1226: {
                loader.hide();
                LinearLayout layout = DialogUtils.themePreview;
                if (layout != null && layout.getVisibility() == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(this, com.callalin.R.anim.popup_out);
                    DialogUtils.themePreview.startAnimation(animation);
                    DialogUtils.themePreview.setVisibility(View.GONE);
                }
                Dialog dialog = DialogUtils.themeDialog;
                if (dialog != null && dialog.isShowing()) {
                    DialogUtils.updateThemes(message.obj.toString());
                }
                break;
            }
            case 1227:
            case 1228: {
                Dialog dialog = DialogUtils.themeDialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        DialogUtils.updateSelectedTheme(new JSONObject(message.obj.toString()));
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
                    ZipDownloader.start(AppState.buildUrl(model.getZipurl()), model.getName(), "themedata/", model, 0, this);
                    break;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-PayTheme", e2);
                    e2.printStackTrace();
                    break;
                }
            case 1235:
                message.obj.toString();
                loader.hide();
                DialogUtils.showBoosters(message.obj.toString(), this);
                break;
            case 1236:
                DialogUtils.showNotEnoughDialog(this, this, "Not Enough Gems!", "Would you like to add more Gems ? ...", 1);
                break;
            case 1237:
                try {
                    JSONObject object = new JSONObject(message.obj.toString());
                    DashBoard.levelUnlockList = (ArrayList) new Gson().fromJson(object.getJSONArray("data").toString(),
                            new TypeToken<ArrayList<LevelUnlockItem>>() {}.getType());
                    updateFeatureLocks(false);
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);

        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ServerRequests.sendExceptionLog(getApplicationContext(),">>DashBoard ", "getVersionCode", e);
            e.printStackTrace();
        }
        AppState.gemCount = pInfo != null ? pInfo.versionCode : -1;

        // Init Sound Manager
        soundManager = SoundManager.getInstance(this);

        new FontHolder(this);

        loader = new LoadingDialog(this);

        callbackManager = CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                ServerRequests.sendExceptionLog(DashBoard.this,">>DashBoard ", "Method-FacebookException", e);
                e.toString();
            }
        });

        dialogHelper = new DashboardDialogs(appState, this, soundManager, loader,this);

        if (AppState.isLocked) {
            if (AppState.gemCount < AppState.coinCount) {
                dialogHelper.showAlertDialog("Alert!", AppState.avatarUrl, "UPDATE", "");
            }
        }

        Animation animation_down = AnimationUtils.loadAnimation(this, R.anim.text_inb);
        Animation fadin1 = AnimationUtils.loadAnimation(this, R.anim.transition_b_out);
        Animation fadin = AnimationUtils.loadAnimation(this, R.anim.transition_out);
        Animation fadinb = AnimationUtils.loadAnimation(this, R.anim.transition_inb);
        Animation fadout1 = AnimationUtils.loadAnimation(this, R.anim.transition_in);
        Animation fadout = AnimationUtils.loadAnimation(this, R.anim.transition_out);
        Animation zommoutin = AnimationUtils.loadAnimation(this, R.anim.shake_anim_infinite);
        announcement = new String[7];
        announcement[0] = "Hi " + PreferenceManager.getUserName() + ". Let me aware with our game. CyraNix Plays In Solo Game. Player Can Place The Bid After Seeing The Cards.  Game will Be Held in Rounds. The Player Who Has The Highest Points Will Be The Winner.";
        announcement[1] = "Bravo " + PreferenceManager.getUserName() + ". I have been noticing you from last many games. You have a good skills for this game. I think you should beat all the real Cyranix player's on their table. Tap to see who is your level?.";
        announcement[2] = "What a fantastic journey in Cyranix King!!!. We have been watching you from starting. We think that you really improved your game skill and techniques. Here's the Best true competition in Tournament. Can you tolerate it?";
        announcement[3] = "We have introduced a new Feature Star Player. From here you can only play with the Top skills Players. You will get high competition over there. The main benefits to play from it is NO ADS during the playing. Sound Goods right? Not stop yet. You will get the winner reward if you will be in top list. Join now to increase your skills batter. Good Luck!";
        announcement[4] = "You are doing great in the game. Are you heard about the Private Table? Here is, you can make your own private table with your own bet amount and mode. You can only invite with whom you are want to play. It is best to play with your buddies only.";
        announcement[5] = "How to increase Bet Value?\\nHey are you exciting to play in high bet amount tables?\\nYou should be increased your pot value to become a Cyranix King. Just single tap on it and increase your pot value. Play at high bet amount table to improve your leader board position.";

        layoutViews();
        initDailySpinViews();

        Intent aintent = getIntent();
        if (aintent != null) {
            setData(aintent.getStringExtra("SPDATA"), true);
        }

        uiHandler = new Handler(new ActivityMessageHandler(this));
        DialogUtils.lobbyStarted();
        currentActivity = this;

        DashBoardActionHandler hAL = new DashBoardActionHandler(this);

        if (AppState.gameType == 0) {
            new FacebookInterstitialLoader(this, false);
            adManager = new RewardedVideoManager(this, hAL);
            adLoader = new RewardedAdLoader(this, this, hAL, false);
        } else {
            if (AppState.isSpectating || AppState.isResponseValid) {
                new FacebookInterstitialLoader(this, false);
            }
            if (AppState.isOfflineMode) {
                adManager = new RewardedVideoManager(this, hAL);
            } else {
                adLoader = new RewardedAdLoader(this, this, hAL, true);
            }
        }

        currentapiVersion = Build.VERSION.SDK_INT;

        getWindow().getDecorView().setSystemUiVisibility(5894);
        SystemUiListenerHelper.setSystemUiListener(getWindow().getDecorView(), 3);

        bounceView(watchVideoIcon);

        //billing
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        DashboardEventListener setupListener = new DashboardEventListener(this);
        billingClient.startConnection(setupListener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        LoadingDialog loaderD = DialogUtils.gameEngine;
        if (loaderD != null && loaderD.isShowing) {
            loaderD.dismiss();
        }
        if (loader != null && loader.isShowing) {
            loader.dismiss();
        }

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        try {
            manager.cancelAll();
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(getApplicationContext(), ">>DashBoard ", "onDestroy", e);
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Context context = getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);

        boolean isActivityFound = false;
        for (int i = 0; i < taskInfo.size(); i++) {
            if (taskInfo.get(i).topActivity.getPackageName().equalsIgnoreCase(context.getPackageName())) {
                isActivityFound = true;
                break;
            }
        }

        if (isActivityFound) {
            // one of the running tasks has this app on top
            isSoundMuted = true;
        }

        AppState.uiHandler = uiHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        AppState.isRanked = false;

        PreferenceManager.isForeground = false;

    }

    @Override
    public void onResume() {
        super.onResume();

        if (isSoundMuted) {
            isSoundMuted = false;
        }

        AppState.isRanked = false;

        AppState.uiHandler = uiHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        lastClickTime = lastDialogTime = SystemClock.elapsedRealtime() - 500;

        // Show the notes indicator or not.
        if (PreferenceManager.getNotes() < 2 && AppState.lastIndex == -1) {
            if (notesFrame.getAnimation() != null) {
                notesFrame.clearAnimation();
            }
            notesFrame.setVisibility(View.GONE);
        } else {
            Animation transition7 = AnimationUtils.loadAnimation(this, R.anim.shake_anim_infinite);
            notesFrame.startAnimation(transition7);
            notesFrame.setVisibility(View.VISIBLE);
        }

        // Show Player Name
        nameText.setText(PreferenceManager.getUserName());

        Glide.with(getApplicationContext()).load(AppState.resolveUrl(PreferenceManager.getProfilePic())).into(profileImage);

        ChipsSync.updateChips(coinText);
        gemText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));

        notesText.setText(PreferenceManager.formatNumber(PreferenceManager.getNotes()));

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        try {
            manager.cancelAll();
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(getApplicationContext(), ">>DashBoard ", "onResume", e);
            e.printStackTrace();
        }

        PreferenceManager.isForeground = true;

        boolean status = AppState.isRoundStarted;
        boolean status2 = AppState.isPlayerTurn;
        if (AppState.isRoundStarted) {
            loader.setMessage("Please Wait...");
            loader.show();
            AppState.joinOwnRoom();
        } else if (AppState.isPlayerTurn && !AppState.responseJson.equals("")) {
            try {
                JSONObject jsonResponse = new JSONObject(AppState.responseJson);
                JSONObject dataObject;
                dataObject = jsonResponse.getJSONObject("data");
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.sendTargetRoundInfo(dataObject.getString("_id"), "", "", "", true);
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(DashBoard.this,">>DashBoard ", "Event-RejoinTournament", e);
                e.printStackTrace();
            }

        }

        tvPlayers.setText(PreferenceManager.formatNumber(AppState.roundList.size()+baseCount+activeTableCount));

        if (couponItems.size() != 0) {
            if (dialogHelper.levelUpDialog != null && dialogHelper.levelUpDialog.isShowing()) {
                dialogHelper.levelUpDialog.dismiss();
            }
            animateBoosterOpen(couponItems);
        } else if (isShow) {
            showMultiplier();
            if (dialogHelper.levelUpDialog != null && dialogHelper.levelUpDialog.isShowing()) {
                dialogHelper.levelUpDialog.dismiss();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (currentapiVersion >= 19) {
            if (hasFocus) {
                getWindow().getDecorView().setSystemUiVisibility(5894);
            }
        }
    }

    // Looks up every dashboard view, scales its size and margins to the screen and wires its listeners.
    public final void layoutViews() {
        ((FrameLayout.LayoutParams) findViewById(R.id.hdr_dash).getLayoutParams()).height = scaleForScreen(122);
        RelativeLayout.LayoutParams ls = (RelativeLayout.LayoutParams) findViewById(R.id.profile_lin).getLayoutParams();
        RelativeLayout.LayoutParams ls1 = (RelativeLayout.LayoutParams) findViewById(R.id.user_ring).getLayoutParams();
        ls1.width = (ls1.height = scaleForScreen(96));
        ls1.leftMargin = appState.scaleWidthInt(10);
        ls1.topMargin = appState.scaleHeightInt(6);
        FrameLayout.LayoutParams ls2 = (FrameLayout.LayoutParams) (profileImage = (CircleImageView) findViewById(R.id.user_img)).getLayoutParams();
        ls2.width = scaleForScreen(90);
        ls2.height = scaleForScreen(90);
        ((LinearLayout) findViewById(R.id.name_linear)).setPadding(appState.scaleWidthInt(10), 0, 0, 0);
        (nameText = (TextView) findViewById(R.id.user_name)).setTypeface(FontHolder.boldTypeface);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(24.0f));
        ((LinearLayout.LayoutParams) findViewById(R.id.normal_lvl_frm).getLayoutParams()).leftMargin = appState.scaleWidthInt(10);
        FrameLayout.LayoutParams ls3 = (FrameLayout.LayoutParams) (betSeekBar = (SeekBar) findViewById(R.id.seekBar)).getLayoutParams();
        ls3.width = appState.scaleWidthInt(140);
        ls3.height = scaleForScreen(12);
        ls3.leftMargin = appState.scaleWidthInt(10);
        betSeekBar.setOnTouchListener(ScreenTouchListener.boardTouch);
        FrameLayout.LayoutParams ls4 = (FrameLayout.LayoutParams) (levelMarker = (ImageView) findViewById(R.id.star)).getLayoutParams();
        ls4.width = scaleForScreen(19);
        ls4.height = scaleForScreen(20);
        ls4.topMargin = scaleForScreen(2);
        FrameLayout.LayoutParams ls5 = (FrameLayout.LayoutParams) (levelPercentText = (TextView) findViewById(R.id.txt_per)).getLayoutParams();
        ls5.topMargin = scaleForScreen(4);
        ls5.rightMargin = appState.scaleWidthInt(40);
        levelPercentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(14.0f));
        levelPercentText.setTypeface(FontHolder.boldTypeface);
        FrameLayout.LayoutParams ls6 = (FrameLayout.LayoutParams) (levelLabel = (TextView) findViewById(R.id.user_level)).getLayoutParams();
        ls6.width = (ls6.height = scaleForScreen(28));
        ls6.leftMargin = appState.scaleWidthInt(-10);
        levelLabel.setTypeface(FontHolder.boldTypeface);
        levelLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(10.0f));
        LinearLayout.LayoutParams ls7 = (LinearLayout.LayoutParams) ((TextView) findViewById(R.id.vip_lvl_txt)).getLayoutParams();
        ls7.width = appState.scaleWidthInt(84);
        ls7.height = scaleForScreen(16);
        ((LinearLayout.LayoutParams) (chatFrame = (FrameLayout) findViewById(R.id.vip_lvl_frm)).getLayoutParams()).leftMargin = appState.scaleWidthInt(10);
        FrameLayout.LayoutParams ls8 = (FrameLayout.LayoutParams) (musicSeekBar = (SeekBar) findViewById(R.id.seekbar_vip)).getLayoutParams();
        ls8.width = appState.scaleWidthInt(140);
        ls8.height = scaleForScreen(12);
        ls8.topMargin = scaleForScreen(10);
        ls8.leftMargin = appState.scaleWidthInt(10);
        FrameLayout.LayoutParams ls9 = (FrameLayout.LayoutParams) (avatarFrame = (FrameLayout) findViewById(R.id.vip_ston_frm)).getLayoutParams();
        ls9.height = (ls9.width = scaleForScreen(33));
        ls9.bottomMargin = scaleForScreen(2);
        ls9.leftMargin = appState.scaleWidthInt(-10);
        FrameLayout.LayoutParams ls10 = (FrameLayout.LayoutParams) (boosterIcon = (ImageView) findViewById(R.id.ston_vip)).getLayoutParams();
        ls10.height = (ls10.width = scaleForScreen(25));
        RelativeLayout.LayoutParams ls11 = (RelativeLayout.LayoutParams) (dailyIcon = (ImageView) findViewById(R.id.ic_info)).getLayoutParams();
        ls11.width = (ls11.height = scaleForScreen(27));
        ls11.leftMargin = appState.scaleWidthInt(10);
        ls11.bottomMargin = scaleForScreen(15);
        musicSeekBar.setOnTouchListener(TouchConsumer2.dashboardTouch);
        chatFrame.setOnClickListener(this);
        avatarFrame.setOnClickListener(this);
        nameText.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        boosterIcon.setOnClickListener(this);
        dailyIcon.setOnClickListener(this);
        LinearLayout.LayoutParams ls12 = (LinearLayout.LayoutParams) (coinLayout = (RelativeLayout) findViewById(R.id.coin_lin)).getLayoutParams();
        ls12.width = appState.scaleWidthInt(174);
        ls12.height = scaleForScreen(44);
        ls12.leftMargin = appState.scaleWidthInt(10);
        (coinText = (TextView) findViewById(R.id.gold)).setTypeface(FontHolder.boldTypeface);
        coinText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(20.0f));
        RelativeLayout.LayoutParams ls13 = (RelativeLayout.LayoutParams) (goldIcon = (ImageView) findViewById(R.id.gold_icon)).getLayoutParams();
        ls13.width = scaleForScreen(44);
        ls13.height = scaleForScreen(47);
        ls13.leftMargin = appState.scaleWidthInt(-10);
        RelativeLayout.LayoutParams ls14 = (RelativeLayout.LayoutParams) (notesIcon = (ImageView) findViewById(R.id.plus_icon1)).getLayoutParams();
        ls14.width = (ls14.height = scaleForScreen(41));
        ls14.rightMargin = appState.scaleWidthInt(-10);
        LinearLayout.LayoutParams ls15 = (LinearLayout.LayoutParams) (topBar = (RelativeLayout) findViewById(R.id.gems_lin)).getLayoutParams();
        ls15.width = appState.scaleWidthInt(124);
        ls15.height = scaleForScreen(44);
        ls15.leftMargin = appState.scaleWidthInt(50);
        (gemText = (TextView) findViewById(R.id.gems)).setTypeface(FontHolder.boldTypeface);
        gemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(20.0f));
        RelativeLayout.LayoutParams ls16 = (RelativeLayout.LayoutParams) (gemsIcon = (ImageView) findViewById(R.id.gems_icon)).getLayoutParams();
        ls16.width = scaleForScreen(53);
        ls16.height = scaleForScreen(46);
        ls16.leftMargin = appState.scaleWidthInt(-16);
        RelativeLayout.LayoutParams ls17 = (RelativeLayout.LayoutParams) (backIcon = (ImageView) findViewById(R.id.plus_icon2)).getLayoutParams();
        ls17.width = (ls17.height = scaleForScreen(41));
        ls17.rightMargin = appState.scaleWidthInt(-10);
        coinLayout.setOnClickListener(this);
        coinText.setOnClickListener(this);
        goldIcon.setOnClickListener(this);
        gemText.setOnClickListener(this);
        topBar.setOnClickListener(this);
        gemsIcon.setOnClickListener(this);
        notesIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        ((RelativeLayout.LayoutParams) findViewById(R.id.top_right_linear).getLayoutParams()).rightMargin = appState.scaleWidthInt(10);
        for (int ij = 0; ij < backIconFrames.length; ij++) {
            backIconFrames[ij] = (FrameLayout) DashBoardViewFinder.findDashBoardView(this, getResources(), "back_icon" + (ij + 1), "id");
            cardImages2[ij] = (ImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "top_icon" + (ij + 1), "id");
            LinearLayout.LayoutParams ls18 = (LinearLayout.LayoutParams) backIconFrames[ij].getLayoutParams();
            ls18.width = scaleForScreen(80);
            ls18.height = scaleForScreen(82);
            ls18.leftMargin = appState.scaleWidthInt(15);
            FrameLayout.LayoutParams ls19 = (FrameLayout.LayoutParams) cardImages2[ij].getLayoutParams();
            ls19.width = scaleForScreen(50);
            ls19.height = scaleForScreen(50);
            ls19.bottomMargin = scaleForScreen(5);
            backIconFrames[ij].setOnClickListener(this);
            cardImages2[ij].setOnClickListener(this);
        }
        FrameLayout.LayoutParams ls18 = (FrameLayout.LayoutParams) (multiplierText = (TextView) findViewById(R.id.quest_counter)).getLayoutParams();
        ls18.width = (ls18.height = scaleForScreen(33));
        ls18.topMargin = scaleForScreen(-6);
        multiplierText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(18.0f));
        multiplierText.setTypeface(FontHolder.boldTypeface);
        FrameLayout.LayoutParams ls19 = (FrameLayout.LayoutParams) (buddiesCounter = (TextView) findViewById(R.id.buddies_counter)).getLayoutParams();
        ls19.width = (ls19.height = scaleForScreen(40));
        ls19.topMargin = scaleForScreen(-12);
        ls19.rightMargin = appState.scaleWidthInt(-8);
        buddiesCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(18.0f));
        buddiesCounter.setTypeface(FontHolder.boldTypeface);
        FrameLayout.LayoutParams ls20 = (FrameLayout.LayoutParams) (balanceText = (TextView) findViewById(R.id.msg_counter)).getLayoutParams();
        ls20.width = (ls20.height = scaleForScreen(40));
        ls20.topMargin = scaleForScreen(-12);
        ls20.rightMargin = appState.scaleWidthInt(-8);
        balanceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(18.0f));
        balanceText.setTypeface(FontHolder.boldTypeface);
        FrameLayout.LayoutParams ls21 = (FrameLayout.LayoutParams) (buddyText = (TextView) findViewById(R.id.setting_highlight)).getLayoutParams();
        ls21.width = (ls21.height = scaleForScreen(40));
        ls21.topMargin = scaleForScreen(-12);
        ls21.rightMargin = appState.scaleWidthInt(-8);
        buddyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(18.0f));
        buddyText.setTypeface(FontHolder.boldTypeface);
        multiplierText.setVisibility(View.GONE);
        balanceText.setVisibility(View.GONE);
        buddiesCounter.setVisibility(View.GONE);
        buddyText.setVisibility(View.GONE);
        for (int ik = 0; ik < rowLayouts.length; ik++) {
            rowLayouts[ik] = (LinearLayout) DashBoardViewFinder.findDashBoardView(this, getResources(), "c_frm_trans" + (ik + 1), "id");
            FrameLayout.LayoutParams ls22 = (FrameLayout.LayoutParams) rowLayouts[ik].getLayoutParams();
            ls22.width = appState.scaleWidthInt(238);
            ls22.height = scaleForScreen(299);
            ls22.leftMargin = appState.scaleWidthInt(ik == 2 || ik == 1 || ik == 0 ? 0 : 6);
            LinearLayout.LayoutParams ls23 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("c_lock" + (ik + 1), "id", getPackageName())).getLayoutParams();
            ls23.width = appState.scaleWidthInt(56);
            ls23.height = scaleForScreen(70);
            slotTexts[ik] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "c_lock_txt" + (ik + 1), "id");
            ((LinearLayout.LayoutParams) slotTexts[ik].getLayoutParams()).topMargin = scaleForScreen(8);
            slotTexts[ik].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(26.0f));
            slotTexts[ik].setTypeface(FontHolder.boldTypeface);
            rowLayouts[ik].setOnClickListener(MultiActionClickListener.HANDLER_DASHBOARD);
            ((LinearLayout.LayoutParams) findViewById(R.id.normal_mode_frm).getLayoutParams()).leftMargin = appState.scaleWidthInt(10);
            ((LinearLayout.LayoutParams) findViewById(R.id.joker_mode_frm).getLayoutParams()).leftMargin = appState.scaleWidthInt(10);
            if (ik < modeButtons.length) {
                modeButtons[ik] = (ImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "mode_button" + (ik + 1), "id");
                FrameLayout.LayoutParams ls24 = (FrameLayout.LayoutParams) modeButtons[ik].getLayoutParams();
                ls24.width = appState.scaleWidthInt(238);
                ls24.height = scaleForScreen(300);
                modeButtons[ik].setOnClickListener(this);
                if (ik < boostImages.length) {
                    boostImages[ik] = (ImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "ic_mode_btn" + (ik + 1), "id");
                    FrameLayout.LayoutParams ls25 = (FrameLayout.LayoutParams) boostImages[ik].getLayoutParams();
                    ls25.width = appState.scaleWidthInt(ik == 0 ? 182 : 202);
                    ls25.height = scaleForScreen(ik == 0 ? 108 : 119);
                    ls25.topMargin = scaleForScreen(15);
                    boostImages[ik].setOnClickListener(this);
                    badgeImages[ik] = (ImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "ic_mode_txt" + (ik + 1), "id");
                    FrameLayout.LayoutParams ls26 = (FrameLayout.LayoutParams) badgeImages[ik].getLayoutParams();
                    ls26.width = appState.scaleWidthInt(ik == 0 ? 145 : 170);
                    ls26.height = scaleForScreen(87);
                    ls26.bottomMargin = scaleForScreen(80);
                    badgeImages[ik].setOnClickListener(this);
                    avatarPanels[ik] = (RelativeLayout) DashBoardViewFinder.findDashBoardView(this, getResources(), "emoji_lin" + (ik + 1), "id");
                    ((FrameLayout.LayoutParams) avatarPanels[ik].getLayoutParams()).bottomMargin = scaleForScreen(40);
                    bottomTexts[ik] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "ic_emoji_trans" + (ik + 1), "id");
                    RelativeLayout.LayoutParams ls27 = (RelativeLayout.LayoutParams) bottomTexts[ik].getLayoutParams();
                    ls27.width = appState.scaleWidthInt(100);
                    ls27.height = scaleForScreen(20);
                    ls27.leftMargin = appState.scaleWidthInt(-10);
                    bottomTexts[ik].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(12.0f));
                    bottomTexts[ik].setTypeface(FontHolder.boldTypeface);
                    buttonImages[ik] = (ImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "ic_emoji_add" + (ik + 1), "id");
                    RelativeLayout.LayoutParams ls28 = (RelativeLayout.LayoutParams) buttonImages[ik].getLayoutParams();
                    ls28.width = appState.scaleWidthInt(32);
                    ls28.height = scaleForScreen(28);
                    cardOverlays[ik] = (ImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "ic_emoji_plus" + (ik + 1), "id");
                    RelativeLayout.LayoutParams ls29 = (RelativeLayout.LayoutParams) cardOverlays[ik].getLayoutParams();
                    ls29.width = appState.scaleWidthInt(24);
                    ls29.height = scaleForScreen(26);
                    ls29.leftMargin = appState.scaleWidthInt(-10);
                    avatarPanels[ik].setOnClickListener(new DashboardClickListener(this, 6));
                }
            }
        }
        (rankLayout = (LinearLayout) findViewById(R.id.player_rel)).setVisibility(View.GONE);
        for (int n = 0; n < bottomUserImages.length; n++) {
            LinearLayout.LayoutParams ls22 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("live_lin" + (n + 1), "id", getPackageName())).getLayoutParams();
            ls22.width = appState.scaleWidthInt(130);
            ls22.topMargin = scaleForScreen(-10);
            bottomUserImages[n] = (CircleImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "bottom_user" + (n + 1), "id");
            LinearLayout.LayoutParams ls23 = (LinearLayout.LayoutParams) bottomUserImages[n].getLayoutParams();
            ls23.height = (ls23.width = scaleForScreen(90));
            playerNameTexts[n] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "player_name" + (n + 1), "id");
            ((LinearLayout.LayoutParams) playerNameTexts[n].getLayoutParams()).width = appState.scaleWidthInt(100);
            playerNameTexts[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(22.0f));
            playerNameTexts[n].setTypeface(FontHolder.boldTypeface);
            playerNameTexts[n].setSelected(true);
        }
        ((FrameLayout.LayoutParams) findViewById(R.id.bottom_bar).getLayoutParams()).height = scaleForScreen(112);
        ((RelativeLayout.LayoutParams) (boosterPanel = (RelativeLayout) findViewById(R.id.rl_free_gold)).getLayoutParams()).leftMargin = appState.scaleWidthInt(20);
        RelativeLayout.LayoutParams ls22 = (RelativeLayout.LayoutParams) (freeGoldIcon = (ImageView) findViewById(R.id.freegold_icon)).getLayoutParams();
        ls22.width = appState.scaleWidthInt(104);
        ls22.height = scaleForScreen(66);
        ls22.bottomMargin = scaleForScreen(-10);
        RelativeLayout.LayoutParams ls23 = (RelativeLayout.LayoutParams) (couponBadge = (ImageView) findViewById(R.id.double_tag_free)).getLayoutParams();
        ls23.width = appState.scaleWidthInt(48);
        ls23.height = scaleForScreen(29);
        ls23.topMargin = scaleForScreen(8);
        ls23.leftMargin = appState.scaleWidthInt(10);
        couponBadge.setVisibility(View.GONE);
        RelativeLayout.LayoutParams ls24 = (RelativeLayout.LayoutParams) (cardTitleText = (TextView) findViewById(R.id.freegold_txt)).getLayoutParams();
        ls24.width = appState.scaleWidthInt(114);
        ls24.height = scaleForScreen(37);
        ls24.bottomMargin = scaleForScreen(8);
        cardTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(16.0f));
        cardTitleText.setTypeface(FontHolder.boldTypeface);
        freeGoldIcon.setOnClickListener(this);
        couponBadge.setOnClickListener(this);
        cardTitleText.setOnClickListener(this);
        ((RelativeLayout.LayoutParams) (headerLayout = (RelativeLayout) findViewById(R.id.daily_frm)).getLayoutParams()).leftMargin = appState.scaleWidthInt(20);
        RelativeLayout.LayoutParams ls25 = (RelativeLayout.LayoutParams) (dailyText = (TextView) findViewById(R.id.daily_txt)).getLayoutParams();
        ls25.width = appState.scaleWidthInt(114);
        ls25.height = scaleForScreen(37);
        ls25.bottomMargin = scaleForScreen(8);
        dailyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(16.0f));
        dailyText.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams ls26 = (RelativeLayout.LayoutParams) (arrowIcon = (ImageView) findViewById(R.id.daily_icon)).getLayoutParams();
        ls26.width = appState.scaleWidthInt(60);
        ls26.height = scaleForScreen(63);
        ls26.bottomMargin = scaleForScreen(-2);
        headerLayout.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        dailyText.setOnClickListener(this);
        ((RelativeLayout.LayoutParams) (footerLayout = (RelativeLayout) findViewById(R.id.lucky_frm)).getLayoutParams()).leftMargin = appState.scaleWidthInt(20);
        RelativeLayout.LayoutParams ls27 = (RelativeLayout.LayoutParams) (bidValueText = (TextView) findViewById(R.id.lucky_spin_txt)).getLayoutParams();
        ls27.width = appState.scaleWidthInt(114);
        ls27.height = scaleForScreen(37);
        ls27.bottomMargin = scaleForScreen(8);
        ls27.topMargin = scaleForScreen(-15);
        bidValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(16.0f));
        bidValueText.setTypeface(FontHolder.boldTypeface);
        ((RelativeLayout.LayoutParams) (contentLayout = (RelativeLayout) findViewById(R.id.daily_spin_rel)).getLayoutParams()).bottomMargin = scaleForScreen(4);
        RelativeLayout.LayoutParams ls28 = (RelativeLayout.LayoutParams) (dailySpinDoneIcon = (ImageView) findViewById(R.id.disable_luckyspin)).getLayoutParams();
        ls28.width = scaleForScreen(100);
        ls28.height = scaleForScreen(70);
        ls28.bottomMargin = scaleForScreen(-5);
        ls28.leftMargin = appState.scaleWidthInt(25);
        RelativeLayout.LayoutParams ls29 = (RelativeLayout.LayoutParams) (backImage = (ImageView) findViewById(R.id.outer_spin)).getLayoutParams();
        ls29.width = (ls29.height = scaleForScreen(70));
        RelativeLayout.LayoutParams ls30 = (RelativeLayout.LayoutParams) (innerSpinIcon = (ImageView) findViewById(R.id.inner_spin)).getLayoutParams();
        ls30.width = (ls30.height = scaleForScreen(70));
        RelativeLayout.LayoutParams ls31 = (RelativeLayout.LayoutParams) (luckySpinText = (TextView) findViewById(R.id.tootltip_luckytimer)).getLayoutParams();
        ls31.width = appState.scaleWidthInt(92);
        ls31.height = scaleForScreen(48);
        ls31.topMargin = scaleForScreen(-40);
        luckySpinText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(11.0f));
        luckySpinText.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams ls32 = (RelativeLayout.LayoutParams) (dailySpinTimer = (TextView) findViewById(R.id.daily_spin_timer)).getLayoutParams();
        ls32.width = appState.scaleWidthInt(68);
        ls32.height = scaleForScreen(22);
        ls32.topMargin = scaleForScreen(44);
        dailySpinTimer.setPadding(0, scaleForScreen(4), 0, 0);
        dailySpinTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(12.0f));
        dailySpinTimer.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams ls33 = (RelativeLayout.LayoutParams) (dailySpinBack = (RelativeLayout) findViewById(R.id.daily_spin_back)).getLayoutParams();
        ls33.width = appState.scaleWidthInt(100);
        ls33.height = scaleForScreen(42);
        ls33.leftMargin = appState.scaleWidthInt(16);
        for (int n = 0; n < checkBoxes.length; n++) {
            checkBoxes[n] = (CheckBox) DashBoardViewFinder.findDashBoardView(this, getResources(), "check" + (n + 1), "id");
            RelativeLayout.LayoutParams ls34 = (RelativeLayout.LayoutParams) checkBoxes[n].getLayoutParams();
            ls34.width = appState.scaleWidthInt(10);
            ls34.height = scaleForScreen(10);
            ls34.topMargin = scaleForScreen(2);
            ls34.leftMargin = appState.scaleWidthInt(n < 3 ? 4 : 0);
            ls34.rightMargin = appState.scaleWidthInt(n >= 3 ? 4 : 0);
            checkBoxes[n].setEnabled(false);
        }
        footerLayout.setOnClickListener(this);
        bidValueText.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        for (int n = 0; n < bottomLeftIcons.length; n++) {
            bottomLeftLayouts[n] = (RelativeLayout) DashBoardViewFinder.findDashBoardView(this, getResources(), "bottom_left_rel" + (n + 1), "id");
            ((RelativeLayout.LayoutParams) bottomLeftLayouts[n].getLayoutParams()).rightMargin = appState.scaleWidthInt(20);
            bottomLeftTexts[n] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "bottom_left_txt" + (n + 1), "id");
            RelativeLayout.LayoutParams lsn = (RelativeLayout.LayoutParams) bottomLeftTexts[n].getLayoutParams();
            lsn.width = appState.scaleWidthInt(114);
            lsn.height = scaleForScreen(37);
            lsn.bottomMargin = scaleForScreen(8);
            bottomLeftTexts[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(16.0f));
            bottomLeftTexts[n].setTypeface(FontHolder.boldTypeface);
            bottomLeftIcons[n] = (ImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "bottom_left_icon" + (n + 1), "id");
            RelativeLayout.LayoutParams lsi = (RelativeLayout.LayoutParams) bottomLeftIcons[n].getLayoutParams();
            lsi.bottomMargin = scaleForScreen(-8);
            switch (n) {
                case 0:
                    lsi.width = appState.scaleWidthInt(74);
                    lsi.height = scaleForScreen(63);
                    break;
                case 1:
                    lsi.width = appState.scaleWidthInt(62);
                    lsi.height = scaleForScreen(65);
                    break;
                case 2:
                    lsi.width = appState.scaleWidthInt(57);
                    lsi.height = scaleForScreen(60);
                    break;
            }
            bottomLeftLayouts[n].setOnClickListener(this);
            bottomLeftTexts[n].setOnClickListener(this);
            bottomLeftIcons[n].setOnClickListener(this);
        }
        ((FrameLayout.LayoutParams) (foregroundFrame = (FrameLayout) findViewById(R.id.magic_box_frm)).getLayoutParams()).bottomMargin = scaleForScreen(-10);
        FrameLayout.LayoutParams ls34 = (FrameLayout.LayoutParams) (bottomPanel2 = (ImageView) findViewById(R.id.magic_img)).getLayoutParams();
        ls34.width = appState.scaleWidthInt(342);
        ls34.height = scaleForScreen(109);
        ls34.bottomMargin = scaleForScreen(10);
        ((FrameLayout.LayoutParams) (magicTimerText = (TextView) findViewById(R.id.magic_timer)).getLayoutParams()).bottomMargin = scaleForScreen(16);
        magicTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(28.0f));
        magicTimerText.setTypeface(FontHolder.boldTypeface);
        collectBar = (FrameLayout) findViewById(R.id.magic_collect);
        collectButton = (FrameLayout) findViewById(R.id.double_magic_collect);
        FrameLayout.LayoutParams ls35 = (FrameLayout.LayoutParams) (collectShine = (ImageView) findViewById(R.id.magic_bonus_glow)).getLayoutParams();
        ls35.width = appState.scaleWidthInt(412);
        ls35.height = scaleForScreen(141);
        FrameLayout.LayoutParams ls36 = (FrameLayout.LayoutParams) (closeImage = (ImageView) findViewById(R.id.double_magic_img)).getLayoutParams();
        ls36.width = appState.scaleWidthInt(342);
        ls36.height = scaleForScreen(109);
        ls36.bottomMargin = scaleForScreen(10);
        FrameLayout.LayoutParams ls37 = (FrameLayout.LayoutParams) (arrowIcon3 = (ImageView) findViewById(R.id.video_icon_magic)).getLayoutParams();
        ls37.width = appState.scaleWidthInt(71);
        ls37.height = scaleForScreen(71);
        ls37.topMargin = scaleForScreen(5);
        ls37.rightMargin = appState.scaleWidthInt(36);
        collectButton.setVisibility(View.GONE);
        collectButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        bottomPanel2.setOnClickListener(this);
        arrowIcon3.setOnClickListener(this);
        magicTimerText.setOnClickListener(this);
        collectBar.setOnClickListener(this);
        bottomPanel2.setEnabled(false);
        FrameLayout.LayoutParams ls38 = (FrameLayout.LayoutParams) (chipsAddText = (TextView) findViewById(R.id.chips_add_txt)).getLayoutParams();
        ls38.leftMargin = appState.scaleWidthInt(-180);
        ls38.topMargin = scaleForScreen(160);
        chipsAddText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(24.0f));
        chipsAddText.setTypeface(FontHolder.boldTypeface);
        chipsAddText.setVisibility(View.INVISIBLE);
        updateMagicBox();
        (storeFrame = (FrameLayout) findViewById(R.id.store_frm)).setOnClickListener(this);
        FrameLayout.LayoutParams ls39 = (FrameLayout.LayoutParams) findViewById(R.id.bg_reward_dialog).getLayoutParams();
        ls39.width = appState.scaleWidthInt(958);
        ls39.height = scaleForScreen(568);
        RelativeLayout.LayoutParams ls40 = (RelativeLayout.LayoutParams) (rewardFromText = (TextView) findViewById(R.id.reward_from_txt)).getLayoutParams();
        ls40.width = appState.scaleWidthInt(422);
        ls40.height = scaleForScreen(53);
        ls40.topMargin = scaleForScreen(-10);
        ls40.bottomMargin = scaleForScreen(10);
        rewardFromText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(20.0f));
        rewardFromText.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams ls41 = (RelativeLayout.LayoutParams) findViewById(R.id.congo_txt).getLayoutParams();
        ls41.width = appState.scaleWidthInt(980);
        ls41.height = scaleForScreen(92);
        ls41.topMargin = scaleForScreen(12);
        (rewardSuggestText = (TextView) findViewById(R.id.dash_reward_suggest_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(20.0f));
        rewardSuggestText.setPadding(appState.scaleWidthInt(10), 0, appState.scaleWidthInt(10), 0);
        rewardSuggestText.setTypeface(FontHolder.boldTypeface);
        ((RelativeLayout.LayoutParams) findViewById(R.id.reward_lin).getLayoutParams()).topMargin = scaleForScreen(20);
        for (int n = 0; n < rewardFrames.length; n++) {
            rewardFrames[n] = (RelativeLayout) DashBoardViewFinder.findDashBoardView(this, getResources(), "fram" + (n + 1), "id");
            RelativeLayout.LayoutParams ls42 = (RelativeLayout.LayoutParams) rewardFrames[n].getLayoutParams();
            ls42.width = appState.scaleWidthInt(170);
            ls42.height = scaleForScreen(202);
            ls42.leftMargin = (ls42.rightMargin = appState.scaleWidthInt(10));
            if (n < 3) {
                stoneValueTexts[n] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "stone_value" + (n + 1), "id");
                RelativeLayout.LayoutParams ls43 = (RelativeLayout.LayoutParams) stoneValueTexts[n].getLayoutParams();
                ls43.topMargin = scaleForScreen(10);
                ls43.bottomMargin = scaleForScreen(n == 3 ? -10 : 0);
                stoneValueTexts[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(30.0f));
                stoneValueTexts[n].setTypeface(FontHolder.boldTypeface);
            }
            if (n < 2) {
                firstCouponImages[n] = (ImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "first_coupon" + (n + 1), "id");
                RelativeLayout.LayoutParams ls43 = (RelativeLayout.LayoutParams) firstCouponImages[n].getLayoutParams();
                ls43.width = appState.scaleWidthInt(56);
                ls43.height = scaleForScreen(74);
                firstCouponTexts[n] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "first_coupon_txt" + (n + 1), "id");
                firstCouponTexts[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(24.0f));
                firstCouponTexts[n].setTypeface(FontHolder.boldTypeface);
                firstCouponSelectTexts[n] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "first_coupon_select" + (n + 1), "id");
                RelativeLayout.LayoutParams ls44 = (RelativeLayout.LayoutParams) firstCouponSelectTexts[n].getLayoutParams();
                ls44.width = appState.scaleWidthInt(60);
                ls44.height = scaleForScreen(78);
                firstCouponSelectTexts[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(10.0f));
                firstCouponSelectTexts[n].setTypeface(FontHolder.boldTypeface);
                firstCouponSelectTexts[n].setVisibility(View.GONE);
                firstCouponImages[n].setVisibility(View.GONE);
                firstCouponTexts[n].setVisibility(View.GONE);
            }
            if (n < 3) {
                firstStoneImages[n] = (ImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "first_stone" + (n + 1), "id");
                LinearLayout.LayoutParams ls43 = (LinearLayout.LayoutParams) firstStoneImages[n].getLayoutParams();
                ls43.width = (ls43.height = scaleForScreen(44));
                firstStoneImages[n].setVisibility(View.GONE);
                firstStoneTexts[n] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "first_stone_txt" + (n + 1), "id");
                firstStoneTexts[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(20.0f));
                firstStoneTexts[n].setTypeface(FontHolder.boldTypeface);
                firstStoneTexts[n].setVisibility(View.GONE);
                RelativeLayout.LayoutParams ls44 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("stone" + (n + 1), "id", getPackageName())).getLayoutParams();
                ls44.width = scaleForScreen(181);
                ls44.height = scaleForScreen(120);
                activeBoosterImages[n] = (ImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "stone_active_booster" + (n + 1), "id");
                LinearLayout.LayoutParams ls45 = (LinearLayout.LayoutParams) activeBoosterImages[n].getLayoutParams();
                ls45.width = (ls45.height = scaleForScreen(20));
                ls45.leftMargin = appState.scaleWidthInt(n != 0 ? 8 : 0);
                activeBoosterTexts[n] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "stone_active_booster_txt" + (n + 1), "id");
                ((LinearLayout.LayoutParams) activeBoosterTexts[n].getLayoutParams()).leftMargin = appState.scaleWidthInt(2);
                activeBoosterTexts[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(18.0f));
                activeBoosterTexts[n].setTypeface(FontHolder.boldTypeface);
            }
            rewardFrames[n].setVisibility(View.GONE);
        }
        ((LinearLayout.LayoutParams) findViewById(R.id.stone_linear2).getLayoutParams()).leftMargin = appState.scaleWidthInt(40);
        ((RelativeLayout.LayoutParams) findViewById(R.id.stone_linear3).getLayoutParams()).topMargin = appState.scaleWidthInt(-20);
        RelativeLayout.LayoutParams ls42 = (RelativeLayout.LayoutParams) (activeBoosterButton = (RelativeLayout) findViewById(R.id.btn_active_booster)).getLayoutParams();
        ls42.width = appState.scaleWidthInt(160);
        ls42.height = scaleForScreen(57);
        ls42.bottomMargin = scaleForScreen(-16);
        ls42.topMargin = scaleForScreen(16);
        activeBoosterButton.setVisibility(View.GONE);
        TextView ribbon = (TextView) findViewById(R.id.active_booster_ribbon);
        RelativeLayout.LayoutParams ls43 = (RelativeLayout.LayoutParams) ribbon.getLayoutParams();
        ls43.width = appState.scaleWidthInt(154);
        ls43.height = scaleForScreen(18);
        ls43.bottomMargin = scaleForScreen(10);
        ribbon.setPadding(appState.scaleWidthInt(40), 0, 0, 0);
        ribbon.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(11.0f));
        ribbon.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams ls44 = (RelativeLayout.LayoutParams) (activeBoosterImage = (ImageView) findViewById(R.id.active_booster_img)).getLayoutParams();
        ls44.width = appState.scaleWidthInt(26);
        ls44.height = scaleForScreen(36);
        ls44.bottomMargin = scaleForScreen(10);
        ls44.leftMargin = appState.scaleWidthInt(10);
        RelativeLayout.LayoutParams ls45 = (RelativeLayout.LayoutParams) findViewById(R.id.stone_lin_active).getLayoutParams();
        ls45.bottomMargin = scaleForScreen(5);
        ls45.leftMargin = appState.scaleWidthInt(5);
        RelativeLayout.LayoutParams ls46 = (RelativeLayout.LayoutParams) (claimButton = (TextView) findViewById(R.id.claim_btn)).getLayoutParams();
        ls46.width = appState.scaleWidthInt(230);
        ls46.height = scaleForScreen(83);
        ls46.topMargin = scaleForScreen(20);
        claimButton.setPadding(0, 0, 0, scaleForScreen(12));
        claimButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(26.0f));
        claimButton.setTypeface(FontHolder.boldTypeface);
        claimButton.setOnClickListener(this);
        RelativeLayout.LayoutParams ls47 = (RelativeLayout.LayoutParams) (stoneValueText = (TextView) findViewById(R.id.stone_value4)).getLayoutParams();
        ls47.width = appState.scaleWidthInt(160);
        ls47.height = scaleForScreen(47);
        ls47.topMargin = scaleForScreen(10);
        ls47.bottomMargin = scaleForScreen(-10);
        stoneValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(22.0f));
        stoneValueText.setTypeface(FontHolder.boldTypeface);
        stoneValueText.setOnClickListener(this);
        leagueFrame = (FrameLayout) findViewById(R.id.league_frm);
        leagueGlow = (ImageView) findViewById(R.id.league_glow);
        eventButton = (ImageView) findViewById(R.id.btn_event);
        eventIcon = (ImageView) findViewById(R.id.event_icon);
        leagueTimerText = (TextView) findViewById(R.id.league_timer);
        eventTextImage = (ImageView) findViewById(R.id.event_txt);
        leagueFreeImage = (ImageView) findViewById(R.id.league_free_txt);
        leagueTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(10.0f));
        leagueTimerText.setTypeface(FontHolder.boldTypeface);
        FrameLayout.LayoutParams ls48 = (FrameLayout.LayoutParams) leagueGlow.getLayoutParams();
        ls48.width = appState.scaleWidthInt(414);
        ls48.height = scaleForScreen(161);
        FrameLayout.LayoutParams ls49 = (FrameLayout.LayoutParams) eventButton.getLayoutParams();
        ls49.width = appState.scaleWidthInt(296);
        ls49.height = scaleForScreen(98);
        FrameLayout.LayoutParams ls50 = (FrameLayout.LayoutParams) eventIcon.getLayoutParams();
        ls50.width = scaleForScreen(144);
        ls50.height = scaleForScreen(146);
        FrameLayout.LayoutParams ls51 = (FrameLayout.LayoutParams) leagueTimerText.getLayoutParams();
        ls51.width = appState.scaleWidthInt(58);
        ls51.height = scaleForScreen(14);
        ls51.bottomMargin = scaleForScreen(24);
        FrameLayout.LayoutParams ls52 = (FrameLayout.LayoutParams) eventTextImage.getLayoutParams();
        ls52.width = appState.scaleWidthInt(186);
        ls52.height = scaleForScreen(74);
        ls52.topMargin = scaleForScreen(20);
        FrameLayout.LayoutParams ls53 = (FrameLayout.LayoutParams) leagueFreeImage.getLayoutParams();
        ls53.width = appState.scaleWidthInt(79);
        ls53.height = scaleForScreen(82);
        ls53.leftMargin = appState.scaleWidthInt(50);
        ls53.topMargin = scaleForScreen(30);
        leagueFreeImage.setVisibility(View.GONE);
        leagueGlow.setOnClickListener(this);
        eventButton.setOnClickListener(this);
        eventIcon.setOnClickListener(this);
        eventTextImage.setOnClickListener(this);
        ((FrameLayout.LayoutParams) findViewById(R.id.stone_note_lin).getLayoutParams()).topMargin = scaleForScreen(120);
        RelativeLayout.LayoutParams ls54 = (RelativeLayout.LayoutParams) (stoneFrame = (FrameLayout) findViewById(R.id.stone_frm)).getLayoutParams();
        ls54.width = appState.scaleWidthInt(102);
        ls54.height = scaleForScreen(32);
        ls54.topMargin = scaleForScreen(10);
        FrameLayout.LayoutParams ls55 = (FrameLayout.LayoutParams) (stoneText = (TextView) findViewById(R.id.stone_txt)).getLayoutParams();
        ls55.width = appState.scaleWidthInt(80);
        ls55.height = scaleForScreen(20);
        ls55.leftMargin = appState.scaleWidthInt(10);
        stoneText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(16.0f));
        stoneText.setTypeface(FontHolder.boldTypeface);
        stoneText.setPadding(0, 0, 0, scaleForScreen(2));
        FrameLayout.LayoutParams ls56 = (FrameLayout.LayoutParams) findViewById(R.id.stone_img).getLayoutParams();
        ls56.width = appState.scaleWidthInt(39);
        ls56.height = scaleForScreen(34);
        stoneFrame.setOnClickListener(this);
        RelativeLayout.LayoutParams ls57 = (RelativeLayout.LayoutParams) (notesFrame = (FrameLayout) findViewById(R.id.notes_frm)).getLayoutParams();
        ls57.width = appState.scaleWidthInt(102);
        ls57.height = scaleForScreen(32);
        FrameLayout.LayoutParams ls58 = (FrameLayout.LayoutParams) (notesText = (TextView) findViewById(R.id.notes_text)).getLayoutParams();
        ls58.width = appState.scaleWidthInt(80);
        ls58.height = scaleForScreen(20);
        ls58.leftMargin = appState.scaleWidthInt(10);
        notesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(16.0f));
        notesText.setTypeface(FontHolder.boldTypeface);
        notesText.setPadding(0, 0, 0, scaleForScreen(2));
        FrameLayout.LayoutParams ls59 = (FrameLayout.LayoutParams) findViewById(R.id.notes_img).getLayoutParams();
        ls59.width = appState.scaleWidthInt(39);
        ls59.height = scaleForScreen(34);
        notesFrame.setOnClickListener(this);
        LinearLayout.LayoutParams ls60 = (LinearLayout.LayoutParams) (watchVideoLayout = (LinearLayout) findViewById(R.id.watch_video_lin)).getLayoutParams();
        ls60.width = appState.scaleWidthInt(245);
        ls60.height = scaleForScreen(42);
        ls60.topMargin = scaleForScreen(10);
        FrameLayout.LayoutParams ls61 = (FrameLayout.LayoutParams) (watchVideoIcon = (ImageView) findViewById(R.id.icon_txt4)).getLayoutParams();
        ls61.width = appState.scaleWidthInt(55);
        ls61.height = scaleForScreen(53);
        for (int n = 0; n < videoTexts.length; n++) {
            videoTexts[n] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "video_txt" + (n + 1), "id");
            ((LinearLayout.LayoutParams) videoTexts[n].getLayoutParams()).leftMargin = appState.scaleWidthInt(6);
            videoTexts[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(20.0f));
            videoTexts[n].setTypeface(FontHolder.boldTypeface);
            videoTexts[n].setOnClickListener(this);
        }
        LinearLayout.LayoutParams ls62 = (LinearLayout.LayoutParams) (watchVideoCoinIcon = (ImageView) findViewById(R.id.coin_icon)).getLayoutParams();
        ls62.width = appState.scaleWidthInt(30);
        ls62.height = scaleForScreen(30);
        ls62.leftMargin = appState.scaleWidthInt(4);
        watchVideoLayout.setOnClickListener(this);
        watchVideoIcon.setOnClickListener(this);
        watchVideoCoinIcon.setOnClickListener(this);
        FrameLayout.LayoutParams ls63 = (FrameLayout.LayoutParams) (spadesMasterFrame = (FrameLayout) findViewById(R.id.spade_master_frm)).getLayoutParams();
        ls63.width = appState.scaleWidthInt(248);
        ls63.height = scaleForScreen(103);
        ls63.topMargin = scaleForScreen(110);
        FrameLayout.LayoutParams ls64 = (FrameLayout.LayoutParams) (spadesMasterTimeText = (TextView) findViewById(R.id.spades_master_time)).getLayoutParams();
        ls64.width = appState.scaleWidthInt(50);
        ls64.height = scaleForScreen(18);
        ls64.topMargin = scaleForScreen(34);
        spadesMasterTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(10.0f));
        spadesMasterTimeText.setTypeface(FontHolder.boldTypeface);
        spadesMasterFrame.setVisibility(View.GONE);
        spadesMasterFrame.setOnClickListener(this);
        for (int n = 0; n < specialModeButtons.length; n++) {
            specialModeButtons[n] = (FrameLayout) DashBoardViewFinder.findDashBoardView(this, getResources(), "smode_button" + (n + 1), "id");
            LinearLayout.LayoutParams ls65 = (LinearLayout.LayoutParams) specialModeButtons[n].getLayoutParams();
            ls65.width = appState.scaleWidthInt(238);
            ls65.height = scaleForScreen(300);
            specialModeButtons[n].setOnClickListener(this);
            bootLayouts[n] = (LinearLayout) DashBoardViewFinder.findDashBoardView(this, getResources(), "boot" + (n + 1), "id");
            bootChipImages[n] = (ImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "chips" + (n + 1), "id");
            bootValueTexts[n] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "boot_value" + (n + 1), "id");
            FrameLayout.LayoutParams ls66 = (FrameLayout.LayoutParams) bootLayouts[n].getLayoutParams();
            ls66.width = appState.scaleWidthInt(210);
            ls66.height = scaleForScreen(54);
            ls66.topMargin = scaleForScreen(310);
            bootLayouts[n].setPadding(0, scaleForScreen(10), 0, 0);
            LinearLayout.LayoutParams ls67 = (LinearLayout.LayoutParams) bootChipImages[n].getLayoutParams();
            ls67.width = appState.scaleWidthInt(42);
            ls67.height = scaleForScreen(36);
            ((LinearLayout.LayoutParams) bootValueTexts[n].getLayoutParams()).leftMargin = appState.scaleWidthInt(10);
            bootValueTexts[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(25.0f));
            bootValueTexts[n].setTypeface(FontHolder.boldTypeface);
            bootLayouts[n].setOnClickListener(this);
            bootChipImages[n].setOnClickListener(this);
            bootValueTexts[n].setOnClickListener(this);
        }
        FrameLayout.LayoutParams ls65 = (FrameLayout.LayoutParams) (highlightStarFrame = (FrameLayout) findViewById(R.id.high_light_star_frm)).getLayoutParams();
        ls65.width = appState.scaleWidthInt(78);
        ls65.height = scaleForScreen(87);
        FrameLayout.LayoutParams ls66 = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.star_alert)).getLayoutParams();
        ls66.width = appState.scaleWidthInt(30);
        ls66.height = scaleForScreen(38);
        highlightStarFrame.setVisibility(View.GONE);
        FrameLayout.LayoutParams ls67 = (FrameLayout.LayoutParams) (spadesMasterPointLayout = (LinearLayout) findViewById(R.id.spades_master_point_lin)).getLayoutParams();
        ls67.topMargin = scaleForScreen(140);
        ls67.leftMargin = appState.scaleWidthInt(200);
        LinearLayout.LayoutParams ls68 = (LinearLayout.LayoutParams) (spadesMasterIcon = (ImageView) findViewById(R.id.sm_icon)).getLayoutParams();
        ls68.width = appState.scaleWidthInt(40);
        ls68.height = scaleForScreen(47);
        ((LinearLayout.LayoutParams) (spadesMasterPointText = (TextView) findViewById(R.id.sm_point)).getLayoutParams()).leftMargin = appState.scaleWidthInt(10);
        spadesMasterPointText.setTypeface(FontHolder.boldTypeface);
        spadesMasterPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(25.0f));
        FrameLayout.LayoutParams ls69 = (FrameLayout.LayoutParams) (questCouponImage = (ImageView) findViewById(R.id.quest_coupon)).getLayoutParams();
        ls69.width = appState.scaleWidthInt(59);
        ls69.height = scaleForScreen(56);
        ls69.topMargin = scaleForScreen(15);
        ls69.leftMargin = appState.scaleWidthInt(-25);
        for (int n = 0; n < converterLabels.length; n++) {
            converterLabels[n] = (LinearLayout) DashBoardViewFinder.findDashBoardView(this, getResources(), "converter_lbl" + (n + 1), "id");
            converterTexts[n] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "reward_txt" + (n + 1), "id");
            FrameLayout.LayoutParams ls70 = (FrameLayout.LayoutParams) converterLabels[n].getLayoutParams();
            ls70.width = scaleForScreen(150);
            ls70.height = scaleForScreen(23);
            converterTexts[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(14.0f));
            converterTexts[n].setTypeface(FontHolder.boldTypeface);
        }
        alertImages[2] = (ImageView) findViewById(R.id.lab_alert);
        FrameLayout.LayoutParams ls70 = (FrameLayout.LayoutParams) alertImages[2].getLayoutParams();
        ls70.width = appState.scaleWidthInt(78);
        ls70.height = scaleForScreen(87);
        ls70.rightMargin = appState.scaleWidthInt(10);
        ls70.topMargin = scaleForScreen(-10);
        alertImages[2].setVisibility(View.GONE);
        alertImages[1] = (ImageView) findViewById(R.id.hol_alert);
        FrameLayout.LayoutParams ls71 = (FrameLayout.LayoutParams) alertImages[1].getLayoutParams();
        ls71.width = appState.scaleWidthInt(78);
        ls71.height = scaleForScreen(87);
        ls71.leftMargin = appState.scaleWidthInt(10);
        ls71.topMargin = scaleForScreen(-10);
        alertImages[1].setVisibility(View.GONE);
        alertImages[0] = (ImageView) findViewById(R.id.muesum_alert);
        FrameLayout.LayoutParams ls72 = (FrameLayout.LayoutParams) alertImages[0].getLayoutParams();
        ls72.width = appState.scaleWidthInt(78);
        ls72.height = scaleForScreen(87);
        ls72.topMargin = scaleForScreen(10);
        alertImages[0].setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) (magicBoxSideFrame = (FrameLayout) findViewById(R.id.magic_box_side_frm)).getLayoutParams()).bottomMargin = scaleForScreen(100);
        FrameLayout.LayoutParams ls73 = (FrameLayout.LayoutParams) (magicBoxSideGlow = (ImageView) findViewById(R.id.magic_box_side_glow)).getLayoutParams();
        ls73.width = appState.scaleWidthInt(197);
        ls73.height = scaleForScreen(128);
        FrameLayout.LayoutParams ls74 = (FrameLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.magic_box_rel)).getLayoutParams();
        ls74.width = appState.scaleWidthInt(172);
        ls74.height = scaleForScreen(78);
        RelativeLayout.LayoutParams ls75 = (RelativeLayout.LayoutParams) (magicBoxSideIcon = (ImageView) findViewById(R.id.icon_magic_box)).getLayoutParams();
        ls75.width = appState.scaleWidthInt(70);
        ls75.height = scaleForScreen(60);
        ls75.leftMargin = appState.scaleWidthInt(2);
        ls75.topMargin = scaleForScreen(4);
        RelativeLayout.LayoutParams ls76 = (RelativeLayout.LayoutParams) (magicBoxSideLabel = (ImageView) findViewById(R.id.magic_box_txt)).getLayoutParams();
        ls76.width = appState.scaleWidthInt(88);
        ls76.height = scaleForScreen(42);
        ls76.leftMargin = appState.scaleWidthInt(3);
        ls76.topMargin = scaleForScreen(6);
        RelativeLayout.LayoutParams ls77 = (RelativeLayout.LayoutParams) (magicBoxSideTimer = (TextView) findViewById(R.id.magic_timer_side)).getLayoutParams();
        ls77.width = appState.scaleWidthInt(62);
        ls77.height = scaleForScreen(18);
        ls77.leftMargin = appState.scaleWidthInt(10);
        ls77.topMargin = scaleForScreen(2);
        magicBoxSideTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(14.0f));
        magicBoxSideTimer.setTypeface(FontHolder.boldTypeface);
        magicBoxSideFrame.setOnClickListener(this);
        magicBoxSideIcon.setOnClickListener(this);
        magicBoxSideLabel.setOnClickListener(this);
        magicBoxSideTimer.setOnClickListener(this);
        ((FrameLayout.LayoutParams) (offerLayout = (LinearLayout) findViewById(R.id.offer_lin)).getLayoutParams()).topMargin = scaleForScreen(130);
        LinearLayout.LayoutParams ls78 = (LinearLayout.LayoutParams) (firstTimeOfferImage = (ImageView) findViewById(R.id.first_time_img)).getLayoutParams();
        ls78.width = appState.scaleWidthInt(93);
        ls78.height = scaleForScreen(71);
        firstTimeOfferImage.setOnClickListener(this);
        firstTimeOfferImage.setVisibility(View.GONE);
        LinearLayout.LayoutParams ls79 = (LinearLayout.LayoutParams) (specialDealFrame = (FrameLayout) findViewById(R.id.special_deal_frm)).getLayoutParams();
        ls79.width = appState.scaleWidthInt(204);
        ls79.height = scaleForScreen(84);
        ((FrameLayout.LayoutParams) (specialDealTimer = (TextView) findViewById(R.id.special_deal_timer)).getLayoutParams()).topMargin = scaleForScreen(-3);
        specialDealTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(12.0f));
        specialDealTimer.setTypeface(FontHolder.boldTypeface);
        specialDealTimer.setOnClickListener(this);
        specialDealFrame.setOnClickListener(this);
        scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
        boosterPurchaseLayout = (RelativeLayout) findViewById(R.id.booster_purchase_frm);
        backPurchaseBoosterImage = (ImageView) findViewById(R.id.back_purchase_booster);
        boosterPurchaseLayout.setOnClickListener(this);
        RelativeLayout.LayoutParams ls80 = (RelativeLayout.LayoutParams) findViewById(R.id.title).getLayoutParams();
        ls80.width = appState.scaleWidthInt(674);
        ls80.height = scaleForScreen(64);
        ls80.topMargin = scaleForScreen(40);
        boxFrame = (FrameLayout) findViewById(R.id.box_frm);
        FrameLayout.LayoutParams ls81 = (FrameLayout.LayoutParams) (boxGlow = (ImageView) findViewById(R.id.glow_peti)).getLayoutParams();
        ls81.width = (ls81.height = scaleForScreen(574));
        FrameLayout.LayoutParams ls82 = (FrameLayout.LayoutParams) (boxCenterImage = (ImageView) findViewById(R.id.center_img)).getLayoutParams();
        ls82.width = appState.scaleWidthInt(261);
        ls82.height = scaleForScreen(262);
        ((FrameLayout.LayoutParams) (animFrame = (FrameLayout) findViewById(R.id.anim_frm)).getLayoutParams()).topMargin = scaleForScreen(20);
        FrameLayout.LayoutParams ls83 = (FrameLayout.LayoutParams) (boxOpenGlow = (ImageView) findViewById(R.id.glow_peti_open)).getLayoutParams();
        ls83.width = appState.scaleWidthInt(229);
        ls83.height = scaleForScreen(28);
        for (int n = 0; n < couponValueTexts.length; n++) {
            if (n < 2) {
                ((LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("row" + (n + 1), "id", getPackageName())).getLayoutParams()).topMargin = scaleForScreen(n == 0 ? 0 : 10);
            }
            couponLayouts[n] = (LinearLayout) DashBoardViewFinder.findDashBoardView(this, getResources(), "coupon_lin" + (n + 1), "id");
            if (n != 1 && n != 4) {
                ((LinearLayout.LayoutParams) couponLayouts[n].getLayoutParams()).leftMargin = appState.scaleWidthInt(40);
            }
            couponImages[n] = (ImageView) DashBoardViewFinder.findDashBoardView(this, getResources(), "coupon" + (n + 1), "id");
            LinearLayout.LayoutParams ls84 = (LinearLayout.LayoutParams) couponImages[n].getLayoutParams();
            ls84.width = appState.scaleWidthInt(84);
            ls84.height = scaleForScreen(111);
            couponImages[n].setVisibility(View.GONE);
            couponValueTexts[n] = (TextView) DashBoardViewFinder.findDashBoardView(this, getResources(), "value" + (n + 1), "id");
            ((LinearLayout.LayoutParams) couponValueTexts[n].getLayoutParams()).topMargin = scaleForScreen(10);
            couponValueTexts[n].setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams ls84 = (FrameLayout.LayoutParams) (timeOutText = (TextView) findViewById(R.id.time_out_txt)).getLayoutParams();
        ls84.width = appState.scaleWidthInt(480);
        int screenHeight = AppState.screenHeight;
        ls84.height = screenHeight * 100 / 720;
        ls84.bottomMargin = screenHeight * 110 / 720;
        timeOutText.setPadding(appState.scaleWidthInt(10), AppState.screenHeight * 10 / 720, appState.scaleWidthInt(10), AppState.screenHeight * 10 / 720);
        timeOutText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(22.0f));
        timeOutText.setTypeface(FontHolder.boldTypeface);
        if (AppState.isRematchPending) {
            startMaintenanceTimer(AppState.lastEventTime);
        }
        LinearLayout.LayoutParams ls85 = (LinearLayout.LayoutParams) (shopFrame = (FrameLayout) findViewById(R.id.shop_frm)).getLayoutParams();
        ls85.width = appState.scaleWidthInt(144);
        ls85.height = scaleForScreen(43);
        ls85.topMargin = scaleForScreen(10);
        ls85.leftMargin = appState.scaleWidthInt(15);
        FrameLayout.LayoutParams ls86 = (FrameLayout.LayoutParams) (shopIcon = (ImageView) findViewById(R.id.ic_shop)).getLayoutParams();
        ls86.width = appState.scaleWidthInt(75);
        ls86.height = scaleForScreen(29);
        ls86.topMargin = scaleForScreen(5);
        shopFrame.setOnClickListener(this);
        shopIcon.setOnClickListener(this);
        ((AnimationDrawable) shopIcon.getBackground()).start();
        tvPlayers = (TextView) findViewById(R.id.players_online_txt);
        rewardFrame = (FrameLayout) findViewById(R.id.reward_frm);
        notesPanel = (FrameLayout) findViewById(R.id.notes_panel);
        countdownText = (TextView) findViewById(R.id.bonus_timer_txt);
        bottomPanel = (LinearLayout) findViewById(R.id.free_gold_lock_lin);
        bidPanel = (FrameLayout) findViewById(R.id.lab_frm);
        ndNotice = (FrameLayout) findViewById(R.id.nd_notice_frm);
        animLayout = (LinearLayout) findViewById(R.id.multiplier_lin);
        glowImage = (ImageView) findViewById(R.id.multiplier_glow);
    }

    // Binds and scales the views of the daily spin screen; numbered views are looked up by id name.
    public final void initDailySpinViews() {
        (luckyHighlightLayout = (RelativeLayout) findViewById(R.id.rl_lucky_highlight)).setOnClickListener(this);
        luckyHighlightLayout.setVisibility(View.GONE);
        ImageView shadow = (ImageView) findViewById(R.id.ls_shadow);
        ((FrameLayout.LayoutParams) ((LinearLayout) findViewById(R.id.daily_spin_left_ll))
                .getLayoutParams()).rightMargin = appState.scaleWidthInt(406);
        ((FrameLayout.LayoutParams) ((LinearLayout) findViewById(R.id.daily_spin_right_ll))
                .getLayoutParams()).leftMargin = appState.scaleWidthInt(406);
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) ((LinearLayout) findViewById(R.id.daily_spin_left))
                .getLayoutParams();
        leftParams.width = appState.scaleWidthInt(454);
        leftParams.height = scaleForScreen(322);
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) ((LinearLayout) findViewById(R.id.daily_spin_right))
                .getLayoutParams();
        rightParams.width = appState.scaleWidthInt(454);
        rightParams.height = scaleForScreen(322);
        ringFrame = (FrameLayout) findViewById(R.id.ring_frm);
        FrameLayout.LayoutParams ringParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.spin_ring))
                .getLayoutParams();
        ringParams.height = ringParams.width = scaleForScreen(606);
        FrameLayout.LayoutParams outerFrameParams = (FrameLayout.LayoutParams) (outerSpinFrame = (FrameLayout) findViewById(R.id.outer_spin_frm))
                .getLayoutParams();
        outerFrameParams.height = outerFrameParams.width = scaleForScreen(606);
        FrameLayout.LayoutParams outerTransParams = (FrameLayout.LayoutParams) (outerSpinTrans = (ImageView) findViewById(R.id.outer_spin_trans))
                .getLayoutParams();
        outerTransParams.height = outerTransParams.width = scaleForScreen(606);
        FrameLayout.LayoutParams innerRingParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.inner_spin_ring))
                .getLayoutParams();
        innerRingParams.height = innerRingParams.width = scaleForScreen(606);
        FrameLayout.LayoutParams innerFrameParams = (FrameLayout.LayoutParams) (innerSpinFrame = (FrameLayout) findViewById(R.id.inner_spin_frm))
                .getLayoutParams();
        innerFrameParams.height = innerFrameParams.width = scaleForScreen(606);
        innerFrameParams.topMargin = scaleForScreen(-3);
        FrameLayout.LayoutParams innerTransParams = (FrameLayout.LayoutParams) (innerSpinTrans = (ImageView) findViewById(R.id.inner_spin_trans))
                .getLayoutParams();
        innerTransParams.height = innerTransParams.width = scaleForScreen(606);
        FrameLayout.LayoutParams highlightParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.spin_amt_highlight))
                .getLayoutParams();
        highlightParams.leftMargin = appState.scaleWidthInt(4);
        highlightParams.topMargin = scaleForScreen(16);
        FrameLayout.LayoutParams spinButtonParams = (FrameLayout.LayoutParams) (spinButton = (ImageView) findViewById(R.id.spin_btn))
                .getLayoutParams();
        spinButtonParams.width = spinButtonParams.height = scaleForScreen(128);
        spinButton.setOnClickListener(this);
        RelativeLayout.LayoutParams spinTitleParams = (RelativeLayout.LayoutParams) ((ImageView) findViewById(R.id.daily_spin_txt))
                .getLayoutParams();
        spinTitleParams.width = appState.scaleWidthInt(550);
        spinTitleParams.height = scaleForScreen(161);
        ((RelativeLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.bottom_frm))
                .getLayoutParams()).height = scaleForScreen(219);
        playFrame = (FrameLayout) findViewById(R.id.play_frm);
        FrameLayout.LayoutParams playParams = (FrameLayout.LayoutParams) (spinVideoButton = (TextView) findViewById(R.id.play_btn))
                .getLayoutParams();
        playParams.bottomMargin = scaleForScreen(6);
        playParams.width = appState.scaleWidthInt(200);
        playParams.height = scaleForScreen(82);
        spinVideoButton.setTypeface(FontHolder.boldTypeface);
        spinVideoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(34.0F));
        spinVideoButton.setPadding(0, 0, 0, scaleForScreen(10));
        spinVideoButton.setOnClickListener(this);
        (tipsText = (TextView) findViewById(R.id.tips_txt)).setTypeface(FontHolder.boldTypeface);
        tipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(32.0F));

        for (int i = 0; i < outerSpinTexts.length; i++) {
            int index = i + 1;
            if (i < 2) {
                taskCompleteTexts[i] = (TextView) findViewById(getResources()
                        .getIdentifier("task_complete_txt" + index, "id", getPackageName()));
                LinearLayout.LayoutParams taskParams = (LinearLayout.LayoutParams) taskCompleteTexts[i].getLayoutParams();
                taskParams.width = appState.scaleWidthInt(400);
                taskParams.topMargin = scaleForScreen(-24);
                taskCompleteTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(24.0F));
                taskCompleteTexts[i].setTypeface(FontHolder.boldTypeface);
            }
            if (i < 6) {
                iconFrames[i] = (FrameLayout) findViewById(getResources()
                        .getIdentifier("icon_frm" + index, "id", getPackageName()));
                spinIcons[i] = (ImageView) findViewById(getResources()
                        .getIdentifier("l_spin_icon" + index, "id", getPackageName()));
                FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) spinIcons[i].getLayoutParams();
                iconParams.width = appState.scaleWidthInt(90);
                iconParams.height = scaleForScreen(85);
                completeIcons[i] = (ImageView) findViewById(getResources()
                        .getIdentifier("complete" + index, "id", getPackageName()));
                FrameLayout.LayoutParams completeParams = (FrameLayout.LayoutParams) completeIcons[i].getLayoutParams();
                completeParams.width = appState.scaleWidthInt(90);
                completeParams.height = scaleForScreen(85);
                titleTexts[i] = (TextView) findViewById(getResources()
                        .getIdentifier("title" + index, "id", getPackageName()));
                if (i < 3) {
                    ((LinearLayout.LayoutParams) titleTexts[i].getLayoutParams()).width = appState.scaleWidthInt(i == 1 ? 210 : 220);
                    titleTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(20.0F));
                    titleTexts[i].setTypeface(FontHolder.boldTypeface);
                } else {
                    ((RelativeLayout.LayoutParams) titleTexts[i].getLayoutParams()).width = appState.scaleWidthInt(210);
                    titleTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(20.0F));
                    titleTexts[i].setTypeface(FontHolder.boldTypeface);
                }
            }
            if (i < 8) {
                innerSpinTexts[i] = (TextView) findViewById(getResources()
                        .getIdentifier("inner_spin_txt" + index, "id", getPackageName()));
                stoneLayouts[i] = (LinearLayout) findViewById(getResources()
                        .getIdentifier("stone_lin" + index, "id", getPackageName()));
                stoneIcons[i] = (ImageView) findViewById(getResources()
                        .getIdentifier("stone_img" + index, "id", getPackageName()));
                spinStoneValueTexts[i] = (TextView) findViewById(getResources()
                        .getIdentifier("ls_stone_value" + index, "id", getPackageName()));
                FrameLayout.LayoutParams innerTextParams = (FrameLayout.LayoutParams) innerSpinTexts[i].getLayoutParams();
                switch (i) {
                    case 0:
                        innerTextParams.bottomMargin = scaleForScreen(90);
                        break;
                    case 1:
                        innerTextParams.rightMargin = appState.scaleWidthInt(64);
                        innerTextParams.bottomMargin = scaleForScreen(64);
                        break;
                    case 2:
                        innerTextParams.rightMargin = appState.scaleWidthInt(88);
                        break;
                    case 3:
                        innerTextParams.rightMargin = appState.scaleWidthInt(64);
                        innerTextParams.topMargin = scaleForScreen(68);
                        break;
                    case 4:
                        innerTextParams.topMargin = scaleForScreen(90);
                        break;
                    case 5:
                        innerTextParams.leftMargin = appState.scaleWidthInt(64);
                        innerTextParams.topMargin = scaleForScreen(60);
                        break;
                    case 6:
                        innerTextParams.leftMargin = appState.scaleWidthInt(92);
                        innerTextParams.bottomMargin = scaleForScreen(4);
                        break;
                    case 7:
                        innerTextParams.leftMargin = appState.scaleWidthInt(64);
                        innerTextParams.bottomMargin = scaleForScreen(68);
                        break;
                    default:
                        break;
                }
                innerSpinTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(28.0F));
                innerSpinTexts[i].setTypeface(FontHolder.mediumTypeface);
                spinStoneValueTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(24.0F));
                spinStoneValueTexts[i].setTypeface(FontHolder.mediumTypeface);
                stoneImages[i] = (ImageView) findViewById(getResources()
                        .getIdentifier("stone_img" + index, "id", getPackageName()));
                LinearLayout.LayoutParams stoneImageParams = (LinearLayout.LayoutParams) stoneImages[i].getLayoutParams();
                stoneImageParams.width = stoneImageParams.height = scaleForScreen(40);
                stoneLayouts[i] = (LinearLayout) findViewById(getResources()
                        .getIdentifier("stone_lin" + index, "id", getPackageName()));
                FrameLayout.LayoutParams stoneLayoutParams = (FrameLayout.LayoutParams) stoneLayouts[i].getLayoutParams();
                stoneLayouts[i].setVisibility(View.GONE);
                innerSpinTexts[i].setVisibility(View.GONE);
                switch (i) {
                    case 0:
                        stoneLayoutParams.bottomMargin = scaleForScreen(80);
                        break;
                    case 1:
                        stoneLayoutParams.rightMargin = stoneLayoutParams.bottomMargin = scaleForScreen(58);
                        break;
                    case 2:
                        stoneLayoutParams.rightMargin = scaleForScreen(82);
                        break;
                    case 3:
                        stoneLayoutParams.topMargin = scaleForScreen(64);
                        stoneLayoutParams.rightMargin = scaleForScreen(60);
                        break;
                    case 4:
                        stoneLayoutParams.topMargin = scaleForScreen(86);
                        break;
                    case 5:
                        stoneLayoutParams.topMargin = stoneLayoutParams.leftMargin = scaleForScreen(58);
                        break;
                    case 6:
                        stoneLayoutParams.leftMargin = scaleForScreen(82);
                        break;
                    case 7:
                        stoneLayoutParams.bottomMargin = stoneLayoutParams.leftMargin = scaleForScreen(58);
                        break;
                    default:
                        break;
                }
            }
            outerSpinTexts[i] = (TextView) findViewById(getResources()
                    .getIdentifier("outer_spin_txt" + index, "id", getPackageName()));
            outerSpinTexts[i].setTypeface(FontHolder.mediumTypeface);
            outerSpinTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(32.0F));
            FrameLayout.LayoutParams outerTextParams = (FrameLayout.LayoutParams) outerSpinTexts[i].getLayoutParams();
            switch (i) {
                case 0:
                    outerTextParams.topMargin = scaleForScreen(80);
                    break;
                case 1:
                    outerTextParams.topMargin = scaleForScreen(110);
                    outerTextParams.rightMargin = scaleForScreen(96);
                    break;
                case 2:
                    outerTextParams.bottomMargin = scaleForScreen(100);
                    outerTextParams.leftMargin = scaleForScreen(96);
                    break;
                case 3:
                    outerTextParams.leftMargin = scaleForScreen(70);
                    break;
                case 4:
                    outerTextParams.topMargin = scaleForScreen(100);
                    outerTextParams.leftMargin = scaleForScreen(96);
                    break;
                case 5:
                    outerTextParams.bottomMargin = scaleForScreen(110);
                    outerTextParams.rightMargin = scaleForScreen(96);
                    break;
                case 6:
                    outerTextParams.bottomMargin = scaleForScreen(80);
                    break;
                case 7:
                    outerTextParams.bottomMargin = scaleForScreen(110);
                    outerTextParams.leftMargin = scaleForScreen(96);
                    break;
                case 8:
                    outerTextParams.topMargin = scaleForScreen(100);
                    outerTextParams.rightMargin = scaleForScreen(96);
                    break;
                case 9:
                    outerTextParams.rightMargin = scaleForScreen(70);
                    break;
                case 10:
                    outerTextParams.bottomMargin = scaleForScreen(100);
                    outerTextParams.rightMargin = scaleForScreen(96);
                    break;
                case 11:
                    outerTextParams.topMargin = scaleForScreen(110);
                    outerTextParams.leftMargin = scaleForScreen(96);
                    break;
                default:
                    break;
            }
        }

        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) (backButton = (TextView) findViewById(R.id.back_btn))
                .getLayoutParams();
        backParams.width = appState.scaleWidthInt(129);
        backParams.height = scaleForScreen(68);
        backParams.topMargin = scaleForScreen(30);
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(28.0F));
        backButton.setTypeface(FontHolder.boldTypeface);
        backButton.setPadding(appState.scaleWidthInt(36), 0, 0, scaleForScreen(10));
        RelativeLayout.LayoutParams chipsParams = (RelativeLayout.LayoutParams) (chipsLayout = (RelativeLayout) findViewById(R.id.chips_rel))
                .getLayoutParams();
        chipsParams.width = appState.scaleWidthInt(164);
        chipsParams.height = scaleForScreen(54);
        chipsParams.leftMargin = appState.scaleWidthInt(20);
        chipsParams.topMargin = scaleForScreen(30);
        RelativeLayout.LayoutParams chipIconParams = (RelativeLayout.LayoutParams) ((ImageView) findViewById(R.id.chip_icon))
                .getLayoutParams();
        chipIconParams.width = appState.scaleWidthInt(36);
        chipIconParams.height = scaleForScreen(39);
        chipIconParams.leftMargin = appState.scaleWidthInt(6);
        (userChipText = (TextView) findViewById(R.id.user_chip)).setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(23.0F));
        userChipText.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams eventTimerParams = (RelativeLayout.LayoutParams) ((LinearLayout) findViewById(R.id.event_timer))
                .getLayoutParams();
        eventTimerParams.width = appState.scaleWidthInt(223);
        eventTimerParams.height = scaleForScreen(70);
        eventTimerParams.topMargin = scaleForScreen(26);
        (eventTimeLabel = (TextView) findViewById(R.id.event_time_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(20.0F));
        eventTimeLabel.setTypeface(FontHolder.boldTypeface);
        (eventTimeText = (TextView) findViewById(R.id.event_time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(26.0F));
        eventTimeText.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams helpParams = (RelativeLayout.LayoutParams) (helpButton = (TextView) findViewById(R.id.help))
                .getLayoutParams();
        helpParams.width = appState.scaleWidthInt(129);
        helpParams.height = scaleForScreen(68);
        helpParams.topMargin = scaleForScreen(30);
        helpButton.setPadding(appState.scaleWidthInt(60), scaleForScreen(15), 0, 0);
        helpButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(22.0F));
        helpButton.setTypeface(FontHolder.boldTypeface);
        helpButton.setOnClickListener(this);
        infoLayout = (RelativeLayout) findViewById(R.id.info);
        RelativeLayout.LayoutParams infoTitleParams = (RelativeLayout.LayoutParams) findViewById(R.id.title_txt)
                .getLayoutParams();
        infoTitleParams.topMargin = scaleForScreen(20);
        infoTitleParams.width = appState.scaleWidthInt(692);
        infoTitleParams.height = scaleForScreen(70);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) (closeInfoButton = (ImageView) findViewById(R.id.close_info))
                .getLayoutParams();
        closeParams.width = closeParams.height = scaleForScreen(80);
        closeParams.topMargin = scaleForScreen(20);
        closeParams.rightMargin = appState.scaleWidthInt(20);
        TextView slogan = (TextView) findViewById(R.id.slogan);
        ((RelativeLayout.LayoutParams) slogan.getLayoutParams()).topMargin = scaleForScreen(20);
        slogan.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(34.0F));
        slogan.setTypeface(FontHolder.boldTypeface);
        ((RelativeLayout.LayoutParams) findViewById(R.id.center_rel).getLayoutParams()).topMargin = scaleForScreen(30);

        for (int i = 0; i < 3; i++) {
            int index = i + 1;
            LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier("card" + index, "id", getPackageName())).getLayoutParams();
            cardParams.width = appState.scaleWidthInt(326);
            cardParams.height = scaleForScreen(446);
            RelativeLayout.LayoutParams infoIconParams = (RelativeLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier("info_icon" + index, "id", getPackageName()))
                    .getLayoutParams();
            infoIconParams.width = infoIconParams.height = scaleForScreen(286);
            infoIconTexts[i] = (TextView) findViewById(getResources()
                    .getIdentifier("info_icon_txt" + index, "id", getPackageName()));
            RelativeLayout.LayoutParams infoTextParams = (RelativeLayout.LayoutParams) infoIconTexts[i].getLayoutParams();
            infoTextParams.leftMargin = infoTextParams.rightMargin = appState.scaleWidthInt(20);
            infoTextParams.bottomMargin = scaleForScreen(20);
            infoIconTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(28.0F));
            infoIconTexts[i].setTypeface(FontHolder.boldTypeface);
        }
        infoLayout.setOnClickListener(this);
        closeInfoButton.setOnClickListener(this);
        RelativeLayout.LayoutParams stoneFrameParams = (RelativeLayout.LayoutParams) (spinStoneFrame = (FrameLayout) findViewById(R.id.stone_frm_ds))
                .getLayoutParams();
        stoneFrameParams.width = appState.scaleWidthInt(102);
        stoneFrameParams.height = scaleForScreen(32);
        FrameLayout.LayoutParams stoneTextParams = (FrameLayout.LayoutParams) (spinStoneText = (TextView) findViewById(R.id.stone_txt_ds))
                .getLayoutParams();
        stoneTextParams.width = appState.scaleWidthInt(80);
        stoneTextParams.height = scaleForScreen(20);
        spinStoneText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(16.0F));
        spinStoneText.setTypeface(FontHolder.boldTypeface);
        FrameLayout.LayoutParams stoneImageParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.stone_img_ds))
                .getLayoutParams();
        stoneImageParams.width = appState.scaleWidthInt(39);
        stoneImageParams.height = scaleForScreen(34);
        stoneImageParams.leftMargin = appState.scaleWidthInt(-10);
        stoneRewardFrame = (FrameLayout) findViewById(R.id.stone_reward);
        FrameLayout.LayoutParams rewardTextParams = (FrameLayout.LayoutParams) findViewById(R.id.reward_txt)
                .getLayoutParams();
        rewardTextParams.width = appState.scaleWidthInt(457);
        rewardTextParams.height = scaleForScreen(57);
        rewardTextParams.topMargin = scaleForScreen(-180);
        ((FrameLayout.LayoutParams) findViewById(R.id.reward_lin_lSpin).getLayoutParams()).topMargin = scaleForScreen(40);

        for (int i = 0; i < stoneRewardValueTexts.length; i++) {
            int index = i + 1;
            if (i < 2) {
                glowImages[i] = (ImageView) findViewById(getResources()
                        .getIdentifier("glow_img" + index, "id", getPackageName()));
                FrameLayout.LayoutParams glowParams = (FrameLayout.LayoutParams) glowImages[i].getLayoutParams();
                glowParams.width = glowParams.height = scaleForScreen(425);
                rewardStoneImages[i] = (ImageView) findViewById(getResources()
                        .getIdentifier("stone_imgr" + index, "id", getPackageName()));
                FrameLayout.LayoutParams rewardStoneParams = (FrameLayout.LayoutParams) rewardStoneImages[i].getLayoutParams();
                rewardStoneParams.width = rewardStoneParams.height = scaleForScreen(150);
            }
            if (i < 3) {
                stoneRewardFrames[i] = (FrameLayout) findViewById(getResources()
                        .getIdentifier("stone_reward_frm" + index, "id", getPackageName()));
                stoneRewardFrames[i].setVisibility(View.GONE);
            }
            stoneRewardValueTexts[i] = (TextView) findViewById(getResources()
                    .getIdentifier("stone_reward_value" + index, "id", getPackageName()));
            LinearLayout.LayoutParams valueParams = (LinearLayout.LayoutParams) stoneRewardValueTexts[i].getLayoutParams();
            valueParams.leftMargin = scaleForScreen(16);
            valueParams.topMargin = scaleForScreen(i == 3 ? 40 : 0);
            stoneRewardValueTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(40.0F));
            stoneRewardValueTexts[i].setTypeface(FontHolder.boldTypeface);
            goldIcons[i] = (ImageView) findViewById(getResources()
                    .getIdentifier("ic_gold_" + index, "id", getPackageName()));
            LinearLayout.LayoutParams goldParams = (LinearLayout.LayoutParams) goldIcons[i].getLayoutParams();
            goldParams.width = scaleForScreen(44);
            goldParams.height = scaleForScreen(48);
            goldParams.topMargin = scaleForScreen(i == 3 ? 40 : 0);
        }

        ((FrameLayout.LayoutParams) findViewById(R.id.ll_reward_2).getLayoutParams()).topMargin = scaleForScreen(120);
        ((FrameLayout.LayoutParams) findViewById(R.id.ll_reward_1).getLayoutParams()).topMargin = scaleForScreen(120);
        ((FrameLayout.LayoutParams) (tapToContinueText = (TextView) findViewById(R.id.tap_to_continue))
                .getLayoutParams()).bottomMargin = scaleForScreen(20);
        tapToContinueText.setTypeface(FontHolder.boldTypeface);
        tapToContinueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(28.0F));
        LinearLayout.LayoutParams plusParams = (LinearLayout.LayoutParams) (plusIcon = (ImageView) findViewById(R.id.ic_pluse))
                .getLayoutParams();
        plusParams.width = appState.scaleWidthInt(54);
        plusParams.height = scaleForScreen(52);
        equalIcon = (ImageView) findViewById(R.id.ic_equal);
        LinearLayout.LayoutParams equalParams = (LinearLayout.LayoutParams) equalIcon.getLayoutParams();
        equalParams.width = appState.scaleWidthInt(45);
        equalParams.height = scaleForScreen(49);
        stoneRewardFrame.setOnClickListener(this);
        tapToContinueText.setOnClickListener(this);
        chipCollectFrame = (FrameLayout) findViewById(R.id.chip_collect_frm);
        chipCollectFrame1 = (FrameLayout) findViewById(R.id.chip_collect_frm1);
        FrameLayout.LayoutParams chipsAnimParams = (FrameLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.chips_rel_anim))
                .getLayoutParams();
        chipsAnimParams.width = appState.scaleWidthInt(164);
        chipsAnimParams.height = scaleForScreen(54);
        chipsAnimParams.leftMargin = appState.scaleWidthInt(20);
        chipsAnimParams.topMargin = scaleForScreen(30);
        RelativeLayout.LayoutParams chipIconAnimParams = (RelativeLayout.LayoutParams) (chipIconAnim = (ImageView) findViewById(R.id.chip_icon_anim))
                .getLayoutParams();
        chipIconAnimParams.width = appState.scaleWidthInt(36);
        chipIconAnimParams.height = scaleForScreen(39);
        chipIconAnimParams.leftMargin = appState.scaleWidthInt(6);
        (userChipAnimText = (TextView) findViewById(R.id.user_chip_anim)).setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(23.0F));
        userChipAnimText.setTypeface(FontHolder.boldTypeface);
        FrameLayout.LayoutParams stoneFrameAnimParams = (FrameLayout.LayoutParams) (stoneFrameAnim = (FrameLayout) findViewById(R.id.stone_frm_ds_anim))
                .getLayoutParams();
        stoneFrameAnimParams.width = appState.scaleWidthInt(102);
        stoneFrameAnimParams.height = scaleForScreen(32);
        stoneFrameAnimParams.topMargin = scaleForScreen(110);
        FrameLayout.LayoutParams stoneTextAnimParams = (FrameLayout.LayoutParams) (stoneTextAnim = (TextView) findViewById(R.id.stone_txt_ds_anim))
                .getLayoutParams();
        stoneTextAnimParams.width = appState.scaleWidthInt(80);
        stoneTextAnimParams.height = scaleForScreen(20);
        stoneTextAnim.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(16.0F));
        stoneTextAnim.setTypeface(FontHolder.boldTypeface);
        FrameLayout.LayoutParams stoneImageAnimParams = (FrameLayout.LayoutParams) (stoneImageAnim = (ImageView) findViewById(R.id.stone_img_ds_anim))
                .getLayoutParams();
        stoneImageAnimParams.width = appState.scaleWidthInt(39);
        stoneImageAnimParams.height = scaleForScreen(34);
        stoneImageAnimParams.leftMargin = appState.scaleWidthInt(-10);
    }

	public void setData(String input, boolean fetchBet) {
		lastClickTime = SystemClock.elapsedRealtime();

		if (!AppState.isBankrupt) modeButtons[2].setVisibility(View.GONE);
		if (!AppState.isBoostActive) modeButtons[4].setVisibility(View.GONE);

		try {
			JSONObject root = new JSONObject(input);
			JSONObject data = root.getJSONObject("data");

			AppState.isMusicOn = data.getBoolean("isRate");
			houseOfLuckLocked = data.getInt("ishouesoflucklock") == 1;
			centralMuseumLocked = data.getInt("iscentralmuseumlock") == 1;
			isAdShowing = data.getInt("isfreehol") == 0;
			data.getInt("iskingpass");
			data.getInt("isFbLike");
			data.getBoolean("iscodebonus");

			PreferenceManager.refresh();

			if (data.has("NormalEntryGold")) {
				AppState.NormaltimeoutMs = data.getLong("NormalEntryGold");

				AppState.bidCount = data.has("NormalslotPos")
						? data.getInt("NormalslotPos")
						: 0;

				AppState.currentScore = data.has("NormaltabPos")
						? data.getInt("NormaltabPos")
						: 0;

				for (int i = 0; i < bootValueTexts.length; i++) {
					bootValueTexts[i].setText(PreferenceManager.formatAmount(AppState.NormaltimeoutMs));
				}
			}

			if (data.has("rflcode")) {
				PreferenceManager.setReferralCode(data.getString("rflcode"));
			}

			data.getString("promo");

			applyPlayerData(data);

			JSONObject level = data.getJSONObject("level");
			currentLevel = level.getInt("clvl");
			int levelPercent = level.getInt("per");

			betSeekBar.setMax(100);
			betSeekBar.setProgress(levelPercent);
			PreferenceManager.setLevel(currentLevel);
			musicSeekBar.setProgress(levelPercent);
			levelLabel.setText(getString(R.string.lvl_dash, currentLevel));

			FrameLayout.LayoutParams markerParams =
					(FrameLayout.LayoutParams) levelMarker.getLayoutParams();

			markerParams.leftMargin =
					appState.scaleWidthInt((int) (levelPercent * 1.5 - 5));
			levelMarker.setLayoutParams(markerParams);

			int requiredPoints = level.getInt("nlvp");

			levelPercentText.setTextColor(
					Color.parseColor(levelPercent >= 80 ? "#FF000000" : "#FFFFFFFF"));

			if (requiredPoints == 0) {
				levelPercentText.setText(levelPercent + "%");
			} else {
				levelPercentText.setText(
						level.getInt("cp") + "/" + level.getInt("nlvp"));
			}

			// Gems / VIP
			JSONObject vip = data.getJSONObject("vip_level");
			int gemIndex = vip.getInt("vip_lvl");

			musicSeekBar.setMax(vip.getInt("nextLvpoint"));
			musicSeekBar.setProgress(vip.getInt("point"));

			boosterIcon.setBackgroundResource(gemIcons[gemIndex - 1]);
			ServerRequests.sendFacebookPromoCode();

			if (gemIndex != 6) {
				ScaleAnimation anim = new ScaleAnimation(
						1f, 1.1f, 1f, 1.1f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

				anim.setFillAfter(false);
				anim.setDuration(1000);
				anim.setInterpolator(new BounceInterpolator());
				anim.setRepeatCount(Animation.INFINITE);
				anim.setRepeatMode(Animation.REVERSE);

				boosterIcon.startAnimation(anim);
				musicSeekBar.setVisibility(View.VISIBLE);
			} else {
				musicSeekBar.setVisibility(View.GONE);

				FrameLayout.LayoutParams avatarParams =
						(FrameLayout.LayoutParams) boosterIcon.getLayoutParams();

				avatarParams.width = avatarParams.height = scaleForScreen(25);

				((FrameLayout.LayoutParams) avatarFrame.getLayoutParams())
						.gravity = Gravity.CENTER;

				pulseView(boosterIcon);
			}

			// Profile image
			if (data.has(AppState.paymentProvider)) {
				String imgUrl =
						AppState.resolveUrl(data.getString(AppState.paymentProvider));
				PreferenceManager.setProfileImage(data.getString(AppState.paymentProvider));

				if (uiHandler == null) {
					((RequestBuilder) Glide.with(getApplicationContext())
							.load(imgUrl)
							.placeholder(R.drawable.default_player_img))
							.apply(new RequestOptions())
							.into(profileImage);
				}
			}

			// Flags
			JSONObject flags = data.getJSONObject("flags");
			PreferenceManager.setPushEnabled(flags.getBoolean("_ispush"));
			PreferenceManager.setSoundEnabled(flags.getBoolean("_sound"));
			PreferenceManager.setAdFree(flags.getInt("_isads") == 0);

			if (flags.has("_ch") && flags.getInt("_ch") == 1) {
				PreferenceManager.setChatAllowed(false);
			}

			if (flags.getInt("_dwv") == 1) {
				AppState.isJoinable = true;
			}

			if (flags.getInt("_wwv") == 1) {
				AppState.isSyncing = true;

				PreferenceManager.setWeekWatchVideo(0);
				AppState.logWeekWatchVideo(PreferenceManager.getWeekWatchVideo());

				PreferenceManager.setWeekRepeatUser(0);
				AppState.logWeekRepeatUser(PreferenceManager.getWeekRepeatUser());

				PreferenceManager.setWeekBonusCount(0);

				toggleAnimation = new ScaleAnimation(
						1f, 0.8f, 1f, 0.8f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

				toggleAnimation.setRepeatCount(Animation.INFINITE);
				toggleAnimation.setRepeatMode(Animation.REVERSE);
				toggleAnimation.setDuration(500);
				toggleAnimation.setInterpolator(new LinearInterpolator());
			}

			// PML list
			AppState.leftLabels =
					(ArrayList) new Gson().fromJson(
							data.getJSONArray("PML").toString(),
							new TypeToken<List<String>>() {}.getType());

			if (!data.getString("tuid").equals("")) {
				isAwaitingResponse = true;
				loader.show();
				loader.setMessage("Please Wait.");

				ServerRequests.sendTargetRoundInfo(
						data.getString("tuid"),
						data.getString("tbid"),
						data.getString("si"),
						data.getString("tsi"),
						false);

			} else if (!data.getString("tbid").equals("")) {
				isAwaitingResponse = true;
				loader.show();
				loader.setMessage("Please Wait.");

				ServerRequests.sendRoundGameTurnInfo(
						data.getString("tbid"),
						data.getString("si"),
						true);

			} else if (AppState.isRoomLocked) {
				isAwaitingResponse = true;
				loader.show();
				loader.setMessage("Please Wait...");

				ServerRequests.sendRoundGameTurnInfo(
						AppState.lastRoomId,
						AppState.themeName,
						true);

				AppState.isRoomLocked = false;

			} else {

				if (AppState.gemCount < AppState.level) {
					AppState.isPrivate = true;

					String tableIdData =
							Build.VERSION.SDK_INT >= 24
									? String.valueOf(Html.fromHtml(AppState.tableId, Html.FROM_HTML_MODE_COMPACT))
									: String.valueOf(Html.fromHtml(AppState.tableId));

					dialogHelper.showAlertDialog("Alert!", tableIdData, "UPDATE", "CANCEL");
				}

				AppState.pendingInviteCode = "";
				AppState.hasPendingInvite = false;
				AppState.hasPendingJoin = false;
				AppState.hasPendingEvent = false;
				AppState.hasPendingLeague = false;

				Dialog dialog = DialogUtils.activeDialog;
				if (dialog != null && dialog.isShowing()) {
					DialogUtils.activeDialog.dismiss();
				}

				if (Playing.gameHandler != null)
					Playing.gameHandler.sendEmptyMessage(1043);
				else if (Event10.eventHandler != null) {
					AppState.isPurchasePending = false;
					Event10.eventHandler.sendEmptyMessage(1043);
				} else if (LeagueMaster.messageHandler != null) {
					AppState.isPurchasePending = false;
					LeagueMaster.messageHandler.sendEmptyMessage(1043);
				}

				if (Tournament.uiHandler != null)
					Tournament.uiHandler.sendEmptyMessage(1043);

				if (ResultScreen.resultHandler != null) {
					AppState.isPurchasePending = false;
					ResultScreen.resultHandler.sendEmptyMessage(1043);
				}

				if (HollywoodTable.uiHandler != null) {
					HollywoodTable.uiHandler.sendEmptyMessage(1043);
				} else if (GemsConverter.callbackHandler != null) {
					GemsConverter.callbackHandler.sendEmptyMessage(1043);
				}

				if (fetchBet && data.has("is_first") && data.getInt("is_first") != 1 && data.getInt("Rjmini") == 0) {

					if (AppState.useAltAds)
						FacebookInterstitialLoader.showSplashAd();
					else
						AdmobInterstitialLoader.showSplashAd();

				} else {
					((AdCloseListener) AppState.defaultMode).onClose();
				}
			}

			if (data.has("isdailybonus") && data.getBoolean("isdailybonus")) {
				isAwaitingResponse = true;
				loader.show();
				loader.setMessage("Please Wait...");

			} else if (data.getInt("Rjmini") != 0 && data.has("isdailybonus") && !data.getBoolean("isdailybonus")) {

				loader.show();
				loader.setMessage("Please Wait...");
				isAwaitingResponse = true;
				ServerRequests.sendRoomJoinMini(data.getInt("Rjmini"));
			}

			if (LiveTable.uiHandler != null) {
				LiveTable.uiHandler.sendEmptyMessage(1043);
				if (DialogUtils.alertDialog != null)
					DialogUtils.alertDialog.dismiss();
			}

			if (StarPlayer.mHandler != null) {
				StarPlayer.mHandler.sendEmptyMessage(1043);
			}

			if (data.getString("tuid").equals("") && Tournament.uiHandler == null) {

				switch (data.getInt("lgs")) {

					case 1:
						dialogHelper.showAlertDialog(
								"Congratulations!!!",
								getString(R.string.tournament_win_msg),
								"OK", "");
						ServerRequests.sendLeaveGame();
						if (Playing.gameHandler != null)
							Playing.gameHandler.sendEmptyMessage(1043);
						if (ResultScreen.resultHandler != null)
							ResultScreen.resultHandler.sendEmptyMessage(1043);
						if (Tournament.uiHandler != null)
							Tournament.uiHandler.sendEmptyMessage(1043);
						break;

					case 2:
						dialogHelper.showAlertDialog(
								"Opps!!",
								getString(R.string.tournament_loss_msg),
								"OK", "");
						ServerRequests.sendLeaveGame();
						if (Playing.gameHandler != null)
							Playing.gameHandler.sendEmptyMessage(1043);
						if (ResultScreen.resultHandler != null)
							ResultScreen.resultHandler.sendEmptyMessage(1043);
						if (Tournament.uiHandler != null)
							Tournament.uiHandler.sendEmptyMessage(1043);
						break;
				}
			}

			if (data.getInt("lgsn") == 1) {

				dialogHelper.showAlertDialog(
						"Congratulations!!!",
						getString(R.string.league_win_msg),
						"OK", "");
			} else if (data.getInt("lgsn") == 2) {

				dialogHelper.showAlertDialog(
						"Opps!!",
						getString(R.string.league_loss_msg),
						"OK", "");
			}

			if (data.getInt("lgse") == 1) {

				dialogHelper.showAlertDialog(
						"Congratulations!!!",
						getString(R.string.event_win_msg),
						"OK", "");
			} else if (data.getInt("lgse") == 2) {

				dialogHelper.showAlertDialog(
						"Opps!!",
						getString(R.string.event_loss_msg),
						"OK", "");
			}

			if (data.getInt("ulgs") == 1) {

				dialogHelper.showAlertDialog(
						"Congratulations!!!",
						getString(R.string.game_win_msg),
						"OK", "");
			} else if (data.getInt("ulgs") == 2) {

				dialogHelper.showAlertDialog(
						"Opps!!",
						getString(R.string.game_loss_msg),
						"OK", "");
			}

			if (data.getInt("lsgs") == 1) {
				dialogHelper.showAlertDialog(
						"Opps!!!",
						getString(R.string.star_player_msg),
						"Join", "");
			}

			AppState.roundIndex = data.getInt("isfreemini");
			ServerRequests.sendOfferFetchCoins();
			shareInviteLink();

			startSequence(data.getJSONObject("reward"));

			if (data.has("HourlyBonus") &&
					data.getInt("HourlyBonus") == 1 &&
					!AppState.isPremium &&
					!data.getBoolean("isdailybonus")) {

				dialogHelper.showDialog();
			}

			// Community / Tutorial
			PreferenceManager.setCommunityJoined(data.getBoolean("Community_Join"));
			PreferenceManager.setFullAdsInterval(data.getLong("Full_Ads"));

			JSONObject tutorial = data.getJSONObject("Tutorial");
			PreferenceManager.setModeIntroShown(tutorial.getInt("Mode_introduction") == 1);
			PreferenceManager.setStarPlayerIntro(tutorial.getInt("Star_Player") == 1);
			PreferenceManager.setPrivateTableIntro(tutorial.getInt("Private_Table") == 1);
			PreferenceManager.setLiveTableIntro(tutorial.getInt("Live_Table") == 1);
			PreferenceManager.setTournamentIntro(tutorial.getInt("Tournament") == 1);
			PreferenceManager.setDailySpinIntro(tutorial.getInt("Daily_Spin") == 1);
			PreferenceManager.setEvent10Intro(tutorial.getInt("Event_10") == 1);
			PreferenceManager.setChampionLeagueIntro(tutorial.getInt("Champion_League") == 1);
			PreferenceManager.setCyranixMasterIntro(tutorial.getInt("Cyranix_Master") == 1);
			PreferenceManager.setMiniGameIntro(tutorial.getInt("Mini_Game") == 1);
			PreferenceManager.setFreeGoldIntro(tutorial.getInt("Free_Gold") == 1);
			PreferenceManager.setPotIntro(tutorial.getInt("Pot_Intro") == 1);
			PreferenceManager.setFreeGoldDialogIntro(tutorial.getInt("FreeGoldDialog") == 1);
			PreferenceManager.setThemeIntro(tutorial.getInt("Theme_Intro") == 1);

			if (tutorial.getInt("Mode_introduction") == 0) {
				showSoloIntro();
			}

			AppState.roundList =
					(ArrayList<RoomPlayer>) new Gson().fromJson(
							data.getJSONArray("special_offer").toString(),
							new TypeToken<List<RoomPlayer>>() {}.getType());

			Objects.toString(data.getJSONArray("special_offer"));

			if (isLoading || billingClient != null) {
				queryStoreProductDetails();
				queryBillingPurchases();
			}

			for (int i = 0; i < (int) AppState.roundList.size(); i++) {
				RoomPlayer offer = AppState.roundList.get((int) i);

				if (offer.getOfferType().equals("Timer")) {
					dialogHelper.startCountdown(offer.getEndTime());
				}

				offer.getOfferType().equals("Stock");
			}

			AppState.roundList.size();

			AppState.firstPurchaseOfferAvailable = flags.getInt("_Firstimepurchase") == 0;
			AppState.secondPurchaseOfferAvailable = flags.getInt("_sectimepurchase") == 0;

			boolean a = AppState.firstPurchaseOfferAvailable;
			boolean b = AppState.secondPurchaseOfferAvailable;

			if (a || b) {
				firstTimeOfferImage.setVisibility(View.VISIBLE);
				firstTimeOfferImage.setBackgroundResource(
						a
								? R.drawable.bg_first_time
								: R.drawable.bg_sec_time);
			}

			isNewVersion = data.getInt("isnewVersion") == 1;

			if (AppState.isBillingReady && isNewVersion) {

			} else {

				hideLeaguePanel = true;
				bgMusicPlaying = true;
				hideSpinPanel = true;
				hideTimerPanel = true;
				dismissPending = true;
				extraMenuVisible = true;

				fourthModeEnabled = true;
				hideTournamentPanel = true;
				hideLiveTablePanel = true;
				hideGoldPanel = true;
				hideEventPanel = true;
				hideCyranixPanel = true;
				fifthModeEnabled = true;
				adsRemoved = true;
				hideFinalPanel = true;
				hideLuckyPanel = true;

				for (int i = 0; i < rowLayouts.length; i++)
					rowLayouts[i].setVisibility(View.GONE);

				bottomLeftLayouts[1].setVisibility(View.VISIBLE);
				bottomPanel.setVisibility(View.GONE);
				boosterPanel.setVisibility(View.VISIBLE);
				footerLayout.setVisibility(View.VISIBLE);
				headerLayout.setVisibility(View.VISIBLE);
				bootLayouts[0].setVisibility(View.VISIBLE);
				bootLayouts[1].setVisibility(View.VISIBLE);
			}

			updateLeagueEvent(
					data.getJSONObject("finalleague"),
					data,
					0);

			updateLeagueEvent(
					data.getJSONObject("lucky_spin"),
					data,
					2);

			updateLeagueEvent(
					data.getJSONObject("callbreakmaster"),
					data,
					3);

		} catch (JSONException e) {
			ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Method-setData", e);
			e.printStackTrace();
		}
	}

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
                    DialogUtils.sendData(mainJson, "QUD");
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
                headerParams.width = dialogs.gameState.scaleWidthInt(701);
                headerParams.height = dialogs.scaleToScreen(74);
                headerParams.topMargin = dialogs.scaleToScreen(20);
                header.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.gameState.scaleTextSize(40.0F));
                header.setTypeface(FontHolder.typeface);
                ImageView closeButton = (ImageView) dialogs.settingsDialog.findViewById(R.id.screen_close);
                RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                closeParams.width = closeParams.height = dialogs.scaleToScreen(77);
                closeParams.rightMargin = dialogs.gameState.scaleWidthInt(20);
                closeParams.topMargin = dialogs.scaleToScreen(20);
                ((RelativeLayout.LayoutParams) dialogs.settingsDialog.findViewById(R.id.btn_fb_lin)
                        .getLayoutParams()).topMargin = dialogs.scaleToScreen(60);
                TextView loginText = (TextView) dialogs.settingsDialog.findViewById(R.id.fb_txt);
                ((LinearLayout.LayoutParams) loginText.getLayoutParams()).leftMargin = dialogs.gameState.scaleWidthInt(10);
                loginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.gameState.scaleTextSize(34.0F));
                loginText.setTypeface(FontHolder.typeface);
                TextView loginButton = (TextView) dialogs.settingsDialog.findViewById(R.id.fb_btn);
                LinearLayout.LayoutParams loginParams = (LinearLayout.LayoutParams) loginButton.getLayoutParams();
                loginParams.width = dialogs.gameState.scaleWidthInt(308);
                loginParams.height = dialogs.scaleToScreen(72);
                loginButton.setPadding(0, 0, 0, dialogs.scaleToScreen(12));
                loginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.gameState.scaleTextSize(26.0F));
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
                backParams.width = dialogs.gameState.scaleWidthInt(1106);
                backParams.height = dialogs.scaleToScreen(416);
                RelativeLayout[] menuRows = new RelativeLayout[8];
                TextView[] menuTexts = new TextView[7];
                TextView versionText = (TextView) dialogs.settingsDialog.findViewById(R.id.version_name);
                versionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.gameState.scaleTextSize(24.0F));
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
                    String textId = new StringBuilder("back_menu_txt").append(number).toString();
                    menuTexts[i] = (TextView) ViewFinder2.find(dialogs.activity, resources, textId, "id", dialog);
                    ((RelativeLayout.LayoutParams) menuTexts[i].getLayoutParams()).leftMargin = dialogs.gameState.scaleWidthInt(16);
                    menuTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.gameState.scaleTextSize(26.0F));
                    menuTexts[i].setTypeface(FontHolder.typeface);
                    if (i < 3) {
                        String iconId = "icon" + number;
                        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(
                                dialogs.activity, dialogs.activity.getResources(), iconId, "id", dialogs.settingsDialog);
                        iconParams.rightMargin = dialogs.gameState.scaleWidthInt(10);
                        iconParams.width = dialogs.gameState.scaleWidthInt(66);
                        iconParams.height = dialogs.scaleToScreen(58);
                    }
                    if (i < 8) {
                        String rowId = "back_menu_rel" + number;
                        menuRows[i] = (RelativeLayout) ViewFinder2.find(dialogs.activity,
                                dialogs.activity.getResources(), rowId, "id", dialogs.settingsDialog);
                        RelativeLayout.LayoutParams rowParams = (RelativeLayout.LayoutParams) menuRows[i].getLayoutParams();
                        rowParams.width = dialogs.gameState.scaleWidthInt(508);
                        rowParams.height = dialogs.scaleToScreen(80);
                        rowParams.topMargin = dialogs.scaleToScreen(20);
                        if (i > 3) {
                            menuRows[i].setOnClickListener(new ScreenClickListener(dialogs, 6));
                        }
                    }
                }
                menuRows[6].setVisibility(extraMenuVisible ? View.VISIBLE : View.GONE);
                TextView firstButton = (TextView) dialogs.settingsDialog.findViewById(R.id.btn_txt1);
                RelativeLayout.LayoutParams firstParams = (RelativeLayout.LayoutParams) firstButton.getLayoutParams();
                firstParams.width = dialogs.gameState.scaleWidthInt(248);
                firstParams.height = dialogs.scaleToScreen(80);
                firstButton.setPadding(0, 0, 0, dialogs.scaleToScreen(6));
                firstButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.gameState.scaleTextSize(26.0F));
                firstButton.setTypeface(FontHolder.typeface);
                TextView secondButton = (TextView) dialogs.settingsDialog.findViewById(R.id.btn_txt2);
                RelativeLayout.LayoutParams secondParams = (RelativeLayout.LayoutParams) secondButton.getLayoutParams();
                secondParams.width = dialogs.gameState.scaleWidthInt(248);
                secondParams.height = dialogs.scaleToScreen(80);
                secondParams.leftMargin = dialogs.gameState.scaleWidthInt(10);
                secondButton.setPadding(0, 0, 0, dialogs.scaleToScreen(6));
                secondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.gameState.scaleTextSize(26.0F));
                secondButton.setTypeface(FontHolder.typeface);
                firstButton.setOnClickListener(new ScreenClickListener(dialogs, 7));
                secondButton.setOnClickListener(new ScreenClickListener(dialogs, 8));
                RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) dialogs.settingsDialog
                        .findViewById(R.id.setting_line).getLayoutParams();
                lineParams.width = dialogs.gameState.scaleWidthInt(2);
                lineParams.height = dialogs.scaleToScreen(400);
                dialogs.soundCheckBox = (CheckBox) dialogs.settingsDialog.findViewById(R.id.sound);
                RelativeLayout.LayoutParams soundParams = (RelativeLayout.LayoutParams) dialogs.soundCheckBox.getLayoutParams();
                soundParams.width = dialogs.gameState.scaleWidthInt(84);
                soundParams.height = dialogs.scaleToScreen(40);
                soundParams.rightMargin = dialogs.gameState.scaleWidthInt(10);
                dialogs.soundCheckBox.setChecked(PreferenceManager.isSoundEnabled());
                CheckBox vibrateBox = (CheckBox) dialogs.settingsDialog.findViewById(R.id.vibrate);
                vibrateBox.setChecked(PreferenceManager.isVibrationEnabled());
                RelativeLayout.LayoutParams vibrateParams = (RelativeLayout.LayoutParams) vibrateBox.getLayoutParams();
                vibrateParams.width = dialogs.gameState.scaleWidthInt(84);
                vibrateParams.height = dialogs.scaleToScreen(40);
                vibrateParams.rightMargin = dialogs.gameState.scaleWidthInt(10);
                dialogs.notificationCheckBox = (CheckBox) dialogs.settingsDialog.findViewById(R.id.notification);
                dialogs.notificationCheckBox.setChecked(PreferenceManager.isNotificationEnabled());
                RelativeLayout.LayoutParams notificationParams = (RelativeLayout.LayoutParams) dialogs.notificationCheckBox
                        .getLayoutParams();
                notificationParams.width = dialogs.gameState.scaleWidthInt(84);
                notificationParams.height = dialogs.scaleToScreen(40);
                notificationParams.rightMargin = dialogs.gameState.scaleWidthInt(10);
                dialogs.challengeToggle = (ImageView) dialogs.settingsDialog.findViewById(R.id.challenge);
                RelativeLayout.LayoutParams challengeParams = (RelativeLayout.LayoutParams) dialogs.challengeToggle
                        .getLayoutParams();
                challengeParams.width = dialogs.gameState.scaleWidthInt(84);
                challengeParams.height = dialogs.scaleToScreen(40);
                challengeParams.rightMargin = dialogs.gameState.scaleWidthInt(10);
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
                infoLayout.setVisibility(View.GONE);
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
                    if (magicBoxSideIcon.getAnimation() != null) {
                        magicBoxSideIcon.clearAnimation();
                    }
                    Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.text_out);
                    magicBoxSideLabel.startAnimation(bottomUp);
                    magicBoxSideLabel.setVisibility(View.INVISIBLE);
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
                int reqValue = AppState.bootValues.get(leaderIndex).get(bidCount).getEntryFee();
                isPrivateTable = false;
                if (AppState.timeoutMs * 2 > PreferenceManager.getGold()) {
                    DialogUtils.showPopup(this, this, "Not Enough Gold!",
                            "Would you like to add more Gold ? ...", 0);
                    return;
                }
                if (AppState.bootValues.get(leaderIndex).get(bidCount).getGemCost() > PreferenceManager.getGold()) {
                    DialogUtils.showPopup(this, this, "Not Enough Gems!",
                            "Would you like to add more Gems ? ...", 1);
                    return;
                }
                DialogUtils.showTimerDialog(1, this, gameMode,
                        AppState.bootValues.get(leaderIndex).get(bidCount).getBootValue(),
                        AppState.bootValues.get(leaderIndex).get(bidCount).getGemCost(),
                        AppState.bootValues.get(leaderIndex).get(bidCount).getEntryFee(), null);

                break;
            case R.id.mode_button2:
            case R.id.ic_mode_btn2:
            case R.id.ic_mode_txt2:
                lastClickTime = 0;
                leaderIndex = AppState.currentScore;
                bidCount = AppState.bidCount;
                gameMode = "SOLOJOKER";
                int reqValue1 = AppState.bootValues.get(leaderIndex).get(bidCount).getEntryFee();
                isPrivateTable = false;
                if (AppState.timeoutMs * 2 > PreferenceManager.getGold()) {
                    DialogUtils.showPopup(this, this, "Not Enough Gold!",
                            "Would you like to add more Gold ? ...", 0);
                    return;
                }
                if (AppState.bootValues.get(leaderIndex).get(bidCount).getGemCost() > PreferenceManager.getGold()) {
                    DialogUtils.showPopup(this, this, "Not Enough Gems!",
                            "Would you like to add more Gems ? ...", 1);
                    return;
                }
                DialogUtils.showTimerDialog(1, this, gameMode,
                        AppState.bootValues.get(leaderIndex).get(bidCount).getBootValue(),
                        AppState.bootValues.get(leaderIndex).get(bidCount).getGemCost(),
                        AppState.bootValues.get(leaderIndex).get(bidCount).getEntryFee(), null);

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
                    DialogUtils.sendData(jo, "DWL");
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
                    DialogUtils.sendData(jo, "PlaySPIN");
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
                dialogHelper.showSpecialFeature(Boolean.FALSE, -1, false);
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
                infoLayout.bringToFront();
                infoLayout.setVisibility(View.VISIBLE);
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
                dialogHelper.showPurchaseOffer(AppState.firstPurchaseOfferAvailable ? adListener : interstitialListener,
                        AppState.firstPurchaseOfferAvailable ? firstPurchaseProduct :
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
                tapToContinueText.setEnabled(false);
                FrameLayout containerFrame = (passCount == 1) ? chipCollectFrame : chipCollectFrame1;
                int coinWidth = appState.scaleWidthInt(53), coinHeight = appState.scaleHeightInt(53);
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
                        endX = absoluteLeft(chipIconAnim),
                        endY = absoluteTop(chipIconAnim) + (45 * AppState.screenWidth) / 720;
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
                    AnimationHelper.applySettings(scaleAnimation, 1500L, false);
                    int x1 = absoluteLeft(stoneImageAnim) - absoluteLeft(rewardStoneImages[3]);
                    int y1 = absoluteTop(stoneImageAnim) - absoluteTop(rewardStoneImages[3]);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, x1, 0, y1);
                    translateAnimation.setDuration(1500);
                    translateAnimation.setFillAfter(false);
                    translateAnimation.setInterpolator(new LinearInterpolator());
                    animationSet.addAnimation(scaleAnimation);
                    animationSet.addAnimation(translateAnimation);
                    rewardStoneImages[3].startAnimation(animationSet);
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
                if (spinButton.getAnimation() != null) {
                    spinButton.clearAnimation();
                }
                spinVideoButton.setEnabled(false);
                spinVideoButton.setBackgroundResource(R.drawable.btn_dis_video);
                spinButton.setEnabled(false);
                spinButton.setBackgroundResource(R.drawable.daily_spin_dis);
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

    public final void showSpinResult(long secondsLeft, long startStars, long endStars, int equivalentStars, String codevaluetSuffix, int result) {
		    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.0f);
		    scaleAnimation.setDuration(300);
		    scaleAnimation.setInterpolator(new LinearInterpolator());
		    scaleAnimation.setFillAfter(false);
		    foregroundFrame.setVisibility(View.VISIBLE);
		    foregroundFrame.startAnimation(scaleAnimation);
		    stoneRewardFrames[0].setVisibility(View.VISIBLE);
		    CurrencyTextSetter.setCurrencyText(secondsLeft, new StringBuilder("x "), stoneRewardValueTexts[0]);
		    RotateAnimation[] rotateAnimations = new RotateAnimation[2];
		    for (int i = 0; i < 2; i++) {
		      rotateAnimations[i] = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
		      rotateAnimations[i].setDuration(3600L);
		      rotateAnimations[i].setFillAfter(false);
		      rotateAnimations[i].setRepeatCount(Animation.INFINITE);
		      rotateAnimations[i].setInterpolator(new LinearInterpolator());
		    }
		    glowImages[0].startAnimation(rotateAnimations[0]);
		    if (equivalentStars == 0 && result <= 0) {
		      plusIcon.setVisibility(View.GONE);
		      equalIcon.setVisibility(View.GONE);
		      stoneRewardFrames[1].setVisibility(View.GONE);
		      stoneRewardFrames[2].setVisibility(View.GONE);
		    } else {
		      plusIcon.setVisibility(View.VISIBLE);
		      equalIcon.setVisibility(View.VISIBLE);
		      stoneRewardFrames[1].setVisibility(View.VISIBLE);
		      stoneRewardValueTexts[1].setText(equivalentStars != 0 ? "x " + equivalentStars : getString(R.string.lucky_spin_booster_spin_reward, result, PreferenceManager.formatAmount(secondsLeft), PreferenceManager.formatAmount(startStars)));
		      rewardStoneImages[1].setBackgroundResource(equivalentStars != 0 ? getResources().getIdentifier("stone_" + codevaluetSuffix, "drawable", getPackageName()) : R.drawable.coin);
		      glowImages[1].startAnimation(rotateAnimations[1]);
		      rewardStage = equivalentStars;
		      int starIcon = equivalentStars != 0 ? getResources().getIdentifier("stone_" + codevaluetSuffix, "drawable", getPackageName()) : R.drawable.coin;
		      rewardStoneImages[3].setBackgroundResource(starIcon);
		      stoneRewardFrames[2].setVisibility(View.VISIBLE);
		      stoneRewardValueTexts[2].setText(getString(R.string.X_tag) + PreferenceManager.formatAmount(endStars));
		      stoneRewardValueTexts[3].setVisibility(equivalentStars == 0 ? View.GONE : View.VISIBLE);
		      stoneRewardValueTexts[3].setText(getString(R.string.X_tag) + padTwoDigits(equivalentStars));
		      rewardStoneImages[3].setVisibility(equivalentStars == 0 ? View.GONE : View.VISIBLE);
		    }
    }

    public void animateDialogToOrigin() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet
                .play(ObjectAnimator.ofFloat(luckyHighlightLayout, View.X, new float[]{hitRect.left}))
                .with(ObjectAnimator.ofFloat(luckyHighlightLayout, View.Y, new float[]{hitRect.top}))
                .with(ObjectAnimator.ofFloat(luckyHighlightLayout, View.SCALE_X, new float[]{dialogScale}))
                .with(ObjectAnimator.ofFloat(luckyHighlightLayout, View.SCALE_Y, new float[]{dialogScale}));
        animatorSet.setDuration(500L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                contentLayout.setAlpha(1f);
                luckyHighlightLayout.setVisibility(View.INVISIBLE);
                currentAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                contentLayout.setAlpha(1f);
                luckyHighlightLayout.setVisibility(View.INVISIBLE);
                currentAnimator = null;
            }
        });
        animatorSet.start();
        currentAnimator = animatorSet;
    }

    public final void loadDialogPacks(String responseJson) {
        try {
            JSONObject responseObject = new JSONObject(responseJson).getJSONObject("data");
            AppState.playerList = (ArrayList<PlayerInfo2>) new Gson().
                    fromJson(responseObject.getJSONArray("gold_pack").toString(), new TypeToken<ArrayList<PlayerInfo2>>(){}.getType());
            AppState.botList = (ArrayList<PlayerInfo2>)  new Gson().
                    fromJson(responseObject.getJSONArray("gems_pack").toString(), new TypeToken<ArrayList<PlayerInfo2>>(){}.getType());
            AppState.spectatorList = (ArrayList<PlayerInfo2>) new Gson().
                    fromJson(responseObject.getJSONArray("notes_pack").toString(), new TypeToken<ArrayList<PlayerInfo2>>(){}.getType());
            if (isLoading) {
                queryInAppProducts();
            } else {
                hasPendingData = true;
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(getApplicationContext(), ">>DashBoard ", "Method-NotEnoughDialogData", e);
            e.printStackTrace();
        }
    }


    public final void bounceView(final ImageView view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, scaleForScreen(-10));
        translateAnimation.setInterpolator(new BounceInterpolator());
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(false);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public void showBootDialog(boolean isPrivate) {
        lastDialogTime = SystemClock.elapsedRealtime() - 500;
        isPrivateTable = isPrivate;
        selectedMode = 0;
        if (bootDialog != null && bootDialog.isShowing()) return;
        if(isPrivate && PreferenceManager.preferences.getBoolean("PRIVATETABLEOVER", false)) {
            PreferenceManager.setPrivateTableOver(true);
            ServerRequests.sendMarkUserPref("Private_Table", 1);
        }
        isLoadingRooms = false;
        AppState.isPrivate = true;
        bootDialog = new Dialog(currentActivity, R.style.DialogTheme);
        bootDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bootDialog.setContentView(R.layout.select_boot_value);
        bootDialog.setCancelable(false);
        bootDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bootDialog.findViewById(R.id.boot_header).getLayoutParams();
        params.width = appState.scaleWidthInt(701);
        params.height = scaleForScreen (74);
        params.topMargin = scaleForScreen(15);
        params.bottomMargin = scaleForScreen(15);
        ImageView modeImage = (ImageView) bootDialog.findViewById(R.id.mode_img);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) modeImage.getLayoutParams();
        params2.width = appState.scaleWidthInt(109);
        params2.height = scaleForScreen(64);
        params2.rightMargin = appState.scaleWidthInt(30);
        TextView tv_mode_name = (TextView) bootDialog.findViewById(R.id.mode_name);
        tv_mode_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(40));
        tv_mode_name.setTypeface(FontHolder.boldFont);
        tv_mode_name.setText(gameMode.equals("SOLO") ? "Normal Rooms" : "Joker Rooms");
        modeImage.setBackgroundResource(gameMode.equals("SOLO") ? R.drawable.boot_mode_normal : R.drawable.boot_mode_joker);
        params2 = (RelativeLayout.LayoutParams) modeImage.getLayoutParams();
        params2.width = appState.scaleWidthInt(gameMode.equals("SOLO") ? 44 : 109);
        params2.height = scaleForScreen(gameMode.equals("SOLO") ? 60 : 64);
        ImageView closeIcon = (ImageView) bootDialog.findViewById(R.id.close);
        int size = AppState.screenWidth * 90 / 720;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) closeIcon.getLayoutParams();
        lp.width = size;
        lp.height = size;
        lp.topMargin = AppState.screenWidth * 20 / 720;
        lp.rightMargin = AppState.screenWidth * 30 / 720;
        bootPager = (ViewPager) bootDialog.findViewById(R.id.pot_value_rec);

        // Mode selection
        RadioGroup modeGroup = (RadioGroup) bootDialog.findViewById(R.id.selectMode);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) modeGroup.getLayoutParams();
        layoutParams.bottomMargin = scaleForScreen(10);
        RadioButton radioButton = (RadioButton) bootDialog.findViewById(R.id.RB_hide_mode);
        radioButton.setPadding(appState.scaleWidthInt(12), 0, 0, 0);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(34));
        radioButton.setTypeface(FontHolder.boldFont);
        radioButton = (RadioButton) bootDialog.findViewById(R.id.RB_katte_mode);
        layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
        layoutParams.leftMargin = appState.scaleWidthInt(44);
        radioButton.setPadding(appState.scaleWidthInt(12), 0, 0, 0);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(34));
        radioButton.setTypeface(FontHolder.boldFont);
        if (gameMode.equals("SOLO")) {
            gameMode = "SOLO";
            modeGroup.check(R.id.RB_hide_mode);
        } else {
            gameMode = "SOLOJOKER";
            modeGroup.check(R.id.RB_katte_mode);
        }

        ImageView themIcon = (ImageView) bootDialog.findViewById(R.id.them_icon);
        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) themIcon.getLayoutParams();
        params6.width = scaleForScreen(78);
        params6.height = scaleForScreen(76);
        params6.topMargin = scaleForScreen(20);
        params6.leftMargin = appState.scaleWidthInt(20);
        themIcon.setVisibility(hideTournamentPanel ? View.VISIBLE : View.GONE);
        ImageView emojiIcon = (ImageView) bootDialog.findViewById(R.id.emoji_icon);
        RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) emojiIcon.getLayoutParams();
        params7.width = scaleForScreen(78);
        params7.height = scaleForScreen(76);
        params7.topMargin = scaleForScreen(20);
        params7.leftMargin = appState.scaleWidthInt(120);
        emojiIcon.setVisibility(View.VISIBLE);

        modeGroup.setOnCheckedChangeListener(new GameModeChangeListener(this, modeGroup, tv_mode_name, modeImage));

        for (int i = 0; i < bootTypeTexts.length; i++) {
            bootTypeTexts[i] = (TextView) bootDialog.findViewById(getResources().getIdentifier("boot_type" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) bootTypeTexts[i].getLayoutParams();
            lp3.width = appState.scaleWidthInt(220);
            lp3.height = scaleForScreen(56);
            lp3.leftMargin = appState.scaleWidthInt(5);
            lp3.rightMargin = appState.scaleWidthInt(5);
            bootTypeTexts[i].setTypeface(FontHolder.boldFont);
            bootTypeTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(28));
            bootTypeTexts[i].setPadding(0, scaleForScreen(5), 0, 0);
            bootTypeTexts[i].setOnClickListener(new DashboardTabClickListener(this, i, 0));
        }

        RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) bootDialog.findViewById(R.id.bottom_patti).getLayoutParams();
        params8.bottomMargin = scaleForScreen(20);
        View icon = bootDialog.findViewById(R.id.user_icon);
        LinearLayout.LayoutParams params10 = (LinearLayout.LayoutParams) icon.getLayoutParams();
        params10.width = scaleForScreen(32);
        params10.height = params10.width;
        params10.leftMargin = appState.scaleWidthInt(20);
        rankText = (TextView) bootDialog.findViewById(R.id.user_online);
        params10 = (LinearLayout.LayoutParams) rankText.getLayoutParams();
        params10.leftMargin = appState.scaleWidthInt(10);
        rankText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(22));
        rankText.setTypeface(FontHolder.boldFont);

        // XP icon and value
        View xpIcon = bootDialog.findViewById(R.id.xp_icon);
        LinearLayout.LayoutParams xpParams = (LinearLayout.LayoutParams) xpIcon.getLayoutParams();
        xpParams.width = scaleForScreen(35);
        xpParams.height = xpParams.width;
        xpGainText = (TextView) bootDialog.findViewById(R.id.total_xp);
        xpParams = (LinearLayout.LayoutParams) xpGainText.getLayoutParams();
        xpParams.leftMargin = appState.scaleWidthInt(10);
        xpGainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(22));
        xpGainText.setTypeface(FontHolder.boldFont);

        // Separator line
        View separator = bootDialog.findViewById(R.id.bottom_line);
        LinearLayout.LayoutParams separatorParams = (LinearLayout.LayoutParams) separator.getLayoutParams();
        separatorParams.width = appState.scaleWidthInt(1);
        separatorParams.height = scaleForScreen(28);
        separatorParams.leftMargin = appState.scaleWidthInt(10);
        separatorParams.rightMargin = appState.scaleWidthInt(10);

        // Round info
        roundText = (TextView) bootDialog.findViewById(R.id.round_txt);
        LinearLayout.LayoutParams roundParams = (LinearLayout.LayoutParams) roundText.getLayoutParams();
        roundParams.rightMargin = appState.scaleWidthInt(30);
        roundText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(22));
        roundText.setTypeface(FontHolder.boldFont);
        if (AppState.bootValues != null) { // Load room values if available
            BootValuePagerAdapter adapter = new BootValuePagerAdapter(currentActivity, AppState.bootValues);
            bootPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            bootPager.setCurrentItem(selectedMode);
            xpGainText.setText("+ " + AppState.bootValues.get(selectedMode).get(0).getXp() + " XP");
            roundText.setText("Game Round : " + AppState.bootValues.get(selectedMode).get(0).getGameRound());
        } else { // Request room values from server
            loader.show();
            loader.setMessage("Please Wait...");
            isLoadingRooms = true;
            JSONObject root = new JSONObject();
            JSONObject data = new JSONObject();
            try {
                root.put("en", "NMBV");
                root.put("data", data);
                DialogUtils.sendData(root, "NMBV");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Set mode tab selection
        for (int i = 0; i < bootTypeTexts.length; i++) {
            bootTypeTexts[i].setBackgroundResource(i == selectedMode ? R.drawable.tap_selected_boot : R.drawable.tap_unselect_boot);
            bootTypeTexts[i].setTextColor(i == selectedMode ? currentActivity.getResources().getColor(R.color.white) : currentActivity.getResources().getColor(R.color.boot_value_txt));
        }


        bootPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedMode = position;
                for (int i = 0; i < bootTypeTexts.length; i++) {
                    bootTypeTexts[i].setBackgroundResource(i == selectedMode ? R.drawable.tap_selected_boot : R.drawable.tap_unselect_boot);
                    bootTypeTexts[i].setTextColor(i == selectedMode ? currentActivity.getResources().getColor(R.color.white) : currentActivity.getResources().getColor(R.color.boot_value_txt));
                }
                xpGainText.setText("+ " + AppState.bootValues.get(selectedMode).get(0).getXp() + " XP");
                roundText.setText("Game Round : " + AppState.bootValues.get(selectedMode).get(0).getGameRound());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        rankText.setText(AppState.formatCompactNumber(AppState.tickIntervalMs) + " User Online");
        closeIcon.setOnClickListener(new DashboardClickListener(this, 3));
        themIcon.setOnClickListener(new DashboardClickListener(this,4));
        emojiIcon.setOnClickListener(new DashboardClickListener(this,5));
        Animation shakeAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.shake_anim_infinite);
        if (hideTournamentPanel) themIcon.startAnimation(shakeAnimation);
        emojiIcon.startAnimation(shakeAnimation);
        modeGroup.setVisibility(!isPrivate ? View.GONE : View.VISIBLE);
        bootDialog.show();
    }

    public final void refreshPlayerList() {
        for (int i = 0; i < playerNameTexts.length; i++) {
            if (i < friendList.size()) {
                playerNameTexts[i].setText(friendList.get(i).getName());
                Glide.with(this)
                        .load(AppState.resolveUrl(friendList.get(i).getImage()))
                        .into(bottomUserImages[i]);
                bottomUserImages[i].setOnClickListener(new DashboardTabClickListener(this, i, 1));
            } else {
                playerNameTexts[i].setText("Player");
                bottomUserImages[i].setImageResource(0);
                bottomUserImages[i].setOnClickListener(null);
            }
        }
    }

    public final void applyPlayerData(JSONObject data)
            throws JSONException {
        PreferenceManager.setGems(data.getLong("gems"));
        gemText.setText(PreferenceManager.formatAmount(PreferenceManager.getGems()));
        PreferenceManager.setGold(data.getLong(AppState.currencyType));
        ChipsSync.refresh(coinText);
        String profile = data.getString(AppState.profileImageUrl);

        PreferenceManager.editor.putString("Player_Id", profile).commit();
        PreferenceManager.setUserEmail(data.getString("ue"));
        PreferenceManager.setPlayerName(data.getString("pn"));
        PreferenceManager.setLoginType(data.getString("ult"));
        PreferenceManager.setFbToken(data.getString("fb_token"));
        nameText.setText(PreferenceManager.getPlayerName());

        long leaf = data.getLong("leaf");
        PreferenceManager.editor.putLong("LEAF", leaf).commit();
        int red = data.getInt("red");
        PreferenceManager.editor.putInt("REDSTONE", red).commit();
        int green = data.getInt("green");
        PreferenceManager.editor.putInt("GreenStone", green).commit();
        int blue = data.getInt("blue");
        PreferenceManager.editor.putInt("BlueStone", blue).commit();
        stoneText.setText(PreferenceManager.formatAmount(data.getInt("red") + data.getInt("green") + data.getInt("blue")));
        PreferenceManager.setNotes(data.getLong("notes"));
        boolean enableNotesBadge = PreferenceManager.getNotes() >= 2;
        if (!enableNotesBadge && AppState.lastIndex == -1) {
            if (notesFrame.getAnimation() != null) {
                notesFrame.clearAnimation();
            }
            notesFrame.setVisibility(View.GONE);
        } else {
            Animation n = AnimationUtils.loadAnimation(DashBoard.this, R.anim.shake_anim_infinite);
            notesFrame.startAnimation(n);
            notesFrame.setVisibility(View.VISIBLE);

        }
        notesText.setText(PreferenceManager.formatAmount(data.getLong("notes")));
    }

    public final void showEventRewards(JSONObject data, JSONObject reward) {


        String rewards = data.toString();
        activatedBoosterCount = 0;
        for (int i = 0; i < rewardFrames.length; i++) {
            rewardFrames[i].setVisibility(View.GONE);
        }
        firstCouponImages[0].setVisibility(View.GONE);
        firstCouponTexts[0].setVisibility(View.GONE);
        firstCouponSelectTexts[0].setVisibility(View.GONE);
        firstCouponImages[1].setVisibility(View.GONE);
        firstCouponTexts[1].setVisibility(View.GONE);
        firstCouponSelectTexts[1].setVisibility(View.GONE);
        firstStoneImages[0].setVisibility(View.GONE);
        firstStoneTexts[0].setVisibility(View.GONE);
        firstStoneImages[1].setVisibility(View.GONE);
        firstStoneTexts[1].setVisibility(View.GONE);
        firstStoneImages[2].setVisibility(View.GONE);
        firstStoneTexts[2].setVisibility(View.GONE);
        stoneValueText.setVisibility(View.GONE);
        activeBoosterButton.setVisibility(View.GONE);
        Iterator<String> k = data.keys();
        int stoneCount = 0;
        boolean couponSelected = false;
        int couponPosition = 0;
        try {
            while (k.hasNext()) {
                String key = k.next();

                switch (key) {
                    case "gems":

                        rewardFrames[1].setVisibility(View.VISIBLE);
                        stoneValueTexts[1].setText(String.valueOf(data.getInt("gems")));
                        break;

                    case "gold":

                        rewardFrames[0].setVisibility(View.VISIBLE);
                        stoneValueTexts[0].setText(PreferenceManager.formatAmount(data.getLong("gold")));
                        break;

                    case "notes":

                        rewardFrames[2].setVisibility(View.VISIBLE);
                        stoneValueTexts[2].setText(String.valueOf(data.getInt("notes")));
                        break;

                    case "red":

                        firstStoneImages[stoneCount].setVisibility(View.VISIBLE);
                        firstStoneTexts[stoneCount].setVisibility(View.VISIBLE);
                        firstStoneImages[stoneCount].setBackgroundResource(R.drawable.stone_red);
                        firstStoneTexts[stoneCount].setText("x" + data.getInt("red"));
                        stoneCount++;
                        break;

                    case "blue":

                        firstStoneImages[stoneCount].setVisibility(View.VISIBLE);
                        firstStoneTexts[stoneCount].setVisibility(View.VISIBLE);
                        firstStoneImages[stoneCount].setBackgroundResource(R.drawable.stone_blue);
                        firstStoneTexts[stoneCount].setText("x" + data.getInt("blue"));
                        stoneCount++;
                        break;

                    case "green":

                        firstStoneImages[stoneCount].setVisibility(View.VISIBLE);
                        firstStoneTexts[stoneCount].setVisibility(View.VISIBLE);
                        firstStoneImages[stoneCount].setBackgroundResource(R.drawable.stone_green);
                        firstStoneTexts[stoneCount].setText("x" + data.getInt("green"));
                        stoneCount++;
                        break;

                    case "coupon":


                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<String>>() {
                        }.getType();
                        this.coupons = gson.fromJson(data.getString("coupon"), listType);

                        Set<String> hashSet = new HashSet<String>(coupons);
                        rewardBoosters = new ArrayList<>(hashSet);
                        int totalCoupons = coupons.size();
                        int uniqueCoupons = hashSet.size();
                        Iterator<String> couponIterator = hashSet.iterator();

                        while (couponIterator.hasNext()) {
                            String str = (String) couponIterator.next();
                            firstCouponImages[couponPosition].setBackgroundResource(getResources().getIdentifier(str + "_big", "drawable", getPackageName()));
                            firstCouponTexts[couponPosition].setText("x" + Collections.frequency(coupons, str));
                            firstCouponImages[couponPosition].setVisibility(View.VISIBLE);
                            firstCouponTexts[couponPosition].setVisibility(View.VISIBLE);
                            firstCouponImages[couponPosition].setEnabled(true);
                            if (activatedRewards.contains(str)) {

                                firstCouponSelectTexts[couponPosition].setBackgroundResource(R.drawable.unselect_reward_booster);
                                firstCouponSelectTexts[couponPosition].setText("Activated");
                                firstCouponSelectTexts[couponPosition].setTextColor(Color.parseColor("#ADACAC"));
                                firstCouponSelectTexts[couponPosition].setVisibility(View.VISIBLE);
                                firstCouponImages[couponPosition].setEnabled(false);
                            } else {
                                if (!couponSelected) {
                                    firstCouponSelectTexts[couponPosition].setBackgroundResource(R.drawable.select_reward_booster);
                                    firstCouponSelectTexts[couponPosition].setText("Select");
                                    firstCouponSelectTexts[couponPosition].setTextColor(Color.parseColor("#00FF06"));
                                    firstCouponSelectTexts[couponPosition].setVisibility(View.VISIBLE);
                                    firstCouponImages[couponPosition].setEnabled(true);
                                    goldIndex = couponPosition;
                                    couponSelected = true;
                                }
                            }
                            couponPosition++;
                        }
                        break;
                }

            }


            if (data.has("green") || data.has("blue") || data.has("red")) {
                rewardFrames[4].setVisibility(View.VISIBLE);
                if (reward.length() > 0) {
                    if (reward.getInt("r") <= PreferenceManager.getRedStones() && reward.getInt("g") <= PreferenceManager.getGreenStones()
                            && reward.getInt("b") <= PreferenceManager.getBlueStones()) {
                        Animation n = AnimationUtils.loadAnimation(DashBoard.this, R.anim.popup_in);
                        activeBoosterButton.startAnimation(n);
                        activeBoosterButton.setVisibility(View.VISIBLE);
                    }
                    try {
                        activeBoosterImage.setBackgroundResource(getResources().getIdentifier(reward.getString("name") + "_big", "drawable", getPackageName()));
                        activeBoosterImages[0].setVisibility(reward.getInt("r") == 0 ? View.GONE : View.VISIBLE);
                        activeBoosterTexts[0].setVisibility(reward.getInt("r") == 0 ? View.GONE : View.VISIBLE);
                        activeBoosterTexts[0].setText("" + reward.getInt("r"));
                        activeBoosterImages[1].setVisibility(reward.getInt("g") == 0 ? View.GONE : View.VISIBLE);
                        activeBoosterTexts[1].setVisibility(reward.getInt("g") == 0 ? View.GONE : View.VISIBLE);
                        activeBoosterTexts[1].setText("" + reward.getInt("g"));
                        activeBoosterImages[2].setVisibility(reward.getInt("b") == 0 ? View.GONE : View.VISIBLE);
                        activeBoosterTexts[2].setVisibility(reward.getInt("b") == 0 ? View.GONE : View.VISIBLE);
                        activeBoosterTexts[2].setText("" + reward.getInt("b"));
                    } catch (JSONException e) {
                        ServerRequests.logError(this, ">>DashBoard ", "Event isMakeDashReward", e);
                        e.printStackTrace();
                    }
                }

            }

            if (data.has("coupon")) {

                rewardFrames[3].setVisibility(View.VISIBLE);
                if (couponSelected) {
                    stoneValueText.setVisibility(View.VISIBLE);
                }
            }
            for (int i = 0; i < firstStoneImages.length; i++) {
                LinearLayout.LayoutParams rp1 = (LinearLayout.LayoutParams) firstStoneImages[i].getLayoutParams();
                int sizePx = scaleForScreen(stoneCount > 2 ? 44 : stoneCount > 1 ? 56 : 76);
                rp1.height = rp1.width = sizePx;

                firstStoneTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(stoneCount > 2 ? 18f : 26f));
            }

            LinearLayout.LayoutParams cardsMargin = (LinearLayout.LayoutParams) findViewById(R.id.stone_linear2).getLayoutParams();
            int marginLeft = stoneCount > 2 ? 40 : stoneCount > 1 ? 20 : 0;
            cardsMargin.leftMargin = appState.scaleWidthInt(marginLeft);
            LinearLayout.LayoutParams firstCard = (LinearLayout.LayoutParams) findViewById(R.id.first_card2).getLayoutParams();
            int margLeft = couponPosition < 2 ? 0 : 20;
            firstCard.leftMargin = appState.scaleWidthInt(margLeft);

        } catch (JSONException e) {
            ServerRequests.logError(this, ">>DashBoard ", "SetData-Event", e);
            e.printStackTrace();
        }
    }

    // Onboarding highlight on the live table mode button
    public void showMode3Intro() {
        if (freeGoldDialogShown) return;
        freeGoldDialogShown = true;

        HighlightStyle bubbleStyle = new HighlightBubbleStyle();
        bubbleStyle.tint = HighlightHelper.getBubbleTint();

        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.released) {
            overlay.backgroundView.setBackgroundColor(0xB3000000);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                PreferenceManager.setLiveTableIntroDone(true);
                ServerRequests.trackIntro("Live_Table", 1);
                soundManager.playButtonClick();
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.requestLiveTables();
            }
        };
        HighlightSpec[] specs = new HighlightSpec[1];
        specs[0] = new HighlightSpec(null);
        ((HighlightSpec) specs[0]).targetId = R.id.mode_button3;
        ((HighlightSpec) specs[0]).bubbleView = HighlightHelper.createLabelDrawable(this, R.drawable.buk_buk_girl_right, announcement[1]);
        ((HighlightSpec) specs[0]).bubbleStyle = bubbleStyle;
        ((HighlightSpec) specs[0]).position = 0;
        ((HighlightSpec) specs[0]).animation = HighlightHelper.createArrow();
        ((HighlightSpec) specs[0]).margins = new HighlightMargins(appState.scaleWidthInt(20), appState.scaleWidthInt(-200), scaleForScreen(-210), 0);
        if (!overlay.released && specs.length > 0) {
            overlay.steps.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    // Onboarding highlight on the solo mode button
    public void showSoloIntro() {
        freeGoldDialogShown = true;

        HighlightStyle bubbleStyle = new HighlightBubbleStyle();
        bubbleStyle.tint = HighlightHelper.getBubbleTint();

        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.released) {
            overlay.backgroundView.setBackgroundColor(0xB3000000);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                PreferenceManager.editor.putBoolean("MODEINTRO", true).commit();
                ServerRequests.trackIntro("Mode_introduction", 1);
                if (PreferenceManager.getGold() < 200L) {
                    DialogUtils.showNotEnoughDialog(DashBoard.this, DashBoard.this, "Not Enough Gold!", "Would you like to add more Gold ? ...", 0);
                    return;
                }
                AppState.isHost = true;
                loader.show();
                loader.setMessage("Please Wait.");
                ServerRequests.joinTable("SOLO", 100L, 0L, 2);
            }
        };
        HighlightSpec[] specs = new HighlightSpec[1];
        specs[0] = new HighlightSpec(null);
        ((HighlightSpec) specs[0]).targetId = R.id.mode_button1;
        ((HighlightSpec) specs[0]).bubbleView = HighlightHelper.createLabelDrawable(this, R.drawable.buk_buk_girl_left, announcement[0]);
        ((HighlightSpec) specs[0]).bubbleStyle = bubbleStyle;
        ((HighlightSpec) specs[0]).position = 1;
        ((HighlightSpec) specs[0]).animation = HighlightHelper.createArrow();
        ((HighlightSpec) specs[0]).margins = new HighlightMargins(appState.scaleWidthInt(20), 0, scaleForScreen(80), 0);
        if (!overlay.released && specs.length > 0) {
            overlay.steps.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    // Onboarding highlight on the tournament mode button
    public void showTournamentIntro() {
        if (freeGoldDialogShown) return;
        freeGoldDialogShown = true;

        HighlightStyle bubbleStyle = new HighlightBubbleStyle();
        bubbleStyle.tint = HighlightHelper.getBubbleTint();

        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.released) {
            overlay.backgroundView.setBackgroundColor(0xB3000000);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                PreferenceManager.editor.putBoolean("TOURNAMENTTBLINTRO", true).commit();
                ServerRequests.trackIntro("Tournament", 1);
                soundManager.playButtonClick();
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.requestTournaments();
            }
        };
        HighlightSpec[] specs = new HighlightSpec[1];
        specs[0] = new HighlightSpec(null);
        ((HighlightSpec) specs[0]).targetId = R.id.mode_button5;
        ((HighlightSpec) specs[0]).bubbleView = HighlightHelper.createLabelDrawable(this, R.drawable.buk_buk_girl_right, announcement[2]);
        ((HighlightSpec) specs[0]).bubbleStyle = bubbleStyle;
        ((HighlightSpec) specs[0]).position = 0;
        ((HighlightSpec) specs[0]).animation = HighlightHelper.createArrow();
        ((HighlightSpec) specs[0]).margins = new HighlightMargins(appState.scaleWidthInt(20), appState.scaleWidthInt(20), scaleForScreen(60), 0);
        if (!overlay.released && specs.length > 0) {
            overlay.steps.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    // Onboarding highlight for the private table mode
    public void showPrivateIntro() {
        if (freeGoldDialogShown) return;
        freeGoldDialogShown = true;

        specialModeButtons[0].setVisibility(View.GONE);
        specialModeButtons[1].setVisibility(View.GONE);
        HighlightStyle bubbleStyle = new HighlightBubbleStyle();
        bubbleStyle.tint = HighlightHelper.getBubbleTint();

        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.released) {
            overlay.backgroundView.setBackgroundColor(0xB3000000);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                soundManager.playButtonClick();
                PreferenceManager.setPrivateTableIntroDone(true);
                ServerRequests.trackIntro("Private_Table", 1);
                lastClickTime = 0L;
                showBootDialog(true);
                specialModeButtons[0].setVisibility(View.VISIBLE);
                specialModeButtons[1].setVisibility(View.VISIBLE);
            }
        };
        HighlightSpec[] specs = new HighlightSpec[1];
        specs[0] = new HighlightSpec(null);
        ((HighlightSpec) specs[0]).targetId = R.id.smode_button1;
        ((HighlightSpec) specs[0]).bubbleView = HighlightHelper.createLabelDrawable(this, R.drawable.buk_buk_girl_right, announcement[4]);
        ((HighlightSpec) specs[0]).bubbleStyle = bubbleStyle;
        ((HighlightSpec) specs[0]).position = 0;
        ((HighlightSpec) specs[0]).animation = HighlightHelper.createArrow();
        ((HighlightSpec) specs[0]).margins = new HighlightMargins(0, appState.scaleWidthInt(20), scaleForScreen(80), 0);
        if (!overlay.released && specs.length > 0) {
            overlay.steps.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    // Onboarding highlight for the star player mode
    public final void showStarPlayerIntro() {
        if (freeGoldDialogShown) return;
        freeGoldDialogShown = true;

        HighlightStyle bubbleStyle = new HighlightBubbleStyle();
        bubbleStyle.tint = HighlightHelper.getBubbleTint();

        modeButtons[2].setVisibility(View.GONE);
        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.released) {
            overlay.backgroundView.setBackgroundColor(0xB3000000);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                soundManager.playButtonClick();
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.requestStarPlayers();
                PreferenceManager.editor.putBoolean("STARPLAYERINTRO", true).commit();
                ServerRequests.trackIntro("Star_Player", 1);
                modeButtons[2].setVisibility(View.VISIBLE);
            }
        };
        HighlightSpec[] specs = new HighlightSpec[1];
        specs[0] = new HighlightSpec(null);
        ((HighlightSpec) specs[0]).targetId = R.id.smode_button1;
        ((HighlightSpec) specs[0]).bubbleView = HighlightHelper.createLabelDrawable(this, R.drawable.buk_buk_girl_right, announcement[3]);
        ((HighlightSpec) specs[0]).bubbleStyle = bubbleStyle;
        ((HighlightSpec) specs[0]).position = 0;
        ((HighlightSpec) specs[0]).animation = HighlightHelper.createArrow();
        ((HighlightSpec) specs[0]).margins = new HighlightMargins(0, appState.scaleWidthInt(20), scaleForScreen(80), 0);
        if (!overlay.released && specs.length > 0) {
            overlay.steps.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    // Onboarding highlight for the pot/boot selection
    public void showPotIntro() {
        if (freeGoldDialogShown) return;
        freeGoldDialogShown = true;

        scrollView.scrollTo(0, 0);
        Paint mBlurPaint = new Paint();

        float blurRadius = 15;
        Path mBorderPath = new Path();

        mBlurPaint.setDither(true);
        mBlurPaint.setAntiAlias(true);
        mBlurPaint.setColor(0xFFFFFFFF);
        if (blurRadius > 0) {
            mBlurPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        }
        HighlightHelper.createBootDrawable();

        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.released) {
            overlay.backgroundView.setBackgroundColor(0xB3000000);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                PreferenceManager.setPotIntroDone(true);
                ServerRequests.trackIntro("Pot_Intro", 1);
                soundManager.playButtonClick();
                showBootDialog(false);
            }
        };
        HighlightSpec[] specs = new HighlightSpec[2];
        specs[0] = new HighlightSpec(null);
        ((HighlightSpec) specs[0]).targetId = R.id.boot2;
        ((HighlightSpec) specs[0]).bubbleView = getLayoutInflater().inflate(R.layout.layout_tip_1, null);
        ((HighlightSpec) specs[0]).bubbleStyle = new HighlightBubbleStyle();
        ((HighlightSpec) specs[0]).position = 2;
        ((HighlightSpec) specs[0]).animation = HighlightHelper.createArrow();
        ((HighlightSpec) specs[0]).margins = new HighlightMargins(appState.scaleWidthInt(20), 0, scaleForScreen(80), 0);
        specs[1] = new HighlightSpec(null);
        ((HighlightSpec) specs[1]).targetId = R.id.boot1;
        ((HighlightSpec) specs[1]).bubbleView = HighlightHelper.createLabelDrawable(this, R.drawable.buk_buk_girl_right, announcement[5]);
        ((HighlightSpec) specs[1]).bubbleStyle = new HighlightBubbleStyle();
        ((HighlightSpec) specs[1]).position = 2;
        ((HighlightSpec) specs[1]).animation = HighlightHelper.createArrow();
        ((HighlightSpec) specs[1]).margins = new HighlightMargins(appState.scaleWidthInt(20), 0, scaleForScreen(40), 0);
        if (!overlay.released && specs.length > 0) {
            overlay.steps.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    public final void applyCoupons() {
        for (int i = 0; i < activeBoosters.size(); i++) {
            activeBoosters.get(i).getName();
            String name = activeBoosters.get(i).getName();
            switch (name) {
                case "double_xp_coupon":
                    doubleXpCouponTime = activeBoosters.get(i).getTime();
                    break;
                case "jackpot_coupon":
                    jackpotCouponTime = activeBoosters.get(i).getTime();
                    break;
                case "playing_coupon":
                    playingCouponTime = activeBoosters.get(i).getTime();
                    couponLayouts[0].setVisibility(View.VISIBLE);
                    couponLayouts[1].setVisibility(View.VISIBLE);
                    break;
                case "hint_coupon":
                    hintCouponTime = activeBoosters.get(i).getTime();
                    break;
                case "quest_coupon":
                    questCouponTime = activeBoosters.get(i).getTime();
                    questCouponImage.setVisibility(View.VISIBLE);
                    break;
                case "starplaying2x_coupon":
                    starPlaying2xCouponTime = activeBoosters.get(i).getTime();
                    couponLayouts[2].setVisibility(View.VISIBLE);
                    break;
                case "convetor_coupon":
                    convertorCouponTime = activeBoosters.get(i).getTime();
                    couponBadge.setVisibility(View.VISIBLE);
                    if (dialogHelper.rewardTexts[2] != null) {
                        dialogHelper.rewardTexts[2].setVisibility(View.VISIBLE);
                    }
                    break;
                case "starplaying_coupon":
                    activeBoosters.get(i);
                    break;
                case "mega_coupon":
                    megaCouponTime = activeBoosters.get(i).getTime();
                    break;
                case "bumper_coupon":
                    bumperCouponTime = activeBoosters.get(i).getTime();
                    break;
                case "lottotexas_coupon":
                    lottoTexasCouponTime = activeBoosters.get(i).getTime();
                    break;
                case "removeads_coupon":
                    activeBoosters.get(i);
                    break;
                case "dailygrand_coupon":
                    dailyGrandCouponTime = activeBoosters.get(i).getTime();
                    break;
                case "minigame_coupon":
                    minigameCouponTime = activeBoosters.get(i).getTime();
                    couponBadge.setVisibility(View.VISIBLE);
                    if (dialogHelper.rewardTexts[1] != null) {
                        dialogHelper.rewardTexts[1].setVisibility(View.VISIBLE);
                    }
                    break;
                case "hollywood_coupon":
                    hollywoodCouponTime = activeBoosters.get(i).getTime();
                    couponBadge.setVisibility(View.VISIBLE);
                    if (dialogHelper.rewardTexts[0] != null) {
                        dialogHelper.rewardTexts[0].setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
        ArrayList<Long> times = new ArrayList<>();
        times.add(questCouponTime);
        times.add(playingCouponTime);
        times.add(convertorCouponTime);
        times.add(minigameCouponTime);
        times.add(hollywoodCouponTime);
        times.add(hintCouponTime);
        times.add(bumperCouponTime);
        times.add(megaCouponTime);
        times.add(lottoTexasCouponTime);
        times.add(dailyGrandCouponTime);
        times.add(jackpotCouponTime);
        times.add(starPlaying2xCouponTime);
        times.add(doubleXpCouponTime);
        long longest = Collections.max(times);
        if (couponTimer != null) {
            couponTimer.cancel();
        }
        // Counts every coupon down by one second until the longest one runs out
        couponTimer = new CountDownTimer(1000L * longest, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                questCouponTime = questCouponTime > 0L ? questCouponTime - 1L : 0L;
                playingCouponTime = playingCouponTime > 0L ? playingCouponTime - 1L : 0L;
                convertorCouponTime = convertorCouponTime > 0L ? convertorCouponTime - 1L : 0L;
                minigameCouponTime = minigameCouponTime > 0L ? minigameCouponTime - 1L : 0L;
                hollywoodCouponTime = hollywoodCouponTime > 0L ? hollywoodCouponTime - 1L : 0L;
                hintCouponTime = hintCouponTime > 0L ? hintCouponTime - 1L : 0L;
                bumperCouponTime = bumperCouponTime > 0L ? bumperCouponTime - 1L : 0L;
                megaCouponTime = megaCouponTime > 0L ? megaCouponTime - 1L : 0L;
                lottoTexasCouponTime = lottoTexasCouponTime > 0L ? lottoTexasCouponTime - 1L : 0L;
                dailyGrandCouponTime = dailyGrandCouponTime > 0L ? dailyGrandCouponTime - 1L : 0L;
                jackpotCouponTime = jackpotCouponTime > 0L ? jackpotCouponTime - 1L : 0L;
                starPlaying2xCouponTime = starPlaying2xCouponTime > 0L ? starPlaying2xCouponTime - 1L : 0L;
                doubleXpCouponTime = doubleXpCouponTime > 0L ? doubleXpCouponTime - 1L : 0L;
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    public final void updateLeagueEvent(JSONObject eventData, JSONObject spinData, int eventType) throws JSONException {
        eventData.toString();
        switch (eventType) {
            case 0:
                if (eventData.length() == 0 || eventData.getLong("timediff") == 0) {
                    return;
                }
                flag = true;
                leagueFrame.setVisibility((!hideSpinPanel && AppState.isBillingReady) ? View.GONE : View.VISIBLE);
                gameMode2 = eventData.getInt("league");
                long remainingTime = eventData.getLong("timediff");
                if (flipTimer != null) {
                    flipTimer.cancel();
                }

                if (remainingTime > 86400) {
                    leagueTimerText.setText((remainingTime / 86400 + 1) + " DAY");
                } else if (remainingTime > 3600) {
                    ProductTextSetter.setProductText(remainingTime, 1000L, leagueTimerText);
                } else {
                    flipTimer = new BoardCountdownTimer(this, remainingTime * 1000L, 1000L).start();
                }

                switch (gameMode2) {
                    case 1:
                        leagueFreeImage.setVisibility(View.VISIBLE);
                        leagueGlow.setBackgroundResource(R.drawable.glow_league);
                        eventButton.setBackgroundResource(R.drawable.btn_event);
                        eventIcon.setBackgroundResource(R.drawable.event_icon_dash);
                        leagueTimerText.setBackgroundResource(R.drawable.timer_event);
                        eventTextImage.setVisibility(View.VISIBLE);
                        FrameLayout.LayoutParams iconParams1 = (FrameLayout.LayoutParams) eventIcon.getLayoutParams();
                        iconParams1.width = scaleForScreen(144);
                        iconParams1.height = scaleForScreen(146);
                        iconParams1.bottomMargin = scaleForScreen(-20);
                        FrameLayout.LayoutParams timerParams1 = (FrameLayout.LayoutParams) leagueTimerText.getLayoutParams();
                        timerParams1.gravity = Gravity.BOTTOM | Gravity.CENTER;
                        timerParams1.width = appState.scaleWidthInt(57);
                        timerParams1.height = scaleForScreen(14);
                        timerParams1.bottomMargin = scaleForScreen(5);
                        leagueTimerText.setTextColor(Color.parseColor("#ffffff"));
                        leagueTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(10));
                        break;
                    case 2:
                        leagueFreeImage.setVisibility(View.GONE);
                        leagueGlow.setBackgroundResource(R.drawable.glow_10);
                        eventButton.setBackgroundResource(R.drawable.btn_10);
                        eventIcon.setBackgroundResource(R.drawable.ic_10);
                        leagueTimerText.setBackgroundResource(R.drawable.event_timer_10);
                        eventTextImage.setVisibility(View.GONE);
                        FrameLayout.LayoutParams iconParams2 = (FrameLayout.LayoutParams) eventIcon.getLayoutParams();
                        iconParams2.width = appState.scaleWidthInt(288);
                        iconParams2.height = scaleForScreen(161);
                        FrameLayout.LayoutParams timerParams2 = (FrameLayout.LayoutParams) leagueTimerText.getLayoutParams();
                        timerParams2.gravity = Gravity.BOTTOM | Gravity.CENTER;
                        timerParams2.width = appState.scaleWidthInt(120);
                        timerParams2.height = scaleForScreen(22);
                        timerParams2.bottomMargin = 0;
                        leagueTimerText.setTextColor(Color.parseColor("#ffffff"));
                        leagueTimerText.setPadding(0, scaleForScreen(3), 0, 0);
                        leagueTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(14));

                        break;
                }

                if (!(!hideSpinPanel && AppState.isBillingReady)) {
                    ScaleAnimation scaleAnim1 = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnim1.setDuration(1500L);
                    scaleAnim1.setInterpolator(new LinearInterpolator());
                    scaleAnim1.setFillAfter(false);
                    scaleAnim1.setRepeatMode(Animation.REVERSE);
                    scaleAnim1.setRepeatCount(Animation.INFINITE);
                    leagueGlow.startAnimation(scaleAnim1);
                }
                foregroundFrame.setVisibility(View.INVISIBLE);
                break;
            case 2:
                eventData.toString();
                if (eventData.length() == 0) {
                    dailySpinTimerActive = false;
                    if (backImage.getAnimation() != null) {
                        backImage.clearAnimation();
                    }

                    if (innerSpinIcon.getAnimation() != null) {
                        innerSpinIcon.clearAnimation();
                    }

                    dailySpinDoneIcon.setVisibility(View.VISIBLE);
                    dailySpinBack.setVisibility(View.GONE);
                    backImage.setVisibility(View.GONE);
                    innerSpinIcon.setVisibility(View.GONE);
                    return;
                }

                if (eventData.getLong("timediff") > 0) {
                    RotateAnimation rotate1 = new RotateAnimation(0.0f, 360.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate1.setDuration(7200);
                    rotate1.setRepeatCount(RotateAnimation.INFINITE);
                    rotate1.setFillAfter(false);
                    rotate1.setInterpolator(new LinearInterpolator());
                    innerSpinIcon.startAnimation(rotate1);

                    RotateAnimation rotate2 = new RotateAnimation(0.0f, -360.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate2.setDuration(7200);
                    rotate2.setRepeatCount(RotateAnimation.INFINITE);
                    rotate2.setFillAfter(false);
                    rotate2.setInterpolator(new LinearInterpolator());
                    backImage.startAnimation(rotate2);

                    dailySpinBack.setVisibility(View.VISIBLE);
                    backImage.setVisibility(View.VISIBLE);
                    innerSpinIcon.setVisibility(View.VISIBLE);
                    dailySpinDoneIcon.setVisibility(View.GONE);
                    dailySpinTimerActive = true;

                    startDailySpinTimer(eventData.getLong("timediff"), dailySpinTimerActive);
                    Gson gson = new Gson();
                    ArrayList<Integer> spinResults = gson.fromJson(
                            spinData.getJSONArray("spinResult").toString(),
                            new TypeToken<List<Integer>>() {}.getType()
                    );
                    for (int i = 0; i < checkBoxes.length; i++) {
                        int result = spinResults.get(i);
                        checkBoxes[i].setChecked(result == 1);
                    }
                    return;
                } else if (eventData.getLong("startafter") > 0) {
                    dailySpinTimerActive = false;
                    if (backImage.getAnimation() != null) {
                        backImage.clearAnimation();
                    }

                    if (innerSpinIcon.getAnimation() != null) {
                        innerSpinIcon.clearAnimation();
                    }

                    dailySpinBack.setVisibility(View.GONE);
                    backImage.setVisibility(View.GONE);
                    innerSpinIcon.setVisibility(View.GONE);
                    dailySpinDoneIcon.setVisibility(View.VISIBLE);

                    startDailySpinTimer(eventData.getLong("startafter"), dailySpinTimerActive);
                    return;
                }
                return;
            case 3:
                if (eventData.length() == 0 || eventData.getLong("timediff1") <= 0) {
                    if (spadesMasterFrame.getAnimation() != null) {
                        spadesMasterFrame.clearAnimation();
                    }
                    spadesMasterFrame.setVisibility(View.GONE);
                    return;
                }
                cyranixMasterType = eventData.getInt("type");
                switch (cyranixMasterType) {
                    case 3:
                        spadesMasterFrame.setBackgroundResource(R.drawable.btn_dash_freegold);
                        break;
                    case 2:
                        spadesMasterFrame.setBackgroundResource(R.drawable.btn_dash_mingame);
                        break;
                    case 1:
                        spadesMasterFrame.setBackgroundResource(R.drawable.btn_spade_master);
                        break;
                }

                spadesMasterFrame.setVisibility((!dismissPending && AppState.isBillingReady) ? View.GONE : View.VISIBLE);
                startTimerDisplay(eventData.getLong("timediff1"));
                break;
        }
    }

    public final void startGameTimers(long milliseconds) {
        if (!flag) {
            if (collectBar.getAnimation() != null) {
                collectBar.clearAnimation();
            }
            if (collectButton.getAnimation() != null) {
                collectButton.clearAnimation();
            }
            if (bottomPanel2.getAnimation() != null) {
                bottomPanel2.clearAnimation();
            }
            if (collectShine.getAnimation() != null) {
                collectShine.clearAnimation();
            }
            if (magicTimerText.getAnimation() != null) {
                magicTimerText.clearAnimation();
            }
            collectButton.setVisibility(View.GONE);
            collectShine.setVisibility(View.INVISIBLE);
        } else {
           foregroundFrame.setVisibility(View.INVISIBLE);

            if (magicBoxSideIcon.getAnimation() != null) {
                magicBoxSideIcon.clearAnimation();
            }
            magicBoxSideLabel.setVisibility(View.INVISIBLE);
        }

        if (newGameTimer_DashBoard != null) {
            newGameTimer_DashBoard.cancel();
        }

        collectTimeLeft = milliseconds;
        collectButton.setEnabled(false);
        closeImage.setEnabled(false);
        bottomPanel2.setEnabled(false);
        magicTimerText.setEnabled(false);
        collectBar.setEnabled(false);
        arrowIcon3.setEnabled(false);
        collecting = true;

        newGameTimer_DashBoard = new CountDownTimer((milliseconds * 1000), 1000) {
            public void onTick(long millisUntilFinished) {
                collectTimeLeft -= 1;

                if (!flag) {
                    foregroundFrame.setVisibility(View.VISIBLE);
                    magicTimerText.setText(formatTime(millisUntilFinished));
                    collectBar.setVisibility(View.VISIBLE);
                    collectButton.setVisibility(View.GONE);
                } else {
                    magicBoxSideTimer.setText(formatTime(millisUntilFinished));
                }
                if (dialogHelper.timerText != null) {
                    dialogHelper.timeLayout.setVisibility(View.VISIBLE);
                    dialogHelper.buttonLayout.setVisibility(View.GONE);
                    dialogHelper.timerText.setText(formatTime(millisUntilFinished));
                }
            }

            public void onFinish() {
                collecting = false;

                if (!flag) {
                    ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(1000);
                    animation.setRepeatMode(Animation.RELATIVE_TO_PARENT);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setInterpolator(new LinearInterpolator());
                    magicTimerText.startAnimation(animation);
                    magicTimerText.setEnabled(true);
                    collectBar.setEnabled(true);
                    arrowIcon3.setEnabled(true);
                    magicTimerText.setText("Collect");
                    collectButton.setEnabled(true);
                    closeImage.setEnabled(true);
                    bottomPanel2.setEnabled(true);
                    foregroundFrame.setVisibility(View.VISIBLE);
                    playFlipAnimation(DashBoard.this);
                } else {
                    Animation textAnim = AnimationUtils.loadAnimation(DashBoard.this, R.anim.text_in);
                    magicBoxSideLabel.setVisibility(View.VISIBLE);


                    magicBoxSideLabel.startAnimation(textAnim);
                    magicBoxSideTimer.setText("Collect");
                    ScaleAnimation rewardAnim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rewardAnim.setDuration(1000);
                    rewardAnim.setInterpolator(new LinearInterpolator());
                    rewardAnim.setRepeatCount(Animation.INFINITE);
                    rewardAnim.setRepeatMode(Animation.RELATIVE_TO_PARENT);
                    rewardAnim.setFillAfter(false);
                    magicBoxSideIcon.startAnimation(rewardAnim);
                }

                if (dialogHelper.timerText != null) {
                    dialogHelper.cardTexts[boosterCount].setVisibility(View.VISIBLE);
                    dialogHelper.timeLayout.setVisibility(View.GONE);
                    dialogHelper.buttonLayout.setVisibility(View.VISIBLE);
                }
            }
        }.start();
    }

    // Opens the inbox screen with the notification list the server sent
    public final void showInbox(String response) {
        Intent intent = new Intent(this, MessageScreen.class);
        intent.putExtra("data", response);
        startActivity(intent);
        overridePendingTransition(com.callalin.R.anim.transition_in, com.callalin.R.anim.none);
    }

    // Shows a message the server sends to the lobby
    public final void showServerMessage(String response) {
        loader.hide();
        try {
            String text = new JSONObject(response).getJSONObject("data").getString("msg");
            dialogHelper.showAlertDialog(getString(com.callalin.R.string.alert), text,
                    getString(com.callalin.R.string.btn_ok), "");
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Handler-ServerMessage", e);
            e.printStackTrace();
        }
    }

    // Counts down to the next league match; the league button is usable again when it ends
    public final void startLeagueTimer(long seconds) {
        if (leagueTimer != null) {
            leagueTimer.cancel();
        }
        leagueTimerText.setVisibility(View.VISIBLE);
        leagueTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                leagueTimerText.setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                eventButton.setEnabled(true);
                eventTextImage.setEnabled(true);
                leagueTimerText.setVisibility(View.GONE);
            }
        }.start();
    }

    // Turns the magic-box collect bar over to its other face (timer side / collect side)
    public static void playFlipAnimation(DashBoard board) {
        board.isFrontVisible = !board.isFrontVisible;
        ScaleAnimation pulse = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(1000);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setRepeatMode(Animation.REVERSE);
        ScaleAnimation flip = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flip.setDuration(300);
        flip.setAnimationListener(new CollectFlipAnimationListener(board, pulse));
        (board.isFrontVisible ? board.collectBar : board.collectButton).startAnimation(flip);
    }

    public final void startMaintenanceTimer(long milliseconds) {
        AppState.isRematchPending = true;
        timeOutText.setVisibility(View.VISIBLE);

        TranslateAnimation moveAnim = new TranslateAnimation(0, 0, 0, (AppState.screenWidth * -5 / 720));
        moveAnim.setDuration(400);
        moveAnim.setRepeatCount(Animation.INFINITE);
        moveAnim.setRepeatMode(Animation.RELATIVE_TO_PARENT);
        moveAnim.setFillAfter(false);
        moveAnim.setInterpolator(new LinearInterpolator());

        timeOutText.setVisibility(View.VISIBLE);
        timeOutText.startAnimation(moveAnim);

        maintenanceTimer = new CountDownTimer(milliseconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                AppState.lastEventTime -= 1;
                timeOutText.setText(getString(R.string.maintanance_ma_jase, formatTime(millisUntilFinished)));
                if (AppState.lastEventTime < 7) {
                    Handler handler = MiniGame.gameHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1205);
                    }
                }
            }

            public void onFinish() {
                AppState.lastEventTime = 0;
                AppState.isDialogOpen = true;
                AppState.isRematchPending = false;

                if (timeOutText.getAnimation() != null) {
                    timeOutText.clearAnimation();
                }

                timeOutText.setVisibility(View.GONE);
                Intent maintenanceIntent = new Intent(DashBoard.this, Maintenance.class);
                startActivity(maintenanceIntent);
                overridePendingTransition(R.anim.transition_in, R.anim.none);
            }
        }.start();
    }

    public final void startDailySpinPulse() {
        ScaleAnimation pulseAnim = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnim.setRepeatCount(Animation.INFINITE);
        pulseAnim.setRepeatMode(Animation.RELATIVE_TO_PARENT);
        pulseAnim.setInterpolator(new LinearInterpolator());
        pulseAnim.setFillAfter(false);
        pulseAnim.setDuration(1000L);
        spinButton.setEnabled(true);
        spinButton.setBackgroundResource(R.drawable.daily_spin_enable);
        spinButton.startAnimation(pulseAnim);
    }

    public final void pulseView(ImageView view) {
        ScaleAnimation animation = new ScaleAnimation(
                1.1f, 0.8f, // Start and end values for the X axis scaling
                1.1f, 0.8f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f  // Pivot point of Y scaling
        );
        animation.setFillAfter(false); // The animation does not remain after it ends
        animation.setDuration(1000); // Duration of one animation part
        animation.setInterpolator(new BounceInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        // Start the animation on the view
        view.startAnimation(animation);
    }

    public final void showRewardPopup(JSONObject dailyReward, JSONObject weeklyReward, JSONObject championReward, JSONObject masterReward, JSONObject lottolandWinner, JSONObject starPlayerReward, JSONObject freeGameReward, JSONObject miniGameReward, JSONObject event10Reward) {
        if (rewardFrame.getVisibility() == View.VISIBLE) {
            return;
        }
        if (rewardFrame.getAnimation() != null) {
            rewardFrame.clearAnimation();
        }
        Animation popupAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_in);
        rewardFrame.startAnimation(popupAnimation);
        rewardFrame.setVisibility(View.VISIBLE);
        claimButton.setEnabled(true);
        AppState.isPrivate = true;
        claimButton.setOnClickListener(new ClaimClickListener(this, dailyReward, weeklyReward, championReward, masterReward, starPlayerReward, freeGameReward, miniGameReward, event10Reward, lottolandWinner));
        JSONObject shopData = new JSONObject();

        switch (rewardType) {
            case 1: // Daily
                try {
                    String dateSuffix = "rd";
                    if (dailyReward.getInt("rank") == 1) {
                        dateSuffix = "st";
                    } else if (dailyReward.getInt("rank") == 2) {
                        dateSuffix = "nd";
                    } else if (dailyReward.getInt("rank") == 3) {
                        dateSuffix = "rd";
                    } else {
                        dateSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardFromText.setText(Html.fromHtml("Your Daily winner rank was " + dailyReward.getInt("rank") + "<sup><small>" + dateSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardFromText.setText(Html.fromHtml("Your Daily winner rank was " + dailyReward.getInt("rank") + "<sup><small>" + dateSuffix + "</small></sup>."));
                    }
                    rewardSuggestText.setText("Many Many congratulation to become our Daily winner. Keep it up playing to get this reward again. All the Best!!");
                    if (dailyReward.has("ismake")) {
                        shopData = dailyReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetDailyReward", e);
                    e.printStackTrace();
                }
                showEventRewards(dailyReward, shopData);
                break;
            case 2: // Weekly
                try {
                    String dateSuffix = "rd";
                    if (weeklyReward.getInt("rank") == 1) {
                        dateSuffix = "st";
                    } else if (weeklyReward.getInt("rank") == 2) {
                        dateSuffix = "nd";
                    } else if (weeklyReward.getInt("rank") == 3) {
                        dateSuffix = "rd";
                    } else {
                        dateSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardFromText.setText(Html.fromHtml("Your Weekly winner rank was " + weeklyReward.getInt("rank") + "<sup><small>" + dateSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardFromText.setText(Html.fromHtml("Your Weekly winner rank was " + weeklyReward.getInt("rank") + "<sup><small>" + dateSuffix + "</small></sup>."));
                    }
                    rewardSuggestText.setText("Many Many congratulation to become our Weekly winner. Keep it up playing to get this reward again. All the Best!!");
                    if (weeklyReward.has("ismake")) {
                        shopData = weeklyReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetWeeklyReward", e);
                    e.printStackTrace();
                }
                showEventRewards(weeklyReward, shopData);
                break;
            case 3: // Champion League
                try {
                    String rankSuffix = "rd";
                    if (championReward.getInt("rank") == 1) {
                        rankSuffix = "st";
                    } else if (championReward.getInt("rank") == 2) {
                        rankSuffix = "nd";
                    } else if (championReward.getInt("rank") == 3) {
                        rankSuffix = "rd";
                    } else {
                        rankSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardFromText.setText(Html.fromHtml("Your Champion League Rank Was " + championReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardFromText.setText(Html.fromHtml("Your Champion League Rank Was " + championReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>."));
                    }
                    rewardSuggestText.setText("To get the reward again participate in weekly League again. Congratulation for the Great Performance!!");
                    if (championReward.has("ismake")) {
                        shopData = championReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetChampionLeagueReward", e);
                    e.printStackTrace();
                }
                showEventRewards(championReward, shopData);
                break;
            case 4: // CyraNix Master
                rewardFromText.setText("Your CyraNix Master Rewards.");
                try {
                    if (masterReward.has("ismake")) {
                        shopData = masterReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetSpadeMasterReward", e);
                    e.printStackTrace();
                }
                rewardSuggestText.setText("To get the reward again participate in weekly Event again. Congratulation for the Great Performance!!");
                showEventRewards(masterReward, shopData);
                break;
            case 5: // Star Player
                try {
                    String rankSuffix = "rd";
                    if (starPlayerReward.getInt("rank") == 1) {
                        rankSuffix = "st";
                    } else if (starPlayerReward.getInt("rank") == 2) {
                        rankSuffix = "nd";
                    } else if (starPlayerReward.getInt("rank") == 3) {
                        rankSuffix = "rd";
                    } else {
                        rankSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardFromText.setText(Html.fromHtml("Your Star Player rank was " + starPlayerReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardFromText.setText(Html.fromHtml("Your Star Player rank was " + starPlayerReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>."));
                    }
                    rewardSuggestText.setText("Many Many congratulation to become our Star Player winner. Keep it up playing to get this reward again. All the Best!!");
                    if (starPlayerReward.has("ismake")) {
                        shopData = starPlayerReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetStartPlayerReward", e);
                    e.printStackTrace();
                }
                showEventRewards(starPlayerReward, shopData);
                break;
            case 6: // Free Game
                try {
                    String rankSuffix = "rd";
                    if (freeGameReward.getInt("rank") == 1) {
                        rankSuffix = "st";
                    } else if (freeGameReward.getInt("rank") == 2) {
                        rankSuffix = "nd";
                    } else if (freeGameReward.getInt("rank") == 3) {
                        rankSuffix = "rd";
                    } else {
                        rankSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardFromText.setText(Html.fromHtml("Your Free Game rank was " + freeGameReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardFromText.setText(Html.fromHtml("Your Free Game rank was " + freeGameReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>."));
                    }
                    if (freeGameReward.has("ismake")) {
                        shopData = freeGameReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetFreeGoldReward", e);
                    e.printStackTrace();
                }
                showEventRewards(freeGameReward, shopData);
                break;
            case 7: // Mini Game
                try {
                    String rankSuffix = "rd";
                    if (miniGameReward.getInt("rank") == 1) {
                        rankSuffix = "st";
                    } else if (miniGameReward.getInt("rank") == 2) {
                        rankSuffix = "nd";
                    } else if (miniGameReward.getInt("rank") == 3) {
                        rankSuffix = "rd";
                    } else {
                        rankSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardFromText.setText(Html.fromHtml("Your Mini Game rank was " + miniGameReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardFromText.setText(Html.fromHtml("Your Mini Game rank was " + miniGameReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>."));
                    }
                    rewardSuggestText.setText("To get the reward again participate in weekly Event again. Congratulation for the Great Performance!!");
                    if (miniGameReward.has("ismake")) {
                        shopData = miniGameReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetMiniGame-EventReward", e);
                    e.printStackTrace();
                }
                showEventRewards(miniGameReward, shopData);
                break;
            case 8: // Event 10
                try {
                    String rankSuffix = "rd";
                    if (event10Reward.getInt("rank") == 1) {
                        rankSuffix = "st";
                    } else if (event10Reward.getInt("rank") == 2) {
                        rankSuffix = "nd";
                    } else if (event10Reward.getInt("rank") == 3) {
                        rankSuffix = "rd";
                    } else {
                        rankSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardFromText.setText(Html.fromHtml("Your Event 10 - 10 Rank Was " + event10Reward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardFromText.setText(Html.fromHtml("Your Event 10 - 10 Rank Was " + event10Reward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>."));
                    }
                    rewardSuggestText.setText("To get the reward again participate in weekly Event again. Congratulation for the Great Performance!!");
                    if (event10Reward.has("ismake")) {
                        shopData = event10Reward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetChampionLeagueReward", e);
                    e.printStackTrace();
                }
                showEventRewards(event10Reward, shopData);
                break;
            case 9: // Lottoland
                dialogHelper.showLottolandWinner(lottolandWinner);
                break;
            default:
                break;
        }

        activeBoosterButton.setOnClickListener(new BoosterClickListener(this, shopData, dailyReward, weeklyReward, championReward, masterReward, starPlayerReward, freeGameReward, miniGameReward, event10Reward, lottolandWinner));
        stoneValueText.setOnClickListener(new DashboardClickListener(this, 0));
        firstCouponImages[0].setOnClickListener(new DashboardClickListener(this, 1));
        firstCouponImages[1].setOnClickListener(new DashboardClickListener(this, 2));
    }

    public static void startCountdown(DashBoard board, long seconds) {
        board.startCountdown(seconds);
    }

    public final void startCountdown(long seconds) {
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (seconds > 24 * 3600) {
            TimerTextFormatter.appendTimeAndPercent(
                    seconds, 24 * 3600, 1,
                    new StringBuilder(), "D ",
                    seconds, 24 * 3600,
                    countdownText
            );
            return;
        }

        if (seconds > 3600) {
            ProductTextSetter.setProductText(seconds, 1000, countdownText);
            return;
        }

        countdownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText(new StringBuilder().append("").append(formatTime(millisUntilFinished)).toString());
            }

            @Override
            public void onFinish() {
            }
        };
        countdownTimer.start();
    }

    public final void clearCoupon(String couponType) {
        switch (couponType) {
            case "playing_coupon": {
                playingCouponTime = 0;
                couponLayouts[0].setVisibility(View.GONE);
                couponLayouts[1].setVisibility(View.GONE);
                break;
            }
            case "starplaying2x_coupon": {
                starPlaying2xCouponTime = 0;
                couponLayouts[2].setVisibility(View.GONE);
                break;
            }
            case "hint_coupon": {
                hintCouponTime = 0;
                break;
            }
            case "jackpot_coupon": {
                jackpotCouponTime = 0;
                break;
            }
            case "mega_coupon": {
                megaCouponTime = 0;
                break;
            }
            case "bumper_coupon": {
                bumperCouponTime = 0;
                break;
            }
            case "lottotexas_coupon": {
                lottoTexasCouponTime = 0;
                break;
            }
            case "dailygrand_coupon": {
                dailyGrandCouponTime = 0;
                break;
            }
            case "convetor_coupon": {
                convertorCouponTime = 0;
                TextView txtCollector = dialogHelper.rewardTexts[2];
                if (txtCollector != null) txtCollector.setVisibility(View.GONE);
                if (minigameCouponTime == 0 && hollywoodCouponTime == 0) {
                    couponBadge.setVisibility(View.GONE);
                }
                break;
            }
            case "hollywood_coupon": {
                hollywoodCouponTime = 0;
                TextView txtTask = dialogHelper.rewardTexts[0];
                if (txtTask != null) txtTask.setVisibility(View.GONE);
                if (minigameCouponTime == 0 && convertorCouponTime == 0) {
                    couponBadge.setVisibility(View.GONE);
                }
                break;
            }
            case "minigame_coupon": {
                minigameCouponTime = 0;
                TextView txtLobby = dialogHelper.rewardTexts[1];
                if (txtLobby != null) txtLobby.setVisibility(View.GONE);
                if (convertorCouponTime == 0 && hollywoodCouponTime == 0) {
                    couponBadge.setVisibility(View.GONE);
                }
                break;
            }
            case "quest_coupon": {
                questCouponTime = 0;
                questCouponImage.setVisibility(View.GONE);
                break;
            }
            case "double_xp_coupon":
                doubleXpCouponTime = 0;
        }
    }

    public void cacheBannerImages(final ArrayList<String> list, final int index,
                                  final JSONObject cachedFiles) throws JSONException {

        if (index < list.size()) {
            // Download only when no stored file exists for this URL
            boolean exists = cachedFiles.has(list.get(index)) &&
                    new File(cachedFiles.getString(list.get(index))).exists();

            if (!exists) {
                RequestManager manager = Glide.with(this);
                RequestBuilder<Bitmap> loadReq = manager.asBitmap()
                        .load(list.get(index));

                loadReq.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = resource;

                        // prepare file name & path
                        String fileName =
                                list.get(index).substring(list.get(index).lastIndexOf('/') + 1);
                        String bannerDir = "";
                        try {
                            bannerDir = appState.getExternalDir(getApplicationContext(), "Banner")
                                    .getAbsolutePath();
                        } catch (Exception e) {
                            // falls back to a path without the banner folder
                        }
                        String filePath = bannerDir + "/" + fileName;
                        File file = new File(filePath);
                        file.getAbsolutePath();
                        if (file.exists()) file.delete();

                        try {
                            FileOutputStream out = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.flush();
                            out.close();
                        } catch (Exception e) {
                            ServerRequests.sendExceptionLog(DashBoard.this,
                                    ">>DashBoard ", "StoreImageLocalDevice=fileoutputstream", e);
                            e.printStackTrace();
                        }

                        bannerFilePaths.put(list.get(index), file.getAbsolutePath());
                        Objects.toString(bannerFilePaths);

                        try {
                            cacheBannerImages(list, index + 1, cachedFiles);
                        } catch (JSONException ex) {
                            ServerRequests.sendExceptionLog(DashBoard.this,
                                    ">>DashBoard ", "StoreImageLocalDevice=method", ex);
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // no-op
                    }
                });

            } else {
                cacheBannerImages(list, index + 1, cachedFiles);
            }
        } else {
            new JSONObject(bannerFilePaths).toString();
            new JSONObject(bannerFilePaths).length();
            String bannerImageUrls = new JSONObject(bannerFilePaths).toString();
            PreferenceManager.editor.putString("PromoBanner", bannerImageUrls).commit(); // stored banner file paths by URL
        }
    }

    public void updateAlbumPages(String jsonData) {
        try {
            JSONObject json = new JSONObject(jsonData);
            Gson gson = new Gson();
            Type listType = new TypeToken<List<StarPlayerItem>>() {
            }.getType();
            ArrayList<StarPlayerItem> flatItems = gson.fromJson(json.getJSONArray("album").toString(), listType);
            ArrayList<ArrayList<StarPlayerItem>> groupedPages =
                    new ArrayList<ArrayList<StarPlayerItem>>();
            ArrayList<StarPlayerItem> currentPage = new ArrayList<StarPlayerItem>();

            for (int i = 0; i < flatItems.size(); i++) {
                // An item whose position leaves remainder 4 by 5 closes the current page
                if (flatItems.get(i).getPosition() % 5 == 4) {
                    currentPage.add(flatItems.get(i));
                    groupedPages.add(currentPage);
                    currentPage = new ArrayList<>(); // Start a new list
                } else {
                    currentPage.add(flatItems.get(i));
                }
            }

            MuseumAdapter adapter = dialogHelper.dataSource;
            if (adapter != null) {
                adapter.items = groupedPages;
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-UpdateMuesuemData", e);
            e.printStackTrace();
        }
    }

    public final void updateRewardDisplay(String rewardType) {
        String offerType = dialogHelper.offerItems.get(dialogHelper.lastIndex).getType();
        switch (offerType) {
            case "gems":
                watchVideoCoinIcon.setBackgroundResource(R.drawable.ic_gems);
                break;
            case "notes":
                watchVideoCoinIcon.setBackgroundResource(R.drawable.ic_note_cm);
                break;
            case "xp":
                watchVideoCoinIcon.setBackgroundResource(R.drawable.ic_xp);
                break;
            default:
                watchVideoCoinIcon.setBackgroundResource(R.drawable.reward_gold);
                break;
        }
        videoTexts[1].setText(PreferenceManager.formatValue(dialogHelper.offerItems.get(dialogHelper.lastIndex).getAmount()));
        videoTexts[0].setText("Free");
        watchVideoCoinIcon.setVisibility(View.VISIBLE);
        videoTexts[1].setVisibility(View.VISIBLE);
        bounceView(watchVideoIcon);

        if (!rewardType.equals("SP")) {
            dialogHelper.showVideoBonusDialog(dialogHelper.lastIndex, dialogHelper.offerItems, false);
        }
    }

    public void updateBoosterDialog(int errcode, CouponItem item) {
        if (dialogHelper.activateFrame == null) {
            return;
        }
        pendingCoupon = item;
        switch (errcode) {
            case 0:
                dialogHelper.activateFrame.setVisibility(View.GONE);
                dialogHelper.showAlertDialog("Alert!!!", "Only one Booster is activate at one time. It is already activate.", "OK", "");
                break;
            case 1:
                dialogHelper.activateFrame.setVisibility(View.GONE);
                dialogHelper.showAlertDialog("Alert!", "Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.", "Ok-Fine", "");
                break;
            case 2:
                dialogHelper.activateFrame.setVisibility(View.VISIBLE);
                dialogHelper.activateTitle.setText(new StringBuilder().append("Confirm ").append(item.getTitle()).append(" activate?").toString());
                dialogHelper.activateDescText.setText(item.getDescription());
                int resID = getResources().getIdentifier(item.getIconName() + "_big", "drawable", getPackageName());
                dialogHelper.badgeIcon.setBackgroundResource(resID);
                dialogHelper.boosterTimer.setText(formatTime(item.getDurationSeconds() * 1000L));
                dialogHelper.boosterTimerLayout.setVisibility(item.getTimerType() == 1 ? View.INVISIBLE : View.VISIBLE);
                if (item.getQuantity() > 0) {
                    dialogHelper.activateStoneLayout.setVisibility(View.GONE);
                } else {
                    dialogHelper.activateStoneLayout.setVisibility(View.VISIBLE);

                    // Prices above the player's balance are shown in red.
                    if (item.getCoinPrice() != 0) {
                        dialogHelper.stonesTxt[0].setVisibility(View.VISIBLE);
                        dialogHelper.stoneIcons[0].setVisibility(View.VISIBLE);
                        dialogHelper.stonesTxt[0].setText(item.getCoinPrice() + " ");
                        dialogHelper.stonesTxt[0].setTextColor(item.getCoinPrice() > PreferenceManager.getCoins() ? Color.parseColor("#f44336") : Color.parseColor("#401B08"));
                    } else {
                        dialogHelper.stoneIcons[0].setVisibility(View.GONE);
                        dialogHelper.stonesTxt[0].setVisibility(View.GONE);
                    }

                    if (item.getGemPrice() != 0) {
                        dialogHelper.stonesTxt[1].setVisibility(View.VISIBLE);
                        dialogHelper.stoneIcons[1].setVisibility(View.VISIBLE);
                        dialogHelper.stonesTxt[1].setText(item.getGemPrice() + " ");
                        dialogHelper.stonesTxt[1].setTextColor(item.getGemPrice() > PreferenceManager.getGems() ? Color.parseColor("#f44336") : Color.parseColor("#401B08"));
                    } else {
                        dialogHelper.stoneIcons[1].setVisibility(View.GONE);
                        dialogHelper.stonesTxt[1].setVisibility(View.GONE);
                    }

                    if (item.getDiamondPrice() != 0) {
                        dialogHelper.stonesTxt[2].setVisibility(View.VISIBLE);
                        dialogHelper.stoneIcons[2].setVisibility(View.VISIBLE);
                        dialogHelper.stonesTxt[2].setText(item.getDiamondPrice() + " ");
                        dialogHelper.stonesTxt[2].setTextColor(item.getDiamondPrice() > PreferenceManager.getDiamonds() ? Color.parseColor("#f44336") : Color.parseColor("#401B08"));
                    } else {
                        dialogHelper.stoneIcons[2].setVisibility(View.GONE);
                        dialogHelper.stonesTxt[2].setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    // Counts both reward timers down every second and refreshes the reward text.
    public final void startBonusCountdown(long ms) {
        if (resultTimer != null) resultTimer.cancel();
        resultTimer = new CountDownTimer(ms, 1000) {
            public void onTick(long millisUntilFinished) {

                freeVideoLeftMillis = freeVideoLeftMillis > 0 ? freeVideoLeftMillis - 1000 : 0;
                videoBonusLeftMillis = videoBonusLeftMillis > 0 ? videoBonusLeftMillis - 1000 : 0;
                if (freeVideoLeftMillis == 0) dialogHelper.offersShown = true;
                if (videoBonusLeftMillis == 0) isBusy = true;

                if (dialogHelper.amountText != null)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    dialogHelper.amountText.setText(Html.fromHtml(getString(R.string.reward_video_bonus, formatTime(dialogHelper.notesReward ? videoBonusLeftMillis : freeVideoLeftMillis)), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    dialogHelper.amountText.setText(Html.fromHtml(getString(R.string.reward_video_bonus, formatTime(dialogHelper.notesReward ? videoBonusLeftMillis : freeVideoLeftMillis))));
                }
            }

            public void onFinish() {
            }
        }.start();
    }

    public void animateBoosterOpen(final ArrayList<CouponItem> result) {
        boosterPurchaseLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.scrollview).scrollTo(0, 100);

        RotateAnimation anim1 = new RotateAnimation(-5.0f, +5.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim1.setDuration(100);
        anim1.setFillAfter(false);
        anim1.setRepeatCount(16);
        anim1.setRepeatMode(Animation.REVERSE);
        anim1.setInterpolator(new LinearInterpolator());
        boxCenterImage.setBackgroundResource(R.drawable.close_box_booster);
        boxCenterImage.startAnimation(anim1);
        boxOpenGlow.setVisibility(View.INVISIBLE);
        backPurchaseBoosterImage.setVisibility(View.VISIBLE);

        RotateAnimation anim0 = new RotateAnimation(0.0f, +360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim0.setFillAfter(false);
        anim0.setInterpolator(new LinearInterpolator());
        anim0.setDuration(3600);
        anim0.setRepeatCount(Animation.INFINITE);

        // Once the box stops shaking, each booster flies out of the box into its row.
        anim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                boxCenterImage.setBackgroundResource(R.drawable.box_open_booster);
                boxOpenGlow.setVisibility(View.VISIBLE);

                int size = result.size();
                ScaleAnimation scaleAnimations[] = new ScaleAnimation[size];
                TranslateAnimation translateAnimations[] = new TranslateAnimation[size];
                RotateAnimation rotateAnimations[] = new RotateAnimation[size];
                AnimationSet animationSets[] = new AnimationSet[size];
                for (int i = 0; i < result.size(); i++) {
                    rotateAnimations[i] = new RotateAnimation(-5.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimations[i].setInterpolator(new LinearInterpolator());
                    rotateAnimations[i].setDuration(1000);
                    rotateAnimations[i].setFillAfter(false);
                    rotateAnimations[i].setRepeatMode(Animation.REVERSE);

                    scaleAnimations[i] = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimations[i].setInterpolator(new BounceInterpolator());
                    scaleAnimations[i].setFillAfter(false);
                    scaleAnimations[i].setDuration(1000);
                    int xx = absoluteLeft(couponLayouts[i]) - absoluteLeft(boxOpenGlow);
                    int yy = absoluteTop(couponLayouts[i]) - absoluteTop(boxOpenGlow);
                    if(i>2) yy += appState.scaleHeightInt(126);
                    translateAnimations[i] = new TranslateAnimation(-xx, 0, -yy, 0);
                    translateAnimations[i].setDuration(1000);
                    translateAnimations[i].setFillAfter(false);
                    translateAnimations[i].setInterpolator(new LinearInterpolator());

                    animationSets[i] = new AnimationSet(true);
                    animationSets[i].setStartOffset(i * 300);
                    animationSets[i].addAnimation(rotateAnimations[i]);
                    animationSets[i].addAnimation(scaleAnimations[i]);
                    animationSets[i].addAnimation(translateAnimations[i]);
                    couponLayouts[i].startAnimation(animationSets[i]);
                    couponLayouts[i].setVisibility(View.VISIBLE);
                    couponImages[i].setVisibility(View.VISIBLE);
                    int resID = getResources().getIdentifier(result.get(i).getIconName() + "_big", "drawable", getPackageName());
                    couponImages[i].setBackgroundResource(resID);
                    couponValueTexts[i].setText("x " + result.get(i).getQuantity());
                    couponValueTexts[i].setVisibility(View.VISIBLE);

                    animationSets[i].getAnimations().get(2).setAnimationListener(new DashBoardAnimationListener2(DashBoard.this, i, result));
                }
                boxGlow.startAnimation(anim0);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final void startPingTimer() {
        if(pingTimer != null) pingTimer.cancel();
        pingTimer = new CountDownTimer(50000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                ServerRequests.sendOfferFetchCoins();
            }
        }.start();
    }

    public void startTimerDisplay(long startWithSeconds) {
        if(startWithSeconds == 0) return;
        boosterCountdown = startWithSeconds;
        Animation anim = new ShakeAnimation(15f, -15f, 0f, 0f, 0f, 0f);
        anim.setDuration((long) (1000));
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(false);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        spadesMasterFrame.startAnimation(anim);

        if(cyranixTimer !=null) cyranixTimer.cancel();
        if(startWithSeconds > 86400){
            spadesMasterTimeText.setText((1 + (startWithSeconds/86400)) + "D " + AppState.formatHours(startWithSeconds%86400));
            if(dialogHelper.spinPointsText != null) dialogHelper.spinPointsText.setText((1 + (startWithSeconds/86400)) + "D " + AppState.formatHours(startWithSeconds%86400));
        } else
        if (startWithSeconds > 3600) {
            spadesMasterTimeText.setText(AppState.formatDuration( startWithSeconds * 1000));
            if(dialogHelper.spinPointsText != null) dialogHelper.spinPointsText.setText(AppState.formatDuration( startWithSeconds * 1000));
        } else {
            // Under an hour the remaining time ticks down every second.
            cyranixTimer = new CountDownTimer(startWithSeconds * 1000, 1000) {

                public void onTick(long millisUntilFinished) {
                    spadesMasterTimeText.setText(formatTime(millisUntilFinished));
                    if(dialogHelper.spinPointsText != null) dialogHelper.spinPointsText.setText(formatTime(millisUntilFinished));
                }
                public void onFinish() {
                }

            };
            cyranixTimer.start();
        }
    }

    public final void shareInviteLink() {
        String invitedby = PreferenceManager.getUserId();
        String inviteUrl = "https://cardgames.example/?invitedby=" + invitedby;

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(inviteUrl))
                .setDomainUriPrefix("https://share.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(getPackageName()).setMinimumVersion(1).build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setDescription("Cyranix is No 1 card Game With Some Unique Play Mode/")
                        .setTitle("Cyranix Multiplayer Card Game")
                        .setImageUrl(Uri.parse(AppState.resolveUrl("upload/app_icon.png"))).build())
                .buildShortDynamicLink()
                .addOnCompleteListener(MultiTaskCallback.INSTANCE);
    }

    public final void parseOfferData(String val) {
        try {
            JSONObject jsobj = new JSONObject(val);
            JSONObject dataobj = jsobj.getJSONObject("data");
            AppState.playerRoster = new Gson().fromJson(dataobj.getJSONArray("offerdata").toString(), new TypeToken<ArrayList<PlayerInfo2>>() {
            }.getType());
            for(int i=0;i< AppState.playerRoster.size();i++){
                if(AppState.playerRoster.get(i).getOfferType().equals("firsttimepurchase")){
                    adListener = AppState.playerRoster.get(i);
                } else
                if(AppState.playerRoster.get(i).getOfferType().equals("sectimepurchase")){
                    interstitialListener = AppState.playerRoster.get(i);
                }
            }
            dialogHelper.cardList = new Gson().fromJson(dataobj.getJSONArray("leafdata").toString(), new TypeToken<ArrayList<PlayerInfo2>>() {
            }.getType());
            if (isLoading) {
                queryOfferPackDetails();
            } else {
                isTimerRunning = true;
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this.getApplicationContext(), ">>DashBoard ", "Method-CheckOtherProduct", e);
            e.printStackTrace();
        }

    }

    // Scales a value designed for a 720px wide screen to the current screen width.
    public final int scaleForScreen(int value) {
        return value * AppState.screenWidth / 720;
    }

    @Override
    public void finish() {
        AppState.dismissAllDialogs(this, ">>DashBoard ");
        if (DialogUtils.bidTimer != null) {
            DialogUtils.bidTimer.cancel();
        }

        if (maintenanceTimer != null) {
            maintenanceTimer.cancel();
        }
        if (dialogHelper.dialog2 != null && dialogHelper.dialog2.isShowing()) {
            dialogHelper.dialog2.dismiss();
        }
        if (dialogHelper.bonusDialog != null && dialogHelper.bonusDialog.isShowing()) {
            dialogHelper.bonusDialog.dismiss();
        }
        if (dialogHelper.houseDialog != null && dialogHelper.houseDialog.isShowing()) {
            dialogHelper.houseDialog.dismiss();
        }
        if (dialogHelper.bonusDialog2 != null && dialogHelper.bonusDialog2.isShowing()) {
            dialogHelper.bonusDialog2.dismiss();
        }
        if (dialogHelper.dialog != null && dialogHelper.dialog.isShowing()) {
            dialogHelper.dialog.dismiss();
        }
        if (DashboardDialogs.sharedDialog != null && DashboardDialogs.sharedDialog.isShowing()) {
            DashboardDialogs.sharedDialog.dismiss();
        }
        if (dialogHelper.boosterDialog != null && dialogHelper.boosterDialog.isShowing()) {
            dialogHelper.boosterDialog.dismiss();
        }
        if (dialogHelper.confirmDialog != null && dialogHelper.confirmDialog.isShowing()) {
            dialogHelper.confirmDialog.dismiss();
        }
        if (DashboardDialogs.currentMuseumDialog != null && DashboardDialogs.currentMuseumDialog.isShowing()) {
            DashboardDialogs.currentMuseumDialog.dismiss();
        }
        if (DashboardDialogs.rewardDialog != null && DashboardDialogs.rewardDialog.isShowing()) {
            DashboardDialogs.rewardDialog.dismiss();
        }
        if (dialogHelper.chipDialog != null && dialogHelper.chipDialog.isShowing()) {
            dialogHelper.chipDialog.dismiss();
        }
        if (dialogHelper.boosterDialog2 != null && dialogHelper.boosterDialog2.isShowing()) {
            dialogHelper.boosterDialog2.dismiss();
        }
        if (bootDialog != null && bootDialog.isShowing()) {
            bootDialog.dismiss();
        }
        if (promoTimer != null) {
            promoTimer.cancel();
        }
        if (newGameTimer_DashBoard != null) {
            newGameTimer_DashBoard.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (resultTimer != null) {
            resultTimer.cancel();
        }
        if (cyranixTimer != null) {
            cyranixTimer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (dialogHelper.countDownTimer != null) {
            dialogHelper.countDownTimer.cancel();
        }
        if (flipTimer != null) {
            flipTimer.cancel();
        }
        if (dailySpinCountdown != null) {
            dailySpinCountdown.cancel();
        }
        if (pingTimer != null) {
            pingTimer.cancel();
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacks((Runnable) null);
            if (AppState.uiHandler == uiHandler) {
                // the disconnect below reports to the current screen's handler: the lobby's is gone
                AppState.uiHandler = null;
            }
            uiHandler = null;
        }
        if (dialogHelper.settingsDialog != null && dialogHelper.settingsDialog.isShowing()) {
            dialogHelper.settingsDialog.dismiss();
        }
        if (dialogHelper.dialogT1 != null && dialogHelper.dialogT1.isShowing()) {
            dialogHelper.dialogT1.dismiss();
        }
        if (dialogHelper.emojiDialog != null && dialogHelper.emojiDialog.isShowing()) {
            dialogHelper.emojiDialog.dismiss();
        }
        if (dialogHelper.alertDialog != null && dialogHelper.alertDialog.isShowing()) {
            dialogHelper.alertDialog.dismiss();
        }

        AppState.isPremium = false;

        if (DialogUtils.networkClient != null && DialogUtils.networkClient.connected()) {
            AppState.isChatEnabled = true;
            DialogUtils.networkClient.off("res", DialogUtils.socketListener);
            DialogUtils.networkClient.disconnect();
            DialogUtils.networkClient.disconnect();
            DialogUtils.networkClient = null;
        }
        if (loader != null && loader.showing) {
            loader.hide();
        }
        super.finish();
    }

    // Moves to the next non-empty reward object for the current step and shows it
    public final void processStep(JSONObject drw, JSONObject wrw, JSONObject lr, JSONObject cmr, JSONObject llw, JSONObject srw, JSONObject fge, JSONObject mge, JSONObject tew) {
        switch (rewardType) {
            case 1:
                if (drw.length() == 0) {
                    rewardType = 2;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 2:
                if (wrw.length() == 0) {
                    rewardType = 3;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 3:
                if (lr.length() == 0) {
                    rewardType = 4;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 4:
                if (cmr.length() == 0) {
                    rewardType = 5;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 5:
                if (srw.length() == 0) {
                    rewardType = 6;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 6:
                if (fge.length() == 0) {
                    rewardType = 7;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 7:
                if (mge.length() == 0) {
                    rewardType = 8;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 8:
                if (tew.length() == 0) {
                    rewardType = 9;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;

            case 9:
                if (llw.length() == 0) {
                    rewardType = 10;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    dialogHelper.showLottolandWinner(llw);
                }
                break;
            default:
                break;
        }
    }

    // Left position of the view relative to its root view
    public final int absoluteLeft(View view) {
        if (view == null)
            return 0;
        int left = 0;
        if (view.getParent() == view.getRootView()) {
            left = view.getLeft();
            return left;
        } else {
            left = absoluteLeft((View) view.getParent())
                    + view.getLeft();
        }
        return left;
    }

    public void playRewardAnimation(long rewardCoins) {
        if (rewardCoins == 0) return;

        soundManager.playMagicCollect();

        int toYDelta = absoluteTop(coinText) - absoluteTop(rewardFromText);
        int toXDelta = absoluteLeft(coinText) - absoluteLeft(rewardFromText);

        Animation scaleAnimation = new ScaleAnimation(
                0.7f, 1.2f, 0.7f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setInterpolator(new LinearInterpolator());

        Animation translateAnimation = new TranslateAnimation(
                0, toXDelta,
                0, toYDelta
        );
        translateAnimation.setDuration(1500);
        translateAnimation.setFillAfter(false);
        translateAnimation.setInterpolator(new LinearInterpolator());

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        Animation.AnimationListener translateListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rewardFromText.setVisibility(View.INVISIBLE);
                ChipsSync.sync(coinText);
            }
        };

        List<Animation> animations = (animationSet.getAnimations());
        Animation translate = animations.get(1);
        translate.setAnimationListener(translateListener);

        if (!skipRewardAnimation) {

            CurrencyTextSetter.setCurrencyText(rewardCoins, new StringBuilder("+ "), rewardFromText);
            rewardFromText.setVisibility(View.VISIBLE);
            rewardFromText.startAnimation(animationSet);
        } else {
            ChipsSync.sync(coinText);
        }
    }

    // Top position of the view relative to its root view
    public final int absoluteTop(View view) {
        int top = 0;
        if (view.getParent() == view.getRootView()) {
            top = view.getTop();
            return top;
        } else {
            top = absoluteTop((View) view.getParent())
                    + view.getTop();
        }
        return top;
    }

    public final void startSequence(JSONObject response) throws JSONException {
        JSONObject drw = response.getJSONObject("drw");
        JSONObject wrw = response.getJSONObject("wrw");
        JSONObject lr = response.getJSONObject("lr");
        JSONObject cmr = response.getJSONObject("cmr");
        JSONObject llw = response.getJSONObject("llw");
        JSONObject tew = response.getJSONObject("tew");
        JSONObject srw = response.getJSONObject("srw");
        JSONObject fge = response.getJSONObject("fge");
        JSONObject mge = response.getJSONObject("mge");

        if (drw.length() != 0 || wrw.length() != 0 || lr.length() != 0 || cmr.length() != 0 || llw.length() != 0 || srw.length() != 0 || mge.length() != 0 || fge.length() != 0 || tew.length() != 0) {
            rewardType = 1;
            processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
        }
    }

    public final String formatTime(long duration) {

        long seconds = (duration / 1000) % 60;
        long minutes = ((duration / (1000 * 60)) % 60);
        long hours = (duration / (1000 * 60 * 60));

        String time = padTwoDigits(hours) + ":"
                + padTwoDigits(minutes) + ":"
                + padTwoDigits(seconds);

        return time;
    }

    // Queries the owned in-app purchases
    public final void queryBillingPurchases() {
        DashBoardPurchaseListener listener = new DashBoardPurchaseListener(this, 0);
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), listener);
    }

    public final String padTwoDigits(long value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return "" + value;
        }
    }

    public final void handleNotificationCount(String response) {
        {
            try {
                JSONObject jsonObject = new JSONObject(response);
                baseCount = jsonObject.getInt("count");
                int count = activeTableCount + baseCount + AppState.roundList.size();

                if (count >= 1) {
                    balanceText.setVisibility(View.VISIBLE);
                    balanceText.setText(PreferenceManager.formatCount(count));
                } else {
                    balanceText.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Method-HandleNotificationCounter", e);
                e.printStackTrace();
            }
        }
    }

    //Method for timer for Daily spin
    public final void startDailySpinTimer(long totalSecond, final boolean isBeforeSpin) {
        if (dailySpinCountdown != null) {
            dailySpinCountdown.cancel();
        }

        if (totalSecond > 86400) {
            long day = totalSecond / 86400;
            day = day + 1;
            String timer = day + " DAY";
            if (isBeforeSpin) {
                luckySpinText.setText(Html.fromHtml(getString(R.string.daily_spin_timer_html, timer)));
            } else {
                luckySpinText.setText(Html.fromHtml(getString(R.string.daily_spin_start_in_timer_html, timer)));
            }
        } else if (totalSecond > 3600) {
            if (isBeforeSpin) {
                luckySpinText.setText(Html.fromHtml(getString(R.string.daily_spin_timer_html, formatTime(totalSecond * 1000))));

            } else {
                luckySpinText.setText(Html.fromHtml(getString(R.string.daily_spin_start_in_timer_html, formatTime(totalSecond * 1000))));
            }
        } else {
            dailySpinCountdown = new CountDownTimer(totalSecond * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished < 86400000) {
                        if (isBeforeSpin) {
                            luckySpinText.setText(Html.fromHtml(getString(R.string.daily_spin_timer_html, formatTime(millisUntilFinished))));
                        } else {
                            luckySpinText.setText(Html.fromHtml(getString(R.string.daily_spin_start_in_timer_html, formatTime(millisUntilFinished))));
                        }

                    }
                }

                @Override
                public void onFinish() {
                    if (backImage.getAnimation() != null) {
                        backImage.clearAnimation();
                    }
                    if (innerSpinIcon.getAnimation() != null) {
                        innerSpinIcon.clearAnimation();
                    }
                    dailySpinBack.setVisibility(isBeforeSpin ? View.GONE : View.VISIBLE);
                    backImage.setVisibility(isBeforeSpin ? View.GONE : View.VISIBLE);
                    innerSpinIcon.setVisibility(isBeforeSpin ? View.GONE : View.VISIBLE);
                    dailySpinDoneIcon.setVisibility(isBeforeSpin ? View.VISIBLE : View.GONE);
                    dailySpinTimerActive = false;
                }
            }.start();
        }
    }

    //For Magic Box Timer
    public final void handleMagicBoxTimer(String response) {
        try {


            JSONObject jsonObject = new JSONObject(response);

            int timer = jsonObject.getInt("mbt");

            magicBoxTimes = (new Gson()).fromJson(jsonObject.getJSONArray("MBB").toString(), new TypeToken<ArrayList<Long>>() {
            }.getType());
            boosterCount = jsonObject.getInt("lmi");

            // timer arrives in minutes
            startGameTimers(timer * 60);
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Method-HandleMagicBoxTimer", e);
            e.printStackTrace();
        }
    }

    // The magic box countdown is kept across screens: start it again with the seconds still left
    public final void updateMagicBox() {
        if (collectTimeLeft > 0) {
            startGameTimers(collectTimeLeft);
        }
    }

    // A boot table was unlocked: show it now, or keep it until the open game is over (as UnlockSlot)
    public final void handleBootUnlock(String response) {
        try {
            if (Playing.gameHandler == null && ResultScreen.resultHandler == null) {
                DialogUtils.showSlotUnlock(this, this, new JSONObject(response));
                return;
            }
            hasPendingUnlock = true;
            pendingSlotUnlockData = response;
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Method-HandleBootUnlock", e);
            e.printStackTrace();
        }
    }

    // Downloads the museum files when they are missing or incomplete, else opens the museum
    public final void loadMuseum(String name, String url, String mode) throws IOException {
        File museumDir = new File(appState.getStoragePath(this, "Museum"));
        File museumFilesDir = new File(appState.getStoragePath(this, "Museum/Museum"));
        museumName = name;
        museumMode = mode;
        if (mode.equals("auto") && AppState.museumFileCount != museumFilesDir.listFiles().length || museumFilesDir.listFiles().length == 0) {
            museumTask = new MuseumDownloadTask();
            new UrlFetchTask().execute(new String[]{url});
        } else if (!mode.equals("auto")) {
            loader.hide();
            dialogHelper.showCentralMuseumDialog(museumName);
        }
    }

    public final void showIntroDialog(final int introType) {
        if (freeGoldDialogShown) {
            return;
        }
        freeGoldDialogShown = true;
        new Path();
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(-1);
        if (15.0F > 0.0F) {
            paint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.SOLID));
        }
        HighlightHelper.reset();
        int defaultPosition = 3;
        int targetId = R.id.spade_master_frm;
        String message;
        if (introType == 0) {
            message = getString(R.string.daily_spin_intro);
            targetId = R.id.lucky_frm;
        } else if (introType == 1) {
            message = getString(R.string.Champion_league_intro);
            targetId = R.id.league_frm;
        } else if (introType == 2) {
            message = getString(R.string.Battle_event);
            targetId = R.id.league_frm;
        } else if (introType == 3) {
            message = getString(R.string.tonk_master_intro);
        } else if (introType == 4) {
            message = getString(R.string.mini_game_event_intro);
        } else if (introType == 5) {
            message = getString(R.string.free_gold_event_intro);
        } else {
            message = "";
            targetId = R.id.league_frm;
        }

        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.released) {
            overlay.backgroundView.setBackgroundColor(-1291845632);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onDismiss() {
                soundManager.playClick();
                loader.show();
                loader.setMessage("Please Wait.");
                freeGoldDialogShown = false;
                switch (introType) {
                    case 0:
                        ServerRequests.sendDailySpinInfo("");
                        PreferenceManager.editor.putBoolean("Lucky_Spin_Tutorial", true).commit();
                        ServerRequests.sendTutorialComplete("Daily_Spin", 1);
                        break;
                    case 1:
                        ServerRequests.sendChampionLeagueInfo(false);
                        PreferenceManager.editor.putBoolean("Champion_Tutorial", true).commit();
                        ServerRequests.sendTutorialComplete("Champion_League", 1);
                        break;
                    case 2:
                        ServerRequests.sendBattleEventInfo(false);
                        PreferenceManager.editor.putBoolean("Bettle_Event_Intro", true).commit();
                        ServerRequests.sendTutorialComplete("Event_10", 1);
                        break;
                    case 3:
                        ServerRequests.sendSpadeMasterInfo();
                        PreferenceManager.editor.putBoolean("Spade_Master_Tutorial", true).commit();
                        ServerRequests.sendTutorialComplete("Cyranix_Master", 1);
                        break;
                    case 4:
                        ServerRequests.sendMiniGameInfo();
                        PreferenceManager.editor.putBoolean("Mini_Game_Tutorial", true).commit();
                        ServerRequests.sendTutorialComplete("Mini_Game", 1);
                        break;
                    case 5:
                        ServerRequests.sendFreeGoldInfo();
                        PreferenceManager.editor.putBoolean("Free_Gold_Tutorial", true).commit();
                        ServerRequests.sendTutorialComplete("Free_Gold", 1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onStep(int step) {
            }
        };

        HighlightSpec[] specs = new HighlightSpec[1];
        HighlightSpec spec = new HighlightSpec(null);
        spec.targetId = targetId;
        spec.bubbleView = HighlightHelper.createBubble(this, R.drawable.buk_buk_girl_right, message);
        spec.bubbleStyle = new HighlightBubbleStyle();
        spec.position = introType <= 2 ? 2 : defaultPosition;
        spec.animation = HighlightHelper.createDecoration();
        spec.margins = new HighlightMargins(0, 0, 0, 0);
        specs[0] = spec;
        if (!overlay.released && specs.length > 0) {
            overlay.steps.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    // Response code 0 is a successful purchase, 7 an item that is already owned
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

        if ((result.getResponseCode() == 0) && purchases != null) {

            for (Purchase purchase : purchases) {

                String js_product_id = purchase.getProducts().get(0);

                String js_order_id = purchase.getOrderId();

                String js_purchase_token = purchase.getPurchaseToken();

                String js_signature = purchase.getSignature();

                int quantity = purchase.getQuantity();

                String py_dev_payload = purchase.getPurchaseToken();

                String friend_id = PreferenceManager.getUserId();

                if (!friend_id.equals("")) {
                    if (DialogUtils.playActivity != null) {
                        if (!DialogUtils.playActivity.isFinishing()) {
                            if (DialogUtils.alertDialog != null) {
                                if (DialogUtils.alertDialog.isShowing()) {
                                    DialogUtils.alertDialog.dismiss();
                                }
                            }
                        }
                    }


                    if (AppState.themeProductIds.contains(js_product_id)) {
                        if (ThemeStore.handler != null) {
                            ThemeStore.handler.sendEmptyMessage(1069);
                        }

                        ServerRequests.sendPayTheme(
                                friend_id,
                                js_product_id,
                                js_order_id,
                                js_purchase_token,
                                js_signature,
                                PreferenceManager.prefs.getString("PurchaseTheme", "")
                        );



                    } else if (js_product_id.contains("gems")) {

                        ServerRequests.sendGemsPurchase(
                                friend_id,
                                js_product_id,
                                js_order_id,
                                js_purchase_token,
                                js_signature,
                                quantity
                        );

                    } else if (js_product_id.contains("note")) {

                        ServerRequests.sendNotesPurchase(
                                friend_id,
                                js_product_id,
                                js_order_id,
                                js_purchase_token,
                                js_signature,
                                quantity
                        );

                    } else if (js_product_id.contains("kingpass")) {
                        ServerRequests.sendPurchaseGoldBasic(
                                friend_id,
                                js_product_id,
                                js_order_id,
                                js_purchase_token,
                                js_signature
                        );

                    } else if (js_product_id.contains("leafpack1") || js_product_id.contains("leafpack2")) {
                        ServerRequests.sendLeafPurchase(
                                friend_id,
                                js_product_id,
                                js_order_id,
                                js_purchase_token,
                                js_signature,
                                quantity
                        );
                    } else {

                        loader.show();
                        loader.setMessage(getString(R.string.loader_msg));

                        ServerRequests.sendPurchaseWithNotification(
                                friend_id,
                                js_product_id,
                                js_order_id,
                                js_purchase_token,
                                js_signature,
                                AppState.rankLevel,
                                AppState.avatarName,
                                quantity
                        );
                    }
                    if (js_product_id.equals("firsttimepurchase")) {
                        if (GoldStore.uiHandler != null)
                            GoldStore.uiHandler.sendEmptyMessage(1185);
                        AppState.firstPurchaseOfferAvailable = false;

                        firstTimeOfferImage.setVisibility(View.GONE);

                    } else if (js_product_id.equals("sectimepurchase")) {
                        if (GoldStore.uiHandler != null)
                            GoldStore.uiHandler.sendEmptyMessage(1189);
                        AppState.secondPurchaseOfferAvailable = false;

                        firstTimeOfferImage.setVisibility(View.GONE);

                    } else if (js_product_id.equals("boosterofferpack")) {
                        if (GoldStore.uiHandler != null)
                            GoldStore.uiHandler.sendEmptyMessage(1186);
                        AppState.boosterOfferAvailable = false;

                    }

                }

                acknowledgePurchase(py_dev_payload);

            }
        } else if (result.getResponseCode() == 7 && purchases != null) {

            for (Purchase purchase : purchases) {

                String py_dev_payload = purchase.getPurchaseToken();

                acknowledgePurchase(py_dev_payload);

            }
        } else {

            Bundle bundle = new Bundle();

            Bundle parms = bundle;
            AppState.analytics.logEvent("PurchaseCancel", parms);
            String friend_id = "";

            PreferenceManager.setPendingProduct(friend_id);

            if (AppState.uiHandler != DashBoard.uiHandler) {
                AppState.uiHandler.sendEmptyMessage(1091);
            } else {
                DashBoard.uiHandler.sendEmptyMessage(1091);
            }
        }
    }

    // Acknowledges a purchase by its token, so that Play keeps it
    public final void acknowledgePurchase(String purchaseToken) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            }
        });
    }

    public void showFreeGoldIntro() {
        if (freeGoldDialogShown) {
            return;
        }
        freeGoldDialogShown = true;
        Path mFocusShape = new Path();
        Paint mFocusShapePaint;

        mFocusShapePaint = new Paint();
        mFocusShapePaint.setDither(true);
        mFocusShapePaint.setAntiAlias(true);
        mFocusShapePaint.setColor(-1);
        if (15f > 0) {
            mFocusShapePaint.setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.SOLID));
        }


        HighlightHelper.prepare();
        HighlightOverlay overlay = new HighlightOverlay(this);
        // translucent black background
        if (!overlay.released) {
            overlay.backgroundView.setBackgroundColor(-1291845632);
        }


        overlay.dismissCallback = new DismissCallback() {

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                PreferenceManager.editor.putBoolean("FreeGoldDialogIntro", true).commit();
                ServerRequests.sendMarkUserPref("FreeGoldDialog", 1);
                soundManager.playButtonClick();
                dialogHelper.showFreeChipsDialog();
            }

            @Override
            public void onStep(int n) {

            }
        };
        HighlightSpec[] specs = new HighlightSpec[1];
        HighlightSpec spec = new HighlightSpec(null);
        spec.targetId = R.id.rl_free_gold;
        String message;
        message = getString(R.string.freegold_intro, PreferenceManager.getFreeGoldAmount());
        spec.bubbleView = HighlightHelper.createBubble(this, R.drawable.buk_buk_girl_right,
                message);
        spec.bubbleStyle = new HighlightBubbleStyle();
        spec.position = 2;

        spec.animation = HighlightHelper.createAnimation();
        spec.margins = new HighlightMargins(0, 0, 0,  scaleForScreen(30));
        specs[0] = spec;
        if (!overlay.released && specs.length > 0) {
            overlay.steps.add(Arrays.asList(specs));
        }
        overlay.show();
    }


    public final void applySoundSetting(String response) {
        try {
            JSONObject rootObject = new JSONObject(response);
            JSONObject data = rootObject.getJSONObject("data");
            JSONObject source = data.getJSONObject("flags");

            if (source.getInt("_ch") == 1) {
                PreferenceManager.setSoundEnabled(false);
                if (dialogHelper.challengeToggle != null)
                    dialogHelper.challengeToggle.setBackgroundResource(R.drawable.sound_off);
            } else {
                PreferenceManager.setSoundEnabled(true);
                if (dialogHelper.challengeToggle != null)
                    dialogHelper.challengeToggle.setBackgroundResource(R.drawable.sound_on);
            }
            if (source.getInt("_ch") == 1) {

                PreferenceManager.setSoundEnabled(false);

                if (dialogHelper.challengeToggle != null)
                    dialogHelper.challengeToggle.setBackgroundResource(R.drawable.sound_off);
            } else {

                PreferenceManager.setSoundEnabled(true);

                if (dialogHelper.challengeToggle != null)
                    dialogHelper.challengeToggle.setBackgroundResource(R.drawable.sound_on);
            }


        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Method-SetProfileData", e);
            e.printStackTrace();
        }
    }

    public void startCountdown(long ttt, TextView timerView) {


        if (boosterCountdown == 0) {
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long diff = ttt;
        if (diff > (24 * 60 * 60)) {
            timerView.setText(1 + (diff / (24 * 60 * 60)) + " DAY");

            return;
        }
        if (diff > (1 * 60 * 60)) {
            ProductTextSetter.setProductText(diff, 1000L, timerView);

            return;
        }
        countDownTimer = new CountDownTimer((long) (diff * 1000), 1000) {

            @Override
            public void onTick(long diff2) {
                timerView.setText("" + formatTime(diff2));
            }

            @Override
            public void onFinish() {
                timerView.setVisibility(View.GONE);

            }
        };
        countDownTimer.start();
    }

    public final void showSpinWheel(View navigateButton, RelativeLayout clickedView, String response) {
        luckyHighlightLayout.bringToFront();
        ChipsSync.sync(userChipText);
        userChipText.setText(PreferenceManager.formatNumber((PreferenceManager.getDepositGold() + PreferenceManager.getBonusGold() + (PreferenceManager.getWinningGold()))));
        ChipsSync.sync(userChipAnimText);
        userChipAnimText.setText(PreferenceManager.formatNumber((PreferenceManager.getDepositGold() + PreferenceManager.getBonusGold() + (PreferenceManager.getWinningGold()))));

        outerSpinTrans.setVisibility(View.GONE);
        innerSpinTrans.setVisibility(View.GONE);

        outerSpinFrame.setRotation(0f);
        innerSpinFrame.setRotation(0f);
        try {

            JSONObject response1 = new JSONObject(response);
            JSONObject data = response1.getJSONObject("data");
            JSONObject wsItem = data.getJSONArray("spin").getJSONObject(0);
            JSONObject user = data.getJSONArray("user").getJSONObject(0);
            fromNotification = data.getString("isfromnoty");

            Gson gson = new Gson();
            ArrayList<Long> items = gson.fromJson(wsItem.getJSONArray("spingold").toString(), new LongListToken(this).getType());

            for (int i = 0; i < items.size(); i++) {
                outerSpinTexts[i].setText(AppState.formatCompactNumber(items.get(i)));
            }

            JSONArray arrayBooster = wsItem.getJSONArray("newbooster");

            for (int i = 0; i < arrayBooster.length(); i++) {

                JSONObject jsonObject = arrayBooster.getJSONObject(i);

                if (jsonObject.has("into")) {


                    innerSpinTexts[i].setText(jsonObject.getInt("into") + "X");
                    innerSpinTexts[i].setVisibility(View.VISIBLE);
                } else if (jsonObject.has("red")) {

                    stoneLayouts[i].setVisibility(View.VISIBLE);
                    stoneImages[i].setBackgroundResource(R.drawable.stone_red);
                    spinStoneValueTexts[i].setText("x" + jsonObject.getInt("red"));

                } else if (jsonObject.has("green")) {

                    stoneLayouts[i].setVisibility(View.VISIBLE);

                    stoneImages[i].setBackgroundResource(R.drawable.stone_green);
                    spinStoneValueTexts[i].setText("x" + jsonObject.getInt("green"));
                } else if (jsonObject.has("blue")) {
                    stoneLayouts[i].setVisibility(View.VISIBLE);

                    stoneImages[i].setBackgroundResource(R.drawable.stone_blue);
                    spinStoneValueTexts[i].setText("x" + jsonObject.getInt("blue"));
                }

            }


            Gson taskGson = new Gson();

            // spin tasks to complete
            ArrayList<CardEntry> tasks = taskGson.fromJson(wsItem.getJSONArray("spintask").toString(), new DashBoardListLoader(this).getType());

            ArrayList<Long> tv = new ArrayList<Long>();
            if (!data.getString("isfrom").equals("ND"))
                tv = taskGson.fromJson(user.getJSONArray("spin").toString(), new LongListLoader(this).getType());

            else {
                ndNotice.setVisibility(View.INVISIBLE);
            }


            for (int i = 0; i < tasks.size(); i++) {
                Glide.with(this).load(AppState.resolveUrl(tasks.get(i).getImage()))
                        .into(spinIcons[i]);
                String msg = "";


                if (!data.getString("isfrom").equals("ND"))
                    msg = PreferenceManager.formatNumber(tv.get(i)) + "/" + PreferenceManager.formatNumber(tasks.get(i).getTarget());


                titleTexts[i].setText(tasks.get(i).getTitle() + "\n" + msg);
            }

            startCountdown(wsItem.getLong("timediff"), eventTimeText);


            isHandWon = user.getBoolean("ulspin");
            boosterUnlocked = user.getBoolean("ulbooster");
            isRoundStarted = user.getInt("NormalSpinComplate") == 1;


            goldIndex = user.getInt("gold_idx");
            boostIndex = user.getInt("boost_idx");

            if (isHandWon) {
                if (isRoundStarted) {
                    outerSpinTrans.setVisibility(View.VISIBLE);

                    data.getString("isfrom");

                    if (!data.getString("isfrom").equals("CLSB")) {

                        int degrees = goldIndex
                                * (360 / 12);
                        outerSpinFrame.setRotation(degrees);
                    }

                } else {
                    startDailySpinPulse();

                }
            } else {

                spinButton.setEnabled(false);
                spinButton.setBackgroundResource(R.drawable.daily_spin_dis);
            }
            if (boosterUnlocked) {
                spinVideoButton.setEnabled(false);
                spinVideoButton.setBackgroundResource(R.drawable.btn_dis_video);
                if (isRoundStarted) {
                    spinButton.setEnabled(true);
                    spinButton.setBackgroundResource(R.drawable.daily_spin_enable);
                }
            } else {
                if (isHandWon && isRoundStarted) {
                    spinButton.setEnabled(false);
                    spinButton.setBackgroundResource(R.drawable.daily_spin_dis);
                }
                spinVideoButton.setBackgroundResource(R.drawable.btn_league_play);
                spinVideoButton.setEnabled(true);
            }

            Gson gson5 = new Gson();
            ArrayList<Integer> spinTask = gson5.fromJson(user.getJSONArray("spinResult").toString(), new DashBoardIntegerLoader(this).getType());

            for (int i = 0; i < spinTask.size(); i++) {
                completeIcons[i].setVisibility(spinTask.get(i) == 1 ? View.VISIBLE : View.GONE);
            }


        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>DashBoard ", "SETDATA", e);


            e.printStackTrace();

        }
        if (clickedView.getVisibility() == View.VISIBLE) {
            return;
        }


        // If there's an animation in progress, cancel it
        // immediately and proceed with this one.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        final Point globalOffset = new Point();
        Rect finalBounds = new Rect();

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view. Also set the container view's offset as the origin for the
        // bounds, since that's the origin for the positioning animation
        // properties (X, Y).
        navigateButton.getGlobalVisibleRect(hitRect);
        findViewById(R.id.background)
                .getGlobalVisibleRect(finalBounds, globalOffset);
        hitRect.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Adjust the start bounds to be the same aspect ratio as the final
        // bounds using the "center crop" technique. This prevents undesirable
        // stretching during the animation. Also calculate the start scaling
        // factor (the end scaling factor is always 1.0).
        float startScale;
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) hitRect.width() / hitRect.height()) {
            // Extend start bounds horizontally
            startScale = (float) hitRect.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - hitRect.width()) / 2;
            hitRect.left = (int) (hitRect.left - deltaWidth);
            hitRect.right = (int) (hitRect.right + deltaWidth);
        } else {
            // Extend start bounds vertically
            startScale = (float) hitRect.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - hitRect.height()) / 2;
            hitRect.top = (int) (hitRect.top - deltaHeight);
            hitRect.bottom = (int) (hitRect.bottom + deltaHeight);
        }


        // Show the zoomed-in view. When the animation begins, it will
        // position the zoomed-in view in the place of the thumbnail.
        navigateButton.setAlpha(1f);
        clickedView.setVisibility(View.VISIBLE);

        // Set the pivot point for SCALE_X and SCALE_Y transformations
        // to the top-left corner of the zoomed-in view (the default
        // is the center of the view).
        clickedView.setPivotX(0f);
        clickedView.setPivotY(0f);

        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        AnimatorSet set = new AnimatorSet();
        set
                .play(ObjectAnimator.ofFloat(clickedView, View.X,
                        hitRect.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(clickedView, View.Y,
                        hitRect.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(clickedView, View.SCALE_X,
                        startScale, 1f))
                .with(ObjectAnimator.ofFloat(clickedView,
                        View.SCALE_Y, startScale, 1f));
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
        currentAnimator = set;


        // Clicking the back button zooms the view back down
        // to the original bounds.
        final float startScaleFinal = startScale;
        dialogScale = startScaleFinal;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (currentAnimator != null) {
                    currentAnimator.cancel();
                }
                soundManager.playButtonClick();
                // Animate the four positioning/sizing properties in parallel,
                // back to their original values.
                AnimatorSet set = new AnimatorSet();
                set.play(ObjectAnimator
                        .ofFloat(clickedView, View.X, hitRect.left))
                        .with(ObjectAnimator
                                .ofFloat(clickedView,
                                        View.Y, hitRect.top))
                        .with(ObjectAnimator
                                .ofFloat(clickedView,
                                        View.SCALE_X, dialogScale))
                        .with(ObjectAnimator
                                .ofFloat(clickedView,
                                        View.SCALE_Y, dialogScale));
                set.setDuration(500);
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        navigateButton.setAlpha(1f);
                        luckyHighlightLayout.setVisibility(View.INVISIBLE);

                        currentAnimator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        navigateButton.setAlpha(1f);
                        luckyHighlightLayout.setVisibility(View.INVISIBLE);

                        currentAnimator = null;
                    }
                });
                set.start();
                currentAnimator = set;
            }
        });


    }

    public final void queryInAppProducts() {
        List<QueryProductDetailsParams.Product> coinsList = new ArrayList<>();
        List<QueryProductDetailsParams.Product> gemsList = new ArrayList<>();
        List<QueryProductDetailsParams.Product> noteList = new ArrayList<>();
        for (int i = 0; i < AppState.playerList.size(); i++) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductType("inapp")
                    .setProductId(AppState.playerList.get(i).getProductId())
                    .build();
            coinsList.add(product);
            QueryProductDetailsParams.Product product1 = QueryProductDetailsParams.Product.newBuilder()
                    .setProductType("inapp")
                    .setProductId(AppState.botList.get(i).getProductId())
                    .build();
            gemsList.add(product1);

            QueryProductDetailsParams.Product product2 = QueryProductDetailsParams.Product.newBuilder()
                    .setProductType("inapp")
                    .setProductId(AppState.spectatorList.get(i).getProductId())
                    .build();
            noteList.add(product2);

        }

        // query details of gold product
        QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
        params.setProductList(coinsList);
        billingClient.queryProductDetailsAsync(params.build(), new DashBoardPurchaseListener(this, 1));

        // query details of gems product
        QueryProductDetailsParams.Builder params2 = QueryProductDetailsParams.newBuilder();
        params2.setProductList(gemsList);
        billingClient.queryProductDetailsAsync(params2.build(), new DashBoardPurchaseListener(this, 2));




        // query details of notes product
        QueryProductDetailsParams.Builder params3 = QueryProductDetailsParams.newBuilder();
        params3.setProductList(noteList);
        billingClient.queryProductDetailsAsync(params3.build(), new DashBoardPurchaseListener(this, 3));
    }


    public final void animateSpinReveal(View navigateButton, View animatedView) {

        RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(3600); // 3600 milliseconds = 3.6 seconds
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());


        // If there's an animation in progress, cancel it
        // immediately and proceed with this one.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        final Point globalOffset = new Point();
        Rect finalBounds = new Rect();

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view. Also set the container view's offset as the origin for the
        // bounds, since that's the origin for the positioning animation
        // properties (X, Y).
        navigateButton.getGlobalVisibleRect(hitRect);
        findViewById(R.id.background)
                .getGlobalVisibleRect(finalBounds, globalOffset);
        hitRect.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Adjust the start bounds to be the same aspect ratio as the final
        // bounds using the "center crop" technique. This prevents undesirable
        // stretching during the animation. Also calculate the start scaling
        // factor (the end scaling factor is always 1.0).
        float startScale;
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) hitRect.width() / hitRect.height()) {
            // Extend start bounds horizontally
            startScale = (float) hitRect.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - hitRect.width()) / 2;
            hitRect.left = (int) (hitRect.left - deltaWidth);
            hitRect.right = (int) (hitRect.right + deltaWidth);
        } else {
            // Extend start bounds vertically
            startScale = (float) hitRect.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - hitRect.height()) / 2;
            hitRect.top = (int) (hitRect.top - deltaHeight);
            hitRect.bottom = (int) (hitRect.bottom + deltaHeight);
        }


        // Show the zoomed-in view. When the animation begins, it will
        // position the zoomed-in view in the place of the thumbnail.
        navigateButton.setAlpha(1f);
        animatedView.bringToFront();
        animatedView.setVisibility(View.VISIBLE);

        dialogHelper.glowImage.startAnimation(rotation);

        // Set the pivot point for SCALE_X and SCALE_Y transformations
        // to the top-left corner of the zoomed-in view (the default
        // is the center of the view).
        animatedView.setPivotX(0f);
        animatedView.setPivotY(0f);


        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        AnimatorSet set = new AnimatorSet();
        set
                .play(ObjectAnimator.ofFloat(animatedView, View.X,
                        hitRect.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(animatedView, View.Y,
                        hitRect.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(animatedView, View.SCALE_X,
                        startScale, 1f))
                .with(ObjectAnimator.ofFloat(animatedView,
                        View.SCALE_Y, startScale, 1f));
        set.setDuration(1000);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator = null;

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (dialogHelper.dialog != null && dialogHelper.dialog.isShowing())
                    dialogHelper.dialog.dismiss();
                currentAnimator = null;
            }
        });
        dialogHelper.arrowImages[1].setVisibility(View.INVISIBLE);
        dialogHelper.rewardText.setVisibility(View.INVISIBLE);
        set.start();
        currentAnimator = set;


        final float startScaleFinal = startScale;
        dialogScale = startScaleFinal;

    }

    public final void queryOfferPackDetails() {
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        ArrayList<QueryProductDetailsParams.Product> unused = new ArrayList<>();
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductType("inapp").setProductId("firsttimepurchase").build();
        QueryProductDetailsParams.Product product2 = QueryProductDetailsParams.Product.newBuilder()
                .setProductType("inapp").setProductId("sectimepurchase").build();
        QueryProductDetailsParams.Product product3 = QueryProductDetailsParams.Product.newBuilder()
                .setProductType("inapp").setProductId("boosterofferpack").build();
        products.add(product);
        products.add(product2);
        products.add(product3);
        QueryProductDetailsParams request = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        billingClient.queryProductDetailsAsync(request, new DashBoardPurchaseListener(this, 5));
    }

    public final void queryStoreProductDetails() {
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        ArrayList<QueryProductDetailsParams.Product> unused = new ArrayList<>();
        if (AppState.roundList.size() != 0) {
            purchaseHistory = new ArrayList<>();
            for (int i = 0; i < AppState.roundList.size(); i++) {
                productList.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductType("inapp")
                        .setProductId(AppState.roundList.get(i).getStoreItem().getProductId())
                        .build());
            }
            QueryProductDetailsParams billingList = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            BillingClient client = billingClient;
            DashBoardPurchaseListener listener = new DashBoardPurchaseListener(this, 4);
            client.queryProductDetailsAsync(billingList, listener);
        }
    }

    public final void handleExitOffer(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.getJSONObject("data");
            AppState.dealerRoster = (ArrayList<PlayerInfo2>) new Gson().fromJson(data.getJSONArray("data").toString(), new TypeToken<List<PlayerInfo2>>() {
            }.getType());
            AppState.dealerRoster.size();
            AppState.isRoundActive = AppState.dealerRoster.size() != 0;
            if (AppState.dealerRoster.size() == 0) return;
            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            ArrayList<QueryProductDetailsParams.Product> listItem = new ArrayList<>();
            int idx = 0;
            while (idx < AppState.dealerRoster.size()) {
                String pid = AppState.dealerRoster.get(idx).getProductId();
                String type = "inapp";
                QueryProductDetailsParams.Product helper = QueryProductDetailsParams.Product.newBuilder()
                        .setProductType(type).setProductId(pid).build();
                productList.add(helper);
                idx++;
            }
            QueryProductDetailsParams billingList = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            DashBoardPurchaseListener listener = new DashBoardPurchaseListener(this, 6);
            billingClient.queryProductDetailsAsync(billingList, listener);
            if (specialDealFrame.getVisibility() == View.VISIBLE && promoTimer != null)
                promoTimer.cancel();
            specialDealFrame.setVisibility(View.VISIBLE);
            CountDownTimer timer = new DashBoardCountdownTimer(this, 150000L, 1000L).start();
            promoTimer = timer;
        } catch (JSONException ex) {
            ServerRequests.sendExceptionLog(this, ">>DashBoard ", "HandleExitOffer", ex);
            ex.printStackTrace();
        }
    }

    public final void handleLaboratoryData(String response) {
        try {
            JSONObject result = new JSONObject(response);
            JSONObject resultData = result.getJSONObject("data");
            JSONObject card = resultData.getJSONObject("userdata");
            ArrayList<CouponItem> userCards = new Gson().fromJson(resultData.getJSONArray("usercard").toString(), new TypeToken<List<CouponItem>>() {
            }.getType());
            playerCards.clear();
            activeBoosters.clear();
            activatedRewards.clear();
            for (int i = 0; i < userCards.size(); i++) {
                if (userCards.get(i).getRequiredGems() <= AppState.gemCount && (userCards.get(i).getTimerType() == 0 || userCards.get(i).getTimerType() == 1 && userCards.get(i).getCount() > 0))
                    playerCards.add(userCards.get(i));
            }
            for (int j = 0; j < userCards.size(); j++) {
                if (userCards.get(j).getActiveTime() != 0L) {
                    activeBoosters.add(userCards.get(j));
                    activatedRewards.add(userCards.get(j).getCardName());
                }
            }
            playerCards.size();
            activeBoosters.size();
            resultData.getString("isfrom");

            Dialog d = DashboardDialogs.sharedDialog;
            if (d != null && d.isShowing()) {
                applyCoupons();
                dialogHelper.cupboardAdapter.notifyDataSetChanged();
                dialogHelper.winTexts[0].setText("" + card.getInt("red"));
                dialogHelper.winTexts[1].setText("" + card.getInt("green"));
                dialogHelper.winTexts[2].setText("" + card.getInt("blue"));
                dialogHelper.bottomLayout.setVisibility(activeBoosters.size() != 0 ? View.GONE : View.VISIBLE);
                if (!resultData.has("isfrom") || !resultData.getString("isfrom").equals("OVER")) {
                    if (resultData.has("isfrom") && resultData.getString("isfrom").equals("laboratory")) {
                        soundManager.playEffect();
                        isPlayerTurn = true;
                    }
                } else {
                    Dialog ad = dialogHelper.alertDialog;
                    if (ad != null && ad.isShowing()) dialogHelper.alertDialog.dismiss();
                }
                dialogHelper.bonusModel.notifyDataSetChanged();
                return;
            }
            Dialog boosterDialog = DialogUtils.dialog;
            // sources listed here skip the dialog refresh below
            if (resultData.has("isfrom") && (resultData.getString("isfrom").equalsIgnoreCase("over") || resultData.getString("isfrom").equals("SP") || resultData.getString("isfrom").equals("Purchase") || resultData.getString("isfrom").equals("daily_bonus") || resultData.getString("isfrom").equals("cyranix_master") || resultData.getString("isfrom").equals("Quest") || resultData.getString("isfrom").equals("house_luck") || resultData.getString("isfrom").equals("mini_game_event") || resultData.getString("isfrom").equals("free_gold_event") || resultData.getString("isfrom").equals("free_gold_game_event") || resultData.getString("isfrom").equals("Treasure_Chest") || resultData.getString("isfrom").equals("Active_Booster_Screen") || resultData.getString("isfrom").equals("NCTS") && boosterDialog != null && boosterDialog.isShowing())) {
                if (resultData.getString("isfrom").equals("SP") || resultData.getString("isfrom").equals("Treasure_Chest") || resultData.getString("isfrom").equals("Active_Booster_Screen")) {
                    applyCoupons();
                }
                return;
            }
            if (resultData.getString("isfrom").equals("Chest")) applyCoupons();
            dialogHelper.refresh();
        } catch (JSONException ex) {
            ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Method-HandleLaboratoryData", ex);
            ex.printStackTrace();
        }
    }

    public final void updateFeatureLocks(boolean showIntro) {
        if (levelUnlockList == null || levelUnlockList.size() == 0) return;
        for (int i = 0; i < levelUnlockList.size(); i++) {
            for (int j = 0; j < levelUnlockList.get(i).getFeatures().size(); j++) {
                String type = levelUnlockList.get(i).getFeatures().get(j);
                switch (type) {
                    case "Cyranix master":
                    case "mini game":
                    case "Free gold": {
                        dismissPending = levelUnlockList.get(i).getLevel() <= currentLevel;
                        if (!dismissPending) {
                            if (spadesMasterFrame.getAnimation() != null)
                                spadesMasterFrame.clearAnimation();
                            spadesMasterFrame.setVisibility(View.GONE);
                            if (cyranixTimer != null) cyranixTimer.cancel();
                        } else {
                            if (cyranixMasterType != -1) {
                                spadesMasterFrame.setVisibility(View.VISIBLE);
                                if (!freeGoldDialogShown && (!PreferenceManager.prefs.getBoolean("Spade_Master_Tutorial", false) && cyranixMasterType == 1 || !PreferenceManager.prefs.getBoolean("Mini_Game_Tutorial", false) && cyranixMasterType == 2 || !PreferenceManager.prefs.getBoolean("Free_Gold_Tutorial", false) && cyranixMasterType == 3) && showIntro) {
                                    showIntroDialog(cyranixMasterType + 2);
                                }
                            }
                        }
                        break;
                    }
                    case "Event 1010":
                    case "champion league": {
                        hideSpinPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        if (!hideSpinPanel) {
                            flagged = false;
                            if (leagueGlow.getAnimation() != null) leagueGlow.clearAnimation();
                            if (flipTimer != null) flipTimer.cancel();
                        } else {
                            if (gameMode2 == 1 && !PreferenceManager.prefs.getBoolean("Champion_Tutorial", false) || gameMode2 == 2 && !PreferenceManager.prefs.getBoolean("Bettle_Event_Intro", false)) {
                                if (showIntro) {
                                    showIntroDialog(gameMode2);
                                    flagged = true;
                                }
                            }
                        }
                        leagueFrame.setVisibility(hideSpinPanel && flagged ? View.VISIBLE : View.GONE);
                        foregroundFrame.setVisibility(hideSpinPanel && flagged ? View.INVISIBLE : View.VISIBLE);
                        if (hideSpinPanel && flagged) break;
                        startGameTimers(collectTimeLeft);
                        break;
                    }
                    case "Daily winner":
                        levelUnlockList.get(i).getLevel();
                        headerLayout.setVisibility(levelUnlockList.get(i).getLevel() > currentLevel ? View.GONE : View.VISIBLE);
                        bottomLeftLayouts[1].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? View.GONE : View.VISIBLE);
                        break;
                    case "Star player":
                        adsRemoved = levelUnlockList.get(i).getLevel() <= currentLevel;
                        rowLayouts[2].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? View.GONE : View.VISIBLE);
                        slotTexts[2].setText("Level " + levelUnlockList.get(i).getLevel());
                        break;
                    case "private table":
                        fourthModeEnabled = levelUnlockList.get(i).getLevel() <= currentLevel;
                        rowLayouts[5].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? View.GONE : View.VISIBLE);
                        slotTexts[5].setText("Level " + levelUnlockList.get(i).getLevel());
                        break;
                    case "Free gold Dialog":
                        hideCyranixPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        if (hideCyranixPanel) boosterPanel.setVisibility(View.VISIBLE);
                        else boosterPanel.setVisibility(View.INVISIBLE);
                        if (!hideCyranixPanel) bottomPanel.setVisibility(View.VISIBLE);
                        else bottomPanel.setVisibility(View.GONE);
                        break;
                    case "Joker Mode":
                    case "Joker":
                        rowLayouts[0].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? View.GONE : View.VISIBLE);
                        slotTexts[0].setText("Level " + levelUnlockList.get(i).getLevel());
                        if (levelUnlockList.get(i).getLevel() <= currentLevel && Math.abs(levelUnlockList.get(i).getLevel() - currentLevel) == 0) {
                            Handler h = ResultScreen.resultHandler != null ? ResultScreen.resultHandler : Playing.gameHandler;
                            if (h != null) h.sendEmptyMessage(1238);
                        }
                        break;
                    case "Pot_Intro":
                        isRewardedAdEnabled = levelUnlockList.get(i).getLevel() <= currentLevel;
                        bootLayouts[0].setVisibility(isRewardedAdEnabled ? View.VISIBLE : View.GONE);
                        bootLayouts[1].setVisibility(isRewardedAdEnabled ? View.VISIBLE : View.GONE);
                        break;
                    case "FTO":
                        hideFinalPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        rankLayout.setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? View.VISIBLE : View.GONE);
                        break;
                    case "VBN":
                        hideLuckyPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        bottomLeftLayouts[0].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? View.VISIBLE : View.GONE);
                        if (bottomLeftIcons[0].getAnimation() != null && levelUnlockList.get(i).getLevel() > currentLevel) {
                            bottomLeftIcons[0].clearAnimation();
                        }
                        break;
                    case "Weekly winner":
                        extraMenuVisible = levelUnlockList.get(i).getLevel() <= currentLevel;
                        break;
                    case "THEME":
                        bidCount = levelUnlockList.get(i).getLevel();
                        hideTournamentPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        if (hideTournamentPanel && showIntro && Math.abs(levelUnlockList.get(i).getLevel() - currentLevel) == 0 && !PreferenceManager.prefs.getBoolean("ThemeIntro", false)) {
                            dialogHelper.showShopDialog(true, 0);
                        }
                        break;
                    case "Central musuem":
                        maxRounds = levelUnlockList.get(i).getLevel();
                        hideLiveTablePanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        if (levelUnlockList.get(i).getLevel() <= currentLevel && showIntro && Math.abs(levelUnlockList.get(i).getLevel() - currentLevel) == 0) {
                            dialogHelper.showSpecialFeature(true, 2, true);
                        }
                        break;
                    case "Laboratory":
                        hideEventPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        bidPanel.setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? View.VISIBLE : View.GONE);
                        rowLayouts[1].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? View.GONE : View.VISIBLE);
                        slotTexts[1].setText("Level " + levelUnlockList.get(i).getLevel());
                        if (levelUnlockList.get(i).getLevel() <= currentLevel && showIntro && Math.abs(levelUnlockList.get(i).getLevel() - currentLevel) == 0) {
                            dialogHelper.showSpecialFeature(true, 0, false);
                        }
                        break;
                    case "Tournament":
                        fifthModeEnabled = levelUnlockList.get(i).getLevel() <= currentLevel;
                        rowLayouts[4].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? View.GONE : View.VISIBLE);
                        slotTexts[4].setText("Level " + levelUnlockList.get(i).getLevel());
                        break;
                    case "House of luck":
                        roundCount = levelUnlockList.get(i).getLevel();
                        hideGoldPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        if (levelUnlockList.get(i).getLevel() <= currentLevel && showIntro && Math.abs(levelUnlockList.get(i).getLevel() - currentLevel) == 0) {
                            dialogHelper.showSpecialFeature(true, 1, true);
                        }
                        break;
                    case "Live table":
                        hideLeaguePanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        rowLayouts[3].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? View.GONE : View.VISIBLE);
                        slotTexts[3].setText("Level " + levelUnlockList.get(i).getLevel());
                        break;
                    case "Lucky spin": {
                        hideTimerPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        footerLayout.setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? View.VISIBLE : View.GONE);
                        if (levelUnlockList.get(i).getLevel() <= currentLevel && dailySpinTimerActive) {
                            if (!PreferenceManager.prefs.getBoolean("Lucky_Spin_Tutorial", false) && !DashBoard.freeGoldDialogShown && showIntro)
                                showIntroDialog(0);
                        } else if (dailySpinTimerActive && dailySpinCountdown != null)
                            dailySpinCountdown.cancel();
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    public static class ShopItem {

        @SerializedName(value = "gold")
        public long gold;

        @SerializedName(value = "notes")
        public long notes;

        @SerializedName(value = "gems")
        public long gems;

        @SerializedName(value = "name")
        public String name;

        @SerializedName(value = "color")
        public String color;

        @SerializedName(value = "candy")
        public int candy;

        @SerializedName(value = "leaf")
        public int leaf;

        @SerializedName(value = "stone")
        public int stone;

        @SerializedName(value = "type")
        public String type;
    }

    // Static entry point that passes a message on to the instance handler.
    public static boolean processMessage(DashBoard board, Message message) {
        return board.handleDashBoardMessage(message);
    }

    public class BootValuePagerAdapter extends PagerAdapter {

        public DashBoard owner = DashBoard.this;
        public ArrayList<ArrayList<PlayerLevelInfo>> pageData;
        public LayoutInflater inflater;

        public BootValuePagerAdapter(Context context, ArrayList<ArrayList<PlayerLevelInfo>> pageData) {

            this.pageData = pageData;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            pageData.size();
        }

        @Override
        public int getCount() {

            return pageData.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {

            String packageName = getPackageName();
            View view = inflater.inflate(R.layout.item_boot_value_pager, container, false);

            RelativeLayout[] winLayouts = new RelativeLayout[4];
            ImageView[] winIcons = new ImageView[4];

            LinearLayout.LayoutParams backLinearParams;
            RelativeLayout.LayoutParams modeIconParams, bootIconParams, modeLabelParams, winPrizeParams, winLinearParams, winIconParams;
            RelativeLayout.LayoutParams buttonPrams, buttonIconParams, buttonLinearParams;
            LinearLayout.LayoutParams gemPlusParams, gemValueParams, lockingImageParams;

            int id;

            for (int i = 0; i < backLayouts.length; i++) {
                id = getResources().getIdentifier("back_boot" + (i + 1), "id", packageName);
                backLayouts[i] = view.findViewById(id);
                backLinearParams = (LinearLayout.LayoutParams) backLayouts[i].getLayoutParams();

                backLinearParams.width = appState.scaleWidthInt(269);
                backLinearParams.height = scaleForScreen(386);
                backLayouts[i].setVisibility(View.GONE);
                id = getResources().getIdentifier("stage" + (i + 1), "id", packageName);
                modeIcons[i] = view.findViewById(id);

                modeIconParams = (RelativeLayout.LayoutParams) modeIcons[i].getLayoutParams();

                modeIconParams.height = scaleForScreen(111);
                modeIconParams.width = appState.scaleWidthInt(269);
                modeIconParams.topMargin = scaleForScreen(-45);

                id = getResources().getIdentifier("boot_icon" + (i + 1), "id", packageName);
                bootIconViews[i] = view.findViewById(id);

                bootIconParams = (RelativeLayout.LayoutParams) bootIconViews[i].getLayoutParams();

                bootIconParams.width = appState.scaleWidthInt(224);
                bootIconParams.height = scaleForScreen(187);

                id = getResources().getIdentifier("deduct_lbl" + (i + 1), "id", packageName);
                modeLabels[i] = view.findViewById(id);

                modeLabelParams = (RelativeLayout.LayoutParams) modeLabels[i].getLayoutParams();
                modeLabelParams.width = appState.scaleWidthInt(84);
                modeLabelParams.height = scaleForScreen(23);
                modeLabelParams.topMargin = scaleForScreen(-45);
                modeLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(14));
                modeLabels[i].setTypeface(FontHolder.boldTypeface);


                id = getResources().getIdentifier("txt_win_prize" + (i + 1), "id", packageName);
                ImageView winPriceIcon = view.findViewById(id);

                winPrizeParams = (RelativeLayout.LayoutParams) winPriceIcon.getLayoutParams();

                winPrizeParams.width = appState.scaleWidthInt(146);
                winPrizeParams.height = scaleForScreen(24);
                winPrizeParams.topMargin = scaleForScreen(5);

                // Win Linear Layout
                id = getResources().getIdentifier("win_linear" + (i + 1), "id", packageName);
                winLayouts[i] = view.findViewById(id);

                winLinearParams = (RelativeLayout.LayoutParams) winLayouts[i].getLayoutParams();

                winLinearParams.width = appState.scaleWidthInt(200);
                winLinearParams.height = scaleForScreen(43);
                winLinearParams.topMargin = winLinearParams.bottomMargin = scaleForScreen(5);


                // Win linear icon
                id = getResources().getIdentifier("win_icon" + (i + 1), "id", packageName);
                winIcons[i] = view.findViewById(id);

                winIconParams = (RelativeLayout.LayoutParams) winIcons[i].getLayoutParams();

                winIconParams.width = scaleForScreen(48);
                winIconParams.height = scaleForScreen(38);

                winIconParams.leftMargin = appState.scaleWidthInt(20);
                winIconParams.rightMargin = appState.scaleWidthInt(10);

                // Win value
                id = getResources().getIdentifier("win_value" + (i + 1), "id", packageName);
                modeValues[i] = view.findViewById(id);

                modeValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(28));
                modeValues[i].setTypeface(FontHolder.boldTypeface);

                id = getResources().getIdentifier("btn_boot" + (i + 1), "id", packageName);
                buttonLayouts[i] = view.findViewById(id);

                buttonPrams = (RelativeLayout.LayoutParams) buttonLayouts[i].getLayoutParams();

                buttonPrams.width = appState.scaleWidthInt(164);
                buttonPrams.height = scaleForScreen(46);


                id = getResources().getIdentifier("btn_boot_icon" + (i + 1), "id", packageName);
                ImageView buttonIcon = view.findViewById(id);

                buttonIconParams = (RelativeLayout.LayoutParams) buttonIcon.getLayoutParams();

                buttonIconParams.width = scaleForScreen(22);
                buttonIconParams.height = scaleForScreen(24);
                buttonIconParams.topMargin = scaleForScreen(5);
                buttonIconParams.rightMargin = appState.scaleWidthInt(5);

                id = getResources().getIdentifier("btn_boot_value" + (i + 1), "id", packageName);
                buttonValues[i] = view.findViewById(id);

                buttonLinearParams = (RelativeLayout.LayoutParams) buttonValues[i].getLayoutParams();

                buttonLinearParams.bottomMargin = scaleForScreen(5);

                buttonValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(22));
                buttonValues[i].setTypeface(FontHolder.boldTypeface);

                id = getResources().getIdentifier("btn_gems_lin" + (i + 1), "id", packageName);
                gemLayouts[i] = view.findViewById(id);

                //Plus
                id = getResources().getIdentifier("ic_plus" + (i + 1), "id", packageName);
                ImageView gemPlusIcon = view.findViewById(id);

                gemPlusParams = (LinearLayout.LayoutParams) gemPlusIcon.getLayoutParams();

                gemPlusParams.width = scaleForScreen(16);
                gemPlusParams.height = scaleForScreen(16);
                gemPlusParams.topMargin = scaleForScreen(10);
                gemPlusParams.rightMargin = gemPlusParams.leftMargin = appState.scaleWidthInt(5);

                id = getResources().getIdentifier("btn_gems_icon" + (i + 1), "id", packageName);
                ImageView gemPriceIcon = view.findViewById(id);

                gemPlusParams = (LinearLayout.LayoutParams) gemPriceIcon.getLayoutParams();

                gemPlusParams.width = scaleForScreen(28);
                gemPlusParams.height = scaleForScreen(24);
                gemPlusParams.topMargin = scaleForScreen(5);
                gemPlusParams.rightMargin = appState.scaleWidthInt(5);


                id = getResources().getIdentifier("btn_gems_value" + (i + 1), "id", packageName);
                gemValues[i] = view.findViewById(id);

                gemValueParams = (LinearLayout.LayoutParams) gemValues[i].getLayoutParams();

                gemValueParams.bottomMargin = scaleForScreen(5);

                gemValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(22));
                gemValues[i].setTypeface(FontHolder.boldTypeface);

                id = getResources().getIdentifier("back_trans" + (i + 1), "id", packageName);
                modeLayouts[i] = view.findViewById(id);

                id = getResources().getIdentifier("lock_img" + (i + 1), "id", packageName);

                ImageView locking = view.findViewById(id);

                lockingImageParams = (LinearLayout.LayoutParams) locking.getLayoutParams();

                lockingImageParams.width = appState.scaleWidthInt(50);
                lockingImageParams.height = scaleForScreen(64);
                lockingImageParams.topMargin = scaleForScreen(20);


                id = getResources().getIdentifier("lock_txt" + (i + 1), "id", packageName);
                lockLabels[i] = view.findViewById(id);
                lockingImageParams = (LinearLayout.LayoutParams) lockLabels[i].getLayoutParams();

                lockingImageParams.topMargin = scaleForScreen(20);
                lockLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(24));
                lockLabels[i].setTypeface(FontHolder.boldTypeface);
            }
            container.addView(view);
            runOnUiThread(new AnimationTask(this, position));

            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }
    }

    public final void applyCheckStates(ArrayList<Integer> checkA) {
        for (int i = 0; i < checkA.size(); i++) {
            checkBoxes[i].setChecked(checkA.get(i) == 1);
        }
    }

    public void showMultiplier() {

        {
            if (multiplier == 0) {
                animationBusy = false;
                return;
            }

            ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, .5f,
                    ScaleAnimation.RELATIVE_TO_SELF, .5f);

            scaleAnim.setDuration(1000);

            BounceInterpolator bounceInterpolator = new BounceInterpolator();
            scaleAnim.setInterpolator(bounceInterpolator);
            scaleAnim.setFillAfter(false);


            final AnimationSet bounceAnimSet = new AnimationSet(true);


            TranslateAnimation translateAnim = new TranslateAnimation(0, appState.scaleWidthInt(-100), 0, 0);

            translateAnim.setDuration(500);

            LinearInterpolator linearInterpolator = new LinearInterpolator();
            translateAnim.setInterpolator(linearInterpolator);
            translateAnim.setFillAfter(false);

            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, .5f,
                    ScaleAnimation.RELATIVE_TO_SELF, .5f);

            scaleAnimation.setDuration(250);

            BounceInterpolator bounce = new BounceInterpolator();
            scaleAnimation.setInterpolator(bounce);
            scaleAnimation.setFillAfter(false);
            scaleAnimation.setRepeatMode(Animation.REVERSE);


            bounceAnimSet.addAnimation(scaleAnimation);
            bounceAnimSet.addAnimation(translateAnim);

            animLayout.setVisibility(View.VISIBLE);


            multiplierText.setText("x " + multiplier);

            animLayout.startAnimation(scaleAnim);

            scaleAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    soundManager.playPlayerCame();


                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animLayout.startAnimation(bounceAnimSet);
                    multiplier = 0;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            bounceAnimSet.getAnimations().get(1).setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    LinearLayout.LayoutParams glowParams = (LinearLayout.LayoutParams) glowImage.getLayoutParams();

                    glowParams.width = appState.scaleWidthInt(78);
                    glowParams.height = scaleForScreen(74);

                    glowImage.setBackgroundResource(R.drawable.glow_sm);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    soundManager.playQuestReward();
                    animationBusy = false;
                    animLayout.setVisibility(View.INVISIBLE);


                    if (!currentTrump.equals("")) {
                        Message msg = new Message();
                        msg.obj = currentTrump;
                        msg.what = 1053;
                        uiHandler.sendMessage(msg);
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            multiplier = 0;
        }


    }

    public class BannerDownloadTask extends AsyncTask<String, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... param) {
            bannerFilePaths = new HashMap<>();
            ArrayList<String> allBanners;

            JSONObject bObj = new JSONObject();
            String bImgs = PreferenceManager.prefs.getString("PromoBanner", "");
            try {
                if (!bImgs.equals("")) {
                    bObj = new JSONObject(bImgs);
                }
                allBanners = new Gson().fromJson(param[0], new TypeToken<ArrayList<String>>() {}.getType());
                if (allBanners.contains(null)) {
                    allBanners.removeAll(Collections.singleton(null));
                    allBanners.toString();
                }
                if (allBanners.contains("")) {
                    allBanners.removeAll(Collections.singleton(""));
                    allBanners.toString();
                }
                Iterator<String> keys = bObj.keys();

                // drop cached banners that are no longer in the list
                while (keys.hasNext()) {
                    String currentKey = keys.next();
                    if (!allBanners.contains(currentKey)) {

                        File file = new File(bObj.getString(currentKey));
                        if (file.exists()) {
                            file.delete();
                        }
                        keys.remove();
                        bObj.remove(currentKey);
                    }
                }

                bannerFilePaths = new Gson().fromJson(bObj.toString(), HashMap.class);
                if (allBanners.size() != 0)
                    cacheBannerImages(allBanners, 0, bObj);
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(getApplicationContext(), ">>DashBoard ", "BannerDownload", e);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    public class UrlFetchTask extends AsyncTask<String, Void, Response> {

        @Override
        public Response doInBackground(String... strings) {
            Request.Builder builder = new Request.Builder()
                    .url(strings[0]);
            builder.removeHeader("Connection");
            builder.addHeader("Connection", "close");
            Request request = builder.build();

            Response response = null;
            try {
                Call call = new OkHttpClient().newCall(request);
                response = call.execute();
            } catch (IOException e) {
                JSONObject params = new JSONObject();
                try {
                    params.put("SCREEN", ">>DashBoard ");
                    params.put("from", "Handler-doBackground");
                    params.put("URL", strings[0]);
                    ServerRequests.sendExceptionReport(DashBoard.this, params);
                } catch (JSONException ex) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Handler-doInBackground", e);
                    ex.printStackTrace();
                }
                e.printStackTrace();

            }
            return response;
        }

        @Override
        public void onPostExecute(Response response) {
            try {
                museumTask.execute(response.body());
            } catch (Exception ex) {
                ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Handler-onPostExecute", ex);
                ex.printStackTrace();
            }

            super.onPostExecute(response);
        }
    }

    public class MuseumDownloadTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            isChatOpen = true;
            cachedPath = appState.getDataPath(getApplicationContext(), "");
            cacheFile = new File(cachedPath, "Museum.zip");
            File file = new File(cachedPath);
            String rootPath = file.getAbsolutePath();
        }

        @Override
        public String doInBackground(ResponseBody... p) {
            ResponseBody param = p[0];
            File destinationFile = cacheFile;
            try {
                InputStream is = null;
                OutputStream os = null;

                is = param.byteStream();
                os = new FileOutputStream(destinationFile);

                byte[] buffer = new byte[1024 * 4];
                int len = 0;
                long progress = 0;
                long contentLength = param.contentLength();

                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    progress += len;
                    Pair<Integer, Long> pairs = new Pair<>(((int) progress), contentLength);
                    museumTask.reportProgress(pairs);
                }
                os.flush();
                Pair<Integer, Long> pairs = new Pair<>((int) 100, 100l);
                museumTask.reportProgress(pairs);
            } catch (IOException e) {
                String ee = e.getMessage();
                ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Handler-saveToDisk-Museum", e);
                e.printStackTrace();
                Pair<Integer, Long> pairs = new Pair<>((int) -1, (long) -1);
                museumTask.reportProgress(pairs);
            }
            return null;
        }

        public void reportProgress(Pair<Integer, Long> params) {
            publishProgress(params);
        }

        boolean unpackZip(String _location) {
            InputStream is;
            ZipInputStream zis;
            String rootPath;
            try {
                File file = new File(_location);
                rootPath = file.getAbsolutePath();
                String canonicalRoot = file.getCanonicalPath();
                String fileName;
                String filenameBase = "Museum";
                is = new FileInputStream(new File(rootPath, filenameBase + ".zip").getAbsolutePath());
                zis = new ZipInputStream(new BufferedInputStream(is));

                ZipEntry ze;
                int count;
                byte[] buffer = new byte[1024];
                while ((ze = zis.getNextEntry()) != null) {
                    fileName = ze.getName();
                    File unzipFile = new File(rootPath, fileName);

                    try {
                        String canonicalPath = unzipFile.getCanonicalPath();
                        // skip entries that would land outside the target folder
                        if (!canonicalPath.startsWith(canonicalRoot + File.separator)) {
                            continue;
                        }
                    } catch (IOException e) {
                        loader.dismiss();
                        e.printStackTrace();
                        return false;
                    }

                    if (ze.isDirectory()) {
                        unzipFile.mkdirs();
                    } else {
                        FileOutputStream fout = new FileOutputStream(unzipFile);
                        while ((count = zis.read(buffer)) != -1) {
                            fout.write(buffer, 0, count);
                        }

                        fout.close();
                        zis.closeEntry();
                    }
                }
                zis.close();
            } catch (IOException e) {
                e.getMessage();
                ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Handler-unpackZipMuseum" + ".zip", e);
                e.printStackTrace();
                return false;
            }
            isChatOpen = false;
            if (!museumMode.equals("auto")) {
                dialogHelper.topFrame.setVisibility(View.GONE);
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.sendMessageInbox();
            }
            return true;
        }

        @Override
        public void onProgressUpdate(Pair<Integer, Long>[] values) {
            int dispProgress = values[0].first;
            boolean status = false;
            if (dispProgress == 100) {
                status = unpackZip(new File(cachedPath).getAbsolutePath());
                if (status) {
                    cacheFile.delete();
                }
            }

            if (dialogHelper.dialog != null && dialogHelper.dialog.isShowing() && dialogHelper.topFrame.getVisibility() == View.VISIBLE) {

                dialogHelper.topSeekBar.setProgress(values[0].first);
            }
            if (values[0].first == -1) {
                Toast.makeText(getApplicationContext(), "Download failed - Museum", Toast.LENGTH_SHORT).show();
                loader.dismiss();
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }
}
