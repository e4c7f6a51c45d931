/*
 * Finishes one chip's animation in the gems converter. When it ends, that chip view is hidden, and
 * if enabled is true the convert button pulses and the convert and close buttons are enabled
 * again.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.GemsConverter;

public class GemsConverterAnimationListener implements Animation.AnimationListener {
    public final GemsConverter converter;
    /**
     * Index into converter.chipViews; it must be in range, or onAnimationEnd throws.
     */
    public final int index;
    public final boolean enabled;

    public GemsConverterAnimationListener(GemsConverter converter, int index, boolean enabled) {
        this.converter = converter;
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        converter.chipViews[index].setVisibility(View.INVISIBLE);
        if (enabled) {
            converter.pulseConvertButton();
            converter.convertButton.setEnabled(true);
            converter.closeButton.setEnabled(true);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
