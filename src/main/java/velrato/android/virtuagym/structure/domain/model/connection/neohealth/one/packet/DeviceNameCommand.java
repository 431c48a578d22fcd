package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet;


public class DeviceNameCommand extends NeoHealthOneCommand {

    private byte[] payload;

    /**
     * @param name - sent as UTF-8 bytes after the command byte
     */
    public DeviceNameCommand(String name) {
        // The name's bytes must fit in 14 bytes; multi-byte UTF-8 characters count more than once.
        payload = buildCommandWithArgs((byte) 0x3d, toAsciiBytes(name));
    }

    public byte[] getPayload() {
        return payload;
    }
}
