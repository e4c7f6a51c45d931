/*
 * Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads, not on Maven Central). Loading needs no network:
 * any ad unit id loads (an empty one fails, as an invalid request); show() puts up the stand-in full-screen ad
 * (internal.FullScreenAd) and reports shown and dismissed to the FullScreenContentCallback. An ad shows once.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.FullScreenAd;

/**
 * The SDK's InterstitialAd also has getResponseInfo, setOnPaidEventListener and setImmersiveMode.
 * This stub offers only the three members below.
 */
public abstract class InterstitialAd {
    private static final String DOMAIN = "com.google.android.gms.ads";

    /**
     * The context and the AdRequest are ignored and nothing is fetched. Any non-empty id loads on
     * the next main-loop turn, while the SDK sends a network request that can fail with no fill or
     * network errors.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid request: the ad unit ID is missing.", DOMAIN));
            } else {
                loadCallback.onAdLoaded(new Loaded(adUnitId));
            }
        });
    }

    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    private static final class Loaded extends InterstitialAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;
        private boolean shown;

        Loaded(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                }
                return;
            }
            boolean showing = FullScreenAd.show(activity, new FullScreenAd.Listener() {
                @Override
                public void onShown() {
                    if (callback != null) {
                        callback.onAdShowedFullScreenContent();
                    }
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onClosed() {
                    if (callback != null) {
                        callback.onAdDismissedFullScreenContent();
                    }
                }
            });
            if (showing) {
                shown = true;
            } else if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(
                        new AdError(3, "The ad can not be shown when app is not in foreground.", DOMAIN));
            }
        }
    }
}
