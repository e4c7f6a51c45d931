/*
 * Routes messages for the LiveTable screen by their what code: some only dismiss the loader, some
 * show it with a message, and some raise an alert dialog. Codes 1043 and 1067 close the screen,
 * and 1065 and 1066 pass the message's text payload on as table or tournament data. Every branch
 * returns false, so the Handler still runs its own handleMessage afterwards, and unknown codes do
 * nothing else.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.callalin.Activity.LiveTable;
import com.callalin.R;

import app.util.AppState;

public class LiveTableMessageHandler  implements Handler.Callback {
    public final LiveTable table;

    public LiveTableMessageHandler(LiveTable activity) {
        this.table = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int i = msg.what;
        if (i != 1042) {
            if (i == 1043) {
                // The close time is stored in a static field of LiveTable before the screen
                // finishes.
                LiveTable.lastClickTime = SystemClock.elapsedRealtime();
                this.table.loader.dismiss();
                this.table.finish();
                return false;
            }
            if (i == 1045) {
                // an error reply (a refused seat): the next seat's tap is taken
                AppState.isJoinAllowed = true;
            }
            // 1045, 1047 and 1050 only dismiss the loader
            if (i != 1045 && i != 1047 && i != 1050) {
                if (i == 1069) {
                    this.table.loader.show();
                    this.table.loader.setMessage("Please Wait...");
                    return false;
                } else if (i == 1091) {
                    LiveTable liveTable = this.table;
                    LiveTable.showAlertDialog(liveTable, liveTable.getString(R.string.warn_title), this.table.getString(R.string.bug_msg), this.table.getString(R.string.btn_ok));
                    return false;
                } else if (i == 1104) {
                    this.table.loader.dismiss();
                    LiveTable liveTable = this.table;
                    LiveTable.showAlertDialog(liveTable, liveTable.getString(R.string.alert), this.table.getString(R.string.video_load_err), this.table.getString(R.string.btn_ok));
                    return false;
                } else if (i == 1064) {
                    this.table.loader.show();
                    LiveTable liveTable = this.table;
                    liveTable.loader.setMessage(liveTable.getString(R.string.reconnecting_msg));
                    return false;
                } else if (i == 1065) {
                    // msg.obj must be non-null here, since its toString() is taken. When the shown
                    // tab differs from the pending one, the payload goes to setData with true, for
                    // table data. Otherwise handleTableResult receives it, and this branch does
                    // not dismiss the loader.
                    int currentTab = this.table.currentTab;
                    msg.obj.toString();
                    LiveTable liveTable = this.table;
                    if (liveTable.currentTab != liveTable.pendingTab) {
                        liveTable.loader.dismiss();
                        this.table.setData(msg.obj.toString(), true);
                        return false;
                    }
                    liveTable.handleTableResult(msg.obj.toString());
                    return false;
                } else if (i == 1066) {
                    int currentTab = this.table.currentTab;
                    msg.obj.toString();
                    LiveTable liveTable = this.table;
                    // This uses the same tab check as 1065, but setData receives false, for
                    // tournament data.
                    if (liveTable.currentTab != liveTable.pendingTab) {
                        liveTable.loader.dismiss();
                        this.table.setData(msg.obj.toString(), false);
                        return false;
                    }
                    liveTable.handleTournamentResult(msg.obj.toString());
                    return false;
                } else if (i != 1067) {
                    // Any code not matched above ends here with no action, and only 1067 falls
                    // through to the close steps below.
                    return false;
                }
                LiveTable.lastClickTime = SystemClock.elapsedRealtime();
                this.table.loader.dismiss();
                this.table.finish();
                return false;
            }
        }
        // Reached by 1042, 1045, 1047 and 1050.
        this.table.loader.dismiss();
        return false;
    }
}
