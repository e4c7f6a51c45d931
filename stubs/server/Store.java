/*
 * Stand-in game server (see GameServer): the store (FGS, purchases HPG / HPGEMS / HPNOTES, exit offer GSEO / EO), the
 * House of Luck's leaf packs (OFC's leafdata, purchase HPLEAF), the "not enough" popup's packs (NEDD), the emoji and sound packs (GEF, SEF) and the invitation
 * to a table (ITP), answered from the player's state.
 */
package server;

import com.android.billingclient.api.BillingClient;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    /** One pack on sale: its Play product id, price (US$), what it gives and, for offers, the extra percent. */
    static final class Pack {
        final String productId, price;
        final long gold, gems, notes;
        final int extraPercent;
        /** booster name → count */
        final String[] boosters;
        final int[] counts;

        Pack(String productId, String price, long gold, long gems, long notes, int extraPercent, String[] boosters, int[] counts) {
            this.productId = productId;
            this.price = price;
            this.gold = gold;
            this.gems = gems;
            this.notes = notes;
            this.extraPercent = extraPercent;
            this.boosters = boosters;
            this.counts = counts;
        }
    }

    static final String[] NONE = {};
    static final String[] PRICES = {"0.99", "4.99", "9.99", "19.99", "49.99", "99.99"};
    static final long[] GOLD = {10000, 50000, 120000, 300000, 700000, 1500000};
    static final long[] GEMS = {5, 12, 30, 50, 100, 250};
    static final long[] NOTES = {5, 12, 30, 50, 100, 250};
    static final Map<String, String> COUPONS = Map.of(
            "jackpot_coupon", "Double gold from the jackpot for an hour",
            "mega_coupon", "Double win on every table for an hour",
            "bumper_coupon", "Double magic bonus for an hour");
    static final Pack[] BOOSTER_PACKS = {
            new Pack("boosterpack1", "1.99", 20000, 0, 0, 0, new String[] {"jackpot_coupon"}, new int[] {1}),
            new Pack("boosterpack2", "4.99", 60000, 0, 0, 0, new String[] {"jackpot_coupon", "mega_coupon"}, new int[] {2, 1}),
            new Pack("boosterpack3", "9.99", 150000, 0, 0, 0, new String[] {"jackpot_coupon", "mega_coupon", "bumper_coupon"}, new int[] {3, 2, 2})};
    static final Pack FIRST_OFFER = new Pack("firsttimepurchase", "0.99", 100000, 10, 5, 100, NONE, new int[0]);
    static final Pack SECOND_OFFER = new Pack("sectimepurchase", "1.99", 200000, 20, 10, 50, NONE, new int[0]);
    static final Pack BOOSTER_OFFER = new Pack("boosterofferpack", "2.99", 50000, 0, 0, 0,
            new String[] {"mega_coupon", "bumper_coupon"}, new int[] {2, 2});
    /** the House of Luck's leaf packs leafpack1, leafpack2 (the client knows these two ids): price and leaves */
    static final String[] LEAF_PRICES = {"0.99", "1.99"};
    static final long[] LEAF = {25, 60};
    /** emoji / sound packs: the level each opens at; each unlocks for 30 minutes by video or a day for notes */
    static final int[] PACK_LEVELS = {1, 3, 5, 8};

    /** purchase tokens already credited: a receipt counts once */
    static final Set<String> usedTokens = ConcurrentHashMap.newKeySet();

    static void register(GameServer server) {
        Map<String, GameServer.Handler> h = server.handlers;
        h.put("FGS", (s, d) -> s.send("FGS", store(server, s.player, d.path("type").asInt())));
        h.put("GSEO", (s, d) -> s.send("GSEO", server.object().set("data", exitOffer(server, s.player))));
        h.put("EO", (s, d) -> s.send("EO", server.object().set("data", exitOffer(server, s.player))));
        h.put("HPG", (s, d) -> buyGold(server, s, d));
        h.put("HPGEMS", (s, d) -> {
            int i = paidPack(s, "HPGEMS", d, "gemspack", GEMS.length);
            if (i < 0) {
                return;
            }
            Player p = s.player;
            long init = GEMS[i] * Math.max(1, d.path("quantity").asInt(1));
            long vip = init * p.vipLevel * 5 / 100;
            ObjectNode o = receipt(server, p);
            o.put("initgems", init).put("vipgems", vip).put("totolgems", init + vip);
            s.send("HPGEMS", o);
            Lobby.gems(server, s, init + vip, "Purchase");
        });
        h.put("HPNOTES", (s, d) -> {
            int i = paidPack(s, "HPNOTES", d, "notespack", NOTES.length);
            if (i < 0) {
                return;
            }
            Player p = s.player;
            long init = NOTES[i] * Math.max(1, d.path("quantity").asInt(1));
            long vip = init * p.vipLevel * 5 / 100;
            ObjectNode o = receipt(server, p);
            o.put("initnotes", init).put("vipnotes", vip).put("totalnotes", init + vip);
            s.send("HPNOTES", o);
            notes(server, s, init + vip);
        });
        h.put("HPLEAF", (s, d) -> buyLeaf(server, s, d));
        h.put("GEF", (s, d) -> s.send("GEF", packs(server, s.player), "isDialog", d.path("isDialog").asInt()));
        h.put("SEF", (s, d) -> unlockPack(server, s, d));
        h.put("ITP", (s, d) -> invite(server, s, d));
    }

    // ------------------------------------------------------------------------------------------------ store

    /** The FGS reply: the tab to open, the packs of each tab, the offers this player can still buy, the boosters. */
    static ObjectNode store(GameServer server, Player p, int type) {
        ObjectNode o = server.object();
        o.put("type", type);
        ArrayNode gold = o.putArray("gold");
        ArrayNode gems = o.putArray("gems");
        ArrayNode notes = o.putArray("notes");
        for (int i = 0; i < PRICES.length; i++) {
            gold.add(packJson(server, new Pack("goldpack" + (i + 1), PRICES[i], GOLD[i], 0, 0, 0, NONE, new int[0]), i));
            gems.add(packJson(server, new Pack("gemspack" + (i + 1), PRICES[i], 0, GEMS[i], 0, 0, NONE, new int[0]), i));
            notes.add(packJson(server, new Pack("notespack" + (i + 1), PRICES[i], 0, 0, NOTES[i], 0, NONE, new int[0]), i));
        }
        ArrayNode booster = o.putArray("booster");
        for (int i = 0; i < BOOSTER_PACKS.length; i++) {
            booster.add(packJson(server, BOOSTER_PACKS[i], i));
        }
        ArrayNode offers = o.putArray("offers");
        if (!p.firstOfferBought) {
            offers.add(packJson(server, FIRST_OFFER, 0));
        } else if (!p.secondOfferBought) {
            offers.add(packJson(server, SECOND_OFFER, 1));
        }
        if (!p.boosterOfferBought) {
            offers.add(packJson(server, BOOSTER_OFFER, 2));
        }
        ObjectNode coupons = o.putObject("coupons");
        COUPONS.forEach(coupons::put);
        return o;
    }

    /** NEDD (NotEnoughDialogData): the gold, gems and notes packs the "not enough" popup offers, as the store sells them. */
    static ObjectNode dialogPacks(GameServer server) {
        ObjectNode o = server.object();
        ArrayNode gold = o.putArray("gold_pack");
        ArrayNode gems = o.putArray("gems_pack");
        ArrayNode notes = o.putArray("notes_pack");
        for (int i = 0; i < PRICES.length; i++) {
            // the popup matches Play's product details to a pack by its sku
            gold.add(packJson(server, new Pack("goldpack" + (i + 1), PRICES[i], GOLD[i], 0, 0, 0, NONE, new int[0]), i)
                    .put("sku", "goldpack" + (i + 1)));
            gems.add(packJson(server, new Pack("gemspack" + (i + 1), PRICES[i], 0, GEMS[i], 0, 0, NONE, new int[0]), i)
                    .put("sku", "gemspack" + (i + 1)));
            notes.add(packJson(server, new Pack("notespack" + (i + 1), PRICES[i], 0, 0, NOTES[i], 0, NONE, new int[0]), i)
                    .put("sku", "notespack" + (i + 1)));
        }
        return o;
    }

    static ObjectNode packJson(GameServer server, Pack pack, int index) {
        ObjectNode o = server.object();
        o.put("productId", pack.productId).put("price", pack.price).put("gold", pack.gold).put("gems", pack.gems)
                .put("notes", pack.notes).put("extraPercent", pack.extraPercent).put("index", index)
                .put("offerId", pack.productId).put("productName", pack.productId);
        ArrayNode rewards = o.putArray("rewards");
        for (int i = 0; i < pack.boosters.length; i++) {
            rewards.addObject().put("name", pack.boosters[i]).put("count", pack.counts[i]);
        }
        return o;
    }

    /**
     * The exit offer (the special deal): three offers, on the second to fourth gold packs, with 100% more until the
     * first purchase, 50% more after it (the special-offer dialogs show three).
     */
    static ArrayNode exitOffer(GameServer server, Player p) {
        ArrayNode list = server.array();
        for (int i = 0; i < 3; i++) {
            list.add(packJson(server, exitPack(p, i), i).put("imageUrl", "upload/offer" + (i + 1) + ".png"));
        }
        return list;
    }

    static Pack exitPack(Player p, int i) {
        return new Pack("exitofferpack" + (i + 1), PRICES[i + 1], GOLD[i + 1], 0, 0, p.purchases == 0 ? 100 : 50, NONE, new int[0]);
    }

    /** HPG: a gold pack, a booster pack, an offer pack or the exit offer; gold with its promotion and VIP extras. */
    static void buyGold(GameServer server, GameServer.Session s, JsonNode d) {
        if (!newReceipt(s, "HPG", d)) {
            return;
        }
        Player p = s.player;
        String productId = d.path("inapp").asText();
        Pack pack = null;
        int i = indexOf(productId, "goldpack");
        if (i >= 0) {
            pack = new Pack(productId, PRICES[i], GOLD[i], 0, 0, 0, NONE, new int[0]);
        }
        for (Pack offer : new Pack[] {BOOSTER_PACKS[0], BOOSTER_PACKS[1], BOOSTER_PACKS[2], FIRST_OFFER, SECOND_OFFER,
                BOOSTER_OFFER, exitPack(p, 0), exitPack(p, 1), exitPack(p, 2)}) {
            if (offer.productId.equals(productId)) {
                pack = offer;
            }
        }
        if (pack == null) {
            s.error("HPG", "No such pack");
            return;
        }
        boolean isOffer = pack == FIRST_OFFER || pack == SECOND_OFFER || pack == BOOSTER_OFFER || productId.startsWith("exitofferpack");
        if (pack == FIRST_OFFER && p.firstOfferBought || pack == SECOND_OFFER && p.secondOfferBought
                || pack == BOOSTER_OFFER && p.boosterOfferBought) {
            s.error("HPG", "This offer was already bought");
            return;
        }
        long quantity = Math.max(1, d.path("quantity").asInt(1));
        long init = pack.gold * quantity;
        long promo = init * pack.extraPercent / 100;
        long vip = init * p.vipLevel * 5 / 100;
        ObjectNode o = receipt(server, p);
        o.put("isoffer", isOffer ? 1 : 0);
        ArrayNode cards = o.putArray("card1");
        for (int b = 0; b < pack.boosters.length; b++) {
            p.boosters.merge(pack.boosters[b], pack.counts[b], Integer::sum);
            cards.addObject().put("name", pack.boosters[b]).put("type", pack.boosters[b]).put("count", pack.counts[b]);
        }
        o.put("initgold", init).put("promogold", promo).put("vipgold", vip).put("totoalgold", init + promo + vip)
                .put("initgems", pack.gems).put("vipgems", 0).put("totolgems", pack.gems).put("totalnotes", pack.notes);
        if (pack == FIRST_OFFER) {
            p.firstOfferBought = true;
        } else if (pack == SECOND_OFFER) {
            p.secondOfferBought = true;
        } else if (pack == BOOSTER_OFFER) {
            p.boosterOfferBought = true;
        }
        s.send("HPG", o);
        Lobby.gold(server, s, init + promo + vip, "Purchase");
        if (pack.gems > 0) {
            Lobby.gems(server, s, pack.gems, "Purchase");
        }
        if (pack.notes > 0) {
            notes(server, s, pack.notes);
        }
        if (pack.boosters.length > 0) {
            s.send("LaboratoryData", Screens.laboratory(server, p, "Purchase"));
        }
    }

    /**
     * false (and an error) when the purchase was already credited. Just bought, the client sends the purchase token as
     * receiptSignature and the signature as orderId; at each lobby start it sends again each purchase Play still holds,
     * the signature as receiptSignature and the order id as orderId: a receipt is known by either.
     */
    static boolean newReceipt(GameServer.Session s, String en, JsonNode d) {
        String token = d.path("receiptSignature").asText();
        String other = d.path("orderId").asText();
        synchronized (usedTokens) {
            if (token.isEmpty() || usedTokens.contains(token) || usedTokens.contains(other)) {
                s.error(en, "This purchase was already credited");
                return false;
            }
            usedTokens.add(token);
            if (!other.isEmpty()) {
                usedTokens.add(other);
            }
        }
        // the receipt is taken: consumed at Play, so that the pack can be bought again
        BillingClient.consumeCreditedPurchase(token);
        return true;
    }

    /** the reply fields every purchase has: the first purchase removes the ads */
    static ObjectNode receipt(GameServer server, Player p) {
        ObjectNode o = server.object();
        o.put("isremove", p.adsRemoved ? 0 : 1).put("isoffer", 0);
        o.putArray("card1");
        p.adsRemoved = true;
        p.purchases++;
        return o;
    }

    /** the pack number of a product id "<prefix><n>" (0-based), -1 when it is not one */
    /** The index of the pack (prefix + number, below packs) that a new receipt paid for; -1 after the error reply. */
    static int paidPack(GameServer.Session s, String en, JsonNode d, String prefix, int packs) {
        if (!newReceipt(s, en, d)) {
            return -1;
        }
        int i = indexOf(d.path("inapp").asText(), prefix);
        if (i < 0 || i >= packs) {
            s.error(en, "No such pack");
            return -1;
        }
        return i;
    }

    static int indexOf(String productId, String prefix) {
        if (!productId.startsWith(prefix)) {
            return -1;
        }
        try {
            int n = Integer.parseInt(productId.substring(prefix.length())) - 1;
            return n >= 0 && n < PRICES.length ? n : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static void notes(GameServer server, GameServer.Session s, long amount) {
        s.player.notes += amount;
        s.send("UUN", server.object().put("notes", s.player.notes).put("notesAdded", amount));
    }

    // ------------------------------------------------------------------------------------------------ leaf packs

    /** OFC's leafdata: the leaf packs on sale, each {productId, price, leaf, index} */
    static ArrayNode leafPacks(GameServer server) {
        ArrayNode list = server.array();
        for (int i = 0; i < LEAF.length; i++) {
            list.addObject().put("productId", "leafpack" + (i + 1)).put("packId", "leafpack" + (i + 1))
                    .put("price", LEAF_PRICES[i]).put("leaf", LEAF[i]).put("index", i);
        }
        return list;
    }

    /** HPLEAF {inapp, quantity, receiptSignature…}: a paid leaf pack's leaves; answered with ULE {leaf, leafAdded}. */
    static void buyLeaf(GameServer server, GameServer.Session s, JsonNode d) {
        int i = paidPack(s, "HPLEAF", d, "leafpack", LEAF.length);
        if (i < 0) {
            return;
        }
        Player p = s.player;
        long added = LEAF[i] * Math.max(1, d.path("quantity").asInt(1));
        p.leaf += added;
        p.purchases++;
        s.send("ULE", server.object().put("leaf", p.leaf).put("leafAdded", added));
    }

    // ------------------------------------------------------------------------------------------------ emoji / sound packs

    /** GEF reply: each pack with its level, the seconds its unlock has left and its two ways to unlock. */
    static ArrayNode packs(GameServer server, Player p) {
        ArrayNode list = server.array();
        long now = System.currentTimeMillis();
        for (int i = 0; i < PACK_LEVELS.length; i++) {
            ObjectNode pack = list.addObject();
            pack.put("type", i + 1).put("level", PACK_LEVELS[i])
                    .put("lefttime", Math.max(0, (p.packEnds.getOrDefault(i + 1, 0L) - now) / 1000));
            ArrayNode ways = pack.putArray("gf");
            ways.addObject().put("isvideo", 1).put("notes", 0).put("minutes", 30);
            ways.addObject().put("isvideo", 0).put("notes", packNotes(i)).put("minutes", 24 * 60);
        }
        return list;
    }

    static long packNotes(int pack) {
        return 5L * (pack + 1);
    }

    /** SEF: unlock pack "type" the way asked (video, or its price in notes) for that way's minutes. */
    static void unlockPack(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        int pack = d.path("type").asInt() - 1;
        if (pack < 0 || pack >= PACK_LEVELS.length) {
            s.error("SEF", "No such pack");
            return;
        }
        if (p.level < PACK_LEVELS[pack]) {
            s.error("SEF", "Reach level " + PACK_LEVELS[pack] + " to unlock this pack");
            return;
        }
        boolean video = d.path("isvideo").asInt() == 1;
        long minutes = video ? 30 : 24 * 60;
        if (d.path("minutes").asLong() != minutes) {
            s.error("SEF", "This pack does not unlock for " + d.path("minutes").asLong() + " minutes");
            return;
        }
        if (!video) {
            long cost = packNotes(pack);
            if (p.notes < cost) {
                s.error("SEF", "Not enough notes");
                return;
            }
            notes(server, s, -cost);
        }
        long now = System.currentTimeMillis();
        p.packEnds.put(pack + 1, Math.max(now, p.packEnds.getOrDefault(pack + 1, 0L)) + minutes * 60000);
        s.send("GEF", packs(server, p), "isDialog", d.path("isDialog").asInt());
    }

    // ------------------------------------------------------------------------------------------------ invitation

    /** ITP: the invitation to the inviter's open table, pushed to the friend invited (si -1: JTOF takes any free seat). */
    static void invite(GameServer server, GameServer.Session s, JsonNode d) {
        Player me = s.player;
        Player friend = server.players.get(d.path("uid").asText());
        String tableId = d.path("tbid").asText();
        if (friend == null || friend.blocked.contains(me.id)) {
            s.error("ITP", "This player can not be invited");
            return;
        }
        if (tableId.isEmpty() || !tableId.equals(me.tableId)) {
            s.error("ITP", "You are not at this table");
            return;
        }
        ObjectNode o = server.object();
        o.put("ischallenge", 0).put("isstargame", d.path("isstargame").asBoolean()).put("bv", d.path("bv").asLong())
                .put("type", d.path("type").asText()).put("msg", me.name + " invites you to play")
                .put("pn", me.name).put("pp", server.baseUrl() + me.picture).put("gems", d.path("gems").asLong())
                .put("tbid", tableId).put("s", me.id).put("si", -1);
        if (!server.push(friend.id, "ITP", o)) {
            s.error("ITP", friend.name + " is not online");
        }
    }
}
