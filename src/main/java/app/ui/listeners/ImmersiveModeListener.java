/*
 * Listener that puts the decor view back into a fixed set of system UI flags whenever bit 4 of the
 * reported visibility is clear.
 */
package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.GameRule;

public class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public ImmersiveModeListener(GameRule gameRule, View view) {
        this.decorView = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int i) {
        if ((i & 4) == 0) {
            this.decorView.setSystemUiVisibility(5894);
        }
    }
}
