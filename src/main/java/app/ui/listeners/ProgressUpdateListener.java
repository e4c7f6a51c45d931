/*
 * On each frame of a float ValueAnimator, stores the value as the dialog's wheelRotation, moves
 * spinProgress to it, and writes "current/amount" into the label through CurrencyTextSetter.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.callalin.Activity.DashboardDialogs;
import com.callalin.Utils.PreferenceManager;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DashboardDialogs dialogs;
    public final TextView       label;
    public final int            amount;

    public ProgressUpdateListener(DashboardDialogs d, TextView l, int b) {
        dialogs = d;
        label  = l;
        amount = b;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        DashboardDialogs d = dialogs;
        TextView       r = label;
        int            b = amount;

        // The cast needs the animator to produce Float values, as ValueAnimator.ofFloat does. The
        // float is truncated to int for both the progress and the label, e.g. 37.8 gives a
        // progress of 37.
        d.wheelRotation = (float) animator.getAnimatedValue();
        d.spinProgress.setProgress((int) d.wheelRotation);
        String i = "/";

        CurrencyTextSetter.setCurrencyText(b, new StringBuilder()
                .append(PreferenceManager.formatAmount((int)d.wheelRotation))
                .append(i), r);
    }
}
