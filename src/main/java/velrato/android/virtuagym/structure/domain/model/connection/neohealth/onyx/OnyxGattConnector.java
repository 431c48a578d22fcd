/*
 * Opens a Bluetooth LE GATT connection to the Onyx scale whose MAC is stored in preferences, sends
 * it the user's profile, and forwards each notification it receives to the event bus as raw bytes.
 * connect looks up the saved address through the scanner, closes any earlier connection and starts
 * connectGatt with a fresh callback. Once connected, that callback discovers services, enables
 * notifications and then writes the profile packet on the main thread every 500 ms until a write
 * completes, the connection drops or the gatt field changes. The gatt field is shared by the
 * callback, the poll task and disconnect, which clears it and turns Bluetooth off.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.squareup.otto.Bus;

import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.event.NeoHealthDisconnected;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.scale.protocol.packet.PacketBuilder;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.event.data.BytesHolder;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model.ActivityLevel;

import java.util.UUID;

/**
 * This knows how to connect to the Onyx, but does not process any messages after connection.
 */
@TargetApi(18)
public class OnyxGattConnector {

    /**
     * This is the UUID of the service that we connect to.
     */
    public static final UUID serviceUuid = uuidFromShort("0000fff0");

    /**
     * This is the UUID of the characteristic that we write to.
     */
    public static final UUID writeCharacteristicUuid = uuidFromShort("0000fff1");

    /**
     * This is the UUID of the characteristic that we register for notifications on.
     */
    public static final UUID notifyCharacteristicUuid = uuidFromShort("0000fff4");
    /**
     * Client Characteristic Configuration descriptor (0x2902 in the Bluetooth standard);
     * enableNotifications writes ENABLE_NOTIFICATION_VALUE to it so the scale starts sending
     * notifications.
     */
    public static final UUID descriptorUuid = uuidFromShort("00002902");

    /**
     * Magic bluetooth number indicating you're talking to a serial port.
     */
    public static final UUID serialPortUuid = uuidFromShort("00001101");


    /**
     * Passed to connectGatt; this and the next five package-private fields are filled by
     * OnyxGattConnectorMembersInjector and must be set before connect is called.
     */
    Context context;

    /**
     * Source of gender, height in cm and age for the profile packet.
     */
    ProfilePreferences user;

    /**
     * Decides the unit code placed in the profile packet.
     */
    DisplayUnit units;

    /**
     * Resolves the saved MAC to a BluetoothDevice and switches Bluetooth off on disconnect.
     */
    BluetoothHelper scanner;

    /**
     * Supplies the saved MAC and the activity level, and records the last sync time for each
     * received packet.
     */
    OnyxDevice device;

    /**
     * Receives NeoHealthDisconnected and BytesHolder events.
     */
    Bus eventBus;
    /**
     * The current connection, or null when none is open; the poll task compares against it to
     * decide whether it still belongs to the live connection.
     */
    private BluetoothGatt gatt;

    /**
     * Writes the same mac_address key that OnyxDevice.getAddress reads, so the next connect uses
     * this MAC.
     */
    public void saveDevice(String name, String foundMac) {
        Virtuagym.prefs.setString("device.neo_health_onyx.name", name);
        Virtuagym.prefs.setString("device.neo_health_onyx.mac_address", foundMac);
    }

    /**
     * After clearing, connect returns false if the address read back is null or empty.
     */
    public void clearDevice() {
        Virtuagym.prefs.setString("device.neo_health_onyx.name", null);
        Virtuagym.prefs.setString("device.neo_health_onyx.mac_address", null);
    }

    /**
     * Returns false only when no MAC is saved; it returns true both when the scanner finds no
     * device (nothing is started) and after connectGatt has been called.
     */
    public boolean connect() {
        boolean connectStarted = false;
        String savedMac = device.getAddress();
        if (TextUtils.isEmpty(savedMac)) {
            AppLogger.logDebug("Invalid MAC");
            return false;
        }
        // This local shadows the OnyxDevice field of the same name for the rest of the method.
        final BluetoothDevice device = scanner.getDeviceByAddress(savedMac);
        if (device == null) {
            AppLogger.logDebug("Device not found.  Unable to connect.");
            return true;
        } else {
            // If there was a connection already, close it before opening a new one.
            if (gatt != null) {
                // A poll task left from an earlier callback stops once the field no longer holds
                // its connection.
                gatt.close();
                gatt = null;
            }
            AppLogger.logDebug("Connect GATT");
            // Each connect builds its own callback, so its handler and pollTask belong to one
            // connection only.
            BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

                // Both stay null until services are discovered, which is why the disconnect branch
                // checks handler for null.
                private Runnable pollTask;
                public Handler handler;

                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    switch (newState) {
                        case BluetoothProfile.STATE_CONNECTED:
                            AppLogger.logDebug("Connected to GATT server.");
                            //Discover services after a successful connect
                            OnyxGattConnector.this.gatt.discoverServices();
                            break;
                        // Cancels a pending profile resend before announcing the disconnect on the
                        // bus.
                        case BluetoothProfile.STATE_DISCONNECTED:
                            AppLogger.logDebug("Disconnected from GATT server.");
                            if (handler != null) {
                                handler.removeCallbacks(pollTask);
                            }
                            eventBus.post(new NeoHealthDisconnected());
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    // Notifications are enabled before the first profile packet is posted.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        AppLogger.logDebug("onServicesDiscovered status: success");
                        enableNotifications();

                        // Captured so the task can tell when the connector has moved on to another
                        // connection or to none.
                        final BluetoothGatt ownGatt = gatt;
                        // A main-looper handler, so every send and reschedule runs on the main
                        // thread rather than on the thread delivering this callback.
                        handler = new Handler(Looper.getMainLooper());
                        pollTask = new Runnable() {
                            @Override
                            public void run() {
                                // disconnectGatt or a new connect() replaces the field, so
                                // sending and rescheduling stop.
                                if (OnyxGattConnector.this.gatt != ownGatt) {
                                    return;
                                }
                                // Example: if no write callback arrives for 1.2 s, the packet goes
                                // out at 0, 500 and 1000 ms.
                                sendProfilePacket(buildProfilePacket());
                                handler.postDelayed(this, 500);
                            }
                        };

                        // The first send happens as soon as the main thread runs the task.
                        handler.post(pollTask);
                    } else {
                        AppLogger.logDebug("onServicesDiscovered status: failed");
                    }
                }

                // Any completed write, whatever its status, removes the pending resend, so
                // repeating stops after the first write callback.
                @Override
                public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    handler.removeCallbacks(pollTask);
                    super.onCharacteristicWrite(gatt, characteristic, status);
                }

                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                    // The bytes are passed on exactly as received, without parsing.
                    byte[] bytes = characteristic.getValue();
                    onPacketReceived(bytes);
                }
            };
            // autoConnect false asks for a direct connection; the returned object is stored so the
            // callback, sends and disconnect all work on it.
            this.gatt = device.connectGatt(context, false, gattCallback);
            connectStarted = true;
        }
        return connectStarted;
    }

    /**
     * Closes the connection and switches Bluetooth off through the scanner.
     */
    public void disconnect() {
        disconnectGatt();
    }

