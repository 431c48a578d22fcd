// Stand-in for Google Analytics (com.google.android.gms.analytics.Tracker): keeps every hit it is sent,
// with the screen name set at the time, instead of sending it to the analytics host.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final int configResId;
    private final Map<String, String> trackerParams = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void setScreenName(String screenName) {
        trackerParams.put("&cd", screenName);
    }

    /**
     * The hit's own parameters win over the tracker's.
     */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(trackerParams);
        hit.putAll(params);
        synchronized (sentHits) {
            sentHits.add(hit);
        }
    }
}
