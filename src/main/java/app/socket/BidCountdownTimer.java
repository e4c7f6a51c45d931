package app.socket;

import android.os.CountDownTimer;

import com.callalin.Activity.Playing;

/** The 25 s turn timer the socket starts when the table gives this player the turn. */
public final class BidCountdownTimer extends CountDownTimer {

    public BidCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        DialogUtils.bidTimer = null;
        if (Playing.gameHandler != null) {
            Playing.gameHandler.sendEmptyMessage(DialogUtils.PLAYING_TURN_TIMEOUT);
        }
    }
}
