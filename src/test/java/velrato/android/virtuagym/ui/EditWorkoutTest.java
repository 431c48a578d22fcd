/*
 * Creates a workout through the UI and checks it in the tables behind Virtuagym.dbHelper. The
 * drawer opens the workout overview, the Mine tab's button opens EditWorkout, and its fab opens
 * ActivityBrowser, where a row tap returns with the exercise. Saving through SaveWorkoutDialog
 * stores a plan with a negative planid, and a sync then gives it a positive one. The query helper
 * reads one long from the first row and gives 0 when there is no row.
 */
package velrato.android.virtuagym.ui;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentMine;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewFragment;
import velrato.android.virtuagym.structure.presentation.widget.dialog.SaveWorkoutDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static velrato.android.virtuagym.ApiTestSupport.findText;
import static velrato.android.virtuagym.ApiTestSupport.idleFor;
import static velrato.android.virtuagym.ApiTestSupport.waitForAsTimePasses;

/**
 * A new own workout from "add" on the Mine tab: exercises from the browser, saved under a
 * name as a custom plan, and uploaded by the next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class EditWorkoutTest extends ApiServerTest {

    @Test
    public void newWorkoutIsStoredAndUploaded() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        final MainActivity main = ApiTestSupport.startMain(null);
        ApiTestSupport.tapDrawerItem(main, R.string.menu_app_workouts);
        // Windows are laid out only while frames run.
        ShadowChoreographer.setPaused(false);
        WorkoutOverviewFragment overview = (WorkoutOverviewFragment) content(main);
        // The overview's tabs are child fragments. Only the Mine tab's button is clicked.
        for (Fragment tab : overview.getChildFragmentManager().getFragments()) {
            if (tab instanceof WorkoutListFragmentMine) {
                tab.getView().findViewById(R.id.button).performClick();
            }
        }
        idleFor(500);
        EditWorkout editor = (EditWorkout) content(main);

        // The editor's button opens the exercise browser; a tap adds the exercise and goes back.
        editor.mFab.performClick();
        idleFor(500);
        assertEquals(ActivityBrowser.class, content(main).getClass());
        waitForAsTimePasses(() -> findText(content(main).getView(), "Morning stretch") != null);
        View row = findText(content(main).getView(), "Morning stretch");
        // The view found by its text may sit inside the clickable row, so the walk climbs parents
        // until one has a click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idleFor(500);
        // Back in the editor, the chosen exercise must be listed.
        assertNotNull(findText(content(main).getView(), "Morning stretch"));

        ((Toolbar) main.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(R.id.menu_done, 0);
        idleFor(500);
        SaveWorkoutDialog save = (SaveWorkoutDialog) ShadowDialog.getLatestDialog();
        save.getWorkoutNameField().setText("Lunch circuit");
        save.findViewById(R.id.button_ok).performClick();
        // A negative planid means the plan was stored locally and not yet uploaded. query returns
        // 0 when no row matches, and 0 does not meet this condition either.
        waitForAsTimePasses(() -> planId("Lunch circuit") < 0);
        assertEquals(1, query("SELECT is_custom FROM plan WHERE name = 'Lunch circuit'"));
        // The plan must hold exactly the chosen exercise, whose instance row points at actdefid
        // 11.
        assertEquals(11, query("SELECT actdefid FROM actinst WHERE planid = ?", "" + planId("Lunch circuit")));

        // The next sync uploads it: the server's id replaces the local one.
        ApiTestSupport.sync(AppComponentProvider.getComponent().syncApi().syncCore());
        waitForAsTimePasses(() -> planId("Lunch circuit") > 0);
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static long planId(String name) {
        return query("SELECT planid FROM plan WHERE name = ?", name);
    }

    private static long query(String sql, String... args) {
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(sql, args);
        // Only the first column of the first row is read, and an empty result gives 0. So planId
        // of an unknown name is 0, which is neither below nor above zero.
        long value = cursor.moveToFirst() ? cursor.getLong(0) : 0;
        cursor.close();
        return value;
    }
}
