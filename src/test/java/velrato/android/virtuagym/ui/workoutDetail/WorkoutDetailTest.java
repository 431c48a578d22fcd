/*
 * Tests a plan's detail screen, each test logging in through the access screen and opening a plan
 * by its workout deep link. The link is handled by MainActivity, and the detail fragment is taken
 * from its content container. The tests act through the fragment's views, its toolbar menu and the
 * main screen's floating menu. They check the outcome by polling the local database through
 * planIdNamed and scheduledDays. Because saves, copies and deletes land only after some time has
 * passed, each check waits with waitForAsTimePasses rather than asserting at once.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.dialog.SaveWorkoutDialog;
import velrato.android.virtuagym.ui.EditWorkout;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.WorkoutScheduleDialog;
import velrato.android.virtuagym.ui.workoutPlayer.WorkoutPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.ApiTestSupport.findText;
import static velrato.android.virtuagym.ApiTestSupport.idleFor;

/**
 * A plan's detail: its header, start (the player), scheduling over weeks and weekdays, and
 * copy, rename and delete of an own plan.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDetailTest extends ApiServerTest {

    /**
     * The cast assumes the deep link put a WorkoutDetail in the content container; anything else
     * there throws ClassCastException.
     */
    private static WorkoutDetail openPlan(long planId) {
        MainActivity main = ApiTestSupport.startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://127.0.0.1/fitness/workout/" + planId)));
        // Windows are laid out only while frames run.
        ShadowChoreographer.setPaused(false);
        // Idling lets the fragment attach and lay out before its views are searched.
        idleFor(500);
        return (WorkoutDetail) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void startAndSchedule() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        WorkoutDetail detail = openPlan(201);
        MainActivity main = (MainActivity) detail.getActivity();
        // findText returns null when no view shows the text, so this checks the header's duration
        // and frequency summary for plan 201.
        assertNotNull(findText(detail.getView(), "45 mins spread over 2 times a week"));

        // Tapping an exercise starts it in the player.
        View row = findText(detail.getView(), "Push-up");
        // Climbs from the text view to the list's direct child, so the click goes to the whole row
        // item, not to the inner label.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idleFor(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof WorkoutPlayer);
        // Going back returns to the detail, which the floating menu and schedule steps below need.
        main.onBackPressed();
        idleFor(500);

        // The menu button of a plan of two days a week opens the schedule dialog: 4 weeks from
        // today, Monday and Wednesday.
        FloatingActionMenu fab = (FloatingActionMenu) main.fabHolder.findViewById(R.id.fab);
        // Every child that is a FloatingActionButton and has no id is clicked; children with an id
        // are skipped.
        for (int i = 0; i < fab.getChildCount(); i++) {
            if (fab.getChildAt(i).getId() == View.NO_ID && fab.getChildAt(i) instanceof FloatingActionButton) {
                fab.getChildAt(i).performClick();
            }
        }
        idleFor(500);
        // The schedule dialog is a child fragment of the detail, tagged "plan_workout"; confirming
        // it keeps the default schedule.
        WorkoutScheduleDialog dialog = (WorkoutScheduleDialog) detail.getChildFragmentManager().findFragmentByTag("plan_workout");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until at least seven distinct scheduled timestamps are stored before their
        // weekdays are checked.
        ApiTestSupport.waitForAsTimePasses(() -> scheduledDays(201).size() >= 7);
        Set<Integer> weekdays = new HashSet<>();
        // Each timestamp is turned into a weekday in the default time zone; the set drops repeats,
        // so a Monday in each of four weeks adds only Calendar.MONDAY once.
        for (long day : scheduledDays(201)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(day);
            weekdays.add(calendar.get(Calendar.DAY_OF_WEEK));
        }
        // Any scheduled day on a weekday other than Monday or Wednesday makes the sets differ.
        assertEquals(new HashSet<>(Arrays.asList(Calendar.MONDAY, Calendar.WEDNESDAY)), weekdays);
    }

    @Test
    public void copyRenameAndDeleteAnOwnPlan() throws Exception {
        // anna has one plan of her own in the seed.
        ApiTestSupport.logInThroughAccess("anna@example.com", "anna1234");
        WorkoutDetail detail = openPlan(204);

        // Copy: a numbered copy beside it.
        detail.mToolbar.getMenu().performIdentifierAction(R.id.menu_copy, 0);
        // The copy is named after the original with a "(2) " prefix.
        ApiTestSupport.waitForAsTimePasses(() -> planIdNamed("(2) Anna's morning routine") != null);

        // Edit then save under a new name: the plan is replaced by a renamed copy.
        detail = openPlan(204);
        // The detail was reopened after the copy, so its activity is read again here.
        MainActivity main = (MainActivity) detail.getActivity();
        detail.mToolbar.getMenu().performIdentifierAction(R.id.menu_edit, 0);
        // Done is pressed only once EditWorkout has replaced the detail in the content container.
        ApiTestSupport.waitForAsTimePasses(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof EditWorkout);
        ((Toolbar) main.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(R.id.menu_done, 0);
        idleFor(500);
        // The save dialog is expected to be the latest dialog shown; a different dialog would fail
        // this cast.
        SaveWorkoutDialog save = (SaveWorkoutDialog) ShadowDialog.getLatestDialog();
        save.getWorkoutNameField().setText("Anna's evening routine");
        save.findViewById(R.id.button_ok).performClick();
        ApiTestSupport.waitForAsTimePasses(() -> planIdNamed("Anna's evening routine") != null);
        // After the rename, the old name no longer belongs to any undeleted plan, because the plan
        // was replaced rather than kept alongside.
        assertNull(planIdNamed("Anna's morning routine"));

        // Delete, after the confirmation.
        long renamed = planIdNamed("Anna's evening routine");
        // The renamed plan is opened by the id it now has in the database; the earlier wait
        // ensures the lookup was non-null before it was unboxed to a long.
        detail = openPlan(renamed);
        detail.mToolbar.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        // Idling lets the confirmation dialog appear before its positive button is pressed.
        idleFor(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // planIdNamed skips rows marked deleted, so a plan flagged as deleted counts as gone here.
        ApiTestSupport.waitForAsTimePasses(() -> planIdNamed("Anna's evening routine") == null);
    }

    @Test
    public void everyExerciseOfAPlanOfThreeDaysHasItsOwnRow() throws Exception {
        // Plan 202: day 1 has two exercises, days 2 and 3 one each.
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        WorkoutDetail detail = openPlan(202);
        RecyclerView list = (RecyclerView) ApiTestSupport.findView(detail.getView(), view -> view instanceof RecyclerView);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        Set<Long> rowIds = new HashSet<>();
        int rows = 0;
        // Position 0 is skipped, and rows of view type 2 are not counted; for plan 202 that leaves
        // 2 + 1 + 1 = 4 exercise rows.
        for (int position = 1; position < adapter.getItemCount(); position++) {
            if (adapter.getItemViewType(position) != 2) {
                rowIds.add(adapter.getItemId(position));
                rows++;
            }
        }
        assertEquals(4, rows);
        // The set catches two rows with the same item id, which the row count alone would miss.
        assertEquals(4, rowIds.size());
    }

    /** The id of the plan of that name that is not deleted, or null. */
    private static Long planIdNamed(String name) {
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(
                "SELECT planid FROM plan WHERE name = ? AND deleted IS NOT 1", new String[] {name});
        // Only the first matching row is read; the result is null when no undeleted plan has that
        // name.
        Long planId = cursor.moveToNext() ? cursor.getLong(0) : null;
        cursor.close();
        return planId;
    }

    private static Set<Long> scheduledDays(long planId) {
        Set<Long> days = new HashSet<>();
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(
                "SELECT DISTINCT timestamp FROM actinst WHERE planid = ? AND timestamp IS NOT NULL",
                new String[] {String.valueOf(planId)});
        while (cursor.moveToNext()) {
            days.add(cursor.getLong(0));
        }
        cursor.close();
        return days;
    }
}
