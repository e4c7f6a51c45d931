/*
 * Resets a reward-selection display each time its animation finishes and starts it again while the
 * display is still shown. At the end, four images and a label are hidden, every card and its two
 * side lights get the unselected backgrounds, and the activity's holaMax is set to 6. If the
 * container is still visible, input is turned back on and animateReward runs again with the same
 * views, which repeats the cycle until the container is hidden. Input on the activity stays off
 * from the start of each run until its end.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.Activity.DashboardDialogs;
import com.callalin.R;

public class AnimationEndListener implements Animation.AnimationListener {
    public final TextView[] cardViews;
    public final FrameLayout container;
    public final ImageView firstImage;
    public final ImageView fourthImage;
    public final ImageView[] leftLights;
    public final DashboardDialogs activity;
    public final TextView label;
    public final ImageView[] rightLights;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    public AnimationEndListener(DashboardDialogs activity, ImageView image, ImageView image0, ImageView image1, ImageView image2, TextView label, TextView[] cardViews, ImageView[] leftLights, ImageView[] rightLights, FrameLayout container) {
        this.activity = activity;
        this.firstImage = image;
        this.secondImage = image0;
        this.thirdImage = image1;
        this.fourthImage = image2;
        this.label = label;
        this.cardViews = cardViews;
        this.leftLights = leftLights;
        this.rightLights = rightLights;
        this.container = container;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        firstImage.setVisibility(View.INVISIBLE);
        secondImage.setVisibility(View.INVISIBLE);
        thirdImage.setVisibility(View.INVISIBLE);
        fourthImage.setVisibility(View.INVISIBLE);
        label.setVisibility(View.INVISIBLE);
        activity.holaMax = 6;
        // leftLights and rightLights are indexed by the cardViews count, so each must be at least
        // as long as cardViews or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < cardViews.length; i++) {
            leftLights[i].setBackgroundResource(R.drawable.light_unselect);
            rightLights[i].setBackgroundResource(R.drawable.light_unselect);
            cardViews[i].setBackgroundResource(R.drawable.bg_unselect);
        }
        if (container.getVisibility() == View.VISIBLE) {
            activity.enabled = true;
            // The images are passed in the order third, first, fourth, second, and holaMax is
            // passed as the value just set to 6.
            activity.animateReward(leftLights, rightLights, cardViews, thirdImage, firstImage, fourthImage, secondImage, label, container, activity.holaMax);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // enabled turns true again only in onAnimationEnd, and only when the container is still
        // visible.
        activity.enabled = false;
    }
}
