package com.callalin.Activity;

import billing.BillingClientBase;
import billing.BillingListener;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.PurchasesReceiver;
import broadcast.BroadcastManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.DashBoardActionHandler;
import app.ui.listeners.DashboardEventListener;
import app.ui.listeners.SystemUiListenerHelper;
import app.ads.FacebookInterstitialLoader;
import app.ads.RewardedAdLoader;
import app.ads.RewardedVideoManager;
import app.socket.BoosterDialog;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;
import chips.ChipsSync;
import models.CouponItem;
import com.android.billingclient.api.BillingClientImpl;
import com.bumptech.glide.Glide;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.internal.play_billing.zzb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard extends Activity implements BillingListener, View.OnClickListener {

    public boolean flg = false;
    public static int countT, lockedActiveCountT;
    public static long mLastClickTime;

    public boolean isSoundMuted = false;
    public SoundManager mSoundManager;

    public ScaleAnimation popscale;
    public ImageView[] btsboards = new ImageView[2];

    public int currentapiVersion;
    public FrameLayout[] shContainer = new FrameLayout[2];
    public LinearLayout[] llay = new LinearLayout[6];
    public TextView[] infotext = new TextView[2];
    public int[] banks = new int[] {R.drawable.daimond,R.drawable.rhombus,R.drawable.trapezoid,R.drawable.hexagon,R.drawable.emerald,R.drawable.tonk_master};
    public TextView tvTRoom, tvPlayers;
    public FrameLayout[] tableCards = new FrameLayout[5];
    public RelativeLayout transitionView;

    public ArrayList<CouponItem> couponItems = new ArrayList<>();
    public static BillingClientBase billingClient;
    public CallbackManager mCallbackManager;
    public LoadingDialog loader;
    public static Handler hand;
    public static Activity mainActivity;
    public TextView coins, gems, notes;

    public static RewardedVideoManager aH;
    public static RewardedAdLoader aL;
    public ImageView profileImg;
    public CircleImageView profile_image;
    public String[] announcement;
    public static long mLastDialogTime;
    public SeekBar seekAudio;
    public ImageView frontCoupon;
    public DashboardDialogHelper dialogHelper;

    public AppState appState = AppState.getInstance();

    public boolean isShow = false;
    public ImageView infoClose;
    public TextView infoT, infoTx, lVl, ivExp, infoT2;
    public FrameLayout notiInd;
    public ImageView bookAvatar;
    public TextView ivName;
    public ImageView ivLevel;
    public ImageView ivArrow2;
    public ImageView bookAvatar2;
    public HorizontalScrollView horizontalScroll;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);

        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ServerRequests.sendExceptionLog(getApplicationContext(),">>DashBoard ", "getVersionCode", e);
            e.printStackTrace();
        }
        AppState.gemCount = pInfo != null ? pInfo.versionCode : -1;

        // Init Sound Manager
        mSoundManager = SoundManager.getInstance(this);

        new FontHolder(this);

        loader = new LoadingDialog(this);

        mCallbackManager = CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                ServerRequests.sendExceptionLog(DashBoard.this,">>DashBoard ", "Method-FacebookException", e);
                e.toString();
            }
        });

        dialogHelper = new DashboardDialogHelper(appState, this, mSoundManager, loader,this);

        if (AppState.isLocked) {
            if (AppState.gemCount < AppState.coinCount) {
                dialogHelper.showAlertDialog("Alert!", AppState.avatarUrl, "UPDATE", "");
            }
        }

        Animation animation_down = AnimationUtils.loadAnimation(this, R.anim.text_inb);
        Animation fadin1 = AnimationUtils.loadAnimation(this, R.anim.transition_b_out);
        Animation fadin = AnimationUtils.loadAnimation(this, R.anim.transition_out);
        Animation fadinb = AnimationUtils.loadAnimation(this, R.anim.transition_inb);
        Animation fadout1 = AnimationUtils.loadAnimation(this, R.anim.transition_in);
        Animation fadout = AnimationUtils.loadAnimation(this, R.anim.transition_out);
        Animation zommoutin = AnimationUtils.loadAnimation(this, R.anim.shake_anim_infinite);
        announcement = new String[7];
        announcement[0] = "Hi " + PreferenceManager.getUserName() + ". Let me aware with our game. CyraNix Plays In Solo Game. Player Can Place The Bid After Seeing The Cards.  Game will Be Held in Rounds. The Player Who Has The Highest Points Will Be The Winner.";
        announcement[1] = "Bravo " + PreferenceManager.getUserName() + ". I have been noticing you from last many games. You have a good skills for this game. I think you should beat all the real Cyranix player's on their table. Tap to see who is your level?.";
        announcement[2] = "What a fantastic journey in Cyranix King!!!. We have been watching you from starting. We think that you really improved your game skill and techniques. Here's the Best true competition in Tournament. Can you tolerate it?";
        announcement[3] = "We have introduced a new Feature Star Player. From here you can only play with the Top skills Players. You will get high competition over there. The main benefits to play from it is NO ADS during the playing. Sound Goods right? Not stop yet. You will get the winner reward if you will be in top list. Join now to increase your skills batter. Good Luck!";
        announcement[4] = "You are doing great in the game. Are you heard about the Private Table? Here is, you can make your own private table with your own bet amount and mode. You can only invite with whom you are want to play. It is best to play with your buddies only.";
        announcement[5] = "How to increase Bet Value?\\nHey are you exciting to play in high bet amount tables?\\nYou should be increased your pot value to become a Cyranix King. Just single tap on it and increase your pot value. Play at high bet amount table to improve your leader board position.";

        layoutViews();

        Intent aintent = getIntent();
        if (aintent != null) {
            setData(aintent.getStringExtra("SPDATA"), true);
        }

        hand = new Handler(new ActivityMessageHandler(this));
        mainActivity = this;

        DashBoardActionHandler hAL = new DashBoardActionHandler(this);

        if (AppState.gameType == 0) {
            new FacebookInterstitialLoader(this, false);
            aH = new RewardedVideoManager(this, hAL);
            aL = new RewardedAdLoader(this, this, hAL, false);
        } else {
            if (AppState.isSpectating || AppState.isResponseValid) {
                new FacebookInterstitialLoader(this, false);
            }
            if (AppState.isOfflineMode) {
                aH = new RewardedVideoManager(this, hAL);
            } else {
                aL = new RewardedAdLoader(this, this, hAL, true);
            }
        }

        currentapiVersion = Build.VERSION.SDK_INT;

        getWindow().getDecorView().setSystemUiVisibility(5894);
        SystemUiListenerHelper.setSystemUiListener(getWindow().getDecorView(), 3);

        bounceView(bookAvatar);

        //billing
        BillingClientImpl client = new BillingClientImpl(true, this, this);
        billingClient = client;
        DashboardEventListener setupListener = new DashboardEventListener(this);
        if (client.isReady()) {
            zzb.zzn("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupListener.onBillingSetupFinished(BillingResults.ALREADY_CONNECTED);
        } else if (client.a == 1) {
            zzb.zzo("BillingClient", "Client is already in the process of connecting to billing service.");
            setupListener.onBillingSetupFinished(BillingResults.CONNECTING);
        } else if (client.a == 3) {
            zzb.zzo("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            setupListener.onBillingSetupFinished(BillingResults.CLIENT_CLOSED);
        } else {
            client.a = 1;
            BroadcastManager broadcastManager = client.d;
            Objects.requireNonNull(broadcastManager);
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            PurchasesReceiver receiver = (PurchasesReceiver) broadcastManager.receiver;
            Context receiverContext = (Context) broadcastManager.context;
            // Register the purchases receiver only once
            if (!receiver.registered) {
                receiverContext.registerReceiver((PurchasesReceiver) receiver.manager.receiver, filter);
                receiver.registered = true;
            }
            zzb.zzn("BillingClient", "Starting in-app billing setup.");
            client.g = new BillingServiceConnection(client, setupListener);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(serviceIntent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent bindIntent = new Intent(serviceIntent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("playBillingLibraryVersion", client.b);
                        if (client.e.bindService(bindIntent, client.g, 1)) {
                            zzb.zzn("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        zzb.zzo("BillingClient", "Connection to Billing service is blocked.");
                    } else {
                        zzb.zzo("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }
            client.a = 0;
            zzb.zzn("BillingClient", "Billing service unavailable on device.");
            setupListener.onBillingSetupFinished(BillingResults.UNAVAILABLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        LoadingDialog loaderD = BoosterDialog.gameEngine;
        if (loaderD != null && loaderD.isShowing) {
            loaderD.dismiss();
        }
        if (loader != null && loader.isShowing) {
            loader.dismiss();
        }

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        try {
            manager.cancelAll();
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(getApplicationContext(), ">>DashBoard ", "onDestroy", e);
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Context context = getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);

        boolean isActivityFound = false;
        for (int i = 0; i < taskInfo.size(); i++) {
            if (taskInfo.get(i).topActivity.getPackageName().equalsIgnoreCase(context.getPackageName())) {
                isActivityFound = true;
                break;
            }
        }

        if (isActivityFound) {
            // one of the running tasks has this app on top
            isSoundMuted = true;
        }

        AppState.uiHandler = hand;
        BoosterDialog.appContext = this;
        BoosterDialog.currentActivity3 = this;
        AppState.isRanked = false;

        PreferenceManager.isForeground = false;

    }

    @Override
    public void onResume() {
        super.onResume();

        if (isSoundMuted) {
            isSoundMuted = false;
        }

        AppState.isRanked = false;

        AppState.uiHandler = hand;
        BoosterDialog.appContext = this;
        BoosterDialog.currentActivity3 = this;
        mLastClickTime = mLastDialogTime = SystemClock.elapsedRealtime() - 500;

        // Show the notes indicator or not.
        if (PreferenceManager.getNotes() < 2 && AppState.lastIndex == -1) {
            if (notiInd.getAnimation() != null) {
                notiInd.clearAnimation();
            }
            notiInd.setVisibility(View.GONE);
        } else {
            Animation transition7 = AnimationUtils.loadAnimation(this, R.anim.shake_anim_infinite);
            notiInd.startAnimation(transition7);
            notiInd.setVisibility(View.VISIBLE);
        }

        // Show Player Name
        ivName.setText(PreferenceManager.getUserName());

        Glide.with(getApplicationContext()).load(AppState.resolveUrl(PreferenceManager.getProfilePic())).into(profile_image);

        ChipsSync.updateChips(coins);
        gems.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));

        notes.setText(PreferenceManager.formatNumber(PreferenceManager.getNotes()));

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        try {
            manager.cancelAll();
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(getApplicationContext(), ">>DashBoard ", "onResume", e);
            e.printStackTrace();
        }

        PreferenceManager.isForeground = true;

        boolean status = AppState.isRoundStarted;
        boolean status2 = AppState.isPlayerTurn;
        if (AppState.isRoundStarted) {
            loader.setMessage("Please Wait...");
            loader.show();
            AppState.joinOwnRoom();
        } else if (AppState.isPlayerTurn && !AppState.responseJson.equals("")) {
            try {
                JSONObject jsonResponse = new JSONObject(AppState.responseJson);
                JSONObject dataObject;
                dataObject = jsonResponse.getJSONObject("data");
                loader.show();
                loader.setMessage("Please Wait...");
                ServerRequests.sendTargetRoundInfo(dataObject.getString("_id"), "", "", "", true);
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(DashBoard.this,">>DashBoard ", "Event-RejoinTournament", e);
                e.printStackTrace();
            }

        }

        tvPlayers.setText(PreferenceManager.formatNumber(AppState.roundList.size()+countT+lockedActiveCountT));

        if (couponItems.size() != 0) {
            if (dialogHelper.dialogT != null && dialogHelper.dialogT.isShowing()) {
                dialogHelper.dialogT.dismiss();
            }
            animateBoosterOpen(couponItems);
        } else if (isShow) {
            showMultiplier();
            if (dialogHelper.dialogT != null && dialogHelper.dialogT.isShowing()) {
                dialogHelper.dialogT.dismiss();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (currentapiVersion >= 19) {
            if (hasFocus) {
                getWindow().getDecorView().setSystemUiVisibility(5894);
            }
        }
    }

}
