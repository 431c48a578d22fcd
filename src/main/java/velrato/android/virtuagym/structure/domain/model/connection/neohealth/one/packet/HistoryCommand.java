package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet;


public class HistoryCommand extends NeoHealthOneCommand {

    private byte[] payload;

    /**
     * @param daysAgo is the number of days in the past.
     */
    public HistoryCommand(int daysAgo) {
        // Only the low 8 bits of daysAgo are sent, so 256 becomes 0.
        payload = buildCommandWithArgs((byte) 0x07, (byte) daysAgo);
    }

    public byte[] getPayload() {
        return payload;
    }
}
