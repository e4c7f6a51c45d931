/*
 * Shows the emoji and sound packs from a JSON reply in the starting intent as a horizontal list,
 * with the player's notes count above it. onCreate sets the static handler and instance, then
 * parseResponse hands the reply's data array to EmojiSoundAdapter. showAlert raises one popup with
 * a single button at a time. The notes count is refreshed on create and on every resume. finish
 * clears the static references and, as onCreate also does, sends message 1042 to the dashboard's
 * handler.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.list.EmojiSoundAdapter;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.SystemUiListenerHelper;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The emoji and sound packs (the GEF reply, extra "data"): each pack unlocks for a time, with notes (SEF) or by
 * watching a video; an unlocked pack shows its time left (LeftTimeTimer asks GEF again when it runs out).
 */
public class EmojiSoundFeature extends Activity implements View.OnClickListener {

    /**
     * Static; it is published to AppState while the screen is shown and set to null in finish.
     */
    public static Handler uiHandler;
    /** the open screen, null when none is */
    public static EmojiSoundFeature instance;
    public static long lastClickTime;

    public LoadingDialog loadingDialog;
    public SoundManager soundManager;
    public Dialog alertDialog;
    public RecyclerView packList;
    public TextView notesText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_sound);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        soundManager = SoundManager.getInstance(this);
        loadingDialog = new LoadingDialog(this);
        uiHandler = new Handler(new ActivityMessageHandler(this));
        // Set here and cleared in finish, so a non-null instance means a screen that has been
        // created and has not finished.
        instance = this;
        // The dashboard's handler, if it exists, gets message 1042 both when this screen opens and
        // when it finishes.
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }

        ((TextView) findViewById(R.id.emoji_feature_title)).setTypeface(FontHolder.boldTypeface);
        findViewById(R.id.emoji_feature_close).setOnClickListener(this);
        notesText = findViewById(R.id.emoji_feature_notes);
        notesText.setTypeface(FontHolder.boldTypeface);
        packList = findViewById(R.id.emoji_feature_list);
        // The packs scroll sideways in a single row.
        packList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        parseResponse(getIntent().getStringExtra("data"));

        getWindow().getDecorView().setSystemUiVisibility(5894);
        SystemUiListenerHelper.setSystemUiListener(getWindow().getDecorView(), 4);
    }

    /** The GEF reply: data is the list of packs {level, lefttime, gf [{minutes, notes, isvideo}]}. */
    public void parseResponse(String response) {
        // The notes count is set before the null check, so it shows even when the intent carries
        // no reply.
        notesText.setText(PreferenceManager.formatCount(PreferenceManager.getNotes()));
        if (response == null) {
            return;
        }
        try {
            // The reply's data array goes to the adapter whole. A reply without that array throws,
            // is logged, and leaves the list with no adapter, so nothing shows.
            JSONArray packs = new JSONObject(response).getJSONArray("data");
            packList.setAdapter(new EmojiSoundAdapter(this, packs, false));
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>>EmojisSound ", "parseResponse", e);
            e.printStackTrace();
        }
    }

    public void showAlert(String title, String message, String button) {
        // Only one alert shows at a time: a call made while one is showing is dropped, not queued.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new Dialog(this, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        // The back key does not close the popup; the yes button's listener or finish does.
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView titleText = alertDialog.findViewById(R.id.alert_title);
        titleText.setTypeface(FontHolder.boldTypeface);
        titleText.setText(title);
        TextView messageText = alertDialog.findViewById(R.id.alert_message);
        messageText.setTypeface(FontHolder.boldTypeface);
        messageText.setText(message);
        // Only the yes button stays visible; the no and close buttons are hidden.
        alertDialog.findViewById(R.id.alert_no).setVisibility(View.GONE);
        alertDialog.findViewById(R.id.alert_close).setVisibility(View.GONE);
        TextView yes = alertDialog.findViewById(R.id.alert_yes);
        yes.setTypeface(FontHolder.boldTypeface);
        yes.setText(button);
        yes.setOnClickListener(new ActionClickListener(this));
        alertDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled here, and the click sound plays only for it.
        if (view.getId() == R.id.emoji_feature_close) {
            soundManager.playClickSound();
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppState.uiHandler = uiHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = true;
        // Refreshed on every resume, so notes that changed on another screen show on return.
        notesText.setText(PreferenceManager.formatCount(PreferenceManager.getNotes()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // As in onResume, the shared references keep pointing at this screen; only the foreground
        // flag changes.
        AppState.uiHandler = uiHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }

    @Override
    public void finish() {
        // The dialogs are closed and the statics cleared after super.finish, and the exit
        // transition is set last.
        super.finish();
        loadingDialog.dismiss();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        uiHandler = null;
        // Cleared together with uiHandler, so code that checks instance sees the screen as gone.
        instance = null;
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        overridePendingTransition(0, R.anim.transition_out);
    }
}
