/*
 * Holds a packet's raw bytes; getCommand reads byte zero, so an empty array throws there.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

public class CommandPacket {

    private byte[] data;

    public CommandPacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public byte getCommand() {
        return data[0];
    }
}
