/*
 * Acts as a multi-purpose callback for the splash screen, with mode choosing the Google sign-in
 * completion path. The main path is onResponse, which decodes and decrypts the server reply and
 * parses it as JSON. It then copies the server address, feature flags, ad IDs, prices and lists
 * into static AppState fields and preferences, or sends the user to the Maintenance screen. Any
 * failure there is logged to the server and retried through fetchRemoteConfig(true), and so are
 * Volley errors other than a certificate chain failure. onSuccess copies invite parameters from a
 * Firebase dynamic link into AppState.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;

import app.socket.DialogUtils;
import app.socket.CipherHelper;
import app.socket.ServerRequests;
import app.util.AppState;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.callalin.Activity.Maintenance;
import com.callalin.Activity.SplashScreen;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplashResponseCallbacks implements PermissionRequestErrorListener, OnCompleteListener, OnSuccessListener, Response.Listener, Response.ErrorListener {
   /**
    * Chooses the onComplete branch: 1 re-enables the second login button and revokes Google
    * access, and any other value does nothing beyond a null check.
    */
   public final int mode;
   public final SplashScreen activity;

   @Override
   public void onComplete(Task task) {
      switch(this.mode) {
         case 1: {
            SplashScreen activity = this.activity;
            activity.loginButtons[1].setEnabled(true);
            // Chains a new instance with mode 5, whose onComplete takes the default branch, so the
            // revoke's completion triggers no further work.
            activity.googleSignInClient.revokeAccess().addOnCompleteListener(activity, new SplashResponseCallbacks(activity, 5));
            return;
         }
         default: {
            SplashScreen activity = this.activity;
            Handler handler = SplashScreen.splashHandler;
            Objects.requireNonNull(activity);
         }
      }
   }

   @Override
   public void onError(DexterError error) {
      SplashScreen activity = this.activity;
      Handler handler = SplashScreen.splashHandler;
      Objects.requireNonNull(activity);
      error.toString();
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      SplashScreen activity = this.activity;
      Handler handler = SplashScreen.splashHandler;
      Objects.requireNonNull(activity);
      error.toString();

      try {
         // The overlay is dismissed before the check, so it is closed whether the alert shows or a
         // retry starts.
         activity.loadingOverlay.dismiss();
         // A failed certificate chain validation is shown to the user as a date problem and is not
         // retried; getMessage is null-checked before contains is called on it.
         if (error.getMessage() != null && error.getMessage().contains("javax.net.ssl.SSLHandshakeException: Chain validation failed")) {
            activity.showAlertPopup("Date Mismatch", "Please set your date properly from setting.", "OK");
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Every other error, including one with a null message, makes the splash screen fetch the
      // config again.
      activity.fetchRemoteConfig(true);
   }

   @Override
   public void onResponse(Object result) {
      SplashScreen activity = this.activity;
      String response = (String)result;
      Handler handler = SplashScreen.splashHandler;
      Objects.requireNonNull(activity);

      try {
         // the server config arrives encrypted and Base64 encoded
         byte[] decrypted = CipherHelper.decrypt(SplashScreen.cipherIv, SplashScreen.secretKey.getBytes("UTF-8"), Base64.decode(response.getBytes("UTF-8"), 2));
         // From here response holds the decrypted JSON text; a wrong key or bad Base64 throws and
         // lands in the final catch.
         response = new String(decrypted, "UTF-8");

         JSONObject root = new JSONObject(response);
         String proto = root.getString("proto");
         String host = root.getString("host");
         String port = root.getString("port");
         JSONObject config = root.getJSONObject("config");
         AppState.isBoostActive = config.getBoolean("ISTournament");
         AppState.isBankrupt = config.getBoolean("ISLIVETABLE");
         AppState.isSpectating = config.getBoolean("ISFACEBOOK");
         // A read whose result is not stored still requires its key: a missing key throws
         // JSONException and sends the whole parse to the catch, so no later field is set.
         config.getInt("ADSCOUNT");
         AppState.isRoundActive = config.getBoolean("EXTRAOFFER");
         AppState.maxBids = config.getInt("TOTALFREEMINI");
         JSONObject appUpdate = config.getJSONObject("APPUPDATE");
         AppState.isLocked = appUpdate.getBoolean("isforce");
         AppState.coinCount = appUpdate.getInt("vcode");
         AppState.avatarUrl = appUpdate.getString("msg");
         AppState.baseUrl = config.getString("BU");
         AppState.timeoutLong = config.getLong("SOCKETIDEAL");
         JSONArray tableSlots = config.getJSONArray("TABLE_SLOT");
         JSONArray fcList = config.getJSONArray("FC");
         JSONArray fcBonusList = config.getJSONArray("FC_b");
         JSONArray dayBonusList = config.getJSONArray("day_b");
         JSONArray spinnerList = config.getJSONArray("newspinner");
         config.getString("SI");
         config.getLong("IB");
         config.getInt("LTIF");
         AppState.delayMs = config.getLong("RB");
         AppState.rewardCoins = config.getLong("TFB");
         AppState.isDebugMode = config.getInt("ISRATE") == 1;
         JSONArray scrList = config.getJSONArray("SCR");
         // Each Gson list is typed by the holder object created just before it, because Gson needs
         // a full generic type to build a typed list.
         AppState.pointHistory = (ArrayList)(new Gson()).fromJson(scrList.toString(), (new SplashScreenHolder(activity)).getType());
         // Both timers are optional; when a key is absent, the AppState value left from earlier is
         // kept and used in the test below.
         if (config.has("StartAfterTimer")) {
            AppState.lastEventTime = config.getLong("StartAfterTimer");
         }

         if (config.has("RemoveAfterTimer")) {
            AppState.endTime = config.getLong("RemoveAfterTimer");
         }

         // Maintenance is chosen only when lastEventTime is 0 and endTime is positive; e.g. 0 and
         // 300 go to Maintenance, while 120 and 300 proceed and set isRematchPending.
         if (AppState.lastEventTime != 0L || AppState.endTime <= 0L) {
            if (AppState.lastEventTime > 0L) {
               AppState.isRematchPending = true;
            }

            AppState.timeList = (ArrayList)(new Gson()).fromJson(tableSlots.toString(), (new SplashLoadTask(activity)).getType());
            AppState.scores = (ArrayList)(new Gson()).fromJson(fcList.toString(), (new SplashLevelsTypeToken(activity)).getType());
            AppState.bids = (ArrayList)(new Gson()).fromJson(fcBonusList.toString(), (new IntegerListTypeToken(activity)).getType());
            AppState.tricks = (ArrayList)(new Gson()).fromJson(dayBonusList.toString(), (new IntegerListToken(activity)).getType());
            AppState.rewardList = (ArrayList)(new Gson()).fromJson(spinnerList.toString(), (new ItemListToken(activity)).getType());
            String serverUrl = proto + "://" + host + ":" + port;
            boolean isDialogOpen = AppState.isDialogOpen;
            // The assembled server URL is stored in DialogUtils.lastMessage.
            DialogUtils.lastMessage = serverUrl;
            config.getBoolean("isBannerAds");
            AppState.isResponseValid = config.getBoolean("ISWINFBADS");
            AppState.isTimerEnabled = config.getBoolean("isSplashAds");
            AppState.useAltMode = config.getBoolean("IsFacebookFull");
            AppState.isOfflineMode = config.getBoolean("isFacebookReward");
            AppState.isReady = config.getBoolean("isRemoveAds");
            AppState.userName = config.getString("FacebookSplash");
            AppState.userEmail = config.getString("FacebookFull");
            config.getString("FacebookFull2");
            config.getString("FacebookFull3");
            AppState.userAvatar = config.getString("FacebookReward");
            String splashAdId = config.getString("full_add_id_splash");
            // Each commit() writes synchronously, so the three splash ad entries are stored before
            // parsing continues.
            PreferenceManager.editor.putString("Google_Splash", splashAdId).commit();
            String facebookSplash = AppState.userName;
            PreferenceManager.editor.putString("Facebook_Splash", facebookSplash).commit();
            boolean useAltMode = AppState.useAltMode;
            PreferenceManager.editor.putBoolean("Fb_Google_Splash", useAltMode).commit();
            JSONArray bidTurns = config.getJSONArray("MYBIDTURN");
            ArrayList bidTurnList = (ArrayList)(new Gson()).fromJson(bidTurns.toString(), (new SplashIntegerListToken(activity)).getType());
            config.getString("MOREGAME");
            config.getInt("ADSCOUNT");
            JSONObject updateApp = config.getJSONObject("UPDATEAPP");
            AppState.level = updateApp.getInt("NVCODE");
            AppState.tableId = updateApp.getString("DISC");
            // The overlay is dismissed partway through the parse; if a later read throws, the
            // catch dismisses it again before retrying.
            activity.loadingOverlay.dismiss();
            AppState.rgbList = (ArrayList)(new Gson()).fromJson(config.getJSONArray("RGB").toString(), (new SplashIntegerListRetryToken(activity)).getType());
            AppState.timestamp = config.getLong("WAITTIME");
            AppState.maxBids = config.getInt("TOTALFREEMINI");
            AppState.sceneId = config.getInt("joinnotes");
            AppState.configJson = config.getJSONObject("unlock").getJSONObject("HOL");
            AppState.profileJson = config.getJSONObject("unlock").getJSONObject("Museum");
            AppState.cardsPerHand = config.getInt("MuseumNewFile");
            AppState.dealIndex = config.getInt("popupforxp");
            AppState.roundIds = (ArrayList)(new Gson()).fromJson(config.getJSONArray("extra15per").toString(), (new SplashTimestampListType(activity)).getType());
            AppState.lossCount = config.getInt("extraper");
            AppState.isLoggedIn = config.getBoolean("iswaitflag");
            // Both converters are scaled by 30, e.g. ConvertorGems 4 gives animDelay 120, while
            // retryTimeoutMs keeps the raw ConvertorGold value.
            AppState.animDelay = config.getLong("ConvertorGems") * 30L;
            AppState.requestTimeoutMs = config.getLong("ConvertorGold") * 30L;
            AppState.retryTimeoutMs = config.getLong("ConvertorGold");
            AppState.pollIntervalMs = config.getLong("VIDEO_REWARD");
            AppState.isFirstLaunch = config.getBoolean("MBV");
            AppState.settings = config.getJSONObject("LTST_SLOT");
            AppState.isFirstRun = config.getBoolean("SINGALROUND");
            AppState.lastTime = config.getLong("HourlyBonusGold");
            AppState.scaleFactor = config.getDouble("VideoHourlyBonus");
            config.getBoolean("isIronSourceAds");
            config.getBoolean("isIronSourceReward");
            config.getString("IronSourceAppKey");
            config.getString("IronSourceFull");
            config.getString("IronSourceSplash");
            config.getString("IronSourceReward");
            AppState.gameType = config.getInt("AdsPlacement");
            config.getString("FacebookReward2");
            config.getString("FacebookReward3");
            JSONArray soundList = config.getJSONArray("PML_Sound");
            // rightLabels feeds the one-column sound pack list that EmojiTabClickListener builds
            // for tab 4.
            AppState.rightLabels = (ArrayList)(new Gson()).fromJson(soundList.toString(), (new SplashStringListTask(activity)).getType());
            JSONArray themeNames = config.getJSONArray("AllThemeName");
            AppState.friendIds = (ArrayList)(new Gson()).fromJson(themeNames.toString(), (new StringListToken(activity)).getType());
            AppState.lastRewardTime = config.getLong("MAXAMOUNT");
            JSONArray gemsList = config.getJSONArray("GEMS");
            AppState.tableIds = (ArrayList)(new Gson()).fromJson(gemsList.toString(), (new LongListToken2(activity)).getType());
            AppState.stonePrices = (new Gson()).fromJson(config.getJSONArray("STONEPRICE").toString(), (new IntegerListToken(activity)).getType());
            AppState.isBillingReady = config.getBoolean("ISUNLOCK");
            activity.lastSpData = config.getString("VOICENOTES");
            int voiceCount = config.getInt("VOICECOUNT");
            // The VOICENOTES value is kept on the activity and resolved through
            // AppState.resolveUrl before the VOICECOUNT files are prepared.
            activity.prepareSoundFiles(AppState.resolveUrl(activity.lastSpData), voiceCount);
            AppState.tableName = config.getString("PRIVACY");
            AppState.tableCode = config.getString("TEAMS");
            AppState.pendingNames = (ArrayList)(new Gson()).fromJson(config.getJSONArray("Reward").toString(), (new SplashScreenListLoader(activity)).getType());
            AppState.names = (ArrayList)(new Gson()).fromJson(config.getJSONArray("FullAd").toString(), (new SplashScreenLoader(activity)).getType());
            // Returning here skips the maintenance redirect below.
            return;
         }

         // the server is under maintenance
         AppState.isDialogOpen = true;
         Intent intent = new Intent(activity, Maintenance.class);
         activity.startActivity(intent);
         activity.overridePendingTransition(R.anim.transition_in, R.anim.transition_out);
         // finish removes the splash screen from the back stack once Maintenance is started.
         activity.finish();
      } catch (Exception e) {
         // Any decode, decrypt, parse or missing-key failure is reported under the GETSERVER tag,
         // then the overlay is closed and the config is fetched again.
         ServerRequests.sendExceptionLog(activity, activity.logTag, "GETSERVER", e);
         e.printStackTrace();
         activity.loadingOverlay.dismiss();
         activity.fetchRemoteConfig(true);
      }
   }

   @Override
   public void onSuccess(Object result) {
      SplashScreen activity = this.activity;
      PendingDynamicLinkData data = (PendingDynamicLinkData)result;
      Handler handler = SplashScreen.splashHandler;
      Objects.requireNonNull(activity);
      // A null result carries no link and leaves AppState unchanged.
      if (data != null) {
         Uri link = data.getLink();
         // getQueryParameter returns null for an absent parameter, so either field may become null
         // and overwrite an earlier value.
         AppState.lastError = link.getQueryParameter("invitedby");
         AppState.lastMessage = link.getQueryParameter("unicode");
         link.toString();
         String invitedBy = AppState.lastError;
         String unicode = AppState.lastMessage;
      }

   }

   public SplashResponseCallbacks(SplashScreen activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
}
