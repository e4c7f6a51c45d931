/*
 * Launches the app: onCreate sets up app-wide state, sizes the views and posts the runnable that
 * starts the splash sequence, while startProgressAnimation loops the bar for as long as the
 * progress layout is visible. fetchStringFromUrl fetches the config, with fetchRemoteConfig as the
 * maintenance fallback, and prepareSoundFiles ends that stage by starting the voice-note download
 * and the socket connection. The three login buttons lead to Facebook, Google or guest profile
 * syncs through ServerRequests.sendSyncProfile. The static splashHandler is shared through
 * AppState.uiHandler, and finish tears down the animator, the handler and the dialogs in a fixed
 * order.
 */
package com.callalin.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.MultiCallback;
import app.ui.listeners.SplashMaintenanceListener;
import app.ui.listeners.SplashResponseCallbacks;
import app.ui.listeners.SplashRunnable;
import app.ui.listeners.SystemUiListener;
import app.ui.listeners.ViewUpdateListener;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;
import app.util.ZipDownloader;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Arrays;

/**
 * The launcher. It initialises what the whole app needs once, fades the logo into the progress bar, fetches the
 * server config over HTTP (SplashResponseCallbacks decrypts and applies it), connects the socket through the hub,
 * then logs in: at once with a stored player, otherwise after the terms dialog through the Facebook, Google or guest
 * button. The login reply (SP, code 1002) opens DashBoard with the reply as extra "SPDATA".
 */
public class SplashScreen extends Activity implements View.OnClickListener {
    /**
     * Created in onCreate and published as AppState.uiHandler in onResume. finish sets it to null,
     * and the progress animator's end listener checks for null so that nothing more is posted
     * after the screen closes.
     */
    public static Handler splashHandler;
    /** AES key and IV of the server config (CipherHelper) */
    public static String secretKey = "c4wurh24gl7ju9ut";
    public static String cipherIv = "c0nf1g1v3ct0r16b";
    /**
     * Static and checked in showAlertPopup, so a second alert is dropped while one is already
     * showing.
     */
    public static Dialog alertDialog;

    /**
     * Lets onActivityResult tell the Google sign-in result apart from every other result, which
     * goes to the Facebook CallbackManager.
     */
    public static final int RC_GOOGLE_SIGN_IN = 9001;

    /**
     * Passed as the tag of exception logs sent to the server, as in SplashLoginListener.onError.
     */
    public String logTag = ">>SplashScreen ";
    public AppState appUtils;
    public SoundManager adHelper;
    public LoadingDialog loadingOverlay;
    /**
     * Dismissed in finish if it is still showing.
     */
    public Dialog pendingDialog;
    public GoogleSignInClient googleSignInClient;
    /**
     * A new one is created on each Facebook click. It stays null until the first click, which is
     * why onActivityResult checks it before forwarding.
     */
    public CallbackManager callbackManager;
    public FirebaseRemoteConfig remoteConfig;
    /** the voice notes path of the config (VOICENOTES) */
    public String lastSpData;
    /** the login reply that came while the app was in the background: opened in onResume */
    public String pendingData;
    /**
     * Cached in onCreate and compared in onWindowFocusChanged.
     */
    public int sdkVersion;

    public ImageView splashLogo;
    public RelativeLayout progressLayout;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView loadingMessage;
    public LinearLayout loginLayout;
    /** [0] Facebook, [1] Google, [2] guest */
    public TextView[] loginButtons = new TextView[3];

