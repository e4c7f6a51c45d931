package app.ui.listeners;

import com.android.billingclient.api.ProductDetails;

import com.callalin.Activity.GoldStore;

import java.util.ArrayList;
import java.util.List;

import app.model.PlayerInfo2;
import app.model.RoomPlayer;
import app.util.AppState;

/**
 * Runs on the UI thread with the product details the store asked Billing for
 * (see {@link BillingResponseListener}) and keeps them where the store's buy buttons read them:
 * kinds 0-3 fill the details list of the gold, gems, notes and booster tab in the order of that
 * tab's offers; kind 4 fills the two timed-offer slots, kind 5 the offer slots from the fourth on,
 * kind 6 the stock-offer slot.
 */
public final class GoldStoreUpdateTask implements Runnable {
    public final GoldStore store;
    public final List list;
    public final int kind;

    public GoldStoreUpdateTask(GoldStore store, List list, int kind) {
        this.store = store;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GoldStore goldStore = store;
        if (list == null || list.size() == 0) {
            return;
        }
        switch (kind) {
            case 0:
                fillTab(goldStore.goldOffers, goldStore.goldDetails);
                break;
            case 1:
                fillTab(goldStore.gemsOffers, goldStore.gemsDetails);
                break;
            case 2:
                fillTab(goldStore.notesOffers, goldStore.notesDetails);
                break;
            case 3:
                fillTab(goldStore.boosterOffers, goldStore.boosterDetails);
                break;
            case 4:
                for (int i = 0; i < goldStore.timedOffers.length; i++) {
                    if (goldStore.timedOffers[i] != null) {
                        goldStore.productDetailSlots[i] = find(goldStore.timedOffers[i].getOffer().getProductId());
                    }
                }
                break;
            case 5:
                for (int i = 0; i < goldStore.offerSlots.length; i++) {
                    if (goldStore.offerSlots[i] != null) {
                        goldStore.productDetailSlots[i + 3] = find(goldStore.offerSlots[i].getProductId());
                    }
                }
                break;
            default:
                for (int i = 0; i < AppState.roundList.size(); i++) {
                    RoomPlayer offer = AppState.roundList.get(i);
                    if (offer.getType().equals("Stock")) {
                        goldStore.productDetailSlots[2] = find(offer.getStoreItem().getProductId());
                        break;
                    }
                }
                break;
        }
        goldStore.loadingHelper.hideLoading();
        if (kind < 4 && goldStore.tabIndex == kind) {
            goldStore.selectTab(kind);
        }
    }

    // Puts the details in the order of the tab's offers, so that both lists share one index.
    private void fillTab(ArrayList<PlayerInfo2> offers, ArrayList<ProductDetails> details) {
        details.clear();
        for (int i = 0; i < offers.size(); i++) {
            ProductDetails productDetails = find(offers.get(i).getProductId());
            if (productDetails != null) {
                details.add(productDetails);
            }
        }
    }

    private ProductDetails find(Object productId) {
        for (int i = 0; i < list.size(); i++) {
            ProductDetails productDetails = (ProductDetails) list.get(i);
            if (productDetails.getProductId().equals(productId)) {
                return productDetails;
            }
        }
        return null;
    }
}
