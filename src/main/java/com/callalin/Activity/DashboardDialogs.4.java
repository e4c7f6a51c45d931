package com.callalin.Activity;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DialogLayoutParams;
import app.ui.listeners.ResourceViews;
import app.ui.listeners.ScreenClickListener;
import app.ui.listeners.TouchConsumer2;
import app.ui.listeners.VideoToggleClickListener;

import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;
import playerScoreViews.PlayerInfo2;
import app.util.AppState;
import app.util.FontHolder;
import java.util.ArrayList;
import java.util.Objects;

public class DashboardDialogs{

	public Activity activity;
	public Dialog dialogT1, houseDialog, alertDialog, bonusDialog2;
	public CountDownTimer countDownTimer;
	public DashBoard dashBoard;
	public RelativeLayout topLayout, bannerLayout;
	public ImageView footerImage, bannerImageLeft;
	public FrameLayout[] rewardFrames;
	public boolean notesReward = false;
	public ImageView[] iconViews = new ImageView [2];
	public ImageView[] cardCloseImages = new ImageView[2];
	public TextView amountText;
	public TextView[] countTexts = new TextView[3];
	public  boolean bounceEnabled = true, offersShown = false;
	public ImageView[] rewardIcons;
	public FrameLayout backgroundFrame;
	public static Dialog sharedDialog;
	public boolean animating = true;
	public MagicTextView watchVideoText;
	public AppState gameState;

	public void showVideoBonusDialog(final int bonusStatus, ArrayList<PlayerInfo2.BoosterItem> rewardList,final boolean isNote) {
		if (bonusDialog2 != null && bonusDialog2.isShowing()) {
			return;
		}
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

		for (int i = 0; i < 5; i++) {
			LinearLayout.LayoutParams rewardLinParams = (LinearLayout.LayoutParams) DialogLayoutParams.find(activity, activity.getResources(), "box" + (i + 1), "id", bonusDialog2);
			rewardLinParams.width = gameState.scaleWidthInt(198);
			rewardLinParams.height = scaleToScreen(258);
			rewardLinParams.leftMargin = gameState.scaleWidthInt((i == 0) ? 0 : 10);
			rewardLinParams.topMargin = scaleToScreen(20);

			goldImages[i] = (ImageView) ResourceViews.find(activity, activity.getResources(), "gold_img" + (i + 1), "id", bonusDialog2);
			FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) goldImages[i].getLayoutParams();
			bgParams.width = gameState.scaleWidthInt(156);
			bgParams.height = scaleToScreen(133);
			bgParams.topMargin = scaleToScreen(-30);

			FrameLayout.LayoutParams goldLinParams =  (FrameLayout.LayoutParams) DialogLayoutParams.find(activity, activity.getResources(), "gold_lin" + (i + 1), "id", bonusDialog2);
			goldLinParams.bottomMargin = scaleToScreen(30);

			goldIcons[i] = (ImageView) ResourceViews.find(activity, activity.getResources(), "gold_icon" + (i + 1), "id", bonusDialog2);
			LinearLayout.LayoutParams goldIconParams = (LinearLayout.LayoutParams) goldIcons[i].getLayoutParams();
			goldIconParams.width = goldIconParams.height = scaleToScreen(30);
			goldIconParams.topMargin = scaleToScreen(2);
			goldIconParams.rightMargin = gameState.scaleWidthInt(8);

			goldValues[i] = (TextView) ResourceViews.find(activity, activity.getResources(), "gold_value" + (i + 1), "id", bonusDialog2);
			goldValues[i].setTypeface(FontHolder.boldTypeface);
			goldValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(30));

			completeImages[i] = (ImageView) ResourceViews.find(activity, activity.getResources(), "complete_img" + (i + 1), "id", bonusDialog2);
			FrameLayout.LayoutParams completeParams = (FrameLayout.LayoutParams) completeImages[i].getLayoutParams();
			completeParams.width = gameState.scaleWidthInt(186);
			completeParams.height = scaleToScreen(246);
			completeParams.topMargin = scaleToScreen(2);

