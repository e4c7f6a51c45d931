/*
 * Handles taps on the result screen by an action code set at construction. Codes 0 and 1 both
 * close the message dialog. Code 2 disables the chest button and closes the chest dialog, and 3
 * closes the chest dialog. Code 4 opens the chest for gems when the balance covers its price. Any
 * other code stores the chest name in AppState.pendingMessage and resets game flags. Codes 3, 4
 * and the default share screen.lastClickTime, so one accepted tap blocks all three for a second.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;

import com.callalin.Activity.ResultScreen;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import org.json.JSONException;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;

public final class ResultScreenClickListener implements View.OnClickListener {
private final int action;
    private final ResultScreen screen;

    public ResultScreenClickListener(ResultScreen screen, int action) {
        this.action=action;
        this.screen=screen;
    }

    @Override
    public void onClick(View arg0) {
        switch (action) {
            case 0:
                screen.gameHelper.playSoundOnClick();
                screen.messageDialog.dismiss();
                break;
            case 1:
                screen.gameHelper.playSoundOnClick();
                screen.messageDialog.dismiss();
                break;
            case 2:
                screen.gameHelper.playSoundOnClick();
                screen.chestButton.setEnabled(false);
                if (ResultScreen.chestDialog != null && ResultScreen.chestDialog.isShowing()) {
                    ResultScreen.chestDialog.dismiss();
                }
                break;
            case 3:
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - screen.lastClickTime >= 1000) {
                    // Example: with lastClickTime 5000 and now 5600 the gap is 600, so the tap is
                    // dropped. At 6000 the gap is 1000, so the tap passes and 6000 becomes the new
                    // lastClickTime.
                    screen.lastClickTime = SystemClock.elapsedRealtime();
                    screen.gameHelper.playSoundOnClick();
                    ResultScreen.chestDialog.dismiss();
                }
                break;
            case 4:
                if (SystemClock.elapsedRealtime() - screen.lastClickTime >= 1000) {
                    screen.lastClickTime = SystemClock.elapsedRealtime();
                    screen.gameHelper.playSoundOnClick();
                    try {
                        // The price is the gems field of the chest object in resultData, and a
                        // balance equal to it is enough. A missing chest or key throws
                        // JSONException, which is logged through sendExceptionLog, and then
                        // neither a request nor a popup follows.
                        if (PreferenceManager.getGems() >= screen.resultData.getJSONObject("chest").getLong("gems")) {
                            screen.loader.show();
                            screen.loader.setMessage(screen.getString(R.string.loader_msg));
                            ServerRequests.sendDropTableChest(screen.resultData.getJSONObject("chest").getLong("gems"), screen.resultData.getJSONObject("chest").getString("chestname"));
                        } else {
                            DialogUtils.showPopup(screen, screen, "Not Enough Gems!", "Would you like to add more Gems ? ...", 1);
                        }
                    } catch (JSONException e) {
                        ServerRequests.sendExceptionLog(screen, "ResultScreen ", "onclick BtnContinue", e);
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if (SystemClock.elapsedRealtime() - screen.lastClickTime >= 1000) {
                    screen.lastClickTime = SystemClock.elapsedRealtime();
                    screen.gameHelper.playSoundOnClick();
                    try {
                        // isCardsShown is set before the chest name is read, so it stays true even
                        // when that lookup throws.
                        AppState.isCardsShown = true;
                        AppState.pendingMessage = screen.resultData.getJSONObject("chest").getString("chestname");
                        AppState.resetGameFlags();
                    } catch (JSONException e) {
                        ServerRequests.sendExceptionLog(screen, "ResultScreen ", "onclick VideoButtonRel", e);
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
