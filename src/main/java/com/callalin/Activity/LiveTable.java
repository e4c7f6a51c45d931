/*
 * Shows a screen listing either live tables or tournaments, with two tabs to switch between them,
 * a dialog for creating a private table and a reusable alert dialog. Whole lists arrive as JSON
 * strings through setData, which rebuilds the RecyclerView adapter, while handleTableResult and
 * handleTournamentResult merge a single updated entry into the current list by id. The static
 * uiHandler, wrapping a LiveTableMessageHandler, is published to AppState so other code can reach
 * this screen, and many AppState and DialogUtils globals are set on create, pause and resume and
 * reset in finish. Every size is scaled from a 720 px reference width before views are shown.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.LiveTableClickListener;
import app.ui.listeners.LiveTableMessageHandler;
import app.ui.listeners.RadioModeListener;
import app.ui.listeners.SystemUiListenerHelper;
import app.ui.listeners.TableStakeSeekListener;

import app.ui.list.ActiveTableAdapter;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.model.ModeInfo;
import app.model.TableInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that also serves as the click listener for the close button, the create-table button
 * and both tabs, dispatching on the view id in onClick.
 */
public class LiveTable extends Activity implements View.OnClickListener{

    public SoundManager gameHelper;
    public AppState settings = AppState.getInstance();
    public RecyclerView tableList;
    /**
     * Static, so it outlives and is shared across instances; it is created in onCreate, copied
     * into AppState.uiHandler, and set back to null in finish.
     */
    public static Handler uiHandler;
    /**
     * Backing list for the table tab; setData replaces it wholesale and handleTableResult inserts,
     * replaces or removes single entries in place.
     */
    public ArrayList<TableInfo> tables= new ArrayList<>();
    public ActiveTableAdapter tableAdapter;
    /**
     * Backing list for the tournament tab, maintained the same way as tables but by setData with
     * isTable false and by handleTournamentResult.
     */
    public ArrayList<ModeInfo> tournaments= new ArrayList<>();
    public TextView createTableButton,messageText;
    public LoadingDialog loader;
    public ImageView closeButton;
    /**
     * Written only by findItemIndex on a match and read right after by the merge methods; -1 after
     * an entry is removed, and left unchanged when no match is found.
     */
    public int selectedIndex = -1;
    public LinearLayout noTableLayout;
    public int sdkVersion;
    /**
     * Static timestamp from SystemClock.elapsedRealtime used to debounce both tab buttons with one
     * shared one-second window.
     */
    public static long lastClickTime;
    /**
     * Two tab views, looked up by resource name in onCreate as tab1 and tab2.
     */
    public TextView[] tabViews=new TextView[2];
    /**
     * Tab index shown (0 tables, 1 tournaments); compared with pendingTab so tournament updates
     * are ignored while a tab switch is waiting for its list.
     */
    public int currentTab=0;
    /**
     * Equal to currentTab once setData has loaded a list; the tab handlers set it to the other
     * index so the two differ until the new list arrives.
     */
    public int pendingTab=0;
    public Dialog privateTableDialog,alertDialog;
    /**
     * Stake chosen in the create-table dialog and the gem fee that goes with it; both are
     * recomputed whenever the dialog is built.
     */
    public long selectedBoot = 100,entryFee=0;
    /**
     * Holds "SOLO" or "SOLOJOKER"; any value other than "SOLO" is treated as "SOLOJOKER" when the
     * dialog is built.
     */
    public String gameMode = "SOLO";
    /**
     * Scales every fixed view to the screen, wires listeners, creates the handler, loads the
     * initial table list from the launching intent's "data" extra and sets the global flags this
     * screen depends on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_table);
        // Replaces the process-wide default handler, so uncaught exceptions on any thread go to
        // CrashHandler from here on.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        gameHelper = SoundManager.getInstance(this);
        loader = new LoadingDialog(this);
        AppState.isJoinAllowed = true;
        TextView header = findViewById(R.id.screen_header);
        RelativeLayout.LayoutParams dataParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
        // Width goes through settings.scaleWidthInt while heights and margins use scaleSize; both
        // take a size given for the 720 px reference.
        dataParams.width = settings.scaleWidthInt(701);
        dataParams.height = scaleSize(74);
        dataParams.topMargin = scaleSize(20);

        header.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(40));
        header.setTypeface(FontHolder.boldTypeface);

        closeButton = findViewById(R.id.screen_close);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeParams.width = closeParams.height = scaleSize(77);
        closeParams.rightMargin = settings.scaleWidthInt(20);
        closeParams.topMargin = scaleSize(20);

        View tabLayout = findViewById(R.id.active_table_tab_rel);
        RelativeLayout.LayoutParams tabParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        tabParams.width = settings.scaleWidthInt(349);
        tabParams.height = scaleSize(58);
        tabParams.topMargin = scaleSize(10);

        // The tab bar is shown only when both AppState.isBoostActive and
        // DashBoard.fifthModeEnabled are true; otherwise only the table list can be reached.
        findViewById(R.id.active_table_tab_rel).setVisibility((AppState.isBoostActive && DashBoard.fifthModeEnabled)?View.VISIBLE:View.GONE);
        tableList= findViewById(R.id.table_recycle);
        RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams) tableList.getLayoutParams();
        listParams.leftMargin = listParams.rightMargin = settings.scaleWidthInt(10);
        listParams.topMargin=listParams.bottomMargin=scaleSize(20);

        noTableLayout = findViewById(R.id.no_table_found);
        ImageView tableImage = findViewById(R.id.table_img);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) tableImage.getLayoutParams();
        imageParams.width = settings.scaleWidthInt(319);
        imageParams.height = scaleSize(232);

        messageText = findViewById(R.id.msg_table);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(24));
        messageText.setTypeface(FontHolder.boldTypeface);

        createTableButton = findViewById(R.id.create_table);
        RelativeLayout.LayoutParams createTableParams = (RelativeLayout.LayoutParams) createTableButton.getLayoutParams();
        createTableParams.width = settings.scaleWidthInt(241);
        createTableParams.height = scaleSize(78);
        createTableParams.bottomMargin = scaleSize(10);
        createTableButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(30));
        createTableButton.setTypeface(FontHolder.boldTypeface);
        createTableButton.setPadding(0,0,0,scaleSize(10));

        closeButton.setOnClickListener(this);
        createTableButton.setOnClickListener(this);

        for(int iCnt=0;iCnt<tabViews.length;iCnt++) {
            // Builds the names "tab1" and "tab2" from the loop index, so the layout ids must keep
            // exactly those names for findViewById to return the views.
            tabViews[iCnt]=findViewById(this.getResources().getIdentifier("tab"+(iCnt+1), "id", this.getPackageName()));
            LinearLayout.LayoutParams tabLayoutParams = (LinearLayout.LayoutParams) tabViews[iCnt].getLayoutParams();
            tabLayoutParams.width = settings.scaleWidthInt(170);
            tabLayoutParams.height = scaleSize(50);
            tabViews[iCnt].setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(24));
            tabViews[iCnt].setTypeface(FontHolder.boldTypeface);
            tabViews[iCnt].setOnClickListener(this);
        }

        // Must be created before setData and before it is published to AppState, so messages
        // handled by LiveTableMessageHandler can reach this instance.
        uiHandler=new Handler(new LiveTableMessageHandler(this));

        // Starts from an empty list so the empty-layout checks in setData have a list to measure
        // even if parsing fails.
        tables = new ArrayList<>();
        Intent intent=getIntent();
        if(intent!=null) {
            // The intent's payload is always treated as a table list here, so the first screen
            // shown is the table tab.
            setData(intent.getStringExtra("data"),true);
        }
        AppState.isReconnecting = false;
        sdkVersion= Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        SystemUiListenerHelper.setSystemUiListener(getWindow().getDecorView(), 6);
        // Reset to false in finish, so the flag stays true only while this screen is alive.
        AppState.isPrivate = true;

        // Tells the dashboard, if its handler exists, that this screen has opened.
        if(DashBoard.uiHandler!=null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }

        // Runs only when the stored flag is already true; it writes the intro flag again and
        // reports the "Live_Table" preference to the server.
        if (PreferenceManager.preferences.getBoolean("LIVETBLINTRO", false)) {
            PreferenceManager.setLiveTableIntro(true);
            ServerRequests.sendMarkUserPref("Live_Table", 1);
        }
        // Same handler as the static field; onPause and onResume set it again so it points here
        // whenever this activity is the one running.
        AppState.uiHandler=uiHandler;
    }

    /**
     * Keeps the static references pointing at this activity and marks the app as not in the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppState.uiHandler=uiHandler;
        DialogUtils.appContext=this;
        DialogUtils.currentActivity3 =this;
        PreferenceManager.isForeground =false;
    }
    /**
     * Points the globals at this activity again, then tries to rejoin: a started round has
     * priority, otherwise a pending turn resends a round-info request.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppState.uiHandler=uiHandler;
        DialogUtils.appContext=this;
        DialogUtils.currentActivity3 =this;
        PreferenceManager.isForeground =true;
        if(AppState.isRoundStarted){
            AppState.joinOwnRoom();
        }else if(AppState.isPlayerTurn && !AppState.responseJson.equals("")){
            loader .showLoader();
            loader .setLoaderText("Please Wait...");
            try {
                // Reads the id from the cached response's "data" object; a missing key or bad JSON
                // is logged and no request is sent.
                JSONObject jsonObject=new JSONObject(AppState.responseJson).getJSONObject("data");
                ServerRequests.sendTargetRoundInfo(jsonObject.getString("_id"),"","","",true);
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(LiveTable.this,">>>LiveTable ","Event-RejoinTournament",e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Body is empty and super is not called, so the back key does not finish this activity.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Replaces the whole list for one tab from a JSON string and rebuilds the adapter. With
     * isTable true it expects data.table as an array of TableInfo and selects tab 0; otherwise an
     * array of ModeInfo and tab 1. If parsing throws, the same string is handed to the
     * single-entry merge method for that tab instead.
     */
    public final void setData(String data, boolean isTable){

        if(isTable){
            try {
                JSONObject jsonObject=new JSONObject(data).getJSONObject("data");
                // Gson maps the array into a new list, and the adapter below is built on that
                // list, so earlier list references no longer see updates.
                tables = new Gson().fromJson(jsonObject.getJSONArray("table").toString(),
                        new TypeToken<List<TableInfo>>() {}.getType());
                tables.size();
                tableAdapter=new ActiveTableAdapter(getApplicationContext(),tables,new ArrayList<ModeInfo>(),true,settings,gameHelper,loader);
                // Orientation 0 is RecyclerView.HORIZONTAL, so tables are laid out in two rows
                // that scroll sideways, whereas tournaments use a vertical single column.
                tableList.setLayoutManager(new GridLayoutManager(LiveTable.this, 2,0,false));
                tableList.setAdapter(tableAdapter);
                // For example, an empty "table" array leaves size 0, so the empty-state layout is
                // shown with the tables message.
                noTableLayout.setVisibility((tables.size()==0) ? View.VISIBLE : View.GONE);
                messageText.setText("There are no any Tables right now.");
                createTableButton.setVisibility(View.VISIBLE);
                currentTab=0;
                pendingTab=0;
            } catch (JSONException e) {
                // A JSON error here means the string was not a full list, so it is merged as one
                // table entry, then the error is still logged.
                handleTableResult(data);
                ServerRequests.sendExceptionLog(LiveTable.this,">>>LiveTable ","Method-SetData-Livetable",e);
                e.printStackTrace();
            }
        }else{
            try {
                JSONObject jsonObject=new JSONObject(data).getJSONObject("data");
                tournaments = new Gson().fromJson(jsonObject.getJSONArray("table").toString(),
                        new TypeToken<List<ModeInfo>>() {}.getType());
                tables.size();
                tableAdapter=new ActiveTableAdapter(getApplicationContext(),new ArrayList<TableInfo>(),tournaments,false,settings,gameHelper,loader);
                // Tournaments get a plain vertical list and the create button is hidden, because
                // creating is offered only on the table tab.
                tableList.setLayoutManager(new LinearLayoutManager(LiveTable.this,LinearLayoutManager.VERTICAL,false));
                tableList.setAdapter(tableAdapter);
                noTableLayout.setVisibility((tournaments.size()==0) ? View.VISIBLE : View.GONE);
                messageText.setText("There are no any Tournaments right now.");
                createTableButton.setVisibility(View.GONE);
                currentTab=1;
                pendingTab=1;
            } catch (JSONException e) {
                // Same fallback as the table branch: an unparsable list is tried as a single
                // tournament update.
                handleTournamentResult(data);
                ServerRequests.sendExceptionLog(LiveTable.this,">>>LiveTable ","Method-SetData-Tournament",e);
                e.printStackTrace();
            }
        }
        // tableAdapter is null only when no list has been parsed on any call so far; then an empty
        // adapter is installed so the RecyclerView is never left without one, and the case is
        // logged.
        if(tableAdapter!=null) {
            tableAdapter.notifyDataSetChanged();
        }else {
            tableAdapter=new ActiveTableAdapter(getApplicationContext(),new ArrayList<TableInfo>(),new ArrayList<ModeInfo>(),false,settings,gameHelper,loader);
            tableList.setLayoutManager(new LinearLayoutManager(LiveTable.this,LinearLayoutManager.VERTICAL,false));
            tableList.setAdapter(tableAdapter);
            noTableLayout.setVisibility((tables.size()==0) ? View.VISIBLE : View.GONE);
            messageText.setText("There are no any Tables right now.");
            createTableButton.setVisibility(View.VISIBLE);
            ServerRequests.sendExceptionLog(LiveTable.this,">>>LiveTable ","Adapter Issue",null);
        }
    }

