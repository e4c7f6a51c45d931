/*
 * Runs a full-screen inbox with four tabs that share one RecyclerView, alertList. Which rows it
 * shows (notifications, player messages or special offers from AppState.roundList) depends on the
 * prepareData mode that ran last. The fourth tab swaps that list for three fixed share rows.
 * onCreate scales every view from design pixels through AppState and scaleHeight, then parses the
 * launch intent's JSON into notifications; later tab clicks either send a ServerRequests call or
 * rebuild the list locally. Private chat runs in a separate dialog fed by handlePersonalData and
 * showPersonalChat, which share chatMessages and otherUserId. The static handler, alertDialog and
 * DialogUtils links are published in onResume and onPause and torn down in finish.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.list.ChatMessageAdapter;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.ImmersiveModeListener2;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.NotificationClickListener;
import app.ui.listeners.PercentTextSetter;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.TextStyler;
import app.ui.listeners.TouchConsumer;
import app.ui.listeners.ValueAppender;
import app.ui.listeners.ViewInflater;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.bumptech.glide.Glide;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model.ChatMessage;
import app.model.ConnectionIdSource;
import app.model.NotificationItem;
import app.model.PlayerInfo2;
import app.model.RoomPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick is the single listener for the tabs, the close icon and the invite buttons, so every new
 * clickable view that uses this listener needs a case in its switch.
 */
public class MessageScreen extends Activity implements View.OnClickListener {

    /**
     * Shared AppState instance whose scaleWidth, scaleWidthInt and scaleHeightInt turn design
     * pixel values into screen pixels; scaleHeight below is this class's own variant, based on
     * screen width.
     */
    public AppState scaler = AppState.getInstance();
    public LoadingDialog loadingDialog;
    public TextView errorMessage;
    /**
     * selectedTab holds the index 0 to 3 of the highlighted tab and starts at 0 to match
     * highlightTab(0) in onCreate; onClick ignores a tap on the tab already selected. sdkVersion
     * is filled in onCreate and read by onWindowFocusChanged.
     */
    public int selectedTab = 0, sdkVersion;
    /**
     * Four tabs with four counter badges, plus three invite buttons for the share rows; the loops
     * in onCreate look these up by numbered resource names, so the array sizes must match the ids
     * in the layout.
     */
    public TextView[] tabs = new TextView[4], tabCounters = new TextView[4], inviteButtons = new TextView[3];
    /**
     * Rows of the player message list. prepareData mode 0 replaces the whole list and
     * MessageAdapter reads it by index through this field.
     */
    public ArrayList<ConnectionIdSource> messages = new ArrayList<>();
    /**
     * Each adapter field holds the adapter most recently attached to alertList; data changes build
     * a fresh adapter instead of notifying the old one.
     */
    public MessageAdapter messageAdapter;
    public NotificationAdapter notificationAdapter;
    public SpecialOfferAdapter offerAdapter;
    /**
     * alertList is shared by the first three tabs; privateChatList is set only when
     * showPrivateMessageDialog builds the chat dialog and stays null before that.
     */
    public RecyclerView alertList, privateChatList;
    /**
     * Null until the chat dialog has been built; showPersonalChat checks it before refreshing.
     */
    public ChatMessageAdapter chatAdapter;
    public LinearLayout[] inviteButtonLayouts = new LinearLayout[3];
    public LinearLayout shareLayout;
    public String searchQuery = "";
    public String sessionId;
    public ImageView closeButton;
    public ArrayList<NotificationItem> notifications = new ArrayList<>();
    /**
     * JSON text from the launch intent's "data" extra, parsed once in onCreate as notifications.
     */
    public String data;
    /**
     * Id of the chat partner, chosen in handlePersonalData. It filters incoming lines in
     * showPersonalChat and addresses outgoing ones in sendPlayerChat.
     */
    public String otherUserId;
    public String pendingText;
    public boolean handled = false;
    /**
     * Gates onBackPressed; while false, the back key does nothing on this screen.
     */
    public boolean backEnabled = true;
    /**
     * Static so it can be handed to AppState.uiHandler. It is created in onCreate around
     * ActivityMessageHandler and nulled in finish, so code holding the static reference sees null
     * after this screen closes.
     */
    public static Handler handler;
    public SoundManager soundManager;
    /**
     * Static dialog shared by showAlertDialog and finish; while an instance is showing,
     * showAlertDialog builds no second one.
     */
    public static Dialog alertDialog;
    /**
     * Cancelled in finish if set.
     */
    public CountDownTimer countDownTimer;
    /**
     * Elapsed-realtime stamp of the last accepted click, used by onClick's 1000 ms debounce.
     */
    public long lastClickTime = 0;
    public Dialog purchaseDialog;
    /**
     * Chat dialog built by showPrivateMessageDialog and dismissed by its close icon or by finish.
     */
    public Dialog messageDialog;
    public long lastUpdateTime=0;
    public String lastChatText="";

    /**
     * Chat history shown by ChatMessageAdapter. handlePersonalData refills it in place, and
     * showPersonalChat and the send paths append to it.
     */
    public ArrayList<ChatMessage> chatMessages = new ArrayList<>();

