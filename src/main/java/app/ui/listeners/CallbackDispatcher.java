package app.ui.listeners;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.util.Base64;

import app.billing.QueryResult;
import app.billing.ResultListener;
import app.billing.VolleyListener;
import app.config.ConfigBuilder;
import app.config.ConfigEntry;
import app.errors.DatabaseOpenException;
import app.mapping.ValueConverter;
import app.socket.BoosterDialog;
import app.storage.DatabaseHelper;
import app.transport.DatabaseLogger;
import app.transport.ExecutorCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.ProfileScreen;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared callback object; the kind selects what apply and extract do.
 */
public final class CallbackDispatcher implements VolleyListener, Response.ErrorListener, ResultListener, DatabaseHelper.DatabaseCallback, LibraryVersionComponent.VersionExtractor,
ExecutorCallback, SuccessContinuation {
    public static final CallbackDispatcher INSTANCE_0 = new CallbackDispatcher(0);
    public static final CallbackDispatcher INSTANCE_1 = new CallbackDispatcher(1);
    public static final CallbackDispatcher INSTANCE_2 = new CallbackDispatcher(2);
    public static final CallbackDispatcher INSTANCE_3 = new CallbackDispatcher(3);
    public static final CallbackDispatcher INSTANCE_4 = new CallbackDispatcher(4);
    public static final CallbackDispatcher INSTANCE_5 = new CallbackDispatcher(5);
    public static final CallbackDispatcher INSTANCE_6 = new CallbackDispatcher(6);
    public static final CallbackDispatcher INSTANCE_7 = new CallbackDispatcher(7);
    public static final CallbackDispatcher INSTANCE_8 = new CallbackDispatcher(8);
    public static final CallbackDispatcher INSTANCE_9 = new CallbackDispatcher(9);
    public final int kind;
    public CallbackDispatcher(int kind) { this.kind = kind; }
    @Override public void onListResult(QueryResult queryProductDetailsResult, List list) { {BoosterDialog.currentActivity3.runOnUiThread(new PurchaseListTask(list, 4));} }
    @Override public void onStringResult(QueryResult queryPurchasesQueryResult, String list) {Handler handler= DashBoard.uiHandler;}
    @Override public void onErrorResponse(VolleyError error) {Handler handler= ProfileScreen.mainHandler;}
    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) { switch (kind) {
        case 3 : Throwable error = (Throwable) o; DatabaseLogger logger = DatabaseHelper.logger; throw new DatabaseOpenException("Timed out while trying to open db.", error);
                case 4 : Cursor cursor = (Cursor) o; logger = DatabaseHelper.logger; ArrayList<ConfigEntry> configEntries = new ArrayList();
                    while (cursor.moveToNext()) { ConfigEntry.ConfigBuilderStep step = ConfigEntry.builder(); step.setName(cursor.getString(1)); step.setValue(ValueConverter.fromInt(cursor.getInt(2))); String encodedValue = cursor.getString(3); byte[] value = encodedValue == null ? null : Base64.decode(encodedValue, 0);
                                        ConfigBuilder.ConfigValueBuilderStep valueStep = (ConfigBuilder.ConfigValueBuilderStep) step; valueStep.data = value; configEntries.add(valueStep.build()); } return configEntries;
                case 5 :
                    return ((Cursor) o).moveToNext();
                default :
                    return ((PerfMetric) o).toByteArray();}
    }
    @Override public String extract(Object o) { switch (kind) {case 6 : return FirebaseCommonRegistrar.b((Context) o); default : return FirebaseCommonRegistrar.a((Context) o); } }
    @Override public Task then(Object o) { {return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) o);} }
}
