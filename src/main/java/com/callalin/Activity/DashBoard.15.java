package com.callalin.Activity;

import spinNameTexts.BillingListener;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalin.R;

import app.ads.RewardedAdLoader;
import app.cyranix.anim.AnimationTask;
import l1.a_2;
import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;
import playerScoreViews.PlayerLevelInfo;
import java.util.ArrayList;

public class DashBoard extends Activity implements BillingListener, View.OnClickListener {

    public static Handler uiHandler;
    public static long lastTime = 0L;
    public static boolean globalFlag;

    public LoadingDialog loadingDialog;
    public ImageView mainImage;
    public TextView infoText;
    public RelativeLayout rootLayout;
    public int selectedPosition;
    public FrameLayout containerFrame;
    public RelativeLayout contentLayout;
    public ImageView sideImage;
    public TextView titleText;
    public SoundManager soundManager;
    public String[] labels;
    public ImageView overlayImage;
    public int[] badgeDrawables = {R.drawable.daimond, R.drawable.rhombus,
            R.drawable.trapezoid, R.drawable.hexagon,
            R.drawable.emerald, R.drawable.tonk_master};

    public AppState gameConfig = AppState.getInstance();
    public ImageView[] pairImages = new ImageView[2];
    public ImageView[] rowImages = new ImageView[5];
    public FrameLayout[] frames = new FrameLayout[5];
    public CheckBox[] checkBoxes = new CheckBox[6];
    public ImageView[] slotImages = new ImageView[4];
    public String currentTrump = "";
    public boolean animationBusy = false;
    public int multiplier = 0;

    public RelativeLayout[] backLayouts = new RelativeLayout[4];
    public ImageView[] modeIcons = new ImageView[4];
    public ImageView[] bootIconViews = new ImageView[4];
    public TextView[] modeLabels = new TextView[4];
    public TextView[] modeValues = new TextView[4];
    public RelativeLayout[] buttonLayouts = new RelativeLayout[4];
    public TextView[] buttonValues = new TextView[4];
    public TextView[] gemValues = new TextView[4];
    public LinearLayout[] modeLayouts = new LinearLayout[4];
    public LinearLayout[] gemLayouts = new LinearLayout[4];
    public TextView[] lockLabels = new TextView[4];

    public static RewardedAdLoader adLoader;

    public class ShopItem {

        @r5.b_2(value = "gold")
        public long gold;

        @r5.b_2(value = "notes")
        public long notes;

        @r5.b_2(value = "gems")
        public long gems;

        @r5.b_2(value = "name")
        public String name;

        @r5.b_2(value = "color")
        public String color;

        @r5.b_2(value = "candy")
        public int candy;

        @r5.b_2(value = "leaf")
        public int leaf;

        @r5.b_2(value = "stone")
        public int stone;

        @r5.b_2(value = "type")
        public String type;
    }

    public LinearLayout animLayout;
    public TextView multiplierText;
    public ImageView glowImage;

    // Static entry point that passes a message on to the instance handler.
    public static boolean forwardMessage(DashBoard board, Message message) {
        return board.handleMessage(message);
    }

    public class BootValuePagerAdapter extends a_2 {

        public ArrayList<ArrayList<PlayerLevelInfo>> pageData;
        public LayoutInflater inflater;

        public BootValuePagerAdapter(Context context, ArrayList<ArrayList<PlayerLevelInfo>> pageData) {

            this.pageData = pageData;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            pageData.size();
        }

        @Override
        public int b() {

            return pageData.size();
        }

        @Override
        public boolean d(View arg0, Object arg1) {

            return arg0 == arg1;
        }

