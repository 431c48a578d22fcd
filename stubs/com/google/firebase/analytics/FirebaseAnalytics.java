// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): no Firebase host is
// reachable, so the events are kept in memory instead of being uploaded.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    /**
     * One instance per process.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Keeps the event name with a copy of its parameters (null parameters become an empty bundle).
     */
    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new Pair<>(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }
}
