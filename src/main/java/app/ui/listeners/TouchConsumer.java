/*
 * The four shared constants differ only in mode, and onTouch returns true for every mode,
 * including any other value, so each instance reports the touch as handled.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

// Swallows every touch so the views beneath do not receive it
public final class TouchConsumer implements View.OnTouchListener {
    public static final TouchConsumer CONSUME_MESSAGE = new TouchConsumer(0);
    public static final TouchConsumer CONSUME_SPLASH = new TouchConsumer(1);
    public static final TouchConsumer CONSUME_TOURNAMENT = new TouchConsumer(2);
    public static final TouchConsumer INSTANCE = new TouchConsumer(3);

    public final int mode;

    public TouchConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            default:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            case 0:
                return true;
        }
    }
}
