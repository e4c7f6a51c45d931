/*
 * Runs one of three GemsConverter steps, chosen by the action. Action 0 pulses the convert button
 * and re-enables it. Action 1 unlocks input and opens the converter coupon table dialog when fewer
 * than 3 rewards are active. Any other action starts the frame animations of the three strip
 * slots.
 */
package app.ui.listeners;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

import app.socket.DialogUtils;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.GemsConverter;

public final class GemsConverterTask implements Runnable {
	public final int action;
	public final GemsConverter converter;

	public GemsConverterTask(GemsConverter converter, int action) {
		this.action = action;
		this.converter = converter;
	}

	@Override
	public final void run() {
		switch (action) {
			case 0: {
				GemsConverter gemsConverter = converter;
				Handler handler = GemsConverter.callbackHandler;
				gemsConverter.pulseConvertButton();
				gemsConverter.convertButton.setEnabled(true);
				return;
			}
			case 1: {
				GemsConverter gemsConverter = converter;
				gemsConverter.inputLocked = false;
				// The limit is checked against the shared activated list: with 2 active the dialog
				// opens, with 3 it does not.
				if (DashBoard.activatedRewards.size() < 3) {
					DialogUtils.openTableDialog(1, gemsConverter, gemsConverter, "convetor_coupon");
					return;
				}

				return;
			}
			default: {
				GemsConverter gemsConverter = converter;
				((AnimationDrawable) gemsConverter.stripSlots[0].getBackground()).start();
				((AnimationDrawable) gemsConverter.stripSlots[1].getBackground()).start();
				((AnimationDrawable) gemsConverter.stripSlots[2].getBackground()).start();
			}
		}
	}
}
