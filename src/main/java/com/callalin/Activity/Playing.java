package com.callalin.Activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cyranix.anim.UiRunnable;
import app.model.BuddyInfo;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.list.AdapterItemGift2;
import app.ui.list.EmojiAdapter;
import app.ui.list.MessageAdapter;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.DealAnimationListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.EmojiTabClickListener;
import app.ui.listeners.OneTapToggleListener;
import app.ui.listeners.PlayingAnimationListener;
import app.ui.listeners.PlayingBubbleTimer;
import app.ui.listeners.PlayingClickListener;
import app.ui.listeners.PlayingClickListener2;
import app.ui.listeners.PlayingCountdownTimer;
import app.ui.listeners.PlayingCountdownTimer2;
import app.ui.listeners.PlayingFinishTask;
import app.ui.listeners.PlayingSwitchListener;
import app.ui.listeners.PlayingTask;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.Glide;
import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The card table: four seats (this player at the bottom, then right, top and left in playing order), 13 cards each,
 * spades trump. The server's table events come through the hub (app.socket.DialogUtils) to gameHandler: the join
 * (1004, the table also in AppState.tableJson), a seat taken (1003), the deal (1005), this player's turn (1006, with
 * the hub's 25 s timer that ends in 1059), bids (1007), thrown cards (1008, the card that ends a trick names its
 * winner), the round's scores (1105), the result (1012, handed to ResultScreen as 1009), leaving (1010) and the
 * table chat (1013).
 */
public class Playing extends Activity {

    /**
     * This handler is static. onCreate replaces it, and cleanUp removes its pending posts and sets
     * it to null, so delayed code checks it for null.
     */
    public static Handler gameHandler;
    /** the table id ("" when no table is joined) */
    public static String gameId = "";
    public static String gameMode = "SOLO";
    /** boot value and gem fee of the table */
    public static long bidValue;
    public static long gemsValue;
    public static boolean privateTable;
    /** the login's isnewVersion (DashBoard): the invite to the table (ITP) is sent from a current version only */
    public static boolean isNewVersion;
    /** this player's seat (0-3) */
    public static int selfSeat;
    /** the player a gift goes to */
    public static String receiverId = "";
    public static boolean skipTurnTimer;

    // ---- table views; per screen position: 0 this player, 1 right, 2 top, 3 left ----
    public View tableLayout;
    public View sidePanelLeft, sidePanelTop, sidePanelRight;
    public View dealerIconSelf, dealerIconRight, dealerIconTop, dealerIconLeft;
    public ImageView[] seatImages = new ImageView[4];
    public TextView[] seatNames = new TextView[4];
    public TextView[] seatScores = new TextView[4];
    public TextView[] chatBubbles = new TextView[4];
    public ImageView[] seatEmojis = new ImageView[4];
    public ImageView[] thrownCards = new ImageView[4];
    /** the hand: 13 card views, a tap selects, a second tap throws (PlayingClickListener 0) */
    public View[] bottomCardViews = new View[13];
    /** the hand's layout; it shows with the animation that ends the deal (UiRunnable DEAL_ANIM_END) */
    public View isTimerRunning;
    /** the deck in the middle while the cards are dealt, and the 14 back cards that fly out of it */
    public View popupFrame;
    public View playerImage;
    public ImageView[] handCardImages = new ImageView[14];
    public View hammerPreloader;
    public Animation rotateAnimation;
    public View waitingView;
    public View turnTimerView;
    public View timerPanel;
    public TextView timerText;
    public View bidLayer;
    public TextView[] bidButtons = new TextView[13];
    public TextView chipsText;
    /** gems */
    public TextView bottomLeftLabel;
    public TextView betValue;
    public TextView roundText;
    /** the tabs of the chat dialog */
    public FrameLayout[] chatFrames = new FrameLayout[5];
    /** the values of the table info dialog (PlayingClickListener 1) */
    public TextView[] overlayLabels = new TextView[4];

    // ---- views, dialogs and data of listeners this table does not start (pot animations, booster and
    // coupon timers, the in-game notes store) ----
    public View firstSeatImage, fourthSeatImage, bottomCenterIcon, bonusIcon;
    public View[] cardsSelf;
    public View centerPotAnimFrame, chipsAnimFrame, avatarIcon;
    public View[] quickIcons;
    public View coinImage, converterLabel, dailySpinLayout, playingStore;
    public TextView coinLabel, couponTimer;
    public View bottomLeftIcon, hintImage2, effectImageC, bidFrame;
    public TextView[] priceTexts;
    public MediaPlayer backgroundPlayer;
    public Dialog bidDialog, waitingDialog;
    public long winningLabel;
    public String tournamentData = "";
    public String chestData = "";
    public String zoneName = "";
    public List<ProductDetails> productDetailsList = new ArrayList<>();
    public List<StoreItem> inAppItems = new ArrayList<>();
    /**
     * This initializer must stay below inAppItems. Field initializers run top to bottom, so moving
     * it higher would hand over null.
     */
    public BillingManager billingManager = new BillingManager(this, inAppItems);

    // ---- dialogs ----
    /** the table info dialog (PlayingClickListener 1 builds it) */
    public Dialog exitDialog;
    /** the table menu: info, new table, leave, sound, vibrate, one tap */
    public Dialog waitDialog;
    /** the scores after each round */
    public Dialog resultDialog;
    public Dialog alertDialog;
    public Dialog chatDialog;
    public Dialog giftDialog;

