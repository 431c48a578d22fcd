// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the app, or its store page when it cannot be launched.
     */
    public static void launchApp(Context context, String packageName) {
        startActivity(context, IntentUtils.getAppIntent(context, packageName));
    }

    public static void openStorePage(Context context, String packageName) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    private static void startActivity(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
