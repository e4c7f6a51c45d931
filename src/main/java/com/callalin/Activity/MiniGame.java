/*
 * Runs a card-dragging mini game screen on Android: the player drags a face-down source card
 * sideways, the choice goes to the server, and JSON game state in jsonData is applied by
 * applyGameState to the tries markers, the seven reward chips, the fourteen lights and the collect
 * button. onCreate sizes every view through scaleDimen and AppState's scale helpers, then either
 * applies intent data directly or waits behind a start frame. onTouch drives the drag, onClick
 * routes every button through one switch, and flipCard animates a reveal and then either
 * celebrates a win or hands off to a CardMoveTask. Shared state such as selectedIndex, playTries,
 * isOver, hasData and gameId links these paths, and jsonData must hold the server JSON before
 * applyGameState runs. The static gameHandler is created in onCreate, published to AppState in
 * onPause and onResume, and set to null in finish, which also cancels the three timers and closes
 * any open dialogs.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdmobInterstitialLoader;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.AnimationHelper;
import app.ui.listeners.CardMoveTask;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.MiniGameAnimationListener;
import app.ui.listeners.MiniGameAnimationListener3;
import app.ui.listeners.MiniGameAnimationListener4;
import app.ui.listeners.MiniGameClickListener;
import app.ui.listeners.MiniGameCloseListener;
import app.ui.listeners.MiniGameCountdown;
import app.ui.listeners.MiniGameTask;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.SystemUiListenerHelper;
import app.ui.listeners.TaskRunnable;
import app.ui.listeners.TimerTextFormatter;
import app.ui.listeners.ViewInflater;

import app.util.AppState;
import app.util.ChipsSync;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SlideAnimator;
import app.util.SoundManager;


import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniGame extends Activity implements OnClickListener, OnTouchListener {
	/**
	 * Rebuilt each time the help dialog opens, always backed by helpItems.
	 */
	public HelpAdapter	helpAdapter;

	/**
	 * backEnabled gates onBackPressed; inputLocked makes onClick ignore every click; handEnabled
	 * lets the delayed hand hint appear and is cleared by the first touch or tap on the hint;
	 * isOver mirrors the server's "isover"; hasData must be true before onTouch accepts a drag;
	 * hasIntentData records that the game arrived through the intent and is passed on with
	 * sendCheckWinAd; wasInBackground is set in onPause and cleared in onResume.
	 */
	public boolean backEnabled = true, inputLocked = false, handEnabled = true, isOver = false, hasData = false, resultShown = false, hasIntentData = false, wasInBackground = false;

	public LoadingDialog	loader;
	public SoundManager		gameManager;
	public LinearLayout		rewardLayout;
	public TextView			timerText, orText;
	public ImageView		handImage, sourceCard;
	public FrameLayout		chipsFrame1;

	public ImageView heartCard, centerAnimImage, shadowImage, glowImage, holAnimIcon, transImage;

	public RelativeLayout gemsFrame, centerBoosterFrame, videoLayout, leafBack;

	public TextView freeText, helpText, correctText, winText, title, tapToContinue, gemsText, leafCount, leafText;

	/**
	 * Three tries markers; index i is enabled only while playTries > i, so playTries 2 enables
	 * markers 0 and 1 and disables marker 2.
	 */
	public ImageView[]	chanceImages	= new ImageView[3];
	public ImageView[]	extraCardImages	= new ImageView[10], spareCardImages = new ImageView[10];
	public FrameLayout	animFrame, chipsFrame, freeMinigameFrame;

	/**
	 * selectedIndex is the server's win index, with -1 meaning nothing won yet and 6 the top chip.
	 * initialX is captured only on the first ACTION_DOWN, startX on every ACTION_DOWN, and
	 * touchOffsetX keeps the finger-to-card gap during a drag. offsetX and offsetY are subtracted
	 * from the chip position in startHolRewardAnimation.
	 */
	public int selectedIndex = -1, initialX = -1, startX = 0, touchOffsetX, offsetX = 0, offsetY = 0;

	/**
	 * Two lights per reward chip: a win index k lights the first (k + 1) * 2 shapes, so k = 0
	 * lights 2 and k = 6 lights all 14.
	 */
	public ImageView[]			gridShapes	= new ImageView[14];
	/**
	 * The seven reward labels, found through the ids chips1 to chips7; index 6 is also the start
	 * point of the reward icon animation.
	 */
	public TextView[]			chipTexts	= new TextView[7];
	/**
	 * Filled with eight help strings in onCreate and shown by HelpAdapter.
	 */
	public ArrayList<String>	helpItems	= new ArrayList<String>();

	public FrameLayout heartFrame, spadeFrame, deckFrame, holAnimFrame, startFrame;
	public RelativeLayout dataLayout, boosterButton;
	/**
	 * Replaced as a whole by the Gson parse of "win_reward" in applyGameState.
	 */
	public ArrayList<Long> rewardList = new ArrayList<Long>();
	public TextView collectButton;
	/**
	 * jsonData is the raw server JSON read by applyGameState; gameId comes from its "_id" and an
	 * empty gameId makes showExitDialog skip the confirmation dialog.
	 */
	public String jsonData = "", gameId = "", extraData = "";
	/**
	 * Both dialogs are kept so that a second request while one is showing returns early instead of
	 * stacking a copy.
	 */
	public Dialog messageDialog, exitDialog;
	public ImageView closeButton, gemsIcon;

	public ImageView	spinImage;
	public ImageView	spadeCard, spadeCardBack, heartCardBack;
	public TextView		minigameTimerText;

	public FontHolder	fonts;
	public TextView		goldText;

	/**
	 * Starts at 3 and is overwritten by "play_try" on each applyGameState.
	 */
	public int		playTries	= 3;
	public boolean	roundRunning;
	/**
	 * leftChoice is sent when the card is released to the right of startX (larger x), rightChoice
	 * when released to the left.
	 */
	public String	leftChoice	= "spades", rightChoice = "heart";
	/**
	 * Read once in onCreate; onWindowFocusChanged does nothing below API 19.
	 */
	public int		sdkVersion;

	public SlideAnimator	soundHelper			= new SlideAnimator(1), secondaryHelper = new SlideAnimator(1);
	/**
	 * Shared singleton whose scaleWidth, scaleWidthInt and scaleHeightInt size most views here.
	 */
	public AppState			config				= AppState.getInstance();
	/**
	 * couponTimer and freeTimer are countdowns for the two timer labels, idleTimer is started by
	 * applyGameState and cancelled by any touch; finish cancels all three.
	 */
	public CountDownTimer	couponTimer, idleTimer, freeTimer;
	/**
	 * Time of the last accepted click, used by onClick to drop clicks that come within 1000 ms of
	 * it.
	 */
	public long				lastClickTime		= 0;

	/**
	 * Static so other code can reach the live screen; it is null before onCreate and after finish,
	 * which is why every post through it is null-checked.
	 */
	public static Handler	gameHandler;
	public static Dialog	helpDialog;

	/**
	 * Formats millis as hours, minutes and seconds with two-digit padding; hours are not wrapped.
	 * For 3,725,000 ms: 3725 s, hours 1, minutes 62 % 60 = 2, seconds 5, giving "01:02:05".
	 * Leftover milliseconds are dropped by the integer division.
	 */
	public static String formatTime(MiniGame game, long millis) {
		long totalSeconds = millis / 1000;
		long seconds = totalSeconds % 60;
		String minutes = game.twoDigits(totalSeconds / 60 % 60);

		return game.twoDigits(totalSeconds / 3600) + ":" + minutes + ":" + game.twoDigits(seconds);

	}

	/**
	 * Pads values below 10 with a leading zero: 7 gives "07", 42 gives "42", 100 gives "100".
	 */
	public final String twoDigits(long n) {
		return (n < 10) ? ("0" + n) : ("" + n);
	}

	/**
	 * Cross-fades from the start frame to the game board over 800 ms each way; fillAfter keeps
	 * both views at their final alpha after the animations end.
	 */
	public final void fadeToGame() {
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(800);
		fadeOut.setFillAfter(true);
		fadeOut.setInterpolator(new LinearInterpolator());
		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(800);
		fadeIn.setFillAfter(true);
		fadeIn.setInterpolator(new LinearInterpolator());
		dataLayout.setVisibility(View.VISIBLE);
		dataLayout.startAnimation(fadeIn);
		startFrame.startAnimation(fadeOut);
		fadeOut.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hiding the start frame once its fade ends frees its space and its touches, which
				// an alpha of 0 alone would not.
				startFrame.setVisibility(View.GONE);
				dataLayout.setVisibility(View.VISIBLE);
				// gameHandler is null once finish has run, so a fade that ends during closing
				// posts no hint.
				if (gameHandler != null) {
					gameHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// Checked again when the runnable fires, because a touch during the
							// 500 ms delay clears handEnabled and the hint must then stay hidden.
							if (handEnabled) {
								showHandHint();
							}
						}
					}, 500);
				}

			}

		});

	}

	/**
	 * With no game id the round is handed to AppState.startRound with a MiniGameCloseListener;
	 * with an id a Yes/No confirmation is built, where Yes goes to MiniGameClickListener code 2
	 * and No to code 3.
	 */
	public final void showExitDialog() {
		if (gameId.equals("")) {
			AppState.startRound(true, new MiniGameCloseListener(this, 0));
		}
		else {
			// Returns early while a previous exit dialog is still on screen, so repeated back
			// presses do not stack dialogs.
			if (exitDialog != null) {
				if (exitDialog.isShowing()) {
					return;
				}
			}

			exitDialog = new Dialog(this, R.style.DialogTheme);
			exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exitDialog.setContentView(R.layout.alert_popup);
			exitDialog.setCancelable(false);
			exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

			// Heights and padding use scaleDimen while widths use config.scaleWidthInt, so the
			// popup keeps its proportions across screen sizes.
			exitDialog.findViewById(R.id.alert_main_bg).setPadding(scaleDimen(20), scaleDimen(20), scaleDimen(20), scaleDimen(20));

			FrameLayout.LayoutParams paramsImage = (FrameLayout.LayoutParams) exitDialog.findViewById(R.id.alert_bg).getLayoutParams();
			paramsImage.width = config.scaleWidthInt(730);
			paramsImage.height = scaleDimen(431);

			TextView title = (TextView) exitDialog.findViewById(R.id.alert_title);
			RelativeLayout.LayoutParams titleparams = (RelativeLayout.LayoutParams) title.getLayoutParams();
			titleparams.topMargin = scaleDimen(10);
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(40));
			title.setTypeface(FontHolder.boldTypeface);
			ImageView cut = (ImageView) exitDialog.findViewById(R.id.alert_close);
			RelativeLayout.LayoutParams cutparams = (RelativeLayout.LayoutParams) cut.getLayoutParams();
			cutparams.height = cutparams.width = scaleDimen(78);
			cutparams.topMargin = scaleDimen(-20);
			cutparams.rightMargin = config.scaleWidthInt(-20);

			TextView message = (TextView) exitDialog.findViewById(R.id.alert_message);
			RelativeLayout.LayoutParams messageparams = (RelativeLayout.LayoutParams) message.getLayoutParams();
			messageparams.bottomMargin = messageparams.topMargin = scaleDimen(20);
			messageparams.rightMargin = messageparams.leftMargin = config.scaleWidthInt(20);
			message.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(30));
			message.setTypeface(FontHolder.boldTypeface);
			RelativeLayout.LayoutParams buttonparams = (RelativeLayout.LayoutParams) exitDialog.findViewById(R.id.alert_button_linear).getLayoutParams();
			buttonparams.bottomMargin = scaleDimen(20);

			TextView ok = (TextView) exitDialog.findViewById(R.id.alert_yes);
			LinearLayout.LayoutParams lpok = (LinearLayout.LayoutParams) ok.getLayoutParams();
			lpok.width = config.scaleWidthInt(168);
			lpok.height = scaleDimen(72);
			ok.setPadding(0, 0, 0, config.scaleHeightInt(10));
			ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(32));
			ok.setTypeface(FontHolder.boldTypeface);

			TextView cancel = (TextView) exitDialog.findViewById(R.id.alert_no);
			LinearLayout.LayoutParams lpcancel = (LinearLayout.LayoutParams) cancel.getLayoutParams();
			lpcancel.width = config.scaleWidthInt(168);
			lpcancel.height = scaleDimen(72);
			cancel.setPadding(0, 0, 0, config.scaleHeightInt(10));
			cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(32));
			cancel.setTypeface(FontHolder.boldTypeface);
			cancel.setVisibility(View.VISIBLE);

			ok.setText("Yes");
			cancel.setText("No");

			ok.setOnClickListener(new MiniGameClickListener(this, 2));
			cancel.setOnClickListener(new MiniGameClickListener(this, 3));

			title.setText("Exit Game");
			message.setText("Are you sure you want to exit Mini Game?");

			exitDialog.show();
		}
	}

	/**
	 * Plays the reward reveal: the shadow grows from its top-left corner for 1450 ms after a 50 ms
	 * delay, while the icon flies in from the last reward chip, growing from 0.2 to full size over
	 * 1500 ms. When the flight ends the glow grows in 500 ms and then spins every 7200 ms forever,
	 * and tapToContinue is enabled 500 ms later.
	 */
	public final void startHolRewardAnimation() {
		ScaleAnimation shadowScale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		shadowScale.setDuration(1450);
		shadowScale.setStartOffset(50);
		shadowScale.setFillAfter(false);
		shadowScale.setInterpolator(new LinearInterpolator());
		holAnimFrame.setVisibility(View.VISIBLE);
		shadowImage.startAnimation(shadowScale);
		// The flight starts fromXAmount to the left of the icon's resting place: a chip left of
		// 500 with offsetX 0 and width 148 gives 648, so the icon begins 648 px left and slides to
		// 0.
		int chipLeft = getAbsoluteLeft(chipTexts[6]) - offsetX;
		int fromXAmount = chipTexts[6].getWidth() + chipLeft;
		int fromYAmount = getAbsoluteTop(chipTexts[6]) - offsetY;
		getAbsoluteLeft(chipTexts[6]);
		getAbsoluteTop(chipTexts[6]);
		getAbsoluteLeft(centerAnimImage);
		getAbsoluteTop(centerAnimImage);
		// the icon flies in from the last reward chip
		TranslateAnimation trans = new TranslateAnimation(-fromXAmount, 0, -fromYAmount, 0);
		trans.setInterpolator(new LinearInterpolator());
		trans.setFillAfter(false);
		trans.setDuration(1500);
		ScaleAnimation grow = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		grow.setDuration(1500);
		grow.setFillAfter(false);
		grow.setInterpolator(new LinearInterpolator());
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(grow);
		set.addAnimation(trans);
		final RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnim.setDuration(7200);
		rotateAnim.setRepeatCount(Animation.INFINITE);
		rotateAnim.setFillAfter(false);
		rotateAnim.setInterpolator(new LinearInterpolator());
		final ScaleAnimation glowScale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AnimationHelper.applySettings(glowScale, 500, false);
		holAnimIcon.startAnimation(set);
		// Index 1 is the translation because it was added to the set second; its start plays the
		// reward sound and its end starts the glow.
		set.getAnimations().get(1).setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				gameManager.playRewardSound();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				glowImage.setVisibility(View.VISIBLE);
				glowImage.startAnimation(glowScale);
				leafCount.setVisibility(View.VISIBLE);
				// A new Handler made here is bound to the main thread, so enabling tapToContinue
				// runs on the UI thread.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tapToContinue.setEnabled(true);
					}
				}, 500);
			}
		});
		// Chains the glow: once the grow-in ends the same image starts the endless rotation.
		glowScale.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				glowImage.startAnimation(rotateAnim);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Clicks within 1000 ms of the last accepted click are dropped; lastClickTime is only
		// updated after both guards pass, so ignored clicks do not extend the window. Clicks at 0,
		// 600 and 1100 ms: the first and third are handled.
		if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
			return;
		}

		// inputLocked blocks every case below, including close and help.
		if (inputLocked) {
			return;
		}
		lastClickTime = SystemClock.elapsedRealtime();

		gameManager.playButtonClick();
		switch (v.getId()) {
			case R.id.tap_to_continue:
				// Disabled first so the 1000 ms debounce is not the only thing stopping a second
				// shrink animation.
				tapToContinue.setEnabled(false);
				AnimationSet set = new AnimationSet(true);
				ScaleAnimation scale = new ScaleAnimation(1f, 0.2f, 1f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				AnimationHelper.applySettings(scale, 1500, false);
				int fromXAmount = 0;
				// Moves the icon's centre onto the leaf label: with icon left 300, leaf left 900
				// and icon width 190, toX = -300 + (900 - 95) = 505 px.
				int toXAmount = -getAbsoluteLeft(holAnimIcon) + (getAbsoluteLeft(leafText) - holAnimIcon.getWidth() / 2);
				int fromYAmount = 0;
				int toYAmount = -getAbsoluteTop(holAnimIcon) + (getAbsoluteTop(leafText) - holAnimIcon.getHeight() / 2);
				TranslateAnimation trans = new TranslateAnimation(fromXAmount, toXAmount, fromYAmount, toYAmount);
				trans.setDuration(1500);
				trans.setFillAfter(false);
				trans.setInterpolator(new LinearInterpolator());
				set.addAnimation(scale);
				set.addAnimation(trans);
				centerBoosterFrame.startAnimation(set);
				// Index 1 is the translation; MiniGameAnimationListener3 receives its callbacks
				// once the shrink-and-move has been started.
				set.getAnimations().get(1).setAnimationListener(new MiniGameAnimationListener3(this));
				break;

			case R.id.minigame_free_txt:
			case R.id.watch_video_txt:
			case R.id.line_minigame_video:
			case R.id.video_img:
			case R.id.level_video_rel:

				// Each of these five views sets the same AppState flags, shows the loader with the
				// video loading text and calls AppState.resetGameFlags.
				AppState.isStarted = false;
				AppState.isDealt = true;
				loader.showLoader();
				loader.setMessage(getString(R.string.watch_video_loading));
				AppState.resetGameFlags();
				break;

			case R.id.gems:
			case R.id.gems_frm:
			case R.id.gems_icon:
				// Game settings are only fetched before any game data has arrived; after that,
				// taps on the gems area do nothing.
				if (hasData == false) {

					loader.showLoader();
					loader.setMessage("Please Wait...");
					ServerRequests.sendFetchGameSettings(1);
				}
				break;
			case R.id.btn_active_booster:
			case R.id.booster_txt:
			case R.id.active_txt:
			case R.id.ic_timer_booster:
				// Three or more entries in DashBoard.activatedRewards show the slot-limit alert;
				// fewer open the booster popup with code 5 and the "minigame_coupon" tag.
				if (DashBoard.activatedRewards.size() > 2)
					showAlertDialog("Ok-Fine", "", "Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.", "Alert!");
				else
					DialogUtils.openBoosterPopup(5, MiniGame.this, MiniGame.this, "minigame_coupon");
				break;

			case R.id.alert_yes:
			case R.id.btn_bg_gold_rel:
			case R.id.collect_txt_ribbon:
				// Seven or more gems send sendSaveAdHistory behind the loader; fewer open the
				// not-enough dialog with code 1. These ids are views of the main layout wired in
				// onCreate, not the popup's buttons.
				if (PreferenceManager.getGems() >= 7) {
					loader.showLoader();
					loader.setMessage(getString(R.string.loader_msg));
					ServerRequests.sendSaveAdHistory(false, 0);
				}
				else {
					final String title = "Not Enough Gems!";
					final String message = "Would you like to add more Gems ? ...";
					DialogUtils.showNotEnoughDialog(MiniGame.this, MiniGame.this, title, message, 1);
				}
				break;
			case R.id.collect:
				// The pulse from pulseCollectButton is stopped, and the button disabled and
				// dimmed, before the request so that it cannot be sent twice.
				if (collectButton.getAnimation() != null) {
					collectButton.clearAnimation();
				}
				collectButton.setEnabled(false);
				collectButton.setAlpha(0.5f);
				loader.showLoader();
				loader.setMessage(getString(R.string.loader_msg));
				ServerRequests.sendCheckWinAd(gameId, hasIntentData);
				break;
			case R.id.close:
				// Without a win the close button asks for confirmation; with a win it sends the
				// same win check as collect, but does not disable the button.
				if (selectedIndex < 0)
					showExitDialog();
				else {
					if (collectButton.getAnimation() != null) {
						collectButton.clearAnimation();
					}
					loader.showLoader();
					loader.setMessage(getString(R.string.loader_msg));
					ServerRequests.sendCheckWinAd(gameId, hasIntentData);
				}
				break;
			case R.id.anim_frm:
			case R.id.hand:
			case R.id.trans:
				// Tapping the hint ends it for good: handEnabled stays false, the idle timer stops
				// and the real source card is shown in place of the hint.
				handEnabled = false;
				sourceCard.setVisibility(View.VISIBLE);
				sourceCard.setBackgroundResource(R.drawable.back_card);
				if (idleTimer != null) {
					idleTimer.cancel();
				}
				if (animFrame.getAnimation() != null) {
					animFrame.clearAnimation();
				}

				animFrame.setVisibility(View.INVISIBLE);
				break;
			case R.id.help:
				// The help dialog is static and reused as a guard; a fresh dialog and adapter are
				// built on each open that is not a duplicate.
				if (helpDialog != null) {
					if (helpDialog.isShowing()) {
						return;
					}
				}
				helpDialog = new Dialog(this, R.style.DialogTheme);
				helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				helpDialog.setContentView(R.layout.mini_game_help);
				helpDialog.setCancelable(false);
				helpDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

				TextView invite = (TextView) helpDialog.findViewById(R.id.invite_play_txt);
				FrameLayout.LayoutParams invite_play_txt_layoutparams = (FrameLayout.LayoutParams) invite.getLayoutParams();
				invite_play_txt_layoutparams.width = config.scaleWidthInt(701);
				invite_play_txt_layoutparams.height = scaleDimen(74);
				invite_play_txt_layoutparams.topMargin = scaleDimen(20);
				invite_play_txt_layoutparams.bottomMargin = scaleDimen(20);
				invite.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(44));
				invite.setTypeface(FontHolder.boldTypeface);
				ImageView close_drop = (ImageView) helpDialog.findViewById(R.id.close);
				FrameLayout.LayoutParams close_layoutparams = (FrameLayout.LayoutParams) close_drop.getLayoutParams();
				close_layoutparams.width = scaleDimen(88);
				close_layoutparams.height = scaleDimen(83);
				close_layoutparams.topMargin = scaleDimen(10);
				close_layoutparams.rightMargin = config.scaleWidthInt(10);
				// Close inside the help dialog goes to MiniGameClickListener code 1.
				close_drop.setOnClickListener(new MiniGameClickListener(this, 1));
				RecyclerView recyclerView = (RecyclerView) helpDialog.findViewById(R.id.recycle);
				LinearLayout.LayoutParams recyclerparams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
				recyclerparams.topMargin = scaleDimen(8);
				helpAdapter = new HelpAdapter(helpItems, this);
				recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
				recyclerView.setAdapter(helpAdapter);
				helpDialog.show();

				break;
		}
	}

	/**
	 * Builds the shared alert popup; an empty no label hides the second button. The yes label
	 * itself is handed to ContinueClickListener, while no goes to MiniGameClickListener code 0.
	 */
	public final void showAlertDialog(final String yes, final String no, final String msg, String tile) {

		// Returns early while a message dialog is already showing, so a second alert in that time
		// is dropped, not queued.
		if (messageDialog != null) {
			if (messageDialog.isShowing()) {
				return;
			}
		}

		messageDialog = new Dialog(this, R.style.DialogTheme);
		messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		messageDialog.setContentView(R.layout.alert_popup);
		messageDialog.setCancelable(false);
		messageDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

		messageDialog.findViewById(R.id.alert_main_bg).setPadding(scaleDimen(20), scaleDimen(20), scaleDimen(20), scaleDimen(20));

		FrameLayout.LayoutParams paramsImage = (FrameLayout.LayoutParams) messageDialog.findViewById(R.id.alert_bg).getLayoutParams();
		paramsImage.width = config.scaleWidthInt(730);
		paramsImage.height = scaleDimen(431);

		TextView title = (TextView) messageDialog.findViewById(R.id.alert_title);
		RelativeLayout.LayoutParams titleparams = (RelativeLayout.LayoutParams) title.getLayoutParams();
		titleparams.topMargin = scaleDimen(10);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(40));
		title.setTypeface(FontHolder.boldTypeface);
		ImageView cut = (ImageView) messageDialog.findViewById(R.id.alert_close);
		RelativeLayout.LayoutParams cutparams = (RelativeLayout.LayoutParams) cut.getLayoutParams();
		cutparams.height = cutparams.width = scaleDimen(76);
		cutparams.topMargin = scaleDimen(-20);
		cutparams.rightMargin = config.scaleWidthInt(-20);

		TextView message = (TextView) messageDialog.findViewById(R.id.alert_message);
		RelativeLayout.LayoutParams messageparams = (RelativeLayout.LayoutParams) message.getLayoutParams();
		messageparams.bottomMargin = messageparams.topMargin = scaleDimen(20);
		messageparams.rightMargin = messageparams.leftMargin = config.scaleWidthInt(20);
		message.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(30));
		message.setTypeface(FontHolder.boldTypeface);
		RelativeLayout.LayoutParams buttonparams = (RelativeLayout.LayoutParams) messageDialog.findViewById(R.id.alert_button_linear).getLayoutParams();
		buttonparams.bottomMargin = scaleDimen(20);

		TextView ok = (TextView) messageDialog.findViewById(R.id.alert_yes);
		LinearLayout.LayoutParams lpok = (LinearLayout.LayoutParams) ok.getLayoutParams();
		lpok.width = config.scaleWidthInt(208);
		lpok.height = scaleDimen(72);
		ok.setPadding(0, 0, 0, config.scaleHeightInt(10));
		ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(28));
		ok.setTypeface(FontHolder.boldTypeface);

		TextView cancel = (TextView) messageDialog.findViewById(R.id.alert_no);
		LinearLayout.LayoutParams lpcancel = (LinearLayout.LayoutParams) cancel.getLayoutParams();
		lpcancel.width = config.scaleWidthInt(208);
		lpcancel.height = scaleDimen(72);
		cancel.setPadding(0, 0, 0, config.scaleHeightInt(10));
		cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(28));
		cancel.setTypeface(FontHolder.boldTypeface);
		cancel.setVisibility(View.VISIBLE);

		ok.setText(yes);
		cancel.setText(no);
		if (no.equals(""))
			cancel.setVisibility(View.GONE);
		else
			cancel.setVisibility(View.VISIBLE);
		ok.setOnClickListener(new ContinueClickListener(this, yes));

		cancel.setOnClickListener(new MiniGameClickListener(this, 0));

		title.setText(tile);
		message.setText(msg);
		messageDialog.show();
	}

	/**
	 * Applies the JSON in jsonData to the board; jsonData must hold an object with a "data" object
	 * containing "win_reward", "_id", "play_try", "win_index", "isover", "isfreemini" and
	 * "isFree". Any missing key throws JSONException, which is logged, and the fields already
	 * assigned before the throw keep their new values.
	 */
	public final void applyGameState() {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject jsonobject = json.getJSONObject("data");
			JSONArray reward_array = jsonobject.getJSONArray("win_reward");
			gameId = jsonobject.getString("_id");
			playTries = jsonobject.getInt("play_try");
			selectedIndex = jsonobject.getInt("win_index");
			isOver = jsonobject.getBoolean("isover");
			// rewardList is cleared and then replaced by a new list from Gson, so other code
			// holding the old list sees it empty.
			rewardList.clear();
			rewardList = (ArrayList<Long>) new Gson().fromJson(jsonobject.getJSONArray("win_reward").toString(), new TypeToken<List<Long>>() {
			}.getType());
			// The server's free-round counter is stored globally in AppState.roundIndex.
			AppState.roundIndex = jsonobject.getInt("isfreemini");
			if (jsonobject.getBoolean("isFree")) {
				// Only a free, unfinished round runs the start-frame fade and the hand hint.
				if (!isOver)
					fadeToGame();

			}

			deckFrame.setVisibility(View.VISIBLE);
			//spade card and heart card set pic unknow
			spadeCard.setImageResource(0);
			spadeCardBack.setImageResource(0);
			heartCard.setImageResource(0);
			heartCardBack.setImageResource(0);

			//Source card set back side
			sourceCard.setVisibility(View.VISIBLE);
			sourceCard.setBackgroundResource(R.drawable.back_card);
			// Same rule as in flipCard: playTries 1 enables marker 0 only, playTries 0 disables
			// all three.
			for (int i = 0; i < chanceImages.length; i++) {
				if (playTries > i)
					chanceImages[i].setEnabled(true);
				else
					chanceImages[i].setEnabled(false);
			}

			// Reward entry a goes to chip a and is formatted through
			// PreferenceManager.formatNumber; the values are read as longs from their string form.
			for (int a = reward_array.length() - 1; a >= 0; a--) {
				chipTexts[a].setText(PreferenceManager.formatNumber(Long.parseLong(reward_array.get(a).toString())));
			}
			if (selectedIndex == -1) {
				collectButton.setEnabled(false);

			}
			// Chips 0 through selectedIndex get the selected background: win index 2 highlights
			// chips 0, 1 and 2, and -1 highlights none.
			for (int a = 0; a < chipTexts.length; a++) {
				if (selectedIndex >= a)
					chipTexts[a].setBackgroundResource(R.drawable.bg_select);
				else
					chipTexts[a].setBackgroundResource(R.drawable.bg_unselect);
			}

			// All lights are reset first so that a lower win index than before leaves no stale lit
			// shapes.
			for (int b = 0; b < gridShapes.length; b++) {
				gridShapes[b].setBackgroundResource(R.drawable.light_unselect);
			}
			if (selectedIndex >= 0) {
				for (int b = 0; b < (selectedIndex + 1) * 2; b++) {
					gridShapes[b].setBackgroundResource(R.drawable.light_select);
				}
			}
			// While the round is open and below the top chip, an idle countdown of 1000 ms ticking
			// every 1000 ms starts and collect stays dimmed; a finished round or index 6 goes
			// straight to the collect pulse.
			if (!isOver && selectedIndex != 6) {
				idleTimer = new MiniGameCountdown(this, 1000, 1000).start();
				collectButton.setAlpha(0.5f);
			}
			else {
				pulseCollectButton();
			}

			sourceCard.setVisibility(View.INVISIBLE);

			gemsText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));
			// MiniGameTask code 2 runs 500 ms later on the main thread.
			new Handler().postDelayed(new MiniGameTask(this, 2), 500);
		} catch (JSONException e) {
			ServerRequests.sendExceptionLog(MiniGame.this, ">>>MINIGAME ", "Handel SetplayingMiniGameScreen", e);
			e.printStackTrace();
		}
	}

	/**
	 * Marks the data as present before re-applying it, so drags and resume refreshes treat the
	 * game as loaded.
	 */
	public final void resetBoard() {
		hasData = true;
		applyGameState();
	}

	/**
	 * No new card is offered once the round is over or the top chip (index 6) is reached.
	 */
	public final void dealSourceCard() {
		if (isOver || selectedIndex == 6) {
			return;
		}
		sourceCard.setBackgroundResource(R.drawable.back_card);
		sourceCard.setVisibility(View.VISIBLE);
	}

	/**
	 * Ends a round: with a win the collect button bounces between 1.0 and 1.1 in 300 ms steps
	 * until cleared and becomes clickable; with no win an "Oops" alert offers Play Now or cancel.
	 */
	public final void pulseCollectButton() {

		resultShown = true;
		if (selectedIndex >= 0) {
			collectButton.setAlpha(1f);
			sourceCard.setVisibility(View.GONE);
			ScaleAnimation scaleAnim = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnim.setInterpolator(new BounceInterpolator());
			scaleAnim.setDuration(300);
			scaleAnim.setFillAfter(false);
			scaleAnim.setRepeatCount(Animation.INFINITE);
			scaleAnim.setRepeatMode(Animation.REVERSE);
			collectButton.startAnimation(scaleAnim);
			collectButton.setEnabled(true);
		}
		else {
			String title = "Oops!";
			String message = "Sorry You Have Not Get Any Gold In this Round Please Play Again.";
			showAlertDialog("Play Now", "cancel", message, title);
		}

	}

	/**
	 * totalSeconds is in seconds; any running coupon countdown is cancelled first, and 0 returns
	 * before the panels are switched.
	 */
	public final void startCouponTimer(long totalSeconds) {
		if (couponTimer != null)
			couponTimer.cancel();

		if (totalSeconds == 0) {
			return;
		}

		boosterButton.setVisibility(View.GONE);
		rewardLayout.setVisibility(View.VISIBLE);

		// Over one day (86400 s) and over one hour the label is set once through the formatter
		// helpers and does not tick; only up to 3600 s is a live countdown started. Exactly 86400
		// s therefore takes the hour branch, and 3600 s starts the countdown.
		if (totalSeconds > 86400) {
			TimerTextFormatter.appendTimeAndPercent(totalSeconds, (24 * 60 * 60L), 1, new StringBuilder(), "D ", totalSeconds, (24 * 60 * 60L), timerText);
		}
		else if (totalSeconds > 3600) {
			ProductTextSetter.setProductText(totalSeconds, 1000, timerText);
		}
		else {
			// Counts down totalSeconds * 1000 ms, redrawing once a second through formatTime; at
			// the end the booster button returns and the reward panel hides.
			couponTimer = new CountDownTimer(totalSeconds * 1000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					timerText.setText(formatTime(MiniGame.this, millisUntilFinished));
				}
				@Override
				public void onFinish() {
					boosterButton.setVisibility(View.VISIBLE);
					rewardLayout.setVisibility(View.GONE);
				}
			}.start();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mini_game);
		// Reports the table serial to the server with this screen's log tag.
		ServerRequests.sendTableSerial(">>>MINIGAME ");

		// Sends message 1043 to the message screen's handler if that screen has one; finish sends
		// 1042 to DashBoard's handler.
		Handler messageHandler = MessageScreen.handler;
		if (messageHandler != null) {
			messageHandler.sendEmptyMessage(1043);
		}

		gameManager = SoundManager.getInstance(this);
		loader = new LoadingDialog(this);
		fonts = new FontHolder(this);
		// Set here and cleared in finish, so AppState.isPrivate is true exactly while this screen
		// is alive.
		AppState.isPrivate = true;
		DashBoard.isBillingReady = false;
		final Handler h = DashBoard.uiHandler;

		dataLayout = (RelativeLayout) findViewById(R.id.data_linear);
		dataLayout.setPadding(config.scaleWidthInt(40), 0, 0, 0);
		RelativeLayout.LayoutParams chipsLinear = (RelativeLayout.LayoutParams) findViewById(R.id.chips_linear).getLayoutParams();
		chipsLinear.width = config.scaleWidthInt(409);
		chipsLinear.height = scaleDimen(538);
		LinearLayout pinkLinear = (LinearLayout) findViewById(R.id.pink_linear);
		FrameLayout.LayoutParams pinkLinear_layoutparams = (FrameLayout.LayoutParams) pinkLinear.getLayoutParams();
		pinkLinear_layoutparams.width = config.scaleWidthInt(258);
		pinkLinear_layoutparams.height = scaleDimen(447);
		pinkLinear.setPadding(0, scaleDimen(35), 0, scaleDimen(35));
		// Lights are found by the ids shap1 to shap14; every odd index gets a left margin of 25
		// scaled px, spacing the second light of each pair.
		for (int s = 0; s < gridShapes.length; s++) {
			gridShapes[s] = (ImageView) findViewById(getResources().getIdentifier("shap" + (s + 1), "id", getPackageName()));
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) gridShapes[s].getLayoutParams();
			lp.width = lp.height = scaleDimen(26);
			if (s % 2 != 0) {
				lp.leftMargin = config.scaleWidthInt(25);
			}
		}
		for (int s = 0; s < chipTexts.length; s++) {
			chipTexts[s] = (TextView) findViewById(getResources().getIdentifier("chips" + (s + 1), "id", getPackageName()));
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) chipTexts[s].getLayoutParams();
			lp.width = config.scaleWidthInt(148);
			lp.height = scaleDimen(40);
			lp.rightMargin = lp.leftMargin = config.scaleWidthInt(10);

			chipTexts[s].setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(28));
			chipTexts[s].setTypeface(FontHolder.boldTypeface);
		}

		collectButton = (TextView) findViewById(R.id.collect);
		FrameLayout.LayoutParams collectButton_layoutparams = (FrameLayout.LayoutParams) collectButton.getLayoutParams();
		collectButton_layoutparams.width = config.scaleWidthInt(182);
		collectButton_layoutparams.height = scaleDimen(70);
		collectButton_layoutparams.bottomMargin = scaleDimen(20);
		collectButton.setPadding(0, 0, 0, scaleDimen(12));
		collectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(30));
		collectButton.setTypeface(FontHolder.boldTypeface);
		collectButton.setOnClickListener(this);
		correctText = (TextView) findViewById(R.id.correct_txt);
		FrameLayout.LayoutParams correctText_layoutparams = (FrameLayout.LayoutParams) correctText.getLayoutParams();
		correctText_layoutparams.width = config.scaleWidthInt(258);
		correctText_layoutparams.height = scaleDimen(79);
		correctText_layoutparams.topMargin = scaleDimen(120);
		LinearLayout star_frame = (LinearLayout) findViewById(R.id.star_frame);
		LinearLayout.LayoutParams star_frame_layoutparams = (LinearLayout.LayoutParams) star_frame.getLayoutParams();
		star_frame_layoutparams.width = scaleDimen(491);
		star_frame_layoutparams.height = scaleDimen(227);
		// The three tries markers are sized one by one, the middle one largest at 118 by 113.
		for (int s = 0; s < chanceImages.length; s++) {
			chanceImages[s] = (ImageView) findViewById(getResources().getIdentifier("chance" + (s + 1), "id", getPackageName()));
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) chanceImages[s].getLayoutParams();
			switch (s) {
				case 0:
					lp.width = scaleDimen(86);
					lp.height = scaleDimen(89);
					lp.leftMargin = config.scaleWidthInt(60);
					lp.bottomMargin = scaleDimen(10);
					break;
				case 1:
					lp.width = scaleDimen(118);
					lp.height = scaleDimen(113);
					lp.rightMargin = lp.leftMargin = config.scaleWidthInt(30);
					lp.bottomMargin = scaleDimen(15);
					break;
				case 2:
					lp.width = scaleDimen(87);
					lp.height = scaleDimen(88);
					lp.bottomMargin = scaleDimen(10);

					break;
			}
		}
		LinearLayout.LayoutParams card_linearparams = (LinearLayout.LayoutParams) findViewById(R.id.card_linear).getLayoutParams();
		card_linearparams.width = config.scaleWidthInt(736);
		card_linearparams.height = scaleDimen(326);
		card_linearparams.leftMargin = config.scaleWidthInt(40);
		heartFrame = (FrameLayout) findViewById(R.id.heart_frm);
		RelativeLayout.LayoutParams heartFrm_layoutparams1 = (RelativeLayout.LayoutParams) heartFrame.getLayoutParams();
		heartFrm_layoutparams1.width = config.scaleWidthInt(209);
		heartFrm_layoutparams1.height = scaleDimen(248);
		heartFrm_layoutparams1.leftMargin = config.scaleWidthInt(20);
		spadeFrame = (FrameLayout) findViewById(R.id.spade_frm);
		RelativeLayout.LayoutParams spadeFrame_layoutparams = (RelativeLayout.LayoutParams) spadeFrame.getLayoutParams();
		spadeFrame_layoutparams.width = config.scaleWidthInt(209);
		spadeFrame_layoutparams.height = scaleDimen(248);

		spadeCard = (ImageView) findViewById(R.id.spade_card);
		spadeCardBack = (ImageView) findViewById(R.id.spade_card_back);
		FrameLayout.LayoutParams spadeCardback_layoutparams = (FrameLayout.LayoutParams) spadeCardBack.getLayoutParams();
		spadeCardback_layoutparams.height = scaleDimen(196);
		spadeCardback_layoutparams.width = config.scaleWidthInt(148);
		FrameLayout.LayoutParams spadeCard_layoutparams = (FrameLayout.LayoutParams) spadeCard.getLayoutParams();
		spadeCard_layoutparams.height = scaleDimen(196);
		spadeCard_layoutparams.width = config.scaleWidthInt(148);
		heartCard = (ImageView) findViewById(R.id.heart_card);
		FrameLayout.LayoutParams heartCard_layoutparams = (FrameLayout.LayoutParams) heartCard.getLayoutParams();
		heartCard_layoutparams.height = scaleDimen(196);
		heartCard_layoutparams.width = config.scaleWidthInt(148);
		heartCardBack = (ImageView) findViewById(R.id.heart_card_back);
		FrameLayout.LayoutParams heartCardback_layoutparams = (FrameLayout.LayoutParams) heartCardBack.getLayoutParams();
		heartCardback_layoutparams.height = scaleDimen(196);
		heartCardback_layoutparams.width = config.scaleWidthInt(148);
		FrameLayout.LayoutParams heartCardBack_layoutparams = (FrameLayout.LayoutParams) heartCardBack.getLayoutParams();
		heartCardBack_layoutparams.height = scaleDimen(196);
		heartCardBack_layoutparams.width = config.scaleWidthInt(148);

		deckFrame = (FrameLayout) findViewById(R.id.deck_frm);
		FrameLayout.LayoutParams deckFrame_layoutparams = (FrameLayout.LayoutParams) deckFrame.getLayoutParams();
		deckFrame_layoutparams.width = config.scaleWidthInt(209);
		deckFrame_layoutparams.height = scaleDimen(248);

		animFrame = (FrameLayout) findViewById(R.id.anim_frm);

		transImage = (ImageView) findViewById(R.id.trans);
		FrameLayout.LayoutParams trans_layoutparams = (FrameLayout.LayoutParams) transImage.getLayoutParams();
		trans_layoutparams.width = config.scaleWidthInt(163);
		trans_layoutparams.height = scaleDimen(205);
		handImage = (ImageView) findViewById(R.id.hand);
		FrameLayout.LayoutParams hand_layoutparams = (FrameLayout.LayoutParams) handImage.getLayoutParams();
		hand_layoutparams.width = config.scaleWidthInt(116);
		hand_layoutparams.height = scaleDimen(103);
		hand_layoutparams.leftMargin = config.scaleWidthInt(40);
		card_linearparams.topMargin = scaleDimen(20);
		// The hint frame, its image and the hand all lead to the same onClick case, which
		// dismisses the hint.
		animFrame.setOnClickListener(this);
		transImage.setOnClickListener(this);
		handImage.setOnClickListener(this);
		sourceCard = (ImageView) findViewById(R.id.source);
		FrameLayout.LayoutParams sourceCard_layoutparams = (FrameLayout.LayoutParams) sourceCard.getLayoutParams();
		sourceCard_layoutparams.width = config.scaleWidthInt(148);
		sourceCard_layoutparams.height = scaleDimen(196);
		// Only the source card takes touches; dragging is handled in onTouch.
		sourceCard.setOnTouchListener(this);
		// The deck stays hidden until applyGameState shows it.
		deckFrame.setVisibility(View.GONE);
		startFrame = (FrameLayout) findViewById(R.id.mini_game_start);
		helpText = (TextView) findViewById(R.id.help);
		FrameLayout.LayoutParams helpText_layoutparams = (FrameLayout.LayoutParams) helpText.getLayoutParams();
		helpText_layoutparams.width = config.scaleWidthInt(151);
		helpText_layoutparams.height = scaleDimen(54);
		helpText_layoutparams.topMargin = scaleDimen(140);
		helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(30));
		helpText.setTypeface(FontHolder.boldTypeface);
		helpText.setPadding(config.scaleWidthInt(50), 0, 0, 0);
		FrameLayout.LayoutParams btn_lin_layoutparams = (FrameLayout.LayoutParams) findViewById(R.id.btn_lin).getLayoutParams();
		btn_lin_layoutparams.bottomMargin = scaleDimen(20);

		// This alert_yes is a view of the main layout and goes to the gems-spending case of
		// onClick.
		LinearLayout alert_yes = (LinearLayout) findViewById(R.id.alert_yes);
		LinearLayout.LayoutParams alert_yes_layoutparams = (LinearLayout.LayoutParams) alert_yes.getLayoutParams();
		alert_yes_layoutparams.width = config.scaleWidthInt(238);
		alert_yes_layoutparams.height = scaleDimen(82);
		LinearLayout.LayoutParams btn_bg_gold_rel_layoutparams = (LinearLayout.LayoutParams) findViewById(R.id.btn_bg_gold_rel).getLayoutParams();
		btn_bg_gold_rel_layoutparams.width = config.scaleWidthInt(60);
		btn_bg_gold_rel_layoutparams.height = scaleDimen(22);
		LinearLayout.LayoutParams btn_img_gold_layoutparams = (LinearLayout.LayoutParams) findViewById(R.id.btn_img_gold).getLayoutParams();
		btn_img_gold_layoutparams.width = config.scaleWidthInt(22);
		btn_img_gold_layoutparams.height = scaleDimen(16);
		btn_img_gold_layoutparams.leftMargin = btn_img_gold_layoutparams.rightMargin = config.scaleWidthInt(5);
		goldText = (TextView) findViewById(R.id.btn_minigame_gold);
		goldText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(17));
		goldText.setTypeface(FontHolder.boldTypeface);
		TextView collectTxt = (TextView) findViewById(R.id.collect_txt_ribbon);
		LinearLayout.LayoutParams collect_txt_ribbon_layoutparams = (LinearLayout.LayoutParams) collectTxt.getLayoutParams();
		collect_txt_ribbon_layoutparams.width = config.scaleWidthInt(230);
		collect_txt_ribbon_layoutparams.height = scaleDimen(33);
		collect_txt_ribbon_layoutparams.topMargin = scaleDimen(5);
		collect_txt_ribbon_layoutparams.bottomMargin = scaleDimen(2);
		collectTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(24));
		collectTxt.setTypeface(FontHolder.boldTypeface);
		orText = (TextView) findViewById(R.id.or_txt);
		LinearLayout.LayoutParams or_text_layoutparams = (LinearLayout.LayoutParams) orText.getLayoutParams();
		or_text_layoutparams.leftMargin = or_text_layoutparams.rightMargin = config.scaleWidthInt(30);
		orText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(32));
		orText.setTypeface(FontHolder.boldTypeface);
		videoLayout = (RelativeLayout) findViewById(R.id.level_video_rel);
		LinearLayout.LayoutParams videoLayout_layoutparams = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
		videoLayout_layoutparams.width = config.scaleWidthInt(238);
		videoLayout_layoutparams.height = scaleDimen(82);
		ImageView videoImage = (ImageView) findViewById(R.id.video_img);
		RelativeLayout.LayoutParams imgLayout_layoutparams1 = (RelativeLayout.LayoutParams) videoImage.getLayoutParams();
		imgLayout_layoutparams1.width = config.scaleWidthInt(76);
		imgLayout_layoutparams1.height = scaleDimen(75);
		RelativeLayout.LayoutParams line_minigame_video_layoutparams = (RelativeLayout.LayoutParams) findViewById(R.id.line_minigame_video).getLayoutParams();
		line_minigame_video_layoutparams.width = config.scaleWidthInt(160);
		line_minigame_video_layoutparams.height = scaleDimen(31);
		line_minigame_video_layoutparams.topMargin = scaleDimen(8);
		line_minigame_video_layoutparams.bottomMargin = scaleDimen(5);
		line_minigame_video_layoutparams.rightMargin = config.scaleWidthInt(4);
		freeText = (TextView) findViewById(R.id.minigame_free_txt);
		freeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(20));
		freeText.setTypeface(FontHolder.boldTypeface);
		ImageView imgLayout = (ImageView) findViewById(R.id.watch_video_txt);
		RelativeLayout.LayoutParams imgLayout_layoutparams = (RelativeLayout.LayoutParams) imgLayout.getLayoutParams();
		imgLayout_layoutparams.width = config.scaleWidthInt(152);
		imgLayout_layoutparams.height = scaleDimen(24);
		helpText.setOnClickListener(this);
		alert_yes.setOnClickListener(this);
		collectTxt.setOnClickListener(this);
		findViewById(R.id.btn_bg_gold_rel).setOnClickListener(this);
		videoLayout.setOnClickListener(this);
		videoImage.setOnClickListener(this);
		freeText.setOnClickListener(this);
		imgLayout.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title);
		RelativeLayout.LayoutParams title_layoutparams = (RelativeLayout.LayoutParams) title.getLayoutParams();
		title_layoutparams.topMargin = title_layoutparams.bottomMargin = scaleDimen(20);
		title_layoutparams.width = config.scaleWidthInt(701);
		title_layoutparams.height = scaleDimen(74);
		title.setPadding(0, scaleDimen(-5), 0, 0);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(40));
		title.setTypeface(FontHolder.boldTypeface);
		closeButton = (ImageView) findViewById(R.id.close);
		RelativeLayout.LayoutParams closeButton_layoutparams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
		closeButton_layoutparams.width = scaleDimen(77);
		closeButton_layoutparams.height = scaleDimen(78);
		closeButton_layoutparams.topMargin = scaleDimen(20);
		gemsFrame = (RelativeLayout) findViewById(R.id.gems_frm);
		RelativeLayout.LayoutParams gemsFrm_layoutparams = (RelativeLayout.LayoutParams) gemsFrame.getLayoutParams();
		gemsFrm_layoutparams.width = config.scaleWidthInt(200);
		gemsFrm_layoutparams.height = scaleDimen(70);
		gemsFrm_layoutparams.leftMargin = config.scaleWidthInt(40);
		gemsFrm_layoutparams.topMargin = scaleDimen(20);
		gemsIcon = (ImageView) findViewById(R.id.gems_icon);
		RelativeLayout.LayoutParams gemsIcon_layoutparams = (RelativeLayout.LayoutParams) gemsIcon.getLayoutParams();
		gemsIcon_layoutparams.width = gemsIcon_layoutparams.height = scaleDimen(43);
		gemsIcon_layoutparams.leftMargin = config.scaleWidthInt(10);
		gemsIcon_layoutparams.topMargin = scaleDimen(14);
		gemsText = (TextView) findViewById(R.id.gems);
		gemsText.setTypeface(FontHolder.boldTypeface);
		gemsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(28));
		chipsFrame = (FrameLayout) findViewById(R.id.chips_frm);
		RelativeLayout.LayoutParams chipsFrame_layoutparams = (RelativeLayout.LayoutParams) chipsFrame.getLayoutParams();
		chipsFrame_layoutparams.leftMargin = config.scaleWidthInt(200);
		chipsFrame_layoutparams.bottomMargin = scaleDimen(120);
		winText = (TextView) findViewById(R.id.win_txt);
		RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) winText.getLayoutParams();
		layoutparams.leftMargin = config.scaleWidthInt(80);
		layoutparams.topMargin = scaleDimen(240);
		winText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(25));
		winText.setTypeface(FontHolder.boldTypeface);
		closeButton.setOnClickListener(this);
		rewardLayout = (LinearLayout) findViewById(R.id.mini_game_double_reward1);
		RelativeLayout.LayoutParams mini_game_reward_layoutparams = (RelativeLayout.LayoutParams) rewardLayout.getLayoutParams();
		mini_game_reward_layoutparams.topMargin = config.scaleHeightInt(72);
		TextView title1 = (TextView) findViewById(R.id.title_reward1);
		LinearLayout.LayoutParams title_layoutparams1 = (LinearLayout.LayoutParams) title1.getLayoutParams();
		title_layoutparams1.width = config.scaleWidthInt(226);
		title_layoutparams1.height = config.scaleHeightInt(36);
		title1.setPadding(0, 0, 0, config.scaleHeightInt(4));
		title1.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(20));
		title1.setTypeface(FontHolder.boldTypeface);

		LinearLayout.LayoutParams timer_lin_layoutparams = (LinearLayout.LayoutParams) findViewById(R.id.timer_lin1).getLayoutParams();
		timer_lin_layoutparams.topMargin = config.scaleHeightInt(-6);
		timer_lin_layoutparams.width = config.scaleWidthInt(100);
		timer_lin_layoutparams.height = scaleDimen(23);

		LinearLayout.LayoutParams timer_icon_layoutparams = (LinearLayout.LayoutParams) findViewById(R.id.timer_icon1).getLayoutParams();
		timer_icon_layoutparams.width = timer_icon_layoutparams.height = config.scaleHeightInt(16);

		timerText = (TextView) findViewById(R.id.timer_coupon1);
		LinearLayout.LayoutParams timer_text_layoutparams = (LinearLayout.LayoutParams) timerText.getLayoutParams();
		timer_text_layoutparams.leftMargin = config.scaleWidthInt(4);
		timer_text_layoutparams.bottomMargin = config.scaleHeightInt(2);
		timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(16));
		timerText.setTypeface(FontHolder.boldTypeface);
		chipsFrame1 = (FrameLayout) findViewById(R.id.chips_frm1);
		RelativeLayout.LayoutParams chipsFrame_layoutparams1 = (RelativeLayout.LayoutParams) chipsFrame1.getLayoutParams();
		chipsFrame_layoutparams1.rightMargin = config.scaleWidthInt(60);
		chipsFrame_layoutparams1.topMargin = scaleDimen(100);
		holAnimFrame = (FrameLayout) findViewById(R.id.hol_anim_frm);

		FrameLayout.LayoutParams reward_txt_layoutparams = (FrameLayout.LayoutParams) findViewById(R.id.reward_txt).getLayoutParams();
		reward_txt_layoutparams.width = config.scaleWidthInt(457);
		reward_txt_layoutparams.height = scaleDimen(57);
		reward_txt_layoutparams.topMargin = scaleDimen(-180);

		FrameLayout.LayoutParams shadow_img_layoutparams = (FrameLayout.LayoutParams) findViewById(R.id.shadow_img).getLayoutParams();
		shadow_img_layoutparams.width = config.scaleWidthInt(453);
		shadow_img_layoutparams.height = scaleDimen(393);
		shadow_img_layoutparams.leftMargin = config.scaleWidthInt(-130);
		shadow_img_layoutparams.topMargin = scaleDimen(100);

		FrameLayout.LayoutParams frm_center_booster_layoutparams = (FrameLayout.LayoutParams) findViewById(R.id.frm_center_booster).getLayoutParams();
		frm_center_booster_layoutparams.topMargin = scaleDimen(40);
		shadowImage = (ImageView) findViewById(R.id.shadow_img);
		centerBoosterFrame = (RelativeLayout) findViewById(R.id.frm_center_booster);

		RelativeLayout.LayoutParams glow_img_layoutparams = (RelativeLayout.LayoutParams) findViewById(R.id.glow_img).getLayoutParams();
		glow_img_layoutparams.width = glow_img_layoutparams.height = scaleDimen(425);
		glowImage = (ImageView) findViewById(R.id.glow_img);
		centerAnimImage = (ImageView) findViewById(R.id.center_anim_img);
		// MiniGameTask code 1 runs one second after creation on the main thread.
		new Handler().postDelayed(new MiniGameTask(this, 1), 1000);

		RelativeLayout.LayoutParams ic_hol_anim_img_layoutparams = (RelativeLayout.LayoutParams) findViewById(R.id.ic_hol_anim_img).getLayoutParams();
		ic_hol_anim_img_layoutparams.width = scaleDimen(190);
		ic_hol_anim_img_layoutparams.height = scaleDimen(194);
		holAnimIcon = (ImageView) findViewById(R.id.ic_hol_anim_img);

		FrameLayout.LayoutParams leaf_count_layoutparams = (FrameLayout.LayoutParams) findViewById(R.id.leaf_count).getLayoutParams();
		leaf_count_layoutparams.bottomMargin = scaleDimen(80);
		leafCount = (TextView) findViewById(R.id.leaf_count);
		leafCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(42));
		leafCount.setTypeface(FontHolder.boldTypeface);

		FrameLayout.LayoutParams tap_to_continue_layoutparams = (FrameLayout.LayoutParams) findViewById(R.id.tap_to_continue).getLayoutParams();
		tap_to_continue_layoutparams.bottomMargin = scaleDimen(20);
		tapToContinue = (TextView) findViewById(R.id.tap_to_continue);
		tapToContinue.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(35));
		tapToContinue.setTypeface(FontHolder.boldTypeface);
		tapToContinue.setOnClickListener(this);
		tapToContinue.setEnabled(false);

		RelativeLayout.LayoutParams hol_rel_layoutparams = (RelativeLayout.LayoutParams) findViewById(R.id.hol_rel).getLayoutParams();
		hol_rel_layoutparams.width = config.scaleWidthInt(102);
		hol_rel_layoutparams.height = config.scaleHeightInt(32);
		hol_rel_layoutparams.topMargin = config.scaleHeightInt(130);
		// The leaf panel is shown only when DashBoard.hideGoldPanel is true.
		findViewById(R.id.hol_rel).setVisibility(DashBoard.hideGoldPanel ? View.VISIBLE : View.GONE);

		RelativeLayout.LayoutParams leaf_txt_layoutparams = (RelativeLayout.LayoutParams) findViewById(R.id.leaf_txt).getLayoutParams();
		leaf_txt_layoutparams.width = config.scaleWidthInt(80);
		leaf_txt_layoutparams.height = config.scaleHeightInt(20);
		leafText = (TextView) findViewById(R.id.leaf_txt);
		leafText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(18));
		leafText.setTypeface(FontHolder.boldTypeface);
		leafText.setPadding(0, 0, 0, scaleDimen(2));
		leafText.setText(PreferenceManager.formatNumber(PreferenceManager.getLeaves()));

		RelativeLayout.LayoutParams hol_ic_layoutparams = (RelativeLayout.LayoutParams) findViewById(R.id.hol_ic).getLayoutParams();
		hol_ic_layoutparams.width = config.scaleHeightInt(34);
		hol_ic_layoutparams.height = config.scaleHeightInt(38);

		RelativeLayout.LayoutParams frmFreeMiniGame = (RelativeLayout.LayoutParams) findViewById(R.id.frm_free_minigame).getLayoutParams();
		frmFreeMiniGame.leftMargin = config.scaleWidthInt(280);
		frmFreeMiniGame.topMargin = scaleDimen(30);

		freeMinigameFrame = (FrameLayout) findViewById(R.id.frm_free_minigame);
		freeMinigameFrame.setVisibility(View.GONE);

		LinearLayout ll_timer = (LinearLayout) findViewById(R.id.ll_timer);
		FrameLayout.LayoutParams lp_ll_timer = (FrameLayout.LayoutParams) ll_timer.getLayoutParams();
		lp_ll_timer.width = config.scaleWidthInt(122);
		lp_ll_timer.height = scaleDimen(56);
		lp_ll_timer.leftMargin = config.scaleWidthInt(44);
		ll_timer.setPadding(scaleDimen(16), 0, scaleDimen(20), 0);
		TextView txt_free_minigame = (TextView) findViewById(R.id.txt_free_minigame);
		LinearLayout.LayoutParams lp_txt_free_minigame = (LinearLayout.LayoutParams) txt_free_minigame.getLayoutParams();
		lp_txt_free_minigame.topMargin = scaleDimen(8);
		txt_free_minigame.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(14));
		txt_free_minigame.setTypeface(FontHolder.boldTypeface);

		LinearLayout.LayoutParams lp_ll_timer_minigame = (LinearLayout.LayoutParams) ((LinearLayout) findViewById(R.id.ll_timer_minigame)).getLayoutParams();
		lp_ll_timer_minigame.width = config.scaleWidthInt(60);
		lp_ll_timer_minigame.height = scaleDimen(14);

		LinearLayout.LayoutParams lp_ic_timer_minigame = (LinearLayout.LayoutParams) ((ImageView) findViewById(R.id.ic_timer_minigame)).getLayoutParams();
		lp_ic_timer_minigame.width = config.scaleWidthInt(10);
		lp_ic_timer_minigame.height = scaleDimen(11);

		minigameTimerText = (TextView) findViewById(R.id.txt_timer_minigame);
		LinearLayout.LayoutParams lp_txt_timer_minigame = (LinearLayout.LayoutParams) minigameTimerText.getLayoutParams();
		lp_txt_timer_minigame.leftMargin = config.scaleWidthInt(5);
		minigameTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(10));
		minigameTimerText.setTypeface(FontHolder.boldTypeface);

		FrameLayout.LayoutParams lpSpinImage = (FrameLayout.LayoutParams) findViewById(R.id.img_spin_minigame).getLayoutParams();
		lpSpinImage.width = lpSpinImage.height = scaleDimen(56);
		spinImage = (ImageView) findViewById(R.id.img_spin_minigame);

		RelativeLayout.LayoutParams boosterLayout_layoutparams = (RelativeLayout.LayoutParams) findViewById(R.id.btn_active_booster).getLayoutParams();
		boosterLayout_layoutparams.width = config.scaleHeightInt(188);
		boosterLayout_layoutparams.height = config.scaleHeightInt(84);
		boosterLayout_layoutparams.rightMargin = config.scaleWidthInt(170);
		boosterLayout_layoutparams.topMargin = config.scaleHeightInt(10);
		boosterButton = (RelativeLayout) findViewById(R.id.btn_active_booster);

		RelativeLayout.LayoutParams ic_timer_booster_layoutparams = (RelativeLayout.LayoutParams) findViewById(R.id.ic_timer_booster).getLayoutParams();
		ic_timer_booster_layoutparams.width = config.scaleHeightInt(50);
		ic_timer_booster_layoutparams.height = config.scaleHeightInt(50);
		ic_timer_booster_layoutparams.leftMargin = config.scaleWidthInt(10);

		TextView txtActiveTxt = (TextView) findViewById(R.id.active_txt);
		txtActiveTxt.setPadding(0, config.scaleHeightInt(10), 0, config.scaleWidthInt(5));
		txtActiveTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(18));
		txtActiveTxt.setTypeface(FontHolder.boldTypeface);
		TextView txtBoosterTxt = (TextView) findViewById(R.id.booster_txt);
		RelativeLayout.LayoutParams onclickBoosterTxt_layoutparams = (RelativeLayout.LayoutParams) txtBoosterTxt.getLayoutParams();
		onclickBoosterTxt_layoutparams.topMargin = config.scaleHeightInt(-5);
		txtBoosterTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(24));
		txtBoosterTxt.setTypeface(FontHolder.boldTypeface);

		boosterButton.setOnClickListener(this);
		txtBoosterTxt.setOnClickListener(this);

		txtActiveTxt.setOnClickListener(this);

		leafBack = (RelativeLayout) findViewById(R.id.leaf_back);
		FrameLayout.LayoutParams leaf_back_layoutparams = (FrameLayout.LayoutParams) leafBack.getLayoutParams();
		leaf_back_layoutparams.width = config.scaleWidthInt(369);
		leaf_back_layoutparams.height = scaleDimen(53);
		// The leaf background is fully opaque when DashBoard.houseOfLuckLocked is true and at 0.7
		// alpha otherwise.
		leafBack.setAlpha(DashBoard.houseOfLuckLocked ? 1.0f : 0.7f);
		TextView[] leaf_text = new TextView[3];
		for (int i = 0; i < leaf_text.length; i++) {
			// Found by ids leaf_txt1 to leaf_txt3; the middle label uses text size 15 and the
			// others 17.
			leaf_text[i] = (TextView) findViewById(getResources().getIdentifier("leaf_txt" + (i + 1), "id", getPackageName()));
			leaf_text[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(i == 1 ? 15 : 17));
			leaf_text[i].setTypeface(FontHolder.boldTypeface);
		}

		RelativeLayout.LayoutParams leaf_txt3_layoutparams = (RelativeLayout.LayoutParams) leaf_text[2].getLayoutParams();
		leaf_txt3_layoutparams.topMargin = scaleDimen(-2);
		// Created before onPause publishes it to AppState.uiHandler, so messages sent through
		// AppState reach ActivityMessageHandler.
		gameHandler = new Handler(new ActivityMessageHandler(this));
		helpItems.add(getString(R.string.spade_hear_help1));
		helpItems.add(getString(R.string.spade_hear_help2));
		helpItems.add(getString(R.string.spade_hear_help3));
		helpItems.add(getString(R.string.spade_hear_help4));
		helpItems.add(getString(R.string.spade_hear_help5));
		helpItems.add(getString(R.string.spade_hear_help6));
		helpItems.add(getString(R.string.spade_hear_help7));
		helpItems.add(getString(R.string.spade_hear_help8));
		sdkVersion = Build.VERSION.SDK_INT;
		// Immersive full-screen flags; onWindowFocusChanged applies them again whenever focus
		// returns.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		SystemUiListenerHelper.setSystemUiListener(getWindow().getDecorView(), 8);

		// Once the free-round index reaches maxBids, the video option and its "or" label are
		// hidden.
		if (AppState.roundIndex >= AppState.maxBids) {
			videoLayout.setVisibility(View.GONE);
			orText.setVisibility(View.GONE);
		}

		freeText.setText(getString(R.string.free_mini_game_txt, AppState.roundIndex, AppState.maxBids));
		dataLayout.setVisibility(View.GONE);
		startFrame.setVisibility(View.VISIBLE);

		gemsText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));

		// When the intent carries a "data" string the start frame is skipped and the board is
		// shown at once; without it the screen waits on the start frame.
		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			jsonData = intent.getStringExtra("data");
			if (jsonData != null) {
				hasIntentData = true;
				gemsFrame.setVisibility(View.VISIBLE);
				gemsIcon.setBackgroundResource(R.drawable.ic_coin_dash);
				ChipsSync.update(gemsText);
				hasData = true;
				isOver = false;
				// Forced to -1 so collect stays disabled until applyGameState reads the real win
				// index.
				selectedIndex = -1;
				collectButton.setAlpha(0.5f);

				if (selectedIndex == -1) {
					collectButton.setEnabled(false);
				}
				dataLayout.setVisibility(View.VISIBLE);
				startFrame.setVisibility(View.GONE);
				loader.dismissLoader();
				try {
					// Parsing once here means malformed JSON is logged under "Oncreate" and
					// applyGameState is never reached.
					new JSONObject(jsonData);
					applyGameState();
				} catch (JSONException e) {
					ServerRequests.sendExceptionLog(this, ">>>MINIGAME ", "Oncreate", e);
					e.printStackTrace();
				}
			}
		}

		// A positive coupon time starts the coupon countdown; otherwise MiniGameTask code 0 is
		// posted after one second and inputLocked is set, so onClick ignores every click from here
		// on.
		if (DashBoard.minigameCouponTime > 0) {
			startCouponTimer(DashBoard.minigameCouponTime);
		}

		else {
			new Handler().postDelayed(new MiniGameTask(this, 0), 1000);
			inputLocked = true;
			boosterButton.setVisibility(DashBoard.hideEventPanel ? View.VISIBLE : View.GONE);
			rewardLayout.setVisibility(View.GONE);
		}

		// && binds tighter than ||, so this reads type == 2 || (type == 3 && dismissPending); the
		// inner check then also needs dismissPending and a positive countdown, so type 2 alone is
		// not enough.
		if (DashBoard.cyranixMasterType == 2 || DashBoard.cyranixMasterType == 3 && DashBoard.dismissPending) {
			if (DashBoard.boosterCountdown > 0 && DashBoard.dismissPending) {
				startFreeTimer(DashBoard.boosterCountdown);
			}
		}

		// An interstitial is created only when none is loaded, using DashBoard.currentActivity as
		// its activity.
		if (AdmobInterstitialLoader.interstitialAd == null) {
			new AdmobInterstitialLoader(DashBoard.currentActivity, DashBoard.currentActivity, false);
		}
	}

	/**
	 * Same three-way split as startCouponTimer, for the free mini game label; the spin icon turns
	 * once every 3600 ms for as long as the frame is shown.
	 */
	public final void startFreeTimer(final long totalSeconds) {
		if (freeTimer != null)
			freeTimer.cancel();

		RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnim.setDuration(3600);
		rotateAnim.setFillAfter(false);
		rotateAnim.setRepeatCount(Animation.INFINITE);
		rotateAnim.setInterpolator(new LinearInterpolator());
		spinImage.startAnimation(rotateAnim);

		freeMinigameFrame.setVisibility(View.VISIBLE);

		if (totalSeconds > 86400) {
			TimerTextFormatter.appendTimeAndPercent(totalSeconds, (24 * 60 * 60L), 1, new StringBuilder(), "D ", totalSeconds, (24 * 60 * 60L), minigameTimerText);
		}
		else if (totalSeconds > 3600) {
			ProductTextSetter.setProductText(totalSeconds, 1000, minigameTimerText);
		}
		else {
			freeTimer = new CountDownTimer(totalSeconds * 1000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {

					// Only values under one day are drawn; this branch starts with at most 3600 s,
					// so every tick passes.
					if (millisUntilFinished < 86400000)
						minigameTimerText.setText(formatTime(MiniGame.this, millisUntilFinished));
				}
				@Override
				public void onFinish() {
					// Hides the free mini game frame when the countdown ends; the spin animation
					// is not stopped here.
					freeMinigameFrame.setVisibility(View.GONE);
				}
			}.start();
		}
	}

	@Override
	public void finish() {
		// Undoes the isPrivate flag set in onCreate before any other cleanup.
		AppState.isPrivate = false;
		if (null != freeTimer)
			freeTimer.cancel();

		if (null != couponTimer)
			couponTimer.cancel();
		if (null != idleTimer)
			idleTimer.cancel();
		// Setting the static handler to null makes the null checks in fadeToGame and flipCard skip
		// their delayed posts after closing.
		if (gameHandler != null) {
			gameHandler.removeCallbacks(null);
			gameHandler = null;
		}
		final Handler h = DashBoard.uiHandler;
		if (h != null) {
			h.sendEmptyMessage(1042);
		}
		// Loader dismissal is wrapped so that a failure is logged and closing still goes on.
		try {
			if (DialogUtils.gameEngine != null) {
				DialogUtils.gameEngine.dismissLoader();
			}
			loader.dismissLoader();

		} catch (Exception e) {
			ServerRequests.sendExceptionLog(this, ">>>MINIGAME ", "Method-Finish", e);
			e.printStackTrace();
		}
		// Clears dialogs through AppState, then closes this screen's own three dialogs if they are
		// showing.
		AppState.dismissAllDialogs(this, "Maitenance");
		if (messageDialog != null)
			if (messageDialog.isShowing()) {
				messageDialog.dismiss();
			}

		if (helpDialog != null) {
			if (helpDialog.isShowing()) {
				helpDialog.dismiss();
			}

		}
		if (exitDialog != null) {
			if (exitDialog.isShowing()) {
				exitDialog.dismiss();
			}

		}
		loader.dismissLoader();
		// super.finish must come before overridePendingTransition for the exit animation to apply
		// to this close.
		super.finish();
		overridePendingTransition(0, R.anim.transition_out);
	}

	/**
	 * Reveals a card: movingCard shows the card back, pulses to 1.5 and back over 2 x 500 ms,
	 * squeezes to zero width and back over 2 x 550 ms, and after a 1000 ms delay slides 500 ms
	 * from an offset of (dst - src) back to its layout spot. TaskRunnable is posted at 550 ms, the
	 * moment the squeeze reaches zero width. AnimationSet(false) keeps each child's own timing and
	 * interpolator.
	 */
	public final void flipCard(int srcX, int srcY, int dstX, int dstY, final ImageView targetCard, final String cardName, final String nextCardName, final ImageView movingCard, final boolean won) {
		TranslateAnimation transAnim = new TranslateAnimation((dstX - srcX), 0, (dstY - srcY), 0);
		transAnim.setStartOffset(1000);
		transAnim.setDuration(500);
		transAnim.setFillAfter(true);
		transAnim.setInterpolator(new LinearInterpolator());

		ScaleAnimation size_va = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		size_va.setDuration(500);
		size_va.setFillAfter(true);
		size_va.setRepeatCount(1);
		size_va.setRepeatMode(Animation.REVERSE);
		size_va.setInterpolator(new LinearInterpolator());
		AnimationSet s = new AnimationSet(false);
		ScaleAnimation flip_va = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flip_va.setDuration(550);
		flip_va.setRepeatCount(1);
		flip_va.setRepeatMode(Animation.REVERSE);
		flip_va.setFillAfter(false);

		new Handler().postDelayed(new TaskRunnable(this, movingCard, cardName), 550);
		s.addAnimation(size_va);
		s.addAnimation(flip_va);
		s.addAnimation(transAnim);
		movingCard.setImageResource(R.drawable.back_card);
		movingCard.bringToFront();
		movingCard.startAnimation(s);
		s.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation a) {

			}

			@Override
			public void onAnimationRepeat(Animation a) {

			}

			@Override
			public void onAnimationEnd(Animation a) {
				// At the end the source card and tries markers are re-enabled, and targetCard
				// shows the face named by cardName while movingCard is hidden.
				sourceCard.setEnabled(true);
				for (int i = 0; i < chanceImages.length; i++) {
					chanceImages[i].setEnabled(playTries > i ? true : false);
				}
				targetCard.setVisibility(View.VISIBLE);
				targetCard.setImageResource(getCardResId(cardName));
				movingCard.setVisibility(View.GONE);
				if (won) {

					// Only chips up to the new win index are switched to selected; chips above it
					// keep whatever background they already had.
					for (int i = 0; i < chipTexts.length; i++) {
						if (selectedIndex >= i)
							chipTexts[i].setBackgroundResource(R.drawable.bg_select);

					}
					if (selectedIndex >= 0) {
						for (int l = 0; l < (selectedIndex + 1) * 2; l++) {
							gridShapes[l].setBackgroundResource(R.drawable.light_select);
						}
					}
					// The source card returns to its deck size and zero margins, undoing any
					// offset left by the drag.
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sourceCard.getLayoutParams();
					lp.height = scaleDimen(196);
					lp.width = config.scaleWidthInt(148);
					lp.topMargin = 0;
					lp.leftMargin = 0;

					sourceCard.setLayoutParams(lp);
					sourceCard.setBackgroundResource(R.drawable.back_card);

					// With won true, selectedIndex must be 0 to 6 here, since it indexes chipTexts
					// directly.
					final int index = selectedIndex;
					ScaleAnimation anim1 = new ScaleAnimation(1, 1.4f, 1, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					anim1.setInterpolator(new BounceInterpolator());
					anim1.setDuration(300);
					anim1.setFillAfter(false);
					anim1.setRepeatMode(Animation.REVERSE);
					chipTexts[index].startAnimation(anim1);

					// The "correct" label pops from zero size with a bounce over one second;
					// MiniGameAnimationListener receives its callbacks.
					ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					anim.setInterpolator(new BounceInterpolator());
					anim.setDuration(1000);
					anim.setFillAfter(false);
					anim.setRepeatMode(Animation.REVERSE);
					correctText.setVisibility(View.VISIBLE);
					correctText.startAnimation(anim);
					gameManager.playMiniGameWon();
					anim.setAnimationListener(new MiniGameAnimationListener(MiniGame.this));
					// An open round offers the next card at once; a finished round moves on to the
					// collect pulse.
					if (!isOver) {
						sourceCard.setVisibility(View.VISIBLE);
					}
					else {
						pulseCollectButton();
					}

				}
				else {

					// A losing flip hands movingCard, cardName, targetCard and nextCardName to a
					// CardMoveTask after 300 ms, unless the screen has already finished.
					if (gameHandler != null) {
						gameHandler.postDelayed(new CardMoveTask(MiniGame.this, movingCard, cardName, targetCard, nextCardName), 300);
					}
				}
			}
		});
	}

	/**
	 * Maps a card name to a drawable: "10-heart" becomes "card_10_heart"; getIdentifier returns 0
	 * when no such drawable exists.
	 */
	public final int getCardResId(String card) {
		String name = "card_" + card.replace("-", "_");
		int resId = getResources().getIdentifier(name, "drawable", getPackageName());
		return resId;
	}

	/**
	 * Scales a 720-wide design value by the screen width, multiplying before dividing to keep
	 * integer precision: on a 1440 px screen 196 becomes 392. Heights scaled this way also follow
	 * width.
	 */
	public final int scaleDimen(int value) {
		int rc = (AppState.screenWidth * value) / 720;
		return rc;
	}

	/**
	 * Adds getLeft of the view and each ancestor up to the child of the root view, for example 20
	 * + 100 + 0 = 120 px; translation and scrolling are not included.
	 */
	public final int getAbsoluteLeft(View child) {
		if (child.getParent() == child.getRootView())
			return child.getLeft();
		else {
			return (child.getLeft()) + getAbsoluteLeft((View) child.getParent());
		}
	}

	/**
	 * Same walk as getAbsoluteLeft using getTop.
	 */
	public final int getAbsoluteTop(View child) {
		if (child.getParent() == child.getRootView())
			return child.getTop();
		else {
			return (child.getTop()) + getAbsoluteTop((View) child.getParent());
		}
	}

	/**
	 * Slides the hand hint from its resting place to the spade frame and back, 1000 ms each way,
	 * then passes the end to MiniGameAnimationListener4; the distance is measured at call time, so
	 * layout must already be done.
	 */
	public void showHandHint() {
		int distance = getAbsoluteLeft(spadeFrame) - getAbsoluteLeft(animFrame);
		TranslateAnimation slide = new TranslateAnimation(0, distance, 0, 0);
		slide.setFillAfter(false);
		slide.setInterpolator(new LinearInterpolator());
		slide.setDuration(1000);
		slide.setRepeatMode(Animation.REVERSE);
		slide.setRepeatCount(1);
		animFrame.setVisibility(View.VISIBLE);
		animFrame.startAnimation(slide);
		slide.setAnimationListener(new MiniGameAnimationListener4(this));
	}

	/**
	 * Feeds the help strings to the dialog's RecyclerView, one row per string.
	 */
	public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {
		public ArrayList<String> items;

		public HelpAdapter(ArrayList<String> i, Context mContext) {
			// Keeps a reference to the caller's list, so it shows helpItems as it is at bind time.
			items = i;
			i.size();
		}

		@Override
		public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflation goes through ViewInflater with parent as root and attachToRoot false, as
			// RecyclerView requires.
			View view = ViewInflater.inflate(parent, R.layout.mini_game_item_help, parent, false);
			HelpViewHolder vh = new HelpViewHolder(view);
			return vh;
		}

		@Override
		public void onBindViewHolder(HelpViewHolder holder, int position) {
			holder.messageText.setText(items.get(position));
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		/**
		 * Inner to the activity because its sizing uses config and scaleDimen; it can only be
		 * built from a MiniGame instance.
		 */
		public class HelpViewHolder extends RecyclerView.ViewHolder {
			public TextView messageText;

			public HelpViewHolder(View itemView) {
				super(itemView);

				LinearLayout center = (LinearLayout) itemView.findViewById(R.id.center_linear);
				center.setPadding(config.scaleWidthInt(20), scaleDimen(20), config.scaleWidthInt(20), scaleDimen(20));

				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemView.findViewById(R.id.indicator).getLayoutParams();
				lp.width = lp.height = scaleDimen(60);

				messageText = (TextView) itemView.findViewById(R.id.txt);
				messageText.setTypeface(FontHolder.boldTypeface);
				messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.scaleWidth(35));

			}

		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so back only ever opens the exit confirmation, and
		// only while backEnabled is true.
		if (backEnabled == true) {
			showExitDialog();
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {

		super.onPause();
		// wasInBackground is set when any running task's top activity belongs to this app's
		// package.
		ActivityManager am = (ActivityManager) this.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
		boolean isActive = false;
		for (int i = 0; i < taskInfo.size(); i++) {
			if (taskInfo.get(i).topActivity.getPackageName().equalsIgnoreCase(this.getApplication().getPackageName())) {
				isActive = true;
				break;
			}
		}
		if (isActive) {
			wasInBackground = true;
		}
		// Publishes this screen and its handler to the shared globals before marking the app as
		// not in the foreground.
		AppState.uiHandler = gameHandler;
		DialogUtils.currentActivity = this;
		DialogUtils.currentActivity3 = this;
		PreferenceManager.isForeground = false;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {

		super.onResume();
		// With game data present, ChipsSync refreshes the counter; otherwise the stored gem count
		// is shown.
		if (hasData)
			ChipsSync.update(gemsText);
		else
			gemsText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));
		if (wasInBackground == true) {

			wasInBackground = false;
		}

		// Registers again on resume in case another screen replaced these globals while this one
		// was paused.
		AppState.uiHandler = gameHandler;
		DialogUtils.currentActivity = this;
		DialogUtils.currentActivity3 = this;
		PreferenceManager.isForeground = true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Immersive flags are only applied from API 19 up.
		if (sdkVersion < 19) {
			return;

		}

		// Applying the flags again on each focus gain hides the system bars that dialogs or swipes
		// bring back.
		if (hasFocus) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch stops the idle countdown, even before data has loaded.
		if (idleTimer != null)
			idleTimer.cancel();

		// Returning false without data leaves the gesture unconsumed, so no MOVE or UP events
		// follow for it.
		if (!hasData)
			return false;
		FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) sourceCard.getLayoutParams();
		int rawX = (int) event.getRawX();
		int rawY = (int) event.getRawY();

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				getAbsoluteLeft(spadeFrame);
				getAbsoluteLeft(heartFrame);
				handEnabled = false;
				if (idleTimer != null)
					idleTimer.cancel();
				if (animFrame.getAnimation() != null) {
					animFrame.clearAnimation();
				}
				animFrame.setVisibility(View.INVISIBLE);
				// startX is taken at every press, but initialX only at the first, so the
				// short-drag test below always measures from the card's original resting x.
				startX = (int) sourceCard.getX();
				int startY = (int) sourceCard.getY();
				if (initialX == -1)
					initialX = startX;
				sourceCard.getX();
				sourceCard.getY();
				// Keeps the finger-to-card gap: finger at 400 with margin 0 gives 400, and a move
				// to 520 then sets the margin to 120.
				touchOffsetX = rawX - lParams.leftMargin;
				sourceCard.setLayoutParams(lParams);
				sourceCard.setBackgroundResource(R.drawable.back_card);
				if (idleTimer != null)
					idleTimer.cancel();
				if (animFrame.getAnimation() != null) {
					animFrame.clearAnimation();
				}
				animFrame.setVisibility(View.INVISIBLE);

				break;
			case MotionEvent.ACTION_UP:
				sourceCard.getX();
				sourceCard.getY();
				int gap = config.scaleWidthInt(80);

				// a short drag puts the card back on the deck
				if (Math.abs(sourceCard.getX() - initialX) < config.scaleWidthInt(80)) {
					sourceCard.setEnabled(true);
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sourceCard.getLayoutParams();
					lp.height = scaleDimen(196);
					lp.width = config.scaleWidthInt(148);
					lp.leftMargin = 0;
					lp.topMargin = 0;
					sourceCard.setLayoutParams(lp);
					sourceCard.setBackgroundResource(R.drawable.back_card);
					return false;

				}
				else {

					// Released right of startX sends leftChoice, left of it sends rightChoice; in
					// both cases the card is disabled until flipCard re-enables it. An x equal to
					// startX sends nothing.
					if (startX < sourceCard.getX()) {

						loader.showLoader();
						loader.setMessage(getString(R.string.loader_msg));
						ServerRequests.sendUserTurn(gameId, leftChoice);
						sourceCard.setEnabled(false);

					}
					else if (startX > sourceCard.getX()) {
						loader.showLoader();
						loader.setMessage(getString(R.string.loader_msg));
						ServerRequests.sendUserTurn(gameId, rightChoice);
						sourceCard.setEnabled(false);

					}
				}

				break;

			// bringToFront keeps the dragged card drawn above the heart and spade frames.
			case MotionEvent.ACTION_MOVE:
				sourceCard.bringToFront();
				int currentX = getAbsoluteLeft(sourceCard);
				float currentXcord = sourceCard.getX();
				int rightMax = getAbsoluteLeft(heartFrame);
				int leftMax = getAbsoluteLeft(spadeFrame);
				// The new margin is computed from the raw finger x minus the gap recorded on
				// press.
				lParams.leftMargin = rawX - touchOffsetX;

				// the card is only moved while it stays between the heart frame and the spade frame
				if (getAbsoluteLeft(spadeFrame) < getAbsoluteLeft(sourceCard) || getAbsoluteLeft(heartFrame) > getAbsoluteLeft(sourceCard))
					return false;
				else
					sourceCard.setLayoutParams(lParams);
				break;

		}

		// Consuming the event keeps later MOVE and UP events of this gesture coming to this
		// listener.
		return true;
	}
}
