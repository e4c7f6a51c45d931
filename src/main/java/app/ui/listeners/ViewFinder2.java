package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public final class ViewFinder2 {
    public static View findViewByName(Context context, Resources res, String name, String type, Dialog dialog){
        return dialog.findViewById(res.getIdentifier(name, type, context.getPackageName()));
    }
}
