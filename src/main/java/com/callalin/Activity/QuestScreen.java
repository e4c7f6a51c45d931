/*
 * Shows a full-screen quest list with a reset countdown and an optional double-reward coupon
 * countdown, and lets the player open a booster dialog. onCreate sizes every view from a
 * 720-pixel-wide reference and parses the quest list from the launching intent's "data" extra into
 * the adapter. It then starts timers from the first quest's reset time and from
 * DashBoard.questCouponTime. While open, the screen sets AppState.isPrivate, and onPause and
 * onResume publish its message handler and the activity itself into AppState and DialogUtils
 * statics. finish reverses this, stops both timers and closes any open dialogs before leaving.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.QuestAdapter;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.TimerTextFormatter;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.SystemUiVisibilityListener;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;

import app.model.QuestItem;

import app.util.DelayedRunnable;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestScreen extends Activity implements View.OnClickListener {
/**
 * Static, so each new instance's onCreate replaces it. onPause and onResume hand it to
 * AppState.uiHandler, and finish sets it to null.
 */
public static Handler messageHandler;
/**
 * Only the countdown branches of startResetTimer and startCouponTimer assign these. Each start
 * cancels the previous timer, and finish cancels both.
 */
public CountDownTimer resetCountDown,couponCountDown;
public TextView resetTimerText,timerCoupon1,titleReward1;
public ImageView closeButton;
public RelativeLayout activeBoosterButton;
/**
 * Static, so the one-second click debounce in onClick is shared by every instance of this screen.
 */
public static long lastClickTime = 0;
public SoundManager helper;
public RecyclerView taskList;
public Dialog alertDialog;
public QuestAdapter adapter;
public LinearLayout doubleRewardLayout;
public int sdkVersion;
public ArrayList<QuestItem> rewards;
public AppState config = AppState.getInstance();
/**
 * While true, onClick ignores every click. onCreate sets it when no coupon time remains.
 */
