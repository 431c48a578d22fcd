/*
 * Turns one strength session into a graph row. loadFromCursor decodes the per-set reps and weights
 * blobs and replaces missing arrays. It then computes five summary values in order: total reps,
 * volume, highest reps, heaviest weight and average estimated one-rep max. getRawValue and
 * getFormattedValue return them by index 0 to 4, the same order StrengthMaximums uses for its
 * scale.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import velrato.android.common.ArrayByteConverter;
import velrato.android.common.structure.data.db.CursorHelper;

class StrengthHistoryRow extends StatisticsRow {

    private String day, month;
    private float volume, maxWeight, estimatedOneRm;
    private int totalReps, maxReps;
    private int[] reps;
    private float[] weights;

    public StrengthHistoryRow(Cursor cursor) {
        loadFromCursor(cursor);
    }

    @Override
    public void loadFromCursor(Cursor cursor) {
        final long timestamp = CursorHelper.getLong(cursor, "timestamp");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        day = String.valueOf(calendar.get(Calendar.DATE));
        final String pattern = "MMM";
        month = new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
        reps = ArrayByteConverter.bytesToInts(cursor.getBlob(cursor.getColumnIndex("reps")));
        // A missing reps blob becomes an empty array, so the loops below see zero sets.
        if (reps == null) {
            reps = new int[0];
        }
        weights = ArrayByteConverter.bytesToFloats(cursor.getBlob(cursor.getColumnIndex("weights")));
        if (weights == null) {
            // Missing weights become one 0 per set. This keeps both arrays the same length, so the
            // loops below can index them together.
            weights = new float[reps.length];
            for (int i = 0; i < reps.length; i++) {
                weights[i] = 0f;
            }
        }
        // The totals are fixed at load time; the getters only read them.
        totalReps = computeTotalReps();
        volume = computeVolume();
        maxReps = computeMaxReps();
        maxWeight = computeMaxWeight();
        estimatedOneRm = computeEstimatedOneRm();
    }

    @Override
    public String getDay() {
        return day;
    }

    @Override
    public String getMonth() {
        return month;
    }

    @Override
    public int getRawValue(int valueIndex) {
        switch (valueIndex) {
            case 0: return totalReps;
            // Volume, weight and one-rep max are rounded for the raw value, so 86.7 gives 87. Any
            // other index gives 0.
            case 1: return Math.round(volume);
            case 2: return maxReps;
            case 3: return Math.round(maxWeight);
            case 4: return Math.round(estimatedOneRm);
        }
        return 0;
    }

    @Override
    public String getFormattedValue(int valueIndex) {
        switch (valueIndex) {
            case 0: return String.valueOf(totalReps);
            case 1: return formatValue(String.format("%.1f", volume));
            case 2: return String.valueOf(maxReps);
            case 3: return formatValue(String.format("%.1f", maxWeight));
            case 4: return formatValue(String.format("%.1f", estimatedOneRm));
        }
        return "";
    }

    private int computeTotalReps() {
        int totalReps = 0;
        for (int i = 0; i < reps.length; i++) {
            totalReps += reps[i];
        }
        return totalReps;
    }

    private float computeVolume() {
        float totalVolume = 0;
        // Iterates over weights, so reps must have at least as many entries. Sets of 10x50 and
        // 8x60 give 500 + 480 = 980.
        for (int i = 0; i < weights.length; i++) {
            totalVolume += reps[i] * weights[i];
        }
        return totalVolume;
    }

    private int computeMaxReps() {
        int max = 0;
        for (int i = 0; i < reps.length; i++) {
            if (reps[i] > max) {
                max = reps[i];
            }
        }
        return max;
    }

    private float computeMaxWeight() {
        float max = 0f;
        for (int i = 0; i < weights.length; i++) {
            if (weights[i] > max) {
                max = weights[i];
            }
        }
        return max;
    }

    private float computeEstimatedOneRm() {
        float totalEstimated = 0;

        // Returns 0 when there are no weights, such as for a session with no sets.
        if (weights.length == 0) {
            return 0;
        }

        for (int i = 0; i < reps.length; i++) {
            totalEstimated += estimateOneRm(reps[i], weights[i]);
        }
        // Takes the mean of the per-set estimates. 10 reps at 60 gives 80 and 5 reps at 80 gives
        // about 93.3, so the result is about 86.7.
        return totalEstimated / reps.length;
    }

    // Estimated one-rep max: (1 + reps / 30) * weight
    private float estimateOneRm(int reps, float weight) {
        return (1 + reps / 30f) * weight;
    }
}
