/*
 * Adds an alpha, a rotate and a translate animation to one set, in that order, so all three run
 * together when the set is started.
 */
package app.ui.listeners;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public final class AnimationHelper2 {
    public static void addAnimations(AnimationSet set, AlphaAnimation alpha, RotateAnimation rotate,
                                     TranslateAnimation translate) {
        set.addAnimation(alpha);
        set.addAnimation(rotate);
        set.addAnimation(translate);
    }
}
