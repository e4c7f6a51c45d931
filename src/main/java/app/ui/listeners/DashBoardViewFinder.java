/*
 * Finds a dashboard view by resource name and type, resolving the identifier within the board's
 * own package before calling findViewById.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.view.View;

import com.callalin.Activity.DashBoard;

public final class DashBoardViewFinder {
    public static View findDashBoardView(DashBoard board, Resources res, String name, String type){
        return board.findViewById(res.getIdentifier(name, type, board.getPackageName()));
    }
}
