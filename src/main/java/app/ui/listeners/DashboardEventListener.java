/*
 * Billing connection callback for DashBoard. After a successful setup it sets isLoading and
 * queries store products and purchases, adding offer-pack and in-app queries only when their
 * dashboard flags are set. A disconnect clears isLoading.
 */
package app.ui.listeners;

import com.callalin.Activity.DashBoard;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public class DashboardEventListener implements BillingClientStateListener {
    public final DashBoard dashboard;

    public DashboardEventListener(DashBoard act) {
        this.dashboard = act;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Response code 0 is the billing library's OK result. Any other code leaves the dashboard
        // unchanged and runs no queries.
        if (result.getResponseCode() == 0) {
            dashboard.isLoading = true;
            if (dashboard.isTimerRunning) {
                dashboard.queryOfferPackDetails();
            }
            if (dashboard.hasPendingData) {
                dashboard.queryInAppProducts();
            }
            dashboard.queryStoreProductDetails();
            dashboard.queryBillingPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        dashboard.isLoading = false;
    }
}
