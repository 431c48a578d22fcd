/*
 * Edits a day's exercise list through the UI and reads each result back from Virtuagym.dbHelper.
 * names() returns the day's rows in list order, with a + after each done one. The first test adds
 * two exercises from the browser. It then drags one above the other, marks one done with its
 * thumbnail, moves the other to a later date through the action mode's date picker, and deletes
 * the last one. The second test adds an exercise to yesterday and compares its stored kcal with
 * WorkoutEstimator. checkRow and actionModeItem tick rows and run action-mode menu items without
 * tapping the bar.
 */
package velrato.android.virtuagym.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.ActionBarContextView;
import android.support.v7.widget.ActionMenuView;
import android.widget.DatePicker;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobidapt.android.common.util.DateFormats;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.ApiTestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityListTest extends ApiServerTest {

    /**
     * Exercises added from the browser are listed; a drag reorders them, the picture marks
     * one done, and the selection is moved to another date or deleted.
     */
    @Test
    public void dayListEditsItsExercises() throws Exception {
        logInThroughAccess("demo@example.com", "demo1234");
        // today is midnight of the current day. It builds the yyyy-MM-dd deep link and is also the
        // key passed to names(), so both refer to the same day.
        long today = DateFormats.startOfDay(System.currentTimeMillis());
        final MainActivity main = startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://127.0.0.1/fitness/activity/date/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(today)))));
        final View content = main.findViewById(R.id.content);

        // The exercise item of the floating menu opens the browser. The rows ticked there are
        // added to the day by fab_simple_add.
        main.fabHolder.findViewById(R.id.menu_item_exercise).performClick();
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Kettlebell swing") != null);
        checkRow(findText(content, "Kettlebell swing"));
        checkRow(findText(content, "Morning stretch"));
        main.fabHolder.findViewById(R.id.fab_simple_add).performClick();
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Kettlebell swing") != null && findText(content, "Morning stretch") != null);
        // names() reads the database in list order, so this checks both which rows were stored and
        // their order.
        assertEquals("[Kettlebell swing, Morning stretch]", names(today).toString());

        View first = ActivityBrowserTest.parentRow(findText(content, "Kettlebell swing"));
        View second = ActivityBrowserTest.parentRow(findText(content, "Morning stretch"));
        ListView list = (ListView) first.getParent();
        // A press just inside the first row, one second of idle time, then a release just inside
        // the second row's top makes the drag. Each y value sits 5 pixels below the row's top.
        list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, first.getTop() + 5, 0));
        idleFor(1000);
        list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, second.getTop() + 5, 0));
        // The reorder is confirmed from the database, not from the views: the two names must have
        // swapped places.
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && "[Morning stretch, Kettlebell swing]".equals(names(today).toString()));

        // A tap on a row's thumbnail marks that exercise done, which names() shows as a trailing
        // +.
        ActivityBrowserTest.parentRow(findText(content, "Kettlebell swing")).findViewById(R.id.thumbnail).performClick();
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && "[Morning stretch, Kettlebell swing+]".equals(names(today).toString()));

        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Morning stretch") != null);
        // Ticking a row starts the action mode whose menu offers move and delete.
        checkRow(findText(content, "Morning stretch"));
        actionModeItem(main, R.id.menu_move);
        idleFor(500);
        // The move action shows a DialogFragment tagged datePicker. Its dialog is cast to
        // AlertDialog to reach the picker and the positive button.
        AlertDialog picker = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("datePicker")).getDialog();
        // Three days on: the seed plans the next two days already.
        Calendar later = Calendar.getInstance();
        // The extra second keeps the time just past midnight of the target day. For example, today
        // 00:00 plus 3 days and 1 s gives 00:00:01 three days later, so startOfDay of later is
        // that day.
        later.setTimeInMillis(today + 3 * DateUtils.DAY_IN_MILLIS + 1000);
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the move, only the done exercise is left today, and Morning stretch sits alone on
        // the target day.
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && "[Kettlebell swing+]".equals(names(today).toString())
                && "[Morning stretch]".equals(names(DateFormats.startOfDay(later.getTimeInMillis())).toString()));

        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Kettlebell swing") != null);
        checkRow(findText(content, "Kettlebell swing"));
        actionModeItem(main, R.id.menu_delete);
        // Delete must empty today's rows in the database and also take the row off the screen.
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && names(today).isEmpty() && findText(content, "Kettlebell swing") == null);

    }

    /** An exercise added to a past day is done, with the calories for the user's weight. */
    @Test
    public void exerciseAddedToAPastDayGetsCaloriesForTheUsersWeight() throws Exception {
        logInThroughAccess("demo@example.com", "demo1234");
        // Yesterday is a past day. Here a single tap on a browser row adds the exercise, with no
        // checkbox step as in the first test.
        long yesterday = DateFormats.startOfDay(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        final MainActivity main = startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://127.0.0.1/fitness/activity/date/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(yesterday)))));
        final View content = main.findViewById(R.id.content);
        main.fabHolder.findViewById(R.id.menu_item_exercise).performClick();
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Riverside spin class") != null);
        ActivityBrowserTest.parentRow(findText(content, "Riverside spin class")).performClick();
        // The + shows that the new entry was stored as done.
        waitForAsTimePasses(() -> "[Riverside spin class+]".equals(names(yesterday).toString()));

        Cursor cursor = Virtuagym.dbHelper.listActivitiesForDay(yesterday);
        // Only one exercise is expected for yesterday, so the first row is the one just added.
        cursor.moveToFirst();
        // The stored kcal must match estimateCalories for the weight in prefs and the two fixed
        // arguments, to within 1 kcal.
        assertEquals(WorkoutEstimator.estimateCalories(BaseApplication.prefs.getWeight(), 2700, 8.5f),
                cursor.getFloat(cursor.getColumnIndex("kcal")), 1f);
        cursor.close();
    }

    /** Picks an entry of the action mode's menu, as its overflow list does. */
    private static void actionModeItem(MainActivity main, int id) {
        // The action mode's bar is found in the decor view. Its menu view's menu then runs the
        // item by id, with no click on a view needed.
        ActionBarContextView bar = ActivityBrowserTest.find(main.getWindow().getDecorView(), ActionBarContextView.class);
        ActivityBrowserTest.find(bar, ActionMenuView.class).getMenu().performIdentifierAction(id, 0);
        idleFor(200);
    }

    private static void checkRow(View title) {
        ((android.widget.CheckBox) ActivityBrowserTest.parentRow(title).findViewById(android.support.design.R.id.checkbox)).setChecked(true);
        idleFor(200);
    }

    /** The names of the day's exercises in list order, with a + for a done one. */
    private static List<String> names(long day) {
        List<String> names = new ArrayList<>();
        // The cursor starts before the first row, so moveToNext visits every row. An empty day
        // gives an empty list.
        Cursor cursor = Virtuagym.dbHelper.listActivitiesForDay(day);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex("name")) + (cursor.getInt(cursor.getColumnIndex("done")) != 0 ? "+" : ""));
        }
        cursor.close();
        return names;
    }
}
