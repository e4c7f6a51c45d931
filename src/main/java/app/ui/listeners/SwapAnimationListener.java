/*
 * Chains two animations. When the first ends, the from layout is hidden, the image and the sliding
 * layout are shown, and the slide animation starts on that layout. Start and repeat events are
 * ignored.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callalin.Activity.DashboardDialogs;

public class SwapAnimationListener implements Animation.AnimationListener {
    private final FrameLayout fromLayout;
  private final ImageView imageView;
  private final   FrameLayout slideLayout;
    private final TranslateAnimation slideAnimation;

    public SwapAnimationListener(DashboardDialogs dashboardDialogs, FrameLayout backCard, ImageView imageView, FrameLayout backCardTemp, TranslateAnimation slideAnimation) {
        this.fromLayout=backCard;
        this.imageView=imageView;
        this.slideLayout=backCardTemp;
        this.slideAnimation=slideAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE, unlike GONE, keeps fromLayout's space in its parent's layout.
        fromLayout.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
        // slideLayout is made visible before its animation starts, so the slide is seen from its
        // first frame.
        slideLayout.setVisibility(View.VISIBLE);
        slideLayout.startAnimation(slideAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
