package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.ui.list.MuseumAdapter;
import app.ui.listeners.DashboardDialogClickListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DialogLayoutParams;
import app.ui.listeners.ResourceViews;
import app.ui.listeners.ScreenClickListener;
import app.util.AppState;
import app.util.FontHolder;
import com.android.billingclient.api.c_2;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import model.PlayerInfo2;

public class DashboardDialogs {
    public static Dialog sharedDialog;
    public MuseumAdapter dataSource;
    public Dialog firstPurchaseDialog;//first_time_purchase
    public Dialog chipDialog, bonusDialog, confirmDialog;
    public CountDownTimer countDownTimer;
    public FrameLayout backgroundFrame;
    public long lastTapTime = 0;
    public final TextView[] rewardTexts = new TextView[3];
    public ImageView[] iconViews = new ImageView[2];
    public AppState gameState;
    public Activity activity;
    public Dialog emojiDialog;
    public DashBoard dashBoard;
    public Dialog boosterDialog;
    public TextView miniRewardTimerText;
    public void showPurchaseOffer(PlayerInfo2 playerInfo2, c_2 pd) {
        boolean isSoundOn = AppState.soundEnabled, isVibrationOn = AppState.vibrationEnabled;
        if (playerInfo2 != null) {
            if (firstPurchaseDialog == null || !firstPurchaseDialog.isShowing()) {
                firstPurchaseDialog = new Dialog(activity, R.style.DialogTheme);
                firstPurchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                firstPurchaseDialog.setContentView(R.layout.first_time_purchase);
                firstPurchaseDialog.setCancelable(false);
                firstPurchaseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                View mainBg = firstPurchaseDialog.findViewById(R.id.main_bg_dash);
                mainBg.setPadding(gameState.scaleWidth(40), scaleToScreen(40), gameState.scaleWidth(40), scaleToScreen(40));
                View layout = firstPurchaseDialog.findViewById(R.id.background);
                FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
                bgParams.width = gameState.scaleWidth(playerInfo2.getOfferType().equals("sectimepurchase") ? 850 : 750);
                bgParams.height = scaleToScreen(504);
                ImageView offer_txt = firstPurchaseDialog.findViewById(R.id.offer_txt);
                FrameLayout.LayoutParams offerParams = (FrameLayout.LayoutParams) offer_txt.getLayoutParams();
                offerParams.width = gameState.scaleWidth(481);
                offerParams.height = scaleToScreen(39);
                offerParams.bottomMargin = scaleToScreen(10);

                ImageView close = firstPurchaseDialog.findViewById(R.id.close);
                FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) close.getLayoutParams();
                closeParams.height = closeParams.width = scaleToScreen(78);
                closeParams.topMargin = scaleToScreen(-20);
                closeParams.rightMargin = gameState.scaleWidth(-35);
                close.setOnClickListener(new ScreenClickListener(this, 19));

                LinearLayout[] linearLayouts = new LinearLayout[3];
                TextView[] normal_text = new TextView[3], goldTxt = new TextView[3];
                ImageView[] imageView = new ImageView[3];
                for (int i = 0; i < linearLayouts.length; i++) {
                    linearLayouts[i] = (LinearLayout) ResourceViews.findViewByResourceName(activity, activity.getResources(), "league_box" + (i + 1), "id", firstPurchaseDialog);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayouts[i].getLayoutParams();
                    layoutParams.width = gameState.scaleWidth(180);
                    layoutParams.height = scaleToScreen(262);
                    layoutParams.topMargin = scaleToScreen(10);

                    LinearLayout.LayoutParams goldIconMargin = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName
                            (activity, activity.getResources(), "linear" + (i + 1), "id", firstPurchaseDialog);
                    goldIconMargin.topMargin = scaleToScreen(4);

                    LinearLayout.LayoutParams goldIconParams = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName
                            (activity, activity.getResources(), "normal_gold_img" + (i + 1), "id", firstPurchaseDialog);
                    goldIconParams.width = scaleToScreen(i == 0 ? 32 : 38);
                    goldIconParams.height = scaleToScreen(i == 0 ? 34 : 28);

                    normal_text[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "normal_txt" + (i + 1), "id", firstPurchaseDialog);
                    LinearLayout.LayoutParams normalTextParams = (LinearLayout.LayoutParams) normal_text[i].getLayoutParams();
                    normalTextParams.leftMargin = gameState.scaleWidth(5);
                    normal_text[i].setTextSize(0, gameState.scaleTextSize(28));
                    normal_text[i].setTypeface(FontHolder.boldTypeface);
                    normal_text[i].setPadding(0, 0, 0, scaleToScreen(5));

                    imageView[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "gold_icon" + (i + 1), "id", firstPurchaseDialog);
                    LinearLayout.LayoutParams goldParams = (LinearLayout.LayoutParams) imageView[i].getLayoutParams();
                    goldParams.width = gameState.scaleWidth(181);
                    goldParams.height = scaleToScreen(142);
                    goldParams.bottomMargin = scaleToScreen(15);

                    LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName
                            (activity, activity.getResources(), "cancel_price_lin" + (i + 1), "id", firstPurchaseDialog);
                    lineParams.topMargin = scaleToScreen(-10);

                    goldTxt[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "prem_txt" + (i + 1), "id", firstPurchaseDialog);
                    goldTxt[i].setTextSize(0, gameState.scaleTextSize(34));
                    goldTxt[i].setTypeface(FontHolder.boldTypeface);

                    RelativeLayout.LayoutParams lineParams1 = (RelativeLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName
                            (activity, activity.getResources(), "cross_line" + (i + 1), "id", firstPurchaseDialog);
                    lineParams1.width = gameState.scaleWidth(92);
                    lineParams1.height = scaleToScreen(18);
                }
                View imgPlus1 = firstPurchaseDialog.findViewById(R.id.plus_icon);
                LinearLayout.LayoutParams plusParams1 = (LinearLayout.LayoutParams) imgPlus1.getLayoutParams();
                plusParams1.height = plusParams1.width = scaleToScreen(38);
                plusParams1.rightMargin = plusParams1.leftMargin = gameState.scaleWidth(30);

                View imgPlus2 = firstPurchaseDialog.findViewById(R.id.plus_icon1);
                LinearLayout.LayoutParams plusParams2 = (LinearLayout.LayoutParams) imgPlus2.getLayoutParams();
                plusParams2.height = plusParams2.width = scaleToScreen(38);
                plusParams2.rightMargin = plusParams2.leftMargin = gameState.scaleWidth(30);

                LinearLayout discount_lin = firstPurchaseDialog.findViewById(R.id.discount);
                LinearLayout.LayoutParams params_discount = (LinearLayout.LayoutParams) discount_lin.getLayoutParams();
                params_discount.topMargin = scaleToScreen(20);

                TextView discount1 = firstPurchaseDialog.findViewById(R.id.discount1);
                LinearLayout.LayoutParams discountParam = (LinearLayout.LayoutParams) discount1.getLayoutParams();
                discountParam.leftMargin = gameState.scaleWidth(5);
                discount1.setTextSize(0, gameState.scaleTextSize(28));
                discount1.setTypeface(FontHolder.boldTypeface);
                discount1.setPadding(0, 0, 0, scaleToScreen(5));

                TextView discount2 = firstPurchaseDialog.findViewById(R.id.discount2);
                LinearLayout.LayoutParams discount2Param = (LinearLayout.LayoutParams) discount2.getLayoutParams();
                discount2Param.leftMargin = gameState.scaleWidth(5);
                discount2.setTextSize(0, gameState.scaleTextSize(32));
                discount2.setTypeface(FontHolder.boldTypeface);
                discount2.setPadding(0, 0, 0, scaleToScreen(5));

                TextView discount3 = firstPurchaseDialog.findViewById(R.id.discount3);
                LinearLayout.LayoutParams discount3Param = (LinearLayout.LayoutParams) discount3.getLayoutParams();
                discount3Param.leftMargin = gameState.scaleWidth(5);
                discount3.setTextSize(0, gameState.scaleTextSize(28));
                discount3.setTypeface(FontHolder.boldTypeface);
                discount3.setPadding(0, 0, 0, scaleToScreen(5));

                View btnLin = firstPurchaseDialog.findViewById(R.id.button_linear);
                LinearLayout.LayoutParams buttonLinParam = (LinearLayout.LayoutParams) btnLin.getLayoutParams();
                buttonLinParam.topMargin = scaleToScreen(15);
                buttonLinParam.bottomMargin = scaleToScreen(-15);

                TextView buyTxt = firstPurchaseDialog.findViewById(R.id.buy_txt);
                buyTxt.setTypeface(FontHolder.boldTypeface);
                buyTxt.setTextSize(0, gameState.scaleTextSize(36));
                buyTxt.setPadding(0, 0, 0, scaleToScreen(12));

                TextView buyBtn = firstPurchaseDialog.findViewById(R.id.buy_btn);
                LinearLayout.LayoutParams fbbuyBtnParam = (LinearLayout.LayoutParams) buyBtn.getLayoutParams();
                fbbuyBtnParam.width = gameState.scaleWidth(160);
                fbbuyBtnParam.height = scaleToScreen(66);
                fbbuyBtnParam.leftMargin = gameState.scaleWidth(15);
                buyBtn.setTypeface(FontHolder.boldTypeface);
                buyBtn.setTextSize(0, gameState.scaleTextSize(36));
                buyBtn.setPadding(0, 0, 0, scaleToScreen(8));
                offer_txt.setBackgroundResource(playerInfo2.getOfferType().equals("sectimepurchase") ? R.drawable.dash_offer_txt : R.drawable.dash_offer_ten_txy);
                normal_text[0].setText(PreferenceManager.formatAmount(playerInfo2.getFirstAmount()));
                normal_text[1].setText(PreferenceManager.formatAmount(playerInfo2.getSecondAmount().intValue()));
                linearLayouts[2].setVisibility(playerInfo2.getOfferType().equals("sectimepurchase") ? View.VISIBLE : View.GONE);
                normal_text[2].setText(PreferenceManager.formatAmount(playerInfo2.getOfferType().equals("sectimepurchase")
                        ? playerInfo2.getThirdAmount() : 0L));
                firstPurchaseDialog.findViewById(R.id.plus_icon1).setVisibility(playerInfo2.getOfferType().equals("sectimepurchase")
                        ? View.VISIBLE : View.GONE);
                discount2.setText(" " + playerInfo2.getDiscount() + " Off");
                for (int i = 0; i < playerInfo2.getPriceTexts().size(); i++)
                    goldTxt[i].setText((CharSequence) playerInfo2.getPriceTexts().get(i));
                buyBtn.setText(pd == null ? ("$ " + playerInfo2.getPrice()) : pd.a().a);
                buyBtn.setOnClickListener(new DialogActionClickListener(this, pd, playerInfo2));
                firstPurchaseDialog.show();
            }
        }
    }
    public void showFreeChipsDialog() {
        if (bonusDialog != null && bonusDialog.isShowing()) return;
        bonusDialog = new Dialog(activity, R.style.DialogTheme);
        bonusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bonusDialog.setContentView(R.layout.freechipsdialog_popup);
        bonusDialog.setCancelable(false);
        bonusDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        // Main layout background
        View layout = bonusDialog.findViewById(R.id.free_chips_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.width = scaleToScreen(850);
        layoutParams.height = scaleToScreen(456);

        // Title 1
        View title1 = bonusDialog.findViewById(R.id.title1);
        RelativeLayout.LayoutParams title1Params = (RelativeLayout.LayoutParams) title1.getLayoutParams();
        title1Params.width = gameState.scaleWidth(207);
        title1Params.height = scaleToScreen(38);
        title1Params.topMargin = scaleToScreen(34);

        // Title 2
        TextView title2 = bonusDialog.findViewById(R.id.title2);
        title2.setTextSize(0, gameState.scaleTextSize(24));
        title2.setTypeface(FontHolder.boldTypeface);

        // ScrollView
        View scrollView = bonusDialog.findViewById(R.id.scrollview);
        RelativeLayout.LayoutParams scrollViewParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        scrollViewParams.width = scaleToScreen(800);

        // Free Gold Layout
        FrameLayout frm_free_gold = bonusDialog.findViewById(R.id.frm_free_gold);
        RelativeLayout.LayoutParams frm_free_gold_Params = (RelativeLayout.LayoutParams) frm_free_gold.getLayoutParams();
        frm_free_gold_Params.leftMargin = gameState.scaleWidth(28);
        frm_free_gold_Params.topMargin = scaleToScreen(34);

        // Free Chips Info Layout
        LinearLayout ll_timer_free = bonusDialog.findViewById(R.id.ll_timer_free);
        FrameLayout.LayoutParams ll_timer_free_params = (FrameLayout.LayoutParams) ll_timer_free.getLayoutParams();
        ll_timer_free_params.width = gameState.scaleWidth(122);
        ll_timer_free_params.height = scaleToScreen(56);
        ll_timer_free_params.leftMargin = gameState.scaleWidth(44);
        ll_timer_free.setPadding(scaleToScreen(16), 0, scaleToScreen(20), 0);

        TextView txt_free_game = bonusDialog.findViewById(R.id.txt_free_game);
        LinearLayout.LayoutParams txt_free_game_params = (LinearLayout.LayoutParams) txt_free_game.getLayoutParams();
        txt_free_game_params.topMargin = scaleToScreen(8);
        txt_free_game.setTextSize(0, gameState.scaleTextSize(14));
        txt_free_game.setTypeface(FontHolder.boldTypeface);

        LinearLayout ll_timer_free_gold = bonusDialog.findViewById(R.id.ll_timer_free_gold);
        LinearLayout.LayoutParams ll_timer_free_goldParams = (LinearLayout.LayoutParams) ll_timer_free_gold.getLayoutParams();
        ll_timer_free_goldParams.width = gameState.scaleWidth(60);
        ll_timer_free_goldParams.height = scaleToScreen(14);

        ImageView ic_timer_free_gold = bonusDialog.findViewById(R.id.ic_timer_free_gold);
        LinearLayout.LayoutParams ic_timer_free_goldParams = (LinearLayout.LayoutParams) ic_timer_free_gold.getLayoutParams();
        ic_timer_free_goldParams.width = gameState.scaleWidth(10);
        ic_timer_free_goldParams.height = scaleToScreen(11);

        TextView txt_timer_free_gold = bonusDialog.findViewById(R.id.txt_timer_free_gold);
        LinearLayout.LayoutParams txt_timer_free_goldParams = (LinearLayout.LayoutParams) txt_timer_free_gold.getLayoutParams();
        txt_timer_free_goldParams.leftMargin = gameState.scaleWidth(5);
        txt_timer_free_gold.setTextSize(0, gameState.scaleTextSize(10));
        txt_timer_free_gold.setTypeface(FontHolder.boldTypeface);

        // Spin (Free Game)
        ImageView img_spin_free_game = bonusDialog.findViewById(R.id.img_spin_free_game);
        FrameLayout.LayoutParams img_spin_free_game_params = (FrameLayout.LayoutParams) img_spin_free_game.getLayoutParams();
        img_spin_free_game_params.height = img_spin_free_game_params.width = scaleToScreen(56);

        // Free Minigame Layout
        FrameLayout frm_free_minigame = bonusDialog.findViewById(R.id.frm_free_minigame);
        RelativeLayout.LayoutParams frm_free_minigame_Params = (RelativeLayout.LayoutParams) frm_free_minigame.getLayoutParams();
        frm_free_minigame_Params.leftMargin = gameState.scaleWidth(24);
        frm_free_minigame_Params.topMargin = scaleToScreen(-10);

        // Minigame Timer Layout
        LinearLayout ll_timer = bonusDialog.findViewById(R.id.ll_timer);
        FrameLayout.LayoutParams ll_timerParams = (FrameLayout.LayoutParams) ll_timer.getLayoutParams();
        ll_timerParams.width = gameState.scaleWidth(122);
        ll_timerParams.height = scaleToScreen(56);
        ll_timerParams.leftMargin = gameState.scaleWidth(44);
        ll_timer.setPadding(scaleToScreen(16), 0, scaleToScreen(20), 0);

        TextView txt_free_minigame = bonusDialog.findViewById(R.id.txt_free_minigame);
        LinearLayout.LayoutParams txt_free_minigame_params = (LinearLayout.LayoutParams) txt_free_minigame.getLayoutParams();
        txt_free_minigame_params.topMargin = scaleToScreen(8);
        txt_free_minigame.setTextSize(0, gameState.scaleTextSize(14));
        txt_free_minigame.setTypeface(FontHolder.boldTypeface);

        LinearLayout ll_timer_minigame = bonusDialog.findViewById(R.id.ll_timer_minigame);
        LinearLayout.LayoutParams ll_timer_minigameParams = (LinearLayout.LayoutParams) ll_timer_minigame.getLayoutParams();
        ll_timer_minigameParams.width = gameState.scaleWidth(60);
        ll_timer_minigameParams.height = scaleToScreen(14);

        ImageView ic_timer_minigame = bonusDialog.findViewById(R.id.ic_timer_minigame);
        LinearLayout.LayoutParams ic_timer_minigameParams = (LinearLayout.LayoutParams) ic_timer_minigame.getLayoutParams();
        ic_timer_minigameParams.width = gameState.scaleWidth(10);
        ic_timer_minigameParams.height = scaleToScreen(11);

        TextView txt_timer_minigame = bonusDialog.findViewById(R.id.txt_timer_minigame);
        LinearLayout.LayoutParams txt_timer_minigameParams = (LinearLayout.LayoutParams) txt_timer_minigame.getLayoutParams();
        txt_timer_minigameParams.leftMargin = gameState.scaleWidth(5);
        txt_timer_minigame.setTextSize(0, gameState.scaleTextSize(10));
        txt_timer_minigame.setTypeface(FontHolder.boldTypeface);

        // Spin (Minigame)
        ImageView img_spin_minigame = bonusDialog.findViewById(R.id.img_spin_minigame);
        FrameLayout.LayoutParams img_spin_minigame_params = (FrameLayout.LayoutParams) img_spin_minigame.getLayoutParams();
        img_spin_minigame_params.height = img_spin_minigame_params.width = scaleToScreen(56);

        // Cards
        ImageView[] imageViews = new ImageView[5];
        TextView[] play_now = new TextView[5];
        RelativeLayout[] relativeLayouts = new RelativeLayout[5];

        for (int i = 0; i < imageViews.length; i++) {
            relativeLayouts[i] = (RelativeLayout) ResourceViews.findViewByResourceName(activity, activity.getResources(), "cards" + (i + 1), "id", bonusDialog);
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) relativeLayouts[i].getLayoutParams();
            relativeLayoutParams.width = gameState.scaleWidth(198);
            relativeLayoutParams.height = scaleToScreen(298);
            relativeLayoutParams.topMargin = scaleToScreen(14);

            imageViews[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "imgs" + (i + 1), "id", bonusDialog);
            RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) imageViews[i].getLayoutParams();
            imgParams.width = gameState.scaleWidth(155);
            imgParams.height = scaleToScreen(145);
            imgParams.topMargin = scaleToScreen(30);

            play_now[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "play_now" + (i + 1), "id", bonusDialog);
            RelativeLayout.LayoutParams playNowParams = (RelativeLayout.LayoutParams) play_now[i].getLayoutParams();
            playNowParams.width = gameState.scaleWidth(164);
            playNowParams.height = scaleToScreen(74);
            playNowParams.bottomMargin = scaleToScreen(20);
            play_now[i].setPadding(0, 0, 0, scaleToScreen(10));
            play_now[i].setTextSize(0, gameState.scaleTextSize(26));
            play_now[i].setTypeface(FontHolder.boldTypeface);
            if (i < 3) {
                rewardTexts[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "reward_txt" + (i + 1), "id", bonusDialog);
                RelativeLayout.LayoutParams rewardTextParams = (RelativeLayout.LayoutParams) rewardTexts[i].getLayoutParams();
                rewardTextParams.width = gameState.scaleWidth(140);
                rewardTextParams.height = scaleToScreen(23);
                rewardTextParams.topMargin = scaleToScreen(10);
                rewardTexts[i].setPadding(0, scaleToScreen(-4), 0, 0);
                rewardTexts[i].setTextSize(0, gameState.scaleTextSize(16));
                rewardTexts[i].setTypeface(FontHolder.boldTypeface);
            }

            DashboardDialogClickListener clickListener = new DashboardDialogClickListener(this, i, 0);
            relativeLayouts[i].setOnClickListener(clickListener);
            imageViews[i].setOnClickListener(clickListener);
            play_now[i].setOnClickListener(clickListener);
            if (i < rewardTexts.length) {
                switch (i) {
                    case 0:
                        rewardTexts[0].setVisibility(DashBoard.convertorCouponTime > 0 ? View.VISIBLE : View.GONE);
                        break;
                    case 1:
                        rewardTexts[1].setVisibility(DashBoard.minigameCouponTime > 0 ? View.VISIBLE : View.GONE);
                        break;
                    case 2:
                        rewardTexts[2].setVisibility(DashBoard.hollywoodCouponTime > 0 ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        }

        ImageView close_img = bonusDialog.findViewById(R.id.close_img);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) close_img.getLayoutParams();
        param.width = param.height = scaleToScreen(70);
        param.topMargin = scaleToScreen(20);
        param.rightMargin = gameState.scaleWidth(20);

        close_img.setOnClickListener(new ScreenClickListener(this, 2));

        imageViews[3].setBackgroundResource(R.drawable.gems_enable);
        imageViews[3].setEnabled(true);
        if (DashBoard.dismissPending) {
            switch (DashBoard.cyranixMasterType) {
                case 3:
                    frm_free_gold.setVisibility(View.VISIBLE);
                    dashBoard.startCountdown(DashBoard.boosterCountdown, txt_timer_free_gold);
                    startSpin(img_spin_free_game);
                    break;
                case 2:
                    frm_free_minigame.setVisibility(View.VISIBLE);
                    dashBoard.startCountdown(DashBoard.boosterCountdown, txt_timer_minigame);
                    startSpin(img_spin_minigame);
                    break;
            }
        }
        bonusDialog.show();
    }

}
