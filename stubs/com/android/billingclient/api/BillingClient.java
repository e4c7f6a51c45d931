/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, not on Maven Central). There is
 * no Play Store: the client connects at once; a product-details query answers every product asked for, with a price;
 * a purchase flow launches and then ends unpaid (USER_CANCELED), as when the buyer backs out. Only a test can make a
 * purchase go through, with approveNextPurchaseForTest(); nothing in the app calls it. Listeners run on the main
 * thread, as in the real library.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public abstract class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Test hook (not in the real library; only tests call it): the next purchase flow launched, in any client, is
     * paid for and answers OK with its Purchase instead of USER_CANCELED.
     */
    public static void approveNextPurchaseForTest() {
        BillingClientImpl.approveNextPurchase();
    }

    /**
     * Google Play's server side (not in the real library; only the stand-in game server calls it): the game's server
     * consumes a purchase it credited, by its token, so that the pack can be bought again.
     */
    public static void consumeCreditedPurchase(String purchaseToken) {
        BillingClientImpl.consumeOwned(purchaseToken);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("A Context is needed.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("A PurchasesUpdatedListener is needed.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Pending purchases must be enabled (enablePendingPurchases()).");
            }
            return new BillingClientImpl(context, listener);
        }
    }
}
