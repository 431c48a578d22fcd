/*
 * Builds the tracker's service, characteristic and descriptor UUIDs by appending the standard
 * Bluetooth base UUID suffix to 32-bit short forms.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import java.util.UUID;

public class NeoHealthOneUuids {

    public final static UUID serviceUuid = expandShortUuid("0000fff0");
    public final static UUID writeCharacteristicUuid = expandShortUuid("0000fff6");
    public final static UUID notifyCharacteristicUuid = expandShortUuid("0000fff7");
    public final static UUID descriptorUuid = expandShortUuid("00002902");

    private static UUID expandShortUuid(String shortUuid) {
        return UUID.fromString(shortUuid + "-0000-1000-8000-00805f9b34fb");
    }
}