// ################# SENDING #################

    private void sendProfilePacket(byte[] packet) {

        // Writes to the current connection, so services must already be discovered because
        // getService looks the service up there.
        AppLogger.logDebug("Profile packet send");

        BluetoothGattCharacteristic characteristic = getWriteCharacteristic();
        characteristic.setValue(packet);
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * Example: a male user on LEVEL_TWO with imperial units gives buildPacket(1, 1, 1, lengthCm,
     * age, 2).
     */
    private byte[] buildProfilePacket() {
        int unitCode = unitToCode(units);
        int activityCode = levelToCode(device.getDailyTarget());
        byte[] packet = PacketBuilder.buildPacket(1, genderToCode(user.getGender()), activityCode, user.getLengthCm(), user.getAge(), unitCode);
        return packet;
    }

    private int unitToCode(DisplayUnit units) {
        // IMPERIAL maps to 2 and every other unit to 1.
        switch(units) {
            case IMPERIAL:
                return 2;
            default:
                return 1;
        }
    }

    private int genderToCode(Gender gender) {
        // MALE maps to 1 and any other gender to 2; a null gender throws NullPointerException at
        // the switch.
        switch (gender) {
            case MALE:
                return 1;
            default:
                return 2;
        }
    }

    private int levelToCode(ActivityLevel dailyTarget) {
        // Only LEVEL_TWO maps to 1 and every other level to 0, because the position of the default
        // label doesn't matter.
        switch (dailyTarget) {
            default:
                return 0;
            case LEVEL_TWO:
                return 1;
        }
    }

// ################# RECEIVING #################

    private void onPacketReceived(byte[] packet) {

        // Save the last sync time.
        device.setLastSync(Moment.now());

        // The bytes go to the bus wrapped in BytesHolder only after the sync time is stored.
        eventBus.post(new BytesHolder(packet));
    }

// ################# GATT CRAP #################

    private void disconnectGatt() {
        // disconnect then close releases the connection; nulling the field also stops a running
        // poll task at its next run.
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        // Runs even when no connection was open.
        scanner.disableBluetooth();
    }

    /**
     * Turn on notifications, which we are going to consume asynchronously.
     */
    private void enableNotifications() {
        // Writing the descriptor asks the scale to send notifications;
        // setCharacteristicNotification makes Android route them to onCharacteristicChanged.
        BluetoothGattCharacteristic notifyCharacteristic = getNotifyCharacteristic();
        BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(descriptorUuid);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
        gatt.setCharacteristicNotification(notifyCharacteristic, true);
    }

    /**
     * Get the characteristic whose notifications carry the incoming packets.
     */
    private BluetoothGattCharacteristic getNotifyCharacteristic() {
        BluetoothGattService service = getService();
        return service.getCharacteristic(notifyCharacteristicUuid);
    }

    /**
     * Get the characteristic that the profile packet is written to.
     */
    private BluetoothGattCharacteristic getWriteCharacteristic() {
        BluetoothGattService service = getService();
        return service.getCharacteristic(writeCharacteristicUuid);
    }

    private BluetoothGattService getService() {
        // Looks the service up among the discovered ones, so it is usable only after
        // onServicesDiscovered has succeeded; Android returns null for a service it doesn't know.
        return gatt.getService(serviceUuid);
    }

    /**
     * Expands a short UUID onto the Bluetooth base UUID.
     */
    private static UUID uuidFromShort(String shortUuid) {
        // Example: "0000fff0" becomes 0000fff0-0000-1000-8000-00805f9b34fb.
        return UUID.fromString(shortUuid + "-0000-1000-8000-00805f9b34fb");
    }
}
