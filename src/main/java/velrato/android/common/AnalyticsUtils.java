package velrato.android.common;

import android.content.Context;

import mobidapt.android.common.util.Log2;

/**
 * Static holder for one shared tracker. Every send is logged and dropped until init has run.
 */
public class AnalyticsUtils {

    protected static com.google.android.gms.analytics.g tracker = null;

    /**
     * Synchronized so concurrent first calls build only one tracker. Later calls keep the first
     * tracker and ignore their context.
     */
    public static synchronized void init(Context appplicationContext) {
        if (tracker == null) {
            tracker = com.google.android.gms.analytics.c_2.a(appplicationContext).a(AppResources.xml.analytics);
        } else {
            Log2.i("GAUtils", "init: tracker already initialized! Ignoring...");
        }
    }

    public static void sendEventWithMetrics(String screen, String action, String label, long value) {
        if (tracker == null) {
            Log2.w("GAUtils", "addCustomMetricsAndSend: tracker not initialized! Ignoring...");
        } else {

            com.google.android.gms.analytics.d_2.b_2 builder = new com.google.android.gms.analytics.d_2.b_2();

            if (label != null) {
                builder.c(label);
            }

            // Zero or negative values are left off the event rather than sent.
            if (value > 0) {
                builder.a(value);
            }

            // Indexes 3 and 1 are complementary, so for any user id exactly one of them is 1.0.
            // Indexes 4 and 5 are both 0.0 when the auth type is null or matches neither literal,
            // because equals is called on the literal.
            tracker.a(builder
                    .a(screen)
                    .b(action)
                    .a(3, BaseApplication.app.getUserId() == 1 ? 1.0F : 0.0F)
                    .a(1, BaseApplication.app.getUserId() != 1 ? 1.0F : 0.0F)
                    .a(2, BaseApplication.prefs.isLoggedIn() ? 1.0F : 0.0F) // user = logged in?
                    .a(4, "authtype.basicauth".equals(BaseApplication.prefs.getAuthType()) ? 1.0F : 0.0F) // authentication = basic auth?
                    .a(5, "authtype.facebook".equals(BaseApplication.prefs.getAuthType()) ? 1.0F : 0.0F) // authentication = facebook?
                    .a());

        }
    }

    public static void trackScreen(String screenName) {
        if (tracker == null) {
            Log2.w("GAUtils", "trackEvent: tracker not initialized! Ignoring...");
        } else {
            tracker.a(screenName);
            tracker.a(new com.google.android.gms.analytics.d_2.a_2()
                            .a(3, BaseApplication.app.getUserId() == 1 ? 1.0F : 0.0F)
                            .a(1, BaseApplication.app.getUserId() != 1 ? 1.0F : 0.0F)
                            .a(2, BaseApplication.prefs.isLoggedIn() ? 1.0F : 0.0F) // user = logged in?
                            .a(4, "authtype.basicauth".equals(BaseApplication.prefs.getAuthType()) ? 1.0F : 0.0F) // authentication = basic auth?
                            .a(5, "authtype.facebook".equals(BaseApplication.prefs.getAuthType()) ? 1.0F : 0.0F) // authentication = facebook?
                            .a()
            );
        }
    }

}
