/*
 * Tied to an Event10 animation: at its start and again at its end, the second amount text shows
 * 1500000 formatted. At the end the animated view is hidden, and the first amount text is revealed
 * showing 500000 formatted.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.Event10;
import com.callalin.Utils.PreferenceManager;

public class Event10AnimationListener implements Animation.AnimationListener {
    public final Event10 event;

    public Event10AnimationListener(Event10 event) {
        this.event = event;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        event.amountTexts[1].setText(PreferenceManager.formatAmount(1500000L));
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        event.amountTexts[1].setText(PreferenceManager.formatAmount(1500000L));
        event.animatedView.setVisibility(View.INVISIBLE);
        event.amountTexts[0].setVisibility(View.VISIBLE);
        event.amountTexts[0].setText(PreferenceManager.formatAmount(500000L));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
