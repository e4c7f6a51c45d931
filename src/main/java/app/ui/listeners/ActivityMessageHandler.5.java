package app.ui.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.ui.list.AvatarAdapter;
import app.util.AppState;
import app.util.FontHolder;
import com.bumptech.glide.Glide;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.ProfileScreen;
import com.callalin.Activity.SevanslotMachine;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import java.lang.reflect.Type;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import playerScoreViews.PlayerInfo2;

public final class ActivityMessageHandler implements Handler.Callback {
    public final Object activity;

    private boolean handleSevanslotMessage(Message message) {
        SevanslotMachine activityRef = (SevanslotMachine) activity;
        Handler handler = SevanslotMachine.slotHandler;
        switch (message.what) {
            // gold balance update
            case 1014:
                try {
                    JSONObject objData = new JSONObject(message.obj.toString());
                    JSONObject object = objData.getJSONObject("data");
                    long gold = object.getLong("gold");
                    PreferenceManager.setGold(gold);
                    String item = object.getString("tp");
                    switch (item) {
                        case "Gems To Gold Convert":
                        case "Gems To Gold 2x Rewards":
                            activityRef.loadingHelper.hide();
                            Animation anim = AnimationUtils.loadAnimation(activityRef, R.anim.popup_out);
                            activityRef.purchasedLifeLayout.startAnimation(anim);
                            activityRef.purchasedLifeLayout.setVisibility(View.GONE);
                            activityRef.showWinAmount(object.getLong("goldAdded"),
                                    PreferenceManager.formatGold(PreferenceManager.getGold()));
                            break;
                        case "SPIN 7*7":
                            activityRef.showWinAmount(object.getLong("goldAdded"),
                                    PreferenceManager.formatGold(PreferenceManager.getGold()));
                            break;
                        default:
                            break;
                    }

                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, ">>SLOT ", "Handler-UPDATEGOLD", e);
                    e.printStackTrace();
                }
                break;
            // reconnecting
            case 1064:
                activityRef.loadingHelper.hide();
                activityRef.loadingHelper.show();
                activityRef.loadingHelper.setMessage(activityRef.getString(R.string.reconnecting_msg));
                break;
            case 1042:
                activityRef.loadingHelper.hide();
                activityRef.spinButtonFrame.setEnabled(true);
                activityRef.backFrame.setEnabled(true);
                break;

            case 1045:
                activityRef.loadingHelper.hide();
                activityRef.spinButtonFrame.setEnabled(true);
                activityRef.backFrame.setEnabled(true);
                break;

            // completed purchase
            case 1094:
            case 1046:
                activityRef.loadingHelper.hide();
                try {
                    JSONObject objData = new JSONObject(message.obj.toString());
                    JSONObject object = objData.getJSONObject("data");
                    boolean success = object.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && success) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    // user purchase tracking
                    ServerRequests.sendTrackingPurchase(activityRef, "Other-SevanslotMachine", DashBoard.pendingToken);
                    Gson gson = new Gson();
                    Type type = new SevanslotMachineTask(activityRef).type;
                    PlayerInfo2 info = gson.fromJson(object.toString(), type);
                    if (info.getData() != null) {
                        BoosterDialog.showPlayerDialog(activityRef, activityRef, info);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, ">>SLOT ", "Handler-HPG", e);
                    e.printStackTrace();
                }
                break;
            // purchase bug report
            case 1091:

                activityRef.showAlertDialog(activityRef.getString(R.string.warn_title),
                        activityRef.getString(R.string.bug_msg), activityRef.getString(R.string.btn_ok));
                break;
            // slot machine info
            case 1173:

