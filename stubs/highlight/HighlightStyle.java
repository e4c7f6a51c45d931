/*
 * Stand-in for the "Lighter" highlight library's shape (LighterShape / BaseLighterShape; see HighlightOverlay): how
 * the hole around a highlighted view is cut into the dimmed backdrop, with a glow of colour `tint` on its edge.
 */
package highlight;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class HighlightStyle {
    public int tint = Color.WHITE;

    final Paint glowPaint = new Paint();

    protected HighlightStyle() {
        glowPaint.setDither(true);
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(4f);
        glowPaint.setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.SOLID));
    }

    /** Adds the outline of the hole around the highlighted view's bounds to the path. */
    abstract void outline(RectF bounds, Path path);
}
