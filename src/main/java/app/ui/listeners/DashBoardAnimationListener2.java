/*
 * Chains dashboard animations. Each item's start plays the animation sound, and only the listener
 * built for the last index in the list posts a UiRunnable to the dashboard's UI handler one second
 * after its animation ends.
 */
package app.ui.listeners;

import android.view.animation.Animation;

import com.callalin.Activity.DashBoard;

import java.util.ArrayList;

import app.cyranix.anim.UiRunnable;

public class DashBoardAnimationListener2 implements Animation.AnimationListener {
    public final DashBoard board;
    public final int index;
    /**
     * A raw list; only its size is read here, to tell whether this listener belongs to the final
     * item.
     */
    public final ArrayList list;

    public DashBoardAnimationListener2(DashBoard dashBoard, int index, ArrayList dochecklist) {
        this.board = dashBoard;
        this.index = index;
        this.list = dochecklist;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        board.soundManager.playAnimationSound();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After the last item's animation, continue on the UI handler a second later
        if (index == list.size() - 1) {
            DashBoard.uiHandler.postDelayed(new UiRunnable(this,list), 1000);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
