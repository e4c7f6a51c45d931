/*
 * Plays a raw audio resource on a loop as background music from a started service: the player is
 * built in onCreate, started on each start request, and stopped and released in onDestroy.
 */
package com.callalin.EventSoundService;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.callalin.R;

public class GameEventBackgroundMusic extends Service {

    public MediaPlayer mediaPlayer;
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so playback runs only through start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = MediaPlayer.create(this, R.raw.champion_league);
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(100, 100);
    }

    @Override
    public void onDestroy() {
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    @Override
    public int onStartCommand(Intent intent, int fl, int startId) {
        mediaPlayer.start();

        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }
}
