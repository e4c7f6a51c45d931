/*
 * Looks up a view in the dialog by resource name and type within the context's package, and
 * returns that view's layout parameters.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

public final class DialogLayoutParamsHelper {
   public static ViewGroup.LayoutParams findDialogLayoutParams(Context context, Resources resources, String name, String defType, Dialog dialog) {
      return dialog.findViewById(resources.getIdentifier(name, defType, context.getPackageName())).getLayoutParams();
   }
}
