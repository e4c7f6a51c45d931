/*
 * Shows a daily or weekly winners screen: a three-place podium, a scrolling list of the remaining
 * entries, and two tabs for the current and the previous period. onCreate first sizes every view
 * from a 720-wide design, then parses the JSON passed in the intent's "data" extra: "lefttime"
 * starts the countdown, and the outer "en" name picks the weekly or the daily loader. Each loader
 * parses the cwl and pwl user arrays with Gson, moves the first three of each into podium lists,
 * attaches the list adapter and calls selectTab. selectTab swaps the adapter's list and fills the
 * podium, using different reward fields for daily and weekly mode. The lifecycle methods publish
 * the static handler and this activity into shared AppState and DialogUtils fields, and finish
 * cancels the timer and dismisses dialogs.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.WeeklyWinnerAdapter;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.LayoutParamsHelper;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.ResourceViews2;
import app.ui.listeners.SumAppender;
import app.ui.listeners.SystemUiListenerHelper;
import app.ui.listeners.TimerTextFormatter;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model.CouponItem;
import app.model.WinnerEntry;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch serves the close button, the info icon, the info overlay and both tabs, each
 * registered in onCreate with this activity as the listener.
 */
public class DailyWeeklyWinner extends Activity implements View.OnClickListener {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Index 0 is the current-period tab (id tap_txt1) and index 1 the previous-period tab
     * (tap_txt2); selectTab reads both slots directly, so the array must keep length 2.
     */
    public TextView[] tabTexts = new TextView[2];
    public TextView timerText;
    public ImageView infoButton;
    public LinearLayout infoLayout;
    /**
     * Set only by the under-an-hour branch of startCountdown; it is cancelled before a new
     * countdown starts and again in finish, so at most one timer writes to timerText.
     */
    public CountDownTimer countDownTimer;
    /**
     * Static and reassigned on every onCreate; onPause and onResume copy it into
     * AppState.uiHandler, so whichever instance last ran those callbacks owns the shared handler.
     */
    public static Handler handler;
    /**
     * The "not available" popup from the second tab; keeping it lets onClick avoid stacking a
     * second popup and lets finish dismiss it.
     */
    public Dialog alertDialog;
    public int sdkVersion;
    public ImageView closeButton;
    public WeeklyWinnerAdapter winnerAdapter;

    /**
     * Podium arrays are indexed by slot 0 to 2 and bound in onCreate to views whose ids end in 1
     * to 3.
     */
    public TextView[] playerNameTexts = new TextView[3];
    public CircleImageView[] playerImages = new CircleImageView[3];
    public TextView[] xpTexts = new TextView[3];
    public TextView xpText;

    /**
     * Each of these arrays is one podium slot's reward row, not one column across slots: selectTab
     * writes stoneOneTexts for slot 0, stoneTwoTexts for slot 1 and stoneThreeTexts for slot 2,
     * and the index is the column within that row (ids ending 1 to 3).
     */
    public TextView[] stoneOneTexts = new TextView[3];
    public TextView[] stoneTwoTexts = new TextView[3];
    public TextView[] stoneThreeTexts = new TextView[3];

    /**
     * Images for the same rows and columns as the text arrays above; selectTab sets their
     * backgrounds per column and hides some columns depending on the mode.
     */
    public ImageView[] stoneOneImages = new ImageView[3];
    public ImageView[] stoneTwoImages = new ImageView[3];
    public ImageView[] stoneThreeImages = new ImageView[3];

    /**
     * Note views are per podium slot (index = slot); weekly mode fills them, daily mode hides the
     * layout of every filled slot.
     */
    public ImageView[] noteImages = new ImageView[3];
    public LinearLayout[] noteLayouts = new LinearLayout[3];
    public TextView[] noteTexts = new TextView[3];

    public TextView titleText;
    public CallbackManager callbackManager;
    /**
     * Shared AppState singleton used for width scaling; heights and square sizes go through
     * scaleSize instead.
     */
    public AppState scaler = AppState.getInstance();
    /**
     * After loading, holds the cwl entries beyond the first three and feeds the list on tab 0;
     * selectTab hands this same list object to the adapter.
     */
    public ArrayList<WinnerEntry> cwlUsers = new ArrayList<>();
    /**
     * At most three podium entries for tab 0. The podium lists are only appended to in this class,
     * so each loader must run at most once per instance or selectTab would index past the three
     * podium views.
     */
    public ArrayList<WinnerEntry> topCwlUsers = new ArrayList<>();
    /**
     * Same roles for the pwl array on tab 1; an empty topPwlUsers makes the second tab show the
     * alert instead of switching.
     */
    public ArrayList<WinnerEntry> pwlUsers = new ArrayList<>();
    public ArrayList<WinnerEntry> topPwlUsers = new ArrayList<>();

    public RecyclerView winnerRecycler;
    public LinearLayout profileLayout;
    public LoadingDialog actionHandler;
    public SoundManager sessionManager;

    /**
     * Used as the tag for every exception log, for sendTableSerial and for dismissAllDialogs.
     */
    public String logTag = ">>>WEEKLYWINNER";
    /**
     * isDailyWinner decides which reward fields selectTab shows; showOwnRank stays true only while
     * the current user's id is absent from the cwl list, and then the user's own row is shown
     * under the list.
     */
    public boolean isDailyWinner = false, showOwnRank = true;

