/*
 * Finds a view under a given root by its resource name, turning the name into an id of the given
 * type within the context's package.
 */
package app.ui.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public final class ResourceViewFinder {
    public static <T extends View> T findViewByName(Context context, Resources resources, String name, String defType, View view) {
        return view.findViewById(resources.getIdentifier(name, defType, context.getPackageName()));
    }
}
