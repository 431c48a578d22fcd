/*
 * Holds an integer energy amount with its EnergyUnit; only the amount has a getter.
 */
package velrato.android.common.structure.data.measure;

/**
 * A value with a unit.
 */
public class EnergyValue {
    private final int value;
    private final EnergyUnit unit;

    public EnergyValue(int value, EnergyUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public int getValue() {
        return value;
    }
}
