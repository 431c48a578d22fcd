/*
 * Asks for the camera permission: if the checker reports it held, the callback fires at once;
 * otherwise the callback is stored, a listener is subscribed to the shared PermissionEventBus, and
 * the system request is sent with request code 2. The listener calls onGranted or onDenied from
 * the posted result and then unsubscribes itself.
 */
package velrato.android.common.structure.presentation.permissions;

import android.Manifest;

import rx.Subscription;
import rx.functions.Action1;

public class CameraPermissionRequester extends PermissionRequester {
    private Subscription subscription;
    private PermissionRequesterCallback callback;

    PermissionChecker permissionChecker;

    public void requestPermission(PermissionRequesterCallback callback) {
        if (permissionChecker.hasCameraPermission()) {
            callback.onGranted();
        } else {
            this.callback = callback;

            // Subscribing before asking matters because the bus is a PublishSubject that delivers
            // only to current subscribers, so a result posted earlier would be lost.
            subscribeToPermissionResult();
            askForCameraPermission();
        }
    }

    private void askForCameraPermission() {
        requestPermissions(new String[] {Manifest.permission.CAMERA}, 2);
    }

    private void subscribeToPermissionResult() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = PermissionEventBus.getInstance().subscribe(new CameraPermissionListener());
    }

    class CameraPermissionListener implements Action1<PermissionResult> {

        @Override
        public void call(PermissionResult event) {
            // Only results for the camera request code are handled here
            if (event.getRequestCode() == 2) {
                if (event.isGranted()) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }

                subscription.unsubscribe();
            }
        }
    }

}
