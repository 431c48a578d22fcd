/*
 * Wraps a BluetoothAdapter to turn Bluetooth on and off, run Bluetooth LE scans, look up devices
 * by address and remove bonds. The adapter comes from the Context constructor or, with the
 * no-argument constructor, from field injection; until then every method except removeBond would
 * throw. A static flag records that this app turned Bluetooth on, so disableBluetooth only turns
 * off what enableBluetooth turned on.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public class BluetoothHelper {

    /**
     * Static, so the flag set by one helper's enableBluetooth lets another helper's
     * disableBluetooth act.
     */
    private static boolean enabledByApp;

    BluetoothAdapter adapter;

    public BluetoothHelper(Context context) {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // From API 18 the adapter comes from the BluetoothManager system service; older versions
        // keep the default adapter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetooth = manager.getAdapter();
        }
        adapter = bluetooth;
    }

    public BluetoothHelper() {

    }

    public boolean disableBluetooth() {
        boolean isDisabled = false;
        // The flag is cleared before disabling, so a second call returns false without touching
        // the adapter, and nothing is disabled if Bluetooth was already on before enableBluetooth.
        if (enabledByApp) {
            enabledByApp = false;
            isDisabled = adapter.disable();
        }
        return isDisabled;
    }

    public void enableBluetooth() {
        // The flag is set only when this call is the one turning Bluetooth on; the result of
        // adapter.enable() is ignored.
        if (!isBluetoothEnabled()) {
            enabledByApp = true;
            adapter.enable();
        }
    }

    public boolean isBluetoothEnabled() {
        return adapter.isEnabled();
    }

    public void startScan(BluetoothAdapter.LeScanCallback scanCallback) {
        adapter.startLeScan(scanCallback);
    }

    public BluetoothDevice getDeviceByAddress(String deviceAddress) {
        return adapter.getRemoteDevice(deviceAddress);
    }

    public void stopScan(BluetoothAdapter.LeScanCallback scanCallback) {
        adapter.stopLeScan(scanCallback);
    }

    /**
     * WARNING: This will call an undocumented /hidden method to remove bond.
     */
    public void removeBond(BluetoothDevice device) {
        try {
            Method m = device.getClass().getMethod("removeBond");
            // The method is looked up by name through reflection, and any failure, including a
            // missing method, is swallowed, so callers cannot tell whether the bond was removed.
            m.invoke(device);
        } catch (Exception ignored) {
        }
    }

}
