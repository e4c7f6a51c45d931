/*
 * Shared Socket.IO listener whose call only reads the shared client into a local and ignores the
 * event arguments.
 */
package app.socket;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public final class EmptyCallback implements Emitter.Listener {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void call(Object... data) {
        Socket socket = DialogUtils.networkClient;
    }
}
