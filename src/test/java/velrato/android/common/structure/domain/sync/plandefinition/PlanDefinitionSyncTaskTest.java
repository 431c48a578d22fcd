package velrato.android.common.structure.domain.sync.plandefinition;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.observers.TestSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.ui.WorkoutPlanSaver;
import velrato.android.virtuagym.ui.workoutDetail.WorkoutDetailTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * A workout the user builds is uploaded by the plan definition sync and one the user
 * deletes is deleted on the server; syncs as SyncService's TO_BACKGROUND_SYNC runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanDefinitionSyncTaskTest extends ApiServerTest {

    private static long query(String sql, String... args) {
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(sql, args);
        long value = cursor.moveToFirst() ? cursor.getLong(0) : -1;
        cursor.close();
        return value;
    }

    private static long ownPlansStamp() {
        return SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION_MINE).getMillis();
    }

    /**
     * Runs a sync as SyncService does, then waits until the user's plans are through: their
     * stamp is written when the deleted, new and downloaded plans are all handled.
     */
    private static void sync(Observable<? extends Number> sync) throws Exception {
        final long before = ownPlansStamp();
        final TestSubscriber<Number> subscriber = new TestSubscriber<>();
        sync.subscribe(subscriber);
        waitFor(() -> !subscriber.getOnNextEvents().isEmpty() || !subscriber.getOnErrorEvents().isEmpty());
        subscriber.assertNoErrors();
        waitFor(() -> ownPlansStamp() > before);
        subscriber.unsubscribe();
    }

    private static void syncToBackground() throws Exception {
        sync(AppComponentProvider.getComponent().syncApi().syncCore());
    }

    /** SyncService's ACTIVITY_SYNC. */
    private static void syncActivities() throws Exception {
        ApiTestSupport.sync(AppComponentProvider.getComponent().syncApi().syncActivities());
    }

    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        sync(AppComponentProvider.getComponent().syncApi().syncAll());
    }

    /**
     * Builds a new workout as the editor does: the activity browser adds exercises to plan 0, day
     * 0, and the save dialog stores the plan under a new local id.
     */
    private static long buildWorkout(String name) throws Exception {
        Virtuagym.dbHelper.instantiatePlanActivityInstance(1, 0, 0);
        Virtuagym.dbHelper.instantiatePlanActivityInstance(5, 0, 0);
        final TestSubscriber<Long> saved = new TestSubscriber<>();
        new WorkoutPlanSaver(0, name, "").save().subscribe(saved);
        waitFor(() -> !saved.getOnNextEvents().isEmpty());
        long planId = saved.getOnNextEvents().get(0);
        assertTrue(planId < 0);
        return planId;
    }

    private static List<Long> planActivities(long planId, String column) {
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(
                "SELECT " + column + " FROM actinst WHERE planid = ? ORDER BY ord", new String[]{"" + planId});
        List<Long> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getLong(0));
        }
        cursor.close();
        return values;
    }

    @Test
    public void builtWorkoutIsUploaded() throws Exception {
        long localId = buildWorkout("Lunch circuit");

        syncToBackground();
        assertEquals(0, query("SELECT count(*) FROM plan WHERE planid = ?", "" + localId));
        final long planId = query("SELECT planid FROM plan WHERE name = 'Lunch circuit'");
        assertTrue(planId > 0);
        List<Long> activityIds = planActivities(planId, "actinstid");
        assertEquals(2, activityIds.size());
        assertTrue(activityIds.get(0) > 0 && activityIds.get(1) > 0);

        // Its exercises, stored as changed, now have server ids: the activity sync sends them as
        // activity updates.
        syncActivities();
        waitFor(() -> planActivities(planId, "dirty").equals(Arrays.asList(0L, 0L)));

        // A full download of the user's plans brings the same workout back from the server.
        SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION_MINE);
        syncToBackground();
        assertEquals(1, query("SELECT count(*) FROM plan WHERE name = 'Lunch circuit'"));
        assertEquals(1, query("SELECT is_custom FROM plan WHERE planid = ?", "" + planId));
        assertEquals(Arrays.asList(1L, 5L), planActivities(planId, "actdefid"));
        assertEquals(activityIds, planActivities(planId, "actinstid"));
    }

    @Test
    public void deletedWorkoutIsDeletedOnTheServer() throws Exception {
        buildWorkout("Evening stretch");
        syncToBackground();
        final long planId = query("SELECT planid FROM plan WHERE name = 'Evening stretch'");
        assertTrue(planId > 0);

        // The workout screen's delete.
        new WorkoutDetailTask().execute(planId);
        waitFor(() -> query("SELECT deleted FROM plan WHERE planid = ?", "" + planId) == 1);

        syncToBackground();
        assertEquals(0, query("SELECT count(*) FROM plan WHERE planid = ?", "" + planId));
        assertEquals(0, query("SELECT count(*) FROM actinst WHERE planid = ?", "" + planId));

        // A full download of the user's plans does not bring it back.
        SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION_MINE);
        syncToBackground();
        assertEquals(0, query("SELECT count(*) FROM plan WHERE planid = ?", "" + planId));
    }
}
