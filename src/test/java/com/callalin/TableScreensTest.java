package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.socket.DialogUtils;
import app.util.AppState;
import com.callalin.Activity.BuddiesScreen;
import com.callalin.Activity.DailyBonus;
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
import com.callalin.tools.OtherPlayer;
import io.socket.client.IO;
import io.socket.client.Socket;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Player;

/**
 * The lobby's table and side screens (issue 12): live tables (another player's joined, a friend invited: issues 18,
 * 21), maintenance, the inbox, the profile, the mini game.
 */
@RunWith(RobolectricTestRunner.class)
public class TableScreensTest {
    Host host;
    Socket other;
    OtherPlayer player2;

    @After
    public void close() {
        Host.server.startAfterTimer = 0;
        Host.server.removeAfterTimer = 0;
        if (other != null) {
            other.disconnect();
        }
        if (player2 != null) {
            player2.socket.disconnect();
        }
        // the table keeps static handlers until it finishes; the clock starts anew with each test (as a new process),
        // so a seat's click time kept from this one would hold the next test's clicks at Live Tables
        if (host.screen(Playing.class) != null) {
            host.screen(Playing.class).finish();
        }
        LiveTable.lastClickTime = 0;
        host.close();
    }

    /** Host.close() destroys the screens without finish(), where ProfileScreen drops its handler; the hub opens it only when it is null. */
    @Before
    public void freshProcess() {
        ProfileScreen.mainHandler = null;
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
    public void liveTableCreatesAPrivateTableAndAFriendInvitedFromItJoins() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        player2 = new OtherPlayer(host, "Buddy");
        me().friends.add(player2.id);
        Host.server.players.get(player2.id).friends.add(me().id);
        lobby.findViewById(R.id.mode_button3).performClick();
        LiveTable live = host.waitForScreen(LiveTable.class);
        host.waitFor("the table list", () -> live.tableList.getAdapter() != null);
        live.findViewById(R.id.create_table).performClick();
        host.waitFor("the private table dialog", () -> live.privateTableDialog != null && live.privateTableDialog.isShowing());
        host.idle(1000);
        assertEquals("Create Table", ((TextView) live.privateTableDialog.findViewById(R.id.yes)).getText().toString());
        // the mode picked in its group: Joker (katte)
        live.privateTableDialog.findViewById(R.id.RB_katte_mode).performClick();
        live.privateTableDialog.findViewById(R.id.yes).performClick();
        Playing playing = host.waitForScreen(Playing.class);
        JSONObject table = new JSONObject(AppState.tableJson);
        assertEquals("the server seats the player at the new table", me().tableId, table.getString("_id"));
        assertEquals(live.selectedBoot, table.getLong("bv"));
        assertEquals("SOLOJOKER", table.getString("mode"));

        // a tap on an empty seat opens the buddies list; its invite tab invites to the table (ITP) while it waits
        host.waitFor("the join", () -> playing.canAct);
        playing.seatImages[1].performClick();
        BuddiesScreen buddies = host.waitForScreen(BuddiesScreen.class);
        buddies.tabTexts[2].performClick();
        row(buddies.buddyList, 0).findViewById(R.id.btn_invite).performClick();
        JSONObject invite = player2.await(host, "ITP", data -> true);
        player2.send("JTOF", new JSONObject().put("tbid", invite.getString("tbid")).put("s", invite.getString("s"))
                .put("type", "noti").put("si", invite.getInt("si")));
        assertEquals(me().tableId, player2.await(host, "JTOF", data -> true).getString("_id"));
        host.waitFor("the friend on a seat", () -> Arrays.asList(playing.seatUids).contains(player2.id));
    }

