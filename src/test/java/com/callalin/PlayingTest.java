package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.socket.DialogUtils;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ResultScreen;
import com.callalin.Utils.PreferenceManager;
import com.callalin.tools.Host;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Lobby;
import server.Player;

/** The table (issue 9): lobby play → Playing, deal, bids and throws on the stand-in server, ResultScreen, play again. */
@RunWith(RobolectricTestRunner.class)
public class PlayingTest {
    /**
     * Set by lobby(); close() also uses it, so every test has to log in through lobby() or
     * openTable().
     */
    Host host;
    Player player;
    /** the round this player last bid in */
    int bidRound;

    /**
     * Playing and ResultScreen are finished before host.close(), so their static handlers are gone
     * before the next test's Host starts.
     */
    @After
    public void close() {
        // the table and the result keep static handlers until they finish: finish them for the next test
        for (org.robolectric.android.controller.ActivityController<?> screen : host.screens) {
            if (screen.get() instanceof Playing || screen.get() instanceof ResultScreen) {
                screen.get().finish();
            }
        }
        host.close();
    }

    @Test
    public void lobbyPlayDealsBidsThrowsEndsInResultAndPlaysAgain() throws Exception {
        Playing table = openTable();
        // Read once at the deal; the same boot is charged again on play again, and the game's end
        // pays it back.
        long boot = Playing.bidValue;
        long goldAtDeal = player.gold;
        int games = player.gamesPlayed;
        // the game's xp (10 at least) reaches the next level (Lobby.LEVEL_XP times the level)
        int level = player.level;
        player.xp = Lobby.LEVEL_XP * level - 10;

        // the bid: the bid buttons show on this player's turn; the server's echo puts it on the seat
        host.waitFor("the bid buttons", () -> table.bidPhase && table.bidLayer.getVisibility() == View.VISIBLE);
        // Index 2 is the bid of 3 that the seat check below expects.
        table.bidButtons[2].performClick();
        // Recorded so playUntil does not bid a second time in this round.
        bidRound = table.round;
        host.waitFor("the bid on the seat", () -> table.bids[Playing.selfSeat] == 3);
        // Seat 0 is always this player: tricks won so far over the bid, 0 of 3.
        assertEquals("0/3", table.seatScores[0].getText().toString());
        assertEquals(View.GONE, table.bidLayer.getVisibility());

        // the round's first card turn, left alone: the turn's timer throws a card
        host.waitFor("this player's turn to throw", () -> table.cardsReset);
        // 13 dealt minus the one the timer threw gives 12.
        host.waitFor("the card the turn's timer threw", () -> table.handCards2.size() == 12);

        // a card: a tap selects it, a second throws it; the server's echo takes it out of the hand
        host.waitFor("this player's next turn to throw", () -> table.cardsReset);
        int i = firstEnabledCard(table);
        String card = table.handCards2.get(i);
        // tap() clicks twice, so the selected card is thrown at once.
        tap(table, i);
        host.waitFor("the thrown card", () -> !table.handCards2.contains(card));
        assertEquals(11, table.handCards2.size());
        // With 11 cards left, slots 11 and 12 of the 13 card views are empty; slot 11 is the first
        // to hide.
        assertEquals(View.GONE, table.bottomCardViews[11].getVisibility());

        // the round's scoreboard stays up until the next round is dealt
        playUntil("the scoreboard of round 1", () -> table.resultDialog != null && table.resultDialog.isShowing());
        // A second of idling must not close the scoreboard, and round 1 shows the next deal has
        // not come.
        host.idle(1000);
        assertTrue(table.resultDialog.isShowing());
        assertEquals(1, table.round);

        // the rest of the game, round by round, up to the result
        while (!(host.top() instanceof ResultScreen)) {
            int round = table.round;
            // round is fixed for this pass, so the lambda compares against the round the pass
            // started in.
            playUntil("the end of round " + round, () -> host.top() instanceof ResultScreen || table.round > round);
        }
        host.waitFor("the result", () -> ((ResultScreen) host.top()).resultData != null);
        ResultScreen result = (ResultScreen) host.top();
        JSONObject mine = row(result.resultData.getJSONArray("score"));
        // The shown score is the row's total formatted by Playing.points.
        assertEquals(Playing.points(mine.getInt("total")), result.scoreText.getText().toString());
        assertEquals(games + 1, player.gamesPlayed);
        // The deal already took the boot. Example: boot 500, row gold 1,200, level 3 gives
        // goldAtDeal + 1,200 + 500 + LEVEL_GOLD × 4.
        assertEquals(goldAtDeal + mine.getLong("gold") + boot + Lobby.LEVEL_GOLD * (level + 1), player.gold);
        // the level-up: its dialog over the lobby, the lobby's new level
        assertEquals(level + 1, player.level);
        DashBoard lobby = host.screen(DashBoard.class);
        host.waitFor("the level-up", () -> lobby.dialogHelper.levelUpDialog != null && lobby.dialogHelper.levelUpDialog.isShowing());
        assertEquals(lobby.getString(R.string.lvl_dash, level + 1), lobby.levelLabel.getText().toString());

        // play again: the same table, a new game dealt
        long goldBefore = player.gold;
        result.findViewById(R.id.result_play_again).performClick();
        // The same Playing instance is dealt again: round back to 1 and a full hand of 13.
        host.waitFor("a new deal", () -> host.top() instanceof Playing && table.round == 1 && table.handCards2.size() == 13);
        // Play again charges the boot once more.
        assertEquals(goldBefore - boot, player.gold);
        assertEquals("Round 1/" + table.maxScore, table.roundText.getText().toString());
    }

