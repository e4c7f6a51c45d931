package com.callalin.Activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DialogLayoutParams;
import app.ui.listeners.ResourceViews;
import app.util.AppState;
import app.util.FontHolder;

public class DashboardDialogs {
    public Dialog chipDialog;
    public TextView messageText;
    public LinearLayout timeLayout;
    public LinearLayout buttonLayout;
    public TextView timerText;
    public ImageView videoIcon;
    public CountDownTimer countDownTimer;
    public FrameLayout backgroundFrame;
    public Dialog secondaryDialog;
    public TextView[] cardTexts = new TextView[6];
    public ImageView[] iconViews = new ImageView[2];
    public AppState gameState;
    public Activity activity;
    public DashBoard dashBoard;

    public void showMagicBonusDialog() {
        if (chipDialog != null && chipDialog.isShowing()) return;

        chipDialog = new Dialog(activity, R.style.DialogTheme);
        chipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chipDialog.setContentView(R.layout.magicbonus_dialog);
        chipDialog.setCancelable(false);
        chipDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        //resize
        FrameLayout.LayoutParams backgroundFrameLayoutParams = (FrameLayout.LayoutParams) chipDialog.findViewById(R.id.background).getLayoutParams();
        backgroundFrameLayoutParams.width = gameState.scaleWidthInt(965);
        backgroundFrameLayoutParams.height =  scaleToScreen(408);

        TextView headerTextView = (TextView) chipDialog.findViewById(R.id.magicbox_title);
        RelativeLayout.LayoutParams headerTextViewLayoutParams = (RelativeLayout.LayoutParams) headerTextView.getLayoutParams();
        headerTextViewLayoutParams.topMargin= scaleToScreen(10);

        headerTextView.setTypeface(FontHolder.boldTypeface);
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(44));

        ImageView closeButton = (ImageView) chipDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams closeButtonLayoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeButtonLayoutParams.width = closeButtonLayoutParams.height = scaleToScreen(66);
        closeButtonLayoutParams.topMargin = scaleToScreen(5);
        closeButtonLayoutParams.rightMargin = gameState.scaleWidthInt(10);

        RelativeLayout.LayoutParams mainLinearLayoutLayoutParams = (RelativeLayout.LayoutParams) chipDialog.findViewById(R.id.box_lin).getLayoutParams();
        mainLinearLayoutLayoutParams.topMargin= scaleToScreen(50);

        ImageView[] completeImage = new ImageView[6];
        TextView[] goldValue = new TextView[6];

        for (int i = 0; i < 6; i++) {
            LinearLayout.LayoutParams boxLinearLayoutLayoutParam = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "box" + (i + 1), "id", chipDialog);
            boxLinearLayoutLayoutParam.width = gameState.scaleWidthInt(140);
            boxLinearLayoutLayoutParam.height = scaleToScreen(166);
            boxLinearLayoutLayoutParam.leftMargin = gameState.scaleWidthInt(i == 0 ? 0 : 16);

            FrameLayout.LayoutParams goldImageFrameLayoutParams = (FrameLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "gold_img" + (i + 1), "id", chipDialog);
            goldImageFrameLayoutParams.width = gameState.scaleWidthInt(166);
            goldImageFrameLayoutParams.height = scaleToScreen(119);

            FrameLayout.LayoutParams magicCoinLayoutParams = (FrameLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "magic_coin_lin" + (i + 1), "id", chipDialog);
            magicCoinLayoutParams.bottomMargin = scaleToScreen(6);

