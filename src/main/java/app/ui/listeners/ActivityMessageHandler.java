package app.ui.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.SoundManager;
import com.bumptech.glide.Glide;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Event10;
import com.callalin.Activity.GemsConverter;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import java.util.ArrayList;
import playerScoreViews.CouponItem;
import playerScoreViews.PlayerInfo;
import playerScoreViews.PlayerInfo2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityMessageHandler implements Handler.Callback {

    public final int kind;
    public final Object activity;

    private final boolean handleEvent10Message(Message msg) {
        Event10 activity = (Event10) this.activity;
        Handler handler = Event10.callbackHandler;

        int msgType = msg.what;
        if (msgType == 1039) {
            /**** Update gems of Current User ****/
            try {
                JSONObject jobj = new JSONObject(msg.obj.toString());
                jobj = jobj.getJSONObject("data");
                long gems = jobj.getInt("gems");
                long added = jobj.getInt("gemsAdded");
                long actualGems = Math.abs(added) + gems;
                ValueAnimator goldAnim = ValueAnimator.ofInt((int) actualGems, (int) gems);
                goldAnim.setDuration(1000L);
                goldAnim.addUpdateListener(new EventTextUpdater(activity, 0));
                activity.soundManager.playCounterSound();
                goldAnim.start();
            } catch (JSONException e) {
                ServerRequests.logException(activity,
                        ">>>EVENT10 ","UPDATEGEMS",e);
                e.printStackTrace();
            }

        } else if (msgType == 1014) {
            /**** Update gold of Current User ****/

            try {
                JSONObject jobj = new JSONObject(msg.obj.toString());
                jobj = jobj.getJSONObject("data");
                if(jobj.getString("tp").equals("Winner from 10-10")) {
                    long gold = jobj.getLong("goldAdded");
                    activity.animateGoldWon(gold);
                }else {
                    long totalGold = jobj.getLong("gold");
                    activity.goldText.setText(PreferenceManager.formatNumber(totalGold));
                }
            } catch (JSONException e) {
                ServerRequests.logException(activity, "Event10",
                        "UpdateGold-Handler", e);
                e.printStackTrace();
            }

        } else if (msgType == 1095) {

            msg.obj.toString();
            try {
                if (activity.offerDialog != null && activity.offerDialog.isShowing()) {
                    activity.offerDialog.dismiss();
                }
                JSONObject jobj = new JSONObject(msg.obj.toString());
                jobj = jobj.getJSONObject("data");
                long notes = jobj.getInt("notes");
                long added = jobj.getInt("notesAdded");
                long actualNotes = Math.abs(added) + notes;
                ValueAnimator goldAnim = ValueAnimator.ofInt((int) actualNotes, (int) notes);
                goldAnim.setDuration(1000L);
                goldAnim.addUpdateListener(new EventTextUpdater(activity, 1));
                activity.soundManager.playCounterSound();
                goldAnim.start();
                PreferenceManager.setNotes((int) notes);
            } catch (JSONException e) {
                ServerRequests.logException(activity,
                        ">>>EVENT10 ","Handler-UPDATEUSERNOTES",e);
                e.printStackTrace();
            }

        } else if (msgType == 1064) {
            /**** Connection lost, show reconnecting loader ****/

            activity.loader.hide();
            activity.loader.show();
            activity.loader.setMessage(activity.getString(R.string.reconnecting_msg));

        } else if (msgType == 1069) {

            activity.loader.show();
            activity.loader.setMessage("Please Wait...");

        } else if (msgType == 1080) {

            if (!activity.isEventOver) {

                activity.loader.show();
                activity.loader.setMessage("Please Wait...");

                ServerRequests.sendVideoReward(true, 0L, 0L);

                activity.videoButton.setVisibility(View.GONE);

            } else {
                activity.showAlert("ALERT!!!",
                        "Event 10-10 is over. Your video reward bonus will credit to your account.",
                        "OK-FINE");
                ServerRequests.leaveEvent(false, AppState.eventTableId);
            }

        } else if (msgType == 1075) {
            /**** All seat info ****/

            activity.loader.hide();

            String eventValue = msg.obj.toString();

            if (activity.serviceIntent != null)
                activity.stopService(activity.serviceIntent);

            activity.seatsLayout.setVisibility(View.VISIBLE);


            Animation scaleAnimation = new ScaleAnimation(
                    1.5f,
                    1.0f,
                    1.5f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );

            AnimationHelper.applySettings(scaleAnimation, 400L, true);

            try {
                JSONObject jsonObject = new JSONObject(eventValue);
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {

                    if (data.getJSONObject(i).length() != 0) {

                        JSONObject playerDataJson = data.getJSONObject(i).getJSONObject("ui");
                        PlayerInfo playerInfo = new Gson().fromJson(playerDataJson.toString(),
                                new Event10Holder(activity).getType());
                        activity.players.add(playerInfo);
                        Glide.with(activity.getApplicationContext())
                                .load(playerInfo.getProfileImage())
                                .apply(new v2.f_2())
                                .into(activity.playerImages[i]);

                        activity.playerNames[i].setText(playerInfo.getName());
                        activity.playerImages[i].setBackgroundResource(0);
                        activity.playerImages[i].setVisibility(View.VISIBLE);
                        activity.seatLoaders[i].setVisibility(View.INVISIBLE);
                    }
                }

                activity.players.size();
                // remaining seats are still empty
                for (int i = activity.players.size(); i < activity.playerNames.length; i++) {
                    activity.updateSeat(1, i);
                }

                activity.updateStatus(1);

            } catch (JSONException e) {
                ServerRequests.logException(activity,
                        ">>>EVENT10 ","SetGTFLData",e);
                e.printStackTrace();
            }

        } else if (msgType == 1077) {
            /**** Event is over ****/

            activity.isEventOver = true;
            if (activity.waitingIcon.getAnimation() != null) {
                activity.waitingIcon.clearAnimation();
            }
            activity.waitingLayout.setVisibility(View.GONE);

        } else if (msgType == 1076) {
            /**** New Player Info ****/

            activity.loader.hide();

            String eventValue = msg.obj.toString();
            activity.players.size();
            try {
                JSONObject jsonObject = new JSONObject(eventValue);
                JSONObject data = jsonObject.getJSONObject("data");
                JSONObject ui = data.getJSONObject("ui");
                JSONObject playerDataJson = ui.getJSONObject("ui");
                PlayerInfo playerInfo = new Gson().fromJson(playerDataJson.toString(),
                        new Event10Task(activity).getType());
                // skip the current user
                if(playerInfo.getUserId().equals(PreferenceManager.getUserId())) {
                    return false;
                }
                if (activity.playerImages[playerInfo.getSeatIndex()].getAnimation() != null)
                    activity.playerImages[playerInfo.getSeatIndex()].clearAnimation();
                if (activity.seatLoaders[playerInfo.getSeatIndex()].getAnimation() != null)
                    activity.seatLoaders[playerInfo.getSeatIndex()].clearAnimation();

                activity.players.add(playerInfo);
                activity.players.size();
                Glide.with(activity.getApplicationContext())
                        .load(AppState.buildImageUrl(playerDataJson.getString("pp")))
                        .apply(new v2.f_2().i(R.drawable.default_player_img))
                        .into(activity.playerImages[playerInfo.getSeatIndex()]);
                playerDataJson.getString("pn");
                activity.playerNames[playerInfo.getSeatIndex()].setText(playerDataJson.getString("pn"));
                activity.playerImages[playerInfo.getSeatIndex()].setBackgroundResource(0);
                activity.playerImages[playerInfo.getSeatIndex()].setVisibility(View.VISIBLE);
                activity.seatLoaders[playerInfo.getSeatIndex()].setVisibility(View.INVISIBLE);
            } catch (JSONException e) {
                ServerRequests.logException(activity,
                        ">>>EVENT10 ","SetPlayerData",e);
                e.printStackTrace();
            }

            activity.soundManager.playJoinSound();

        } else if (msgType == 1083) {

            if (activity.serviceIntent != null)
                activity.stopService(activity.serviceIntent);

        } else if (msgType == 1091) {
            /**** Bug Message ****/
            activity.showAlert(activity.getString(R.string.warn_title),
                    activity.getString(R.string.bug_msg),
                    activity.getString(R.string.btn_ok));
        } else if (msgType == 1104) {
            activity.loader.hide();
            activity.showAlert(activity.getString(R.string.alert), activity.getString(R.string.video_load_err),
                    activity.getString(R.string.btn_ok));

            for (int i = 0; i < activity.optionViews.length; i++) {
                activity.optionViews[i].setEnabled(true);
            }
            activity.videoButton.setVisibility(View.VISIBLE);
        } else if (msgType == 1106) {
            for (int i = 0; i < activity.optionViews.length; i++) {
                activity.optionViews[i].setEnabled(true);
            }
            activity.videoButton.setVisibility(View.VISIBLE);
        } else if (msgType == 1042 || msgType == 1045 || msgType == 1047) {

            activity.loader.hide();

        } else if (msgType == 1046) {
            /**** Purchase result ****/

            activity.loader.hide();

            String eventValue = msg.obj.toString();

            try {
                JSONObject obj = new JSONObject(eventValue);
                JSONObject jsonObject = obj.getJSONObject("data");
                int isOffer = jsonObject.getInt("isoffer");

                if (jsonObject.getInt("isremove") == 1) {
                    if (PreferenceManager.isAdsEnabled())
                        PreferenceManager.setAdsEnabled(false);
                }

                if (activity.offerDialog != null && activity.offerDialog.isShowing()) {
                    activity.offerDialog.dismiss();
                }

                if (activity.purchaseDialog != null && activity.purchaseDialog.isShowing()) {
                    activity.purchaseDialog.dismiss();
                }

                long amt = 0;
                long amt1 = 0;
                long amt2 = 0;
                long promo = 0;
                int id = -1;

                if (jsonObject.getLong("totoalgold") > 0) {
                    ServerRequests.logPurchaseEvent(activity.getApplicationContext(), "League-Offer-Gold", activity.purchaseToken);
                    amt = jsonObject.getLong("totoalgold");
                    amt1 = jsonObject.getLong("vipgold");
                    amt2 = jsonObject.getLong("initgold");
                    promo = jsonObject.getLong("promogold");
                    id = 0;
                } else if (jsonObject.getLong("totolgems") > 0) {
                    ServerRequests.logPurchaseEvent(activity.getApplicationContext(), "League-Offer-Gems", activity.purchaseToken);
                    amt = jsonObject.getLong("totolgems");
                    amt1 = jsonObject.getLong("vipgems");
                    amt2 = jsonObject.getLong("initgems");
                    id = 1;
                } else if (jsonObject.getLong("totalnotes") > 0) {
                    amt = jsonObject.getLong("totalnotes");
                    amt1 = jsonObject.getLong("vipnotes");
                    amt2 = jsonObject.getLong("initnotes");
                    id = 2;
                }

                activity.showPurchaseReward(amt2, amt, amt1, id, promo);

                if (isOffer == 1) {
                    AppState.rankLevel = 0;
                }

                FirebaseMessaging.getInstance()
                        .subscribeToTopic("PURCHASEDGOLD");

            } catch (JSONException e) {
                ServerRequests.logException(activity.getApplicationContext(),
                        ">>>EVENT10 ","HPG",e);
                e.printStackTrace();
            }

        } else if (msgType == 1043) {
            activity.loader.hide();

            activity.exitTime = SystemClock.elapsedRealtime();

            activity.finish();

        }  else if (msgType == 1094) {

            if (activity.offerDialog != null && activity.offerDialog.isShowing()) {
                activity.offerDialog.dismiss();
            }
            String responseMsg = msg.obj.toString();
            activity.loader.hide();

            try {
                JSONObject obj = new JSONObject(responseMsg);
                JSONObject jsonObject = obj.getJSONObject("data");

                if (jsonObject.getInt("isremove") == 1) {
                    if (PreferenceManager.isAdsEnabled())
                        PreferenceManager.setAdsEnabled(false);
                }

                if (activity.purchaseDialog != null && activity.purchaseDialog.isShowing()) {
                    activity.purchaseDialog.dismiss();
                }

                long amt;
                int id = 2;

                // falls back to 2 notes when the total is missing
                if (jsonObject.getLong("totalnotes") > 0) {
                    amt = jsonObject.getLong("totalnotes");
                } else {
                    amt = 2;
                }
                long amt2 = jsonObject.getLong("initnotes");
                long amt1 = jsonObject.getLong("vipnotes");
                activity.showPurchaseReward(amt2, amt, amt1, id, 0);
                ServerRequests.logPurchaseEvent(activity.getApplicationContext(), "League-Offer-Notes", activity.purchaseToken);

            } catch (JSONException e) {
                ServerRequests.logException(activity.getApplicationContext(),
                        ">>>EVENT10 ","HPG",e);
                e.printStackTrace();
            }

        } else if (msgType == 1136) {
            activity.loader.hide();
            if (activity.choiceDialog != null && activity.choiceDialog.isShowing()) {
                activity.choiceDialog.dismiss();
            }

            activity.messageView.setCharacterDelay(20);
            if (activity.chestResult == 0) {
                activity.messageView.animateText(Html.fromHtml("That's a great decision you have taken. Play another game to reach close to the golden chest."));
                for (int i = 0; i < activity.optionViews.length; i++) {
                    activity.optionViews[i].setEnabled(false);
                }
                activity.showRewardCards(msg.obj.toString(), true);
            } else if (activity.chestResult == 1) {
                activity.messageView.animateText(Html.fromHtml("We are so sorry to reach a closest to the chest and missed the big prize pull. Better luck for the next time."));
                activity.showRewardCards(msg.obj.toString(), true);
            } else if (!activity.isAnimating) {
                activity.showRewardCards(msg.obj.toString(), true);
            } else {
                activity.pendingRewardData = msg.obj.toString();
            }
        }
        return false;
    }

    private final boolean handleGemsConverterMessage(Message msg) {
        GemsConverter activity = (GemsConverter) this.activity;
        Handler callbackHandler = GemsConverter.callbackHandler;

        int type = msg.what;
        if(type == 1039) {
            activity.loader.hide();
            try {
                JSONObject obj = new JSONObject(msg.obj.toString());
                obj = obj.getJSONObject("data");
                if(obj.has("tp") && obj.getString("tp").contains("Purchase Gems")) {
                    long totalGems = obj.getLong("gems");
                    PreferenceManager.setGems(totalGems);
                    activity.userGemsText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));
                }
            } catch(JSONException e) {
                ServerRequests.logException(activity,
                        activity.logTag,"Handler-UPDATEGEMS",e);
                e.printStackTrace();
            }
        } else if(type == 1043) {
            activity.loader.hide();
            activity.finish();
        } else if (type == 1046 || type == 1094) {

            activity.loader.hide();

            try {

                JSONObject obj = new JSONObject(msg.obj.toString());
                JSONObject jsonObject = obj.getJSONObject("data");
                if (jsonObject.getInt("isremove") == 1) {
                    if (PreferenceManager.isAdsEnabled())
                        PreferenceManager.setAdsEnabled(false);
                }

                ServerRequests.logPurchaseEvent(activity, "Other-GemsConverter", DashBoard.pendingToken);

                PlayerInfo2 playerInfo = new Gson().fromJson(
                        jsonObject.toString(), new GemsConverterAdapter(activity).getType());
                if (playerInfo.getRewards() != null) {
                    BoosterDialog.showPlayerDialog(activity, activity, playerInfo);
                }

            } catch (JSONException e) {
                ServerRequests.logException(activity, activity.logTag, "Handler-HPG", e);
                e.printStackTrace();
            }
        } else if (type == 1042) {

            activity.loader.hide();

        } else if(type == 1202) {
            String responseMsg = msg.obj.toString();
            activity.loader.hide();

            try {
                JSONObject jsonObject = new JSONObject(responseMsg);
                jsonObject = jsonObject.getJSONObject("data");

                JSONArray user_card = jsonObject.getJSONArray("UserCard");

                ArrayList<CouponItem> couponItems = new Gson().fromJson(user_card.toString(),
                        new GemsConverterListType(activity).getType());

                for(int i = 0; i < couponItems.size(); i++) {
                    if(couponItems.get(i).getType().equals("convetor_coupon")) {
                        CouponItem item = couponItems.get(i);
                        activity.boosterButton.setVisibility(View.GONE);
                        activity.gameHelper.playMiniGameCardOpen();
                        if(BoosterDialog.boosterDialog != null && BoosterDialog.boosterDialog.isShowing()) {
                            BoosterDialog.boosterDialog.dismiss();
                        }
                        activity.startCountdown(item.getRemainingTime());
                        break;
                    }
                }

            } catch (JSONException e) {
                ServerRequests.logException(activity,
                        activity.logTag,"handler STARTCOUPON",e);
                e.printStackTrace();
            }
        } else if(type == 1091) {
            activity.showAlert(activity.getString(R.string.warn_title),
                    activity.getString(R.string.bug_msg),
                    activity.getString(R.string.btn_ok));
        } else if(type == 1064) {
            activity.loader.show();
            activity.loader.setMessage(activity.getString(R.string.reconnecting_msg));
        }  else if(type == 1069) {
            activity.loader.show();
            activity.loader.setMessage(activity.getString(R.string.loader_msg));

        } else if (type == 1152) {
            try {
                JSONObject obj = new JSONObject(msg.obj.toString());
                obj = obj.getJSONObject("data");
                int event_status = obj.getInt("type");
                if (event_status == 3 && DashBoard.dismissPending) {
                    activity.showAlert("Alert!!!", obj.getString("msg"), "Ok-Fine");
                    if(activity.spinIcon.getAnimation() != null)
                        activity.spinIcon.clearAnimation();
                    activity.freeMinigameFrame.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                ServerRequests.logException(activity,
                        activity.logTag,"Event-OVERCALLBREAKMASTER",e);
                e.printStackTrace();
            }
        } else if(type == 1127) {

            msg.obj.toString();
            activity.loader.hide();

            int[] setSlots = {
                    R.drawable.converter_slot_anim,
                    R.drawable.converter_slot_anim,
                    R.drawable.converter_slot_anim
            };

            activity.stripSlots[0].setBackgroundResource(setSlots[0]);
            activity.stripSlots[1].setBackgroundResource(setSlots[1]);
            activity.stripSlots[2].setBackgroundResource(setSlots[2]);

            String responseMsg = msg.obj.toString();
            long finalReturnValue;
            SoundManager gameHelper;

            try {
                JSONObject obj = new JSONObject(responseMsg);
                obj = obj.getJSONObject("data");
                long returnvalue = obj.getLong("gold");
                long gems = obj.getLong("usergems");
                PreferenceManager.setGems(gems);
                long gold = obj.getLong("usergold");
                PreferenceManager.setGold(gold);
                finalReturnValue = returnvalue;
                gameHelper = activity.gameHelper;
            } catch(JSONException e) {
                ServerRequests.logException(activity,
                        activity.logTag,"Method-HandleGemConverter-setdata",e);
                e.printStackTrace();
                return false;
            }

            // converter machine start sound
            try {
                if (PreferenceManager.isSoundOn() && gameHelper.canPlaySound(gameHelper.context)) {
                    SoundManager.soundPool.play(SoundManager.converterSoundId, SoundManager.volume,
                            SoundManager.volume, 1, 0, 1.0F);
                }
            } catch (Exception e) {
                ServerRequests.logException(gameHelper.context, ">>>SOUND", "ConverterMachine", e);
                e.printStackTrace();
            }

            for(int i = 0; i < activity.chipViews.length; i++) {
                callbackHandler.postDelayed(new GemAnimationRunnable(activity, i, 0), (i * 200));
            }
            long gems = 0;
            try {
                JSONObject jsonObject = new JSONObject(responseMsg);
                long totalGems = jsonObject.getJSONObject("data").getInt("gems");
                long userGems = PreferenceManager.getGems();
                gems = (userGems + totalGems);
            } catch (JSONException e) {
                ServerRequests.logException(activity,
                        activity.logTag,"Method-HandleGemConverter",e);
                e.printStackTrace();
            }

            ValueAnimator animator = ValueAnimator.ofInt((int) gems,
                    (int) PreferenceManager.getGems());
            animator.setDuration(1500L);
            animator.addUpdateListener(new GemAnimationListener(activity));
            animator.start();
            if (callbackHandler != null)
                callbackHandler.postDelayed(new GemsConverterTask(activity, 2),
                        500);

            if (callbackHandler != null)
                callbackHandler.postDelayed(new GemsSlotRunnable(activity,
                        finalReturnValue, 0), 2500L);
        }
        return false;
    }

}
