/*
 * Animation listener that reacts only to the end of a box animation: it plays the open sound,
 * swaps the frame to the opened-box drawable, shows the label and starts the stored scale
 * animation on the image. The start and repeat callbacks are empty.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.Activity.DashboardDialogs;
import com.callalin.R;

public class BoxAnimationListener implements Animation.AnimationListener {
    public final DashboardDialogs activity;
    public final FrameLayout layout;
    public final TextView text;
    public final ImageView image;
    public final ScaleAnimation animation;

    public BoxAnimationListener(DashboardDialogs activity, FrameLayout first, TextView second, ImageView third, ScaleAnimation fourth) {
        this.activity = activity;
        this.layout = first;
        this.text = second;
        this.image = third;
        this.animation = fourth;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.albumRepository.playOpenSound();
        layout.setBackgroundResource(R.drawable.hos_open_peti);
        text.setVisibility(View.VISIBLE);
        // Starts the stored field, not the finished animation passed in. The image therefore runs
        // the supplied scale animation instead of replaying the box animation, and is made visible
        // right after.
        image.startAnimation(this.animation);
        image.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
