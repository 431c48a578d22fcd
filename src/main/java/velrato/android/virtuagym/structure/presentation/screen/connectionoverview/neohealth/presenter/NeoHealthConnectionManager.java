/*
 * Handles NeoHealth items on the connection overview screen: it opens the measure or settings
 * screens, connects through a permission check and a BLE scan dialog, disconnects, and opens the
 * shop page. setView must come before any method that shows a dialog or opens a website, because
 * those go through the view. Connecting is a chain of callbacks: the toggle asks for permission,
 * onGranted opens the scanner, and picking a device connects and then shows settings.
 * scannerDialog is the state shared between scanForDevices and its click listener.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.presenter;

import android.app.Dialog;
import android.content.DialogInterface;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.presentation.permissions.LocationPermissionRequester;
import velrato.android.common.structure.presentation.permissions.PermissionRequester;
import velrato.android.common.ui.dialog.base.CancelDialog;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.NeoHealthConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view.ConnectionOverviewView;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.refresh.ConnectionRefreshTrigger;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.ConnectionOverviewInteractor;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.NeohealthConnectionItem;
import velrato.android.virtuagym.structure.presentation.widget.dialog.bleScanner.BLEDeviceInfo;
import velrato.android.virtuagym.structure.presentation.widget.dialog.bleScanner.BLEDeviceScannerDialog;
import velrato.android.virtuagym.structure.presentation.widget.dialog.bleScanner.BLEDeviceScannerResultsAdapter;

public class NeoHealthConnectionManager {
    ConnectionOverviewInteractor connectionStore;
    LocationPermissionRequester permissionRequester;
    FragmentNavigator fragmentNavigator;
    AccentColor accentColor;
    ClubFeatures club;
    private ConnectionOverviewView view;
    private BLEDeviceScannerDialog scannerDialog;
    public void setView(ConnectionOverviewView view) {
        this.view = view;
    }
    /**
     * An OnyxDevice goes to the measure screen and a NeoHealthOneConnection goes to its settings;
     * any other connection type does nothing.
     */
    public void handleConnectionItem(NeohealthConnectionItem item){
        NeoHealthConnection connection = item.getConnection();
        if (connection instanceof OnyxDevice) {
            fragmentNavigator.showMeasure();
        } else if (connection instanceof NeoHealthOneConnection) {
            showDeviceSettings(connection);
        }
    }
    /**
     * Picks the settings screen by runtime type; a connection of neither type is ignored.
     */
    public void showDeviceSettings(NeoHealthConnection neoHealthConnection) {
        if (neoHealthConnection instanceof NeoHealthOneConnection) {
            fragmentNavigator.showSettings();
        } else if (neoHealthConnection instanceof OnyxDevice) {
            fragmentNavigator.showOnyxSettings();
        }
    }
    public void onItemSelected(NeohealthConnectionItem item) {
        showDeviceSettings(item.getConnection());
    }
    /**
     * Checked starts the permission-then-scan flow and connects only if the user picks a device;
     * unchecked disconnects right away.
     */
    public void onItemToggled(NeohealthConnectionItem item, boolean checked) {
        NeoHealthConnection connection = item.getConnection();
        if (checked) {
            checkPermissionAndScan(connection);
        } else {
            disconnectDevice(connection);
        }
    }
    private void checkPermissionAndScan(final NeoHealthConnection connection) {
        // The scan starts only from onGranted; a denial shows the explanation dialog instead, and
        // nothing is connected.
        permissionRequester.requestPermission(new PermissionRequester.PermissionRequesterCallback() {
            @Override
            public void onGranted() {
                scanForDevices(connection);
            }
            @Override
            public void onDenied() {
                showLocationPermissionDialog();
            }
        });
    }
    private void scanForDevices(final NeoHealthConnection connection) {
        BLEDeviceScannerResultsAdapter.OnDeviceClickListener foundDeviceListener = new BLEDeviceScannerResultsAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClicked(BLEDeviceInfo device) {
                // The order here is connect, then select the body metric definitions for that
                // connection, then dismiss, which also fires the dismiss listener below.
                connectionStore.connect(connection, device);
                connectionStore.selectBodyMetricDefinitions(connection);
                scannerDialog.dismiss();
                showDeviceSettings(connection);
            }
        };
        // The dialog is built with connection.getNameFilter() and kept in scannerDialog so that
        // the click listener above can dismiss it.
        scannerDialog = new BLEDeviceScannerDialog(view.getActivityContext(), connection.getNameFilter(), foundDeviceListener);
        scannerDialog.setListener(new CancelDialog.CancelListener() {
            @Override
            public void onButtonClicked(Dialog dialog) {
                // Cancel fires the singleton ConnectionRefreshTrigger before closing, and
                // ConnectionOverviewPresenter redraws on that trigger while it is resumed.
                ConnectionRefreshTrigger.getInstance().refresh();
                dialog.cancel();
            }
        });
        scannerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface i) {
                // Every dismissal, including the one after a device is picked, fires a refresh, so
                // a resumed overview redraws with the new connection state.
                ConnectionRefreshTrigger.getInstance().refresh();
                i.dismiss();
            }
        });
        view.showScannerDialog(scannerDialog);
    }
    private void disconnectDevice(NeoHealthConnection connection) {
        connectionStore.disconnect(connection);
    }
    private void showLocationPermissionDialog() {
        // Both buttons only close the dialog; neither one asks for the permission again.
        OkCancelDialog.OkCancelListener dialogListener = new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                dialog.dismiss();
            }
            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        };
        view.showChoiceDialog(R.string.enable_location, R.string.request_location_permission, accentColor, dialogListener);
    }
    public void openShopLink(NeohealthConnectionItem neohealthConnectionItem) {
        openShopLink(neohealthConnectionItem.getConnection());
    }
    /**
     * Opens connection.getShopUrl(); when the club has an affiliate shop link, the text after the
     * first '?' of the stored link is appended with '&'. Example: shop URL s?a=1 and stored link
     * x?ref=7 give s?a=1&ref=7.
     */
    private void openShopLink(NeoHealthConnection connection) {
        try {
            String token = connection.getShopUrl();

            // Clubs with an affiliate shop link get its query parameters appended
            String link;
            if (club.hasAffiliateShopLink()) {
                String affiliateShopLink = BaseApplication.prefs.getStringOrNull("primary_club.neo_health_affiliate_club_shop_link");
                // A null preference or one without '?' throws here; the catch below logs it and no
                // website is opened.
                String[] tokens = affiliateShopLink.split("\\?");

                link = token + "&" + tokens[1];
            } else {
                link = token;
            }
            view.openWebsite(link);
        }
        catch (Exception e) {
            AppLogger.logException(e);
        }
    }
}
