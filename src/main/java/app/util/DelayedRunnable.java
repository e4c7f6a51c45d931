package app.util;

import com.callalin.Activity.QuestScreen;
import com.callalin.Activity.StarPlayer;

/**
 * Posted with a delay when a screen opens: after the delay the screen takes taps again.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(StarPlayer target) {
        this.kind = 0;
        this.target = target;
    }

    public DelayedRunnable(QuestScreen target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((StarPlayer) target).busy = false;
                break;
            default:
                ((QuestScreen) target).locked = false;
                break;
        }
    }
}
