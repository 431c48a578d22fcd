package velrato.android.common.structure.domain.api.activitydefinition.client;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.activitydefinition.response.ActivityDefinitionApiResponseType;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;

public final class ActivityDefinitionApiMembersInjector implements b.a_2<ActivityDefinitionApi> {
    private final b.a_2<ApiExecutor> apiMembersInjector;
    private final c.a.a_2<ActivityDefinitionApiResponseType> responseProvider;
    private final c.a.a_2<ActivityDefinitionMapper> modelProvider;

    public ActivityDefinitionApiMembersInjector(b.a_2<ApiExecutor> apiMembersInjector,
            c.a.a_2<ActivityDefinitionApiResponseType> responseProvider,
            c.a.a_2<ActivityDefinitionMapper> modelProvider) {
        // These asserts only run when assertions are enabled. Otherwise null arguments are stored
        // as they are.
        assert apiMembersInjector != null;
        this.apiMembersInjector = apiMembersInjector;
        assert responseProvider != null;
        this.responseProvider = responseProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * A null instance is rejected before anything is passed to apiMembersInjector.
     */
    @Override public void a(ActivityDefinitionApi instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // ApiExecutor members are injected first, then this class's two fields. Each provider is
        // called once per injection.
        apiMembersInjector.a(instance);
        instance.responseApi = responseProvider.a();
        instance.modelRepository = modelProvider.a();
    }

    public static b.a_2<ActivityDefinitionApi> create(b.a_2<ApiExecutor> apiMembersInjector,
            c.a.a_2<ActivityDefinitionApiResponseType> responseProvider,
            c.a.a_2<ActivityDefinitionMapper> modelProvider) {
        return new ActivityDefinitionApiMembersInjector(apiMembersInjector, responseProvider, modelProvider);
    }
}
