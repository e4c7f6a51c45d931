/*
 * Finds a view in a dialog by resource name and type within the activity's package and returns its
 * layout params; an unknown name makes findViewById return null.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.ViewGroup;

public final class DialogLayoutParams {

    public static ViewGroup.LayoutParams getLayoutParamsByName(Activity activity,
                                                               Resources res, String view, String resource, Dialog dialog) {
        return dialog.findViewById(res.getIdentifier(view, resource,
                        activity.getPackageName()))
                .getLayoutParams();
    }
}
