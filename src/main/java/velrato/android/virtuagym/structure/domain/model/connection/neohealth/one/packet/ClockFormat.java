/*
 * Builds the clock-format command from byte 0x37 and the option code, once in the constructor:
 * _12_HOUR sends 0 and _24_HOUR sends 1.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet;


public class ClockFormat extends NeoHealthOneCommand {

    private byte[] payload;

    public ClockFormat(ClockFormatOption option) {
        // The explicit code is sent, not the enum's position.
        payload = buildCommandWithArgs((byte) 0x37, option.getCode());
    }

    public byte[] getPayload() {
        return payload;
    }

    public enum ClockFormatOption {
        _12_HOUR(0), _24_HOUR(1);
        private int code;

        ClockFormatOption(int code) {
            this.code = code;
        }

        public byte getCode() {
            return (byte) code;
        }
    }
}
