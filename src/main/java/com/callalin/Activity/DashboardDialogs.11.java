package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import app.ui.listeners.AnimationHelper;
import app.ui.listeners.BoxClickListener;
import ui.ContinueClickListener;
import app.ui.listeners.DashBoardClickListener;
import app.ui.listeners.DashboardDialogClickListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.MultiActionClickListener;
import ui.ResourceLayoutParams;
import app.ui.listeners.ResourceViews;
import app.ui.listeners.RewardPickListener;
import ui.SharedClickListener;
import app.util.AppState;
import app.util.FontHolder;

public class DashboardDialogs {
    public static Dialog sharedDialog;
    public Dialog houseDialog;
    public FrameLayout[] rewardFrames;
    public ImageView[] glowImages;
    public ImageView[] rewardIcons;
    public TextView[] rewardCounters;
    public LinearLayout playButton;
    public TextView playNowText;
    public TextView houseValueText;
    public TextView housePointText;
    public ImageView houseIcon;
    public RelativeLayout bannerLayout;
    public RelativeLayout activeBoosterButton;
    public LinearLayout bottomContainer;
    public CountDownTimer countDownTimer;
    public FrameLayout secondaryFrame;
    public ImageView[] iconViews = new ImageView[2];
    public ImageView[] cardCloseImages = new ImageView[2];
    public TextView[] curtainTexts = new TextView[3];
    public TextView[] buttonTexts = new TextView[2];
    public boolean canSelect = true;
    public int selectedIndex = -1;
    public int clickCount = 0;
    public TextView[] countTexts = new TextView[3];
    public AppState gameState;
    public Activity activity;

