/*
 * Closes the VIP level dialog on click, after playing the click sound through the screen's
 * gameManager.
 */
package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.VipLevel;

public class VipLevelDismissListener implements View.OnClickListener {
    public final VipLevel level;

    public VipLevelDismissListener(VipLevel level) { this.level = level; }

    @Override
    public void onClick(View v) {
        level.gameManager.playClickSound();
        level.dialog.dismiss();
    }
}
