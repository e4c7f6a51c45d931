package app.ui.listeners;

import com.callalin.Activity.ResultScreen;

/**
 * Posted by ResultScreenListener once the result-screen ad is closed and Playing has been told (1117) to go on:
 * the result screen steps aside so that the table shows again.
 */
public final class ResultScreenTask2 implements Runnable {
    public final ResultScreen screen;
    public final int mode;

    public ResultScreenTask2(ResultScreen screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (!screen.isFinishing()) {
            screen.finish();
        }
    }
}