        @Override
        public Object c(final ViewGroup container, final int position) {

            String packageName = getPackageName();
            View view = inflater.inflate(R.layout.item_boot_value_pager, container, false);

            RelativeLayout[] winLayouts = new RelativeLayout[4];
            ImageView[] winIcons = new ImageView[4];

            LinearLayout.LayoutParams backLinearParams;
            RelativeLayout.LayoutParams modeIconParams, bootIconParams, modeLabelParams, winPrizeParams, winLinearParams, winIconParams;
            RelativeLayout.LayoutParams buttonPrams, buttonIconParams, buttonLinearParams;
            LinearLayout.LayoutParams gemPlusParams, gemValueParams, lockingImageParams;

            int id;

            for (int i = 0; i < backLayouts.length; i++) {
                id = getResources().getIdentifier("back_boot" + (i + 1), "id", packageName);
                backLayouts[i] = view.findViewById(id);
                backLinearParams = (LinearLayout.LayoutParams) backLayouts[i].getLayoutParams();

                backLinearParams.width = gameConfig.scaleWidthInt(269);
                backLinearParams.height = scaleForScreen(386);
                backLayouts[i].setVisibility(View.GONE);
                id = getResources().getIdentifier("stage" + (i + 1), "id", packageName);
                modeIcons[i] = view.findViewById(id);

                modeIconParams = (RelativeLayout.LayoutParams) modeIcons[i].getLayoutParams();

                modeIconParams.height = scaleForScreen(111);
                modeIconParams.width = gameConfig.scaleWidthInt(269);
                modeIconParams.topMargin = scaleForScreen(-45);

                id = getResources().getIdentifier("boot_icon" + (i + 1), "id", packageName);
                bootIconViews[i] = view.findViewById(id);

                bootIconParams = (RelativeLayout.LayoutParams) bootIconViews[i].getLayoutParams();

                bootIconParams.width = gameConfig.scaleWidthInt(224);
                bootIconParams.height = scaleForScreen(187);

                id = getResources().getIdentifier("deduct_lbl" + (i + 1), "id", packageName);
                modeLabels[i] = view.findViewById(id);

                modeLabelParams = (RelativeLayout.LayoutParams) modeLabels[i].getLayoutParams();
                modeLabelParams.width = gameConfig.scaleWidthInt(84);
                modeLabelParams.height = scaleForScreen(23);
                modeLabelParams.topMargin = scaleForScreen(-45);
                modeLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(14));
                modeLabels[i].setTypeface(FontHolder.boldTypeface);


                id = getResources().getIdentifier("txt_win_prize" + (i + 1), "id", packageName);
                ImageView winPriceIcon = view.findViewById(id);

                winPrizeParams = (RelativeLayout.LayoutParams) winPriceIcon.getLayoutParams();

                winPrizeParams.width = gameConfig.scaleWidthInt(146);
                winPrizeParams.height = scaleForScreen(24);
                winPrizeParams.topMargin = scaleForScreen(5);

                // Win Linear Layout
                id = getResources().getIdentifier("win_linear" + (i + 1), "id", packageName);
                winLayouts[i] = view.findViewById(id);

                winLinearParams = (RelativeLayout.LayoutParams) winLayouts[i].getLayoutParams();

                winLinearParams.width = gameConfig.scaleWidthInt(200);
                winLinearParams.height = scaleForScreen(43);
                winLinearParams.topMargin = winLinearParams.bottomMargin = scaleForScreen(5);


                // Win linear icon
                id = getResources().getIdentifier("win_icon" + (i + 1), "id", packageName);
                winIcons[i] = view.findViewById(id);

                winIconParams = (RelativeLayout.LayoutParams) winIcons[i].getLayoutParams();

                winIconParams.width = scaleForScreen(48);
                winIconParams.height = scaleForScreen(38);

                winIconParams.leftMargin = gameConfig.scaleWidthInt(20);
                winIconParams.rightMargin = gameConfig.scaleWidthInt(10);

                // Win value
                id = getResources().getIdentifier("win_value" + (i + 1), "id", packageName);
                modeValues[i] = view.findViewById(id);

                modeValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(28));
                modeValues[i].setTypeface(FontHolder.boldTypeface);

                id = getResources().getIdentifier("btn_boot" + (i + 1), "id", packageName);
                buttonLayouts[i] = view.findViewById(id);

                buttonPrams = (RelativeLayout.LayoutParams) buttonLayouts[i].getLayoutParams();

                buttonPrams.width = gameConfig.scaleWidthInt(164);
                buttonPrams.height = scaleForScreen(46);


                id = getResources().getIdentifier("btn_boot_icon" + (i + 1), "id", packageName);
                ImageView buttonIcon = view.findViewById(id);

                buttonIconParams = (RelativeLayout.LayoutParams) buttonIcon.getLayoutParams();

                buttonIconParams.width = scaleForScreen(22);
                buttonIconParams.height = scaleForScreen(24);
                buttonIconParams.topMargin = scaleForScreen(5);
                buttonIconParams.rightMargin = gameConfig.scaleWidthInt(5);

                id = getResources().getIdentifier("btn_boot_value" + (i + 1), "id", packageName);
                buttonValues[i] = view.findViewById(id);

                buttonLinearParams = (RelativeLayout.LayoutParams) buttonValues[i].getLayoutParams();

                buttonLinearParams.bottomMargin = scaleForScreen(5);

                buttonValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(22));
                buttonValues[i].setTypeface(FontHolder.boldTypeface);

                id = getResources().getIdentifier("btn_gems_lin" + (i + 1), "id", packageName);
                gemLayouts[i] = view.findViewById(id);

                //Plus
                id = getResources().getIdentifier("ic_plus" + (i + 1), "id", packageName);
                ImageView gemPlusIcon = view.findViewById(id);

                gemPlusParams = (LinearLayout.LayoutParams) gemPlusIcon.getLayoutParams();

