/*
 * Displays a player's profile (name, chips, gems, level, VIP rank, statistics and recent wins and
 * losses) from a JSON string in the launching intent's "data" extra, and lets the viewer act on
 * it. onCreate sizes every view from the screen width, then setProfileData parses the JSON into
 * the views and into the fields that onClick reads later: profileUserId, isFriend, reqSent, the
 * block flags and both result lists. onClick routes taps to friend, chat, block and report
 * actions, sent through ServerRequests or DialogUtils, and to the name, feedback and picture
 * dialogs. A picked or cropped image returns through onActivityResult, is written to a JPEG and
 * uploaded with Volley, and the reply is posted to the static mainHandler as message 1035. Chat
 * history and live messages share the chatMsg list that the private-message dialog's adapter
 * displays.
 */
package com.callalin.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.EditNameListener;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.ProfileClickListener;
import app.ui.listeners.ProfileImmersiveListener;
import app.ui.listeners.PermissionErrorIgnorer;
import app.ui.listeners.PermissionGrantedListener;
import app.ui.listeners.ScreenTouchListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.callalin.R;
import com.callalin.Utils.MultipartUploadRequest;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCrop;

import app.ui.list.ChatMessageAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import app.model.ChatMessage;

import com.google.gson.reflect.TypeToken;

import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view registered with setOnClickListener(this) is handled by onClick, which tells the views
 * apart by their ids.
 */
public class ProfileScreen extends Activity implements View.OnClickListener {

    /**
     * Shared AppState singleton supplying scaleWidth and scaleWidthInt, used alongside the local
     * scale() when sizing views.
     */
    public AppState sizer = AppState.getInstance();
    public ImageView changePicButton,editNameButton,closeButton,flagImage;
    public CircleImageView profileImage;
    public TextView nameText,sinceText,chipsText,gemsText,pointText,levelText;
    public LinearLayout actionLayout;
    /**
     * Four action slots, where slot i pairs frame icon_invite_frm(i+1) with icon icon_invite(i+1).
     * In onClick, slot 0 adds or removes a friend, slot 1 sends OCH, slot 2 blocks or unblocks,
     * and slot 3 opens the report dialog.
     */
    public FrameLayout [] inviteIconBG;
    public ImageView [] invitePlayerIcon;
    public ImageView []vipIcon;
    public Bitmap selectedBitmap;
    public TextView uniqueIdText;
    public SeekBar levelProgress;
    /**
     * Three value cells. Cells 0 and 1 hold the played and win counts for the selected tab. Cell 2
     * holds the counters "fc" value, which switching tabs never changes.
     */
    public TextView [] statisticValue;
    public TextView [] statisticTab;
    /**
     * Five cells for the recent W/L row that showWinLoss fills.
     */
    public TextView [] resultDetails;
    public RecyclerView chatRecycler;
    public ChatMessageAdapter adapter;

    public Dialog profilePicDialog;
    public Dialog privateMessageDialog, alertDialog,popupDialog;
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime. The picture, close and four
     * action buttons all share this one value, so a tap on any of them within 1000 ms of another
     * accepted tap is ignored.
     */
    public long lastClickTime = 0;

    /**
     * Totals copied from the profile JSON by setProfileData and shown again on tab switches: solo
     * from solo.gp and solo.gw, tournament from tournament.thtp and tournament.thtw.
     */
    public long soloPlayed,soloWins,tournamentPlayed2,tournamentWins2;
    /**
     * Recent result letters for each tab, rebuilt by setProfileData. They start empty, so a tab
     * tap made before any "track" data arrives shows a single "-".
     */
    public ArrayList<String> resultSolo;
    public ArrayList<String> resultTournament;

    public String logTag = ">>PROFILE";
    /**
     * Static, so the upload callback and other classes can reach the live screen's handler. finish
     * sets it to null, and after that an upload reply is dropped.
     */
    public static Handler mainHandler;
    /**
     * Shared chat list. loadChatHistory, addChatMessage and both send actions append to it, and
     * the private-message adapter is built over this same list. Messages that arrive while the
     * dialog is closed therefore appear when it opens.
     */
    public ArrayList<ChatMessage> chatMsg = new ArrayList<>();
    /**
     * Relationship flags read from the profile JSON. isFriend decides whether slot 0 sends a
     * friend request or the RF event.
     */
    public boolean isFriend, reqSent;
    public int sdkVersion;
    /**
     * Set when data.flags._iscom equals 1, and sent as 1 or 0 with a friend request.
     */
    public boolean isCommunity;
    public LoadingDialog progressBar;
    public Dialog changeNameDialog, feedbackDialog;
    public SoundManager musicManager;
    /**
     * Multipart upload endpoint, built once from AppState.baseUrl when the activity object is
     * constructed.
     */
    public String uploadUrl = AppState.baseUrl + "profileUpload";
    @Override
    public void finish() {
        if (progressBar != null && progressBar.isShowing) {
            progressBar.dismiss();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacks(null);
            mainHandler = null;
        }
        AppState.dismissAllDialogs(ProfileScreen.this, logTag);

        if(changeNameDialog!=null && changeNameDialog.isShowing()) {
            changeNameDialog.dismiss();
        }
        if(privateMessageDialog!=null && privateMessageDialog.isShowing()) {
            privateMessageDialog.dismiss();
        }

        if(profilePicDialog!=null && profilePicDialog.isShowing()) {
            profilePicDialog.dismiss();
        }
        if(feedbackDialog!=null && feedbackDialog.isShowing()){
            feedbackDialog.dismiss();
        }
        if(alertDialog!=null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        if(popupDialog!=null && popupDialog.isShowing()){
            popupDialog.dismiss();
        }
        AppState.isPrivate=false;
        AppState.isPaused=false;
        super.finish();
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Scales a size from a 720-pixel-wide design to the current screen width using integer
     * arithmetic. It is used for heights and margins as well as widths. On a 1080-wide screen,
     * scale(74) is 74*1080/720 = 111, and on a 1440-wide screen it is 148. The division truncates,
     * so scale(77) at 1080 gives 115, not 115.5.
     */
    public final int scale(int value){//call this method to Scale Smaller Value of Width as per Screen Width
        return (value*AppState.screenWidth)/720;
    }
    @Override
    public void onResume(){
        super.onResume();
        AppState.uiHandler = mainHandler;
        DialogUtils.appContext = ProfileScreen.this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = true;
        if(AppState.isRoundStarted){
            AppState.joinOwnRoom();
        }
    }
    @Override
    public void onPause(){
        super.onPause();
        AppState.uiHandler = mainHandler;
        DialogUtils.appContext = ProfileScreen.this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }
    /**
     * Glow ring behind each of the six VIP icons. Only the ring for the player's VIP level is
     * shown and rotated.
     */
    public ImageView[] vipGlow;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Replaces the process-wide default uncaught-exception handler every time this screen is
        // created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        musicManager = SoundManager.getInstance(this);

        // The loading dialog is created once here and reused by every server action and by the
        // upload.
        progressBar = new LoadingDialog(ProfileScreen.this);

        // ActivityMessageHandler dispatches this screen's messages. onResume publishes this
        // handler through AppState.uiHandler.
        mainHandler = new Handler(new ActivityMessageHandler(this));

        RelativeLayout.LayoutParams relativeParam;
        LinearLayout.LayoutParams linearParam;
        FrameLayout.LayoutParams frameParam;

        TextView title = findViewById(R.id.screen_header);
        relativeParam = (RelativeLayout.LayoutParams) title.getLayoutParams();
        // Widths of the wide pieces use sizer.scaleWidthInt, while heights and margins use
        // scale(). Both are derived from the screen width.
        relativeParam.width = sizer.scaleWidthInt(701);
        relativeParam.height = scale(74);
        relativeParam.topMargin = scale(20);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(40));
        title.setTypeface(FontHolder.boldTypeface);

        closeButton = findViewById(R.id.screen_close);
        relativeParam = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        relativeParam.width = relativeParam.height = scale(77);
        relativeParam.rightMargin = sizer.scaleWidthInt(20);
        relativeParam.topMargin = scale(20);

        View profileLayout = findViewById(R.id.profile_pic_rel);
        relativeParam = (RelativeLayout.LayoutParams) profileLayout.getLayoutParams();
        relativeParam.topMargin = scale(-40);

        View profileGlow = findViewById(R.id.glow_profile);
        frameParam = (FrameLayout.LayoutParams) profileGlow.getLayoutParams();
        frameParam.width = frameParam.height = scale(390);

        View profileBg = findViewById(R.id.player_ring);
        frameParam = (FrameLayout.LayoutParams) profileBg.getLayoutParams();
        frameParam.width = frameParam.height = scale(248);

        profileImage = findViewById(R.id.profile_pic);
        frameParam = (FrameLayout.LayoutParams) profileImage.getLayoutParams();
        frameParam.width = frameParam.height = scale(230);
        frameParam.bottomMargin = scale(4);

        changePicButton = findViewById(R.id.changed_profile_pic);
        frameParam = (FrameLayout.LayoutParams) changePicButton.getLayoutParams();
        frameParam.width = scale(208);
        frameParam.height = scale(66);
        frameParam.bottomMargin = scale(14);

        View playerInfoLayout = findViewById(R.id.player);
        relativeParam = (RelativeLayout.LayoutParams) playerInfoLayout.getLayoutParams();
        relativeParam.rightMargin = sizer.scaleWidthInt(-40);
        relativeParam.topMargin = scale(110);

        uniqueIdText = findViewById(R.id.unique_id);
        uniqueIdText.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(30));
        uniqueIdText.setTypeface(FontHolder.boldTypeface);

