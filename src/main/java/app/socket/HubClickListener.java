/*
 * One listener class serves seven buttons, and the kind given at construction picks the branch of
 * onClick. Each click first passes a one-second tap guard shared through DialogUtils.lastTapTime
 * and plays the click sound. It then closes a dialog, hides the theme preview, buys the selected
 * theme with in-game currency, starts a Google Play purchase for it, or sends message 1069 for the
 * demo. The theme branches read and set the selected theme in AppState.themeModel.
 */
package app.socket;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.util.AppState;
import app.util.ZipDownloader;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.callalin.Activity.DashBoard;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.Arrays;

/** Buttons of the hub's own dialogs (booster, emoji packs, theme store); the kind selects the button. */
public final class HubClickListener implements View.OnClickListener {
    public static final int CLOSE_BOOSTER = 0;
    public static final int CLOSE_EMOJI = 1;
    public static final int CLOSE_THEMES = 2;
    public static final int CLOSE_PREVIEW = 3;
    public static final int BUY_THEME = 4;
    public static final int PAY_THEME = 5;
    public static final int DEMO_THEME = 6;

    /**
     * Fixed at construction; a value outside 0 to 5 falls to the default branch, the same as
     * DEMO_THEME.
     */
    public final int kind;

    public HubClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The guard time is shared static state, so a tap on any control using
        // DialogUtils.lastTapTime within 1000 ms of another is ignored without sound. For example,
        // with taps at 5000 ms and 5600 ms only the first runs.
        if (SystemClock.elapsedRealtime() - DialogUtils.lastTapTime < 1000L) {
            return;
        }
        DialogUtils.lastTapTime = SystemClock.elapsedRealtime();
        DialogUtils.roomManager.playClickSound();
        switch (kind) {
            case CLOSE_BOOSTER:
                DialogUtils.boosterDialog.dismiss();
                break;
            case CLOSE_EMOJI:
                DialogUtils.emojiDialog.dismiss();
                break;
            case CLOSE_THEMES:
                DialogUtils.themeDialog.dismiss();
                break;
            case CLOSE_PREVIEW: {
                Animation animation = AnimationUtils.loadAnimation(DialogUtils.appContext, R.anim.popup_out);
                DialogUtils.themePreview.startAnimation(animation);
                DialogUtils.themePreview.setVisibility(View.GONE);
                break;
            }
            case BUY_THEME:
                // pay the theme with notes or gems
                if (AppState.themeModel == null) {
                    // With no theme chosen yet, the first entry of the theme list is used, which
                    // needs that list to be non-empty.
                    AppState.themeModel = DialogUtils.themeList.get(0);
                }
                // Notes are checked before gems, so a player short of both sees only the notes
                // popup, which gets 2 as its last argument where the gems popup gets 1.
                if (PreferenceManager.getNotes() < AppState.themeModel.getNotes()) {
                    DialogUtils.showPopup(DialogUtils.currentActivity3, DialogUtils.currentActivity3, "Not Enough Notes", "Would You Like To Add More Notes?", 2);
                    return;
                }
                if (PreferenceManager.getGems() < AppState.themeModel.getGems()) {
                    DialogUtils.showPopup(DialogUtils.currentActivity3, DialogUtils.currentActivity3, "Not Enough Gems", "Would You Like To Add More Gems?", 1);
                    return;
                }
                ZipDownloader.start(AppState.resolveUrl(AppState.themeModel.getZipurl()), AppState.themeModel.getName(), "themedata/", AppState.themeModel, -1, DialogUtils.currentActivity3);
                break;
            case PAY_THEME: {
                // buy the theme on Google Play
                if (DialogUtils.purchaseDetails.size() == 0) {
                    ServerRequests.sendExceptionLog(DialogUtils.appContext, ">>SOCKET ", "onclick-ThemeDialog", null);
                    DialogUtils.showAlertDialog(DialogUtils.appContext.getString(R.string.error), DialogUtils.appContext.getString(R.string.google_err), "OK", "");
                    return;
                }
                BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(DialogUtils.purchaseDetails.get(AppState.themeModel.getThemecode())).build();
                BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Arrays.asList(product)).build();
                BillingResult result = DashBoard.billingClient.launchBillingFlow(DialogUtils.currentActivity3, params);
                // Response code 0 is Play Billing's OK. launchBillingFlow only opens the purchase
                // screen and the outcome arrives later, so the theme and its pack id are saved as
                // pending here.
                if (result.getResponseCode() == 0) {
                    PreferenceManager.savePendingTheme(AppState.themeModel);
                    PreferenceManager.savePendingPackId(AppState.themeModel.getBuytheme().getPackid());
                } else {
                    DialogUtils.showAlertDialog(DialogUtils.appContext.getString(R.string.error), DialogUtils.appContext.getString(R.string.google_err), DialogUtils.appContext.getString(R.string.btn_ok), "");
                }
                break;
            }
            default:
                // try the theme for one game after a video
                if (AppState.uiHandler != null) {
                    AppState.uiHandler.sendEmptyMessage(1069);
                }
                AppState.isLoadingShown = true;
                AppState.resetGameFlags();
                break;
        }
    }
}