    /**
     * Hands results straight to the superclass; no request code is handled here.
     */
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    /**
     * The back key is swallowed while backEnabled is false; otherwise the default handling
     * finishes the activity, which runs the cleanup in finish.
     */
    public void onBackPressed() {
        if (this.backEnabled) {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_message_screen);
        // Installs CrashHandler as the process-wide default uncaught-exception handler. This
        // affects every thread that has no handler of its own, not just this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        // Set here and cleared in finish, so AppState.isPrivate is true for as long as this screen
        // is open.
        AppState.isPrivate = true;
        this.soundManager = SoundManager.getInstance(this);
        this.loadingDialog = new LoadingDialog(this);
        Intent intent = getIntent();
        if (intent != null) {
            // data stays null when the extra is absent or the intent is missing.
            this.data = intent.getStringExtra("data");
        }
        // Built before any view setup so messages routed through ActivityMessageHandler have a
        // target. onResume and onPause then publish it to AppState.uiHandler.
        handler = new Handler(new ActivityMessageHandler(this));
        ((RelativeLayout.LayoutParams) findViewById(R.id.tab_linear).getLayoutParams()).bottomMargin = scaleHeight(-2);
        // Tab views are found by the resource names "tab1" to "tab4" and "counter1" to "counter4".
        // Only the first tab has no left margin, so the row starts flush with its container.
        for (int i = 0; i < this.tabs.length; i++) {
            this.tabs[i] = (TextView) findViewById(getResources().getIdentifier("tab" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.tabs[i].getLayoutParams();
            layoutParams.width = this.scaler.scaleWidthInt(226);
            layoutParams.height = scaleHeight(67);
            layoutParams.leftMargin = this.scaler.scaleWidthInt(i == 0 ? 0 : 10);
            this.tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(28.0f));
            this.tabs[i].setTypeface(FontHolder.boldTypeface);
            this.tabs[i].setOnClickListener(this);
            this.tabCounters[i] = (TextView) findViewById(getResources().getIdentifier("counter" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.tabCounters[i].getLayoutParams();
            layoutParams2.height = scaleHeight(32);
            layoutParams2.topMargin = scaleHeight(-15);
            // The badge width also uses scaleHeight, which keeps it square at 32 by 32 design
            // pixels.
            layoutParams2.width = scaleHeight(32);
            this.tabCounters[i].setPadding(0, 0, 0, scaleHeight(4));
            this.tabCounters[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(18.0f));
            this.tabCounters[i].setTypeface(FontHolder.boldTypeface);
            // Badges start hidden; after the loop they are revealed only for counts of at least
            // one.
            this.tabCounters[i].setVisibility(View.GONE);
            // There are only three msg_frm frames, so the fourth pass skips this lookup.
            if (i < 3) {
                ((LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("msg_frm" + (i + 1), "id", getPackageName())).getLayoutParams()).leftMargin = this.scaler.scaleWidthInt(2);
            }
        }
        this.closeButton = (ImageView) findViewById(R.id.screen_close);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) this.closeButton.getLayoutParams();
        layoutParams3.height = scaleHeight(78);
        layoutParams3.width = scaleHeight(78);
        layoutParams3.rightMargin = this.scaler.scaleWidthInt(10);
        layoutParams3.topMargin = scaleHeight(10);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) findViewById(R.id.back_frm).getLayoutParams();
        layoutParams4.width = this.scaler.scaleWidthInt(1279);
        layoutParams4.height = scaleHeight(621);
        this.alertList = (RecyclerView) findViewById(R.id.alert_recycle);
        ((FrameLayout.LayoutParams) this.alertList.getLayoutParams()).topMargin = scaleHeight(10);
        this.errorMessage = (TextView) findViewById(R.id.err_msg);
        this.errorMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(24.0f));
        this.errorMessage.setTypeface(FontHolder.boldTypeface);
        this.closeButton.setOnClickListener(this);
        this.shareLayout = (LinearLayout) findViewById(R.id.share_lin);
        ((FrameLayout.LayoutParams) this.shareLayout.getLayoutParams()).topMargin = scaleHeight(20);
        TextView[] textViewArr = new TextView[3];
        TextView[] textViewArr2 = new TextView[3];
        // Builds the three share rows from ids ending in 1 to 3. The third icon is drawn smaller,
        // at 177 by 121 design pixels instead of 190 by 134.
        for (int i2 = 0; i2 < this.inviteButtons.length; i2++) {
            LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("share_back" + (i2 + 1), "id", getPackageName())).getLayoutParams();
            layoutParams5.width = this.scaler.scaleWidthInt(1246);
            layoutParams5.height = scaleHeight(151);
            layoutParams5.topMargin = scaleHeight(16);
            RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("share_lin" + (i2 + 1), "id", getPackageName())).getLayoutParams();
            layoutParams6.width = this.scaler.scaleWidthInt(190);
            layoutParams6.height = scaleHeight(134);
            layoutParams6.leftMargin = this.scaler.scaleWidthInt(8);
            layoutParams6.topMargin = scaleHeight(6);
            LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("img_icon" + (i2 + 1), "id", getPackageName())).getLayoutParams();
            layoutParams7.width = this.scaler.scaleWidthInt(i2 == 2 ? 177 : 190);
            layoutParams7.height = scaleHeight(i2 == 2 ? 121 : 134);
            ((RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("msg_linear" + (i2 + 1), "id", getPackageName())).getLayoutParams()).rightMargin = this.scaler.scaleWidthInt(40);
            ((RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("msg_linear" + (i2 + 1), "id", getPackageName())).getLayoutParams()).leftMargin = this.scaler.scaleWidthInt(40);
            textViewArr[i2] = (TextView) findViewById(getResources().getIdentifier("user_name" + (i2 + 1), "id", getPackageName()));
            textViewArr[i2].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(32.0f));
            textViewArr[i2].setTypeface(FontHolder.boldTypeface);
            textViewArr2[i2] = (TextView) findViewById(getResources().getIdentifier("msg" + (i2 + 1), "id", getPackageName()));
            textViewArr2[i2].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(26.0f));
            textViewArr2[i2].setTypeface(FontHolder.boldTypeface);
            this.inviteButtonLayouts[i2] = (LinearLayout) findViewById(getResources().getIdentifier("button_linear" + (i2 + 1), "id", getPackageName()));
            ((RelativeLayout.LayoutParams) this.inviteButtonLayouts[i2].getLayoutParams()).rightMargin = this.scaler.scaleWidthInt(16);
            this.inviteButtons[i2] = (TextView) findViewById(getResources().getIdentifier("invite" + (i2 + 1), "id", getPackageName()));
            LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) this.inviteButtons[i2].getLayoutParams();
            layoutParams8.height = scaleHeight(86);
            layoutParams8.width = this.scaler.scaleWidthInt(174);
            this.inviteButtons[i2].setPadding(0, 0, 0, scaleHeight(6));
            this.inviteButtons[i2].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(24.0f));
            this.inviteButtons[i2].setTypeface(FontHolder.boldTypeface);
            this.inviteButtons[i2].setOnClickListener(this);
        }
        // The third row's text is built at runtime from AppState.delayMs through
        // PreferenceManager.formatNumber; the other two rows keep their text from the layout.
        textViewArr2[2].setText(PreferenceManager.formatNumber(AppState.delayMs) + " Gold for each friend when they start Playing, Much fun to beat your Friend!");
        // Badges one and two copy static DashBoard counters once, at creation time; only the
        // second is touched later, when its tab is opened and the badge is hidden.
        if (DashBoard.baseCount >= 1) {
            this.tabCounters[0].setVisibility(View.VISIBLE);
            this.tabCounters[0].setText(PreferenceManager.formatNumber(DashBoard.baseCount));
        }
        if (DashBoard.activeTableCount >= 1) {
            this.tabCounters[1].setVisibility(View.VISIBLE);
            this.tabCounters[1].setText(PreferenceManager.formatNumber(DashBoard.activeTableCount));
        }
        // The third badge shows the raw offer count, so three entries in AppState.roundList
        // display "3"; an empty list hides it.
        this.tabCounters[2].setVisibility(AppState.roundList.size() > 0 ? View.VISIBLE : View.GONE);
        this.tabCounters[2].setText(String.valueOf(AppState.roundList.size()));
        // Mode 1 parses the intent JSON into notifications, which matches the first tab
        // highlighted below.
        prepareData(this.data, 1);
        this.sdkVersion = Build.VERSION.SDK_INT;
        // The same flag value is reapplied in onWindowFocusChanged. ImmersiveModeListener2 gets
        // the decor view so it can react to system UI visibility changes.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener2(this, this.getWindow().getDecorView()));
        highlightTab(0);
    }

    /**
     * Rebuilds alertList in one of three modes. Mode 0 parses a "data" array into messages, mode 1
     * parses a "data" array into notifications, and mode 2 ignores str and shows
     * AppState.roundList as offers; any other mode does nothing. Each mode either shows an
     * empty-state text in errorMessage or hides it, then attaches a fresh adapter. A JSONException
     * is sent through ServerRequests.sendExceptionLog and leaves the previous adapter in place.
     */
    public final void prepareData(String str, int i) {

        if (i != 0) {
            if (i == 1) {
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // The anonymous TypeToken subclass keeps the List<NotificationItem> type at
                    // runtime so Gson knows the element class. The field is replaced rather than
                    // filled, and NotificationAdapter reads the field at bind time.
                    this.notifications = (ArrayList) new Gson().fromJson(jSONObject.getJSONArray("data").toString(), new TypeToken<List<NotificationItem>>() {
                    }.getType());
                    if (this.notifications.size() == 0) {
                        this.errorMessage.setText(getString(R.string.empty_noti_txt));
                        this.errorMessage.setVisibility(View.VISIBLE);
                    } else {
                        this.errorMessage.setVisibility(View.GONE);
                    }
                    this.notificationAdapter = new NotificationAdapter(this);
                    // Orientation 1 is vertical, not reversed.
                    this.alertList.setLayoutManager(new LinearLayoutManager(this, 1, false));
                    this.alertList.setAdapter(this.notificationAdapter);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(getApplicationContext(), ">>>MessageScreen ", "PreparedData 1", e);
                    e.printStackTrace();
                }
            } else if (i == 2) {
                // Mode 2 sets no layout manager of its own, so it relies on one attached earlier
                // by mode 0 or mode 1. The mode 1 call in onCreate provides one unless its JSON
                // fails to parse.
                if (AppState.roundList.size() == 0) {
                    this.errorMessage.setText("There is no special offer for you.");
                    this.errorMessage.setVisibility(View.VISIBLE);
                    // This detach is overridden at once below, where the offer adapter is attached
                    // anyway and simply reports zero rows.
                    this.alertList.setAdapter(null);
                } else {
                    this.errorMessage.setVisibility(View.GONE);
                }
                SpecialOfferAdapter specialOfferAdapter = new SpecialOfferAdapter(this);
                this.offerAdapter = specialOfferAdapter;
                this.alertList.setAdapter(specialOfferAdapter);
            }
        } else {
            try {
                JSONArray jSONArray = new JSONObject(str).getJSONArray("data");
                // The list is emptied only after the "data" array has been found, then replaced as
                // a whole by the list Gson builds.
                this.messages.clear();
                ArrayList arrayList = (ArrayList) new Gson().fromJson(jSONArray.toString(), new TypeToken<List<ConnectionIdSource>>() {
                }.getType());
                this.messages = arrayList;
                if (arrayList.size() == 0) {
                    this.errorMessage.setText(getString(R.string.empty_msg_txt));
                    this.errorMessage.setVisibility(View.VISIBLE);
                } else {
                    this.errorMessage.setVisibility(View.GONE);
                }
                // MessageAdapter reads messages through the field, so it sees the list assigned
                // just above.
                MessageAdapter messageAdapter2 = new MessageAdapter(this);
                this.messageAdapter = messageAdapter2;
                this.alertList.setLayoutManager(new LinearLayoutManager(this, 1, false));
                this.alertList.setAdapter(messageAdapter2);
            } catch (JSONException e2) {
                ServerRequests.sendExceptionLog(getApplicationContext(), ">>>MessageScreen ", "PreparedData 2", e2);
                e2.printStackTrace();
            }
        }
    }

    /**
     * Converts a design size to pixels in proportion to AppState.screenWidth against a 720
     * baseline, with integer division that truncates. Example: screenWidth 1080 and 67 give 1080 *
     * 67 / 720 = 100 (100.5 truncated). At the same width -2 gives -3, which is how onCreate pulls
     * the tab row down.
     */
    public final int scaleHeight(int i) {
        return (AppState.screenWidth * i) / 720;
    }

    /**
     * Picks pack art from an amount and a currency mode. Mode 0 uses gold thresholds of 100000,
     * 300000 and 700000, mode 1 uses 12, 30 and 50, and every other mode uses 5, 13 and 27.
     * Amounts below the first threshold map to pack6 art, and amounts at or above the last one map
     * to pack3. Example: amount 20 in mode 1 fails 20 < 12, passes 20 < 30 and returns gems_pack5.
     */
    public final int getPackImage(long j, int i) {

        if (i != 0) {
            if (i != 1) {
                return j < 5 ? R.drawable.gems_pack6 : j < 13 ? R.drawable.gems_pack5 : j < 27 ? R.drawable.gems_pack4 : R.drawable.gems_pack3;
            }
            return j < 12 ? R.drawable.gems_pack6 : j < 30 ? R.drawable.gems_pack5 : j < 50 ? R.drawable.gems_pack4 : R.drawable.gems_pack3;
        }
        return j < 100000 ? R.drawable.gold_pack6 : j < 300000 ? R.drawable.gold_pack5 : j < 700000 ? R.drawable.gold_pack4 : R.drawable.gold_pack3;
    }

    /**
     * Gives the tab at index i the selected background and every other tab the unselected one. An
     * index outside 0 to 3 leaves all four unselected.
     */
    public final void highlightTab(int i) {

        for (int i2 = 0; i2 < this.tabs.length; i2++) {
            this.tabs[i2].setBackgroundResource(i2 == i ? R.drawable.tap_select_noti : R.drawable.tap_unselect_noti);
        }
    }

    /**
     * Left-pads single digits with a zero: 7 gives "07", while 12 stays "12".
     */
    public final String formatTimeUnit(long value)
    {
        return (value < 10L ? "0" + value : "" + value);
    }

    /**
     * Builds a non-cancelable alert with the given title, message and confirm text, but only when
     * no alert is showing; a showing alert keeps its old text and the call returns without effect.
     * The dialog is kept in the static alertDialog so finish can dismiss it. The confirm button's
     * ContinueClickListener receives buttonText along with this activity.
     */
    public final void showAlertDialog(String title, String message, String buttonText) {
        Dialog dialog = alertDialog;
        if (dialog == null || !dialog.isShowing()) {
            alertDialog = new Dialog(this, R.style.DialogTheme);
            // Feature 1 removes the dialog title bar.
            alertDialog.requestWindowFeature(1);
            alertDialog.setContentView(R.layout.alert_popup);
            // Neither the back key nor a touch outside can cancel it, so it closes only through
            // its own controls or finish.
            alertDialog.setCancelable(false);
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            Dialog dialog2 = alertDialog;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialog2.findViewById(R.id.alert_bg).getLayoutParams();
            layoutParams.width = this.scaler.scaleWidthInt(730);
            layoutParams.height = scaleHeight(431);
            Dialog dialog3 = alertDialog;
            TextView textView = (TextView) dialog3.findViewById(R.id.alert_title);
            ((RelativeLayout.LayoutParams) textView.getLayoutParams()).topMargin = scaleHeight(10);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(40.0f));
            textView.setTypeface(FontHolder.boldTypeface);
            Dialog dialog4 = alertDialog;
            ImageView imageView = (ImageView) dialog4.findViewById(R.id.alert_close);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams2.height = scaleHeight(60);
            layoutParams2.width = scaleHeight(60);
            layoutParams2.topMargin = scaleHeight(8);
            layoutParams2.rightMargin = this.scaler.scaleWidthInt(10);
            Dialog dialog5 = alertDialog;
            TextView textView2 = (TextView) dialog5.findViewById(R.id.alert_message);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) textView2.getLayoutParams();
            layoutParams3.topMargin = scaleHeight(20);
            layoutParams3.bottomMargin = scaleHeight(20);
            layoutParams3.leftMargin = this.scaler.scaleWidthInt(20);
            layoutParams3.rightMargin = this.scaler.scaleWidthInt(20);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(30.0f));
            textView2.setTypeface(FontHolder.boldTypeface);
            Dialog dialog6 = alertDialog;
            ((RelativeLayout.LayoutParams) dialog6.findViewById(R.id.alert_button_linear).getLayoutParams()).bottomMargin = scaleHeight(20);
            Dialog dialog7 = alertDialog;
            TextView textView3 = (TextView) dialog7.findViewById(R.id.alert_yes);
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) textView3.getLayoutParams();
            layoutParams4.height = scaleHeight(72);
            layoutParams4.width = this.scaler.scaleWidthInt(168);
            // Button padding goes through scaler.scaleHeightInt rather than scaleHeight, so it
            // follows AppState's height scaling instead of width.
            textView3.setPadding(0, 0, 0, this.scaler.scaleHeightInt(10));
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(32.0f));
            textView3.setTypeface(FontHolder.boldTypeface);
            Dialog dialog8 = alertDialog;
            TextView textView4 = (TextView) dialog8.findViewById(R.id.alert_no);
            LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) textView4.getLayoutParams();
            layoutParams5.height = scaleHeight(72);
            layoutParams5.width = this.scaler.scaleWidthInt(168);
            textView4.setPadding(0, 0, 0, this.scaler.scaleHeightInt(10));
            textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(32.0f));
            textView4.setTypeface(FontHolder.boldTypeface);
            // The listener is set before the text, and both use the same buttonText, so the label
            // shown and the value the listener gets always match.
            textView3.setOnClickListener(new ContinueClickListener(this, buttonText));
            textView3.setText(buttonText);
            textView.setText(title);
            textView2.setText(message);
            alertDialog.show();
        }
    }

    /**
     * Loads a chat history from JSON. "uid" lists the participant ids, and "msg" lists lines with
     * sender "s", name "spn", picture "spp" and text "body". The last uid that differs from
     * PreferenceManager.getUserId becomes otherUserId; if every uid equals the user's own, the
     * previous otherUserId stays. Lines sent by the user get messageType 0 and all others 1, and
     * then the chat dialog is requested.
     */
    public final void handlePersonalData(String str) {

        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONArray jSONArray = jSONObject.getJSONArray("uid");
            for (int i = 0; i < jSONArray.length(); i++) {
                // Each uid entry is cast to String, so the array is expected to hold strings.
                String string = (String) jSONArray.get(i);
                if (!PreferenceManager.getUserId().equals(string)) {
                    this.otherUserId = string;
                }
            }
            // Emptied in place rather than reassigned, so chatMessages stays the same list object
            // that was passed to ChatMessageAdapter. A JSON failure while reading "uid" above
            // leaves the old history untouched.
            this.chatMessages.clear();

            JSONArray jSONArray2 = jSONObject.getJSONArray("msg");
            for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                ChatMessage chatMessage = new ChatMessage();
                // messageType 0 marks the user's own lines and 1 the partner's. ChatMessageAdapter
                // receives these objects for display.
                if (PreferenceManager.getUserId().equals(jSONObject2.getString("s"))) {
                    chatMessage.messageType = 0;
                } else {
                    chatMessage.messageType = 1;
                }
                chatMessage.playerName = jSONObject2.getString("spn");
                // Picture paths go through AppState.resolveUrl, as do all pictures in this class.
                chatMessage.picture = AppState.resolveUrl(jSONObject2.getString("spp"));
                chatMessage.body = jSONObject2.getString("body");
                this.chatMessages.add(chatMessage);
            }
            // The dialog is only built when none is showing.
            showPrivateMessageDialog();
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>>MessageScreen ", "HandlePersonalData", e);
            e.printStackTrace();
        }
    }

    /**
     * Handles one incoming chat line with keys "body", "pn", "pp" and sender "s", and keeps it
     * only when the sender is the current otherUserId; lines from anyone else are dropped without
     * notice. A kept line is appended to chatMessages, and when the chat dialog's list exists the
     * adapter is refreshed and scrolled to the newest entry.
     */
    public final void showPersonalChat(String str) {

        try {
            JSONObject jSONObject = new JSONObject(str);
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.body = jSONObject.getString("body");
            chatMessage.playerName = jSONObject.getString("pn");
            chatMessage.picture = AppState.resolveUrl(jSONObject.getString("pp"));
            String string = jSONObject.getString("s");
            // Before any handlePersonalData call otherUserId is null, and no sender string equals
            // null, so every line is dropped until a history has been loaded.
            if (string.equals(this.otherUserId)) {
                // A line counts as the user's own (type 0) only when otherUserId also equals the
                // user's id; otherwise it is shown as the partner's (type 1).
                if (string.equals(PreferenceManager.getUserId())) {
                    chatMessage.messageType = 0;
                } else {
                    chatMessage.messageType = 1;
                }
                this.chatMessages.add(chatMessage);
                // Hides any empty-state text left over on the main screen.
                this.errorMessage.setVisibility(View.GONE);
                // MessageAdapter reads messages, not chatMessages, so this rebinds the inbox rows
                // behind the dialog, not the chat itself.
                MessageAdapter messageAdapter2 = new MessageAdapter(this);

                this.messageAdapter = messageAdapter2;
                this.alertList.setAdapter(messageAdapter2);
                RecyclerView.Adapter adapter = this.chatAdapter;
                // Both checks are needed because chatAdapter and privateChatList are set only
                // after showPrivateMessageDialog has run.
                if (adapter != null) {
                    RecyclerView recyclerView = this.privateChatList;
                    if (recyclerView != null) {
                        adapter.notifyDataSetChanged();
                        this.privateChatList.scrollToPosition(this.chatMessages.size() - 1);
                    }
                }
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>>MessageScreen ", "HandlePersonalChat", e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the non-cancelable private chat dialog when none is showing. The close icon dismisses
     * it, and the send button and the keyboard action share one send path. Sending passes the
     * trimmed text and otherUserId to ServerRequests.sendPlayerChat, appends a type 0 line with
     * the user's name and picture, refreshes chatAdapter, scrolls to the end and clears the input.
     * privateChatList and chatAdapter are replaced on each build.
     */
    public final void showPrivateMessageDialog() {
        Dialog dialog = messageDialog;
        if (dialog == null || !dialog.isShowing()) {
            // The new dialog replaces the field before any views are wired, so the listeners below
            // and finish all act on this instance.
            messageDialog = new Dialog(this, R.style.DialogTheme);
            messageDialog.requestWindowFeature(1);
            messageDialog.setContentView(R.layout.private_message_dialog);
            messageDialog.setCancelable(false);
            messageDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            Dialog dialog2 = messageDialog;
            TextView textView = (TextView) dialog2.findViewById(R.id.screen_header);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.width = this.scaler.scaleWidthInt(701);
            layoutParams.height = scaleHeight(74);
            layoutParams.topMargin = scaleHeight(20);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(40.0f));
            textView.setTypeface(FontHolder.boldTypeface);
            Dialog dialog3 = messageDialog;
            ImageView imageView = (ImageView) dialog3.findViewById(R.id.screen_close);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams2.height = scaleHeight(77);
            layoutParams2.width = scaleHeight(77);
            layoutParams2.rightMargin = this.scaler.scaleWidthInt(20);
            layoutParams2.topMargin = scaleHeight(20);
            this.privateChatList = (RecyclerView) messageDialog.findViewById(R.id.private_chat_recycle);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) messageDialog.findViewById(R.id.type_lin).getLayoutParams();
            layoutParams3.width = this.scaler.scaleWidthInt(806);
            layoutParams3.height = scaleHeight(46);
            EditText editText = (EditText) messageDialog.findViewById(R.id.type_msg);
            editText.setPadding(this.scaler.scaleWidthInt(32), 0, 0, 0);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(26.0f));
            editText.setTypeface(FontHolder.boldTypeface);
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView actionView, int i, KeyEvent keyEvent) {
                    // Fires on the Enter key (key code 66) or the IME done action (6). Because &&
                    // binds tighter than ||, a done action sends even when the event is null.
                    if (keyEvent != null && keyEvent.getKeyCode() == 66 || i == 6) {
                        String trim = editText.getText().toString().trim();
                        // Whitespace-only input sends nothing and returns false.
                        if (trim.equals("")) {
                            return false;
                        }
                        ServerRequests.sendPlayerChat(MessageScreen.this.otherUserId, trim);
                        ChatMessage chatMessage = new ChatMessage();
                        // The server gets the trimmed text, while the local bubble shows the input
                        // as typed, so leading or trailing spaces appear only on this device.
                        chatMessage.body = editText.getText().toString();
                        chatMessage.playerName = PreferenceManager.getUserName();
                        chatMessage.picture = AppState.resolveUrl(PreferenceManager.getProfilePicture());
                        chatMessage.messageType = 0;
                        MessageScreen.this.chatMessages.add(chatMessage);
                        MessageScreen.this.chatAdapter.notifyDataSetChanged();
                        MessageScreen messageScreen = MessageScreen.this;
                        messageScreen.privateChatList.scrollToPosition(messageScreen.chatMessages.size() - 1);
                        editText.setText("");
                    }
                    // Returning false in every case lets TextView go on with its default handling
                    // of the action.
                    return false;
                }
            });
            TextView textView2 = (TextView) messageDialog.findViewById(R.id.send);
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) textView2.getLayoutParams();
            layoutParams4.width = this.scaler.scaleWidthInt(90);
            layoutParams4.height = scaleHeight(36);
            layoutParams4.rightMargin = this.scaler.scaleWidthInt(4);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageScreen.this.soundManager.playButtonClick();
                    MessageScreen.this.messageDialog.dismiss();
                }
            });
            // Repeats the keyboard path exactly, with a click sound first; a change to one path
            // has to be mirrored in the other.
            textView2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MessageScreen.this.soundManager.playButtonClick();
                    String trim = editText.getText().toString().trim();
                    if (!trim.equals("")) {
                        ServerRequests.sendPlayerChat(MessageScreen.this.otherUserId, trim);
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.body = editText.getText().toString();
                        chatMessage.playerName = PreferenceManager.getUserName();
                        chatMessage.picture = AppState.resolveUrl(PreferenceManager.getProfilePicture());
                        chatMessage.messageType = 0;
                        MessageScreen.this.chatMessages.add(chatMessage);
                        MessageScreen.this.chatAdapter.notifyDataSetChanged();
                        MessageScreen messageScreen = MessageScreen.this;
                        messageScreen.privateChatList.scrollToPosition(messageScreen.chatMessages.size() - 1);
                        editText.setText("");
                    }
                }
            });
            // Vertical, non-reversed layout. The scroll after the adapter is attached opens the
            // history at its newest line.
            this.privateChatList.setLayoutManager(new LinearLayoutManager(this, 1, false));

            ChatMessageAdapter chatMessageAdapter = new ChatMessageAdapter(this.chatMessages, this);
            this.chatAdapter = chatMessageAdapter;
            this.privateChatList.setAdapter(chatMessageAdapter);
            this.privateChatList.scrollToPosition(this.chatMessages.size() - 1);
            PreferenceManager.showImmersive(messageDialog);
        }
    }

    /**
     * Shows a reward summary dialog with up to five pack views and a booster grid, but only when
     * no such dialog is showing. j, j2 and j3 set the first three amounts, and j5 sets the fourth
     * amount label and icon. Visibility of the fourth and fifth pack views follows arrayList and
     * j5; any zero amount or empty list hides its pack. i picks the currency art (0 gold, 1 gems,
     * 2 the stone icon), j4 is the total shown below, and collect is wired to ActionClickListener.
     */
    public final void showGoldPurchase(long j, long j2, long j3, long j4, ArrayList<PlayerInfo2.BoosterItem> arrayList, int i, long j5) {

        Dialog dialog = this.purchaseDialog;
        if (dialog == null || !dialog.isShowing()) {
            // The popup sound plays only when a new dialog is actually built.
            this.soundManager.playPopup();
            this.purchaseDialog = new Dialog(this, R.style.DialogTheme);
            this.purchaseDialog.requestWindowFeature(1);
            this.purchaseDialog.setContentView(R.layout.gold_purchase);
            this.purchaseDialog.setCancelable(false);
            this.purchaseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.purchaseDialog.findViewById(R.id.title).getLayoutParams();
            layoutParams.width = this.scaler.scaleWidthInt(570);
            layoutParams.height = scaleHeight(56);
            RelativeLayout[] relativeLayoutArr = new RelativeLayout[5];
            TextView[] textViewArr = new TextView[5];
            ImageView[] imageViewArr = new ImageView[4];
            TextView[] textViewArr2 = new TextView[4];
            ImageView[] imageViewArr2 = new ImageView[4];
            // Five pack frames but only four icon and amount slots, so the fifth pass sizes only
            // the frame and its title.
            for (int i2 = 0; i2 < 5; i2++) {
                relativeLayoutArr[i2] = (RelativeLayout) this.purchaseDialog.findViewById(getResources().getIdentifier("purchase_pack" + (i2 + 1), "id", getPackageName()));
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) relativeLayoutArr[i2].getLayoutParams();
                layoutParams2.width = this.scaler.scaleWidthInt(210);
                layoutParams2.height = scaleHeight(252);
                // Every pack after the first gets a 20-pixel gap, so the row starts flush.
                layoutParams2.leftMargin = this.scaler.scaleWidthInt(i2 > 0 ? 20 : 0);
                textViewArr[i2] = (TextView) this.purchaseDialog.findViewById(getResources().getIdentifier("title" + (i2 + 1), "id", getPackageName()));
                textViewArr[i2].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(34.0f));
                textViewArr[i2].setTypeface(FontHolder.boldTypeface);
                if (i2 < 4) {
                    imageViewArr[i2] = (ImageView) this.purchaseDialog.findViewById(getResources().getIdentifier("icon" + (i2 + 1), "id", getPackageName()));
                    FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) imageViewArr[i2].getLayoutParams();
                    layoutParams3.width = this.scaler.scaleWidthInt(181);
                    layoutParams3.height = scaleHeight(120);
                    RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) this.purchaseDialog.findViewById(getResources().getIdentifier("chips_lin" + (i2 + 1), "id", getPackageName())).getLayoutParams();
                    layoutParams4.bottomMargin = scaleHeight(20);
                    layoutParams4.width = this.scaler.scaleWidthInt(160);
                    layoutParams4.height = scaleHeight(36);
                    imageViewArr2[i2] = (ImageView) this.purchaseDialog.findViewById(getResources().getIdentifier("chips_icon" + (i2 + 1), "id", getPackageName()));
                    LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) imageViewArr2[i2].getLayoutParams();
                    // Per-pack currency icon for modes 0, 1 and 2; any other mode keeps the
                    // layout's default image and size.
                    if (i == 0) {
                        imageViewArr2[i2].setBackgroundResource(R.drawable.reward_gold);
                        layoutParams5.width = scaleHeight(26);
                        layoutParams5.height = scaleHeight(28);
                    } else if (i == 1) {
                        imageViewArr2[i2].setBackgroundResource(R.drawable.ic_gems);
                        layoutParams5.width = scaleHeight(30);
                        layoutParams5.height = scaleHeight(26);
                    } else if (i == 2) {
                        imageViewArr2[i2].setBackgroundResource(R.drawable.notes_stone_winner);
                        layoutParams5.width = scaleHeight(30);
                        layoutParams5.height = scaleHeight(30);
                    }
                    textViewArr2[i2] = (TextView) this.purchaseDialog.findViewById(getResources().getIdentifier("chips" + (i2 + 1), "id", getPackageName()));
                    ((LinearLayout.LayoutParams) textViewArr2[i2].getLayoutParams()).leftMargin = this.scaler.scaleWidthInt(6);
                    textViewArr2[i2].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(22.0f));
                    textViewArr2[i2].setTypeface(FontHolder.boldTypeface);
                }
            }
            LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) this.purchaseDialog.findViewById(R.id.data_linear).getLayoutParams();
            layoutParams6.topMargin = scaleHeight(20);
            LinearLayout[] linearLayoutArr = new LinearLayout[3];
            ImageView[] imageViewArr3 = new ImageView[6];
            TextView[] textViewArr3 = new TextView[6];
            LinearLayout[] linearLayoutArr2 = new LinearLayout[6];
            // Six booster card slots across three rows, and every row and card starts hidden until
            // the booster count reveals it. Cards at odd indexes (the second of each pair) get a
            // left gap: for index 1, (1 + 1) % 2 == 0.
            for (int i3 = 0; i3 < 6; i3++) {
                if (i3 < 3) {
                    linearLayoutArr[i3] = (LinearLayout) this.purchaseDialog.findViewById(getResources().getIdentifier("row" + (i3 + 1), "id", getPackageName()));
                    LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) linearLayoutArr[i3].getLayoutParams();
                    layoutParams7.topMargin = scaleHeight(i3 > 0 ? 10 : 0);
                    linearLayoutArr[i3].setVisibility(View.GONE);
                }
                linearLayoutArr2[i3] = (LinearLayout) this.purchaseDialog.findViewById(getResources().getIdentifier("card_lin" + (i3 + 1), "id", getPackageName()));
                ((LinearLayout.LayoutParams) linearLayoutArr2[i3].getLayoutParams()).leftMargin = this.scaler.scaleWidthInt((i3 + 1) % 2 == 0 ? 16 : 0);
                linearLayoutArr2[i3].setVisibility(View.GONE);
                imageViewArr3[i3] = (ImageView) this.purchaseDialog.findViewById(getResources().getIdentifier("coupon" + (i3 + 1), "id", getPackageName()));
                LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) imageViewArr3[i3].getLayoutParams();
                layoutParams8.height = scaleHeight(43);
                layoutParams8.width = this.scaler.scaleWidthInt(32);
                textViewArr3[i3] = (TextView) this.purchaseDialog.findViewById(getResources().getIdentifier("card_counter" + (i3 + 1), "id", getPackageName()));
                textViewArr3[i3].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(28.0f));
                textViewArr3[i3].setTypeface(FontHolder.boldTypeface);
            }
            TextView textView2 = (TextView) this.purchaseDialog.findViewById(R.id.tickets_txt);
            RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) textView2.getLayoutParams();
            layoutParams9.bottomMargin = scaleHeight(16);
            layoutParams9.leftMargin = this.scaler.scaleWidthInt(6);
            layoutParams9.width = this.scaler.scaleWidthInt(160);
            layoutParams9.height = scaleHeight(36);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(22.0f));
            textView2.setTypeface(FontHolder.boldTypeface);
            LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) this.purchaseDialog.findViewById(R.id.total_rel).getLayoutParams();
            layoutParams10.topMargin = scaleHeight(20);
            layoutParams10.height = scaleHeight(68);
            layoutParams10.width = this.scaler.scaleWidthInt(368);
            TextView textView3 = (TextView) this.purchaseDialog.findViewById(R.id.total_txt);
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(30.0f));
            textView3.setTypeface(FontHolder.boldTypeface);
            ImageView imageView = (ImageView) this.purchaseDialog.findViewById(R.id.chip_icon_total);
            LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams11.leftMargin = this.scaler.scaleWidthInt(10);
            // Mode 0 keeps the total icon's layout background and only resizes it; modes 1 and 2
            // also swap the image.
            if (i == 0) {
                layoutParams11.width = scaleHeight(44);
                layoutParams11.height = scaleHeight(48);
            } else if (i == 1) {
                imageView.setBackgroundResource(R.drawable.ic_gems);
                layoutParams11.width = scaleHeight(60);
                layoutParams11.height = scaleHeight(48);
            } else if (i == 2) {
                imageView.setBackgroundResource(R.drawable.notes_stone_winner);
                layoutParams11.width = scaleHeight(50);
                layoutParams11.height = scaleHeight(48);
            }
            TextView textView4 = (TextView) this.purchaseDialog.findViewById(R.id.total_chips);
            ((LinearLayout.LayoutParams) textView4.getLayoutParams()).leftMargin = this.scaler.scaleWidthInt(4);
            textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(30.0f));
            textView4.setTypeface(FontHolder.boldTypeface);
            LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) this.purchaseDialog.findViewById(R.id.collect_frm).getLayoutParams();
            layoutParams12.topMargin = scaleHeight(60);
            TextView textView5 = (TextView) this.purchaseDialog.findViewById(R.id.collect);
            FrameLayout.LayoutParams layoutParams13 = (FrameLayout.LayoutParams) textView5.getLayoutParams();
            layoutParams13.width = this.scaler.scaleWidthInt(209);
            layoutParams13.height = scaleHeight(83);
            textView5.setPadding(0, 0, 0, scaleHeight(12));
            textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaler.scaleWidth(34.0f));
            textView5.setTypeface(FontHolder.boldTypeface);
            FrameLayout.LayoutParams layoutParams14 = (FrameLayout.LayoutParams) this.purchaseDialog.findViewById(R.id.left_purchase).getLayoutParams();
            layoutParams14.height = scaleHeight(223);
            layoutParams14.width = this.scaler.scaleWidthInt(314);
            FrameLayout.LayoutParams layoutParams15 = (FrameLayout.LayoutParams) this.purchaseDialog.findViewById(R.id.right_purchase).getLayoutParams();
            layoutParams15.height = scaleHeight(223);
            layoutParams15.width = this.scaler.scaleWidthInt(314);
            textView5.setOnClickListener(new ActionClickListener(this));
            // A pack with a zero amount is hidden, but its label and icon below are still filled
            // in.
            relativeLayoutArr[0].setVisibility(j == 0 ? View.GONE : View.VISIBLE);
            relativeLayoutArr[1].setVisibility(j2 == 0 ? View.GONE : View.VISIBLE);
            relativeLayoutArr[2].setVisibility(j3 == 0 ? View.GONE : View.VISIBLE);
            relativeLayoutArr[3].setVisibility(arrayList.size() == 0 ? View.GONE : View.VISIBLE);
            relativeLayoutArr[4].setVisibility(j5 == 0 ? View.GONE : View.VISIBLE);
            textViewArr2[0].setText(PreferenceManager.formatNumber(j));
            textViewArr2[1].setText(PreferenceManager.formatNumber(j2));
            textViewArr2[2].setText(PreferenceManager.formatNumber(j3));
            textViewArr2[3].setText(PreferenceManager.formatNumber(j5));
            // The first pack always uses gold_pack3 art regardless of j. The others choose art
            // from their amount through getPackImage; for example j2 = 250000 in mode 0 fails
            // 250000 < 100000, passes 250000 < 300000 and gets gold_pack5.
            imageViewArr[0].setBackgroundResource(R.drawable.gold_pack3);
            imageViewArr[1].setBackgroundResource(getPackImage(j2, i));
            imageViewArr[2].setBackgroundResource(getPackImage(j3, i));
            imageViewArr[3].setBackgroundResource(getPackImage(j5, i));
            textView4.setText(PreferenceManager.formatNumber(j4));
            int i4 = 0;
            // Rows are revealed by booster count: one or two boosters show one row, three or four
            // show two, and five or more show all three, which fits two cards per row.
            if (arrayList.size() >= 5) {
                linearLayoutArr[0].setVisibility(View.VISIBLE);
                linearLayoutArr[1].setVisibility(View.VISIBLE);
                linearLayoutArr[2].setVisibility(View.VISIBLE);
            } else if (arrayList.size() >= 3) {
                linearLayoutArr[0].setVisibility(View.VISIBLE);
                linearLayoutArr[1].setVisibility(View.VISIBLE);
            } else if (arrayList.size() > 0) {
                linearLayoutArr[0].setVisibility(View.VISIBLE);
            }

            // Each booster's drawable is found by its name plus "_big", and the counts are summed
            // for the label. For example, counts 2 and 3 show " x 2" and " x 3" and give "5
            // Boosters". Card slots exist for six entries.
            for (int i5 = 0; i5 < arrayList.size(); i5++) {
                linearLayoutArr2[i5].setVisibility(View.VISIBLE);
                imageViewArr3[i5].setBackgroundResource(getResources().getIdentifier(arrayList.get(i5).getName() + "_big", "drawable", getPackageName()));
                textViewArr3[i5].setText(" x " + arrayList.get(i5).getCount());
                i4 += arrayList.get(i5).getCount();
            }
            textView2.setText(i4 + " Boosters");
            // A showing loading dialog is closed just before the popup appears.
            this.loadingDialog.dismiss();
            this.purchaseDialog.show();
        }
    }

    /**
     * The static links are left pointing at this screen even while it is paused, so AppState and
     * DialogUtils still route to it; only PreferenceManager.isForeground records that it left the
     * foreground.
     */
    protected void onPause() {
        super.onPause();
        AppState.uiHandler = handler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }

    /**
     * Republishes handler and this activity to the shared static slots and marks the app as in the
     * foreground. If AppState.isRoundStarted is set, it also rejoins the user's own room through
     * AppState.joinOwnRoom.
     */
    protected void onResume() {
        super.onResume();
        AppState.uiHandler = handler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = true;
        if (AppState.isRoundStarted) {
            AppState.joinOwnRoom();
        }
    }

    /**
     * Tears down everything this screen holds before calling Activity.finish. It nulls the static
     * handler, cancels countDownTimer, dismisses shared and local dialogs, sends message 1042 to
     * DashBoard, clears AppState.isPrivate and closes a showing loading dialog. The exit uses
     * R.anim.transition_out with no enter animation.
     */
    @Override
    public void finish() {

        Handler handler2 = handler;
        if (handler2 != null) {
            handler2.removeCallbacks(null);
            // Nulling the static field makes later readers of MessageScreen.handler see null
            // instead of a handler bound to a finished screen.
            handler = null;
        }
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        // A dismissal that throws is reported through ServerRequests.sendExceptionLog and skips
        // only the remaining steps inside this block; the cleanup after the block still runs.
        try {
            Dialog dialog = DialogUtils.exitDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            Activity activity = DialogUtils.pendingActivity;
            // DialogUtils.purchaseDialog is dismissed only while DialogUtils.pendingActivity is
            // still alive and the dialog is showing.
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog2 = DialogUtils.purchaseDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    DialogUtils.purchaseDialog.dismiss();
                }
            }
            // gameEngine is dismissed whenever it is set, with no showing check.
            if (DialogUtils.gameEngine != null)
                DialogUtils.gameEngine.dismiss();
            // Message 1042 is sent only when DashBoard's handler exists.
            if (DashBoard.uiHandler != null) {
                DashBoard.uiHandler.sendEmptyMessage(1042);
            }

            Dialog dialog3 = this.messageDialog;
            if (dialog3 != null && dialog3.isShowing()) {
                this.messageDialog.dismiss();
            }

            Dialog dialog4 = alertDialog;
            if (dialog4 != null && dialog4.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(getApplicationContext(), ">>>MessageScreen ", "finish", e);
            e.printStackTrace();
        }
        // AppState.dismissAllDialogs gets this activity and the log tag after the specific
        // dismissals above.
        AppState.dismissAllDialogs(this, ">>>MessageScreen ");
        AppState.isPrivate = false;
        LoadingDialog loadingDialog2 = this.loadingDialog;
        // Reads LoadingDialog's own isShowing field rather than a method.
        if (loadingDialog2 != null && loadingDialog2.isShowing) {
            loadingDialog2.dismiss();
        }
        super.finish();
        // The transition override is applied right after super.finish; 0 means no enter animation
        // for the screen underneath.
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Reapplies the system UI flags from onCreate whenever the window regains focus on API 19 or
     * newer, for example after one of this screen's dialogs closes.
     */
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (this.sdkVersion >= 19 && z) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Drops any click within 1000 ms of the last accepted one, measured with
     * SystemClock.elapsedRealtime. Clicks at 5000 and 5600 ms leave the second ignored. A third at
     * 6100 ms is accepted because lastClickTime stayed at 5000. Accepted clicks play the button
     * sound and branch on the view id.
     */
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.soundManager.playButtonClick();
            switch (view.getId()) {
                case R.id.button_linear1:
                case R.id.invite1:
                    // Opens a fixed web address through a plain view intent.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://fb.me/ExampleCardGame")));
                    return;
                case R.id.button_linear2:
                case R.id.invite2:
                    // Targets the app package set on the intent first. If it is not installed,
                    // ActivityNotFoundException drops to a plain view intent for a web profile
                    // address.
                    Uri parse = Uri.parse("http://instagram.com/_u/example_card_game");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.setPackage("com.instagram.android");
                    try {
                        startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/" + "xxx")));
                        return;
                    }
                case R.id.button_linear3:
                case R.id.invite3:
                    // Logs a ShareClick analytics event, then opens a chooser so the user can pick
                    // an app to share PreferenceManager.getShareText with a fixed subject.
                    AppState.analytics.logEvent("ShareClick", new Bundle());
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.TEXT", PreferenceManager.getShareText());
                    intent2.putExtra("android.intent.extra.SUBJECT", "Enjoy FreeChips!");
                    startActivity(Intent.createChooser(intent2, "Share"));
                    return;
                case R.id.screen_close:
                    finish();
                    return;
                // Switching to the first tab shows the waiting dialog and calls
                // ServerRequests.sendNotifyDismiss. The list is not rebuilt here and keeps its
                // current adapter for now.
                case R.id.tab1:
                    int i = this.selectedTab;
                    if (i != 0) {
                        this.shareLayout.setVisibility(View.GONE);
                        this.alertList.setVisibility(View.VISIBLE);
                        this.selectedTab = 0;
                        this.loadingDialog.show();
                        this.loadingDialog.setMessage("Please Wait...");
                        ServerRequests.sendNotifyDismiss();
                        highlightTab(0);
                    }
                    return;
                case R.id.tab2:
                    int i2 = this.selectedTab;
                    if (i2 != 1) {
                        // Opening the second tab hides its badge for good, then sends
                        // ServerRequests.sendInviteSession with the waiting dialog up; the list is
                        // not rebuilt here.
                        this.tabCounters[1].setVisibility(View.GONE);
                        this.shareLayout.setVisibility(View.GONE);
                        this.alertList.setVisibility(View.VISIBLE);
                        this.selectedTab = 1;
                        this.loadingDialog.show();
                        this.loadingDialog.setMessage("Please Wait...");
                        ServerRequests.sendInviteSession();
                        highlightTab(1);
                    }
                    return;
                case R.id.tab3:
                    int i3 = this.selectedTab;
                    if (i3 != 2) {
                        this.shareLayout.setVisibility(View.GONE);
                        this.alertList.setVisibility(View.VISIBLE);
                        this.selectedTab = 2;
                        highlightTab(2);
                        // Offers come from AppState.roundList, so this tab rebuilds at once with
                        // no server call. Mode 2 ignores the empty string passed as data.
                        prepareData("", 2);
                    }
                    return;
                case R.id.tab4:
                    int i4 = this.selectedTab;
                    if (i4 != 3) {
                        // The share tab hides the list and detaches its adapter, so on return the
                        // first two tabs show an empty list until data is rebuilt, while the third
                        // tab rebuilds itself.
                        this.shareLayout.setVisibility(View.VISIBLE);
                        this.tabCounters[3].setVisibility(View.GONE);
                        this.alertList.setVisibility(View.GONE);
                        this.alertList.setAdapter(null);
                        this.selectedTab = 3;
                        highlightTab(3);
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Lists AppState.roundList entries, each cast to RoomPlayer, on the shared notification row
     * layout with the avatar parts hidden and the collect button shown. The offer types "Normal",
     * "Stock" and "Timer" decide which extra block appears, and every row shares the single
     * offerTimer field on the activity.
     */
    public class SpecialOfferAdapter extends RecyclerView.Adapter {
        public Context context;
        public final MessageScreen messageScreen = MessageScreen.this;

        public class SpecialOfferHolder extends RecyclerView.ViewHolder {

            public static final int defaultType = 0;
            public ImageView offerImage;
            public TextView messageText;
            public LinearLayout specialOfferLayout;
            public TextView timerText;
            public LinearLayout limitedOfferLayout;
            public TextView limitedOfferText;
            public SeekBar progressBar;
            public FrameLayout collectButton;
            public FrameLayout collectButtonFrame;
            public TextView chipsText;
            public TextView offerValueText;

            /**
             * Reshapes the shared row for offers. It hides the avatar frame, user image and player
             * name, hides the accept/reject block, and keeps the collect button visible on the
             * gold button background.
             */
            public SpecialOfferHolder(View view) {
                super(view);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((RelativeLayout) view.findViewById(R.id.header_back)).getLayoutParams();
                layoutParams.width = MessageScreen.this.scaler.scaleWidthInt(1250);
                layoutParams.height = MessageScreen.this.scaleHeight(153);
                layoutParams.topMargin = MessageScreen.this.scaleHeight(10);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view.findViewById(R.id.profile_lin).getLayoutParams();
                layoutParams2.width = MessageScreen.this.scaler.scaleWidthInt(190);
                layoutParams2.height = MessageScreen.this.scaleHeight(134);
                layoutParams2.leftMargin = MessageScreen.this.scaler.scaleWidthInt(8);
                layoutParams2.topMargin = MessageScreen.this.scaleHeight(6);
                offerImage = (ImageView) view.findViewById(R.id.img_icon);
                LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) offerImage.getLayoutParams();
                layoutParams6.width = MessageScreen.this.scaler.scaleWidthInt(190);
                layoutParams6.height = MessageScreen.this.scaleHeight(134);
                view.findViewById(R.id.noti_user_back).setVisibility(View.GONE);
                view.findViewById(R.id.user_img).setVisibility(View.GONE);
                view.findViewById(R.id.player_name).setVisibility(View.GONE);
                messageText = (TextView) view.findViewById(R.id.msg);
                messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(26.0f));
                messageText.setTypeface(FontHolder.boldTypeface);
                messageText.setPadding(MessageScreen.this.scaler.scaleWidthInt(5), 0, MessageScreen.this.scaler.scaleWidthInt(5), 0);
                specialOfferLayout = (LinearLayout) view.findViewById(R.id.special_offer_frm);
                timerText = (TextView) view.findViewById(R.id.txt_timer);
                LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) timerText.getLayoutParams();
                layoutParams8.width = MessageScreen.this.scaler.scaleWidthInt(142);
                layoutParams8.height = MessageScreen.this.scaleHeight(41);
                timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(22.0f));
                timerText.setTypeface(FontHolder.boldTypeface);
                timerText.setPadding(MessageScreen.this.scaler.scaleWidthInt(44), MessageScreen.this.scaleHeight(8), 0, 0);
                limitedOfferLayout = (LinearLayout) view.findViewById(R.id.limited_offer);
                limitedOfferText = (TextView) view.findViewById(R.id.txt_limited_offer);
                limitedOfferText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(16.0f));
                limitedOfferText.setTypeface(FontHolder.boldTypeface);
                progressBar = (SeekBar) view.findViewById(R.id.seekbar_offer_progress);
                LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
                layoutParams10.width = MessageScreen.this.scaler.scaleWidthInt(162);
                layoutParams10.height = MessageScreen.this.scaleHeight(17);
                layoutParams10.topMargin = MessageScreen.this.scaleHeight(4);
                ((RelativeLayout.LayoutParams) view.findViewById(R.id.button_linear).getLayoutParams()).rightMargin = MessageScreen.this.scaler.scaleWidthInt(10);
                collectButton = (FrameLayout) view.findViewById(R.id.btn_collect);
                collectButton.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) collectButton.getLayoutParams();
                layoutParams12.rightMargin = MessageScreen.this.scaler.scaleWidthInt(10);
                layoutParams12.bottomMargin = MessageScreen.this.scaleHeight(6);
                collectButtonFrame = (FrameLayout) view.findViewById(R.id.btn_collect_frm);
                collectButtonFrame.setBackgroundResource(R.drawable.btn_msg_gold);
                FrameLayout.LayoutParams layoutParams13 = (FrameLayout.LayoutParams) collectButtonFrame.getLayoutParams();
                layoutParams13.width = MessageScreen.this.scaler.scaleWidthInt(214);
                layoutParams13.height = MessageScreen.this.scaleHeight(110);
                FrameLayout.LayoutParams layoutParams14 = (FrameLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.goldfrm)).getLayoutParams();
                layoutParams14.topMargin = MessageScreen.this.scaleHeight(12);
                layoutParams14.width = MessageScreen.this.scaler.scaleWidthInt(124);
                layoutParams14.height = MessageScreen.this.scaleHeight(41);
                // The gold icon inside the collect button is hidden, so the button shows only the
                // grab text and the offer label.
                view.findViewById(R.id.ic_gold).setVisibility(View.GONE);
                ((FrameLayout.LayoutParams) (this.chipsText = (TextView) view.findViewById(R.id.chips_offer)).getLayoutParams()).bottomMargin = MessageScreen.this.scaleHeight(7);
                this.chipsText.setPadding(0, 0, 0, MessageScreen.this.scaleHeight(10));
                this.chipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) MessageScreen.this.scaler.scaleWidth(26.0f));
                this.chipsText.setTypeface(FontHolder.boldTypeface);
                this.offerValueText = (TextView) view.findViewById(R.id.offer_value);
                this.offerValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) MessageScreen.this.scaler.scaleWidth(26.0f));
                this.offerValueText.setTypeface(FontHolder.boldTypeface);
                ((LinearLayout) view.findViewById(R.id.btn_act_rej)).setVisibility(View.GONE);
                progressBar.setOnTouchListener(TouchConsumer.CONSUME_MESSAGE);
            }
        }
        public SpecialOfferAdapter(Context context2) {
            this.context = context2;
        }

        @Override
        public int getItemCount() {
            return AppState.roundList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            SpecialOfferHolder specialOfferHolder = (SpecialOfferHolder) viewHolder;
            // Entries are read live from AppState.roundList, so the list must hold RoomPlayer
            // objects and stay the size getItemCount reported.
            RoomPlayer roomPlayer = (RoomPlayer) AppState.roundList.get(i);
            // API 24 and newer use flag 63, the compact HTML mode; older versions use the
            // one-argument call.
            if (Build.VERSION.SDK_INT >= 24) {
                specialOfferHolder.messageText.setText(Html.fromHtml(roomPlayer.getDescription(), 63));
            } else {
                specialOfferHolder.messageText.setText(Html.fromHtml(roomPlayer.getDescription()));
            }

            String type = roomPlayer.getOfferType();
            // c starts at 65535 as the no-match value. The hash comparison is only a quick filter
            // and equals confirms the match, giving 0 for "Normal", 1 for "Stock" and 2 for
            // "Timer". An unknown type sets none of the blocks, so a recycled row keeps its
            // previous visibility.
            char c = 65535;
            int hashCode = type.hashCode();
            if (hashCode != -1955878649) {
                if (hashCode != 80217846) {
                    if (hashCode == 80811813 && type.equals("Timer")) {
                        c = 2;
                    }
                } else if (type.equals("Stock")) {
                    c = 1;
                }
            } else if (type.equals("Normal")) {
                c = 0;
            }

            if (c != 0) {
                if (c != 1) {
                    if (c == 2) {
                        specialOfferHolder.limitedOfferLayout.setVisibility(View.GONE);
                        specialOfferHolder.timerText.setVisibility(View.VISIBLE);
                        // Only one countdown runs for the whole list: binding any Timer row
                        // cancels the one started for another row.
                        if (MessageScreen.this.offerTimer != null) {
                            MessageScreen.this.offerTimer.cancel();
                        }

                        // countdownMillis is compared with 86400 and 3600, and later multiplied by
                        // 1000 for the timer, so it is handled as a count of seconds. Above 86400
                        // it is shown through ValueAppender with a "D " suffix and
                        // PercentTextSetter; above 3600 through ProductTextSetter; otherwise a
                        // live countdown starts.
                        long remaining = DashboardDialogs.countdownMillis;
                        if (remaining > 86400L) {
                            TextView textView = specialOfferHolder.timerText;
                            StringBuilder sb = new StringBuilder();
                            ValueAppender.appendValue(DashboardDialogs.countdownMillis, 86400L, 1L, sb, "D ");
                            PercentTextSetter.setPercentText(DashboardDialogs.countdownMillis, 86400L, sb, textView);
                        } else if (remaining > 3600L) {
                            ProductTextSetter.setProductText(remaining, 1000L, specialOfferHolder.timerText);
                        } else {
                            // The countdown gets the remaining count times 1000 with a 1000 step;
                            // a remaining 1800 becomes 1800000.
                            MessageScreen.this.offerTimer = new CountdownTextTimer(this, DashboardDialogs.countdownMillis * 1000L, 1000L, specialOfferHolder, roomPlayer);
                            MessageScreen.this.offerTimer.start();
                            // specialOfferLayout is made visible here only for the live countdown;
                            // the two longer branches leave its visibility as it was.
                            specialOfferHolder.specialOfferLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    specialOfferHolder.limitedOfferLayout.setVisibility(View.VISIBLE);
                    specialOfferHolder.timerText.setVisibility(View.GONE);
                    // Stock offers show quantity against maximum: 3 of 10 sets the max to 10 and
                    // the progress to 3, and puts both numbers into the offer_quality_out_of text.
                    specialOfferHolder.progressBar.setMax(roomPlayer.getMaxQuantity());
                    specialOfferHolder.progressBar.setProgress(roomPlayer.getQuantity());
                    specialOfferHolder.limitedOfferText.setText(MessageScreen.this.getString(R.string.offer_quality_out_of, roomPlayer.getQuantity(), roomPlayer.getMaxQuantity()));

                    specialOfferHolder.specialOfferLayout.setVisibility(View.VISIBLE);
                }
            } else {
                specialOfferHolder.specialOfferLayout.setVisibility(View.GONE);
            }
            specialOfferHolder.offerValueText.setText(roomPlayer.getReward().getLabel());
            // The button text fills the grabnow string with the reward amount through
            // PreferenceManager.formatNumber.
            specialOfferHolder.chipsText.setText(MessageScreen.this.getString(R.string.grabnow, PreferenceManager.formatNumber(roomPlayer.getReward().getAmount())));
            roomPlayer.getImageUrl();
            Glide.with(this.context).load(roomPlayer.getImageUrl()).into(specialOfferHolder.offerImage);
            // The listener gets the adapter, the row position and the offer.
            specialOfferHolder.collectButton.setOnClickListener(new MultiClickListener(this, i, roomPlayer));

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // All three adapters inflate item_game_notification and make it fit their rows by
            // showing and hiding parts in their holders.
            return new SpecialOfferHolder(ViewInflater.inflate(viewGroup, R.layout.item_game_notification, viewGroup, false));
        }
    }

    /**
     * Binds NotificationItem rows by their type string, switching four action areas of the shared
     * row: the watch-video frame, the accept/reject block, the collect button and the boot info
     * line. Every bind sets listeners on all four areas, each a NotificationClickListener with the
     * item and a code from 0 to 3.
     */
    public class NotificationAdapter extends RecyclerView.Adapter {
        public Context context;
        public final MessageScreen messageScreen = MessageScreen.this;

        public class NotificationHolder extends RecyclerView.ViewHolder {
            public CircleImageView avatar;

            public FrameLayout avatarFrame;
            public ImageView iconImage;
            public TextView messageText;

            public LinearLayout bootLayout;
            public TextView bootAmountText;
            public TextView winAmountText;
            public TextView tableTypeText;

            public FrameLayout collectLayout;
            public FrameLayout collectFrame;
            public TextView chipsOfferText;

            public LinearLayout actionLayout;
            public ImageView goldIcon;
            public TextView offerValueText;

            public FrameLayout watchVideoFrame;
            public ImageView freeVideoIcon;
            public TextView watchVideoText;
            public TextView earnPointText;
            public TextView acceptButton;
            public TextView rejectButton;

            /**
             * Sizes every part of the shared row once per holder. Visibility is left to
             * onBindViewHolder, which has to set it on each bind because holders are reused across
             * types.
             */
            public NotificationHolder(View view) {
                super(view);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((RelativeLayout) view.findViewById(R.id.header_back)).getLayoutParams();
                layoutParams.width = MessageScreen.this.scaler.scaleWidthInt(1250);
                layoutParams.height = MessageScreen.this.scaleHeight(135);
                layoutParams.topMargin = MessageScreen.this.scaleHeight(10);
                ((RelativeLayout.LayoutParams) view.findViewById(R.id.profile_lin).getLayoutParams()).leftMargin = MessageScreen.this.scaler.scaleWidthInt(8);
                this.avatar = (CircleImageView) view.findViewById(R.id.user_img);
                FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) this.avatar.getLayoutParams();
                layoutParams3.width = MessageScreen.this.scaleHeight(106);
                layoutParams3.height = MessageScreen.this.scaleHeight(106);
                this.avatarFrame = (FrameLayout) view.findViewById(R.id.noti_user_back);
                LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) this.avatarFrame.getLayoutParams();
                layoutParams5.width = MessageScreen.this.scaleHeight(114);
                layoutParams5.height = MessageScreen.this.scaleHeight(114);
                layoutParams5.leftMargin = MessageScreen.this.scaler.scaleWidthInt(40);
                layoutParams5.rightMargin = MessageScreen.this.scaler.scaleWidthInt(40);
                this.iconImage = (ImageView) view.findViewById(R.id.img_icon);
                LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) this.iconImage.getLayoutParams();
                layoutParams6.width = MessageScreen.this.scaler.scaleWidthInt(175);
                layoutParams6.height = MessageScreen.this.scaleHeight(114);
                view.findViewById(R.id.player_name).setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) view.findViewById(R.id.button_linear).getLayoutParams()).rightMargin = MessageScreen.this.scaler.scaleWidthInt(10);
                this.messageText = (TextView) view.findViewById(R.id.msg);
                this.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(24.0f));
                this.messageText.setTypeface(FontHolder.boldTypeface);
                this.messageText.setPadding(MessageScreen.this.scaler.scaleWidthInt(5), 0, MessageScreen.this.scaler.scaleWidthInt(5), 0);
                this.bootLayout = (LinearLayout) view.findViewById(R.id.boot_linear);
                ((LinearLayout.LayoutParams) this.bootLayout.getLayoutParams()).topMargin = MessageScreen.this.scaleHeight(10);
                this.bootAmountText = (TextView) view.findViewById(R.id.boot_ammount_value);
                this.bootAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(24.0f));
                this.bootAmountText.setTypeface(FontHolder.boldTypeface);
                this.tableTypeText = (TextView) view.findViewById(R.id.table_type);
                this.tableTypeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(24.0f));
                this.tableTypeText.setTypeface(FontHolder.boldTypeface);
                this.winAmountText = (TextView) view.findViewById(R.id.winamt);
                this.winAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(24.0f));
                // Applies the typeface to the win amount text and returns the button row's layout params
                ((RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(this.winAmountText, FontHolder.boldTypeface, view, R.id.button_linear)).leftMargin = MessageScreen.this.scaler.scaleWidthInt(10);
                ((LinearLayout.LayoutParams) (this.collectLayout = (FrameLayout) view.findViewById(R.id.btn_collect)).getLayoutParams()).rightMargin = MessageScreen.this.scaler.scaleWidthInt(5);
                this.collectFrame = (FrameLayout) view.findViewById(R.id.btn_collect_frm);
                FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) this.collectFrame.getLayoutParams();
                layoutParams8.width = MessageScreen.this.scaler.scaleWidthInt(208);
                layoutParams8.height = MessageScreen.this.scaleHeight(102);
                FrameLayout.LayoutParams layoutParams9 = (FrameLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.goldfrm)).getLayoutParams();
                layoutParams9.width = MessageScreen.this.scaler.scaleWidthInt(105);
                layoutParams9.height = MessageScreen.this.scaleHeight(35);
                layoutParams9.topMargin = MessageScreen.this.scaleHeight(12);
                this.goldIcon = (ImageView) view.findViewById(R.id.ic_gold);
                LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) this.goldIcon.getLayoutParams();
                layoutParams10.height = MessageScreen.this.scaleHeight(22);
                layoutParams10.width = MessageScreen.this.scaleHeight(22);
                this.offerValueText = (TextView) view.findViewById(R.id.offer_value);
                ((LinearLayout.LayoutParams) this.offerValueText.getLayoutParams()).leftMargin = MessageScreen.this.scaler.scaleWidthInt(10);
                this.offerValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(22.0f));
                this.offerValueText.setTypeface(FontHolder.boldTypeface);
                ((FrameLayout.LayoutParams) (this.chipsOfferText = (TextView) view.findViewById(R.id.chips_offer)).getLayoutParams()).bottomMargin = MessageScreen.this.scaleHeight(12);
                this.chipsOfferText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(26.0f));
                this.chipsOfferText.setTypeface(FontHolder.boldTypeface);
                this.actionLayout = (LinearLayout) view.findViewById(R.id.btn_act_rej);
                this.acceptButton = (TextView) view.findViewById(R.id.btn_accept);
                LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) this.acceptButton.getLayoutParams();
                layoutParams13.width = MessageScreen.this.scaler.scaleWidthInt(178);
                layoutParams13.height = MessageScreen.this.scaleHeight(72);
                layoutParams13.topMargin = MessageScreen.this.scaler.scaleHeightInt(4);
                this.acceptButton.setPadding(0, 0, 0, MessageScreen.this.scaler.scaleHeightInt(12));
                this.acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(24.0f));
                this.acceptButton.setTypeface(FontHolder.boldTypeface);
                this.rejectButton = (TextView) view.findViewById(R.id.btn_reject);
                LinearLayout.LayoutParams layoutParams17 = (LinearLayout.LayoutParams) this.rejectButton.getLayoutParams();
                layoutParams17.height = MessageScreen.this.scaleHeight(72);
                layoutParams17.width = MessageScreen.this.scaler.scaleWidthInt(166);
                layoutParams17.leftMargin = MessageScreen.this.scaler.scaleWidthInt(4);
                layoutParams17.topMargin = MessageScreen.this.scaleHeight(4);
                this.rejectButton.setPadding(0, 0, 0, MessageScreen.this.scaler.scaleHeightInt(12));
                this.rejectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(24.0f));
                this.rejectButton.setTypeface(FontHolder.boldTypeface);
                this.watchVideoFrame = (FrameLayout) view.findViewById(R.id.btn_watch_video_frm);
                ((LinearLayout.LayoutParams) this.watchVideoFrame.getLayoutParams()).rightMargin = MessageScreen.this.scaler.scaleWidthInt(5);
                FrameLayout.LayoutParams layoutParams20 = (FrameLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.btn_watch_video_lin)).getLayoutParams();
                layoutParams20.width = MessageScreen.this.scaler.scaleWidthInt(208);
                layoutParams20.height = MessageScreen.this.scaleHeight(102);
                this.freeVideoIcon = (ImageView) view.findViewById(R.id.event_free_video_icon);
                LinearLayout.LayoutParams layoutParams22 = (LinearLayout.LayoutParams) this.freeVideoIcon.getLayoutParams();
                layoutParams22.width = MessageScreen.this.scaler.scaleWidthInt(58);
                layoutParams22.height = MessageScreen.this.scaleHeight(53);
                this.watchVideoText = (TextView) view.findViewById(R.id.txt_watch_video);
                LinearLayout.LayoutParams layoutParams24 = (LinearLayout.LayoutParams) this.watchVideoText.getLayoutParams();
                layoutParams24.topMargin = MessageScreen.this.scaleHeight(16);
                layoutParams24.leftMargin = MessageScreen.this.scaler.scaleWidthInt(2);
                this.watchVideoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(20.0f));
                this.watchVideoText.setTypeface(FontHolder.boldTypeface);
                this.earnPointText = (TextView) view.findViewById(R.id.txt_earn_point);
                ((LinearLayout.LayoutParams) this.earnPointText.getLayoutParams()).topMargin = MessageScreen.this.scaleHeight(5);
                this.earnPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(24.0f));
                this.earnPointText.setTypeface(FontHolder.boldTypeface);
            }
        }
        public NotificationAdapter(Context context2) {
            this.context = context2;
        }

        @Override
        public int getItemCount() {
            return MessageScreen.this.notifications.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            NotificationHolder notificationHolder = (NotificationHolder) viewHolder;
            NotificationItem notificationItem = (NotificationItem) MessageScreen.this.notifications.get(i);
            // Each bind starts with the collect button hidden; the cases that need it turn it back
            // on.
            notificationHolder.collectLayout.setVisibility(View.GONE);
            Glide.with(this.context).load(AppState.resolveUrl(notificationItem.getUserPicture())).placeholder(R.drawable.bg_userw).into(notificationHolder.avatar);
            // Lotto and quest rows load their own image with the notification placeholder; all
            // other types reuse the user's picture in the icon slot.
            if (notificationItem.getType().equals("lotto_noti") || notificationItem.getType().equals("quest")) {
                Glide.with(this.context).load(AppState.resolveUrl(notificationItem.getImageUrl())).placeholder(R.drawable.noti_placeholder).into(notificationHolder.iconImage);
            } else {
                Glide.with(this.context).load(AppState.resolveUrl(notificationItem.getUserPicture())).placeholder(R.drawable.bg_userw).into(notificationHolder.iconImage);
            }
            notificationHolder.earnPointText.setText(MessageScreen.this.getString(R.string.earn_gold_noti, PreferenceManager.formatGold(notificationItem.getGold())));
            notificationHolder.chipsOfferText.setVisibility(View.GONE);
            notificationHolder.offerValueText.setText(PreferenceManager.formatGold(notificationItem.getGold()));
            // Holders are recycled, so the endless bounce started for bonus rows has to be cleared
            // before another type is bound.
            if (notificationHolder.freeVideoIcon.getAnimation() != null) {
                notificationHolder.freeVideoIcon.clearAnimation();
            }
            // The message is first rendered from HTML; the two invite types overwrite it in their
            // cases below with the plain invite text.
            if (!notificationItem.getType().equals("InviteToPlaying") || !notificationItem.getType().equals("InviteToTournament")) {
                if (Build.VERSION.SDK_INT >= 24) {
                    notificationHolder.messageText.setText(Html.fromHtml(notificationItem.getMessage(), 63));
                } else {
                    notificationHolder.messageText.setText(Html.fromHtml(notificationItem.getMessage()));
                }
            }

            String type = notificationItem.getType();
            // Types not listed fall to default and keep whatever visibility the recycled holder
            // had, apart from the collect button hidden above.
            switch (type) {
                case "InviteToPlaying":
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.actionLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectLayout.setVisibility(View.GONE);
                    notificationHolder.messageText.setText(notificationItem.getInviteMessage());
                    notificationHolder.acceptButton.setText("JOIN");
                    notificationHolder.rejectButton.setText("DECLINE");
                    notificationHolder.rejectButton.setVisibility(View.VISIBLE);
                    notificationHolder.acceptButton.setVisibility(View.VISIBLE);
                    notificationHolder.bootLayout.setVisibility(View.VISIBLE);
                    // A weight sum of 2 fits the boot amount and table type. The tournament case
                    // uses 3 to make room for the win amount.
                    notificationHolder.bootLayout.setWeightSum(2.0f);
                    // The gem part is appended only for a non-zero gem count: 20 gems adds " + ",
                    // formatNumber's text for 20 and " Gems" after the formatted boot text.
                    String sb = MessageScreen.this.getString(R.string.bootvalue_noti, PreferenceManager.formatNumber(notificationItem.getBootValue())) +
                            (notificationItem.getGems() != 0 ? " + " + PreferenceManager.formatNumber(notificationItem.getGems()) + " Gems" : "");
                    notificationHolder.bootAmountText.setText(Html.fromHtml(sb));
                    notificationHolder.tableTypeText.setText(Html.fromHtml(MessageScreen.this.getString(R.string.table_type_noti, notificationItem.getTableType())));
                    notificationHolder.iconImage.setVisibility(View.GONE);
                    notificationHolder.avatar.setVisibility(View.VISIBLE);
                    notificationHolder.avatarFrame.setVisibility(View.VISIBLE);
                    break;
                case "friend_req":
                    notificationHolder.actionLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectLayout.setVisibility(View.GONE);
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    notificationHolder.acceptButton.setVisibility(View.VISIBLE);
                    notificationHolder.rejectButton.setVisibility(View.VISIBLE);
                    notificationHolder.iconImage.setVisibility(View.GONE);
                    notificationHolder.avatar.setVisibility(View.VISIBLE);
                    notificationHolder.acceptButton.setText("ACCEPT");
                    notificationHolder.rejectButton.setText("REJECT");
                    break;
                case "friend_res":
                case "Invite to Friend Bonus":
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.actionLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectLayout.setVisibility(View.GONE);
                    notificationHolder.iconImage.setVisibility(View.GONE);
                    notificationHolder.avatar.setVisibility(View.VISIBLE);
                    notificationHolder.rejectButton.setText("DELETE");
                    notificationHolder.acceptButton.setVisibility(View.GONE);
                    notificationHolder.rejectButton.setVisibility(View.VISIBLE);
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    break;
                // Bonus types show the watch-video frame and bounce its icon by scaleHeight(-10)
                // pixels, 500 ms each way, repeating forever in reverse. At screenWidth 1440 that
                // is a rise of 20 pixels.
                case "daily bonus":
                case "levelUP":
                case "Magic bonus":
                case "Hourly Bonus": {
                    notificationHolder.watchVideoFrame.setVisibility(View.VISIBLE);
                    notificationHolder.actionLayout.setVisibility(View.GONE);
                    notificationHolder.collectLayout.setVisibility(View.GONE);
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    notificationHolder.iconImage.setVisibility(View.VISIBLE);
                    notificationHolder.avatarFrame.setVisibility(View.GONE);
                    ImageView imageView = notificationHolder.freeVideoIcon;
                    float offset = (float) MessageScreen.this.scaleHeight(-10);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, offset);
                    translateAnimation.setInterpolator(new LinearInterpolator());
                    translateAnimation.setFillAfter(false);
                    translateAnimation.setDuration(500);
                    translateAnimation.setRepeatCount(Animation.INFINITE);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    imageView.startAnimation(translateAnimation);
                    break;
                }
                case "Mini Game":
                case "Heart&Spade":
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.actionLayout.setVisibility(View.GONE);
                    notificationHolder.collectLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectFrame.setBackgroundResource(R.drawable.btn_msg_gems);
                    notificationHolder.chipsOfferText.setText("Play Now");
                    notificationHolder.chipsOfferText.setVisibility(View.VISIBLE);
                    notificationHolder.iconImage.setVisibility(View.VISIBLE);
                    notificationHolder.avatarFrame.setVisibility(View.GONE);
                    // When gold is zero the row shows the gem icon and gem amount; otherwise the
                    // coin icon and gold amount.
                    notificationHolder.goldIcon.setBackgroundResource(notificationItem.getGold() == 0 ? R.drawable.ic_gems : R.drawable.ic_coin_dash);
                    notificationHolder.offerValueText.setText(PreferenceManager.formatNumber(notificationItem.getGold() == 0 ? notificationItem.getGems() : notificationItem.getGold()));
                    break;
                case "HouseOfLuck":
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.actionLayout.setVisibility(View.GONE);
                    notificationHolder.collectLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectFrame.setBackgroundResource(R.drawable.btn_noti_hol);
                    notificationHolder.chipsOfferText.setText("Play Game");
                    notificationHolder.chipsOfferText.setVisibility(View.VISIBLE);
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    notificationHolder.iconImage.setVisibility(View.VISIBLE);
                    notificationHolder.avatar.setVisibility(View.GONE);
                    notificationHolder.avatarFrame.setVisibility(View.GONE);
                    notificationHolder.goldIcon.setBackgroundResource(R.drawable.ic_house_of_luck);
                    notificationHolder.offerValueText.setText(PreferenceManager.formatNumber(notificationItem.getGold() == 0 ? notificationItem.getGems() : notificationItem.getGold()));
                    break;
                case "unlockprivate":
                    notificationHolder.actionLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectLayout.setVisibility(View.GONE);
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.iconImage.setVisibility(View.VISIBLE);
                    notificationHolder.avatar.setVisibility(View.GONE);
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    notificationHolder.rejectButton.setText("DELETE");
                    notificationHolder.acceptButton.setVisibility(View.GONE);
                    notificationHolder.rejectButton.setVisibility(View.VISIBLE);
                    break;
                case "StarPlayer":
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.actionLayout.setVisibility(View.GONE);
                    notificationHolder.collectLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectFrame.setBackgroundResource(R.drawable.btn_msg_note);
                    notificationHolder.chipsOfferText.setText("Join Now");
                    notificationHolder.chipsOfferText.setVisibility(View.VISIBLE);
                    notificationHolder.iconImage.setVisibility(View.VISIBLE);
                    notificationHolder.avatar.setVisibility(View.GONE);
                    notificationHolder.avatarFrame.setVisibility(View.GONE);
                    notificationHolder.goldIcon.setBackgroundResource(R.drawable.notes_stone_winner);
                    notificationHolder.offerValueText.setText(PreferenceManager.formatNumber(notificationItem.getGems()));
                    break;
                case "luckey_Spin":
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    notificationHolder.actionLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectLayout.setVisibility(View.GONE);
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.iconImage.setVisibility(View.VISIBLE);
                    notificationHolder.avatarFrame.setVisibility(View.GONE);
                    notificationHolder.acceptButton.setText("Claim Now");
                    notificationHolder.rejectButton.setVisibility(View.GONE);
                    break;
                case "admin":
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.actionLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectLayout.setVisibility(View.GONE);
                    notificationHolder.iconImage.setVisibility(View.GONE);
                    notificationHolder.avatar.setVisibility(View.VISIBLE);
                    notificationHolder.rejectButton.setVisibility(View.GONE);
                    notificationHolder.acceptButton.setVisibility(View.VISIBLE);
                    notificationHolder.acceptButton.setText("UPDATE");
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    break;
                case "quest":
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    notificationHolder.actionLayout.setVisibility(View.GONE);
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.collectLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectFrame.setBackgroundResource(R.drawable.alert_btn_video);
                    notificationHolder.chipsOfferText.setText("Claim Now");
                    notificationHolder.chipsOfferText.setVisibility(View.VISIBLE);
                    notificationHolder.iconImage.setVisibility(View.VISIBLE);
                    notificationHolder.avatarFrame.setVisibility(View.GONE);
                    notificationHolder.goldIcon.setBackgroundResource(notificationItem.getGold() == 0 ? R.drawable.ic_gems : R.drawable.ic_coin_dash);
                    notificationHolder.offerValueText.setText(PreferenceManager.formatNumber(notificationItem.getGold() == 0 ? notificationItem.getGems() : notificationItem.getGold()));
                    // Sends message 1118 to DashBoard's handler on every bind of a quest row,
                    // including rebinds while scrolling.
                    if (DashBoard.uiHandler != null) {
                        DashBoard.uiHandler.sendEmptyMessage(1118);
                    }
                    break;
                case "league_noti":
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    // Zero gold turns the row into an acknowledgement with a "Got It." button and
                    // no accept button. Non-zero gold shows the collect button instead.
                    notificationHolder.actionLayout.setVisibility(notificationItem.getGold() == 0 ? View.VISIBLE : View.GONE);
                    notificationHolder.collectLayout.setVisibility(notificationItem.getGold() == 0 ? View.GONE : View.VISIBLE);
                    notificationHolder.collectFrame.setBackgroundResource(R.drawable.btn_msg_gold);
                    notificationHolder.chipsOfferText.setText("Claim Now");
                    notificationHolder.chipsOfferText.setVisibility(View.VISIBLE);
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.iconImage.setVisibility(View.VISIBLE);
                    notificationHolder.avatarFrame.setVisibility(View.GONE);
                    if (notificationItem.getGold() == 0) {
                        notificationHolder.rejectButton.setText("Got It.");
                        notificationHolder.acceptButton.setVisibility(View.GONE);
                    }
                    notificationHolder.goldIcon.setBackgroundResource(R.drawable.ic_coin_dash);
                    notificationHolder.offerValueText.setText(PreferenceManager.formatNumber(notificationItem.getGold()));
                    break;
                case "theme_noti":
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    notificationHolder.actionLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectLayout.setVisibility(View.GONE);
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.iconImage.setVisibility(View.VISIBLE);
                    notificationHolder.avatarFrame.setVisibility(View.GONE);
                    notificationHolder.acceptButton.setVisibility(View.GONE);
                    notificationHolder.rejectButton.setText("Got It.");
                    break;
                case "lotto_noti":
                    notificationHolder.actionLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectLayout.setVisibility(View.GONE);
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.avatarFrame.setVisibility(View.GONE);
                    notificationHolder.iconImage.setVisibility(View.VISIBLE);
                    notificationHolder.avatar.setVisibility(View.GONE);
                    notificationHolder.bootLayout.setVisibility(View.GONE);
                    notificationHolder.rejectButton.setText("Got It.");
                    notificationHolder.acceptButton.setVisibility(View.GONE);
                    break;
                case "InviteToTournament":
                    notificationHolder.watchVideoFrame.setVisibility(View.GONE);
                    notificationHolder.actionLayout.setVisibility(View.VISIBLE);
                    notificationHolder.collectLayout.setVisibility(View.GONE);
                    notificationHolder.messageText.setText(notificationItem.getInviteMessage());
                    notificationHolder.acceptButton.setText("ACCEPT");
                    notificationHolder.rejectButton.setText("REJECT");
                    notificationHolder.rejectButton.setVisibility(View.VISIBLE);
                    notificationHolder.acceptButton.setVisibility(View.VISIBLE);
                    notificationHolder.bootLayout.setVisibility(View.VISIBLE);
                    notificationHolder.bootLayout.setWeightSum(3.0f);
                    notificationHolder.bootAmountText.setText(Html.fromHtml(MessageScreen.this.getString(R.string.bootvalue_noti, PreferenceManager.formatNumber(notificationItem.getBootValue()))));
                    notificationHolder.winAmountText.setText(Html.fromHtml(MessageScreen.this.getString(R.string.win_bv, PreferenceManager.formatNumber(notificationItem.getWinAmount()))));
                    // Modes 0 to 2 name the table variant; any other mode leaves the previous text
                    // of a recycled holder.
                    switch (notificationItem.getMode()) {
                        case 0:
                            notificationHolder.tableTypeText.setText(Html.fromHtml(MessageScreen.this.getString(R.string.table_type_noti, "NoKnock")));
                            break;
                        case 1:
                            notificationHolder.tableTypeText.setText(Html.fromHtml(MessageScreen.this.getString(R.string.table_type_noti, "Joker-NoKnock")));
                            break;
                        case 2:
                            notificationHolder.tableTypeText.setText(Html.fromHtml(MessageScreen.this.getString(R.string.table_type_noti, "Wild-NoKnock")));
                            break;
                    }
                    notificationHolder.iconImage.setVisibility(View.GONE);
                    notificationHolder.avatar.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // Listeners are set on all four areas whether or not the type shows them, each
            // carrying its area code.
            notificationHolder.watchVideoFrame.setOnClickListener(new NotificationClickListener(this, notificationItem, 0));
            notificationHolder.acceptButton.setOnClickListener(new NotificationClickListener(this, notificationItem, 1));
            notificationHolder.rejectButton.setOnClickListener(new NotificationClickListener(this, notificationItem, 2));
            notificationHolder.collectLayout.setOnClickListener(new NotificationClickListener(this, notificationItem, 3));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new NotificationHolder(ViewInflater.inflate(viewGroup, R.layout.item_game_notification, viewGroup, false));
        }
    }

    /**
     * Single countdown shared by every offer row; SpecialOfferAdapter cancels the previous one
     * before starting another.
     */
    public CountDownTimer offerTimer;

    /**
     * Shows messages rows with avatar, capitalised player name, two-line text and Replay and
     * Delete buttons. Replay gets a MultiClickListener with the item and position, and Delete gets
     * a ContinueClickListener with the item.
     */
    public class MessageAdapter extends RecyclerView.Adapter {
        public Context context;
        public final MessageScreen messageScreen = MessageScreen.this;

        public class MessageHolder extends RecyclerView.ViewHolder {
            public CircleImageView avatar;

            public FrameLayout avatarFrame;
            public TextView messageText;
            public TextView playerNameText;
            public TextView replayButton;
            public TextView deleteButton;

            /**
             * Turns the shared row into a message row: avatar visible, icon image hidden, name in
             * capitals, text centred and capped at two lines, accept/reject block shown for Replay
             * and Delete.
             */
            public MessageHolder(View view) {
                super(view);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((RelativeLayout) view.findViewById(R.id.header_back)).getLayoutParams();
                layoutParams.width = MessageScreen.this.scaler.scaleWidthInt(1250);
                layoutParams.height = MessageScreen.this.scaleHeight(153);
                layoutParams.topMargin = MessageScreen.this.scaleHeight(10);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view.findViewById(R.id.profile_lin).getLayoutParams();
                layoutParams2.leftMargin = MessageScreen.this.scaler.scaleWidthInt(8);
                layoutParams2.topMargin = MessageScreen.this.scaleHeight(6);
                layoutParams2.width = MessageScreen.this.scaler.scaleWidthInt(190);
                layoutParams2.height = MessageScreen.this.scaleHeight(134);
                this.avatar = (CircleImageView) view.findViewById(R.id.user_img);
                this.avatar.setVisibility(View.VISIBLE);
                view.findViewById(R.id.img_icon).setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) (this.avatarFrame = (FrameLayout) view.findViewById(R.id.noti_user_back)).getLayoutParams();
                layoutParams4.width = MessageScreen.this.scaleHeight(124);
                layoutParams4.height = MessageScreen.this.scaleHeight(124);
                FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) this.avatar.getLayoutParams();
                layoutParams5.width = MessageScreen.this.scaleHeight(116);
                layoutParams5.height = MessageScreen.this.scaleHeight(116);
                view.findViewById(R.id.msg_linear).setPadding(MessageScreen.this.scaler.scaleWidthInt(5), 0, 0, 0);
                this.playerNameText = (TextView) view.findViewById(R.id.player_name);
                this.playerNameText.setVisibility(View.VISIBLE);
                this.playerNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(28.0f));
                this.playerNameText.setTypeface(FontHolder.boldTypeface);
                this.playerNameText.setAllCaps(true);
                this.messageText = (TextView) view.findViewById(R.id.msg);
                this.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(24.0f));
                this.messageText.setTypeface(FontHolder.boldTypeface);
                this.messageText.setMaxLines(2);
                // Gravity 17 is centre, applied both to the text and to the message's layout
                // params.
                this.playerNameText.setGravity(17);
                this.messageText.setGravity(17);
                LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) this.messageText.getLayoutParams();
                layoutParams6.gravity = 17;
                layoutParams6.leftMargin = MessageScreen.this.scaler.scaleWidthInt(10);
                ((RelativeLayout.LayoutParams) view.findViewById(R.id.button_linear).getLayoutParams()).leftMargin = MessageScreen.this.scaler.scaleWidthInt(10);
                view.findViewById(R.id.btn_act_rej).setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) (this.replayButton = (TextView) view.findViewById(R.id.btn_accept)).getLayoutParams();
                layoutParams7.height = MessageScreen.this.scaleHeight(72);
                layoutParams7.width = MessageScreen.this.scaler.scaleWidthInt(166);
                layoutParams7.rightMargin = MessageScreen.this.scaler.scaleWidthInt(10);
                layoutParams7.topMargin = MessageScreen.this.scaleHeight(4);
                this.replayButton.setPadding(0, 0, 0, MessageScreen.this.scaler.scaleHeightInt(12));
                this.replayButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(30.0f));
                this.replayButton.setTypeface(FontHolder.boldTypeface);
                LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) (this.deleteButton = (TextView) view.findViewById(R.id.btn_reject)).getLayoutParams();
                layoutParams8.height = MessageScreen.this.scaleHeight(72);
                layoutParams8.width = MessageScreen.this.scaler.scaleWidthInt(166);
                layoutParams8.rightMargin = MessageScreen.this.scaler.scaleWidthInt(15);
                layoutParams8.topMargin = MessageScreen.this.scaleHeight(4);
                this.deleteButton.setPadding(0, 0, 0, MessageScreen.this.scaler.scaleHeightInt(12));
                this.deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageScreen.this.scaler.scaleWidth(28.0f));
                this.deleteButton.setTypeface(FontHolder.boldTypeface);
            }
        }
        public MessageAdapter(Context context2) {
            this.context = context2;
        }

        @Override
        public int getItemCount() {
            return MessageScreen.this.messages.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            MessageHolder messageHolder = (MessageHolder) viewHolder;
            // Items are read from the activity's messages field at bind time, so a list replaced
            // by prepareData mode 0 is what the next bind sees.
            ConnectionIdSource connectionIdSource = (ConnectionIdSource) MessageScreen.this.messages.get(i);
            Glide.with(this.context).load(AppState.resolveUrl(connectionIdSource.getPicture())).placeholder(R.drawable.bg_userw).into(messageHolder.avatar);
            messageHolder.messageText.setText(connectionIdSource.getMessage());
            messageHolder.playerNameText.setText(connectionIdSource.getPlayerName());
            messageHolder.replayButton.setText("Replay");
            messageHolder.deleteButton.setText("Delete");
            messageHolder.replayButton.setOnClickListener(new MultiClickListener(this, connectionIdSource, i));
            messageHolder.deleteButton.setOnClickListener(new ContinueClickListener(this, connectionIdSource));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MessageHolder(ViewInflater.inflate(viewGroup, R.layout.item_game_notification, viewGroup, false));
        }
    }

}
