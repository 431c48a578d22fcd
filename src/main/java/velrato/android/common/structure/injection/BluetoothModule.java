/*
 * Supplies the device BluetoothAdapter, read through the BluetoothManager system service on API 18
 * and later. On older versions it uses the static default adapter instead.
 */
package velrato.android.common.structure.injection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class BluetoothModule {
    private Context context;

    public BluetoothModule(Context context) {
        this.context = context;
    }

    @Provides
    BluetoothAdapter getAdapter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The static lookup always runs first and is replaced on API 18 and later, where
        // BluetoothManager exists; either path can yield null without Bluetooth hardware.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            adapter = bluetoothManager.getAdapter();
        }
        return adapter;
    }
}
