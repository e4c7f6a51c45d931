/*
 * When the spin animation ends, shows the disabled-spin image. Unless spinFrame is already
 * visible, it then moves spinFrame from the temp_reward view's on-screen bounds to those of
 * maincontent, scaling up to full size over 500 ms. Both sets of bounds come from global visible
 * rects shifted into maincontent's coordinates. The running set is stored in currentAnimator so a
 * later run can cancel it, and spinAngle receives the start scale.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.callalin.Activity.DashboardDialogs;
import com.callalin.R;

public class RewardAnimationListener implements Animation.AnimationListener {
    public final DashboardDialogs rewardScreen;

    public RewardAnimationListener(DashboardDialogs rewardScreen) {
        this.rewardScreen = rewardScreen;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        rewardScreen.spinDisabledImage.setVisibility(View.VISIBLE);
        DashboardDialogs activity = rewardScreen;
        View image = DashboardDialogs.rewardDialog.findViewById(R.id.temp_reward);
        View frame = activity.spinFrame;
        // A visible spinFrame ends the call here, before any running animator is cancelled.
        if (frame.getVisibility() == View.VISIBLE) {
            return;
        }
        if (activity.currentAnimator != null) {
            activity.currentAnimator.cancel();
        }
        Rect startBounds = new Rect();
        // finalBounds is the activity's hitRect itself, so the adjustments below change that
        // shared Rect, which the X and Y animators then read as their start values.
        Rect finalBounds = activity.hitRect;
        Point globalOffset = new Point();
        image.getGlobalVisibleRect(finalBounds);
        DashboardDialogs.rewardDialog.findViewById(R.id.maincontent)
                .getGlobalVisibleRect(startBounds, globalOffset);
        // Subtracting maincontent's global offset puts both rects in the same local coordinates.
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        float widthScale;
        float startScale;
        // Compares aspect ratios to pick the axis the scale is based on, then pads the other axis.
        // For example, start 1000x500 and final 100x100: 2.0 > 1.0, scale 100/500 = 0.2, padding
        // (1000*0.2 - 100)/2 = 50, so the final left and right each move out by 50.
        if ((float) startBounds.width() / startBounds.height() > (float) finalBounds.width() / finalBounds.height()) {
            startScale = (float) finalBounds.height() / startBounds.height();
            widthScale = (startBounds.width() * startScale - finalBounds.width()) / 2.0f;
            finalBounds.left = (int) ((float) finalBounds.left - widthScale);
            finalBounds.right = (int) ((float) finalBounds.right + widthScale);
        } else {
            startScale = (float) finalBounds.width() / startBounds.width();
            widthScale = (startBounds.height() * startScale - finalBounds.height()) / 2.0f;
            finalBounds.top = (int) ((float) finalBounds.top - widthScale);
            finalBounds.bottom = (int) ((float) finalBounds.bottom + widthScale);
        }
        image.setAlpha(1.0f);
        activity.spinFrame.setVisibility(View.VISIBLE);
        // A top-left pivot makes the scaling grow from the same corner that the X and Y animators
        // move.
        activity.spinFrame.setPivotX(0.0f);
        activity.spinFrame.setPivotY(0.0f);
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(activity.spinFrame, View.X, activity.hitRect.left, startBounds.left)).with(ObjectAnimator.ofFloat(activity.spinFrame, View.Y, activity.hitRect.top, startBounds.top)).with(ObjectAnimator.ofFloat(activity.spinFrame, View.SCALE_X, startScale, 1.0f)).with(ObjectAnimator.ofFloat(activity.spinFrame, View.SCALE_Y, startScale, 1.0f));
        set.setDuration(500L);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorResetListener(activity));
        set.start();
        activity.currentAnimator = set;
        activity.spinAngle = startScale;
    }
}
