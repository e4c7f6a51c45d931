/*
 * Drives the GoldStore offer display. Ticks under one day redraw the second offer time text as
 * HH:MM:SS. Finishing removes the first Timer entry from AppState.roundList and hides the second
 * offer layout.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.util.AppState;
import com.callalin.Activity.GoldStore;

/**
 * Counts down the timed offer in the GoldStore.
 */
public class GoldStoreTimer extends CountDownTimer {
    public final GoldStore store;

    public GoldStoreTimer(GoldStore store, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.store = store;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // At 86400000 ms (24 h) or more nothing is drawn, so hours shown stay below 24; 3723000 ms
        // gives 3723 s, shown as 01:02:03.
        if (millisUntilFinished < 86400000L) {
            TextView timeText = store.offerTimeTexts[1];
            long totalSeconds = millisUntilFinished / 1000L;
            long seconds = totalSeconds % 60L;
            String minutes = GoldStore.twoDigits(totalSeconds / 60L % 60L);
            timeText.setText(new StringBuilder(GoldStore.twoDigits(totalSeconds / 3600L)).append(":").append(minutes).append(":")
                    .append(GoldStore.twoDigits(seconds)).toString());
        }
        // The static GoldStore.timerEndMillis is lowered by one on every tick, whether or not the
        // text was drawn.
        GoldStore.timerEndMillis -= 1L;
    }

    @Override
    public void onFinish() {
        // Returns after the first Timer entry; if no entry has that type, nothing is removed and
        // the layout stays visible.
        for (int i = 0; i < AppState.roundList.size(); ++i) {
            if (!AppState.roundList.get(i).getType().equals("Timer")) continue;
            AppState.roundList.remove(i);
            store.offerLayouts[1].setVisibility(View.GONE);
            return;
        }
    }
}
