package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping;

/**
 * One measured metric as the result list shows it: its name, its type as key, the formatted value
 * and whether the scale delivered a valid value for it.
 */
public class MeasurementItem {

    private final String name;
    private final String key;
    private final String value;
    private final boolean hasValue;

    public MeasurementItem(String name, String key, String value, boolean hasValue) {
        this.name = name;
        this.key = key;
        this.value = value;
        this.hasValue = hasValue;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean hasValue() {
        return hasValue;
    }
}
