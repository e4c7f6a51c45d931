/*
 * Tracks the show lifecycle of an AdMob interstitial: AppState.isVip is true only while the ad is
 * on screen, and a close or failed show runs the listener that showInterstitial stored, then
 * reloads from the first ad unit when showAdOnClose is set.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.util.AppState;

public class AdmobDismissCallback extends FullScreenContentCallback {

    public AdmobDismissCallback(InterstitialAdLoadCallback callback) {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppState.isVip = false;
        AdmobInterstitialLoader.closeListener.onClose();
        if (AdmobInterstitialLoader.showAdOnClose) {
            AdmobInterstitialLoader.loadInterstitial(1, (String) AppState.names.get(0));
        }
    }

    public void onAdShowedFullScreenContent() {
        // Cleared because a shown AdMob interstitial cannot be shown again.
        AdmobInterstitialLoader.interstitialAd = null;
        AppState.isVip = true;
    }

    public void onAdDismissedFullScreenContent() {
        AppState.isVip = false;
        AdmobInterstitialLoader.closeListener.onClose();
        if (AdmobInterstitialLoader.showAdOnClose) {
            AdmobInterstitialLoader.loadInterstitial(1, (String) AppState.names.get(0));
        }
    }
}
