package velrato.android.common.structure.presentation.permissions;

import android.content.pm.PackageManager;

/**
 * The answer to one permission request, as the activity receives it in
 * onRequestPermissionsResult.
 */
public class PermissionResult {
    private final int requestCode;
    private final int[] grantResults;

    public PermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.grantResults = grantResults;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * True when every permission asked for was granted. An empty result means the request was
     * interrupted, which counts as not granted.
     */
    public boolean isGranted() {
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
