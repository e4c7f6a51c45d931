/*
 * Finds a view by resource name and type, looked up in the activity's own package. getIdentifier
 * returns 0 when there is no such resource.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.view.View;

import com.callalin.Activity.StarPlayer;

public final class ViewFinder {
    public static View findViewByName(StarPlayer starPlayer, Resources resources, String id, String type) {
        return starPlayer.findViewById(resources.getIdentifier(id, type, starPlayer.getPackageName()));
    }
}
