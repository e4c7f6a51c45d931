package app.ui.listeners;

import com.callalin.Activity.DashBoard;

import billing.EventListener;
import billing.QueryResult;

public class DashboardEventListener implements EventListener {
    public final DashBoard dashboard;

    public DashboardEventListener(DashBoard act) {
        this.dashboard = act;
    }

    @Override
    public void onResult(QueryResult result) {
        if (result.responseCode == 0) {
            dashboard.isLoading = true;
            if (dashboard.isTimerRunning) {
                dashboard.refreshTimer();
            }
            if (dashboard.hasPendingData) {
                dashboard.queryInAppProducts();
            }
            dashboard.refreshProducts();
            dashboard.queryBillingPurchases();
        }
    }
}
