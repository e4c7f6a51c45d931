/*
 * Stand-in game server (see GameServer): the Call Break table. The player sits with stand-in players on the seats
 * no other player took (JTOGR / JTOF, Screens.joinOther: that table starts by itself START_PAUSE after the join); each
 * seated player has its session, and every event goes to each of them (its own hand in DEAL and WINNER); four
 * seats, 13 cards each, spades trump, one bid per seat and round, the highest card of the led suit (or
 * the highest spade) takes the trick, and after the last round the totals rank the seats and move the gold.
 *
 * Requests: PLAYGAME / ST (a new table, the player alone on it), ITPL (fill the empty seats with stand-ins: UJ per
 * seat, then the deal), SNR (the next game on the same table), SBID, TCOD, EG (leave: EG to the others while the table
 * waits; a stand-in plays the seat on in a running game), SGIF / COT / SGTUNEW (echoed to the table), DOTC (open the
 * chest of the last result), RGTI (rejoin the running table SP named after a reconnect: the join data, then the round
 * so far as DEAL, SBID, TCOD and TURN), TRGTI (the same for the table of the player's tournament, SP's tuid).
 * A tournament's table (Screens) seats the player's group on ITPL, moves no gold and hands its ranks on to Screens.
 * Pushes: DEAL {d, round, cards}, TURN {si, t "bid"|"card", time} (the players' turns, to every seated player; the
 * stand-ins play at once), SBID {si, bid}, TCOD {si, c, tw, tricks} (tw and tricks when the card ends a trick), RS
 * {round, rounds, score [{si, bid, won, point}], total [4]} at the end of a round (the next DEAL ROUND_PAUSE later),
 * WINNER {isleave, tbid, score [...], chest} at the end of the game. Points are in tenths: a made bid b with w
 * tricks counts b + (w - b) / 10, a missed one -b. Card codes are "X-N": suit S, H, C, D and rank 2..14 (ace).
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Table {

    static final String SUITS = "shcd";
    static final int TURN_TIME = 25;
    /** the pause after a round's scores (RS): the table shows its scoreboard until the next deal */
    static final long ROUND_PAUSE = 3000;
    /** a table another player sat down at starts by itself this long after (its join has reached the player's table) */
    static final long START_PAUSE = 5000;
    static final String[] NAMES = {"Rahul", "Priya", "Amit"};

    /** open tables by id */
    static final Map<String, Table> tables = new ConcurrentHashMap<>();
    static int lastId;

    public static class Seat {
        Player player;
        /** the connection of the player seated here (null for a stand-in): the table's events go to each */
        GameServer.Session session;
        String uid = "";
        String name = "";
        String picture = "";
        public final List<String> hand = new ArrayList<>();
        int bid;
        int won;
        int total;
        int[] points;

        boolean taken() {
            return !uid.isEmpty();
        }
    }

    final GameServer server;
    final String id;
    final long bv;
    final long gems;
    final String mode;
    final int rounds;
    public final Seat[] seats = new Seat[4];
    int round;
    int dealer = -1;
    int turn;
    /** "wait" (seats empty or game over), "bid", "play", "score" (the round's scores are shown, ROUND_PAUSE) */
    String phase = "wait";
    /** the tournament this table is a stage of (Screens), or null */
    Screens.Tourney tour;
    /** a star player game (Screens.registerLate): played to its end it counts in the player's run */
    boolean star;
    int leader;
    final String[] trick = new String[4];
    int played;
    /** the player's client closed its connection itself (the app was left, no reconnect follows): no rejoin */
    boolean abandoned;

    Table(GameServer server, long bv, long gems, String mode, int rounds) {
        this.server = server;
        this.id = "tb" + (++lastId);
        this.bv = bv;
        this.gems = gems;
        this.mode = mode;
        this.rounds = rounds;
        for (int i = 0; i < 4; i++) {
            seats[i] = new Seat();
        }
    }

    static void register(GameServer server) {
        Map<String, GameServer.Handler> h = server.handlers;
        h.put("PLAYGAME", (s, d) -> open(server, s, "PLAYGAME", d));
        h.put("ST", (s, d) -> open(server, s, "ST", d));
        h.put("ITPL", (s, d) -> {
            Table t = of(s);
            if (t == null || !t.phase.equals("wait")) {
                s.error("ITPL", "No table is waiting for players");
                return;
            }
            t.fill(s);
            t.startGame(s);
        });
        h.put("SNR", (s, d) -> {
            Table t = of(s);
            if (t == null || !t.id.equals(d.path("tbid").asText()) || !t.phase.equals("wait") || t.round == 0
                    || t.tour != null) {
                // (a tournament's next table comes from the tournament)
                s.error("SNR", "This table has no next game");
                return;
            }
            if (s.player.gold < t.bv) {
                s.error("SNR", "Not enough gold for the boot value");
                return;
            }
            for (Seat seat : t.seats) {
                seat.total = 0;
            }
            t.round = 0;
            t.dealer = -1;
            s.send("SNR", t.joinData(s.player));
            t.startGame(s);
        });
        h.put("SBID", (s, d) -> {
            Table t = of(s);
            int bid = d.path("bid").asInt();
            if (t == null || !t.phase.equals("bid") || t.seats[t.turn].player != s.player) {
                s.error("SBID", "It is not your turn to bid");
            } else if (bid < 1 || bid > 13) {
                s.error("SBID", "A bid is 1 to 13");
            } else {
                t.bid(s, t.turn, bid);
                t.advance(s);
            }
        });
        h.put("TCOD", (s, d) -> {
            Table t = of(s);
            String card = d.path("c").asText();
            if (t == null || !t.phase.equals("play") || t.seats[t.turn].player != s.player) {
                s.error("TCOD", "It is not your turn to throw a card");
            } else if (!t.seats[t.turn].hand.contains(card)) {
                s.error("TCOD", "You do not hold " + card);
            } else if (!t.legal(t.seats[t.turn].hand, card)) {
                s.error("TCOD", "You must follow the suit that was led");
            } else {
                t.play(s, t.turn, card);
                t.advance(s);
            }
        });
        h.put("RGTI", (s, d) -> {
            Table t = running(s.player);
            if (t == null || !t.id.equals(d.path("tbid").asText())) {
                s.error("RGTI", "This table's game is over");
                return;
            }
            t.seats[t.seatOf(s.player)].session = s;
            s.send("RGTI", t.joinData(s.player));
            t.catchUp(s);
        });
        h.put("TRGTI", (s, d) -> {
            // the running table of the player's tournament (SP's tuid), as RGTI for a table of the lobby
            Table t = running(s.player);
            if (t == null || t.tour == null || !t.tour.id.equals(d.path("tuid").asText())) {
                s.error("TRGTI", "This tournament's game is over");
                return;
            }
            t.seats[t.seatOf(s.player)].session = s;
            s.send("TRGTI", t.joinData(s.player));
            t.catchUp(s);
        });
        h.put("EG", (s, d) -> {
            Table t = of(s);
            if (t != null) {
                t.leave(s);
            }
            s.player.tableId = "";
            s.send("EG", server.object().put("UID", s.player.id).put("auto", 0));
        });
        h.put("SGIF", (s, d) -> {
            Table t = of(s);
            if (t == null) {
                s.error("SGIF", "You are not at a table");
                return;
            }
            t.send("SGIF", server.object().put("si", t.seatOf(s.player)).put("type", d.path("type").asInt()));
        });
        h.put("COT", (s, d) -> {
            Table t = of(s);
            if (t == null) {
                s.error("COT", "You are not at a table");
                return;
            }
            t.send("COT", server.object().put("si", t.seatOf(s.player)).put("body", d.path("body").asText())
                    .put("isvoice", d.path("isvoice").asInt()).put("pos", d.path("pos").asInt()));
        });
        h.put("SGTUNEW", (s, d) -> {
            Table t = of(s);
            if (t == null) {
                s.error("SGTUNEW", "You are not at a table");
                return;
            }
            boolean all = d.path("type").asText().equals("All");
            String rid = d.path("rid").asText();
            int me = t.seatOf(s.player);
            int receivers = 0;
            for (int i = 0; i < 4; i++) {
                if (i != me && t.seats[i].taken() && (all || t.seats[i].uid.equals(rid))) {
                    receivers++;
                }
            }
            long price = d.path("price").asLong();
            if (receivers == 0) {
                s.error("SGTUNEW", "Nobody at the table to send the gift to");
            } else if (price <= 0 || price * receivers > s.player.gold) {
                s.error("SGTUNEW", "Not enough gold for the gift");
            } else {
                t.send("SGTUNEW", server.object().put("si", me).put("rid", rid).put("img", d.path("img").asText())
                        .put("price", price).put("type", all ? "All" : ""));
                Lobby.gold(server, s, -price * receivers, "Gift");
            }
        });
        h.put("DOTC", (s, d) -> {
            ObjectNode chest = s.player.chest;
            if (chest == null || !chest.path("chestname").asText().equals(d.path("chestname").asText())) {
                s.error("DOTC", "No such chest");
            } else if (s.player.gems < chest.path("gems").asLong()) {
                s.error("DOTC", "Not enough gems");
            } else {
                s.player.chest = null;
                long reward = chest.path("gold").asLong();
                s.send("DOTC", server.object().put("chestname", chest.path("chestname").asText()).put("gold", reward));
                Lobby.gems(server, s, -chest.path("gems").asLong(), "Chest");
                Lobby.gold(server, s, reward, "Chest Reward");
            }
        });
    }

    static Table of(GameServer.Session s) {
        return tables.get(s.player.tableId);
    }

    /** The player's table while its game runs (SP names it for the rejoin, RGTI), or null. */
    public static Table running(Player p) {
        Table t = tables.get(p.tableId);
        return t != null && !t.abandoned && !t.phase.equals("wait") && t.seatOf(p) >= 0 ? t : null;
    }

    /** PLAYGAME / ST: a new table with the player on a free seat; the other seats wait for ITPL. */
    static void open(GameServer server, GameServer.Session s, String en, JsonNode d) {
        long bv = d.path("bv").asLong();
        if (bv <= 0) {
            s.error(en, "No boot value");
            return;
        }
        if (s.player.gold < bv) {
            s.error(en, "Not enough gold for the boot value");
            return;
        }
        Table old = of(s);
        if (old != null) {
            old.leave(s);
        }
        int rounds = d.path("round").asInt(5);
        Table t = new Table(server, bv, d.path("gems").asLong(), d.path("mode").asText("SOLO"),
                rounds < 1 || rounds > 13 ? 5 : rounds);
        t.sit(server.random.nextInt(4), s);
        tables.put(t.id, t);
        s.send(en, t.joinData(s.player));
    }

    /** Seats the session's player on this seat (PLAYGAME / ST, or a join: JTOGR / JTOF, Screens). */
    void sit(int si, GameServer.Session s) {
        Seat seat = seats[si];
        seat.player = s.player;
        seat.session = s;
        seat.uid = s.player.id;
        seat.name = s.player.name;
        seat.picture = s.player.picture;
        s.player.tableId = id;
    }

    /**
     * Another player sat down (Screens.joinOther): START_PAUSE later the table starts, stand-ins on empty seats, if its
     * players are all still connected.
     */
    void startLater(GameServer.Session s) {
        Screens.later(server, START_PAUSE, () -> {
            if (tables.get(id) == this && phase.equals("wait") && round == 0 && Arrays.stream(seats)
                    .allMatch(seat -> seat.session == null || server.sessions.containsValue(seat.session))) {
                fill(s);
                startGame(s);
            }
        });
    }

    /** Sends an event to every player seated at the table. */
    void send(String en, ObjectNode o) {
        for (Seat seat : seats) {
            if (seat.session != null) {
                seat.session.send(en, o);
            }
        }
    }

    /**
     * The player leaves the table: one nobody else sits at closes; otherwise the others see the seat empty (EG) while
     * the table waits, or a stand-in plays it on.
     */
    void leave(GameServer.Session s) {
        int si = seatOf(s.player);
        if (si < 0) {
            return;
        }
        Seat seat = seats[si];
        seat.player = null;
        seat.session = null;
        if (Arrays.stream(seats).noneMatch(other -> other.player != null)) {
            tables.remove(id);
        } else if (phase.equals("wait")) {
            seat.uid = "";
            send("EG", server.object().put("UID", s.player.id).put("auto", 0));
        } else if (turn == si) {
            advance(s);
        }
    }

    /** The player's client closed its connection itself (GameServer): the app was left, its table is not rejoined. */
    static void leftBy(Player p) {
        Table t = tables.get(p.tableId);
        if (t != null) {
            t.abandoned = true;
        }
    }

    ObjectNode joinData(Player p) {
        ObjectNode o = server.object();
        o.put("_id", id);
        o.put("si", seatOf(p));
        ObjectNode table = o.putObject("table");
        table.put("_id", id).put("bv", bv).put("gems", gems).put("mode", mode).put("round", rounds).put("private", 0);
        ArrayNode pi = table.putArray("pi");
        for (int i = 0; i < 4; i++) {
            pi.add(seats[i].taken() ? seatData(i) : server.object());
        }
        // the emoji packs of the chat dialog: all open for a day, and the gifts a player can send
        ArrayNode emoji = table.putArray("emoji");
        for (int i = 0; i < 4; i++) {
            ObjectNode pack = emoji.addObject().put("level", 1).put("lefttime", 86400);
            ArrayNode gf = pack.putArray("gf");
            gf.addObject().put("minutes", 0).put("notes", 0);
            gf.addObject().put("minutes", 1440).put("notes", 2);
        }
        ArrayNode gifts = table.putArray("gifts");
        for (int i = 1; i <= 6; i++) {
            gifts.addObject().put("image", "upload/gift" + i + ".png").put("price", 100 * i);
        }
        return o;
    }

    ObjectNode seatData(int si) {
        Seat seat = seats[si];
        long gold = seat.player != null ? seat.player.gold : 50000;
        return server.object().put("si", si).put("uid", seat.uid).put("pn", seat.name).put("pp", seat.picture)
                .put("gold", gold);
    }

    public int seatOf(Player p) {
        for (int i = 0; i < 4; i++) {
            if (seats[i].player == p) {
                return i;
            }
        }
        return -1;
    }

    /** ITPL: a stand-in on every empty seat, each announced with UJ. */
    void fill(GameServer.Session s) {
        int n = 0;
        // a tournament table: the player's group of the stage
        List<ObjectNode> group = tour != null ? tour.groupOf(s.player.id) : null;
        for (int i = 0; i < 4; i++) {
            if (!seats[i].taken()) {
                ObjectNode place = group != null ? group.get(n) : null;
                seats[i].uid = place != null ? place.path("uid").asText() : id + "-bot" + i;
                seats[i].name = place != null ? place.path("pn").asText() : NAMES[n % NAMES.length];
                n++;
                seats[i].picture = "upload/avatar" + (i + 2) + ".png";
                send("UJ", seatData(i));
            }
        }
    }

    /** Each player's boot value goes into the game, then the first round is dealt. */
    void startGame(GameServer.Session s) {
        for (Seat seat : seats) {
            // a tournament's boot value is its entry, paid at its first table
            if (seat.session != null && (tour == null || tour.stage == 1)) {
                Lobby.gold(server, seat.session, -bv, "Boot Value");
            }
        }
        deal(s);
        advance(s);
    }

    /** A new round: shuffle, 13 cards a seat, DEAL to each player (its own hand); the bidding starts right of the dealer. */
    void deal(GameServer.Session s) {
        round++;
        dealer = dealer < 0 ? server.random.nextInt(4) : (dealer + 1) % 4;
        List<String> deck = new ArrayList<>();
        for (char suit : SUITS.toCharArray()) {
            for (int rank = 2; rank <= 14; rank++) {
                deck.add(suit + "-" + rank);
            }
        }
        Collections.shuffle(deck, server.random);
        for (int i = 0; i < 4; i++) {
            Seat seat = seats[i];
            seat.hand.clear();
            seat.hand.addAll(deck.subList(i * 13, i * 13 + 13));
            seat.hand.sort((a, b) -> SUITS.indexOf(a.charAt(0)) != SUITS.indexOf(b.charAt(0))
                    ? SUITS.indexOf(a.charAt(0)) - SUITS.indexOf(b.charAt(0)) : rank(b) - rank(a));
            seat.bid = 0;
            seat.won = 0;
            if (round == 1) {
                seat.points = new int[rounds];
            }
        }
        for (Seat seat : seats) {
            if (seat.session != null) {
                ObjectNode o = server.object().put("d", dealer).put("round", round).put("rounds", rounds);
                seat.hand.forEach(o.putArray("cards")::add);
                seat.session.send("DEAL", o);
            }
        }
        phase = "bid";
        turn = (dealer + 1) % 4;
    }

    /**
     * RGTI: the round so far, as the table's own pushes: the player's hand as it is now (DEAL), the bids made (SBID),
     * the cards of the trick under way (TCOD), then the turn (advance).
     */
    void catchUp(GameServer.Session s) {
        ObjectNode o = server.object().put("d", dealer).put("round", round).put("rounds", rounds);
        ArrayNode cards = o.putArray("cards");
        seats[seatOf(s.player)].hand.forEach(cards::add);
        s.send("DEAL", o);
        for (int k = 0; k < 4; k++) {
            int si = (dealer + 1 + k) % 4;
            if (seats[si].bid > 0) {
                s.send("SBID", server.object().put("si", si).put("bid", seats[si].bid));
            }
        }
        if (phase.equals("play")) {
            for (int k = 0; k < played; k++) {
                int si = (leader + k) % 4;
                s.send("TCOD", server.object().put("si", si).put("c", trick[si]));
            }
        }
        advance(s);
    }

    /** Plays the stand-ins until it is a player's turn (TURN, to every seated player) or the game is over. */
    void advance(GameServer.Session s) {
        while (phase.equals("bid") || phase.equals("play")) {
            Seat seat = seats[turn];
            if (seat.player != null) {
                send("TURN", server.object().put("si", turn).put("t", phase.equals("bid") ? "bid" : "card")
                        .put("time", TURN_TIME));
                return;
            }
            if (phase.equals("bid")) {
                bid(s, turn, standInBid(seat.hand));
            } else {
                play(s, turn, standInCard(seat.hand));
            }
        }
    }

    void bid(GameServer.Session s, int si, int bid) {
        seats[si].bid = bid;
        send("SBID", server.object().put("si", si).put("bid", bid));
        turn = (si + 1) % 4;
        if (turn == (dealer + 1) % 4) {
            phase = "play";
            leader = turn;
            played = 0;
        }
    }

    void play(GameServer.Session s, int si, String card) {
        seats[si].hand.remove(card);
        trick[si] = card;
        played++;
        ObjectNode o = server.object().put("si", si).put("c", card);
        if (played < 4) {
            turn = (si + 1) % 4;
            send("TCOD", o);
            return;
        }
        int winner = leader;
        for (int i = 0; i < 4; i++) {
            if (beats(trick[i], trick[winner], trick[leader].charAt(0))) {
                winner = i;
            }
        }
        seats[winner].won++;
        o.put("tw", winner);
        ArrayNode tricks = o.putArray("tricks");
        for (Seat seat : seats) {
            tricks.add(seat.won);
        }
        send("TCOD", o);
        played = 0;
        leader = winner;
        turn = winner;
        if (seats[winner].hand.isEmpty()) {
            endRound(s);
        }
    }

    void endRound(GameServer.Session s) {
        ObjectNode o = server.object().put("round", round).put("rounds", rounds);
        ArrayNode score = o.putArray("score");
        ArrayNode total = o.putArray("total");
        for (int i = 0; i < 4; i++) {
            Seat seat = seats[i];
            int point = seat.won >= seat.bid ? seat.bid * 10 + (seat.won - seat.bid) : -seat.bid * 10;
            seat.points[round - 1] = point;
            seat.total += point;
            score.addObject().put("si", i).put("bid", seat.bid).put("won", seat.won).put("point", point);
            total.add(seat.total);
        }
        send("RS", o);
        phase = "score";
        Screens.later(server, ROUND_PAUSE, () -> {
            if (!phase.equals("score") || tables.get(id) != this) {
                return;
            }
            if (round < rounds) {
                deal(s);
                advance(s);
            } else {
                for (Seat seat : seats) {
                    if (seat.session != null) {
                        endGame(seat.session);
                    }
                }
            }
        });
    }

    /** Ranks by total; the pot of four boot values goes 3 to the first and 1 to the second; WINNER to this player. */
    void endGame(GameServer.Session s) {
        phase = "wait";
        List<Integer> order = new ArrayList<>(List.of(0, 1, 2, 3));
        order.sort((a, b) -> seats[b].total - seats[a].total);
        ObjectNode o = server.object().put("isleave", 0).put("tbid", id).put("rounds", rounds);
        ArrayNode score = o.putArray("score");
        long myWin = 0;
        int myRank = 0;
        for (int r = 0; r < 4; r++) {
            int si = order.get(r);
            Seat seat = seats[si];
            long win = r == 0 ? 3 * bv : r == 1 ? bv : 0;
            int xp = 10 * (4 - r);
            ObjectNode row = score.addObject().put("uid", seat.uid).put("si", si).put("pn", seat.name)
                    .put("pp", seat.picture).put("rank", r + 1).put("total", seat.total).put("gold", tour != null ? 0 : win - bv)
                    .put("xp", xp);
            ArrayNode points = row.putArray("points");
            for (int p : seat.points) {
                points.add(p);
            }
            if (seat.player == s.player) {
                myWin = win;
                myRank = r + 1;
                s.player.xp += xp;
                Lobby.levelUp(server, s);
                s.player.gamesPlayed++;
                if (r == 0) {
                    s.player.gamesWon++;
                }
                if (star) {
                    // a star player game played: one of the run, a candy and star xp
                    s.player.starPlayed++;
                    s.player.candy++;
                    s.player.starXp += 10;
                }
            }
        }
        // the chest of this result: the better the rank, the richer it is and the more gems it costs to open
        String[] names = {"gold", "silver", "bronze", "wooden"};
        ObjectNode chest = server.object().put("chestname", names[myRank - 1]).put("gems", 2 * (5 - myRank))
                .put("gold", bv * (5 - myRank));
        s.player.chest = chest;
        o.set("chest", chest);
        s.send("WINNER", o);
        if (myWin > 0 && tour == null) {
            Lobby.gold(server, s, myWin, myRank == 1 ? "Game Win" : "Game Second");
        }
        if (tour != null) {
            Screens.tourTableOver(server, s, this, order);
        }
    }

    /** Must follow the led suit when the hand holds it. */
    boolean legal(List<String> hand, String card) {
        if (played == 0) {
            return true;
        }
        char led = trick[leader].charAt(0);
        if (card.charAt(0) == led) {
            return true;
        }
        for (String c : hand) {
            if (c.charAt(0) == led) {
                return false;
            }
        }
        return true;
    }

    static boolean beats(String card, String best, char led) {
        char suit = card.charAt(0);
        char bestSuit = best.charAt(0);
        if (suit == bestSuit) {
            return rank(card) > rank(best);
        }
        return suit == 's' || (suit == led && bestSuit != 's');
    }

    static int rank(String card) {
        return Integer.parseInt(card.substring(2));
    }

    /** A stand-in bids its aces and kings, and one for every spade past three. */
    static int standInBid(List<String> hand) {
        int bid = 0;
        int spades = 0;
        for (String c : hand) {
            if (rank(c) >= 13) {
                bid++;
            }
            if (c.charAt(0) == 's') {
                spades++;
            }
        }
        bid += Math.max(0, spades - 3);
        return Math.max(1, Math.min(8, bid));
    }

    /** A legal card: lead the highest card; follow with the lowest winner or the lowest card; trump when void. */
    String standInCard(List<String> hand) {
        if (played == 0) {
            return hand.get(0).charAt(0) == 's' ? hand.get(hand.size() - 1) : hand.get(0);
        }
        char led = trick[leader].charAt(0);
        String best = null;
        for (int i = 0; i < 4; i++) {
            if (trick[i] != null && (best == null || beats(trick[i], best, led)) && inTrick(i)) {
                best = trick[i];
            }
        }
        String lowest = null;
        String lowestWinner = null;
        for (String c : hand) {
            if (!legal(hand, c)) {
                continue;
            }
            if (lowest == null || lower(c, lowest)) {
                lowest = c;
            }
            if (beats(c, best, led) && (lowestWinner == null || lower(c, lowestWinner))) {
                lowestWinner = c;
            }
        }
        return lowestWinner != null ? lowestWinner : lowest;
    }

    /** whether seat i has played in the trick under way (trick[] keeps the cards of the last trick otherwise) */
    boolean inTrick(int i) {
        for (int k = 0; k < played; k++) {
            if ((leader + k) % 4 == i) {
                return true;
            }
        }
        return false;
    }

    /** the cheaper card: a non-spade before a spade, then the lower rank */
    static boolean lower(String a, String b) {
        if ((a.charAt(0) == 's') != (b.charAt(0) == 's')) {
            return b.charAt(0) == 's';
        }
        return rank(a) < rank(b);
    }
}
