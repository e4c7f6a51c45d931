package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.ui.listeners.CardFlipTask;
import app.ui.listeners.StarPlayerClickListener;
import app.ui.listeners.StarPlayerActionListener;
import app.ui.listeners.ViewFinder;
import app.ui.listeners.StarTileAnimListener;
import app.ui.listeners.StarPlayerAnimListener;
import app.ui.listeners.TableSeekBarListener;
import app.ui.listeners.StarPlayerAnimationListener;
import app.ui.listeners.FullscreenListener;
import app.ui.listeners.TimerTextFormatter;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.RadioModeListener;
import app.ui.listeners.ScreenTouchListener;
import app.ui.listeners.ActivityMessageHandler;

import com.bumptech.glide.Glide;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import app.cyranix.anim.AnimationTask;

import app.ui.list.LeaderboardAdapter3;
import app.ui.list.StarPlayerAdapter;
import app.ui.list.IntroPagerAdapter;

import app.util.ChipsSync;
import app.util.DelayedRunnable;

import de.hdodenhof.circleimageview.CircleImageView;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import app.model.WinnerEntry;
import app.model.TableInfo;
import app.model.StarPlayerItem;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import app.util.AppState;
import app.util.ColorItemDecoration;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that a single onClick switch serves most of the buttons
 * registered in bindViews; cards, the info frame and dialog buttons use separate listener objects
 * instead.
 */
public class StarPlayer extends Activity implements View.OnClickListener{

    /**
     * eventTimer drives the coupon countdown shown in timerCoupon and leaderTimer drives
     * leaderTimerText. Each one is cancelled before being replaced and again in finish, and each
     * is created only when the remaining time is at most 3600 seconds.
     */
    public CountDownTimer eventTimer, leaderTimer;
    /**
     * emojiDir and emojiZip are assigned in EmojiDownloadTask.onPreExecute and read again when the
     * finished archive is unpacked and deleted.
     */
    public String emojiDir;
    public File emojiZip;
    /**
     * Created in prepareEmojiFiles before UrlFetchTask starts, because both
     * UrlFetchTask.onPostExecute and saveToDisk call this instance. An AsyncTask can be executed
     * only once, so each download needs a new one.
     */
    public EmojiDownloadTask downloadTask;

    /**
     * Filled from the "table" array in applyUserData and then edited in place by
     * handleTableResult, which notifies tableAdapter afterwards so the gallery redraws.
     */
    public ArrayList<TableInfo> tableEntries;
    /**
     * topLeaders holds the first entries of the ranking (at most three) and leaders holds whatever
     * is left after they are removed; the two lists feed different views.
     */
    public ArrayList<WinnerEntry> topLeaders, leaders;

    /**
     * Indexed by card position 0 to 4. showCardResult and animateCardsOut call isUnlocked on these
     * entries to choose between the sword animation and the glow-and-shadow effect.
     */
    public ArrayList<StarPlayerItem> cardStates;
    /**
     * Parallel arrays of five, where index i always refers to the same card slot. bindViews fills
     * them from ids whose names end in i + 1, so index 0 maps to "card1", "shadow1", "sword_left1"
     * and so on.
     */
    public ImageView[] cardImgs = new ImageView[5], cardGlows = new ImageView[5], cardShadows = new ImageView[5], swordLeft = new ImageView[5], swordRight = new ImageView[5], cardItems = new ImageView[5], shoeImgs = new ImageView[5], shoeDisabledImgs = new ImageView[5];
    public FrameLayout[] cardFrames = new FrameLayout[5];
    /**
     * One counter per shoe slot. showCardResult writes item counts here, subtracting one for the
     * slot whose id matches selectedCardId.
     */
    public TextView[] shoeCounters = new TextView[5];
    /**
     * Six reward rows for the leaderboard header. Each row is hidden in bindViews and shown by
     * populateTopThree only when the matching benefit count of the first leader is nonzero.
     */
    public LinearLayout[] stoneRows = new LinearLayout[6];
    /**
     * Holds the single alert dialog of this screen; showAlert refuses to build a new one while
     * this one is showing.
     */
    public Dialog alertDialog;
    /**
     * Chosen in applyUserData from the payment and booster state, then handed to
     * DialogUtils.openTableDialog when the booster button is tapped. It keeps its previous value
     * when no branch assigns it.
     */
    public String couponKey;
    public TextView timerCoupon;
    /**
     * Coupon countdown box; startTimer makes it visible, and it is hidden when the countdown ends
     * or when no coupon time is left at creation.
     */
    public LinearLayout miniGameLayout;
    /**
     * Static so that code outside this activity can post to it. finish sets it to null, which is
     * why the animation listeners check for null before posting delayed tasks.
     */
    public static  Handler mHandler;

    /**
     * Order matters here: the sound manager and loading dialog must exist before bindViews, the
     * views must exist before applyUserData writes to them, and busy must be set before the
     * delayed runnable is posted.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_player);

        // Must come before bindViews, because bindViews passes loadingDialog into
        // IntroPagerAdapter; moving these lines down would hand that adapter a null dialog.
        soundManager = SoundManager.getInstance(this);
        loadingDialog = new LoadingDialog(this);
        // Notifies other screens through their static handlers, but only if they are alive; the
        // message codes are interpreted by those handlers.
        if (MessageScreen.handler != null)
            MessageScreen.handler.sendEmptyMessage(1043);
        if(DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1161);
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        // Caches every view in fields and sizes it. Everything below, including applyUserData,
        // reads those fields.
        bindViews();
        // The handler wraps an ActivityMessageHandler that holds this activity; onPause and
        // onResume publish it to AppState.uiHandler.
        mHandler = new Handler(new ActivityMessageHandler(this));
        // Recorded once so that onWindowFocusChanged can gate reapplying the system UI flags.
        sdkVersion = Build.VERSION.SDK_INT;
        // The same flag value is reapplied in onWindowFocusChanged, and FullscreenListener below
        // reacts to visibility changes on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(5894);

        View view1 = getWindow().getDecorView();
        view1.setOnSystemUiVisibilityChangeListener(new FullscreenListener(this, view1));

        Intent intent = getIntent();
        // Set here and cleared in finish, so it stays true for as long as this screen is open.
        AppState.isPrivate = true;
        if (intent != null) {
            // The "data" extra must be the full JSON text that applyUserData expects, with a
            // top-level "data" object.
            String response = intent.getStringExtra("data");
            applyUserData(response);
        }

        // Repeats the ring width already set in bindViews, scale(94), before the header counters
        // are filled.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)userRing.getLayoutParams();
        layoutParams.width = scale(94);
        // The header counters come from PreferenceManager rather than the Intent JSON; onResume
        // refreshes the same values.
        userNote.setText(PreferenceManager.formatNumber(PreferenceManager.getNoteCount()));
        userGems.setText(PreferenceManager.formatNumber(PreferenceManager.getGemCount()));
        ChipsSync.updateChips(userChips);
        userName.setText(PreferenceManager.getUserName());
        // The avatar path is resolved through AppState.resolveUrl, and the placeholder stays shown
        // until Glide finishes loading or if the load fails.
        Glide.with(this).load(AppState.resolveUrl(PreferenceManager.getAvatarPath())).placeholder(R.drawable.default_player_img).into(userImg);

        userRing.setBackgroundResource(R.drawable.bg_user_ring);

        // The shield icon is always hidden here and again in onResume.
        userShield.setVisibility(View.GONE);
        // Remaining coupon time in seconds. A positive value starts the countdown, which shows
        // miniGameLayout; zero or a negative value hides the box straight away.
        long c = DashBoard.starPlaying2xCouponTime;
        if (c > 0)
            startTimer(c);
        else
            miniGameLayout.setVisibility(View.GONE);
        // busy makes onClick ignore every tap. The DelayedRunnable posted one second later
        // receives this activity.
        busy = true;
        new Handler().postDelayed(new DelayedRunnable(this), 1000L);
    }

    /**
     * Registers exactly the same handler and activity references as onResume, so messages keep
     * reaching this screen while it is paused; only PreferenceManager.isForeground differs.
     */
    @Override
    public void onPause() {
        super.onPause();

        AppState.uiHandler = StarPlayer.mHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }

    /**
     * Rejoins the player's own room when a round is already running, then refreshes the header
     * counters and the avatar, because they may have changed while another screen was in front.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppState.uiHandler = StarPlayer.mHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = true;
        if(AppState.isRoundStarted)
        {
            AppState.joinOwnRoom();
        }

        userNote.setText(PreferenceManager.formatNumber(PreferenceManager.getNoteCount()));
        ChipsSync.updateChips(userChips);
        userGems.setText(PreferenceManager.formatNumber(PreferenceManager.getGemCount()));
        Glide.with(this).load(AppState.resolveUrl(PreferenceManager.getAvatarPath())).placeholder(R.drawable.default_player_img).into(userImg);
        userRing.setBackgroundResource(R.drawable.bg_user_ring);
        userShield.setVisibility(View.GONE);
    }

    /**
     * Reapplies the system UI flags each time the window regains focus, on API level 19 and above.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Looks up each view once, stores it in a field and resizes it from a 720-unit design. Heights
     * and square sizes go through scale(), widths and text sizes go through
     * appConfig.scaleWidthInt and scaleWidth. It also registers click listeners and hides overlays
     * that start closed. Views found by name use ViewFinder.findViewByName or getIdentifier with a
     * 1-based suffix, so array index i pairs with the id name ending in i + 1. Must run after
     * setContentView and before any method that reads these fields.
     */
    public final void bindViews() {
        RelativeLayout.LayoutParams layoutParams;
        FrameLayout.LayoutParams layoutParamsFr;
        LinearLayout.LayoutParams layoutParamsLn;

        // One loop counter is reused by every loop below, and each loop resets it to zero.
        int iDx;
        // Double-reward coupon box; startTimer toggles its visibility and the countdown writes
        // into timerCoupon.
        miniGameLayout = (LinearLayout)findViewById(R.id.mini_game_double_reward1);
        TextView titlereward = (TextView)findViewById(R.id.title_reward1);
        layoutParamsLn = (LinearLayout.LayoutParams)titlereward.getLayoutParams();
        layoutParamsLn.width =    appConfig.scaleWidthInt(226);
        layoutParamsLn.height = scale(36);
        titlereward.setPadding(0,0,0,scale(6));
        titlereward.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(24));
        titlereward.setTypeface(FontHolder.boldTypeface);

