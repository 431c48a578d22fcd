/*
 * Opens the main screen on an exercise-search deep link, then steps through text search, the
 * equipment filter, a leave-and-return cycle and the muscle-group filter. After each step it waits
 * until the list shows or hides known exercise names. Every wait also requires a laid-out
 * activity, so the text checks run against measured views. Tapping a result is expected to replace
 * the content fragment with an ActivityList that shows the exercise.
 */
package velrato.android.virtuagym.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.pro.informa.R;

import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.ApiTestSupport.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityBrowserTest extends ApiServerTest {

    /**
     * The browser searches by text and filters by equipment and muscle group (the
     * side shown is kept in prefs); a tapped exercise is added to the day, whose list shows it.
     * The equipment list stays when the user leaves the app and comes back to it.
     */
    @Test
    public void searchFilterAndAddToDay() throws Exception {
        // Sets Robolectric's clock to the wall time, so code reading SystemClock sees a current
        // value rather than Robolectric's starting value.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        logInThroughAccess("demo@example.com", "demo1234");
        // The deep link opens the exercise search; the wait below holds until its list shows a
        // known exercise.
        ActivityController<MainActivity> screen = startMainScreen(new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/fitness/activity/search")));
        final MainActivity main = screen.get();
        final View content = main.findViewById(R.id.content);
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Kettlebell swing") != null);

        main.fabHolder.findViewById(R.id.menu_item_search).performClick();
        idleFor(500);
        // The query "ch" keeps Morning stretch and drops Kettlebell swing.
        find(main.getWindow().getDecorView(), SearchView.class).setQuery("ch", false);
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Kettlebell swing") == null && findText(content, "Morning stretch") != null);

        main.findViewById(R.id.btn_filter_equipment).performClick();
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Barbell") != null);
        // A full pause-to-resume cycle, as when the user leaves and returns; the equipment list
        // must still show Barbell afterwards.
        screen.pause().stop().restart().start().resume();
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Barbell") != null);
        // The click goes to the list row that holds the label, found by parentRow.
        parentRow(findText(content, "Barbell")).performClick();
        // With Barbell chosen, Bench press still matches the "ch" query, and Morning stretch drops
        // out.
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Morning stretch") == null && findText(content, "Bench press") != null);

        main.findViewById(R.id.btn_filter_musclegroups).performClick();
        idleFor(1000);
        ApiTestSupport.laidOut(main);
        View touch = content.findViewById(R.id.touch);
        // The touch image has a band per muscle group; the chest band is rows 85 to 101 of 240.
        float y = touch.getHeight() * 93f / 240;
        // For a 480 px tall view, y = 480 * 93 / 240 = 186, inside the chest band.
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, touch.getWidth() / 2f, y, 0));
        // The pref is set to false between the down and up events; the assertion below requires
        // the touch handling to set it back to true.
        BaseApplication.prefs.setBoolean("usersettings.searchact.musclegroup_front", false);
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, touch.getWidth() / 2f, y, 0));
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Chest") != null && findText(content, "Bench press") != null);
        assertTrue(BaseApplication.prefs.getBoolean("usersettings.searchact.musclegroup_front", false));

        parentRow(findText(content, "Bench press")).performClick();
        idleFor(1000);
        final Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
        // The tap must swap the content fragment for ActivityList, whose view then has to list
        // Bench press.
        assertTrue(shown instanceof ActivityList);
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(shown.getView(), "Bench press") != null);
    }

    /**
     * Climbs the parents until the next parent is an AdapterView or RecyclerView and returns that
     * row view; the starting view must sit inside such a list.
     */
    static View parentRow(View view) {
        while (!(view.getParent() instanceof android.widget.AdapterView) && !(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Returns the view that findView matches by type, cast to T.
        return type.cast(findView(view, type::isInstance));
    }
}
