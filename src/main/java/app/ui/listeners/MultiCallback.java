/*
 * Bundles one of three context pairs behind a kind code, so one object can serve as a billing
 * product-details listener or as a Facebook graph-request callback. Each constructor sets kind and
 * stores an activity or listener in first and a companion value in second, and each callback casts
 * them back. Product results go to a TaskRunnable on the activity's UI thread. Graph responses
 * update stored preferences and start a profile sync.
 */
package app.ui.listeners;

import android.view.animation.ScaleAnimation;

import app.socket.ServerRequests;
import app.util.AppState;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.GoldStore;
import com.callalin.Activity.SplashScreen.SplashLoginListener;
import com.callalin.Utils.PreferenceManager;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallback implements ProductDetailsResponseListener, GraphRequest.GraphJSONObjectCallback {
    /**
     * These fields have no fixed type; each callback casts them back, so they must match the
     * constructor that set kind.
     */
    public final Object first, second;
    public final int kind;

    public MultiCallback(DashBoard activity, ScaleAnimation rotateAnim) {
        kind = 0;
        first = activity;
        second = rotateAnim;
    }

    public MultiCallback(GoldStore activity, ArrayList<String> coupon_data) {
        kind = 1;
        first = activity;
        second = coupon_data;
    }

    public MultiCallback(SplashLoginListener splashScreen, LoginResult loginResult) {
        kind = 2;
        first = splashScreen;
        second = loginResult;
    }

    @Override
    public void onProductDetailsResponse(BillingResult queryResult, List<ProductDetails> list) {
        // Kind 0 uses the dashboard pair; any other kind reads first and second as the store and
        // coupon list from the kind-1 constructor.
        switch (kind) {
            case 0:
                final DashBoard dashboard = (DashBoard) first;
                final ScaleAnimation rotateAnim = (ScaleAnimation) second;
                // runOnUiThread keeps TaskRunnable's work on the activity's UI thread, whatever
                // thread delivered the result.
                dashboard.runOnUiThread(new TaskRunnable(dashboard, list, rotateAnim));
                break;
            default:
                final GoldStore store = (GoldStore) first;
                final ArrayList<String> coupon_data = (ArrayList<String>) second;
                store.runOnUiThread(new TaskRunnable(store, list, coupon_data));
                break;
        }
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        final SplashLoginListener loginListener = (SplashLoginListener) first;
        final LoginResult loginResult = (LoginResult) second;
        final String tag = loginListener.splashScreen.logTag;

        // The token is stored and the button relabelled before the null check, so both happen even
        // when the graph call returned no user object.
        final String token = loginResult.getAccessToken().getToken();
        loginListener.splashScreen.loginButtons[0].setText("Log Out");
        PreferenceManager.setFbToken(token);

        if (object == null)
            return;

        try {
            // The Google id and Google email are blanked while the Facebook id and name are
            // stored, so the stored fields switch from Google to Facebook values before the sync.
            PreferenceManager.setGoogleId("");
            PreferenceManager.setNickName(AppState.nickName);
            PreferenceManager.setFbId(object.getString("id"));
            PreferenceManager.setUserName(object.getString("name"));
            PreferenceManager.setGoogleEmail("");
            // Email may be missing from the response; in that case the email stored earlier is
            // left as it was.
            if (object.has("email"))
                PreferenceManager.setEmail(object.getString("email"));
            ServerRequests.sendSyncProfile("FB");
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(loginListener.splashScreen.getApplicationContext(), tag, "registerCallback", e);

            e.printStackTrace();
        }
    }
}
