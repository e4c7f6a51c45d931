/*
 * Groups the delayed actions that Playing posts as runnables; the constructor's kind picks one.
 * The actions are: re-sending the table init, refreshing the gems label, rematch, start, adding a
 * nap, hiding the tray, shaking the coin image, and throwing the first playable card. Any kind
 * without its own case falls to the card throw.
 */
package app.ui.listeners;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import app.socket.ServerRequests;
import app.util.ShakeAnimation;

import com.callalin.Activity.Playing;
import com.callalin.Utils.PreferenceManager;

/**
 * Runnable posted by the Playing screen; the kind selects which delayed action runs.
 */
public final class PlayingTask implements Runnable {
    public final Playing playing;

    public final int kind;
    public PlayingTask(Playing playing, int kind) { this.kind = kind; this.playing = playing; }

    @Override 
    public final void run() { switch (kind) {
        // Re-sends table initialisation only when maxPlayers is 1 and a game id is set. The
        // private flag is sent as 1 or 0.
        case 0 : if (playing.maxPlayers == 1 && !Playing.gameId.equals("")) { ServerRequests.sendInitTablePlayers(Playing.bidValue, Playing.gemsValue, Playing.privateTable ? 1 : 0); } break;
        // the shrinker left only "throw null" here (its target was always null): nothing posts kind 1, so it does nothing
        case 1: break;
        // Plays the gems sound and reloads the label from the stored gem count, so the label
        // matches PreferenceManager and not a value passed in.
        case 2: playing.gameController.playGemsSound(); playing.bottomLeftLabel.setText(PreferenceManager.formatAmount(PreferenceManager.getGems())); break;
        case 3: playing.rematch(); break;
        case 4: playing.startGame(); break;
        case 5: playing.addNap(); break;
        case 6: playing.hideTray(); break;
        case 7:
        // The shake runs 1000 ms each way and repeats forever in reverse. setFillAfter(false) lets
        // the coin snap back once the animation is cleared.
        ShakeAnimation coinAnimation = new ShakeAnimation(15, -15, 0, 0, 0,
                0);
        coinAnimation.setDuration(1000);
        coinAnimation.setInterpolator(new LinearInterpolator());
        coinAnimation.setFillAfter(false);
        coinAnimation.setRepeatCount(Animation.INFINITE);
        coinAnimation.setRepeatMode(Animation.REVERSE);
        playing.coinImage.startAnimation(coinAnimation);
        break;
        // Any kind other than 0 to 7 sends the card at firstPlayableIndex. Any exception from the
        // lookup or the send is reported through sendExceptionLog and printed, not rethrown, so
        // the posted runnable does not crash the looper.
        default:
        try { ServerRequests.sendTimestampedCode(playing.handCards2.get(playing.firstPlayableIndex())); } catch (Exception e) { ServerRequests.sendExceptionLog(playing, ">>>PLAYING ", "Event-ThrowCardOnDeck", e); e.printStackTrace(); }
    }}
}
