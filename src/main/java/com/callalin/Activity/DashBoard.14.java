package com.callalin.Activity;

import app.ads.RewardedAdLoader;
import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import billing.BillingClientImpl;
import billing.BillingListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.callalin.Utils.PreferenceManager;
import com.facebook.CallbackManager;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import app.ui.listeners.BillingItemHelper;
import app.ui.listeners.DashBoardCountdownTimer;
import app.ui.listeners.DashBoardPurchaseListener;
import app.ui.listeners.ProductParamsFactory;
import models.CardEntry;
import models.CouponItem;
import models.PlayerInfo2;
import org.json.JSONException;
import org.json.JSONObject;
import reflect.TypeToken;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.LoadingDialog;
import app.util.SoundManager;

public class DashBoard extends Activity implements BillingListener, View.OnClickListener {
    public static BillingClientImpl billingClient;
    public static ArrayList<com.android.billingclient.api.c_2> purchaseHistory;
    public static FrameLayout overlayContainer;
    public static int currentLevel = -1;
    public static boolean dailySpinTimerActive;
    public static long collectTimeLeft;
    public static CountDownTimer promoTimer;
    public static ArrayList<CardEntry> levelUnlockList;
    public static RewardedAdLoader adLoader;
    public static int gameMode2;
    public static int boosterCount;
    public static ArrayList<CouponItem> playerCards = new ArrayList<>(), coupons2 = new ArrayList<>();
    public static ArrayList<String> activatedRewards = new ArrayList<>();
    public static long starPlaying2xCouponTime = 0;
    public static int cyranixMasterType = -1;
    public static boolean freeGoldDialogShown = false;
    public static boolean extraMenuVisible = false,
            hideTimerPanel = false,
            dismissPending = false,
            hideSpinPanel = false,
            adsRemoved = false,
            hideLeaguePanel = false,
            hideCyranixPanel = false,
            hideLuckyPanel = false,
            hideFinalPanel = false,
            fifthModeEnabled = false,
            hideEventPanel = false,
            hideGoldPanel = false,
            hideLiveTablePanel = false,
            isRewardedAdEnabled = false,
            hideTournamentPanel = false,
            fourthModeEnabled = false;
    public static int roundCount, maxRounds, bidCount;

    public FrameLayout bidPanel;
    public TextView coinText;
    public FrameLayout avatarFrame;
    public CountDownTimer cyranixTimer;
    public LinearLayout bottomPanel;
    public FrameLayout cyranixMasterLayout;
    public LinearLayout rankLayout;
    public DashBoardDialogs dialogHelper;
    public ImageView levelMarker;
    public RelativeLayout topBar;
    public RelativeLayout headerLayout;
    public RelativeLayout footerLayout;
    public CountDownTimer flipTimer;
    public TextView freeGoldText;
    public CountDownTimer animTimer;
    public LoadingDialog loader;
    public HorizontalScrollView scrollView;
    public RelativeLayout boosterPanel;
    public TextView nameText2;
    public int baseCount;
    public FrameLayout animFrame;
    public FrameLayout rewardFrame;
    public FrameLayout bonusLayout;
    public FrameLayout sideFrame;
    public TextView levelLabel;
    public CallbackManager callbackManager;
    public FrameLayout eventFrame;
    public SoundManager soundManager;
    public ImageView bgImage;
    public ScaleAnimation pulseAnimation;
    public int[] rankDrawables = {com.callalin.R.drawable.daimond, com.callalin.R.drawable.rhombus,
            com.callalin.R.drawable.trapezoid, com.callalin.R.drawable.hexagon,
            com.callalin.R.drawable.emerald, com.callalin.R.drawable.tonk_master};
    public AppState gameConfig = AppState.getInstance();
    public TextView[] bottomTexts = new TextView[2];
    public ImageView[] cardOverlays = new ImageView[2], modeButtons = new ImageView[5];
    public FrameLayout[] slotFrames = new FrameLayout[2];
    public LinearLayout[] rowLayouts = new LinearLayout[6];
    public TextView[] slotTexts = new TextView[6];
    public LinearLayout[] badgeRows = new LinearLayout[2];
    public TextView[] avatarNameTexts = new TextView[2];
    public boolean flagged = false;
    public RelativeLayout[] bottomLeftLayouts = new RelativeLayout[3];
    public ImageView[] bottomLeftIcons = new ImageView[3], cardIcons2 = new ImageView[4];
    public int multiplier = 0;
    public boolean isPlayerTurn = false;
    public TextView[] modeLabels = new TextView[4];

