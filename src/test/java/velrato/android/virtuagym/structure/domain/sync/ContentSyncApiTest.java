package velrato.android.virtuagym.structure.domain.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.ApiTestSupport.sync;

/**
 * The after-login sync (SyncService's AFTER_AUTHENTICATION_SYNC runs ContentSyncApi.syncAll)
 * fills the tables from the server and pushes what was tracked on the device (the user, clubs,
 * activities, definitions, body metrics, achievements and banners).
 */
@RunWith(RobolectricTestRunner.class)
public class ContentSyncApiTest extends ApiServerTest {

    private static int count(String sql, String... args) {
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(sql, args);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Runs the sync as SyncService does: it is over with its first value (or an error).
     */
    private static void syncAll() throws Exception {
        assertEquals(1, sync(AppComponentProvider.getComponent().syncApi().syncAll()).getOnNextEvents().size());
    }

    @Test
    public void syncAllFillsTheTablesAndPushesLocalChanges() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");

        syncAll();

        assertEquals(1001, BaseApplication.prefs.getUserId());
        assertEquals(11309, BaseApplication.prefs.getPrimaryClubId());
        assertEquals(1, count("SELECT count(*) FROM club WHERE id = 11309"));
        assertEquals(18, count("SELECT count(*) FROM activitydef"));
        assertEquals(3, count("SELECT count(*) FROM plan"));
        assertEquals(15, count("SELECT count(*) FROM bodymetricdef"));
        assertEquals(2, count("SELECT count(*) FROM banner"));
        assertEquals(4, count("SELECT count(*) FROM achievement_definition"));
        assertEquals(4, count("SELECT count(*) FROM achievement_instance"));
        assertEquals(6, count("SELECT count(*) FROM navigation_item"));

        // Then an exercise added on the device (as ActivityBrowser adds it) and a weight measurement
        // (a row as BodyMetricMapper writes it).
        long activity = Virtuagym.dbHelper.instantiateActivity(1, System.currentTimeMillis(), true, 70f);
        ContentValues weight = new ContentValues();
        weight.put("type", "weight");
        weight.put("value", 71.5f);
        weight.put("unit", "kg");
        weight.put("timestamp", System.currentTimeMillis());
        weight.put("modified", System.currentTimeMillis());
        weight.put("deleted", 0);
        weight.put("manual", 1);
        SQLiteDatabase db = Virtuagym.dbHelper.getWritableDatabase();
        long metric = db.insert("bodymetrics", null, weight);

        syncAll();

        // The local rows now carry the ids the server gave them.
        assertTrue(count("SELECT actinstid FROM actinst WHERE _id = ?", "" + activity) > 0);
        assertEquals(0, count("SELECT dirty FROM actinst WHERE _id = ?", "" + activity));
        assertEquals(1, count("SELECT count(*) FROM bodymetrics WHERE _id = ? AND metricid IS NOT NULL", "" + metric));
    }
}
