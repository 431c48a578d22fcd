/*
 * Dagger members injector for ReplaceBodyMetricDefinitionTask. It first runs the injector for the
 * SummingTask superclass, then sets the package-private serializer field from its provider. The
 * constructor and create only store the two collaborators, and their null asserts run only when
 * Java assertions are enabled.
 */
package velrato.android.common.structure.domain.bodymetric.write;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;

public final class ReplaceBodyMetricDefinitionTask_MembersInjector implements MembersInjector<ReplaceBodyMetricDefinitionTask> {
    private final MembersInjector<SummingTask<BodyMetricDefinition>> taskInjector;

    private final Provider<BodyMetricDefinitionMapper> serializerProvider;

    public ReplaceBodyMetricDefinitionTask_MembersInjector(MembersInjector<SummingTask<BodyMetricDefinition>> taskInjector,
            Provider<BodyMetricDefinitionMapper> serializerProvider) {
        assert taskInjector != null;
        this.taskInjector = taskInjector;
        assert serializerProvider != null;
        this.serializerProvider = serializerProvider;
    }

    @Override
    public void injectMembers(ReplaceBodyMetricDefinitionTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members are injected first, so inherited fields are set before this class's
        // own field.
        taskInjector.injectMembers(instance);
        // The provider is queried on each injection. Whether the mapper is new or shared depends
        // on how the provider is scoped.
        instance.serializer = serializerProvider.get();
    }

    public static MembersInjector<ReplaceBodyMetricDefinitionTask> create(
            MembersInjector<SummingTask<BodyMetricDefinition>> taskInjector,
            Provider<BodyMetricDefinitionMapper> serializerProvider) {
        return new ReplaceBodyMetricDefinitionTask_MembersInjector(taskInjector, serializerProvider);
    }
}