    public final void queryOfferPackDetails() {
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        ArrayList<QueryProductDetailsParams.Product> unused = new ArrayList<>();
        QueryProductDetailsParams.Product.Builder builder = new QueryProductDetailsParams.Product.Builder();
        builder.b = "inapp";
        builder.a = "firsttimepurchase";
        QueryProductDetailsParams.Product product = builder.build();
        builder = new QueryProductDetailsParams.Product.Builder();
        builder.b = "inapp";
        builder.a = "sectimepurchase";
        QueryProductDetailsParams.Product product2 = builder.build();
        builder = new QueryProductDetailsParams.Product.Builder();
        builder.b = "inapp";
        builder.a = "boosterofferpack";
        QueryProductDetailsParams.Product product3 = builder.build();
        products.add(product);
        products.add(product2);
        products.add(product3);
        QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
        paramsBuilder.setProductList(products);
        QueryProductDetailsParams request = new QueryProductDetailsParams(paramsBuilder);
        billingClient.queryProductDetailsAsync(request, new DashBoardPurchaseListener(this, 5));
    }

    public final void queryStoreProductDetails() {
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        ArrayList<QueryProductDetailsParams.Product> unused = new ArrayList<>();
        if (AppState.roundList.size() != 0) {
            purchaseHistory = new ArrayList<>();
            QueryProductDetailsParams.Product.Builder b2;
            // the helper adds the built product to the list and returns the next index
            for (int i = 0; i < AppState.roundList.size(); i = BillingItemHelper.addProduct(b2, productList, i, 1)) {
                b2 = new QueryProductDetailsParams.Product.Builder();
                b2.b = "inapp";
                b2.a = AppState.roundList.get(i).getStoreItem().getProductId();
            }
            QueryProductDetailsParams.Builder paramsBuilder = ProductParamsFactory.newParamsBuilder(productList);
            QueryProductDetailsParams billingList = new QueryProductDetailsParams(paramsBuilder);
            BillingClientImpl client = billingClient;
            DashBoardPurchaseListener listener = new DashBoardPurchaseListener(this, 4);
            client.queryProductDetailsAsync(billingList, listener);
        }
    }

