/*
 * Handles taps on the buttons of a notification row in the message screen, with kind set per
 * button choosing one of four flows. All flows share the screen's lastUpdateTime. An accepted tap
 * on any row therefore blocks taps on every row for 1000 ms. After that check, each flow acts on
 * the item's type string. Depending on type and button, a tap may start a bonus video, answer or
 * remove a friend notification, send a small JSON event through DialogUtils, open another screen,
 * or signal the dashboard handler.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.MessageScreen;
import com.callalin.Activity.MiniGame;
import com.callalin.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;
import app.model.NotificationItem;

public final class NotificationClickListener implements View.OnClickListener {
    /**
     * Chooses the flow in onClick: 0, 1 and 2 each have their own type switch, and any other value
     * takes the last one.
     */
    public final int kind;
    public final MessageScreen.NotificationAdapter row;
    public final NotificationItem item;

    public NotificationClickListener(MessageScreen.NotificationAdapter row, NotificationItem item, int kind) {
        this.kind = kind;
        this.row = row;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                MessageScreen screen = this.row.messageScreen;
                NotificationItem item = this.item;
                // Debounce: for example, a last accepted tap at 8000 ms and a new one at 8700 ms
                // differ by 700, which is under 1000, so the tap is dropped without sound.
                if (SystemClock.elapsedRealtime() - screen.lastUpdateTime >= 1000) {
                    screen.lastUpdateTime = SystemClock.elapsedRealtime();
                    screen.soundManager.playClickSound();
                    // Only the four bonus types act here; any other type gets nothing beyond the
                    // click sound.
                    switch (item.getType()) {
                        case "daily bonus":
                        case "levelUP":
                        case "Magic bonus":
                        case "Hourly Bonus":
                            // While screen.handled is set, the bonus is refused with an alert, and
                            // the AppState flags and loader stay as they were.
                            if (screen.handled) {
                                screen.showAlertDialog("ALERT", "Next Video will be available after 10 sec.", "OK");
                                return;
                            }
                            // Exactly one of the four flags becomes true, matching the type; for
                            // example, levelUP sets only isTurnShown. The item's gold value goes
                            // into pendingTimestamp.
                            AppState.isTrickShown = item.getType().equals("Hourly Bonus");
                            AppState.isPlayShown = item.getType().equals("daily bonus");
                            AppState.isTurnShown = item.getType().equals("levelUP");
                            AppState.isRoundEnded = item.getType().equals("Magic bonus");
                            AppState.pendingTimestamp = item.getGold();
                            screen.loadingDialog.showLoader();
                            screen.loadingDialog.setLoaderText("Video Loading...");
                            AppState.resetGameFlags();
                            screen.lastChatText = item.getNotificationId();
                            return;
                        default:
                    }
                }
                return;
            case 1:
                MessageScreen screen2 = this.row.messageScreen;
                NotificationItem item2 = this.item;
                if (SystemClock.elapsedRealtime() - screen2.lastUpdateTime >= 1000) {
                    screen2.lastUpdateTime = SystemClock.elapsedRealtime();
                    screen2.soundManager.playClickSound();
                    switch (item2.getType()) {
                        // Answers the friend request with 1; the kind 2 button sends 0 for the
                        // same id.
                        case "friend_req":
                            screen2.loadingDialog.showLoader();
                            screen2.loadingDialog.setLoaderText("Please Wait...");
                            ServerRequests.sendRespondFriendRequest(item2.getNotificationId(), 1);
                            return;
                        case "friend_res":
                        case "Invite to Friend Bonus":
                            screen2.loadingDialog.showLoader();
                            screen2.loadingDialog.setLoaderText("Please Wait...");
                            // These types are removed with true; the last flow's removals pass
                            // false.
                            ServerRequests.sendRemoveNotification(item2.getNotificationId(), true);
                            return;
                        case "luckey_Spin":
                            screen2.loadingDialog.showLoader();
                            screen2.loadingDialog.setLoaderText("Please Wait...");
                            ServerRequests.sendGetLeagueSummary(item2.getNotificationId());
                            screen2.finish();
                            return;
                        case "admin":
                            // admin notices open the store page for this app's own package, with
                            // no loader and no request.
                            AppState.openPlayStore(screen2, screen2.getPackageName());
                            return;
                        default:
                            // Any other type sends an HN event shaped as {en: HN, data: {nid}} for
                            // this notification.
                            screen2.loadingDialog.showLoader();
                            screen2.loadingDialog.setLoaderText("Please Wait...");
                            String nid = item2.getNotificationId();
                            JSONObject jObj = new JSONObject();
                            JSONObject data = new JSONObject();
                            try {
                                data.put("nid", nid);
                                jObj.put("en", "HN");
                                jObj.put("data", data);
                                DialogUtils.sendData(jObj, "HN");
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                    }
                }
                return;
            case 2:
                MessageScreen screen3 = this.row.messageScreen;
                NotificationItem item3 = this.item;
                if (SystemClock.elapsedRealtime() - screen3.lastUpdateTime >= 1000) {
                    screen3.lastUpdateTime = SystemClock.elapsedRealtime();
                    screen3.soundManager.playClickSound();
                    // Only friend requests are answered with 0; every other type is removed by id.
                    if (item3.getType().equals("friend_req")) {
                        screen3.loadingDialog.showLoader();
                        screen3.loadingDialog.setLoaderText("Please Wait...");
                        ServerRequests.sendRespondFriendRequest(item3.getNotificationId(), 0);
                        return;
                    }
                    screen3.loadingDialog.showLoader();
                    screen3.loadingDialog.setLoaderText("Please Wait...");
                    ServerRequests.sendRemoveNotification(item3.getNotificationId(), true);
                    return;
                }
                return;
            default:
                MessageScreen screen4 = this.row.messageScreen;
                NotificationItem item4 = this.item;
                if (SystemClock.elapsedRealtime() - screen4.lastUpdateTime >= 1000) {
                    screen4.lastUpdateTime = SystemClock.elapsedRealtime();
                    screen4.soundManager.playClickSound();
                    // Types not listed here do nothing beyond the click sound.
                    switch (item4.getType()) {
                        case "HouseOfLuck":
                            Handler h = DashBoard.uiHandler;
                            // DashBoard.uiHandler is checked for null; when it is null, no message
                            // is sent, but the screen still closes and the notification is still
                            // removed.
                            if (h != null) {
                                h.sendEmptyMessage(1178);
                            }
                            screen4.finish();
                            ServerRequests.sendRemoveNotification(item4.getNotificationId(), false);
                            return;
                        case "Mini Game":
                        case "Heart&Spade":
                            // Both mini game types open the same MiniGame screen with the
                            // transition_in animation before this screen closes.
                            screen4.startActivity(new Intent(screen4, MiniGame.class));
                            screen4.overridePendingTransition(R.anim.transition_in, 0);
                            screen4.finish();
                            ServerRequests.sendRemoveNotification(item4.getNotificationId(), false);
                            return;
                        case "StarPlayer":
                            screen4.loadingDialog.showLoader();
                            screen4.loadingDialog.setLoaderText("Please Wait...");
                            ServerRequests.sendSpinGameStatus();
                            ServerRequests.sendRemoveNotification(item4.getNotificationId(), false);
                            return;
                        case "league_noti":
                            screen4.loadingDialog.showLoader();
                            screen4.loadingDialog.setLoaderText("Please Wait...");
                            String nid2 = item4.getNotificationId();
                            long gold = item4.getGold();
                            int league = item4.getLeague();
                            // Builds {en: CR, data: {nid, gold, league}} from the item's fields
                            // and sends it as CR.
                            JSONObject jObj2 = new JSONObject();
                            JSONObject data2 = new JSONObject();
                            try {
                                data2.put("nid", nid2);
                                data2.put("gold", gold);
                                data2.put("league", league);
                                jObj2.put("en", "CR");
                                jObj2.put("data", data2);
                                DialogUtils.sendData(jObj2, "CR");
                                return;
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                                return;
                            }
                        case "quest":
                            screen4.loadingDialog.showLoader();
                            screen4.loadingDialog.setLoaderText("Please Wait...");
                            // The quest id string must parse as an int, or parseInt throws
                            // NumberFormatException here.
                            ServerRequests.sendQueueBoardCount(Integer.parseInt(item4.getQuestId()), 1, false);
                            Handler h2 = DashBoard.uiHandler;
                            if (h2 != null) {
                                h2.sendEmptyMessage(1110);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
        }
    }
}
