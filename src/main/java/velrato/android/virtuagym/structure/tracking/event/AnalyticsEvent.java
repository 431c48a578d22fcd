package velrato.android.virtuagym.structure.tracking.event;

import java.util.Map;

/**
 * An event for the analytics service: a name and its parameters, read by
 * {@link EventLogger#logEvent(AnalyticsEvent)}.
 */
public abstract class AnalyticsEvent {

    protected abstract String getEventName();

    protected abstract Map<String, Object> getParams();
}
