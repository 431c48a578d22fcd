package velrato.android.common.structure.presentation.progresstracker.model;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;

import java.util.Set;
import java.util.TreeSet;

/**
 * Stores the user selected metrics.
 *
 * The selection can be temporarily stored in memory for buffering pending changes,
 * and it can be subsequently persisted.
 */
public class MetricSelection {
    /**
     * Pending additions and removals are kept apart from savedKeys until saveChanges. The TreeSets
     * keep keys sorted and drop duplicates.
     */
    private Set<String> addedKeys = new TreeSet<>();
    private Set<String> removedKeys = new TreeSet<>();
    private Set<String> savedKeys = new TreeSet<>();

    /**
     * Saved keys are read once here. Later changes to prefs are picked up only when saveChanges
     * reloads them.
     */
    public MetricSelection() {
        savedKeys = BaseApplication.prefs.getSelectedMetrics();
    }

    /**
     * @return The keys for all metrics currently selected.
     */
    public Set<String> getMetricKeys() {
        // Removals are applied after additions. For example, saved {a}, then select b and deselect
        // a, gives {b}.
        Set<String> allKeys = new TreeSet<>();
        allKeys.addAll(savedKeys);

        for (String key : addedKeys) {
            allKeys.add(key);
        }

        for (String key : removedKeys) {
            allKeys.remove(key);
        }

        return allKeys;
    }

    public int getMetricCount() {
        return getMetricKeys().size();
    }

    /**
     * Select a metric.
     *
     * @param definition The definition of the metric to select.
     */
    public void selectMetric(BodyMetricDefinition definition) {
        // Removing the key from the opposite set first means the most recent call wins for that
        // key.
        removedKeys.remove(definition.getType());
        addedKeys.add(definition.getType());
    }

    /**
     * Deselect a metric.
     *
     * @param definition The definition of the metric to deselect.
     */
    public void deselectMetric(BodyMetricDefinition definition) {
        addedKeys.remove(definition.getType());
        removedKeys.add(definition.getType());
    }

    /**
     * Commit changes to the current selection by storing it in the prefs.
     */
    public void saveChanges() {
        // savedKeys is changed in place and written out, then reloaded, so memory matches what
        // prefs returns.
        for (String key : addedKeys) {
            savedKeys.add(key);
        }

        for (String key : removedKeys) {
            savedKeys.remove(key);
        }

        BaseApplication.prefs.setSelectedMetrics(savedKeys);
        savedKeys = BaseApplication.prefs.getSelectedMetrics();

        // Pending sets are cleared only after the write, so they remain if setSelectedMetrics throws.
        clearPendingChanges();
    }

    /**
     * Discard any pending changes to the current selection.
     */
    public void discardChanges() {
        clearPendingChanges();
    }

    private void clearPendingChanges() {
        addedKeys.clear();
        removedKeys.clear();
    }
}
