/*
 * Checks the state the Application's onCreate leaves behind, read from the statics and files it
 * fills. Those are the static app reference, the preferences file that initApi writes, the
 * database's schema version and tables, the injection component, and the requester's base URL.
 * Each check reads one piece of that state directly, so the failing assertion points at the step
 * of onCreate that left it unset or different.
 */
package velrato.android.virtuagym;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ApplicationComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The Application's onCreate, as Robolectric runs it from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtuagymTest {

    @Test
    public void onCreateSetsUpPrefsDatabaseComponentAndRequester() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.app);

        // initApi writes the test-mode flag through the preferences into VirtuaGym.prefs
        assertTrue(app.getSharedPreferences("VirtuaGym.prefs", Context.MODE_PRIVATE).contains("dev.usetest"));

        SQLiteDatabase db = Virtuagym.dbHelper.getReadableDatabase();
        // Pins the database helper's schema version; changing that version makes this assertion
        // fail until the expected number is changed with it.
        assertEquals(69, db.getVersion());
        Set<String> tables = new HashSet<>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null);
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        // Only presence is checked: extra tables pass, and a missing one fails with the whole set
        // of found names in the message.
        for (String table : new String[]{"actinst", "instructions", "bodymetrics", "user_info", "activitydef", "plan",
                "bodymetricdef", "socialupdate", "fitgroup", "challenge", "challenge_ranking", "club",
                "club_feature", "banner", "custom_home_screen_settings", "navigation_item", "coach_client",
                "achievement_definition", "achievement_instance"}) {
            assertTrue(table + " in " + tables, tables.contains(table));
        }

        ApplicationComponent component = AppComponentProvider.getComponent();
        // Every zero-argument provision method is invoked by reflection and must return non-null.
        // Methods with parameters, such as injection targets, are skipped since they cannot be
        // called without arguments.
        for (Method provision : ApplicationComponent.class.getMethods()) {
            if (provision.getParameterTypes().length == 0) {
                assertNotNull(provision.getName(), provision.invoke(component));
            }
        }
        // Two calls returning the same instance show the bus is kept once by the component rather
        // than built per request.
        assertSame(component.eventBus(), component.eventBus());

        // The built URL must begin with the local server's host, port and API path, followed by a
        // query string; the message shows the URL actually built.
        assertTrue(BaseApplication.requester.buildUrl("user/current"),
                BaseApplication.requester.buildUrl("user/current").startsWith("http://127.0.0.1:8765/api/v0/user/current?"));
    }
}
