/*
 * Wraps a message string and a numeric type in a Runnable that, when run, either forwards the
 * string to one screen's static Handler or builds a popup. For type 0, types 2 through 7 and any
 * other value, run wraps the string in an android.os.Message with a what code fixed per type and
 * posts it to the matching screen handler. When that handler is null, nothing is sent. Type 1
 * instead builds and shows a non-cancellable dialog, stores it in DialogUtils.currentDialog and
 * styles it from shared DialogUtils and FontHolder state, so that path touches views and must run
 * on the main thread.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.LiveTable;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ResultScreen;
import com.callalin.Activity.Tournament;
import com.callalin.R;

import io.socket.client.Socket;
import app.socket.DialogUtils;
import app.util.FontHolder;

public final class ConnectionMessageTask implements Runnable {
    /**
     * Delivered to the target handler as Message.obj; for type 1 it becomes the dialog button
     * label and is compared with the "I Am Here" marker.
     */
    public final String message;
    /**
     * Chooses the branch in run: 0 through 7 have their own cases, while 8 and any unlisted value
     * fall to the default branch, which targets Playing.gameHandler.
     */
    public final int type;

    /**
     * Every type value, including ones outside 1 to 8, stores the message unchanged, so
     * construction never rejects a type and the type only matters once run is called.
     */
    public ConnectionMessageTask(String message, int type) {
        this.type = type;
        switch (type) {
            case 8:
            default:
                this.message = message;
                return;
            case 7:
                this.message = message;
                return;
            case 6:
                this.message = message;
                return;
            case 5:
                this.message = message;
                return;
            case 4:
                this.message = message;
                return;
            case 3:
                this.message = message;
                return;
            case 2:
                this.message = message;
                return;
            case 1:
                this.message = message;
                return;
        }
    }

    @Override
    public final void run() {
        // The switch decides both the target handler and the what code; Handler.sendMessage only
        // queues the Message, so the receiving screen handles it later on its own looper.
        switch (this.type) {
            // Default covers type 8 and every unlisted value and sends what 1179 to the game
            // screen.
            default: {
                String text = this.message;
                Socket client = DialogUtils.networkClient;
                // Playing.gameHandler is a static field filled elsewhere; checking it first means
                // nothing is posted while that screen has no handler registered.
                if (Playing.gameHandler != null) {
                    Message msg = new Message();
                    msg.what = 1179;
                    msg.obj = text;
                    Playing.gameHandler.sendMessage(msg);
                    return;
                }
                return;
            }
            // Type 7 goes to the same game handler as the default case with what 1085, so the
            // receiver tells them apart only by the what code.
            case 7: {
                String text = this.message;
                Socket client = DialogUtils.networkClient;
                if (Playing.gameHandler != null) {
                    Message msg = new Message();
                    msg.what = 1085;
                    msg.obj = text;
                    Playing.gameHandler.sendMessage(msg);
                    return;
                }
                return;
            }
            // Type 6 posts what 1065 to the live-table screen.
            case 6: {
                String text = this.message;
                Socket client = DialogUtils.networkClient;
                if (LiveTable.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1065;
                    msg.obj = text;
                    LiveTable.uiHandler.sendMessage(msg);
                    return;
                }
                return;
            }
            // Types 5 and 4 build the Message first and read Tournament.uiHandler into a local
            // once, so the null check and the send use the same reference.
            case 5: {
                String text = this.message;
                Socket client = DialogUtils.networkClient;
                Message msg = new Message();
                msg.what = 1061;
                msg.obj = text;
                Handler handler = Tournament.uiHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                    return;
                }
                return;
            }
            case 4: {
                String text = this.message;
                Socket client = DialogUtils.networkClient;
                Message msg = new Message();
                msg.what = 1056;
                msg.obj = text;
                Handler handler = Tournament.uiHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                    return;
                }
                return;
            }
            // Type 3 also targets Tournament.uiHandler, with what 1055, next to types 4 (1056) and
            // 5 (1061).
            case 3: {
                String text = this.message;
                Socket client = DialogUtils.networkClient;
                if (Tournament.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1055;
                    msg.obj = text;
                    Tournament.uiHandler.sendMessage(msg);
                    return;
                }
                return;
            }
            // Type 2 posts what 1009 to the result screen's handler.
            case 2: {
                String text = this.message;
                Socket client = DialogUtils.networkClient;
                if (ResultScreen.resultHandler != null) {
                    Message msg = new Message();
                    msg.what = 1009;
                    msg.obj = text;
                    ResultScreen.resultHandler.sendMessage(msg);
                    return;
                }
                return;
            }
            // Type 1 assigns a new Dialog to DialogUtils.currentDialog, so later code reading that
            // field sees this popup; the message must be non-null because equals is called on it
            // below.
            case 1: {
                String text = this.message;
                Socket client = DialogUtils.networkClient;
                (DialogUtils.currentDialog = new Dialog(DialogUtils.currentActivity3, R.style.DialogTheme)).requestWindowFeature(1);
                // Feature 1 is Window.FEATURE_NO_TITLE, which Android requires to be requested
                // before setContentView, hence the call chained onto construction above.
                DialogUtils.currentDialog.setContentView(R.layout.no_connection_popup);
                // Back presses and outside taps do not close the popup; the button below is the
                // only control wired here.
                DialogUtils.currentDialog.setCancelable(false);
                DialogUtils.currentDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                DialogUtils.loginActivity = DialogUtils.currentActivity3;
                // Each size is a fixed design value passed through a DialogUtils scaling helper,
                // for example 730 by 431 for the background; the casts assume the parent layout
                // types in no_connection_popup.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) DialogUtils.currentDialog.findViewById(R.id.alert_bg).getLayoutParams();
                layoutParams.width = DialogUtils.screenScaler.scaleX(730);
                layoutParams.height = DialogUtils.scaleWidth(431);
                TextView textView = (TextView) DialogUtils.currentDialog.findViewById(R.id.alert_title);
                ((RelativeLayout.LayoutParams) textView.getLayoutParams()).topMargin = DialogUtils.scaleForScreen(10);
                // COMPLEX_UNIT_PX makes setTextSize treat the scaled value as raw pixels, so the
                // system font scale is not applied on top of it.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleText(40.0f));
                textView.setTypeface(FontHolder.boldTypeface);
                // Connection-lost title is the default and is replaced below only for the "I Am
                // Here" message.
                textView.setText("Connection Lost!");
                ImageView imageView = (ImageView) DialogUtils.currentDialog.findViewById(R.id.connection_icon);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams2.width = DialogUtils.screenScaler.scaleX(147);
                layoutParams2.height = DialogUtils.scaleForScreen(123);
                layoutParams2.topMargin = DialogUtils.scaleForScreen(30);
                // The "I Am Here" message turns the popup into an idle prompt: title, icon and,
                // further down, the body text change, while the button still shows the same
                // string.
                if (text.equals("I Am Here")) {
                    textView.setText("Knock Knock!");
                    imageView.setBackgroundResource(R.drawable.player_gone_ic);
                }
                TextView textView2 = (TextView) DialogUtils.currentDialog.findViewById(R.id.alert_message);
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) textView2.getLayoutParams();
                layoutParams3.topMargin = layoutParams3.bottomMargin = DialogUtils.scaleForScreen(20);
                layoutParams3.rightMargin = layoutParams3.leftMargin = DialogUtils.screenScaler.scaleX(20);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleText(28.0f));
                textView2.setTypeface(FontHolder.boldTypeface);
                if (text.equals("I Am Here")) {
                    textView2.setText(DialogUtils.appContext.getString(R.string.ideal_msg));
                }
                TextView textView3 = (TextView) DialogUtils.currentDialog.findViewById(R.id.alert_yes);
                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) textView3.getLayoutParams();
                layoutParams4.width = DialogUtils.screenScaler.scaleX(208);
                layoutParams4.height = DialogUtils.scaleWidth(72);
                // The button label is the message itself, for example "I Am Here", and its click
                // runs NoteClickActions.restartAction whichever variant was built.
                textView3.setText(text);
                textView3.setPadding(0, 0, 0, DialogUtils.scaleWidth(10));
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleText(26.0f));
                textView3.setTypeface(FontHolder.boldTypeface);
                textView3.setOnClickListener(NoteClickActions.restartAction);
                // Shown last so every size, font and text is in place before the window appears.
                DialogUtils.currentDialog.show();
                return;
            }
            // Type 0 posts what 1004 to Playing.gameHandler.
            case 0: {
                String text = this.message;
                Handler dashBoardHandler = DashBoard.uiHandler;
                if (Playing.gameHandler != null) {
                    Message msg = new Message();
                    msg.what = 1004;
                    msg.obj = text;
                    Playing.gameHandler.sendMessage(msg);
                    return;
                }
                return;
            }
        }
    }
}
