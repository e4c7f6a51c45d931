/*
 * Looks up a view inside a dialog by resource name and type, resolving the identifier in the
 * context's package; three other methods delegate to the same lookup.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public final class ViewFinder2 {
    /**
     * The result is cast to whatever view type the caller assigns, so a name of the wrong kind
     * fails at the caller with a ClassCastException. An unknown name resolves to identifier 0.
     */
    public static <T extends View> T findViewByName(Context context, Resources res, String name, String type, Dialog dialog){
        return dialog.findViewById(res.getIdentifier(name, type, context.getPackageName()));
    }

    // the dialog code (DashBoard, DashboardDialogs) calls the same lookup under these names
    public static <T extends View> T find(Context context, Resources res, String name, String type, Dialog dialog) {
        return findViewByName(context, res, name, type, dialog);
    }

    public static <T extends View> T findView(Context context, Resources res, String name, String type, Dialog dialog) {
        return findViewByName(context, res, name, type, dialog);
    }

    public static <T extends View> T findViewByResourceName(Context context, Resources res, String name, String type, Dialog dialog) {
        return findViewByName(context, res, name, type, dialog);
    }
}
