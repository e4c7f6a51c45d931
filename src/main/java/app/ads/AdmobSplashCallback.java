/*
 * Ends the splash phase for an AdMob splash ad: whether the ad is dismissed or fails to show, it
 * hands control to AppState.defaultMode and clears isVip, which stays true only while the ad is
 * visible.
 */
package app.ads;

import app.ui.listeners.MultiTaskCallback;
import app.util.AppState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobSplashCallback extends FullScreenContentCallback {

    public AdmobSplashCallback(InterstitialAdLoadCallback callback) {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        ((MultiTaskCallback) AppState.defaultMode).onClose();
        AppState.isVip = false;
    }

    public void onAdShowedFullScreenContent() {
        AdmobInterstitialLoader.splashAd = null;
        AppState.isVip = true;
    }

    public void onAdDismissedFullScreenContent() {
        ((MultiTaskCallback) AppState.defaultMode).onClose();
        AppState.isVip = false;
    }
}
