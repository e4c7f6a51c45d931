/*
 * All the work is in onFinish; onTick is empty, so the interval passed in has no visible effect
 * and only the delay decides when the effect ends.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.callalin.Activity.Playing;

/**
 * CountDownTimer that stops the player and hides the effect views when it finishes.
 */
public class PlayingEffectTimer extends CountDownTimer {

    public final Playing playing;

    public PlayingEffectTimer(Playing playing, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.playing = playing;
    }

    @Override
    public void onFinish() {
        // The null and isPlaying checks make stop run only on a player that is playing.
        if (this.playing.backgroundPlayer != null && this.playing.backgroundPlayer.isPlaying()) {
            this.playing.backgroundPlayer.stop();
        }
        // These four views are hidden whether or not a player was stopped.
        this.playing.bottomLeftIcon.setVisibility(View.GONE);
        this.playing.hintImage2.setVisibility(View.GONE);
        this.playing.effectImageC.setVisibility(View.GONE);
        this.playing.bidFrame.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
