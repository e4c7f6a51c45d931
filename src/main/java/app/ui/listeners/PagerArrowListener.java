/*
 * Click handler for the rule pager arrows. Every mode first plays the click sound. Mode 0 then
 * moves the ViewPager back one page, and any other mode moves it forward one, with a smooth
 * scroll.
 */
package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.GameRule;

public final class PagerArrowListener implements View.OnClickListener {
    public final int mode;
    public final GameRule rule;

    public PagerArrowListener(final GameRule game_rule, final int mode) {
        this.mode=mode;
        // Both branches store the same rule; only onClick acts on mode.
        switch (mode) {
            case 0:
            case 1: {
                this.rule=game_rule;
                break;
            }
            default: {
                this.rule=game_rule;
            }
        }
    }

    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                rule.clickSound.play();
                rule.viewPager.setCurrentItem(rule.viewPager.getCurrentItem()-1, true);
                break;
            }
            default: {
                rule.clickSound.play();
                rule.viewPager.setCurrentItem(rule.viewPager.getCurrentItem()+1, true);
            }
        }
    }
}
