/*
 * Stores Play Billing product details on a LeagueMaster. Mode 0 takes the first details object as
 * pendingProduct. Mode 1 rebuilds notesOfferProducts and any other mode rebuilds offerProducts,
 * each by matching product IDs against the matching product list. A null or empty result leaves
 * every field unchanged.
 */
package app.ui.listeners;

import com.android.billingclient.api.ProductDetails;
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
                // Only the first entry is used, and any further details in the list are ignored.
                if (items != null && items.size() != 0) {
                    items.toString();
                    master.pendingProduct = (ProductDetails) items.get(0);
                }
                break;
            case 1:
                if (items != null && items.size() != 0) {
                    items.toString();
                    // The list is cleared before it is refilled, so each response replaces the
                    // last one and does not append to it.
                    master.notesOfferProducts.clear();
                    // keep the details in the order of the product list
                    for (int i = 0; i < master.notesOfferList.size(); i++) {
                        // Each product takes the first details object with an equal ID, and a
                        // product with no match is skipped, so the result can be shorter than the
                        // product list. Example: products [a, b, c] with details [c, a] give [a,
                        // c].
                        for (int j = 0; j < items.size(); j++) {
                            if (master.notesOfferList.get(i).getProductId().equals(((ProductDetails) items.get(j)).getProductId())) {
                                master.notesOfferProducts.add((ProductDetails) items.get(j));
                                break;
                            }
                        }
                    }
                    master.notesOfferProducts.size();
                }
                break;
            default:
                if (items != null && items.size() != 0) {
                    items.toString();
                    master.offerProducts.clear();
                    // keep the details in the order of the product list
                    for (int i = 0; i < master.offerList.size(); i++) {
                        // Same matching as mode 1, from offerList into offerProducts.
                        for (int j = 0; j < items.size(); j++) {
                            if (master.offerList.get(i).getProductId().equals(((ProductDetails) items.get(j)).getProductId())) {
                                master.offerProducts.add((ProductDetails) items.get(j));
                                break;
                            }
                        }
                    }
                    master.offerProducts.size();
                }
                break;
        }
    }
}
