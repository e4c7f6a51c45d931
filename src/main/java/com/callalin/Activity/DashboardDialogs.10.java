package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import app.ui.listeners.ScreenClickListener;
import app.util.AppState;
import app.util.FontHolder;
import app.util.SoundManager;

public class DashboardDialogs {

    public Activity activity;
    public AppState gameState;

    public Dialog dialog2;
    public SoundManager albumRepository;

    public FrameLayout[] rewardFrames;
    public ImageView[] glowImages;

    public ImageView[] iconViews = new ImageView[2];
    public LinearLayout buttonLayout;

    public void showDialog() {

        if (dialog2 != null && dialog2.isShowing())
            return;
        albumRepository.playChallenge();
        dialog2 = new Dialog(activity, R.style.DialogTheme);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.hourly_bonus);
        dialog2.setCancelable(false);
        WindowManager.LayoutParams lWindowParams = dialog2.getWindow().getAttributes();
        lWindowParams.windowAnimations = R.style.PauseDialogAnimation;

        FrameLayout.LayoutParams frameParams;
        frameParams = (FrameLayout.LayoutParams) dialog2.findViewById(R.id.background)
                .getLayoutParams();
        frameParams.width = gameState.scaleWidth(830);
        frameParams.height = scaleToScreen(481);
        ImageView title = dialog2.findViewById(R.id.title);
        RelativeLayout.LayoutParams relparams = (RelativeLayout.LayoutParams) title
                .getLayoutParams();
        relparams.width = gameState.scaleWidth(660);
        relparams.height = scaleToScreen(102);
        ImageView close = dialog2.findViewById(R.id.close);
        relparams = (RelativeLayout.LayoutParams) close
                .getLayoutParams();
        relparams.width = scaleToScreen(70);
        relparams.height = scaleToScreen(70);
        frameParams = (FrameLayout.LayoutParams) dialog2.findViewById(R.id.background)
                .getLayoutParams();
        frameParams.topMargin = scaleToScreen(- 20);


        relparams = (RelativeLayout.LayoutParams) dialog2.findViewById(R.id.btn_lin)
                .getLayoutParams();
        relparams.bottomMargin = scaleToScreen(20);


        LinearLayout alertYes = dialog2.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) alertYes.getLayoutParams();
        params.width = gameState.scaleWidth(238);
        params.height = scaleToScreen(82);


        params = (LinearLayout.LayoutParams) dialog2.findViewById(R.id.btn_bg_gold_rel).getLayoutParams();
        params.width = gameState.scaleWidth(80);
        params.height = scaleToScreen(22);

        params = (LinearLayout.LayoutParams) dialog2.findViewById(R.id.btn_img_gold).getLayoutParams();
        params.width = scaleToScreen(20);
        params.height = scaleToScreen(20);


        TextView gold = dialog2.findViewById(R.id.btn_level_up_gold);
        gold.setText(PreferenceManager.z0(AppState.lastTime));
        gold.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleText(16.0F));
        gold.setTypeface(FontHolder.boldTypeface);

        TextView orText = dialog2.findViewById(R.id.or_txt);
        params = (LinearLayout.LayoutParams) orText
                .getLayoutParams();
        params.leftMargin = gameState.scaleWidth(40);
        params.rightMargin = gameState.scaleWidth(40);

        orText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleText(32.0F));
        orText.setTypeface(FontHolder.boldTypeface);

        RelativeLayout level_video_rel = dialog2.findViewById(R.id.level_video_rel);
        params = (LinearLayout.LayoutParams) level_video_rel
                .getLayoutParams();
        params.width = gameState.scaleWidth(238);
        params.height = scaleToScreen(82);


        ImageView video_img = dialog2.findViewById(R.id.video_img);
        relparams = (RelativeLayout.LayoutParams) video_img
                .getLayoutParams();

        relparams.width = gameState.scaleWidth(76);
        relparams.height = scaleToScreen(75);


        relparams = (RelativeLayout.LayoutParams) dialog2.findViewById(R.id.line_level_up_double).getLayoutParams();
        relparams.width = gameState.scaleWidth(160);
        relparams.height = scaleToScreen(31);
        relparams.topMargin = scaleToScreen(8);
        relparams.bottomMargin = scaleToScreen(5);
        relparams.rightMargin = gameState.scaleWidth(4);


        params = (LinearLayout.LayoutParams) dialog2.findViewById(R.id.get_txt).getLayoutParams();
        params.width = gameState.scaleWidth(41);
        params.height = scaleToScreen(19);

        params = (LinearLayout.LayoutParams) dialog2.findViewById(R.id.double_gold_img).getLayoutParams();
        params.width = scaleToScreen(20);
        params.height = scaleToScreen(20);
        params.leftMargin = gameState.scaleWidth(5);
        params.rightMargin = gameState.scaleWidth(5);

        TextView levelUpDoubleGold = dialog2.findViewById(R.id.level_up_double_gold);
        levelUpDoubleGold.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleText(22.0F));
        levelUpDoubleGold.setTypeface(FontHolder.boldTypeface);
        levelUpDoubleGold.setText(" + " + PreferenceManager.z0(AppState.lastTime + (long) (AppState.lastTime * AppState.scaleFactor)));

        ImageView watchVideoText = dialog2.findViewById(R.id.watch_video_txt);
        relparams = (RelativeLayout.LayoutParams) watchVideoText
                .getLayoutParams();
        relparams.width = gameState.scaleWidth(152);
        relparams.height = scaleToScreen(24);


        TextView collectText = dialog2.findViewById(R.id.collect_txt_ribbon);
        params = (LinearLayout.LayoutParams) collectText.getLayoutParams();
        params.width = gameState.scaleWidth(230);
        params.height = scaleToScreen(33);
        params.topMargin = scaleToScreen(5);

        collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleText(24.0F));
        collectText.setTypeface(FontHolder.boldTypeface);


        // The shared listener picks its action from the code passed in
        level_video_rel.setOnClickListener(new ScreenClickListener(this, 12));

        alertYes.setOnClickListener(new ScreenClickListener(this, 13));

        close.setOnClickListener(new ScreenClickListener(this, 14));


        dialog2.show();
    }

}
