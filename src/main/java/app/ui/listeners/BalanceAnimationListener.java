/*
 * Drives the dashboard's balance animation. Half a second after the watched animation starts, it
 * posts a UiRunnable carrying the JSON data to the dashboard's UI handler. When the animation
 * ends, it refreshes the gem count, hides the spin frame, and after a one-second delay moves and
 * scales the house frame onto the dashboard's hit rectangle. Any animator still held by the
 * dashboard is cancelled first, and the new one replaces it, so only one house animation is
 * tracked at a time.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.cyranix.anim.UiRunnable;

import com.callalin.Activity.DashBoard;
import com.callalin.Utils.PreferenceManager;

import org.json.JSONObject;

public class BalanceAnimationListener implements Animation.AnimationListener {
    public final DashBoard board;
    public final JSONObject data;

    public BalanceAnimationListener(DashBoard board, JSONObject data) {
        this.board = board;
        this.data = data;
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
        // The handler is static and may be null, in which case the delayed runnable is skipped.
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.postDelayed(new UiRunnable(this, data), 500L);
        }
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
        alpha.setDuration(100L);
        alpha.setFillAfter(false);
        alpha.setInterpolator(new LinearInterpolator());
        board.gemText.setText(PreferenceManager.formatAmount(PreferenceManager.getGems()));
        board.dialogHelper.spinFrame.startAnimation(alpha);
        board.dialogHelper.spinFrame.setVisibility(View.GONE);
        if (board.currentAnimator != null) {
            board.currentAnimator.cancel();
        }
        AnimatorSet s = new AnimatorSet();
        s.setStartDelay(1000L);
        // All four property animators share the set's 500 ms duration and decelerate interpolator,
        // so position and scale finish together. DashBoardFadeListener receives the set's
        // lifecycle events.
        s.play(ObjectAnimator.ofFloat(board.dialogHelper.houseFrame, View.X, board.hitRect.left)).
                with(ObjectAnimator.ofFloat(board.dialogHelper.houseFrame, View.Y, board.hitRect.top)).
                with(ObjectAnimator.ofFloat(board.dialogHelper.houseFrame, View.SCALE_X, board.dialogScale)).
                with(ObjectAnimator.ofFloat(board.dialogHelper.houseFrame, View.SCALE_Y, board.dialogScale));
        s.setDuration(500L);
        s.setInterpolator(new DecelerateInterpolator());
        s.addListener(new DashBoardFadeListener(board));
        s.start();
        board.currentAnimator = s;
    }
}
