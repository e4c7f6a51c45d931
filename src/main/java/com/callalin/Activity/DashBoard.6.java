package com.callalin.Activity;

import app.billing.BillingListener;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listeners.DashBoardAnimationListener2;
import app.ui.listeners.MultiTaskCallback;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.RewardedAdLoader;

import app.socket.BoosterDialog;
import app.socket.ServerRequests;

import app.model.CouponItem;
import app.model.PlayerInfo2;

import app.util.AppState;
import app.util.LoadingDialog;
import app.util.ShakeAnimation;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends Activity implements BillingListener, View.OnClickListener {
    public static Handler uiHandler;
    public static RewardedAdLoader adLoader;
    public static long starPlaying2xCouponTime = 0;
    public static long boosterCountdown = 0;
    public static int cyranixMasterType = -1;
    public static boolean sessionFlag;
    public CouponItem pendingCoupon;
    public CountDownTimer bidTimer;
    public TextView gemText;
    public FrameLayout notesBadge;
    public FrameLayout chatFrame;
    public ImageView eventIcon;
    public CountDownTimer cyranixTimer;
    public FrameLayout cyranixMasterLayout;
    public TextView countText;
    public FrameLayout avatarFrame;
    public DashboardDialogs dialogs;
    public CountDownTimer countDownTimer;
    public ImageView avatarIcon;
    public PlayerInfo2 adListener;
    public ImageView closeIcon;
    public LinearLayout animLayout;
    public PlayerInfo2 interstitialListener;
    public TextView titleText;
    public ImageView chestIcon;
    public CountDownTimer dealTimer;
    public Dialog bootDialog;
    public CountDownTimer maintenanceTimer;
    public ImageView boosterIcon;
    public CountDownTimer flipTimer;
    public CountDownTimer animTimer;
    public CountDownTimer pingTimer;
    public LoadingDialog loader;
    public ImageView arrowIcon;
    public CircleImageView profileImage;
    public ImageView settingsIcon;
    public HorizontalScrollView scrollView;
    public TextView nameText;
    public RelativeLayout boosterPanel;
    public TextView levelLabel;
    public int boosterCount;
    public RelativeLayout boosterInfoPanel;
    public CountDownTimer collectCountdown;
    public FrameLayout rewardFrame;
    public FrameLayout bonusFrame;
    public ImageView backPurchaseBooster;
    public ImageView closeIcon2;
    public RelativeLayout dailySpinBack;
    public ImageView boxImage;
    public ImageView boxOpenIcon;
    public ImageView menuIcon;
    public CountDownTimer resultTimer;
    public CountDownTimer countdownTimer;
    public ScaleAnimation pulseAnimation;
    public String[] textItems;
    public ImageView giftIcon;

    public int[] gemIcons = {R.drawable.daimond, R.drawable.rhombus, R.drawable.trapezoid, R.drawable.hexagon, R.drawable.emerald, R.drawable.tonk_master};

    public AppState gameConfig = AppState.getInstance();
    public ImageView[] boostImages = new ImageView[2];
    public ImageView[] badgeImages = new ImageView[2];
    public ImageView[] buttonImages = new ImageView[2];
    public ImageView[] cardOverlays = new ImageView[2];
    public ImageView[] modeButtons = new ImageView[5];
    public FrameLayout[] slotFrames = new FrameLayout[2];
    public LinearLayout[] rowLayouts = new LinearLayout[6];
    public TextView[] slotTexts = new TextView[6];
    public LinearLayout[] badgeRows = new LinearLayout[2];
    public ImageView[] badgeIcons = new ImageView[2];
    public TextView[] avatarNameTexts = new TextView[2];
    public FrameLayout[] frameSlots = new FrameLayout[5];
    public RelativeLayout[] bottomLeftLayouts = new RelativeLayout[3];
    public ImageView[] bottomLeftIcons = new ImageView[3];
    public TextView[] bottomLeftTexts = new TextView[3];
    public TextView[] infoTexts = new TextView[2];
    public FrameLayout[] iconFrames = new FrameLayout[6];
    public boolean isBusy = false;
    public LinearLayout[] animRows = new LinearLayout[14];
    public ImageView[] animIcons = new ImageView[14];
    public TextView[] animLabels = new TextView[14];
    public boolean isLoading = false;
    public boolean isTimerRunning = false;
    public boolean boosterUnlocked = false;
    public TextView[] modeLabels = new TextView[4];
    public TextView[] buttonValues = new TextView[4];
    public long bonusSecondsLeft = 0;
    public long lastPingMillis = 0;

    public void updateBoosterDialog(int errcode, CouponItem item) {
        if (dialogs.activateFrame == null) {
            return;
        }
        pendingCoupon = item;
        switch (errcode) {
            case 0:
                dialogs.activateFrame.setVisibility(View.GONE);
                dialogs.showAlertDialog("Alert!!!", "Only one Booster is activate at one time. It is already activate.", "OK", "");
                break;
            case 1:
                dialogs.activateFrame.setVisibility(View.GONE);
                dialogs.showAlertDialog("Alert!", "Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.", "Ok-Fine", "");
                break;
            case 2:
                dialogs.activateFrame.setVisibility(View.VISIBLE);
                dialogs.activateTitle.setText(new StringBuilder().append("Confirm ").append(item.getTitle()).append(" activate?").toString());
                dialogs.activateDescText.setText(item.getDescription());
                int resID = getResources().getIdentifier(item.getIconName() + "_big", "drawable", getPackageName());
                dialogs.badgeIcon.setBackgroundResource(resID);
                dialogs.boosterTimer.setText(formatTime(item.getDurationSeconds() * 1000L));
                dialogs.boosterTimerLayout.setVisibility(item.getTimerType() == 1 ? View.INVISIBLE : View.VISIBLE);
                if (item.getQuantity() > 0) {
                    dialogs.activateStoneLayout.setVisibility(View.GONE);
                } else {
                    dialogs.activateStoneLayout.setVisibility(View.VISIBLE);

                    // Prices above the player's balance are shown in red.
                    if (item.getCoinPrice() != 0) {
                        dialogs.labelTexts[0].setVisibility(View.VISIBLE);
                        dialogs.slotIcons[0].setVisibility(View.VISIBLE);
                        dialogs.labelTexts[0].setText(item.getCoinPrice() + " ");
                        dialogs.labelTexts[0].setTextColor(item.getCoinPrice() > PreferenceManager.getCoins() ? Color.parseColor("#f44336") : Color.parseColor("#401B08"));
                    } else {
                        dialogs.slotIcons[0].setVisibility(View.GONE);
                        dialogs.labelTexts[0].setVisibility(View.GONE);
                    }

                    if (item.getGemPrice() != 0) {
                        dialogs.labelTexts[1].setVisibility(View.VISIBLE);
                        dialogs.slotIcons[1].setVisibility(View.VISIBLE);
                        dialogs.labelTexts[1].setText(item.getGemPrice() + " ");
                        dialogs.labelTexts[1].setTextColor(item.getGemPrice() > PreferenceManager.getGems() ? Color.parseColor("#f44336") : Color.parseColor("#401B08"));
                    } else {
                        dialogs.slotIcons[1].setVisibility(View.GONE);
                        dialogs.labelTexts[1].setVisibility(View.GONE);
                    }

                    if (item.getDiamondPrice() != 0) {
                        dialogs.labelTexts[2].setVisibility(View.VISIBLE);
                        dialogs.slotIcons[2].setVisibility(View.VISIBLE);
                        dialogs.labelTexts[2].setText(item.getDiamondPrice() + " ");
                        dialogs.labelTexts[2].setTextColor(item.getDiamondPrice() > PreferenceManager.getDiamonds() ? Color.parseColor("#f44336") : Color.parseColor("#401B08"));
                    } else {
                        dialogs.slotIcons[2].setVisibility(View.GONE);
                        dialogs.labelTexts[2].setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    // Counts both reward timers down every second and refreshes the reward text.
    public final void startBonusCountdown(long ms) {
        if (resultTimer != null) resultTimer.cancel();
        resultTimer = new CountDownTimer(ms, 1000) {
            public void onTick(long millisUntilFinished) {

                bonusSecondsLeft = bonusSecondsLeft > 0 ? bonusSecondsLeft - 1000 : 0;
                lastPingMillis = lastPingMillis > 0 ? lastPingMillis - 1000 : 0;
                if (bonusSecondsLeft == 0) dialogs.offersShown = true;
                if (lastPingMillis == 0) isBusy = true;

                if (dialogs.amountText != null)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    dialogs.amountText.setText(Html.fromHtml(getString(R.string.reward_video_bonus, formatTime(dialogs.notesReward ? lastPingMillis : bonusSecondsLeft)), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    dialogs.amountText.setText(Html.fromHtml(getString(R.string.reward_video_bonus, formatTime(dialogs.notesReward ? lastPingMillis : bonusSecondsLeft))));
                }
            }

            public void onFinish() {
            }
        }.start();
    }

    public void animateBoosterOpen(final ArrayList<CouponItem> result) {
        boosterInfoPanel.setVisibility(View.VISIBLE);
        findViewById(R.id.scrollview).scrollTo(0, 100);

        RotateAnimation anim1 = new RotateAnimation(-5.0f, +5.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim1.setDuration(100);
        anim1.setFillAfter(false);
        anim1.setRepeatCount(16);
        anim1.setRepeatMode(Animation.REVERSE);
        anim1.setInterpolator(new LinearInterpolator());
        boxImage.setBackgroundResource(R.drawable.close_box_booster);
        boxImage.startAnimation(anim1);
        boxOpenIcon.setVisibility(View.INVISIBLE);
        backPurchaseBooster.setVisibility(View.VISIBLE);

        RotateAnimation anim0 = new RotateAnimation(0.0f, +360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim0.setFillAfter(false);
        anim0.setInterpolator(new LinearInterpolator());
        anim0.setDuration(3600);
        anim0.setRepeatCount(Animation.INFINITE);

        // Once the box stops shaking, each booster flies out of the box into its row.
        anim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                boxImage.setBackgroundResource(R.drawable.box_open_booster);
                boxOpenIcon.setVisibility(View.VISIBLE);

                int size = result.size();
                ScaleAnimation scaleAnimations[] = new ScaleAnimation[size];
                TranslateAnimation translateAnimations[] = new TranslateAnimation[size];
                RotateAnimation rotateAnimations[] = new RotateAnimation[size];
                AnimationSet animationSets[] = new AnimationSet[size];
                for (int i = 0; i < result.size(); i++) {
                    rotateAnimations[i] = new RotateAnimation(-5.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimations[i].setInterpolator(new LinearInterpolator());
                    rotateAnimations[i].setDuration(1000);
                    rotateAnimations[i].setFillAfter(false);
                    rotateAnimations[i].setRepeatMode(Animation.REVERSE);

                    scaleAnimations[i] = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimations[i].setInterpolator(new BounceInterpolator());
                    scaleAnimations[i].setFillAfter(false);
                    scaleAnimations[i].setDuration(1000);
                    int xx = absoluteLeft(animRows[i]) - absoluteLeft(boxOpenIcon);
                    int yy = absoluteTop(animRows[i]) - absoluteTop(boxOpenIcon);
                    if(i>2) yy += gameConfig.scaleHeightInt(126);
                    translateAnimations[i] = new TranslateAnimation(-xx, 0, -yy, 0);
                    translateAnimations[i].setDuration(1000);
                    translateAnimations[i].setFillAfter(false);
                    translateAnimations[i].setInterpolator(new LinearInterpolator());

                    animationSets[i] = new AnimationSet(true);
                    animationSets[i].setStartOffset(i * 300);
                    animationSets[i].addAnimation(rotateAnimations[i]);
                    animationSets[i].addAnimation(scaleAnimations[i]);
                    animationSets[i].addAnimation(translateAnimations[i]);
                    animRows[i].startAnimation(animationSets[i]);
                    animRows[i].setVisibility(View.VISIBLE);
                    animIcons[i].setVisibility(View.VISIBLE);
                    int resID = getResources().getIdentifier(result.get(i).getIconName() + "_big", "drawable", getPackageName());
                    animIcons[i].setBackgroundResource(resID);
                    animLabels[i].setText("x " + result.get(i).getQuantity());
                    animLabels[i].setVisibility(View.VISIBLE);

                    animationSets[i].getAnimations().get(2).setAnimationListener(new DashBoardAnimationListener2(DashBoard.this, i, result));
                }
                closeIcon2.startAnimation(anim0);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final void startPingTimer() {
        if(pingTimer != null) pingTimer.cancel();
        pingTimer = new CountDownTimer(50000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                ServerRequests.sendOfferFetchCoins();
            }
        }.start();
    }

    public void startTimerDisplay(long startWithSeconds) {
        if(startWithSeconds == 0) return;
        boosterCountdown = startWithSeconds;
        Animation anim = new ShakeAnimation(15f, -15f, 0f, 0f, 0f, 0f);
        anim.setDuration((long) (1000));
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(false);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        cyranixMasterLayout.startAnimation(anim);

        if(cyranixTimer !=null) cyranixTimer.cancel();
        if(startWithSeconds > 86400){
            countText.setText((1 + (startWithSeconds/86400)) + "D " + AppState.formatHours(startWithSeconds%86400));
            if(dialogs.spinPointsText != null) dialogs.spinPointsText.setText((1 + (startWithSeconds/86400)) + "D " + AppState.formatHours(startWithSeconds%86400));
        } else
        if (startWithSeconds > 3600) {
            countText.setText(AppState.formatDuration( startWithSeconds * 1000));
            if(dialogs.spinPointsText != null) dialogs.spinPointsText.setText(AppState.formatDuration( startWithSeconds * 1000));
        } else {
            // Under an hour the remaining time ticks down every second.
            cyranixTimer = new CountDownTimer(startWithSeconds * 1000, 1000) {

                public void onTick(long millisUntilFinished) {
                    countText.setText(formatTime(millisUntilFinished));
                    if(dialogs.spinPointsText != null) dialogs.spinPointsText.setText(formatTime(millisUntilFinished));
                }
                public void onFinish() {
                }

            };
            cyranixTimer.start();
        }
    }

    public final void shareInviteLink() {
        String invitedby = PreferenceManager.getUserId();
        String inviteUrl = "https://cardgames.example/?invitedby=" + invitedby;

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(inviteUrl))
                .setDomainUriPrefix("https://share.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(getPackageName()).setMinimumVersion(1).build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setDescription("Cyranix is No 1 card Game With Some Unique Play Mode/")
                        .setTitle("Cyranix Multiplayer Card Game")
                        .setImageUrl(Uri.parse(AppState.resolveUrl("upload/app_icon.png"))).build())
                .buildShortDynamicLink()
                .addOnCompleteListener(MultiTaskCallback.INSTANCE);
    }

    public final void parseOfferData(String val) {
        try {
            JSONObject jsobj = new JSONObject(val);
            JSONObject dataobj = jsobj.getJSONObject("data");
            AppState.playerRoster = new Gson().fromJson(dataobj.getJSONArray("offerdata").toString(), new TypeToken<ArrayList<PlayerInfo2>>() {
            }.getType());
            for(int i=0;i< AppState.playerRoster.size();i++){
                if(AppState.playerRoster.get(i).getOfferType().equals("firsttimepurchase")){
                    adListener = AppState.playerRoster.get(i);
                } else
                if(AppState.playerRoster.get(i).getOfferType().equals("sectimepurchase")){
                    interstitialListener = AppState.playerRoster.get(i);
                }
            }
            dialogs.cardList = new Gson().fromJson(dataobj.getJSONArray("leafdata").toString(), new TypeToken<ArrayList<PlayerInfo2>>() {
            }.getType());
            if (isLoading) {
                handleLuckySpinData();
            } else {
                isTimerRunning = true;
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this.getApplicationContext(), ">>DashBoard ", "Method-CheckOtherProduct", e);
            e.printStackTrace();
        }

    }

    // Scales a value designed for a 720px wide screen to the current screen width.
    public final int scaleForScreen(int value) {
        return value * AppState.screenWidth / 720;
    }

    @Override
    public void finish() {
        AppState.dismissAllDialogs(this, ">>DashBoard ");
        if (bidTimer != null) {
            bidTimer.cancel();
        }

        if (maintenanceTimer != null) {
            maintenanceTimer.cancel();
        }
        if (dialogs.infoDialog != null && dialogs.infoDialog.isShowing()) {
            dialogs.infoDialog.dismiss();
        }
        if (dialogs.dialog2 != null && dialogs.dialog2.isShowing()) {
            dialogs.dialog2.dismiss();
        }
        if (dialogs.rewardDialog2 != null && dialogs.rewardDialog2.isShowing()) {
            dialogs.rewardDialog2.dismiss();
        }
        if (dialogs.bonusDialog != null && dialogs.bonusDialog.isShowing()) {
            dialogs.bonusDialog.dismiss();
        }
        if (dialogs.popupDialog != null && dialogs.popupDialog.isShowing()) {
            dialogs.popupDialog.dismiss();
        }
        if (dialogs.houseDialog != null && dialogs.houseDialog.isShowing()) {
            dialogs.houseDialog.dismiss();
        }
        if (dialogs.bonusDialog2 != null && dialogs.bonusDialog2.isShowing()) {
            dialogs.bonusDialog2.dismiss();
        }
        if (dialogs.dialog != null && dialogs.dialog.isShowing()) {
            dialogs.dialog.dismiss();
        }
        if (DashboardDialogs.sharedDialog != null && DashboardDialogs.sharedDialog.isShowing()) {
            DashboardDialogs.sharedDialog.dismiss();
        }
        if (dialogs.boosterDialog != null && dialogs.boosterDialog.isShowing()) {
            dialogs.boosterDialog.dismiss();
        }
        if (dialogs.confirmDialog != null && dialogs.confirmDialog.isShowing()) {
            dialogs.confirmDialog.dismiss();
        }
        if (DashboardDialogs.currentMuseumDialog != null && DashboardDialogs.currentMuseumDialog.isShowing()) {
            DashboardDialogs.currentMuseumDialog.dismiss();
        }
        if (DashboardDialogs.rewardDialog != null && DashboardDialogs.rewardDialog.isShowing()) {
            DashboardDialogs.rewardDialog.dismiss();
        }
        if (dialogs.chipDialog != null && dialogs.chipDialog.isShowing()) {
            dialogs.chipDialog.dismiss();
        }
        if (dialogs.messageDialog != null && dialogs.messageDialog.isShowing()) {
            dialogs.messageDialog.dismiss();
        }
        if (dialogs.boosterDialog2 != null && dialogs.boosterDialog2.isShowing()) {
            dialogs.boosterDialog2.dismiss();
        }
        if (bootDialog != null && bootDialog.isShowing()) {
            bootDialog.dismiss();
        }
        if (dealTimer != null) {
            dealTimer.cancel();
        }
        if (collectCountdown != null) {
            collectCountdown.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (resultTimer != null) {
            resultTimer.cancel();
        }
        if (cyranixTimer != null) {
            cyranixTimer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (dialogs.countDownTimer != null) {
            dialogs.countDownTimer.cancel();
        }
        if (flipTimer != null) {
            flipTimer.cancel();
        }
        if (animTimer != null) {
            animTimer.cancel();
        }
        if (pingTimer != null) {
            pingTimer.cancel();
        }
        if (dialogs.noticeDialog != null && dialogs.noticeDialog.isShowing()) {
            dialogs.noticeDialog.dismiss();
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacks((Runnable) null);
            uiHandler = null;
        }
        if (dialogs.optionsDialog != null && dialogs.optionsDialog.isShowing()) {
            dialogs.optionsDialog.dismiss();
        }
        if (dialogs.freeGoldDialog != null && dialogs.freeGoldDialog.isShowing()) {
            dialogs.freeGoldDialog.dismiss();
        }
        if (dialogs.tipsDialog != null && dialogs.tipsDialog.isShowing()) {
            dialogs.tipsDialog.dismiss();
        }
        if (dialogs.emojiDialog != null && dialogs.emojiDialog.isShowing()) {
            dialogs.emojiDialog.dismiss();
        }
        if (dialogs.alertDialog != null && dialogs.alertDialog.isShowing()) {
            dialogs.alertDialog.dismiss();
        }
        if (dialogs.noticeDialog != null && dialogs.noticeDialog.isShowing()) {
            dialogs.noticeDialog.dismiss();
        }
        if (dialogs.detailDialog != null && dialogs.detailDialog.isShowing()) {
            dialogs.detailDialog.dismiss();
        }

        AppState.isPremium = false;

        if (BoosterDialog.networkClient != null && BoosterDialog.networkClient.connected) {
            AppState.isChatEnabled = true;
            BoosterDialog.networkClient.off("res", BoosterDialog.socketListener);
            BoosterDialog.networkClient.disconnect();
            BoosterDialog.networkClient.disconnect();
            BoosterDialog.networkClient = null;
        }
        if (loader != null && loader.showing) {
            loader.hide();
        }
        super.finish();
    }
}
