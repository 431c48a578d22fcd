package velrato.android.common.structure.domain.model.bodymetricdefinition;

/**
 * Single shared factory; each a() call still returns a new mapper, with no injection step.
 */
public enum  BodyMetricDefinitionMapperFactory implements b.a.a_2<BodyMetricDefinitionMapper> {
    INSTANCE;

    @Override
    public BodyMetricDefinitionMapper a() {
        return new BodyMetricDefinitionMapper();
    }

    public static b.a.a_2<BodyMetricDefinitionMapper> getInstance() {
        return INSTANCE;
    }
}
