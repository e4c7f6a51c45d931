/*
 * Runnable with two shared instances: noOp does nothing, and endTask sends a load-table request
 * through ServerRequests.sendLoadTable. Any mode other than 0 acts like endTask.
 */
package app.ui.listeners;

import app.socket.ServerRequests;

public final class ResultScreenTask implements Runnable {
    public static final ResultScreenTask noOp = new ResultScreenTask(0);
    public static final ResultScreenTask endTask = new ResultScreenTask(1);
    public final int mode;

    public ResultScreenTask(int i) {
        mode = i;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                break;
            default:
                ServerRequests.sendLoadTable();
                break;
        }
    }
}
