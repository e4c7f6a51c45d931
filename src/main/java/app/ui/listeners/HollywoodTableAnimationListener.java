package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.HollywoodTable;

/**
 * Plays the win or lose sound when the result animation starts and hides the text at its end.
 */
    public class HollywoodTableAnimationListener implements Animation.AnimationListener {
    public final HollywoodTable table;
    public HollywoodTableAnimationListener(HollywoodTable table) {
        this.table = table;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        this.table.wonLossText.setVisibility(View.GONE);
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationStart(Animation animation) {
        if (this.table.didWin) { this.table.mSoundManager.playWinSound();}
        else { this.table.mSoundManager.playLoseSound(); }
    }
}
