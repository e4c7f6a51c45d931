/*
 * Counts down a span, rewriting the held view's timer text as hours:minutes:seconds each tick,
 * then sends an event-flag request when time runs out.
 */
package app.ui.list;

import android.os.CountDownTimer;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import com.callalin.Activity.EmojiSoundFeature;

public class LeftTimeTimer extends CountDownTimer {

    public final EmojiSoundAdapter.EmojiViewHolder timerViewHolder;
    public final EmojiSoundAdapter emojiSoundAdapter;

    public LeftTimeTimer(EmojiSoundAdapter emojiSoundAdapter, long millisInFuture,
                         long countDownInterval, EmojiSoundAdapter.EmojiViewHolder viewHolder) {
        super(millisInFuture, countDownInterval);
        this.emojiSoundAdapter = emojiSoundAdapter;
        timerViewHolder = viewHolder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3725000 ms gives 3725 s, shown as 01:02:05 (3725/3600=1 hour, 62%60=2 minutes,
        // 5 seconds); hours are not wrapped.
        long totalSeconds = millisUntilFinished / 1000L;
        long seconds = totalSeconds % 60L;
        String minutes = emojiSoundAdapter.formatTwoDigits(totalSeconds / 60L % 60L);
        timerViewHolder.timerText.setText(emojiSoundAdapter.formatTwoDigits(totalSeconds / 3600L) + ":" + minutes + ":"
                + emojiSoundAdapter.formatTwoDigits(seconds));
    }

    @Override
    public void onFinish() {
        // Flag 0 wins when the feature instance exists; flag 1 only when the emoji dialog is
        // showing; otherwise nothing is sent.
        if (EmojiSoundFeature.instance != null) {
            ServerRequests.sendGetEventFlag(0);
        } else if (DialogUtils.emojiDialog != null && DialogUtils.emojiDialog.isShowing()) {
            ServerRequests.sendGetEventFlag(1);
        }
    }
}