    @Test
    public void aCardThatDoesNotFollowSuitIsRefused() throws Exception {
        Playing table = openTable();
        // play on until another seat led a suit this player holds, with other suits in the hand too
        int[] off = {-1};
        playUntil("a trick to follow", () -> {
            off[0] = -1;
            // Counts only this player's turn, in a trick another seat has opened.
            if (!table.cardsReset || table.ledSuit == null || table.trickCount == 0) {
                return false;
            }
            boolean holdsLed = false;
            for (int k = 0; k < table.handCards2.size(); k++) {
                // A card's string starts with its suit, so a prefix match against ledSuit finds
                // the led suit.
                if (table.handCards2.get(k).startsWith(table.ledSuit)) {
                    holdsLed = true;
                } else {
                    off[0] = k;
                }
            }
            // Another suit may only be refused while the hand still holds the led suit, so both
            // are needed.
            return holdsLed && off[0] >= 0;
        });
        String card = table.handCards2.get(off[0]);
        int size = table.handCards2.size();
        // the hand shows the card as not playable
        assertFalse(table.bottomCardViews[off[0]].isEnabled());
        // thrown all the same, the server refuses it and says why; the card stays in the hand
        tap(table, off[0]);
        host.waitFor("the server's refusal", () -> DialogUtils.alertDialog3 != null && DialogUtils.alertDialog3.isShowing());
        assertEquals("You must follow the suit that was led",
                ((TextView) DialogUtils.alertDialog3.findViewById(R.id.alert_message)).getText().toString());
        // Gives any echo time to arrive before the hand is checked unchanged.
        host.idle(500);
        assertEquals(size, table.handCards2.size());
        assertTrue(table.handCards2.contains(card));
        // The refusal leaves the turn with this player.
        assertTrue(table.cardsReset);
    }

    /**
     * Lobby → normal rooms (chips1): each slot shows the game's entry and the first place's win; the Joker tab → a slot →
     * the lucky-card offer closed → a joker table.
     */
    @Test
    public void bootDialogJokerTabOpensAJokerTable() throws Exception {
        DashBoard lobby = lobby();
        lobby.findViewById(R.id.chips1).performClick();
        host.waitFor("the boot values", () -> lobby.bootPager != null && lobby.bootPager.getChildCount() > 0);
        // Slot 0: an entry of 500 and a first-place win of 1,500, three times the entry.
        assertEquals(PreferenceManager.formatAmount(500), lobby.modeValues[0].getText().toString());
        assertEquals(PreferenceManager.formatAmount(1500), lobby.buttonValues[0].getText().toString());
        lobby.bootDialog.findViewById(R.id.RB_katte_mode).performClick();
        assertEquals("SOLOJOKER", lobby.gameMode);
        host.idle(1000);
        lobby.bootPager.getChildAt(0).findViewById(R.id.back_boot1).performClick();
        host.waitFor("the lucky-card dialog", () -> DialogUtils.alertDialog2 != null && DialogUtils.alertDialog2.isShowing());
        DialogUtils.alertDialog2.findViewById(R.id.alert_close).performClick();
        host.waitForScreen(Playing.class);
        // The mode chosen in the lobby reaches the table through the static Playing.gameMode.
        assertEquals("SOLOJOKER", Playing.gameMode);
    }

    @Test
    public void theTableSoundSwitchIsKept() throws Exception {
        Playing table = openTable();
        table.findViewById(R.id.menu_btn).performClick();
        Switch sound = table.waitDialog.findViewById(R.id.menu_sound);
        boolean on = sound.isChecked();
        sound.performClick();
        // The switch has to change both the server's player record and the local preference.
        host.waitFor("the switched setting kept", () -> player.sound != on && PreferenceManager.isSoundEnabled() != on);
        table.waitDialog.findViewById(R.id.menu_close).performClick();
        table.findViewById(R.id.menu_btn).performClick();
        // Reopened after closing, the menu has to read the kept value, not the old one.
        assertEquals(!on, ((Switch) table.waitDialog.findViewById(R.id.menu_sound)).isChecked());
    }

