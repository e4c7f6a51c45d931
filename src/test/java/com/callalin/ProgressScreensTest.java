package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import app.socket.DialogUtils;
import app.ui.list.QuestAdapter;
import app.ui.list.ThemeItemAdapter;
import app.util.AppState;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.Playing;
import com.callalin.Activity.QuestScreen;
import com.callalin.Activity.ResultScreen;
import com.callalin.Activity.StarPlayer;
import com.callalin.Activity.Tournament;
import com.callalin.Activity.VipLevel;
import com.callalin.tools.Host;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.GameServer;
import server.Player;

/** The lobby's progress screens (issue 12): quests, star player, theme store, tournament and VIP levels. */
@RunWith(RobolectricTestRunner.class)
public class ProgressScreensTest {
    Host host;
    DashBoard lobby;
    Player player;

    @After
    public void close() {
        if (player != null) {
            // a tournament joined here fills and starts no table after the test
            player.tournamentId = "";
        }
        // the table, the result and the tournament keep static handlers until they finish: finish them for the next test
        for (org.robolectric.android.controller.ActivityController<?> screen : host.screens) {
            if (screen.get() instanceof Playing || screen.get() instanceof ResultScreen || screen.get() instanceof Tournament) {
                screen.get().finish();
            }
        }
        host.close();
    }

    @Test
    public void questClaimAddsTheRewardOnce() throws Exception {
        enterLobby();
        // The first quest is made claimable again. The games count is raised to at least 3 and
        // never lowered.
        player.claimedQuests.remove(0);
        player.gamesPlayed = Math.max(player.gamesPlayed, 3);
        long gold = player.gold, gems = player.gems;
        lobby.findViewById(R.id.top_icon1).performClick();
        QuestScreen quests = host.waitForScreen(QuestScreen.class);
        host.idle(1000);
        QuestAdapter.QuestViewHolder row = (QuestAdapter.QuestViewHolder) quests.taskList.findViewHolderForAdapterPosition(0);
        assertTrue(row.claimButton.isEnabled());
        row.claimButton.performClick();
        // The reward is 2 gems and 500 gold.
        host.waitFor("the quest's reward", () -> player.gems == gems + 2);
        host.idle(1000);
        assertEquals(gold + 500, player.gold);
        row = (QuestAdapter.QuestViewHolder) quests.taskList.findViewHolderForAdapterPosition(0);
        // After the claim the row reads claimed and its button is disabled, so the reward cannot
        // be taken twice.
        assertEquals("All are claimed.", row.completeText.getText().toString());
        assertFalse(row.claimButton.isEnabled());
    }

    @Test
    public void starPlayerPaysJoinsAndPlaysAStarGame() throws Exception {
        enterLobby();
        // A fresh star run: unpaid, with no games played.
        player.starPaid = false;
        player.starPlayed = 0;
        long notes = player.notes;
        lobby.findViewById(R.id.smode_button2).performClick();
        StarPlayer star = host.waitForScreen(StarPlayer.class);
        host.idle(1500);
        assertEquals(View.VISIBLE, star.payNoteLayout.getVisibility());
        star.findViewById(R.id.pay_note_lin).performClick();
        host.waitFor("the star run paid", () -> star.progressLayout.getVisibility() == View.VISIBLE);
        assertTrue(player.starPaid);
        // Paying the run costs 2 notes.
        assertEquals(notes - 2, player.notes);
        assertEquals("0/5 Games", star.progressText.getText().toString());
        host.idle(1000);
        star.findViewById(R.id.progress_rel).performClick();
        host.idle(1100);
        // the mode ticked in its group: Joker
        star.modeDialog.findViewById(R.id.RB_joker_mode).performClick();
        star.modeDialog.findViewById(R.id.yes).performClick();
        host.waitForScreen(Playing.class);
        assertEquals("SOLOJOKER", new JSONObject(AppState.tableJson).getString("mode"));
        // A star game counts only at its end, not when it is dealt.
        assertEquals(0, player.starPlayed);
        assertFalse(player.tableId.isEmpty());
        // played to its end, the game counts in the run
        play("the star game's result", () -> host.top() instanceof ResultScreen);
        assertEquals(1, player.starPlayed);
    }

