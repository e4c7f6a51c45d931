package app.ui.listeners;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.callalin.Activity.DashboardDialogs.ProgressHolder;
import com.callalin.Utils.PreferenceManager;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressHolder holder;
    public final TextView       label;
    public final int            amount;

    public ProgressUpdateListener(ProgressHolder h, TextView l, int b) {
        holder = h;
        label  = l;
        amount = b;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        ProgressHolder h = holder;
        TextView       r = label;
        int            b = amount;

        h.dialogs.wheelRotation = (float) animator.getAnimatedValue();
        h.dialogs.spinProgress.setProgress((int) h.dialogs.wheelRotation);
        String i = "/";

        CurrencyTextSetter.setCurrencyText(b, new StringBuilder()
                .append(PreferenceManager.formatAmount((int)h.dialogs.wheelRotation))
                .append(i), r);
    }
}
