/*
 * Turns on the Bluetooth LE feature and high-accuracy location, logs in and opens My devices from
 * the drawer. Clicking the NeoHealth One switch makes the screen request coarse location. The test
 * grants it and delivers the result by hand, then feeds one fake tracker to every registered LE
 * scan callback and taps it in the scan dialog. The tracker's address must then be stored and its
 * settings shown. Going back and switching the row again must remove the stored address.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view.SettingsFragmentOne;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My devices from the drawer. Switching the NeoHealth One on asks for the location
 * permission, scans, and saves the device tapped in the scan (then its settings open); switching
 * it off forgets the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionOverviewFragmentTest extends ApiServerTest {

    /** The switch of the shown row that names the device, after a layout pass of the screen. */
    private static View deviceSwitch(MainActivity main, String name) {
        // The paused Choreographer draws no frame: lay the screen out as the next frame would.
        ApiTestSupport.laidOut(main);
        // findText returns the view holding the name, which may sit deep inside the row. Climbing
        // until the parent is the RecyclerView yields the row item, so the switch found is that
        // row's own.
        View row = ApiTestSupport.findText(main.findViewById(R.id.connection_list), name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.connection_switch);
    }

    @Test
    public void connectsAndForgetsTheNeoHealthOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // High-accuracy location mode is written into secure settings before the screen starts.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        // Passing null starts the main screen without a link, so the drawer is used to reach My
        // devices.
        MainActivity main = ApiTestSupport.startMain(null);
        ApiTestSupport.tapDrawerItem(main, R.string.menu_app_my_devices);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
        // The fragment's own string is the failure message, so a wrong screen shows what was there
        // instead.
        assertTrue(String.valueOf(shown), shown instanceof ConnectionOverviewFragment);

        deviceSwitch(main, "NeoHealth One").performClick();
        ApiTestSupport.idleFor(100);
        String[] coarse = {Manifest.permission.ACCESS_COARSE_LOCATION};
        assertArrayEquals(coarse, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(coarse);
        // The shadow application is granted the permission first. Then the grant result goes to
        // the activity by hand, with request code 1.
        main.onRequestPermissionsResult(1, coarse, new int[] {PackageManager.PERMISSION_GRANTED});

        // The tracker answers the scan.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The scan starts asynchronously after the grant, so the test waits until at least one
        // scan callback is registered.
        ApiTestSupport.waitForAsTimePasses(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        BluetoothDevice tracker = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(tracker).setName("NH-One");
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            // Each callback gets the tracker with a signal strength of -50 and an empty scan
            // record.
            callback.onLeScan(tracker, -50, new byte[0]);
        }
        ApiTestSupport.idleFor(100);
        Dialog scan = ShadowDialog.getLatestDialog();
        ListView found = (ListView) scan.findViewById(R.id.device_scanner_list);
        // Position 0 is the tracker, the only device reported here. Clicking its row view selects
        // it.
        found.getAdapter().getView(0, null, found).performClick();
        ApiTestSupport.idleFor(500);
        assertEquals("00:11:22:33:44:55", BaseApplication.prefs.getString("device.neo_health_one.mac_address", null));
        shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(String.valueOf(shown), shown instanceof SettingsFragmentOne);

        // Back returns to My devices, and deviceSwitch lays the screen out again before finding
        // the row anew.
        main.onBackPressed();
        ApiTestSupport.idleFor(500);
        deviceSwitch(main, "NeoHealth One").performClick();
        ApiTestSupport.idleFor(500);
        // The getter's default is null, so this passes once the address key no longer holds a
        // value.
        assertNull(BaseApplication.prefs.getString("device.neo_health_one.mac_address", null));
    }
}
