package com.callalin.Activity;

import app.ads.RewardedAdLoader;
import app.ui.listeners.BoardCountdownTimer;
import app.ui.listeners.ProductTextSetter;
import app.util.AppState;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callalin.R;
import com.google.gson.Gson;

import currentSoundName.AsyncLoader;
import de.hdodenhof.circleimageview.CircleImageView;

import playerScoreViews.CouponItem;
import spinNameTexts.BillingListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends Activity implements BillingListener, View.OnClickListener {
    public static boolean dailySpinTimerActive;
    public static long collectTimeLeft;
    public static RewardedAdLoader adLoader;
    public static int gameMode2;
    public static ArrayList<CouponItem> coupons2 = new ArrayList<>();
    public static long playingCouponTime = 0L;
    public static long questCouponTime = 0L;
    public static long hollywoodCouponTime = 0L;
    public static long minigameCouponTime = 0L;
    public static long convertorCouponTime = 0L;
    public static long bumperCouponTime = 0L;
    public static long megaCouponTime = 0L;
    public static long lottoTexasCouponTime = 0L;
    public static long dailyGrandCouponTime = 0L;
    public static long jackpotCouponTime = 0L;
    public static long hintCouponTime = 0L;
    public static long starPlaying2xCouponTime = 0L;
    public static long doubleXpCouponTime = 0L;
    public static int cyranixMasterType = -1;
    public static boolean isNewVersion;
    public static boolean eventsHidden;
    public ImageView cardBackView;
    public TextView eventTimerText;
    public CountDownTimer couponTimer;
    public ImageView settingsIcon;
    public FrameLayout cyranixMasterLayout;
    public ImageView closeImage;
    public DialogHelper dialogHelper;
    public ImageView offerImage;
    public RelativeLayout headerLayout;
    public RelativeLayout coinLayout;
    public ImageView avatarIcon;
    public ImageView questCouponIcon;
    public TextView bidInfoText;
    public RelativeLayout topBar;
    public FrameLayout bonusBanner;
    public CountDownTimer maintenanceTimer;
    public ImageView exchangeButton;
    public CountDownTimer flipTimer;
    public ImageView rewardIcon;
    public TextView bonusText;
    public ImageView couponBadge;
    public CircleImageView profileImage_dashboard;
    public ImageView levelMarker;
    public RelativeLayout boosterPanel;
    public int boosterCount;
    public CountDownTimer newGameTimer_DashBoard;
    public FrameLayout rewardFrame;
    public ImageView dailySpinDoneIcon;
    public ImageView unlockButton;
    public RelativeLayout dailySpinBack;
    public ImageView avatarView;
    public ImageView backimg;
    public FrameLayout bonusLayout;
    public FrameLayout collectBar;
    public TextView eventTitleText;
    public FrameLayout collectButton;
    public TextView nameText2;
    public ImageView collectButtonIcon;
    public ImageView dealAnimationIcon;
    public FrameLayout eventFrame;
    public ImageView arrowImg;
    public ImageView bgImage;
    public ImageView dealAnimationImage;
    public ImageView eventButton;
    public TextView buttonText;
    public ImageView eventIcon;
    public ImageView eventTopView;
    public int[] gemIcons = {R.drawable.daimond, R.drawable.rhombus, R.drawable.trapezoid, R.drawable.hexagon, R.drawable.emerald, R.drawable.tonk_master};
    public AppState gameConfig = AppState.getInstance();
    public ImageView[] cardOverlays = new ImageView[2];
    public ImageView[] cardImages2 = new ImageView[2];
    public RelativeLayout[] avatarPanels = new RelativeLayout[2];
    public ImageView[] cardImages3 = new ImageView[5];
    public FrameLayout[] cardFrames = new FrameLayout[2];
    public TextView[] slotTexts = new TextView[6];
    public boolean flag = false;
    public FrameLayout[] slotFrames = new FrameLayout[5];
    public ImageView[] buttonImages = new ImageView[5];
    public CheckBox[] rewardCheckboxes = new CheckBox[6];
    public ImageView[] starImages = new ImageView[4];
    public final LinearLayout[] couponLayouts = new LinearLayout[3];
    public boolean collecting = false;
    public TextView[] buttonValues = new TextView[4];

    public final void applyCoupons() {
        for (int i = 0; i < coupons2.size(); i++) {
            coupons2.get(i).getName();
            String name = coupons2.get(i).getName();
            switch (name) {
                case "double_xp_coupon":
                    doubleXpCouponTime = coupons2.get(i).getTime();
                    break;
                case "jackpot_coupon":
                    jackpotCouponTime = coupons2.get(i).getTime();
                    break;
                case "playing_coupon":
                    playingCouponTime = coupons2.get(i).getTime();
                    couponLayouts[0].setVisibility(View.VISIBLE);
                    couponLayouts[1].setVisibility(View.VISIBLE);
                    break;
                case "hint_coupon":
                    hintCouponTime = coupons2.get(i).getTime();
                    break;
                case "quest_coupon":
                    questCouponTime = coupons2.get(i).getTime();
                    questCouponIcon.setVisibility(View.VISIBLE);
                    break;
                case "starplaying2x_coupon":
                    starPlaying2xCouponTime = coupons2.get(i).getTime();
                    couponLayouts[2].setVisibility(View.VISIBLE);
                    break;
                case "convetor_coupon":
                    convertorCouponTime = coupons2.get(i).getTime();
                    couponBadge.setVisibility(View.VISIBLE);
                    if (dialogHelper.couponTexts[2] != null) {
                        dialogHelper.couponTexts[2].setVisibility(View.VISIBLE);
                    }
                    break;
                case "starplaying_coupon":
                    coupons2.get(i);
                    break;
                case "mega_coupon":
                    megaCouponTime = coupons2.get(i).getTime();
                    break;
                case "bumper_coupon":
                    bumperCouponTime = coupons2.get(i).getTime();
                    break;
                case "lottotexas_coupon":
                    lottoTexasCouponTime = coupons2.get(i).getTime();
                    break;
                case "removeads_coupon":
                    coupons2.get(i);
                    break;
                case "dailygrand_coupon":
                    dailyGrandCouponTime = coupons2.get(i).getTime();
                    break;
                case "minigame_coupon":
                    minigameCouponTime = coupons2.get(i).getTime();
                    couponBadge.setVisibility(View.VISIBLE);
                    if (dialogHelper.couponTexts[1] != null) {
                        dialogHelper.couponTexts[1].setVisibility(View.VISIBLE);
                    }
                    break;
                case "hollywood_coupon":
                    hollywoodCouponTime = coupons2.get(i).getTime();
                    couponBadge.setVisibility(View.VISIBLE);
                    if (dialogHelper.couponTexts[0] != null) {
                        dialogHelper.couponTexts[0].setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
        ArrayList<Long> times = new ArrayList<>();
        times.add(questCouponTime);
        times.add(playingCouponTime);
        times.add(convertorCouponTime);
        times.add(minigameCouponTime);
        times.add(hollywoodCouponTime);
        times.add(hintCouponTime);
        times.add(bumperCouponTime);
        times.add(megaCouponTime);
        times.add(lottoTexasCouponTime);
        times.add(dailyGrandCouponTime);
        times.add(jackpotCouponTime);
        times.add(starPlaying2xCouponTime);
        times.add(doubleXpCouponTime);
        long longest = Collections.max(times);
        if (couponTimer != null) {
            couponTimer.cancel();
        }
        // Counts every coupon down by one second until the longest one runs out
        couponTimer = new CountDownTimer(1000L * longest, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                questCouponTime = questCouponTime > 0L ? questCouponTime - 1L : 0L;
                playingCouponTime = playingCouponTime > 0L ? playingCouponTime - 1L : 0L;
                convertorCouponTime = convertorCouponTime > 0L ? convertorCouponTime - 1L : 0L;
                minigameCouponTime = minigameCouponTime > 0L ? minigameCouponTime - 1L : 0L;
                hollywoodCouponTime = hollywoodCouponTime > 0L ? hollywoodCouponTime - 1L : 0L;
                hintCouponTime = hintCouponTime > 0L ? hintCouponTime - 1L : 0L;
                bumperCouponTime = bumperCouponTime > 0L ? bumperCouponTime - 1L : 0L;
                megaCouponTime = megaCouponTime > 0L ? megaCouponTime - 1L : 0L;
                lottoTexasCouponTime = lottoTexasCouponTime > 0L ? lottoTexasCouponTime - 1L : 0L;
                dailyGrandCouponTime = dailyGrandCouponTime > 0L ? dailyGrandCouponTime - 1L : 0L;
                jackpotCouponTime = jackpotCouponTime > 0L ? jackpotCouponTime - 1L : 0L;
                starPlaying2xCouponTime = starPlaying2xCouponTime > 0L ? starPlaying2xCouponTime - 1L : 0L;
                doubleXpCouponTime = doubleXpCouponTime > 0L ? doubleXpCouponTime - 1L : 0L;
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    public final void updateLeagueEvent(JSONObject eventData, JSONObject spinData, int eventType) throws JSONException {
        eventData.toString();
        switch (eventType) {
            case 0:
                if (eventData.length() == 0 || eventData.getLong("timediff") == 0) {
                    return;
                }
                flag = true;
                eventFrame.setVisibility((eventsHidden && AppState.isBillingReady) ? View.GONE : View.VISIBLE);
                gameMode2 = eventData.getInt("league");
                long remainingTime = eventData.getLong("timediff");
                if (flipTimer != null) {
                    flipTimer.cancel();
                }

                if (remainingTime > 86400) {
                    eventTimerText.setText((remainingTime / 86400 + 1) + " DAY");
                } else if (remainingTime > 3600) {
                    ProductTextSetter.setProductText(remainingTime, 1000L, eventTimerText);
                } else {
                    flipTimer = new BoardCountdownTimer(this, remainingTime * 1000L, 1000L).start();
                }

                switch (gameMode2) {
                    case 1:
                        cardBackView.setVisibility(View.VISIBLE);
                        bgImage.setBackgroundResource(R.drawable.glow_league);
                        eventButton.setBackgroundResource(R.drawable.btn_event);
                        eventIcon.setBackgroundResource(R.drawable.event_icon_dash);
                        eventTimerText.setBackgroundResource(R.drawable.timer_event);
                        eventTopView.setVisibility(View.VISIBLE);
                        FrameLayout.LayoutParams iconParams1 = (FrameLayout.LayoutParams) eventIcon.getLayoutParams();
                        iconParams1.width = scaleForScreen(144);
                        iconParams1.height = scaleForScreen(146);
                        iconParams1.bottomMargin = scaleForScreen(-20);
                        FrameLayout.LayoutParams timerParams1 = (FrameLayout.LayoutParams) eventTimerText.getLayoutParams();
                        timerParams1.gravity = Gravity.BOTTOM | Gravity.CENTER;
                        timerParams1.width = gameConfig.scaleWidthInt(57);
                        timerParams1.height = scaleForScreen(14);
                        timerParams1.bottomMargin = scaleForScreen(5);
                        eventTimerText.setTextColor(Color.parseColor("#ffffff"));
                        eventTimerText.setTextSize(0, gameConfig.scaleWidth(10));
                        break;
                    case 2:
                        cardBackView.setVisibility(View.GONE);
                        bgImage.setBackgroundResource(R.drawable.glow_10);
                        eventButton.setBackgroundResource(R.drawable.btn_10);
                        eventIcon.setBackgroundResource(R.drawable.ic_10);
                        eventTimerText.setBackgroundResource(R.drawable.event_timer_10);
                        eventTopView.setVisibility(View.GONE);
                        FrameLayout.LayoutParams iconParams2 = (FrameLayout.LayoutParams) eventIcon.getLayoutParams();
                        iconParams2.width = gameConfig.scaleWidthInt(288);
                        iconParams2.height = scaleForScreen(161);
                        FrameLayout.LayoutParams timerParams2 = (FrameLayout.LayoutParams) eventTimerText.getLayoutParams();
                        timerParams2.gravity = Gravity.BOTTOM | Gravity.CENTER;
                        timerParams2.width = gameConfig.scaleWidthInt(120);
                        timerParams2.height = scaleForScreen(22);
                        timerParams2.bottomMargin = 0;
                        eventTimerText.setTextColor(Color.parseColor("#ffffff"));
                        eventTimerText.setPadding(0, scaleForScreen(3), 0, 0);
                        eventTimerText.setTextSize(0, gameConfig.scaleWidth(14));

                        break;
                }

                if (!(eventsHidden && AppState.isBillingReady)) {
                    ScaleAnimation scaleAnim1 = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnim1.setDuration(1500L);
                    scaleAnim1.setInterpolator(new LinearInterpolator());
                    scaleAnim1.setFillAfter(false);
                    scaleAnim1.setRepeatMode(Animation.REVERSE);
                    scaleAnim1.setRepeatCount(-1);
                    bgImage.startAnimation(scaleAnim1);
                }
                bonusLayout.setVisibility(View.INVISIBLE);
                break;
            case 2:
                eventData.toString();
                if (eventData.length() == 0) {
                    dailySpinTimerActive = false;
                    if (backimg.getAnimation() != null) {
                        backimg.clearAnimation();
                    }

                    if (avatarView.getAnimation() != null) {
                        avatarView.clearAnimation();
                    }

                    dailySpinDoneIcon.setVisibility(View.VISIBLE);
                    dailySpinBack.setVisibility(View.GONE);
                    backimg.setVisibility(View.GONE);
                    avatarView.setVisibility(View.GONE);
                    return;
                }

                if (eventData.getLong("timediff") > 0) {
                    RotateAnimation rotate1 = new RotateAnimation(0.0f, 360.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate1.setDuration(7200);
                    rotate1.setRepeatCount(RotateAnimation.INFINITE);
                    rotate1.setFillAfter(false);
                    rotate1.setInterpolator(new LinearInterpolator());
                    avatarView.startAnimation(rotate1);

                    RotateAnimation rotate2 = new RotateAnimation(0.0f, -360.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate2.setDuration(7200);
                    rotate2.setRepeatCount(RotateAnimation.INFINITE);
                    rotate2.setFillAfter(false);
                    rotate2.setInterpolator(new LinearInterpolator());
                    backimg.startAnimation(rotate2);

                    dailySpinBack.setVisibility(View.VISIBLE);
                    backimg.setVisibility(View.VISIBLE);
                    avatarView.setVisibility(View.VISIBLE);
                    dailySpinDoneIcon.setVisibility(View.GONE);
                    dailySpinTimerActive = true;

                    startDailySpinTimer(eventData.getLong("timediff"), dailySpinTimerActive);
                    Gson gson = new Gson();
                    ArrayList<Integer> spinResults = gson.fromJson(
                            spinData.getJSONArray("spinResult").toString(),
                            new AsyncLoader<List<Integer>>() {}.type
                    );
                    for (int i = 0; i < rewardCheckboxes.length; i++) {
                        int result = spinResults.get(i);
                        rewardCheckboxes[i].setChecked(result == 1);
                    }
                    return;
                } else if (eventData.getLong("startafter") > 0) {
                    dailySpinTimerActive = false;
                    if (backimg.getAnimation() != null) {
                        backimg.clearAnimation();
                    }

                    if (avatarView.getAnimation() != null) {
                        avatarView.clearAnimation();
                    }

                    dailySpinBack.setVisibility(View.GONE);
                    backimg.setVisibility(View.GONE);
                    avatarView.setVisibility(View.GONE);
                    dailySpinDoneIcon.setVisibility(View.VISIBLE);

                    startDailySpinTimer(eventData.getLong("startafter"), dailySpinTimerActive);
                    return;
                }
                return;
            case 3:
                if (eventData.length() == 0 || eventData.getLong("timediff1") <= 0) {
                    if (cyranixMasterLayout.getAnimation() != null) {
                        cyranixMasterLayout.clearAnimation();
                    }
                    cyranixMasterLayout.setVisibility(View.GONE);
                    return;
                }
                cyranixMasterType = eventData.getInt("type");
                switch (cyranixMasterType) {
                    case 3:
                        cyranixMasterLayout.setBackgroundResource(R.drawable.btn_dash_freegold);
                        break;
                    case 2:
                        cyranixMasterLayout.setBackgroundResource(R.drawable.btn_dash_mingame);
                        break;
                    case 1:
                        cyranixMasterLayout.setBackgroundResource(R.drawable.btn_spade_master);
                        break;
                }

                cyranixMasterLayout.setVisibility((eventsHidden && AppState.isBillingReady) ? View.GONE : View.VISIBLE);
                startTimerDisplay(eventData.getLong("timediff1"));
                break;
        }
    }

    public final void startGameTimers(long milliseconds) {
        if (!flag) {
            if (collectBar.getAnimation() != null) {
                collectBar.clearAnimation();
            }
            if (collectButton.getAnimation() != null) {
                collectButton.clearAnimation();
            }
            if (dealAnimationImage.getAnimation() != null) {
                dealAnimationImage.clearAnimation();
            }
            if (arrowImg.getAnimation() != null) {
                arrowImg.clearAnimation();
            }
            if (buttonText.getAnimation() != null) {
                buttonText.clearAnimation();
            }
            collectButton.setVisibility(View.GONE);
            arrowImg.setVisibility(View.INVISIBLE);
        } else {
           bonusLayout.setVisibility(View.INVISIBLE);

            if (rewardIcon.getAnimation() != null) {
                rewardIcon.clearAnimation();
            }
            bonusBanner.setVisibility(View.INVISIBLE);
        }

        if (newGameTimer_DashBoard != null) {
            newGameTimer_DashBoard.cancel();
        }

        collectTimeLeft = milliseconds;
        collectButton.setEnabled(false);
        dealAnimationIcon.setEnabled(false);
        dealAnimationImage.setEnabled(false);
        buttonText.setEnabled(false);
        collectBar.setEnabled(false);
        collectButtonIcon.setEnabled(false);
        collecting = true;

        newGameTimer_DashBoard = new CountDownTimer((milliseconds * 1000), 1000) {
            public void onTick(long millisUntilFinished) {
                collectTimeLeft -= 1;

                if (!flag) {
                    bonusLayout.setVisibility(View.VISIBLE);
                    buttonText.setText(formatTime(DashBoard.this, millisUntilFinished));
                    collectBar.setVisibility(View.VISIBLE);
                    collectButton.setVisibility(View.GONE);
                } else {
                    bonusText.setText(formatTime(DashBoard.this, millisUntilFinished));
                }
                if (dialogHelper.messageText != null) {
                    dialogHelper.buttonLayout.setVisibility(View.VISIBLE);
                    dialogHelper.bottomContainer.setVisibility(View.GONE);
                    dialogHelper.messageText.setText(formatTime(DashBoard.this, millisUntilFinished));
                }
            }

            public void onFinish() {
                collecting = false;

                if (!flag) {
                    ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(1000);
                    animation.setRepeatMode(Animation.RELATIVE_TO_PARENT);
                    animation.setRepeatCount(-1);
                    animation.setInterpolator(new LinearInterpolator());
                    buttonText.startAnimation(animation);
                    buttonText.setEnabled(true);
                    collectBar.setEnabled(true);
                    collectButtonIcon.setEnabled(true);
                    buttonText.setText("Collect");
                    collectButton.setEnabled(true);
                    dealAnimationIcon.setEnabled(true);
                    dealAnimationImage.setEnabled(true);
                    bonusLayout.setVisibility(View.VISIBLE);
                    playFlipAnimation(DashBoard.this);
                } else {
                    Animation textAnim = AnimationUtils.loadAnimation(DashBoard.this, R.anim.text_in);
                    bonusBanner.setVisibility(View.VISIBLE);


                    bonusBanner.startAnimation(textAnim);
                    bonusText.setText("Collect");
                    ScaleAnimation rewardAnim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rewardAnim.setDuration(1000);
                    rewardAnim.setInterpolator(new LinearInterpolator());
                    rewardAnim.setRepeatCount(-1);
                    rewardAnim.setRepeatMode(Animation.RELATIVE_TO_PARENT);
                    rewardAnim.setFillAfter(false);
                    rewardIcon.startAnimation(rewardAnim);
                }

                if (dialogHelper.messageText != null) {
                    dialogHelper.cardTexts[boosterCount].setVisibility(View.VISIBLE);
                    dialogHelper.buttonLayout.setVisibility(View.GONE);
                    dialogHelper.bottomContainer.setVisibility(View.VISIBLE);
                }
            }
        }.start();
    }

    public final void startMaintenanceTimer(long milliseconds) {
        AppState.isRematchPending = true;
        bidInfoText.setVisibility(View.VISIBLE);

        TranslateAnimation moveAnim = new TranslateAnimation(0, 0, 0, (AppState.screenWidth * -5 / 720));
        moveAnim.setDuration(400);
        moveAnim.setRepeatCount(-1);
        moveAnim.setRepeatMode(Animation.RELATIVE_TO_PARENT);
        moveAnim.setFillAfter(false);
        moveAnim.setInterpolator(new LinearInterpolator());

        bidInfoText.setVisibility(View.VISIBLE);
        bidInfoText.startAnimation(moveAnim);

        maintenanceTimer = new CountDownTimer(milliseconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                AppState.lastEventTime -= 1;
                bidInfoText.setText(getString(R.string.maintanance_ma_jase, formatTime(DashBoard.this, millisUntilFinished)));
                if (AppState.lastEventTime < 7) {
                    Handler handler = MiniGame.gameHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1205);
                    }
                }
            }

            public void onFinish() {
                AppState.lastEventTime = 0;
                AppState.isDialogOpen = true;
                AppState.isRematchPending = false;

                if (bidInfoText.getAnimation() != null) {
                    bidInfoText.clearAnimation();
                }

                bidInfoText.setVisibility(View.GONE);
                Intent maintenanceIntent = new Intent(DashBoard.this, Maintenance.class);
                startActivity(maintenanceIntent);
                overridePendingTransition(R.anim.transition_in, R.anim.none);
            }
        }.start();
    }

    public final void startDailySpinPulse() {
        ScaleAnimation pulseAnim = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnim.setRepeatCount(Animation.INFINITE);
        pulseAnim.setRepeatMode(Animation.RELATIVE_TO_PARENT);
        pulseAnim.setInterpolator(new LinearInterpolator());
        pulseAnim.setFillAfter(false);
        pulseAnim.setDuration(1000L);
        avatarIcon.setEnabled(true);
        avatarIcon.setBackgroundResource(R.drawable.daily_spin_enable);
        avatarIcon.startAnimation(pulseAnim);
    }

}
