/*
 * Lists the player's gold transactions from a JSON string passed in the Intent extra "data".
 * showHistory parses the "data" array with Gson into the entries field, switches the empty-state
 * text and refreshes the RecyclerView. The adapter reads entries on every call, so replacing the
 * list and notifying is enough to redraw. Message 1042 goes to DashBoard's handler both when the
 * screen is created and when it finishes. The static handler and the full-screen flags follow the
 * same lifecycle as the rules screen.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.GoldEntry;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.listeners.GoldHistoryListTask;
import app.ui.listeners.GoldHistoryMessageHandler;
import app.ui.listeners.ImmersiveModeListener3;
import app.ui.listeners.ViewInflater;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player's gold transactions, newest first: the UGH reply (extra "data") that the settings menu's Gold-History row
 * asks for.
 */
public class GoldHistory extends Activity implements View.OnClickListener {

    /**
     * Created in onCreate, published to AppState in onResume and onPause, and set to null in
     * finish.
     */
    public static Handler handler;

    public LoadingDialog loadingDialog;
    public SoundManager soundManager;
    public RecyclerView historyList;
    public TextView emptyText;
    /**
     * Starts empty, so the list shows no rows if no reply arrives. showHistory replaces this whole
     * list rather than adding to it.
     */
    public List<GoldEntry> entries = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_history);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        soundManager = SoundManager.getInstance(this);
        loadingDialog = new LoadingDialog(this);
        handler = new Handler(new GoldHistoryMessageHandler(this));
        // DashBoard is notified when this screen opens as well as when it closes.
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }

        ((TextView) findViewById(R.id.history_title)).setTypeface(FontHolder.boldTypeface);
        findViewById(R.id.history_close).setOnClickListener(this);
        emptyText = findViewById(R.id.history_empty);
        historyList = findViewById(R.id.history_list);
        historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter must be attached before showHistory runs, because showHistory calls
        // notifyDataSetChanged on historyList.getAdapter().
        historyList.setAdapter(new HistoryAdapter());
        // When the extra is absent, showHistory returns at once: the list stays empty and the
        // empty text keeps the visibility set in the layout.
        showHistory(getIntent().getStringExtra("data"));

        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener3(this, getWindow().getDecorView()));
    }

    /** The UGH reply: data is the list of entries {type, gold, time}. */
    public void showHistory(String response) {
        // Returns before the empty-state toggle, so a null reply leaves the views as they are.
        if (response == null) {
            return;
        }
        try {
            // Expects an object whose "data" key holds an array, such as
            // {"data":[{"type":…,"gold":…,"time":…}]}. GoldHistoryListTask supplies the generic
            // list type that Gson needs to build GoldEntry objects.
            String list = new JSONObject(response).getJSONArray("data").toString();
            entries = new Gson().fromJson(list, new GoldHistoryListTask(this).getType());
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>GoldHistory ", "showHistory", e);
            e.printStackTrace();
        }
        // The empty text appears only when there are zero entries; otherwise it is removed from
        // the layout.
        emptyText.setVisibility(entries.size() == 0 ? View.VISIBLE : View.GONE);
        historyList.getAdapter().notifyDataSetChanged();
    }

    /** the time of an entry: the server's epoch milliseconds as a date, any other text as it is */
    public static String formatTime(String time) {
        // A null time shows as an empty string.
        if (time == null) {
            return "";
        }
        try {
            // The text is read as epoch milliseconds and formatted in the device's default time
            // zone. The result has a two-digit day, a short English month name, a four-digit year
            // and a 12-hour time with AM/PM.
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date(Long.parseLong(time)));
        } catch (NumberFormatException e) {
            // Any text that is not a whole number, such as "pending", is shown unchanged.
            return time;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.history_close) {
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
        AppState.uiHandler = handler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppState.uiHandler = handler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }

    @Override
    public void finish() {
        super.finish();
        loadingDialog.dismiss();
        handler = null;
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        overridePendingTransition(0, R.anim.transition_out);
    }

    /** One row per entry: what it was for, the gold (+ added, - taken) and when. */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.EntryHolder> {

        @NonNull
        @Override
        public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EntryHolder(ViewInflater.inflate(parent, R.layout.item_gold_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
            GoldEntry entry = entries.get(position);
            holder.typeText.setText(entry.getType());
            // A gold value of 250 shows "+" followed by the formatted 250; a value of -100 shows
            // "-" followed by the formatted 100. Zero counts as added and gets "+".
            holder.goldText.setText((entry.getGold() >= 0 ? "+" : "-") + PreferenceManager.formatAmount(Math.abs(entry.getGold())));
            holder.timeText.setText(formatTime(entry.getTime()));
        }

        @Override
        public int getItemCount() {
            // The count is read from the current entries field, so it follows whichever list
            // showHistory last assigned.
            return entries.size();
        }

        /**
         * The row's views are looked up and given the bold font once, when the holder is created,
         * and are reused on every later bind.
         */
        public class EntryHolder extends RecyclerView.ViewHolder {
            public TextView typeText, goldText, timeText;

            public EntryHolder(View itemView) {
                super(itemView);
                typeText = itemView.findViewById(R.id.history_type);
                goldText = itemView.findViewById(R.id.history_gold);
                timeText = itemView.findViewById(R.id.history_time);
                typeText.setTypeface(FontHolder.boldTypeface);
                goldText.setTypeface(FontHolder.boldTypeface);
            }
        }
    }
}
