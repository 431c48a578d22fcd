// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppMetadata {

    /**
     * The application's meta-data from the manifest, or null when it has none.
     */
    public static Bundle load(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
