/*
 * Part of the Facebook Audience Network stand-in (audience-network-sdk, not on Maven Central): what an interstitial
 * or rewarded video shows. Without an ad network the ad is a plain full-screen dialog, "Advertisement" and a close
 * button, over the Activity the ad was made with (with another Context there is nothing to draw on, and the ad just
 * runs its time). It runs for DURATION_MS, then it is complete and closes itself; a tap on close ends it sooner,
 * incomplete.
 */
package com.facebook.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

final class FullScreenPresenter {
    static final long DURATION_MS = 5000L;

    interface Listener {
        void onShown();

        void onCompleted();

        void onClosed();
    }

    private FullScreenPresenter() {
    }

    static void show(Context context, Listener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            listener.onShown();
            handler.postDelayed(() -> {
                listener.onCompleted();
                listener.onClosed();
            }, DURATION_MS);
            return;
        }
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
    }
}
