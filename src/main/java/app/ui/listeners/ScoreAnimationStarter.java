/*
 * Runnable that animates an int from startValue to endValue over 2000 ms, after a 200 ms delay.
 * Each update goes to a ResultAnimatorListener built with the screen and mode 4.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;

import com.callalin.Activity.ResultScreen;

public final class ScoreAnimationStarter implements Runnable {
    public final ResultScreen screen;
    public final int startValue;
    public final int endValue;

    public ScoreAnimationStarter(ResultScreen screen, int startValue, int endValue) {
        this.screen = screen;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void run() {
        ResultScreen activity = this.screen;
        int start = this.startValue;
        int end = this.endValue;
        Handler handler = ResultScreen.resultHandler;
        // Equal start and end values still run the full 2200 ms, with every update carrying the
        // same value.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(2000);
        animator.setStartDelay(200);
        animator.addUpdateListener(new ResultAnimatorListener(activity, 4));
        animator.start();
    }
}
