package app.socket;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Table-unlock popup: when the unlocked table has popped in, its glow starts turning behind it and the
 * "tap to continue" text shows.
 */
public final class UnlockAnimationListener implements Animation.AnimationListener {
    public final ImageView glow;
    public final RotateAnimation rotate;
    public final TextView tapText;

    public UnlockAnimationListener(ImageView glow, RotateAnimation rotate, TextView tapText) {
        this.glow = glow;
        this.rotate = rotate;
        this.tapText = tapText;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        glow.setVisibility(View.VISIBLE);
        glow.startAnimation(rotate);
        tapText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
