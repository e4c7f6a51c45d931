/*
 * Countdown whose ticks do nothing; when it finishes, it brings the MiniGame's animation frame to
 * the front and shows the hand hint at once.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.callalin.Activity.MiniGame;

public class MiniGameCountdown extends CountDownTimer {
    public final MiniGame game;

    public MiniGameCountdown(MiniGame game, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.game = game;
    }

    @Override
    public void onTick(long millisUntilFinished) { }

    @Override
    public void onFinish() {
        game.animFrame.setVisibility(View.VISIBLE);
        game.animFrame.bringToFront();
        // Enables handEnabled before showing the hint, the same flag the delayed check in the
        // animation listener reads.
        game.handEnabled = true;
        game.showHandHint();
    }
}
