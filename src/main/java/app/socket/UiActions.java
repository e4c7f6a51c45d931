package app.socket;

/**
 * Runnables the socket layer posts to the UI thread.
 */
public final class UiActions {
    // show the "reconnecting" loader on the screen in front
    public static final Runnable RECONNECT_ACTION = ReconnectTask.reconnectTask;

    private UiActions() {
    }
}
