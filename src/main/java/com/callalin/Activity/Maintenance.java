/*
 * Full-screen maintenance screen that blocks the app until the user closes it. onCreate sizes each
 * view from the screen width, then signals the static handlers of AppState and DashBoard. It also
 * starts a countdown from AppState.endTime, cancels any bid timer and disconnects the socket. The
 * static handler and the countdown timer are both built with this activity. finish tears both
 * down. The close button also ends the whole process.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listeners.MaintenanceCountdownTimer;
import app.ui.listeners.MaintenanceMessageCallback;
import app.ui.listeners.UiVisibilityListener;

import com.callalin.R;

import app.socket.DialogUtils;

import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.SoundManager;

public class Maintenance extends Activity implements View.OnClickListener {
    /**
     * Static so that other classes can post messages here while this screen is alive. It is set to
     * null again in finish.
     */
    public static Handler handler;
    public AppState gameConfig = AppState.getInstance();
    public ImageView closeButton;
    public SoundManager appHelper;
    public TextView underDevelopmentText;
    public CountDownTimer countdownTimer;
    public int sdkVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        appHelper = SoundManager.getInstance(this);
        // Installs the crash handler for every thread in the process, not just for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        AppState.isRematchPending = false;
        handler = new Handler(new MaintenanceMessageCallback(this));

        TextView screenHeader = (TextView) findViewById(R.id.screen_header);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) screenHeader.getLayoutParams();
        // Widths use AppState's own width scaling, while heights and top margins use the local
        // scale method.
        layoutParams.width = gameConfig.scaleWidthInt(701);
        layoutParams.height = scale(74);
        layoutParams.topMargin = scale(20);
        screenHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(40f));
        screenHeader.setTypeface(FontHolder.boldTypeface);

        closeButton = (ImageView) findViewById(R.id.screen_close);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        params.width = params.height = scale(77);
        params.rightMargin = gameConfig.scaleWidthInt(20);
        params.topMargin = scale(20);

        params = (RelativeLayout.LayoutParams) findViewById(R.id.under_development_frm).getLayoutParams();
        params.width = gameConfig.scaleWidthInt(1124);
        params.height = scale(591);

        underDevelopmentText = (TextView) findViewById(R.id.under_development_txt);
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) underDevelopmentText.getLayoutParams();
        frameParams.width = gameConfig.scaleWidthInt(440);
        frameParams.topMargin = scale(-40);
        frameParams.leftMargin = gameConfig.scaleWidthInt(30);
        underDevelopmentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(32f));
        underDevelopmentText.setTypeface(FontHolder.boldTypeface);
        closeButton.setOnClickListener(this);
        // Each notification is sent only if that screen's handler exists, so a missing dashboard
        // or AppState handler is simply skipped.
        if (AppState.uiHandler != null) {
            AppState.uiHandler.sendEmptyMessage(1043);
        }
        if (DashBoard.uiHandler != null)
            DashBoard.uiHandler.sendEmptyMessage(1071);
        // AppState.endTime is in seconds and is converted to milliseconds, with one tick per
        // second. For example, an endTime of 90 gives 90000 ms.
        countdownTimer = new MaintenanceCountdownTimer(this, AppState.endTime * 1000L, 1000L).start();
        if (DialogUtils.bidTimer != null)
            DialogUtils.bidTimer.cancel();
        // Cancelling the bid timer and disconnecting the socket stop game traffic while
        // maintenance is shown.
        AppState.isChatEnabled = true;
        DialogUtils.disconnectSocket();
        sdkVersion = Build.VERSION.SDK_INT;

        // immersive full-screen: hide navigation and status bars
        getWindow().getDecorView().setSystemUiVisibility(
                5894);
        final View decorView = getWindow().getDecorView();
        // Hands the decor view to UiVisibilityListener so it can react when the system bars change
        // visibility.
        decorView.setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this, decorView));
    }

    /**
     * Scales a length from a 720-unit base to the real screen width, with integer division that
     * truncates. For example, a width of 1080 and in = 74 give 1080*74/720 = 111.
     */
    public final int scale(int in) {
        return (AppState.screenWidth * in) / 720;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {

        // The static handler is cleared so that other code no longer posts to a finished screen.
        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        AppState.dismissAllDialogs(this, "Maitenance");
        super.finish();
        // No enter animation is given, only the exit animation for this screen.
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public void onClick(View v) {
        // Closing plays the click sound, finishes the screen and then exits the process, so the
        // app does not fall back to an earlier screen.
        if (v == closeButton) {
            appHelper.playButtonClick();
            finish();
            System.exit(0);
        }
    }

    /**
     * Pads values below 10 with a leading zero. For example, 7 gives "07" and 12 gives "12".
     */
    public final String twoDigits(long n) {
        return (n < 10) ? "0" + (n) : "" + (n);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Immersive mode is reapplied each time the window regains focus, and only on KitKat or
        // newer.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    5894);
        }
    }
}
