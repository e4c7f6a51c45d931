/*
 * Handles dashboard clicks, and the mode set at construction picks the action. Modes 0–2 drive a
 * two-slot booster picker: 1 and 2 select slot 0 or 1 by setting goldIndex and restyling that
 * slot's label, and 0 asks the server to activate the selected booster, then moves the selection
 * to the other slot if it is still inactive. Mode 3 closes the boot dialog and clears the login
 * flag, mode 4 requests shop data, and mode 5 and the default request offers behind the loader.
 * The static DashBoard.lastClickTime is shared with other listeners, so a click accepted here also
 * blocks theirs for one second.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

import app.socket.ServerRequests;
import app.util.AppState;
import com.callalin.Activity.DashBoard;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

public final class DashboardClickListener implements View.OnClickListener {
    public final int mode;
    public final DashBoard dashboard;

    public DashboardClickListener(DashBoard dashBoard, int i1) {
        this.mode = i1;
        switch (mode) {
            default:
                this.dashboard = dashBoard;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        String activated = "Activated";
        String inactiveColor = "#ADACAC";
        switch (mode) {
            case 0:
                // The click is ignored if less than 1000 ms have passed since the last accepted
                // click or if no slot is selected (goldIndex -1). The timestamp is updated only
                // when the click is accepted.
                if (SystemClock.elapsedRealtime() - DashBoard.lastClickTime >= 1000L && dashboard.goldIndex != -1) {
                    DashBoard.lastClickTime = SystemClock.elapsedRealtime();
                    dashboard.soundManager.playClickSound();
                    // activatedRewards holds the boosters active on the dashboard, so with three
                    // or more already active, size() > 2 rejects a new activation.
                    if (DashBoard.activatedRewards.size() > 2) {
                        dashboard.dialogHelper.showAlertDialog("Alert!",
                                "Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.",
                                "Ok-Fine", "");
                    } else if (DashBoard.activatedRewards.contains(dashboard.rewardBoosters.get(dashboard.goldIndex))) {
                        // If the selected slot's booster is already active, a warning is shown
                        // instead of sending a second activation.
                        dashboard.dialogHelper.showAlertDialog("Alert!",
                                (String) dashboard.rewardBoosters.get(dashboard.goldIndex)
                                + " booster is already active. Please active it after finish the timer of it. You can active another booster.",
                                "Ok-Fine", "");
                    } else {
                        dashboard.loader.show();
                        dashboard.loader.setMessage("Please wait...");
                        // This method only sends the request; it does not add the booster to
                        // activatedRewards.
                        ServerRequests.activateBooster(dashboard.rewardBoosters.get(dashboard.goldIndex), "Active_Booster_Screen");
                        // Disabling the coupon image and hiding its label keep this slot from
                        // being picked again through its own image.
                        dashboard.firstCouponImages[dashboard.goldIndex].setEnabled(false);
                        dashboard.firstCouponSelectTexts[dashboard.goldIndex].setVisibility(View.GONE);
                        // The count of activations made here decides below whether any slot is
                        // left to move the selection to.
                        dashboard.activatedBoosterCount++;
                        // Example: two boosters, slot 0 just activated, count 1 < 2, so other = 1.
                        // If booster 1 is not in activatedRewards, its label shows green "Select"
                        // and goldIndex becomes 1; otherwise it shows grey "Activated" and
                        // goldIndex becomes -1.
                        if (dashboard.rewardBoosters.size() > 1 && dashboard.activatedBoosterCount < dashboard.rewardBoosters.size()) {
                            // The picker has two slots, so the other slot is 1 when slot 0 was
                            // used and 0 otherwise.
                            int other = dashboard.goldIndex == 0 ? 1 : 0;
                            boolean otherActive = DashBoard.activatedRewards.contains(dashboard.rewardBoosters.get(other));
                            dashboard.firstCouponSelectTexts[other].setBackgroundResource(otherActive
                                    ? R.drawable.unselect_reward_booster : R.drawable.select_reward_booster);
                            dashboard.firstCouponSelectTexts[other].setTextColor(Color.parseColor(!otherActive ? "#00FF06" : inactiveColor));
                            dashboard.firstCouponSelectTexts[other].setText(!otherActive ? "Select" : activated);
                            dashboard.firstCouponSelectTexts[other].setVisibility(View.VISIBLE);
                            // stoneValueText is shown only while a selectable slot remains.
                            dashboard.stoneValueText.setVisibility(!otherActive ? View.VISIBLE : View.GONE);
                            // move the selection to the other booster while it is still inactive
                            dashboard.goldIndex = otherActive ? -1 : other;
                        } else {
                            // With one booster, or with every booster activated here, nothing is
                            // left to select, so the selection is cleared and the value text
                            // hidden.
                            dashboard.goldIndex = -1;
                            dashboard.stoneValueText.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 1:
                // Clicking the slot that is already selected does nothing. This path is not
                // debounced and does not touch lastClickTime. Slot 0's label turns green "Select"
                // if its booster is inactive and grey "Activated" if it is active.
                if (dashboard.goldIndex != 0) {
                    dashboard.soundManager.playClickSound();
                    dashboard.firstCouponSelectTexts[0].setBackgroundResource(DashBoard.activatedRewards.contains(dashboard.rewardBoosters.get(0))
                            ? R.drawable.unselect_reward_booster : R.drawable.select_reward_booster);
                    dashboard.firstCouponSelectTexts[0].setTextColor(Color.parseColor(!DashBoard.activatedRewards.contains(dashboard.rewardBoosters.get(0)) ? "#00FF06" : inactiveColor));
                    dashboard.firstCouponSelectTexts[0].setText(!DashBoard.activatedRewards.contains(dashboard.rewardBoosters.get(0)) ? "Select" : activated);
                    // The other slot's label is hidden unless this slot's booster is already
                    // active.
                    dashboard.firstCouponSelectTexts[1].setVisibility(DashBoard.activatedRewards.contains(dashboard.rewardBoosters.get(0)) ? View.VISIBLE : View.GONE);
                    dashboard.firstCouponSelectTexts[0].setVisibility(View.VISIBLE);
                    dashboard.goldIndex = 0;
                }
                break;
            case 2:
                if (dashboard.goldIndex != 1) {
                    dashboard.soundManager.playClickSound();
                    dashboard.firstCouponSelectTexts[1].setBackgroundResource(DashBoard.activatedRewards.contains(dashboard.rewardBoosters.get(1))
                            ? R.drawable.unselect_reward_booster : R.drawable.select_reward_booster);
                    dashboard.firstCouponSelectTexts[1].setTextColor(Color.parseColor(!DashBoard.activatedRewards.contains(dashboard.rewardBoosters.get(1)) ? "#00FF06" : inactiveColor));
                    dashboard.firstCouponSelectTexts[1].setText(!DashBoard.activatedRewards.contains(dashboard.rewardBoosters.get(1)) ? "Select" : activated);
                    // Same as case 1 with the slots swapped: slot 0's label is hidden unless
                    // booster 1 is active.
                    dashboard.firstCouponSelectTexts[0].setVisibility(DashBoard.activatedRewards.contains(dashboard.rewardBoosters.get(1)) ? View.VISIBLE : View.GONE);
                    dashboard.firstCouponSelectTexts[1].setVisibility(View.VISIBLE);
                    dashboard.goldIndex = 1;
                }
                break;
            case 3:
                dashboard.soundManager.playClickSound();
                // Closes the boot dialog through PreferenceManager and clears the static login
                // flag in AppState.
                PreferenceManager.dismissDialog(dashboard.bootDialog);
                AppState.isLoggedIn = false;
                break;
            case 4:
                dashboard.soundManager.playClickSound();
                dashboard.loader.show();
                dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                // Modes 4 and 5 are not debounced and do not update lastClickTime.
                ServerRequests.requestShopData(1);
                break;
            case 5:
                dashboard.soundManager.playClickSound();
                dashboard.loader.show();
                dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                ServerRequests.requestOffers(1);
                break;
            default:
                // Sends the same offers request as mode 5, but accepts at most one click per
                // second.
                if (SystemClock.elapsedRealtime() - DashBoard.lastClickTime >= 1000L) {
                    DashBoard.lastClickTime = SystemClock.elapsedRealtime();
                    dashboard.soundManager.playClickSound();
                    dashboard.loader.show();
                    dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                    ServerRequests.requestOffers(1);
                }
                break;
        }
    }
}
