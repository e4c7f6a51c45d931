package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.ResultScreen;

/** Re-applies the immersive fullscreen flags whenever the system bars come back. */
public class ResultFullscreenListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public ResultFullscreenListener(ResultScreen resultScreen, View view) {
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & 4) == 0) {
            this.view.setSystemUiVisibility(5894);
        }
    }
}
