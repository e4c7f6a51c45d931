package com.callalin.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.ui.listeners.CardFlipTask;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.ResourceViews;
import app.ui.listeners.ViewExpandClickListener;

import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;
import app.ui.list.MuseumAdapter;
import model.PlayerInfo2;
import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;
import app.socket.ServerRequests;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardDialogs {
    public Activity activity;
    public DashBoard dashBoard;


    public Animator currentAnimator;
    public AppState appState;
    public SoundManager albumRepository;
    public Dialog bonusDialog2;
    public Dialog boosterDialog;
    public Dialog bonusDialog;
    public ImageView[] iconViews = new ImageView[2];
    public ImageView[] imageViews;
    public ImageView[] otherImageViews;
    public FrameLayout backgroundFrame;
    public Dialog emojiDialog;
    public Dialog vipUnlockDialog;
    public static Dialog sharedDialog;
    public ArrayList<PlayerInfo2> cardList = new ArrayList<>();
    public RelativeLayout activeBoosterButton;
    public boolean active = false;
    public RelativeLayout bannerLayout;
    public TextView boosterTimer;
    public TextView amountText, focusText;
    public ImageView focusIcon;
    public ImageView[] slotIcons = new ImageView[3];
    public LinearLayout linearContainer;
    public ImageView[] rewardIcons3 = new ImageView[12];
    public TextView[] rewardLabels = new TextView[12];
    public int selectedIndex = -1;
    public MuseumAdapter dataSource;
    public long lastTapTime = 0;

    public LoadingDialog callback;
    public int[] gemDrawables = {R.drawable.daimondb, R.drawable.rhombusb, R.drawable.trapezoidb,
            R.drawable.hexagonb, R.drawable.emeraldb, R.drawable.tonk_master};
    public String[] gemNames = {"DAIMOND", "RHOMBUS", "TRAPEZOID", "HEXAGON", "EMERALD", "SPADE MASTER"};

    public void showVipUnlockDialog(String jsonData) {
        if (vipUnlockDialog != null && vipUnlockDialog.isShowing())
            return;
        vipUnlockDialog = new Dialog(activity, R.style.DialogTheme);
        vipUnlockDialog.requestWindowFeature(1);
        vipUnlockDialog.setContentView(R.layout.vip_unloack);
        vipUnlockDialog.setCancelable(false);
        Window window = vipUnlockDialog.getWindow();
        window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vipUnlockDialog.findViewById(R.id.unlock_img).getLayoutParams();
        params.width = appState.scaleWidthInt(1069);
        params.height = AppState.screenWidth * 76 / 720;
        params.topMargin = scaleToScreen(30);

        ImageView[] frame = new ImageView[2];
        ImageView[] stone = new ImageView[2];
        ImageView[] glow = new ImageView[2];
        MagicTextView[] stoneName = new MagicTextView[2];

        for (int i = 0; i < 2; i++) {
            // Setting glow view
            glow[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(),
                    "glow" + (i + 1), "id", vipUnlockDialog);

            // Setting frame
            frame[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(),
                    "frm" + (i + 1), "id", vipUnlockDialog);

            // Setting stone ImageView
            stone[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(),
                    "stone" + (i + 1), "id", vipUnlockDialog);

            stoneName[i] = (MagicTextView) ResourceViews.findViewByResourceName(activity, activity.getResources(),
                    "stone_name" + (i + 1), "id", vipUnlockDialog);

            // Setting sizes
            FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) glow[i].getLayoutParams();
            fl.width = fl.height = AppState.screenWidth * 512 / 720;
            fl = (FrameLayout.LayoutParams) frame[i].getLayoutParams();
            fl.width = fl.height = AppState.screenWidth * 360 / 720;
            fl = (FrameLayout.LayoutParams) stone[i].getLayoutParams();
            fl.width = fl.height = AppState.screenWidth * 220 / 720;
            stoneName[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(40.0f));
            stoneName[i].setTypeface(FontHolder.boldTypeface);
        }

        // Setting arrow image
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) vipUnlockDialog.findViewById(R.id.arrow).getLayoutParams();
        ll.width = appState.scaleWidthInt(175);
        ll.height = AppState.screenWidth * 128 / 720;

        // Setting Close button
        ImageView closeImage = vipUnlockDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) closeImage.getLayoutParams();
        fl.width = fl.height = AppState.screenWidth * 80 / 720;
        fl.topMargin = fl.rightMargin = appState.scaleWidthInt(20);

        closeImage.setOnClickListener(new DialogActionClickListener(this, glow, stone));

        // Pulse both stones
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(false);
        animation.setStartOffset(200);
        animation.setInterpolator(new BounceInterpolator());
        stone[0].startAnimation(animation);
        stone[1].startAnimation(animation);

        // Spin both glows
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(3600);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        glow[0].startAnimation(rotate);
        glow[1].startAnimation(rotate);

        try {
            JSONObject jsonObject = new JSONObject(jsonData).getJSONObject("data");
            int oldLevel = jsonObject.getInt("vipLevel") - 1;
            int newLevel = jsonObject.getInt("newLevel") - 1;

            stone[0].setBackgroundResource(gemDrawables[oldLevel]);
            stone[1].setBackgroundResource(gemDrawables[newLevel]);
            stoneName[0].setText(gemNames[oldLevel]);
            stoneName[1].setText(gemNames[newLevel]);
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(activity, "DASHBOARD", "Unlock-Vip", e);
            e.printStackTrace();
        }

        PreferenceManager.showDialog(vipUnlockDialog);
    }

    public void showRewardFlight(final View fromView, final FrameLayout toView, Dialog rootDialog, ArrayList<DashBoard.ShopItem> reward) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        for (int i = 0; i < reward.size(); i++) {
            rewardLabels[i].setRotation(90);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rewardLabels[i].getLayoutParams();
            param.topMargin = scaleToScreen(reward.get(i).type.equals("gold") ? 35 : 15);

            switch (reward.get(i).type) {
                case "coupon":
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(activity.getResources().getIdentifier
                                (reward.get(i).couponName + "_big", "drawable", activity.getPackageName()));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = appState.scaleWidthInt(108);
                        layoutParams.height = scaleToScreen(148);
                        focusText.setText("X" + 1);
                    }
                    rewardLabels[i].setText("x" + 1);
                    rewardIcons3[i].setBackgroundResource(activity.getResources().getIdentifier
                            (reward.get(i).couponName + "_big", "drawable", activity.getPackageName()));
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = appState.scaleWidthInt(54);
                    param.height = scaleToScreen(74);
                    break;
                case "gold":
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(R.drawable.reward_gold);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = appState.scaleWidthInt(116);
                        layoutParams.height = scaleToScreen(122);
                        focusText.setText(PreferenceManager.formatAmount(reward.get(i).gold));
                    }
                    rewardLabels[i].setText(PreferenceManager.formatAmount(reward.get(i).gold));
                    rewardIcons3[i].setBackgroundResource(R.drawable.reward_gold);
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = appState.scaleWidthInt(58);
                    param.height = scaleToScreen(61);
                    break;
                case "leaf":
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(R.drawable.minigame_reward_ic_leaf);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = layoutParams.height = scaleToScreen(100);
                        focusText.setText(PreferenceManager.formatAmount(reward.get(i).leaf));
                    }
                    rewardLabels[i].setText(PreferenceManager.formatAmount(reward.get(i).leaf));
                    rewardIcons3[i].setBackgroundResource(R.drawable.minigame_reward_ic_leaf);
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = param.height = scaleToScreen(50);
                    break;
                case "gems":
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(R.drawable.ic_gems);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = appState.scaleWidthInt(134);
                        layoutParams.height = scaleToScreen(102);
                        focusText.setText(PreferenceManager.formatAmount(reward.get(i).gems));
                    }
                    rewardLabels[i].setText(PreferenceManager.formatAmount(reward.get(i).gems));
                    rewardIcons3[i].setBackgroundResource(R.drawable.ic_gems);
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = appState.scaleWidthInt(67);
                    param.height = scaleToScreen(51);
                    break;
                case "stone":
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(activity.getResources().getIdentifier
                                (reward.get(i).stoneName + "_stone", "drawable", activity.getPackageName()));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = layoutParams.height = scaleToScreen(100);
                        focusText.setText("X" + reward.get(i).stoneCount);
                    }
                    rewardLabels[i].setText("x " + reward.get(i).stoneCount);
                    rewardIcons3[i].setBackgroundResource(activity.getResources().getIdentifier
                            (reward.get(i).stoneName + "_stone", "drawable", activity.getPackageName()));
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = param.height = scaleToScreen(70);
                    break;

                case "notes":
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(R.drawable.notes_stone_winner);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = appState.scaleWidthInt(76);
                        layoutParams.height = scaleToScreen(56);
                        focusText.setText(PreferenceManager.formatAmount(reward.get(i).notes));
                    }
                    rewardLabels[i].setText(PreferenceManager.formatAmount(reward.get(i).notes));
                    rewardIcons3[i].setBackgroundResource(R.drawable.notes_stone_winner);
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = appState.scaleWidthInt(49);
                    param.height = scaleToScreen(39);
                    break;
                case "candy":
                    if (selectedIndex == i) {
                        focusIcon.setBackgroundResource(R.drawable.ic_candy);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIcon.getLayoutParams();
                        layoutParams.width = appState.scaleWidthInt(70);
                        layoutParams.height = scaleToScreen(100);
                        focusText.setText(PreferenceManager.formatAmount(reward.get(i).candy));
                    }
                    rewardLabels[i].setText(PreferenceManager.formatAmount(reward.get(i).candy));
                    rewardIcons3[i].setBackgroundResource(R.drawable.ic_candy);
                    param = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
                    param.width = appState.scaleWidthInt(50);
                    param.height = scaleToScreen(70);
                    break;


            }

        }

        // Start bounds come from the source view, final bounds from the dialog content,
        // both made relative to the content's global offset
        Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();
        fromView.getGlobalVisibleRect(startBounds);
        rootDialog.findViewById(R.id.maincontent).getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Stretch the start bounds to the final aspect ratio and compute the starting scale
        float startScaleFinal;
        if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
            startScaleFinal = (float) startBounds.height() / finalBounds.height();
            float deltaWidth = (finalBounds.width() * startScaleFinal - startBounds.width()) / 2.0f;
            startBounds.left = (int) (startBounds.left - deltaWidth);
            startBounds.right = (int) (startBounds.right + deltaWidth);
        } else {
            startScaleFinal = (float) startBounds.width() / finalBounds.width();
            float deltaHeight = (finalBounds.height() * startScaleFinal - startBounds.height()) / 2.0f;
            startBounds.top = (int) (startBounds.top - deltaHeight);
            startBounds.bottom = (int) (startBounds.bottom + deltaHeight);
        }

        fromView.setAlpha(1f);
        toView.setVisibility(View.VISIBLE);

        // Set the pivot point for SCALE_X and SCALE_Y transformations
        // to the top-left corner of the zoomed-in view (the default
        // is the center of the view).
        toView.setPivotX(0f);
        toView.setPivotY(0f);

        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(toView, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(toView, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(toView, View.SCALE_X, startScaleFinal, 1f))
                .with(ObjectAnimator.ofFloat(toView, View.SCALE_Y, startScaleFinal, 1f));
        set.setDuration(500);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                currentAnimator = null;
            }
        });
        set.start();
        currentAnimator = set;

        final float finalStartScale = startScaleFinal;
        toView.setOnClickListener(new ViewExpandClickListener(this, toView, startBounds, finalStartScale, fromView));
    }

    public final void slideInLayout(FrameLayout[] layout, int index) {
        TranslateAnimation slideIn = new TranslateAnimation(0, 0, scaleToScreen(-40), 0);
        slideIn.setFillAfter(false);
        slideIn.setDuration(250);
        slideIn.setInterpolator(new LinearInterpolator());
        layout[index].setVisibility(View.VISIBLE);
        layout[index].startAnimation(slideIn);

        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                DashBoard.uiHandler.postDelayed(new CardFlipTask(this, index, layout), 125);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final void wobbleImage(final ImageView view) {
        AnimationSet as = new AnimationSet(true);
        TranslateAnimation ta = new TranslateAnimation(0, 0, 0, AppState.screenWidth * -10 / 720);
        ta.setDuration(500);
        ta.setInterpolator(new LinearInterpolator());
        ta.setFillAfter(false);
        RotateAnimation roataionPositiveAnim = new RotateAnimation(0, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        roataionPositiveAnim.setDuration(200);
        roataionPositiveAnim.setStartOffset(500);
        roataionPositiveAnim.setRepeatMode(Animation.REVERSE);
        roataionPositiveAnim.setInterpolator(new LinearInterpolator());
        roataionPositiveAnim.setFillAfter(false);
        RotateAnimation roataionNegativeAnim = new RotateAnimation(0, -15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        roataionNegativeAnim.setDuration(200);
        roataionNegativeAnim.setStartOffset(700);
        roataionNegativeAnim.setRepeatMode(Animation.REVERSE);
        roataionNegativeAnim.setInterpolator(new LinearInterpolator());
        roataionNegativeAnim.setFillAfter(false);
        TranslateAnimation ta1 = new TranslateAnimation(0, 0, AppState.screenWidth * -10 / 720, 0);
        ta1.setDuration(500);
        ta1.setStartOffset(900);
        ta1.setInterpolator(new LinearInterpolator());
        ta1.setFillAfter(false);

        as.addAnimation(ta);
        as.addAnimation(roataionPositiveAnim);
        as.addAnimation(roataionNegativeAnim);
        as.addAnimation(ta1);

        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (AppState.startTime == 0)
                    wobbleImage(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(as);
    }

}
