package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import billing.BillingConnection;
import billing.GameListener;
import billing.PurchaseQueryTask;
import billing.PurchaseQueryTimeout;
import billing.QueryResult;
import billing.QueryResults;
import chips.ChipsSync;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import highlight.callback.DismissCallback;
import highlight.overlay.HighlightOverlay;
import highlight.spec.HighlightMargins;
import highlight.spec.HighlightSpec;
import highlight.style.HighlightBubbleStyle;
import app.ui.listeners.CurrencyTextSetter;
import app.ui.listeners.DashBoardPurchaseListener;
import reflect.TypeReference;
import screens.ScreenHelper;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.HighlightHelper;
import app.util.LoadingDialog;
import app.util.SoundManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends Activity implements GameListener, View.OnClickListener {
    public static int activeTableCount;
    public static BillingConnection billingClient;
    public static boolean dailySpinTimerActive;
    public static Handler uiHandler;
    public static ScreenHelper screenHelper;
    public static int baseCount;
    public static boolean introShowing = false;
    public static boolean stateFlag;
    public TextView coinText;
    public TextView gemText;
    public FrameLayout storeFrame;
    public FrameLayout menuFrame;
    public ImageView settingsIcon;
    public ImageView profileIcon;
    public MuseumUnzipTask museumUnzipTask;
    public DialogHelper dialogHelper;
    public ImageView notificationIcon;
    public RelativeLayout topBar;
    public RelativeLayout bottomBar;
    public ImageView offerIcon;
    public TextView levelText;
    public TextView notificationCountText;
    public RelativeLayout leagueLayout;
    public RelativeLayout eventLayout;
    public CountDownTimer dailySpinTimer;
    public TextView userNameText;
    public ImageView firstPurchaseOfferIcon;
    public LoadingDialog loader;
    public TextView timerText;
    public CircleImageView avatarImage;
    public HorizontalScrollView gameModeScroll;
    public TextView nameText;
    public ArrayList<Long> magicBoxTimes;
    public TextView idText;
    public int boosterCount;
    public FrameLayout friendsFrame;
    public RelativeLayout dailyBonusLayout;
    public FrameLayout clubFrame;
    public ImageView dailySpinDoneIcon;
    public TextView luckySpinText;
    public RelativeLayout dailySpinBack;
    public ImageView spinIcon;
    public ImageView backImage;
    public FrameLayout magicBoxFrame;
    public TextView magicBoxText;
    public TextView versionText;
    public TextView rewardText;
    public ImageView magicBoxIcon;
    public SoundManager soundManager;
    public ImageView chatIcon;
    public ScaleAnimation pulseAnimation;
    public int[] rankDrawables = {R.drawable.daimond, R.drawable.rhombus,
            R.drawable.trapezoid, R.drawable.hexagon,
            R.drawable.emerald, R.drawable.tonk_master};
    public AppState appState = AppState.getInstance();
    public ImageView[] playerImages = new ImageView[2];
    public ImageView[] frameImages = new ImageView[2];
    public ImageView[] flagImages = new ImageView[2];
    public ImageView[] rankImages = new ImageView[2];
    public RelativeLayout[] playerLayouts = new RelativeLayout[2];
    public ImageView[] menuIcons = new ImageView[5];
    public FrameLayout[] tabFrames = new FrameLayout[2];
    public TextView[] tabTexts = new TextView[2];
    public boolean isPaused = false;
    public FrameLayout[] menuFrames = new FrameLayout[5];
    public RelativeLayout[] offerLayouts = new RelativeLayout[3];
    public ImageView[] offerImages = new ImageView[3];
    public TextView[] offerTexts = new TextView[3];
    public CheckBox[] settingChecks = new CheckBox[6];
    public TextView[] counterTexts = new TextView[2];
    public boolean skipRewardAnimation = false;
    public int rewardType = 0;
    public String museumName = "";
    public String gameMode = "SOLO";
    public TextView[] statTexts = new TextView[4];

    // Moves to the next non-empty reward object for the current step and shows it
    public final void processStep(JSONObject drw, JSONObject wrw, JSONObject lr, JSONObject cmr, JSONObject llw, JSONObject srw, JSONObject fge, JSONObject mge, JSONObject tew) {
        switch (rewardType) {
            case 1:
                if (drw.length() == 0) {
                    rewardType = 2;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 2:
                if (wrw.length() == 0) {
                    rewardType = 3;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 3:
                if (lr.length() == 0) {
                    rewardType = 4;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 4:
                if (cmr.length() == 0) {
                    rewardType = 5;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 5:
                if (srw.length() == 0) {
                    rewardType = 6;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 6:
                if (fge.length() == 0) {
                    rewardType = 7;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 7:
                if (mge.length() == 0) {
                    rewardType = 8;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;
            case 8:
                if (tew.length() == 0) {
                    rewardType = 9;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    showRewardPopup(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                }
                break;

            case 9:
                if (llw.length() == 0) {
                    rewardType = 10;
                    processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
                } else {
                    dialogHelper.showRewardDialog(llw);
                }
                break;
            default:
                break;
        }
    }

    // Left position of the view relative to its root view
    public final int absoluteLeft(View view) {
        if (view == null)
            return 0;
        int left = 0;
        if (view.getParent() == view.getRootView()) {
            left = view.getLeft();
            return left;
        } else {
            left = absoluteLeft((View) view.getParent())
                    + view.getLeft();
        }
        return left;
    }

    public void playRewardAnimation(long rewardCoins) {
        if (rewardCoins == 0) return;

        soundManager.playMagicCollect();

        int toYDelta = absoluteTop(coinText) - absoluteTop(rewardText);
        int toXDelta = absoluteLeft(coinText) - absoluteLeft(rewardText);

        Animation scaleAnimation = new ScaleAnimation(
                0.7f, 1.2f, 0.7f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setInterpolator(new LinearInterpolator());

        Animation translateAnimation = new TranslateAnimation(
                0, toXDelta,
                0, toYDelta
        );
        translateAnimation.setDuration(1500);
        translateAnimation.setFillAfter(false);
        translateAnimation.setInterpolator(new LinearInterpolator());

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        Animation.AnimationListener translateListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rewardText.setVisibility(View.INVISIBLE);
                ChipsSync.sync(coinText);
            }
        };

        List<Animation> animations = (animationSet.getAnimations());
        Animation translate = animations.get(1);
        translate.setAnimationListener(translateListener);

        if (!skipRewardAnimation) {

            CurrencyTextSetter.setCurrencyText(rewardCoins, android.support.v4.media.c_2.a("+ "), rewardText);
            rewardText.setVisibility(View.VISIBLE);
            rewardText.startAnimation(animationSet);
        } else {
            ChipsSync.sync(coinText);
        }
    }

    // Top position of the view relative to its root view
    public final int absoluteTop(View view) {
        int top = 0;
        if (view.getParent() == view.getRootView()) {
            top = view.getTop();
            return top;
        } else {
            top = absoluteTop((View) view.getParent())
                    + view.getTop();
        }
        return top;
    }

    public final void startSequence(JSONObject response) throws JSONException {
        JSONObject drw = response.getJSONObject("drw");
        JSONObject wrw = response.getJSONObject("wrw");
        JSONObject lr = response.getJSONObject("lr");
        JSONObject cmr = response.getJSONObject("cmr");
        JSONObject llw = response.getJSONObject("llw");
        JSONObject tew = response.getJSONObject("tew");
        JSONObject srw = response.getJSONObject("srw");
        JSONObject fge = response.getJSONObject("fge");
        JSONObject mge = response.getJSONObject("mge");

        if (drw.length() != 0 || wrw.length() != 0 || lr.length() != 0 || cmr.length() != 0 || llw.length() != 0 || srw.length() != 0 || mge.length() != 0 || fge.length() != 0 || tew.length() != 0) {
            rewardType = 1;
            processStep(drw, wrw, lr, cmr, llw, srw, fge, mge, tew);
        }
    }

    public final String formatTime(long duration) {

        long seconds = (duration / 1000) % 60;
        long minutes = ((duration / (1000 * 60)) % 60);
        long hours = (duration / (1000 * 60 * 60));

        String time = padTwoDigits(hours) + ":"
                + padTwoDigits(minutes) + ":"
                + padTwoDigits(seconds);

        return time;
    }

    // Queries the owned in-app purchases
    public final void queryBillingPurchases() {
        BillingConnection connection = billingClient;
        DashBoardPurchaseListener listener = new DashBoardPurchaseListener(this, 0);
        BillingClientImpl client = (BillingClientImpl) connection;
        if (!client.d()) {
            listener.onPurchasesQueried(QueryResults.SERVICE_DISCONNECTED, zzu.zzl());
        } else if (TextUtils.isEmpty("inapp")) {
            zzb.zzo("BillingClient", "Please provide a valid product type.");
            listener.onPurchasesQueried(QueryResults.INVALID_TYPE, zzu.zzl());
        } else if (client.i(new PurchaseQueryTask(client, "inapp", listener), 30000L, new PurchaseQueryTimeout(listener), client.e()) == null) {
            listener.onPurchasesQueried(client.g(), zzu.zzl());
        }
    }

    public final String padTwoDigits(long value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return "" + value;
        }
    }

    public final void handleNotificationCount(String response) {
        {
            try {
                JSONObject jsonObject = new JSONObject(response);
                baseCount = jsonObject.getInt("count");
                int count = activeTableCount + baseCount + AppState.roundList.size();

                if (count >= 1) {
                    notificationCountText.setVisibility(View.VISIBLE);
                    notificationCountText.setText(PreferenceManager.formatCount(count));
                } else {
                    notificationCountText.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Method-HandleNotificationCounter", e);
                e.printStackTrace();
            }
        }
    }

    //Method for timer for Daily spin
    public final void startDailySpinTimer(long totalSecond, final boolean isBeforeSpin) {
        if (dailySpinTimer != null) {
            dailySpinTimer.cancel();
        }

        if (totalSecond > 86400) {
            long day = totalSecond / 86400;
            day = day + 1;
            String timer = day + " DAY";
            if (isBeforeSpin) {
                luckySpinText.setText(Html.fromHtml(getString(R.string.daily_spin_timer_html, timer)));
            } else {
                luckySpinText.setText(Html.fromHtml(getString(R.string.daily_spin_start_in_timer_html, timer)));
            }
        } else if (totalSecond > 3600) {
            if (isBeforeSpin) {
                luckySpinText.setText(Html.fromHtml(getString(R.string.daily_spin_timer_html, formatTime(totalSecond * 1000))));

            } else {
                luckySpinText.setText(Html.fromHtml(getString(R.string.daily_spin_start_in_timer_html, formatTime(totalSecond * 1000))));
            }
        } else {
            dailySpinTimer = new CountDownTimer(totalSecond * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished < 86400000) {
                        if (isBeforeSpin) {
                            luckySpinText.setText(Html.fromHtml(getString(R.string.daily_spin_timer_html, formatTime(millisUntilFinished))));
                        } else {
                            luckySpinText.setText(Html.fromHtml(getString(R.string.daily_spin_start_in_timer_html, formatTime(millisUntilFinished))));
                        }

                    }
                }

                @Override
                public void onFinish() {
                    if (backImage.getAnimation() != null) {
                        backImage.clearAnimation();
                    }
                    if (spinIcon.getAnimation() != null) {
                        spinIcon.clearAnimation();
                    }
                    dailySpinBack.setVisibility(isBeforeSpin ? View.GONE : View.VISIBLE);
                    backImage.setVisibility(isBeforeSpin ? View.GONE : View.VISIBLE);
                    spinIcon.setVisibility(isBeforeSpin ? View.GONE : View.VISIBLE);
                    dailySpinDoneIcon.setVisibility(isBeforeSpin ? View.VISIBLE : View.GONE);
                    dailySpinTimerActive = false;
                }
            }.start();
        }
    }

    //For Magic Box Timer
    public final void handleMagicBoxTimer(String response) {
        try {


            JSONObject jsonObject = new JSONObject(response);

            int timer = jsonObject.getInt("mbt");

            magicBoxTimes = (new Gson()).fromJson(jsonObject.getJSONArray("MBB").toString(), new TypeReference<ArrayList<Long>>() {
            }.type);
            boosterCount = jsonObject.getInt("lmi");

            // timer arrives in minutes
            startCollectTimer(timer * 60);
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(DashBoard.this, ">>DashBoard ", "Method-HandleMagicBoxTimer", e);
            e.printStackTrace();
        }
    }

    // Downloads the museum files when they are missing or incomplete, else opens the museum
    public final void loadMuseum(String name, String url, String mode) throws IOException {
        File museumDir = new File(appState.getStoragePath(this, "Museum"));
        File museumFilesDir = new File(appState.getStoragePath(this, "Museum/Museum"));
        museumName = name;
        if (mode.equals("auto") && AppState.museumFileCount != museumFilesDir.listFiles().length || museumDir.isDirectory() && museumDir.list().length == 0) {
            museumUnzipTask = new MuseumUnzipTask(null);
            new MuseumDownloadTask(null).execute(new String[]{url});
        } else if (!mode.equals("auto")) {
            loader.hide();
            dialogHelper.openMuseum(museumName);
        }
    }

    public final void showIntroDialog(final int introType) {
        if (introShowing) {
            return;
        }
        introShowing = true;
        new Path();
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(-1);
        if (15.0F > 0.0F) {
            paint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.SOLID));
        }
        HighlightHelper.reset();
        int defaultPosition = 3;
        int targetId = R.id.spade_master_frm;
        String message;
        if (introType == 0) {
            message = getString(R.string.daily_spin_intro);
            targetId = R.id.lucky_frm;
        } else if (introType == 1) {
            message = getString(R.string.Champion_league_intro);
            targetId = R.id.league_frm;
        } else if (introType == 2) {
            message = getString(R.string.Battle_event);
            targetId = R.id.league_frm;
        } else if (introType == 3) {
            message = getString(R.string.tonk_master_intro);
        } else if (introType == 4) {
            message = getString(R.string.mini_game_event_intro);
        } else if (introType == 5) {
            message = getString(R.string.free_gold_event_intro);
        } else {
            message = "";
            targetId = R.id.league_frm;
        }

        HighlightOverlay overlay = new HighlightOverlay(this);
        if (!overlay.started) {
            overlay.backgroundView.setBackgroundColor(-1291845632);
        }
        overlay.dismissCallback = new DismissCallback() {
            @Override
            public void onDismiss() {
                soundManager.playClick();
                loader.show();
                loader.setMessage("Please Wait.");
                introShowing = false;
                switch (introType) {
                    case 0:
                        ServerRequests.sendDailySpinInfo("");
                        PreferenceManager.editor.putBoolean("Lucky_Spin_Tutorial", true).commit();
                        ServerRequests.sendTutorialComplete("Daily_Spin", 1);
                        break;
                    case 1:
                        ServerRequests.sendChampionLeagueInfo(false);
                        PreferenceManager.editor.putBoolean("Champion_Tutorial", true).commit();
                        ServerRequests.sendTutorialComplete("Champion_League", 1);
                        break;
                    case 2:
                        ServerRequests.sendBattleEventInfo(false);
                        PreferenceManager.editor.putBoolean("Bettle_Event_Intro", true).commit();
                        ServerRequests.sendTutorialComplete("Event_10", 1);
                        break;
                    case 3:
                        ServerRequests.sendSpadeMasterInfo();
                        PreferenceManager.editor.putBoolean("Spade_Master_Tutorial", true).commit();
                        ServerRequests.sendTutorialComplete("Cyranix_Master", 1);
                        break;
                    case 4:
                        ServerRequests.sendMiniGameInfo();
                        PreferenceManager.editor.putBoolean("Mini_Game_Tutorial", true).commit();
                        ServerRequests.sendTutorialComplete("Mini_Game", 1);
                        break;
                    case 5:
                        ServerRequests.sendFreeGoldInfo();
                        PreferenceManager.editor.putBoolean("Free_Gold_Tutorial", true).commit();
                        ServerRequests.sendTutorialComplete("Free_Gold", 1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onStep(int step) {
            }
        };

        HighlightSpec[] specs = new HighlightSpec[1];
        HighlightSpec spec = new HighlightSpec(null);
        spec.targetId = targetId;
        spec.bubbleView = HighlightHelper.createBubble(this, R.drawable.buk_buk_girl_right, message);
        spec.style = new HighlightBubbleStyle();
        spec.position = introType <= 2 ? 2 : defaultPosition;
        spec.decoration = HighlightHelper.createDecoration();
        spec.margins = new HighlightMargins(0, 0, 0, 0);
        specs[0] = spec;
        if (!overlay.started && specs.length > 0) {
            overlay.steps.add(Arrays.asList(specs));
        }
        overlay.show();
    }

    // Response code 0 is a successful purchase, 7 an item that is already owned
    public void onPurchasesUpdated(QueryResult result, List<Purchase> purchases) {

        if ((result.responseCode == 0) && purchases != null) {

            for (Purchase purchase : purchases) {

                String js_product_id = purchase.b().get(0);

                String js_order_id = purchase.a;

                String js_purchase_token = purchase.b;

                String js_signature = purchase.a();

                int quantity = purchase.d();

                String py_dev_payload = purchase.c();

                String friend_id = PreferenceManager.getUserId();

                if (!friend_id.equals("")) {
                    if (BoosterDialog.playActivity != null) {
                        if (!BoosterDialog.playActivity.isFinishing()) {
                            if (BoosterDialog.alertDialog != null) {
                                if (BoosterDialog.alertDialog.isShowing()) {
                                    BoosterDialog.alertDialog.dismiss();
                                }
                            }
                        }
                    }


                    if (AppState.themeProductIds.contains(js_product_id)) {
                        if (ThemeStore.handler != null) {
                            ThemeStore.handler.sendEmptyMessage(1069);
                        }

                        ServerRequests.sendPayTheme(
                                friend_id,
                                js_product_id,
                                js_order_id,
                                js_purchase_token,
                                js_signature,
                                PreferenceManager.prefs.getString("PurchaseTheme", "")
                        );



                    } else if (js_product_id.contains("gems")) {

                        ServerRequests.sendGemsPurchase(
                                friend_id,
                                js_product_id,
                                js_order_id,
                                js_purchase_token,
                                js_signature,
                                quantity
                        );

                    } else if (js_product_id.contains("note")) {

                        ServerRequests.sendNotesPurchase(
                                friend_id,
                                js_product_id,
                                js_order_id,
                                js_purchase_token,
                                js_signature,
                                quantity
                        );

                    } else if (js_product_id.contains("kingpass")) {
                        ServerRequests.sendPurchaseGoldBasic(
                                friend_id,
                                js_product_id,
                                js_order_id,
                                js_purchase_token,
                                js_signature
                        );

                    } else if (js_product_id.contains("leafpack1") || js_product_id.contains("leafpack2")) {
                        ServerRequests.sendLeafPurchase(
                                friend_id,
                                js_product_id,
                                js_order_id,
                                js_purchase_token,
                                js_signature,
                                quantity
                        );
                    } else {

                        loader.show();
                        loader.setMessage(getString(R.string.loader_msg));

                        ServerRequests.sendPurchaseWithNotification(
                                friend_id,
                                js_product_id,
                                js_order_id,
                                js_purchase_token,
                                js_signature,
                                AppState.rankLevel,
                                AppState.avatarName,
                                quantity
                        );
                    }
                    if (js_product_id.equals("firsttimepurchase")) {
                        if (GoldStore.handler != null)
                            GoldStore.handler.sendEmptyMessage(1185);
                        AppState.firstPurchaseOfferAvailable = false;

                        firstPurchaseOfferIcon.setVisibility(View.GONE);

                    } else if (js_product_id.equals("sectimepurchase")) {
                        if (GoldStore.handler != null)
                            GoldStore.handler.sendEmptyMessage(1189);
                        AppState.secondPurchaseOfferAvailable = false;

                        firstPurchaseOfferIcon.setVisibility(View.GONE);

                    } else if (js_product_id.equals("boosterofferpack")) {
                        if (GoldStore.handler != null)
                            GoldStore.handler.sendEmptyMessage(1186);
                        AppState.boosterOfferAvailable = false;

                    }

                }

                acknowledgePurchase(py_dev_payload);

            }
        } else if (result.responseCode == 7 && purchases != null) {

            for (Purchase purchase : purchases) {

                String py_dev_payload = purchase.c();

                acknowledgePurchase(py_dev_payload);

            }
        } else {

            Bundle bundle = new Bundle();
            FirebaseAnalytics firebaseAnalytics = AppState.analytics;

            Bundle parms = bundle;
            AppState.analytics.logEvent("PurchaseCancel", parms);
            String friend_id = "";

            PreferenceManager.setPendingProduct(friend_id);

            if (AppState.uiHandler != DashBoard.uiHandler) {
                AppState.uiHandler.sendEmptyMessage(1091);
            } else {
                DashBoard.uiHandler.sendEmptyMessage(1091);
            }
        }
    }
}
