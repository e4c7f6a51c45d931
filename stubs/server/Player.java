/* Stand-in game server (see GameServer): one player's state, kept in memory. */
package server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Player {
    public String id;
    public String uniqueId;
    public String name;
    public String picture = "upload/avatar1.png";
    public String loginType;
    public String email = "";
    /** when the player first logged in (ms): "member since" */
    public final long since = System.currentTimeMillis();
    public long gold = 50000;
    public long gems = 50;
    public long notes = 5;
    public long leaf;
    public int red, green, blue;
    public int level = 1;
    public int xp;
    public int vipLevel = 1;
    public int vipPoints;
    public int gamesPlayed, gamesWon;
    public int dailyBonusDay;
    public boolean sound = true, push = true;
    public final Set<String> friends = new LinkedHashSet<>();
    public final Set<String> blocked = new LinkedHashSet<>();
    /** Gold history entries {"type","gold","time"}, newest first. */
    public final List<ObjectNode> history = new ArrayList<>();
    /** Inbox notifications. */
    public final List<ObjectNode> inbox = new ArrayList<>();
    /** Claimed quest indexes. */
    public final Set<Integer> claimedQuests = new LinkedHashSet<>();
    public String tableId = "";
    /** daily bonus: the day (epoch day, UTC) it was last collected, and today's draw {friend, day, spinner_index…} */
    public long bonusCollectedOn = -1;
    public ObjectNode dailyBonus;
    /** friend requests sent and not yet answered: receiver ids */
    public final Set<String> requested = new LinkedHashSet<>();
    /** avatars bought (ids), themes bought (names) and the theme in use */
    public final Set<String> avatars = new LinkedHashSet<>();
    public final Set<String> themes = new LinkedHashSet<>();
    public String theme = "Classic";
    /** lotto (Screens): lotto id → the ticket numbers bought for the running draw; last draw's tickets and winning numbers */
    public final Map<String, List<Integer>> tickets = new LinkedHashMap<>();
    public final Map<String, List<Integer>> lastTickets = new LinkedHashMap<>();
    /** Hollywood table: the first bet made */
    public boolean hollywoodPlayed;
    /** mini game (Screens): the running round {_id, win_index, play_try, spades_deck, heart_deck, isover}, or null */
    public ObjectNode miniGame;
    /** master events (Master.played): mini-game rounds bought, games of the free-gold dialog played (its mini game, Hollywood) */
    public int miniGamesPlayed, freeGoldPlayed;
    /** star player (Screens): paid for the current run, games of it played, candies, star xp, the candy cards */
    public boolean starPaid;
    public int starPlayed, candy, starXp;
    public ArrayNode starCards;
    /** the tournament joined ("" none) */
    public String tournamentId = "";
    /** lucky spin: the day it was last spun; magic bonus: when it can be collected again (ms) */
    public long spunOn = -1;
    public int spinGoldIndex = -1;
    public long magicBonusAt;
    /** hourly bonus: when it was last collected (ms) */
    public long hourlyBonusAt;
    /** boosters running: card name → end time (ms) */
    public final Map<String, Long> activeBoosters = new LinkedHashMap<>();
    /** Event 10-10: wins in the run, the reward to collect and its kind (-1 none, 0 a slot, 1 run lost, 2 the chest) */
    public int eventStep;
    public long eventClaim;
    public int eventChest = -1;
    /** games won and played when the event's last game was joined; -1: no event game since */
    public int eventWins = -1;
    public int eventPlayed;
    public boolean eventIntroSeen;
    /** the chest of the last game's result, {chestname, gems, gold}: DOTC opens it */
    public ObjectNode chest;
    /** store (Store): purchases made, the one-time offers bought, ads removed by a purchase, boosters owned */
    public int purchases;
    public boolean firstOfferBought, secondOfferBought, boosterOfferBought, adsRemoved;
    public final Map<String, Integer> boosters = new LinkedHashMap<>();
    /** emoji / sound packs (Store): pack number (1…) → the time its unlock ends, epoch ms */
    public final Map<Integer, Long> packEnds = new LinkedHashMap<>();
    /** House of Luck (Screens GHL): the day (epoch day, UTC) the day's free play was used */
    public long freeHouseOfLuckOn = -1;

    public Player(String id, String uniqueId, String name, String loginType) {
        this.id = id;
        this.uniqueId = uniqueId;
        this.name = name;
        this.loginType = loginType;
    }

    /** Adds gold (negative: takes it), records it in the history and answers the new balance. */
    public long addGold(GameServer server, long amount, String reason) {
        gold += amount;
        ObjectNode entry = server.object();
        entry.put("type", reason);
        entry.put("gold", amount);
        entry.put("time", System.currentTimeMillis());
        history.add(0, entry);
        return gold;
    }

    public ArrayNode ids(GameServer server, Set<String> set) {
        ArrayNode list = server.array();
        for (String uid : set) {
            Player p = server.players.get(uid);
            if (p != null) {
                list.add(p.summary(server));
            }
        }
        return list;
    }

    /** The fields lists of players show: id, name, picture, level. */
    public ObjectNode summary(GameServer server) {
        ObjectNode o = server.object();
        o.put("_id", id);
        o.put("uid", id);
        o.put("unique_id", uniqueId);
        o.put("pn", name);
        o.put("pp", picture);
        o.put("gold", gold);
        o.put("clvl", level);
        // the same as the buddies lists read them (BuddyInfo)
        o.put("userId", id);
        o.put("name", name);
        o.put("image", server.baseUrl() + picture);
        return o;
    }
}
