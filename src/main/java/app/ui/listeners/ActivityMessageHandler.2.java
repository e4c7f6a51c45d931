package app.ui.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.callalin.Activity.BuddiesScreen;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.GemsConverter;
import com.callalin.Activity.GoldStore;
import com.callalin.Activity.HollywoodTable;
import com.callalin.Activity.LiveTable;
import com.callalin.Activity.LottoLandScreen;
import com.callalin.Activity.MiniGame;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import app.model.PlayerInfo2;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.util.AppState;
import java.lang.reflect.Type;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityMessageHandler implements Handler.Callback {
    public final Object activity; // The activity whose messages this callback handles

    private final boolean handleStoreMessage(Message msg) {
        GoldStore store = (GoldStore) activity;

        Handler UIHandler = GoldStore.uiHandler;
        switch (msg.what) {
            case 1014:
                store.loadingHelper.hideLoading();
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.getJSONObject("data");
                    store.chipsTexts[0].setText(PreferenceManager.formatAmount(data.getLong("gold")));
                } catch (JSONException e) {
                    ServerRequests.logException(store, store.logTag, "Handle-UG", e);
                    e.printStackTrace();
                }
                break;
            case 1039:
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.getJSONObject("data");
                    store.chipsTexts[1].setText(PreferenceManager.formatAmount(data.getLong("gems")));
                } catch (JSONException e) {
                    ServerRequests.logException(store.getApplicationContext(), store.logTag, "UPDATEGEMS", e);
                    e.printStackTrace();
                }
                break;
            case 1042:
                if (store.loadingHelper != null) {
                    store.loadingHelper.hideLoading();
                }
                break;
            case 1043:
                store.finish();
                break;
            case 1046:
                if (store.specialOfferDialog != null && store.specialOfferDialog.isShowing()) {
                    store.specialOfferDialog.dismiss();
                }
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    boolean isFirsTime = false;
                    JSONObject data = response.getJSONObject("data");
                    int isOffer = data.getInt("isoffer");
                    if (data.getInt("isremove") == 1) {
                        isFirsTime = true;
                    }
                    store.lastClickTime = SystemClock.elapsedRealtime();
                    if (PreferenceManager.isOfferEnabled()) {
                        if (isFirsTime) {
                            PreferenceManager.setOfferEnabled(false);
                        }
                    }
                    Gson gson = new Gson();
                    Type typeToken = new GoldStoreTypeToken(store).getType();
                    ArrayList playerInfos = gson.fromJson(data.getJSONArray("card1").toString(), typeToken);
                    store.lastClickTime = SystemClock.elapsedRealtime();
                    if (isOffer == 1) {
                        AppState.rankLevel = 0;
                    }
                    int tab = store.tabIndex;
                    if (tab == 0) {
                        store.infoFrame.setVisibility(View.GONE);
                        store.showPurchaseDialog(data.getLong("initgold"), data.getLong("promogold"), data.getLong("vipgold"), data.getLong("totoalgold"), playerInfos, 0, data.getLong("totolgems"), 0L);
                        if (LottoLandScreen.gameHandler != null) {
                            ServerRequests.logStoreEvent(store, "Gold-Store-LottoLand", store.purchasedName);
                        } else if (HollywoodTable.uiHandler != null) {
                            ServerRequests.logStoreEvent(store, "Gold-Store-Hollywood", store.purchasedName);
                        } else if (BuddiesScreen.uiHandler != null) {
                            ServerRequests.logStoreEvent(store, "Gold-Store-Buddies", store.purchasedName);
                        } else if (LiveTable.uiHandler != null) {
                            ServerRequests.logStoreEvent(store, "Gold-Store-Livetable", store.purchasedName);
                        } else {
                            ServerRequests.logStoreEvent(store, "Gold-Store-Direct", store.purchasedName);
                        }
                    } else if (tab == 1) {
                        store.showPurchaseDialog(data.getLong("initgems"), 0L, data.getLong("vipgems"), data.getLong("totolgems"), playerInfos, 1, 0L, 0L);
                        if (LottoLandScreen.gameHandler != null) {
                            ServerRequests.logStoreEvent(store, "GemsStore-Lottoland", store.purchasedName);
                        } else if (MiniGame.gameHandler != null) {
                            ServerRequests.logStoreEvent(store, "GemsStore-MiniGame", store.purchasedName);
                        } else if (GemsConverter.callbackHandler != null) {
                            ServerRequests.logStoreEvent(store, "GemsStore-Convertor", store.purchasedName);
                        } else {
                            ServerRequests.logStoreEvent(store, "GemsStore-Direct", store.purchasedName);
                        }
                    } else if (tab == 3) {
                        store.infoFrame.setVisibility(View.GONE);
                        store.showPurchaseDialog(data.getLong("initgold"), data.getLong("promogold"), data.getLong("vipgold"), data.getLong("totoalgold"), playerInfos, 0, data.getLong("totolgems"), 0L);
                        if (LottoLandScreen.gameHandler != null) {
                            ServerRequests.logStoreEvent(store, "Gold-Store-LottoLand", store.purchasedName);
                        } else if (HollywoodTable.uiHandler != null) {
                            ServerRequests.logStoreEvent(store, "Gold-Store-Hollywood", store.purchasedName);
                        } else if (BuddiesScreen.uiHandler != null) {
                            ServerRequests.logStoreEvent(store, "Gold-Store-Buddies", store.purchasedName);
                        } else if (LiveTable.uiHandler != null) {
                            ServerRequests.logStoreEvent(store, "Gold-Store-Livetable", store.purchasedName);
                        } else {
                            ServerRequests.logStoreEvent(store, "Gold-Store-Direct", store.purchasedName);
                        }
                    } else if (tab == 4) {
                        store.showPurchaseDialog(data.getLong("initgold"), data.getLong("promogold"), data.getLong("vipgold"), data.getLong("totoalgold"), playerInfos, 0, data.getLong("totolgems"), data.getLong("totalnotes"));
                        ServerRequests.logStoreEvent(store, "GemsStore-" + store.pendingName, store.purchasedName);
                        if (AppState.roundList.size() < 1 && !AppState.soundEnabled && !AppState.vibrationEnabled && !PreferenceManager.isOfferEnabled() && !AppState.notificationsEnabled) {
                            store.tapLayouts[4].setVisibility(8);
                            store.selectTab(0);
                        }
                        store.boosterIcons[2].setVisibility(PreferenceManager.isOfferEnabled() ? 0 : 8);
                        store.boosterTexts[2].setVisibility(PreferenceManager.isOfferEnabled() ? 0 : 8);
                        store.findViewById(R.id.ic_plus2).setVisibility(PreferenceManager.isOfferEnabled() ? 0 : 8);
                    }
                    FirebaseMessaging.getInstance().subscribeToTopic("PURCHASEDGOLD");
                } catch (JSONException e) {
                    ServerRequests.logException(store.getApplicationContext(), store.logTag, "HANDLEPAYMENTGOLD ", e);
                    e.printStackTrace();
                }
                break;
            case 1047:
                if (store.loadingHelper != null) {
                    store.loadingHelper.hideLoading();
                }
                break;
            case 1064:
                store.loadingHelper.showLoading();
                store.loadingHelper.setLoadingText(store.getString(R.string.reconnecting_msg));
                break;
            case 1091:
                // Sent to the server on the first and on every third occurrence
                if (store.tabIndex != 0 || !AppState.isRoundActive || !store.canClick ||
                        (store.pendingIndex != 0 && store.pendingIndex % 3 != 0)) {
                    if (store.canClick) {
                        ++store.pendingIndex;
                    }
                    store.showAlertDialog(store.getString(R.string.warn_title),
                            store.getString(R.string.bug_msg),
                            store.getString(R.string.btn_ok));
                    break;
                } else {
                    JSONObject set = new JSONObject();
                    JSONObject ecData = new JSONObject();
                    try {
                        set.put("en", "EO");
                        set.put("data", ecData);
                        BoosterDialog.sendEvent(set, "EO");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ++store.pendingIndex;
                    break;
                }
            case 1094:
                store.loadingHelper.hideLoading();
                if (DashboardDialogs.sharedDialog != null && DashboardDialogs.sharedDialog.isShowing()) {
                    ServerRequests.logStoreEvent(store, "NoteStore-Laboratory", store.purchasedName);
                } else {
                    ServerRequests.logStoreEvent(store, "NoteStore-Direct", store.purchasedName);
                }
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.getJSONObject("data");

                    store.showPurchaseDialog(
                            data.getLong("initnotes"),
                            0L,
                            data.getLong("vipnotes"),
                            data.getLong("totalnotes"),
                            new ArrayList<>(),
                            2,
                            0L,
                            0L
                    );
                } catch (JSONException noteStoreError) {
                    ServerRequests.logException(store, store.logTag, "Handle-Payment-notes", noteStoreError);
                    noteStoreError.printStackTrace();
                }
                break;
            case 1095:
                msg.obj.toString();
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.getJSONObject("data");
                    store.chipsTexts[2].setText(PreferenceManager.formatAmount(data.getLong("notes")));
                } catch (JSONException e) {
                    ServerRequests.logException(store, store.logTag,"Handler-UUN", e);
                    e.printStackTrace();
                }
                break;
            case 1104:
                store.loadingHelper.hideLoading();
                store.showAlertDialog(store.getString(R.string.alert), store.getString(R.string.video_load_err), store.getString(R.string.btn_ok));
                break;
            case 1139:
                store.loadingHelper.hideLoading();
                Dialog dialog = store.exitDialog;
                if (dialog != null && dialog.isShowing()) {
                    store.exitDialog.dismiss();
                }
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.getJSONObject("data");
                    Gson gson = new Gson();

                    String offersJson = data.getJSONArray("data").toString();
                    Type typeToken = new GoldStoreGemTypeToken(store).getType();
                    ArrayList playerInfos = gson.fromJson(offersJson, typeToken);
                    if (store.cachedDetailsA.size() == 0) {
                        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                        for (int i = 0; i < playerInfos.size(); i++) {
                            QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
                            product.setProductType(BillingClient.ProductType.INAPP);
                            product.setProductId(((PlayerInfo2) playerInfos.get(i)).getProductId());
                            productList.add(product.build());
                        }
                        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                        paramsBuilder.setProductList(productList);
                        QueryProductDetailsParams queryProductDetailsParams = paramsBuilder.build();
                        DashBoard.billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                                new MultiCallback(store, playerInfos));
                    } else {
                        store.showSpecialOfferDialog(playerInfos, store.cachedDetailsA);
                        return true;
                    }
                } catch (JSONException e) {
                    ServerRequests.logException(store.getApplicationContext(), store.logTag, "Handler-GOLDSTOREEXITOFFER", e);
                    e.printStackTrace();
                }
                break;
            case 1184:
                AppState.roundList.size();
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.getJSONObject("data");
                    int i = 0;
                    while (i < AppState.roundList.size()) {
                        if (AppState.roundList.get(i).getType().equals("Stock")) {
                            if (AppState.roundList.get(i).getId().equals(data.getString("_id"))) {
                                AppState.roundList.get(i).setUsedStock(data.getInt("usestock"));
                                store.stockLeft = AppState.roundList.get(i).getTotalStock() - AppState.roundList.get(i).getUsedStock();
                                if (AppState.roundList.get(i).getTotalStock() == AppState.roundList.get(i).getUsedStock()) {
                                    AppState.roundList.remove(i);
                                    DashBoard.purchaseHistory.remove(i);
                                    store.offerLayouts[0].setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                        i++;
                    }
                } catch (Exception e) {
                    ServerRequests.logException(store.getApplicationContext(), store.logTag, "Handler-UPDATESTOCK", e);
                    e.printStackTrace();
                }
                if (AppState.roundList.size() < 1 && !AppState.soundEnabled && !AppState.vibrationEnabled && !PreferenceManager.isOfferEnabled() && !AppState.notificationsEnabled) {
                    store.tapLayouts[4].setVisibility(View.GONE);
                    store.selectTab(0);
                }
                if (store.tabIndex == 4) {
                    TextView[] stockTexts = store.offerTimeTexts;
                    if (stockTexts[0] != null) {
                        stockTexts[0].setText(store.stockLeft + " Stock Left");
                    }
                }
                break;
            case 1185:
                store.offerLayouts[3].setVisibility(View.GONE);
                store.offerLayouts[4].setVisibility(View.GONE);
                if (AppState.roundList.size() < 1 && !AppState.soundEnabled && !AppState.vibrationEnabled && !PreferenceManager.isOfferEnabled() && !AppState.notificationsEnabled) {
                    store.tapLayouts[4].setVisibility(View.GONE);
                    store.selectTab(0);
                    break;
                }
                break;
            case 1186:
                store.boosterLayout.setVisibility(View.GONE);
                if (AppState.roundList.size() < 1 && !AppState.soundEnabled && !AppState.vibrationEnabled && !PreferenceManager.isOfferEnabled() && !AppState.notificationsEnabled) {
                    store.tapLayouts[4].setVisibility(View.GONE);
                    store.selectTab(0);
                    break;
                }
                break;
            case 1187:
                if (AppState.roundList.size() < 1 && !AppState.soundEnabled && !AppState.vibrationEnabled && !PreferenceManager.isOfferEnabled() && !AppState.notificationsEnabled) {
                    store.tapLayouts[4].setVisibility(View.GONE);
                    store.selectTab(0);
                    break;
                }
                break;
            case 1189:
                store.offerLayouts[5].setVisibility(View.GONE);
                if (AppState.roundList.size() < 1 && !AppState.soundEnabled && !AppState.vibrationEnabled && !PreferenceManager.isOfferEnabled() && !AppState.notificationsEnabled) {
                    store.tapLayouts[4].setVisibility(View.GONE);
                    store.selectTab(0);
                }
                break;
            case 1183:
                msg.obj.toString();
                store.queryOfferDetails(msg.obj.toString());
                break;
        }
        return false;
    }
}
