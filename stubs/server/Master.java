/*
 * Stand-in game server (see GameServer): the game server's master events (Cyranix, mini game, free gold) and museum
 * requests, answered from each player's state.
 *
 * Master events: an event of one type the server starts (start: a scheduler's job; the tests call it) for endsAt; its
 * start goes to every lobby online as CALLBREAKMASTERSTART {type, timediff1 (seconds left)}, which shows the lobby's
 * master button in the type's look (the SP reply's callbreakmaster is Lobby's and stays empty: a player who logs in
 * while it runs is told the same way), its end as OVERCALLBREAKMASTER {msg}. The player works through the type's
 * TASK_POINTS: each asks for that much play of the type's kind since the task began, and pays a reward:
 *    type 1, the Cyranix master: games won (Player.gamesWon, counted by Table);
 *    type 2, the mini-game master: mini-game rounds played (Player.miniGamesPlayed: a round bought, SSAH in Screens);
 *    type 3, the free-gold master: games of the lobby's free-gold dialog played (Player.freeGoldPlayed: its mini game's
 *    rounds and its Hollywood table's bets, TA in Screens).
 *  - CMD / MGE / FGE (the master button, by the running type 1 / 2 / 3; another type's request gets an error):
 *    {isfrom, task {point, reward {type, gold | gems}}, cmp (done so far), isclaim (1 when cmp reached point),
 *    lastreward (the last reward claimed, {} none), timediff1}.
 *  - CMCR: claims the finished task: the reward is added (UG / UGE), the next task begins, and the reply is the same
 *    with isfrom "CMCR" and lastreward the reward just paid.
 * Museum: ALBUMS of five cards; every game the player wins adds the next card (album after album, then again), an album
 * with each of its cards pays its notes reward once per full set.
 *  - MI: opens the museum. It opens at the config's unlock.Museum level and costs its gold once (UnlockSpecialFeatures
 *    {iscentralmuseumlock 1} and UG). Reply MI {isfrom "MI", linfo {zipurl, album [{number, position, folder, title,
 *    type (album index), reward (notes), count, claimState (1 full set), status}]}}. The zip (Museum/Museum/<folder>/
 *    Enable|Disable/1..5.png, the pictures the museum shows) is served by GameServer's files (Files).
 *  - CMR {t (album), reward}: pays a full album's notes (UUN), takes one of each of its cards: CMR {Museum {album […]}}.
 */
