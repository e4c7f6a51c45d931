/*
 * Socket.IO listener with two shared instances. Mode 0 only reads the first event argument's
 * string form. Mode 1 handles a lost connection: unless a reconnect is already running, chat mode
 * is on or the maintenance screen has a handler, and only once automatic retries are off or used
 * up, it marks the socket down, cancels notifications, clears the pending-request flags, refreshes
 * the loading dialog, shows the reconnect UI, stops the bid timer, notifies both UI handlers and
 * starts the reconnect task on the UI thread.
 */
package app.socket;

import android.app.NotificationManager;
import android.content.Context;

import app.util.AppState;
import app.util.LoadingDialog;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Maintenance;
import com.callalin.R;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public final class ReconnectCallback implements Emitter.Listener {

    public final int mode;

    @Override
    public final void call(Object... data) {
        switch (mode) {
            case 0:
                {
                    Socket socket = DialogUtils.networkClient;
                    // data[0] must exist; an event with no arguments throws
                    // ArrayIndexOutOfBoundsException here.
                    data[0].toString();
                    break;
                }
            default:
                {
                    Socket socket = DialogUtils.networkClient;
                    data.toString();

                    // Because reconnecting is set true further down, later events skip this whole
                    // block until that flag is reset.
                    if (!AppState.reconnecting && !AppState.isChatEnabled && Maintenance.handler == null) {
                        boolean autoReconnect = AppState.autoReconnect;
                        int reconnectAttempts = AppState.reconnectAttempts;
                        int maxReconnectAttempts = AppState.maxReconnectAttempts;

                        // Reset the session state only when automatic retries are off or used up
                        if (!AppState.autoReconnect || AppState.reconnectAttempts >= AppState.maxReconnectAttempts) {
                            // For example, with auto-retry on, 3 attempts made and a maximum of 3,
                            // the reset runs; with 2 attempts made it is skipped and nothing
                            // changes.
                            AppState.socketConnected = false;

                            NotificationManager Nmgr =
                                    (NotificationManager)
                                            DialogUtils.appContext.getSystemService(
                                                    Context.NOTIFICATION_SERVICE);

                            // A failing cancelAll is logged to the server and printed, and the
                            // reset still carries on.
                            try {
                                Nmgr.cancelAll();
                            } catch (Exception e) {
                                ServerRequests.sendExceptionLog(
                                        DialogUtils.appContext,
                                        ">>SOCKET ",
                                        "HandleReconnect",
                                        e);
                                e.printStackTrace();
                            }
                            // StartupCallback reads connectionLost and then skips its
                            // loading-dialog refresh and profile sync; reconnecting also stops it
                            // dismissing the disclaimer dialog.
                            AppState.connectionLost = true;

                            AppState.reconnecting = true;
                            // Every awaiting flag is cleared, together with secondShopOption,
                            // which DebouncedClickListener sets.
                            AppState.awaitingJoin = false;
                            AppState.awaitingLeave = false;
                            AppState.awaitingBid = false;
                            AppState.awaitingCard = false;
                            AppState.awaitingRoundResult = false;
                            AppState.awaitingScoreboard = false;
                            AppState.awaitingTableInfo = false;
                            AppState.awaitingSwitchTable = false;
                            AppState.awaitingProfile = false;
                            AppState.awaitingLeaderboard = false;
                            AppState.awaitingDailyBonus = false;
                            AppState.awaitingRewards = false;
                            AppState.awaitingStore = false;
                            AppState.awaitingFriends = false;
                            AppState.awaitingInvite = false;
                            AppState.awaitingChat = false;
                            AppState.awaitingSpin = false;
                            AppState.awaitingTournament = false;
                            AppState.secondShopOption = false;
                            AppState.awaitingHistory = false;
                            AppState.awaitingSettings = false;
                            AppState.awaitingMessages = false;
                            AppState.awaitingServerConfig = false;

                            DialogUtils.screenScaler = AppState.getInstance();

                            LoadingDialog loadingDialog = DialogUtils.gameEngine;
                            // The loading dialog is refreshed only when it exists and its message
                            // is not already the reconnecting text, so repeated passes leave it as
                            // it is.
                            if (loadingDialog != null
                                    && !(loadingDialog
                                            .messageView
                                            .getText()
                                            .toString()
                                            .equals(
                                                    DialogUtils.appContext.getString(
                                                            R.string
                                                                    .reconnecting_msg)))) {
                                DialogUtils.gameEngine.refresh();
                            }

                            // The reconnect UI action runs only while the app is in the
                            // foreground; the reconnect task below is posted in either case.
                            if (!AppState.appInBackground) {
                                DialogUtils.currentActivity3.runOnUiThread(
                                        UiActions.RECONNECT_ACTION);
                            }

                            if (DialogUtils.bidTimer != null) {
                                DialogUtils.bidTimer.cancel();
                            }

                            if (AppState.uiHandler != null)
                                AppState.uiHandler.sendEmptyMessage(1047);

                            if (DashBoard.uiHandler != null)
                                DashBoard.uiHandler.sendEmptyMessage(1044);

                            // retryCount is zeroed just before the reconnect task is posted, so
                            // that task starts from a fresh count.
                            DialogUtils.retryCount = 0;

                            // The Thread is handed to runOnUiThread as a plain Runnable, so its
                            // run executes on the UI thread and no new thread is started.
                            DialogUtils.currentActivity3.runOnUiThread(
                                    new Thread(ThreadTasks.RECONNECT_TASK));
                        }
                    }
                    break;
                }
        }
    }

    public ReconnectCallback(int mode) {
        this.mode = mode;
    }

    /**
     * Any mode other than 0 takes the reconnect path.
     */
    public static final ReconnectCallback RECONNECT_ACTION = new ReconnectCallback(1);
    public static final ReconnectCallback LOG_ACTION = new ReconnectCallback(0);
}
