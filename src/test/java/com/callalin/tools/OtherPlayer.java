package com.callalin.tools;

import io.socket.client.IO;
import io.socket.client.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Another player: a plain socket.io client logged in to the stand-in server as a guest; it sends {"en","data"}
 * envelopes on "req" and keeps each envelope that comes on "res".
 */
public class OtherPlayer {
    public final Socket socket;
    /**
     * Copy-on-write because socket.io's event thread adds envelopes while await's check iterates
     * on the test thread.
     */
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    public final String id;

    public OtherPlayer(Host host, String name) throws Exception {
        socket = IO.socket("http://127.0.0.1:" + Host.server.socketPort);
        socket.on("res", args -> {
            try {
                received.add(new JSONObject(String.valueOf(args[0])));
            } catch (JSONException e) {
                // Thrown on socket.io's event thread, so a reply that is not JSON never reaches
                // the waiting test thread as this exception.
                throw new IllegalStateException(e);
            }
        });
        socket.connect();
        host.waitFor(name + "'s connection", socket::connected);
        send("SP", new JSONObject().put("ult", "guest").put("DId", name + "-device").put("pn", name));
        // Any SP reply counts, and its _id becomes this player's id.
        id = await(host, "SP", data -> true).getString("_id");
    }

    public void send(String en, JSONObject data) throws JSONException {
        socket.emit("req", new JSONObject().put("en", en).put("data", data));
    }

    /** Waits for an envelope of this name whose data passes the test, and answers its data. */
    public JSONObject await(Host host, String en, Predicate<JSONObject> test) throws Exception {
        JSONObject[] found = {null};
        host.waitFor(en + " at the other player", () -> {
            for (JSONObject envelope : received) {
                JSONObject data = envelope.optJSONObject("data");
                // The first match in arrival order wins. Envelopes are never removed, so one
                // envelope can answer several awaits.
                if (found[0] == null && envelope.optString("en").equals(en) && data != null && test.test(data)) {
                    found[0] = data;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
