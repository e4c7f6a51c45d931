/*
 * Half a second after the watched animation ends, the mini game's correctText is hidden by posting
 * a delayed task to the static MiniGame.gameHandler.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.MiniGame;

public class MiniGameAnimationListener implements Animation.AnimationListener {
    public final MiniGame game;

    public MiniGameAnimationListener(MiniGame g) {
        game = g;
    }

    @Override
    public void onAnimationStart(Animation anim) {
        // ignore
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
        // ignore
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        Handler handler = MiniGame.gameHandler;
        // The handler is a shared static; if it is null, nothing is posted and correctText keeps
        // its current visibility.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // GONE also frees the text's layout space, unlike INVISIBLE.
                    game.correctText.setVisibility(View.GONE);
                }
            }, 500L);
        }
    }
}
