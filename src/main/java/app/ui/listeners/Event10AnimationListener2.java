/*
 * Animation callback bound to one Event10 screen: start and repeat do nothing, and all the work
 * happens at the end.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.Event10;
import com.callalin.Utils.PreferenceManager;

/**
 * Hides the animated view when the animation ends and shows the updated total.
 */
public class Event10AnimationListener2 implements Animation.AnimationListener {

    public final Event10 event;

    public Event10AnimationListener2(Event10 e) {
        this.event = e;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        event.animatedView.setVisibility(View.INVISIBLE);
        // The total is recomputed from the stored balances when the animation ends; 120 notes, 5
        // invitations and 30 points give formatAmount(155).
        event.totalText.setText(PreferenceManager.formatAmount(
                PreferenceManager.getNotes()
                        + PreferenceManager.getInvitations()
                        + PreferenceManager.getPoints()));
    }
}
