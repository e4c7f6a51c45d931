/*
 * Handles the seven-slot machine's bet buttons and the closing of its info dialog, chosen by kind:
 * 0 steps the bet down, 1 steps it up, and any other value dismisses the dialog. A bet change
 * moves betIndex within betValues, stores the chosen entry as baseBet, and refreshes both the bet
 * and total labels. The spin buttons are refreshed after every bet click, even when the index is
 * already at a bound.
 */
package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.SevanslotMachine;
import com.callalin.Utils.PreferenceManager;

public final class SevenSlotClickListener
implements View.OnClickListener {
    public final int kind;
    public final SevanslotMachine machine;

    public SevenSlotClickListener(SevanslotMachine sevanslotMachine, int n) {
        this.kind = n;
        this.machine = sevanslotMachine;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.machine.soundHelper.playClickSound();
                int index = this.machine.betIndex;
                // Index 0 is the first entry of betValues, so a decrease there leaves the bet
                // unchanged.
                if (index != 0) {
                    this.machine.betIndex = --index;
                    long bet = this.machine.baseBet = this.machine.betValues.get(index).longValue();
                    this.machine.betAmountText.setText(PreferenceManager.formatAmount(bet));
                    // The total shown is nine times the base bet; a base bet of 100 shows 900.
                    this.machine.betValueText.setText(PreferenceManager.formatAmount(this.machine.baseBet * 9L));
                }
                this.machine.updateSpinButtons();
                return;
            }
            case 1: {
                this.machine.soundHelper.playClickSound();
                // The last index of betValues is the upper bound; at that index the bet stays
                // unchanged.
                if (this.machine.betIndex != this.machine.betValues.size() - 1) {
                    int index = ++this.machine.betIndex;
                    long bet = this.machine.baseBet = this.machine.betValues.get(index).longValue();
                    this.machine.betAmountText.setText(PreferenceManager.formatAmount(bet));
                    this.machine.betValueText.setText(PreferenceManager.formatAmount(this.machine.baseBet * 9L));
                }
                this.machine.updateSpinButtons();
                return;
            }
            default: {
                this.machine.soundHelper.playClickSound();
                this.machine.infoDialog.dismiss();
                return;
            }
        }
    }
}
