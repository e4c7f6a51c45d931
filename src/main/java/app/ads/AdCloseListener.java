/*
 * Callback run when a full-screen ad closes or is skipped.
 */
package app.ads;

public interface AdCloseListener {
    void onClose();
}
