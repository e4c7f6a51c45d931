/*
 * Watches the animation of one spare image on the slot machine, picked by index. When it ends,
 * that image is hidden. Index 0 also shows the win amount with the formatted gold balance. The
 * last index clears any animation left on every spare image and hides them all.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.SevanslotMachine;
import com.callalin.Utils.PreferenceManager;

public class ReelAnimationListener implements Animation.AnimationListener {
    public final SevanslotMachine machine;
    public final int index;

    public ReelAnimationListener(SevanslotMachine slot, int idx) {
        machine = slot;
        index = idx;
    }

    public void onAnimationStart(Animation animation) {
        // No action on start
    }

    public void onAnimationEnd(Animation animation) {
        // Hide current reel image
        machine.spareImages[index].setVisibility(View.GONE);

        // With a single spare image, index 0 is also the last one, but only the win-amount branch
        // runs, so no clearing happens.
        if (index == 0) {
            // First image: show the win amount
            machine.showWinAmount(machine.winGold, PreferenceManager.formatAmount(PreferenceManager.getGold()));
        } else if (index == machine.spareImages.length - 1) {
            // Last image: clear everything
            for (int i = 0; i < machine.spareImages.length; i++) {
                if (machine.spareImages[i].getAnimation() != null) {
                    machine.spareImages[i].clearAnimation();
                }
                machine.spareImages[i].setVisibility(View.GONE);
            }
        }
    }

    public void onAnimationRepeat(Animation animation) {
        // No action on repeat
    }
}
