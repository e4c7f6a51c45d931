/*
 * Stand-in for the "Lighter" highlight library's RectShape (see HighlightOverlay): a rounded rectangle around the
 * highlighted view.
 */
package highlight;

import android.graphics.Path;
import android.graphics.RectF;

public class HighlightBubbleStyle extends HighlightStyle {

    public HighlightBubbleStyle() {
        super();
    }

    @Override
    void outline(RectF bounds, Path path) {
        float radius = Math.min(bounds.width(), bounds.height()) / 4f;
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }
}
