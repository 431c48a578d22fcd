/*
 * Starts AccessActivity once and polls until the "preload_timestamp" preference is nonzero, which
 * marks the preload as finished. It then counts the rows of three definition tables and checks
 * that each of their sync stamps holds the same fixed time.
 */
package velrato.android.virtuagym.structure.domain.preload;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.SyncTimestamps.SyncType;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;

import static org.junit.Assert.assertEquals;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * The access screen's first start fills the database from the bundled preload files and sets
 * their sync stamps.
 */
@RunWith(RobolectricTestRunner.class)
public class PreloadRunnerTest {

    @Test
    public void firstStartPreloadsTheDefinitions() throws Exception {
        Robolectric.buildActivity(AccessActivity.class).setup();
        // The default of 0L stands for "not yet preloaded", so the wait ends only once a stamp is
        // written.
        waitFor(() -> BaseApplication.prefs.getLong("preload_timestamp", 0L) != 0L);

        SQLiteDatabase db = Virtuagym.dbHelper.getReadableDatabase();
        assertEquals(5, DatabaseUtils.queryNumEntries(db, "activitydef"));
        assertEquals(4, DatabaseUtils.queryNumEntries(db, "bodymetricdef"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "plan"));
        // All three sync types are expected to carry this one stamp in milliseconds.
        long stamp = 1700000000000L;
        assertEquals(stamp, SyncTimestamps.readTimestamp(SyncType.ACTIVITY_DEFINITION).getMillis());
        assertEquals(stamp, SyncTimestamps.readTimestamp(SyncType.BODYMETRIC_DEFINITION).getMillis());
        assertEquals(stamp, SyncTimestamps.readTimestamp(SyncType.PLAN_DEFINITION).getMillis());
    }
}
