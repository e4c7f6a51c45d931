/*
 * Click handler that finishes a box-opening round once the activity's spinLocked flag is set. It
 * hides the opening frame, stops any reward and text animations, and starts an endless rotation on
 * every glow image. It then reveals all reward frames, giving the selected one a different
 * background. Last, it re-enables and shows the close, play and house controls, relabels the play
 * button "Play Again" and clears the shared DashBoard.isAdShowing flag.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.R;

public final class BoxClickListener implements View.OnClickListener {

    public final DashboardDialogs activity;
    public final FrameLayout frame;
    public final ImageView image;
    public final TextView label;
    public final ImageView banner;

    @Override
    public final void onClick(View v) {
        DashboardDialogs act = activity;
        FrameLayout opening = frame;
        ImageView reward = image;
        TextView nameText = label;
        ImageView adIcon = banner;
        // While spinLocked is false the click does nothing, so no sound plays and no view changes.
        if (!act.spinLocked) return;

        act.albumRepository.playClickSound();
        opening.setVisibility(View.GONE);
        act.canSelect = true;
        if (reward.getAnimation() != null) {
            reward.clearAnimation();
        }

        if (nameText.getAnimation() != null) {
            nameText.clearAnimation();
        }
        // Each glow image gets its own rotation about its centre: one full turn every 3600 ms at
        // constant speed, repeating until cleared.
        for (int i = 0; i < act.glowImages.length; i++) {
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(3600);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setFillAfter(false);
            rotate.setRepeatCount(Animation.INFINITE);
            act.glowImages[i].startAnimation(rotate);
        }
        int j = 0;
        // Indexes glowImages, rewardIcons and rewardCounters with the same j, so they must be at
        // least as long as rewardFrames or the loop throws.
        while (j < act.rewardFrames.length) {
            // The reveal sound is triggered once per frame, so four frames mean four back-to-back
            // plays.
            act.albumRepository.playRevealSound();
            // Only the frame at selectedIndex2 gets the tapped-box drawable. For example, with
            // four frames and selectedIndex2 = 2, frames 0, 1 and 3 show the open box.
            act.rewardFrames[j].setBackgroundResource(j == act.selectedIndex2 ? R.drawable.house_of_luck_peti_tap :R.drawable.hos_open_peti);
            act.rewardFrames[j].setVisibility(View.VISIBLE);
            act.glowImages[j].setVisibility(View.VISIBLE);
            act.rewardIcons[j].setVisibility(View.VISIBLE);
            act.rewardCounters[j].setVisibility(View.VISIBLE);
            j++;
        }

        act.closeButton.setEnabled(true);
        act.playNowText.setEnabled(true);
        act.houseValueText.setEnabled(true);
        adIcon.setEnabled(true);

        DashBoard.isAdShowing = false;
        act.closeButton.setVisibility(View.VISIBLE);
        act.playNowText.setText("Play Again");
        act.houseIcon.setVisibility(View.VISIBLE);
        act.houseValueText.setVisibility(View.VISIBLE);
    }

    public BoxClickListener(DashboardDialogs activity, FrameLayout opening, ImageView reward, TextView nameText, ImageView adIcon) {
        this.activity = activity;
        this.frame = opening;
        this.image = reward;
        this.label = nameText;
        this.banner = adIcon;
    }
}
