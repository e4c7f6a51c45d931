/*
 * A tap runs through guards, finds the tapped tile, records it in DashboardDialogs, places the
 * drawn prize under it and rebinds all tiles. It then fills and pops in the reward frame; when the
 * pop-in ends, the glow and blink loops start and spinLocked turns true. placeFixedReward is the
 * static list step that onClick relies on.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.Activity.DashboardDialogs;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;

import app.model.CouponItem;
import app.socket.ServerRequests;

/**
 * House of Luck: the player taps one of the nine closed tiles after a play. The prize the server drew
 * (fixreward) goes under the tapped tile, the tile opens and the prize is shown in the reward frame;
 * a booster prize (or stones that make one, data.ismake) offers the activate button.
 */
public final class RewardPickListener implements View.OnClickListener {
    /**
     * Holds the shared House-of-Luck state that the tap reads and writes: selectedIndex2,
     * spinLocked, winRewards, fixedReward and makeData.
     */
    public final DashboardDialogs dialogs;
    public final ImageView infoButton;
    public final FrameLayout rewardFrame;
    public final ImageView transparentImage;
    public final FrameLayout rewardBoxFrame;
    public final ImageView rewardGlow;
    public final ImageView rewardImage;
    public final TextView rewardText;
    public final TextView tapToContinue;
    public final ImageView boosterImage;
    /**
     * Used in parallel with stoneTexts in red, green, blue order; the make branch reads one stone
     * count per image from a three-entry array, so at most three entries.
     */
    public final ImageView[] stoneImages;
    public final TextView[] stoneTexts;

    public RewardPickListener(DashboardDialogs dialogs, ImageView infoButton, FrameLayout rewardFrame,
                              ImageView transparentImage, FrameLayout rewardBoxFrame, ImageView rewardGlow,
                              ImageView rewardImage, TextView rewardText, TextView tapToContinue,
                              ImageView boosterImage, ImageView[] stoneImages, TextView[] stoneTexts) {
        this.dialogs = dialogs;
        this.infoButton = infoButton;
        this.rewardFrame = rewardFrame;
        this.transparentImage = transparentImage;
        this.rewardBoxFrame = rewardBoxFrame;
        this.rewardGlow = rewardGlow;
        this.rewardImage = rewardImage;
        this.rewardText = rewardText;
        this.tapToContinue = tapToContinue;
        this.boosterImage = boosterImage;
        this.stoneImages = stoneImages;
        this.stoneTexts = stoneTexts;
    }

