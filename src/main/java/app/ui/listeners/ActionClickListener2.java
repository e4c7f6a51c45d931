/*
 * Handles taps on dashboard booster and offer buttons. What it does is fixed by a mode and a tag
 * string given at construction. Every path plays the click sound through the shared
 * DashboardDialogs and ends by dismissing its boosterDialog2. Mode 0 clears AppState.isPrivate
 * and, for the "OFFER" tag only, opens the rate-us dialog, an event dialog or the video-bonus
 * dialog based on saved preferences and dashboard flags. Any other mode maps the tag either to a
 * server request shown behind the callback loader or to a local screen: the mini-game activity or
 * a share chooser.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.MiniGame;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;

/**
 * All three fields are final and set once, so each button's behaviour is fixed when the listener
 * is created.
 */
public final class ActionClickListener2 implements View.OnClickListener{
    /**
     * 0 selects the offer branch; every other value, not only 1, falls through to the tag switch.
     */
    public final int mode;
    public final DashboardDialogs dialogs;
    /**
     * Matched with case-sensitive equals and a string switch, so "OFFER" and "League" must match
     * exactly; a null tag throws in either branch.
     */
    public final String tag;

    public ActionClickListener2(DashboardDialogs dialogs,String tag, int mode) {
        this.mode = mode;
        this.dialogs = dialogs;
        this.tag = tag;
    }
    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:
                DashboardDialogs dialogs = this.dialogs;
                String tag2 = this.tag;
                dialogs.albumRepository.playClickSound();
                dialogs.boosterDialog2.dismiss();
                // Cleared for every tag in mode 0 before the tag is checked, so non-offer buttons
                // reset it too.
                AppState.isPrivate = false;
                if (tag2.equals("OFFER")) {
                    // Records the tap time on the dialogs object; only the OFFER path stamps it.
                    dialogs.lastTapTime= SystemClock.elapsedRealtime();
                    // Rate-us is chosen when the saved completed-game count is even and music is
                    // off, and a missing count reads as 0. For example, a count of 4 with music
                    // off shows rate-us, while 5 does not.
                    if (PreferenceManager.sharedPreferences.getInt("Five_Game_Complete_Player",0)%2==0&&!AppState.isMusicOn) {
                        dialogs.showRateUsDialog();
                    } else {
                        DashBoard dashBoard = dialogs.dashBoard;
                        // The event dialog wins if the video bonus is over, the dashboard is busy,
                        // or the lucky panel is not hidden. The video-bonus dialog opens with the
                        // current index and history only when all three are false.
                        if ((dashBoard.videoBonusOver || dashBoard.isBusy)
                                ||(!DashBoard.hideLuckyPanel)) {
                            DialogUtils.showEventDialog(dialogs.activity,false,"");
                        } else {
                            dialogs.showVideoBonusDialog(dialogs.currentIndex, dialogs.historyList,true);
                        }
                    }
                }
                break;
            default:
                DashboardDialogs dialogs2 = this.dialogs;
                String tag3 = this.tag;
                dialogs2.albumRepository.playClickSound();
                // Each server-bound case shows the loader and sets its text before calling the
                // request, so the wait indicator is already up when the request goes out.
                switch (tag3) {
                    case "OFFER":
                        dialogs2.callback.show();
                        dialogs2.callback.setMessage("Please Wait...");
                        ServerRequests.sendFetchGameSettings(0);
                        break;
                    case "League":
                        dialogs2.callback.show();
                        dialogs2.callback.setMessage("Please wait...");
                        ServerRequests.sendLoginInfo(false);
                        break;
                    case "MiniGame":
                        Intent intent = new Intent(dialogs2.activity, MiniGame.class);
                        dialogs2.activity.startActivity(intent);
                        dialogs2.activity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                        break;
                    case "STARPLAYER":
                        dialogs2.callback.show();
                        dialogs2.callback.setMessage("Please Wait...");
                        ServerRequests.sendSpinGameStatus();
                        break;
                    case "Holloywood":
                        dialogs2.callback.show();
                        dialogs2.callback.setMessage("Please Wait...");
                        ServerRequests.sendShowHelpGame();
                        break;
                    case "Vip":
                        dialogs2.callback.show();
                        dialogs2.callback.setMessage("Please Wait...");
                        ServerRequests.sendVideoCompleted();
                        break;
                    case "lotto":
                        dialogs2.callback.show();
                        dialogs2.callback.setMessage("Please Wait...");
                        ServerRequests.sendGetLeagueList();
                        break;
                    // Both spellings of the event tag send the same request.
                    case "event10-10":
                    case "Event_10_10":
                        dialogs2.callback.show();
                        dialogs2.callback.setMessage("Please wait...");
                        ServerRequests.sendEndDialog(false);
                        break;
                    // Sends the same request as "League": sendLoginInfo(false).
                    case "ChampionLeague":
                        dialogs2.callback.show();
                        dialogs2.callback.setMessage("Please wait...");
                        ServerRequests.sendLoginInfo(false);
                        break;
                    case "INVITE":
                        // Builds a plain-text ACTION_SEND intent and wraps it in a chooser so the
                        // user picks the sharing app.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, PreferenceManager.getShareText());
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Enjoy FreeChips!");
                        dialogs2.activity.startActivity(Intent.createChooser(sendIntent, "Share"));
                        break;
                    default:
                        dialogs2.boosterDialog2.dismiss();
                }
                // Runs after every tag case, so the booster dialog closes whichever request or
                // screen was started.
                dialogs2.boosterDialog2.dismiss();
                break;
        }
    }
}
