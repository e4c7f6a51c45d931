/*
 * Receives Play Billing product-details results on a background callback and hands them to the UI
 * thread of DialogUtils.currentActivity3 as a PurchaseListTask of kind 4, which rebuilds the theme
 * list. The same class is also registered as a consume listener and as a Volley error listener.
 */
package app.ui.listeners;

import android.os.Handler;

import app.socket.DialogUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.ProfileScreen;

import java.util.List;

/**
 * Shared callback object: the theme product-details callback, the consume callback and a Volley error listener.
 */
public final class CallbackDispatcher implements ConsumeResponseListener, Response.ErrorListener, ProductDetailsResponseListener {
    public static final CallbackDispatcher INSTANCE_0 = new CallbackDispatcher(0);
    public static final CallbackDispatcher INSTANCE_1 = new CallbackDispatcher(1);
    public static final CallbackDispatcher INSTANCE_2 = new CallbackDispatcher(2);
    public final int kind;
    public CallbackDispatcher(int kind) { this.kind = kind; }
    /**
     * Kind 4 falls to the default branch of PurchaseListTask, which is showThemes. The task is
     * posted with runOnUiThread because showThemes replaces the RecyclerView adapter and layout
     * manager, and views may only be changed on the UI thread.
     */
    @Override public void onProductDetailsResponse(BillingResult queryProductDetailsResult, List list) { {DialogUtils.currentActivity3.runOnUiThread(new PurchaseListTask(list, 4));} }
    @Override public void onConsumeResponse(BillingResult queryPurchasesQueryResult, String list) {Handler handler= DashBoard.uiHandler;}
    @Override public void onErrorResponse(VolleyError error) {Handler handler= ProfileScreen.mainHandler;}
}
