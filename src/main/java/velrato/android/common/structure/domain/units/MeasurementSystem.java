package velrato.android.common.structure.domain.units;

/**
 * The measurement system that should be used in relation to units provided.
 */
public enum MeasurementSystem {

    METRIC,
    IMPERIAL;

    /**
     * With only two constants, isMetric is always the negation of isImperial.
     */
    public boolean isMetric() {
        return this == METRIC;
    }

    public boolean isImperial() {
        return this == IMPERIAL;
    }

}
