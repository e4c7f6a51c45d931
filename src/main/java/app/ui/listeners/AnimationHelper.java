package app.ui.listeners;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

/**
 * Static utility class for common animation configurations.
 */
public final class AnimationHelper {

    /**
     * Sets duration, fill-after and a linear interpolator on an animation.
     * 
     * @param animation The animation to configure
     * @param duration The duration of the animation in milliseconds
     * @param fillAfter Whether the animation should apply its transformation after it ends
     */
    public static void applySettings(Animation animation, long duration, boolean fillAfter) {
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        animation.setInterpolator(new LinearInterpolator());
    }
}
