/*
 * Drives a weight measurement from a simulated Onyx scale through the progress tracker. With
 * Bluetooth LE declared and a saved scale address, the log-with-scale item opens the measure
 * screen, which opens a GATT connection to that device. The test fakes the scale's service,
 * reports the connection and pushes one notification through the GATT callback. It then checks the
 * result screen, saves it, polls the bodymetrics table and ends back on the tracker.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.OnyxGattConnector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view.MeasurementFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Using "log with scale" on the progress tracker connects to the saved Onyx scale; the measurement
 * the scale notifies is shown and, saved, lands in the body metrics.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureFragmentTest extends ApiServerTest {

    private static final String SCALE = "00:11:22:33:44:66";

    /**
     * Returns the fragment currently in the main content frame, or null when none is there.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void scaleMeasurementIsShownAndSaved() throws Exception {
        // The feature is declared before anything starts, so every later check of it sees LE as
        // present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        // The scale as My devices saves it.
        BaseApplication.prefs.setString("device.neo_health_onyx.mac_address", SCALE);
        MainActivity main = ApiTestSupport.startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://127.0.0.1/fitness/progresstracker/weight")));
        // The tap opens the measure screen once the fragment transaction has run, hence the short
        // idle before the check.
        main.findViewById(R.id.menu_item_log_scale).performClick();
        ApiTestSupport.idleFor(100);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof MeasureFragment);

        final BluetoothDevice scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SCALE);
        // The app opens its GATT asynchronously, so the test waits for the device shadow to list
        // one before taking the first.
        ApiTestSupport.waitForAsTimePasses(() -> !shadowOf(scale).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(scale).getBluetoothGatts().get(0);
        // A service with the connector's notify, descriptor and write characteristics is made
        // discoverable before the connection is reported, so discovery after connecting finds it.
        BluetoothGattService service = ApiTestSupport.gattService(OnyxGattConnector.serviceUuid,
                OnyxGattConnector.notifyCharacteristicUuid, OnyxGattConnector.descriptorUuid, OnyxGattConnector.writeCharacteristicUuid);
        BluetoothGattCharacteristic notify = service.getCharacteristic(OnyxGattConnector.notifyCharacteristicUuid);
        ShadowBluetoothGatt scaleGatt = shadowOf(gatt);
        scaleGatt.addDiscoverableService(service);
        shadowOf(scale).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        ApiTestSupport.idleFor(100);

        // Female, 170 cm, 70.0 kg, 20.0 % fat, 20.0 kg muscle, 3.0 kg bone, 30 years, visceral 5.0,
        // 1500 kcal.
        notify.setValue(new byte[] {0, 0, 0, (byte) 170, 0x02, (byte) 0xBC, 0, (byte) 200, (byte) 200,
                0, 30, 30, 0, 50, 0x05, (byte) 0xDC});
        // The notification is delivered by calling the app's own GATT callback, as the stack would
        // on a characteristic change.
        scaleGatt.getGattCallback().onCharacteristicChanged(gatt, notify);
        ApiTestSupport.idleFor(500);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof MeasurementFragment);

        // Saving writes the body metrics in the background. Ordered by type, fat sorts before
        // weight, so the rows read 20 then 70.
        main.findViewById(R.id.device_measurement_save).performClick();
        ApiTestSupport.waitFor(() -> {
            Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(
                    "SELECT value FROM bodymetrics WHERE type = 'weight' OR type = 'fat' ORDER BY type", null);
            boolean saved = cursor.getCount() == 2 && cursor.moveToFirst() && cursor.getFloat(0) == 20f
                    && cursor.moveToNext() && cursor.getFloat(0) == 70f;
            cursor.close();
            return saved;
        });
        // The visceral fat is saved as measured, not the age.
        Cursor visceral = Virtuagym.dbHelper.getReadableDatabase().rawQuery(
                "SELECT value FROM bodymetrics WHERE type = 'visceral'", null);
        assertTrue(visceral.moveToFirst());
        assertEquals(5f, visceral.getFloat(0), 0.01f);
        visceral.close();
        // After the save, the screen returns to the progress tracker once the pending transaction
        // has run.
        ApiTestSupport.idleFor(500);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof ProgressTrackerFragment);
    }
}
