/*
 * Checks the backup wiring. The manifest's application entry must name BackupHelper as its agent.
 * Once created, that agent must have registered a shared-preferences helper under the key "prefs"
 * that covers exactly one preferences file. The dispatcher and helper expose no getters, so their
 * contents are read from the framework's private fields by reflection.
 */
package velrato.android.virtuagym;

import android.app.backup.BackupHelperDispatcher;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Android backs the app up through the agent the manifest names; the agent backs up the
 * prefs file that the manifest's meta-data names.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupHelperTest {

    @Test
    public void agentBacksUpThePrefsFile() throws Exception {
        // GET_META_DATA has the package manager fill in the application's meta-data along with its
        // info.
        ApplicationInfo app = RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(BackupHelper.class.getName(), app.backupAgentName);

        BackupHelper agent = Robolectric.buildBackupAgent(BackupHelper.class).create().get();
        // ReflectionHelpers.getField throws when no field has the given name, so a platform that
        // renames these private fields fails here before any assertion.
        BackupHelperDispatcher dispatcher = ReflectionHelpers.getField(agent, "mDispatcher");
        Map<String, ?> helpers = ReflectionHelpers.getField(dispatcher, "mHelpers");
        SharedPreferencesBackupHelper prefs = (SharedPreferencesBackupHelper) helpers.get("prefs");
        // assertArrayEquals compares length and order, so a helper covering any second preferences
        // file fails this check.
        assertArrayEquals(new String[] {"VirtuaGym.prefs"}, (String[]) ReflectionHelpers.getField(prefs, "mPrefGroups"));
    }
}
