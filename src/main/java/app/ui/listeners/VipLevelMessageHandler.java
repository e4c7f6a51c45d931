/*
 * Handler callback for the VIP level screen that maps message codes to loader and lifecycle
 * actions. Code 1042 hides the loader, 1043 closes the screen, 1064 restarts the loader with a
 * reconnecting message, and 1069 shows the loader. Any other code is ignored. Every path returns
 * false, so the Handler's own handleMessage still runs afterwards.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;

import com.callalin.Activity.VipLevel;
import com.callalin.R;

public class VipLevelMessageHandler
implements Handler.Callback {
    public final VipLevel screen;

    public VipLevelMessageHandler(VipLevel vipLevel) {
        this.screen = vipLevel;
    }

    @Override
    public boolean handleMessage(Message message) {
        int n = message.what;
        if (n != 1042) {
            if (n != 1043) {
                if (n != 1064) {
                    if (n == 1069) {
                        this.screen.soundHelper.showLoading();
                        return false;
                    }
                } else {
                    this.screen.soundHelper.hideLoading();
                    // The loader is hidden, shown again and then given the reconnecting text, in
                    // that order.
                    this.screen.soundHelper.showLoading();
                    this.screen.soundHelper.setLoadingText(this.screen.getString(R.string.reconnecting_msg));
                    return false;
                }
            } else {
                this.screen.finish();
                return false;
            }
        } else {
            this.screen.soundHelper.hideLoading();
            return false;
        }
        return false;
    }
}
