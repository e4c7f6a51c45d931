package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.FontHolder;
import com.bumptech.glide.Glide;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Maintenance;
import com.callalin.Activity.SplashScreen;
import com.callalin.Activity.StarPlayer;
import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import playerScoreViews.CouponItem;
import playerScoreViews.PlayerInfo2;
import playerScoreViews.StarPlayerItem;

import java.io.File;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityMessageHandler implements Handler.Callback {
    public final Object activity;

    private boolean handleSplashMessage(Message msg) {
        SplashScreen splash = (SplashScreen) activity;
        switch (msg.what) {
            case 1001:
                PreferenceManager.getPlayerId();
                if (BoosterDialog.manualDisconnect) {
                    if (!AppState.isDialogOpen) {
                        if (PreferenceManager.getPlayerId().equals("")) {
                            if (splash.progressLayout.getAnimation() != null) {
                                splash.progressLayout.clearAnimation();
                            }
                            if (splash.progressText.getAnimation() != null) {
                                splash.progressText.clearAnimation();
                            }
                            if (splash.progressBar.getAnimation() != null) {
                                splash.progressBar.clearAnimation();
                            }
                            if (splash.messageText.getAnimation() != null) {
                                splash.messageText.clearAnimation();
                            }
                            splash.progressLayout.setVisibility(View.GONE);
                            splash.loginLayout.setVisibility(View.VISIBLE);
                            if (splash.pendingDialog == null || !splash.pendingDialog.isShowing()) {
                                splash.pendingDialog = new Dialog(splash, R.style.DialogTheme);
                                splash.pendingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                splash.pendingDialog.setContentView(R.layout.terms_condition_dialog);
                                splash.pendingDialog.setCancelable(false);
                                splash.pendingDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                                FrameLayout.LayoutParams background = (FrameLayout.LayoutParams) splash.pendingDialog.findViewById(R.id.background).getLayoutParams();
                                background.width = splash.appUtils.scaleWidth(676);
                                background.height = splash.appUtils.scaleHeight(466);
                                TextView title_txt = splash.pendingDialog.findViewById(R.id.title_txt);
                                RelativeLayout.LayoutParams title_txtParams = (RelativeLayout.LayoutParams) title_txt.getLayoutParams();
                                title_txtParams.topMargin = splash.appUtils.scaleHeight(12);
                                title_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, splash.appUtils.scaleTextSize(40));
                                title_txt.setTypeface(FontHolder.boldTypeface);
                                RelativeLayout.LayoutParams center_linear = (RelativeLayout.LayoutParams) splash.pendingDialog.findViewById(R.id.center_linear).getLayoutParams();
                                center_linear.width = splash.appUtils.scaleWidth(640);
                                center_linear.height = splash.appUtils.scaleHeight(300);
                                center_linear.topMargin = splash.appUtils.scaleHeight(10);
                                RelativeLayout.LayoutParams base_terms = (RelativeLayout.LayoutParams) splash.pendingDialog.findViewById(R.id.base_terms).getLayoutParams();
                                base_terms.width = splash.appUtils.scaleWidth(520);
                                base_terms.height = splash.appUtils.scaleHeight(101);
                                LinearLayout.LayoutParams play_store_icon = (LinearLayout.LayoutParams) splash.pendingDialog.findViewById(R.id.play_store_icon).getLayoutParams();
                                play_store_icon.width = splash.appUtils.scaleHeight(71);
                                play_store_icon.height = splash.appUtils.scaleHeight(76);
                                play_store_icon.leftMargin = play_store_icon.rightMargin = splash.appUtils.scaleWidth(15);
                                TextView title1 = splash.pendingDialog.findViewById(R.id.title1);
                                title1.setTextSize(TypedValue.COMPLEX_UNIT_PX, splash.appUtils.scaleTextSize(24));
                                title1.setTypeface(FontHolder.boldTypeface);
                                RelativeLayout.LayoutParams check_lin = (RelativeLayout.LayoutParams) splash.pendingDialog.findViewById(R.id.check_lin).getLayoutParams();
                                check_lin.topMargin = splash.appUtils.scaleHeight(20);
                                check_lin.leftMargin = check_lin.rightMargin = splash.appUtils.scaleWidth(20);
                                CheckBox checkBox = splash.pendingDialog.findViewById(R.id.check_box);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) checkBox.getLayoutParams();
                                params.width = params.height = splash.appUtils.scaleHeight(26);
                                TextView title2 = splash.pendingDialog.findViewById(R.id.title2);
                                LinearLayout.LayoutParams title2Params = (LinearLayout.LayoutParams) title2.getLayoutParams();
                                title2Params.leftMargin = splash.appUtils.scaleWidth(10);
                                title2Params.topMargin = splash.appUtils.scaleHeight(-5);
                                title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, splash.appUtils.scaleTextSize(22));
                                title2.setTypeface(FontHolder.boldTypeface);
                                TextView title3 = splash.pendingDialog.findViewById(R.id.title3);
                                RelativeLayout.LayoutParams title3Params = (RelativeLayout.LayoutParams) title3.getLayoutParams();
                                title3Params.topMargin = splash.appUtils.scaleHeight(10);
                                title3Params.width = splash.appUtils.scaleWidth(500);
                                title3.setTextSize(TypedValue.COMPLEX_UNIT_PX, splash.appUtils.scaleTextSize(18));
                                title3.setTypeface(FontHolder.boldTypeface);
                                String sub_terms = splash.getString(R.string.sub_terms);
                                String sub_privacy = splash.getString(R.string.sub_privacy);
                                String tearm_text = String.valueOf(Html.fromHtml(splash.getString(R.string.tearm_conditoin_text, AppState.tableCode, AppState.tableName, sub_terms, sub_privacy)));

                                int start = tearm_text.indexOf(sub_terms);
                                int end = start + sub_terms.length();

                                int start1 = tearm_text.indexOf(sub_privacy);
                                int end1 = start1 + sub_privacy.length();

                                Spannable spannable = new SpannableStringBuilder(tearm_text);

                                ClickableSpan clickableSpan = new SplashLinkSpan(splash);
                                ClickableSpan clickableSpan1 = new SplashLinkSpan2(splash);

                                spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(clickableSpan1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                title3.setText(spannable);
                                title3.setMovementMethod(LinkMovementMethod.getInstance());
                                MagicTextView accept_terms = splash.pendingDialog.findViewById(R.id.accept_terms);
                                RelativeLayout.LayoutParams acceptbtnparam = (RelativeLayout.LayoutParams) accept_terms.getLayoutParams();
                                acceptbtnparam.width = splash.appUtils.scaleWidth(236);
                                acceptbtnparam.height = splash.appUtils.scaleHeight(70);
                                acceptbtnparam.topMargin = splash.appUtils.scaleHeight(10);
                                accept_terms.setPadding(0, 0, 0, splash.toPixels(5));
                                accept_terms.setTextSize(TypedValue.COMPLEX_UNIT_PX, splash.appUtils.scaleTextSize(23));
                                accept_terms.setTypeface(FontHolder.boldTypeface);
                                accept_terms.setOnClickListener(splash);
                                accept_terms.setEnabled(false);
                                accept_terms.setBackgroundResource(R.drawable.btn_dis_video);
                                checkBox.setOnCheckedChangeListener(new SettingsCheckListener(accept_terms));
                                accept_terms.setOnClickListener(new ActionClickListener(splash));
                                splash.pendingDialog.show();
                            }
                        } else {
                            ServerRequests.sendSyncProfile(PreferenceManager.getPlayerId());
                        }
                    } else {
                        splash.startActivity(new Intent(splash, Maintenance.class));
                        splash.overridePendingTransition(R.anim.transition_in, R.anim.transition_out);
                        splash.finish();
                    }
                }
                break;
            case 1002:
                splash.loadingOverlay.hide();
                try {
                    JSONObject object = new JSONObject(msg.obj.toString());
                    JSONObject data = object.getJSONObject("data");
                    String playerId = data.getString("_id");
                    PreferenceManager.editor.putString("Player_Id", playerId).commit();
                    PreferenceManager.setPlayerName(data.getString("pn"));
                    PreferenceManager.setProfilePicture(data.getString("pp"));
                    PreferenceManager.setLoginType(data.getString("ult"));
                    PreferenceManager.setGold(data.getLong("gold"));
                    PreferenceManager.setFacebookId(data.getString("fid"));
                    if (PreferenceManager.canOpenDashboard || Build.VERSION.SDK_INT <= 26) {
                        object.toString();
                        splash.openDashboard(object.toString());
                    } else {
                        splash.pendingData = msg.obj.toString();
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                splash.finish();
                break;
            case 1043:
                splash.finish();
                break;
            case 1047:
                splash.loadingOverlay.hide();
                break;
            default:
                break;
        }
        return false;
    }

    private boolean handleStarPlayerMessage(Message msg) {
        StarPlayer splash = (StarPlayer) activity;
        switch (msg.what) {
            case 1042:
                splash.loadingDialog.hide();
                break;
            case 1043:
            case 1067:
                splash.loadingDialog.hide();
                splash.finish();
                break;
            case 1045:
                splash.loadingDialog.hide();
                break;
            case 1047:
                splash.loadingDialog.hide();
                break;
            case 1064:
                splash.loadingDialog.hide();
                splash.loadingDialog.show();
                splash.loadingDialog.setMessage(splash.getString(R.string.reconnecting_msg));
                break;
            case 1069:
                splash.loadingDialog.show();
                splash.loadingDialog.setMessage("Please Wait...");
                break;
            case 1091:
                splash.showAlert(splash.getString(R.string.warn_title), splash.getString(R.string.bug_msg), splash.getString(R.string.btn_ok), 1);
                break;
            // 1046 is handled the same way as 1094
            case 1046:
            case 1094:
                splash.loadingDialog.hide();
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    final JSONObject joinStarTableObject = jsonObject.getJSONObject("data");
                    boolean isGive = joinStarTableObject.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && isGive) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    ServerRequests.sendTrackingPurchase(splash, "Other-StarPlayer", DashBoard.pendingToken);
                    PlayerInfo2 info2 = new Gson().fromJson(joinStarTableObject.toString(), new StarPlayerType(splash).getType());
                    if (info2.getData() != null) {
                        BoosterDialog.showPlayerDialog(splash, splash, info2);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-HPG", e);
                    e.printStackTrace();
                }
                break;
            case 1095:
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    PreferenceManager.setNotes(data.getLong("notes"));
                    splash.userNote.setText(PreferenceManager.formatAmount(PreferenceManager.getNotes()));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-UUN", e);
                    e.printStackTrace();
                }
                break;
            case 1104:
                splash.loadingDialog.hide();
                splash.showAlert(splash.getString(R.string.alert), splash.getString(R.string.video_load_err), splash.getString(R.string.btn_ok), 1);
                break;
            case 1140:
                splash.loadingDialog.hide();
                splash.payNoteLayout.setVisibility(View.GONE);
                splash.progressLayout.setVisibility(View.VISIBLE);
                AppState.lastIndex = 0;
                splash.refillFrame.setVisibility(View.GONE);
                splash.paid = true;
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    splash.tableAdapter.isJoined = true;
                    splash.progressBar.setMax(data.getInt("totalgame"));
                    splash.progressBar.setProgress(data.getInt("playedgame"));
                    splash.progressText.setText(data.getInt("playedgame") + "/" + data.getInt("totalgame") + " Games");
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-JOINSTARPLAYER", e);
                    e.printStackTrace();
                }
                break;
            case 1141:
                msg.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    splash.handleTableResult(jsonObject1.toString());
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-ListOfPlayingStarTable", e);
                    e.printStackTrace();
                }
                break;
            case 1142:
                splash.loadingDialog.hide();
                msg.obj.toString();
                if (splash.rewardPopup.getVisibility() != View.VISIBLE) {
                    Animation popUp = AnimationUtils.loadAnimation(splash, R.anim.popup_in);
                    splash.rewardPopup.startAnimation(popUp);
                    splash.rewardPopup.setVisibility(View.VISIBLE);
                    if (!PreferenceManager.isIntroShown() && splash.candy >= 5) {
                        if (splash.candyIdleAnim != null && splash.candyIdleAnim.isRunning()) {
                            splash.candyIdleAnim.stop();
                        }
                        splash.introArrow1.setVisibility(View.GONE);
                        if (splash.candyOpenAnim != null) {
                            splash.candyOpenAnim.start();
                        }
                        splash.introArrow2.setVisibility(View.VISIBLE);
                    }
                }
                splash.canPlay = false;
                splash.siderFrame.setVisibility(View.GONE);
                String response = msg.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject rdata = jsonObject.getJSONObject("data");
                    splash.cardStates = new Gson().fromJson(rdata.getJSONArray("linfo").toString(), new PlayerListTypeToken(splash).getType());
                    splash.pendingFlag = rdata.getBoolean("isforceloss");
                    splash.cardStates.size();
                    for (int i = 0; i < splash.cardStates.size(); i++) {
                        splash.cardImgs[i].setVisibility(View.VISIBLE);
                        splash.cardImgs[i].setBackgroundResource(R.drawable.back_card_star);
                        if (!splash.cardStates.get(i).isBlank()) {
                            File[] numberFiles = new File(splash.appConfig.getFilePath(splash.getApplicationContext(), "Museum/Museum/" + splash.cardStates.get(i).getFolder() + "/Enable/")).listFiles();
                            if (numberFiles != null && numberFiles.length > 0) {
                                int num = splash.cardStates.get(i).getImageIndex() == 0 ? 0 : splash.cardStates.get(i).getImageIndex() % 5;
                                Glide.with(splash.getApplicationContext()).load(numberFiles[num]).into(splash.cardItems[i]);
                            }
                        }
                        splash.cardItems[i].setVisibility(View.INVISIBLE);
                    }
                    splash.setCardsEnabled(splash.playPressed);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-HandleCandyReward", e);
                    e.printStackTrace();
                }
                break;
            case 1143:
                splash.showAlert("Alert!!!", splash.refillNeeded ? splash.getString(R.string.refill_stargame) : splash.getString(R.string.play_2_note_msg, AppState.sceneId), "Join?", 0);
                break;
            case 1156:
                splash.loadingDialog.hide();
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject jobj = jsonObject.getJSONObject("data");
                    PreferenceManager.setStones(jobj.getInt("stone"));
                    splash.candyText.setText(PreferenceManager.formatAmount(jobj.getInt("stone")));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-UUN", e);
                    e.printStackTrace();
                }
                break;
            case 1157:
                splash.loadingDialog.hide();
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject jobj = jsonObject.getJSONObject("data");
                    Boolean iswin = jobj.has("iswin") && jobj.getBoolean("iswin");
                    int t = jobj.has("t") ? jobj.getInt("t") : 0;
                    String name = jobj.has("name") ? jobj.getString("name") : "";
                    ArrayList<StarPlayerItem> sItems = new ArrayList<>();
                    if (jobj.has("itemsdata")) {
                        DashBoard.itemsUpdated = true;
                        sItems = new Gson().fromJson(jobj.getJSONArray("itemsdata").toString(), new StarPlayerListToken(splash).getType());
                    }
                    if (iswin) {
                        int levelprice = splash.cardStates.get(splash.openedCount).getLevel() + 1;
                        for (int i = 0; i < sItems.size(); i++) {
                            if (sItems.get(i).getLevel() < levelprice) {
                                iswin = false;
                                break;
                            }
                        }
                    }
                    splash.showCardResult(iswin, t, splash.openedCount, name, sItems);
                    splash.setCardsEnabled(false);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-UUN", e);
                    e.printStackTrace();
                }
                break;
            case 1158:
                if (!splash.paid) {
                    splash.showAlert("Alert!!!", splash.refillNeeded ? splash.getString(R.string.refill_stargame) : splash.getString(R.string.play_2_note_msg, AppState.sceneId), "Join?", 0);
                } else {
                    splash.loadingDialog.show();
                    splash.loadingDialog.setMessage("Please Wait...");
                    ServerRequests.sendPlayGameQuick(splash.selectedBoot, splash.gemCost, splash.gameMode);
                }
                break;
            case 1202:
                msg.obj.toString();
                splash.loadingDialog.hide();
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject jobj = jsonObject.getJSONObject("data");
                    ArrayList<CouponItem> couponItems = new Gson().fromJson(jobj.getJSONArray("UserCard").toString(), new StarPlayerItemListToken(splash).getType());
                    for (int i = 0; i < couponItems.size(); i++) {
                        if (couponItems.get(i).getType().equals("starplaying2x_coupon") && splash.couponKey.equals("starplaying2x_coupon")) {
                            splash.candyLayout.setVisibility(View.GONE);
                            splash.soundManager.playClickSound();
                            if (BoosterDialog.boosterDialog != null && BoosterDialog.boosterDialog.isShowing()) {
                                BoosterDialog.boosterDialog.dismiss();
                            }
                            splash.startTimer(couponItems.get(i).getTime());
                            return false;
                        } else if (couponItems.get(i).getType().equals("starplaying_coupon") && splash.couponKey.equals("starplaying_coupon")) {
                            splash.candyLayout.setVisibility(View.GONE);
                            splash.soundManager.playClickSound();
                            if (BoosterDialog.boosterDialog != null && BoosterDialog.boosterDialog.isShowing()) {
                                BoosterDialog.boosterDialog.dismiss();
                            }
                            splash.loadingDialog.show();
                            splash.loadingDialog.setMessage("Please Wait....");
                            ServerRequests.sendSpinGameStatus();
                        }
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-STARTCOUPON", e);
                    e.printStackTrace();
                }
                break;
            case 1204:
                msg.obj.toString();
                splash.loadingDialog.hide();
                splash.handleServerResponse(msg.obj.toString());
                break;
            default:
                break;
        }
        return false;
    }
}