    @Override
    public final void onClick(View view) {
        DashboardDialogs dialogs = this.dialogs;
        // A tile already picked (selectedIndex2 not -1), or a reward list that has not arrived,
        // ends the tap, so only one pick per round counts.
        if (dialogs.selectedIndex2 != -1 || dialogs.winRewards == null) {
            return;
        }
        int index = -1;
        // Matched by identity against rewardFrames; a view that is not one of them leaves index at
        // -1 and the tap is ignored.
        for (int i = 0; i < dialogs.rewardFrames.length; i++) {
            if (dialogs.rewardFrames[i] == view) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        // Recording the pick first makes further taps stop at the guard; spinLocked stays false
        // until the pop-in ends.
        dialogs.selectedIndex2 = index;
        dialogs.spinLocked = false;
        dialogs.albumRepository.playRevealSound();
        // Must run before bindRewards, so that the rebound tiles show the prize at the tapped
        // position, and before winRewards.get(index) reads the won item.
        placeFixedReward(dialogs.winRewards, dialogs.fixedReward, index);
        dialogs.bindRewards();

        dialogs.closeButton.setEnabled(false);
        infoButton.setEnabled(false);
        dialogs.rewardFrames[index].setBackgroundResource(R.drawable.house_of_luck_peti_tap);

        // The won item, rewardIcons and rewardCounters are read at the same index, so those arrays
        // must line up with winRewards after binding.
        CouponItem won = dialogs.winRewards.get(index);
        rewardImage.setBackground(dialogs.rewardIcons[index].getBackground());
        rewardText.setText(dialogs.rewardCounters[index].getText());

        // The activate button and all stones start hidden; only the branches below show them
        // again.
        dialogs.activeBoosterButton.setVisibility(View.GONE);
        for (int i = 0; i < stoneImages.length; i++) {
            stoneImages[i].setVisibility(View.GONE);
            stoneTexts[i].setVisibility(View.GONE);
        }
        if ("coupon".equals(won.getType())) {
            // The big picture is found at run time as the prize name plus _big, e.g. a name x
            // gives drawable x_big.
            boosterImage.setBackgroundResource(dialogs.activity.getResources().getIdentifier(
                    won.getName() + "_big", "drawable", dialogs.activity.getPackageName()));
            dialogs.activeBoosterButton.setVisibility(View.VISIBLE);
        } else if (dialogs.makeData != null && dialogs.makeData.length() > 0) {
            try {
                // makeData holds the red, green and blue counts and the name of the booster those
                // stones make.
                int[] stones = {dialogs.makeData.getInt("r"), dialogs.makeData.getInt("g"), dialogs.makeData.getInt("b")};
                boosterImage.setBackgroundResource(dialogs.activity.getResources().getIdentifier(
                        dialogs.makeData.getString("name") + "_big", "drawable", dialogs.activity.getPackageName()));
                for (int i = 0; i < stoneImages.length; i++) {
                    // A colour that needs zero stones hides both its icon and its count.
                    stoneImages[i].setVisibility(stones[i] == 0 ? View.GONE : View.VISIBLE);
                    stoneTexts[i].setVisibility(stones[i] == 0 ? View.GONE : View.VISIBLE);
                    stoneTexts[i].setText("" + stones[i]);
                }
                // The button shows only when every required count is at most the stones held, e.g.
                // needing 2, 0 and 1 while holding 3, 0 and 1 shows it; holding 1 red hides it.
                if (stones[0] <= PreferenceManager.getRedStones() && stones[1] <= PreferenceManager.getGreenStones()
                        && stones[2] <= PreferenceManager.getBlueStones()) {
                    dialogs.activeBoosterButton.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                // A missing or non-numeric key is reported with sendExceptionLog, and the reveal
                // goes on without the make offer.
                ServerRequests.sendExceptionLog(dialogs.activity, ">>DashbordDialog ", "HouseOfLuck-Make", e);
                e.printStackTrace();
            }
        }

        // The glow turns a full circle around its centre every 3600 ms, linearly and without end;
        // the blink fades from 1.0 to 0.3 and back, 600 ms each way.
        RotateAnimation glowTurn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        glowTurn.setDuration(3600);
        glowTurn.setInterpolator(new LinearInterpolator());
        glowTurn.setRepeatCount(Animation.INFINITE);
        AlphaAnimation blink = new AlphaAnimation(1.0f, 0.3f);
        blink.setDuration(600);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);

        Animation popIn = AnimationUtils.loadAnimation(dialogs.activity, R.anim.popup_in);
        popIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rewardGlow.startAnimation(glowTurn);
                tapToContinue.startAnimation(blink);
                // the reward can be closed only once it is fully shown
                dialogs.spinLocked = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The overlay, the box and the frame are made visible before the pop-in starts, so the
        // animation plays on views that are shown.
        transparentImage.setVisibility(View.VISIBLE);
        rewardBoxFrame.setVisibility(View.VISIBLE);
        rewardFrame.setVisibility(View.VISIBLE);
        rewardFrame.startAnimation(popIn);
    }

    // The drawn prize goes under the tapped tile: swapped there when the list holds it, else put in its place.
    public static void placeFixedReward(ArrayList<CouponItem> rewards, CouponItem prize, int index) {
        // With no drawn prize, the list stays as it came.
        if (prize == null) {
            return;
        }
        for (int i = 0; i < rewards.size(); i++) {
            CouponItem item = rewards.get(i);
            // Type, name and count are compared as strings through String.valueOf, so a null field
            // matches another null instead of throwing.
            if (String.valueOf(item.getType()).equals(String.valueOf(prize.getType()))
                    && String.valueOf(item.getName()).equals(String.valueOf(prize.getName()))
                    && String.valueOf(item.getCount()).equals(String.valueOf(prize.getCount()))) {
                // Example: the prize sits at 4 and tile 1 is tapped, so the items at 1 and 4 trade
                // places and the list keeps all its members.
                if (i != index && index < rewards.size()) {
                    Collections.swap(rewards, i, index);
                }
                return;
            }
        }
        // When the prize is not in the list, it replaces the tapped tile's item; an index past the
        // end appends it at the end instead.
        if (index < rewards.size()) {
            rewards.set(index, prize);
        } else {
            rewards.add(prize);
        }
    }
}
