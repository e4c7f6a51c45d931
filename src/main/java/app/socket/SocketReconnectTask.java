/*
 * When built with true, run resets DialogUtils.retryCount and swaps the shared loading dialog for
 * a new one reading "Reconnecting..."; with false it does nothing.
 */
package app.socket;

import app.util.LoadingDialog;

public final class SocketReconnectTask implements Runnable {
    public final boolean shouldReconnect;

    @Override
    public final void run() {
        if (shouldReconnect) {
            // Reset sits before the try, so it happens even if building the dialog fails.
            DialogUtils.retryCount = 0;
            try {
                if (DialogUtils.gameEngine != null) {
                    // Dismisses the old dialog before its reference is overwritten, so it is not
                    // left on screen.
                    DialogUtils.gameEngine.dismiss();
                }

                DialogUtils.gameEngine = new LoadingDialog(DialogUtils.currentActivity3);
                DialogUtils.gameEngine.setMessage("Reconnecting...");
                DialogUtils.gameEngine.show();
            } catch (Exception e) {
                // Failures are reported through ServerRequests and printed.
                ServerRequests.sendExceptionLog(DialogUtils.appContext, ">>SOCKET ", "ConnectToSocket", e);
                e.printStackTrace();
            }

        }
    }

    public SocketReconnectTask(boolean shouldReconnect) {
        this.shouldReconnect = shouldReconnect;
    }
}
