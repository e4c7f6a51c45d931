/*
 * Animation listener that acts only when an animation ends; the table and slot given at
 * construction pick the chip image it changes.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.HollywoodTable;

/** Hides HollywoodTable.chipImages[slot] once its fly-to-gems animation has ended. */
public final class HideOnAnimationEndListener implements Animation.AnimationListener {
    public final HollywoodTable table;
    public final int slot;

    public HideOnAnimationEndListener(HollywoodTable table, int slot) {
        this.table = table;
        this.slot = slot;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the image's space in the layout, unlike GONE; slot must be a valid index
        // into chipImages.
        table.chipImages[slot].setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
