package velrato.android.common.structure.domain.sync.bodymetric;

import android.database.Cursor;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import javax.inject.Provider;

import rx.observers.TestSubscriber;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.progresstracker.model.ProgressTrackerModel;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.ProgressTrackerComponentImpl;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;

import static org.junit.Assert.assertEquals;
import static velrato.android.virtuagym.ApiTestSupport.sync;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * A measurement deleted on the progress tracker (its delete confirmation) is deleted
 * on the server by the body metric sync (SyncService's BODYMETRIC_SYNC; the upload first gives it
 * its server id, then the delete call follows).
 */
@RunWith(RobolectricTestRunner.class)
public class BodymetricSyncTaskTest extends ApiServerTest {

    private static long query(String sql, String... args) {
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(sql, args);
        long value = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : -1;
        cursor.close();
        return value;
    }

    /** The progress tracker's model, as its component gives it to the screen's presenter. */
    @SuppressWarnings("unchecked")
    private static ProgressTrackerModel progressTracker() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A component that an earlier test's progress tracker cached belongs to that test's app.
        java.lang.reflect.Field cached = ProgressTrackerFragment.class.getDeclaredField("component");
        cached.setAccessible(true);
        cached.set(null, null);
        ProgressTrackerComponentImpl component = (ProgressTrackerComponentImpl) ProgressTrackerFragment.getComponent(activity);
        java.lang.reflect.Field provider = ProgressTrackerComponentImpl.class.getDeclaredField("neohealthProgressTrackerProvider");
        provider.setAccessible(true);
        return ((Provider<? extends ProgressTrackerModel>) provider.get(component)).get();
    }

    @Test
    public void deletedMeasurementIsDeletedOnTheServer() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        sync(AppComponentProvider.getComponent().syncApi().syncAll());

        // A weight logged on the progress tracker gets its server id from the next sync.
        final ProgressTrackerModel model = progressTracker();
        assertEquals("weight", model.getSelectedMetric().getType());
        model.logMeasurement(72.5f);
        waitFor(() -> query("SELECT count(*) FROM bodymetrics WHERE type = 'weight'") == 1);
        sync(AppComponentProvider.getComponent().syncApi().syncBodymetrics());
        waitFor(() -> query("SELECT metricid FROM bodymetrics WHERE type = 'weight'") > 0);

        // Its delete confirmation marks it deleted ...
        final TestSubscriber<Integer> deleted = new TestSubscriber<>();
        model.deleteMeasurements(Collections.singletonList(model.getLastMeasurement())).subscribe(deleted);
        waitFor(() -> !deleted.getOnNextEvents().isEmpty());
        assertEquals(1, query("SELECT deleted FROM bodymetrics WHERE type = 'weight'"));
        assertEquals(null, model.getLastMeasurement());

        // ... and the sync deletes it on the server, then here.
        sync(AppComponentProvider.getComponent().syncApi().syncBodymetrics());
        waitFor(() -> query("SELECT count(*) FROM bodymetrics WHERE deleted = 1") == 0);

        // The next sync downloads what changed on the server since: the measurement is deleted
        // there, so none is left here (also none that the download running beside the delete
        // stored again).
        sync(AppComponentProvider.getComponent().syncApi().syncBodymetrics());
        waitFor(() -> query("SELECT count(*) FROM bodymetrics WHERE type = 'weight'") == 0);
    }
}
