package app.ui.listeners;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.ZipDownloader;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ThemeStore;
import com.callalin.Activity.Tournament;
import com.callalin.Activity.TournamentEntryAdapter;
import com.callalin.Activity.TournamentRowAdapter;
import com.callalin.Model.ThemeModel;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import playerScoreViews.PlayerInfo2;
import playerScoreViews.TourneyResult;

public final class ActivityMessageHandler implements Handler.Callback {

public static final int MSG_BOOSTER_PURCHASED = 1042;
public static final int MSG_CLOSE_SCREEN = 1043;
public static final int MSG_CONTINUE_OPPONENT = 1046;
public static final int MSG_DATA_INSUFFICIENT_NOTE = 1064;
public static final int MSG_DELIVER_PLAYER_CARD = 1047;
public static final int MSG_ERROR_OCCURED = 1091;
public static final int MSG_EXIT_TOURNAMENT = 1058;
public static final int MSG_FINISH_TOURNAMENT = 1062;
public static final int MSG_FIRST_ROUND_TOURNAMENT = 1054;
public static final int MSG_GAME_START_TOURNAMENT = 1056;
public static final int MSG_PLAYER_JOINED_TOURNAMENT = 1055;
public static final int MSG_PLAYER_STATUS = 1061;
public static final int MSG_SECOND_ROUND_TOURNAMENT = 1057;
public static final int MSG_SHOW_DIALOG = 1069;
public static final int MSG_THEME_EXPIRED = 1223;
public static final int MSG_THEME_SELECT = 1224;
public static final int MSG_THEME_STORE_DATA = 1225;
public static final int MSG_THEME_STORE_LIST = 1226;
public static final int MSG_THEME_STORE_PAY = 1227;
public static final int MSG_THEME_STORE_PURCHASE = 1228;
public static final int MSG_THEME_STORE_THEME = 1229;
public static final int MSG_UPDATE_NOTE = 1095;
public static final int MSG_UPDATE_VIEW = 1094;

public final Object activity;

private final boolean handleThemeStoreMessage(Message message) {
        ThemeStore activity = (ThemeStore) this.activity;
        LinearLayout previewFrame = ThemeStore.previewThemeFrame;
        Objects.requireNonNull(activity);
        switch (message.what) {
            case MSG_SHOW_DIALOG /*1069*/:
                activity.loader.dismiss();
                activity.loader.show();
                activity.loader.setMessage("Please Wait...");
                return false;
            case MSG_BOOSTER_PURCHASED /*1042*/:
                activity.loader.dismiss();
                return false;
            case MSG_CLOSE_SCREEN /*1043*/:
                activity.finish();
                return false;
            case MSG_CONTINUE_OPPONENT /*1046*/:
            case MSG_UPDATE_VIEW /*1094*/:
                activity.loader.dismiss();
                try {
                    JSONObject data = new JSONObject(message.obj.toString())
                            .getJSONObject("data");
                    boolean ps = data.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && ps) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    ServerRequests.sendTrackingPurchase(activity, "Other-ThemeStore",
                            DashBoard.pendingToken);
                    PlayerInfo2 bi2 = new Gson().fromJson(data.toString(),
                            new ThemeStoreToken(activity).b);
                    if (bi2.getDetails() != null) {
                        BoosterDialog.showPlayerDialog(activity, activity, bi2);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activity, ">>>Shop ", "Handler-HPG", e);
                    e.printStackTrace();
                }
                return false;
            case MSG_DATA_INSUFFICIENT_NOTE /*1064*/:
                activity.loader.dismiss();
                activity.loader.show();
                activity.loader.setMessage(activity.getString(R.string.reconnecting_msg));
                return false;
            case MSG_ERROR_OCCURED /*1091*/:
                activity.loader.dismiss();
                activity.showAlert(activity.getString(R.string.warn_title),
                        activity.getString(R.string.bug_msg),
                        activity.getString(R.string.btn_ok));
                return false;
            case MSG_UPDATE_NOTE /*1095*/:
                activity.loader.dismiss();
                message.obj.toString();
                try {
                    JSONObject data2 = new JSONObject(message.obj.toString())
                            .getJSONObject("data");
                    ValueAnimator valueAnim = ValueAnimator.ofInt(
                            data2.getInt("notes") + Math.abs(data2.getInt("notesAdded")),
                            data2.getInt("notes"));
                    valueAnim.setDuration(1000);
                    valueAnim.setStartDelay(500);
                    valueAnim.setInterpolator(new LinearInterpolator());
                    valueAnim.addUpdateListener(new ViewUpdateListener(activity));
                    valueAnim.start();
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(activity, ">>>Shop ", "Handler-UUN", e2);
                    e2.printStackTrace();
                }
                return false;
            case MSG_THEME_EXPIRED /*1223*/:
                activity.loader.dismiss();
                activity.loader.show();
                activity.loader.setMessage("Preparing Theme For You...");
                return false;
            case MSG_THEME_SELECT /*1224*/:
                if (ZipDownloader.pendingDownload) {
                    ZipDownloader.start(ZipDownloader.url, ZipDownloader.folderName,
                            "themdata/", ZipDownloader.theme, ZipDownloader.requestCode,
                            activity);
                }
                return false;
            case MSG_THEME_STORE_DATA /*1225*/:
                activity.prepareData(message.obj.toString());
                return false;
            case MSG_THEME_STORE_LIST /*1226*/:
                if (ThemeStore.previewThemeFrame.getVisibility() == 0) {
                    Animation popup = AnimationUtils.loadAnimation(activity, R.anim.popup_out);
                    ThemeStore.previewThemeFrame.startAnimation(popup);
                    ThemeStore.previewThemeFrame.setVisibility(8);
                }
                String response = message.obj.toString();
                try {
                    JSONObject json = new JSONObject(response).getJSONObject("data");
                    activity.themeList.clear();
                    activity.themeList.addAll(new Gson()
                            .fromJson(json.getJSONArray("themedata").toString(),
                                    new ThemeListToken(activity).b));
                    activity.loader.dismiss();
                    int i10 = 0;
                    while (true) {
                        if (i10 < activity.themeList.size()) {
                            for (int j10 = 0; j10 < activity.themeList.get(i10).size(); j10++) {
                                if (activity.themeList.get(i10).get(j10).getIsselect()
                                        .intValue() == 1) {
                                    PreferenceManager.setSelectedTheme(
                                            activity.themeList.get(i10).get(j10).getName());
                                }
                            }
                            i10++;
                        } else {
                            activity.themeAdapter.b.b();
                            return false;
                        }
                    }
                } catch (JSONException e3) {
                    ServerRequests.sendExceptionLog(activity, ">>>Shop ", "PurchaseTheme-method", e3);
                    e3.printStackTrace();
                    return false;
                }
            case MSG_THEME_STORE_PAY /*1227*/:
            case MSG_THEME_STORE_PURCHASE /*1228*/:
                try {
                    activity.updateThemeItem(new JSONObject(message.obj.toString()));
                    return false;
                } catch (JSONException e4) {
                    ServerRequests.sendExceptionLog(activity, ">>>Shop ",
                            "Handler-ExpireTheme and SelectedTheme", e4);
                    e4.printStackTrace();
                    return false;
                }
            case MSG_THEME_STORE_THEME /*1229*/:
                try {
                    ThemeModel model = new Gson()
                            .fromJson(new JSONObject(message.obj.toString())
                                    .getJSONObject("data").toString(),
                                    new ThemeStoreTask(activity).b);
                    ZipDownloader.start(AppState.resolveUrl(model.getZipurl()), model.getName(),
                            "themdata/", model, 0, activity);
                    return false;
                } catch (JSONException e32) {
                    ServerRequests.sendExceptionLog(activity, ">>>Shop ", "handler PayTheme", e32);
                    e32.printStackTrace();
                    return false;
                }
            default:
                return false;
        }
    }

