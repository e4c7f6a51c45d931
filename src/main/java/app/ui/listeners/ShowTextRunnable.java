/*
 * Posted for Event10 to reveal the first amount text: the view is raised above its siblings,
 * started on the given animation set, made visible and given 500000 formatted.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AnimationSet;

import com.callalin.Activity.Event10;
import com.callalin.Utils.PreferenceManager;

public class ShowTextRunnable implements Runnable {
    public final Event10 event;
    public final AnimationSet animation;

    public ShowTextRunnable(Event10 event, AnimationSet animation) {
        this.event = event;
        this.animation = animation;
    }

    @Override
    public void run() {
        // bringToFront keeps this text drawn over any overlapping sibling while it animates.
        event.amountTexts[0].bringToFront();
        event.amountTexts[0].startAnimation(animation);
        event.amountTexts[0].setVisibility(View.VISIBLE);
        event.amountTexts[0].setText(PreferenceManager.formatAmount(500000L));
    }
}
