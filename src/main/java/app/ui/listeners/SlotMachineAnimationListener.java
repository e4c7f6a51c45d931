/*
 * Stops the blinking of the slot machine's pay-line images once the watched animation ends. The
 * start and repeat callbacks do nothing.
 */
package app.ui.listeners;

import android.view.animation.Animation;

import com.callalin.Activity.SevanslotMachine;

/**
 * Clears the line image animations of the slot machine when the animation ends.
 */
public class SlotMachineAnimationListener implements Animation.AnimationListener {

    public final SevanslotMachine machine;

    public SlotMachineAnimationListener(SevanslotMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The loop bound comes from the static linePays list, so lineImages must have at least
        // linePays.size() entries or the array index fails.
        for (int i = 0; i < SevanslotMachine.linePays.size(); i++) {
            this.machine.lineImages[i].clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
