package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.socket.DialogUtils;
import app.socket.DialogUtils;
import app.model.StarPlayerItem;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DailyWeeklyWinner;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.GemsConverter;
import com.callalin.Activity.HollywoodTable;
import com.callalin.Activity.LeaderBoard;
import com.callalin.Activity.LeagueMaster;
import com.callalin.Activity.MiniGame;
import com.callalin.Activity.Playing;
import com.callalin.Activity.SevanslotMachine;
import com.callalin.Utils.PreferenceManager;
import com.callalin.tools.Host;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import server.Lobby;
import server.Master;
import server.Player;
import server.Screens;

/**
 * The lobby's screens (issue 12): daily bonus, daily/weekly winners, gems converter, Hollywood table, leaderboard, league,
 * Cyranix master, museum.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyScreensTest {
    Host host;
    DashBoard lobby;
    Player me;

    @After
    public void close() {
        // These statics outlive the test: reset, the next test starts with no league and no master
        // event.
        Host.server.league = 0;
        Master.endsAt = 0;
        DashBoard.gameMode2 = 0;
        host.close();
    }

    /**
     * Host.close() destroys the screens without finish(), which is where they drop their static handlers; the hub opens
     * a screen only when its handler is null. A new app process starts with none: so does each test.
     */
    @Before
    public void freshProcess() {
        DailyBonus.callbackHandler = null;
        GemsConverter.callbackHandler = null;
        HollywoodTable.uiHandler = null;
        LeaderBoard.messageHandler = null;
        LeagueMaster.messageHandler = null;
        DashboardDialogs.currentMuseumDialog = null;
        DashBoard.uiHandler = null;
        DashboardDialogs.sharedDialog = null;
    }

    static long today() {
        // Days since 1970-01-01 in UTC, e.g. 1970-01-11 is 10; compared with bonusCollectedOn and
        // spunOn.
        return LocalDate.now(ZoneOffset.UTC).toEpochDay();
    }

    /** Logs in; the daily bonus the server pushes after login is collected first when there is one. */
    void enterLobby() throws Exception {
        // A test may create the host itself to change the server's players before the login.
        if (host == null) {
            host = new Host();
        }
        lobby = host.login();
        String name = ((TextView) lobby.findViewById(R.id.user_name)).getText().toString();
        // The first player whose name matches the lobby's; the test fails when none does.
        me = Host.server.players.values().stream().filter(p -> p.name.equals(name)).findFirst()
                .orElseThrow(() -> new AssertionError("the lobby shows no player of the server"));
        if (me.bonusCollectedOn != today()) {
            collect(host.waitForScreen(DailyBonus.class));
        }
    }

    /** Spins the wheels, closes, and collects the plain bonus in the double-bonus dialog. */
    void collect(DailyBonus bonus) throws Exception {
        bonus.spinButton.performClick();
        // The close button shows only once the spin's result is in.
        host.waitFor("the spin's result", () -> bonus.closeButton.getVisibility() == android.view.View.VISIBLE);
        host.idle(1100);
        bonus.closeButton.performClick();
        host.idle(1100);
        // The double-bonus dialog's close takes the plain bonus, not the doubled one.
        bonus.doubleBonusDialog.findViewById(R.id.close).performClick();
        host.waitFor("the lobby", () -> host.top() instanceof DashBoard);
        // the lobby takes no click in its first half second back on top
        host.idle(1100);
    }

    boolean shows(TextView text, long amount) {
        // Commas are stripped, so "12,345" matches 12345; a longer number that contains the digits
        // also matches.
        return text.getText().toString().replace(",", "").contains(String.valueOf(amount));
    }

    @Test
    public void dailyBonusCollectAddsTheDrawnBonus() throws Exception {
        host = new Host();
        // -1 is never today's epoch day, so every player is offered the bonus at login.
        Host.server.players.values().forEach(p -> p.bonusCollectedOn = -1);
        lobby = host.login();
        DailyBonus bonus = host.waitForScreen(DailyBonus.class);
        String name = ((TextView) lobby.findViewById(R.id.user_name)).getText().toString();
        me = Host.server.players.values().stream().filter(p -> p.name.equals(name)).findFirst().get();
        long before = me.gold;
        long total = bonus.totalBonus;
        assertEquals(me.dailyBonus.path("total").asLong(), total);
        long spinner = me.dailyBonus.path("spinner_bonus").asLong();
        collect(bonus);
        // the day's summary: the spinner's gold beside the other parts of the total
        assertEquals(PreferenceManager.formatNumber(spinner), bonus.infoTexts[7].getText().toString());
        host.waitFor("the bonus in the lobby", () -> shows((TextView) lobby.findViewById(R.id.gold), before + total));
        assertEquals(before + total, me.gold);
        assertEquals(today(), me.bonusCollectedOn);
    }

    @Test
    public void dailyAndWeeklyWinnersShowTheServersRanking() throws Exception {
        enterLobby();
        // The first daily winner is the server's player with the most XP.
        String first = Host.server.players.values().stream().max(Comparator.comparingInt((Player p) -> p.xp)).get().name;
        lobby.findViewById(R.id.daily_frm).performClick();
        DailyWeeklyWinner daily = host.waitForScreen(DailyWeeklyWinner.class);
        assertEquals("Daily Winner", daily.titleText.getText().toString());
        assertEquals(first, daily.playerNameTexts[0].getText().toString());
        daily.findViewById(R.id.tap_txt2).performClick();
        // The tab hands the adapter the same list object, not a copy.
        assertSame(daily.pwlUsers, daily.winnerAdapter.items);
        daily.findViewById(R.id.close).performClick();
        host.waitFor("the lobby", () -> host.top() instanceof DashBoard);
        host.idle(1100);
        lobby.findViewById(R.id.top_icon5).performClick();
        // The weekly winners are reached through the settings dialog.
        lobby.dialogHelper.settingsDialog.findViewById(R.id.back_menu_rel7).performClick();
        DailyWeeklyWinner weekly = host.waitForScreen(DailyWeeklyWinner.class);
        assertEquals("Weekly Winner", weekly.titleText.getText().toString());
        assertEquals(first, weekly.playerNameTexts[0].getText().toString());
    }

    @Test
    public void gemsConverterTurnsGemsIntoGold() throws Exception {
        host = new Host();
        // the player's gems may have been spent by earlier tests: the two conversions need 30 and 60
        Host.server.players.values().forEach(p -> p.gems = Math.max(p.gems, 120));
        enterLobby();
        long gold = me.gold, gems = me.gems;
        lobby.findViewById(R.id.freegold_txt).performClick();
        host.idle(1100);
        lobby.dialogHelper.bonusDialog.findViewById(lobby.getResources().getIdentifier("play_now1", "id", lobby.getPackageName()))
                .performClick();
        GemsConverter converter = host.waitForScreen(GemsConverter.class);
        long converted = converter.pendingChips;
        host.idle(1100);
        // more gems asked than held: the popup offers the gems packs of the server's NEDD; one picked, unpaid, costs nothing
        while (converter.pendingChips <= gems) {
            converter.findViewById(R.id.plus_btn).performClick();
        }
        converter.convertButton.performClick();
        host.waitFor("the gems packs", () -> DialogUtils.alertDialog != null && DialogUtils.alertDialog.isShowing());
        // The first pack offers 5 gems for $0.99.
        assertEquals("5", ((TextView) DialogUtils.alertDialog.findViewById(R.id.enough_value1)).getText().toString());
        host.waitFor("the pack's price", () -> ((TextView) DialogUtils.alertDialog.findViewById(R.id.enough_btn1)).getText().toString().equals("$0.99"));
        DialogUtils.alertDialog.findViewById(R.id.enough_btn1).performClick();
        host.idle(1100);
        DialogUtils.alertDialog.findViewById(R.id.enough_close).performClick();
        // Back down to the first amount; the unpaid pack left the gems unchanged.
        while (converter.pendingChips > converted) {
            converter.findViewById(R.id.minus_btn).performClick();
        }
        assertEquals(gems, me.gems);
        host.idle(1100);
        converter.convertButton.performClick();
        // the server takes the gems, then adds the gold: wait for both
        host.waitFor("the converted gold", () -> me.gems == gems - converted && me.gold == gold + converted * 1000);
        host.waitFor("the gems shown", () -> shows(converter.userGemsText, gems - converted));
        // the chips reach the gold counter: it shows the new gold
        host.waitFor("the gold shown", () -> shows(converter.userChipsText, gold + converted * 1000));

        // the field shows the gems converted again: one more step converts that many more on the same screen
        host.waitFor("the convert button", () -> converter.convertButton.isEnabled() && !converter.converting);
        // The field keeps the last amount, and one plus step adds that amount again: 30 then 60,
        // 90 gems in all.
        assertEquals(converted, converter.pendingChips);
        converter.findViewById(R.id.plus_btn).performClick();
        host.idle(1100);
        converter.convertButton.performClick();
        host.waitFor("the second conversion", () -> me.gems == gems - 3 * converted && me.gold == gold + 3 * converted * 1000);
    }

    @Test
    public void hollywoodBetMovesGoldByTheServersDraw() throws Exception {
        enterLobby();
        long gold = me.gold;
        lobby.findViewById(R.id.freegold_txt).performClick();
        host.idle(1100);
        lobby.dialogHelper.bonusDialog.findViewById(lobby.getResources().getIdentifier("play_now3", "id", lobby.getPackageName()))
                .performClick();
        HollywoodTable table = host.waitForScreen(HollywoodTable.class);
        long bet = table.currentBet;
        table.betPlusButtons[0].performClick();
        host.waitFor("the bet's result", () -> me.gold != gold);
        long change = me.gold - gold;
        // A win pays 4.5 bets (integer division, so a bet of 100 wins 450); a loss costs the bet.
        assertTrue("won 4.5 times or lost the bet: " + change, change == bet * 9 / 2 || change == -bet);
        host.waitFor("the gold shown", () -> table.userChips.getText().toString().equals(PreferenceManager.formatAmount(me.gold)));
        // lay bets on the same seat until one is lost (its card opens): the loss shows the liability taken, 5.5 bets
        long[] before = {0};
        // At most 60 lay bets; the loop ends as soon as the gold falls below what it was before
        // the last bet.
        for (int i = 0; i < 60 && me.gold >= before[0]; i++) {
            host.waitFor("the bets open again", () -> table.betMinusButtons[0].isEnabled());
            before[0] = me.gold;
            int games = table.lastGames.size();
            table.betMinusButtons[0].performClick();
            host.waitFor("the lay bet's result", () -> table.lastGames.size() > games);
        }
        // A lost lay bet costs 5.5 bets: a bet of 100 costs 550.
        assertEquals(bet * 11 / 2, before[0] - me.gold);
        assertEquals("-" + PreferenceManager.formatAmount(bet * 11 / 2), table.lastGames.get(0).amountText);
    }

    @Test
    public void leaderBoardTabsShowTheServersLists() throws Exception {
        enterLobby();
        lobby.findViewById(R.id.top_icon2).performClick();
        LeaderBoard board = host.waitForScreen(LeaderBoard.class);
        host.waitFor("the global list", () -> board.players.size() == Host.server.players.size());
        board.findViewById(R.id.tab2).performClick();
        host.waitFor("the friends tab", () -> board.selectedTab == 1);
        // The friends tab lists the player as well as each friend.
        assertEquals(1 + me.friends.size(), board.players.size());
        board.findViewById(R.id.tab3).performClick();
        host.waitFor("the hall of fame", () -> board.selectedTab == 2);
        // The hall of fame starts with the player with the most games won.
        assertEquals(Host.server.players.values().stream().max(Comparator.comparingInt((Player p) -> p.gamesWon)).get().name,
                board.players.get(0).getName());
        board.findViewById(R.id.screen_close).performClick();
        host.waitForScreen(DashBoard.class);
        assertFalse("the lobby's loader", lobby.loader.isShowing());
    }

    @Test
    public void leagueMasterJoinSeatsThePlayerAtALeagueTable() throws Exception {
        host = new Host();
        // Set before the login so the lobby shows the league event; close() sets it back to 0.
        Host.server.league = 1;
        enterLobby();
        String table = me.tableId;
        lobby.findViewById(R.id.btn_event).performClick();
        LeagueMaster league = host.waitForScreen(LeagueMaster.class);
        // the league's game as the server's LI sets it: normal mode, boot value 1,000
        assertEquals(PreferenceManager.formatNumber(1000), league.modeTexts[1].getText().toString());
        host.idle(1100);
        league.findViewById(R.id.play_free_c).performClick();
        host.waitForScreen(Playing.class);
        // Joining seats the player at a table other than the one held before.
        assertNotEquals(table, me.tableId);
    }

    /** Cyranix master: the lobby's master button (spade_master_frm) → its task dialog → games won → claim_btn → reward. */
    @Test
    public void cyranixMasterCountsWinsAndPaysTheClaimedTask() throws Exception {
        enterLobby();
        // The event runs for 86400 s, one day; close() clears its end.
        Master.start(Host.server, Master.CYRANIX, 86400);
        host.waitFor("the master button", () -> lobby.spadesMasterFrame.getVisibility() == View.VISIBLE);
        host.idle(1100);
        lobby.spadesMasterFrame.performClick();
        DashboardDialogs dialogs = lobby.dialogHelper;
        host.waitFor("the master dialog", () -> dialogs.dialog != null && dialogs.dialog.isShowing());
        assertEquals("0/3", dialogs.spinPointsText.getText().toString());
        assertEquals(View.GONE, dialogs.claimButton.getVisibility());
        dialogs.dialog.findViewById(R.id.close).performClick();
        // three games won since the event began, as Table counts them
        me.gamesWon += 3;
        host.idle(1100);
        lobby.spadesMasterFrame.performClick();
        host.waitFor("the finished task", () -> dialogs.dialog.isShowing() && dialogs.spinPointsText.getText().toString().equals("3/3"));
        assertEquals(View.VISIBLE, dialogs.claimButton.getVisibility());
        long gold = me.gold;
        host.idle(1100);
        dialogs.claimButton.performClick();
        // The claim moves the player to the second task: 0 of 5 wins, after 5000 gold paid.
        host.waitFor("the next task", () -> dialogs.spinPointsText.getText().toString().equals("0/5"));
        assertEquals(gold + 5000, me.gold);
        assertEquals(1, Master.tasks.get(me.id).index);
        host.waitFor("the gold shown", () -> shows((TextView) lobby.findViewById(R.id.gold), me.gold));
    }

    /**
     * Mini-game master: the lobby's master button (spade_master_frm, type 2: MGE) → its task → free gold (freegold_txt) →
     * mini game (play_now2) → a round (btn_bg_gold_rel), left (close, alert_yes) → master button → claim_btn → reward.
     */
    @Test
    public void miniGameMasterCountsRoundsAndPaysTheClaimedTask() throws Exception {
        enterLobby();
        Master.start(Host.server, Master.MINI_GAME, 86400);
        host.waitFor("the master button", () -> lobby.spadesMasterFrame.getVisibility() == View.VISIBLE);
        // Type 2 is the mini-game master, the one this test counts.
        assertEquals(Master.MINI_GAME, DashBoard.cyranixMasterType);
        host.idle(1100);
        lobby.spadesMasterFrame.performClick();
        DashboardDialogs dialogs = lobby.dialogHelper;
        host.waitFor("the master dialog", () -> dialogs.dialog != null && dialogs.dialog.isShowing());
        assertEquals("0/1", dialogs.spinPointsText.getText().toString());
        assertEquals(View.GONE, dialogs.claimButton.getVisibility());
        dialogs.dialog.findViewById(R.id.close).performClick();
        // a round of the mini game, bought with gems through the lobby's free-gold dialog
        int rounds = me.miniGamesPlayed;
        host.idle(1100);
        lobby.findViewById(R.id.freegold_txt).performClick();
        host.waitFor("the free gold dialog", () -> dialogs.bonusDialog != null && dialogs.bonusDialog.isShowing());
        dialogs.bonusDialog.findViewById(R.id.play_now2).performClick();
        MiniGame mini = host.waitForScreen(MiniGame.class);
        host.idle(1100);
        mini.findViewById(R.id.btn_bg_gold_rel).performClick();
        host.waitFor("the round", () -> !mini.gameId.isEmpty() && me.miniGame != null);
        host.idle(1500);
        mini.findViewById(R.id.close).performClick();
        mini.exitDialog.findViewById(R.id.alert_yes).performClick();
        host.waitForScreen(DashBoard.class);
        // The one round played counts once.
        assertEquals(rounds + 1, me.miniGamesPlayed);
        host.idle(1100);
        lobby.spadesMasterFrame.performClick();
        host.waitFor("the finished task", () -> dialogs.dialog.isShowing() && dialogs.spinPointsText.getText().toString().equals("1/1"));
        assertEquals(View.VISIBLE, dialogs.claimButton.getVisibility());
        long gold = me.gold;
        host.idle(1100);
        dialogs.claimButton.performClick();
        host.waitFor("the next task", () -> dialogs.spinPointsText.getText().toString().equals("0/3"));
        assertEquals(gold + 5000, me.gold);
        assertEquals(1, Master.tasks.get(me.id).index);
    }

    /** Museum: the lobby's special features (smode_button1) → Central Museum (btn_play3) → album's claim (ll_claim_btn_enable). */
    @Test
    public void museumOpensAndPaysAFullAlbum() throws Exception {
        enterLobby();
        // the museum opens at level 8 for 50,000 gold (config unlock.Museum); twenty games won: a card of each kind
        me.level = Math.max(me.level, 8);
        me.gold = Math.max(me.gold, 100000);
        me.gamesWon += 20;
        // Restarted so the lobby reads the raised level, gold and wins at login.
        host.close();
        lobby = host.login();
        host.idle(1100);
        lobby.findViewById(R.id.smode_button1).performClick();
        DashboardDialogs dialogs = lobby.dialogHelper;
        host.waitFor("the special features", () -> dialogs.specialFeatureDialog != null && dialogs.specialFeatureDialog.isShowing());
        dialogs.specialFeatureDialog.findViewById(R.id.btn_play3).performClick();
        host.waitFor("the museum", () -> DashboardDialogs.currentMuseumDialog != null && DashboardDialogs.currentMuseumDialog.isShowing());
        assertTrue(Master.museums.get(me.id).unlocked);
        RecyclerView albums = DashboardDialogs.currentMuseumDialog.findViewById(R.id.recycler_muesum);
        host.waitFor("the first album", () -> albums.findViewHolderForAdapterPosition(0) != null);
        List<StarPlayerItem> first = dialogs.dataSource.items.get(0);
        // The first card of the first album is claimable.
        assertEquals(1, first.get(0).getClaimState());
        // Copied, so the later comparison uses the counts before the claim.
        int[] counts = Master.museums.get(me.id).counts.clone();
        long notes = me.notes;
        albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_claim_btn_enable).performClick();
        host.waitFor("the album's reward", () -> me.notes == notes + first.get(0).getReward());
        host.waitFor("the album updated", () -> dialogs.dataSource.items.get(0).get(0).getCount() == counts[0] - 1);
        // The claim takes one card of each of the album's five kinds, on the server and in the
        // list.
        for (int k = 0; k < 5; k++) {
            assertEquals(counts[k] - 1, Master.museums.get(me.id).counts[k]);
            assertEquals(counts[k] - 1, dialogs.dataSource.items.get(0).get(k).getCount());
        }
    }

    /**
     * Lucky spin (daily_spin_rel → GLS): the wheel is locked until its tasks are done; then spin_btn → CLSB pays its
     * segment. The lobby shows the day's spin open; started again after the spin, done with the time to the next.
     */
    @Test
    public void luckySpinOpensWithItsTasksDoneAndPaysTheSegment() throws Exception {
        enterLobby();
        // With no mini game played, a task is undone and the wheel stays locked.
        me.miniGamesPlayed = 0;
        assertEquals(View.VISIBLE, lobby.dailySpinBack.getVisibility());
        assertTrue(lobby.luckySpinText.getText().toString().startsWith("Daily spin timer"));
        lobby.findViewById(R.id.daily_spin_rel).performClick();
        host.waitFor("the wheel", () -> lobby.luckyHighlightLayout.getVisibility() == View.VISIBLE && lobby.goldIndex >= 0);
        assertFalse(lobby.spinButton.isEnabled());
        lobby.backButton.performClick();
        host.waitFor("the lobby", () -> lobby.luckyHighlightLayout.getVisibility() != View.VISIBLE);
        // the tasks: games played and won, the daily bonus (collected), a mini game
        me.gamesPlayed = Math.max(me.gamesPlayed, 5);
        me.gamesWon = Math.max(me.gamesWon, 3);
        me.miniGamesPlayed = 1;
        host.idle(1100);
        lobby.findViewById(R.id.daily_spin_rel).performClick();
        host.waitFor("the open wheel", () -> lobby.luckyHighlightLayout.getVisibility() == View.VISIBLE && lobby.spinButton.isEnabled());
        long gold = me.gold;
        long segment = Screens.SPIN_GOLD[lobby.goldIndex];
        lobby.spinButton.performClick();
        host.waitFor("the segment's gold", () -> me.gold == gold + segment);
        assertEquals(today(), me.spunOn);
        host.close();
        lobby = host.login();
        // Restarted after the spin, the lobby shows the day's spin done, and the timer shows the
        // time to the next.
        assertEquals(View.VISIBLE, lobby.dailySpinDoneIcon.getVisibility());
        assertEquals(View.GONE, lobby.dailySpinBack.getVisibility());
        assertTrue(lobby.luckySpinText.getText().toString().startsWith("Daily spin start in"));
    }

    /** Hourly bonus: offered at login an hour after the last collect (hourly_bonus dialog, alert_yes → GHB pays it). */
    @Test
    public void hourlyBonusIsOfferedAnHourAfterTheLastCollect() throws Exception {
        DashboardDialogs dialogs = hourlyBonus();
        long gold = me.gold;
        dialogs.dialog2.findViewById(R.id.alert_yes).performClick();
        host.waitFor("the bonus", () -> me.gold == gold + 1000 && !dialogs.dialog2.isShowing());
        // The collect sets the time of the last hourly bonus to now, within a minute.
        assertTrue(System.currentTimeMillis() - me.hourlyBonusAt < 60000);
    }

    /** The hourly bonus collected with its video (VR, doubled) counts as the hour's collect: the next start offers none. */
    @Test
    public void hourlyBonusCollectedByVideoIsNotOfferedAgain() throws Exception {
        DashboardDialogs dialogs = hourlyBonus();
        long gold = me.gold;
        dialogs.dialog2.findViewById(R.id.level_video_rel).performClick();
        host.waitFor("the doubled bonus", () -> me.gold == gold + 2000);
        host.close();
        lobby = host.login();
        host.idle(2000);
        assertTrue(lobby.dialogHelper.dialog2 == null || !lobby.dialogHelper.dialog2.isShowing());
    }

    /** The lobby started again an hour after the last hourly bonus: its dialog. */
    DashboardDialogs hourlyBonus() throws Exception {
        enterLobby();
        // Exactly an hour before now, so the restarted lobby offers the bonus.
        me.hourlyBonusAt = System.currentTimeMillis() - 3600 * 1000;
        host.close();
        lobby = host.login();
        DashboardDialogs dialogs = lobby.dialogHelper;
        host.waitFor("the hourly bonus", () -> dialogs.dialog2 != null && dialogs.dialog2.isShowing());
        host.idle(1100);
        return dialogs;
    }

    /** Magic box: the play wheel (play_btn) lands on it: its boxes as MB sent them; claim_now → CMB pays the box, MB starts the wait. */
    @Test
    public void magicBoxPaysTheClaimedBox() throws Exception {
        long box = magicBox();
        long gold = me.gold;
        lobby.dialogHelper.chipDialog.findViewById(R.id.claim_now).performClick();
        host.waitFor("the box's gold", () -> me.gold == gold + box);
        host.waitFor("the next box's wait", () -> lobby.collecting);
    }

    /** The magic box's video (double_video_rel): after the ad, CVB pays the box doubled and starts its wait. */
    @Test
    public void magicBoxVideoPaysTheBoxDoubled() throws Exception {
        long box = magicBox();
        long gold = me.gold;
        lobby.dialogHelper.chipDialog.findViewById(R.id.double_video_rel).performClick();
        host.waitFor("the box's gold doubled", () -> me.gold == gold + 2 * box);
        host.waitFor("the next box's wait", () -> lobby.collecting);
    }

    /** The XP offer after a magic box's claim: its video (btn_lin) adds the offered XP (popupforxp); the lobby's level bar shows it. */
    @Test
    public void xpOfferVideoAddsTheOfferedXp() throws Exception {
        magicBox();
        lobby.dialogHelper.chipDialog.findViewById(R.id.claim_now).performClick();
        host.waitFor("the XP offer", () -> DialogUtils.exitDialog != null && DialogUtils.exitDialog.isShowing());
        assertEquals("Get " + Lobby.VIDEO_XP + " XP", ((TextView) DialogUtils.exitDialog.findViewById(R.id.earn_xp_txt)).getText().toString());
        int xp = me.xp;
        host.idle(1100);
        DialogUtils.exitDialog.findViewById(R.id.btn_lin).performClick();
        host.waitFor("the XP", () -> me.xp == xp + Lobby.VIDEO_XP);
        host.waitFor("the lobby's level bar", () -> lobby.levelPercentText.getText().toString().equals(me.xp + "/" + Lobby.LEVEL_XP * me.level));
    }

    /** The play wheel (play_btn) lands on the magic box: its boxes as MB sent them; answers the box to open. */
    long magicBox() throws Exception {
        host = new Host();
        // a box claimed by an earlier test would still wait: this one opens
        Host.server.players.values().forEach(p -> p.magicBonusAt = 0);
        enterLobby();
        // the wheel's draw lands on the magic bonus (Screens.SPIN_FEATURES); its box shakes for as long as it is up (with
        // frames drawn at once the looper would never idle: draw them on the clock)
        Host.server.random.setSeed(2);
        // Paused, the choreographer draws frames only as the clock advances, so the shaking box
        // lets the looper idle.
        ShadowChoreographer.setPaused(true);
        host.idle(1100);
        lobby.findViewById(R.id.play_btn).performClick();
        DashboardDialogs dialogs = lobby.dialogHelper;
        host.waitFor("the magic bonus", () -> dialogs.chipDialog != null && dialogs.chipDialog.isShowing());
        // The wheel's magic bonus lists a 3,000 gold box.
        assertEquals(PreferenceManager.formatAmount(3000), ((TextView) dialogs.chipDialog.findViewById(R.id.gold_value6)).getText().toString());
        // Commas stripped before parsing: "3,000" gives 3000.
        return Long.parseLong(((TextView) dialogs.chipDialog.findViewById(R.id.claim_chip)).getText().toString().replace(",", ""));
    }

    /** Free gold's fifth card (play_now5, SD): the slot machine. */
    @Test
    public void freeGoldSlotCardOpensTheSlot() throws Exception {
        enterLobby();
        lobby.findViewById(R.id.freegold_txt).performClick();
        host.idle(1100);
        lobby.dialogHelper.bonusDialog.findViewById(R.id.play_now5).performClick();
        host.waitForScreen(SevanslotMachine.class).finish();
    }

    /** Laboratory (stone_frm): the player's stones and boosters; a held one (long press) → activate → SC starts it. */
    @Test
    public void laboratoryShowsTheStonesAndStartsAHeldBooster() throws Exception {
        enterLobby();
        me.boosters.put("mega_coupon", 1);
        me.red = 7;
        DashboardDialogs dialogs = laboratoryBooster("mega_coupon");
        assertEquals(PreferenceManager.formatCount(7), dialogs.winTexts[0].getText().toString());
        dialogs.activateButton.performClick();
        host.waitFor("the booster started", () -> me.activeBoosters.containsKey("mega_coupon"));
        // Activating uses the one held booster: 1 becomes 0.
        assertEquals(0, (int) me.boosters.get("mega_coupon"));
        host.waitFor("the laboratory's running boosters", () -> DashBoard.activatedRewards.contains("mega_coupon"));
    }

    /** A booster held x0 without its stones: activate shows the missing stones' notes price (config STONEPRICE); buy (NCTS). */
    @Test
    public void laboratoryBuysTheMissingStonesOfABoosterWithNotes() throws Exception {
        enterLobby();
        me.boosters.put("jackpot_coupon", 0);
        me.red = 1;
        me.green = 0;
        me.blue = 2;
        me.notes = Math.max(me.notes, 10);
        long notes = me.notes;
        DashboardDialogs dialogs = laboratoryBooster("jackpot_coupon");
        dialogs.activateButton.performClick();
        host.waitFor("the stones dialog", () -> dialogs.boosterDialog != null && dialogs.boosterDialog.isShowing());
        // one red and two green stones missing, a note each
        assertEquals(PreferenceManager.formatAmount(3), ((TextView) dialogs.boosterDialog.findViewById(R.id.note_value)).getText().toString());
        dialogs.boosterDialog.findViewById(R.id.buy_btn_lin).performClick();
        // The booster needs two of each stone: red 1 to 2, green 0 to 2, blue stays at 2, for 3
        // notes.
        host.waitFor("the stones bought", () -> me.red == 2 && me.green == 2 && me.blue == 2 && me.notes == notes - 3);
    }

    /** The lobby started again with the player's stones and boosters; the laboratory (stone_frm), the booster picked (long press). */
    DashboardDialogs laboratoryBooster(String name) throws Exception {
        host.close();
        lobby = host.login();
        host.idle(1100);
        lobby.findViewById(R.id.stone_frm).performClick();
        host.waitFor("the laboratory", () -> DashboardDialogs.sharedDialog != null && DashboardDialogs.sharedDialog.isShowing());
        DashboardDialogs dialogs = lobby.dialogHelper;
        RecyclerView cupboard = DashboardDialogs.sharedDialog.findViewById(R.id.cupboard_recycle);
        // The booster's position in the lobby's card list, or -1 when it is not there.
        int index = DashBoard.playerCards.stream().map(c -> c.getName()).collect(java.util.stream.Collectors.toList()).indexOf(name);
        // scrolled to it in the cupboard, as a player does
        cupboard.scrollToPosition(index);
        host.waitFor("the booster's card", () -> cupboard.findViewHolderForAdapterPosition(index) != null);
        cupboard.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.coupon_img).performLongClick();
        // The long press selects the booster, which shows the activate button.
        assertEquals(View.VISIBLE, dialogs.activateFrame.getVisibility());
        return dialogs;
    }

    /** A screen's booster: free gold → gems converter (play_now1) → its booster (btn_active_booster) → activate (SC). */
    @Test
    public void converterBoosterHeldIsStarted() throws Exception {
        enterLobby();
        me.boosters.put("convetor_coupon", 1);
        host.close();
        lobby = host.login();
        host.idle(1100);
        lobby.findViewById(R.id.freegold_txt).performClick();
        host.idle(1100);
        lobby.dialogHelper.bonusDialog.findViewById(R.id.play_now1).performClick();
        GemsConverter converter = host.waitForScreen(GemsConverter.class);
        host.idle(1100);
        converter.findViewById(R.id.btn_active_booster).performClick();
        host.waitFor("the booster dialog", () -> DialogUtils.boosterDialog != null && DialogUtils.boosterDialog.isShowing());
        DialogUtils.boosterDialog.findViewById(R.id.booster_activate).performClick();
        host.waitFor("the booster started", () -> me.activeBoosters.containsKey("convetor_coupon"));
        host.waitFor("the dialog closed", () -> !DialogUtils.boosterDialog.isShowing());
    }

    /** Ads on for a player who bought nothing: a lobby video button shows the ad stand-in; watched, its reward is paid. */
    @Test
    public void videoButtonsShowTheAdAndPayTheReward() throws Exception {
        host = new Host();
        // the magic box's video claims the box (CVB): open, not waiting after an earlier test's claim
        Host.server.players.values().forEach(p -> p.magicBonusAt = 0);
        enterLobby();
        // Each of the three video buttons must show the ad and then raise the gold.
        for (int button : new int[] {R.id.watch_video_lin, R.id.bottom_left_rel1, R.id.magic_box_side_frm}) {
            long gold = me.gold;
            lobby.findViewById(button).performClick();
            host.waitFor("the ad", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // The ad dialog's content holds a frame whose first child is the "Advertisement" text.
            FrameLayout ad = (FrameLayout) ((FrameLayout) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("Advertisement", ((TextView) ad.getChildAt(0)).getText().toString());
            host.waitFor("the reward", () -> me.gold > gold);
            host.idle(1100);
        }
    }

    /** Rate-us is on (ISRATE): the lobby's rate-us button opens its dialog. */
    @Test
    public void rateUsOpensItsDialog() throws Exception {
        enterLobby();
        lobby.findViewById(R.id.bottom_left_rel2).performClick();
        assertTrue(lobby.dialogHelper.dialogU.isShowing());
    }
}
