/*
 * Shows the in-game store: it reads the server's store reply into one pack list per tab plus the
 * offer slots, asks Play Billing for each pack's local price, and fills either the pack rows or
 * the offers panel for the selected tab. onCreate runs findViews, readStore, queryProducts and
 * selectTab in that order, because the rows need their views and the price queries need the parsed
 * lists. Price answers, server replies and taps go to listener classes that are given this
 * activity, and those listeners work on its public fields and methods. The static uiHandler and
 * the AppState and DialogUtils fields are pointed at this screen while it is open; finish
 * dismisses its dialogs, stops the offer timer and clears uiHandler.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.PlayerInfo2;
import app.model.RoomPlayer;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.BillingResponseListener;
import app.ui.listeners.DealClickListener;
import app.ui.listeners.FullscreenListener2;
import app.ui.listeners.GoldStoreClickListener;
import app.ui.listeners.GoldStoreGemTypeToken;
import app.ui.listeners.GoldStoreTimer;
import app.ui.listeners.ResourceViews3;
import app.ui.listeners.StoreItemClickListener;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store: tabs of gold, gems, notes and booster packs, and the offers tab (stock and timed offers from the login's
 * special offers, the first-time, second-time and booster offer packs, the special deal). Opened by the FGS reply
 * (extra "data": {type, gold, gems, notes, booster, offers, coupons}); the packs are bought through Play Billing
 * (DashBoard.billingClient; DashBoard reports a paid purchase with HPG / HPGEMS / HPNOTES and the reply, 1046 / 1094,
 * opens the purchase dialog). Closing asks for the exit offer (GSEO).
 */
public class GoldStore extends Activity implements View.OnClickListener {

    /**
     * Static, so other classes can post to this screen; onResume and onPause also copy it into
     * AppState.uiHandler, and finish sets it back to null.
     */
    public static Handler uiHandler;
    /**
     * Static and shared by every showAlertDialog call, so while one alert is showing, a second
     * request is dropped rather than stacked.
     */
    public static Dialog alertDialog;
    /** the timed offer's end, counted down by GoldStoreTimer */
    public static long timerEndMillis;

    /**
     * Prefix passed to ServerRequests.sendExceptionLog so that logged parse failures name this
     * screen.
     */
    public String logTag = ">>GoldStore ";
    /** 0 gold, 1 gems, 2 notes, 3 boosters, 4 offers */
    public int tabIndex;
    /**
     * One view per tab, in tabIndex order; selectTab marks only the chosen one as selected.
     */
    public View[] tapLayouts = new View[5];
    /** balances: gold, gems, notes */
    public TextView[] chipsTexts = new TextView[3];

    // the pack rows of tabs 0-3
    public View productPanel;
    public View[] packLayouts = new View[6];
    public ImageView[] packIcons = new ImageView[6];
    public TextView[] packAmounts = new TextView[6];
    public TextView[] packPrices = new TextView[6];
    public View[] packInfos = new View[6];

    // offers tab: 0 stock offer, 1 timed offer, 2 special deal, 3-4 first-time offer, 5 second-time offer
    public View offersPanel;
    public View[] offerLayouts = new View[6];
    /** 0 the stock left, 1 the time left */
    public TextView[] offerTimeTexts = new TextView[2];
    /** 0 the stock offer, 1 the timed offer (from AppState.roundList) */
    public RoomPlayer[] timedOffers = new RoomPlayer[2];
    /** 0 first-time offer, 1 second-time offer, 2 booster offer pack */
    public PlayerInfo2[] offerSlots = new PlayerInfo2[3];
    /** product details of the offers: 0-1 timedOffers, 2 the stock offer's store item, 3-5 offerSlots */
    public ProductDetails[] productDetailSlots = new ProductDetails[6];
    public View boosterLayout;
    public View[] boosterIcons = new View[3];
    public TextView[] boosterTexts = new TextView[3];
    public GoldStoreTimer offerTimer;
    /**
     * Set by showOffers as the stock offer's total stock minus its used stock, for example 50 − 12
     * = 38.
     */
    public int stockLeft;