    /**
     * Merges one table update from data.data into tables. An unknown id with status other than 0
     * or 4 is appended; a known id is replaced in place, or removed when the status is 0 or 4.
     * Entries without an id or status are ignored.
     */
    public final void handleTableResult(String data){
        try {
            TableInfo tableInfo;
            JSONObject jsonObject=new JSONObject(data).getJSONObject("data");
            tableInfo = new Gson().fromJson(jsonObject.toString(),
                    new TypeToken<TableInfo>(){}.getType());
            // Both fields are needed: the id for the lookup and the status for the choice between
            // insert, replace and remove.
            if(tableInfo.getId() == null || tableInfo.getStatus() == null)
                return;

            boolean isFound = findItemIndex(tableInfo.getId(),true);
            // findItemIndex also sets selectedIndex, which the replace and remove branches below
            // depend on.
            if(!findItemIndex(tableInfo.getId(),true)){
                //Insert
                if((tableInfo.getStatus() != 0) && (tableInfo.getStatus() != 4)) {
                    // A new entry with status 0 or 4 is dropped, so such entries never enter the
                    // list.
                    tables.add(tableInfo);
                }
            }else{
                //Replace
                if((tableInfo.getStatus() != 0) && (tableInfo.getStatus() != 4)) {
                    // Removing then adding at the same index keeps the entry's position in the
                    // list.
                    tables.remove(selectedIndex);
                    tables.add(selectedIndex, tableInfo);
                }else{
                    // selectedIndex is reset to -1 so the stale index is not reused after the
                    // removal.
                    tables.remove(selectedIndex);
                    selectedIndex = -1;
                    tableAdapter.tableList = tables;
                    tableAdapter.notifyDataSetChanged();
                }
            }
            if(tableAdapter!=null){
                tableAdapter.tableList = tables;
                tableAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(LiveTable.this,">>>LiveTable ","Method-HandleTableResult",e);
            e.printStackTrace();
        }

        // Runs even after a JSON error. Size 0 shows the empty layout and size 1 hides it; larger
        // sizes leave visibility unchanged, since the layout was already hidden when the list
        // first held one entry.
        int sizeOfList = tables.size();
        if(sizeOfList == 0) {
            noTableLayout.setVisibility(View.VISIBLE);
        } else {
            if(sizeOfList == 1) {
                noTableLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Merges one tournament update the same way handleTableResult merges tables, but statuses 0
     * and 16 mean drop or remove. It does nothing while a tab switch is pending.
     */
    public final void handleTournamentResult(String data){
        // After a tab click currentTab and pendingTab differ until setData loads the new list, so
        // updates arriving in that gap are discarded.
        if(currentTab!=pendingTab)
            return;
        try {
            JSONObject jsonObject=new JSONObject(data).getJSONObject("data");
            ModeInfo modeInfo = new Gson().fromJson(jsonObject.toString(),
                    new TypeToken<ModeInfo>() {}.getType());
            // Only the status is checked; a null id never equals an existing id in findItemIndex,
            // so such an entry goes to the insert branch.
            if(modeInfo.getStatus()==null)
                return;
            // On a match, selectedIndex now points at the entry that the replace or remove below
            // acts on.
            if(!findItemIndex(modeInfo.getId(),false)){
                //Insert
                if((modeInfo.getStatus() != 0) && (modeInfo.getStatus() != 16)) {
                    tournaments.add(modeInfo);
                }
            }else{
                // Replace in place keeps order; status 0 or 16 removes the entry and clears
                // selectedIndex.
                if((modeInfo.getStatus() != 0) && (modeInfo.getStatus() != 16)) {
                    tournaments.remove(selectedIndex);
                    tournaments.add(selectedIndex, modeInfo);
                }else{
                    tournaments.remove(selectedIndex);
                    selectedIndex = -1 ;
                    tableAdapter.notifyDataSetChanged();
                }
            }
            int sizeOfList = tournaments.size();
            tableAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(LiveTable.this,">>>LiveTable ","Method-HandleTournamentResult",e);
            e.printStackTrace();
        }
        // Unlike the table merge, visibility is set from the list size every time, and the
        // tournaments message is set again.
        noTableLayout.setVisibility((tournaments.size()==0) ? View.VISIBLE : View.GONE);
        messageText.setText("There are no any Tournaments right now.");
    }

    // Scales a size given for a 720 px reference to the current screen
    public final int scaleSize(int size){
        // Integer math multiplies first, then divides, so precision is kept; for a 1080 px screen,
        // 77 becomes 1080*77/720 = 115 after truncating 115.5.
        return ((AppState.screenWidth*size)/720);
    }

    /**
     * Linear search by id in tables or tournaments. Returns true on the first match and stores its
     * position in selectedIndex; with no match it returns false and leaves selectedIndex
     * unchanged. Every entry in the searched list must have a non-null id.
     */
    public final boolean findItemIndex(String tableId, boolean isTable){
        boolean isFound = false;
        if(isTable){
            for (int iCnt = 0; iCnt < tables.size(); iCnt++) {
                if (tables.get(iCnt).getId().equals(tableId)) {
                    selectedIndex = iCnt;
                    isFound = true;
                    break;
                }
            }
        }else{
            for (int iCnt = 0; iCnt < tournaments.size(); iCnt++) {
                if (tournaments.get(iCnt).getId().equals(tableId)) {
                    selectedIndex = iCnt;
                    isFound = true;
                    break;
                }
            }
        }
        return isFound;
    }

    /**
     * Tears down everything this screen opened before finishing: the global private flag, the
     * loader, every dialog and the static handler, then plays the exit animation.
     */
    @Override
    public void finish() {
        FirebaseAnalytics analytics=AppState.analytics;
        AppState.isPrivate=false;
        if((loader !=null) && loader .isLoaderShowing){
            loader .hideLoader();
        }
        if((DialogUtils.alertDialog2 !=null )&& DialogUtils.alertDialog2 .isShowing()){
            DialogUtils.alertDialog2.dismiss();
        }
        // Setting the static handler to null lets code that checks uiHandler for null see that
        // this screen is gone.
        if(uiHandler!=null){
            uiHandler.removeCallbacks(null);
            uiHandler=null;
        }
        if((privateTableDialog!=null)&& privateTableDialog .isShowing()){
            privateTableDialog.dismiss();
        }
        if((alertDialog!=null)&& alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        AppState.dismissAllDialogs(this,">>>LiveTable ");
        super.finish();
        // Enter animation 0 means no animation for the screen underneath; only the exit animation
        // runs.
        overridePendingTransition(0,R.anim.transition_out);
    }

    /**
     * Applies the same system UI flags as onCreate again each time the window regains focus, only
     * on API 19 and later.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(sdkVersion>=19) {
            if (hasFocus) {
                getWindow().getDecorView().setSystemUiVisibility(5894);
            }
        }
    }

    /**
     * Gives the tab at position the active background and every other tab the disabled one; a
     * position outside 0 and 1 leaves both disabled.
     */
    public final void highlightTab(int position){
        for (int index = 0; index < tabViews.length; index++) {
            tabViews[index].setBackgroundResource(index==position?R.drawable.tab_active:R.drawable.tab_disable);
        }
    }

    /**
     * Handles the close button, the create-table button and both tabs. The tabs request a new list
     * from the server and record the switch; the list itself arrives later through setData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Close does not finish directly; it shows the loader and sends a rematch request.
            case R.id.screen_close:
                gameHelper.playClickSound();
                loader .showLoader();
                loader .setLoaderText("Please Wait...");
                ServerRequests.sendRequestGameRematch();
                break;
            case R.id.create_table:
                gameHelper.playClickSound();
                // A dialog already on screen is kept, so repeated taps do not stack dialogs.
                if((privateTableDialog != null) && privateTableDialog.isShowing()){
                    return;
                }
                // The dialog is rebuilt each time, so every value below is computed again from
                // AppState and the player's balances.
                privateTableDialog = new Dialog(LiveTable.this, R.style.DialogTheme);
                privateTableDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                privateTableDialog.setContentView(R.layout.private_table_dialog);
                privateTableDialog.setCancelable(false);
                Window window2 = privateTableDialog.getWindow();
                Objects.requireNonNull(window2).getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                View backgroundLayout = privateTableDialog.findViewById(R.id.background);
                FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams) backgroundLayout.getLayoutParams();
                backgroundParams.width = settings.scaleWidthInt(730);
                backgroundParams.height = scaleSize(431);

                TextView titleTextView = privateTableDialog.findViewById(R.id.title);
                FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleTextView.getLayoutParams();
                titleParams.topMargin = scaleSize(10);
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(44));
                titleTextView.setTypeface(FontHolder.boldTypeface);
                titleTextView.setText("Create Table");

                ImageView closeButton = privateTableDialog.findViewById(R.id.close);
                FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
                closeParams.width = scaleSize(86);
                closeParams.height = scaleSize(90);
                closeParams.topMargin = scaleSize(-16);
                closeParams.rightMargin = settings.scaleWidthInt(-16);

                LinearLayout centerLinear = privateTableDialog.findViewById(R.id.center_linear);
                FrameLayout.LayoutParams centerParams = (FrameLayout.LayoutParams) centerLinear.getLayoutParams();
                centerParams.topMargin = scaleSize(130);
                centerParams.bottomMargin = scaleSize(40);

                View dataLinear = privateTableDialog.findViewById(R.id.data_linear);
                LinearLayout.LayoutParams dataParams = (LinearLayout.LayoutParams) dataLinear.getLayoutParams();
                dataParams.topMargin = scaleSize(16);

                View bootAmountLinear = privateTableDialog.findViewById(R.id.boot_amount_linear);
                LinearLayout.LayoutParams bootAmountParams = (LinearLayout.LayoutParams) bootAmountLinear.getLayoutParams();
                bootAmountParams.topMargin = scaleSize(8);

                TextView winTextView = privateTableDialog.findViewById(R.id.lbl_deduct);
                FrameLayout.LayoutParams winParams = (FrameLayout.LayoutParams) winTextView.getLayoutParams();
                winParams.width = settings.scaleWidthInt(146);
                winParams.height = scaleSize(31);
                winParams.topMargin = scaleSize(70);
                winTextView.setPadding(0,0,0,scaleSize(2));
                winTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(22));
                winTextView.setTypeface(FontHolder.boldTypeface);

                TextView bootAmountLabel = privateTableDialog.findViewById(R.id.boot_amount_lbl);
                bootAmountLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(32));
                bootAmountLabel.setTypeface(FontHolder.boldTypeface);

                View coinImageView = privateTableDialog.findViewById(R.id.coin);
                LinearLayout.LayoutParams coinParams = (LinearLayout.LayoutParams) coinImageView.getLayoutParams();
                coinParams.width = settings.scaleWidthInt(37);
                coinParams.height = scaleSize(40);
                coinParams.leftMargin = scaleSize(16);
                coinParams.rightMargin = scaleSize(12);
                coinParams.topMargin=scaleSize(4);

                TextView bootAmountText = privateTableDialog.findViewById(R.id.boot_amount_txt);
                bootAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(36));
                bootAmountText.setTypeface(FontHolder.boldTypeface);

                LinearLayout gemContainer = privateTableDialog.findViewById(R.id.gems_lin);

                View plusImageView = privateTableDialog.findViewById(R.id.plus_icon);
                LinearLayout.LayoutParams plusParams = (LinearLayout.LayoutParams) plusImageView.getLayoutParams();
                plusParams.width = plusParams.height = scaleSize(28);
                plusParams.leftMargin = plusParams.rightMargin = settings.scaleWidthInt(20);

                View gemImageView = privateTableDialog.findViewById(R.id.gems_icon);
                LinearLayout.LayoutParams gemParams = (LinearLayout.LayoutParams) gemImageView.getLayoutParams();
                gemParams.width = scaleSize(44);
                gemParams.height = scaleSize(38);

                TextView gemsBootValue = privateTableDialog.findViewById(R.id.gems_boot_value);
                gemsBootValue.setPadding(settings.scaleWidthInt(10),0,0,0);
                gemsBootValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(40));
                gemsBootValue.setTypeface(FontHolder.boldTypeface);

                SeekBar seekBar = privateTableDialog.findViewById(R.id.seekBar_boot);
                LinearLayout.LayoutParams seekParams = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
                seekParams.width = settings.scaleWidthInt(505);
                seekParams.height = scaleSize(27);

                // Copies the stake list, so the seek listener gets its own list; positions on the
                // bar are indexes into it.
                ArrayList<Long> timeList = new ArrayList<>(AppState.timeList);
                long maxBootTime = AppState.timeList.get(AppState.timeList.size() - 1);
                // indexOf gives -1 when timeoutMs is not in the list, and the SeekBar clamps that
                // to 0. Max is the first index of the last stake.
                seekBar.setProgress(timeList.indexOf(AppState.timeoutMs));
                seekBar.setMax(timeList.indexOf(maxBootTime));
                // Limit the seek bar to the first level above the player's level
                try {
                    // Walks AppState.settings keys in iteration order; each key must parse as an
                    // integer level, and only the first key above the stored Player_Level counts,
                    // and only when isFirstLaunch is set.
                    Iterator<String> it = AppState.settings.keys();
                    while (it.hasNext()) {
                        String levelStr =  it.next();
                        int levelInt = Integer.parseInt(levelStr);
                        if (levelInt > PreferenceManager.preferences.getInt(
                                "Player_Level", 0) && AppState.isFirstLaunch) {
                            // For example, with stakes [100, 500, 1000, 5000], the first matching
                            // key mapped to 1000 and indexOf giving 2, max becomes 1, so the bar
                            // stops at 500.
                            seekBar.setMax(timeList.indexOf(AppState.settings.getLong(levelStr)) - 1);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                TextView createTextView = privateTableDialog.findViewById(R.id.yes);
                LinearLayout.LayoutParams createParams = (LinearLayout.LayoutParams) createTextView.getLayoutParams();
                createParams.width = settings.scaleWidthInt(201);
                createParams.height = scaleSize(72);
                createParams.topMargin = scaleSize(24);

                createTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(24));
                createTextView.setTypeface(FontHolder.boldTypeface);
                createTextView.setPadding(0,0,0,scaleSize(4));

                // Index of the first stake that carries a gem fee; stakes from there on map to
                // tableIds by their offset from this index.
                int lastValuePosition = timeList.indexOf(AppState.lastRewardTime);
                int minValue = lastValuePosition, maxValue = seekBar.getMax();
                // Falls back to position 0, the first stake, when timeoutMs is not in the list.
                int initialSeekPosition = timeList.contains(AppState.timeoutMs)?
                        timeList.indexOf(AppState.timeoutMs):0;

                // selectedBoot is assigned inside the call, so the label and the field always
                // agree.
                bootAmountText.setText(PreferenceManager.formatAmount(selectedBoot = timeList.get(initialSeekPosition)));
                // Example: stakes [100, 500, 1000], lastRewardTime 500 gives minValue 1; a stake
                // of 1000 has offset 1 and uses tableIds.get(1), while 100 is below 500 and has no
                // gem fee. Offsets past the end of tableIds also mean no fee.
                if(selectedBoot < AppState.lastRewardTime || (timeList.indexOf(selectedBoot) - minValue) >=AppState.tableIds.size()){
                    gemContainer.setVisibility(View.GONE);
                    entryFee = 0;
                }else{
                    gemsBootValue.setText(PreferenceManager.formatAmount(AppState.tableIds.get(timeList.indexOf(selectedBoot) - minValue)));
                    entryFee = AppState.tableIds.get(timeList.indexOf(selectedBoot) - minValue);
                    gemContainer.setVisibility(View.VISIBLE);
                }

                // Gold is checked first and needs twice the stake; with a stake of 500 and 900
                // gold, 1000 > 900 so the button reads "Buy Gold" even if gems are short too.
                if((selectedBoot*2) > PreferenceManager.getGold()){
                    createTextView.setText("Buy Gold");
                }else if(entryFee > PreferenceManager.getGems()){
                    createTextView.setText("Buy Gems");
                }else{
                    createTextView.setText("Create Table");
                }
                // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
                // as the stake changes.
                winTextView.setVisibility(AppState.roundIds.contains(selectedBoot)? View.VISIBLE:View.INVISIBLE);
                // For example, lossCount 20 shows "80% Win".
                winTextView.setText((100-AppState.lossCount)+"% Win");
                // The listener gets the same views, list and minValue, so it can redo the label,
                // gem fee and button text when the stake moves.
                seekBar.setOnSeekBarChangeListener(new TableStakeSeekListener(LiveTable.this,
                        timeList, bootAmountText, winTextView,
                        minValue, gemsBootValue, gemContainer, createTextView));

                View joinTableLinear = privateTableDialog.findViewById(R.id.ll_join_frm);
                LinearLayout.LayoutParams joinTableParams = (LinearLayout.LayoutParams) joinTableLinear.getLayoutParams();
                joinTableParams.width = settings.scaleWidthInt(807);
                joinTableParams.height = scaleSize(76);
                joinTableParams.topMargin = scaleSize(12);
                // The join row is sized like the rest but hidden, so only creating a table is
                // offered here.
                privateTableDialog.findViewById(R.id.ll_join_frm).setVisibility(View.GONE);

                TextView joinTextView = privateTableDialog.findViewById(R.id.join_txt);
                joinTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(26));
                joinTextView.setTypeface(FontHolder.boldTypeface);

                TextView joinActionTextView = privateTableDialog.findViewById(R.id.join_table);
                LinearLayout.LayoutParams joinActionParams = (LinearLayout.LayoutParams) joinActionTextView.getLayoutParams();
                joinActionParams.width = settings.scaleWidthInt(173);
                joinActionParams.height = scaleSize(69);
                joinActionParams.leftMargin = settings.scaleWidthInt(16);
                joinActionParams.topMargin = scaleSize(3);
                joinActionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(24));
                joinActionTextView.setTypeface(FontHolder.boldTypeface);
                joinActionTextView.setPadding(0,0,0,scaleSize(8));

                TextView titleText = privateTableDialog.findViewById(R.id.title_txt);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(36));
                titleText.setTypeface(FontHolder.boldTypeface);

                RadioGroup radioGroup = privateTableDialog.findViewById(R.id.selectMode);
                RadioButton hideButton = privateTableDialog.findViewById(R.id.RB_hide_mode);
                LinearLayout.LayoutParams hideParams = (LinearLayout.LayoutParams) hideButton.getLayoutParams();
                hideParams.leftMargin = settings.scaleWidthInt(24);
                hideButton.setPadding(settings.scaleWidthInt(12),0,0,0);
                hideButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(30));
                hideButton.setTypeface(FontHolder.boldTypeface);

                RadioButton katteButton = privateTableDialog.findViewById(R.id.RB_katte_mode);
                LinearLayout.LayoutParams katteParams = (LinearLayout.LayoutParams) katteButton.getLayoutParams();
                katteParams.leftMargin = settings.scaleWidthInt(44);
                katteButton.setPadding(settings.scaleWidthInt(12),0,0,0);
                katteButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleWidth(30));
                katteButton.setTypeface(FontHolder.boldTypeface);

                // Checks the radio button that matches gameMode and sets gameMode to one of its
                // two values.
                if(gameMode.equals("SOLO")){
                    radioGroup.check(R.id.RB_hide_mode);
                    gameMode = "SOLO";
                }else{
                    radioGroup.check(R.id.RB_katte_mode);
                    gameMode = "SOLOJOKER";
                }

                // Set after the initial check, so building the dialog does not fire the change
                // listener.
                radioGroup.setOnCheckedChangeListener(new RadioModeListener(LiveTable.this,radioGroup));

                // The listener receives 0 for the create button and 1 for the close button to tell
                // the two actions apart.
                createTextView.setOnClickListener(new LiveTableClickListener(LiveTable.this,0));
                closeButton.setOnClickListener(new LiveTableClickListener(LiveTable.this,1));

                privateTableDialog.show();
                break;
            case R.id.tab1:
                // Example: an accepted tap at 10000 ms blocks a second one at 10600 ms; ignored
                // taps do not move lastClickTime, so the window runs from the last accepted tap.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                gameHelper.playClickSound();
                // Tapping the tab already shown only plays the click sound.
                if(currentTab==0)
                    return;
                loader .showLoader();
                loader .setLoaderText("Please Wait...");
                ServerRequests.sendLoadOptions();
                currentTab=0;
                // currentTab and pendingTab now differ, which holds off tournament merges until
                // setData resets both.
                pendingTab=1;
                highlightTab(0);
                break;
            case R.id.tab2:
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                gameHelper.playClickSound();
                if(currentTab==1)
                    return;
                loader .showLoader();
                loader .setLoaderText("Please Wait...");
                // Builds the request with event "LOTS" and an empty data object and sends it
                // through DialogUtils.
                JSONObject rootObject = new JSONObject();
                JSONObject dataObject = new JSONObject();
                try {
                    rootObject.put("en", "LOTS");
                    rootObject.put("data", dataObject);
                    DialogUtils.sendData(rootObject, "LOTS");
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                highlightTab(1);
                // The tournament list arrives later through setData with isTable false, which sets
                // both fields to 1.
                currentTab=1;
                pendingTab=0;
                break;
        }
    }

    /**
     * Static helper that builds and shows the alert dialog on the given LiveTable instance; it
     * does nothing while that instance's alert is already showing.
     */
    public static void showAlertDialog(LiveTable table, String title,String message, String button2Text){
        // Keeps one alert at a time, so a second message is dropped rather than stacked.
        if((table.alertDialog!=null)&& table.alertDialog.isShowing()){
            return;
        }
        table.alertDialog = new Dialog(table, R.style.DialogTheme);
        table.alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        table.alertDialog.setContentView(R.layout.alert_popup);
        table.alertDialog.setCancelable(false);
        Window window = table.alertDialog.getWindow();
        Objects.requireNonNull(window).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        View Main_Background_Rel=table.alertDialog.findViewById(R.id.alert_main_bg);
        Main_Background_Rel.setPadding(table.scaleSize(20),table.scaleSize(20),table.scaleSize(20),table.scaleSize(20));
        FrameLayout.LayoutParams background_params = (FrameLayout.LayoutParams)
                table.alertDialog.findViewById(R.id.alert_bg).getLayoutParams();
        background_params.width = table.settings.scaleWidthInt(730);
        background_params.height = table.scaleSize(431);

        TextView titleTextView = table.alertDialog.findViewById(R.id.alert_title);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams)
                titleTextView.getLayoutParams();
        titleParams.topMargin = table.scaleSize(10);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, table.settings.scaleWidth(40));
        titleTextView.setTypeface(FontHolder.boldTypeface);

        ImageView closeBtn =table.alertDialog.findViewById(R.id.alert_close);
        RelativeLayout.LayoutParams excl_params = (RelativeLayout.LayoutParams) closeBtn.getLayoutParams();
        excl_params.width = table.scaleSize(76);
        excl_params.height = table.scaleSize(76);
        excl_params.topMargin = table.scaleSize(-20);
        excl_params.rightMargin = table.settings.scaleWidthInt(-20);

        TextView msgTextView = table.alertDialog.findViewById(R.id.alert_message);
        RelativeLayout.LayoutParams message_params = (RelativeLayout.LayoutParams)
                msgTextView.getLayoutParams();
        message_params.topMargin = table.scaleSize(20);
        message_params.bottomMargin = table.scaleSize(20);
        message_params.leftMargin = table.settings.scaleWidthInt(20);
        message_params.rightMargin = table.settings.scaleWidthInt(20);
        msgTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, table.settings.scaleWidth(30));
        msgTextView.setTypeface(FontHolder.boldTypeface);

        View ButtonRel=table.alertDialog.findViewById(R.id.alert_button_linear);
        RelativeLayout.LayoutParams Button_Params =(RelativeLayout.LayoutParams) ButtonRel.getLayoutParams();
        Button_Params.bottomMargin=table.scaleSize(20);

        TextView but1TextView = table.alertDialog.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams button1Params = (LinearLayout.LayoutParams) but1TextView.getLayoutParams();
        button1Params.width = table.settings.scaleWidthInt(178);
        button1Params.height = table.scaleSize(72);
        but1TextView.setPadding(0,0,0,table.scaleSize(10));
        but1TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, table.settings.scaleWidth(32));
        but1TextView.setTypeface(FontHolder.boldTypeface);

        // The second button is sized and styled but gets no text or listener in this method.
        TextView but2TextView = table.alertDialog.findViewById(R.id.alert_no);
        LinearLayout.LayoutParams button2Params = (LinearLayout.LayoutParams) but2TextView.getLayoutParams();
        button2Params.width = table.settings.scaleWidthInt(178);
        button2Params.height = table.scaleSize(72);
        but2TextView.setPadding(0, 0, 0, table.scaleSize(10));
        but2TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, table.settings.scaleWidth(32));
        but2TextView.setTypeface(FontHolder.boldTypeface);

        // The alert_yes button shows the text passed as button2Text, and its listener gets code 2.
        but1TextView.setText(button2Text);
        but1TextView.setOnClickListener(new LiveTableClickListener(table,2));

        titleTextView.setText(title);
        msgTextView.setText(message);
        table.alertDialog.show();
    }
}