    public final void handleExitOffer(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.getJSONObject("data");
            AppState.dealerRoster = (ArrayList<PlayerInfo2>) new Gson().fromJson(data.getJSONArray("data").toString(), new TypeToken<List<PlayerInfo2>>() {
            }.type);
            AppState.dealerRoster.size();
            AppState.isRoundActive = AppState.dealerRoster.size() != 0;
            if (AppState.dealerRoster.size() == 0) return;
            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            ArrayList<QueryProductDetailsParams.Product> listItem = new ArrayList<>();
            int idx = 0;
            while (idx < AppState.dealerRoster.size()) {
                QueryProductDetailsParams.Product.Builder product = new QueryProductDetailsParams.Product.Builder();
                String pid = AppState.dealerRoster.get(idx).getProductId();
                String type = "inapp";
                product.b = type;
                product.a = pid;
                QueryProductDetailsParams.Product helper = product.build();
                productList.add(helper);
                idx++;
            }
            QueryProductDetailsParams.Builder b2 = new QueryProductDetailsParams.Builder();
            b2.setProductList(productList);
            QueryProductDetailsParams billingList = new QueryProductDetailsParams(b2);
            DashBoardPurchaseListener listener = new DashBoardPurchaseListener(this, 6);
            billingClient.queryProductDetailsAsync(billingList, listener);
            if (overlayContainer.getVisibility() == 0 && promoTimer != null)
                promoTimer.cancel();
            overlayContainer.setVisibility(0);
            CountDownTimer timer = new DashBoardCountdownTimer(this, 150000L, 1000L).start();
            promoTimer = timer;
        } catch (JSONException ex) {
            ServerRequests.sendExceptionLog(this, ">>DashBoard ", "HandleExitOffer", ex);
            ex.printStackTrace();
        }
    }

    public final void handleLaboratoryData(String response) {
        try {
            JSONObject result = new JSONObject(response);
            JSONObject resultData = result.getJSONObject("data");
            JSONObject card = resultData.getJSONObject("userdata");
            ArrayList<CouponItem> userCards = new Gson().fromJson(resultData.getJSONArray("usercard").toString(), new TypeToken<List<CouponItem>>() {
            }.type);
            playerCards.clear();
            coupons2.clear();
            activatedRewards.clear();
            for (int i = 0; i < userCards.size(); i++) {
                if (userCards.get(i).getRequiredGems() <= AppState.gemCount && (userCards.get(i).getType() == 0 || userCards.get(i).getType() == 1 && userCards.get(i).getCount() > 0))
                    playerCards.add(userCards.get(i));
            }
            for (int j = 0; j < userCards.size(); j++) {
                if (userCards.get(j).getActiveTime() != 0L) {
                    coupons2.add(userCards.get(j));
                    activatedRewards.add(userCards.get(j).getCardName());
                }
            }
            playerCards.size();
            coupons2.size();
            resultData.getString("isfrom");

            Dialog d = DashBoardDialogs.sharedDialog;
            if (d != null && d.isShowing()) {
                refreshUserCards();
                dialogHelper.cupboardAdapter.observable.notifyChanged();
                dialogHelper.winTexts[0].setText("" + card.getInt("red"));
                dialogHelper.winTexts[1].setText("" + card.getInt("green"));
                dialogHelper.winTexts[2].setText("" + card.getInt("blue"));
                dialogHelper.bottomLayout.setVisibility(coupons2.size() != 0 ? 8 : 0);
                if (!resultData.has("isfrom") || !resultData.getString("isfrom").equals("OVER")) {
                    if (resultData.has("isfrom") && resultData.getString("isfrom").equals("laboratory")) {
                        soundManager.playEffect();
                        isPlayerTurn = true;
                    }
                } else {
                    Dialog ad = dialogHelper.alertDialog;
                    if (ad != null && ad.isShowing()) dialogHelper.alertDialog.dismiss();
                }
                dialogHelper.bonusModel.observable.notifyChanged();
                return;
            }
            Dialog boosterDialog = BoosterDialog.dialog;
            // sources listed here skip the dialog refresh below
            if (resultData.has("isfrom") && (resultData.getString("isfrom").equalsIgnoreCase("over") || resultData.getString("isfrom").equals("SP") || resultData.getString("isfrom").equals("Purchase") || resultData.getString("isfrom").equals("daily_bonus") || resultData.getString("isfrom").equals("cyranix_master") || resultData.getString("isfrom").equals("Quest") || resultData.getString("isfrom").equals("house_luck") || resultData.getString("isfrom").equals("mini_game_event") || resultData.getString("isfrom").equals("free_gold_event") || resultData.getString("isfrom").equals("free_gold_game_event") || resultData.getString("isfrom").equals("Treasure_Chest") || resultData.getString("isfrom").equals("Active_Booster_Screen") || resultData.getString("isfrom").equals("NCTS") && boosterDialog != null && boosterDialog.isShowing())) {
                if (resultData.getString("isfrom").equals("SP") || resultData.getString("isfrom").equals("Treasure_Chest") || resultData.getString("isfrom").equals("Active_Booster_Screen")) {
                    refreshUserCards();
                }
                return;
            }
            if (resultData.getString("isfrom").equals("Chest")) refreshUserCards();
            dialogHelper.refresh();
        } catch (JSONException ex) {
            ServerRequests.sendExceptionLog(this, ">>DashBoard ", "Method-HandleLaboratoryData", ex);
            ex.printStackTrace();
        }
    }

    public final void updateFeatureLocks(boolean showIntro) {
        if (levelUnlockList == null || levelUnlockList.size() == 0) return;
        for (int i = 0; i < levelUnlockList.size(); i++) {
            for (int j = 0; j < levelUnlockList.get(i).getFeatures().size(); j++) {
                String type = levelUnlockList.get(i).getFeatures().get(j);
                switch (type) {
                    case "Cyranix master":
                    case "mini game":
                    case "Free gold": {
                        dismissPending = levelUnlockList.get(i).getLevel() <= currentLevel;
                        if (!dismissPending) {
                            if (cyranixMasterLayout.getAnimation() != null)
                                cyranixMasterLayout.clearAnimation();
                            cyranixMasterLayout.setVisibility(8);
                            if (cyranixTimer != null) cyranixTimer.cancel();
                        } else {
                            if (cyranixMasterType != -1) {
                                cyranixMasterLayout.setVisibility(0);
                                if (!freeGoldDialogShown && (!PreferenceManager.prefs.getBoolean("Spade_Master_Tutorial", false) && cyranixMasterType == 1 || !PreferenceManager.prefs.getBoolean("Mini_Game_Tutorial", false) && cyranixMasterType == 2 || !PreferenceManager.prefs.getBoolean("Free_Gold_Tutorial", false) && cyranixMasterType == 3) && showIntro) {
                                    showIntroDialog(cyranixMasterType + 2);
                                }
                            }
                        }
                        break;
                    }
                    case "Event 1010":
                    case "champion league": {
                        hideSpinPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        if (!hideSpinPanel) {
                            flagged = false;
                            if (bgImage.getAnimation() != null) bgImage.clearAnimation();
                            if (flipTimer != null) flipTimer.cancel();
                        } else {
                            if (gameMode2 == 1 && !PreferenceManager.prefs.getBoolean("Champion_Tutorial", false) || gameMode2 == 2 && !PreferenceManager.prefs.getBoolean("Bettle_Event_Intro", false)) {
                                if (showIntro) {
                                    showIntroDialog(gameMode2);
                                    flagged = true;
                                }
                            }
                        }
                        eventFrame.setVisibility(hideSpinPanel && flagged ? 0 : 8);
                        bonusLayout.setVisibility(hideSpinPanel && flagged ? 4 : 0);
                        if (hideSpinPanel && flagged) break;
                        startCollectTimer(collectTimeLeft);
                        break;
                    }
                    case "Daily winner":
                        levelUnlockList.get(i).getLevel();
                        headerLayout.setVisibility(levelUnlockList.get(i).getLevel() > currentLevel ? 8 : 0);
                        bottomLeftLayouts[1].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? 8 : 0);
                        break;
                    case "Star player":
                        adsRemoved = levelUnlockList.get(i).getLevel() <= currentLevel;
                        rowLayouts[2].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? 8 : 0);
                        slotTexts[2].setText("Level " + levelUnlockList.get(i).getLevel());
                        break;
                    case "private table":
                        fourthModeEnabled = levelUnlockList.get(i).getLevel() <= currentLevel;
                        rowLayouts[5].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? 8 : 0);
                        slotTexts[5].setText("Level " + levelUnlockList.get(i).getLevel());
                        break;
                    case "Free gold Dialog":
                        hideCyranixPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        if (hideCyranixPanel) boosterPanel.setVisibility(0);
                        else boosterPanel.setVisibility(4);
                        if (!hideCyranixPanel) bottomPanel.setVisibility(0);
                        else bottomPanel.setVisibility(8);
                        break;
                    case "Joker Mode":
                    case "Joker":
                        rowLayouts[0].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? 8 : 0);
                        slotTexts[0].setText("Level " + levelUnlockList.get(i).getLevel());
                        if (levelUnlockList.get(i).getLevel() <= currentLevel && Math.abs(levelUnlockList.get(i).getLevel() - currentLevel) == 0) {
                            Handler h = ResultScreen.resultHandler != null ? ResultScreen.resultHandler : Playing.gameHandler;
                            if (h != null) h.sendEmptyMessage(1238);
                        }
                        break;
                    case "Pot_Intro":
                        isRewardedAdEnabled = levelUnlockList.get(i).getLevel() <= currentLevel;
                        badgeRows[0].setVisibility(isRewardedAdEnabled ? 0 : 8);
                        badgeRows[1].setVisibility(isRewardedAdEnabled ? 0 : 8);
                        break;
                    case "FTO":
                        hideFinalPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        rankLayout.setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? 0 : 8);
                        break;
                    case "VBN":
                        hideLuckyPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        bottomLeftLayouts[0].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? 0 : 8);
                        if (bottomLeftIcons[0].getAnimation() != null && levelUnlockList.get(i).getLevel() > currentLevel) {
                            bottomLeftIcons[0].clearAnimation();
                        }
                        break;
                    case "Weekly winner":
                        extraMenuVisible = levelUnlockList.get(i).getLevel() <= currentLevel;
                        break;
                    case "THEME":
                        bidCount = levelUnlockList.get(i).getLevel();
                        hideTournamentPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        if (hideTournamentPanel && showIntro && Math.abs(levelUnlockList.get(i).getLevel() - currentLevel) == 0 && !PreferenceManager.prefs.getBoolean("ThemeIntro", false)) {
                            dialogHelper.showThemeIntro(true, 0);
                        }
                        break;
                    case "Central musuem":
                        maxRounds = levelUnlockList.get(i).getLevel();
                        hideLiveTablePanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        if (levelUnlockList.get(i).getLevel() <= currentLevel && showIntro && Math.abs(levelUnlockList.get(i).getLevel() - currentLevel) == 0) {
                            dialogHelper.showFeatureIntro(true, 2, true);
                        }
                        break;
                    case "Laboratory":
                        hideEventPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        bidPanel.setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? 0 : 8);
                        rowLayouts[1].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? 8 : 0);
                        slotTexts[1].setText("Level " + levelUnlockList.get(i).getLevel());
                        if (levelUnlockList.get(i).getLevel() <= currentLevel && showIntro && Math.abs(levelUnlockList.get(i).getLevel() - currentLevel) == 0) {
                            dialogHelper.showFeatureIntro(true, 0, false);
                        }
                        break;
                    case "Tournament":
                        fifthModeEnabled = levelUnlockList.get(i).getLevel() <= currentLevel;
                        rowLayouts[4].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? 8 : 0);
                        slotTexts[4].setText("Level " + levelUnlockList.get(i).getLevel());
                        break;
                    case "House of luck":
                        roundCount = levelUnlockList.get(i).getLevel();
                        hideGoldPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        if (levelUnlockList.get(i).getLevel() <= currentLevel && showIntro && Math.abs(levelUnlockList.get(i).getLevel() - currentLevel) == 0) {
                            dialogHelper.showFeatureIntro(true, 1, true);
                        }
                        break;
                    case "Live table":
                        hideLeaguePanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        rowLayouts[3].setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? 8 : 0);
                        slotTexts[3].setText("Level " + levelUnlockList.get(i).getLevel());
                        break;
                    case "Lucky spin": {
                        hideTimerPanel = levelUnlockList.get(i).getLevel() <= currentLevel;
                        footerLayout.setVisibility(levelUnlockList.get(i).getLevel() <= currentLevel ? 0 : 8);
                        if (levelUnlockList.get(i).getLevel() <= currentLevel && dailySpinTimerActive) {
                            if (!PreferenceManager.prefs.getBoolean("Lucky_Spin_Tutorial", false) && !DashBoard.freeGoldDialogShown && showIntro)
                                showIntroDialog(0);
                        } else if (dailySpinTimerActive && animTimer != null)
                            animTimer.cancel();
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
