/*
 * Finds a view on the DailyWeeklyWinner screen by resource name and type, resolved against that
 * activity's own package.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.view.View;

import com.callalin.Activity.DailyWeeklyWinner;

public final class ResourceViews2 {

    public static View findViewByName(DailyWeeklyWinner que, Resources res, String view, String id) {
        return que.findViewById(res.getIdentifier(view,id, que.getPackageName()));
    }
}
