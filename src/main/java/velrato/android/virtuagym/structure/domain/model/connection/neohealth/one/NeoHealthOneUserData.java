package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import velrato.android.common.structure.data.Gender;

public class NeoHealthOneUserData {

    private Gender gender;
    private int height;
    private int weight;
    private int age;
    private int calories;

    /**
     * Calories are computed once here; the fields cannot change later.
     */
    public NeoHealthOneUserData(Gender gender, int height, int weight, int age) {
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.age = age;
        computeCalories();
    }

    public int getWeight() {
        return weight;
    }

    public int getHeight() {
        return height;
    }

    public int getAge() {
        return age;
    }

    public int getCalories() {
        return calories;
    }

    public Gender getGender() {
        return gender;
    }

    private void computeCalories() {
        // Any gender other than MALE, including null, uses the 0.413 factor.
        if (gender == Gender.MALE) {
            // E.g. 80 kg gives 80 * 0.415 = 33.2, rounded to 33.
            calories = Math.round(weight * 0.415f);
        } else {
            calories = Math.round(weight * 0.413f);
        }
    }
}
