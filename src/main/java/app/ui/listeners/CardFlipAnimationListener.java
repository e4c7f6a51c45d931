/*
 * Drives a card flip on a MiniGame. When the animation starts, the face for cardName is drawn.
 * When it ends, one image is hidden and the game's sourceCard is reset to a scaled card back at
 * the top-left. The source card then shows again for another round, or, once the game is over, the
 * collect button pulses.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callalin.Activity.MiniGame;
import com.callalin.R;

public class CardFlipAnimationListener implements Animation.AnimationListener {
 private final ImageView frontImage;
 private final ImageView backImage;
 private final String cardName;
 private final MiniGame game;
public CardFlipAnimationListener(MiniGame game ,ImageView back,String cardName,ImageView front){
    // The fields are filled crosswise: the face is drawn into the view passed as back, and the
    // view passed as front is the one hidden at the end.
    this.frontImage=back;
    this.backImage=front;
    this.cardName=cardName;
    this.game=game;
}

    @Override
    public void onAnimationStart(Animation animation) {
        frontImage.setImageResource(game.getCardResId(cardName));
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        backImage.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                game.sourceCard.getLayoutParams();
        params.height = game.scaleDimen(196);
        params.width = game.config.scaleWidth(148);
        params.leftMargin = 0;
        params.topMargin = 0;
        game.sourceCard.setLayoutParams(params);
        game.sourceCard.setBackgroundResource(R.drawable.back_card);
        // show the card back again, or finish up once the game is over
        if(!game.isOver) {
            game.sourceCard.setVisibility(View.VISIBLE);
        }else{
            game.pulseCollectButton();
        }
    }
    @Override
    public void onAnimationRepeat(Animation animation) {}
}
