package com.callalin.Activity;

import chips.ChipsSync;
import billing.BillingClientImpl;
import billing.GameListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import app.ads.RewardedAdLoader;
import app.ui.listeners.DashBoardIntegerLoader;
import app.ui.listeners.DashBoardListLoader;
import app.ui.listeners.DashBoardPurchaseListener;
import app.ui.listeners.LongListLoader;
import app.ui.listeners.LongListToken;
import app.ui.listeners.ProductTextSetter;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.HighlightHelper;
import app.util.LoadingDialog;
import app.util.SoundManager;
import models.CardEntry;
import overlay.HighlightOverlay;
import callbacks.DismissCallback;
import spec.HighlightMargins;
import spec.HighlightSpec;
import bubble.HighlightBubbleStyle;
import json.JsonKey;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.Glide;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.facebook.CallbackManager;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends Activity implements GameListener, View.OnClickListener {
    public static Handler uiHandler;
    public static BillingClientImpl billingClient;

    public static RewardedAdLoader adLoader;
    public static long starPlaying2xCouponTime = 0;
    public static long boosterCountdown = 0;
    public static boolean isFreeGoldDialogShown = false;
    public LoadingDialog loader;
    public String fromNotification = "";

    public TextView buttonValues[] = new TextView[4];
    public TextView levelLabel;
    public LinearLayout stoneLayouts[] = new LinearLayout[8];
    public ImageView stoneImages[] = new ImageView[10];
    public ImageView arrowImages[] = new ImageView[8];
    public TextView gridValues[] = new TextView[8];
    public CountDownTimer countDownTimer;
    public TextView nameText, goldText, alertBadge;
    public ScaleAnimation pulseAnimation;

    public RelativeLayout boosterPanel;
    public TextView infoTexts[] = new TextView[2];
    public String[] modeNames;
    public SeekBar musicSeekBar;
    public AppState gameConfig = AppState.getInstance();
    public CallbackManager callbackManager;
    public SoundManager soundManager;
    public float dialogScale;
    public boolean isBusy = false;
    public TextView coinText3, goldCounter;
    public CircleImageView profileImage;
    public ImageView closeIcon;
    public RelativeLayout footerLayout, headerLayout;

    public FrameLayout collectBar, bonusLayout, rewardFrame, ndNotice, innerSpinFrame, outerSpinFrame;
    public TextView bonusText, bonusText2, backBtn, dailySpinTimer, playBtn;
    public TextView[] cellTexts = new TextView[12];
    public TextView[] cardLabels = new TextView[6];
    public ImageView[] cardIcons = new ImageView[6];
    public ImageView[] cardImages = new ImageView[6];
    public TextView[] gridTexts = new TextView[8];
    public ImageView dealIcon, avatarIcon;
    public FrameLayout[] slotFrames = new FrameLayout[2];
    public ImageView[] boostImages = new ImageView[2];
    public LinearLayout[] rowLayouts = new LinearLayout[6];
    public ImageView[] badgeImages = new ImageView[2];
    public TextView[] slotTexts = new TextView[6];
    public LinearLayout[] badgeRows = new LinearLayout[2];
    public ImageView[] badgeIcons = new ImageView[2];
    public TextView[] avatarNameTexts = new TextView[2];
    public FrameLayout[] reelFrames = new FrameLayout[5];
    public ImageView[] cardImages2 = new ImageView[5];
    public TextView[] bottomLeftTexts = new TextView[3];
    public DashboardDialogs dialogHelper;
    public RelativeLayout dialogLayout;
    public boolean isHandWon = false, boosterUnlocked = false, isRoundStarted = false;
    public int goldIndex = -1, boostIndex = -1;
    public HorizontalScrollView scrollView;
    public int boosterCount;
    public int[] gemIcons = new int[]{R.drawable.daimond, R.drawable.rhombus, R.drawable.trapezoid,
            R.drawable.hexagon, R.drawable.emerald, R.drawable.tonk_master,
    };
    public Animator currentAnimator;
    public Rect hitRect = new Rect();
    
    public void showFreeGoldIntro() {
        if (isFreeGoldDialogShown) {
            return;
        }
        isFreeGoldDialogShown = true;
        Path mFocusShape = new Path();
        Paint mFocusShapePaint;

        mFocusShapePaint = new Paint();
        mFocusShapePaint.setDither(true);
        mFocusShapePaint.setAntiAlias(true);
        mFocusShapePaint.setColor(-1);
        if (15f > 0) {
            mFocusShapePaint.setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.SOLID));
        }


        HighlightHelper.prepare();
        HighlightOverlay overlay = new HighlightOverlay(this);
        // translucent black background
        if (!overlay.started) {
            overlay.backgroundView.setBackgroundColor(-1291845632);
        }


        overlay.dismissCallback = new DismissCallback() {

            @Override
            public void onDismiss() {
                isFreeGoldDialogShown = false;
                PreferenceManager.editor.putBoolean("FreeGoldDialogIntro", true).commit();
                ServerRequests.sendMarkUserPref("FreeGoldDialog", 1);
                soundManager.playButtonClick();
                dialogHelper.showFreeChipsDialog();
            }

            @Override
            public void onStep(int n) {

            }
        };
        HighlightSpec[] specs = new HighlightSpec[1];
        HighlightSpec spec = new HighlightSpec(null);
        spec.targetId = R.id.rl_free_gold;
        String message;
        message = getString(R.string.freegold_intro, PreferenceManager.getFreeGoldAmount());
        spec.bubble = HighlightHelper.createBubble(this, R.drawable.buk_buk_girl_right,
                message);
        spec.bubbleStyle = new HighlightBubbleStyle();
        spec.pulseSize = 2;

        spec.animation = HighlightHelper.createAnimation();
        spec.margins = new HighlightMargins(0, 0, 0,  scaleForScreen(30));
        specs[0] = spec;
        if (!overlay.started && specs.length > 0) {
            overlay.sequences.add(Arrays.asList(specs));
        }
        overlay.start();
    }


    public final void applySoundSetting(String response) {
        try {
            JSONObject rootObject = new JSONObject(response);
            JSONObject data = rootObject.getJSONObject("data");
            JSONObject source = data.getJSONObject("flags");

            if (source.getInt("_ch") == 1) {
                PreferenceManager.setSoundEnabled(false);
                if (dialogHelper.slotIcon != null)
                    dialogHelper.slotIcon.setBackgroundResource(R.drawable.sound_off);
            } else {
                PreferenceManager.setSoundEnabled(true);
                if (dialogHelper.slotIcon != null)
                    dialogHelper.slotIcon.setBackgroundResource(R.drawable.sound_on);
            }
            if (source.getInt("_ch") == 1) {

                PreferenceManager.setSoundEnabled(false);

                if (dialogHelper.slotIcon != null)
                    dialogHelper.slotIcon.setBackgroundResource(R.drawable.sound_off);
            } else {

                PreferenceManager.setSoundEnabled(true);

                if (dialogHelper.slotIcon != null)
                    dialogHelper.slotIcon.setBackgroundResource(R.drawable.sound_on);
            }


        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Method-SetProfileData", e);
            e.printStackTrace();
        }
    }

    public void startCountdown(long ttt, TextView timerView) {


        if (boosterCountdown == 0) {
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long diff = ttt;
        if (diff > (24 * 60 * 60)) {
            timerView.setText(1 + (diff / (24 * 60 * 60)) + " DAY");

            return;
        }
        if (diff > (1 * 60 * 60)) {
            ProductTextSetter.setProductText(diff, 1000L, timerView);

            return;
        }
        countDownTimer = new CountDownTimer((long) (diff * 1000), 1000) {

            @Override
            public void onTick(long diff2) {
                timerView.setText("" + formatTime(diff2));
            }

            @Override
            public void onFinish() {
                timerView.setVisibility(View.GONE);

            }
        };
        countDownTimer.start();
    }

    public final void showSpinWheel(View navigateButton, RelativeLayout clickedView, String response) {
        dialogLayout.bringToFront();
        ChipsSync.sync(goldCounter);
        goldText.setText(PreferenceManager.formatNumber((PreferenceManager.getDepositGold() + PreferenceManager.getBonusGold() + (PreferenceManager.getWinningGold()))));
        ChipsSync.sync(bonusText);
        coinText3.setText(PreferenceManager.formatNumber((PreferenceManager.getDepositGold() + PreferenceManager.getBonusGold() + (PreferenceManager.getWinningGold()))));

        dealIcon.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);

        outerSpinFrame.setRotation(0f);
        innerSpinFrame.setRotation(0f);
        try {

            JSONObject response1 = new JSONObject(response);
            JSONObject data = response1.getJSONObject("data");
            JSONObject wsItem = data.getJSONArray("spin").getJSONObject(0);
            JSONObject user = data.getJSONArray("user").getJSONObject(0);
            fromNotification = data.getString("isfromnoty");

            Gson gson = new Gson();
            ArrayList<Long> items = gson.fromJson(wsItem.getJSONArray("spingold").toString(), new LongListToken(this).getType());

            for (int i = 0; i < items.size(); i++) {
                cellTexts[i].setText(AppState.formatCompactNumber(items.get(i)));
            }

            JSONArray arrayBooster = wsItem.getJSONArray("newbooster");

            for (int i = 0; i < arrayBooster.length(); i++) {

                JSONObject jsonObject = arrayBooster.getJSONObject(i);

                if (jsonObject.has("into")) {


                    gridTexts[i].setText(jsonObject.getInt("into") + "X");
                    gridTexts[i].setVisibility(View.VISIBLE);
                } else if (jsonObject.has("red")) {

                    stoneLayouts[i].setVisibility(View.VISIBLE);
                    stoneImages[i].setBackgroundResource(R.drawable.stone_red);
                    gridValues[i].setText("x" + jsonObject.getInt("red"));

                } else if (jsonObject.has("green")) {

                    stoneLayouts[i].setVisibility(View.VISIBLE);

                    stoneImages[i].setBackgroundResource(R.drawable.stone_green);
                    gridValues[i].setText("x" + jsonObject.getInt("green"));
                } else if (jsonObject.has("blue")) {
                    stoneLayouts[i].setVisibility(View.VISIBLE);

                    stoneImages[i].setBackgroundResource(R.drawable.stone_blue);
                    gridValues[i].setText("x" + jsonObject.getInt("blue"));
                }

            }


            Gson taskGson = new Gson();

            // spin tasks to complete
            ArrayList<CardEntry> tasks = taskGson.fromJson(wsItem.getJSONArray("spintask").toString(), new DashBoardListLoader(this).getType());

            ArrayList<Long> tv = new ArrayList<Long>();
            if (!data.getString("isfrom").equals("ND"))
                tv = taskGson.fromJson(user.getJSONArray("spin").toString(), new LongListLoader(this).getType());

            else {
                ndNotice.setVisibility(View.INVISIBLE);
            }


            for (int i = 0; i < tasks.size(); i++) {
                Glide.with(this).load(AppState.resolveUrl(tasks.get(i).getImage()))
                        .into(cardImages[i]);
                String msg = "";


                if (!data.getString("isfrom").equals("ND"))
                    msg = PreferenceManager.formatNumber(tv.get(i)) + "/" + PreferenceManager.formatNumber(tasks.get(i).getTarget());


                cardLabels[i].setText(tasks.get(i).getTitle() + "\n" + msg);
            }

            startSpinCountdown(wsItem.getLong("timediff"));


            isHandWon = user.getBoolean("ulspin");
            boosterUnlocked = user.getBoolean("ulbooster");
            isRoundStarted = user.getInt("NormalSpinComplate") == 1;


            goldIndex = user.getInt("gold_idx");
            boostIndex = user.getInt("boost_idx");

            if (isHandWon) {
                if (isRoundStarted) {
                    dealIcon.setVisibility(View.VISIBLE);

                    data.getString("isfrom");

                    if (!data.getString("isfrom").equals("CLSB")) {

                        int degrees = goldIndex
                                * (360 / 12);
                        outerSpinFrame.setRotation(degrees);
                    }

                } else {
                    startDailySpinPulse();

                }
            } else {

                avatarIcon.setEnabled(false);
                avatarIcon.setBackgroundResource(R.drawable.daily_spin_dis);
            }
            if (boosterUnlocked) {
                playBtn.setEnabled(false);
                playBtn.setBackgroundResource(R.drawable.btn_dis_video);
                if (isRoundStarted) {
                    avatarIcon.setEnabled(true);
                    avatarIcon.setBackgroundResource(R.drawable.daily_spin_enable);
                }
            } else {
                if (isHandWon && isRoundStarted) {
                    avatarIcon.setEnabled(false);
                    avatarIcon.setBackgroundResource(R.drawable.daily_spin_dis);
                }
                playBtn.setBackgroundResource(R.drawable.btn_league_play);
                playBtn.setEnabled(true);
            }

            Gson gson5 = new Gson();
            ArrayList<Integer> spinTask = gson5.fromJson(user.getJSONArray("spinResult").toString(), new DashBoardIntegerLoader(this).getType());

            for (int i = 0; i < spinTask.size(); i++) {
                cardIcons[i].setVisibility(spinTask.get(i) == 1 ? View.VISIBLE : View.GONE);
            }


        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>DashBoard ", "SETDATA", e);


            e.printStackTrace();

        }
        if (clickedView.getVisibility() == View.VISIBLE) {
            return;
        }


        // If there's an animation in progress, cancel it
        // immediately and proceed with this one.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        final Point globalOffset = new Point();
        Rect finalBounds = new Rect();

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view. Also set the container view's offset as the origin for the
        // bounds, since that's the origin for the positioning animation
        // properties (X, Y).
        navigateButton.getGlobalVisibleRect(hitRect);
        findViewById(R.id.background)
                .getGlobalVisibleRect(finalBounds, globalOffset);
        hitRect.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Adjust the start bounds to be the same aspect ratio as the final
        // bounds using the "center crop" technique. This prevents undesirable
        // stretching during the animation. Also calculate the start scaling
        // factor (the end scaling factor is always 1.0).
        float startScale;
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) hitRect.width() / hitRect.height()) {
            // Extend start bounds horizontally
            startScale = (float) hitRect.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - hitRect.width()) / 2;
            hitRect.left = (int) (hitRect.left - deltaWidth);
            hitRect.right = (int) (hitRect.right + deltaWidth);
        } else {
            // Extend start bounds vertically
            startScale = (float) hitRect.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - hitRect.height()) / 2;
            hitRect.top = (int) (hitRect.top - deltaHeight);
            hitRect.bottom = (int) (hitRect.bottom + deltaHeight);
        }


        // Show the zoomed-in view. When the animation begins, it will
        // position the zoomed-in view in the place of the thumbnail.
        navigateButton.setAlpha(1f);
        clickedView.setVisibility(View.VISIBLE);

        // Set the pivot point for SCALE_X and SCALE_Y transformations
        // to the top-left corner of the zoomed-in view (the default
        // is the center of the view).
        clickedView.setPivotX(0f);
        clickedView.setPivotY(0f);

        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        AnimatorSet set = new AnimatorSet();
        set
                .play(ObjectAnimator.ofFloat(clickedView, View.X,
                        hitRect.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(clickedView, View.Y,
                        hitRect.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(clickedView, View.SCALE_X,
                        startScale, 1f))
                .with(ObjectAnimator.ofFloat(clickedView,
                        View.SCALE_Y, startScale, 1f));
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


        // Clicking the back button zooms the view back down
        // to the original bounds.
        final float startScaleFinal = startScale;
        dialogScale = startScaleFinal;
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (currentAnimator != null) {
                    currentAnimator.cancel();
                }
                soundManager.playButtonClick();
                // Animate the four positioning/sizing properties in parallel,
                // back to their original values.
                AnimatorSet set = new AnimatorSet();
                set.play(ObjectAnimator
                        .ofFloat(clickedView, View.X, hitRect.left))
                        .with(ObjectAnimator
                                .ofFloat(clickedView,
                                        View.Y, hitRect.top))
                        .with(ObjectAnimator
                                .ofFloat(clickedView,
                                        View.SCALE_X, dialogScale))
                        .with(ObjectAnimator
                                .ofFloat(clickedView,
                                        View.SCALE_Y, dialogScale));
                set.setDuration(500);
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        navigateButton.setAlpha(1f);
                        dialogLayout.setVisibility(View.INVISIBLE);

                        currentAnimator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        navigateButton.setAlpha(1f);
                        dialogLayout.setVisibility(View.INVISIBLE);

                        currentAnimator = null;
                    }
                });
                set.start();
                currentAnimator = set;
            }
        });


    }

    public final void queryInAppProducts() {
        List<QueryProductDetailsParams.Product> coinsList = new ArrayList<>();
        List<QueryProductDetailsParams.Product> gemsList = new ArrayList<>();
        List<QueryProductDetailsParams.Product> noteList = new ArrayList<>();
        for (int i = 0; i < AppState.playerList.size(); i++) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductType("inapp")
                    .setProductId(AppState.playerList.get(i).getProductId())
                    .build();
            coinsList.add(product);
            QueryProductDetailsParams.Product product1 = QueryProductDetailsParams.Product.newBuilder()
                    .setProductType("inapp")
                    .setProductId(AppState.botList.get(i).getProductId())
                    .build();
            gemsList.add(product1);

            QueryProductDetailsParams.Product product2 = QueryProductDetailsParams.Product.newBuilder()
                    .setProductType("inapp")
                    .setProductId(AppState.spectatorList.get(i).getProductId())
                    .build();
            noteList.add(product2);

        }

        // query details of gold product
        QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
        params.setProductList(coinsList);
        billingClient.queryProductDetails(params.build(), new DashBoardPurchaseListener(this, 1));

        // query details of gems product
        QueryProductDetailsParams.Builder params2 = QueryProductDetailsParams.newBuilder();
        params2.setProductList(gemsList);
        billingClient.queryProductDetails(params2.build(), new DashBoardPurchaseListener(this, 2));




        // query details of notes product
        QueryProductDetailsParams.Builder params3 = QueryProductDetailsParams.newBuilder();
        params3.setProductList(noteList);
        billingClient.queryProductDetails(params3.build(), new DashBoardPurchaseListener(this, 3));
    }


    public final void animateSpinReveal(View navigateButton, View animatedView) {

        RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(3600); // 3600 milliseconds = 3.6 seconds
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());


        // If there's an animation in progress, cancel it
        // immediately and proceed with this one.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        final Point globalOffset = new Point();
        Rect finalBounds = new Rect();

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view. Also set the container view's offset as the origin for the
        // bounds, since that's the origin for the positioning animation
        // properties (X, Y).
        navigateButton.getGlobalVisibleRect(hitRect);
        findViewById(R.id.background)
                .getGlobalVisibleRect(finalBounds, globalOffset);
        hitRect.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Adjust the start bounds to be the same aspect ratio as the final
        // bounds using the "center crop" technique. This prevents undesirable
        // stretching during the animation. Also calculate the start scaling
        // factor (the end scaling factor is always 1.0).
        float startScale;
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) hitRect.width() / hitRect.height()) {
            // Extend start bounds horizontally
            startScale = (float) hitRect.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - hitRect.width()) / 2;
            hitRect.left = (int) (hitRect.left - deltaWidth);
            hitRect.right = (int) (hitRect.right + deltaWidth);
        } else {
            // Extend start bounds vertically
            startScale = (float) hitRect.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - hitRect.height()) / 2;
            hitRect.top = (int) (hitRect.top - deltaHeight);
            hitRect.bottom = (int) (hitRect.bottom + deltaHeight);
        }


        // Show the zoomed-in view. When the animation begins, it will
        // position the zoomed-in view in the place of the thumbnail.
        navigateButton.setAlpha(1f);
        animatedView.bringToFront();
        animatedView.setVisibility(View.VISIBLE);

        dialogHelper.glowImage.startAnimation(rotation);

        // Set the pivot point for SCALE_X and SCALE_Y transformations
        // to the top-left corner of the zoomed-in view (the default
        // is the center of the view).
        animatedView.setPivotX(0f);
        animatedView.setPivotY(0f);


        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        AnimatorSet set = new AnimatorSet();
        set
                .play(ObjectAnimator.ofFloat(animatedView, View.X,
                        hitRect.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(animatedView, View.Y,
                        hitRect.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(animatedView, View.SCALE_X,
                        startScale, 1f))
                .with(ObjectAnimator.ofFloat(animatedView,
                        View.SCALE_Y, startScale, 1f));
        set.setDuration(1000);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator = null;

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (dialogHelper.dialog != null && dialogHelper.dialog.isShowing())
                    dialogHelper.dialog.dismiss();
                currentAnimator = null;
            }
        });
        dialogHelper.arrowImages[1].setVisibility(View.INVISIBLE);
        dialogHelper.rewardText.setVisibility(View.INVISIBLE);
        set.start();
        currentAnimator = set;


        final float startScaleFinal = startScale;
        dialogScale = startScaleFinal;

    }




    public class ShopItem {
        @JsonKey("gold")
        public long gold;
        @JsonKey("gems")
        public long gems;
        @JsonKey("color")
        public String color;
        @JsonKey("name")
        public String name;
        @JsonKey("type")
        public String type;
        @JsonKey("notes")
        public long notes;
        @JsonKey("candy")
        public int candy;
        @JsonKey("leaf")
        public int leaf;
        @JsonKey("stone")
        public int stone;
    }


}
