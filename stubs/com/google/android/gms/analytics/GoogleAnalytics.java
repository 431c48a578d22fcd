// Stand-in for Google Analytics (com.google.android.gms.analytics.GoogleAnalytics): hands out the trackers.
// No analytics host is reachable; the trackers keep what they are sent.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    /**
     * One instance per process.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    /**
     * A new tracker for the tracker configuration in the given xml resource.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
