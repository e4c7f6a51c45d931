/*
 * Handles clicks for several lotto screen buttons, with the action picked by an integer kind set
 * at construction. Kind 0 dismisses the alert dialog, and kind 1 also closes the screen. Kind 2
 * dismisses the ticket dialog if it is showing, and kind 3 starts a video load guarded by a shared
 * started flag. Any other kind dismisses the end dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.callalin.Activity.LottoLandScreen;

import app.util.AppState;

public final class LottoClickListener
implements View.OnClickListener {
    public final int kind;
    public final LottoLandScreen screen;

    public LottoClickListener(LottoLandScreen lottoLandScreen, int n) {
        this.kind = n;
        this.screen = lottoLandScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.screen.gameUtilsRef.playClickSound();
                this.screen.alertDialog.dismiss();
                return;
            }
            case 1: {
                this.screen.alertDialog.dismiss();
                this.screen.finish();
                return;
            }
            case 2: {
                Handler handler = LottoLandScreen.gameHandler;
                Dialog dialog = LottoLandScreen.ticketDialog;
                // The ticket dialog is static and may be null or already hidden, so it is checked
                // before dismissing.
                if (dialog != null && dialog.isShowing()) {
                    LottoLandScreen.ticketDialog.dismiss();
                }
                this.screen.gameUtilsRef.playClickSound();
                return;
            }
            case 3: {
                Handler handler = LottoLandScreen.gameHandler;
                // The shared started flag guards against repeated taps: while it stays true,
                // further clicks in this branch do nothing, not even the click sound.
                if (!AppState.isStarted) {
                    this.screen.gameUtilsRef.playClickSound();
                    AppState.isStarted = true;
                    this.screen.loader.setLoadingText("Video loading...");
                    this.screen.loader.showLoading();
                    // The flag is set and the loader shown before the game flags are reset, so the
                    // loader stays up from the first tap.
                    AppState.resetGameFlags();
                }
                return;
            }
            default: {
                this.screen.gameUtilsRef.playClickSound();
                this.screen.endDialog.dismiss();
                return;
            }
        }
    }
}
