/*
 * Loads and shows AdMob full-screen ads through static state shared with the callback classes and
 * the Facebook loader. Constructing it stores the activity and context that later loads and shows
 * use, then starts either a splash load or an interstitial load. Interstitial loads walk
 * AppState.names, trying the next ad unit after each failure. The show methods either display a
 * loaded ad or, when ads are off, AppState.isReady is set or nothing is loaded, run the close
 * callback at once so callers can continue.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import app.ui.listeners.MultiTaskCallback;
import app.util.AppState;

import com.callalin.Utils.PreferenceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobInterstitialLoader {
    public static Activity activity = null;
    public static Context appContext = null;
    public static InterstitialAd interstitialAd = null;
    public static AdCloseListener closeListener = null;
    public static InterstitialAd splashAd = null;
    public static boolean showAdOnClose = true;

    public AdmobInterstitialLoader(Activity activity2, Context context, boolean z) {
        appContext = context;
        activity = activity2;
        if (z) {
            loadSplashAd();
        } else {
            loadInterstitial(1, (String) AppState.names.get(0));
        }
    }

    public static void loadSplashAd() {
        // Skips loading only when ads are off or AppState.isReady is set and the timer flag is
        // clear; with isTimerEnabled true the splash ad loads even if ads are disabled.
        if ((!PreferenceManager.isAdsEnabled() || AppState.isReady) && !AppState.isTimerEnabled) {
            return;
        }
        try {
            AdRequest build = new AdRequest.Builder().build();
            InterstitialAd.load(appContext, PreferenceManager.preferences.getString("Google_Splash", ""), build, new InterstitialAdLoadCallback() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdmobInterstitialLoader.splashAd = null;
                    loadAdError.toString();
                }

                public void onAdLoaded(InterstitialAd interstitialAd) {
                    AdmobInterstitialLoader.splashAd = interstitialAd;
                    AdmobInterstitialLoader.splashAd.setFullScreenContentCallback(new AdmobSplashCallback(this));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadInterstitial(int i, String str) {
        if (PreferenceManager.isAdsEnabled() && !AppState.isReady) {
            try {
                AdRequest build = new AdRequest.Builder().build();
                final int i2 = i;
                final String str2 = str;
                InterstitialAd.load(appContext, str2, build, new InterstitialAdLoadCallback() {
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        AdmobInterstitialLoader.interstitialAd = null;
                        // fall back to the next ad unit in the list
                        if (i2 < AppState.names.size()) {
                            // i2 is one past the index just tried: starting at (1, names[0]), a
                            // failure loads names[1] with i2 = 2, and with three names the chain
                            // stops after names[2] fails because 3 < 3 is false.
                            AdmobInterstitialLoader.loadInterstitial(i2 + 1, AppState.names.get(i2));
                        }
                    }

                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        AdmobInterstitialLoader.interstitialAd = interstitialAd;
                        AdmobInterstitialLoader.interstitialAd.setFullScreenContentCallback(new AdmobDismissCallback(this));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showSplashAd() {
        PreferenceManager.isAdsEnabled();
        // The splash only shows when ads are enabled, isReady is clear, isTimerEnabled is set and
        // a splash ad finished loading; every other case hands control straight to
        // AppState.defaultMode.
        if (!PreferenceManager.isAdsEnabled() || AppState.isReady || !AppState.isTimerEnabled) {
            ((MultiTaskCallback) AppState.defaultMode).onClose();
        } else if (splashAd != null) {
            splashAd.show(activity);
            AppState.isVip = true;
        } else {
            ((MultiTaskCallback) AppState.defaultMode).onClose();
        }
    }

    public static void showInterstitial(boolean z, AdCloseListener adCloseListener) {
        PreferenceManager.isAdsEnabled();
        boolean vip = AppState.isVip;
        boolean ready = AppState.isReady;
        if (!PreferenceManager.isAdsEnabled() || AppState.isReady) {
            adCloseListener.onClose();
            return;
        }
        // Stored statically so AdmobDismissCallback can reach them when the ad closes or fails to
        // show.
        closeListener = adCloseListener;
        showAdOnClose = z;
        // isVip set means an ad is already on screen, so a second one is not stacked; the listener
        // runs now and a reload starts if requested.
        if (interstitialAd == null || AppState.isVip) {
            closeListener.onClose();
            if (z) {
                loadInterstitial(1, (String) AppState.names.get(0));
            }
        } else {
            interstitialAd.show(activity);
        }
    }
}
