// Stand-in for Google Play services fitness (com.google.android.gms.fitness.HistoryApi): the Fit history of
// this device, kept in memory for the life of the process. insertData adds points to it; readData
// aggregates the stored points per bucket of the request's time range.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class HistoryApi {

    /**
     * Every point inserted so far, oldest insert first.
     */
    private static final List<DataPoint> history = new ArrayList<>();

    HistoryApi() {
    }

    /**
     * The client is never read, so these calls work here with a null client or one built without
     * Fitness.HISTORY_API, which Play services rejects.
     */
    public PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet) {
        synchronized (history) {
            history.addAll(dataSet.getDataPoints());
        }
        return new PendingResult<>(Status.SUCCESS);
    }

    /**
     * A stored point counts for the bucket its start time falls in; points starting outside
     * [start, end) are left out. Only buckets holding points are returned, each with one data set
     * per aggregate asked for (empty when that type has no points there).
     */
    public PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long bucketLength = request.getBucketDuration(TimeUnit.MILLISECONDS);
        if (bucketLength <= 0) {
            bucketLength = Math.max(1, end - start);
        }
        List<DataType> inputTypes = request.getAggregatedDataTypes();
        List<DataType> outputTypes = request.getAggregatedOutputTypes();

        TreeMap<Long, List<DataPoint>> pointsPerBucket = new TreeMap<>();
        synchronized (history) {
            for (DataPoint point : history) {
                long time = point.getStartTime(TimeUnit.MILLISECONDS);
                if (inputTypes.contains(point.getDataType()) && time >= start && time < end) {
                    Long bucketIndex = (time - start) / bucketLength;
                    if (!pointsPerBucket.containsKey(bucketIndex)) {
                        pointsPerBucket.put(bucketIndex, new ArrayList<DataPoint>());
                    }
                    pointsPerBucket.get(bucketIndex).add(point);
                }
            }
        }

        List<Bucket> buckets = new ArrayList<>();
        for (List<DataPoint> points : pointsPerBucket.values()) {
            List<DataSet> dataSets = new ArrayList<>();
            for (int i = 0; i < inputTypes.size(); i++) {
                List<DataPoint> inputs = new ArrayList<>();
                for (DataPoint point : points) {
                    if (point.getDataType() == inputTypes.get(i)) {
                        inputs.add(point);
                    }
                }
                dataSets.add(aggregate(inputs, outputTypes.get(i)));
            }
            buckets.add(new Bucket(dataSets));
        }
        return new PendingResult<>(new DataReadResult(Status.SUCCESS, buckets));
    }

    private static DataSet aggregate(List<DataPoint> inputs, DataType outputType) {
        DataSet dataSet = DataSet.create(outputType);
        if (inputs.isEmpty()) {
            return dataSet;
        }
        if (outputType == DataType.AGGREGATE_ACTIVITY_SUMMARY) {
            // One point per activity: its total time in ms and its number of segments.
            Map<Integer, List<DataPoint>> perActivity = new LinkedHashMap<>();
            for (DataPoint input : inputs) {
                int activity = input.getValue(Field.FIELD_ACTIVITY).asInt();
                if (!perActivity.containsKey(activity)) {
                    perActivity.put(activity, new ArrayList<DataPoint>());
                }
                perActivity.get(activity).add(input);
            }
            for (Map.Entry<Integer, List<DataPoint>> entry : perActivity.entrySet()) {
                long duration = 0;
                for (DataPoint segment : entry.getValue()) {
                    duration += segment.getEndTime(TimeUnit.MILLISECONDS) - segment.getStartTime(TimeUnit.MILLISECONDS);
                }
                DataPoint summary = spanning(dataSet.createDataPoint(), entry.getValue());
                summary.getValue(Field.FIELD_ACTIVITY).setInt(entry.getKey());
                summary.getValue(Field.FIELD_DURATION).setInt((int) duration);
                summary.getValue(Field.FIELD_NUM_SEGMENTS).setInt(entry.getValue().size());
                dataSet.add(summary);
            }
        } else if (outputType == DataType.AGGREGATE_SPEED_SUMMARY) {
            float sum = 0;
            float max = -Float.MAX_VALUE;
            float min = Float.MAX_VALUE;
            for (DataPoint input : inputs) {
                float speed = input.getValue(Field.FIELD_SPEED).asFloat();
                sum += speed;
                max = Math.max(max, speed);
                min = Math.min(min, speed);
            }
            DataPoint summary = spanning(dataSet.createDataPoint(), inputs);
            summary.getValue(Field.FIELD_AVERAGE).setFloat(sum / inputs.size());
            summary.getValue(Field.FIELD_MAX).setFloat(max);
            summary.getValue(Field.FIELD_MIN).setFloat(min);
            dataSet.add(summary);
        } else {
            // Delta types: every field is the sum over the inputs.
            DataPoint total = spanning(dataSet.createDataPoint(), inputs);
            for (Field field : outputType.getFields()) {
                if (field.getFormat() == Field.FORMAT_INT32) {
                    int sum = 0;
                    for (DataPoint input : inputs) {
                        sum += input.getValue(field).asInt();
                    }
                    total.getValue(field).setInt(sum);
                } else {
                    float sum = 0;
                    for (DataPoint input : inputs) {
                        sum += input.getValue(field).asFloat();
                    }
                    total.getValue(field).setFloat(sum);
                }
            }
            dataSet.add(total);
        }
        return dataSet;
    }

    /**
     * Gives the point the interval from the earliest start to the latest end of the inputs.
     */
    private static DataPoint spanning(DataPoint point, List<DataPoint> inputs) {
        long start = Long.MAX_VALUE;
        long end = Long.MIN_VALUE;
        for (DataPoint input : inputs) {
            start = Math.min(start, input.getStartTime(TimeUnit.MILLISECONDS));
            end = Math.max(end, input.getEndTime(TimeUnit.MILLISECONDS));
        }
        return point.setTimeInterval(start, end, TimeUnit.MILLISECONDS);
    }
}
