/*
 * Tracks the body metric definition currently chosen for the progress tracker by keeping its type
 * key in the prefs under a fixed key. getSelectedMetric loads that key and accepts it only if the
 * prefs' selected-metrics set also holds it. Otherwise it falls back to the first definition for
 * the user's units and stores that. Both repository fields must be set by the members injector
 * before any call.
 */
package velrato.android.common.structure.presentation.progresstracker.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.presentation.progresstracker.ProgressTrackerSubjects;

import java.util.List;
import java.util.Set;

public class SelectedMetricStore {
    BodyMetricDefinitionQuery metricRepository;
    BodyMetricDefinitionStore metricDefinitionLookup;

    public void setSelectedMetric(BodyMetricDefinition definition) {
        // A type missing from the selected-metrics set is swapped for the first definition before
        // saving.
        if (!isKnownMetric(definition.getType())) {
            definition = getDefaultMetric();
        }

        saveMetricKey(definition.getType());
    }

    private boolean isKnownMetric(String key) {
        Set<String> keys = BaseApplication.prefs.getSelectedMetrics();
        return keys.contains(key);
    }

    private BodyMetricDefinition getDefaultMetric() {
        List<BodyMetricDefinition> definitions = metricRepository.getAllForUserUnits();

        // An empty definition list makes get(0) throw IndexOutOfBoundsException.
        return definitions.get(0);
    }

    private void saveMetricKey(String key) {
        BaseApplication.prefs.setString("usersettings.selected_metric_1", key);
        // Each save also clears the selected body metric held by ProgressTrackerSubjects.
        ProgressTrackerSubjects.getInstance().clearSelectedBodyMetric();
    }

    private String loadMetricKey() {
        return BaseApplication.prefs.getString("usersettings.selected_metric_1", "weight");
    }

    @Nullable
    private BodyMetricDefinition loadSavedMetric() {
        BodyMetricDefinition metric = null;
        String type = loadMetricKey();

        // The key falls back to "weight" when none is stored. An empty key, or one outside the
        // selected set, yields null so the caller picks the default.
        if (!TextUtils.isEmpty(type) && isKnownMetric(type)) {
            try {
                metric = metricDefinitionLookup.findByType(type);
            } catch (InvalidCursorException e) {
                // A lookup failure is only printed, which leaves metric null.
                e.printStackTrace();
            }
        }

        return metric;
    }

    public BodyMetricDefinition getSelectedMetric() {
        BodyMetricDefinition definition = loadSavedMetric();

        if (definition == null) {
            definition = getDefaultMetric();
            // Stores the fallback choice, which also clears the selected body metric.
            setSelectedMetric(definition);
        }

        return definition;
    }

    public List<BodyMetricDefinition> getMetricDefinitions() {
        return metricRepository.getAllForUserUnits();
    }
}
