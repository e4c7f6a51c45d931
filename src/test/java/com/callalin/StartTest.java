/*
 * Checks that a guest login reaches the lobby showing the server's own player: the lobby's
 * user_name text picks the server-side player by name, whose login type and gold are then checked;
 * close() tears the Host down after the test.
 */
package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.callalin.Activity.DashBoard;
import com.callalin.tools.Host;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Player;

/** The start job: SplashScreen → config → socket → guest login (SP) → DashBoard showing the SP reply. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Host host;

    @After
    public void close() {
        host.close();
    }

    @Test
    public void guestReachesTheLobbyWithTheServersPlayer() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        // No player matching the shown name fails the test through orElseThrow.
        Player player = Host.server.players.values().stream()
                .filter(p -> p.name.equals(((TextView) lobby.findViewById(R.id.user_name)).getText().toString()))
                .findFirst().orElseThrow(() -> new AssertionError("the lobby shows no player of the server"));
        assertEquals("guest", player.loginType);
        // Commas are stripped and contains is used, so a shown "10,000" matches a gold of 10000
        // even with text around it.
        assertTrue(((TextView) lobby.findViewById(R.id.gold)).getText().toString()
                .replace(",", "").contains(String.valueOf(player.gold)));
    }
}
