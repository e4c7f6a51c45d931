/*
 * Runs when an ad closes during play. It sends the stored time through the activity's
 * sendTimeUpdate and then finishes the activity. Of the constructor's arguments, only the activity
 * and the time are kept.
 */
package app.ui.listeners;

import android.os.Handler;

import app.ads.AdCloseListener;

import com.callalin.Activity.Playing;

import org.json.JSONObject;

public final class PlayingCloseListener implements AdCloseListener {
    public final Playing activity;
    public final long time;

    public PlayingCloseListener(final Playing activity, final String firstText, final String secondText, final long time,
                                final JSONObject jsonObject, final int number) {
        this.activity = activity;
        this.time = time;
    }

    @Override
    public final void onClose() {
        final Playing instance = activity;
        long value = time;
        final Handler gameHandler = Playing.gameHandler;
        // Sent before finish, while the activity is still running.
        instance.sendTimeUpdate(value);
        activity.finish();
    }
}
