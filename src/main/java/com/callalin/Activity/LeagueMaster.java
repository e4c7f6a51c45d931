/*
 * Runs the league event screen: onCreate sizes every widget from the screen width, then hands the
 * JSON string in the "data" intent extra to setLeagueData. setLeagueData fills the leaderboard,
 * mode and bet labels, reward banner and own-rank row, starts three Play Billing product queries,
 * starts the league countdown, and after 500 ms either posts a LeagueDialogRunnable or runs the
 * multiplier badge animation. The static messageHandler, also published as AppState.uiHandler, is
 * the queue for every delayed step; finish() empties it and sets it to null, which ends the
 * repeating chains that check it. The offer, gold purchase, alert and exit dialogs live in fields,
 * are built on demand, and are skipped while already showing. onClick accepts at most one tap per
 * second and handles the back, help and play buttons.
 */
package com.callalin.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.LeaderboardEntry;
import app.model.PlayerInfo;
import app.model.PlayerInfo2;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.list.LeagueLeaderboardAdapter;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.LeagueDialogRunnable;
import app.ui.listeners.LeagueMasterClickListener;
import app.ui.listeners.LeagueQueryCallback;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.TimerTextFormatter;
import app.ui.listeners.ViewLookup2;
import app.util.AppState;
import app.util.ChipsSync;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callalin.EventSoundService.GameEventBackgroundMusic;
import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;
import com.callalin.Utils.RoundedImageView;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing View.OnClickListener lets the back, help and play buttons share one onClick that
 * switches on the view id.
 */
public class LeagueMaster extends Activity implements View.OnClickListener {
    public ImageView backButton;
    public ImageView helpButton;
    /**
     * Static so other classes can post here without a reference to the activity. onCreate assigns
     * it and finish() sets it to null, which is why every postDelayed in this class checks it for
     * null first.
     */
    public static Handler messageHandler;
    public SoundManager soundPlayer;
    public LoadingDialog loader;
    public ArrayList<LeaderboardEntry> leaderboardList;
    public LeagueLeaderboardAdapter leaderboardAdapter;
    /**
     * gameMode, betValue, gemsCost and playType are the arguments sent to
     * ServerRequests.sendPlayGameStart. The defaults hold only until setLeagueData overwrites the
     * first three from the "game" object; playType is never changed in this class.
     */
    public int gameMode;
    public int betValue = 2000;
    public int gemsCost = 0;
    public int playType = 1;
    /**
     * leagueMultiplier is the number of badges showMultipliers keeps visible. lLeagueMultiplier
     * holds the server value minus one. When leagueWin is 0, setLeagueData takes the dialog path
     * instead of animating badges.
     */
    public int leagueMultiplier;
    public int lLeagueMultiplier;
    public int leagueWin;
    public FrameLayout rewardLayout;
    public TextView leaguePointText;
    public TextView leagueAmountText;
    public CircleImageView userAvatar;
    public TextView userNameText;
    public TextView userChipsText;
    public TextView userGemsText;
    public TextView userNoteText;
    public TextView playFreeButton;
    public RecyclerView infoRecycler;
    public TextView noPlayerText;
    public TextView leagueTimerText;
    /**
     * Each five-slot array is filled in onCreate by resource-name lookup ("multiplier1" to
     * "multiplier5" and similar), so the layout must define all five ids of each family.
     */
    public MagicTextView multiplierTexts[] = new MagicTextView[5];
    public MagicTextView selectMultiplierTexts[] = new MagicTextView[5];
    public ImageView glowMultiplierImages[] = new ImageView[5];
    public ImageView leaderboardTitleImage;
    public LinearLayout gameTypeLayout;
    public FrameLayout searchingFrame;
    /**
     * There are four seats on the searching screen. Each seat pairs a main avatar with a copy
     * avatar, and animatePlayerCards slides one of the pair out while the other slides in.
     */
    public TextView playerNameTexts[] = new TextView[4];
    public RoundedImageView playerAvatars[] = new RoundedImageView[4];
    public RoundedImageView playerCopyAvatars[] = new RoundedImageView[4];
    public TextView searchText;
    public RelativeLayout bottomLayout;
    public RelativeLayout leaderLayout;
    public TextView rankText;
    public TextView playerNameText;
    public CircleImageView ownUserImage;
    public TextView userPointText;
    public TextView playGameText;
    /**
     * Slot 0 shows the mode name and slot 1 shows the bet value or "Play Free"; setLeagueData
     * writes both.
     */
    public TextView[] modeTexts = new TextView[2];
    //==========================SCALING=====================================
    public AppState scaler = AppState.getInstance();
    //==================================OFFER============================================
    public ArrayList<PlayerInfo2> offerList;
    /**
     * Offer lists parsed from JSON in setLeagueData; queryProducts asks Play Billing for the SKUs
     * they name, and updateOfferTabs reads them by card index.
     */
    public ArrayList<PlayerInfo2> notesOfferList;
    public PlayerInfo2 leagueOffer;
    /**
     * updateOfferTabs reads a formatted price from these lists only while they are non-empty;
     * otherwise it falls back to the offer title from offerList or notesOfferList.
     */
    public ArrayList<ProductDetails> offerProducts = new ArrayList<>();
    public ArrayList<ProductDetails> notesOfferProducts = new ArrayList<>();
    public ProductDetails pendingProduct;
    public String pendingSku;
    /**
     * offerTabIndex is 0 for the notes tab and 1 for the gems tab, as set by updateOfferTabs.
     */
    public int offerTabIndex = 0;
    /**
     * Parsed from "ttlwg" and shown in large text in the exit dialog opened by the back button.
     */
    public long totalWagered;
    public Dialog goldPurchaseDialog;
    public Dialog alertDialog;
    public Dialog exitDialog;
    public Dialog secondaryDialog;
    public Dialog tertiaryDialog;
    public Dialog offerDialog;
    public TextView[] offerTabTexts = new TextView[2];
    public TextView[] offerStoreTags = new TextView[3];
    public ImageView[] offerIcons = new ImageView[3];
    public ImageView[] offerGemIcons = new ImageView[3];
    public TextView[] offerAmountTexts = new TextView[3];
    public TextView[] offerPurchaseButtons = new TextView[3];
    /**
     * offerFrameIndex starts at 1 and grows by one with each animatePlayerCards step. Taking it
     * modulo 4 cycles the shown image through the first four entries of rewardDrawables; for
     * example, 1, 2, 3, 4 pick r2, r3, r4, r1.
     */
    public int offerFrameIndex = 1;
    /**
     * Parsed from "rangewinpoint" and written into the exit dialog text. That text is hidden when
     * its formatted value equals "0".
     */
    public long rangeWinPoint;
    /**
     * The user's own leaderboard position; any value above 20 makes the separate own-rank row at
     * the bottom visible.
     */
    public int leaderboardNo;
    /**
     * animatePlayerCards only reads indices 0 to 3 of this table, through offerFrameIndex % 4.
     */
    public int[] rewardDrawables = new int[]{
            R.drawable.r1, R.drawable.r2, R.drawable.r3, R.drawable.r4,
            R.drawable.r5, R.drawable.r6, R.drawable.r7, R.drawable.r8, R.drawable.r9,
            R.drawable.r10, R.drawable.r11, R.drawable.r12, R.drawable.r13, R.drawable.r14,
            R.drawable.r15, R.drawable.r16, R.drawable.r17, R.drawable.r18, R.drawable.r19,
            R.drawable.r20, R.drawable.r21, R.drawable.r22, R.drawable.r23, R.drawable.r24,
            R.drawable.r25, R.drawable.r26, R.drawable.r27
    };
    /**
     * Filled by Gson from the "rejoin_leage" array in setLeagueData.
     */
    public ArrayList<RejoinReward> rejoinList;
    /**
     * The size of this list gates two loops: showSearching stops once it holds four players, and
     * animatePlayerCards stops for a seat once the list covers that seat's index.
     */
    public ArrayList<PlayerInfo> searchingPlayers = new ArrayList<PlayerInfo>();
    /**
     * Time of the last accepted tap, used for the one-second debounce in onClick. setLeagueData
     * also sets it when leagueWin is 0, so taps in the first second after that are ignored.
     */
    public long lastClickTime;
    public ArrayList<String> infoList;
    public CountDownTimer countDownTimer;
    public long pendingTime = 0;
    /**
     * When isExiting is true, the back button finishes at once without the exit dialog, and
     * onResume does not start the background music.
     */
    public boolean isExiting = false;
    /**
     * Applied to the exit dialog's own decor view so that opening the dialog does not bring the
     * system bars back. Unlike the activity flags, it lacks the LAYOUT_FULLSCREEN and
     * LAYOUT_STABLE bits.
     */
    public int systemUiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    /**
     * musicIntent is started in onResume and stopped in onPause, so the music service runs only
     * while this screen is in front and not searching.
     */
    public Intent musicIntent;
    /**
     * sdkVersion is read by onWindowFocusChanged; immersive sticky mode needs API 19.
     */
    public int sdkVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findViewById below; otherwise each lookup returns null and the
        // first getLayoutParams call crashes.
        setContentView(R.layout.activity_league_master);