public boolean locked = false;
public LoadingDialog timerHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quest_screen);
        // Replaces the process-wide default handler for uncaught exceptions, so crashes from here
        // on are passed to CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        helper=SoundManager.getInstance(this);
        timerHelper = new LoadingDialog(this);
        Handler.Callback messageCallback = new ActivityMessageHandler(this);
        // Created in onCreate on the main thread, so messages sent to it are handled by
        // ActivityMessageHandler on the UI thread.
        messageHandler = new Handler(messageCallback);
        TextView screenHeader = findViewById(R.id.screen_header);
        RelativeLayout.LayoutParams screenHeaderParams=(RelativeLayout.LayoutParams) screenHeader.getLayoutParams();
        // Sizes below are written for a 720-pixel-wide design, and heights and margins go through
        // scaleToScreen. For example, 74 becomes 111 px on a 1080-px-wide screen.
        screenHeaderParams.width=config.scaleWidthInt(701);
        screenHeaderParams.height =scaleToScreen(74);
        screenHeaderParams.topMargin=scaleToScreen(20);
        screenHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.scaleWidth(40)); 
        screenHeader.setTypeface(FontHolder.boldTypeface);
        closeButton=findViewById(R.id.screen_close);
        RelativeLayout.LayoutParams closeButtonParams=(RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        // Square button: width and height both get 67 * screenWidth / 720.
        closeButtonParams.width=closeButtonParams.height =scaleToScreen(67);
        closeButtonParams.rightMargin=config.scaleWidthInt(20);
        closeButtonParams.topMargin=scaleToScreen(24); 
        closeButton.setOnClickListener(this); 
        LinearLayout resetTimerRel = findViewById(R.id.screen_timer_rel);
        RelativeLayout.LayoutParams resetTimerRelParams=(RelativeLayout.LayoutParams) resetTimerRel.getLayoutParams();
        resetTimerRelParams.width=config.scaleWidthInt(174);
        resetTimerRelParams.height =scaleToScreen(54);
        resetTimerRelParams.topMargin=scaleToScreen(30);
        resetTimerRelParams.leftMargin=config.scaleWidthInt(20);
        View resetImage=findViewById(R.id.ic_timer);
        LinearLayout.LayoutParams resetImageParams=(LinearLayout.LayoutParams) resetImage.getLayoutParams();
        resetImageParams.width=resetImageParams.height=scaleToScreen(50);
        resetImageParams.height=scaleToScreen(55);
        resetImageParams.leftMargin=config.scaleWidthInt(8);
        resetImageParams.topMargin=scaleToScreen(-8);  
        resetTimerText = findViewById(R.id.reset_timer);
        resetTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.scaleWidth(24));
        resetTimerText.setTypeface(FontHolder.boldTypeface);
        taskList = findViewById(R.id.task_recycle);
        doubleRewardLayout=findViewById(R.id.double_reward1);
        RelativeLayout.LayoutParams doubleRewardParams=(RelativeLayout.LayoutParams) doubleRewardLayout.getLayoutParams();
        doubleRewardParams.topMargin=scaleToScreen(80);
        titleReward1 = findViewById(R.id.title_reward1);
        LinearLayout.LayoutParams titleReward1Params=(LinearLayout.LayoutParams) titleReward1.getLayoutParams();
        titleReward1Params.width=config.scaleWidthInt(226);
        titleReward1Params.height=scaleToScreen(36);
        titleReward1.setPadding(0,0,0,scaleToScreen(6));
        titleReward1.setTypeface(FontHolder.boldTypeface);
        titleReward1.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.scaleWidth(24));
        LinearLayout timerLin= findViewById(R.id.timer_lin1);
        LinearLayout.LayoutParams timerLinParams=(LinearLayout.LayoutParams) timerLin.getLayoutParams();
        timerLinParams.width=config.scaleWidthInt(111);
        timerLinParams.height=scaleToScreen(25);
        timerLinParams.topMargin=scaleToScreen(-5);
        ImageView timerIcon1=findViewById(R.id.timer_icon1);
        LinearLayout.LayoutParams timerIcon1Params=(LinearLayout.LayoutParams) timerIcon1.getLayoutParams();
        timerIcon1Params.width=timerIcon1Params.height=scaleToScreen(17);
        timerCoupon1 = findViewById(R.id.timer_coupon1);
        LinearLayout.LayoutParams timerCoupon1Params=(LinearLayout.LayoutParams) timerCoupon1.getLayoutParams();
        timerCoupon1Params.leftMargin=config.scaleWidthInt(4);
        timerCoupon1.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.scaleWidth(18));
        timerCoupon1.setTypeface(FontHolder.boldTypeface);
        activeBoosterButton=findViewById(R.id.btn_active_booster);
        RelativeLayout.LayoutParams activeBoosterParams=(RelativeLayout.LayoutParams) activeBoosterButton.getLayoutParams();
        activeBoosterParams.width=scaleToScreen(188);
        activeBoosterParams.height=scaleToScreen(84);
        activeBoosterParams.leftMargin=config.scaleWidthInt(40);
        activeBoosterParams.topMargin=scaleToScreen(25);
        // Stays hidden until the no-coupon path at the end of onCreate, or the end of the coupon
        // countdown, makes it visible.
        activeBoosterButton.setVisibility(View.GONE);
        View activeImage = findViewById(R.id.ic_timer_booster);
        RelativeLayout.LayoutParams activeImageParams=(RelativeLayout.LayoutParams) activeImage.getLayoutParams();
        activeImageParams.width=scaleToScreen(50);
        activeImageParams.height=scaleToScreen(50);
        activeImageParams.leftMargin=config.scaleWidthInt(10);
        TextView activeText=findViewById(R.id.active_txt);
        activeText.setPadding(0,scaleToScreen(10),0,config.scaleWidthInt(5));
        activeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.scaleWidth(18));
        activeText.setTypeface(FontHolder.boldTypeface);
        TextView boosterText = findViewById(R.id.booster_txt);
        RelativeLayout.LayoutParams boosterTextParams=(RelativeLayout.LayoutParams) boosterText.getLayoutParams();
        boosterTextParams.topMargin=scaleToScreen(-5);
        boosterText.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.scaleWidth(24));
        boosterText.setTypeface(FontHolder.boldTypeface);
        activeBoosterButton.setOnClickListener(this);
        // The button's text children get the same listener, so taps on them are routed by id to
        // the booster case in onClick.
        activeText.setOnClickListener(this);
        boosterText.setOnClickListener(this);
        // Kept for onWindowFocusChanged, which re-applies the immersive flags only on API 19 and
        // later.
        sdkVersion= Build.VERSION.SDK_INT;
        // Sticky immersive full screen: hides the status and navigation bars and lays content out
        // beneath them. A swipe brings the bars back only temporarily.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
        );
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, decorView));

        // The same empty message 1042 is sent again in finish, so DashBoard is notified both when
        // this screen opens and when it closes.
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        // Stays true while this screen is open; finish resets it to false.
        AppState.isPrivate = true;
        Intent i=getIntent();
        if(i!=null) {
            // Expects a JSON object whose "data" array holds the quests. A missing or malformed
            // extra throws into the catch below, which logs the error and leaves the list without
            // an adapter.
            String data = i.getStringExtra("data");
            try {
                JSONObject object = new JSONObject(data);
                Gson gson=new Gson();
                JSONArray array = object.getJSONArray("data");
                rewards=gson.fromJson(array.toString(),new TypeToken<List<QuestItem>>(){}.getType());
                // Only the first quest's reset time drives the header timer. An empty array throws
                // here, before the adapter is created.
                startResetTimer(rewards.get(0).getResetTime());
                adapter = new QuestAdapter(rewards, this,helper,timerHelper);
                taskList.setAdapter(adapter);
                LinearLayoutManager manager = new LinearLayoutManager(QuestScreen.this, LinearLayoutManager.VERTICAL, false);
                taskList.setLayoutManager(manager);
            } catch (Exception e) {
                ServerRequests.sendExceptionLog(this, ">>>QUEST ", "Oncreate", e);
                e.printStackTrace();
            }
        }

        // A positive DashBoard.questCouponTime starts the coupon countdown. Otherwise clicks are
        // locked, the coupon panel is hidden, and the booster button is shown only when
        // DashBoard.hideEventPanel is true.
        if(DashBoard.questCouponTime>0)
         startCouponTimer(DashBoard.questCouponTime);
        else {
            // Posts DelayedRunnable, built with this activity, to run one second later on a
            // handler for the current thread.
            new Handler().postDelayed(new DelayedRunnable(this), 1000);
            locked=true;
            activeBoosterButton.setVisibility(DashBoard.hideEventPanel?View.VISIBLE:View.GONE);
            doubleRewardLayout.setVisibility( View.INVISIBLE);
        }
    }


    /**
     * Maps a length from the 720-pixel-wide design to the real screen width. Multiplying before
     * the integer division keeps precision: 50 on a 1080-px screen gives 50 * 1080 / 720 = 75, and
     * 67 on a 480-px screen gives 44 (44.67 truncated).
     */
    public int scaleToScreen(int value) {
        return value * AppState.screenWidth / 720;
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that arrive within 1000 ms of the last accepted one, so a second tap 600 ms
        // later is ignored. All clicks are dropped while locked, and only accepted clicks update
        // lastClickTime.
        if(SystemClock.elapsedRealtime() - lastClickTime < 1000 || locked) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()){
            case R.id.screen_close:
                helper.playButtonClick();
                // finish does all of the screen's cleanup before leaving.
                finish();
                break;
            case R.id.btn_active_booster:
            case R.id.ic_timer_booster:
            case R.id.active_txt:
            case R.id.booster_txt:
                helper.playButtonClick();
                // The booster dialog opens only while fewer than three rewards are activated. A
                // size of 3 or more shows the slot-limit alert instead.
                if(DashBoard.activatedRewards.size()>2){
                    showAlert("Alert!","Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.",getString(R.string.btn_ok));
                }else {
                    DialogUtils.openTableDialog(7, this, (Activity) this, "quest_coupon");
                }
                break;
        }
    }
    public void showAlert(String title,String msg,String btnText){
        // Builds and shows a new dialog only if none is currently showing. A second call while an
        // alert is up is dropped, not queued.
        if(!(alertDialog!=null && alertDialog.isShowing())) {
            alertDialog = new Dialog(this, R.style.DialogTheme);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.alert_popup);
            // Not cancelable, so back presses and taps outside the dialog do not close it.
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams localLayoutParams = alertDialog.getWindow().getAttributes();
            localLayoutParams.windowAnimations = R.style.PauseDialogAnimation;
            View alertBg=alertDialog.findViewById(R.id.alert_bg);
            FrameLayout.LayoutParams alertBgParams = (FrameLayout.LayoutParams)alertBg.getLayoutParams();
            alertBgParams.width =config.scaleWidthInt(730);
            alertBgParams.height =scaleToScreen(431);
            TextView tv = alertDialog.findViewById(R.id.alert_title);
            RelativeLayout.LayoutParams tvParams=(RelativeLayout.LayoutParams) tv.getLayoutParams();
            tvParams.topMargin=scaleToScreen(10);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.scaleWidth(40));
            tv.setTypeface(FontHolder.boldTypeface);
            ImageView imageView = alertDialog.findViewById(R.id.alert_close);
            RelativeLayout.LayoutParams imageParams=(RelativeLayout.LayoutParams) imageView.getLayoutParams();
            imageParams.width=imageParams.height=scaleToScreen(60);
            imageParams.topMargin=scaleToScreen(8);
            imageParams.rightMargin=config.scaleWidthInt(10);
            TextView alert_text = alertDialog.findViewById(R.id.alert_message);
            RelativeLayout.LayoutParams alertTextParams=(RelativeLayout.LayoutParams) alert_text.getLayoutParams();
            alertTextParams.topMargin=alertTextParams.bottomMargin=scaleToScreen(20);
            alertTextParams.leftMargin = alertTextParams.rightMargin=config.scaleWidthInt(20);
            alert_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.scaleWidth(30)); 
            alert_text.setTypeface(FontHolder.boldTypeface);
            View buttonLinear = alertDialog.findViewById(R.id.alert_button_linear);
            RelativeLayout.LayoutParams buttonLinearParams=(RelativeLayout.LayoutParams) buttonLinear.getLayoutParams();
            buttonLinearParams.bottomMargin=scaleToScreen(20);
            TextView yes = alertDialog.findViewById(R.id.alert_yes);
            LinearLayout.LayoutParams yesParams=(LinearLayout.LayoutParams) yes.getLayoutParams();
            yesParams.width=config.scaleWidthInt(168);
            yesParams.height=scaleToScreen(72);
            yes.setPadding(0,0,0,config.scaleHeightInt(10));
            yes.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.scaleWidth(32)); 
            yes.setTypeface(FontHolder.boldTypeface);
            TextView no = alertDialog.findViewById(R.id.alert_no);
            LinearLayout.LayoutParams noParams=(LinearLayout.LayoutParams) no.getLayoutParams();
            noParams.width=config.scaleWidthInt(168);
            noParams.height=scaleToScreen(72);
            no.setPadding(0,0,0,config.scaleHeightInt(10));
            no.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.scaleWidth(32)); 
            no.setTypeface(FontHolder.boldTypeface);
            // ContinueClickListener receives this activity and the button text shown on the yes
            // button.
            ContinueClickListener listener = new ContinueClickListener(this,btnText);
            yes.setOnClickListener(listener);
            yes.setText(btnText);
            tv.setText(title);
            alert_text.setText(msg);
            alertDialog.show();
        }
    }

    public void startCouponTimer(long time) {
        // Cancels any earlier coupon countdown first, so two timers started here never write to
        // timerCoupon1 at once.
        if(couponCountDown!=null)
            couponCountDown.cancel();
        // A zero time returns before the coupon panel is made visible, leaving its visibility as
        // it was.
        if (time == 0) {
           return;
        }
           doubleRewardLayout.setVisibility(View.VISIBLE);
        
        // Times are in seconds, as the * 1000 passed to CountDownTimer shows. More than a day
        // (86400 s) goes to TimerTextFormatter with a one-day divisor and a "D " unit, and no
        // countdown is started here.
        if (time > 86400) {
            TimerTextFormatter.appendTimeAndPercent(time, 86400L, 1L, new StringBuilder(), "D ", time, 86400L, timerCoupon1);
            return;
        }

        // Between one hour and a day, ProductTextSetter fills the text. Only an hour or less
        // starts a live countdown; for example, 1800 s runs for 1,800,000 ms and ticks every 1000
        // ms.
        if (time > 3600) {
            ProductTextSetter.setProductText(time,1000,timerCoupon1);
        } else {
            couponCountDown = new CountDownTimer((time) * 1000, 1000) {
                @Override
                public void onFinish() {
                   // When the coupon runs out, the booster button appears and the coupon panel is
                   // hidden, the same visibility as the no-coupon path in onCreate.
                   activeBoosterButton.setVisibility(View.VISIBLE);
                   doubleRewardLayout.setVisibility( View.INVISIBLE);
                }

                @Override
                public void onTick(long l) {
                    // l is the remaining time in milliseconds, shown as HH:MM:SS by formatTime.
                    timerCoupon1.setText(formatTime(l));
                }
            }.start();
        }
}

    @Override
    public void finish() {
        AppState.isPrivate = false;
        if (messageHandler != null) {
            messageHandler.removeCallbacks(null);
            // Setting the static to null stops later senders that read QuestScreen.messageHandler
            // from reaching this closing instance.
            messageHandler = null;
        }
        if(couponCountDown!=null)
            couponCountDown.cancel();
        // Both timers are cancelled so their onTick and onFinish no longer touch this screen's
        // views after it closes.
        if(resetCountDown!=null)
            resetCountDown.cancel();
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        if(timerHelper!=null && timerHelper.showing)
            timerHelper.dismiss();
        if(alertDialog!=null && alertDialog.isShowing())
            alertDialog.dismiss();
        // The dialogs held in DialogUtils statics are dismissed inside one try. An exception from
        // one is logged and skips the rest of this block, but dismissAllDialogs below still runs.
        try {
            // The purchase dialog is dismissed only while DialogUtils.pendingActivity is set and
            // not finishing.
            if (DialogUtils.pendingActivity != null && !DialogUtils.pendingActivity.isFinishing()) {
                if (DialogUtils.purchaseDialog != null && DialogUtils.purchaseDialog.isShowing())
                    DialogUtils.purchaseDialog.dismiss();
            }
            if (DialogUtils.gameEngine != null)
                DialogUtils.gameEngine.dismiss();
            if (DialogUtils.exitDialog != null)
                DialogUtils.exitDialog.dismiss();
        }catch (Exception e){
            ServerRequests.sendExceptionLog(this, ">>>QUEST ", "Method-FINISH", e);
            e.printStackTrace();
        }
        AppState.dismissAllDialogs(this, ">>>QUEST ");
        // roundIndex goes back to 0 each time this screen closes.
        AppState.roundIndex = 0;

        super.finish();
        // Must follow super.finish so transition_out replaces the default exit animation; 0 means
        // no enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Publishes this screen's handler and the activity itself to the shared statics on both
        // pause and resume, so code reading AppState.uiHandler, DialogUtils.appContext or
        // DialogUtils.currentActivity3 targets this screen.
        AppState.uiHandler = messageHandler;
        DialogUtils.appContext = QuestScreen.this;
        DialogUtils.currentActivity3 = this;
        // PreferenceManager.isForeground is false here and set back to true in onResume.
        PreferenceManager.isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceManager.isForeground = true;
        AppState.uiHandler = messageHandler;
        DialogUtils.appContext = QuestScreen.this;
        DialogUtils.currentActivity3 = this;

        // Calls AppState.joinOwnRoom on every resume while AppState.isRoundStarted is true.
        if(AppState.isRoundStarted)
          AppState.joinOwnRoom();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // IMMERSIVE_STICKY exists only from API 19, so older versions skip this. The flags are
        // re-applied each time the window regains focus, because they can be cleared while focus
        // is elsewhere, for example under a dialog.
        if(sdkVersion>=19){
            if (hasFocus) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
            }
        }
    }

    public void startResetTimer(long time){
        // Same three time ranges as startCouponTimer, applied to the header reset time, but with
        // no zero check, and nothing runs when the countdown finishes.
        if(resetCountDown!=null)
            resetCountDown.cancel();
        if (time > 86400) {
            TimerTextFormatter.appendTimeAndPercent(time, 86400L, 1L, new StringBuilder(), "D ", time, 86400L, resetTimerText);
            return;
        }

        if (time > 3600) {
            ProductTextSetter.setProductText(time,1000,resetTimerText);
        } else {
            resetCountDown = new CountDownTimer((time) * 1000, 1000) {
                @Override
                public void onFinish() {
                }

                @Override
                public void onTick(long l) {
                    resetTimerText.setText(formatTime(l));
                }
            }.start();
        }
    }

    /**
     * Left-pads values below 10 with one zero, so 7 gives "07" and 12 gives "12". Values of 100 or
     * more keep all their digits.
     */
    public String padTwoDigits(long number) {
        if (number < 10)
            return "0" + number;
        else
            return number + "";
    }

    /**
     * Converts milliseconds to HH:MM:SS by integer division, without wrapping hours. For example,
     * 3725000 ms gives 3725 s, 62 min and 1 h, which formats as "01:02:05".
     */
    public String formatTime(long time) {
        long sec_ = time / 1000;
        long min_ = sec_ / 60;
        long hour_ = min_ / 60;
        String str = "";
        str += padTwoDigits(hour_) + ":" + padTwoDigits(min_ % 60) + ":" + padTwoDigits(sec_ % 60);
        return str;
    }

}
