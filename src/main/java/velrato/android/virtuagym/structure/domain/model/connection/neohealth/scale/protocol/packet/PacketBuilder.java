/*
 * Builds the fixed 8-byte command frames for the scale. The frame is a constant header byte 254,
 * then four sync values, a command and a data byte, each cut to its low 8 bits, and ends with an
 * XOR checksum over bytes 1 through 6.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.scale.protocol.packet;

public class PacketBuilder {
    public static byte[] buildPacket(int sync1, int sync2, int sync3, int sync4, int command, int data) {
        byte[] data_bytes = new byte[8];
        data_bytes[0] = (byte) 254;
        data_bytes[1] = (byte) sync1;
        data_bytes[2] = (byte) sync2;
        data_bytes[3] = (byte) sync3;
        data_bytes[4] = (byte) (sync4 & 255);
        data_bytes[5] = (byte) command;
        data_bytes[6] = (byte) data;
        // Must come last, because checksum reads bytes 1 to 6 from the array itself.
        data_bytes[7] = checksum(data_bytes);
        return data_bytes;
    }

    // XOR of every byte between the header byte and the checksum byte.
    private static byte checksum(byte[] packet) {
        int i = 1;
        int sum = 0;
        while (i < packet.length - 1) {
            sum ^= packet[i];
            i++;
        }
        // The sum holds sign-extended bytes, and masking with 255 keeps the low 8 bits; for
        // example 0x01, 0x02 and 0x03 XOR to 0x00.
        return (byte) (sum & 255);
    }
}
