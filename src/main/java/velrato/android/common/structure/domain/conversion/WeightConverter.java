package velrato.android.common.structure.domain.conversion;

import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.data.measure.WeightValue;

/**
 * This class converts between pounds and kilograms.
 */
public class WeightConverter {

    /**
     * Converts pounds to kilograms.
     *
     * @param inPounds a float in pounds
     * @return a float in kilograms
     */
    public float poundsToKilograms(float inPounds) {
        // The sign is dropped, so -10 lb gives about 4.54 kg.
        return Math.abs(inPounds) * 0.45359236f;
    }

    /**
     * Converts kilograms to pounds.
     *
     * @param inKilograms a float in kilograms
     * @return a float in pounds
     */
    public float kilogramsToPounds(float inKilograms) {
        return Math.abs(inKilograms) * 1f / 0.45359236f;
    }
    
    /**
     * Only KG values are converted. Any other unit returns the same WeightValue object, not a
     * copy.
     */
    public WeightValue toPounds(WeightValue weightValue) {
        if (weightValue.getUnit() == WeightUnit.KG) {
            return new WeightValue(kilogramsToPounds(weightValue.getValue()), WeightUnit.LBS);
        }

        return weightValue;
    }
}
