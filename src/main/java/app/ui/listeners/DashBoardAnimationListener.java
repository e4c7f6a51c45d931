/*
 * When a dashboard animation ends, counts the shown point total up over one second, from its value
 * before the latest reward to the current total.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.callalin.Activity.DashBoard;
import com.callalin.Utils.PreferenceManager;

public class DashBoardAnimationListener implements Animation.AnimationListener {
    public final DashBoard board;

    public DashBoardAnimationListener(DashBoard board) { this.board = board; }

    @Override public void onAnimationStart  (Animation animation) {}
    @Override public void onAnimationRepeat (Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // The total is earned plus bonus plus reward points from preferences, and the start is
        // that total minus board.rewardStage. For example, a total of 500 with rewardStage 120
        // animates 380 to 500 linearly, and ViewUpdateListener receives each value.
        int start = PreferenceManager.getPointsEarned()
                + PreferenceManager.getBonusPoints()
                + PreferenceManager.getRewardPoints();

        int startVal = start - board.rewardStage;
        ValueAnimator anim = ValueAnimator.ofInt(startVal, start);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(1000);
        anim.start();
        anim.addUpdateListener(new ViewUpdateListener(this));
    }
}
