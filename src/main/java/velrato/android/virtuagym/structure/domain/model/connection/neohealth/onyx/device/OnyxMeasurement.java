/*
 * Immutable holder for one body-composition reading: masses as WeightValue, percentages and the
 * visceral value as floats, age and metabolic rate as ints. The constructor takes all eleven
 * values in field order, and each getter returns its field unchanged, with no validation or unit
 * conversion.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device;

import velrato.android.common.structure.data.measure.WeightValue;

public class OnyxMeasurement {

    /**
     * The WeightValue references are stored as given, so the reading stays unchanged only if
     * WeightValue objects do.
     */
    private final WeightValue weight;
    private final float fatPercent;
    private final WeightValue fatMass;
    private final WeightValue fatFreeMass;
    /**
     * Unlike fatFreeMass, musclePercent is a plain float.
     */
    private final float musclePercent;
    private final WeightValue muscleMass;
    private final float boneMassPercent;
    private final WeightValue boneMass;
    private final int age;
    /**
     * The visceral value comes as a float and the metabolic rate as an int.
     */
    private final float visceral;
    private final int metabolicRate;

    /**
     * Argument order matters because fatMass, fatFreeMass, muscleMass and boneMass share the
     * WeightValue type, and fatPercent, musclePercent, boneMassPercent and visceral are all
     * floats, so swapped arguments still compile.
     */
    public OnyxMeasurement(WeightValue weight, float fatPercent, WeightValue fatMass, WeightValue fatFreeMass, float musclePercent, WeightValue muscleMass, float boneMassPercent, WeightValue boneMass, int age, float visceral, int metabolicRate) {
        this.weight = weight;
        this.fatPercent = fatPercent;
        this.fatMass = fatMass;
        this.fatFreeMass = fatFreeMass;
        this.musclePercent = musclePercent;
        this.muscleMass = muscleMass;
        this.boneMassPercent = boneMassPercent;
        this.boneMass = boneMass;
        this.age = age;
        this.visceral = visceral;
        this.metabolicRate = metabolicRate;
    }

    public WeightValue getWeight() {
        return weight;
    }

    public float getFatPercent() {
        return fatPercent;
    }

    public WeightValue getFatMass() {
        return fatMass;
    }

    public WeightValue getFatFreeMass() {
        return fatFreeMass;
    }

    public float getMusclePercent() {
        return musclePercent;
    }

    public WeightValue getMuscleMass() {
        return muscleMass;
    }

    public float getBoneMassPercent() {
        return boneMassPercent;
    }

    public WeightValue getBoneMass() {
        return boneMass;
    }

    public int getAge() {
        return age;
    }

    public float getVisceral() {
        return visceral;
    }

    public int getMetabolicRate() {
        return metabolicRate;
    }
}
