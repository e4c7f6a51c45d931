package app.ui.listeners;

import android.os.Handler;
import android.os.Message;

import com.callalin.Activity.Maintenance;

/**
 * Handler.Callback of the Maintenance screen. The screen has no loader (its socket is closed while the
 * countdown runs), so of the common screen messages only 1043 (close the current screen) applies.
 */
public class MaintenanceMessageCallback implements Handler.Callback {
    public final Maintenance screen;

    public MaintenanceMessageCallback(Maintenance maintenance) {
        this.screen = maintenance;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1043:
                this.screen.finish();
                return false;
            default:
                return false;
        }
    }
}
