package app.ui.listeners;

import app.billing.ResponseListenerHolder;
import app.socket.ServerRequests;
import app.util.AppState;

import com.android.billingclient.api.Purchase;
import com.callalin.Activity.DashBoard;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.List;

public final class DashBoardPurchaseListener implements spinNameTexts.ResultListener {
    public final int action;
    public final DashBoard dashBoard;

    public DashBoardPurchaseListener(DashBoard dashBoard, int action) {
        this.action = action;
        this.dashBoard = dashBoard;
    }

    @Override
    public void onPurchasesResponse(spinNameTexts.QueryResult result, List<Purchase> purchases) {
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

    public void processPurchases(spinNameTexts.QueryResult result, List purchases) {
        for (Purchase purchase : (List<Purchase>) purchases) {
            purchase.toString();
            if (AppState.friendIds.contains(purchase.b().get(0))) {
                ServerRequests.verifyThemePurchase(PreferenceManager.getUserId(), purchase.b().get(0),
                        purchase.a, purchase.b, purchase.a(),
                        PreferenceManager.preferences.getString("PurchaseTheme", ""));
            } else if (purchase.b().get(0).contains("gems")) {
                ServerRequests.verifyGemsPurchase(PreferenceManager.getUserId(), purchase.b().get(0),
                        purchase.b().get(0), purchase.b, purchase.a(),
                        purchase.d());
            } else if (purchase.b().get(0).contains("note")) {
                ServerRequests.verifyNotesPurchase(PreferenceManager.getUserId(), purchase.b().get(0),
                        purchase.b().get(0), purchase.b, purchase.a(),
                        purchase.d());
            } else if (purchase.b().get(0).contains("kingpass")) {
                ServerRequests.verifyKingPassPurchase(PreferenceManager.getUserId(), purchase.b().get(0),
                        purchase.b().get(0), purchase.b, purchase.a());
            } else if (purchase.b().get(0).contains("leafpack1") || purchase.b().get(0).contains("leafpack2")) {
                ServerRequests.verifyLeafPackPurchase(PreferenceManager.getUserId(), purchase.b().get(0),
                        purchase.b().get(0), purchase.b, purchase.a(),
                        purchase.d());
            } else {
                dashBoard.loader.show();
                dashBoard.loader.setMessage(dashBoard.getString(R.string.loader_msg));
                ServerRequests.verifyGoldPurchase(PreferenceManager.getUserId(), purchase.b().get(0),
                        purchase.b().get(0), purchase.b, purchase.a(),
                        AppState.rankLevel, AppState.avatarName, purchase.d());
            }
            String sku = purchase.c();
            if (sku == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            spinNameTexts.PurchaseRequest params = new spinNameTexts.PurchaseRequest();
            params.purchaseToken = sku;
            if (!purchase.c.optBoolean("acknowledged", true)) {
                DashBoard.billingClient.acknowledgePurchase(params, ResponseListenerHolder.INSTANCE);
            }
        }
    }
}
