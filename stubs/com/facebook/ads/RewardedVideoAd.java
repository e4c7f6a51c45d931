/*
 * Stand-in for Facebook Audience Network's RewardedVideoAd (audience-network-sdk, not on Maven Central): loads and
 * shows as FullScreenAdBase says, and reports impression, then, watched to the end, completed; then closed.
 */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAdBase<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    /**
     * Only the listener is read from the config; the library's load config can also carry settings
     * such as a bid or reward data, for which this builder has no setters.
     */
    public void loadAd(RewardedVideoLoadAdConfig config) {
        load(config.listener);
    }

    @Override
    void shown() {
        if (listener != null) {
            listener.onLoggingImpression(this);
        }
    }

    @Override
    void completed() {
        if (listener != null) {
            listener.onRewardedVideoCompleted();
        }
    }

    @Override
    void closed() {
        if (listener != null) {
            listener.onRewardedVideoClosed();
        }
    }

    public static final class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        RewardedVideoAdLoadConfigBuilder() {
        }

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }
}
