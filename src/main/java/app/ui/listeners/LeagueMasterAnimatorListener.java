/*
 * Animator listener for a LeagueMaster activity: the coin sound plays when the animation starts,
 * and when it ends the notes text shows the stored notes total, formatted.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.callalin.Activity.LeagueMaster;
import com.callalin.Utils.PreferenceManager;

public class LeagueMasterAnimatorListener extends AnimatorListenerAdapter {
private final LeagueMaster master;
public LeagueMasterAnimatorListener(LeagueMaster master){
    this.master=master;
}
    @Override
    public void onAnimationEnd(Animator animation) {
        master.userNoteText.setText(PreferenceManager.formatAmount(PreferenceManager.getNotes()));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        master.soundPlayer.playCoinSound();
    }
}
