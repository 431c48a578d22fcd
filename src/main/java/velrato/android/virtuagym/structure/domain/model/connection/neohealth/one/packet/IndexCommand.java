/*
 * Builds a 16-byte command `0x0b` with the index big-endian in bytes 1 to 3, dropping bits above
 * 24. For example, `0x012345` gives `01 23 45`.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet;


public class IndexCommand extends NeoHealthOneCommand {

    private byte[] payload;

    /**
     *
     * @param index is 3 bytes
     */
    public IndexCommand(int index) {
        payload = buildCommandWithArgs((byte) 0x0b,
                        (byte) (index >> 16),
                        (byte) (index >> 8),
                        (byte) index);
    }

    public byte[] getPayload() {
        return payload;
    }
}
