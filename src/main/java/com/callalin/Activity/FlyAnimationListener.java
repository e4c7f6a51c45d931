/*
 * When the animation this listener is attached to ends, it starts a second stage on the shoe image
 * at shoeIndex: the image scales down from double size and slides from the card's on-screen
 * position back to its own place. The slide part is wired to a TextUpdateAnimationListener, which
 * hides the card, updates the shoe counter and may start a fade of the ribbon text. The end of
 * that fade in turn triggers ShimmerStartListener. All three listeners read this object's
 * starPlayer, indexes, ribbon flag and items.
 */
package com.callalin.Activity;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;

public class FlyAnimationListener implements Animation.AnimationListener  {
    public final int cardIndex;
    public final int shoeIndex;
    public final StarPlayer starPlayer;
    public final Boolean animateRibbon;
    public final ArrayList items;


    public FlyAnimationListener(StarPlayer starPlayer,int cardIndex, int shoetNo, Boolean animateRibbon, ArrayList items) {
        this.starPlayer = starPlayer;
        this.cardIndex = cardIndex;
        this.shoeIndex = shoetNo;
        this.animateRibbon = animateRibbon;
        this.items = items;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Scales from 2x to 1x about the view's center over 1000 ms, running alongside the slide
        // below.
        ScaleAnimation scaleAnimation = new ScaleAnimation(2, 1, 2, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Offset from the shoe image to the card in absolute coordinates. For example, card left
        // 500 and shoe left 100 give dx = 400, so the shoe is first drawn 400 px to the right and
        // slides back to offset 0.
        int dx = starPlayer.absoluteLeft(starPlayer.cardItems[cardIndex]) - starPlayer.absoluteLeft(starPlayer.shoeImgs[shoeIndex]);
        int dy = starPlayer.absoluteTop(starPlayer.cardItems[cardIndex]) - starPlayer.absoluteTop(starPlayer.shoeImgs[shoeIndex]);
        TranslateAnimation transAnimation = new TranslateAnimation(dx, 0, dy, 0);
        transAnimation.setFillAfter(false);
        transAnimation.setDuration(1000);
        transAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // false lets each child keep its own interpolator instead of sharing the set's.
        AnimationSet animSet = new AnimationSet(false);
        animSet.addAnimation(scaleAnimation);
        animSet.addAnimation(transAnimation);
        final AlphaAnimation mAnimation = new AlphaAnimation(0.1f, 1.0f);
        mAnimation.setFillAfter(false);
        mAnimation.setDuration(500);
        mAnimation.setInterpolator(new LinearInterpolator());
        // Index 1 is transAnimation, since it was added second. Its listener receives the fade so
        // it can start the fade later.
        animSet.getAnimations().get(1).setAnimationListener(new TextUpdateAnimationListener(this, mAnimation));
        mAnimation.setAnimationListener(new ShimmerStartListener(this));
        starPlayer.shoeImgs[shoeIndex].startAnimation(animSet);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
