// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics): no crash-report host is reachable, so the
// log lines, exceptions, user details and custom keys are kept in memory (last value per key).
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Crashlytics extends Kit {

    private static final List<String> log = new ArrayList<>();
    private static final List<Throwable> exceptions = new ArrayList<>();
    private static final Map<String, String> keys = new HashMap<>();
    private static String userIdentifier;
    private static String userName;
    private static String userEmail;

    public Crashlytics() {
    }

    /**
     * These calls record even when Fabric.with never ran; Crashlytics itself needs its kit started
     * through Fabric before these calls.
     */
    public static synchronized void logException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public static synchronized void log(String message) {
        log.add(message);
    }

    /**
     * Also written to logcat, as Crashlytics does.
     */
    public static synchronized void log(int priority, String tag, String message) {
        log.add(tag + ": " + message);
        Log.println(priority, tag, message);
    }

    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static synchronized void setUserName(String name) {
        userName = name;
    }

    public static synchronized void setUserEmail(String email) {
        userEmail = email;
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public static synchronized void setLong(String key, long value) {
        keys.put(key, Long.toString(value));
    }

    public static synchronized void setBool(String key, boolean value) {
        keys.put(key, Boolean.toString(value));
    }
}
