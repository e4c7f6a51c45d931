/*
 * Finishes hiding an overlay after its animator stops: it restores the overlay's alpha to 1, hides
 * the enclosing frame layout and clears the activity's currentAnimator.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

import com.callalin.Activity.DashboardDialogs;

public class OverlayHideAnimatorListener extends AnimatorListenerAdapter {
    public final DashboardDialogs activity;
    public final View overlay;
    public final FrameLayout layout;

    public OverlayHideAnimatorListener(DashboardDialogs activity, View view, FrameLayout frameLayout) {
        this.activity = activity;
        this.overlay = view;
        this.layout = frameLayout;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Animator.cancel() calls onAnimationCancel and then onAnimationEnd, so these identical
        // steps may run twice, and each repeat leaves the same state.
        this.overlay.setAlpha(1.0f);
        this.layout.setVisibility(View.GONE);
        this.activity.currentAnimator = null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.overlay.setAlpha(1.0f);
        this.layout.setVisibility(View.GONE);
        this.activity.currentAnimator = null;
    }
}
