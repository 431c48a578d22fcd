/*
 * Converts stored body metric values into the unit system chosen for display and picks matching
 * unit labels. convertForDisplay finds a definition for a metric's type, a built-in one for
 * "height" and the definition store for all others, then calls convertValue, which switches on the
 * definition's unit type, the chosen system and the metric's stored unit. Weight follows
 * weightUnitSystem and length follows lengthUnitSystem; other unit types come back unconverted.
 * BodyMetricFactory and BodyMetricMapper use this class for labels and chart values.
 */
package velrato.android.common.structure.domain.model.bodymetric;

import android.support.annotation.NonNull;

import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.data.measure.LengthUnit;
import velrato.android.common.structure.domain.conversion.DistanceConverter;
import velrato.android.common.structure.domain.conversion.LengthConverter;
import velrato.android.common.structure.domain.conversion.WeightConverter;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;
import velrato.android.common.ui.picker.Increment;

public class BodyMetricUnitConverter {

    WeightConverter weightConverter;

    LengthConverter lengthConverter;

    DistanceConverter milesConverter;

    /**
     * Chosen weight system; read by convertValue and getUnitLabel for WEIGHT definitions.
     */
    DisplayUnit weightUnitSystem;

    /**
     * Chosen length system; read for LENGTH definitions, including distances stored in km or
     * miles.
     */
    MeasurementSystem lengthUnitSystem;

    BodyMetricDefinitionStore definitionRepository;

    /**
     * Converts the value of a bodyMetric to the current unit system.
     *
     * @param bodyMetric bodyMetric to convert.
     * @return converted value.
     */
    public float convertForDisplay(BodyMetric bodyMetric) {
        try {
            BodyMetricDefinition definition;
            // Height gets a fixed definition here instead of a store lookup.
            if ("height".equals(bodyMetric.getType())) {
                definition = heightDefinition();
            } else {
                definition = definitionRepository.findByType(bodyMetric.getType());
            }

            if (definition != null) {
                return convertValue(bodyMetric, definition);
            }
        } catch (InvalidCursorException e) {
            // A store failure is only printed; control then falls through to the throw below.
            e.printStackTrace();
        }

        // Reached both when no definition is found and when the lookup failed.
        throw new IllegalArgumentException("No valid definition for bodyMetric type : " + bodyMetric.getType());
    }

    public float convertValue(BodyMetric bodyMetric, BodyMetricDefinition definition) {
        // The sign is dropped before conversion, so a stored -80 is handled as 80.
        float value = Math.abs(bodyMetric.getValue());
        final String unit = bodyMetric.getUnit();

        switch (definition.getUnitType()) {
            case WEIGHT:
                switch (weightUnitSystem) {
                    case METRIC:
                        // A value is converted only when its stored unit differs from the chosen
                        // system; for example a value stored in lbs is turned into kilograms for
                        // metric display, while one already in kg is returned as is.
                        switch (unit) {
                            case "lbs":
                                value = weightConverter.poundsToKilograms(value);
                                break;
                        }
                        break;
                    case IMPERIAL:
                        switch (unit) {
                            case "kg":
                                value = weightConverter.kilogramsToPounds(value);
                                // We round the weight value for display.
                                value = Float.parseFloat(String.format(java.util.Locale.US, definition.getIncrement().getFormat(), value).replace(",", "."));
                                break;
                        }
                        break;
                }
                break;
            case LENGTH:
                switch (lengthUnitSystem) {
                    case METRIC:
                        switch (unit) {
                            case "inch":
                                value = lengthConverter.inchesToCentimeters(value);
                                break;
                            // Miles and kilometres share the LENGTH unit type, so distances are
                            // converted here alongside cm and inches.
                            case "miles":
                                value = milesConverter.milesToKilometers(value);
                                break;
                        }
                        break;
                    case IMPERIAL:
                        switch (unit) {
                            case "cm":
                                value = lengthConverter.centimetersToInches(value);
                                break;
                            case "km":
                                value = milesConverter.kilometersToMiles(value);
                                break;
                        }
                }
                break;
        }
        return value;
    }

    /**
     * Get the label to display to the user in case we're displaying in imperial or metric.
     * @param definition BodyMetricDefinition of the value to get a label from.
     * @return Label for the current unit system.
     */
    @NonNull
    public String getUnitLabel(BodyMetricDefinition definition) {
        // A null label from the definition ends up as an empty string at the return, so callers
        // always get a non-null result.
        String unitLabel = null;
        switch (definition.getUnitType()) {
            case WEIGHT:
                switch (weightUnitSystem) {
                    case METRIC:
                        unitLabel = definition.getUnitMetric();
                        break;
                    case IMPERIAL:
                        unitLabel = definition.getUnitImperial();
                        break;
                }
                break;
            case LENGTH:
                switch (lengthUnitSystem) {
                    case METRIC:
                        unitLabel = definition.getUnitMetric();
                        break;
                    case IMPERIAL:
                        unitLabel = definition.getUnitImperial();
                        break;
                }
                break;
            // Unit types other than weight and length always use the metric label.
            default:
                unitLabel = definition.getUnitMetric();
                break;
        }

        return unitLabel != null ? unitLabel : "";
    }

    @NonNull
    private BodyMetricDefinition heightDefinition() {
        // Fixed height definition: cm as the metric label, inch as the imperial one, range 0 to
        // 250.
        return new BodyMetricDefinition("height", "Height", BodyMetricDefinition.UnitType.LENGTH, LengthUnit.CM.getLabel(), LengthUnit.INCH.getLabel(), 0, 250, Increment.ofUnit(), false, false);
    }

}
