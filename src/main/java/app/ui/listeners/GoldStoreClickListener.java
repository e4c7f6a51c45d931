/*
 * Handles taps in the gold store by an action code fixed at construction, and each branch plays
 * the click sound. Codes 0, 3 and 4 close a dialog, and 3 also finishes the store activity. Codes
 * 1 and 2 show a waiting loader: 1 sets the score flag and resets game flags, and 2 sends a GSEO
 * message through DialogUtils.sendData. Any other code closes the special offer dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.GoldStore;
import com.callalin.Utils.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.DialogUtils;
import app.util.AppState;

public final class GoldStoreClickListener implements View.OnClickListener {

    private final int action;
private final GoldStore store;

    public GoldStoreClickListener(GoldStore store, int action) {
        this.action=action;
        this.store=store;
    }

    @Override
    public void onClick(View arg0) {
        switch (action) {
            case 0:
               store.gameHelper.playSoundOnClick();
                GoldStore.alertDialog.dismiss();
                break;
            case 1:
                AppState.isScoreShown = true;
                store.gameHelper.playSoundOnClick();
                store.loadingHelper.show();
                store.loadingHelper.setMessage("Please Wait...");
                AppState.resetGameFlags();
                break;
            case 2:
                store.gameHelper.playSoundOnClick();
                store.loadingHelper.show();
                store.loadingHelper.setMessage("Please Wait...");
                // The message carries the event name under en and an empty data object. A
                // JSONException is only printed, and nothing here hides the loader already shown.
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonsub = new JSONObject();
                try {
                    jsonObject.put("en", "GSEO");
                    jsonObject.put("data", jsonsub);
                    DialogUtils.sendData(jsonObject, "GSEO");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                store.gameHelper.playSoundOnClick();
                store.exitDialog.dismiss();
                store.finish();
                break;
            case 4:
                store.gameHelper.playSoundOnClick();
                store.purchaseDialog.dismiss();
                break;
            default:
                store.gameHelper.playSoundOnClick();
                PreferenceManager.dismissDialog(store.specialOfferDialog);
                break;

        }
    }
}
