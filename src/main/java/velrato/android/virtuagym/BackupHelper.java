/*
 * Backup agent that, when created, loads app metadata to learn which shared-preferences file to
 * back up and under which key, then registers a preferences backup helper for it.
 */
package velrato.android.virtuagym;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.Bundle;

import mobidapt.android.common.util.AppMetadata;
import mobidapt.android.common.util.Log2;

public class BackupHelper extends BackupAgentHelper {

    @Override
    public void onCreate() {
    	Log2.info("DFBackupHelper", "onCreate: ");
    	
        Bundle metadata = AppMetadata.load(getApplicationContext());
        // Without metadata the method returns early and registers no helper, so this agent has
        // nothing to back up.
        if (metadata == null) {
        	return;
        }
       
        String preferenceName = metadata.getString("velrato.virtuagym.preferences.name");
        String backupKey = metadata.getString("velrato.virtuagym.preferences.backup_key");

        // Both values must be present; if either key is missing from the metadata, no helper is
        // added.
        if (preferenceName != null && backupKey != null) {
            SharedPreferencesBackupHelper prefs = new SharedPreferencesBackupHelper(this, preferenceName);
            addHelper(backupKey, prefs);
        }
    }
}
