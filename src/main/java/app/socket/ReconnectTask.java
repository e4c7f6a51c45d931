/*
 * Makes sure a loading dialog shows the reconnecting message, using the shared
 * DialogUtils.gameEngine dialog. If that dialog exists and is showing, only its text is updated;
 * otherwise a new dialog is created on DialogUtils.currentActivity3 and stored back into the
 * shared field.
 */
package app.socket;

import app.util.LoadingDialog;

import com.callalin.R;

public final class ReconnectTask implements Runnable {
    /**
     * Shared instance with mode 0; the switch has only a default branch, so every mode takes the
     * same path.
     */
    public static final ReconnectTask reconnectTask = new ReconnectTask(0);
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                // Reuse the visible loading dialog, otherwise open a new one with the reconnect message
                if (DialogUtils.gameEngine != null && DialogUtils.gameEngine.showing) {
                    // Compares the displayed text with the resource string so setMessage runs only
                    // when the text differs.
                    if (!DialogUtils.gameEngine.messageView.getText().toString().equals(DialogUtils.appContext.getString(R.string.reconnecting_msg))) {
                        DialogUtils.gameEngine.setMessage(DialogUtils.appContext.getString(R.string.reconnecting_msg));
                    }
                } else {
                    // Replaces the shared reference, so later tasks find this dialog as the
                    // visible one.
                    DialogUtils.gameEngine = new LoadingDialog(DialogUtils.currentActivity3);
                    DialogUtils.gameEngine.show();
                    DialogUtils.gameEngine.setMessage(DialogUtils.appContext.getString(R.string.reconnecting_msg));
                }
                return;
        }
    }

    public ReconnectTask(int mode) {
        this.mode = mode;
    }
}
