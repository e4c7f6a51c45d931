/*
 * Loads and shows Facebook interstitials held in two static ad objects created by the constructor,
 * and falls back to AdMob when they are not available. loadSplashAd fills interstitialAd while
 * loadInterstitial fills splashAd, so the constructor's flag picks which of the two starts
 * loading. Listeners keep AppState.isVip true while an ad is displayed, and shared static fields
 * carry the close listener and reload flag from showInterstitial to the dismiss handler.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

import app.ui.listeners.MultiTaskCallback;
import app.util.AppState;

import com.callalin.Activity.DashBoard;
import com.callalin.Utils.PreferenceManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialLoader {
    public static Context appContext = null;
    public static InterstitialAd interstitialAd = null;
    public static AdCloseListener closeListener = null;
    public static InterstitialAd splashAd = null;
    public static boolean showOnClose = true;

    public FacebookInterstitialLoader(Context context, boolean z) {
        appContext = context;
        PreferenceManager.preferences.getString("Facebook_Splash", "");
        // The regular ad takes its placement id from AppState.userEmail; the splash ad reads it
        // from the Facebook_Splash preference.
        interstitialAd = new InterstitialAd(context, AppState.userEmail);
        splashAd = new InterstitialAd(context, PreferenceManager.preferences.getString("Facebook_Splash", ""));
        if (z) {
            loadInterstitial();
        } else {
            loadSplashAd();
        }
    }

    public static void loadSplashAd() {
        if (PreferenceManager.isAdsEnabled() && !AppState.isReady) {
            InterstitialAdListener interstitialListener = new InterstitialAdListener() {
                public void onAdLoaded(Ad ad) {
                }

                public void onAdClicked(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }

                public void onInterstitialDismissed(Ad ad) {
                    AppState.isVip = false;
                    // closeListener was stored by showInterstitial before the show; reloading here
                    // keeps a fresh regular ad ready when showOnClose was requested.
                    FacebookInterstitialLoader.closeListener.onClose();
                    if (FacebookInterstitialLoader.showOnClose) {
                        FacebookInterstitialLoader.loadSplashAd();
                    }
                }

                public void onError(Ad ad, AdError adError) {
                    adError.getErrorMessage();
                    adError.getErrorCode();
                    // fall back to AdMob when no AdMob interstitial is loaded yet
                    if (AppState.gameType == 0 && AdmobInterstitialLoader.interstitialAd == null) {
                        // Passing false makes the AdMob loader start its interstitial chain from
                        // AppState.names.get(0), using the dashboard's current activity.
                        new AdmobInterstitialLoader(DashBoard.currentActivity, FacebookInterstitialLoader.appContext, false);
                        Handler handler = DashBoard.uiHandler;
                    }
                }

                public void onInterstitialDisplayed(Ad ad) {
                    AppState.isVip = true;
                    // Counts displayed full-screen ads in preferences; commit writes synchronously
                    // and returns once the new count is stored.
                    long j = PreferenceManager.preferences.getLong("FullAds_Count", 0) + 1;
                    PreferenceManager.editor.putLong("FullAds_Count", j).commit();
                }
            };
            InterstitialAd interstitialAd2 = interstitialAd;
            interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(interstitialListener).build());
        }
    }

    public static void loadInterstitial() {
        // Same guard as the AdMob splash load: a set isTimerEnabled forces loading even when ads
        // are disabled or isReady is set.
        if ((!PreferenceManager.isAdsEnabled() || AppState.isReady) && !AppState.isTimerEnabled) {
            return;
        }
        InterstitialAdListener splashListener = new InterstitialAdListener() {
            public void onAdClicked(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onInterstitialDisplayed(Ad ad) {
                AppState.isVip = true;
            }

            public void onInterstitialDismissed(Ad ad) {
                ((MultiTaskCallback) AppState.defaultMode).onClose();
                AppState.isVip = false;
            }

            public void onError(Ad ad, AdError adError) {
                adError.getErrorMessage();
                adError.getErrorCode();
                AppState.isVip = false;
            }
        };
        InterstitialAd interstitialAd2 = splashAd;
        interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(splashListener).build());
    }

    public static void showSplashAd() {
        PreferenceManager.isAdsEnabled();
        // Needs ads enabled, isReady clear, isTimerEnabled set and a fully loaded splash;
        // otherwise the splash phase ends at once.
        if (!PreferenceManager.isAdsEnabled() || AppState.isReady || !AppState.isTimerEnabled) {
            ((MultiTaskCallback) AppState.defaultMode).onClose();
        } else if (splashAd != null && splashAd.isAdLoaded()) {
            splashAd.show();
            AppState.isVip = true;
        } else {
            ((MultiTaskCallback) AppState.defaultMode).onClose();
        }
    }

    public static void showInterstitial(boolean z, AdCloseListener adCloseListener, boolean z2) {
        PreferenceManager.isAdsEnabled();
        if (!PreferenceManager.isAdsEnabled() || AppState.isReady) {
            adCloseListener.onClose();
            return;
        }
        closeListener = adCloseListener;
        showOnClose = z;
        // With no loaded Facebook ad, z2 true delegates the whole request to AdMob with the same
        // listener and reload flag; otherwise the listener runs now and a reload starts if z is
        // true.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            if (z2) {
                AdmobInterstitialLoader.showInterstitial(z, adCloseListener);
                return;
            }
            closeListener.onClose();
            if (z) {
                loadSplashAd();
            }
        } else {
            interstitialAd.show();
        }
    }
}
