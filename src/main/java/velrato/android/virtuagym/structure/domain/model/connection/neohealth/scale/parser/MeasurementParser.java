/*
 * Decodes a scale measurement frame into an OnyxMeasurement. Fields sit at fixed byte offsets 2
 * through 15 and are read either as single unsigned bytes or as big-endian 16-bit pairs, most of
 * them divided by 10 to give one decimal place. Weight and muscle mass are converted to pounds
 * when unitSystem is IMPERIAL, and the derived fat, lean and bone masses reuse the total weight's
 * unit. The array needs at least 16 bytes, and both fields must be injected first.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.scale.parser;

import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.measure.LengthUnit;
import velrato.android.common.structure.data.measure.LengthValue;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.common.structure.domain.conversion.WeightConverter;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxMeasurement;

public class MeasurementParser {
    DisplayUnit unitSystem;
    WeightConverter unitConverter;

    public MeasurementParser() {}

    public OnyxMeasurement parseMeasurement(byte[] data) {
        WeightValue totalWeight = parseWeight(data);
        float fatPercentage = parseFatPercentage(data);
        WeightValue fatMass = fatMassFromPercent(totalWeight, fatPercentage);
        WeightValue leanMass = leanMassFromPercent(totalWeight, fatPercentage);

        WeightValue muscleMass = parseMuscleMass(data);
        // Both masses are in the same unit, so the ratio does not depend on the unit system. A
        // zero total weight gives NaN or infinity rather than an exception, because this is float
        // arithmetic.
        float musclePercentage = percentageOf(totalWeight, muscleMass);

        float bonePercentage = parseBoneMass(data);
        // The adjusted value from parseBoneMass is used here as a percent of total weight.
        WeightValue boneMass = boneMassFromPercent(totalWeight, bonePercentage);

        int age = parseAge(data);
        float areaCoverage = parseVisceralFat(data);
        int bmr = parseBmr(data);

        return new OnyxMeasurement(totalWeight, fatPercentage, fatMass, leanMass, musclePercentage, muscleMass, bonePercentage, boneMass, age, areaCoverage, bmr);
    }

    private WeightValue parseWeight(byte[] data) {
        // Bytes 4 and 5 hold tenths of a kilogram; for example 0x03, 0x20 gives 800, which is 80.0
        // kg.
        float weightKg = bytesToInt(data[4], data[5]) / 10f;
        WeightValue totalWeight = new WeightValue(weightKg, WeightUnit.KG);

        if (unitSystem == DisplayUnit.IMPERIAL) {
            totalWeight = unitConverter.toPounds(totalWeight);
        }
        return totalWeight;
    }

    private float parseFatPercentage(byte[] data) {
        return bytesToInt(data[6], data[7]) / 10f;
    }

    private WeightValue fatMassFromPercent(WeightValue totalWeight, float fatPercentage) {
        // For example, 25.0 percent of 80.0 kg gives 20.0 kg.
        float fatWeight = fatPercentage / 100 * totalWeight.getValue();
        return new WeightValue(fatWeight, totalWeight.getUnit());
    }

    private WeightValue leanMassFromPercent(WeightValue totalWeight, float fatPercentage) {
        float leanWeight = 0;

        // Lean mass stays 0 when the fat percentage is 0 or below, while fat mass is computed
        // anyway; 25 percent of 80 kg gives 60 kg lean.
        if (fatPercentage > 0) {
            leanWeight = totalWeight.getValue() * (1 - (fatPercentage / 100));
        }

        return new WeightValue(leanWeight, totalWeight.getUnit());
    }

    private float percentageOf(WeightValue totalWeight, WeightValue partialWeight) {
        return (partialWeight.getValue() / totalWeight.getValue()) * 100;
    }

    private WeightValue parseMuscleMass(byte[] data) {
        // One unsigned byte in steps of 0.1 kg, so the range is 0.0 to 25.5 kg.
        float muscleWeightKg = (data[8] & 0xFF) * 0.1f;
        WeightValue muscleWeight = new WeightValue(muscleWeightKg, WeightUnit.KG);

        if (unitSystem == DisplayUnit.IMPERIAL) {
            muscleWeight = unitConverter.toPounds(muscleWeight);
        }

        return muscleWeight;
    }

    private float parseBoneMass(byte[] data) {
        float boneWeightKg = bytesToInt(data[9], data[10]) / 10f;
        Gender gender = parseGender(data);
        LengthValue height = parseHeight(data);
        // For example, raw 30 gives 3.0, and a 180 cm male scales that by 0.65 to 1.95.
        return adjustByHeightAndGender(gender, height, boneWeightKg);
    }

    private Gender parseGender(byte[] data) {
        Gender gender;
        // Only the top bit of byte 2 is tested; the other bits of that byte are ignored here.
        if ((data[2] & 0x80) == 0x80) {
            gender = Gender.MALE;
        } else {
            gender = Gender.FEMALE;
        }
        return gender;
    }

    private LengthValue parseHeight(byte[] data) {
        // One unsigned byte, so heights range from 0 to 255 cm.
        int heightCM = (data[3] & 0xFF);
        return new LengthValue(heightCM, LengthUnit.CM);
    }

    private float adjustByHeightAndGender(Gender gender, LengthValue height, float boneWeightKg) {
        float heightInCm = height.getValue();
        if (gender == Gender.FEMALE) {
            // Female bands: under 165 cm ×0.72, 165 to 175 ×0.65, over 175 ×0.6; the male branch
            // uses 178 and 185 as its limits.
            if (heightInCm < 165) {
                boneWeightKg *= 0.72f;
            } else if (heightInCm >= 165 && heightInCm <= 175) {
                boneWeightKg *= 0.65f;
            } else if (heightInCm > 175) {
                boneWeightKg *= 0.6f;
            }
        }
        else if (gender == Gender.MALE) {
            if (heightInCm < 178) {
                boneWeightKg *= 0.72f;
            } else if (heightInCm >= 178 && heightInCm <= 185) {
                boneWeightKg *= 0.65f;
            } else if (heightInCm > 185) {
                boneWeightKg *= 0.6f;
            }
        }

        return boneWeightKg;
    }

    private WeightValue boneMassFromPercent(WeightValue totalWeight, float bonePercentage) {
        float boneWeight = bonePercentage / 100 * totalWeight.getValue();
        return new WeightValue(boneWeight, totalWeight.getUnit());
    }

    private int parseAge(byte[] data) {
        // Byte 11 read unsigned, so 0 to 255.
        return (data[11] & 0xFF);
    }

    private float parseVisceralFat(byte[] data) {
        // Bytes 12 and 13 in tenths; 0x00, 0x4B gives 75, which is 7.5.
        return bytesToInt(data[12], data[13]) / 10f;
    }

    private int parseBmr(byte[] data) {
        // Bytes 14 and 15 taken as a whole number, with no scaling.
        return bytesToInt(data[14], data[15]);
    }

    private static int bytesToInt(byte high_byte, byte low_byte) {
        // Only the low byte is masked; the high byte keeps its sign, so 0xFF, 0x00 gives -256, and
        // results span -32768 to 32767.
        return (high_byte << 8) | (low_byte & 255);
    }
}
