package app.ui.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalin.Activity.BuddiesScreen;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DailyWeeklyWinner;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.EmojiSoundFeature;
import com.callalin.Activity.LottoLandScreen;
import com.callalin.Activity.Playing;
import com.callalin.Activity.QuestScreen;
import com.callalin.Activity.ResultScreen;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.ui.list.QuestAdapter;
import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import playerScoreViews.BuddyInfo;
import playerScoreViews.CouponItem;
import playerScoreViews.PlayerInfo2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler callback that routes an incoming message to the screen selected by {@code kind}.
 */
public final class ActivityMessageHandler implements Handler.Callback {
    // Selects which screen's handling code runs
    public final int kind;
    // The screen that owns this callback
    public final Object activity;

    @Override
    public final boolean handleMessage(Message msg) {
        switch (kind) {
            case 0: {
                BuddiesScreen buddiesScreen = (BuddiesScreen) activity;
                Handler handler = BuddiesScreen.handler;
                Objects.requireNonNull(buddiesScreen);
                int i = msg.what;
                if (i != 1042) {
                    if (i != 1043) {
                        if (i != 1045) {
                            if (i != 1047) {
                                if (i != 1064) {
                                    if (i != 1069) {
                                        if (i != 1091) {
                                            switch (i) {
                                                case 1018:
                                                    buddiesScreen.loadingDialog.dismissLoader();
                                                    msg.obj.toString();
                                                    try {
                                                        JSONObject data = new JSONObject(msg.obj.toString()).getJSONObject("data");
                                                        BuddyInfo obj = new Gson().fromJson(data.toString(), new ThreadTasks(buddiesScreen).getType());
                                                        if (data.getBoolean("OppUserBlock") || data.getBoolean("IBlockOppUser") || data.getBoolean("SendFreindRequest") || data.getBoolean("MyFreind")) {
                                                            obj.canAddFriend = false;
                                                        } else {
                                                            obj.canAddFriend = true;
                                                        }
                                                        ArrayList<BuddyInfo> arrayList = new ArrayList<>();
                                                        arrayList.add(obj);
                                                        buddiesScreen.showBuddyList(arrayList);
                                                    } catch (JSONException e2) {
                                                        ServerRequests.sendExceptionLog(buddiesScreen, buddiesScreen.tag, "Handler-FINDFRIENDBYUNIQUEID", e2);
                                                        e2.printStackTrace();
                                                    }
                                                    break;
                                                case 1019:
                                                    msg.obj.toString();
                                                    try {
                                                        if (new JSONObject(msg.obj.toString()).getJSONObject("data").getBoolean("flag")) {
                                                            ServerRequests.sendBlockHistory();
                                                        }
                                                    } catch (JSONException e22) {
                                                        ServerRequests.sendExceptionLog(buddiesScreen, buddiesScreen.tag, "Handler-UNBLOCKUSER", e22);
                                                        e22.printStackTrace();
                                                    }
                                                    break;
                                                case 1020:
                                                    buddiesScreen.loadingDialog.dismissLoader();
                                                    try {
                                                        if (new JSONObject(msg.obj.toString()).getJSONObject("data").getBoolean("flag")) {
                                                            ServerRequests.sendBlockHistory();
                                                        }
                                                    } catch (JSONException e4) {
                                                        ServerRequests.sendExceptionLog(buddiesScreen, buddiesScreen.tag, "Handler-UNBLOCKUSER", e4);
                                                        e4.printStackTrace();
                                                    }
                                                    break;
                                                case 1021:
                                                    msg.obj.toString();
                                                    buddiesScreen.loadingDialog.dismissLoader();
                                                    buddiesScreen.buddyResponse = msg.obj.toString();
                                                    buddiesScreen.parseBuddyResponse();
                                                    int i2 = buddiesScreen.selectedTab;
                                                    if (i2 != 0) {
                                                        if (i2 != 1) {
                                                            if (i2 == 2) {
                                                                buddiesScreen.showBuddyList(buddiesScreen.thirdTabList);
                                                                break;
                                                            }
                                                        } else {
                                                            buddiesScreen.showBuddyList(buddiesScreen.secondTabList);
                                                            break;
                                                        }
                                                    } else {
                                                        buddiesScreen.showBuddyList(buddiesScreen.firstTabList);
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                        } else {
                                            String title = buddiesScreen.getString(R.string.warn_title);
                                            String msgStr = buddiesScreen.getString(R.string.bug_msg);
                                            String ok = buddiesScreen.getString(R.string.btn_ok);
                                            if (!(buddiesScreen.alertDialog != null && buddiesScreen.alertDialog.isShowing())) {
                                                buddiesScreen.alertDialog = new Dialog(buddiesScreen, R.style.DialogTheme);
                                                buddiesScreen.alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                buddiesScreen.alertDialog.setContentView(R.layout.alert_popup);
                                                buddiesScreen.alertDialog.setCancelable(false);
                                                buddiesScreen.alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                                                buddiesScreen.alertDialog.findViewById(R.id.alert_main_bg).setPadding(buddiesScreen.scaleToScreen(20), buddiesScreen.scaleToScreen(20), buddiesScreen.scaleToScreen(20), buddiesScreen.scaleToScreen(20));
                                                FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) buddiesScreen.alertDialog.findViewById(R.id.alert_bg).getLayoutParams();
                                                params.width = buddiesScreen.screenHelper.scaleWidth(730);
                                                params.height = buddiesScreen.scaleToScreen(431);
                                                TextView textView = (TextView) buddiesScreen.alertDialog.findViewById(R.id.alert_title);
                                                ((RelativeLayout.LayoutParams) textView.getLayoutParams()).topMargin = buddiesScreen.scaleToScreen(10);
                                                textView.setTextSize(0, buddiesScreen.screenHelper.scaleTextSize(40.0f));
                                                textView.setTypeface(FontHolder.boldTypeface);
                                                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ((ImageView) buddiesScreen.alertDialog.findViewById(R.id.alert_close)).getLayoutParams();
                                                params1.width = params1.height = buddiesScreen.scaleToScreen(76);
                                                params1.topMargin = buddiesScreen.scaleToScreen(-20);
                                                params1.rightMargin = buddiesScreen.screenHelper.scaleWidth(-20);
                                                TextView content = (TextView) buddiesScreen.alertDialog.findViewById(R.id.alert_message);
                                                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) content.getLayoutParams();
                                                params2.topMargin = params2.bottomMargin = buddiesScreen.scaleToScreen(20);
                                                params2.leftMargin = params2.rightMargin = buddiesScreen.screenHelper.scaleWidth(20);
                                                content.setTextSize(0, buddiesScreen.screenHelper.scaleTextSize(30.0f));
                                                content.setTypeface(FontHolder.boldTypeface);
                                                ((RelativeLayout.LayoutParams) buddiesScreen.alertDialog.findViewById(R.id.alert_button_linear).getLayoutParams()).bottomMargin = buddiesScreen.scaleToScreen(20);
                                                TextView btn_yes = (TextView) buddiesScreen.alertDialog.findViewById(R.id.alert_yes);
                                                LinearLayout.LayoutParams linparams = (android.widget.LinearLayout.LayoutParams) btn_yes.getLayoutParams();
                                                linparams.width = buddiesScreen.screenHelper.scaleWidth(178);
                                                linparams.height = buddiesScreen.scaleToScreen(72);
                                                btn_yes.setPadding(0, 0, 0, buddiesScreen.scaleToScreen(10));
                                                btn_yes.setTextSize(0, buddiesScreen.screenHelper.scaleTextSize(32.0f));
                                                btn_yes.setTypeface(FontHolder.boldTypeface);
                                                TextView btn_no = (TextView) buddiesScreen.alertDialog.findViewById(R.id.alert_no);
                                                LinearLayout.LayoutParams noparams = (android.widget.LinearLayout.LayoutParams) btn_no.getLayoutParams();
                                                noparams.width = buddiesScreen.screenHelper.scaleWidth(178);
                                                noparams.height = buddiesScreen.scaleToScreen(72);
                                                btn_no.setPadding(0, 0, 0, buddiesScreen.scaleToScreen(10));
                                                btn_no.setTextSize(0, buddiesScreen.screenHelper.scaleTextSize(32.0f));
                                                btn_no.setTypeface(FontHolder.boldTypeface);
                                                btn_yes.setText(ok);
                                                btn_yes.setOnClickListener(new ActionClickListener(buddiesScreen));
                                                textView.setText(title);
                                                content.setText(msgStr);
                                                buddiesScreen.alertDialog.show();
                                            }
                                        }
                                    } else {
                                        buddiesScreen.loadingDialog.showLoader();
                                        buddiesScreen.loadingDialog.setLoaderText("Please Wait...");
                                    }
                                } else {
                                    buddiesScreen.loadingDialog.dismissLoader();
                                    buddiesScreen.loadingDialog.showLoader();
                                    buddiesScreen.loadingDialog.setLoaderText(buddiesScreen.getString(R.string.reconnecting_msg));
                                }
                            } else {
                                buddiesScreen.loadingDialog.dismissLoader();
                            }
                        } else {
                            buddiesScreen.loadingDialog.dismissLoader();
                        }
                    } else {
                        buddiesScreen.loadingDialog.dismissLoader();
                        buddiesScreen.finish();
                    }
                } else {
                    buddiesScreen.loadingDialog.dismissLoader();
                }
                return false;
            }
            case 1: {
                DailyBonus dailyBonus = (DailyBonus) activity;
                Handler handler = DailyBonus.handler;
                Objects.requireNonNull(dailyBonus);
                switch (msg.what) {
                    case 1042:
                        dailyBonus.videoAdHelper.dismissLoader();
                        return false;
                    case 1043:
                        dailyBonus.finish();
                        return false;
                    case 1047:
                        LoadingDialog loadingDialog = dailyBonus.videoAdHelper;
                        if (loadingDialog != null) {
                            loadingDialog.dismissLoader();
                        }
                        Dialog dialog1 = DailyBonus.alertDialog;
                        if (dialog1 != null && dialog1.isShowing()) {
                            DailyBonus.alertDialog.dismiss();
                        }
                        if (dailyBonus.doubleDialog != null && dailyBonus.doubleDialog.isShowing()) {
                            dailyBonus.doubleDialog.dismiss();
                            return false;
                        }
                        return false;
                    case 1064:
                        dailyBonus.videoAdHelper.showLoader();
                        dailyBonus.videoAdHelper.setLoaderText(dailyBonus.getString(R.string.reconnecting_msg));
                        return false;
                    case 1104:
                        dailyBonus.videoAdHelper.dismissLoader();
                        String alert = dailyBonus.getString(R.string.alert);
                        String videoerr = dailyBonus.getString(R.string.video_err_msg);
                        String ok = dailyBonus.getString(R.string.btn_ok);
                        if (!(DailyBonus.alertDialog != null && DailyBonus.alertDialog.isShowing())) {
                            DailyBonus.alertDialog = new Dialog(dailyBonus, R.style.DialogTheme);
                            DailyBonus.alertDialog.requestWindowFeature(1);
                            DailyBonus.alertDialog.setContentView(R.layout.alert_popup);
                            DailyBonus.alertDialog.setCancelable(false);
                            DailyBonus.alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) DailyBonus.alertDialog.findViewById(R.id.alert_bg).getLayoutParams();
                            params.width = dailyBonus.screenHelper.scaleWidth(730);
                            params.height = dailyBonus.scaleToScreen(431);
                            TextView textView = (TextView) DailyBonus.alertDialog.findViewById(R.id.alert_title);
                            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                            params1.topMargin = dailyBonus.scaleToScreen(10);
                            textView.setTextSize(0, dailyBonus.screenHelper.scaleTextSize(40.0f));
                            textView.setTypeface(FontHolder.boldTypeface);
                            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) ((ImageView) DailyBonus.alertDialog.findViewById(R.id.alert_close)).getLayoutParams();
                            params2.width = params2.height = dailyBonus.scaleToScreen(60);
                            params2.topMargin = dailyBonus.scaleToScreen(8);
                            params2.rightMargin = dailyBonus.screenHelper.scaleWidth(10);
                            TextView msgText = (TextView) DailyBonus.alertDialog.findViewById(R.id.alert_message);
                            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) msgText.getLayoutParams();
                            params3.topMargin = params3.bottomMargin = dailyBonus.scaleToScreen(20);
                            params3.leftMargin = params3.rightMargin = dailyBonus.screenHelper.scaleWidth(20);
                            msgText.setTextSize(0, dailyBonus.screenHelper.scaleTextSize(30.0f));
                            msgText.setTypeface(FontHolder.boldTypeface);
                            ((RelativeLayout.LayoutParams) DailyBonus.alertDialog.findViewById(R.id.alert_button_linear).getLayoutParams()).bottomMargin = dailyBonus.scaleToScreen(20);
                            TextView btn_yes = (TextView) DailyBonus.alertDialog.findViewById(R.id.alert_yes);
                            LinearLayout.LayoutParams linparams = (android.widget.LinearLayout.LayoutParams) btn_yes.getLayoutParams();
                            linparams.width = dailyBonus.screenHelper.scaleWidth(168);
                            linparams.height = dailyBonus.scaleToScreen(72);
                            btn_yes.setPadding(0, 0, 0, dailyBonus.screenHelper.scaleHeight(10));
                            btn_yes.setTextSize(0, dailyBonus.screenHelper.scaleTextSize(32.0f));
                            btn_yes.setTypeface(FontHolder.boldTypeface);
                            TextView btn_no = (TextView) DailyBonus.alertDialog.findViewById(R.id.alert_no);
                            LinearLayout.LayoutParams noparams = (android.widget.LinearLayout.LayoutParams) btn_no.getLayoutParams();
                            noparams.width = dailyBonus.screenHelper.scaleWidth(168);
                            noparams.height = dailyBonus.scaleToScreen(72);
                            btn_no.setPadding(0, 0, 0, dailyBonus.screenHelper.scaleHeight(10));
                            btn_no.setTextSize(0, dailyBonus.screenHelper.scaleTextSize(32.0f));
                            btn_no.setTypeface(FontHolder.boldTypeface);
                            btn_yes.setOnClickListener(new DailyBonusClickListener(dailyBonus, 2));
                            btn_yes.setText(ok);
                            textView.setText(alert);
                            msgText.setText(videoerr);
                            DailyBonus.alertDialog.show();
                            return false;
                        }
                        return false;
                    case 1126:
                        dailyBonus.closeButton.setVisibility(View.GONE);
                        dailyBonus.videoAdHelper.dismissLoader();
                        FrameLayout[] layouts = {dailyBonus.friendsFrame, dailyBonus.dayFrame, dailyBonus.centerFrame};
                        for (int i = 0; i < 3; i++) {
                            View view2 = layouts[i];
                            dailyBonus.collectText.setEnabled(false);
                            dailyBonus.collectLayout.setEnabled(false);
                            dailyBonus.videoIcon.setEnabled(false);
                            dailyBonus.dayFrame.setRotation(dailyBonus.dayIndex * 45);
                            dailyBonus.friendsFrame.setRotation(dailyBonus.friendCount * 45);
                            dailyBonus.centerFrame.setRotation(dailyBonus.spinnerIndex * 45);
                            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 1, 0.5f, 1, 0.5f);
                            scaleAnimation.setInterpolator(new BounceInterpolator());
                            scaleAnimation.setRepeatCount(0);
                            scaleAnimation.setStartOffset(i * 100);
                            scaleAnimation.setFillAfter(false);
                            scaleAnimation.setDuration(1000L);
                            if (i == 2) {
                                scaleAnimation.setAnimationListener(new DailyBonusExitListener(dailyBonus));
                            }
                            view2.startAnimation(scaleAnimation);
                        }
                        int i2 = dailyBonus.dayIndex;
                        if (i2 == 2) {
                            DashBoard.uiHandler.sendEmptyMessage(1063);
                            Bundle bundle = new Bundle();
                            AppState.analytics.logEvent("Day2CollectBonus", bundle);
                        } else if (i2 == 4) {
                            DashBoard.uiHandler.sendEmptyMessage(1063);
                            Bundle bundle = new Bundle();
                            AppState.analytics.logEvent("Day4CollectBonus", bundle);
                        } else if (i2 == 6) {
                            DashBoard.uiHandler.sendEmptyMessage(1063);
                        }
                        long dayIndex = dailyBonus.dayIndex;
                        FirebaseAnalytics analytics = AppState.analytics;
                        Bundle bundle = new Bundle();
                        bundle.putString("DayCollectDailybonus", String.valueOf(dayIndex));
                        AppState.analytics.logEvent("DailyBonusCollect", bundle);
                        return false;
                    case 1135:
                        Dialog dialog = dailyBonus.doubleDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dailyBonus.doubleDialog.dismiss();
                        }
                        dailyBonus.videoAdHelper.showLoader();
                        dailyBonus.videoAdHelper.setLoaderText("Please Wait...");
                        ServerRequests.sendClaimDailyBonus(0, dailyBonus.totalBonus + dailyBonus.videoBonus, true);
                        dailyBonus.closeButton.setVisibility(View.GONE);
                        return false;
                    case 1177:
                        dailyBonus.videoAdHelper.dismissLoader();
                        dailyBonus.parseBonusData(msg.obj.toString());
                        return false;
                    default:
                        return false;
                }
            }
            case 2: {
                DailyWeeklyWinner dailyWeeklyWinner = (DailyWeeklyWinner) activity;
                int defaultIndex = DailyWeeklyWinner.DEFAULT_INDEX;
                Objects.requireNonNull(dailyWeeklyWinner);

                int i = msg.what;
                if (i != 1064) {
                    if (i != 1069) {
                        switch (i) {
                            case 1042:
                                dailyWeeklyWinner.actionHandler.dismissLoader();
                                break;
                            case 1043:
                                dailyWeeklyWinner.actionHandler.dismissLoader();
                                dailyWeeklyWinner.finish();
                                break;
                        }
                    } else {
                        dailyWeeklyWinner.actionHandler.showLoader();
                        dailyWeeklyWinner.actionHandler.setLoaderText("Please Wait...");
                    }
                } else {
                    dailyWeeklyWinner.actionHandler.showLoader();
                    dailyWeeklyWinner.actionHandler.setLoaderText(dailyWeeklyWinner.getString(R.string.reconnecting_msg));
                }
                return false;
            }
            case 3:
                return DashBoard.processMessage((DashBoard) activity, msg);
            case 4: {
                EmojiSoundFeature emojiSoundFeature = (EmojiSoundFeature) activity;
                Handler handler = EmojiSoundFeature.handler;
                Objects.requireNonNull(emojiSoundFeature);
                int i = msg.what;
                switch (i) {
                    case 1042:
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        return false;
                    case 1043:
                        emojiSoundFeature.finish();
                        return false;
                    case 1046:
                    case 1094:
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        try {
                            JSONObject data = new JSONObject(msg.obj.toString()).getJSONObject("data");
                            int m = data.getInt("isremove");
                            boolean flag = true;
                            if (m != 1) {
                                flag = false;
                            }

                            if (PreferenceManager.isAdsEnabled() && flag) {
                                PreferenceManager.setAdsEnabled(false);
                            }

                            ServerRequests.sendTrackingPurchase(emojiSoundFeature, "Other-EmojiSoundFeature", DashBoard.pendingToken);
                            PlayerInfo2 playerInfo2 = new Gson().fromJson(data.toString(), new EmojiSoundAdapter(emojiSoundFeature).getType());
                            if (playerInfo2.getDetails() != null) {
                                BoosterDialog.showPlayerDialog(emojiSoundFeature, emojiSoundFeature, playerInfo2);
                                return false;
                            }
                            return false;
                        } catch (JSONException e) {
                            ServerRequests.sendExceptionLog(emojiSoundFeature, ">>>EmojisSound ", "Handler-HPG", e);
                            e.printStackTrace();
                            return false;
                        }
                    case 1047:
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        return false;
                    case 1064:
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        emojiSoundFeature.loadingDialog.showLoader();
                        emojiSoundFeature.loadingDialog.setLoaderText(emojiSoundFeature.getString(R.string.reconnecting_msg));
                        return false;
                    case 1069:
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        emojiSoundFeature.loadingDialog.showLoader();
                        emojiSoundFeature.loadingDialog.setLoaderText(emojiSoundFeature.getString(R.string.loader_msg));
                        return false;
                    case 1091:
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        emojiSoundFeature.showAlert(emojiSoundFeature.getString(R.string.warn_title), emojiSoundFeature.getString(R.string.bug_msg), emojiSoundFeature.getString(R.string.btn_ok));
                        return false;
                    case 1104:
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        emojiSoundFeature.showAlert(emojiSoundFeature.getString(R.string.alert), emojiSoundFeature.getString(R.string.video_load_err), emojiSoundFeature.getString(R.string.btn_ok));
                        return false;
                    case 1235:
                        msg.obj.toString();
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        emojiSoundFeature.parseResponse(msg.obj.toString());
                        return false;
                    default:
                        return false;
                }
            }
            case 5:
                handleEvent10Message(msg);
                return false;
            case 6:
                handleGemsConverterMessage(msg);
                return false;
            case 7:
                return handleStoreMessage(msg);
            case 8:
                handleHollywoodMessage(msg);
                return false;
            case 9:
                handleLeagueMessage(msg);
                return false;
            case 10:
                LottoLandScreen.processMessage((LottoLandScreen) activity, msg);
                return false;
            case 11:
                handleMessageScreen(msg);
                return false;
            case 12:
                handleMiniGame(msg);
                return false;
            case 13:
                return Playing.processMessage((Playing) activity, msg);
            case 14:
                handleProfileMessage(msg);
                return false;
            case 15: {
                QuestScreen questScreen = (QuestScreen) activity;
                Handler messageHandler = QuestScreen.messageHandler;
                Objects.requireNonNull(questScreen);
                int i = msg.what;
                switch (i) {
                    case 1042:
                    case 1045:
                    case 1047:
                        questScreen.timerHelper.dismissLoader();
                        return false;
                    case 1043:
                        questScreen.finish();
                        return false;
                    case 1064:
                        questScreen.timerHelper.dismissLoader();
                        questScreen.timerHelper.showLoader();
                        questScreen.timerHelper.setLoaderText(questScreen.getString(R.string.reconnecting_msg));
                        return false;
                    case 1069:
                        questScreen.timerHelper.showLoader();
                        questScreen.timerHelper.setLoaderText("Please Wait...");
                        return false;
                    case 1072:
                        msg.obj.toString();
                        questScreen.timerHelper.dismissLoader();
                        questScreen.showAlert("Congratulations!!!", "Your Quest claimed reward has credited in your account successfully. You can track it from your Gold-History.", "OK-FINE");
                        try {
                            questScreen.rewards = new Gson().fromJson(new JSONObject(msg.obj.toString()).getJSONArray("data").toString(), new QuestListType(questScreen).getType());
                            QuestAdapter questAdapter = questScreen.adapter;
                            questAdapter.items = questScreen.rewards;
                            questAdapter.notifyDataSetChanged();
                            return false;
                        } catch (JSONException e) {
                            ServerRequests.sendExceptionLog(questScreen, ">>>QUEST ", "QUESTUSERDATA", e);
                            e.printStackTrace();
                            return false;
                        }
                    case 1091:
                        questScreen.showAlert(questScreen.getString(R.string.warn_title), questScreen.getString(R.string.bug_msg), questScreen.getString(R.string.btn_ok));
                        return false;
                    case 1104:
                        questScreen.timerHelper.dismissLoader();
                        questScreen.showAlert(questScreen.getString(R.string.alert), questScreen.getString(R.string.video_err_msg), questScreen.getString(R.string.btn_ok));
                        return false;
                    case 1148:
                        for (int l = 0; l < questScreen.rewards.size(); l++) {
                            questScreen.rewards.get(l).setProgress(0);
                            questScreen.rewards.get(l).setStatus(-1);
                        }
                        QuestAdapter questAdapter = questScreen.adapter;
                        questAdapter.items = questScreen.rewards;
                        questAdapter.notifyDataSetChanged();
                        return false;
                    case 1202:
                        msg.obj.toString();
                        questScreen.timerHelper.dismissLoader();
                        try {
                            JSONObject data2 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                            ArrayList coupons = new Gson().fromJson(data2.getJSONArray("UserCard").toString(), new QuestListTask(questScreen).getType());
                            for (int l = 0; l < coupons.size(); l++) {
                                if (((CouponItem) coupons.get(l)).getCouponType().equals("quest_coupon")) {
                                    questScreen.activeBoosterButton.setVisibility(View.GONE);
                                    questScreen.helper.reset();
                                    Dialog dialog9 = BoosterDialog.currentDialog;
                                    if (dialog9 != null && dialog9.isShowing()) {
                                        BoosterDialog.currentDialog.dismiss();
                                    }
                                    questScreen.startCouponTimer(((CouponItem) coupons.get(l)).getRemainingTime());
                                    return false;
                                }
                            }
                            return false;
                        } catch (JSONException e) {
                            ServerRequests.sendExceptionLog(questScreen, ">>>QUEST ", "Handler STARTCOUPON", e);
                            e.printStackTrace();
                            return false;
                        }
                    case 1206:
                        try {
                            JSONObject couponObject = new JSONObject(msg.obj.toString());
                            BoosterDialog.showRewardPopup(questScreen, questScreen, couponObject);
                            return false;
                        } catch (JSONException e) {
                            ServerRequests.sendExceptionLog(questScreen, ">>>QUEST ", "Handler-UnlockSlot", e);
                            e.printStackTrace();
                            return false;
                        }
                    default:
                        return false;
                }
            }
            case 16:
                ResultScreen.processMessage((ResultScreen) activity, msg);
                return false;
            case 17:
                handleSevanslotMessage(msg);
                return false;
            case 18:
                handleSplashMessage(msg);
                return false;
            case 19:
                handleStarPlayerMessage(msg);
                return false;
            case 20:
                handleThemeStoreMessage(msg);
                return false;
            default:
                handleTournamentMessage(msg);
                return false;
        }
    }

}
