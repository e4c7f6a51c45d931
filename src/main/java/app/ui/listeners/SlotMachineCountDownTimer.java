/*
 * Counts down the slot machine's free minigame. It formats each tick as hours:minutes:seconds
 * through the machine's formatTimeUnit and hides the minigame frame when the countdown ends.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.callalin.Activity.SevanslotMachine;

/**
 * CountDownTimer that shows the remaining time as hours:minutes:seconds.
 */
public class SlotMachineCountDownTimer extends CountDownTimer {
    public final SevanslotMachine machine;
    public SlotMachineCountDownTimer(SevanslotMachine machine, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.machine = machine;
    }
    @Override
    public void onFinish() {
        this.machine.freeMinigameFrame.setVisibility(View.GONE);
    }
    @Override
    public void onTick(long millisUntilFinished) {
        SevanslotMachine machine = this.machine;
        TextView view = machine.minigameTimerText;
        // Whole seconds are truncated. For example, 3725900 ms gives 3725 s, which is 1 hour, 2
        // minutes and 5 seconds.
        long totalSeconds = millisUntilFinished / 1000L;
        long seconds = totalSeconds % 60L;
        String minutes = machine.formatTimeUnit(totalSeconds / 60L % 60L);
        // Hours are not wrapped at 24, so 90000 s shows 25 hours.
        view.setText(machine.formatTimeUnit(totalSeconds / 3600L) + ":" + minutes + ":" + machine.formatTimeUnit(seconds));
    }
}
