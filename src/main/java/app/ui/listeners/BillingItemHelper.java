/*
 * Builds a product from the builder and appends it to the list, then returns count plus index; for
 * example, 3 and 2 give 5.
 */
package app.ui.listeners;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

public final class BillingItemHelper {
    public static int addAndSum(QueryProductDetailsParams.Product.Builder schedule, ArrayList items, int count, int index) {
        int newTotal = count + index;
        items.add(schedule.build());
        return newTotal;
    }
}
