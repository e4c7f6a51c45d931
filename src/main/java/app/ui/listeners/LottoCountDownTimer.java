/*
 * Drives the lotto screen's free-minigame countdown. Each tick writes the formatted remaining time
 * into minigameTimerText, and when the timer finishes it stops the spin image animation and hides
 * the minigame frame.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.callalin.Activity.LottoLandScreen;

/**
 * CountDownTimer that shows the remaining time once it is under one day.
 */
public class LottoCountDownTimer extends CountDownTimer {

    public final LottoLandScreen screen;

    public LottoCountDownTimer(LottoLandScreen screen, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.screen = screen;
    }

    @Override
    public void onFinish() {
        // clearAnimation is called only when an animation is attached.
        if (this.screen.spinMinigameImage.getAnimation() != null) {
            this.screen.spinMinigameImage.clearAnimation();
        }
        this.screen.freeMinigameFrame.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 86400000 ms is 24 × 60 × 60 × 1000, which is one day. At or above that value the text is
        // left as it was, so for example 90000000 ms shows nothing new until the count drops below
        // a day.
        if (millisUntilFinished < 86400000) {
            this.screen.minigameTimerText.setText(LottoLandScreen.formatCountdown(millisUntilFinished));
        }
    }
}