    @Test
    public void tableChatSendsAQuickMessageAndAnEmoji() throws Exception {
        Playing table = openTable();
        table.findViewById(R.id.chat_btn).performClick();
        host.idle(500);
        View message = ((RecyclerView) table.chatDialog.findViewById(R.id.chat_list)).findViewHolderForAdapterPosition(0).itemView;
        String text = ((TextView) message.findViewById(R.id.single_msg)).getText().toString();
        message.findViewById(R.id.single_msg_lin).performClick();
        // Seat 0 is this player's seat.
        host.waitFor("the message at this player's seat", () -> table.chatBubbles[0].getVisibility() == View.VISIBLE);
        assertEquals(text, table.chatBubbles[0].getText().toString());

        // the first emoji pack: its images, and the one sent shown at the seat
        host.waitFor("the message gone", () -> table.chatBubbles[0].getVisibility() == View.GONE);
        table.findViewById(R.id.chat_btn).performClick();
        host.idle(1100);
        // Frame 0 holds the quick messages; frame 1 is the first emoji pack.
        table.chatFrames[1].performClick();
        host.idle(500);
        View emoji = ((RecyclerView) table.chatDialog.findViewById(R.id.chat_list)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Emoji);
        // A set background shows the pack's image was bound.
        assertNotNull(emoji.getBackground());
        emoji.performClick();
        host.waitFor("the emoji at this player's seat", () -> table.seatEmojis[0].getVisibility() == View.VISIBLE);
        assertNotNull(table.seatEmojis[0].getDrawable());
    }

    /** Logs in; the daily bonus the server pushes over the lobby is closed. */
    private DashBoard lobby() throws Exception {
        host = new Host();
        DashBoard lobby = host.login();
        // A player missing from the server fails here rather than in a later step.
        player = Host.server.players.get(PreferenceManager.getUserId());
        assertNotNull(player);
        // The bonus day is a UTC epoch day. On any other day the server pushes DailyBonus, which
        // is closed here.
        if (player.bonusCollectedOn != LocalDate.now(ZoneOffset.UTC).toEpochDay()) {
            host.waitForScreen(DailyBonus.class).finish();
            host.waitForScreen(DashBoard.class);
            host.idle(1000);
        }
        return lobby;
    }

    /** Lobby → normal mode (mode_button1, the saved boot value) → the lucky-card offer closed → the table, dealt. */
    private Playing openTable() throws Exception {
        DashBoard lobby = lobby();
        // Gold before the tap. The boot is taken at the deal, checked below.
        long gold = player.gold;
        // a first tap on normal mode: the login's boot values reached the lobby
        lobby.findViewById(R.id.mode_button1).performClick();
        host.waitFor("the lucky-card dialog", () -> DialogUtils.alertDialog2 != null && DialogUtils.alertDialog2.isShowing());
        DialogUtils.alertDialog2.findViewById(R.id.alert_close).performClick();
        Playing table = host.waitForScreen(Playing.class);
        // Dealt means 13 cards and the turn timer shown.
        host.waitFor("the deal", () -> table.handCards2.size() == 13 && table.isTimerRunning.getVisibility() == View.VISIBLE);
        assertEquals(player.tableId, Playing.gameId);
        assertEquals(gold - Playing.bidValue, player.gold);
        for (int s = 0; s < 4; s++) {
            assertFalse(table.seatNames[s].getText().toString().isEmpty());
        }
        assertEquals(player.name, table.seatNames[0].getText().toString());
        return table;
    }

    /** Plays this player's turns (the lowest bid; the first playable card, tapped twice) until the condition holds. */
    private void playUntil(String what, BooleanSupplier done) throws Exception {
        host.waitFor(what, () -> {
            if (done.getAsBoolean()) {
                return true;
            }
            if (!(host.top() instanceof Playing)) {
                return false;
            }
            Playing table = (Playing) host.top();
            // Bids once per round. bidRound changes only when lastEventTime shows the click was
            // taken.
            if (table.bidPhase && bidRound != table.round) {
                long last = table.lastEventTime;
                table.bidButtons[0].performClick();
                if (table.lastEventTime != last) {
                    bidRound = table.round;
                }
            } else if (table.cardsReset) {
                // A selected card is clicked again to throw it; otherwise the first enabled card
                // is selected. Two polls therefore make one throw.
                int i = table.selectedCardIndex >= 0 ? table.selectedCardIndex : firstEnabledCard(table);
                // i is -1 when no card is enabled, and then nothing is clicked.
                if (i >= 0 && table.bottomCardViews[i].isEnabled()) {
                    table.bottomCardViews[i].performClick();
                }
            }
            return false;
        });
    }

    private void tap(Playing table, int i) throws Exception {
        table.bottomCardViews[i].performClick();
        host.idle(300);
        // The second click follows only if the first one left this card selected.
        if (table.selectedCardIndex == i) {
            table.bottomCardViews[i].performClick();
        }
    }

    private static int firstEnabledCard(Playing table) {
        for (int i = 0; i < table.handCards2.size(); i++) {
            if (table.bottomCardViews[i].isEnabled()) {
                return i;
            }
        }
        // -1 when no card is enabled.
        return -1;
    }

    private static JSONObject row(JSONArray score) throws Exception {
        for (int i = 0; i < score.length(); i++) {
            if (score.getJSONObject(i).getString("uid").equals(PreferenceManager.getUserId())) {
                return score.getJSONObject(i);
            }
        }
        // Fails the test when no row has this player's uid.
        throw new AssertionError("the result has no row of this player");
    }
}
