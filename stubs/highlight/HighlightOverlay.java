/*
 * Stand-in for the "Lighter" tutorial-highlight library (me.samlss:lighter, not on Maven Central), whose internals
 * the app has inlined: its Lighter (this class) and LighterView (backgroundView). The overlay covers its root (an
 * Activity's decor view, or the ViewGroup given) with backgroundView, dimmed in the colour set on it, with a glowing
 * hole over each highlighted view of the current step and that view's tip (bubble) view beside it. Each tap shows the
 * next step of `steps` (dismissCallback.onStep); a tap on the last removes the overlay, marks it released and calls
 * dismissCallback.onDismiss().
 */
package highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HighlightOverlay {
    public boolean released;
    public final FrameLayout backgroundView;
    public DismissCallback dismissCallback;
    public final List<List<HighlightSpec>> steps = new ArrayList<>();

    private final ViewGroup root;
    private int stepIndex = -1;

    public HighlightOverlay(Activity activity) {
        this((ViewGroup) activity.getWindow().getDecorView());
    }

    public HighlightOverlay(ViewGroup root) {
        this.root = Objects.requireNonNull(root, "You can not show a highlight view on a null root view.");
        this.backgroundView = new OverlayView(root.getContext());
        backgroundView.setOnClickListener(v -> next());
    }

    public void show() {
        if (released || steps.isEmpty() || backgroundView.getParent() != null) {
            return;
        }
        root.addView(backgroundView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // the views to highlight have their places only once laid out
        backgroundView.post(this::next);
    }

    private void next() {
        if (released) {
            return;
        }
        if (stepIndex + 1 >= steps.size()) {
            dismiss();
            return;
        }
        stepIndex++;
        backgroundView.removeAllViews();
        for (HighlightSpec spec : steps.get(stepIndex)) {
            addBubble(spec, targetBounds(spec));
        }
        backgroundView.invalidate();
        if (dismissCallback != null) {
            dismissCallback.onStep(stepIndex);
        }
    }

    private void dismiss() {
        released = true;
        backgroundView.removeAllViews();
        root.removeView(backgroundView);
        steps.clear();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    private View target(HighlightSpec spec) {
        return spec.highlightView != null ? spec.highlightView : root.findViewById(spec.targetId);
    }

    /** The target's bounds in backgroundView's coordinates, or null if there is no such view. */
    private RectF targetBounds(HighlightSpec spec) {
        View target = target(spec);
        if (target == null) {
            return null;
        }
        int[] overlayAt = new int[2];
        int[] targetAt = new int[2];
        backgroundView.getLocationInWindow(overlayAt);
        target.getLocationInWindow(targetAt);
        float left = targetAt[0] - overlayAt[0];
        float top = targetAt[1] - overlayAt[1];
        return new RectF(left, top, left + target.getWidth(), top + target.getHeight());
    }

    private void addBubble(HighlightSpec spec, RectF bounds) {
        View bubble = spec.bubbleView;
        if (bubble == null || bounds == null) {
            return;
        }
        if (bubble.getParent() instanceof ViewGroup) {
            ((ViewGroup) bubble.getParent()).removeView(bubble);
        }
        HighlightMargins m = spec.margins != null ? spec.margins : new HighlightMargins(0, 0, 0, 0);
        int width = backgroundView.getWidth();
        int height = backgroundView.getHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (spec.position) {
            case 0: // left of the view
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.rightMargin = (int) (width - bounds.left + m.right);
                lp.topMargin = (int) (bounds.top + m.top);
                break;
            case 1: // above the view
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.bottomMargin = (int) (height - bounds.top + m.bottom);
                lp.leftMargin = (int) (bounds.left + m.left);
                break;
            case 2: // right of the view
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.leftMargin = (int) (bounds.right + m.left);
                lp.topMargin = (int) (bounds.top + m.top);
                break;
            default: // below the view
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.topMargin = (int) (bounds.bottom + m.top);
                lp.leftMargin = (int) (bounds.left + m.left);
                break;
        }
        backgroundView.addView(bubble, lp);
        if (spec.animation != null) {
            bubble.startAnimation(spec.animation);
        }
    }

    /** The library's LighterView: draws the dim colour itself so that the holes can be cut out of it. */
    private final class OverlayView extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private int dimColor;

        OverlayView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        public void setBackgroundColor(int color) {
            dimColor = color;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(dimColor);
            if (stepIndex < 0 || stepIndex >= steps.size()) {
                return;
            }
            for (HighlightSpec spec : steps.get(stepIndex)) {
                RectF bounds = targetBounds(spec);
                if (bounds == null) {
                    continue;
                }
                HighlightStyle style = spec.bubbleStyle != null ? spec.bubbleStyle : new HighlightBubbleStyle();
                path.reset();
                style.outline(bounds, path);
                canvas.drawPath(path, clearPaint);
                style.glowPaint.setColor(style.tint);
                canvas.drawPath(path, style.glowPaint);
            }
        }
    }
}
