/*
 * Runs a six-seat card table screen where the player sets a bet amount and stakes it on one seat's
 * plus or minus side. A seat click sends the seat label, amount and side through ServerRequests
 * and locks the bet buttons. A round then plays as a chain of animations, showBetChange to
 * dealCard to flipCard to showResult to resetCards, each started from the previous one's end
 * callback. Each step reads shared round fields such as selectedIndex, didWin, roundWinnings and
 * chipBalance. While inBackground is set, every step skips its animation and does its end work at
 * once.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.ArrowClickListener;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.CurrencyTextSetter;
import app.ui.listeners.HollywoodRunnable;
import app.ui.listeners.HollywoodTableAnimationListener;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.TableDismissListener;
import app.ui.listeners.TimerTextFormatter;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import app.model.SeatData;

import app.util.AppState;
import app.util.ChipsSync;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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

public class HollywoodTable extends Activity implements
  OnClickListener, OnTouchListener, OnLongClickListener  {
	
	/**
	 * Static so other code can post to this table. onCreate creates it, onResume and onPause
	 * publish it as AppState.uiHandler, and finish sets it to null. RepeatBetTask reposts itself
	 * through it, so holding a bet button needs it to be non-null.
	 */
	public static Handler uiHandler;
	
	// Blocks table clicks while no double-reward coupon is active.
	public  boolean inputLocked=false;
	
    /**
     * Shared sound player from SoundManager.getInstance. Clicks, card moves and chip animations
     * all play through it.
     */
    public SoundManager mSoundManager;
    
    /**
     * Coupon badge and its countdown text. startDoubleRewardTimer shows the badge for any non-zero
     * time. onCreate hides it when no coupon time remains, and the countdown's onFinish hides it
     * when time runs out.
     */
    public LinearLayout doubleRewardLayout;
    public TextView timerCouponText;
    
    
    /**
     * Created only for coupon times of one hour or less; longer times set the text once and run no
     * timer. It is cancelled before each restart and in finish, so no stale tick writes to
     * timerCouponText.
     */
    public CountDownTimer couponTimer;
    
    /**
     * Builds a one-button alert in the shared alertDialog field. If one is already on screen the
     * call returns at once, so repeated triggers such as the booster-slot check never stack
     * dialogs. The dialog is not cancelable, so only the yes button or finish dismisses it. The no
     * and close views are sized here but get no listener.
     */
    public final void showAlert(String title,String message,String button){
    	
    	if(alertDialog!=null && alertDialog.isShowing()) {
    		return;
		}
		alertDialog = new Dialog(this, R.style.DialogTheme);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alert_popup);
		alertDialog.setCancelable(false);
		alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		
		(alertDialog.findViewById(R.id.alert_main_bg)).setPadding(scaleHeight(20), 
				scaleHeight(20), scaleHeight(20), scaleHeight(20));
		
		// Widths go through appState.scaleWidthInt and heights through scaleHeight, which also
		// scales by screen width over 720. On a 1440-pixel-wide screen, scaleHeight(431) gives
		// 1440*431/720 = 862.
		FrameLayout.LayoutParams params4= (FrameLayout.LayoutParams )alertDialog.findViewById(R.id.alert_bg).getLayoutParams();
		params4.width=appState.scaleWidthInt(730);
		params4.height=scaleHeight(431);
		
		TextView tv=(TextView)alertDialog.findViewById(R.id.alert_title);
		RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams) tv.getLayoutParams();
		lp.topMargin=scaleHeight(10);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)40));
        tv.setTypeface(FontHolder.boldTypeface);
		
		ImageView iv=(ImageView)alertDialog.findViewById(R.id.alert_close);
		RelativeLayout.LayoutParams lp2=(RelativeLayout.LayoutParams) iv.getLayoutParams();
		lp2.width=scaleHeight(76);
		lp2.height=scaleHeight(76);
		// The negative margins push the close icon past the dialog's top-right corner by 20 scaled
		// pixels each way.
		lp2.topMargin=scaleHeight(-20);
		lp2.rightMargin=appState.scaleWidthInt(-20);
		
		tv=(TextView)alertDialog.findViewById(R.id.alert_message);
		lp=(RelativeLayout.LayoutParams) tv.getLayoutParams();
		lp.topMargin=scaleHeight(20);
		lp.bottomMargin=scaleHeight(20);
		lp.leftMargin=appState.scaleWidthInt(20);
		lp.rightMargin=appState.scaleWidthInt(20);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)30));
        tv.setTypeface(FontHolder.boldTypeface);
		
		LinearLayout l1=(LinearLayout)alertDialog.findViewById(R.id.alert_button_linear);
		lp2=(RelativeLayout.LayoutParams) l1.getLayoutParams();
		lp2.bottomMargin=scaleHeight(20);
		
		tv=(TextView)alertDialog.findViewById(R.id.alert_yes);
		LinearLayout.LayoutParams llp=(LinearLayout.LayoutParams)tv.getLayoutParams();
		llp.width=appState.scaleWidthInt(178);
		llp.height=scaleHeight(72);
		tv.setPadding(0,0,0,appState.scaleHeightInt(10));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)32));
        tv.setTypeface(FontHolder.boldTypeface);
		
		tv=(TextView)alertDialog.findViewById(R.id.alert_no);
		llp=(LinearLayout.LayoutParams)tv.getLayoutParams();
		llp.width=appState.scaleWidthInt(178);
		llp.height=scaleHeight(72);
		tv.setPadding(0,0,0,appState.scaleHeightInt(10));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)32));
        tv.setTypeface(FontHolder.boldTypeface);
		
		// Label and listener are applied after all sizing. The click plays the button sound and
		// then dismisses, leaving alertDialog set but not showing, so the next showAlert builds a
		// fresh dialog.
		tv=(TextView)alertDialog.findViewById(R.id.alert_yes);
		tv.setText(button);
		tv.setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				mSoundManager.playButtonClick();
				alertDialog.dismiss();
			}
		});
		
		tv=(TextView)alertDialog.findViewById(R.id.alert_title);
		tv.setText(title);
		tv=(TextView)alertDialog.findViewById(R.id.alert_message);
		tv.setText(message);
		
		alertDialog.show();
    	
    }

    
    // Free minigame countdown shown on screen.
    
    public FrameLayout freeMinigameFrame;
	/**
	 * Spinning icon and countdown text inside freeMinigameFrame. The frame starts GONE in
	 * onCreate, and startMinigameTimer makes it visible.
	 */
	public ImageView spinMinigameImage;
	public TextView minigameTimerText;
	/**
	 * Created only for countdowns of one hour or less. It is cancelled in finish and at the start
	 * of each startMinigameTimer.
	 */
	public CountDownTimer minigameTimer;
	public final void startMinigameTimer(long timeInSeconds) {
		// Cancelling first keeps two timers from writing to minigameTimerText at once when the
		// countdown is restarted.
		if(minigameTimer!=null) {
			minigameTimer.cancel();
		}

		// One full turn about the icon's centre every 3.6 seconds, repeated forever. The linear
		// interpolator keeps the turning speed even.
		RotateAnimation rotate = new RotateAnimation(0, 360,
         RotateAnimation.RELATIVE_TO_SELF, .5f,
         RotateAnimation.RELATIVE_TO_SELF, .5f);
		rotate.setDuration(3600);
		rotate.setFillAfter(false);
		rotate.setRepeatCount(RotateAnimation.INFINITE);
		rotate.setInterpolator(new LinearInterpolator());
		spinMinigameImage.startAnimation(rotate);
		freeMinigameFrame.setVisibility(View.VISIBLE);

		// The tests are strictly greater, so exactly 86,400 seconds takes the hour branch and
		// exactly 3,600 seconds gets a live countdown. Both long branches set the text once
		// through a helper and return, leaving the frame visible with no timer to hide it.
		if (timeInSeconds > 86400) {  // greater than 1 day
			TimerTextFormatter.appendTimeAndPercent(timeInSeconds, 86400L, 1L, new StringBuilder(), "D ", timeInSeconds, 86400L, minigameTimerText);
			return;
		} else if (timeInSeconds > 3600) { // greater than 1 hour
			ProductTextSetter.setProductText(timeInSeconds, 1000L, minigameTimerText);
			return;
		}

		// Seconds become milliseconds with a one-second tick. For example, 90 seconds gives a
		// 90,000 ms timer whose ticks show values counting down from about 00:01:30, and onFinish
		// hides the frame.
		minigameTimer = new CountDownTimer(timeInSeconds * 1000, 1000) {
			@Override
			public void onTick(long millis) {
				minigameTimerText.setText(formatTime(HollywoodTable.this, millis));
			}

			@Override
			public void onFinish() {
				freeMinigameFrame.setVisibility(View.GONE);
			}
		}.start();
	}
	
	/**
	 * Splits a millisecond count with integer division. For 3,725,000 ms: sec = 3725 % 60 = 5, min
	 * = 62 % 60 = 2 and hour = 1, giving "01:02:05". Hours are not wrapped at 24, so 100 hours
	 * prints "100:00:00". The table argument is used only for twoDigits.
	 */
	public static String formatTime(HollywoodTable table, long millis) {
		long sec = (millis / 1000) % 60;
		long min = (millis / (60 * 1000)) % 60;
		long hour = (millis / (60 * 60 * 1000));


		String timerText = "";
		timerText += table.twoDigits(hour) + ":";
		timerText += table.twoDigits(min) + ":";
		timerText += table.twoDigits(sec);
		return timerText;
	}
	
    /**
     * Starts the hold-to-repeat loop by raising the direction flag and posting one RepeatBetTask;
     * onTouch lowers the flag on release. Returning false leaves the long press unconsumed, so the
     * click listener still fires on release and onClick may add one more step.
     */
    @Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
          case R.id.m_right: 
        	  increasingBet=true;
        	  uiHandler.post(new RepeatBetTask());
        	  break;
          case R.id.m_left: 
        	  decreasingBet=true;
        	  uiHandler.post(new RepeatBetTask());
        	  break;
		}
		return false;
	}
	/**
	 * Direction flags for RepeatBetTask. A long press raises one of them, and ACTION_UP or
	 * ACTION_CANCEL clears both.
	 */
	public boolean increasingBet=false;
	public boolean decreasingBet=false;
	 
	 /**
	  * Milliseconds between repeat steps. At 100 ms and a betStep of 100, holding plus for two
	  * seconds adds about 20 steps, or 2,000 chips.
	  */
	 public long repeatDelay=100;
 // Keeps changing the bet while a +/- button is held down.
 public class RepeatBetTask implements Runnable
	{
	 @Override
		public void run() {
		 // Each run applies one step and reposts a fresh task only when that step happened. The
		 // loop therefore ends when onTouch clears the flag or a bound is hit. The upper check
		 // runs before adding, so from 299,900 one step reaches 300,000 and the next run stops.
		 // The lower check is currentBet > betStep, so from 200 one step gives 100 and the loop
		 // stops there. Every applied step also vibrates.
		 if(increasingBet){
			 if (currentBet<300000) {
					currentBet = currentBet + betStep;
					betAmountText.setText(PreferenceManager.formatAmount(currentBet));
					uiHandler.postDelayed(new RepeatBetTask(), repeatDelay);
					vibrate2(HollywoodTable.this);
				}
		 }
		 else if(decreasingBet){
			 if (currentBet>betStep) {
					currentBet = currentBet - betStep;
					betAmountText.setText(PreferenceManager.formatAmount(currentBet));
					uiHandler.postDelayed(new RepeatBetTask(), repeatDelay);
					vibrate2(HollywoodTable.this);
				}
		 }
		}
	 	}
	/**
	 * The action is checked twice, once per flag, with the same effect: release or cancel clears
	 * whichever flag is set. The next queued RepeatBetTask then finds neither flag and does not
	 * repost. Returning false lets the view go on with its normal click and long-click handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			if(decreasingBet){
				decreasingBet=false;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			if(increasingBet){
				increasingBet=false;
			}
		}
		return false;
	}
	/**
	 * A single 100 ms pulse, only when vibration is on in PreferenceManager. It is called on each
	 * applied repeat step.
	 */
	public static void vibrate2(HollywoodTable activity) {
		if (PreferenceManager.isVibrationEnabled()) {
			Vibrator vibrator = (Vibrator) activity
					.getSystemService(Context.VIBRATOR_SERVICE);
			long patterns = 100;
			vibrator.vibrate(patterns);
		}
	}
  /**
   * Shown with "Please Wait..." when a seat bet is sent.
   */
  public LoadingDialog progressDialog;
	 
	 /**
	  * Six seat slots indexed 0 to 5, matching seatLabels A to F. onCreate fills each slot from
	  * ids with the suffixes 1 to 6 (card1, s_name1 and so on). Dealt cards land in cardImages,
	  * and the star images mark the side and seat that were bet on.
	  */
	 public ImageView[] cardImages = new ImageView[6];
	 public TextView[] playerNames = new TextView[6];
	 public TextView[] plusBetTexts = new TextView[6];
	 public TextView[] betPlusButtons = new TextView[6];
	 public ImageView[] plusStars = new ImageView[6];
	 
	 public TextView[] minusBetTexts = new TextView[6];
	 public TextView[] betMinusButtons = new TextView[6];
	 public ImageView[] minusStars = new ImageView[6];
	 
	 /**
	  * Five rows of the recent-results panel, filled from lastGames by showLastFiveGames. All rows
	  * start invisible.
	  */
	 public RelativeLayout[] gameFrames=new RelativeLayout[5];
	 public TextView[] sequenceTexts = new TextView[5];
	 public TextView[] amountTexts = new TextView[5];
	 public TextView[] winLossTexts = new TextView[5];
	 public ImageView[] coinImages = new ImageView[5]; 
	 
	 
	 /**
	  * Singleton that supplies scaleWidth and scaleWidthInt, the width-based scaling used
	  * alongside scaleHeight.
	  */
	 public AppState appState=AppState.getInstance();
	 
	 /**
	  * Set by hideSystemUi from Build.VERSION.SDK_INT. onWindowFocusChanged reapplies the system
	  * UI flags only when this is at least 19.
	  */
	 public int sdkVersion;
	 
	 public ImageView gemsImage;
	 public MagicTextView userGems;
	 public ImageView handBet;
	 public ImageView handBetSelect;
	 /**
	  * Both come from the hand views' backgrounds in onCreate, so those backgrounds must be
	  * AnimationDrawable or the cast throws.
	  */
	 public AnimationDrawable handBetAnim;
	 public AnimationDrawable handBetSelectAnim;
     public RelativeLayout activeBoosterLayout;

     public FrameLayout deckFrame;
     public ImageView backCard;
     

	 public TextView helpButton;
	
	/**
	 * wonLossText shows the won or lost banner in showResult. resetCards hides lockFrame when a
	 * round ends.
	 */
	public ImageView wonLossText;
	public ImageView lockFrame;
	public TextView userChips;
    public TextView chipsAddText;
	public TextView betAmountText;
	public ImageView minusButton;
	public ImageView plusButton;
	public ImageView closeButton;
	public ImageView animImage;
    
   /**
    * The label at index i is what sendTableAction receives for seat i. Its order must match the
    * seat arrays that loadBetData fills.
    */
   public String[] seatLabels={"A","B","C","D","E","F"};
   /**
    * List copy of seatLabels, filled once in onCreate.
    */
   public ArrayList<String> seatLabelList=new ArrayList<String>();
	
   
   /**
    * Round state read by showResult and resetCards. selectedIndex starts at -1, but resetCards
    * indexes cardImages with it, so it must hold 0 to 5 before a round reaches resetCards.
    * lastWinKind and selectedIndex pick the spin gif, and a roundWinnings of zero skips the chip
    * animation.
    */
   public int selectedIndex=-1;
   public int lastWinKind=-1;
   public boolean didWin=false;
   public String selectedCard="";
   public long roundWinnings=0;
   public long chipBalance=0;
   
   /**
    * showLastFiveGames shows at most the first five entries, with index 0 in the top, highlighted
    * row.
    */
   public ArrayList<GameResult> lastGames=new ArrayList<>();
   
   /**
    * Finds the clicked seat by comparing the view with each betPlusButtons entry. The bet is
    * refused with a top-up popup when currentBet exceeds the gold balance: with 500 gold, a 600
    * bet is refused and a 500 bet is sent. An accepted bet shows the loading dialog, disables help
    * and all bet buttons, sends the seat label with side 1, and stars that seat's plus side.
    */
   public OnClickListener betPlusListener =new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		// Any seat click hides both hand hints.
		setHandAnimation(false);
		for (int i = 0; i < plusBetTexts.length; i++) {
			if (v==betPlusButtons[i]) {
				
				mSoundManager.playButtonClick();
				if(currentBet>PreferenceManager.getGold()){
					DialogUtils.showPopup(HollywoodTable.this, HollywoodTable.this, "Not Enough Gold!","Would you like to add more Gold ? ...",0);	
				}
				else {
					
					 helpButton.setEnabled(false);

					progressDialog.show();
					progressDialog.setMessage("Please Wait...");
					ServerRequests.sendTableAction(seatLabels[i], currentBet, 1);
					setBetButtonsEnabled(false);
					highlightSelected(true,i);
				}
				
				break;
				
			}
			
		}
	}
};
   /**
    * Same flow as the plus side, but it sends side 0, and the check also uses the seat's minus
    * value. It refuses when currentBet times minusBetValues[i] exceeds gold minus currentBet. With
    * a 1,000 bet and a value of 2.5, 3,000 gold is refused (2,500 > 2,000) and 4,000 gold passes.
    * minusBetValues must already hold an entry for seat i from loadBetData, or get(i) throws.
    */
   public OnClickListener betMinusListener = new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		setHandAnimation(false);

		for (int i = 0; i < minusBetTexts.length; i++) {
			if (v==betMinusButtons[i]) {
				
				mSoundManager.playButtonClick();
				if(currentBet*minusBetValues.get(i)>PreferenceManager.getGold()-currentBet){
					DialogUtils.showPopup(HollywoodTable.this, HollywoodTable.this, "Not Enough Gold!","Would you like to add more Gold ? ...",0);	
				}
				else {
					
					 helpButton.setEnabled(false);

					progressDialog.show();
					progressDialog.setMessage("Please Wait...");
					ServerRequests.sendTableAction(seatLabels[i], currentBet, 0);
					setBetButtonsEnabled(false);
					highlightSelected(false,i);
				}
				break;
				
			}
			
		}
		
	} 
};
    /**
     * Step used by the +/- buttons and the repeat loop. currentBet starts at one step, 100, and
     * the minus checks subtract only while currentBet is above one step.
     */
    public int betStep=100;
    public long currentBet = betStep;
      /**
       * Per-seat values parsed from the seat data strings, in seat order. loadBetData appends to
       * these lists, and betMinusListener reads minusBetValues by seat index.
       */
      public ArrayList<Float> plusBetValues = new ArrayList<Float>();
   public ArrayList<Float> minusBetValues = new ArrayList<Float>();
   
   /**
    * Base animation length in ms. The deal move uses it as is, the result banner uses twice it
    * (2,000 ms) and the card's return uses half (500 ms).
    */
   public long animDuration=1000;
   
   /**
    * Set by onPause when the package check passes and cleared in onResume. While it is set,
    * showBetChange, dealCard, flipCard, showResult and resetCards jump straight to their end
    * states instead of animating.
    */
   public boolean inBackground=false;
   
   /**
    * Holds the five chipImages created in onCreate.
    */
   public FrameLayout chipsAnimFrame;
   
   /**
    * Toggles both sides of all six seats together. The loop length comes from betMinusButtons, so
    * both arrays must stay the same size.
    */
   public final void setBetButtonsEnabled(boolean enabled){
    	for (int i=0;i<betMinusButtons.length;i++) {
    		betMinusButtons[i].setEnabled(enabled);
    		betPlusButtons[i].setEnabled(enabled);
		}
    }
   
	/**
	 * Expects an object whose "data" member holds an "isfirst" int and a "data" array of seat
	 * entries. Reading isfirst discards the value but still throws JSONException when it is
	 * missing, which skips all seat setup. Entry i sets seat i's plus and minus texts and name,
	 * and appends both values to the lists. Only JSONException is caught, so an unparsable number
	 * or more than six entries throws past this handler.
	 */
	public final void loadBetData(String data)
	{
		try {
			JSONObject dataObject = new JSONObject(data).getJSONObject("data");
			dataObject.getInt("isfirst");
			
			 // Gson maps the array's JSON text to SeatData objects. The TypeToken keeps the
			 // generic list type, which erasure would otherwise lose.
			 List<SeatData> dataList=new Gson().fromJson(dataObject
					  .getJSONArray("data").toString(),new TypeToken<List<SeatData>>() {}.getType());
			for (int i = 0; i < dataList.size(); i++) {
				plusBetValues.add(Float.parseFloat(dataList.get(i).getPlusBet()));
				minusBetValues.add(Float.parseFloat(dataList.get(i).getMinusBet()));
				plusBetTexts[i].setText(dataList.get(i).getPlusBet());
				minusBetTexts[i].setText(dataList.get(i).getMinusBet());
				playerNames[i].setText(dataList.get(i).getName());
				
			}
			
		} catch (final JSONException exp) {
      		ServerRequests.sendExceptionLog(this, ">>HOLLYWOODTABLE ","Method-SetData",exp);
			exp.printStackTrace();
		}
		
		
	}
	
	 /**
	  * Order matters here. The layout is set before any findViewById, and new FontHolder(this)
	  * runs before the first read of FontHolder.boldTypeface below. Sizing runs next, then
	  * listeners, then the seat data, balances and timers taken from the intent and DashBoard
	  * statics.
	  */
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_hollywood_table);
	  
	  // setDefaultUncaughtExceptionHandler is process-wide, so CrashHandler receives uncaught
	  // exceptions from any thread until something else replaces it.
	  Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

	   progressDialog = new LoadingDialog(this);

		mSoundManager = SoundManager.getInstance(this);
        new FontHolder(this);
        
        // ActivityMessageHandler is given this activity and handles the messages posted to
        // uiHandler.
        uiHandler = new Handler(new ActivityMessageHandler(this));
		
        doubleRewardLayout=(LinearLayout)findViewById(R.id.double_reward1);
        ((RelativeLayout.LayoutParams) doubleRewardLayout.getLayoutParams()).topMargin=scaleHeight(30);
        
        TextView tempText=(TextView) findViewById(R.id.title_reward1);
        LinearLayout.LayoutParams layoutp=(LinearLayout.LayoutParams) tempText.getLayoutParams();
        layoutp.width=appState.scaleWidthInt(190);
        layoutp.height=scaleHeight(36);
        tempText.setPadding(0,0,0,scaleHeight(3));
        tempText.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)22));
        tempText.setTypeface(FontHolder.boldTypeface);
        
        
        
        layoutp=(LinearLayout.LayoutParams) findViewById(R.id.timer_lin1).getLayoutParams();
        layoutp.height=scaleHeight(23);
        layoutp.width=appState.scaleWidthInt(100);
        
        layoutp=(LinearLayout.LayoutParams) findViewById(R.id.timer_icon1).getLayoutParams();
        layoutp.width=scaleHeight(16);
        layoutp.height=scaleHeight(16);
        
        timerCouponText=(TextView) findViewById(R.id.timer_coupon1);
        layoutp=(LinearLayout.LayoutParams) timerCouponText.getLayoutParams();
        layoutp.leftMargin=appState.scaleWidthInt(4);
        layoutp.bottomMargin=scaleHeight(0);
        timerCouponText.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)16));
        timerCouponText.setTypeface(FontHolder.boldTypeface);
        
        
        
        // Fixed design sizes in pixels for a 720-wide reference, converted for each device. The
        // same pattern repeats for every view below.
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)findViewById(R.id.title).getLayoutParams();
        params.width=appState.scaleWidthInt(505);
        params.height=scaleHeight(107);
         
        params=(RelativeLayout.LayoutParams)findViewById(R.id.table_rel).getLayoutParams();
        params.width=appState.scaleWidthInt(964);
        params.height=scaleHeight(270);
		    
        deckFrame=(FrameLayout)findViewById(R.id.deck_frm); 
        params=(RelativeLayout.LayoutParams)deckFrame.getLayoutParams();
        params.rightMargin=appState.scaleWidthInt(160);
        params.topMargin=scaleHeight(40);  
        
        FrameLayout.LayoutParams params2= (FrameLayout.LayoutParams )findViewById(R.id.deck_up).getLayoutParams();
        params2.width=appState.scaleWidthInt(19);
        params2.height=scaleHeight(112);
        params2.rightMargin=appState.scaleWidthInt(10);
        
        backCard=(ImageView)findViewById(R.id.back_card);
        params2= (FrameLayout.LayoutParams )backCard.getLayoutParams();
        params2.width=appState.scaleWidthInt(80);
        params2.height=scaleHeight(106);
        
        params2= (FrameLayout.LayoutParams )findViewById(R.id.deck_down).getLayoutParams();
        params2.width=appState.scaleWidthInt(19);
        params2.height=scaleHeight(112); 
        
      
        
        params=(RelativeLayout.LayoutParams)findViewById(R.id.yes_frm).getLayoutParams();
        params.width=appState.scaleWidthInt(185);
        params.height=scaleHeight(232);
       
        params=(RelativeLayout.LayoutParams)findViewById(R.id.no_frm).getLayoutParams();
        params.width=appState.scaleWidthInt(185);
        params.height=scaleHeight(232);
        
        RelativeLayout.LayoutParams params3=(RelativeLayout.LayoutParams)
        		findViewById(R.id.line_lin).getLayoutParams();
        params3.width=appState.scaleWidthInt(399);
        params3.height=scaleHeight(170);
        params3.bottomMargin=scaleHeight(10);
        
        // The sixteen suit rows are found by the names suit_lin1 to suit_lin16, and only some get
        // a top margin. Index 0 gets +10, indices 2, 3, 5, 6, 8, 14 and 15 get -6, and indices 10
        // to 12 get -8; the rest keep the layout value. Integer division truncates toward zero, so
        // on a 1000-wide screen scaleHeight(-6) is -6000/720 = -8.
        for (int i=0;i<16;i++) {
        	RelativeLayout.LayoutParams params4=(RelativeLayout.LayoutParams)findViewById(
        			getResources().getIdentifier("suit_lin"+(i+1), "id", 
        			getPackageName())).getLayoutParams();
        	int targetMargin;
		    switch (i) {
		    case 0:
		    	targetMargin=scaleHeight(10);
		    	params4.topMargin=targetMargin;
		    	
		    	break;
		   
		    case 2:
	    	case 3:

		    case 5:
		    case 6:
		    case 8:
            case 14:
            case 15:
		    	targetMargin=scaleHeight(-6);
		    	params4.topMargin=(int) targetMargin;
		    	break;
   		    case 10:
		    case 11:
		    case 12:
		    	targetMargin=scaleHeight(-8);
		    	params4.topMargin=targetMargin;
		    	break;

		      }
            	
        	
		}
        // Each suit row's text and icon are found by the matching numbered ids suit_txt and
        // sui_img.
        TextView[] orText1=new TextView[16];
        for(int i=0;i<orText1.length;i++) {
        	orText1[i]=(TextView) findViewById(getResources().
        			getIdentifier("suit_txt"+(i+1), "id", 
        			getPackageName()));
        	orText1[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)30));
	    	orText1[i].setTypeface(FontHolder.boldTypeface);
			LinearLayout.LayoutParams params4=(LinearLayout.LayoutParams)
					findViewById(getResources().getIdentifier("sui_img"+(i+1),
	        "id", getPackageName())).getLayoutParams();
	    	params4.width=appState.scaleWidthInt(29);
	       
	    	params4.height=scaleHeight(31);
        }
        
        // Six seat labels, block1 to block6, sit beside the cards. The cards start INVISIBLE and
        // become visible only when dealCard places one.
        TextView[] block=new TextView[6];
        for (int i = 0; i < block.length; i++)
        {
        	block[i]=(TextView)findViewById(
					getResources().getIdentifier("block"+(i+1), "id",
			    	getPackageName()));
			RelativeLayout.LayoutParams params4=
					(RelativeLayout.LayoutParams)block
					[i].getLayoutParams();
			params4.bottomMargin=scaleHeight(-4);
			block[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)32));
	    	block[i].setTypeface(FontHolder.boldTypeface);
        	cardImages[i]=(ImageView)findViewById(getResources().
        			getIdentifier("card"+(i+1), "id", 
        			getPackageName()));
        	
			
        	params4=(RelativeLayout.LayoutParams)cardImages[i].getLayoutParams();
        	params4.width=appState.scaleWidthInt(80);
        	params4.height=scaleHeight(106);
        	
        	cardImages[i].setVisibility(View.INVISIBLE);
        	
		}
        
        wonLossText=(ImageView)findViewById(R.id.won_loss_txt);
        params=(RelativeLayout.LayoutParams) wonLossText.getLayoutParams();
        params.width=appState.scaleWidthInt(431);
        params.height=scaleHeight(105);
        helpButton=(TextView)findViewById(R.id.help);
    	params=(RelativeLayout.LayoutParams) helpButton.getLayoutParams();
    	params.width=appState.scaleWidthInt(129);
		params.height=scaleHeight(68);
		params.topMargin=scaleHeight(20);
      
		
		closeButton=(ImageView)findViewById(R.id.close_btn);
		 params=(RelativeLayout.LayoutParams) closeButton.getLayoutParams();
		 params.width=params.height=(scaleHeight(88));
		 params.topMargin=scaleHeight(10);
		 params.rightMargin=appState.scaleWidthInt(10);
		 
		 /*Hold Views Of Last Five Game Status View */
		 
		 RelativeLayout.LayoutParams params5=
				 (RelativeLayout.LayoutParams)findViewById(R.id.last_five_game_status).getLayoutParams();
		 params5.width=appState.scaleWidthInt(210);
		 params5.height=scaleHeight(204);
		 params5.bottomMargin=scaleHeight(180);
		 tempText=(TextView)findViewById(R.id.txt_status);
		 RelativeLayout.LayoutParams p=(RelativeLayout.LayoutParams) tempText.getLayoutParams();
		 p.topMargin=p.bottomMargin=scaleHeight(3);
		 tempText.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)25));
	     tempText.setTypeface(FontHolder.boldTypeface);
		 
		 // The first row gets no top margin and the others get 3 scaled pixels. All rows stay
		 // INVISIBLE until showLastFiveGames fills them.
		 for(int i=0;i<gameFrames.length;i++) {
			 
			 gameFrames[i]=(RelativeLayout)findViewById(getResources().getIdentifier("game_frm"+(i+1),
					 "id",getPackageName()));
			 RelativeLayout.LayoutParams params6= (RelativeLayout.LayoutParams )gameFrames[i].getLayoutParams();
			 params6.width=appState.scaleWidthInt(200);
			 params6.height=scaleHeight(30);
			 params6.topMargin=scaleHeight((i==0)?0:3);
			 gameFrames[i].setVisibility(View.INVISIBLE);
			 
			 sequenceTexts[i]=(TextView)findViewById(getResources().
	        			getIdentifier("txt_seqance"+(i+1), "id", 
	        			getPackageName()));
			 RelativeLayout.LayoutParams params6P = (RelativeLayout.LayoutParams) sequenceTexts[i].getLayoutParams();
			 params6P.leftMargin=appState.scaleWidthInt(4);
			 sequenceTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)18));
		     sequenceTexts[i].setTypeface(FontHolder.boldTypeface);
			 
			 coinImages[i]=(ImageView)findViewById(getResources().
	        			getIdentifier("coin"+(i+1), "id", 
	        			getPackageName()));
			 RelativeLayout.LayoutParams params6PP = (RelativeLayout.LayoutParams) coinImages[i].getLayoutParams();
			 params6PP.width=scaleHeight(25);
			 params6PP.height=scaleHeight(25);
			 params6PP.leftMargin=appState.scaleWidthInt(8);
			 
			 
			 amountTexts[i]=(TextView)findViewById(getResources().
	        			getIdentifier("txt_amount"+(i+1), "id", 
	        			getPackageName()));
			 
			 RelativeLayout.LayoutParams params6PPP =(RelativeLayout.LayoutParams) amountTexts[i].getLayoutParams();
			 params6PPP.leftMargin=appState.scaleWidthInt(4);
			
			 amountTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)16));
		     amountTexts[i].setTypeface(FontHolder.boldTypeface);
			 
			 winLossTexts[i]=(TextView)findViewById(getResources().
	        			getIdentifier("txt_winloss"+(i+1), "id", 
	        			getPackageName()));
			 RelativeLayout.LayoutParams params6PPPP =(RelativeLayout.LayoutParams) winLossTexts[i].getLayoutParams();
			 params6PPPP.leftMargin=appState.scaleWidthInt(4);
			 params6PPPP.rightMargin=appState.scaleWidthInt(8);
			 winLossTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)16));
		     winLossTexts[i].setTypeface(FontHolder.boldTypeface);
			 
			 
		 }
		 
		 /* ..................................Bet amount controls..........................*/
		 
		       RelativeLayout.LayoutParams pBoot= (RelativeLayout.LayoutParams )findViewById(R.id.bet_lin).getLayoutParams();
		       pBoot.width=appState.scaleWidthInt(317);
		       pBoot.height=scaleHeight(108);
		       pBoot.topMargin=scaleHeight(-35);
		       
		       TextView title8=(TextView)findViewById(R.id.title_txt1);
		       title8.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)25));
		       title8.setTypeface(FontHolder.boldTypeface);
		       
		       LinearLayout.LayoutParams pBoot2=(LinearLayout.LayoutParams)findViewById(R.id.row_top1).getLayoutParams();
		       
		       pBoot2.width=appState.scaleWidthInt(260);
		       pBoot2.height=scaleHeight(52);
		       pBoot2.topMargin=scaleHeight(6);
		       
		       // The assignment inside the cast stores minusButton and fetches its params in one
		       // step. plusButton, betAmountText, gemsImage, handBet and handBetSelect are
		       // captured the same way.
		       FrameLayout.LayoutParams frmBoot=(FrameLayout.LayoutParams)
		    		   (minusButton=((ImageView)findViewById(R.id.m_left))).getLayoutParams();
		       frmBoot.width=appState.scaleWidthInt(46);
		       frmBoot.height=scaleHeight(46);
		       frmBoot.leftMargin=appState.scaleWidthInt(2);
		       
		       frmBoot=(FrameLayout.LayoutParams)((plusButton=(ImageView)findViewById(R.id.m_right))).getLayoutParams();
		       frmBoot.width=appState.scaleWidthInt(46);
		       frmBoot.height=scaleHeight(46);
		       frmBoot.rightMargin=appState.scaleWidthInt(2);
		       
		       (betAmountText=(TextView) findViewById(R.id.bet_amt)).setText(PreferenceManager.formatAmount(betStep));
		       frmBoot=(FrameLayout.LayoutParams)betAmountText.getLayoutParams();
		       frmBoot.width=appState.scaleWidthInt(164);
		       betAmountText.setPadding(0,0,0,scaleHeight(3));
		       betAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)30));
		       betAmountText.setTypeface(FontHolder.boldTypeface);
		        
		        // bg_chips
		       RelativeLayout.LayoutParams lpChips=(RelativeLayout.LayoutParams)findViewById(R.id.bg_chips).getLayoutParams();
		       lpChips.width=appState.scaleWidthInt(144);
		       lpChips.height=scaleHeight(50);
		       lpChips.topMargin=scaleHeight(30);
		       lpChips.leftMargin=appState.scaleWidthInt(30);
		       
		       
		       
		        lpChips=(RelativeLayout.LayoutParams)findViewById(R.id.chip_icon).getLayoutParams();
		       lpChips.width=lpChips.height=scaleHeight(42);
		       lpChips.leftMargin=appState.scaleWidthInt(6);
		        
		       
		        userChips=(TextView)findViewById(R.id.user_chips);
		        userChips.setTypeface(FontHolder.boldTypeface);
				userChips.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)22));
				
				chipsAddText=(TextView)findViewById(R.id.chips_add_animation);
				chipsAddText.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)22));
				chipsAddText.setTypeface(FontHolder.boldTypeface);
		        
		       
		       betAmountText.setOnClickListener(this);
		        
		       RelativeLayout.LayoutParams lp10=(RelativeLayout.LayoutParams)findViewById(R.id.table_rel_lock).getLayoutParams();
		       lp10.width=appState.scaleWidthInt(886);
		       lp10.height=scaleHeight(280);
		       
		       lp10=(RelativeLayout.LayoutParams)findViewById(R.id.solo_score).getLayoutParams();
		         lp10.width=appState.scaleWidthInt(886);
		         lp10.height=scaleHeight(280);
		         
		        TextView tv;
		        TextView[] indexTexts=new TextView[6];
		         
		         
		         // For each seat i, the views are found by numbered ids, stars start GONE and both
		         // bet buttons start enabled. Every plus and minus button shares one listener,
		         // which later finds the seat by comparing views.
		         for(int i=0;i<playerNames.length;i++) {
		        	
		        	 indexTexts[i]=(TextView)findViewById(getResources().
				        			getIdentifier("index"+(i+1), "id", 
				        			getPackageName()));
					  
		        	 playerNames[i] =(TextView)findViewById(getResources().
			        			getIdentifier("s_name"+(i+1), "id", 
			        			getPackageName()));
		        	 plusBetTexts[i] =(TextView)findViewById(getResources().
			        			getIdentifier("plus_bet"+(i+1), "id", 
			        			getPackageName()));
		        	 betPlusButtons[i] =(TextView)findViewById(getResources().
			        			getIdentifier("bet_plus"+(i+1), "id", 
			        			getPackageName()));
		        	 
		        	 minusBetTexts[i] =(TextView)findViewById(getResources().
			        			getIdentifier("minus_bet"+(i+1), "id", 
			        			getPackageName()));
		        	 betMinusButtons[i] =(TextView)findViewById(getResources().
			        			getIdentifier("bet_minus"+(i+1), "id", 
			        			getPackageName()));
		        	 
		        	 plusStars[i]=(ImageView)findViewById(getResources().
				        			getIdentifier("plus_star"+(i+1), "id", 
				        			getPackageName()));
		        	 
		        	 minusStars[i]=(ImageView)findViewById(getResources().
				        			getIdentifier("minus_star"+(i+1), "id", 
				        			getPackageName()));
		        	 
		        	 RelativeLayout.LayoutParams p10=(RelativeLayout.LayoutParams)plusStars[i].getLayoutParams();
		        	 p10.width=appState.scaleWidthInt(26);
			         p10.height=scaleHeight(28);
			         
			         RelativeLayout.LayoutParams p2=(RelativeLayout.LayoutParams)minusStars[i].getLayoutParams();
		        	 p2.width=appState.scaleWidthInt(26);
			         p2.height=scaleHeight(28);
			         
			         plusStars[i].setVisibility(View.GONE);
			         minusStars[i].setVisibility(View.GONE);
		        	 
		        	 betPlusButtons[i].setEnabled(true);
		        	 betMinusButtons[i].setEnabled(true);
		        	 
		        	 
		        	 p10 = (RelativeLayout.LayoutParams)plusBetTexts[i].getLayoutParams();
		        	 p10.leftMargin=appState.scaleWidthInt(16);
		        	 
		        	 p10 = (RelativeLayout.LayoutParams)minusBetTexts[i].getLayoutParams();
		        	 p10.leftMargin=appState.scaleWidthInt(16);
		        	 
		        	 
		        	 p10 = (RelativeLayout.LayoutParams)betPlusButtons[i].getLayoutParams();
		        	 p10.width=appState.scaleWidthInt(68);
		        	 p10.height=scaleHeight(38);
		        	 p10.rightMargin=appState.scaleWidthInt(16);
		        	 
		        	 p10 = (RelativeLayout.LayoutParams)betMinusButtons[i].getLayoutParams();
		        	 p10.width=appState.scaleWidthInt(68);
		        	 p10.height=scaleHeight(38);
		        	 p10.rightMargin=appState.scaleWidthInt(20);
		        	 
		        	 tv=indexTexts[i];
		        	 tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)30));
		        	 tv.setTypeface(FontHolder.boldTypeface);
		        	   
		        	 tv=playerNames[i];
		        	 tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)28));
		        	 tv.setTypeface(FontHolder.boldTypeface);
		        	 
		        	 tv=plusBetTexts[i];
		        	 tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)30));
		        	 tv.setTypeface(FontHolder.boldTypeface);
		        	 
		        	 tv=minusBetTexts[i];
		        	 tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)30));
		        	 tv.setTypeface(FontHolder.boldTypeface);
		        	 
		        	 
		        	 betPlusButtons[i].setOnClickListener(betPlusListener);
		        	 betMinusButtons[i].setOnClickListener(betMinusListener);
		        	 
		         }
		         
		      
		       lockFrame=(ImageView)findViewById(R.id.lock_frm);
		        
		       RelativeLayout.LayoutParams lp11=(RelativeLayout.LayoutParams)lockFrame.getLayoutParams();
		       lp11.width=appState.scaleWidthInt(402);
		       lp11.height=scaleHeight(238);
		       lp11.topMargin=scaleHeight(5);
		       lp11.rightMargin=appState.scaleWidthInt(5);
		       
		        lockFrame.setOnClickListener(this);
		        
		        TextView tv2=(TextView)findViewById(R.id.min_bet);
		        TextView tv3=(TextView)findViewById(R.id.max_bet);
		        
		        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)24));
		        tv2.setTypeface(FontHolder.boldTypeface);
		        
		        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)24));
		        tv3.setTypeface(FontHolder.boldTypeface);
		        
		        
		       betAmountText.setOnClickListener(this);
		       minusButton.setOnClickListener(this);
		       plusButton.setOnClickListener(this);
		       
		       // Each +/- view needs all three listeners: click for a single step, long click to
		       // start RepeatBetTask, and touch to stop it on release.
		       minusButton.setOnTouchListener(this);
				plusButton.setOnTouchListener(this);
				plusButton.setOnLongClickListener(this);
				minusButton.setOnLongClickListener(this);
			   closeButton.setOnClickListener(this);
	  		   helpButton.setOnClickListener(this);
		      
		   	animImage=(ImageView)findViewById(R.id.anim_img);
		   	
		   	RelativeLayout.LayoutParams gemsFrameParams=(RelativeLayout.LayoutParams) ((LinearLayout) findViewById(R.id.gems_linear_frm)).getLayoutParams();
		   	gemsFrameParams.width=appState.scaleWidthInt(104);
		   	gemsFrameParams.height=scaleHeight(50);
		   	gemsFrameParams.topMargin=scaleHeight(30);
		   	gemsFrameParams.leftMargin=appState.scaleWidthInt(36);
		   	
		   	LinearLayout.LayoutParams params11=(LinearLayout.LayoutParams) (gemsImage=(ImageView)findViewById(R.id.gems_img)).getLayoutParams();
		   	
		   	params11.width=scaleHeight(50);
		   	params11.height=scaleHeight(42);
		   	params11.leftMargin=appState.scaleWidthInt(-20);
		   	userGems=(MagicTextView)findViewById(R.id.user_gems);
		   	userGems.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)22));
		    userGems.setTypeface(FontHolder.boldTypeface);
		    
			params=(RelativeLayout.LayoutParams) (handBet=(ImageView)findViewById(R.id.hand_bet)).getLayoutParams();
			params.width=appState.scaleWidthInt(80);
			params.height=scaleHeight(116);
			params.topMargin=scaleHeight(50);
			params.leftMargin=appState.scaleWidthInt(-60);
			
			params=(RelativeLayout.LayoutParams) (handBetSelect=(ImageView)findViewById(R.id.hand_bet_select)).getLayoutParams();
			params.width=appState.scaleWidthInt(80);
			params.height=scaleHeight(116);
			params.topMargin=scaleHeight(10);
			params.leftMargin=appState.scaleWidthInt(-70);
			handBetSelect.setVisibility(View.GONE);
			
			
			freeMinigameFrame=(FrameLayout)findViewById(R.id.frm_free_minigame);
			RelativeLayout.LayoutParams params92 = (RelativeLayout.LayoutParams)freeMinigameFrame.getLayoutParams();
			params92.leftMargin = appState.scaleWidthInt(10);
			params92.topMargin = scaleHeight(30);
			freeMinigameFrame.setVisibility(View.GONE);
			
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)((LinearLayout) findViewById(R.id.ll_timer)).getLayoutParams();
			layoutParams.width=appState.scaleWidthInt(122);
			layoutParams.height = scaleHeight(56);
			layoutParams.leftMargin = appState.scaleWidthInt(44);
			((LinearLayout) findViewById(R.id.ll_timer)).setPadding(scaleHeight(16), 0, scaleHeight(20), 0);
			
			tempText=(TextView) findViewById(R.id.txt_free_minigame);
			layoutp=(LinearLayout.LayoutParams) tempText.getLayoutParams();
			layoutp.topMargin = scaleHeight(8);
			tempText.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)14));
			tempText.setTypeface(FontHolder.boldTypeface);
			
			layoutp=(LinearLayout.LayoutParams) ((LinearLayout)findViewById(R.id.ll_timer_minigame)).getLayoutParams();
			layoutp.width=appState.scaleWidthInt(60);
			layoutp.height=scaleHeight(14);
			
			layoutp=(LinearLayout.LayoutParams) ((ImageView)findViewById(R.id.ic_timer_minigame)).getLayoutParams();
			layoutp.width=appState.scaleWidthInt(10);
			layoutp.height=scaleHeight(11);
			
			minigameTimerText=(TextView) findViewById(R.id.txt_timer_minigame);
			layoutp=(LinearLayout.LayoutParams) minigameTimerText.getLayoutParams();
			layoutp.leftMargin = appState.scaleWidthInt(5);
			minigameTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)10));
			minigameTimerText.setTypeface(FontHolder.boldTypeface);
			
			FrameLayout.LayoutParams frmLayoutParams = (FrameLayout.LayoutParams)(spinMinigameImage=(ImageView)findViewById(R.id.img_spin_minigame)).getLayoutParams();
        	frmLayoutParams.width = scaleHeight(56);
	    	frmLayoutParams.height = scaleHeight(56);

      activeBoosterLayout=(RelativeLayout)findViewById(R.id.btn_active_booster);
      
      params=(RelativeLayout.LayoutParams)activeBoosterLayout.getLayoutParams();
      params.width=scaleHeight(188);
      params.height=scaleHeight(84);
      params.rightMargin=appState.scaleWidthInt(40);
      params.topMargin=scaleHeight(10);
      activeBoosterLayout.setVisibility(View.GONE);
      
       params=(RelativeLayout.LayoutParams)findViewById(R.id.ic_timer_booster).getLayoutParams();
	   params.width=scaleHeight(50);
	   params.height=scaleHeight(50);
	   params.leftMargin=appState.scaleWidthInt(10);
	   
	         title8=(TextView)findViewById(R.id.active_txt);
	         title8.setPadding(0,scaleHeight(10),0,appState.scaleWidthInt(5));
	         title8.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)18));
		     title8.setTypeface(FontHolder.boldTypeface);
		     
	         TextView title9=(TextView)findViewById(R.id.booster_txt);
	         RelativeLayout.LayoutParams p01 = (RelativeLayout.LayoutParams)title9.getLayoutParams();
	         p01.topMargin=scaleHeight(-5);
	         
	         title9.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)24));
		     title9.setTypeface(FontHolder.boldTypeface);
		     
		     // The booster button and both of its texts go to the same onClick case.
		     activeBoosterLayout.setOnClickListener(this);
	         title8.setOnClickListener(this);
	         title9.setOnClickListener(this);

    		// Besides hiding the system bars, this stores sdkVersion, which onWindowFocusChanged
    		// needs.
    		hideSystemUi();
    		
    		chipsAnimFrame=(FrameLayout)findViewById(R.id.chips_frm_anim);
    		
    		
			 // Five gem images are added to chipsAnimFrame and kept invisible.
			 for (int i = 0; i < chipImages.length; i++) {
				chipImages[i]=new ImageView(this);
				chipsAnimFrame.addView(chipImages[i]);
				chipImages[i].setBackgroundResource(R.drawable.ic_gems);
				chipImages[i].setVisibility(View.INVISIBLE);
			}
    		
    		
    		 // Sent before onResume replaces AppState.uiHandler with this table's handler, so it
    		 // goes to whichever handler was registered before this screen opened.
    		 if(AppState.uiHandler!=null){
    	         	AppState.uiHandler.sendEmptyMessage(1042);
    	         	}
		   
    		 
    		 // Stays true while the table is open; finish sets it back to false.
    		 AppState.isPrivate=true;
		        
			for(int i=0;i<seatLabels.length;i++) {

				seatLabelList.add(seatLabels[i]);
				
			}
			
			// The seat data arrives as a JSON string in the "data" extra. loadBetData is skipped
			// only when the intent itself is null.
			Intent intent=getIntent();
			if (intent!=null) {
				loadBetData(intent.getStringExtra("data"));
			}
			ChipsSync.update(userChips);
			userGems.setText(PreferenceManager.formatAmount(PreferenceManager.getGems()));
			// With coupon time left, the coupon countdown starts. Otherwise HollywoodRunnable is
			// posted for one second later and clicks handled by onClick are locked. The coupon
			// badge is then hidden, and the booster button shows only when
			// DashBoard.hideEventPanel is true.
			if (DashBoard.hollywoodCouponTime > 0 ) {
				startDoubleRewardTimer(DashBoard.hollywoodCouponTime);
	         	
	         }else{
			new Handler().postDelayed(new HollywoodRunnable(this,0), 1000);
              inputLocked=true;
	         	
	         		activeBoosterLayout.setVisibility(DashBoard.hideEventPanel?View.VISIBLE:View.GONE);
	         		doubleRewardLayout.setVisibility(View.GONE);

	         	
	         }
			
			
			// These two margins are replaced just below by randomly chosen ones.
			RelativeLayout.LayoutParams rlp=(RelativeLayout.LayoutParams)handBetSelect.getLayoutParams();
			rlp.leftMargin=appState.scaleWidthInt(-270);
			rlp.topMargin=scaleHeight(216);
			
			rlp = (RelativeLayout.LayoutParams)handBetSelect.getLayoutParams();
		    // isLeft is 0 or 1 and the row is 0 to 6. The hint therefore lands at one of seven
		    // heights (20, 58, ..., 248) and one of two left margins (-50 or -250). Row 3 gives 20
		    // + 3*38 = 134, which scaleHeight turns into 268 on a 1440-wide screen.
		    int isLeft=new Random().nextInt(2-0)+0;
		    int topMargin= 20+(new Random().nextInt(7-0)+0)*38;
		       
			        rlp.topMargin=scaleHeight(topMargin);
			            
			        
			        rlp.leftMargin=appState.scaleWidthInt((isLeft==0)?-50:-250);
		        
			        
	        handBetAnim=(AnimationDrawable) handBet.getBackground();
	        handBetSelectAnim=(AnimationDrawable) handBetSelect.getBackground();
	        
	        // The tapping-hand hint starts only for players holding under 100,000 gold.
	        if (PreferenceManager.getGold()<100_000) {
	        	handBet.setVisibility(View.VISIBLE);
	        	handBetAnim.start();
			}
			// The minigame countdown shows only when all three DashBoard conditions hold;
			// otherwise the frame stays hidden.
			if (DashBoard.cyranixMasterType == 3 && DashBoard.boosterCountdown > 0 && DashBoard.dismissPending) {
				startMinigameTimer(DashBoard.boosterCountdown);
			} else{
				freeMinigameFrame.setVisibility(View.GONE);

			}
			   

    		
    		}
    
    /**
     * Plays the tips as a chain in which each tip's end starts the next. The step < 2 test stops
     * after index 2, so of the help dialog's four tips, indices 0 to 2 animate and the fourth
     * stays invisible. The popup sound is posted 500 ms after each tip starts, and only while
     * uiHandler is set.
     */
    public final void animateInfoIn(final ImageView[] tipsImage, final int step) {
        Animation infoAnimation = AnimationUtils.loadAnimation(this, R.anim.info_in);
        // The animation starts on the next frame, so the listener attached just below is already
        // in place for its start and end callbacks.
        tipsImage[step].startAnimation(infoAnimation);
        tipsImage[step].setVisibility(View.VISIBLE);

        infoAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (uiHandler != null) {
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSoundManager.playPopup();
                        }
                    }, 500);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (step < 2) animateInfoIn(tipsImage, step + 1);
            }
        });
    }

    public ImageView[] chipImages=new ImageView[5];
	
	
    
    /**
     * One entry in the recent-results panel. won is a Boolean that showLastFiveGames unboxes, so a
     * null value there throws.
     */
    public class GameResult{
    	public Boolean won;
    	public String amountText,sequenceText;
    }
    /**
     * Static, so the dialog reference outlives the instance that opened it. finish dismisses it if
     * it is showing.
     */
    public static Dialog helpDialog;
    public Dialog betDialog;

    
    
    /**
     * Static, so the one-second debounce window is shared by every instance of the table.
     */
    public static long lastClickTime = 0;
    
    public Dialog alertDialog;
    /**
     * Every click first passes a one-second debounce and the inputLocked check. Only the booster
     * and help cases stamp lastClickTime. +/-, close and bet-amount clicks therefore never
     * throttle one another, but they are blocked for a second after a booster or help click.
     */
    @Override
    public void onClick(View v) {
    	
    	if (SystemClock.elapsedRealtime() - lastClickTime < 1000 || inputLocked) {
			return;
		}
    	       	
		switch (v.getId()) {
		
		  case R.id.active_txt:
		  case R.id.booster_txt:
		  case R.id.btn_active_booster:
		  case R.id.ic_timer_booster:
				mSoundManager.playButtonClick();
				lastClickTime = SystemClock.elapsedRealtime();
				// More than two active boosters means all three slots are taken, so the alert
				// shows instead of the booster dialog.
				if (DashBoard.activeBoosters.size() > 2) {
					showAlert("Alert!",
							"Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.",
							"Ok-Fine");
					break;
				}
				DialogUtils.showBoosterDialog(2, this, this, "hollywood_coupon");
				break;
          case R.id.m_right: 
				mSoundManager.playButtonClick();
  			setHandAnimation(true);

				// Capped at 300,000: from 299,900 one click reaches 300,000, and later clicks
				// change nothing. The hand hint switches to the select animation.
				if (currentBet < 300000) {
					currentBet = currentBet + betStep;
					betAmountText.setText(PreferenceManager.formatAmount(currentBet));
				}
				break;
          case R.id.m_left: 
  			mSoundManager.playButtonClick();
  			setHandAnimation(true);

				// The floor is one step: from 200 a click gives 100, and at 100 nothing changes.
				if (currentBet > betStep) {
					currentBet = currentBet - betStep;
					betAmountText.setText(PreferenceManager.formatAmount(currentBet));
				}
				break;
			case R.id.close_btn: 
				mSoundManager.playButtonClick();
				finish();
				break;
			
			// Opens an amount editor prefilled with currentBet, and returns early while one is
			// showing so no second dialog opens. The confirm button hands the EditText to
			// ContinueClickListener, and the close button uses ActionClickListener.
			case R.id.bet_amt : 
				mSoundManager.playButtonClick();
				setHandAnimation(true);
				
				if(betDialog != null && betDialog.isShowing()) {
					return;
				}
				betDialog = new Dialog(this, R.style.DialogTheme);
				betDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				betDialog.setContentView(R.layout.editchip_dialog);
				betDialog.setCancelable(false);
				betDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
				
				FrameLayout.LayoutParams params5= (FrameLayout.LayoutParams )betDialog.findViewById(R.id.background).getLayoutParams();
				params5.width=scaleHeight(802);
				params5.height=appState.scaleWidthInt(449);
				
				TextView content;
				content=(TextView) betDialog.findViewById(R.id.title);
				
					params5=(FrameLayout.LayoutParams) content.getLayoutParams();
					params5.height=scaleHeight(122);
					params5.width=appState.scaleWidthInt(515);
					params5.topMargin=scaleHeight(10);
					content.setPadding(0, 0, 0, scaleHeight(26));
					content.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)44));
					content.setTypeface(FontHolder.boldTypeface);
					

				
				ImageView closeButton2 = (ImageView) betDialog.findViewById(R.id.close);
				
				params5 = (FrameLayout.LayoutParams) closeButton2.getLayoutParams();
				params5.height = params5.width = scaleHeight(70);
				params5.topMargin = scaleHeight(-10);
				
				params5 = (FrameLayout.LayoutParams) betDialog.findViewById(R.id.center_linear).getLayoutParams();
				// Same arithmetic as scaleHeight(100), written inline. The padding and button
				// sizes below use the same 720-based formula.
				params5.topMargin=(100*AppState.screenWidth)/720;
				params5.leftMargin = appState.scaleWidthInt(10);
				
				final EditText editBase = (EditText) betDialog.findViewById(R.id.editname);
				LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) editBase
						.getLayoutParams();

				linearParams.width = scaleHeight(660);
				linearParams.height = scaleHeight(80);
				linearParams.topMargin = scaleHeight(60);
				
				editBase.setPadding((20*AppState.screenWidth)/720, 0, 0, 0);
				editBase.setText(String.valueOf(currentBet));
				
				TextView yesLayout = (TextView) betDialog.findViewById(R.id.yes);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) yesLayout.getLayoutParams();
				layoutParams.width = appState.scaleWidthInt(158);
				layoutParams.height = (AppState.screenWidth*79)/720;
				layoutParams.topMargin = (AppState.screenWidth*60)/720;

				yesLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX,appState.scaleWidth((float)34));
				yesLayout.setTypeface(FontHolder.boldTypeface);
				
				
				
				closeButton2.setOnClickListener(new ActionClickListener(this));
				yesLayout.setOnClickListener(new ContinueClickListener(this,editBase));
				betDialog.show();	
				
				break;
			case R.id.help:
				if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
					return;
				}
				// Stamping the time here blocks all table clicks handled by onClick for the next
				// second.
				lastClickTime = SystemClock.elapsedRealtime();
				mSoundManager.playButtonClick();
				if(helpDialog != null && helpDialog.isShowing()) {
					return;
				}
				helpDialog = new Dialog(this, R.style.DialogTheme);
				helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				helpDialog.setContentView(R.layout.hollywood_help);
				helpDialog.setCancelable(false);
				helpDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
				// The later setCancelable(true) overrides the false set just above, so back and
				// outside touches close the help dialog. Both focus flags are cleared and then
				// FLAG_NOT_FOCUSABLE alone is set, so the dialog window does not take input focus.
				helpDialog.setCancelable(true);
				helpDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				helpDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
						WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				
				
				RelativeLayout.LayoutParams params4=(RelativeLayout.LayoutParams) 
						helpDialog.findViewById(R.id.title).getLayoutParams();
				params4.topMargin=scaleHeight(30);
				params4.width=appState.scaleWidthInt(746);
				params4.height=scaleHeight(58);
				
			
				
				ImageView imgClose=(ImageView)  helpDialog.findViewById(R.id.close);
				RelativeLayout.LayoutParams params6=(RelativeLayout.LayoutParams) 
						imgClose.getLayoutParams();
				params6.width=scaleHeight(88);
				params6.height=scaleHeight(83);
				params6.topMargin=scaleHeight(16);
				params6.rightMargin=appState.scaleWidthInt(16);
				
				ImageView[] tips=new ImageView[4];
				ImageView[] arrowButtons=new ImageView[2];
				ImageView[] shadows=new ImageView[2];
				
				
		       // Four tip images, img1 to img4, start invisible and are sized by index. Tips 0 and
		       // 2 are 290 wide, tip 1 is 460 wide with 40 on each side, and tip 3 is 1090 wide;
		       // all are 561 tall.
		       for(int i=0;i<tips.length;i++) {
		    	   tips[i]=(ImageView)helpDialog.
		    			   findViewById(getResources().getIdentifier(
		    					   "img"+(i+1),"id",getPackageName()));
		    	   tips[i].setVisibility(View.INVISIBLE);
		    	   RelativeLayout.LayoutParams tP=(RelativeLayout.LayoutParams)
		    			   tips[i].getLayoutParams();
		    	   if(i==0||i==2) {
		    		   tP.width=appState.scaleWidthInt(290);
		    		   tP.height=scaleHeight(561);
		    	   }
		    	   else if(i==1) {
		    		   tP.width=appState.scaleWidthInt(460);
		    		   tP.height=scaleHeight(561);
		    		   tP.leftMargin=appState.scaleWidthInt(40);
		    		   tP.rightMargin=appState.scaleWidthInt(40);
		    	   }
		    	   else if (i==3) {
		    		   tP.width=appState.scaleWidthInt(1090);
		    		   tP.height=scaleHeight(561);
				}
		       }
		    	   // Each arrow gets its own ArrowClickListener, and every listener receives the
		    	   // same tips, arrows and shadows arrays.
		    	   for(int i=0;i<arrowButtons.length;i++)
		    	   {
		    		   shadows[i]=(ImageView) helpDialog.findViewById(getResources().
		    				   getIdentifier("shadow"+(i+1), "id", 
		    	        			getPackageName()));
		    		   arrowButtons[i]=(ImageView)helpDialog.findViewById(getResources().
		    				   getIdentifier("arrow_img"+(i+1), "id", 
		    	        			getPackageName()));
		    		   
		    		   FrameLayout.LayoutParams l3= (FrameLayout.LayoutParams )shadows[i].getLayoutParams();
		    		   l3.width=appState.scaleWidthInt(79);
		    		   l3.height=scaleHeight(106);
		    		   
		    		   l3= (FrameLayout.LayoutParams )arrowButtons[i].getLayoutParams();
		    		   l3.width=appState.scaleWidthInt(59);
		    		   l3.height=scaleHeight(68);
		    		   arrowButtons[i].setOnClickListener(new ArrowClickListener(this,tips,arrowButtons,shadows));
		    	   }
		    	   
		    	   // Starting state: the first arrow is disabled with its shadow hidden, and the
		    	   // second is enabled with its shadow shown.
		    	   arrowButtons[0].setEnabled(false);
		    	   arrowButtons[1].setEnabled(true);
		    	   
		    	   shadows[0].setVisibility(View.INVISIBLE);
		    	   shadows[1].setVisibility(View.VISIBLE);
		    	   
		       
		       animateInfoIn(tips, 0);
    		  
		       imgClose.setOnClickListener(new TableDismissListener(this));
		       helpDialog.show();
			
				break;
				
		}
	}
    
    /**
     * Maps a card string to a drawable by prefixing "card_" and turning dashes into underscores,
     * so "x-y" becomes card_x_y. getIdentifier returns 0 when no drawable has that name.
     */
    public final int cardResourceId(String suit) {
    	return getResources().getIdentifier(("card_" + suit.replace("-", "_")), "drawable", getPackageName());
	}
    
    /**
     * Same branching as startMinigameTimer, applied to the coupon badge. A zero time returns
     * before the badge is shown. Times over a day or over an hour get a one-time text and no
     * timer, while times up to an hour count down every second. When the countdown ends, the
     * booster button comes back and the badge hides.
     */
    public final void startDoubleRewardTimer(long timeInSeconds) {
		if(couponTimer!=null) {
			couponTimer.cancel();
		}
		if(timeInSeconds==0) {
		    return;
		}
		doubleRewardLayout.setVisibility(View.VISIBLE);
		if (timeInSeconds > 86400) {  // greater than 1 day
			TimerTextFormatter.appendTimeAndPercent(timeInSeconds, 86400L, 1L, new StringBuilder(), "D ", timeInSeconds, 86400L, timerCouponText);
			return;
		} else if (timeInSeconds > 3600) { // greater than 1 hour
			ProductTextSetter.setProductText(timeInSeconds, 1000L, timerCouponText);
			return;
		}

		couponTimer = new CountDownTimer(timeInSeconds * 1000, 1000) {
			@Override
				public void onTick(long millis) {
					timerCouponText.setText(formatTime(HollywoodTable.this, millis));
				}

			@Override
			public void onFinish() {
				activeBoosterLayout.setVisibility(View.VISIBLE);
				doubleRewardLayout.setVisibility(View.GONE);

			}
		}.start();

	}
  
    /**
     * Walks the list from the front while entries remain and fewer than five rows are filled. A
     * list of three fills rows 0 to 2 and leaves rows 3 and 4 as they were. Row 0 gets the
     * highlighted background and the others the plain one; wins are green with the win string,
     * losses red.
     */
    public final void showLastFiveGames() {
    	int start=0;
    	int j=lastGames.size();
    	while(j>0 && start<5) {
    	  GameResult g = lastGames.get(start);
    	Boolean won=g.won;
    	winLossTexts[start].setTextColor((won)?getResources().getColor(R.color.green):getResources().getColor(R.color.red));
        winLossTexts[start].setText(getString((won)?R.string.win:R.string.loss));
    	amountTexts[start].setText(lastGames.get(start).amountText);
    	sequenceTexts[start].setText(lastGames.get(start).sequenceText);
    	gameFrames[start].setVisibility(View.VISIBLE);
    	gameFrames[start].setBackgroundResource((start==0)?R.drawable.hollywood_last_five_bg2:R.drawable.hollywood_last_five_bg1);
		
    	start++;
    	j--;
    }

    // The top row's amount then bounces from 1.4 times its size down to normal over one second.
    // This runs even when lastGames is empty.
    ScaleAnimation scale = new ScaleAnimation(1.4f, 1.0f, 1.4f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,ScaleAnimation.RELATIVE_TO_SELF, .5f);
    scale.setDuration(1000);
    scale.setFillAfter(false);
    scale.setInterpolator(new BounceInterpolator());
    amountTexts[0].startAnimation(scale);

				}
    
