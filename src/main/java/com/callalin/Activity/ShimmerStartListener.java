/*
 * When the ribbon fade built by FlyAnimationListener ends, finds the assemble_shimmer view on the
 * StarPlayer screen and stores it in starPlayer.shimmerFrame. It then starts an alpha-highlight
 * shimmer on it with a 1000 ms duration.
 */
package com.callalin.Activity;

import android.view.animation.Animation;

import com.callalin.R;
import com.facebook.shimmer.Shimmer;

public class ShimmerStartListener implements Animation.AnimationListener {

    public final FlyAnimationListener flyListener;

    public ShimmerStartListener(FlyAnimationListener flyListener) {
        this.flyListener=flyListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        flyListener.starPlayer.shimmerFrame = flyListener.starPlayer.findViewById(R.id.assemble_shimmer);
        flyListener.starPlayer.shimmerFrame.setShimmer(new Shimmer.AlphaHighlightBuilder().setDuration(1000).build());
        flyListener.starPlayer.shimmerFrame.startShimmer();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
