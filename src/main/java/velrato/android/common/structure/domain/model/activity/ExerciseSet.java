package velrato.android.common.structure.domain.model.activity;

import velrato.android.common.structure.data.measure.WeightValue;

/**
 * A set of an activity, contains the number of repetitions, and the weight used.
 */
public class ExerciseSet {
    /**
     * Both fields are final, so changing a set means replacing it in the owning list.
     */
    private final int reps;
    private final WeightValue weight;

    public ExerciseSet(int reps, WeightValue weight) {
        this.reps = reps;
        this.weight = weight;
    }

    public int getReps() {
        return reps;
    }

    public WeightValue getWeight() {
        return weight;
    }
}
