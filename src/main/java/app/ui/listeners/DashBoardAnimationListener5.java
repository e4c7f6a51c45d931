package app.ui.listeners;

import android.view.animation.Animation;

import app.socket.ServerRequests;
import com.callalin.Activity.DashBoard;

/**
 * Outer daily-spin wheel (started when no round is running): spin sound on start; when it stops, claims the
 * spin result (the inner wheel has no listener in that case).
 */
public class DashBoardAnimationListener5 implements Animation.AnimationListener {
    public final DashBoard dashboard;

    public DashBoardAnimationListener5(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dashboard.soundManager.playSpinSound();
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The loader covers the wait for the spin claim sent next.
        dashboard.loader.setMessage("Please Wait...");
        dashboard.loader.show();
        ServerRequests.sendClaimSpinBoost(
                dashboard.goldIndex,
                dashboard.boostIndex,
                dashboard.fromNotification);
        // The spin button is re-enabled as soon as the wheel stops, before any reply to the claim
        // arrives.
        dashboard.spinButton.setEnabled(true);
    }
}
