package app.ui.list;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import app.socket.BoosterDialog;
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
import com.google.firebase.crashlytics.internal.model.ImmutableList;

public final class ThemeItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ThemeAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ThemeAdapter adapterTemp = this.adapter;
                int position = this.position;

                // ignore clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - adapterTemp.lastUpdate < 1000L) {
                    return;
                }
                adapterTemp.lastUpdate = SystemClock.elapsedRealtime();
                adapterTemp.prefs.playClick();
                AppState.themeModel = adapterTemp.themes.get(position);
                Animation anim = AnimationUtils.loadAnimation(adapterTemp.activity, R.anim.popup_in);
                if (ThemeStore.handler != null && ThemeStore.previewThemeFrame != null) {
                    ThemeStore.previewThemeFrame.startAnimation(anim);
                    ThemeStore.previewThemeFrame.setVisibility(View.VISIBLE);
                    ThemeStore.previewThemeName.setText(adapterTemp.themes.get(position).getName());
                    Glide.with(adapterTemp.activity).load(AppState.resolveUrl(adapterTemp.themes.get(position).getBigimg())).placeholder(R.drawable.theme_big_placeholder).into(ThemeStore.previewThemeImage);
                    ThemeStore.previewThemeBuyLayout.setVisibility(adapterTemp.themes.get(position).getIspurchase() == 1 ? View.INVISIBLE : (AppState.streakCount == 0 && Playing.gameHandler == null) ? View.GONE : View.VISIBLE);
                    ThemeStore.themeFreeLayout.setVisibility((AppState.streakCount == 0 && Playing.gameHandler == null) ? View.VISIBLE : View.GONE);
                    ThemeStore.previewThemeBuyButton.setVisibility((adapterTemp.themes.get(position).getNotes() == 0 && adapterTemp.themes.get(position).getGems() == 0) ? View.GONE : View.VISIBLE);
                    ThemeStore.previewNoteImage.setBackgroundResource((adapterTemp.themes.get(position).getNotes() == 0) ? R.drawable.ic_gems : R.drawable.ic_rs);
                    ThemeStore.previewPayNote.setText(((adapterTemp.themes.get(position).getNotes() != 0) ? adapterTemp.themes.get(position).getNotes() : adapterTemp.themes.get(position).getGems()) + "");
                    ThemeStore.previewUseText.setText("(For " + adapterTemp.themes.get(position).getDay() + " Days)");
                    ThemeStore.previewPriceTheme.setText((adapterTemp.purchases.size() == 0) ? adapterTemp.themes.get(position).getBuytheme().getPrice() : adapterTemp.purchases.get(adapterTemp.themes.get(position).getThemecode()).getOneTimePurchaseOfferDetails().getFormattedPrice());
                    LinearLayout.LayoutParams paramsnote = (LinearLayout.LayoutParams) ThemeStore.previewNoteImage.getLayoutParams();
                    paramsnote.width = adapterTemp.scale(
                            adapterTemp.themes.get(position).getNotes() == 0 ? 40 : 48
                    );
                    paramsnote.height = adapterTemp.scale(35);

                } else {
                    BoosterDialog.bottomPanel.startAnimation(anim);
                    BoosterDialog.bottomPanel.setVisibility(View.VISIBLE);
                    BoosterDialog.previewThemeName.setText(adapterTemp.themes.get(position).getName());
                    Glide.with(adapterTemp.activity).load(AppState.resolveUrl(adapterTemp.themes.get(position).getBigimg())).placeholder(R.drawable.theme_big_placeholder).into(BoosterDialog.avatarView);
                    BoosterDialog.bottomLayout.setVisibility((adapterTemp.themes.get(position).getIspurchase() == 1) ? View.INVISIBLE : (AppState.streakCount == 0 && Playing.gameHandler == null) ? View.GONE : View.VISIBLE);
                    BoosterDialog.centerPanel.setVisibility((AppState.streakCount == 0 && Playing.gameHandler == null) ? View.VISIBLE : View.GONE);
                    BoosterDialog.previewBuyButton.setVisibility((adapterTemp.themes.get(position).getNotes() == 0 && adapterTemp.themes.get(position).getGems() == 0) ? View.GONE : View.VISIBLE);
                    BoosterDialog.iconView.setBackgroundResource((adapterTemp.themes.get(position).getNotes() == 0) ? R.drawable.ic_gems : R.drawable.ic_rs);
                    BoosterDialog.previewPayNote.setText(((adapterTemp.themes.get(position).getNotes() != 0) ? adapterTemp.themes.get(position).getNotes() : adapterTemp.themes.get(position).getGems()) + "");
                    BoosterDialog.messageText.setText("(For " + adapterTemp.themes.get(position).getDay() + " Days)");
                    BoosterDialog.previewPriceText.setText((adapterTemp.purchases.size() == 0) ? adapterTemp.themes.get(position).getBuytheme().getPrice() : adapterTemp.purchases.get(adapterTemp.themes.get(position).getThemecode()).getOneTimePurchaseOfferDetails().getFormattedPrice());
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) BoosterDialog.iconView.getLayoutParams();
                    params.width = adapterTemp.scale(
                            adapterTemp.themes.get(position).getNotes() == 0 ? 40 : 48
                    );
                    params.height = adapterTemp.scale(35);

                }
                return;
            }
            case 1: {
                ThemeAdapter adapterTemp = this.adapter;
                int position = this.position;

                if (SystemClock.elapsedRealtime() - adapterTemp.lastUpdate < 1000L) {
                    return;
                }
                adapterTemp.lastUpdate = SystemClock.elapsedRealtime();
                adapterTemp.prefs.playClick();
                if (PreferenceManager.getNotes() < adapterTemp.themes.get(position).getNotes()) {
                    Activity activity = adapterTemp.activity;
                    BoosterDialog.showPopup(activity, activity, "Not Enough Notes", "Would You Like To Add More Notes?", 2);
                } else if (PreferenceManager.getGems() < adapterTemp.themes.get(position).getGems()) {
                    Activity activity2 = adapterTemp.activity;
                    BoosterDialog.showPopup(activity2, activity2, "Not Enough Gems", "Would You Like To Add More Gems?", 1);
                } else {
                    ZipDownloader.start(AppState.resolveUrl(adapterTemp.themes.get(position).getZipurl()), adapterTemp.themes.get(position).getName(), "themedata/", adapterTemp.themes.get(position), -1, adapterTemp.activity);
                }
                return;
            }
            case 2: {
                ThemeAdapter adapterTemp = this.adapter;
                int position = this.position;

                if (SystemClock.elapsedRealtime() - adapterTemp.lastUpdate < 1000L) {
                    return;
                }
                adapterTemp.lastUpdate = SystemClock.elapsedRealtime();
                adapterTemp.prefs.playClick();
                AppState.themeModel = adapterTemp.themes.get(position);
                if (AppState.uiHandler != null) {
                    AppState.uiHandler.sendEmptyMessage(1069);
                }
                AppState.isLoadingShown = true;
                AppState.resetGameFlags();
                return;
            }
            case 3: {
                ThemeAdapter adapterTemp = this.adapter;
                int position = this.position;

                if (SystemClock.elapsedRealtime() - adapterTemp.lastUpdate < 1000L) {
                    return;
                }
                adapterTemp.lastUpdate = SystemClock.elapsedRealtime();
                adapterTemp.prefs.playClick();
                ZipDownloader.start(AppState.resolveUrl(adapterTemp.themes.get(position).getZipurl()), adapterTemp.themes.get(position).getName(), "themedata/", adapterTemp.themes.get(position), -1, adapterTemp.activity);
                return;
            }
            default: {
                ThemeAdapter adapterTemp = this.adapter;
                int position = this.position;

                if (SystemClock.elapsedRealtime() - adapterTemp.lastUpdate < 1000L) {
                    return;
                }
                adapterTemp.lastUpdate = SystemClock.elapsedRealtime();
                adapterTemp.prefs.playClick();
                if (adapterTemp.purchases.size() == 0) {
                    ServerRequests.sendExceptionLog(adapterTemp.activity, " ThemeItemAdapter", "onclick-ThemeStore", null);
                    BoosterDialog.showAlertDialog(adapterTemp.activity.getString(R.string.error), adapterTemp.activity.getString(R.string.google_err), "OK", "");
                    return;
                } else {
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList2 = ImmutableList.from(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(adapterTemp.purchases.get(adapterTemp.themes.get(position).getThemecode())).build());
                    BillingFlowParams billingFlowParams2 = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList2).build();
                    BillingResult result = DashBoard.billingClient.launchBillingFlow(adapterTemp.activity, billingFlowParams2);
                    if (result.getResponseCode() != 0) {
                        BoosterDialog.showAlertDialog(adapterTemp.activity.getString(R.string.error), adapterTemp.activity.getString(R.string.google_err), adapterTemp.activity.getString(R.string.btn_ok), "");
                    } else {
                        PreferenceManager.setPendingPackId(adapterTemp.themes.get(position).getBuytheme().getPackid());
                        PreferenceManager.setPendingTheme(adapterTemp.themes.get(position));
                    }
                    return;
                }
            }
        }
    }

    public ThemeItemClickListener(ThemeAdapter adapterTemp, int i, int kind) {

        this.kind = kind;
        this.adapter = adapterTemp;
        this.position = i;
    }
}