                activityRef.loadingHelper.hide();
                try {
                    JSONObject objData = new JSONObject(message.obj.toString());
                    activityRef.parseSlotData(objData.toString());
                    activityRef.startSpin();
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, ">>SLOT ", "Handler-SMI", e);
                    e.printStackTrace();
                }
                break;
            // please wait
            case 1069:

                activityRef.loadingHelper.hide();
                activityRef.loadingHelper.show();
                activityRef.loadingHelper.setMessage("Please Wait...");
                break;
            // video error
            case 1104:
                activityRef.loadingHelper.hide();
                activityRef.showAlertDialog(activityRef.getString(R.string.alert),
                        activityRef.getString(R.string.video_err_msg), activityRef.getString(R.string.btn_ok));
                break;
            case 1047:
                activityRef.loadingHelper.hide();
                activityRef.spinButtonFrame.setEnabled(true);
                activityRef.backFrame.setEnabled(true);
                break;

            case 1043:
                activityRef.finish();
                break;
            case 1152:
                try {
                    JSONObject objData = new JSONObject(message.obj.toString());
                    JSONObject data = objData.getJSONObject("data");
                    if (data.getInt("type") == 3 && DashBoard.dismissPending) {
                        activityRef.showAlertDialog("Alert!!!", data.getString("msg"), "Ok-Fine");
                        if (activityRef.minigameSpinImage.getAnimation() != null) {
                            activityRef.minigameSpinImage.clearAnimation();
                        }
                        activityRef.freeMinigameFrame.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, ">>SLOT ", "Handler-OVERCALLBREAKMASTER", e);
                    e.printStackTrace();
                }
                break;
        }

        return false;
    }

    private boolean handleProfileMessage(Message message) {
        ProfileScreen activityRef = (ProfileScreen) activity;
        Handler handler = ProfileScreen.mainHandler;

        switch (message.what) {
            // personal chat message
            case 1024:

                activityRef.loadingHelper.hide();
                try {
                    JSONObject obj = new JSONObject(message.obj.toString());
                    activityRef.addChatMessage(obj.getJSONObject("data").toString());
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-PERSONALCHAT", e);
                    e.printStackTrace();
                }


                break;
            // chat history
            case 1026:

                activityRef.loadingHelper.hide();
                activityRef.chatMessages.clear();
                try {

                    JSONObject obj = new JSONObject(message.obj.toString());
                    JSONObject object = obj.getJSONObject("data");
                    activityRef.loadChatHistory(object.toString());
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-GETMYALLMSG", e);
                    e.printStackTrace();
                }

                break;
            // reconnecting
            case 1064:
                activityRef.loadingHelper.show();
                activityRef.loadingHelper.setMessage(activityRef.getString(R.string.reconnecting_msg));
                break;
            // completed purchase
            case 1094:
            case 1046:
                activityRef.loadingHelper.hide();
                try {
                    JSONObject obj = new JSONObject(message.obj.toString());
                    JSONObject objData = obj.getJSONObject("data");
                    boolean success = objData.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && success) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    ServerRequests.sendTrackingPurchase(activityRef, "Other-ProfileScreen", DashBoard.pendingToken);
                    Gson gson = new Gson();
                    Type type = new ProfileTypeToken(activityRef).type;
                    PlayerInfo2 info = gson.fromJson(objData.toString(), type);
                    if (info.getData() != null) {
                        BoosterDialog.showPlayerDialog(activityRef, activityRef, info);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-HPG", e);
                    e.printStackTrace();
                }
                break;

            // purchased avatar
            case 1035:
                activityRef.loadingHelper.hide();
                if (activityRef.popupDialog != null && activityRef.popupDialog.isShowing())
                    activityRef.popupDialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(message.obj.toString());
                    JSONObject data = obj.getJSONObject("data");
                    String fileName = data.getString("img");
                    PreferenceManager.setProfilePic(AppState.resolveUrl(fileName));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pp", fileName);
                    ServerRequests.sendUpdateUserProfile(jsonObject);
                    Glide.with(activityRef.getApplicationContext()).load(AppState.resolveUrl(fileName)).i(R.drawable.default_player_img).into(activityRef.profileImage);
                    PreferenceManager.setProfilePic(data.getString("img"));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-PURCHASEDAVATAR", e);
                    e.printStackTrace();
                }
                break;
            // purchase bug report
            case 1091:
                activityRef.showAlertDialog(activityRef.getString(R.string.warn_title),
                        activityRef.getString(R.string.bug_msg), activityRef.getString(R.string.btn_ok));
                break;
            // not enough gold
            case 1049:
                BoosterDialog.showConfirmDialog(activityRef, activityRef, "Not Enough Gold!",
                        "Would you like to add more Gold ? ...", 0);
                break;
            // please wait
            case 1069:
                activityRef.loadingHelper.show();
                activityRef.loadingHelper.setMessage("Please Wait...");
                break;
            // default avatar list
            case 1033:

                activityRef.loadingHelper.hide();
                if (activityRef.popupDialog != null && activityRef.popupDialog.isShowing())
                    return false;
                activityRef.popupDialog = new Dialog(activityRef, R.style.DialogTheme);
                activityRef.popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activityRef.popupDialog.setContentView(R.layout.default_profile_picture_dialog);
                activityRef.popupDialog.setCancelable(false);
                activityRef.popupDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                TextView screen_header = (TextView) activityRef.popupDialog.findViewById(R.id.screen_header);
                RelativeLayout.LayoutParams screen_headerParams = (RelativeLayout.LayoutParams) screen_header.getLayoutParams();
                screen_headerParams.width = activityRef.sizer.scaleWidth(701);
                screen_headerParams.height = activityRef.scaleHeight(74);
                screen_headerParams.topMargin = activityRef.scaleHeight(20);

                screen_header.setTextSize(TypedValue.COMPLEX_UNIT_PX, activityRef.sizer.scaleTextSize(40.0F));
                screen_header.setTypeface(FontHolder.boldTypeface);

                ImageView screen_close = (ImageView) activityRef.popupDialog.findViewById(R.id.screen_close);
                RelativeLayout.LayoutParams screen_closeParams = (RelativeLayout.LayoutParams) screen_close.getLayoutParams();
                screen_closeParams.width = screen_closeParams.height = activityRef.scaleHeight(77);
                screen_closeParams.rightMargin = activityRef.sizer.scaleWidth(20);
                screen_closeParams.topMargin = activityRef.scaleHeight(20);

                RecyclerView recyclerView = (RecyclerView) activityRef.popupDialog.findViewById(R.id.default_profile_pic_recycle);

                screen_close.setOnClickListener(new ProfileClickListener(activityRef, 3));
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());

                    Gson gson = new Gson();
                    Type type = new ProfileScreenListType(activityRef).type;
                    ArrayList avatarModels = gson.fromJson(jsonObject.getJSONArray("data").toString(), type);
                    recyclerView.setLayoutManager(new GridLayoutManager(activityRef, 5));
                    AvatarAdapter rcAdapter = new AvatarAdapter(avatarModels, activityRef, activityRef.avatarCallback, activityRef.loadingHelper, activityRef.sizer, activityRef.profileImage);
                    recyclerView.setAdapter(rcAdapter);

                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Methode-ChangedAvatarDialog", e);
                    e.printStackTrace();
                }

                activityRef.popupDialog.show();
                break;
            case 1101:
                activityRef.loadingHelper.hide();
                break;

            case 1042:

                activityRef.loadingHelper.hide();
                break;
            case 1047:
                activityRef.loadingHelper.hide();
                break;
            case 1045:
                activityRef.loadingHelper.hide();
                activityRef.inviteFrames[0].setEnabled(false);
                activityRef.inviteIcons[0].setEnabled(false);
                break;
            case 1043:
                activityRef.loadingHelper.hide();
                activityRef.finish();
                break;
            // feedback sent
            case 1036:
                activityRef.loadingHelper.hide();
                if (activityRef.feedbackDialog != null && activityRef.feedbackDialog.isShowing())
                    activityRef.feedbackDialog.dismiss();
                activityRef.showAlertDialog(activityRef.getString(R.string.feedback_title),
                        activityRef.getString(R.string.suggestion_msg), "OK");
                break;
            // profile updated
            case 1034:

                if (activityRef.popupDialog != null && activityRef.popupDialog.isShowing())
                    activityRef.popupDialog.dismiss();
                activityRef.loadingHelper.hide();
                activityRef.applyProfileUpdate(message.obj.toString());
                if (activityRef.changeNameDialog != null && activityRef.changeNameDialog.isShowing())
                    activityRef.changeNameDialog.dismiss();
                break;

            // remove friend
            case 1017:
                activityRef.loadingHelper.hide();
                try {
                    JSONObject obj = new JSONObject(message.obj.toString());
                    JSONObject objData = obj.getJSONObject("data");
                    boolean success = objData.getBoolean("flag");
                    if (success) {
                        activityRef.isFriend = !objData.getBoolean("flag");
                        activityRef.inviteFrames[0].setEnabled(true);
                        activityRef.inviteIcons[0].setImageResource(R.drawable.profile_ic_add_user);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-REMOVEFRIEND", e);
                    e.printStackTrace();
                }
                break;

            // block user
            case 1020:

                activityRef.loadingHelper.hide();
                try {
                    JSONObject obj = new JSONObject(message.obj.toString());
                    JSONObject objData = obj.getJSONObject("data");
                    boolean success = objData.getBoolean("flag");
                    if (success) {
                        activityRef.iBlockedOpponent = true;
                        activityRef.inviteIcons[2].setImageResource(R.drawable.profile_ic_unblock);
                        activityRef.inviteFrames[0].setEnabled(false);
                        activityRef.inviteIcons[0].setEnabled(false);
                        activityRef.inviteFrames[1].setEnabled(false);
                        activityRef.inviteIcons[1].setEnabled(false);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-BLOCKUSER", e);
                    e.printStackTrace();
                }
                break;
            // unblock user
            case 1019:

                activityRef.loadingHelper.hide();
                try {
                    JSONObject obj = new JSONObject(message.obj.toString());
                    JSONObject objData = obj.getJSONObject("data");
                    boolean success = objData.getBoolean("flag");
                    if (success) {
                        activityRef.inviteIcons[2].setImageResource(R.drawable.profile_ic_block);
                        activityRef.iBlockedOpponent = false;
                        activityRef.inviteFrames[0].setEnabled(true);
                        activityRef.inviteIcons[0].setEnabled(true);
                        activityRef.inviteFrames[1].setEnabled(true);
                        activityRef.inviteIcons[1].setEnabled(true);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-UNBLOCKUSER", e);
                    e.printStackTrace();
                }
                break;
        }

        return false;
    }
}
