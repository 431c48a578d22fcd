/*
 * Turns one Google Fit Bucket into an ActivityInstance, or into null when the bucket has no
 * activity summary whose code maps to a known app activity. mapBucket walks every data point of
 * every data set and sends each one, by its data type name, to a small extractor for the summary,
 * calories, distance, steps or average speed; a later point of a type overwrites an earlier one.
 * createActivity builds the base instance from the summary point, and mapBucket then sets steps,
 * energy, distance and speed on it in the injected measurement system. The four package-private
 * fields must be set by the members injector before mapBucket is called.
 */
package velrato.android.virtuagym.structure.domain.model.connection.googlefit;

import android.support.annotation.Nullable;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.DistanceValue;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.SpeedValue;
import velrato.android.common.structure.domain.conversion.DistanceConverter;
import velrato.android.common.structure.domain.conversion.Duration;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.units.MeasurementSystem;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Class to handle reading activities from GoogleFit.
 */
public class ActivityBucketMapper extends BaseTable {

    /**
     * Used only to turn kilometres into miles when the measurement system is not metric.
     */
    DistanceConverter unitConverter;

    /**
     * Chooses between KM and MILES for the distance and between KPH and MPH for a reported speed.
     */
    MeasurementSystem measurementSystem;

    /**
     * Unit of the zero speed that createActivity puts on every new instance.
     */
    SpeedUnit speedUnit;

    DistanceUnit distanceUnit;

    /**
     * Pairs each supported Google Fit activity code with the app's activity definition id;
     * createActivity drops any Fit code not listed here.
     */
    public enum ActivityType {
        ACTIVITY_RUNNING(8, 511),
        ACTIVITY_WALKING(7, 161),
        ACTIVITY_SWIMMING(82, 22467),
        ACTIVITY_BIKING(1, 512);

        private int googleFitCode;
        private int appCode;

        ActivityType(int googleFitCode, int appCode) {
            this.googleFitCode = googleFitCode;
            this.appCode = appCode;
        }

        public int getGoogleFitCode() {
            return googleFitCode;
        }

        public int getAppCode() {
            return appCode;
        }

        /**
         * Linear search in which the first match wins; it returns 0 when the code is not listed,
         * e.g. 8 gives 511 and 3 gives 0, and createActivity treats 0 as unsupported.
         */
        public static int fromGoogleFitCode(int type) {
            int appCode = 0;
            for (ActivityType activityType : ActivityType.values()) {
                if (activityType.getGoogleFitCode() == type) {
                    appCode = activityType.getAppCode();
                    break;
                }
            }
            return appCode;
        }
    }

    @Nullable
    public ActivityInstance mapBucket(Bucket bucket) {
        // Each accumulator starts at zero, so a bucket that lacks a data type ends up with 0
        // steps, 0 energy or 0 distance, and 0 speed means the speed is derived below.
        Integer energy = 0;
        float distance = 0;
        long steps = 0;
        ActivityInstance activity = null;
        float averageSpeed = 0.0f;
        for (DataSet dataSet : bucket.getDataSets()) {
            for (DataPoint dp : dataSet.getDataPoints()) {
                // Data types other than these five names are ignored; an unmapped summary point
                // sets activity back to null even if an earlier point had set it.
                switch (dp.getDataType().getName()) {
                    case "com.google.activity.summary":
                        activity = createActivity(dp);
                        break;
                    case "com.google.calories.expended":
                        energy = getCalories(dp);
                        break;
                    case "com.google.distance.delta":
                        distance = getDistanceKm(dp);
                        break;
                    case "com.google.step_count.delta":
                        steps = getSteps(dp);
                        break;
                    case "com.google.speed.summary":
                        averageSpeed = getAverageSpeed(dp);
                        break;
                }
            }
        }
        if (activity != null) {
            // Steps are kept only for walking and running definitions; other activities keep
            // whatever step value the constructor gave them.
            if (isStepActivity(activity)) {
                activity.setSteps(steps);
            }
            activity.setEnergy(energy);
            // distance is in kilometres here; e.g. 5.0 is stored as 5.0 KM when metric, and
            // otherwise is converted and stored as MILES.
            if (measurementSystem.isMetric()) {
                activity.setDistance(new DistanceValue(distance, DistanceUnit.KM));
            } else {
                distance = unitConverter.kilometersToMiles(distance);
                activity.setDistance(new DistanceValue(distance, DistanceUnit.MILES));
            }

            // Exactly 0.0 means either no speed summary point was seen or its average field was
            // missing or zero.
            if (averageSpeed == 0.0f) {
                // We don't have an average speed, so we'll calculate the average speed ourselves
                float distanceInKm = activity.getDistance().getValue();
                int durationInSeconds = activity.getDuration().getSeconds();

                // Guards against dividing by zero; e.g. a stored distance of 5.0 over 1800 seconds
                // gives 0.5 hours and a speed of 10.0, kept in the unit of the activity's current
                // speed, and if either value is zero the zero speed stays.
                if (distanceInKm > 0 && durationInSeconds > 0) {
                    float durationInHours = durationInSeconds / 3600.0f;
                    activity.setSpeed(new SpeedValue(distanceInKm / durationInHours, activity.getSpeed().getUnit()));
                }
            } else {
                // We have an "average speed" - we'll use this for our activity
                if (measurementSystem.isMetric()) {
                    // Metric system: convert m/s to kph
                    activity.setSpeed(new SpeedValue(averageSpeed * 3.6f, SpeedUnit.KPH));
                } else {
                    // Imperial system: convert m/s to mph
                    activity.setSpeed(new SpeedValue(averageSpeed * 2.23694f, SpeedUnit.MPH));
                }
            }
        }
        return activity;
    }

