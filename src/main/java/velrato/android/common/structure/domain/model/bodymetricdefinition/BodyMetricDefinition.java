/*
 * Holds the settings of one body metric: its type key, display name, unit kind with metric and
 * imperial unit labels, sort order, maximum, picker increment, and pro-only and read-only flags.
 * The nested UnitType enum gives each unit kind an integer id used when stored. It also turns an
 * id back into a kind, raising a checked exception for ids it does not know.
 */
package velrato.android.common.structure.domain.model.bodymetricdefinition;

import velrato.android.common.ui.picker.Increment;

public class BodyMetricDefinition {
    private final String type;
    private final String name;
    private final UnitType unitType;
    private final String unitMetric;
    private final String unitImperial;
    private int order;
    private final int max;
    private final Increment increment;
    private final boolean proOnly;
    private final boolean readOnly;

    public BodyMetricDefinition(String type, String name, UnitType unitType, String unitMetric, String unitImperial, int order, int max, Increment increment, boolean proOnly, boolean readOnly) {
        this.type = type;
        this.name = name;
        this.unitType = unitType;
        this.unitMetric = unitMetric;
        this.unitImperial = unitImperial;
        this.order = order;
        this.max = max;
        this.increment = increment;
        this.proOnly = proOnly;
        this.readOnly = readOnly;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUnitMetric() {
        return unitMetric;
    }

    public String getUnitImperial() {
        return unitImperial;
    }

    public int getMax() {
        return max;
    }

    public int getOrder() {
        return order;
    }

    public Increment getIncrement() {
        return increment;
    }

    public UnitType getUnitType() {
        return unitType;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isProOnly() {
        return proOnly;
    }

    public enum UnitType {
        DIMENSION_LESS(0),
        WEIGHT(1),
        LENGTH(2),
        DURATION(3);

        private int id;

        UnitType(int id) {
            this.id = id;
        }

        public static class UnsupportedUnitType extends Exception {
            public UnsupportedUnitType(String detailMessage) {
                super(detailMessage);
            }
        }

        /**
         * fromId indexes values() by position rather than searching the id field, so it works only
         * while each constant's id equals its declaration position. For example, fromId(2) gives
         * LENGTH, while 4 or -1 raises ArrayIndexOutOfBoundsException, which is caught here as
         * IndexOutOfBoundsException and rethrown as UnsupportedUnitType. Reordering the constants
         * or changing an id breaks the mapping.
         */
        public static UnitType fromId(int id) throws UnsupportedUnitType {
            try {
                return UnitType.values()[id];
            } catch (IndexOutOfBoundsException e) {
                throw new UnsupportedUnitType("No support for unit type : " + id);
            }
        }

        public int getId() {
            return id;
        }
    }
}
