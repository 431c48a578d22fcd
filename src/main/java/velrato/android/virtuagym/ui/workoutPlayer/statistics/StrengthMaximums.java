/*
 * Feeds the statistics graph with strength rows and the top of its scale for one selected metric.
 * onItemClicked stores the metric index and getDataIndex returns it. getMaxValue finds the highest
 * value of that metric across the inherited cursor and caches it per metric. Indices follow
 * StrengthHistoryRow: 0 total reps, 1 volume, 2 highest reps, 3 heaviest weight, 4 average
 * estimated one-rep max. Each scan decodes the reps and weights blobs of every row itself and
 * leaves the cursor past the last row, so later readers must position it again.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.database.Cursor;

import velrato.android.common.ArrayByteConverter;

class StrengthMaximums extends GraphAdapter {

    /**
     * Starts on total reps. An index outside 0 to 4 makes getMaxValue return 0.
     */
    private int selectedIndex = 0;
    private int maxTotalReps, maxReps;
    private float maxVolume, maxWeight, maxEstimatedOneRm;
    private boolean animationEnabled;

    @Override
    public StatisticsRow readItem(Cursor cursor) {
        StrengthHistoryRow row = new StrengthHistoryRow(cursor);
        return row;
    }

    // The maximum of the selected value is scanned from the cursor while it is still 0.
    @Override
    float getMaxValue() {
        float maxValue = 0f;
        // An empty cursor leaves every maximum at 0, so each call scans again and returns 0.
        switch (selectedIndex) {
            case 0:
                if (maxTotalReps == 0) {
                    scanMaxTotalReps(cursor);
                }
                maxValue = maxTotalReps;
                break;
            case 1:
                if (maxVolume == 0) {
                    scanMaxVolume(cursor);
                }
                maxValue = maxVolume;
                break;
            case 2:
                if (maxReps == 0) {
                    scanMaxReps(cursor);
                }
                maxValue = maxReps;
                break;
            case 3:
                if (maxWeight == 0) {
                    scanMaxWeight(cursor);
                }
                maxValue = maxWeight;
                break;
            case 4:
                if (maxEstimatedOneRm == 0) {
                    scanMaxEstimatedOneRm(cursor);
                }
                maxValue = maxEstimatedOneRm;
                break;
        }
        return maxValue;
    }

    @Override
    public void onItemClicked(int selectedPosition) {
        selectedIndex = selectedPosition;
    }

    @Override
    int getDataIndex() {
        return selectedIndex;
    }

    @Override
    protected boolean shouldAnimate() {
        return animationEnabled;
    }

    @Override
    void setAnimationEnabled(boolean animate) {
        this.animationEnabled = animate;
    }

    private void scanMaxTotalReps(Cursor cursor) {
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            // The sum of the row's reps, so [10, 8] gives 18, and rows [10, 8] and [12] give a
            // maximum of 18.
            final int totalReps = sumReps(cursor);
            if (totalReps > maxTotalReps) {
                maxTotalReps = totalReps;
            }
        }
    }

    private void scanMaxVolume(Cursor cursor) {
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            final float volume = sumVolume(cursor);
            if (volume > maxVolume) {
                maxVolume = volume;
            }
        }
    }

    private void scanMaxReps(Cursor cursor) {
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            final int reps = findMaxReps(cursor);
            if (reps > maxReps) {
                maxReps = reps;
            }
        }
    }

    private void scanMaxWeight(Cursor cursor) {
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            final float weight = findMaxWeight(cursor);
            if (weight > maxWeight) {
                maxWeight = weight;
            }
        }
    }

    private void scanMaxEstimatedOneRm(Cursor cursor) {
        // Compares the per-row averages, so the result is the best session average rather than the
        // best single set.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            final float oneRm = averageEstimatedOneRm(cursor);
            if (oneRm > maxEstimatedOneRm) {
                maxEstimatedOneRm = oneRm;
            }
        }
    }

    private float averageEstimatedOneRm(Cursor cursor) {
        final int[] reps = ArrayByteConverter.bytesToInts(cursor.getBlob(cursor.getColumnIndex("reps")));
        final float[] weights = ArrayByteConverter.bytesToFloats(cursor.getBlob(cursor.getColumnIndex("weights")));
        float totalEstimated = 0;

        // Null weights count as 0 for this row.
        if (weights == null) {
            return 0;
        }

        for (int i = 0; i < reps.length; i++) {
            // Estimates each set with estimateOneRm, then takes the mean. 10 reps at 60 and 5 reps
            // at 80 give 80 and about 93.3, so the result is about 86.7.
            totalEstimated += estimateOneRm(reps[i], weights[i]);
        }
        return totalEstimated / reps.length;
    }

    // Estimated one-rep max: (1 + reps / 30) * weight
    private float estimateOneRm(int reps, float weight) {
        // 12 reps at 100 gives 1.4 * 100 = 140.
        return (1 + reps / 30f) * weight;
    }

    private int sumReps(Cursor cursor) {
        int totalReps = 0;
        // Reads only the reps blob; weights play no part in this metric.
        int[] reps = ArrayByteConverter.bytesToInts(cursor.getBlob(cursor.getColumnIndex("reps")));
        for (int i = 0; i < reps.length; i++) {
            totalReps += reps[i];
        }
        return totalReps;
    }

    private float sumVolume(Cursor cursor) {
        float totalVolume = 0;
        float[] weights = ArrayByteConverter.bytesToFloats(cursor.getBlob(cursor.getColumnIndex("weights")));
        int[] reps = ArrayByteConverter.bytesToInts(cursor.getBlob(cursor.getColumnIndex("reps")));
        // Null weights give 0 volume. Otherwise reps[i] * weights[i] is summed per set, so 10x50
        // plus 8x60 gives 980.
        for (int i = 0; weights != null && i < weights.length; i++) {
            totalVolume += reps[i] * weights[i];
        }
        return totalVolume;
    }

    private int findMaxReps(Cursor cursor) {
        int max = 0;
        int[] reps = ArrayByteConverter.bytesToInts(cursor.getBlob(cursor.getColumnIndex("reps")));
        // Highest single-set reps, so [10, 12, 8] gives 12.
        for (int i = 0; i < reps.length; i++) {
            if (reps[i] > max) {
                max = reps[i];
            }
        }
        return max;
    }

    private float findMaxWeight(Cursor cursor) {
        float max = 0f;
        float[] weights = ArrayByteConverter.bytesToFloats(cursor.getBlob(cursor.getColumnIndex("weights")));
        // Null weights give 0, the same as a row with no sets.
        for (int i = 0; weights != null && i < weights.length; i++) {
            if (weights[i] > max) {
                max = weights[i];
            }
        }
        return max;
    }
}
