/*
 * When the watched animation starts, makes one image view visible and starts the stored animation
 * set on another. Repeat and end events do nothing, and the dialogs argument is accepted but not
 * kept.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.callalin.Activity.DashboardDialogs;

/** Animation listener to show one view and start an animation on another. */
public class ShowAndAnimateListener implements Animation.AnimationListener {
    public final ImageView fromView;
    public final ImageView toView;
    public final AnimationSet animation;

    public ShowAndAnimateListener(DashboardDialogs dialogs, ImageView fromView, ImageView toView,
            AnimationSet animation) {
        this.fromView = fromView;
        this.toView = toView;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation anim) {
        fromView.setVisibility(View.VISIBLE);
        // Starting from onAnimationStart lets the second animation run alongside the first rather
        // than after it.
        toView.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationEnd(Animation anim) {
    }
}