    @Test
    public void liveTableJoinsAnotherPlayersTableWhereEachBidReachesTheOther() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        player2 = new OtherPlayer(host, "Owner");
        player2.send("PLAYGAME", new JSONObject().put("bv", 100).put("mode", "SOLO"));
        JSONObject owned = player2.await(host, "PLAYGAME", data -> true);
        int ownerSeat = owned.getInt("si");
        int mySeat = (ownerSeat + 1) % 4;
        lobby.findViewById(R.id.mode_button3).performClick();
        LiveTable live = host.waitForScreen(LiveTable.class);
        host.waitFor("the table list", () -> live.tableList.getAdapter() != null);
        int i = 0;
        while (!live.tables.get(i).getGroupId().equals(owned.getString("_id"))) {
            i++;
        }
        // rows listed: the "no tables" text is hidden with its frame
        assertFalse(live.messageText.isShown());
        // a seat's name keeps its own size: the tournament rows' names are other views
        assertEquals(live.settings.scaleWidth(14), ((TextView) row(live.tableList, i).findViewById(R.id.player_name1)).getTextSize(), 0.5f);
        row(live.tableList, i).findViewById(SEATS[mySeat]).performClick();
        Playing playing = host.waitForScreen(Playing.class);
        host.waitFor("the join", () -> playing.canAct);
        assertEquals(owned.getString("_id"), me().tableId);
        assertEquals(mySeat, Playing.selfSeat);
        assertEquals("Owner", playing.seatNameTexts[ownerSeat]);
        player2.await(host, "UJ", data -> data.optInt("si") == mySeat);

