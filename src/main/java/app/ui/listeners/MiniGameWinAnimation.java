/*
 * Listens for the end of each spare card animation in the MiniGame. Every card is hidden when its
 * own animation ends. When card 0 ends and the reward layout is visible, coin views fly from the
 * chips frame toward the gems icon. Card 0 then always floats a "+ amount" win label up to the
 * gems icon and logs a MiniGameWon analytics event. When the last card ends, every spare card is
 * cleared and hidden.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callalin.Activity.MiniGame;
import com.callalin.R;

import app.util.AppState;
import app.util.LayoutMath;

public class MiniGameWinAnimation implements Animation.AnimationListener {

    public final MiniGame game;
    public final int index;
    /**
     * Used as the won amount: it becomes the win label text and is passed to MiniGameEndListener.
     */
    public final long delay;

    public MiniGameWinAnimation(MiniGame miniGame, int i, long d) {
        game = miniGame;
        index = i;
        delay = d;
    }

    @Override public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {

        game.spareCardImages[index].setVisibility(View.GONE);

        if (index == 0) { //first

            if(game.rewardLayout.getVisibility() == View.VISIBLE) {

                game.gameManager.playCoinSound();
                // Sizes the helper with one slot per coin view before buildAnimations fills its
                // animations array.
                game.secondaryHelper.setCount(game.extraCardImages.length);

                int cEndX    = game.getAbsoluteLeft(game.chipsFrame1);
                int cEndY    = game.getAbsoluteTop(game.chipsFrame1);
                int endX     = game.getAbsoluteLeft(game.gemsIcon);
                int endY     = game.getAbsoluteTop(game.gemsIcon);
                // The coins' target top comes from LayoutMath.scale, using the screen width, -15,
                // a 720 base and the gems icon top.
                int uY       = LayoutMath.scale(AppState.screenWidth, -15, 720, endY);

                game.chipsFrame1.bringToFront();

                final FrameLayout.LayoutParams prm =
                        new FrameLayout.LayoutParams(game.config.scaleWidthInt(38), game.config.scaleWidthInt(38));

                // Coin views are created and added to chipsFrame1 first, because the second loop
                // starts an animation on each of them.
                for (int i=0; i<game.extraCardImages.length; i++) {

                    game.extraCardImages[i] = new ImageView(game);
                    game.extraCardImages[i].setLayoutParams(prm);
                    game.chipsFrame1.addView(game.extraCardImages[i]);
                }

                game.secondaryHelper.buildAnimations(cEndX, endX, cEndY, uY);

                for (int i=0; i<game.extraCardImages.length; i++) {

                    game.extraCardImages[i].setVisibility(View.VISIBLE);
                    game.extraCardImages[i].setBackgroundResource(R.drawable.coin);
                    game.extraCardImages[i].startAnimation(game.secondaryHelper.animations[i]);
                    // Each coin gets its own MiniGameAnimationListener2, tagged with its index.
                    game.secondaryHelper.animations[i].setAnimationListener(new MiniGameAnimationListener2(game,i));
                }
            }

            long bet   = delay;
            int cEndX  = game.getAbsoluteLeft(game.gemsIcon);
            int endX   = game.getAbsoluteLeft(game.winText);
            int uY     = game.getAbsoluteTop(game.gemsIcon);
            int startY = game.getAbsoluteTop(game.winText);

            // Moves the label only vertically, by the gap between the gems icon top and the label
            // top. For example, an icon at 40 and a label at 600 gives -560, lifting the label
            // over 1500 ms; with fillAfter false it returns to place afterwards.
            TranslateAnimation tAnim = new TranslateAnimation(0, 0, 0, uY - startY);
            tAnim.setDuration(1500);
            tAnim.setFillAfter(false);
            tAnim.setInterpolator(new LinearInterpolator());
            tAnim.setAnimationListener(new MiniGameEndListener(game, bet));

            String betText = "+ ";
            CurrencyTextSetter.setCurrencyText(bet, new StringBuilder(betText), game.winText);
            game.winText.setVisibility(View.VISIBLE);
            game.winText.bringToFront();
            game.winText.startAnimation(tAnim);

            String data = game.extraData;
            Bundle params = new Bundle();
            params.putString("name", "REDBLACK");
            params.putString("Chips", String.valueOf(data));
            // Logged on every index-0 end, whether or not the coin burst ran. Chips holds
            // extraData as text, which is "null" if extraData is null.
            AppState.analytics.logEvent("MiniGameWon", params);

        } else if (index == (game.spareCardImages.length - 1)) {

            // With a single card, index 0 is also the last index, but only the first branch runs.
            for (int e=0; e < game.spareCardImages.length; e++) {

                if (game.spareCardImages[e].getAnimation() != null)
                    game.spareCardImages[e].clearAnimation();

                game.spareCardImages[e].setVisibility(View.GONE);
            }
        }
    }

    @Override public void onAnimationRepeat(Animation animation) {}
}
