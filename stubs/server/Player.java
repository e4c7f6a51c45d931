/* Stand-in game server (see GameServer): one player's state, kept in memory. */
package server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Player {
    public String id;
    public String uniqueId;
    public String name;
    public String picture = "upload/avatar1.png";
    public String loginType;
    public String email = "";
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
    /** Gold history entries {"tp","gold","time"}, newest first. */
    public final List<ObjectNode> history = new ArrayList<>();
    /** Inbox notifications. */
    public final List<ObjectNode> inbox = new ArrayList<>();
    /** Claimed quest indexes. */
    public final Set<Integer> claimedQuests = new LinkedHashSet<>();
    public String tableId = "";
    /** the chest of the last game's result, {chestname, gems, gold}: DOTC opens it */
    public ObjectNode chest;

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
        entry.put("tp", reason);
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
        return o;
    }
}
