package velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device;

import velrato.android.common.structure.data.measure.WeightValue;

/**
 * Immutable holder for one reading. Some values carry a WeightValue, while others are bare float
 * or int with no unit attached.
 */
public class OnyxMeasurement {

    private final WeightValue weight;
    private final float bmi;
    private final WeightValue fat;
    private final WeightValue fatFreeMass;
    /**
     * Unlike fatFreeMass, fatMass is a plain float.
     */
    private final float fatMass;
    private final WeightValue visceral;
    private final float muscle;
    private final WeightValue muscleMass;
    private final int metabolicRate;
    /**
     * The bone values come as a float percentage and an int mass.
     */
    private final float boneMassPercent;
    private final int boneMass;

    public OnyxMeasurement(WeightValue weight, float bmi, WeightValue fat, WeightValue fatFreeMass, float fatMass, WeightValue visceral, float muscle, WeightValue muscleMass, int metabolicRate, float boneMassPercent, int boneMass) {
        this.weight = weight;
        this.bmi = bmi;
        this.fat = fat;
        this.fatFreeMass = fatFreeMass;
        this.fatMass = fatMass;
        this.visceral = visceral;
        this.muscle = muscle;
        this.muscleMass = muscleMass;
        this.metabolicRate = metabolicRate;
        this.boneMassPercent = boneMassPercent;
        this.boneMass = boneMass;
    }

    public WeightValue getWeight() {
        return weight;
    }

    public float getBmi() {
        return bmi;
    }

    public WeightValue getFat() {
        return fat;
    }

    public WeightValue getFatFreeMass() {
        return fatFreeMass;
    }

    public float getFatMass() {
        return fatMass;
    }

    public WeightValue getVisceral() {
        return visceral;
    }

    public float getMuscle() {
        return muscle;
    }

    public WeightValue getMuscleMass() {
        return muscleMass;
    }

    public int getMetabolicRate() {
        return metabolicRate;
    }

    public float getBoneMassPercent() {
        return boneMassPercent;
    }

    public int getBoneMass() {
        return boneMass;
    }
}
