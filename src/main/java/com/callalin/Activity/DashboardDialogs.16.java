package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.callalin.R;
import com.google.gson.Gson;
import java.util.ArrayList;
import app.ui.list.MiniRewardIntroAdapter;
import app.ui.listeners.ButtonActionListener;
import listeners.ButtonActions;
import app.ui.listeners.DialogClickListener;
import listeners.EmojiSoundAdapter;
import app.ui.listeners.ResourceViews;
import reflect.TypeReference;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.ColorItemDecoration;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardDialogs {

    public static Dialog rewardDialog;
    public ArrayList<DashBoard.SpinnerItem> spinRewards;
    public LinearLayout rowContainer;
    public ImageView badgeIcon;
    public TextView miniRewardTimerText;
    public TextView progressText;
    public TextView leaderboardText;
    public FrameLayout chipsFrame;
    public LinearLayout bottomContainer;
    public ImageView targetIcon;
    public TextView actionButton;
    public ImageView coinIcon;
    public ImageView bigSpinBtn;
    public ImageView spinDisabledImage;
    public SeekBar spinProgress;
    public FrameLayout spinFrame;
    public FrameLayout storeFrame;
    public ImageView focusIcon;
    public TextView focusText;
    public long lastTapTime = 0L;
    public ImageView[] cardImages = new ImageView[5];
    public boolean bounceEnabled = true;
    public ImageView[] iconViews = new ImageView[2];
    public TextView[] countTexts = new TextView[3];
    public ImageView[] slotIcons = new ImageView[3];
    public LinearLayout[] slotLayouts = new LinearLayout[12];
    public ImageView[] rewardIcons3 = new ImageView[12];
    public TextView[] rewardLabels = new TextView[12];
    public boolean isMiniGame = true;
    public boolean bonusPending = false;
    public int selectedIndex = -1;
    public ImageView[] dotImages = new ImageView[10];
    public AppState gameState;
    public SoundManager albumRepository;
    public LoadingDialog callback;
    public Activity activity;
    public DashBoard dashBoard;

    public void showMiniGameReward(String result) {
        bonusPending = false;
        lastTapTime = SystemClock.elapsedRealtime();
        // Dialog already open: only refresh its spin data
        if (rewardDialog != null && rewardDialog.isShowing()) {
            try {
                JSONObject data = new JSONObject(result).getJSONObject("data");
                updateSpinData(data);
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "Event-MiniGameRewardDailoge", e);
                e.printStackTrace();
            }
            return;
        }
        AppState.isPrivate = true;
        DashboardDialogs.rewardDialog =
                new Dialog(activity, R.style.DialogTheme);
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardDialog.setContentView(R.layout.minigame_reward_dialoge);
        rewardDialog.setCancelable(false);
        rewardDialog.getWindow().getAttributes().windowAnimations =
                R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams rrwparameter =
                (FrameLayout.LayoutParams) ((FrameLayout) rewardDialog.findViewById(R.id.background)).getLayoutParams();
        rrwparameter.width = gameState.scaleWidth(876);
        rrwparameter.height = scaleToScreen(596);

        ImageView ibtn_helpuc =
                rewardDialog.findViewById(R.id.btn_intro);
        FrameLayout.LayoutParams rrwparameterbtn_helpuc =
                (FrameLayout.LayoutParams) ibtn_helpuc.getLayoutParams();
        rrwparameterbtn_helpuc.leftMargin = gameState.scaleWidth(20);
        rrwparameterbtn_helpuc.width = scaleToScreen(68);
        rrwparameterbtn_helpuc.height = scaleToScreen(68);
        rrwparameterbtn_helpuc.topMargin = scaleToScreen(10);

        ImageView btn_feed =
                rewardDialog.findViewById(R.id.feedback);
        FrameLayout.LayoutParams rrwparameter_feed =
                (FrameLayout.LayoutParams) btn_feed.getLayoutParams();
        rrwparameter_feed.leftMargin = gameState.scaleWidth(100);
        rrwparameter_feed.topMargin = scaleToScreen(10);
        rrwparameter_feed.width = scaleToScreen(68);
        rrwparameter_feed.height = scaleToScreen(68);

        ImageView ibtn_closeuc =
                rewardDialog.findViewById(R.id.btn_close);
        FrameLayout.LayoutParams rrwparameterbtn_closeuc =
                (FrameLayout.LayoutParams) ibtn_closeuc.getLayoutParams();
        rrwparameterbtn_closeuc.rightMargin = gameState.scaleWidth(20);
        rrwparameterbtn_closeuc.width = scaleToScreen(68);
        rrwparameterbtn_closeuc.height = scaleToScreen(68);


        FrameLayout.LayoutParams rrwparameterlirp =
                (FrameLayout.LayoutParams) rewardDialog.findViewById(R.id.center_content).getLayoutParams();
        rrwparameterlirp.topMargin = scaleToScreen(80);

        FrameLayout reward_type_frm =
                rewardDialog.findViewById(R.id.view_type);
        FrameLayout.LayoutParams rrwparameterlirpr =
                (FrameLayout.LayoutParams) rewardDialog.findViewById(R.id.img_bg_reward).getLayoutParams();
        rrwparameterlirpr.width = gameState.scaleWidth(834);
        rrwparameterlirpr.height = scaleToScreen(373);


        FrameLayout.LayoutParams rrwparameterlirpr_f =
                (FrameLayout.LayoutParams) rewardDialog.findViewById(R.id.leader_board_data).getLayoutParams();
        rrwparameterlirpr_f.height = scaleToScreen(340);

        ImageView img_event_bg =
                rewardDialog.findViewById(R.id.event_bg);
        FrameLayout.LayoutParams rrwparameterlirpr_fcr_img =
                (FrameLayout.LayoutParams) img_event_bg.getLayoutParams();
        rrwparameterlirpr_fcr_img.width = gameState.scaleWidth(834);
        rrwparameterlirpr_fcr_img.height = scaleToScreen(373);
        rrwparameterlirpr_fcr_img.bottomMargin = scaleToScreen(10);

        TextView tvplay =
                rewardDialog.findViewById(R.id.bt_play);
        FrameLayout.LayoutParams rrwparameterstone1mini =
                (FrameLayout.LayoutParams) tvplay.getLayoutParams();
        rrwparameterstone1mini.width = gameState.scaleWidth(180);
        rrwparameterstone1mini.height = scaleToScreen(72);
        rrwparameterstone1mini.bottomMargin = scaleToScreen(40);
        tvplay.setPadding(0, 0, 0, scaleToScreen(6));

        tvplay.setTypeface(FontHolder.boldTypeface);
        tvplay.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(30));

        View frm_tab =
                rewardDialog.findViewById(R.id.frm_tab);
        FrameLayout.LayoutParams rrwparameterElipser =
                (FrameLayout.LayoutParams) frm_tab.getLayoutParams();
        rrwparameterElipser.topMargin = scaleToScreen(30);

        chipsFrame =
                rewardDialog.findViewById(R.id.chips_frm);
        FrameLayout.LayoutParams rrwparameterElipser_chipsFrame =
                (FrameLayout.LayoutParams) chipsFrame.getLayoutParams();
        rrwparameterElipser_chipsFrame.bottomMargin = scaleToScreen(90);

        TextView txt_migame =
                rewardDialog.findViewById(R.id.txt_migame);
        LinearLayout.LayoutParams rrwparametermnmini =
                (LinearLayout.LayoutParams) txt_migame.getLayoutParams();
        rrwparametermnmini.rightMargin = gameState.scaleWidth(10);
        rrwparametermnmini.width = gameState.scaleWidth(180);
        rrwparametermnmini.height = scaleToScreen(50);
        txt_migame.setTypeface(FontHolder.boldTypeface);
        txt_migame.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(26));

        leaderboardText =
                rewardDialog.findViewById(R.id.txt_leaderboard);
        LinearLayout.LayoutParams rrwparametermnlead =
                (LinearLayout.LayoutParams) leaderboardText.getLayoutParams();
        rrwparametermnlead.leftMargin = gameState.scaleWidth(10);
        rrwparametermnlead.width = gameState.scaleWidth(180);
        rrwparametermnlead.height = scaleToScreen(50);
        leaderboardText.setTypeface(FontHolder.boldTypeface);
        leaderboardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(26));


        FrameLayout.LayoutParams frm_progress =
                (FrameLayout.LayoutParams) rewardDialog.findViewById(R.id.frm_progress).getLayoutParams();
        frm_progress.bottomMargin = scaleToScreen(60);

        spinProgress =
                rewardDialog.findViewById(R.id.seekBar_vip);
        FrameLayout.LayoutParams parameterSpinProgress = (FrameLayout.LayoutParams) spinProgress.getLayoutParams();
        parameterSpinProgress.width = gameState.scaleWidth(752);
        parameterSpinProgress.height = scaleToScreen(26);
        spinProgress.setOnTouchListener(EmojiSoundAdapter.thirdTouch);

        targetIcon = rewardDialog.findViewById(R.id.img_xp);
        coinIcon = rewardDialog.findViewById(R.id.img_spin);

        FrameLayout.LayoutParams parameterSpinImage = (FrameLayout.LayoutParams) coinIcon.getLayoutParams();
        parameterSpinImage.width = scaleToScreen(54);
        parameterSpinImage.height = scaleToScreen(54);
        parameterSpinImage.rightMargin = gameState.scaleWidth(-40);

        progressText = rewardDialog.findViewById(R.id.progress_txt);

        progressText.setTypeface(FontHolder.boldTypeface);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(24));

        View frm_timer =
                rewardDialog.findViewById(R.id.frm_timer);
        FrameLayout.LayoutParams rrwparameterfrm_timer =
                (FrameLayout.LayoutParams) frm_timer.getLayoutParams();
        rrwparameterfrm_timer.bottomMargin = scaleToScreen(12);
        rrwparameterfrm_timer.width = gameState.scaleWidth(206);
        rrwparameterfrm_timer.height = scaleToScreen(52);


        View ic_timer =
                rewardDialog.findViewById(R.id.ic_timer);
        LinearLayout.LayoutParams rrwparameterLiner_rewar_imgmnmini =
                (LinearLayout.LayoutParams) ic_timer.getLayoutParams();
        rrwparameterLiner_rewar_imgmnmini.width = scaleToScreen(33);
        rrwparameterLiner_rewar_imgmnmini.height = scaleToScreen(33);

        miniRewardTimerText = rewardDialog.findViewById(R.id.txt_mini_rw_timer);
        LinearLayout.LayoutParams rrwparameterLiner_rewar_txxxmnmini =
                (LinearLayout.LayoutParams) miniRewardTimerText.getLayoutParams();
        rrwparameterLiner_rewar_txxxmnmini.leftMargin = scaleToScreen(8);
        miniRewardTimerText.setTypeface(FontHolder.boldTypeface);
        miniRewardTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));

        FrameLayout frm_spins =
                rewardDialog.findViewById(R.id.frm_spins);
        FrameLayout.LayoutParams rrwparameterfrm_spins =
                (FrameLayout.LayoutParams) frm_spins.getLayoutParams();
        rrwparameterfrm_spins.height = scaleToScreen(400);

        ImageView ivsglow =
                rewardDialog.findViewById(R.id.img_spin_glow);
        FrameLayout.LayoutParams rrwimg_spin_glow =
                (FrameLayout.LayoutParams) ivsglow.getLayoutParams();
        rrwimg_spin_glow.bottomMargin = scaleToScreen(-220);
        rrwimg_spin_glow.width = scaleToScreen(962);
        rrwimg_spin_glow.height = scaleToScreen(962);

        ImageView bg_patti =
                rewardDialog.findViewById(R.id.bg_patti);
        FrameLayout.LayoutParams rrwparameterbg_patti =
                (FrameLayout.LayoutParams) bg_patti.getLayoutParams();
        rrwparameterbg_patti.bottomMargin = scaleToScreen(165);
        rrwparameterbg_patti.width = gameState.scaleWidth(800);
        rrwparameterbg_patti.height = scaleToScreen(32);

        spinFrame = rewardDialog.findViewById(R.id.frm_spin);
        spinFrame.setVisibility(View.GONE);

        ImageView spinner_bg = rewardDialog.findViewById(R.id.img_spin1);
        FrameLayout.LayoutParams spinner_bgpromo = (FrameLayout.LayoutParams) spinner_bg.getLayoutParams();
        spinner_bgpromo.width = scaleToScreen(698);
        spinner_bgpromo.height = scaleToScreen(698);
        spinner_bgpromo.bottomMargin = scaleToScreen(-190);

        View frm_spinner_value = rewardDialog.findViewById(R.id.frm_spinner_value);
        FrameLayout.LayoutParams frm_spinner_valueparams = (FrameLayout.LayoutParams) frm_spinner_value.getLayoutParams();
        frm_spinner_valueparams.width = scaleToScreen(698);
        frm_spinner_valueparams.height = scaleToScreen(698);
        frm_spinner_valueparams.bottomMargin = scaleToScreen(-190);

        for (int i = 0; i < rewardIcons3.length; i++) {
            slotLayouts[i] = (LinearLayout) ResourceViews.findViewByResourceName(activity, activity.getResources(), "stone_lin" + (i + 1), "id", rewardDialog);

            rewardIcons3[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "stone_img" + (i + 1), "id", rewardDialog);

            LinearLayout.LayoutParams rrwparameterstone2mn = (LinearLayout.LayoutParams) rewardIcons3[i].getLayoutParams();
            rrwparameterstone2mn.width = scaleToScreen(50);
            rrwparameterstone2mn.height = scaleToScreen(50);
            switch (i) {
                case 0: {
                    FrameLayout.LayoutParams slot0 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot0.bottomMargin = scaleToScreen(200);
                    break;
                }
                case 1: {
                    FrameLayout.LayoutParams slot1 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot1.bottomMargin = scaleToScreen(180);
                    slot1.rightMargin = scaleToScreen(108);
                    break;
                }
                case 2: {
                    FrameLayout.LayoutParams slot2 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot2.bottomMargin = scaleToScreen(104);
                    slot2.rightMargin = scaleToScreen(190);
                    break;
                }
                case 3: {
                    FrameLayout.LayoutParams slot3 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot3.rightMargin = scaleToScreen(208);
                    break;
                }
                case 4: {
                    FrameLayout.LayoutParams slot4 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot4.rightMargin = scaleToScreen(180);
                    slot4.topMargin = scaleToScreen(100);
                    break;
                }
                case 5: {
                    FrameLayout.LayoutParams slot5 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot5.rightMargin = scaleToScreen(120);
                    slot5.topMargin = scaleToScreen(180);
                    break;
                }
                case 6: {
                    FrameLayout.LayoutParams slot6 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot6.topMargin = scaleToScreen(210);
                    break;
                }
                case 7: {
                    FrameLayout.LayoutParams slot7 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot7.leftMargin = scaleToScreen(110);
                    slot7.topMargin = scaleToScreen(180);
                    break;
                }
                case 8: {
                    FrameLayout.LayoutParams slot8 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot8.leftMargin = scaleToScreen(170);
                    slot8.topMargin = scaleToScreen(100);
                    break;
                }
                case 9: {
                    FrameLayout.LayoutParams slot9 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot9.leftMargin = scaleToScreen(208);
                    slot9.topMargin = scaleToScreen(10);
                    break;
                }
                case 10: {
                    FrameLayout.LayoutParams slot10 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot10.leftMargin = scaleToScreen(190);
                    slot10.bottomMargin = scaleToScreen(100);
                    break;
                }
                case 11: {
                    FrameLayout.LayoutParams slot11 = (FrameLayout.LayoutParams) slotLayouts[i].getLayoutParams();
                    slot11.leftMargin = scaleToScreen(100);
                    slot11.bottomMargin = scaleToScreen(176);
                    break;
                }
            }
            rewardLabels[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "stone_value" + (i + 1), "id", rewardDialog);

            LinearLayout.LayoutParams rrwparameterstone_valuemn = (LinearLayout.LayoutParams) rewardLabels[i].getLayoutParams();
            rrwparameterstone_valuemn.topMargin = scaleToScreen(15);
            rewardLabels[i].setTypeface(FontHolder.boldTypeface);
            rewardLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(34));
        }

        spinDisabledImage = rewardDialog.findViewById(R.id.img_trans);
        FrameLayout.LayoutParams spinDisabledImageParameter = (FrameLayout.LayoutParams) spinDisabledImage.getLayoutParams();
        spinDisabledImageParameter.width = scaleToScreen(698);
        spinDisabledImageParameter.height = scaleToScreen(698);
        spinDisabledImageParameter.bottomMargin = scaleToScreen(-190);


        ImageView imia = rewardDialog.findViewById(R.id.img_marker);
        FrameLayout.LayoutParams imaiap = (FrameLayout.LayoutParams) imia.getLayoutParams();
        imaiap.topMargin = scaleToScreen(50);
        imaiap.width = scaleToScreen(52);
        imaiap.height = scaleToScreen(72);

        ImageView imia1 = rewardDialog.findViewById(R.id.img_bottom_patti);
        FrameLayout.LayoutParams rrwimg_bottom_patti =
                (FrameLayout.LayoutParams) imia1.getLayoutParams();
        rrwimg_bottom_patti.width = gameState.scaleWidth(800);
        rrwimg_bottom_patti.height = scaleToScreen(231);

        bigSpinBtn = rewardDialog.findViewById(R.id.btn_spin);
        FrameLayout.LayoutParams ib_exit_parametera =
                (FrameLayout.LayoutParams) bigSpinBtn.getLayoutParams();
        ib_exit_parametera.bottomMargin = scaleToScreen(80);
        ib_exit_parametera.width = scaleToScreen(125);
        ib_exit_parametera.height = scaleToScreen(125);

        TextView txt_cong =
                rewardDialog.findViewById(R.id.txt_cong);
        FrameLayout.LayoutParams rrwparametertxt_cong =
                (FrameLayout.LayoutParams) txt_cong.getLayoutParams();
        rrwparametertxt_cong.width = gameState.scaleWidth(724);
        rrwparametertxt_cong.bottomMargin = scaleToScreen(8);
        txt_cong.setTypeface(FontHolder.boldTypeface);
        txt_cong.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(19));

        storeFrame = rewardDialog.findViewById(R.id.store_frm_mini);
        storeFrame.setOnClickListener(ButtonActions.IDLE_THREE);

        View congo_txt_mini =
                rewardDialog.findViewById(R.id.congo_txt_mini);
        LinearLayout.LayoutParams rrwparametercongo_txt_mini =
                (LinearLayout.LayoutParams) congo_txt_mini.getLayoutParams();
        rrwparametercongo_txt_mini.width = gameState.scaleWidth(532);
        rrwparametercongo_txt_mini.height = scaleToScreen(71);

        ImageView glow_mini =
                rewardDialog.findViewById(R.id.glow_mini);
        FrameLayout.LayoutParams rrwparameterglow_mini =
                (FrameLayout.LayoutParams) glow_mini.getLayoutParams();
        rrwparameterglow_mini.width = gameState.scaleWidth(235);
        rrwparameterglow_mini.height = scaleToScreen(235);

        focusIcon = rewardDialog.findViewById(R.id.stone_mini);
        focusText = rewardDialog.findViewById(R.id.reward_value_mini);
        focusText.setTypeface(FontHolder.boldTypeface);
        focusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));

        TextView claim_btn_mini =
                rewardDialog.findViewById(R.id.claim_btn_mini);
        LinearLayout.LayoutParams rrwparameterclaim_btn_mini =
                (LinearLayout.LayoutParams) claim_btn_mini.getLayoutParams();
        rrwparameterclaim_btn_mini.width = gameState.scaleWidth(250);
        rrwparameterclaim_btn_mini.height = scaleToScreen(90);
        rrwparameterclaim_btn_mini.topMargin = scaleToScreen(10);
        claim_btn_mini.setPadding(0, 0, 0, scaleToScreen(8));
        claim_btn_mini.setTypeface(FontHolder.boldTypeface);
        claim_btn_mini.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));

        View s_img1_mini =
                rewardDialog.findViewById(R.id.s_img1_mini);
        FrameLayout.LayoutParams rrwparameters_img1_mini =
                (FrameLayout.LayoutParams) s_img1_mini.getLayoutParams();
        rrwparameters_img1_mini.width = gameState.scaleWidth(314);
        rrwparameters_img1_mini.height = scaleToScreen(223);

        View s_img2_mini =
                rewardDialog.findViewById(R.id.s_img2_mini);
        FrameLayout.LayoutParams rrwparameters_img2_mini =
                (FrameLayout.LayoutParams) s_img2_mini.getLayoutParams();
        rrwparameters_img2_mini.width = gameState.scaleWidth(314);
        rrwparameters_img2_mini.height = scaleToScreen(223);

        FrameLayout info_frm =
                rewardDialog.findViewById(R.id.info_frm);

        ImageView infogirl =
                rewardDialog.findViewById(R.id.info_girl);
        LinearLayout.LayoutParams info_frmGir =
                (LinearLayout.LayoutParams) infogirl.getLayoutParams();
        info_frmGir.width = gameState.scaleWidth(289);
        info_frmGir.height = scaleToScreen(421);

        RelativeLayout inforel =
                rewardDialog.findViewById(R.id.info_rel);
        LinearLayout.LayoutParams info_frmrel =
                (LinearLayout.LayoutParams) inforel.getLayoutParams();
        info_frmrel.width = gameState.scaleWidth(672);
        info_frmrel.height = scaleToScreen(358);
        info_frmrel.leftMargin = gameState.scaleWidth(-100);
        info_frmrel.bottomMargin = scaleToScreen(20);

        RelativeLayout tooltip_rel_info =
                rewardDialog.findViewById(R.id.tooltip_rel_info);
        RelativeLayout.LayoutParams tooltip_rel_info_f =
                (RelativeLayout.LayoutParams) tooltip_rel_info.getLayoutParams();
        tooltip_rel_info_f.leftMargin = gameState.scaleWidth(80);
        tooltip_rel_info_f.rightMargin = gameState.scaleWidth(40);


        TextView infotitl =
                rewardDialog.findViewById(R.id.info_title);
        RelativeLayout.LayoutParams info_frmrel_info_title =
                (RelativeLayout.LayoutParams) infotitl.getLayoutParams();
        info_frmrel_info_title.height = scaleToScreen(60);
        info_frmrel_info_title.leftMargin = gameState.scaleWidth(20);
        info_frmrel_info_title.rightMargin = gameState.scaleWidth(20);

        infotitl.setTypeface(FontHolder.boldTypeface);
        infotitl.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(26));

        RecyclerView rec_info =
                rewardDialog.findViewById(R.id.recycle_info);

        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.getJSONObject("data");
            selectedIndex = data.getJSONObject("spindata").getInt("spinner_index");
            spinRewards = new Gson().fromJson(data.getJSONObject("spindata").getJSONArray("spinner").toString(), new TypeReference<ArrayList<DashBoard.SpinnerItem>>() {
            }.type);
            isMiniGame = jsonObject.getString("en").equals("MGE");
            img_event_bg.setBackgroundResource(isMiniGame ? R.drawable.bg_minigame_rw :
                    R.drawable.bg_freegold_rw);

            infotitl.setText(isMiniGame ? "How To Earn MiniGame Reward Point ?" :
                    "How To Earn Free Gold Reward Point ?");

            FrameLayout.LayoutParams rrwparameterstone1mnmini_f =
                    (FrameLayout.LayoutParams) targetIcon.getLayoutParams();
            rrwparameterstone1mnmini_f.width = gameState.scaleWidth(isMiniGame ? 47 : 58);
            rrwparameterstone1mnmini_f.height = scaleToScreen(isMiniGame ? 50 : 44);
            rrwparameterstone1mnmini_f.leftMargin = gameState.scaleWidth(-40);
            targetIcon.setBackgroundResource(isMiniGame ? R.drawable.ic_free_minigame :
                    R.drawable.ic_free_gold_event);

            coinIcon.setEnabled(data.getInt("ispin") == 1);

            ibtn_helpuc.setOnClickListener(new ButtonActionListener(this, info_frm, 5));
            btn_feed.setOnClickListener(new DialogClickListener(this, 11));
            info_frm.setOnClickListener(new ButtonActionListener(this, info_frm, 6));
            ibtn_closeuc.setOnClickListener(new DialogClickListener(this, 12));
            tvplay.setOnClickListener(new DialogClickListener(this, 13));

            rec_info.setLayoutManager(new LinearLayoutManager(RecyclerView.HORIZONTAL, false));
            if (!isMiniGame) {
                rec_info.addItemDecoration(
                        new ColorItemDecoration("#F15B0C", "#853F19", 6));
            }
            androidx.recyclerview.widget.x_2 cardSnapHelper = new androidx.recyclerview.widget.x_2();
            cardSnapHelper.a(rec_info);
            MiniRewardIntroAdapter cardAdapter = new MiniRewardIntroAdapter(activity, activity, callback, isMiniGame, albumRepository, data.getLong("wingold"), data.getLong("point"));
            rec_info.setAdapter(cardAdapter);
            updateSpinData(data);
            bigSpinBtn.setOnClickListener(new DialogClickListener(this, 14));


            int targetWidth = scaleToScreen(isMiniGame ? 47 : 58);
            int targetHeight = scaleToScreen(isMiniGame ? 50 : 44);

// Layout params for the floating point icons, sized like the target icon
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetWidth, targetHeight);

// Loop for creating ImageViews and adding them to your chipsFrame
            for (int i = 0; i < dotImages.length; i++) {
                dotImages[i] = new ImageView(dashBoard.getApplicationContext());
                dotImages[i].setLayoutParams(params);
                dotImages[i].setBackgroundResource(isMiniGame ? R.drawable.ic_free_minigame :
                        R.drawable.ic_free_gold_event);
                chipsFrame.addView(dotImages[i]);
                dotImages[i].setVisibility(View.INVISIBLE);
            }

            claim_btn_mini.setOnClickListener(new DialogClickListener(this, 15));
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "Event-MiniGameRewardDailoge-AllData", e);
            e.printStackTrace();
        }
        rewardDialog.show();
    }


}
