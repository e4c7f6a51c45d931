/*
 * Whenever a visibility change arrives with bit 4 of the flags clear, reapplies the fixed flag set
 * 5894 to the stored view, so that mode is restored each time it is lost.
 */
package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.StarPlayer;

public class FullscreenListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public FullscreenListener(StarPlayer player, View view) {
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & 4) == 0) {
            view.setSystemUiVisibility(5894);
        }
    }
}
