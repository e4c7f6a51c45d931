/*
 * Stand-in for Google Play Billing's BillingClientImpl, the client BillingClient.newBuilder(...).build() makes (see
 * BillingClient). The purchases owned by the device's account are kept for the process, as the Play Store keeps them.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class BillingClientImpl extends BillingClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    // the one price point the stand-in Play Store offers one-time products at
    private static final long PRICE_AMOUNT_MICROS = 990_000L;
    private static final String PRICE_CURRENCY_CODE = "USD";

    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static int approvedPurchases;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();
    private int state = DISCONNECTED;

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    static synchronized void approveNextPurchase() {
        approvedPurchases++;
    }

    private static synchronized boolean takeApprovedPurchase() {
        if (approvedPurchases == 0) {
            return false;
        }
        approvedPurchases--;
        return true;
    }

    static synchronized boolean consumeOwned(String purchaseToken) {
        return ownedPurchases.removeIf(owned -> owned.getPurchaseToken().equals(purchaseToken));
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    @Override
    public boolean isReady() {
        return state == CONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (state == CLOSED) {
            mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                    "This client was closed; build a new one.")));
            return;
        }
        state = CONNECTED;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        state = CLOSED;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            mainHandler.post(() -> listener.onProductDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected."),
                    new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        try {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                details.add(productDetails(product.getProductId(), product.getProductType()));
            }
        } catch (JSONException e) {
            mainHandler.post(() -> listener.onProductDetailsResponse(
                    result(BillingResponseCode.DEVELOPER_ERROR, e.toString()), new ArrayList<>()));
            return;
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    private ProductDetails productDetails(String productId, String productType) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("productId", productId);
        json.put("type", productType);
        json.put("title", productId + " (" + context.getPackageName() + ")");
        json.put("name", productId);
        json.put("description", productId);
        if (ProductType.INAPP.equals(productType)) {
            JSONObject offer = new JSONObject();
            offer.put("priceAmountMicros", PRICE_AMOUNT_MICROS);
            offer.put("priceCurrencyCode", PRICE_CURRENCY_CODE);
            offer.put("formattedPrice", String.format(Locale.US, "$%.2f", PRICE_AMOUNT_MICROS / 1_000_000.0));
            json.put("oneTimePurchaseOfferDetails", offer);
        }
        return new ProductDetails(json.toString());
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }
        List<String> productIds = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams productParams : params.getProductDetailsParamsList()) {
            productIds.add(productParams.getProductDetails().getProductId());
        }
        synchronized (BillingClientImpl.class) {
            for (Purchase owned : ownedPurchases) {
                for (String productId : owned.getProducts()) {
                    if (productIds.contains(productId)) {
                        // a one-time product is bought again only once the earlier purchase is consumed
                        BillingResult alreadyOwned = result(BillingResponseCode.ITEM_ALREADY_OWNED,
                                "Item is already owned.");
                        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(alreadyOwned, null));
                        return alreadyOwned;
                    }
                }
            }
        }
        if (takeApprovedPurchase()) {
            final Purchase purchase;
            try {
                purchase = newPurchase(productIds);
            } catch (JSONException e) {
                return result(BillingResponseCode.DEVELOPER_ERROR, e.toString());
            }
            synchronized (BillingClientImpl.class) {
                ownedPurchases.add(purchase);
            }
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                    Collections.singletonList(purchase)));
        } else {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    private Purchase newPurchase(List<String> productIds) throws JSONException {
        byte[] tokenBytes = new byte[48];
        random.nextBytes(tokenBytes);
        String token = Base64.encodeToString(tokenBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        JSONObject json = new JSONObject();
        json.put("orderId", String.format(Locale.US, "GPA.%04d-%04d-%04d-%05d", random.nextInt(10000),
                random.nextInt(10000), random.nextInt(10000), random.nextInt(100000)));
        json.put("packageName", context.getPackageName());
        json.put("productIds", new JSONArray(productIds));
        json.put("purchaseTime", System.currentTimeMillis());
        json.put("purchaseState", 0);
        json.put("purchaseToken", token);
        json.put("quantity", 1);
        json.put("acknowledged", false);
        String originalJson = json.toString();
        // no Play signing key here: the signature stands as the receipt's SHA-256 digest
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(originalJson.getBytes("UTF-8"));
            return new Purchase(originalJson, Base64.encodeToString(digest, Base64.NO_WRAP));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected."),
                    new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        if (ProductType.INAPP.equals(params.getProductType())) {
            synchronized (BillingClientImpl.class) {
                purchases.addAll(ownedPurchases);
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult billingResult = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        if (!isReady()) {
            billingResult = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        } else {
            synchronized (BillingClientImpl.class) {
                for (int i = 0; i < ownedPurchases.size(); i++) {
                    Purchase owned = ownedPurchases.get(i);
                    if (owned.getPurchaseToken().equals(params.getPurchaseToken())) {
                        try {
                            JSONObject json = new JSONObject(owned.getOriginalJson());
                            json.put("acknowledged", true);
                            ownedPurchases.set(i, new Purchase(json.toString(), owned.getSignature()));
                            billingResult = result(BillingResponseCode.OK, "");
                        } catch (JSONException e) {
                            billingResult = result(BillingResponseCode.DEVELOPER_ERROR, e.toString());
                        }
                        break;
                    }
                }
            }
        }
        final BillingResult answer = billingResult;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult billingResult = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        if (!isReady()) {
            billingResult = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        } else if (consumeOwned(params.getPurchaseToken())) {
            billingResult = result(BillingResponseCode.OK, "");
        }
        final BillingResult answer = billingResult;
        mainHandler.post(() -> listener.onConsumeResponse(answer, params.getPurchaseToken()));
    }
}
