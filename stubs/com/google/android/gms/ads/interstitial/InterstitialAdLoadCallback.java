/* Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (play-services-ads, not on Maven Central). */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
