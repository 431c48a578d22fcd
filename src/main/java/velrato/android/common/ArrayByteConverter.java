/*
 * Converts float and int arrays or lists to byte arrays and back, four bytes per value with the
 * most significant byte first. Floats travel as their bit patterns through Float.floatToIntBits,
 * so every encoding path ends in intsToBytes, and bytesToFloats reads through bytesToInts. Each
 * method returns null for null input.
 */
package velrato.android.common;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Utility class to convert array objects to byte arrays and byte arrays to array objects.
 */
public class ArrayByteConverter {

    @Nullable
    public static byte[] floatListToBytes(List<Float> floatList) {
        if (floatList == null) {
            return null;
        }

        // Unboxing throws NullPointerException if the list holds a null element.
        float[] floatArray = new float[floatList.size()];
        for (int i = 0; i < floatList.size(); ++i) {
            floatArray[i] = floatList.get(i);
        }

        return floatsToBytes(floatArray);
    }

    @Nullable
    public static byte[] intListToBytes(List<Integer> intList) {
        if (intList == null) {
            return null;
        }

        int[] intArray = new int[intList.size()];
        for (int i = 0; i < intArray.length; ++i) {
            intArray[i] = intList.get(i);
        }

        return intsToBytes(intArray);
    }

    @Nullable
    public static byte[] floatsToBytes(float[] floats) {
        if (floats == null) {
            return null;
        }

        int[] ints = new int[floats.length];
        for (int i = 0; i < floats.length; ++i) {
            // floatToIntBits folds every NaN into one canonical bit pattern, so distinct NaN
            // payloads do not survive a round trip.
            ints[i] = Float.floatToIntBits(floats[i]);
        }

        return intsToBytes(ints);
    }

    @Nullable
    public static byte[] intsToBytes(int[] ints) {
        if (ints == null) {
            return null;
        }

        // Big-endian layout: 0x01020304 becomes bytes 01 02 03 04.
        byte[] bytes = new byte[ints.length << 2];
        for (int i = 0; i < ints.length; i++) {
            bytes[i << 2] = (byte) (ints[i] >>> 24);
            bytes[(i << 2) + 1] = (byte) (ints[i] >>> 16);
            bytes[(i << 2) + 2] = (byte) (ints[i] >>> 8);
            bytes[(i << 2) + 3] = (byte) ints[i];
        }

        return bytes;
    }

    @Nullable
    public static float[] bytesToFloats(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        int[] ints = bytesToInts(bytes);
        float[] floats = new float[ints.length];
        for (int i = 0; i < ints.length; ++i) {
            floats[i] = Float.intBitsToFloat(ints[i]);
        }
        return floats;
    }

    @Nullable
    public static int[] bytesToInts(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        // Bytes beyond the last multiple of four are ignored; 10 bytes give 2 ints.
        int[] ints = new int[bytes.length / 4];
        for (int i = 0; i < ints.length; ++i) {
            // Only the top byte keeps its sign. The lower three are masked with 0xFF so their sign
            // extension cannot overwrite higher bits; bytes FF 00 00 01 give -16777215.
            ints[i] = ((bytes[i << 2] << 24) |
                    ((bytes[(i << 2) + 1] & 0xFF) << 16) |
                    ((bytes[(i << 2) + 2] & 0xFF) << 8) |
                    (bytes[(i << 2) + 3] & 0xFF));
        }

        return ints;
    }
}
