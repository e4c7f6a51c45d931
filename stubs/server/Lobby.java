/* Stand-in game server (see GameServer): the config and the lobby's requests, answered from the player's state. */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Lobby {

    /** Login keys ("guest:<device id>", "FB:<facebook id>"…) to player ids. */
    static final Map<String, String> logins = new ConcurrentHashMap<>();
    static final long HOURLY_BONUS = 1000;

    static ObjectNode config(GameServer server) {
        ObjectNode c = server.object();
        c.put("ISTournament", true).put("ISLIVETABLE", true).put("ISFACEBOOK", false).put("ADSCOUNT", 0)
                .put("EXTRAOFFER", false).put("TOTALFREEMINI", 3).put("BU", server.baseUrl()).put("SOCKETIDEAL", 600)
                .put("SI", "").put("IB", 0).put("LTIF", 0).put("RB", 2500).put("TFB", 13).put("ISRATE", 0)
                .put("StartAfterTimer", server.startAfterTimer).put("RemoveAfterTimer", server.removeAfterTimer)
                .put("isBannerAds", false).put("ISWINFBADS", false).put("isSplashAds", false)
                .put("IsFacebookFull", false).put("isFacebookReward", false).put("isRemoveAds", true)
                .put("FacebookSplash", "").put("FacebookFull", "").put("FacebookFull2", "").put("FacebookFull3", "")
                .put("FacebookReward", "").put("full_add_id_splash", "").put("MOREGAME", "").put("WAITTIME", 0)
                .put("joinnotes", 2).put("MuseumNewFile", 0).put("popupforxp", 0).put("extraper", 0)
                .put("iswaitflag", true).put("ConvertorGems", 1).put("ConvertorGold", 1000).put("VIDEO_REWARD", 500)
                .put("MBV", false).put("SINGALROUND", true).put("HourlyBonusGold", HOURLY_BONUS).put("VideoHourlyBonus", 1.0)
                .put("isIronSourceAds", false).put("isIronSourceReward", false).put("IronSourceAppKey", "")
                .put("IronSourceFull", "").put("IronSourceSplash", "").put("IronSourceReward", "").put("AdsPlacement", 1)
                .put("FacebookReward2", "").put("FacebookReward3", "").put("MAXAMOUNT", 0).put("ISUNLOCK", false)
                .put("VOICENOTES", "upload/voice.zip").put("VOICECOUNT", 0).put("PRIVACY", "").put("TEAMS", "");
        c.putObject("APPUPDATE").put("isforce", false).put("vcode", 1).put("msg", "");
        c.putObject("UPDATEAPP").put("NVCODE", 0).put("DISC", "");
        ObjectNode unlock = c.putObject("unlock");
        unlock.putObject("HOL").put("level", 5).put("gold", 15000);
        unlock.putObject("Museum").put("level", 8).put("gold", 50000);
        c.putObject("LTST_SLOT");
        for (String list : new String[] {"TABLE_SLOT", "FC", "FC_b", "day_b", "newspinner", "SCR", "MYBIDTURN", "RGB",
                "extra15per", "PML_Sound", "AllThemeName", "GEMS", "Reward", "FullAd"}) {
            c.putArray(list);
        }
        return c;
    }

    static void register(GameServer server) {
        Map<String, GameServer.Handler> h = server.handlers;
        h.put("SP", (s, d) -> login(server, s, d));
        // requests the client sends for the server's own records: nothing to answer
        for (String en : new String[] {"HDD", "MUP", "TS", "SSAH", "MDB", "ULGS", "ULSF", "UPF", "HN", "MI", "RNID"}) {
            h.put(en, (s, d) -> { });
        }
        h.put("OFC", (s, d) -> {
            ObjectNode o = server.object();
            o.putArray("offerdata");
            o.putArray("leafdata");
            s.send("OFC", o);
        });
        h.put("NMBV", (s, d) -> s.send("NMBV", bootValues(server)));
        h.put("UENG", (s, d) -> s.send("UENG", d));
        h.put("SU", (s, d) -> {
            if (d.has("_sound")) {
                s.player.sound = d.get("_sound").asBoolean();
            }
            if (d.has("_ispush")) {
                s.player.push = d.get("_ispush").asBoolean();
            }
            s.send("SU", d);
        });
        h.put("UUP", (s, d) -> {
            if (d.has("pn")) {
                s.player.name = d.get("pn").asText();
            }
            if (d.has("pp")) {
                s.player.picture = d.get("pp").asText();
            }
            ObjectNode o = server.object();
            o.setAll((ObjectNode) d);
            s.send("UUP", o);
        });
        h.put("GHB", (s, d) -> gold(server, s, HOURLY_BONUS, "Hourly Bonus"));
        h.put("CVB", (s, d) -> gold(server, s, 500, "Magic Bonus"));
        h.put("CVG", (s, d) -> gold(server, s, 500, "Free Gold"));
        h.put("VR", (s, d) -> gold(server, s, d.path("vr").asLong(500), d.path("type").asText("Video Reward")));
        h.put("CDB", (s, d) -> {
            s.send("CDB", server.object());
            gold(server, s, d.path("total").asLong(), "Daily Bonus");
        });
        h.put("LB", (s, d) -> s.send("LB", leaderboard(server, s.player, d.path("type").asInt())));
        h.put("MP", (s, d) -> s.send("MP", profile(server, s.player, s.player)));
        h.put("OUP", (s, d) -> {
            Player other = server.players.get(d.path("oppid").asText());
            if (other == null) {
                s.error("OUP", "No such player");
            } else {
                s.send("MP", profile(server, other, s.player));
            }
        });
        h.put("VCD", (s, d) -> s.send("VCD", vip(server, s.player)));
        h.put("DWL", (s, d) -> s.send("DWL", winners(server, s.player)));
        h.put("NWWL", (s, d) -> s.send("NWWL", winners(server, s.player)));
        h.put("BH", (s, d) -> s.send("BH", buddies(server, s.player)));
        h.put("FFBU", (s, d) -> {
            String unid = d.path("unid").asText();
            for (Player p : server.players.values()) {
                if (p.uniqueId.equals(unid)) {
                    s.send("FFBU", p.summary(server));
                    return;
                }
            }
            s.error("FFBU", "No player with id " + unid);
        });
        h.put("SFR", (s, d) -> {
            Player other = server.players.get(d.path("r").asText());
            if (other == null) {
                s.error("SFR", "No such player");
                return;
            }
            s.player.friends.add(other.id);
            other.friends.add(s.player.id);
            s.send("SFR", server.object().put("flag", true));
        });
        h.put("RF", (s, d) -> {
            s.player.friends.remove(d.path("oppid").asText());
            s.send("RF", server.object().put("flag", true));
        });
        h.put("BU", (s, d) -> {
            s.player.blocked.add(d.path("oppid").asText());
            s.player.friends.remove(d.path("oppid").asText());
            s.send("BU", server.object().put("flag", true));
        });
        h.put("UBU", (s, d) -> {
            s.player.blocked.remove(d.path("oppid").asText());
            s.send("UBU", server.object().put("flag", true));
        });
        h.put("UGH", (s, d) -> {
            ArrayNode list = server.array();
            s.player.history.forEach(list::add);
            s.send("UGH", list);
        });
        h.put("ND", (s, d) -> {
            ArrayNode list = server.array();
            s.player.inbox.forEach(list::add);
            s.send("ND", list);
        });
        h.put("RND", (s, d) -> {
            String nid = d.path("nid").asText();
            s.player.inbox.removeIf(n -> n.path("nid").asText().equals(nid));
            ArrayNode list = server.array();
            s.player.inbox.forEach(list::add);
            s.send("ND", list);
        });
        h.put("IS", (s, d) -> s.send("IS", server.array()));
        h.put("FB", (s, d) -> s.send("FB", server.object().put("flag", true)));
        h.put("LOPT", (s, d) -> s.send("LOPT", server.object().set("table", server.array())));
        h.put("LOTS", (s, d) -> s.send("LOTS", server.object().set("table", server.array())));
        h.put("RGR", (s, d) -> s.send("RGR", server.object()));
        h.put("LT", (s, d) -> {
            ObjectNode o = server.object();
            o.putArray("bootvalue");
            o.put("mode", "SOLO").put("bv", 0).put("winbv", 0);
            s.send("LT", o);
        });
        h.put("GCTGEMS", (s, d) -> {
            long gems = d.path("gems").asLong();
            if (gems <= 0 || gems > s.player.gems) {
                s.error("GCTGEMS", "Not enough gems");
                return;
            }
            s.player.gems -= gems;
            s.send("GCTGEMS", server.object().put("gems", s.player.gems).put("gold", gems * 1000));
            gems(server, s, 0, "Converter");
            gold(server, s, gems * 1000, "Gems Converter");
        });
    }

    static void login(GameServer server, GameServer.Session s, JsonNode d) {
        String ult = d.path("ult").asText("guest");
        String who = ult.equals("FB") ? d.path("fid").asText() : ult.equals("google") ? d.path("gid").asText()
                : d.path("DId").asText();
        String key = ult + ":" + who;
        Player p = server.players.get(logins.getOrDefault(key, ""));
        if (p == null) {
            int n = server.players.size() + 1;
            p = new Player("u" + n, String.valueOf(100000 + n), d.path("pn").asText("").isEmpty() ? "Guest" + n
                    : d.path("pn").asText(), ult);
            server.players.put(p.id, p);
            logins.put(key, p.id);
        }
        if (d.hasNonNull("ue")) {
            p.email = d.get("ue").asText();
        }
        s.player = p;
        s.send("SP", spData(server, p));
        s.send("NMBV", bootValues(server));
    }

    static ObjectNode spData(GameServer server, Player p) {
        ObjectNode o = server.object();
        o.put("_id", p.id).put("pn", p.name).put("pp", p.picture).put("ult", p.loginType).put("fid", "")
                .put("ue", p.email).put("fb_token", "").put("gold", p.gold).put("gems", p.gems).put("notes", p.notes)
                .put("leaf", p.leaf).put("red", p.red).put("green", p.green).put("blue", p.blue).put("isRate", false)
                .put("ishouesoflucklock", 0).put("iscentralmuseumlock", 0).put("isfreehol", 0).put("iskingpass", 0)
                .put("isFbLike", 0).put("iscodebonus", false).put("NormalEntryGold", 500).put("NormalslotPos", 0)
                .put("NormaltabPos", 0).put("rflcode", p.uniqueId).put("promo", "").put("tuid", "").put("tbid", "")
                .put("si", "").put("tsi", "").put("is_first", 1).put("Rjmini", 0).put("isdailybonus", false)
                .put("lgs", 0).put("lgsn", 0).put("lgse", 0).put("ulgs", 0).put("lsgs", 0).put("isfreemini", 0)
                .put("HourlyBonus", 0).put("Community_Join", false).put("Full_Ads", 0).put("isnewVersion", 0);
        o.putObject("level").put("clvl", p.level).put("per", p.xp).put("nlvp", 100).put("cp", p.xp);
        o.putObject("vip_level").put("vip_lvl", p.vipLevel).put("nextLvpoint", 100).put("point", p.vipPoints);
        o.putObject("flags").put("_ispush", p.push).put("_sound", p.sound).put("_isads", 0).put("_ch", 0)
                .put("_dwv", 0).put("_wwv", 0).put("_Firstimepurchase", 1).put("_sectimepurchase", 1);
        o.putArray("PML");
        ObjectNode reward = o.putObject("reward");
        for (String k : new String[] {"drw", "wrw", "lr", "cmr", "llw", "tew", "srw", "fge", "mge"}) {
            reward.putObject(k);
        }
        ObjectNode tutorial = o.putObject("Tutorial");
        for (String k : new String[] {"Mode_introduction", "Star_Player", "Private_Table", "Live_Table", "Tournament",
                "Daily_Spin", "Event_10", "Champion_League", "Cyranix_Master", "Mini_Game", "Free_Gold", "Pot_Intro",
                "FreeGoldDialog", "Theme_Intro"}) {
            tutorial.put(k, 1);
        }
        o.putArray("special_offer");
        o.putObject("finalleague");
        o.putObject("lucky_spin");
        o.putArray("spinResult").add(0).add(0).add(0).add(0).add(0).add(0);
        o.putObject("callbreakmaster");
        return o;
    }

    /** The boot tables: one tab per mode, each boot value with its entry fee, xp and rounds. */
    static ArrayNode bootValues(GameServer server) {
        ArrayNode tabs = server.array();
        long[] boots = {500, 1000, 5000, 10000};
        for (int tab = 0; tab < 4; tab++) {
            ArrayNode slots = tabs.addArray();
            for (long bv : boots) {
                slots.addObject().put("bv", bv).put("gems", 0).put("entry", bv * 2).put("xp", 10).put("round", 5);
            }
        }
        return tabs;
    }

    static void gold(GameServer server, GameServer.Session s, long amount, String reason) {
        long total = s.player.addGold(server, amount, reason);
        s.send("UG", server.object().put("gold", total).put("goldAdded", amount).put("tp", reason));
    }

    static void gems(GameServer server, GameServer.Session s, long amount, String reason) {
        s.player.gems += amount;
        s.send("UGE", server.object().put("gems", s.player.gems).put("gemsAdded", amount).put("tp", reason));
    }

    static ObjectNode leaderboard(GameServer server, Player me, int type) {
        ArrayNode list = server.array();
        server.players.values().stream()
                .filter(p -> type != 1 || me.friends.contains(p.id) || p == me)
                .sorted((a, b) -> Long.compare(b.gold, a.gold))
                .forEach(p -> list.add(p.summary(server)));
        ObjectNode o = server.object();
        o.set(type == 1 ? "friend_lb" : type == 2 ? "hall_of_fame" : "global_lb", list);
        return o;
    }

    static ObjectNode profile(GameServer server, Player p, Player viewer) {
        ObjectNode o = p.summary(server);
        o.put("gems", p.gems).put("cd", "01-01-2026").put("ccf", "upload/flag.png")
                .put("MyFreind", viewer.friends.contains(p.id)).put("SendFreindRequest", false)
                .put("OppUserBlock", p.blocked.contains(viewer.id)).put("IBlockOppUser", viewer.blocked.contains(p.id));
        o.putObject("counters").put("fc", p.friends.size());
        o.putObject("solo").put("gw", p.gamesWon).put("gp", p.gamesPlayed);
        o.putObject("tournament").put("thtw", 0).put("thtp", 0);
        o.putObject("level").put("clvl", p.level).put("per", p.xp);
        o.putObject("vip_level").put("vip_lvl", p.vipLevel);
        o.putObject("track");
        o.putArray("lastWL");
        o.putArray("lastTWL");
        return o;
    }

    static ObjectNode vip(GameServer server, Player p) {
        ObjectNode o = server.object();
        ArrayNode clubs = o.putArray("clubdata");
        String[] names = {"Silver", "Gold", "Platinum", "Diamond", "Crown", "Royal"};
        for (int i = 0; i < names.length; i++) {
            String pct = String.valueOf(5 * (i + 1));
            clubs.addObject().put("lvl_name", names[i]).putObject("ben").put("gold", pct).put("daily", pct)
                    .put("magic", pct).put("rfl", pct);
        }
        o.putObject("userlevel").put("nextLvpoint", 100 * p.vipLevel).put("point", p.vipPoints).put("vip_lvl", p.vipLevel);
        o.putArray("title").add("Level").add("Gold").add("Daily").add("Magic").add("Refer");
        return o;
    }

    static ObjectNode winners(GameServer server, Player me) {
        ObjectNode o = server.object();
        o.put("lefttime", 3600);
        for (String k : new String[] {"cwl", "pwl"}) {
            ObjectNode board = o.putObject(k);
            ArrayNode users = board.putArray("users");
            server.players.values().stream().sorted((a, b) -> Long.compare(b.gamesWon, a.gamesWon)).limit(3)
                    .forEach(p -> users.add(p.summary(server)));
            board.set("ownuser", me.summary(server));
        }
        return o;
    }

    static ObjectNode buddies(GameServer server, Player p) {
        ObjectNode o = server.object();
        o.set("friends", p.ids(server, p.friends));
        o.set("blocked", p.ids(server, p.blocked));
        return o;
    }
}
