/*
 * Represents one body measurement: a type, a value with its unit label, the time it was taken and
 * when it was last modified, plus deleted and manual flags. Two ids are kept, a local row id and a
 * metric id, and both pass through setters that turn null, zero or negative numbers into null, so
 * null is the only "no id" value. All other fields are final; the short constructor is for fresh
 * entries and uses the same moment as both timestamp and modified time.
 */
package velrato.android.common.structure.domain.model.bodymetric;

import android.support.annotation.Nullable;

import velrato.android.common.structure.data.measure.Moment;

public class BodyMetric {
    private Long id;
    private Long metricId;
    private final String type;
    private final float value;
    private final Moment timestamp;
    private final String unit;
    private final Moment modified;
    private final boolean deleted;
    private final boolean manual;

    BodyMetric(@Nullable Long id, @Nullable Long metricId, String type, float value, Moment timestamp, String unit, Moment modified, boolean deleted, boolean manual) {
        setId(id);
        setMetricId(metricId);
        this.type = type;
        this.value = value;
        this.timestamp = timestamp;
        this.unit = unit;
        this.modified = modified;
        this.deleted = deleted;
        this.manual = manual;
    }

    /**
     * For new measurements not yet stored or sent: no ids and not deleted.
     */
    BodyMetric(String type, float value, Moment date, String unit, boolean manual) {
        setId(null);
        setMetricId(null);
        this.type = type;
        this.value = value;
        this.timestamp = date;
        this.unit = unit;
        this.modified = date;
        this.deleted = false;
        this.manual = manual;
    }

    @Nullable
    public Long getId() {
        return id;
    }

    private void setId(@Nullable Long id) {
        // Example: 0 or -1 becomes null, while 42 is kept.
        if (id == null || id <= 0) {
            this.id = null;
        } else {
            this.id = id;
        }
    }

    @Nullable
    public Long getMetricId() {
        return metricId;
    }

    private void setMetricId(@Nullable Long metricId) {
        if (metricId == null || metricId <= 0) {
            this.metricId = null;
        } else {
            this.metricId = metricId;
        }
    }

    public boolean hasMetricId() {
        return metricId != null;
    }

    public String getType() {
        return type;
    }

    public Moment getTimestamp() {
        return timestamp;
    }

    Moment getModified() {
        return modified;
    }

    float getValue() {
        return value;
    }

    String getUnit() {
        return unit;
    }

    /**
     * Needs both a positive value and a timestamp after the epoch; a zero reading or a Moment at 0
     * millis is invalid.
     */
    public boolean isValid() {
        return value > 0 && timestamp.getMillis() > 0;
    }

    public boolean isDeleted() {
        return deleted;
    }

    boolean isManual() {
        return manual;
    }
}