    // booster pack info panel
    public View infoFrame;
    public TextView infoChips, buyInfo;
    public View[] cardRels = new View[4];
    public View[] cardIcons = new View[4];
    public TextView[] cardTexts = new TextView[4];
    public TextView[] cardDescs = new TextView[4];
    /** booster name → its description */
    public HashMap<String, String> couponNames = new HashMap<>();

    // the packs of each tab and their Play product details, in the same order
    public ArrayList<PlayerInfo2> goldOffers = new ArrayList<>();
    public ArrayList<PlayerInfo2> gemsOffers = new ArrayList<>();
    public ArrayList<PlayerInfo2> notesOffers = new ArrayList<>();
    public ArrayList<PlayerInfo2> boosterOffers = new ArrayList<>();
    public ArrayList<ProductDetails> goldDetails = new ArrayList<>();
    public ArrayList<ProductDetails> gemsDetails = new ArrayList<>();
    public ArrayList<ProductDetails> notesDetails = new ArrayList<>();
    public ArrayList<ProductDetails> boosterDetails = new ArrayList<>();
    /** product details of the exit offer (A) and of the special deal (B) */
    public ArrayList<ProductDetails> cachedDetailsA = new ArrayList<>();
    public ArrayList<ProductDetails> cachedDetailsB = new ArrayList<>();

    // the purchase in progress
    public String pendingName = "";
    public String purchasedName = "";
    public int purchasedIndex;
    public int pendingCount;
    /** purchase failures counted for the exit-offer request (EO) */
    public int pendingIndex;
    public boolean canClick;
    public long lastClickTime;
    public int selectedIndex;

    public LoadingDialog loadingHelper;
    public SoundManager gameHelper;
    public Dialog exitDialog, purchaseDialog, specialOfferDialog;

    /**
     * The order matters: findViews must fill the view arrays before selectTab uses them, and
     * readStore must fill the pack lists before queryProducts builds its product IDs from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_store);
        // Replaces the default uncaught-exception handler for every thread in the process, not
        // just for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        gameHelper = SoundManager.getInstance(this);
        loadingHelper = new LoadingDialog(this);
        uiHandler = new Handler(new ActivityMessageHandler(this));
        if (DashBoard.uiHandler != null) {
            // The same message is sent again from finish, so DashBoard is told both when the store
            // opens and when it closes.
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        findViews();
        readStore(getIntent().getStringExtra("data"));
        queryProducts();
        chipsTexts[0].setText(PreferenceManager.formatAmount(PreferenceManager.getGold()));
        chipsTexts[1].setText(PreferenceManager.formatAmount(PreferenceManager.getGems()));
        chipsTexts[2].setText(PreferenceManager.formatAmount(PreferenceManager.getNotes()));
        // The offers tab is hidden when there is nothing to put in it.
        tapLayouts[4].setVisibility(hasOffers() ? View.VISIBLE : View.GONE);
        // If the reply asks for the offers tab (type 4) and hasOffers is false, the gold tab opens
        // instead. If readStore got no data, tabIndex stays 0 and the gold tab opens with every
        // row hidden.
        selectTab(tabIndex == 4 && !hasOffers() ? 0 : tabIndex);

        // Applies the same fixed flag value that onWindowFocusChanged reapplies, and the listener
        // on the next line is handed the decor view so it can react to visibility changes.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenListener2(this, getWindow().getDecorView()));
    }

    /**
     * Looks up a view by its id name rather than by its R.id constant, so the layout ids must
     * follow the numbered pattern used in findViews, for example store_pack1 to store_pack6.
     */
    private View view(String name) {
        return ResourceViews3.findViewByName(this, getResources(), name, "id");
    }

