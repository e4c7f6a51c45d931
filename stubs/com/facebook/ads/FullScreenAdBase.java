/*
 * Part of the Facebook Audience Network stand-in (audience-network-sdk, not on Maven Central): what InterstitialAd and
 * RewardedVideoAd share. Loading needs no network: any placement id loads (an empty one fails); show() puts up the
 * stand-in full-screen ad (FullScreenPresenter) and hands its shown / completed / closed to the ad's own listener
 * calls. A loaded ad shows once; load it again after.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

abstract class FullScreenAdBase<L extends AdListener> implements Ad {
    private final Context context;
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    L listener;
    private boolean loaded;
    private boolean destroyed;

    FullScreenAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    abstract void shown();

    abstract void completed();

    abstract void closed();

    @Override
    public String getPlacementId() {
        return placementId;
    }

    void load(L listener) {
        this.listener = listener;
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                loaded = false;
                if (listener != null) {
                    listener.onError(this, new AdError(AdError.INTERNAL_ERROR_CODE, "Placement ID is empty"));
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            if (listener != null) {
                listener.onError(this, new AdError(AdError.SHOW_CALLED_BEFORE_LOAD_ERROR_CODE,
                        "show() called before load success"));
            }
            return false;
        }
        loaded = false;
        FullScreenPresenter.show(context, new FullScreenPresenter.Listener() {
            @Override
            public void onShown() {
                shown();
            }

            @Override
            public void onCompleted() {
                completed();
            }

            @Override
            public void onClosed() {
                closed();
            }
        });
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
