package com.callalin.Activity;
import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.callalin.R;
import app.ui.listeners.ButtonActionListener;
import app.ui.listeners.DialogLayoutParams;
import app.ui.listeners.ResourceViews;
import app.ui.listeners.ScreenClickListener;
import com.callalin.Utils.PreferenceManager;

import app.ui.list.BoosterInfoAdapter;
import app.ui.list.CardAdapter;
import list.CountdownListAdapter;
import app.util.AppState;
import app.util.ColorItemDecoration;
import app.util.FontHolder;
import util.GameListener;

public class DashboardDialogs {

    public GameListener callback;
    public AppState gameState;
    public Activity activity;
    public DashBoard dashBoard;
    public static Dialog sharedDialog = null;
    public long time = 0L;
    public CardAdapter cupboardAdapter;
    public ImageView iconView, badgeIcon ;
    public CountdownListAdapter bonusModel;
    public RelativeLayout bottomLayout;
    public FrameLayout activateFrame;
    public TextView activateDescText, activateTitle ,boosterTimer, activateButton;
    public LinearLayout boosterTimerLayout , activateStoneLayout;
    public CountDownTimer countDownTimer;
    public LinearLayout contentLayout, panelLayout;
    public FrameLayout overlayFrame;
    public final TextView[] labelTexts = new TextView[3];
    public TextView[] detailTexts = new TextView[6];
    public ImageView[] iconImages = new ImageView[2];
    public TextView[] countTexts = new TextView[3];
    public boolean isReady = false;
    public TextView[] winTexts = new TextView[3];
    public ImageView[] stoneIcons = new ImageView[3];
    public TextView[] stonesTxt = new TextView[3];


    public void showLaboratoryDialog() {

        if (sharedDialog != null && sharedDialog.isShowing()) {
            return;
        }
        dashBoard.isPlayerTurn = false;
        AppState.isPrivate = true ;
        sharedDialog = new Dialog(activity, R.style.DialogTheme);
        sharedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sharedDialog.setContentView(R.layout.laboratary_dialog);
        sharedDialog.setCancelable(false);

        WindowManager.LayoutParams wmlp = sharedDialog.getWindow().getAttributes();
        wmlp.windowAnimations = com.callalin.R.style.PauseDialogAnimation;
        View backgroundFrame = sharedDialog.findViewById(R.id.background);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) backgroundFrame.getLayoutParams();
        params2.width = gameState.scaleWidthInt(876);
        params2.height = scaleToScreen(576);

