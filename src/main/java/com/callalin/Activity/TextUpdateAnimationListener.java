/*
 * Handles the start and end of the shoe image's slide built by FlyAnimationListener, using that
 * listener's starPlayer, indexes, ribbon flag and items.
 */
package com.callalin.Activity;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import app.model.StarPlayerItem;

public class TextUpdateAnimationListener implements Animation.AnimationListener {

    public final AlphaAnimation fadeAnimation;
    public final FlyAnimationListener flyListener;


    public TextUpdateAnimationListener(FlyAnimationListener flyListener, AlphaAnimation mAnimation) {
        this.flyListener=flyListener;
        this.fadeAnimation=mAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // At the start the claim sound plays, the card is hidden and the shoe image is shown, so
        // the moving shoe takes the card's place on screen.
        flyListener.starPlayer.soundManager.playQuestClaim();
        flyListener.starPlayer.cardItems[flyListener.cardIndex].setVisibility(View.INVISIBLE);
        flyListener.starPlayer.shoeImgs[flyListener.shoeIndex].setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        flyListener.starPlayer.animateCardsOut(false,flyListener.cardIndex);
        // The fade, and with it the shimmer started by ShimmerStartListener, runs only when
        // animateRibbon is true.
        if (flyListener.animateRibbon) {
            flyListener.starPlayer.ribbonText.startAnimation(fadeAnimation);
            flyListener.starPlayer.ribbonText.setVisibility(View.VISIBLE);
        }
        // The counter text comes from the item at shoeIndex, not cardIndex. That item is cast to
        // StarPlayerItem and its count is formatted by PreferenceManager.formatNumber.
        flyListener.starPlayer.shoeCounters[flyListener.shoeIndex].setText(PreferenceManager.formatNumber(((StarPlayerItem) flyListener.items.get(flyListener.shoeIndex)).getCount()));
        // The play button is re-enabled and given its play background when the slide ends.
        flyListener.starPlayer.playButtonLayout.setEnabled(true);
        flyListener.starPlayer.playButtonLayout.setBackgroundResource(R.drawable.btn_candy_play);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
