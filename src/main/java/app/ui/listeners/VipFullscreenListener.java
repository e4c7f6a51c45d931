package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.VipLevel;

/** Re-applies the immersive fullscreen flags whenever the system bars come back. */
public class VipFullscreenListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public VipFullscreenListener(VipLevel vipLevel, View view) {
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & 4) == 0) {
            this.view.setSystemUiVisibility(5894);
        }
    }
}
