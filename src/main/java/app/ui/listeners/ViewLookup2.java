/*
 * Finds a view in a dialog by its resource name, turning the name into an ID in the master's
 * package at runtime.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;

import com.callalin.Activity.LeagueMaster;

public final class ViewLookup2 {
    public static View findViewByIdName(LeagueMaster master, Resources resources, String name, String defType, Dialog dialog) {
        // getIdentifier returns 0 when no resource matches the given name and type.
        int resId = resources.getIdentifier(name, defType,
                master.getPackageName());
        return dialog.findViewById(resId);
    }
}