    /**
     * Kept so that finish can cancel it.
     */
    public ValueAnimator progressAnimator;
    public String[] loadingMessages = new String[6];
    public float progressValue;
    public int progressTick;
    public int progressCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // what the app needs once, before any other screen
        PreferenceManager.init(this);
        setContentView(R.layout.activity_splash);
        // Becomes the default handler for uncaught exceptions on every thread of the process,
        // replacing any earlier default.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        appUtils = AppState.getInstance();
        appUtils.calculateDisplaySize(this);
        // Built for its side effect of filling FontHolder.boldTypeface, which the setTypeface
        // calls below read. It must therefore run before them.
        new FontHolder(this);
        adHelper = SoundManager.getInstance(this);
        AppState.analytics = FirebaseAnalytics.getInstance(this);
        // The ANDROID_ID is written only while the stored value is empty, so it is saved once and
        // then kept across launches. commit writes it synchronously.
        if (PreferenceManager.preferences.getString("Device_Id", "").equals("")) {
            PreferenceManager.editor.putString("Device_Id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).commit();
        }
        sdkVersion = Build.VERSION.SDK_INT;
        // The handler has no explicit looper, so it is bound to the main thread that runs
        // onCreate. Its messages go to ActivityMessageHandler.
        splashHandler = new Handler(new ActivityMessageHandler(this));
        loadingOverlay = new LoadingDialog(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        // The dynamic-link result is handled by SplashResponseCallbacks in mode 2. The listener is
        // scoped to this activity, so it is dropped when the activity stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new SplashResponseCallbacks(this, 2));
        // Replaces the six-slot array with the resource array. Index 0 is read below, so the
        // resource needs at least one item.
        loadingMessages = getResources().getStringArray(R.array.splash_loading_messages);

        splashLogo = findViewById(R.id.splash_logo);
        // Sizes are design values scaled by AppState for the screen. The params are edited in
        // place before the first layout pass, so no extra layout request is needed.
        RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) splashLogo.getLayoutParams();
        logoParams.width = appUtils.scaleWidth(520);
        logoParams.height = appUtils.scaleHeightInt(300);

        progressLayout = findViewById(R.id.progress_layout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressLayout.getLayoutParams();
        layoutParams.bottomMargin = appUtils.scaleHeightInt(60);
        progressBar = findViewById(R.id.progress_bar);
        RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        barParams.width = appUtils.scaleWidth(700);
        barParams.height = appUtils.scaleHeightInt(30);
        progressText = findViewById(R.id.progress_text);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtils.scaleTextSize(24));
        progressText.setTypeface(FontHolder.boldTypeface);
        loadingMessage = findViewById(R.id.loading_message);
        loadingMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtils.scaleTextSize(24));
        loadingMessage.setTypeface(FontHolder.boldTypeface);
        loadingMessage.setText(loadingMessages[0]);

