/*
 * Closes the daily bonus activity when an exit animation finishes; the start and repeat callbacks
 * are empty, so finish runs only after the animation ends.
 */
package app.ui.listeners;

import android.view.animation.Animation;

import com.callalin.Activity.DailyBonus;

public class DailyBonusExitListener implements Animation.AnimationListener {
    private final DailyBonus bonus;

    public DailyBonusExitListener(DailyBonus activity) {
        this.bonus = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        bonus.finish();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