private final boolean handleTournamentMessage(Message message) {
        Tournament activity = (Tournament) this.activity;
        Handler tournHandle = Tournament.uiHandler;
        Objects.requireNonNull(activity);
        switch (message.what) {
            case MSG_SHOW_DIALOG /*1069*/:
                activity.dataHelper.show();
                activity.dataHelper.setMessage("Please Wait...");
                return false;
            case MSG_BOOSTER_PURCHASED /*1042*/:
                activity.dataHelper.dismiss();
                Dialog dialog = activity.leaveDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.leaveDialog.dismiss();
                }
                return false;
            case MSG_CLOSE_SCREEN /*1043*/:
                activity.finish();
                return false;
            case MSG_DELIVER_PLAYER_CARD /*1047*/:
                activity.dataHelper.dismiss();
                Dialog dialog2 = activity.leaveDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    activity.leaveDialog.dismiss();
                }
                return false;
            case MSG_DATA_INSUFFICIENT_NOTE /*1064*/:
                activity.dataHelper.dismiss();
                activity.dataHelper.show();
                activity.dataHelper.setMessage(activity.getString(R.string.reconnecting_msg));
                Dialog dialog3 = activity.leaveDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    activity.leaveDialog.dismiss();
                }
                return false;
            case MSG_PLAYER_JOINED_TOURNAMENT /*1055*/:
                activity.dataHelper.dismiss();
                message.obj.toString();
                String response = message.obj.toString();
                activity.players.size();
                try {
                    JSONObject json = new JSONObject(response)
                            .getJSONObject("data").getJSONObject("ui");
                    if (PreferenceManager.getUserId().equals(json.getString("uid"))) {
                        return false;
                    }
                    Tournament.TourPlayer tp = new Gson()
                            .fromJson(json.toString(),
                                    new TournamentEntryAdapter(activity).b);
                    activity.players.add(tp);
                    activity.screenClose.setEnabled(activity.players.size() < 14);
                    activity.players.size();
                    if (activity.players.size() >= 14) {
                        Dialog dialog4 = activity.leaveDialog;
                        if (dialog4 != null && dialog4.isShowing()) {
                            activity.leaveDialog.dismiss();
                        }
                    }
                    int groupbody = tp.getGroup();
                    if (groupbody == 0) {
                        activity.loadPlayer(tp, tp.getSeatIndex());
                    } else if (groupbody == 1) {
                        activity.loadPlayer(tp, tp.getSeatIndex().intValue() + 4);
                    } else if (groupbody == 2) {
                        activity.loadPlayer(tp, tp.getSeatIndex().intValue() + 8);
                    } else if (groupbody == 3) {
                        activity.loadPlayer(tp, tp.getSeatIndex().intValue() + 12);
                    }
                    activity.joinCounter.setText(
                            "Require more " + (16 - activity.players.size()) + " Players.");
                    activity.joinCounter.setVisibility(
                            activity.players.size() < 16 ? 0 : View.GONE);
                    tp.getName();
                    activity.players.size();
                    return false;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                            ">>>TOURNAMENT ", "setPlayer", e2);
                    e2.printStackTrace();
                    return false;
                }
            case MSG_SECOND_ROUND_TOURNAMENT /*1057*/:
                activity.dataHelper.dismiss();
                message.obj.toString();
                activity.playerJoinRel.setVisibility(View.GONE);
                activity.setPrepareData(message.obj.toString());
                return false;
            case MSG_PLAYER_STATUS /*1061*/:
                message.obj.toString();
                activity.dataHelper.dismiss();
                if (!Tournament.hasSecondRound) {
                    return false;
                }
                activity.isWinTournament = false;
                String res2 = message.obj.toString();
                try {
                    JSONObject data = new JSONObject(res2).getJSONObject("data");
                    Tournament.TourPlayer tp2 = new Gson()
                            .fromJson(data.toString(),
                                    new TournamentRowAdapter(activity).b);
                    int status = data.getInt("status");
                    if (status == 3) {
                        if (activity.round2Players.size() >= tp2.getSeatIndex().intValue()) {
                            activity.round2Players.add(tp2.getSeatIndex().intValue(), tp2);
                        } else {
                            activity.round2Players.add(tp2);
                        }
                        activity.loadFinalPlayer(tp2, tp2.getSeatIndex());
                        if (activity.round2Players.size() == 4) {
                            activity.joinCounter.setVisibility(View.GONE);
                        }
                        return false;
                    } else {
                        if (activity.round1Players.size() >= tp2.getSeatIndex().intValue()) {
                            activity.round1Players.add(tp2.getSeatIndex().intValue(), tp2);
                        } else {
                            activity.round1Players.add(tp2);
                        }
                        int groupheader = tp2.getGroup();
                        if (groupheader == 0) {
                            activity.loadSecondPlayer(tp2, tp2.getSeatIndex());
                        } else if (groupheader == 1) {
                            activity.loadSecondPlayer(tp2, tp2.getSeatIndex().intValue() + 4);
                        }
                        activity.round1Players.size();
                        if (activity.round1Players.size() == 8) {
                            activity.joinCounter.setVisibility(View.GONE);
                        }
                        return false;
                    }
                } catch (Exception e3) {
                    ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                            ">>>TOURNAMENT ", "setSecRoundData", e3);
                    e3.printStackTrace();
                    return false;
                }
            case MSG_FINISH_TOURNAMENT /*1062*/:
                activity.dataHelper.dismiss();
                Tournament.isAnimated = false;
                activity.handleTournamentData(message.obj.toString(), "tourdata");
                activity.screenClose.setEnabled(true);
                activity.isWinTournament = true;
                activity.timerFrame.setVisibility(View.GONE);
                activity.joinCounter.setVisibility(View.GONE);
                RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, 1,
                        0.5f, 1, 0.5f);
                anim.setDuration(3600);
                anim.setRepeatCount(-1);
                anim.setFillAfter(false);
                anim.setInterpolator(new LinearInterpolator());
                try {
                    JSONArray winData = new JSONObject(message.obj.toString())
                            .getJSONArray("data");
                    for (int i = 0; i < winData.length(); i++) {
                        String jsonobj = winData.get(i).toString();
                        TourneyResult tourResult = new Gson()
                                .fromJson(jsonobj, new TournamentHolder(activity).b);
                        for (int j = 0; j < activity.round2Players.size(); j++) {
                            if (activity.round2Players.get(j).getUid()
                                    .equals(tourResult.getUid())) {
                                int resId = activity.getResources()
                                        .getIdentifier("win_tour" + (tourResult.getRank() + 1),
                                                "drawable", activity.getPackageName());
                                activity.winnerTxts[j].setBackgroundResource(resId);
                                activity.winnerTxts[j].setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        if (winData.getJSONObject(i).getString("uid")
                                .equals(PreferenceManager.getUserId())) {
                            activity.animateXp(tourResult.getXpDetails().getFromXp(),
                                    tourResult.getXpDetails().getToXp(),
                                    tourResult.getXpDetails().getFromLevel(),
                                    tourResult.getXpDetails().getToLevel());
                        }
                    }
                    return false;
                } catch (JSONException ex) {
                    ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                            ">>>TOURNAMENT ", "Responce WINTOURNAMENT", ex);
                    ex.getMessage();
                    ex.printStackTrace();
                    return false;
                }
            case MSG_EXIT_TOURNAMENT /*1058*/:
                message.obj.toString();
                String res3 = message.obj.toString();
                try {
                    JSONObject response2 = new JSONObject(res3).getJSONObject("data");
                    String pl = response2.getString("uid");
                    if (response2.getString("uid")
                            .equals(PreferenceManager.getUserId())) {
                        AppState.isPlayerTurn = false;
                        activity.finish();
                    } else if (response2.has("status")
                            && (response2.getInt("status") == 2
                            || response2.getInt("status") == 3)) {
                        int status2 = response2.getInt("status");
                        if (status2 != 2) {
                            if (status2 == 3) {
                                int si = response2.getInt("si");
                                activity.playerFImgs[si]
                                        .setImageResource(R.drawable.bg_userw);
                                activity.playerFNames[si].setText("Player" + si);
                                for (int i2 = 0;
                                     i2 < activity.round2Players.size(); i2++) {
                                    if (activity.round2Players.get(i2).getUid()
                                            .equals(pl)) {
                                        activity.round2Players.remove(i2);
                                        break;
                                    }
                                }
                                activity.screenClose.setEnabled(
                                        activity.round2Players.size() < 4);
                                activity.round2Players.size();
                            }
                        } else {
                            int group = response2.getInt("group");
                            if (group == 0) {
                                activity.resetSecondPlayer(
                                        response2.getInt("si"));
                            } else if (group == 1) {
                                activity.resetSecondPlayer(
                                        response2.getInt("si") + 4);
                            }
                            for (int j2 = 0;
                                 j2 < activity.round1Players.size(); j2++) {
                                if (activity.round1Players.get(j2).getUid()
                                        .equals(pl)) {
                                    activity.round1Players.remove(j2);
                                    break;
                                }
                            }
                            activity.screenClose.setEnabled(
                                    activity.round1Players.size() < 8);
                        }
                    } else {
                        int i3 = 0;
                        while (true) {
                            if (i3 < activity.players.size()) {
                                if (activity.players.get(i3).getUid()
                                        .equals(pl)) {
                                    activity.players.remove(i3);
                                    break;
                                }
                                i3++;
                            } else {
                                break;
                            }
                        }
                        int index = response2.getInt("group");
                        if (index == 0) {
                            activity.resetPlayer(response2.getInt("si"));
                        } else if (index == 1) {
                            activity.resetPlayer(response2.getInt("si") + 4);
                        } else if (index == 2) {
                            activity.resetPlayer(response2.getInt("si") + 8);
                        } else if (index == 3) {
                            activity.resetPlayer(response2.getInt("si") + 12);
                        }
                        activity.players.size();
                        activity.screenClose.setEnabled(
                                activity.players.size() < 14);
                    }
                } catch (JSONException e4) {
                    ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                            ">>>TOURNAMENT ", "handleExitTournament", e4);
                    e4.printStackTrace();
                }
                DashBoard.uiHandler.sendEmptyMessage(1042);
                return false;
            case MSG_FIRST_ROUND_TOURNAMENT /*1054*/:
                activity.helpButton.setVisibility(View.GONE);
                activity.dataHelper.dismiss();
                activity.round1Players.size();
                message.obj.toString();
                if (activity.round1Players.size() != 8) {
                    Tournament.isAnimated = true;
                    activity.handleTournamentData(message.obj.toString(), "data");
                }
                return false;
            case MSG_GAME_START_TOURNAMENT /*1056*/:
                message.obj.toString();
                activity.screenClose.setEnabled(false);
                Dialog dialog5 = activity.infoDialog;
                if (dialog5 != null && dialog5.isShowing()) {
                    activity.infoDialog.dismiss();
                }
                try {
                    new JSONObject(message.obj.toString())
                            .getJSONObject("data").getLong("time");
                    Dialog dialog6 = activity.leaveDialog;
                    if (dialog6 != null && dialog6.isShowing()) {
                        activity.leaveDialog.dismiss();
                    }
                    activity.screenClose.setEnabled(false);
                    activity.timerFrame.setVisibility(View.VISIBLE);
                    activity.runCountdown(0);
                } catch (JSONException e5) {
                    ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                            ">>>TOURNAMENT ", "Responce TIMERTOURNAMENT", e5);
                    e5.printStackTrace();
                }
                break;
            case 1011:
                message.obj.toString();
                FirebaseAnalytics analytics = AppState.analytics;
                try {
                    JSONObject startData = new JSONObject(message.obj.toString())
                            .getJSONObject("data");
                    AppState.gameStarted = true;
                    AppState.isPlayerTurn = false;
                    AppState.tableJson = startData.getJSONObject("table").toString();
                    // The game screen is opened now only when the app can show it; otherwise the start is kept pending
                    if (Build.VERSION.SDK_INT <= 26 || PreferenceManager.appVisible) {
                        if (!AppState.isPaused) {
                            AppState.startPending = false;
                            if (PreferenceManager.appVisible) {
                                activity.startActivity(new Intent(activity, Playing.class));
                                activity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                                activity.finish();
                            }
                        } else {
                            AppState.startPending = true;
                        }
                    }
                } catch (JSONException e6) {
                    ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                            ">>>TOURNAMENT ", "Responce GAMESTARTTIMER", e6);
                    e6.printStackTrace();
                }
                break;
            default:
                return false;
        }
        return false;
    }
}
