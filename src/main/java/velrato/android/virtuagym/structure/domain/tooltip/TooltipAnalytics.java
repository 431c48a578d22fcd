package velrato.android.virtuagym.structure.domain.tooltip;

import com.google.android.gms.analytics.d_2;

import velrato.android.common.AnalyticsUtils;

public class TooltipAnalytics extends AnalyticsUtils {

    public static void trackTooltipEvent(String action, String name, long value) {
        // Nothing is sent while tracker is null.
        if (tracker != null) {
            d_2.b_2 eventBuilder = new d_2.b_2();

            // A null name is left out of the event.
            if (name != null) {
                eventBuilder.c(name);
            }

            // A value of 0 or below is left out of the event rather than sent.
            if (value > 0) {
                eventBuilder.a(value);
            }

            tracker.a(eventBuilder
                    .a("tooltip")
                    .b(action)
                    .a());
        }
    }
}
