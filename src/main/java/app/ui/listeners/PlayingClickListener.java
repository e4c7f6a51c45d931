/*
 * Handles each button and card tap on the playing screen, with the action code passed at
 * construction choosing the behaviour. The codes cover playing a hand card, showing the table info
 * dialog, starting a new game at the same stakes, entering a game, and closing the bid, result,
 * table info, alert and chat dialogs. Any other code tries to unlock an emote. Branches that
 * contact the server show a loader first. Card taps and emote taps share the activity's
 * lastEventTime as a debounce clock.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalin.Activity.Playing;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.FontHolder;

public final class PlayingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; this file itself uses code 7 for the table info close button.
     */
    private final int actionType;
    private final Playing playing;

    /**
     * The switch has only a default branch, so every action code stores the activity the same way.
     */
    public PlayingClickListener(Playing playing, int type) {
        actionType = type;
        switch (actionType) {
            default:
                this.playing = playing;
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                Playing p = playing;
                // A tap counts only after the cards are reset and at least 200 ms after the last
                // accepted event. The clock is updated before the card is identified, so any
                // accepted tap restarts the wait.
                if (p.cardsReset && SystemClock.elapsedRealtime() - p.lastEventTime >= 200) {
                    p.lastEventTime = SystemClock.elapsedRealtime();
                    for (int i = 0; i < p.bottomCardViews.length; i++) {
                        if (v == p.bottomCardViews[i]){
                            // A second tap on the already selected card, or any tap while quick
                            // play is on, plays the card. Otherwise the first tap on, say, card 2
                            // only selects and highlights it and then returns.
                            if (p.selectedCardIndex == i || PreferenceManager.isQuickPlayEnabled()) {
                                // All cards are disabled and the spinner is shown, so no further
                                // card can be sent while the server handles this one.
                                for (int j = 0; j<p.bottomCardViews.length; j++)
                                    p.bottomCardViews[j].setEnabled(false);
                                p.hammerPreloader.setVisibility(View.VISIBLE);
                                p.hammerPreloader.startAnimation(p.rotateAnimation);
                                ServerRequests.sendTimestampedCode(p.handCards2.get(i));
                            } else {
                                p.selectedCardIndex = i;
                                p.updateCardHighlights(p.handCards2);
                                return;
                            }
                        }
                    }
                }
                break;
            case 1:
              playing.gameController.playClickSound();
              String modeText = Playing.gameMode;
              long bidText = Playing.bidValue;
              long gemsText = Playing.gemsValue;
              int prizeText = playing.maxScore;

              // A new info dialog is built only when none is showing; the wait dialog is dismissed
              // afterwards in either case.
              if (playing.exitDialog == null || !playing.exitDialog.isShowing()) {
                  playing.exitDialog = new Dialog(playing, R.style.DialogTheme);
                  playing.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                  playing.exitDialog.setContentView(R.layout.playing_table_info);
                  playing.exitDialog.setCancelable(false);
                  playing.exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                  FrameLayout.LayoutParams infoParam = (FrameLayout.LayoutParams) playing.exitDialog.findViewById(R.id.table_info_rel).getLayoutParams();
                  infoParam.width = playing.settings.scaleWidth(730);
                  infoParam.height = playing.scaleDimension(431);

                  TextView tableInfoText = (TextView) playing.exitDialog.findViewById(R.id.table_info_title);
                  RelativeLayout.LayoutParams textParam = (RelativeLayout.LayoutParams) tableInfoText.getLayoutParams();
                  textParam.topMargin = playing.scaleDimension(10);
                  tableInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, playing.settings.scaleTextSize(40));
                  tableInfoText.setTypeface(FontHolder.boldTypeface);

                  ImageView closeButton = (ImageView) playing.exitDialog.findViewById(R.id.table_info_close);
                  RelativeLayout.LayoutParams closeButtonParam = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                  closeButtonParam.width = closeButtonParam.height = playing.scaleDimension(60);
                  closeButtonParam.topMargin = playing.scaleDimension(8);
                  closeButtonParam.rightMargin = playing.settings.scaleWidth(10);

                  View alertLayoutParams = playing.exitDialog.findViewById(R.id.alert_message);
                  RelativeLayout.LayoutParams alertMessageParams = (RelativeLayout.LayoutParams) alertLayoutParams.getLayoutParams();
                  alertMessageParams.bottomMargin = alertMessageParams.topMargin =
                          alertMessageParams.rightMargin = alertMessageParams.leftMargin = playing.scaleDimension(20);

                  // The loop runs over overlayLabels, so that array must hold at most four entries
                  // to fit infoText. Each index i maps to views named with the suffix i + 1, such
                  // as box_info1, info_txt1 and info_value1.
                  TextView[] infoText = new TextView[4];
                  for (int i = 0; i<playing.overlayLabels.length; i++) {
                      View infoBox = playing.exitDialog.findViewById(playing.getResources().getIdentifier("box_info" + (i + 1), "id", playing.getPackageName()));
                      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) infoBox.getLayoutParams();
                      params.width = playing.settings.scaleWidth(224);
                      params.height = playing.scaleDimension(94);
                      // The second and fourth boxes get a left margin, which spaces them from the
                      // boxes before them.
                      if (i == 1 || i == 3)
                          params.leftMargin = playing.settings.scaleWidth(60);

                      infoText[i] = (TextView) playing.exitDialog.findViewById(playing.getResources().getIdentifier("info_txt" + (i + 1), "id", playing.getPackageName()));
                      infoText[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, playing.settings.scaleTextSize(20));
                      infoText[i].setTypeface(FontHolder.boldTypeface);

                      playing.overlayLabels[i] = (TextView) playing.exitDialog.findViewById(playing.getResources().getIdentifier("info_value" + (i + 1), "id", playing.getPackageName()));
                      playing.overlayLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, playing.settings.scaleTextSize(24));
                      playing.overlayLabels[i].setTypeface(FontHolder.boldTypeface);
                  }

                  // The close button uses action code 7, which dismisses this exit dialog.
                  closeButton.setOnClickListener(new PlayingClickListener(playing, 7));

                  // Mode "SOLO" reads NORMAL and any other mode reads JOKER. The bid text is
                  // followed by the gems text and " Gems" only when gems is non-zero. The last
                  // cell shows whether single click is shown.
                  playing.overlayLabels[0].setText(modeText.equals("SOLO") ? "NORMAL" : "JOKER");
                  playing.overlayLabels[1].setText("" + PreferenceManager.formatNumber(bidText) + (gemsText != 0 ? PreferenceManager.formatNumber(gemsText) + " Gems" : ""));
                  playing.overlayLabels[2].setText("" + prizeText);
                  playing.overlayLabels[3].setText(playing.isSingleClickShown ? "YES" : "NO");
                  playing.exitDialog.show();
              }
              playing.waitDialog.dismiss();
                break;
            case 2:
                Playing p3 = playing;
                // Acts only when a game id is known; otherwise the click does nothing, not even
                // the sound.
                if (!Playing.gameId.equals("")) {
                    p3.gameController.playClickSound();
                    // Gold must cover twice the bid: with a bid of 1000, gold of 1999 shows the
                    // alert and gold of 2000 proceeds.
                    if (Playing.bidValue * 2 > PreferenceManager.getGold()) {
                        p3.showAlertDialog("Not Enough Gold!", "You don't have Enough gold to play Game...", "Ok-Fine");
                    } else {
                        p3.gameSession.showLoader();
                        p3.gameSession.setLoaderMessage("Please Wait...");
                        long bidValue = Playing.bidValue;
                        long gemsValue = Playing.gemsValue;
                        String mode = Playing.gameMode;
                        String gameId = Playing.gameId;
                        int maxPlayers = AppState.maxPlayers;
                        // Sends the "ST" event with the bid, gems, mode, the game id as ltbid and
                        // the player count as round. A JSON failure is only printed, and the
                        // tutorial flag is set either way.
                        JSONObject bidData = new JSONObject();
                        JSONObject valueData = new JSONObject();
                        try {
                            valueData.put("bv", bidValue);
                            valueData.put("gems", gemsValue);
                            valueData.put("mode", mode);
                            valueData.put("ltbid", gameId);
                            valueData.put("round", maxPlayers);
                            bidData.put("en", "ST");
                            bidData.put("data", valueData);
                            DialogUtils.sendData(bidData, "ST");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AppState.isTutorialShown = true;
                    }
                    // Reached after either the alert or the send, so the wait dialog closes in
                    // both cases.
                    p3.waitDialog.dismiss();
                }
                break;
            case 3:
                // Entering a game fires only while the activity allows acting; otherwise there is
                // no sound and no loader.
                if (playing.canAct) {
                    playing.gameController.playClickSound();
                    playing.gameSession.showLoader();
                    playing.gameSession.setLoaderMessage("Please Wait...");
                    ServerRequests.sendEnterGame();
                }
                break;
            case 4:
                playing.gameController.playClickSound();
                playing.bidDialog.dismiss();
                break;
            // Asks the server for a new game and closes the result dialog in the same click.
            case 5:
                playing.gameController.playClickSound();
                playing.gameSession.showLoader();
                playing.gameSession.setLoaderMessage("Please Wait..");
                ServerRequests.sendEnterGame();
                playing.resultDialog.dismiss();
                break;
            case 6:
                playing.gameController.playClickSound();
                playing.resultDialog.dismiss();
                break;
            case 7:
                playing.gameController.playClickSound();
                playing.exitDialog.dismiss();
                break;
            case 8:
                playing.gameController.playClickSound();
                playing.alertDialog.dismiss();
                break;
            case 9:
                playing.gameController.playClickSound();
                    playing.chatDialog.dismiss();
                break;
                default:
                    Playing p1 = playing;
                    // An emote tap needs 1000 ms since the last accepted event and a non-zero
                    // emoteCount; the clock is updated only once both hold.
                    if (SystemClock.elapsedRealtime() - p1.lastEventTime >= 1000) {
                        if (p1.emoteCount != 0) {
                            p1.lastEventTime = SystemClock.elapsedRealtime();
                            try {
                                // The unlock cost is the notes value in the second gf entry of
                                // lockStates at emoteCount - 1, so emoteCount 3 reads entry 2.
                                if (p1.lockStates.getJSONObject(p1.emoteCount - 1).getJSONArray("gf").getJSONObject(1).getLong("notes") >
                                        PreferenceManager.getNotes()) {
                                    // When the cost exceeds the player's notes and the store is
                                    // visible, only the chat dialog is closed. When the store is
                                    // hidden, the server is asked for game settings with argument
                                    // 2.
                                    if (p1.playingStore.getVisibility() == View.VISIBLE) {
                                        if (p1.chatDialog != null && p1.chatDialog.isShowing())
                                            p1.chatDialog.dismiss();

                                        p1.gameController.playClickSound();
                                    } else {
                                        p1.gameController.playClickSound();
                                        ServerRequests.sendFetchGameSettings(2);
                                    }
                                } else {
                                    // With enough notes, shows the loader and sends the end flow
                                    // request with that entry's minutes and notes, the emote count
                                    // and two zeros.
                                    p1.gameSession.showLoader();
                                    p1.gameSession.setLoaderMessage(p1.getString(R.string.loader_msg));
                                    ServerRequests.sendShowEndFlow(p1.lockStates.getJSONObject(p1.emoteCount - 1).getJSONArray("gf").getJSONObject(1).getInt("minutes"), p1.lockStates.getJSONObject(p1.emoteCount - 1).getJSONArray("gf").getJSONObject(1).getInt("notes"), p1.emoteCount, 0, 0);
                                }

                            } catch (JSONException e) {
                                ServerRequests.sendExceptionLog(p1, ">>>PLAYING ", "EventCalled SetEmojiFeaturesTracker", e);
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
        }
    }
}
