/*
 * Stand-in for the "Lighter" highlight library's MarginOffset (see HighlightOverlay): the offsets of the tip
 * (bubble) view from the side of the highlighted view it is placed at.
 */
package highlight;

public class HighlightMargins {
    public int left;
    public int right;
    public int top;
    public int bottom;

    public HighlightMargins(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }
}
