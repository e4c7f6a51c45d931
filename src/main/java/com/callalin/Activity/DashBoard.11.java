package com.callalin.Activity;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callalin.R;
import spinNameTexts.BillingListener;
import app.util.AppState;
import app.util.FontHolder;

public class DashBoard extends Activity implements BillingListener, View.OnClickListener {

    public static long starPlaying2xCouponTime = 0L;
    public FrameLayout ringFrame;
    public FrameLayout outerSpinFrame;
    public ImageView outerSpinTrans;
    public FrameLayout innerSpinFrame;
    public ImageView innerSpinTrans;
    public ImageView spinButton;
    public FrameLayout playFrame;
    public TextView playButton;
    public TextView tipsText;
    public TextView backButton;
    public RelativeLayout chipsLayout;
    public TextView userChipText;
    public TextView eventTimeLabel;
    public TextView eventTimeText;
    public TextView helpButton;
    public RelativeLayout infoLayout;
    public ImageView closeInfoButton;
    public FrameLayout stoneFrame;
    public TextView stoneText;
    public RelativeLayout relativeLayout;
    public FrameLayout chipCollectFrame;
    public FrameLayout chipCollectFrame1;
    public FrameLayout stoneRewardFrame;
    public TextView tapToContinueText;
    public ImageView plusIcon;
    public ImageView equalIcon;
    public ImageView chipIconAnim;
    public TextView userChipAnimText;
    public FrameLayout stoneFrameAnim;
    public TextView stoneTextAnim;
    public ImageView stoneImageAnim;
    public RelativeLayout luckyHighlightLayout;
    public AppState gameConfig = AppState.getInstance();
    public LinearLayout[] linearDep = new LinearLayout[6];
    public TextView[] taskCompleteTexts = new TextView[2];
    public FrameLayout[] iconFrames = new FrameLayout[6];
    public ImageView[] spinIcons = new ImageView[6];
    public ImageView[] completeIcons = new ImageView[6];
    public TextView[] titleTexts = new TextView[6];
    public TextView[] outerSpinTexts = new TextView[12];
    public TextView[] innerSpinTexts = new TextView[8];
    public LinearLayout[] stoneLayouts = new LinearLayout[8];
    public ImageView[] stoneImages = new ImageView[10];
    public ImageView[] stoneIcons = new ImageView[8];
    public TextView[] stoneValueTexts = new TextView[8];
    public TextView[] infoIconTexts = new TextView[3];
    public FrameLayout[] stoneRewardFrames = new FrameLayout[4];
    public ImageView[] goldIcons = new ImageView[4];
    public ImageView[] glowImages = new ImageView[2];
    public ImageView[] rewardStoneImages = new ImageView[4];
    public TextView[] stoneRewardValueTexts = new TextView[4];
    public TextView[] labelTexts = new TextView[4];

