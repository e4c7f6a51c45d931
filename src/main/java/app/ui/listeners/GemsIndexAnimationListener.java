/*
 * Hides one gem view when its animation ends; index picks the entry in converter.gemViews, so each
 * gem needs its own listener and index must lie within that array.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.GemsConverter;

public class GemsIndexAnimationListener implements Animation.AnimationListener {
    public final GemsConverter converter;
    public final int index;

    public GemsIndexAnimationListener(GemsConverter converter, int index) {
        this.converter = converter;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        converter.gemViews[index].setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
