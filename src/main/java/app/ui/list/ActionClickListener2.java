/*
 * Handles a tap in one of two modes, chosen by the constructor used; the generic target and extra
 * slots are cast back to the types that mode expects. In mode 0 the tap picks an item from a JSON
 * array: the item's minutes, notes and the pack number go into AppState, then the code takes one
 * of three paths, a video path, a not-enough-notes popup or a server request. Any other mode
 * starts a Google Play purchase for a product from one of three billing lists picked by category.
 * On success it records the matching pack id and token. Each mode ignores taps within one second
 * of its own previous tap, using a separate static timestamp.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import io.socket.client.Socket;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.EmojiSoundFeature;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Set to 0 by the adapter constructor and 1 by the context constructor; onClick sends any
     * non-zero value to the billing branch.
     */
    public final int action;
    /**
     * Holds an EmojiSoundAdapter in mode 0 or a Context otherwise; onClick casts it by mode, so
     * pairing a mode with the wrong object throws ClassCastException.
     */
    public final Object target;
    public final Object extra;
    public final int position;
    /**
     * In mode 0 this becomes ticketCount as category + 1 (pack 0 gives 1); in billing mode 0 and 1
     * pick the first two lists and any other value picks the third.
     */
    public final int category;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                EmojiSoundAdapter adapterTemp = (EmojiSoundAdapter) this.target;
                JSONArray array = (JSONArray) this.extra;
                int itemIndex = this.position;
                int pack = this.category;
                // ignore clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - EmojiSoundFeature.lastClickTime < 1000) {
                    return;
                }
                // The timestamp is stored before any work, so even a click that ends in a JSON
                // error blocks the next second; e.g. a click at 5000 ms stores 5000, and a click
                // at 5800 ms gives 800 < 1000 and is dropped.
                EmojiSoundFeature.lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // A missing key throws JSONException, but fields assigned before the throw
                    // keep their new values; e.g. without "notes", coinBalance is already updated.
                    AppState.coinBalance = array.getJSONObject(itemIndex).getInt("minutes");
                    AppState.gemBalance = array.getJSONObject(itemIndex).getInt("notes");
                    AppState.ticketCount = pack + 1;
                    // Video items skip the notes balance check entirely.
                    if (array.getJSONObject(itemIndex).getInt("isvideo") == 1) {
                        AppState.isErrorShown = true;
                        if (AppState.uiHandler != null) {
                            AppState.uiHandler.sendEmptyMessage(1069);
                        }
                        AppState.resetGameFlags();
                    } else if (PreferenceManager.getNotes() < array.getJSONObject(itemIndex).getLong("notes")) {
                        Activity activity = adapterTemp.activity;
                        DialogUtils.showPopup(activity, activity, "Not Enough Notes", "Would You Like To Add More Notes?", 2);
                    } else {
                        if (AppState.uiHandler != null) {
                            AppState.uiHandler.sendEmptyMessage(1069);
                        }
                        // Sends the three values just stored in AppState, the adapter's small flag
                        // as 1 or 0, and a fixed 0.
                        ServerRequests.sendShowEndFlow(AppState.coinBalance,
                                AppState.gemBalance,
                                AppState.ticketCount, adapterTemp.small ? 1 : 0,
                                0);


                    }
                } catch (JSONException e) {
                    // Logs the failure against the adapter's activity and stops without touching
                    // the UI.
                    ServerRequests.sendExceptionLog(adapterTemp.activity, "EmojiSoundAdapter", "onclick-SetEmojiFeaturesTracker", e);
                    e.printStackTrace();
                    return;
                }
                return;
            }
            default: {
                int itemIndex = this.position;
                int pack = this.category;
                Context ctx = (Context) this.target;
                Activity activity = (Activity) this.extra;
                Socket networkClient = DialogUtils.networkClient;
                // Uses a timestamp of its own, so a mode-0 click does not block this path.
                if (SystemClock.elapsedRealtime() - DialogUtils.lastTimestamp < 1000) {
                    return;
                }
                DialogUtils.lastTimestamp = SystemClock.elapsedRealtime();
                DialogUtils.roomManager.playClick();
                // Position 3 bypasses billing: it requests game settings for this category and
                // closes the shared dialog.
                if (itemIndex == 3) {
                    if (AppState.uiHandler != null) {
                        AppState.uiHandler.sendEmptyMessage(1069);
                    }
                    ServerRequests.sendFetchGameSettings(pack);
                    DialogUtils.alertDialog.dismiss();
                    return;
                }
                // If the billing list for this category is still empty, an error alert is shown
                // instead of indexing into it.
                if (pack == 0 && AppState.billingProducts.size() == 0 ||
                        pack == 1 && AppState.billingSubscriptions.size() == 0 ||
                        pack == 2 && AppState.billingPurchases.size() == 0) {
                    DialogUtils.showAlertDialog(ctx.getString(R.string.error),
                            ctx.getString(R.string.google_err),
                            ctx.getString(R.string.btn_ok), "");
                    return;
                }
                // Builds a flow holding exactly one product; itemIndex must be a valid index into
                // the chosen list or get() throws.
                BillingFlowParams.ProductDetailsParams[] params = new BillingFlowParams.ProductDetailsParams[1];
                BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                builder.setProductDetails((pack == 0 ? AppState.billingProducts : pack == 1 ? AppState.billingSubscriptions : AppState.billingPurchases).get(itemIndex));
                params[0] = builder.build();
                List<BillingFlowParams.ProductDetailsParams> list = Arrays.asList(params);
                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                flowBuilder.setProductDetailsParamsList(list);
                BillingFlowParams flowParams = flowBuilder.build();
                BillingResult result = DashBoard.billingClient.launchBillingFlow(activity, flowParams);
                // Play Billing uses response code 0 for OK; any other code shows the same error
                // alert as the empty-list case.
                if (result.getResponseCode() != 0) {
                    DialogUtils.showAlertDialog(ctx.getString(R.string.error),
                            ctx.getString(R.string.google_err),
                            ctx.getString(R.string.btn_ok), "");
                } else {
                    // The same itemIndex indexes playerList, botList or spectatorList, so each
                    // must line up entry for entry with its billing list.
                    PreferenceManager.setPendingPackId((pack == 0 ? AppState.playerList : pack == 1 ? AppState.botList : AppState.spectatorList).get(itemIndex).getPackId());
                    DashBoard.pendingToken = (pack == 0 ? AppState.playerList : pack == 1 ? AppState.botList : AppState.spectatorList).get(itemIndex).getToken();
                }
                return;
            }
        }
    }

    /**
     * Mode 0 constructor: the adapter and array fill the generic slots, and i is the item's index
     * in the array.
     */
    public ActionClickListener2(EmojiSoundAdapter adapterTemp, JSONArray array, int i, int pack) {

        this.action = 0;
        this.target = adapterTemp;
        this.extra = array;
        this.position = i;
        this.category = pack;
    }

    /**
     * Billing-mode constructor: i is the product index and pack picks the billing list.
     */
    public ActionClickListener2(int i, int pack, Context ctx, Activity activity) {

        this.action = 1;
        this.position = i;
        this.category = pack;
        this.target = ctx;
        this.extra = activity;
    }
}