    // Binds and scales the views of the daily spin screen; numbered views are looked up by id name.
    public final void initDailySpinViews() {
        (luckyHighlightLayout = (RelativeLayout) findViewById(R.id.rl_lucky_highlight)).setOnClickListener(this);
        luckyHighlightLayout.setVisibility(View.GONE);
        ImageView shadow = (ImageView) findViewById(R.id.ls_shadow);
        ((FrameLayout.LayoutParams) ((LinearLayout) findViewById(R.id.daily_spin_left_ll))
                .getLayoutParams()).rightMargin = gameConfig.scaleWidthInt(406);
        ((FrameLayout.LayoutParams) ((LinearLayout) findViewById(R.id.daily_spin_right_ll))
                .getLayoutParams()).leftMargin = gameConfig.scaleWidthInt(406);
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) ((LinearLayout) findViewById(R.id.daily_spin_left))
                .getLayoutParams();
        leftParams.width = gameConfig.scaleWidthInt(454);
        leftParams.height = scaleForScreen(322);
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) ((LinearLayout) findViewById(R.id.daily_spin_right))
                .getLayoutParams();
        rightParams.width = gameConfig.scaleWidthInt(454);
        rightParams.height = scaleForScreen(322);
        ringFrame = (FrameLayout) findViewById(R.id.ring_frm);
        FrameLayout.LayoutParams ringParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.spin_ring))
                .getLayoutParams();
        ringParams.height = ringParams.width = scaleForScreen(606);
        FrameLayout.LayoutParams outerFrameParams = (FrameLayout.LayoutParams) (outerSpinFrame = (FrameLayout) findViewById(R.id.outer_spin_frm))
                .getLayoutParams();
        outerFrameParams.height = outerFrameParams.width = scaleForScreen(606);
        FrameLayout.LayoutParams outerTransParams = (FrameLayout.LayoutParams) (outerSpinTrans = (ImageView) findViewById(R.id.outer_spin_trans))
                .getLayoutParams();
        outerTransParams.height = outerTransParams.width = scaleForScreen(606);
        FrameLayout.LayoutParams innerRingParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.inner_spin_ring))
                .getLayoutParams();
        innerRingParams.height = innerRingParams.width = scaleForScreen(606);
        FrameLayout.LayoutParams innerFrameParams = (FrameLayout.LayoutParams) (innerSpinFrame = (FrameLayout) findViewById(R.id.inner_spin_frm))
                .getLayoutParams();
        innerFrameParams.height = innerFrameParams.width = scaleForScreen(606);
        innerFrameParams.topMargin = scaleForScreen(-3);
        FrameLayout.LayoutParams innerTransParams = (FrameLayout.LayoutParams) (innerSpinTrans = (ImageView) findViewById(R.id.inner_spin_trans))
                .getLayoutParams();
        innerTransParams.height = innerTransParams.width = scaleForScreen(606);
        FrameLayout.LayoutParams highlightParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.spin_amt_highlight))
                .getLayoutParams();
        highlightParams.leftMargin = gameConfig.scaleWidthInt(4);
        highlightParams.topMargin = scaleForScreen(16);
        FrameLayout.LayoutParams spinButtonParams = (FrameLayout.LayoutParams) (spinButton = (ImageView) findViewById(R.id.spin_btn))
                .getLayoutParams();
        spinButtonParams.width = spinButtonParams.height = scaleForScreen(128);
        spinButton.setOnClickListener(this);
        RelativeLayout.LayoutParams spinTitleParams = (RelativeLayout.LayoutParams) ((ImageView) findViewById(R.id.daily_spin_txt))
                .getLayoutParams();
        spinTitleParams.width = gameConfig.scaleWidthInt(550);
        spinTitleParams.height = scaleForScreen(161);
        ((RelativeLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.bottom_frm))
                .getLayoutParams()).height = scaleForScreen(219);
        playFrame = (FrameLayout) findViewById(R.id.play_frm);
        FrameLayout.LayoutParams playParams = (FrameLayout.LayoutParams) (playButton = (TextView) findViewById(R.id.play_btn))
                .getLayoutParams();
        playParams.bottomMargin = scaleForScreen(6);
        playParams.width = gameConfig.scaleWidthInt(200);
        playParams.height = scaleForScreen(82);
        playButton.setTypeface(FontHolder.boldTypeface);
        playButton.setTextSize(0, gameConfig.scaleWidth(34.0F));
        playButton.setPadding(0, 0, 0, scaleForScreen(10));
        playButton.setOnClickListener(this);
        (tipsText = (TextView) findViewById(R.id.tips_txt)).setTypeface(FontHolder.boldTypeface);
        tipsText.setTextSize(0, gameConfig.scaleWidth(32.0F));

        for (int i = 0; i < outerSpinTexts.length; i++) {
            int index = i + 1;
            if (i < 2) {
                taskCompleteTexts[i] = (TextView) findViewById(getResources()
                        .getIdentifier("task_complete_txt" + index, "id", getPackageName()));
                LinearLayout.LayoutParams taskParams = (LinearLayout.LayoutParams) taskCompleteTexts[i].getLayoutParams();
                taskParams.width = gameConfig.scaleWidthInt(400);
                taskParams.topMargin = scaleForScreen(-24);
                taskCompleteTexts[i].setTextSize(0, gameConfig.scaleWidth(24.0F));
                taskCompleteTexts[i].setTypeface(FontHolder.boldTypeface);
            }
            if (i < 6) {
                iconFrames[i] = (FrameLayout) findViewById(getResources()
                        .getIdentifier("icon_frm" + index, "id", getPackageName()));
                spinIcons[i] = (ImageView) findViewById(getResources()
                        .getIdentifier("l_spin_icon" + index, "id", getPackageName()));
                FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) spinIcons[i].getLayoutParams();
                iconParams.width = gameConfig.scaleWidthInt(90);
                iconParams.height = scaleForScreen(85);
                completeIcons[i] = (ImageView) findViewById(getResources()
                        .getIdentifier("complete" + index, "id", getPackageName()));
                FrameLayout.LayoutParams completeParams = (FrameLayout.LayoutParams) completeIcons[i].getLayoutParams();
                completeParams.width = gameConfig.scaleWidthInt(90);
                completeParams.height = scaleForScreen(85);
                titleTexts[i] = (TextView) findViewById(getResources()
                        .getIdentifier("title" + index, "id", getPackageName()));
                if (i < 3) {
                    ((LinearLayout.LayoutParams) titleTexts[i].getLayoutParams()).width = gameConfig.scaleWidthInt(i == 1 ? 210 : 220);
                    titleTexts[i].setTextSize(0, gameConfig.scaleWidth(20.0F));
                    titleTexts[i].setTypeface(FontHolder.boldTypeface);
                } else {
                    ((RelativeLayout.LayoutParams) titleTexts[i].getLayoutParams()).width = gameConfig.scaleWidthInt(210);
                    titleTexts[i].setTextSize(0, gameConfig.scaleWidth(20.0F));
                    titleTexts[i].setTypeface(FontHolder.boldTypeface);
                }
            }
            if (i < 8) {
                innerSpinTexts[i] = (TextView) findViewById(getResources()
                        .getIdentifier("inner_spin_txt" + index, "id", getPackageName()));
                stoneLayouts[i] = (LinearLayout) findViewById(getResources()
                        .getIdentifier("stone_lin" + index, "id", getPackageName()));
                stoneIcons[i] = (ImageView) findViewById(getResources()
                        .getIdentifier("stone_img" + index, "id", getPackageName()));
                stoneValueTexts[i] = (TextView) findViewById(getResources()
                        .getIdentifier("ls_stone_value" + index, "id", getPackageName()));
                FrameLayout.LayoutParams innerTextParams = (FrameLayout.LayoutParams) innerSpinTexts[i].getLayoutParams();
                switch (i) {
                    case 0:
                        innerTextParams.bottomMargin = scaleForScreen(90);
                        break;
                    case 1:
                        innerTextParams.rightMargin = gameConfig.scaleWidthInt(64);
                        innerTextParams.bottomMargin = scaleForScreen(64);
                        break;
                    case 2:
                        innerTextParams.rightMargin = gameConfig.scaleWidthInt(88);
                        break;
                    case 3:
                        innerTextParams.rightMargin = gameConfig.scaleWidthInt(64);
                        innerTextParams.topMargin = scaleForScreen(68);
                        break;
                    case 4:
                        innerTextParams.topMargin = scaleForScreen(90);
                        break;
                    case 5:
                        innerTextParams.leftMargin = gameConfig.scaleWidthInt(64);
                        innerTextParams.topMargin = scaleForScreen(60);
                        break;
                    case 6:
                        innerTextParams.leftMargin = gameConfig.scaleWidthInt(92);
                        innerTextParams.bottomMargin = scaleForScreen(4);
                        break;
                    case 7:
                        innerTextParams.leftMargin = gameConfig.scaleWidthInt(64);
                        innerTextParams.bottomMargin = scaleForScreen(68);
                        break;
                    default:
                        break;
                }
                innerSpinTexts[i].setTextSize(0, gameConfig.scaleWidth(28.0F));
                innerSpinTexts[i].setTypeface(FontHolder.mediumTypeface);
                stoneValueTexts[i].setTextSize(0, gameConfig.scaleWidth(24.0F));
                stoneValueTexts[i].setTypeface(FontHolder.mediumTypeface);
                stoneImages[i] = (ImageView) findViewById(getResources()
                        .getIdentifier("stone_img" + index, "id", getPackageName()));
                LinearLayout.LayoutParams stoneImageParams = (LinearLayout.LayoutParams) stoneImages[i].getLayoutParams();
                stoneImageParams.width = stoneImageParams.height = scaleForScreen(40);
                stoneLayouts[i] = (LinearLayout) findViewById(getResources()
                        .getIdentifier("stone_lin" + index, "id", getPackageName()));
                FrameLayout.LayoutParams stoneLayoutParams = (FrameLayout.LayoutParams) stoneLayouts[i].getLayoutParams();
                stoneLayouts[i].setVisibility(View.GONE);
                innerSpinTexts[i].setVisibility(View.GONE);
                switch (i) {
                    case 0:
                        stoneLayoutParams.bottomMargin = scaleForScreen(80);
                        break;
                    case 1:
                        stoneLayoutParams.rightMargin = stoneLayoutParams.bottomMargin = scaleForScreen(58);
                        break;
                    case 2:
                        stoneLayoutParams.rightMargin = scaleForScreen(82);
                        break;
                    case 3:
                        stoneLayoutParams.topMargin = scaleForScreen(64);
                        stoneLayoutParams.rightMargin = scaleForScreen(60);
                        break;
                    case 4:
                        stoneLayoutParams.topMargin = scaleForScreen(86);
                        break;
                    case 5:
                        stoneLayoutParams.topMargin = stoneLayoutParams.leftMargin = scaleForScreen(58);
                        break;
                    case 6:
                        stoneLayoutParams.leftMargin = scaleForScreen(82);
                        break;
                    case 7:
                        stoneLayoutParams.bottomMargin = stoneLayoutParams.leftMargin = scaleForScreen(58);
                        break;
                    default:
                        break;
                }
            }
            outerSpinTexts[i] = (TextView) findViewById(getResources()
                    .getIdentifier("outer_spin_txt" + index, "id", getPackageName()));
            outerSpinTexts[i].setTypeface(FontHolder.mediumTypeface);
            outerSpinTexts[i].setTextSize(0, gameConfig.scaleWidth(32.0F));
            FrameLayout.LayoutParams outerTextParams = (FrameLayout.LayoutParams) outerSpinTexts[i].getLayoutParams();
            switch (i) {
                case 0:
                    outerTextParams.topMargin = scaleForScreen(80);
                    break;
                case 1:
                    outerTextParams.topMargin = scaleForScreen(110);
                    outerTextParams.rightMargin = scaleForScreen(96);
                    break;
                case 2:
                    outerTextParams.bottomMargin = scaleForScreen(100);
                    outerTextParams.leftMargin = scaleForScreen(96);
                    break;
                case 3:
                    outerTextParams.leftMargin = scaleForScreen(70);
                    break;
                case 4:
                    outerTextParams.topMargin = scaleForScreen(100);
                    outerTextParams.leftMargin = scaleForScreen(96);
                    break;
                case 5:
                    outerTextParams.bottomMargin = scaleForScreen(110);
                    outerTextParams.rightMargin = scaleForScreen(96);
                    break;
                case 6:
                    outerTextParams.bottomMargin = scaleForScreen(80);
                    break;
                case 7:
                    outerTextParams.bottomMargin = scaleForScreen(110);
                    outerTextParams.leftMargin = scaleForScreen(96);
                    break;
                case 8:
                    outerTextParams.topMargin = scaleForScreen(100);
                    outerTextParams.rightMargin = scaleForScreen(96);
                    break;
                case 9:
                    outerTextParams.rightMargin = scaleForScreen(70);
                    break;
                case 10:
                    outerTextParams.bottomMargin = scaleForScreen(100);
                    outerTextParams.rightMargin = scaleForScreen(96);
                    break;
                case 11:
                    outerTextParams.topMargin = scaleForScreen(110);
                    outerTextParams.leftMargin = scaleForScreen(96);
                    break;
                default:
                    break;
            }
        }

        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) (backButton = (TextView) findViewById(R.id.back_btn))
                .getLayoutParams();
        backParams.width = gameConfig.scaleWidthInt(129);
        backParams.height = scaleForScreen(68);
        backParams.topMargin = scaleForScreen(30);
        backButton.setTextSize(0, gameConfig.scaleWidth(28.0F));
        backButton.setTypeface(FontHolder.boldTypeface);
        backButton.setPadding(gameConfig.scaleWidthInt(36), 0, 0, scaleForScreen(10));
        RelativeLayout.LayoutParams chipsParams = (RelativeLayout.LayoutParams) (chipsLayout = (RelativeLayout) findViewById(R.id.chips_rel))
                .getLayoutParams();
        chipsParams.width = gameConfig.scaleWidthInt(164);
        chipsParams.height = scaleForScreen(54);
        chipsParams.leftMargin = gameConfig.scaleWidthInt(20);
        chipsParams.topMargin = scaleForScreen(30);
        RelativeLayout.LayoutParams chipIconParams = (RelativeLayout.LayoutParams) ((ImageView) findViewById(R.id.chip_icon))
                .getLayoutParams();
        chipIconParams.width = gameConfig.scaleWidthInt(36);
        chipIconParams.height = scaleForScreen(39);
        chipIconParams.leftMargin = gameConfig.scaleWidthInt(6);
        (userChipText = (TextView) findViewById(R.id.user_chip)).setTextSize(0, gameConfig.scaleWidth(23.0F));
        userChipText.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams eventTimerParams = (RelativeLayout.LayoutParams) ((LinearLayout) findViewById(R.id.event_timer))
                .getLayoutParams();
        eventTimerParams.width = gameConfig.scaleWidthInt(223);
        eventTimerParams.height = scaleForScreen(70);
        eventTimerParams.topMargin = scaleForScreen(26);
        (eventTimeLabel = (TextView) findViewById(R.id.event_time_txt)).setTextSize(0, gameConfig.scaleWidth(20.0F));
        eventTimeLabel.setTypeface(FontHolder.boldTypeface);
        (eventTimeText = (TextView) findViewById(R.id.event_time)).setTextSize(0, gameConfig.scaleWidth(26.0F));
        eventTimeText.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams helpParams = (RelativeLayout.LayoutParams) (helpButton = (TextView) findViewById(R.id.help))
                .getLayoutParams();
        helpParams.width = gameConfig.scaleWidthInt(129);
        helpParams.height = scaleForScreen(68);
        helpParams.topMargin = scaleForScreen(30);
        helpButton.setPadding(gameConfig.scaleWidthInt(60), scaleForScreen(15), 0, 0);
        helpButton.setTextSize(0, gameConfig.scaleWidth(22.0F));
        helpButton.setTypeface(FontHolder.boldTypeface);
        helpButton.setOnClickListener(this);
        infoLayout = (RelativeLayout) findViewById(R.id.info);
        RelativeLayout.LayoutParams infoTitleParams = (RelativeLayout.LayoutParams) findViewById(R.id.title_txt)
                .getLayoutParams();
        infoTitleParams.topMargin = scaleForScreen(20);
        infoTitleParams.width = gameConfig.scaleWidthInt(692);
        infoTitleParams.height = scaleForScreen(70);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) (closeInfoButton = (ImageView) findViewById(R.id.close_info))
                .getLayoutParams();
        closeParams.width = closeParams.height = scaleForScreen(80);
        closeParams.topMargin = scaleForScreen(20);
        closeParams.rightMargin = gameConfig.scaleWidthInt(20);
        TextView slogan = (TextView) findViewById(R.id.slogan);
        ((RelativeLayout.LayoutParams) slogan.getLayoutParams()).topMargin = scaleForScreen(20);
        slogan.setTextSize(0, gameConfig.scaleWidth(34.0F));
        slogan.setTypeface(FontHolder.boldTypeface);
        ((RelativeLayout.LayoutParams) findViewById(R.id.center_rel).getLayoutParams()).topMargin = scaleForScreen(30);

        for (int i = 0; i < 3; i++) {
            int index = i + 1;
            LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier("card" + index, "id", getPackageName())).getLayoutParams();
            cardParams.width = gameConfig.scaleWidthInt(326);
            cardParams.height = scaleForScreen(446);
            RelativeLayout.LayoutParams infoIconParams = (RelativeLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier("info_icon" + index, "id", getPackageName()))
                    .getLayoutParams();
            infoIconParams.width = infoIconParams.height = scaleForScreen(286);
            infoIconTexts[i] = (TextView) findViewById(getResources()
                    .getIdentifier("info_icon_txt" + index, "id", getPackageName()));
            RelativeLayout.LayoutParams infoTextParams = (RelativeLayout.LayoutParams) infoIconTexts[i].getLayoutParams();
            infoTextParams.leftMargin = infoTextParams.rightMargin = gameConfig.scaleWidthInt(20);
            infoTextParams.bottomMargin = scaleForScreen(20);
            infoIconTexts[i].setTextSize(0, gameConfig.scaleWidth(28.0F));
            infoIconTexts[i].setTypeface(FontHolder.boldTypeface);
        }
        infoLayout.setOnClickListener(this);
        closeInfoButton.setOnClickListener(this);
        RelativeLayout.LayoutParams stoneFrameParams = (RelativeLayout.LayoutParams) (stoneFrame = (FrameLayout) findViewById(R.id.stone_frm_ds))
                .getLayoutParams();
        stoneFrameParams.width = gameConfig.scaleWidthInt(102);
        stoneFrameParams.height = scaleForScreen(32);
        FrameLayout.LayoutParams stoneTextParams = (FrameLayout.LayoutParams) (stoneText = (TextView) findViewById(R.id.stone_txt_ds))
                .getLayoutParams();
        stoneTextParams.width = gameConfig.scaleWidthInt(80);
        stoneTextParams.height = scaleForScreen(20);
        stoneText.setTextSize(0, gameConfig.scaleWidth(16.0F));
        stoneText.setTypeface(FontHolder.boldTypeface);
        FrameLayout.LayoutParams stoneImageParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.stone_img_ds))
                .getLayoutParams();
        stoneImageParams.width = gameConfig.scaleWidthInt(39);
        stoneImageParams.height = scaleForScreen(34);
        stoneImageParams.leftMargin = gameConfig.scaleWidthInt(-10);
        stoneRewardFrame = (FrameLayout) findViewById(R.id.stone_reward);
        FrameLayout.LayoutParams rewardTextParams = (FrameLayout.LayoutParams) findViewById(R.id.reward_txt)
                .getLayoutParams();
        rewardTextParams.width = gameConfig.scaleWidthInt(457);
        rewardTextParams.height = scaleForScreen(57);
        rewardTextParams.topMargin = scaleForScreen(-180);
        ((FrameLayout.LayoutParams) findViewById(R.id.reward_lin_lSpin).getLayoutParams()).topMargin = scaleForScreen(40);

        for (int i = 0; i < stoneRewardValueTexts.length; i++) {
            int index = i + 1;
            if (i < 2) {
                glowImages[i] = (ImageView) findViewById(getResources()
                        .getIdentifier("glow_img" + index, "id", getPackageName()));
                FrameLayout.LayoutParams glowParams = (FrameLayout.LayoutParams) glowImages[i].getLayoutParams();
                glowParams.width = glowParams.height = scaleForScreen(425);
                rewardStoneImages[i] = (ImageView) findViewById(getResources()
                        .getIdentifier("stone_imgr" + index, "id", getPackageName()));
                FrameLayout.LayoutParams rewardStoneParams = (FrameLayout.LayoutParams) rewardStoneImages[i].getLayoutParams();
                rewardStoneParams.width = rewardStoneParams.height = scaleForScreen(150);
            }
            if (i < 3) {
                stoneRewardFrames[i] = (FrameLayout) findViewById(getResources()
                        .getIdentifier("stone_reward_frm" + index, "id", getPackageName()));
                stoneRewardFrames[i].setVisibility(View.GONE);
            }
            stoneRewardValueTexts[i] = (TextView) findViewById(getResources()
                    .getIdentifier("stone_reward_value" + index, "id", getPackageName()));
            LinearLayout.LayoutParams valueParams = (LinearLayout.LayoutParams) stoneRewardValueTexts[i].getLayoutParams();
            valueParams.leftMargin = scaleForScreen(16);
            valueParams.topMargin = scaleForScreen(i == 3 ? 40 : 0);
            stoneRewardValueTexts[i].setTextSize(0, gameConfig.scaleWidth(40.0F));
            stoneRewardValueTexts[i].setTypeface(FontHolder.boldTypeface);
            goldIcons[i] = (ImageView) findViewById(getResources()
                    .getIdentifier("ic_gold_" + index, "id", getPackageName()));
            LinearLayout.LayoutParams goldParams = (LinearLayout.LayoutParams) goldIcons[i].getLayoutParams();
            goldParams.width = scaleForScreen(44);
            goldParams.height = scaleForScreen(48);
            goldParams.topMargin = scaleForScreen(i == 3 ? 40 : 0);
        }

        ((FrameLayout.LayoutParams) findViewById(R.id.ll_reward_2).getLayoutParams()).topMargin = scaleForScreen(120);
        ((FrameLayout.LayoutParams) findViewById(R.id.ll_reward_1).getLayoutParams()).topMargin = scaleForScreen(120);
        ((FrameLayout.LayoutParams) (tapToContinueText = (TextView) findViewById(R.id.tap_to_continue))
                .getLayoutParams()).bottomMargin = scaleForScreen(20);
        tapToContinueText.setTypeface(FontHolder.boldTypeface);
        tapToContinueText.setTextSize(0, gameConfig.scaleWidth(28.0F));
        LinearLayout.LayoutParams plusParams = (LinearLayout.LayoutParams) (plusIcon = (ImageView) findViewById(R.id.ic_pluse))
                .getLayoutParams();
        plusParams.width = gameConfig.scaleWidthInt(54);
        plusParams.height = scaleForScreen(52);
        equalIcon = (ImageView) findViewById(R.id.ic_equal);
        LinearLayout.LayoutParams equalParams = (LinearLayout.LayoutParams) equalIcon.getLayoutParams();
        equalParams.width = gameConfig.scaleWidthInt(45);
        equalParams.height = scaleForScreen(49);
        stoneRewardFrame.setOnClickListener(this);
        tapToContinueText.setOnClickListener(this);
        chipCollectFrame = (FrameLayout) findViewById(R.id.chip_collect_frm);
        chipCollectFrame1 = (FrameLayout) findViewById(R.id.chip_collect_frm1);
        FrameLayout.LayoutParams chipsAnimParams = (FrameLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.chips_rel_anim))
                .getLayoutParams();
        chipsAnimParams.width = gameConfig.scaleWidthInt(164);
        chipsAnimParams.height = scaleForScreen(54);
        chipsAnimParams.leftMargin = gameConfig.scaleWidthInt(20);
        chipsAnimParams.topMargin = scaleForScreen(30);
        RelativeLayout.LayoutParams chipIconAnimParams = (RelativeLayout.LayoutParams) (chipIconAnim = (ImageView) findViewById(R.id.chip_icon_anim))
                .getLayoutParams();
        chipIconAnimParams.width = gameConfig.scaleWidthInt(36);
        chipIconAnimParams.height = scaleForScreen(39);
        chipIconAnimParams.leftMargin = gameConfig.scaleWidthInt(6);
        (userChipAnimText = (TextView) findViewById(R.id.user_chip_anim)).setTextSize(0, gameConfig.scaleWidth(23.0F));
        userChipAnimText.setTypeface(FontHolder.boldTypeface);
        FrameLayout.LayoutParams stoneFrameAnimParams = (FrameLayout.LayoutParams) (stoneFrameAnim = (FrameLayout) findViewById(R.id.stone_frm_ds_anim))
                .getLayoutParams();
        stoneFrameAnimParams.width = gameConfig.scaleWidthInt(102);
        stoneFrameAnimParams.height = scaleForScreen(32);
        stoneFrameAnimParams.topMargin = scaleForScreen(110);
        FrameLayout.LayoutParams stoneTextAnimParams = (FrameLayout.LayoutParams) (stoneTextAnim = (TextView) findViewById(R.id.stone_txt_ds_anim))
                .getLayoutParams();
        stoneTextAnimParams.width = gameConfig.scaleWidthInt(80);
        stoneTextAnimParams.height = scaleForScreen(20);
        stoneTextAnim.setTextSize(0, gameConfig.scaleWidth(16.0F));
        stoneTextAnim.setTypeface(FontHolder.boldTypeface);
        FrameLayout.LayoutParams stoneImageAnimParams = (FrameLayout.LayoutParams) (stoneImageAnim = (ImageView) findViewById(R.id.stone_img_ds_anim))
                .getLayoutParams();
        stoneImageAnimParams.width = gameConfig.scaleWidthInt(39);
        stoneImageAnimParams.height = scaleForScreen(34);
        stoneImageAnimParams.leftMargin = gameConfig.scaleWidthInt(-10);
    }
}
