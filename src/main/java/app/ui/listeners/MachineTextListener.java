/*
 * When the attached animation ends, writes the slot machine's winGold, formatted by
 * PreferenceManager.formatAmount, into the second value text. The shown winnings therefore change
 * only after the animation has finished.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.callalin.Activity.SevanslotMachine;
import com.callalin.Utils.PreferenceManager;

public class MachineTextListener extends AnimatorListenerAdapter {
    public final SevanslotMachine machine;

    public MachineTextListener(SevanslotMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Display updated winnings
        machine.valueTexts[1].setText(PreferenceManager.formatAmount(machine.winGold));
    }
}
