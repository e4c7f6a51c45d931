/*
 * When the opening animation ends, hides the player image and popup and sends each hand card
 * flying out from its resting place to a fixed offset while it fades. For every card it also posts
 * two delayed jobs on a new Handler. One runs a UiRunnable with the stored Animation after 65 ms.
 * The other, at 1200 ms, puts the card back so the next deal starts from the origin.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import app.cyranix.anim.UiRunnable;

import com.callalin.Activity.Playing;

public class DealAnimationListener implements Animator.AnimatorListener {
    public final Playing activity;
    /**
     * Given to the UiRunnable posted for each card; the same instance is shared by every card.
     */
    public final Animation animation;

    public DealAnimationListener(Playing context, Animation anim) {
        activity = context;
        animation = anim;
    }

    @Override
    public void onAnimationStart(Animator animation1) {
        // No action
    }

    @Override
    public void onAnimationEnd(Animator animation1) {
        // Hide the player image and popup
        activity.playerImage.setVisibility(View.GONE);
        activity.popupFrame.setVisibility(View.GONE);

        // List of target offsets for each card
        int[][] targetOffsets = {
                { (int) activity.settings.scaleX(600), (int) activity.settings.scaleY(200) },
                { (int) activity.settings.scaleX(450), (int) activity.settings.scaleY(250) },
                { (int) activity.settings.scaleX(300), (int) activity.settings.scaleY(300) },
                { (int) activity.settings.scaleX(150), (int) activity.settings.scaleY(350) },
                { (int) activity.settings.scaleX(-150), (int) activity.settings.scaleY(200) },
                { (int) activity.settings.scaleX(-300), (int) activity.settings.scaleY(250) },
                { (int) activity.settings.scaleX(-450), (int) activity.settings.scaleY(300) },
                { (int) activity.settings.scaleX(-600), (int) activity.settings.scaleY(350) },
                { (int) activity.settings.scaleX(-350), (int) activity.settings.scaleY(0) },
                { (int) activity.settings.scaleX(350), (int) activity.settings.scaleY(0) },
                { 0, (int) activity.settings.scaleY(-300) },
                { -100, (int) activity.settings.scaleY(350) },
                { (int) activity.settings.scaleX(-400), (int) activity.settings.scaleY(-200) },
                { (int) activity.settings.scaleX(600), (int) activity.settings.scaleY(150) }
        };

        // Animate each hand card
        for (int i = 0; i < activity.handCardImages.length; i++) {
            // Fly-out animation: move from (0,0) to target offset
            AnimatorSet flyAnim = new AnimatorSet();
            // Card i uses row i of the 14-row offset table, so handCardImages may hold at most 14
            // views, or targetOffsets[i] throws ArrayIndexOutOfBoundsException. X and Y move
            // together from 0 while alpha drops from 1 to 0.
            flyAnim.playTogether(
                    ObjectAnimator.ofFloat(activity.handCardImages[i], "translationX", 0f, targetOffsets[i][0]),
                    ObjectAnimator.ofFloat(activity.handCardImages[i], "translationY", 0f, targetOffsets[i][1]),
                    ObjectAnimator.ofFloat(activity.handCardImages[i], "alpha", 1f, 0f)
            );

            // The card is shown before its fly-out starts, so it is seen at full alpha at the
            // origin and then fades while it moves.
            activity.handCardImages[i].setVisibility(View.VISIBLE);

            // Start the card animation shortly after
            Handler delayHandler = new Handler();
            Animation cardAnim = animation;
            // Each card gets its own post, so the runnable is created and run once per card, 65 ms
            // after this loop.
            delayHandler.postDelayed(new UiRunnable(this, cardAnim), 65);

            // Run the follow-up step later
            Handler revealHandler = new Handler();
            final View card = activity.handCardImages[i];
            // Fires at 1200 ms, after the 550 ms fly-out has ended. It hides the card and clears
            // its translation and alpha. Without this reset the card would stay at its target
            // offset with alpha 0 for the next deal.
            revealHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    card.setVisibility(View.GONE);
                    card.setTranslationX(0f);
                    card.setTranslationY(0f);
                    card.setAlpha(1f);
                }
            }, 1200);

            // Start the fly-out animation
            flyAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            // Starts at once and eases in and out over 550 ms, so every card moves on the same
            // curve.
            flyAnim.setDuration(550).start();
        }
    }

    // Unused callback methods
    @Override public void onAnimationRepeat(Animator animation2) {}
    @Override public void onAnimationCancel(Animator animation2) {}
}
