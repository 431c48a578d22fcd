/*
 * A single-instance enum implementing Dagger's Factory. Each get call builds a new
 * FoodPortionMapper, and provider returns the shared enum instance.
 */
package velrato.android.common.structure.domain.model.foodportion;

import dagger.internal.Factory;

public enum FoodPortionMapperProvider implements Factory<FoodPortionMapper> {
    INSTANCE;

    @Override
    public FoodPortionMapper get() {
        return createMapper();
    }

    public FoodPortionMapper createMapper() {
        return new FoodPortionMapper();
    }

    public static Factory<FoodPortionMapper> provider() {
        return INSTANCE;
    }
}
