package com.callalin.Activity;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.DashBoardRunnable;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ProgressUpdateListener;
import app.ui.listeners.ResourceViews;
import app.ui.listeners.ScreenClickListener;
import playerScoreViews.CouponItem;
import playerScoreViews.PlayerInfo2;
import tasks.DelayedRunnable;

import f2.k_2;
import f2.s_2;

import app.util.AppState;
import app.util.FontHolder;
import app.util.SoundManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

// Builds the promo and rate-us dialogs, runs the flying reward animation of the chips,
// and starts the countdown.
public class DashboardDialogs {

    public Activity activity;
    public FrameLayout chipsFrame;
    public DashBoard dashBoard;
    public int selectedIndex3 =0;
    public ImageView targetIcon, coinIcon;

    public long lastTapTime = 0;
    public int animState=0;

    public AppState gameState;
    public TextView amountText;
    public Dialog boosterDialog,bonusDialog, boosterDialog2,bonusDialog2;

    public static Dialog sharedDialog;
    public TextView actionButton;

    public ArrayList<PlayerInfo2.BoosterItem> historyList;
    public ArrayList<CouponItem> cardList2;

    public Dialog dialogT, dialogU;
    public ImageView[] cardImages = new ImageView[5];
    public int currentSlot = 0;

    public ImageView[] iconViews = new ImageView[2];
    public ImageView[] cardCloseImages = new ImageView[2];




    public TextView[] countTexts = new TextView[3];
    public ImageView[] slotIcons = new ImageView[3];

    public static long countdownMillis;
    public CountDownTimer countDownTimer;


    public SoundManager albumRepository;

    public boolean bonusPending = false;
    public ImageView[] dotImages =new ImageView[10];
    public FrameLayout[] rewardFrames;
    public ImageView[] rewardIcons;



    

