/*
 * Second stage of a two-step image swap. When the slide that SlideAnimationListener starts on its
 * source view ends, this shows the target view on top and hides the source. When the stored index
 * is -1, it also loads the stored URL into the target with Glide and resizes the target.
 */
package com.callalin.Activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class ImageRevealListener implements Animation.AnimationListener {
    public final SlideAnimationListener slideListener;

    public ImageRevealListener(SlideAnimationListener stateListener) {
        slideListener = stateListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // The target is raised before it is shown so that it draws over the source view.
        slideListener.toView.bringToFront();
        slideListener.toView.setVisibility(View.VISIBLE);

        slideListener.fromView.setVisibility(View.INVISIBLE);
        // Only index -1 loads a new image and resizes the target to a square of
        // scaleDimension(55).
        if (slideListener.index == -1) {
            com.bumptech.glide.Glide.with(slideListener.playing.getApplicationContext()).load(slideListener.imageUrl).into(slideListener.toView);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) slideListener.toView.getLayoutParams();
            layoutParams.width = layoutParams.height = slideListener.playing.scaleDimension(55);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


}
