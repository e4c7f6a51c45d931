/*
 * Finds a view in the VipLevel activity from a resource name and type, resolved with getIdentifier
 * against that activity's package.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.view.View;

import com.callalin.Activity.VipLevel;

public final class ViewFinder3 {
    public static View findViewByResourceName(VipLevel activity, Resources resources, String name, String defType) {
        return activity.findViewById(resources.getIdentifier(name, defType, activity.getPackageName()));
    }
}
