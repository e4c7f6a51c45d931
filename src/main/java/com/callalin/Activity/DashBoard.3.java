package com.callalin.Activity;

import balance.ChipsSync;
import billing.BillingListener;
import android.app.Activity;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.AppState;
import app.util.HighlightHelper;
import app.util.LoadingDialog;
import app.util.SoundManager;
import de.hdodenhof.circleimageview.CircleImageView;

import guide.HighlightOverlay;
import guidelistener.DismissCallback;
import guidespec.HighlightMargins;
import guidespec.HighlightSpec;
import guidestyle.HighlightBubbleStyle;
import guidestyle.HighlightStyle;
import services.PopupHelper;
import app.socket.ServerRequests;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends Activity implements BillingListener, View.OnClickListener {
    public static long lastClickTime;
    public static ArrayList<String> activatedRewards = new ArrayList<>();
    public static boolean freeGoldDialogShown = false;
    public static boolean sessionFlag;
    public TextView coinText;
    public RelativeLayout activeBoosterButton;
    public TextView gemText;
    public TextView bidText;
    public ImageView activeBoosterImage;
    public TextView notesText;
    public FrameLayout chatFrame;
    public FrameLayout avatarFrame;
    public ImageView gemsIcon;
    public ImageView goldIcon;
    public ImageView notesIcon;
    public ImageView dailyIcon;
    public ImageView boosterIcon;
    public FrameLayout notesBadge;
    public ImageView settingsIcon;
    public TextView levelLabel;
    public TextView dailySpinTimer;
    public RelativeLayout headerLayout;
    public LoadingDialog loader;
    public ImageView backIcon;
    public CircleImageView profileImage;
    public ImageView arrowIcon;
    public HorizontalScrollView modeScrollView;
    public TextView nameText;
    public RelativeLayout eventLayout;
    public TextView buddyText;
    public TextView closeIcon;
    public TextView bonusText;
    public TextView alertBadge;
    public TextView closeButton;
    public SoundManager soundManager;
    // Labels for the onboarding highlight bubbles
    public String[] modeNames;
    public int[] gemIcons = {
            R.drawable.daimond, R.drawable.rhombus, R.drawable.trapezoid,
            R.drawable.hexagon, R.drawable.emerald, R.drawable.tonk_master
    };
    public AppState gameConfig = AppState.getInstance();
    public ImageView[] boostImages = new ImageView[2];
    public ImageView[] badgeImages = new ImageView[2];
    public ImageView[] modeButtons = new ImageView[5];
    public FrameLayout[] slotFrames = new FrameLayout[2];
    public ImageView[] badgeIcons = new ImageView[2];
    public TextView[] avatarNameTexts = new TextView[2];
    public FrameLayout[] rowFrames = new FrameLayout[5];
    public ImageView[] cardImages2 = new ImageView[5];
    public TextView[] bottomLeftTexts = new TextView[3];
    public TextView[] infoTexts = new TextView[2];
    public RelativeLayout[] playerRows = new RelativeLayout[5];
    public TextView[] rewardValueTexts = new TextView[3];
    public ImageView[] couponIcons = new ImageView[2];
    public TextView[] couponCountTexts = new TextView[2];
    public TextView[] couponStateTexts = new TextView[2];
    public ImageView[] firstStoneIcons = new ImageView[3];
    public TextView[] firstStoneTexts = new TextView[3];
    public TextView[] rankTexts = new TextView[3];
    public ImageView[] rankIcons = new ImageView[3];
    public int dealerIndex = -1;
    public int goldIndex = -1;
    public int rewardCount = 0;
    public ArrayList<String> coupons = new ArrayList<>();

    public final void applyPlayerData(JSONObject data)
            throws JSONException {
        PreferenceManager.setGems(data.getLong("gems"));
        gemText.setText(PreferenceManager.formatAmount(PreferenceManager.getGems()));
        PreferenceManager.setGold(data.getLong(AppState.currencyType));
        ChipsSync.refresh(coinText);
        String profile = data.getString(AppState.profileImageUrl);

        PreferenceManager.editor.putString("Player_Id", profile).commit();
        PreferenceManager.setUserEmail(data.getString("ue"));
        PreferenceManager.setPlayerName(data.getString("pn"));
        PreferenceManager.setLoginType(data.getString("ult"));
        PreferenceManager.setFbToken(data.getString("fb_token"));
        nameText.setText(PreferenceManager.getPlayerName());

        long leaf = data.getLong("leaf");
        PreferenceManager.editor.putLong("LEAF", leaf).commit();
        int red = data.getInt("red");
        PreferenceManager.editor.putInt("REDSTONE", red).commit();
        int green = data.getInt("green");
        PreferenceManager.editor.putInt("GreenStone", green).commit();
        int blue = data.getInt("blue");
        PreferenceManager.editor.putInt("BlueStone", blue).commit();
        bidText.setText(PreferenceManager.formatAmount(data.getInt("red") + data.getInt("green") + data.getInt("blue")));
        PreferenceManager.setNotes(data.getLong("notes"));
        boolean enableNotesBadge = PreferenceManager.getNotes() >= 2;
        if (!enableNotesBadge && AppState.lastIndex == -1) {
            if (notesBadge.getAnimation() != null) {
                notesBadge.clearAnimation();
            }
            notesBadge.setVisibility(View.GONE);
        } else {
            Animation n = AnimationUtils.loadAnimation(DashBoard.this, R.anim.shake_anim_infinite);
            notesBadge.startAnimation(n);
            notesBadge.setVisibility(View.VISIBLE);

        }
        notesText.setText(PreferenceManager.formatAmount(data.getLong("notes")));
    }

    public final void showEventRewards(JSONObject data, JSONObject reward) {


        String rewards = data.toString();
        rewardCount = 0;
        for (int i = 0; i < playerRows.length; i++) {
            playerRows[i].setVisibility(View.GONE);
        }
        couponIcons[0].setVisibility(View.GONE);
        couponCountTexts[0].setVisibility(View.GONE);
        couponStateTexts[0].setVisibility(View.GONE);
        couponIcons[1].setVisibility(View.GONE);
        couponCountTexts[1].setVisibility(View.GONE);
        couponStateTexts[1].setVisibility(View.GONE);
        firstStoneIcons[0].setVisibility(View.GONE);
        firstStoneTexts[0].setVisibility(View.GONE);
        firstStoneIcons[1].setVisibility(View.GONE);
        firstStoneTexts[1].setVisibility(View.GONE);
        firstStoneIcons[2].setVisibility(View.GONE);
        firstStoneTexts[2].setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        activeBoosterButton.setVisibility(View.GONE);
        Iterator<String> k = data.keys();
        int stoneCount = 0;
        boolean couponSelected = false;
        int couponPosition = 0;
        try {
            while (k.hasNext()) {
                String key = k.next();

                switch (key) {
                    case "gems":

                        playerRows[1].setVisibility(View.VISIBLE);
                        rewardValueTexts[1].setText(String.valueOf(data.getInt("gems")));
                        break;

                    case "gold":

                        playerRows[0].setVisibility(View.VISIBLE);
                        rewardValueTexts[0].setText(PreferenceManager.formatAmount(data.getLong("gold")));
                        break;

                    case "notes":

                        playerRows[2].setVisibility(View.VISIBLE);
                        rewardValueTexts[2].setText(String.valueOf(data.getInt("notes")));
                        break;

                    case "red":

                        firstStoneIcons[stoneCount].setVisibility(View.VISIBLE);
                        firstStoneTexts[stoneCount].setVisibility(View.VISIBLE);
                        firstStoneIcons[stoneCount].setBackgroundResource(R.drawable.stone_red);
                        firstStoneTexts[stoneCount].setText("x" + data.getInt("red"));
                        stoneCount++;
                        break;

                    case "blue":

                        firstStoneIcons[stoneCount].setVisibility(View.VISIBLE);
                        firstStoneTexts[stoneCount].setVisibility(View.VISIBLE);
                        firstStoneIcons[stoneCount].setBackgroundResource(R.drawable.stone_blue);
                        firstStoneTexts[stoneCount].setText("x" + data.getInt("blue"));
                        stoneCount++;
                        break;

                    case "green":

                        firstStoneIcons[stoneCount].setVisibility(View.VISIBLE);
                        firstStoneTexts[stoneCount].setVisibility(View.VISIBLE);
                        firstStoneIcons[stoneCount].setBackgroundResource(R.drawable.stone_green);
                        firstStoneTexts[stoneCount].setText("x" + data.getInt("green"));
                        stoneCount++;
                        break;

                    case "coupon":


                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<String>>() {
                        }.getType();
                        this.coupons = gson.fromJson(data.getString("coupon"), listType);

                        Set<String> hashSet = new HashSet<String>(coupons);
                        int totalCoupons = coupons.size();
                        int uniqueCoupons = hashSet.size();
                        Iterator<String> couponIterator = hashSet.iterator();

                        while (couponIterator.hasNext()) {
                            String str = (String) couponIterator.next();
                            couponIcons[couponPosition].setBackgroundResource(getResources().getIdentifier(str + "_big", "drawable", getPackageName()));
                            couponCountTexts[couponPosition].setText("x" + Collections.frequency(coupons, str));
                            couponIcons[couponPosition].setVisibility(View.VISIBLE);
                            couponCountTexts[couponPosition].setVisibility(View.VISIBLE);
                            couponIcons[couponPosition].setEnabled(true);
                            if (activatedRewards.contains(str)) {

                                couponStateTexts[couponPosition].setBackgroundResource(R.drawable.unselect_reward_booster);
                                couponStateTexts[couponPosition].setText("Activated");
                                couponStateTexts[couponPosition].setTextColor(Color.parseColor("#ADACAC"));
                                couponStateTexts[couponPosition].setVisibility(View.VISIBLE);
                                couponIcons[couponPosition].setEnabled(false);
                            } else {
                                if (!couponSelected) {
                                    couponStateTexts[couponPosition].setBackgroundResource(R.drawable.select_reward_booster);
                                    couponStateTexts[couponPosition].setText("Select");
                                    couponStateTexts[couponPosition].setTextColor(Color.parseColor("#00FF06"));
                                    couponStateTexts[couponPosition].setVisibility(View.VISIBLE);
                                    couponIcons[couponPosition].setEnabled(true);
                                    goldIndex = couponPosition;
                                    couponSelected = true;
                                }
                            }
                            couponPosition++;
                        }
                        break;
                }

            }


            if (data.has("green") || data.has("blue") || data.has("red")) {
                playerRows[4].setVisibility(View.VISIBLE);
                if (reward.length() > 0) {
                    if (reward.getInt("r") <= PreferenceManager.getRedStones() && reward.getInt("g") <= PreferenceManager.getGreenStones()
                            && reward.getInt("b") <= PreferenceManager.getBlueStones()) {
                        Animation n = AnimationUtils.loadAnimation(DashBoard.this, R.anim.popup_in);
                        activeBoosterButton.startAnimation(n);
                        activeBoosterButton.setVisibility(View.VISIBLE);
                    }
                    try {
                        activeBoosterImage.setBackgroundResource(getResources().getIdentifier(reward.getString("name") + "_big", "drawable", getPackageName()));
                        rankIcons[0].setVisibility(reward.getInt("r") == 0 ? View.GONE : View.VISIBLE);
                        rankTexts[0].setVisibility(reward.getInt("r") == 0 ? View.GONE : View.VISIBLE);
                        rankTexts[0].setText("" + reward.getInt("r"));
                        rankIcons[1].setVisibility(reward.getInt("g") == 0 ? View.GONE : View.VISIBLE);
                        rankTexts[1].setVisibility(reward.getInt("g") == 0 ? View.GONE : View.VISIBLE);
                        rankTexts[1].setText("" + reward.getInt("g"));
                        rankIcons[2].setVisibility(reward.getInt("b") == 0 ? View.GONE : View.VISIBLE);
                        rankTexts[2].setVisibility(reward.getInt("b") == 0 ? View.GONE : View.VISIBLE);
                        rankTexts[2].setText("" + reward.getInt("b"));
                    } catch (JSONException e) {
                        ServerRequests.logError(this, ">>DashBoard ", "Event isMakeDashReward", e);
                        e.printStackTrace();
                    }
                }

            }

            if (data.has("coupon")) {

                playerRows[3].setVisibility(View.VISIBLE);
                if (couponSelected) {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
            for (int i = 0; i < firstStoneIcons.length; i++) {
                LinearLayout.LayoutParams rp1 = (LinearLayout.LayoutParams) firstStoneIcons[i].getLayoutParams();
                int sizePx = scaleForScreen(stoneCount > 2 ? 44 : stoneCount > 1 ? 56 : 76);
                rp1.height = rp1.width = sizePx;

                firstStoneTexts[i].setTextSize(0, gameConfig.scaleWidth(stoneCount > 2 ? 18f : 26f));
            }

            LinearLayout.LayoutParams cardsMargin = (LinearLayout.LayoutParams) findViewById(R.id.stone_linear2).getLayoutParams();
            int marginLeft = stoneCount > 2 ? 40 : stoneCount > 1 ? 20 : 0;
            cardsMargin.leftMargin = gameConfig.scaleWidthInt(marginLeft);
            LinearLayout.LayoutParams firstCard = (LinearLayout.LayoutParams) findViewById(R.id.first_card2).getLayoutParams();
            int margLeft = couponPosition < 2 ? 0 : 20;
            firstCard.leftMargin = gameConfig.scaleWidthInt(margLeft);

        } catch (JSONException e) {
            ServerRequests.logError(this, ">>DashBoard ", "SetData-Event", e);
            e.printStackTrace();
        }
    }

    // Onboarding highlight on the live table mode button
    public void showMode3Intro() {
        if (freeGoldDialogShown) return;
        freeGoldDialogShown = true;

        HighlightStyle bubbleStyle = new HighlightBubbleStyle();
        bubbleStyle.tint = HighlightHelper.getBubbleTint();

        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.transparent) {
            overlay.view.setBackgroundColor(0xB3000000);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                PreferenceManager.setLiveTableIntroDone(true);
                ServerRequests.trackIntro("Live_Table", 1);
                soundManager.playButtonClick();
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.requestLiveTables();
            }
        };
        HighlightSpec[] specs = new HighlightSpec[1];
        specs[0] = new HighlightSpec(null);
        ((HighlightSpec) specs[0]).targetId = R.id.mode_button3;
        ((HighlightSpec) specs[0]).image = HighlightHelper.createLabelDrawable(this, R.drawable.buk_buk_girl_right, modeNames[1]);
        ((HighlightSpec) specs[0]).bubble = bubbleStyle;
        ((HighlightSpec) specs[0]).position = 0;
        ((HighlightSpec) specs[0]).arrow = HighlightHelper.createArrow();
        ((HighlightSpec) specs[0]).margins = new HighlightMargins(gameConfig.scaleWidthInt(20), gameConfig.scaleWidthInt(-200), scaleForScreen(-210), 0);
        if (!overlay.transparent && specs.length > 0) {
            overlay.specGroups.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    // Onboarding highlight on the solo mode button
    public void showSoloIntro() {
        freeGoldDialogShown = true;

        HighlightStyle bubbleStyle = new HighlightBubbleStyle();
        bubbleStyle.tint = HighlightHelper.getBubbleTint();

        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.transparent) {
            overlay.view.setBackgroundColor(0xB3000000);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                PreferenceManager.editor.putBoolean("MODEINTRO", true).commit();
                ServerRequests.trackIntro("Mode_introduction", 1);
                if (PreferenceManager.getGold() < 200L) {
                    PopupHelper.showConfirmDialog(DashBoard.this, DashBoard.this, "Not Enough Gold!", "Would you like to add more Gold ? ...", 0);
                    return;
                }
                AppState.isHost = true;
                loader.show();
                loader.setMessage("Please Wait.");
                ServerRequests.joinTable("SOLO", 100L, 0L, 2);
            }
        };
        HighlightSpec[] specs = new HighlightSpec[1];
        specs[0] = new HighlightSpec(null);
        ((HighlightSpec) specs[0]).targetId = R.id.mode_button1;
        ((HighlightSpec) specs[0]).image = HighlightHelper.createLabelDrawable(this, R.drawable.buk_buk_girl_left, modeNames[0]);
        ((HighlightSpec) specs[0]).bubble = bubbleStyle;
        ((HighlightSpec) specs[0]).position = 1;
        ((HighlightSpec) specs[0]).arrow = HighlightHelper.createArrow();
        ((HighlightSpec) specs[0]).margins = new HighlightMargins(gameConfig.scaleWidthInt(20), 0, scaleForScreen(80), 0);
        if (!overlay.transparent && specs.length > 0) {
            overlay.specGroups.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    // Onboarding highlight on the tournament mode button
    public void showTournamentIntro() {
        if (freeGoldDialogShown) return;
        freeGoldDialogShown = true;

        HighlightStyle bubbleStyle = new HighlightBubbleStyle();
        bubbleStyle.tint = HighlightHelper.getBubbleTint();

        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.transparent) {
            overlay.view.setBackgroundColor(0xB3000000);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                PreferenceManager.editor.putBoolean("TOURNAMENTTBLINTRO", true).commit();
                ServerRequests.trackIntro("Tournament", 1);
                soundManager.playButtonClick();
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.requestTournaments();
            }
        };
        HighlightSpec[] specs = new HighlightSpec[1];
        specs[0] = new HighlightSpec(null);
        ((HighlightSpec) specs[0]).targetId = R.id.mode_button5;
        ((HighlightSpec) specs[0]).image = HighlightHelper.createLabelDrawable(this, R.drawable.buk_buk_girl_right, modeNames[2]);
        ((HighlightSpec) specs[0]).bubble = bubbleStyle;
        ((HighlightSpec) specs[0]).position = 0;
        ((HighlightSpec) specs[0]).arrow = HighlightHelper.createArrow();
        ((HighlightSpec) specs[0]).margins = new HighlightMargins(gameConfig.scaleWidthInt(20), gameConfig.scaleWidthInt(20), scaleForScreen(60), 0);
        if (!overlay.transparent && specs.length > 0) {
            overlay.specGroups.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    // Onboarding highlight for the private table mode
    public void showPrivateIntro() {
        if (freeGoldDialogShown) return;
        freeGoldDialogShown = true;

        slotFrames[0].setVisibility(View.GONE);
        slotFrames[1].setVisibility(View.GONE);
        HighlightStyle bubbleStyle = new HighlightBubbleStyle();
        bubbleStyle.tint = HighlightHelper.getBubbleTint();

        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.transparent) {
            overlay.view.setBackgroundColor(0xB3000000);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                soundManager.playButtonClick();
                PreferenceManager.setPrivateTableIntroDone(true);
                ServerRequests.trackIntro("Private_Table", 1);
                lastClickTime = 0L;
                showBootDialog(true);
                slotFrames[0].setVisibility(View.VISIBLE);
                slotFrames[1].setVisibility(View.VISIBLE);
            }
        };
        HighlightSpec[] specs = new HighlightSpec[1];
        specs[0] = new HighlightSpec(null);
        ((HighlightSpec) specs[0]).targetId = R.id.smode_button1;
        ((HighlightSpec) specs[0]).image = HighlightHelper.createLabelDrawable(this, R.drawable.buk_buk_girl_right, modeNames[4]);
        ((HighlightSpec) specs[0]).bubble = bubbleStyle;
        ((HighlightSpec) specs[0]).position = 0;
        ((HighlightSpec) specs[0]).arrow = HighlightHelper.createArrow();
        ((HighlightSpec) specs[0]).margins = new HighlightMargins(0, gameConfig.scaleWidthInt(20), scaleForScreen(80), 0);
        if (!overlay.transparent && specs.length > 0) {
            overlay.specGroups.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    // Onboarding highlight for the star player mode
    public final void showStarPlayerIntro() {
        if (freeGoldDialogShown) return;
        freeGoldDialogShown = true;

        HighlightStyle bubbleStyle = new HighlightBubbleStyle();
        bubbleStyle.tint = HighlightHelper.getBubbleTint();

        modeButtons[2].setVisibility(View.GONE);
        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.transparent) {
            overlay.view.setBackgroundColor(0xB3000000);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                soundManager.playButtonClick();
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.requestStarPlayers();
                PreferenceManager.editor.putBoolean("STARPLAYERINTRO", true).commit();
                ServerRequests.trackIntro("Star_Player", 1);
                modeButtons[2].setVisibility(View.VISIBLE);
            }
        };
        HighlightSpec[] specs = new HighlightSpec[1];
        specs[0] = new HighlightSpec(null);
        ((HighlightSpec) specs[0]).targetId = R.id.smode_button1;
        ((HighlightSpec) specs[0]).image = HighlightHelper.createLabelDrawable(this, R.drawable.buk_buk_girl_right, modeNames[3]);
        ((HighlightSpec) specs[0]).bubble = bubbleStyle;
        ((HighlightSpec) specs[0]).position = 0;
        ((HighlightSpec) specs[0]).arrow = HighlightHelper.createArrow();
        ((HighlightSpec) specs[0]).margins = new HighlightMargins(0, gameConfig.scaleWidthInt(20), scaleForScreen(80), 0);
        if (!overlay.transparent && specs.length > 0) {
            overlay.specGroups.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    // Onboarding highlight for the pot/boot selection
    public void showPotIntro() {
        if (freeGoldDialogShown) return;
        freeGoldDialogShown = true;

        modeScrollView.scrollTo(0, 0);
        Paint mBlurPaint = new Paint();

        float blurRadius = 15;
        Path mBorderPath = new Path();

        mBlurPaint.setDither(true);
        mBlurPaint.setAntiAlias(true);
        mBlurPaint.setColor(0xFFFFFFFF);
        if (blurRadius > 0) {
            mBlurPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        }
        HighlightHelper.createBootDrawable();

        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.transparent) {
            overlay.view.setBackgroundColor(0xB3000000);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onStep(int step) {
            }

            @Override
            public void onDismiss() {
                freeGoldDialogShown = false;
                PreferenceManager.setPotIntroDone(true);
                ServerRequests.trackIntro("Pot_Intro", 1);
                soundManager.playButtonClick();
                showBootDialog(false);
            }
        };
        HighlightSpec[] specs = new HighlightSpec[2];
        specs[0] = new HighlightSpec(null);
        ((HighlightSpec) specs[0]).targetId = R.id.boot2;
        ((HighlightSpec) specs[0]).layoutRes = R.layout.layout_tip_1;
        ((HighlightSpec) specs[0]).bubble = new HighlightBubbleStyle();
        ((HighlightSpec) specs[0]).position = 2;
        ((HighlightSpec) specs[0]).arrow = HighlightHelper.createArrow();
        ((HighlightSpec) specs[0]).margins = new HighlightMargins(gameConfig.scaleWidthInt(20), 0, scaleForScreen(80), 0);
        specs[1] = new HighlightSpec(null);
        ((HighlightSpec) specs[1]).targetId = R.id.boot1;
        ((HighlightSpec) specs[1]).image = HighlightHelper.createLabelDrawable(this, R.drawable.buk_buk_girl_right, modeNames[5]);
        ((HighlightSpec) specs[1]).bubble = new HighlightBubbleStyle();
        ((HighlightSpec) specs[1]).position = 2;
        ((HighlightSpec) specs[1]).arrow = HighlightHelper.createArrow();
        ((HighlightSpec) specs[1]).margins = new HighlightMargins(gameConfig.scaleWidthInt(20), 0, scaleForScreen(40), 0);
        if (!overlay.transparent && specs.length > 0) {
            overlay.specGroups.add(Arrays.asList(specs));
        }
        overlay.show();
    }

}
