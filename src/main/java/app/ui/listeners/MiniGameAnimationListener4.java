/*
 * When an animation ends, posts a runnable to MiniGame.gameHandler to run one second later, and
 * that runnable shows the hand hint only if handEnabled is still set. With no handler, nothing is
 * scheduled.
 */
package app.ui.listeners;

import android.view.animation.Animation;

import com.callalin.Activity.MiniGame;

public class MiniGameAnimationListener4 implements Animation.AnimationListener {
    public final MiniGame game;

    public MiniGameAnimationListener4(MiniGame game) {
        this.game = game;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (MiniGame.gameHandler != null) {
            MiniGame.gameHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is read when the runnable runs, not when it is posted, so clearing
                    // handEnabled within that second stops the hint.
                    if (game.handEnabled) {
                        game.showHandHint();
                    }
                }
            }, 1000L);
        }
    }
}
