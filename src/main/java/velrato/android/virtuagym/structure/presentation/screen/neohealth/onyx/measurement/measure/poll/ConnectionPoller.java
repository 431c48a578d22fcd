/*
 * Turns Bluetooth on and opens the scale's GATT connection once the adapter is on. start() asks
 * bluetoothHelper to enable Bluetooth, then polls on a Handler and calls connect() a single time
 * once the adapter reports enabled. stop() removes a pending poll and disconnects, using the
 * handler and runnable that start() created.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.poll;

import android.os.Handler;

import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.OnyxGattConnector;

public class ConnectionPoller {

    OnyxGattConnector onyxGattConnector;
    BluetoothHelper bluetoothHelper;

    private Runnable connectionCheck;
    private Handler handler;

    public void start() {
        bluetoothHelper.enableBluetooth();

        // The Handler binds to the calling thread's Looper, so every check runs on the thread that
        // called start().
        handler = new Handler();
        // Checks every 500 ms until Bluetooth is enabled, then connects
        connectionCheck = new Runnable() {
            @Override
            public void run() {
                if (bluetoothHelper.isBluetoothEnabled()) {
                    onyxGattConnector.connect();
                } else {
                    handler.postDelayed(this, 500);
                }
            }
        };
        handler.postDelayed(connectionCheck, 500);
    }

    public void stop() {
        handler.removeCallbacks(connectionCheck);
        onyxGattConnector.disconnect();
    }
}
