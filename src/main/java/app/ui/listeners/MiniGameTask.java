/*
 * Runs one of three mini-game steps, chosen by mode. Mode 0 unlocks input and shows the coupon
 * dialog while fewer than three boosters are active. Mode 1 stores the centre animation image's
 * absolute position in offsetX and offsetY, and any other mode deals the source card.
 */
package app.ui.listeners;

import app.socket.DialogUtils;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.MiniGame;

public final class MiniGameTask implements Runnable {
    public final int mode;
    public final MiniGame game;

    public MiniGameTask(MiniGame miniGame, int mode) {
        this.mode = mode;
        game = miniGame;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Input is unlocked even when the booster limit keeps the dialog from showing.
                game.inputLocked = false;
                // at most three boosters can be active at a time
                if (DashBoard.activatedRewards.size() < 3) {
                    DialogUtils.show(5, game, game, "minigame_coupon");
                }
                break;
            case 1:
                game.offsetX = game.getAbsoluteLeft(game.centerAnimImage);
                game.offsetY = game.getAbsoluteTop(game.centerAnimImage);
                break;
            default:
                game.dealSourceCard();
                break;
        }
    }
}
