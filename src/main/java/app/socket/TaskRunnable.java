/*
 * Runnable that carries a context, activity, index and string and, for kind 0, shows the booster
 * dialog with them; the only constructor always sets kind 0.
 */
package app.socket;

import android.app.Activity;
import android.content.Context;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final int index;
    public final Object callback;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The casts match the constructor's parameter types, so they hold for every
                // instance built through it.
                DialogUtils.showBoosterDialog(
                        (Context) first, (Activity) second, index, (String) callback);
                break;

        }
    }

    public TaskRunnable(Context context, Activity activity, int i, String s) {
        this.kind = 0;
        this.first = context;
        this.second = activity;
        this.index = i;
        this.callback = s;
    }
}
