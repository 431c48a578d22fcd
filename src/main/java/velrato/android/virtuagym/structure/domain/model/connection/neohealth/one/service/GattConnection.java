/*
 * Holds one BLE GATT client to the device through connect, service discovery, notification setup,
 * writes and teardown. connect closes any earlier clients and starts a direct connection, which it
 * keeps as pendingGatt. NeoHealthGattCallback then calls onServicesDiscovered, which stores the
 * client as gatt and enables notifications, and later calls onDisconnected, which closes the
 * clients. send writes only while gatt is set, so a command sent before discovery returns false.
 * Events reach the Otto bus through a main-looper Handler.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.otto.Bus;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneModule;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneUuids;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.event.DeviceNotFoundEvent;

/**
 * Manages the GATT connection to the NeoHealth One device.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class GattConnection {

    /**
     * Set only in onServicesDiscovered and cleared in onDisconnected; isConnected and send treat a
     * non-null value as a usable connection.
     */
    private BluetoothGatt gatt;
    /**
     * The client returned by the latest connectGatt call, kept so it can be cancelled or closed.
     */
    private BluetoothGatt pendingGatt;
    /**
     * These three fields are filled by GattConnectionInjector after construction, so connect must
     * not run before injection.
     */
    BluetoothHelper bluetoothHelper;
    Context context;
    Bus eventBus;
    /**
     * The getters reassign these fields on every call rather than reusing the cached value.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;

    public GattConnection() {
        // Default constructor
    }

    /**
     * A null or empty address returns without connecting and without posting any event.
     */
    public void connect(String macAddress, NeoHealthGattCallback gattCallback) {
        if (TextUtils.isEmpty(macAddress)) {
            AppLogger.logDebug("Invalid MAC : " + macAddress);
            return;
        }

        // Any earlier clients are closed and cleared first, so a new client never sits beside an
        // old one.
        if (gatt != null) {
            AppLogger.logDebug("Already existing GATT connection");
            gatt.close();
            gatt = null;
        }
        if (pendingGatt != null) {
            pendingGatt.close();
            pendingGatt = null;
        }

        BluetoothDevice device = bluetoothHelper.getDeviceByAddress(macAddress);
        // A device that is already bonded has its bond removed before the connection attempt.
        if (device != null && device.getBondState() == BluetoothDevice.BOND_BONDED) {
            bluetoothHelper.removeBond(device);
        }

        if (device != null) {
            AppLogger.logDebug("Connecting device");
            // autoConnect is false, so this is a direct connection attempt. The returned
            // BluetoothGatt is kept as pendingGatt; gatt is set once services are discovered.
            pendingGatt = device.connectGatt(context, false, gattCallback);
        } else {
            AppLogger.logDebug("Device not found.  Unable to connect.");
            // The not-found event goes through runOnMainThread, so bus delivery happens on the
            // main thread whatever thread called connect.
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    eventBus.post(new DeviceNotFoundEvent());
                }
            });
        }
    }

    /**
     * Called by the callback after discovery succeeds. The descriptor write is issued first; its
     * completion arrives in NeoHealthGattCallback.onDescriptorWrite, which then calls
     * postConnectionReady.
     */
    public void onServicesDiscovered(BluetoothGatt gatt) {
        AppLogger.logDebug("onServicesDiscovered");

        this.gatt = gatt;
        enableTwoWay();
        enableNotification();
    }

    /**
     * Posts a NeoHealthOneModule instance as the ready signal; NeoHealthOneService subscribes to
     * that type and starts its PacketSender.
     */
    public void postConnectionReady() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                eventBus.post(new NeoHealthOneModule());
            }
        });
    }

    /**
     * A discovered connection only gets a disconnect request, and closing waits for
     * onDisconnected. A pending attempt is disconnected and closed at once. If neither exists,
     * nothing happens.
     */
    public void disconnect() {
        if (isConnected()) {
            gatt.disconnect();
        } else if (pendingGatt != null) {
            pendingGatt.disconnect();
            pendingGatt.close();
            pendingGatt = null;
        }
    }

    /**
     * Called from the callback on STATE_DISCONNECTED. It releases both clients and switches
     * Bluetooth off through the helper.
     */
    public void onDisconnected() {
        AppLogger.logDebug("Connection disconnected");
        if (pendingGatt != null) {
            pendingGatt.close();
            pendingGatt = null;
        }
        gatt.close();
        bluetoothHelper.disableBluetooth();
        gatt = null;
    }

    /**
     * Returns false without writing when there is no discovered connection. Otherwise it returns
     * whether writeCharacteristic started the write.
     */
    public boolean send(CommandPacket packet) {
        boolean success;
        if (isConnected()) {
            AppLogger.logDebug(describe(packet));
            success = writePacket(packet);
        } else {
            success = false;
        }
        return success;
    }

    @Nullable
    private BluetoothGattService getService() {
        BluetoothGattService service = gatt.getService(NeoHealthOneUuids.serviceUuid);
        if (service == null) {
            AppLogger.logDebug("No device service.");
        }
        return service;
    }

    @Nullable
    private BluetoothGattCharacteristic getWriteCharacteristic() {
        // Looks the characteristic up again on each call from the current gatt's device service.
        writeCharacteristic = getService().getCharacteristic(NeoHealthOneUuids.writeCharacteristicUuid);
        return writeCharacteristic;
    }

    private BluetoothGattCharacteristic getNotifyCharacteristic() {
        notifyCharacteristic = getService().getCharacteristic(NeoHealthOneUuids.notifyCharacteristicUuid);
        return notifyCharacteristic;
    }

    /**
     * Writes ENABLE_NOTIFICATION_VALUE to the notify characteristic's descriptor. Together with
     * the local setCharacteristicNotification call in enableNotification, this lets device pushes
     * reach onCharacteristicChanged.
     */
    private void enableTwoWay() {
        BluetoothGattCharacteristic notification = getNotifyCharacteristic();
        BluetoothGattDescriptor descriptor = notification.getDescriptor(NeoHealthOneUuids.descriptorUuid);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        boolean success = gatt.writeDescriptor(descriptor);

        if (success) {
            AppLogger.logDebug("Two way communication enabled");
        } else {
            AppLogger.logDebug("failed to enable two way communication");
        }
    }

    private void enableNotification() {
        gatt.setCharacteristicNotification(getNotifyCharacteristic(), true);
    }

    /**
     * The packet bytes become the characteristic value; the write completes asynchronously after
     * this returns.
     */
    private boolean writePacket(CommandPacket packet) {
        BluetoothGattCharacteristic characteristic = getWriteCharacteristic();
        characteristic.setValue(packet.getData());
        return gatt.writeCharacteristic(characteristic);
    }

    private boolean isConnected() {
        boolean connected;
        if (gatt == null) {
            AppLogger.logDebug("No GATT connection");
            connected = false;
        } else {
            connected = true;
        }
        return connected;
    }

    private void runOnMainThread(Runnable runnable) {
        // Creates a new main-looper Handler on each call; the runnable runs later, not inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Builds a log string of unsigned byte values, each preceded by a space, so bytes {0x01, 0xFF}
     * give " 1 255".
     */
    private String describe(CommandPacket packet) {
        String readString = "";
        byte[] data = packet.getData();
        for (byte b : data) {
            readString += " " + (b & 0xFF);
        }
        return readString;
    }
}
