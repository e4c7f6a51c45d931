/*
 * Looks up a view in a DailyWeeklyWinner screen by resource name and type within that screen's own
 * package, and returns the view's layout parameters.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.view.ViewGroup;

import com.callalin.Activity.DailyWeeklyWinner;

public final class LayoutParamsHelper {
   public static ViewGroup.LayoutParams findLayoutParams(DailyWeeklyWinner winner, Resources resources, String name, String defType) {
      return winner.findViewById(resources.getIdentifier(name, defType, winner.getPackageName())).getLayoutParams();
   }
}
