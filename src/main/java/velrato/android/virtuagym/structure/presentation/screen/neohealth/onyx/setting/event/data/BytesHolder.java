/*
 * Wraps a byte array given at construction and hands back that same array reference.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.event.data;

public class BytesHolder {
    private byte[] bytes;

    public BytesHolder(byte[] bytes) {
        this.bytes = bytes;
    }


    public byte[] getBytes() {
        return bytes;
    }
}
