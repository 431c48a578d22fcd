package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet;

import velrato.android.common.structure.data.Gender;

public class SessionDataCommand extends NeoHealthOneCommand {

    private byte[] payload;

    /**
     * Session data like gender, height etc.
     * @param gender chosen from the Gender enum.
     * @param age is sent as a single byte
     * @param heightCm is sent as a single byte
     * @param weightKg is sent as a single byte
     * @param strideLength is sent as a single byte
     */
    public SessionDataCommand(Gender gender,
                              int age,
                              int heightCm,
                              int weightKg,
                              int strideLength) {
        // Anything but FEMALE, including null, is sent as 1; each other value keeps only its low 8
        // bits, so 300 becomes 44.
        payload = buildCommandWithArgs((byte) 0x02,
                        (byte) (gender == Gender.FEMALE ? 0 : 1),
                        (byte) age,
                        (byte) heightCm,
                        (byte) weightKg,
                        (byte) strideLength);
    }

    public byte[] getPayload() {
        return payload;
    }
}
