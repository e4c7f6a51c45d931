/*
 * Stand-in game server (see GameServer): the 10-10 event and the 9-line slot, answered from the player's state.
 *
 * Event 10-10: a run of event games; each win climbs one of ten slots (slot k pays the boot value times SLOT_PAYS[k]),
 * the tenth opens the golden chest, a loss ends the run with half of the last slot reached.
 *  - ED {isFromResult}: the event (opens Event10): bv, gems, mode, tbid, step (wins in the run), chest (-1 nothing to
 *    collect, 0 a slot won, 1 the run lost, 2 the chest reached), claim (gold to collect), slots [{gold}], time and
 *    offertime (seconds), isover, intro (first visit), chips [{productId, gold}], gempacks [{productId, gems}]. An event
 *    game played since the last join is scored first, from the player's games won.
 *  - PLAYGAME with isleague 2: the event's table. Over: LEAGUEEND {msg}. Otherwise GTFL [4 seats, {} when empty, else
 *    {ui {uid, pn, pp, seat}}] with the player and the stand-ins already seated, then SetPlayerData {ui {ui {...}}} for
 *    each stand-in that comes, one every JOIN_DELAY ms, then the table's own PLAYGAME answer (Table).
 *  - ECSR {gold, Event_final_reward 2 for the chest}: collects the claim: ECSR {rewards [{index, gold}]} and UG
 *    "Winner from 10-10". LLA {isover true}: the video choice, the claim collected doubled the same way.
 * Slot: PlaySPIN (the lobby's play button, unless another part serves it) and SD (the free-gold dialog's slot card)
 * answer {isslot, betvalues}; SMI {gold: the bet
 * of one line} takes 9 bets, draws three reels of three symbols and pays each of the 9 lines with three equal symbols
 * the bet times LINE_PAYS[symbol]: SMI {reels [3][3], lines [9], win, gold (after the bet)}, then UG "SPIN 7*7".
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Events {

    static final long EVENT_BV = 1000;
    static final int[] SLOT_PAYS = {1, 2, 3, 4, 6, 8, 10, 15, 20, 50};
    static final long JOIN_DELAY = 700;
    static final long[] BETS = {100, 500, 1000, 5000, 10000};
    static final int[] LINE_PAYS = {5, 10, 15, 20, 30, 50, 100};
    /** rows of each line over the three reels, as the client draws them */
    static final int[][] LINES = {{1, 1, 1}, {0, 0, 0}, {2, 2, 2}, {0, 1, 2}, {2, 1, 0}, {0, 1, 0}, {2, 1, 2}, {1, 0, 1}, {1, 2, 1}};
    /** when the event ends (ms); tests may move it */
    public static long endsAt = System.currentTimeMillis() + 2L * 24 * 3600 * 1000;
    static final Timer timer = new Timer("events", true);

    static void register(GameServer server) {
        Map<String, GameServer.Handler> h = server.handlers;
        h.put("ED", (s, d) -> s.send("ED", event(server, s.player)));
        GameServer.Handler table = h.get("PLAYGAME");
        h.put("PLAYGAME", (s, d) -> {
            if (d.path("isleague").asInt() == 2) {
                join(server, s, d, table);
            } else {
                table.on(s, d);
            }
        });
        h.put("ECSR", (s, d) -> {
            Player p = s.player;
            if (p.eventChest < 0 || p.eventClaim == 0) {
                s.error("ECSR", "There is no reward to collect");
            } else if (d.path("gold").asLong() != p.eventClaim || (d.path("Event_final_reward").asInt() == 2) != (p.eventChest == 2)) {
                s.error("ECSR", "This is not the reward of your run");
            } else {
                collect(server, s, p.eventClaim);
            }
        });
        h.put("LLA", (s, d) -> {
            Player p = s.player;
            if (!d.path("isover").asBoolean()) {
                s.error("LLA", "The stand-in server does not serve a paid rejoin");
            } else if (p.eventChest < 0 || p.eventClaim == 0) {
                s.error("LLA", "There is no reward to collect");
            } else {
                collect(server, s, p.eventClaim * 2);
            }
        });
        h.putIfAbsent("PlaySPIN", (s, d) -> s.send("PlaySPIN", slot(server)));
        // the free-gold dialog's slot card (SD) opens the slot as the play wheel's isslot does
        h.put("SD", (s, d) -> s.send("SD", slot(server)));
        h.put("SMI", (s, d) -> spin(server, s, d.path("gold").asLong()));
    }

    static ObjectNode slot(GameServer server) {
        ObjectNode o = server.object().put("isslot", true);
        ArrayNode bets = o.putArray("betvalues");
        for (long bet : BETS) {
            bets.add(bet);
        }
        return o;
    }

    static long slotGold(int index) {
        return EVENT_BV * SLOT_PAYS[index];
    }

    static ObjectNode event(GameServer server, Player p) {
        if (p.eventWins >= 0 && p.gamesPlayed > p.eventPlayed) {
            if (p.gamesWon > p.eventWins) {
                p.eventStep++;
                p.eventClaim = slotGold(p.eventStep - 1);
                p.eventChest = p.eventStep == SLOT_PAYS.length ? 2 : 0;
            } else {
                p.eventClaim = p.eventStep > 0 ? slotGold(p.eventStep - 1) / 2 : 0;
                p.eventChest = p.eventClaim > 0 ? 1 : -1;
                if (p.eventClaim == 0) {
                    p.eventStep = 0;
                }
            }
            p.eventWins = -1;
        }
        long left = Math.max(0, endsAt - System.currentTimeMillis()) / 1000;
        ObjectNode o = server.object();
        o.put("bv", EVENT_BV).put("gems", 0).put("mode", 1).put("tbid", p.tableId).put("step", p.eventStep)
                .put("chest", p.eventChest).put("claim", p.eventClaim).put("time", left)
                .put("offertime", Math.min(left, 3600 - System.currentTimeMillis() / 1000 % 3600))
                .put("isover", left == 0).put("intro", !p.eventIntroSeen);
        p.eventIntroSeen = true;
        ArrayNode slots = o.putArray("slots");
        for (int i = 0; i < SLOT_PAYS.length; i++) {
            slots.addObject().put("gold", slotGold(i));
        }
        ArrayNode chips = o.putArray("chips");
        ArrayNode gems = o.putArray("gempacks");
        for (int i = 0; i < 3; i++) {
            chips.addObject().put("productId", "goldpack" + (i + 1)).put("gold", Store.GOLD[i]);
            gems.addObject().put("productId", "gemspack" + (i + 1)).put("gems", Store.GEMS[i]);
        }
        return o;
    }

    static ObjectNode seat(GameServer server, String uid, String name, String picture, int si) {
        return server.object().put("uid", uid).put("pn", name).put("pp", picture).put("seat", si);
    }

    /** Stand-in number n (one of Table's names) on seat si. */
    static ObjectNode bot(GameServer server, int n, int si) {
        return seat(server, "bot" + (n + 1), Table.NAMES[n], "upload/avatar" + (n + 2) + ".png", si);
    }

    static void join(GameServer server, GameServer.Session s, JsonNode d, GameServer.Handler table) {
        Player p = s.player;
        if (System.currentTimeMillis() >= endsAt) {
            s.send("LEAGUEEND", server.object().put("msg", "Event 10-10 is over"));
            return;
        }
        if (p.eventChest >= 0 && p.eventClaim > 0) {
            s.error("PLAYGAME", "Collect the reward of your last game first");
            return;
        }
        if (p.gold < EVENT_BV) {
            s.error("PLAYGAME", "Not enough gold for the event's boot value");
            return;
        }
        p.eventWins = p.gamesWon;
        p.eventPlayed = p.gamesPlayed;
        // the player takes seat 0 and the seats fill in order; a draw decides how many stand-ins already sit and
        // which of them come
        List<Integer> bots = new ArrayList<>(List.of(0, 1, 2));
        Collections.shuffle(bots, server.random);
        int seated = server.random.nextInt(3);
        ArrayNode seats = server.array();
        seats.addObject().set("ui", seat(server, p.id, p.name, p.picture, 0));
        for (int si = 1; si < 4; si++) {
            ObjectNode entry = seats.addObject();
            if (si <= seated) {
                entry.set("ui", bot(server, bots.get(si - 1), si));
            }
        }
        s.send("GTFL", seats);
        ObjectNode request = ((ObjectNode) d).deepCopy();
        request.put("mode", "SOLO").put("bv", EVENT_BV);
        for (int si = seated + 1; si <= 4; si++) {
            final boolean last = si == 4;
            final ObjectNode comer = last ? null : bot(server, bots.get(si - 1), si);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (server) {
                        try {
                            if (last) {
                                table.on(s, request);
                            } else {
                                s.send("SetPlayerData", server.object().set("ui", server.object().set("ui", comer)));
                            }
                        } catch (Exception e) {
                            s.error("PLAYGAME", String.valueOf(e));
                        }
                    }
                }
            }, JOIN_DELAY * (si - seated));
        }
    }

    /** Pays the run's reward onto the slot it was won at and ends the run unless it goes on. */
    static void collect(GameServer server, GameServer.Session s, long gold) {
        Player p = s.player;
        ObjectNode o = server.object();
        o.putArray("rewards").addObject().put("index", p.eventStep - 1).put("gold", gold);
        s.send("ECSR", o);
        Lobby.gold(server, s, gold, "Winner from 10-10");
        if (p.eventChest != 0) {
            p.eventStep = 0;
        }
        p.eventChest = -1;
        p.eventClaim = 0;
    }

    static void spin(GameServer server, GameServer.Session s, long bet) {
        boolean known = false;
        for (long b : BETS) {
            known |= b == bet;
        }
        if (!known) {
            s.error("SMI", "No such bet");
            return;
        }
        Player p = s.player;
        if (p.gold < bet * LINES.length) {
            s.error("SMI", "Not enough gold for the spin");
            return;
        }
        p.addGold(server, -bet * LINES.length, "SPIN 7*7 bet");
        int[][] reels = new int[3][3];
        ObjectNode o = server.object();
        ArrayNode reelsJson = o.putArray("reels");
        for (int i = 0; i < 3; i++) {
            ArrayNode reel = reelsJson.addArray();
            for (int j = 0; j < 3; j++) {
                reels[i][j] = server.random.nextInt(LINE_PAYS.length);
                reel.add(reels[i][j]);
            }
        }
        long win = 0;
        ArrayNode lines = o.putArray("lines");
        for (int[] line : LINES) {
            int symbol = reels[0][line[0]];
            long pay = reels[1][line[1]] == symbol && reels[2][line[2]] == symbol ? bet * LINE_PAYS[symbol] : 0;
            lines.add(pay);
            win += pay;
        }
        o.put("win", win).put("gold", p.gold);
        s.send("SMI", o);
        if (win > 0) {
            Lobby.gold(server, s, win, "SPIN 7*7");
        }
    }
}