        loginLayout = findViewById(R.id.login_layout);
        RelativeLayout.LayoutParams loginParams = (RelativeLayout.LayoutParams) loginLayout.getLayoutParams();
        loginParams.bottomMargin = appUtils.scaleHeightInt(60);
        loginButtons[0] = findViewById(R.id.fb_login);
        loginButtons[1] = findViewById(R.id.google_login);
        loginButtons[2] = findViewById(R.id.guest_login);
        // Every button gets the same size and style and the same click listener. onClick tells
        // them apart by view id.
        for (TextView button : loginButtons) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
            params.width = appUtils.scaleWidth(260);
            params.height = appUtils.scaleHeightInt(80);
            params.leftMargin = params.rightMargin = appUtils.scaleWidth(15);
            button.setBackgroundResource(R.drawable.alert_btn_yes);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtils.scaleTextSize(28));
            button.setTypeface(FontHolder.boldTypeface);
            button.setOnClickListener(this);
        }

        // the logo fades into the progress bar, then the config is fetched (SplashAnimationListener)
        splashHandler.post(new SplashRunnable(this, 0));

        // Hides the system bars. The same flag value is applied again in onWindowFocusChanged, and
        // SystemUiListener watches the decor view for changes.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(decorView, 10));
    }

    /** Runs the progress bar from 0 to 100 %, and again while the splash still waits. */
    public void startProgressAnimation() {
        // 0 to 100 linearly over 6000 ms, so each percent takes 60 ms. ViewUpdateListener turns
        // each frame's value into the bar's progress.
        progressAnimator = ValueAnimator.ofFloat(0f, 100f);
        progressAnimator.setDuration(6000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ViewUpdateListener(this));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarts through SplashRunnable mode 1 only while the screen is not finished and
                // the progress layout is visible. Hiding the layout therefore stops the loop.
                if (splashHandler != null && progressLayout.getVisibility() == View.VISIBLE) {
                    splashHandler.post(new SplashRunnable(SplashScreen.this, 1));
                }
            }
        });
        progressAnimator.start();
    }

    /** The config's address: the system property callalin.configUrl (set by the start command and the tests). */
    public String getDecryptedValue() {
        // Returns null when the property is not set.
        return System.getProperty("callalin.configUrl");
    }

    /** Fetches the server config; SplashResponseCallbacks decrypts and applies it, or handles the error. */
    public void fetchStringFromUrl(String url) {
        // Builds a new request queue on each call. The same callbacks object serves as both the
        // success and the error listener, in mode 0.
        RequestQueue queue = Volley.newRequestQueue(this);
        SplashResponseCallbacks callbacks = new SplashResponseCallbacks(this, 0);
        StringRequest request = new StringRequest(Request.Method.GET, url, callbacks, callbacks);
        // Skips Volley's cache, so every fetch reads the current config from the network.
        request.setShouldCache(false);
        queue.add(request);
    }

    /** The config could not be fetched: Remote Config tells whether the server is under maintenance. */
    public void fetchRemoteConfig(boolean checkMaintenance) {
        // fetchAndActivate applies the fetched values before the listener runs. The flag passes
        // through unchanged to SplashMaintenanceListener.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new SplashMaintenanceListener(this, checkMaintenance));
    }

    /** Last step of the config: the voice-note sounds load in the background and the socket connects. */
    public void prepareSoundFiles(String url, int count) {
        // The download starts only for a positive count. The socket connects either way, so a
        // config with zero voice notes still moves on.
        if (count > 0) {
            ZipDownloader.start(url, "VoiceNotes", "", null, 0, this);
        }
        DialogUtils.connect(DialogUtils.lastMessage);
    }

    public void openDashboard(String spResponse) {
        // Cleared first so that onResume does not open the dashboard a second time.
        pendingData = null;
        Intent intent = new Intent(this, DashBoard.class);
        intent.putExtra("SPDATA", spResponse);
        startActivity(intent);
        overridePendingTransition(R.anim.transition_in, R.anim.transition_out);
    }

    public boolean isNetworkAvailable() {
        return PreferenceManager.isNetworkAvailable(this);
    }

    public int toPixels(int dp) {
        // Converts using the display density and truncates. For example, 10 dp at density 2.0
        // gives 20 px, and 5 dp at 1.5 gives 7 px (7.5 truncated).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** One-button alert; the button (ContinueClickListener) updates, opens the settings, retries or quits. */
    public void showAlertPopup(String title, String message, String button) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new Dialog(this, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        // Back cannot close the alert, so the yes button is the only way out.
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView titleText = alertDialog.findViewById(R.id.alert_title);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtils.scaleTextSize(40));
        titleText.setTypeface(FontHolder.boldTypeface);
        TextView messageView = alertDialog.findViewById(R.id.alert_message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtils.scaleTextSize(30));
        messageView.setTypeface(FontHolder.boldTypeface);
        // Close and no are hidden, leaving the single button.
        alertDialog.findViewById(R.id.alert_close).setVisibility(View.GONE);
        alertDialog.findViewById(R.id.alert_no).setVisibility(View.GONE);
        TextView yes = alertDialog.findViewById(R.id.alert_yes);
        yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtils.scaleTextSize(32));
        yes.setTypeface(FontHolder.boldTypeface);
        yes.setText(button);
        // The label string itself is handed to ContinueClickListener, so the action depends on
        // which label the caller passed.
        yes.setOnClickListener(new ContinueClickListener(this, button));
        titleText.setText(title);
        messageView.setText(message);
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The click sound plays for every click, including ids that match no case.
        adHelper.playClickSound();
        switch (v.getId()) {
            case R.id.fb_login:
                // Disabled against repeated taps. SplashLoginListener enables it again on cancel
                // or error.
                loginButtons[0].setEnabled(false);
                callbackManager = CallbackManager.Factory.create();
                // Registers on the LoginManager singleton with the newest CallbackManager, the one
                // onActivityResult forwards to.
                LoginManager.getInstance().registerCallback(callbackManager, new SplashLoginListener(this));
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                break;
            case R.id.google_login:
                // sign out first so that the account chooser opens; SplashResponseCallbacks(1) enables the button again
                loginButtons[1].setEnabled(false);
                googleSignInClient.signOut().addOnCompleteListener(this, new SplashResponseCallbacks(this, 1));
                // The sign-in intent starts without waiting for signOut to complete.
                startActivityForResult(googleSignInClient.getSignInIntent(), RC_GOOGLE_SIGN_IN);
                break;
            case R.id.guest_login:
                // The guest path disables no button; the overlay covers the screen until the
                // reply.
                loadingOverlay.show(getString(R.string.loader_msg));
                ServerRequests.sendSyncProfile("guest");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // The task is built from the result intent and is already complete, so isSuccessful
            // can be checked at once.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                GoogleSignInAccount account = task.getResult();
                // The Facebook id is blanked so that only the Google identity is stored for the
                // sync that follows.
                PreferenceManager.setFbId("");
                PreferenceManager.setGoogleId(account.getId());
                PreferenceManager.setUserName(account.getDisplayName());
                PreferenceManager.setGoogleEmail(account.getEmail());
                loadingOverlay.show(getString(R.string.loader_msg));
                ServerRequests.sendSyncProfile("google");
            } else {
                Toast.makeText(this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set true here and false in onPause, so it tracks whether this screen is in the
        // foreground.
        PreferenceManager.isForeground = true;
        AppState.uiHandler = splashHandler;
        // The DialogUtils references point to this screen after both resume and pause.
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        // the login reply came while the app was in the background
        if (pendingData != null) {
            openDashboard(pendingData);
            // The splash closes after handing over, so going back from DashBoard does not return
            // here.
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceManager.isForeground = false;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
    }

    @Override
    public void finish() {
        if (progressAnimator != null) {
            // cancel calls onAnimationEnd synchronously while splashHandler is still set, which
            // can post SplashRunnable mode 1. The removal below clears that runnable, so the order
            // matters.
            progressAnimator.cancel();
        }
        if (splashHandler != null) {
            // Drops every pending runnable and message, then nulls the handler so that later null
            // checks see the screen as finished.
            splashHandler.removeCallbacksAndMessages(null);
            splashHandler = null;
        }
        if (pendingDialog != null && pendingDialog.isShowing()) {
            pendingDialog.dismiss();
        }
        // Dismissed without a check, so it must already exist, as onCreate makes it.
        loadingOverlay.dismiss();
        super.finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied only when focus is gained on KitKat or later, since the bars can come back
        // while focus is away.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /** Facebook login: on success the Graph "me" request (MultiCallback) stores the profile and sends SP "FB". */
    public static class SplashLoginListener implements FacebookCallback<LoginResult> {
        public final SplashScreen splashScreen;

        public SplashLoginListener(SplashScreen splashScreen) {
            this.splashScreen = splashScreen;
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            // The overlay stays up while the Graph request runs, which asks for only the id, name
            // and email fields. MultiCallback receives this listener and the login result.
            splashScreen.loadingOverlay.show(splashScreen.getString(R.string.loader_msg));
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new MultiCallback(this, loginResult));
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,name,email");
            request.setParameters(parameters);
            request.executeAsync();
        }

        @Override
        public void onCancel() {
            // Only the Facebook button is enabled again. No request was sent, so there is nothing
            // else to undo.
            splashScreen.loginButtons[0].setEnabled(true);
        }

        @Override
        public void onError(FacebookException error) {
            splashScreen.loginButtons[0].setEnabled(true);
            // The error is logged to the server under this screen's tag and also shown as a toast.
            ServerRequests.sendExceptionLog(splashScreen, splashScreen.logTag, "FacebookLogin", error);
            Toast.makeText(splashScreen, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
