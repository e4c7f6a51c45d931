/*
 * getItemOffsets reserves a strip below each item, and onDrawOver paints the dots into it over the
 * drawn items. Every size comes from the dot radius scaled from a 720-pixel design to the screen's
 * shorter side. The active dot follows the LinearLayoutManager's first fully visible item.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page-indicator dots under a paged (one item per page) RecyclerView: one dot per item, the current page's dot in
 * the active colour.
 */
public class ColorItemDecoration extends RecyclerView.ItemDecoration {
    public final int activeColor;
    public final int inactiveColor;
    // dot radius in 720p pixels
    public final int dotRadius;
    public final Paint paint = new Paint();

    public ColorItemDecoration(String activeColor, String inactiveColor, int dotRadius) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so bad
        // colours fail at construction.
        this.activeColor = Color.parseColor(activeColor);
        this.inactiveColor = Color.parseColor(inactiveColor);
        this.dotRadius = dotRadius;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private float radius(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        // Example: shorter side 1080 and dotRadius 6 give 1080 * 6 / 720 = 9 px.
        return Math.min(metrics.widthPixels, metrics.heightPixels) * dotRadius / 720f;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // room for the dots below the items
        outRect.bottom = (int) (radius(parent) * 5);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        if (count == 0) {
            return;
        }
        // Dots sit 3r apart centre to centre and are centred as a group, 2.5r above the bottom;
        // e.g. 4 dots with r 9 give gap 27 and span 81, so a 1000 px list starts at 459.5.
        float r = radius(parent);
        float gap = r * 3;
        float totalWidth = (count - 1) * gap;
        float startX = (parent.getWidth() - totalWidth) / 2f;
        float y = parent.getHeight() - r * 2.5f;

        int active = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Other layout managers keep active at 0, so the first dot stays lit.
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) manager;
            active = linear.findFirstCompletelyVisibleItemPosition();
            // While a swipe is under way no item may be fully visible, so the first partly visible
            // one is used; if that is also NO_POSITION, no dot is lit.
            if (active == RecyclerView.NO_POSITION) {
                active = linear.findFirstVisibleItemPosition();
            }
        }
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? activeColor : inactiveColor);
            c.drawCircle(startX + i * gap, y, r, paint);
        }
    }
}
