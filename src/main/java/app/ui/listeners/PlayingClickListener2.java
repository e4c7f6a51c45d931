/*
 * Handles two kinds of taps on the Playing screen, chosen by action: 0 submits a bid, and any
 * other value buys an in-app product. Each kind has a one-second debounce on its own timestamp
 * field in Playing. A bid is sent only during the bid phase while bottomEnabled is false, as an
 * "SBID" message with a UTC time; the bid phase then ends and the bid layer animates out. A
 * purchase launches Play Billing for the product at index and records its zone name and product id
 * when the launch succeeds.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Playing;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import java.util.Arrays;
import java.util.List;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

public final class PlayingClickListener2 implements  View.OnClickListener {
    public final int action;
    public final Playing playing;
    /**
     * The bid value for action 0; for the purchase action, the position in both productDetailsList
     * and inAppItems.
     */
    public final int index;

    public PlayingClickListener2(Playing playing, int index, int action) {
        this.action = action;
        this.playing = playing;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Playing playing = this.playing;
                int index = this.index;
                // A tap within 1000 ms of the last accepted bid tap is dropped. The time is
                // stamped before the phase checks, so a tap rejected by those checks still
                // restarts the window.
                if (SystemClock.elapsedRealtime() - playing.lastEventTime >= 1000) {
                    playing.lastEventTime = SystemClock.elapsedRealtime();
                    if (playing.bidPhase) {
                        if (!playing.bottomEnabled) {
                            playing.gameController.playClickSound();
                            playing.gameSession.show();
                            playing.gameSession.setMessage("Please Wait..");
                            JSONObject jsonObject = new JSONObject();
                            JSONObject data = new JSONObject();
                            try {
                                Date date = new Date();
                                // Formats the time as day-month-year with 24-hour clock time in
                                // UTC, so the value does not depend on the device's time zone.
                                SimpleDateFormat newDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                newDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                data.put("time", newDateFormat.format(date));
                                data.put("bid", index);
                                // This listener always sends tbid as "N".
                                data.put("tbid", "N");
                                jsonObject.put("en", "SBID");
                                jsonObject.put("data", data);
                                DialogUtils.sendData(jsonObject, "SBID");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Cleared right after the send, even if building the JSON failed, so
                            // further bid taps do nothing until bidPhase is set again.
                            playing.bidPhase = false;
                            Animation anim = AnimationUtils.loadAnimation(playing, R.anim.transition_out);
                            // The exit animation is attached before hiding, so the layer animates
                            // out instead of vanishing at once.
                            playing.bidLayer.setAnimation(anim);
                            playing.bidLayer.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            default:
                Playing playing1 = this.playing;
                int index1 = this.index;
                if (SystemClock.elapsedRealtime() - playing1.lastClickTime >= 1000) {
                    playing1.lastClickTime = SystemClock.elapsedRealtime();
                    playing1.gameController.playClickSound();
                    // With no product details loaded, the tap is logged and an error alert shows
                    // instead of billing starting.
                    if (playing1.productDetailsList.size() == 0) {
                        ServerRequests.sendExceptionLog(playing1, ">>>PLAYING ", "onclick-NotesStore", null);
                        playing1.showAlertDialog(playing1.getString(R.string.error), playing1.getString(R.string.google_err), "OK");
                    } else {
                        // productDetailsList and inAppItems are both read at index, so the two
                        // lists must be in the same order.
                        List productList = Arrays.asList(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(playing1.productDetailsList.get(index1)).build());

                        // Launch the purchase flow for the selected product
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productList)
                                .build();
                        int responseCode = DashBoard.billingClient.launchBillingFlow(playing1, flowParams).getResponseCode();

                        if (responseCode != BillingClient.BillingResponseCode.OK) {
                            playing1.showAlertDialog(playing1.getString(R.string.error), playing1.getString(R.string.google_err), playing1.getString(R.string.btn_ok));
                        } else {
                            // After a successful launch, the item's zone name is kept on the
                            // screen and its product id is saved as the pending purchase.
                            playing1.zoneName = playing1.inAppItems.get(index1).getZoneName();
                            PreferenceManager.setPendingPurchaseId(playing1.inAppItems.get(index1).getProductId());
                        }
                    }
                }
                break;
        }
    }
}
