/*
 * Shows a leaderboard screen built from JSON passed in the launching intent, and swaps the list
 * when the user picks a tab. onCreate sizes every view from the screen width, parses the intent's
 * "data" extra into LeaderboardEntry objects and passes them through showPlayers to the
 * RecyclerView adapter. Tab clicks send a server request through ServerRequests while a loading
 * dialog is shown. The static messageHandler and leaderboardList outlive any single instance: the
 * handler is published to AppState in onPause and onResume, and it is cleared in finish.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ClickHandler;
import app.ui.listeners.LeaderBoardHandler;
import app.ui.listeners.LeaderBoardImmersiveListener;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.list.LeaderboardAdapter;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import app.model.LeaderboardEntry;

import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderBoard extends Activity implements View.OnClickListener {
    public LoadingDialog progressDialog;
    public ArrayList<LeaderboardEntry> players;
    public RecyclerView recyclerView;
    public static long timestamp;
    public String rawJson;
    public LeaderboardAdapter adapter;
    /**
     * Static, so a list parsed by an earlier instance is still here if the current intent's JSON
     * fails to parse, and that list is then shown.
     */
    public static ArrayList<LeaderboardEntry> leaderboardList;
    /**
     * Static so other components can reach this screen; it is set in onCreate and set back to null
     * in finish.
     */
    public static Handler messageHandler;
    public TextView emptyText;
    public AppState gameConfig = AppState.getInstance();
    public String logTag = ">>LEADERBOARD ";
    public ImageView closeButton;
    public SoundManager appHelper;
    /**
     * The three tab arrays are filled by index from resource ids named tab1..tab3 and
     * info_img1..info_img3, so array lengths must match the layout's ids.
     */
    public TextView[] tabTexts = new TextView[3];
    public ImageView[] tabIcons = new ImageView[3];
    public TextView[] infoTitles = new TextView[2];
    public TextView[] infoTexts = new TextView[2];
    public LinearLayout infoLayout;
    public int sdkVersion;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        // Replaces the process-wide handler for uncaught exceptions, not only this screen's, each
        // time the activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        appHelper = SoundManager.getInstance(this);
        progressDialog = new LoadingDialog(this);
        TextView mytext = (TextView) findViewById(R.id.screen_header);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mytext.getLayoutParams();
        // Widths go through gameConfig.scaleWidthInt and heights through scale(); both take design
        // sizes for a 720-wide reference screen.
        layoutParams.width = gameConfig.scaleWidthInt(701);
        layoutParams.height = scale(74);
        layoutParams.topMargin = scale(20);
        mytext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(40f));
        mytext.setTypeface(FontHolder.boldTypeface);
        closeButton = (ImageView) findViewById(R.id.screen_close);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        layoutParams2.width = layoutParams2.height = scale(77);
        layoutParams2.rightMargin = gameConfig.scaleWidthInt(20);
        layoutParams2.topMargin = scale(20);
        layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.tab_linear).getLayoutParams();
        layoutParams.height = scale(58);
        layoutParams.width = gameConfig.scaleWidthInt(525);
        layoutParams.topMargin = scale(30);
        for (int x = 0; x < tabTexts.length; x++) {
            // getIdentifier returns 0 when a name is missing, and findViewById then gives null, so
            // the cast and the next call would throw.
            tabTexts[x] = (TextView) findViewById(getResources().getIdentifier("tab" + (x + 1), "id", getPackageName()));
            layoutParams2 = (RelativeLayout.LayoutParams) tabTexts[x].getLayoutParams();
            layoutParams2.width = gameConfig.scaleWidthInt(170);
            layoutParams2.height = scale(50);
            layoutParams2.leftMargin = gameConfig.scaleWidthInt(3);
            tabTexts[x].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(24f));
            tabTexts[x].setTypeface(FontHolder.boldTypeface);
            tabTexts[x].setOnClickListener(this);
            tabIcons[x] = (ImageView) findViewById(getResources().getIdentifier("info_img" + (x + 1), "id", getPackageName()));
            layoutParams2 = (RelativeLayout.LayoutParams) tabIcons[x].getLayoutParams();
            layoutParams2.width = layoutParams2.height = scale(38);
            // Negative margins pull each icon up and left so it overlaps the tab before it.
            layoutParams2.leftMargin = gameConfig.scaleWidthInt(-35);
            layoutParams2.topMargin = scale(-15);
            tabIcons[x].setOnClickListener(new ClickHandler(this, x));
        }
        recyclerView = (RecyclerView) findViewById(R.id.friends_recycle);
        layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.topMargin = scale(15);
        layoutParams.bottomMargin = scale(4);
        closeButton.setOnClickListener(this);
        emptyText = (TextView) findViewById(R.id.no_any_player_txt);
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(30f));
        emptyText.setTypeface(FontHolder.boldTypeface);
        emptyText.setVisibility(View.GONE);
        findViewById(R.id.tab_linear_all).setPadding(0, scale(30), 0, 0);
        infoLayout = (LinearLayout) findViewById(R.id.info_lin);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) findViewById(R.id.info_girl).getLayoutParams();
        linearParams.width = gameConfig.scaleWidthInt(310);
        linearParams.height = scale(378);
        linearParams = (LinearLayout.LayoutParams) findViewById(R.id.info_rel).getLayoutParams();
        linearParams.width = gameConfig.scaleWidthInt(672);
        linearParams.height = scale(328);
        linearParams.leftMargin = gameConfig.scaleWidthInt(-100);
        linearParams.bottomMargin = scale(20);
        linearParams = (LinearLayout.LayoutParams) findViewById(R.id.data_lin).getLayoutParams();
        linearParams.leftMargin = gameConfig.scaleWidthInt(70);
        linearParams.topMargin = scale(10);
        linearParams.rightMargin = gameConfig.scaleWidthInt(20);
        linearParams.bottomMargin = scale(20);
        mytext = (TextView) findViewById(R.id.title_info);
        linearParams = (LinearLayout.LayoutParams) mytext.getLayoutParams();
        linearParams.topMargin = scale(20);
        mytext.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(30f));
        mytext.setTypeface(FontHolder.boldTypeface);
        infoLayout.setOnClickListener(this);
        for (int x = 0; x < infoTexts.length; x++) {
            linearParams = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("info_linear" + (x + 1), "id", getPackageName())).getLayoutParams();
            linearParams.topMargin = scale(20);
            infoTexts[x] = (TextView) findViewById(getResources().getIdentifier("info_txt" + (x + 1), "id", getPackageName()));
            infoTexts[x].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(24f));
            infoTexts[x].setPadding(gameConfig.scaleWidthInt(10), 0, 0, 0);
            infoTexts[x].setTypeface(FontHolder.boldTypeface);
            infoTitles[x] = (TextView) findViewById(getResources().getIdentifier("info_title" + (x + 1), "id", getPackageName()));
            infoTitles[x].setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleWidth(24f));
            infoTitles[x].setTypeface(FontHolder.boldTypeface);
        }
        messageHandler = new Handler(new LeaderBoardHandler(this));
        // Sent only when the dashboard's handler exists; the message has no arguments beyond its
        // code.
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        players = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // selectedTab is still -1 here, because its field initializer runs before onCreate. The
        // tab handlers later pass 0 to 2 as the tab index.
        adapter = new LeaderboardAdapter(players, this, selectedTab, gameConfig);
        recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        if (intent != null) {
            rawJson = intent.getStringExtra("data");
        }
        // A missing key or malformed JSON lands in the catch, which logs and falls through to
        // showPlayers with whatever the static list holds, possibly null, which shows an empty
        // list.
        try {
            JSONObject jdata = new JSONObject(rawJson);
            JSONObject data = jdata.getJSONObject("data");
            // The daily winner response carries a single object under "userDate", wrapped in a
            // one-item list. Index 3 matches none of the three tabs, so selectTab leaves every tab
            // disabled.
            if (data.has("dailywinner")) {
                selectTab(3);
                Gson gson = new Gson();
                Object json = gson.fromJson(data.getJSONObject("userDate").toString(), new TypeToken<LeaderboardEntry>() {
                }.getType());
                ArrayList<LeaderboardEntry> winners = new ArrayList<>();
                winners.add((LeaderboardEntry) json);
                showPlayers(winners);
                // Returning here skips showPlayers(leaderboardList), sdkVersion and the immersive
                // setup below, so sdkVersion stays 0 and onWindowFocusChanged never reapplies the
                // flags on this path.
                return;
            }
            JSONArray playerState = data.getJSONArray("global_lb");
            Gson gson = new Gson();
            Object json = gson.fromJson(playerState.toString(), new TypeToken<List<LeaderboardEntry>>() {
            }.getType());
            // Gson builds a collection for the List type token, and the cast assumes it is an
            // ArrayList.
            leaderboardList = (ArrayList<LeaderboardEntry>) json;
            playerState.toString();
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(getApplicationContext(), logTag, "onCreate", e);
            e.printStackTrace();
        }
        showPlayers(leaderboardList);
        sdkVersion = Build.VERSION.SDK_INT;
        // immersive full-screen: hide navigation and status bars
        getWindow().getDecorView().setSystemUiVisibility(
                5894);
        final View decorView = getWindow().getDecorView();
        // The listener is given the decor view so it can react when the system changes bar
        // visibility.
        decorView.setOnSystemUiVisibilityChangeListener(new LeaderBoardImmersiveListener(this, decorView));
    }

    public int selectedTab = -1;

    /**
     * Highlights tabTexts[index] and disables the rest; an index outside 0..2 disables every tab.
     */
    public final void selectTab(int index) {
        selectedTab = index;
        for (int x = 0; x < tabTexts.length; x++) {
            tabTexts[x].setBackgroundResource(index == x ? R.drawable.tab_active : R.drawable.tab_disable);
        }
    }

    /**
     * Copies into the adapter's own list, not by keeping the caller's reference, so later changes
     * to the static leaderboardList do not reach the adapter. Null gives an empty list, and the
     * scroll to the top prevents an old offset from carrying over.
     */
    public final void showPlayers(ArrayList<LeaderboardEntry> result) {

        players.clear();
        if (result != null) {
            players.addAll(result);
        }
        recyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
        // The mode is set after the notify call, so whatever the adapter reads from mode must not
        // be needed during that call itself.
        adapter.mode = selectedTab;
    }

    @Override
    public void finish() {
        // The dialog is dismissed before super.finish so it is not left attached to a finishing
        // window.
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss();
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacks(null);
            // Nulling the static field lets code holding the class reference see that this screen
            // is gone.
            messageHandler = null;
        }
        AppState.dismissAllDialogs(this, logTag);
        super.finish();
        // Must follow super.finish to replace the exit animation with R.anim.transition_out.
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Integer proportion of the screen width against a 720 reference, truncated. For example, on a
     * 1080-wide screen scale(74) = 1080*74/720 = 111, and scale(77) = 115 after dropping the
     * fraction.
     */
    public final int scale(int in) {
        return (AppState.screenWidth * in) / 720;
    }

    @Override
    public void onClick(View v) {
        // The click sound plays for every view that routes here, including a tab that is already
        // selected.
        appHelper.playButtonClick();
        if (v.getId() == R.id.screen_close) {
            finish();
        } else if (v.getId() == R.id.info_lin) {
            infoLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tab1) {
            // Skips a repeat request for the tab already shown; otherwise the dialog opens before
            // the request is sent and is not closed in this method.
            if (selectedTab == 0) return;
            progressDialog.show();
            progressDialog.setMessage("Please Wait...");
            ServerRequests.sendLeaderboard(0);
        } else if (v.getId() == R.id.tab2) {
            if (selectedTab == 1) return;
            progressDialog.show();
            progressDialog.setMessage("Please Wait...");
            ServerRequests.sendLeaderboard(1);
        } else if (v.getId() == R.id.tab3) {
            if (selectedTab == 2) return;
            progressDialog.show();
            progressDialog.setMessage("Please Wait...");
            ServerRequests.sendLeaderboard(2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same globals are set in onPause and onResume, so the static references point at this
        // activity even while it is paused; only the foreground flag differs.
        DialogUtils.currentActivity3 = this;
        DialogUtils.appContext = this;
        AppState.uiHandler = messageHandler;
        PreferenceManager.isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        DialogUtils.currentActivity3 = this;
        DialogUtils.appContext = this;
        AppState.uiHandler = messageHandler;
        PreferenceManager.isForeground = true;
        // Resuming during a started round calls AppState.joinOwnRoom.
        if (AppState.isRoundStarted) {
            AppState.joinOwnRoom();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Regaining focus, for example after a dialog closes, reapplies the immersive flags that
        // the system may have cleared.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    5894);
        }
    }
}
