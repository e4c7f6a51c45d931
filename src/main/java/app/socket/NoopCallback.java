/*
 * Socket.IO listener with two shared instances chosen by mode; both branches only read the shared
 * client into a local, so neither mode acts on the event arguments.
 */
package app.socket;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public final class NoopCallback implements Emitter.Listener {

    public final int mode;

    @Override
    public final void call(Object... data) {
        switch (mode) {
            case 0:
                {
                    Socket socket = DialogUtils.networkClient;
                    break;
                }
            default:
                {
                    Socket socket = DialogUtils.networkClient;
                    break;
                }
        }
    }

    public NoopCallback(int mode) {
        this.mode = mode;
    }

    /**
     * FIRST_ACTION takes the mode 0 branch, SECOND_ACTION the default one.
     */
    public static final NoopCallback FIRST_ACTION = new NoopCallback(0);
    public static final NoopCallback SECOND_ACTION = new NoopCallback(1);
}
