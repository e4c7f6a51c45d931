/*
 * Reacts to one coin view's animation in the dashboard's coin sequence: each coin view gets its
 * own listener that knows its position, plays the coin sound as it starts and hides the view when
 * it ends. The listener at the last position also finishes the sequence. It stops both glow
 * animations and opens the spin wheel while the static daily-spin flag is set. When mode is 1 it
 * also shows a dialog and hides every coin view, and it then hides the foreground frame and
 * briefly fades the chip text.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.callalin.Activity.DashBoard;
import com.callalin.R;

import java.util.Objects;

public class DashBoardAnimationListener7  implements Animation.AnimationListener {
    public final DashBoard board;
    public final int index;
    public final int mode;

    public DashBoardAnimationListener7(DashBoard activity, int index, int mode) {
        this.board = activity;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs for every index, so each coin disappears as soon as its own animation
        // finishes.
        this.board.coinViews[index].setVisibility(View.GONE);
        // Only the last view's animation finishes the whole sequence
        if (index != 0 && index == this.board.coinViews.length - 1) {
            if (this.board.glowImages[0].getAnimation() != null) {
                this.board.glowImages[0].clearAnimation();
            }
            if (this.board.glowImages[1].getAnimation() != null) {
                this.board.glowImages[1].clearAnimation();
            }
            if (DashBoard.dailySpinTimerActive) {
                DashBoard dashBoard = this.board;
                dashBoard.showSpinWheel(dashBoard.contentLayout, dashBoard.luckyHighlightLayout, dashBoard.luckySpinData);
            }
            if (this.mode == 1 && DashBoard.dailySpinTimerActive) {
                this.board.dialogHelper.showAlertDialog("Congratulation", "You can win more chips upto 10X of outer spin.", "OK-FINE", "");
                for (int i = 0; i < this.board.coinViews.length; i++) {
                    if (this.board.coinViews[i].getAnimation() != null) {
                        this.board.coinViews[i].clearAnimation();
                    }
                    this.board.coinViews[i].setVisibility(View.GONE);
                }
            }
            Objects.requireNonNull(this.board);
            Animation popAway = AnimationUtils.loadAnimation(this.board, R.anim.popup_out);

            this.board.foregroundFrame.setVisibility(View.GONE);
            this.board.foregroundFrame.startAnimation(popAway);
            // The chip text fades from full to 0.2 alpha over one second, and with fill-after off
            // it snaps back to full opacity at the end.
            AlphaAnimation anim = new AlphaAnimation(1.0f, 0.2f);
            anim.setFillAfter(false);
            anim.setDuration(1000);
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatMode(Animation.REVERSE);
            this.board.userChipAnimText.startAnimation(anim);
            final DashBoard board = this.board;
            // The delay matches the fade's 1000 ms duration, so the animation is detached at about
            // the moment it completes, if it is still attached.
            DashBoard.uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (board.userChipAnimText.getAnimation() != null) {
                        board.userChipAnimText.clearAnimation();
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.board.soundManager.playCoinSound();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
