/*
 * Runs the tournament screen: before joining it shows a grid of entry tiers, and once a tournament
 * exists it shows a 16-seat bracket that narrows to 8 and then to a final table of 4. onCreate
 * sizes every view through setupViews, then reads the "data" intent extra and branches on its "en"
 * field: "LT" fills the tier grid through setPrepareData, while "TD" and "WINTOUR" fill the
 * bracket through handleTournamentData, and "WINTOUR" also marks placings and animates XP. The
 * three player lists, the static handler and several AppState flags are shared between these paths
 * and the lifecycle methods. onPause and onResume publish this activity and its handler to
 * DialogUtils and AppState, and finish undoes that setup.
 */
package com.callalin.Activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cyranix.anim.UiRunnable;
import app.model.TourneyResult;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.list.BattleTourneyAdapter;
import app.ui.list.InfoAdapter;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.LabelTextUtils;
import app.ui.listeners.ProgressUpdateListener2;
import app.ui.listeners.TouchConsumer;
import app.ui.listeners.TouchConsumer2;
import app.ui.listeners.TournamentClickListener;
import app.ui.listeners.TournamentImmersiveListener;
import app.ui.listeners.TournamentViews;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tournament extends Activity implements View.OnClickListener {
    /**
     * Singleton that supplies the width-based scaling helpers used for almost every size set
     * below.
     */
    public AppState gameConfig = AppState.getInstance();
    /**
     * Static, so it can be reached without an instance; onCreate wraps ActivityMessageHandler in
     * it, onPause and onResume copy it into AppState.uiHandler, and finish sets it back to null.
     */
    public static Handler uiHandler;
    /**
     * Set only by the "WINTOUR" branch of onCreate; when true, the close button sends the leave
     * request and finishes without asking for confirmation.
     */
    public boolean isWinTournament = false;

    /**
     * Filled by setPrepareData, one entry per boot value, and handed directly to
     * BattleTourneyAdapter as its data.
     */
    public ArrayList<BootTier> tiers = new ArrayList<>();
    public RecyclerView battleSlot;
    public LoadingDialog dataHelper;
    public RelativeLayout playerJoinRel;
    public TextView joinCounter;
    public SeekBar progressCup;
    public SeekBar xpSeekBar;
    /**
     * Static and read by handleTournamentData: when true the join panel gets entryAnimation. The
     * "TD" and "WINTOUR" branches of onCreate set it to false before filling the bracket.
     */
    public static boolean isAnimated;

    public FrameLayout timerFrame;
    public ImageView timerImage;

    public RelativeLayout winnerCupBg;
    public LinearLayout smPointLin;
    public TextView smPoint;
    public ImageView smIconAnim;
    public TextView smPointAnim;
    public ImageView glowCup;
    public RelativeLayout xpRel;
    public TextView userLvl,userXp;
    public ImageView modeImg;

    public TextView userName;
    public CircleImageView userImg;
    public SoundManager tableController;
    public Animation entryAnimation;



    /**
     * Starts as "SOLO" and is overwritten by whichever server payload is parsed, either by
     * setPrepareData or by handleTournamentData.
     */
    public String mode = "SOLO";
    public Dialog leaveDialog;
    /**
     * Static; handleTournamentData clears it when a "round3" array is present but empty and the
     * list built from "round2" holds exactly 8 players.
     */
    public static boolean hasSecondRound = true;
    public ImageView helpButton;
    public Dialog infoDialog;
    /**
     * Four first-round tables with their draw images, followed by the two second-round tables and
     * their draw images.
     */
    public LinearLayout tableLayouts[] = new LinearLayout[4];
    public ImageView drawImages[] = new ImageView[4];
    public LinearLayout tableSLayouts[] = new LinearLayout[2];
    public ImageView drawSImages[] = new ImageView[2];
    /**
     * The 16 first-round seat slots; handleTournamentData fills slot group * 4 + seat index, so
     * groups 0 to 3 with seats 0 to 3 cover all 16.
     */
    public CircleImageView playerImgs[] = new CircleImageView[16];
    public AVLoadingIndicatorView playerLoaders[] = new AVLoadingIndicatorView[16];
    public TextView playerNames[] = new TextView[16];
    public ImageView youTags[] = new ImageView[16];
    /**
     * The 8 second-round slots, filled at group * 4 + seat index for groups 0 and 1 only.
     */
    public CircleImageView playerSImgs[] = new CircleImageView[8];
    public AVLoadingIndicatorView playerSLoaders[] = new AVLoadingIndicatorView[8];
    public TextView playerSNames[] = new TextView[8];
    public ImageView youTagsS[] = new ImageView[8];

    /**
     * The 4 final-table slots, indexed directly by each player's seat index; winnerTxts holds the
     * placing badge for the same seat.
     */
    public LinearLayout playerFLayouts[] = new LinearLayout[4];
    public CircleImageView playerFImgs[] = new CircleImageView[4];
    public AVLoadingIndicatorView playerFLoaders[] = new AVLoadingIndicatorView[4];
    public ImageView winnerTxts[] = new ImageView[4];
    public TextView playerFNames[] = new TextView[4];
    public ImageView youTagsF[] = new ImageView[4];
    public FrameLayout winBackground;
    public TextView winnerText;
    public ImageView winIcons[] = new ImageView[4];
    public ImageView chipIcons[] = new ImageView[4];
    public TextView chipValues[] = new TextView[4];
    public ImageView screenClose;
    /**
     * Every non-empty seat from the JSON "round1" array; its size decides the join counter text
     * and whether the close button is enabled.
     */
    public ArrayList<TourPlayer> players = new ArrayList<>();
    /**
     * Holds the players parsed from the JSON "round2" array; a size of 8 counts as a full second
     * round in handleTournamentData.
     */
    public ArrayList<TourPlayer> round1Players = new ArrayList<>();
    /**
     * Holds the players parsed from the JSON "round3" array; the "WINTOUR" branch searches it by
     * user id to place the winner badges.
     */
    public ArrayList<TourPlayer> round2Players = new ArrayList<>();
    /**
     * Stays false until handleTournamentData runs; while it is false, the close button finishes
     * the activity at once.
     */
    public boolean isDataLoaded = false;
    /**
     * The tournament "_id" from the bracket payload, sent back to the server by onResume.
     */
    public String tourId = "";
    public boolean wasBackgrounded = false;
    /**
     * Time of the last accepted click on the elapsed-realtime clock, used by the 1500 ms debounce
     * in onClick.
     */
    public long lastClickTime = 0;

    /**
     * Indexed 0 to 4 by runCountdown, so the txt5 drawable shows first and the txt1 drawable shows
     * last.
     */
    public int[] countdownRes = new int[]{
            R.drawable.battle_start_txt5,
            R.drawable.battle_start_txt4,
            R.drawable.battle_start_txt3,
            R.drawable.battle_start_txt2,
            R.drawable.battle_start_txt1
    };

    /**
     * Scales a size designed for a 720 px wide screen to the real screen width, using integer
     * division that truncates. For example, with a width of 1080, scaleDp(77) = 77 * 1080 / 720 =
     * 115.5, which becomes 115. Heights go through this too, so vertical sizes follow the width.
     */
    public final int scaleDp(int size) {
        return (size * AppState.screenWidth) / 720;
    }

    /**
     * Looks up and sizes every view on the screen and stores the ones that later methods use in
     * fields. It must run after setContentView and before handleTournamentData or setPrepareData,
     * which is the order onCreate keeps. The layout params are changed in place without calling
     * setLayoutParams; because this runs in onCreate before the first layout pass, the new values
     * are picked up.
     */
    public final void setupViews(){
        // Header Title
        TextView screen_header = (TextView) findViewById(R.id.screen_header);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)screen_header.getLayoutParams();
        lp.width = gameConfig.scaleWidthInt(701);
        lp.height = scaleDp(74);
        lp.topMargin = scaleDp(20);
        screen_header.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(40));
        screen_header.setTypeface(FontHolder.boldTypeface);

        // Close Button
        screenClose = (ImageView)findViewById(R.id.screen_close);
        lp = (RelativeLayout.LayoutParams)screenClose.getLayoutParams();
        lp.width = lp.height = scaleDp(77);
        lp.rightMargin = gameConfig.scaleWidthInt(20);
        lp.topMargin = scaleDp(20);

        // Info Button
        helpButton = (ImageView)findViewById(R.id.help_tourney);
        lp = (RelativeLayout.LayoutParams)helpButton.getLayoutParams();
        lp.width = lp.height = scaleDp(77);
        lp.leftMargin = gameConfig.scaleWidthInt(20);
        lp.topMargin = scaleDp(20);
        helpButton.setOnClickListener(this);

        RelativeLayout battleSlotRel = (RelativeLayout)findViewById(R.id.battle_slot_rel);
        // battle_mode_img
        modeImg = (ImageView) findViewById(R.id.battle_mode_img);
        lp = (RelativeLayout.LayoutParams)modeImg.getLayoutParams();
        lp.topMargin = scaleDp(10) ;

        // Battle Slot
        battleSlot = (RecyclerView)findViewById(R.id.battle_slot);
        lp = (RelativeLayout.LayoutParams)battleSlot.getLayoutParams();
        lp.topMargin = lp.bottomMargin = scaleDp(20) ;
        lp.leftMargin = lp.rightMargin = gameConfig.scaleWidthInt(20) ;

        // Table + Player Join Text Layout
        playerJoinRel = (RelativeLayout)findViewById(R.id.player_join_rel);
        playerJoinRel.setVisibility(View.GONE);

        // First Table
        View firstTable = findViewById(R.id.first_table);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)firstTable.getLayoutParams();
        llp.leftMargin = gameConfig.scaleWidthInt(20);
        for(int i = 0;i<tableLayouts.length;i++){
            // Views are looked up through a name built as "table" plus 1 to 4 with the type "id",
            // so the layout ids must follow that numbering. The casts fail if a view of that name
            // has another type.
            tableLayouts[i] = (LinearLayout) TournamentViews.findViewByName(this,this.getResources(), "table" + (i + 1), "id");
            lp = (RelativeLayout.LayoutParams)tableLayouts[i].getLayoutParams();
            lp.width = gameConfig.scaleWidthInt(336);
            lp.height = scaleDp(106);
            drawImages[i] = (ImageView) TournamentViews.findViewByName(this, this.getResources(), "draw" + (i + 1), "id");
            lp = (RelativeLayout.LayoutParams)drawImages[i].getLayoutParams();
            lp.width = gameConfig.scaleWidthInt(265);
            lp.height = scaleDp(106);
            // Only draw images after the first one get a top margin, so the first one lines up
            // with its table.
            if(i > 0) lp.topMargin = scaleDp(30);
        }
        for(int i = 0;i<tableSLayouts.length;i++){
            tableSLayouts[i] = (LinearLayout) TournamentViews.findViewByName(this,this.getResources(), "table_s" + (i + 1), "id");
            lp = (RelativeLayout.LayoutParams)tableSLayouts[i].getLayoutParams();
            lp.width = gameConfig.scaleWidthInt(336);
            lp.height = scaleDp(106);
            // The second-round tables and their draw images sit 160 scaled units apart, which
            // spans the gap between pairs of first-round tables.
            lp.topMargin = i > 0 ? scaleDp(160) : scaleDp(0);

            drawSImages[i] = (ImageView) TournamentViews.findViewByName(this, this.getResources(), "draw_s" + (i + 1), "id");
            lp = (RelativeLayout.LayoutParams)drawSImages[i].getLayoutParams();
            lp.width = gameConfig.scaleWidthInt(265);
            lp.height = scaleDp(106);
            lp.topMargin = i > 0 ? scaleDp(160) : scaleDp(0);
        }
        for(int i = 0;i<playerNames.length;i++){
            playerImgs[i] = (CircleImageView) TournamentViews.findViewByName(this,this.getResources(), "player" + ( i + 1), "id");
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)playerImgs[i].getLayoutParams();
            flp.width = flp.height =  scaleDp(64);
            youTags[i]  = (ImageView) TournamentViews.findViewByName(this,this.getResources(), "you_tag" + ( i + 1), "id");
            flp = (FrameLayout.LayoutParams)youTags[i].getLayoutParams();
            flp.width = gameConfig.scaleWidthInt(48);
            flp.height = scaleDp(14);
            flp.bottomMargin = scaleDp(2);
            // The "you" tag stays hidden until loadPlayer finds the current user's id in that
            // slot.
            youTags[i].setVisibility(View.GONE);
            playerLoaders[i] = (AVLoadingIndicatorView) TournamentViews.findViewByName(this,this.getResources(), "loader" + ( i + 1), "id");
            flp = (FrameLayout.LayoutParams)playerLoaders[i].getLayoutParams();
            flp.width = flp.height = scaleDp(54);
            // Each first-round loader starts visible and is hidden by loadPlayer's Glide listener
            // once the picture loads or fails.
            playerLoaders[i].setVisibility(View.VISIBLE);
            playerNames[i] = (TextView) TournamentViews.findViewByName(this,this.getResources(), "player_name" + ( i + 1), "id");
            playerNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(16));
            playerNames[i].setTypeface(FontHolder.boldTypeface);
        }

        for(int i = 0;i<playerSNames.length;i++){
            playerSImgs[i] = (CircleImageView) TournamentViews.findViewByName(this,this.getResources(), "player_s" + ( i + 1), "id");
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)playerSImgs[i].getLayoutParams();
            // Second-round loaders are sized here, but their visibility is left as the layout sets
            // it; loadSecondPlayer does not touch them.
            flp.width = flp.height =  scaleDp(63);
            youTagsS[i]  = (ImageView) TournamentViews.findViewByName(this,this.getResources(), "you_tag_s" + ( i + 1), "id");
            flp = (FrameLayout.LayoutParams)youTagsS[i].getLayoutParams();
            flp.width = gameConfig.scaleWidthInt(48);
            flp.height = scaleDp(14);
            flp.bottomMargin = scaleDp(2);
            youTagsS[i].setVisibility(View.GONE);
            playerSLoaders[i] = (AVLoadingIndicatorView) TournamentViews.findViewByName(this,this.getResources(), "loader_s" + ( i + 1), "id");
            flp = (FrameLayout.LayoutParams)playerSLoaders[i].getLayoutParams();
            flp.width = flp.height = scaleDp(45);
            playerSNames[i] = (TextView) TournamentViews.findViewByName(this,this.getResources(), "player_name_s" + ( i + 1), "id");
            playerSNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(16));
            playerSNames[i].setTypeface(FontHolder.boldTypeface);
        }

        View battleLine1 = findViewById(R.id.battle_line1);
        llp = (LinearLayout.LayoutParams) battleLine1.getLayoutParams();
        llp.width = gameConfig.scaleWidthInt(78);
        llp.height = scaleDp(414);

        View battleLine2 = findViewById(R.id.battle_line2);
        llp = (LinearLayout.LayoutParams) battleLine2.getLayoutParams();
        llp.width = gameConfig.scaleWidthInt(105);
        llp.height = scaleDp(283);

        joinCounter = (TextView)findViewById(R.id.player_join_counter);
        joinCounter.setPadding(gameConfig.scaleWidthInt(20),scaleDp(10),gameConfig.scaleWidthInt(20),scaleDp(10));
        joinCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(26));
        joinCounter.setTypeface(FontHolder.boldTypeface);

        screenClose.setOnClickListener(this);

        timerFrame = (FrameLayout) findViewById(R.id.timer_frm);
        timerImage = (ImageView) findViewById(R.id.timer_img);

        // Winner Text
        View playerWinner = findViewById(R.id.txt_winner);
        llp = (LinearLayout.LayoutParams)playerWinner.getLayoutParams();
        llp.width = gameConfig.scaleWidthInt(191);
        llp.height = scaleDp(30);
        llp.bottomMargin = scaleDp(20);

        //Second Round Text
        View playerSecondRound = findViewById(R.id.txt_second_round);
        lp = (RelativeLayout.LayoutParams)playerSecondRound.getLayoutParams();
        lp.width = gameConfig.scaleWidthInt(234);
        lp.height = scaleDp(30);
        // The negative top margin pulls this label up over the space above it.
        lp.topMargin = scaleDp(-60);
        lp.bottomMargin = scaleDp(20);

        // Final Table
        LinearLayout finalTable = (LinearLayout)findViewById(R.id.table_f1);
        lp = (RelativeLayout.LayoutParams)finalTable.getLayoutParams();
        lp.width = gameConfig.scaleWidthInt(336);
        lp.height = scaleDp(106);

        for(int i = 0;i<playerFLayouts.length;i++){
            playerFLayouts[i] = (LinearLayout) TournamentViews.findViewByName(this,this.getResources(), "player_frm_f" + (i + 1), "id");
            llp = (LinearLayout.LayoutParams)playerFLayouts[i].getLayoutParams();
            llp.topMargin = scaleDp(5);
            playerFImgs[i] = (CircleImageView) TournamentViews.findViewByName(this,this.getResources(), "player_f" + (i + 1), "id");
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)playerFImgs[i].getLayoutParams();
            flp.width = flp.height =  scaleDp(63);
            youTagsF[i]  = (ImageView) TournamentViews.findViewByName(this,this.getResources(), "you_tag_f" + ( i + 1), "id");
            flp = (FrameLayout.LayoutParams)youTagsF[i].getLayoutParams();
            flp.width = gameConfig.scaleWidthInt(48);
            flp.height = scaleDp(14);
            flp.bottomMargin = scaleDp(2);
            youTagsF[i].setVisibility(View.GONE);
            playerFLoaders[i] = (AVLoadingIndicatorView) TournamentViews.findViewByName(this,this.getResources(), "loader_f" + ( i + 1), "id");
            flp = (FrameLayout.LayoutParams)playerFLoaders[i].getLayoutParams();
            flp.width = flp.height = scaleDp(45);
            winnerTxts[i] = (ImageView) TournamentViews.findViewByName(this,this.getResources(), "winner_txt" + (i+1), "id");
            flp = (FrameLayout.LayoutParams)winnerTxts[i].getLayoutParams();
            // Negative right and top margins push the placing badge past the avatar's top corner,
            // so it overlaps the edge.
            flp.rightMargin = gameConfig.scaleWidthInt(-15);
            flp.topMargin = scaleDp(-5);
            flp.width = gameConfig.scaleWidthInt(34);
            flp.height = scaleDp(18);
            winnerTxts[i].setVisibility(View.GONE);
            playerFNames[i] = (TextView) TournamentViews.findViewByName(this,this.getResources(), "player_name_f" + ( i + 1), "id");
            playerFNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(16));
            playerFNames[i].setTypeface(FontHolder.boldTypeface);
        }

        //Win Reward Data
        winBackground = (FrameLayout)findViewById(R.id.tour_win_bg);
        lp = (RelativeLayout.LayoutParams)winBackground.getLayoutParams();
        lp.width = gameConfig.scaleWidthInt(279);
        lp.height = scaleDp(160);
        lp.topMargin = scaleDp(20);
        // The negative bottom margin lets the views below overlap most of the reward panel's
        // height.
        lp.bottomMargin = scaleDp(-130);

        LinearLayout winLinear = (LinearLayout)findViewById(R.id.win_linear);
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)winLinear.getLayoutParams();
        flp.width = gameConfig.scaleWidthInt(130);
        flp.topMargin = flp.bottomMargin = scaleDp(15);
        flp.rightMargin = gameConfig.scaleWidthInt(10);

        winnerText = (TextView)findViewById(R.id.winner_text);
        winnerText.setTypeface(FontHolder.boldTypeface);
        winnerText.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(15));
        for(int i = 0;i<winIcons.length;i++){
            winIcons[i] = (ImageView) TournamentViews.findViewByName(this,this.getResources(), "win_icon" + (i+1), "id");
            llp = (LinearLayout.LayoutParams)winIcons[i].getLayoutParams();
            llp.height = scaleDp(18);
            llp.width = gameConfig.scaleWidthInt(34);
            chipIcons[i] = (ImageView) TournamentViews.findViewByName(this,this.getResources(), "chip_icon" + (i+1), "id");
            llp = (LinearLayout.LayoutParams)chipIcons[i].getLayoutParams();
            llp.width = scaleDp(17);
            llp.height = scaleDp(18);
            llp.leftMargin = gameConfig.scaleWidthInt(10);
            chipValues[i] = (TextView) TournamentViews.findViewByName(this,this.getResources(), "chips_value" + (i+1), "id");
            llp = (LinearLayout.LayoutParams)chipValues[i].getLayoutParams();
            llp.leftMargin = gameConfig.scaleWidthInt(5);
            chipValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(14));
            chipValues[i].setTypeface(FontHolder.boldTypeface);
        }

        // Setup Extra Components
        winnerCupBg = (RelativeLayout) findViewById(R.id.winner_cup_bg);
        lp = (RelativeLayout.LayoutParams)winnerCupBg.getLayoutParams();
        lp.width = gameConfig.scaleWidthInt(102);
        lp.height = scaleDp(94);
        lp.topMargin = scaleDp(120);
        // INVISIBLE rather than GONE keeps the cup's layout space reserved until animateScore
        // reveals it.
        winnerCupBg.setVisibility(View.INVISIBLE);
        glowCup = (ImageView)findViewById(R.id.glow_cup);
        lp = (RelativeLayout.LayoutParams)glowCup.getLayoutParams();
        lp.width = lp.height = scaleDp(60);
        glowCup.setVisibility(View.INVISIBLE);

        // Progress Cup
        View progress_rel = findViewById(R.id.progress_rel);
        lp = (RelativeLayout.LayoutParams)progress_rel.getLayoutParams();
        lp.bottomMargin = scaleDp(8);
        RelativeLayout.LayoutParams sm_icon_lp = (RelativeLayout.LayoutParams)findViewById(R.id.sm_icon).getLayoutParams();
        sm_icon_lp.width = gameConfig.scaleWidthInt(18);
        sm_icon_lp.height = scaleDp(21);
        progressCup = (SeekBar) findViewById(R.id.progress_cup);
        lp = (RelativeLayout.LayoutParams)progressCup.getLayoutParams();
        lp.width = gameConfig.scaleWidthInt(72);
        lp.height = scaleDp(10);
        // The cup progress bar gets the touch listener from TouchConsumer2 in place of the default
        // touch handling, so the user's own touches are routed there.
        progressCup.setOnTouchListener(TouchConsumer2.tournamentTouch);
        smPoint = (TextView) findViewById(R.id.sm_point);
        lp = (RelativeLayout.LayoutParams)smPoint.getLayoutParams();
        lp.leftMargin = gameConfig.scaleWidthInt(10);
        smPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(10));
        smPoint.setTypeface(FontHolder.boldTypeface);

        // Score Animation
        smPointLin = (LinearLayout) findViewById(R.id.spades_master_point_lin);
        // Kept invisible until animateScore shows the floating points badge.
        smPointLin.setVisibility(View.INVISIBLE);
        lp = (RelativeLayout.LayoutParams)smPointLin.getLayoutParams();
        lp.bottomMargin = scaleDp(50);
        lp.leftMargin = gameConfig.scaleWidthInt(120);

        smIconAnim = (ImageView) findViewById(R.id.sm_icon_anim);
        llp = (LinearLayout.LayoutParams)smIconAnim.getLayoutParams();
        llp.width = gameConfig.scaleWidthInt(40);
        llp.height = scaleDp(47);

        smPointAnim = (TextView) findViewById(R.id.sm_point_anim);
        llp = (LinearLayout.LayoutParams)smPointAnim.getLayoutParams();
        llp.bottomMargin = scaleDp(2);
        smPointAnim.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(24));
        smPointAnim.setTypeface(FontHolder.boldTypeface);

        // XP Section

        xpRel = (RelativeLayout) findViewById(R.id.xp_rel);
        lp = (RelativeLayout.LayoutParams)xpRel.getLayoutParams();
        lp.width = gameConfig.scaleWidthInt(242);
        lp.height = scaleDp(96);
        lp.bottomMargin = scaleDp(20);

        userImg = (CircleImageView) findViewById(R.id.user_img);
        lp = (RelativeLayout.LayoutParams)userImg.getLayoutParams();
        lp.width = lp.height = scaleDp(80);

        userName = (TextView) findViewById(R.id.user_name);
        userName.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(23));
        userName.setTypeface(FontHolder.boldTypeface);

        View userLvlFrm = findViewById(R.id.user_lvl_frm);
        lp = (RelativeLayout.LayoutParams)userLvlFrm.getLayoutParams();
        lp.leftMargin = gameConfig.scaleWidthInt(10);
        xpSeekBar = (SeekBar) findViewById(R.id.seekBar);
        flp = (FrameLayout.LayoutParams)xpSeekBar.getLayoutParams();
        flp.width = gameConfig.scaleWidthInt(122);
        flp.height = scaleDp(14);
        xpSeekBar.setOnTouchListener(TouchConsumer.CONSUME_TOURNAMENT);

        userLvl = (TextView) findViewById(R.id.user_lvl);
        flp = (FrameLayout.LayoutParams)userLvl.getLayoutParams();
        flp.rightMargin = gameConfig.scaleWidthInt(10);
        userLvl.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(14));
        userLvl.setTypeface(FontHolder.boldTypeface);

        View xpLin = findViewById(R.id.xp_lin);
        lp = (RelativeLayout.LayoutParams)xpLin.getLayoutParams();
        lp.rightMargin = gameConfig.scaleWidthInt(28);

        View xpImg = findViewById(R.id.xp_img);
        llp = (LinearLayout.LayoutParams)xpImg.getLayoutParams();
        llp.width = llp.height = scaleDp(34);

        userXp = (TextView) findViewById(R.id.user_xp);
        llp = (LinearLayout.LayoutParams)userXp.getLayoutParams();
        llp.leftMargin = gameConfig.scaleWidthInt(6);
        userXp.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(22));
        userXp.setTypeface(FontHolder.boldTypeface);

        // Loads the user's own profile picture through AppState.resolveUrl, with the default image
        // shown while loading.
        Glide.with(getApplicationContext()).load(AppState.resolveUrl(PreferenceManager.getProfilePic())).placeholder(R.drawable.default_player_img).into(userImg);
        userName.setText(PreferenceManager.getUserName());
    }
    /**
     * Plays the points reward as a chain of animations. The cup background fades in. The points
     * badge then pops in with a bounce for 1000 ms, with a sound at its start. When that ends, a
     * 250 ms scale and a 500 ms slide of 100 scaled units to the right run together. When the
     * slide starts, the icon grows and switches to a glow. When it ends, a second sound plays, the
     * badge hides, the glow cup pops in and the label shows the final total. Alongside this, the
     * cup bar animates from 0 to target over 1000 ms.
     */
    public final void animateScore(final int startScore, final int target, final int maxScore) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.transition_in);
        this.winnerCupBg.setVisibility(View.VISIBLE);
        this.winnerCupBg.startAnimation(loadAnimation);

        // Score pop-in animation
        ScaleAnimation scaleOut = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleOut.setDuration(1000);
        scaleOut.setInterpolator(new BounceInterpolator());
        scaleOut.setFillAfter(false);

        // Glow pop-in animation
        ScaleAnimation scaleIn = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleIn.setDuration(1000);
        scaleIn.setInterpolator(new BounceInterpolator());
        scaleIn.setFillAfter(false);

        // Translate Animation
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, gameConfig.scaleWidthInt(100), 0.0f, 0.0f);
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(false);
        ScaleAnimation scaleIn2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleIn2.setDuration(250);
        scaleIn2.setInterpolator(new BounceInterpolator());
        scaleIn2.setFillAfter(false);
        scaleIn2.setRepeatMode(Animation.REVERSE);
        animationSet.addAnimation(scaleIn2);
        animationSet.addAnimation(translateAnimation);

        this.smPointLin.setVisibility(View.VISIBLE);

        // The first label shows the points before the gain, clamped at 0. For example, startScore
        // 30, target 50 and maxScore 100 gives "20/100 CM"; once the slide ends, the label becomes
        // "50/100 CM".
        smPoint.setText((((target) - startScore)<0? 0: (target - startScore)) + "/" + maxScore + " CM");

        LabelTextUtils.setTextWithValue("x ", startScore, this.smPointAnim);
        this.smPointLin.startAnimation(scaleOut);
        // The listener is attached after startAnimation, but the start callback is delivered on a
        // later frame, so the sound in onAnimationStart still plays.
        scaleOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Tournament.this.tableController.playPlayerSearchComplete();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Tournament.this.smPointLin.startAnimation(animationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Index 1 returns the translate animation because it was added to the set second; changing
        // the order of the addAnimation calls would attach this listener to the scale instead.
        Animation translateAnimation1 = animationSet.getAnimations().get(1);
        translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // When the slide starts, the icon is enlarged to 78 by 74 scaled units before the
                // glow background is applied.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) Tournament.this.smIconAnim.getLayoutParams();
                lp.width = gameConfig.scaleWidthInt(78);
                lp.height = scaleDp(74);
                Tournament.this.smIconAnim.setBackgroundResource(R.drawable.glow_sm);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Tournament.this.tableController.playQuestReward();
                Tournament.this.smPointLin.setVisibility(View.INVISIBLE);
                Tournament.this.glowCup.setVisibility(View.VISIBLE);
                Tournament.this.glowCup.startAnimation(scaleIn);
                Tournament.this.smPoint.setText(target + "/" + maxScore + " CM");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        scaleIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Tournament.this.glowCup.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Progress Animation
        progressCup.setMax(maxScore);
        ValueAnimator progressAnim = ValueAnimator.ofFloat(0, target);
        progressAnim.setDuration(1000);
        // Each animated value goes to ProgressUpdateListener2 with mode 1; animateXp uses the same
        // listener class with mode 0.
        progressAnim.addUpdateListener(new ProgressUpdateListener2(this, 1));
        progressAnim.start();
    }
    /**
     * Shows the XP panel and its animation. The icon switches to the double-XP image while
     * DashBoard.doubleXpCouponTime is positive. The level label reads level "/" maxXp, and the
     * bar, with a maximum of 100, starts at in_progress. A 1500 ms integer animator from 0 to
     * targetXp is passed to a UiRunnable that is posted 500 ms later on a Handler for the calling
     * thread's looper.
     */
    public final void animateXp(int in_level, int in_maxXp, int in_progress, int targetXp) {
        findViewById(R.id.xp_img).setBackgroundResource(DashBoard.doubleXpCouponTime > 0? R.drawable.xp_double:R.drawable.ic_xp);

        xpRel.setVisibility(View.VISIBLE);

        userLvl.setText(in_level + "/" + in_maxXp);
        xpSeekBar.setMax(100);
        xpSeekBar.setProgress(in_progress);

        ValueAnimator anim = ValueAnimator.ofInt(0, targetXp);
        anim.addUpdateListener(new ProgressUpdateListener2(this, 0));
        anim.setDuration(1500);
        anim.setInterpolator(new LinearInterpolator());
        Handler handler = new Handler();
        handler.postDelayed(new UiRunnable(this, anim), 500);
    }
    /**
     * Parses the bracket payload str, taking the object under key str2 ("data" for "TD",
     * "tourdata" for "WINTOUR"). It hides the lobby views, shows the join panel, and places seats
     * from "round1", "round2" and, if present, "round3", then fills the four reward values. A
     * JSONException stops parsing at that point: seats already placed stay on screen, the error is
     * logged, and the close-button and counter logic below the catch still runs on the partial
     * lists.
     */
    public final void handleTournamentData(String str, String str2) {
        players.clear();
        round1Players.clear();
        isDataLoaded = true;
        modeImg.setVisibility(View.GONE);
        battleSlot.setVisibility(View.GONE);
        helpButton.setVisibility(View.GONE);
        if(isAnimated){
            playerJoinRel.setAnimation(entryAnimation);
            playerJoinRel.setVisibility(View.VISIBLE);
        }else{
            playerJoinRel.setVisibility(View.VISIBLE);
        }
        boolean isTourStarted = false;
        try {
            JSONObject jSONObject = new JSONObject(str).getJSONObject(str2);
            this.tourId = jSONObject.getString("_id");
            this.mode = jSONObject.getString("mode");
            // The status is read but not stored; a missing "status" key still throws JSONException
            // and ends parsing here.
            jSONObject.getInt("status");

            JSONArray jsonArray = jSONObject.getJSONArray("round1");
            JSONArray jsonArray2 = jSONObject.getJSONArray("round2");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject tableObj = jsonArray.getJSONObject(i);
                JSONArray playerList = tableObj.getJSONArray("player");

                for (int j = 0; j < playerList.length(); j++) {
                    JSONObject playerObj = playerList.getJSONObject(j);
                    // An empty JSON object stands for a vacant seat and is skipped, so
                    // players.size() counts only occupied seats.
                    if (playerObj.length() != 0) {
                        Gson gson = new Gson();
                        // Gson fills TourPlayer through its @SerializedName keys, such as "pn",
                        // "si" and "group".
                        TourPlayer player = gson.fromJson(playerObj.toString(), new TypeToken<TourPlayer>() {
                        }.getType());
                        player.getPicUrl();
                        players.add(player);
                        if (jsonArray2.length() != 0) {
                            this.playerLoaders[j].setVisibility(View.GONE);
                        }
                        // The group picks a block of four slots and the seat index picks a slot
                        // inside it. For example, group 2 with seat 1 goes to slot 8 + 1 = 9. A
                        // player in any other group is still added to players but is not drawn.
                        int g = player.getGroup();
                        if (g != 0) {
                            if (g != 1) {
                                if (g != 2) {
                                    if (g == 3) {
                                        loadPlayer(player, player.getSeatIndex() + 12);
                                    }
                                } else {
                                    loadPlayer(player, player.getSeatIndex() + 8);
                                }
                            } else {
                                loadPlayer(player, player.getSeatIndex() + 4);
                            }
                        } else {
                            loadPlayer(player, player.getSeatIndex());
                        }
                    }
                }
            }

            // Second-round seats go to slot group * 4 + seat, and only groups 0 and 1 are drawn;
            // finding any player here marks the tournament as started.
            if (jsonArray2.length() != 0) {
                for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                    JSONArray playerlst = jsonArray2.getJSONObject(i2).getJSONArray("player");
                    for (int j2 = 0; j2 < playerlst.length(); j2++) {
                        JSONObject playerObj = playerlst.getJSONObject(j2);
                        if(playerObj.length() != 0) {
                            TourPlayer player = new Gson().fromJson(playerObj.toString(), new TypeToken<TourPlayer>() {
                            }.getType());
                            this.round1Players.add(player);
                            isTourStarted = true;
                            int g = player.getGroup();
                            if (g != 0) {
                                if (g == 1) {
                                    loadSecondPlayer(player, player.getSeatIndex() + 4);
                                }
                            } else {
                                loadSecondPlayer(player, player.getSeatIndex());
                            }
                        }
                    }
                }
            }

            // "round3" is optional, so has() is checked first to avoid a JSONException when it is
            // absent.
            if (jSONObject.has("round3")) {
                JSONArray jsonArray4 = jSONObject.getJSONArray("round3");
                jsonArray4.length();

                if (jsonArray4.length() != 0) {
                    for (int i4 = 0; i4 < jsonArray4.length(); i4++) {
                        JSONArray jsonArray5 = jsonArray4.getJSONObject(i4).getJSONArray("player");
                        for (int i5 = 0; i5 < jsonArray5.length(); i5++) {
                            JSONObject jSONObject4 = jsonArray5.getJSONObject(i5);
                            if(jSONObject4.length() != 0){
                                TourPlayer player = new Gson().fromJson(jSONObject4.toString(), new TypeToken<TourPlayer>() {
                                }.getType());
                                this.round2Players.add(player);
                                isTourStarted = true;
                                // Final-table slots are indexed by seat index alone, so the seat
                                // index must be 0 to 3.
                                loadFinalPlayer(player, player.getSeatIndex());
                            }
                        }
                    }
                }
                if (this.round2Players.size() == 0 && this.round1Players.size() == 8) {
                    this.hasSecondRound = false;
                }
            }
            // The "WinReward" array must have at least four entries. JSONArray.get throws
            // JSONException for an index past the end, which ends the loop, leaving the remaining
            // chip values as they were.
            for(int i=0;i< chipValues.length;i++) {
                JSONArray rewards = jSONObject.getJSONArray("WinReward");
                chipValues[i].setText(""+rewards.get(i));
            }
        } catch (JSONException e) {
            ServerRequests.logError(this.getApplicationContext(), ">>>TOURNAMENT ", "HandleTournamentData", e);
            e.printStackTrace();
        }
        // The close button is enabled while fewer than 14 seats are taken, or once a started
        // second round is still short of 8. For example, 10 seated gives enabled; 15 seated with
        // no second round gives disabled.
        this.screenClose.setEnabled((isTourStarted && round1Players.size() < 8) || players.size() < 14);
        // Once 15 or more players have joined, an open leave dialog is dismissed, in line with the
        // close button being disabled at that count.
        if(players.size() >= 15 && this.leaveDialog != null && this.leaveDialog.isShowing()){
            PreferenceManager.dismissDialog(this.leaveDialog);
        }
        // The counter shows how many seats are still open. For example, 11 joined gives "Require
        // more 5 Players.".
        if(players.size() < 16){
            this.joinCounter.setVisibility(View.VISIBLE);
            this.joinCounter.setText("Require more "+(16 - players.size())+" Players.");
        }
        // A partly filled final table is checked first, then a partly filled second round; both
        // re-enable the close button and replace the counter text. The counter is hidden only when
        // 16 have joined and neither later round is partly filled.
        if(round2Players.size() != 4 && round2Players.size() > 0){
            this.screenClose.setEnabled(true);
            this.joinCounter.setText("Please Wait For Opponent Players.");
            this.joinCounter.setVisibility(View.VISIBLE);
        }
        else if(round1Players.size() != 8 && round1Players.size() > 0){
            this.screenClose.setEnabled(true);
            this.joinCounter.setText("Please Wait For Opponent Players.");
            this.joinCounter.setVisibility(View.VISIBLE);
        }else if(players.size() >= 16){
            this.joinCounter.setVisibility(View.GONE);
        }
    }
    /**
     * Puts a first-round slot back to its empty state: placeholder image, a label built by
     * LabelTextUtils from "Player" and the slot index, and a visible loader.
     */
    public final void resetPlayer(int finalI4) {
        playerImgs[finalI4].setImageResource(R.drawable.bg_userw);
        LabelTextUtils.setTextWithValue("Player", finalI4, playerNames[finalI4]);
        playerLoaders[finalI4].setVisibility(View.VISIBLE);
    }
    /**
     * Fills first-round slot finalI2. Glide loads the player's picture, and the listener hides
     * that slot's loader whether the load succeeds or fails; returning false lets Glide go on to
     * set the image or its error state itself. The name is set at once. If the seat belongs to the
     * signed-in user, the avatar gets a green border and the "you" tag is shown.
     */
    public final void loadPlayer(TourPlayer player, int finalI2) {
        Glide.with(getApplicationContext()).load(player.getPicUrl()).listener(new RequestListener<Drawable>(){

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                playerLoaders[finalI2].setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable2, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                playerLoaders[finalI2].setVisibility(View.GONE);
                playerImgs[finalI2].setVisibility(View.VISIBLE);
                return false;
            }
        }).into(playerImgs[finalI2]);
        playerNames[finalI2].setText(player.getName());
        if (player.getUserId().equals(PreferenceManager.getUserId())) {
            playerImgs[finalI2].setBorderColor(Color.parseColor("#00c853"));
            youTags[finalI2].setVisibility(View.VISIBLE);
        }
    }
    /**
     * Puts a second-round slot back to its placeholder image and numbered label; unlike
     * resetPlayer, it has no loader to show.
     */
    public final void resetSecondPlayer(int finalI4) {
        playerSImgs[finalI4].setImageResource(R.drawable.bg_userw);
        LabelTextUtils.setTextWithValue("Player", finalI4, playerSNames[finalI4]);
    }
    /**
     * Same as loadPlayer for the 8 second-round slots, except that neither Glide outcome touches a
     * loader.
     */
    public final void loadSecondPlayer(TourPlayer tourPlayer, int finalI) {
        Glide.with(getApplicationContext()).load(tourPlayer.getPicUrl()).listener(new RequestListener<Drawable>(){

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                playerSImgs[finalI].setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object object, Target<Drawable> target, boolean isFirstResource) {

                return false;
            }
        }).into(playerSImgs[finalI]);
        playerSNames[finalI].setText(tourPlayer.getName());
        if (tourPlayer.getUserId().equals(PreferenceManager.getUserId())) {
            playerSImgs[finalI].setBorderColor(Color.parseColor("#00c853"));
            youTagsS[finalI].setVisibility(View.VISIBLE);
        }
    }
    /**
     * Same as loadSecondPlayer for the four final-table slots, indexed by seat index.
     */
    public final void loadFinalPlayer(TourPlayer tourPlayer, int finalI) {
        Glide.with(getApplicationContext()).load(tourPlayer.getPicUrl()).listener(new RequestListener<Drawable>(){

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                playerFImgs[finalI].setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object object, Target<Drawable> target, boolean isFirstResource) {

                return false;
            }
        }).into(playerFImgs[finalI]);
        playerFNames[finalI].setText(tourPlayer.getName());
        if (tourPlayer.getUserId().equals(PreferenceManager.getUserId())) {
            playerFImgs[finalI].setBorderColor(Color.parseColor("#00c853"));
            youTagsF[finalI].setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows countdown frame index2 by scaling it in over 1000 ms, and the end of each frame's
     * animation calls this method again with the next index. Starting from 0, frames 0 to 4 play
     * for about five seconds in all. At index 5 nothing starts, so no further end callback comes
     * and the chain stops. index2 must stay between 0 and 5, because countdownRes has five
     * entries.
     */
    public final void runCountdown(int index2) {
        // Drops whatever animation the timer image still carries before the next frame's animation
        // is set.
        if (this.timerImage.getAnimation() != null) {
            this.timerImage.clearAnimation();
        }
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setDuration(1000);

        // Before the last frame, the timer image is resized to 516 by 218 scaled units, and
        // setLayoutParams is called so the change applies to an image that is already laid out.
        if (index2 == 4) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.timerImage.getLayoutParams();
            layoutParams.width = gameConfig.scaleWidthInt(516);
            layoutParams.height = scaleDp(218);
            this.timerImage.setLayoutParams(layoutParams);
        }

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Tournament.this.runCountdown(index2 + 1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        if (index2 != 5) {
            this.timerImage.setBackgroundResource(this.countdownRes[index2]);
            this.timerImage.startAnimation(scaleAnimation);
        }
    }
    /**
     * Tears the screen down before closing. It hides the loading dialog, resets the tournament and
     * turn flags, drops the static handler, and dismisses the leave and info dialogs along with
     * any dialogs AppState tracks. overridePendingTransition is called after super.finish so the
     * exit animation applies to this close.
     */
    @Override
    public void finish() {
        LoadingDialog loadingDialog = this.dataHelper;
        if (loadingDialog != null && loadingDialog.isShowing){
            loadingDialog.hide();
        }
        AppState.isTournamentOpen = false;
        AppState.isPlayerTurn = false;
        Handler handler = this.uiHandler;
        if (handler != null) {
            handler.removeCallbacks(null);
            this.uiHandler = null;
        }
        Dialog dialog = this.leaveDialog;
        if (dialog != null && dialog.isShowing()) {
            this.leaveDialog.dismiss();
        }
        Dialog info  = this.infoDialog;
        if (info != null && info.isShowing()) {
            this.infoDialog.dismiss();
        }
        AppState.dismissAllDialogs(this, ">>>TOURNAMENT ");
        super.finish();
        overridePendingTransition(0, R.anim.transition_out);
    }
    /**
     * Builds the entry-tier grid from the lobby payload: data.mode picks the mode banner, and each
     * entry in data.bootvalue supplies "bv" and "winbv" for one BootTier. Modes other than "SOLO"
     * and "SOLOJOKER" leave the banner as it was. The tiers go into a four-column grid, so 6 boot
     * values fill one full row and a row of 2. A JSONException before the adapter is set leaves
     * the grid without an adapter.
     */
    public final void setPrepareData(String response) {
        this.tiers.clear();
        BootTier tier;
        try {
            JSONObject data = new JSONObject(response);
            JSONArray bootVals = data.getJSONObject("data").getJSONArray("bootvalue");
            this.mode = data.getJSONObject("data").getString("mode");
            switch (this.mode) {
                case "SOLO":
                    this.modeImg.setBackgroundResource(R.drawable.txt_solo_mode);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)modeImg.getLayoutParams();
                    lp.width = gameConfig.scaleWidthInt(186);
                    lp.height = scaleDp(43);
                    break;
                case "SOLOJOKER":
                    this.modeImg.setBackgroundResource(R.drawable.txt_joker_mode);
                    lp = (RelativeLayout.LayoutParams)modeImg.getLayoutParams();
                    lp.width = gameConfig.scaleWidthInt(301);
                    lp.height = scaleDp(44);
                    break;
            }
            for (int i = 0; i < bootVals.length(); ++i) {
                tier = new BootTier();
                tier.bootValue = bootVals.getJSONObject(i).getLong("bv");
                tier.winBootValue = bootVals.getJSONObject(i).getLong("winbv");
                tier.mode = this.mode;
                this.tiers.add(tier);
            }
            // dataHelper is shared with the adapter, so tier clicks can use the same loading
            // dialog that finish hides.
            battleSlot.setAdapter(new BattleTourneyAdapter(this.tiers, this, this.dataHelper));
            battleSlot.setLayoutManager(new GridLayoutManager(this, 4));
        } catch (JSONException e) {
            ServerRequests.logError((Context)this, ">>>TOURNAMENT ", "Method-SetPropareData", e);
            e.printStackTrace();
        }
    }
    /**
     * One row of the tier grid: the entry boot value, the win value, and the mode it was parsed
     * under. As a non-static inner class, each instance holds a reference to this activity.
     */
    public class BootTier {
        public long bootValue;
        public long winBootValue;
        public String mode;

    }
    public class TourPlayer {
        @SerializedName("pn")
        private String name;
        @SerializedName("pp")
        private String picUrl;
        @SerializedName("uid")
        private String userId;
        @SerializedName("_iscom")
        private Integer isCom;
        @SerializedName("status")
        private Integer status;
        @SerializedName("promo")
        private Integer promo;
        @SerializedName("si")
        private Integer seatIndex;
        @SerializedName("group")
        private Integer group;
        @SerializedName("socketid")
        private String socketId;
        @SerializedName("viplvl")
        private Integer vipLevel;

        /**
         * The group is a boxed Integer. When the key is missing it is null, and the unboxing in
         * handleTournamentData then throws NullPointerException rather than JSONException.
         */
        public Integer getGroup() {
            return group;
        }

        public String getName() {
            return name;
        }

        /**
         * Every call resolves the stored picture value through AppState.resolveUrl, so callers
         * never see the raw field.
         */
        public String getPicUrl() {
            return AppState.resolveUrl(picUrl);
        }

        public Integer getSeatIndex() {
            return seatIndex;
        }

        public String getUserId() {
            return userId;
        }

    }

    /**
     * Ignores any click within 1500 ms of the last accepted one, measured on the elapsed-realtime
     * clock, which is not affected by wall-clock changes. For example, accepted at 10,000 ms, a
     * click at 11,200 is dropped and one at 11,600 is accepted; dropped clicks do not move the
     * timer.
     */
    @Override
    public void onClick(View v) {
        if(SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        lastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()){
            case  R.id.screen_close:
                tableController.playButtonClick();
                // Before any bracket data has arrived, closing needs no confirmation.
                if(!isDataLoaded) {
                    finish();
                    return;
                }
                // After a win, DashBoard's handler is notified, the leave request is sent and the
                // screen closes, all without a dialog.
                if(isWinTournament){
                    Handler handler = DashBoard.uiHandler;
                    if(handler != null){
                        handler.sendEmptyMessage(1063);
                    }
                    ServerRequests.sendLeaveGame();
                    finish();
                    return;
                }
                // Only one leave dialog is shown at a time; a second tap while it is open does
                // nothing.
                if(this.leaveDialog != null && this.leaveDialog.isShowing()){
                    return;
                }
                // A new dialog is built on each open; the field keeps the latest one so that
                // finish and handleTournamentData can dismiss it.
                Dialog leaveDialog = new Dialog(this, R.style.DialogTheme);
                this.leaveDialog = leaveDialog;
                leaveDialog.requestWindowFeature(1);
                this.leaveDialog.setContentView(R.layout.alert_popup);
                this.leaveDialog.setCancelable(false);
                this.leaveDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) this.leaveDialog.findViewById(R.id.alert_bg).getLayoutParams();
                flp.width = gameConfig.scaleWidthInt(730);
                flp.height = scaleDp(431);
                TextView alert_title = (TextView)this.leaveDialog.findViewById(R.id.alert_title);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) alert_title.getLayoutParams();
                lp.topMargin = scaleDp(10);
                alert_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(40));
                alert_title.setTypeface(FontHolder.boldTypeface);
                // Close Button
                ImageView alert_close = (ImageView)this.leaveDialog.findViewById(R.id.alert_close);
                lp = (RelativeLayout.LayoutParams) alert_close.getLayoutParams();
                lp.width = lp.height = scaleDp(60);
                lp.topMargin = scaleDp(8);
                lp.rightMargin = gameConfig.scaleWidthInt(10);
                alert_close.setVisibility(View.GONE);
                //TextView Messages
                TextView alert_message = (TextView)this.leaveDialog.findViewById(R.id.alert_message);
                lp = (RelativeLayout.LayoutParams) alert_message.getLayoutParams();
                lp.topMargin = lp.bottomMargin = scaleDp(20);
                lp.leftMargin = lp.rightMargin = gameConfig.scaleWidthInt(20);
                alert_message.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(30));
                alert_message.setTypeface(FontHolder.boldTypeface);
                // Button Layout
                View alert_bRel = this.leaveDialog.findViewById(R.id.alert_button_linear);
                lp = (RelativeLayout.LayoutParams) alert_bRel.getLayoutParams();
                lp.bottomMargin = scaleDp(20);
                //TextView Yes
                TextView alert_yes = (TextView)this.leaveDialog.findViewById(R.id.alert_yes);
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) alert_yes.getLayoutParams();
                llp.width = gameConfig.scaleWidthInt(178);
                llp.height = scaleDp(72);
                alert_yes.setPadding(0,0,0,gameConfig.scaleHeightInt(10));
                alert_yes.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(26));
                alert_yes.setTypeface(FontHolder.boldTypeface);
                //TextView NO
                TextView textView2 = (TextView)this.leaveDialog.findViewById(R.id.alert_no);
                llp = (LinearLayout.LayoutParams) textView2.getLayoutParams();
                llp.width =  gameConfig.scaleWidthInt(178);
                llp.height = scaleDp(72);
                textView2.setPadding(0,0,0,gameConfig.scaleHeightInt(10));
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(26));
                textView2.setTypeface(FontHolder.boldTypeface);
                alert_yes.setText("Yeah, Sure");
                textView2.setText("Not, yet");

                textView2.setVisibility(View.VISIBLE);
                // The yes and no buttons get TournamentClickListener with codes 0 and 1; the info
                // dialog's close button uses code 2.
                alert_yes.setOnClickListener(new TournamentClickListener(this, 0));

                textView2.setOnClickListener(new TournamentClickListener(this, 1));
                alert_title.setText("Leave Tournament?");
                alert_message.setText("Are you sure you want to Leave from this Tournament?");

                this.leaveDialog.show();
                return;
            // Opens the rules dialog, which lists the six tournament help strings in a vertical
            // RecyclerView; as with the leave dialog, a second tap while it is showing is ignored.
            case R.id.help_tourney:

                tableController.playButtonClick();
                if(this.infoDialog != null && this.infoDialog.isShowing()){
                    return;
                }
                Dialog infoDialog = new Dialog(this, R.style.DialogTheme);
                this.infoDialog = infoDialog;
                infoDialog.requestWindowFeature(1);
                this.infoDialog.setContentView(R.layout.dialog_battle_tourney_info);
                this.infoDialog.setCancelable(false);
                this.infoDialog.getWindow().getAttributes().windowAnimations = R.style.RightDialogAnimation;

                // Setup Dialog Layout
                TextView screen_header = (TextView)this.infoDialog.findViewById(R.id.screen_header);
                lp = (RelativeLayout.LayoutParams)screen_header.getLayoutParams();
                lp.width = gameConfig.scaleWidthInt(701);
                lp.height = scaleDp(74);
                lp.topMargin = scaleDp(20);
                screen_header.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameConfig.scaleWidth(40));
                screen_header.setTypeface(FontHolder.boldTypeface);

                // Close Button
                ImageView screen_close = (ImageView)this.infoDialog.findViewById(R.id.screen_close);
                lp = (RelativeLayout.LayoutParams)screen_close.getLayoutParams();
                lp.width = lp.height = scaleDp(77);
                lp.rightMargin = gameConfig.scaleWidthInt(20);
                lp.topMargin = scaleDp(20);

                RecyclerView infoRecycler = (RecyclerView) this.infoDialog.findViewById(R.id.info_battle_tourney);
                lp = (RelativeLayout.LayoutParams)infoRecycler.getLayoutParams();
                lp.topMargin = lp.bottomMargin = scaleDp(20);

                screen_close.setOnClickListener(new TournamentClickListener(this, 2));

                // Setup Static Data
                ArrayList<String> infodata = new ArrayList<String>();
                infodata.add(getString(R.string.tournament_help1));
                infodata.add(getString(R.string.tournament_help2));
                infodata.add(getString(R.string.tournament_help3));
                infodata.add(getString(R.string.tournament_help4));
                infodata.add(getString(R.string.tournament_help5));
                infodata.add(getString(R.string.tournament_help6));

                InfoAdapter infoAdapter = new InfoAdapter(infodata,this,gameConfig);
                infoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                infoRecycler.setAdapter(infoAdapter);
                this.infoDialog.show();
                return;
        }
    }
    /**
     * Left empty so the back key does nothing; the screen is left only through the close button or
     * finish.
     */
    @Override
    public void onBackPressed() {}
    /**
     * The order matters here: setContentView comes before setupViews, and setupViews comes before
     * the intent branch, because the branch methods use the view fields. entryAnimation is loaded
     * after the branch; the "TD" and "WINTOUR" branches set isAnimated to false first, so
     * handleTournamentData does not apply it in those branches.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tournament);
        // Replaces the default uncaught-exception handler for the whole process, not just for this
        // screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        DashBoard.isBillingReady = false;
        Handler handler = DashBoard.uiHandler;
        AppState.isTournamentOpen = true;
        AppState.isHost = false;
        this.tableController = SoundManager.getInstance(this);
        this.dataHelper = new LoadingDialog(this);

        // Only the first live handler in each pair is messaged: Playing, otherwise ResultScreen;
        // then LiveTable, otherwise AppState's handler with a different code.
        Handler handler2 = Playing.gameHandler;
        if (handler2 != null) {
            handler2.sendEmptyMessage(1043);
        } else {
            handler2 = ResultScreen.resultHandler;
            if (handler2 != null) {
                handler2.sendEmptyMessage(1043);
            }
        }
        handler2 = LiveTable.uiHandler;
        if (handler2 != null) {
            handler2.sendEmptyMessage(1043);
        } else {
            handler2 = AppState.uiHandler;
            if (handler2 != null) {
                handler2.sendEmptyMessage(1042);
            }
        }

        setupViews();

        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("data");
            try {
                JSONObject data = new JSONObject(stringExtra);
                String s = data.getString("en");

                // Only "LT", "TD" and "WINTOUR" are handled; any other value leaves the screen in
                // its set-up state with an empty tier grid.
                switch (s) {
                    case "LT":
                        this.setPrepareData(stringExtra);
                        break;
                    case "TD":
                        AppState.isPlayerTurn = false;
                        // The cached response is cleared for a bracket view, so onResume cannot
                        // replay an earlier round.
                        AppState.responseJson = "";
                        helpButton.setVisibility(View.GONE);
                        this.isAnimated = false;
                        this.handleTournamentData(stringExtra, "data");
                        break;
                    case "WINTOUR":
                        helpButton.setVisibility(View.GONE);
                        this.isAnimated = false;
                        this.handleTournamentData(stringExtra, "tourdata");
                        screenClose.setEnabled(true);
                        this.isWinTournament = true;

                        // Each entry in the win "data" array is a TourneyResult. Its uid is
                        // matched against the final-table players, and the badge drawable named
                        // "win_tour" plus place + 1 is shown on that seat; for example, place 0
                        // uses win_tour1. getIdentifier returns 0 for an unknown name, and
                        // setBackgroundResource(0) then clears the background.
                        JSONArray winData = data.getJSONArray("data");

                        for(int i=0;i<winData.length();++i){
                            TourneyResult tourneyResult = new Gson().fromJson(winData.get(i).toString(), new TypeToken<TourneyResult>(){}.getType());
                            for(int j=0;j<this.round2Players.size();++j){
                                if(this.round2Players.get(j).getUserId().equals(tourneyResult.getUserId())){
                                    int seat = this.round2Players.get(j).getSeatIndex();
                                    this.winnerTxts[seat].setBackgroundResource(this.getResources().getIdentifier("win_tour"+(tourneyResult.getPlace()+1),"drawable", getPackageName()));
                                    this.winnerTxts[seat].setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                            // Only the signed-in user's own result starts the XP animation.
                            if(winData.getJSONObject(i).getString("uid").equals(PreferenceManager.getUserId())) {
                                animateXp(tourneyResult.getXpInfo().getLevel(), tourneyResult.getXpInfo().getMaxXp(), tourneyResult.getXpInfo().getProgress(), tourneyResult.getXpInfo().getTargetXp());
                            }
                        }
                        // the xp panel shown by animateXp is taken away once its count has run
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                xpRel.setVisibility(View.GONE);
                            }
                        }, 4000);
                        ServerRequests.sendMarkUserPref("lgs", 0);
                        this.joinCounter.setVisibility(View.GONE);
                        break;
                }
            } catch (JSONException e) {
                ServerRequests.logError(this, ">>>TOURNAMENT ", "Intent-GetData", e);
                e.printStackTrace();
            }
        }
        // Load Animations
        entryAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transition_in);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transition_out);

        // Initialize
        AppState.isPlayerTurn = false;
        // The cached response is kept while a round is running, because onResume reads it.
        if(!AppState.isRoundStarted) AppState.responseJson = "";

        // The handler is created only after the intent has been processed; AppState.uiHandler is
        // pointed at it later, in onPause and onResume.
        this.uiHandler = new Handler(new ActivityMessageHandler(this));
        Handler handler4 = Playing.gameHandler;
        if (handler4 != null) {
            handler4.sendEmptyMessage(1043);
        } else {
            handler4 = LiveTable.uiHandler;
            if (handler4 != null) {
                handler4.sendEmptyMessage(1043);
            } else {
                handler4 = DashBoard.uiHandler;
                if (handler4 != null) {
                    handler4.sendEmptyMessage(1042);
                }
            }
        }
        handler4 = DashBoard.uiHandler;
        if (handler4 != null) {
            handler4.sendEmptyMessage(1042);
        }
        // The decor view is handed to TournamentImmersiveListener so that it can act on the same
        // view when the system UI visibility changes.
        this.getWindow().getDecorView().setSystemUiVisibility(5894);
        View decor = this.getWindow().getDecorView();
        decor.setOnSystemUiVisibilityChangeListener(new TournamentImmersiveListener(this, decor));
    }
    /**
     * Checks the running tasks and sets wasBackgrounded if any task's top activity belongs to this
     * app's package. It then registers this activity and its handler in DialogUtils and AppState
     * and clears the foreground flag that onResume sets.
     */
    @Override
    public void onPause() {
        super.onPause();
        Context ctx = this.getApplication();

        boolean inForeground = false;
        List<ActivityManager.RunningTaskInfo> tasks =
                ((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE))
                        .getRunningTasks(Integer.MAX_VALUE);

        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).topActivity.getPackageName().equalsIgnoreCase(ctx.getPackageName())) {
                inForeground = true;
                break;
            }
        }
        if (inForeground) {
            wasBackgrounded = true;
        }
        DialogUtils.appContext = this;
        AppState.uiHandler = uiHandler;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }
    /**
     * Re-registers this activity and its handler, then handles a round that started while the
     * screen was away: if a round is running and no trump is set, it reads data._id from the
     * cached response and sends it with tourId.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (wasBackgrounded) {
            wasBackgrounded = false;
        }
        DialogUtils.appContext = this;
        AppState.uiHandler = uiHandler;
        DialogUtils.currentActivity3 = this;
        boolean isPlayersMsgVisible = AppState.isRoundStarted;
        boolean isTrumpMsgVisible = AppState.isTrumpSet;
        PreferenceManager.isForeground = true;

        if(!AppState.isTrumpSet && AppState.isRoundStarted){
            // The flag is cleared before parsing, so a later resume does not send again even when
            // the cached response fails to parse, for example when it is empty.
            AppState.isRoundStarted = false;
            try {
                String response = AppState.responseJson;
                JSONObject data = new JSONObject(AppState.responseJson).getJSONObject("data");
                // A missing "data" or "_id" in the cached response throws JSONException, which is
                // logged below and skips the request.
                ServerRequests.sendTargetRoundInfo(tourId, data.getString("_id"), "", "", true);
            } catch (JSONException error) {

                ServerRequests.logError(this.getApplicationContext(),">>>TOURNAMENT ", "onResume", error);
                error.printStackTrace();
            }
        }
    }
}
