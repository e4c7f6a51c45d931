/*
 * Moves and turns a view in a straight line over the animation's run: initialize records the
 * view's centre from its size, and applyTransformation then blends the start and end offsets and
 * angles by the interpolated time. The framework calls initialize before any frame is drawn, so
 * the pivot is set by the time it is used.
 */
package app.util;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a view between two offsets (pixels) and turns it between two angles (degrees) about its centre; run with
 * REVERSE repeats it shakes the view from side to side.
 */
public class ShakeAnimation extends Animation {
    public final float fromXDelta;
    public final float toXDelta;
    public final float fromYDelta;
    public final float toYDelta;
    public final float fromDegrees;
    public final float toDegrees;
    public float pivotX;
    public float pivotY;

    public ShakeAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, float fromDegrees, float toDegrees) {
        this.fromXDelta = fromXDelta;
        this.toXDelta = toXDelta;
        this.fromYDelta = fromYDelta;
        this.toYDelta = toYDelta;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The pivot is the view's own centre, so a 200 by 80 view turns about (100, 40).
        pivotX = width / 2f;
        pivotY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Each value moves linearly from its start to its end, so with fromXDelta -10, toXDelta 10
        // and interpolatedTime 0.5, dx is 0.
        float dx = fromXDelta + (toXDelta - fromXDelta) * interpolatedTime;
        float dy = fromYDelta + (toYDelta - fromYDelta) * interpolatedTime;
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        // At zero degrees the matrix is not set here, and the translation below is added to the
        // matrix as it stands.
        if (degrees != 0f) {
            t.getMatrix().setRotate(degrees, pivotX, pivotY);
        }
        // postTranslate comes after the rotation, so the shift follows the parent's axes rather
        // than the turned view's.
        t.getMatrix().postTranslate(dx, dy);
    }
}