/**
 * Restores immersive mode, refreshes the chip and gem counters, and clears all notifications,
 * logging any failure through ServerRequests. It republishes this activity and uiHandler in
 * AppState and DialogUtils so code outside the class reaches this instance. It also clears
 * inBackground, messages ProfileScreen's handler if one exists, and sets the foreground flag.
 */
@Override
	public void onResume() {
    	super.onResume();
        hideSystemUi();
        ChipsSync.update(userChips);
       userGems.setText(PreferenceManager.formatAmount(PreferenceManager.getGems()));
         NotificationManager nmgr= (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			try {
				nmgr.cancelAll();
			} catch (NullPointerException exp) {
	      		ServerRequests.sendExceptionLog(this, ">>HOLLYWOODTABLE ","Method-OnResume",exp);
				exp.printStackTrace();
			} catch (final Exception exp) {
	      		ServerRequests.sendExceptionLog(this, ">>HOLLYWOODTABLE ","Method-OnResume",exp);
				exp.printStackTrace();
			}
			
		 AppState.uiHandler=uiHandler;
		 DialogUtils.appContext=this;
		 
		 DialogUtils.currentActivity3=HollywoodTable.this;
		 if(inBackground) {
			 inBackground=false;
		 }
		 if(ProfileScreen.mainHandler!=null){
  			ProfileScreen.mainHandler.sendEmptyMessage(1043);
  		} 
		 
		 PreferenceManager.isForeground=true;
    }

	/**
	 * Asks ActivityManager for the running tasks and sets inBackground when any task's top
	 * activity is in this app's package. Round steps then skip their animations until onResume
	 * clears the flag. The handler and activity statics are published again, and the foreground
	 * flag is cleared.
	 */
	@Override
	public void onPause() {
	super.onPause();
	
	Context c2= getApplication();
	boolean inForeground = false;
	 ActivityManager am = (ActivityManager) c2.getSystemService(ACTIVITY_SERVICE);
		List<RunningTaskInfo> foregroundTaskInfo = am.getRunningTasks(Integer.MAX_VALUE);
		for(int i = 0; i < foregroundTaskInfo.size(); i++) {
			if(foregroundTaskInfo.get(i).topActivity.getPackageName().toString().equalsIgnoreCase(c2.getPackageName().toString())) {
				inForeground = true;
				break;
			}
		}
		
		if (inForeground) {
			inBackground=true;
		}
		
	AppState.uiHandler=uiHandler;
	DialogUtils.appContext = this;
	DialogUtils.currentActivity3=HollywoodTable.this;
	PreferenceManager.isForeground=false;
	
	}
    
    /**
     * Back does nothing here; close_btn calls finish.
     */
    @Override
        public void onBackPressed() {}
    
    /**
     * true is passed by +/- and bet-amount clicks: the idle hand stops and hides, and the select
     * hand shows, animating only under 100,000 gold. false, passed by seat clicks, hides both
     * hands.
     */
    public final void setHandAnimation(boolean clear) {
        	if(clear){
        		if (handBetAnim.isRunning()) {
            		handBetAnim.stop();
				}
	        	handBet.setVisibility(View.GONE);
	        	handBetSelect.setVisibility(View.VISIBLE);
	        	if (PreferenceManager.getGold()<100_000) {
	        		if(handBetSelectAnim!=null){
	        			handBetSelectAnim.start();
	        		}
		        	
				}
        	}
        	else{
        		
        		if(handBetAnim.isRunning()){
            		handBetAnim.stop();
            	}
        		
        		handBet.setVisibility(View.GONE);
        		handBetSelect.setVisibility(View.GONE);
        		if(handBetSelectAnim.isRunning()){
        			handBetSelectAnim.start();
        		}
        		
        	}
		}
    
    /**
     * Despite the parameter name, the result scales by screen width: value × screenWidth / 720. A
     * 1080-wide screen turns 100 into 150. Integer division truncates, so 7 becomes 10 (7*1080/720
     * = 10.5).
     */
    public final int scaleHeight(int width) {
		return (AppState.screenWidth*width)/720;
	}
    /**
     * Tears down everything that could outlive the activity, in this order: open dialogs, both
     * countdown timers, DialogUtils.gameEngine (failures logged), every AppState-tracked dialog,
     * then uiHandler, which is set to null. isPrivate is cleared before super.finish, and the exit
     * transition is applied right after it.
     */
    @Override
    public void finish() {
    	if (helpDialog != null && helpDialog.isShowing()) {
			helpDialog.dismiss();
		}
    	if(betDialog!=null && betDialog.isShowing()) {
    		betDialog.dismiss();
		}
    	
    	if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
    	if (couponTimer!=null) {
    		couponTimer.cancel();	    	
    	}
    	if(minigameTimer!=null){
    		minigameTimer.cancel();
    	}
    	try {
			if(DialogUtils.gameEngine!=null) {
				DialogUtils.gameEngine.dismiss();
			}
		} catch (final Exception exp) {
      		ServerRequests.sendExceptionLog(this, ">>HOLLYWOODTABLE ","Method-FINISH",exp);
			exp.printStackTrace();
		}
    	AppState.dismissAllDialogs(this,">>HOLLYWOODTABLE ");
    	if(uiHandler!=null){
    		uiHandler.removeCallbacks((Runnable)null);
    		uiHandler = null;
    	}
		AppState.isPrivate=false;
    	super.finish();
		overridePendingTransition(0, R.anim.transition_out);
    }
    
    /**
     * Sums getLeft up the parent chain until the parent is the root view, giving the position
     * relative to the root. For a view 30 pixels into a parent at 200 whose parent is the root,
     * the result is 230. Every ancestor below the root must be a View for the cast to hold.
     */
    public final int absoluteLeft(View view) {
		if (view.getParent() == view.getRootView())
			return view.getLeft();
		else
			return view.getLeft() + absoluteLeft((View) (view.getParent()));
	}

	/**
	 * Same walk for vertical offsets, using getTop. dealCard and resetCards subtract two of these
	 * results, so only the difference between views matters.
	 */
	public final int absoluteTop(View view) {
		if (view.getParent() == view.getRootView())
			return view.getTop();
		else
			return view.getTop() + absoluteTop((View) (view.getParent()));
	}
    
    /**
     * Moves the deck's top card to the seat slot at index. The offset is the slot's root-relative
     * position minus the deck card's: a slot at x 300 and a deck card at x 800 give x_dis = -500,
     * and the card slides 500 pixels left. At the end the slot shows the card back and flips, the
     * moving card hides, and the recent-results panel refreshes.
     */
    public final void dealCard(final String card, final int index) {
        int x_dis, y_dis;

        x_dis = absoluteLeft(cardImages[index]) - absoluteLeft(backCard);
        y_dis = absoluteTop(cardImages[index]) - absoluteTop(backCard);

        TranslateAnimation move = new TranslateAnimation(0, x_dis, 0, y_dis);
        move.setInterpolator(new DecelerateInterpolator());
        move.setDuration(animDuration);
        move.setFillAfter(false);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mSoundManager.playHollywoodCardOpen();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardImages[index].setBackgroundResource(R.drawable.back_card);
                cardImages[index].setVisibility(View.VISIBLE);
                flipCard(card, index);
                backCard.setVisibility(View.INVISIBLE);
				showLastFiveGames();
            }
        };

        move.setAnimationListener(animationListener);

        // deckFrame is brought to the front so the moving card draws over the table. In background
        // the same end steps run at once, without the move.
        if (!inBackground) {
            deckFrame.bringToFront();
            backCard.startAnimation(move);
        } else {
            cardImages[index].setBackgroundResource(R.drawable.back_card);
            cardImages[index].setVisibility(View.VISIBLE);
            flipCard(card, index);
            backCard.setVisibility(View.INVISIBLE);
			showLastFiveGames();
        }
    }

    /**
     * Squeezes the card horizontally to nothing over 750 ms, then, through one reverse repeat,
     * back to full width over another 750 ms. A separate Handler swaps in the face drawable at 750
     * ms, when the card is edge-on, so the face appears as the card widens. The end of the whole
     * animation calls showResult.
     */
    public final void flipCard(final String card, final int index) {
        ScaleAnimation move = new ScaleAnimation(1f, 0f,

                1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        move.setDuration(750);
        move.setRepeatCount(1);
        move.setRepeatMode(Animation.REVERSE);
        move.setFillAfter(false);

        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    cardImages[index].setBackgroundResource(
                            cardResourceId(card));
                } catch (final Exception exp) {
                    ServerRequests.sendExceptionLog(HollywoodTable.this, ">>HOLLYWOODTABLE ", "Method-FlipAnimation", exp);
                    exp.printStackTrace();
                }
            }
        }, 750);

        // In background the face is set and showResult runs at once. The delayed swap still fires
        // 750 ms later and sets the same face again.
        if (!inBackground)
            cardImages[index].startAnimation(move);
        else {
            cardImages[index].setBackgroundResource(
                    cardResourceId(card));
            showResult();
        }
        // The listener is attached after startAnimation but before the next frame, so its start
        // and end callbacks are not missed.
        move.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mSoundManager.playHollywoodCardOpen();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showResult();
            }
        });
        // Runs right away in both paths, not when the flip ends.
        helpButton.setEnabled(true);
    }

    /**
     * First step of the round's animation chain: a red "-amount" label slides down 150 scaled
     * pixels over two seconds. When it ends, the chip counter shows balance and dealCard starts
     * with the same card and index. In background the deal, hide and balance update happen at
     * once.
     */
    public final void showBetChange(long amount, final String card, final int index, final long balance) {

        chipsAddText.setTextColor(Color.parseColor("#f44336"));

        TranslateAnimation move = new TranslateAnimation(0, 0, 0, scaleHeight(150));
        move.setDuration(2000);
        move.setFillAfter(false);
        move.setInterpolator(new LinearInterpolator());
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            mSoundManager.playConvertChips();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            userChips.setText(PreferenceManager.formatAmount(balance));
            dealCard(card, index);
            chipsAddText.setVisibility(View.INVISIBLE);
        }
    };

        move.setAnimationListener(animationListener);

        if (!inBackground) {
            CurrencyTextSetter.setCurrencyText(amount, new StringBuilder("-"), chipsAddText);
            chipsAddText.setVisibility(View.VISIBLE);
            chipsAddText.startAnimation(move);
        }
        else {
            dealCard(card, index);
            chipsAddText.setVisibility(View.INVISIBLE);
            userChips.setText(PreferenceManager.formatAmount(balance));
        }
    }

    /**
     * Shows the round result and animates the chips won or lost,
     * then moves the selected card back to the deck.
     */
    public final void showResult() {

        // The won or lost banner grows to 1.3 times its size while fading to 40 percent over 2,000
        // ms, and its image follows roundWinnings > 0. HollywoodTableAnimationListener is attached
        // to that set after it starts.
        ScaleAnimation scaleAnim = new ScaleAnimation(1f, 1.3f,
                1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setDuration(animDuration * 2);
        scaleAnim.setFillAfter(false);

        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0.4f);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.setDuration(animDuration * 2);
        alphaAnim.setFillAfter(false);

        AnimationSet move = new AnimationSet(true);
        move.addAnimation(scaleAnim);
        move.addAnimation(alphaAnim);

        if (!inBackground) {
            wonLossText.bringToFront();
            wonLossText.setBackgroundResource(roundWinnings > 0 ? R.drawable.you_won_hollywood : R.drawable.you_loss_hollywood);
            wonLossText.setVisibility(View.VISIBLE);
            wonLossText.startAnimation(move);
        }

        move.setAnimationListener(new HollywoodTableAnimationListener(this));
        // Zero winnings end the round here, with no chip animation or spin gif.
        if (roundWinnings == 0) {
            resetCards();
            return;
        }
        // Spin gif choice: lastWinKind 0 plays the slow gif. Kind 1 picks by seat: seats 0 and 3
        // get the fast gif, 1, 2 and 5 the medium one, and 4 the slow one. Any other kind plays
        // none.
        if(didWin) {     // plays the spin animation for the winning bet.
            switch(lastWinKind) {
                case 0:
                    loadSpinGif(2);
                    break;
                case 1:
                    switch (selectedIndex) {
                        case 0:
                            loadSpinGif(0);
                            break;
                        case 1: case 2:
                            loadSpinGif(1);
                            break;
                        case 3:
                            loadSpinGif(0);
                            break;
                        case 4:
                            loadSpinGif(2);
                            break;
                        case 5:
                            loadSpinGif(1);
                            break;
                    }
                    break;
            }
        }

        // A win shows a green label rising from 150 scaled pixels below into place; a loss shows a
        // red label falling 150 pixels. For a loss the "-" prefix is paired with the absolute
        // value, so -500 is passed as 500 after a "-".
        chipsAddText.setTextColor(Color.parseColor(didWin ? "#76FF03" : "#f44336"));
        mSoundManager.playMagicCollect();
        TranslateAnimation collect = new TranslateAnimation(0, 0,
                didWin ? scaleHeight(150) : 0, didWin ? 0 : scaleHeight(150));
        collect.setDuration(2000);
        collect.setFillAfter(false);
        collect.setInterpolator(new LinearInterpolator());

        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(2000);
        alpha.setFillAfter(false);
        alpha.setInterpolator(new LinearInterpolator());

        // Only the translate is added to the set, and the listener goes on that child animation.
        // When it ends, the card returns to the deck, the label hides and the chip counter shows
        // chipBalance.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(collect);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// Not using.
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// Not using.
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				resetCards();
				chipsAddText.setVisibility(View.INVISIBLE);
				userChips.setText(PreferenceManager.formatAmount(chipBalance));
			}
		};
        set.getAnimations().get(0).setAnimationListener(animationListener);

        // In background the card is reset, the bet buttons are re-enabled and the chip counter is
        // updated at once.
        if (!inBackground) {
            CurrencyTextSetter.setCurrencyText(didWin ? roundWinnings : Math.abs(roundWinnings), new StringBuilder(didWin ? "+" : "-"), chipsAddText);
            chipsAddText.startAnimation(set);
        }else{
            resetCards();
            setBetButtonsEnabled(true);
            userChips.setText(PreferenceManager.formatAmount(chipBalance));
        }
    }    
    
    /**
     * Sends the revealed card from the seat slot back to the deck over 500 ms. x_dis is deck minus
     * slot, and the move runs from -x_dis to 0. With the deck at 800 and the slot at 300, the card
     * starts 500 pixels left of the deck, over the slot, and ends on the deck. The end clears both
     * star rows, hides lockFrame, and re-enables close and all bet buttons for the next bet.
     */
    public final void resetCards() {
        int x_dis, y_dis;
        x_dis = absoluteLeft(backCard) - absoluteLeft(cardImages[selectedIndex]);
        y_dis = absoluteTop(backCard) - absoluteTop(cardImages[selectedIndex]);

        TranslateAnimation animation = new TranslateAnimation(-x_dis, 0, -y_dis, 0);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration((long) (animDuration / 2));
        animation.setFillAfter(false);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mSoundManager.playHollywoodCardOpen();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                backCard.setBackgroundResource(R.drawable.back_card);
                lockFrame.setVisibility(View.GONE);
                highlightSelected(true,-1);
                highlightSelected(false,-1);
                closeButton.setEnabled(true);
                setBetButtonsEnabled(true);
            }
        };
        animation.setAnimationListener(animationListener);

        if (!inBackground) {
            cardImages[selectedIndex].setVisibility(View.INVISIBLE);
            backCard.setVisibility(View.VISIBLE);
            // During the move the deck card shows the selected card's face; the end callback turns
            // it back to the card back.
            backCard.setBackgroundResource(cardResourceId(selectedCard));
            backCard.startAnimation(animation);
        }else{
            cardImages[selectedIndex].setVisibility(View.INVISIBLE);
            backCard.setVisibility(View.VISIBLE);
            lockFrame.setVisibility(View.GONE);
            highlightSelected(true,-1);
            highlightSelected(false,-1);
            closeButton.setEnabled(true);
            setBetButtonsEnabled(true);
        }
    }

    /**
     * 0, 1 and 2 load the fast, medium and slow gif drawables into animImage, each with its own
     * listener; any other value loads nothing.
     */
    public final void loadSpinGif(int index) {
        switch (index) {
            case 0:
            	Glide.with(HollywoodTable.this).asGif().load(getResources().getIdentifier("min_fast", "drawable", getPackageName())).listener(new ImageLoaderI(this)).into(animImage);
                break;
            case 1:
            	Glide.with(HollywoodTable.this).asGif().load(getResources().getIdentifier("min_medium", "drawable", getPackageName())).listener(new ImageLoaderJ(this)).into(animImage);
                break;
            case 2:
            	Glide.with(HollywoodTable.this).asGif().load(getResources().getIdentifier("min_slow", "drawable", getPackageName())).listener(new ImageLoaderK(this)).into(animImage);
                break;
        }
    }
    
    /**
     * Shows the star only on the seat at index for the chosen side and hides the rest. -1 matches
     * no seat, which is how resetCards clears a side.
     */
    public final void highlightSelected(boolean isplus, int index) {
		if(isplus) {
			for(int i=0;i<plusStars.length;i++){
				plusStars[i].setVisibility((index==i)?View.VISIBLE:View.GONE);
		}
		}
		else{	
		for(int i=0;i<minusStars.length;i++){
			minusStars[i].setVisibility((index==i)?View.VISIBLE:View.GONE);
		}
		}
	}


	// Plays the won spin gif once; its callback hides the gif view when it ends.
	public static class ImageLoaderI implements RequestListener<GifDrawable> {
		/**
		 * Holds the activity so the gif callback can reach animImage.
		 */
		public final HollywoodTable hollywoodTable;

		public ImageLoaderI(HollywoodTable hollywoodTable) {
			this.hollywoodTable = hollywoodTable;
		}

		@Override
		public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
			// A loop count of 1 plays the gif once. Returning false lets Glide continue and place
			// the drawable into animImage as usual.
			resource.setLoopCount(1);
			hollywoodTable.animImage.setVisibility(View.VISIBLE);
			resource.registerAnimationCallback(new HideOnFailureTargetI(this));
			return false;
		}

		@Override
		public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
			// Returning false leaves failure handling to Glide; animImage's visibility is not
			// touched.
			return false;
		}
	}

	/**
	 * Same as ImageLoaderI, but it registers HideOnFailureTargetJ; used for the medium gif.
	 */
	public static class ImageLoaderJ implements RequestListener<GifDrawable> {
		public final HollywoodTable hollywoodTable;

		public ImageLoaderJ(HollywoodTable hollywoodTable) {
			this.hollywoodTable = hollywoodTable;
		}

		@Override
		public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
			resource.setLoopCount(1);
			hollywoodTable.animImage.setVisibility(View.VISIBLE);
			resource.registerAnimationCallback(new HideOnFailureTargetJ(this));
			return false;
		}

		@Override
		public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
			return false;
		}
	}

	/**
	 * Same again, with HideOnFailureTargetK; used for the slow gif.
	 */
	public static class ImageLoaderK implements RequestListener<GifDrawable> {
		public final HollywoodTable hollywoodTable;

		public ImageLoaderK(HollywoodTable hollywoodTable) {
			this.hollywoodTable = hollywoodTable;
		}

		@Override
		public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
			resource.setLoopCount(1);
			hollywoodTable.animImage.setVisibility(View.VISIBLE);
			resource.registerAnimationCallback(new HideOnFailureTargetK(this));
			return false;
		}

		@Override
		public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
			return false;
		}
	}

	/**
	 * Reapplies the system UI flags whenever the window regains focus, such as after a dialog
	 * closes, but only on SDK 19 or newer as recorded by hideSystemUi.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(sdkVersion >= 19 && hasFocus) {
			getWindow().getDecorView().setSystemUiVisibility(5894);
		}
		
	}

	
	/**
	 * Pads single digits: 5 gives "05" and 12 gives "12".
	 */
	public final String twoDigits(long num) {
		return (num < 10) ? "0" + num : num+"";
	}
	
	/**
	 * Records the SDK level and applies the system UI flag value to the decor view. The listener
	 * reapplies the same value whenever the fullscreen bit is cleared. Each call replaces the
	 * previous listener, because a view holds only one.
	 */
	public final void hideSystemUi() {
		sdkVersion = Build.VERSION.SDK_INT;
		getWindow().getDecorView().setSystemUiVisibility(5894); 
		
		final View decorView = getWindow().getDecorView();
	         decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
	 			
	 			@Override
	 			public void onSystemUiVisibilityChange(int visibility) {
	 				// re-applies immersive mode once the status bar comes back
	 				if((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
	 					decorView.setSystemUiVisibility(5894);
	 				}
	 			}
	         });
	}
}
