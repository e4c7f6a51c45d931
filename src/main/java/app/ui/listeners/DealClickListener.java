/*
 * Handles clicks for four screens through one listener, with the constructor used deciding the
 * behaviour. The four behaviours are a deal purchase in the dashboard dialogs, opening a promo
 * dialog, a deal purchase in the gold store, and an action button in the buddies list. Each
 * constructor puts its arguments into the same generic fields, and onClick casts them back by
 * kind, so kind and the stored types must stay in step. Both purchase paths start a billing flow
 * for the one product at the stored position. If the flow starts, they copy details from the
 * matching PlayerInfo2 entry. The buddy path either sends a table invite or runs a friend request,
 * unblock or table join.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.GoldStore;
import com.callalin.Activity.Playing;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.list.BuddiesHubAdapter;
import app.util.AppState;
import app.model.BuddyInfo;
import app.model.PlayerInfo2;

public final class DealClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 dashboard deal, 1 promo dialog, 2 gold store deal, and any
     * other value the buddies action. Only the constructors set it, so it always matches the
     * stored types.
     */
    public final int kind;
    /**
     * Owner whose fields onClick reads and updates; it is a DashboardDialogs, GoldStore or
     * BuddiesHubAdapter depending on kind.
     */
    public final Object target;
    /**
     * Holds the ProductDetails list for kinds 0 and 2, a plain string for kind 1, and a BuddyInfo
     * for the buddy kind.
     */
    public final Object payload;
    /**
     * Index into both purchase lists, or into the adapter list that filterMode selects for buddy
     * clicks.
     */
    public final int position;
    /**
     * Holds the PlayerInfo2 list for kinds 0 and 2, the club id string for kind 1, and the row's
     * view holder for the buddy kind.
     */
    public final Object extra;

    /**
     * products and details are read at the same pos, so both must hold an element there and share
     * order.
     */
    public DealClickListener(GoldStore target, ArrayList products, int pos, ArrayList details) {
        this.kind = 2;
        this.target = target;
        this.payload = products;
        this.position = pos;
        this.extra = details;
    }

    public DealClickListener(DashboardDialogs target, ArrayList products, int pos, ArrayList details) {
        this.kind = 0;
        this.target = target;
        this.payload = products;
        this.position = pos;
        this.extra = details;
    }

    /**
     * The two strings and pos are handed unchanged to showPromoDialog on click.
     */
    public DealClickListener(DashboardDialogs target, String buddy, String clubId, int pos) {
        this.kind = 1;
        this.target = target;
        this.payload = buddy;
        this.extra = clubId;
        this.position = pos;
    }

    public DealClickListener(BuddiesHubAdapter target, BuddyInfo buddy, int pos, BuddiesHubAdapter.BuddyViewHolder holder) {
        this.kind = 3;
        this.target = target;
        this.payload = buddy;
        this.position = pos;
        this.extra = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                DashboardDialogs dash = (DashboardDialogs) this.target;
                ArrayList products = (ArrayList) this.payload;
                int pos = this.position;
                ArrayList details = (ArrayList) this.extra;
                // Debounce: a tap within 1000 ms of the last accepted one is ignored, and only
                // accepted taps move lastTapTime. For example, a last tap at 5000 ms and a new one
                // at 5600 ms differ by 600, so nothing happens.
                if (SystemClock.elapsedRealtime() - dash.lastTapTime >= 1000) {
                    dash.lastTapTime = SystemClock.elapsedRealtime();
                    dash.albumRepository.playClickSound();
                    // An empty product list shows an error dialog and sends a log instead of
                    // indexing into the list.
                    if (products.size() == 0) {
                        dash.showAlertDialog(dash.activity.getString(R.string.error), dash.activity.getString(R.string.google_err), dash.activity.getString(R.string.btn_ok), "");
                        ServerRequests.sendExceptionLog(dash.activity, ">>DashbordDialog ", "Special-deal-Offer", null);
                        return;
                    }
                    // Wraps the single product at pos in a one-element list, the shape
                    // setProductDetailsParamsList expects.
                    BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    builder.setProductDetails((ProductDetails) products.get(pos));
                    BillingFlowParams.ProductDetailsParams productParams = builder.build();
                    List<BillingFlowParams.ProductDetailsParams> list = Collections.singletonList(productParams);
                    BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
                    flowParams.setProductDetailsParamsList(list);
                    BillingFlowParams params = flowParams.build();
                    // Any response code other than 0, the Billing Library's OK code, shows the
                    // error dialog and records nothing.
                    if (DashBoard.billingClient.launchBillingFlow(dash.activity, params).getResponseCode() != 0) {
                        dash.showAlertDialog(dash.activity.getString(R.string.error), dash.activity.getString(R.string.google_err), dash.activity.getString(R.string.btn_ok), "");
                        return;
                    } else {
                        // The offer id and product name are stored only after the flow has
                        // started, so a failed launch leaves the earlier pending values in place.
                        PreferenceManager.setPendingOfferId(((PlayerInfo2) details.get(pos)).getOfferId());
                        DashBoard.pendingToken = ((PlayerInfo2) details.get(pos)).getProductName();
                        return;
                    }
                }
                return;
            case 1:
                DashboardDialogs dash2 = (DashboardDialogs) this.target;
                String buddy = (String) this.payload;
                String clubId = (String) this.extra;
                int pos2 = this.position;
                dash2.albumRepository.playClickSound();
                // Closes the win/loss dialog before the promo dialog opens; unlike the purchase
                // branches, this branch has no 1000 ms debounce.
                dash2.winLossDialog.dismiss();
                dash2.showPromoDialog(buddy, clubId, pos2);
                return;
            case 2:
                GoldStore gold = (GoldStore) this.target;
                ArrayList items = (ArrayList) this.payload;
                int pos3 = this.position;
                ArrayList entries = (ArrayList) this.extra;
                Handler h = GoldStore.uiHandler;
                // Same 1000 ms debounce as kind 0, but against the store's own lastClickTime.
                if (SystemClock.elapsedRealtime() - gold.lastClickTime >= 1000) {
                    gold.lastClickTime = SystemClock.elapsedRealtime();
                    gold.gameHelper.playClickSound();
                    // Here an empty list only sends the log; no dialog is shown.
                    if (items.size() == 0) {
                        ServerRequests.sendExceptionLog(gold, gold.logTag, "Specialdeal-onclick-offer", null);
                        return;
                    }
                    // Sets canClick to false and saves the position before launching; entries are
                    // then read through pendingCount, which equals pos3 at this point.
                    gold.canClick = false;
                    gold.pendingCount = pos3;
                    BillingFlowParams.ProductDetailsParams.Builder builder2 = BillingFlowParams.ProductDetailsParams.newBuilder();
                    builder2.setProductDetails((ProductDetails) items.get(pos3));
                    BillingFlowParams.ProductDetailsParams params2 = builder2.build();
                    List<BillingFlowParams.ProductDetailsParams> list2 = Collections.singletonList(params2);
                    BillingFlowParams.Builder flowParams2 = BillingFlowParams.newBuilder();
                    flowParams2.setProductDetailsParamsList(list2);
                    BillingFlowParams flow = flowParams2.build();
                    if (DashBoard.billingClient.launchBillingFlow(gold, flow).getResponseCode() != 0) {
                        gold.showAlertDialog(gold.getString(R.string.error), gold.getString(R.string.google_err), gold.getString(R.string.btn_ok));
                        return;
                    } else {
                        // purchasedIndex is the entry's index plus 5; for example, an entry with
                        // index 2 gives 7.
                        gold.purchasedIndex = ((PlayerInfo2) entries.get(gold.pendingCount)).getIndex() + 5;
                        PreferenceManager.setPendingOfferId(((PlayerInfo2) entries.get(gold.pendingCount)).getOfferId());
                        gold.purchasedName = ((PlayerInfo2) entries.get(gold.pendingCount)).getProductName();
                        return;
                    }
                }
                return;
            default:
                BuddiesHubAdapter adapter = (BuddiesHubAdapter) this.target;
                BuddyInfo info = (BuddyInfo) this.payload;
                int pos4 = this.position;
                BuddiesHubAdapter.BuddyViewHolder holder = (BuddiesHubAdapter.BuddyViewHolder) this.extra;
                adapter.userStore.playClickSound();
                // Invite mode sends an invite when a game is set up, disables the row's action and
                // returns, all without the debounce below.
                if (adapter.inviteMode) {
                    // Sends the ITP packet only when Playing has a handler and isNewVersion is
                    // set; the packet is filled from Playing's static table state.
                    if (Playing.gameHandler != null && Playing.isNewVersion) {
                        String uid = info.getUserId();
                        String type = Playing.gameMode;
                        long bv = Playing.bidValue;
                        long gems = Playing.gemsValue;
                        String table = Playing.gameId;
                        JSONObject x = new JSONObject();
                        JSONObject obj8 = new JSONObject();
                        try {
                            obj8.put("uid", uid);
                            obj8.put("type", type);
                            obj8.put("bv", bv);
                            obj8.put("gems", gems);
                            obj8.put("tbid", table);
                            // ip is 1 while AppState.isWaiting is true, otherwise 0.
                            obj8.put("ip", AppState.isWaiting ? 1 : 0);
                            obj8.put("isstargame", Playing.privateTable);
                            x.put("en", "ITP");
                            x.put("data", obj8);
                            DialogUtils.sendData(x, "ITP");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // filterMode picks the list that pos4 indexes: 0 is blockedList, 1 is
                    // friendList and any other value is buddies. Only that last case also disables
                    // the button directly.
                    int fm = adapter.filterMode;
                    if (fm != 0) {
                        if (fm == 1) {
                            adapter.friendList.get(pos4).actionEnabled = false;
                        } else {
                            adapter.buddies.get(pos4).actionEnabled = false;
                            holder.actionButton.setEnabled(false);
                        }
                    } else {
                        adapter.blockedList.get(pos4).actionEnabled = false;
                    }
                    // Rebinds all rows so the cleared actionEnabled flag shows on screen.
                    adapter.notifyDataSetChanged();
                    return;
                }
                if (SystemClock.elapsedRealtime() - adapter.lastUpdate >= 1000) {
                    adapter.lastUpdate = SystemClock.elapsedRealtime();
                    int fm2 = adapter.filterMode;
                    // Modes 0 and 1 clear the flag in buddies, modes 2 and 3 disable the button,
                    // and other values do neither.
                    if (fm2 != 0 && fm2 != 1) {
                        if (fm2 == 2 || fm2 == 3) {
                            holder.actionButton.setEnabled(false);
                        }
                    } else {
                        adapter.buddies.get(pos4).actionEnabled = false;
                    }
                    // Mode 3 sends a friend request and stops here. For the other modes, a null
                    // table id leads to an unblock and a set table id leads to a table join.
                    if (adapter.filterMode == 3) {
                        adapter.settings.showLoader();
                        adapter.settings.setLoaderText("Please Wait...");
                        ServerRequests.sendSendFriendRequest(PreferenceManager.getUserId(), info.getUserId(), 0);
                        holder.actionButton.setEnabled(false);
                        return;
                    }
                    if (info.getTableId() == null) {
                        // The label changes to BLOCK as soon as the unblock request is sent,
                        // without waiting for a reply.
                        holder.actionButton.setText("BLOCK");
                        ServerRequests.sendUnblockUser(info.getUserId());
                        return;
                    } else {
                        adapter.settings.showLoader();
                        adapter.settings.setLoaderText("Please Wait...");
                        holder.actionButton.setEnabled(false);
                        ServerRequests.sendJoinTableFriend(info.getTableId(), info.getUserId(), "BH", -1);
                        return;
                    }
                }
                return;
        }
    }
}