package server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Master {

    /** the event types; each type's request (the master button) and name */
    public static final int CYRANIX = 1, MINI_GAME = 2, FREE_GOLD = 3;
    static final String[] REQUESTS = {"CMD", "MGE", "FGE"};
    static final String[] NAMES = {"The Cyranix Master", "The Mini Game Master", "The Free Gold Master"};
    /** the master's tasks by type: the wins, mini-game rounds or free-gold games asked for; reward type and amount */
    static final int[][] TASK_POINTS = {{3, 5, 10}, {1, 3, 5}, {2, 5, 10}};
    static final String[] TASK_TYPES = {"gold", "gems", "gold"};
    static final long[] TASK_PAYS = {5000, 10, 25000};
    static final String[] ALBUMS = {"Spades", "Hearts", "Diamonds", "Clubs"};
    static final int[] ALBUM_NOTES = {5, 10, 15, 20};

    /** when the running master event ends (ms), 0: none runs; its start (ms) tells one event from the next */
    public static long endsAt;
    public static long startedAt;
    /** the running (or last) event's type */
    public static int type = CYRANIX;
    static final Timer timer = new Timer("master", true);
    static TimerTask ending;

    /** A player's master task: which one, the wins it began at, the last reward claimed, the event it belongs to. */
    public static class Task {
        public int index;
        public int base;
        public ObjectNode lastReward;
        public long event;
    }

    /** A player's museum: unlocked, the count of each card, the games won already turned into cards. */
    public static class Museum {
        public boolean unlocked;
        public final int[] counts = new int[ALBUMS.length * 5];
        public int winsCounted;
    }

    public static final Map<String, Task> tasks = new ConcurrentHashMap<>();
    public static final Map<String, Museum> museums = new ConcurrentHashMap<>();

    static void register(GameServer server) {
        Map<String, GameServer.Handler> h = server.handlers;
        GameServer.Handler login = h.get("SP");
        h.put("SP", (s, d) -> {
            login.on(s, d);
            if (running()) {
                s.send("CALLBREAKMASTERSTART", startData(server));
            }
        });
        for (int k = 0; k < REQUESTS.length; k++) {
            String en = REQUESTS[k];
            int kind = k + 1;
            h.put(en, (s, d) -> {
                if (!running() || type != kind) {
                    s.error(en, NAMES[kind - 1] + " is not running");
                } else {
                    s.send(en, master(server, s.player, en));
                }
            });
        }
        h.put("CMCR", (s, d) -> claim(server, s));
        h.put("MI", (s, d) -> openMuseum(server, s));
        h.put("CMR", (s, d) -> collect(server, s, d.path("t").asInt(-1), d.path("reward").asLong()));
    }

    static boolean running() {
        return System.currentTimeMillis() < endsAt;
    }

    static ObjectNode startData(GameServer server) {
        return server.object().put("type", type).put("timediff1", Math.max(0, endsAt - System.currentTimeMillis()) / 1000);
    }

    /** Starts a master event of this type (1-3) and this many seconds and tells every lobby online; it ends by itself. */
    public static synchronized void start(GameServer server, int type, long seconds) {
        Master.type = type;
        startedAt = System.currentTimeMillis();
        endsAt = startedAt + seconds * 1000;
        for (GameServer.Session s : server.sessions.values()) {
            if (s.player != null) {
                s.send("CALLBREAKMASTERSTART", startData(server));
            }
        }
        if (ending != null) {
            ending.cancel();
        }
        ending = new TimerTask() {
            @Override
            public void run() {
                synchronized (server) {
                    for (GameServer.Session s : server.sessions.values()) {
                        if (s.player != null) {
                            s.send("OVERCALLBREAKMASTER", server.object().put("msg", NAMES[type - 1] + " is over"));
                        }
                    }
                }
            }
        };
        timer.schedule(ending, seconds * 1000);
    }

    /** The play the running event's type counts: games won, mini-game rounds or free-gold games played. */
    static int count(Player p) {
        return type == MINI_GAME ? p.miniGamesPlayed : type == FREE_GOLD ? p.freeGoldPlayed : p.gamesWon;
    }

    /**
     * A game of the lobby's free-gold dialog played (Screens): MINI_GAME a mini-game round bought, FREE_GOLD another
     * (a Hollywood table bet). Each counts for the free-gold master; a mini-game round for the mini-game master, too.
     */
    public static void played(Player p, int kind) {
        if (kind == MINI_GAME) {
            p.miniGamesPlayed++;
        }
        p.freeGoldPlayed++;
    }

    /** The player's task in the running event; a new event starts over at the first task from the count so far. */
    static Task task(Player p) {
        Task t = tasks.computeIfAbsent(p.id, id -> new Task());
        if (t.event != startedAt) {
            t.event = startedAt;
            t.index = 0;
            t.base = count(p);
            t.lastReward = null;
        }
        return t;
    }

    static ObjectNode reward(GameServer server, int index) {
        return server.object().put("type", TASK_TYPES[index]).put(TASK_TYPES[index], TASK_PAYS[index]);
    }

    static ObjectNode master(GameServer server, Player p, String from) {
        Task t = task(p);
        int[] points = TASK_POINTS[type - 1];
        // after the last task: the last one stays shown, done
        boolean done = t.index >= points.length;
        int index = Math.min(t.index, points.length - 1);
        int cmp = done ? points[index] : Math.min(points[index], count(p) - t.base);
        ObjectNode o = server.object();
        o.put("isfrom", from);
        o.putObject("task").put("point", points[index]).set("reward", reward(server, index));
        o.put("cmp", cmp).put("isclaim", !done && cmp >= points[index] ? 1 : 0);
        o.set("lastreward", t.lastReward == null ? server.object() : t.lastReward);
        o.put("timediff1", startData(server).get("timediff1").asLong());
        return o;
    }

    static void claim(GameServer server, GameServer.Session s) {
        Player p = s.player;
        if (!running()) {
            s.error("CMCR", NAMES[type - 1] + " is not running");
            return;
        }
        Task t = task(p);
        int[] points = TASK_POINTS[type - 1];
        if (t.index >= points.length || count(p) - t.base < points[t.index]) {
            s.error("CMCR", "Finish the task first");
            return;
        }
        // "Cyranix Master Reward", "Mini Game Master Reward", "Free Gold Master Reward"
        String reason = NAMES[type - 1].substring(4) + " Reward";
        if (TASK_TYPES[t.index].equals("gems")) {
            Lobby.gems(server, s, TASK_PAYS[t.index], reason);
        } else {
            Lobby.gold(server, s, TASK_PAYS[t.index], reason);
        }
        t.lastReward = reward(server, t.index);
        t.base += points[t.index];
        t.index++;
        s.send("CMCR", master(server, p, "CMCR"));
    }

    /** The player's museum, with each game won since the last look turned into the next card. */
    static Museum museum(Player p) {
        Museum m = museums.computeIfAbsent(p.id, id -> new Museum());
        for (; m.winsCounted < p.gamesWon; m.winsCounted++) {
            m.counts[m.winsCounted % m.counts.length]++;
        }
        return m;
    }

    static boolean full(Museum m, int album) {
        for (int k = 0; k < 5; k++) {
            if (m.counts[album * 5 + k] == 0) {
                return false;
            }
        }
        return true;
    }

    static ObjectNode albums(GameServer server, Museum m) {
        ObjectNode o = server.object();
        ArrayNode list = o.putArray("album");
        for (int n = 0; n < m.counts.length; n++) {
            int album = n / 5;
            list.addObject().put("number", n).put("position", n).put("folder", ALBUMS[album])
                    .put("title", ALBUMS[album] + " Album").put("type", album).put("reward", ALBUM_NOTES[album])
                    .put("count", m.counts[n]).put("claimState", full(m, album) ? 1 : 0).put("status", 0);
        }
        return o;
    }

    static void openMuseum(GameServer server, GameServer.Session s) throws Exception {
        Player p = s.player;
        Museum m = museum(p);
        if (!m.unlocked) {
            ObjectNode unlock = (ObjectNode) Lobby.config(server).path("unlock").path("Museum");
            if (p.level < unlock.path("level").asInt()) {
                s.error("MI", "The Central Museum opens at level " + unlock.path("level").asInt());
                return;
            }
            if (p.gold < unlock.path("gold").asLong()) {
                s.error("MI", "Not enough gold to open the Central Museum");
                return;
            }
            m.unlocked = true;
            s.send("UnlockSpecialFeatures", server.object().put("iscentralmuseumlock", 1));
            Lobby.gold(server, s, -unlock.path("gold").asLong(), "Central Museum");
        }
        ObjectNode linfo = albums(server, m);
        linfo.put("zipurl", server.baseUrl() + "Museum.zip");
        ObjectNode o = server.object().put("isfrom", "MI");
        o.set("linfo", linfo);
        s.send("MI", o);
    }

    static void collect(GameServer server, GameServer.Session s, int album, long reward) {
        Museum m = museum(s.player);
        if (!m.unlocked || album < 0 || album >= ALBUMS.length) {
            s.error("CMR", "No such album");
        } else if (!full(m, album)) {
            s.error("CMR", "Collect every card of the album first");
        } else if (reward != ALBUM_NOTES[album]) {
            s.error("CMR", "This is not the album's reward");
        } else {
            for (int k = 0; k < 5; k++) {
                m.counts[album * 5 + k]--;
            }
            Screens.notes(server, s, reward);
            s.send("CMR", server.object().set("Museum", albums(server, m)));
        }
    }

    /** Museum/Museum/<album>/Enable and Disable with a picture of each card; folders first, as the app unpacks them. */
    static byte[] zip() throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("Museum/"));
            zip.putNextEntry(new ZipEntry("Museum/Museum/"));
            for (String album : ALBUMS) {
                String folder = "Museum/Museum/" + album + "/";
                zip.putNextEntry(new ZipEntry(folder));
                for (String state : new String[] {"Enable/", "Disable/"}) {
                    zip.putNextEntry(new ZipEntry(folder + state));
                    for (int k = 1; k <= 5; k++) {
                        zip.putNextEntry(new ZipEntry(folder + state + k + ".png"));
                        zip.write(Files.PNG);
                    }
                }
            }
        }
        return bytes.toByteArray();
    }
}
