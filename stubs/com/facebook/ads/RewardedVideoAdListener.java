/* Stand-in for Facebook Audience Network's RewardedVideoAdListener (audience-network-sdk, not on Maven Central). */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
