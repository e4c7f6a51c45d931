/*
 * Shared click listeners chosen by mode, with one static instance per mode. Modes 0 to 2 take no
 * action. Modes 3 to 7 each play the click sound and dismiss one DialogUtils dialog, which must be
 * non-null when clicked. Any other mode restarts the app from SplashScreen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Process;
import android.view.View;

import app.socket.DialogUtils;
import com.callalin.Activity.LottoLandScreen;
import com.callalin.Activity.Playing;
import com.callalin.Activity.SplashScreen;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

public final class NoteClickActions implements View.OnClickListener {
    public static final NoteClickActions backAction = new NoteClickActions(0);
    public static final NoteClickActions lottoAction = new NoteClickActions(1);
    public static final NoteClickActions playingAction = new NoteClickActions(2);
    public static final NoteClickActions dismissOneAction = new NoteClickActions(3);
    public static final NoteClickActions dismissTwoAction = new NoteClickActions(4);
    public static final NoteClickActions dismissThreeAction = new NoteClickActions(5);
    public static final NoteClickActions dismissFourAction = new NoteClickActions(6);
    public static final NoteClickActions dismissFiveAction = new NoteClickActions(7);
    public static final NoteClickActions restartAction = new NoteClickActions(8);
    public final int mode;

    public NoteClickActions(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: return;
            // only the screen's handler is read
            case 1: { Handler handler = LottoLandScreen.gameHandler; return; }
            case 2: { Handler handler = Playing.gameHandler; return; }
            // Modes 3 to 7 map in order to alertDialog, emojiDialog, confirmDialog, exitDialog and
            // settingsDialog.
            case 3: DialogUtils.roomManager.playClickSound(); DialogUtils.alertDialog.dismiss(); return;
            case 4: DialogUtils.roomManager.playClickSound(); DialogUtils.emojiDialog.dismiss(); return;
            case 5: DialogUtils.roomManager.playClickSound(); DialogUtils.confirmDialog.dismiss(); return;
            case 6: DialogUtils.roomManager.playClickSound(); DialogUtils.exitDialog.dismiss(); return;
            case 7: DialogUtils.roomManager.playClickSound(); DialogUtils.settingsDialog.dismiss(); return;
            default: {
                DialogUtils.roomManager.playClickSound();
                Intent restart = new Intent(DialogUtils.appContext, SplashScreen.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so if a SplashScreen is already in
                // the task, the activities above it are finished.
                restart.addFlags(67108864);
                DialogUtils.appContext.startActivity(restart);
                // Starts the splash activity and then ends this process with killProcess and
                // System.exit, so every static held here, such as the DialogUtils dialogs, is lost
                // with it.
                Process.killProcess(Process.myPid());
                System.exit(0);
                DialogUtils.currentActivity3.overridePendingTransition(
                        R.anim.transition_in, R.anim.none);
                PreferenceManager.closeDialog(DialogUtils.multiLoginDialog);
            }
        }
    }
}
