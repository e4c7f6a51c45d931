/*
 * Resets the dashboard's spin display once its animator stops: the background frame leaves the
 * layout, the spin frame is hidden, the activity's current animator reference is cleared and the
 * shared countTexts flag is switched off.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.callalin.Activity.DashboardDialogs;

import app.util.AppState;

public class AnimationCleanupListener
extends AnimatorListenerAdapter {
    public final DashboardDialogs activity;

    public AnimationCleanupListener(DashboardDialogs dashboardDialogs) {
        this.activity = dashboardDialogs;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so a cancel runs this same reset
     * twice, which leaves the same state.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        this.activity.backgroundFrame.setVisibility(View.GONE);
        this.activity.spinFrame.setVisibility(View.INVISIBLE);
        this.activity.currentAnimator = null;
        AppState.countTexts = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.activity.backgroundFrame.setVisibility(View.GONE);
        this.activity.spinFrame.setVisibility(View.INVISIBLE);
        this.activity.currentAnimator = null;
        AppState.countTexts = false;
    }
}
