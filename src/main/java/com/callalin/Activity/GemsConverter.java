/*
 * Shows a screen that turns the player's gems into chips. The amount to convert lives in
 * pendingChips and starts at AppState.animDelay. It moves by chipStep, once per tap on plus or
 * minus, or repeatedly while one is held, through RepeatAdjuster posted on the static
 * callbackHandler. The convert button sends the amount to the server only when the stored gem
 * balance covers it, then locks further input. onCreate sizes every view from the screen width and
 * builds hidden pools of chip and gem images. It also starts the coupon countdown and the
 * free-minigame timer when DashBoard state calls for them. onResume and onPause publish the
 * handler and this activity through AppState and DialogUtils statics, and finish tears it all
 * down.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.TimerTextFormatter;
import app.ui.listeners.GemsConverterTask;
import app.ui.listeners.GemsCountdownTimer;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.SystemUiListener;

import app.util.AppState;
import app.util.ChipsSync;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

/**
 * One activity is the click, touch and long-click listener for its own buttons, so each callback
 * tells the views apart by id.
 */
public class GemsConverter extends Activity implements View.OnClickListener,View.OnTouchListener,View.OnLongClickListener
{
    public TextView userGemsText,userChipsText,convertChipsText,convertButton,chipsAnimationText,timerCouponText;
    public ImageView minusButton,plusButton,gemsIcon,goldIcon,closeButton,stageView,insertArea;
    /**
     * Three reel-strip images, found at runtime by the ids back_slot1 to back_slot3 and only
     * resized here.
     */
    public ImageView stripSlots[]=new ImageView[3];
    public LinearLayout converterLabel;
    /**
     * Shared singleton that scales design sizes to the screen; widths in this class go through it,
     * while heights mostly go through scaleDimen.
     */
    public AppState screenScaler= AppState.getInstance();
    public String logTag=">>>GEMSCONVERTER ";
    public SoundManager gameHelper;
    public Dialog alertDialog;
    public RelativeLayout boosterButton;
    public LoadingDialog loader;
    /**
     * inputLocked makes onClick ignore every click, including close; plusHeld and minusHeld are
     * set by a long press, cleared on touch release, and read by RepeatAdjuster to keep stepping.
     */
    public boolean inputLocked=false,plusHeld=false,minusHeld=false;
    public CountDownTimer countdownTimer;
    /**
     * Static so that message handling outside this instance can reach it; it is recreated in each
     * onCreate and set to null in finish.
     */
    public static Handler callbackHandler;
    /**
     * Milliseconds between repeated steps while plus or minus is held, so a hold steps about five
     * times a second.
     */
    public long repeatDelay=200;
    public AnimationDrawable stageAnimation;
    /**
     * chipStep is both the size of one step and the lowest value minus will step down to.
     */
    public int chipStep=30,sdkVersion;
    /**
     * Selected amount, shown in convertChipsText and compared with the stored gem balance before
     * it is sent to the server.
     */
    public long pendingChips=AppState.animDelay;
    /**
     * Set once a conversion request goes out; from then on plus and minus no longer change the
     * amount.
     */
    public boolean converting=false;
    /**
     * Set only when convert is pressed; onClick ignores any click that comes within 1000 ms of it.
     */
    public long lastClickTime=0;
    public FrameLayout chipsAnimFrame,gemsAnimFrame;
    /**
     * Ten images each, built in onCreate, added to the two animation frames and left invisible.
     */
    public ImageView chipViews[],gemViews[];
    public FrameLayout freeMinigameFrame;
    public TextView spinTimerText;
    public ImageView spinIcon;
    public CountDownTimer spinTimer;