    /**
     * Compares the definition id against the app codes, not the Fit codes.
     */
    private boolean isStepActivity(ActivityInstance activity) {
        return activity.getDefinitionId() == ActivityType.ACTIVITY_WALKING.getAppCode() ||
                activity.getDefinitionId() == ActivityType.ACTIVITY_RUNNING.getAppCode();
    }

    private long getSteps(DataPoint dp) {
        long steps = 0;
        // Finds the field by name; if the steps field is missing the result stays 0.
        for (Field field : dp.getDataType().getFields()) {
            if (field.getName().equals("steps")) {
                steps = dp.getValue(field).asInt();
                break;
            }
        }
        return steps;
    }

    private float getAverageSpeed(DataPoint dp) {
        float speed = 0.0f;
        for (Field field : dp.getDataType().getFields()) {
            if (field.getName().equals("average")) {
                speed = dp.getValue(field).asFloat();
                break;
            }
        }
        return speed;
    }

    private float getDistanceKm(DataPoint dp) {
        float distance = 0;
        for (Field field : dp.getDataType().getFields()) {
            if (field.getName().equals("distance")) {
                // Fit reports metres, so dividing by 1000 gives kilometres, e.g. 5000 becomes 5.0;
                // a missing field leaves 0.
                distance = dp.getValue(field).asFloat() / 1000.0f;
                break;
            }
        }
        return distance;
    }

    private Integer getCalories(DataPoint dp) {
        Integer energy = 0;
        for (Field field : dp.getDataType().getFields()) {
            if (field.getName().equals("calories")) {
                // Rounds to the nearest whole number, e.g. 123.6 becomes 124; a missing calories
                // field leaves 0.
                energy = Math.round(dp.getValue(field).asFloat());
                break;
            }
        }
        return energy;
    }

    private ActivityInstance createActivity(DataPoint dataPoint) {
        int externalActivityType = dataPoint.getValue(Field.FIELD_ACTIVITY).asInt();
        int activityTypeId = ActivityType.fromGoogleFitCode(externalActivityType);

        // Returning null here makes mapBucket return null for any bucket whose activity is not in
        // ActivityType.
        if (activityTypeId == 0) {
            return null;
        }

        // The summary duration is in milliseconds, and integer division by 1000 drops the
        // remainder, e.g. 1800999 becomes 1800 seconds.
        Duration duration = new Duration(dataPoint.getValue(Field.FIELD_DURATION).asInt() / 1000L, TimeUnit.SECONDS);
        // Speed and distance start at zero in the injected units; mapBucket always replaces the
        // distance and usually the speed.
        SpeedValue speed = new SpeedValue(0.0f, speedUnit);
        DistanceValue distance = new DistanceValue(0.0f, distanceUnit);
        Moment timestamp = Moment.fromMillis(dataPoint.getStartTime(TimeUnit.MILLISECONDS)).noon();
        Moment modified = Moment.now();
        // The external id is the Fit activity code as text, e.g. "8", so it is shared by every
        // activity of that type.
        String externalId = String.valueOf(externalActivityType);
        String externalType = "google_fit";
        // A fresh random UUID is made on each call, so mapping the same bucket twice yields two
        // instances with different guids.
        String guid = UUID.randomUUID().toString();

        return new ActivityInstance(null, null, activityTypeId, 0, 0, 0L, duration, true, 0, speed, distance,
                0L, 0L, 0, 0, timestamp, modified, null, null, externalId, externalType, guid, true, false);
    }
}
