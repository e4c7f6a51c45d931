/*
 * Serves two unrelated dialogs, chosen by kind. The first constructor (kind 1) drives a selection
 * in DashboardDialogs, and the second (kind 0) claims a DashBoard event reward. Both store their
 * arguments untyped in host and arg1 to arg9, and onClick casts them back per kind, so each
 * field's meaning depends on which constructor built the object. Each branch ends by posting a
 * DeferredCall to DashBoard.uiHandler, which does the follow-up work after a delay.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.R;

import app.socket.ServerRequests;
import app.util.AppState;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClaimClickListener implements View.OnClickListener {
  public final Object host;

  public final Object arg1;

  public final Object arg2;

  public final Object arg3;

  public final Object arg4;

  public final Object arg5;

  public final Object arg6;

  public final Object arg7;

  public final Object arg8;

  public final Object arg9;

  /**
   * Set to 1 by the DashboardDialogs constructor and to 0 by the DashBoard one; onClick treats any
   * value other than 0 like 1.
   */
  public final int kind;

  public ClaimClickListener(DashboardDialogs host, FrameLayout overlay,
                                ImageView[] cards, ImageView[] tiles, TextView[] nick,
                                ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, TextView fName) {
    kind = 1;
    this.host = host;
    arg1 = overlay;
    arg2 = cards;
    arg3 = tiles;
    arg4 = nick;
    arg5 = firstIcon;
    arg6 = secondIcon;
    arg7 = thirdIcon;
    arg8 = fourthIcon;
    arg9 = fName;
  }

  public ClaimClickListener(DashBoard board,
                                JSONObject drwReward,
                                JSONObject wrwReward,
                                JSONObject lrReward,
                                JSONObject cmrReward,
                                JSONObject srwReward,
                                JSONObject fgeReward,
                                JSONObject mgeReward,
                                JSONObject tewReward,
                                JSONObject extraReward) {
    kind = 0;
    this.host = board;
    this.arg1 = drwReward;
    this.arg2 = wrwReward;
    this.arg3 = lrReward;
    this.arg4 = cmrReward;
    this.arg5 = srwReward;
    this.arg6 = fgeReward;
    this.arg7 = mgeReward;
    this.arg8 = tewReward;
    this.arg9 = extraReward;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        DashBoard board = (DashBoard) this.host;
        JSONObject drwReward = (JSONObject) this.arg1;
        JSONObject wrwReward = (JSONObject) this.arg2;
        JSONObject lrReward = (JSONObject) this.arg3;
        JSONObject cmrReward = (JSONObject) this.arg4;
        JSONObject srwReward = (JSONObject) this.arg5;
        JSONObject fgeReward = (JSONObject) this.arg6;
        JSONObject mgeReward = (JSONObject) this.arg7;
        JSONObject tewReward = (JSONObject) this.arg8;
        JSONObject extraReward = (JSONObject) this.arg9;
        // Taps within 1 s of the last accepted one are ignored.
        if (!(SystemClock.elapsedRealtime() - DashBoard.lastDialogTime < 1000L)) {
          DashBoard.lastDialogTime = SystemClock.elapsedRealtime();
          board.soundManager.playClickSound();
          AppState.isPrivate = false;
          board.claimButton.setEnabled(false);
          JSONObject update = new JSONObject();

          try {
            // rewardType picks the single reward that goes out: 1 drw, 2 wrw, 3 lr, 4 cmr, 5 srw,
            // 6 fge, 7 mge, 8 tew. Each is sent alone under its key in a profile update, and any
            // other value sends nothing. extraReward is never sent here; it is only handed to the
            // deferred call.
            switch (board.rewardType) {
              case 1:
                update.put("drw", drwReward);
                ServerRequests.sendUpdateUserProfile(update);
                break;
              case 2:
                update.put("wrw", wrwReward);
                ServerRequests.sendUpdateUserProfile(update);
                break;
              case 3:
                update.put("lr", lrReward);
                ServerRequests.sendUpdateUserProfile(update);
                break;
              case 4:
                update.put("cmr", cmrReward);
                ServerRequests.sendUpdateUserProfile(update);
                break;
              case 5:
                update.put("srw", srwReward);
                ServerRequests.sendUpdateUserProfile(update);
                break;
              case 6:
                update.put("fge", fgeReward);
                ServerRequests.sendUpdateUserProfile(update);
                break;
              case 7:
                update.put("mge", mgeReward);
                ServerRequests.sendUpdateUserProfile(update);
                break;
              case 8:
                update.put("tew", tewReward);
                ServerRequests.sendUpdateUserProfile(update);
                break;
              default:
                break;
            }
            // Advanced after every accepted tap, even for values outside 1 to 8, so the next tap
            // sends the next reward. For example, 3 sends lr and leaves 4. A JSONException from
            // put skips this increment.
            ++board.rewardType;
          } catch (JSONException e) {
            ServerRequests.sendExceptionLog(board, ">>DashBoard ", "Event-StoneReward", e);
            e.printStackTrace();
          }

          // The panel is set GONE right after its out animation starts, and the deferred call runs
          // 500 ms later.
          Animation popupOut = AnimationUtils.loadAnimation(board, R.anim.popup_out);
          board.bottomPanel2.startAnimation(popupOut);
          board.bottomPanel2.setVisibility(View.GONE);
          // DeferredCall receives extraReward fifth, ahead of srwReward, which is a different
          // order from this class's constructor; keep the order in mind if either signature
          // changes.
          DashBoard.uiHandler.postDelayed(new DeferredCall(board, drwReward, wrwReward, lrReward, cmrReward, extraReward, srwReward, fgeReward, mgeReward, tewReward, 0), 500L);
        }
        return;
      }
      default: {
        DashboardDialogs dialogs = (DashboardDialogs) this.host;
        FrameLayout overlay = (FrameLayout) this.arg1;
        ImageView[] cards = (ImageView[]) this.arg2;
        ImageView[] tiles = (ImageView[]) this.arg3;
        TextView[] nick = (TextView[]) this.arg4;
        ImageView firstIcon = (ImageView) this.arg5;
        ImageView secondIcon = (ImageView) this.arg6;
        ImageView thirdIcon = (ImageView) this.arg7;
        ImageView fourthIcon = (ImageView) this.arg8;
        TextView fName = (TextView) this.arg9;
        // Taps are ignored while canSelect is false; this path has no time-based debounce.
        if (dialogs.canSelect) {
          dialogs.albumRepository.playClickSound();
          overlay.setVisibility(View.VISIBLE);
          // The overlay appears at once, and the card, tile and name views are passed to a
          // DeferredCall that runs 1 s later.
          DashBoard.uiHandler.postDelayed(new DeferredCall(dialogs, cards, tiles, nick, firstIcon, secondIcon, thirdIcon, fourthIcon, fName, overlay), 1000L);
        }
        return;
      }
    }
  }
}
