package app.ui.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import app.layout.LayoutMath;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.util.AppState;
import app.widget.ChipsSync;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.MessageScreen;
import com.callalin.Activity.MiniGame;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import playerScoreViews.CouponItem;
import playerScoreViews.PlayerInfo2;

public final class ActivityMessageHandler implements Handler.Callback {

    public final Object activity;

    private boolean handleMiniGame(Message msg) {
        MiniGame miniGame = (MiniGame) activity;
        Handler handler = MiniGame.handler;
        boolean z2;
        int i;
        switch (msg.what) {
            case 1039:
                try {
                    JSONObject jSONObject = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    PreferenceManager.setGems(jSONObject.getLong("gems"));
                    int i2 = jSONObject.getInt("gemsAdded");
                    miniGame.soundManager.playCoinSound();
                    if (!miniGame.paused) {
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{(float) (PreferenceManager.getGems() - i2), (float) PreferenceManager.getGems()});
                        ofFloat.setDuration(750);
                        ofFloat.addUpdateListener(new GemsAnimationListener(miniGame));
                        ofFloat.start();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "UGEMS Handeler", e);
                    e.printStackTrace();
                }
                break;
            case 1042:
                miniGame.progressDialog.dismiss();
                miniGame.backEnabled = true;
                break;
            case 1046:
            case 1094:
                miniGame.progressDialog.dismiss();
                try {
                    JSONObject jSONObject2 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    if (jSONObject2.getInt("isremove") == 1) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    if (PreferenceManager.isShowAds() && z2) {
                        PreferenceManager.setShowAds(false);
                    }
                    ServerRequests.sendTrackingPurchase(miniGame, "Other-MiniGame", DashBoard.pendingToken);
                    PlayerInfo2 playerInfo2 = (PlayerInfo2) new Gson().fromJson(jSONObject2.toString(), new GemResultTypeToken(miniGame).type);
                    if (playerInfo2.getData() != null) {
                        BoosterDialog.showPlayerDialog(miniGame, miniGame, playerInfo2);
                    }
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "Handler-HPG", e2);
                    e2.printStackTrace();
                }
                break;
            case 1047:
                miniGame.backEnabled = false;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) miniGame.centerCard.getLayoutParams();
                layoutParams.height = miniGame.scaleHeight(196);
                layoutParams.width = miniGame.screenScaler.scaleWidth(148);
                layoutParams.leftMargin = 0;
                layoutParams.topMargin = 0;
                miniGame.centerCard.setLayoutParams(layoutParams);
                miniGame.centerCard.setEnabled(true);
                break;
            case 1064:
                miniGame.backEnabled = false;
                miniGame.progressDialog.show();
                miniGame.progressDialog.setMessage(miniGame.getString(R.string.reconnecting_msg));
                break;
            case 1069:
                miniGame.progressDialog.show();
                miniGame.progressDialog.setMessage(miniGame.getString(R.string.loader_msg));
                break;
            case 1091:
                miniGame.showAlertDialog("Ok-Fine", "", miniGame.getString(R.string.bug_msg), miniGame.getString(R.string.warn_title));
                break;
            case 1101:
                miniGame.progressDialog.dismiss();
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) miniGame.centerCard.getLayoutParams();
                layoutParams2.height = miniGame.scaleHeight(196);
                layoutParams2.width = miniGame.screenScaler.scaleWidth(148);
                layoutParams2.leftMargin = 0;
                layoutParams2.topMargin = 0;
                miniGame.centerCard.setLayoutParams(layoutParams2);
                miniGame.centerCard.setEnabled(true);
                break;
            case 1104:
                miniGame.progressDialog.dismiss();
                miniGame.showAlertDialog("Ok-Fine", "", miniGame.getString(R.string.video_err_msg), miniGame.getString(R.string.alert));
                break;
            case 1123:
                miniGame.progressDialog.dismiss();
                miniGame.roundRunning = false;
                long j = 0;
                try {
                    JSONObject jSONObject3 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    j = jSONObject3.getLong("win_amonut");
                    miniGame.winAmountText = PreferenceManager.formatAmount(jSONObject3.getLong("win_amonut"));
                } catch (JSONException e3) {
                    ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "CWA Handeler", e3);
                    e3.printStackTrace();
                }
                if (j == 0) {
                    miniGame.finish();
                    return false;
                }
                miniGame.soundManager.playCoinSound();
                miniGame.coinAnimator.init(miniGame.coinViews.length);
                int k = miniGame.scaleHeight(46);
                int l = miniGame.getViewX(miniGame.animationLayer);
                int m = miniGame.getViewY(miniGame.animationLayer);
                int l2 = miniGame.getViewX(miniGame.coinTarget);
                int m2 = miniGame.getViewY(miniGame.coinTarget);
                int targetY = LayoutMath.scale(AppState.screenWidth, 45, 720, m2);
                miniGame.animationLayer.bringToFront();
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(k, k);
                // One coin image per animation slot, flying from the board to the coin counter
                for (i = 0; i < miniGame.coinViews.length; i++) {
                    miniGame.coinViews[i] = new ImageView(miniGame);
                    miniGame.coinViews[i].setLayoutParams(layoutParams3);
                    miniGame.animationLayer.addView(miniGame.coinViews[i]);
                }
                miniGame.coinAnimator.setPath(l, l2, m, targetY);
                for (i = 0; i < miniGame.coinViews.length; i++) {
                    miniGame.coinViews[i].setVisibility(View.VISIBLE);
                    miniGame.coinViews[i].setBackgroundResource(R.drawable.ic_coin_dash);
                    miniGame.coinViews[i].startAnimation(miniGame.coinAnimator.animations[i]);
                    miniGame.coinAnimator.animations[i].setAnimationListener(new CoinAnimationListener(miniGame, i, j));
                }
                break;
            case 1124:
                msg.obj.toString();
                miniGame.progressDialog.dismiss();
                miniGame.centerCard.setVisibility(4);
                ChipsSync.apply(miniGame.chipsView);
                String obj = msg.obj.toString();
                FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) miniGame.centerCard.getLayoutParams();
                layoutParams4.height = miniGame.scaleHeight(196);
                layoutParams4.width = miniGame.screenScaler.scaleWidth(148);
                layoutParams4.leftMargin = 0;
                layoutParams4.topMargin = 0;
                miniGame.centerCard.setLayoutParams(layoutParams4);
                try {
                    JSONObject jSONObject4 = new JSONObject(obj).getJSONObject("data");
                    String string = jSONObject4.getString("win_type");
                    miniGame.winIndex = jSONObject4.getInt("win_index");
                    miniGame.playTry = jSONObject4.getInt("play_try");
                    JSONArray jSONArray = jSONObject4.getJSONArray("spades_deck");
                    JSONArray jSONArray2 = jSONObject4.getJSONArray("heart_deck");
                    String string2 = jSONObject4.getString("type");
                    String string3 = jSONObject4.getString("card");
                    jSONArray.toString();
                    jSONArray2.toString();
                    jSONArray.length();
                    jSONArray2.length();
                    if (jSONObject4.getBoolean("isover")) {
                        miniGame.roundOver = true;
                    }
                    if (string.equalsIgnoreCase("L")) {
                        String lastCard;
                        if (string2.equals(miniGame.spadesType)) {
                            if (jSONArray.length() > 0) {
                                lastCard = (String) jSONArray.get(jSONArray.length() - 1);
                            } else {
                                lastCard = "";
                            }
                            miniGame.animateCard(miniGame.getViewX(miniGame.spadesCard), miniGame.getViewY(miniGame.spadesCard), miniGame.getViewX(miniGame.centerCard), miniGame.getViewY(miniGame.centerCard), miniGame.spadesCard, string3, lastCard, miniGame.spadesStack, false);
                            return false;
                        }
                        if (jSONArray2.length() > 0) {
                            lastCard = (String) jSONArray2.get(jSONArray2.length() - 1);
                        } else {
                            lastCard = "";
                        }
                        miniGame.animateCard(miniGame.getViewX(miniGame.heartsCard), miniGame.getViewY(miniGame.heartsCard), miniGame.getViewX(miniGame.centerCard), miniGame.getViewY(miniGame.centerCard), miniGame.heartsCard, string3, lastCard, miniGame.heartsStack, false);
                        break;
                    } else if (string.equalsIgnoreCase("W")) {
                        miniGame.soundManager.playWinSound();
                        miniGame.centerCard.setEnabled(true);
                        if (miniGame.skipAnimation) {
                            // Highlight every level up to the reached win index
                            for (i = 0; i < miniGame.levelTexts.length; i++) {
                                if (miniGame.winIndex >= i) {
                                    miniGame.levelTexts[i].setBackgroundResource(R.drawable.bg_select);
                                }
                            }
                            if (miniGame.winIndex >= 0) {
                                for (i = 0; i < (miniGame.winIndex + 1) * 2; i++) {
                                    miniGame.levelLights[i].setBackgroundResource(R.drawable.light_select);
                                }
                            }
                            if (string2.equals(miniGame.spadesType)) {
                                miniGame.spadesCard.setImageResource(miniGame.getCardDrawable(string3));
                            } else {
                                miniGame.heartsCard.setImageResource(miniGame.getCardDrawable(string3));
                            }
                        } else if (string2.equals(miniGame.spadesType)) {
                            miniGame.animateCard(miniGame.getViewX(miniGame.spadesCard), miniGame.getViewY(miniGame.spadesCard), miniGame.getViewX(miniGame.centerCard), miniGame.getViewY(miniGame.centerCard), miniGame.spadesCard, string3, "", miniGame.spadesStack, true);
                        } else {
                            miniGame.animateCard(miniGame.getViewX(miniGame.heartsCard), miniGame.getViewY(miniGame.heartsCard), miniGame.getViewX(miniGame.centerCard), miniGame.getViewY(miniGame.centerCard), miniGame.heartsCard, string3, "", miniGame.heartsStack, true);
                        }
                    }
                } catch (JSONException e32) {
                    ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "Handel setscreen", e32);
                    e32.printStackTrace();
                }
                break;
            case 1125:
                miniGame.roundRunning = true;
                miniGame.roundOver = false;
                miniGame.winIndex = -1;
                miniGame.playButton.setAlpha(0.5f);
                miniGame.roundResponse = msg.obj.toString();
                miniGame.resultView.setVisibility(8);
                miniGame.resetBoard();
                miniGame.boardLayout.setVisibility(View.VISIBLE);
                miniGame.coinTarget.setBackgroundResource(R.drawable.ic_coin_dash);
                ChipsSync.apply(miniGame.chipsView);
                break;
            case 1146:
                try {
                    JSONObject jSONObject5 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    miniGame.leafCountText.setText(PreferenceManager.formatAmount(jSONObject5.getLong("leaf") - jSONObject5.getLong("leafAdded")));
                    miniGame.leafAddedText.setText("x " + jSONObject5.getLong("leafAdded"));
                    miniGame.showLeafReward();
                } catch (JSONException e322) {
                    ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "ULE-Dashboard", e322);
                    e322.printStackTrace();
                }
                break;
            case 1152:
                try {
                    JSONObject jSONObject6 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    if (jSONObject6.getInt("type") > 1 && DashBoard.dismissPending) {
                        miniGame.showAlertDialog("Ok-Fine", "", jSONObject6.getString("msg"), "Alert!!!");
                        miniGame.masterView.setVisibility(8);
                    }
                } catch (JSONException e3222) {
                    ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "Handler-OVERCALLBREAKMASTER", e3222);
                    e3222.printStackTrace();
                }
                break;
            case 1202:
                msg.obj.toString();
                miniGame.progressDialog.dismiss();
                try {
                    JSONObject jSONObject7 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    ArrayList arrayList = (ArrayList) new Gson().fromJson(jSONObject7.getJSONArray("UserCard").toString(), new UserCardTypeToken(miniGame).type);
                    for (i = 0; i < arrayList.size(); i++) {
                        if (((CouponItem) arrayList.get(i)).getType().equals("minigame_coupon")) {
                            miniGame.couponView.setVisibility(8);
                            miniGame.soundManager.playRewardSound();
                            if (!(BoosterDialog.boosterDialog == null || !BoosterDialog.boosterDialog.isShowing() || BoosterDialog.boosterDialog == null || !BoosterDialog.boosterDialog.isShowing())) {
                                BoosterDialog.boosterDialog.dismiss();
                            }
                            miniGame.applyCoupon(((CouponItem) arrayList.get(i)).getValue());
                            break;
                        }
                    }
                    break;
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    break;
                }
            case 1205:
                if (miniGame.winIndex > 0) {
                    miniGame.playButton.performClick();
                    break;
                }
                break;
        }
        return false;
    }

    private boolean handleMessageScreen(Message msg) {
        MessageScreen messageScreen = (MessageScreen) activity;
        Handler handler = MessageScreen.handler;
        switch (msg.what) {
            case 1014:
                try {
                    JSONObject jSONObject = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    if (!jSONObject.getString("tp").contains("Purchase") && jSONObject.getString("tp").contains("Video")) {
                        messageScreen.showAlertDialog("Congratulations!!!", "Your " + jSONObject.getString("tp") + " " + PreferenceManager.formatAmount(jSONObject.getLong("goldAdded")) + " was successfully credited in your account. You can track it from your Gold-History.", "OK-FINE");
                        return false;
                    }
                    if (jSONObject.getString("tp").contains("Winner from Champions League") || jSONObject.getString("tp").contains("Winner from 10-10")) {
                        messageScreen.showAlertDialog("Congratulations!!!", "Your " + jSONObject.getString("tp") + " Reward of " + PreferenceManager.formatAmount(jSONObject.getLong("goldAdded")) + " was successfully credited in your account. You can track it from your Gold-History.", "OK");
                        return false;
                    }
                    return false;
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(messageScreen.getApplicationContext(), ">>>MessageScreen ", "UPDATEGOLD", e);
                    e.printStackTrace();
                    return false;
                }
            case 1015:
                try {
                    int i = new JSONObject(msg.obj.toString()).getJSONObject("data").getInt("count");
                    if (i >= 1) {
                        messageScreen.tabCounters[0].setVisibility(View.VISIBLE);
                        messageScreen.tabCounters[0].setText(PreferenceManager.formatAmount(i));
                        return false;
                    }
                    messageScreen.tabCounters[0].setVisibility(View.GONE);
                    return false;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(messageScreen, ">>>MessageScreen ", "NOTIFICATIONCOUNTER", e2);
                    e2.printStackTrace();
                    return false;
                }
            case 1016:
                if (messageScreen.selectedTab != 0) {
                    return false;
                }
                try {
                    JSONObject jSONObject2 = new JSONObject(msg.obj.toString());
                    jSONObject2.getInt("errcode");
                    if (jSONObject2.has("errcode") && jSONObject2.getInt("errcode") != 3008 && !AppState.isKicked) {
                        messageScreen.progressDialog.dismiss();
                    }
                } catch (JSONException e22) {
                    ServerRequests.sendExceptionLog(messageScreen.getApplicationContext(), ">>>MessageScreen ", "NOTIFICATIONDATA", e22);
                    e22.printStackTrace();
                }
                messageScreen.prepareData(msg.obj.toString(), 1);
                return false;
            case 1024:
                if (messageScreen.selectedTab != 1) {
                    return false;
                }
                messageScreen.progressDialog.dismiss();
                try {
                    messageScreen.handlePersonalChat(new JSONObject(msg.obj.toString()).getJSONObject("data").toString());
                    return false;
                } catch (JSONException e222) {
                    ServerRequests.sendExceptionLog(messageScreen, ">>>MessageScreen ", "PERSONALCHAT", e222);
                    e222.printStackTrace();
                    return false;
                }
            case 1025:
                if (messageScreen.selectedTab != 1) {
                    return false;
                }
                ServerRequests.sendInviteSession();
                return false;
            case 1026:
                messageScreen.progressDialog.dismiss();
                try {
                    messageScreen.handlePersonalData(new JSONObject(msg.obj.toString()).getJSONObject("data").toString());
                    return false;
                } catch (JSONException e2222) {
                    ServerRequests.sendExceptionLog(messageScreen, ">>>MessageScreen ", "GETMYALLMSG", e2222);
                    e2222.printStackTrace();
                    return false;
                }
            case 1027:
                messageScreen.progressDialog.dismiss();
                messageScreen.prepareData(msg.obj.toString(), 0);
                return false;
            case 1039:
                try {
                    JSONObject jSONObject3 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    if (jSONObject3.getString("tp").contains("Quest")) {
                        messageScreen.showAlertDialog("Congratulations!!!", "Your Quest claimed reward has credited in your account successfully. You can track it from your Gold-History.", "OK-FINE");
                        return false;
                    }
                    return false;
                } catch (JSONException e22222) {
                    ServerRequests.sendExceptionLog(messageScreen.getApplicationContext(), ">>>MessageScreen ", "UPDATEGEMS", e22222);
                    e22222.printStackTrace();
                    return false;
                }
            case 1042:
                messageScreen.progressDialog.dismiss();
                messageScreen.backEnabled = true;
                return false;
            case 1043:
                messageScreen.finish();
                return false;
            case 1046:
                messageScreen.progressDialog.dismiss();
                try {
                    JSONObject jSONObject4 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    boolean z2 = jSONObject4.getInt("isremove") == 1;
                    if (PreferenceManager.isShowAds() && z2) {
                        PreferenceManager.setShowAds(false);
                    }
                    messageScreen.showGoldPurchase(jSONObject4.getLong("initgold"), jSONObject4.getLong("promogold"), jSONObject4.getLong("vipgold"), jSONObject4.getLong("totoalgold"), new ArrayList(), 0, jSONObject4.getLong("totolgems"));
                    if (jSONObject4.getLong("totolgems") != 0) {
                        messageScreen.progressDialog.setMessage("Please Wait...");
                        messageScreen.progressDialog.show();
                        ServerRequests.sendRemoveNotification(AppState.avatarName, true);
                        AppState.avatarName = "";
                    }
                    ServerRequests.sendTrackingPurchase(messageScreen, "MessageScreen-" + messageScreen.searchQuery, messageScreen.sessionId);
                } catch (JSONException e222222) {
                    ServerRequests.sendExceptionLog(messageScreen, ">>>MessageScreen ", "HANDLEPAYMENTGOLD", e222222);
                    e222222.printStackTrace();
                }
                return false;
            case 1047:
                messageScreen.backEnabled = false;
                return false;
            case 1064:
                messageScreen.backEnabled = false;
                if (!messageScreen.progressDialog.dismissed) {
                    messageScreen.progressDialog.dismiss();
                }
                messageScreen.progressDialog.show();
                messageScreen.progressDialog.setMessage(messageScreen.getString(R.string.reconnecting_msg));
                return false;
            case 1069:
                if (!messageScreen.progressDialog.dismissed) {
                    messageScreen.progressDialog.dismiss();
                }
                messageScreen.progressDialog.show();
                messageScreen.progressDialog.setMessage("Please Wait...");
                return false;
            case 1073:
                if (messageScreen.selectedTab == 0) {
                    messageScreen.progressDialog.setMessage("Please Wait...");
                    messageScreen.progressDialog.show();
                }
                ServerRequests.sendRemoveNotification(messageScreen.lastChatText, true);
                // Restart the 10 second timeout for the pending request
                if (messageScreen.countDownTimer != null) {
                    messageScreen.countDownTimer.cancel();
                }
                messageScreen.handled = true;
                messageScreen.countDownTimer = new MessageScreenTimer(messageScreen, 10000L, 1000L).start();
                return false;
            case 1091:
                messageScreen.showAlertDialog(messageScreen.getString(R.string.warn_title), messageScreen.getString(R.string.bug_msg), messageScreen.getString(R.string.btn_ok));
                return false;
            case 1101:
                messageScreen.progressDialog.dismiss();
                return false;
            case 1104:
                messageScreen.progressDialog.dismiss();
                messageScreen.showAlertDialog(messageScreen.getString(R.string.alert), messageScreen.getString(R.string.video_err_msg), messageScreen.getString(R.string.btn_ok));
                return false;
            case 1184:
                AppState.roundList.size();
                try {
                    JSONObject jSONObject5 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    // Update the used count of the "Stock" entry and drop it once fully used
                    int i2 = 0;
                    while (i2 < AppState.roundList.size()) {
                        if (!AppState.roundList.get(i2).getName().equals("Stock")) {
                            i2++;
                        } else {
                            AppState.roundList.get(i2).setUsed(jSONObject5.getInt("usestock"));
                            if (AppState.roundList.get(i2).getUsed() == AppState.roundList.get(i2).getTotal()) {
                                AppState.roundList.remove(i2);
                                break;
                            }
                            break;
                        }
                    }
                    AppState.roundList.size();
                } catch (Exception e2222222) {
                    ServerRequests.sendExceptionLog(messageScreen.getApplicationContext(), ">>>MessageScreen ", "UPDATESTOCK", e2222222);
                    e2222222.printStackTrace();
                }
                if (messageScreen.selectedTab != 2) {
                    return false;
                }
                messageScreen.stockTab.adapter.refresh();
                return false;
            case 1206:
                try {
                    BoosterDialog.showRewardPopup(messageScreen, messageScreen, new JSONObject(msg.obj.toString()));
                    return false;
                } catch (JSONException e22222222) {
                    ServerRequests.sendExceptionLog(messageScreen, ">>>MessageScreen ", "Handler-UnlockSlot", e22222222);
                    e22222222.printStackTrace();
                    return false;
                }
            default:
                return false;
        }
    }
}
