/*
 * Builds the distance-unit command from byte 0x0f and one unit byte, once in the constructor;
 * getPayload returns that same array on every call.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet;

import velrato.android.common.structure.data.measure.DistanceUnit;

public class UnitSettingCommand extends NeoHealthOneCommand {

    private byte[] payload;

    public UnitSettingCommand(DistanceUnit distanceUnit) {
        // KM sends 0; any other unit, including null, sends 1.
        payload = buildCommandWithArgs((byte) 0x0f, (byte) (distanceUnit == DistanceUnit.KM ? 0 : 1));
    }

    public byte[] getPayload() {
        return payload;
    }
}
