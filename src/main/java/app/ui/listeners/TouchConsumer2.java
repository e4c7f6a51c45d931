/*
 * Touch listeners selected by mode, with one static instance for each mode from 0 to 5. onTouch
 * returns true in every case, so a view using any of them takes every touch and nothing beneath it
 * receives one. Modes 0, 3 and 4 first read the dashboard, result or tournament handler.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.ResultScreen;
import com.callalin.Activity.Tournament;

// Touch listeners that always consume the event.
public final class TouchConsumer2 implements View.OnTouchListener {
    public static final TouchConsumer2 dashboardTouch = new TouchConsumer2(0);
    public static final TouchConsumer2 secondTouch = new TouchConsumer2(1);
    public static final TouchConsumer2 thirdTouch = new TouchConsumer2(2);
    public static final TouchConsumer2 resultTouch = new TouchConsumer2(3);
    public static final TouchConsumer2 tournamentTouch = new TouchConsumer2(4);
    public static final TouchConsumer2 noopTouch = new TouchConsumer2(5);
    public final int mode;

    public TouchConsumer2(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Modes 1, 2 and 5 have no case of their own and reach the default branch.
        switch (this.mode) {
            // only the screen's handler is read
            case 0: { Handler handler = DashBoard.uiHandler; return true; }
            case 3: { Handler handler = ResultScreen.resultHandler; return true; }
            case 4: { Handler handler = Tournament.uiHandler; return true; }
            default: return true;
        }
    }
}
