/*
 * Finds a Tournament view by resource name and type at run time, resolving the id in the screen's
 * own package.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.view.View;

import com.callalin.Activity.Tournament;

public final class TournamentViews {
    public static View findViewByName(Tournament tournament, Resources resources, String id, String type) {
        return tournament.findViewById(resources.getIdentifier(id, type, tournament.getPackageName()));
    }
}
