/*
 * Handles the Google Fit row of the connection overview: a tap shows an information dialog, and
 * the switch enables or disables the connection through the injected connection manager. The
 * package-private fields are filled by the member injector after the no-argument constructor runs.
 * setView must be called before onGoogleFitClicked or before a toggle that needs the permission
 * dialog, because both dialogs are shown through the view. Turning on from API 23 upward first
 * checks location permission. When the permission is missing, a dialog appears, and its OK button
 * starts the runtime permission request.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.googlefit;

import android.app.Dialog;
import android.os.Build;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.presentation.permissions.LocationPermissionRequester;
import velrato.android.common.structure.presentation.permissions.PermissionChecker;
import velrato.android.common.structure.presentation.permissions.PermissionRequester;
import velrato.android.common.ui.dialog.base.OkDialog;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view.ConnectionOverviewView;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitItems;

public class GoogleFitPresenter {

    /**
     * These fields are package-private so the member injector can assign them, and they stay null
     * until injection runs.
     */
    PermissionChecker permissionChecker;
    LocationPermissionRequester permissionRequester;
    AccentColor accentColor;

    GoogleFitItems connectionManager;

    private ConnectionOverviewView view;

    /**
     * No dependencies are passed here; the factory calls the member injector right after
     * construction.
     */
    public GoogleFitPresenter() {

    }

    public void setView(ConnectionOverviewView view) {
        this.view = view;
    }

    public void onGoogleFitClicked() {
        showGoogleFitDialog();
    }

    /**
     * The listener only closes the dialog, so this path changes no connection state.
     */
    private void showGoogleFitDialog() {
        OkDialog.OkListener listener = new OkDialog.OkListener() {
            @Override
            public void onButtonClicked(Dialog dialog) {
                dialog.dismiss();
            }
        };

        view.showChoiceDialog(R.string.google_fit_name, R.string.google_fit_description_v1, accentColor, listener);
    }

    public void onGoogleFitToggled(boolean turnedOn) {
        if (turnedOn) {
            // Runtime location permission exists only from API level 23 (M); older devices hold it
            // from install, so they enable straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (permissionChecker.hasLocationPermission()) {
                    connectionManager.enable();
                } else {
                    showLocationPermissionDialog();
                }
            } else {
                connectionManager.enable();
            }
        } else {
            connectionManager.disable();
        }
    }

    private void showLocationPermissionDialog() {
        OkDialog.OkListener listener = new OkDialog.OkListener() {
            @Override
            public void onButtonClicked(Dialog dialog) {
                // The request starts before the dialog is dismissed, and its outcome arrives later
                // through the callback rather than in this method.
                requestFitPermissions();
                dialog.dismiss();
            }
        };

        view.showChoiceDialog(R.string.google_fit_permission, R.string.google_fit_location_permission, accentColor, listener);
    }

    private void requestFitPermissions() {
        permissionRequester.requestPermission(new PermissionRequester.PermissionRequesterCallback() {
            @Override
            public void onGranted() {
                connectionManager.enable();
            }

            @Override
            public void onDenied() {
                connectionManager.enable();
            }
        });

    }
}