    public final void playFlyAnimation(int anim, int gold, int fromValue, int toValue,  TextView goldText, boolean isBonusReady) {
        albumRepository.playMagicCollect();

        int startX = getAbsoluteLeft(chipsFrame);
        int endX = getAbsoluteLeft(targetIcon);

        int startY = getAbsoluteTop(chipsFrame);
        int endY = getAbsoluteTop(targetIcon);
        chipsFrame.bringToFront();

        AnimationSet set = new AnimationSet(false);
        TranslateAnimation fly = new TranslateAnimation(
                0, endX - startX,
                0, endY - startY
        );
        fly.setDuration(700);
        fly.setFillAfter(false);
        fly.setInterpolator(new LinearInterpolator());

        // Pulse: bigger, then back
        ScaleAnimation pulse = new ScaleAnimation(
                1.0f, 1.8f,
                1.0f, 1.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        pulse.setDuration(350);
        pulse.setFillAfter(false);
        pulse.setRepeatCount(1);
        pulse.setRepeatMode(Animation.REVERSE); // going back to normal size
        pulse.setInterpolator(new LinearInterpolator());

        dotImages[anim].setVisibility(View.VISIBLE);


        set.addAnimation(pulse);
        set.addAnimation(fly);



        dotImages[anim].startAnimation(set);

        ((Animation) set.getAnimations().get(1))
                .setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) {}
                    @Override public void onAnimationRepeat(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        if (anim== dotImages.length-1){

                            chipsFrame.setVisibility(View.INVISIBLE);
                            actionButton.setEnabled(true);

                            ValueAnimator animator = ValueAnimator.ofFloat(fromValue, toValue);
                            animator.setDuration(1000);

                            int finalGold = gold;
                            animator.addUpdateListener(new ProgressUpdateListener(this,goldText,finalGold));
                            animator.start();

                            if (isBonusReady) {
                                bonusPending = true;

                                Handler uiHandler = DashBoard.uiHandler;
                                if (uiHandler != null) {
                                    uiHandler.postDelayed(new DelayedRunnable(this), 1200);
                                }
                            }

                        }

                    }
                });
    }



    public void startCountdown(long putTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countdownMillis = putTime;

        DashBoardRunnable countdownRunnable = new DashBoardRunnable(this, putTime,0);
        Executors.newSingleThreadExecutor().execute(countdownRunnable);
    }


    public void showPromoDialog(String finalImg, String finalTemplate, int offerId) {

        if (DashBoard.freeGoldDialogShown || dashBoard.dialogLayout.getVisibility() == View.VISIBLE) {
            return;
        }


        if (dialogT != null && dialogT.isShowing()) {
            return;
        }
        if(finalImg==null || finalImg.equals(""))
            return;



        if (dialogU!= null && dialogU.isShowing()) {
            dialogU.dismiss();
        }
        if (boosterDialog2 != null && boosterDialog2.isShowing()) {
            return;
        }


        lastTapTime = SystemClock.elapsedRealtime();

        AppState.isPrivate=true;



        boosterDialog2 = new Dialog(activity, R.style.DialogTheme);

        boosterDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        boosterDialog2.setContentView(R.layout.promo_dialog);
        boosterDialog2.setCancelable(false);
        boosterDialog2.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;


        ImageView prmoImg = boosterDialog2.findViewById(R.id.prmo_img);
        FrameLayout.LayoutParams lpp = (FrameLayout.LayoutParams) prmoImg.getLayoutParams();
        lpp.width = gameState.scaleWidth(1280);
        lpp.height = scaleToScreen(720);

        ImageView imageClose = boosterDialog2.findViewById(R.id.close_btn);
        FrameLayout.LayoutParams iparams = (FrameLayout.LayoutParams) imageClose.getLayoutParams();

        int wi = AppState.screenWidth;
        int closeSize = wi * 106 / 720;

        iparams.height =iparams.width= closeSize;
        iparams.topMargin = iparams.rightMargin = wi * 10 / 720;


        LinearLayout.LayoutParams  seekbarParams;
        LinearLayout.LayoutParams  completeParams ;


        LinearLayout  discription_layout= boosterDialog2.findViewById(R.id.discription);
        FrameLayout.LayoutParams dParam = (FrameLayout.LayoutParams) discription_layout.getLayoutParams();
        dParam.rightMargin = dParam.leftMargin = gameState.scaleWidth(160);
        dParam.bottomMargin = scaleToScreen(70);


        TextView oname = boosterDialog2.findViewById(R.id.offer_name);
        oname.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(40));
        oname.setTypeface(FontHolder.boldTypeface);

        TextView offer = boosterDialog2.findViewById(R.id.discription_txt);
        offer.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(22));
        offer.setTypeface(FontHolder.boldTypeface);

        SeekBar pbar = boosterDialog2.findViewById(R.id.seekBar);
        seekbarParams = (LinearLayout.LayoutParams) pbar.getLayoutParams();
       seekbarParams.weight = gameState.scaleWidth(494);
       seekbarParams.height = scaleToScreen(22);
       seekbarParams.topMargin = scaleToScreen(10);

        TextView complete = boosterDialog2.findViewById(R.id.complete_txt);        complete.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(22));
        complete.setTypeface(FontHolder.boldTypeface);

        completeParams = (LinearLayout.LayoutParams) complete.getLayoutParams();
        completeParams.topMargin = scaleToScreen(6);




        imageClose.setOnClickListener(new ActionClickListener2(this,finalTemplate,0));




        dashBoard.bannerFilePaths = new HashMap<>();


        try {
            String promoImages = PreferenceManager.preferences.getString("PromoBanner", "");
            JSONObject promoObject = new JSONObject(promoImages);

            if(promoObject.has(finalImg) && new File(promoObject.getString(finalImg)).exists())
            {
                  promoObject.getString(finalImg);
                prmoImg.setImageURI(Uri.parse(promoObject.getString(finalImg)));
            }
            else {
                ((com.bumptech.glide.h_2) com.bumptech.glide.b_2.e(activity.getApplicationContext()).j().B(finalImg)
                        .a(new v2.f_2().d(k_2.a)).a(new v2.f_2().o(true))
                        .i(R.drawable.banner_placeholder)).y(prmoImg);
            }
        } catch (JSONException e) {
            e.toString();

            ((com.bumptech.glide.h_2) com.bumptech.glide.b_2.e(activity.getApplicationContext()).j().B(finalImg)
                    .a(((v2.f_2) new v2.f_2().d(k_2.a)).a(new v2.f_2().o(true)))
                    .i(R.drawable.banner_placeholder)).z(new v2.e_2() {
                @Override
                public boolean b(Object e, Object model, w2.h_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
                    Drawable resource3 = (Drawable) e;
                    return false;
                }

                @Override
                public boolean a(s_2 e, Object model, w2.h_2 target, boolean isFirstResource) {
                    return false;
                }
            }).y(prmoImg);

            e.printStackTrace();

        }


        discription_layout.setVisibility(View.GONE);

        prmoImg.setOnClickListener(new ActionClickListener2(this,finalTemplate,1));




        boosterDialog2.show();
    }



    public void showRateUsDialog() {


        boolean today = AppState.isDebugMode;
        boolean weeks =   AppState.isMusicOn;

        if (!AppState.isDebugMode) {
            return;
        }


        if (dialogT != null && dialogT.isShowing()) {
            return;
        }
        if (dialogU != null && dialogU.isShowing()) {
            return;
        }
        dialogU = new Dialog(activity, R.style.DialogTheme);
        dialogU.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogU.setContentView(R.layout.rateus_dialog);
        dialogU.setCancelable(false);
        dialogU.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        View alert_bg = dialogU.findViewById(R.id.alert_bg);
        FrameLayout.LayoutParams a_bg = (FrameLayout.LayoutParams) alert_bg.getLayoutParams();
        a_bg.width = gameState.scaleWidth(730);
        a_bg.height = scaleToScreen(431);

        TextView title = dialogU.findViewById(R.id.alert_title);
        RelativeLayout.LayoutParams ttparams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        ttparams.topMargin = scaleToScreen(10);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(40));
        title.setTypeface(FontHolder.boldTypeface);

        ImageView alert_close = dialogU.findViewById(R.id.alert_close);
        RelativeLayout.LayoutParams a_close = (RelativeLayout.LayoutParams) alert_close.getLayoutParams();
        a_close.width = a_close.height = scaleToScreen(66);
        a_close.topMargin = scaleToScreen(10);
        a_close.rightMargin = gameState.scaleWidth(10);

        TextView m1 = dialogU.findViewById(R.id.alert_message1);
        RelativeLayout.LayoutParams m1_par = (RelativeLayout.LayoutParams) m1.getLayoutParams();
        m1_par.topMargin = scaleToScreen(30);
        m1.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(28));
        m1.setTypeface(FontHolder.boldTypeface);

        TextView m2 = dialogU.findViewById(R.id.alert_message2);
        m2.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(24));
        m2.setTypeface(FontHolder.boldTypeface);

        View b_linear = dialogU.findViewById(R.id.alert_button_linear);
        RelativeLayout.LayoutParams b_linear_params = (RelativeLayout.LayoutParams) b_linear.getLayoutParams();
        b_linear_params.bottomMargin = scaleToScreen(20);

        TextView yes = dialogU.findViewById(R.id.alert_yes);
        yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(28));
        yes.setTypeface(FontHolder.boldTypeface);
        yes.setPadding(0, 0, 0,gameState.scalePadding(10));



        LinearLayout.LayoutParams a_yes = (LinearLayout.LayoutParams) yes.getLayoutParams();
        a_yes.width = gameState.scaleWidth(178);
        a_yes.height = scaleToScreen(72);

        TextView no = dialogU.findViewById(R.id.alert_no);
        no.setPadding(0, 0, 0,gameState.scalePadding(10));

        no.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(28));
        no.setTypeface(FontHolder.boldTypeface);
        LinearLayout.LayoutParams a_no = (LinearLayout.LayoutParams) no.getLayoutParams();
        a_no.width = gameState.scaleWidth(178);
        a_no.height = scaleToScreen(72);
        a_no.leftMargin = gameState.scaleWidth(40);

        // Initialize card images and set click listeners
        for (int i = 0; i < cardImages.length; i++) {
            cardImages[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "img" + (i + 1), "id", dialogU);
            LinearLayout.LayoutParams  lp= (LinearLayout.LayoutParams) cardImages[i].getLayoutParams();
            lp.width = gameState.scaleWidth(96);
            lp.height = scaleToScreen(92);
            cardImages[i].setOnClickListener(new MultiClickListener(this, i, yes));
        }

        yes.setEnabled(false);

        yes.setOnClickListener(new ScreenClickListener(this,15));

        no.setOnClickListener(new  ScreenClickListener(this,16));

        alert_close.setOnClickListener(new  ScreenClickListener(this,17));

        dialogU.show();

    }



    public int getGoldPackDrawable(long coins) {

        if (coins< 100000) {
            return R.drawable.gold_pack6;
        } else if (coins < 300000) {
            return R.drawable.gold_pack5;
        } else if (coins < 700000) {
            return R.drawable.gold_pack4;
        } else {
            return R.drawable.gold_pack3;
        }
    }


}
