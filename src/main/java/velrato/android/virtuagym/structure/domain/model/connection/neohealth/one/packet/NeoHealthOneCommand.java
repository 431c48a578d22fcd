/*
 * Base for tracker commands. Each packet is 16 bytes, with the command at index 0 and arguments
 * from index 1. Index 15 holds a checksum: the low 8 bits of the sum of bytes 0 to 14.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet;

import java.nio.charset.Charset;

public abstract class NeoHealthOneCommand {

    protected byte[] buildCommand(byte command) {
        byte[] bytes = new byte[16];
        bytes[0] = command;
        setChecksum(bytes);
        return bytes;
    }

    protected byte[] buildCommandWithArgs(byte command, byte... args) {
        byte[] bytes = buildCommand(command);
        bytes[0] = command;
        if (args != null) {
            System.arraycopy(args, 0, bytes, 1, args.length);
        }
        setChecksum(bytes);
        return bytes;
    }

    protected static byte[] toAsciiBytes(String text) {
        return text.getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Note that this just handles values up to 99 (0x63)
     *
     * @param value - normal integer
     * @return byte in BCD format
     */
    protected static byte toBcd(int value) {
        // Each decimal digit fills one nibble. For example, for 42, `42 / 10.0` truncates to 4,
        // shifted to `0x40`, plus 2 gives `0x42`.
        return (byte) (((int) (value / 10.0) << 4) + (value % 10) & 0xFF);
    }

    private static void setChecksum(byte[] bytes) {
        bytes[15] = (byte) (computeChecksum(bytes) & 0xFF);
    }

    /**
     * Bytes are summed as signed values, but the low 8 bits match the unsigned sum. For example,
     * `0x07` and `0x03` give `0x0a`.
     */
    private static int computeChecksum(byte[] bytes) {
        int sum = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            sum += bytes[i];
        }
        return sum;
    }
}
