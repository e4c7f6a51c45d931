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
                if (SystemClock.elapsedRealtime() - DashBoard.lastBoosterClickTime >= 1000L && dashboard.selectedBooster != -1) {
                    DashBoard.lastBoosterClickTime = SystemClock.elapsedRealtime();
                    dashboard.soundManager.playClickSound();
                    if (DashBoard.activeBoosters.size() > 2) {
                        dashboard.alertDialog.show("Alert!",
                                "Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.",
                                "Ok-Fine", "");
                    } else if (DashBoard.activeBoosters.contains(dashboard.rewardBoosters.get(dashboard.selectedBooster))) {
                        dashboard.alertDialog.show("Alert!",
                                (String) dashboard.rewardBoosters.get(dashboard.selectedBooster)
                                + " booster is already active. Please active it after finish the timer of it. You can active another booster.",
                                "Ok-Fine", "");
                    } else {
                        dashboard.loader.show();
                        dashboard.loader.setMessage("Please wait...");
                        ServerRequests.activateBooster(dashboard.rewardBoosters.get(dashboard.selectedBooster), "Active_Booster_Screen");
                        dashboard.boosterButtons[dashboard.selectedBooster].setEnabled(false);
                        dashboard.boosterLabels[dashboard.selectedBooster].setVisibility(View.GONE);
                        dashboard.activatedBoosterCount++;
                        if (dashboard.rewardBoosters.size() > 1 && dashboard.activatedBoosterCount < dashboard.rewardBoosters.size()) {
                            int other = dashboard.selectedBooster == 0 ? 1 : 0;
                            boolean otherActive = DashBoard.activeBoosters.contains(dashboard.rewardBoosters.get(other));
                            dashboard.boosterLabels[other].setBackgroundResource(otherActive
                                    ? R.drawable.unselect_reward_booster : R.drawable.select_reward_booster);
                            dashboard.boosterLabels[other].setTextColor(Color.parseColor(!otherActive ? "#00FF06" : inactiveColor));
                            dashboard.boosterLabels[other].setText(!otherActive ? "Select" : activated);
                            dashboard.boosterLabels[other].setVisibility(View.VISIBLE);
                            dashboard.activateButton.setVisibility(!otherActive ? View.VISIBLE : View.GONE);
                            // move the selection to the other booster while it is still inactive
                            dashboard.selectedBooster = otherActive ? -1 : other;
                        } else {
                            dashboard.selectedBooster = -1;
                            dashboard.activateButton.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 1:
                if (dashboard.selectedBooster != 0) {
                    dashboard.soundManager.playClickSound();
                    dashboard.boosterLabels[0].setBackgroundResource(DashBoard.activeBoosters.contains(dashboard.rewardBoosters.get(0))
                            ? R.drawable.unselect_reward_booster : R.drawable.select_reward_booster);
                    dashboard.boosterLabels[0].setTextColor(Color.parseColor(!DashBoard.activeBoosters.contains(dashboard.rewardBoosters.get(0)) ? "#00FF06" : inactiveColor));
                    dashboard.boosterLabels[0].setText(!DashBoard.activeBoosters.contains(dashboard.rewardBoosters.get(0)) ? "Select" : activated);
                    dashboard.boosterLabels[1].setVisibility(DashBoard.activeBoosters.contains(dashboard.rewardBoosters.get(0)) ? View.VISIBLE : View.GONE);
                    dashboard.boosterLabels[0].setVisibility(View.VISIBLE);
                    dashboard.selectedBooster = 0;
                }
                break;
            case 2:
                if (dashboard.selectedBooster != 1) {
                    dashboard.soundManager.playClickSound();
                    dashboard.boosterLabels[1].setBackgroundResource(DashBoard.activeBoosters.contains(dashboard.rewardBoosters.get(1))
                            ? R.drawable.unselect_reward_booster : R.drawable.select_reward_booster);
                    dashboard.boosterLabels[1].setTextColor(Color.parseColor(!DashBoard.activeBoosters.contains(dashboard.rewardBoosters.get(1)) ? "#00FF06" : inactiveColor));
                    dashboard.boosterLabels[1].setText(!DashBoard.activeBoosters.contains(dashboard.rewardBoosters.get(1)) ? "Select" : activated);
                    dashboard.boosterLabels[0].setVisibility(DashBoard.activeBoosters.contains(dashboard.rewardBoosters.get(1)) ? View.VISIBLE : View.GONE);
                    dashboard.boosterLabels[1].setVisibility(View.VISIBLE);
                    dashboard.selectedBooster = 1;
                }
                break;
            case 3:
                dashboard.soundManager.playClickSound();
                PreferenceManager.logout(dashboard.sessionKey);
                AppState.isLoggedIn = false;
                break;
            case 4:
                dashboard.soundManager.playClickSound();
                dashboard.loader.show();
                dashboard.loader.setMessage(DashBoard.context.getString(R.string.loader_msg));
                ServerRequests.requestShopData(1);
                break;
            case 5:
                dashboard.soundManager.playClickSound();
                dashboard.loader.show();
                dashboard.loader.setMessage(DashBoard.context.getString(R.string.loader_msg));
                ServerRequests.requestOffers(1);
                break;
            default:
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
