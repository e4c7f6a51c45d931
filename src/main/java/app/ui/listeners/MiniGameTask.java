package app.ui.listeners;

import app.socket.BoosterDialog;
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
                game.isBusy = false;
                // at most three boosters can be active at a time
                if (DashBoard.activeBoosters.size() < 3) {
                    BoosterDialog.show(5, game, game, "minigame_coupon");
                }
                break;
            case 1:
                game.firstValue = game.getFirstValue(game.playerCards);
                game.secondValue = game.getSecondValue(game.playerCards);
                break;
            default:
                game.controller.execute();
                break;
        }
    }
}
