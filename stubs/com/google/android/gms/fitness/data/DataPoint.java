// Stand-in for Google Play services fitness (com.google.android.gms.fitness.data.DataPoint): one reading of
// a data type over a time interval, with one value per field of the type.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private final DataType dataType;
    private final Value[] values;
    private long startMillis;
    private long endMillis;

    DataPoint(DataType dataType) {
        this.dataType = dataType;
        values = new Value[dataType.getFields().size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = new Value(dataType.getFields().get(i).getFormat());
        }
    }

    /**
     * Keeps only milliseconds, so a time given in microseconds or nanoseconds loses its
     * sub-millisecond part, which Play services keeps because it stores nanoseconds.
     */
    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        startMillis = timeUnit.toMillis(startTime);
        endMillis = timeUnit.toMillis(endTime);
        return this;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public DataType getDataType() {
        return dataType;
    }

    /**
     * The field must belong to this point's data type.
     */
    public Value getValue(Field field) {
        int index = dataType.getFields().indexOf(field);
        if (index < 0) {
            throw new IllegalArgumentException(field + " is not a field of " + dataType.getName());
        }
        return values[index];
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("DataPoint{").append(dataType.getName());
        for (int i = 0; i < values.length; i++) {
            text.append(' ').append(dataType.getFields().get(i)).append('=').append(values[i]);
        }
        return text.append(" @").append(startMillis).append('-').append(endMillis).append('}').toString();
    }
}
