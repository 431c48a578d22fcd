package velrato.android.common.structure.domain.bodymetric.write;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;

public final class ReplaceBodyMetricDefinitionTask_MembersInjector implements b.a_2<ReplaceBodyMetricDefinitionTask> {
    private final b.a_2<SummingTask<BodyMetricDefinition>> taskInjector;

    private final c.a.a_2<BodyMetricDefinitionMapper> serializerProvider;

    public ReplaceBodyMetricDefinitionTask_MembersInjector(b.a_2<SummingTask<BodyMetricDefinition>> taskInjector,
            c.a.a_2<BodyMetricDefinitionMapper> serializerProvider) {
        // These null checks only take effect when Java assertions are enabled.
        assert taskInjector != null;
        this.taskInjector = taskInjector;
        assert serializerProvider != null;
        this.serializerProvider = serializerProvider;
    }

    @Override
    public void a(ReplaceBodyMetricDefinitionTask instance) {
        // A null instance is rejected up front, before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The SummingTask members are injected first, then the mapper, so the subclass field is
        // set last.
        taskInjector.a(instance);
        // The provider is asked again on every injection call.
        instance.serializer = serializerProvider.a();
    }

    public static b.a_2<ReplaceBodyMetricDefinitionTask> create(
            b.a_2<SummingTask<BodyMetricDefinition>> taskInjector,
            c.a.a_2<BodyMetricDefinitionMapper> serializerProvider) {
        return new ReplaceBodyMetricDefinitionTask_MembersInjector(taskInjector, serializerProvider);
    }
}
