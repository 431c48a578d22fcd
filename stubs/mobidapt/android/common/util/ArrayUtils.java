// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util;

import java.util.Random;

public class ArrayUtils {

    private static final Random random = new Random();

    /**
     * Shuffles the array in place (Fisher-Yates).
     */
    public static void shuffle(int[] array) {
        for (int i = array.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int swap = array[i];
            array[i] = array[j];
            array[j] = swap;
        }
    }
}
