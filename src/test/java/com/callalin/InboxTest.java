package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import app.socket.DialogUtils;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.MessageScreen;
import com.callalin.Activity.Playing;
import com.callalin.Activity.Tournament;
import com.callalin.Utils.PreferenceManager;
import com.callalin.tools.Host;
import com.callalin.tools.OtherPlayer;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Player;
import server.Screens;

/**
 * The inbox's notification buttons (issue 33): each notification as the server leaves it in the player's inbox, its
 * button tapped in the Notifications tab.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    /**
     * Set only by the tests that need a second connected player; close() disconnects it only when
     * set.
     */
    Host host;
    DashBoard lobby;
    OtherPlayer inviter;

    /** Host.close() destroys the screens without finish(), where they drop their handlers: a new process has none. */
    @Before
    public void freshProcess() {
        DailyBonus.callbackHandler = null;
        MessageScreen.handler = null;
        MessageScreen.alertDialog = null;
        Tournament.uiHandler = null;
        Playing.gameHandler = null;
        DashBoard.uiHandler = null;
    }

    @After
    public void close() {
        if (inviter != null) {
            inviter.socket.disconnect();
        }
        // a tournament joined here fills and starts no table after the test; the table and the tournament keep static
        // handlers until they finish
        me().tournamentId = "";
        // Only the table and tournament screens are finished here, so they drop their static
        // handlers before close() destroys every screen without finish().
        for (org.robolectric.android.controller.ActivityController<?> screen : host.screens) {
            if (screen.get() instanceof Playing || screen.get() instanceof Tournament) {
                screen.get().finish();
            }
        }
        // Called last: once the host is closed, the screens can no longer be finished.
        host.close();
    }

    Player me() {
        // Looked up on each call, so it always reads the server's current record for the logged-in
        // user id.
        return Host.server.players.get(PreferenceManager.getUserId());
    }

    /** Logs in; the daily bonus due at the login is closed. */
    void enterLobby() throws Exception {
        host = new Host();
        lobby = host.login();
        // The bonus screen opens only when the player has not collected on today's UTC day, so it
        // is closed here and the lobby awaited again.
        if (me().bonusCollectedOn != LobbyScreensTest.today()) {
            host.waitForScreen(DailyBonus.class).finish();
            host.waitForScreen(DashBoard.class);
        }
    }

    /** The server's notification of this type for the player, as notify leaves it (newest first in the list). */
    ObjectNode notification(String type, Player from) {
        // The notification's message is "A " plus its type, such as "A quest".
        return Screens.notify(Host.server, me(), type, "A " + type, from);
    }

    /** The lobby's inbox (top_icon4), its list as the server holds it. */
    MessageScreen openInbox() throws Exception {
        // Idles past the half second in which the lobby takes no click after coming back on top.
        host.idle(1100);
        lobby.findViewById(R.id.top_icon4).performClick();
        MessageScreen inbox = host.waitForScreen(MessageScreen.class);
        // Waits until the list shows as many rows as the server's inbox holds, so row indexes
        // match the server's order.
        host.waitFor("the notifications", () -> inbox.alertList.getAdapter() != null
                && inbox.alertList.getAdapter().getItemCount() == me().inbox.size());
        host.idle(1100);
        return inbox;
    }

    boolean listed(ObjectNode n) {
        // Jackson compares nodes by content, so an equal copy still in the inbox also counts as
        // listed.
        return me().inbox.contains(n);
    }

    static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alert_message)).getText().toString();
    }

    /** "daily bonus" video (btn_watch_video_frm): the video pays the notification's gold, the row leaves; the next waits 10 s. */
    @Test
    public void bonusVideoPaysItsGoldAndLeaves() throws Exception {
        enterLobby();
        // Added first, so the daily bonus, being newer, is row 0 and this one is row 1.
        notification("Magic bonus", null).put("gold", 1500);
        ObjectNode daily = notification("daily bonus", null).put("gold", 2000);
        MessageScreen inbox = openInbox();
        long gold = me().gold;
        TableScreensTest.row(inbox.alertList, 0).findViewById(R.id.btn_watch_video_frm).performClick();
        host.waitFor("the notification's gold", () -> me().gold == gold + 2000);
        host.waitFor("the list without it", () -> !listed(daily) && inbox.alertList.getAdapter().getItemCount() == me().inbox.size()
                && !inbox.loadingDialog.isShowing);
        host.idle(1100);
        // With the daily bonus gone, the magic bonus is row 0; tapping within 10 s shows the wait
        // alert and pays nothing.
        TableScreensTest.row(inbox.alertList, 0).findViewById(R.id.btn_watch_video_frm).performClick();
        assertTrue(MessageScreen.alertDialog.isShowing());
        assertEquals("Next Video will be available after 10 sec.", text(MessageScreen.alertDialog));
        assertEquals(gold + 2000, me().gold);
    }

    /** HouseOfLuck's collect button: the inbox closes for the lobby's House of Luck and does not open again. */
    @Test
    public void collectButtonLeavesTheInboxClosed() throws Exception {
        enterLobby();
        ObjectNode luck = notification("HouseOfLuck", null);
        MessageScreen inbox = openInbox();
        TableScreensTest.row(inbox.alertList, 0).findViewById(R.id.btn_collect).performClick();
        host.waitFor("the House of Luck", () -> lobby.dialogHelper.houseDialog != null && lobby.dialogHelper.houseDialog.isShowing());
        host.waitFor("the notification used", () -> !listed(luck));
        host.idle(1500);
        assertTrue(host.top() instanceof DashBoard);
    }

    /** league_noti's Claim Now (CR): the notification's gold, the league's alert, the row gone, the wait ended. */
    @Test
    public void leagueRewardIsPaidOnce() throws Exception {
        enterLobby();
        // The alert's text starts with "...of 5" whether the 5000 is shown as "5000" or "5,000".
        ObjectNode reward = notification("league_noti", null).put("gold", 5000).put("league", 1);
        MessageScreen inbox = openInbox();
        long gold = me().gold;
        TableScreensTest.row(inbox.alertList, 0).findViewById(R.id.btn_collect).performClick();
        host.waitFor("the reward", () -> me().gold == gold + 5000 && !listed(reward) && !inbox.loadingDialog.isShowing);
        host.waitFor("the reward's alert", () -> MessageScreen.alertDialog != null && MessageScreen.alertDialog.isShowing());
        assertTrue(text(MessageScreen.alertDialog), text(MessageScreen.alertDialog).startsWith("Your Winner from Champions League Reward of 5"));
    }

    /** quest's Claim Now (QBC isnoti): the quest's reward, its notification gone from the list, the wait ended. */
    @Test
    public void questClaimedFromTheInboxLeavesIt() throws Exception {
        enterLobby();
        inviter = new OtherPlayer(host, "Questfriend");
        me().friends.add(inviter.id);
        ObjectNode quest = notification("quest", null).put("questId", "3").put("gold", 500);
        MessageScreen inbox = openInbox();
        long gems = me().gems;
        TableScreensTest.row(inbox.alertList, 0).findViewById(R.id.btn_collect).performClick();
        // The quest id is sent as the string "3" but recorded as the number 3; the claim pays two
        // gems, not the notification's gold.
        host.waitFor("the quest's reward", () -> me().gems == gems + 2 && me().claimedQuests.contains(3));
        host.waitFor("the list without it", () -> !listed(quest) && inbox.alertList.getAdapter().getItemCount() == me().inbox.size()
                && !inbox.loadingDialog.isShowing);
    }

    /** InviteToPlaying's JOIN (HN): a seat at the inviter's waiting table, the inviter told; the invitation leaves. */
    @Test
    public void tableInvitationSeatsThePlayer() throws Exception {
        enterLobby();
        inviter = new OtherPlayer(host, "Inviter");
        // The inviter first takes a SOLO table at boot value 100, the same boot value the
        // invitation carries.
        inviter.send("PLAYGAME", new JSONObject().put("bv", 100).put("mode", "SOLO"));
        inviter.await(host, "PLAYGAME", data -> true);
        ObjectNode invitation = notification("InviteToPlaying", Host.server.players.get(inviter.id)).put("bootValue", 100);
        MessageScreen inbox = openInbox();
        TableScreensTest.row(inbox.alertList, 0).findViewById(R.id.btn_accept).performClick();
        host.waitForScreen(Playing.class);
        // The inviter receiving UJ with this player's uid shows it was told of the join.
        inviter.await(host, "UJ", data -> data.optString("uid").equals(me().id));
        assertEquals(Host.server.players.get(inviter.id).tableId, me().tableId);
        host.waitFor("the invitation used", () -> !listed(invitation));
    }

    /** InviteToTournament's ACCEPT (HN): refused (no tournament of its boot value) the reason shows and the wait ends; else TD. */
    @Test
    public void tournamentInvitationEntersItsTournament() throws Exception {
        enterLobby();
        ObjectNode invitation = notification("InviteToTournament", null).put("bootValue", 500);
        // Added after the 500 invitation, so this one is row 0 and the 500 invitation is row 1.
        ObjectNode refused = notification("InviteToTournament", null).put("bootValue", 123);
        MessageScreen inbox = openInbox();
        TableScreensTest.row(inbox.alertList, 0).findViewById(R.id.btn_accept).performClick();
        host.waitFor("the refusal", () -> DialogUtils.alertDialog3 != null && DialogUtils.alertDialog3.isShowing());
        assertEquals("No tournament of this boot value", text(DialogUtils.alertDialog3));
        host.waitFor("the inbox's wait ended", () -> !inbox.loadingDialog.isShowing);
        // A refused invitation stays in the inbox.
        assertTrue(listed(refused));
        // The refusal is closed before the next row is tapped.
        DialogUtils.alertDialog3.findViewById(R.id.alert_yes).performClick();
        host.idle(1100);
        TableScreensTest.row(inbox.alertList, 1).findViewById(R.id.btn_accept).performClick();
        host.waitForScreen(Tournament.class);
        host.waitFor("the invitation used", () -> !listed(invitation));
        assertFalse(me().tournamentId.isEmpty());
    }

    /** luckey_Spin's Claim Now (GLS isfromnoty): the lobby's wheel; its spin (CLSB) pays and uses the notification. */
    @Test
    public void luckySpinFromTheInboxUsesTheNotification() throws Exception {
        enterLobby();
        Player me = me();
        // The wheel's tasks: at least five games played and three won, a mini game, today's bonus
        // collected, and no spin yet today.
        me.gamesPlayed = Math.max(me.gamesPlayed, 5);
        me.gamesWon = Math.max(me.gamesWon, 3);
        me.miniGamesPlayed = 1;
        me.bonusCollectedOn = LobbyScreensTest.today();
        me.spunOn = 0;
        ObjectNode spin = notification("luckey_Spin", null);
        MessageScreen inbox = openInbox();
        TableScreensTest.row(inbox.alertList, 0).findViewById(R.id.btn_accept).performClick();
        // Both the wheel showing and the lobby back on top show that the inbox closed for the
        // wheel.
        host.waitFor("the open wheel", () -> host.top() == lobby && lobby.luckyHighlightLayout.getVisibility() == View.VISIBLE
                && lobby.spinButton.isEnabled());
        long gold = me.gold;
        // Read before the spin, from the segment index the wheel was given.
        long segment = Screens.SPIN_GOLD[lobby.goldIndex];
        host.idle(1100);
        lobby.spinButton.performClick();
        host.waitFor("the segment's gold, the notification used", () -> me.gold == gold + segment && !listed(spin));
    }
}
