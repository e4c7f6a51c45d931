/*
 * Stand-in for GalleryLayoutManager (github.hellocsl:GalleryLayoutManager, JCenter only, not on Maven Central): a
 * LinearLayoutManager whose item nearest the centre snaps to the centre and is the selected one; the listener hears
 * each newly selected item once the list comes to rest. At the first layout the list gets side padding (not
 * clipped) so that the first and last items too can stand in the centre, and the item asked for in attach() is
 * centred and selected.
 */
package github.hellocsl.layoutmanager.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This extends LinearLayoutManager, while the library's class extends RecyclerView.LayoutManager
 * and lays out its items itself.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private OnItemSelectedListener onItemSelectedListener;
    private int initialPosition;
    private boolean centred;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        // LinearLayoutManager does not use the Context
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        if (recyclerView == null) {
            throw new IllegalArgumentException("attach() needs a RecyclerView");
        }
        this.recyclerView = recyclerView;
        this.initialPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportSelection();
                }
            }
        });
        scrollToPosition(initialPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!centred && getChildCount() > 0 && recyclerView != null) {
            centred = true;
            recyclerView.post(this::centreInitialItem);
        }
    }

    private void centreInitialItem() {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        int side = horizontal
                ? Math.max(0, (recyclerView.getWidth() - child.getWidth()) / 2)
                : Math.max(0, (recyclerView.getHeight() - child.getHeight()) / 2);
        recyclerView.setClipToPadding(false);
        if (horizontal) {
            recyclerView.setPadding(side, recyclerView.getPaddingTop(), side, recyclerView.getPaddingBottom());
        } else {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), side, recyclerView.getPaddingRight(), side);
        }
        scrollToPositionWithOffset(Math.min(initialPosition, getItemCount() - 1), 0);
        recyclerView.post(this::reportSelection);
    }

    private void reportSelection() {
        View centre = snapHelper.findSnapView(this);
        if (centre == null) {
            return;
        }
        int position = getPosition(centre);
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, centre, position);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
