/*
 * Sends tooltip events to analytics under the category "tooltip" and does nothing when no tracker
 * is set. The label and value are added only when they are given.
 */
package velrato.android.virtuagym.structure.domain.tooltip;

import com.google.android.gms.analytics.HitBuilders;

import velrato.android.common.AnalyticsUtils;

public class TooltipAnalytics extends AnalyticsUtils {

    public static void trackTooltipEvent(String action, String name, long value) {
        if (tracker != null) {
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();

            if (name != null) {
                eventBuilder.setLabel(name);
            }

            // A value of zero or below is left off the hit, so a value of 0 sends no value at all.
            if (value > 0) {
                eventBuilder.setValue(value);
            }

            tracker.send(eventBuilder
                    .setCategory("tooltip")
                    .setAction(action)
                    .build());
        }
    }
}