        layoutParamsLn = (LinearLayout.LayoutParams)findViewById(R.id.timer_lin1).getLayoutParams();
        layoutParamsLn.topMargin = scale(-6);
        layoutParamsLn = (LinearLayout.LayoutParams)findViewById(R.id.timer_icon1).getLayoutParams();
        layoutParamsLn.width = layoutParamsLn.height = scale(16);
        timerCoupon = (TextView)findViewById(R.id.timer_coupon1);
        layoutParamsLn = (LinearLayout.LayoutParams)timerCoupon.getLayoutParams();
        layoutParamsLn.leftMargin =  appConfig.scaleWidthInt(4);
        layoutParamsLn.bottomMargin =  scale(2);
        timerCoupon.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(16));
        timerCoupon.setTypeface(FontHolder.boldTypeface);

        candyRel = (RelativeLayout)findViewById(R.id.candy_rel);
        layoutParams = (RelativeLayout.LayoutParams)candyRel.getLayoutParams();
        layoutParams.width =    appConfig.scaleWidthInt(152);
        layoutParams.height = scale(64);
        layoutParams.topMargin = scale(40);

        candyText = (TextView)findViewById(R.id.txt_candy);
        layoutParams = (RelativeLayout.LayoutParams)candyText.getLayoutParams();
        layoutParams.width = appConfig.scaleWidthInt(120);
        layoutParams.height = scale(40);
        candyText.setTypeface(FontHolder.boldTypeface);
        candyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(28));
        candyText.setPadding(appConfig.scaleWidthInt(10), 0,0,0);

        candyImg = (ImageView)findViewById(R.id.candy_img);
        layoutParams = (RelativeLayout.LayoutParams)candyImg.getLayoutParams();
        layoutParams.width =    appConfig.scaleWidthInt(55);
        layoutParams.height = scale(78);

        // Close button. Its onClick case sends a rematch request and shows a loader rather than
        // finishing the activity directly.
        ImageView close = (ImageView)findViewById(R.id.close);
        layoutParams = (RelativeLayout.LayoutParams)close.getLayoutParams();
        layoutParams.width = layoutParams.height = scale(84);
        layoutParams.topMargin = scale(40);
        layoutParams.rightMargin = appConfig.scaleWidthInt(40);
        close.setOnClickListener(this);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.bottom_rel_left).getLayoutParams();
        layoutParams.leftMargin = appConfig.scaleWidthInt(20);
        layoutParams.bottomMargin = scale(20);

        // Header avatar (88) sits inside userRing (94), which leaves a 3-unit ring on each side
        // when both go through scale().
        userImg = (CircleImageView)findViewById(R.id.user_img);
        layoutParamsFr = (FrameLayout.LayoutParams)userImg.getLayoutParams();
        layoutParamsFr.width = layoutParamsFr.height = scale(88);

        userRing = (FrameLayout) findViewById(R.id.user_ring);
        layoutParams = (RelativeLayout.LayoutParams)userRing.getLayoutParams();
        layoutParams.width = scale(94);
        layoutParams.height = scale(94);

        userShield = (ImageView)findViewById(R.id.user_shield);
        layoutParamsFr = (FrameLayout.LayoutParams)userShield.getLayoutParams();
        layoutParamsFr.width = scale(22);
        layoutParamsFr.height = scale(24);
        layoutParamsFr.bottomMargin = scale(-5);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.profile_rel).getLayoutParams();
        layoutParams.leftMargin = appConfig.scaleWidthInt(10);

        userName = (TextView)findViewById(R.id.user_name);
        userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(28));
        userName.setTypeface(FontHolder.boldTypeface);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.chips_rel).getLayoutParams();
        layoutParams.width =  appConfig.scaleWidthInt(94);
        layoutParams.height = scale(30);
        layoutParams.topMargin = scale(10);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.ic_gold).getLayoutParams();
        layoutParams.width = scale(21);
        layoutParams.height = scale(23);

        userChips = (TextView)findViewById(R.id.user_chips);
        userChips.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(16));
        userChips.setTypeface(FontHolder.boldTypeface);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.gems_rel).getLayoutParams();
        layoutParams.width =  appConfig.scaleWidthInt(94);
        layoutParams.height = scale(30);
        layoutParams.topMargin = scale(10);
        layoutParams.leftMargin = appConfig.scaleWidthInt(6);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.ic_gems).getLayoutParams();
        layoutParams.width = scale(21);
        layoutParams.height = scale(23);
        layoutParams.leftMargin = appConfig.scaleWidthInt(4);

        userGems = (TextView)findViewById(R.id.user_gems);
        userGems.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(16));
        userGems.setTypeface(FontHolder.boldTypeface);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.note_rel).getLayoutParams();
        layoutParams.width =  appConfig.scaleWidthInt(94);
        layoutParams.height = scale(30);
        layoutParams.topMargin = scale(10);
        layoutParams.leftMargin = appConfig.scaleWidthInt(6);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.ic_note).getLayoutParams();
        layoutParams.width = scale(21);
        layoutParams.height = scale(23);
        layoutParams.leftMargin = appConfig.scaleWidthInt(4);

        userNote = (TextView)findViewById(R.id.user_note);
        userNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(16));
        userNote.setTypeface(FontHolder.boldTypeface);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.bottom_right_rel).getLayoutParams();
        layoutParams.rightMargin = appConfig.scaleWidthInt(20);
        layoutParams.bottomMargin = scale(20);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.leaderboard_frm).getLayoutParams();
        layoutParams.leftMargin = appConfig.scaleWidthInt(20);

        // Three tab icons found by "icon1" to "icon3". Only the third one (index 2) gets a 20-unit
        // left margin. All three go to onClick: icon1 opens the leaderboard tab, icon2 the mode
        // dialog, icon3 the benefits tab.
        for (iDx = 0; iDx < icons.length; iDx++)  {
            icons[iDx] = (ImageView)ViewFinder.findViewByName(this, getResources(), "icon" + (iDx + 1), "id");
            layoutParams = (RelativeLayout.LayoutParams)icons[iDx].getLayoutParams();
            layoutParams.width = appConfig.scaleWidthInt(80);
            layoutParams.height = scale(86);
            layoutParams.leftMargin = appConfig.scaleWidthInt(iDx == 2 ? 20 : 0);
            icons[iDx].setOnClickListener(this);
        }

        leaderTimerText = (TextView)findViewById(R.id.leaderboard_timer);
        layoutParams = (RelativeLayout.LayoutParams)leaderTimerText.getLayoutParams();
        layoutParams.width = appConfig.scaleWidthInt(52);
        layoutParams.height = scale(14);
        leaderTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(8));
        leaderTimerText.setTypeface(FontHolder.boldTypeface);
        // The negative top padding pulls the small timer text upward inside its 14-unit box.
        leaderTimerText.setPadding(0, scale(-4), 0,0);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.star_img).getLayoutParams();
        layoutParams.width =  appConfig.scaleWidthInt(568);
        layoutParams.height = scale(130);
        layoutParams.topMargin = scale(30);

        // Despite the field name, this RecyclerView hosts the table gallery that applyUserData
        // builds with StarPlayerAdapter; the ranking list is dataList.
        leaderboardList = (RecyclerView)findViewById(R.id.table_recycle);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.play_frm).getLayoutParams();
        layoutParams.bottomMargin = scale(20);

        // payNoteLayout, progressLayout and refillFrame all get the same 248 by 98 size. After
        // applyUserData exactly one of the three is visible: pay when unpaid, refill when unpaid
        // with games left, progress when paid.
        payNoteLayout = (RelativeLayout)findViewById(R.id.pay_note_lin);
        layoutParamsFr = (FrameLayout.LayoutParams)payNoteLayout.getLayoutParams();
        layoutParamsFr.width = appConfig.scaleWidthInt(248);
        layoutParamsFr.height = scale(98);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.note_lin).getLayoutParams();
        layoutParams.topMargin = scale(8);

        TextView t1 = (TextView)findViewById(R.id.pay_t1);
        t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(26));
        t1.setTypeface(FontHolder.boldTypeface);

        layoutParamsLn = (LinearLayout.LayoutParams)findViewById(R.id.note_img).getLayoutParams();
        layoutParamsLn.width =  appConfig.scaleWidthInt(32);
        layoutParamsLn.height = scale(27);
        layoutParamsLn.leftMargin = layoutParamsLn.rightMargin = appConfig.scaleWidthInt(8);

        noteCount = (TextView)findViewById(R.id.pay_t2);
        noteCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(26));
        noteCount.setTypeface(FontHolder.boldTypeface);

        playText = (TextView)findViewById(R.id.play_game);
        playText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(24));
        playText.setTypeface(FontHolder.boldTypeface);

        // Tapping this progress box reaches onClick as progress_rel, which opens the mode dialog
        // when paid is true or an alert otherwise.
        progressLayout = (LinearLayout)findViewById(R.id.progress_rel);
        layoutParamsFr = (FrameLayout.LayoutParams)progressLayout.getLayoutParams();
        layoutParamsFr.width = appConfig.scaleWidthInt(248);
        layoutParamsFr.height = scale(98);

        TextView playGameProgress = (TextView)findViewById(R.id.play_game_txt);
        playGameProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(18));
        playGameProgress.setTypeface(FontHolder.boldTypeface);

        progressBar = (SeekBar)findViewById(R.id.seekBar);
        layoutParamsLn = (LinearLayout.LayoutParams)progressBar.getLayoutParams();
        layoutParamsLn.width = appConfig.scaleWidthInt(202);
        layoutParamsLn.height = scale(16);
        layoutParamsLn.topMargin = scale(4);
        progressLayout.setOnClickListener(this);
        // The seek bar shows played games only. Its touches go to the shared
        // ScreenTouchListener.playerTouch, while taps on the surrounding box go to onClick.
        progressBar.setOnTouchListener(ScreenTouchListener.playerTouch);

        progressText = (TextView)findViewById(R.id.play_game_progress_txt);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(18));
        progressText.setTypeface(FontHolder.boldTypeface);
        // The overlay that holds both tabs; showTab picks which inner view is visible and slides
        // the whole overlay in.
        benefitLayout = (RelativeLayout)findViewById(R.id.benefit_rel);
        headerText = (TextView)findViewById(R.id.header);
        layoutParams = (RelativeLayout.LayoutParams)headerText.getLayoutParams();
        layoutParams.width =  appConfig.scaleWidthInt(601);
        layoutParams.height = scale(74);
        layoutParams.bottomMargin = scale(20);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(40));
        headerText.setTypeface(FontHolder.boldTypeface);
        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.bg_info).getLayoutParams();
        layoutParams.width = appConfig.scaleWidthInt(1104);
        layoutParams.height = scale(601);
        benefitScroll = (ScrollView)findViewById(R.id.benefit_scroll);
        layoutParams = (RelativeLayout.LayoutParams)benefitScroll.getLayoutParams();
        layoutParams.topMargin = scale(10);

        // Nine benefit rows found by "row1" to "row9". Icon index 1 is sized 55 by 78 and the rest
        // 84 by 72, and index 6 also gets a 5-unit top margin. benefitTexts[0] receives its text
        // later in applyUserData.
        for (iDx = 0; iDx < benefitTexts.length; iDx++) {
            layoutParamsLn = (LinearLayout.LayoutParams)findViewById(getResources().getIdentifier("row" + (iDx + 1), "id", getPackageName())).getLayoutParams();
            layoutParamsLn.width = appConfig.scaleWidthInt(1004);
            layoutParamsLn.height = scale(84);

            layoutParams = (RelativeLayout.LayoutParams)findViewById(getResources().getIdentifier("info_icon" + (iDx + 1), "id", getPackageName())).getLayoutParams();

            layoutParams.width = appConfig.scaleWidthInt(iDx == 1? 55:84);
            layoutParams.height = scale(iDx == 1? 78:72);
            if(iDx==6){
                layoutParams.topMargin = scale(5);
            }
            benefitTexts[iDx] = (TextView)ViewFinder.findViewByName(this, getResources(), "info_txt" + (iDx + 1), "id");
            layoutParams = (RelativeLayout.LayoutParams)benefitTexts[iDx].getLayoutParams();
            layoutParams.leftMargin = appConfig.scaleWidthInt(20);
            benefitTexts[iDx].setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(30));
            benefitTexts[iDx].setTypeface(FontHolder.boldTypeface);
        }

        leaderboardLayout = (RelativeLayout)findViewById(R.id.leaderboard_rel);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.reward_rel).getLayoutParams();
        layoutParams.width = appConfig.scaleWidthInt(510);
        layoutParams.height = scale(40);
        layoutParams.topMargin = scale(30);

        // Each stone row starts hidden; populateTopThree reveals only the rows whose benefit count
        // for the first leader is nonzero.
        for (iDx = 0; iDx < stoneRows.length; iDx++) {
            stoneRows[iDx] = (LinearLayout)ViewFinder.findViewByName(this, getResources(), "lin" + (iDx + 1), "id");
            layoutParamsLn = (LinearLayout.LayoutParams)stoneRows[iDx].getLayoutParams();
            layoutParamsLn.rightMargin = appConfig.scaleWidthInt(20);
            stoneRows[iDx].setVisibility(View.GONE);

            stoneImgs[iDx] = (ImageView)ViewFinder.findViewByName(this, getResources(), "stone" + (iDx + 1), "id");
            layoutParamsLn = (LinearLayout.LayoutParams)stoneImgs[iDx].getLayoutParams();
            layoutParamsLn.width = layoutParamsLn.height = scale(30);

            stoneNames[iDx] = (TextView)ViewFinder.findViewByName(this, getResources(), "stone_name" + (iDx + 1), "id");
            layoutParamsLn = (LinearLayout.LayoutParams)stoneNames[iDx].getLayoutParams();
            layoutParamsLn.leftMargin = appConfig.scaleWidthInt(4);
            stoneNames[iDx].setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(24));
            stoneNames[iDx].setTypeface(FontHolder.boldTypeface);
        }

        // Bound by topperImgs.length, which is 3, so each pass fills the layout, shield, avatar,
        // name and XP views of one top-three slot.
        for (iDx = 0; iDx < topperImgs.length; iDx++) {
            topperLayouts[iDx] = (LinearLayout) ViewFinder.findViewByName(this, getResources(), "topper_leader" + (iDx + 1), "id");
            layoutParams = (RelativeLayout.LayoutParams)topperLayouts[iDx].getLayoutParams();
            layoutParams.width = appConfig.scaleWidthInt(516);
            layoutParams.height = scale(137);
            layoutParams.topMargin = scale(16);

            topperShields[iDx] = (ImageView)ViewFinder.findViewByName(this, getResources(), "user_shield" + (iDx + 1), "id");
            layoutParamsFr = (FrameLayout.LayoutParams)topperShields[iDx].getLayoutParams();
            layoutParamsFr.width = appConfig.scaleWidthInt(30);
            layoutParamsFr.height = scale(32);

            layoutParamsLn = (LinearLayout.LayoutParams)findViewById(getResources().getIdentifier("rank" + (iDx + 1), "id", getPackageName())).getLayoutParams();
            layoutParamsLn.width = appConfig.scaleWidthInt(127);
            layoutParamsLn.height = scale(76);
            layoutParamsLn.leftMargin = appConfig.scaleWidthInt(16);

            layoutParamsLn = (LinearLayout.LayoutParams)findViewById(getResources().getIdentifier("profile_lin_topper" + (iDx + 1), "id", getPackageName())).getLayoutParams();
            layoutParamsLn.leftMargin = appConfig.scaleWidthInt(40);
            layoutParamsLn = (LinearLayout.LayoutParams)findViewById(getResources().getIdentifier("profile_frm_topper" + (iDx + 1), "id", getPackageName())).getLayoutParams();
            layoutParamsLn.width = scale(108);
            layoutParamsLn.height = scale(98);

            topperImgs[iDx] = (CircleImageView) ViewFinder.findViewByName(this, getResources(), "player_img_topper" + (iDx + 1), "id");
            layoutParamsFr = (FrameLayout.LayoutParams)topperImgs[iDx].getLayoutParams();
            layoutParamsFr.width = layoutParamsFr.height = scale(90);

            layoutParamsLn = (LinearLayout.LayoutParams)findViewById(getResources().getIdentifier("player_name_lin" + (iDx + 1), "id", getPackageName())).getLayoutParams();
            layoutParamsLn.leftMargin = appConfig.scaleWidthInt(10);

            topperNames[iDx] = (TextView)ViewFinder.findViewByName(this, getResources(), "player_name_topper" + (iDx + 1), "id");
            topperNames[iDx].setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(30));
            topperNames[iDx].setTypeface(FontHolder.boldTypeface);

            layoutParamsLn = (LinearLayout.LayoutParams)findViewById(getResources().getIdentifier("xp_lin" + (iDx + 1), "id", getPackageName())).getLayoutParams();
            layoutParamsLn.topMargin = scale(10);
            layoutParamsLn.leftMargin = appConfig.scaleWidthInt(20);

            layoutParamsLn = (LinearLayout.LayoutParams)findViewById(getResources().getIdentifier("xp_icon" + (iDx + 1), "id", getPackageName())).getLayoutParams();
            layoutParamsLn.width = appConfig.scaleWidthInt(48);
            layoutParamsLn.height = scale(50);

            topperXp[iDx] = (TextView)ViewFinder.findViewByName(this, getResources(), "player_xp" + (iDx + 1), "id");
            layoutParamsLn = (LinearLayout.LayoutParams)topperXp[iDx].getLayoutParams();
            layoutParamsLn.leftMargin = appConfig.scaleWidthInt(10);
            topperXp[iDx].setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(32));
            topperXp[iDx].setTypeface(FontHolder.boldTypeface);
        }

        // Divider between the top-three block and the rest of the list; applyUserData hides it
        // when the ranking is empty.
        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.line).getLayoutParams();
        layoutParams.width = appConfig.scaleWidthInt(2);
        layoutParams.height = scale(560);

        // List of the leaders below the top three; applyUserData gives it a LeaderboardAdapter3
        // and a vertical LinearLayoutManager.
        dataList = (RecyclerView)findViewById(R.id.data_linear);
        layoutParams = (RelativeLayout.LayoutParams)dataList.getLayoutParams();
        layoutParams.topMargin = layoutParams.bottomMargin = scale(10);
        // Shown by applyUserData only when the ranking has no entries, in place of the list,
        // divider and top-three block.
        noPlayerMsg = (TextView)findViewById(R.id.no_player_msg);
        noPlayerMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(30));
        noPlayerMsg.setTypeface(FontHolder.boldTypeface);

        // Row for the player's own standing; applyUserData makes it visible only when the reported
        // rank is above 30.
        ownUserFrame = (FrameLayout)findViewById(R.id.own_user_frm);
        layoutParams = (RelativeLayout.LayoutParams)ownUserFrame.getLayoutParams();
        layoutParams.topMargin = scale(6);

        layoutParamsFr = (FrameLayout.LayoutParams)findViewById(R.id.row).getLayoutParams();
        layoutParamsFr.width = appConfig.scaleWidthInt(504);
        layoutParamsFr.height = scale(65);

        // Receives the player's rank, or "-" when the rank is -1 or over 99.
        rankText = (TextView)findViewById(R.id.rank);
        layoutParamsLn = (LinearLayout.LayoutParams)rankText.getLayoutParams();
        layoutParamsLn.width = appConfig.scaleWidthInt(68);
        layoutParamsLn.height = scale(42);
        layoutParamsLn.leftMargin = appConfig.scaleWidthInt(10);
        rankText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(22));
        rankText.setTypeface(FontHolder.boldTypeface);

        layoutParamsLn = (LinearLayout.LayoutParams)findViewById(R.id.profile_lin).getLayoutParams();
        layoutParamsLn.width = appConfig.scaleWidthInt(230);
        layoutParamsLn.leftMargin = appConfig.scaleWidthInt(30);

        // Frame around the player's small avatar; applyUserData gives it a fixed ring background.
        profileFrame = (FrameLayout)findViewById(R.id.profile_frm);
        layoutParamsLn = (LinearLayout.LayoutParams)profileFrame.getLayoutParams();
        layoutParamsLn.width = appConfig.scaleWidthInt(56);
        layoutParamsLn.height = scale(50);

        ownUserShield = (ImageView)findViewById(R.id.own_user_shield);
        layoutParamsFr = (FrameLayout.LayoutParams)ownUserShield.getLayoutParams();
        layoutParamsFr.width = appConfig.scaleWidthInt(16);
        layoutParamsFr.height = scale(18);

        playerImg = (CircleImageView)findViewById(R.id.player_img);
        layoutParamsFr = (FrameLayout.LayoutParams)playerImg.getLayoutParams();
        layoutParamsFr.width = layoutParamsFr.height = scale(46);

        playerName = (TextView)findViewById(R.id.player_name);
        layoutParamsLn = (LinearLayout.LayoutParams)playerName.getLayoutParams();
        layoutParamsLn.leftMargin = appConfig.scaleWidthInt(10);
        playerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(22));
        playerName.setTypeface(FontHolder.boldTypeface);

        layoutParamsLn = (LinearLayout.LayoutParams)findViewById(R.id.point_txt).getLayoutParams();
        layoutParamsLn.width = layoutParamsLn.height = scale(42);
        layoutParamsLn.leftMargin = appConfig.scaleWidthInt(10);

        playerPoint = (TextView)findViewById(R.id.player_point);
        layoutParamsLn = (LinearLayout.LayoutParams)playerPoint.getLayoutParams();
        layoutParamsLn.leftMargin = appConfig.scaleWidthInt(10);
        playerPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(20));
        playerPoint.setTypeface(FontHolder.boldTypeface);

        closeBenefit = (ImageView)findViewById(R.id.close_benefit);
        layoutParams = (RelativeLayout.LayoutParams)closeBenefit.getLayoutParams();
        layoutParams.width = layoutParams.height = scale(84);
        layoutParams.topMargin = scale(20);
        layoutParams.rightMargin = appConfig.scaleWidthInt(20);
        closeBenefit = (ImageView)findViewById(R.id.close_benefit);
        layoutParams = (RelativeLayout.LayoutParams)closeBenefit.getLayoutParams();
        layoutParams.width = layoutParams.height = scale(84);
        layoutParams.topMargin = scale(20);
        layoutParams.rightMargin = appConfig.scaleWidthInt(20);

        // Card-opening dialog, hidden at start. The candy case of onClick opens it and close_candy
        // resets and hides it.
        candyDialog = (RelativeLayout)findViewById(R.id.dialog_candy_open);
        candyDialog.setVisibility(View.GONE);
        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.bg_card_candy_rel).getLayoutParams();
        layoutParams.width =  appConfig.scaleWidthInt(776);
        layoutParams.height = scale(446);
        // close_candy and info_candy are handled in onClick: the first is ignored until cardsReady
        // is true, the second shows infoFrame.
        closeCandy = (ImageView)findViewById(R.id.close_candy);
        layoutParams = (RelativeLayout.LayoutParams)closeCandy.getLayoutParams();
        layoutParams.width = layoutParams.height = scale(66);
        layoutParams.rightMargin = appConfig.scaleWidthInt(20);
        infoCandy = (ImageView)findViewById(R.id.info_candy);
        layoutParams = (RelativeLayout.LayoutParams)infoCandy.getLayoutParams();
        layoutParams.width = layoutParams.height = scale(66);
        layoutParams.leftMargin = appConfig.scaleWidthInt(20);
        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.title).getLayoutParams();
        layoutParams.width = scale(254);
        layoutParams.height = appConfig.scaleWidthInt(41);
        layoutParams.topMargin = scale(25);
        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.center_rel).getLayoutParams();
        layoutParams.width = appConfig.scaleWidthInt(734);
        layoutParams.height = scale(273);
        // Five card slots found by "card_frm1" to "card_frm5". Each card starts face-down and
        // visible, with its shadow invisible and its glow and swords gone. Each gets a
        // StarPlayerActionListener that holds its index.
        for (iDx = 0; iDx < cardFrames.length; iDx++) {
            cardFrames[iDx] = (FrameLayout) ViewFinder.findViewByName(this, getResources(), "card_frm" + (iDx + 1), "id");
            cardImgs[iDx] = (ImageView)ViewFinder.findViewByName(this, getResources(), "card" + (iDx + 1), "id");
            layoutParamsFr = (FrameLayout.LayoutParams)cardImgs[iDx].getLayoutParams();
            layoutParamsFr.width =  appConfig.scaleWidthInt(126);
            layoutParamsFr.height = scale(186);

            cardShadows[iDx] = (ImageView)ViewFinder.findViewByName(this, getResources(), "shadow" + (iDx + 1), "id");
            layoutParamsFr = (FrameLayout.LayoutParams)cardShadows[iDx].getLayoutParams();
            layoutParamsFr.width =  appConfig.scaleWidthInt(150);
            layoutParamsFr.height = scale(206);

            cardGlows[iDx] = (ImageView)ViewFinder.findViewByName(this, getResources(), "circle_glow" + (iDx + 1), "id");
            layoutParamsFr = (FrameLayout.LayoutParams)cardGlows[iDx].getLayoutParams();
            layoutParamsFr.width =  layoutParamsFr.height = scale(122);


            cardItems[iDx] = (ImageView)ViewFinder.findViewByName(this, getResources(), "item" + (iDx + 1), "id");
            layoutParamsFr = (FrameLayout.LayoutParams)cardItems[iDx].getLayoutParams();
            layoutParamsFr.width = appConfig.scaleWidthInt(114);
            layoutParamsFr.height = scale(100);
            layoutParamsFr.bottomMargin = scale(20);

            swordLeft[iDx] = (ImageView)ViewFinder.findViewByName(this, getResources(), "sword_left" + (iDx + 1), "id");
            layoutParamsFr = (FrameLayout.LayoutParams)swordLeft[iDx].getLayoutParams();
            layoutParamsFr.width = appConfig.scaleWidthInt(101);
            layoutParamsFr.height = scale(90);

            swordRight[iDx] = (ImageView)ViewFinder.findViewByName(this, getResources(), "sword_right" + (iDx + 1), "id");
            layoutParamsFr = (FrameLayout.LayoutParams)swordRight[iDx].getLayoutParams();
            layoutParamsFr.width = appConfig.scaleWidthInt(101);
            layoutParamsFr.height = scale(90);

            cardShadows[iDx].setVisibility(View.INVISIBLE);
            cardGlows[iDx].setVisibility(View.GONE);
            swordLeft[iDx].setVisibility(View.GONE);
            swordRight[iDx].setVisibility(View.GONE);
            cardImgs[iDx].setVisibility(View.VISIBLE);
            // The card listener receives its slot index, so a tap on card i reports i rather than
            // a view id.
            cardImgs[iDx].setOnClickListener(new StarPlayerActionListener(this, iDx, 1));
        }

        // Play button inside the candy dialog. onClick disables it and switches its background
        // while a round runs, and the animation listeners re-enable it.
        playButtonLayout = (LinearLayout)findViewById(R.id.play_btn_lin);
        layoutParams = (RelativeLayout.LayoutParams)playButtonLayout.getLayoutParams();
        layoutParams.width = appConfig.scaleWidthInt(273);
        layoutParams.height = scale(66);
        layoutParams.bottomMargin = scale(6);
        TextView playLabel = (TextView)findViewById(R.id.t1);
        playLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(22));
        playLabel.setTypeface(FontHolder.boldTypeface);
        playLabel.setPadding(0,0,0,scale(10));
        layoutParamsLn = (LinearLayout.LayoutParams)findViewById(R.id.ic_gems_play).getLayoutParams();
        layoutParamsLn.width = scale(35);
        layoutParamsLn.height = scale(48);
        playGemsText = (TextView)findViewById(R.id.t2);
        playGemsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(22));
        playGemsText.setTypeface(FontHolder.boldTypeface);
        playGemsText.setPadding(0,0,0,scale(10));
        // Besides the buttons, benefitLayout and candyDialog also get this listener. Their ids
        // have no case in onClick and fall to default, so taps on the overlay are consumed there
        // and do not reach the views beneath.
        candyRel.setOnClickListener(this);
        candyText.setOnClickListener(this);
        candyImg.setOnClickListener(this);
        payNoteLayout.setOnClickListener(this);
        benefitLayout.setOnClickListener(this);
        closeBenefit.setOnClickListener(this);
        candyDialog.setOnClickListener(this);
        closeCandy.setOnClickListener(this);
        infoCandy.setOnClickListener(this);
        playButtonLayout.setOnClickListener(this);
        // Refill box, hidden here; applyUserData shows it for unpaid players who still have games
        // left, and a tap sends a join request without the note check.
        refillFrame = (FrameLayout)findViewById(R.id.refill_booster_frm);
        layoutParams = (RelativeLayout.LayoutParams)refillFrame.getLayoutParams();
        layoutParams.width = appConfig.scaleWidthInt(248);
        layoutParams.height = scale(98);
        layoutParams.bottomMargin = scale(24);
        refillFrame.setOnClickListener(this);
        layoutParamsFr = (FrameLayout.LayoutParams) findViewById(R.id.bg_booster).getLayoutParams();
        layoutParamsFr.topMargin = scale(10);
        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.trans_img).getLayoutParams();
        layoutParams.width = appConfig.scaleWidthInt(190);
        layoutParams.height = scale(30);
        TextView refillGameText = (TextView)findViewById(R.id.refill_game_txt);
        refillGameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(18));
        refillGameText.setTypeface(FontHolder.boldTypeface);
        refillGameText.setPadding(appConfig.scaleWidthInt(3), 0,0,0);

        layoutParams = (RelativeLayout.LayoutParams)findViewById(R.id.booster_img).getLayoutParams();
        layoutParams.width =    appConfig.scaleWidthInt(40);
        layoutParams.height = scale(52);
        remainGamesText = (TextView)findViewById(R.id.remain_game_star_player_coupon);
        layoutParamsFr = (FrameLayout.LayoutParams) remainGamesText.getLayoutParams();
        layoutParamsFr.bottomMargin = scale(10);
        remainGamesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(22));
        remainGamesText.setTypeface(FontHolder.boldTypeface);
        // Hidden until applyUserData decides it should be shown.
        refillFrame.setVisibility(View.GONE);
        // Side panel with the evolution title and shoe counters; showCardResult slides it in for a
        // locked card and hides it for an unlocked one.
        siderFrame = (FrameLayout) findViewById(R.id.sider_frm);
        layoutParamsFr = (FrameLayout.LayoutParams)findViewById(R.id.bg_evoluction).getLayoutParams();
        layoutParamsFr.width = appConfig.scaleWidthInt(350);
        layoutParamsFr.height = scale(210);
        evolutionTitle = (TextView) findViewById(R.id.txt_evoluction_title);
        layoutParamsFr = (FrameLayout.LayoutParams) evolutionTitle.getLayoutParams();
        layoutParamsFr.leftMargin = appConfig.scaleWidthInt(16);
        evolutionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(22));
        evolutionTitle.setTypeface(FontHolder.boldTypeface);
        layoutParamsFr = (FrameLayout.LayoutParams)findViewById(R.id.ll_shoes).getLayoutParams();
        layoutParamsFr.leftMargin = appConfig.scaleWidthInt(35);
        layoutParamsFr.bottomMargin = scale(15);

        // Five shoe slots found by "img_shoes_1" to "img_shoes_5". The middle slot (index 2) is
        // larger than the others: 62 wide instead of 57, a 72 by 38 base instead of 53 by 29, and
        // text size 24 instead of 20.
        for (iDx = 0; iDx < shoeDisabledImgs.length; iDx++) {
            layoutParamsLn = (LinearLayout.LayoutParams)findViewById(getResources().getIdentifier("frm_shoes_" + (iDx + 1), "id", getPackageName())).getLayoutParams();
            layoutParamsLn.leftMargin = layoutParamsLn.rightMargin = appConfig.scaleWidthInt(3);
            shoeImgs[iDx] = (ImageView)ViewFinder.findViewByName(this, getResources(), "img_shoes_" + (iDx + 1), "id");
            layoutParamsFr = (FrameLayout.LayoutParams)shoeImgs[iDx].getLayoutParams();
            layoutParamsFr.width = appConfig.scaleWidthInt(iDx== 2? 62 : 57);
            layoutParamsFr.height = scale(50);

            shoeDisabledImgs[iDx] = (ImageView)ViewFinder.findViewByName(this, getResources(), "img_dis_shoes_" + (iDx + 1), "id");
            layoutParamsFr = (FrameLayout.LayoutParams)shoeDisabledImgs[iDx].getLayoutParams();
            layoutParamsFr.width = appConfig.scaleWidthInt(iDx== 2? 62 : 57);
            layoutParamsFr.height = scale(50);

            layoutParamsFr = (FrameLayout.LayoutParams) findViewById(getResources().getIdentifier("img_base_" + (iDx + 1), "id", getPackageName())).getLayoutParams();
            layoutParamsFr.width = appConfig.scaleWidthInt(iDx== 2? 72: 53);
            layoutParamsFr.height = scale(iDx== 2? 38: 29);

            shoeCounters[iDx] = (TextView) ViewFinder.findViewByName(this, getResources(), "txt_item_counter" + (iDx + 1), "id");
            layoutParamsFr = (FrameLayout.LayoutParams)shoeCounters[iDx].getLayoutParams();
            layoutParamsFr.bottomMargin = scale(-3);
            shoeCounters[iDx].setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(iDx== 2? 24 : 20));
            shoeCounters[iDx].setTypeface(FontHolder.boldTypeface);
        }

        // Ribbon text; tapping it messages DashBoard.uiHandler and sends a rematch request.
        ribbonText = (TextView) findViewById(R.id.txt_ribbon);
        layoutParamsFr = (FrameLayout.LayoutParams) ribbonText.getLayoutParams();
        layoutParamsFr.width = appConfig.scaleWidthInt(383);
        layoutParamsFr.height = scale(70);
        layoutParamsFr.bottomMargin = scale(-10);
        ribbonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(30));
        ribbonText.setTypeface(FontHolder.boldTypeface);
        ribbonText.setPadding(appConfig.scaleWidthInt(30), 0,0,scale(18));
        ribbonText.setOnClickListener(this);

        // Three tutorial arrows shown one after another: arrow 1 when candy is at least 5 and the
        // tutorial is not done, arrow 2 after the candy icon is tapped, arrow 3 after play is
        // tapped. All three start invisible.
        introArrow1 = (ImageView) findViewById(R.id.intro_arrow1);
        layoutParams = (RelativeLayout.LayoutParams) introArrow1.getLayoutParams();
        layoutParams.leftMargin = appConfig.scaleWidthInt(60);
        layoutParams.topMargin = scale(60);
        layoutParams.width = appConfig.scaleWidthInt(80);
        layoutParams.height = scale(116);
        introArrow2 = (ImageView) findViewById(R.id.intro_arrow2);
        layoutParams = (RelativeLayout.LayoutParams) introArrow2.getLayoutParams();
        layoutParams.width = appConfig.scaleWidthInt(80);
        layoutParams.height = scale(116);
        layoutParams.bottomMargin = scale(70);
        introArrow3 = (ImageView) findViewById(R.id.intro_arrow3);
        layoutParams = (RelativeLayout.LayoutParams) introArrow3.getLayoutParams();
        layoutParams.width = appConfig.scaleWidthInt(80);
        layoutParams.height = scale(116);
        layoutParams.bottomMargin = scale(70);
        introArrow1.setVisibility(View.INVISIBLE);
        introArrow2.setVisibility(View.INVISIBLE);
        introArrow3.setVisibility(View.INVISIBLE);
        // Each arrow's background frame animation is cached so that applyUserData and onClick can
        // start and stop it.
        candyIdleAnim = (AnimationDrawable) introArrow1.getBackground();
        candyOpenAnim = (AnimationDrawable) introArrow2.getBackground();
        playAnim = (AnimationDrawable) introArrow3.getBackground();

        // Info overlay opened from info_candy; its own click listener (StarPlayerClickListener
        // with code 3) handles taps on it.
        infoFrame = (FrameLayout)findViewById(R.id.info_frm);

        layoutParamsLn = (LinearLayout.LayoutParams) findViewById(R.id.info_girl).getLayoutParams();
        layoutParamsLn.width = appConfig.scaleWidthInt(289);
        layoutParamsLn.height = scale(415);

        layoutParamsLn = (LinearLayout.LayoutParams) findViewById(R.id.info_rel).getLayoutParams();
        layoutParamsLn.width = appConfig.scaleWidthInt(672);
        layoutParamsLn.height = scale(358);

        layoutParamsLn.leftMargin =  appConfig.scaleWidthInt(-100);
        layoutParamsLn.bottomMargin = scale(20);
        layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.tooltip_rel_info).getLayoutParams();
        layoutParams.leftMargin = appConfig.scaleWidthInt(80);
        layoutParams.rightMargin = appConfig.scaleWidthInt(40);

        TextView infoTitle = (TextView) findViewById(R.id.info_title);
        layoutParams = (RelativeLayout.LayoutParams) infoTitle.getLayoutParams();
        layoutParams.height = scale(60);
        layoutParams.leftMargin = layoutParams.rightMargin = appConfig.scaleWidthInt(20);
        infoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(26));
        infoTitle.setTypeface(FontHolder.boldTypeface);

        RecyclerView infoRecycle = (RecyclerView) findViewById(R.id.recycle_info);
        layoutParams = (RelativeLayout.LayoutParams) infoRecycle.getLayoutParams();
        layoutParams.bottomMargin = scale(20);
        // The adapter receives the current value of lastClickTime, which is 0 here. A long is
        // passed by value, so later updates made in onClick do not reach it.
        infoRecycle.setAdapter(new IntroPagerAdapter(this, loadingDialog, lastClickTime));
        infoRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ColorItemDecoration itemDecoration = new ColorItemDecoration("#F15B0C","#853F19", 6);
        infoRecycle.addItemDecoration(itemDecoration);
        // PagerSnapHelper makes the horizontal list settle on one full page per swipe.
        new PagerSnapHelper().attachToRecyclerView(infoRecycle);

        infoFrame.setOnClickListener( new StarPlayerClickListener(this, 3));

        // Booster button, hidden here; applyUserData may show it depending on payment, active
        // boosters and DashBoard.hideEventPanel.
        candyLayout = (RelativeLayout) findViewById(R.id.btn_active_booster);
        layoutParams = (RelativeLayout.LayoutParams) candyLayout.getLayoutParams();
        layoutParams.width = scale(188);
        layoutParams.height = scale(84);
        layoutParams.rightMargin = appConfig.scaleWidthInt(20);
        layoutParams.topMargin = scale(36);
        candyLayout.setVisibility(View.GONE);

        layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.ic_timer_booster).getLayoutParams();
        layoutParams.width = scale(50);
        layoutParams.height = scale(50);
        layoutParams.leftMargin = appConfig.scaleWidthInt(10);

        TextView activeText = (TextView) findViewById(R.id.active_txt);
        activeText.setPadding(0,scale(10),0,appConfig.scaleWidthInt(5));
        activeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(18));
        activeText.setTypeface(FontHolder.boldTypeface);

        TextView boosterText = (TextView) findViewById(R.id.booster_txt);
        layoutParams = (RelativeLayout.LayoutParams) boosterText.getLayoutParams();
        layoutParams.topMargin = scale(-5);
        boosterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(24));
        boosterText.setTypeface(FontHolder.boldTypeface);
        candyLayout.setOnClickListener(this);
        activeText.setOnClickListener(this);
        boosterText.setOnClickListener(this);
    }

    // Scales a height given for a 720-pixel reference screen.
    public final int scale(int size) {
        // Multiplies before dividing so integer truncation happens only once, at the end. With
        // screenWidth 1440, scale(94) is 1440 × 94 / 720 = 188; with 1080, scale(21) is 22680 /
        // 720 = 31, because 31.5 truncates.
        return AppState.screenWidth * size / 720;
    }

    /**
     * busy blocks every tap in onClick, paid records the "ispay" flag from the JSON, and
     * centralMuseumLocked records "iscentralmuseumlock" equal to 1. The candy dialog opens only
     * when that flag is true.
     */
    public boolean busy = false, paid = false, centralMuseumLocked = false;
    public String gameMode = "SOLO";
    /**
     * notes is the join cost compared with the stored note count in the pay_note_lin case.
     * selectedIndex and selectedCardId use -1 when nothing is selected.
     */
    public int candy = 0, notes = 2, sdkVersion, selectedIndex = -1, selectedCardId = -1;
    public LinearLayout playButtonLayout;
    public TextView playGemsText, rankText, playText, progressText, noPlayerMsg, headerText, candyText, playerName, playerPoint, userName, userChips, userGems, userNote;
    public TextView leaderTimerText, noteCount, remainGamesText, ribbonText , evolutionTitle;
    public ImageView closeCandy, infoCandy, introArrow1, introArrow2, introArrow3, candyImg, userShield, ownUserShield, closeBenefit;
    public CircleImageView userImg, playerImg;
    public ImageView[] icons = new ImageView[3];
    public FrameLayout infoFrame, siderFrame, userRing, profileFrame, ownUserFrame, refillFrame;
    public TextView[] benefitTexts = new TextView[9];
    public ImageView[] stoneImgs = new ImageView[6];
    public TextView[] stoneNames = new TextView[6];
    public CircleImageView[] topperImgs = new CircleImageView[3];
    public LinearLayout[] topperLayouts = new LinearLayout[3];
    public TextView[] topperNames = new TextView[3];
    public TextView[] topperXp = new TextView[3];
    public ImageView[] topperShields = new ImageView[3];
    public RelativeLayout candyLayout, leaderboardLayout, benefitLayout, candyDialog, payNoteLayout;
    public ScrollView benefitScroll;
    public LinearLayout progressLayout;
    public RecyclerView dataList;
    public StarPlayerAdapter tableAdapter;
    public SoundManager soundManager;
    public ShimmerFrameLayout shimmerFrame;
    public RecyclerView leaderboardList;
    public AppState appConfig = AppState.getInstance();
    /**
     * selectedBoot is the boot amount picked in the mode dialog and gemCost the gems that boot
     * also requires; the dialog resets both when it opens.
     */
    public long selectedBoot = 2000L, gemCost = 0;
    public LoadingDialog loadingDialog;
    public RelativeLayout candyRel;
    public AnimationDrawable candyIdleAnim, candyOpenAnim, playAnim;
    public SeekBar progressBar;
    /**
     * playPressed is set when play is tapped and then passed to setCardsEnabled. cardsReady gates
     * close_candy. refillNeeded picks the refill message over the note message in the unpaid
     * alert.
     */
    public boolean playPressed = false, pendingFlag = false, cardsReady = true, refillNeeded = false;
    /**
     * Boxed, but this class assigns it only Boolean.TRUE or Boolean.FALSE, so unboxing it in
     * conditions such as !canPlay does not fail.
     */
    public Boolean canPlay = Boolean.TRUE;
    public Dialog modeDialog;
    public int openedCount = 0;
    /**
     * Last accepted tap in elapsedRealtime milliseconds, the reference for the one-second tap
     * throttle.
     */
    public long lastClickTime = 0;

    /**
     * Releases everything the screen holds before the activity closes: the private flag, the
     * static handler, both countdowns, its own dialogs and dialogs shared through DialogUtils.
     */
    @Override
    public void finish() {
        AppState.isPrivate = false;

        // Nulling the static handler makes the later null checks in the animation listeners skip
        // their delayed posts once the screen is closing.
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
            mHandler = null;
        }
        if (eventTimer != null) {
            eventTimer.cancel();
        }
        if (leaderTimer != null) {
            leaderTimer.cancel();
        }

        // Each dialog is dismissed only when it is showing, so a screen that never opened one
        // closes without touching it.
        if (modeDialog != null && modeDialog.isShowing()) {
            modeDialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        // Dismissing the shared DialogUtils dialogs and the loader may throw; the exception is
        // logged and does not stop the rest of finish.
        try {
            if (DialogUtils.gameEngine != null && DialogUtils.gameEngine.showing) {
                DialogUtils.gameEngine.dismiss();
            }
            if (DialogUtils.alertDialog2 != null && DialogUtils.alertDialog2.isShowing()) {
                DialogUtils.alertDialog2.dismiss();
            }
            if (loadingDialog != null && loadingDialog.showing) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(this, ">>>STARPLAYER ", "Method-FINISH", e);
            e.printStackTrace();
        }
        AppState.dismissAllDialogs(this, ">>>STARPLAYER ");
        super.finish();
        // The exit transition is set right after super.finish, which is where Android reads it for
        // a closing activity.
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Left-pads a non-negative count to two digits, for example 7 gives "07" and 42 stays "42".
     * Values of three or more digits are returned whole, so 123 gives "123".
     */
    public final String twoDigits(long n) {
        return (n < 10) ? "0" + n : "" + n;
    }

    /**
     * Only ids 1 and 2 are used: 1 shows the benefits scroll and 2 the leaderboard. Any other id
     * hides both and leaves the header text unchanged, while the overlay itself is still slid in
     * and made visible.
     */
    public final void showTab(int id) {
        benefitScroll.setVisibility(id == 1? View.VISIBLE : View.GONE);
        leaderboardLayout.setVisibility(id == 2? View.VISIBLE : View.GONE);

        switch(id) {
            case 1:
                headerText.setText("Star Player Benefits");
                break;
            case 2:
                headerText.setText("Star Players Leaderbord");
                break;
            default:
                break;
        }

        Animation transIn = AnimationUtils.loadAnimation(StarPlayer.this, R.anim.transition_in);
        benefitLayout.startAnimation(transIn);
        benefitLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Delegates to the default handling, which calls finish, so back presses go through the
     * cleanup in the overridden finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Parses the launch JSON and fills the screen from it. It reads data.user (candy, lock flag,
     * "stargame" with joinnotes, ispay, totalgame, playedgame), data.leftgame, data.spl (lefttime,
     * "lb" ranking, "ownuser"), data.table and data.emoji. Everything runs in one try, so a
     * missing key throws a JSONException that is logged, and every step after it is skipped,
     * leaving the later views unfilled.
     */
    public final void applyUserData(String data) {
        try {
            JSONObject dataRoot = new JSONObject(data).getJSONObject("data");
            JSONObject userData = dataRoot.getJSONObject("user");
            JSONObject starInfo = userData.getJSONObject("stargame");
            // The assignment inside setText stores the join cost in notes and displays it in a
            // single step.
            noteCount.setText(String.valueOf(notes = starInfo.getInt("joinnotes")));
            candyText.setText(PreferenceManager.formatNumber(candy = userData.getInt("candy")));
            // Stored as a boolean that the candy tap checks before opening the card dialog.
            centralMuseumLocked = userData.getInt("iscentralmuseumlock") == 1;
            PreferenceManager.saveCandy(candy);
            candyText.setText(PreferenceManager.formatNumber(candy));
            // Starts the first tutorial arrow only while the candy tutorial is unfinished and the
            // player holds at least 5 candies, the same threshold the candy and play taps check.
            if(!PreferenceManager.isCandyTutorialDone() && candy >= 5) {
                introArrow1.setVisibility(View.VISIBLE);
                if (candyIdleAnim != null) {
                    candyIdleAnim.start();
                }
            }
            // refillNeeded is reset before the unpaid branch, so only a current "leftgame" above
            // zero sets it again.
            paid = starInfo.getInt("ispay") == 1;
            refillNeeded = false;
            if (!paid) {
                payNoteLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                // An unpaid player with games left sees the refill box instead of the pay box. For
                // example, leftgame 2 shows "Left 2 Chances".
                if (dataRoot.getInt("leftgame") > 0) {
                    refillNeeded = true;
                    payNoteLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    refillFrame.setVisibility(View.VISIBLE);
                    remainGamesText.setText("Left " + dataRoot.getInt("leftgame") + " Chances");
                }
                // Unpaid players are offered the plain coupon when it is not active yet, or the 2x
                // coupon when the plain one is active and no 2x time remains. The button is
                // visible only when DashBoard.hideEventPanel is true.
                if (!DashBoard.activeBoosters.contains("starplaying_coupon")) {
                    candyLayout.setVisibility(DashBoard.hideEventPanel ? View.VISIBLE : View.GONE);
                    couponKey = "starplaying_coupon";
                } else {
                    if (DashBoard.starPlaying2xCouponTime == 0) {
                        candyLayout.setVisibility(DashBoard.hideEventPanel ? View.VISIBLE : View.GONE);
                        couponKey = "starplaying2x_coupon";
                    }
                }
            } else {
                payNoteLayout.setVisibility(View.GONE);
                refillFrame.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                // Paid players are offered the 2x coupon when its time is zero, or else the plain
                // coupon when it is not active. When neither case applies, couponKey and the
                // button visibility stay as they were.
                if(DashBoard.starPlaying2xCouponTime == 0) {
                    candyLayout.setVisibility(DashBoard.hideEventPanel ? View.VISIBLE : View.GONE);
                    couponKey = "starplaying2x_coupon";
                } else {
                    if (!DashBoard.activeBoosters.contains("starplaying_coupon")) {
                        candyLayout.setVisibility(DashBoard.hideEventPanel ? View.VISIBLE : View.GONE);
                        couponKey = "starplaying_coupon";
                    }
                }
            }
            // The progress bar maps played games onto total games. For example, totalgame 10 and
            // playedgame 3 give max 10, progress 3 and the text "3/10 Games".
            playText.setText("Play "+starInfo.getInt("totalgame")+" Games");
            progressBar.setMax(starInfo.getInt("totalgame"));
            progressBar.setProgress(starInfo.getInt("playedgame"));
            progressText.setText(starInfo.getInt("playedgame")+"/"+starInfo.getInt("totalgame")+" Games");

            JSONObject ranking = dataRoot.getJSONObject("spl");

            // The "lefttime" value is in seconds and picks one of the three display modes in
            // startLeaderTimer.
            startLeaderTimer(ranking.getLong("lefttime"));
            // Gson turns the "lb" array into a list of WinnerEntry in server order, with index 0
            // treated as first place.
            leaders = new Gson().fromJson(ranking.getJSONArray("lb").toString(), new TypeToken<List<WinnerEntry>>() {}.getType());
            leaders.size();
            topLeaders = new ArrayList<>();
            // With more than three entries, each remove(0) shifts the list, so three removals drop
            // exactly the first three. Entries A to E give top A, B, C and leaders D, E. With
            // three or fewer entries, all of them go to the top and leaders is emptied.
            if (leaders.size() > 3) {
                topLeaders.add(leaders.get(0));
                topLeaders.add(leaders.get(1));
                topLeaders.add(leaders.get(2));
                leaders.remove(0);
                leaders.remove(0);
                leaders.remove(0);
            } else {
                topLeaders.addAll(leaders);
                leaders.clear();
            }

            // populateTopThree reads topLeaders.get(0), so it is called only when at least one
            // entry exists; otherwise the empty-state message replaces the list, divider and
            // top-three block.
            if (topLeaders.size() > 0) {
                populateTopThree();
            } else {
                topLeaders.size();
                noPlayerMsg.setVisibility(View.VISIBLE);
                dataList.setVisibility(View.GONE);
                findViewById(R.id.line).setVisibility(View.GONE);
                findViewById(R.id.topper_rel).setVisibility(View.GONE);
            }

            JSONObject ownUser = ranking.getJSONObject("ownuser");
            ownUser.toString();
            // The own-user row appears only for a rank above 30. The rank text shows the number
            // for ranks up to 99 and "-" for -1 or anything larger, so 45 shows "45" and 120 shows
            // "-".
            ownUserFrame.setVisibility(ownUser.getInt("rank") > 30 ? View.VISIBLE : View.GONE);
            playerName.setText(PreferenceManager.getUserName());
            rankText.setText(ownUser.getInt("rank") != -1 && ownUser.getInt("rank") <=99 ? ownUser.getString("rank"):"-");
            playerPoint.setText(PreferenceManager.formatNumber(ownUser.getInt("sxp")));

            profileFrame.setBackgroundResource(R.drawable.user_ring_bettle);
            ownUserShield.setVisibility(View.GONE);

            Glide.with(this).load(AppState.resolveUrl(PreferenceManager.getAvatarPath())).into(playerImg);

            leaders.size();
            dataList.setAdapter(new LeaderboardAdapter3(this, leaders));
            dataList.setLayoutManager(new LinearLayoutManager(this));

            // The table adapter receives the paid flag, so its items are created knowing whether
            // the player has paid; a fresh adapter is built on each call.
            tableEntries = new Gson().fromJson(dataRoot.getJSONArray("table").toString(), new TypeToken<List<TableInfo>>() {}.getType());
            tableAdapter = new StarPlayerAdapter(tableEntries, this, loadingDialog, paid);
            GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(0);
            // Removes any fling listener left on the RecyclerView before the gallery manager
            // attaches at position 0, so a repeat call starts without one.
            leaderboardList.setOnFlingListener(null);
            galleryLayoutManager.attach(leaderboardList, 0);
            leaderboardList.setAdapter(tableAdapter);
            // a tapped table slides to the centre of the gallery
            tableAdapter.setClickListener(new StarPlayerAdapter.PlayerClickListener() {
                @Override
                public void onItemClick(int position) {
                    leaderboardList.smoothScrollToPosition(position);
                }
            });

            // The "emoji" value is handed on as the download address; prepareEmojiFiles starts a
            // download only when the local Emoji folder exists and is empty.
            prepareEmojiFiles(dataRoot.getString("emoji"));
            benefitTexts[0].setText(getString(R.string.star_player_benefit1, AppState.sceneId));
        } catch (JSONException | IOException e) {
            ServerRequests.sendExceptionLog(this, ">>>STARPLAYER ", "SetData", e);
            e.printStackTrace();
        }
    }

    /**
     * Applies one table update given as JSON. Updates without a tableId or status are dropped.
     * Status 0 or 4 removes a known table and is ignored for an unknown one; any other status
     * replaces a known table at the same index or appends a new one. For example, a known table at
     * index 2 with status 1 is replaced at index 2, while the same table with status 4 is removed
     * and selectedIndex goes back to -1.
     */
    public final void handleTableResult(String data) {
        try {
            TableInfo table = new Gson().fromJson(data, new TypeToken<TableInfo>() {}.getType());
            if (table.getTableId() == null || table.getStatus() == null) {
                return;
            }
            String tableId = table.getTableId();
            boolean found = false;
            // Linear search by tableId. selectedIndex keeps the index it finds after a
            // replacement, so it then points at the updated table.
            for (int i = 0; i < tableEntries.size(); i++) {
                if (tableEntries.get(i).getTableId().equals(tableId)) {
                    selectedIndex = i;
                    found = true;
                    break;
                }
            }
            if (found) {
                if (table.getStatus().intValue() != 0 && table.getStatus().intValue() != 4) {
                    tableEntries.remove(selectedIndex);
                    tableEntries.add(selectedIndex, table);
                } else {
                    tableEntries.remove(selectedIndex);
                    selectedIndex = -1;
                    tableAdapter.notifyDataSetChanged();
                }
            } else if (table.getStatus().intValue() != 0 && table.getStatus().intValue() != 4) {
                tableEntries.add(table);
            }
            // The adapter is notified after every accepted change, so the gallery redraws whether
            // an entry was replaced, removed or appended.
            RecyclerView.Adapter adapter = tableAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(this, ">>>STARPLAYER ", "Method-HandleTableResult", e);
            e.printStackTrace();
        }
        tableEntries.size();
    }

    /**
     * Shows time left in one of three ways: above 86400 seconds TimerTextFormatter writes a text
     * with a "D " unit, above 3600 seconds ProductTextSetter writes it, and otherwise a
     * CountDownTimer ticks each second. For example, 90000 takes the first path, 7200 the second
     * and 1800 starts a 1,800,000 ms countdown. Only the last path updates itself afterwards.
     */
    public final void startLeaderTimer(final long leftTimeInSeconds) {

        // Cancelling first means a second call never leaves two countdowns writing to the same
        // text.
        if (leaderTimer != null) {
            leaderTimer.cancel();
        }

        if (leftTimeInSeconds > 86400L) {
            TimerTextFormatter.appendTimeAndPercent(leftTimeInSeconds, 86400L, 1L, new StringBuilder(), "D ", leftTimeInSeconds, 86400L, leaderTimerText);
            return;
        }
        if (leftTimeInSeconds > 3600L) {
            ProductTextSetter.setProductText(leftTimeInSeconds, 1000L, leaderTimerText);
            return;
        }
        leaderTimer = new CountDownTimer(leftTimeInSeconds * 1000, 1000) {

            @Override
            public void onTick(long timeMilliSeconds) {
                String text = formatTime(StarPlayer.this, timeMilliSeconds);
                leaderTimerText.setText(text);
            }

            // Nothing happens at the end, so the text keeps the value of the last tick.
            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Uses the same three display paths as startLeaderTimer, but for the coupon box, and only its
     * countdown path hides the box when time runs out. A value of exactly 0 returns after
     * cancelling any running countdown, so it stops the timer but leaves the box's visibility as
     * it was.
     */
    public final void startTimer(final long leftTimeInSeconds) {
        if (eventTimer != null) {
            eventTimer.cancel();
        }

        if(leftTimeInSeconds == 0){
            return;
        }

        // The box is made visible before any of the three display paths runs, so the day and hour
        // formats are shown too.
        miniGameLayout.setVisibility(View.VISIBLE);

        if (leftTimeInSeconds > 86400L) {
            TimerTextFormatter.appendTimeAndPercent(leftTimeInSeconds, 86400L, 1L, new StringBuilder(), "D ", leftTimeInSeconds, 86400L, timerCoupon);
            return;
        }
        if (leftTimeInSeconds > 3600L) {
            ProductTextSetter.setProductText(leftTimeInSeconds, 1000L, timerCoupon);
            return;
        }
        eventTimer = new CountDownTimer(leftTimeInSeconds * 1000, 1000) {

            @Override
            public void onFinish() {
                miniGameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTick(long timeMilliSeconds) {
                String text = formatTime(StarPlayer.this, timeMilliSeconds);
                timerCoupon.setText(text);
            }
        }.start();
    }


    /**
     * Needs at least one entry in topLeaders, which applyUserData checks first. The six reward
     * rows always describe the first leader's benefit counts. The loop then shows one layout per
     * present entry (one to three), and slots with no entry keep the visibility set in the layout
     * file.
     */
    public final void populateTopThree() {
        stoneRows[0].setVisibility(topLeaders.get(0).getBenefits().getCount1() != 0? View.VISIBLE : View.GONE);
        stoneRows[1].setVisibility(topLeaders.get(0).getBenefits().getCount2() != 0? View.VISIBLE : View.GONE);
        stoneRows[2].setVisibility(topLeaders.get(0).getBenefits().getCount3() != 0? View.VISIBLE : View.GONE);
        stoneRows[3].setVisibility(topLeaders.get(0).getBenefits().getCount4() != 0L? View.VISIBLE : View.GONE);
        stoneRows[4].setVisibility(topLeaders.get(0).getBenefits().getCount5() != 0L? View.VISIBLE : View.GONE);
        stoneRows[5].setVisibility(topLeaders.get(0).getBenefits().getCount6() != 0? View.VISIBLE : View.GONE);
        stoneNames[0].setText(PreferenceManager.formatNumber(topLeaders.get(0).getBenefits().getCount1()));
        stoneNames[1].setText(PreferenceManager.formatNumber(topLeaders.get(0).getBenefits().getCount2()));
        stoneNames[2].setText(PreferenceManager.formatNumber(topLeaders.get(0).getBenefits().getCount3()));
        stoneNames[3].setText(PreferenceManager.formatNumber(topLeaders.get(0).getBenefits().getCount4()));
        stoneNames[4].setText(PreferenceManager.formatNumber(topLeaders.get(0).getBenefits().getCount5()));
        stoneNames[5].setText(PreferenceManager.formatNumber(topLeaders.get(0).getBenefits().getCount6()));
        // Each top slot gets avatar, XP and name from its entry, with the score converted to int
        // before formatting, and its shield is hidden.
        for (int i = 0; i < topLeaders.size(); i++) {
            topperLayouts[i].setVisibility(View.VISIBLE);

            Glide.with(this).load(topLeaders.get(i).getAvatarUrl()).placeholder(R.drawable.default_player_img).into(topperImgs[i]);
            topperXp[i].setText(PreferenceManager.formatNumber(topLeaders.get(i).getScore().intValue()));
            topperNames[i].setText(topLeaders.get(i).getName());
            topperShields[i].setVisibility(View.GONE);
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. For example, 3,725,000 ms is 3725
     * seconds, which gives hours 1, minutes 62 % 60 = 2 and seconds 5, so "01:02:05". Hours are
     * not wrapped, but both countdowns start at no more than 3600 seconds, so the hour part is at
     * most "01".
     */
    public static  String formatTime(StarPlayer starPlayerActivity, long timeMilliSeconds) {
        long seconds = timeMilliSeconds/1000;
        long second = seconds%60;
        String minute = starPlayerActivity.twoDigits((seconds/60)%60);
        return starPlayerActivity.twoDigits(seconds/3600) + ":" + minute + ":" + starPlayerActivity.twoDigits(second);
    }

    /**
     * Adds each view's layout left offset up the parent chain until the parent is the root view.
     * For example, a card at 40 inside a row at 100 inside a frame at 20 under the root gives 160.
     * A null view gives 0. Scroll offsets and animation transforms are not part of getLeft, so
     * they are not included.
     */
    public final int absoluteLeft(View v) {
        if (v == null) {
            return 0;
        }

        if (v.getParent() == v.getRootView()) {
            return v.getLeft();
        }

        return absoluteLeft((View)v.getParent()) + v.getLeft();
    }

    /**
     * Same walk as absoluteLeft using top offsets; unlike absoluteLeft it has no null case.
     */
    public final int absoluteTop(View v) {
        if (v.getParent() == v.getRootView()) {
            return v.getTop();
        }

        return absoluteTop((View)v.getParent()) + v.getTop();
    }

    /**
     * Shows the outcome for card index prize. The side panel gets shoe images from the Museum
     * folder for inventoryId and counters from rewardedPlayers, then the card flips. An unlocked
     * card goes into the sword animation and flips the other cards back; a locked card glows and
     * brings in the side panel. Its listener, FlyAnimationListener, receives the selected shoe
     * slot and shoeResult.
     */
    public final void showCardResult(Boolean shoeResult, int inventoryId, final int prize, final String stageName, final ArrayList<StarPlayerItem> rewardedPlayers) {
        if(cardStates.get(prize).isUnlocked()) {
            siderFrame.setVisibility(View.GONE);
        }

        // The file arrays are indexed together with the shoe slots. rewardedPlayers may have at
        // most five entries, the size of the shoe arrays, and each folder needs at least that many
        // files.
        File[] disabledFiles = new File(appConfig.getDataPath(getApplicationContext(), "Museum/Museum/" + inventoryId + "/Disable/")).listFiles();
        File[] enabledFiles = new File(appConfig.getDataPath(getApplicationContext(), "Museum/Museum/" + inventoryId + "/Enable/")).listFiles();
        rewardedPlayers.size();
        int selectedPos = 0;

        for (int i = 0; i < rewardedPlayers.size(); i++) {
            Glide.with(getApplicationContext()).load(disabledFiles[i]).into(shoeDisabledImgs[i]);
            Glide.with(getApplicationContext()).load(enabledFiles[i]).into(shoeImgs[i]);
            shoeImgs[i].setVisibility(View.GONE);
            // The slot whose id equals selectedCardId shows its count minus one, so a count of 3
            // shows "2". Its enabled image stays hidden and its index becomes selectedPos.
            if (rewardedPlayers.get(i).getId() == selectedCardId) {
                rewardedPlayers.get(i).getCount();
                shoeCounters[i].setText(PreferenceManager.formatNumber(rewardedPlayers.get(i).getCount() - 1));
                selectedPos = i;
            } else {
                rewardedPlayers.get(i).getCount();
                // Other slots show their enabled image only when they hold a nonzero count, and
                // Glide loads the enabled or the disabled file to match.
                if(rewardedPlayers.get(i).getCount() != 0) {
                    shoeImgs[i].setVisibility(View.VISIBLE);
                }
                Glide.with(getApplicationContext()).load(rewardedPlayers.get(i).getCount() != 0 ? enabledFiles[i] : disabledFiles[i]).into(shoeImgs[i]);
                shoeCounters[i].setText(PreferenceManager.formatNumber(rewardedPlayers.get(i).getCount()));
            }
        }
        evolutionTitle.setText(stageName);

        ribbonText.setVisibility(View.INVISIBLE);
        final Animation rightCurtainIn = AnimationUtils.loadAnimation(this, R.anim.right_curtain_in);
        // Shadow pulse: shrinks to 80% and back around the centre every 500 ms, forever, until
        // cleared by resetCards or close_candy.
        final ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 0.80f, 1.0f,0.80f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(500);
        scaleAnimation1.setFillAfter(false);
        scaleAnimation1.setInterpolator(new LinearInterpolator());
        scaleAnimation1.setRepeatMode(Animation.REVERSE);
        scaleAnimation1.setRepeatCount(Animation.INFINITE);

        // Glow spin: one full turn every 3600 ms at constant speed, forever, until cleared.
        final RotateAnimation circleAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        circleAnimation.setDuration(3600);
        circleAnimation.setFillAfter(false);
        circleAnimation.setInterpolator(new LinearInterpolator());
        circleAnimation.setRepeatCount(Animation.INFINITE);

        // Flip: squashes the card width from 1 to 0 in 250 ms and reverses once, so the whole flip
        // takes 500 ms and the card is edge-on at 250 ms.
        ScaleAnimation scaleAnimation3 = new ScaleAnimation(1.0f, 0.0f, 1.0f,1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation3.setDuration(250);
        scaleAnimation3.setFillAfter(false);
        scaleAnimation3.setInterpolator(new LinearInterpolator());
        scaleAnimation3.setRepeatMode(Animation.REVERSE);
        scaleAnimation3.setRepeatCount(1);

        // startAnimation only schedules the animation and its callbacks run on a later frame, so
        // the listener set on the next line still receives onAnimationStart.
        cardImgs[prize].startAnimation(scaleAnimation3);
        scaleAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // An unlocked card resets the round: play becomes possible, this card plays the
                // sword animation, animateCardsOut(FALSE, -1) flips all five cards because no
                // index equals -1, and the play button is enabled again.
                if (cardStates.get(prize).isUnlocked()) {
                    canPlay = Boolean.TRUE;
                    startCardAnimation(StarPlayer.this, prize);
                    animateCardsOut(Boolean.FALSE, -1);
                    playButtonLayout.setEnabled(true);
                    playButtonLayout.setBackgroundResource(R.drawable.btn_candy_play);
                    cardsReady = true;
                } else {
                    // A locked card keeps its pulsing shadow and spinning glow, and the side panel
                    // slides in with rightCurtainIn, whose listener is set at the end of this
                    // method.
                    cardShadows[prize].setVisibility(View.VISIBLE);
                    cardShadows[prize].startAnimation(scaleAnimation1);
                    cardGlows[prize].setVisibility(View.VISIBLE);
                    cardGlows[prize].startAnimation(circleAnimation);

                    siderFrame.startAnimation(rightCurtainIn);
                    siderFrame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // The card sound plays only when sound is enabled and the app is in the
                // foreground; any failure is logged and the animation continues.
                SoundManager instance = soundManager;
                try {
                    if(PreferenceManager.isSoundOn() && instance.isAppForeground(instance.context)){
                        SoundPool soundPool = SoundManager.soundPool;
                        int n = SoundManager.cardOpenMiningSound;
                        float volume = SoundManager.volume;
                        soundPool.play(n, volume, volume, 1, 0, 1.0f);
                    }
                } catch (Exception e) {
                    ServerRequests.sendExceptionLog(instance.context, ">>>SOUND", "CardOpenMining", e);
                    e.printStackTrace();
                }

                // The AnimationTask runs 250 ms after the flip starts, which is the moment the
                // card is edge-on.
                if (mHandler != null) {
                    mHandler.postDelayed(new AnimationTask(StarPlayer.this, prize), 250);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Set synchronously here, long before the flip ends and starts rightCurtainIn, so the side
        // panel animation already has its listener when it runs.
        rightCurtainIn.setAnimationListener(new FlyAnimationListener(this, prize, selectedPos, shoeResult, rewardedPlayers));
    }

    /**
     * Flips cards over with one 500 ms squash-and-return per card. With removeAll TRUE every card
     * flips; otherwise every card except removeExceptIndex flips, so (FALSE, 2) flips 0, 1, 3 and
     * 4 and (FALSE, -1) flips all five. The end callbacks run only when removeAll is FALSE:
     * unlocked cards then get the sword animation, locked ones a shadow and a spinning glow.
     */
    public void animateCardsOut(final Boolean removeAll, int removeExceptIndex) {
        for (int i = 0; i < cardItems.length; i++) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(250);
            scaleAnimation.setFillAfter(false);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(1);

            // A card that is skipped never starts its animation, so its listener below never fires
            // and that card is left untouched.
            if (removeAll || i != removeExceptIndex) {
                cardImgs[i].startAnimation(scaleAnimation);
            }

            // Each card gets its own glow rotation, so several locked cards can spin
            // independently.
            final RotateAnimation circleAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            circleAnimation.setDuration(3600);
            circleAnimation.setFillAfter(false);
            circleAnimation.setInterpolator(new LinearInterpolator());
            circleAnimation.setRepeatCount(Animation.INFINITE);
            // Copies the loop index into a final local so that each anonymous listener keeps its
            // own card index rather than the final loop value.
            final int selected = i;

            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Locked cards set cardsReady here once their glow starts, which again allows
                    // close_candy.
                    if (!removeAll) {
                        if (cardStates.get(selected).isUnlocked()) {
                            canPlay = Boolean.TRUE;
                            startCardAnimation(StarPlayer.this, selected);
                        } else {
                            cardShadows[selected].setVisibility(View.VISIBLE);
                            cardGlows[selected].setVisibility(View.VISIBLE);
                            cardGlows[selected].startAnimation(circleAnimation);
                            cardsReady = true;
                        }
                    }
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    // CardFlipTask runs at the 250 ms midpoint of the flip and receives removeAll
                    // and the card index.
                    if (mHandler != null) {
                        mHandler.postDelayed(new CardFlipTask(StarPlayer.this, removeAll, selected), 250);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Starts the emoji download only when the local Emoji folder exists and is empty; a missing
     * folder or one with files leaves everything as it is. The loader is shown first and is
     * dismissed by the download tasks on success or failure.
     */
    public final void prepareEmojiFiles(String emojiCode) throws IOException {
        File f = new File(appConfig.getDataPath(this, "Emoji"));
        if(f.isDirectory() && f.list().length == 0) {
            loadingDialog.reset();
            loadingDialog.show("Preparing Emoji & Sounds...");
            // The download task must exist before UrlFetchTask runs, because its onPostExecute
            // executes this instance with the response body.
            downloadTask = new EmojiDownloadTask();
            new UrlFetchTask().execute(emojiCode);
        } else {
            f.length();
        }
    }

    /**
     * Static and given the activity explicitly. Plays the sword animation for card position: each
     * sword rocks 25 degrees outward and back, 500 ms per leg, repeated 3 times in reverse mode,
     * so four legs or two full swings take 2 seconds in total. The card face switches to the
     * opened background. The two bounce scales are created here but only handed to the listeners.
     */
    public static void startCardAnimation(StarPlayer _this, final int position) {
        // While play is blocked, any sword animation still running on this card is cleared and the
        // swords hidden before they are shown and started again.
        if (!_this.canPlay) {
            if (_this.swordRight[position].getAnimation() != null) {
                _this.swordRight[position].clearAnimation();
            }
            if (_this.swordLeft[position].getAnimation() != null) {
                _this.swordLeft[position].clearAnimation();
            }
            _this.swordLeft[position].setVisibility(View.GONE);
            _this.swordRight[position].setVisibility(View.GONE);
        }
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 25f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(3);
        RotateAnimation rotateAnimation1 = new RotateAnimation(0f, -25f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation1.setDuration(500);
        rotateAnimation1.setFillAfter(false);
        rotateAnimation1.setInterpolator(new LinearInterpolator());
        rotateAnimation1.setRepeatMode(Animation.REVERSE);
        rotateAnimation1.setRepeatCount(3);

        // Switching the background shows the opened face of the card while the swords swing over
        // it.
        _this.cardImgs[position].setBackgroundResource(R.drawable.open_card_candy_nothing);
        _this.swordLeft[position].setVisibility(View.VISIBLE);
        _this.swordRight[position].setVisibility(View.VISIBLE);
        _this.swordRight[position].startAnimation(rotateAnimation1);
        _this.swordLeft[position].startAnimation(rotateAnimation);
        // When play is allowed and the candy dialog is open, both swords are started a second
        // time, which restarts the same animations from their beginning.
        if(_this.canPlay) {
            if (_this.candyDialog.getVisibility() == View.VISIBLE) {
                _this.swordRight[position].startAnimation(rotateAnimation1);
                _this.swordLeft[position].startAnimation(rotateAnimation);
            }
        }

        // Both scales grow to 110% with a bounce over 500 ms. This method does not start them:
        // StarTileAnimListener on the right-sword rotation receives both, and
        // StarPlayerAnimListener is attached to one of them.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 1.1f,1.0f,1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(500);
        scaleAnimation1.setFillAfter(false);
        scaleAnimation1.setInterpolator(new BounceInterpolator());
        scaleAnimation1.setRepeatMode(Animation.REVERSE);
        rotateAnimation1.setAnimationListener(new StarTileAnimListener(_this, position, scaleAnimation1, scaleAnimation));
        scaleAnimation.setAnimationListener(new StarPlayerAnimListener(_this, position));
    }

    /**
     * Handles every button registered with this activity; taps on cards, the info frame and dialog
     * buttons go to their own listeners.
     */
    @Override
    public void onClick(View v) {
        // Taps less than 1000 ms after the last accepted one are dropped. For example, taps at
        // 5000, 5600 and 6100 ms accept the first, drop the second and accept the third.
        // elapsedRealtime does not move with wall-clock changes.
        if (SystemClock.elapsedRealtime()-lastClickTime < 1000){
            return;
        }
        if (busy) {
            return;
        }
        // Updated only after both guards pass, so a tap rejected while busy does not restart the
        // one-second window.
        lastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.icon1:
                soundManager.playButtonClick();
                showTab(2);
                break;
            case R.id.icon3:
                soundManager.playButtonClick();
                showTab(1);
                break;
            // The overlay starts its exit animation and is set GONE in the same step.
            case R.id.close_benefit:
            case R.id.cancel:
                soundManager.playButtonClick();
                Animation transOut = AnimationUtils.loadAnimation(this, R.anim.transition_out);
                benefitLayout.startAnimation(transOut);
                benefitLayout.setVisibility(View.GONE);
                break;
            // Shows a loader and sends a rematch request; finish is not called from this case.
            case R.id.close:
                soundManager.playButtonClick();
                loadingDialog.reset();
                loadingDialog.show("Please wait...");
                ServerRequests.sendRequestGameRematch();
                break;
            case R.id.pay_note_lin:
                soundManager.playButtonClick();
                // Compares the join cost from "joinnotes" with the stored note count. With notes
                // 2, holding 1 note opens the "Not Enough Notes!" popup and holding 2 sends the
                // join request.
                if (notes > PreferenceManager.getNoteCount()) {
                    DialogUtils.showPopup(this, this, "Not Enough Notes!", "Would you like to add more Notes ? ...", 2);
                } else {
                    loadingDialog.show("Please Wait...");
                    loadingDialog.reset();
                    ServerRequests.sendJoinSpecialTable();
                }
                break;
            case R.id.play_btn_lin:
                soundManager.playButtonClick();
                // Ignored while a round is already running; canPlay is switched back to TRUE by
                // the animation listeners and the candy tap.
                if (!canPlay){
                    return;
                }
                playPressed = true;
                // During the tutorial, play moves the arrow from step 2 to step 3 and stops the
                // step 2 animation if it is running.
                if(!PreferenceManager.isCandyTutorialDone() && candy>= 5) {
                    if (candyOpenAnim != null && candyOpenAnim.isRunning()) {
                        candyOpenAnim.stop();
                    }
                    introArrow1.setVisibility(View.GONE);
                    introArrow2.setVisibility(View.GONE);
                    if (playAnim != null) {
                        playAnim.start();
                    }
                    introArrow3.setVisibility(View.VISIBLE);
                }
                // All shoe images are hidden before a new round; showCardResult fills them again
                // for the next result.
                for(int i=0; i <shoeImgs.length; i++){
                    shoeImgs[i].setVisibility(View.GONE);
                }
                playButtonLayout.setEnabled(false);
                playButtonLayout.setBackgroundResource(R.drawable.btn_dis_video);
                canPlay = Boolean.FALSE;
                // Each card slides toward card 2's horizontal position and back. For example,
                // lefts of 100, 250, 400, 550 and 700 give offsets 300, 150, 0, -150 and -300, so
                // card 2 does not move.
                int dx0 = absoluteLeft(cardImgs[2]) - absoluteLeft(cardImgs[0]);
                int dx1 = absoluteLeft(cardImgs[2]) - absoluteLeft(cardImgs[1]);
                int dx2 = absoluteLeft(cardImgs[2]) - absoluteLeft(cardImgs[2]);
                int dx3 = absoluteLeft(cardImgs[2]) - absoluteLeft(cardImgs[3]);
                int dx4 = absoluteLeft(cardImgs[2]) - absoluteLeft(cardImgs[4]);
                TranslateAnimation move0 = new TranslateAnimation( 0, dx0, 0, 0);
                TranslateAnimation move1 = new TranslateAnimation( 0, dx1, 0, 0);
                TranslateAnimation move2 = new TranslateAnimation( 0, dx2, 0, 0);
                TranslateAnimation move3 = new TranslateAnimation( 0, dx3, 0, 0);
                TranslateAnimation move4 = new TranslateAnimation( 0, dx4, 0, 0);

                // Every move waits 200 ms, travels for 200 ms and reverses once, so all five cards
                // are back in place 600 ms after the tap.
                move0.setDuration(200);
                move0.setInterpolator(new LinearInterpolator());
                move0.setFillAfter(false);
                move0.setStartOffset(200);
                move0.setRepeatCount(1);
                move0.setRepeatMode(Animation.REVERSE);

                move1.setDuration(200);
                move1.setInterpolator(new LinearInterpolator());
                move1.setFillAfter(false);
                move1.setStartOffset(200);
                move1.setRepeatCount(1);
                move1.setRepeatMode(Animation.REVERSE);

                move2.setDuration(200);
                move2.setInterpolator(new LinearInterpolator());
                move2.setFillAfter(false);
                move2.setStartOffset(200);
                move2.setRepeatCount(1);
                move2.setRepeatMode(Animation.REVERSE);

                move3.setDuration(200);
                move3.setInterpolator(new LinearInterpolator());
                move3.setFillAfter(false);
                move3.setStartOffset(200);
                move3.setRepeatCount(1);
                move3.setRepeatMode(Animation.REVERSE);

                move4.setDuration(200);
                move4.setInterpolator(new LinearInterpolator());
                move4.setFillAfter(false);
                move4.setStartOffset(200);
                move4.setRepeatCount(1);
                move4.setRepeatMode(Animation.REVERSE);

                cardImgs[0].setVisibility(View.VISIBLE);
                cardImgs[1].setVisibility(View.VISIBLE);
                cardImgs[2].setVisibility(View.VISIBLE);
                cardImgs[3].setVisibility(View.VISIBLE);
                cardImgs[4].setVisibility(View.VISIBLE);
                cardImgs[0].startAnimation(move0);
                cardImgs[1].startAnimation(move1);
                cardImgs[2].startAnimation(move2);
                cardImgs[3].startAnimation(move3);
                cardImgs[4].startAnimation(move4);
                // resetCards clears shadow, glow and sword animations but not the card animations
                // just started, so the slide continues while the faces reset.
                resetCards();
                // Only card 0 gets a listener; all five moves share the same timing, so its
                // callbacks stand for the whole shuffle.
                move0.setAnimationListener(new StarPlayerAnimationListener(this));

                // Five candies are needed to play. With enough candy the "CRC" event with an empty
                // data object is sent through DialogUtils.sendData and the cards are enabled using
                // playPressed, which is true here. Otherwise the dialog closes and a
                // not-enough-candy alert opens.
                if (5L <= PreferenceManager.getCandy()) {
                    loadingDialog.show("Please Wait");
                    loadingDialog.reset();
                    JSONObject m = new JSONObject();
                    JSONObject body = new JSONObject();
                    try {
                        m.put("en", "CRC");
                        m.put("data", body);
                        DialogUtils.sendData(m, "CRC");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    setCardsEnabled(playPressed);
                } else {
                    Animation transOut1 = AnimationUtils.loadAnimation(this, R.anim.popup_out);
                    candyDialog.startAnimation(transOut1);
                    candyDialog.setVisibility(View.GONE);
                    showAlert(getString(R.string.alert), getString(R.string.not_enough_candy), getString(R.string.btn_ok), 1);
                }
                break;
            // Same join request as the pay box, sent without checking the note count.
            case R.id.refill_booster_frm:
                soundManager.playButtonClick();
                loadingDialog.show("Please Wait...");
                loadingDialog.reset();
                ServerRequests.sendJoinSpecialTable();
                break;
            case R.id.txt_ribbon:
                soundManager.playButtonClick();
                if(DashBoard.uiHandler != null) {
                    DashBoard.uiHandler.sendEmptyMessage(1162);
                }
                loadingDialog.reset();
                loadingDialog.show("Please wait...");
                ServerRequests.sendRequestGameRematch();
                break;
            // Paid players get the table-setup dialog; unpaid players get an alert whose message
            // depends on refillNeeded and whose button passes code 0 to the alert listener.
            case R.id.progress_rel:
            case R.id.icon2:
                soundManager.playButtonClick();
                if(paid) {
                    // Returns without rebuilding while the mode dialog is already on screen.
                    if (modeDialog != null && modeDialog.isShowing()) {
                        return;
                    }

                    modeDialog = new Dialog(this, R.style.DialogTheme);
                    modeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    modeDialog.setContentView(R.layout.star_mode_selection);
                    modeDialog.setCancelable(false);

                    modeDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    modeDialog.findViewById(R.id.background).setPadding(appConfig.scaleWidthInt(40),scale(40),appConfig.scaleWidthInt(40),scale(40));
                    FrameLayout.LayoutParams layoutParamsFr = (FrameLayout.LayoutParams)modeDialog.findViewById(R.id.background).getLayoutParams();
                    layoutParamsFr.width = appConfig.scaleWidthInt(730);
                    layoutParamsFr.height = scale(431);

                    TextView titleText = (TextView)modeDialog.findViewById(R.id.title);
                    layoutParamsFr = (FrameLayout.LayoutParams)titleText.getLayoutParams();
                    layoutParamsFr.topMargin = scale(10);
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(44));
                    titleText.setTypeface(FontHolder.boldTypeface);

                    ImageView backButton = (ImageView)modeDialog.findViewById(R.id.close);
                    layoutParamsFr = (FrameLayout.LayoutParams)backButton.getLayoutParams();
                    layoutParamsFr.width = scale(69);
                    layoutParamsFr.height = scale(69);
                    layoutParamsFr.topMargin = scale(-20);
                    layoutParamsFr.rightMargin = appConfig.scaleWidthInt(-20);
                    RelativeLayout centerLayout = (RelativeLayout) modeDialog.findViewById(R.id.center_linear);
                    layoutParamsFr = (FrameLayout.LayoutParams)centerLayout.getLayoutParams();
                    layoutParamsFr.topMargin = scale(80);

                    LinearLayout.LayoutParams layoutParamsLn = (LinearLayout.LayoutParams)modeDialog.findViewById(R.id.boot_amount_linear).getLayoutParams();
                    layoutParamsLn.topMargin = scale(16);

                    TextView bootLabel = (TextView)modeDialog.findViewById(R.id.boot_amount_lbl);
                    bootLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(36));
                    bootLabel.setTypeface(FontHolder.boldTypeface);

                    layoutParamsLn = (LinearLayout.LayoutParams)modeDialog.findViewById(R.id.coin).getLayoutParams();
                    layoutParamsLn.width = scale(54);
                    layoutParamsLn.height = scale(54);
                    layoutParamsLn.leftMargin = scale(16);
                    layoutParamsLn.rightMargin = scale(12);

                    TextView bootAmountValue = (TextView)modeDialog.findViewById(R.id.boot_amount_txt);
                    bootAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(36));
                    bootAmountValue.setTypeface(FontHolder.boldTypeface);

                    LinearLayout gemsRow = (LinearLayout) modeDialog.findViewById(R.id.gems_lin);
                    layoutParamsLn = (LinearLayout.LayoutParams)modeDialog.findViewById(R.id.plus_icon).getLayoutParams();
                    layoutParamsLn.width = layoutParamsLn.height = scale(28);
                    layoutParamsLn.leftMargin = layoutParamsLn.rightMargin = appConfig.scaleWidthInt(20);
                    layoutParamsLn = (LinearLayout.LayoutParams)modeDialog.findViewById(R.id.gems_icon).getLayoutParams();
                    layoutParamsLn.width = scale(44);
                    layoutParamsLn.height = scale(38);
                    TextView gemsBootValue = (TextView) modeDialog.findViewById(R.id.gems_boot_value);
                    gemsBootValue.setPadding(appConfig.scaleWidthInt(10),0,0,0);
                    gemsBootValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(36));
                    gemsBootValue.setTypeface(FontHolder.boldTypeface);
                    SeekBar bootSeekBar = (SeekBar) modeDialog.findViewById(R.id.seekBar_boot);
                    layoutParamsLn = (LinearLayout.LayoutParams)bootSeekBar.getLayoutParams();
                    layoutParamsLn.width = appConfig.scaleWidthInt(500);
                    layoutParamsLn.height = scale(26);
                    layoutParamsLn.topMargin = scale(24);
                    TextView yesButton = (TextView)modeDialog.findViewById(R.id.yes);
                    layoutParamsLn = (LinearLayout.LayoutParams)yesButton.getLayoutParams();
                    layoutParamsLn.width = appConfig.scaleWidthInt(201);
                    layoutParamsLn.height = scale(72);
                    layoutParamsLn.topMargin = scale(30);
                    yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(30));
                    yesButton.setTypeface(FontHolder.boldTypeface);
                    yesButton.setPadding(0,0,0,scale(8));

                    // The boot seek bar moves over indexes of AppState.timeList rather than
                    // amounts. For example, with [1000, 2000, 5000, 10000] the max is index 3, and
                    // a timeoutMs of 2000 sets the progress to index 1.
                    long max = AppState.timeList.get(AppState.timeList.size() - 1);
                    ArrayList<Long> timeList = new ArrayList<>(AppState.timeList);
                    bootSeekBar.setMax(timeList.size() == 0 ? 0 : timeList.indexOf(max));
                    bootSeekBar.setProgress(timeList.indexOf(AppState.timeoutMs));
                    try {
                        // Keys of AppState.settings are read as level numbers. On first launch,
                        // the first key above the player's level caps the seek bar one index below
                        // that key's boot. For example, key "5" with boot 5000, while the player
                        // is at level 3, caps the max at 2 - 1 = 1.
                        Iterator<String> i = AppState.settings.keys();
                        String k;
                        while (i.hasNext()) {
                            k = i.next();
                            if (Integer.parseInt(k) > PreferenceManager.prefs.getInt("Player_Level", 0) && AppState.isFirstLaunch) {
                                long boot = AppState.settings.getLong(k);
                                bootSeekBar.setMax(timeList.size() == 0 ? 0 : timeList.indexOf(boot) - 1);
                                break;
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    long id;
                    // pos is the index of lastRewardTime in the list; from that index on, boots
                    // also cost gems.
                    int pos = timeList.indexOf(AppState.lastRewardTime);
                    bootSeekBar.getMax();
                    timeList.indexOf(AppState.timeoutMs);
                    if (timeList.size() == 0) {
                        id = 0;
                    } else {
                        // With a non-empty list this picks the list entry equal to timeoutMs, so
                        // selectedBoot starts at the current timeout value.
                        id = timeList.get(timeList.indexOf(AppState.timeoutMs));
                    }
                    selectedBoot = id;
                    bootAmountValue.setText(PreferenceManager.formatNumber(id));
                    // Gem cost is looked up at the offset of the selected boot from pos. With
                    // [1000, 2000, 5000, 10000] and lastRewardTime 5000, pos is 2 and selecting
                    // 10000 uses tableIds[1]. A boot below 5000, or an offset beyond tableIds,
                    // hides the gems row and sets gemCost to 0.
                    if (selectedBoot >= AppState.lastRewardTime && timeList.indexOf(selectedBoot) - pos < AppState.tableIds.size()) {
                        gemsBootValue.setText(PreferenceManager.formatNumber(AppState.tableIds.get(timeList.indexOf(selectedBoot) - pos)));
                        gemCost = AppState.tableIds.get(timeList.indexOf(selectedBoot) - pos);
                        gemsRow.setVisibility(View.VISIBLE);
                    } else {
                        gemsRow.setVisibility(View.GONE);
                        gemCost = 0;
                    }
                    // The button asks for gold first: a boot of 5000 needs 10000 gold. Only when
                    // the gold is enough does it check gems against gemCost, and with both covered
                    // it offers "Create Table".
                    if (selectedBoot * 2 > PreferenceManager.getGoldCount()) {
                        yesButton.setText("Buy Gold");
                    } else if (gemCost > PreferenceManager.getGemCount()) {
                        yesButton.setText("Buy Gems");
                    } else {
                        yesButton.setText("Create Table");
                    }
                    // The seek bar listener receives the same list, pos and views, so dragging
                    // updates the boot, the gems row and the button label.
                    bootSeekBar.setOnSeekBarChangeListener(new TableSeekBarListener(this, timeList, bootAmountValue, pos, gemsBootValue, gemsRow, yesButton));
                    TextView modalTitle = (TextView)modeDialog.findViewById(R.id.title_txt);
                    modalTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(34));
                    modalTitle.setTypeface(FontHolder.boldTypeface);
                    modalTitle.setVisibility(View.VISIBLE);
                    RadioGroup modeGroup = (RadioGroup)modeDialog.findViewById(R.id.selectMode);
                    RadioButton soloButton = (RadioButton)modeDialog.findViewById(R.id.RB_solo_mode);
                    layoutParamsLn = (LinearLayout.LayoutParams)soloButton.getLayoutParams();
                    layoutParamsLn.leftMargin = appConfig.scaleWidthInt(24);
                    soloButton.setPadding(appConfig.scaleWidthInt(12), 0, 0, 0);
                    soloButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(30));
                    soloButton.setTypeface(FontHolder.boldTypeface);
                    RadioButton jokerButton = (RadioButton)modeDialog.findViewById(R.id.RB_joker_mode);
                    layoutParamsLn = (LinearLayout.LayoutParams)jokerButton.getLayoutParams();
                    layoutParamsLn.leftMargin = appConfig.scaleWidthInt(44);
                    jokerButton.setPadding(appConfig.scaleWidthInt(12), 0, 0, 0);
                    jokerButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(30));
                    jokerButton.setTypeface(FontHolder.boldTypeface);
                    // The radio group listener and the yes and close buttons are handled by
                    // separate listener objects, with codes 1 and 2 telling the yes and close
                    // buttons apart.
                    modeGroup.setOnCheckedChangeListener(new RadioModeListener(this, modeGroup));
                    yesButton.setOnClickListener(new StarPlayerClickListener(this, 1));
                    backButton.setOnClickListener(new StarPlayerClickListener(this, 2));

                    modeDialog.show();
                } else {
                    String message = (refillNeeded) ? getString(R.string.refill_stargame) : getString(R.string.play_2_note_msg, AppState.sceneId) ;
                    showAlert("Alert!!!", message, "Join?", 0);
                }
                break;
            case R.id.info_candy:
                soundManager.playButtonClick();
                infoFrame.setVisibility(View.VISIBLE);
                break;
            case R.id.candy_rel:
            case R.id.txt_candy:
            case R.id.candy_img:
                soundManager.playButtonClick();
                // The card dialog opens only when the lock flag from the JSON was 1; otherwise an
                // alert passes code 2 to the alert listener.
                if (centralMuseumLocked) {
                    // Needs 5 candies. During the tutorial, the tap moves the arrow from step 1 to
                    // step 2.
                    if (5L <= PreferenceManager.getCandy()) {
                        if (!PreferenceManager.isCandyTutorialDone()) {
                            if (candyIdleAnim != null && candyIdleAnim.isRunning()) {
                                candyIdleAnim.stop();
                            }
                            introArrow1.setVisibility(View.GONE);
                            introArrow2.setVisibility(View.VISIBLE);
                            candyOpenAnim.start();
                        }
                        PreferenceManager.getCandy();
                        Animation transIn = AnimationUtils.loadAnimation(this, R.anim.popup_in);
                        candyDialog.startAnimation(transIn);
                        candyDialog.setVisibility(View.VISIBLE);
                        // Cards stay disabled until play is tapped, and the play button is enabled
                        // with canPlay set to TRUE so that the first round can start.
                        setCardsEnabled(Boolean.FALSE);
                        playButtonLayout.setEnabled(true);
                        canPlay = Boolean.TRUE;
                        playButtonLayout.setBackgroundResource(R.drawable.btn_candy_play);
                    } else {
                        showAlert(getString(R.string.alert), getString(R.string.not_enough_candy), getString(R.string.btn_ok), 1);
                    }
                } else {
                    showAlert(getString(R.string.alert), getString(R.string.joinCentralMuseum), getString(R.string.btn_ok), 2);
                }
                break;
            case R.id.close_candy:
                // Ignored while cards are still animating; cardsReady returns to true when a flip
                // ends on an unlocked card or when a glow starts on a locked one.
                if (!cardsReady) return;
                soundManager.playButtonClick();
                Animation transOut1;
                // Returns every card to its face-down state, as resetCards does, except that glows
                // become INVISIBLE here; it also hides the side panel and the dialog.
                for (int i = 0; i < cardShadows.length; i++) {
                    if (cardShadows[i].getAnimation() != null) {
                        cardShadows[i].clearAnimation();
                    }
                    if (cardGlows[i].getAnimation() != null) {
                        cardGlows[i].clearAnimation();
                    }
                    if (swordLeft[i].getAnimation() != null) {
                        swordLeft[i].clearAnimation();
                    }
                    if (swordRight[i].getAnimation() != null) {
                        swordRight[i].clearAnimation();
                    }
                    cardShadows[i].setVisibility(View.INVISIBLE);
                    cardGlows[i].setVisibility(View.INVISIBLE);
                    swordLeft[i].setVisibility(View.INVISIBLE);
                    swordRight[i].setVisibility(View.INVISIBLE);
                    cardImgs[i].setVisibility(View.VISIBLE);
                    cardImgs[i].setBackgroundResource(R.drawable.back_card_star);
                    cardItems[i].setVisibility(View.INVISIBLE);
                }
                siderFrame.setVisibility(View.GONE);
                transOut1 = AnimationUtils.loadAnimation(this, R.anim.popup_out);
                candyDialog.startAnimation(transOut1);
                candyDialog.setVisibility(View.GONE);
                break;
            case R.id.btn_active_booster:
            case R.id.booster_txt:
            case R.id.ic_timer_booster:
            case R.id.active_txt:
                soundManager.playButtonClick();
                // Three boosters may be active at once, so a list of more than 2 entries means
                // every slot is taken and an alert opens instead of the coupon dialog.
                if (DashBoard.activeBoosters.size() > 2) {
                    showAlert("Alert!", "Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.", "Ok-Fine", 1);
                } else {
                    DialogUtils.openTableDialog(6, this, this,couponKey);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes a downloaded response body to Emoji.zip in the background and reports progress as
     * pairs. The pair (100, 100) marks a finished download, which onProgressUpdate unpacks and
     * deletes; (-1, -1) marks a failure and shows a toast. The loader is dismissed on every path.
     */
    public class EmojiDownloadTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {
        public EmojiDownloadTask(){
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work, so the file paths are set before
            // saveToDisk writes to emojiZip.
            emojiDir = appConfig.getDataPath(getApplicationContext(), "");
            emojiZip = new File(emojiDir, "Emoji.zip");

        }

        @Override
        public String doInBackground(ResponseBody... urls) {
            // Only the first body is used; the result is always null, so onPostExecute just closes
            // the loader.
            return saveToDisk(urls[0], emojiZip);
        }

        /**
         * publishProgress is protected, so this public wrapper gives saveToDisk a single call for
         * reporting progress.
         */
        public void reportProgress(Pair<Integer, Long> progress) {
            publishProgress(progress);
        }

        @Override
        public void onProgressUpdate(Pair<Integer, Long>... values) {
            // Pairs are checked only for the 100 and -1 markers; other pairs (bytes so far, total)
            // change nothing on screen.
            if (values[0].first == 100) {
                File f = new File(emojiDir);
                boolean unzipSuccess = unpackZip(f.getAbsolutePath(), "Emoji.zip");
                if (unzipSuccess) {
                    emojiZip.delete();
                    loadingDialog.dismiss();
                }
            }
            if (values[0].first == -1) {
                Toast.makeText(getApplicationContext(), "Download failed", Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onPostExecute(String result) {
            // Dismisses the loader again after both markers; by then the unpack or failure
            // handling has already run.
            loadingDialog.dismiss();
        }

        /**
         * Copies the body in 4096-byte chunks and reports the running byte count against
         * contentLength after each chunk, then reports (100, 100). An IOException reports (-1, -1)
         * instead.
         */
        private String saveToDisk(ResponseBody body, File destinationFile) {
            try {

                InputStream is = body.byteStream();
                OutputStream os = new FileOutputStream(destinationFile);

                byte[] data = new byte[4096];
                long total = body.contentLength();
                int count;
                int progress = 0;

                while ((count = is.read(data)) != -1) {
                    os.write(data, 0, count);
                    progress += count;
                    Pair<Integer, Long> pairs = new Pair<>(progress, total);
                    downloadTask.reportProgress(pairs);
                }
                os.flush();
                Pair<Integer, Long> pairs = new Pair<>(100, 100L);
                downloadTask.reportProgress(pairs);
                return null;
            } catch (IOException e) {
                ServerRequests.sendExceptionLog(StarPlayer.this, ">>>STARPLAYER ", "Handler-saveToDisk", e);
                e.printStackTrace();
                Pair<Integer, Long> pairs = new Pair<>(-1, -1L);
                downloadTask.reportProgress(pairs);
            }
            return null;
        }

        /**
         * Extracts each entry of the archive under path. Directory entries are created with mkdirs
         * and file entries are copied in 1024-byte chunks. Returns true after the last entry; an
         * IOException logs, dismisses the loader and returns false, so the archive is then kept.
         */
        private boolean unpackZip(String path, String zipname) {
            try {
                String filePath = new File(path, zipname).getAbsolutePath();
                InputStream is = new FileInputStream(filePath);
                ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(is));
                ZipEntry zipEntry;
                byte[] buffer = new byte[1024];
                int count;
                // The canonical base path is computed once, and each entry's resolved path is
                // compared with it below.
                String basePath = new File(path).getCanonicalPath();

                while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                    String filename = zipEntry.getName();
                    File file = new File(path, filename);

                    try {
                        // Entries that would land outside the target folder are skipped.
                        if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                            zipInputStream.closeEntry();
                            continue;
                        }
                    } catch (IOException e) {
                        loadingDialog.dismiss();
                        e.printStackTrace();
                        ServerRequests.sendExceptionLog(StarPlayer.this, ">>>STARPLAYER ", "unpackZip", e);
                        return false;
                    }
                    // Directory entries only create folders and contain no data to copy.
                    if (zipEntry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }

                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    while ((count = zipInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, count);
                    }
                    fileOutputStream.close();
                    zipInputStream.closeEntry();
                }
                // Closing the zip stream also closes the file stream it wraps.
                zipInputStream.close();
                return true;
            } catch (IOException e) {
                ServerRequests.sendExceptionLog(StarPlayer.this, ">>>STARPLAYER ", "Handler-unpackZip", e);
                e.printStackTrace();
                loadingDialog.dismiss();
            }
            return false;
        }
    }

    /**
     * Fetches the emoji archive with OkHttp in the background and hands the response body to
     * downloadTask.
     */
    public class UrlFetchTask extends AsyncTask<String, Void, Response> {
        @Override
        public Response doInBackground(final String... url) {
            Response response;
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url[0]);
            // Replaces any Connection header with "close", so the connection is not kept for reuse
            // after the download.
            requestBuilder.removeHeader("Connection");
            requestBuilder.addHeader("Connection", "close");
            Request request = requestBuilder.build();
            try {
                OkHttpClient client = new OkHttpClient();
                response = client.newCall(request).execute();
            } catch (IOException e) {
                // A failed request sends a report with the screen, the origin and the URL, and
                // returns null.
                JSONObject m = new JSONObject();
                try {
                    m.put("SCREEN", ">>>STARPLAYER ");
                    m.put("from", "Handler-doBackground");
                    m.put("URL", url[0]);
                    ServerRequests.sendExceptionReport(StarPlayer.this, m);
                } catch (JSONException e1) {
                    ServerRequests.sendExceptionLog(StarPlayer.this, ">>>STARPLAYER ", "Handler-doInBackground", e);
                    e1.printStackTrace();
                }
                e.printStackTrace();
                response = null;
            }

            return response;
        }

        @Override
        public void onPostExecute(Response response) {
            try {
                // A null response makes response.body() throw; the catch then logs it and
                // dismisses the loader, so the screen does not keep waiting.
                downloadTask.execute(response.body());
            } catch (Exception e) {
                ServerRequests.sendExceptionLog(StarPlayer.this, ">>>STARPLAYER ", "Handler-onPostExecute", e);
                loadingDialog.dismiss();
                e.printStackTrace();
            }
            super.onPostExecute(response);
        }
    }

    /**
     * Builds a custom alert with title, message and one action button. from is passed to
     * StarPlayerActionListener so the button can act on the case that opened the alert: 0 for
     * join, 1 for not enough candy or boosters, 2 for the central museum message.
     */
    public final void showAlert(String title, String message, String btnText, final int from) {
        // Only one alert at a time: while one is showing, a new call is dropped along with its
        // text.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }

        alertDialog = new Dialog(this, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        // Not cancelable, so the alert closes only through its own buttons.
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        alertDialog.findViewById(R.id.alert_main_bg).setPadding(scale(20),scale(20),scale(20),scale(20));
        FrameLayout.LayoutParams layoutParamsFr = (FrameLayout.LayoutParams)alertDialog.findViewById(R.id.alert_bg).getLayoutParams();
        layoutParamsFr.width =  appConfig.scaleWidthInt(730);
        layoutParamsFr.height= scale(431);
        TextView alertTitle = (TextView)alertDialog.findViewById(R.id.alert_title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)alertTitle.getLayoutParams();
        layoutParams.topMargin = scale(10);
        alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(40));
        alertTitle.setTypeface(FontHolder.boldTypeface);
        ImageView backButton = (ImageView)alertDialog.findViewById(R.id.alert_close);
        layoutParams = (RelativeLayout.LayoutParams)backButton.getLayoutParams();
        layoutParams.width = layoutParams.height = scale(76);
        layoutParams.topMargin = scale(-20);
        layoutParams.rightMargin = appConfig.scaleWidthInt(-20);
        TextView alertMessage = (TextView)alertDialog.findViewById(R.id.alert_message);
        layoutParams = (RelativeLayout.LayoutParams)alertMessage.getLayoutParams();
        layoutParams.topMargin = layoutParams.bottomMargin = scale(20);
        layoutParams.leftMargin = layoutParams.rightMargin = appConfig.scaleWidthInt(20);
        alertMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(30));
        alertMessage.setTypeface(FontHolder.boldTypeface);

        layoutParams = (RelativeLayout.LayoutParams)alertDialog.findViewById(R.id.alert_button_linear).getLayoutParams();
        layoutParams.bottomMargin = scale(20);

        TextView rematchTxt = (TextView)alertDialog.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams layoutParamsLn = (LinearLayout.LayoutParams)rematchTxt.getLayoutParams();
        layoutParamsLn.width = appConfig.scaleWidthInt(178);
        layoutParamsLn.height = scale(72);
        rematchTxt.setPadding(0,0,0, appConfig.scaleHeightInt(10));
        rematchTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(32));
        rematchTxt.setTypeface(FontHolder.boldTypeface);
        TextView closeTxt = (TextView)alertDialog.findViewById(R.id.alert_no);
        layoutParamsLn = (LinearLayout.LayoutParams)closeTxt.getLayoutParams();
        layoutParamsLn.width = appConfig.scaleWidthInt(178);
        layoutParamsLn.height = scale(72);
        closeTxt.setPadding(0,0,0, appConfig.scaleHeightInt(10));
        closeTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, appConfig.scaleWidth(32));
        closeTxt.setTypeface(FontHolder.boldTypeface);
        rematchTxt.setText(btnText);
        // The action button gets the caller's text and code, while the close button uses
        // StarPlayerClickListener with code 0.
        rematchTxt.setOnClickListener(new StarPlayerActionListener(this, from, 0));
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new StarPlayerClickListener(this, 0));
        alertTitle.setText(title);
        alertMessage.setText(message);
        alertDialog.show();
    }

    /**
     * Turns clicks on all five cards on or off; the card listeners receive no taps while disabled.
     */
    public final void setCardsEnabled(Boolean enabled) {
        for (int i = 0; i < cardImgs.length; i++) {
            cardImgs[i].setEnabled(enabled);
        }
    }
    /**
     * Puts every card face-down and hides its item, then clears and hides shadow, glow and sword
     * effects. Card image animations are not cleared, so a slide started just before keeps
     * running.
     */
    public final void resetCards(){
        for (int i = 0; i < cardImgs.length; i++) {
            cardImgs[i].setVisibility(View.VISIBLE);
            cardImgs[i].setBackgroundResource(R.drawable.back_card_star);
            cardItems[i].setVisibility(View.INVISIBLE);
            // Each clear is guarded by a null check, so only views that have an animation are
            // cleared.
            if (cardShadows[i].getAnimation() != null) {
                cardShadows[i].clearAnimation();
            }
            if (cardGlows[i].getAnimation() != null) {
                cardGlows[i].clearAnimation();
            }
            if (swordLeft[i].getAnimation() != null) {
                swordLeft[i].clearAnimation();
            }
            if (swordRight[i].getAnimation() != null) {
                swordRight[i].clearAnimation();
            }
            cardShadows[i].setVisibility(View.INVISIBLE);
            cardGlows[i].setVisibility(View.INVISIBLE);
            swordLeft[i].setVisibility(View.INVISIBLE);
            swordRight[i].setVisibility(View.INVISIBLE);
        }
    }
}
