package com.callalin.Activity;
import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.ui.listeners.DashboardDialogClickListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DialogLayoutParams;
import app.ui.listeners.ResourceViews;
import app.ui.list.MuseumAdapter;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.FontHolder;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import model.CouponItem;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardDialogs {

    public static long lastBonus;

    public ImageView[] rewardIcons;

    public LinearLayout rewardContainer;

    public MuseumAdapter dataSource;

    public Dialog boosterDialog2;

    public Dialog confirmDialog;

    public LinearLayout bottomContainer;

    public Dialog emojiDialog;

    public CountDownTimer countDownTimer;

    public FrameLayout backgroundFrame;

    public Dialog levelUpDialog;

    public Dialog blockingDialog;

    public ImageView[] iconViews = new ImageView[2];
    public boolean flag = false;
    public ImageView[] slotIcons = new ImageView[3];
    public LinearLayout[] slotLayouts = new LinearLayout[12];

    public AppState gameState;

    public Activity activity;

    public DashBoard dashBoard;

    public void showLevelUp(final long showChips, int showGems, int newLevel, long extraBonus) {
        PreferenceManager.editor.putInt("Player_Level", newLevel).commit();

        dashBoard.levelLabel.setText(activity.getString(R.string.lvl_dash, newLevel));
        if (levelUpDialog != null && levelUpDialog.isShowing() || blockingDialog != null && blockingDialog.isShowing())
            return;
        lastBonus = extraBonus;
        levelUpDialog = new Dialog(activity, R.style.DialogTheme);
        levelUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        levelUpDialog.setContentView(R.layout.level_up_dialog);
        levelUpDialog.setCancelable(false);

        levelUpDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        ImageView glow = (ImageView) levelUpDialog.findViewById(R.id.lvl_glow);
        FrameLayout.LayoutParams glowParams = (FrameLayout.LayoutParams) glow.getLayoutParams();
        glowParams.width = glowParams.height = scaleToScreen(540);

        final ImageView[] flags = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            flags[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "flag" + (i + 1), "id", levelUpDialog);
            FrameLayout.LayoutParams flagParams = (FrameLayout.LayoutParams) flags[i].getLayoutParams();
            flagParams.width = gameState.scaleWidthInt(304);
            flagParams.height = scaleToScreen(227);
            if (i == 0)
                flagParams.leftMargin = gameState.scaleWidthInt(-80);
            else
                flagParams.rightMargin = gameState.scaleWidthInt(-80);
        }

        TextView levelBase = (TextView) levelUpDialog.findViewById(R.id.level_base);
        FrameLayout.LayoutParams labelBaseParams = (FrameLayout.LayoutParams) levelBase.getLayoutParams();
        labelBaseParams.width = labelBaseParams.height = scaleToScreen(346);
        levelBase.setPadding(0, 0, 0, scaleToScreen(90));
        levelBase.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(80f));
        levelBase.setTypeface(FontHolder.boldTypeface);
        levelBase.setText(newLevel + "");

        View ribbon = levelUpDialog.findViewById(R.id.ribbon);
        FrameLayout.LayoutParams ribbonParams = (FrameLayout.LayoutParams) ribbon.getLayoutParams();
        ribbonParams.width = gameState.scaleWidthInt(581);
        ribbonParams.height = scaleToScreen(189);
        ribbonParams.topMargin = scaleToScreen(80);

        View rewardTxt = levelUpDialog.findViewById(R.id.img_reward_txt);
        FrameLayout.LayoutParams rewardTxtParams = (FrameLayout.LayoutParams) rewardTxt.getLayoutParams();
        rewardTxtParams.width = scaleToScreen(228);
        rewardTxtParams.height = scaleToScreen(29);
        rewardTxtParams.topMargin = gameState.scaleWidthInt(200);

        TextView txt;

        View linearLayout = levelUpDialog.findViewById(R.id.bg_gold_rel);
        LinearLayout.LayoutParams goldLLParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        goldLLParams.width = gameState.scaleWidthInt(204);
        goldLLParams.height = scaleToScreen(55);
        goldLLParams.bottomMargin = scaleToScreen(-30);
        View imgView = levelUpDialog.findViewById(R.id.img_gold);
        LinearLayout.LayoutParams imgViewParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        imgViewParams.width = scaleToScreen(76);
        imgViewParams.height = scaleToScreen(82);
        imgViewParams.leftMargin = gameState.scaleWidthInt(-20);
        txt = (TextView) levelUpDialog.findViewById(R.id.level_up_gold);
        txt.setText(PreferenceManager.formatGold(showChips));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36f));
        txt.setTypeface(FontHolder.boldTypeface);
        LinearLayout gemsLayout = (LinearLayout) levelUpDialog.findViewById(R.id.bg_gems_rel);
        goldLLParams = (LinearLayout.LayoutParams) gemsLayout.getLayoutParams();
        goldLLParams.width = gameState.scaleWidthInt(154);
        goldLLParams.height = scaleToScreen(55);
        goldLLParams.bottomMargin = scaleToScreen(-30);
        goldLLParams.leftMargin = gameState.scaleWidthInt(50);

        imgView = levelUpDialog.findViewById(R.id.img_gems);
        imgViewParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        imgViewParams.width = scaleToScreen(65);
        imgViewParams.height = scaleToScreen(51);
        imgViewParams.leftMargin = gameState.scaleWidthInt(-20);
        txt = (TextView) levelUpDialog.findViewById(R.id.level_up_gems);
        txt.setText(PreferenceManager.formatGems(showGems));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36f));
        txt.setTypeface(FontHolder.boldTypeface);

        RelativeLayout.LayoutParams btnLinParams = (RelativeLayout.LayoutParams) levelUpDialog.findViewById(R.id.btn_lin).getLayoutParams();
        btnLinParams.bottomMargin = scaleToScreen(20);

        LinearLayout okLL = (LinearLayout) levelUpDialog.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams okLLParams = (LinearLayout.LayoutParams) okLL.getLayoutParams();
        okLLParams.width = gameState.scaleWidthInt(238);
        okLLParams.height = scaleToScreen(82);

        linearLayout = levelUpDialog.findViewById(R.id.btn_bg_gold_rel);
        goldLLParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        goldLLParams.width = gameState.scaleWidthInt(80);
        goldLLParams.height = scaleToScreen(22);
        imgView = levelUpDialog.findViewById(R.id.btn_img_gold);
        imgViewParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        imgViewParams.width = imgViewParams.height = scaleToScreen(20);
        txt = (TextView) levelUpDialog.findViewById(R.id.btn_level_up_gold);
        txt.setText(PreferenceManager.formatGold(showChips));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16f));
        txt.setTypeface(FontHolder.boldTypeface);

        LinearLayout btnGemsLayout = (LinearLayout) levelUpDialog.findViewById(R.id.btn_bg_gems_rel);
        goldLLParams = (LinearLayout.LayoutParams) btnGemsLayout.getLayoutParams();
        goldLLParams.width = gameState.scaleWidthInt(66);
        goldLLParams.height = scaleToScreen(22);
        goldLLParams.leftMargin = gameState.scaleWidthInt(20);

        imgView = levelUpDialog.findViewById(R.id.btn_img_gems);
        imgViewParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        imgViewParams.width = scaleToScreen(20);
        imgViewParams.height = scaleToScreen(16);
        txt = (TextView) levelUpDialog.findViewById(R.id.btn_level_up_gems);
        txt.setText(PreferenceManager.formatGems(showGems));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16f));
        txt.setTypeface(FontHolder.boldTypeface);

        txt = (TextView) levelUpDialog.findViewById(R.id.collect_txt_ribbon);
        LinearLayout.LayoutParams collectLLParams = (LinearLayout.LayoutParams) txt.getLayoutParams();
        collectLLParams.width = gameState.scaleWidthInt(230);
        collectLLParams.height = scaleToScreen(33);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22f));
        collectLLParams.topMargin = scaleToScreen(5);
        txt.setTypeface(FontHolder.boldTypeface);

        // "OR" view Start
        txt = (TextView) levelUpDialog.findViewById(R.id.or_txt);
        LinearLayout.LayoutParams orTxtParams = (LinearLayout.LayoutParams) txt.getLayoutParams();

        orTxtParams.leftMargin = orTxtParams.rightMargin = gameState.scaleWidthInt(40);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(32f));
        txt.setTypeface(FontHolder.boldTypeface);
        // "OR" view End

        // WatchVideo Layout and ImageView and TextView setup Start
        RelativeLayout linearLayout1 = (RelativeLayout) levelUpDialog.findViewById(R.id.level_video_rel);
        LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) linearLayout1.getLayoutParams();
        videoParams.width = gameState.scaleWidthInt(238);
        videoParams.height = scaleToScreen(82);

        ImageView videoView = (ImageView) levelUpDialog.findViewById(R.id.video_img);
        RelativeLayout.LayoutParams videoImageParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        videoImageParams.width = gameState.scaleWidthInt(76);
        videoImageParams.height = scaleToScreen(75);

        imgView = levelUpDialog.findViewById(R.id.line_level_up_double);
        RelativeLayout.LayoutParams lineDoubleParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
        lineDoubleParams.width = gameState.scaleWidthInt(160);
        lineDoubleParams.height = scaleToScreen(31);
        lineDoubleParams.topMargin = scaleToScreen(8);
        lineDoubleParams.bottomMargin = scaleToScreen(5);
        lineDoubleParams.rightMargin = gameState.scaleWidthInt(4);

        imgView = levelUpDialog.findViewById(R.id.get_txt);
        LinearLayout.LayoutParams getTxtParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        getTxtParams.width = gameState.scaleWidthInt(41);
        getTxtParams.height = scaleToScreen(19);

        imgView = levelUpDialog.findViewById(R.id.double_gold_img);
        LinearLayout.LayoutParams doubleImgViewParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        doubleImgViewParams.width = doubleImgViewParams.height = scaleToScreen(20);
        doubleImgViewParams.leftMargin = doubleImgViewParams.rightMargin = gameState.scaleWidthInt(5);

        txt = (TextView) levelUpDialog.findViewById(R.id.level_up_double_gold);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(22f));
        txt.setTypeface(FontHolder.boldTypeface);
        txt.setText(" + " + PreferenceManager.formatBonusGold((showChips + extraBonus)));

        imgView = (ImageView) levelUpDialog.findViewById(R.id.watch_video_txt);
        RelativeLayout.LayoutParams watchVideoTxtParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
        watchVideoTxtParams.width = gameState.scaleWidthInt(152);
        watchVideoTxtParams.height = scaleToScreen(24);
        // WatchVideo Layout and ImageView and TextView setup End


        RelativeLayout boosterRel;

        // video Task Booster code Start
        boosterRel = (RelativeLayout) levelUpDialog.findViewById(R.id.btn_active_booster);
        RelativeLayout.LayoutParams activeBoosterParams = (RelativeLayout.LayoutParams) boosterRel.getLayoutParams();
        activeBoosterParams.width = scaleToScreen(188);
        activeBoosterParams.height = scaleToScreen(84);
        activeBoosterParams.rightMargin = gameState.scaleWidthInt(40);
        activeBoosterParams.topMargin = scaleToScreen(40);
        // The booster button shows only while no coupon time is left and the flag is set
        boosterRel.setVisibility(DashBoard.doubleXpCouponTime > 0 || !DashBoard.hideEventPanel ? View.GONE : View.VISIBLE);
        View timerImg = levelUpDialog.findViewById(R.id.ic_timer_booster);
        RelativeLayout.LayoutParams timerImgParams = (RelativeLayout.LayoutParams) timerImg.getLayoutParams();
        timerImgParams.width = scaleToScreen(50);
        timerImgParams.height = scaleToScreen(50);
        timerImgParams.leftMargin = gameState.scaleWidthInt(10);

        txt = (TextView) levelUpDialog.findViewById(R.id.active_txt);
        txt.setPadding(0, scaleToScreen(10), 0, gameState.scaleWidthInt(5));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(18f));
        txt.setTypeface(FontHolder.boldTypeface);

        txt = (TextView) levelUpDialog.findViewById(R.id.booster_txt);
        RelativeLayout.LayoutParams txtParams = (RelativeLayout.LayoutParams) txt.getLayoutParams();
        txtParams.topMargin = scaleToScreen(-5);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24f));
        txt.setTypeface(FontHolder.boldTypeface);
        // video Task Booster code End


        boosterRel.setOnClickListener(new DialogClickListener(this, 8));
        okLL.setOnClickListener(new DialogClickListener(this, 9));
        linearLayout1.setOnClickListener(new DialogClickListener(this, 10));
        levelUpDialog.show();

        int speed = -(2 * AppState.screenWidth);

        // Moves the video icon up and down endlessly
        TranslateAnimation gemAnim = new TranslateAnimation(0, 0, 0, speed / 720);
        gemAnim.setDuration(500);
        gemAnim.setRepeatCount(Animation.INFINITE);
        gemAnim.setRepeatMode(Animation.REVERSE);
        gemAnim.setFillAfter(false);
        gemAnim.setInterpolator(new LinearInterpolator());

        videoView.startAnimation(gemAnim);

        startSpin(glow);

        gemsLayout.setVisibility(showGems == 0 ? View.GONE : View.VISIBLE);
        btnGemsLayout.setVisibility(showGems == 0 ? View.GONE : View.VISIBLE);
    }


    public void showLottolandWinner(JSONObject jsonObject) {
        Objects.toString(jsonObject);
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new Dialog(activity, R.style.DialogTheme);
            confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmDialog.setContentView(R.layout.lottoland_winner_declare);
            confirmDialog.setCancelable(false);

            confirmDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) confirmDialog.findViewById(R.id.background).getLayoutParams();
            params.width = gameState.scaleWidthInt(806);
            params.height = scaleToScreen(453);

            TextView txt = confirmDialog.findViewById(R.id.title);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(36));
            txt.setTypeface(FontHolder.boldTypeface);

            txt = confirmDialog.findViewById(R.id.msg);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
            params1.topMargin = scaleToScreen(50);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26));
            txt.setTypeface(FontHolder.boldTypeface);

            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) confirmDialog.findViewById(R.id.base).getLayoutParams();
            params2.width = gameState.scaleWidthInt(726);
            params2.height = scaleToScreen(136);

            TextView[] title = new TextView[5];
            TextView[] ticket = new TextView[5];

            ImageView[] youWon = new ImageView[5];
            for (int i = 0; i < 5; i++) {
                title[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "title" + (i + 1), "id", confirmDialog);

                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "frm" + (i + 1), "id", confirmDialog);
                params3.width = gameState.scaleWidthInt(67);
                params3.height = scaleToScreen(50);
                params3.topMargin = scaleToScreen(10);

                youWon[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "you_won" + (i + 1), "id", confirmDialog);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) youWon[i].getLayoutParams();
                layoutParams.width = gameState.scaleWidthInt(106);
                layoutParams.height = scaleToScreen(32);
                layoutParams.topMargin = scaleToScreen(6);
                youWon[i].setVisibility(View.INVISIBLE);

                ticket[i] = (TextView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "ticket" + (i + 1), "id", confirmDialog);

                FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) ticket[i].getLayoutParams();
                params4.width = gameState.scaleWidthInt(56);
                params4.height = scaleToScreen(38);

                ticket[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24));
                ticket[i].setTypeface(FontHolder.boldTypeface);
            }

            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) confirmDialog.findViewById(R.id.button_linear).getLayoutParams();
            params3.topMargin = scaleToScreen(40);

            TextView cancelBtn = (TextView) confirmDialog.findViewById(R.id.cancel);
            LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) cancelBtn.getLayoutParams();
            params5.width = gameState.scaleWidthInt(166);
            params5.height = scaleToScreen(68);

            cancelBtn.setPadding(0, 0, 0, scaleToScreen(12));
            cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26));
            cancelBtn.setTypeface(FontHolder.boldTypeface);

            TextView buyBtn = (TextView) confirmDialog.findViewById(R.id.buy_ticket);
            LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) buyBtn.getLayoutParams();
            params6.width = gameState.scaleWidthInt(166);
            params6.height = scaleToScreen(68);
            params6.leftMargin = gameState.scaleWidthInt(20);

            buyBtn.setPadding(0, 0, 0, scaleToScreen(12));
            buyBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26));
            buyBtn.setTypeface(FontHolder.boldTypeface);
            confirmDialog.show();

            int totalCoins = 0;
            try {

                ArrayList<CouponItem> data = new Gson().fromJson(jsonObject.getJSONArray("alllotoland").toString(), new TypeToken<List<CouponItem>>() {
                }.getType());
                ArrayList<CouponItem> data2 = new Gson().fromJson(jsonObject.getJSONArray("lottoland").toString(), new TypeToken<List<CouponItem>>() {
                }.getType());


                ArrayList<Object> markers = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ticket[i].setText(String.valueOf(data.get(i).getTicketNumber()));
                    markers.add(data.get(i).getTicketId());
                }

                // Mark each winning ticket and add up its winnings
                for (int i = 0; i < data2.size(); i++) {
                    int index = markers.indexOf(data2.get(i).getTicketId());
                    youWon[index].setVisibility(View.VISIBLE);
                    totalCoins = totalCoins + data2.get(i).getWinAmount();
                }
                String date = jsonObject.getString("date");
                txt.setText(Html.fromHtml(activity.getString(R.string.lottoland_winner_date, date)));

                JSONObject json = new JSONObject();
                json.put("llw", new JSONObject());
                ServerRequests.sendUpdateUserProfile(json);

            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity, ">>DashbordDialog ", "Lottoland-popup", e);
                e.printStackTrace();
            }


            int finalTotalCoins = totalCoins;
            cancelBtn.setOnClickListener(new DashboardDialogClickListener(this, finalTotalCoins, 2));
            buyBtn.setOnClickListener(new DashboardDialogClickListener(this, finalTotalCoins, 3));


        }
    }
}
