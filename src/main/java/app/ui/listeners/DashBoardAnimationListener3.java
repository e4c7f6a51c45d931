/*
 * Once the animation this listener watches ends, the dashboard's third arrow icon is shown and the
 * stored scale animation is started on it.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.callalin.Activity.DashBoard;

public class DashBoardAnimationListener3 implements Animation.AnimationListener {
    public final ScaleAnimation animation;

    public final DashBoard dashboard;

    public DashBoardAnimationListener3(DashBoard board, ScaleAnimation scale) {
        this.dashboard = board;
        this.animation = scale;
    }

    @Override
    public void onAnimationStart(Animation anim) {
        // ignore
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
        // ignore
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // The icon is made visible before the animation starts, because a view that is not VISIBLE
        // does not draw, so the scaling would not be seen.
        dashboard.arrowIcon3.setVisibility(View.VISIBLE);
        dashboard.arrowIcon3.startAnimation(animation);
    }

}
