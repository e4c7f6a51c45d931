/*
 * Clears the dialog host's running-animator reference when an animation is cancelled or ends, and
 * on a normal end also clears its pending-bonus flag.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.callalin.Activity.DashboardDialogs;

public class AnimatorResetListener
extends AnimatorListenerAdapter {
    public final DashboardDialogs activity;

    public AnimatorResetListener(DashboardDialogs dashboardDialogs) {
        this.activity = dashboardDialogs;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.activity.currentAnimator = null;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.activity.currentAnimator = null;
        // Only a completed animation clears the bonus flag; a cancelled one leaves it set.
        this.activity.bonusPending = false;
    }
}
