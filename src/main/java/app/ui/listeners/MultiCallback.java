package app.ui.listeners;

import android.view.animation.ScaleAnimation;

import app.socket.ServerRequests;
import app.util.AppState;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.GoldStore;
import com.callalin.Activity.SplashScreen.SplashLoginListener;
import com.callalin.Utils.PreferenceManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallback implements a2.i_2, GraphRequest.GraphJSONObjectCallback, h4.b_2.a_2, Continuation {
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

    public MultiCallback(final ConfigFetchHandler fetchHandler, final Date fetchTime) {
        kind = 5;
        first = fetchHandler;
        second = fetchTime;
    }

    public MultiCallback(f4.g_2 sender, Iterable notifications) {
        kind = 3;
        first = sender;
        second = notifications;
    }

    public MultiCallback(f4.g_2 sender, Map tasks) {
        kind = 4;
        first = sender;
        second = tasks;
    }

    @Override
    public void a(a2.d_2 queryResult, List list) {
        switch (kind) {
            case 0:
                final DashBoard dashboard = (DashBoard) first;
                final ScaleAnimation rotateAnim = (ScaleAnimation) second;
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
    public Object e() {
        switch (kind) {
            case 3:
                final f4.g_2 sender1 = (f4.g_2) first;
                sender1.c.g((Iterable) second);
                break;
            default:
                sendBatch();
                break;
        }

        return null;
    }

    private void sendBatch() {
        final f4.g_2 sender = (f4.g_2) first;
        final Map<?, ?> m = (Map<?, ?>) second;

        for (Map.Entry<?, ?> entry : m.entrySet()) {
            sender.i.j((Integer) entry.getValue(), c4.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        final SplashLoginListener loginListener = (SplashLoginListener) first;
        final LoginResult loginResult = (LoginResult) second;
        final String tag = loginListener.splashScreen.logTag;

        final String token = loginResult.getAccessToken().getToken();
        loginListener.splashScreen.loginButtons[0].setText("Log Out");
        PreferenceManager.setFbToken(token);

        try {
            PreferenceManager.setGoogleId("");
            PreferenceManager.setNickName(AppState.nickName);
            PreferenceManager.setFbId(object.getString("id"));
            PreferenceManager.setUserName(object.getString("name"));
            PreferenceManager.setGoogleEmail("");
            if (object.has("email"))
                PreferenceManager.setEmail(object.getString("email"));
            ServerRequests.sendSyncProfile("FB");
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(loginListener.splashScreen.getApplicationContext(), tag, "registerCallback", e);

            e.printStackTrace();
        }
    }

    @Override
    public Object then(Task task) {
        return ConfigFetchHandler.c((ConfigFetchHandler) first, (Date) second, task);
    }

}
