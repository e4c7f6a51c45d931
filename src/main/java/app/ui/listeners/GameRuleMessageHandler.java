/*
 * Turns messages sent to the GameRule screen into UI actions. Code 1042 hides the loading dialog,
 * 1043 finishes the activity, and 1064 shows the dialog with the reconnecting text.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;

import com.callalin.Activity.GameRule;
import com.callalin.R;

/**
 * Handles the GameRule screen messages: hide the loading dialog, finish, or show reconnecting.
 */
public class GameRuleMessageHandler implements Handler.Callback {

    public final GameRule rule;

    public GameRuleMessageHandler(GameRule rule) {
        this.rule = rule;}
    @Override
    public boolean handleMessage(Message message) {
        // Every branch returns false, so the owning Handler still runs its own handleMessage
        // afterwards. Codes not listed here are ignored.
        switch (message.what) {
            case 1042:
              this.rule.loadingDialog.hideLoading();
            return false;
            case 1043:
                this.rule.finish();
            return false;
            case 1064:
                this.rule.loadingDialog.showLoading();
                this.rule.loadingDialog.setLoadingText(this.rule.getString(R.string.reconnecting_msg));
            return false;
       }
        return false; }
}
