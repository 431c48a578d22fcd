/*
 * Byte helpers shared by the packet parsers. They read big-endian unsigned 8-, 16- and 24-bit
 * values at given offsets and decode packed BCD bytes.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.parser;

public abstract class BasePacketParser<T> {

    protected int toUnsigned(int packetEntry) {
        return packetEntry & 0xFF;
    }

    protected int readUnsignedShort(byte[] packet, int byteIndex) {
        return (toUnsigned(packet[byteIndex]) << 8) + toUnsigned(packet[byteIndex + 1]);
    }

    protected int readUnsignedMedium(byte[] packet, int byteIndex) {
        return (toUnsigned(packet[byteIndex]) << 16)
                + (toUnsigned(packet[byteIndex + 1]) << 8)
                + toUnsigned(packet[byteIndex + 2]);
    }

    /**
     * Each nibble holds one decimal digit, so 0x25 gives 5 + 10 * 2 = 25.
     */
    protected static int decodeBcd(byte bcd) {
        int unsignedBcd = bcd & 0xff;
        return ((unsignedBcd & 0x0F) + 10 * ((unsignedBcd & 0xF0) >> 4));
    }
}
