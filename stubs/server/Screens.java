/*
 * Stand-in game server (see GameServer): the requests of the lobby's screens, answered from the player's state.
 *  - quests QUD / QBC: progress from the games played and won and the friends made; a reward is claimed once.
 *  - daily bonus: a draw a day (day of the run, friends, spinner), pushed as DB after SP; CDB collects it.
 *  - themes GTD / PTHEME / PAYTHEME: bought with notes or in the store, one in use.
 *  - lotto GLL / LTD / LLTI / OTN: five lottos, tickets bought with gold or gems, a draw each DRAW_MS.
 *  - Hollywood table SHG / TA: six seats, one card opens at random; a back bet pays the seat's odds, a lay bet loses them.
 *  - mini game SSAH (start) / UserTurn / CWA: pick spades or hearts, the dealt card's suit decides.
 *  - star player SPG / JSP / CRC / MIA; tournaments LT / PT / EGT / LOTS; live tables LOPT / JTOGR / JTOF.
 *    A star player game (PLAYGAME with stargame 1, registerLate, after Table) needs a paid run and, played to its
 *    end, counts in it and earns a candy (Table.endGame).
 *    A tournament: 16 places in four groups; each stage's table (GAMESTARTTIMER, filled from the player's group on
 *    ITPL) sends its first two on (TD shows the next stage: round2, then the final round3); after the final, or once
 *    the player is out (the rest drawn), WINTOUR {data [{uid, rank, xpInfo}], tourdata} and the prize of the place.
 *  - profile extras AL / PA / AFGI, chats OCH / GMAM / DCM / IS / PC, friend requests SFR / RFR, the league LI.
 *  - lobby dialogs: magic box CMB (and its state MB), lucky spin GLS / CLSB, the play wheel PlaySPIN, stones NCTS,
 *    boosters CSTC / SC / STOPC (and the laboratory's stones and boosters, LaboratoryData), the House of Luck GHL (a
 *    free play a day, else leaves; the drawn prize is paid).
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Screens {

    static final Timer timer = new Timer("screens", true);

    // quests: title, target, gems, gold
    static final String[] QUESTS = {"Play 3 games", "Win 2 games", "Play 10 games", "Make a friend"};
    static final int[] QUEST_TARGET = {3, 2, 10, 1};
    static final int[] QUEST_GEMS = {2, 3, 5, 2};
    static final int[] QUEST_GOLD = {500, 1000, 2500, 500};

    // daily bonus (the config's FC, FC_b, day_b, newspinner)
    static final int[] FRIEND_STEPS = {5, 10, 25, 50, 60, 80, 100};
    static final long[] FRIEND_BONUS = {100, 200, 400, 800, 1200, 1400, 1600};
    static final long[] DAY_BONUS = {250, 500, 750, 1200, 1500, 2000, 2500};
    static final long[] SPINNER = {100, 200, 300, 500, 750, 1000, 1500, 2000};
    static final long DB_DELAY = 2500;

    // themes: name, notes to buy (0 free), Play product
    static final String[] THEMES = {"Classic", "Royal", "Neon", "Wood", "Space", "Ocean"};
    static final int[] THEME_NOTES = {0, 5, 5, 10, 0, 0};
    static final String[] THEME_PRODUCT = {"", "", "", "", "theme_space", "theme_ocean"};

    // lotto
    static final String[] LOTTOS = {"BUMPER DRAW", "MEGA MILLION", "LOTTO TEXAS", "DAILY GRAND", "JACKPOT POOL"};
    public static final long[] LOTTO_PRICE = {500, 1000, 2500, 5000, 10000};
    static final int LOTTO_NUMBERS = 20;
    static final int MAX_TICKETS = 5;
    static final long DRAW_MS = 6L * 3600 * 1000;
    static final int[] LOTTO_GEMS = {1, 2, 3};
    static final Map<String, Lotto> lottos = new LinkedHashMap<>();

    static final class Lotto {
        final String id, name;
        final long price;
        long drawAt;
        List<Integer> winning = new ArrayList<>();
        final List<ObjectNode> winners = new ArrayList<>();
        long prize;

        Lotto(String id, String name, long price) {
            this.id = id;
            this.name = name;
            this.price = price;
            drawAt = System.currentTimeMillis() + DRAW_MS;
        }
    }

    // Hollywood: seat labels, odds of a back bet and of a lay bet
    static final String[] SEATS = {"A", "B", "C", "D", "E", "F"};
    static final String[] SEAT_NAMES = {"Tom", "Emma", "Leo", "Mia", "Jack", "Zoe"};
    static final double BACK_ODDS = 4.5, LAY_ODDS = 5.5;

    // mini game
    static final long[] MINI_REWARD = {500, 1000, 2000, 4000, 8000, 15000, 30000};
    static final int MINI_TRIES = 3;
    static final long MINI_GEMS = 7;
    static int lastMiniGame;

    // star player
    static final int STAR_GAMES = 5;
    static final int CANDY_COST = 5;
    static final int STAR_CARDS = 9;
    static final long[] STAR_GOLD = {20000, 10000, 5000};

    // tournaments: boot values and what the winner gets
    static final long[] TOUR_BV = {500, 1000, 5000, 10000};
    static final long TOUR_JOIN_DELAY = 600;
    /** the final's four places share the 16 entries: tenths of winbv (ten boot values) */
    static final long[] TOUR_SHARES = {10, 3, 2, 1};
    /** how long a tournament table's result is shown before the tournament screen comes back */
    static final long TOUR_NEXT_DELAY = 3000;
    static final Map<String, Tourney> tourneys = new LinkedHashMap<>();
    static int lastTourney;

    static final class Tourney {
        final String id, mode;
        final long bv, winbv;
        /** 16 places: group = place / 4, seat = place % 4; null when free */
        final ObjectNode[] places = new ObjectNode[16];
        /** the second stage (two groups) and the final: the first two of each group before */
        final ObjectNode[] round2 = new ObjectNode[8], round3 = new ObjectNode[4];
        /** 1 the first tables, 2 the second, 3 the final */
        int stage = 1;

        /** the other three of the player's group in this stage (they sit at its table), or null */
        List<ObjectNode> groupOf(String uid) {
            ObjectNode[] now = stage == 1 ? places : stage == 2 ? round2 : round3;
            for (int g = 0; g < now.length / 4; g++) {
                List<ObjectNode> group = new ArrayList<>(java.util.Arrays.asList(now).subList(g * 4, g * 4 + 4));
                if (group.removeIf(place -> place.path("uid").asText().equals(uid))) {
                    return group;
                }
            }
            return null;
        }

        Tourney(String id, String mode, long bv, long winbv) {
            this.id = id;
            this.mode = mode;
            this.bv = bv;
            this.winbv = winbv;
        }
    }

    // avatars: the first AVATAR_FREE are free
    static final int AVATARS = 8, AVATAR_FREE = 4;
    static final long AVATAR_PRICE = 2000;

    /** chats: conversation id ("<uid>_<uid>", sorted) → messages {s, spn, spp, body} */
    static final Map<String, List<ObjectNode>> chats = new LinkedHashMap<>();
    static int lastNotification;

    static void register(GameServer server) {
        Map<String, GameServer.Handler> h = server.handlers;
        // a new server starts with no lottos, tournaments or chats of an earlier one
        lottos.clear();
        tourneys.clear();
        chats.clear();
        h.put("QUD", (s, d) -> s.send("QUD", quests(server, s.player)));
        h.put("QBC", (s, d) -> claimQuest(server, s, d));
        h.put("CDB", (s, d) -> collectBonus(server, s, d));
        h.put("GTD", (s, d) -> s.send("GTD", themes(server, s.player)));
        h.put("PTHEME", (s, d) -> useTheme(server, s, d));
        h.put("PAYTHEME", (s, d) -> payTheme(server, s, d));
        h.put("GLL", (s, d) -> s.send("GLL", lottoList(server, s.player)));
        h.put("LTD", (s, d) -> lottoOrError(server, s, "LTD", d, l -> s.send("LTD", lottoTable(server, s.player, l))));
        h.put("LLTI", (s, d) -> lottoOrError(server, s, "LLTI", d, l -> s.send("LLTI", lottoResult(server, s.player, l))));
        h.put("OTN", (s, d) -> lottoOrError(server, s, "OTN", d, l -> buyTicket(server, s, l, d)));
        h.put("SHG", (s, d) -> s.send("SHG", hollywood(server, s.player)));
        h.put("TA", (s, d) -> hollywoodBet(server, s, d));
        h.put("SSAH", (s, d) -> startMiniGame(server, s, d));
        h.put("RJMINI", (s, d) -> {
            if (s.player.miniGame == null) {
                s.error("RJMINI", "No mini game is running");
            } else {
                s.send("RJMINI", s.player.miniGame);
            }
        });
        h.put("UserTurn", (s, d) -> miniTurn(server, s, d));
        h.put("CWA", (s, d) -> miniCollect(server, s, d));
        h.put("CSNHG", (s, d) -> {
            if (s.player.miniGame != null && s.player.miniGame.path("_id").asText().equals(d.path("gid").asText())) {
                s.player.miniGame = null;
            }
        });
        h.put("SPG", (s, d) -> s.send("SPG", starPlayer(server, s.player)));
        h.put("JSP", (s, d) -> joinStar(server, s));
        h.put("CRC", (s, d) -> candyCards(server, s));
        h.put("MIA", (s, d) -> openCard(server, s, d));
        h.put("LT", (s, d) -> s.send("LT", tournaments(server)));
        h.put("PT", (s, d) -> joinTourney(server, s, d));
        h.put("EGT", (s, d) -> leaveTourney(server, s, d));
        h.put("LOPT", (s, d) -> s.send("LOPT", server.object().set("table", liveTables(server))));
        h.put("LOTS", (s, d) -> s.send("LOTS", server.object().set("table", runningTourneys(server))));
        h.put("JTOGR", (s, d) -> joinOther(s, "JTOGR", d));
        h.put("JTOF", (s, d) -> joinOther(s, "JTOF", d));
        h.put("AL", (s, d) -> s.send("AL", avatars(server, s.player)));
        h.put("PA", (s, d) -> buyAvatar(server, s, d));
        h.put("AFGI", (s, d) -> s.player.picture = d.path("image").asText(s.player.picture));
        h.put("OCH", (s, d) -> s.send("OCH", conversation(server, s.player, d.path("r").asText())));
        h.put("GMAM", (s, d) -> s.send("GMAM", conversation(server, s.player, other(s.player, d.path("conId").asText()))));
        h.put("DCM", (s, d) -> {
            chats.remove(d.path("conId").asText());
            s.send("IS", conversations(server, s.player));
        });
        h.put("IS", (s, d) -> s.send("IS", conversations(server, s.player)));
        h.put("PC", (s, d) -> chat(server, s, d));
        h.put("RFR", (s, d) -> answerRequest(server, s, d));
        h.put("LI", (s, d) -> s.send("LI", league(server, s.player)));
        h.put("CMB", (s, d) -> magicBonus(server, s, d));
        h.put("NCTS", (s, d) -> stonesForNotes(server, s, d));
        h.put("SC", (s, d) -> startBooster(server, s, d));
        h.put("STOPC", (s, d) -> {
            if (s.player.activeBoosters.remove(d.path("cardname").asText()) == null) {
                s.error("STOPC", "This booster is not running");
            } else {
                s.send("STOPC", server.object().put("cardname", d.path("cardname").asText()));
            }
        });
        h.put("CSTC", (s, d) -> makeBooster(server, s, d));
        h.put("PlaySPIN", (s, d) -> s.send("PlaySPIN", playSpin(server)));
        h.put("GLS", (s, d) -> s.send("GLS", luckySpin(server, s.player, "GLS", d.path("isfromnoty").asText())));
        h.put("CLSB", (s, d) -> collectSpin(server, s, d));
        h.put("GHL", (s, d) -> houseOfLuck(server, s));
    }

    /** After the table's part (Table, Events): a star player game needs a paid run, and counts in it. */
    static void registerLate(GameServer server) {
        GameServer.Handler table = server.handlers.get("PLAYGAME");
        server.handlers.put("PLAYGAME", (s, d) -> {
            Player p = s.player;
            if (d.path("stargame").asInt() != 1 || table == null) {
                if (table != null) {
                    table.on(s, d);
                } else {
                    s.error("PLAYGAME", "No table is served");
                }
            } else if (!p.starPaid || p.starPlayed >= STAR_GAMES) {
                s.error("PLAYGAME", "Pay " + Lobby.JOIN_NOTES + " notes to play the star player games");
            } else {
                String before = p.tableId;
                table.on(s, d);
                if (!p.tableId.equals(before)) {
                    // a star game joined: played to its end it counts in the run (Table.endGame)
                    Table.tables.get(p.tableId).star = true;
                }
            }
        });
    }

    static void later(GameServer server, long ms, Runnable task) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (server) {
                    task.run();
                }
            }
        }, ms);
    }

    static long today() {
        return LocalDate.now(ZoneOffset.UTC).toEpochDay();
    }

    static long secondsToMidnight() {
        long now = System.currentTimeMillis() / 1000;
        return (today() + 1) * 86400 - now;
    }

    static void notes(GameServer server, GameServer.Session s, long amount) {
        s.player.notes += amount;
        s.send("UUN", server.object().put("notes", s.player.notes).put("notesAdded", amount));
    }

    /** A row of a leaderboard (LeaderboardEntry) or winners list (WinnerEntry). */
    static ObjectNode row(GameServer server, Player p, int rank, long score) {
        ObjectNode o = server.object();
        o.put("userId", p.id).put("name", p.name).put("imageUrl", server.baseUrl() + p.picture)
                .put("flagUrl", server.baseUrl() + "upload/flag.png").put("rank", rank).put("score", score)
                .put("totalGold", String.valueOf(p.gold)).put("wonGold", String.valueOf(score))
                .put("dailyXp", p.xp).put("weeklyXp", p.xp).put("points", score).put("sxp", p.starXp);
        o.putObject("level").put("value", p.level);
        return o;
    }

    // ======================================================================================== quests

    static int questProgress(Player p, int i) {
        return i == 0 || i == 2 ? p.gamesPlayed : i == 1 ? p.gamesWon : p.friends.size();
    }

    static ArrayNode quests(GameServer server, Player p) {
        ArrayNode list = server.array();
        for (int i = 0; i < QUESTS.length; i++) {
            int done = Math.min(questProgress(p, i), QUEST_TARGET[i]);
            list.addObject().put("id", String.valueOf(i)).put("title", QUESTS[i])
                    .put("iconUrl", server.baseUrl() + "upload/quest" + (i + 1) + ".png").put("target", QUEST_TARGET[i])
                    .put("completed", done).put("progress", done)
                    .put("status", p.claimedQuests.contains(i) ? 2 : done >= QUEST_TARGET[i] ? 1 : -1)
                    .put("gemsReward", QUEST_GEMS[i]).put("extraChips", QUEST_GOLD[i]).put("resetTime", secondsToMidnight());
        }
        return list;
    }

    static void claimQuest(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        int i = d.path("index").asInt(-1);
        if (i < 0 || i >= QUESTS.length || p.claimedQuests.contains(i) || questProgress(p, i) < QUEST_TARGET[i]) {
            s.error("QBC", "This quest has no reward to claim");
            return;
        }
        p.claimedQuests.add(i);
        int times = d.path("isvideo").asBoolean() ? 2 : 1;
        s.send("QBC", quests(server, p));
        Lobby.gold(server, s, (long) QUEST_GOLD[i] * times, "Quest Reward");
        Lobby.gems(server, s, (long) QUEST_GEMS[i] * times, "Quest Reward");
        if (d.path("isnoti").asInt() == 1) {
            // claimed from the inbox: the quest's notification leaves it
            p.inbox.removeIf(n -> n.path("type").asText().equals("quest") && n.path("questId").asText().equals(String.valueOf(i)));
            Lobby.sendInbox(server, s);
        }
    }

    // ======================================================================================== daily bonus

    /** Today's bonus, drawn once a day; null when it was collected today. */
    static ObjectNode dailyBonus(GameServer server, Player p) {
        long day = today();
        if (p.bonusCollectedOn == day) {
            return null;
        }
        if (p.dailyBonus == null || p.dailyBonus.path("date").asLong() != day) {
            int run = p.bonusCollectedOn == day - 1 ? p.dailyBonusDay % DAY_BONUS.length + 1 : 1;
            int tier = FRIEND_STEPS.length - 1;
            for (int i = 0; i < FRIEND_STEPS.length; i++) {
                if (FRIEND_STEPS[i] >= p.friends.size()) {
                    tier = i;
                    break;
                }
            }
            int spin = server.random.nextInt(SPINNER.length);
            long sum = DAY_BONUS[run - 1] + FRIEND_BONUS[tier] + SPINNER[spin];
            long vip = sum * 5 * p.vipLevel / 100;
            p.dailyBonus = server.object().put("date", day).put("friend", p.friends.size()).put("day", run)
                    .put("spinner_index", spin).put("freind_bonus", FRIEND_BONUS[tier]).put("day_bonus", DAY_BONUS[run - 1])
                    .put("spinner_bonus", SPINNER[spin]).put("vipBonus", vip).put("total", sum + vip).put("vbonus", sum + vip);
        }
        return p.dailyBonus;
    }

    /** After SP: the daily bonus push when there is one to collect (the lobby waits for it). */
    static void pushDailyBonus(GameServer server, GameServer.Session s) {
        ObjectNode bonus = dailyBonus(server, s.player);
        if (bonus != null) {
            later(server, DB_DELAY, () -> s.send("DB", bonus));
        }
    }

    static void collectBonus(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        ObjectNode bonus = dailyBonus(server, p);
        if (bonus == null) {
            s.error("CDB", "The daily bonus was already collected today");
            return;
        }
        long total = bonus.path("total").asLong() + (d.path("isvideo").asBoolean() ? bonus.path("vbonus").asLong() : 0);
        if (d.path("total").asLong() != total) {
            s.error("CDB", "This is not today's bonus");
            return;
        }
        p.bonusCollectedOn = today();
        p.dailyBonusDay = bonus.path("day").asInt();
        p.dailyBonus = null;
        s.send("CDB", server.object().put("total", total));
        Lobby.gold(server, s, total, "Daily Bonus");
    }

    // ======================================================================================== themes

    static ObjectNode theme(GameServer server, Player p, int i) {
        String name = THEMES[i];
        boolean owned = THEME_NOTES[i] == 0 && THEME_PRODUCT[i].isEmpty() || p.themes.contains(name);
        ObjectNode t = server.object();
        t.put("name", name).put("tname", name).put("day", 0).put("themecode", i).put("type", THEME_PRODUCT[i].isEmpty() ? 0 : 1)
                .put("img", "upload/theme/" + name + ".png").put("bigimg", "upload/theme/" + name + "_big.png")
                .put("card", "upload/theme/" + name + "_card.png").put("zipurl", "upload/theme/" + name + ".zip")
                .put("notes", THEME_NOTES[i]).put("gems", 0).put("isselect", p.theme.equals(name) ? 1 : 0)
                .put("ispurchase", owned ? 1 : 0).put("status", 1).put("lefttime", 0);
        t.putObject("buytheme").put("inapp", THEME_PRODUCT[i]).put("packid", THEME_PRODUCT[i])
                .put("price", THEME_PRODUCT[i].isEmpty() ? "" : "1.99");
        return t;
    }

    /** themedata: the themes in rows of three */
    static ObjectNode themes(GameServer server, Player p) {
        ObjectNode o = server.object();
        ArrayNode rows = o.putArray("themedata");
        ArrayNode row = null;
        for (int i = 0; i < THEMES.length; i++) {
            if (i % 3 == 0) {
                row = rows.addArray();
            }
            row.add(theme(server, p, i));
        }
        return o;
    }

    static int themeIndex(String name) {
        for (int i = 0; i < THEMES.length; i++) {
            if (THEMES[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** PTHEME: the theme's zip is on the device; buy it with notes if it is not owned, then use it. */
    static void useTheme(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        int i = themeIndex(d.path("name").asText());
        if (i < 0) {
            s.error("PTHEME", "No such theme");
            return;
        }
        boolean owned = theme(server, p, i).path("ispurchase").asInt() == 1;
        if (!owned && !THEME_PRODUCT[i].isEmpty()) {
            s.error("PTHEME", "This theme is sold in the store");
            return;
        }
        if (!owned && p.notes < THEME_NOTES[i]) {
            s.error("PTHEME", "Not enough notes");
            return;
        }
        if (!owned) {
            p.themes.add(THEMES[i]);
            notes(server, s, -THEME_NOTES[i]);
        }
        p.theme = THEMES[i];
        s.send("PTHEME", themes(server, p));
    }

    /** PAYTHEME: a Play purchase of a theme: owned from now on, its zip is downloaded next. */
    static void payTheme(GameServer server, GameServer.Session s, JsonNode d) {
        int i = themeIndex(d.path("data").path("name").asText());
        if (i < 0 || THEME_PRODUCT[i].isEmpty() || !THEME_PRODUCT[i].equals(d.path("packid").asText())) {
            s.error("PAYTHEME", "This purchase is not a theme on sale");
            return;
        }
        s.player.themes.add(THEMES[i]);
        s.send("PAYTHEME", theme(server, s.player, i));
    }

    // ======================================================================================== lotto

    interface LottoAction {
        void on(Lotto l) throws Exception;
    }

    static void lottoOrError(GameServer server, GameServer.Session s, String en, JsonNode d, LottoAction action) throws Exception {
        Lotto l = lottos(server).get(d.path("ltid").asText());
        if (l == null) {
            s.error(en, "No such lotto");
        } else {
            draw(server, l);
            action.on(l);
        }
    }

    static Map<String, Lotto> lottos(GameServer server) {
        if (lottos.isEmpty()) {
            for (int i = 0; i < LOTTOS.length; i++) {
                lottos.put("lt" + (i + 1), new Lotto("lt" + (i + 1), LOTTOS[i], LOTTO_PRICE[i]));
            }
        }
        return lottos;
    }

    /** When the draw time has passed: three winning numbers; each ticket on one of them shares the prize. */
    static void draw(GameServer server, Lotto l) {
        while (System.currentTimeMillis() >= l.drawAt) {
            List<Integer> numbers = new ArrayList<>();
            for (int n = 1; n <= LOTTO_NUMBERS; n++) {
                numbers.add(n);
            }
            Collections.shuffle(numbers, server.random);
            l.winning = new ArrayList<>(numbers.subList(0, 3));
            l.winners.clear();
            List<Player> won = new ArrayList<>();
            long pot = 0;
            for (Player p : server.players.values()) {
                List<Integer> mine = p.tickets.remove(l.id);
                if (mine != null) {
                    pot += l.price * mine.size();
                    p.lastTickets.put(l.id, mine);
                    if (!Collections.disjoint(mine, l.winning)) {
                        won.add(p);
                    }
                }
            }
            l.prize = pot * 2;
            for (Player p : won) {
                long share = l.prize / won.size();
                p.addGold(server, share, "Lotto Land Winner");
                server.push(p.id, "UG", server.object().put("gold", p.gold).put("goldAdded", share).put("tp", "Lotto Land Winner"));
                l.winners.add(server.object().put("id", p.id).put("name", p.name).put("image", server.baseUrl() + p.picture)
                        .put("seatIndex", l.winners.size()));
            }
            l.drawAt += DRAW_MS;
        }
    }

    static int players(GameServer server, Lotto l) {
        int n = 0;
        for (Player p : server.players.values()) {
            n += p.tickets.containsKey(l.id) ? 1 : 0;
        }
        return n;
    }

    static ObjectNode lottoList(GameServer server, Player p) {
        ObjectNode o = server.object();
        ArrayNode table = o.putArray("lottotable");
        ArrayNode cards = o.putArray("usercard");
        for (Lotto l : lottos(server).values()) {
            draw(server, l);
            table.addObject().put("id", l.id).put("name", l.name).put("players", players(server, l)).put("price", l.price)
                    .put("ticketPrice", l.price).put("type", "gold").put("winAmount", Math.max(l.prize, l.price * 10))
                    .put("declared", !l.winning.isEmpty()).put("joined", p.tickets.containsKey(l.id));
            // no lotto booster is running
            cards.addObject().put("id", "-1").put("name", l.name).put("remainingTime", 0).put("amount", 0).put("count", 0)
                    .put("image", "").put("stoneType", "").put("type", "").put("value", 0);
        }
        return o;
    }

    static ArrayNode ints(GameServer server, List<Integer> list) {
        ArrayNode a = server.array();
        list.forEach(a::add);
        return a;
    }

    /** LTD: the running draw: the numbers to pick from, the player's tickets, last draw's result. */
    static ObjectNode lottoTable(GameServer server, Player p, Lotto l) {
        List<Integer> numbers = new ArrayList<>();
        for (int n = 1; n <= LOTTO_NUMBERS; n++) {
            numbers.add(n);
        }
        List<Integer> mine = p.tickets.getOrDefault(l.id, Collections.emptyList());
        List<Integer> free = new ArrayList<>(numbers);
        free.removeAll(mine);
        Collections.shuffle(free, server.random);
        List<Integer> other = new ArrayList<>(free);
        Collections.shuffle(other, server.random);
        ObjectNode o = server.object();
        o.set("sufflearray", ints(server, free));
        o.set("newsufflearr", ints(server, other));
        o.set("mtno", ints(server, mine));
        ArrayNode last = o.putArray("myystdata");
        if (p.lastTickets.containsKey(l.id)) {
            ObjectNode y = last.addObject();
            y.set("tno", ints(server, p.lastTickets.get(l.id)));
            y.set("potno", ints(server, l.winning));
        }
        o.put("letime", (l.drawAt - System.currentTimeMillis()) / 1000).put("name", l.name)
                .put("pwamt", l.prize).put("ptlen", 0);
        o.set("winner", winners(server, l));
        o.set("potno", ints(server, l.winning));
        // chance of a ticket to win, percent, after 1…5 tickets
        ArrayNode chance = o.putArray("ptno");
        for (int t = 1; t <= MAX_TICKETS; t++) {
            chance.add(100 * 3 * t / LOTTO_NUMBERS);
        }
        ArrayNode gems = o.putArray("gems");
        for (int g : LOTTO_GEMS) {
            gems.add(g);
        }
        return o;
    }

    static ArrayNode winners(GameServer server, Lotto l) {
        ArrayNode a = server.array();
        l.winners.forEach(a::add);
        return a;
    }

    /** LLTI: the last draw of a lotto the player took part in. */
    static ObjectNode lottoResult(GameServer server, Player p, Lotto l) {
        ObjectNode o = server.object();
        o.set("winner", winners(server, l));
        o.set("myystdata", ints(server, p.lastTickets.getOrDefault(l.id, p.tickets.getOrDefault(l.id, Collections.emptyList()))));
        o.put("pwamt", l.prize).put("name", l.name);
        if (!l.winning.isEmpty()) {
            o.put("pwno", l.winning.get(0));
        }
        long left = (l.drawAt - System.currentTimeMillis()) / 1000;
        o.put("rdtime", left).put("stime", left).put("rd", l.winning.isEmpty());
        ObjectNode tbl = o.putArray("ltbl").addObject();
        tbl.set("winner", winners(server, l));
        tbl.put("pwamt", l.prize);
        return o;
    }

    /** OTN {ltid, tno, amt, gems, isvideo}: one ticket, paid with gold (or gems when gems > 0). */
    static void buyTicket(GameServer server, GameServer.Session s, Lotto l, JsonNode d) {
        Player p = s.player;
        List<Integer> mine = p.tickets.computeIfAbsent(l.id, k -> new ArrayList<>());
        int tno = d.path("tno").asInt();
        long amt = d.path("amt").asLong();
        long gems = d.path("gems").asLong();
        long price = mine.isEmpty() ? l.price : l.price / 2;
        String problem = mine.size() >= MAX_TICKETS ? "You hold the most tickets of this draw"
                : tno < 1 || tno > LOTTO_NUMBERS || mine.contains(tno) ? "This ticket number is not free"
                : gems > 0 ? (gems > p.gems ? "Not enough gems" : null)
                : amt != price && amt != l.price ? "This is not the ticket's price"
                : amt > p.gold ? "Not enough gold" : null;
        if (problem != null) {
            if (mine.isEmpty()) {
                p.tickets.remove(l.id);
            }
            s.error("OTN", problem);
            return;
        }
        mine.add(tno);
        s.send("OTN", server.object().set("tno", ints(server, mine)));
        if (gems > 0) {
            Lobby.gems(server, s, -gems, "Lotto Ticket");
        } else {
            Lobby.gold(server, s, -amt, "Lotto Ticket");
        }
    }

    // ======================================================================================== Hollywood table

    static ObjectNode hollywood(GameServer server, Player p) {
        ObjectNode o = server.object().put("isfirst", p.hollywoodPlayed ? 0 : 1);
        ArrayNode seats = o.putArray("data");
        for (int i = 0; i < SEATS.length; i++) {
            seats.addObject().put("name", SEAT_NAMES[i]).put("plusBet", String.valueOf(BACK_ODDS))
                    .put("minusBet", String.valueOf(LAY_ODDS));
        }
        return o;
    }

    /** TA {type seat, bet, action 1 back / 0 lay}: one seat's card opens at random. */
    static void hollywoodBet(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        String seat = d.path("type").asText();
        long bet = d.path("bet").asLong();
        boolean back = d.path("action").asInt() == 1;
        long stake = back ? bet : (long) (bet * LAY_ODDS);
        if (java.util.Arrays.asList(SEATS).indexOf(seat) < 0 || bet <= 0) {
            s.error("TA", "No such bet");
            return;
        }
        if (stake > p.gold) {
            s.error("TA", "Not enough gold");
            return;
        }
        p.hollywoodPlayed = true;
        Master.played(p, Master.FREE_GOLD);
        String open = SEATS[server.random.nextInt(SEATS.length)];
        boolean win = back == open.equals(seat);
        long won = back ? (long) (bet * BACK_ODDS) : bet;
        long change = win ? won : -stake;
        String card = "shcd".charAt(server.random.nextInt(4)) + "-" + (2 + server.random.nextInt(13));
        long cut = p.gold - stake;
        p.addGold(server, change, "House Of Luck");
        // gold: what the bet won, or for a lay bet lost the liability taken (negative); a back bet lost shows its bet
        s.send("TA", server.object().put("opencardtype", open).put("win", win ? 1 : 0).put("gold", win ? won : back ? 0 : -stake)
                .put("upgold", p.gold).put("action", back ? 1 : 0).put("bet", win ? bet : stake).put("rcard", card)
                .put("betcutgold", cut).put("type", seat));
        s.send("UG", server.object().put("gold", p.gold).put("goldAdded", change).put("tp", "House Of Luck"));
    }

    // ======================================================================================== mini game

    /** SSAH {IsFree, IsQuest}: a new round, for a video (IsFree) or MINI_GEMS gems. */
    static void startMiniGame(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        boolean free = d.path("IsFree").asBoolean();
        if (!free && p.gems < MINI_GEMS) {
            s.error("SSAH", "Not enough gems");
            return;
        }
        ObjectNode g = server.object().put("_id", "mg" + (++lastMiniGame)).put("play_try", MINI_TRIES).put("win_index", -1)
                .put("isover", false).put("isfreemini", 0).put("isFree", free);
        ArrayNode reward = g.putArray("win_reward");
        for (long r : MINI_REWARD) {
            reward.add(r);
        }
        g.putArray("spades_deck");
        g.putArray("heart_deck");
        p.miniGame = g;
        Master.played(p, Master.MINI_GAME);
        if (!free) {
            Lobby.gems(server, s, -MINI_GEMS, "Mini Game");
        }
        s.send("RJMINI", g);
    }

    static ObjectNode miniGame(GameServer.Session s, String en, String id) {
        ObjectNode g = s.player.miniGame;
        if (g == null || !g.path("_id").asText().equals(id)) {
            s.error(en, "No such mini game");
            return null;
        }
        return g;
    }

    /** UserTurn {type "spades"|"heart", id}: a card is dealt; its suit against the pick wins a level or costs a try. */
    static void miniTurn(GameServer server, GameServer.Session s, JsonNode d) {
        ObjectNode g = miniGame(s, "UserTurn", d.path("id").asText());
        String pick = d.path("type").asText();
        if (g == null) {
            return;
        }
        if (g.path("isover").asBoolean() || !pick.equals("spades") && !pick.equals("heart")) {
            s.error("UserTurn", "This round is over");
            return;
        }
        boolean spade = server.random.nextBoolean();
        String card = (spade ? "s-" : "h-") + (2 + server.random.nextInt(13));
        boolean win = spade == pick.equals("spades");
        ((ArrayNode) g.get(spade ? "spades_deck" : "heart_deck")).add(card);
        int index = g.path("win_index").asInt() + (win ? 1 : 0);
        int tries = g.path("play_try").asInt() - (win ? 0 : 1);
        g.put("win_index", index).put("play_try", tries).put("isover", tries == 0 || index == MINI_REWARD.length - 1);
        ObjectNode o = g.deepCopy().put("win_type", win ? "W" : "L").put("type", pick).put("card", card);
        s.send("UserTurn", o);
    }

    /** CWA {gid}: collect the reached level's gold (nothing when the tries ran out); the round ends. */
    static void miniCollect(GameServer server, GameServer.Session s, JsonNode d) {
        ObjectNode g = miniGame(s, "CWA", d.path("gid").asText());
        if (g == null) {
            return;
        }
        int index = g.path("win_index").asInt();
        long won = index >= 0 && g.path("play_try").asInt() > 0 ? MINI_REWARD[index] : 0;
        s.player.miniGame = null;
        s.send("CWA", server.object().put("win_amonut", won));
        if (won > 0) {
            Lobby.gold(server, s, won, "Mini Game Reward");
        }
    }

    // ======================================================================================== star player

    static ObjectNode starPlayer(GameServer server, Player p) {
        ObjectNode o = server.object();
        ObjectNode user = o.putObject("user").put("candy", p.candy).put("iscentralmuseumlock", 0);
        user.putObject("stargame").put("joinnotes", Lobby.JOIN_NOTES).put("ispay", p.starPaid ? 1 : 0)
                .put("totalgame", STAR_GAMES).put("playedgame", p.starPlayed);
        o.put("leftgame", p.starPaid ? STAR_GAMES - p.starPlayed : 0);
        ObjectNode spl = o.putObject("spl");
        long now = System.currentTimeMillis() / 1000;
        spl.put("lefttime", 7 * 86400 - now % (7 * 86400));
        List<Player> ranked = new ArrayList<>(server.players.values());
        ranked.sort((a, b) -> Integer.compare(b.starXp, a.starXp));
        ArrayNode lb = spl.putArray("lb");
        for (int i = 0; i < ranked.size(); i++) {
            // the top places win the week's reward: gold (chips) and gems
            ObjectNode r = row(server, ranked.get(i), i + 1, ranked.get(i).starXp).put("rewardIndex", i < STAR_GOLD.length ? i : -1);
            r.putObject("rewards").put("chips", i < STAR_GOLD.length ? STAR_GOLD[i] : 0).put("gems", i < STAR_GOLD.length ? 10 - 3 * i : 0)
                    .put("coins", 0).put("tickets", 0).put("xp", 0).put("bonus", 0);
            ObjectNode benefits = r.putObject("benefits");
            for (int c = 1; c <= 6; c++) {
                benefits.put("count" + c, i == 0 && c <= 2 ? 1 : 0);
            }
            lb.add(r);
        }
        spl.putObject("ownuser").put("rank", ranked.indexOf(p) + 1).put("sxp", p.starXp);
        o.putArray("table");
        o.put("emoji", server.baseUrl() + "upload/emoji.zip");
        return o;
    }

    static void joinStar(GameServer server, GameServer.Session s) {
        Player p = s.player;
        if (p.starPaid && p.starPlayed < STAR_GAMES) {
            s.error("JSP", "Your star player games are not played yet");
        } else if (p.notes < Lobby.JOIN_NOTES) {
            s.error("JSP", "Not enough notes");
        } else {
            p.starPaid = true;
            p.starPlayed = 0;
            s.send("JSP", server.object().put("totalgame", STAR_GAMES).put("playedgame", 0));
            notes(server, s, -Lobby.JOIN_NOTES);
        }
    }

    /** CRC: CANDY_COST candies deal STAR_CARDS face-down cards; each kind of card is one reward level. */
    static void candyCards(GameServer server, GameServer.Session s) {
        Player p = s.player;
        if (p.candy < CANDY_COST) {
            s.error("CRC", "You need " + CANDY_COST + " candies");
            return;
        }
        p.candy -= CANDY_COST;
        p.starCards = server.array();
        for (int i = 0; i < STAR_CARDS; i++) {
            int type = server.random.nextInt(3);
            p.starCards.addObject().put("id", i).put("index", i).put("position", i).put("type", type)
                    .put("name", "Card" + (type + 1)).put("folder", "Card" + (type + 1)).put("imageIndex", i)
                    .put("level", type).put("reward", 1000 * (type + 1)).put("status", 0).put("claimState", 0)
                    .put("count", 1).put("title", "Card" + (type + 1)).put("blank", false).put("hidden", true)
                    .put("revealed", false).put("unlocked", false);
        }
        ObjectNode o = server.object().put("isforceloss", false);
        o.set("linfo", p.starCards);
        s.send("CRC", o);
    }

    /** MIA {i, t, name}: turn card i; the top kind (type 2) pays its reward. */
    static void openCard(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        int i = d.path("i").asInt(-1);
        if (p.starCards == null || i < 0 || i >= p.starCards.size() || p.starCards.get(i).path("revealed").asBoolean()) {
            s.error("MIA", "No such card to open");
            return;
        }
        ObjectNode card = (ObjectNode) p.starCards.get(i);
        card.put("revealed", true).put("hidden", false).put("unlocked", true).put("status", 1);
        boolean win = card.path("type").asInt() == 2;
        ObjectNode o = server.object().put("iswin", win).put("t", card.path("type").asInt()).put("name", card.path("name").asText());
        o.set("itemsdata", p.starCards);
        s.send("MIA", o);
        if (win) {
            Lobby.gold(server, s, card.path("reward").asLong(), "Star Player Reward");
        }
    }

    // ======================================================================================== tournaments

    static ObjectNode tournaments(GameServer server) {
        ObjectNode o = server.object().put("mode", "SOLO").put("bv", TOUR_BV[0]).put("winbv", TOUR_BV[0] * 10);
        ArrayNode boots = o.putArray("bootvalue");
        for (long bv : TOUR_BV) {
            boots.addObject().put("bv", bv).put("winbv", bv * 10);
        }
        return o;
    }

    static ObjectNode tourData(GameServer server, Tourney t) {
        ObjectNode o = server.object().put("_id", t.id).put("mode", t.mode).put("status", full(t) ? 1 : 0)
                .put("bv", t.bv);
        // what the final's places win (Tournament's chipValues)
        ArrayNode reward = o.putArray("WinReward");
        for (long share : TOUR_SHARES) {
            reward.add(t.winbv * share / 10);
        }
        groups(server, o.putArray("round1"), t.places);
        groups(server, o.putArray("round2"), t.stage >= 2 ? t.round2 : new ObjectNode[0]);
        groups(server, o.putArray("round3"), t.stage >= 3 ? t.round3 : new ObjectNode[0]);
        return o;
    }

    /** a stage's places as groups of four {player [...]}, {} for a free place */
    static void groups(GameServer server, ArrayNode round, ObjectNode[] places) {
        for (int g = 0; g < places.length / 4; g++) {
            ArrayNode players = round.addObject().putArray("player");
            for (int seat = 0; seat < 4; seat++) {
                ObjectNode place = places[g * 4 + seat];
                players.add(place == null ? server.object() : place);
            }
        }
    }

    static boolean full(Tourney t) {
        for (ObjectNode place : t.places) {
            if (place == null) {
                return false;
            }
        }
        return true;
    }

    static ObjectNode place(int index, String uid, String name, String picture, boolean com) {
        return GameServer.json.createObjectNode().put("uid", uid).put("pn", name).put("pp", picture)
                .put("_iscom", com ? 1 : 0).put("status", 1).put("promo", 0).put("si", index % 4).put("group", index / 4)
                .put("socketid", "").put("viplvl", 1);
    }

    /** PT {bv, mode, winbv, touId}: a place in a waiting tournament of that boot value (a new one when none). */
    static void joinTourney(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        long bv = d.path("bv").asLong();
        if (java.util.Arrays.stream(TOUR_BV).noneMatch(b -> b == bv)) {
            s.error("PT", "No tournament of this boot value");
            return;
        }
        if (p.gold < bv) {
            s.error("PT", "Not enough gold for the boot value");
            return;
        }
        Tourney t = tourneys.get(d.path("touId").asText());
        if (t == null) {
            for (Tourney open : tourneys.values()) {
                if (open.bv == bv && !full(open)) {
                    t = open;
                }
            }
        }
        if (t == null) {
            t = new Tourney("tour" + (++lastTourney), d.path("mode").asText("SOLO"), bv, bv * 10);
            tourneys.put(t.id, t);
        }
        int free = 0;
        while (t.places[free] != null) {
            free++;
        }
        t.places[free] = place(free, p.id, p.name, p.picture, false);
        p.tournamentId = t.id;
        s.send("TD", tourData(server, t));
        fillTourney(server, s, t);
    }

    /** Stand-ins take the free places one by one; when all 16 are taken the player's table starts (Table). */
    static void fillTourney(GameServer server, GameServer.Session s, Tourney t) {
        later(server, TOUR_JOIN_DELAY, () -> {
            if (!tourneys.containsKey(t.id) || !t.id.equals(s.player.tournamentId)) {
                return;
            }
            for (int i = 0; i < t.places.length; i++) {
                if (t.places[i] == null) {
                    t.places[i] = place(i, t.id + "-bot" + i, Table.NAMES[i % Table.NAMES.length],
                            "upload/avatar" + (i % 4 + 2) + ".png", true);
                    s.send("TOURNAMENTJOIN", server.object().set("ui", t.places[i]));
                    fillTourney(server, s, t);
                    return;
                }
            }
            tourneys.remove(t.id);
            startTourTable(server, s, t);
        });
    }

    /** The countdown, then the player's table of the stage, alone on it: its group sits down on ITPL (Table.fill). */
    static void startTourTable(GameServer server, GameServer.Session s, Tourney t) {
        s.send("TIMERTOURNAMENT", server.object().put("time", 5));
        later(server, 5000, () -> {
            if (t.id.equals(s.player.tournamentId)) {
                try {
                    Table.open(server, s, "GAMESTARTTIMER",
                            server.object().put("bv", t.bv).put("gems", 0).put("mode", t.mode).put("round", 5));
                    Table.of(s).tour = t;
                } catch (Exception e) {
                    s.error("GAMESTARTTIMER", String.valueOf(e));
                }
            }
        });
    }

    /**
     * The player's table of the stage is over: its first two go on, and two drawn of each other group. The player on:
     * TD shows the next stage and its table starts. After the final, or once the player is out (the stages left drawn):
     * WINTOUR shows the final's places, and the player's place wins its share.
     */
    static void tourTableOver(GameServer server, GameServer.Session s, Table table, List<Integer> order) {
        Tourney t = table.tour;
        List<String> ranked = new ArrayList<>();
        order.forEach(si -> ranked.add(table.seats[si].uid));
        java.util.Comparator<ObjectNode> byTable = java.util.Comparator.comparingInt(place ->
                ranked.contains(place.path("uid").asText()) ? ranked.indexOf(place.path("uid").asText()) : 4);
        boolean played = true;
        while (t.stage < 3) {
            ObjectNode[] from = t.stage == 1 ? t.places : t.round2, to = t.stage == 1 ? t.round2 : t.round3;
            for (int g = 0; g < from.length / 4; g++) {
                List<ObjectNode> group = new ArrayList<>(java.util.Arrays.asList(from).subList(g * 4, g * 4 + 4));
                Collections.shuffle(group, server.random);
                if (played) {
                    group.sort(byTable);
                }
                for (int k = 0; k < 2; k++) {
                    int i = g * 2 + k;
                    to[i] = group.get(k).deepCopy().put("group", i / 4).put("si", i % 4);
                }
            }
            t.stage++;
            played = false;
            if (ranked.indexOf(s.player.id) < 2) {
                later(server, TOUR_NEXT_DELAY, () -> {
                    if (t.id.equals(s.player.tournamentId)) {
                        s.send("TD", tourData(server, t));
                        startTourTable(server, s, t);
                    }
                });
                return;
            }
        }
        List<ObjectNode> places = new ArrayList<>(java.util.Arrays.asList(t.round3));
        Collections.shuffle(places, server.random);
        if (played) {
            places.sort(byTable);
        }
        ObjectNode envelope = server.object().put("en", "WINTOUR");
        ArrayNode rows = envelope.putArray("data");
        long prize = 0;
        for (int r = 0; r < 4; r++) {
            Player p = places.get(r).path("uid").asText().equals(s.player.id) ? s.player : null;
            prize = p != null ? t.winbv * TOUR_SHARES[r] / 10 : prize;
            int level = p != null ? p.level : 1, percent = p != null ? Lobby.levelPercent(p) : 0;
            rows.addObject().put("uid", places.get(r).path("uid").asText()).put("rank", r).putObject("xpInfo")
                    .put("level", level).put("maxXp", Lobby.LEVEL_XP * level).put("progress", percent).put("targetXp", percent);
        }
        envelope.set("tourdata", tourData(server, t));
        s.player.tournamentId = "";
        long won = prize;
        later(server, TOUR_NEXT_DELAY, () -> {
            s.client.sendEvent("res", envelope.toString());
            if (won > 0) {
                Lobby.gold(server, s, won, "Tournament Win");
            }
        });
    }

    static void leaveTourney(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        Tourney t = tourneys.get(d.path("touId").asText(p.tournamentId));
        if (t == null || !t.id.equals(p.tournamentId)) {
            s.error("EGT", "You are in no such tournament");
            return;
        }
        for (int i = 0; i < t.places.length; i++) {
            if (t.places[i] != null && t.places[i].path("uid").asText().equals(p.id)) {
                t.places[i] = null;
                p.tournamentId = "";
                s.send("EGT", server.object().put("uid", p.id).put("status", 0).put("si", i % 4).put("group", i / 4));
            }
        }
        boolean human = false;
        for (ObjectNode place : t.places) {
            human |= place != null && place.path("_iscom").asInt() == 0;
        }
        if (!human) {
            tourneys.remove(t.id);
        }
    }

    /** LOTS: the tournaments waiting for players (ModeInfo). */
    static ArrayNode runningTourneys(GameServer server) {
        ArrayNode list = server.array();
        for (Tourney t : tourneys.values()) {
            list.addObject().put("id", t.id).put("mode", t.mode).put("bootValue", t.bv).put("winAmount", t.winbv)
                    .put("status", 1).put("type", "tournament").putArray("groups");
        }
        return list;
    }

    // ======================================================================================== live tables

    /** LOPT: the tables waiting for players (TableInfo), groupId the table JTOGR joins, and its four seats in order. */
    static ArrayNode liveTables(GameServer server) {
        ArrayNode list = server.array();
        for (Table t : Table.tables.values()) {
            if (!t.phase.equals("wait") || t.tour != null) {
                continue;
            }
            ObjectNode o = list.addObject().put("id", t.id).put("tableId", t.id).put("groupId", t.id).put("bootValue", t.bv)
                    .put("gems", t.gems).put("mode", t.mode).put("round", t.rounds).put("status", 1);
            ArrayNode seats = o.putArray("seats");
            for (int i = 0; i < 4; i++) {
                ObjectNode seat = seats.addObject();
                seat.putObject("details").put("count", i);
                if (t.seats[i].taken()) {
                    String image = server.baseUrl() + t.seats[i].picture;
                    seat.putObject("user").put("name", t.seats[i].name).put("image", image);
                    seat.putObject("player").put("name", t.seats[i].name).put("avatarUrl", image);
                }
            }
        }
        return list;
    }

    /**
     * JTOGR / JTOF: the seat si (-1: any free one) at another player's waiting table; the join data as the table's own,
     * and UJ to the players seated before; the table then starts by itself (Table.startLater).
     */
    static void joinOther(GameServer.Session s, String en, JsonNode d) {
        Table t = Table.tables.get(d.path("tbid").asText());
        int si = d.path("si").asInt(-1);
        for (int i = 0; t != null && si < 0 && i < 4; i++) {
            si = t.seats[i].taken() ? -1 : i;
        }
        if (t == null || t.tour != null) {
            s.error(en, "This table is closed");
        } else if (!t.phase.equals("wait")) {
            s.error(en, "This table's game has begun");
        } else if (t.seatOf(s.player) >= 0) {
            s.error(en, "You sit at this table already");
        } else if (si < 0 || si > 3 || t.seats[si].taken()) {
            s.error(en, "This seat is taken");
        } else if (s.player.gold < t.bv) {
            s.error(en, "Not enough gold for the boot value");
        } else {
            Table old = Table.of(s);
            if (old != null) {
                old.leave(s);
            }
            t.sit(si, s);
            for (Table.Seat seat : t.seats) {
                if (seat.session != null && seat.session != s) {
                    seat.session.send("UJ", t.seatData(si));
                }
            }
            s.send(en, t.joinData(s.player));
            t.startLater(s);
        }
    }

    // ======================================================================================== profile, avatars

    static ArrayNode avatars(GameServer server, Player p) {
        ArrayNode list = server.array();
        for (int i = 1; i <= AVATARS; i++) {
            String id = "av" + i;
            boolean free = i <= AVATAR_FREE || p.avatars.contains(id);
            list.addObject().put("id", id).put("image", "upload/avatar" + i + ".png").put("price", free ? 0 : AVATAR_PRICE)
                    .put("type", free ? 0 : 1);
        }
        return list;
    }

    static void buyAvatar(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        String id = d.path("aid").asText();
        int n = id.startsWith("av") ? Integer.parseInt("0" + id.substring(2).replaceAll("\\D", "")) : 0;
        if (n <= AVATAR_FREE || n > AVATARS || p.avatars.contains(id)) {
            s.error("PA", "This avatar is not for sale");
        } else if (p.gold < AVATAR_PRICE) {
            s.error("PA", "Not enough gold");
        } else {
            p.avatars.add(id);
            s.send("PA", server.object().put("img", "upload/avatar" + n + ".png"));
            Lobby.gold(server, s, -AVATAR_PRICE, "Avatar");
        }
    }

    // ======================================================================================== chats, friend requests

    static String conversationId(String a, String b) {
        return a.compareTo(b) < 0 ? a + "_" + b : b + "_" + a;
    }

    static String other(Player me, String conId) {
        for (String part : conId.split("_")) {
            if (!part.equals(me.id)) {
                return part;
            }
        }
        return me.id;
    }

    /** OCH / GMAM: the messages with one player {uid [both], msg [{s, spn, spp, body}]}. */
    static ObjectNode conversation(GameServer server, Player me, String uid) {
        ObjectNode o = server.object();
        o.putArray("uid").add(me.id).add(uid);
        ArrayNode msg = o.putArray("msg");
        chats.getOrDefault(conversationId(me.id, uid), Collections.emptyList()).forEach(msg::add);
        o.put("conId", conversationId(me.id, uid));
        return o;
    }

    /** IS: the player's conversations (ConnectionIdSource), the last message of each. */
    static ArrayNode conversations(GameServer server, Player me) {
        ArrayNode list = server.array();
        for (Map.Entry<String, List<ObjectNode>> c : chats.entrySet()) {
            List<String> ids = java.util.Arrays.asList(c.getKey().split("_"));
            Player other = server.players.get(other(me, c.getKey()));
            if (!ids.contains(me.id) || other == null || c.getValue().isEmpty()) {
                continue;
            }
            list.addObject().put("connectionId", c.getKey()).put("playerName", other.name)
                    .put("picture", server.baseUrl() + other.picture)
                    .put("message", c.getValue().get(c.getValue().size() - 1).path("body").asText())
                    .put("status", online(server, other) ? 1 : 0);
        }
        return list;
    }

    static boolean online(GameServer server, Player p) {
        return server.sessions.values().stream().anyMatch(other -> other.player == p);
    }

    /** PC {body, r}: to the receiver's sessions, kept in the conversation. */
    static void chat(GameServer server, GameServer.Session s, JsonNode d) {
        Player me = s.player;
        Player to = server.players.get(d.path("r").asText());
        String body = d.path("body").asText();
        if (to == null || body.isEmpty()) {
            s.error("PC", "No such player");
            return;
        }
        if (to.blocked.contains(me.id)) {
            s.error("PC", to.name + " does not take your messages");
            return;
        }
        chats.computeIfAbsent(conversationId(me.id, to.id), k -> new ArrayList<>())
                .add(server.object().put("s", me.id).put("spn", me.name).put("spp", me.picture).put("body", body));
        ObjectNode line = server.object().put("body", body).put("pn", me.name).put("pp", me.picture).put("s", me.id)
                .put("r", to.id);
        // the sender shows its own line already
        server.push(to.id, "PC", line);
    }

    /** A notification in a player's inbox (NotificationItem); pushes the new count. */
    public static ObjectNode notify(GameServer server, Player to, String type, String message, Player from) {
        ObjectNode n = server.object().put("notificationId", "n" + (++lastNotification)).put("type", type)
                .put("message", message).put("userPicture", from == null ? "" : server.baseUrl() + from.picture)
                .put("imageUrl", "").put("gold", 0).put("gems", 0).put("bootValue", 0).put("winAmount", 0)
                .put("mode", 0).put("league", 0).put("questId", "").put("tableType", "").put("inviteMessage", "")
                .put("s", from == null ? "" : from.id);
        to.inbox.add(0, n);
        server.push(to.id, "NC", server.object().put("count", to.inbox.size()));
        return n;
    }

    /** The player's notification of this id and type, or null. */
    static ObjectNode notification(Player p, String nid, String type) {
        for (ObjectNode n : p.inbox) {
            if (n.path("notificationId").asText().equals(nid) && n.path("type").asText().equals(type)) {
                return n;
            }
        }
        return null;
    }

    /**
     * HN {nid}: an invitation taken from the inbox. InviteToPlaying: a seat at the inviter's waiting table (as JTOF);
     * InviteToTournament: a place in a tournament of its boot value (as PT). Taken, it leaves the inbox.
     */
    static void takeInvitation(GameServer server, GameServer.Session s, JsonNode d) throws Exception {
        String nid = d.path("nid").asText();
        ObjectNode table = notification(s.player, nid, "InviteToPlaying"), tour = notification(s.player, nid, "InviteToTournament");
        String tournament = s.player.tournamentId;
        if (table != null) {
            Player from = server.players.get(table.path("s").asText());
            String tbid = from == null ? "" : from.tableId;
            joinOther(s, "JTOF", server.object().put("tbid", tbid).put("si", -1));
            if (tbid.isEmpty() || !tbid.equals(s.player.tableId)) {
                return;
            }
        } else if (tour != null) {
            joinTourney(server, s, server.object().put("bv", tour.path("bootValue").asLong()));
            if (s.player.tournamentId.equals(tournament)) {
                return;
            }
        } else {
            s.error("HN", "This invitation has ended");
            return;
        }
        s.player.inbox.removeIf(n -> n.path("notificationId").asText().equals(nid));
        Lobby.sendInbox(server, s);
    }

    /** SFR {s, r}: a friend request into the receiver's inbox. */
    static void requestFriend(GameServer server, GameServer.Session s, JsonNode d) {
        Player me = s.player;
        Player other = server.players.get(d.path("r").asText());
        if (other == null || other == me) {
            s.error("SFR", "No such player");
        } else if (me.friends.contains(other.id) || me.requested.contains(other.id)) {
            s.error("SFR", "You have already asked " + other.name);
        } else if (other.blocked.contains(me.id)) {
            s.error("SFR", other.name + " does not take your requests");
        } else {
            me.requested.add(other.id);
            notify(server, other, "friend_req", me.name + " wants to be your friend", me);
            s.send("SFR", server.object().put("flag", true));
        }
    }

    /** RFR {nid, res}: res 1 accepts the request (both become friends), else declines it. */
    static void answerRequest(GameServer server, GameServer.Session s, JsonNode d) {
        Player me = s.player;
        ObjectNode n = notification(me, d.path("nid").asText(), "friend_req");
        Player from = n == null ? null : server.players.get(n.path("s").asText());
        if (from == null) {
            s.error("RFR", "No such friend request");
            return;
        }
        me.inbox.remove(n);
        from.requested.remove(me.id);
        if (d.path("res").asInt() == 1) {
            me.friends.add(from.id);
            from.friends.add(me.id);
            notify(server, from, "friend_res", me.name + " is your friend now", me);
        }
        Lobby.sendInbox(server, s);
    }

    // ======================================================================================== lobby dialogs

    /** the magic bonus dialog's six boxes */
    static final long[] MAGIC_BONUS = {500, 750, 1000, 1500, 2000, 3000};
    static final long MAGIC_MINUTES = 60;
    static final long BOOSTER_SECONDS = 3600;
    static final int NOTES_PER_STONE = 1;
    /** the lobby's play wheel: the feature it lands on (DashBoard 1090) */
    static final String[] SPIN_FEATURES = {"isGemsConverter", "isslot", "ishouseofluck", "isMinigame", "ismagicbonus", "islevel"};

    /** CMB {video}: the magic box, once every MAGIC_MINUTES; each box pays more (lmi: the next box), a video doubles it. */
    static void magicBonus(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        long now = System.currentTimeMillis();
        if (now < p.magicBonusAt) {
            s.error("CMB", "The magic box opens again in " + ((p.magicBonusAt - now) / 60000 + 1) + " minutes");
            return;
        }
        int index = (int) (p.history.stream().filter(e -> e.path("type").asText().equals("Magic Bonus")).count()
                % MAGIC_BONUS.length);
        long bonus = MAGIC_BONUS[index] * (d.path("video").asBoolean() ? 2 : 1);
        p.magicBonusAt = now + MAGIC_MINUTES * 60000;
        Lobby.gold(server, s, bonus, "Magic Bonus");
        s.send("CMB", server.object().put("lmi", (index + 1) % MAGIC_BONUS.length).put("ntime", MAGIC_MINUTES).put("bonus", bonus));
        s.send("MB", magicBox(server, p));
    }

    /** MB (after login and each collect): minutes until the box opens (mbt), the boxes' gold (MBB), the box to open (lmi). */
    static ObjectNode magicBox(GameServer server, Player p) {
        ObjectNode o = server.object().put("mbt", Math.max(0, (p.magicBonusAt - System.currentTimeMillis() + 59999) / 60000))
                .put("lmi", p.history.stream().filter(e -> e.path("type").asText().equals("Magic Bonus")).count() % MAGIC_BONUS.length);
        ArrayNode boxes = o.putArray("MBB");
        for (long gold : MAGIC_BONUS) {
            boxes.add(gold);
        }
        return o;
    }

    /** the laboratory's boosters: those of the screens' booster buttons and the store's; each made from stones */
    static final String[] LAB_BOOSTERS = {"convetor_coupon", "hollywood_coupon", "minigame_coupon", "double_xp_coupon",
            "quest_coupon", "starplaying_coupon", "jackpot_coupon", "mega_coupon", "bumper_coupon"};
    static final int BOOSTER_STONES = 2;

    /**
     * LaboratoryData (after login, a booster made or started): the player's stones (userdata) and each booster (usercard)
     * with the count held and, while it runs, its seconds left.
     */
    static ObjectNode laboratory(GameServer server, Player p, String from) {
        runningBoosters(server, p);
        ObjectNode o = server.object().put("isfrom", from);
        o.putObject("userdata").put("red", p.red).put("green", p.green).put("blue", p.blue);
        ArrayNode cards = o.putArray("usercard");
        long now = System.currentTimeMillis();
        for (String name : LAB_BOOSTERS) {
            int held = p.boosters.getOrDefault(name, 0);
            long left = p.activeBoosters.containsKey(name) ? (p.activeBoosters.get(name) - now) / 1000 : 0;
            cards.addObject().put("id", name).put("name", name).put("cardName", name).put("iconName", name).put("couponType", name)
                    .put("title", name.replace("_coupon", "").replace('_', ' ') + " booster").put("description", "Runs for an hour")
                    .put("count", held).put("quantity", held).put("status", left > 0 ? 1 : 0).put("activeTime", left)
                    .put("time", left).put("remainingTime", left).put("durationSeconds", BOOSTER_SECONDS).put("timerType", 0)
                    .put("requiredGems", 0).put("firstStoneCost", BOOSTER_STONES).put("secondStoneCost", BOOSTER_STONES)
                    .put("thirdStoneCost", BOOSTER_STONES);
        }
        return o;
    }

    static void stone(GameServer server, GameServer.Session s, String color, int add, String reason) {
        Player p = s.player;
        int total = color.equals("red") ? (p.red += add) : color.equals("green") ? (p.green += add) : (p.blue += add);
        s.send("AS", server.object().put("name", color).put("stone", total).put("stoneAdded", add).put("tp", reason));
    }

    /** NCTS {red, green, blue, notes}: the missing stones, NOTES_PER_STONE notes each. */
    static void stonesForNotes(GameServer server, GameServer.Session s, JsonNode d) {
        int red = d.path("red").asInt(), green = d.path("green").asInt(), blue = d.path("blue").asInt();
        long cost = (long) (red + green + blue) * NOTES_PER_STONE;
        if (red < 0 || green < 0 || blue < 0 || cost == 0 || cost != d.path("notes").asLong()) {
            s.error("NCTS", "This is not the price of these stones");
        } else if (cost > s.player.notes) {
            s.error("NCTS", "Not enough notes");
        } else {
            notes(server, s, -cost);
            String[] colors = {"red", "green", "blue"};
            int[] counts = {red, green, blue};
            for (int i = 0; i < 3; i++) {
                if (counts[i] > 0) {
                    stone(server, s, colors[i], counts[i], "Notes To Stone Convert");
                }
            }
        }
    }

    static ArrayNode runningBoosters(GameServer server, Player p) {
        ArrayNode list = server.array();
        long now = System.currentTimeMillis();
        p.activeBoosters.values().removeIf(end -> end <= now);
        p.activeBoosters.forEach((name, end) -> list.addObject().put("name", name).put("cardName", name).put("type", name)
                .put("couponType", name).put("remainingTime", (end - now) / 1000).put("status", 1)
                .put("count", p.boosters.getOrDefault(name, 0)));
        return list;
    }

    /** SC {cardname, isfrom}: one booster of that kind starts for BOOSTER_SECONDS; at most three run at once. */
    static void startBooster(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        String name = d.path("cardname").asText();
        runningBoosters(server, p);
        if (p.boosters.getOrDefault(name, 0) <= 0) {
            s.error("SC", "You have no such booster");
        } else if (p.activeBoosters.containsKey(name) || p.activeBoosters.size() >= 3) {
            s.error("SC", "You can activate 3 Boosters at a time");
        } else {
            p.boosters.merge(name, -1, Integer::sum);
            p.activeBoosters.put(name, System.currentTimeMillis() + BOOSTER_SECONDS * 1000);
            s.send("SC", server.object().put("isfrom", d.path("isfrom").asText()).set("UserCard", runningBoosters(server, p)));
            s.send("LaboratoryData", laboratory(server, p, d.path("isfrom").asText()));
        }
    }

    /** CSTC {red, green, blue, coupon, isfrom}: a booster made from stones. */
    static void makeBooster(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        int red = d.path("red").asInt(), green = d.path("green").asInt(), blue = d.path("blue").asInt();
        String name = d.path("coupon").asText();
        if (name.isEmpty() || red < 0 || green < 0 || blue < 0) {
            s.error("CSTC", "No such booster");
        } else if (red > p.red || green > p.green || blue > p.blue) {
            s.error("CSTC", "Not enough stones");
        } else {
            stone(server, s, "red", -red, "Make Booster");
            stone(server, s, "green", -green, "Make Booster");
            stone(server, s, "blue", -blue, "Make Booster");
            p.boosters.merge(name, 1, Integer::sum);
            ObjectNode o = server.object().put("isfrom", d.path("isfrom").asText());
            o.putArray("coupon").addObject().put("name", name).put("cardName", name).put("couponType", name).put("count", 1);
            s.send("AC", o);
            s.send("LaboratoryData", laboratory(server, p, d.path("isfrom").asText()));
        }
    }

    // lucky spin: the wheel's 12 gold segments and the tasks that unlock a spin a day
    public static final long[] SPIN_GOLD = {500, 1000, 1500, 2000, 2500, 3000, 4000, 5000, 6000, 7500, 10000, 20000};
    // six tasks, one for each of the lobby's check boxes (DashBoard.checkBoxes)
    static final String[] SPIN_TASKS = {"Play 2 games", "Win 1 game", "Collect the daily bonus", "Play 5 games",
            "Win 3 games", "Play a mini game"};
    static final int[] SPIN_TARGET = {2, 1, 1, 5, 3, 1};

    static long spinProgress(Player p, int i) {
        long[] done = {p.gamesPlayed, p.gamesWon, p.bonusCollectedOn == today() ? 1 : 0, p.gamesPlayed, p.gamesWon, p.miniGamesPlayed};
        return Math.min(done[i], SPIN_TARGET[i]);
    }

    /** GLS: the wheel, the tasks and the player's progress; the segment the next spin stops on is drawn here. */
    static ObjectNode luckySpin(GameServer server, Player p, String from, String fromNoty) {
        if (p.spinGoldIndex < 0) {
            p.spinGoldIndex = server.random.nextInt(SPIN_GOLD.length);
        }
        ObjectNode o = server.object().put("isfromnoty", fromNoty).put("isfrom", from);
        ObjectNode wheel = o.putArray("spin").addObject().put("timediff", secondsToMidnight());
        ArrayNode gold = wheel.putArray("spingold");
        for (long g : SPIN_GOLD) {
            gold.add(g);
        }
        ArrayNode boosters = wheel.putArray("newbooster");
        for (int i = 0; i < 8; i++) {
            boosters.add(i % 2 == 0 ? server.object().put("into", 2 + i / 2) : server.object().put(new String[] {"red", "green", "blue"}[i / 2 % 3], i));
        }
        ArrayNode tasks = wheel.putArray("spintask");
        ObjectNode user = o.putArray("user").addObject();
        ArrayNode progress = user.putArray("spin"), done = user.putArray("spinResult");
        boolean unlocked = true;
        for (int i = 0; i < SPIN_TASKS.length; i++) {
            tasks.addObject().put("title", SPIN_TASKS[i]).put("target", SPIN_TARGET[i]).put("image", "upload/spintask" + (i + 1) + ".png")
                    .put("level", 0);
            progress.add(spinProgress(p, i));
            done.add(spinProgress(p, i) >= SPIN_TARGET[i] ? 1 : 0);
            unlocked &= spinProgress(p, i) >= SPIN_TARGET[i];
        }
        user.put("ulspin", unlocked).put("ulbooster", false).put("NormalSpinComplate", p.spunOn == today() ? 1 : 0)
                .put("gold_idx", p.spinGoldIndex).put("boost_idx", -1);
        return o;
    }

    /** CLSB {gold_idx, boost_idx, isfromnoty}: the day's spin, on the segment drawn for it. */
    static void collectSpin(GameServer server, GameServer.Session s, JsonNode d) {
        Player p = s.player;
        boolean unlocked = true;
        for (int i = 0; i < SPIN_TASKS.length; i++) {
            unlocked &= spinProgress(p, i) >= SPIN_TARGET[i];
        }
        if (!unlocked || p.spunOn == today()) {
            s.error("CLSB", unlocked ? "You have spun the wheel today" : "Complete the tasks to spin the wheel");
        } else if (p.spinGoldIndex < 0 || d.path("gold_idx").asInt() != p.spinGoldIndex) {
            s.error("CLSB", "This is not where the wheel stopped");
        } else {
            long gold = SPIN_GOLD[p.spinGoldIndex];
            p.spunOn = today();
            p.spinGoldIndex = -1;
            s.send("CLSB", server.object().put("Firstspin", gold));
            Lobby.gold(server, s, gold, "Lucky Spin");
            // spun from the inbox's notification (isfromnoty: its id): the notification is used
            p.inbox.removeIf(n -> n.path("notificationId").asText().equals(d.path("isfromnoty").asText()));
        }
    }

    /** PlaySPIN: the wheel lands on one feature; the slot also gets its bets (Events). */
    static ObjectNode playSpin(GameServer server) {
        String feature = SPIN_FEATURES[server.random.nextInt(SPIN_FEATURES.length)];
        ObjectNode o = server.object().put(feature, 1);
        if (feature.equals("isslot")) {
            ArrayNode bets = o.putArray("betvalues");
            for (long bet : Events.BETS) {
                bets.add(bet);
            }
        }
        return o;
    }

    // House of Luck: leaves a play costs (one free play a day) and the nine tiles' prizes {type, name, count}
    static final long HOL_LEAVES = 5;
    static final String[] HOL_TYPES = {"gold", "gold", "gold", "gems", "gems", "notes", "stone", "stone", "stone"};
    static final String[] HOL_NAMES = {"", "", "", "", "", "", "red", "green", "blue"};
    static final long[] HOL_COUNTS = {1000, 2500, 5000, 5, 10, 3, 2, 2, 2};

    /** GHL: a play, free once a day, else HOL_LEAVES leaves (ULE); one of the nine prizes is drawn (fixreward) and paid. */
    static void houseOfLuck(GameServer server, GameServer.Session s) {
        Player p = s.player;
        boolean free = p.freeHouseOfLuckOn != today();
        if (!free && p.leaf < HOL_LEAVES) {
            s.error("GHL", "Not enough leaves");
            return;
        }
        if (free) {
            p.freeHouseOfLuckOn = today();
        } else {
            p.leaf -= HOL_LEAVES;
            s.send("ULE", server.object().put("leaf", p.leaf).put("leafAdded", -HOL_LEAVES));
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < HOL_TYPES.length; i++) {
            order.add(i);
        }
        Collections.shuffle(order, server.random);
        ObjectNode o = server.object().put("leaf", p.leaf).put("holamt", HOL_LEAVES);
        ArrayNode tiles = o.putArray("win_reward");
        for (int i : order) {
            tiles.addObject().put("type", HOL_TYPES[i]).put("name", HOL_NAMES[i]).put("count", HOL_COUNTS[i]);
        }
        int won = server.random.nextInt(HOL_TYPES.length);
        o.putObject("fixreward").put("type", HOL_TYPES[won]).put("name", HOL_NAMES[won]).put("count", HOL_COUNTS[won]);
        s.send("GHL", o);
        if (HOL_TYPES[won].equals("gold")) {
            Lobby.gold(server, s, HOL_COUNTS[won], "House Of Luck");
        } else if (HOL_TYPES[won].equals("gems")) {
            Lobby.gems(server, s, HOL_COUNTS[won], "House Of Luck");
        } else if (HOL_TYPES[won].equals("notes")) {
            notes(server, s, HOL_COUNTS[won]);
        } else {
            stone(server, s, HOL_NAMES[won], (int) HOL_COUNTS[won], "House Of Luck");
        }
    }

    // ======================================================================================== league

    static final long[] LEAGUE_GOLD = {50000, 25000, 10000};

    static long leaguePoints(Player p) {
        return 10L * p.gamesWon + p.gamesPlayed;
    }

    /** LI: the champion league: its game, the player's points and place, the leaderboard. */
    static ObjectNode league(GameServer server, Player p) {
        ObjectNode o = server.object();
        // the league's packs on sale: three of gems, three of notes, and the gold offer of the league game
        ArrayNode gemPacks = o.putArray("leagueOfferdata"), notePacks = o.putArray("notesleagueOffer");
        String[] prices = {"0.99", "1.99", "4.99"};
        for (int i = 0; i < prices.length; i++) {
            gemPacks.addObject().put("sku", "leaguegems" + (i + 1)).put("productId", "leaguegems" + (i + 1))
                    .put("title", "$ " + prices[i]).put("price", prices[i]).put("gems", 10L * (i + 1)).put("tag", "");
            notePacks.addObject().put("sku", "leaguenotes" + (i + 1)).put("productId", "leaguenotes" + (i + 1))
                    .put("title", "$ " + prices[i]).put("price", prices[i]).put("notes", 5L * (i + 1)).put("tag", "");
        }
        o.putObject("leagueOffer").put("sku", "leagueoffer").put("productId", "leagueoffer").put("price", "2.99")
                .put("gold", 100000).put("regularGolds", 50000).put("extraGold", 0).put("bonusGold", 50000)
                .put("totalGold", 100000).put("multiplier", 2).put("extraPercent", 100);
        List<Player> ranked = new ArrayList<>(server.players.values());
        ranked.sort((a, b) -> Long.compare(leaguePoints(b), leaguePoints(a)));
        ArrayNode lb = o.putArray("lb");
        for (int i = 0; i < ranked.size(); i++) {
            ObjectNode r = row(server, ranked.get(i), i + 1, leaguePoints(ranked.get(i)));
            // the games played, and the reward of the top places
            r.putObject("chest").put("count", ranked.get(i).gamesPlayed);
            r.put("rewardIndex", i < LEAGUE_GOLD.length ? i : -1);
            r.putObject("rewards").put("gold", i < LEAGUE_GOLD.length ? LEAGUE_GOLD[i] : 0).put("gems", 0).put("coins", 0)
                    .put("tickets", 0).put("energy", 0).put("stones", 0);
            lb.add(r);
        }
        ObjectNode info = o.putObject("leagueinfo");
        info.putArray("info").add("Play league games to earn league points").add("Win: 10 points, play: 1 point")
                .add("The top players win the league reward");
        info.putObject("game").put("mode", 1).put("bv", 1000).put("gems", 0);
        info.putArray("rejoin_leage");
        // leaguewin 0 is a multiplier broken by a lost league game (the client's rejoin dialog): no league loss is kept
        ObjectNode user = o.putObject("user_info").put("league_muliplier", 1).put("l_league_muliplier", 1)
                .put("leaguewin", 1).put("league_point", leaguePoints(p))
                .put("leaderboard_no", ranked.indexOf(p) + 1).put("rangewinpoint", 100);
        user.putObject("claimreward");
        user.putObject("counters").put("tlp", p.gamesPlayed);
        long now = System.currentTimeMillis() / 1000;
        o.put("ttlwg", p.gamesPlayed * 1000L).put("time", 7 * 86400 - now % (7 * 86400));
        return o;
    }
}
