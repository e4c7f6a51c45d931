/*
 * Countdown for the dashboard special deal. Each tick writes the remaining time, formatted by the
 * board, into the deal timer text, and when time runs out the shared static special deal frame is
 * hidden.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.callalin.Activity.DashBoard;

public class DashBoardCountdownTimer extends CountDownTimer {

    private final DashBoard board;

    public DashBoardCountdownTimer(DashBoard board, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.board = board;
    }

    @Override
    public void onTick(long millis) {
        //Here you can get the time left
        board.specialDealTimer.setText(board.formatTime(millis));
    }

    @Override
    public void onFinish() {
        DashBoard.specialDealFrame.setVisibility(View.GONE);
    }
}