        actionLayout = findViewById(R.id.action_linearl̥);
        relativeParam = (RelativeLayout.LayoutParams) actionLayout.getLayoutParams();
        relativeParam.topMargin = scale(20);

        // Slot ids are looked up by name: icon_invite_frm1..4 and icon_invite1..4. The layout must
        // define all eight, or findViewById returns null and getLayoutParams throws.
        inviteIconBG = new FrameLayout[4];
        invitePlayerIcon = new ImageView[4];
        for(int index=0;index<inviteIconBG.length;index++) {
            inviteIconBG[index] = findViewById(getResources().getIdentifier("icon_invite_frm"+((index)+1), "id", getPackageName()));
            linearParam = (LinearLayout.LayoutParams) inviteIconBG[index].getLayoutParams();
            linearParam.width = linearParam.height = scale(77);

            invitePlayerIcon[index]= findViewById(getResources().getIdentifier("icon_invite"+((index)+1), "id", getPackageName()));
            frameParam = (FrameLayout.LayoutParams) invitePlayerIcon[index].getLayoutParams();
            frameParam.width = frameParam.height = scale(48);

            // Both the frame and its icon are clickable, and onClick maps either id of a slot to
            // the same action.
            inviteIconBG[index].setOnClickListener(this);
            invitePlayerIcon[index].setOnClickListener(this);
        }

