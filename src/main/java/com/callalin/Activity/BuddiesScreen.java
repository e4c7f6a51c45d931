/*
 * Shows a player's buddies in three tabs built from a JSON reply passed in the starting intent.
 * parseBuddyResponse fills the three lists, and selectTab marks one tab and hands its list to
 * showBuddyList, which builds a new adapter on every call. showBuddyList picks the adapter's mode
 * by comparing list objects, not contents, so the three tab fields must be the same objects that
 * get passed in. The static uiHandler is published to AppState on resume and on pause and is
 * cleared in finish, which also sends message 1042 to the dashboard's handler.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BuddyInfo;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.list.BuddiesHubAdapter;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.BuddiesEditorListener;
import app.ui.listeners.SystemUiListenerHelper;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buddies: three tabs (friends, blocked players, friends to invite to the open table), from the BH reply that the lobby
 * opens this screen with (extra "data"); search a player by id (FFBU), unblock (UBU) and refresh (BH).
 */
public class BuddiesScreen extends Activity implements View.OnClickListener {

    /**
     * Static so that code outside this screen can post to it; it is set in onCreate and set to
     * null in finish.
     */
    public static Handler uiHandler;

    public String tag = ">>BuddiesScreen ";
    public String buddyResponse;
    /**
     * Each tab list is replaced as a whole by parseBuddyResponse. If the reply is missing, all
     * three stay empty. If parsing fails at one key, that list and the lists after it stay empty.
     */
    public ArrayList<BuddyInfo> firstTabList = new ArrayList<>();
    public ArrayList<BuddyInfo> secondTabList = new ArrayList<>();
    public ArrayList<BuddyInfo> thirdTabList = new ArrayList<>();
    public int selectedTab;

    public EditText idInput;
    public TextView[] tabTexts = new TextView[3];
    public RecyclerView buddyList;
    public TextView emptyText;
    public Dialog alertDialog;
    public LoadingDialog loadingDialog;
    public AppState screenHelper = AppState.getInstance();
    public SoundManager soundManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buddies);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        soundManager = SoundManager.getInstance(this);
        loadingDialog = new LoadingDialog(this);
        uiHandler = new Handler(new ActivityMessageHandler(this));

        ((TextView) findViewById(R.id.buddies_title)).setTypeface(FontHolder.boldTypeface);
        findViewById(R.id.buddies_close).setOnClickListener(this);
        for (int i = 0; i < tabTexts.length; i++) {
            // The tab views are looked up by resource name, buddies_tab1 to buddies_tab3, so a
            // view's index in tabTexts is the tab number that selectTab uses.
            tabTexts[i] = findViewById(getResources().getIdentifier("buddies_tab" + (i + 1), "id", getPackageName()));
            tabTexts[i].setTypeface(FontHolder.boldTypeface);
            tabTexts[i].setOnClickListener(this);
        }
        idInput = findViewById(R.id.buddies_search);
        // The field starts with the same prefix that normalizeId strips from the typed id.
        idInput.setText("CBM");
        idInput.setOnEditorActionListener(new BuddiesEditorListener(this));
        emptyText = findViewById(R.id.buddies_empty);
        buddyList = findViewById(R.id.buddies_list);
        buddyList.setLayoutManager(new GridLayoutManager(this, 5));

        buddyResponse = getIntent().getStringExtra("data");
        parseBuddyResponse();
        // This must come after parsing, because selectTab reads the lists to build the first
        // adapter.
        selectTab(0);

        getWindow().getDecorView().setSystemUiVisibility(5894);
        SystemUiListenerHelper.setSystemUiListener(getWindow().getDecorView(), 0);
    }

    /** The BH reply: data {friends, blocked, invite}, each a list of players. */
    public void parseBuddyResponse() {
        if (buddyResponse == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject(buddyResponse).getJSONObject("data");
            firstTabList = readList(data, "friends");
            secondTabList = readList(data, "blocked");
            thirdTabList = readList(data, "invite");
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, tag, "parseBuddyResponse", e);
            e.printStackTrace();
        }
    }

    private ArrayList<BuddyInfo> readList(JSONObject data, String key) throws JSONException {
        // Gson maps each element of the array to a BuddyInfo. A missing key makes getJSONArray
        // throw a JSONException, which parseBuddyResponse catches and logs.
        ArrayList<BuddyInfo> list = new Gson().fromJson(data.getJSONArray(key).toString(), new TypeToken<ArrayList<BuddyInfo>>() {}.getType());
        for (BuddyInfo buddy : list) {
            // Every buddy that is read starts with its action enabled.
            buddy.actionEnabled = true;
        }
        return list;
    }

    public void selectTab(int tab) {
        selectedTab = tab;
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setSelected(i == tab);
        }
        // Tab 0 shows the friends list, tab 1 the blocked list, and any other value the invite
        // list.
        showBuddyList(tab == 0 ? firstTabList : tab == 1 ? secondTabList : thirdTabList);
    }

    /**
     * Shows a list: one of the tabs' lists (the adapter's mode is the tab), or the player found by id (mode 3, add
     * friend). The invite tab invites to the open table.
     */
    public void showBuddyList(ArrayList<BuddyInfo> list) {
        // The comparison is by identity: only the three tab list objects get modes 0 to 2, and any
        // other list, such as a search result, gets mode 3.
        int mode = list == firstTabList ? 0 : list == secondTabList ? 1 : list == thirdTabList ? 2 : 3;
        // Inviting is on only for the invite tab and only while Playing's static gameHandler is
        // set.
        boolean inviteMode = mode == 2 && Playing.gameHandler != null;
        BuddiesHubAdapter adapter = new BuddiesHubAdapter(list, this, soundManager, loadingDialog, firstTabList, secondTabList, thirdTabList, inviteMode);
        adapter.filterMode = mode;
        buddyList.setAdapter(adapter);
        // An empty list shows the empty text instead of the grid.
        emptyText.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /** the id typed after the "CBM" prefix: letters and digits, upper case */
    public String normalizeId(String id) {
        // For example, " cbm-12ab " is trimmed and upper-cased to "CBM-12AB", the dash is dropped
        // to give "CBM12AB", and the prefix is removed to give "12AB". An id without the prefix is
        // cleaned the same way and returned whole.
        String normalized = id.trim().toUpperCase().replaceAll("[^0-9A-Z]", "");
        return normalized.startsWith("CBM") ? normalized.substring(3) : normalized;
    }

    /** a size on the 720-pixel-high design, on this screen */
    public int scaleToScreen(int value) {
        return screenHelper.scaleHeightInt(value);
    }

    @Override
    public void onClick(View view) {
        soundManager.playClickSound();
        int id = view.getId();
        if (id == R.id.buddies_close) {
            finish();
            return;
        }
        // Tabs are matched by their view rather than by id, so the index found is the tab number.
        for (int i = 0; i < tabTexts.length; i++) {
            if (view == tabTexts[i]) {
                selectTab(i);
                return;
            }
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
        // Resume and pause both point the shared AppState and DialogUtils references at this
        // screen, so messages still reach it while it is paused. Only the foreground flag differs
        // between the two.
        AppState.uiHandler = uiHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppState.uiHandler = uiHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }

    @Override
    public void finish() {
        // super.finish runs first. Closing the dialogs, clearing the handler and sending the
        // dashboard message follow, and the closing transition is set last.
        super.finish();
        loadingDialog.dismiss();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Cleared so that posts through the static handler no longer reach a finished screen. Only
        // a new onCreate sets it again.
        uiHandler = null;
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        overridePendingTransition(0, R.anim.transition_out);
    }
}