    // ---- state ----
    /** this player may throw now (a tap on a card counts) */
    public boolean cardsReset;
    /** seated at a table: the leave button works */
    public boolean canAct;
    /** this player bids now (the bid buttons count) */
    public boolean bidPhase;
    /** the hand is in play (the bids are over) */
    public boolean bottomEnabled;
    public boolean isWaiting;
    /** the one-tap throw setting, shown in the table info */
    public boolean isSingleClickShown;
    public boolean skipAnimation;
    public boolean timerState;
    /**
     * -1 means no card is selected. The selected card is drawn raised in updateCardHighlights.
     */
    public int selectedCardIndex = -1;
    /** the chat dialog's tab: 0 quick messages, 1-3 emoji packs, 4 sounds */
    public int emoteCount;
    public int dealerIndex;
    /**
     * These are the seat indices at screen positions 1-3. setTable recomputes them from selfSeat.
     */
    public int rightSeat = 1, topSeat = 2, leftSeat = 3;
    /** seats taken */
    public int maxPlayers;
    /** rounds of the game */
    public int maxScore = 5;
    /** 0 while a game runs at the table, 1 once it is over or left */
    public int gameState2 = 1;
    /**
     * lastEventTime is reset to 0 whenever the chat dialog opens.
     */
    public long lastEventTime, lastClickTime;
    /** this player's cards, in the order of bottomCardViews */
    public List<String> handCards2 = new ArrayList<>();
    /** the emoji packs of the chat dialog: {level, lefttime, gf [ {}, {minutes, notes} ]} */
    public JSONArray lockStates = new JSONArray();
    public List<BuddyInfo> gifts = new ArrayList<>();
    public CountDownTimer turnTimer;
    public TimerHelper timerHelper = new TimerHelper();
    public int round;
    /** per seat index */
    public String[] seatUids = {"", "", "", ""};
    public String[] seatNameTexts = {"", "", "", ""};
    /**
     * bids and tricksWon are reset on every deal; totals and roundPoints are reset on every join.
     */
    public int[] bids = new int[4];
    public int[] tricksWon = new int[4];
    /**
     * There is one array per finished round, indexed by seat, with points in tenths.
     */
    public List<int[]> roundPoints = new ArrayList<>();
    public int[] totals = new int[4];
    /** the suit led in the trick under way, cards in it, and a trick waiting to be collected */
    public String ledSuit;
    public int trickCount;
    public boolean pendingClear;
    /**
     * Every finished trick gets a new number, so a delayed collection of an older trick can tell
     * it is stale.
     */
    public int trickNo;

    public SoundManager gameController;
    public LoadingDialog gameSession;
    public AppState settings = AppState.getInstance();

    /** the end of the turn timer's count (PlayingCountdownTimer2): the ring leaves the seat */
    public class TimerHelper {
        /**
         * This leaves timerState true, as endTurn does; true means no turn count is on screen.
         */
        public void onTimerFinished() {
            turnTimerView.setVisibility(View.GONE);
            timerState = true;
        }
    }

    /** a product of a screen's notes store: its Play product id and the zone it is sold in */
    public static class StoreItem {
        @SerializedName("productId")
        public String productId;
        @SerializedName("zoneName")
        public String zoneName;

        public String getProductId() {
            return productId;
        }

        public String getZoneName() {
            return zoneName;
        }
    }

    /** Queries the Play details of a screen's store products; the answer goes to the screen's UiRunnable. */
    public static class BillingManager implements ProductDetailsResponseListener {
        public final Activity screen;
        public final List<StoreItem> items;

        public BillingManager(Activity screen, List<StoreItem> items) {
            this.screen = screen;
            this.items = items;
        }

