package velrato.android.common.structure.domain.model.bodymetricdefinition;

import dagger.internal.Factory;

/**
 * Single shared factory; each get() call still returns a new mapper, with no injection step.
 */
public enum  BodyMetricDefinitionMapperFactory implements Factory<BodyMetricDefinitionMapper> {
    INSTANCE;

    @Override
    public BodyMetricDefinitionMapper get() {
        return new BodyMetricDefinitionMapper();
    }

    public static Factory<BodyMetricDefinitionMapper> getInstance() {
        return INSTANCE;
    }
}
