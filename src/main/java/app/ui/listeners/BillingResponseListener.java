/*
 * Passes a Play Billing product-details response back to the GoldStore on its UI thread. The mode
 * set at construction picks which GoldStoreUpdateTask code to post, and any mode outside 0–6 posts
 * a TaskRunnable instead.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.callalin.Activity.GoldStore;

import java.util.List;

public final class BillingResponseListener implements ProductDetailsResponseListener {
    public final int mode;
    public final GoldStore store;

    public BillingResponseListener(GoldStore store, int i1) {
        this.mode = i1;
        this.store = store;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, List list) {
        // The mapping is not the identity: modes 0–6 give task codes 5, 2, 0, 3, 6, 1, 4, so mode
        // 2 posts code 0 and mode 0 posts code 5. Only the default branch passes the BillingResult
        // on, so the numbered cases ignore the response code.
        switch (mode) {
            case 0:
                store.runOnUiThread(new GoldStoreUpdateTask(store, list, 5));
                break;
            case 1:
                store.runOnUiThread(new GoldStoreUpdateTask(store, list, 2));
                break;
            case 2:
                store.runOnUiThread(new GoldStoreUpdateTask(store, list, 0));
                break;
            case 3:
                store.runOnUiThread(new GoldStoreUpdateTask(store, list, 3));
                break;
            case 4:
                store.runOnUiThread(new GoldStoreUpdateTask(store, list, 6));
                break;
            case 5:
                store.runOnUiThread(new GoldStoreUpdateTask(store, list, 1));
                break;
            case 6:
                store.runOnUiThread(new GoldStoreUpdateTask(store, list, 4));
                break;
            default:
                store.runOnUiThread(new TaskRunnable(store, list, result));
                break;
        }
    }
}
