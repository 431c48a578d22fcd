/*
 * Gives presenters the measurements of the selected body metric and a working list of entries, and
 * decides whether that metric is locked for the account type. getEntriesForMetric reads the
 * selected definition from the metric selector and queries the entry repository by its type. The
 * add, remove, count, clear and read methods delegate to the shared measurement list. The
 * package-private fields are set by the member injector, so every method needs injection done
 * first.
 */
package velrato.android.common.structure.presentation.progresstracker.model.entry;

import android.support.annotation.Nullable;

import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.presentation.progresstracker.model.MeasurementList;
import velrato.android.common.structure.presentation.progresstracker.model.SelectedMetricStore;

import java.util.List;

public class MetricEntries {

    BodyMetricQuery entryRepository;
    BodyMetricRepository metricRepository;
    SelectedMetricStore metricSelector;
    MeasurementList entryStore;
    AccountType subscription;

    public List<BodyMetric> getEntriesForMetric() {
        String selectedMetricType = getSelectedMetricDefinition().getType();
        return entryRepository.findByType(selectedMetricType);
    }

    public BodyMetricDefinition getSelectedMetricDefinition() {
        return metricSelector.getSelectedMetric();
    }

    public void addEntry(BodyMetric entry) {
        entryStore.addMeasurement(entry);
    }

    public void removeEntry(BodyMetric entry) {
        entryStore.removeMeasurement(entry);
    }

    public int getEntryCount() {
        return entryStore.getMeasurements().size();
    }

    public void clearEntries() {
        entryStore.clearMeasurements();
    }

    public List<BodyMetric> getEntries() {
        return entryStore.getMeasurements();
    }

    @Nullable
    public BodyMetric getFirstEntry() {
        // Returns on the first pass of the loop, so this yields the list's first element, or null
        // when the list is empty.
        for (BodyMetric entry : entryStore.getMeasurements()) {
            return entry;
        }
        return null;
    }

    /**
     * True only when both hold: a pro-only metric combined with any account type other than PRO,
     * including a null one.
     */
    public boolean isMetricLocked() {
        boolean selectedMetricIsPro = getSelectedMetricDefinition().isProOnly();
        boolean userIsBasic = subscription != AccountType.PRO;
        return selectedMetricIsPro && userIsBasic;
    }
}
