/*
 * Runnable that applies billing product-details query results to an Event10 activity, with its
 * behaviour chosen by a type code. Type 0 rebuilds productDetailsList in productList order, type 2
 * stores the first result as productDetails, and any code other than 0, 1 or 2 rebuilds
 * packDetailsList in packList order. Type 1 only posts a type-3 copy of itself to the activity's
 * UI thread, so the pack list is rebuilt there.
 */
package app.ui.listeners;

import android.os.Handler;

import com.android.billingclient.api.ProductDetails;
import com.callalin.Activity.Event10;

import java.util.List;
import java.util.Objects;

public final class ProductListTask implements Runnable {
   public final int type;
   public final Event10 activity;
   public final List items;

   @Override
   public final void run() {
      switch(this.type) {
         case 0: {
            Event10 activity = this.activity;
            List items = this.items;
            Handler handler = Event10.eventHandler;
            Objects.requireNonNull(activity);
            // A null or empty result leaves the activity's existing details untouched.
            if (items != null && items.size() != 0) {
               items.toString();
               // Cleared first so that a new result replaces the earlier details instead of adding
               // to them.
               activity.productDetailsList.clear();

               // keep the queried details in the order of the requested products
               for(int i = 0; i < activity.productList.size(); ++i) {
                  for(int j = 0; j < items.size(); ++j) {
                     // Matches by product id and takes only the first match; a requested product
                     // with no result is skipped, so for productList [A, B, C] and items [C, A]
                     // the list becomes [A, C].
                     if (activity.productList.get(i).getProductId().equals(((ProductDetails) items.get(j)).getProductId())) {
                        activity.productDetailsList.add((ProductDetails)items.get(j));
                        break;
                     }
                  }
               }

               activity.productDetailsList.size();
            }
            break;
         }
         case 1: {
            Event10 activity = this.activity;
            List items = this.items;
            Handler handler = Event10.eventHandler;
            // The same items go to a type-3 task, which falls into the default branch on the UI
            // thread and rebuilds packDetailsList.
            activity.runOnUiThread(new ProductListTask(activity, items, 3));
            break;
         }
         case 2: {
            Event10 activity = this.activity;
            List items = this.items;
            Handler handler = Event10.eventHandler;
            Objects.requireNonNull(activity);
            if (items != null && items.size() != 0) {
               items.toString();
               // Only the first result is kept; any further entries are ignored.
               activity.productDetails = (ProductDetails)items.get(0);
            }
            break;
         }
         default: {
            Event10 activity = this.activity;
            List items = this.items;
            Handler handler = Event10.eventHandler;
            Objects.requireNonNull(activity);
            if (items != null && items.size() != 0) {
               items.toString();
               activity.packDetailsList.clear();

               // keep the queried details in the order of the requested packs
               for(int i = 0; i < activity.packList.size(); ++i) {
                  for(int j = 0; j < items.size(); ++j) {
                     if (activity.packList.get(i).getProductId().equals(((ProductDetails) items.get(j)).getProductId())) {
                        activity.packDetailsList.add((ProductDetails)items.get(j));
                        break;
                     }
                  }
               }

               activity.packDetailsList.size();
            }
         }
      }

   }

   public ProductListTask(Event10 activity, List items, int type) {
      this.type = type;
      switch(type) {
         case 1:
            this.activity = activity;
            this.items = items;
            break;
         case 2:
            this.activity = activity;
            this.items = items;
            break;
         default:
            this.activity = activity;
            this.items = items;
      }

   }
}
