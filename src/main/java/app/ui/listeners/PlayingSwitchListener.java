/*
 * Reacts to the settings switches in the game screen, with kind set per switch. Kind 0 shows a
 * loader and sends the sound setting to the server, and kind 1 saves the vibrate setting locally.
 * Any other kind only plays the click sound.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.callalin.Activity.Playing;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import app.socket.ServerRequests;

public final class PlayingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Playing playing;

    public PlayingSwitchListener(Playing playing, int kind) {
        this.kind = kind;
        this.playing = playing;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                Playing playing = this.playing;
                playing.gameController.playClickSound();
                playing.gameSession.showLoader();
                playing.gameSession.setLoaderText(playing.getString(R.string.loader_msg));
                ServerRequests.sendSetUserFlag("_sound", isChecked);
                return;
            case 1:
                this.playing.gameController.playClickSound();
                // commit writes synchronously, so the Vibrate value is stored before this handler
                // returns.
                PreferenceManager.editor.putBoolean("Vibrate", isChecked).commit();
                return;
            default:
                this.playing.gameController.playClickSound();
                return;
        }
    }
}
