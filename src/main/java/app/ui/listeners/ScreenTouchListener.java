/*
 * Provides five shared touch listeners, one each for the dashboard, a generic case, the profile,
 * result and star-player screens. Each listener is picked by its index. Every branch of onTouch
 * returns true, so no touch reaches other handling. Indexes 0, 2, 3 and the default first read a
 * static handler of their screen into a local.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.ProfileScreen;
import com.callalin.Activity.ResultScreen;
import com.callalin.Activity.StarPlayer;

/** Consumes every touch on the screen it is attached to. */
public final class ScreenTouchListener implements View.OnTouchListener {
    public static final ScreenTouchListener boardTouch = new ScreenTouchListener(0);
    public static final ScreenTouchListener noopTouch = new ScreenTouchListener(1);
    public static final ScreenTouchListener profileTouch = new ScreenTouchListener(2);
    public static final ScreenTouchListener resultTouch = new ScreenTouchListener(3);
    public static final ScreenTouchListener playerTouch = new ScreenTouchListener(4);

    /**
     * Selects the switch branch. Values 0 to 3 have their own cases, and any other value, such as
     * playerTouch's 4, takes the default.
     */
    public final int index;

    public ScreenTouchListener(int index) {
        this.index = index;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (index) {
            case 0: {
                Handler handler = DashBoard.uiHandler;
                return true;
            }
            case 1:
                return true;
            case 2: {
                Handler handler = ProfileScreen.mainHandler;
                return true;
            }
            case 3: {
                Handler handler = ResultScreen.resultHandler;
                return true;
            }
            default: {
                Handler handler = StarPlayer.mHandler;
                return true;
            }
        }
    }
}
