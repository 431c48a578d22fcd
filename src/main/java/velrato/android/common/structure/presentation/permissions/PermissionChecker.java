/*
 * Reports whether the app currently holds the coarse location or camera permission, by comparing
 * ActivityCompat.checkSelfPermission for the injected context against PERMISSION_GRANTED.
 */
package velrato.android.common.structure.presentation.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionChecker {
    /**
     * Set by the members injector; both checks need it before use.
     */
    Context context;

    public boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasCameraPermission() {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
