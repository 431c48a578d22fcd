/*
 * Turns one day of band activity data into body metric records. Each public builder picks one
 * value from DailyActivityData and passes it, with a type key and the data's date, to
 * createRecord. createRecord looks up the metric definition for that key in the store and asks the
 * metric factory to build the record. Both fields must be set by HealthMetricsMapperInjector
 * before any builder runs. Values of zero or below, and lookups that throw InvalidCursorException,
 * give null instead of a record.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import android.support.annotation.Nullable;

import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricFactory;

public class HealthMetricsMapper {
    /**
     * Set by the injector; a bare new instance leaves it null, and createRecord would then fail on
     * first use.
     */
    BodyMetricDefinitionStore definitionRepository;
    BodyMetricFactory metricRecordFactory;

    @Nullable
    public BodyMetric buildStepsRecord(DailyActivityData activityData) {
        return createRecord("steps", activityData.getTotalSteps(), activityData.getDate());
    }

    @Nullable
    public BodyMetric buildDistanceRecord(DailyActivityData activityData) {
        return createRecord("steps_distance", activityData.getDistance(), activityData.getDate());
    }

    @Nullable
    public BodyMetric buildKcalRecord(DailyActivityData activityData) {
        return createRecord("steps_kcal", activityData.getCalories(), activityData.getDate());
    }

    @Nullable
    public BodyMetric buildActiveHoursRecord(DailyActivityData activityData) {
        return createRecord("hours_active", activityData.getDurationHours(), activityData.getDate());
    }

    @Nullable
    public BodyMetric buildSleepRecord(DailyActivityData activityDataAm, DailyActivityData activityDataPm) {
        // Sleep is summed over both records and logged on the date of the first one.
        if (!hasSleepData(activityDataAm, activityDataPm)) {
            return null;
        } else {
            // Only the morning field of the first record and the evening field of the second are
            // read; for example 90 plus 30 minutes gives 120 / 60 = 2.0 hours.
            float sleepHours = (float) (activityDataAm.getSleepMinutesAm() + activityDataPm.getSleepMinutesPm()) / 60.0f;
            return createRecord("hours_sleep", sleepHours, activityDataAm.getDate());
        }
    }

    private boolean hasSleepData(DailyActivityData activityDataAm, DailyActivityData activityDataPm) {
        boolean hasMorningSleep = activityDataAm.getSleepMinutesAm() != 0;
        boolean hasEveningSleep = activityDataPm.getSleepMinutesPm() != 0;
        // One nonzero half is enough, so a record with only evening sleep is still built.
        return hasMorningSleep || hasEveningSleep;
    }

    @Nullable
    private BodyMetric createRecord(String type, float value, Moment moment) {
        // For example, a day with 0 steps gives no record at all rather than a zero entry.
        if (value <= 0) {
            return null;
        } else {
            try {
                BodyMetricDefinition definition = definitionRepository.findByType(type);
                return metricRecordFactory.createUnchecked(definition, value, moment);
            } catch (InvalidCursorException e) {
                // The failure is only printed, and the method falls through to the final return
                // null.
                e.printStackTrace();
            }
        }
        return null;
    }
}
