/*
 * Sends analytics events to two sinks. It reads an event's name and params, flattens the params
 * into a Bundle of lowercase strings, then writes the same Bundle to logcat and to Firebase
 * Analytics.
 */
package velrato.android.virtuagym.structure.tracking.event;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import velrato.android.common.structure.data.LocaleHelper;
import velrato.android.common.structure.data.logging.AppLogger;

import java.util.Map;

public class EventLogger {

    private Context context;

    public EventLogger(Context context) {
        this.context = context;
    }

    public void logEvent(AnalyticsEvent event) {
        String name = event.getEventName();
        // One Bundle is built and shared by both sinks, so logcat shows exactly what Firebase
        // receives.
        Bundle params = toBundle(event.getParams());

        logToLogcat(name, params);
        sendToFirebase(name, params);
    }

    private int logToLogcat(String name, Bundle params) {
        // The tag is this class's simple name; the return value is not used by logEvent.
        return Log.d(getClass().getSimpleName(), name + " : " + params.toString());
    }

    private void sendToFirebase(String name, Bundle params) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(name, params);
    }

    private Bundle toBundle(Map<String, Object> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            try {
                // Every value is stored as a string lowercased in the helper's locale, so userId
                // 42 becomes "42" and "Side menu button" becomes "side menu button". A null value
                // throws in toString, and that entry is logged and dropped.
                bundle.putString(key, value.toString().toLowerCase(LocaleHelper.getLocale()));
            }
            catch (Exception e) {
                AppLogger.logError("Invalid event value for key : " + key + " : " + value);
            }
        }
        return bundle;
    }
}
