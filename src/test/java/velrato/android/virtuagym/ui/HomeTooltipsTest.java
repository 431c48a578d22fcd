/*
 * Checks the home tooltip sequence kept in prefs across two starts of MainActivity. shownTooltip
 * takes the latest PopupWindow from the application's shadow, asserts that it is showing, and
 * returns its content as a TextView. The first start shows the fab tooltip and counts one showing.
 * A touch down and up on it sets its done flag. The second start must then show the groups
 * tooltip, with the stored index at 1.
 */
package velrato.android.virtuagym.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.idleFor;

/**
 * The home screen shows its tooltips one at a time; a tooltip tapped away is done and the
 * next start shows the next one. The counts sit in the prefs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTooltipsTest extends ApiServerTest {

    private static TextView shownTooltip() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return (TextView) popup.getContentView();
    }

    @Test
    public void tappedTooltipIsDoneAndTheNextStartShowsTheNext() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        MainActivity main = ApiTestSupport.startMain(null);
        // One second of idle time lets the popup appear before it is read.
        idleFor(1000);

        TextView tooltip = shownTooltip();
        assertEquals(main.getString(R.string.tooltip_homescreen_fab), tooltip.getText().toString());
        assertEquals(1, Virtuagym.prefs.getInt("tooltip.homescreen_fab_button.times_shown", 0));

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point (1, 1) form a tap inside the tooltip.
        tooltip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tooltip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(Virtuagym.prefs.getBoolean("tooltip.homescreen_fab_button.action_done", false));

        MainActivity next = ApiTestSupport.startMain(null);
        idleFor(1000);
        assertEquals(next.getString(R.string.tooltip_homescreen_groups), shownTooltip().getText().toString());
        // With -1 as the default, passing needs the index to be stored, not just defaulted.
        assertEquals(1, Virtuagym.prefs.getInt("tooltip.homescreen.current_index", -1));
    }
}