        View txtView = sharedDialog.findViewById(R.id.txt);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) txtView.getLayoutParams();
        p.width = gameState.scaleWidthInt(268);
        p.height = scaleToScreen(54);
        p.topMargin = scaleToScreen(10);

        ImageView ok = sharedDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams p7 = (FrameLayout.LayoutParams) ok.getLayoutParams();
        p7.width = p7.height = scaleToScreen(78);
        ImageView info = sharedDialog.findViewById(R.id.info);
        FrameLayout.LayoutParams p9 = (FrameLayout.LayoutParams) info.getLayoutParams();
        p9.width = p9.height = scaleToScreen(78);
        p9.topMargin = scaleToScreen(10);
        p9.leftMargin = gameState.scaleWidthInt(10);

        ImageView feedback = sharedDialog.findViewById(R.id.feedback);
        FrameLayout.LayoutParams p10 = (FrameLayout.LayoutParams) feedback.getLayoutParams();
        p10.width = p10.height = scaleToScreen(78);
        p10.topMargin = scaleToScreen(10);
        p10.leftMargin = gameState.scaleWidthInt(100);

        View bgFrm = sharedDialog.findViewById(R.id.bg_frm);
        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) bgFrm.getLayoutParams();
        params3.width = gameState.scaleWidthInt(834);
        params3.height = scaleToScreen(413);
        params3.topMargin = scaleToScreen(6);

        View girlBackImg = sharedDialog.findViewById(R.id.girl);
        RelativeLayout.LayoutParams gp = (RelativeLayout.LayoutParams) girlBackImg.getLayoutParams();
        gp.leftMargin = gameState.scaleWidthInt(-70);
        gp.width = gameState.scaleWidthInt(289);
        gp.height = scaleToScreen(421);

        View cupbord = sharedDialog.findViewById(R.id.cupbord);
        RelativeLayout.LayoutParams params2345 = (RelativeLayout.LayoutParams) cupbord.getLayoutParams();
        params2345.width = gameState.scaleWidthInt(130);
        params2345.height = scaleToScreen(394);
        params2345.leftMargin = gameState.scaleWidthInt(-50);

        RecyclerView recyclerView = sharedDialog.findViewById(R.id.cupboard_recycle);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        params1.topMargin = scaleToScreen(20);
        cupboardAdapter = new CardAdapter(this.activity, DashBoard.cupboardItems, DashBoard.cupboardSlots, this.dashBoard);
        recyclerView.setAdapter(cupboardAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        View info_recycle_frm = sharedDialog.findViewById(R.id.info_recycle_frm);
        RelativeLayout.LayoutParams params4560 = (RelativeLayout.LayoutParams) info_recycle_frm.getLayoutParams();
        params4560.leftMargin  = gameState.scaleWidthInt(10);
        params4560.topMargin  = scaleToScreen(14);
        RecyclerView recyclerView1 = sharedDialog.findViewById(R.id.info_recycle);
        bonusModel = new CountdownListAdapter(activity, DashBoard.activeBoosters);
        recyclerView1.setAdapter(bonusModel);
        recyclerView1.setLayoutManager(new LinearLayoutManager(activity));

        bottomLayout = sharedDialog.findViewById(R.id.row_item);
        RelativeLayout.LayoutParams bp = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        bp.width = gameState.scaleWidthInt(506);
        bp.height = scaleToScreen(103);
        bp.leftMargin = gameState.scaleWidthInt(10);
        bp.topMargin = scaleToScreen(14);
        bottomLayout.setVisibility(DashBoard.activeBoosters.size() == 0 ? View.VISIBLE : View.GONE);

        View bgBase = sharedDialog.findViewById(R.id.bg_base);
        RelativeLayout.LayoutParams params100000 = (RelativeLayout.LayoutParams) bgBase.getLayoutParams();
        params100000.width = params100000.height = scaleToScreen(90);
        params100000.leftMargin = gameState.scaleWidthInt(6);

        TextView descTxt = sharedDialog.findViewById(R.id.desc_txt);
        descTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22));
        descTxt.setTypeface(FontHolder.boldTypeface);

        View timerLin  = sharedDialog.findViewById(R.id.timer_lin);
        RelativeLayout.LayoutParams complexParams  = (RelativeLayout.LayoutParams) timerLin.getLayoutParams();
        complexParams.bottomMargin = scaleToScreen(10);

        View timerIcon = sharedDialog.findViewById(R.id.timer_icon);
        LinearLayout.LayoutParams params123 = (LinearLayout.LayoutParams) timerIcon.getLayoutParams();
        params123.width = params123.height = scaleToScreen(22);

        TextView timerTxt = sharedDialog.findViewById(R.id.timer);
        timerTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22));
        timerTxt.setTypeface(FontHolder.boldTypeface);
        LinearLayout.LayoutParams params12 = (LinearLayout.LayoutParams) timerTxt.getLayoutParams();
        params12.leftMargin = gameState.scaleWidthInt(6);

        View stoneLin  = sharedDialog.findViewById(R.id.stone_lin);
        FrameLayout.LayoutParams complexParams2  = (FrameLayout.LayoutParams) stoneLin.getLayoutParams();
        complexParams2.bottomMargin = scaleToScreen(16);
        TextView youHaveTxt  = sharedDialog.findViewById(R.id.you_have_txt);
        youHaveTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36));
        youHaveTxt.setTypeface(FontHolder.boldTypeface);
        // Views are looked up by numbered id names (stone1..stone3, stone_txt1..stone_txt3)
        ImageView[] iconViews = new ImageView[3];
        for (int i = 0; i < iconViews.length; i++) {

            iconViews[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(),
                    "stone" + (i + 1), "id", sharedDialog);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iconViews[i].getLayoutParams();
            layoutParams1.width = layoutParams1.height = scaleToScreen(54);
            layoutParams1.leftMargin = gameState.scaleWidthInt(i>0?20 : 0);

            winTexts[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(),
                    "stone_txt" + (i + 1), "id", sharedDialog);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) winTexts[i].getLayoutParams();
            layoutParams2.leftMargin = gameState.scaleWidthInt(6);
            winTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36));
            winTexts[i].setTypeface(FontHolder.boldTypeface);

            switch (i) {
                case 0:
                    winTexts[i].setText(PreferenceManager.formatCount(PreferenceManager.getFirstStones()));
                    break;
                case 1:
                    winTexts[i].setText(PreferenceManager.formatCount(PreferenceManager.getSecondStones()));
                    break;
                case 2:
                    winTexts[i].setText(PreferenceManager.formatCount(PreferenceManager.getThirdStones()));
                    break;
            }
        }




        activateFrame  = sharedDialog.findViewById(R.id.activate_frm);
        View activateGirl  = sharedDialog.findViewById(R.id.activate_girl);
        LinearLayout.LayoutParams activateGirllp  = (LinearLayout.LayoutParams) activateGirl.getLayoutParams();
        activateGirllp.width =  gameState.scaleWidthInt(310);
        activateGirllp.height = scaleToScreen(387);

        View activateRel  = sharedDialog.findViewById(R.id.activate_rel);
        LinearLayout.LayoutParams params456  = (LinearLayout.LayoutParams) activateRel.getLayoutParams();
        params456.width =  gameState.scaleWidthInt(672);
        params456.height = scaleToScreen(358);
        params456.leftMargin = gameState.scaleWidthInt(-100);
        params456.bottomMargin = scaleToScreen(20);

        View tooltipRel  = sharedDialog.findViewById(R.id.tooltip_rel);
        RelativeLayout.LayoutParams params4567  = (RelativeLayout.LayoutParams) tooltipRel.getLayoutParams();
        params4567.leftMargin = gameState.scaleWidthInt(40);

        activateTitle  = sharedDialog.findViewById(R.id.activate_title);
        activateTitle.setPadding(gameState.scaleWidthInt(20), 0, gameState.scaleWidthInt(20), 0);
        activateTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(25));
        activateTitle.setTypeface(FontHolder.boldTypeface);

        View desc  = sharedDialog.findViewById(R.id.desc_rel);
        RelativeLayout.LayoutParams params45678  = (RelativeLayout.LayoutParams) desc.getLayoutParams();
        params45678.width = gameState.scaleWidthInt(520);
        params45678.height = scaleToScreen(140);

        View bh  = sharedDialog.findViewById(R.id.booster_rel);
        RelativeLayout.LayoutParams params456789  = (RelativeLayout.LayoutParams) bh.getLayoutParams();
        params456789.rightMargin = gameState.scaleWidthInt(40);

        View bonusImg  = sharedDialog.findViewById(R.id.bg_base_activate);
        RelativeLayout.LayoutParams params1000000_ = (RelativeLayout.LayoutParams) bonusImg.getLayoutParams();
        params1000000_.width = params1000000_.height = scaleToScreen(90);
        badgeIcon  = sharedDialog.findViewById(R.id.coupon_activate);
        FrameLayout.LayoutParams params12345678  = (FrameLayout.LayoutParams) badgeIcon.getLayoutParams();
        params12345678.width = gameState.scaleWidthInt(54);
        params12345678.height = scaleToScreen(74);

        boosterTimerLayout  = sharedDialog.findViewById(R.id.timer_rel_booster);
        RelativeLayout.LayoutParams params45000  = (RelativeLayout.LayoutParams) boosterTimerLayout.getLayoutParams();
        params45000.topMargin = scaleToScreen(8);
        params45000.width =  gameState.scaleWidthInt(111);
        params45000.height = scaleToScreen(25);

        View timerIcon12  = sharedDialog.findViewById(R.id.timer_icon_activate);
        LinearLayout.LayoutParams params6781  = (LinearLayout.LayoutParams) timerIcon12.getLayoutParams();
        params6781.width = gameState.scaleWidthInt(17);
        params6781.height = scaleToScreen(21);
        boosterTimer  =  sharedDialog.findViewById(R.id.booster_timer);
        LinearLayout.LayoutParams params90000  = (LinearLayout.LayoutParams) boosterTimer.getLayoutParams();
        params90000.leftMargin = gameState.scaleWidthInt(4);
        boosterTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16));
        boosterTimer.setTypeface(FontHolder.boldTypeface);

        activateDescText  = sharedDialog.findViewById(R.id.desc_txt_activate);
        activateDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24));
        activateDescText.setTypeface(FontHolder.boldTypeface);

        View requireStoneRel  = sharedDialog.findViewById(R.id.require_stone_rel);
        RelativeLayout.LayoutParams params1234567  = (RelativeLayout.LayoutParams) requireStoneRel.getLayoutParams();
        params1234567.width = gameState.scaleWidthInt(520);
        params1234567.bottomMargin = scaleToScreen(16);
        activateStoneLayout  = sharedDialog.findViewById(R.id.activate_stone_lin);

        for (int i = 0; i < stoneIcons.length; i++) {
            stoneIcons[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(),
                    "stone_activate" + (i + 1), "id", sharedDialog);
            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) stoneIcons[i].getLayoutParams();
            p2.width = p2.height = scaleToScreen(54);
            p2.leftMargin = gameState.scaleWidthInt(i>0?20 : 0);
            stonesTxt[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(),
                    "stone_activate_value" + (i + 1), "id", sharedDialog);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) stonesTxt[i].getLayoutParams();
            params1.leftMargin = gameState.scaleWidthInt(4);
            stonesTxt[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(30));
            stonesTxt[i].setTypeface(FontHolder.boldTypeface);
        }
        activateButton  = sharedDialog.findViewById(R.id.activate);
        RelativeLayout.LayoutParams params34  = (RelativeLayout.LayoutParams) activateButton.getLayoutParams();
        params34.width = gameState.scaleWidthInt(170);
        params34.height = scaleToScreen(70);
        activateButton.setPadding(0,0,0, scaleToScreen(4));
        activateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24));
        activateButton.setTypeface(FontHolder.boldTypeface);

        FrameLayout infoFrm  = sharedDialog.findViewById(R.id.info_frm);
        View infoGirl  = sharedDialog.findViewById(R.id.info_girl);
        LinearLayout.LayoutParams infoGirlp  = (LinearLayout.LayoutParams) infoGirl.getLayoutParams();
        infoGirlp.width =  gameState.scaleWidthInt(310);
        infoGirlp.height = scaleToScreen(387);
        View infoRel  = sharedDialog.findViewById(R.id.info_rel);
        LinearLayout.LayoutParams infoRelp  = (LinearLayout.LayoutParams) infoRel.getLayoutParams();
        infoRelp.width =  gameState.scaleWidthInt(672);
        infoRelp.height = scaleToScreen(358);
        infoRelp.leftMargin = gameState.scaleWidthInt(-100);
        infoRelp.bottomMargin = scaleToScreen(20);
        RecyclerView howToRecycler  = sharedDialog.findViewById(R.id.how_to_work_recycle);
        RelativeLayout.LayoutParams asd  = (RelativeLayout.LayoutParams) howToRecycler.getLayoutParams();
        asd.leftMargin = gameState.scaleWidthInt(80);
        asd.rightMargin = gameState.scaleWidthInt(40);
        howToRecycler.setAdapter(new BoosterInfoAdapter(this.activity));
        howToRecycler.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false));
        howToRecycler.f(new ColorItemDecoration("#F15B0C", "#853F19", 6));
        new androidx.recyclerview.widget.x_2().a(howToRecycler);
        FrameLayout notEnoughFrm  = sharedDialog.findViewById(R.id.not_enough_notes);
        View bgStone  = sharedDialog.findViewById(R.id.bg_stone);
        FrameLayout.LayoutParams bgStonep  = (FrameLayout.LayoutParams) bgStone.getLayoutParams();
        bgStonep.width = gameState.scaleWidthInt(876);
        bgStonep.height = scaleToScreen(576);
        ImageView closeStone  = sharedDialog.findViewById(R.id.close_stone);
        FrameLayout.LayoutParams closeStonep  = (FrameLayout.LayoutParams) closeStone.getLayoutParams();
        closeStonep.width = closeStonep.height = scaleToScreen(78);
        TextView noStoneTitle  = sharedDialog.findViewById(R.id.no_stone_title);
        FrameLayout.LayoutParams noStoneTitlep  = (FrameLayout.LayoutParams) noStoneTitle.getLayoutParams();
        noStoneTitlep.topMargin = scaleToScreen(10);
        noStoneTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(44));
        noStoneTitle.setTypeface(FontHolder.boldTypeface);
        View stoneBg  = sharedDialog.findViewById(R.id.stone_bg);
        FrameLayout.LayoutParams stoneBgp  = (FrameLayout.LayoutParams) stoneBg.getLayoutParams();
        stoneBgp.width = gameState.scaleWidthInt(834);
        stoneBgp.height = scaleToScreen(413);

        TextView titleTxt  = sharedDialog.findViewById(R.id.title_txt);
        RelativeLayout.LayoutParams params456000  = (RelativeLayout.LayoutParams) titleTxt.getLayoutParams();
        params456000.topMargin = scaleToScreen(20);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(32));
        titleTxt.setTypeface(FontHolder.boldTypeface);
        View notEnoughLin  = sharedDialog.findViewById(R.id.not_enough_lin);
        RelativeLayout.LayoutParams params45600  = (RelativeLayout.LayoutParams) notEnoughLin.getLayoutParams();
        params45600.topMargin = scaleToScreen(40);
        LinearLayout[] stones = new LinearLayout[3];
        TextView[] stoneValues = new TextView[3];
        for (int i = 0; i < stoneValues.length; i++) {
            stones[i] = (LinearLayout) ResourceViews.findViewByResourceName(activity, activity.getResources(),
                    "stone_lin" + (i + 1), "id", sharedDialog);
            LinearLayout.LayoutParams params100 = (LinearLayout.LayoutParams) stones[i].getLayoutParams();
            params100.leftMargin = gameState.scaleWidthInt(i>0 ? 80 : 0);
            LinearLayout.LayoutParams params2_5000 = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(),
                    "stone_not_enough" + (i + 1), "id", sharedDialog);
            params2_5000.width = params2_5000.height = scaleToScreen(158);
            stoneValues[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(),
                    "stone_value" + (i + 1), "id", sharedDialog);
            LinearLayout.LayoutParams params0000 = (LinearLayout.LayoutParams) stoneValues[i].getLayoutParams();
            params0000.width =  gameState.scaleWidthInt(160);
            params0000.height = scaleToScreen(52);
            params0000.topMargin = scaleToScreen(40);
            stoneValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(28));
            stoneValues[i].setTypeface(FontHolder.boldTypeface);

        }
        View stonesLin  = sharedDialog.findViewById(R.id.notes_lin);
        FrameLayout.LayoutParams params8000  = (FrameLayout.LayoutParams) stonesLin.getLayoutParams();
        params8000.bottomMargin = scaleToScreen(8);
        TextView buynowTxt  = sharedDialog.findViewById(R.id.buy_now_txt);
        LinearLayout.LayoutParams params6456  = (LinearLayout.LayoutParams) buynowTxt.getLayoutParams();
        params6456.topMargin = scaleToScreen(10);
        LinearLayout noteFrm  = sharedDialog.findViewById(R.id.note_frm);
        LinearLayout.LayoutParams params7456  = (LinearLayout.LayoutParams) noteFrm.getLayoutParams();
        params7456.width =  gameState.scaleWidthInt(170);
        params7456.height = scaleToScreen(70);
        params7456.leftMargin = gameState.scaleWidthInt(10);
        View notesImg  = sharedDialog.findViewById(R.id.notes_img);
        LinearLayout.LayoutParams params45l6  = (LinearLayout.LayoutParams) notesImg.getLayoutParams();
        params45l6.width =  gameState.scaleWidthInt(49);
        params45l6.height = scaleToScreen(39);
        TextView txtNote  = sharedDialog.findViewById(R.id.note_txt);
        LinearLayout.LayoutParams p89  = (LinearLayout.LayoutParams) txtNote.getLayoutParams();
        p89.leftMargin = gameState.scaleWidthInt(10);
        txtNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(30));
        txtNote.setTypeface(FontHolder.boldTypeface);

        infoFrm.setOnClickListener(new ButtonActionListener(this, infoFrm, 0));
        activateFrame.setOnClickListener(new ScreenClickListener(this, 22));
        ok.setOnClickListener(new ScreenClickListener(this, 23));
        info.setOnClickListener(new ButtonActionListener(this, infoFrm, 1));
        feedback.setOnClickListener(new ScreenClickListener(this, 24));
        activateButton.setOnClickListener(new ScreenClickListener(this, 25));
        noteFrm.setOnClickListener(new ScreenClickListener(this, 26));
        closeStone.setOnClickListener(new ButtonActionListener(this, notEnoughFrm, 2));
        sharedDialog.show();
        AppState.isPrivate = true;

    }
}
