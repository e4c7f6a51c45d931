/*
 * Handles a click on a dialog or list button for one of eleven host types, chosen by which
 * constructor built the listener. Each constructor stores a fixed kind code from 0 to 10 with the
 * target, and onClick switches on that code and casts target back to the matching type. Most kinds
 * play a click sound through the host's helper and dismiss the host's dialog. Kinds 8 and 9 share
 * the static DashBoard.lastDialogTime as a one-second click guard before showing a progress
 * message. Kind 10 reads a mode tag string to choose which handler message to post.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.callalin.Activity.BuddiesScreen;
import com.callalin.Activity.DailyWeeklyWinner;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.EmojiSoundFeature;
import com.callalin.Activity.GemsConverter;
import com.callalin.Activity.HollywoodTable;
import com.callalin.Activity.MessageScreen;
import com.callalin.Activity.SplashScreen;
import com.callalin.Activity.StarPlayer;
import com.callalin.Activity.ThemeStore;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.list.BannerAdapter;
import app.ui.list.IntroPagerAdapter;
import app.util.AppState;

/**
 * Dialog-button click handler shared by several screens.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only the constructors set it, so it always matches the
     * runtime type of target.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(BuddiesScreen target) {
        this.kind = 0;
        this.target = target;
    }

    public ActionClickListener(DailyWeeklyWinner target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionClickListener(EmojiSoundFeature target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionClickListener(GemsConverter target) {
        this.kind = 3;
        this.target = target;
    }

    public ActionClickListener(HollywoodTable target) {
        this.kind = 4;
        this.target = target;
    }

    public ActionClickListener(MessageScreen target) {
        this.kind = 5;
        this.target = target;
    }

    public ActionClickListener(SplashScreen target) {
        this.kind = 6;
        this.target = target;
    }

    public ActionClickListener(ThemeStore target) {
        this.kind = 7;
        this.target = target;
    }

    public ActionClickListener(IntroPagerAdapter target) {
        this.kind = 8;
        this.target = target;
    }

    public ActionClickListener(BannerAdapter target) {
        this.kind = 9;
        this.target = target;
    }

    /**
     * Kind 10 holds a mode tag rather than a screen; onClick closes the shared
     * DialogUtils.alertDialog3 and picks a follow-up message from this tag.
     */
    public ActionClickListener(String target) {
        this.kind = 10;
        this.target = target;
    }

    // ── dispatch ─────────────────────────────────────────────────────────

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BuddiesScreen a = (BuddiesScreen) target;

                        a.soundManager.playClickSound();
                        a.alertDialog.dismiss();
                break;
            }

            case 1: {
                DailyWeeklyWinner a = (DailyWeeklyWinner) target;

                        a.sessionManager.playClickSound();
                        a.alertDialog.dismiss();
                break;
            }

            case 2: {
                EmojiSoundFeature a = (EmojiSoundFeature) target;

                        a.soundManager.playClickSound();
                        a.alertDialog.dismiss();
                break;
            }

            case 3: {
                GemsConverter a = (GemsConverter) target;

                        a.gameHelper.playClickSound();
                        a.alertDialog.dismiss();
                break;
            }

            case 4: {
                HollywoodTable a = (HollywoodTable) target;

                        a.mSoundManager.playClickSound();
                        a.betDialog.dismiss();
                break;
            }

            case 5: {
                MessageScreen a = (MessageScreen) target;

                        a.soundManager.playClickSound();
                        a.purchaseDialog.dismiss();
                break;
            }

            // The splash screen branch only dismisses pendingDialog, with no click sound.
            case 6: {
                SplashScreen a = (SplashScreen) target;

                        a.pendingDialog.dismiss();
                break;
            }

            case 7: {
                ThemeStore a = (ThemeStore) target;

                        a.soundManager.playClickSound();
                        a.alertDialog.dismiss();
                break;
            }

            case 8: {
                IntroPagerAdapter a = (IntroPagerAdapter) target;
                // Debounce shared with kind 9 through the static stamp. For example, with the last
                // accepted click at 5000 ms, a click at 5600 ms gives 600 < 1000 and is ignored; a
                // click at 6000 ms gives 1000, goes through and resets the stamp.
                if (SystemClock.elapsedRealtime() - DashBoard.lastDialogTime < 1000L) break;
                DashBoard.lastDialogTime = SystemClock.elapsedRealtime();
                        SystemClock.elapsedRealtime();
                        a.settings.showProgress();
                        a.settings.setProgressMessage("Please Wait...");
                        Handler h = StarPlayer.mHandler;
                        // StarPlayer.mHandler is static; when it is null, message 1158 is not sent
                        // and the progress overlay shown above stays up.
                        if (h == null) break;
                        h.sendEmptyMessage(1158);
                break;
            }

            case 9: {
                BannerAdapter a = (BannerAdapter) target;
                if (SystemClock.elapsedRealtime() - DashBoard.lastDialogTime < 1000L) break;
                DashBoard.lastDialogTime = SystemClock.elapsedRealtime();
                        a.prefs.playClickSound();
                        a.listener.showProgress();
                        a.listener.setProgressMessage("Please Wait...");
                        // Unlike kind 8, the follow-up here is a server request rather than a
                        // handler message.
                        ServerRequests.sendSpinGameStatus();
                break;
            }

            case 10: {
                String modeTag = (String) target;

                        DialogUtils.roomManager.playClickSound();
                        // The shared dialog is dismissed for every tag, including tags that match
                        // neither group below.
                        DialogUtils.alertDialog3.dismiss();

                        // ED, RJOIN and LI post 1043 to AppState.uiHandler, and MGE and FGE post
                        // 1174 to DashBoard.uiHandler; any other tag only dismisses. Each static
                        // handler is null-checked before use.
                        if (modeTag.equals("ED") || modeTag.equals("RJOIN") || modeTag.equals("LI")) {
                            Handler h = AppState.uiHandler;
                            if (h != null)
                                h.sendEmptyMessage(1043);
                        }

                        if (modeTag.equals("MGE") || modeTag.equals("FGE")) {
                            Handler h = DashBoard.uiHandler;
                            if (h != null)
                                h.sendEmptyMessage(1174);
                        }
                break;
            }

        }
    }
}
