package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.MiniGame;

public class MiniGameEndListener implements Animation.AnimationListener {

    public final MiniGame game;
    public final long betAmount;

    public MiniGameEndListener(MiniGame miniGame, long bet) {
        game = miniGame;
        betAmount = bet;
    }

    /** Called when the animation starts. */
    @Override public void onAnimationStart(Animation animation) {}

    /** Called when the animation repeats.*/
    @Override public void onAnimationRepeat(Animation animation) {}

    /** Called when the animation ends. */
    @Override
    public void onAnimationEnd(Animation animation) {

        game.winText.setVisibility(View.GONE);

        long bet = betAmount;
        if (game.rewardLayout.getVisibility() == View.VISIBLE) {
            bet = bet/2;
        }

        // Highest prize while locked: no play-again prompt
        if (bet == game.rewardList.get(game.rewardList.size() - 1) && DashBoard.houseOfLuckLocked == true) {
            // Don't show play again dialog
        } else {
            // Show play again dialog
            game.showAlertDialog("Play Now", "cancel", "Great job!! Would you like to play again?", "Congratulations!!!");
        }
    }
}
