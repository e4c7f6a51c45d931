package com.callalin.Activity;

import billing.BillingClientImpl;
import billing.BillingListener;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads.AdmobInterstitialLoader;
import app.ads.FacebookInterstitialLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import listeners.CloseHandler;
import models.RoomPlayer;
import reflect.AsyncLoader;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.LoadingDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends Activity implements BillingListener, View.OnClickListener {

	public static BillingClientImpl billingClient;
	public static boolean isAwaitingResponse;
	public static boolean isAdShowing;
	public static boolean houseOfLuckLocked;
	public static boolean centralMuseumLocked;
	public static long lastClickTime;
	public static int currentLevel = -1;
	public static Handler uiHandler;
	public static long starPlaying2xCouponTime = 0L;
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

	public SeekBar betSeekBar;
	public SeekBar musicSeekBar;
	public TextView levelPercentText;
	public FrameLayout avatarFrame;
	public ImageView boosterIcon;
	public ImageView menuIcon;
	public LinearLayout bottomPanel;
	public DialogHelper dialogHelper;
	public ImageView levelMarker;
	public RelativeLayout topLayout;
	public RelativeLayout headerLayout;
	public RelativeLayout footerLayout;
	public TextView titleText;
	public ImageView avatarImage2;
	public LoadingDialog loader;
	public CircleImageView profileImage;
	public ImageView shopIcon;
	public TextView statusText;
	public RelativeLayout boosterPanel;
	public TextView levelLabel;
	public int currentTab;
	public FrameLayout adFrame;
	public ImageView giftIcon;
	public ImageView rewardIcon;
	public TextView coinText;
	public TextView gemText;
	public TextView nameText;
	public TextView chipText;
	public ImageView spinIcon;
	public ScaleAnimation toggleAnimation;

	public int[] gemIcons = { R.drawable.daimond,
			R.drawable.rhombus,
			R.drawable.trapezoid,
			R.drawable.hexagon,
			R.drawable.emerald,
			R.drawable.tonk_master };

	public AppState state = AppState.getInstance();

	public ImageView[] badgeImages = new ImageView[2];
	public ImageView[] modeButtons = new ImageView[5];
	public LinearLayout[] rowLayouts = new LinearLayout[6];
	public LinearLayout[] badgeRows = new LinearLayout[2];
	public TextView[] avatarNameTexts = new TextView[2];
	public RelativeLayout[] bottomLeftLayouts = new RelativeLayout[3];

	public boolean isLoading = false;
	public int selectedPosition = -1;
	public int clickCount = 0;
	public TextView[] timerTexts = new TextView[4];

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

				for (int i = 0; i < avatarNameTexts.length; i++) {
					avatarNameTexts[i].setText(PreferenceManager.formatAmount(AppState.NormaltimeoutMs));
				}
			}

			if (data.has("rflcode")) {
				PreferenceManager.setReferralCode(data.getString("rflcode"));
			}

			data.getString("promo");
			FirebaseAnalytics analytics = AppState.analytics;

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
					state.scaleWidthInt((int) (levelPercent * 1.5 - 5));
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
							.i(R.drawable.default_player_img))
							.a(new v2.f_2())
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
							new AsyncLoader<List<String>>() {}.getType());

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

				Dialog dialog = BoosterDialog.activeDialog;
				if (dialog != null && dialog.isShowing()) {
					BoosterDialog.activeDialog.dismiss();
				}

				if (Playing.gameHandler != null)
					Playing.gameHandler.sendEmptyMessage(1043);
				else if (Event10.eventHandler != null) {
					AppState.isPurchasePending = false;
					Event10.eventHandler.sendEmptyMessage(1043);
				} else if (LeagueMaster.leagueHandler != null) {
					AppState.isPurchasePending = false;
					LeagueMaster.leagueHandler.sendEmptyMessage(1043);
				}

				if (Tournament.tournamentHandler != null)
					Tournament.tournamentHandler.sendEmptyMessage(1043);

				if (ResultScreen.dialogHandler != null) {
					AppState.isPurchasePending = false;
					ResultScreen.dialogHandler.sendEmptyMessage(1043);
				}

				if (HollywoodTable.tableHandler != null) {
					HollywoodTable.tableHandler.sendEmptyMessage(1043);
				} else if (GemsConverter.dialogHandler != null) {
					GemsConverter.dialogHandler.sendEmptyMessage(1043);
				}

				if (fetchBet && data.has("is_first") && data.getInt("is_first") != 1 && data.getInt("Rjmini") == 0) {

					if (AppState.useAltAds)
						FacebookInterstitialLoader.showSplashAd();
					else
						AdmobInterstitialLoader.showSplashAd();

				} else {
					((CloseHandler) AppState.defaultMode).onClose();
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

			if (LiveTable.handler != null) {
				LiveTable.handler.sendEmptyMessage(1043);
				if (BoosterDialog.alertDialog != null)
					BoosterDialog.alertDialog.dismiss();
			}

			if (StarPlayer.handler != null) {
				StarPlayer.handler.sendEmptyMessage(1043);
			}

			if (data.getString("tuid").equals("") && Tournament.tournamentHandler == null) {

				switch (data.getInt("lgs")) {

					case 1:
						dialogHelper.showAlertDialog(
								"Congratulations!!!",
								getString(R.string.tournament_win_msg),
								"OK", "");
						ServerRequests.sendLeaveGame();
						if (Playing.gameHandler != null)
							Playing.gameHandler.sendEmptyMessage(1043);
						if (ResultScreen.dialogHandler != null)
							ResultScreen.dialogHandler.sendEmptyMessage(1043);
						if (Tournament.tournamentHandler != null)
							Tournament.tournamentHandler.sendEmptyMessage(1043);
						break;

					case 2:
						dialogHelper.showAlertDialog(
								"Opps!!",
								getString(R.string.tournament_loss_msg),
								"OK", "");
						ServerRequests.sendLeaveGame();
						if (Playing.gameHandler != null)
							Playing.gameHandler.sendEmptyMessage(1043);
						if (ResultScreen.dialogHandler != null)
							ResultScreen.dialogHandler.sendEmptyMessage(1043);
						if (Tournament.tournamentHandler != null)
							Tournament.tournamentHandler.sendEmptyMessage(1043);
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
							new AsyncLoader<List<RoomPlayer>>() {}.getType());

			Objects.toString(data.getJSONArray("special_offer"));

			if (isLoading || billingClient != null) {
				updateSpinResult();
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

			AppState.isRateUsShown = flags.getInt("_Firstimepurchase") == 0;
			AppState.isDynamicBtnAnimShown = flags.getInt("_sectimepurchase") == 0;

			boolean a = AppState.isRateUsShown;
			boolean b = AppState.isDynamicBtnAnimShown;

			if (a || b) {
				avatarImage2.setVisibility(View.VISIBLE);
				avatarImage2.setBackgroundResource(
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
				hideFinalPanel = true;
				hideLuckyPanel = true;

				for (int i = 0; i < rowLayouts.length; i++)
					rowLayouts[i].setVisibility(View.GONE);

				bottomLeftLayouts[1].setVisibility(View.VISIBLE);
				bottomPanel.setVisibility(View.GONE);
				boosterPanel.setVisibility(View.VISIBLE);
				footerLayout.setVisibility(View.VISIBLE);
				headerLayout.setVisibility(View.VISIBLE);
				badgeRows[0].setVisibility(View.VISIBLE);
				badgeRows[1].setVisibility(View.VISIBLE);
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
}
