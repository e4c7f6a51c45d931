/*
 * Handles Google Play Billing callbacks for both product-detail queries and purchase queries on
 * the dashboard. Product details are handed to the UI thread, wrapped in PurchaseListTask or
 * PurchaseListUpdater with a mode chosen from the action code. Each returned purchase is routed by
 * its first product id to one server verification request. It is then acknowledged through the
 * dashboard's static billing client if it is not yet acknowledged.
 */
package app.ui.listeners;

import app.socket.ServerRequests;
import app.util.AppState;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.callalin.Activity.DashBoard;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.List;

public final class DashBoardPurchaseListener implements ProductDetailsResponseListener, PurchasesResponseListener {
    /**
     * Selects how product details are dispatched; values 1 to 5 have their own cases and any other
     * value falls to the default.
     */
    public final int action;
    public final DashBoard dashBoard;

    public DashBoardPurchaseListener(DashBoard dashBoard, int action) {
        this.action = action;
        this.dashBoard = dashBoard;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        processPurchases(result, purchases);
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> purchases) {
        // Action codes map to task modes out of order: for example, action 1 becomes
        // PurchaseListTask mode 3 and action 3 becomes mode 0. Action 5 uses PurchaseListUpdater
        // mode 0, and every other value uses mode 1.
        switch (action) {
            case 1:
                dashBoard.runOnUiThread(new PurchaseListTask(purchases, 3));
                break;
            case 2:
                dashBoard.runOnUiThread(new PurchaseListTask(purchases, 1));
                break;
            case 3:
                dashBoard.runOnUiThread(new PurchaseListTask(purchases, 0));
                break;
            case 4:
                dashBoard.runOnUiThread(new PurchaseListTask(purchases, 2));
                break;
            case 5:
                dashBoard.runOnUiThread(new PurchaseListUpdater(dashBoard, purchases, 0));
                break;
            default:
                dashBoard.runOnUiThread(new PurchaseListUpdater(dashBoard, purchases, 1));
                break;
        }
    }

    /**
     * Checks run in order and the first match wins, so an id containing both "gems" and "note" is
     * treated as gems. Ids listed in AppState.friendIds are checked before any substring test.
     * Only the first product of each purchase is considered.
     */
    public void processPurchases(BillingResult result, List purchases) {
        // The raw list is cast without a check; a null list throws here before any purchase is
        // handled.
        for (Purchase purchase : (List<Purchase>) purchases) {
            purchase.toString();
            if (AppState.friendIds.contains(purchase.getProducts().get(0))) {
                ServerRequests.verifyThemePurchase(PreferenceManager.getUserId(), purchase.getProducts().get(0),
                        purchase.getOriginalJson(), purchase.getSignature(), purchase.getOrderId(),
                        PreferenceManager.preferences.getString("PurchaseTheme", ""));
            } else if (purchase.getProducts().get(0).contains("gems")) {
                ServerRequests.verifyGemsPurchase(PreferenceManager.getUserId(), purchase.getProducts().get(0),
                        purchase.getProducts().get(0), purchase.getSignature(), purchase.getOrderId(),
                        purchase.getQuantity());
            } else if (purchase.getProducts().get(0).contains("note")) {
                ServerRequests.verifyNotesPurchase(PreferenceManager.getUserId(), purchase.getProducts().get(0),
                        purchase.getProducts().get(0), purchase.getSignature(), purchase.getOrderId(),
                        purchase.getQuantity());
            } else if (purchase.getProducts().get(0).contains("kingpass")) {
                ServerRequests.verifyKingPassPurchase(PreferenceManager.getUserId(), purchase.getProducts().get(0),
                        purchase.getProducts().get(0), purchase.getSignature(), purchase.getOrderId());
            } else if (purchase.getProducts().get(0).contains("leafpack1") || purchase.getProducts().get(0).contains("leafpack2")) {
                ServerRequests.verifyLeafPackPurchase(PreferenceManager.getUserId(), purchase.getProducts().get(0),
                        purchase.getProducts().get(0), purchase.getSignature(), purchase.getOrderId(),
                        purchase.getQuantity());
            } else {
                // Any id that matches none of the earlier tests, such as "gold_100", is treated as
                // a gold purchase and shows the loader before the request is sent.
                dashBoard.loader.show();
                dashBoard.loader.setMessage(dashBoard.getString(R.string.loader_msg));
                ServerRequests.verifyGoldPurchase(PreferenceManager.getUserId(), purchase.getProducts().get(0),
                        purchase.getProducts().get(0), purchase.getSignature(), purchase.getOrderId(),
                        AppState.rankLevel, AppState.avatarName, purchase.getQuantity());
            }
            // The token is read after the verification request is sent. A null token throws
            // IllegalArgumentException, which ends the loop and skips any remaining purchases.
            String sku = purchase.getPurchaseToken();
            if (sku == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(sku).build();
            // Purchases that are already acknowledged are still verified above but are not
            // acknowledged again. The acknowledge response does nothing.
            if (!purchase.isAcknowledged()) {
                DashBoard.billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    }
                });
            }
        }
    }
}
