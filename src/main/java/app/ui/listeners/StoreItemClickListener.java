/*
 * Taps in the gold store are handled here, and the kind given at construction decides what a tap
 * does. Kind 0 switches tab, kind 1 fills the booster info panel for one offer, kind 3 buys a
 * timed or special offer slot, and kind 2 and every other kind buy the selected tab's product
 * through Google Play Billing. The purchase branches share state kept on the GoldStore:
 * lastClickTime blocks taps for one second, and after a successful launch they store the product
 * id in preferences and set purchasedName and purchasedIndex.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import android.os.SystemClock;
import android.view.View;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.GoldStore;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import java.util.Arrays;

import java.util.List;

import app.socket.ServerRequests;
import app.util.AppState;

public final class StoreItemClickListener implements View.OnClickListener {
  public final GoldStore store;

  /**
   * position indexes the offer lists or slots, or is a tab number for kind 0; kind selects the
   * branch in onClick.
   */
  public final int position, kind;

  public StoreItemClickListener(GoldStore store, final int pos, final int aKind) {
    kind = aKind;
    this.store = store;
    position = pos;
  }

  @Override
  public final void onClick(final View view) {
    // Every branch copies the fields into locals and returns on its own, so no case falls through
    // to the next.
    switch (kind) {
      case 0: {
        GoldStore store = this.store;
        int pos = this.position;
        store.gameHelper.playClickSound();
        // For kind 0, pos is the tab to select, not an item position.
        store.selectTab(pos);
        return;
      }
      case 1: {
        GoldStore store = this.store;
        int pos = this.position;
        store.gameHelper.playClickSound();
        // The panel is made visible first and then filled from boosterOffers at pos, so a booster
        // tap always shows the panel, even before its texts are set.
        store.infoFrame.setVisibility(View.VISIBLE);
        List items = store.boosterOffers.get(pos).getRewards();
        String buyText;
        // With no Play details loaded, the price falls back to the offer's own price after a
        // dollar sign, e.g. "$ 4.99". Otherwise it uses Play's formatted price, so boosterDetails
        // must then have an entry at pos in the same order as boosterOffers.
        if (store.boosterDetails.size() == 0) {
          buyText = "$ " + store.boosterOffers.get(pos).getPrice();
        } else {
          buyText = store.boosterDetails.get(pos).getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        long cost = store.boosterOffers.get(pos).getGold();
        // selectedIndex records which booster the panel is showing.
        store.selectedIndex = pos;
        store.buyInfo.setText(buyText);
        // The gold amount is shown in chip format through PreferenceManager.
        store.infoChips.setText(PreferenceManager.formatChips(cost));
        int i = 0;
        // repeat for each item
        while (i < store.cardIcons.length) {
          if (i < items.size()) {
            store.cardRels[i].setVisibility(View.VISIBLE);
            // The drawable is found by name: a reward called n uses the drawable n_big.
            // getIdentifier returns 0 when no such drawable exists, and a 0 resource clears the
            // background.
            store.cardIcons[i].setBackgroundResource(store.getResources().getIdentifier(((app.model.PlayerInfo2.Item) items.get(i)).getName() + "_big", "drawable", store.getPackageName()));
            store.cardTexts[i].setText("x " + ((app.model.PlayerInfo2.Item) items.get(i)).getCount());
            // The description comes from couponNames, looked up by the reward's name.
            store.cardDescs[i].setText(store.couponNames.get(((app.model.PlayerInfo2.Item) items.get(i)).getName()));
          } else {
            store.cardRels[i].setVisibility(View.GONE);
          }
          i++;
        }
        return;
      }
      case 2: {
        GoldStore store = this.store;
        int pos = this.position;
        // The tap is ignored if the last accepted click was under 1000 ms ago or the shared alert
        // dialog is showing. elapsedRealtime only moves forward, so changing the wall clock does
        // not break this check.
        if (!(SystemClock.elapsedRealtime() - store.lastClickTime < 1000 || (GoldStore.alertDialog != null && GoldStore.alertDialog.isShowing()))) {
          // The time is stamped before any checks, so even a tap that ends in an error alert
          // blocks further taps for the next second.
          store.lastClickTime = SystemClock.elapsedRealtime();
          store.gameHelper.playClickSound();
          store.canClick = true;
          // Positions 6 and above fold back onto the first six: position 7 reads index 1 of the
          // tab's lists.
          if (pos > 5) {
            pos -= 6;
          }

          ProductDetails details = null;
          app.model.PlayerInfo2 product = null;
          // Each tab reads its Play details list and its offer list at the same index, so both
          // lists must be in the same order. An empty details list means no products were loaded:
          // the error is logged to the server, an alert is shown, and no purchase starts.
          switch (store.tabIndex) {
            case 0: {
              if (store.goldDetails.size() != 0) {
                details = store.goldDetails.get(pos);
                product = store.goldOffers.get(pos);
                break;
              }

              ServerRequests.sendExceptionLog(store, store.logTag, "onclick-GoldStore", (Exception) null);
              store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), "OK");
              return;
            }
            case 1: {
              if (store.gemsDetails.size() != 0) {
                details = store.gemsDetails.get(pos);
                product = store.gemsOffers.get(pos);
                break;
              }

              ServerRequests.sendExceptionLog(store, store.logTag, "onclick-GemsStore", (Exception) null);
              store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), "OK");
              return;
            }
            case 2: {
              if (store.notesDetails.size() != 0) {
                details = store.notesDetails.get(pos);
                product = store.notesOffers.get(pos);
                break;
              }

              ServerRequests.sendExceptionLog(store, store.logTag, "onclick-NotesStore", (Exception) null);
              store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), "OK");
              return;
            }
            case 3: {
              if (store.boosterDetails.size() != 0) {
                details = store.boosterDetails.get(pos);
                product = store.boosterOffers.get(pos);
                break;
              }

              ServerRequests.sendExceptionLog(store, store.logTag, "onclick-BoosterStore", (Exception) null);
              store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), "OK");
              return;
            }
          }

          // Google billing
          BillingFlowParams.ProductDetailsParams[] productParams = new BillingFlowParams.ProductDetailsParams[1];
          // One product is wrapped in ProductDetailsParams and put in a one-element list, which is
          // what the billing flow builder takes.
          BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
          paramsBuilder.setProductDetails(details);
          productParams[0] = paramsBuilder.build();
          List productList = Arrays.asList(productParams);
          BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
          flowBuilder.setProductDetailsParamsList(productList);
          BillingFlowParams billingFlowParams = flowBuilder.build();

          // Response code 0 is the billing library's OK code and means the purchase screen was
          // launched, not that payment finished. Only then are the product id, price and reduced
          // index saved; on failure they keep their previous values.
          if (DashBoard.billingClient.launchBillingFlow(store, billingFlowParams).getResponseCode() != 0) {
            store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), store.getString(R.string.btn_ok));
          } else {
            PreferenceManager.setPurchaseProductId(product.getProductId());
            store.purchasedName = product.getPrice();
            store.purchasedIndex = pos;
          }
        }

        return;
      }
      case 3: {
        GoldStore store = this.store;
        int pos = this.position;
        // Taps are blocked for a second here too, but without the alert-dialog check, and canClick
        // is left untouched.
        if (!(SystemClock.elapsedRealtime() - store.lastClickTime < 1000)) {
          store.lastClickTime = SystemClock.elapsedRealtime();
          store.gameHelper.playClickSound();
          // A null slot means Play has no details for that offer, so an alert is shown instead of
          // a purchase.
          if (store.productDetailSlots[pos] == null) {
            store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), store.getString(R.string.btn_ok));
          } else {
            BillingFlowParams.ProductDetailsParams[] productParams = new BillingFlowParams.ProductDetailsParams[1];
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            paramsBuilder.setProductDetails(store.productDetailSlots[pos]);
            productParams[0] = paramsBuilder.build();
            List productList = Arrays.asList(productParams);
            BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
            flowBuilder.setProductDetailsParamsList(productList);
            BillingFlowParams billingFlowParams = flowBuilder.build();

            // The response code is kept so that, once the offer source has been picked below, it
            // can decide between error and success.
            int responseCode = DashBoard.billingClient.launchBillingFlow(store, billingFlowParams).getResponseCode();
            // purchasedIndex is set whatever the response, shifted up by 3: slot 1 gives 4.
            store.purchasedIndex = pos + 3;
            app.model.RoomPlayer roomPlayer;
            app.model.PlayerInfo2 productInfo;
            // Slots below 2 are timed offers read from timedOffers at the same index; on success
            // they also store the avatar name in AppState and set the store's pending name.
            if (pos < 2) {
              roomPlayer = store.timedOffers[pos];
              if (responseCode != 0) {
                store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), store.getString(R.string.btn_ok));
              } else {
                PreferenceManager.setPurchaseProductId(roomPlayer.getOffer().getProductId());
                AppState.avatarName = roomPlayer.getAvatarName();
                store.purchasedName = roomPlayer.getOffer().getPrice();
                store.pendingName = roomPlayer.getPendingName();
              }

              return;
            }

            // Other slots read offerSlots shifted down by 3, e.g. slot 4 reads offerSlots[1]; only
            // the product id and price are saved on success.
            productInfo = store.offerSlots[pos - 3];
            if (responseCode != 0) {
              store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), store.getString(R.string.btn_ok));
            } else {
              PreferenceManager.setPurchaseProductId(productInfo.getProductId());
              store.purchasedName = productInfo.getPrice();
            }
          }
        }

        return;
      }
      default: {
        GoldStore store = this.store;
        int pos = this.position;
        // The steps match kind 2: the one-second and dialog check, folding positions above 5,
        // choosing the tab's details and offer, then launching billing.
        if (!(SystemClock.elapsedRealtime() - store.lastClickTime < 1000 || (GoldStore.alertDialog != null && GoldStore.alertDialog.isShowing()))) {
          store.lastClickTime = SystemClock.elapsedRealtime();
          store.gameHelper.playClickSound();
          store.canClick = true;
          if (pos > 5) {
            pos -= 6;
          }

          ProductDetails offerInfo = null;
          app.model.PlayerInfo2 offerDetails = null;

          // Pick the product of the selected tab (gold, gems, notes, booster)
          switch (store.tabIndex) {
            case 0:
              if (store.goldDetails.size() != 0) {
                offerInfo = store.goldDetails.get(pos);
                offerDetails = store.goldOffers.get(pos);
                break;
              }

              ServerRequests.sendExceptionLog(store, store.logTag, "onclick-GoldStore", (Exception) null);
              store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), "OK");
              return;
            case 1:
              if (store.gemsDetails.size() != 0) {
                offerInfo = store.gemsDetails.get(pos);
                offerDetails = store.gemsOffers.get(pos);
                break;
              }

              ServerRequests.sendExceptionLog(store, store.logTag, "onclick-GemsStore", (Exception) null);
              store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), "OK");
              return;
            case 2:
              if (store.notesDetails.size() != 0) {
                offerInfo = store.notesDetails.get(pos);
                offerDetails = store.notesOffers.get(pos);
                break;
              }

              ServerRequests.sendExceptionLog(store, store.logTag, "onclick-NotesStore", (Exception) null);
              store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), "OK");
              return;
            case 3:
              if (store.boosterDetails.size() != 0) {
                offerInfo = store.boosterDetails.get(pos);
                offerDetails = store.boosterOffers.get(pos);
                break;
              }

              ServerRequests.sendExceptionLog(store, store.logTag, "onclick-BoosterStore", (Exception) null);
              store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), "OK");
              return;
            default:
              break;
          }

          // Google purchase
          BillingFlowParams.ProductDetailsParams[] productParams = new BillingFlowParams.ProductDetailsParams[1];
          BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
          paramsBuilder.setProductDetails(offerInfo);
          productParams[0] = paramsBuilder.build();
          List productList = Arrays.asList(productParams);
          BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
          flowBuilder.setProductDetailsParamsList(productList);
          BillingFlowParams billingFlowParams = flowBuilder.build();

          // As above, 0 means the flow launched; any other code shows the error alert and saves
          // nothing.
          if (DashBoard.billingClient.launchBillingFlow(store, billingFlowParams).getResponseCode() != 0) {
            store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), store.getString(R.string.btn_ok));
          } else {
            PreferenceManager.setPurchaseProductId(offerDetails.getProductId());
            store.purchasedName = offerDetails.getPrice();
            store.purchasedIndex = pos;
          }
        }

        return;
      }
    }
  }
}
