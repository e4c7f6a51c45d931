/*
 * Part of the Google Mobile Ads stand-in (play-services-ads, not on Maven Central): what an interstitial or rewarded
 * ad shows. Without an ad network the ad is a plain full-screen dialog over the Activity, "Advertisement" and a close
 * button. It runs for DURATION_MS, then it is complete (a rewarded ad earns its reward) and closes itself; a tap on
 * close ends it sooner, incomplete.
 */
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FullScreenAd {
    public static final long DURATION_MS = 5000L;

    public interface Listener {
        void onShown();

        void onCompleted();

        void onClosed();
    }

    private FullScreenAd() {
    }

    /** Shows the ad over the activity; false if the activity cannot show it (finishing or gone). */
    public static boolean show(Activity activity, Listener listener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        TextView label = new TextView(activity);
        label.setText("Advertisement");
        label.setTextColor(Color.WHITE);
        root.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 32, 32, 32);
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setCancelable(true);

        Runnable complete = () -> {
            if (dialog.isShowing()) {
                listener.onCompleted();
                dialog.dismiss();
            }
        };
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(complete);
            listener.onClosed();
        });
        dialog.show();
        listener.onShown();
        handler.postDelayed(complete, DURATION_MS);
        return true;
    }
}
