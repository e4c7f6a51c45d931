/*
 * Runs the ticket cooldown through LottoLandScreen's static fields: each tick stores the time left
 * in elapsedMs and shows it with formatCountdown, and the finish zeroes elapsedMs and re-enables
 * the button. When claimButton is null, only elapsedMs changes.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.callalin.Activity.LottoLandScreen;

public class TicketCooldownTimer extends CountDownTimer {
    public TicketCooldownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        LottoLandScreen.elapsedMs = 0L;
        TextView textView = LottoLandScreen.claimButton;
        if (textView != null) {
            textView.setText("Watch Video");
            LottoLandScreen.claimButton.setEnabled(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        LottoLandScreen.elapsedMs = millisUntilFinished;
        TextView textView = LottoLandScreen.claimButton;
        if (textView != null) {
            textView.setText(new StringBuilder("").append(LottoLandScreen.formatCountdown(millisUntilFinished)).toString());
        }
    }
}
