/*
 * Handles the one-tap switch in Playing: each change plays a click, saves the new checked state
 * under "OneTap" and stops both image animations. When built with hideImages, it also hides the
 * container and both images.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callalin.Activity.Playing;
import com.callalin.Utils.PreferenceManager;

public final class OneTapToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Playing playing;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final boolean hideImages;
    public final LinearLayout container;

    public OneTapToggleListener(Playing playing, ImageView leftImage, ImageView rightImage, boolean hideImages, LinearLayout container) {
        this.playing = playing;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.hideImages = hideImages;
        this.container = container;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        playing.gameController.playClick();
        // The checked state is saved and committed on every change, so the stored value follows
        // the switch in both directions.
        PreferenceManager.editor.putBoolean("OneTap", isChecked).commit();

        // Animations are cleared whether the switch was turned on or off.
        if (leftImage.getAnimation() != null) {
            leftImage.clearAnimation();
        }
        if (rightImage.getAnimation() != null) {
            rightImage.clearAnimation();
        }

        // hideImages is fixed at construction, so with it set the views are hidden on every
        // change, not only the first.
        if (hideImages) {
            container.setVisibility(View.GONE);
            leftImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
        }
    }
}
