package com.callalin.Activity;

import async.AsyncLoader;
import billing.BillingListener;
import model.BuddyInfo;
import model.PlayerInfo2;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.ui.listeners.CurrencyTextSetter;
import app.ui.listeners.DashboardClickListener;
import app.ui.listeners.DashboardTabClickListener;
import app.ui.listeners.GameModeChangeListener;
import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.ads.RewardedAdLoader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.facebook.CallbackManager;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends Activity implements BillingListener, View.OnClickListener {
    public static boolean adsRemoved = false;
    public static long lastDialogTime = 0;
    public static long starPlaying2xCouponTime = 0;
  

    public AppState gameConfig = AppState.getInstance();
    public LoadingDialog loader;
    public LinearLayout animLayout;
    public RelativeLayout contentLayout, dialogLayout;
    public static Activity currentActivity;
    public ViewPager bootPager;
   
    public RelativeLayout headerLayout;
    public TextView countText, levelPercentText, xpGainText, rankText, roundText;
    public CircleImageView profileImage;
    
    public RelativeLayout footerLayout, boosterPanel;
    public Dialog bootDialog;
    public SeekBar musicSeekBar, betSeekBar;
    

    public CallbackManager callbackManager;
    
    public FrameLayout bonusLayout;
    public FrameLayout rewardFrame;
    public FrameLayout foregroundFrame;
    public ImageView arrowIcon2, equalIcon;
    public ImageView settingsIcon;
    public ImageView backIcon;
    public ImageView[] boostImages = new ImageView[2];
    public ImageView[] modeButtons = new ImageView[5];
    public ImageView[] badgeIcons = new ImageView[2];
    public int boosterCount;
  
    public ArrayList<com.android.billingclient.api.c_2> purchases = new ArrayList();
    public CircleImageView[] bottomUserImages = new CircleImageView[3];
    public TextView[] playerNameTexts = new TextView[3];
    public boolean isLoading = false;
    public boolean hasPendingData = false;
    public ArrayList<BuddyInfo> friendList = new ArrayList<>();
    public HorizontalScrollView scrollView;
    public FrameLayout[] rewardSlots = new FrameLayout[5];
    public int rewardStage;
    public int[] gemIcons = {
            R.drawable.daimond,
            R.drawable. rhombus,
            R.drawable. trapezoid,
            R.drawable.hexagon,
            R.drawable. emerald,
            R.drawable. tonk_master
    };
    public FrameLayout[] menuFrames = new FrameLayout[4];
    public ImageView[] cardImages3 = new ImageView[4];
    public ImageView[] glowImages = new ImageView[2];
    public TextView[] menuLabels = new TextView[4];
    public TextView coinText, gemText;

    public static RewardedAdLoader adLoader;

    public Animator currentAnimator;
    public Rect hitRect = new Rect();
    public float dialogScale;

   public TextView nameText, nameText2;

    public boolean isLoadingRooms = false;
    public boolean isPrivateTable = false;
    public String gameMode = "SOLO";
    public TextView[] bootTypeTexts = new TextView[5];
    public int selectedMode = 0;
    public static boolean hideTournamentPanel;

    public final void showSpinResult(long secondsLeft, long startStars, long endStars, int equivalentStars, String codevaluetSuffix, int result) {
		    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.0f);
		    scaleAnimation.setDuration(300);
		    scaleAnimation.setInterpolator(new LinearInterpolator());
		    scaleAnimation.setFillAfter(false);
		    foregroundFrame.setVisibility(View.VISIBLE);
		    foregroundFrame.startAnimation(scaleAnimation);
		    menuFrames[0].setVisibility(View.VISIBLE);
		    CurrencyTextSetter.setCurrencyText(secondsLeft, new StringBuilder("x "), menuLabels[0]);
		    RotateAnimation[] rotateAnimations = new RotateAnimation[2];
		    for (int i = 0; i < 2; i++) {
		      rotateAnimations[i] = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
		      rotateAnimations[i].setDuration(3600L);
		      rotateAnimations[i].setFillAfter(false);
		      rotateAnimations[i].setRepeatCount(-1);
		      rotateAnimations[i].setInterpolator(new LinearInterpolator());
		    }
		    glowImages[0].startAnimation(rotateAnimations[0]);
		    if (equivalentStars == 0 && result <= 0) {
		      arrowIcon2.setVisibility(View.GONE);
		      equalIcon.setVisibility(View.GONE);
		      menuFrames[1].setVisibility(View.GONE);
		      menuFrames[2].setVisibility(View.GONE);
		    } else {
		      arrowIcon2.setVisibility(View.VISIBLE);
		      equalIcon.setVisibility(View.VISIBLE);
		      menuFrames[1].setVisibility(View.VISIBLE);
		      menuLabels[1].setText(equivalentStars != 0 ? "x " + equivalentStars : getString(R.string.lucky_spin_booster_spin_reward, result, PreferenceManager.formatAmount(secondsLeft), PreferenceManager.formatAmount(startStars)));
		      cardImages3[1].setBackgroundResource(equivalentStars != 0 ? getResources().getIdentifier("stone_" + codevaluetSuffix, "drawable", getPackageName()) : R.drawable.coin);
		      glowImages[1].startAnimation(rotateAnimations[1]);
		      rewardStage = equivalentStars;
		      int starIcon = equivalentStars != 0 ? getResources().getIdentifier("stone_" + codevaluetSuffix, "drawable", getPackageName()) : R.drawable.coin;
		      cardImages3[3].setBackgroundResource(starIcon);
		      menuFrames[2].setVisibility(View.VISIBLE);
		      menuLabels[2].setText(getString(R.string.X_tag) + PreferenceManager.formatAmount(endStars));
		      menuLabels[3].setVisibility(equivalentStars == 0 ? View.GONE : View.VISIBLE);
		      menuLabels[3].setText(getString(R.string.X_tag) + padTwoDigits(equivalentStars));
		      cardImages3[3].setVisibility(equivalentStars == 0 ? View.GONE : View.VISIBLE);
		    }
    }

    public void animateDialogToOrigin() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet
                .play(ObjectAnimator.ofFloat(dialogLayout, View.X, new float[]{hitRect.left}))
                .with(ObjectAnimator.ofFloat(dialogLayout, View.Y, new float[]{hitRect.top}))
                .with(ObjectAnimator.ofFloat(dialogLayout, View.SCALE_X, new float[]{dialogScale}))
                .with(ObjectAnimator.ofFloat(dialogLayout, View.SCALE_Y, new float[]{dialogScale}));
        animatorSet.setDuration(500L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                contentLayout.setAlpha(1f);
                dialogLayout.setVisibility(View.INVISIBLE);
                currentAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                contentLayout.setAlpha(1f);
                dialogLayout.setVisibility(View.INVISIBLE);
                currentAnimator = null;
            }
        });
        animatorSet.start();
        currentAnimator = animatorSet;
    }

    public final void loadDialogPacks(String responseJson) {
        try {
            JSONObject responseObject = new JSONObject(responseJson).getJSONObject("data");
            AppState.playerList = (ArrayList<PlayerInfo2>) new Gson().
                    fromJson(responseObject.getJSONArray("gold_pack").toString(), new AsyncLoader<ArrayList<PlayerInfo2>>(){}.type);
            AppState.botList = (ArrayList<PlayerInfo2>)  new Gson().
                    fromJson(responseObject.getJSONArray("gems_pack").toString(), new AsyncLoader<ArrayList<PlayerInfo2>>(){}.type);
            AppState.spectatorList = (ArrayList<PlayerInfo2>) new Gson().
                    fromJson(responseObject.getJSONArray("notes_pack").toString(), new AsyncLoader<ArrayList<PlayerInfo2>>(){}.type);
            if (isLoading) {
                queryInAppProducts();
            } else {
                hasPendingData = true;
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(getApplicationContext(), ">>DashBoard ", "Method-NotEnoughDialogData", e);
            e.printStackTrace();
        }
    }


    public final void bounceView(final ImageView view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, scaleForScreen(-10));
        translateAnimation.setInterpolator(new BounceInterpolator());
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(false);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(2);
        view.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public void showBootDialog(boolean isPrivate) {
        lastDialogTime = SystemClock.elapsedRealtime() - 500;
        isPrivateTable = isPrivate;
        selectedMode = 0;
        if (bootDialog != null && bootDialog.isShowing()) return;
        if(isPrivate && PreferenceManager.preferences.getBoolean("PRIVATETABLEOVER", false)) {
            PreferenceManager.setPrivateTableOver(true);
            ServerRequests.sendMarkUserPref("Private_Table", 1);
        }
        isLoadingRooms = false;
        AppState.isPrivate = true;
        bootDialog = new Dialog(currentActivity, R.style.DialogTheme);
        bootDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bootDialog.setContentView(R.layout.select_boot_value);
        bootDialog.setCancelable(false);
        bootDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bootDialog.findViewById(R.id.boot_header).getLayoutParams();
        params.width = gameConfig.scaleWidthInt(701);
        params.height = scaleForScreen (74);
        params.topMargin = scaleForScreen(15);
        params.bottomMargin = scaleForScreen(15);
        ImageView modeImage = (ImageView) bootDialog.findViewById(R.id.mode_img);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) modeImage.getLayoutParams();
        params2.width = gameConfig.scaleWidthInt(109);
        params2.height = scaleForScreen(64);
        params2.rightMargin = gameConfig.scaleWidthInt(30);
        TextView tv_mode_name = (TextView) bootDialog.findViewById(R.id.mode_name);
        tv_mode_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(40));
        tv_mode_name.setTypeface(FontHolder.boldFont);
        tv_mode_name.setText(gameMode.equals("SOLO") ? "Normal Rooms" : "Joker Rooms");
        modeImage.setBackgroundResource(gameMode.equals("SOLO") ? R.drawable.boot_mode_normal : R.drawable.boot_mode_joker);
        params2 = (RelativeLayout.LayoutParams) modeImage.getLayoutParams();
        params2.width = gameConfig.scaleWidthInt(gameMode.equals("SOLO") ? 44 : 109);
        params2.height = scaleForScreen(gameMode.equals("SOLO") ? 60 : 64);
        ImageView closeIcon = (ImageView) bootDialog.findViewById(R.id.close);
        int size = AppState.screenWidth * 90 / 720;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) closeIcon.getLayoutParams();
        lp.width = size;
        lp.height = size;
        lp.topMargin = AppState.screenWidth * 20 / 720;
        lp.rightMargin = AppState.screenWidth * 30 / 720;
        bootPager = (ViewPager) bootDialog.findViewById(R.id.pot_value_rec);

        // Mode selection
        RadioGroup modeGroup = (RadioGroup) bootDialog.findViewById(R.id.selectMode);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) modeGroup.getLayoutParams();
        layoutParams.bottomMargin = scaleForScreen(10);
        RadioButton radioButton = (RadioButton) bootDialog.findViewById(R.id.RB_hide_mode);
        radioButton.setPadding(gameConfig.scaleWidthInt(12), 0, 0, 0);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(34));
        radioButton.setTypeface(FontHolder.boldFont);
        radioButton = (RadioButton) bootDialog.findViewById(R.id.RB_katte_mode);
        layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
        layoutParams.leftMargin = gameConfig.scaleWidthInt(44);
        radioButton.setPadding(gameConfig.scaleWidthInt(12), 0, 0, 0);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(34));
        radioButton.setTypeface(FontHolder.boldFont);
        if (gameMode.equals("SOLO")) {
            gameMode = "SOLO";
            modeGroup.check(R.id.RB_hide_mode);
        } else {
            gameMode = "SOLOJOKER";
            modeGroup.check(R.id.RB_katte_mode);
        }

        ImageView themIcon = (ImageView) bootDialog.findViewById(R.id.them_icon);
        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) themIcon.getLayoutParams();
        params6.width = scaleForScreen(78);
        params6.height = scaleForScreen(76);
        params6.topMargin = scaleForScreen(20);
        params6.leftMargin = gameConfig.scaleWidthInt(20);
        themIcon.setVisibility(hideTournamentPanel ? View.VISIBLE : View.GONE);
        ImageView emojiIcon = (ImageView) bootDialog.findViewById(R.id.emoji_icon);
        RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) emojiIcon.getLayoutParams();
        params7.width = scaleForScreen(78);
        params7.height = scaleForScreen(76);
        params7.topMargin = scaleForScreen(20);
        params7.leftMargin = gameConfig.scaleWidthInt(120);
        emojiIcon.setVisibility(View.VISIBLE);

        modeGroup.setOnCheckedChangeListener(new GameModeChangeListener(this, modeGroup, tv_mode_name, modeImage));

        for (int i = 0; i < bootTypeTexts.length; i++) {
            bootTypeTexts[i] = (TextView) bootDialog.findViewById(getResources().getIdentifier("boot_type" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) bootTypeTexts[i].getLayoutParams();
            lp3.width = gameConfig.scaleWidthInt(220);
            lp3.height = scaleForScreen(56);
            lp3.leftMargin = gameConfig.scaleWidthInt(5);
            lp3.rightMargin = gameConfig.scaleWidthInt(5);
            bootTypeTexts[i].setTypeface(FontHolder.boldFont);
            bootTypeTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(28));
            bootTypeTexts[i].setPadding(0, scaleForScreen(5), 0, 0);
            bootTypeTexts[i].setOnClickListener(new DashboardTabClickListener(this, i, 0));
        }

        RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) bootDialog.findViewById(R.id.bottom_patti).getLayoutParams();
        params8.bottomMargin = scaleForScreen(20);
        View icon = bootDialog.findViewById(R.id.user_icon);
        LinearLayout.LayoutParams params10 = (LinearLayout.LayoutParams) icon.getLayoutParams();
        params10.width = scaleForScreen(32);
        params10.height = params10.width;
        params10.leftMargin = gameConfig.scaleWidthInt(20);
        rankText = (TextView) bootDialog.findViewById(R.id.user_online);
        params10 = (LinearLayout.LayoutParams) rankText.getLayoutParams();
        params10.leftMargin = gameConfig.scaleWidthInt(10);
        rankText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(22));
        rankText.setTypeface(FontHolder.boldFont);

        // XP icon and value
        View xpIcon = bootDialog.findViewById(R.id.xp_icon);
        LinearLayout.LayoutParams xpParams = (LinearLayout.LayoutParams) xpIcon.getLayoutParams();
        xpParams.width = scaleForScreen(35);
        xpParams.height = xpParams.width;
        xpGainText = (TextView) bootDialog.findViewById(R.id.total_xp);
        xpParams = (LinearLayout.LayoutParams) xpGainText.getLayoutParams();
        xpParams.leftMargin = gameConfig.scaleWidthInt(10);
        xpGainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(22));
        xpGainText.setTypeface(FontHolder.boldFont);

        // Separator line
        View separator = bootDialog.findViewById(R.id.bottom_line);
        LinearLayout.LayoutParams separatorParams = (LinearLayout.LayoutParams) separator.getLayoutParams();
        separatorParams.width = gameConfig.scaleWidthInt(1);
        separatorParams.height = scaleForScreen(28);
        separatorParams.leftMargin = gameConfig.scaleWidthInt(10);
        separatorParams.rightMargin = gameConfig.scaleWidthInt(10);

        // Round info
        roundText = (TextView) bootDialog.findViewById(R.id.round_txt);
        LinearLayout.LayoutParams roundParams = (LinearLayout.LayoutParams) roundText.getLayoutParams();
        roundParams.rightMargin = gameConfig.scaleWidthInt(30);
        roundText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(22));
        roundText.setTypeface(FontHolder.boldFont);
        if (AppState.roundTricks != null) { // Load room values if available
            BootValuePagerAdapter adapter = new BootValuePagerAdapter(currentActivity, AppState.roundTricks);
            bootPager.setAdapter(adapter);
            adapter.updatePages();
            adapter.notifyChanged();
            bootPager.setCurrentItem(selectedMode);
            xpGainText.setText("+ " + AppState.roundTricks.get(selectedMode).get(0).getXp() + " XP");
            roundText.setText("Game Round : " + AppState.roundTricks.get(selectedMode).get(0).getGameRound());
        } else { // Request room values from server
            loader.show();
            loader.setMessage("Please Wait...");
            isLoadingRooms = true;
            JSONObject root = new JSONObject();
            JSONObject data = new JSONObject();
            try {
                root.put("en", "NMBV");
                root.put("data", data);
                BoosterDialog.sendData(root, "NMBV");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Set mode tab selection
        for (int i = 0; i < bootTypeTexts.length; i++) {
            bootTypeTexts[i].setBackgroundResource(i == selectedMode ? R.drawable.tap_selected_boot : R.drawable.tap_unselect_boot);
            bootTypeTexts[i].setTextColor(i == selectedMode ? currentActivity.getResources().getColor(R.color.white) : currentActivity.getResources().getColor(R.color.boot_value_txt));
        }


        bootPager.b(new ViewPager.h_2() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void c(int position) {
                selectedMode = position;
                for (int i = 0; i < bootTypeTexts.length; i++) {
                    bootTypeTexts[i].setBackgroundResource(i == selectedMode ? R.drawable.tap_selected_boot : R.drawable.tap_unselect_boot);
                    bootTypeTexts[i].setTextColor(i == selectedMode ? currentActivity.getResources().getColor(R.color.white) : currentActivity.getResources().getColor(R.color.boot_value_txt));
                }
                xpGainText.setText("+ " + AppState.roundTricks.get(selectedMode).get(0).getXp() + " XP");
                roundText.setText("Game Round : " + AppState.roundTricks.get(selectedMode).get(0).getGameRound());
            }

            @Override
            public void b(int state) {
            }
        });

        rankText.setText(AppState.formatCompactNumber(AppState.tickIntervalMs) + " User Online");
        closeIcon.setOnClickListener(new DashboardClickListener(this, 3));
        themIcon.setOnClickListener(new DashboardClickListener(this,4));
        emojiIcon.setOnClickListener(new DashboardClickListener(this,5));
        Animation shakeAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.shake_anim_infinite);
        if (hideTournamentPanel) themIcon.startAnimation(shakeAnimation);
        emojiIcon.startAnimation(shakeAnimation);
        modeGroup.setVisibility(!isPrivate ? View.GONE : View.VISIBLE);
        bootDialog.show();
    }

    public final void refreshPlayerList() {
        for (int i = 0; i < playerNameTexts.length; i++) {
            if (i < friendList.size()) {
                playerNameTexts[i].setText(friendList.get(i).getName());
                com.bumptech.glide.b_2.d(this)
                        .o(AppState.resolveUrl(friendList.get(i).getImage()))
                        .y(bottomUserImages[i]);
                bottomUserImages[i].setOnClickListener(new DashboardTabClickListener(this, i, 1));
            } else {
                playerNameTexts[i].setText("Player");
                bottomUserImages[i].setImageResource(0);
                bottomUserImages[i].setOnClickListener(null);
            }
        }
    }

}
