package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.callalin.Activity.BuddiesScreen;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.EmojiSoundFeature;
import com.callalin.Activity.GameRule;
import com.callalin.Activity.GoldHistory;
import com.callalin.Activity.GoldStore;
import com.callalin.tools.Host;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Player;

/** The store screens' jobs (issue 10), each opened from the lobby as a user does, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {
    Host host;
    DashBoard lobby;
    Player me;

    @After
    public void close() {
        host.close();
    }

    /**
     * Logs in as a guest. The daily bonus is no job here: it counts as collected for the players the server has; on the
     * first login, the daily bonus the server pushes a moment after (maybe while Host.login still idles) is closed unseen.
     */
    void login() throws Exception {
        host = new Host();
        Host.server.players.values().forEach(p -> p.bonusCollectedOn = LocalDate.now(ZoneOffset.UTC).toEpochDay());
        try {
            host.login();
        } catch (ClassCastException dailyBonusOnTop) {
            // the daily bonus opened before login() returned
        }
        host.screens.forEach(c -> lobby = c.get() instanceof DashBoard ? (DashBoard) c.get() : lobby);
        String name = ((TextView) lobby.findViewById(R.id.user_name)).getText().toString();
        me = Host.server.players.values().stream().filter(p -> p.name.equals(name)).findFirst()
                .orElseThrow(() -> new AssertionError("the lobby shows no player of the server"));
        if (me.bonusCollectedOn != LocalDate.now(ZoneOffset.UTC).toEpochDay()) {
            host.waitForScreen(DailyBonus.class).finish();
            host.waitForScreen(DashBoard.class);
            me.bonusCollectedOn = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        }
        host.idle(500);
    }

    /** the texts of the shown TextViews under a view */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    static String amount(long value) {
        return String.format(java.util.Locale.US, "%,d", value);
    }

    @Test
    public void goldStoreSellsAGoldPackOnlyWhenPaid() throws Exception {
        login();
        lobby.findViewById(R.id.gold).performClick();
        GoldStore store = host.waitForScreen(GoldStore.class);
        host.waitFor("the Play prices", () -> store.goldDetails.size() == 6);
        assertTrue(store.tapLayouts[0].isSelected());
        assertEquals(amount(10000), store.packAmounts[0].getText().toString());
        store.tapLayouts[1].performClick();
        assertTrue(store.tapLayouts[1].isSelected());
        assertEquals(amount(5), store.packAmounts[0].getText().toString());
        store.tapLayouts[0].performClick();

        long gold = me.gold;
        store.packLayouts[0].performClick();
        host.waitFor("the unpaid purchase's alert", () -> GoldStore.alertDialog != null && GoldStore.alertDialog.isShowing());
        assertEquals(gold, me.gold);
        assertEquals(0, me.purchases);
        GoldStore.alertDialog.findViewById(R.id.alert_yes).performClick();
        host.idle(1500);

        BillingClient.approveNextPurchaseForTest();
        store.packLayouts[0].performClick();
        host.waitFor("the purchase dialog", () -> store.purchaseDialog != null && store.purchaseDialog.isShowing());
        assertEquals(gold + 10000 + 10000 * me.vipLevel * 5 / 100, me.gold);
        host.waitFor("the new balance", () -> store.chipsTexts[0].getText().toString().equals(amount(me.gold)));
        assertTrue(texts(store.purchaseDialog.getWindow().getDecorView()).contains("Total " + amount(me.gold - gold) + " Gold"));
    }

    @Test
    public void goldHistoryListsTheServersEntries() throws Exception {
        login();
        me.addGold(Host.server, -1234, "Table Entry");
        lobby.findViewById(R.id.top_icon5).performClick();
        Dialog settings = lobby.dialogHelper.settingsDialog;
        settings.findViewById(R.id.back_menu_rel5).performClick();
        GoldHistory history = host.waitForScreen(GoldHistory.class);
        host.idle(500);
        List<String> shown = texts(history.historyList);
        assertEquals(me.history.size(), history.historyList.getAdapter().getItemCount());
        assertTrue(shown.toString(), shown.contains("Table Entry"));
        assertTrue(shown.toString(), shown.contains("-" + amount(1234)));
    }

    @Test
    public void buddiesShowFriendsAndFindAPlayerById() throws Exception {
        login();
        Player friend = new Player("f" + me.id, "CBM9" + me.uniqueId.substring(3), "Friendly", "guest");
        Player other = new Player("o" + me.id, "CBM8" + me.uniqueId.substring(3), "Stranger", "guest");
        Host.server.players.put(friend.id, friend);
        Host.server.players.put(other.id, other);
        me.friends.add(friend.id);
        lobby.findViewById(R.id.top_icon3).performClick();
        BuddiesScreen buddies = host.waitForScreen(BuddiesScreen.class);
        host.idle(500);
        assertTrue(texts(buddies.buddyList).contains("Friendly"));
        assertFalse(texts(buddies.buddyList).contains("Stranger"));

        buddies.idInput.setText(other.uniqueId);
        buddies.idInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.waitFor("the player found", () -> texts(buddies.buddyList).contains("Stranger"));
        assertTrue(texts(buddies.buddyList).contains("Add Friend"));
    }

    @Test
    public void emojiPackUnlocksForNotes() throws Exception {
        login();
        lobby.findViewById(R.id.ic_shop).performClick();
        DashboardDialogs.chipsDialog.findViewById(R.id.shop_frm2).performClick();
        EmojiSoundFeature packs = host.waitForScreen(EmojiSoundFeature.class);
        host.idle(500);
        assertEquals(4, packs.packList.getAdapter().getItemCount());
        long notes = me.notes;
        View first = packs.packList.getChildAt(0);
        first.findViewById(R.id.buy_emoji2).performClick();
        host.waitFor("the pack unlocked", () -> me.packEnds.containsKey(1) && packs.packList.getChildAt(0) != null
                && packs.packList.getChildAt(0).findViewById(R.id.tracker_timer).getVisibility() == View.VISIBLE);
        assertEquals(notes - 5, me.notes);
        assertEquals(amount(me.notes), packs.notesText.getText().toString());
    }

    @Test
    public void gameRulePagerMovesWithItsArrows() throws Exception {
        login();
        lobby.findViewById(R.id.top_icon5).performClick();
        lobby.dialogHelper.settingsDialog.findViewById(R.id.back_menu_rel6).performClick();
        GameRule rule = host.waitForScreen(GameRule.class);
        assertEquals(0, rule.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, rule.previousArrow.getVisibility());
        rule.nextArrow.performClick();
        host.idle(500);
        assertEquals(1, rule.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, rule.previousArrow.getVisibility());
        rule.previousArrow.performClick();
        host.idle(500);
        assertEquals(0, rule.viewPager.getCurrentItem());
    }
}
