package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.media.SoundPool;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import app.ui.listeners.ButtonActionListener;
import listeners.ClickConsumer;
import listeners.DayCountAppender;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DialogLayoutParams;
import listeners.MillisTimeSetter;
import listeners.RemainderTimeSetter;
import app.ui.listeners.ResourceViews;
import listeners.TouchConsumer;
import app.ui.list.SpadesMasterAdapter;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.ColorItemDecoration;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardDialogs {
    public static Dialog sharedDialog;
    public Dialog dialog;
    public TextView eventTimerText;
    public SeekBar progressBar;
    public TextView spinPointsText;
    public TextView claimButton;
    public FrameLayout spinFrame;
    public TextView rewardFromText;
    public FrameLayout houseFrame;
    public ImageView glowImage;
    public ImageView rightCurtainImage;
    public TextView pointsLabel;
    public TextView claimRewardText;
    public TextView rewardText;
    public FrameLayout extraFrame;
    public FrameLayout sideFrame;
    public long lastTapTime = 0L;
    public ImageView[] iconViews = new ImageView[2];
    public TextView[] countTexts = new TextView[3];
    public ImageView[] arrowImages = new ImageView[2];
    public ImageView[] rewardImages = new ImageView[3];
    public TextView[] labelTexts = new TextView[3];
    public AppState gameState;
    public SoundManager albumRepository;
    public LoadingDialog callback;
    public Activity activity;
    public DashBoard dashBoard;

    public void showTaskRewardDialog(String point) {
        if(dialog != null && dialog.isShowing()) return;
        SoundManager soundManager = albumRepository;
        Objects.requireNonNull(soundManager);
        // Card-open sound, only when sound is enabled
        try {
            if (PreferenceManager.isSoundEnabled() && soundManager.canPlaySound(soundManager.context)) {
                SoundPool pool = SoundManager.soundPool;
                pool.play(SoundManager.cardOpenSoundId, SoundManager.volume, SoundManager.volume, 1, 0, 1.0F);
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(soundManager.context, ">>>SOUND", "MiniGameCardOpen", e);
            e.printStackTrace();
        }
        AppState.isPrivate=true;
        Objects.requireNonNull(dashBoard);
        dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spades_master);
        dialog.setCancelable(false);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.PauseDialogAnimation;

        FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.main_bg).getLayoutParams();
        mainParams.width = gameState.scaleWidthInt(876);
        mainParams.height = scaleToScreen(576);
        FrameLayout.LayoutParams txtParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.txt).getLayoutParams();
        txtParams.width = gameState.scaleWidthInt(307);
        txtParams.height = scaleToScreen(44);
        txtParams.topMargin = scaleToScreen(16);

        ImageView close = dialog.findViewById(R.id.close);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) close.getLayoutParams();
        p.height = p.width = scaleToScreen(78);

        ImageView info = dialog.findViewById(R.id.info);
        p = (FrameLayout.LayoutParams) info.getLayoutParams();
        p.height = p.width = scaleToScreen(70);
        p.topMargin = scaleToScreen(10);
        p.leftMargin = gameState.scaleWidthInt(10);

        ImageView feedback = dialog.findViewById(R.id.feedback);
        p = (FrameLayout.LayoutParams) feedback.getLayoutParams();
        p.height = p.width = scaleToScreen(70);
        p.leftMargin = gameState.scaleWidthInt(90);
        p.topMargin = scaleToScreen(10);

        FrameLayout.LayoutParams centerParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.center_frm).getLayoutParams();
        centerParams.width = gameState.scaleWidthInt(834);
        centerParams.height = scaleToScreen(413);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dialog.findViewById(R.id.girl).getLayoutParams();
        params.leftMargin = gameState.scaleWidthInt(-70);
        params.width = gameState.scaleWidthInt(289);
        params.height = scaleToScreen(421);

        params = (RelativeLayout.LayoutParams) dialog.findViewById(R.id.trans).getLayoutParams();
        params.width = gameState.scaleWidthInt(641);
        params.height = scaleToScreen(114);
        params.topMargin = scaleToScreen(16);

        TextView lay = dialog.findViewById(R.id.title1);
        RelativeLayout.LayoutParams par1 = (RelativeLayout.LayoutParams) lay.getLayoutParams();
        par1.topMargin = scaleToScreen(10);
        lay.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(20));
        lay.setTypeface(FontHolder.boldTypeface);

        LinearLayout.LayoutParams layoutParams;
        for (int i = 0; i < arrowImages.length; i++) {
            layoutParams = (LinearLayout.LayoutParams)DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "block" + (i + 1), "id", dialog);
            layoutParams.width = layoutParams.height = scaleToScreen(66);
            arrowImages[i] = (ImageView) ResourceViews.findViewByResourceName(activity, activity.getResources(), "coin" + (i + 1), "id", dialog);
            FrameLayout.LayoutParams coinParams = (FrameLayout.LayoutParams) arrowImages[i].getLayoutParams();
            coinParams.width = scaleToScreen(i == 0 ? 40 : 49);
            coinParams.height = scaleToScreen(i == 0 ? 47 : 51);
        }

        progressBar = dialog.findViewById(R.id.seekBar);
        p = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        p.width = gameState.scaleWidthInt(366);
        p.height = scaleToScreen(26);
        progressBar.setOnTouchListener(TouchConsumer.INSTANCE);
        spinPointsText = dialog.findViewById(R.id.point_event);
        FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) spinPointsText.getLayoutParams();
        par.bottomMargin = scaleToScreen(8);
        spinPointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24));
        spinPointsText.setTypeface(FontHolder.boldTypeface);

        rewardText = dialog.findViewById(R.id.reward_txt);
        par = (FrameLayout.LayoutParams) rewardText.getLayoutParams();
        par.width = gameState.scaleWidthInt(84);
        par.height = scaleToScreen(24);
        par.bottomMargin = scaleToScreen(-6);
        rewardText.setPadding(0, 0, 0, scaleToScreen(2));
        rewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(16));
        rewardText.setTypeface(FontHolder.boldTypeface);
        TextView camp = dialog.findViewById(R.id.point_progress_event_txt);
        RelativeLayout.LayoutParams par3 = (RelativeLayout.LayoutParams) camp.getLayoutParams();
        par3.topMargin = scaleToScreen(-26);
        camp.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(18));
        camp.setTypeface(FontHolder.boldTypeface);

        p = (FrameLayout.LayoutParams) dialog.findViewById(R.id.timer_rel).getLayoutParams();
        p.width = gameState.scaleWidthInt(206);
        p.height = scaleToScreen(52);
        p.bottomMargin = scaleToScreen(16);
        layoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.timer_icon).getLayoutParams();
        layoutParams.height = layoutParams.width = scaleToScreen(33);

        eventTimerText = dialog.findViewById(R.id.event_timer);
        layoutParams = (LinearLayout.LayoutParams) eventTimerText.getLayoutParams();
        layoutParams.leftMargin = gameState.scaleWidthInt(10);
        eventTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(28));
        eventTimerText.setTypeface(FontHolder.boldTypeface);

        claimButton = dialog.findViewById(R.id.claim_btn);
        par1 = (RelativeLayout.LayoutParams) claimButton.getLayoutParams();
        par1.width = gameState.scaleWidthInt(194);
        par1.height = scaleToScreen(88);
        par1.bottomMargin = scaleToScreen(10);
        claimButton.setPadding(0, 0, 0, scaleToScreen(4));
        claimButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(24));
        claimButton.setTypeface(FontHolder.boldTypeface);
        FrameLayout info_frm = dialog.findViewById(R.id.info_frm);

        layoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.info_girl).getLayoutParams();
        layoutParams.width = gameState.scaleWidthInt(289);
        layoutParams.height = scaleToScreen(421);
        layoutParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.info_rel).getLayoutParams();
        layoutParams.width = gameState.scaleWidthInt(672);
        layoutParams.height = scaleToScreen(358);
        layoutParams.leftMargin = gameState.scaleWidthInt(-100);
        layoutParams.bottomMargin = scaleToScreen(20);
        RelativeLayout.LayoutParams par2 = (RelativeLayout.LayoutParams) dialog.findViewById(R.id.tooltip_rel_info).getLayoutParams();
        par2.leftMargin = gameState.scaleWidthInt(80);
        par2.rightMargin = gameState.scaleWidthInt(40);

        TextView title_info = dialog.findViewById(R.id.info_title);
        RelativeLayout.LayoutParams parr = (RelativeLayout.LayoutParams) title_info.getLayoutParams();
        parr.height = scaleToScreen(60);
        parr.leftMargin = parr.rightMargin = gameState.scaleWidthInt(20);
        title_info.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26));
        title_info.setTypeface(FontHolder.boldTypeface);

        RecyclerView recyclerView = dialog.findViewById(R.id.sm_recycle_info);
        par2 = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        par2.bottomMargin = scaleToScreen(20);
        SpadesMasterAdapter adapter1 = new SpadesMasterAdapter(activity, dialog, callback, lastTapTime);
        recyclerView.setAdapter(adapter1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.f(new ColorItemDecoration("#F15B0C", "#853F19", 6));
        new androidx.recyclerview.widget.x_2().a(recyclerView);

        info.setOnClickListener(new ButtonActionListener(this, info_frm, 7));
        feedback.setOnClickListener(new DialogClickListener(this,21));
        close.setOnClickListener(new DialogClickListener(this,22));
        info_frm.setOnClickListener(new ButtonActionListener(this, info_frm, 8));
        claimButton.setOnClickListener(new DialogClickListener(this,23));
        try{
            JSONObject resp=new JSONObject(point);
            resp=resp.getJSONObject("data");
            claimButton.setVisibility(resp.getInt("isclaim") == 1 ? View.VISIBLE : View.GONE);
            JSONObject jbj=resp.getJSONObject("task");
            JSONObject reward=jbj.getJSONObject("reward");
            progressBar.setMax(jbj.getInt("point"));
            progressBar.setProgress(resp.getInt("cmp"));
            spinPointsText.setText(resp.getInt("cmp")+"/"+jbj.getInt("point"));
            switch (reward.getString("type")){
                case "gems":
                    rewardText.setVisibility(View.VISIBLE);
                    rewardText.setText(PreferenceManager.NumberWithCommas(reward.getLong("gems")));
                    arrowImages[1].setBackgroundResource(R.drawable.ic_gems);
                    break;
                case "gold":
                    rewardText.setVisibility(View.VISIBLE);
                    rewardText.setText(PreferenceManager.NumberWithCommas(reward.getLong("gold")));
                    arrowImages[1].setBackgroundResource(R.drawable.coin);
                    break;
                case "coupon":
                    rewardText.setVisibility(View.VISIBLE);
                    rewardText.setText("x1");
                    arrowImages[1].setBackgroundResource(activity.getResources().getIdentifier(reward.getString("name")+"_big", "drawable", activity.getPackageName()));
                    break;
                case "stone":
                    rewardText.setVisibility(View.VISIBLE);
                    rewardText.setText("x"+ PreferenceManager.NumberWithCommas(reward.getLong("stone")));
                    arrowImages[1].setBackgroundResource(activity.getResources().getIdentifier("stone"+"_"+reward.getString("color"), "drawable", activity.getPackageName()));
                    break;
                case "notes":
                    p = (FrameLayout.LayoutParams) arrowImages[1].getLayoutParams();
                    p.width = scaleToScreen(49);
                    p.height = scaleToScreen(39);

                    rewardText.setText("x"+reward.getLong("notes"));
                    arrowImages[1].setBackgroundResource(R.drawable.enough_notes);
                    break;
            }
        }catch (JSONException e){
            ServerRequests.sendExceptionLog(activity,">>DashbordDialog ","Method-CyranixMaster",e);
            e.printStackTrace();
        }


        spinFrame = dialog.findViewById(R.id.store_frmTM);
        spinFrame.setOnClickListener(ClickConsumer.INSTANCE);
        layoutParams = (LinearLayout.LayoutParams) ((ImageView) dialog.findViewById(R.id.congo_txtTM)).getLayoutParams();
        layoutParams.width = gameState.scaleWidthInt(532);
        layoutParams.height = scaleToScreen(74);

        rewardFromText = dialog.findViewById(R.id.reward_from_txtTM);
        layoutParams = (LinearLayout.LayoutParams) rewardFromText.getLayoutParams();
        layoutParams.topMargin = scaleToScreen(20);
        rewardFromText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(40));
        rewardFromText.setTypeface(FontHolder.boldTypeface);

        houseFrame = dialog.findViewById(R.id.framTM);

        p = (FrameLayout.LayoutParams) (glowImage = dialog.findViewById(R.id.glowTM)).getLayoutParams();
        p.width = p.height = scaleToScreen(235);
        p = (FrameLayout.LayoutParams) (rightCurtainImage = dialog.findViewById(R.id.stoneTM)).getLayoutParams();
        p.width = gameState.scaleWidthInt(100);
        p.height = scaleToScreen(95);
        p = (FrameLayout.LayoutParams) (pointsLabel = dialog.findViewById(R.id.stone_valueTM)).getLayoutParams();
        p.topMargin = scaleToScreen(80);

        p = (FrameLayout.LayoutParams) ((claimRewardText = dialog.findViewById(R.id.claim_btn_reward)).getLayoutParams());
        p.height = scaleToScreen(90);
        claimRewardText.setPadding(0, 0, 0, scaleToScreen(16));
        claimRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(32));
        claimRewardText.setTypeface(FontHolder.boldTypeface);

        ImageView img1 = dialog.findViewById(R.id.s_img1);
        p = (FrameLayout.LayoutParams) img1.getLayoutParams();
        p.width = gameState.scaleWidthInt(314);
        p.height = scaleToScreen(223);
        img1 = dialog.findViewById(R.id.s_img2);
        p = (FrameLayout.LayoutParams) img1.getLayoutParams();
        p.width = gameState.scaleWidthInt(314);
        p.height = scaleToScreen(223);

        // Fill the event timer from the remaining countdown
        long countdown = DashBoard.boosterCountdown;
        if (countdown > 86400L) {
            StringBuilder timerText1 = new StringBuilder();
            DayCountAppender.append(DashBoard.boosterCountdown, 86400L, 1L, timerText1, "D ");
            RemainderTimeSetter.set(DashBoard.boosterCountdown, 86400L, timerText1, eventTimerText);
        } else {
            if (countdown > 3600L) {
                MillisTimeSetter.set(countdown, 1000L, eventTimerText);
            }
        }
        dialog.show();
    }
}
