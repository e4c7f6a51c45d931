package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.model.CouponItem;
import app.socket.DialogUtils;
import com.android.billingclient.api.BillingClient;
import com.callalin.Activity.BuddiesScreen;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.EmojiSoundFeature;
import com.callalin.Activity.GameRule;
import com.callalin.Activity.GoldHistory;
import com.callalin.Activity.GoldStore;
import com.callalin.Activity.ProfileScreen;
import com.callalin.tools.Host;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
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
     * Host.close() destroys the screens without finish(), where the store and the packs screen drop their static
     * handlers: a new process has none; its clock starts anew, so no click time is kept either.
     */
    @Before
    public void freshProcess() {
        GoldStore.uiHandler = null;
        EmojiSoundFeature.uiHandler = null;
        EmojiSoundFeature.lastClickTime = 0;
    }

    /**
     * Logs in as a guest. The daily bonus is no job here: it counts as collected for the players the server has; on the
     * first login, the daily bonus the server pushes a moment after (maybe while Host.login still idles) is closed unseen.
     */
    void login() throws Exception {
        host = new Host();
        // Only players already on the server are marked; a guest created by this login is not in
        // the map yet, hence the check below.
        Host.server.players.values().forEach(p -> p.bonusCollectedOn = LocalDate.now(ZoneOffset.UTC).toEpochDay());
        // login() expects the lobby on top; a daily bonus on top makes that cast fail.
        try {
            host.login();
        } catch (ClassCastException dailyBonusOnTop) {
            // the daily bonus opened before login() returned
        }
        // The lobby is taken from the pushed screens whichever is on top; the last DashBoard found
        // wins.
        host.screens.forEach(c -> lobby = c.get() instanceof DashBoard ? (DashBoard) c.get() : lobby);
        String name = ((TextView) lobby.findViewById(R.id.user_name)).getText().toString();
        me = Host.server.players.values().stream().filter(p -> p.name.equals(name)).findFirst()
                .orElseThrow(() -> new AssertionError("the lobby shows no player of the server"));
        if (me.bonusCollectedOn != LocalDate.now(ZoneOffset.UTC).toEpochDay()) {
            host.waitForScreen(DailyBonus.class).finish();
            host.waitForScreen(DashBoard.class);
            // Marked as collected, so the second login() from login(boolean) does not wait for a
            // bonus again.
            me.bonusCollectedOn = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        }
        host.idle(500);
    }

    /**
     * Logs in with the day's House of Luck free play used or not. The app reads it from SP (isfreehol) at the start, so
     * when the server's state differs, it is set and the app starts again, as on a player's next start.
     */
    void login(boolean freeHouseOfLuckUsed) throws Exception {
        login();
        // -1 matches no day, so the free play counts as unused; today's epoch day marks it used.
        long day = freeHouseOfLuckUsed ? LocalDate.now(ZoneOffset.UTC).toEpochDay() : -1;
        if (me.freeHouseOfLuckOn != day) {
            me.freeHouseOfLuckOn = day;
            // The app reads the flag only at its start, so it is restarted to see the new value.
            host.close();
            login();
        }
    }

    /** the texts of the shown TextViews under a view */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // An invisible or gone view is skipped together with all its children.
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
        // The US locale fixes the grouping sign: 10000 gives "10,000" and -1234 gives "-1,234".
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
        // The second tab shows 5 in the first pack slot where the first tab shows 10,000.
        assertEquals(amount(5), store.packAmounts[0].getText().toString());
        store.tapLayouts[0].performClick();

        long gold = me.gold;
        int purchases = me.purchases;
        store.packLayouts[0].performClick();
        // unpaid: the store offers its special deal (EO) instead
        host.waitFor("the special deal", () -> store.specialOfferDialog != null && store.specialOfferDialog.isShowing());
        // An unpaid pack leaves the balance and the purchase count unchanged.
        assertEquals(gold, me.gold);
        assertEquals(purchases, me.purchases);
        store.specialOfferDialog.findViewById(R.id.offer_close).performClick();
        host.idle(1500);

        BillingClient.approveNextPurchaseForTest();
        store.packLayouts[0].performClick();
        host.waitFor("the purchase dialog", () -> store.purchaseDialog != null && store.purchaseDialog.isShowing());
        // The VIP bonus is 5% per level, multiplied before the integer division: level 2 gives
        // 10000 + 10000*2*5/100 = 11000.
        assertEquals(gold + 10000 + 10000 * me.vipLevel * 5 / 100, me.gold);
        host.waitFor("the new balance", () -> store.chipsTexts[0].getText().toString().equals(amount(me.gold)));
        // The dialog's total is the whole credit, VIP bonus included.
        assertTrue(texts(store.purchaseDialog.getWindow().getDecorView()).contains("Total " + amount(me.gold - gold) + " Gold"));

        // the server consumed the credited purchase at Play: the same pack is bought again
        long once = me.gold;
        store.purchaseDialog.dismiss();
        host.idle(1500);
        BillingClient.approveNextPurchaseForTest();
        store.packLayouts[0].performClick();
        // The second pack must credit the same amount as the first: gold 1000 and once 12000 give
        // 12000 + 11000 = 23000.
        host.waitFor("the second pack", () -> me.gold == once + once - gold);
    }

    /**
     * A pack left unpaid, the store offers the special deal (EO); the lobby keeps it (special_deal_frm): there its dialog
     * opens with the server's offers, and an offer bought through Play stays unpaid unless paid.
     */
    @Test
    public void specialDealInTheLobbyStaysUnpaid() throws Exception {
        login();
        lobby.findViewById(R.id.gold).performClick();
        GoldStore store = host.waitForScreen(GoldStore.class);
        host.waitFor("the Play prices", () -> store.goldDetails.size() == 6);
        store.packLayouts[0].performClick();
        host.waitFor("the special deal", () -> store.specialOfferDialog != null && store.specialOfferDialog.isShowing());
        store.specialOfferDialog.findViewById(R.id.offer_close).performClick();
        store.findViewById(R.id.store_close).performClick();
        store.exitDialog.findViewById(R.id.exit_leave).performClick();
        host.waitFor("the lobby", () -> host.top() == lobby);
        host.idle(1100);
        long gold = me.gold;
        int purchases = me.purchases;
        lobby.findViewById(R.id.special_deal_frm).performClick();
        Dialog deal = lobby.dialogHelper.specialOfferDialog;
        assertTrue(deal != null && deal.isShowing());
        // The deal's first product is the first exit offer pack.
        assertEquals("exitofferpack1", lobby.purchases.get(0).getProductId());
        deal.findViewById(R.id.offer_img1).performClick();
        host.waitFor("the unpaid purchase's alert", () -> lobby.dialogHelper.alertDialog != null && lobby.dialogHelper.alertDialog.isShowing());
        assertEquals(gold, me.gold);
        assertEquals(purchases, me.purchases);
    }

    @Test
    public void goldHistoryListsTheServersEntries() throws Exception {
        login();
        // A negative entry; the list must show it signed and grouped as "-1,234" with its reason.
        me.addGold(Host.server, -1234, "Table Entry");
        lobby.findViewById(R.id.top_icon5).performClick();
        Dialog settings = lobby.dialogHelper.settingsDialog;
        settings.findViewById(R.id.back_menu_rel5).performClick();
        GoldHistory history = host.waitForScreen(GoldHistory.class);
        host.idle(500);
        List<String> shown = texts(history.historyList);
        // The adapter holds one row for every entry in the server's history.
        assertEquals(me.history.size(), history.historyList.getAdapter().getItemCount());
        assertTrue(shown.toString(), shown.contains("Table Entry"));
        assertTrue(shown.toString(), shown.contains("-" + amount(1234)));
    }

    @Test
    public void buddiesShowFriendsAndFindAPlayerById() throws Exception {
        login();
        // Ids are built from this player's id after its first three characters, so they are
        // distinct for each player; the digit 9 or 8 keeps the two new ids apart.
        Player friend = new Player("f" + me.id, "CBM9" + me.uniqueId.substring(3), "Friendly", "guest");
        Player other = new Player("o" + me.id, "CBM8" + me.uniqueId.substring(3), "Stranger", "guest");
        Host.server.players.put(friend.id, friend);
        Host.server.players.put(other.id, other);
        // Only the first is a friend, so the other must not be listed until it is searched.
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

        // the found player's profile: its chat opens on a conversation with no messages yet
        host.idle(1100);
        // The first row is taken to be the player just found.
        buddies.buddyList.getChildAt(0).findViewById(R.id.user_img).performClick();
        ProfileScreen profile = host.waitForScreen(ProfileScreen.class);
        host.idle(1100);
        profile.findViewById(R.id.icon_invite_frm2).performClick();
        host.waitFor("the chat", () -> profile.privateMessageDialog != null && profile.privateMessageDialog.isShowing());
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
        // Unlocking a pack costs 5 notes.
        assertEquals(notes - 5, me.notes);
        assertEquals(amount(me.notes), packs.notesText.getText().toString());
    }

    /** The emoji panel on the first mode button: the lobby's packs dialog, shown again with a pack unlocked in it by video. */
    @Test
    public void lobbyEmojiPanelOpensThePacksDialog() throws Exception {
        login();
        // the server's first pack locked, as for a new player (an earlier test of this class may have unlocked it)
        me.packEnds.remove(1);
        host.idle(1100);
        lobby.avatarPanels[0].performClick();
        host.waitFor("the packs dialog", () -> DialogUtils.emojiDialog != null && DialogUtils.emojiDialog.isShowing());
        assertFalse("the lobby's loader", lobby.loader.isShowing());
        Dialog first = DialogUtils.emojiDialog;
        RecyclerView list = first.findViewById(R.id.emoji_recycle);
        assertEquals(4, list.getAdapter().getItemCount());
        host.idle(1100);
        // its video way: the ad stand-in's video watched, the pack unlocked and shown so in the dialog again
        TableScreensTest.row(list, 0).findViewById(R.id.buy_emoji1).performClick();
        // A new dialog object, compared by identity, not the first one shown again.
        host.waitFor("the dialog again", () -> DialogUtils.emojiDialog != first && DialogUtils.emojiDialog.isShowing());
        assertTrue(me.packEnds.containsKey(1));
        RecyclerView again = DialogUtils.emojiDialog.findViewById(R.id.emoji_recycle);
        assertEquals(View.VISIBLE, TableScreensTest.row(again, 0).findViewById(R.id.tracker_timer).getVisibility());
        assertFalse("the lobby's loader", lobby.loader.isShowing());
    }

    @Test
    public void gameRulePagerMovesWithItsArrows() throws Exception {
        login();
        lobby.findViewById(R.id.top_icon5).performClick();
        lobby.dialogHelper.settingsDialog.findViewById(R.id.back_menu_rel6).performClick();
        GameRule rule = host.waitForScreen(GameRule.class);
        assertEquals(0, rule.viewPager.getCurrentItem());
        // On the first page the previous arrow is invisible but keeps its space.
        assertEquals(View.INVISIBLE, rule.previousArrow.getVisibility());
        rule.nextArrow.performClick();
        host.idle(500);
        assertEquals(1, rule.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, rule.previousArrow.getVisibility());
        rule.previousArrow.performClick();
        host.idle(500);
        assertEquals(0, rule.viewPager.getCurrentItem());
    }

    /** Leaf packs: special features (smode_button1) → House of Luck (btn_play2) → Play (btn_play) → first leaf pack (btn2). */
    @Test
    public void houseOfLuckSellsALeafPackWhenPaid() throws Exception {
        // the day's free play is used: the server says so in SP
        login(true);
        DashboardDialogs dialogs = lobby.dialogHelper;
        host.waitFor("the leaf packs offered (OFC)", () -> dialogs.cardList.size() == 2);
        lobby.findViewById(R.id.smode_button1).performClick();
        host.waitFor("the special features", () -> dialogs.specialFeatureDialog != null && dialogs.specialFeatureDialog.isShowing());
        dialogs.specialFeatureDialog.findViewById(R.id.btn_play2).performClick();
        host.waitFor("the House of Luck", () -> dialogs.houseDialog != null && dialogs.houseDialog.isShowing());
        host.idle(1100);
        dialogs.houseDialog.findViewById(R.id.btn_play).performClick();
        host.waitFor("the leaf packs", () -> dialogs.bannerLayout.getVisibility() == View.VISIBLE && dialogs.billingProducts.size() == 2);
        assertEquals("$0.99", dialogs.curtainTexts[1].getText().toString());
        host.idle(1100);

        long leaf = me.leaf;
        BillingClient.approveNextPurchaseForTest();
        dialogs.curtainTexts[1].performClick();
        // The second offer at $0.99 adds 25 leaves.
        host.waitFor("the pack's leaves", () -> me.leaf == leaf + 25);
        host.waitFor("the new leaf balance", () -> dialogs.housePointText.getText().toString().equals(amount(me.leaf)));
        // The banner hides once the purchase is credited.
        assertEquals(View.GONE, dialogs.bannerLayout.getVisibility());
    }

    /** The free play: special features (smode_button1) → House of Luck (btn_play2) → Play for free (btn_play) → GHL → a tile (frm5). */
    @Test
    public void houseOfLuckFreePlayPaysThePrizeOfThePickedTile() throws Exception {
        login(false);
        DashboardDialogs dialogs = lobby.dialogHelper;
        lobby.findViewById(R.id.smode_button1).performClick();
        host.waitFor("the special features", () -> dialogs.specialFeatureDialog != null && dialogs.specialFeatureDialog.isShowing());
        dialogs.specialFeatureDialog.findViewById(R.id.btn_play2).performClick();
        host.waitFor("the House of Luck", () -> dialogs.houseDialog != null && dialogs.houseDialog.isShowing());
        assertEquals("Play for free", dialogs.playNowText.getText().toString());
        host.idle(1100);

        long leaf = me.leaf, gold = me.gold, gems = me.gems, notes = me.notes, stones = me.red + me.green + me.blue;
        dialogs.houseDialog.findViewById(R.id.btn_play).performClick();
        host.waitFor("the nine tiles", () -> dialogs.rewardFrames[8].getVisibility() == View.VISIBLE);
        // The free play is marked used as soon as Play is clicked, before any tile is picked.
        assertEquals(LocalDate.now(ZoneOffset.UTC).toEpochDay(), me.freeHouseOfLuckOn);
        // The free play costs no leaves.
        assertEquals(leaf, me.leaf);

        dialogs.rewardFrames[4].performClick();
        host.waitFor("the prize", () -> dialogs.houseDialog.findViewById(R.id.reward_frm).getVisibility() == View.VISIBLE);
        CouponItem won = dialogs.winRewards.get(4);
        // The picked tile shows the fixed prize: type and count are joined and compared together.
        assertEquals(dialogs.fixedReward.getType() + dialogs.fixedReward.getCount(), won.getType() + won.getCount());
        // Gold, gems and notes are checked one by one; any other prize type is taken as stones,
        // summed over red, green and blue.
        long paid = won.getType().equals("gold") ? me.gold - gold : won.getType().equals("gems") ? me.gems - gems
                : won.getType().equals("notes") ? me.notes - notes : me.red + me.green + me.blue - stones;
        assertEquals(won.getCount().longValue(), paid);
        assertEquals("x " + amount(paid), ((TextView) dialogs.houseDialog.findViewById(R.id.reward_txt)).getText().toString());
    }
}
