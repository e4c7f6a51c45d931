package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import app.socket.DialogUtils;
import app.util.LoadingDialog;
import com.callalin.Activity.BuddiesScreen;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.SplashScreen;
import com.callalin.Utils.PreferenceManager;
import com.callalin.tools.Host;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.GameServer;

/** The rules the jobs rest on (issues 5 and 13): error replies, the returning player, the dropped connection. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    Host host;

    @After
    public void close() {
        host.close();
    }

    /** the server's session of the player with this id */
    static GameServer.Session session(String playerId) {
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
        assertTrue(buddies.loadingDialog.isShowing());
        host.waitFor("the alert", () -> DialogUtils.alertDialog3 != null && DialogUtils.alertDialog3.isShowing());
        Dialog alert = DialogUtils.alertDialog3;
        assertEquals("Alert", ((TextView) alert.findViewById(R.id.alert_title)).getText().toString());
        assertEquals("No player with id CBM999999", ((TextView) alert.findViewById(R.id.alert_message)).getText().toString());
        assertFalse(buddies.loadingDialog.isShowing());
        alert.findViewById(R.id.alert_yes).performClick();
        assertFalse(alert.isShowing());
    }

    @Test
    public void aReturningPlayerLogsInAtOnceAsTheSamePlayer() throws Exception {
        host = new Host();
        host.login();
        String playerId = PreferenceManager.getPlayerId();
        int players = Host.server.players.size();
        host.close();

        // the next start: SplashScreen again, with the player id stored by the first login
        host.screens.push(Robolectric.buildActivity(SplashScreen.class).setup());
        boolean[] terms = {false};
        host.waitFor("the lobby", () -> {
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
        assertEquals(0, reconnectLoaders(lobby));
        Set<UUID> before = new HashSet<>();
        for (GameServer.Session s : Host.server.sessions.values()) {
            if (s.player != null && s.player.id.equals(playerId)) {
                before.add(s.client.getSessionId());
                s.client.disconnect();
            }
        }
        host.waitFor("the player's new session", () -> Host.server.sessions.values().stream().anyMatch(s ->
                s.player != null && s.player.id.equals(playerId) && !before.contains(s.client.getSessionId())));
        host.idle(6000);
        assertTrue(reconnectLoaders(lobby) > 0);
        assertFalse(DialogUtils.gameEngine.isShowing());
        assertTrue(DialogUtils.networkClient.connected());
        assertEquals(lobby, host.top());
    }

    /** the loaders shown so far with the reconnect message */
    static long reconnectLoaders(DashBoard lobby) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog
                && ((LoadingDialog) d).messageView.getText().toString().equals(lobby.getString(R.string.reconnecting_msg))).count();
    }
}
