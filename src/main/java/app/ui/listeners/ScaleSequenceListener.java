/*
 * Chains a reveal in DashboardDialogs: when the watched animation starts, the first two images
 * appear and the animation sound plays. When it ends, the third image appears and runs the stored
 * scale animation, so that scale step always follows the first animation.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.callalin.Activity.DashboardDialogs;

public class ScaleSequenceListener implements Animation.AnimationListener {
    public final DashboardDialogs activity;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ScaleAnimation scaleAnimation;

    public ScaleSequenceListener(DashboardDialogs activity, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ScaleAnimation scaleAnimation) {
        this.activity = activity;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.scaleAnimation = scaleAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        firstImage.setVisibility(View.VISIBLE);
        secondImage.setVisibility(View.VISIBLE);
        activity.albumRepository.playAnimationSound();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The third image is made visible before its animation starts, so it is never animated
        // while hidden.
        thirdImage.setVisibility(View.VISIBLE);
        thirdImage.startAnimation(scaleAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
