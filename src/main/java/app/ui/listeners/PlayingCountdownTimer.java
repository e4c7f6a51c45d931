/*
 * Countdown timer for the Playing screen that asks the server to start a new round for the current
 * game id when time runs out; its ticks do nothing.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import com.callalin.Activity.Playing;

import app.socket.ServerRequests;

public class PlayingCountdownTimer
extends CountDownTimer {
    public PlayingCountdownTimer(final Playing playing, final long n, final long n2) {
        super(n, n2);
    }

    @Override
    public void onFinish() {
        ServerRequests.sendStartNewRound(Playing.gameId);
    }

    @Override
    public void onTick(final long n) {
    }
}
