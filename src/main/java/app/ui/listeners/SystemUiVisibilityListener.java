package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.QuestScreen;

public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;
    public SystemUiVisibilityListener(QuestScreen questScreen, View view) {
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Re-apply the immersive flags once the system bars are shown again.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
            view.setSystemUiVisibility(5894);
    }
}
