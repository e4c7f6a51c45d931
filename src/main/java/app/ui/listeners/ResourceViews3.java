package app.ui.listeners;

import android.content.res.Resources;
import android.view.View;

import com.callalin.Activity.GoldStore;

/** Looks up a view of the GoldStore by its resource name and type. */
public final class ResourceViews3 {
    public static View findViewByName(
            GoldStore activity,
            Resources res, String baseName, String idType) {
        int id = res.getIdentifier(baseName, idType, activity.getPackageName());
        return activity.findViewById(id);
    }
}