        sinceText = findViewById(R.id.player_since_data);
        relativeParam = (RelativeLayout.LayoutParams) sinceText.getLayoutParams();
        relativeParam.bottomMargin = scale(8);
        sinceText.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(24));
        sinceText.setTypeface(FontHolder.boldTypeface);

        nameText = findViewById(R.id.player_name);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(28));
        nameText.setTypeface(FontHolder.boldTypeface);

        editNameButton=findViewById(R.id.edit_name_btn);
        linearParam = (LinearLayout.LayoutParams) editNameButton.getLayoutParams();
        linearParam.width = linearParam.height = scale(49);
        linearParam.leftMargin = sizer.scaleWidthInt(20);

        View coinLayout = findViewById(R.id.gold_rel);
        relativeParam = (RelativeLayout.LayoutParams) coinLayout.getLayoutParams();
        relativeParam.width = sizer.scaleWidthInt(183);
        relativeParam.height = scale(43);
        relativeParam.topMargin = scale(10);

        View coinBg = findViewById(R.id.chip_icon);
        relativeParam = (RelativeLayout.LayoutParams) coinBg.getLayoutParams();
        relativeParam.width = scale(46);
        relativeParam.height = scale(50);
        relativeParam.leftMargin = sizer.scaleWidthInt(10);

        chipsText = findViewById(R.id.player_chips);
        chipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(26));
        chipsText.setTypeface(FontHolder.boldTypeface);

        View gemsLayout = findViewById(R.id.gems_rel);
        relativeParam = (RelativeLayout.LayoutParams) gemsLayout.getLayoutParams();
        relativeParam.width = sizer.scaleWidthInt(125);
        relativeParam.height = scale(43);
        relativeParam.topMargin = scale(10);
        relativeParam.leftMargin = sizer.scaleWidthInt(10);

        View gemsBg = findViewById(R.id.gems_icon);
        relativeParam = (RelativeLayout.LayoutParams) gemsBg.getLayoutParams();
        relativeParam.width = scale(46);
        relativeParam.height = scale(50);
        relativeParam.leftMargin = sizer.scaleWidthInt(8);

        gemsText = findViewById(R.id.player_gems);
        gemsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(26));
        gemsText.setTypeface(FontHolder.boldTypeface);

        levelText = findViewById(R.id.player_lvl_txt);
        relativeParam = (RelativeLayout.LayoutParams) levelText.getLayoutParams();
        relativeParam.topMargin = scale(30);

        levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(26));
        levelText.setTypeface(FontHolder.boldTypeface);

        View levelProgressLayout = findViewById(R.id.progress_frm);
        relativeParam = (RelativeLayout.LayoutParams) levelProgressLayout.getLayoutParams();
        relativeParam.topMargin = scale(6);

        levelProgress = findViewById(R.id.player_level_progress);
        frameParam = (FrameLayout.LayoutParams) levelProgress.getLayoutParams();
        frameParam.width = sizer.scaleWidthInt(303);
        frameParam.height = scale(21);

        levelProgress.setOnTouchListener(ScreenTouchListener.profileTouch);

        pointText = findViewById(R.id.point_txt);
        pointText.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(20));
        pointText.setTypeface(FontHolder.boldTypeface);

        View resultLayout = findViewById(R.id.statastic_rel);
        relativeParam = (RelativeLayout.LayoutParams) resultLayout.getLayoutParams();
        relativeParam.width = sizer.scaleWidthInt(1086);
        relativeParam.height = scale(266);
        relativeParam.topMargin = scale(-50);
        relativeParam.bottomMargin = scale(10);

        // Two tabs: profile_tap1 for solo and profile_tap2 for tournament. Only the second gets a
        // 10-unit left margin.
        statisticTab = new TextView[2];
        for(int index = 0; index< statisticTab.length; index++) {
            statisticTab[index] = findViewById(getResources().getIdentifier("profile_tap" + (index + 1), "id", getPackageName()));
            linearParam = (LinearLayout.LayoutParams) statisticTab[index].getLayoutParams();
            linearParam.width = sizer.scaleWidthInt(180);
            linearParam.height = scale(50);
            linearParam.leftMargin = sizer.scaleWidthInt(index>0?10:0);

            statisticTab[index].setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(26));
            statisticTab[index].setTypeface(FontHolder.boldTypeface);
            statisticTab[index].setOnClickListener(this);
        }

        View boxLayout = findViewById(R.id.box_lin);
        relativeParam = (RelativeLayout.LayoutParams) boxLayout.getLayoutParams();
        relativeParam.topMargin = scale(30);

        // Four stat boxes have titles but there are only three value views. Box 4 has a title
        // only, so statisticValue has length 3 and the index check below skips box_value4.
        TextView [] statisticTitle = new TextView[4];
        statisticValue = new TextView[statisticTitle.length-1];
        for(int index = 0 ;index < statisticTitle.length; index++){
            View box = findViewById(getResources().getIdentifier("box_rel"+((index)+1), "id", getPackageName()));
            linearParam = (LinearLayout.LayoutParams) box.getLayoutParams();
            linearParam.width = sizer.scaleWidthInt(246);
            linearParam.height = scale(156);

            statisticTitle[index] = findViewById(getResources().getIdentifier("box_title"+((index)+1), "id", getPackageName()));
            statisticTitle[index].setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(30));
            statisticTitle[index].setTypeface(FontHolder.boldTypeface);
            if(index<statisticValue.length) {
                statisticValue[index] = findViewById(getResources().getIdentifier("box_value" + ((index) + 1), "id", getPackageName()));
                relativeParam = (RelativeLayout.LayoutParams) statisticValue[index].getLayoutParams();
                relativeParam.width = sizer.scaleWidthInt(200);
                relativeParam.height = scale(70);
                relativeParam.bottomMargin = scale(20);

                statisticValue[index].setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(30));
                statisticValue[index].setTypeface(FontHolder.boldTypeface);
            }
        }

        View resultScoreLayout = findViewById(R.id.win_loss_lin);
        relativeParam = (RelativeLayout.LayoutParams) resultScoreLayout.getLayoutParams();
        relativeParam.width = sizer.scaleWidthInt(200);
        relativeParam.height = scale(70);
        relativeParam.bottomMargin = scale(20);

        // Five result cells, win_loss1..5. showWinLoss can show at most this many entries.
        resultDetails = new TextView[5];
        for(int index = 0; index< resultDetails.length; index++){
            resultDetails[index] = findViewById(getResources().getIdentifier("win_loss" + (index + 1), "id", getPackageName()));
            resultDetails[index].setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(30));
            resultDetails[index].setTypeface(FontHolder.boldTypeface);

            linearParam = (LinearLayout.LayoutParams) resultDetails[index].getLayoutParams();
            linearParam.leftMargin = linearParam.rightMargin = sizer.scaleWidthInt(5);
        }

        changePicButton.setOnClickListener(this);
        editNameButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        ImageView imageView = findViewById(R.id.vipback);
        frameParam = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        frameParam.width = sizer.scaleWidthInt(393);
        frameParam.height = scale(37);
        frameParam.bottomMargin = scale(10);
        // Six VIP slots, vipglow1..6 and vip1..6, matching vip_lvl values 1 to 6 in
        // setProfileData.
        vipGlow = new ImageView[6];
        vipIcon = new ImageView[6];
        for(int index = 0; index<vipGlow.length; index++){
            vipGlow[index] = findViewById(getResources().getIdentifier("vipglow"+(index+1), "id", getPackageName()));
            frameParam = (FrameLayout.LayoutParams) vipGlow[index].getLayoutParams();
            frameParam.width = frameParam.height = scale(104);

            vipIcon[index] = findViewById(getResources().getIdentifier("vip"+(index+1), "id", getPackageName()));

        }
        View vipLayout = findViewById(R.id.LLvipLevel);
        frameParam = (FrameLayout.LayoutParams) vipLayout.getLayoutParams();
        frameParam.rightMargin = frameParam.leftMargin = sizer.scaleWidthInt(30);
        flagImage = findViewById(R.id.flag);
        frameParam = (FrameLayout.LayoutParams) flagImage.getLayoutParams();
        frameParam.height = scale(54);
        frameParam.width = sizer.scaleWidthInt(96);
        frameParam.topMargin = scale(20);
        frameParam.rightMargin = sizer.scaleWidthInt(-30);
        // Message 1042 goes to whatever handler AppState.uiHandler holds when this screen is
        // created. Nothing is sent when no handler is set.
        if(AppState.uiHandler!=null){
            AppState.uiHandler.sendEmptyMessage(1042);
        }
        // Any exception thrown while reading or applying the data extra is logged. The screen
        // still opens with whatever setProfileData filled in before the failure.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                String data = intent.getStringExtra("data");
                setProfileData(data);
            }
        }catch (Exception e){
            ServerRequests.logException(ProfileScreen.this, logTag, "Oncreate", e);
            e.printStackTrace();
        }
        // Marked private for as long as this screen exists; finish clears the flag.
        AppState.isPrivate=true;
        // Stored for the version check in onWindowFocusChanged.
        sdkVersion = Build.VERSION.SDK_INT;
        // Hides the status and navigation bars and lays content out behind them. IMMERSIVE_STICKY
        // lets a swipe reveal the bars briefly without leaving immersive mode.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        final View decorView = getWindow().getDecorView();
        // ProfileImmersiveListener receives system UI visibility changes on the decor view, such
        // as the bars reappearing.
        decorView.setOnSystemUiVisibilityChangeListener(new ProfileImmersiveListener(this,decorView));
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(sdkVersion >= 19) {
            if(hasFocus) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }
    /**
     * Storage permissions requested before changing the picture. Index 0, read access, is also
     * what onActivityResult checks for request code 101.
     */
    public String [] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Override
    public void onClick(View view) {
        RelativeLayout.LayoutParams relativeParam;
        LinearLayout.LayoutParams linearParam;
        FrameLayout.LayoutParams frameParam;
        if(view.getId()== R.id.changed_profile_pic){
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            musicManager.playButtonClick();
            boolean isPremission = true;
            for(int index=0;index<storagePermissions.length;index++){
                if(checkCallingOrSelfPermission(storagePermissions[index])!= PackageManager.PERMISSION_GRANTED){
                    isPremission = false;
                    break;
                }
            }
            // Dexter requests both storage permissions on the current thread.
            // PermissionGrantedListener handles the outcome and PermissionErrorIgnorer receives
            // request errors.
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).withListener(new PermissionGrantedListener(this))
                    .withErrorListener(new PermissionErrorIgnorer(this)).onSameThread()
                    .check();
        } else if (view.getId() == R.id.edit_name_btn) {
            musicManager.playButtonClick();
            // A new name dialog is built only when none is showing, so repeated taps cannot stack
            // dialogs. Each build starts from the stored user name.
            if (changeNameDialog == null || !changeNameDialog.isShowing()) {
                changeNameDialog = new Dialog(this, R.style.DialogTheme);
                changeNameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                changeNameDialog.setContentView(R.layout.change_name_dialog);
                // Not cancelable, so back presses and taps outside the dialog leave it open.
                changeNameDialog.setCancelable(false);
                changeNameDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                relativeParam = (RelativeLayout.LayoutParams) changeNameDialog.findViewById(R.id.alert_bg).getLayoutParams();
                relativeParam.width = sizer.scaleWidthInt(730);
                relativeParam.height = scale(431);

                TextView title = changeNameDialog.findViewById(R.id.alert_title);
                relativeParam = (RelativeLayout.LayoutParams) title.getLayoutParams();
                relativeParam.topMargin = scale(10);

                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizer.scaleWidth(40));
                title.setTypeface(FontHolder.boldTypeface);

                ImageView closeBtn = changeNameDialog.findViewById(R.id.alert_close);
                relativeParam = (RelativeLayout.LayoutParams) closeBtn.getLayoutParams();
                relativeParam.width = relativeParam.height = scale(60);
                relativeParam.topMargin = scale(8);
                relativeParam.rightMargin = sizer.scaleWidthInt(10);

                EditText nameText = changeNameDialog.findViewById(R.id.enter_player_name);
                relativeParam = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
                relativeParam.width = sizer.scaleWidthInt(690);
                relativeParam.height = scale(70);
                relativeParam.topMargin = scale(80);
                nameText.setText(PreferenceManager.getUserName());
                nameText.setPadding(scale(20), 0, 0, 0);

                TextView conformTxt = changeNameDialog.findViewById(R.id.confirm_button);
                relativeParam = (RelativeLayout.LayoutParams) conformTxt.getLayoutParams();
                relativeParam.width = sizer.scaleWidthInt(208);
                relativeParam.height = scale(72);
                relativeParam.bottomMargin = scale(40);
                conformTxt.setPadding(0, 0, 0, scale(10));
                conformTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizer.scaleWidth(34));
                conformTxt.setTypeface(FontHolder.boldTypeface);

                closeBtn.setOnClickListener(new ProfileClickListener(this,2));
                // The same EditNameListener class also handles the feedback send button, in mode
                // 0. Here it runs in mode 1 with the name field.
                conformTxt.setOnClickListener(new EditNameListener(this, nameText, 1));
                changeNameDialog.show();
            }
        } else if (view.getId() == R.id.screen_close) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            musicManager.playButtonClick();
            // finish() runs the cleanup described above before the screen closes.
            ProfileScreen.this.finish();
        } else if(view.getId()  == R.id.profile_tap1){
            musicManager.playButtonClick();
            // Switching tabs redraws the W/L row, moves the highlight and swaps the first two
            // values. statisticValue[2] keeps the counters value.
            showWinLoss(resultSolo);
            highlightTab(0);
            statisticValue[0].setText(PreferenceManager.formatNumber(soloPlayed));
            statisticValue[1].setText(PreferenceManager.formatNumber(soloWins));
        } else if(view.getId()  == R.id.profile_tap2){
            musicManager.playButtonClick();
            showWinLoss(resultTournament);
            highlightTab(1);
            statisticValue[0].setText(PreferenceManager.formatNumber(tournamentPlayed2));
            statisticValue[1].setText(PreferenceManager.formatNumber(tournamentWins2));
        } else if(view.getId()  == R.id.icon_invite1 || view.getId()  == R.id.icon_invite_frm1){
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            musicManager.playButtonClick();
            if(!isFriend) {
                progressBar.show();
                progressBar.setMessage("Please Wait.");
                // Not yet a friend: a request is sent with the community flag as 1 or 0. The slot
                // frame is re-enabled with the add-user icon, and reqSent is set locally.
                ServerRequests.sendFriendRequest(PreferenceManager.getUserId(), profileUserId,isCommunity?1:0);
                inviteIconBG[0].setEnabled(true);
                invitePlayerIcon[0].setImageResource(R.drawable.profile_ic_add_user);
                reqSent = true;
            } else {
                progressBar.show();
                progressBar.setMessage("Please Wait.");
                String oppUserId = profileUserId;
                JSONObject jsonObject = new JSONObject();
                JSONObject data = new JSONObject();
                try {
                    data.put("oppid", oppUserId);
                    jsonObject.put("en", "RF");
                    jsonObject.put("data", data);

                    DialogUtils.sendData(jsonObject, "RF");
                }catch (JSONException exception){
                    exception.printStackTrace();
                }
            }
        } else if(view.getId()  == R.id.icon_invite2 || view.getId()  == R.id.icon_invite_frm2){
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            musicManager.playButtonClick();
            progressBar.setMessage("Please Wait...");
            progressBar.show();
            // Sends an OCH event with the profile's id under the key "r". Unlike slot 0, there is
            // no friend or block check here.
            String oppUserId = profileUserId;
            JSONObject jsonObject = new JSONObject();
            JSONObject data = new JSONObject();
            try {
                jsonObject.put("en","OCH");
                data.put("r",oppUserId);
                jsonObject.put("data", data);
                DialogUtils.sendData(jsonObject,"OCH");
            }catch (JSONException exception){
                exception.printStackTrace();
            }
        }else if(view.getId()  == R.id.icon_invite_frm3 || view.getId()  == R.id.icon_invite3){
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            musicManager.playButtonClick();
            progressBar.show();
            progressBar.setMessage("Please Wait.");
            // iBlockedOpponent picks the action. When it is false, a BU event with "oppid" is
            // sent; when it is true, ServerRequests.unblockUser is called. The flag itself is not
            // changed here.
            if(!iBlockedOpponent) {
                String oppUserId = profileUserId;
                JSONObject jsonObject = new JSONObject();
                JSONObject data = new JSONObject();
                try {
                    data.put("oppid", oppUserId);
                    jsonObject.put("en", "BU");
                    jsonObject.put("data", data);
                    DialogUtils.sendData(jsonObject, "BU");
                }catch (JSONException exception){
                    exception.printStackTrace();
                }
            } else{
                ServerRequests.unblockUser(profileUserId);
            }
        }else if(view.getId() == R.id.icon_invite_frm4 || view.getId() == R.id.icon_invite4){
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            musicManager.playButtonClick();
            // Only one feedback dialog at a time; a tap while one is showing does nothing.
            if (feedbackDialog!=null && feedbackDialog.isShowing()) {
                return;
            }
            feedbackDialog = new Dialog(this, R.style.DialogTheme);
            feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            feedbackDialog.setContentView(R.layout.feedback_dialog);
            feedbackDialog.setCancelable(false);
            feedbackDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

            TextView title = feedbackDialog.findViewById(R.id.screen_header);
            relativeParam = (RelativeLayout.LayoutParams) title.getLayoutParams();
            relativeParam.width = sizer.scaleWidthInt(701);
            relativeParam.height = scale(74);
            relativeParam.topMargin = scale(20);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(40));
            title.setTypeface(FontHolder.boldTypeface);

            ImageView close = feedbackDialog.findViewById(R.id.screen_close);
            relativeParam = (RelativeLayout.LayoutParams) close.getLayoutParams();
            relativeParam.width = relativeParam.height = scale(77);
            relativeParam.rightMargin = sizer.scaleWidthInt(20);
            relativeParam.topMargin = scale(20);

            View emailBg = feedbackDialog.findViewById(R.id.player_email_frm);
            linearParam = (LinearLayout.LayoutParams) emailBg.getLayoutParams();
            linearParam.width = sizer.scaleWidthInt(504);
            linearParam.height = scale(64);
            linearParam.leftMargin=sizer.scaleWidthInt(40);
            // The email row is sized but then hidden, so only the name and message fields appear.
            feedbackDialog.findViewById(R.id.player_email_frm).setVisibility(View.GONE);

            EditText email = feedbackDialog.findViewById(R.id.player_email);
            frameParam = (FrameLayout.LayoutParams) email.getLayoutParams();
            frameParam.width = sizer.scaleWidthInt(433);
            frameParam.height = scale(64);
            frameParam.leftMargin=sizer.scaleWidthInt(71);
            email.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(26));
            email.setTypeface(FontHolder.boldTypeface);

            View nameBg = feedbackDialog.findViewById(R.id.player_name_frm);
            linearParam = (LinearLayout.LayoutParams) nameBg.getLayoutParams();
            linearParam.width = sizer.scaleWidthInt(504);
            linearParam.height = scale(64);

            EditText name = feedbackDialog.findViewById(R.id.player_name);
            frameParam = (FrameLayout.LayoutParams) name.getLayoutParams();
            frameParam.width = sizer.scaleWidthInt(433);
            frameParam.height = scale(64);
            frameParam.leftMargin=sizer.scaleWidthInt(71);
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(26));
            name.setTypeface(FontHolder.boldTypeface);

            View feedFrame = feedbackDialog.findViewById(R.id.player_text_msg_area);
            linearParam = (LinearLayout.LayoutParams) feedFrame.getLayoutParams();
            linearParam.width = sizer.scaleWidthInt(1036);
            linearParam.height = scale(264);
            linearParam.topMargin = scale(40);

            EditText feedback = feedbackDialog.findViewById(R.id.feedback);
            frameParam = (FrameLayout.LayoutParams) feedback.getLayoutParams();
            frameParam.width = sizer.scaleWidthInt(1030);
            frameParam.height = scale(260);
            frameParam.leftMargin = frameParam.rightMargin =sizer.scaleWidthInt(5);
            frameParam.topMargin = frameParam.bottomMargin= scale(5);
            feedback.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(26));
            feedback.setTypeface(FontHolder.boldTypeface);

            TextView sendBtn = feedbackDialog.findViewById(R.id.send_button);
            relativeParam = (RelativeLayout.LayoutParams) sendBtn.getLayoutParams();
            relativeParam.width = sizer.scaleWidthInt(208);
            relativeParam.height = scale(72);
            relativeParam.bottomMargin = scale(20);
            sendBtn.setPadding(0,0,0,scale(10));
            sendBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(30));
            sendBtn.setTypeface(FontHolder.boldTypeface);

            name.setEnabled(false);//set Name and Email of Player
            name.setText(PreferenceManager.getUserName());
            // The email field is editable only when no email is stored.
            email.setEnabled(PreferenceManager.getUserEmail().equals(""));
            // This dialog reuses the feedback layout under the title "Report".
            title.setText("Report");
            if (!PreferenceManager.getUserName().equals("")) {
                email.setText(PreferenceManager.getUserEmail());
            }

            // Send goes to EditNameListener in mode 0 with the message field; close uses
            // ProfileClickListener code 0.
            sendBtn.setOnClickListener(new EditNameListener(this, feedback, 0));
            close.setOnClickListener(new ProfileClickListener(this,0));
            feedbackDialog.show();
        }
    }
    /**
     * Gives the tab at the given position the selected background and every other tab the disabled
     * one. A position outside 0..1 leaves both tabs disabled.
     */
    public final void highlightTab(int position){
        for(int index=0;index<statisticTab.length;index++){
            statisticTab[index].setBackgroundResource(index==position?R.drawable.profile_select_tap:R.drawable.profile_disable_tap);
        }
    }

    /**
     * Hides and clears all five cells, then shows one cell per entry, in order. "w" in any case
     * becomes a green W, and anything else a red L, both with alpha 0x99. An empty list shows a
     * single "-" in the first cell, keeping that cell's previous text color. The list must hold at
     * most five entries, because each entry indexes resultDetails. Example: ["w","L","W"] shows W
     * L W and leaves cells 4 and 5 hidden.
     */
    public final void showWinLoss(ArrayList<String> data){
        for(int index=0; index<resultDetails.length; index++){
            resultDetails[index].setBackgroundResource(0);
            resultDetails[index].setVisibility(View.GONE);
        }
        if(data.size()==0){
            resultDetails[0].setVisibility(View.VISIBLE);
            resultDetails[0].setText("-");
        }
        for(int index=0; index<data.size(); index++){
            resultDetails[index].setVisibility(View.VISIBLE);
            if(data.get(index).equalsIgnoreCase("w")) {
                resultDetails[index].setText("W");
                resultDetails[index].setTextColor(Color.parseColor("#9927FF31"));
            } else {
                resultDetails[index].setText("L");
                resultDetails[index].setTextColor(Color.parseColor("#99FF3F3F"));
            }
        }
    }

    /**
     * Id of the profile shown, taken from data._id. Every action in onClick and every private chat
     * message targets it.
     */
    public String profileUserId;
    /**
     * Read from OppUserBlock. When true, slot 1 is disabled, and slot 0 is too unless the two
     * players are friends.
     */
    public boolean oppBlocked = false;
    /**
     * Parses the response and fills the screen in one pass. The result lists are replaced first,
     * so tab taps never see null even when "track" is missing. Keys read with get* are required. A
     * missing key throws JSONException, which is logged, and every step after it is skipped,
     * leaving later views unfilled. The method also updates AppState.isRanked and, on the viewer's
     * own profile, the stored user name.
     */
    public final void setProfileData(String response){
        RelativeLayout.LayoutParams relativeParam;
        FrameLayout.LayoutParams frameParam;
        resultSolo = new ArrayList<>();
        resultTournament = new ArrayList<>();
        resultSolo.clear();
        resultTournament.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject dataObject = jsonObject.getJSONObject("data");

            // flags is optional; without it, isCommunity keeps its previous value.
            if(dataObject.has("flags")) {
                JSONObject flagsObject = dataObject.getJSONObject("flags");
                isCommunity = flagsObject.getInt("_iscom") == 1;
            }

            String flagURL = AppState.resolveUrl(dataObject.getString("ccf"));
            Glide.with(getApplicationContext()).load(flagURL).into(flagImage);

            profileUserId = dataObject.getString("_id");
            // The viewer's own profile shows picture and name editing and hides the action row;
            // another player's profile does the reverse. INVISIBLE keeps the edit button's space
            // in its row, whereas GONE would not.
            if(profileUserId.equals(PreferenceManager.getUserId())){
                changePicButton.setVisibility(View.VISIBLE);
                editNameButton.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.GONE);
            } else{
                actionLayout.setVisibility(View.VISIBLE);
                changePicButton.setVisibility(View.GONE);
                editNameButton.setVisibility(View.INVISIBLE);
            }
            // While AppState.isPaused is set, editing is hidden even on the viewer's own profile.
            if(AppState.isPaused){
                changePicButton.setVisibility(View.GONE);
                editNameButton.setVisibility(View.INVISIBLE);
            }
            // isRanked is set from whether the Playing screen's gameHandler exists.
            AppState.isRanked = Playing.gameHandler!=null;
            if(profileUserId.equals(PreferenceManager.getUserId())){
                PreferenceManager.setUserName(dataObject.getString("pn"));
            }
            nameText.setText(dataObject.getString("pn"));

            // Chips go through formatChips and gems through formatNumber. Both are read as longs,
            // so a missing or non-numeric value throws and stops the parse.
            chipsText.setText(PreferenceManager.formatChips(dataObject.getLong("gold")));
            gemsText.setText(PreferenceManager.formatNumber(dataObject.getLong("gems")));

            sinceText.setText("Member Since : "+dataObject.getString("cd"));
            uniqueIdText.setText("Player ID : "+dataObject.getString("unique_id"));
            if(!dataObject.getString("_id").equalsIgnoreCase(PreferenceManager.getUserId())){
                uniqueIdText.setVisibility(View.GONE);
                relativeParam = (RelativeLayout.LayoutParams) findViewById(R.id.cl_vip).getLayoutParams();
                relativeParam.topMargin = scale(10);
                // Only the first three slots are made visible here. The report slot, index 3,
                // keeps the visibility set by the layout.
                for(int index =0; index<inviteIconBG.length-1; index++) {
                    inviteIconBG[index].setVisibility(View.VISIBLE);
                }
                // For another player's profile, all four relationship flags are required booleans.
                // They are not read for the viewer's own profile, so these fields keep their
                // defaults there.
                isFriend = dataObject.getBoolean("MyFreind");
                reqSent = dataObject.getBoolean("SendFreindRequest");
                oppBlocked = dataObject.getBoolean("OppUserBlock");
                iBlockedOpponent = dataObject.getBoolean("IBlockOppUser");
                // Slot states are applied in order, and later steps win. Example: not friends, no
                // request sent, and the viewer has blocked them. Slot 0 gets the add icon and is
                // disabled, slot 1 is disabled, and slot 2 shows unblock. If they were friends,
                // slot 0 would stay enabled and the later isFriend step would switch it to the
                // remove icon. If a request was already sent, the final reqSent step forces the
                // add icon and disables slot 0 again.
                if(oppBlocked || iBlockedOpponent){
                    invitePlayerIcon[0].setImageResource(R.drawable.profile_ic_add_user);
                    if(!isFriend) {
                        inviteIconBG[0].setEnabled(false);
                        invitePlayerIcon[0].setEnabled(false);
                    }
                }
                if(oppBlocked){
                    inviteIconBG[1].setEnabled(false);
                    invitePlayerIcon[1].setEnabled(false);
                }
                if(iBlockedOpponent){
                    invitePlayerIcon[2].setImageResource(R.drawable.profile_ic_unblock);
                    inviteIconBG[1].setEnabled(false);
                    invitePlayerIcon[1].setEnabled(false);
                } else {
                    invitePlayerIcon[2].setImageResource(R.drawable.profile_ic_block);
                    inviteIconBG[1].setEnabled(!oppBlocked);
                    invitePlayerIcon[1].setEnabled(!oppBlocked);
                }
                if(isFriend) {
                    invitePlayerIcon[0].setImageResource(R.drawable.profile_ic_remove);
                }
                if(reqSent){
                    invitePlayerIcon[0].setImageResource(R.drawable.profile_ic_add_user);
                    inviteIconBG[0].setEnabled(false);
                    invitePlayerIcon[0].setEnabled(false);
                }
            }else{
                // The viewer's own profile shows the player id and pushes the VIP block down by 80
                // scaled units instead of 10.
                uniqueIdText.setVisibility(View.VISIBLE);
                relativeParam = (RelativeLayout.LayoutParams) findViewById(R.id.cl_vip).getLayoutParams();
                relativeParam.topMargin = scale(80);

            }
            // counters.fc fills the third stat box. The solo and tournament totals are stored for
            // the tabs, and the solo pair is shown first.
            JSONObject soloObject = dataObject.getJSONObject("counters");
            statisticValue[2].setText(PreferenceManager.formatNumber(soloObject.getLong("fc")));

            soloObject = dataObject.getJSONObject("solo");
            soloWins = soloObject.getLong("gw");
            soloPlayed =soloObject.getLong("gp");

            JSONObject solo2Object = dataObject.getJSONObject("tournament");
            tournamentWins2 = solo2Object.getLong("thtw");
            tournamentPlayed2 = solo2Object.getLong("thtp");

            JSONObject xpObject = dataObject.getJSONObject("level");
            levelText.setText("Level : " + xpObject.getString("clvl"));
            // per serves as both the bar's progress and the percent label; for example, 45 sets
            // progress to 45 and the label to "45%".
            int progress= xpObject.getInt("per");
            levelProgress.setProgress(progress);
            pointText.setText(progress+"%");

            statisticValue[0].setText(PreferenceManager.formatNumber(soloPlayed));
            statisticValue[1].setText(PreferenceManager.formatNumber(soloWins));

            // Glide loads against the application context, and the default player image shows
            // until the picture arrives.
            Glide.with(getApplicationContext()).load(AppState.resolveUrl(dataObject.getString("pp")))
                    .placeholder(R.drawable.default_player_img).into(profileImage);

            JSONObject lastDataObject = dataObject.getJSONObject("vip_level");
            // vip_lvl is 1-based. For example, vip_lvl 3 gives index 2, so vip3 is enlarged to 80
            // with its glow rotating and pulsing, while the other five shrink to 60 with their
            // glow hidden. A value outside 1..6 matches no slot and leaves all six small.
            int index = lastDataObject.getInt("vip_lvl")-1;

            // One full turn per second around the view's center, repeating forever at linear speed
            // so the spin is even.
            RotateAnimation rotate = new RotateAnimation(
                    0, 360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setFillAfter(false);
            rotate.setDuration(1000);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setRepeatCount(Animation.INFINITE);
            for(int i=0; i<vipIcon.length; i++){
                frameParam = (FrameLayout.LayoutParams) vipIcon[i].getLayoutParams();
                if(i==index) {
                    frameParam.width = frameParam.height = scale(80);
                    vipGlow[i].setVisibility(View.VISIBLE);
                    vipGlow[i].setAnimation(rotate);
                    startPulseAnimation(vipIcon[i]);
                } else {
                    frameParam.width = frameParam.height = scale(60);
                    vipGlow[i].setVisibility(View.GONE);
                }
            }
            // track is optional; only when it is present are the lists replaced and the solo row
            // shown. Gson builds an ArrayList for a List type, which the casts rely on.
            if(dataObject.has("track")) {
                JSONObject trackObject = dataObject.getJSONObject("track");
                Gson gson = new Gson();
                List<String> result = gson.fromJson(trackObject.getJSONArray("lastWL").toString(), new TypeToken<List<String>>() {
                }.getType());
                resultSolo = (ArrayList<String>) result;
                showWinLoss(resultSolo);
                result = gson.fromJson(trackObject.getJSONArray("lastTWL").toString(), new TypeToken<List<String>>() {}.getType());
                resultTournament = (ArrayList<String>) result;
            }
        }catch (JSONException ex){
            ServerRequests.logException(this, logTag, "Method-SetProfileData", ex);
            ex.printStackTrace();
        }
    }
    /**
     * Grows the icon from 1x to 1.2x around its center over one second with a bounce, then shrinks
     * it back, repeating forever. With an infinite repeat count, the end callback fires only if
     * the animation is stopped, and it then starts a new pulse on the same icon.
     */
    public final void startPulseAnimation(ImageView icon){
        ScaleAnimation scale = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scale.setFillAfter(false);
        scale.setDuration(1000);
        scale.setInterpolator(new BounceInterpolator());
        scale.setRepeatCount(Animation.INFINITE);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startPulseAnimation(icon);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        icon.startAnimation(scale);
    }
    /**
     * Writes the bitmap as a JPEG at quality 90 to Spades/Image-<lastPart>.jpg under the app's
     * external files directory, replacing any earlier file. It then uploads the file if a network
     * is present. With lastPart "SpadesOnline", the file is Image-SpadesOnline.jpg. A failed write
     * is only logged, and the upload is still attempted with whatever the file holds. Without a
     * network, nothing is sent and no message is shown.
     */
    public final void saveAndUploadImage(Bitmap bitmap, String lastPart) {
        File dir = new File(getExternalFilesDir(null) + "/Spades");
        // mkdirs creates the folder on first use and does nothing when it already exists.
        dir.mkdirs();
        String fileName = "Image-" + lastPart + ".jpg";
        File file = new File(dir, fileName);
        if(file.exists()){
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        }catch (Exception ex) {
            ServerRequests.logException(this, logTag, "Method-SaveImage", ex);
            ex.printStackTrace();
        }

        if (PreferenceManager.isNetworkConnected(ProfileScreen.this)) {
            // A stored profile URL containing "facebook" or "google" is reported to the server
            // before the upload.
            if(PreferenceManager.getProfileUrl().contains("facebook") || PreferenceManager.getProfileUrl().contains("google")) {
                ServerRequests.reportSocialProfileUrl(PreferenceManager.getProfileUrl());
            }
            progressBar.show();
            progressBar.setMessage("Image Uploading...");
            Request<String> request = new MultipartUploadRequest(ProfileScreen.this, uploadUrl, file,
                    file.getName(),
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure, the loading dialog closes and the Volley error message
                            // is shown. The "" + prefix makes a null message print as the text
                            // null.
                            progressBar.dismiss();
                            Toast.makeText(ProfileScreen.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                            ServerRequests.logException(ProfileScreen.this,logTag,"Method-SaveImage",error);
                        }
                    },
                    new Response.Listener<String>() {
                        // the server answers {"data":{"img":...}}: the screen's handler shows the new picture (1035)
                        @Override
                        public void onResponse(String response) {
                            // The static handler is read once into a local. Once the screen has
                            // finished it is null, and the reply is dropped.
                            Handler handler = mainHandler;
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage(1035, response));
                            }
                        }
                    });
            request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            PreferenceManager app;
            // The shared PreferenceManager instance is read under its class lock. Its request
            // queue is created on first use with the application context, so the queue outlives
            // this activity.
            synchronized (PreferenceManager.class) {
                app = PreferenceManager.instance;
            }
            // setRetryPolicy replaces any earlier policy, so the request goes out with this
            // 30-second timeout and Volley's default retry count and backoff.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            if (app.requestQueue == null) {
                app.requestQueue = Volley.newRequestQueue(app.getApplicationContext());
            }
            app.requestQueue.add(request);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                // UCrop.getOutput reads the cropped file's Uri from the result intent.
                Uri resultUri = UCrop.getOutput(data);
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    } else {
                        selectedBitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), resultUri));
                    }
                    // Every upload uses the same name, so each new picture overwrites the previous
                    // file on disk.
                    saveAndUploadImage(selectedBitmap, "SpadesOnline");
                } catch (Exception ex) {
                    ServerRequests.logException(this, logTag, "OnactivityResult", ex);
                    ex.printStackTrace();
                }
            } else if (requestCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data);
            } else if (requestCode == 1001) {
                // picked image is cropped before upload
                if (profilePicDialog != null) {
                    PreferenceManager.dismissDialog(profilePicDialog);
                }
                // The crop is written to SampleCropImage.png in the cache directory, with a forced
                // 1:1 ratio and output capped at 500 by 500 pixels. UCrop then returns here with
                // REQUEST_CROP, handled above.
                UCrop uCrop = UCrop.of(data.getData(), Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png")));
                try {
                    uCrop = uCrop.withAspectRatio(500, 500);
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                try {
                    uCrop = uCrop.withMaxResultSize(500, 500);
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                uCrop.start(this);
            } else if (requestCode == 1002) {
                // picked image is uploaded as it is
                Uri imageUri = data.getData();
                // Decoding failures on this path also show a short "Failed to load" message, while
                // the crop path only logs them.
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    } else {
                        selectedBitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), imageUri));
                    }
                    saveAndUploadImage(selectedBitmap, "SpadesOnline");
                } catch (Exception ex) {
                    ServerRequests.logException(this, logTag, "Method-onactivityresult-1002", ex);
                    ex.printStackTrace();
                    Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 101 && checkSelfPermission(storagePermissions[0]) == PackageManager.PERMISSION_GRANTED) {
            // Reached only when the result is not OK, the request is 101, and read storage
            // permission is now granted.
            showChangePictureDialog();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Turns one live message (body, pn, pp, s) into a chat row: type 0 when s is the viewer's id,
     * 1 otherwise. The row is always kept in chatMsg. The list is refreshed and scrolled to the
     * newest row only once the chat dialog has built its recycler and adapter.
     */
    public final void addChatMessage(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            ChatMessage chatItem = new ChatMessage();
            chatItem.body = jsonObject.getString("body");
            chatItem.playerName = jsonObject.getString("pn");
            chatItem.avatarUrl = AppState.resolveUrl(jsonObject.getString("pp"));
            if(jsonObject.getString("s").equals(PreferenceManager.getUserId())){
                chatItem.type = 0;
            } else {
                chatItem.type = 1;
            }
            chatMsg.add(chatItem);
            if(chatRecycler!=null && adapter!=null) {
                adapter.notifyDataSetChanged();
                chatRecycler.scrollToPosition(chatMsg.size() - 1);
            }
        }catch (JSONException ex){
            ServerRequests.logException(ProfileScreen.this,logTag,"Method-HandlePersonalData",ex);
            ex.printStackTrace();
        }
    }

    /**
     * Appends each entry from the msg array, then opens the chat dialog. History entries use spn
     * and spp for name and picture, where live messages use pn and pp. An empty object opens the
     * dialog without adding rows. chatMsg is never cleared here, so loading twice adds the history
     * twice.
     */
    public final void loadChatHistory(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.length() == 0) {
                showPrivateMessageDialog();
                return;
            }
            JSONArray dataArray = jsonObject.getJSONArray("msg");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject histroyJson = dataArray.getJSONObject(i);
                ChatMessage item = new ChatMessage();
                if (PreferenceManager.getUserId().equals(histroyJson.getString("s"))) {
                    item.type = 0;
                } else {
                    item.type = 1;
                }
                item.playerName = histroyJson.getString("spn");
                item.avatarUrl = AppState.resolveUrl(histroyJson.getString("spp"));
                item.body = histroyJson.getString("body");
                chatMsg.add(item);
            }
            showPrivateMessageDialog();
        } catch (JSONException ex) {
            ServerRequests.logException(ProfileScreen.this,logTag,"Method-HandlePersonalData",ex);
            ex.printStackTrace();
        }
    }

    /**
     * Read from IBlockOppUser. It decides between block and unblock for slot 2, and when true it
     * disables slot 1.
     */
    public boolean iBlockedOpponent = false;
    /**
     * Opens the two-option picture dialog unless one is already showing. Options txt1/image1 and
     * txt2/image2 get a ClickHandler with index 0 and 1; the close icon gets ProfileClickListener
     * code 1.
     */
    public final void showChangePictureDialog() {
        if (profilePicDialog != null && profilePicDialog.isShowing()) {
            return;
        }
        profilePicDialog = new Dialog(this, R.style.DialogTheme);
        profilePicDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        profilePicDialog.setContentView(R.layout.changed_player_profile_picture);
        profilePicDialog.setCancelable(false);
        profilePicDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        // In this layout, alert_bg sits in a FrameLayout, unlike the RelativeLayout children below
        // it.
        FrameLayout.LayoutParams frameParam = (FrameLayout.LayoutParams) profilePicDialog.findViewById(R.id.alert_bg).getLayoutParams();
        frameParam.width = sizer.scaleWidthInt(730);
        frameParam.height = scale(431);

        TextView header = profilePicDialog.findViewById(R.id.alert_title);
        RelativeLayout.LayoutParams relativeParam = (RelativeLayout.LayoutParams) header.getLayoutParams();
        relativeParam.topMargin = scale(10);

        header.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(40));
        header.setTypeface(FontHolder.boldTypeface);

        ImageView close = profilePicDialog.findViewById(R.id.alert_close);
        relativeParam = (RelativeLayout.LayoutParams) close.getLayoutParams();
        relativeParam.width = relativeParam.height = scale(60);
        relativeParam.topMargin = scale(8);
        relativeParam.rightMargin = sizer.scaleWidthInt(10);

        TextView[] optionText = new TextView[2];
        ImageView[] optionImage = new ImageView[3];
        // Only indexes 0 and 1 are filled, and the click is attached to each option's image rather
        // than its text.
        for(int index = 0; index < 2; index++){
            optionText[index] = profilePicDialog.findViewById(getResources().getIdentifier("txt" + (index + 1), "id", getPackageName()));
            optionText[index].setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(30));
            optionText[index].setTypeface(FontHolder.boldTypeface);

            optionImage[index] = profilePicDialog.findViewById(getResources().getIdentifier("image" + (index + 1), "id", getPackageName()));
            LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) optionImage[index].getLayoutParams();
            linearParam.width = linearParam.height = scale(188);
            optionImage[index].setOnClickListener(new ClickHandler(this, index));
        }
        close.setOnClickListener(new ProfileClickListener(this,1));
        profilePicDialog.show();
    }
    /**
     * Shows a non-cancelable alert with the given title, message and confirm label, unless one is
     * already open, in which case the new text is dropped. The confirm button is wired to
     * ProfileClickListener code 4.
     */
    public final void showAlertDialog(String title, String message,String btnName) {
        if (alertDialog!=null && alertDialog.isShowing()) {
            return;
        }
        RelativeLayout.LayoutParams relativeParam;
        LinearLayout.LayoutParams linearParam;
        FrameLayout.LayoutParams frameParam;
        alertDialog = new Dialog(this, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        frameParam = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.alert_bg).getLayoutParams();
        frameParam.width = sizer.scaleWidthInt(730);
        frameParam.height = scale(431);

        TextView header = alertDialog.findViewById(R.id.alert_title);
        relativeParam = (RelativeLayout.LayoutParams) header.getLayoutParams();
        relativeParam.topMargin = scale(10);

        header.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(40));
        header.setTypeface(FontHolder.boldTypeface);

        ImageView close = alertDialog.findViewById(R.id.alert_close);
        relativeParam = (RelativeLayout.LayoutParams) close.getLayoutParams();
        relativeParam.width = relativeParam.height = scale(60);
        relativeParam.topMargin = scale(8);
        relativeParam.rightMargin = sizer.scaleWidthInt(10);

        TextView text = alertDialog.findViewById(R.id.alert_message);
        relativeParam = (RelativeLayout.LayoutParams) text.getLayoutParams();
        relativeParam.topMargin = relativeParam.bottomMargin = scale(20);
        relativeParam.leftMargin = relativeParam.rightMargin =  sizer.scaleWidthInt(20);

        text.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(30));
        text.setTypeface(FontHolder.boldTypeface);

        View bottomLayout = alertDialog.findViewById(R.id.alert_button_linear);
        relativeParam = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        relativeParam.bottomMargin = scale(20);

        TextView yesBtn = alertDialog.findViewById(R.id.alert_yes);
        linearParam = (LinearLayout.LayoutParams) yesBtn.getLayoutParams();
        linearParam.width = sizer.scaleWidthInt(168);
        linearParam.height = scale(72);
        // The yes and no buttons lift their text with sizer.scaleHeightInt(10), a height-based
        // value, where the other dialogs use scale().
        yesBtn.setPadding(0,0,0,sizer.scaleHeightInt(10));

        yesBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(32));
        yesBtn.setTypeface(FontHolder.boldTypeface);

        TextView noBtn = alertDialog.findViewById(R.id.alert_no);
        LinearLayout.LayoutParams linNoParam = (LinearLayout.LayoutParams) noBtn.getLayoutParams();
        linNoParam.width = sizer.scaleWidthInt(168);
        linNoParam.height = scale(72);
        noBtn.setPadding(0,0,0,sizer.scaleHeightInt(10));

        noBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(32));
        noBtn.setTypeface(FontHolder.boldTypeface);

        yesBtn.setText(btnName);
        yesBtn.setOnClickListener(new ProfileClickListener(this,4));
        header.setText(title);
        text.setText(message);
        alertDialog.show();
    }
    /**
     * Builds the chat dialog over the shared chatMsg list unless one is showing, then scrolls to
     * the newest row. Enter, the Done action and the send button all post the trimmed text with
     * ServerRequests.sendPrivateMessage. Each appends the local row as type 0 right away, without
     * waiting for a reply.
     */
    public final void showPrivateMessageDialog() {
        if (privateMessageDialog!=null && privateMessageDialog.isShowing()) {
            return;
        }
        RelativeLayout.LayoutParams relativeParam;
        privateMessageDialog = new Dialog(this, R.style.DialogTheme);
        privateMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        privateMessageDialog.setContentView(R.layout.private_message_dialog);
        privateMessageDialog.setCancelable(false);
        privateMessageDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        TextView header = privateMessageDialog.findViewById(R.id.screen_header);
        relativeParam = (RelativeLayout.LayoutParams) header.getLayoutParams();
        relativeParam.width = sizer.scaleWidthInt(701);
        relativeParam.height = scale(74);
        relativeParam.topMargin = scale(20);

        header.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizer.scaleWidth(40));
        header.setTypeface(FontHolder.boldTypeface);

        ImageView close = privateMessageDialog.findViewById(R.id.screen_close);
        relativeParam = (RelativeLayout.LayoutParams) close.getLayoutParams();
        relativeParam.width = relativeParam.height = scale(77);
        relativeParam.rightMargin = sizer.scaleWidthInt(20);
        relativeParam.topMargin = scale(20);

        // Stored in the field so addChatMessage can refresh the list while the dialog exists.
        chatRecycler = privateMessageDialog.findViewById(R.id.private_chat_recycle);

        View msgLayout = privateMessageDialog.findViewById(R.id.type_lin);
        relativeParam = (RelativeLayout.LayoutParams) msgLayout.getLayoutParams();
        relativeParam.width = sizer.scaleWidthInt(806);
        relativeParam.height = scale(46);

        EditText text = privateMessageDialog.findViewById(R.id.type_msg);
        text.setPadding(sizer.scaleWidthInt(32),0,0,0);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizer.scaleWidth(26));
        text.setTypeface(FontHolder.boldTypeface);

        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // A hardware Enter key or the keyboard Done action sends the message; blank or
                // whitespace-only text is ignored. Returning false lets the keyboard's normal
                // handling continue.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    String content = text.getText().toString().trim();
                    if (content.equals("")) {
                        return false;
                    } else {
                        ServerRequests.sendPrivateMessage(profileUserId,content);
                        ChatMessage item = new ChatMessage();
                        // The local row keeps the untrimmed text, while the server receives the
                        // trimmed content.
                        item.body = text.getText().toString();
                        item.playerName = PreferenceManager.getUserName();
                        item.avatarUrl = AppState.resolveUrl(PreferenceManager.getProfileUrl());
                        item.type = 0;
                        chatMsg.add(item);
                        adapter.notifyDataSetChanged();
                        chatRecycler.scrollToPosition(chatMsg.size() - 1);
                        text.setText("");
                    }
                }
                return false;
            }
        });

        TextView sendText = privateMessageDialog.findViewById(R.id.send);
        relativeParam = (RelativeLayout.LayoutParams) sendText.getLayoutParams();
        relativeParam.width = sizer.scaleWidthInt(90);
        relativeParam.height = scale(36);
        relativeParam.rightMargin = sizer.scaleWidthInt(4);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                musicManager.playButtonClick();
                // Dismissing leaves chatRecycler and adapter set, so addChatMessage still
                // refreshes the hidden list.
                privateMessageDialog.dismiss();
            }
        });
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicManager.playButtonClick();
                String content = text.getText().toString().trim();
                if(content.equals("")) {
                    return;
                }
                ServerRequests.sendPrivateMessage(profileUserId,content);
                ChatMessage item = new ChatMessage();
                item.body = text.getText().toString();
                item.playerName = PreferenceManager.getUserName();
                item.avatarUrl = AppState.resolveUrl(PreferenceManager.getProfileUrl());
                item.type = 0;
                chatMsg.add(item);
                adapter.notifyDataSetChanged();
                chatRecycler.scrollToPosition(chatMsg.size() - 1);
                text.setText("");
            }
        });

        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed, so the newest row is at the
        // bottom and the scroll below shows it.
        chatRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        adapter = new ChatMessageAdapter(chatMsg, this);
        chatRecycler.setAdapter(adapter);
        chatRecycler.scrollToPosition(chatMsg.size() - 1);

        PreferenceManager.showDialog(privateMessageDialog);
    }
}