    @Test
    public void themeStoreAppliesAnOwnedTheme() throws Exception {
        enterLobby();
        player.themes.add("Wood");
        player.theme = "Classic";
        lobby.findViewById(R.id.ic_shop).performClick();
        host.idle(1000);
        DashboardDialogs.chipsDialog.findViewById(R.id.shop_frm1).performClick();
        host.waitFor("the theme store", () -> DialogUtils.themeDialog != null && DialogUtils.themeDialog.isShowing());
        host.idle(1000);
        // Position of Wood in the store list; the name is checked below.
        int wood = 3;
        // Scrolled first so the row is bound; RecyclerView has no view holder for a position that
        // is not laid out.
        DialogUtils.cardRecycler.scrollToPosition(wood);
        host.idle(500);
        ThemeItemAdapter.ThemeViewHolder row = (ThemeItemAdapter.ThemeViewHolder) DialogUtils.cardRecycler.findViewHolderForAdapterPosition(wood);
        assertEquals("Wood", row.themeName.getText().toString());
        row.purchaseIcon.performClick();
        host.waitFor("Wood in use", () -> player.theme.equals("Wood"));
        host.waitFor("Wood shown as selected", () -> {
            // May be null while the list rebinds after the change.
            ThemeItemAdapter.ThemeViewHolder r = (ThemeItemAdapter.ThemeViewHolder) DialogUtils.cardRecycler.findViewHolderForAdapterPosition(wood);
            return r != null && r.selectedOverlay.getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void tournamentRowEntersATournamentPlaysItsTablesAndShowsTheResult() throws Exception {
        enterLobby();
        long gold = player.gold;
        lobby.findViewById(R.id.mode_button5).performClick();
        Tournament tournament = host.waitForScreen(Tournament.class);
        host.idle(1000);
        // Row 0 has a boot value of 500.
        tournament.battleSlot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play_event_txty).performClick();
        host.waitFor("the tournament's places", () -> !tournament.players.isEmpty());
        assertFalse(player.tournamentId.isEmpty());
        assertEquals(player.tournamentId, tournament.tourId);
        assertTrue(tournament.players.stream().anyMatch(p -> p.getUserId().equals(player.id)));
        assertEquals(View.VISIBLE, tournament.playerJoinRel.getVisibility());
        // the prizes of the final's places: the first wins ten boot values
        assertEquals("5000", tournament.chipValues[0].getText().toString());

        // the places fill: the tournament's table opens, the player's group sits down, the entry is paid, it is dealt
        Playing table = host.waitForScreen(Playing.class);
        host.waitFor("the bid buttons", () -> table.canAct && table.bidPhase);
        // The entry, the row's boot of 500, is paid when the table is dealt.
        assertEquals(gold - 500, player.gold);
        // The next seat is taken by one of the tournament's players.
        assertTrue(tournament.players.stream().anyMatch(p -> p.getUserId().equals(table.seatUids[(Playing.selfSeat + 1) % 4])));

        // the connection drops at the table: after the reconnect TRGTI brings the tournament's table back
        Object turnBefore = table.turnTimer;
        for (GameServer.Session s : Host.server.sessions.values()) {
            if (s.player == player) {
                s.client.disconnect();
            }
        }
        host.waitFor("the turn again after the rejoin", () -> table.turnTimer != turnBefore && table.bidPhase);

        // the stages played to the end: the tournament shows the final's places
        play("the tournament's result", () -> host.top() instanceof Tournament && ((Tournament) host.top()).isWinTournament);
        Tournament result = (Tournament) host.top();
        // The final seats 4 players.
        assertEquals(4, result.round2Players.size());
        for (View place : result.winnerTxts) {
            assertEquals(View.VISIBLE, place.getVisibility());
        }
    }

    /** A row whose boot value the player's gold does not cover: the server's refusal, its alert, and the screen's wait ends. */
    @Test
    public void tournamentRefusedForTheBootValueEndsTheScreensWait() throws Exception {
        enterLobby();
        // 8,000 covers rows 0 to 2 but not row 3's 10,000.
        player.gold = 8000;
        lobby.findViewById(R.id.mode_button5).performClick();
        Tournament tournament = host.waitForScreen(Tournament.class);
        host.idle(1000);
        // the rows' boot values: 500, 1,000, 5,000, 10,000
        tournament.battleSlot.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.play_event_txty).performClick();
        // The screen's wait shows at once, before the server answers.
        assertTrue(tournament.dataHelper.isShowing());
        host.waitFor("the refusal", () -> DialogUtils.alertDialog3 != null && DialogUtils.alertDialog3.isShowing());
        DialogUtils.alertDialog3.findViewById(R.id.alert_yes).performClick();
        host.idle(500);
        assertFalse(tournament.dataHelper.isShowing());
        // A refused row leaves the player out of any tournament.
        assertTrue(player.tournamentId.isEmpty());
    }

    @Test
    public void vipLevelShowsTheLevelsAndTheProgress() throws Exception {
        enterLobby();
        // Level 2 with 40 points shows "40/200". The bar takes the points themselves, 40, not 20
        // percent.
        player.vipLevel = 2;
        player.vipPoints = 40;
        lobby.findViewById(R.id.vip_lvl_frm).performClick();
        VipLevel vip = host.waitForScreen(VipLevel.class);
        host.idle(500);
        assertEquals("Silver", vip.nameViews[0].getText().toString());
        assertEquals("Royal", vip.nameViews[5].getText().toString());
        // the server's column titles, one a header
        assertEquals("Level", vip.headerViews[0].getText().toString());
        assertEquals("Refer", vip.headerViews[4].getText().toString());
        assertEquals("40/200", vip.progressText.getText().toString());
        assertEquals(40, vip.progressBar.getProgress());
        // closed, it opens again at the next tap
        vip.findViewById(R.id.close).performClick();
        host.waitForScreen(DashBoard.class);
        host.idle(1100);
        // The return to the lobby has to leave its loader closed, or the second tap would not open
        // VipLevel.
        assertFalse("the lobby's loader", lobby.loader.isShowing());
        lobby.findViewById(R.id.vip_lvl_frm).performClick();
        // A new VipLevel instance, not the one closed.
        host.waitFor("VipLevel again", () -> host.top() instanceof VipLevel && host.top() != vip);
    }

    /** Plays this player's turns at the table on top (the lowest bid, the first playable card) until the condition holds. */
    void play(String what, BooleanSupplier done) throws Exception {
        host.waitFor(what, () -> {
            if (host.top() instanceof DailyBonus) {
                // pushed again by the login of a reconnect: closed, as at the start
                host.top().finish();
            }
            if (host.top() instanceof Playing) {
                Playing table = (Playing) host.top();
                // A selected card is thrown; otherwise the first playable card is selected.
                int i = table.selectedCardIndex >= 0 ? table.selectedCardIndex : table.firstPlayableIndex();
                if (table.bidPhase) {
                    table.bidButtons[0].performClick();
                } else if (table.cardsReset && table.bottomCardViews[i].isEnabled()) {
                    table.bottomCardViews[i].performClick();
                }
            }
            // Checked after acting, so one poll can play a turn and then end the wait.
            return done.getAsBoolean();
        });
    }

    /**
     * Logs in as a guest and returns to the lobby. The daily bonus opens over the lobby a moment after a login on a
     * day it was not collected (possibly while Host.login still idles): it is closed unseen, it is no job here.
     */
    void enterLobby() throws Exception {
        host = new Host();
        try {
            host.login();
        } catch (ClassCastException dailyBonusOnTop) {
            // the daily bonus opened before login() returned
        }
        // Finds the lobby among the screens, since login() may throw before returning it.
        for (Object screen : host.screens.stream().map(c -> c.get()).toArray()) {
            if (screen instanceof DashBoard) {
                lobby = (DashBoard) screen;
            }
        }
        String name = ((TextView) lobby.findViewById(R.id.user_name)).getText().toString();
        // Found by the name the lobby shows, as login() gave back no lobby to read the user id
        // from.
        player = Host.server.players.values().stream().filter(p -> p.name.equals(name)).findFirst()
                .orElseThrow(() -> new AssertionError("the lobby shows no player of the server"));
        if (player.bonusCollectedOn != LocalDate.now(ZoneOffset.UTC).toEpochDay()) {
            host.waitForScreen(DailyBonus.class).finish();
            host.waitForScreen(DashBoard.class);
        }
        // Lets the lobby settle after the bonus screen closes.
        host.idle(1000);
    }
}