    /**
     * Fills every view array. The id names are 1-based and the array slots are 0-based, so the
     * name suffix is always i + 1.
     */
    private void findViews() {
        findViewById(R.id.store_close).setOnClickListener(this);
        for (int i = 0; i < 3; i++) {
            chipsTexts[i] = (TextView) view("store_chips" + (i + 1));
            chipsTexts[i].setTypeface(FontHolder.boldTypeface);
        }
        for (int i = 0; i < 5; i++) {
            tapLayouts[i] = view("store_tab" + (i + 1));
            // Each tab's listener gets the tab index and mode 0. The pack, price and info buttons
            // below use modes 2, 4 and 1, and the offer rows use mode 3.
            tapLayouts[i].setOnClickListener(new StoreItemClickListener(this, i, 0));
        }
        productPanel = findViewById(R.id.store_products);
        for (int i = 0; i < 6; i++) {
            packLayouts[i] = view("store_pack" + (i + 1));
            packIcons[i] = (ImageView) view("store_pack_icon" + (i + 1));
            packAmounts[i] = (TextView) view("store_pack_amount" + (i + 1));
            packPrices[i] = (TextView) view("store_pack_price" + (i + 1));
            packInfos[i] = view("store_pack_info" + (i + 1));
            packAmounts[i].setTypeface(FontHolder.boldTypeface);
            packPrices[i].setTypeface(FontHolder.boldTypeface);
            // the pack and its price button buy the same pack (StoreItemClickListener takes 6 off the button's index)
            packLayouts[i].setOnClickListener(new StoreItemClickListener(this, i, 2));
            packPrices[i].setOnClickListener(new StoreItemClickListener(this, i + 6, 4));
            // Each info button gets the same index as its pack, so its listener can find the pack
            // in the current tab's list.
            packInfos[i].setOnClickListener(new StoreItemClickListener(this, i, 1));
        }

        offersPanel = findViewById(R.id.store_offers);
        for (int i = 0; i < 6; i++) {
            offerLayouts[i] = view("store_offer" + (i + 1));
        }
        offerTimeTexts[0] = findViewById(R.id.store_offer_stock);
        offerTimeTexts[1] = findViewById(R.id.store_offer_time);
        // The offer listeners' indexes line up with the productDetailSlots positions: 0 and 1 for
        // the timed offers, 3 and 4 for the first-time and second-time offers, and 5 for the
        // booster pack. The special deal row (offerLayouts[2]) goes to onClick instead, and
        // offerLayouts[3] gets no listener here.
        offerLayouts[0].setOnClickListener(new StoreItemClickListener(this, 0, 3));
        offerLayouts[1].setOnClickListener(new StoreItemClickListener(this, 1, 3));
        offerLayouts[2].setOnClickListener(this);
        offerLayouts[4].setOnClickListener(new StoreItemClickListener(this, 3, 3));
        offerLayouts[5].setOnClickListener(new StoreItemClickListener(this, 4, 3));
        boosterLayout = findViewById(R.id.store_booster_offer);
        boosterLayout.setOnClickListener(new StoreItemClickListener(this, 5, 3));
        for (int i = 0; i < 3; i++) {
            boosterIcons[i] = view("store_booster_icon" + (i + 1));
            boosterTexts[i] = (TextView) view("store_booster_text" + (i + 1));
        }

        infoFrame = findViewById(R.id.store_info);
        infoFrame.setOnClickListener(this);
        infoChips = findViewById(R.id.store_info_chips);
        buyInfo = findViewById(R.id.store_info_buy);
        for (int i = 0; i < 4; i++) {
            cardRels[i] = view("store_card" + (i + 1));
            cardIcons[i] = view("store_card_icon" + (i + 1));
            cardTexts[i] = (TextView) view("store_card_text" + (i + 1));
            cardDescs[i] = (TextView) view("store_card_desc" + (i + 1));
        }
    }

