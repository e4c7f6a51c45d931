/*
 * When a score animation ends on the Playing screen, shows the current bid and refreshes the
 * winning label through CurrencyTextSetter, along with the chips text.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.callalin.Activity.Playing;
import com.callalin.Utils.PreferenceManager;

public class PlayingScoreAnimatorListener extends AnimatorListenerAdapter  {
private final Playing playing;

    public PlayingScoreAnimatorListener(Playing playing) {
        this.playing=playing;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // A bid of 0 shows "-"; any other value, such as 500, goes through
        // PreferenceManager.formatAmount.
        playing.betValue.setText(""+
                (Playing.bidValue==0?"-": PreferenceManager.formatAmount(Playing.bidValue)));
        CurrencyTextSetter.setCurrencyText(playing.winningLabel,
                new StringBuilder().append(""), playing.chipsText);
    }

}
