/*
 * Holds a growable list of body metric measurements that callers add to, remove from, clear and
 * read. Duplicates are kept, and order follows insertion.
 */
package velrato.android.common.structure.presentation.progresstracker.model;

import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;

import java.util.ArrayList;
import java.util.List;

public class MeasurementList {
    private List<BodyMetric> measurements = new ArrayList<>();

    public void addMeasurement(BodyMetric measurement) {
        measurements.add(measurement);
    }

    public void removeMeasurement(BodyMetric measurement) {
        measurements.remove(measurement);
    }

    public void clearMeasurements() {
        measurements.clear();
    }

    /**
     * Returns the backing list itself, so edits made through it change this object.
     */
    public List<BodyMetric> getMeasurements() {
        return measurements;
    }
}