    /** The FGS reply: the tab to open and the packs of each tab, the offer packs and the boosters' descriptions. */
    public void readStore(String response) {
        // With no extra the lists stay empty and tabIndex stays 0, so each pack tab shows no rows.
        // The roundList scan further down is skipped as well.
        if (response == null) {
            return;
        }
        // A JSONException stops parsing at the first missing key. Lists read before that point
        // keep their new values, later ones keep their old ones, and the roundList scan after the
        // catch still runs.
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            // optInt gives 0, the gold tab, when "type" is missing.
            tabIndex = data.optInt("type");
            Gson gson = new Gson();
            goldOffers = gson.fromJson(data.getJSONArray("gold").toString(), new GoldStoreGemTypeToken(this).getType());
            gemsOffers = gson.fromJson(data.getJSONArray("gems").toString(), new GoldStoreGemTypeToken(this).getType());
            notesOffers = gson.fromJson(data.getJSONArray("notes").toString(), new GoldStoreGemTypeToken(this).getType());
            boosterOffers = gson.fromJson(data.getJSONArray("booster").toString(), new GoldStoreGemTypeToken(this).getType());
            ArrayList<PlayerInfo2> offers = gson.fromJson(data.getJSONArray("offers").toString(), new GoldStoreGemTypeToken(this).getType());
            // Only these three product IDs are kept. If the same ID appears twice, the later entry
            // replaces the earlier one, and any other ID is ignored.
            for (PlayerInfo2 offer : offers) {
                if (offer.getProductId().equals("firsttimepurchase")) {
                    offerSlots[0] = offer;
                } else if (offer.getProductId().equals("sectimepurchase")) {
                    offerSlots[1] = offer;
                } else if (offer.getProductId().equals("boosterofferpack")) {
                    offerSlots[2] = offer;
                }
            }
            couponNames = gson.fromJson(data.getJSONObject("coupons").toString(), new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, logTag, "readStore", e);
            e.printStackTrace();
        }
        // Fills the stock and timed offers from the shared round list outside the try, so they are
        // set even when the reply fails to parse. A later entry of the same type replaces an
        // earlier one.
        for (int i = 0; i < AppState.roundList.size(); i++) {
            RoomPlayer offer = AppState.roundList.get(i);
            if (offer.getType().equals("Stock")) {
                timedOffers[0] = offer;
            } else if (offer.getType().equals("Timer")) {
                timedOffers[1] = offer;
            }
        }
    }

    /**
     * True when at least one offer row can be shown: the stock offer, the timed offer, a non-empty
     * special-deal roster, or any of the three offer slots. It uses the same checks that
     * showOffers uses to set each row's visibility.
     */
    public boolean hasOffers() {
        return timedOffers[0] != null || timedOffers[1] != null || AppState.dealerRoster.size() != 0
                || offerSlots[0] != null || offerSlots[1] != null || offerSlots[2] != null;
    }

    /** Asks Play for the price of every pack; BillingResponseListener hands each answer to GoldStoreUpdateTask. */
    public void queryProducts() {
        // If billing is missing or not yet ready, no prices are asked for and selectTab falls back
        // to the server's "$ " prices.
        if (DashBoard.billingClient == null || !DashBoard.billingClient.isReady()) {
            return;
        }
        // The loading dialog stays up after this method returns; queryDealDetails and each
        // dialog's show method hide it.
        loadingHelper.showLoading();
        loadingHelper.setLoadingText("Please Wait...");
        queryDetails(productIds(goldOffers), 2);
        queryDetails(productIds(gemsOffers), 5);
        queryDetails(productIds(notesOffers), 1);
        queryDetails(productIds(boosterOffers), 3);
        // Only the slots that exist are asked about, in the order first-time, second-time,
        // booster. For example, with no second-time offer the request is [first-time, booster].
        ArrayList<String> slots = new ArrayList<>();
        for (PlayerInfo2 offer : offerSlots) {
            if (offer != null) {
                slots.add(offer.getProductId());
            }
        }
        queryDetails(slots, 0);
        ArrayList<String> timed = new ArrayList<>();
        // A timed offer's product ID comes from its nested getOffer() pack, not from the
        // RoomPlayer itself.
        for (RoomPlayer offer : timedOffers) {
            if (offer != null) {
                timed.add(offer.getOffer().getProductId());
            }
        }
        // Each group of products is sent as its own query with its own mode value. Several queries
        // can therefore be in flight at once, and their answers may arrive in any order.
        queryDetails(timed, 6);
    }

    /**
     * Keeps the input order, so position i in the result is position i in the pack list. selectTab
     * relies on this when it pairs a pack with details.get(i).
     */
    private ArrayList<String> productIds(List<PlayerInfo2> offers) {
        ArrayList<String> ids = new ArrayList<>();
        for (PlayerInfo2 offer : offers) {
            ids.add(offer.getProductId());
        }
        return ids;
    }

    /**
     * An empty group sends no request at all, so that group gets no listener callback.
     */
    private void queryDetails(ArrayList<String> productIds, int mode) {
        if (productIds.size() == 0) {
            return;
        }
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            // Every product is asked for as a one-time in-app product; this is why prices are read
            // with getOneTimePurchaseOfferDetails.
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP).build());
        }
        DashBoard.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                new BillingResponseListener(this, mode));
    }

    /**
     * Draws one tab. Tab 4 hands off to showOffers; tabs 0 to 3 fill up to six pack rows from the
     * matching pack list and its details list.
     */
    public void selectTab(int tab) {
        tabIndex = tab;
        for (int i = 0; i < tapLayouts.length; i++) {
            tapLayouts[i].setSelected(i == tab);
        }
        // Closes any open booster info panel whenever the tab changes.
        infoFrame.setVisibility(View.GONE);
        productPanel.setVisibility(tab < 4 ? View.VISIBLE : View.GONE);
        offersPanel.setVisibility(tab == 4 ? View.VISIBLE : View.GONE);
        if (tab == 4) {
            showOffers();
            return;
        }
        // Any tab above 2 that reaches this point, which can only be 3, uses the booster lists.
        ArrayList<PlayerInfo2> offers = tab == 0 ? goldOffers : tab == 1 ? gemsOffers : tab == 2 ? notesOffers : boosterOffers;
        ArrayList<ProductDetails> details = tab == 0 ? goldDetails : tab == 1 ? gemsDetails : tab == 2 ? notesDetails : boosterDetails;
        for (int i = 0; i < packLayouts.length; i++) {
            // Rows past the end of the list are hidden. For example, a notes tab with 4 packs
            // shows rows 0 to 3 and hides rows 4 and 5.
            if (i >= offers.size()) {
                packLayouts[i].setVisibility(View.GONE);
                packPrices[i].setVisibility(View.GONE);
                continue;
            }
            PlayerInfo2 offer = offers.get(i);
            // Booster packs show their gold amount, because tab 3 falls through to getGold, and
            // they also use the gold pack images, because kind 0 is passed on the next line.
            long amount = tab == 1 ? offer.getGems() : tab == 2 ? offer.getNotes() : offer.getGold();
            packLayouts[i].setVisibility(View.VISIBLE);
            packPrices[i].setVisibility(View.VISIBLE);
            packIcons[i].setBackgroundResource(DialogUtils.getPackImage(amount, tab == 3 ? 0 : tab));
            packAmounts[i].setText(PreferenceManager.formatAmount(amount));
            // Play's formatted price is used once details have arrived for that row. Until then,
            // or if billing was not ready, the row shows "$ " plus the server's price.
            packPrices[i].setText(details.size() > i ? details.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice() : "$ " + offer.getPrice());
            // Only booster packs have an info button.
            packInfos[i].setVisibility(tab == 3 ? View.VISIBLE : View.GONE);
        }
    }

    /** The offers tab: each offer that is there, with its stock or its time left. */
    public void showOffers() {
        // Every offer row is shown or hidden again on each call, so calling this twice is
        // harmless.
        offerLayouts[0].setVisibility(timedOffers[0] != null ? View.VISIBLE : View.GONE);
        if (timedOffers[0] != null) {
            // For example, a stock offer with total 50 and used 12 shows "38 Stock Left".
            stockLeft = timedOffers[0].getTotalStock() - timedOffers[0].getUsedStock();
            offerTimeTexts[0].setText(stockLeft + " Stock Left");
        }
        offerLayouts[1].setVisibility(timedOffers[1] != null ? View.VISIBLE : View.GONE);
        // The countdown starts only once, on the first visit to the offers tab. Later visits keep
        // the same timer, and finish cancels it.
        if (timedOffers[1] != null && offerTimer == null) {
            timerEndMillis = timedOffers[1].getEndTime();
            offerTimer = new GoldStoreTimer(this, timerEndMillis, 1000);
            offerTimer.start();
        }
        offerLayouts[2].setVisibility(AppState.dealerRoster.size() != 0 ? View.VISIBLE : View.GONE);
        offerLayouts[3].setVisibility(offerSlots[0] != null ? View.VISIBLE : View.GONE);
        // Rows 3 and 4 both belong to the first-time offer, so they are shown and hidden together.
        offerLayouts[4].setVisibility(offerSlots[0] != null ? View.VISIBLE : View.GONE);
        offerLayouts[5].setVisibility(offerSlots[1] != null ? View.VISIBLE : View.GONE);
        boosterLayout.setVisibility(offerSlots[2] != null ? View.VISIBLE : View.GONE);
        if (offerSlots[2] != null) {
            // Only the first two rewards get an icon and a count. A null or shorter reward list
            // hides the unused places; a reward list with more items shows only two.
            List<PlayerInfo2.Item> items = offerSlots[2].getRewards();
            for (int i = 0; i < 2; i++) {
                boolean shown = items != null && i < items.size();
                boosterIcons[i].setVisibility(shown ? View.VISIBLE : View.GONE);
                boosterTexts[i].setVisibility(shown ? View.VISIBLE : View.GONE);
                if (shown) {
                    // The drawable is found by the reward's name plus "_big", so each reward name
                    // needs a matching drawable.
                    boosterIcons[i].setBackgroundResource(getResources().getIdentifier(items.get(i).getName() + "_big", "drawable", getPackageName()));
                    boosterTexts[i].setText("x " + items.get(i).getCount());
                }
            }
            // the pack also removes the ads while that offer stands
            boosterIcons[2].setVisibility(PreferenceManager.isOfferEnabled() ? View.VISIBLE : View.GONE);
            boosterTexts[2].setVisibility(PreferenceManager.isOfferEnabled() ? View.VISIBLE : View.GONE);
            findViewById(R.id.ic_plus2).setVisibility(PreferenceManager.isOfferEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Pads values below 10 with a leading zero, for example 7 becomes "07" and 12 stays "12". It
     * is public and static so that code outside this class can use it.
     */
    public static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** 1183 (the EO reply): the special deal's packs, data.data, shown with their Play prices. */
    public void queryOfferDetails(String response) {
        try {
            // The packs sit one level down, at data.data; the outer data object holds only that
            // array here.
            JSONObject data = new JSONObject(response).getJSONObject("data");
            AppState.dealerRoster = new Gson().fromJson(data.getJSONArray("data").toString(), new GoldStoreGemTypeToken(this).getType());
            // Replaces the shared special-deal roster. An empty array leaves the flag false and
            // nothing is queried, because queryDealDetails returns early.
            AppState.isRoundActive = AppState.dealerRoster.size() != 0;
            queryDealDetails();
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, logTag, "Handler-EXITOFFER", e);
            e.printStackTrace();
        }
    }

    /** the prices of the special deal; TaskRunnable then shows the special-offer dialog */
    public void queryDealDetails() {
        // Does nothing when billing is not ready or there is no deal, so tapping the deal row in
        // that state has no visible effect.
        if (DashBoard.billingClient == null || !DashBoard.billingClient.isReady() || AppState.dealerRoster.size() == 0) {
            return;
        }
        loadingHelper.hideLoading();
        queryDetails(productIds(AppState.dealerRoster), 7);
    }

    /**
     * Shows a one-button message that cannot be cancelled, so the user has to tap the button
     * (GoldStoreClickListener mode 0) to close it.
     */
    public void showAlertDialog(String title, String message, String button) {
        loadingHelper.hideLoading();
        // The first alert wins: a new message is dropped, not queued, while another alert is on
        // screen.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new Dialog(this, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView titleText = alertDialog.findViewById(R.id.alert_title);
        titleText.setTypeface(FontHolder.boldTypeface);
        titleText.setText(title);
        TextView messageText = alertDialog.findViewById(R.id.alert_message);
        messageText.setTypeface(FontHolder.boldTypeface);
        messageText.setText(message);
        // Only the yes button is kept; the no and close buttons are hidden.
        alertDialog.findViewById(R.id.alert_no).setVisibility(View.GONE);
        alertDialog.findViewById(R.id.alert_close).setVisibility(View.GONE);
        TextView yes = alertDialog.findViewById(R.id.alert_yes);
        yes.setTypeface(FontHolder.boldTypeface);
        yes.setText(button);
        yes.setOnClickListener(new GoldStoreClickListener(this, 0));
        alertDialog.show();
    }

    /**
     * What a purchase brought (1046 / 1094): the pack's amount, the promotion and VIP extras and the total; kind 0 gold
     * (with the gems and notes that came with it), 1 gems, 2 notes; and the boosters.
     */
    public void showPurchaseDialog(long init, long promo, long vip, long total, ArrayList items, int kind, long gems, long notes) {
        loadingHelper.hideLoading();
        // Unlike the alert, a new purchase result replaces any purchase dialog that is still open.
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
        gameHelper.playMagicCollect();
        purchaseDialog = new Dialog(this, R.style.DialogTheme);
        purchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        purchaseDialog.setContentView(R.layout.gold_store_purchase);
        purchaseDialog.setCancelable(false);
        purchaseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // Any kind other than 0 or 1 is labelled as Notes.
        String unit = kind == 0 ? " Gold" : kind == 1 ? " Gems" : " Notes";
        ((TextView) purchaseDialog.findViewById(R.id.purchase_init)).setText(PreferenceManager.formatAmount(init) + unit);
        TextView promoText = purchaseDialog.findViewById(R.id.purchase_promo);
        // Promo and VIP lines are hidden when zero. For example, with init 1000, promo 0 and vip
        // 200, only the VIP line and the total of 1200 are shown.
        promoText.setVisibility(promo == 0 ? View.GONE : View.VISIBLE);
        promoText.setText("Promo +" + PreferenceManager.formatAmount(promo));
        TextView vipText = purchaseDialog.findViewById(R.id.purchase_vip);
        vipText.setVisibility(vip == 0 ? View.GONE : View.VISIBLE);
        vipText.setText("VIP +" + PreferenceManager.formatAmount(vip));
        TextView totalText = purchaseDialog.findViewById(R.id.purchase_total);
        totalText.setTypeface(FontHolder.boldTypeface);
        totalText.setText("Total " + PreferenceManager.formatAmount(total) + unit);
        // Gems, notes and boosters are joined on one line with two spaces between them, and trim
        // removes the trailing spaces. For example, gems 5 and notes 0 give "+5 Gems".
        StringBuilder extras = new StringBuilder();
        if (gems != 0) {
            extras.append("+").append(PreferenceManager.formatAmount(gems)).append(" Gems  ");
        }
        if (notes != 0) {
            extras.append("+").append(PreferenceManager.formatAmount(notes)).append(" Notes  ");
        }
        for (Object item : items) {
            // Every element of items must be a PlayerInfo2.BoosterItem, or this cast throws.
            PlayerInfo2.BoosterItem booster = (PlayerInfo2.BoosterItem) item;
            extras.append(booster.getName()).append(" x ").append(booster.getCount()).append("  ");
        }
        TextView extraText = purchaseDialog.findViewById(R.id.purchase_extra);
        extraText.setVisibility(extras.length() == 0 ? View.GONE : View.VISIBLE);
        extraText.setText(extras.toString().trim());
        purchaseDialog.findViewById(R.id.purchase_collect).setOnClickListener(new GoldStoreClickListener(this, 4));
        purchaseDialog.show();
    }

    /** The exit offer (1139) or the special deal: each pack with its Play price and a buy button (DealClickListener). */
    public void showSpecialOfferDialog(ArrayList offers, List details) {
        loadingHelper.hideLoading();
        if (specialOfferDialog != null && specialOfferDialog.isShowing()) {
            specialOfferDialog.dismiss();
        }
        specialOfferDialog = new Dialog(this, R.style.DialogTheme);
        specialOfferDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        specialOfferDialog.setContentView(R.layout.gold_store_offer);
        specialOfferDialog.setCancelable(false);
        specialOfferDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        ((TextView) specialOfferDialog.findViewById(R.id.offer_title)).setTypeface(FontHolder.boldTypeface);
        specialOfferDialog.findViewById(R.id.offer_close).setOnClickListener(new GoldStoreClickListener(this, 5));
        // Copies the details into a new list, which is handed to each row's buy listener together
        // with the offers.
        ArrayList products = new ArrayList(details);
        // Offers and details are paired by position, and at most three rows exist. A row is shown
        // only when both lists reach it; for example, 3 offers with 2 details hide the third row.
        for (int i = 0; i < 3; i++) {
            View row = specialOfferDialog.findViewById(getResources().getIdentifier("offer_row" + (i + 1), "id", getPackageName()));
            if (i >= offers.size() || i >= products.size()) {
                row.setVisibility(View.GONE);
                continue;
            }
            PlayerInfo2 offer = (PlayerInfo2) offers.get(i);
            TextView amount = specialOfferDialog.findViewById(getResources().getIdentifier("offer_amount" + (i + 1), "id", getPackageName()));
            // The bonus percentage is added after the gold amount only when it is above zero.
            amount.setText(PreferenceManager.formatAmount(offer.getGold()) + " Gold" + (offer.getExtraPercent() > 0 ? "  +" + offer.getExtraPercent() + "%" : ""));
            TextView buy = specialOfferDialog.findViewById(getResources().getIdentifier("offer_buy" + (i + 1), "id", getPackageName()));
            buy.setText(((ProductDetails) products.get(i)).getOneTimePurchaseOfferDetails().getFormattedPrice());
            buy.setOnClickListener(new DealClickListener(this, products, i, offers));
        }
        specialOfferDialog.show();
    }

    /** Closing: stay for the exit offer (GSEO) or leave. */
    public void showExitDialog() {
        // A new exit dialog is built on each close tap. It cannot be cancelled, so one of its two
        // buttons has to be used: mode 2 asks for the offer and mode 3 leaves.
        exitDialog = new Dialog(this, R.style.DialogTheme);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.gold_store_exit);
        exitDialog.setCancelable(false);
        exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        ((TextView) exitDialog.findViewById(R.id.exit_title)).setTypeface(FontHolder.boldTypeface);
        exitDialog.findViewById(R.id.exit_offer).setOnClickListener(new GoldStoreClickListener(this, 2));
        exitDialog.findViewById(R.id.exit_leave).setOnClickListener(new GoldStoreClickListener(this, 3));
        exitDialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The close button and the info panel are matched by id. The special deal row has no fixed
        // R.id here, so it is matched by comparing the view itself.
        if (id == R.id.store_close) {
            gameHelper.playClickSound();
            showExitDialog();
        } else if (id == R.id.store_info) {
            // Tapping anywhere on the info panel closes it.
            infoFrame.setVisibility(View.GONE);
        } else if (view == offerLayouts[2]) {
            gameHelper.playClickSound();
            queryDealDetails();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplies the same flags as onCreate each time the window gets focus back, for
            // example after a dialog closes.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause set the same shared references, so replies keep coming to this
        // screen while it is paused. The two differ only in PreferenceManager.isForeground.
        AppState.uiHandler = uiHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppState.uiHandler = uiHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }

    @Override
    public void finish() {
        // Cleanup runs after super.finish. It dismisses the loading dialog and every dialog that
        // is still showing, and stops the offer timer so it stops counting.
        super.finish();
        loadingHelper.dismiss();
        for (Dialog dialog : new Dialog[] {alertDialog, exitDialog, purchaseDialog, specialOfferDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        if (offerTimer != null) {
            offerTimer.cancel();
        }
        // Clears the static handler so that nothing posts to this screen after it closes.
        // AppState.uiHandler is not reset here.
        uiHandler = null;
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        // The closing screen plays the transition_out animation, and the screen that comes back
        // has no entry animation.
        overridePendingTransition(0, R.anim.transition_out);
    }
}
