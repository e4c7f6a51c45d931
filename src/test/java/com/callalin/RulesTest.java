package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import app.socket.DialogUtils;
import app.util.LoadingDialog;
import com.callalin.Activity.BuddiesScreen;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Playing;
import com.callalin.Activity.SplashScreen;
import com.callalin.Utils.PreferenceManager;
import com.callalin.tools.Host;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.GameServer;
import server.Player;
import server.Table;

/** The rules the jobs rest on (issues 5 and 13): error replies, the returning player, the dropped connection. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    Host host;

    @After
    public void close() {
        host.close();
    }

    /** Host.close() destroys the screens without finish(): a daily bonus pushed in one test keeps its handler for the next. */
    @Before
    public void freshProcess() {
        DailyBonus.callbackHandler = null;
    }

    /** Logs in; the daily bonus the server pushes on the day's first login is closed: the lobby on top. */
    DashBoard enterLobby() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        Player player = Host.server.players.get(PreferenceManager.getUserId());
        // The server marks the bonus by UTC epoch day, so it is pushed only when the stored day is
        // not today's.
        if (player.bonusCollectedOn != LocalDate.now(ZoneOffset.UTC).toEpochDay()) {
            host.waitForScreen(DailyBonus.class).finish();
            host.waitForScreen(DashBoard.class);
            host.idle(1000);
        }
        return lobby;
    }

    /** the server's session of the player with this id */
    static GameServer.Session session(String playerId) {
        // Sessions with no player yet are skipped; null when the player has no session.
        return Host.server.sessions.values().stream()
                .filter(s -> s.player != null && s.player.id.equals(playerId)).findFirst().orElse(null);
    }

    @Test
    public void anErrorReplyShowsTheHubsAlertAndReleasesTheLoader() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        lobby.findViewById(R.id.top_icon3).performClick();
        BuddiesScreen buddies = host.waitForScreen(BuddiesScreen.class);
        buddies.idInput.setText("CBM999999");
        buddies.idInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The loader shows at once on the editor action, before any reply.
        assertTrue(buddies.loadingDialog.isShowing());
        host.waitFor("the alert", () -> DialogUtils.alertDialog3 != null && DialogUtils.alertDialog3.isShowing());
        Dialog alert = DialogUtils.alertDialog3;
        assertEquals("Alert", ((TextView) alert.findViewById(R.id.alert_title)).getText().toString());
        assertEquals("No player with id CBM999999", ((TextView) alert.findViewById(R.id.alert_message)).getText().toString());
        // The error reply both shows the alert and hides the loader.
        assertFalse(buddies.loadingDialog.isShowing());
        alert.findViewById(R.id.alert_yes).performClick();
        assertFalse(alert.isShowing());
    }

    /**
     * Back from the lobby: it finishes and closes the connection, whose disconnect report finds no lobby handler to crash
     * on; a disconnect on purpose starts no reconnect: the server keeps no session of the player who left.
     */
    @Test
    public void leavingTheLobbyEndsWithoutACrashOrAReconnect() throws Exception {
        DashBoard lobby = enterLobby();
        String playerId = PreferenceManager.getPlayerId();
        // back: the lobby finishes (Robolectric's onBackPressed leaves a task's last screen to the system, which is not here)
        lobby.finish();
        // Waits for the server to close the session first, so the 3 s idle below counts from the
        // close.
        host.waitFor("the server's session closed", () -> session(playerId) == null);
        // the disconnect's report (1047) comes on the main looper; a reconnect's try would come within it
        host.idle(3000);
        // Still none after the idle: no reconnect opened a new session.
        assertEquals(null, session(playerId));
    }

    @Test
    public void aReturningPlayerLogsInAtOnceAsTheSamePlayer() throws Exception {
        host = new Host();
        host.login();
        String playerId = PreferenceManager.getPlayerId();
        // A second start with the stored id must not add a player to the server.
        int players = Host.server.players.size();
        host.close();

        // the next start: SplashScreen again, with the player id stored by the first login
        host.screens.push(Robolectric.buildActivity(SplashScreen.class).setup());
        // An array, so the lambda below can set it.
        boolean[] terms = {false};
        host.waitFor("the lobby", () -> {
            // Checked on every poll of the wait, so a terms dialog shown at any moment before the
            // lobby is caught.
            if (host.top() instanceof SplashScreen && ((SplashScreen) host.top()).pendingDialog != null) {
                terms[0] = true;
            }
            return host.top() instanceof DashBoard;
        });
        assertFalse("the terms dialog opened", terms[0]);
        assertEquals(players, Host.server.players.size());
        GameServer.Session session = session(playerId);
        assertTrue("the server has no session of the stored player", session != null);
        assertEquals(session.player.name, ((TextView) host.top().findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void aDroppedConnectionReconnectsAndSendsSpAgain() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        String playerId = PreferenceManager.getPlayerId();
        // No reconnect loader before the drop, so any counted later comes from this reconnect.
        assertEquals(0, reconnectLoaders(lobby));
        // The player id stays the same across the reconnect, so the new session is told apart only
        // by a client session id missing from this set.
        Set<UUID> before = new HashSet<>();
        for (GameServer.Session s : Host.server.sessions.values()) {
            if (s.player != null && s.player.id.equals(playerId)) {
                before.add(s.client.getSessionId());
                s.client.disconnect();
            }
        }
        host.waitFor("the player's new session", () -> Host.server.sessions.values().stream().anyMatch(s ->
                s.player != null && s.player.id.equals(playerId) && !before.contains(s.client.getSessionId())));
        // Six seconds for the reconnect to finish before the loader and engine dialog are checked.
        host.idle(6000);
        assertTrue(reconnectLoaders(lobby) > 0);
        assertFalse(DialogUtils.gameEngine.isShowing());
        assertTrue(DialogUtils.networkClient.connected());
        assertEquals(lobby, host.top());
    }

    /** Lobby play (mode_button1) → the table, bid → the connection drops at this player's throw → reconnect: the table is back, the throw goes on. */
    @Test
    public void aDroppedConnectionAtTheTableRejoinsTheRunningGame() throws Exception {
        DashBoard lobby = enterLobby();
        Player player = Host.server.players.get(PreferenceManager.getUserId());
        lobby.findViewById(R.id.mode_button1).performClick();
        host.waitFor("the lucky-card dialog", () -> DialogUtils.alertDialog2 != null && DialogUtils.alertDialog2.isShowing());
        DialogUtils.alertDialog2.findViewById(R.id.alert_close).performClick();
        Playing table = host.waitForScreen(Playing.class);
        host.waitFor("the bid buttons", () -> table.bidPhase && table.bidLayer.getVisibility() == View.VISIBLE);
        table.bidButtons[2].performClick();
        host.waitFor("this player's turn to throw", () -> table.cardsReset);

        // the connection drops at the turn; after the reconnect SP names the running table and RGTI brings it up to date
        Table running = Table.running(player);
        int seat = running.seatOf(player);
        // The seat's hand list is kept as it is; the checks after the throw expect this list to no
        // longer hold the thrown card and to equal the screen's hand.
        List<String> hand = running.seats[seat].hand;
        // Kept by identity: a different timer object after the rejoin means a new turn was
        // started, not the one from before the drop.
        Object turnBefore = table.turnTimer;
        for (GameServer.Session s : Host.server.sessions.values()) {
            // Compared by identity: the server's Player object for this user, in every session it
            // has.
            if (s.player == player) {
                s.client.disconnect();
            }
        }
        host.waitFor("the turn again after the rejoin", () -> table.turnTimer != turnBefore && table.cardsReset);
        host.idle(6000);
        assertEquals(table, host.top());
        assertEquals(player.tableId, Playing.gameId);
        assertEquals(seat, Playing.selfSeat);
        assertEquals(hand, table.handCards2);
        // The third bid button, clicked before the drop, set a bid of 3 that survives the rejoin.
        assertEquals(3, table.bids[seat]);

        // play goes on: the server takes the throw
        int i = 0;
        // Finds the first card enabled for this turn.
        while (!table.bottomCardViews[i].isEnabled()) {
            i++;
        }
        String card = table.handCards2.get(i);
        // The card is clicked twice, 300 ms apart; the wait below expects it out of the hand after
        // the second click.
        table.bottomCardViews[i].performClick();
        host.idle(300);
        table.bottomCardViews[i].performClick();
        host.waitFor("the thrown card", () -> !table.handCards2.contains(card));
        assertFalse(hand.contains(card));
        assertEquals(hand, table.handCards2);

        // leave the table (the next login starts in the lobby)
        table.findViewById(R.id.menu_btn).performClick();
        table.waitDialog.findViewById(R.id.menu_leave).performClick();
        // An empty tableId means the server has unseated the player, so the next login starts in
        // the lobby.
        host.waitFor("the lobby", () -> host.top() instanceof DashBoard && player.tableId.isEmpty());
        assertFalse(lobby.loader.isShowing());
    }

    /** the loaders shown so far with the reconnect message */
    static long reconnectLoaders(DashBoard lobby) {
        // Counts every dialog shown since the test began, dismissed ones too, so a reconnect
        // loader that has already closed still counts.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog
                && ((LoadingDialog) d).messageView.getText().toString().equals(lobby.getString(R.string.reconnecting_msg))).count();
    }
}
