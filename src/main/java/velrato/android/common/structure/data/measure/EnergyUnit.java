package velrato.android.common.structure.data.measure;

/**
 * The energy units we can work with.
 */
public enum EnergyUnit {
    /**
     * Unlike the other unit enums, these carry no string resources or labels.
     */
    KCAL, KJ
}
