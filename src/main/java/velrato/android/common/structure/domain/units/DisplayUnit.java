package velrato.android.common.structure.domain.units;

/**
 * The units used to indicate values.
 */
public enum DisplayUnit {

    METRIC,
    IMPERIAL;

    /**
     * Only isImperial exists; callers test for metric by negating it.
     */
    public boolean isImperial() {
        return this == IMPERIAL;
    }
}
