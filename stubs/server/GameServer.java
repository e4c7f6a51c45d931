/*
 * Stand-in for the Call Break game's server, which is not part of this project. It runs in-process on 127.0.0.1
 * (free ports) for the start command and the tests:
 *  - HTTP: GET /config answers the start screen's config (protocol.md §6.1), AES/CBC-encrypted with the key and IV the
 *    client decrypts with, then Base64-encoded; its host and port point at this server. Other paths are static
 *    placeholder files (themes, images); POST /profileUpload stores a profile picture (Files.upload).
 *  - Socket.IO (netty-socketio 2.x, Engine.IO 4 like the client's socket.io-client 2.1): the client emits
 *    {"en","data"} envelopes on "req"; every reply or push goes out on "res" as the envelope's JSON text.
 * Each request is answered from per-player state kept in memory (Player); one it does not serve is answered with an
 * error envelope {"en","errcode","title","msg"}, never silently.
 */
package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.handler.ClientHead;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketType;
import com.corundumstudio.socketio.transport.NamespaceClient;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class GameServer {

    public interface Handler {
        void on(Session session, JsonNode data) throws Exception;
    }

    /** One connected client and the player it logged in as. */
    public class Session {
        public final SocketIOClient client;
        public Player player;

        Session(SocketIOClient client) {
            this.client = client;
        }

        public void send(String en, JsonNode data) {
            ObjectNode envelope = json.createObjectNode();
            envelope.put("en", en);
            envelope.set("data", data);
            client.sendEvent("res", envelope.toString());
        }

        /** A reply with one more field beside en and data: the inbox's success code, or a flag the request carried. */
        public void send(String en, JsonNode data, String field, int value) {
            ObjectNode envelope = json.createObjectNode();
            envelope.put("en", en);
            envelope.put(field, value);
            envelope.set("data", data);
            client.sendEvent("res", envelope.toString());
        }

        public void error(String en, String msg) {
            ObjectNode envelope = json.createObjectNode();
            envelope.put("en", en);
            envelope.put("errcode", 1);
            envelope.put("title", "Alert");
            envelope.put("msg", msg);
            client.sendEvent("res", envelope.toString());
        }
    }

    public static final ObjectMapper json = new ObjectMapper();

    public final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    public final Map<String, Player> players = new ConcurrentHashMap<>();
    public final Map<java.util.UUID, Session> sessions = new ConcurrentHashMap<>();
    public final Random random = new Random();
    public int httpPort;
    public int socketPort;
    /** Tests may set this before start(): a maintenance window makes the client open its Maintenance screen. */
    public long startAfterTimer;
    public long removeAfterTimer;
    /** The lobby's league slot sent after login (finalleague): 0 none, 1 the champion league, 2 the 10-10 event. */
    public int league;

    private final byte[] key;
    private final byte[] iv;
    private HttpServer http;
    private SocketIOServer io;

    /** key and iv: the AES key and IV that the client decrypts the config with. */
    public GameServer(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
        Lobby.register(this);
        Screens.register(this);
        Table.register(this);
        Store.register(this);
        Events.register(this);
        Screens.registerLate(this);
        Master.register(this);
    }

    public String configUrl() {
        return "http://127.0.0.1:" + httpPort + "/config";
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort + "/";
    }

    public void start() throws Exception {
        httpPort = freePort();
        socketPort = freePort();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            try {
                body = path.equals("/config") ? encryptedConfig()
                        : path.equals("/profileUpload") ? Files.upload(exchange.getRequestHeaders().getFirst("Content-Type"),
                                exchange.getRequestBody().readAllBytes())
                        : Files.placeholder(path);
            } catch (Exception e) {
                body = e.toString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        http.start();

        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort);
        io = new SocketIOServer(config);
        io.addConnectListener(client -> sessions.put(client.getSessionId(), new Session(client)));
        io.addDisconnectListener(client -> {
            Session s = sessions.remove(client.getSessionId());
            // the client closed the connection itself (its disconnect came on a channel still open): it left its table
            if (s != null && s.player != null && client.isChannelOpen()) {
                Table.leftBy(s.player);
            }
        });
        io.addEventListener("req", Object.class, (client, payload, ack) -> receive(client, payload));
        io.addEventListener("PING", Object.class, (client, payload, ack) -> { });
        io.addPingListener(client -> answerPoll(((NamespaceClient) client).getBaseClient()));
        io.start();
    }

    /**
     * The upgrade's "probe" ping: the client waits for its open poll to end before it sends the upgrade (and what it
     * emitted meanwhile). netty-socketio answers one poll with a noop; a poll the client opens after that one stays open,
     * the upgrade never comes and the session ends at the upgrade timeout. Like an engine.io server, answer the open poll
     * with a noop every 100 ms until the client has upgraded.
     */
    static void answerPoll(ClientHead head) {
        if (head.isConnected() && head.isChannelOpen() && head.getCurrentTransport() == Transport.POLLING) {
            if (head.getPacketsQueue(Transport.POLLING).isEmpty()) {
                head.send(new Packet(PacketType.NOOP, head.getEngineIOVersion()), Transport.POLLING);
            }
            CompletableFuture.delayedExecutor(100, TimeUnit.MILLISECONDS).execute(() -> answerPoll(head));
        }
    }

    public void stop() {
        if (io != null) {
            io.stop();
        }
        if (http != null) {
            http.stop(0);
        }
    }

    void receive(SocketIOClient client, Object payload) {
        Session session = sessions.computeIfAbsent(client.getSessionId(), id -> new Session(client));
        String en = "";
        try {
            JsonNode envelope = payload instanceof String ? json.readTree((String) payload) : json.valueToTree(payload);
            en = envelope.path("en").asText();
            Handler handler = handlers.get(en);
            if (handler == null) {
                session.error(en, "The stand-in server does not serve " + en);
            } else if (session.player == null && !en.equals("SP")) {
                session.error(en, "Not logged in");
            } else {
                synchronized (this) {
                    handler.on(session, envelope.path("data"));
                }
            }
        } catch (Exception e) {
            session.error(en, String.valueOf(e));
        }
    }

    /** Sends an envelope to every session logged in as the player with this id; false when none is. */
    public boolean push(String uid, String en, JsonNode data) {
        boolean sent = false;
        for (Session s : sessions.values()) {
            if (s.player != null && s.player.id.equals(uid)) {
                s.send(en, data);
                sent = true;
            }
        }
        return sent;
    }

    byte[] encryptedConfig() throws Exception {
        ObjectNode root = json.createObjectNode();
        root.put("proto", "http");
        root.put("host", "127.0.0.1");
        root.put("port", String.valueOf(socketPort));
        root.set("config", Lobby.config(this));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(root.toString().getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encode(sealed);
    }

    public ObjectNode object() {
        return json.createObjectNode();
    }

    public ArrayNode array() {
        return json.createArrayNode();
    }

    static int freePort() throws Exception {
        try (ServerSocket probe = new ServerSocket(0)) {
            return probe.getLocalPort();
        }
    }
}
