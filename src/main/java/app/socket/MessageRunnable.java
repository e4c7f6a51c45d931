/*
 * Forwards a socket message to the game screen's handler whenever that screen has one. For type 0
 * with no game handler, it parses the message payload as JSON and, when the data block names the
 * stored user and has auto set to 1, clears the room, table and round state and notifies the
 * dashboard and UI handlers. Other types drop the message in that case. Parse failures are
 * reported to the server log and printed.
 */
package app.socket;

import android.os.Handler;
import android.os.Message;

import app.util.AppState;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Playing;
import com.callalin.Utils.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageRunnable implements Runnable {

    private static final int KIND_CHAT = 0;
    public final Message message;
    public final int type;

    @Override
    public final void run() {

        switch (type) {
            case KIND_CHAT:
                {
                    Message mex = message;
                    Handler gameHandler = Playing.gameHandler;
                    if (gameHandler != null) {
                        gameHandler.sendMessage(mex);
                    } else {
                        try {
                            // The payload is read from the message object's string form, so obj
                            // must be non-null and hold a JSON object with a data object inside.
                            JSONObject obj = new JSONObject(mex.obj.toString());

                            JSONObject dataObj = obj.getJSONObject("data");
                            dataObj.getString("UID").equals(PreferenceManager.getUid());

                            // Both conditions must hold; a missing UID or auto key throws
                            // JSONException and ends in the catch below.
                            if (dataObj.getString("UID").equals(PreferenceManager.getUid())
                                    && (dataObj.getInt("auto") == 1)) {
                                AppState.lastRoomId = "";
                                AppState.responseJson = "";
                                AppState.tableJoined = false;
                                AppState.gameRunning = false;
                                AppState.roundRunning = false;
                                AppState.autoPlayEnabled = false;
                                DashBoard.uiHandler.sendEmptyMessage(1103);

                                if (AppState.uiHandler != null)
                                    AppState.uiHandler.sendEmptyMessage(1043);
                            }

                        } catch (JSONException e) {

                            ServerRequests.sendExceptionLog(
                                    DialogUtils.appContext,
                                    ">>SOCKET ",
                                    " holder ProfilePic click",
                                    e);
                            e.printStackTrace();
                        }
                    }

                    break;
                }
            default:
                {
                    // Non-chat types are only sent to a live game handler; with none, the message
                    // is not delivered anywhere.
                    Message mex = message;
                    Handler gameHandler = Playing.gameHandler;
                    if (gameHandler != null) {
                        gameHandler.sendMessage(mex);
                    }

                    break;
                }
        }
    }

    public MessageRunnable(Message message, int type) {
        this.type = type;
        this.message = message;
    }
}
