package app.ui.listeners;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import app.cyranix.anim.AnimationTask;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.util.AppState;
import com.bumptech.glide.Glide;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.HollywoodTable;
import com.callalin.Activity.LeagueMaster;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import playerScoreViews.CouponItem;
import playerScoreViews.PlayerInfo;
import playerScoreViews.PlayerInfo2;

// Routes handler messages to the hollywood table and league master screens.
public final class ActivityMessageHandler implements Handler.Callback {
    public final Object activity;

    private final boolean handleHollywoodMessage(Message message) {
        HollywoodTable h1 = (HollywoodTable) activity;
        Handler handler = HollywoodTable.uiHandler;
        Objects.requireNonNull(h1);
        switch (message.what) {
            case 1039: {
                h1.loader.dismiss();
                try {
                    JSONObject dt = new JSONObject(message.obj.toString()).getJSONObject("data");
                    PreferenceManager.setGems((dt.getLong("gems")));
                    if (dt.getString("tp").contains("Quest Reward")) {
                        h1.soundPlayer.playRewardSound();
                        for (int i = 0; i < h1.chipImages.length; i++) {
                            if (HollywoodTable.uiHandler != null)
                                HollywoodTable.uiHandler.postDelayed(new AnimationTask(h1, i), i * 140);
                        }
                        ValueAnimator anim = ValueAnimator.ofInt((int) (PreferenceManager.getGems() - dt.getInt("gemsAdded")), (int) (PreferenceManager.getGems()));
                        anim.setDuration(1500);
                        anim.setStartDelay(700);
                        anim.addUpdateListener(new HollywoodValueListener(h1, 0));
                        anim.start();
                        HollywoodTable.uiHandler.postDelayed(new HollywoodRunnable(h1, 1), 800);
                        anim = ValueAnimator.ofInt((int) (PreferenceManager.getGems() - dt.getInt("gemsAdded")), (int) (PreferenceManager.getGems()));
                        anim.setDuration(1000);
                        anim.setStartDelay(700);
                        anim.addUpdateListener(new HollywoodValueListener(h1, 1));
                        anim.start();
                    } else {
                        ValueAnimator anim = ValueAnimator.ofInt((int) (PreferenceManager.getGems() - dt.getInt("gemsAdded")), (int) (PreferenceManager.getGems()));
                        anim.setDuration(1000);
                        anim.setStartDelay(0);
                        anim.addUpdateListener(new HollywoodValueListener(h1, 1));
                        anim.start();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(h1, ">>HOLLYWOODTABLE ", "Handler-UGE", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1202: {
                message.obj.toString();
                h1.loader.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());
                    JSONArray dt = jsonObject.getJSONObject("data").getJSONArray("UserCard");
                    Gson gson = new Gson();
                    Type listType = new CardListType(h1).getType();
                    ArrayList<CouponItem> cardsList = gson.fromJson(dt.toString(), listType);
                    for (int i = 0; i < cardsList.size(); i++) {
                        if (cardsList.get(i).getType().equals("hollywood_coupon")) {
                            h1.couponButton.setVisibility(View.GONE);
                            h1.soundPlayer.playCouponSound();
                            if (BoosterDialog.activeDialog != null && BoosterDialog.activeDialog.isShowing()) {
                                BoosterDialog.activeDialog.dismiss();
                            }
                            h1.startCoupon(cardsList.get(i).getCouponId());
                            break;
                        }
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(h1, ">>HOLLYWOODTABLE ", "handler STARTCOUPON", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1152: {
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());
                    JSONObject dt = jsonObject.getJSONObject("data");
                    boolean timerStatus = dt.getInt("type") == 3;
                    if (timerStatus && DashBoard.dismissPending) {
                        h1.showAlert("Alert!!!", dt.getString("msg"), "Ok-Fine");
                        if (h1.blinkingIcon.getAnimation() != null) {
                            h1.blinkingIcon.clearAnimation();
                        }
                        h1.noticeLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(h1, ">>HOLLYWOODTABLE ", "Handler-OVERCALLBREAKMASTER", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1046:
            case 1094: {
                h1.loader.dismiss();
                try {
                    JSONObject objectVal = new JSONObject(message.obj.toString());
                    JSONObject dtObjectVal = objectVal.getJSONObject("data");
                    boolean isRemove = dtObjectVal.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && isRemove) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    ServerRequests.sendTrackingPurchase(h1, "Other-HollywoodTable", DashBoard.pendingToken);
                    final Gson gson = new Gson();
                    final Type type = new HollywoodResultType(h1).getType();
                    final PlayerInfo2 playerInfo2 = gson.fromJson(dtObjectVal.toString(), type);
                    if (playerInfo2.getData() != null) {
                        BoosterDialog.showPlayerDialog(h1, h1, playerInfo2);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(h1, ">>HOLLYWOODTABLE ", "Handler-HPG", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1133: {
                Objects.toString(message.obj);
                h1.loader.dismiss();
                String response = message.obj.toString();
                h1.betButton.setEnabled(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dt2 = jsonObject.getJSONObject("data");
                    h1.selectedIndex = h1.seatLabelList.indexOf(dt2.getString("opencardtype"));
                    h1.didWin = (dt2.getInt("win") == 1) ? true : false;
                    h1.roundWinnings = dt2.getLong("gold");
                    h1.chipBalance = dt2.getLong("upgold");
                    h1.lastWinKind = dt2.getInt("action");
                    HollywoodTable.GameResult result = h1.new GameResult();
                    result.won = h1.didWin;
                    if (h1.lastWinKind == 1) {
                        result.amountText = h1.didWin ? PreferenceManager.formatAmount(h1.roundWinnings) : "-" + PreferenceManager.formatAmount(dt2.getLong("bet"));
                    } else {
                        result.amountText = h1.didWin ? PreferenceManager.formatAmount(h1.roundWinnings) : "-" + PreferenceManager.formatAmount(Math.abs(h1.roundWinnings));
                    }
                    result.sequenceText = dt2.getString("opencardtype");
                    h1.lastGames.add(0, result);
                    h1.historyLayout.setVisibility(View.VISIBLE);
                    h1.selectedCard = dt2.getString("rcard");
                    int index = h1.seatLabelList.indexOf(dt2.getString("opencardtype"));
                    h1.showRoundResult(dt2.getLong("bet"), h1.selectedCard, index, dt2.getLong("betcutgold"));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(h1, ">>HOLLYWOODTABLE ", "Method-HandleTackAction", e);
                    e.printStackTrace();
                }
            }
            break;
            case 1134: {
                h1.historyLayout.setVisibility(View.GONE);
                h1.highlightBet(true, -1);
                h1.highlightBet(false, -1);
                h1.setBetsEnabled(true);
                break;
            }
            case 1064: {
                h1.loader.dismiss();
                h1.loader.show();
                h1.loader.setMessage(h1.getString(R.string.reconnecting_msg));
                h1.backButton.setEnabled(true);
                break;
            }
            case 1069: {
                h1.loader.show();
                h1.loader.setMessage("Please Wait...");
                break;
            }
            case 1091: {
                h1.showAlert(h1.getString(R.string.warn_title), h1.getString(R.string.bug_msg), h1.getString(R.string.btn_ok));
                break;
            }
            case 1042: {
                h1.loader.dismiss();
                break;
            }
            case 1043: {
                h1.finish();
                break;
            }
        }
        return false;
    }

    private final boolean handleLeagueMessage(Message message) {
        LeagueMaster s1 = (LeagueMaster) activity;
        Handler handler = LeagueMaster.messageHandler;
        Objects.requireNonNull(s1);
        switch (message.what) {
            case 1064: {
                s1.loader.show();
                s1.loader.setMessage(s1.getString(R.string.reconnecting_msg));
                break;
            }
            case 1069: {
                s1.loader.show();
                s1.loader.setMessage(s1.getString(R.string.loader_msg));
                break;
            }
            case 1083: {
                Intent musicIntent = s1.musicIntent;
                if (musicIntent != null)
                    s1.stopService(musicIntent);
                s1.isExiting = true;
                break;
            }
            case 1043: {
                s1.loader.dismiss();
                s1.lastClickTime = SystemClock.elapsedRealtime();
                s1.finish();
                break;
            }
            case 1091: {
                s1.showAlert(s1.getString(R.string.warn_title), s1.getString(R.string.bug_msg), s1.getString(R.string.btn_ok));
                break;
            }
            case 1039: {
                Dialog dialog = s1.offerDialog;
                if (dialog != null && dialog.isShowing()) {
                    s1.offerDialog.dismiss();
                }
                try {
                    JSONObject dt = new JSONObject(message.obj.toString()).getJSONObject("data");
                    ValueAnimator anim = ValueAnimator.ofInt((int) (dt.getInt("gems") - dt.getInt("gemsAdded")), (int) (dt.getInt("gems")));
                    anim.setDuration(1000);
                    anim.addUpdateListener(new LeagueValueUpdateListener(s1, 0));
                    s1.soundPlayer.playGemsSound();
                    anim.start();
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1.getApplicationContext(), ">>>LEAGUEEVENT ", "UGE", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1042: {
                s1.loader.dismiss();
                break;
            }
            case 1078: {
                s1.loader.dismiss();
                try {
                    Dialog dialog = s1.exitDialog;
                    if (dialog != null && dialog.isShowing()) {
                        s1.exitDialog.dismiss();
                    }
                    JSONObject jsonobj = new JSONObject(message.obj.toString());
                    s1.setLeagueData(jsonobj, true);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1.getApplicationContext(), ">>>LEAGUEEVENT ", "inihandler LEAGUELOSSACTION", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1104: {
                s1.loader.dismiss();
                s1.showAlert(s1.getString(R.string.alert), s1.getString(R.string.video_load_err), s1.getString(R.string.btn_ok));
                break;
            }
            case 1095: {
                message.obj.toString();
                Dialog dialog = s1.offerDialog;
                if (dialog != null && dialog.isShowing()) {
                    s1.offerDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());
                    JSONObject dt = jsonObject.getJSONObject("data");
                    ValueAnimator animator = ValueAnimator.ofInt((int) (dt.getLong("notes") - dt.getLong("notesAdded")), (int) (dt.getLong("notes")));
                    animator.addUpdateListener(new LeagueValueUpdateListener(s1, 1));
                    animator.addListener(new LeagueMasterAnimatorListener(s1));
                    animator.setDuration(1500);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    PreferenceManager.setNotes(dt.getLong("notes"));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1, ">>>LEAGUEEVENT ", "UPDATEGOLD", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1094: {
                Dialog dialog1 = s1.offerDialog;
                if (dialog1 != null && dialog1.isShowing()) {
                    s1.offerDialog.dismiss();
                }
                message.obj.toString();
                s1.loader.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());
                    JSONObject dt = jsonObject.getJSONObject("data");
                    boolean isremove = dt.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && isremove) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    Dialog dialog2 = s1.tertiaryDialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        s1.tertiaryDialog.dismiss();
                    }
                    long noteAmount = dt.getLong("totalnotes") > 0 ? dt.getLong("totalnotes") : 2;
                    ServerRequests.sendTrackingPurchase(s1.getApplicationContext(), "League-Offer-Notes", s1.pendingSku);
                    s1.showGoldPurchase(dt.getLong("initnotes"), noteAmount, dt.getLong("vipnotes"), 2, 0);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1.getApplicationContext(), ">>>LEAGUEEVENT ", "HPG", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1046: {
                message.obj.toString();
                s1.loader.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());
                    JSONObject dt = jsonObject.getJSONObject("data");
                    int isOffer = dt.getInt("isoffer");
                    boolean isremove = dt.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && isremove) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    Dialog dialog1 = s1.tertiaryDialog;
                    if (dialog1 != null && dialog1.isShowing()) {
                        s1.tertiaryDialog.dismiss();
                    }
                    long initAmount = 0, purchaseAmount = 0, bonusAmount = 0, promoAmount = 0;
                    int purchaseType = -1;
                    if (dt.getLong("totoalgold") > 0) {
                        ServerRequests.sendTrackingPurchase((s1.getApplicationContext()), "League-Offer-Gold", s1.pendingSku);
                        purchaseType = 0;
                        purchaseAmount = dt.getLong("totoalgold");
                        bonusAmount = dt.getLong("vipgold");
                        initAmount = dt.getLong("initgold");
                        promoAmount = dt.getLong("promogold");
                    } else if (dt.getLong("totolgems") > 0) {
                        ServerRequests.sendTrackingPurchase((s1.getApplicationContext()), "League-Offer-Gems", s1.pendingSku);
                        purchaseType = 1;
                        purchaseAmount = dt.getLong("totolgems");
                        bonusAmount = dt.getLong("vipgems");
                        initAmount = dt.getLong("initgems");
                    } else if (dt.getLong("totalnotes") > 0) {
                        purchaseType = 2;
                        purchaseAmount = dt.getLong("totalnotes");
                        bonusAmount = dt.getLong("vipnotes");
                        initAmount = dt.getLong("initnotes");
                    }
                    s1.showGoldPurchase(initAmount, purchaseAmount, bonusAmount, purchaseType, promoAmount);
                    if (isOffer == 1) {
                        AppState.offerCounter = 0;
                    }
                    FirebaseMessaging.getInstance().subscribeToTopic("PURCHASEDGOLD");
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1.getApplicationContext(), ">>>LEAGUEEVENT ", "HPG", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1014: {
                try {
                    JSONObject dt = new JSONObject(message.obj.toString()).getJSONObject("data");
                    s1.userChipsText.setText(PreferenceManager.formatAmount(dt.getLong("gold")));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1.getApplicationContext(), ">>>LEAGUEEVENT ", "UG", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1045: {
                s1.loader.dismiss();
                break;
            }
            case 1047: {
                s1.loader.dismiss();
                break;
            }
            case 1075: {
                s1.loader.dismiss();
                String response = message.obj.toString();
                Intent musicIntent = s1.musicIntent;
                if (musicIntent != null)
                    s1.stopService(musicIntent);
                s1.searchingFrame.setVisibility(View.VISIBLE);
                Animation zoomAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                AnimationHelper.applySettings(zoomAnimation, 400, true);
                try {
                    JSONObject jsonobj = new JSONObject(response);
                    JSONArray array = jsonobj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        if (array.getJSONObject(i).length() != 0) {
                            final Gson gson = new Gson();
                            final Type type = new PlayerInfoType(s1).getType();
                            String dt = array.getJSONObject(i).getJSONObject("ui").toString();
                            final PlayerInfo playerInfo = gson.fromJson(dt, type);
                            s1.searchingPlayers.add(playerInfo);
                            Glide.with(s1.getApplicationContext()).load(playerInfo.getAvatarUrl()).apply(new v2.f_2().i(R.drawable.default_player_img)).into(s1.playerAvatars[i]);
                            s1.playerNameTexts[i].setText(playerInfo.getName());
                            s1.playerAvatars[i].setImageResource(0);
                            s1.playerAvatars[i].setVisibility(View.VISIBLE);
                            s1.playerCopyAvatars[i].setVisibility(View.INVISIBLE);
                        }
                    }
                    int playerCount = s1.searchingPlayers.size();
                    playerCount = s1.searchingPlayers.size();
                    for (int i = playerCount; i < s1.playerNameTexts.length; i++) {
                        s1.animatePlayerCards(1, i);
                    }
                    s1.showSearching(1);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1, ">>>LEAGUEEVENT ", "SetGTFLData", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1076: {
                s1.loader.dismiss();
                String response = message.obj.toString();
                int playerCount = s1.searchingPlayers.size();
                try {
                    JSONObject jsonobj = new JSONObject(response);
                    JSONObject dt = jsonobj.getJSONObject("data").getJSONObject("ui").getJSONObject("ui");
                    final Gson gson = new Gson();
                    final Type type = new PlayerDataType(s1).getType();
                    final PlayerInfo playerInfo = gson.fromJson(dt.toString(), type);
                    if (playerInfo.getUserId().equals(PreferenceManager.getUserId())) {
                        return false;
                    }
                    if (s1.playerAvatars[playerInfo.getSeatIndex()].getAnimation() != null) {
                        s1.playerAvatars[playerInfo.getSeatIndex()].clearAnimation();
                    }
                    if (s1.playerCopyAvatars[playerInfo.getSeatIndex()].getAnimation() != null) {
                        s1.playerCopyAvatars[playerInfo.getSeatIndex()].clearAnimation();
                    }
                    s1.searchingPlayers.add(playerInfo);
                    playerCount = s1.searchingPlayers.size();
                    Glide.with(s1.getApplicationContext()).load(AppState.resolveUrl(dt.getString("pp")))
                            .apply(new v2.f_2().i(R.drawable.default_player_img))
                            .into(s1.playerAvatars[playerInfo.getSeatIndex()]);
                    dt.getString("pn");
                    s1.playerNameTexts[playerInfo.getSeatIndex()].setText(dt.getString("pn"));
                    s1.playerAvatars[playerInfo.getSeatIndex()].setImageResource(0);
                    s1.playerAvatars[playerInfo.getSeatIndex()].setVisibility(View.VISIBLE);
                    s1.playerCopyAvatars[playerInfo.getSeatIndex()].setVisibility(View.INVISIBLE);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1, ">>>LEAGUEEVENT ", "SetPlayerData", e);
                    e.printStackTrace();
                }
                s1.soundPlayer.playJoinSound();
                break;
            }
            case 1077: {
                s1.isExiting = true;
                s1.waitingLayout.setVisibility(View.GONE);
                Dialog dialog2 = s1.secondaryDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    s1.secondaryDialog.dismiss();
                    break;
                }
                Dialog dialog = s1.exitDialog;
                if (dialog != null && dialog.isShowing()) {
                    s1.exitDialog.dismiss();
                    break;
                }
                break;
            }
            default: {
                return false;
            }
        }
        return false;
    }

}
