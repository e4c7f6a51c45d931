/*
 * Receives the billing product-details response and hands the product list to a ProductListTask on
 * the activity's UI thread, so the task can touch views. Actions 0 and 1 are passed through, and
 * any other action becomes 2. The billing result is not checked, so the list is forwarded whatever
 * the response code.
 */
package app.ui.listeners;

import android.os.Handler;

import com.callalin.Activity.Event10;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class EventResultListener implements ProductDetailsResponseListener {
	public final int action;
	public final Event10 activity;

	public EventResultListener(Event10 activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> list) {
		switch (action) {
			case 0: {
				Event10 event = activity;
				Handler handler = Event10.eventHandler;
				event.runOnUiThread(new ProductListTask(event, list, 0));
				return;
			}
			case 1: {
				Event10 event = activity;
				Handler handler = Event10.eventHandler;
				event.runOnUiThread(new ProductListTask(event, list, 1));
				return;
			}
			default: {
				Event10 event = activity;
				Handler handler = Event10.eventHandler;
				event.runOnUiThread(new ProductListTask(event, list, 2));
				return;
			}
		}

	}
}
