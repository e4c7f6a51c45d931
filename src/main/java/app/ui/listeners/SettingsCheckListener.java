/*
 * Handles the settings check boxes, with kind choosing the action. Kinds 0 and 2 play a click
 * sound, show the dialog's loader with the loader message, and send the "_sound" or "_ispush" flag
 * to the server. Kind 1 plays the click and writes the Vibrate preference. Any other kind enables
 * or disables the MagicTextView and swaps its background to match the check state. The target
 * field holds whichever object the constructor was given and is cast back in each branch.
 */
package app.ui.listeners;

import android.os.Handler;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.socket.ServerRequests;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.SplashScreen;
import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    /**
     * Must agree with target's type. With the DashboardDialogs constructor it should be 0 to 2; 3
     * or more would reach the default branch and fail the MagicTextView cast.
     */
    public final int kind;

    public SettingsCheckListener(DashboardDialogs dialogs, int kind) {
        this.kind = kind;
        this.target = dialogs;
    }

    public SettingsCheckListener(MagicTextView button) {
        // Fixed at 3, so this constructor always reaches the default branch.
        this.kind = 3;
        this.target = button;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                DashboardDialogs dialogs = (DashboardDialogs) target;
                dialogs.albumRepository.playClickSound();
                dialogs.callback.show();
                dialogs.callback.setMessage(dialogs.activity.getString(R.string.loader_msg));
                ServerRequests.sendSetUserFlag("_sound", isChecked);
                break;
            }
            case 1: {
                DashboardDialogs dialogs = (DashboardDialogs) target;
                dialogs.albumRepository.playClickSound();
                PreferenceManager.c.putBoolean("Vibrate", isChecked).commit();
                break;
            }
            case 2: {
                DashboardDialogs dialogs = (DashboardDialogs) target;
                dialogs.albumRepository.playClickSound();
                dialogs.callback.show();
                dialogs.callback.setMessage(dialogs.activity.getString(R.string.loader_msg));
                ServerRequests.sendSetUserFlag("_ispush", isChecked);
                break;
            }
            default: {
                TextView button = (MagicTextView) target;
                Handler handler = SplashScreen.splashHandler;
                button.setEnabled(isChecked);
                button.setBackgroundResource(isChecked ? R.drawable.alert_btn_yes : R.drawable.btn_dis_video);
                break;
            }
        }
    }
}