        // Thread.setDefaultUncaughtExceptionHandler is process wide, so uncaught exceptions on any
        // thread go to this CrashHandler from now on, not only those raised on this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        soundPlayer = SoundManager.getInstance(this);
        loader = new LoadingDialog(this);
        // Constructed only for its effect; the rest of the file reads the static
        // FontHolder.boldTypeface and regularTypeface fields.
        new FontHolder(this);
        backButton = findViewById(R.id.back_btn);
        // The layout params are changed in place before the first layout pass, so the new sizes
        // take effect when the view is first measured, without a requestLayout call.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        // Sizes and vertical margins use scaled(), which is also based on screen width, so the
        // whole UI keeps the proportions of a 720-wide design. With screenWidth 1080, scaled(80)
        // gives 120 px.
        params.height = params.width = scaled(80);
        params.rightMargin = scaler.scaleWidthInt(10);
        params.topMargin = scaled(10);
        helpButton = findViewById(R.id.help_btn);
        params = (RelativeLayout.LayoutParams) helpButton.getLayoutParams();
        params.height = params.width = scaled(80);
        params.rightMargin = scaler.scaleWidthInt(10);
        params.topMargin = scaled(10);
        View centerFrame = findViewById(R.id.main_center_frm);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) centerFrame.getLayoutParams();
        params1.topMargin = scaled(-20);
        View profileLayout = findViewById(R.id.profile_frm);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) profileLayout.getLayoutParams();
        params2.setMargins(scaler.scaleWidthInt(10), scaled((10)), scaler.scaleWidthInt(10), scaled((10)));
        View userImgLayout = findViewById(R.id.user_img_frm);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) userImgLayout.getLayoutParams();
        params3.width = params3.height = scaled(124);
        params3.rightMargin = scaler.scaleWidthInt(12);
        userAvatar = findViewById(R.id.user_image);
        FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) userAvatar.getLayoutParams();
        params4.width = params4.height = scaled(112);
        View profileInfoLayout = findViewById(R.id.ll_frm_profile);
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) profileInfoLayout.getLayoutParams();
        params5.topMargin = scaled(-8);
        userNameText = findViewById(R.id.user_name);
        userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(24));
        userNameText.setTypeface(FontHolder.boldTypeface);

        LinearLayout chipLayout = findViewById(R.id.chip_linear);
        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) chipLayout.getLayoutParams();
        params6.width = scaler.scaleWidthInt(154);
        params6.height = scaled((44));
        params6.topMargin = scaled(8);

        ImageView chipsIcon = findViewById(R.id.chips_icon);
        LinearLayout.LayoutParams p7 = (LinearLayout.LayoutParams) chipsIcon.getLayoutParams();
        p7.width = scaled(33);
        p7.height = scaled(34);
        p7.topMargin = scaled(1);
        p7.leftMargin = scaler.scaleWidthInt(8);

        userChipsText = findViewById(R.id.user_chips);
        userChipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(20));
        userChipsText.setTypeface(FontHolder.boldTypeface);

        LinearLayout gemsLayout = findViewById(R.id.gems_lin);
        RelativeLayout.LayoutParams p5 = (RelativeLayout.LayoutParams) gemsLayout.getLayoutParams();
        p5.width = scaler.scaleWidthInt(104);
        p5.height = scaled((44));
        p5.leftMargin = scaler.scaleWidthInt(8);
        p5.topMargin = scaled(8);

        ImageView diamondImage = findViewById(R.id.ic_gems);
        LinearLayout.LayoutParams par4 = (LinearLayout.LayoutParams) diamondImage.getLayoutParams();
        par4.width = scaled(35);
        par4.height = scaled(30);
        par4.leftMargin = scaler.scaleWidthInt(4);
        par4.topMargin = scaled(1);

        userGemsText = findViewById(R.id.user_gems);
        userGemsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(20));
        userGemsText.setTypeface(FontHolder.boldTypeface);

        LinearLayout noteLayout = findViewById(R.id.note_lin);
        RelativeLayout.LayoutParams p6 = (RelativeLayout.LayoutParams) noteLayout.getLayoutParams();
        p6.width = scaler.scaleWidthInt(104);
        p6.height = scaled((44));
        p6.leftMargin = scaler.scaleWidthInt(8);
        p6.topMargin = scaled(8);

        ImageView noteImage = findViewById(R.id.ic_note);
        LinearLayout.LayoutParams par5 = (LinearLayout.LayoutParams) noteImage.getLayoutParams();
        par5.width = scaled(35);
        par5.height = scaled(30);
        par5.leftMargin = scaler.scaleWidthInt(4);
        par5.topMargin = scaled(1);

        userNoteText = findViewById(R.id.user_note);
        userNoteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(20));
        userNoteText.setTypeface(FontHolder.boldTypeface);

        View headerLayout = findViewById(R.id.header);
        RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
        params7.width = scaler.scaleWidthInt(334);
        params7.height = scaled((186));

        View timerLeaderboardLayout = findViewById(R.id.timer_leaderboard);
        RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) timerLeaderboardLayout.getLayoutParams();
        params8.width = scaler.scaleWidthInt(400);
        params8.height = scaled((51));
        timerLeaderboardLayout.setPadding(scaler.scaleWidthInt((10)), 0, 0, 0);
        TextView leaderboardTxt = findViewById(R.id.leaderboard_txt);
        leaderboardTxt.setTypeface(FontHolder.boldTypeface);
        leaderboardTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(22));

        View timerIcon = findViewById(R.id.timer_icon);
        RelativeLayout.LayoutParams par12 = (RelativeLayout.LayoutParams) timerIcon.getLayoutParams();
        par12.width = scaled(30);
        par12.height = scaled(33);
        par12.leftMargin = scaler.scaleWidthInt(5);

        leagueTimerText = findViewById(R.id.league_timer);
        RelativeLayout.LayoutParams par9 = (RelativeLayout.LayoutParams) leagueTimerText.getLayoutParams();
        par9.rightMargin = scaler.scaleWidthInt(10);
        par9.leftMargin = scaler.scaleWidthInt(5);
        leagueTimerText.setTypeface(FontHolder.boldTypeface);
        leagueTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(24));

        View boxRelative = findViewById(R.id.box_rel);
        RelativeLayout.LayoutParams param9 = (RelativeLayout.LayoutParams) boxRelative.getLayoutParams();
        param9.width = scaler.scaleWidthInt(485);
        param9.height = scaled((545));

        leaderboardTitleImage = findViewById(R.id.leaderboard_title_txt);
        RelativeLayout.LayoutParams params13 = (RelativeLayout.LayoutParams) leaderboardTitleImage.getLayoutParams();
        params13.width = scaler.scaleWidthInt(328);
        params13.height = scaled((42));
        params13.topMargin = params13.bottomMargin = scaled((13));

        infoRecycler = findViewById(R.id.info_recycle);
        RelativeLayout.LayoutParams params10 = (RelativeLayout.LayoutParams) infoRecycler.getLayoutParams();
        params10.width = scaler.scaleWidthInt(455);
        infoRecycler.setPadding(0, scaled((10)), 0, scaled((10)));
        noPlayerText = findViewById(R.id.no_player_lb);
        noPlayerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(26));
        noPlayerText.setTypeface(FontHolder.boldTypeface);

        RelativeLayout multiplayerLayout = findViewById(R.id.multiply_rel);
        RelativeLayout.LayoutParams p10 = (RelativeLayout.LayoutParams) multiplayerLayout.getLayoutParams();
        p10.rightMargin = scaler.scaleWidthInt(60);
        p10.topMargin = scaled((100));

        View multiplierLayout = findViewById(R.id.multiplier_lin);
        RelativeLayout.LayoutParams p11 = (RelativeLayout.LayoutParams) multiplierLayout.getLayoutParams();
        p11.width = scaler.scaleWidthInt(645);
        p11.height = scaled((186));
        p11.topMargin = scaled((24));
        multiplierLayout.setPadding(scaler.scaleWidthInt(22), 0, scaler.scaleWidthInt(22), 0);
        // For i = 0..4 this binds "multiplierN", "select_multiplayerN" and "glow_multiplierN" with
        // N = i + 1. If a name is missing, getIdentifier returns 0, findViewById returns null and
        // getLayoutParams throws.
        for (int i = 0; i < multiplierTexts.length; i++) {
            multiplierTexts[i] = findViewById(getResources().getIdentifier("multiplier" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams para6 = (FrameLayout.LayoutParams) multiplierTexts[i].getLayoutParams();
            para6.width = scaler.scaleWidthInt(149);
            para6.height = scaled((170));
            multiplierTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(60));
            multiplierTexts[i].setTypeface(FontHolder.regularTypeface);

            selectMultiplierTexts[i] = findViewById(getResources().getIdentifier("select_multiplayer" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams p8 = (FrameLayout.LayoutParams) selectMultiplierTexts[i].getLayoutParams();
            p8.width = scaler.scaleWidthInt(149);
            p8.height = scaled((170));
            // Runs on every pass, so the first select badge is visible from the start;
            // showMultipliers never pops badge 0 out, because its hide branch requires i > 0.
            selectMultiplierTexts[0].setVisibility(View.VISIBLE);
            // Only badges after the first get a 20-unit left padding.
            selectMultiplierTexts[i].setPadding(scaler.scaleWidthInt(i == 0 ? 0 : 20), 0, 0, 0);
            selectMultiplierTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(60));
            selectMultiplierTexts[i].setTypeface(FontHolder.regularTypeface);

            glowMultiplierImages[i] = findViewById(getResources().getIdentifier("glow_multiplier" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams p9 = (FrameLayout.LayoutParams) glowMultiplierImages[i].getLayoutParams();
            // Glow widths differ by position: 197 for the first slot, 193 for the last (index 4)
            // and 196 for the three in between.
            p9.width = scaler.scaleWidthInt(i == 0 ? 197 : i == glowMultiplierImages.length - 1 ? 193 : 196);
            p9.height = scaled((220));
        }

        TextView lossingPointText = findViewById(R.id.lossing_chips);
        RelativeLayout.LayoutParams p12 = (RelativeLayout.LayoutParams) lossingPointText.getLayoutParams();
        p12.topMargin = scaled((24));
        lossingPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(24));
        lossingPointText.setTypeface(FontHolder.boldTypeface);

        TextView increaseMultiplier = findViewById(R.id.increase_multiplier);
        RelativeLayout.LayoutParams p13 = (RelativeLayout.LayoutParams) increaseMultiplier.getLayoutParams();
        p13.topMargin = scaled((10));
        increaseMultiplier.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(26));
        increaseMultiplier.setTypeface(FontHolder.boldTypeface);

        playFreeButton = findViewById(R.id.play_free_c);
        LinearLayout.LayoutParams p14 = (LinearLayout.LayoutParams) playFreeButton.getLayoutParams();
        p14.width = scaler.scaleWidthInt(250);
        p14.height = scaled((86));
        p14.topMargin = scaled((16));
        playFreeButton.setPadding(0, 0, 0, scaled((10)));
        playFreeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(24));
        playFreeButton.setTypeface(FontHolder.boldTypeface);
        backButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        playFreeButton.setOnClickListener(this);

        searchingFrame = findViewById(R.id.searching_frm);
        searchingFrame.setVisibility(View.GONE);
        // Giving the frame a click listener also makes it clickable, so while it is shown it takes
        // taps instead of the widgets under it.
        searchingFrame.setOnClickListener(ActionClickListener3.leagueHandlerAction);
        View bgRelativeLayout = findViewById(R.id.bg_rel);
        FrameLayout.LayoutParams p15 = (FrameLayout.LayoutParams) bgRelativeLayout.getLayoutParams();
        p15.width = scaler.scaleWidthInt(926);
        p15.height = scaled((391));

        // Lays out the four seats ("player_lin1".."player_lin4" and the matching image and name
        // ids); only the first seat has no left margin.
        for (int i = 0; i < playerNameTexts.length; i++) {
            View playerLayout = findViewById(getResources().getIdentifier("player_lin" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams p16 = (LinearLayout.LayoutParams) playerLayout.getLayoutParams();
            p16.topMargin = scaled(-10);
            p16.leftMargin = scaler.scaleWidthInt(i == 0 ? 0 : 35);
            View avatarLayout = findViewById(getResources().getIdentifier("frm_img" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams p17 = (LinearLayout.LayoutParams) avatarLayout.getLayoutParams();
            p17.width = p17.height = scaled(174);
            playerAvatars[i] = findViewById(getResources().getIdentifier("circle_img" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams p18 = (FrameLayout.LayoutParams) playerAvatars[i].getLayoutParams();
            p18.width = p18.height = scaled(160);
            playerAvatars[i].setCornerRadius(scaled(22));

            playerCopyAvatars[i] = findViewById(getResources().getIdentifier("circle_copy_img" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams p19 = (FrameLayout.LayoutParams) playerCopyAvatars[i].getLayoutParams();
            p19.width = p19.height = scaled(160);
            playerCopyAvatars[i].setCornerRadius(scaled(22));

            playerNameTexts[i] = findViewById(getResources().getIdentifier("player_name" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams par10 = (LinearLayout.LayoutParams) playerNameTexts[i].getLayoutParams();
            par10.width = scaler.scaleWidthInt(184);
            par10.height = scaled((54));
            playerNameTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(25));
            playerNameTexts[i].setTypeface(FontHolder.boldTypeface);
            // Every seat reads "Searching" until code elsewhere puts a player in it.
            playerNameTexts[i].setText("Searching");
        }
        searchText = findViewById(R.id.search_txt);
        RelativeLayout.LayoutParams param6 = (RelativeLayout.LayoutParams) searchText.getLayoutParams();
        param6.width = scaler.scaleWidthInt(386);
        param6.height = scaled((72));
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(25));
        searchText.setTypeface(FontHolder.boldTypeface);

        bottomLayout = findViewById(R.id.bottom_rel);

        leaderLayout = findViewById(R.id.leader_rel);
        RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) leaderLayout.getLayoutParams();
        param3.width = scaler.scaleWidthInt(439);
        param3.height = scaled((64));

        rankText = findViewById(R.id.rank);
        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) rankText.getLayoutParams();
        param2.width = scaler.scaleWidthInt(48);
        param2.height = scaled((30));
        rankText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(24));
        rankText.setTypeface(FontHolder.boldTypeface);
        View chestFrame = findViewById(R.id.chest_frm);
        RelativeLayout.LayoutParams params21 = (RelativeLayout.LayoutParams) chestFrame.getLayoutParams();
        params21.width = scaler.scaleWidthInt(73);
        params21.height = scaled((53));
        View chestImage = findViewById(R.id.chest);
        FrameLayout.LayoutParams params22 = (FrameLayout.LayoutParams) chestImage.getLayoutParams();
        params22.width = scaler.scaleWidthInt(73);
        params22.height = scaled((53));

        View userImgLayout1 = findViewById(R.id.user_img_frm_own);
        RelativeLayout.LayoutParams param4 = (RelativeLayout.LayoutParams) userImgLayout1.getLayoutParams();
        param4.width = param4.height = scaled(58);
        param4.leftMargin = scaler.scaleWidthInt(10);

        ownUserImage = findViewById(R.id.user_img);
        FrameLayout.LayoutParams params11 = (FrameLayout.LayoutParams) ownUserImage.getLayoutParams();
        params11.width = params11.height = scaled(54);
        playerNameText = findViewById(R.id.player_name);
        RelativeLayout.LayoutParams param5 = (RelativeLayout.LayoutParams) playerNameText.getLayoutParams();
        param5.leftMargin = scaler.scaleWidthInt(6);
        playerNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(24));
        playerNameText.setTypeface(FontHolder.boldTypeface);

        View playGameLayout = findViewById(R.id.play_game_img);
        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) playGameLayout.getLayoutParams();
        p2.width = scaler.scaleWidthInt(28);
        p2.height = scaled(18);

        playGameText = findViewById(R.id.play_game);
        LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) playGameText.getLayoutParams();
        p1.leftMargin = scaler.scaleWidthInt(6);
        playGameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(24));
        playGameText.setTypeface(FontHolder.boldTypeface);

        View pointLayout = findViewById(R.id.player_point_lin);
        RelativeLayout.LayoutParams p3 = (RelativeLayout.LayoutParams) pointLayout.getLayoutParams();
        p3.width = scaler.scaleWidthInt(110);

        TextView pointText = findViewById(R.id.point_txt);
        LinearLayout.LayoutParams p4 = (LinearLayout.LayoutParams) pointText.getLayoutParams();
        p4.topMargin = scaled(8);
        pointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(16));
        pointText.setTypeface(FontHolder.boldTypeface);

        userPointText = findViewById(R.id.user_point);
        userPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(24));
        userPointText.setTypeface(FontHolder.boldTypeface);

        gameTypeLayout = findViewById(R.id.game_type_lin);
        RelativeLayout.LayoutParams p20 = (RelativeLayout.LayoutParams) gameTypeLayout.getLayoutParams();
        p20.width = scaler.scaleWidthInt(455);
        gameTypeLayout.setPadding(scaler.scaleWidthInt(10), scaled(10), scaler.scaleWidthInt(10), scaled(10));
        TextView[] modeTitles = new TextView[modeTexts.length];
        for (int i = 0; i < modeTexts.length; i++) {
            View boxLayout = findViewById(getResources().getIdentifier("box" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams par6 = (LinearLayout.LayoutParams) boxLayout.getLayoutParams();
            par6.width = scaler.scaleWidthInt(144);
            par6.height = scaled((64));
            // The left margin is i * 20, giving 0 for the first mode box and 20 for the second.
            par6.leftMargin = scaler.scaleWidthInt(i * 20);
            modeTitles[i] = findViewById(getResources().getIdentifier("title" + (i + 1), "id", getPackageName()));
            modeTitles[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(22));
            modeTitles[i].setTypeface(FontHolder.boldTypeface);

            modeTexts[i] = findViewById(getResources().getIdentifier("mode" + (i + 1), "id", getPackageName()));
            modeTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(18));
            modeTexts[i].setTypeface(FontHolder.boldTypeface);

        }

        rewardLayout = findViewById(R.id.reward_rel);
        // The reward banner stays hidden unless setLeagueData finds a non-zero "multiplayer" value
        // in "claimreward".
        rewardLayout.setVisibility(View.GONE);
        View bgGold = findViewById(R.id.bg_gold);
        FrameLayout.LayoutParams p9 = (FrameLayout.LayoutParams) bgGold.getLayoutParams();
        p9.width = scaler.scaleWidthInt(590);
        p9.height = scaled(132);
        View txtLinear = findViewById(R.id.txt_linear);
        FrameLayout.LayoutParams p21 = (FrameLayout.LayoutParams) txtLinear.getLayoutParams();
        p21.width = scaler.scaleWidthInt(368);
        p21.height = scaled(108);
        TextView rewardTxt = findViewById(R.id.reward_txt);
        rewardTxt.setPadding(scaler.scaleWidthInt(10), 0, scaler.scaleWidthInt(10), 0);
        rewardTxt.setTypeface(FontHolder.boldTypeface);
        rewardTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(22));
        View amountLin = findViewById(R.id.amount_lin);
        LinearLayout.LayoutParams p22 = (LinearLayout.LayoutParams) amountLin.getLayoutParams();
        p22.topMargin = scaled(4);
        leaguePointText = findViewById(R.id.league_point_txt);
        leaguePointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(22));
        leaguePointText.setTypeface(FontHolder.boldTypeface);

        View gameIconImg = findViewById(R.id.lr_chips_icon);
        LinearLayout.LayoutParams p2_ = (LinearLayout.LayoutParams) gameIconImg.getLayoutParams();
        p2_.width = p2_.height = scaled(25);

        leagueAmountText = findViewById(R.id.league_amount);
        LinearLayout.LayoutParams p3_ = (LinearLayout.LayoutParams) leagueAmountText.getLayoutParams();
        p3_.leftMargin = scaler.scaleWidthInt(4);
        leagueAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(22));
        leagueAmountText.setTypeface(FontHolder.boldTypeface);

        // The Handler is created on the UI thread inside onCreate, so its callback and every
        // runnable posted to it run on the main looper.
        messageHandler = new Handler(new ActivityMessageHandler(this));
        // At most one screen is notified: ResultScreen when its handler exists, otherwise
        // DashBoard.
        if (ResultScreen.resultHandler != null) {
            ResultScreen.resultHandler.sendEmptyMessage(1043);
        } else if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        // An empty list is in place before parsing; setLeagueData replaces it when the "lb" array
        // parses.
        leaderboardList = new ArrayList<LeaderboardEntry>();
        Intent intentExtra = getIntent();
        if (null != intentExtra) {
            try {
                // false marks this as the first load rather than a rejoin, so showMultipliers
                // animates every badge up to the multiplier.
                setLeagueData(new JSONObject(intentExtra.getStringExtra("data")), false);
            } catch (JSONException e1) {
                ServerRequests.sendExceptionLog(this, ">>>LEAGUEEVENT ", "Oncreate", e1);
                e1.printStackTrace();
            }
        }
        // AppState.isPrivate stays true for this screen's lifetime; finish() resets it to false.
        AppState.isPrivate = true;
        sdkVersion = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // hide the system bars again once they come back
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(5894);
                }
            }
        });
        // Glide is given the application context, so the request is not bound to this activity's
        // lifecycle. The default player image shows until the avatar loads, or if it fails.
        Glide.with(LeagueMaster.this.getApplicationContext())
                .load(AppState.resolveUrl(PreferenceManager.getAvatarUrl()))
                .apply(new RequestOptions().placeholder(R.drawable.default_player_img))
                .into(userAvatar);
        userNameText.setText(PreferenceManager.getUserName());
        // The chips balance is filled through ChipsSync, while gems and notes are formatted
        // directly from PreferenceManager; onResume repeats all three.
        ChipsSync.sync(userChipsText);
        userGemsText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));
        userNoteText.setText(PreferenceManager.formatNumber(PreferenceManager.getNotes()));
        // Points the app-wide UI handler at this screen; onResume and onPause assign it again.
        AppState.uiHandler = messageHandler;
    }

    /**
     * Parses one league payload and pushes it into the UI. Any missing key throws JSONException,
     * which is logged, and every later step is skipped, including queryProducts and the timer.
     * isFromRejoin is passed through unchanged to showMultipliers.
     */
    public void setLeagueData(JSONObject leagueObj, boolean isFromRejoin) {
        try {
            JSONObject dataObj = leagueObj.getJSONObject("data");
            // The results of these three calls are discarded; each throws if its key is missing,
            // so none of the three offer fields is assigned unless all three keys exist.
            dataObj.getJSONArray("leagueOfferdata").toString();
            dataObj.getJSONArray("notesleagueOffer").toString();
            dataObj.getJSONObject("leagueOffer").toString();
            // A TypeToken is needed because a List type loses its element type at run time;
            // without it Gson could not build PlayerInfo2 objects.
            offerList = new Gson().fromJson(dataObj.getJSONArray("leagueOfferdata").toString(), new TypeToken<List<PlayerInfo2>>() {}.getType());
            notesOfferList = new Gson().fromJson(dataObj.getJSONArray("notesleagueOffer").toString(), new TypeToken<List<PlayerInfo2>>() {}.getType());
            leagueOffer = new Gson().fromJson(dataObj.getJSONObject("leagueOffer").toString(), new TypeToken<PlayerInfo2>() {}.getType());
            leaderboardList = new Gson().fromJson(dataObj.getJSONArray("lb").toString(), new TypeToken<List<LeaderboardEntry>>() {}.getType());
            JSONObject jSONObject2 = dataObj.getJSONObject("leagueinfo");
            infoList = new Gson().fromJson(jSONObject2.getJSONArray("info").toString(), new TypeToken<List<String>>() {}.getType());
            // With an empty leaderboard, the "no player" label is shown and the list is hidden.
            // The help toggle in onClick repeats this check.
            if (leaderboardList.size() > 0) {
                noPlayerText.setVisibility(View.GONE);
            } else {
                noPlayerText.setVisibility(View.VISIBLE);
                infoRecycler.setVisibility(View.GONE);
            }

            // Type 1 is the leaderboard view; onClick switches the same adapter to type 2 together
            // with the rules title, and infoList holds the rule lines.
            leaderboardAdapter = new LeagueLeaderboardAdapter(this, 1, leaderboardList, infoList);
            infoRecycler.setAdapter(leaderboardAdapter);
            // Orientation 1 is RecyclerView.VERTICAL, and false means items are not laid out in
            // reverse.
            infoRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));

            JSONObject gameInfoObj = jSONObject2.getJSONObject("game");
            this.gameMode = gameInfoObj.getInt("mode");
            this.betValue = gameInfoObj.getInt("bv");
            this.gemsCost = gameInfoObj.getInt("gems");
            // Mode 1 reads "Normal Mode"; every other value reads "Joker Mode".
            modeTexts[0].setText(this.gameMode == 1 ? "Normal Mode" : "Joker Mode");
            // A bet value of 0 shows "Play Free"; any other value is shown formatted, for example
            // 2000 through formatNumber.
            modeTexts[1].setText(this.betValue != 0 ? PreferenceManager.formatNumber(this.betValue) : "Play Free");
            JSONObject userInfoObj = dataObj.getJSONObject("user_info");
            this.leagueMultiplier = userInfoObj.getInt("league_muliplier");
            // The stored value is the server value minus one; for example, a server value of 3 is
            // kept as 2.
            this.lLeagueMultiplier = userInfoObj.getInt("l_league_muliplier") - 1;
            this.leagueWin = userInfoObj.getInt("leaguewin");
            JSONObject rewardObj = userInfoObj.getJSONObject("claimreward");
            // A "claimreward" object with exactly one key is skipped. Otherwise a non-zero
            // "multiplayer" opens the banner. For league_point 1500 and multiplayer 3, the banner
            // shows 1500 and 3 formatted into the "lp *" formula, and 4500 as the amount.
            if (rewardObj.length() != 1) {
                if (rewardObj.has("multiplayer")) {
                    if (rewardObj.getLong("multiplayer") != 0) {
                        rewardLayout.setVisibility(View.VISIBLE);
                        String leaguePt = PreferenceManager.formatNumber(userInfoObj.getLong("league_point")) + " lp * " + rewardObj.getLong("multiplayer") + " = ";
                        leaguePointText.setText(leaguePt);
                        leagueAmountText.setText(PreferenceManager.formatNumber(userInfoObj.getLong("league_point") * rewardObj.getLong("multiplayer")));
                    }
                }
            }

            // An empty "counters" object leaves the games-played text as the layout set it;
            // otherwise "tlp" is shown.
            if (userInfoObj.getJSONObject("counters").length() != 0) {
                int playgame = userInfoObj.getJSONObject("counters").getInt("tlp");
                playGameText.setText(PreferenceManager.formatNumber(playgame));
            }
            leaderboardNo = userInfoObj.getInt("leaderboard_no");

            // For ranks 1 to 20 the own-rank row stays hidden; only a rank above 20 fills and
            // shows it.
            if (leaderboardNo > 20) {
                bottomLayout.setVisibility(View.VISIBLE);
                leaderLayout.setVisibility(View.VISIBLE);
                playerNameText.setText(PreferenceManager.getUserName());
                Glide.with(LeagueMaster.this.getApplicationContext())
                        .load(AppState.resolveUrl(PreferenceManager.getAvatarUrl()))
                        .into(ownUserImage);
                userPointText.setText(PreferenceManager.formatNumber(userInfoObj.getInt("league_point")));
                rankText.setText(PreferenceManager.formatNumber(userInfoObj.getInt("leaderboard_no")));

            }

            // Both values are kept for the exit dialog opened by the back button.
            rangeWinPoint = userInfoObj.getInt("rangewinpoint");
            totalWagered = dataObj.getLong("ttlwg");
            jSONObject2.getJSONArray("rejoin_leage").toString();

            rejoinList = new Gson().fromJson(jSONObject2.getJSONArray("rejoin_leage").toString(), new TypeToken<List<RejoinReward>>() {}.getType());

            // A leagueWin of 0 posts LeagueDialogRunnable after 500 ms and also starts the
            // one-second tap lockout. Any other value animates the badges after 500 ms instead.
            // Both posts are skipped if messageHandler is null.
            if (this.leagueWin == 0) {
                lastClickTime = SystemClock.elapsedRealtime();
                if (messageHandler != null)
                    messageHandler.postDelayed(new LeagueDialogRunnable(this, 0), 500);
            } else {
                Handler handler = messageHandler;
                if (handler != null)
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showMultipliers(isFromRejoin);
                        }
                    }, 500);
            }
            // queryProducts runs only after all three offer fields have been assigned above,
            // because it reads each of them.
            queryProducts();
            // "time" is in seconds; startLeagueTimer multiplies it by 1000 for the CountDownTimer.
            startLeagueTimer(dataObj.getLong("time"));
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>>LEAGUEEVENT ", "setLeagueData", e);
            e.printStackTrace();
        }
    }


    /**
     * Re-posts itself every 300 ms, cycling the label through zero to three dots. For example,
     * tick 5 gives 5 % 4 = 1 and shows one dot. The chain ends once four players are known, or
     * when finish() clears and nulls messageHandler.
     */
    @SuppressLint("SetTextI18n")
    public final void showSearching(final int tick) {
        if (searchingPlayers.size() >= 4)
            return;
        switch (tick % 4) {
            case 0:
                searchText.setText("Searching\nPlayer");
                break;
            case 1:
                searchText.setText("Searching\nPlayer.");
                break;
            case 2:
                searchText.setText("Searching\nPlayer..");
                break;
            case 3:
                searchText.setText("Searching\nPlayer...");
                break;
        }
        if (messageHandler != null)
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSearching(tick + 1);
                }
            }, 300);
    }

    // Pops the multiplier badge in or out; optionally starts the pulsing glow afterwards.
    public final void animateMultiplier(int index, boolean hide, long delay, boolean glow) {
        ScaleAnimation scaleAnimation;
        if (!hide) {
            // Scales from nothing to full size, or back, around the badge centre (0.5 relative to
            // itself on both axes).
            scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        scaleAnimation.setDuration(100);
        // Callers pass growing delays so several badges animate one after another; each lasts 100
        // ms.
        scaleAnimation.setStartOffset(delay);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        // fillAfter is false, so the badge returns to normal scale when the animation ends; a
        // popped-out badge stays hidden only because onAnimationEnd sets it INVISIBLE.
        scaleAnimation.setFillAfter(false);
        // The badge is made visible before a pop-in starts so the scale-up can be seen; a badge
        // being hidden is already visible.
        selectMultiplierTexts[index].setVisibility(View.VISIBLE);
        selectMultiplierTexts[index].startAnimation(scaleAnimation);
        // The animation begins on a later draw pass, so this listener, attached after
        // startAnimation, still gets the start and end callbacks.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (hide) {
                    // When hiding, the glow for that badge is removed as soon as the shrink
                    // begins.
                    glowMultiplierImages[index].setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (hide) {
                    // INVISIBLE rather than GONE keeps the badge's space, so the other badges do
                    // not shift.
                    selectMultiplierTexts[index].setVisibility(View.INVISIBLE);
                }
                if (glow) {
                    ScaleAnimation pulse = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    pulse.setDuration(1000);
                    pulse.setInterpolator(new LinearInterpolator());
                    pulse.setFillAfter(false);
                    // The pulse grows to 110% over one second, shrinks back, and repeats with no
                    // end until another animation replaces it on that view.
                    pulse.setRepeatMode(Animation.REVERSE);
                    pulse.setRepeatCount(Animation.INFINITE);
                    // After a hide, the glow goes to badge 0. showMultipliers asks for a glow on
                    // hides only when leagueMultiplier is at most 1, so the glow falls back to the
                    // first badge.
                    glowMultiplierImages[hide ? 0 : index].setVisibility(View.VISIBLE);
                    glowMultiplierImages[hide ? 0 : index].startAnimation(pulse);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    // The multiplier badges up to the current league multiplier pop in one after another and the last one glows;
    // after a loss action (give up or keep) the badges above the new multiplier pop out again.
    public final void showMultipliers(boolean isFromRejoin) {
        // delay grows by 100 ms for each badge animated, matching the 100 ms duration. For
        // leagueMultiplier 3 on first load, badges 0, 1 and 2 start at 0, 100 and 200 ms, and only
        // badge 2 glows.
        long delay = 0;
        for (int i = 0; i < selectMultiplierTexts.length; i++) {
            if (i < leagueMultiplier) {
                // On a rejoin, badges that are already visible are skipped, except the top one,
                // which is animated again so its glow restarts.
                if (!isFromRejoin || selectMultiplierTexts[i].getVisibility() != View.VISIBLE || i == leagueMultiplier - 1) {
                    animateMultiplier(i, false, delay, i == leagueMultiplier - 1);
                    delay += 100;
                }
            } else if (i > 0 && selectMultiplierTexts[i].getVisibility() == View.VISIBLE) {
                animateMultiplier(i, true, delay, leagueMultiplier <= 1);
                delay += 100;
            }
        }
    }

    /**
     * Slides seat index's images in a loop: each step slides one image of the pair out while the
     * other slides in with the next image. The end of translateUp triggers the next step with
     * moveFlag flipped. The loop stops once searchingPlayers grows past index.
     */
    public final void animatePlayerCards(int moveFlag, int index) {
        if (index < searchingPlayers.size())
            return;
        // The end value is negative, so the image slides up by 160 design units and out of the
        // seat.
        TranslateAnimation translateDown = new TranslateAnimation(0, 0, 0, scaled(-160));
        translateDown.setDuration(50);
        translateDown.setInterpolator(new LinearInterpolator());
        translateDown.setFillAfter(false);
        // Starts 160 design units below and slides up into place. The 10 ms offset makes each step
        // about 60 ms long.
        TranslateAnimation translateUp = new TranslateAnimation(0, 0, scaled(160), 0);
        translateUp.setDuration(50);
        translateUp.setStartOffset(10);
        translateUp.setInterpolator(new LinearInterpolator());
        translateUp.setFillAfter(false);

        // moveFlag 1 swaps the main avatar out for the copy; any other value swaps the copy out
        // for the main avatar. Either way the incoming image gets the next cycled drawable.
        if (moveFlag == 1) {
            playerAvatars[index].startAnimation(translateDown);
            playerAvatars[index].setVisibility(View.INVISIBLE);
            playerCopyAvatars[index].startAnimation(translateUp);
            playerCopyAvatars[index].setVisibility(View.VISIBLE);
            playerCopyAvatars[index].setImageResource(rewardDrawables[offerFrameIndex % 4]);
        } else {
            playerAvatars[index].startAnimation(translateUp);
            playerAvatars[index].setVisibility(View.VISIBLE);
            playerAvatars[index].setImageResource(rewardDrawables[offerFrameIndex % 4]);
            playerCopyAvatars[index].startAnimation(translateDown);
            playerCopyAvatars[index].setVisibility(View.INVISIBLE);
        }
        // Advanced on every step, so successive images walk through the four drawables picked by %
        // 4.
        offerFrameIndex++;
        translateUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // (moveFlag + 1) % 2 flips 1 to 0 and 0 to 1, so the two images take turns.
                animatePlayerCards((moveFlag + 1) % 2, index);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        if (searchingFrame.getVisibility() != View.VISIBLE)
            if (secondaryDialog == null || !secondaryDialog.isShowing())
                if (exitDialog == null || !exitDialog.isShowing())
                    super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Music starts only when no search is shown and the screen is not exiting; in any other
        // case a running music service is stopped.
        if (searchingFrame.getVisibility() != View.VISIBLE && !isExiting) {
            musicIntent = new Intent(LeagueMaster.this, GameEventBackgroundMusic.class);
            startService(musicIntent);
        } else {
            if (null != musicIntent)
                stopService(musicIntent);
        }
        // Reclaims the shared statics on every resume so that messages and dialogs routed through
        // AppState.uiHandler and DialogUtils reach this screen.
        AppState.uiHandler = messageHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = true;
        // When the AppState.isRoundStarted flag is set, AppState.joinOwnRoom is called on each
        // resume.
        if (AppState.isRoundStarted) {
            AppState.joinOwnRoom();
        }
        // Balances are re-read from PreferenceManager on every resume so that values changed while
        // the screen was in the background are shown.
        ChipsSync.sync(userChipsText);
        userGemsText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));
        userNoteText.setText(PreferenceManager.formatNumber(PreferenceManager.getNotes()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the music whenever the screen leaves the foreground; onResume decides whether to
        // start it again.
        if (null != musicIntent)
            stopService(musicIntent);
        // The handler and DialogUtils references are left pointing here while paused; only
        // isForeground changes.
        AppState.uiHandler = messageHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }


    /**
     * The argument is in seconds, and any running countdown is cancelled first. Above 86400 s the
     * day-based formatter is used; above 3600 s ProductTextSetter sets the text. Only 3600 s or
     * less gets a live ticking CountDownTimer, so exactly 3600 starts as 01:00:00.
     */
    public final void startLeagueTimer(long startTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (startTime > 24 * 60 * 60) {
            TimerTextFormatter.appendTimeAndPercent(startTime, (24 * 60 * 60), 1L, new StringBuilder(), "D ", startTime, (24 * 60 * 60), leagueTimerText);
        } else if (startTime > 60 * 60) {
            ProductTextSetter.setProductText(startTime, 1000, leagueTimerText);
        } else {
            this.countDownTimer = new CountDownTimer(startTime * 1000, 1000) {
                @Override
                public void onFinish() {
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the milliseconds. For example, 3725000 ms gives 3725
                    // s, shown as 01:02:05 (1 h, 2 min, 5 s).
                    long lSeconds = millisUntilFinished / 1000;
                    long minSec = lSeconds % 60;
                    String second = formatTime(minSec);
                    long minutes = (lSeconds / 60) % 60;
                    String min = formatTime(minutes);
                    long hour = (lSeconds / 3600);
                    String hr = formatTime(hour);
                    leagueTimerText.setText(hr + ":" + min + ":" + second);
                }
            }.start();

        }
    }

    /**
     * Sends three separate asynchronous product queries: gem offers, note offers and the single
     * league offer. Their LeagueQueryCallback tags are 0, 1 and 2. Nothing is queried when
     * DashBoard.billingClient is null, so the price lists stay empty and updateOfferTabs falls
     * back to offer titles.
     */
    public final void queryProducts() {
        if (DashBoard.billingClient != null) {
            ArrayList<QueryProductDetailsParams.Product> gemsSkuList = new ArrayList<QueryProductDetailsParams.Product>();
            for (int i = 0; i < offerList.size(); i++) {
                QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
                // Every SKU is queried as a one-time in-app product, which is why updateOfferTabs
                // reads getOneTimePurchaseOfferDetails for its prices.
                product.setProductType(BillingClient.ProductType.INAPP);
                product.setProductId(offerList.get(i).getSku());
                gemsSkuList.add(product.build());
            }
            QueryProductDetailsParams.Builder gemsParams = QueryProductDetailsParams.newBuilder();
            gemsParams.setProductList(gemsSkuList);
            QueryProductDetailsParams byProductQueryParams = gemsParams.build();
            DashBoard.billingClient.queryProductDetailsAsync(byProductQueryParams, new LeagueQueryCallback(this, 0));
            ArrayList<QueryProductDetailsParams.Product> notesSkuList = new ArrayList<QueryProductDetailsParams.Product>();
            for (int i = 0; i < notesOfferList.size(); i++) {
                QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
                product.setProductType(BillingClient.ProductType.INAPP);
                product.setProductId(notesOfferList.get(i).getSku());
                notesSkuList.add(product.build());
            }
            QueryProductDetailsParams.Builder notesParams = QueryProductDetailsParams.newBuilder();
            notesParams.setProductList(notesSkuList);
            QueryProductDetailsParams byProductQueryParams1 = notesParams.build();
            DashBoard.billingClient.queryProductDetailsAsync(byProductQueryParams1, new LeagueQueryCallback(this, 1));
            ArrayList<QueryProductDetailsParams.Product> skuList1 = new ArrayList<QueryProductDetailsParams.Product>();
            QueryProductDetailsParams.Product.Builder product1 = QueryProductDetailsParams.Product.newBuilder();
            product1.setProductType(BillingClient.ProductType.INAPP);
            // leagueOffer is a single object, so this query holds exactly one product.
            product1.setProductId(leagueOffer.getSku());
            skuList1.add(product1.build());
            QueryProductDetailsParams.Builder leagueSkuList = QueryProductDetailsParams.newBuilder();
            leagueSkuList.setProductList(skuList1);
            QueryProductDetailsParams byProductQueryParams2 = leagueSkuList.build();
            DashBoard.billingClient.queryProductDetailsAsync(byProductQueryParams2, new LeagueQueryCallback(this, 2));
        }
    }

    /**
     * Returns without a dialog if either offer list is empty. Otherwise, when no offer dialog is
     * showing, it builds a new one, binds three cards and two tabs, selects tab index, and shows
     * it. Each purchase button's ClickHandler receives that card's index.
     */
    public final void showOfferDialog(int index) {
        if (offerList.size() == 0 || notesOfferList.size() == 0)
            return;
        if (offerDialog == null || !offerDialog.isShowing()) {
            offerDialog = new Dialog(this, R.style.DialogTheme);
            offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            offerDialog.setContentView(R.layout.offer_dialog_event10);
            offerDialog.setCancelable(false);
            offerDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            View backgroundLayout = offerDialog.findViewById(R.id.background);
            FrameLayout.LayoutParams par1 = (FrameLayout.LayoutParams) backgroundLayout.getLayoutParams();
            par1.width = scaler.scaleWidthInt((884));
            par1.height = scaled((504));

            ImageView closeImage = offerDialog.findViewById(R.id.img_close);
            RelativeLayout.LayoutParams par2 = (RelativeLayout.LayoutParams) closeImage.getLayoutParams();
            par2.rightMargin = scaler.scaleWidthInt((20));
            par2.topMargin = scaled((20));
            par2.width = par2.height = scaled((88));

            View titleLayout = offerDialog.findViewById(R.id.title_txt);
            RelativeLayout.LayoutParams par3 = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
            par3.width = scaler.scaleWidthInt((592));
            par3.height = scaled((114));
            par3.topMargin = scaled((-16));

            LinearLayout tabLayout = offerDialog.findViewById(R.id.ll_tap_view);
            RelativeLayout.LayoutParams par4 = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
            par4.width = scaler.scaleWidthInt((273));
            par4.height = scaled((54));

            LinearLayout baseLayout = offerDialog.findViewById(R.id.ll_content_view);
            RelativeLayout.LayoutParams par5 = (RelativeLayout.LayoutParams) baseLayout.getLayoutParams();
            par5.bottomMargin = scaled((40));
            LeagueMasterClickListener clickListener = new LeagueMasterClickListener(this, 6);
            for (int i = 0; i < offerPurchaseButtons.length; i++) {
                // Only two tabs exist next to the three cards, so the tab lookup runs for i = 0
                // and 1.
                if (i < 2) {
                    offerTabTexts[i] = offerDialog.findViewById(getResources().getIdentifier("tab_" + (i + 1), "id", getPackageName()));
                    LinearLayout.LayoutParams par8 = (LinearLayout.LayoutParams) offerTabTexts[i].getLayoutParams();
                    par8.rightMargin = scaler.scaleWidthInt(i == 0 ? 4 : 0);
                    par8.width = scaler.scaleWidthInt((130));
                    par8.height = scaled((44));
                    offerTabTexts[i].setOnClickListener(clickListener);
                    offerTabTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((30)));
                    offerTabTexts[i].setTypeface(FontHolder.boldTypeface);
                }

                View baseLayout1 = offerDialog.findViewById(getResources().getIdentifier("base_" + (i + 1), "id", getPackageName()));
                LinearLayout.LayoutParams par6 = (LinearLayout.LayoutParams) baseLayout1.getLayoutParams();
                par6.width = scaler.scaleWidthInt((210));
                par6.height = scaled((272));

                offerIcons[i] = offerDialog.findViewById(getResources().getIdentifier("icon_" + (i + 1), "id", getPackageName()));
                View gemLayout = offerDialog.findViewById(getResources().getIdentifier("ll_gems_" + (i + 1), "id", getPackageName()));
                RelativeLayout.LayoutParams par7 = (RelativeLayout.LayoutParams) gemLayout.getLayoutParams();
                par7.topMargin = scaled((-5));

                offerGemIcons[i] = offerDialog.findViewById(getResources().getIdentifier("img_gems_" + (i + 1), "id", getPackageName()));
                LinearLayout.LayoutParams par8 = (LinearLayout.LayoutParams) offerGemIcons[i].getLayoutParams();
                par8.width = scaler.scaleWidthInt((30));
                par8.height = scaled((24));

                offerStoreTags[i] = offerDialog.findViewById(getResources().getIdentifier("txt_store_tag_" + (i + 1), "id", getPackageName()));
                RelativeLayout.LayoutParams par9 = (RelativeLayout.LayoutParams) offerStoreTags[i].getLayoutParams();
                par9.width = scaler.scaleWidthInt((146));
                par9.height = scaled((32));
                par9.topMargin = scaled(5);
                offerStoreTags[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((18)));
                offerStoreTags[i].setPadding(0, 0, 0, scaled(5));
                offerStoreTags[i].setTypeface(FontHolder.boldTypeface);

                offerAmountTexts[i] = offerDialog.findViewById(getResources().getIdentifier("txt_gems_" + (i + 1), "id", getPackageName()));
                LinearLayout.LayoutParams par10 = (LinearLayout.LayoutParams) offerAmountTexts[i].getLayoutParams();
                par10.leftMargin = scaler.scaleWidthInt(5);
                offerAmountTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(30));
                offerAmountTexts[i].setTypeface(FontHolder.boldTypeface);

                offerPurchaseButtons[i] = offerDialog.findViewById(getResources().getIdentifier("btn_purchase_" + (i + 1), "id", getPackageName()));
                RelativeLayout.LayoutParams par11 = (RelativeLayout.LayoutParams) offerPurchaseButtons[i].getLayoutParams();
                par11.width = scaler.scaleWidthInt((160));
                par11.height = scaled((57));
                par11.bottomMargin = scaled((10));
                offerPurchaseButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(24));
                offerPurchaseButtons[i].setTypeface(FontHolder.boldTypeface);
                offerPurchaseButtons[i].setPadding(0, 0, 0, scaled(4));
                offerPurchaseButtons[i].setOnClickListener(new ClickHandler(this, i));
            }
            closeImage.setOnClickListener(new LeagueMasterClickListener(this, 7));
            // Tab 0 is "Notes" and tab 1 is "Gems", matching updateOfferTabs, where index 1
            // selects the gem content.
            offerTabTexts[0].setText("Notes");
            offerTabTexts[1].setText("Gems");
            updateOfferTabs(index);
            offerDialog.show();
        }
    }

    /**
     * Highlights the chosen tab and rewrites all three cards from the gem lists (index 1) or the
     * note lists (any other value). It reads entries 0 to 2 by position, so the chosen offer list,
     * and its product list when non-empty, must hold at least three entries.
     */
    public void updateOfferTabs(int index) {
        offerTabIndex = index;
        if (index == 0) {
            offerTabTexts[0].setBackgroundResource(R.drawable.tap_select_offer_ten);
            offerTabTexts[1].setBackgroundResource(R.drawable.tap_unselect_offer_ten);
        } else {
            offerTabTexts[0].setBackgroundResource(R.drawable.tap_unselect_offer_ten);
            offerTabTexts[1].setBackgroundResource(R.drawable.tap_select_offer_ten);
        }
        for (int i = 0; i < offerIcons.length; i++) {
            RelativeLayout.LayoutParams par1 = (RelativeLayout.LayoutParams) offerIcons[i].getLayoutParams();
            par1.width = scaler.scaleWidthInt((202));
            par1.height = scaled((134));
            par1.topMargin = scaled((30));
            // Card images are looked up by name: "offer_10_gems_N" for gems and "league_notes_N"
            // for notes, with N = i + 1.
            offerIcons[i].setBackgroundResource(
                    index == 1 ?
                            getResources().getIdentifier("offer_10_gems_" + (i + 1), "drawable", getPackageName()) :
                            getResources().getIdentifier("league_notes_" + (i + 1), "drawable", getPackageName()));
            offerGemIcons[i].setBackgroundResource(index == 1 ? R.drawable.ic_gems_ofr_ten : R.drawable.ic_note_cm);
            LinearLayout.LayoutParams par2 = (LinearLayout.LayoutParams) offerGemIcons[i].getLayoutParams();
            // The small currency icon is 30x24 for gems and 35x28 for notes.
            par2.width = scaled(index == 1 ? 30 : 35);
            par2.height = scaled(index == 1 ? 24 : 28);
            // The price comes from Play Billing when product details have arrived for that tab;
            // until then the offer's title from the parsed list is shown in its place.
            offerPurchaseButtons[i].setText(index == 1 ? offerProducts.size() > 0 ? offerProducts.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice() : offerList.get(i).getTitle() : notesOfferProducts.size() > 0 ? notesOfferProducts.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice() : notesOfferList.get(i).getTitle());
            offerAmountTexts[i].setText(PreferenceManager.formatNumber(index == 1 ? offerList.get(i).getGems() : notesOfferList.get(i).getNotes()));
            offerStoreTags[i].setText(index == 1 ? offerList.get(i).getTag() : notesOfferList.get(i).getTag());
        }
    }

    /**
     * Ignored while already showing. flag chooses the currency art: 0 coins, 1 gems, 2 notes. The
     * "Purchase" pack always shows; "VIP Club" shows only when vipAmount is positive and "Extra"
     * only when extraAmount is positive. totalAmount is displayed as given, not computed. The
     * loader is dismissed just before the dialog shows.
     */
    public final void showGoldPurchase(long purchaseAmount, long totalAmount, long vipAmount, int flag, long extraAmount) {
        if (goldPurchaseDialog != null && goldPurchaseDialog.isShowing())
            return;
        soundPlayer.playPopup();
        goldPurchaseDialog = new Dialog(this, R.style.DialogTheme);
        goldPurchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goldPurchaseDialog.setContentView(R.layout.gold_purchase);
        goldPurchaseDialog.setCancelable(false);
        goldPurchaseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        View titleText = goldPurchaseDialog.findViewById(R.id.title);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) titleText.getLayoutParams();
        params1.width = scaler.scaleWidthInt((570));
        params1.height = scaled((56));
        View packParent = goldPurchaseDialog.findViewById(R.id.data_linear);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) packParent.getLayoutParams();
        params2.topMargin = scaled((20));
        RelativeLayout relativeLayouts[] = new RelativeLayout[4];
        ImageView goldImages[] = new ImageView[3];
        TextView goldTexts[] = new TextView[3];
        ImageView goldIcons[] = new ImageView[3];
        TextView packTitleTexts[] = new TextView[4];
        TextView ticketsText, totalAmountText, totalText, collectButton;
        // All four packs are hidden in this loop; only packs 0 to 2 are made visible again further
        // down, so the fourth pack stays hidden.
        for (int i = 0; i < packTitleTexts.length; i++) {
            relativeLayouts[i] = (RelativeLayout) ViewLookup2.findViewByIdName(this, getResources(), "purchase_pack" + (i + 1), "id", goldPurchaseDialog);
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) relativeLayouts[i].getLayoutParams();
            params3.width = scaler.scaleWidthInt((210));
            params3.height = scaled((252));
            params3.leftMargin = scaler.scaleWidthInt(i > 0 ? 20 : 0);
            packTitleTexts[i] = (TextView) ViewLookup2.findViewByIdName(this, getResources(), "title" + (i + 1), "id", goldPurchaseDialog);
            packTitleTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((34)));
            packTitleTexts[i].setTypeface(FontHolder.boldTypeface);
            if (i < 3) {
                goldImages[i] = (ImageView) ViewLookup2.findViewByIdName(this, getResources(), "icon" + (i + 1), "id", goldPurchaseDialog);
                FrameLayout.LayoutParams par2 = (FrameLayout.LayoutParams) goldImages[i].getLayoutParams();
                par2.width = scaler.scaleWidthInt((181));
                par2.height = scaled((120));
                RelativeLayout.LayoutParams par3 = (RelativeLayout.LayoutParams) goldPurchaseDialog.findViewById(getResources().getIdentifier("chips_lin" + (i + 1), "id", getPackageName())).getLayoutParams();
                par3.bottomMargin = scaled((20));
                par3.width = scaler.scaleWidthInt((160));
                par3.height = scaled((36));
                goldIcons[i] = (ImageView) ViewLookup2.findViewByIdName(this, getResources(), "chips_icon" + (i + 1), "id", goldPurchaseDialog);
                LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) goldIcons[i].getLayoutParams();
                // flag values outside 0 to 2 leave the icon background and size as the layout
                // defines them.
                switch (flag) {
                    case 0:
                        goldIcons[i].setBackgroundResource(R.drawable.ic_coin);
                        par.width = scaled((26));
                        par.height = scaled((28));
                        break;

                    case 1:
                        goldIcons[i].setBackgroundResource(R.drawable.ic_gems);
                        par.width = scaled((30));
                        par.height = scaled((26));
                        break;

                    case 2:
                        goldIcons[i].setBackgroundResource(R.drawable.ic_note_cm);
                        par.width = par.height = scaled(30);
                        break;
                }
                goldTexts[i] = (TextView) ViewLookup2.findViewByIdName(this, getResources(), "chips" + (i + 1), "id", goldPurchaseDialog);
                LinearLayout.LayoutParams par4 = (LinearLayout.LayoutParams) goldTexts[i].getLayoutParams();
                par4.leftMargin = scaler.scaleWidthInt((6));
                goldTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((22)));
                goldTexts[i].setTypeface(FontHolder.boldTypeface);
            }
            relativeLayouts[i].setVisibility(View.GONE);
        }
        ImageView chip_icon_total = goldPurchaseDialog.findViewById(R.id.chip_icon_total);
        LinearLayout.LayoutParams par4 = (LinearLayout.LayoutParams) chip_icon_total.getLayoutParams();
        par4.width = scaled((44));
        par4.height = scaled((48));
        par4.leftMargin = scaler.scaleWidthInt((10));
        LinearLayout rowLinear[] = new LinearLayout[3];
        ImageView couponImages[] = new ImageView[6];
        TextView cardCounters[] = new TextView[6];
        LinearLayout cardLayouts[] = new LinearLayout[6];
        // Every row and card hidden here stays hidden, because nothing later in this method shows
        // them.
        for (int j = 0; j < cardLayouts.length; j++) {
            if (j < 3) {
                rowLinear[j] = (LinearLayout) ViewLookup2.findViewByIdName(this, getResources(), "row" + (j + 1), "id", goldPurchaseDialog);
                LinearLayout.LayoutParams par5 = (LinearLayout.LayoutParams) rowLinear[j].getLayoutParams();
                par5.topMargin = scaled(j > 0 ? 10 : 0);
                rowLinear[j].setVisibility(View.GONE);
                // For flags 1 and 2 the total icon is set here on each of the first three passes
                // and again after the loop; flag 0 is handled only by the later switch.
                switch (flag) {
                    case 1:
                        chip_icon_total.setBackgroundResource(R.drawable.ic_gems);
                        LinearLayout.LayoutParams par6 = (LinearLayout.LayoutParams) chip_icon_total.getLayoutParams();
                        par6.width = scaled((34));
                        par6.height = scaled((24));
                        break;

                    case 2:
                        chip_icon_total.setBackgroundResource(R.drawable.ic_note_cm);
                        par6 = (LinearLayout.LayoutParams) chip_icon_total.getLayoutParams();
                        par6.width = scaled(34);
                        par6.height = scaled(24);
                        break;
                }
            }
            cardLayouts[j] = (LinearLayout) ViewLookup2.findViewByIdName(this, getResources(), "card_lin" + (j + 1), "id", goldPurchaseDialog);
            LinearLayout.LayoutParams par7 = (LinearLayout.LayoutParams) cardLayouts[j].getLayoutParams();
            par7.leftMargin = scaler.scaleWidthInt((j + 1) % 2 == 0 ? 16 : 0);
            cardLayouts[j].setVisibility(View.GONE);
            couponImages[j] = (ImageView) ViewLookup2.findViewByIdName(this, getResources(), "coupon" + (j + 1), "id", goldPurchaseDialog);
            LinearLayout.LayoutParams par8 = (LinearLayout.LayoutParams) couponImages[j].getLayoutParams();
            par8.width = scaler.scaleWidthInt((32));
            par8.height = scaled((43));
            cardCounters[j] = (TextView) ViewLookup2.findViewByIdName(this, getResources(), "card_counter" + (j + 1), "id", goldPurchaseDialog);
            cardCounters[j].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((28)));
            cardCounters[j].setTypeface(FontHolder.boldTypeface);
        }
        // For flag 0 the total icon keeps the 44x48 size set above; gems and notes are resized to
        // 34x24.
        switch (flag) {
            case 0:
                chip_icon_total.setBackgroundResource(R.drawable.coin);
                break;
            case 1:
                chip_icon_total.setBackgroundResource(R.drawable.ic_gems);
                par4 = (LinearLayout.LayoutParams) chip_icon_total.getLayoutParams();
                par4.width = scaled((34));
                par4.height = scaled((24));
                break;

            case 2:
                chip_icon_total.setBackgroundResource(R.drawable.ic_note_cm);
                par4 = (LinearLayout.LayoutParams) chip_icon_total.getLayoutParams();
                par4.width = scaled(34);
                par4.height = scaled(24);
                break;
        }
        // The fourth title is not set because its pack is never shown.
        packTitleTexts[0].setText("Purchase");
        packTitleTexts[1].setText("VIP Club");
        packTitleTexts[2].setText("Extra");

        ticketsText = goldPurchaseDialog.findViewById(R.id.tickets_txt);
        RelativeLayout.LayoutParams param5 = (RelativeLayout.LayoutParams) ticketsText.getLayoutParams();
        param5.width = scaler.scaleWidthInt(160);
        param5.height = scaled((36));
        param5.leftMargin = scaler.scaleWidthInt((6));
        param5.bottomMargin = scaled(16);
        ticketsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((22)));
        ticketsText.setTypeface(FontHolder.boldTypeface);

        View totalRelative = goldPurchaseDialog.findViewById(R.id.total_rel);
        LinearLayout.LayoutParams par6 = (LinearLayout.LayoutParams) totalRelative.getLayoutParams();
        par6.width = scaler.scaleWidthInt((368));
        par6.height = scaled((68));
        par6.topMargin = scaled((20));
        totalText = goldPurchaseDialog.findViewById(R.id.total_txt);
        totalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((30)));
        totalText.setTypeface(FontHolder.boldTypeface);
        totalAmountText = goldPurchaseDialog.findViewById(R.id.total_chips);
        LinearLayout.LayoutParams par7 = (LinearLayout.LayoutParams) totalAmountText.getLayoutParams();
        par7.leftMargin = scaler.scaleWidthInt((4));
        totalAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((30)));
        totalAmountText.setTypeface(FontHolder.boldTypeface);

        View collectLayout = goldPurchaseDialog.findViewById(R.id.collect_frm);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) collectLayout.getLayoutParams();
        params4.topMargin = scaled((60));
        collectButton = goldPurchaseDialog.findViewById(R.id.collect);
        FrameLayout.LayoutParams params5 = (FrameLayout.LayoutParams) collectButton.getLayoutParams();
        params5.width = scaler.scaleWidthInt((209));
        params5.height = scaled((83));
        collectButton.setPadding(0, 0, 0, scaled((12)));
        collectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((34)));
        collectButton.setTypeface(FontHolder.boldTypeface);

        View ticketLayout = goldPurchaseDialog.findViewById(R.id.left_purchase);
        FrameLayout.LayoutParams params8 = (FrameLayout.LayoutParams) ticketLayout.getLayoutParams();
        params8.width = scaler.scaleWidthInt((314));
        params8.height = scaled((223));
        View chipLayout = goldPurchaseDialog.findViewById(R.id.right_purchase);
        FrameLayout.LayoutParams params9 = (FrameLayout.LayoutParams) chipLayout.getLayoutParams();
        params9.width = scaler.scaleWidthInt((314));
        params9.height = scaled((223));

        collectButton.setOnClickListener(new LeagueMasterClickListener(this, 5));
        relativeLayouts[0].setVisibility(View.VISIBLE);
        goldTexts[0].setText(PreferenceManager.formatNumber(purchaseAmount));
        goldImages[0].setBackgroundResource(getPackDrawable(flag));
        goldTexts[1].setText(PreferenceManager.formatNumber(vipAmount));
        // For example, purchaseAmount 1000, vipAmount 0 and extraAmount 200 show the Purchase and
        // Extra packs and hide VIP Club.
        relativeLayouts[1].setVisibility(vipAmount > 0 ? View.VISIBLE : View.GONE);
        goldImages[1].setBackgroundResource(getPackDrawable(flag));
        relativeLayouts[2].setVisibility(extraAmount > 0 ? View.VISIBLE : View.GONE);
        goldTexts[2].setText(PreferenceManager.formatNumber(extraAmount));
        goldImages[2].setBackgroundResource(getPackDrawable(flag));
        totalAmountText.setText(PreferenceManager.formatNumber(totalAmount));
        loader.dismiss();
        goldPurchaseDialog.show();
    }

    /**
     * Maps the currency flag to pack art: 0 gold, 1 gems, 2 notes; any other value falls through
     * to the notes pack.
     */
    public final int getPackDrawable(int gameEvt) {
        switch (gameEvt) {
            case 0:
                return R.drawable.gold_pack1;
            case 1:
                return R.drawable.gems_pack1;
            case 2:
                return R.drawable.note_pack1;
        }
        return R.drawable.note_pack1;
    }

    /**
     * Shows a single alert with the given title, message and button label; a second call while one
     * is showing does nothing. The "no" button is only sized and styled here.
     */
    public final void showAlert(String title, String message, String buttonText) {
        if (alertDialog != null && alertDialog.isShowing())
            return;
        alertDialog = new Dialog(this, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        View mainBg = alertDialog.findViewById(R.id.alert_main_bg);
        mainBg.setPadding(scaled((20)), scaled((20)), scaled((20)), scaled((20)));

        View layout3 = alertDialog.findViewById(R.id.alert_bg);
        FrameLayout.LayoutParams par_ = (FrameLayout.LayoutParams) layout3.getLayoutParams();
        par_.width = scaler.scaleWidthInt((730));
        par_.height = scaled((431));

        TextView titleText = alertDialog.findViewById(R.id.alert_title);
        RelativeLayout.LayoutParams par_1 = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        par_1.topMargin = scaled((10));

        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((40)));
        titleText.setTypeface(FontHolder.boldTypeface);

        ImageView close = alertDialog.findViewById(R.id.alert_close);
        RelativeLayout.LayoutParams par_2 = (RelativeLayout.LayoutParams) close.getLayoutParams();
        par_2.width = par_2.height = scaled((76));
        par_2.topMargin = scaled((-20));
        par_2.rightMargin = scaler.scaleWidthInt((-20));

        TextView msgText = alertDialog.findViewById(R.id.alert_message);
        RelativeLayout.LayoutParams par_4 = (RelativeLayout.LayoutParams) msgText.getLayoutParams();
        par_4.topMargin = par_4.bottomMargin = scaled((20));
        par_4.leftMargin = par_4.rightMargin = scaler.scaleWidthInt((20));
        msgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((30)));
        msgText.setTypeface(FontHolder.boldTypeface);

        View linearLayout = alertDialog.findViewById(R.id.alert_button_linear);
        RelativeLayout.LayoutParams par_5 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        par_5.bottomMargin = scaled((20));

        TextView okText = alertDialog.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams par_6 = (LinearLayout.LayoutParams) okText.getLayoutParams();
        par_6.width = scaler.scaleWidthInt((178));
        par_6.height = scaled((72));
        okText.setPadding(0, 0, 0, scaler.scaleHeightInt((10)));
        okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((32)));
        okText.setTypeface(FontHolder.boldTypeface);

        TextView cancelText = alertDialog.findViewById(R.id.alert_no);
        LinearLayout.LayoutParams par_7 = (LinearLayout.LayoutParams) cancelText.getLayoutParams();
        par_7.width = scaler.scaleWidthInt((178));
        par_7.height = scaled((72));
        cancelText.setPadding(0, 0, 0, scaler.scaleHeightInt((10)));
        cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((32)));
        cancelText.setTypeface(FontHolder.boldTypeface);

        okText.setText(buttonText);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlayer.playButtonClick();
                alertDialog.dismiss();
                // Also closes DialogUtils.alertDialog2 if it is open, so one tap clears both
                // alerts.
                if (DialogUtils.alertDialog2 != null && DialogUtils.alertDialog2.isShowing())
                    DialogUtils.alertDialog2.dismiss();
                // The label also chooses the action: only the exact text "OK-FINE" closes this
                // screen after the alert is dismissed.
                if (buttonText.equals("OK-FINE"))
                    finish();
            }
        });
        titleText.setText(title);
        msgText.setText(message);
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The click sound plays before the debounce check, so even ignored taps are heard.
        soundPlayer.playButtonClick();
        // Taps less than 1000 ms after the last accepted one are dropped, and lastClickTime moves
        // only on accepted taps. For example, taps at 5000, 5600 and 6100 ms: the one at 5600 is
        // dropped, and the one at 6100 is accepted because it is 1100 ms after 5000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
        }
        switch (v.getId()) {
            case R.id.back_btn:
                if (isExiting) {
                    finish();
                    return;
                }
                PreferenceManager.formatNumber(betValue);
                String pointAway = PreferenceManager.formatNumber(rangeWinPoint);
                long goldPlaced = totalWagered;
                // If the exit dialog is already open, this returns after the local values above
                // have been computed and before a second dialog is built.
                if (exitDialog != null && exitDialog.isShowing())
                    return;
                exitDialog = new Dialog(this, R.style.DialogTheme);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.setContentView(R.layout.league_exit_dialog);
                exitDialog.setCancelable(false);
                exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                // The dialog has its own window, so the activity's immersive flags do not cover
                // it; they are applied again here.
                exitDialog.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
                ImageView leftView = exitDialog.findViewById(R.id.header);
                LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) leftView.getLayoutParams();
                par.width = scaler.scaleWidthInt(334);
                par.height = scaled((186));
                par.topMargin = scaled((10));

                FrameLayout layout3 = exitDialog.findViewById(R.id.info_txt_detail);
                LinearLayout.LayoutParams par_ = (LinearLayout.LayoutParams) layout3.getLayoutParams();
                par_.topMargin = scaled((10));

                ImageView layout1 = exitDialog.findViewById(R.id.info_txt);
                FrameLayout.LayoutParams par_1 = (FrameLayout.LayoutParams) layout1.getLayoutParams();
                par_1.width = scaler.scaleWidthInt(672);
                par_1.height = scaled((62));

                FrameLayout centerLinear = exitDialog.findViewById(R.id.center_view);
                LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) centerLinear.getLayoutParams();
                param4.width = scaler.scaleWidthInt(698);
                param4.height = scaled((305));
                param4.topMargin = scaled((20));

                MagicTextView totalBetText = exitDialog.findViewById(R.id.gold_txt);
                FrameLayout.LayoutParams par4 = (FrameLayout.LayoutParams) totalBetText.getLayoutParams();
                par4.bottomMargin = scaled(50);
                totalBetText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(74));
                totalBetText.setTypeface(FontHolder.boldTypeface);
                // Draws an outline around the wagered total, 3 scaled units wide, in a fixed
                // colour.
                totalBetText.setStroke(scaled(3), Color.parseColor("#9D0AD3"));
                totalBetText.setText(PreferenceManager.formatNumber(goldPlaced));

                TextView desText = exitDialog.findViewById(R.id.txt_point_away);
                LinearLayout.LayoutParams DesParams = (LinearLayout.LayoutParams) desText.getLayoutParams();
                DesParams.topMargin = scaled(-40);
                desText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(32));
                desText.setTypeface(FontHolder.boldTypeface);
                // The Html.fromHtml overload that takes flags exists only from API 24; older
                // devices use the one-argument form.
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    desText.setText(Html.fromHtml(getString(R.string.leauge_exit_away_point) + " <a style=\"color:#fff600\"> " + pointAway + " </a>" + getString(R.string.leauge_exit_away_point2), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    desText.setText(Html.fromHtml(getString(R.string.leauge_exit_away_point) + " <a style=\"color:#fff600\"> " + pointAway + " </a>" + getString(R.string.leauge_exit_away_point2)));
                }
                // The points sentence is hidden, but keeps its space, when the formatted value is
                // "0".
                desText.setVisibility(pointAway.equals("0") ? View.INVISIBLE : View.VISIBLE);

                View btnLayout = exitDialog.findViewById(R.id.btn_lin);
                LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) btnLayout.getLayoutParams();
                param5.topMargin = scaled((30));

                TextView giveUpText = exitDialog.findViewById(R.id.giveup_btn);
                RelativeLayout.LayoutParams param6 = (RelativeLayout.LayoutParams) giveUpText.getLayoutParams();
                param6.width = scaler.scaleWidthInt((200));
                param6.height = scaled((88));
                giveUpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((32)));
                giveUpText.setTypeface(FontHolder.boldTypeface);

                TextView watchVideoText = exitDialog.findViewById(R.id.watch_video_txt_c);
                RelativeLayout.LayoutParams param7 = (RelativeLayout.LayoutParams) watchVideoText.getLayoutParams();
                param7.width = scaler.scaleWidthInt((200));
                param7.height = scaled((88));
                watchVideoText.setPadding(0, 0, 0, scaled((10)));
                watchVideoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth((24)));
                watchVideoText.setTypeface(FontHolder.boldTypeface);
                // Give up and watch video go to the shared LeagueMasterClickListener with codes 0
                // and 1.
                giveUpText.setOnClickListener(new LeagueMasterClickListener(this, 0));
                watchVideoText.setOnClickListener(new LeagueMasterClickListener(this, 1));

                RelativeLayout.LayoutParams par8 = (RelativeLayout.LayoutParams) exitDialog.findViewById(R.id.or_txt1).getLayoutParams();
                par8.width = scaler.scaleWidthInt((47));
                par8.height = scaled((27));
                int margin = scaler.scaleHeightInt((25));
                par8.leftMargin = margin;
                par8.rightMargin = margin;
                exitDialog.show();
                // The give-up sound plays each time the exit dialog opens.
                soundPlayer.playGiveUp();

                break;
            case R.id.play_free_c:
                // The loader stays up after the request is sent; in this class only
                // showGoldPurchase and finish() dismiss it.
                loader.showWithMessage(getString(R.string.loader_msg));
                loader.show();
                // Sends the values last parsed by setLeagueData, or the defaults (bet 2000, gems
                // 0, playType 1) if parsing never reached them. The last argument is always 1.
                ServerRequests.sendPlayGameStart(gameMode, betValue, gemsCost, playType, 1);

                break;
            case R.id.help_btn:
                // Switches between two states, chosen by whether the game type panel is visible.
                // The leaderboard state uses adapter type 1, a 328-wide title and the own-rank row
                // when the rank is above 20. The rules state uses type 2, a 144-wide title, an
                // always-visible list and the game type panel.
                if (gameTypeLayout.getVisibility() == View.VISIBLE) {
                    leaderboardAdapter.type = 1;
                    leaderboardAdapter.notifyDataSetChanged();
                    gameTypeLayout.setVisibility(View.GONE);
                    leaderLayout.setVisibility(leaderboardNo > 20 ? View.VISIBLE : View.GONE);
                    helpButton.setBackgroundResource(R.drawable.btn_info_event);
                    RelativeLayout.LayoutParams params12 = (RelativeLayout.LayoutParams) leaderboardTitleImage.getLayoutParams();
                    params12.width = scaler.scaleWidthInt(328);
                    params12.height = scaled((42));
                    params12.topMargin = params12.bottomMargin = scaled((13));
                    leaderboardTitleImage.setBackgroundResource(R.drawable.txt_leaderboard_event);
                    // On returning to the leaderboard, the empty-list check from setLeagueData is
                    // applied again.
                    if (leaderboardList.size() > 0) {
                        noPlayerText.setVisibility(View.GONE);
                    } else {
                        noPlayerText.setVisibility(View.VISIBLE);
                        infoRecycler.setVisibility(View.GONE);
                    }
                } else {
                    leaderboardAdapter.type = 2;
                    leaderboardAdapter.notifyDataSetChanged();
                    // Rules content comes from infoList, so the "no player" label is hidden and
                    // the list is shown even when the leaderboard is empty.
                    noPlayerText.setVisibility(View.GONE);
                    infoRecycler.setVisibility(View.VISIBLE);
                    leaderLayout.setVisibility(View.GONE);
                    gameTypeLayout.setVisibility(View.VISIBLE);
                    helpButton.setBackgroundResource(R.drawable.btn_leaderboard_event);
                    RelativeLayout.LayoutParams params12 = (RelativeLayout.LayoutParams) leaderboardTitleImage.getLayoutParams();
                    params12.width = scaler.scaleWidthInt(144);
                    params12.height = scaled((42));
                    params12.topMargin = params12.bottomMargin = scaled((13));
                    leaderboardTitleImage.setBackgroundResource(R.drawable.txt_rules_event);

                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are applied again each time the window regains focus, such as after a
        // dialog closes, because focus changes can bring the system bars back. The API 19 check
        // matches the introduction of immersive sticky mode.
        if (sdkVersion >= 19 && hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void finish() {
        AppState.isPrivate = false;
        if (null != countDownTimer)
            countDownTimer.cancel();
        if (messageHandler != null) {
            // Passing null removes every pending runnable and message, including the showSearching
            // chain and the 500 ms posts from setLeagueData.
            messageHandler.removeCallbacksAndMessages(null);
            // Once this is null, the null guards in showSearching and setLeagueData skip any
            // further posts, and the static field stops referring to this finished screen's
            // handler.
            messageHandler = null;
        }
        if (null != loader && loader.isShowing) {
            loader.dismiss();
        }
        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (null != offerDialog && offerDialog.isShowing())
            offerDialog.dismiss();
        if (null != goldPurchaseDialog && goldPurchaseDialog.isShowing())
            goldPurchaseDialog.dismiss();

        if (null != tertiaryDialog && tertiaryDialog.isShowing())
            tertiaryDialog.dismiss();
        if (null != exitDialog && exitDialog.isShowing())
            exitDialog.dismiss();
        if (null != secondaryDialog && secondaryDialog.isShowing())
            secondaryDialog.dismiss();
        if (null != DialogUtils.alertDialog2 && DialogUtils.alertDialog2.isShowing()) {
            DialogUtils.alertDialog2.dismiss();
        }
        // After the dialogs this class owns are closed, AppState closes any others registered for
        // this screen.
        AppState.dismissAllDialogs(this, ">>>LEAGUEEVENT ");
        super.finish();
        // The exit animation must be set right after super.finish() to replace the default
        // transition.
        this.overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Multiplies before dividing, so precision is lost only at the final integer division. For
     * example, with screenWidth 1080, scaled(33) = 35640 / 720 = 49 (49.5 truncated). Heights
     * scale with width too.
     */
    public final int scaled(int x) {
        return (x * AppState.screenWidth / 720);
    }

    /**
     * Pads single digits to two characters: 5 gives "05" and 12 gives "12". The countdown branch
     * never runs above 3600 s, so hours show at most "01".
     */
    public final String formatTime(long count) {
        return count < 10 ? "0" + count : count + "";
    }

    /**
     * One entry of the "rejoin_leage" array. Gson fills the fields by their serialized names, and
     * a key missing from the JSON leaves its field at 0.
     */
    public class RejoinReward {
        @SerializedName("gems")
        public long gems;
        @SerializedName("notes")
        public long notes;

    }

}
