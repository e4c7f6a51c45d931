/*
 * A countdown that ignores its ticks and acts only when it finishes.
 */
package app.socket;

import android.os.CountDownTimer;

/** Closes the invitation popup (ChallengeDialog) when nobody answered it in time. */
public final class ChallengeCountdownTimer extends CountDownTimer {

    public ChallengeCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The shared field is cleared first so other code sees no timer pending; the isShowing
        // check skips a dialog that is already closed.
        DialogUtils.autoCloseTimer = null;
        if (DialogUtils.menuDialog != null && DialogUtils.menuDialog.isShowing()) {
            DialogUtils.menuDialog.dismiss();
        }
    }
}
