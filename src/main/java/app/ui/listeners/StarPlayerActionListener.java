/*
 * Handles taps in the StarPlayer screen for dialog actions and card picks. For kind 0, index 0
 * either joins the special table or offers a notes popup, and index 2 requests a rematch and posts
 * message 1159 to the dashboard handler. Any other kind is a card pick: it is debounced, records
 * the picked slot and sends an "MIA" event with that card's index, type and name.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.StarPlayer;
import com.callalin.Utils.PreferenceManager;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler for the StarPlayer dialog actions and card picks.
 */
public final class StarPlayerActionListener implements View.OnClickListener {

    public final StarPlayer starPlayer;

    /**
     * For kind 0 this is the action id (0 or 2 act; other values only dismiss dialogs); otherwise
     * it is the slot in cardStates.
     */
    public final int index;
    public final int kind; // 0 dialog action chosen by index, otherwise card pick
    public StarPlayerActionListener(StarPlayer starPlayer, int index, int kind) { this.kind = kind; this.starPlayer = starPlayer; this.index = index; }

    @Override
    public final void onClick(View view) { final StarPlayer sp = starPlayer; final int idx = index; switch (kind) {
        case 0:
            sp.soundManager.playClickSound(); sp.alertDialog.dismiss();
            if (DialogUtils.alertDialog2 != null && DialogUtils.alertDialog2.isShowing()) DialogUtils.alertDialog2.dismiss();
            // The popup shows only when the required notes exceed the stored balance and no refill
            // is pending; for example notes 50 with a balance of 30 shows it, and with a balance
            // of 80 the join request is sent.
            if (idx == 0) { if (sp.notes > PreferenceManager.getNotes() && !sp.refillNeeded) { DialogUtils.showPopup(sp, sp, "Not Enough Notes!", "Would you like to add more Notes ? ...", 2); } else { sp.loadingDialog.setLoadingText("Please Wait..."); sp.loadingDialog.showLoading(); ServerRequests.sendJoinSpecialTable(); } } else if (idx == 2) { sp.loadingDialog.showLoading(); sp.loadingDialog.setLoadingText("Please wait..."); ServerRequests.sendRequestGameRematch(); if (DashBoard.uiHandler != null) { DashBoard.uiHandler.sendEmptyMessage(1159); } }
        break;
        default:
    // Debounce: a tap 600 ms after the last accepted one returns here without updating
    // lastClickTime.
    if (SystemClock.elapsedRealtime() - sp.lastClickTime < 1000L) return;
            sp.lastClickTime = SystemClock.elapsedRealtime();
            sp.cardsReady = false;
            sp.openedCount = idx;
            sp.soundManager.playClickSound();
            if (sp.introArrow3.getAnimation() != null) {
                sp.introArrow3.clearAnimation();
            }
            sp.introArrow3.setVisibility(View.GONE);
            if (!PreferenceManager.isCandyClicked() && sp.candy >= 5) { PreferenceManager.editor.putBoolean("CandyClick", true).commit(); }
            // -1 marks a slot whose card is already revealed.
            sp.selectedCardId = sp.cardStates.get(sp.openedCount).isRevealed() ? -1 : sp.cardStates.get(sp.openedCount).getIndex();
            // The selected card index is used as a list position and swapped with the first
            // revealed entry, so the reads below see the reordered list.
            if (sp.pendingFlag && sp.selectedCardId != -1) { for (int cardIndex1=0;cardIndex1<sp.cardStates.size();cardIndex1++) { if (sp.cardStates.get(cardIndex1).isRevealed()) { Collections.swap(sp.cardStates, sp.selectedCardId, cardIndex1); break; } } }
            int cardType = sp.cardStates.get(sp.openedCount).getType();
            int cardIndex = sp.cardStates.get(sp.openedCount).isRevealed() ? -1 : sp.cardStates.get(sp.openedCount).getIndex();
            String pName = sp.cardStates.get(sp.openedCount).getName();
            JSONObject job = new JSONObject();
            JSONObject job2 = new JSONObject();
            // Sends {"en":"MIA","data":{"i":…,"t":…,"name":…}}; if building the JSON fails,
            // nothing is sent.
            try { job2.put("i", cardIndex); job2.put("t", cardType); job2.put("name", pName); job.put("en", "MIA"); job.put("data", job2); DialogUtils.sendData(job, "MIA"); }
            catch (JSONException je) { je.printStackTrace(); }
    }}
}
