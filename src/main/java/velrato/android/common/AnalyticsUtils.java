/*
 * Sends Google Analytics hits through one shared Tracker, which init must create before any hit is
 * sent; until then sendEventWithMetrics and trackScreen only log a warning and drop the hit. Both
 * kinds of hit carry the same five custom metrics, each 1.0 or 0.0, read from BaseApplication at
 * the moment of sending.
 */
package velrato.android.common;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import velrato.android.virtuagym.pro.informa.R;

import mobidapt.android.common.util.Log2;

public class AnalyticsUtils {

    /**
     * Stays null until init runs; within this class only init assigns it, and only once.
     */
    protected static Tracker tracker = null;

    /**
     * Synchronized so two concurrent first calls cannot both create a tracker; any later call
     * keeps the first tracker and only logs.
     */
    public static synchronized void init(Context appplicationContext) {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(appplicationContext).newTracker(R.xml.analytics);
        } else {
            Log2.i("GAUtils", "init: tracker already initialized! Ignoring...");
        }
    }

    public static void sendEventWithMetrics(String screen, String action, String label, long value) {
        if (tracker == null) {
            Log2.w("GAUtils", "addCustomMetricsAndSend: tracker not initialized! Ignoring...");
        } else {

            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

            if (label != null) {
                builder.setLabel(label);
            }

            // A value of zero or below is left off the hit rather than sent.
            if (value > 0) {
                builder.setValue(value);
            }

            // Metrics 3 and 1 are complementary: user id 1 gives metric 3 = 1.0 and metric 1 =
            // 0.0, and any other id gives the reverse. Metrics 4 and 5 are both 0.0 when the auth
            // type is neither of the two strings.
            tracker.send(builder
                    .setCategory(screen)
                    .setAction(action)
                    .setCustomMetric(3, BaseApplication.app.getUserId() == 1 ? 1.0F : 0.0F)
                    .setCustomMetric(1, BaseApplication.app.getUserId() != 1 ? 1.0F : 0.0F)
                    .setCustomMetric(2, BaseApplication.prefs.isRegistered() ? 1.0F : 0.0F) // user = logged in?
                    .setCustomMetric(4, "authtype.basicauth".equals(BaseApplication.prefs.getAuthType()) ? 1.0F : 0.0F) // authentication = basic auth?
                    .setCustomMetric(5, "authtype.facebook".equals(BaseApplication.prefs.getAuthType()) ? 1.0F : 0.0F) // authentication = facebook?
                    .build());

        }
    }

    public static void trackScreen(String screenName) {
        if (tracker == null) {
            Log2.w("GAUtils", "trackEvent: tracker not initialized! Ignoring...");
        } else {
            // The screen name is stored on the shared tracker, so later hits from it, events
            // included, also carry this name.
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder()
                            .setCustomMetric(3, BaseApplication.app.getUserId() == 1 ? 1.0F : 0.0F)
                            .setCustomMetric(1, BaseApplication.app.getUserId() != 1 ? 1.0F : 0.0F)
                            .setCustomMetric(2, BaseApplication.prefs.isRegistered() ? 1.0F : 0.0F) // user = logged in?
                            .setCustomMetric(4, "authtype.basicauth".equals(BaseApplication.prefs.getAuthType()) ? 1.0F : 0.0F) // authentication = basic auth?
                            .setCustomMetric(5, "authtype.facebook".equals(BaseApplication.prefs.getAuthType()) ? 1.0F : 0.0F) // authentication = facebook?
                            .build()
            );
        }
    }

}
