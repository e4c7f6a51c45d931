/*
 * Builds the client's outgoing messages and sends most of them over the game socket, with a few
 * sent as HTTP posts. Each sender that calls DialogUtils.sendData fills a payload JSONObject from
 * its arguments and from shared AppState, PreferenceManager, Playing or DashboardDialogs values.
 * It wraps the payload as an envelope with the event name under en and the payload under data,
 * then passes the envelope and the same name to sendData. sendPong instead emits directly on
 * DialogUtils.networkClient, and the HTTP senders post bodies through a new Volley queue to paths
 * under AppState.baseUrl. Several table and game-start senders read AppState flags into the
 * payload and then clear them, so a flag must be set before the matching sender runs. Most methods
 * after the senders only forward to them under other names.
 */
package app.socket;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.Playing;
import com.callalin.Model.ThemeModel;
import com.callalin.Utils.PreferenceManager;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Socket;

import app.util.AppState;

/**
 * Has only static methods and no fields. All state it reads or changes lives in AppState,
 * PreferenceManager, Playing and DashboardDialogs, so a call's payload depends on what those hold
 * at the moment of the call.
 */
public class ServerRequests {

    /**
     * Sends GTD with the given int under type. In every sendData caller the event name appears
     * twice, once as en and once as the second argument, so renaming an event means changing both
     * strings together.
     */
    public static void sendTypeRequest(int type) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("type", type);
            finalData.put("en", "GTD");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "GTD");
        } catch (JSONException e) {
            // In the sendData callers, a JSONException thrown while building is caught before
            // sendData runs, so the message is dropped and only a stack trace is printed. The
            // caller gets no return value or exception to react to.
            e.printStackTrace();
        }
    }

    /**
     * Sends SPG with an empty data object. The empty object is still placed under data, so the
     * envelope always has both keys. requestStarPlayers forwards here.
     */
    public static void sendSpinGameStatus() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "SPG");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "SPG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends GLL with an empty data object and reads no shared state.
     */
    public static void sendGetLeagueList() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "GLL");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "GLL");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends SC with id under cardname and name under isfrom. activateBooster passes its card name
     * and source string straight through in that order.
     */
    public static void sendCardSelection(String id, String name) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("cardname", id);
            data.put("isfrom", name);
            finalData.put("en", "SC");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "SC");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends GCTGEMS with gems and r under isslot, plus a gold entry derived from gems and
     * AppState.retryTimeoutMs. That AppState value is read at call time, not cached.
     */
    public static void sendGetChestGems(long gems, boolean r) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("gems", gems);
            data.put("gold", gems * AppState.retryTimeoutMs);
            data.put("isslot", r);
            finalData.put("en", "GCTGEMS");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "GCTGEMS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends SHG with an empty data object.
     */
    public static void sendShowHelpGame() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "SHG");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "SHG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends FGS with the given int under type. requestShopData forwards its type unchanged.
     */
    public static void sendFetchGameSettings(int type) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("type", type);
            finalData.put("en", "FGS");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "FGS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends SNR for the given table, but only while AppState.isLoggedIn is true. When it is false
     * the method returns before building anything or clearing any flag.
     */
    public static void sendStartNewRound(String tableId) {
        if (!AppState.isLoggedIn)
            return;

        try {
            final JSONObject finalData = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("tbid", tableId);
            // card is always present. It is AppState.bannedWords wrapped in a JSONArray while
            // isSoundPlaying is true, and an empty array otherwise.
            data.put("card", AppState.isSoundPlaying ? new JSONArray(AppState.bannedWords) : new JSONArray());
            // si is read from the static Playing.selfSeat at the moment of the call, so it must
            // already hold this player's seat.
            data.put("si", Playing.selfSeat);
            finalData.put("en", "SNR");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "SNR");
            // These three flags are cleared only after sendData returns. A JSONException earlier
            // in the try leaves them set for the next attempt. sendPlayGameStart, sendPlayGameFull
            // and sendCheckPlayTable clear the same three flags in the same way.
            AppState.isPurchasePending = false;
            AppState.isSoundPlaying = false;
            AppState.isTimeoutWarned = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends HDD with AppState.lastMessage under FBPROMOCODE. Whatever that field holds at call
     * time goes out, and a null value makes Android's JSONObject drop the key.
     */
    public static void sendFacebookPromoCode() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("FBPROMOCODE", AppState.lastMessage);
            finalData.put("en", "HDD");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "HDD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends SSAH with isFree as a boolean and isQuest as an int. The capitalised key names IsFree
     * and IsQuest differ from the lower-case style of most other payloads.
     */
    public static void sendSaveAdHistory(boolean isFree, int isQuest) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("IsFree", isFree);
            data.put("IsQuest", isQuest);
            finalData.put("en", "SSAH");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "SSAH");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends HPLEAF with six receipt entries: packid, inapp, receiptData, orderId, receiptSignature
     * and quantity. sendGemsPurchase and sendNotesPurchase use the same key set, and only the
     * event name differs. verifyLeafPackPurchase forwards here.
     */
    public static void sendLeafPurchase(String packName, String token, String info, String sign, String orderId, int vid) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("packid", packName);
            data.put("inapp", token);
            data.put("receiptData", info);
            data.put("orderId", orderId);
            data.put("receiptSignature", sign);
            data.put("quantity", vid);
            finalData.put("en", "HPLEAF");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "HPLEAF");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends TA with action under type, delta under bet and vid under action. The key called action
     * therefore holds the int, not the string argument named action.
     */
    public static void sendTableAction(String action, long delta, int vid) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("type", action);
            data.put("bet", delta);
            data.put("action", vid);
            finalData.put("en", "TA");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "TA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same six receipt keys as sendLeafPurchase, in the same argument order, under
     * HPGEMS. verifyGemsPurchase forwards here with its arguments in the same positions.
     */
    public static void sendGemsPurchase(String packName, String token, String info, String sign, String orderId, int vid) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("packid", packName);
            data.put("inapp", token);
            data.put("receiptData", info);
            data.put("orderId", orderId);
            data.put("receiptSignature", sign);
            data.put("quantity", vid);
            finalData.put("en", "HPGEMS");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "HPGEMS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends TCOD with code under c and the current time under time. The time is formatted as
     * day-month-year followed by a 24-hour clock, with seconds.
     */
    public static void sendTimestampedCode(String code) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            Date date = new Date();
            // A new formatter is made on each call because SimpleDateFormat keeps mutable state
            // and is not thread-safe. Sharing one across callers could mix up the formatted
            // output.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            // Forcing UTC makes the same instant format identically on every device, whatever zone
            // the device is set to.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = dateFormat.format(date);
            data.put("time", time);
            data.put("c", code);
            finalData.put("en", "TCOD");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "TCOD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends HPG with eight entries, adding isextra and notiid to the receipt keys.
     * sendPurchaseGoldBasic also sends HPG but without quantity, isextra or notiid.
     * verifyGoldPurchase and sendPurchaseWithNotification both forward here with their arguments
     * in the same positions.
     */
    public static void sendMatchmakingPay(String productId, String orderId, String packageName, String purchaseToken, String signature, int isPromo, String message, int amountPaid) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("packid", productId);
            data.put("inapp", orderId);
            data.put("receiptData", packageName);
            data.put("orderId", signature);
            data.put("receiptSignature", purchaseToken);
            data.put("isextra", isPromo);
            data.put("notiid", message);
            data.put("quantity", amountPaid);
            finalData.put("en", "HPG");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "HPG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends PT with its five arguments under bv, ispromo, mode, winbv and touId, in declaration
     * order. millisInFuture goes out as an int and the other two numbers as longs.
     */
    public static void sendPlayerTurn(long fullRound, int millisInFuture, String turn, long abortTime, String from) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("bv", fullRound);
            data.put("ispromo", millisInFuture);
            data.put("mode", turn);
            data.put("winbv", abortTime);
            data.put("touId", from);
            finalData.put("en", "PT");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "PT");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends HPG with five receipt entries and no quantity. It shares the event name with
     * sendMatchmakingPay, so only the payload keys tell the two apart. verifyKingPassPurchase
     * forwards here.
     */
    public static void sendPurchaseGoldBasic(String orderState, String time, String base64, String rawBody, String message) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("packid", orderState);
            data.put("inapp", time);
            data.put("receiptData", base64);
            data.put("orderId", message);
            data.put("receiptSignature", rawBody);
            finalData.put("en", "HPG");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "HPG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends TS with tourJson under sn only when PreferenceManager.isCrawlerDetected returns true.
     * When it returns false the method returns before any JSON is built.
     */
    public static void sendTableSerial(String tourJson) {
        boolean crawlerDetected = PreferenceManager.isCrawlerDetected();
        if (!crawlerDetected)
            return;

        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("sn", tourJson);
            finalData.put("en", "TS");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "TS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends HPNOTES with the same six receipt keys as sendLeafPurchase and sendGemsPurchase.
     * verifyNotesPurchase forwards its six arguments here in order.
     */
    public static void sendNotesPurchase(String publicKeyBase64, String packageName, String purchaseToken, String packData, String productId, int amountPaid) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("packid", publicKeyBase64);
            data.put("inapp", packageName);
            data.put("receiptData", purchaseToken);
            data.put("orderId", productId);
            data.put("receiptSignature", packData);
            data.put("quantity", amountPaid);
            finalData.put("en", "HPNOTES");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "HPNOTES");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends UBU with unid under oppid. unblockUser forwards its user id here.
     */
    public static void sendUnblockUser(String unid) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("oppid", unid);
            finalData.put("en", "UBU");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "UBU");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends IS with an empty data object.
     */
    public static void sendInviteSession() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "IS");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "IS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ULSF whose data holds a single entry, named by key, with the fixed value 1. A null key
     * makes Android's JSONObject throw JSONException, so nothing is sent in that case.
     */
    public static void sendUpdateFlag(String key) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put(key, 1);
            finalData.put("en", "ULSF");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "ULSF");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears AppState.isVip before the try block, so the flag is false afterwards even if building
     * the JSON fails and nothing is sent. sendMatchPlay and sendOpponentUpdate clear it the same
     * way.
     */
    public static void sendInitTablePlayers(long bv, long gems, int millisInFuture) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        AppState.isVip = false;
        try {
            data.put("bv", bv);
            data.put("gems", gems);
            data.put("stargame", millisInFuture);
            finalData.put("en", "ITPL");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "ITPL");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ULGSN with an empty data object. This is a separate event from sendLeaveGame's ULGS,
     * even though both send empty data.
     */
    public static void sendLeaveGameSession() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "ULGSN");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "ULGSN");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends JSP with an empty data object.
     */
    public static void sendJoinSpecialTable() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "JSP");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "JSP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends SU with one boolean entry named by key. As with sendUpdateFlag, a null key causes a
     * JSONException and the message is dropped.
     */
    public static void sendSetUserFlag(String key, boolean value) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put(key, value);
            finalData.put("en", "SU");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "SU");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends JTOGR with the three arguments under tbid, type and si, in declaration order.
     * joinTable(String, long, String, int) forwards its table id, type and seat here and does not
     * pass its long argument.
     */
    public static void sendJoinTableGroup(String deviceToken, String androidId, int screenYPos) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("tbid", deviceToken);
            data.put("type", androidId);
            data.put("si", screenYPos);
            finalData.put("en", "JTOGR");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "JTOGR");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's JSONObject becomes the data value and nothing is added to it here. Passing null
     * makes Android's JSONObject remove the data key, so the envelope goes out with en only.
     */
    public static void sendUpdateUserProfile(JSONObject unid) {
        JSONObject finalData = new JSONObject();
        try {

            finalData.put("en", "UUP");
            finalData.put("data", unid);
            DialogUtils.sendData(finalData, "UUP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends JTOF with deviceToken under tbid, androidId under s, action under type and screenYPos
     * under si.
     */
    public static void sendJoinTableFriend(String deviceToken, String androidId, String action, int screenYPos) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("tbid", deviceToken);
            data.put("s", androidId);
            data.put("type", action);
            data.put("si", screenYPos);
            finalData.put("en", "JTOF");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "JTOF");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ULGS with an empty data object. Compare sendLeaveGameSession, which sends ULGSN.
     */
    public static void sendLeaveGame() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "ULGS");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "ULGS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends LD with an empty data object.
     */
    public static void sendLoadData() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "LD");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "LD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends UserTurn with androidId under type and deviceToken under id. Note the order: the
     * second argument is written first.
     */
    public static void sendUserTurn(String deviceToken, String androidId) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("type", androidId);
            data.put("id", deviceToken);
            finalData.put("en", "UserTurn");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "UserTurn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends LI with z under isFromResult. joinLeague(boolean), sendLeagueRequest and
     * sendChampionLeagueInfo forward here, and requestLeagueInfo() forwards a fixed false.
     */
    public static void sendLoginInfo(boolean z) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("isFromResult", z);
            finalData.put("en", "LI");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "LI");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends VR with amount under vr and type under type. sendVideoRewardLevel also sends VR, but
     * there vr is optional and level-up keys can be added. The overload sendVideoReward(boolean,
     * long, long) sends LLA instead.
     */
    public static void sendVideoReward(String type, long amount) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("vr", amount);
            data.put("type", type);
            finalData.put("en", "VR");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "VR");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends LLA. Amounts are written only when vid is false, and in that case priceId picks which
     * of notes and gems gets vr while the other gets 0. For example, vid false, vr 40 and priceId
     * true sends isover false, notes 40 and gems 0. vid true sends isover alone.
     */
    public static void sendOverStatus(Boolean vid, long vr, boolean priceId) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("isover", vid);
            // Unboxing a null vid here throws NullPointerException, which the JSONException catch
            // does not handle. The put just before it, given a null Boolean, would already have
            // removed the isover key.
            if (!vid) {
                if (priceId) {
                    data.put("notes", vr);
                    data.put("gems", 0);
                } else {
                    data.put("gems", vr);
                    data.put("notes", 0);
                }
            }
            finalData.put("en", "LLA");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "LLA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends VR with up to three entries. vr is added only when z is true, and levelup and vbonus
     * only while AppState.isFinished is true. With z false and isFinished false the payload is an
     * empty object.
     */
    public static void sendVideoRewardLevel(boolean z, long vr) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {


            if (z)
                data.put("vr", vr);

            if (AppState.isFinished) {
                data.put("levelup", true);
                // vbonus is read from the static DashboardDialogs.lastBonus at send time, so that
                // field must be set before this call.
                data.put("vbonus", DashboardDialogs.lastBonus);
            }
            finalData.put("en", "VR");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "VR");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends LOPT with an empty data object. requestLiveTables forwards here.
     */
    public static void sendLoadOptions() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "LOPT");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "LOPT");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends VCD with an empty data object.
     */
    public static void sendVideoCompleted() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "VCD");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "VCD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends LT with an empty data object. Both requestTournaments and requestTournamentInfo
     * forward here, so the server cannot tell which name was called.
     */
    public static void sendLoadTable() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "LT");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "LT");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends WRD with only a boolean derived from leagueId. For example, 0 sends isleague false and
     * 7 sends true, so negative ids also count as true.
     */
    public static void sendWorldRound(int leagueId) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("isleague", leagueId != 0);
            finalData.put("en", "WRD");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "WRD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends LLTI with tableId under ltid. sendLeagueTableDetail uses the same key under the event
     * LTD.
     */
    public static void sendLoadLeagueTableInfo(String tableId) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("ltid", tableId);
            finalData.put("en", "LLTI");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "LLTI");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends LTD with the table id under ltid, the same key that sendLoadLeagueTableInfo uses for
     * LLTI.
     */
    public static void sendLeagueTableDetail(String tableDetailTableId) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("ltid", tableDetailTableId);
            finalData.put("en", "LTD");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "LTD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends LS with an empty data object.
     */
    public static void sendLoadStats() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "LS");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "LS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends MUP with one int entry named by key. sendTutorialComplete and trackIntro both forward
     * their key and value unchanged, and a null key drops the message through the JSONException
     * catch.
     */
    public static void sendMarkUserPref(String key, int value) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put(key, value);
            finalData.put("en", "MUP");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "MUP");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends MGE with isfrom set to the event's own name, MGE. sendMiniGameInfo forwards here.
     */
    public static void sendMessageGetEvent() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("isfrom", "MGE");
            finalData.put("en", "MGE");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "MGE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends MI with an empty data object.
     */
    public static void sendMessageInbox() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "MI");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "MI");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends AFGI with the given string under image. reportSocialProfileUrl forwards here.
     */
    public static void sendAdImage(String image) {
        JSONObject finalData = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("image", image);
            finalData.put("en", "AFGI");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "AFGI");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends MP with an empty data object. Like sendInitTablePlayers, it clears AppState.isVip
     * first, outside the try block.
     */
    public static void sendMatchPlay() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        AppState.isVip = false;
        try {
            finalData.put("en", "MP");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "MP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends BH with an empty data object.
     */
    public static void sendBlockHistory() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "BH");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "BH");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends NCTS with the four ints under red, green, blue and notes. buyWithNotes forwards here,
     * and sendClaimStoreCoupon reuses the red, green and blue keys under CSTC.
     */
    public static void sendNotifyColorTheme(int red, int green, int blue, int notes) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("red", red);
            data.put("green", green);
            data.put("blue", blue);
            data.put("notes", notes);
            finalData.put("en", "NCTS");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "NCTS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends CMD with an empty data object. sendSpadeMasterInfo forwards here.
     */
    public static void sendClearMessageData() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "CMD");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "CMD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ND with an empty data object.
     */
    public static void sendNotifyDismiss() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "ND");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "ND");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends CSNHG with vida under gid.
     */
    public static void sendClearNotifyHistoryGroup(String vida) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("gid", vida);
            finalData.put("en", "CSNHG");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "CSNHG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends OFC with an empty data object.
     */
    public static void sendOfferFetchCoins() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "OFC");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "OFC");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends CDB with vid under isshare as an int, vr under total and booster under isvideo as a
     * boolean.
     */
    public static void sendClaimDailyBonus(int vid, long vr, boolean booster) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("isshare", vid);
            data.put("total", vr);
            data.put("isvideo", booster);
            finalData.put("en", "CDB");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "CDB");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends OTN with vids under ltid, vid under tno, vr under amt, notes under gems and s under
     * isvideo.
     */
    public static void sendOpenTableNotify(String vids, int vid, long vr, int notes, boolean s) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("ltid", vids);
            data.put("tno", vid);
            data.put("amt", vr);
            data.put("gems", notes);
            data.put("isvideo", s);
            finalData.put("en", "OTN");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "OTN");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends CLSB with the two ints under gold_idx and boost_idx and the string s under isfromnoty.
     */
    public static void sendClaimSpinBoost(int price, int i, String s) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("gold_idx", price);
            data.put("boost_idx", i);
            data.put("isfromnoty", s);
            finalData.put("en", "CLSB");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "CLSB");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends OUP with s under oppid, clearing AppState.isVip beforehand, outside the try block.
     */
    public static void sendOpponentUpdate(String s) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        AppState.isVip = false;
        try {
            data.put("oppid", s);
            finalData.put("en", "OUP");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "OUP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends CMB whose only entry is AppState.isBidShown under video, read at call time.
     */
    public static void sendClaimMoneyBonus() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("video", AppState.isBidShown);
            finalData.put("en", "CMB");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "CMB");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs vida to logcat under the tag SENT, then sends PC with vida under r and the parameter r
     * under body. The parameter named r is therefore the body text. sendPrivateMessage forwards
     * its receiver id first and its body second.
     */
    public static void sendPlayerChat(String vida, String r) {
        Log.d("SENT", "r " + vida);
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("body", r);
            data.put("r", vida);
            finalData.put("en", "PC");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "PC");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends CRR with the caller's object nested under videoReward. A null rewardData leaves data
     * as an empty object.
     */
    public static void sendClaimRewardRequest(JSONObject rewardData) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("videoReward", rewardData);
            finalData.put("en", "CRR");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "CRR");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends PLAYGAME with winBv under bv, fullRound under gems, games under mode, bootReason under
     * isleague and touId under league_free_game. joinLeague(int, long, long, int, int) passes its
     * freeGame into touId and its isLeague into bootReason.
     */
    public static void sendPlayGameStart(int games, long winBv, long fullRound, int touId, int bootReason) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("bv", winBv);
            data.put("gems", fullRound);
            data.put("mode", games);
            data.put("isleague", bootReason);
            data.put("league_free_game", touId);
            finalData.put("en", "PLAYGAME");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "PLAYGAME");
            // The three flags are cleared after a successful send, as in sendStartNewRound. Unlike
            // sendPlayGameFull, this payload does not read them first.
            AppState.isPurchasePending = false;
            AppState.isSoundPlaying = false;
            AppState.isTimeoutWarned = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends CWA with ad under gid and paid under IsQuest as a boolean, whereas sendSaveAdHistory
     * sends IsQuest as an int. playMiniGame forwards here.
     */
    public static void sendCheckWinAd(String ad, boolean paid) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("gid", ad);
            data.put("IsQuest", paid);
            finalData.put("en", "CWA");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "CWA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends PLAYGAME with isleague fixed at 0. It reads isFirstLaunch, isPurchasePending,
     * isSoundPlaying and bannedWords from AppState before clearing three of those flags.
     */
    public static void sendPlayGameFull(String games, long winBv, long fullRound, int touId) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("bv", winBv);
            data.put("gems", fullRound);
            data.put("mode", games);
            // round is touId only while AppState.isFirstLaunch is true and is otherwise fixed at
            // 5. For example, touId 3 with isFirstLaunch false sends round 5.
            data.put("round", AppState.isFirstLaunch ? touId : 5);
            data.put("isleague", 0);
            data.put("istracker", AppState.isPurchasePending);
            // The key name, not the content, depends on isSoundPlaying: it is luckeyCard when the
            // flag is true and nluckeyCard when it is false. Both carry the same bannedWords
            // array.
            data.put(AppState.isSoundPlaying ? "luckeyCard" : "nluckeyCard", new JSONArray(AppState.bannedWords));
            finalData.put("en", "PLAYGAME");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "PLAYGAME");
            // Cleared only after the payload above has captured isPurchasePending and
            // isSoundPlaying. Moving these resets earlier would send false for both.
            AppState.isPurchasePending = false;
            AppState.isSoundPlaying = false;
            AppState.isTimeoutWarned = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends CSTC with id, byteCount and notes under the colour keys red, green and blue, then s
     * under coupon and vid under isfrom.
     */
    public static void sendClaimStoreCoupon(int id, int byteCount, int notes, String s, String vid) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("red", id);
            data.put("green", byteCount);
            data.put("blue", notes);
            data.put("coupon", s);
            data.put("isfrom", vid);
            finalData.put("en", "CSTC");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "CSTC");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends PLAYGAME with stargame fixed at 1. It reads and clears no AppState flags, so those
     * flags survive this call, unlike the other PLAYGAME senders.
     */
    public static void sendPlayGameQuick(long winBv, long fullRound, String games) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("mode", games);
            data.put("bv", winBv);
            data.put("gems", fullRound);
            data.put("stargame", 1);
            finalData.put("en", "PLAYGAME");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "PLAYGAME");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends CPT with the same tracker and card fields as sendPlayGameFull, but round comes
     * straight from touId. luckeyCard is always present, and empty when isSoundPlaying is false.
     */
    public static void sendCheckPlayTable(long winBv, long fullRound, String games, int touId) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("bv", winBv);
            data.put("gems", fullRound);
            data.put("mode", games);
            data.put("round", touId);
            data.put("istracker", AppState.isPurchasePending);
            data.put("luckeyCard", AppState.isSoundPlaying ? new JSONArray(AppState.bannedWords) : new JSONArray());
            finalData.put("en", "CPT");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "CPT");
            // Cleared after the payload has read isPurchasePending and isSoundPlaying, in the same
            // order as sendPlayGameFull.
            AppState.isPurchasePending = false;
            AppState.isSoundPlaying = false;
            AppState.isTimeoutWarned = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers a keepalive by emitting directly on the socket under the PING event name, with en
     * PONG and an empty string as data, bypassing sendData. When networkClient is null the reply
     * is skipped without any log.
     */
    public static void sendPong() {
        JSONObject data = new JSONObject();
        try {
            data.put("en", "PONG");
            data.put("data", "");
            Socket client = DialogUtils.networkClient;
            if (client != null) {
                client.emit("PING", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends SP with a profile assembled from PreferenceManager, the shared preferences, AppState
     * and Build. Here the variable finalData is the inner payload and data is the envelope, the
     * reverse of the other senders.
     */
    public static void sendSyncProfile(String fcmToken) {
        PreferenceManager.getFcmToken();
        JSONObject data = new JSONObject();
        try {
            JSONObject finalData = new JSONObject();
            // ult is the stored login type when that is non-empty, and the fcmToken argument only
            // when the stored value is the empty string.
            finalData.put("ult", PreferenceManager.getLoginType().equals("") ? fcmToken : PreferenceManager.getLoginType());
            // Each preferences read falls back to its default: an empty string, false, or 0 for
            // FullAds_Count. Missing entries are therefore still sent as keys.
            finalData.put("fid", PreferenceManager.preferences.getString("Facebook_Id", ""));
            finalData.put("ue", PreferenceManager.getUserEmail());
            finalData.put("gid", PreferenceManager.preferences.getString("Google_Id", ""));
            finalData.put("aVersion", AppState.gemCount);
            finalData.put("pn", PreferenceManager.getPlayerName());
            finalData.put("pp", PreferenceManager.getPlayerPicture());
            finalData.put("det", "android");
            finalData.put("fb_token", PreferenceManager.preferences.getString("TOKEN", ""));
            finalData.put("cc", PreferenceManager.preferences.getString("Player_Country_code", ""));
            finalData.put("rfc", AppState.lastError);
            finalData.put("model", Build.MODEL);
            finalData.put("isRate", PreferenceManager.preferences.getBoolean("Is_Rated", false));
            finalData.put("DId", PreferenceManager.preferences.getString("Device_Id", ""));
            finalData.put("fcm_token", PreferenceManager.getFcmToken());
            // aov is the platform API level as an int, and model is the device model string from
            // Build.
            finalData.put("aov", Build.VERSION.SDK_INT);
            finalData.put("Community_Join", PreferenceManager.preferences.getBoolean("Community_Join", false));
            finalData.put("Full_Ads", PreferenceManager.preferences.getLong("FullAds_Count", 0));
            data.put("en", "SP");
            data.put("data", finalData);
            DialogUtils.sendData(data, "SP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises themeModel to a JSON string with Jackson and reparses it into a JSONObject, so
     * the payload keys are the names Jackson produces for ThemeModel. isfreetheme is then added to
     * that object.
     */
    public static void sendPurchaseTheme(ThemeModel themeModel, int vid) {
        JSONObject finalData = new JSONObject();
        ObjectMapper mapper = new ObjectMapper();
        try {
            String themeJson = mapper.writeValueAsString(themeModel);
            JSONObject data = new JSONObject(themeJson);
            data.put("isfreetheme", vid);
            finalData.put("en", "PTHEME");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "PTHEME");
        } catch (JSONException | JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends DOTC with winBv under gems and chest under chestname.
     */
    public static void sendDropTableChest(long winBv, String chest) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("gems", winBv);
            data.put("chestname", chest);
            finalData.put("en", "DOTC");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "DOTC");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends PAYTHEME with five receipt entries plus the theme, which is nested under a second data
     * key inside the payload. The outer data object therefore itself holds a data object.
     */
    public static void sendPayTheme(String notes, String notes1, String notes2, String notes3, String notes4, String notes5) {
        JSONObject finalData = new JSONObject();
        JSONObject data = new JSONObject();
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            data.put("packid", notes);
            data.put("inapp", notes1);
            data.put("receiptData", notes2);
            data.put("receiptSignature", notes3);
            data.put("orderId", notes4);
            // notes5 is parsed with Gson and then written out again with Jackson, so the nested
            // keys follow Jackson's naming of ThemeModel rather than the input text. Gson's syntax
            // error is unchecked and is not caught by this method.
            ThemeModel themeModel = new Gson().fromJson(notes5, new TypeToken<ThemeModel>() {
            }.getType());
            String notes6 = objectMapper.writeValueAsString(themeModel);
            JSONObject jsonObject = new JSONObject(notes6);
            data.put("data", jsonObject);

            finalData.put("en", "PAYTHEME");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "PAYTHEME");
        } catch (JSONException | JsonProcessingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends ED with z under isFromResult. joinEvent, sendEventRequest and sendBattleEventInfo all
     * forward here.
     */
    public static void sendEndDialog(boolean z) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("isFromResult", z);
            finalData.put("en", "ED");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "ED");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts productId under type and orderId under price to baseUrl plus trackingpurchase, through
     * a new Volley queue made for this call. Nothing here waits for the reply or reports the
     * outcome to the caller.
     */
    public static void sendTrackingPurchase(Context context, String productId, String orderId) {
        try {
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            String apiUrl = AppState.baseUrl + "trackingpurchase";

            JSONObject jsonBody = new JSONObject();
            // This inner catch lets the request go out even if a put fails, carrying whatever
            // entries were set before the failure.
            try {
                jsonBody.put("type", productId);
                jsonBody.put("price", orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, apiUrl, jsonBody,
                    response -> {
                    }, error -> {
                    });

            // Volley runs the request on its own threads, so this method returns before the post
            // completes.
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one exception record to baseUrl plus EXEInsert. applicationObj goes under en,
     * methodName under screen, and the exception message under obj, with an empty string when exce
     * is null. Device model, AppState.gemCount and the stored user id are added. logException,
     * logError and logEvent all forward here.
     */
    public static void sendExceptionLog(Context context, String methodName, String applicationObj, Exception exce) {

        try {

            RequestQueue requestQueue = Volley.newRequestQueue(context);
            String apiUrl = AppState.baseUrl + "EXEInsert";

            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("en", applicationObj);
                jsonBody.put("screen", methodName);
                jsonBody.put("obj", (exce != null) ? exce.getMessage() : "");
                jsonBody.put("model", Build.MODEL);
                jsonBody.put("version", AppState.gemCount);
                jsonBody.put("uid", PreferenceManager.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, apiUrl, jsonBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            response.toString();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Objects.toString(error);
                        }
                    });
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends QBC with the three arguments under index, isnoti and isvideo. requestQuest forwards
     * here after parsing its string id.
     */
    public static void sendQueueBoardCount(int index, int isNoti, boolean isVideo) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("index", index);
            data.put("isnoti", isNoti);
            data.put("isvideo", isVideo);
            finalData.put("en", "QBC");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "QBC");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the same EXEInsert path as sendExceptionLog. Here the caller's whole JSONObject is
     * nested under obj, with no en or screen entries.
     */
    public static void sendExceptionReport(Context context, JSONObject jsonException) {
        jsonException.toString();
        try {

            RequestQueue requestQueue = Volley.newRequestQueue(context);
            String apiUrl = AppState.baseUrl + "EXEInsert";

            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("obj", jsonException);
                jsonBody.put("model", Build.MODEL);
                jsonBody.put("version", AppState.gemCount);
                jsonBody.put("uid", PreferenceManager.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, apiUrl, jsonBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            response.toString();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Objects.toString(error);
                        }
                    });
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends RJOIN with isJoin under isrjoin, gameId under notes and entryFee under gems.
     * sendRejoinLeague fills exactly one of the two amounts and sets the other to 0.
     */
    public static void sendRoomJoin(boolean isJoin, long gameId, long entryFee) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("isrjoin", isJoin);
            data.put("notes", gameId);
            data.put("gems", entryFee);
            finalData.put("en", "RJOIN");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "RJOIN");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends EG with only isEg set to 1. leaveEvent sends the same event with tbid and isFromResult
     * added.
     */
    public static void sendEnterGame() {
        JSONObject finalData = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("isEg", 1);
            finalData.put("en", "EG");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "EG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends RJMINI with the int under Rjmini.
     */
    public static void sendRoomJoinMini(int roomMini) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("Rjmini", roomMini);
            finalData.put("en", "RJMINI");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "RJMINI");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends FB with body, ue and from. A nested report object, built from messageId under uid and
     * coins under iscomp, is added only when flag is true.
     */
    public static void sendFeedback(String level, String version, boolean flag, String messageId, int coins, String isFrom) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("body", level);
            data.put("ue", version);
            data.put("from", isFrom);
            if (flag) {
                JSONObject dataObject = new JSONObject();
                dataObject.put("uid", messageId);
                dataObject.put("iscomp", coins);
                data.put("report", dataObject);
            }
            finalData.put("en", "FB");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "FB");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends RGTI with id under tbid, androidId under si and flag under isnextround.
     * AppState.isBlindOpen is cleared before the try, so it is false even if nothing is sent.
     */
    public static void sendRoundGameTurnInfo(String id, String androidId, boolean flag) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        AppState.isBlindOpen = false;
        try {
            data.put("tbid", id);
            data.put("si", androidId);
            data.put("isnextround", flag);
            finalData.put("en", "RGTI");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "RGTI");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends FFBU with userId under unid.
     */
    public static void sendFriendBlockUpdate(String userId) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("unid", userId);
            finalData.put("en", "FFBU");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "FFBU");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends TRGTI with four string entries. isBlindOpen is cleared and AppState.isPlayerTurn is
     * set to z before building, and z itself is not part of the payload. Note that fcmToken goes
     * under tuid and playerData under tsi.
     */
    public static void sendTargetRoundInfo(String fcmToken, String id, String seatId, String
            playerData, boolean z) {
        AppState.isBlindOpen = false;
        AppState.isPlayerTurn = z;
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("tbid", id);
            data.put("si", seatId);
            data.put("tsi", playerData);
            data.put("tuid", fcmToken);
            finalData.put("en", "TRGTI");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "TRGTI");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends FGE with isfrom set to the event's own name, FGE. sendFreeGoldInfo forwards here.
     */
    public static void sendFriendGameEnter() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("isfrom", "FGE");
            finalData.put("en", "FGE");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "FGE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends RGR with an empty data object.
     */
    public static void sendRequestGameRematch() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "RGR");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "RGR");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends SFR with fcmToken under s, id under r and isCom under iscom. sendFriendRequest
     * forwards its sender id and receiver id in that order.
     */
    public static void sendSendFriendRequest(String fcmToken, String id, int isCom) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("s", fcmToken);
            data.put("r", id);
            data.put("iscom", isCom);
            finalData.put("en", "SFR");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "SFR");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends RND with messageId under nid and flag under isnd.
     */
    public static void sendRemoveNotification(String messageId, boolean flag) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("nid", messageId);
            data.put("isnd", flag);
            finalData.put("en", "RND");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "RND");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends GEF with the int under isDialog. requestOffers forwards its type here unchanged.
     */
    public static void sendGetEventFlag(int isDialog) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("isDialog", isDialog);
            finalData.put("en", "GEF");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "GEF");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends RFR with messageId under nid and paid under res.
     */
    public static void sendRespondFriendRequest(String messageId, int paid) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("nid", messageId);
            data.put("res", paid);
            finalData.put("en", "RFR");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "RFR");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends GGL with an empty data object.
     */
    public static void sendGetGoogleLink() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "GGL");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "GGL");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends SD with an empty data object.
     */
    public static void sendShowDialog() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "SD");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "SD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends GHL with an empty data object.
     */
    public static void sendGetHighLeague() {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            finalData.put("en", "GHL");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "GHL");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends SMI with winBv under gold.
     */
    public static void sendSendMoneyInfo(long winBv) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("gold", winBv);
            finalData.put("en", "SMI");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "SMI");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends LB with key under type.
     */
    public static void sendLeaderboard(int key) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("type", key);
            finalData.put("en", "LB");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "LB");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends SEF. minutes, notes and type keep their own names, but seconds goes under isDialog and
     * cards under isvideo.
     */
    public static void sendShowEndFlow(int minutes, int notes, int type, int seconds, int cards) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("minutes", minutes);
            data.put("notes", notes);
            data.put("type", type);
            data.put("isvideo", cards);
            data.put("isDialog", seconds);
            finalData.put("en", "SEF");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "SEF");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends GLS with the string under isfromnoty. sendDailySpinInfo forwards here.
     */
    public static void sendGetLeagueSummary(String fcmToken) {
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("isfromnoty", fcmToken);
            finalData.put("en", "GLS");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "GLS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends UPF with the argument under fcm_token, building both objects inside the try.
     */
    public static void sendUpdateFcmToken(String androidId) {
        try {
            JSONObject finalData = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("fcm_token", androidId);
            finalData.put("en", "UPF");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "UPF");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // ---- other names of the senders above, as their callers write them (one body each) ----

    public static void logException(Context context, String screen, String event, Exception exception) {
        // Passes screen, event and exception straight through, so this method posts the same
        // EXEInsert record as logError and logEvent.
        sendExceptionLog(context, screen, event, exception);
    }

    public static void logError(Context context, String screen, String event, Exception exception) {
        // Same behaviour as logException, with the arguments in the same order.
        sendExceptionLog(context, screen, event, exception);
    }

    public static void logEvent(Context context, String screen, String event, Exception exception) {
        // Same behaviour as logException and logError.
        sendExceptionLog(context, screen, event, exception);
    }

    public static void logPurchase(Context context, String type, String token) {
        // type becomes the body's type entry and token its price entry through
        // sendTrackingPurchase's parameter order.
        sendTrackingPurchase(context, type, token);
    }

    public static void logScreenEvent(Context context, String type, String token) {
        // Posts exactly what logPurchase posts, to the same trackingpurchase path.
        sendTrackingPurchase(context, type, token);
    }

    /** reconnect the socket (DashBoard 1162) */
    public static void reconnect() {
        // Delegates entirely to DialogUtils.reconnect and adds no state of its own.
        DialogUtils.reconnect();
    }

    /** SC */
    public static void activateBooster(String cardName, String isFrom) {
        // Arguments keep their order, so cardName becomes cardname and isFrom becomes isfrom.
        sendCardSelection(cardName, isFrom);
    }

    /** NCTS: buy the missing stones with notes */
    public static void buyWithNotes(int red, int green, int blue, int notes) {
        // Forwards all four ints in the same order to the NCTS sender.
        sendNotifyColorTheme(red, green, blue, notes);
    }

    /** LI: open the champion league */
    public static void joinLeague(boolean isFromResult) {
        // Overloads the five-argument joinLeague. This one sends LI, while that one sends
        // PLAYGAME.
        sendLoginInfo(isFromResult);
    }

    public static void sendLeagueRequest(boolean isFromResult) {
        // Same LI message as joinLeague(boolean).
        sendLoginInfo(isFromResult);
    }

    public static void sendChampionLeagueInfo(boolean isFromResult) {
        // Same LI message as joinLeague(boolean).
        sendLoginInfo(isFromResult);
    }

    public static void requestLeagueInfo() {
        // Always sends isFromResult false. The three-argument requestLeagueInfo sends RJOIN
        // instead, so the argument count decides the event.
        sendLoginInfo(false);
    }

    /** PLAYGAME of the league */
    public static void joinLeague(int mode, long bootValue, long gems, int freeGame, int isLeague) {
        // The argument order is rearranged to match sendPlayGameStart. freeGame ends up under
        // league_free_game and isLeague under isleague.
        sendPlayGameStart(mode, bootValue, gems, freeGame, isLeague);
    }

    /** ED: open event 10-10 */
    public static void joinEvent(boolean isFromResult) {
        // Forwards to the ED sender unchanged.
        sendEndDialog(isFromResult);
    }

    public static void sendEventRequest(boolean isFromResult) {
        // Same ED message as joinEvent.
        sendEndDialog(isFromResult);
    }

    public static void sendBattleEventInfo(boolean isFromResult) {
        // Same ED message as joinEvent.
        sendEndDialog(isFromResult);
    }

    /** RJOIN: join the league again, paying with notes or gems */
    public static void sendRejoinLeague(boolean isJoin, long amount, boolean withNotes) {
        // Exactly one amount is non-zero. For example, amount 50 with withNotes true sends notes
        // 50 and gems 0, and with withNotes false it sends notes 0 and gems 50.
        sendRoomJoin(isJoin, withNotes ? amount : 0L, withNotes ? 0L : amount);
    }

    public static void requestLeagueInfo(Boolean isJoin, long amount, boolean withNotes) {
        // Unboxing a null isJoin throws NullPointerException at this call, before any JSON is
        // built.
        sendRejoinLeague(isJoin, amount, withNotes);
    }

    /** EG: leave the event table when event 10-10 is over */
    public static void leaveEvent(boolean isFromResult, String tableId) {
        // Builds its own EG payload rather than calling sendEnterGame, because that sender has no
        // table or isFromResult entries.
        JSONObject data = new JSONObject();
        JSONObject finalData = new JSONObject();
        try {
            data.put("isEg", 1);
            data.put("tbid", tableId);
            data.put("isFromResult", isFromResult);
            finalData.put("en", "EG");
            finalData.put("data", data);
            DialogUtils.sendData(finalData, "EG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** PLAYGAME */
    public static void joinTable(String mode, long bootValue, long gems, int round) {
        // Overload chosen when the third argument is a long. Overload resolution picks between
        // this and the String-typed joinTable.
        sendPlayGameFull(mode, bootValue, gems, round);
    }

    public static void sendJoinTable(long bootValue, long gems, String mode, Integer round) {
        // A null round throws NullPointerException when it is unboxed for the int parameter.
        sendPlayGameFull(mode, bootValue, gems, round);
    }

    /** JTOGR: sit at a friend's table */
    public static void joinTable(String tableId, long entryFee, String type, int seat) {
        // Only tableId, type and seat reach the JTOGR message; entryFee is not forwarded.
        sendJoinTableGroup(tableId, type, seat);
    }

    /** CWA */
    public static void playMiniGame(String gameId, boolean isQuest) {
        // Forwards gameId under gid and isQuest as a boolean under IsQuest.
        sendCheckWinAd(gameId, isQuest);
    }

    /** AFGI */
    public static void reportSocialProfileUrl(String image) {
        // Forwards the string unchanged to the AFGI sender.
        sendAdImage(image);
    }

    /** LOPT */
    public static void requestLiveTables() {
        // Forwards to the LOPT sender, which sends empty data.
        sendLoadOptions();
    }

    /** GEF: the emoji packs; type 1 shows them in the lobby's packs dialog */
    public static void requestOffers(int type) {
        // Forwards type as the isDialog value of GEF.
        sendGetEventFlag(type);
    }

    /** QBC */
    public static void requestQuest(String questId, int isNoti, boolean isVideo) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, and nothing
        // here catches it. For example, "12" sends index 12.
        sendQueueBoardCount(Integer.parseInt(questId), isNoti, isVideo);
    }

    /** FGS */
    public static void requestShopData(int type) {
        // Forwards type to the FGS sender.
        sendFetchGameSettings(type);
    }

    /** SPG */
    public static void requestStarPlayers() {
        // Forwards to the SPG sender, which sends empty data.
        sendSpinGameStatus();
    }

    /** LT */
    public static void requestTournaments() {
        // Forwards to the LT sender.
        sendLoadTable();
    }

    public static void requestTournamentInfo() {
        // Same LT message as requestTournaments.
        sendLoadTable();
    }

    /** GLS */
    public static void sendDailySpinInfo(String isFromNoty) {
        // Forwards the string to GLS under isfromnoty.
        sendGetLeagueSummary(isFromNoty);
    }

    /** CMD */
    public static void sendSpadeMasterInfo() {
        // Forwards to the CMD sender, which sends empty data.
        sendClearMessageData();
    }

    /** MGE */
    public static void sendMiniGameInfo() {
        // Forwards to the MGE sender.
        sendMessageGetEvent();
    }

    /** FGE */
    public static void sendFreeGoldInfo() {
        // Forwards to the FGE sender.
        sendFriendGameEnter();
    }

    /** MUP */
    public static void sendTutorialComplete(String key, int value) {
        // Forwards key and value to MUP unchanged.
        sendMarkUserPref(key, value);
    }

    public static void trackIntro(String key, int value) {
        // Same MUP message as sendTutorialComplete.
        sendMarkUserPref(key, value);
    }

    /** SFR */
    public static void sendFriendRequest(String senderId, String receiverId, int isCom) {
        // Forwards senderId and receiverId in order, so they land under s and r.
        sendSendFriendRequest(senderId, receiverId, isCom);
    }

    /** PC */
    public static void sendPrivateMessage(String receiverId, String body) {
        // receiverId lands under r and body under body.
        sendPlayerChat(receiverId, body);
    }

    /** UBU */
    public static void unblockUser(String userId) {
        // Forwards the id to UBU under oppid.
        sendUnblockUser(userId);
    }

    /** LLA: the league / event is over (isOver) or is joined again with notes or gems */
    public static void sendVideoReward(boolean isOver, long notes, long gems) {
        // A non-zero notes wins: notes 20 with gems 30 sends notes 20 and gems 0, while notes 0
        // with gems 30 sends gems 30. When isOver is true neither amount is sent.
        sendOverStatus(isOver, notes != 0L ? notes : gems, notes != 0L);
    }

    // purchases: the Google Play receipt goes to the server, which answers with the reward
    public static void verifyThemePurchase(String packId, String productId, String receipt, String signature, String orderId, String theme) {
        // Forwards all six strings in order to sendPayTheme, with the theme JSON last.
        sendPayTheme(packId, productId, receipt, signature, orderId, theme);
    }

    public static void verifyGemsPurchase(String packId, String productId, String receipt, String signature, String orderId, int quantity) {
        // Forwards all six arguments in order to the HPGEMS sender.
        sendGemsPurchase(packId, productId, receipt, signature, orderId, quantity);
    }

    public static void verifyNotesPurchase(String packId, String productId, String receipt, String signature, String orderId, int quantity) {
        // Forwards all six arguments in order to the HPNOTES sender.
        sendNotesPurchase(packId, productId, receipt, signature, orderId, quantity);
    }

    public static void verifyKingPassPurchase(String packId, String productId, String receipt, String signature, String orderId) {
        // Forwards all five arguments in order to sendPurchaseGoldBasic, which sends HPG without
        // quantity.
        sendPurchaseGoldBasic(packId, productId, receipt, signature, orderId);
    }

    public static void verifyLeafPackPurchase(String packId, String productId, String receipt, String signature, String orderId, int quantity) {
        // Forwards all six arguments in order to the HPLEAF sender.
        sendLeafPurchase(packId, productId, receipt, signature, orderId, quantity);
    }

    public static void verifyGoldPurchase(String packId, String productId, String receipt, String signature, String orderId, int isExtra, String notificationId, int quantity) {
        // Forwards all eight arguments in order to sendMatchmakingPay.
        sendMatchmakingPay(packId, productId, receipt, signature, orderId, isExtra, notificationId, quantity);
    }

    public static void sendPurchaseWithNotification(String packId, String productId, String receipt, String signature, String orderId, int isExtra, String notificationId, int quantity) {
        // Same HPG message as verifyGoldPurchase.
        sendMatchmakingPay(packId, productId, receipt, signature, orderId, isExtra, notificationId, quantity);
    }
}
