package app.socket;

/**
 * Tasks the socket layer runs after the connection dropped.
 */
public final class ThreadTasks {
    // open the socket again; StartupCallback takes over once it is connected
    public static final Runnable RECONNECT_TASK = new Runnable() {
        @Override
        public void run() {
            DialogUtils.reconnect();
        }
    };

    private ThreadTasks() {
    }
}
