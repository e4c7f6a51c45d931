package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import app.ui.listeners.HighlightRunnable;
import app.ui.listeners.ScreenClickListener;
import app.ui.listeners.DashboardDialogClickListener;
import app.ui.listeners.DialogLayoutParams;
import app.ui.listeners.SumAppender;
import app.ui.listeners.RowClickListener;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.ResourceViews;

import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;
import app.util.AppState;
import app.util.FontHolder;
import app.socket.ServerRequests;

import org.json.JSONException;

public class DashboardDialogs {

    public SeekBar topSeekBar;
    public boolean notesReward = false;
    public Dialog activeDialog, specialFeatureDialog;
    public static Dialog currentMuseumDialog;
    public static Dialog sharedDialog;
    public ImageView[] iconViews = new ImageView[2];
    public ImageView[] rewardIcons2 = new ImageView[3];
    public TextView[] countTexts = new TextView[3];
    public CountDownTimer countDownTimer;

    public Activity activity;
    public DashBoard dashBoard;
    public int nextMiniGameSpin;
    public ImageView[] rewardImages = new ImageView[3];
    public FrameLayout[] rewardFrames2 = new FrameLayout[3];
    public FrameLayout backgroundFrame;
    public boolean boxOneClicked = false, boxTwoClicked = false, boxThreeClicked = false;
    public ImageView[] slotIcons = new ImageView[3];
    public int selectedIndex3 = 0;
    public boolean bonusPending = false;
    public AppState gameState;
    public FrameLayout topFrame;

