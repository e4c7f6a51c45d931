/*
 * One click listener class stands in for many small button handlers. Each constructor fixes a
 * numeric kind and stores a target and a payload whose types depend on that kind, and onClick
 * switches on kind and casts the two fields back to exactly those types. Most branches play a
 * click sound and close a dialog, and some also send a JSON event over DialogUtils.sendData.
 * Several branches ignore repeated taps by comparing SystemClock.elapsedRealtime with a timestamp
 * kept on the owning object or in a static field. The two table-join branches share the static
 * AppState.isJoinAllowed flag, which lets only one join request through until it is set to true
 * again.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.Event10;
import com.callalin.Activity.HollywoodTable;
import com.callalin.Activity.LiveTable;
import com.callalin.Activity.MessageScreen;
import com.callalin.Activity.MiniGame;
import com.callalin.Activity.QuestScreen;
import com.callalin.Activity.ResultScreen;
import com.callalin.Activity.SplashScreen;
import com.callalin.Activity.StarPlayer;
import com.callalin.Activity.ThemeStore;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import app.ui.list.ActiveTableAdapter;
import app.ui.list.BuddiesHubAdapter;
import app.ui.list.StarPlayerAdapter;
import app.model.BuddyInfo;
import app.model.ConnectionIdSource;
import app.model.TableInfo;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContinueClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick, and each constructor assigns its own value. Kind 16
     * has no case of its own and falls to the default branch.
     */
    public final int kind;
    /**
     * The object the handler acts on: an activity, an adapter, a view or a string, depending on
     * kind. onClick casts it without checking, so it must match the constructor that set kind.
     */
    public final Object target;
    /**
     * The second argument that goes with target, such as a dialog message, an input field, an
     * animation or a table record. It is cast to the type the matching constructor accepted.
     */
    public final Object payload;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                DashBoard act = (DashBoard) target;
                JSONObject data = (JSONObject) payload;
                // The claimInProgress flag stops a second tap from starting another claim while
                // the first animation is still running.
                if (act.dialogHelper.claimInProgress) break;
                act.soundManager.playClickSound();
                act.claimButton.setEnabled(false);
                act.dialogHelper.claimInProgress = true;
                // This scales from full size down to 10% on both axes. Pivot type 1 is
                // Animation.RELATIVE_TO_SELF, so 0.5 keeps the arrow centred while it shrinks.
                ScaleAnimation a = new ScaleAnimation(1, 0.1F, 1, 0.1F, 1, 0.5F, 1, 0.5F);
                a.setRepeatMode(Animation.REVERSE);
                a.setInterpolator(new LinearInterpolator());
                a.setFillAfter(false);
                a.setDuration(500);
                // REVERSE mode with one repeat plays the shrink and then the grow back, which
                // takes 500 ms + 500 ms = 1000 ms in all.
                a.setRepeatCount(1);
                act.dialogHelper.arrowImages[1].startAnimation(a);
                // BalanceAnimationListener gets the dashboard and the claim data, so any follow-up
                // to the claim comes from its callbacks.
                a.setAnimationListener(new BalanceAnimationListener(act, data));
                break;
            }
            case 1: {
                DashboardDialogs act = (DashboardDialogs) target;
                AnimationDrawable frame = (AnimationDrawable) payload;
                act.albumRepository.playClickSound();
                // The frame animation is stopped before the static chips dialog closes.
                frame.stop();
                DashboardDialogs.chipsDialog.dismiss();
                break;
            }
            case 2: {
                DashboardDialogs act = (DashboardDialogs) target;
                ScaleAnimation anim = (ScaleAnimation) payload;
                act.albumRepository.playClickSound();
                // The banner is set to GONE first, and the scale animation supplied by the creator
                // then plays on it.
                act.bannerLayout.setVisibility(View.GONE);
                act.bannerLayout.startAnimation(anim);
                break;
            }
            case 3: {
                Event10 act = (Event10) target;
                String msg = (String) payload;
                act.soundManager.playClickSound();
                act.messageDialog.dismiss();
                // This also closes the shared DialogUtils.alertDialog2 if it is open, so no second
                // alert stays on top after this one is dismissed.
                if (DialogUtils.alertDialog2 != null && DialogUtils.alertDialog2.isShowing())
                    DialogUtils.alertDialog2.dismiss();
                // The check is case-sensitive. Only the exact text "OK-FINE" finishes the
                // activity, and any other message just closes the dialogs.
                if (msg.equals("OK-FINE")) act.finish();
                break;
            }
            case 4: { // validate the entered bet amount
                HollywoodTable act = (HollywoodTable) target;
                EditText input = (EditText) payload;
                act.mSoundManager.playClickSound();
                String amt = input.getText().toString().trim();
                // An entry of "0" or an empty field is rejected and the bet falls back to 100. The
                // bet dialog stays open so the user can enter the amount again.
                if (amt.equals("0") || amt.equals("")) {
                    Toast.makeText(act, "Please Enter Valid Bet.", Toast.LENGTH_SHORT).show();
                    act.currentBet = 100;
                } else {
                    // currentBet is set to the parsed value first and then overwritten to 100 if
                    // the value is out of range. For example, "50" triggers the minimum-bet toast
                    // and "300001" the warning alert, and both reset the bet to 100.
                    long val = Long.parseLong(amt);
                    act.currentBet = val;
                    if (val < 100) {
                        Toast.makeText(act, "Min bet 100 required.", Toast.LENGTH_SHORT).show();
                        act.currentBet = 100;
                        act.betAmountText.setText(PreferenceManager.formatAmount(100));
                    } else if (val > 300000) {
                        act.showAlert("Warning!!", "You can't Bet exceed " + PreferenceManager.formatAmount(300000) + ".", "OK");
                        act.currentBet = 100;
                        act.betAmountText.setText(PreferenceManager.formatAmount(100));
                    } else {
                        act.betAmountText.setText(PreferenceManager.formatAmount(val));
                        act.betDialog.dismiss();
                    }
                }
                break;
            }
            case 5: {
                MessageScreen act = (MessageScreen) target;
                String text = (String) payload;
                act.soundManager.playClickSound();
                // "OK-FINE" opens the event dialog before this alert closes, and any other message
                // only closes the alert.
                if (text.equals("OK-FINE")) {
                    DialogUtils.showEventDialog(act, false, "");
                }
                MessageScreen.alertDialog.dismiss();
                break;
            }
            case 6: {
                MessageScreen.MessageAdapter ada = (MessageScreen.MessageAdapter) target;
                ConnectionIdSource source = (ConnectionIdSource) payload;
                long timeNow = SystemClock.elapsedRealtime();
                // ignore taps less than a second apart
                if (timeNow - ada.messageScreen.lastClickTime < 1_000) break;
                // The time is read again rather than reusing timeNow. Either way it becomes the
                // reference point for the next tap's one-second check.
                ada.messageScreen.lastClickTime = SystemClock.elapsedRealtime();
                // The count is lowered only when it is not zero, so a count of zero stays zero on
                // this path.
                if (DashBoard.activeTableCount != 0)
                    DashBoard.activeTableCount--;
                JSONObject json;
                JSONObject data = new JSONObject();
                ada.messageScreen.soundManager.playClickSound();
                // The loading dialog is shown with "Please Wait..." before the request goes out.
                // This branch does not close it.
                ada.messageScreen.loadingDialog.show();
                ada.messageScreen.loadingDialog.setMessage("Please Wait...");
                String id = source.getConnectionId();
                json = new JSONObject();
                // This sends {"en":"DCM","data":{"conId":id}}, with id taken from the payload's
                // connection id. A JSONException is only printed.
                try {
                    data.put("conId", id);
                    json.put("en", "DCM");
                    json.put("data", data);
                    DialogUtils.sendData(json, "DCM");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 7: {
                MiniGame act = (MiniGame) target;
                String msg = (String) payload;
                act.gameManager.playClickSound();
                // The comparison ignores case, so "ok-fine" or "OK-FINE" both just close the
                // dialog.
                if (msg.equalsIgnoreCase("Ok-Fine")) {
                    act.messageDialog.dismiss();
                } else if (PreferenceManager.getGemCount() >= 7) {
                    act.messageDialog.dismiss();
                    ServerRequests.sendSaveAdHistory(false, 0);
                } else {
                    DialogUtils.showPopup(act, act, "Not Enough Gems!", "Would you like to add more Gems ? ...", 1);
                }
                break;
            }
            case 8: {
                QuestScreen act = (QuestScreen) target;
                String key = (String) payload;
                act.helper.playClickSound();
                act.alertDialog.dismiss();
                String okText = act.getString(R.string.btn_ok);
                // The key is compared with the localized OK label. Any other text opens the event
                // dialog after the alert closes.
                if (!key.equals(okText))
                    DialogUtils.showEventDialog(act, false, "");
                break;
            }
            case 9: {
                ResultScreen act = (ResultScreen) target;
                String msg = (String) payload;
                act.gameHelper.playClickSound();
                act.messageDialog.dismiss();
                // When resultHandler is null the dialog still closes, but none of the flag
                // handling below runs.
                if (ResultScreen.resultHandler != null) {
                    // The flags are checked in this order. If both isTimeoutWarned and
                    // isSoundPlaying are set for the video-load-error message, only
                    // isTimeoutWarned is cleared and only message 1221 is sent.
                    if (msg.equals(act.getString(R.string.video_load_err)) && AppState.isTimeoutWarned) {
                        AppState.isTimeoutWarned = false;
                        ResultScreen.resultHandler.sendEmptyMessage(1221);
                    } else if (msg.equals(act.getString(R.string.video_load_err)) && AppState.isSoundPlaying) {
                        AppState.isSoundPlaying = false;
                        ResultScreen.resultHandler.sendEmptyMessage(1218);
                    } else if (AppState.isRewardClaimed) {
                        Animation down = AnimationUtils.loadAnimation(act, R.anim.popup_out);
                        act.popupLayout.setVisibility(View.GONE);
                        act.popupLayout.startAnimation(down);
                        AppState.isRewardClaimed = false;
                    }
                }
                break;
            }
            case 10: {
                SplashScreen act = (SplashScreen) target;
                String message = (String) payload;
                act.adHelper.playClickSound();
                SplashScreen.alertDialog.dismiss();
                // "UPDATE" is matched exactly, while the settings text is compared with a
                // localized string resource.
                if (message.equals("UPDATE")) {
                    AppState.openPlayStore(act, act.getPackageName());
                } else if (message.equals(act.getString(R.string.go_to_setting))) {
                    // This opens the system app-details screen for this package with request code
                    // 101, so the result comes back to the activity's onActivityResult.
                    Intent ii = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    ii.setData(Uri.fromParts("package", act.getPackageName(), null));
                    act.startActivityForResult(ii, 101);
                } else if (act.isNetworkAvailable()) {
                    act.fetchStringFromUrl(act.getDecryptedValue());
                } else {
                    act.finishAffinity();
                }
                break;
            }
            case 11: {
                ThemeStore.ThemeAdapter ada = (ThemeStore.ThemeAdapter) target;
                ThemeStore.ThemeAdapter.ThemeViewHolder holder = (ThemeStore.ThemeAdapter.ThemeViewHolder) payload;
                ada.themeStore.soundManager.playClickSound();
                // The scroll target comes from the item adapter's current count, so it changes as
                // items are added or removed.
                holder.itemRecycler.smoothScrollToPosition(ada.themeStore.itemAdapter.getItemCount());
                break;
            }
            case 12: {
                BuddiesHubAdapter ada = (BuddiesHubAdapter) target;
                BuddyInfo info = (BuddyInfo) payload;
                // In invite mode the tap does nothing, not even the click sound.
                if (ada.inviteMode) break;
                // The sound plays before the one-second check, so a quick second tap is still
                // heard but sends no request.
                ada.userStore.playClickSound();
                long nowTime = SystemClock.elapsedRealtime();
                if (nowTime - ada.lastUpdate < 1_000) break;
                ada.lastUpdate = SystemClock.elapsedRealtime();
                ada.settings.show();
                ada.settings.setMessage("Please Wait...");
                // This shows the progress dialog and asks the server for an update on the tapped
                // buddy's id.
                ServerRequests.sendOpponentUpdate(info.getBuddyId());
                break;
            }
            case 13: {
                StarPlayerAdapter ada = (StarPlayerAdapter) target;
                TableInfo info = (TableInfo) payload;
                long nowTime = SystemClock.elapsedRealtime();
                // The timestamp kept in tableId sets a 1.5-second window in which further taps on
                // this adapter are ignored.
                if (nowTime - ada.tableId < 1_500) break;
                ada.tableId = SystemClock.elapsedRealtime();
                // The shared join flag is set to true here, before the seat is chosen and before
                // the showExtra check reads it.
                AppState.isJoinAllowed = true;
                ada.userStore.playClickSound();
                int seat;

                // The four seat views map to indices 0 to 3, and any other view id gives -1, which
                // is passed on unchanged.
                switch (v.getId()) {
                    case R.id.sit1:
                        seat = 0;
                        break;
                    case R.id.sit2:
                        seat = 1;
                        break;
                    case R.id.sit3:
                        seat = 2;
                        break;
                    case R.id.sit4:
                        seat = 3;
                        break;
                    default:
                        seat = -1;
                }

                // When showExtra is false, message 1143 goes to the StarPlayer handler and no join
                // is sent.
                if (!ada.showExtra) {
                    StarPlayer.mHandler.sendEmptyMessage(1143);
                } else if (AppState.isJoinAllowed) {
                    AppState.isJoinAllowed = false;
                    ada.settings.show();
                    ada.settings.setMessage("Please Wait...");
                    ServerRequests.sendJoinTableGroup(info.getGroupId(), "LIVETABLE", seat);
                }
                break;
            }
            case 14: {
                ActiveTableAdapter ada = (ActiveTableAdapter) target;
                TableInfo info = (TableInfo) payload;
                long clickTime = SystemClock.elapsedRealtime();
                // The debounce time is static on LiveTable, so a tap on any adapter using this
                // branch blocks taps on the others for 1.5 seconds.
                if (clickTime - LiveTable.lastClickTime < 1_500) break;
                LiveTable.lastClickTime = SystemClock.elapsedRealtime();
                // This maps blank seats 1 to 4 to positions 0 to 3, and any other view gives -1.
                int position;
                switch (v.getId()) {
                    case R.id.blank_sit1:
                        position = 0;
                        break;
                    case R.id.blank_sit2:
                        position = 1;
                        break;
                    case R.id.blank_sit3:
                        position = 2;
                        break;
                    case R.id.blank_sit4:
                        position = 3;
                        break;
                    default:
                        position = -1;
                }
                ada.prefs.playClickSound();
                // Unlike the star-player branch, this one does not set the join flag first, so it
                // sends a request only if the flag is already true.
                if (AppState.isJoinAllowed) {
                    AppState.isJoinAllowed = false;
                    ada.listener.show();
                    ada.listener.setMessage("Please Wait...");
                    ServerRequests.sendJoinTableGroup(info.getGroupId(), "LIVETABLE", position);
                }
                break;
            }
            case 15: {
                ImageView dismiss = (ImageView) target;
                RelativeLayout root = (RelativeLayout) payload;
                DialogUtils.roomManager.playClickSound();
                // Animations still running on the close button or the root layout are cleared
                // before the purchase dialog is dismissed.
                if (dismiss.getAnimation() != null) dismiss.clearAnimation();
                if (root.getAnimation() != null) root.clearAnimation();
                DialogUtils.purchaseDialog.dismiss();
                break;
            }
            default: {
                // The local kind holds the string target and hides the int field of the same name
                // inside this block.
                String kind = (String) target;
                String id = (String) payload;
                DialogUtils.roomManager.playClickSound();
                DialogUtils.menuDialog.dismiss();
                JSONObject json = new JSONObject();
                JSONObject data = new JSONObject();
                // This sends {"en":"RNID","data":{"s":kind,"tbid":id}} after closing the menu
                // dialog. A JSONException is only printed.
                try {
                    json.put("en", "RNID");
                    data.put("s", kind);
                    data.put("tbid", id);
                    json.put("data", data);
                    DialogUtils.sendData(json, "RNID");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Cancelling the auto-close timer stops it from acting on the menu dialog after it
                // has already been dismissed.
                if (DialogUtils.autoCloseTimer != null)
                    DialogUtils.autoCloseTimer.cancel();
            }
        }
    }

    /**
     * Kind 15 holds the close button and the dialog root, whose animations are cleared on click.
     */
    public ContinueClickListener(ImageView dismiss, RelativeLayout root) {
        this.kind = 15;
        this.target = dismiss;
        this.payload = root;
    }

    /**
     * Kind 0 starts the dashboard claim animation and passes the JSON data on to the animation
     * listener.
     */
    public ContinueClickListener(DashBoard dashboard, JSONObject data) {
        this.kind = 0;
        this.target = dashboard;
        this.payload = data;
    }

    public ContinueClickListener(Event10 eventHolder, String message) {
        this.kind = 3;
        this.target = eventHolder;
        this.payload = message;
    }

    /**
     * Kind 4 reads the bet from the given input field each time it is clicked, so the field must
     * stay attached to the bet dialog.
     */
    public ContinueClickListener(HollywoodTable holder, EditText betInput) {
        this.kind = 4;
        this.target = holder;
        this.payload = betInput;
    }

    /**
     * Kind 6 sends a DCM event for the connection id supplied by the given source.
     */
    public ContinueClickListener(MessageScreen.MessageAdapter msgHolder, ConnectionIdSource connIdObj) {
        this.kind = 6;
        this.target = msgHolder;
        this.payload = connIdObj;
    }

    public ContinueClickListener(MessageScreen holder, String message) {
        this.kind = 5;
        this.target = holder;
        this.payload = message;
    }

    public ContinueClickListener(MiniGame miniGame, String gamePurchaseData) {
        this.kind = 7;
        this.target = miniGame;
        this.payload = gamePurchaseData;
    }

    public ContinueClickListener(QuestScreen holder, String message) {
        this.kind = 8;
        this.target = holder;
        this.payload = message;
    }

    public ContinueClickListener(ResultScreen holder, String message) {
        this.kind = 9;
        this.target = holder;
        this.payload = message;
    }

    public ContinueClickListener(SplashScreen holder, String message) {
        this.kind = 10;
        this.target = holder;
        this.payload = message;
    }

    public ContinueClickListener(ThemeStore.ThemeAdapter adapter, ThemeStore.ThemeAdapter.ThemeViewHolder holder) {
        this.kind = 11;
        this.target = adapter;
        this.payload = holder;
    }

    /**
     * Two DashboardDialogs constructors differ only in their second parameter type. An
     * AnimationDrawable selects kind 1 and a ScaleAnimation selects kind 2.
     */
    public ContinueClickListener(DashboardDialogs dialogs, AnimationDrawable frame) {
        this.kind = 1;
        this.target = dialogs;
        this.payload = frame;
    }

    public ContinueClickListener(DashboardDialogs dialogs, ScaleAnimation anim) {
        this.kind = 2;
        this.target = dialogs;
        this.payload = anim;
    }

    public ContinueClickListener(StarPlayerAdapter starAdapter, TableInfo msgObj) {
        this.kind = 13;
        this.target = starAdapter;
        this.payload = msgObj;
    }

    public ContinueClickListener(BuddiesHubAdapter activityObj, BuddyInfo playerId) {
        this.kind = 12;
        this.target = activityObj;
        this.payload = playerId;
    }

    public ContinueClickListener(ActiveTableAdapter activeAdapter, TableInfo tableInfo) {
        this.kind = 14;
        this.target = activeAdapter;
        this.payload = tableInfo;
    }

    /**
     * Kind 16 has no case in the switch, so clicks run the default RNID branch with these two
     * strings.
     */
    public ContinueClickListener(String setting, String purchase) {
        this.kind = 16;
        this.target = setting;
        this.payload = purchase;
    }
}
