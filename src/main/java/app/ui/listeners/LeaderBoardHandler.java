/*
 * Handles the leaderboard screen's messages, dispatching on msg.what. Code 1022 carries a JSON
 * reply whose data object holds one of three lists. The first key present wins: its array is
 * parsed with Gson into the shared static leaderboardList, the matching tab is selected and the
 * players are shown. The other codes hide or show the loader, change its text, or close the
 * screen.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;

import com.callalin.Activity.LeaderBoard;
import com.callalin.R;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.socket.ServerRequests;
import com.google.gson.reflect.TypeToken;
import app.model.LeaderboardEntry;

public class LeaderBoardHandler implements Handler.Callback {
    public final LeaderBoard board;

    public LeaderBoardHandler(LeaderBoard board) {
        this.board = board;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1022:
                board.progressDialog.hideLoader();
                try {
                    // msg.obj is turned into a string and parsed. A missing data object or bad
                    // JSON lands in the catch, which sends an exception log; the loader is already
                    // hidden by then.
                    JSONObject data = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    if (data.has("global_lb")) {
                        JSONArray array = data.getJSONArray("global_lb");
                        // Tabs 0, 1 and 2 follow the key order global, friend, hall of fame. A
                        // reply with none of these keys leaves both the list and the tab
                        // unchanged.
                        LeaderBoard.leaderboardList = new Gson().fromJson(array.toString(), new TypeToken<List<LeaderboardEntry>>() {}.getType());
                        board.selectTab(0);
                        board.showPlayers(LeaderBoard.leaderboardList);
                    } else if (data.has("friend_lb")) {
                        JSONArray array2 = data.getJSONArray("friend_lb");
                        LeaderBoard.leaderboardList = new Gson().fromJson(array2.toString(), new TypeToken<List<LeaderboardEntry>>() {}.getType());
                        board.selectTab(1);
                        board.showPlayers(LeaderBoard.leaderboardList);
                    } else if (data.has("hall_of_fame")) {
                        JSONArray array3 = data.getJSONArray("hall_of_fame");
                        LeaderBoard.leaderboardList = new Gson().fromJson(array3.toString(), new TypeToken<List<LeaderboardEntry>>() {}.getType());
                        board.selectTab(2);
                        board.showPlayers(LeaderBoard.leaderboardList);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(board.getApplicationContext(), board.logTag, "LB", e);
                    e.printStackTrace();
                }
                break;
            case 1042:
            case 1047:
                board.progressDialog.hideLoader();
                break;
            case 1043:
                board.finish();
                break;
            case 1064:
                // Hides the loader before showing it again, so the reconnect text goes into a
                // freshly shown loader.
                board.progressDialog.hideLoader();
                board.progressDialog.showLoader();
                board.progressDialog.setLoaderText(board.getString(R.string.reconnecting_msg));
                break;
            case 1069:
                board.progressDialog.showLoader();
                board.progressDialog.setLoaderText("Please Wait...");
                break;
        }
        // Returning false marks the message as not fully handled, so the Handler's own
        // handleMessage still runs afterwards.
        return false;
    }
}
