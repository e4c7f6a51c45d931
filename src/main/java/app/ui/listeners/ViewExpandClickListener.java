/*
 * On click, unless a bonus is pending, moves a container to the top-left of startBounds and scales
 * it to scale. The end of that animation is handed to OverlayHideAnimatorListener. The running
 * animator is kept in the activity's currentAnimator, so each new click cancels the previous one
 * before it starts.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.callalin.Activity.DashboardDialogs;

public final class ViewExpandClickListener implements View.OnClickListener {

    private final FrameLayout container;

    private final DashboardDialogs activity;
      private  final Rect startBounds;
   private final    float scale;
      private  final View targetView;

    public ViewExpandClickListener(DashboardDialogs activity, FrameLayout container, Rect startBounds
          , float scale, View targetView) {
        this.activity=activity;
        this.container=container;
        this.startBounds=startBounds;
        this.scale=scale;
        this.targetView=targetView;
    }

    @Override
    public void onClick(View arg0) {
        if(!activity.bonusPending) {
            activity.albumRepository.playSoundOnClick();
          // Cancelling first stops two animator sets from driving the container's X, Y and scale
          // at once.
          if (activity.currentAnimator != null) {
                activity.currentAnimator.cancel();
            }
            AnimatorSet set = new AnimatorSet();
            // Each ofFloat with one value animates from the property's current value to that
            // value, and play().with() runs all four together.
            set.play(ObjectAnimator.ofFloat(container, View.X, startBounds.left))
                    .with(ObjectAnimator.ofFloat(container, View.Y, startBounds.top))
                    .with(ObjectAnimator.ofFloat(container, View.SCALE_X, scale))
                    .with(ObjectAnimator.ofFloat(container, View.SCALE_Y, scale));
          set.setDuration(500);
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new OverlayHideAnimatorListener(activity,targetView,container));
            set.start();
            activity.currentAnimator = set;
        }
    }
    }
