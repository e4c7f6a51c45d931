package app.ui.listeners;

import com.android.billingclient.api.d_2;

import java.util.ArrayList;

public final class BillingItemHelper {
    public static int addAndSum(d_2.b_2.a_2 schedule, ArrayList items, int count, int index) {
        int newTotal = count + index;
        items.add(schedule.a());
        return newTotal;
    }
}
