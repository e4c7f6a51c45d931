package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callalin.R;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.ScreenClickListener;
import app.ui.listeners.VisibilityUpdater;
import model.PlayerInfo2;
import app.util.AppState;
import app.util.FontHolder;
import java.util.ArrayList;

public class DashboardDialogs {
    // Simple dialog
    public Dialog alertDialog;
    public TextView messageText;
    public ImageView closeButton;
    public ArrayList<PlayerInfo2.BoosterItem> historyList;
    public ImageView[] iconViews = new ImageView[2];
    public int selectedIndex3 = 0;
    public AppState gameState;
    public Activity activity;

    /***
     * Squeezes the box horizontally and back, and updates the views' visibility shortly after the animation starts
     */
    public void hideWithAnimation(final FrameLayout box, final TextView tagView, final FrameLayout frame, final LinearLayout list, final TextView text,
                                  final boolean hideBox,final boolean hideBoxRow) {
        ScaleAnimation scaleAnim1 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnim1.setDuration(250);
        scaleAnim1.setFillAfter(false);
        scaleAnim1.setInterpolator(new LinearInterpolator());
        scaleAnim1.setRepeatMode(Animation.REVERSE);
        scaleAnim1.setRepeatCount(1);
        box.startAnimation(scaleAnim1);

        scaleAnim1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                Handler uiHandler = DashBoard.uiHandler;
                if(uiHandler  !=null) {
                    uiHandler.postDelayed(new VisibilityUpdater(frame, hideBox,list,hideBoxRow,text,tagView), 250);
                }
            }
        });
    }


    public void showAlertDialog(String msgStr, String infoStr, String trueStr, String falseStr) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new Dialog(activity, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        View pauseDialog = alertDialog.findViewById(R.id.alert_main_bg);
        pauseDialog.setPadding(scaleToScreen(20), scaleToScreen(20), scaleToScreen(20), scaleToScreen(20));

        FrameLayout.LayoutParams pauseDialogBg = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.alert_bg).getLayoutParams();

        pauseDialogBg.width = gameState.scaleWidth(730);
        pauseDialogBg.height = scaleToScreen(431);

        TextView title =  alertDialog.findViewById(R.id.alert_title);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) title.getLayoutParams();
        lp.topMargin = scaleToScreen(10);


        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(40));
        title.setTypeface(FontHolder.boldTypeface);

        ImageView closeIcon = (ImageView) alertDialog.findViewById(R.id.alert_close);
        RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) closeIcon.getLayoutParams();
        lp5.height = lp5.width = scaleToScreen(76);
        lp5.topMargin = scaleToScreen(-20);
        lp5.rightMargin = gameState.scaleWidth(-20);

        TextView msg =  alertDialog.findViewById(R.id.alert_message);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        lp1.topMargin = lp1.bottomMargin = scaleToScreen(20);
        lp1.rightMargin = lp1.leftMargin = gameState.scaleWidth(20);


        msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(30));
        msg.setTypeface(FontHolder.boldTypeface);

        View buttonLayout = alertDialog.findViewById(R.id.alert_button_linear);
        RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) buttonLayout.getLayoutParams();
        buttonLayoutParams.bottomMargin = scaleToScreen(20);

        TextView yes =  alertDialog.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams buttonLayoutParams1 = (LinearLayout.LayoutParams) yes.getLayoutParams();
        buttonLayoutParams1.width = gameState.scaleWidth(178);
        buttonLayoutParams1.height = scaleToScreen(72);

        yes.setPadding(0, 0, 0, gameState.scaleHeight(10));
        yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));
        yes.setTypeface(FontHolder.boldTypeface);

        TextView no =  alertDialog.findViewById(R.id.alert_no);
        LinearLayout.LayoutParams buttonLayoutParams2 = (LinearLayout.LayoutParams) no.getLayoutParams();
        buttonLayoutParams2.width = gameState.scaleWidth(178);
        buttonLayoutParams2.height = scaleToScreen(72);

        no.setPadding(0, 0, 0, gameState.scaleHeight(10));
        no.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));
        no.setTypeface(FontHolder.boldTypeface);

        yes.setText(trueStr);
        no.setText(falseStr);

        if(falseStr.equals(""))
            no.setVisibility(View.GONE);
        else no.setVisibility(View.VISIBLE);

        if(msgStr.contains("booster")){
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleTextSize(32));
            title.setPadding(0,scaleToScreen(10),0,0);
        }

        yes.setOnClickListener(new DialogActionClickListener(this,trueStr,infoStr));

        if(trueStr.equals("Mini Game")) {
            closeIcon.setVisibility(View.VISIBLE);
        }

        closeIcon.setOnClickListener(new ScreenClickListener(this,0));
        no.setOnClickListener(new ScreenClickListener(this,1));
        title.setText(msgStr);

        msg.setText(infoStr);

        alertDialog.show();
   }



}
