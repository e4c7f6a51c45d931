/*
 * Three dialog buttons on the tournament screen are handled here, chosen by the int given at
 * construction, and each plays the click sound first. Action 0 closes the leave dialog, shows a
 * wait message and sends an "EGT" event with the tournament id to the server. Action 1 only closes
 * the leave dialog, and any other value closes the info dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.Tournament;

import app.socket.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TournamentClickListener implements View.OnClickListener {
    public final Tournament tournament;

    public final int action;

    public TournamentClickListener(Tournament tournament, int what) {
        action = what;
        this.tournament = tournament;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                tournament.tableController.playClickSound();
                tournament.leaveDialog.dismiss();
                // The wait dialog is shown before the request goes out, so the user sees it while
                // the server reply is pending.
                tournament.dataHelper.show();
                tournament.dataHelper.setMessage("Please Wait...");
                String tID = tournament.tourId;
                // The payload nests the id as {"en":"EGT","data":{"touId":id}}, and the event name
                // is also passed on its own to sendData.
                JSONObject etgData = new JSONObject();
                JSONObject jsonobjectdata = new JSONObject();
                try {
                    jsonobjectdata.put("touId", tID);
                    etgData.put("en", "EGT");
                    etgData.put("data", jsonobjectdata);
                    DialogUtils.sendData(etgData, "EGT");
                } catch (JSONException e) {
                    // On a JSONException the stack trace is printed and nothing is sent.
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                tournament.tableController.playClickSound();
                tournament.leaveDialog.dismiss();
                break;
            }
            default: {
                tournament.tableController.playClickSound();
                tournament.infoDialog.dismiss();
            }
        }
    }

}
