/*
 * Sets a linear interpolator, duration and fill-after on the given rotation, then wraps it as the
 * only child of a new animation set.
 */
package app.ui.listeners;

import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * The caller's animation is changed in place; with shareInterpolator true, the set's own
 * interpolator replaces the linear one at run time.
 */
public final class RotateAnimationFactory { public static AnimationSet createRotation(RotateAnimation animation, long duration, boolean fillAfter, boolean shareInterpolator) { animation.setDuration(duration); animation.setFillAfter(fillAfter); animation.setInterpolator(new LinearInterpolator()); AnimationSet set = new AnimationSet(shareInterpolator); set.addAnimation(animation); return set; } }
