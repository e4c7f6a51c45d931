/*
 * Chains a first animation into a rotation: as soon as the animation this listener is attached to
 * ends, it starts the stored RotateAnimation on the icon and makes the label visible. Start and
 * repeat events are ignored.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.Activity.DashboardDialogs;

public class RotateAnimationListener implements Animation.AnimationListener {

    public final ImageView icon;
    public final RotateAnimation rotation;
    public final TextView label;

    public RotateAnimationListener(DashboardDialogs dashboardDialogs, final ImageView icon, final RotateAnimation rotation, final TextView label) {
        this.icon = icon;
        this.rotation = rotation;
        this.label = label;
    }

    @Override
    public void onAnimationEnd(final Animation anim) {
        icon.startAnimation(rotation);
        label.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }

    @Override
    public void onAnimationStart(final Animation animation) {

    }
}
