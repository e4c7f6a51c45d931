/*
 * Serves as a Firebase task completion listener, an ad-close listener and a Volley error listener,
 * with the kind field choosing the ad-close behaviour. Four shared instances exist for kinds 0 to
 * 3, and INSTANCE is the same object as INSTANCE_0. When an ad closes, kind 1 returns without
 * changing state, while every other kind clears DashBoard.isBillingReady and sends an MDB event
 * carrying an empty data object. Task completion ignores kind: a successful short dynamic link is
 * stored under RFC_CODE in preferences.
 */
package app.ui.listeners;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.ResultScreen;
import com.callalin.Utils.PreferenceManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdCloseListener;
import app.socket.DialogUtils;
import app.util.AppState;

public final class MultiTaskCallback
implements OnCompleteListener,
AdCloseListener,
Response.ErrorListener {
    public static final MultiTaskCallback INSTANCE_0 = new MultiTaskCallback(0);
    public static final MultiTaskCallback INSTANCE_1 = new MultiTaskCallback(1);
    public static final MultiTaskCallback INSTANCE_2 = new MultiTaskCallback(2);
    public static final MultiTaskCallback INSTANCE_3 = new MultiTaskCallback(3);
    public static final MultiTaskCallback INSTANCE = INSTANCE_0;
    // Selects which of the shared callback behaviours this instance performs.
    public final int kind;

    public MultiTaskCallback(int n) {
        this.kind = n;
    }

    @Override
    public void onClose() {
        switch (this.kind) {
            case 1: {
                Handler handler = ResultScreen.resultHandler;
                return;
            }
            // Kinds 0, 2 and 3 all take this path.
            default: {
                DashBoard.isBillingReady = false;
                JSONObject jSONObject = new JSONObject();
                JSONObject jSONObject2 = new JSONObject();
                try {
                    // The event name goes both inside the payload under "en" and as the separate
                    // argument to sendData.
                    jSONObject.put("en", "MDB");
                    jSONObject.put("data", jSONObject2);
                    DialogUtils.sendData(jSONObject, "MDB");
                }
                catch (JSONException jSONException) {
                    // A JSON failure is only printed, so the billing flag stays cleared even when
                    // nothing is sent.
                    jSONException.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        Handler handler = DashBoard.uiHandler;
        Objects.toString(task.getException());
        // A failed task stores nothing, so any earlier RFC_CODE value stays in place.
        if (task.isSuccessful()) {
            String string2 = ((ShortDynamicLink)task.getResult()).getShortLink().toString();
            String object = string2;
            // A null link string is stored as an empty string.
            if (string2 == null) {
                object = "";
            }
            // Uses the shared static editor, which must already be initialised by
            // PreferenceManager; commit writes synchronously.
            PreferenceManager.editor.putString("RFC_CODE", object).commit();
            Objects.toString(((ShortDynamicLink)task.getResult()).getShortLink());
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Objects.toString(volleyError);
    }
}
