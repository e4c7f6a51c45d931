package app.ui.list;

import android.os.CountDownTimer;

import app.socket.BoosterDialog;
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
        long totalSeconds = millisUntilFinished / 1000L;
        long seconds = totalSeconds % 60L;
        String minutes = emojiSoundAdapter.twoDigits(totalSeconds / 60L % 60L);
        timerViewHolder.timerText.setText(emojiSoundAdapter.twoDigits(totalSeconds / 3600L) + ":" + minutes + ":"
                + emojiSoundAdapter.twoDigits(seconds));
    }

    @Override
    public void onFinish() {
        if (EmojiSoundFeature.instance != null) {
            ServerRequests.sendGetEventFlag(0);
        } else if (BoosterDialog.emojiDialog != null && BoosterDialog.emojiDialog.isShowing()) {
            ServerRequests.sendGetEventFlag(1);
        }
    }
}