        // the table starts by itself: stand-ins on the empty seats, each player dealt its own hand; the bids reach both
        JSONObject deal = player2.await(host, "DEAL", data -> true);
        host.waitFor("the deal", () -> playing.handCards2.size() == 13);
        assertFalse(playing.handCards2.contains(deal.getJSONArray("cards").getString(0)));
        // the bidding starts right of the dealer: at the owner's seat unless the owner deals
        if (deal.getInt("d") != ownerSeat) {
            ownerBids(playing, ownerSeat);
        }
        host.waitFor("this player's bid turn", () -> playing.bidPhase);
        playing.bidButtons[2].performClick();
        player2.await(host, "SBID", data -> data.optInt("si") == mySeat && data.optInt("bid") == 3);
        if (deal.getInt("d") == ownerSeat) {
            ownerBids(playing, ownerSeat);
        }
        host.waitFor("the owner's bid at this player", () -> playing.bids[ownerSeat] == 2);
    }

    static final int[] SEATS = {R.id.blank_sit1, R.id.blank_sit2, R.id.blank_sit3, R.id.blank_sit4};

    /** The owner's bid turn: this player sees the turn's ring (its bid buttons stay hidden); the owner bids 2. */
    void ownerBids(Playing playing, int ownerSeat) throws Exception {
        player2.await(host, "TURN", data -> data.optString("t").equals("bid") && data.optInt("si") == ownerSeat);
        host.waitFor("the ring at the owner's turn", () -> playing.timerPanel.getVisibility() == View.VISIBLE);
        assertFalse(playing.bidPhase);
        player2.send("SBID", new JSONObject().put("bid", 2));
    }

    /** A seat refused (too little gold for the boot): the alert, the loader gone; the next row's seat is taken. */
    @Test
    public void liveTableTakesAnotherSeatAfterARefusedOne() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        player2 = new OtherPlayer(host, "Rich");
        Host.server.players.get(player2.id).gold = me().gold * 2;
        player2.send("PLAYGAME", new JSONObject().put("bv", me().gold + 1).put("mode", "SOLO"));
        JSONObject richs = player2.await(host, "PLAYGAME", data -> true);
        String rich = richs.getString("_id");
        OtherPlayer owner = new OtherPlayer(host, "Owner");
        try {
            owner.send("PLAYGAME", new JSONObject().put("bv", 100).put("mode", "SOLO"));
            JSONObject owned = owner.await(host, "PLAYGAME", data -> true);
            lobby.findViewById(R.id.mode_button3).performClick();
            LiveTable live = host.waitForScreen(LiveTable.class);
            host.waitFor("the table list", () -> live.tableList.getAdapter() != null && live.tables.size() >= 2);
            // a seat free at both tables (each owner's seat is drawn)
            int seat = 0;
            while (seat == owned.getInt("si") || seat == richs.getInt("si")) {
                seat++;
            }
            for (String table : new String[] {rich, owned.getString("_id")}) {
                int i = 0;
                while (!live.tables.get(i).getGroupId().equals(table)) {
                    i++;
                }
                // a seat's tap is taken 1.5 s after the last
                host.idle(1600);
                row(live.tableList, i).findViewById(SEATS[seat]).performClick();
                if (table.equals(rich)) {
                    host.waitFor("the refusal", () -> DialogUtils.alertDialog3 != null && DialogUtils.alertDialog3.isShowing());
                    assertEquals("Not enough gold for the boot value",
                            ((TextView) DialogUtils.alertDialog3.findViewById(R.id.alert_message)).getText().toString());
                    assertFalse(live.loader.isShowing());
                    DialogUtils.alertDialog3.findViewById(R.id.alert_yes).performClick();
                }
            }
            host.waitForScreen(Playing.class);
            assertEquals(owned.getString("_id"), me().tableId);
        } finally {
            owner.socket.disconnect();
        }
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
        other.emit("req", new JSONObject().put("en", "SFR").put("data", new JSONObject().put("r", myId)));
        host.idle(500);
        // the daily bonus due at the login opens over the lobby, unless an earlier test's bonus screen still holds the hub's
        // handler (Host.close destroys the screens without finish()): closed
        if (DailyBonus.callbackHandler == null || host.top() instanceof DailyBonus) {
            host.waitForScreen(DailyBonus.class).finish();
            host.waitForScreen(DashBoard.class);
            host.idle(1100);
        }

        DashBoard lobby = (DashBoard) host.top();
        lobby.findViewById(R.id.top_icon4).performClick();
        MessageScreen inbox = host.waitForScreen(MessageScreen.class);
        // the friend request, newest in the Notifications tab: ACCEPT answers it, and the new list ends the inbox's wait
        host.waitFor("the notifications", () -> inbox.alertList.getAdapter() != null && inbox.alertList.getAdapter().getItemCount() > 0);
        int notifications = inbox.alertList.getAdapter().getItemCount();
        int friends = me().friends.size();
        host.idle(1100);
        row(inbox.alertList, 0).findViewById(R.id.btn_accept).performClick();
        host.waitFor("the list without the request", () -> inbox.alertList.getAdapter() == null
                || inbox.alertList.getAdapter().getItemCount() == notifications - 1);
        assertEquals(friends + 1, me().friends.size());
        assertFalse("the inbox's loader", inbox.loadingDialog.isShowing);
        inbox.findViewById(R.id.tab2).performClick();
        host.waitFor("the conversations", () -> inbox.alertList.getAdapter() != null && inbox.alertList.getAdapter().getItemCount() == 1);
        host.idle(1100);
        row(inbox.alertList, 0).findViewById(R.id.btn_accept).performClick();
        host.waitFor("the private message dialog", () -> inbox.messageDialog != null && inbox.messageDialog.isShowing());
        ((EditText) inbox.messageDialog.findViewById(R.id.type_msg)).setText("hi back");
        inbox.messageDialog.findViewById(R.id.send).performClick();
        host.waitFor("the reply at the other player", () -> received.stream().anyMatch(r -> r.contains("hi back")));
        host.idle(1100);
        inbox.findViewById(R.id.screen_close).performClick();
        host.waitForScreen(DashBoard.class);
        assertFalse("the lobby's loader", lobby.loader.isShowing());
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

    /** Profile (user_img) → change picture → the avatar list (image2, AL): a free avatar is set, a priced one bought (PA). */
    @Test
    public void profileAvatarListSetsAFreeAvatarAndBuysAPricedOne() throws Exception {
        ProfileScreen profile = changePicture();
        profile.profilePicDialog.findViewById(R.id.image2).performClick();
        host.waitFor("the avatar list", () -> profile.popupDialog != null && profile.popupDialog.isShowing());
        RecyclerView avatars = profile.popupDialog.findViewById(R.id.default_profile_pic_recycle);
        row(avatars, 1).findViewById(R.id.profile_pic).performClick();
        host.waitFor("the free avatar set", () -> me().picture.equals("upload/avatar2.png"));
        me().gold = Math.max(me().gold, 10000);
        long gold = me().gold;
        row(avatars, 4).findViewById(R.id.profile_pic).performClick();
        host.waitFor("the priced avatar bought", () -> me().picture.equals("upload/avatar5.png"));
        assertEquals(gold - 2000, me().gold);
        assertTrue(me().avatars.contains("av5"));
    }

    /** Profile → change picture → the gallery (image1): the picked image, cropped, is uploaded (profileUpload) and set. */
    @Test
    public void profilePictureUploadStoresThePickedImage() throws Exception {
        ProfileScreen profile = changePicture();
        profile.profilePicDialog.findViewById(R.id.image1).performClick();
        // the gallery answers with a picture the player picks
        File picked = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.RED);
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(shadowOf(profile).peekNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        host.waitFor("the uploaded picture set", () -> me().picture.startsWith("upload/profile"));
        assertTrue(PreferenceManager.getProfilePic().endsWith(me().picture));
        // the stand-in serves the picture as picked (its pixels) and cropped square
        byte[] stored = server.Files.uploads.get("/" + me().picture);
        Bitmap shown = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(30, shown.getWidth());
        assertEquals(30, shown.getHeight());
        int pixel = shown.getPixel(15, 15);
        assertTrue(Color.red(pixel) > 250 && Color.green(pixel) == 0 && Color.blue(pixel) == 0);
    }

    /** Lobby (user_img) → ProfileScreen → change picture (changed_profile_pic), the storage permissions granted. */
    ProfileScreen changePicture() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        lobby.findViewById(R.id.user_img).performClick();
        ProfileScreen profile = host.waitForScreen(ProfileScreen.class);
        host.idle(1100);
        profile.findViewById(R.id.changed_profile_pic).performClick();
        host.waitFor("the change picture dialog", () -> profile.profilePicDialog != null && profile.profilePicDialog.isShowing());
        host.idle(1100);
        return profile;
    }

    @Test
    public void miniGameTryAndCollect() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        long gems = me().gems;
        long gold = me().gold;
        MiniGame mini = startMiniRound(lobby);
        assertEquals(gems - 7, me().gems);
        dealToTheRight(mini);
        // the level reached when the player collects: its gold, or nothing when the tries ran out
        int level = me().miniGame.path("win_index").asInt();
        long won = level >= 0 && me().miniGame.path("play_try").asInt() > 0
                ? new long[] {500, 1000, 2000, 4000, 8000, 15000, 30000}[level] : 0;
        mini.collectButton.performClick();
        host.waitFor("the collected round", () -> me().miniGame == null);
        assertEquals(gold + won, me().gold);
    }

    /** A win, then the X (close): the level's gold is collected (CWA), and the play-again prompt declined ends in the lobby. */
    @Test
    public void miniGameClosedAfterAWinCollectsAndReturnsToTheLobby() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        long gold = me().gold;
        MiniGame mini = startMiniRound(lobby);
        // the server's next card is a spade: the drag to the right picks spades and wins the first level
        long seed = 0;
        while (!new java.util.Random(seed).nextBoolean()) {
            seed++;
        }
        Host.server.random.setSeed(seed);
        dealToTheRight(mini);
        assertEquals(0, mini.selectedIndex);
        mini.findViewById(R.id.close).performClick();
        host.waitFor("the collected round", () -> me().miniGame == null);
        assertEquals(gold + 500, me().gold);
        host.waitFor("the play-again prompt", () -> mini.messageDialog != null && mini.messageDialog.isShowing());
        mini.messageDialog.findViewById(R.id.alert_no).performClick();
        host.waitForScreen(DashBoard.class);
    }

    /** Lobby free gold (freegold_txt) → mini game (play_now2) → a round bought with gems (btn_bg_gold_rel). */
    MiniGame startMiniRound(DashBoard lobby) throws Exception {
        lobby.findViewById(R.id.freegold_txt).performClick();
        host.waitFor("the free gold dialog", () -> lobby.dialogHelper.bonusDialog != null && lobby.dialogHelper.bonusDialog.isShowing());
        lobby.dialogHelper.bonusDialog.findViewById(R.id.play_now2).performClick();
        MiniGame mini = host.waitForScreen(MiniGame.class);
        host.idle(1100);
        mini.findViewById(R.id.btn_bg_gold_rel).performClick();
        host.waitFor("the round", () -> !mini.gameId.isEmpty() && me().miniGame != null);
        return mini;
    }

    /** The deck's card dragged to the right (spades): the server deals one card. */
    void dealToTheRight(MiniGame mini) throws Exception {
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
    }
}
