/*
 * Socket.IO listener that dismisses the disclaimer dialog unless a reconnect is in progress, sets
 * the manual-disconnect flag and turns chat off. When no connection loss is recorded and a loading
 * dialog exists, it refreshes that dialog, posts message 1042 and syncs the profile if no splash
 * screen handler is set. It then signals the splash screen if present and sends a pong in every
 * case.
 */
package app.socket;

import android.app.Dialog;

import app.util.AppState;
import app.util.LoadingDialog;
import com.callalin.Activity.SplashScreen;
import com.callalin.Utils.PreferenceManager;

import io.socket.emitter.Emitter;

public final class StartupCallback implements Emitter.Listener {

    @Override
    public final void call(Object... data) {
        final boolean reconnecting = AppState.reconnecting;
        final boolean connectionLost = AppState.connectionLost;

        final Dialog disclaimerDialog = DialogUtils.alertDialog3;
        if (disclaimerDialog != null && disclaimerDialog.isShowing()) {
            if (!AppState.reconnecting) {
                PreferenceManager.dismissDialog(DialogUtils.alertDialog3);
            }
        }
        DialogUtils.manualDisconnect = true;
        AppState.isChatEnabled = false;
        // This block is skipped after a lost connection, because ReconnectCallback sets
        // connectionLost.
        if (!AppState.connectionLost) {
            LoadingDialog loadingDialog = DialogUtils.gameEngine;
            if (loadingDialog != null) {
                loadingDialog.refresh();

                if (AppState.uiHandler != null) {
                    AppState.uiHandler.sendEmptyMessage(1042);
                }
                if (SplashScreen.splashHandler == null) {
                    ServerRequests.sendSyncProfile(PreferenceManager.getUserData());
                }
            }
        }
        if (SplashScreen.splashHandler != null) {
            SplashScreen.splashHandler.sendEmptyMessage(1001);
        }

        ServerRequests.sendPong();
    }

    public StartupCallback(String s) {}
}
