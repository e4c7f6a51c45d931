package app.ui.listeners;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.ResultScreen;
import com.callalin.Utils.PreferenceManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdCloseListener;
import app.concurrency.DatabaseOpenException;
import app.persistence.DatabaseHelper;
import app.socket.BoosterDialog;
import app.transport.DatabaseLogger;
import app.transport.ErrorCallback;
import app.transport.ExecutorCallback;
import app.util.AppState;

public final class MultiTaskCallback
implements OnCompleteListener,
AdCloseListener,
Response.ErrorListener,
ErrorCallback,
DatabaseHelper.DatabaseCallback,
LibraryVersionComponent.VersionExtractor,
Continuation,
ExecutorCallback,
SuccessContinuation {
    public static final MultiTaskCallback INSTANCE_0 = new MultiTaskCallback(0);
    public static final MultiTaskCallback INSTANCE_1 = new MultiTaskCallback(1);
    public static final MultiTaskCallback INSTANCE_2 = new MultiTaskCallback(2);
    public static final MultiTaskCallback INSTANCE_3 = new MultiTaskCallback(3);
    public static final MultiTaskCallback INSTANCE_4 = new MultiTaskCallback(5);
    public static final MultiTaskCallback INSTANCE_5 = new MultiTaskCallback(7);
    public static final MultiTaskCallback INSTANCE_6 = new MultiTaskCallback(8);
    public static final MultiTaskCallback INSTANCE_7 = new MultiTaskCallback(9);
    public static final MultiTaskCallback INSTANCE_8 = new MultiTaskCallback(10);
    public static final MultiTaskCallback INSTANCE_9 = new MultiTaskCallback(11);
    public static final MultiTaskCallback INSTANCE_10 = new MultiTaskCallback(12);
    public static final MultiTaskCallback INSTANCE_11 = new MultiTaskCallback(13);
    // Selects which of the shared callback behaviours this instance performs.
    public final int kind;

    public MultiTaskCallback(int n) {
        this.kind = n;
    }

    @Override
    public Object apply(Object object) {
        switch (this.kind) {
            case 6: {
                SQLiteDatabase database = (SQLiteDatabase)object;
                DatabaseLogger logger = DatabaseHelper.logger;
                return (List)DatabaseHelper.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), CallbackDispatcher.INSTANCE_4);
            }
            case 7: {
                Throwable throwable = (Throwable)object;
                DatabaseLogger logger = DatabaseHelper.logger;
                throw new DatabaseOpenException("Timed out while trying to acquire the lock.", throwable);
            }
            case 8: {
                Cursor cursor = (Cursor)object;
                DatabaseLogger logger = DatabaseHelper.logger;
                boolean bl = cursor.getCount() > 0;
                return bl;
            }
            default: {
                return ((MessagingClientEventExtension)object).toByteArray();
            }
        }
    }

    @Override
    public void onClose() {
        switch (this.kind) {
            case 1: {
                Handler handler = ResultScreen.uiHandler;
                return;
            }
            default: {
                FirebaseAnalytics analytics = AppState.analytics;
                DashBoard.isBillingReady = false;
                JSONObject jSONObject = new JSONObject();
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject.put("en", "MDB");
                    jSONObject.put("data", jSONObject2);
                    BoosterDialog.sendData(jSONObject, "MDB");
                }
                catch (JSONException jSONException) {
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
        if (task.isSuccessful()) {
            String string2 = ((ShortDynamicLink)task.getResult()).getShortLink().toString();
            String object = string2;
            if (string2 == null) {
                object = "";
            }
            PreferenceManager.editor.putString("RFC_CODE", object).commit();
            Objects.toString(((ShortDynamicLink)task.getResult()).getShortLink());
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Objects.toString(volleyError);
    }

    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public String extract(Object object) {
        return FirebaseCommonRegistrar.d((Context)object);
    }

    @Override
    public Task then(Object object) {
        return FirebaseRemoteConfig.e((ConfigContainer)object);
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 10: {
                return FcmBroadcastProcessor.b(task);
            }
            default: {
                return FcmBroadcastProcessor.c(task);
            }
        }
    }
}
