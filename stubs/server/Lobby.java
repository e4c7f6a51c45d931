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
    static final long HOUR = 3600 * 1000;
    /** notes a star player run costs (the config's joinnotes) */
    static final int JOIN_NOTES = 2;
    static final long CONVERTOR_GOLD = 1000;
    /** the XP the XP offer's video adds (the config's popupforxp) */
    public static final int VIDEO_XP = 20;

    static ObjectNode config(GameServer server) {
        ObjectNode c = server.object();
        c.put("ISTournament", true).put("ISLIVETABLE", true).put("ISFACEBOOK", true).put("ADSCOUNT", 0)
                .put("EXTRAOFFER", true).put("TOTALFREEMINI", 3).put("BU", server.baseUrl()).put("SOCKETIDEAL", 600)
                .put("SI", "").put("IB", 0).put("LTIF", 0).put("RB", 2500).put("TFB", 13).put("ISRATE", 1)
                .put("StartAfterTimer", server.startAfterTimer).put("RemoveAfterTimer", server.removeAfterTimer)
                .put("isBannerAds", true).put("ISWINFBADS", true).put("isSplashAds", true)
                .put("IsFacebookFull", false).put("isFacebookReward", false).put("isRemoveAds", false)
                .put("FacebookSplash", "fb-splash").put("FacebookFull", "fb-full-1").put("FacebookFull2", "fb-full-2").put("FacebookFull3", "fb-full-3")
                .put("FacebookReward", "fb-reward-1").put("full_add_id_splash", "splash-1").put("MOREGAME", "").put("WAITTIME", 0)
                .put("joinnotes", JOIN_NOTES).put("MuseumNewFile", 0).put("popupforxp", VIDEO_XP).put("extraper", 0)
                .put("iswaitflag", true).put("ConvertorGems", 1).put("ConvertorGold", CONVERTOR_GOLD).put("VIDEO_REWARD", 500)
                .put("MBV", false).put("SINGALROUND", true).put("HourlyBonusGold", HOURLY_BONUS).put("VideoHourlyBonus", 1.0)
                .put("isIronSourceAds", false).put("isIronSourceReward", false).put("IronSourceAppKey", "")
                .put("IronSourceFull", "").put("IronSourceSplash", "").put("IronSourceReward", "").put("AdsPlacement", 1)
                .put("FacebookReward2", "fb-reward-2").put("FacebookReward3", "fb-reward-3").put("MAXAMOUNT", 0).put("ISUNLOCK", false)
                .put("VOICENOTES", "upload/voice.zip").put("VOICECOUNT", 0).put("PRIVACY", "").put("TEAMS", "");
        c.putObject("APPUPDATE").put("isforce", false).put("vcode", 1).put("msg", "");
        c.putObject("UPDATEAPP").put("NVCODE", 0).put("DISC", "");
        ObjectNode unlock = c.putObject("unlock");
        unlock.putObject("HOL").put("level", 5).put("gold", 15000);
        unlock.putObject("Museum").put("level", 8).put("gold", 50000);
        c.putObject("LTST_SLOT");
        for (String list : new String[] {"SCR", "MYBIDTURN", "RGB", "extra15per", "PML_Sound", "GEMS"}) {
            c.putArray(list);
        }
        // the notes a red, a green and a blue stone cost (what NCTS charges)
        c.putArray("STONEPRICE").add(Screens.NOTES_PER_STONE).add(Screens.NOTES_PER_STONE).add(Screens.NOTES_PER_STONE);
        // the boot values of the tables a player creates (star player, private): the first is the app's default (100)
        c.putArray("TABLE_SLOT").add(100).add(500).add(1000).add(5000).add(10000);
        // the ad units the app loads rewarded videos and full-screen ads from (the ad stand-ins accept any id)
        c.putArray("Reward").add("reward-1").add("reward-2").add("reward-3");
        c.putArray("FullAd").add("full-1").add("full-2").add("full-3");
        // the daily bonus wheels: friends needed and their bonus, the bonus of each day of the run, the spinner
        ArrayNode fc = c.putArray("FC"), fcb = c.putArray("FC_b"), day = c.putArray("day_b"), spinner = c.putArray("newspinner");
        for (int i = 0; i < Screens.FRIEND_STEPS.length; i++) {
            fc.add(Screens.FRIEND_STEPS[i]);
            fcb.add(Screens.FRIEND_BONUS[i]);
            day.add(Screens.DAY_BONUS[i]);
        }
        // gold segments: no stone or booster type ("" on the wheel and in the reveal), shown as their number
        for (long amount : Screens.SPINNER) {
            spinner.addObject().put("amount", amount).put("stoneType", "").put("type", "").put("count", 0).put("id", "")
                    .put("image", "").put("name", "").put("remainingTime", 0).put("value", amount);
        }
        ArrayNode themes = c.putArray("AllThemeName");
        for (String t : Screens.THEMES) {
            themes.add(t);
        }
        return c;
    }

    static void register(GameServer server) {
        Map<String, GameServer.Handler> h = server.handlers;
        h.put("SP", (s, d) -> login(server, s, d));
        // requests the client sends for the server's own records: nothing to answer
        for (String en : new String[] {"HDD", "MUP", "TS", "MDB", "ULGS", "ULSF", "UPF", "MI", "RNID", "ULGSN"}) {
            h.put(en, (s, d) -> { });
        }
        h.put("OFC", (s, d) -> {
            ObjectNode o = server.object();
            // the first-time and second-time purchase offers the player has not bought (offerType: their product id)
            ArrayNode offers = o.putArray("offerdata");
            if (!s.player.firstOfferBought) {
                offers.add(Store.packJson(server, Store.FIRST_OFFER, 0).put("offerType", Store.FIRST_OFFER.productId));
            }
            if (!s.player.secondOfferBought) {
                offers.add(Store.packJson(server, Store.SECOND_OFFER, 1).put("offerType", Store.SECOND_OFFER.productId));
            }
            o.set("leafdata", Store.leafPacks(server));
            s.send("OFC", o);
            // with the offers, the packs the "not enough gold / gems / notes" popup offers
            s.send("NEDD", Store.dialogPacks(server));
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
            s.send("UUP", profile(server, s.player, s.player));
        });
        h.put("GHB", (s, d) -> {
            if (System.currentTimeMillis() - s.player.hourlyBonusAt < HOUR) {
                s.error("GHB", "The hourly bonus comes again an hour after the last one");
                return;
            }
            s.player.hourlyBonusAt = System.currentTimeMillis();
            gold(server, s, HOURLY_BONUS, "Hourly Bonus");
        });
        // the magic box claimed with its video: the box doubled, as CMB with video
        h.put("CVB", (s, d) -> Screens.magicBonus(server, s, server.object().put("video", true)));
        h.put("CVG", (s, d) -> gold(server, s, 500, "Free Gold"));
        h.put("VR", (s, d) -> {
            if (d.path("type").asText().equals("XP")) {
                // the XP offer's video: its XP, the next level when it is reached (as after a game), the lobby's level bar
                s.player.xp += VIDEO_XP;
                levelUp(server, s);
                Player p = s.player;
                ObjectNode info = server.object().put("nlvp", LEVEL_XP * p.level).put("totalxp", LEVEL_XP * p.level).put("currentxp", p.xp);
                info.putObject("level_info").put("clvl", p.level).put("per", levelPercent(p)).put("cp", p.xp);
                s.send("LINFO", info);
                return;
            }
            if (d.path("type").asText().equals("Hourly Bonus")) {
                // collected with a video: the hour's collect, as GHB
                s.player.hourlyBonusAt = System.currentTimeMillis();
            }
            gold(server, s, d.path("vr").asLong(500), d.path("type").asText("Video Reward"));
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
        h.put("DWL", (s, d) -> s.send("DWL", winners(server, s.player, false)));
        h.put("NWWL", (s, d) -> s.send("NWWL", winners(server, s.player, true)));
        h.put("BH", (s, d) -> s.send("BH", buddies(server, s.player)));
        h.put("FFBU", (s, d) -> {
            String unid = d.path("unid").asText();
            for (Player p : server.players.values()) {
                if (p.uniqueId.equals(unid)) {
                    s.send("FFBU", profile(server, p, s.player));
                    return;
                }
            }
            s.error("FFBU", "No player with id " + unid);
        });
        h.put("SFR", (s, d) -> Screens.requestFriend(server, s, d));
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
        h.put("ND", (s, d) -> sendInbox(server, s));
        h.put("RND", (s, d) -> {
            String nid = d.path("nid").asText();
            s.player.inbox.removeIf(n -> n.path("notificationId").asText().equals(nid));
            // isnd: whether the inbox wants the list (a collect button closes it first)
            if (d.path("isnd").asBoolean(true)) {
                sendInbox(server, s);
            }
        });
        h.put("HN", (s, d) -> Screens.takeInvitation(server, s, d));
        // CR {nid}: a league's reward from the inbox, its gold from the notification itself, paid once
        h.put("CR", (s, d) -> {
            ObjectNode n = Screens.notification(s.player, d.path("nid").asText(), "league_noti");
            if (n == null || n.path("gold").asLong() <= 0) {
                s.error("CR", "This reward is not yours to claim");
                return;
            }
            s.player.inbox.remove(n);
            gold(server, s, n.path("gold").asLong(), n.path("league").asInt() == 2 ? "Winner from 10-10" : "Winner from Champions League");
            sendInbox(server, s);
        });
        h.put("FB", (s, d) -> s.send("FB", server.object().put("flag", true)));
        h.put("RGR", (s, d) -> s.send("RGR", server.object()));
        h.put("GCTGEMS", (s, d) -> {
            long gems = d.path("gems").asLong();
            if (gems <= 0 || gems > s.player.gems) {
                s.error("GCTGEMS", "Not enough gems");
                return;
            }
            long gold = gems * CONVERTOR_GOLD;
            s.player.gems -= gems;
            s.player.addGold(server, gold, d.path("isslot").asBoolean() ? "Gems To Gold Convert" : "Gems Converter");
            s.send("GCTGEMS", server.object().put("gems", gems).put("gold", gold).put("usergems", s.player.gems)
                    .put("usergold", s.player.gold));
            s.send("UGE", server.object().put("gems", s.player.gems).put("gemsAdded", -gems).put("tp", "Gems Converter"));
            s.send("UG", server.object().put("gold", s.player.gold).put("goldAdded", gold)
                    .put("tp", d.path("isslot").asBoolean() ? "Gems To Gold Convert" : "Gems Converter"));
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
            p = new Player("u" + n, "CBM" + (100000 + n), d.path("pn").asText("").isEmpty() ? "Guest" + n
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
        s.send("LaboratoryData", Screens.laboratory(server, p, "SP"));
        s.send("MB", Screens.magicBox(server, p));
        Screens.pushDailyBonus(server, s);
    }

    static ObjectNode spData(GameServer server, Player p) {
        ObjectNode o = server.object();
        o.put("_id", p.id).put("pn", p.name).put("pp", p.picture).put("ult", p.loginType).put("fid", "")
                .put("ue", p.email).put("fb_token", "").put("gold", p.gold).put("gems", p.gems).put("notes", p.notes)
                .put("leaf", p.leaf).put("red", p.red).put("green", p.green).put("blue", p.blue).put("isRate", false)
                .put("ishouesoflucklock", 0).put("iscentralmuseumlock", 0).put("isfreehol", p.freeHouseOfLuckOn == Screens.today() ? 1 : 0).put("iskingpass", 0)
                .put("isFbLike", 0).put("iscodebonus", false).put("NormalEntryGold", 500).put("NormalslotPos", 0)
                .put("NormaltabPos", 0).put("rflcode", p.uniqueId).put("promo", "")
                .put("tuid", Table.running(p) != null && Table.running(p).tour != null ? Table.running(p).tour.id : "")
                .put("tbid", Table.running(p) != null ? p.tableId : "")
                .put("si", Table.running(p) != null ? String.valueOf(Table.running(p).seatOf(p)) : "").put("tsi", "").put("is_first", 1)
                .put("Rjmini", p.miniGame != null && !p.miniGame.path("isover").asBoolean() ? 1 : 0)
                .put("isdailybonus", Screens.dailyBonus(server, p) != null)
                .put("lgs", 0).put("lgsn", 0).put("lgse", 0).put("ulgs", 0).put("lsgs", 0).put("isfreemini", 0)
                .put("HourlyBonus", System.currentTimeMillis() - p.hourlyBonusAt >= HOUR ? 1 : 0).put("Community_Join", false).put("Full_Ads", 0).put("isnewVersion", 1);
        o.putObject("level").put("clvl", p.level).put("per", levelPercent(p)).put("nlvp", LEVEL_XP * p.level).put("cp", p.xp);
        o.putObject("vip_level").put("vip_lvl", p.vipLevel).put("nextLvpoint", 100).put("point", p.vipPoints);
        o.putObject("flags").put("_ispush", p.push).put("_sound", p.sound).put("_isads", p.adsRemoved ? 0 : 1).put("_ch", 0)
                .put("_dwv", 0).put("_wwv", 0).put("_Firstimepurchase", 1).put("_sectimepurchase", 1);
        // the table chat's quick messages (the chat dialog's first tab)
        ArrayNode pml = o.putArray("PML");
        for (String m : new String[] {"Hello!", "Good luck!", "Well played!", "Nice bid!", "Hurry up!", "Oops!",
                "Thank you!", "Good game!", "Bye!"}) {
            pml.add(m);
        }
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
        ObjectNode league = o.putObject("finalleague");
        if (server.league > 0) {
            league.put("league", server.league).put("timediff", 7 * 86400 - System.currentTimeMillis() / 1000 % (7 * 86400));
        }
        // the day's lucky spin: open until midnight (timediff), or done and open again after it (startafter); the
        // lobby reads both, the other 0; the tasks done so far
        boolean spun = p.spunOn == Screens.today();
        o.putObject("lucky_spin").put("timediff", spun ? 0 : Screens.secondsToMidnight())
                .put("startafter", spun ? Screens.secondsToMidnight() : 0);
        ArrayNode spinResult = o.putArray("spinResult");
        for (int i = 0; i < Screens.SPIN_TASKS.length; i++) {
            spinResult.add(Screens.spinProgress(p, i) >= Screens.SPIN_TARGET[i] ? 1 : 0);
        }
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
                // entryValue: the boot value the game takes; winValue: what the first place wins (Table.endGame)
                slots.addObject().put("bv", bv).put("gems", 0).put("entry", bv * 2).put("xp", 10).put("round", 5)
                        .put("entryValue", bv).put("winValue", 3 * bv);
            }
        }
        return tabs;
    }

    /** xp a level needs: LEVEL_XP times the level */
    public static final int LEVEL_XP = 100;

    /** gold and gems a level-up pays: LEVEL_GOLD times the new level */
    public static final long LEVEL_GOLD = 1000;
    static final long LEVEL_GEMS = 2;

    /** After a game's xp: the next level when the xp reached its points (nlvp); LUP for the lobby's dialog, its reward. */
    static void levelUp(GameServer server, GameServer.Session s) {
        Player p = s.player;
        if (p.xp < LEVEL_XP * p.level) {
            return;
        }
        p.level++;
        long gold = LEVEL_GOLD * p.level;
        s.send("LUP", server.object().put("new_level", p.level).put("type", "game").put("gold", gold).put("gems", LEVEL_GEMS)
                .put("vbonus", gold));
        gold(server, s, gold, "Level Up");
        gems(server, s, LEVEL_GEMS, "Level Up");
    }

    /** ND: the player's inbox, with the success code (errcode 0) its handler reads. */
    static void sendInbox(GameServer server, GameServer.Session s) {
        ArrayNode list = server.array();
        s.player.inbox.forEach(list::add);
        s.send("ND", list, "errcode", 0);
    }

    static int levelPercent(Player p) {
        return (int) Math.min(100, 100L * p.xp / (LEVEL_XP * p.level));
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
        // global and friends: by gold; hall of fame: by games won
        server.players.values().stream()
                .filter(p -> type != 1 || me.friends.contains(p.id) || p == me)
                .sorted((a, b) -> type == 2 ? Integer.compare(b.gamesWon, a.gamesWon) : Long.compare(b.gold, a.gold))
                .forEach(p -> list.add(Screens.row(server, p, list.size() + 1, type == 2 ? p.gamesWon : p.gold)));
        ObjectNode o = server.object();
        o.set(type == 1 ? "friend_lb" : type == 2 ? "hall_of_fame" : "global_lb", list);
        return o;
    }

    static ObjectNode profile(GameServer server, Player p, Player viewer) {
        ObjectNode o = p.summary(server);
        o.put("gems", p.gems).put("cd", new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(p.since))).put("ccf", "upload/flag.png")
                .put("MyFreind", viewer.friends.contains(p.id)).put("SendFreindRequest", viewer.requested.contains(p.id))
                .put("OppUserBlock", p.blocked.contains(viewer.id)).put("IBlockOppUser", viewer.blocked.contains(p.id));
        o.putObject("counters").put("fc", p.friends.size());
        o.putObject("solo").put("gw", p.gamesWon).put("gp", p.gamesPlayed);
        o.putObject("tournament").put("thtw", 0).put("thtp", 0);
        o.putObject("level").put("clvl", p.level).put("per", levelPercent(p));
        o.putObject("vip_level").put("vip_lvl", p.vipLevel);
        ObjectNode track = o.putObject("track");
        track.putArray("lastWL");
        track.putArray("lastTWL");
        o.putObject("flags").put("_iscom", 0).put("_ch", 0).put("_ispush", p.push).put("_sound", p.sound);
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

    static final long[] WINNER_GOLD = {10000, 5000, 2500};

    /** DWL / NWWL: the players by xp (this day or week, and the one before), the top three win gold. */
    static ObjectNode winners(GameServer server, Player me, boolean weekly) {
        ObjectNode o = server.object();
        long now = System.currentTimeMillis() / 1000;
        long period = weekly ? 7 * 86400 : 86400;
        o.put("lefttime", period - now % period);
        java.util.List<Player> ranked = new java.util.ArrayList<>(server.players.values());
        ranked.sort((a, b) -> Integer.compare(b.xp, a.xp));
        for (String k : new String[] {"cwl", "pwl"}) {
            ArrayNode users = o.putObject(k).putArray("users");
            for (int i = 0; i < ranked.size(); i++) {
                users.add(winner(server, ranked.get(i), i + 1));
            }
        }
        o.set("ownuser", winner(server, me, ranked.indexOf(me) + 1));
        return o;
    }

    static ObjectNode winner(GameServer server, Player p, int rank) {
        ObjectNode o = Screens.row(server, p, rank, p.xp);
        o.put("rewardType", rank <= WINNER_GOLD.length ? 0 : -1);
        o.putObject("reward").put("gold", rank <= WINNER_GOLD.length ? WINNER_GOLD[rank - 1] : 0).put("gems", 0)
                .put("notes", 0);
        return o;
    }

    static ObjectNode buddies(GameServer server, Player p) {
        ObjectNode o = server.object();
        ArrayNode friends = p.ids(server, p.friends);
        // a friend's table ("" when at none) is where JOIN TABLE goes; friends online and at no table can be invited
        ArrayNode invite = server.array();
        for (int i = 0; i < friends.size(); i++) {
            ObjectNode friend = (ObjectNode) friends.get(i);
            String tableId = server.players.get(friend.get("_id").asText()).tableId;
            friend.put("tableId", tableId);
            if (tableId.isEmpty() && server.sessions.values().stream()
                    .anyMatch(other -> other.player != null && other.player.id.equals(friend.get("_id").asText()))) {
                invite.add(friend.deepCopy());
            }
        }
        o.set("friends", friends);
        o.set("blocked", p.ids(server, p.blocked));
        o.set("invite", invite);
        return o;
    }
}
