/*
 * Hides the Playing screen's bubble when the countdown runs out; onTick is empty, so only the
 * total duration matters.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import com.callalin.Activity.Playing;

public class PlayingBubbleTimer extends CountDownTimer {
    public final Playing playing;

    public PlayingBubbleTimer(Playing play, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);

        playing = play;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        playing.setBubbleVisible(false, -1);
    }
}
