/*
 * Ends a flip of the collect panel by showing the side that matches board.isFrontVisible. The
 * front shows the collect button in place of the progress bar, and the other side shows the bar
 * and the foreground frame. Both sides then show arrowIcon3 and start the scale animation passed
 * in.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.callalin.Activity.DashBoard;

public class CollectFlipAnimationListener implements Animation.AnimationListener {
    public final DashBoard board;
    public final ScaleAnimation scaleAnimation;

    public CollectFlipAnimationListener(DashBoard dashBoard, ScaleAnimation scaleAnimation) {
        this.board = dashBoard;
        this.scaleAnimation = scaleAnimation;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {

        if (board.isFrontVisible) {
            if (board.collectBar.getAnimation() != null)
                board.collectBar.clearAnimation();
            board.collectBar.setVisibility(View.GONE);
            board.collectButton.setVisibility(View.VISIBLE);

            if (DashBoard.uiHandler != null) {
                // While not collecting, ResultScreenTask.noOp is posted to run after 1.5 s.
                if (!board.collecting)
                    DashBoard.uiHandler.postDelayed(ResultScreenTask.noOp, 1500);
            }
            board.arrowIcon3.setVisibility(View.VISIBLE);
            board.arrowIcon3.startAnimation(scaleAnimation);
        } else {
            // The collect button and bar swap the opposite way from the front case.
            board.collectButton.setVisibility(View.GONE);
            board.collectBar.setVisibility(View.VISIBLE);
            board.foregroundFrame.setVisibility(View.VISIBLE);
            board.arrowIcon3.setVisibility(View.VISIBLE);
            board.arrowIcon3.startAnimation(scaleAnimation);
        }

    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }
}
