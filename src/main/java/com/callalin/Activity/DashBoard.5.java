package com.callalin.Activity;

import app.ads.RewardedAdLoader;
import app.ui.list.MuseumAdapter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.bumptech.glide.b_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import de.hdodenhof.circleimageview.CircleImageView;
import executor.CallbackExecutors;
import game.GameListener;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import app.ui.listeners.BoosterClickListener;
import listeners.ClaimClickListener;
import app.ui.listeners.DashboardClickListener;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.TimerTextFormatter;
import model.StarPlayerItem;
import org.json.JSONException;
import org.json.JSONObject;
import reflect.TypeCapture;
import app.socket.ServerRequests;
import target.ResourceTarget;
import transition.LoadTransition;
import app.util.AppState;
import app.util.LoadingDialog;

public class DashBoard extends Activity implements GameListener, View.OnClickListener {

    public static RewardedAdLoader adLoader;
    public static long playingCouponTime = 0;
    public static long questCouponTime = 0;
    public static long hollywoodCouponTime = 0;
    public static long minigameCouponTime = 0;
    public static long convertorCouponTime = 0;
    public static long bumperCouponTime = 0;
    public static long megaCouponTime = 0;
    public static long lottoTexasCouponTime = 0;
    public static long dailyGrandCouponTime = 0;
    public static long jackpotCouponTime = 0;
    public static long hintCouponTime = 0;
    public static long starPlaying2xCouponTime = 0;
    public static long doubleXpCouponTime = 0;
    public static boolean hideTimerPanel;
    public static boolean adsRemoved;
    public final LinearLayout[] couponLayouts = new LinearLayout[3]; // 0, 1: playing coupon, 2: 2x star playing coupon
    public AppState gameConfig = AppState.getInstance();
    public ImageView[] badgeImages = new ImageView[2];
    public ImageView[] cardOverlays = new ImageView[2];
    public FrameLayout[] slotFrames = new FrameLayout[2];
    public TextView[] bottomLeftTexts = new TextView[3];
    public ImageView[] cardImages3 = new ImageView[4];
    public TextView[] infoTexts2 = new TextView[2]; // 0: "Free" label, 1: reward amount
    public LinearLayout[] animRows = new LinearLayout[14];
    public RelativeLayout[] playerRows = new RelativeLayout[5];
    public TextView[] labelTexts = new TextView[3];
    public CountDownTimer countdownTimer;
    public ImageView[] couponIcons = new ImageView[2];
    public ScaleAnimation pulseAnimation;
    public TextView coinText;
    public ImageView exitIcon;
    public ImageView avatarImage;
    public ImageView giftIcon;
    public TextView balanceText;
    public TextView buddyText;
    public TextView buddiesCounter;
    public ImageView avatarImage2;
    public int goldIndex = -1;
    public SeekBar betSeekBar;
    public int rewardType = 0;
    public RelativeLayout activeBoosterButton;
    public FrameLayout bottomPanel2;
    public RelativeLayout headerLayout;
    public RelativeLayout footerLayout;
    public FrameLayout chatFrame;
    public LoadingDialog loader;
    public FrameLayout rewardFrame;
    public FrameLayout albumFrame;
    public TextView rewardValueText;
    public TextView claimButton;
    public TextView closeButton;
    public TextView rewardText;
    public TextView detailText;
    public HorizontalScrollView scrollView;
    public TextView coinsTextView;
    public TextView levelLabel;
    public CircleImageView profileImage;
    public long bonusCountdownTime = 0;
    public ImageView couponBadge;
    public TextView countdownText;
    public HashMap<String, String> bannerFilePaths;
    public DashboardDialogs dialogHelper;

