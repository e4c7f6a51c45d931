/*
 * Holds the views and two flags given at construction and sets all their visibilities in one run
 * call. The frame follows visible, and the empty label shows the opposite. Whether the expanded
 * panel or the title label shows depends on expanded.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tiny Runnable that syncs side-panel visibility on the UI thread.
 */
public final class VisibilityUpdater implements Runnable {
    public final FrameLayout frame;
    public final boolean     visible;
    public final LinearLayout expandedPanel;
    public final boolean     expanded;
    public final TextView    titleLabel;
    public final TextView    emptyLabel;

    public VisibilityUpdater(FrameLayout frame, boolean visible,
                             LinearLayout expandedPanel, boolean expanded,
                             TextView titleLabel, TextView emptyLabel) {
        this.frame       = frame;
        this.visible     = visible;
        this.expandedPanel = expandedPanel;
        this.expanded    = expanded;
        this.titleLabel  = titleLabel;
        this.emptyLabel  = emptyLabel;
    }

    @Override
    public void run() {
        frame.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Visible and expanded shows only the panel; visible and not expanded shows only the
        // title; not visible hides the frame, panel and title and shows emptyLabel.
        expandedPanel.setVisibility((visible && expanded) ? View.VISIBLE : View.GONE);
        // Only titleLabel may be null; the frame, panel and empty label are used without checks.
        if (titleLabel != null) {
            titleLabel.setVisibility((visible && !expanded) ? View.VISIBLE : View.GONE);
        }
        emptyLabel.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
