/*
 * Static helpers that convert kilometres to miles and pounds to kilograms and format numbers in
 * the default locale.
 */
package velrato.android.common;

import java.text.NumberFormat;

public class UnitConverter {

    public static final float kmToMiles(float km) {
        return km / 1.60934f;
    }

    public static final float poundsToKg(float pounds) {
        // Takes the absolute value first, so -10 lb gives about 4.54 kg.
        return Math.abs(pounds) * 0.45359236f;
    }

    public static String formatNumber(float number, boolean isInteger) {

        NumberFormat formatter;
        if (isInteger) {
            formatter = NumberFormat.getIntegerInstance();
        } else {
            formatter = NumberFormat.getInstance();
        }

        return formatter.format(number);
    }
}
