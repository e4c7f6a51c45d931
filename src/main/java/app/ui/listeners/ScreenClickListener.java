/*
 * Handles clicks for the dashboard's dialogs and panels, choosing the behaviour by an action code
 * fixed at construction. Most actions play the click sound from albumRepository. They then dismiss
 * a dialog, start an activity, or show a loader and send a request through ServerRequests or
 * DialogUtils.sendData. State is shared through the DashboardDialogs instance: lastTapTime
 * throttles codes 3 and 4, and lastSpinTime throttles codes 12 to 14. boosterDialog is built by
 * code 25 and closed by the default branch. AppState.isPrivate is raised when the stone dialog
 * opens and cleared by several close actions.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.GameRule;
import com.callalin.Activity.SplashScreen;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.FontHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairs the target dialogs holder with an action code; the same class serves many buttons, so the
 * code alone decides what a click does.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardDialogs screen;

    /**
     * The switch has only a default branch, so every code is stored as is. Codes with no case in
     * onClick, such as 29, fall to its default branch.
     */
    public ScreenClickListener(DashboardDialogs screen, int i) {
        switch (i) {
            default:
                this.action = i;
                this.screen = screen;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Codes 0 and 1 behave the same: they close the alert dialog.
            case 0: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                dialogs.alertDialog.dismiss();
                return;
            }
            case 1: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                dialogs.alertDialog.dismiss();
                return;
            }
            case 2: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                // The dashboard's countdown timer is stopped before the bonus dialog closes; the
                // null check covers a dashboard with no timer.
                if (dialogs.dashBoard.countDownTimer != null) {
                    dialogs.dashBoard.countDownTimer.cancel();
                }

                dialogs.bonusDialog.dismiss();
                return;
            }
            case 3: {
                DashboardDialogs dialogs = this.screen;
                // Ignores taps that come within a second of the last one
                if (SystemClock.elapsedRealtime() - dialogs.lastTapTime < 1000L) {
                    return;
                }
                // While hideTournamentPanel is false the tap does nothing and leaves lastTapTime
                // unchanged, so the next tap is still measured against the older time.
                if (DashBoard.hideTournamentPanel) {
                    // The timestamp is recorded only when the request is actually sent.
                    dialogs.lastTapTime = SystemClock.elapsedRealtime();
                    dialogs.albumRepository.playClickSound();
                    dialogs.callback.showLoader();
                    dialogs.callback.setLoaderMessage(dialogs.activity.getString(R.string.loader_msg));
                    ServerRequests.sendTypeRequest(0);
                }
                return;
            }
            case 4: {
                DashboardDialogs dialogs = this.screen;
                // Shares lastTapTime with code 3, so a tap on either button blocks both for one
                // second. For example, a tap at 5000 ms followed by one at 5600 ms on the other
                // button is ignored.
                if (SystemClock.elapsedRealtime() - dialogs.lastTapTime >= 1000L) {
                    dialogs.lastTapTime = SystemClock.elapsedRealtime();
                    dialogs.albumRepository.playClickSound();
                    dialogs.callback.showLoader();
                    dialogs.callback.setLoaderMessage(dialogs.activity.getString(R.string.loader_msg));
                    ServerRequests.sendGetEventFlag(0);
                }
                return;
            }
            case 5: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                // Clearing isPrivate pairs with this dismissal; codes 18, 21, 23 and the default
                // branch do the same for their dialogs.
                AppState.isPrivate = false;
                dialogs.specialFeatureDialog.dismiss();
                return;
            }
            case 6: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                JSONObject request;
                // One listener serves several settings rows, so the clicked view's id picks the
                // action; any other id only plays the sound.
                switch (view.getId()) {
                    case R.id.back_menu_rel5: {
                        dialogs.callback.showLoader();
                        dialogs.callback.setLoaderMessage("Please Wait...");

                        // The request carries the event name under "en" and an empty object under
                        // "data", and the same name is passed again to sendData.
                        request = new JSONObject();
                        JSONObject data = new JSONObject();

                        try {
                            request.put("en", "UGH");
                            request.put("data", data);
                            DialogUtils.sendData(request, "UGH");
                        } catch (JSONException e) {
                            // A JSONException is only printed; the settings dialog below is still
                            // dismissed.
                            e.printStackTrace();
                        }

                        dialogs.settingsDialog.dismiss();
                        return;
                    }
                    case R.id.back_menu_rel6:
                        // Opening the rules leaves the settings dialog open, unlike the two
                        // request rows.
                        dialogs.activity.startActivity(new Intent(dialogs.activity, GameRule.class));
                        dialogs.activity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                        return;
                    case R.id.back_menu_rel7: {
                        dialogs.callback.showLoader();
                        dialogs.callback.setLoaderMessage("Please Wait...");

                        request = new JSONObject();
                        JSONObject data = new JSONObject();

                        try {
                            request.put("en", "NWWL");
                            request.put("data", data);
                            DialogUtils.sendData(request, "NWWL");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        dialogs.settingsDialog.dismiss();
                        return;
                    }
                    default:
                        return;
                }
            }
            case 7: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                // The string in AppState.tableName is parsed as a URI and opened with a generic
                // view intent, so whichever app handles that URI receives it.
                String url = AppState.tableName;
                dialogs.activity.startActivity((new Intent("android.intent.action.VIEW")).setData(Uri.parse(url)));
                dialogs.settingsDialog.dismiss();
                return;
            }
            case 8: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                // Same as code 7, but opens AppState.tableCode.
                String url = AppState.tableCode;
                dialogs.activity.startActivity((new Intent("android.intent.action.VIEW")).setData(Uri.parse(url)));
                dialogs.settingsDialog.dismiss();
                return;
            }
            case 9: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                // Sends the profile field "_ch" as 1 when the challenge setting reads enabled and
                // 0 otherwise. It stores the changed flag as false or true respectively, so the
                // two branches mirror each other.
                if (PreferenceManager.isChallengeEnabled()) {
                    JSONObject settings = new JSONObject();

                    try {
                        // The loader and request follow a successful put. A failure skips the
                        // request and the flag update, and is reported through sendExceptionLog
                        // with a method tag naming the branch.
                        settings.put("_ch", 1);
                        dialogs.callback.setLoaderMessage(dialogs.activity.getString(R.string.loader_msg));
                        dialogs.callback.showLoader();
                        ServerRequests.sendUpdateUserProfile(settings);
                        PreferenceManager.setChallengeSettingChanged(false);
                    } catch (JSONException e) {
                        ServerRequests.sendExceptionLog(
                                dialogs.activity, ">>DashbordDialog ", "Method-ChallengeSetting-1", e);
                        e.printStackTrace();
                    }
                } else {
                    JSONObject settings = new JSONObject();

                    try {
                        settings.put("_ch", 0);
                        dialogs.callback.setLoaderMessage(dialogs.activity.getString(R.string.loader_msg));
                        dialogs.callback.showLoader();
                        ServerRequests.sendUpdateUserProfile(settings);
                        PreferenceManager.setChallengeSettingChanged(true);
                    } catch (JSONException e) {
                        ServerRequests.sendExceptionLog(
                                dialogs.activity, ">>DashbordDialog ", "Method-ChallengeSetting-2", e);
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 10: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                dialogs.settingsDialog.dismiss();
                return;
            }
            case 11: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                // Resets the promo code and all five theme preferences to empty strings, and
                // re-enables chat, before the socket is closed.
                AppState.promoCode = "";
                PreferenceManager.setSelectedTheme("");
                PreferenceManager.setThemeBackground("");
                PreferenceManager.setThemeCardBack("");
                PreferenceManager.setThemeTable("");
                PreferenceManager.setThemeFrame("");
                AppState.isChatEnabled = true;
                DialogUtils.disconnectSocket();
                // SplashScreen receives ResetTheme true and a url built from baseUrl plus
                // SetNormalTheme. The intent is handed to startActivity before killProcess and
                // System.exit end the current process.
                Intent intent = new Intent(dialogs.activity, SplashScreen.class);
                intent.putExtra("ResetTheme", true);
                intent.putExtra("url", AppState.baseUrl + "SetNormalTheme");
                intent.addFlags(67108864);
                dialogs.activity.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                dialogs.activity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                return;
            }
            case 12: {
                DashboardDialogs dialogs = this.screen;
                // lastSpinTime is shared with codes 13 and 14, so those three buttons throttle
                // each other for one second.
                if (SystemClock.elapsedRealtime() - dialogs.lastSpinTime < 1000L) {
                    return;
                }

                dialogs.lastSpinTime = SystemClock.elapsedRealtime();
                dialogs.albumRepository.playClickSound();
                AppState.isTrickShown = true;
                double lastTime = (double) AppState.lastTime;
                // Adds lastTime scaled by scaleFactor to itself and truncates the result to long.
                // For example, lastTime 1000 and scaleFactor 0.5 give 1000 + 500 = 1500.
                long pendingTimestamp = (long) ((double) AppState.lastTime + lastTime * AppState.scaleFactor);
                AppState.pendingTimestamp = pendingTimestamp;
                dialogs.callback.setLoaderMessage("Video loading...");
                dialogs.callback.showLoader();
                // resetGameFlags runs after the loader is shown; this branch sends no request
                // itself.
                AppState.resetGameFlags();
                return;
            }
            case 13: {
                DashboardDialogs dialogs = this.screen;
                if (SystemClock.elapsedRealtime() - dialogs.lastSpinTime >= 1000L) {
                    dialogs.lastSpinTime = SystemClock.elapsedRealtime();
                    // isPremium is set before the request is built, and stays set even if building
                    // the request throws.
                    AppState.isPremium = true;
                    dialogs.albumRepository.playClickSound();
                    dialogs.callback.setLoaderMessage(dialogs.activity.getString(R.string.loader_msg));
                    dialogs.callback.showLoader();
                    JSONObject request = new JSONObject();
                    JSONObject data = new JSONObject();

                    try {
                        request.put("en", "GHB");
                        request.put("data", data);
                        DialogUtils.sendData(request, "GHB");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 14: {
                DashboardDialogs dialogs = this.screen;
                if (SystemClock.elapsedRealtime() - dialogs.lastSpinTime >= 1000L) {
                    dialogs.lastSpinTime = SystemClock.elapsedRealtime();
                    dialogs.albumRepository.playClickSound();
                    dialogs.dialog2.dismiss();
                }
                return;
            }
            case 15: {
                DashboardDialogs dialogs = this.screen;
                // Codes 15 to 17 all close dialogU first and differ only in what follows.
                PreferenceManager.dismissDialog(dialogs.dialogU);
                dialogs.albumRepository.playClickSound();
                // Is_Rated is stored as true whichever path follows.
                PreferenceManager.editor.putBoolean("Is_Rated", true).commit();
                // currentSlot of 3 or more opens the store page for this app's own package;
                // anything lower opens the feedback dialog with an empty tag. For example, 4 goes
                // to the store and 2 to feedback.
                if (dialogs.currentSlot >= 3) {
                    AppState.openPlayStore(dialogs.activity, dialogs.activity.getPackageName());
                } else {
                    dialogs.showFeedbackDialog("");
                }
                return;
            }
            case 16: {
                DashboardDialogs dialogs = this.screen;
                PreferenceManager.dismissDialog(dialogs.dialogU);
                dialogs.albumRepository.playClickSound();
                dialogs.showFeedbackDialog("");
                return;
            }
            case 17: {
                DashboardDialogs dialogs = this.screen;
                PreferenceManager.dismissDialog(dialogs.dialogU);
                dialogs.albumRepository.playClickSound();
                return;
            }
            case 18: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                dialogs.bonusDialog2.dismiss();
                AppState.isPrivate = false;
                return;
            }
            case 19: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                dialogs.firstPurchaseDialog.dismiss();
                return;
            }
            case 20: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                dialogs.emojiDialog.dismiss();
                return;
            }
            case 21: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                PreferenceManager.dismissDialog(dialogs.specialOfferDialog);
                AppState.isPrivate = false;
                return;
            }
            case 22: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                dialogs.activateFrame.setVisibility(View.GONE);
                return;
            }
            case 23: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                // sharedDialog is static on DashboardDialogs, not a field of this instance.
                DashboardDialogs.sharedDialog.dismiss();
                // The rate-us dialog appears only when isPlayerTurn is set and music is off.
                // isPlayerTurn is cleared first, so it is not offered again until something sets
                // the flag back.
                if (dialogs.dashBoard.isPlayerTurn && !AppState.isMusicOn) {
                    dialogs.dashBoard.isPlayerTurn = false;
                    dialogs.showRateUsDialog();
                }

                AppState.isPrivate = false;
                return;
            }
            case 24: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                // Opens feedback tagged "Laboratory", while codes 15 and 16 pass an empty tag.
                dialogs.showFeedbackDialog("Laboratory");
                return;
            }
            case 25: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                // Three outcomes. An owned coupon is activated. An unowned one is bought with
                // stones when every stone count is at least its cost. Otherwise a dialog lists the
                // missing stones, and a single shortfall is enough to land there.
                if (dialogs.dashBoard.pendingCoupon.getQuantity() > 0) {
                    // Only one coupon may be active. With an active time above zero an alert is
                    // shown, and activateFrame stays visible because of the early return.
                    if (dialogs.dashBoard.pendingCoupon.getActiveTime() > 0L) {
                        dialogs.showAlertDialog("Alert!!!",
                                "Only one Coupon is activate at one time. It is already activate.",
                                "OK", "");
                        return;
                    }

                    dialogs.callback.showLoader();
                    dialogs.callback.setLoaderMessage("Please Wait...");
                    ServerRequests.sendCardSelection(dialogs.dashBoard.pendingCoupon.getId(), "laboratory");
                    dialogs.activateFrame.setVisibility(View.GONE);
                } else if (dialogs.dashBoard.pendingCoupon.getFirstStoneCost() <= PreferenceManager.getFirstStoneCount()
                        && dialogs.dashBoard.pendingCoupon.getSecondStoneCost() <= PreferenceManager.getSecondStoneCount()
                        && dialogs.dashBoard.pendingCoupon.getThirdStoneCost() <= PreferenceManager.getThirdStoneCount()) {
                    dialogs.callback.showLoader();
                    dialogs.callback.setLoaderMessage("Please Wait...");
                    ServerRequests.sendClaimStoreCoupon(
                            dialogs.dashBoard.pendingCoupon.getFirstStoneCost(),
                            dialogs.dashBoard.pendingCoupon.getSecondStoneCost(),
                            dialogs.dashBoard.pendingCoupon.getThirdStoneCost(),
                            dialogs.dashBoard.pendingCoupon.getId(),
                            "laboratory");
                    dialogs.activateFrame.setVisibility(View.GONE);
                } else if (dialogs.boosterDialog == null || !dialogs.boosterDialog.isShowing()) {
                    // Not enough stones: show how many of each are missing and what they cost
                    int index = 0;
                    // This branch is skipped while a booster dialog is showing, so repeated taps
                    // do not stack dialogs. Reaching it means at least one stone is short, since
                    // otherwise the claim branch would have matched.
                    int firstMissing;
                    // Each missing count is cost minus held, floored at 0: cost 5 with 2 held
                    // gives 3, and cost 2 with 5 held gives 0.
                    if (PreferenceManager.getFirstStoneCount() < dialogs.dashBoard.pendingCoupon.getFirstStoneCost()) {
                        firstMissing = dialogs.dashBoard.pendingCoupon.getFirstStoneCost() - PreferenceManager.getFirstStoneCount();
                    } else {
                        firstMissing = 0;
                    }

                    int secondMissing;
                    if (PreferenceManager.getSecondStoneCount() < dialogs.dashBoard.pendingCoupon.getSecondStoneCost()) {
                        secondMissing = dialogs.dashBoard.pendingCoupon.getSecondStoneCost() - PreferenceManager.getSecondStoneCount();
                    } else {
                        secondMissing = 0;
                    }

                    int thirdMissing;
                    if (PreferenceManager.getThirdStoneCount() < dialogs.dashBoard.pendingCoupon.getThirdStoneCost()) {
                        thirdMissing = dialogs.dashBoard.pendingCoupon.getThirdStoneCost() - PreferenceManager.getThirdStoneCount();
                    } else {
                        thirdMissing = 0;
                    }

                    // isPrivate stays true while this dialog is open; the close button's code 29
                    // reaches the default branch, which resets it.
                    AppState.isPrivate = true;
                    dialogs.boosterDialog = new Dialog(dialogs.activity, R.style.DialogTheme);
                    dialogs.boosterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogs.boosterDialog.setContentView(R.layout.note_enough_stone);
                    // The back key does not close this dialog, leaving the close button as the
                    // shown way out.
                    dialogs.boosterDialog.setCancelable(false);
                    dialogs.boosterDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    FrameLayout.LayoutParams backgroundParams =
                            (FrameLayout.LayoutParams) dialogs.boosterDialog.findViewById(R.id.background)
                                    .getLayoutParams();
                    // Widths scale through gameState.scaleWidth and heights through scaleToScreen,
                    // from fixed design sizes such as 876 by 576.
                    backgroundParams.width = dialogs.gameState.scaleWidth(876);
                    backgroundParams.height = dialogs.scaleToScreen(576);
                    TextView titleText = (TextView) dialogs.boosterDialog.findViewById(R.id.title);
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.gameState.scaleTextSize(40.0F));
                    titleText.setTypeface(FontHolder.boldTypeface);
                    ImageView closeButton = (ImageView) dialogs.boosterDialog.findViewById(R.id.close);
                    RelativeLayout.LayoutParams closeParams =
                            (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                    int closeSize = dialogs.scaleToScreen(78);
                    closeParams.height = closeSize;
                    closeParams.width = closeSize;
                    RelativeLayout.LayoutParams frameParams =
                            (RelativeLayout.LayoutParams) dialogs.boosterDialog.findViewById(R.id.bg_frm)
                                    .getLayoutParams();
                    frameParams.width = dialogs.gameState.scaleWidth(834);
                    frameParams.height = dialogs.scaleToScreen(413);
                    TextView descText = (TextView) dialogs.boosterDialog.findViewById(R.id.desc_txt);
                    ((RelativeLayout.LayoutParams) descText.getLayoutParams()).topMargin = dialogs.scaleToScreen(20);
                    descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.gameState.scaleTextSize(40.0F));
                    descText.setTypeface(FontHolder.boldTypeface);
                    ImageView[] stoneImages = new ImageView[3];
                    TextView[] stoneValues = new TextView[3];
                    LinearLayout[] stoneRows = new LinearLayout[3];

                    // Ids are looked up at runtime by name: lin1 to lin3, stone1 to stone3 and
                    // stone_value1 to stone_value3. getIdentifier returns 0 for a missing name,
                    // and findViewById then gives null, so the layout must define all nine ids.
                    while (index < 3) {
                        Dialog dialog = dialogs.boosterDialog;
                        Resources resources = dialogs.activity.getResources();
                        int number = index + 1;
                        stoneRows[index] = (LinearLayout) dialog.findViewById(
                                resources.getIdentifier("lin" + number, "id", dialogs.activity.getPackageName()));
                        LinearLayout.LayoutParams rowParams =
                                (LinearLayout.LayoutParams) stoneRows[index].getLayoutParams();
                        int leftMargin;
                        if (index == 0) {
                            leftMargin = 0;
                        } else {
                            // The first row sits flush, and later rows get a left margin of 80
                            // scaled units.
                            leftMargin = 80;
                        }

                        rowParams.leftMargin = dialogs.gameState.scaleWidth(leftMargin);
                        // A row is hidden when its stone is not short, so only the stones the
                        // player lacks are listed; the sizing below still runs for hidden rows.
                        if (index != 0) {
                            if (index != 1) {
                                if (index == 2 && thirdMissing == 0) {
                                    stoneRows[index].setVisibility(View.GONE);
                                }
                            } else if (secondMissing == 0) {
                                stoneRows[index].setVisibility(View.GONE);
                            }
                        } else if (firstMissing == 0) {
                            stoneRows[index].setVisibility(View.GONE);
                        }

                        stoneImages[index] = (ImageView) dialogs.boosterDialog.findViewById(
                                dialogs.activity.getResources().getIdentifier("stone" + number, "id",
                                        dialogs.activity.getPackageName()));
                        LinearLayout.LayoutParams stoneParams =
                                (LinearLayout.LayoutParams) stoneImages[index].getLayoutParams();
                        stoneParams.width = stoneParams.height = dialogs.scaleToScreen(158);
                        stoneValues[index] = (TextView) dialogs.boosterDialog.findViewById(
                                dialogs.activity.getResources()
                                        .getIdentifier("stone_value" + number, "id",
                                                dialogs.activity.getPackageName()));
                        LinearLayout.LayoutParams valueParams =
                                (LinearLayout.LayoutParams) stoneValues[index].getLayoutParams();
                        valueParams.width = dialogs.gameState.scaleWidth(160);
                        valueParams.height = dialogs.scaleToScreen(52);
                        valueParams.topMargin = dialogs.scaleToScreen(20);
                        stoneValues[index].setPadding(0, 0, 0, dialogs.scaleToScreen(8));
                        stoneValues[index].setTypeface(FontHolder.boldTypeface);
                        stoneValues[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.gameState.scaleTextSize(40.0F));
                        // Advances through number, which is index + 1, so the loop covers indices
                        // 0, 1 and 2.
                        index = number;
                    }

                    ((RelativeLayout.LayoutParams) dialogs.boosterDialog.findViewById(R.id.buy_note_lin)
                            .getLayoutParams()).bottomMargin = dialogs.scaleToScreen(4);
                    TextView textView = (TextView) dialogs.boosterDialog.findViewById(R.id.buy_now_txt);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.gameState.scaleTextSize(40.0F));
                    textView.setTypeface(FontHolder.boldTypeface);
                    LinearLayout buyButton = (LinearLayout) dialogs.boosterDialog.findViewById(R.id.buy_btn_lin);
                    LinearLayout.LayoutParams params =
                            (LinearLayout.LayoutParams) buyButton.getLayoutParams();
                    params.width = dialogs.gameState.scaleWidth(170);
                    params.height = dialogs.scaleToScreen(70);
                    params = (LinearLayout.LayoutParams) ((ImageView) dialogs.boosterDialog.findViewById(
                            R.id.note_img)).getLayoutParams();
                    params.width = dialogs.gameState.scaleWidth(49);
                    params.height = dialogs.scaleToScreen(39);
                    textView = (TextView) dialogs.boosterDialog.findViewById(R.id.note_value);
                    ((LinearLayout.LayoutParams) textView.getLayoutParams()).leftMargin =
                            dialogs.gameState.scaleWidth(10);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialogs.gameState.scaleTextSize(30.0F));
                    textView.setTypeface(FontHolder.boldTypeface);
                    // Hidden rows still receive their value, which is 0.
                    stoneValues[0].setText(String.valueOf(firstMissing));
                    stoneValues[1].setText(String.valueOf(secondMissing));
                    stoneValues[2].setText(String.valueOf(thirdMissing));

                    // Total price is each missing count times its AppState.stonePrices entry, so
                    // the list needs at least three entries. For example, prices 10, 20, 30 and
                    // missing 3, 0, 1 give 30 + 0 + 30 = 60.
                    int price = AppState.stonePrices.get(0) * firstMissing;
                    int secondPrice = AppState.stonePrices.get(1) * secondMissing;
                    int thirdPrice = AppState.stonePrices.get(2) * thirdMissing;
                    price += secondPrice + thirdPrice;
                    textView.setText(PreferenceManager.formatAmount(price));
                    // The buy button gets the total and the three shortfalls. The close button
                    // reuses this class with code 29, which falls to the default branch.
                    buyButton.setOnClickListener(new NoteBuyClickListener(dialogs, price, firstMissing, secondMissing, thirdMissing));
                    closeButton.setOnClickListener(new ScreenClickListener(dialogs, 29));
                    dialogs.boosterDialog.show();
                }
                return;
            }
            case 26: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                // Code 26 only plays the click sound.
                return;
            }
            // Reached by code 29 and any other unlisted code. It requires boosterDialog to be
            // non-null, so code 29 is only wired on the close button that code 25 has just built.
            default: {
                DashboardDialogs dialogs = this.screen;
                dialogs.albumRepository.playClickSound();
                dialogs.boosterDialog.dismiss();
                AppState.isPrivate = false;
            }
        }
    }
}
