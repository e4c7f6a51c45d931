package app.ui.listeners;

import android.view.View;

/**
 * Static helper for attaching system UI visibility listeners.
 */
public final class SystemUiListenerHelper {

    /**
     * Attaches a system UI visibility listener to the specified view.
     * 
     * @param root The view to attach the listener to
     * @param currentUiOptions The UI visibility options passed to the listener
     */
    public static void setSystemUiListener(View root, int currentUiOptions) {
        root.setOnSystemUiVisibilityChangeListener(new SystemUiListener(root, currentUiOptions));
    }
}
