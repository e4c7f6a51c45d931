/*
 * Dialog button handler that cancels the dialog it was clicked in; cancelling also dismisses the
 * dialog and fires any cancel listener.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.callalin.Activity.ProfileScreen;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(ProfileScreen profileScreen) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
