package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.MiniGame;
import com.callalin.Utils.PreferenceManager;

/**
 * End of the "tap to continue" flight of the House-of-Luck reward icon (centerBoosterFrame) into the leaf
 * counter: closes the reward overlay and shows the new leaf total.
 */
public class MiniGameAnimationListener3 implements Animation.AnimationListener {
    public final MiniGame game;

    public MiniGameAnimationListener3(MiniGame game) {
        this.game = game;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (game.glowImage.getAnimation() != null) {
            game.glowImage.clearAnimation();
        }
        game.glowImage.setVisibility(View.GONE);
        game.leafCount.setVisibility(View.GONE);
        game.holAnimFrame.setVisibility(View.GONE);
        game.leafText.setText(PreferenceManager.formatNumber(PreferenceManager.getLeaves()));
    }
}