    public final void pulseView(ImageView view) {
        ScaleAnimation animation = new ScaleAnimation(
                1.1f, 0.8f, // Start and end values for the X axis scaling
                1.1f, 0.8f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f  // Pivot point of Y scaling
        );
        animation.setFillAfter(false); // The animation does not remain after it ends
        animation.setDuration(1000); // Duration of one animation part
        animation.setInterpolator(new BounceInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        // Start the animation on the view
        view.startAnimation(animation);
    }

    public final void showRewardPopup(JSONObject dailyReward, JSONObject weeklyReward, JSONObject championReward, JSONObject masterReward, JSONObject lottolandWinner, JSONObject starPlayerReward, JSONObject freeGameReward, JSONObject miniGameReward, JSONObject event10Reward) {
        if (rewardFrame.getVisibility() == View.VISIBLE) {
            return;
        }
        if (rewardFrame.getAnimation() != null) {
            rewardFrame.clearAnimation();
        }
        Animation popupAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_in);
        rewardFrame.startAnimation(popupAnimation);
        rewardFrame.setVisibility(View.VISIBLE);
        claimButton.setEnabled(true);
        AppState.isPrivate = true;
        claimButton.setOnClickListener(new ClaimClickListener(this, dailyReward, weeklyReward, championReward, masterReward, starPlayerReward, freeGameReward, miniGameReward, event10Reward, lottolandWinner));
        JSONObject shopData = new JSONObject();

        switch (rewardType) {
            case 1: // Daily
                try {
                    String dateSuffix = "rd";
                    if (dailyReward.getInt("rank") == 1) {
                        dateSuffix = "st";
                    } else if (dailyReward.getInt("rank") == 2) {
                        dateSuffix = "nd";
                    } else if (dailyReward.getInt("rank") == 3) {
                        dateSuffix = "rd";
                    } else {
                        dateSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardText.setText(Html.fromHtml("Your Daily winner rank was " + dailyReward.getInt("rank") + "<sup><small>" + dateSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardText.setText(Html.fromHtml("Your Daily winner rank was " + dailyReward.getInt("rank") + "<sup><small>" + dateSuffix + "</small></sup>."));
                    }
                    detailText.setText("Many Many congratulation to become our Daily winner. Keep it up playing to get this reward again. All the Best!!");
                    if (dailyReward.has("ismake")) {
                        shopData = dailyReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetDailyReward", e);
                    e.printStackTrace();
                }
                showEventRewards(dailyReward, shopData);
                break;
            case 2: // Weekly
                try {
                    String dateSuffix = "rd";
                    if (weeklyReward.getInt("rank") == 1) {
                        dateSuffix = "st";
                    } else if (weeklyReward.getInt("rank") == 2) {
                        dateSuffix = "nd";
                    } else if (weeklyReward.getInt("rank") == 3) {
                        dateSuffix = "rd";
                    } else {
                        dateSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardText.setText(Html.fromHtml("Your Weekly winner rank was " + weeklyReward.getInt("rank") + "<sup><small>" + dateSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardText.setText(Html.fromHtml("Your Weekly winner rank was " + weeklyReward.getInt("rank") + "<sup><small>" + dateSuffix + "</small></sup>."));
                    }
                    detailText.setText("Many Many congratulation to become our Weekly winner. Keep it up playing to get this reward again. All the Best!!");
                    if (weeklyReward.has("ismake")) {
                        shopData = weeklyReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetWeeklyReward", e);
                    e.printStackTrace();
                }
                showEventRewards(weeklyReward, shopData);
                break;
            case 3: // Champion League
                try {
                    String rankSuffix = "rd";
                    if (championReward.getInt("rank") == 1) {
                        rankSuffix = "st";
                    } else if (championReward.getInt("rank") == 2) {
                        rankSuffix = "nd";
                    } else if (championReward.getInt("rank") == 3) {
                        rankSuffix = "rd";
                    } else {
                        rankSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardText.setText(Html.fromHtml("Your Champion League Rank Was " + championReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardText.setText(Html.fromHtml("Your Champion League Rank Was " + championReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>."));
                    }
                    detailText.setText("To get the reward again participate in weekly League again. Congratulation for the Great Performance!!");
                    if (championReward.has("ismake")) {
                        shopData = championReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetChampionLeagueReward", e);
                    e.printStackTrace();
                }
                showEventRewards(championReward, shopData);
                break;
            case 4: // CyraNix Master
                rewardText.setText("Your CyraNix Master Rewards.");
                try {
                    if (masterReward.has("ismake")) {
                        shopData = masterReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetSpadeMasterReward", e);
                    e.printStackTrace();
                }
                detailText.setText("To get the reward again participate in weekly Event again. Congratulation for the Great Performance!!");
                showEventRewards(masterReward, shopData);
                break;
            case 5: // Star Player
                try {
                    String rankSuffix = "rd";
                    if (starPlayerReward.getInt("rank") == 1) {
                        rankSuffix = "st";
                    } else if (starPlayerReward.getInt("rank") == 2) {
                        rankSuffix = "nd";
                    } else if (starPlayerReward.getInt("rank") == 3) {
                        rankSuffix = "rd";
                    } else {
                        rankSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardText.setText(Html.fromHtml("Your Star Player rank was " + starPlayerReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardText.setText(Html.fromHtml("Your Star Player rank was " + starPlayerReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>."));
                    }
                    detailText.setText("Many Many congratulation to become our Star Player winner. Keep it up playing to get this reward again. All the Best!!");
                    if (starPlayerReward.has("ismake")) {
                        shopData = starPlayerReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetStartPlayerReward", e);
                    e.printStackTrace();
                }
                showEventRewards(starPlayerReward, shopData);
                break;
            case 6: // Free Game
                try {
                    String rankSuffix = "rd";
                    if (freeGameReward.getInt("rank") == 1) {
                        rankSuffix = "st";
                    } else if (freeGameReward.getInt("rank") == 2) {
                        rankSuffix = "nd";
                    } else if (freeGameReward.getInt("rank") == 3) {
                        rankSuffix = "rd";
                    } else {
                        rankSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardText.setText(Html.fromHtml("Your Free Game rank was " + freeGameReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardText.setText(Html.fromHtml("Your Free Game rank was " + freeGameReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>."));
                    }
                    if (freeGameReward.has("ismake")) {
                        shopData = freeGameReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetFreeGoldReward", e);
                    e.printStackTrace();
                }
                showEventRewards(freeGameReward, shopData);
                break;
            case 7: // Mini Game
                try {
                    String rankSuffix = "rd";
                    if (miniGameReward.getInt("rank") == 1) {
                        rankSuffix = "st";
                    } else if (miniGameReward.getInt("rank") == 2) {
                        rankSuffix = "nd";
                    } else if (miniGameReward.getInt("rank") == 3) {
                        rankSuffix = "rd";
                    } else {
                        rankSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardText.setText(Html.fromHtml("Your Mini Game rank was " + miniGameReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardText.setText(Html.fromHtml("Your Mini Game rank was " + miniGameReward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>."));
                    }
                    detailText.setText("To get the reward again participate in weekly Event again. Congratulation for the Great Performance!!");
                    if (miniGameReward.has("ismake")) {
                        shopData = miniGameReward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetMiniGame-EventReward", e);
                    e.printStackTrace();
                }
                showEventRewards(miniGameReward, shopData);
                break;
            case 8: // Event 10
                try {
                    String rankSuffix = "rd";
                    if (event10Reward.getInt("rank") == 1) {
                        rankSuffix = "st";
                    } else if (event10Reward.getInt("rank") == 2) {
                        rankSuffix = "nd";
                    } else if (event10Reward.getInt("rank") == 3) {
                        rankSuffix = "rd";
                    } else {
                        rankSuffix = "th";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rewardText.setText(Html.fromHtml("Your Event 10 - 10 Rank Was " + event10Reward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>.", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        rewardText.setText(Html.fromHtml("Your Event 10 - 10 Rank Was " + event10Reward.getInt("rank") + "<sup><small>" + rankSuffix + "</small></sup>."));
                    }
                    detailText.setText("To get the reward again participate in weekly Event again. Congratulation for the Great Performance!!");
                    if (event10Reward.has("ismake")) {
                        shopData = event10Reward.getJSONObject("ismake");
                    } else {
                        shopData = new JSONObject();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-SetChampionLeagueReward", e);
                    e.printStackTrace();
                }
                showEventRewards(event10Reward, shopData);
                break;
            case 9: // Lottoland
                dialogHelper.showLottolandWinner(lottolandWinner);
                break;
            default:
                break;
        }

        activeBoosterButton.setOnClickListener(new BoosterClickListener(this, shopData, dailyReward, weeklyReward, championReward, masterReward, starPlayerReward, freeGameReward, miniGameReward, event10Reward, lottolandWinner));
        closeButton.setOnClickListener(new DashboardClickListener(this, 0));
        couponIcons[0].setOnClickListener(new DashboardClickListener(this, 1));
        couponIcons[1].setOnClickListener(new DashboardClickListener(this, 2));
    }

    public final void startCountdown(long seconds) {
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (seconds > 24 * 3600) {
            TimerTextFormatter.appendTimeAndPercent(
                    seconds, 24 * 3600, 1,
                    new StringBuilder(), "D ",
                    seconds, 24 * 3600,
                    countdownText
            );
            return;
        }

        if (seconds > 3600) {
            ProductTextSetter.setProductText(seconds, 1000, countdownText);
            return;
        }

        countdownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText(new StringBuilder().append("").append(formatTime(millisUntilFinished)).toString());
            }

            @Override
            public void onFinish() {
            }
        };
        countdownTimer.start();
    }

    public final void clearCoupon(String couponType) {
        switch (couponType) {
            case "playing_coupon": {
                playingCouponTime = 0;
                couponLayouts[0].setVisibility(View.GONE);
                couponLayouts[1].setVisibility(View.GONE);
                break;
            }
            case "starplaying2x_coupon": {
                starPlaying2xCouponTime = 0;
                couponLayouts[2].setVisibility(View.GONE);
                break;
            }
            case "hint_coupon": {
                hintCouponTime = 0;
                break;
            }
            case "jackpot_coupon": {
                jackpotCouponTime = 0;
                break;
            }
            case "mega_coupon": {
                megaCouponTime = 0;
                break;
            }
            case "bumper_coupon": {
                bumperCouponTime = 0;
                break;
            }
            case "lottotexas_coupon": {
                lottoTexasCouponTime = 0;
                break;
            }
            case "dailygrand_coupon": {
                dailyGrandCouponTime = 0;
                break;
            }
            case "convetor_coupon": {
                convertorCouponTime = 0;
                TextView txtCollector = dialogHelper.rewardTexts[2];
                if (txtCollector != null) txtCollector.setVisibility(View.GONE);
                if (minigameCouponTime == 0 && hollywoodCouponTime == 0) {
                    couponBadge.setVisibility(View.GONE);
                }
                break;
            }
            case "hollywood_coupon": {
                hollywoodCouponTime = 0;
                TextView txtTask = dialogHelper.rewardTexts[0];
                if (txtTask != null) txtTask.setVisibility(View.GONE);
                if (minigameCouponTime == 0 && convertorCouponTime == 0) {
                    couponBadge.setVisibility(View.GONE);
                }
                break;
            }
            case "minigame_coupon": {
                minigameCouponTime = 0;
                TextView txtLobby = dialogHelper.rewardTexts[1];
                if (txtLobby != null) txtLobby.setVisibility(View.GONE);
                if (convertorCouponTime == 0 && hollywoodCouponTime == 0) {
                    couponBadge.setVisibility(View.GONE);
                }
                break;
            }
            case "quest_coupon": {
                questCouponTime = 0;
                giftIcon.setVisibility(View.GONE);
                break;
            }
            case "double_xp_coupon":
                doubleXpCouponTime = 0;
        }
    }

    public void cacheBannerImages(final ArrayList<String> list, final int index,
                                  final JSONObject cachedFiles) throws JSONException {

        if (index < list.size()) {
            // Download only when no stored file exists for this URL
            boolean exists = cachedFiles.has(list.get(index)) &&
                    new File(cachedFiles.getString(list.get(index))).exists();

            if (!exists) {
                i_2 manager = b_2.d(this);
                h_2 loadReq = manager.i(Bitmap.class)
                        .a(i_2.l)
                        .B(list.get(index));

                loadReq.x(new ResourceTarget() {
                    @Override
                    public void onResourceReady(Object resource, LoadTransition transition) {
                        Bitmap bitmap = (Bitmap) resource;

                        // prepare file name & path
                        String fileName =
                                list.get(index).substring(list.get(index).lastIndexOf('/') + 1);
                        String bannerDir = "";
                        try {
                            bannerDir = gameConfig.getExternalDir(getApplicationContext(), "Banner")
                                    .getAbsolutePath();
                        } catch (Exception e) {
                            // falls back to a path without the banner folder
                        }
                        String filePath = bannerDir + "/" + fileName;
                        File file = new File(filePath);
                        file.getAbsolutePath();
                        if (file.exists()) file.delete();

                        try {
                            FileOutputStream out = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.flush();
                            out.close();
                        } catch (Exception e) {
                            ServerRequests.sendExceptionLog(DashBoard.this,
                                    ">>DashBoard ", "StoreImageLocalDevice=fileoutputstream", e);
                            e.printStackTrace();
                        }

                        bannerFilePaths.put(list.get(index), file.getAbsolutePath());
                        Objects.toString(bannerFilePaths);

                        try {
                            cacheBannerImages(list, index + 1, cachedFiles);
                        } catch (JSONException ex) {
                            ServerRequests.sendExceptionLog(DashBoard.this,
                                    ">>DashBoard ", "StoreImageLocalDevice=method", ex);
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // no-op
                    }
                }, null, loadReq, CallbackExecutors.mainThread);

            } else {
                cacheBannerImages(list, index + 1, cachedFiles);
            }
        } else {
            new JSONObject(bannerFilePaths).toString();
            new JSONObject(bannerFilePaths).length();
            String bannerImageUrls = new JSONObject(bannerFilePaths).toString();
            PreferenceManager.editor.putString("PromoBanner", bannerImageUrls).commit(); // stored banner file paths by URL
        }
    }

    public void updateAlbumPages(String jsonData) {
        try {
            JSONObject json = new JSONObject(jsonData);
            Gson gson = new Gson();
            Type listType = new TypeCapture<List<StarPlayerItem>>() {
            }.type;
            ArrayList<StarPlayerItem> flatItems = gson.fromJson(json.getJSONArray("album").toString(), listType);
            ArrayList<ArrayList<StarPlayerItem>> groupedPages =
                    new ArrayList<ArrayList<StarPlayerItem>>();
            ArrayList<StarPlayerItem> currentPage = new ArrayList<StarPlayerItem>();

            for (int i = 0; i < flatItems.size(); i++) {
                // An item whose position leaves remainder 4 by 5 closes the current page
                if (flatItems.get(i).getPosition() % 5 == 4) {
                    currentPage.add(flatItems.get(i));
                    groupedPages.add(currentPage);
                    currentPage = new ArrayList<>(); // Start a new list
                } else {
                    currentPage.add(flatItems.get(i));
                }
            }

            MuseumAdapter adapter = dialogHelper.dataSource;
            if (adapter != null) {
                adapter.pages = groupedPages;
                adapter.observable.notifyChanged();
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Event-UpdateMuesuemData", e);
            e.printStackTrace();
        }
    }

    public final void updateRewardDisplay(String rewardType) {
        String offerType = dialogHelper.offerItems.get(dialogHelper.lastIndex).getType();
        switch (offerType) {
            case "gems":
                exitIcon.setBackgroundResource(R.drawable.ic_gems);
                break;
            case "notes":
                exitIcon.setBackgroundResource(R.drawable.ic_note_cm);
                break;
            case "xp":
                exitIcon.setBackgroundResource(R.drawable.ic_xp);
                break;
            default:
                exitIcon.setBackgroundResource(R.drawable.reward_gold);
                break;
        }
        infoTexts2[1].setText(PreferenceManager.formatValue(dialogHelper.offerItems.get(dialogHelper.lastIndex).getAmount()));
        infoTexts2[0].setText("Free");
        exitIcon.setVisibility(View.VISIBLE);
        infoTexts2[1].setVisibility(View.VISIBLE);
        bounceView(avatarImage);

        if (!rewardType.equals("SP")) {
            dialogHelper.showVideoBonusDialog(dialogHelper.lastIndex, dialogHelper.offerItems, false);
        }
    }
}
