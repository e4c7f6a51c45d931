package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.MiniGame;

/**
 * End of one extra-reward coin flight (secondaryHelper.animations[index]) started by MiniGameWinAnimation:
 * hides that coin, and once the last coin has landed clears and hides all of them.
 */
public class MiniGameAnimationListener2 implements Animation.AnimationListener {
    public final MiniGame game;
    public final int index;

    public MiniGameAnimationListener2(MiniGame miniGame, int i) {
        game = miniGame;
        index = i;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        game.extraCardImages[index].setVisibility(View.GONE);
        if (index == game.extraCardImages.length - 1) {
            for (int i = 0; i < game.extraCardImages.length; i++) {
                if (game.extraCardImages[i].getAnimation() != null) {
                    game.extraCardImages[i].clearAnimation();
                }
                game.extraCardImages[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
