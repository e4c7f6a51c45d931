/*
 * Routes taps from many screens and list adapters through one View.OnClickListener. Each
 * constructor records a kind code, the screen or adapter that owns the tapped view, and a list
 * position; onClick switches on the kind, casts the target back, and runs that screen's action.
 * Most branches first drop repeat taps by comparing SystemClock.elapsedRealtime() with a stored
 * timestamp, play a click sound, then send a JSON event through DialogUtils.sendData or
 * ServerRequests, start a Play Billing purchase through DashBoard.billingClient, post a what-code
 * to a shared static Handler, or start an activity. Several timestamps are static and shared:
 * kinds 8 and 14 both use DashBoard.lastClickTime, so a tap in one blocks the other for a second.
 * Kind 3 goes to buyLottoTicket, which checks that a lotto ticket can be bought and then builds
 * one of two scratch-ticket dialogs, leaving their views in LottoLandScreen static fields for
 * LottoClickListener and LottoTicketClickListener.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.list.ActiveTableAdapter;
import app.ui.list.AdapterItemGift2;
import app.ui.list.AvatarAdapter;
import app.ui.list.BattleTourneyAdapter;
import app.ui.list.CouponAdapter;
import app.ui.list.EmojiAdapter;
import app.ui.list.MessageAdapter;
import app.ui.list.MiniRewardIntroAdapter;
import app.ui.list.MuseumAdapter;
import app.ui.list.SpadesMasterAdapter;
import app.util.AppState;
import app.util.FontHolder;
import app.util.ScratchView;

import com.android.billingclient.api.BillingFlowParams;
import com.bumptech.glide.Glide;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Event10;
import com.callalin.Activity.GemsConverter;
import com.callalin.Activity.LeaderBoard;
import com.callalin.Activity.LeagueMaster;
import com.callalin.Activity.LiveTable;
import com.callalin.Activity.LottoLandScreen;
import com.callalin.Activity.MiniGame;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ProfileScreen;
import com.callalin.Activity.ResultScreen;
import com.callalin.Activity.Tournament;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickHandler implements View.OnClickListener {
    // kind selects which screen or adapter the click belongs to
    public final int kind;
    /**
     * The screen or adapter the click belongs to. Each constructor pairs one kind code with its
     * own parameter type, so the cast made for that kind in onClick always matches.
     */
    public final Object target;
    /**
     * Index into the target's list (or a button slot), fixed when the listener is created; every
     * branch that reads a list with it needs it to be in range for that list.
     */
    public final int position;

    /**
     * Kind 0 has an empty case label that falls out of the switch, so the Event10 purchase code
     * after the switch serves it.
     */
    public ClickHandler(Event10 event10, int idx) {
        this.kind = 0;
        this.target = event10;
        this.position = idx;
    }

    /**
     * Kind 1 fills the leaderboard info panel for tab 0, 1 or 2.
     */
    public ClickHandler(LeaderBoard leaderBoard, int idx) {
        this.kind = 1;
        this.target = leaderBoard;
        this.position = idx;
    }

    /**
     * Kind 2 starts a purchase of the league offer at this position on the current offer tab.
     */
    public ClickHandler(LeagueMaster leagueMaster, int idx) {
        this.kind = 2;
        this.target = leagueMaster;
        this.position = idx;
    }

    /**
     * Kind 3 is handled entirely by buyLottoTicket.
     */
    public ClickHandler(LottoLandScreen.TicketAdapter ticketAdapter, int idx) {
        this.kind = 3;
        this.target = ticketAdapter;
        this.position = idx;
    }

    /**
     * Kind 4: position 0 opens the image picker, position 1 sends the "AL" request.
     */
    public ClickHandler(ProfileScreen profileScreen, int idx) {
        this.kind = 4;
        this.target = profileScreen;
        this.position = idx;
    }

    /**
     * Kind 5 starts a purchase of the result-screen product at this position.
     */
    public ClickHandler(ResultScreen resultScreen, int idx) {
        this.kind = 5;
        this.target = resultScreen;
        this.position = idx;
    }

    /**
     * Kind codes do not follow the order of the constructors (this one is 9, the coupon one is 6);
     * the switch keys on the number alone, so a new constructor needs a code not already used.
     */
    public ClickHandler(AdapterItemGift2 adapter, int idx) {
        this.kind = 9;
        this.target = adapter;
        this.position = idx;
    }

    /**
     * Kind 10 claims a museum reward with a "CMR" event.
     */
    public ClickHandler(MuseumAdapter adapter, int idx) {
        this.kind = 10;
        this.target = adapter;
        this.position = idx;
    }

    /**
     * Kind 11 sends a chat text with a "COT" event.
     */
    public ClickHandler(MessageAdapter adapter, int idx) {
        this.kind = 11;
        this.target = adapter;
        this.position = idx;
    }

    /**
     * Kind 12 sends an emoji with an "SGIF" event.
     */
    public ClickHandler(EmojiAdapter adapter, int idx) {
        this.kind = 12;
        this.target = adapter;
        this.position = idx;
    }

    /**
     * Kind 6 hands the coupon at this position to the dashboard handler as JSON.
     */
    public ClickHandler(CouponAdapter adapter, int idx) {
        this.kind = 6;
        this.target = adapter;
        this.position = idx;
    }

    /**
     * Kind 7 either sets an avatar directly or buys it.
     */
    public ClickHandler(AvatarAdapter adapter, int idx) {
        this.kind = 7;
        this.target = adapter;
        this.position = idx;
    }

    /**
     * Kind 13 joins the live table mode at this position.
     */
    public ClickHandler(ActiveTableAdapter adapter, int idx) {
        this.kind = 13;
        this.target = adapter;
        this.position = idx;
    }

    /**
     * Kind 14 runs a dashboard menu action picked by position, then closes the adapter's dialog.
     */
    public ClickHandler(SpadesMasterAdapter adapter, int idx) {
        this.kind = 14;
        this.target = adapter;
        this.position = idx;
    }

    /**
     * Kind 15 has no case label and is served by the switch's default branch; any kind value
     * without its own label would land there too and be cast to BattleTourneyAdapter.
     */
    public ClickHandler(BattleTourneyAdapter adapter, int idx) {
        this.kind = 15;
        this.target = adapter;
        this.position = idx;
    }

    /**
     * Kind 8 runs a mini-reward menu action picked by position.
     */
    public ClickHandler(MiniRewardIntroAdapter adapter, int idx) {
        this.kind = 8;
        this.target = adapter;
        this.position = idx;
    }

    /**
     * Reads only the three final fields, so one listener instance gives the same action every time
     * it fires; the view argument is used only by kind 3.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        switch (kind) {
            // Battle tournament entry (kind 15 and any unlisted kind). The timestamp lives on the
            // adapter, so each adapter instance debounces on its own.
            default: {
                BattleTourneyAdapter battleTourneyAdapter = (BattleTourneyAdapter)this.target;
                int index = this.position;
                Objects.requireNonNull(battleTourneyAdapter);
                // A 1500 ms window: with the last accepted tap at 10000 ms, a tap at 11200 ms
                // gives 1200 and is dropped, one at 11600 ms gives 1600 and goes through.
                if (SystemClock.elapsedRealtime() - battleTourneyAdapter.timestamp < 1500L) return;
                battleTourneyAdapter.timestamp = SystemClock.elapsedRealtime();
                // Cleared before the join request is sent, so the tournament starts without a
                // second-round flag from an earlier run.
                Tournament.hasSecondRound = false;
                battleTourneyAdapter.settings.playClickSound();
                // The wait dialog is shown before the request goes out, so it is already on screen
                // when the server answers.
                battleTourneyAdapter.clickHandler.setMessage("Please Wait...");
                battleTourneyAdapter.clickHandler.show();
                // Sends the tournament's boot value, mode and win boot value with 0 and an empty
                // string in the other two slots; case 13 passes the table's id in the last slot
                // instead.
                ServerRequests.sendPlayerTurn(battleTourneyAdapter.tournaments.get(index).bootValue, 0, battleTourneyAdapter.tournaments.get(index).mode, battleTourneyAdapter.tournaments.get(index).winBootValue, "");
                return;
            }
            // Dashboard menu from the master adapter.
            case 14: {
                SpadesMasterAdapter spadesMasterAdapter = (SpadesMasterAdapter)this.target;
                int index = this.position;
                Objects.requireNonNull(spadesMasterAdapter);
                // Shares DashBoard.lastClickTime with case 8, so a tap on either menu within 1000
                // ms of an accepted tap on the other is dropped.
                if (SystemClock.elapsedRealtime() - DashBoard.lastClickTime < 1000L) return;
                spadesMasterAdapter.prefs.playClickSound();
                DashBoard.lastClickTime = SystemClock.elapsedRealtime();
                SystemClock.elapsedRealtime();
                // Position 3 asks for the league list, 2 calls sendLoadData, 1 calls
                // sendLoadTable, each behind a wait dialog; 0 posts message 1099 to the dashboard
                // handler; any other position does nothing here.
                switch (index) {
                    default: break;
                    case 3: {
                        spadesMasterAdapter.callback.show();
                        spadesMasterAdapter.callback.setMessage("Please Wait...");
                        ServerRequests.sendGetLeagueList();
                        break;
                    }
                    case 2: {
                        spadesMasterAdapter.callback.show();
                        spadesMasterAdapter.callback.setMessage("Please Wait...");
                        ServerRequests.sendLoadData();
                        break;
                    }
                    case 1: {
                        spadesMasterAdapter.callback.show();
                        spadesMasterAdapter.callback.setMessage("Please Wait...");
                        ServerRequests.sendLoadTable();
                        break;
                    }
                    case 0: {
                        // The static handler can be null, in which case position 0 just skips the
                        // message and goes on to close the dialog.
                        Handler handler = DashBoard.uiHandler;
                        if (handler == null) break;
                        handler.sendEmptyMessage(1099);
                    }
                }
                // Runs after every position, including ones with no action, because every inner
                // branch breaks rather than returns.
                spadesMasterAdapter.dialog.dismiss();
                return;
            }
            // Live table join, debounced on the static LiveTable.lastClickTime for 1500 ms across
            // all adapter instances.
            case 13: {
                ActiveTableAdapter activeTableAdapter = (ActiveTableAdapter)this.target;
                int index = this.position;
                Objects.requireNonNull(activeTableAdapter);
                if (SystemClock.elapsedRealtime() - LiveTable.lastClickTime < 1500L) return;
                LiveTable.lastClickTime = SystemClock.elapsedRealtime();
                activeTableAdapter.prefs.playClickSound();
                // The wait dialog goes up before the request, so a slow reply leaves it showing.
                activeTableAdapter.listener.show();
                activeTableAdapter.listener.setMessage("Please Wait...");
                // Each value comes from modeList at the same index, so position must be within
                // modeList.
                ServerRequests.sendPlayerTurn(activeTableAdapter.modeList.get(index).getBootValue(), 0, activeTableAdapter.modeList.get(index).getMode(), activeTableAdapter.modeList.get(index).getWinAmount(), activeTableAdapter.modeList.get(index).getId());
                return;
            }
            // Emoji send during a game; no debounce, so each tap sends an event.
            case 12: {
                EmojiAdapter emojiAdapter = (EmojiAdapter)this.target;
                int index = this.position;
                Objects.requireNonNull(emojiAdapter);
                // Table id and seat come from Playing's static fields at the moment of the tap,
                // not from the adapter.
                String tableId = Playing.gameId;
                // Joins the emoji set and the 1-based slot as text, then parses the digits: set 2
                // with position 4 gives "2" + "5" = "25", sent as type 25; position 9 gives "210".
                String type = "" + emojiAdapter.emojiSet + (index + 1);
                int seatId = Playing.selfSeat;
                JSONObject shortLeagueResult = new JSONObject();
                JSONObject dataObj = new JSONObject();
                try {
                    dataObj.put("type", Integer.parseInt(type));
                    dataObj.put("tbid", tableId);
                    dataObj.put("sid", seatId);
                    shortLeagueResult.put("en", "SGIF");
                    shortLeagueResult.put("data", dataObj);
                    // The event name is given twice, in the "en" key and as the second argument to
                    // sendData.
                    DialogUtils.sendData(shortLeagueResult, "SGIF");
                }
                catch (JSONException e) {
                    // A JSON failure is only printed; the click sound and the handler message
                    // below still run.
                    e.printStackTrace();
                }
                emojiAdapter.settings.playClickSound();
                // Message 1102 is posted after the emoji is sent, and is skipped when
                // Playing.gameHandler is null.
                Handler handler = Playing.gameHandler;
                if (handler == null) return;
                handler.sendEmptyMessage(1102);
                return;
            }
            // Chat message send; this branch has no debounce, so each tap sends.
            case 11: {
                MessageAdapter messageAdapter = (MessageAdapter)this.target;
                int i = this.position;
                messageAdapter.settings.playClickSound();
                // The text sent is the item at this position; the same position also goes out as
                // "pos".
                String body = messageAdapter.items.get(i);
                // The adapter's layout mode is sent as the "isvoice" value as it is.
                int isVoice = messageAdapter.layoutMode;
                JSONObject shortLeagueResult = new JSONObject();
                JSONObject dataObj = new JSONObject();
                try {
                    dataObj.put("body", body);
                    dataObj.put("isvoice", isVoice);
                    dataObj.put("pos", i);
                    shortLeagueResult.put("en", "COT");
                    shortLeagueResult.put("data", dataObj);
                    DialogUtils.sendData(shortLeagueResult, "COT");
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                // Message 1102 follows the send, as in the emoji branch, and is skipped when the
                // handler is null.
                Handler handler = Playing.gameHandler;
                if (handler == null) return;
                handler.sendEmptyMessage(1102);
                return;
            }
            // Museum reward claim. MuseumAdapter.lastClickTime is static, so the 1000 ms window
            // spans every MuseumAdapter instance.
            case 10: {
                MuseumAdapter museumAdapter = (MuseumAdapter)this.target;
                int index = this.position;
                Objects.requireNonNull(museumAdapter);
                if (SystemClock.elapsedRealtime() - MuseumAdapter.lastClickTime < 1000L) return;
                MuseumAdapter.lastClickTime = SystemClock.elapsedRealtime();
                museumAdapter.settings.playClickSound();
                // The loader text comes from a string resource here rather than a fixed "Please
                // Wait...".
                museumAdapter.fonts.setMessage(museumAdapter.context.getString(R.string.loader_msg));
                museumAdapter.fonts.show();
                // Type and reward come from the first entry of the inner list at this position, so
                // that inner list must not be empty.
                int type = museumAdapter.items.get(index).get(0).getType();
                int reward = museumAdapter.items.get(index).get(0).getReward();
                JSONObject shortLeagueResult = new JSONObject();
                JSONObject dataObj = new JSONObject();
                try {
                    dataObj.put("t", type);
                    dataObj.put("reward", reward);
                    shortLeagueResult.put("en", "CMR");
                    shortLeagueResult.put("data", dataObj);
                    // The loader stays up after the send; nothing in this branch hides it.
                    DialogUtils.sendData(shortLeagueResult, "CMR");
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Gift send during a game, debounced per adapter instance.
            case 9: {
                AdapterItemGift2 adapterItemGift2 = (AdapterItemGift2)this.target;
                int index = this.position;
                Objects.requireNonNull(adapterItemGift2);
                if (SystemClock.elapsedRealtime() - adapterItemGift2.lastClickTime < 1000L) return;
                adapterItemGift2.lastClickTime = SystemClock.elapsedRealtime();
                adapterItemGift2.player.playClickSound();
                // Gold is checked only when the send-to-all box is ticked, against four times the
                // price: price 50 costs 200, so with 150 gold the toast shows and nothing is sent.
                // With the box clear no gold check runs here.
                if (adapterItemGift2.checkBox.isChecked() && adapterItemGift2.gifts.get(index).getPrice() * 4 > PreferenceManager.getGold()) {
                    Toast.makeText(adapterItemGift2.context, "Not Enough Gold!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Message 1069 is posted before the gift request is built, even if the JSON step
                // then fails.
                Playing.gameHandler.sendEmptyMessage(1069);
                // The table id comes from AppState.lastRoomId, unlike the emoji branch which uses
                // Playing.gameId.
                String tableId = AppState.lastRoomId;
                String image = adapterItemGift2.gifts.get(index).getImage();
                long price = adapterItemGift2.gifts.get(index).getPrice();
                String receiverId = Playing.receiverId;
                // "All" when the box is ticked, an empty string otherwise; the receiver id is sent
                // in both cases.
                String type = adapterItemGift2.checkBox.isChecked() ? "All" : "";
                JSONObject shortLeagueResult = new JSONObject();
                JSONObject dataObj = new JSONObject();
                try {
                    dataObj.put("tbid", tableId);
                    dataObj.put("img", image);
                    dataObj.put("price", price);
                    dataObj.put("rid", receiverId);
                    dataObj.put("type", type);
                    shortLeagueResult.put("en", "SGTUNEW");
                    shortLeagueResult.put("data", dataObj);
                    DialogUtils.sendData(shortLeagueResult, "SGTUNEW");
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Mini-reward menu, sharing the dashboard debounce with case 14.
            case 8: {
                MiniRewardIntroAdapter miniRewardIntroAdapter = (MiniRewardIntroAdapter)this.target;
                int index = this.position;
                Objects.requireNonNull(miniRewardIntroAdapter);
                if (SystemClock.elapsedRealtime() - DashBoard.lastClickTime < 1000L) return;
                DashBoard.lastClickTime = SystemClock.elapsedRealtime();
                miniRewardIntroAdapter.rewardData.playClickSound();
                // Message 1174 goes to the dashboard handler on every accepted tap, before the
                // position is looked at, so even positions with no action trigger it.
                DashBoard.uiHandler.sendEmptyMessage(1174);
                // Position 0 opens MiniGame, 1 sends sendShowHelpGame, 2 sends sendShowDialog, 3
                // opens GemsConverter and 4 asks for the league list; any other position returns
                // after the handler message.
                switch (index) {
                    default: {
                        return;
                    }
                    case 4: {
                        miniRewardIntroAdapter.eventInfo.show();
                        miniRewardIntroAdapter.eventInfo.setMessage("Please Wait...");
                        ServerRequests.sendGetLeagueList();
                        return;
                    }
                    case 3: {
                        // The intent is built from the adapter's activity but started from its
                        // context; the transition override then runs on that activity.
                        miniRewardIntroAdapter.context.startActivity(new Intent(miniRewardIntroAdapter.activity, GemsConverter.class));
                        miniRewardIntroAdapter.activity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                        return;
                    }
                    case 2: {
                        miniRewardIntroAdapter.eventInfo.show();
                        miniRewardIntroAdapter.eventInfo.setMessage("Please Wait...");
                        ServerRequests.sendShowDialog();
                        return;
                    }
                    case 1: {
                        miniRewardIntroAdapter.eventInfo.show();
                        miniRewardIntroAdapter.eventInfo.setMessage("Please Wait...");
                        ServerRequests.sendShowHelpGame();
                        return;
                    }
                    // Case 0 has no body and leaves the switch, reaching the MiniGame launch
                    // below; every other label returns first.
                    case 0:
                }
                miniRewardIntroAdapter.context.startActivity(new Intent(miniRewardIntroAdapter.activity, MiniGame.class));
                miniRewardIntroAdapter.activity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                return;
            }
            // Avatar pick; no debounce here, and the target is not null-checked before use.
            case 7: {
                AvatarAdapter avatarAdapter = (AvatarAdapter)this.target;
                int index = this.position;
                avatarAdapter.soundManager.playClickSound();
                // Type 0 avatars are applied straight away through a profile update; other types
                // go through the gold check and a "PA" purchase event.
                if (avatarAdapter.avatars.get(index).getType() == 0) {
                    avatarAdapter.loadingDialog.show();
                    avatarAdapter.loadingDialog.setMessage("Please Wait.");
                    String image = avatarAdapter.avatars.get(index).getImage();
                    JSONObject shortLeagueResult = new JSONObject();
                    try {
                        shortLeagueResult.put("pp", image);
                    }
                    catch (JSONException e) {
                        // If the "pp" entry cannot be set the exception is reported with the
                        // adapter's log tag, and the update below is still sent with the object as
                        // it stands.
                        ServerRequests.sendExceptionLog(avatarAdapter.context, avatarAdapter.logTag, " holder ProfilePic click", e);
                        e.printStackTrace();
                    }
                    ServerRequests.sendUpdateUserProfile(shortLeagueResult);
                    // The new picture is shown locally through Glide at once, without waiting for
                    // a server reply, using the URL as resolved by AppState.resolveUrl.
                    Glide.with(avatarAdapter.context.getApplicationContext()).load(AppState.resolveUrl(image)).into(avatarAdapter.picture);
                    // The stored profile picture is saved as the resolved URL, not the raw image
                    // path sent to the server.
                    PreferenceManager.setProfilePic(AppState.resolveUrl(avatarAdapter.avatars.get(index).getImage()));
                    return;
                }
                // Checked before the gold test, so when the stored picture URL contains either of
                // these two substrings it is sent with sendAdImage even if the purchase is then
                // refused.
                if (PreferenceManager.getProfilePic().contains("facebook") || PreferenceManager.getProfilePic().contains("google")) {
                    ServerRequests.sendAdImage(PreferenceManager.getProfilePic());
                }
                // Equal amounts are refused too: price 500 with 500 gold goes to message 1049; the
                // purchase needs gold strictly greater than the price.
                if (avatarAdapter.avatars.get(index).getPrice() >= PreferenceManager.getGold()) {
                    ProfileScreen.mainHandler.sendEmptyMessage(1049);
                    return;
                }
                avatarAdapter.loadingDialog.show();
                avatarAdapter.loadingDialog.setMessage("Please Wait.");
                // Only the avatar id is sent; the price check above is local and the server
                // receives no price.
                String avatarId = avatarAdapter.avatars.get(index).getId();
                JSONObject shortLeagueResult = new JSONObject();
                JSONObject dataObj = new JSONObject();
                try {
                    dataObj.put("aid", avatarId);
                    shortLeagueResult.put("en", "PA");
                    shortLeagueResult.put("data", dataObj);
                    DialogUtils.sendData(shortLeagueResult, "PA");
                    return;
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Coupon pick, debounced per adapter on lastTick.
            case 6: {
                CouponAdapter couponAdapter = (CouponAdapter)this.target;
                int index = this.position;
                Objects.requireNonNull(couponAdapter);
                if (SystemClock.elapsedRealtime() - couponAdapter.lastTick < 1000L) return;
                // Checked before lastTick is updated, so taps dropped while the booster is ending
                // do not restart the 1000 ms window.
                if (DashBoard.isBoosterEnding) return;
                couponAdapter.lastTick = SystemClock.elapsedRealtime();
                couponAdapter.session.playClickSound();
                // A fresh Message with what 1201 and the coupon serialized by Gson as a JSON
                // string in obj; sendMessage posts it to the dashboard handler without a null
                // check.
                Message message = new Message();
                message.what = 1201;
                Gson gson = new Gson();
                message.obj = gson.toJson(couponAdapter.items.get(index));
                DashBoard.uiHandler.sendMessage(message);
                return;
            }
            // Result-screen product purchase, debounced per screen.
            case 5: {
                ResultScreen resultScreen = (ResultScreen)this.target;
                int index = this.position;
                Objects.requireNonNull(resultScreen);
                if (SystemClock.elapsedRealtime() - resultScreen.lastClickTime < 1000L) return;
                resultScreen.lastClickTime = SystemClock.elapsedRealtime();
                resultScreen.gameHelper.playClickSound();
                // With no product details loaded the failure is logged and an error alert shown;
                // no billing flow starts.
                if (resultScreen.productDetailsList.size() == 0) {
                    ServerRequests.sendExceptionLog(resultScreen, "ResultScreen ", "onclick-NotesStore", null);
                    resultScreen.showAlert(resultScreen.getString(R.string.error), resultScreen.getString(R.string.google_err), "OK");
                    return;
                }
                // Builds a one-product BillingFlowParams for the details at this position and
                // launches it; any response code other than 0 (BillingResponseCode.OK) shows the
                // error alert and skips saving the product id.
                BillingFlowParams.ProductDetailsParams[] paramsArray = new BillingFlowParams.ProductDetailsParams[1];                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();                paramsBuilder.setProductDetails(resultScreen.productDetailsList.get(index));                paramsArray[0] = paramsBuilder.build();                List<BillingFlowParams.ProductDetailsParams> immutableList = Arrays.asList(paramsArray);                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();                flowBuilder.setProductDetailsParamsList(immutableList);                BillingFlowParams flowParams = flowBuilder.build();                if (DashBoard.billingClient.launchBillingFlow(resultScreen, flowParams).getResponseCode() != 0) {
                    resultScreen.showAlert(resultScreen.getString(R.string.error), resultScreen.getString(R.string.google_err), resultScreen.getString(R.string.btn_ok));
                    return;
                }
                // inAppItems is read at the same index as productDetailsList, so both lists must
                // hold the same products in the same order.
                PreferenceManager.setPurchaseProductId(resultScreen.inAppItems.get(index).getProductId());
                return;
            }
            // Profile screen buttons, debounced per screen.
            case 4: {
                ProfileScreen profileScreen = (ProfileScreen)this.target;
                int index = this.position;
                Objects.requireNonNull(profileScreen);
                if (SystemClock.elapsedRealtime() - profileScreen.lastClickTime < 1000L) return;
                profileScreen.lastClickTime = SystemClock.elapsedRealtime();
                profileScreen.musicManager.playClickSound();
                // Position 1 sends "AL" and any position other than 0 or 1 returns after the click
                // sound; position 0 falls through to the image picker below.
                if (index != 0) {
                    if (index != 1) return;
                    // The dialog value is stored in preferences before the request goes out, so
                    // the choice is kept for when the answer is handled.
                    PreferenceManager.setProfileSelection(profileScreen.profilePicDialog);
                    profileScreen.progressBar.show();
                    profileScreen.progressBar.setMessage("Please Wait.");
                    JSONObject shortLeagueResult = new JSONObject();
                    JSONObject dataObj = new JSONObject();
                    try {
                        shortLeagueResult.put("en", "AL");
                        shortLeagueResult.put("data", dataObj);
                        // The "AL" event carries an empty data object.
                        DialogUtils.sendData(shortLeagueResult, "AL");
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // A PICK intent for any image type, wrapped in a chooser titled "Select Picture".
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.PICK");
                // The picked image comes back to profileScreen's activity result tagged with
                // request code 1001.
                profileScreen.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1001);
                return;
            }
            case 3: {
                this.buyLottoTicket(view);
                return;
            }
            // League offer purchase; offerTabIndex picks which pair of product lists is used.
            case 2: {
                LeagueMaster leagueMaster = (LeagueMaster)this.target;
                int index = this.position;
                Objects.requireNonNull(leagueMaster);
                if (SystemClock.elapsedRealtime() - leagueMaster.lastClickTime < 1000L) return;
                leagueMaster.lastClickTime = SystemClock.elapsedRealtime();
                leagueMaster.soundPlayer.playClickSound();
                // Only tabs 0 and 1 are checked for empty lists; the check logs the failure and
                // shows the error alert instead of starting billing.
                if (leagueMaster.offerTabIndex == 0 && leagueMaster.notesOfferProducts.size() == 0 || leagueMaster.offerTabIndex == 1 && leagueMaster.offerProducts.size() == 0) {
                    ServerRequests.sendExceptionLog(leagueMaster, ">>>LEAGUEEVENT ", "onclick-Adapter", null);
                    leagueMaster.showAlert(leagueMaster.getString(R.string.error), leagueMaster.getString(R.string.google_err), "OK");
                    return;
                }
                // Tab 0 takes the product details from notesOfferProducts, any other tab from
                // offerProducts; a single-product flow is launched and a nonzero response code
                // shows the error alert.
                BillingFlowParams.ProductDetailsParams[] paramsArray = new BillingFlowParams.ProductDetailsParams[1];                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();                paramsBuilder.setProductDetails((leagueMaster.offerTabIndex == 0 ? leagueMaster.notesOfferProducts : leagueMaster.offerProducts).get(index));                paramsArray[0] = paramsBuilder.build();                List<BillingFlowParams.ProductDetailsParams> immutableList = Arrays.asList(paramsArray);                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();                flowBuilder.setProductDetailsParamsList(immutableList);                BillingFlowParams flowParams = flowBuilder.build();                if (DashBoard.billingClient.launchBillingFlow(leagueMaster, flowParams).getResponseCode() != 0) {
                    leagueMaster.showAlert(leagueMaster.getString(R.string.error), leagueMaster.getString(R.string.google_err), leagueMaster.getString(R.string.btn_ok));
                    return;
                }
                // The product id comes from the matching offer list at the same index, so each
                // details list must line up with its offer list.
                PreferenceManager.setPurchaseProductId((leagueMaster.offerTabIndex == 0 ? leagueMaster.notesOfferList : leagueMaster.offerList).get(index).getProductId());
                // pendingSku is set to the offer's price, read from the same list and index as the
                // product id.
                leagueMaster.pendingSku = (leagueMaster.offerTabIndex == 0 ? leagueMaster.notesOfferList : leagueMaster.offerList).get(index).getPrice();
                return;
            }
            // Leaderboard info panel, debounced on the static LeaderBoard.timestamp.
            case 1: {
                LeaderBoard leaderBoard = (LeaderBoard)this.target;
                int index = this.position;
                Handler handler = LeaderBoard.messageHandler;
                Objects.requireNonNull(leaderBoard);
                if (SystemClock.elapsedRealtime() - LeaderBoard.timestamp < 1000L) return;
                LeaderBoard.timestamp = SystemClock.elapsedRealtime();
                leaderBoard.appHelper.playClickSound();
                // The panel is made visible before the position is checked, so a position other
                // than 0, 1 or 2 shows it with whatever text it last held.
                leaderBoard.infoLayout.setVisibility(View.VISIBLE);
                // Each tab writes its title and two info strings: 0 global, 1 friend, 2 hall of
                // fame.
                if (index == 0) {
                    leaderBoard.infoTitles[0].setText("Global : ");
                    leaderBoard.infoTexts[0].setText(R.string.info_leader1);
                    leaderBoard.infoTexts[1].setText(R.string.info_leader11);
                    return;
                } else if (index == 1) {
                    leaderBoard.infoTitles[0].setText("Friend : ");
                    leaderBoard.infoTexts[0].setText(R.string.info_leader2);
                    leaderBoard.infoTexts[1].setText(R.string.info_leader22);
                    return;
                } else {
                    if (index != 2) return;
                    leaderBoard.infoTitles[0].setText("Hall Of Fame : ");
                    leaderBoard.infoTexts[0].setText(R.string.info_leader3);
                    leaderBoard.infoTexts[1].setText(R.string.info_leader33);
                    return;
                }
            }
            // Empty label: kind 0 leaves the switch here and runs the Event10 code below.
            case 0: 
        }
        // Event10 purchase path for kind 0.
        Event10 event10 = (Event10)this.target;
        int index = this.position;
        Handler handler = Event10.eventHandler;
        Objects.requireNonNull(event10);
        // Per-screen 1000 ms window: a tap 999 ms after the last accepted one is dropped, one at
        // 1000 ms passes.
        if (SystemClock.elapsedRealtime() - event10.lastClickTime < 1000L) return;
        event10.lastClickTime = SystemClock.elapsedRealtime();
        // Only tabs 0 and 1 are tested for empty detail lists; an empty list logs the failure and
        // shows the error alert.
        if (event10.tabIndex == 0 && event10.productDetailsList.size() == 0 || event10.tabIndex == 1 && event10.packDetailsList.size() == 0) {
            ServerRequests.sendExceptionLog(event10, ">>>EVENT10 ", "onclick-Adapter", null);
            event10.showAlert(event10.getString(R.string.error), event10.getString(R.string.google_err), "OK");
            return;
        }
        // Tab 0 uses productDetailsList, any other tab packDetailsList; the flow is launched on
        // event10 and a nonzero response code shows the error alert and returns before the product
        // id is saved.
        BillingFlowParams.ProductDetailsParams[] paramsArray = new BillingFlowParams.ProductDetailsParams[1];        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();        paramsBuilder.setProductDetails((event10.tabIndex == 0 ? event10.productDetailsList : event10.packDetailsList).get(index));        paramsArray[0] = paramsBuilder.build();        List<BillingFlowParams.ProductDetailsParams> immutableList = Arrays.asList(paramsArray);        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();        flowBuilder.setProductDetailsParamsList(immutableList);        BillingFlowParams flowParams = flowBuilder.build();        if (DashBoard.billingClient.launchBillingFlow(event10, flowParams).getResponseCode() != 0) {
            event10.showAlert(event10.getString(R.string.error), event10.getString(R.string.google_err), event10.getString(R.string.btn_ok));
            return;
        }
        // The saved id comes from productList or packList at the same index, so each must match
        // its details list order.
        PreferenceManager.setPurchaseProductId((event10.tabIndex == 0 ? event10.productList : event10.packList).get(index).getProductId());
    }
    /**
     * Handles a lotto ticket tap. After the debounce it refuses the tap when ticket sales have
     * closed or five numbers are already picked. Without a coupon it checks gold and opens the
     * scratch-card dialog in endDialog; with a coupon it opens the scratch-ticket dialog in the
     * static ticketDialog. Both paths leave the dialog's views in LottoLandScreen static fields
     * for the listeners set at the end of each path.
     */
    private final void buyLottoTicket(View view) {
        LottoLandScreen.TicketAdapter ticketAdapter = (LottoLandScreen.TicketAdapter)this.target;
        int index = this.position;
        Objects.requireNonNull(ticketAdapter);
        // The timestamp is on the outer LottoLandScreen, so all ticket adapters of one screen
        // share a single 1000 ms window.
        if (SystemClock.elapsedRealtime() - ticketAdapter.outer.lastClickTime < 1000L) {
            return;
        }
        ticketAdapter.outer.lastClickTime = SystemClock.elapsedRealtime();
        ticketAdapter.outer.gameUtilsRef.playClickSound();
        // showEndTimer false means purchases are refused with a short toast (duration 0 is
        // LENGTH_SHORT).
        if (!ticketAdapter.outer.showEndTimer) {
            Activity lottoLandScreen = ticketAdapter.outer;
            Toast.makeText(lottoLandScreen, lottoLandScreen.getString(R.string.ticket_purchase_time_over), 0).show();
            return;
        }
        // With exactly five numbers already selected the limit alert is shown and nothing is
        // bought.
        if (ticketAdapter.selectedNumbers.size() == 5) {
            LottoLandScreen lottoLandScreen = ticketAdapter.outer;
            lottoLandScreen.showAlert(lottoLandScreen.getString(R.string.alert), ticketAdapter.outer.getString(R.string.lotto_ticker_exceed_msg), ticketAdapter.outer.getString(R.string.btn_ok));
            return;
        }
        // currentLotto must be set before any ticket can be handled; both paths read its price or
        // type.
        Objects.requireNonNull(LottoLandScreen.currentLotto);
        PreferenceManager.getGold();
        // Without a coupon the ticket is paid in gold through the scratch-card dialog; with one
        // the code skips to the coupon dialog after this block.
        if (!ticketAdapter.outer.couponAvailable) {
            // a ticket bought with gold costs at most half of the player's gold
            if (LottoLandScreen.currentLotto.getPrice().intValue() > PreferenceManager.getGold() / 2L) {
                // Reached when the price exceeds gold / 2 under long integer division: gold 901
                // gives 450, so a price of 451 lands here and 450 passes.
                Activity lottoLandScreen = ticketAdapter.outer;
                DialogUtils.showPopup(lottoLandScreen, lottoLandScreen, "Not Enough Gold!", lottoLandScreen.getString(R.string.lotto_ticket_no_gold), 0);
                return;
            }
            // Set before the check for an open dialog, so a tap while the dialog is already up
            // still changes the selected ticket index.
            LottoLandScreen.ticketIndex = index;
            LottoLandScreen lottoLandScreen = ticketAdapter.outer;
            // More than one selected number switches the dialog into watch-video mode: the amount
            // and video frame show and scratching is disabled.
            Boolean multipleSelected = ticketAdapter.selectedNumbers.size() > 1;
            Dialog dialog = lottoLandScreen.endDialog;
            // Only one scratch card dialog at a time; a tap while it is showing does nothing else.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            // Started only for a single selected number, matching the scratch view being enabled
            // only then.
            AppState.isStarted = !multipleSelected;
            LottoLandScreen.useSecondList = false;
            lottoLandScreen.gameUtilsRef.playDialogSound();
            // A new dialog replaces endDialog on each open, and every view reference below is
            // taken from this new dialog.
            lottoLandScreen.endDialog = new Dialog(lottoLandScreen, R.style.DialogTheme);
            // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView.
            lottoLandScreen.endDialog.requestWindowFeature(1);
            lottoLandScreen.endDialog.setContentView(R.layout.lotto_scratch_card);
            // Not cancelable, so the dialog closes only through the close view wired at the end.
            lottoLandScreen.endDialog.setCancelable(false);
            lottoLandScreen.endDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            // Each view is found and resized from scaleHeight and uiScaler values so the card
            // keeps its proportions on any screen.
            LottoLandScreen.amountText = (TextView)lottoLandScreen.endDialog.findViewById(R.id.title_txt);
            ((FrameLayout.LayoutParams)LottoLandScreen.amountText.getLayoutParams()).topMargin = lottoLandScreen.scaleHeight(20);
            LottoLandScreen.amountText.setPadding(lottoLandScreen.uiScaler.scaleWidth(10), lottoLandScreen.scaleHeight(10), lottoLandScreen.uiScaler.scaleWidth(10), lottoLandScreen.scaleHeight(10));
            LottoLandScreen.amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(38.0f));
            LottoLandScreen.amountText.setTypeface(FontHolder.typeface);
            LottoLandScreen.scratchButton = (ImageView)lottoLandScreen.endDialog.findViewById(R.id.close);
            FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams)LottoLandScreen.scratchButton.getLayoutParams();
            closeParams.width = closeParams.height = lottoLandScreen.scaleHeight(90);
            closeParams.topMargin = closeParams.rightMargin = lottoLandScreen.scaleHeight(10);
            FrameLayout.LayoutParams topScratchParams = (FrameLayout.LayoutParams)lottoLandScreen.endDialog.findViewById(R.id.top_scratch).getLayoutParams();
            topScratchParams.width = topScratchParams.height = lottoLandScreen.scaleHeight(426);
            LinearLayout scratchBack = (LinearLayout)lottoLandScreen.endDialog.findViewById(R.id.scratch_back);
            FrameLayout.LayoutParams scratchBackParams = (FrameLayout.LayoutParams)scratchBack.getLayoutParams();
            scratchBackParams.width = scratchBackParams.height = lottoLandScreen.scaleHeight(330);
            ImageView lottoTypeImage = (ImageView)lottoLandScreen.endDialog.findViewById(R.id.lotto_type);
            LinearLayout.LayoutParams lottoTypeParams = (LinearLayout.LayoutParams)lottoTypeImage.getLayoutParams();
            lottoTypeParams.width = lottoLandScreen.uiScaler.scaleWidth(234);
            lottoTypeParams.height = lottoLandScreen.scaleHeight(110);
            LinearLayout.LayoutParams congoParams = (LinearLayout.LayoutParams)lottoLandScreen.endDialog.findViewById(R.id.congo_txt).getLayoutParams();
            congoParams.width = lottoLandScreen.scaleHeight(302);
            congoParams.height = lottoLandScreen.scaleHeight(41);
            ((LinearLayout.LayoutParams)lottoLandScreen.endDialog.findViewById(R.id.chips_linear).getLayoutParams()).topMargin = lottoLandScreen.scaleHeight(8);
            TextView ticketNumberLabel = (TextView)lottoLandScreen.endDialog.findViewById(R.id.ticket_number_lbl);
            ticketNumberLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(30.0f));
            ticketNumberLabel.setTypeface(FontHolder.typeface);
            LottoLandScreen.selectedTicketText = (TextView)lottoLandScreen.endDialog.findViewById(R.id.ticket_number);
            ((LinearLayout.LayoutParams)LottoLandScreen.selectedTicketText.getLayoutParams()).leftMargin = lottoLandScreen.uiScaler.scaleWidth(10);
            LottoLandScreen.selectedTicketText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(40.0f));
            LottoLandScreen.selectedTicketText.setTypeface(FontHolder.typeface);
            // The ticket number at this index is written but the text is hidden straight after.
            LottoLandScreen.selectedTicketText.setText(PreferenceManager.formatNumber(LottoLandScreen.numberList.get(index).intValue()));
            LottoLandScreen.selectedTicketText.setVisibility(View.GONE);
            LottoLandScreen.ticketFrameContainer = (FrameLayout)lottoLandScreen.endDialog.findViewById(R.id.scratch_frm);
            String lottoType = LottoLandScreen.currentLotto.getType();
            Objects.requireNonNull(lottoType);
            // Five lotto types set the title image and scratch background colour; any other type
            // keeps the layout's defaults.
            switch (lottoType) {
                case "JACKPOT POOL":
                    lottoTypeImage.setBackgroundResource(R.drawable.txt_jackpot_pool);
                    scratchBack.setBackgroundResource(R.drawable.scrach_red);
                    break;
                case "LOTTO TEXAS":
                    lottoTypeImage.setBackgroundResource(R.drawable.txt_lotto_texas);
                    scratchBack.setBackgroundResource(R.drawable.scrach_purple);
                    break;
                case "MEGA MILLION":
                    lottoTypeImage.setBackgroundResource(R.drawable.txt_mega_win);
                    scratchBack.setBackgroundResource(R.drawable.scrach_pink);
                    break;
                case "DAILY GRAND":
                    lottoTypeImage.setBackgroundResource(R.drawable.txt_daily_grand);
                    scratchBack.setBackgroundResource(R.drawable.scracg_green);
                    break;
                case "BUMPER DRAW":
                    lottoTypeImage.setBackgroundResource(R.drawable.txt_bumper_draw);
                    scratchBack.setBackgroundResource(R.drawable.scrach_light_blue);
                    break;
                default:
                    break;
            }
            // The new ScratchView is also kept in LottoLandScreen.gameState, which the watch-video
            // mode below enables or disables.
            ScratchView scratchView = LottoLandScreen.gameState = new ScratchView(BitmapFactory.decodeResource(lottoLandScreen.getResources(), R.drawable.bg_value_lotto), lottoLandScreen, 334);
            LottoLandScreen.ticketFrameContainer.addView(scratchView);
            LottoLandScreen.ticketRelative = (RelativeLayout)lottoLandScreen.endDialog.findViewById(R.id.watchvideo_frm);
            FrameLayout.LayoutParams videoFrameParams = (FrameLayout.LayoutParams)LottoLandScreen.ticketRelative.getLayoutParams();
            videoFrameParams.width = lottoLandScreen.uiScaler.scaleWidth(270);
            videoFrameParams.height = lottoLandScreen.scaleHeight(86);
            videoFrameParams.bottomMargin = lottoLandScreen.uiScaler.scaleWidth(36);
            // Both views show only when more than one number is selected.
            LottoLandScreen.amountText.setVisibility(multipleSelected ? View.VISIBLE : View.GONE);
            LottoLandScreen.ticketRelative.setVisibility(multipleSelected ? View.VISIBLE : View.GONE);
            ImageView videoIcon = (ImageView)lottoLandScreen.endDialog.findViewById(R.id.video_ic);
            RelativeLayout.LayoutParams videoIconParams = (RelativeLayout.LayoutParams)videoIcon.getLayoutParams();
            videoIconParams.width = lottoLandScreen.scaleHeight(82);
            videoIconParams.height = lottoLandScreen.scaleHeight(89);
            videoIconParams.leftMargin = lottoLandScreen.uiScaler.scaleWidth(-10);
            videoIconParams.bottomMargin = lottoLandScreen.scaleHeight(4);
            // Scratching is allowed only for a single selected number.
            LottoLandScreen.gameState.setEnabled(!multipleSelected);
            LottoLandScreen.claimButton = (TextView)lottoLandScreen.endDialog.findViewById(R.id.btn);
            LottoLandScreen.claimButton.setPadding(0, 0, 0, lottoLandScreen.uiScaler.scaleWidth(15));
            LottoLandScreen.claimButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(26.0f));
            LottoLandScreen.claimButton.setTypeface(FontHolder.typeface);
            LottoLandScreen.claimButton.setText("Watch Video");
            lottoLandScreen.bounceArrow(videoIcon);
            // The claim button gets action 3 and the close view action 4 of LottoClickListener,
            // both bound to this screen.
            LottoLandScreen.claimButton.setOnClickListener(new LottoClickListener(lottoLandScreen, 3));
            LottoLandScreen.scratchButton.setOnClickListener(new LottoClickListener(lottoLandScreen, 4));
            // The claim button works only while elapsedMs is 0.
            LottoLandScreen.claimButton.setEnabled(LottoLandScreen.elapsedMs == 0L);
            lottoLandScreen.endDialog.show();
            return;
        }
        // Coupon path: the ticket index is stored before the open-dialog check, as in the gold
        // path.
        LottoLandScreen.ticketIndex = index;
        LottoLandScreen lottoLandScreen = ticketAdapter.outer;
        Dialog ticketDialog = LottoLandScreen.ticketDialog;
        // Only one ticket dialog at a time; ticketDialog is static, so this also holds across
        // screen instances.
        if (ticketDialog != null && ticketDialog.isShowing()) {
            return;
        }
        // Built fresh on each open with no title (feature 1) and not cancelable, like the gold
        // dialog.
        LottoLandScreen.ticketDialog = new Dialog(lottoLandScreen, R.style.DialogTheme);
        LottoLandScreen.ticketDialog.requestWindowFeature(1);
        LottoLandScreen.ticketDialog.setContentView(R.layout.lotto_scratch_ticket);
        LottoLandScreen.ticketDialog.setCancelable(false);
        LottoLandScreen.ticketDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // Always started here, unlike the gold path where several selected numbers leave it false.
        AppState.isStarted = true;
        LottoLandScreen.useSecondList = false;
        LottoLandScreen.ticketOverlayImage = (ImageView)LottoLandScreen.ticketDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams)LottoLandScreen.ticketOverlayImage.getLayoutParams();
        closeParams.width = lottoLandScreen.scaleHeight(77);
        closeParams.height = lottoLandScreen.scaleHeight(77);
        closeParams.rightMargin = lottoLandScreen.uiScaler.scaleWidth(20);
        closeParams.topMargin = lottoLandScreen.scaleHeight(20);
        // Panel sizes and margins below come from scaleWidth and scaleHeight, keeping the layout's
        // proportions on any screen.
        RelativeLayout scratchRel = (RelativeLayout)LottoLandScreen.ticketDialog.findViewById(R.id.scrach_rel);
        FrameLayout.LayoutParams scratchRelParams = (FrameLayout.LayoutParams)scratchRel.getLayoutParams();
        scratchRelParams.width = lottoLandScreen.uiScaler.scaleWidth(806);
        scratchRelParams.height = lottoLandScreen.scaleHeight(573);
        TextView ticketText = (TextView)LottoLandScreen.ticketDialog.findViewById(R.id.ticket_text);
        ((RelativeLayout.LayoutParams)ticketText.getLayoutParams()).topMargin = lottoLandScreen.scaleHeight(6);
        ticketText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(34.0f));
        ticketText.setTypeface(FontHolder.typeface);
        RelativeLayout.LayoutParams gemsLayoutParams = (RelativeLayout.LayoutParams)LottoLandScreen.ticketDialog.findViewById(R.id.gems_ln).getLayoutParams();
        gemsLayoutParams.width = lottoLandScreen.uiScaler.scaleWidth(140);
        gemsLayoutParams.height = lottoLandScreen.scaleHeight(40);
        gemsLayoutParams.leftMargin = lottoLandScreen.uiScaler.scaleHorizontal(140);
        gemsLayoutParams.topMargin = lottoLandScreen.scaleHeight(40);
        LinearLayout.LayoutParams gemsIconParams = (LinearLayout.LayoutParams)LottoLandScreen.ticketDialog.findViewById(R.id.gems_ic).getLayoutParams();
        gemsIconParams.width = lottoLandScreen.uiScaler.scaleWidth(42);
        gemsIconParams.height = lottoLandScreen.scaleHeight(34);
        gemsIconParams.leftMargin = lottoLandScreen.uiScaler.scaleWidth(2);
        gemsIconParams.topMargin = lottoLandScreen.scaleHeight(4);
        lottoLandScreen.gemsText = (TextView)LottoLandScreen.ticketDialog.findViewById(R.id.user_Gems);
        lottoLandScreen.gemsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(26.0f));
        lottoLandScreen.gemsText.setTypeface(FontHolder.typeface);
        RelativeLayout.LayoutParams scratchLayoutParams = (RelativeLayout.LayoutParams)LottoLandScreen.ticketDialog.findViewById(R.id.scratch_ln).getLayoutParams();
        scratchLayoutParams.width = lottoLandScreen.uiScaler.scaleWidth(276);
        scratchLayoutParams.height = lottoLandScreen.scaleHeight(276);
        scratchLayoutParams.leftMargin = lottoLandScreen.uiScaler.scaleWidth(60);
        scratchLayoutParams.topMargin = lottoLandScreen.scaleHeight(14);
        LinearLayout scratchImage = (LinearLayout)LottoLandScreen.ticketDialog.findViewById(R.id.scratch_img);
        FrameLayout.LayoutParams scratchImageParams = (FrameLayout.LayoutParams)scratchImage.getLayoutParams();
        scratchImageParams.width = lottoLandScreen.scaleHeight(245);
        scratchImageParams.height = lottoLandScreen.scaleHeight(245);
        ImageView lottoTypeImage = (ImageView)LottoLandScreen.ticketDialog.findViewById(R.id.lotto_type1);
        LinearLayout.LayoutParams lottoTypeParams = (LinearLayout.LayoutParams)lottoTypeImage.getLayoutParams();
        lottoTypeParams.width = lottoLandScreen.uiScaler.scaleWidth(175);
        lottoTypeParams.height = lottoLandScreen.scaleHeight(76);
        lottoTypeParams.topMargin = lottoLandScreen.scaleHeight(20);
        LinearLayout.LayoutParams congoParams = (LinearLayout.LayoutParams)LottoLandScreen.ticketDialog.findViewById(R.id.congo_txt1).getLayoutParams();
        congoParams.width = lottoLandScreen.scaleHeight(220);
        congoParams.height = lottoLandScreen.scaleHeight(35);
        ((LinearLayout.LayoutParams)LottoLandScreen.ticketDialog.findViewById(R.id.chips_linear1).getLayoutParams()).topMargin = lottoLandScreen.scaleHeight(8);
        TextView ticketNumberLabel = (TextView)LottoLandScreen.ticketDialog.findViewById(R.id.ticket_number_lbl1);
        ticketNumberLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(30.0f));
        ticketNumberLabel.setTypeface(FontHolder.typeface);
        LottoLandScreen.selectedTicketText = (TextView)LottoLandScreen.ticketDialog.findViewById(R.id.ticket_number1);
        ((LinearLayout.LayoutParams)LottoLandScreen.selectedTicketText.getLayoutParams()).leftMargin = lottoLandScreen.uiScaler.scaleWidth(10);
        LottoLandScreen.selectedTicketText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(40.0f));
        LottoLandScreen.selectedTicketText.setTypeface(FontHolder.typeface);
        LottoLandScreen.selectedTicketText.setVisibility(View.GONE);
        // The scratch area is placed with a negative top margin so it overlaps the view above it.
        LottoLandScreen.ticketFrameContainer = (FrameLayout)LottoLandScreen.ticketDialog.findViewById(R.id.scratch_frm2);
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)LottoLandScreen.ticketFrameContainer.getLayoutParams();
        frameParams.rightMargin = lottoLandScreen.uiScaler.scaleWidth(206);
        frameParams.topMargin = lottoLandScreen.scaleHeight(-6);
        // This scratch view is added to the frame but, unlike the gold path, is not kept in
        // gameState.
        ScratchView scratchView = new ScratchView(BitmapFactory.decodeResource(lottoLandScreen.getResources(), R.drawable.bg_value_lotto), lottoLandScreen, 245);
        LottoLandScreen.ticketFrameContainer.addView(scratchView);
        TextView outOfTicketText = (TextView)LottoLandScreen.ticketDialog.findViewById(R.id.outOfTicket_text);
        RelativeLayout.LayoutParams outOfTicketParams = (RelativeLayout.LayoutParams)outOfTicketText.getLayoutParams();
        outOfTicketParams.leftMargin = lottoLandScreen.uiScaler.scaleWidth(80);
        outOfTicketParams.topMargin = lottoLandScreen.scaleHeight(24);
        outOfTicketText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(22.0f));
        outOfTicketText.setTypeface(FontHolder.typeface);
        // Holds the five win-chance labels so the ticket loop further down can show or hide them.
        TextView[] possibilityTexts = new TextView[5];
        for (int n = 0; n < 5; ++n) {
            Resources resources = lottoLandScreen.getResources();
            // Rows are looked up by names ln1 to ln5, so the layout must define these ids; only
            // the first row has no left margin.
            LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams)LottoLandScreen.ticketDialog.findViewById(resources.getIdentifier("ln" + (n + 1), "id", lottoLandScreen.getPackageName())).getLayoutParams();
            rowParams.width = lottoLandScreen.uiScaler.scaleWidth(67);
            rowParams.height = lottoLandScreen.scaleHeight(50);
            rowParams.leftMargin = lottoLandScreen.uiScaler.scaleWidth(n == 0 ? 0 : 8);
            // scratchTexts must hold at least five entries; the layout must define t_text1 to
            // t_text5, each starting invisible.
            lottoLandScreen.scratchTexts[n] = (TextView)LottoLandScreen.ticketDialog.findViewById(lottoLandScreen.getResources().getIdentifier("t_text" + (n + 1), "id", lottoLandScreen.getPackageName()));
            FrameLayout.LayoutParams scratchTextParams = (FrameLayout.LayoutParams)lottoLandScreen.scratchTexts[n].getLayoutParams();
            scratchTextParams.width = lottoLandScreen.uiScaler.scaleWidth(56);
            scratchTextParams.height = lottoLandScreen.scaleHeight(38);
            lottoLandScreen.scratchTexts[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(20.0f));
            lottoLandScreen.scratchTexts[n].setTypeface(FontHolder.typeface);
            lottoLandScreen.scratchTexts[n].setVisibility(View.INVISIBLE);
            // Labels possibility_txt1 to possibility_txt5 start hidden and are shown later only
            // for winning tickets.
            possibilityTexts[n] = (TextView)LottoLandScreen.ticketDialog.findViewById(lottoLandScreen.getResources().getIdentifier("possibility_txt" + (n + 1), "id", lottoLandScreen.getPackageName()));
            FrameLayout.LayoutParams possibilityParams = (FrameLayout.LayoutParams)possibilityTexts[n].getLayoutParams();
            possibilityParams.width = lottoLandScreen.uiScaler.scaleWidth(34);
            possibilityParams.height = lottoLandScreen.scaleHeight(22);
            possibilityParams.topMargin = lottoLandScreen.scaleHeight(-5);
            possibilityTexts[n].setPadding(0, 0, 0, lottoLandScreen.scaleHeight(2));
            possibilityTexts[n].setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(14.0f));
            possibilityTexts[n].setTypeface(FontHolder.typeface);
            possibilityTexts[n].setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams rightParams = (FrameLayout.LayoutParams)LottoLandScreen.ticketDialog.findViewById(R.id.right_rel).getLayoutParams();
        rightParams.width = lottoLandScreen.uiScaler.scaleWidth(336);
        rightParams.height = lottoLandScreen.scaleHeight(444);
        rightParams.topMargin = lottoLandScreen.scaleHeight(20);
        rightParams.leftMargin = lottoLandScreen.uiScaler.scaleWidth(210);
        TextView winText = (TextView)LottoLandScreen.ticketDialog.findViewById(R.id.win_text);
        ((RelativeLayout.LayoutParams)winText.getLayoutParams()).topMargin = lottoLandScreen.scaleHeight(8);
        winText.setTypeface(FontHolder.typeface);
        winText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(22.0f));
        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams)LottoLandScreen.ticketDialog.findViewById(R.id.bottom_ln).getLayoutParams();
        bottomParams.leftMargin = lottoLandScreen.uiScaler.scaleWidth(36);
        bottomParams.topMargin = lottoLandScreen.scaleHeight(10);
        RelativeLayout.LayoutParams bottomParams2 = (RelativeLayout.LayoutParams)LottoLandScreen.ticketDialog.findViewById(R.id.bottom_ln2).getLayoutParams();
        bottomParams2.width = lottoLandScreen.uiScaler.scaleWidth(244);
        bottomParams2.height = lottoLandScreen.scaleHeight(66);
        bottomParams2.bottomMargin = lottoLandScreen.scaleHeight(20);
        lottoLandScreen.ticketNameImage = (ImageView)LottoLandScreen.ticketDialog.findViewById(R.id.ticket_name_img);
        LinearLayout.LayoutParams nameImageParams = (LinearLayout.LayoutParams)lottoLandScreen.ticketNameImage.getLayoutParams();
        nameImageParams.width = lottoLandScreen.uiScaler.scaleWidth(81);
        nameImageParams.height = lottoLandScreen.scaleHeight(56);
        nameImageParams.leftMargin = lottoLandScreen.uiScaler.scaleWidth(4);
        TextView leftText = (TextView)LottoLandScreen.ticketDialog.findViewById(R.id.left_t_text);
        leftText.setTypeface(FontHolder.typeface);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(16.0f));
        ((RelativeLayout.LayoutParams)LottoLandScreen.ticketDialog.findViewById(R.id.bottom_ln3).getLayoutParams()).bottomMargin = lottoLandScreen.scaleHeight(10);
        LottoLandScreen.ticketOverlayFrame = (FrameLayout)LottoLandScreen.ticketDialog.findViewById(R.id.pay_btn);
        LinearLayout.LayoutParams payParams = (LinearLayout.LayoutParams)LottoLandScreen.ticketOverlayFrame.getLayoutParams();
        payParams.width = lottoLandScreen.uiScaler.scaleWidth(64);
        payParams.height = lottoLandScreen.scaleHeight(64);
        payParams.leftMargin = lottoLandScreen.uiScaler.scaleWidth(24);
        ImageView gemsImage = (ImageView)LottoLandScreen.ticketDialog.findViewById(R.id.gems_Img);
        FrameLayout.LayoutParams gemsImageParams = (FrameLayout.LayoutParams)gemsImage.getLayoutParams();
        gemsImageParams.width = lottoLandScreen.uiScaler.scaleWidth(44);
        gemsImageParams.height = lottoLandScreen.scaleHeight(33);
        TextView multiplieText = (TextView)LottoLandScreen.ticketDialog.findViewById(R.id.multiplie_text);
        ((LinearLayout.LayoutParams)multiplieText.getLayoutParams()).leftMargin = lottoLandScreen.uiScaler.scaleWidth(44);
        multiplieText.setTypeface(FontHolder.typeface);
        multiplieText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(16.0f));
        TextView possibilityText = (TextView)LottoLandScreen.ticketDialog.findViewById(R.id.possibility_text);
        LinearLayout.LayoutParams possibilityTextParams = (LinearLayout.LayoutParams)possibilityText.getLayoutParams();
        possibilityTextParams.leftMargin = lottoLandScreen.uiScaler.scaleWidth(20);
        possibilityTextParams.topMargin = lottoLandScreen.scaleHeight(4);
        possibilityText.setTypeface(FontHolder.typeface);
        possibilityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(18.0f));
        ((RelativeLayout.LayoutParams)LottoLandScreen.ticketDialog.findViewById(R.id.progress_bg_frm).getLayoutParams()).topMargin = lottoLandScreen.scaleHeight(-10);
        FrameLayout.LayoutParams progressImageParams = (FrameLayout.LayoutParams)LottoLandScreen.ticketDialog.findViewById(R.id.progress_img).getLayoutParams();
        progressImageParams.width = progressImageParams.height = lottoLandScreen.scaleHeight(204);
        TextView winPossibleText = (TextView)LottoLandScreen.ticketDialog.findViewById(R.id.winPossible_text);
        FrameLayout.LayoutParams winPossibleParams = (FrameLayout.LayoutParams)winPossibleText.getLayoutParams();
        winPossibleParams.width = winPossibleParams.height = lottoLandScreen.scaleHeight(160);
        winPossibleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(20.0f));
        winPossibleText.setTypeface(FontHolder.typeface);
        lottoLandScreen.progressBar = (ProgressBar)LottoLandScreen.ticketDialog.findViewById(R.id.progressBar);
        FrameLayout.LayoutParams progressBarParams = (FrameLayout.LayoutParams)lottoLandScreen.progressBar.getLayoutParams();
        progressBarParams.width = progressBarParams.height = lottoLandScreen.scaleHeight(234);
        // The same five lotto types set the title, scratch background and small name image; other
        // types keep the layout's images.
        String lottoType = LottoLandScreen.currentLotto.getType();
        Objects.requireNonNull(lottoType);
        switch (lottoType) {
            case "JACKPOT POOL":
                lottoTypeImage.setBackgroundResource(R.drawable.txt_jackpot_pool);
                scratchImage.setBackgroundResource(R.drawable.scrach_red);
                lottoLandScreen.ticketNameImage.setBackgroundResource(R.drawable.small_jackpot);
                break;
            case "LOTTO TEXAS":
                lottoTypeImage.setBackgroundResource(R.drawable.txt_lotto_texas);
                scratchImage.setBackgroundResource(R.drawable.scrach_purple);
                lottoLandScreen.ticketNameImage.setBackgroundResource(R.drawable.small_lotto);
                break;
            case "MEGA MILLION":
                lottoTypeImage.setBackgroundResource(R.drawable.txt_mega_win);
                scratchImage.setBackgroundResource(R.drawable.scrach_pink);
                lottoLandScreen.ticketNameImage.setBackgroundResource(R.drawable.small_mega);
                break;
            case "DAILY GRAND":
                lottoTypeImage.setBackgroundResource(R.drawable.txt_daily_grand);
                scratchImage.setBackgroundResource(R.drawable.scracg_green);
                lottoLandScreen.ticketNameImage.setBackgroundResource(R.drawable.small_daily);
                break;
            case "BUMPER DRAW":
                lottoTypeImage.setBackgroundResource(R.drawable.txt_bumper_draw);
                scratchImage.setBackgroundResource(R.drawable.scrach_light_blue);
                lottoLandScreen.ticketNameImage.setBackgroundResource(R.drawable.small_bumper);
                break;
            default:
                break;
        }
        ticketText.setText(lottoLandScreen.lottoName);
        lottoLandScreen.gemsText.setText(PreferenceManager.formatValue(PreferenceManager.getGems()));
        // The out-of-ticket text gets the count of the screen's ticket numbers.
        outOfTicketText.setText(lottoLandScreen.getString(R.string.out_ticket, Integer.valueOf(LottoLandScreen.ticketNumbers.size())));
        leftText.setText(R.string.active_coupon);
        // The prize amount is formatted with formatNumber before it goes into the string.
        winText.setText(lottoLandScreen.getString(R.string.win_prize, PreferenceManager.formatNumber(lottoLandScreen.prizeAmount)));
        // The gems icon starts as its disabled image.
        gemsImage.setBackgroundResource(R.drawable.ic_gems_dis);
        LottoLandScreen.ticketGlowImage = (ImageView)LottoLandScreen.ticketDialog.findViewById(R.id.girl_right);
        FrameLayout.LayoutParams glowParams = (FrameLayout.LayoutParams)LottoLandScreen.ticketGlowImage.getLayoutParams();
        glowParams.width = lottoLandScreen.uiScaler.scaleWidth(232);
        glowParams.height = lottoLandScreen.scaleHeight(351);
        LottoLandScreen.ticketStatusText = (TextView)LottoLandScreen.ticketDialog.findViewById(R.id.tool_tip_left);
        FrameLayout.LayoutParams statusParams = (FrameLayout.LayoutParams)LottoLandScreen.ticketStatusText.getLayoutParams();
        statusParams.width = lottoLandScreen.uiScaler.scaleWidth(380);
        statusParams.leftMargin = lottoLandScreen.uiScaler.scaleWidth(200);
        statusParams.topMargin = lottoLandScreen.scaleHeight(120);
        LottoLandScreen.ticketStatusText.setPadding(lottoLandScreen.uiScaler.scaleWidth(30), lottoLandScreen.scaleHeight(10), lottoLandScreen.uiScaler.scaleWidth(10), lottoLandScreen.scaleHeight(10));
        LottoLandScreen.ticketStatusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lottoLandScreen.uiScaler.scaleTextSize(24.0f));
        LottoLandScreen.ticketStatusText.setTypeface(FontHolder.typeface);
        LottoLandScreen.ticketSpinImage = (ImageView)LottoLandScreen.ticketDialog.findViewById(R.id.pot_arrow);
        FrameLayout.LayoutParams arrowParams = (FrameLayout.LayoutParams)LottoLandScreen.ticketSpinImage.getLayoutParams();
        arrowParams.width = lottoLandScreen.uiScaler.scaleWidth(54);
        arrowParams.height = lottoLandScreen.scaleHeight(80);
        arrowParams.leftMargin = lottoLandScreen.uiScaler.scaleWidth(100);
        arrowParams.topMargin = lottoLandScreen.scaleHeight(200);
        // Win chance is shown as a 0 to 100 progress value.
        lottoLandScreen.progressBar.setMax(100);
        // pickIndex 0 means no pick yet: 0% and the first gem multiplier. Otherwise percentages
        // are read one place back: pickIndex 2 shows percentages[1] with gemList[2].
        if (LottoLandScreen.pickIndex != 0) {
            winPossibleText.setText(lottoLandScreen.getString(R.string.win_possibility, String.valueOf(lottoLandScreen.percentages.get(LottoLandScreen.pickIndex - 1)) + "% "));
            lottoLandScreen.progressBar.setProgress(lottoLandScreen.percentages.get(LottoLandScreen.pickIndex - 1).intValue());
            multiplieText.setText("x " + String.valueOf(LottoLandScreen.gemList.get(LottoLandScreen.pickIndex)));
        } else {
            winPossibleText.setText("0% Win \n Possibility");
            lottoLandScreen.progressBar.setProgress(0);
            multiplieText.setText("x " + String.valueOf(LottoLandScreen.gemList.get(0)));
        }
        // Moves through percentages only on winning tickets, so win chances are used in order of
        // winning tickets, not by slot.
        int percentageIndex = 0;
        // Loops over ticketTexts.length while possibilityTexts holds five, so ticketTexts must not
        // be longer than five; slots past the ticket count are hidden.
        for (int i = 0; i < lottoLandScreen.ticketTexts.length; ++i) {
            if (i < LottoLandScreen.ticketNumbers.size()) {
                String ticketType = LottoLandScreen.currentLotto.getType();
                Objects.requireNonNull(ticketType);
                switch (ticketType) {
                    case "JACKPOT POOL":
                        lottoLandScreen.scratchTexts[i].setBackgroundResource(R.drawable.ticket_red);
                        break;
                    case "LOTTO TEXAS":
                        lottoLandScreen.scratchTexts[i].setBackgroundResource(R.drawable.ticket_purple);
                        break;
                    case "MEGA MILLION":
                        lottoLandScreen.scratchTexts[i].setBackgroundResource(R.drawable.ticket_pink);
                        break;
                    case "DAILY GRAND":
                        lottoLandScreen.scratchTexts[i].setBackgroundResource(R.drawable.ticket_green);
                        break;
                    case "BUMPER DRAW":
                        lottoLandScreen.scratchTexts[i].setBackgroundResource(R.drawable.ticket_blue);
                        break;
                    default:
                        break;
                }
                lottoLandScreen.scratchTexts[i].setVisibility(View.VISIBLE);
                lottoLandScreen.scratchTexts[i].setText(PreferenceManager.formatNumber(LottoLandScreen.ticketNumbers.get(i).intValue()));
                // Tickets not in winPotIds keep their win label hidden. With ticket numbers 11, 22
                // and 33 where 22 and 33 are winners, slot 1 shows percentages[0] and slot 2 shows
                // percentages[1].
                if (!lottoLandScreen.winPotIds.contains(LottoLandScreen.ticketNumbers.get(i))) continue;
                possibilityTexts[i].setVisibility(View.VISIBLE);
                possibilityTexts[i].setText(String.valueOf(lottoLandScreen.percentages.get(percentageIndex)) + "%");
                ++percentageIndex;
                continue;
            }
            possibilityTexts[i].setVisibility(View.GONE);
            lottoLandScreen.scratchTexts[i].setVisibility(View.INVISIBLE);
        }
        // The same index as the label above, so pickIndex 0 also gives the first multiplier; it is
        // passed to the pay listener below.
        int multiplier = LottoLandScreen.gemList.get(LottoLandScreen.pickIndex).intValue();
        // the tutorial pointer is shown for the first few visits only
        if (PreferenceManager.sharedPreferences.getInt("LOTTOLANDTUTORIAL", 0) <= 5) {
            LottoLandScreen.ticketGlowImage.setVisibility(View.VISIBLE);
            LottoLandScreen.ticketStatusText.setVisibility(View.VISIBLE);
            LottoLandScreen.ticketSpinImage.setVisibility(View.VISIBLE);
            // The arrow moves down by scaleHeight(50) and back every 500 ms, repeating forever in
            // reverse mode.
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, lottoLandScreen.scaleHeight(50));
            animation.setDuration(500L);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setFillAfter(false);
            animation.setInterpolator(new LinearInterpolator());
            LottoLandScreen.ticketSpinImage.startAnimation(animation);
        } else {
            LottoLandScreen.ticketGlowImage.setVisibility(View.GONE);
            LottoLandScreen.ticketStatusText.setVisibility(View.GONE);
            LottoLandScreen.ticketSpinImage.setVisibility(View.GONE);
        }
        // The close view gets LottoClickListener action 2.
        LottoLandScreen.ticketOverlayImage.setOnClickListener(new LottoClickListener(lottoLandScreen, 2));
        // The panel gets the shared idleAction listener instead of none.
        scratchRel.setOnClickListener(ActionClickListener3.idleAction);
        // The pay button gets the multiplier, gems icon, win text and this ticket index, so its
        // click can act on the values set here.
        LottoLandScreen.ticketOverlayFrame.setOnClickListener(new LottoTicketClickListener(lottoLandScreen, multiplier, gemsImage, winPossibleText, index));
        // The dialog is shown only after every view and listener is set up.
        LottoLandScreen.ticketDialog.show();
    }
}
