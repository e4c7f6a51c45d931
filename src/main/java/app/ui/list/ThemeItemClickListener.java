/*
 * Handles taps on a theme list item, with kind choosing one of five behaviours that share a
 * one-second debounce on the adapter's lastUpdate and a click sound. Kind 0 fills a theme preview
 * with the theme's name, image, price and visibility states. It writes to the ThemeStore preview
 * views when they exist and to the DialogUtils panel otherwise. Kind 1 checks notes, then gems,
 * before starting the theme's zip download. Kind 3 downloads without that check. Kind 2 selects
 * the theme and signals the UI handler. Any other kind launches a Google Play purchase and, on
 * success, saves the pending pack and theme.
 */
package app.ui.list;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.ZipDownloader;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.bumptech.glide.Glide;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ThemeStore;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import java.util.Arrays;
import java.util.List;

public final class ThemeItemClickListener implements View.OnClickListener {
    /**
     * 0 preview, 1 checked download, 2 select, 3 unchecked download, and any other value goes to
     * the Play purchase branch.
     */
    public final int kind;
    public final ThemeItemAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ThemeItemAdapter adapterTemp = this.adapter;
                int position = this.position;

                // ignore clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - adapterTemp.lastUpdate < 1000L) {
                    return;
                }
                // lastUpdate lives on the adapter, so every listener of every kind on that adapter
                // shares it; a preview tap blocks a buy tap made within the next second.
                adapterTemp.lastUpdate = SystemClock.elapsedRealtime();
                adapterTemp.prefs.playClick();
                // Kinds 0 and 2 both record the tapped theme in AppState.themeModel before doing
                // anything else.
                AppState.themeModel = adapterTemp.themes.get(position);
                Animation anim = AnimationUtils.loadAnimation(adapterTemp.activity, R.anim.popup_in);
                // The ThemeStore preview is used only when both its handler and frame are set;
                // otherwise the DialogUtils panel, whose views play the same roles, is filled with
                // identical logic.
                if (ThemeStore.handler != null && ThemeStore.previewThemeFrame != null) {
                    ThemeStore.previewThemeFrame.startAnimation(anim);
                    ThemeStore.previewThemeFrame.setVisibility(View.VISIBLE);
                    ThemeStore.previewThemeName.setText(adapterTemp.themes.get(position).getName());
                    Glide.with(adapterTemp.activity).load(AppState.resolveUrl(adapterTemp.themes.get(position).getBigimg())).placeholder(R.drawable.theme_big_placeholder).into(ThemeStore.previewThemeImage);
                    // Purchased themes (ispurchase 1) make the buy area INVISIBLE, keeping its
                    // space. Otherwise it is GONE when streakCount is 0 and no game handler
                    // exists, and VISIBLE in every other case. Example: not purchased, streak 0,
                    // no game gives GONE here and VISIBLE for the free layout below.
                    ThemeStore.previewThemeBuyLayout.setVisibility(adapterTemp.themes.get(position).getIspurchase() == 1 ? View.INVISIBLE : (AppState.streakCount == 0 && Playing.gameHandler == null) ? View.GONE : View.VISIBLE);
                    ThemeStore.themeFreeLayout.setVisibility((AppState.streakCount == 0 && Playing.gameHandler == null) ? View.VISIBLE : View.GONE);
                    // The in-app buy button is hidden only when both the notes price and the gems
                    // price are zero.
                    ThemeStore.previewThemeBuyButton.setVisibility((adapterTemp.themes.get(position).getNotes() == 0 && adapterTemp.themes.get(position).getGems() == 0) ? View.GONE : View.VISIBLE);
                    // Notes take precedence: a non-zero notes price shows the ic_rs icon and the
                    // notes amount; otherwise the gems icon and gems amount are shown, e.g. notes
                    // 0, gems 50 shows the gems icon and "50".
                    ThemeStore.previewNoteImage.setBackgroundResource((adapterTemp.themes.get(position).getNotes() == 0) ? R.drawable.ic_gems : R.drawable.ic_rs);
                    ThemeStore.previewPayNote.setText(((adapterTemp.themes.get(position).getNotes() != 0) ? adapterTemp.themes.get(position).getNotes() : adapterTemp.themes.get(position).getGems()) + "");
                    ThemeStore.previewUseText.setText("(For " + adapterTemp.themes.get(position).getDay() + " Days)");
                    // With no Play product details loaded, the price comes from the theme's own
                    // buytheme price string. Otherwise it is the formatted one-time price of the
                    // product looked up by the theme's themecode.
                    ThemeStore.previewPriceTheme.setText((adapterTemp.purchases.size() == 0) ? adapterTemp.themes.get(position).getBuytheme().getPrice() : adapterTemp.purchases.get(adapterTemp.themes.get(position).getThemecode()).getOneTimePurchaseOfferDetails().getFormattedPrice());
                    LinearLayout.LayoutParams paramsnote = (LinearLayout.LayoutParams) ThemeStore.previewNoteImage.getLayoutParams();
                    // The gems icon is 40 reference units wide and the notes icon 48, both 35
                    // high, converted by the adapter's scale.
                    paramsnote.width = adapterTemp.scale(
                            adapterTemp.themes.get(position).getNotes() == 0 ? 40 : 48
                    );
                    paramsnote.height = adapterTemp.scale(35);

                } else {
                    DialogUtils.bottomPanel.startAnimation(anim);
                    DialogUtils.bottomPanel.setVisibility(View.VISIBLE);
                    DialogUtils.previewThemeName.setText(adapterTemp.themes.get(position).getName());
                    Glide.with(adapterTemp.activity).load(AppState.resolveUrl(adapterTemp.themes.get(position).getBigimg())).placeholder(R.drawable.theme_big_placeholder).into(DialogUtils.avatarView);
                    // Same visibility rule as the ThemeStore branch: purchased gives INVISIBLE;
                    // streak 0 with no game handler gives GONE, with centerPanel shown instead.
                    DialogUtils.bottomLayout.setVisibility((adapterTemp.themes.get(position).getIspurchase() == 1) ? View.INVISIBLE : (AppState.streakCount == 0 && Playing.gameHandler == null) ? View.GONE : View.VISIBLE);
                    DialogUtils.centerPanel.setVisibility((AppState.streakCount == 0 && Playing.gameHandler == null) ? View.VISIBLE : View.GONE);
                    DialogUtils.previewBuyButton.setVisibility((adapterTemp.themes.get(position).getNotes() == 0 && adapterTemp.themes.get(position).getGems() == 0) ? View.GONE : View.VISIBLE);
                    DialogUtils.iconView.setBackgroundResource((adapterTemp.themes.get(position).getNotes() == 0) ? R.drawable.ic_gems : R.drawable.ic_rs);
                    DialogUtils.previewPayNote.setText(((adapterTemp.themes.get(position).getNotes() != 0) ? adapterTemp.themes.get(position).getNotes() : adapterTemp.themes.get(position).getGems()) + "");
                    DialogUtils.messageText.setText("(For " + adapterTemp.themes.get(position).getDay() + " Days)");
                    // Same price fallback as above: server price string when purchases is empty,
                    // Play formatted price otherwise.
                    DialogUtils.previewPriceText.setText((adapterTemp.purchases.size() == 0) ? adapterTemp.themes.get(position).getBuytheme().getPrice() : adapterTemp.purchases.get(adapterTemp.themes.get(position).getThemecode()).getOneTimePurchaseOfferDetails().getFormattedPrice());
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) DialogUtils.iconView.getLayoutParams();
                    params.width = adapterTemp.scale(
                            adapterTemp.themes.get(position).getNotes() == 0 ? 40 : 48
                    );
                    params.height = adapterTemp.scale(35);

                }
                return;
            }
            case 1: {
                ThemeItemAdapter adapterTemp = this.adapter;
                int position = this.position;

                if (SystemClock.elapsedRealtime() - adapterTemp.lastUpdate < 1000L) {
                    return;
                }
                adapterTemp.lastUpdate = SystemClock.elapsedRealtime();
                adapterTemp.prefs.playClick();
                // Notes are checked before gems, so a theme short on both shows only the notes
                // popup (type 2); the gems popup uses type 1.
                if (PreferenceManager.getNotes() < adapterTemp.themes.get(position).getNotes()) {
                    Activity activity = adapterTemp.activity;
                    DialogUtils.showPopup(activity, activity, "Not Enough Notes", "Would You Like To Add More Notes?", 2);
                } else if (PreferenceManager.getGems() < adapterTemp.themes.get(position).getGems()) {
                    Activity activity2 = adapterTemp.activity;
                    DialogUtils.showPopup(activity2, activity2, "Not Enough Gems", "Would You Like To Add More Gems?", 1);
                } else {
                    // Downloads the theme's zip into "themedata/" and passes the theme model
                    // along, with -1 as the fifth argument.
                    ZipDownloader.start(AppState.resolveUrl(adapterTemp.themes.get(position).getZipurl()), adapterTemp.themes.get(position).getName(), "themedata/", adapterTemp.themes.get(position), -1, adapterTemp.activity);
                }
                return;
            }
            case 2: {
                ThemeItemAdapter adapterTemp = this.adapter;
                int position = this.position;

                if (SystemClock.elapsedRealtime() - adapterTemp.lastUpdate < 1000L) {
                    return;
                }
                adapterTemp.lastUpdate = SystemClock.elapsedRealtime();
                adapterTemp.prefs.playClick();
                AppState.themeModel = adapterTemp.themes.get(position);
                // The handler message is sent before isLoadingShown is set and game flags are
                // reset; a null handler skips only the message.
                if (AppState.uiHandler != null) {
                    AppState.uiHandler.sendEmptyMessage(1069);
                }
                AppState.isLoadingShown = true;
                AppState.resetGameFlags();
                return;
            }
            case 3: {
                ThemeItemAdapter adapterTemp = this.adapter;
                int position = this.position;

                if (SystemClock.elapsedRealtime() - adapterTemp.lastUpdate < 1000L) {
                    return;
                }
                adapterTemp.lastUpdate = SystemClock.elapsedRealtime();
                adapterTemp.prefs.playClick();
                // Same download call as kind 1, but with no notes or gems check.
                ZipDownloader.start(AppState.resolveUrl(adapterTemp.themes.get(position).getZipurl()), adapterTemp.themes.get(position).getName(), "themedata/", adapterTemp.themes.get(position), -1, adapterTemp.activity);
                return;
            }
            default: {
                ThemeItemAdapter adapterTemp = this.adapter;
                int position = this.position;

                if (SystemClock.elapsedRealtime() - adapterTemp.lastUpdate < 1000L) {
                    return;
                }
                adapterTemp.lastUpdate = SystemClock.elapsedRealtime();
                adapterTemp.prefs.playClick();
                // With no Play product details there is nothing to buy: the failure is logged with
                // a null exception and an error alert is shown.
                if (adapterTemp.purchases.size() == 0) {
                    ServerRequests.sendExceptionLog(adapterTemp.activity, " ThemeItemAdapter", "onclick-ThemeStore", null);
                    DialogUtils.showAlertDialog(adapterTemp.activity.getString(R.string.error), adapterTemp.activity.getString(R.string.google_err), "OK", "");
                    return;
                } else {
                    // Builds a one-product flow from the purchases entry for the theme's
                    // themecode.
                    List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList2 = Arrays.asList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(adapterTemp.purchases.get(adapterTemp.themes.get(position).getThemecode())).build());
                    BillingFlowParams billingFlowParams2 = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList2).build();
                    BillingResult result = DashBoard.billingClient.launchBillingFlow(adapterTemp.activity, billingFlowParams2);
                    // A non-OK launch code (anything but 0) shows the error alert and saves
                    // nothing.
                    if (result.getResponseCode() != 0) {
                        DialogUtils.showAlertDialog(adapterTemp.activity.getString(R.string.error), adapterTemp.activity.getString(R.string.google_err), adapterTemp.activity.getString(R.string.btn_ok), "");
                    } else {
                        // The pack id and theme are stored as pending only after the flow launches
                        // successfully.
                        PreferenceManager.setPendingPackId(adapterTemp.themes.get(position).getBuytheme().getPackid());
                        PreferenceManager.setPendingTheme(adapterTemp.themes.get(position));
                    }
                    return;
                }
            }
        }
    }

    /**
     * i is the theme's index in the adapter's themes list, and kind picks the behaviour in
     * onClick.
     */
    public ThemeItemClickListener(ThemeItemAdapter adapterTemp, int i, int kind) {

        this.kind = kind;
        this.adapter = adapterTemp;
        this.position = i;
    }
}