    public void showHouseOfLuck() {
        Dialog dialog = houseDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        AppState.isPrivate = true;
        houseDialog = new Dialog(activity, R.style.DialogTheme);
        houseDialog.requestWindowFeature(1);
        houseDialog.setContentView(R.layout.house_of_luck);
        houseDialog.setCancelable(false);
        houseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.background).getLayoutParams();
        bgParams.width = gameState.scaleWidthInt(876);
        bgParams.height = scaleToScreen(576);
        FrameLayout.LayoutParams txtParams = (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.txt).getLayoutParams();
        txtParams.width = gameState.scaleWidthInt(346);
        txtParams.height = scaleToScreen(44);
        txtParams.topMargin = scaleToScreen(20);
        ImageView closeBtn = (ImageView) houseDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) closeBtn.getLayoutParams();
        closeParams.width = closeParams.height = scaleToScreen(68);
        closeParams.rightMargin = gameState.scaleWidthInt(20);
        ImageView infoBtn = (ImageView) houseDialog.findViewById(R.id.info);
        FrameLayout.LayoutParams infoParams = (FrameLayout.LayoutParams) infoBtn.getLayoutParams();
        infoParams.width = infoParams.height = scaleToScreen(68);
        infoParams.leftMargin = gameState.scaleWidthInt(20);
        infoParams.topMargin = scaleToScreen(10);
        ImageView feedbackBtn = (ImageView) houseDialog.findViewById(R.id.feedback);
        FrameLayout.LayoutParams feedbackParams = (FrameLayout.LayoutParams) feedbackBtn.getLayoutParams();
        feedbackParams.width = feedbackParams.height = scaleToScreen(68);
        feedbackParams.topMargin = scaleToScreen(10);
        feedbackParams.leftMargin = gameState.scaleWidthInt(100);
        FrameLayout.LayoutParams houseStoneParams = (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.house_stone_rel).getLayoutParams();
        houseStoneParams.width = gameState.scaleWidthInt(104);
        houseStoneParams.height = scaleToScreen(44);
        houseStoneParams.rightMargin = gameState.scaleWidthInt(3);
        houseStoneParams.topMargin= scaleToScreen(100);
        FrameLayout.LayoutParams houseIconParams = (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.ic_house_of_luck).getLayoutParams();
        houseIconParams.width = scaleToScreen(34);
        houseIconParams.height = scaleToScreen(38);
        houseIconParams.leftMargin = gameState.scaleWidthInt(-10);
        FrameLayout.LayoutParams housePointParams;
        (housePointParams = (FrameLayout.LayoutParams) (housePointText = (TextView) houseDialog.findViewById(R.id.house_point)).getLayoutParams()).width = gameState.scaleWidthInt(86);
        housePointParams.height = scaleToScreen(30);
        housePointText.setTextSize(0, gameState.scaleWidth(26.0f));
        housePointText.setTypeface(FontHolder.boldTypeface);
        housePointText.setText(PreferenceManager.formatAmount(PreferenceManager.getHousePoints()));
        FrameLayout.LayoutParams bgCenterParams = (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.bg_center).getLayoutParams();
        bgCenterParams.width = gameState.scaleWidthInt(834);
        bgCenterParams.height = scaleToScreen(413);
        for (int i = 0; i < iconViews.length; i++) {
            iconViews[i] = (ImageView) ResourceViews.findViewByResourceName(this.activity, this.activity.getResources(), "c" + (i + 1), "id", this.houseDialog);
            RelativeLayout.LayoutParams cardParams;
            (cardParams = (RelativeLayout.LayoutParams) iconViews[i].getLayoutParams()).width = gameState.scaleWidthInt(422);
            cardParams.height = scaleToScreen(410);
            cardCloseImages[i] = (ImageView) ResourceViews.findViewByResourceName(this.activity, this.activity.getResources(), "c_close" + (i + 1), "id", this.houseDialog);
            RelativeLayout.LayoutParams closeCardParams;
            (closeCardParams = (RelativeLayout.LayoutParams) cardCloseImages[i].getLayoutParams()).width = gameState.scaleWidthInt(157);
            closeCardParams.height = scaleToScreen(399);
            iconViews[i].setOnClickListener(MultiActionClickListener.IDLE_TWO);
        }

        rewardFrames = new FrameLayout[9];
        glowImages = new ImageView[9];
        rewardIcons = new ImageView[9];
        rewardCounters = new TextView[9];
        for (int j = 0; j < rewardFrames.length; j++) {
            rewardFrames[j] = (FrameLayout) ResourceViews.findViewByResourceName(
                    this.activity, this.activity.getResources(), "frm" + (j + 1), "id", this.houseDialog);
            rewardFrames[j].setVisibility(View.INVISIBLE);

            // Set layout width/height/margins
            LinearLayout.LayoutParams rewardFrameParams =
                    (LinearLayout.LayoutParams) rewardFrames[j].getLayoutParams();
            rewardFrameParams.width = gameState.scaleWidthInt(103);
            rewardFrameParams.height = scaleToScreen(99);
            rewardFrameParams.topMargin = scaleToScreen(10);

            if (j != 0 &&
                    j != 3 &&
                    j != 6) {
                rewardFrameParams.leftMargin = gameState.scaleWidthInt(48);
            }

            glowImages[j] = (ImageView) ResourceViews.findViewByResourceName(
                    this.activity, this.activity.getResources(), "glow_img" + (j + 1), "id", this.houseDialog);
            FrameLayout.LayoutParams glowImgParams =
                    (FrameLayout.LayoutParams) glowImages[j].getLayoutParams();
            glowImgParams.width = glowImgParams.height = scaleToScreen(132);
            glowImgParams.topMargin = scaleToScreen(-20);

            rewardIcons[j] = (ImageView) ResourceViews.findViewByResourceName(
                    this.activity, this.activity.getResources(), "reward_img" + (j + 1), "id", this.houseDialog);
            FrameLayout.LayoutParams rewardImgParams =
                    (FrameLayout.LayoutParams) rewardIcons[j].getLayoutParams();
            rewardImgParams.width = rewardImgParams.height = scaleToScreen(60);
            rewardImgParams.topMargin = scaleToScreen(-20);

            rewardCounters[j] = (TextView) ResourceViews.findViewByResourceName(
                    this.activity, this.activity.getResources(), "reward_txt" + (j + 1), "id", this.houseDialog);
            FrameLayout.LayoutParams rewardTxtParams =
                    (FrameLayout.LayoutParams) rewardCounters[j].getLayoutParams();
            rewardTxtParams.bottomMargin = scaleToScreen(8);
            rewardCounters[j].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24f));
            rewardCounters[j].setTypeface(FontHolder.boldTypeface);

            // Special layout params for first three items only
            if (j < 3) {
                FrameLayout.LayoutParams params =
                        (FrameLayout.LayoutParams) ResourceLayoutParams.getLayoutParamsByName(
                                this.activity, this.activity.getResources(),
                                "tile_img" + (j + 1), "id", this.houseDialog);
                params.width = gameState.scaleWidthInt(822);
                params.height = scaleToScreen(40);
            }

            rewardFrames[j].setBackgroundResource(R.drawable.hos_close_peti);
            glowImages[j].setVisibility(View.INVISIBLE);
            rewardIcons[j].setVisibility(View.INVISIBLE);
            rewardCounters[j].setVisibility(View.INVISIBLE);
        }

        FrameLayout.LayoutParams girlParams =
                (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.girl).getLayoutParams();
        girlParams.width = gameState.scaleWidthInt(289);
        girlParams.height = scaleToScreen(415);
        girlParams.leftMargin = gameState.scaleWidthInt(-60);
        girlParams.topMargin = scaleToScreen(-4);
        FrameLayout.LayoutParams params4 =
                (FrameLayout.LayoutParams) houseDialog.findViewById(R.id.play_now_frm).getLayoutParams();
        params4.bottomMargin = scaleToScreen(10);

       playButton = (LinearLayout) houseDialog.findViewById(R.id.btn_play);
       FrameLayout.LayoutParams playButtonParams =
                (FrameLayout.LayoutParams) playButton.getLayoutParams();
        playButtonParams.width = gameState.scaleWidthInt(216);
        playButtonParams.height = scaleToScreen(66);

        // Set up "Play Now" / "Play for free" button text
        playNowText = (TextView) houseDialog.findViewById(R.id.play_again_txt);
        playNowText.setText("Play Now");  // Will override later if needed
        playNowText.setPadding(0, 0, 0, scaleToScreen(6));
        playNowText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24f));
        playNowText.setTypeface(FontHolder.boldTypeface);

        // House lucky value display
        houseIcon = (ImageView) houseDialog.findViewById(R.id.ic_hos);
        LinearLayout.LayoutParams houseIconParamsNew =
                (LinearLayout.LayoutParams) houseIcon.getLayoutParams();
        houseIconParamsNew.width = gameState.scaleWidthInt(34);
        houseIconParamsNew.height = scaleToScreen(38);
        houseIconParamsNew.leftMargin = houseIconParamsNew.rightMargin = gameState.scaleWidthInt(4);

        houseValueText = (TextView) houseDialog.findViewById(R.id.hous_value);
        houseValueText.setPadding(0, 0, 0, scaleToScreen(6));
        houseValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24f));
        houseValueText.setTypeface(FontHolder.boldTypeface);

        if (DashBoard.isAdShowing) {
            houseIcon.setVisibility(View.GONE);
            houseValueText.setVisibility(View.GONE);
            playNowText.setText("Play for free");
        }
        DialogClickListener clickListener = new DialogClickListener(this,0);
        playButton.setOnClickListener(clickListener);
        playNowText.setOnClickListener(clickListener);
        houseValueText.setOnClickListener(clickListener);

        FrameLayout rewardFrm = (FrameLayout)this.houseDialog.findViewById(R.id.reward_frm);
        ImageView transparentImg = (ImageView)this.houseDialog.findViewById(R.id.transparent_img);
        FrameLayout rewardPetiFrm = (FrameLayout)this.houseDialog.findViewById(R.id.reward_peti_frm);
        FrameLayout.LayoutParams rewardPetiFrmLayoutParams = (FrameLayout.LayoutParams) rewardPetiFrm.getLayoutParams();
        rewardPetiFrmLayoutParams.width = gameState.scaleWidthInt(269);
        rewardPetiFrmLayoutParams.height = scaleToScreen(258);
        ImageView rewardImgGlow = (ImageView)this.houseDialog.findViewById(R.id.reward_img_glow);
        FrameLayout.LayoutParams rewardImgGlowLayoutParams = (FrameLayout.LayoutParams) rewardImgGlow.getLayoutParams();
        rewardImgGlowLayoutParams.width = rewardImgGlowLayoutParams.height = scaleToScreen(450);
        rewardImgGlowLayoutParams.topMargin = scaleToScreen(-15);
        ImageView rewardImg = (ImageView)this.houseDialog.findViewById(R.id.reward_img);
        FrameLayout.LayoutParams rewardImgLayoutParams = (FrameLayout.LayoutParams) rewardImg.getLayoutParams();
        rewardImgLayoutParams.width = rewardImgLayoutParams.height = scaleToScreen(110);
        rewardImgLayoutParams.topMargin = scaleToScreen(-30);
        TextView rewardTxt = (TextView)this.houseDialog.findViewById(R.id.reward_txt);
        FrameLayout.LayoutParams rewardTxtLayoutParams = (FrameLayout.LayoutParams) rewardTxt.getLayoutParams();
        rewardTxtLayoutParams.bottomMargin = scaleToScreen(26);
        rewardTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36f));
        rewardTxt.setTypeface(FontHolder.boldTypeface);
        TextView tapToContinue = (TextView)this.houseDialog.findViewById(R.id.tap_to_continue);
        FrameLayout.LayoutParams tapToContinueFrmLayoutParams = (FrameLayout.LayoutParams) tapToContinue.getLayoutParams();
        tapToContinueFrmLayoutParams.bottomMargin = scaleToScreen(26);
        tapToContinue.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36f));
        tapToContinue.setTypeface(FontHolder.boldTypeface);
        TextView[] stoneTxts = new TextView[3];
        ImageView[] stoneImgs = new ImageView[3];
        FrameLayout.LayoutParams activeBoosterButtonParams;
        (activeBoosterButtonParams = (FrameLayout.LayoutParams) (this.activeBoosterButton = (RelativeLayout)this.houseDialog.findViewById(R.id.btn_active_booster)).getLayoutParams()).width = gameState.scaleWidthInt(204);
        activeBoosterButtonParams.height = scaleToScreen(84);
        activeBoosterButtonParams.bottomMargin = scaleToScreen(80);
        this.activeBoosterButton.setVisibility(View.GONE);
        TextView activeBoosterRibbon = (TextView)this.houseDialog.findViewById(R.id.active_booster_ribbon);
        RelativeLayout.LayoutParams activeBoosterRibbonLayoutParams = (RelativeLayout.LayoutParams) activeBoosterRibbon.getLayoutParams();
        activeBoosterRibbonLayoutParams.width = gameState.scaleWidthInt(186);
        activeBoosterRibbonLayoutParams.height = scaleToScreen(22);
        activeBoosterRibbonLayoutParams.bottomMargin = scaleToScreen(20);
        activeBoosterRibbon.setPadding(gameState.scaleWidthInt(60), 0, 0, 0);
        activeBoosterRibbon.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16f));
        activeBoosterRibbon.setTypeface(FontHolder.boldTypeface);

        ImageView activeBooster = (ImageView)this.houseDialog.findViewById(R.id.active_booster_img);
        RelativeLayout.LayoutParams activeBoosterLayoutParams = (RelativeLayout.LayoutParams) activeBooster.getLayoutParams();
        activeBoosterLayoutParams.width = gameState.scaleWidthInt(28);
        activeBoosterLayoutParams.height = scaleToScreen(37);
        activeBoosterLayoutParams.bottomMargin = scaleToScreen(20);
        activeBoosterLayoutParams.leftMargin = gameState.scaleWidthInt(20);

        // ----- 4. STONE CONTAINER -----
        RelativeLayout.LayoutParams stoneLinLayoutParams =
                (RelativeLayout.LayoutParams) houseDialog.findViewById(R.id.stone_lin).getLayoutParams();
        stoneLinLayoutParams.bottomMargin = scaleToScreen(5);
        stoneLinLayoutParams.leftMargin = gameState.scaleWidthInt(5);
        stoneLinLayoutParams.rightMargin = gameState.scaleWidthInt(15);

        // ----- 5. INFO FRAME -----
        FrameLayout infoFrm = (FrameLayout)this.houseDialog.findViewById(R.id.info_frm);
        LinearLayout.LayoutParams infoGirlParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.info_girl).getLayoutParams();
        infoGirlParentParams.width = gameState.scaleWidthInt(289);
        infoGirlParentParams.height = scaleToScreen(415);
        LinearLayout.LayoutParams infoTooltipParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.info_tooltip).getLayoutParams();
        infoTooltipParentParams.width = gameState.scaleWidthInt(672);
        infoTooltipParentParams.height = scaleToScreen(358);
        infoTooltipParentParams.leftMargin = gameState.scaleWidthInt(-80);
        RelativeLayout.LayoutParams dataLinParentParams = (RelativeLayout.LayoutParams) this.houseDialog.findViewById(R.id.data_lin).getLayoutParams();
        dataLinParentParams.leftMargin = gameState.scaleWidthInt(100);
        dataLinParentParams.rightMargin = gameState.scaleWidthInt(40);
        dataLinParentParams.bottomMargin = scaleToScreen(20);
        TextView infoTitle = (TextView)this.houseDialog.findViewById(R.id.title_info);
        LinearLayout.LayoutParams infoTitleLayoutParams = (LinearLayout.LayoutParams) infoTitle.getLayoutParams();
        infoTitleLayoutParams.topMargin = scaleToScreen(10);
        infoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24f));
        infoTitle.setTypeface(FontHolder.boldTypeface);
        LinearLayout.LayoutParams icon1ParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.icon1).getLayoutParams();
        icon1ParentParams.width = gameState.scaleWidthInt(140);
        icon1ParentParams.height = scaleToScreen(108);
        TextView[] infoTexts = new TextView[3];
        for (int k = 0; k < 3; k++) {
            LinearLayout.LayoutParams layinParentParams = (LinearLayout.LayoutParams) ResourceLayoutParams.getLayoutParamsByName(
                            this.activity, this.activity.getResources(), "lin"+(k+1), "id", this.houseDialog);
            layinParentParams.leftMargin = gameState.scaleWidthInt((k==1)?20:0);
            LinearLayout.LayoutParams txtParentParams =
                    (LinearLayout.LayoutParams) (infoTexts[k] = (TextView)ResourceViews.findViewByResourceName(
                            this.activity, this.activity.getResources(), "txt"+(k+1), "id", this.houseDialog)).getLayoutParams();
            txtParentParams.topMargin = scaleToScreen(8);
            infoTexts[k].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22f));
            infoTexts[k].setTypeface(FontHolder.boldTypeface);
            ImageView spItem =
                    (ImageView)ResourceViews.findViewByResourceName(
                            this.activity, this.activity.getResources(), "stone"+(k+1), "id", this.houseDialog);
            LinearLayout.LayoutParams spItemParams =
                    (LinearLayout.LayoutParams) spItem.getLayoutParams();
            spItemParams.width = spItemParams.height = scaleToScreen(22);
            spItemParams.leftMargin = gameState.scaleWidthInt(k==0?0:4);
            stoneImgs[k] = spItem;
            stoneTxts[k] = (TextView)ResourceViews.findViewByResourceName(
                    this.activity, this.activity.getResources(), "stone_txt"+(k+1), "id", this.houseDialog);
            LinearLayout.LayoutParams txtParentParamsNew =
                    (LinearLayout.LayoutParams) stoneTxts[k].getLayoutParams();
            txtParentParamsNew.leftMargin = gameState.scaleWidthInt(2);
            stoneTxts[k].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16f));
            stoneTxts[k].setTypeface(FontHolder.boldTypeface);
        }
        LinearLayout.LayoutParams arrowPointerParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.arrow_info).getLayoutParams();
        arrowPointerParentParams.width = gameState.scaleWidthInt(57);
        arrowPointerParentParams.height = scaleToScreen(47);
        arrowPointerParentParams.rightMargin = arrowPointerParentParams.leftMargin = gameState.scaleWidthInt(10);
        LinearLayout.LayoutParams houseOfLuckFrmParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.background_hol_point).getLayoutParams();
        houseOfLuckFrmParentParams.width = gameState.scaleWidthInt(104);
        houseOfLuckFrmParentParams.height = scaleToScreen(40);
        FrameLayout.LayoutParams holIcImgParentParams = (FrameLayout.LayoutParams) this.houseDialog.findViewById(R.id.hol_ic).getLayoutParams();
        holIcImgParentParams.width = scaleToScreen(32);
        holIcImgParentParams.height = scaleToScreen(34);
        TextView holPointTxtLayoutParams = (TextView)this.houseDialog.findViewById(R.id.hol_point_txt);
        holPointTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(20f));
        holPointTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
        LinearLayout.LayoutParams standMiniGameParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.stand_minigame).getLayoutParams();
        standMiniGameParentParams.width = gameState.scaleWidthInt(142);
        standMiniGameParentParams.height = scaleToScreen(204);
        TextView collectBtnTxtLayoutParams = (TextView)this.houseDialog.findViewById(R.id.collect_btn);
        RelativeLayout.LayoutParams collectBtnTxtParentParams = (RelativeLayout.LayoutParams) collectBtnTxtLayoutParams.getLayoutParams();
        collectBtnTxtParentParams.width = gameState.scaleWidthInt(106);
        collectBtnTxtParentParams.height = scaleToScreen(50);
        collectBtnTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(14f));
        collectBtnTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams pinkRelLayoutParamsParentParams = (RelativeLayout.LayoutParams) this.houseDialog.findViewById(R.id.pink_rel).getLayoutParams();
        pinkRelLayoutParamsParentParams.width = gameState.scaleWidthInt(100);
        pinkRelLayoutParamsParentParams.height = scaleToScreen(154);
        pinkRelLayoutParamsParentParams.topMargin = scaleToScreen(8);
        ImageView[] addPlusLayoutParams = new ImageView[7];
        ImageView[] addMinusLayoutParams = new ImageView[7];
        TextView[] wonLayoutParams = new TextView[7];
        int m = 0;
        while (m < 7) {
            LinearLayout.LayoutParams rowLayoutParams = (LinearLayout.LayoutParams) ResourceLayoutParams.getLayoutParamsByName(
                            this.activity, this.activity.getResources(), "row" + (m + 1), "id", this.houseDialog);
            rowLayoutParams.topMargin = scaleToScreen((m == 0) ? 12 : 4);
            addPlusLayoutParams[m] = (ImageView)ResourceViews.findViewByResourceName(
                    this.activity, this.activity.getResources(), "light_l" + (m + 1), "id", this.houseDialog);
            FrameLayout.LayoutParams lightLeftImgParentParams =
                    (FrameLayout.LayoutParams) addPlusLayoutParams[m].getLayoutParams();
            lightLeftImgParentParams.width = lightLeftImgParentParams.height = scaleToScreen(10);
            addMinusLayoutParams[m] = (ImageView)ResourceViews.findViewByResourceName(
                    this.activity, this.activity.getResources(), "light_r" + (m + 1), "id", this.houseDialog);
            FrameLayout.LayoutParams lightRightParams = (FrameLayout.LayoutParams) addMinusLayoutParams[m].getLayoutParams();
            lightRightParams.width = lightRightParams.height = scaleToScreen(10);

            TextView rowAddTxtLayoutParams =  wonLayoutParams[m] = (TextView)ResourceViews.findViewByResourceName(
                    this.activity, this.activity.getResources(), "won_value" + (m + 1), "id", this.houseDialog);
            FrameLayout.LayoutParams rowAddTxtParams =
                    (FrameLayout.LayoutParams) rowAddTxtLayoutParams.getLayoutParams();
            rowAddTxtParams.width = gameState.scaleWidthInt(64);
            rowAddTxtParams.height = scaleToScreen(15);
            rowAddTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(10f));
            rowAddTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
            int noofdiffValue = 8000 - (m + 1)*1000;
            addPlusLayoutParams[m].setBackgroundResource(R.drawable.light_unselect);
            addMinusLayoutParams[m].setBackgroundResource(R.drawable.light_unselect);
            wonLayoutParams[m].setBackgroundResource(R.drawable.bg_unselect);
            wonLayoutParams[m].setText(PreferenceManager.formatAmount(noofdiffValue));
            m++;
        }
        ImageView transLayoutParams = (ImageView)this.houseDialog.findViewById(R.id.trans);
        RelativeLayout.LayoutParams transParentParams = (RelativeLayout.LayoutParams) transLayoutParams.getLayoutParams();
        transParentParams.width = gameState.scaleWidthInt(138);
        transParentParams.height = scaleToScreen(200);
        ImageView shadowLayoutParams =
                (ImageView)this.houseDialog.findViewById(R.id.shadow);
        RelativeLayout.LayoutParams shadowParentParams = (RelativeLayout.LayoutParams) shadowLayoutParams.getLayoutParams();
        shadowParentParams.width = gameState.scaleWidthInt(67);
        shadowParentParams.height = scaleToScreen(80);
        ImageView glowInfoLayoutParams = (ImageView)this.houseDialog.findViewById(R.id.glow_info);
        FrameLayout.LayoutParams glowInfoParentParams = (FrameLayout.LayoutParams) glowInfoLayoutParams.getLayoutParams();
        glowInfoParentParams.width = glowInfoParentParams.height = scaleToScreen(125);
        ImageView iconHolLayoutParams = (ImageView)this.houseDialog.findViewById(R.id.icon_hol);
        FrameLayout.LayoutParams iconHolParentParams = (FrameLayout.LayoutParams) iconHolLayoutParams.getLayoutParams();
        iconHolParentParams.width = scaleToScreen(34);
        iconHolParentParams.height = scaleToScreen(38);
        TextView holTxtLayoutParams = (TextView)this.houseDialog.findViewById(R.id.hol_txt);
        FrameLayout.LayoutParams holTxtParentParams = (FrameLayout.LayoutParams) holTxtLayoutParams.getLayoutParams();
        holTxtParentParams.bottomMargin = scaleToScreen(8);
        holTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(20f));
        holTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
        FrameLayout miniGamefrmLayoutParams = (FrameLayout)this.houseDialog.findViewById(R.id.mini_game_play_frm);
        RelativeLayout.LayoutParams miniGameparentParams = (RelativeLayout.LayoutParams) miniGamefrmLayoutParams.getLayoutParams();
        miniGameparentParams.rightMargin = gameState.scaleWidthInt(20);
        miniGameparentParams.bottomMargin = scaleToScreen(20);
        TextView miniGamePlayBtnLayoutParams = (TextView)this.houseDialog.findViewById(R.id.mini_game_btn);
        FrameLayout.LayoutParams miniGamePlayBtnParentParams = (FrameLayout.LayoutParams) miniGamePlayBtnLayoutParams.getLayoutParams();
        miniGamePlayBtnParentParams.width = gameState.scaleWidthInt(183);
        miniGamePlayBtnParentParams.height = scaleToScreen(68);
        miniGamePlayBtnParentParams.topMargin = scaleToScreen(4);
        DialogClickListener miniDialogClickListener = new DialogClickListener(this, 1);
        miniGamefrmLayoutParams.setOnClickListener(miniDialogClickListener);
        miniGamePlayBtnLayoutParams.setOnClickListener(miniDialogClickListener);
        closeBtn.setOnClickListener(new DialogClickListener(this, 2));
        feedbackBtn.setOnClickListener(new DialogClickListener(this, 3));
        infoBtn.setOnClickListener(new DashBoardClickListener(this, infoFrm, addPlusLayoutParams, addMinusLayoutParams, wonLayoutParams, iconHolLayoutParams, transLayoutParams, glowInfoLayoutParams, shadowLayoutParams, holTxtLayoutParams));
        tapToContinue.setOnClickListener(new BoxClickListener(this, rewardFrm, rewardImgGlow, tapToContinue, infoBtn));
        this.activeBoosterButton.setOnClickListener(new DialogClickListener(this, 4));
        ImageView glowInfoImage = glowInfoLayoutParams;
        infoFrm.setOnClickListener(new DialogActionClickListener(this, infoFrm, glowInfoImage));
        this.houseDialog.show();
        shadowLayoutParams.setVisibility(View.INVISIBLE);
        transLayoutParams.setVisibility(View.INVISIBLE);
        glowInfoLayoutParams.setVisibility(View.INVISIBLE);
        iconHolLayoutParams.setVisibility(View.INVISIBLE);
        holTxtLayoutParams.setVisibility(View.INVISIBLE);
        RewardPickListener rewardPickListener = new RewardPickListener(this, infoBtn, rewardFrm, transparentImg, rewardPetiFrm, rewardImgGlow, rewardImg, rewardTxt, tapToContinue, activeBooster, stoneImgs, stoneTxts);
        int m1 = 0;
        while (m1 < this.rewardFrames.length) {
            this.rewardFrames[m1].setOnClickListener(rewardPickListener);
            ++m1;
        }
        this.selectedIndex = -1;
        this.clickCount = 0;
        this.canSelect = true;
        ScaleAnimation loadingAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        AnimationHelper.applySettings(loadingAnim, 150L, false);
        this.bannerLayout = (RelativeLayout)this.houseDialog.findViewById(R.id.purchase_leaf_frm);
        this.bannerLayout.setOnClickListener(new ContinueClickListener(this, loadingAnim));
        RelativeLayout.LayoutParams purchaseParentParams = (RelativeLayout.LayoutParams) this.houseDialog.findViewById(R.id.girl_leaf).getLayoutParams();
        purchaseParentParams.width = gameState.scaleWidthInt(289);
        purchaseParentParams.height = scaleToScreen(415);
        purchaseParentParams.leftMargin = gameState.scaleWidthInt(100);
        RelativeLayout.LayoutParams skuParentParams = (RelativeLayout.LayoutParams) this.houseDialog.findViewById(R.id.leaf_sku_rel).getLayoutParams();
        skuParentParams.width = gameState.scaleWidthInt(672);
        skuParentParams.height = scaleToScreen(358);
        skuParentParams.leftMargin = gameState.scaleWidthInt(-30);
        View purchaseBtnLayoutParams = this.houseDialog.findViewById(R.id.leaf_purchase);
        RelativeLayout.LayoutParams purchaseBtnParentParams = (RelativeLayout.LayoutParams) purchaseBtnLayoutParams.getLayoutParams();
        purchaseBtnParentParams.leftMargin = gameState.scaleWidthInt(80);
        purchaseBtnParentParams.rightMargin = gameState.scaleWidthInt(20);
        purchaseBtnParentParams.bottomMargin = scaleToScreen(30);
        purchaseBtnLayoutParams.setOnClickListener(SharedClickListener.idleActionAlt);
        LinearLayout.LayoutParams leafTitleImgParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.leaf_title_img).getLayoutParams();
        leafTitleImgParentParams.width = gameState.scaleWidthInt(280);
        leafTitleImgParentParams.height = scaleToScreen(35);
        TextView titleTxtLayoutParams = (TextView)this.houseDialog.findViewById(R.id.title_txt);

        LinearLayout.LayoutParams titleTxtParentParams = (LinearLayout.LayoutParams) titleTxtLayoutParams.getLayoutParams();
        titleTxtParentParams.topMargin = titleTxtParentParams.bottomMargin = scaleToScreen(8);
        titleTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22f));
        titleTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
        int m2 = 0;
        while (m2 < this.curtainTexts.length) {
            LinearLayout.LayoutParams leafBuyLinParentParams = (LinearLayout.LayoutParams) ResourceLayoutParams.getLayoutParamsByName(
                    this.activity, this.activity.getResources(), "leaf_buy_lin" + (m2 + 1), "id", this.houseDialog);
            leafBuyLinParentParams.width = gameState.scaleWidthInt(150);
            leafBuyLinParentParams.height = scaleToScreen(200);
            if (m2 == 1) {
                leafBuyLinParentParams.rightMargin = leafBuyLinParentParams.leftMargin = gameState.scaleWidthInt(15);
            }
            RelativeLayout.LayoutParams leafIconImgParentParams =  (RelativeLayout.LayoutParams) ResourceLayoutParams.getLayoutParamsByName(
                    this.activity, this.activity.getResources(), "leaf_icon" + (m2 + 1), "id", this.houseDialog);
            switch (m2) {
                case 1:
                case 2:
                    leafIconImgParentParams.width = scaleToScreen(70);
                    leafIconImgParentParams.height = scaleToScreen(72);
                    leafIconImgParentParams.topMargin = scaleToScreen(10);
                    break;
                case 0:
                    leafIconImgParentParams.width = gameState.scaleWidthInt(91);
                    leafIconImgParentParams.height = scaleToScreen(73);
                    break;
            }
            TextView leafBuyTxtLayoutParams;
            this.curtainTexts[m2] = (TextView)ResourceViews.findViewByResourceName(
                    this.activity, this.activity.getResources(), "btn" + (m2 + 1), "id", this.houseDialog);
            RelativeLayout.LayoutParams leafBuyTxtParams =
                    (RelativeLayout.LayoutParams) (leafBuyTxtLayoutParams = this.curtainTexts[m2]).getLayoutParams();
            leafBuyTxtParams.width = gameState.scaleWidthInt(131);
            leafBuyTxtParams.height = scaleToScreen(48);
            leafBuyTxtParams.bottomMargin = scaleToScreen(6);
            this.curtainTexts[m2].setPadding(0, 0, 0, scaleToScreen(4));
            leafBuyTxtLayoutParams = this.curtainTexts[m2];
            leafBuyTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(20f));
            leafBuyTxtLayoutParams = this.curtainTexts[m2];
            leafBuyTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
            if (this.buttonTexts.length > m2) {
                this.buttonTexts[m2] = (TextView)ResourceViews.findViewByResourceName(
                        this.activity, this.activity.getResources(), "counter" + (m2 + 1), "id", this.houseDialog);
                leafBuyTxtLayoutParams = this.buttonTexts[m2];
                leafBuyTxtLayoutParams.setTypeface(FontHolder.boldTypeface);
                leafBuyTxtLayoutParams = this.buttonTexts[m2];
                leafBuyTxtLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(28f));
            }
            this.curtainTexts[m2].setOnClickListener(new DashboardDialogClickListener(this, m2, 4));
            ++m2;
        }
        TextView miniGame1LayoutParams = (TextView)this.houseDialog.findViewById(R.id.mini_game_txt1);
        miniGame1LayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(14f));
        TextView miniGame2LayoutParams = (TextView)this.houseDialog.findViewById(R.id.mini_game_txt2);
        miniGame2LayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(14f));
        TextView miniGame3LayoutParams = (TextView)this.houseDialog.findViewById(R.id.mini_game_txt3);
        miniGame3LayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(14f));
        LinearLayout.LayoutParams holLinImgParentParams = (LinearLayout.LayoutParams) this.houseDialog.findViewById(R.id.hol_img).getLayoutParams();
        holLinImgParentParams.width = holLinImgParentParams.height = scaleToScreen(20);
        holLinImgParentParams.leftMargin = gameState.scaleWidthInt(4);
    }

}
