package app.ui.listeners;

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
                if (list != null) {
                    list.toString();
                    dashBoard.purchases.clear();
                    for (int n = 0; n < list.size(); ++n) {
                        String productId = ((com.android.billingclient.api.c_2)list.get(n)).c;
                        if (!productId.equals("firsttimepurchase")) {
                            if (productId.equals("sectimepurchase")) {
                                dashBoard.pendingProduct = (com.android.billingclient.api.c_2)list.get(n);
                            }
                        } else {
                            dashBoard.firstPurchaseProduct = (com.android.billingclient.api.c_2)list.get(n);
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
                if (list.size() == 0) return;
                list.toString();
                dashBoard.purchases.clear();
                int n = 0;
                while (n < list.size()) {
                    for (int i = 0; i < AppState.dealerRoster.size(); ++i) {
                        if (!((com.android.billingclient.api.c_2)list.get(n)).c.equals(AppState.dealerRoster.get(i).getProductId())) continue;
                        dashBoard.purchases.add((com.android.billingclient.api.c_2)list.get(n));
                        break;
                    }
                    ++n;
                }
                if (GoldStore.uiHandler != null) return;
                dashBoard.dialogHelper.updateProducts(AppState.dealerRoster, dashBoard.purchases);
                return;
            }
        }
    }
}