    /**
     * Adds the view's left offset to each ancestor's left offset until it reaches the view whose
     * parent is the root view, giving a position relative to the root. For example, a view at left
     * 10 inside a parent at left 40 that sits directly under the root gives 10 + 40 = 50. A null
     * view gives 0.
     */
    public final int getAbsoluteLeft(View view)
    {
        if (view == null) {
            return 0;
        }
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        } else {
            return view.getLeft() + getAbsoluteLeft((View) view.getParent());
        }
    }

    /**
     * Same walk as getAbsoluteLeft, summing top offsets; a child at top 15 in a parent at top 100
     * directly under the root gives 115.
     */
    public final int getAbsoluteTop(View view)
    {
        if (view == null) {
            return 0;
        }
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        } else {
            return view.getTop() + getAbsoluteTop((View) view.getParent());
        }
    }
    public void onCreate(Bundle b)
    {
        super.onCreate(b);
        // The content view must be set before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.activity_gems_converter);
        gameHelper= SoundManager.getInstance(this);
        new FontHolder(this);
        loader =new LoadingDialog(this);
        // Raised while this screen is open and lowered again in finish.
        AppState.isPrivate=true;
        chipsAnimFrame=findViewById(R.id.chips_frm_anim);
        gemsAnimFrame=findViewById(R.id.gems_frm_anim);
        // The message handler wraps this activity so that posted messages can act on its views;
        // RepeatAdjuster also posts through this handler.
        callbackHandler=new Handler(new ActivityMessageHandler(this));
        closeButton=findViewById(R.id.close);/********Close**********/
        // Each params object is changed in place while onCreate runs, before the first layout
        // pass, so the new sizes are in effect when the views are first measured.
        RelativeLayout.LayoutParams cloakBonusPar=(RelativeLayout.LayoutParams)closeButton.getLayoutParams();
        cloakBonusPar.width=scaleDimen(88);
        cloakBonusPar.height=scaleDimen(83);
        // Horizontal margins and widths use scaleWidthInt, while heights and vertical margins use
        // scaleDimen.
        cloakBonusPar.leftMargin=screenScaler.scaleWidthInt(20);
        cloakBonusPar.topMargin=scaleDimen(15);
        RelativeLayout.LayoutParams pary=(RelativeLayout.LayoutParams)findViewById(R.id.title).getLayoutParams();
        pary.width=screenScaler.scaleWidthInt(691);
        pary.topMargin=pary.bottomMargin=scaleDimen(40);
        pary.height=scaleDimen(48);
        stageView=findViewById(R.id.stage);/*******Stage(Pipe)*********/
        RelativeLayout.LayoutParams stagePar=(RelativeLayout.LayoutParams)stageView.getLayoutParams();
        stagePar.width=screenScaler.scaleWidthInt(919);
        stagePar.height=scaleDimen(171);
        // The stage background has to be an AnimationDrawable for this cast to work; the animation
        // started here is stopped in finish.
        stageAnimation=(AnimationDrawable) stageView.getBackground();
        stageAnimation.start();
        RelativeLayout.LayoutParams machinePar=(RelativeLayout.LayoutParams)findViewById(R.id.machine).getLayoutParams();
        machinePar.width=screenScaler.scaleWidthInt(592);
        machinePar.height=scaleDimen(515);
        machinePar.bottomMargin=scaleDimen(-50);
        FrameLayout.LayoutParams frameObj=(FrameLayout.LayoutParams)findViewById(R.id.flip_animation_lin).getLayoutParams();
        frameObj.topMargin=scaleDimen(96);
        // Runs once for each strip. The container ids strip_frm1 to strip_frm3 and the image ids
        // back_slot1 to back_slot3 are resolved by name, so the layout must define all six for the
        // params casts to find a view.
        for(int j=0;j<stripSlots.length;j++)
        {
            LinearLayout.LayoutParams slotParams=(LinearLayout.LayoutParams)findViewById(getResources().getIdentifier("strip_frm"+(j+1),"id",getPackageName())).getLayoutParams();
            slotParams.width=screenScaler.scaleWidthInt(94);
            slotParams.height=scaleDimen(148);
            stripSlots[j]=findViewById(getResources().getIdentifier("back_slot"+(j+1),"id",getPackageName()));
            FrameLayout.LayoutParams insertAreaPar=(android.widget.FrameLayout.LayoutParams)stripSlots[j].getLayoutParams();
            insertAreaPar.width=screenScaler.scaleWidthInt(94);
            insertAreaPar.height=scaleDimen(148);
        }
        insertArea=findViewById(R.id.insert_area);/*******Insert Slot********/
        FrameLayout.LayoutParams slotPar=(android.widget.FrameLayout.LayoutParams)insertArea.getLayoutParams();
        slotPar.width=screenScaler.scaleWidthInt(50);
        slotPar.height=scaleDimen(100);
        slotPar.leftMargin=screenScaler.scaleWidthInt(66);
        slotPar.topMargin=scaleDimen(110);
        FrameLayout.LayoutParams chipsRelPar=(android.widget.FrameLayout.LayoutParams)findViewById(R.id.chips_rel).getLayoutParams();
        chipsRelPar.width=screenScaler.scaleWidthInt(237);
        chipsRelPar.height=scaleDimen(50);
        chipsRelPar.topMargin=scaleDimen(44);
        minusButton=findViewById(R.id.minus_btn);/********Minus**********/
        RelativeLayout.LayoutParams minusButtonPar=(RelativeLayout.LayoutParams)minusButton.getLayoutParams();
        minusButtonPar.width=screenScaler.scaleWidthInt(43);
        minusButtonPar.height=scaleDimen(42);
        minusButtonPar.leftMargin=screenScaler.scaleWidthInt(4);
        convertChipsText=findViewById(R.id.convert_chips);
        convertChipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(28));
        convertChipsText.setTypeface(FontHolder.boldTypeface);
        plusButton=findViewById(R.id.plus_btn);/********Plus*********/
        RelativeLayout.LayoutParams plusButtonPar=(RelativeLayout.LayoutParams)plusButton.getLayoutParams();
        plusButtonPar.width=screenScaler.scaleWidthInt(43);
        plusButtonPar.height=scaleDimen(42);
        plusButtonPar.rightMargin=screenScaler.scaleWidthInt(4);
        convertButton=findViewById(R.id.convert_btn);/*******Convert(Gems)*********/
        FrameLayout.LayoutParams convertButtonPar=(android.widget.FrameLayout.LayoutParams)convertButton.getLayoutParams();
        convertButtonPar.width=screenScaler.scaleWidthInt(200);
        convertButtonPar.height=scaleDimen(73);
        convertButtonPar.bottomMargin=scaleDimen(30);
        convertButton.setTypeface(FontHolder.boldTypeface);
        convertButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(34));
        convertButton.setPadding(0, 0, 0, scaleDimen(10));
        RelativeLayout.LayoutParams ll=(RelativeLayout.LayoutParams)findViewById(R.id.bg_gold).getLayoutParams();
        ll.width=scaleDimen(206);
        ll.height=scaleDimen(66);
        ll.rightMargin=screenScaler.scaleWidthInt(40);
        ll.topMargin=scaleDimen(120);
        goldIcon=findViewById(R.id.ic_gold);
        RelativeLayout.LayoutParams goldIconPar=(RelativeLayout.LayoutParams)goldIcon.getLayoutParams();
        goldIconPar.width=scaleDimen(42);
        goldIconPar.height=scaleDimen(45);
        goldIconPar.leftMargin=screenScaler.scaleWidthInt(10);
        userChipsText=findViewById(R.id.user_chips);
        userChipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(24));
        userChipsText.setTypeface(FontHolder.boldTypeface);
        userChipsText.setPadding(screenScaler.scaleWidthInt(15),0,0,0);
        ll=(RelativeLayout.LayoutParams)findViewById(R.id.bg_gems).getLayoutParams();
        ll.width=screenScaler.scaleWidthInt(156);
        ll.height=scaleDimen(66);
        ll.leftMargin=screenScaler.scaleWidthInt(40);
        ll.topMargin=scaleDimen(150);
        ll=(RelativeLayout.LayoutParams)gemsAnimFrame.getLayoutParams();
        ll.topMargin=scaleDimen(150);
        ll.leftMargin=screenScaler.scaleWidthInt(40);
        gemsIcon =findViewById(R.id.ic_gems);
        RelativeLayout.LayoutParams gemsIconPar=(RelativeLayout.LayoutParams)gemsIcon.getLayoutParams();
        gemsIconPar.width=scaleDimen(50);
        gemsIconPar.height=scaleDimen(43);
        gemsIconPar.leftMargin=screenScaler.scaleWidthInt(10);
        userGemsText=findViewById(R.id.user_gems);
        userGemsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(27));
        userGemsText.setTypeface(FontHolder.boldTypeface);
        // Plus and minus take three listeners: a click steps once, a long click starts the repeat
        // loop, and onTouch stops it when the finger lifts.
        closeButton.setOnClickListener(this);
        convertButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnTouchListener(this);
        plusButton.setOnTouchListener(this);
        minusButton.setOnLongClickListener(this);
        plusButton.setOnLongClickListener(this);
        ll=(RelativeLayout.LayoutParams)findViewById(R.id.info_lin).getLayoutParams();
        ll.width=screenScaler.scaleWidthInt(320);
        ll.height=scaleDimen(85);
        ll.topMargin=scaleDimen(240);
        ll.leftMargin=screenScaler.scaleWidthInt(40);
        // Builds the two-part info row from icon1/txt1 and icon2/txt2. The first icon is wider (53
        // versus 42 design units), and the first text gets a " = " suffix, so the row reads as the
        // first AppState value equals the second.
        ImageView icon[]=new ImageView[2];
        TextView txt[]=new TextView[2];
        for(int i=0;i<2;i++)
        {
            icon[i]=findViewById(getResources().getIdentifier("icon"+(i+1), "id", getPackageName()));
            txt[i]=findViewById(getResources().getIdentifier("txt"+(i+1), "id", getPackageName()));
            LinearLayout.LayoutParams iconPar=(LinearLayout.LayoutParams)icon[i].getLayoutParams();
            iconPar.width=scaleDimen(i==0?53:42);
            iconPar.height=scaleDimen(45);
            LinearLayout.LayoutParams txtPar=(LinearLayout.LayoutParams)txt[i].getLayoutParams();
            txtPar.leftMargin=screenScaler.scaleHeightInt(15);
            txt[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(30));
            txt[i].setTypeface(FontHolder.boldTypeface);
            txt[i].setText(i==0?PreferenceManager.formatNumber(AppState.animDelay)+" = ":PreferenceManager.formatNumber(AppState.requestTimeoutMs));
        }
        chipsAnimationText=(TextView)findViewById(R.id.chips_animation);
        RelativeLayout.LayoutParams obj=(RelativeLayout.LayoutParams)chipsAnimationText.getLayoutParams();
        obj.rightMargin=screenScaler.scaleWidthInt(70);
        obj.topMargin=scaleDimen(80);
        chipsAnimationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(25));
        chipsAnimationText.setTypeface(FontHolder.boldTypeface);
        // Kept invisible at start; this class never shows it again.
        chipsAnimationText.setVisibility(View.INVISIBLE);
        converterLabel=(LinearLayout)findViewById(R.id.converter_lbl);
        FrameLayout.LayoutParams linPar=(FrameLayout.LayoutParams)converterLabel.getLayoutParams();
        linPar.width=screenScaler.scaleWidthInt(306);
        linPar.height=scaleDimen(36);
        TextView txtConverter=(TextView)findViewById(R.id.reward_txt);
        LinearLayout.LayoutParams txtParam=(LinearLayout.LayoutParams)txtConverter.getLayoutParams();
        txtParam.bottomMargin=scaleDimen(2);
        txtConverter.setTypeface(FontHolder.boldTypeface);
        txtConverter.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(20));
        View imgTimer=findViewById(R.id.timer_icon);
        LinearLayout.LayoutParams imgTimerParam=(LinearLayout.LayoutParams)imgTimer.getLayoutParams();
        imgTimerParam.width=imgTimerParam.height=scaleDimen(16);
        imgTimerParam.leftMargin=screenScaler.scaleWidthInt(10);
        imgTimerParam.bottomMargin=scaleDimen(1);
        timerCouponText=(TextView) findViewById(R.id.timer_coupon);
        LinearLayout.LayoutParams timerParam=(LinearLayout.LayoutParams)timerCouponText.getLayoutParams();
        timerParam.bottomMargin=scaleDimen(2);
        timerParam.leftMargin=screenScaler.scaleWidthInt(4);
        timerCouponText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(16));
        timerCouponText.setTypeface(FontHolder.boldTypeface);
        // Hidden until startCountdown finds a non-zero coupon time and shows it.
        converterLabel.setVisibility(View.GONE);
        freeMinigameFrame=(FrameLayout) findViewById(R.id.frm_free_minigame);
        RelativeLayout.LayoutParams freeMinigameParam=(RelativeLayout.LayoutParams)freeMinigameFrame.getLayoutParams();
        freeMinigameParam.leftMargin=screenScaler.scaleWidthInt(36);
        freeMinigameParam.topMargin=scaleDimen(40);
        freeMinigameFrame.setVisibility(View.GONE);
        LinearLayout llTimer=(LinearLayout)findViewById(R.id.ll_timer);
        FrameLayout.LayoutParams llTimerParams=(FrameLayout.LayoutParams)llTimer.getLayoutParams();
        llTimerParams.width=screenScaler.scaleWidthInt(122);
        llTimerParams.height=scaleDimen(56);
        llTimerParams.leftMargin=screenScaler.scaleWidthInt(44);
        llTimer.setPadding(scaleDimen(16),0,scaleDimen(20),0);
        TextView txtFreeMinigame=(TextView) findViewById(R.id.txt_free_minigame);
        LinearLayout.LayoutParams txtFreeMinigameParams=(LinearLayout.LayoutParams)txtFreeMinigame.getLayoutParams();
        txtFreeMinigameParams.topMargin=scaleDimen(8);
        txtFreeMinigame.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScaler.scaleWidth(14));
        txtFreeMinigame.setTypeface(FontHolder.boldTypeface);
        LinearLayout llTimerMinigame=(LinearLayout) findViewById(R.id.ll_timer_minigame);
        LinearLayout.LayoutParams llTimerMinigameParams=(LinearLayout.LayoutParams)llTimerMinigame.getLayoutParams();
        llTimerMinigameParams.width=screenScaler.scaleWidthInt(60);
        llTimerMinigameParams.height=scaleDimen(14);
        ImageView imgTimerMinigame=(ImageView) findViewById(R.id.ic_timer_minigame);
        LinearLayout.LayoutParams imgTimerMinigameParams=(LinearLayout.LayoutParams)imgTimerMinigame.getLayoutParams();
        imgTimerMinigameParams.width=screenScaler.scaleWidthInt(10);
        imgTimerMinigameParams.height=scaleDimen(11);
        spinTimerText=(TextView) findViewById(R.id.txt_timer_minigame);
        LinearLayout.LayoutParams spinTimerTextParams=(LinearLayout.LayoutParams)spinTimerText.getLayoutParams();
        spinTimerTextParams.leftMargin=screenScaler.scaleWidthInt(5);
        spinTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScaler.scaleWidth(10));
        spinTimerText.setTypeface(FontHolder.boldTypeface);
        spinIcon=(ImageView) findViewById(R.id.img_spin_minigame);
        FrameLayout.LayoutParams spinIconParams=(FrameLayout.LayoutParams)spinIcon.getLayoutParams();
        spinIconParams.width=spinIconParams.height=scaleDimen(56);
        boosterButton=(RelativeLayout)findViewById(R.id.btn_active_booster);
        RelativeLayout.LayoutParams boosterButtonParam=(RelativeLayout.LayoutParams)boosterButton.getLayoutParams();
        boosterButtonParam.width=scaleDimen(188);
        boosterButtonParam.height=scaleDimen(84);
        boosterButtonParam.rightMargin=screenScaler.scaleWidthInt(40);
        boosterButtonParam.topMargin=scaleDimen(40);
        boosterButton.setVisibility(View.GONE);
        View imgTimerBooster=findViewById(R.id.ic_timer_booster);
        RelativeLayout.LayoutParams imgTimerBoosterParam=(RelativeLayout.LayoutParams)imgTimerBooster.getLayoutParams();
        imgTimerBoosterParam.width=scaleDimen(50);
        imgTimerBoosterParam.height=scaleDimen(50);
        imgTimerBoosterParam.leftMargin=screenScaler.scaleWidthInt(10);
        TextView activeText=(TextView) findViewById(R.id.active_txt);
        activeText.setPadding(0,scaleDimen(10),0,screenScaler.scaleWidthInt(5));
        activeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(18));
        activeText.setTypeface(FontHolder.boldTypeface);
        TextView activeBooster=(TextView) findViewById(R.id.booster_txt);
        RelativeLayout.LayoutParams activeBoosterTextParams=(RelativeLayout.LayoutParams)activeBooster.getLayoutParams();
        activeBoosterTextParams.topMargin=scaleDimen(-5);
        activeBooster.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(24));
        activeBooster.setTypeface(FontHolder.boldTypeface);
        boosterButton.setOnClickListener(this);
        activeBooster.setOnClickListener(this);
        activeText.setOnClickListener(this);
        // The gem count is read once from stored preferences, while the chips text view is handed
        // to ChipsSync, which fills it.
        userGemsText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));
        ChipsSync.setChipsText(userChipsText);
        sdkVersion= Build.VERSION.SDK_INT;
        // Hides the status and navigation bars in sticky immersive mode; onWindowFocusChanged
        // applies the same flags again each time focus returns.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN
                |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        final View decorView=getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(decorView, 5));
        // When the stored balance is at least 30, a GemsConverterTask in mode 0 runs one second
        // after creation.
        if(PreferenceManager.getGems()>=30)
        new Handler().postDelayed(new GemsConverterTask(this,0), 1000);
        // Builds the image pools: each chip image is 66 by 66 design units and each gem image is
        // 67 by 51. All start invisible inside their frames.
        chipViews=new ImageView[10];
        gemViews=new ImageView[10];
        for(int j=0;j<chipViews.length;j++)
        {
            chipViews[j]=new ImageView(GemsConverter.this);
            chipsAnimFrame.addView(chipViews[j]);
            FrameLayout.LayoutParams param=(android.widget.FrameLayout.LayoutParams) chipViews[j].getLayoutParams();
            param.width=param.height=scaleDimen(66);
            chipViews[j].setBackgroundResource(R.drawable.ic_coin_dash);
            chipViews[j].setVisibility(View.INVISIBLE);
            gemViews[j]=new ImageView(GemsConverter.this);
            gemsAnimFrame.addView(gemViews[j]);
            FrameLayout.LayoutParams param1=(android.widget.FrameLayout.LayoutParams) gemViews[j].getLayoutParams();
            param1.width=scaleDimen(67);
            param1.height=scaleDimen(51);
            gemViews[j].setBackgroundResource(R.drawable.ic_gems);
            gemViews[j].setVisibility(View.INVISIBLE);
        }
        // A positive coupon time starts the visible countdown. Otherwise a mode 1 task is posted,
        // the booster button's visibility follows DashBoard.hideEventPanel, and inputLocked is
        // raised. While inputLocked is raised, onClick returns early for every button, and this
        // class never lowers it.
        if(DashBoard.convertorCouponTime>0)
            startCountdown(DashBoard.convertorCouponTime);
        else
        {
            new Handler().postDelayed(new GemsConverterTask(this,1), 1000);
            inputLocked =true;
            boosterButton.setVisibility(DashBoard.hideEventPanel?View.VISIBLE:View.GONE);
            converterLabel.setVisibility(View.GONE);
        }

        /*Free Minigame Booster*/
        if (DashBoard.cyranixMasterType == 3 && DashBoard.boosterCountdown > 0 && DashBoard.dismissPending) {
            // Treated as seconds: the timer branch below multiplies it by 1000.
            long durationSeconds = DashBoard.boosterCountdown;
            if (spinTimer != null)
                spinTimer.cancel();
            // Turns the spin icon a full circle about its centre every 3600 ms, at constant speed
            // and without end.
            RotateAnimation anim1 = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            anim1.setDuration(3600);
            anim1.setFillAfter(false);
            anim1.setRepeatCount(Animation.INFINITE);
            anim1.setInterpolator(new LinearInterpolator());
            spinIcon.startAnimation(anim1);
            freeMinigameFrame.setVisibility(View.VISIBLE);
            // Three tiers by length. Over a day, for example 90000 s, the text gets a days form.
            // Over an hour, for example 5000 s, it gets the product-text form. These two tiers set
            // the text once and start no timer. Up to an hour, for example 1800 s, a
            // GemsCountdownTimer runs 1,800,000 ms and ticks every 1000 ms.
            if (durationSeconds > 86400)
                TimerTextFormatter.appendTimeAndPercent(durationSeconds, 86400L, 1L, new StringBuilder(), "D ", durationSeconds, 86400L, spinTimerText);
            else if (durationSeconds > 3600)
                ProductTextSetter.setProductText(durationSeconds, 1000L, spinTimerText);
            else {
                spinTimer = new GemsCountdownTimer(this, durationSeconds * 1000, 1000).start();
            }
        }
        else
            freeMinigameFrame.setVisibility(View.GONE);
    }
    /**
     * Cancels any running coupon timer first, so that calling this again never leaves two timers
     * writing to timerCouponText. Zero returns right after the cancel and leaves the label's
     * visibility as it was. A positive time shows the label and uses the same three tiers as the
     * minigame timer. Only the tier of an hour or less ticks, and when it ends it hides the label
     * and shows the booster button.
     */
    public final void startCountdown(long durationSeconds)
    {
        if(countdownTimer!=null)
            countdownTimer.cancel();
        if(durationSeconds==0)
            return;
        converterLabel.setVisibility(View.VISIBLE);
        if(durationSeconds>86400)
            TimerTextFormatter.appendTimeAndPercent(durationSeconds, 86400L, 1L, new StringBuilder(), "D ", durationSeconds, 86400L, timerCouponText);
        else if(durationSeconds>3600)
            ProductTextSetter.setProductText(durationSeconds, 1000L, timerCouponText);
        else {
            countdownTimer = new CountDownTimer(durationSeconds * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    timerCouponText.setText(format(millisUntilFinished));
                }

                public void onFinish() {
                    converterLabel.setVisibility(View.GONE);
                    boosterButton.setVisibility(View.VISIBLE);
                }
            }.start();
        }
    }
    /**
     * Splits milliseconds into hours, minutes and seconds, each zero-padded to two digits. For
     * example, 3,725,000 ms gives 1 h, 2 min and 5 s, which is "01:02:05". Hours do not wrap at
     * 24, but startCountdown only uses this for times of an hour or less, so the largest text it
     * produces is "01:00:00".
     */
    public final String format(long millis)
    {
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / (1000 * 60)) % 60;
        long hours = millis / (1000 * 60 * 60);
        StringBuilder b = new StringBuilder();
        b.append(hours < 10 ? "0" + hours : hours);
        b.append(":");
        b.append(minutes < 10 ? "0" + minutes : minutes);
        b.append(":");
        b.append(seconds < 10 ? "0" + seconds : seconds);
        return b.toString();
    }
    // Scales a size given for a 720-unit design height to the current screen.
    public final int scaleDimen(int val)
    {
        // The scale comes from screenWidth, not a height, and integer division truncates. With a
        // width of 1080, scaleDimen(83) is 89640 / 720 = 124.5, which becomes 124. With a width of
        // 1440, scaleDimen(88) is exactly 176.
        return AppState.screenWidth*val/720;
    }

    /**
     * The one-second guard measures only from the last convert press, so ordinary taps are not
     * debounced by it. inputLocked blocks every button, even close. The click sound plays before
     * the id switch, so ids that match no case still make a sound.
     */
    public void onClick(View v)
    {
        if(SystemClock.elapsedRealtime()-lastClickTime<1000||inputLocked)
            return;
        gameHelper.playClickSound();
        switch(v.getId())
        {
            case R.id.close:
                finish();
                break;
            case R.id.active_txt:
            case R.id.booster_txt:
            case R.id.btn_active_booster:
                // With three or more activated rewards an alert is shown instead of the booster
                // dialog; two or fewer opens the table dialog.
                if(DashBoard.activatedRewards.size()>2)
                    showAlert("Alert!","Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.","Ok-Fine");
                else
                    DialogUtils.openTableDialog(1, this, this,"convetor_coupon");
                break;
            case R.id.plus_btn:
                incrementChips();
                break;
            case R.id.minus_btn:
                decrementChips();
                break;
            case R.id.convert_btn:
                // The time is stamped before the balance check, so a refused attempt also blocks
                // clicks for a second.
                lastClickTime=SystemClock.elapsedRealtime();
                if(PreferenceManager.getGems()>=pendingChips)
                {
                    // Sets the conversion flag and disables both convert and close before the
                    // reply arrives. This keeps a second request from going out and stops the
                    // screen from closing while the loader is up. The pulse animation is cleared
                    // first so the disabled button stops moving.
                    converting=true;
                    loader.show();
                    loader.setMessage(getString(R.string.loader_msg));
                    ServerRequests.sendGetChestGems(pendingChips,false);
                    if(convertButton.getAnimation()!=null)
                        convertButton.clearAnimation();
                    convertButton.setEnabled(false);
                    closeButton.setEnabled(false);
                }
                else
                    DialogUtils.showPopup(this, this,"Not Enough Gems!","Would you like to add more Gems ? ...",1);
                break;
        }
    }
    /**
     * Each run makes one step and, if the held flag is still set, posts a new instance after
     * repeatDelay. The loop ends on its own once onTouch clears the flag. Plus is checked first,
     * so it wins if both flags are somehow set. Minus also stops once pendingChips is no longer
     * above chipStep. The first run comes right after the long press, then one every 200 ms, so a
     * further second of holding adds about five steps, or 150 at a step of 30.
     */
    public class RepeatAdjuster implements Runnable
    {
        public void run()
        {
            if(plusHeld)
            {
                incrementChips();
                callbackHandler.postDelayed(new RepeatAdjuster(),repeatDelay);
                vibrateIfEnabled(GemsConverter.this);
            }
            else if(minusHeld&&pendingChips>chipStep)
            {
                decrementChips();
                callbackHandler.postDelayed(new RepeatAdjuster(),repeatDelay);
                vibrateIfEnabled(GemsConverter.this);
            }
        }
    }
    /**
     * Vibrates for 100 ms after each repeated step, but only when vibration is switched on in the
     * stored preferences.
     */
    public static void vibrateIfEnabled(GemsConverter act)
    {
        if(PreferenceManager.isVibrationOn())
            ((Vibrator) act.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
    }
    /**
     * Refuses to go below chipStep by stopping when the amount equals it; for example, 90 steps to
     * 60, then 30, and then stays. When the smaller amount is affordable, the convert button is
     * re-enabled and starts pulsing again.
     */
    public void decrementChips()
    {
        if(converting||pendingChips==chipStep)
            return;
        pendingChips =pendingChips -chipStep;
        convertChipsText.setText(PreferenceManager.formatNumber(pendingChips));
        if(PreferenceManager.getGems()>=pendingChips)
        {
            pulseConvertButton();
            convertButton.setEnabled(true);
        }
    }
    /**
     * Only raises the amount and never disables the convert button; onClick checks the gem balance
     * again before it sends anything.
     */
    public void incrementChips()
    {
        if(converting)
            return;
        pendingChips =pendingChips+chipStep;
        convertChipsText.setText(PreferenceManager.formatNumber(pendingChips));
    }
    /**
     * Starts the repeat loop for whichever button was held. It returns false, so the long press is
     * not marked as consumed.
     */
    public boolean onLongClick(View v)
    {
        if(v.getId()==R.id.plus_btn)
        {
            plusHeld=true;
            callbackHandler.post(new RepeatAdjuster());
        }
        else if(v.getId()==R.id.minus_btn)
        {
            minusHeld=true;
            callbackHandler.post(new RepeatAdjuster());
        }
        return false;
    }
    /**
     * Clears both held flags on release or cancel, whichever button the event came from. It
     * returns false so that the normal click and long-click handling still runs.
     */
    public boolean onTouch(View v, MotionEvent event)
    {
        if((event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL)&&minusHeld)
            minusHeld=false;
        if((event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL)&&plusHeld)
            plusHeld=false;
        return false;
    }
    /**
     * Left empty so that the back key does nothing; the close button is the only way out through
     * this class.
     */
    @Override
    public void onBackPressed()
    {
    }
    /**
     * Shrinks the button to 90% and back about its centre, 1000 ms each way, with no end until the
     * convert branch of onClick clears it.
     */
    public final void pulseConvertButton()
    {
        ScaleAnimation anim= new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(false);
        anim.setDuration(1000);
        anim.setRepeatMode(ScaleAnimation.REVERSE);
        anim.setRepeatCount(ScaleAnimation.INFINITE);
        convertButton.startAnimation(anim);
    }
    /**
     * Returns early while an alert from this method is still showing, so repeated calls never
     * stack dialogs. The dialog cannot be cancelled, and every size is scaled like the main
     * screen. This method attaches a listener only to the positive button, using
     * ActionClickListener.
     */
    public final void showAlert(String title,String msg,String positiveButton)
    {
        if(alertDialog!=null&&alertDialog.isShowing())
            return;
        alertDialog=new Dialog(this,R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations=R.style.PauseDialogAnimation;
        View rl=alertDialog.findViewById(R.id.alert_main_bg);
        rl.setPadding(scaleDimen(20), scaleDimen(20), scaleDimen(20), scaleDimen(20));
        FrameLayout.LayoutParams pa=(FrameLayout.LayoutParams)alertDialog.findViewById(R.id.alert_bg).getLayoutParams();
        pa.width=screenScaler.scaleWidthInt(730);
        pa.height=scaleDimen(431);
        TextView txtTitle=(TextView) alertDialog.findViewById(R.id.alert_title);
        RelativeLayout.LayoutParams p=(RelativeLayout.LayoutParams)txtTitle.getLayoutParams();
        p.topMargin=scaleDimen(10);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(40));
        txtTitle.setTypeface(FontHolder.boldTypeface);
        ImageView close=(ImageView) alertDialog.findViewById(R.id.alert_close);
        RelativeLayout.LayoutParams p1=(RelativeLayout.LayoutParams)close.getLayoutParams();
        p1.height=p1.width=scaleDimen(76);
        p1.topMargin=scaleDimen(-20);
        p1.rightMargin=screenScaler.scaleWidthInt(-20);
        TextView msgText=(TextView) alertDialog.findViewById(R.id.alert_message);
        RelativeLayout.LayoutParams p2=(RelativeLayout.LayoutParams)msgText.getLayoutParams();
        p2.topMargin=p2.bottomMargin=scaleDimen(20);
        p2.leftMargin=p2.rightMargin=screenScaler.scaleWidthInt(20);
        msgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(30));
        msgText.setTypeface(FontHolder.boldTypeface);
        View lin=alertDialog.findViewById(R.id.alert_button_linear);
        RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)lin.getLayoutParams();
        lp.bottomMargin=scaleDimen(20);
        TextView yes=(TextView) alertDialog.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams p3=(LinearLayout.LayoutParams)yes.getLayoutParams();
        p3.width=screenScaler.scaleWidthInt(178);
        p3.height=scaleDimen(72);
        yes.setPadding(0, 0, 0, screenScaler.scaleHeightInt(10));
        yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(32));
        yes.setTypeface(FontHolder.boldTypeface);
        TextView no=(TextView) alertDialog.findViewById(R.id.alert_no);
        LinearLayout.LayoutParams p4=(LinearLayout.LayoutParams)no.getLayoutParams();
        p4.width=screenScaler.scaleWidthInt(178);
        p4.height=scaleDimen(72);
        no.setPadding(0, 0, 0, screenScaler.scaleHeightInt(10));
        no.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(32));
        no.setTypeface(FontHolder.boldTypeface);
        yes.setText(positiveButton);
        yes.setOnClickListener(new ActionClickListener(this));
        txtTitle.setText(title);
        msgText.setText(msg);
        alertDialog.show();
    }
    /**
     * Points the same shared statics at this activity as onResume does, but marks the app as not
     * in the foreground.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        AppState.uiHandler=callbackHandler;
        DialogUtils.appContext=this;
        DialogUtils.currentActivity3=this;
        PreferenceManager.isForeground=false;
    }
    /**
     * Before KitKat the immersive flags are not applied again. From KitKat on they are set each
     * time focus returns, for example after a dialog closes, because the system can clear them
     * while the window lacks focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if(sdkVersion<Build.VERSION_CODES.KITKAT)
            return;
        if(hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    @Override
    public void finish()
    {
        // Statics are reset first so that later code stops treating this screen as open. Then the
        // dialogs and both timers are closed so none of them can touch views after the activity
        // goes away.
        AppState.isPrivate=false;
        if(callbackHandler!=null)
        {
            // The static handler is set to null here, so any RepeatAdjuster run or task that comes
            // later will find it null.
            callbackHandler.removeCallbacks(null);
            callbackHandler=null;
        }
        loader.dismiss();
        if(DialogUtils.gameEngine!=null)
            DialogUtils.gameEngine.dismiss();
        if(spinTimer!=null)
            spinTimer.cancel();
        if(countdownTimer!=null)
            countdownTimer.cancel();
        AppState.dismissAllDialogs(this, logTag);
        if(alertDialog!=null&&alertDialog.isShowing())
            alertDialog.dismiss();
        // Stops the stage animation started in onCreate before the activity is finished.
        stageAnimation.stop();
        super.finish();
        // Called after super.finish to set the closing animation: no enter animation for the
        // screen beneath and transition_out for this one.
        overridePendingTransition(0, R.anim.transition_out);
    }
    @Override
    public void onResume()
    {
        // Publishes this activity's handler and context to the shared statics on every resume, so
        // work handled elsewhere is routed back to this screen while it is visible.
        super.onResume();
        AppState.uiHandler=callbackHandler;
        DialogUtils.appContext=this;
        DialogUtils.currentActivity3=this;
        PreferenceManager.isForeground=true;
    }
}
