/*
 * Base for the permission requesters: holds the injected activity and the two-outcome callback
 * type, and sends requests through ActivityCompat on that activity.
 */
package velrato.android.common.structure.presentation.permissions;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

public abstract class PermissionRequester {
    FragmentActivity activity;

    public interface PermissionRequesterCallback {
        void onGranted();
        void onDenied();
    }

    protected void requestPermissions(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
