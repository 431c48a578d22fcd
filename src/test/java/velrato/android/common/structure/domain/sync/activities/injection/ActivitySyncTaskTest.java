package velrato.android.common.structure.domain.sync.activities.injection;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.observers.TestSubscriber;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.ui.ActivityInstanceCounter;

import static org.junit.Assert.assertEquals;
import static velrato.android.virtuagym.ApiTestSupport.sync;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * The activity sync (SyncService's ACTIVITY_SYNC) sends an activity moved to another day on
 * the activity list and one deleted there; a full download then shows what the server
 * holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySyncTaskTest extends ApiServerTest {

    private static long query(String sql, String... args) {
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(sql, args);
        long value = cursor.moveToFirst() ? cursor.getLong(0) : -1;
        cursor.close();
        return value;
    }

    @Test
    public void movedAndDeletedActivitiesReachTheServer() throws Exception {
        ApiTestSupport.logIn("anna@example.com", "anna1234");

        // The after-login sync downloads the three activities anna has on the server.
        sync(AppComponentProvider.getComponent().syncApi().syncAll());
        waitFor(() -> query("SELECT count(*) FROM actinst WHERE actinstid IN (5001, 5002, 5003)") == 3);
        final long moved = query("SELECT _id FROM actinst WHERE actinstid = 5003");
        final long deleted = query("SELECT _id FROM actinst WHERE actinstid = 5001");

        // As the activity list moves a selected activity to a picked day ...
        Moment day = Moment.fromMillis(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5));
        final TestSubscriber<Integer> move = new TestSubscriber<>();
        new ActivityInstanceCounter(Collections.singleton(moved), day).observeCount().subscribe(move);
        waitFor(() -> !move.getOnNextEvents().isEmpty());
        assertEquals(1, query("SELECT dirty FROM actinst WHERE _id = ?", "" + moved));
        // ... and deletes another one (its EditInstancesTask).
        Virtuagym.dbHelper.markActivityInstancesDeleted(Collections.singleton(deleted));

        sync(AppComponentProvider.getComponent().syncApi().syncActivities());
        waitFor(() -> query("SELECT dirty FROM actinst WHERE _id = ?", "" + moved) == 0
                && query("SELECT count(*) FROM actinst WHERE _id = ?", "" + deleted) == 0);

        // Without an ACTIVITY stamp the sync clears the table and loads all the server holds.
        SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.ACTIVITY);
        sync(AppComponentProvider.getComponent().syncApi().syncActivities());
        waitFor(() -> SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.ACTIVITY).getMillis() != 0);
        assertEquals(2, query("SELECT count(*) FROM actinst WHERE actinstid IN (5001, 5002, 5003)"));
        assertEquals(0, query("SELECT count(*) FROM actinst WHERE actinstid = 5001"));
        assertEquals(day.noon().getMillis(), query("SELECT timestamp FROM actinst WHERE actinstid = 5003"));
    }
}
