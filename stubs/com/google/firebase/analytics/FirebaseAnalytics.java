/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not on Maven Central). logEvent records
 * each event in memory (and in the log) instead of sending it; recordedEvents() lets a test read them back.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    /**
     * The context is not used here, while Firebase's own getInstance requires one.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        events.add(new Pair<>(name, copy));
        Log.i("FirebaseAnalytics", "logEvent " + name + " " + copy);
    }

    /** Stand-in only: the events logged so far, oldest first (name, parameters). */
    public List<Pair<String, Bundle>> recordedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
