/*
 * Applies a list of billing ProductDetails to the dashboard, choosing the branch by kind. Kind 0
 * stores the first-time and second-time purchase products in their own fields. Any other kind
 * keeps only the products whose ids match the dealer roster, and shows the special offer dialog
 * when GoldStore's handler is null. Each branch clears the dashboard's purchases list once it has
 * a list to work with.
 */
package app.ui.listeners;

import com.android.billingclient.api.ProductDetails;

import android.os.Handler;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.GoldStore;

import java.util.List;

import app.util.AppState;

public final class PurchaseListUpdater
implements Runnable {
    public final int kind;
    public final DashBoard dashboard;
    public final List purchases;

    public PurchaseListUpdater(DashBoard dashBoard, List list, int n) {
        this.kind = n;
        this.dashboard = dashBoard;
        this.purchases = list;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DashBoard dashBoard = this.dashboard;
                List list = this.purchases;
                Handler handler = DashBoard.uiHandler;
                // A null list leaves every dashboard field as it is; product ids other than the
                // two named here are ignored.
                if (list != null) {
                    list.toString();
                    dashBoard.purchases.clear();
                    for (int n = 0; n < list.size(); ++n) {
                        String productId = ((ProductDetails) list.get(n)).getProductId();
                        if (!productId.equals("firsttimepurchase")) {
                            if (productId.equals("sectimepurchase")) {
                                dashBoard.pendingProduct = (ProductDetails)list.get(n);
                            }
                        } else {
                            dashBoard.firstPurchaseProduct = (ProductDetails)list.get(n);
                        }
                    }
                }
                return;
            }
            default: {
                DashBoard dashBoard = this.dashboard;
                List list = this.purchases;
                Handler handler = DashBoard.uiHandler;
                if (list == null) return;
                // An empty list returns before anything is cleared, so the previously kept
                // purchases and the offer dialog are left untouched.
                if (list.size() == 0) return;
                list.toString();
                dashBoard.purchases.clear();
                int n = 0;
                while (n < list.size()) {
                    // Each product is checked against the roster, and the break stops at the first
                    // matching id. A product is therefore added once, even if several roster
                    // entries share its id.
                    for (int i = 0; i < AppState.dealerRoster.size(); ++i) {
                        if (!((ProductDetails) list.get(n)).getProductId().equals(AppState.dealerRoster.get(i).getProductId())) continue;
                        dashBoard.purchases.add((ProductDetails)list.get(n));
                        break;
                    }
                    ++n;
                }
                // The offer dialog is skipped while GoldStore's static handler is set.
                if (GoldStore.uiHandler != null) return;
                dashBoard.dialogHelper.showSpecialOffer(AppState.dealerRoster, dashBoard.purchases);
                return;
            }
        }
    }
}