    public void showSpecialFeature(Boolean isHighLighFreeGold, int indexStep, boolean online) {

        if (specialFeatureDialog != null && specialFeatureDialog.isShowing())
            return;
        if (activeDialog != null && activeDialog.isShowing())
            return;
        if (dashBoard.dialogLayout != null && dashBoard.dialogLayout.getVisibility() == 0)
            return;
        AppState.dialogShowing = true;
        specialFeatureDialog = new Dialog(activity,com.callalin.R.style.DialogTheme);
        specialFeatureDialog.setOwnerActivity(activity);
        specialFeatureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = activity.getLayoutInflater().inflate(com.callalin.R.layout.special_feature, null);
        specialFeatureDialog.setContentView(v);
        specialFeatureDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams1 = specialFeatureDialog.getWindow().getAttributes();
        layoutParams1.windowAnimations = com.callalin.R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) specialFeatureDialog.findViewById(com.callalin.R.id.bg_spl_feature).getLayoutParams();
        lp2.width = gameState.scaleWidth(858);
        lp2.height = scaleToScreen(508);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) specialFeatureDialog.findViewById(com.callalin.R.id.header).getLayoutParams();
        lp.width = gameState.scaleWidth(519);
        lp.height = scaleToScreen(105);
        lp.topMargin = scaleToScreen(-40);

        ImageView imageView = specialFeatureDialog.findViewById(com.callalin.R.id.close);
        FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        lp3.width = scaleToScreen(66);
        lp3.height = scaleToScreen(66);
        lp3.topMargin = scaleToScreen(-10);
        lp3.rightMargin = gameState.scaleWidth(-10);
        boolean isHouseOfLuckLocked = false, isCentralMuseumLocked = true;
        try {
            if (!DashBoard.houseOfLuckLocked && AppState.configJson.getInt("level") > DashBoard.currentLevel)
                isHouseOfLuckLocked = false;
            else
                isHouseOfLuckLocked = true;

            if (!DashBoard.centralMuseumLocked && AppState.profileJson.getInt("level") > DashBoard.currentLevel)
                isCentralMuseumLocked = false;
            else
                isCentralMuseumLocked = true;

        } catch (JSONException e2) {
            ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "Method-SplLockUnlock", e2);
            e2.printStackTrace();
            isCentralMuseumLocked = false;
        }


        RelativeLayout[] rewardColumn = new RelativeLayout[3];
        MagicTextView[] rewardTexts = new MagicTextView[3];
        TextView[] num23 = new TextView[3];
        ImageView[] imageViews3 = new ImageView[3];
        FrameLayout[] frameLayouts3 = new FrameLayout[3];
        LinearLayout[] linearLayouts2 = new LinearLayout[3];
        TextView[] lockTextViews = new TextView[2];

        for (int i = 0; i < 3; i++){
            if (i < 2) {
                lockTextViews[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), SumAppender.appendSum(i, 1, new StringBuilder("unlock_txt")), "id", specialFeatureDialog);
                FrameLayout.LayoutParams lp13 = (FrameLayout.LayoutParams) lockTextViews[i].getLayoutParams();
                lp13.width = gameState.scaleWidth(180);
                lp13.height = scaleToScreen(56);
                lp13.bottomMargin = scaleToScreen(24);
                lockTextViews[i].setTextSize(0, gameState.scaleTextSize(24));
                lockTextViews[i].setTypeface(FontHolder.boldTypeface);

                lockTextViews[i].setVisibility(View.GONE);
            }

            rewardColumn[i] = (RelativeLayout) ResourceViews.findViewByResourceName(activity, activity.getResources(), "box" + (i+1), "id", specialFeatureDialog);
            LinearLayout.LayoutParams lp12 = (LinearLayout.LayoutParams) rewardColumn[i].getLayoutParams();
            lp12.width = gameState.scaleWidth(238);
            lp12.height = scaleToScreen(376);
            if(i==1){
                lp12.leftMargin =
                        lp12.rightMargin =  gameState.scaleWidth(20);
            }

            rewardFrames2[i] = (FrameLayout) ResourceViews.findViewByResourceName(activity, activity.getResources(), "box_img" + (i + 1), "id", specialFeatureDialog);
            RelativeLayout.LayoutParams lp11 = (RelativeLayout.LayoutParams) rewardFrames2[i].getLayoutParams();
            lp11.width = gameState.scaleWidth(238);
            lp11.height = scaleToScreen(376);
            lp11.topMargin =  scaleToScreen(-30);

            rewardTexts[i] = (MagicTextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "title" + (i + 1), "id", specialFeatureDialog);
            FrameLayout.LayoutParams lp9 = (FrameLayout.LayoutParams) rewardTexts[i].getLayoutParams();
            lp9.topMargin = scaleToScreen(20);
            rewardTexts[i].setTextSize(0, gameState.scaleTextSize(28));
            rewardTexts[i].setTypeface(FontHolder.regularTypeface);


            num23[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "desc" + (i + 1), "id", specialFeatureDialog);
            FrameLayout.LayoutParams lp8 = (FrameLayout.LayoutParams) num23[i].getLayoutParams();
            lp8.leftMargin =  lp8.rightMargin = gameState.scaleWidth(6);
            num23[i].setTextSize(0, gameState.scaleTextSize(20));
            num23[i].setTypeface(FontHolder.boldTypeface);


            FrameLayout frameLayout2 = frameLayouts3[i] = (FrameLayout) ResourceViews.findViewByResourceName(activity, activity.getResources(), "center_frm" + (i + 1), "id", specialFeatureDialog);
            FrameLayout.LayoutParams lp7 = (FrameLayout.LayoutParams) frameLayout2.getLayoutParams();
            lp7.topMargin =  scaleToScreen(-10);


            FrameLayout.LayoutParams lp6 = (FrameLayout.LayoutParams) DialogLayoutParams.findLayoutParams(activity, activity.getResources(), "center_icon" + (i + 1), "id", specialFeatureDialog);
            lp6.height = scaleToScreen(183);
            lp6.width = gameState.scaleWidth(202);


            slotIcons[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "high_light_icon" + (i + 1), "id", specialFeatureDialog);
            FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) slotIcons[i].getLayoutParams();
            ll.height =   scaleToScreen(87);
            ll.width = gameState.scaleWidth(78);
            ll.topMargin = scaleToScreen(-20);
            slotIcons[i].setVisibility(View.GONE);


            ImageView imageView2 = imageViews3[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "info" + (i + 1), "id", specialFeatureDialog);
            RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) imageView2.getLayoutParams();
            lp5.width = gameState.scaleWidth(36);
            lp5.height =   scaleToScreen(40);


            linearLayouts2[i] = (LinearLayout) ResourceViews.findViewByResourceName(activity, activity.getResources(), "btn_play" + (i + 1), "id", specialFeatureDialog);
            FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) linearLayouts2[i].getLayoutParams();
            lp4.width = gameState.scaleWidth(186);
            lp4.height =   scaleToScreen(62);
            lp4.bottomMargin =  scaleToScreen(20);


            countTexts[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "coin_value" + (i + 1), "id", specialFeatureDialog);
            LinearLayout.LayoutParams lp14 = (LinearLayout.LayoutParams) countTexts[i].getLayoutParams();
            lp14.leftMargin = gameState.scaleWidth(4);
            countTexts[i].setPadding(0,0,0, scaleToScreen(6));
            countTexts[i].setTextSize(0, gameState.scaleTextSize(22));
            countTexts[i].setTypeface(FontHolder.boldTypeface);

            frameLayout2.setVisibility(View.VISIBLE);
            linearLayouts2[i].setVisibility(View.VISIBLE);
            num23[i].setVisibility(View.GONE);

            rewardIcons2[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "coin" + (i + 1), "id", specialFeatureDialog);
            LinearLayout.LayoutParams lp17 = (LinearLayout.LayoutParams) rewardIcons2[i].getLayoutParams();
            lp17.width = gameState.scaleWidth(33);
            lp17.height =   scaleToScreen(34);
            lp17.topMargin =  scaleToScreen(-4);
            lp17.leftMargin = lp4.rightMargin = gameState.scaleWidth(4);

            frameLayout2.setVisibility(View.VISIBLE);
            linearLayouts2[i].setVisibility(View.VISIBLE);
            num23[i].setVisibility(View.GONE);


            final TextView[] finalTextViews2 = num23;
            final FrameLayout[] finalFrameLayout3 = frameLayouts3;
            final LinearLayout[] finalLinearLayouts3 = linearLayouts2;
            final TextView[] finalTextView3 = lockTextViews;
            final boolean finalIsUnlockedGold = isHouseOfLuckLocked;
            final boolean finalIsUnlockedLiveTable = isCentralMuseumLocked;
            final int finalI = i;
            imageView2.setOnClickListener(new RowClickListener(this, finalI, finalTextViews2, finalFrameLayout3, finalLinearLayouts3, finalTextView3, finalIsUnlockedGold, finalIsUnlockedLiveTable));


            final int finalI2 = i;
            linearLayouts2[i].setOnClickListener(new DashboardDialogClickListener(this, finalI2, 1));
        }

        rewardIcons2[0].setVisibility(View.GONE);
        countTexts[0].setText("Make Booster");

        rewardIcons2[1].setVisibility(DashBoard.houseOfLuckLocked ? View.GONE : View.VISIBLE);
        rewardIcons2[2].setVisibility(DashBoard.centralMuseumLocked ? View.GONE : View.VISIBLE);

        try {
            countTexts[1].setText(DashBoard.houseOfLuckLocked ? "Play Now" : PreferenceManager.formatCoins(AppState.configJson.getLong("gold")));
            countTexts[2].setText(DashBoard.centralMuseumLocked ? "Check Now" : PreferenceManager.formatCoins(AppState.profileJson.getLong("gold")));
            if (AppState.isBillingReady && DashBoard.isNewVersion) {
                lockTextViews[0].setText("Level " + DashBoard.roundCount + " Required");
                lockTextViews[1].setText("Level " + DashBoard.maxRounds + " Required");
            } else {
                lockTextViews[0].setText("Level " + AppState.configJson.getInt("level") + " Required");
                lockTextViews[1].setText("Level " + AppState.profileJson.getInt("level") + " Required");
            }
            if (DashBoard.houseOfLuckLocked) {

            }
            if (DashBoard.centralMuseumLocked) {

            }

        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "Method-setUnlockValue", e);
            e.printStackTrace();
        }
        rewardFrames2[1].setAlpha(((isHouseOfLuckLocked && DashBoard.hideGoldPanel) ? 1f : .7f));
        rewardFrames2[2].setAlpha(((isCentralMuseumLocked && DashBoard.hideLiveTablePanel) ? 1f : .7f));
        linearLayouts2[1].setVisibility((isHouseOfLuckLocked && DashBoard.hideGoldPanel) ? View.VISIBLE : View.GONE);
        linearLayouts2[2].setVisibility((isCentralMuseumLocked && DashBoard.hideLiveTablePanel) ? View.VISIBLE : View.GONE);

        lockTextViews[0].setVisibility((isHouseOfLuckLocked && DashBoard.hideGoldPanel) ? View.GONE : View.VISIBLE);


        lockTextViews[1].setVisibility((isCentralMuseumLocked && DashBoard.hideLiveTablePanel) ? View.GONE : View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(activity, com.callalin.R.anim.shake_anim_infinite);
        if (dashBoard.challengeOn) {
            slotIcons[0].startAnimation(animation);
            slotIcons[0].setVisibility(View.VISIBLE);
        } else {
            if (slotIcons[0].getAnimation() != null) {
                slotIcons[0].clearAnimation();
            }
            slotIcons[0].setVisibility(View.GONE);
        }
        if (dashBoard.isDealing) {
            slotIcons[1].startAnimation(animation);
            slotIcons[1].setVisibility(View.VISIBLE);
        } else {
            if (slotIcons[1].getAnimation() != null) {
                slotIcons[1].clearAnimation();
            }
            slotIcons[1].setVisibility(View.GONE);
        }
        if (dashBoard.isBidding) {
            slotIcons[2].startAnimation(animation);
            slotIcons[2].setVisibility(View.VISIBLE);
        } else {
            if (slotIcons[2].getAnimation() != null) {
                slotIcons[2].clearAnimation();
            }
            slotIcons[2].setVisibility(View.GONE);
        }

        imageView.setOnClickListener(new ScreenClickListener(this, 5));

        specialFeatureDialog.show();
        boxOneClicked = boxTwoClicked = boxThreeClicked = false;
        if (isHighLighFreeGold) {
            DashBoard.freeGoldDialogShown = true;
            DashBoard.uiHandler.postDelayed(new HighlightRunnable(this, indexStep, rewardColumn, online, v), 500);
        }
        topFrame = specialFeatureDialog.findViewById(com.callalin.R.id.progress_download_frm);
        topFrame.setOnClickListener(ActionClickListener3.idleAction);
        FrameLayout.LayoutParams lp16 = (FrameLayout.LayoutParams) specialFeatureDialog.findViewById(com.callalin.R.id.bg_progress).getLayoutParams();
        lp16.width = gameState.scaleWidth(668);
        lp16.height = scaleToScreen(118);
        TextView textView = specialFeatureDialog.findViewById(com.callalin.R.id.preparing_txt);
        textView.setTextSize(0, gameState.scaleTextSize(26));
        textView.setTypeface(FontHolder.boldTypeface);
        topSeekBar = specialFeatureDialog.findViewById(com.callalin.R.id.seekbar_vip);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSeekBar.getLayoutParams();
        layoutParams.width = gameState.scaleWidth(502);
        layoutParams.height = scaleToScreen(28);
        layoutParams.topMargin = scaleToScreen(10);
        topSeekBar.setMax(100);
    }

}
