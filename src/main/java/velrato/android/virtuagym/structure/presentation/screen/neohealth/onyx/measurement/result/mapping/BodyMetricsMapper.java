/*
 * Turns a parsed scale measurement into BodyMetric objects, with one public method per metric.
 * Each method reads one value from the OnyxMeasurement and passes it with a type key to
 * createMetric(). createMetric() looks up the BodyMetricDefinition for that key and asks
 * metricFactory to build a metric stamped with the current moment. Every method can return null,
 * when no definition exists for the key or the lookup fails, so callers must allow null entries.
 * Both fields must be injected before use.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping;

import android.support.annotation.Nullable;

import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxMeasurement;

public class BodyMetricsMapper {
    BodyMetricDefinitionStore definitionRepository;
    BodyMetricFactory metricFactory;

    @Nullable
    public BodyMetric weight(OnyxMeasurement measurementData) {
        return createMetric("weight", measurementData.getWeight().getValue());
    }

    @Nullable
    public BodyMetric fat(OnyxMeasurement measurementData) {
        return createMetric("fat", measurementData.getFatPercent());
    }

    @Nullable
    public BodyMetric fatMass(OnyxMeasurement measurementData) {
        return createMetric("fat_mass", measurementData.getFatMass().getValue());
    }

    @Nullable
    public BodyMetric fatFreeMass(OnyxMeasurement measurementData) {
        return createMetric("fat_free_mass", measurementData.getFatFreeMass().getValue());
    }

    @Nullable
    public BodyMetric visceral(OnyxMeasurement measurementData) {
        return createMetric("visceral", measurementData.getVisceral());
    }

    @Nullable
    public BodyMetric musclePercent(OnyxMeasurement measurementData) {
        return createMetric("muscle_perc", measurementData.getMusclePercent());
    }

    @Nullable
    public BodyMetric muscleMass(OnyxMeasurement measurementData) {
        return createMetric("musclemass", measurementData.getMuscleMass().getValue());
    }

    @Nullable
    public BodyMetric dailyCalorieAdvice(OnyxMeasurement measurementData) {
        return createMetric("daily_calorie_advice", measurementData.getMetabolicRate());
    }

    @Nullable
    public BodyMetric boneMassPercent(OnyxMeasurement measurementData) {
        return createMetric("bonemass_percent", measurementData.getBoneMassPercent());
    }

    @Nullable
    public BodyMetric boneMass(OnyxMeasurement measurementData) {
        return createMetric("bonemass", measurementData.getBoneMass().getValue());
    }

    @Nullable
    public BodyMetric bodyWater(OnyxMeasurement measurementData) {
        return createMetric("bodywater", measurementData.getVisceral());
    }

    /**
     * Returns null in two cases: the store throws InvalidCursorException (the stack trace is
     * printed and nothing is rethrown), or it has no definition for the type. For example,
     * createMetric("fat", 21.5f) gives null if the store has no "fat" definition. Moment.now() is
     * taken per call, so each metric carries its own timestamp.
     */
    @Nullable
    private BodyMetric createMetric(String type, float value) {
        BodyMetricDefinition definition;

        try {
            definition = definitionRepository.findByType(type);
        } catch (InvalidCursorException e) {
            e.printStackTrace();
            return null;
        }

        if (definition != null) {
            return metricFactory.createUnchecked(definition, value, Moment.now());
        }

        return null;
    }
}
