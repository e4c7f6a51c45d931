/*
 * Keeps the screen immersive: whenever the system reports the fullscreen flag cleared, it
 * re-applies the full sticky immersive flag set to the stored view.
 */
package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.GoldHistory;

public class ImmersiveModeListener3 implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    /**
     * Only the view is stored; the activity argument is not kept.
     */
    public ImmersiveModeListener3(GoldHistory activity, View view) {
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int newVisibility) {
        // Because it acts only when the flag is clear, the callback caused by re-applying the
        // flags does nothing.
        if ((newVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