            LinearLayout.LayoutParams goldIconLayoutLayoutParams = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "gold_icon" + (i + 1), "id", chipDialog);
            goldIconLayoutLayoutParams.width = goldIconLayoutLayoutParams.height = scaleToScreen(27);

            goldValue[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "gold_value" + (i + 1), "id", chipDialog);
            goldValue[i].setTypeface(FontHolder.boldTypeface);
            goldValue[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26));
            goldValue[i].setPadding(gameState.scaleWidthInt(8), 0, 0, 0);

            completeImage[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "complete_img" + (i + 1), "id", chipDialog);
            FrameLayout.LayoutParams completeImageLayoutParams = (FrameLayout.LayoutParams) completeImage[i].getLayoutParams();
            completeImageLayoutParams.width = gameState.scaleWidthInt(144);
            completeImageLayoutParams.height = scaleToScreen(165);

            cardTexts[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "tooltip_collect" + (i + 1), "id", chipDialog);
            FrameLayout.LayoutParams tootltipCollectLayoutParams = (FrameLayout.LayoutParams) cardTexts[i].getLayoutParams();
            tootltipCollectLayoutParams.width = gameState.scaleWidthInt(106);
            tootltipCollectLayoutParams.height = scaleToScreen(54);
            tootltipCollectLayoutParams.topMargin = scaleToScreen(-30);


            cardTexts[i].setPadding(0,  scaleToScreen(5), 0, 0);
            cardTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22));
            cardTexts[i].setTypeface(FontHolder.boldTypeface);
            goldValue[i].setText(PreferenceManager.formatAmount(dashBoard.magicBoxTimes.get(i)));
            completeImage[i].setVisibility(i < dashBoard.boosterCount ? View.VISIBLE : View.GONE);

            // tooltips start hidden
            cardTexts[i].setVisibility(View.GONE);
        }

        int count=dashBoard.boosterCount;

        closeButton.setOnClickListener(new DialogClickListener(this, 18));

        buttonLayout = (LinearLayout) chipDialog.findViewById(R.id.btn_lin);
        RelativeLayout.LayoutParams buttonLinearLayoutLayoutParam = (RelativeLayout.LayoutParams) buttonLayout.getLayoutParams();
        buttonLinearLayoutLayoutParam.bottomMargin = scaleToScreen(20);

        RelativeLayout doubleVideoLayout = (RelativeLayout) chipDialog.findViewById(R.id.double_video_rel);
        LinearLayout.LayoutParams doubleVideoLayoutParams = (LinearLayout.LayoutParams) doubleVideoLayout.getLayoutParams();
        doubleVideoLayoutParams.width = gameState.scaleWidthInt(170);
        doubleVideoLayoutParams.height = scaleToScreen(80);

        videoIcon = (ImageView) chipDialog.findViewById(R.id.video_icon);
        RelativeLayout.LayoutParams videoIconLayoutParams = (RelativeLayout.LayoutParams) videoIcon.getLayoutParams();
        videoIconLayoutParams.width = scaleToScreen(68);
        videoIconLayoutParams.height = scaleToScreen(66);
        videoIconLayoutParams.leftMargin = gameState.scaleWidthInt(-20);

        TextView watchVideo = (TextView) chipDialog.findViewById(R.id.watch_video_txt);
        RelativeLayout.LayoutParams watchVideoLayoutParams = (RelativeLayout.LayoutParams) watchVideo.getLayoutParams();
        watchVideoLayoutParams.leftMargin = gameState.scaleWidthInt(-15);
        watchVideoLayoutParams.bottomMargin = scaleToScreen(10);

        watchVideo.setTypeface(FontHolder.boldTypeface);
        watchVideo.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(18));

        LinearLayout.LayoutParams orTextLayoutParams = (LinearLayout.LayoutParams) chipDialog.findViewById(R.id.or_txt).getLayoutParams();
        orTextLayoutParams.width = scaleToScreen(46);
        orTextLayoutParams.height = scaleToScreen(27);
        orTextLayoutParams.leftMargin = orTextLayoutParams.rightMargin = gameState.scaleWidthInt(20);


        FrameLayout claimNowFrame = (FrameLayout) chipDialog.findViewById(R.id.claim_now_frm);
        LinearLayout.LayoutParams claimNowFrameLayoutParams = (LinearLayout.LayoutParams) claimNowFrame.getLayoutParams();
        claimNowFrameLayoutParams.width = gameState.scaleWidthInt(166);
        claimNowFrameLayoutParams.height = scaleToScreen(76);

        TextView claimNowText = (TextView) chipDialog.findViewById(R.id.claim_now);
        LinearLayout.LayoutParams claimNowTextLayoutParams = (LinearLayout.LayoutParams) claimNowText.getLayoutParams();
        claimNowTextLayoutParams.topMargin = scaleToScreen(-15);

        claimNowText.setTypeface(FontHolder.boldTypeface);
        claimNowText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24));

        LinearLayout claimNowPriceFrame = (LinearLayout) chipDialog.findViewById(R.id.claim_price_frm);
        LinearLayout.LayoutParams claimNowPriceFrameLayoutParams = (LinearLayout.LayoutParams) claimNowPriceFrame.getLayoutParams();
        claimNowPriceFrameLayoutParams.width = gameState.scaleWidthInt(71);
        claimNowPriceFrameLayoutParams.height = scaleToScreen(20);

        LinearLayout.LayoutParams chipIconLayoutParams = (LinearLayout.LayoutParams) chipDialog.findViewById(R.id.chip_icon).getLayoutParams();
        chipIconLayoutParams.width = scaleToScreen(17);
        chipIconLayoutParams.height = scaleToScreen(18);

        TextView chipText = (TextView) chipDialog.findViewById(R.id.claim_chip);
        LinearLayout.LayoutParams chipTextLayoutParams = (LinearLayout.LayoutParams) chipText.getLayoutParams();
        chipTextLayoutParams.leftMargin = gameState.scaleWidthInt(-4);

        chipText.setTypeface(FontHolder.boldTypeface);
        chipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16));

        timeLayout = (LinearLayout) chipDialog.findViewById(R.id.time_lin);
        RelativeLayout.LayoutParams timeFrameLayoutParams = (RelativeLayout.LayoutParams) timeLayout.getLayoutParams();
        timeFrameLayoutParams.height = scaleToScreen(76);
        timeFrameLayoutParams.width = gameState.scaleWidthInt(166);
        timeFrameLayoutParams.bottomMargin = scaleToScreen(20);

        ImageView timeImage = (ImageView) chipDialog.findViewById(R.id.time_icon);
        LinearLayout.LayoutParams timeImageLayoutParams = (LinearLayout.LayoutParams) timeImage.getLayoutParams();
        timeImageLayoutParams.width = scaleToScreen(30);
        timeImageLayoutParams.height = scaleToScreen(33);
        timeImageLayoutParams.leftMargin =  gameState.scaleWidthInt(20);
        timeImageLayoutParams.bottomMargin = scaleToScreen(5);

        timerText = (TextView) chipDialog.findViewById(R.id.timer_txt);
        LinearLayout.LayoutParams timerTextLayoutParams = (LinearLayout.LayoutParams) timerText.getLayoutParams();
        timerTextLayoutParams.leftMargin = gameState.scaleWidthInt(-15);
        timerText.setPadding(0, 0, 0, scaleToScreen(10));

        timerText.setTypeface(FontHolder.boldTypeface);
        timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26));

        chipText.setText(PreferenceManager.formatAmount(dashBoard.magicBoxTimes.get(dashBoard.boosterCount)));

        buttonLayout.setVisibility(dashBoard.collecting ? View.GONE : View.VISIBLE);
        cardTexts[dashBoard.boosterCount].setVisibility(dashBoard.collecting ? View.GONE : View.VISIBLE);
        DialogClickListener watchVideoListener = new DialogClickListener(this, 19);
        DialogClickListener claimNowListener = new DialogClickListener(this, 20);

        doubleVideoLayout.setOnClickListener(watchVideoListener);
        videoIcon.setOnClickListener(watchVideoListener);
        watchVideo.setOnClickListener(watchVideoListener);

        chipText.setOnClickListener(claimNowListener);
        claimNowPriceFrame.setOnClickListener(claimNowListener);
        claimNowText.setOnClickListener(claimNowListener);
        claimNowFrame.setOnClickListener(claimNowListener);

        if(!dashBoard.collecting){
            playShakeAnimation();
        }

        chipDialog.show();
    }


    public final void playShakeAnimation() {

        AnimationSet as = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, scaleToScreen(-10));
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(false);

        RotateAnimation roateAnimation1 = new RotateAnimation(0, 15,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        roateAnimation1.setDuration(200);
        roateAnimation1.setStartOffset(500);
        roateAnimation1.setRepeatMode(ValueAnimator.REVERSE);
        roateAnimation1.setInterpolator(new LinearInterpolator());
        roateAnimation1.setFillAfter(false);

        RotateAnimation roateAnimation2 = new RotateAnimation(0, -15,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        roateAnimation2.setDuration(200);
        roateAnimation2.setStartOffset(700);
        roateAnimation2.setRepeatMode(ValueAnimator.REVERSE);
        roateAnimation2.setInterpolator(new LinearInterpolator());
        roateAnimation2.setFillAfter(false);

        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, scaleToScreen(-10), 0);
        translateAnimation2.setDuration(500);
        translateAnimation2.setStartOffset(900);
        translateAnimation2.setInterpolator(new LinearInterpolator());
        translateAnimation2.setFillAfter(false);

        as.addAnimation(translateAnimation);
        as.addAnimation(roateAnimation1);
        as.addAnimation(roateAnimation2);
        as.addAnimation(translateAnimation2);
        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // keep shaking while the dialog is open and nothing is being collected
                if (chipDialog != null && chipDialog.isShowing() && !dashBoard.collecting) {
                    playShakeAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        videoIcon.startAnimation(as);
    }

}
