package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import android.app.Application;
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
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneUuids;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tapping "sync now" on the NeoHealth One's settings (from My devices) queues the settings and the
 * history requests and connects through NeoHealthOneService; the tracker's two packets per day,
 * handed to the app's GATT callback, become the days' step metrics and activity rows.
 */
@RunWith(RobolectricTestRunner.class)
public class NeoHealthOneServiceTest extends ApiServerTest {

    private static final String TRACKER = "00:11:22:33:44:77";

    private static long count(String sql) {
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(sql, null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;
    }

    private static byte bcd(int value) {
        return (byte) ((value / 10) << 4 | value % 10);
    }

    @Test
    public void dayPacketsBecomeActivityRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        // The tracker as My devices' scan saves it.
        BaseApplication.prefs.setString("device.neo_health_one.name", "NEO-Demo");
        BaseApplication.prefs.setString("device.neo_health_one.mac_address", TRACKER);
        MainActivity main = ApiTestSupport.startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://127.0.0.1/fitness/mydevices")));
        // The paused Choreographer draws no frame: lay the screen out as the next frame would.
        ApiTestSupport.laidOut(main);
        View row = ApiTestSupport.findText(main.findViewById(R.id.connection_list), "NeoHealth One");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        ApiTestSupport.idleFor(500);
        View syncNow = main.findViewById(R.id.device_sync_now);
        assertTrue(syncNow.isEnabled());
        syncNow.performClick();

        // Android runs the service with each command the app starts it with, up to the connect.
        NeoHealthOneService service = null;
        Intent command = null;
        int startId = 0;
        while (command == null || !"action_connect".equals(command.getAction())) {
            ApiTestSupport.waitForAsTimePasses(() -> shadowOf(app).peekNextStartedService() != null);
            command = shadowOf(app).getNextStartedService();
            if (NeoHealthOneService.class.getName().equals(command.getComponent().getClassName())) {
                if (service == null) {
                    service = Robolectric.buildService(NeoHealthOneService.class, command).create().get();
                }
                service.onStartCommand(command, 0, ++startId);
            }
        }

        // The tracker accepts the connection and offers its service.
        BluetoothDevice tracker = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(TRACKER);
        BluetoothGatt gatt = shadowOf(tracker).getBluetoothGatts().get(0);
        BluetoothGattService gattService = ApiTestSupport.gattService(NeoHealthOneUuids.serviceUuid,
                NeoHealthOneUuids.notifyCharacteristicUuid, NeoHealthOneUuids.descriptorUuid, NeoHealthOneUuids.writeCharacteristicUuid);
        BluetoothGattCharacteristic notify = gattService.getCharacteristic(NeoHealthOneUuids.notifyCharacteristicUuid);
        shadowOf(gatt).addDiscoverableService(gattService);
        shadowOf(tracker).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        ApiTestSupport.idleFor(100);

        // Yesterday and today, two packets each: 8000 and 5000 steps, 60 active minutes; sleep of
        // 90 minutes in yesterday's AM half and 30 in today's PM half, which make one sleep row.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        for (int i = 0; i < 2; i++) {
            int steps = i == 0 ? 8000 : 5000;
            byte[] first = {7, 0, (byte) (1 - i), bcd(day.get(Calendar.YEAR) - 2000), bcd(day.get(Calendar.MONTH) + 1),
                    bcd(day.get(Calendar.DAY_OF_MONTH)), 0, (byte) (steps >> 8), (byte) steps, 0, 0, 0, 0, 0, 0, 0};
            byte[] second = {7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 60, 0, (byte) (i == 0 ? 90 : 0), 0, (byte) (i == 1 ? 30 : 0), 0};
            for (byte[] packet : new byte[][] {first, second}) {
                notify.setValue(packet);
                shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        ApiTestSupport.waitFor(() -> count("SELECT count(*) FROM actinst WHERE actdefid = 145") == 1
                && count("SELECT count(*) FROM actinst WHERE actdefid = 517") == 2
                && count("SELECT count(*) FROM bodymetrics WHERE type = 'steps' AND value IN (8000, 5000)") == 2);
    }
}
