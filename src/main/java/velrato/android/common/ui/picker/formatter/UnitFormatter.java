package velrato.android.common.ui.picker.formatter;

import velrato.android.common.ui.picker.Increment;

public class UnitFormatter extends ScaledFormatter {
    private String suffix;

    /**
     * This concrete formatter formats the unit of a picker.
     *
     * @param suffix This string will be appended to the formatted unit
     * @param increment The increment whose step and format scale the values
     */
    public UnitFormatter(String suffix, Increment increment) {
        super(increment);
        // A null suffix becomes empty so that format never prints "null".
        this.suffix = suffix == null ? "" : suffix;
    }

    @Override
    public String format(int value) {
        // Scaled text and suffix are joined by one space, so an empty suffix leaves a trailing
        // space.
        return String.format("%s %s", super.format(value), suffix);
    }
}