			goldImages[i].setBackgroundResource(activity.getResources().getIdentifier("video_reward_" + rewardList.get(i).getType(), "drawable", activity.getPackageName()));
			goldValues[i].setText(PreferenceManager.formatValue(rewardList.get(i).getValue()));
			LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) goldIcons[i].getLayoutParams();

			String rewardType = rewardList.get(i).getType();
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
		btnLinLayout.setVisibility((isNote ? dashBoard.isBusy : offersShown) ? View.GONE : View.VISIBLE);

		if (isNote ? bounceEnabled : animating) {
			TranslateAnimation transAnim = new TranslateAnimation(0, 0, 0, scaleToScreen(-10));
			transAnim.setInterpolator(new BounceInterpolator());
			transAnim.setDuration(1000);
			transAnim.setFillAfter(false);
			transAnim.setRepeatCount(Animation.INFINITE);
			transAnim.setRepeatMode(Animation.REVERSE);
			watchVideoIcon.startAnimation(transAnim);
		}

		seekBar.setProgress(bonusStatus == 0 ? 3 : bonusStatus == 1 ? 27 : bonusStatus == 2 ? 52 : bonusStatus == 3 ? 76 : 100);
		bonusDialog2.show();
	}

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
			downLightImages[i] = (ImageView) ResourceViews.find(activity, activity.getResources(), "l" + (i + 1), "id", dialogT1);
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
		TranslateAnimation anim1 = new TranslateAnimation(-gameState.scaleWidthInt(-10), 0, 0, 0);
		anim1.setFillAfter(false);
		anim1.setInterpolator(new BounceInterpolator());
		anim1.setDuration(300);
		anim1.setRepeatCount(Animation.INFINITE);
		anim1.setRepeatMode(2);
		TranslateAnimation anim2 = new TranslateAnimation(-gameState.scaleWidthInt(10), 0, 0, 0);
		anim2.setFillAfter(false);
		anim2.setInterpolator(new BounceInterpolator());
		anim2.setDuration(300);
		anim2.setRepeatCount(Animation.INFINITE);
		anim2.setRepeatMode(2);
		downLightImages[0].startAnimation(anim1);
		downLightImages[1].startAnimation(anim2);
		topLayout.setOnClickListener(new DialogClickListener(this, 16));
		topLayout.setEnabled(AppState.startTime == 0);
		titleTextView.setText(dashBoard.isTimerActive ? "Please wait for the next video ads task." : "Complete Your Lucky Spin task By Watching video.");
		watchVideoText.setText("Watch\nVideo");
		long startTime = AppState.startTime;
		dialogT1.findViewById(R.id.check_lin).setVisibility(View.GONE);
		ImageView closeButton = dialogT1.findViewById(R.id.close_btn);
		FrameLayout.LayoutParams closeButtonParams = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
		closeButtonParams.height = closeButtonParams.width = scaleToScreen(78);
		closeButtonParams.rightMargin = closeButtonParams.topMargin  = scaleToScreen( 30);
		closeButton.setOnClickListener(new DialogClickListener(this, 17));
		if (AppState.startTime == 0) {
			wobbleImage(footerImage);
		}
		dialogT1.show();
	}

	// Scales a size given for a 720-unit reference layout
	public final int scaleToScreen(int size) {
		return (AppState.screenWidth  * size) / 720;
	}

	public final int getAbsoluteLeft(View myView) {
		if (myView == null)
		{ return 0;
		} else if (myView.getParent() == myView.getRootView()) {
			return myView.getLeft();
		} else {
			return myView.getLeft() + getAbsoluteLeft((View) myView.getParent());
		}
	}

	public final int getAbsoluteTop(View myView) {
		if (myView.getParent() == myView.getRootView()) {
			return myView.getTop();
		} else {
			return myView.getTop() + getAbsoluteTop((View) myView.getParent());
		}
	}
}
