/*
 * Holds one of several actions chosen by the int given at construction, and onClose runs it when
 * an ad closes. Action 0 sends a message to the Playing handler and schedules ResultScreenTask2 a
 * second later. Actions 1 to 3 show the loader and then either schedule the end task or send a
 * server request, and any other value shows the loader and sends login info. Billing product
 * detail replies are also received here and handed, with the screen, to a UiRunnable.
 */
package app.ui.listeners;

import android.os.Handler;

import app.ads.AdCloseListener;
import app.cyranix.anim.UiRunnable;
import app.socket.ServerRequests;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ResultScreen;
import com.callalin.R;

import java.util.List;

public final class ResultScreenListener implements AdCloseListener, ProductDetailsResponseListener {
    public final ResultScreen resultScreen;

    public final int action;

    public ResultScreenListener(ResultScreen screen, int what) {
        action = what;
        resultScreen = screen;
    }

    @Override
    public void onProductDetailsResponse(final BillingResult billingResult, final List skuDetailsList) {
        // runOnUiThread runs the UiRunnable on the main thread, at once if already on it,
        // otherwise by posting it, so the product list can be put into views.
        resultScreen.runOnUiThread(new UiRunnable(resultScreen, skuDetailsList));
    }

    @Override
    public void onClose() {
        switch (action) {
            case 0: {
                ResultScreen screen = this.resultScreen;
                Handler handler = Playing.gameHandler;
                // The Playing handler is static and may be null; then message 1117 is skipped, but
                // the delayed ResultScreenTask2 is still posted.
                if (handler != null) {
                    handler.sendEmptyMessage(1117);
                }

                ResultScreen.resultHandler.postDelayed(new ResultScreenTask2(screen, 0), 1000L);
                break;
            }
            case 1: {
                ResultScreen screen = this.resultScreen;
                screen.loader.setMessage(screen.getString(R.string.loader_msg));
                screen.loader.show();
                (new Handler()).postDelayed(ResultScreenTask.endTask, 1000L);
                break;
            }
            case 2: {
                ResultScreen screen = this.resultScreen;
                screen.loader.setMessage(screen.getString(R.string.loader_msg));
                screen.loader.show();
                ServerRequests.sendEndDialog(true);
                break;
            }
            case 3: {
                ResultScreen screen = this.resultScreen;
                screen.loader.setMessage(screen.getString(R.string.loader_msg));
                screen.loader.show();
                ServerRequests.sendLoadTable();
                break;
            }
            // Any action other than 0 to 3, negative values included, ends up here.
            default: {
                ResultScreen screen = this.resultScreen;
                screen.loader.setMessage(screen.getString(R.string.loader_msg));
                screen.loader.show();
                ServerRequests.sendLoginInfo(true);
            }
        }
    }
}
