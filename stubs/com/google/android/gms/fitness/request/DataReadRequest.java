// Stand-in for Google Play services fitness (com.google.android.gms.fitness.request.DataReadRequest): a read
// of aggregated fitness data over a time range, cut into buckets of a fixed length.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataReadRequest {

    private final List<DataType> aggregatedDataTypes;
    private final List<DataType> aggregatedOutputTypes;
    private final long bucketDurationMillis;
    private final long startMillis;
    private final long endMillis;

    private DataReadRequest(Builder builder) {
        aggregatedDataTypes = Collections.unmodifiableList(builder.inputTypes);
        aggregatedOutputTypes = Collections.unmodifiableList(builder.outputTypes);
        bucketDurationMillis = builder.bucketDurationMillis;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(bucketDurationMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * The input types to aggregate, in the order they were asked for.
     */
    public List<DataType> getAggregatedDataTypes() {
        return aggregatedDataTypes;
    }

    /**
     * Stand-in only: the output type of each input type, at the same index.
     */
    public List<DataType> getAggregatedOutputTypes() {
        return aggregatedOutputTypes;
    }

    public static class Builder {

        private final List<DataType> inputTypes = new ArrayList<>();
        private final List<DataType> outputTypes = new ArrayList<>();
        private long bucketDurationMillis;
        private long startMillis;
        private long endMillis;

        public Builder() {
        }

        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            inputTypes.add(inputDataType);
            outputTypes.add(outputDataType);
            return this;
        }

        /**
         * Any duration is kept here, including zero or negative; the Play services builder rejects
         * a duration that is not positive.
         */
        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            bucketDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(start);
            endMillis = timeUnit.toMillis(end);
            return this;
        }

        /**
         * This stub builds without any check, while the Play services builder throws
         * IllegalStateException when no valid time range was set or aggregation was asked for
         * without bucketing.
         */
        public DataReadRequest build() {
            return new DataReadRequest(this);
        }
    }
}
