/*
 * Carries the birthday picked in the date dialog over the event bus to the settings presenter's
 * subscriber.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog;

import java.util.Calendar;

public class DateResult {

    private Calendar date;

    public DateResult(Calendar date) {
        this.date = date;
    }

    public Calendar getDate() {
        return date;
    }
}
