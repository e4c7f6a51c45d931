/*
 * Runs the app's one socket.io connection and the dialogs screens open through it, all as static
 * state shared by every screen. connect builds the socket and registers its lifecycle callbacks
 * and the "res" listener. Each reply is posted to the main thread, where routeMessage reads "en"
 * and passes the raw envelope to the owning screen's Handler, queues it for the lobby, or starts a
 * screen with it. sendData emits on "req" only while connected; otherwise it starts reconnect,
 * which retries on a timer. The dialog builders size their views from a 720 px design height.
 */
package app.socket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CouponItem;
import app.model.PlayerInfo2;
import app.model.PlayerLevelInfo;
import app.model.RewardData;
import app.ui.list.EmojiSoundAdapter;
import app.ui.list.ThemeItemAdapter;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.ConnectionMessageTask;
import app.ui.listeners.PurchaseListTask;
import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.callalin.Activity.BuddiesScreen;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DailyWeeklyWinner;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.EmojiSoundFeature;
import com.callalin.Activity.Event10;
import com.callalin.Activity.GemsConverter;
import com.callalin.Activity.GoldHistory;
import com.callalin.Activity.GoldStore;
import com.callalin.Activity.HollywoodTable;
import com.callalin.Activity.LeaderBoard;
import com.callalin.Activity.LeagueMaster;
import com.callalin.Activity.LiveTable;
import com.callalin.Activity.LottoLandScreen;
import com.callalin.Activity.MessageScreen;
import com.callalin.Activity.MiniGame;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ProfileScreen;
import com.callalin.Activity.ResultScreen;
import com.callalin.Activity.QuestScreen;
import com.callalin.Activity.SevanslotMachine;
import com.callalin.Activity.SplashScreen;
import com.callalin.Activity.StarPlayer;
import com.callalin.Activity.ThemeStore;
import com.callalin.Activity.Tournament;
import com.callalin.Activity.VipLevel;
import com.callalin.Model.ThemeModel;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The socket and dialog hub: one static class. It owns the socket.io connection (requests go out on "req" as
 * {"en","data"} envelopes, every server message arrives on "res" and is routed to the screen that handles it as a
 * Message whose obj is the raw envelope), and the dialogs that the screens open through it.
 */
public final class DialogUtils {

    // ---- dialogs (each one recorded with the Activity it was shown on, see AppState.dismissAllDialogs) ----
    public static Dialog activeDialog;
    public static Dialog alertDialog;
    public static Dialog alertDialog2;
    public static Dialog alertDialog3;
    public static Dialog boosterDialog;
    public static Dialog confirmDialog;
    public static Dialog currentDialog;
    /**
     * Generic handle to the last dialog built here: showBoosterDialog points it at boosterDialog
     * as well.
     */
    public static Dialog dialog;
    public static Dialog emojiDialog;
    public static Dialog exitDialog;
    public static Dialog loadingDialog;
    public static Dialog menuDialog;
    public static Dialog multiLoginDialog;
    public static Dialog purchaseDialog;
    public static Dialog settingsDialog;
    public static Dialog themeDialog;
    public static Dialog treasureDialog;

    public static Activity currentActivity;
    public static Activity currentActivity2;
    public static Activity currentActivity3;
    public static Activity hostActivity;
    public static Activity loginActivity;
    public static Activity pendingActivity;
    public static Activity playActivity;
    public static Activity resultActivity;
    public static Activity tableActivity;

    /** the current screen; every screen sets it (and currentActivity3) in onResume */
    public static Context appContext;
    /**
     * Filled when the class loads and fetched again in every connect call.
     */
    public static AppState screenScaler = AppState.getInstance();
    /**
     * Fetched from appContext in connect, so it depends on the screen that was current when the
     * socket was last built.
     */
    public static SoundManager roomManager;
    /** the app-wide loader */
    public static LoadingDialog gameEngine;

    public static CountDownTimer autoCloseTimer;
    /**
     * Turn timer: cancelled when a TCOD arrives, but set back to null only by
     * BidCountdownTimer.onFinish.
     */
    public static CountDownTimer bidTimer;
    public static long lastTapTime;
    public static long lastTimestamp;
    /**
     * Counts the tries of the current reconnect round. It goes back to 0 when the tries run out or
     * when disconnectSocket is called.
     */
    public static int retryCount;
    /** purchase result shown by showPlayerDialog: 0 gold, 1 gems, 2 notes */
    public static int rewardMode;
    public static int selectedIndex = -1;

    // ---- booster dialog ----
    public static CouponItem boosterData;

    // ---- theme dialog (the DashBoard version of the ThemeStore screen) ----
    public static ArrayList<ThemeModel> themeList = new ArrayList<>();
    /**
     * Replaced with a new empty list each time showThemeStore opens the theme dialog.
     */
    public static ArrayList<ProductDetails> purchaseDetails = new ArrayList<>();
    public static RecyclerView cardRecycler;
    /**
     * updateThemes and updateSelectedTheme push theme changes into this adapter.
     */
    public static ThemeItemAdapter boardView;
    /**
     * themePreview and bottomPanel both refer to the same preview frame once showThemeStore has
     * run.
     */
    public static LinearLayout themePreview;
    public static View bottomPanel;
    /**
     * These preview-pane views are found in showThemeStore and stored in static fields, so they
     * outlive the call that finds them.
     */
    public static TextView previewThemeName;
    public static ImageView avatarView;
    public static View bottomLayout;
    public static View centerPanel;
    public static View previewBuyButton;
    public static ImageView iconView;
    public static TextView previewPayNote;
    public static TextView messageText;
    public static TextView previewPriceText;
    /** the stone counters of the stone purchase dialog; DashBoard colours them when stones arrive */
    public static TextView[] stoneLabels = new TextView[3];

    // ---- socket ----
    public static Socket networkClient;
    /** the server URL from the start screen's config: proto://host:port */
    public static String lastMessage;
    /** set by StartupCallback once the socket is connected */
    public static boolean manualDisconnect;
    /**
     * Use the mainHandler() accessor rather than this field, because the field stays null until
     * the first call creates it.
     */
    public static Handler mainHandler;

