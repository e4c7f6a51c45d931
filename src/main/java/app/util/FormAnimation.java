package app.util;

/**
 * Slides a view by the given offsets (pixels) and angles (degrees), e.g. a card sliding up out of its slot.
 */
public class FormAnimation extends ShakeAnimation {

    public FormAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, float fromDegrees, float toDegrees) {
        super(fromXDelta, toXDelta, fromYDelta, toYDelta, fromDegrees, toDegrees);
    }
}
