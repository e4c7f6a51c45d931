/*
 * Serves as one click listener for five different buttons, chosen by which constructor built it.
 * Each constructor fixes an action code and stores an owner, an int and a payload in generic
 * fields, and onClick casts them back for that action. Action 0 sets a rate-us star count, 1 buys
 * a league rejoin with notes or gems, 2 asks the server for a message by connection id, 3 launches
 * a Play Billing purchase for a special offer, and 4 joins a friend's table. Actions 1 to 3 ignore
 * taps that come within a second of the last accepted one.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.LeagueMaster;
import com.callalin.Activity.MessageScreen;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ConnectionIdSource;
import app.model.RoomPlayer;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;

public final class MultiClickListener implements View.OnClickListener{
    /**
     * Set only by the constructors: 0 to 3 for the first four, and 4 from the friend-join
     * constructor, which reaches the default branch.
     */
    public final int action;
    /**
     * Holds the owning screen or adapter, or for action 4 the friend id string. Its real type is
     * tied to action and must stay matched to the cast in onClick.
     */
    public final Object target;
    /**
     * The star or row index for actions 0 to 3; for action 4 it carries the isSpin value instead.
     */
    public final int position;
    /**
     * The extra object for each action: the rate button, the rejoin reward, the connection id
     * source, the offer row's player, or the table code.
     */
    public final Object payload;

    public MultiClickListener(DashboardDialogs dialogs, int position, TextView showDialogRate) {
        this.action = 0;
        this.target = dialogs;
        this.position = position;
        this.payload = showDialogRate;
    }

    public MultiClickListener(LeagueMaster leagueMaster, int position, LeagueMaster.RejoinReward rjObj) {
        this.action = 1;
        this.target = leagueMaster;
        this.position = position;
        this.payload = rjObj;
    }

    public MultiClickListener(MessageScreen.MessageAdapter messageAdapter, ConnectionIdSource connectionIdSource, int position) {
        this.action = 2;
        this.target = messageAdapter;
        this.payload = connectionIdSource;
        this.position = position;
    }

    public MultiClickListener(MessageScreen.SpecialOfferAdapter specialOfferAdapter, int position, RoomPlayer roomPlayer) {
        this.action = 3;
        this.target = specialOfferAdapter;
        this.position = position;
        this.payload = roomPlayer;
    }

    /**
     * Keeps no screen reference; onClick works through static DialogUtils, AppState and DashBoard
     * state instead.
     */
    public MultiClickListener(String friendId, String tableCode, int isSpin) {
        this.action = 4;
        this.target = friendId;
        this.payload = tableCode;
        this.position = isSpin;
    }
    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                DashboardDialogs dialogs = (DashboardDialogs) target;
                int position = this.position;
                TextView showDialogRate = (TextView) payload;
                dialogs.albumRepository.playClickSound();
                // Stars count from one. Tapping position 2 sets currentSlot to 3, which lights
                // stars 0 to 2 and dims stars 3 and 4.
                dialogs.currentSlot = position + 1;
                // Expects cardImages to hold at least five views.
                for (int i = 0; i < 5; i++) {
                    if (i < dialogs.currentSlot) {
                        dialogs.cardImages[i].setBackgroundResource(R.drawable.rateus_star_enable);
                    } else {
                        dialogs.cardImages[i].setBackgroundResource(R.drawable.rateus_star_disable);
                    }
                }
                // Enables the rate button once any star has been picked.
                showDialogRate.setEnabled(true);
                break;
            case 1:
                LeagueMaster leagueMaster = (LeagueMaster) target;
                int position2 = this.position;
                LeagueMaster.RejoinReward roomPlayer = (LeagueMaster.RejoinReward) payload;
                leagueMaster.soundPlayer.playClickSound();
                // Debounce: a tap less than 1000 ms after the last accepted one is ignored, and
                // the timestamp moves only when a tap is accepted.
                if (SystemClock.elapsedRealtime() - leagueMaster.pendingTime >= 1000) {
                    leagueMaster.pendingTime = SystemClock.elapsedRealtime();
                    // Position 0 pays with notes and any other position pays with gems. If the
                    // balance is below the price, the matching offer dialog opens instead (0 for
                    // notes, 1 for gems) and the secondary dialog stays up.
                    if (position2 == 0) {
                        if (PreferenceManager.getNotes()>= roomPlayer.notes) {
                            leagueMaster.loader.setMessage(leagueMaster.getString(R.string.loader_msg));
                            leagueMaster.loader.show();
                            // The last argument is true on the notes path and false on the gems
                            // path; the amount sent is the reward's price in that currency.
                            ServerRequests.sendRejoinLeague(false, roomPlayer.notes,true);
                            leagueMaster.secondaryDialog.dismiss();
                        } else {
                            leagueMaster.showOfferDialog(0);
                        }
                    } else {
                        if (PreferenceManager.getGems() >= roomPlayer.gems) {
                            leagueMaster.loader.setMessage(leagueMaster.getString(R.string.loader_msg));
                            leagueMaster.loader.show();
                            ServerRequests.sendRejoinLeague(false, roomPlayer.gems,false);
                            leagueMaster.secondaryDialog.dismiss();
                        } else {
                            leagueMaster.showOfferDialog(1);
                        }
                    }
                }
                break;
            case 2:
                MessageScreen.MessageAdapter messageAdapter = (MessageScreen.MessageAdapter) target;
                ConnectionIdSource connectionIdSource = (ConnectionIdSource) payload;
                int position3 = this.position;
                // Uses the same one-second debounce, kept on the MessageScreen, so message rows
                // and offer rows of one screen share the same window.
                if (SystemClock.elapsedRealtime() - messageAdapter.messageScreen.lastClickTime >= 1000) {
                    messageAdapter.messageScreen.lastClickTime = SystemClock.elapsedRealtime();
                    messageAdapter.messageScreen.soundManager.playClickSound();
                    messageAdapter.messageScreen.loadingDialog.show();
                    messageAdapter.messageScreen.loadingDialog.setMessage("Please Wait...");
                    String conId = connectionIdSource.getConId();
                    JSONObject jsonObject = new JSONObject();
                    JSONObject data = new JSONObject();
                    try {
                        data.put("conId",conId);
                        jsonObject.put("en", "GMAM");
                        jsonObject.put("data", data);
                        // Sends a "GMAM" event whose data holds this row's connection id.
                        DialogUtils.sendData(jsonObject,"GMAM");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Sets status 0 locally right after the send, with no reply awaited, then
                    // refreshes the list so the row redraws.
                    messageAdapter.messageScreen.messages.get(position3).setStatus(0);
                    messageAdapter.messageScreen.messageAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                MessageScreen.SpecialOfferAdapter specialOfferAdapter = (MessageScreen.SpecialOfferAdapter) target;
                int position1 = this.position;
                RoomPlayer roomPlayer1 = (RoomPlayer) payload;
                if (SystemClock.elapsedRealtime() - specialOfferAdapter.messageScreen.lastClickTime >= 1000) {
                    specialOfferAdapter.messageScreen.lastClickTime = SystemClock.elapsedRealtime();
                    specialOfferAdapter.messageScreen.soundManager.playClickSound();
                    // With AppState.roundList empty there is nothing to buy, so the tap is logged
                    // to the server and the list is redrawn instead.
                    if (AppState.roundList.size() == 0) {
                        ServerRequests.sendExceptionLog(specialOfferAdapter.messageScreen, ">>>MessageScreen ", "onclick-offer", null);
                        specialOfferAdapter.notifyDataSetChanged();
                    } else if (roomPlayer1.getType().equals("Stock")? DashBoard.purchaseDetails==null:DashBoard.pendingPurchase==null) {
                        specialOfferAdapter.messageScreen.showAlertDialog(specialOfferAdapter.messageScreen.getString(R.string.error),
                                specialOfferAdapter.messageScreen.getString(R.string.google_err),
                                specialOfferAdapter.messageScreen.getString(R.string.btn_ok));
                    } else {
                        // The offer is read again from AppState.roundList at this position, not
                        // taken from the row's payload, and its type picks the product details
                        // once more.
                        RoomPlayer selectedOffer = AppState.roundList.get(position1);
                        List<BillingFlowParams.ProductDetailsParams> productList = Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(selectedOffer.getType().equals("Stock")?DashBoard.purchaseDetails: DashBoard.pendingPurchase).build());

                        // Launch the purchase flow for the selected offer
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productList)
                                .build();
                        BillingResult billingResult =  DashBoard.billingClient.launchBillingFlow(specialOfferAdapter.messageScreen, flowParams);
                        // Handle the result.
                        int responseCode = billingResult.getResponseCode();
                        // Any code other than OK from launching the flow shows the error alert. On
                        // OK, the offer's product id is saved as the pending purchase, and its
                        // avatar name, session id and type are stored.
                        if (responseCode != BillingClient.BillingResponseCode.OK) {
                            specialOfferAdapter.messageScreen.showAlertDialog(specialOfferAdapter.messageScreen.getString(R.string.error),
                                    specialOfferAdapter.messageScreen.getString(R.string.google_err),
                                    specialOfferAdapter.messageScreen.getString(R.string.btn_ok));
                        } else {
                            PreferenceManager.setPendingPurchaseId(selectedOffer.getDetails().getProductId());
                            PreferenceManager.updatePurchaseState();
                            AppState.avatarName = selectedOffer.getAvatarName();
                            specialOfferAdapter.messageScreen.sessionId = selectedOffer.getDetails().getSessionId();
                            specialOfferAdapter.messageScreen.searchQuery = selectedOffer.getType();
                        }
                    }
                }
                break;
            default:
                String friendId = (String) target;
                String TableCode = (String) this.payload;
                int isSpin = this.position;
                // No debounce here; DashBoard.lastClickTime is stamped with this tap instead.
                DialogUtils.roomManager.playClickSound();
                if (AppState.uiHandler != null) {
                    // Message 1069 is sent only when the shared UI handler exists.
                    AppState.uiHandler.sendEmptyMessage(1069);
                }
                DashBoard.lastClickTime = SystemClock.elapsedRealtime();
                AppState.isAdShowing=true;
                // The request names "noti" as its source and passes isSpin from the position
                // field.
                ServerRequests.sendJoinTableFriend(friendId, TableCode, "noti",isSpin);
                // Closes the menu dialog, then cancels the auto-close timer if one exists.
                DialogUtils.menuDialog.dismiss();
                if (DialogUtils.autoCloseTimer != null) {
                    DialogUtils.autoCloseTimer.cancel();
                }
        }
    }
}
