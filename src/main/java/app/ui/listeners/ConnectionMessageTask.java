package app.ui.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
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

import app.network.NetworkClient;
import app.socket.BoosterDialog;
import app.util.FontHolder;

public final class ConnectionMessageTask implements Runnable {
    public final String message;
    public final int type;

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
        switch (this.type) {
            default: {
                String text = this.message;
                NetworkClient client = BoosterDialog.networkClient;
                if (Playing.gameHandler != null) {
                    Message msg = new Message();
                    msg.what = 1179;
                    msg.obj = text;
                    Playing.gameHandler.sendMessage(msg);
                    return;
                }
                return;
            }
            case 7: {
                String text = this.message;
                NetworkClient client = BoosterDialog.networkClient;
                if (Playing.gameHandler != null) {
                    Message msg = new Message();
                    msg.what = 1085;
                    msg.obj = text;
                    Playing.gameHandler.sendMessage(msg);
                    return;
                }
                return;
            }
            case 6: {
                String text = this.message;
                NetworkClient client = BoosterDialog.networkClient;
                if (LiveTable.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1065;
                    msg.obj = text;
                    LiveTable.uiHandler.sendMessage(msg);
                    return;
                }
                return;
            }
            case 5: {
                String text = this.message;
                NetworkClient client = BoosterDialog.networkClient;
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
                NetworkClient client = BoosterDialog.networkClient;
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
            case 3: {
                String text = this.message;
                NetworkClient client = BoosterDialog.networkClient;
                if (Tournament.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1055;
                    msg.obj = text;
                    Tournament.uiHandler.sendMessage(msg);
                    return;
                }
                return;
            }
            case 2: {
                String text = this.message;
                NetworkClient client = BoosterDialog.networkClient;
                if (ResultScreen.uiHandler != null) {
                    Message msg = new Message();
                    msg.what = 1009;
                    msg.obj = text;
                    ResultScreen.uiHandler.sendMessage(msg);
                    return;
                }
                return;
            }
            case 1: {
                String text = this.message;
                NetworkClient client = BoosterDialog.networkClient;
                (BoosterDialog.currentDialog = new Dialog(BoosterDialog.currentActivity3, R.style.DialogTheme)).requestWindowFeature(1);
                BoosterDialog.currentDialog.setContentView(R.layout.no_connection_popup);
                BoosterDialog.currentDialog.setCancelable(false);
                BoosterDialog.currentDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                BoosterDialog.loginActivity = BoosterDialog.currentActivity3;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) BoosterDialog.currentDialog.findViewById(R.id.alert_bg).getLayoutParams();
                layoutParams.width = BoosterDialog.screenScaler.scaleX(730);
                layoutParams.height = BoosterDialog.scaleWidth(431);
                TextView textView = (TextView) BoosterDialog.currentDialog.findViewById(R.id.alert_title);
                ((RelativeLayout.LayoutParams) textView.getLayoutParams()).topMargin = BoosterDialog.scaleForScreen(10);
                textView.setTextSize(0, BoosterDialog.screenScaler.scaleText(40.0f));
                textView.setTypeface(FontHolder.boldTypeface);
                textView.setText("Connection Lost!");
                ImageView imageView = (ImageView) BoosterDialog.currentDialog.findViewById(R.id.connection_icon);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams2.width = BoosterDialog.screenScaler.scaleX(147);
                layoutParams2.height = BoosterDialog.scaleForScreen(123);
                layoutParams2.topMargin = BoosterDialog.scaleForScreen(30);
                if (text.equals("I Am Here")) {
                    textView.setText("Knock Knock!");
                    imageView.setBackgroundResource(R.drawable.player_gone_ic);
                }
                TextView textView2 = (TextView) BoosterDialog.currentDialog.findViewById(R.id.alert_message);
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) textView2.getLayoutParams();
                layoutParams3.topMargin = layoutParams3.bottomMargin = BoosterDialog.scaleForScreen(20);
                layoutParams3.rightMargin = layoutParams3.leftMargin = BoosterDialog.screenScaler.scaleX(20);
                textView2.setTextSize(0, BoosterDialog.screenScaler.scaleText(28.0f));
                textView2.setTypeface(FontHolder.boldTypeface);
                if (text.equals("I Am Here")) {
                    textView2.setText(BoosterDialog.appContext.getString(R.string.ideal_msg));
                }
                TextView textView3 = (TextView) BoosterDialog.currentDialog.findViewById(R.id.alert_yes);
                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) textView3.getLayoutParams();
                layoutParams4.width = BoosterDialog.screenScaler.scaleX(208);
                layoutParams4.height = BoosterDialog.scaleWidth(72);
                textView3.setText(text);
                textView3.setPadding(0, 0, 0, BoosterDialog.scaleWidth(10));
                textView3.setTextSize(0, BoosterDialog.screenScaler.scaleText(26.0f));
                textView3.setTypeface(FontHolder.boldTypeface);
                textView3.setOnClickListener(ButtonActions.RESTART_APP);
                BoosterDialog.currentDialog.show();
                return;
            }
            case 0: {
                String text = this.message;
                Handler dashBoardHandler = DashBoard.mainHandler;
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
