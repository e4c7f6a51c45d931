/*
 * When an icon's animation ends, hides quickIcons[index] and refreshes the bottom-left label with
 * the formatted gem balance. The shown gems therefore update each time an icon finishes.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.Playing;
import com.callalin.Utils.PreferenceManager;

public class SlotAnimationListener implements Animation.AnimationListener {
    public final Playing activity;
    public final int index;

    public SlotAnimationListener(Playing playing, int imageIndex) {
        activity = playing;
        index = imageIndex;
    }

    public void onAnimationStart(Animation anim) {
        // No action on start
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout, so nearby views don't
     * shift.
     */
    public void onAnimationEnd(Animation anim) {
        // Hide the icon after animation
        activity.quickIcons[index].setVisibility(View.INVISIBLE);
        // Refresh balance display
        activity.bottomLeftLabel.setText(PreferenceManager.formatAmount(PreferenceManager.getGems()));
    }

    public void onAnimationRepeat(Animation anim) {
        // No action on repeat
    }
}
