/*
 * Chains two animations to swap images. When the animation this listens to ends, it brings the
 * source view to the front and starts the stored slide on it. It then attaches an
 * ImageRevealListener, which reads this object's fields to finish the swap. The index and URL are
 * stored only for that second stage.
 */
package com.callalin.Activity;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class SlideAnimationListener implements Animation.AnimationListener {
    public final Playing playing;
    public final ImageView fromView;
    public final TranslateAnimation slideAnimation;
    public final ImageView toView;
    /**
     * A value of -1 tells ImageRevealListener to load imageUrl into toView.
     */
    public final int index;
    public final String imageUrl;

    public SlideAnimationListener(Playing playing, ImageView fromView, TranslateAnimation slideAnimation, ImageView toView, int index, String imageUrl) {
        this.playing = playing;
        this.fromView = fromView;
        this.slideAnimation = slideAnimation;
        this.toView = toView;
        this.index = index;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The source is raised so that it stays visible above the target while it slides.
        fromView.bringToFront();
        fromView.startAnimation(slideAnimation);
        slideAnimation.setAnimationListener(new ImageRevealListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