    /** listener of the "res" event: every server message, routed on the main thread */
    public static final Emitter.Listener socketListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // args[0] is the server's envelope object; toString gives its JSON text, which
            // routeMessage parses again.
            final String raw = args[0].toString();
            // socket.io calls listeners on its own thread. Posting moves routing onto the main
            // looper, where Handlers and views may be touched, and keeps the messages in arrival
            // order.
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Every "res" envelope passes through this single routing step; none is
                    // handled on the socket thread.
                    routeMessage(raw);
                }
            });
        }
    };

    // codes of the card table (Playing): its handler is not in the sources, these are the codes the hub sends it
    public static final int PLAYING_JOIN = 1004;
    public static final int PLAYING_SEAT = 1003;
    public static final int PLAYING_DEAL = 1005;
    public static final int PLAYING_TURN = 1006;
    public static final int PLAYING_BID = 1007;
    public static final int PLAYING_CARD = 1008;
    public static final int PLAYING_LEAVE = 1010;
    public static final int PLAYING_RESULT = 1012;
    public static final int PLAYING_CHAT = 1013;
    /** end of a round: the scores of the round and the totals */
    public static final int PLAYING_ROUND = 1105;
    /** to ResultScreen: the chest of the result opened (DOTC) */
    public static final int RESULT_CHEST = 1108;
    /** sent to Playing by BidCountdownTimer when the 25 s turn timer runs out */
    public static final int PLAYING_TURN_TIMEOUT = 1059;

    /**
     * No instances are made; every member is static.
     */
    private DialogUtils() {
    }

    // ======================================================================================== socket

    public static Handler mainHandler() {
        // Created on first use and bound to the main looper, so Runnables posted through it run on
        // the main thread whatever thread asks for it.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Connects to the game server (the URL the start screen's config gives, stored in lastMessage). */
    public static void connect(String url) {
        // Stored before the socket is built, so each retry calls connect again with the same URL.
        lastMessage = url;
        roomManager = SoundManager.getInstance(appContext);
        // Both managers are fetched again here, so a socket built from a later screen uses current
        // instances.
        screenScaler = AppState.getInstance();
        try {
            IO.Options options = new IO.Options();
            // forceNew makes IO.socket build a new Manager instead of reusing one cached for the
            // same URL, so every retry really opens a new connection.
            options.forceNew = true;
            // socket.io's built-in reconnection follows the app settings. RECONNECT_ATTEMPT makes
            // its own tries on top of it, using the same attempt limit.
            options.reconnection = AppState.autoReconnect;
            options.reconnectionAttempts = AppState.maxReconnectAttempts;
            networkClient = IO.socket(url, options);
            // All listeners are registered before connect() is called, so no early connect or
            // error event can be missed.
            networkClient.on(Socket.EVENT_CONNECT, new StartupCallback(""));
            networkClient.on(Socket.EVENT_DISCONNECT, ReconnectCallback.RECONNECT_ACTION);
            networkClient.on(Socket.EVENT_CONNECT_ERROR, ReconnectCallback.LOG_ACTION);
            networkClient.io().on(Manager.EVENT_RECONNECT_ATTEMPT, NoopCallback.FIRST_ACTION);
            networkClient.io().on(Manager.EVENT_RECONNECT_ERROR, NoopCallback.SECOND_ACTION);
            networkClient.io().on(Manager.EVENT_RECONNECT_FAILED, EmptyCallback.INSTANCE);
            // Every server reply, of any kind, arrives on this one "res" event.
            networkClient.on("res", socketListener);
            networkClient.connect();
        } catch (URISyntaxException e) {
            // A malformed URL throws before anything is assigned, so no socket exists afterwards;
            // when called from a retry, networkClient stays null.
            ServerRequests.sendExceptionLog(appContext, ">>SOCKET ", "ConnectToSocket", e);
            e.printStackTrace();
        }
    }

    /** Opens a new connection to the same server after the old one was lost (up to maxReconnectAttempts tries). */
    public static void reconnect() {
        // Returns while connected or while a retry round is already running, so many failed sends
        // start only one round. Note that && binds tighter than ||.
        if (networkClient != null && networkClient.connected() || reconnectRunning) {
            return;
        }
        // The flag is set before anything is posted, so calls made in the meantime return at once.
        reconnectRunning = true;
        if (currentActivity3 != null) {
            // Before the first try, SocketReconnectTask(true) runs on the UI thread of the screen
            // on top.
            currentActivity3.runOnUiThread(new SocketReconnectTask(true));
        }
        // The first try runs on a later turn of the main loop, not inside this call.
        mainHandler().post(RECONNECT_ATTEMPT);
    }

    /** one try: a new socket, then a look after RETRY_DELAY whether it connected */
    private static final Runnable RECONNECT_ATTEMPT = new Runnable() {
        @Override
        public void run() {
            // A connected socket ends the round: the flag clears and no further try is scheduled.
            if (networkClient != null && networkClient.connected()) {
                reconnectRunning = false;
                return;
            }
            // Each run is one try. With maxReconnectAttempts 3, tries run at 0 s, 5 s and 10 s;
            // the run at 15 s finds no connection and gives up.
            if (retryCount >= AppState.maxReconnectAttempts) {
                // every try failed: "Connection Lost!", its button restarts the app
                reconnectRunning = false;
                // Reset so that a later reconnect call starts a full new round.
                retryCount = 0;
                if (currentActivity3 != null) {
                    currentActivity3.runOnUiThread(new ConnectionMessageTask("", 1));
                }
                return;
            }
            retryCount++;
            if (networkClient != null) {
                // off() drops every listener first, so disconnecting the old socket fires no
                // EVENT_DISCONNECT callback that could start a second round.
                networkClient.off();
                networkClient.disconnect();
                networkClient = null;
            }
            // Both AppState connection flags are cleared before the new socket is built.
            AppState.connectionLost = false;
            AppState.reconnecting = false;
            connect(lastMessage);
            // Posting this same Runnable again schedules the next check; disconnectSocket cancels
            // it by this identity.
            mainHandler().postDelayed(this, RETRY_DELAY);
        }
    };

    /**
     * Pause between tries and also the time given to each new socket to connect.
     */
    private static final long RETRY_DELAY = 5000L;
    private static boolean reconnectRunning;

    /** Sends one request envelope {"en": en, "data": {...}} on the "req" event. */
    public static void sendData(JSONObject data, String en) {
        // A request made while offline is dropped, not queued: this only starts a reconnect, and
        // the caller has to send it again later. en is used only in the log line, so data must
        // already carry its own "en".
        if (networkClient != null && networkClient.connected()) {
            Log.d(">>SOCKET ", "req " + en);
            networkClient.emit("req", data);
        } else {
            reconnect();
        }
    }

    /**
     * Plain alias of sendData.
     */
    public static void sendEvent(JSONObject data, String en) {
        sendData(data, en);
    }

    /**
     * Closes the connection on purpose: no listener stays, so the disconnect does not start a reconnect, and one under
     * way stops.
     */
    public static void disconnectSocket() {
        // The pending try is removed first, so a running round cannot build a new socket after
        // this call.
        mainHandler().removeCallbacks(RECONNECT_ATTEMPT);
        reconnectRunning = false;
        retryCount = 0;
        if (networkClient != null) {
            // The listeners are removed before disconnect, so the disconnect callback never sees
            // this close.
            networkClient.off();
            networkClient.disconnect();
            networkClient = null;
        }
    }

    // ======================================================================================== routing

    private static void post(Handler handler, int what, String raw) {
        // A null Handler means that screen is not open, and the message is silently dropped.
        if (handler != null) {
            // obj is the raw JSON text of the whole envelope; each Handler parses it itself.
            Message message = new Message();
            message.what = what;
            message.obj = raw;
            handler.sendMessage(message);
        }
    }

    /** the screen on top */
    private static void toCurrent(int what, String raw) {
        // AppState.uiHandler is the Handler of whichever screen is on top; when it is null,
        // nothing is delivered.
        post(AppState.uiHandler, what, raw);
    }

    /** the screen on top, and DashBoard underneath it */
    private static void toCurrentAndDash(int what, String raw) {
        post(AppState.uiHandler, what, raw);
        // Skipped when DashBoard itself is on top, so the lobby receives the message once, not
        // twice.
        if (DashBoard.uiHandler != AppState.uiHandler) {
            post(DashBoard.uiHandler, what, raw);
        }
    }

    /** What came for the lobby before it was up (the login's pushes come while SplashScreen is on top). */
    public static final java.util.List<String[]> forLobby = new java.util.ArrayList<>();

    /**
     * With no lobby Handler yet, the code and envelope are kept as strings for lobbyStarted to
     * replay. For example, an MB arriving while SplashScreen is up is stored as {"1029", raw}.
     */
    private static void toDash(int what, String raw) {
        if (DashBoard.uiHandler == null) {
            forLobby.add(new String[] {String.valueOf(what), raw});
            return;
        }
        post(DashBoard.uiHandler, what, raw);
    }

    /** The lobby is up: it gets what came for it before. */
    public static void lobbyStarted() {
        // Replays the messages in arrival order, then clears the list so none is posted twice. It
        // has to run after DashBoard.uiHandler is set, or post drops every queued message.
        for (String[] message : forLobby) {
            post(DashBoard.uiHandler, Integer.parseInt(message[0]), message[1]);
        }
        forLobby.clear();
    }

    /** Starts a screen with the envelope as extra "data". */
    private static void open(Class<?> screen, String raw) {
        // Screens are started from the Activity on top; if none is recorded, the envelope is
        // dropped.
        Activity from = currentActivity3;
        if (from == null) {
            return;
        }
        Intent intent = new Intent(from, screen);
        // The new screen receives the whole envelope as the string extra "data".
        intent.putExtra("data", raw);
        from.startActivity(intent);
        // The transition applies to this start because it is set right after startActivity.
        from.overridePendingTransition(R.anim.transition_in, 0);
    }

    /** To the screen when it is open, otherwise open it with the envelope. */
    private static void openOrPost(Handler owner, Class<?> screen, int what, String raw) {
        // An open screen gets the envelope through its Handler; a closed one is started with it.
        // For example, LB while LeaderBoard is closed opens LeaderBoard carrying the envelope.
        if (owner != null) {
            post(owner, what, raw);
        } else {
            open(screen, raw);
        }
    }

    /** Starts the card table (it reads AppState.tableJson) and hands it the join data through DashBoard 1004. */
    private static void joinTable(String raw) throws JSONException {
        // A table that is already open means a rejoin: no new Playing is started.
        if (Playing.gameHandler != null) {
            // the table is open already (a rejoin): the lobby's wait for it ends too
            post(DashBoard.uiHandler, 1042, raw);
            post(Playing.gameHandler, PLAYING_JOIN, raw);
            return;
        }
        // Only a first join reads data.table. It is stored in AppState.tableJson before Playing
        // starts, because the new table reads it from there.
        JSONObject data = new JSONObject(raw).getJSONObject("data");
        if (data.has("table")) {
            AppState.tableJson = data.get("table").toString();
        }
        // The flag is raised before the table screen is requested.
        AppState.gameStarted = true;
        if (currentActivity3 != null) {
            currentActivity3.startActivity(new Intent(currentActivity3, Playing.class));
        }
        // The join data goes to the lobby's 1004 handler, or its queue, instead of to Playing,
        // whose Handler does not exist yet at this point.
        toDash(PLAYING_JOIN, raw);
    }

    /** Routes one server envelope to the screen that handles it (runs on the main thread). */
    public static void routeMessage(String raw) {
        // Kept outside the try so the error log can name the envelope that failed.
        String en = "";
        try {
            JSONObject envelope = new JSONObject(raw);
            // A missing "en" throws here, which skips all routing and goes straight to the log.
            en = envelope.getString("en");
            // an error reply comes back under the request's en without data: title and msg go to the alert
            if (!envelope.has("data") && !en.equals("ShoeMsgPopup")) {
                // The screen on top also gets the error envelope as 1045 before the alert opens.
                toCurrent(1045, raw);
                if (currentActivity3 != null) {
                    // The title falls back to "Alert" and the message to "" when the keys are
                    // absent.
                    showAlertDialog(envelope.optString("title", "Alert"), envelope.optString("msg"), "OK", en);
                }
                return;
            }
            switch (en) {
                // SP goes to SplashScreen while it is up; otherwise it goes to the lobby, or to
                // the lobby's queue.
                case "SP":
                    if (SplashScreen.splashHandler != null) {
                        post(SplashScreen.splashHandler, 1002, raw);
                    } else {
                        toDash(1002, raw);
                    }
                    break;

                // ---- card table ----
                case "PLAYGAME":
                // Every join-type reply, first join or rejoin, goes through joinTable.
                case "JTOF":
                case "JTOGR":
                case "RGTI":
                case "TRGTI":
                case "ST":
                case "SNR":
                case "ITPL":
                    joinTable(raw);
                    break;
                case "UJ":
                    post(Playing.gameHandler, PLAYING_SEAT, raw);
                    break;
                case "DEAL":
                    post(Playing.gameHandler, PLAYING_DEAL, raw);
                    break;
                case "TURN":
                    if (Playing.gameHandler != null && envelope.getJSONObject("data").getInt("si") == Playing.selfSeat) {
                        // in the table's order: the events before the turn (this player's own bid) end the last timer first
                        Playing.gameHandler.post(MultiLoginPopupTask.startTimerTask);
                    }
                    // Every TURN reaches the table, this player's or not. Because the timer task
                    // was queued first on the same Handler, it runs before this message.
                    post(Playing.gameHandler, PLAYING_TURN, raw);
                    break;
                case "SBID":
                    post(Playing.gameHandler, PLAYING_BID, raw);
                    break;
                case "TCOD":
                    // A card played stops the turn timer. bidTimer stays non-null after cancel,
                    // since only onFinish clears it.
                    if (bidTimer != null) {
                        bidTimer.cancel();
                    }
                    post(Playing.gameHandler, PLAYING_CARD, raw);
                    break;
                case "COT":
                case "SGIF":
                case "SGTUNEW":
                    post(Playing.gameHandler, PLAYING_CHAT, raw);
                    break;
                case "RS":
                    post(Playing.gameHandler, PLAYING_ROUND, raw);
                    break;
                case "WINNER":
                    post(Playing.gameHandler, PLAYING_RESULT, raw);
                    break;
                case "DOTC":
                    // Chest results go only to the result screen; if it is closed, they are
                    // dropped.
                    post(ResultScreen.resultHandler, RESULT_CHEST, raw);
                    break;
                case "EG": {
                    Message message = new Message();
                    message.what = PLAYING_LEAVE;
                    message.obj = raw;
                    // EG is not posted through a screen Handler: a PLAYING_LEAVE Message goes to
                    // MessageRunnable, which runs at once on the main thread.
                    new MessageRunnable(message, 0).run();
                    break;
                }

                // ---- lobby, every screen ----
                case "UG":
                    // Balance-type pushes go to the top screen and to the lobby underneath, so
                    // both show the same value.
                    toCurrentAndDash(1014, raw);
                    break;
                case "NC":
                    toCurrentAndDash(1015, raw);
                    break;
                case "ND":
                    // ND goes to MessageScreen as 1016 when it is open, and otherwise to the lobby
                    // under a different code, 1093.
                    if (MessageScreen.handler != null) {
                        post(MessageScreen.handler, 1016, raw);
                    } else {
                        toDash(1093, raw);
                    }
                    break;
                case "RF":
                    toCurrent(1017, raw);
                    break;
                case "FFBU":
                    post(BuddiesScreen.uiHandler, 1018, raw);
                    break;
                case "UBU":
                    toCurrent(1019, raw);
                    break;
                case "SFR":
                    // SFR uses the same 1019 code as UBU, but goes only to BuddiesScreen.
                    post(BuddiesScreen.uiHandler, 1019, raw);
                    break;
                case "BU":
                    toCurrent(1020, raw);
                    break;
                case "BH":
                    // BH falls back to the lobby, or its queue, under the same code when
                    // BuddiesScreen is closed.
                    if (BuddiesScreen.uiHandler != null) {
                        post(BuddiesScreen.uiHandler, 1021, raw);
                    } else {
                        toDash(1021, raw);
                    }
                    break;
                case "LB":
                    openOrPost(LeaderBoard.messageHandler, LeaderBoard.class, 1022, raw);
                    break;
                case "PC":
                    toCurrent(1024, raw);
                    break;
                case "UMC":
                    toCurrentAndDash(1025, raw);
                    break;
                case "GMAM":
                case "OCH":
                case "DCM":
                    toCurrent(1026, raw);
                    break;
                case "IS":
                    toCurrent(1027, raw);
                    break;
                // MB and CMB only ever go to the lobby; they are queued if it is not up yet.
                case "MB":
                    toDash(1029, raw);
                    break;
                case "CMB":
                    toDash(1030, raw);
                    break;
                case "AL":
                    toCurrent(1033, raw);
                    break;
                case "UUP":
                    toCurrentAndDash(1034, raw);
                    break;
                case "PA":
                    toCurrent(1035, raw);
                    break;
                case "FB":
                    toCurrent(1036, raw);
                    break;
                case "LINFO":
                    toDash(1037, raw);
                    break;
                case "LUP":
                    toDash(1038, raw);
                    break;
                case "UGE":
                    toCurrentAndDash(1039, raw);
                    break;
                case "OFC":
                    toDash(1040, raw);
                    break;
                case "NEDD":
                    // NotEnoughDialogData: the packs of the "not enough gold / gems / notes" popup
                    toDash(1244, raw);
                    break;
                // HPG and HPGEMS share 1046; HPNOTES is routed on its own as 1094.
                case "HPG":
                case "HPGEMS":
                    toCurrentAndDash(1046, raw);
                    break;
                case "MANAGEMAINTANACE":
                    toDash(1048, raw);
                    break;
                case "UPDATEVIPLEVELPOINT":
                    toDash(1051, raw);
                    break;
                case "ShoeMsgPopup":
                    toDash(1052, raw);
                    break;
                case "SHOWWINLOSS":
                    toDash(1053, raw);
                    break;

                // ---- tournament ----
                case "LT":
                case "TD":
                case "WINTOUR":
                    if (Tournament.uiHandler != null) {
                        // One Handler takes three codes: WINTOUR 1062, TD 1054 and LT 1057. When
                        // Tournament is closed, any of the three opens it with the envelope
                        // instead.
                        post(Tournament.uiHandler, en.equals("WINTOUR") ? 1062 : en.equals("TD") ? 1054 : 1057, raw);
                    } else {
                        open(Tournament.class, raw);
                    }
                    break;
                case "TOURNAMENTJOIN":
                    // The tournament-only pushes after this are posted to Tournament and dropped
                    // while it is closed.
                    post(Tournament.uiHandler, 1055, raw);
                    break;
                case "TIMERTOURNAMENT":
                    post(Tournament.uiHandler, 1056, raw);
                    break;
                case "EGT":
                    post(Tournament.uiHandler, 1058, raw);
                    break;
                case "TOURNAMENTSTATUS":
                    post(Tournament.uiHandler, 1061, raw);
                    break;
                case "GAMESTARTTIMER":
                    post(Tournament.uiHandler, 1011, raw);
                    // the table the tournament opens gets its join through the lobby, as every table does (joinTable)
                    toDash(PLAYING_JOIN, raw);
                    break;

                // ---- live tables ----
                case "LOPT":
                    // LOPT opens LiveTable when it is closed; LOTS only updates it when it is
                    // already open.
                    openOrPost(LiveTable.uiHandler, LiveTable.class, 1065, raw);
                    break;
                case "LOTS":
                    post(LiveTable.uiHandler, 1066, raw);
                    break;
                case "RGR":
                    // RGR goes to StarPlayer as 1043 when LiveTable is not open.
                    if (LiveTable.uiHandler != null) {
                        post(LiveTable.uiHandler, 1067, raw);
                    } else {
                        post(StarPlayer.mHandler, 1043, raw);
                    }
                    break;

                // ---- quests, league, event 10-10 ----
                case "QBC":
                // QBC and QUESTUSERDATA only update an open QuestScreen; QUD opens it when it is
                // closed.
                case "QUESTUSERDATA":
                    post(QuestScreen.messageHandler, 1072, raw);
                    break;
                case "QUD":
                    openOrPost(QuestScreen.messageHandler, QuestScreen.class, 1072, raw);
                    break;
                case "GTFL":
                    // Event 10-10 takes precedence over the league when both are open. If neither
                    // is, post drops the message.
                    post(Event10.eventHandler != null ? Event10.eventHandler : LeagueMaster.messageHandler, 1075, raw);
                    break;
                case "SetPlayerData":
                    post(Event10.eventHandler != null ? Event10.eventHandler : LeagueMaster.messageHandler, 1076, raw);
                    break;
                case "LEAGUEEND":
                    post(Event10.eventHandler != null ? Event10.eventHandler : LeagueMaster.messageHandler, 1077, raw);
                    // LEAGUEEND also reaches the lobby, or its queue, under the same code.
                    toDash(1077, raw);
                    break;
                case "LEAGUELOSSACTION":
                    post(LeagueMaster.messageHandler, 1078, raw);
                    break;
                case "LI":
                    // LI and ED only open their screens; a screen that is already open gets
                    // nothing from them.
                    if (LeagueMaster.messageHandler == null) {
                        open(LeagueMaster.class, raw);
                    }
                    break;
                case "ED":
                    if (Event10.eventHandler == null) {
                        open(Event10.class, raw);
                    }
                    break;
                case "ECSR":
                    post(Event10.eventHandler, 1136, raw);
                    break;

                // ---- lucky spin, offers, stones, boosters ----
                case "LUCKYSPINTASK":
                    toDash(1086, raw);
                    break;
                case "GLS":
                    toDash(1087, raw);
                    break;
                case "LSE":
                    toDash(1088, raw);
                    break;
                case "PlaySPIN":
                case "SD":
                    toDash(1090, raw);
                    break;
                case "CLSB":
                    toDash(1092, raw);
                    break;
                case "HPNOTES":
                    toCurrentAndDash(1094, raw);
                    break;
                case "UUN":
                    toCurrentAndDash(1095, raw);
                    break;
                case "AS":
                    toDash(1096, raw);
                    break;
                case "MCR":
                    toDash(1097, raw);
                    break;
                case "AC":
                case "CSTC":
                    toDash(1098, raw);
                    break;
                case "PROMOBANNER":
                    toDash(1107, raw);
                    break;

                // ---- mini-games and side screens ----
                case "CWA":
                    // Mini-game pushes are dropped while MiniGame is closed; only RJMINI opens it.
                    post(MiniGame.gameHandler, 1123, raw);
                    break;
                case "UserTurn":
                    post(MiniGame.gameHandler, 1124, raw);
                    break;
                case "RJMINI":
                    openOrPost(MiniGame.gameHandler, MiniGame.class, 1125, raw);
                    break;
                case "CDB":
                    post(DailyBonus.callbackHandler, 1126, raw);
                    break;
                case "DB":
                    // DB opens DailyBonus or updates it as 1177; CDB only updates an open
                    // DailyBonus as 1126.
                    openOrPost(DailyBonus.callbackHandler, DailyBonus.class, 1177, raw);
                    break;
                case "GCTGEMS":
                    post(GemsConverter.callbackHandler, 1127, raw);
                    break;
                case "LLTL":
                case "LTD":
                    post(LottoLandScreen.gameHandler, 1128, raw);
                    break;
                case "OTN":
                    post(LottoLandScreen.gameHandler, 1129, raw);
                    break;
                case "LLTI":
                    // LLTI and GLL both open LottoLandScreen when it is closed, but an open one
                    // tells them apart by 1130 and 1203.
                    openOrPost(LottoLandScreen.gameHandler, LottoLandScreen.class, 1130, raw);
                    break;
                case "GLL":
                    openOrPost(LottoLandScreen.gameHandler, LottoLandScreen.class, 1203, raw);
                    break;
                case "SHG":
                    // SHG only opens HollywoodTable; when it is already open, the envelope is
                    // dropped.
                    if (HollywoodTable.uiHandler == null) {
                        open(HollywoodTable.class, raw);
                    }
                    break;
                case "TA":
                    post(HollywoodTable.uiHandler, 1133, raw);
                    break;
                case "LLW":
                    toDash(1137, raw);
                    break;
                case "GSEO":
                    post(GoldStore.uiHandler, 1139, raw);
                    break;
                case "EO":
                    // the store shows the special deal at once; the lobby under it keeps it (special_deal_frm) for later
                    post(GoldStore.uiHandler, 1183, raw);
                    toDash(1183, raw);
                    break;
                case "FGS":
                    // FGS opens GoldStore only when it is closed; GSEO only updates it when it is
                    // open.
                    if (GoldStore.uiHandler == null) {
                        open(GoldStore.class, raw);
                    }
                    break;
                case "SPG":
                    // SPG opens StarPlayer or updates it as 1204; the StarPlayer cases after it
                    // are dropped while it is closed.
                    openOrPost(StarPlayer.mHandler, StarPlayer.class, 1204, raw);
                    break;
                case "JSP":
                    post(StarPlayer.mHandler, 1140, raw);
                    break;
                case "ListOfPlayingStarTable":
                    post(StarPlayer.mHandler, 1141, raw);
                    break;
                case "CRC":
                    post(StarPlayer.mHandler, 1142, raw);
                    break;
                case "MIA":
                    post(StarPlayer.mHandler, 1157, raw);
                    break;
                case "UnlockSpecialFeatures":
                    toDash(1145, raw);
                    break;
                case "ULE":
                    toCurrentAndDash(1146, raw);
                    break;
                case "GHL":
                    toDash(1241, raw);
                    break;
                case "CALLBREAKMASTERSTART":
                    toDash(1149, raw);
                    break;
                case "CMD":
                case "MGE":
                case "FGE":
                case "CMCR":
                case "CALLBREAKMASTER":
                    toDash(1150, raw);
                    break;
                case "TMP":
                    toDash(1151, raw);
                    break;
                case "OVERCALLBREAKMASTER":
                    toCurrentAndDash(1152, raw);
                    break;
                case "VBN":
                    // the video bonus list: the free-video one counts with lfvc, the level one with lvc
                    toDash(envelope.getJSONObject("data").has("lfvc") ? 1210 : 1153, raw);
                    break;
                case "SU":
                case "UPDATESETTING":
                    toCurrentAndDash(1154, raw);
                    break;
                case "MI":
                case "MuseumInfo":
                    toDash(1155, raw);
                    break;
                case "CMR":
                    toDash(1160, raw);
                    break;
                case "SMI":
                    post(SevanslotMachine.slotHandler, 1173, raw);
                    break;
                case "InviteResult":
                    toDash(1175, raw);
                    break;
                case "InviteUpdate":
                    toDash(1176, raw);
                    break;
                case "UPDATESTOCK":
                    toCurrent(1184, raw);
                    break;
                case "ServerMessage":
                    toDash(1188, raw);
                    break;
                case "STOPC":
                    toDash(1200, raw);
                    break;
                case "SC":
                case "STARTCOUPON":
                    toCurrentAndDash(1202, raw);
                    break;
                case "UnlockSlot":
                    toCurrentAndDash(1206, raw);
                    break;
                case "NMBV":
                    toDash(1208, raw);
                    break;
                case "LaboratoryData":
                    toDash(1101, raw);
                    break;
                case "BootUnlock":
                    toDash(1209, raw);
                    break;
                case "UENG":
                    toDash(1215, raw);
                    break;
                case "GTD":
                    // Three targets in order: an open ThemeStore screen, then the lobby when
                    // DashBoard is on top (its theme dialog is built by showThemeStore), otherwise
                    // a newly started ThemeStore.
                    if (ThemeStore.handler != null) {
                        post(ThemeStore.handler, 1225, raw);
                    } else if (AppState.uiHandler != null && AppState.uiHandler == DashBoard.uiHandler) {
                        toDash(1225, raw);
                    } else {
                        open(ThemeStore.class, raw);
                    }
                    break;
                case "PTHEME":
                    toCurrentAndDash(1226, raw);
                    break;
                case "ExpireTheme":
                    toCurrentAndDash(1227, raw);
                    break;
                case "SelectedTheme":
                    toCurrentAndDash(1228, raw);
                    break;
                case "PAYTHEME":
                    toCurrentAndDash(1229, raw);
                    break;
                case "GEF":
                    // An open EmojiSoundFeature screen always wins. Otherwise isDialog, read from
                    // the envelope's top level and not from data, chooses between the dialog and
                    // the screen.
                    if (EmojiSoundFeature.uiHandler != null) {
                        post(EmojiSoundFeature.uiHandler, 1235, raw);
                    } else if (envelope.optInt("isDialog") == 1) {
                        // the lobby or its packs dialog asked (GEF / SEF with isDialog 1): the dialog shows the list
                        if (emojiDialog != null && emojiDialog.isShowing()) {
                            // A packs dialog that is already showing is closed before the lobby
                            // gets the new list.
                            emojiDialog.dismiss();
                        }
                        toDash(1235, raw);
                    } else {
                        // GEF 0 from the settings menu or the emoji-pack intro
                        open(EmojiSoundFeature.class, raw);
                    }
                    break;
                case "LevelWiseUnlock":
                    toDash(1237, raw);
                    break;

                // ---- screens opened by a reply ----
                case "MP":
                case "OUP":
                    // MP and OUP share ProfileScreen's 1034 code, the same code UUP sends to the
                    // top screen.
                    openOrPost(ProfileScreen.mainHandler, ProfileScreen.class, 1034, raw);
                    break;
                case "VCD":
                    // VCD only opens VipLevel; an open VipLevel gets nothing.
                    if (VipLevel.messageHandler == null) {
                        open(VipLevel.class, raw);
                    }
                    break;
                case "DWL":
                case "NWWL":
                    // DWL and NWWL always start a new DailyWeeklyWinner, even when one is already
                    // open.
                    open(DailyWeeklyWinner.class, raw);
                    break;
                case "UGH":
                    // UGH always starts a new GoldHistory.
                    open(GoldHistory.class, raw);
                    break;

                // ---- pushes shown by the hub itself ----
                case "ITP":
                    // The envelope is parsed again to get data; ITP never goes to a screen
                    // Handler.
                    showChallenge(new JSONObject(raw).getJSONObject("data"));
                    break;
                case "MULTILOGIN":
                    if (currentActivity3 != null) {
                        // The multi-login popup task runs on the UI thread of the screen on top.
                        currentActivity3.runOnUiThread(MultiLoginPopupTask.showLoginPopupTask);
                    }
                    break;
                case "SOCKETIDEAL":
                    if (currentActivity3 != null) {
                        // The popup is queued first; then the socket is closed on purpose, so no
                        // reconnect round starts.
                        currentActivity3.runOnUiThread(new ConnectionMessageTask("I Am Here", 1));
                    }
                    disconnectSocket();
                    break;
                default:
                    // An unknown en is only logged, and the envelope is dropped.
                    Log.d(">>SOCKET ", "unrouted " + en);
                    break;
            }
        } catch (JSONException e) {
            // Any JSONException in a case stops routing of that envelope. en names it in the log,
            // or is "" when reading "en" itself failed.
            ServerRequests.sendExceptionLog(appContext, ">>SOCKET ", "Response-" + en, e);
            e.printStackTrace();
        }
    }

    /** The invitation popup (push sent to the player invited with ITP). */
    private static void showChallenge(JSONObject data) throws JSONException {
        // With no screen on top, the invitation is dropped.
        if (currentActivity3 == null) {
            return;
        }
        // bv, type, pn, tbid and s are required: a missing one throws JSONException, which
        // routeMessage logs. The rest have defaults: ischallenge 0 gives false, isstargame false,
        // msg and pp "", gems 0, si 0.
        currentActivity3.runOnUiThread(new ChallengeDialog(
                data.optInt("ischallenge") == 1,
                data.optBoolean("isstargame"),
                data.getLong("bv"),
                data.getString("type"),
                data.optString("msg"),
                data.getString("pn"),
                data.optString("pp"),
                data.optLong("gems"),
                data.getString("tbid"),
                data.getString("s"),
                data.optInt("si")));
    }

    // ======================================================================================== scaling

    /** height-type scaling (heights and square sizes): the design height is 720 px */
    public static int scaleWidth(int value) {
        // Integer arithmetic truncates toward zero. On a 1080 px tall screen, 60 gives 1080*60/720
        // = 90, 431 gives 646 (646.5 truncated), and -10 gives -15.
        return AppState.screenHeight * value / 720;
    }

    /**
     * Plain alias of scaleWidth.
     */
    public static int scaleForScreen(int value) {
        return scaleWidth(value);
    }

    // ======================================================================================== small helpers

    /** card code "X-N" → drawable card_X_N */
    public static int getCardDrawableId(String card, Context context) {
        // Every "-" is replaced: "H-5" becomes card_H_5. getIdentifier returns 0 when no drawable
        // has that name.
        String name = "card_" + card.replace("-", "_");
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** pack picture by amount: type 0 gold, 1 gems, 2 notes */
    public static int getPackImage(long amount, int type) {
        // Any type other than 0 or 1 uses the notes thresholds. For example, 250000 gold gives
        // gold_pack5, 12 gems gives gems_pack5 (12 is not below 12), and 12 notes also gives
        // gems_pack5 (below 13).
        if (type != 0) {
            if (type != 1) {
                return amount < 5 ? R.drawable.gems_pack6 : amount < 13 ? R.drawable.gems_pack5 : amount < 27 ? R.drawable.gems_pack4 : R.drawable.gems_pack3;
            }
            return amount < 12 ? R.drawable.gems_pack6 : amount < 30 ? R.drawable.gems_pack5 : amount < 50 ? R.drawable.gems_pack4 : R.drawable.gems_pack3;
        }
        return amount < 100000 ? R.drawable.gold_pack6 : amount < 300000 ? R.drawable.gold_pack5 : amount < 700000 ? R.drawable.gold_pack4 : R.drawable.gold_pack3;
    }

    /** the bouncing of a "watch video" icon */
    public static void startShakeAnimation(ImageView view) {
        // Moves the view from 0 to 10 design pixels upward (negative y), with a bounce. REVERSE
        // plays it back down and INFINITE repeats it until the animation is cleared.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, scaleWidth(-10));
        animation.setInterpolator(new BounceInterpolator());
        animation.setDuration(1000);
        animation.setFillAfter(false);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    // ======================================================================================== dialogs

    /** Alert with one button; the button (ActionClickListener kind 10) acts on en. */
    public static void showAlertDialog(String title, String message, String button, String en) {
        // currentActivity3 must be non-null; routeMessage checks it before calling here.
        currentActivity3.runOnUiThread(new DialogRunnable(en, button, title, message));
    }

    /** "Not enough gold / gems / notes" with the four packs of that currency: 0 gold, 1 gems, 2 notes. */
    public static void showPopup(Context context, Activity activity, String title, String message, int currency) {
        // Built on the given activity's UI thread, whatever thread calls this.
        activity.runOnUiThread(new NotEnoughGoldDialog(context, activity, title, message, currency));
    }

    /**
     * This method and the three after it pass straight through to showPopup under other names.
     */
    public static void showNotEnoughDialog(Context context, Activity activity, String title, String message, int currency) {
        showPopup(context, activity, title, message, currency);
    }

    public static void showLowBalanceDialog(Context context, Activity activity, String title, String message, int currency) {
        showPopup(context, activity, title, message, currency);
    }

    public static void showConfirmDialog(Context context, Activity activity, String title, String message, int currency) {
        showPopup(context, activity, title, message, currency);
    }

    public static void showPrompt(Context context, Activity activity, String title, String message, int currency) {
        showPopup(context, activity, title, message, currency);
    }

    /** The booster dialog of a screen (type: 1 converter, 2 hollywood, 3 double xp, 4 lotto, 5 mini game, 6 star player, 7 quest). */
    public static void openTableDialog(int type, Context context, Activity activity, String couponKey) {
        // Goes through the same-package TaskRunnable. The showBoosterDialog overload taking
        // (Context, Activity, int, String), with a different argument order, is the one that
        // builds the booster dialog itself.
        activity.runOnUiThread(new TaskRunnable(context, activity, type, couponKey));
    }

    /**
     * This, show and showBoosterDialog(int, …) are aliases. Argument order alone decides which
     * showBoosterDialog overload runs.
     */
    public static void openBoosterPopup(int type, Context context, Activity activity, String couponKey) {
        openTableDialog(type, context, activity, couponKey);
    }

    public static void show(int type, Context context, Activity activity, String couponKey) {
        openTableDialog(type, context, activity, couponKey);
    }

    public static void showBoosterDialog(int type, Context context, Activity activity, String couponKey) {
        openTableDialog(type, context, activity, couponKey);
    }

    /** Lucky card / card tracker offer before a game (mode 1 tracker, 2 lucky cards, 3 play directly). */
    public static void showTimerDialog(int mode, Context context, String gameMode, long bootValue, long gems, int round, Dialog previous) {
        ((Activity) context).runOnUiThread(new LuckyCardDialog(mode, gameMode, bootValue, gems, round, previous, context));
    }

    /**
     * Plain alias of showTimerDialog.
     */
    public static void showJoinDialog(int mode, Context context, String gameMode, long bootValue, long gems, int round, Dialog previous) {
        showTimerDialog(mode, context, gameMode, bootValue, gems, round, previous);
    }

    /** XP video offer; special = the locked-feature version for gameMode. */
    public static void showEventDialog(Activity activity, boolean special, String gameMode) {
        // Built on the given activity's UI thread.
        activity.runOnUiThread(new XpRewardDialog(activity, gameMode, special));
    }

    /**
     * Plain alias of showEventDialog.
     */
    public static void showLevelDialog(Activity activity, boolean special, String gameMode) {
        showEventDialog(activity, special, gameMode);
    }

    /** Purchase result (HPG / HPGEMS / HPNOTES reply): what was bought, with its boosters. */
    public static void showPlayerDialog(Context context, Activity activity, PlayerInfo2 reward) {
        // Notes win over gold and gold over gems. For example, notes 0 and gold 50000 give 0; any
        // positive notes give 2 whatever the gold; all totals 0 give 1.
        rewardMode = reward.getTotalNotes() > 0 ? 2 : reward.getTotalGold() > 0 ? 0 : 1;
        // This is app.ui.listeners.TaskRunnable, not the same-package TaskRunnable that
        // openTableDialog uses.
        activity.runOnUiThread(new app.ui.listeners.TaskRunnable(reward, context, activity));
    }

    /** The same purchase result read as RewardData (DashBoard): both are the data object of the purchase reply. */
    public static void showPurchaseSuccess(Context context, Activity activity, RewardData rewardData) {
        // the reply's names (initgold, card1…) are not PlayerInfo2's: copied field by field
        PlayerInfo2 reward = new PlayerInfo2();
        // initgold maps to gold, promogold to bonusGold and vipgold to extraGold; gems and notes
        // follow the same init/vip/total pattern.
        reward.gold = rewardData.initGold;
        reward.bonusGold = rewardData.promoGold;
        reward.extraGold = rewardData.vipGold;
        reward.totalGold = rewardData.totalGold;
        reward.gems = rewardData.initGems;
        reward.extraGems = rewardData.vipGems;
        reward.totalGems = rewardData.totalGems;
        reward.notes = rewardData.initNotes;
        reward.extraNotes = rewardData.vipNotes;
        reward.totalNotes = rewardData.totalNotes;
        // card1 must be present: with it absent, getProduct() returns null and this list
        // constructor throws NullPointerException.
        reward.boosters = new ArrayList<>(rewardData.getProduct());
        // The converted record goes through the same path as an HPG reply, so rewardMode is set
        // the same way.
        showPlayerDialog(context, activity, reward);
    }

    /** A new boot table unlocked (UnlockSlot push): its data is the table. */
    public static void showSlotUnlock(Context context, Activity activity, JSONObject response) {
        try {
            // Gson fills PlayerLevelInfo by its annotated keys. A missing data key throws
            // JSONException, which is logged, and no dialog opens.
            PlayerLevelInfo table = new Gson().fromJson(response.getJSONObject("data").toString(), PlayerLevelInfo.class);
            activity.runOnUiThread(new app.ui.listeners.TaskRunnable(context, activity, table));
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(context, ">>SOCKET ", "UnlockSlotDialog", e);
            e.printStackTrace();
        }
    }

    /**
     * Plain alias of showSlotUnlock.
     */
    public static void showRewardPopup(Context context, Activity activity, JSONObject response) {
        showSlotUnlock(context, activity, response);
    }

    /**
     * The booster of a screen: activate it when owned, otherwise make it from stones (ActionClickListener3
     * boosterAction on boosterData). Runs on the UI thread (TaskRunnable kind 0).
     */
    public static void showBoosterDialog(Context context, Activity activity, int type, String couponKey) {
        // Cleared first, so a key that is not found leaves null instead of the previous booster.
        boosterData = null;
        // Linear search of DashBoard.playerCards by name; the first match wins.
        for (int i = 0; i < DashBoard.playerCards.size(); i++) {
            if (couponKey.equals(DashBoard.playerCards.get(i).getName())) {
                boosterData = DashBoard.playerCards.get(i);
                break;
            }
        }
        if (boosterData == null) {
            // For an unknown key, the generic alert runs on currentActivity3, not on the activity
            // passed in.
            showAlertDialog("Alert!!!", "This Booster is not available now.", "OK", "");
            return;
        }
        boosterDialog = new Dialog(context, R.style.DialogTheme);
        // Recorded under both fields, so code that uses the generic dialog handle reaches this
        // dialog too.
        dialog = boosterDialog;
        boosterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        boosterDialog.setContentView(R.layout.booster_dialog);
        boosterDialog.setCancelable(false);
        boosterDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // The activity this dialog belongs to is recorded for later dismissal.
        currentActivity2 = activity;

        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) boosterDialog.findViewById(R.id.booster_bg).getLayoutParams();
        // Widths are scaled with screenScaler.scaleX; heights and square sizes with scaleWidth
        // (screen height / 720).
        bgParams.width = screenScaler.scaleX(730);
        bgParams.height = scaleWidth(431);

        TextView title = boosterDialog.findViewById(R.id.booster_title);
        ((RelativeLayout.LayoutParams) title.getLayoutParams()).topMargin = scaleWidth(10);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(40.0f));
        title.setTypeface(FontHolder.boldTypeface);
        // Falls back to "Booster" when the card has no title.
        title.setText(boosterData.getTitle() != null ? boosterData.getTitle() : "Booster");

        ImageView close = boosterDialog.findViewById(R.id.booster_close);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) close.getLayoutParams();
        closeParams.width = scaleWidth(60);
        closeParams.height = scaleWidth(60);
        closeParams.topMargin = scaleWidth(8);
        closeParams.rightMargin = screenScaler.scaleX(10);

        ImageView icon = boosterDialog.findViewById(R.id.booster_icon);
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
        iconParams.width = scaleWidth(150);
        iconParams.height = scaleWidth(150);
        // The icon drawable is named after the coupon key plus "_big". If none exists,
        // getIdentifier gives 0 and setBackgroundResource(0) leaves no background.
        icon.setBackgroundResource(context.getResources().getIdentifier(couponKey + "_big", "drawable", context.getPackageName()));

        TextView description = boosterDialog.findViewById(R.id.booster_desc);
        ((LinearLayout.LayoutParams) description.getLayoutParams()).leftMargin = screenScaler.scaleX(20);
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(26.0f));
        description.setTypeface(FontHolder.boldTypeface);
        description.setText(boosterData.getDescription());

        TextView count = boosterDialog.findViewById(R.id.booster_count);
        count.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(26.0f));
        count.setTypeface(FontHolder.boldTypeface);
        count.setText("x " + boosterData.getCount());

        // the stone price: red, green, blue
        int[] costs = {boosterData.getFirstStoneCost(), boosterData.getSecondStoneCost(), boosterData.getThirdStoneCost()};
        for (int i = 0; i < 3; i++) {
            // The views booster_stone1 to booster_stone3 are found by building their id names.
            // stoneLabels keeps referring to this dialog's views afterwards.
            stoneLabels[i] = (TextView) boosterDialog.findViewById(context.getResources().getIdentifier("booster_stone" + (i + 1), "id", context.getPackageName()));
            stoneLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(26.0f));
            stoneLabels[i].setTypeface(FontHolder.boldTypeface);
            stoneLabels[i].setText(String.valueOf(costs[i]));
        }
        // Stone prices show only when none is owned: count 0 shows them with "Make", while count 2
        // hides them and shows "Activate".
        boosterDialog.findViewById(R.id.booster_stone_lin).setVisibility(boosterData.getCount() > 0 ? View.GONE : View.VISIBLE);

        TextView activate = boosterDialog.findViewById(R.id.booster_activate);
        LinearLayout.LayoutParams activateParams = (LinearLayout.LayoutParams) activate.getLayoutParams();
        activateParams.width = screenScaler.scaleX(190);
        activateParams.height = scaleWidth(72);
        activateParams.topMargin = scaleWidth(10);
        activate.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(30.0f));
        activate.setTypeface(FontHolder.boldTypeface);
        activate.setPadding(0, 0, 0, scaleWidth(8));
        activate.setText(boosterData.getCount() > 0 ? "Activate" : "Make");
        // The shared listener acts on boosterData, so boosterData must still hold this card when
        // the button is tapped.
        activate.setOnClickListener(ActionClickListener3.boosterAction);
        close.setOnClickListener(new HubClickListener(HubClickListener.CLOSE_BOOSTER));

        PreferenceManager.showDialog(boosterDialog);
    }

    /** The emoji / sound packs dialog (GEF reply while on DashBoard): data is the list of packs. */
    public static void showBoosters(String response, DashBoard board) {
        try {
            // data must be an array. An object or a missing key throws before any dialog is made,
            // so emojiDialog keeps its previous value.
            JSONArray items = new JSONObject(response).getJSONArray("data");
            emojiDialog = new Dialog(board, R.style.DialogTheme);
            emojiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            emojiDialog.setContentView(R.layout.emoji_sound_dialog);
            emojiDialog.setCancelable(false);
            emojiDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

            FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) emojiDialog.findViewById(R.id.emoji_bg).getLayoutParams();
            bgParams.width = screenScaler.scaleX(1000);
            bgParams.height = scaleWidth(560);

            TextView title = emojiDialog.findViewById(R.id.emoji_title);
            ((RelativeLayout.LayoutParams) title.getLayoutParams()).topMargin = scaleWidth(10);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(40.0f));
            title.setTypeface(FontHolder.boldTypeface);

            ImageView close = emojiDialog.findViewById(R.id.emoji_close);
            RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) close.getLayoutParams();
            closeParams.width = scaleWidth(60);
            closeParams.height = scaleWidth(60);
            closeParams.topMargin = scaleWidth(8);
            closeParams.rightMargin = screenScaler.scaleX(10);
            close.setOnClickListener(new HubClickListener(HubClickListener.CLOSE_EMOJI));

            RecyclerView recycler = emojiDialog.findViewById(R.id.emoji_recycle);
            ((RelativeLayout.LayoutParams) recycler.getLayoutParams()).topMargin = scaleWidth(20);
            recycler.setLayoutManager(new LinearLayoutManager(board, LinearLayoutManager.HORIZONTAL, false));
            // The adapter gets the packs array directly, in server order, laid out as one
            // horizontal row.
            recycler.setAdapter(new EmojiSoundAdapter(board, items, true));

            PreferenceManager.showDialog(emojiDialog);
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(board, ">>SOCKET ", "EmojiDialog", e);
            e.printStackTrace();
        }
    }

    // ---- theme dialog ----

    private static ArrayList<ThemeModel> readThemes(String response) throws JSONException {
        // themedata is an array of arrays. The groups are flattened in order, so [[a,b],[c]]
        // becomes [a,b,c].
        JSONObject data = new JSONObject(response).getJSONObject("data");
        List<List<ThemeModel>> groups = new Gson().fromJson(data.getJSONArray("themedata").toString(),
                new TypeToken<List<List<ThemeModel>>>() {}.getType());
        ArrayList<ThemeModel> themes = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            themes.addAll(groups.get(i));
        }
        return themes;
    }

    /** Asks Play for the prices of the themes; PurchaseListTask kind 4 then fills the list. */
    private static void queryThemePrices(Activity activity) {
        // Without a billing client, the list is filled at once with no prices through the same
        // task kind 4.
        if (DashBoard.billingClient == null) {
            activity.runOnUiThread(new PurchaseListTask(new ArrayList<ProductDetails>(), 4));
            return;
        }
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (int i = 0; i < themeList.size(); i++) {
            // One in-app product per theme, in themeList order, using each theme's buytheme inapp
            // id.
            QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
            product.setProductId(themeList.get(i).getBuytheme().getInapp());
            product.setProductType(BillingClient.ProductType.INAPP);
            products.add(product.build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        // The product details, possibly an empty list, are handed to the UI thread through
        // runOnUiThread before the list is filled.
        DashBoard.billingClient.queryProductDetailsAsync(params, (result, details) ->
                activity.runOnUiThread(new PurchaseListTask(details, 4)));
    }

    /** The theme store as a dialog over DashBoard (GTD reply); the same layout as the ThemeStore screen. */
    public static void showThemeStore(String response, DashBoard board) {
        try {
            // A bad reply is logged and no dialog opens; themeList then keeps its previous list.
            themeList = readThemes(response);
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(board, ">>SOCKET ", "ThemeDialog", e);
            e.printStackTrace();
            return;
        }
        // Cleared so that prices from an earlier opening do not carry over.
        purchaseDetails = new ArrayList<>();
        themeDialog = new Dialog(board, R.style.DialogTheme);
        themeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        themeDialog.setContentView(R.layout.theme_store);
        themeDialog.setCancelable(false);
        themeDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        TextView header = themeDialog.findViewById(R.id.screen_header);
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
        headerParams.width = screenScaler.scaleX(701);
        headerParams.height = scaleWidth(74);
        headerParams.topMargin = scaleWidth(20);
        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(40.0f));
        header.setTypeface(FontHolder.boldTypeface);

        ImageView close = themeDialog.findViewById(R.id.screen_close);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) close.getLayoutParams();
        closeParams.width = scaleWidth(88);
        closeParams.height = scaleWidth(88);
        closeParams.topMargin = scaleWidth(10);
        closeParams.rightMargin = scaleWidth(10);
        close.setOnClickListener(new HubClickListener(HubClickListener.CLOSE_THEMES));
        // The help button of the shared layout is hidden in this dialog version.
        themeDialog.findViewById(R.id.help).setVisibility(View.GONE);

        TextView notes = themeDialog.findViewById(R.id.notes_text);
        notes.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(18.0f));
        notes.setTypeface(FontHolder.boldTypeface);
        // Shows the stored notes balance, formatted.
        notes.setText(PreferenceManager.formatNumber(PreferenceManager.getNotes()));

        cardRecycler = themeDialog.findViewById(R.id.theme_recycle);

        themePreview = themeDialog.findViewById(R.id.preview_theme_frm);
        bottomPanel = themePreview;
        // Tapping the preview frame and tapping its close button run the same CLOSE_PREVIEW
        // action.
        themePreview.setOnClickListener(new HubClickListener(HubClickListener.CLOSE_PREVIEW));
        ImageView previewClose = themeDialog.findViewById(R.id.preview_theme_close);
        LinearLayout.LayoutParams previewCloseParams = (LinearLayout.LayoutParams) previewClose.getLayoutParams();
        previewCloseParams.width = previewCloseParams.height = scaleWidth(88);
        previewCloseParams.topMargin = scaleWidth(20);
        previewCloseParams.rightMargin = screenScaler.scaleX(20);
        previewClose.setOnClickListener(new HubClickListener(HubClickListener.CLOSE_PREVIEW));

        previewThemeName = themeDialog.findViewById(R.id.preview_theme_name);
        ((LinearLayout.LayoutParams) previewThemeName.getLayoutParams()).topMargin = scaleWidth(-60);
        previewThemeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(44.0f));
        previewThemeName.setTypeface(FontHolder.boldTypeface);

        avatarView = themeDialog.findViewById(R.id.preview_theme_img);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
        imageParams.width = screenScaler.scaleX(846);
        imageParams.height = scaleWidth(482);
        imageParams.topMargin = scaleWidth(10);
        imageParams.bottomMargin = scaleWidth(20);

        previewBuyButton = themeDialog.findViewById(R.id.preview_theme_buy_btn);
        LinearLayout.LayoutParams buyParams = (LinearLayout.LayoutParams) previewBuyButton.getLayoutParams();
        buyParams.width = screenScaler.scaleX(210);
        buyParams.height = scaleWidth(78);
        buyParams.rightMargin = screenScaler.scaleX(125);
        previewBuyButton.setOnClickListener(new HubClickListener(HubClickListener.BUY_THEME));

        iconView = themeDialog.findViewById(R.id.preview_note_img);
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
        iconParams.width = scaleWidth(48);
        iconParams.height = scaleWidth(35);
        iconParams.rightMargin = screenScaler.scaleX(10);

        previewPayNote = themeDialog.findViewById(R.id.preview_pay_note);
        previewPayNote.setTypeface(FontHolder.boldTypeface);
        previewPayNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(26.0f));
        messageText = themeDialog.findViewById(R.id.preview_use_txt);
        ((LinearLayout.LayoutParams) messageText.getLayoutParams()).bottomMargin = scaleWidth(5);
        messageText.setTypeface(FontHolder.boldTypeface);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(20.0f));

        LinearLayout priceLayout = themeDialog.findViewById(R.id.preview_price_lin);
        LinearLayout.LayoutParams priceParams = (LinearLayout.LayoutParams) priceLayout.getLayoutParams();
        priceParams.width = screenScaler.scaleX(210);
        priceParams.height = scaleWidth(78);
        priceLayout.setOnClickListener(new HubClickListener(HubClickListener.PAY_THEME));
        previewPriceText = themeDialog.findViewById(R.id.preview_price_theme);
        previewPriceText.setTypeface(FontHolder.boldTypeface);
        previewPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(30.0f));
        TextView priceUse = themeDialog.findViewById(R.id.preview_price_theme_use);
        priceUse.setPadding(0, 0, 0, scaleWidth(10));
        priceUse.setTypeface(FontHolder.boldTypeface);
        priceUse.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(20.0f));

        bottomLayout = themeDialog.findViewById(R.id.preview_theme_buy_lin);
        centerPanel = themeDialog.findViewById(R.id.theme_free_lin);
        LinearLayout videoLayout = themeDialog.findViewById(R.id.video_theme_lin);
        LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
        videoParams.width = screenScaler.scaleX(210);
        videoParams.height = scaleWidth(78);
        videoParams.leftMargin = screenScaler.scaleX(20);
        videoLayout.setOnClickListener(new HubClickListener(HubClickListener.DEMO_THEME));
        TextView demo = themeDialog.findViewById(R.id.demo_txt);
        demo.setPadding(0, 0, 0, scaleWidth(5));
        demo.setTypeface(FontHolder.boldTypeface);
        demo.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(32.0f));
        TextView videoText = themeDialog.findViewById(R.id.video_txt);
        videoText.setTypeface(FontHolder.boldTypeface);
        videoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(44.0f));

        PreferenceManager.showDialog(themeDialog);
        // Prices are requested only after the dialog shows; the list fills in when
        // PurchaseListTask runs.
        queryThemePrices(board);
    }

    /** New theme list (PTHEME reply) while the theme dialog is open. */
    public static void updateThemes(String response) {
        try {
            themeList = readThemes(response);
            // The adapter is given the themeList object itself, so later in-place changes to its
            // items show in the adapter.
            boardView.themes = themeList;
            boardView.notifyDataSetChanged();
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(appContext, ">>SOCKET ", "UpdateThemes", e);
            e.printStackTrace();
        }
    }

    /** One theme expired or was selected: its purchase and selection flags change. */
    public static void updateSelectedTheme(JSONObject response) throws JSONException {
        // Matched by name: only the first theme with that name changes, and a name not in the list
        // changes nothing. Errors are thrown to the caller, whereas updateThemes logs its own.
        ThemeModel changed = new Gson().fromJson(response.getJSONObject("data").toString(), ThemeModel.class);
        for (int i = 0; i < themeList.size(); i++) {
            if (themeList.get(i).getName().equals(changed.getName())) {
                themeList.get(i).setIspurchase(changed.getIspurchase());
                themeList.get(i).setIsselect(changed.getIsselect());
                if (boardView != null) {
                    // Redraws only that row; this relies on the adapter's list being themeList,
                    // which updateThemes sets.
                    boardView.notifyItemChanged(i);
                }
                break;
            }
        }
    }
}
