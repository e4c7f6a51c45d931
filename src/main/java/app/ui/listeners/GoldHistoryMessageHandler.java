/*
 * Maps message codes to loading-dialog and finish actions on the GoldHistory screen: 1042 hides
 * the dialog, 1043 finishes the activity, 1069 sets AppState.isPrivate and shows "Please Wait...",
 * and 1064 shows the reconnecting_msg text; other codes do nothing.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;

import app.util.AppState;
import com.callalin.Activity.GoldHistory;
import com.callalin.R;

public class GoldHistoryMessageHandler implements Handler.Callback {

    public final GoldHistory history;

    public GoldHistoryMessageHandler(GoldHistory history) {
        this.history = history;
    }

    @Override
    public boolean handleMessage(Message paramAnonymousMessage) {
        switch (paramAnonymousMessage.what) {
            default:
                break;
            case 1042:
                history.loadingDialog.hide();
                break;
            case 1043:
                history.finish();
                break;
            case 1069:
                AppState.isPrivate = true;
                history.loadingDialog.show();
                history.loadingDialog.setMessage("Please Wait...");
                break;
            case 1064:
                history.loadingDialog.show();
                history.loadingDialog.setMessage(history.getString(R.string.reconnecting_msg));
                break;
        }

        // Returning false lets the Handler's own handleMessage still run after this callback.
        return false;
    }
}
