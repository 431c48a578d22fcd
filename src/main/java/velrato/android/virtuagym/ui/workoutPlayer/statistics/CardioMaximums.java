/*
 * Feeds the statistics graph with cardio rows and the top of its scale for one selected metric.
 * onItemClicked stores the metric index, which getDataIndex returns. getMaxValue scans the
 * inherited cursor for the highest value of that metric and caches it per metric. Indices follow
 * CardioHistoryRow: 0 duration, 1 distance, 2 kcal, 3 speed. Every scan walks the cursor from
 * before the first row to past the last, so code that reads rows afterwards must position it
 * again.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.database.Cursor;

class CardioMaximums extends GraphAdapter {

    /**
     * Starts on duration. Any index outside 0 to 3 makes getMaxValue return 0.
     */
    private int selectedIndex = 0;
    private int maxDuration, maxDistance, maxKcal, maxSpeed;
    private boolean animationEnabled;

    @Override
    public StatisticsRow readItem(Cursor cursor) {
        CardioHistoryRow row = new CardioHistoryRow(cursor);
        return row;
    }

    // The maximum of the selected value is scanned from the cursor while it is still 0.
    @Override
    float getMaxValue() {
        float maxValue = 0f;
        // With an empty cursor each scan leaves the maximum at 0, so every call rescans and
        // returns 0.
        switch (selectedIndex) {
            case 0:
                if (maxDuration == 0) {
                    scanMaxDuration(cursor);
                }
                maxValue = maxDuration;
                break;
            case 1:
                if (maxDistance == 0) {
                    scanMaxDistance(cursor);
                }
                maxValue = maxDistance;
                break;
            case 2:
                if (maxKcal == 0) {
                    scanMaxKcal(cursor);
                }
                maxValue = maxKcal;
                break;
            case 3:
                if (maxSpeed == 0) {
                    scanMaxSpeed(cursor);
                }
                maxValue = maxSpeed;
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

    private void scanMaxDuration(Cursor cursor) {
        // Position -1 makes the first moveToNext land on row 0.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            final int duration = cursor.getInt(cursor.getColumnIndex("duration"));
            if (duration > maxDuration) {
                maxDuration = duration;
            }
        }
    }

    private void scanMaxDistance(Cursor cursor) {
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            // The value is rounded before comparing so the scale matches CardioHistoryRow's
            // rounded bar values. Rows of 4.4 and 4.6 give a maximum of 5.
            final int distance = Math.round(cursor.getFloat(cursor.getColumnIndex("distance")));
            if (distance > maxDistance) {
                maxDistance = distance;
            }
        }
    }

    private void scanMaxKcal(Cursor cursor) {
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            final int kcal = cursor.getInt(cursor.getColumnIndex("kcal"));
            if (kcal > maxKcal) {
                maxKcal = kcal;
            }
        }
    }

    private void scanMaxSpeed(Cursor cursor) {
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            final int speed = Math.round(cursor.getFloat(cursor.getColumnIndex("speed")));
            if (speed > maxSpeed) {
                maxSpeed = speed;
            }
        }
    }
}
