/*
 * Seeds Google Fit history with activity segments, distances, steps and calories, builds the
 * Google Fit presenter from a fragment component and switches Fit on. It then checks the actinst
 * rows that the import writes and that today's list shows them. insert wraps each value in a
 * one-point data set for the history API. The presenter is taken from the component's private
 * provider field by reflection. The test polls for the rows, then checks them column by column.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.googlefit.GoogleFitPresenter;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * The Google Fit import, started as the connection overview starts it when the user switches
 * Google Fit on: today's Fit history is read in one-second buckets and each bucket with a known
 * activity is stored as a done activity, which today's list then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleFitConnectionPresenterTest extends ApiServerTest {

    private static DataPoint point(DataSet dataSet, long start, long end) {
        DataPoint point = dataSet.createDataPoint().setTimeInterval(start, end, TimeUnit.MILLISECONDS);
        dataSet.add(point);
        return point;
    }

    private static void insert(DataType type, Field field, long start, long end, float value) {
        DataSet dataSet = DataSet.create(type);
        DataPoint point = point(dataSet, start, end);
        // Integer-format fields such as the activity and the steps take setInt, so the float
        // argument is truncated: 8f becomes 8 and 4000f becomes 4000. Every other field keeps the
        // float as given.
        if (field.getFormat() == Field.FORMAT_INT32) {
            point.getValue(field).setInt((int) value);
        } else {
            point.getValue(field).setFloat(value);
        }
        Fitness.HistoryApi.insertData(null, dataSet);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void importsTodaysBucketsAsActivities() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        // The run starts today at 08:00:00.000 local time. The walk starts ten hours later, at
        // 18:00, and the third segment lies one day earlier, outside today.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 8);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long run = cal.getTimeInMillis();
        long walk = run + TimeUnit.HOURS.toMillis(10);
        long yesterday = run - TimeUnit.DAYS.toMillis(1);
        long halfHour = TimeUnit.MINUTES.toMillis(30);

        insert(DataType.TYPE_ACTIVITY_SEGMENT, Field.FIELD_ACTIVITY, run, run + halfHour, 8);
        // Two distance points overlap the run's half hour: 2000 over its first ten minutes and
        // 3000 over all of it. The asserted distance of 5.0 matches 2000 plus 3000 counted in
        // thousands.
        insert(DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE, run, run + 600000, 2000f);
        insert(DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE, run, run + halfHour, 3000f);
        insert(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, run, run + halfHour, 4000);
        insert(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, run, run + halfHour, 300.5f);
        insert(DataType.TYPE_ACTIVITY_SEGMENT, Field.FIELD_ACTIVITY, walk, walk + halfHour, 7);
        insert(DataType.TYPE_ACTIVITY_SEGMENT, Field.FIELD_ACTIVITY, yesterday, yesterday + halfHour, 8);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DaggerFragmentComponent component = DaggerFragmentComponent.newBuilder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(activity))
                .build();
        // The provider is a private field of the generated component, so it is read by reflection
        // and asked for a presenter wired with this activity.
        java.lang.reflect.Field provider = DaggerFragmentComponent.class.getDeclaredField("googleFitPresenterProvider");
        provider.setAccessible(true);
        GoogleFitPresenter presenter = ((Provider<GoogleFitPresenter>) provider.get(component)).get();

        // Switching Fit on starts the import, which finishes later, so the rows are polled for
        // below.
        presenter.onGoogleFitToggled(true);

        final String query = "SELECT actdefid, duration, distance, steps, kcal, speed, timestamp, done FROM actinst"
                + " WHERE external_origin = 'google_fit' AND deleted = 0 ORDER BY actdefid DESC";
        // The poll only waits for two rows, and the exact count is asserted afterwards. An extra
        // row, such as one from yesterday's segment, therefore fails the count check.
        waitFor(() -> {
            Cursor imported = Virtuagym.dbHelper.getReadableDatabase().rawQuery(query, null);
            int count = imported.getCount();
            imported.close();
            return count >= 2;
        });
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(query, null);

        // The same calendar, moved to 12:00 of the run's day, gives the timestamp the first row
        // must carry.
        cal.set(Calendar.HOUR_OF_DAY, 12);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        // Rows come in descending actdefid, so the run's row is first. 1800 s is its half hour,
        // 4000 steps are as inserted, 300.5 kcal is stored as 301, and speed 10.0 is 5.0 over half
        // an hour.
        assertEquals(511, cursor.getInt(0));
        assertEquals(1800, cursor.getInt(1));
        assertEquals(5.0, cursor.getDouble(2), 0.001);
        assertEquals(4000, cursor.getInt(3));
        assertEquals(301, cursor.getInt(4));
        assertEquals(10.0, cursor.getDouble(5), 0.001);
        assertEquals(cal.getTimeInMillis(), cursor.getLong(6));
        assertEquals(1, cursor.getInt(7));
        cursor.moveToNext();
        // The second row is the walk's segment, which had no step data, so its steps are 0.
        assertEquals(161, cursor.getInt(0));
        assertEquals(0, cursor.getInt(3));
        cursor.close();

        // Today's list shows the imported activities under their definitions.
        MainActivity main = ApiTestSupport.startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://127.0.0.1/fitness/activity/today")));
        // Lets time pass until the main screen is laid out and its content shows the text Walking.
        ApiTestSupport.waitForAsTimePasses(() -> ApiTestSupport.laidOut(main)
                && ApiTestSupport.findText(main.findViewById(R.id.content), "Walking") != null);
    }
}
