package app.ui.listeners;

import com.callalin.Activity.LeagueMaster;

import java.util.List;

public final class ListFilterTask implements Runnable {
    public final int mode;
    public final LeagueMaster master;
    public final List items;

    public ListFilterTask(LeagueMaster master, List items, int mode) {
        this.mode = mode;
        this.master = master;
        this.items = items;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                if (items != null && items.size() != 0) {
                    items.toString();
                    master.firstSkuDetails = (com.android.billingclient.api.c_2) items.get(0);
                }
                break;
            case 1:
                if (items != null && items.size() != 0) {
                    items.toString();
                    master.primarySkuDetails.clear();
                    // keep the details in the order of the product list
                    for (int i = 0; i < master.primaryProducts.size(); i++) {
                        for (int j = 0; j < items.size(); j++) {
                            if (master.primaryProducts.get(i).getProductId().equals(((com.android.billingclient.api.c_2) items.get(j)).c)) {
                                master.primarySkuDetails.add((com.android.billingclient.api.c_2) items.get(j));
                                break;
                            }
                        }
                    }
                    master.primarySkuDetails.size();
                }
                break;
            default:
                if (items != null && items.size() != 0) {
                    items.toString();
                    master.secondarySkuDetails.clear();
                    // keep the details in the order of the product list
                    for (int i = 0; i < master.secondaryProducts.size(); i++) {
                        for (int j = 0; j < items.size(); j++) {
                            if (master.secondaryProducts.get(i).getProductId().equals(((com.android.billingclient.api.c_2) items.get(j)).c)) {
                                master.secondarySkuDetails.add((com.android.billingclient.api.c_2) items.get(j));
                                break;
                            }
                        }
                    }
                    master.secondarySkuDetails.size();
                }
                break;
        }
    }
}
