/*
 * Backs the measurement result screen. readArguments() parses the scale bytes from the fragment
 * arguments and maps them into a fixed list of eleven BodyMetric entries. getMetrics() turns that
 * list into display items, and saveMeasurement() writes it to the repository. readArguments() must
 * run first, since the metrics and measurementData fields it sets are shared by the other calls.
 * getDetailIconResId() and storeDefaultMetric() do not touch that state.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping;

import android.os.Bundle;
import android.support.annotation.NonNull;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.transform.LoggingSubscriber;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxMeasurement;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.scale.parser.MeasurementParser;

import java.util.Arrays;
import java.util.List;

public class MeasurementResultPresenter {

    MeasurementParser parser;
    BodyMetricsMapper bodyMetricsMapper;
    MetricResultMapper resultMapper;
    OnyxDevice settings;
    BodyMetricRepository bodyMetricRepository;

    private List<BodyMetric> metrics;
    private OnyxMeasurement measurementData;

    public void readArguments(Bundle arguments) {
        byte[] bytes = arguments.getByteArray("extra_measurement_bytes");
        measurementData = parser.parseMeasurement(bytes);

        // The fixed-size list keeps null entries from mappers that found no definition; mapAll()
        // skips them when building display items.
        metrics = Arrays.asList(
                bodyMetricsMapper.weight(measurementData),
                bodyMetricsMapper.fat(measurementData),
                bodyMetricsMapper.fatMass(measurementData),
                bodyMetricsMapper.fatFreeMass(measurementData),
                bodyMetricsMapper.visceral(measurementData),
                bodyMetricsMapper.musclePercent(measurementData),
                bodyMetricsMapper.muscleMass(measurementData),
                bodyMetricsMapper.dailyCalorieAdvice(measurementData),
                bodyMetricsMapper.boneMassPercent(measurementData),
                bodyMetricsMapper.boneMass(measurementData),
                bodyMetricsMapper.bodyWater(measurementData)
        );
    }

    public void saveMeasurement() {
        // The result of insertAll() goes only to a LoggingSubscriber, so the caller learns nothing
        // about success or failure.
        bodyMetricRepository
                .insertAll(metrics)
                .subscribe(new LoggingSubscriber());
    }

    public int getDetailIconResId() {
        return settings.getDetailIconResId();
    }

    @NonNull
    public List<MeasurementItem> getMetrics() {
        return resultMapper.mapAll(metrics);
    }

    public void storeDefaultMetric() {
        BaseApplication.prefs.setString("usersettings.selected_metric_1", "weight");
    }
}
