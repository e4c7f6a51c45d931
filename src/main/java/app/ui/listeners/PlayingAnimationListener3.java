/*
 * Runs when one of the player's card animations ends, and hides that card. The listener for index
 * 0 also shows the winnings: it animates from 0 to winningLabel over 1.5 s through
 * PlayingAnimatorUpdateListener mode 2 and PlayingScoreAnimatorListener. The listener for the last
 * card hides the centre pot frame.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.callalin.Activity.Playing;

public class PlayingAnimationListener3 implements Animation.AnimationListener {
    public final Playing game;
    public final int index;

    public PlayingAnimationListener3(Playing playing, int index) {
        this.game = playing;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        game.cardsSelf[index].setVisibility(View.GONE);
        if (index == 0) {
            // If skipAnimation is set or gameState2 is not 0, the final amount is written to
            // chipsText at once through CurrencyTextSetter, without any count-up.
            if (!game.skipAnimation && game.gameState2 == 0) {
                ValueAnimator animator = ValueAnimator.ofFloat(0, game.winningLabel);
                animator.setDuration(1500);
                animator.addUpdateListener(new PlayingAnimatorUpdateListener(game, 2));
                animator.addListener(new PlayingScoreAnimatorListener(game));
                animator.start();
            } else {
                TextView chipsText = game.chipsText;
                StringBuilder builder = new StringBuilder("");
                CurrencyTextSetter.setCurrencyText(game.winningLabel, builder, chipsText);
            }
        } else if (index == game.cardsSelf.length - 1) {
            // With a single card, index 0 is also the last index, but the first branch is taken,
            // so the pot frame is not hidden.
            game.centerPotAnimFrame.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }
}