                gemPlusParams.width = scaleForScreen(16);
                gemPlusParams.height = scaleForScreen(16);
                gemPlusParams.topMargin = scaleForScreen(10);
                gemPlusParams.rightMargin = gemPlusParams.leftMargin = gameConfig.scaleWidthInt(5);

                id = getResources().getIdentifier("btn_gems_icon" + (i + 1), "id", packageName);
                ImageView gemPriceIcon = view.findViewById(id);

                gemPlusParams = (LinearLayout.LayoutParams) gemPriceIcon.getLayoutParams();

                gemPlusParams.width = scaleForScreen(28);
                gemPlusParams.height = scaleForScreen(24);
                gemPlusParams.topMargin = scaleForScreen(5);
                gemPlusParams.rightMargin = gameConfig.scaleWidthInt(5);


                id = getResources().getIdentifier("btn_gems_value" + (i + 1), "id", packageName);
                gemValues[i] = view.findViewById(id);

                gemValueParams = (LinearLayout.LayoutParams) gemValues[i].getLayoutParams();

                gemValueParams.bottomMargin = scaleForScreen(5);

                gemValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(22));
                gemValues[i].setTypeface(FontHolder.boldTypeface);

                id = getResources().getIdentifier("back_trans" + (i + 1), "id", packageName);
                modeLayouts[i] = view.findViewById(id);

                id = getResources().getIdentifier("lock_img" + (i + 1), "id", packageName);

                ImageView locking = view.findViewById(id);

                lockingImageParams = (LinearLayout.LayoutParams) locking.getLayoutParams();

                lockingImageParams.width = gameConfig.scaleWidthInt(50);
                lockingImageParams.height = scaleForScreen(64);
                lockingImageParams.topMargin = scaleForScreen(20);


                id = getResources().getIdentifier("lock_txt" + (i + 1), "id", packageName);
                lockLabels[i] = view.findViewById(id);
                lockingImageParams = (LinearLayout.LayoutParams) lockLabels[i].getLayoutParams();

                lockingImageParams.topMargin = scaleForScreen(20);
                lockLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(24));
                lockLabels[i].setTypeface(FontHolder.boldTypeface);
            }
            container.addView(view);
            runOnUiThread(new AnimationTask(this, position));

            return view;
        }


        @Override
        public void a(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }
    }

    public final void applyCheckStates(ArrayList<Integer> checkA) {
        for (int i = 0; i < checkA.size(); i++) {
            checkBoxes[i].setChecked(checkA.get(i) == 1);
        }
    }

    public boolean flagged = false;

    public void showMultiplier() {

        {
            if (multiplier == 0) {
                animationBusy = false;
                return;
            }

            ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, .5f,
                    ScaleAnimation.RELATIVE_TO_SELF, .5f);

            scaleAnim.setDuration(1000);

            BounceInterpolator bounceInterpolator = new BounceInterpolator();
            scaleAnim.setInterpolator(bounceInterpolator);
            scaleAnim.setFillAfter(false);


            final AnimationSet bounceAnimSet = new AnimationSet(true);


            TranslateAnimation translateAnim = new TranslateAnimation(0, gameConfig.scaleWidthInt(-100), 0, 0);

            translateAnim.setDuration(500);

            LinearInterpolator linearInterpolator = new LinearInterpolator();
            translateAnim.setInterpolator(linearInterpolator);
            translateAnim.setFillAfter(false);

            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, .5f,
                    ScaleAnimation.RELATIVE_TO_SELF, .5f);

            scaleAnimation.setDuration(250);

            BounceInterpolator bounce = new BounceInterpolator();
            scaleAnimation.setInterpolator(bounce);
            scaleAnimation.setFillAfter(false);
            scaleAnimation.setRepeatMode(Animation.REVERSE);


            bounceAnimSet.addAnimation(scaleAnimation);
            bounceAnimSet.addAnimation(translateAnim);

            animLayout.setVisibility(View.VISIBLE);


            multiplierText.setText("x " + multiplier);

            animLayout.startAnimation(scaleAnim);

            scaleAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    soundManager.playPlayerCame();


                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animLayout.startAnimation(bounceAnimSet);
                    multiplier = 0;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            bounceAnimSet.getAnimations().get(1).setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    LinearLayout.LayoutParams glowParams = (LinearLayout.LayoutParams) glowImage.getLayoutParams();

                    glowParams.width = gameConfig.scaleWidthInt(78);
                    glowParams.height = scaleForScreen(74);

                    glowImage.setBackgroundResource(R.drawable.glow_sm);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    soundManager.playQuestReward();
                    animationBusy = false;
                    animLayout.setVisibility(View.INVISIBLE);


                    if (!currentTrump.equals("")) {
                        Message msg = new Message();
                        msg.obj = currentTrump;
                        msg.what = 1053;
                        uiHandler.sendMessage(msg);
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            multiplier = 0;
        }


    }

}
