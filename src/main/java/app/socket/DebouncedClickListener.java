/*
 * Plays a click sound on every tap but, at most once per second, stores whether option 2 was
 * picked, posts message 1069 when a UI handler exists and refreshes the shop.
 */
package app.socket;

import android.os.SystemClock;
import android.view.View;

import app.util.AppState;

public final class DebouncedClickListener implements View.OnClickListener {

    public final int kind;

    @Override
    public final void onClick(View v) {
        int kind = this.kind;

        DialogUtils.roomManager.playClickSound();
        // Ignore clicks that arrive within one second of the last accepted one
        if (SystemClock.elapsedRealtime() - DialogUtils.lastTimestamp >= 1000L) {
            DialogUtils.lastTimestamp = SystemClock.elapsedRealtime();
            // Any kind other than 2 clears the flag, so the last accepted click decides it.
            AppState.secondShopOption = kind == 2;

            if (AppState.uiHandler != null)
                AppState.uiHandler.sendEmptyMessage(1069);
            AppState.refreshShop();
        }
    }

    public DebouncedClickListener(int kind) {
        this.kind = kind;
    }
}
