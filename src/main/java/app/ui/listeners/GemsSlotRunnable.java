package app.ui.listeners;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.callalin.Activity.GemsConverter;
import com.callalin.Utils.PreferenceManager;

/**
 * Posted when the converter's slot run is over: stops the slot strips, shows the gold won
 * and sends the chips from the machine to the gold counter one by one.
 */
public final class GemsSlotRunnable implements Runnable {
    public final GemsConverter converter;
    public final long gold;
    public final int mode;

    public GemsSlotRunnable(GemsConverter converter, long gold, int mode) {
        this.converter = converter;
        this.gold = gold;
        this.mode = mode;
    }

    @Override
    public final void run() {
        GemsConverter gemsConverter = converter;
        // Only strip backgrounds that are AnimationDrawables are stopped; the others stay as they
        // are.
        for (int i = 0; i < gemsConverter.stripSlots.length; i++) {
            Drawable background = gemsConverter.stripSlots[i].getBackground();
            if (background instanceof AnimationDrawable) {
                ((AnimationDrawable) background).stop();
            }
        }
        gemsConverter.chipsAnimationText.setText("+" + PreferenceManager.formatNumber(gold));
        gemsConverter.chipsAnimationText.setVisibility(View.VISIBLE);
        for (int i = 0; i < gemsConverter.chipViews.length; i++) {
            // Chip i starts i * 200 ms after this run, so five chips leave at 0, 200, 400, 600 and
            // 800 ms.
            GemsConverter.callbackHandler.postDelayed(new GemAnimationRunnable(gemsConverter, i, 1), i * 200L);
        }
        // This flag clears at once, before the chip animations posted above have run.
        gemsConverter.converting = false;
    }
}
