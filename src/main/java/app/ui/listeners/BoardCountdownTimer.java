/*
 * Drives the league countdown on a DashBoard: each tick writes the remaining time, formatted by
 * the board, into its timer text, and when the count reaches zero the league frame is hidden.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import com.callalin.Activity.DashBoard;

public class BoardCountdownTimer extends CountDownTimer {
    public final DashBoard board;

    public BoardCountdownTimer(DashBoard board, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.board = board;
    }

    @Override
    public void onFinish() {
        board.leagueFrame.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        board.leagueTimerText.setText(board.formatTime(millisUntilFinished));
    }
}
