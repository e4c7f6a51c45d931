/*
 * Dexter permission-request error listener with an empty body, so errors go unhandled; the
 * activity argument is not stored.
 */
package app.ui.listeners;

import com.callalin.Activity.ProfileScreen;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class PermissionErrorIgnorer implements PermissionRequestErrorListener {
    public PermissionErrorIgnorer(ProfileScreen activity) {
    }

    @Override
    public void onError(DexterError error) {
    }
}
