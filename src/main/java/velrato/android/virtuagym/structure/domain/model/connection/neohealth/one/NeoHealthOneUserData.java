/*
 * Holds the user's gender, age, height and weight, and derives a stride length from height using a
 * gender-specific factor. There are no setters, so the stride length stays consistent with the
 * height.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import velrato.android.common.structure.data.Gender;

public class NeoHealthOneUserData {

    private Gender gender;
    private int age;
    private int height;
    private int weight;
    private int strideLength;

    /**
     * The stride length is computed once here; the fields cannot change later.
     */
    public NeoHealthOneUserData(Gender gender, int age, int height, int weight) {
        this.gender = gender;
        this.age = age;
        this.height = height;
        this.weight = weight;
        computeStrideLength();
    }

    public int getHeight() {
        return height;
    }

    public int getAge() {
        return age;
    }

    public int getWeight() {
        return weight;
    }

    public int getStrideLength() {
        return strideLength;
    }

    public Gender getGender() {
        return gender;
    }

    private void computeStrideLength() {
        if (gender == Gender.MALE) {
            // E.g. 80 cm gives 80 * 0.415 = 33.2, rounded to 33.
            strideLength = Math.round(height * 0.415f);
        } else {
            // Any gender other than `MALE`, including null, uses 0.413. For example, 170 gives
            // 70.21, rounded to 70.
            strideLength = Math.round(height * 0.413f);
        }
    }
}
