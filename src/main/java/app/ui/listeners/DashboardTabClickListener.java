/*
 * Handles clicks on dashboard items that carry an index. Mode 0 switches the booster pager to that
 * tab, records it in currentTab and ignores clicks on the tab already shown. Any other mode joins
 * the table of the friend at that index in friendList with that friend's entry fee, behind the
 * loader and the shared one-second debounce on DashBoard.lastClickTime.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;

import app.socket.ServerRequests;
import com.callalin.Activity.DashBoard;
import com.callalin.R;

public final class DashboardTabClickListener implements View.OnClickListener {
    public final int mode;
    public final DashBoard dashboard;
    public final int index;

    /**
     * The arguments are in a different order from the fields: i1 is the index and i2 is the mode.
     */
    public DashboardTabClickListener(DashBoard dashBoard, int i1, int i2) {
        this.mode = i2;
        this.dashboard = dashBoard;
        this.index = i1;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                if (dashboard.currentTab != index) {
                    dashboard.soundManager.playClickSound();
                    dashboard.currentTab = index;
                    dashboard.bootPager.setCurrentItem(index);
                }
                break;
            default:
                if (SystemClock.elapsedRealtime() - DashBoard.lastClickTime >= 1000L) {
                    DashBoard.lastClickTime = SystemClock.elapsedRealtime();
                    dashboard.soundManager.playClickSound();
                    dashboard.loader.show();
                    dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                    // friendList is read when the click arrives, so the friend must still be at
                    // that index then.
                    ServerRequests.joinTable(dashboard.friendList.get(index).getTableId(), dashboard.friendList.get(index).getEntryFee(), "dashboard", -1);
                }
                break;
        }
    }
}
