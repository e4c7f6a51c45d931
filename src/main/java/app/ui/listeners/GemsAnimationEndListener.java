/*
 * Ends a gem-to-chips conversion animation: the floating chips text is hidden, the user's chips
 * text is refreshed through ChipsSync, and converter.converting is set back to false.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import app.util.ChipsSync;
import com.callalin.Activity.GemsConverter;

public class GemsAnimationEndListener implements Animation.AnimationListener {
    public final GemsConverter converter;

    public GemsAnimationEndListener(GemsConverter converter) {
        this.converter = converter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        converter.chipsAnimationText.setVisibility(View.INVISIBLE);
        ChipsSync.update(converter.userChipsText);
        converter.converting = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
