/*
 * Finds a view in the HollywoodTable activity by resource name and type, resolving the identifier
 * against that activity's own package.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.view.View;

import com.callalin.Activity.HollywoodTable;

public final class ViewLookup {
    public static View findViewByResourceName(HollywoodTable hollywoodTable, Resources resources, String name, String defType) {
        return hollywoodTable.findViewById(resources.getIdentifier(name, defType, hollywoodTable.getPackageName()));
    }
}
