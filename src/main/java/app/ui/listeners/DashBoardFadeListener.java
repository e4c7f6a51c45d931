/*
 * Restores the dashboard dialog's resting state after a fade animator stops. It shows the second
 * arrow and the reward text, hides the house frame, and clears both the board's current animator
 * and the helper's animating flag.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.callalin.Activity.DashBoard;

public class DashBoardFadeListener extends AnimatorListenerAdapter {
    private final DashBoard board;

    public DashBoardFadeListener(DashBoard board) {
        this.board = board;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        board.dialogHelper.arrowImages[1].setVisibility(View.VISIBLE);
        board.dialogHelper.houseFrame.setVisibility(View.INVISIBLE);
        board.dialogHelper.rewardText.setVisibility(View.VISIBLE);
        board.currentAnimator = null;
        board.dialogHelper.isAnimating = false;
    }
    /**
     * Cancel repeats the end steps, so a cancelled fade leaves the same state. Animator also calls
     * end after cancel, and these steps give the same result when run twice.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        board.dialogHelper.arrowImages[1].setVisibility(View.VISIBLE);
        board.dialogHelper.houseFrame.setVisibility(View.INVISIBLE);
        board.dialogHelper.rewardText.setVisibility(View.VISIBLE);
        board.currentAnimator = null;
        board.dialogHelper.isAnimating = false;
    }
}
