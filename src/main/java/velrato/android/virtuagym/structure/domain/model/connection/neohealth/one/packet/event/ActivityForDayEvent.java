/*
 * Carries one parsed day of activity data over the event bus; NeoHealthOneService subscribes to it
 * and stores the metrics it holds.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.event;

import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.DailyActivityData;

public class ActivityForDayEvent {

    private DailyActivityData mActivity;

    public ActivityForDayEvent(DailyActivityData activity) {
        mActivity = activity;
    }

    public DailyActivityData getActivity() {
        return mActivity;
    }
}