    /**
     * Tears down everything this screen may leave running before it closes: the countdown, the
     * shared game-engine dialog, every dialog AppState dismisses, and the local alert. The exit
     * transition is set both before and after super.finish().
     */
    @Override
    public void finish() {
        overridePendingTransition(0, R.anim.transition_out);
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // A failure while dismissing the shared dialog is logged to the server and printed, and
        // teardown continues, so super.finish() still runs.
        try {
            if (DialogUtils.gameEngine != null && DialogUtils.gameEngine.isShowing) {
                DialogUtils.gameEngine.dismiss();
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(this, this.logTag, "Method-FINISH", e);
            e.printStackTrace();
        }
        AppState.dismissAllDialogs(this, this.logTag);
        if (this.alertDialog != null) {
            if (this.alertDialog.isShowing()) {
                this.alertDialog.dismiss();
            }
        }
        super.finish();
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Forwards results to the CallbackManager so the share callback registered in onCreate
     * receives them; callbackManager is created in onCreate, which runs before any result can
     * arrive.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The click sound plays for every click, including ids the switch ignores.
        this.sessionManager.playButtonClick();
        // Starts as 8, the value of View.GONE, for the first tab's visibility choice; the alert
        // branch later reuses it for the close-icon size.
        int i = 8;
        switch (view.getId()) {
            case R.id.close:
                finish();
                overridePendingTransition(0, R.anim.transition_out);
                return;
            case R.id.info:
            // The info icon and info_frm both open the overlay; tapping the overlay itself
            // (info_lin) closes it again.
            case R.id.info_frm:
                this.infoLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.info_lin:
                this.infoLayout.setVisibility(View.GONE);
                return;
            case R.id.tap_txt1:
                selectTab(0);
                LinearLayout linearLayout = this.profileLayout;
                // Shows the own-rank row only when the user is not already in the cwl list; 0 is
                // View.VISIBLE.
                linearLayout.setVisibility(this.showOwnRank ? 0 : i);
                return;
            case R.id.tap_txt2:
                // The previous-period tab opens only when it has at least one podium entry.
                // Otherwise a popup is built, but only when none exists or the previous one is no
                // longer showing, so repeated taps never stack popups.
                if (this.topPwlUsers.size() != 0) {
                    this.profileLayout.setVisibility(View.GONE);
                    selectTab(1);
                    return;
                } else if (this.alertDialog == null || (this.alertDialog != null && !this.alertDialog.isShowing())) {
                    this.alertDialog = new Dialog(this, R.style.DialogTheme);
                    this.alertDialog.requestWindowFeature(1);
                    this.alertDialog.setContentView(R.layout.alert_popup);
                    // Back presses and outside taps do not close this popup; its buttons are the
                    // only way out, and only the yes button gets a listener here.
                    this.alertDialog.setCancelable(false);
                    this.alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    FrameLayout.LayoutParams alertLP = (FrameLayout.LayoutParams) this.alertDialog.findViewById(R.id.alert_bg).getLayoutParams();
                    // Sizes come from the 720-wide design; on a 1080-wide screen scaleSize(431)
                    // gives 1080*431/720 = 646 px.
                    alertLP.width = this.scaler.scaleWidthInt(730);
                    alertLP.height = scaleSize(431);
                    TextView txtTitle = (TextView) this.alertDialog.findViewById(R.id.alert_title);
                    android.widget.RelativeLayout.LayoutParams titleLP = (android.widget.RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
                    titleLP.topMargin = scaleSize(10);
                    txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(40.0f));
                    txtTitle.setTypeface(FontHolder.boldTypeface);
                    android.widget.RelativeLayout.LayoutParams closeLP = (android.widget.RelativeLayout.LayoutParams) ((ImageView) this.alertDialog.findViewById(R.id.alert_close)).getLayoutParams();
                    // The earlier GONE value in i is no longer needed, so i now holds the square
                    // close-icon size.
                    i = scaleSize(60);
                    closeLP.width = i;
                    closeLP.height = i;
                    closeLP.topMargin = scaleSize(8);
                    closeLP.rightMargin = this.scaler.scaleWidthInt(10);
                    TextView txtMessage = (TextView) this.alertDialog.findViewById(R.id.alert_message);
                    android.widget.RelativeLayout.LayoutParams messageLP = (android.widget.RelativeLayout.LayoutParams) txtMessage.getLayoutParams();
                    messageLP.topMargin = scaleSize(20);
                    messageLP.bottomMargin = scaleSize(20);
                    messageLP.leftMargin = this.scaler.scaleWidthInt(20);
                    messageLP.rightMargin = this.scaler.scaleWidthInt(20);
                    txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(30.0f));
                    txtMessage.setTypeface(FontHolder.boldTypeface);
                    RelativeLayout.LayoutParams btnLP = (RelativeLayout.LayoutParams) this.alertDialog.findViewById(R.id.alert_button_linear).getLayoutParams();
                    btnLP.bottomMargin = scaleSize(20);
                    TextView txtYes = (TextView) this.alertDialog.findViewById(R.id.alert_yes);
                    LinearLayout.LayoutParams yesLP = (LinearLayout.LayoutParams) txtYes.getLayoutParams();
                    yesLP.width = this.scaler.scaleWidthInt(168);
                    yesLP.height = scaleSize(72);
                    txtYes.setPadding(0, 0, 0, this.scaler.scaleHeightInt(10));
                    txtYes.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(32.0f));
                    txtYes.setTypeface(FontHolder.boldTypeface);
                    TextView txtNo = (TextView) this.alertDialog.findViewById(R.id.alert_no);
                    LinearLayout.LayoutParams noLP = (LinearLayout.LayoutParams) txtNo.getLayoutParams();
                    noLP.width = this.scaler.scaleWidthInt(168);
                    noLP.height = scaleSize(72);
                    txtNo.setPadding(0, 0, 0, this.scaler.scaleHeightInt(10));
                    txtNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(32.0f));
                    txtNo.setTypeface(FontHolder.boldTypeface);
                    // The yes button's click handling is delegated to ActionClickListener with
                    // this activity; the text below relabels it for this message.
                    txtYes.setOnClickListener(new ActionClickListener(this));
                    txtYes.setText("Ok- Good");
                    txtTitle.setText("Alert!");
                    txtMessage.setText("Currently Last Week Winner Not Available Please Check After One Week.");
                    this.alertDialog.show();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Runs in a fixed order: view lookup and sizing, then the share callback, then the intent
     * data. The order matters because the loaders called in the data step write into
     * profileLayout, xpText, winnerRecycler, tabTexts and the podium arrays, and all of these are
     * only found in the earlier steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_weekly_screen);
        this.actionHandler = new LoadingDialog(this);
        this.sessionManager = SoundManager.getInstance(this);
        // The instance is not kept; the code below reads only the static FontHolder.boldTypeface.
        new FontHolder(this);
        // The handler wraps an ActivityMessageHandler bound to this instance; other code reaches
        // it once onResume or onPause copies it to AppState.uiHandler.
        handler = new Handler(new ActivityMessageHandler(this));
        View mainframeLayout = findViewById(R.id.header);
        FrameLayout.LayoutParams mainframeLP = (FrameLayout.LayoutParams) mainframeLayout.getLayoutParams();
        mainframeLP.topMargin = scaleSize(20);
        TextView title = (TextView) findViewById(R.id.title);
        this.titleText = title;
        FrameLayout.LayoutParams titleLP = (FrameLayout.LayoutParams) title.getLayoutParams();
        // Widths go through scaler.scaleWidthInt and heights through scaleSize, which also scales
        // by screen width, so each box keeps its design aspect ratio.
        titleLP.width = this.scaler.scaleWidthInt(701);
        titleLP.height = scaleSize(74);
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(45.0f));
        this.titleText.setTypeface(FontHolder.boldTypeface);
        ImageView closeImage = (ImageView) findViewById(R.id.close);
        this.closeButton = closeImage;
        FrameLayout.LayoutParams closeLP = (FrameLayout.LayoutParams) closeImage.getLayoutParams();
        int closeSize = scaleSize(76);
        closeLP.width = closeSize;
        closeLP.height = closeSize;
        closeLP.rightMargin = this.scaler.scaleWidthInt(30);
        FrameLayout.LayoutParams childLP = (FrameLayout.LayoutParams) findViewById(R.id.center_main_linear).getLayoutParams();
        childLP.topMargin = scaleSize(120);
        View relative = findViewById(R.id.weekly_txt_frm);
        RelativeLayout.LayoutParams relLP = (RelativeLayout.LayoutParams) relative.getLayoutParams();
        relLP.width = this.scaler.scaleWidthInt(342);
        relLP.height = scaleSize(60);
        // The tab views are looked up by the names tap_txt1 and tap_txt2, the same ids onClick
        // matches. The first tab has no left margin and the second sits 2 design px to its right.
        int i = 0;
        while (i < this.tabTexts.length) {
            this.tabTexts[i] = (TextView) ResourceViews2.findViewByName(this, getResources(), "tap_txt" + (i + 1), "id");
            LinearLayout.LayoutParams tabLP = (LinearLayout.LayoutParams) this.tabTexts[i].getLayoutParams();
            tabLP.width = this.scaler.scaleWidthInt(166);
            tabLP.height = scaleSize(52);
            tabLP.leftMargin = this.scaler.scaleWidthInt(i == 0 ? 0 : 2);
            this.tabTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(26.0f));
            this.tabTexts[i].setTypeface(FontHolder.boldTypeface);
            this.tabTexts[i].setOnClickListener(this);
            i++;
        }

        View frame = findViewById(R.id.shadow);
        RelativeLayout.LayoutParams shadowLP = (RelativeLayout.LayoutParams) frame.getLayoutParams();
        shadowLP.width = this.scaler.scaleWidthInt(683);
        shadowLP.height = scaleSize(72);
        shadowLP.bottomMargin = scaleSize(-26);
        // Local only: the reward value texts are styled here and not kept in a field.
        TextView[] rewardValues = new TextView[3];
        i = 0;
        // position is the 1-based suffix of every view name in this loop. The three slots get
        // different stage, cup, rank and reward sizes, with slot 0 the largest: its stage is
        // 220x304 against 198x262 and 199x241.
        while (i < this.playerNameTexts.length) {
            int position = i + 1;
            ((android.widget.RelativeLayout.LayoutParams) LayoutParamsHelper.findLayoutParams(this, getResources(), "rel" + position, "id")).bottomMargin = scaleSize(-26);
            android.widget.RelativeLayout.LayoutParams imageLP = (android.widget.RelativeLayout.LayoutParams) LayoutParamsHelper.findLayoutParams(this, getResources(), "stage" + position, "id");
            switch (i) {
                case 0:
                    imageLP.width = this.scaler.scaleWidthInt(220);
                    imageLP.height = scaleSize(304);
                    break;

                case 1:
                    imageLP.width = this.scaler.scaleWidthInt(198);
                    imageLP.height = scaleSize(262);
                    break;
                case 2:
                    imageLP.width = this.scaler.scaleWidthInt(199);
                    imageLP.height = scaleSize(241);
                    break;
            }

            android.widget.RelativeLayout.LayoutParams nameLP = (android.widget.RelativeLayout.LayoutParams) LayoutParamsHelper.findLayoutParams(this, getResources(), "user_rel" + position, "id");
            nameLP.bottomMargin = scaleSize(-26);
            this.playerNameTexts[i] = (TextView) ResourceViews2.findViewByName(this, getResources(), "player_name" + position, "id");
            this.playerNameTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(30.0f));
            this.playerNameTexts[i].setTypeface(FontHolder.boldTypeface);
            android.widget.RelativeLayout.LayoutParams playerLP = (android.widget.RelativeLayout.LayoutParams) LayoutParamsHelper.findLayoutParams(this, getResources(), "user_frm" + position, "id");
            playerLP.width = scaleSize(186);
            playerLP.height = scaleSize(150);
            this.playerImages[i] = (CircleImageView) ResourceViews2.findViewByName(this, getResources(), "player_img" + position, "id");
            FrameLayout.LayoutParams playerImgLP = (FrameLayout.LayoutParams) this.playerImages[i].getLayoutParams();
            int playerSize = scaleSize(134);
            playerImgLP.width = playerSize;
            playerImgLP.height = playerSize;
            playerImgLP.topMargin = scaleSize(5);

            android.widget.RelativeLayout.LayoutParams cupLP = (android.widget.RelativeLayout.LayoutParams) LayoutParamsHelper.findLayoutParams(this, getResources(), "cup" + position, "id");
            cupLP.bottomMargin = scaleSize(-36);
            cupLP.leftMargin = this.scaler.scaleWidthInt(20);
            switch (i) {
                case 0:
                    cupLP.width = this.scaler.scaleWidthInt(50);
                    cupLP.height = scaleSize(75);
                    break;
                case 1:
                    cupLP.width = this.scaler.scaleWidthInt(40);
                    cupLP.height = scaleSize(55);
                    break;
                case 2:
                    cupLP.width = this.scaler.scaleWidthInt(40);
                    cupLP.height = scaleSize(54);
                    break;
            }

            android.widget.RelativeLayout.LayoutParams rankLP = (android.widget.RelativeLayout.LayoutParams) LayoutParamsHelper.findLayoutParams(this, getResources(), "rank" + position, "id");
            rankLP.topMargin = scaleSize(50);
            switch (i) {
                case 0:
                    rankLP.width = this.scaler.scaleWidthInt(30);
                    rankLP.height = scaleSize(45);
                    break;
                case 1:
                    rankLP.width = this.scaler.scaleWidthInt(29);
                    rankLP.height = scaleSize(36);
                    break;
                case 2:
                    rankLP.width = this.scaler.scaleWidthInt(29);
                    rankLP.height = scaleSize(37);
                    break;
            }
            android.widget.RelativeLayout.LayoutParams rewardLP = (android.widget.RelativeLayout.LayoutParams) LayoutParamsHelper.findLayoutParams(this, getResources(), "reward" + position, "id");
            rewardLP.topMargin = scaleSize(8);
            switch (i) {
                case 0:
                    rewardLP.width = this.scaler.scaleWidthInt(200);
                    rewardLP.height = scaleSize(190);
                    break;
                case 1:
                    rewardLP.width = this.scaler.scaleWidthInt(180);
                    rewardLP.height = scaleSize(160);
                    break;
                case 2:
                    rewardLP.width = this.scaler.scaleWidthInt(180);
                    rewardLP.height = scaleSize(135);
                    break;
            }

            LinearLayout.LayoutParams xpIconLP = (LinearLayout.LayoutParams) LayoutParamsHelper.findLayoutParams(this, getResources(), "xp_icon" + position, "id");
            int iconSize = scaleSize(42);
            xpIconLP.width = iconSize;
            xpIconLP.height = iconSize;
            xpTexts[i] = (TextView) ResourceViews2.findViewByName(this, getResources(), "xp_txt" + position, "id");
            this.xpTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(24.0f));
            this.xpTexts[i].setTypeface(FontHolder.boldTypeface);
            rewardValues[i] = (TextView) ResourceViews2.findViewByName(this, getResources(), "reward_txt" + position, "id");
            rewardValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(20.0f));
            rewardValues[i].setTypeface(FontHolder.boldTypeface);


            LinearLayout.LayoutParams rewardLinLP = (LinearLayout.LayoutParams) LayoutParamsHelper.findLayoutParams(this, getResources(), "reward_lin" + position, "id");
            // Slots 0 and 1 get a 10 design px top margin on their reward row; slot 2 keeps the
            // margin from its layout.
            if (i == 0 || i == 1) {
                rewardLinLP.topMargin = scaleSize(10);
                rewardLinLP.topMargin = scaleSize(10);
            }
            this.stoneTwoImages[i] = (ImageView) ResourceViews2.findViewByName(this, getResources(), "stone_winner_two" + position, "id");
            LinearLayout.LayoutParams stoneTwoLP = (LinearLayout.LayoutParams) this.stoneTwoImages[i].getLayoutParams();
            stoneTwoLP.width = scaleSize(30);
            stoneTwoLP.height = scaleSize(30);
            // In each reward row only index 0 has no left margin; the later entries are spaced 8
            // design px apart here, and 12 for the stone_winner_one images.
            stoneTwoLP.leftMargin = this.scaler.scaleWidthInt(i > 0 ? 8 : 0);
            this.stoneTwoTexts[i] = (TextView) ResourceViews2.findViewByName(this, getResources(), "stone_value_two" + position, "id");
            LinearLayout.LayoutParams stoneValueTwoLP = (LinearLayout.LayoutParams) this.stoneTwoTexts[i].getLayoutParams();
            stoneValueTwoLP.leftMargin = this.scaler.scaleWidthInt(4);
            this.stoneTwoTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(20.0f));
            this.stoneTwoTexts[i].setTypeface(FontHolder.boldTypeface);
            this.stoneOneImages[i] = (ImageView) ResourceViews2.findViewByName(this, getResources(), "stone_winner_one" + position, "id");
            LinearLayout.LayoutParams stoneOneLP = (LinearLayout.LayoutParams) this.stoneOneImages[i].getLayoutParams();
            stoneOneLP.width = scaleSize(30);
            stoneOneLP.height = scaleSize(30);
            stoneOneLP.leftMargin = this.scaler.scaleWidthInt(i > 0 ? 12 : 0);
            this.stoneOneTexts[i] = (TextView) ResourceViews2.findViewByName(this, getResources(), "stone_value_one" + position, "id");
            LinearLayout.LayoutParams stoneValueOneLP = (LinearLayout.LayoutParams) this.stoneOneTexts[i].getLayoutParams();
            stoneValueOneLP.leftMargin = this.scaler.scaleWidthInt(4);
            this.stoneOneTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(20.0f));
            this.stoneOneTexts[i].setTypeface(FontHolder.boldTypeface);

            this.stoneThreeImages[i] = (ImageView) ResourceViews2.findViewByName(this, getResources(), "stone_winner_three" + position, "id");
            LinearLayout.LayoutParams stoneThreeLP = (LinearLayout.LayoutParams) this.stoneThreeImages[i].getLayoutParams();
            stoneThreeLP.width = scaleSize(30);
            stoneThreeLP.height = scaleSize(30);
            stoneThreeLP.leftMargin = this.scaler.scaleWidthInt(i > 0 ? 8 : 0);
            this.stoneThreeTexts[i] = (TextView) ResourceViews2.findViewByName(this, getResources(), "stone_value_three" + position, "id");
            LinearLayout.LayoutParams stoneValueThreeLP = (LinearLayout.LayoutParams) this.stoneThreeTexts[i].getLayoutParams();
            stoneValueThreeLP.leftMargin = this.scaler.scaleWidthInt(4);
            this.stoneThreeTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(20.0f));
            this.stoneThreeTexts[i].setTypeface(FontHolder.boldTypeface);

            this.noteLayouts[i] = (LinearLayout) ResourceViews2.findViewByName(this, getResources(), "note_linear" + position, "id");
            LinearLayout.LayoutParams noteLP = (LinearLayout.LayoutParams) this.noteLayouts[i].getLayoutParams();
            // The note row gets a 10 design px top margin in slots 0 and 1 and none in slot 2.
            noteLP.topMargin = scaleSize(i == 2 ? 0 : 10);
            this.noteImages[i] = (ImageView) ResourceViews2.findViewByName(this, getResources(), "note_img" + position, "id");
            LinearLayout.LayoutParams noteImgLP = (LinearLayout.LayoutParams) this.noteImages[i].getLayoutParams();
            noteImgLP.width = this.scaler.scaleWidthInt(30);
            noteImgLP.height = scaleSize(24);
            this.noteTexts[i] = (TextView) ResourceViews2.findViewByName(this, getResources(), "note_value" + position, "id");
            LinearLayout.LayoutParams noteTextLP = (LinearLayout.LayoutParams) this.noteTexts[i].getLayoutParams();
            noteTextLP.leftMargin = this.scaler.scaleWidthInt(4);
            this.noteTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(20.0f));
            this.noteTexts[i].setTypeface(FontHolder.boldTypeface);


            // Moves to the next slot; position is already i + 1.
            i = position;
        }

        android.widget.RelativeLayout.LayoutParams recycleLP = (android.widget.RelativeLayout.LayoutParams) findViewById(R.id.recycle_rel).getLayoutParams();
        recycleLP.width = this.scaler.scaleWidthInt(545);
        recycleLP.height = scaleSize(508);

        // The recycler is kept in a field because the loaders attach the layout manager and the
        // adapter later.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.weekly_recycle);
        this.winnerRecycler = recyclerView;
        RelativeLayout.LayoutParams recyclerLP = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        recyclerLP.bottomMargin = scaleSize(10);
        recyclerLP.topMargin = scaleSize(16);

        // The close button is registered only after the layout work, once this.closeButton has
        // been assigned above.
        this.closeButton.setOnClickListener(this);

        this.infoLayout = (LinearLayout) findViewById(R.id.info_lin);
        LinearLayout.LayoutParams infoLP = (LinearLayout.LayoutParams) findViewById(R.id.info_girl).getLayoutParams();
        infoLP.width = this.scaler.scaleWidthInt(310);
        infoLP.height = scaleSize(378);
        LinearLayout.LayoutParams boardLP = (LinearLayout.LayoutParams) findViewById(R.id.info_rel).getLayoutParams();
        boardLP.width = this.scaler.scaleWidthInt(672);
        boardLP.height = scaleSize(358);
        boardLP.leftMargin = this.scaler.scaleWidthInt(-100);
        boardLP.bottomMargin = scaleSize(20);
        View dataLayout = findViewById(R.id.data_lin);
        LinearLayout.LayoutParams dataLP = (LinearLayout.LayoutParams) dataLayout.getLayoutParams();
        dataLP.leftMargin = this.scaler.scaleWidthInt(70);
        dataLP.topMargin = scaleSize(10);
        dataLP.rightMargin = this.scaler.scaleWidthInt(20);
        dataLP.bottomMargin = scaleSize(20);
        TextView infoTitle = (TextView) findViewById(R.id.title_info);
        LinearLayout.LayoutParams infoTitleLP = (LinearLayout.LayoutParams) infoTitle.getLayoutParams();
        infoTitleLP.topMargin = scaleSize(20);
        infoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(30.0f));
        infoTitle.setTypeface(FontHolder.boldTypeface);
        ImageView[] infoImages = new ImageView[4];
        TextView[] infoTexts = new TextView[4];
        i = 0;
        // Four info entries are styled, but only the first two iterations resize a row layout.
        while (i < 4) {
            if (i < 2) {
                // The row's resource name is built by SumAppender from i, 1 and the "row" prefix.
                LinearLayout.LayoutParams themeLP = (LinearLayout.LayoutParams) LayoutParamsHelper.findLayoutParams(this, getResources(), SumAppender.appendSum(i, 1, new StringBuilder("row")), "id");
                themeLP.height = scaleSize(100);
                themeLP.topMargin = scaleSize(20);
            }
            infoImages[i] = (ImageView) ResourceViews2.findViewByName(this, getResources(), "img" + (i + 1), "id");
            LinearLayout.LayoutParams infoImgLP = (LinearLayout.LayoutParams) infoImages[i].getLayoutParams();
            infoImgLP.width = this.scaler.scaleWidthInt(113);
            infoImgLP.height = scaleSize(84);
            infoTexts[i] = (TextView) ResourceViews2.findViewByName(this, getResources(), "txt_info" + (i + 1), "id");
            infoTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(24.0f));
            infoTexts[i].setTypeface(FontHolder.boldTypeface);
            i++;
        }
        ImageView infoImage = (ImageView) findViewById(R.id.info);
        this.infoButton = infoImage;
        FrameLayout.LayoutParams infoIconLP = (FrameLayout.LayoutParams) infoImage.getLayoutParams();
        infoIconLP.width = scaleSize(84);
        infoIconLP.height = scaleSize(84);
        this.infoButton.setOnClickListener(this);
        this.infoLayout.setOnClickListener(this);

        // The countdown box; startCountdown later writes into timerText, which must be found here
        // first.
        LinearLayout timerLayout = (LinearLayout) findViewById(R.id.draw_timer_rel);
        RelativeLayout.LayoutParams timerLP = (RelativeLayout.LayoutParams) timerLayout.getLayoutParams();
        timerLP.width = this.scaler.scaleWidthInt(159);
        timerLP.height = scaleSize(78);
        TextView timeLeft = (TextView) findViewById(R.id.time_left);
        timeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(20.0f));
        timeLeft.setTypeface(FontHolder.boldTypeface);
        View timerFrame = findViewById(R.id.bg_timer);
        LinearLayout.LayoutParams frameLP = (LinearLayout.LayoutParams) timerFrame.getLayoutParams();
        frameLP.width = this.scaler.scaleWidthInt(108);
        frameLP.height = scaleSize(24);
        frameLP.bottomMargin = scaleSize(4);
        View clockIcon = findViewById(R.id.icon);
        LinearLayout.LayoutParams iconLP = (LinearLayout.LayoutParams) clockIcon.getLayoutParams();
        int smallIconSize = scaleSize(14);
        iconLP.width = smallIconSize;
        iconLP.height = smallIconSize;
        this.timerText = (TextView) findViewById(R.id.timer_draw);
        LinearLayout.LayoutParams timerTextLP = (LinearLayout.LayoutParams) this.timerText.getLayoutParams();
        timerTextLP.leftMargin = this.scaler.scaleWidthInt(4);
        // The negative top padding of -3 design px moves the timer digits up inside their frame.
        this.timerText.setPadding(0, scaleSize(-3), 0, 0);
        this.timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(17.0f));
        this.timerText.setTypeface(FontHolder.boldTypeface);
        // The own-rank row starts hidden; a loader shows it only when showOwnRank holds, and in
        // weekly mode only when AppState is not syncing.
        this.profileLayout = (LinearLayout) findViewById(R.id.user_rel_profile);
        this.profileLayout.setVisibility(View.GONE);
        android.widget.RelativeLayout.LayoutParams profileLP = (android.widget.RelativeLayout.LayoutParams) this.profileLayout.getLayoutParams();
        profileLP.width = this.scaler.scaleWidthInt(493);
        profileLP.height = scaleSize(57);
        ((TextView) findViewById(R.id.rank)).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(30.0f));
        CircleImageView playerImage = (CircleImageView) findViewById(R.id.player_img);
        LinearLayout.LayoutParams playerLP = (LinearLayout.LayoutParams) playerImage.getLayoutParams();
        int smallPlayerSize = scaleSize(40);
        playerLP.width = smallPlayerSize;
        playerLP.height = smallPlayerSize;
        ((RequestBuilder) Glide.with(this).load(AppState.resolveUrl(PreferenceManager.getProfilePic())).placeholder(R.drawable.bg_userw)).into(playerImage);
        TextView playerNameText = (TextView) findViewById(R.id.player_name);
        LinearLayout.LayoutParams playerNameLP = (LinearLayout.LayoutParams) playerNameText.getLayoutParams();
        playerNameLP.leftMargin = this.scaler.scaleWidthInt(6);
        playerNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(26.0f));
        playerNameText.setTypeface(FontHolder.boldTypeface);
        playerNameText.setText(PreferenceManager.getUserName());
        View xpImage = findViewById(R.id.xp_img);
        LinearLayout.LayoutParams xpImgLP = (LinearLayout.LayoutParams) xpImage.getLayoutParams();
        int xpSize = scaleSize(42);
        xpImgLP.width = xpSize;
        xpImgLP.height = xpSize;
        this.xpText = (TextView) findViewById(R.id.xp_value);
        LinearLayout.LayoutParams xpTextLP = (LinearLayout.LayoutParams) this.xpText.getLayoutParams();
        xpTextLP.leftMargin = this.scaler.scaleWidthInt(4);
        this.xpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(26.0f));
        this.xpText.setTypeface(FontHolder.boldTypeface);

        // The table serial request is sent only while PreferenceManager reports a connection.
        if (PreferenceManager.isConnected()) {
            ServerRequests.sendTableSerial(this.logTag);
        }
        // DashBoard's handler gets message 1042, but only if that screen has created it.
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        // The manager must exist before the callback is registered on it and before
        // onActivityResult forwards to it.
        this.callbackManager = CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(this);
        // Cancel and success need no action here; share errors are only logged to the server.
        shareDialog.registerCallback(this.callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                ServerRequests.sendExceptionLog(DailyWeeklyWinner.this, DailyWeeklyWinner.this.logTag, "Method-FacebookException", exception);
                exception.toString();
            }

            @Override
            public void onSuccess(Sharer.Result result) {
            }
        });
        // The extra must hold JSON with an "en" name and a "data" object containing lefttime,
        // cwl.users, pwl.users and ownuser. A missing key throws a JSONException, which is logged
        // below; steps that ran before the failing key keep their effect, so for example the
        // countdown is already running if only "cwl" is missing, while winnerAdapter stays unset.
        Intent intent = getIntent();
        if (intent != null) {
            String response = intent.getStringExtra("data");
            boolean syncing = AppState.isSyncing;
            try {
                JSONObject jo = new JSONObject(response);

                JSONObject data = jo.getJSONObject("data");
                // lefttime is in seconds; startCountdown multiplies it by 1000 for the timer.
                startCountdown(data.getLong("lefttime"));
                // The event name sits on the outer object, next to "data"
                this.isDailyWinner = jo.get("en").equals("DWL");
                // isDailyWinner, set on the line above, must come before either loader because
                // each loader ends in selectTab, which reads it. Only "NWWL" takes the weekly
                // branch: any other name loads as daily, while isDailyWinner is true only for
                // "DWL".
                if (jo.get("en").equals("NWWL")) {
                    loadWeeklyWinners(data);
                    this.titleText.setText("Weekly Winner");
                    this.tabTexts[0].setText("This Week");
                    this.tabTexts[1].setText("Last Week");

                } else {
                    loadDailyWinners(data);
                    this.titleText.setText("Daily Winner");
                    this.tabTexts[0].setText("Today");
                    this.tabTexts[1].setText("Yesterday");

                }
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(getApplicationContext(), this.logTag, "SetData", e);
                e.printStackTrace();
            }
        }
        // Recorded for the SDK check in onWindowFocusChanged.
        this.sdkVersion = Build.VERSION.SDK_INT;
        // Immersive full-screen flags
        getWindow().getDecorView().setSystemUiVisibility(5894);
        // Installs a system UI visibility listener on the decor view through
        // SystemUiListenerHelper, with the argument 2.
        SystemUiListenerHelper.setSystemUiListener(getWindow().getDecorView(), 2);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppState.uiHandler = handler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppState.uiHandler = handler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = true;
        // If a round started while this screen was away, AppState rejoins the user's own room on
        // return.
        if (AppState.isRoundStarted) {
            AppState.joinOwnRoom();
        }
    }

    /**
     * Takes seconds and has three ranges. Above 86400 the value goes to TimerTextFormatter with
     * 86400 and the "D " label; above 3600 and up to 86400 it goes to ProductTextSetter with 1000.
     * These two branches set the text once and start no timer. At 3600 or below a live one-second
     * countdown runs, so 3600 shows "01:00:00" on the first tick, while 3601 takes the
     * ProductTextSetter branch.
     */
    public final void startCountdown(long left_time) {
        // Cancelling first means a second call never leaves two timers writing into timerText.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        StringBuilder append;
        if (left_time > 86400) {
            append = new StringBuilder();
            TimerTextFormatter.appendTimeAndPercent(left_time, 86400, 1, append, "D ", left_time, 86400, this.timerText);
        } else if (left_time > 3600) {
            ProductTextSetter.setProductText(left_time, 1000, this.timerText);
        } else {
            // The timer takes milliseconds, so left_time is scaled by 1000, and it ticks every
            // 1000 ms.
            this.countDownTimer = new CountDownTimer(left_time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished >= 86400000) {
                        return;
                    }
                    // For 3,599,000 ms the total is 3599 s, which gives hours 0, minutes 3599/60 %
                    // 60 = 59 and seconds 59, shown as "00:59:59". Hours are not wrapped, but this
                    // branch stays under two digits.
                    String timeLeftFormatted = new StringBuilder().append(DailyWeeklyWinner.padTwoDigits((millisUntilFinished / 1000) / 3600)).append(":").append(DailyWeeklyWinner.padTwoDigits(((millisUntilFinished / 1000) / 60) % 60)).append(":").append(DailyWeeklyWinner.padTwoDigits((millisUntilFinished / 1000) % 60)).toString();
                    DailyWeeklyWinner.this.timerText.setText(timeLeftFormatted);
                }

                @Override
                public void onFinish() {
                }
            }.start();
        }
    }

    /**
     * Pads only values below 10: 7 gives "07" and 0 gives "00", while 42 stays "42" and 123 stays
     * "123".
     */
    public static String padTwoDigits(long value) {
        if (value < 10) {
            return "0" + value;
        }
        return "" + value;
    }

    /**
     * Parses both user arrays, decides whether to show the user's own row, splits off the podium
     * entries, attaches the adapter, then opens tab 1 when AppState.isSyncing is set and tab 0
     * otherwise, clearing the flag afterwards.
     */
    public final void loadWeeklyWinners(JSONObject jsonData) throws JSONException {
        this.cwlUsers = (ArrayList) new Gson().fromJson(jsonData.getJSONObject("cwl").getJSONArray("users").toString(), new TypeToken<List<WinnerEntry>>() {
        }.getType());
        this.pwlUsers = (ArrayList) new Gson().fromJson(jsonData.getJSONObject("pwl").getJSONArray("users").toString(), new TypeToken<List<WinnerEntry>>() {
        }.getType());
        this.pwlUsers.size();
        this.cwlUsers.size();
        jsonData.getJSONObject("ownuser").toString();
        this.showOwnRank = true;
        WinnerEntry winner = (WinnerEntry) new Gson().fromJson(jsonData.getJSONObject("ownuser").toString(), new TypeToken<WinnerEntry>() {
        }.getType());
        // The membership check runs on the full cwl list, before the podium split, so a user on
        // the podium also hides the own-rank row.
        for (int i = 0; i < this.cwlUsers.size(); i++) {
            if ((this.cwlUsers.get(i)).getUserId().equals(PreferenceManager.getUserId())) {
                this.showOwnRank = false;
            }
        }
        // Weekly mode also keeps the own-rank row hidden while AppState is syncing, although it
        // still shows the weekly XP from ownuser otherwise.
        if (this.showOwnRank && !AppState.isSyncing) {
            this.profileLayout.setVisibility(View.VISIBLE);
            this.xpText.setText(String.valueOf(winner.getWeeklyXp()));
        }
        // The first three go on the podium, the rest into the list
        if (this.cwlUsers.size() > 3) {
            // With five entries A to E, the podium gets A, B and C, and removing index 0 three
            // times leaves D and E in the list, because each removal shifts the rest left.
            this.topCwlUsers.add(this.cwlUsers.get(0));
            this.topCwlUsers.add(this.cwlUsers.get(1));
            this.topCwlUsers.add(this.cwlUsers.get(2));
            this.cwlUsers.remove(0);
            this.cwlUsers.remove(0);
            this.cwlUsers.remove(0);
        } else {
            // With three or fewer entries everything goes to the podium and the list is emptied;
            // with none, the podium list stays empty, and for pwl that blocks the second tab in
            // onClick.
            this.topCwlUsers.addAll(this.cwlUsers);
            this.cwlUsers.clear();
        }
        if (this.pwlUsers.size() > 3) {
            this.topPwlUsers.add(this.pwlUsers.get(0));
            this.topPwlUsers.add(this.pwlUsers.get(1));
            this.topPwlUsers.add(this.pwlUsers.get(2));
            this.pwlUsers.remove(0);
            this.pwlUsers.remove(0);
            this.pwlUsers.remove(0);
        } else {
            this.topPwlUsers.addAll(this.pwlUsers);
            this.pwlUsers.clear();
        }
        this.pwlUsers.size();
        this.cwlUsers.size();
        // The adapter's starting list is chosen by isSyncing, but selectTab below replaces it with
        // the list for the chosen tab; true marks weekly mode for the adapter.
        this.winnerAdapter = new WeeklyWinnerAdapter(AppState.isSyncing ? this.pwlUsers : this.cwlUsers, this, this.sessionManager, true);
        this.winnerRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.winnerRecycler.setAdapter(this.winnerAdapter);
        // Opening on tab 1 happens once; resetting the flag makes later openings start on tab 0.
        selectTab(AppState.isSyncing ? 1 : 0);
        AppState.isSyncing = false;
    }

    /**
     * Same flow as loadWeeklyWinners, with four differences: the own-rank row ignores isSyncing,
     * it shows daily XP, the adapter gets false, and the starting tab comes from
     * AppState.openYesterdayTab, which is then cleared.
     */
    public final void loadDailyWinners(JSONObject jsonData) throws JSONException {
        this.cwlUsers = (ArrayList) new Gson().fromJson(jsonData.getJSONObject("cwl").getJSONArray("users").toString(), new TypeToken<List<WinnerEntry>>() {
        }.getType());
        this.pwlUsers = (ArrayList) new Gson().fromJson(jsonData.getJSONObject("pwl").getJSONArray("users").toString(), new TypeToken<List<WinnerEntry>>() {
        }.getType());
        this.pwlUsers.size();
        this.cwlUsers.size();
        jsonData.getJSONObject("ownuser").toString();
        this.showOwnRank = true;
        WinnerEntry winner = (WinnerEntry) new Gson().fromJson(jsonData.getJSONObject("ownuser").toString(), new TypeToken<WinnerEntry>() {
        }.getType());
        for (int i = 0; i < this.cwlUsers.size(); i++) {
            if ((this.cwlUsers.get(i)).getUserId().equals(PreferenceManager.getUserId())) {
                this.showOwnRank = false;
            }
        }
        if (this.showOwnRank) {
            this.profileLayout.setVisibility(View.VISIBLE);
            this.xpText.setText(String.valueOf(winner.getDailyXp()));
        }
        // The first three go on the podium, the rest into the list
        if (this.cwlUsers.size() > 3) {
            this.topCwlUsers.add(this.cwlUsers.get(0));
            this.topCwlUsers.add(this.cwlUsers.get(1));
            this.topCwlUsers.add(this.cwlUsers.get(2));
            this.cwlUsers.remove(0);
            this.cwlUsers.remove(0);
            this.cwlUsers.remove(0);
        } else {
            this.topCwlUsers.addAll(this.cwlUsers);
            this.cwlUsers.clear();
        }
        if (this.pwlUsers.size() > 3) {
            this.topPwlUsers.add(this.pwlUsers.get(0));
            this.topPwlUsers.add(this.pwlUsers.get(1));
            this.topPwlUsers.add(this.pwlUsers.get(2));
            this.pwlUsers.remove(0);
            this.pwlUsers.remove(0);
            this.pwlUsers.remove(0);
        } else {
            this.topPwlUsers.addAll(this.pwlUsers);
            this.pwlUsers.clear();
        }
        this.pwlUsers.size();
        this.cwlUsers.size();
        // The starting list still follows isSyncing, but selectTab below sets the list from the
        // chosen tab.
        this.winnerAdapter = new WeeklyWinnerAdapter(AppState.isSyncing ? this.pwlUsers : this.cwlUsers, this, this.sessionManager, false);
        this.winnerRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.winnerRecycler.setAdapter(this.winnerAdapter);
        selectTab(AppState.openYesterdayTab ? 1 : 0);
        AppState.openYesterdayTab = false;
    }

    /**
     * Requires winnerAdapter, which only the loaders create, and podium lists of at most three
     * entries. It marks the chosen tab, points the adapter at that tab's list, clears unused
     * podium slots, fills the used ones for the current mode, and sets the own-rank row.
     */
    public final void selectTab(int index) {
        this.tabTexts[0].setBackgroundResource(index == 0 ? R.drawable.week_select : R.drawable.week_unselect);
        this.tabTexts[1].setBackgroundResource(index == 1 ? R.drawable.week_select : R.drawable.week_unselect);
        // The adapter receives the list object itself, so later changes to cwlUsers or pwlUsers
        // show up after the next notify.
        this.winnerAdapter.items = index == 0 ? this.cwlUsers : this.pwlUsers;
        this.winnerAdapter.notifyDataSetChanged();
        ArrayList<WinnerEntry> usersList = index == 0 ? this.topCwlUsers : this.topPwlUsers;
        // Only slots beyond the list size are reset: with one podium entry, slots 1 and 2 are
        // cleared. Clearing Glide first stops a pending load for that view from replacing the
        // default image.
        for (int i = usersList.size(); i < 3; i++) {
            Glide.with(this).clear(this.playerImages[i]);
            this.playerImages[i].setImageResource(R.drawable.default_player_img);
            this.playerNameTexts[i].setText("");
            this.xpTexts[i].setText("");
            this.noteTexts[i].setText("");
            // Picks the whole reward row of slot i, so all three of its cells are blanked.
            TextView[] stoneTexts = i == 0 ? this.stoneOneTexts : i == 1 ? this.stoneTwoTexts : this.stoneThreeTexts;
            for (TextView stoneText : stoneTexts) {
                stoneText.setText("");
            }
        }
        // Daily mode hides column 2 in every slot's row and shows gold in column 0 and gems in
        // column 1. These views are never made visible again in this class, which holds because
        // the mode is fixed for the activity's life.
        if (this.isDailyWinner) {
            this.stoneOneImages[2].setVisibility(View.GONE);
            this.stoneOneTexts[2].setVisibility(View.GONE);
            this.stoneTwoImages[2].setVisibility(View.GONE);
            this.stoneTwoTexts[2].setVisibility(View.GONE);
            this.stoneThreeImages[2].setVisibility(View.GONE);
            this.stoneThreeTexts[2].setVisibility(View.GONE);

            this.stoneOneImages[0].setBackgroundResource(R.drawable.reward_gold);
            this.stoneOneImages[1].setBackgroundResource(R.drawable.ic_gems);
            this.stoneOneImages[2].setBackgroundResource(R.drawable.notes_stone_winner);
            this.stoneTwoImages[0].setBackgroundResource(R.drawable.reward_gold);
            this.stoneTwoImages[1].setBackgroundResource(R.drawable.ic_gems);
            this.stoneTwoImages[2].setBackgroundResource(R.drawable.notes_stone_winner);
            this.stoneThreeImages[0].setBackgroundResource(R.drawable.reward_gold);
            this.stoneThreeImages[1].setBackgroundResource(R.drawable.ic_gems);
            for (int i = 0; i < usersList.size(); i++) {
                // In daily mode the note row is hidden for every filled slot; empty slots keep
                // their note layout as it was.
                this.noteLayouts[i].setVisibility(View.GONE);
                ((RequestBuilder) Glide.with(this).load(usersList.get(i).getImageUrl()).placeholder(R.drawable.default_player_img)).into(this.playerImages[i]);
                this.playerNameTexts[i].setText(usersList.get(i).getName());
                // Daily XP is passed to formatAmount as an int through intValue.
                this.xpTexts[i].setText(PreferenceManager.formatAmount(usersList.get(i).getDailyXp().intValue()));
                switch (i) {
                    case 0:
                        this.stoneOneTexts[0].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getGold()));
                        this.stoneOneTexts[1].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getGems()));
                        break;
                    case 1:
                        this.stoneTwoTexts[0].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getGold()));
                        this.stoneTwoTexts[1].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getGems()));
                        break;
                    case 2:
                        this.stoneThreeTexts[0].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getGold()));
                        this.stoneThreeTexts[1].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getGems()));
                        break;
                }
            }
        } else {
            // Weekly mode hides only slot 1's third column. Slot 0 shows three stones, slot 1
            // shows two, and slot 2 shows two stones plus gems in its third column, which gets the
            // gems background here.
            this.stoneTwoTexts[2].setVisibility(View.GONE);
            this.stoneTwoImages[2].setVisibility(View.GONE);
            this.stoneThreeImages[2].setBackgroundResource(R.drawable.ic_gems);
            for (int i = 0; i < usersList.size(); i++) {
                ((RequestBuilder) Glide.with(this).load(usersList.get(i).getImageUrl()).placeholder(R.drawable.default_player_img)).into(this.playerImages[i]);
                this.playerNameTexts[i].setText(usersList.get(i).getName());
                this.xpTexts[i].setText(PreferenceManager.formatAmount(usersList.get(i).getWeeklyXp().intValue()));
                CouponItem reward = usersList.get(i).getReward();
                // Slots 0 and 1 show notes with a 30x24 icon; slot 2 shows gold instead, with a
                // square 30x30 icon.
                this.noteTexts[i].setText(PreferenceManager.formatAmount(i == 2 ? reward.getGold() : reward.getNotes()));
                this.noteImages[i].setBackgroundResource(i == 2 ? R.drawable.reward_gold : R.drawable.notes_stone_winner);
                LinearLayout.LayoutParams noteImgLP = (LinearLayout.LayoutParams) this.noteImages[i].getLayoutParams();
                noteImgLP.width = scaleSize(30);
                noteImgLP.height = scaleSize(i == 2 ? 30 : 24);
                switch (i) {
                    case 0:
                        this.stoneOneTexts[0].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getStoneOne()));
                        this.stoneOneTexts[1].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getStoneTwo()));
                        this.stoneOneTexts[2].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getStoneThree()));
                        break;
                    case 1:
                        this.stoneTwoTexts[0].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getStoneOne()));
                        this.stoneTwoTexts[1].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getStoneTwo()));
                        break;
                    case 2:
                        this.stoneThreeTexts[0].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getStoneOne()));
                        this.stoneThreeTexts[1].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getStoneTwo()));
                        this.stoneThreeTexts[2].setText(PreferenceManager.formatAmount(usersList.get(i).getReward().getGems()));
                        break;
                }
            }
        }
        LinearLayout linearLayout = this.profileLayout;
        // The own-rank row is visible only on tab 0 and only when showOwnRank is true; every other
        // case hides it.
        linearLayout.setVisibility(index != 0 || !this.showOwnRank ? View.GONE : View.VISIBLE);
    }

    // Scales a size from the 720-wide design to the screen width
    public final int scaleSize(int value) {
        // Integer math truncates: on a 1080-wide screen 76 becomes 114, on a 1000-wide screen
        // 76000/720 gives 105, and -26 at 1080 gives -39.
        return (AppState.screenWidth * value) / 720;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the flags set in onCreate each time the window regains focus, for SDK 19 and
        // above; sdkVersion is recorded at the end of onCreate.
        if (this.sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
