/*
 * Reads and writes the rate-app state in BaseApplication.prefs: a done flag, the first-launch time
 * and the last remind time. Times are stored as Moment milliseconds, and an absent time reads back
 * as 0, which RateAppManager treats as never set.
 */
package velrato.android.common.structure.presentation.widget.rateapp;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.measure.Moment;

public class RateAppPreferences {

    public boolean isRateDone() {
        return BaseApplication.prefs.getBoolean("app.rate_done");
    }

    public void setFirstLaunch(Moment firstLaunch) {
        BaseApplication.prefs.setLong("app.first_launch", firstLaunch.getMillis());
    }

    public Moment getFirstLaunch() {
        return Moment.fromMillis(BaseApplication.prefs.getLong("app.first_launch", 0L));
    }

    public void setRateDone(boolean rateDone) {
        BaseApplication.prefs.setBoolean("app.rate_done", rateDone);
    }

    public void setRemindTimestamp(Moment now) {
        BaseApplication.prefs.setLong("prefs_rate_dialog_remind_timestamp", now.getMillis());
    }

    public Moment getRemindTimestamp() {
        return Moment.fromMillis(BaseApplication.prefs.getLong("prefs_rate_dialog_remind_timestamp", 0L));
    }
}