        public void retryQuery() {
            // Without a billing client or any product, nothing is queried and no answer will come.
            if (DashBoard.billingClient == null || items.isEmpty()) {
                return;
            }
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            for (StoreItem item : items) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductType("inapp")
                        .setProductId(item.getProductId()).build());
            }
            DashBoard.billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(products).build(), this);
        }

        @Override
        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
            // The owner must be a Playing or a ResultScreen; any other Activity fails the cast
            // below.
            if (screen instanceof Playing) {
                // The answer goes through runOnUiThread, so the views are touched on the main
                // thread whichever thread delivers it.
                screen.runOnUiThread(new UiRunnable((Playing) screen, list));
            } else {
                screen.runOnUiThread(new UiRunnable((ResultScreen) screen, list));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        // From here on every uncaught exception in the process goes to CrashHandler, not only this
        // screen's.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        new FontHolder(this);
        gameController = SoundManager.getInstance(this);
        gameSession = new LoadingDialog(this);
        gameHandler = new Handler(new ActivityMessageHandler(this));
        AppState.gameStarted = true;
        isNewVersion = DashBoard.isNewVersion;

        tableLayout = findViewById(R.id.table_layout);
        View[] panels = new View[4];
        View[] dealers = new View[4];
        // Layout ids are numbered from 1: seat_panel1 to seat_panel4 are screen positions 0 to 3.
        for (int i = 0; i < 4; i++) {
            panels[i] = findViewById(id("seat_panel", i + 1));
            dealers[i] = findViewById(id("dealer_icon", i + 1));
            seatImages[i] = findViewById(id("seat_img", i + 1));
            seatNames[i] = findViewById(id("seat_name", i + 1));
            seatScores[i] = findViewById(id("seat_score", i + 1));
            chatBubbles[i] = findViewById(id("seat_chat", i + 1));
            seatEmojis[i] = findViewById(id("seat_emoji", i + 1));
            thrownCards[i] = findViewById(id("throw_card", i + 1));
            seatNames[i].setTypeface(FontHolder.boldTypeface);
            // The player's own avatar at position 0 gets no tap listener, so there is no gift to
            // oneself.
            if (i != 0) {
                seatImages[i].setOnClickListener(new SeatClick(i));
            }
        }
        // panels[0], this player's panel, is looked up but not kept.
        sidePanelRight = panels[1];
        sidePanelTop = panels[2];
        sidePanelLeft = panels[3];
        dealerIconSelf = dealers[0];
        dealerIconRight = dealers[1];
        dealerIconTop = dealers[2];
        dealerIconLeft = dealers[3];
        isTimerRunning = findViewById(R.id.hand_layout);
        for (int i = 0; i < bottomCardViews.length; i++) {
            bottomCardViews[i] = findViewById(id("hand_card", i + 1));
            bottomCardViews[i].setOnClickListener(new PlayingClickListener(this, 0));
        }
        popupFrame = findViewById(R.id.popup_frame);
        playerImage = findViewById(R.id.deal_deck);
        for (int i = 0; i < handCardImages.length; i++) {
            handCardImages[i] = findViewById(id("deal_card", i + 1));
        }
        hammerPreloader = findViewById(R.id.hammer_preloader);
        // The preloader spins around its centre at 800 ms per turn, with no end, until
        // clearAnimation stops it.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        waitingView = findViewById(R.id.waiting_view);
        turnTimerView = findViewById(R.id.turn_timer_view);
        timerPanel = findViewById(R.id.timer_panel);
        timerText = findViewById(R.id.timer_text);
        bidLayer = findViewById(R.id.bid_layer);
        for (int i = 0; i < bidButtons.length; i++) {
            bidButtons[i] = findViewById(id("bid", i + 1));
            // Button i shows and sends i + 1, so bids run from 1 to 13 and there is no button for
            // 0.
            bidButtons[i].setText(String.valueOf(i + 1));
            bidButtons[i].setOnClickListener(new PlayingClickListener2(this, i + 1, 0));
        }
        chipsText = findViewById(R.id.chips_text);
        bottomLeftLabel = findViewById(R.id.gems_text);
        betValue = findViewById(R.id.bet_value);
        roundText = findViewById(R.id.round_text);
        findViewById(R.id.menu_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
        findViewById(R.id.chat_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChatDialog();
            }
        });
        chipsText.setText(PreferenceManager.formatAmount(PreferenceManager.getGold()));
        bottomLeftLabel.setText(PreferenceManager.formatAmount(PreferenceManager.getGems()));
        // "" means no table is stored. A snapshot that fails to parse is logged, and the table
        // stays empty.
        if (!AppState.tableJson.equals("")) {
            try {
                setTable(new JSONObject(AppState.tableJson));
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(this, ">>>PLAYING ", "Oncreate-Table", e);
                e.printStackTrace();
            }
        }
    }

    private int id(String name, int n) {
        // getIdentifier gives 0 when the package has no id of that name.
        return getResources().getIdentifier(name + n, "id", getPackageName());
    }

    /** the screen position (0 this player, 1 right, 2 top, 3 left) of a seat */
    public int positionOf(int seat) {
        // Adding 4 keeps the value non-negative, because Java's % keeps the sign of a negative
        // left side. With selfSeat 2, seat 0 gives (0 - 2 + 4) % 4 = 2, the top.
        return (seat - selfSeat + 4) % 4;
    }

    /** The message handler of the table (ActivityMessageHandler kind 13). */
    public static boolean processMessage(Playing playing, Message msg) {
        try {
            // A JSON error in any case is logged with "Handler-" plus the code and is not
            // rethrown. The method always returns false.
            switch (msg.what) {
                case DialogUtils.PLAYING_JOIN:
                    playing.onJoin(new JSONObject(msg.obj.toString()).getJSONObject("data"));
                    break;
                case DialogUtils.PLAYING_SEAT:
                    playing.onSeat(new JSONObject(msg.obj.toString()).getJSONObject("data"));
                    break;
                case DialogUtils.PLAYING_DEAL:
                    playing.onDeal(new JSONObject(msg.obj.toString()).getJSONObject("data"));
                    break;
                case DialogUtils.PLAYING_TURN:
                    playing.onTurn(new JSONObject(msg.obj.toString()).getJSONObject("data"));
                    break;
                case DialogUtils.PLAYING_BID:
                    playing.onBid(new JSONObject(msg.obj.toString()).getJSONObject("data"));
                    break;
                case DialogUtils.PLAYING_CARD:
                    playing.onCard(new JSONObject(msg.obj.toString()).getJSONObject("data"));
                    break;
                case DialogUtils.PLAYING_ROUND:
                    playing.onRoundScore(new JSONObject(msg.obj.toString()).getJSONObject("data"));
                    break;
                case DialogUtils.PLAYING_RESULT:
                    playing.onWinner(new JSONObject(msg.obj.toString()).getJSONObject("data"));
                    break;
                case DialogUtils.PLAYING_LEAVE:
                    playing.onLeave(new JSONObject(msg.obj.toString()).getJSONObject("data"));
                    break;
                case DialogUtils.PLAYING_CHAT:
                    // Chat alone gets the whole envelope, because onChat needs its "en" as well as
                    // "data".
                    playing.onChat(new JSONObject(msg.obj.toString()));
                    break;
                case DialogUtils.PLAYING_TURN_TIMEOUT:
                    playing.onTurnTimeout();
                    break;
                case 1117:
                    // the result screen steps aside after its ad: the next game starts in 3 s
                    new PlayingCountdownTimer(playing, 3000, 1000).start();
                    break;
                case 1043:
                    // finish() runs cleanUp, so the handler and the stored table go with it.
                    playing.finish();
                    break;
                case 1069:
                    playing.gameSession.show();
                    playing.gameSession.setMessage("Please Wait...");
                    break;
                case 1102:
                    if (playing.chatDialog != null && playing.chatDialog.isShowing()) {
                        playing.chatDialog.dismiss();
                    }
                    break;
                case 1014: {
                    long gold = new JSONObject(msg.obj.toString()).getJSONObject("data").getLong("gold");
                    PreferenceManager.setGold(gold);
                    playing.chipsText.setText(PreferenceManager.formatAmount(gold));
                    break;
                }
                case 1039: {
                    long gems = new JSONObject(msg.obj.toString()).getJSONObject("data").getLong("gems");
                    PreferenceManager.setGems(gems);
                    playing.bottomLeftLabel.setText(PreferenceManager.formatAmount(gems));
                    break;
                }
                case 1045:
                    // an error reply: the thrown card went back, the hand plays again
                    playing.hideLoader();
                    playing.hammerPreloader.clearAnimation();
                    playing.hammerPreloader.setVisibility(View.GONE);
                    playing.updateCardHighlights(playing.handCards2);
                    break;
                case 1042:
                case 1047:
                case 1154:
                    playing.hideLoader();
                    break;
                case 1064:
                    playing.gameSession.show();
                    playing.gameSession.setMessage("Reconnecting...");
                    break;
                case 1091:
                    playing.hideLoader();
                    playing.showAlertDialog(playing.getString(R.string.error), playing.getString(R.string.bug_msg), "OK");
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(playing, ">>>PLAYING ", "Handler-" + msg.what, e);
            e.printStackTrace();
        }
        return false;
    }

    /** The table snapshot: id, boot value, mode, rounds and the seats (pi, {} for an empty one). */
    public void setTable(JSONObject table) throws JSONException {
        // gameId and AppState.lastRoomId are set together here; cleanUp clears both.
        gameId = table.getString("_id");
        AppState.lastRoomId = gameId;
        bidValue = table.getLong("bv");
        gemsValue = table.optLong("gems");
        gameMode = table.optString("mode", "SOLO");
        // The default is 5 rounds; a deal carrying "rounds" overrides it.
        maxScore = table.optInt("round", 5);
        privateTable = table.optInt("private") == 1;
        if (table.has("emoji")) {
            lockStates = table.getJSONArray("emoji");
        }
        if (table.has("gifts")) {
            gifts = new Gson().fromJson(table.getJSONArray("gifts").toString(), new TypeToken<List<BuddyInfo>>() {
            }.getType());
        }
        // If the user's uid is in no seat, selfSeat keeps its previous value.
        JSONArray seats = table.getJSONArray("pi");
        for (int i = 0; i < seats.length(); i++) {
            if (seats.getJSONObject(i).optString("uid").equals(PreferenceManager.getUserId())) {
                selfSeat = i;
            }
        }
        // These are set before showSeat, whose positionOf depends on selfSeat.
        rightSeat = (selfSeat + 1) % 4;
        topSeat = (selfSeat + 2) % 4;
        leftSeat = (selfSeat + 3) % 4;
        // The count starts again: showSeat adds one for each seat that has a uid.
        maxPlayers = 0;
        for (int i = 0; i < seats.length(); i++) {
            showSeat(i, seats.getJSONObject(i));
        }
        betValue.setText(PreferenceManager.formatAmount(bidValue));
        // The waiting view stays up until all four seats are taken.
        waitingView.setVisibility(maxPlayers < 4 ? View.VISIBLE : View.GONE);
        isWaiting = maxPlayers < 4;
    }

    /** One seat: name and avatar, or empty. */
    public void showSeat(int seat, JSONObject player) {
        // Data arrays are indexed by seat, views by screen position.
        int pos = positionOf(seat);
        seatUids[seat] = player.optString("uid");
        seatNameTexts[seat] = player.optString("pn");
        // A missing uid reads as "" through optString. The seat is shown empty and is not counted.
        if (seatUids[seat].equals("")) {
            seatNames[pos].setText("");
            seatScores[pos].setText("");
            seatImages[pos].setImageResource(0);
            return;
        }
        maxPlayers++;
        seatNames[pos].setText(seatNameTexts[seat]);
        seatScores[pos].setText("");
        Glide.with(getApplicationContext()).load(AppState.resolveUrl(player.optString("pp"))).into(seatImages[pos]);
    }

    /**
     * 1004: joined a table (or the next game on it): the seats; alone at it, ask for players (PlayingTask 0) when no
     * other player (Live Tables, an invited friend) took a seat in the time the table waits.
     */
    public void onJoin(JSONObject data) throws JSONException {
        // A result screen that is still open is sent 1043 before the new table is set up.
        if (ResultScreen.resultHandler != null) {
            ResultScreen.resultHandler.sendEmptyMessage(1043);
        }
        hideLoader();
        endTurn();
        if (DialogUtils.bidTimer != null) {
            DialogUtils.bidTimer.cancel();
        }
        gameState2 = 1;
        bidPhase = false;
        cardsReset = false;
        bottomEnabled = false;
        bidLayer.setVisibility(View.GONE);
        // The snapshot is stored so that a newly created screen can rebuild the table in onCreate.
        AppState.tableJson = data.getJSONObject("table").toString();
        setTable(data.getJSONObject("table"));
        canAct = true;
        round = 0;
        roundPoints.clear();
        totals = new int[4];
        handCards2.clear();
        updateCardHighlights(handCards2);
        clearTrick();
        for (View dealer : new View[] {dealerIconSelf, dealerIconRight, dealerIconTop, dealerIconLeft}) {
            dealer.setVisibility(View.INVISIBLE);
        }
        // The wait before asking for players is 10 000 ms, and only a player alone at the table
        // asks.
        if (maxPlayers == 1) {
            gameHandler.postDelayed(new PlayingTask(this, 0), 10000L);
        }
    }

    /** 1003: a player took a seat. */
    public void onSeat(JSONObject data) throws JSONException {
        // The event must carry "si" along with the seat fields (uid, pn, pp) that showSeat reads.
        showSeat(data.getInt("si"), data);
        gameController.playJoinSound();
        waitingView.setVisibility(maxPlayers < 4 ? View.VISIBLE : View.GONE);
        isWaiting = maxPlayers < 4;
    }

    /** 1005: a new round, this player's 13 cards; UiRunnable shows the dealer and deals. */
    public void onDeal(JSONObject data) throws JSONException {
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        gameState2 = 0;
        round = data.getInt("round");
        // "rounds" is optional; without it the table's value stays.
        maxScore = data.optInt("rounds", maxScore);
        roundText.setText("Round " + round + "/" + maxScore);
        handCards2.clear();
        JSONArray cards = data.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            handCards2.add(cards.getString(i));
        }
        bids = new int[4];
        tricksWon = new int[4];
        for (TextView score : seatScores) {
            score.setText("");
        }
        clearTrick();
        cardsReset = false;
        bottomEnabled = false;
        bidPhase = false;
        selectedCardIndex = -1;
        // UiRunnable runs here directly on the handler's thread; it is not posted.
        new UiRunnable(this, data).run();
    }

    /** 1006: a seat's turn, shown by the ring at its seat; this player's own, to bid or to throw. */
    public void onTurn(JSONObject data) throws JSONException {
        // The ring shows for every seat. The sound and the input only follow for this player's own
        // turn, and "time" defaults to 25 s.
        showTurn(positionOf(data.getInt("si")), data.optInt("time", 25));
        if (data.getInt("si") != selfSeat) {
            return;
        }
        gameController.playUserTurn();
        // "bid" opens the bid buttons; any other turn type enables throwing.
        if (data.getString("t").equals("bid")) {
            bidPhase = true;
            bottomEnabled = false;
            bidLayer.setVisibility(View.VISIBLE);
            bidLayer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.transition_in));
        } else {
            bottomEnabled = true;
            // cardsReset must be true before the redraw, so that only the playable cards get
            // enabled.
            cardsReset = true;
            updateCardHighlights(handCards2);
        }
    }

    private void showTurn(int pos, int seconds) {
        View panel = seatImages[pos];
        // The ring is placed at the avatar's window position minus the table layout's window
        // position.
        turnTimerView.setX(getViewX(panel) - getViewX(tableLayout));
        turnTimerView.setY(getViewY(panel) - getViewY(tableLayout));
        turnTimerView.setVisibility(View.VISIBLE);
        timerPanel.setVisibility(View.VISIBLE);
        timerState = false;
        // Any earlier count is cancelled, so only one turn timer runs at a time.
        if (turnTimer != null) {
            turnTimer.cancel();
        }
        turnTimer = new PlayingCountdownTimer2(this, seconds * 1000L, 1000L).start();
    }

    private void endTurn() {
        if (turnTimer != null) {
            turnTimer.cancel();
        }
        timerPanel.setVisibility(View.GONE);
        turnTimerView.setVisibility(View.GONE);
        timerState = true;
    }

    /** 1007: a seat's bid. */
    public void onBid(JSONObject data) throws JSONException {
        int seat = data.getInt("si");
        // "si" is a seat index (0-3). The seat's label then reads tricks/bid, for example "2/4".
        bids[seat] = data.getInt("bid");
        showScore(seat);
        if (seat == selfSeat) {
            bidPhase = false;
            bidLayer.setVisibility(View.GONE);
            hideLoader();
            endTurn();
            if (DialogUtils.bidTimer != null) {
                DialogUtils.bidTimer.cancel();
            }
        }
    }

    private void showScore(int seat) {
        seatScores[positionOf(seat)].setText(tricksWon[seat] + "/" + bids[seat]);
    }

    /** 1008: a thrown card; the fourth of a trick names the winner (tw) and the tricks of every seat. */
    public void onCard(JSONObject data) throws JSONException {
        // If the next card arrives before the last trick's 800 + 300 ms collection is over, that
        // trick is cleared at once.
        if (pendingClear) {
            clearTrick();
        }
        int seat = data.getInt("si");
        String card = data.getString("c");
        int pos = positionOf(seat);
        if (trickCount == 0) {
            // The first character of a card string is its suit, and the first card of a trick sets
            // the led suit.
            ledSuit = card.substring(0, 1);
        }
        trickCount++;
        thrownCards[pos].setImageResource(DialogUtils.getCardDrawableId(card, this));
        thrownCards[pos].setVisibility(View.VISIBLE);
        // The card flies from the seat's avatar to its own place: it starts offset by the avatar's
        // window position minus its own, and ends at 0.
        TranslateAnimation in = new TranslateAnimation(getViewX(seatImages[pos]) - getViewX(thrownCards[pos]), 0f,
                getViewY(seatImages[pos]) - getViewY(thrownCards[pos]), 0f);
        in.setDuration(250);
        thrownCards[pos].startAnimation(in);
        gameController.play();
        if (seat == selfSeat) {
            // The card is removed by value, which drops the first equal string. A card not in the
            // hand leaves the hand unchanged.
            handCards2.remove(card);
            cardsReset = false;
            selectedCardIndex = -1;
            hammerPreloader.clearAnimation();
            hammerPreloader.setVisibility(View.GONE);
            endTurn();
            updateCardHighlights(handCards2);
        }
        // "tw" comes only with a trick's last card. "tricks" then holds four counts, in seat
        // order.
        if (data.has("tw")) {
            JSONArray tricks = data.getJSONArray("tricks");
            for (int i = 0; i < 4; i++) {
                tricksWon[i] = tricks.getInt(i);
                showScore(i);
            }
            pendingClear = true;
            trickCount = 0;
            ledSuit = null;
            // The trick's number is captured, so a collection still pending after a newer trick
            // starts does nothing.
            final int trick = ++trickNo;
            final int winner = positionOf(data.getInt("tw"));
            // The finished trick stays on the table for 800 ms before it moves.
            gameHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    collectTrick(trick, winner);
                }
            }, 800L);
        }
    }

    /** The trick's cards go to the winner's seat, then leave the table (unless the next trick began). */
    public void collectTrick(final int trick, int winnerPos) {
        // The collection is skipped if the next card already cleared the table or a newer trick
        // began.
        if (!pendingClear || trick != trickNo) {
            return;
        }
        for (ImageView card : thrownCards) {
            if (card.getVisibility() == View.VISIBLE) {
                TranslateAnimation out = new TranslateAnimation(0f, getViewX(seatImages[winnerPos]) - getViewX(card), 0f,
                        getViewY(seatImages[winnerPos]) - getViewY(card));
                out.setDuration(300);
                card.startAnimation(out);
            }
        }
        gameHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The same check runs again after the 300 ms slide, since a card may have arrived
                // meanwhile.
                if (pendingClear && trick == trickNo) {
                    clearTrick();
                }
            }
        }, 300L);
    }

    public void clearTrick() {
        pendingClear = false;
        for (ImageView card : thrownCards) {
            // Any running slide is stopped before the card is hidden.
            card.clearAnimation();
            card.setVisibility(View.GONE);
        }
    }

    /** 1105: the round's scores: bid, tricks and points of each seat, and the totals. */
    public void onRoundScore(JSONObject data) throws JSONException {
        JSONArray score = data.getJSONArray("score");
        int[] points = new int[4];
        for (int i = 0; i < score.length(); i++) {
            JSONObject row = score.getJSONObject(i);
            // Points are placed by each row's "si"; a seat without a row stays at 0. "total" must
            // have four entries.
            points[row.getInt("si")] = row.getInt("point");
        }
        roundPoints.add(points);
        JSONArray total = data.getJSONArray("total");
        for (int i = 0; i < 4; i++) {
            totals[i] = total.getInt(i);
        }
        showScoreBoard();
    }

    /** points are kept in tenths: 32 is 3.2 */
    public static String points(int tenths) {
        // The absolute value is split, so the sign prints once: -15 gives "-1.5" and -5 gives
        // "-0.5".
        return (tenths < 0 ? "-" : "") + Math.abs(tenths) / 10 + "." + Math.abs(tenths) % 10;
    }

    public void showScoreBoard() {
        // The dialog is built once and then reused; its rows are rebuilt on every call.
        if (resultDialog == null) {
            resultDialog = new Dialog(this, R.style.DialogTheme);
            resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            resultDialog.setContentView(R.layout.playing_score);
            resultDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            resultDialog.findViewById(R.id.score_leave).setOnClickListener(new PlayingClickListener(this, 5));
            resultDialog.findViewById(R.id.score_close).setOnClickListener(new PlayingClickListener(this, 6));
        }
        LinearLayout rows = resultDialog.findViewById(R.id.score_rows);
        rows.removeAllViews();
        // The columns follow screen order (self, right, top, left), not seat order.
        rows.addView(scoreRow("", seatNameTexts[selfSeat], seatNameTexts[rightSeat], seatNameTexts[topSeat], seatNameTexts[leftSeat]));
        for (int r = 0; r < roundPoints.size(); r++) {
            int[] p = roundPoints.get(r);
            rows.addView(scoreRow("R" + (r + 1), points(p[selfSeat]), points(p[rightSeat]), points(p[topSeat]), points(p[leftSeat])));
        }
        rows.addView(scoreRow("Total", points(totals[selfSeat]), points(totals[rightSeat]), points(totals[topSeat]), points(totals[leftSeat])));
        // The board is not shown while the screen is finishing.
        if (!resultDialog.isShowing() && !isFinishing()) {
            resultDialog.show();
        }
    }

    private LinearLayout scoreRow(String... cells) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (String cell : cells) {
            TextView text = new TextView(this);
            text.setText(cell);
            text.setTypeface(FontHolder.boldTypeface);
            // Width 0 with weight 1 gives every cell an equal share of the row.
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    /** 1012: the game is over; ResultScreen opens and gets the result as 1009 (UiRunnable). */
    public void onWinner(JSONObject data) {
        gameState2 = 1;
        endTurn();
        bidPhase = false;
        cardsReset = false;
        bidLayer.setVisibility(View.GONE);
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        startActivity(new Intent(this, ResultScreen.class));
        overridePendingTransition(R.anim.transition_in, 0);
        final String result = data.toString();
        gameHandler.postDelayed(new Runnable() {
            int tries;

            @Override
            public void run() {
                // the result screen has to be up to take 1009
                if (ResultScreen.resultHandler != null || ++tries > 10) {
                    new UiRunnable(Playing.this, result).run();
                } else if (gameHandler != null) {
                    gameHandler.postDelayed(this, 500L);
                }
            }
        }, 500L);
    }

    /** 1010: a player left the table (EG); this player: the table closes. */
    public void onLeave(JSONObject data) throws JSONException {
        // Another player's leave only empties that seat. An empty seat is not counted by showSeat,
        // so the count drops here.
        if (!data.getString("UID").equals(PreferenceManager.getUserId())) {
            for (int i = 0; i < 4; i++) {
                if (seatUids[i].equals(data.getString("UID"))) {
                    showSeat(i, new JSONObject());
                    maxPlayers--;
                }
            }
            return;
        }
        // "auto" == 1 also sends 1103 to the dashboard, if its handler exists.
        if (data.optInt("auto") == 1 && DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1103);
        }
        gameState2 = 1;
        new PlayingFinishTask(this, true, false, false).run();
    }

    /** 1013: table chat: a quick message (COT), an emoji (SGIF) or a gift (SGTUNEW), shown for 3 s at the seats. */
    public void onChat(JSONObject envelope) throws JSONException {
        String en = envelope.getString("en");
        JSONObject data = envelope.getJSONObject("data");
        int seat = data.getInt("si");
        int pos = positionOf(seat);
        // The loader is hidden when this player's own message comes back.
        if (seat == selfSeat) {
            hideLoader();
        }
        switch (en) {
            case "COT":
                chatBubbles[pos].setText(data.getString("body"));
                setBubbleVisible(true, pos);
                break;
            case "SGIF":
                // The emoji drawable is pl_emoji_<type>, looked up by name.
                seatEmojis[pos].setImageResource(getResources().getIdentifier("pl_emoji_" + data.getInt("type"), "drawable", getPackageName()));
                seatEmojis[pos].setVisibility(View.VISIBLE);
                break;
            default:
                if (giftDialog != null && giftDialog.isShowing()) {
                    giftDialog.dismiss();
                }
                // A gift shows at every occupied seat except the sender's when the type is "All";
                // otherwise it shows only at the seat of "rid".
                for (int i = 0; i < 4; i++) {
                    if (i != seat && !seatUids[i].equals("")
                            && (data.getString("type").equals("All") || seatUids[i].equals(data.getString("rid")))) {
                        ImageView gift = seatEmojis[positionOf(i)];
                        Glide.with(getApplicationContext()).load(AppState.resolveUrl(data.getString("img"))).into(gift);
                        gift.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        // Every message starts its own 3 s timer.
        new PlayingBubbleTimer(this, 3000L, 1000L).start();
    }

    /** 1059: the turn's 25 s are up: the lowest bid, or the first card this player may throw (PlayingTask). */
    public void onTurnTimeout() {
        if (bidPhase) {
            // performClick goes through the normal listener, which sends the lowest bid, 1.
            bidButtons[0].performClick();
        } else if (cardsReset) {
            gameHandler.post(new PlayingTask(this, 8));
            // cardsReset is cleared at once, so a tap before the posted throw runs cannot throw a
            // second card.
            cardsReset = false;
            updateCardHighlights(handCards2);
        }
    }

    /** The hand: each card shown; during this player's turn only the cards that may be thrown are active. */
    public void updateCardHighlights(List<String> cards) {
        for (int i = 0; i < bottomCardViews.length; i++) {
            ImageView card = (ImageView) bottomCardViews[i];
            // Views past the end of the hand are hidden, since the hand shrinks as cards are
            // thrown.
            if (i >= cards.size()) {
                card.setVisibility(View.GONE);
                continue;
            }
            card.setVisibility(View.VISIBLE);
            card.setImageResource(DialogUtils.getCardDrawableId(cards.get(i), this));
            // Outside this player's turn, every card shows at full alpha but all of them are
            // disabled.
            boolean playable = !cardsReset || isPlayable(cards, cards.get(i));
            card.setEnabled(cardsReset && playable);
            card.setAlpha(playable ? 1f : 0.5f);
            // The selected card is raised by 30 design pixels, which is 60 px on a 1440-high
            // screen.
            card.setTranslationY(i == selectedCardIndex ? -scaleDimension(30) : 0f);
        }
    }

    /** A card follows the led suit, or the hand has none of it. */
    public boolean isPlayable(List<String> cards, String card) {
        // With no led suit, at the start of a trick, any card is allowed. Suits are compared by
        // the card's first character.
        if (ledSuit == null || card.startsWith(ledSuit)) {
            return true;
        }
        for (String c : cards) {
            if (c.startsWith(ledSuit)) {
                return false;
            }
        }
        return true;
    }

    /** the first card of the hand this player may throw (the automatic throw at the turn's time-out) */
    public int firstPlayableIndex() {
        for (int i = 0; i < handCards2.size(); i++) {
            if (isPlayable(handCards2, handCards2.get(i))) {
                return i;
            }
        }
        // This also returns 0 when the hand is empty.
        return 0;
    }

    /** The deal starts: the deck spins in the middle, then its cards fly out (DealAnimationListener). */
    public void startDealing(int dealer) {
        // The hand stays hidden while the deck spins and deals.
        isTimerRunning.setVisibility(View.INVISIBLE);
        popupFrame.setVisibility(View.VISIBLE);
        playerImage.setVisibility(View.VISIBLE);
        for (ImageView card : handCardImages) {
            card.setVisibility(View.GONE);
        }
        gameController.playCardDealt();
        ObjectAnimator spin = ObjectAnimator.ofFloat(playerImage, "rotation", 0f, 360f);
        spin.setDuration(400);
        // DealAnimationListener takes over when the 400 ms spin ends.
        spin.addListener(new DealAnimationListener(this, AnimationUtils.loadAnimation(this, R.anim.transition_in)));
        spin.start();
    }

    // UiRunnable posts one of these per dealer seat (PlayingTask 3-6): the hand is dealt from the dealer's side

    /** dealer: this player */
    public void rematch() {
        dealHand(0);
    }

    /** dealer: right */
    public void startGame() {
        dealHand(1);
    }

    /** dealer: top */
    public void addNap() {
        dealHand(2);
    }

    /** dealer: left */
    public void hideTray() {
        dealHand(3);
    }

    private void dealHand(int from) {
        // The start offsets per dealer position are 0 from below, 1 from the right, 2 from above
        // and 3 from the left, in design units of 400 wide and 300 high.
        int[] dx = {0, 1, 0, -1};
        int[] dy = {1, 0, -1, 0};
        selectedCardIndex = -1;
        updateCardHighlights(handCards2);
        for (int i = 0; i < handCards2.size(); i++) {
            TranslateAnimation slide = new TranslateAnimation(dx[from] * scaleDimension(400), 0f, dy[from] * scaleDimension(300), 0f);
            slide.setDuration(300);
            // Card i starts 400 + 40·i ms later, so the 13th card starts at 880 ms and lands at
            // 1180 ms.
            slide.setStartOffset(400 + i * 40L);
            slide.setAnimationListener(new PlayingAnimationListener(this, i, 0, 0));
            bottomCardViews[i].startAnimation(slide);
        }
    }

    /** A tap on another seat's avatar: send that player a gift (or everybody, with the box ticked); on an empty seat, invite. */
    public class SeatClick implements View.OnClickListener {
        public final int position;

        public SeatClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // This is the inverse of positionOf. With selfSeat 3, position 1 maps to seat (3 + 1)
            // % 4 = 0.
            String uid = seatUids[(selfSeat + position) % 4];
            gameController.playClickSound();
            if (uid.equals("")) {
                // an empty seat: the buddies list (BH); its invite tab invites to this table (BuddiesHubAdapter.inviteMode)
                ServerRequests.sendBlockHistory();
                return;
            }
            receiverId = uid;
            showGiftDialog();
        }
    }

    public void showGiftDialog() {
        // A new dialog is built on every tap; receiverId is already set.
        giftDialog = new Dialog(this, R.style.DialogTheme);
        giftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        giftDialog.setContentView(R.layout.playing_gift);
        giftDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        RecyclerView list = giftDialog.findViewById(R.id.gift_list);
        CheckBox all = giftDialog.findViewById(R.id.gift_all);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new AdapterItemGift2(this, gifts, all));
        giftDialog.findViewById(R.id.gift_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameController.playClickSound();
                giftDialog.dismiss();
            }
        });
        giftDialog.show();
    }

    /** The chat dialog: quick messages, three emoji packs and the sound pack (EmojiTabClickListener). */
    public void showChatDialog() {
        gameController.playClickSound();
        chatDialog = new Dialog(this, R.style.DialogTheme);
        chatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chatDialog.setContentView(R.layout.playing_chat);
        chatDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        LinearLayout emojiContainer = chatDialog.findViewById(R.id.chat_emoji_lin);
        MagicTextView noteCount = chatDialog.findViewById(R.id.chat_notes);
        TextView statusText = chatDialog.findViewById(R.id.chat_status);
        LinearLayout lockLayout = chatDialog.findViewById(R.id.chat_lock);
        RecyclerView list = chatDialog.findViewById(R.id.chat_list);
        ImageView lockIcon = chatDialog.findViewById(R.id.chat_lock_icon);
        TextView packTitle = chatDialog.findViewById(R.id.chat_pack_title);
        // These one-element arrays are shared by all five tab listeners, so each sees the adapter
        // another stored.
        MessageAdapter[] messageAdapters = new MessageAdapter[1];
        EmojiAdapter[] emojiAdapters = new EmojiAdapter[1];
        // The frames are replaced with every new chat dialog.
        chatFrames = new FrameLayout[5];
        for (int i = 0; i < chatFrames.length; i++) {
            chatFrames[i] = chatDialog.findViewById(id("chat_tab", i + 1));
            chatFrames[i].setOnClickListener(new EmojiTabClickListener(this, i, emojiContainer, noteCount, statusText,
                    lockLayout, messageAdapters, list, lockIcon, packTitle, emojiAdapters));
        }
        chatDialog.findViewById(R.id.chat_unlock).setOnClickListener(new PlayingClickListener(this, 10));
        chatDialog.findViewById(R.id.chat_close).setOnClickListener(new PlayingClickListener(this, 9));
        lastEventTime = 0;
        // The dialog opens on tab 0, the quick messages.
        chatFrames[0].performClick();
        chatDialog.show();
    }

    /** The table menu: table info, a new table, leave, and the sound, vibrate and one-tap switches. */
    public void showMenu() {
        gameController.playClickSound();
        // The one-tap setting is read again every time the menu opens.
        isSingleClickShown = PreferenceManager.isQuickPlayEnabled();
        waitDialog = new Dialog(this, R.style.DialogTheme);
        waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitDialog.setContentView(R.layout.playing_menu);
        waitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        waitDialog.findViewById(R.id.menu_info).setOnClickListener(new PlayingClickListener(this, 1));
        waitDialog.findViewById(R.id.menu_new_table).setOnClickListener(new PlayingClickListener(this, 2));
        waitDialog.findViewById(R.id.menu_leave).setOnClickListener(new PlayingClickListener(this, 3));
        Switch sound = waitDialog.findViewById(R.id.menu_sound);
        sound.setChecked(PreferenceManager.isSoundEnabled());
        sound.setOnCheckedChangeListener(new PlayingSwitchListener(this, 0));
        Switch vibrate = waitDialog.findViewById(R.id.menu_vibrate);
        vibrate.setChecked(PreferenceManager.isVibrationEnabled());
        vibrate.setOnCheckedChangeListener(new PlayingSwitchListener(this, 1));
        // the hint arrows point at the one-tap switch until it is used
        LinearLayout hint = waitDialog.findViewById(R.id.menu_hint);
        ImageView hint1 = waitDialog.findViewById(R.id.menu_hint1);
        ImageView hint2 = waitDialog.findViewById(R.id.menu_hint2);
        if (!isSingleClickShown) {
            DialogUtils.startShakeAnimation(hint1);
            DialogUtils.startShakeAnimation(hint2);
        } else {
            hint.setVisibility(View.GONE);
        }
        Switch oneTap = waitDialog.findViewById(R.id.menu_one_tap);
        oneTap.setChecked(isSingleClickShown);
        oneTap.setOnCheckedChangeListener(new OneTapToggleListener(this, hint1, hint2, true, hint));
        waitDialog.findViewById(R.id.menu_close).setOnClickListener(new DialogActionClickListener(this, hint1, hint2));
        waitDialog.show();
    }

    public void showAlertDialog(String title, String message, String button) {
        // A second alert while one is showing is dropped, not queued.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new Dialog(this, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        // The alert cannot be cancelled; only its button closes it.
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        ((TextView) alertDialog.findViewById(R.id.alert_title)).setText(title);
        ((TextView) alertDialog.findViewById(R.id.alert_message)).setText(message);
        TextView yes = alertDialog.findViewById(R.id.alert_yes);
        yes.setText(button);
        yes.setOnClickListener(new PlayingClickListener(this, 8));
        alertDialog.findViewById(R.id.alert_no).setVisibility(View.GONE);
        alertDialog.show();
    }

    /** Chat bubbles: shows one seat's, or (false) hides every bubble, emoji and gift. */
    public void setBubbleVisible(boolean visible, int position) {
        // true shows one seat's bubble only; false hides every bubble and every emoji.
        if (visible) {
            chatBubbles[position].setVisibility(View.VISIBLE);
            return;
        }
        for (int i = 0; i < 4; i++) {
            chatBubbles[i].setVisibility(View.GONE);
            seatEmojis[i].setVisibility(View.GONE);
        }
    }

    /** PlayingCloseListener: the screen closes after the ad, so the table is left (the ad's time is not sent) */
    public void sendTimeUpdate(long time) {
        ServerRequests.sendEnterGame();
    }

    /** m:ss, or h:mm:ss from an hour on */
    public static String formatTime(Playing playing, long millis) {
        // 3 725 000 ms gives "1:02:05" and 65 000 ms gives "1:05". Locale.US keeps the digits
        // ASCII on any device.
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public int getViewX(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[0];
    }

    public int getViewY(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    /** a size of the 720-high design on this screen */
    public int scaleDimension(int value) {
        // The multiplication comes before the integer division, so little is lost. On a 1080-high
        // screen, 30 gives 45.
        return AppState.screenHeight * value / 720;
    }

    public void hideLoader() {
        gameSession.hideLoader();
    }

    /** Stops the timers and closes the dialogs; the table's handler goes away. */
    public void cleanUp() {
        if (turnTimer != null) {
            turnTimer.cancel();
        }
        if (DialogUtils.bidTimer != null) {
            DialogUtils.bidTimer.cancel();
            // The bid timer is also set to null; turnTimer is only cancelled.
            DialogUtils.bidTimer = null;
        }
        for (Dialog dialog : new Dialog[] {exitDialog, waitDialog, resultDialog, alertDialog, chatDialog, giftDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        gameSession.dismiss();
        if (gameHandler != null) {
            // Pending posts are dropped: trick collection, the result poll and PlayingTask.
            gameHandler.removeCallbacksAndMessages(null);
        }
        gameHandler = null;
        gameId = "";
        AppState.lastRoomId = "";
        AppState.tableJson = "";
        AppState.gameStarted = false;
    }

    @Override
    public void finish() {
        // cleanUp runs on every finish, including the one on message 1043.
        cleanUp();
        AppState.dismissAllDialogs(this, ">>>PLAYING ");
        super.finish();
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public void onBackPressed() {
        showMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceManager.isForeground = true;
        // This screen's handler becomes the app's current one.
        AppState.uiHandler = gameHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        // balances may have moved while another screen was in front (UG / UGE go to the screen in front)
        chipsText.setText(PreferenceManager.formatAmount(PreferenceManager.getGold()));
        bottomLeftLabel.setText(PreferenceManager.formatAmount(PreferenceManager.getGems()));
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceManager.isForeground = false;
        // onPause sets the same handlers as onResume, so pausing alone does not turn the events
        // away from the table.
        AppState.uiHandler = gameHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // These flags are set again every time the window regains focus, such as after a
            // dialog closes.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
