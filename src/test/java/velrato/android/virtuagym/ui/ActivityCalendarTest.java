/*
 * Drives the calendar deep link through MainActivity under Robolectric and checks the cell for
 * yesterday. That cell must show an ImageView tagged "strength" that holds a drawable. A click on
 * the cell must put an ActivityList in the content container, and that list's view must come to
 * show "Push-up". dayCell finds a cell by the Long tag on its date view, not by the text it shows.
 */
package velrato.android.virtuagym.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobidapt.android.common.util.DateFormats;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.pro.informa.R;

import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.ApiTestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityCalendarTest extends ApiServerTest {

    /** A done day shows its icon; tapping the day opens that day's list. */
    @Test
    public void calendarShowsDoneDayAndOpensItsList() throws Exception {
        // Sets the shadowed clock to the real wall clock, so that the day computed below from
        // System.currentTimeMillis is the day the app treats as yesterday.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        logInThroughAccess("anna@example.com", "anna1234");
        final MainActivity main = startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/fitness/calendar")));
        idleFor(1000);
        // startOfDay turns any time during yesterday into the same key, which dayCell compares
        // with the date view's tag.
        View day = dayCell(main.findViewById(R.id.pager), DateFormats.startOfDay(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS));
        View icon = day.findViewWithTag("strength");
        assertTrue(icon instanceof ImageView && ((ImageView) icon).getDrawable() != null);
        day.performClick();
        idleFor(1000);
        final Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(shown instanceof ActivityList);
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(shown.getView(), "Push-up") != null);
    }

    /** The shown month's cell whose date view carries the given day. */
    private static View dayCell(View view, long day) {
        // A date view that is not shown does not count. The tag is compared with Long.equals, so a
        // missing tag, or one that is not a Long, simply does not match.
        View date = findView(view, v -> v.getId() == R.id.date && Long.valueOf(day).equals(v.getTag()) && v.isShown());
        // With no match the method returns null, so the caller's findViewWithTag has no cell to
        // search.
        return date == null ? null : (View) date.getParent();
    }
}
