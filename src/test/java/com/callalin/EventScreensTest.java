package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.util.ScratchView;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Event10;
import com.callalin.Activity.LottoLandScreen;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ResultScreen;
import com.callalin.Activity.SevanslotMachine;
import com.callalin.Utils.PreferenceManager;
import com.callalin.tools.Host;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import server.Player;
import server.Screens;

/** The event screens: the 10-10 event (ED), the 9-line slot (PlaySPIN → SMI) and Lotto Land (GLL → OTN). */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {
    /**
     * Set by lobby(). Each test must call lobby() first, or close() fails.
     */
    Host host;

    @After
    public void close() {
        // the table and the result keep static handlers until they finish: finish them for the next test
        for (ActivityController<?> screen : host.screens) {
            // These screens keep static handlers, so they are finished here for the next test.
            if (screen.get() instanceof Playing || screen.get() instanceof ResultScreen) {
                screen.get().finish();
            }
        }
        // Statics outlive the test in the same JVM, so they are reset to the lobby defaults.
        Host.server.league = 0;
        DashBoard.gameMode2 = 0;
        host.close();
    }

    /**
     * Logs in with this league slot in the lobby (GameServer.league); the daily bonus the server pushes after the login
     * is closed unclaimed and not pushed again.
     */
    private DashBoard lobby(int league) throws Exception {
        host = new Host();
        Host.server.league = league;
        try {
            // login() casts the top screen to the lobby. The daily bonus may already be on top.
            host.login();
        } catch (ClassCastException dailyBonusOnTop) {
            // the daily bonus opened before login() returned
        }
        DashBoard lobby = (DashBoard) host.screens.stream().map(c -> c.get()).filter(a -> a instanceof DashBoard)
                .findFirst().orElseThrow(() -> new AssertionError("no lobby"));
        Player player = player(lobby);
        // The bonus is pushed only when it was not collected on today's UTC epoch day. Setting
        // today's day keeps it from being pushed again.
        if (player.bonusCollectedOn != LocalDate.now(ZoneOffset.UTC).toEpochDay()) {
            host.waitForScreen(DailyBonus.class).finish();
            host.waitForScreen(DashBoard.class);
            player.bonusCollectedOn = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        }
        host.idle(500);
        return lobby;
    }

    /** The server's player the lobby shows. */
    private static Player player(DashBoard lobby) {
        String name = ((TextView) lobby.findViewById(R.id.user_name)).getText().toString();
        return Host.server.players.values().stream().filter(p -> p.name.equals(name)).findFirst()
                .orElseThrow(() -> new AssertionError("the lobby shows no player of the server"));
    }

    private static long number(View text) {
        // Keeps only the digits, so "+2,000" gives 2000. A minus sign is lost, and text with no
        // digits throws.
        return Long.parseLong(((TextView) text).getText().toString().replaceAll("[^0-9]", ""));
    }

    /** Plays this player's turns at the table on top (the lowest bid, the first playable card) until done. */
    private void playUntil(String what, BooleanSupplier done) throws Exception {
        // A one-element array so the lambda can change it. Starting at -1 means the first bid
        // round always bids.
        int[] bidRound = {-1};
        host.waitFor(what, () -> {
            if (done.getAsBoolean()) {
                return true;
            }
            if (!(host.top() instanceof Playing)) {
                return false;
            }
            Playing table = (Playing) host.top();
            // One bid per round, always the lowest option, bidButtons[0].
            if (table.bidPhase && bidRound[0] != table.round) {
                bidRound[0] = table.round;
                table.bidButtons[0].performClick();
            } else if (table.cardsReset) {
                // Uses the selected card, or otherwise the first enabled card. The loop stops as
                // soon as i is 0 or more.
                int i = table.selectedCardIndex;
                for (int k = 0; i < 0 && k < table.handCards2.size(); k++) {
                    i = table.bottomCardViews[k].isEnabled() ? k : -1;
                }
                // Checked again because the selected card may be disabled.
                if (i >= 0 && table.bottomCardViews[i].isEnabled()) {
                    table.bottomCardViews[i].performClick();
                }
            }
            // false keeps waitFor polling until done holds.
            return false;
        });
    }

    /**
     * Lobby event button → ED → Event10; play → PLAYGAME isleague 2: the seats fill and the event's table opens; the game
     * played to its result, the next ED scores it: a win climbs a slot, a loss ends the run; the reward is collected (ECSR).
     */
    @Test
    public void eventSeatsFillTheGameIsPlayedAndScored() throws Exception {
        DashBoard lobby = lobby(2);
        Player player = player(lobby);
        int won = player.gamesWon;
        // a run one win in: the first slot won and collected
        player.eventStep = 1;
        lobby.findViewById(R.id.btn_event).performClick();
        // closed while its intro is typed (the first visit), the event leaves nothing running behind it
        Event10 intro = host.waitForScreen(Event10.class);
        // Long enough to close the event while its intro is still being typed.
        host.idle(1100);
        intro.findViewById(R.id.back_btn).performClick();
        host.waitFor("the lobby", () -> host.top() == lobby);
        // Gives anything the closed intro left running time to show itself before the second
        // visit.
        host.idle(3000);
        lobby.findViewById(R.id.btn_event).performClick();
        host.waitFor("the event again", () -> host.top() instanceof Event10 && host.top() != intro);
        Event10 event = (Event10) host.top();
        host.idle(1500);
        event.playButton.performClick();
        // Four seats: this player and the three names checked below.
        host.waitFor("the event's seats to fill", () -> event.players.size() == 4);
        Set<String> names = new HashSet<>();
        for (TextView name : event.playerNames) {
            names.add(name.getText().toString());
        }
        assertEquals(Set.of(player.name, "Rahul", "Priya", "Amit"), names);

        // the event's table opens at the event's boot value; the event screen under it goes
        Playing table = host.waitForScreen(Playing.class);
        assertTrue(event.isFinishing());
        // An empty tableId would match an unset gameId, so emptiness is excluded.
        host.waitFor("the event's table", () -> !player.tableId.isEmpty() && player.tableId.equals(Playing.gameId));
        assertEquals(1000, number(table.betValue));
        playUntil("the result", () -> host.top() instanceof ResultScreen);
        ResultScreen result = (ResultScreen) host.top();
        host.waitFor("the result", () -> result.resultData != null);
        result.findViewById(R.id.result_lobby).performClick();
        host.waitFor("the lobby", () -> host.top() == lobby);
        host.idle(1500);

        // the next ED scores the game: a win climbs to the second slot, a loss ends the run with half the first slot's
        // reward; either is collected (ECSR) onto its slot
        lobby.findViewById(R.id.btn_event).performClick();
        host.waitFor("the event again", () -> host.top() instanceof Event10 && host.top() != event);
        Event10 scored = (Event10) host.top();
        boolean win = player.gamesWon > won;
        // A win pays slot 2 at 2000. A loss pays half of slot 1: 1000 / 2 = 500.
        long claim = win ? 2000 : 500;
        host.waitFor("the reward to collect", () -> scored.choiceDialog.isShowing());
        assertEquals(claim, number(scored.choiceDialog.findViewById(R.id.choice_amount)));
        long gold = player.gold;
        host.idle(1500);
        scored.optionViews[0].performClick();
        TextView slot = scored.slotViews[win ? 1 : 0];
        host.waitFor("the reward on its slot", () -> slot.getText().toString().startsWith("+"));
        host.idle(1500);
        assertEquals(claim, number(slot));
        assertEquals(gold + claim, player.gold);
        assertEquals(player.gold, PreferenceManager.getGold());
        // A win leaves step 2, and a loss resets to 0.
        assertEquals(win ? 2 : 0, player.eventStep);
    }

    /** Lobby play button → PlaySPIN (the slot) → bet − and +, spin (SMI): the reels stop, the win is counted up. */
    @Test
    public void slotSpinPaysTheServersLines() throws Exception {
        DashBoard lobby = lobby(0);
        Player player = player(lobby);
        // the wheel's draw lands on the slot, and the spin after it on a winning line (see Events.spin)
        Host.server.random.setSeed(9);
        lobby.findViewById(R.id.play_btn).performClick();
        SevanslotMachine slot = host.waitForScreen(SevanslotMachine.class);
        long before = player.gold;
        slot.plusButton.performClick();
        slot.plusButton.performClick();
        slot.minusButton.performClick();
        // After +, + and −, the bet sits one step above where it started.
        assertEquals(500, number(slot.betAmountText));
        assertEquals(4500, number(slot.betValueText));
        host.idle(1000);
        slot.spinButtonFrame.performClick();
        host.waitFor("the reels to stop", () -> !slot.spinning && slot.winGold > 0);
        host.idle(3000);
        assertEquals(5000, slot.winGold);
        assertEquals(5000, number(slot.valueTexts[1]));
        // The bet value is taken and the win is paid, so the net is before − 4500 + 5000 = before
        // + 500.
        assertEquals(before - 4500 + 5000, player.gold);
        assertEquals(player.gold, number(slot.valueTexts[0]));
        int shown = 0;
        for (View line : slot.lineImages) {
            shown += line.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
        // the reels stopped on the server's draw: the wheel's feature, then three reels of three symbols
        Random draw = new Random(9);
        draw.nextInt(6);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                assertEquals(slot.symbolImages[draw.nextInt(7)],
                        shadowOf(slot.reelImages[i][j].getDrawable()).getCreatedFromResId());
            }
        }
    }

    /**
     * Lobby free gold → the bonus dialog's lotto card (GLL) → LottoLandScreen; a lotto (LTD), a ticket number → the
     * scratch card, scratched open (OTN): the server holds the ticket, the gold went down by its price, the screen shows it.
     */
    @Test
    public void lottoTicketIsScratchedOpenAndBought() throws Exception {
        DashBoard lobby = lobby(0);
        Player player = player(lobby);
        long gold = player.gold;
        lobby.findViewById(R.id.freegold_txt).performClick();
        host.idle(1100);
        lobby.dialogHelper.bonusDialog.findViewById(R.id.play_now4).performClick();
        LottoLandScreen lotto = host.waitForScreen(LottoLandScreen.class);
        host.idle(1100);
        lotto.ticketRows[0].performClick();
        host.waitFor("the draw's numbers", () -> lotto.ticketRecycler.getChildCount() > 0 && !lotto.dataLocked);
        host.idle(1100);
        int number = LottoLandScreen.numberList.get(0);
        // the scratch card's arrow bounces for as long as it is up (bounceArrow starts it again on its end); with frames
        // drawn at once the looper would never idle: draw them on the clock
        ShadowChoreographer.setPaused(true);
        lotto.ticketRecycler.getChildAt(0).findViewById(R.id.btn_ticket).performClick();
        host.waitFor("the scratch card", () -> lotto.endDialog != null && lotto.endDialog.isShowing()
                && LottoLandScreen.gameState.getHeight() > 0);
        ScratchView card = LottoLandScreen.gameState;
        // All touch events share one timestamp, so each stroke takes no time.
        long t = SystemClock.uptimeMillis();
        // Scratches horizontal strokes every eighth of the height until the card reports itself
        // revealed.
        for (int y = 0; y < card.getHeight() && !card.revealed; y += card.getHeight() / 8) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, card.getWidth() / 2f, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, card.getWidth(), y, 0));
        }
        host.waitFor("the ticket shown", () -> lotto.ticketTexts[0].getVisibility() == View.VISIBLE
                && player.gold == gold - Screens.LOTTO_PRICE[0]);
        // The server keeps the tickets under the lotto's id, as a list holding the one number
        // bought.
        assertEquals(List.of(number), player.tickets.get(lotto.lottoList.get(0).getId()));
        assertEquals(number, number(lotto.ticketTexts[0]));
        host.waitFor("the gold shown in the lobby", () -> number(lobby.findViewById(R.id.gold)) == player.gold);
        host.waitFor("the scratch card closed", () -> !lotto.endDialog.isShowing());
    }
}
