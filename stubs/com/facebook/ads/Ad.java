/* Stand-in for Facebook Audience Network's Ad (com.facebook.android:audience-network-sdk, not on Maven Central). */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdLoaded();

    void destroy();
}
