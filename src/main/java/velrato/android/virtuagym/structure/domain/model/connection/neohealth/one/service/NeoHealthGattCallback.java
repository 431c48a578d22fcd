/*
 * Turns Android GATT callbacks into calls on GattConnection and PacketResponseHandler. A connected
 * state starts service discovery, and successful discovery hands the client to the connection. The
 * connection's descriptor write then comes back here as onDescriptorWrite and marks the connection
 * ready. A disconnected state tears the connection down and posts GattDisconnectedEvent, and each
 * notified value is wrapped in a CommandPacket and passed to the packet sink.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.state.GattDisconnectedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives status and incoming messages from the GATT connection, and dispatches them to the correct classes.
 */
class NeoHealthGattCallback extends BluetoothGattCallback {

    /**
     * Both collaborators are set by NeoHealthGattCallbackInjector; the callback methods
     * dereference them without checks.
     */
    GattConnection connection;
    PacketResponseHandler packetSink;

    public List<byte[]> receivedPackets = new ArrayList<>();

    public NeoHealthGattCallback() {
        // Default constructor
    }

    /**
     * The status argument is not read, and only newState chooses the branch; connecting and
     * disconnecting states fall to default and do nothing.
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        switch (newState) {
            case BluetoothProfile.STATE_CONNECTED:
                AppLogger.logDebug("onConnectionStateChange : connected");
                if (gatt.discoverServices()) {
                    AppLogger.logDebug("Discovery started");
                } else {
                    AppLogger.logDebug("Discovery failed");
                }
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                AppLogger.logDebug("onConnectionStateChange : disconnected");
                connection.onDisconnected();
                // Posted directly from the callback thread through BusProvider, without the
                // main-looper hop that GattConnection uses for its events.
                BusProvider.getBus().post(new GattDisconnectedEvent());
                break;
            default:
                break;
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            AppLogger.logDebug("onServicesDiscovered status: success");
            connection.onServicesDiscovered(gatt);
        } else {
            AppLogger.logDebug("onServicesDiscovered status: failed");
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        AppLogger.logDebug("onDescriptorWrite");
        connection.postConnectionReady();
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        packetSink.handlePacket(new CommandPacket(data));
    }
}
