/*
 * Writes each value from a ValueAnimator into the HollywoodTable's userGems text, so the gem count
 * visibly changes while the animator runs; every kind writes the same text.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.callalin.Activity.HollywoodTable;

public final class HollywoodValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final HollywoodTable table;

    public HollywoodValueListener(HollywoodTable target, int kind) {
        this.kind = kind;
        this.table = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator a) {
        switch (kind) {
            case 0: {
                HollywoodTable w = table;

                // The value is written through toString, so the text shows the animator's boxed
                // type as printed; an ofInt animator gives plain integers.
                w.userGems.setText(a.getAnimatedValue().toString());
                break;
            }
            default: {
                table.userGems.setText(a.getAnimatedValue().toString());
            }
        }
    }
}
