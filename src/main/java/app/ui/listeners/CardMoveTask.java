/*
 * Starts the move of a card in the mini-game. It refreshes the game manager, shows the card view
 * with the image for cardName and slides it down by AppState.screenWidth over 300 ms at constant
 * speed. When the slide ends, a CardFlipAnimationListener gets the target view, its name and the
 * card and carries the sequence on.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import app.util.AppState;
import com.callalin.Activity.MiniGame;

import java.util.Objects;

public final class CardMoveTask implements Runnable {
    public final MiniGame owner;
    public final ImageView card;
    public final String cardName;
    public final ImageView target;
    public final String targetName;

    public CardMoveTask(MiniGame listener, ImageView image, String str, ImageView image2, String str2) {
        this.owner = listener;
        this.card = image;
        this.cardName = str;
        this.target = image2;
        this.targetName = str2;
    }

    @Override
    public void run() {
        owner.gameManager.refresh();

        MiniGame outer = owner;

        Objects.requireNonNull(outer);
        TranslateAnimation cardAnimation = new TranslateAnimation(0, 0, 0, AppState.screenWidth);
        cardAnimation.setDuration(300);
        cardAnimation.setInterpolator(new LinearInterpolator());
        // With fillAfter false the card returns to its layout position when the slide ends, and
        // the end listener handles what comes next.
        cardAnimation.setFillAfter(false);
        cardAnimation.setAnimationListener(new CardFlipAnimationListener(outer, target, targetName, card));

        card.setVisibility(View.VISIBLE);
        // bringToFront keeps the moving card drawn above its sibling views.
        card.bringToFront();
        card.setImageResource(outer.getCardResId(cardName));
        card.startAnimation(cardAnimation);
    }
}
