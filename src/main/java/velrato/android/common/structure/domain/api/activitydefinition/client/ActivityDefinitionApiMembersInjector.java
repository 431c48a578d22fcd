/*
 * Fills the dependencies of an ActivityDefinitionApi. It first runs the ApiExecutor injector for
 * the base-class members, then assigns responseApi and modelMapper from their providers. The
 * providers are asked again on every injection, so whether instances are shared depends on how
 * each provider is scoped. The static create method is the entry point that builds this injector.
 */
package velrato.android.common.structure.domain.api.activitydefinition.client;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.activitydefinition.response.ActivityDefinitionApiResponseType;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;

public final class ActivityDefinitionApiMembersInjector implements MembersInjector<ActivityDefinitionApi> {
    private final MembersInjector<ApiExecutor> apiMembersInjector;
    private final Provider<ActivityDefinitionApiResponseType> responseProvider;
    private final Provider<ActivityDefinitionMapper> modelProvider;

    public ActivityDefinitionApiMembersInjector(MembersInjector<ApiExecutor> apiMembersInjector,
            Provider<ActivityDefinitionApiResponseType> responseProvider,
            Provider<ActivityDefinitionMapper> modelProvider) {
        // These asserts run only under enabled assertions, so a null provider may otherwise
        // surface only when injectMembers is called.
        assert apiMembersInjector != null;
        this.apiMembersInjector = apiMembersInjector;
        assert responseProvider != null;
        this.responseProvider = responseProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override public void injectMembers(ActivityDefinitionApi instance) {
        // Unlike the asserts, this check always runs and fails with a descriptive
        // NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected through their own injector, because this class only
        // knows the fields it declares.
        apiMembersInjector.injectMembers(instance);
        // Direct assignment works only because this class shares the package of the
        // package-private fields.
        instance.responseApi = responseProvider.get();
        instance.modelMapper = modelProvider.get();
    }

    public static MembersInjector<ActivityDefinitionApi> create(MembersInjector<ApiExecutor> apiMembersInjector,
            Provider<ActivityDefinitionApiResponseType> responseProvider,
            Provider<ActivityDefinitionMapper> modelProvider) {
        return new ActivityDefinitionApiMembersInjector(apiMembersInjector, responseProvider, modelProvider);
    }
}
