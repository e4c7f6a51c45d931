/*
 * Stand-in for the "Lighter" highlight library's LighterParameter (see HighlightOverlay): one highlighted view
 * (targetId, looked up under the overlay's root, or highlightView), the tip view shown beside it (bubbleView) on the
 * side `position` (0 left, 1 above, 2 right, 3 below) moved by `margins`, the shape of the hole (bubbleStyle,
 * a HighlightBubbleStyle if none) and the animation the tip view is shown with.
 */
package highlight;

import android.view.View;
import android.view.animation.Animation;

public class HighlightSpec {
    public int targetId;
    public View highlightView;
    public View bubbleView;
    public HighlightStyle bubbleStyle;
    public int position;
    public Animation animation;
    public HighlightMargins margins;

    /** The library's builder makes it through a synthetic accessor, hence the unused argument (callers pass null). */
    public HighlightSpec(Object unused) {
    }
}
