package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.util.AppState;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.LiveTable;
import com.callalin.Activity.Maintenance;
import com.callalin.Activity.MessageScreen;
import com.callalin.Activity.MiniGame;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ProfileScreen;
import com.callalin.Activity.SplashScreen;
import com.callalin.Utils.PreferenceManager;
import com.callalin.tools.Host;
import io.socket.client.IO;
import io.socket.client.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Player;

/** The lobby's table and side screens (issue 12): live tables, maintenance, the inbox, the profile, the mini game. */
@RunWith(RobolectricTestRunner.class)
public class TableScreensTest {
    Host host;
    Socket other;

    @After
    public void close() {
        Host.server.startAfterTimer = 0;
        Host.server.removeAfterTimer = 0;
        if (other != null) {
            other.disconnect();
        }
        host.close();
    }

    Player me() {
        return Host.server.players.get(PreferenceManager.getUserId());
    }

    /** The row the list shows at this position, made and bound by the list's own adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void liveTableOpensAndCreatesAPrivateTable() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        lobby.findViewById(R.id.mode_button3).performClick();
        LiveTable live = host.waitForScreen(LiveTable.class);
        host.waitFor("the table list", () -> live.tableList.getAdapter() != null);
        live.findViewById(R.id.create_table).performClick();
        host.waitFor("the private table dialog", () -> live.privateTableDialog != null && live.privateTableDialog.isShowing());
        host.idle(1000);
        live.privateTableDialog.findViewById(R.id.yes).performClick();
        host.waitForScreen(Playing.class);
        JSONObject table = new JSONObject(AppState.tableJson);
        assertEquals("the server seats the player at the new table", me().tableId, table.getString("_id"));
        assertEquals(live.selectedBoot, table.getLong("bv"));
    }

    @Test
    public void maintenanceCountsDownAndRestartsFromSplash() throws Exception {
        host = new Host();
        Host.server.startAfterTimer = 8;
        Host.server.removeAfterTimer = 5;
        host.login();
        Maintenance maintenance = host.waitForScreen(Maintenance.class);
        host.idle(1200);
        String shown = maintenance.underDevelopmentText.getText().toString();
        assertTrue("the countdown shows the time left: " + shown, shown.contains("00:00:0"));
        Host.server.startAfterTimer = 0;
        Host.server.removeAfterTimer = 0;
        host.waitForScreen(SplashScreen.class);
        host.waitForScreen(DashBoard.class);
    }

    @Test
    public void inboxReplyReachesTheOtherPlayer() throws Exception {
        host = new Host();
        host.login();
        String myId = PreferenceManager.getUserId();
        List<String> received = new CopyOnWriteArrayList<>();
        other = IO.socket("http://127.0.0.1:" + Host.server.socketPort);
        other.on("res", args -> received.add(String.valueOf(args[0])));
        other.connect();
        host.waitFor("the other player's connection", () -> other.connected());
        other.emit("req", new JSONObject("{\"en\":\"SP\",\"data\":{\"ult\":\"guest\",\"DId\":\"friend-device\",\"pn\":\"Friend\"}}"));
        host.waitFor("the other player's login", () -> received.stream().anyMatch(r -> r.contains("\"SP\"")));
        other.emit("req", new JSONObject().put("en", "PC").put("data", new JSONObject().put("r", myId).put("body", "hello")));
        host.idle(500);

        DashBoard lobby = (DashBoard) host.top();
        lobby.findViewById(R.id.top_icon4).performClick();
        MessageScreen inbox = host.waitForScreen(MessageScreen.class);
        host.idle(1000);
        inbox.findViewById(R.id.tab2).performClick();
        host.waitFor("the conversations", () -> inbox.alertList.getAdapter() != null && inbox.alertList.getAdapter().getItemCount() == 1);
        host.idle(1100);
        row(inbox.alertList, 0).findViewById(R.id.btn_accept).performClick();
        host.waitFor("the private message dialog", () -> inbox.messageDialog != null && inbox.messageDialog.isShowing());
        ((EditText) inbox.messageDialog.findViewById(R.id.type_msg)).setText("hi back");
        inbox.messageDialog.findViewById(R.id.send).performClick();
        host.waitFor("the reply at the other player", () -> received.stream().anyMatch(r -> r.contains("hi back")));
    }

    @Test
    public void profileNameChangeReachesTheServer() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        lobby.findViewById(R.id.user_img).performClick();
        ProfileScreen profile = host.waitForScreen(ProfileScreen.class);
        host.idle(1000);
        profile.findViewById(R.id.edit_name_btn).performClick();
        host.waitFor("the change name dialog", () -> profile.changeNameDialog != null && profile.changeNameDialog.isShowing());
        ((EditText) profile.changeNameDialog.findViewById(R.id.enter_player_name)).setText("Renamed");
        host.idle(1100);
        profile.changeNameDialog.findViewById(R.id.confirm_button).performClick();
        host.waitFor("the new name at the server", () -> me().name.equals("Renamed"));
        assertEquals("Renamed", profile.nameText.getText().toString());
        host.idle(1100);
        profile.findViewById(R.id.screen_close).performClick();
        host.waitForScreen(DashBoard.class);
        assertEquals("Renamed", ((TextView) lobby.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void miniGameTryAndCollect() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        long gems = me().gems;
        long gold = me().gold;
        lobby.findViewById(R.id.freegold_txt).performClick();
        host.waitFor("the free gold dialog", () -> lobby.dialogHelper.bonusDialog != null && lobby.dialogHelper.bonusDialog.isShowing());
        lobby.dialogHelper.bonusDialog.findViewById(R.id.play_now2).performClick();
        MiniGame mini = host.waitForScreen(MiniGame.class);
        host.idle(1100);
        mini.findViewById(R.id.btn_bg_gold_rel).performClick();
        host.waitFor("the round", () -> !mini.gameId.isEmpty() && me().miniGame != null);
        assertEquals(gems - 7, me().gems);
        host.idle(1500);
        int[] at = new int[2];
        mini.sourceCard.getLocationOnScreen(at);
        long t = SystemClock.uptimeMillis();
        mini.sourceCard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        mini.sourceCard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, at[0] + 200, at[1] + 5, 0));
        host.idle(100);
        mini.sourceCard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + 200, at[1] + 5, 0));
        host.waitFor("the dealt card", () -> me().miniGame.path("spades_deck").size() + me().miniGame.path("heart_deck").size() == 1);
        host.idle(3000);
        // the level reached when the player collects: its gold, or nothing when the tries ran out
        int level = me().miniGame.path("win_index").asInt();
        long won = level >= 0 && me().miniGame.path("play_try").asInt() > 0
                ? new long[] {500, 1000, 2000, 4000, 8000, 15000, 30000}[level] : 0;
        mini.collectButton.performClick();
        host.waitFor("the collected round", () -> me().miniGame == null);
        assertEquals(gold + won, me().gold);
    }
}
