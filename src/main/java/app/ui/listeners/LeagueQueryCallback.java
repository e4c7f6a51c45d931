/*
 * Receives Play Billing product details for LeagueMaster and hands the list to a ListFilterTask
 * run on the UI thread, so the views are only touched from that thread.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.callalin.Activity.LeagueMaster;

import java.util.List;

public final class LeagueQueryCallback implements ProductDetailsResponseListener {
    public final int mode;
    public final LeagueMaster league;

    public LeagueQueryCallback(LeagueMaster league, int mode) {
        this.mode = mode;
        this.league = league;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> resultList) {
        // mode maps to the task type in reverse: 0 gives 2, 1 gives 1, and any other value gives
        // 0; the billing result itself is not examined.
        switch (mode) {
            default:
                league.runOnUiThread(new ListFilterTask(league, resultList, 0));
                return;
            case 1:
                league.runOnUiThread(new ListFilterTask(league, resultList, 1));
                return;
            case 0:
                league.runOnUiThread(new ListFilterTask(league, resultList, 2));
                return;
        }
    }
}
