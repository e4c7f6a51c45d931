/*
 * Fills in the daily bonus result when the reveal animation ends, reading the day, the bonus
 * amounts and the spinner's reward from the activity and from the shared reward list in AppState.
 * The start callback only stops any animation still on the spin button. The reward cell shows
 * either a plain amount or a drawable chosen by reward type. Failures in that part are caught, so
 * the remaining totals are still shown.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.callalin.Activity.DailyBonus;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppState;

public class DailyBonusRevealListener implements Animation.AnimationListener {
    private final DailyBonus bonus;

    public DailyBonusRevealListener(DailyBonus activity) {
        this.bonus = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Removes any animation still attached to the spin button before the reveal plays.
        if (bonus.spinButton.getAnimation() != null) bonus.spinButton.clearAnimation();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        bonus.dataLayout.setVisibility(View.VISIBLE);
        bonus.closeButton.setVisibility(View.VISIBLE);
        bonus.infoTexts[1].setText("DAY " + bonus.dayIndex);
        bonus.infoTexts[5].setText(PreferenceManager.formatCoins(bonus.friendBonus));
        bonus.infoTexts[6].setText(PreferenceManager.formatCoins(bonus.dayBonus));
        try{
            // spinnerIndex selects the reward; an empty type means a plain count, which is shown
            // as a formatted number in text slot 7.
            if(AppState.rewardList.get(bonus.spinnerIndex).getType().equals("")) {
                bonus.infoTexts[7].setText(PreferenceManager.formatNumber(AppState.rewardList.get(bonus.spinnerIndex).getAmount()));
            } else {
                LinearLayout.LayoutParams rewardParams = (LinearLayout.LayoutParams) bonus.infoTexts[7].getLayoutParams();
                String stoneType = AppState.rewardList.get(bonus.spinnerIndex).getType();
                // Stone types get a square 55-unit cell, an "x" count label and the drawable named
                // type plus "_stone", so a red reward of 3 shows "x3" over red_stone. Any other
                // type uses type plus "_big" in a 41 by 55 cell, with no count label.
                switch (stoneType) {
                    case "red":
                    case "green":
                    case "blue":
                        bonus.stoneCountText.setVisibility(View.VISIBLE);
                        rewardParams.width = rewardParams.height = bonus.scaleSize(55);
                        bonus.stoneCountText.setText("x" + AppState.rewardList.get(bonus.spinnerIndex).getAmount());
                        bonus.infoTexts[7].setBackgroundResource(bonus.getResources().getIdentifier(AppState.rewardList.get(bonus.spinnerIndex).getType() + "_stone", "drawable", bonus.getPackageName()));
                        break;
                    default:
                        bonus.infoTexts[7].setBackgroundResource(bonus.getResources().getIdentifier(AppState.rewardList.get(bonus.spinnerIndex).getType() + "_big", "drawable", bonus.getPackageName()));
                        rewardParams.width = bonus.scaleSize(41);
                        rewardParams.height = bonus.scaleSize(55);
                        break;
                }
            }

        } catch (Exception e){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("SpinIndex",bonus.spinnerIndex);
                jsonObject.put("DAY",bonus.dayIndex);
                jsonObject.put("SpinnerBonus",new JSONArray(AppState.rewardList));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        bonus.infoTexts[8].setText(PreferenceManager.formatCoins(bonus.vipBonus));
        bonus.infoTexts[9].setText(PreferenceManager.formatCoins(bonus.totalBonus));
        bonus.transImage.setVisibility(View.VISIBLE);
        bonus.spinButton.setBackgroundResource(R.drawable.btn_spin_dis);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
