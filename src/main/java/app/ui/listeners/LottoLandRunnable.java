/*
 * Work posted for the Lotto Land screen, picked by mode. Mode 0 dismisses the end dialog when it
 * exists and is showing. Mode 1 unlocks data, stamps lastClickTime and may open a coupon dialog.
 * Any other mode dismisses the loader.
 */
package app.ui.listeners;

import android.os.SystemClock;

import app.socket.DialogUtils;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.LottoLandScreen;

public final class LottoLandRunnable implements Runnable {
    public final int mode;
    public final LottoLandScreen screen;

    public LottoLandRunnable(final LottoLandScreen lotto_land_screen, final int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
            case 1:
            case 2: {
                this.screen = lotto_land_screen;
                break;
            }
            default: {
                this.screen = lotto_land_screen;
            }
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                if(screen.endDialog != null && screen.endDialog.isShowing()) {
                    screen.endDialog.dismiss();
                }
            }
            case 1 -> {
                screen.dataLocked = false;
                // Stamped with the monotonic boot-relative clock, so changes to the wall clock
                // don't shift it.
                screen.lastClickTime = SystemClock.elapsedRealtime();
                // Dialog type 4 opens only while no coupon is available and fewer than three
                // rewards are active.
                if (!screen.couponAvailable && DashBoard.activatedRewards.size() < 3)
                    DialogUtils.openTableDialog(4, screen, screen, screen.couponType);
            }
            default ->
                    screen.loader.dismiss();
        }
    }
}
