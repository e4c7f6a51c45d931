/*
 * Runs one of two jobs picked by the mode fixed at construction. Mode 0 starts a 25-second
 * BidCountdownTimer and keeps it in DialogUtils.bidTimer. Any other mode builds the non-cancelable
 * multilogin_popup in DialogUtils.multiLoginDialog, whose only visible control is a login button
 * bound to NoteClickActions.restartAction. Two shared static instances, one per mode, are
 * provided.
 */
package app.socket;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listeners.NoteClickActions;
import app.util.AppState;
import app.util.FontHolder;

import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;

import io.socket.client.Socket;

public final class MultiLoginPopupTask implements Runnable {
    /**
     * Holds no state besides mode, so the same instance can be run any number of times; each run
     * starts a fresh timer or builds a fresh dialog.
     */
    public static final MultiLoginPopupTask startTimerTask = new MultiLoginPopupTask(0);
    public static final MultiLoginPopupTask showLoginPopupTask = new MultiLoginPopupTask(1);
    public final int mode;

    @Override
    public final void run() {
        // mode 0 starts the bid countdown, any other mode shows the multi-login popup
        switch (this.mode) {
            case 0:
                Socket networkClient = DialogUtils.networkClient;
                // 25000 ms in 1000 ms steps gives 25 ticks, and the started timer replaces
                // whatever DialogUtils.bidTimer held.
                DialogUtils.bidTimer = new BidCountdownTimer(25000L, 1000L).start();
                return;
            default:
                Socket client = DialogUtils.networkClient;
                DialogUtils.multiLoginDialog = new Dialog(DialogUtils.appContext, R.style.DialogTheme);
                DialogUtils.multiLoginDialog.requestWindowFeature(1);
                DialogUtils.multiLoginDialog.setContentView(R.layout.multilogin_popup);
                // Not cancelable, and the close icon is hidden further down, so the back key and
                // outside taps cannot leave this popup; only the login button can be used.
                DialogUtils.multiLoginDialog.setCancelable(false);
                DialogUtils.multiLoginDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                DialogUtils.multiLoginDialog.findViewById(R.id.header).setPadding(DialogUtils.screenScaler.scaleX(30), DialogUtils.scaleWidth(30), DialogUtils.screenScaler.scaleX(30), DialogUtils.scaleWidth(30));
                MagicTextView heading = DialogUtils.multiLoginDialog.findViewById(R.id.invite_play_txt);
                FrameLayout.LayoutParams inviteplay_txt_params = (FrameLayout.LayoutParams) heading.getLayoutParams();
                inviteplay_txt_params.width = DialogUtils.screenScaler.scaleX(701);
                inviteplay_txt_params.height = DialogUtils.scaleWidth(74);
                heading.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(44.0f));
                heading.setTypeface(FontHolder.boldTypeface);
                ImageView close = DialogUtils.multiLoginDialog.findViewById(R.id.close);
                FrameLayout.LayoutParams closeparams = (FrameLayout.LayoutParams) close.getLayoutParams();
                closeparams.width = DialogUtils.screenScaler.scaleX(80);
                closeparams.height = DialogUtils.screenScaler.scaleY(80);
                closeparams.bottomMargin = DialogUtils.screenScaler.scaleY(8);
                closeparams.rightMargin = DialogUtils.screenScaler.scaleX(16);
                LinearLayout.LayoutParams centerparams = (LinearLayout.LayoutParams) DialogUtils.multiLoginDialog.findViewById(R.id.center_main_linear).getLayoutParams();
                // Scales from the screen width with multiplication first: 10 * 1080 / 720 = 15
                // pixels on a 1080-pixel screen, where 10 / 720 alone would truncate to 0.
                centerparams.topMargin = 10 * AppState.screenWidth / 720;
                MagicTextView msg = DialogUtils.multiLoginDialog.findViewById(R.id.msg);
                msg.setPadding(DialogUtils.screenScaler.scaleX(20), 0, DialogUtils.screenScaler.scaleX(20), 0);
                msg.setTypeface(FontHolder.boldTypeface);
                msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(46.0f));
                MagicTextView login_txt = DialogUtils.multiLoginDialog.findViewById(R.id.yes);
                LinearLayout.LayoutParams loginparams = (LinearLayout.LayoutParams) login_txt.getLayoutParams();
                loginparams.width = DialogUtils.screenScaler.scaleX(270);
                // Same width-based rule: on a 1080-pixel screen the button is 150 pixels high with
                // a 90-pixel top margin.
                loginparams.height = 100 * AppState.screenWidth / 720;
                loginparams.topMargin = 60 * AppState.screenWidth / 720;
                login_txt.setTypeface(FontHolder.boldTypeface);
                login_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(34.0f));
                login_txt.setOnClickListener(NoteClickActions.restartAction);
                // The close icon is sized above but set to GONE, so it takes no room in the
                // header.
                close.setVisibility(View.GONE);
                // Not wrapped in a try block here, so any exception from showDialog reaches
                // whoever runs this task.
                PreferenceManager.showDialog(DialogUtils.multiLoginDialog);
                return;
        }
    }

    public MultiLoginPopupTask(int mode) {
        this.mode = mode;
    }
}
