/*
 * Runs the end of the booster coupon animations on the dashboard, one listener per coupon. Each
 * start hides the back image, and each end hides its own coupon. Only the listener whose index is
 * total - 1 slides the purchase layout out and clears couponItems. That listener then either shows
 * the multiplier or, when currentTrump is not empty, posts it to the dashboard handler as code
 * 1053.
 */
package app.ui.listeners;

import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.callalin.Activity.DashBoard;
import com.callalin.R;

public class PopupAnimationListener implements Animation.AnimationListener {
    public final DashBoard dashboard;
    public final int index;
    public final int total;

    public PopupAnimationListener(DashBoard dashboard, int index, int total) {
        this.dashboard = dashboard;
        this.index = index;
        this.total = total;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dashboard.backPurchaseBoosterImage.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dashboard.couponLayouts[index].setVisibility(View.INVISIBLE);
        // With total 3, only the listener with index 2 runs this block, so it has to be the last
        // coupon to finish.
        if (index == total - 1) {
            Animation popupOut = AnimationUtils.loadAnimation(dashboard, R.anim.popup_out);
            dashboard.boosterPurchaseLayout.startAnimation(popupOut);
            dashboard.boosterPurchaseLayout.setVisibility(View.GONE);
            dashboard.couponItems.clear();
            if (dashboard.animationBusy) {
                dashboard.showMultiplier();
            } else if (!dashboard.currentTrump.equals("")) {
                Message msg = new Message();
                msg.obj = dashboard.currentTrump;
                msg.what = 1053;
                DashBoard.uiHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
