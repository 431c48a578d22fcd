/*
 * Fills an ApiRequest in two stages. First the superclass injector sets the fields belonging to
 * BaseDownloader<ApiResponse>. Then the resources and errorLogger fields are assigned from their
 * providers. Running the superclass injector first matches constructor-like order, base before
 * subclass. The constructor's asserts only run when assertions are enabled, so without them a null
 * argument surfaces later as a NullPointerException inside injectMembers.
 */
package velrato.android.common.structure.data.api;

import dagger.MembersInjector;
import velrato.android.common.structure.data.api.error.ErrorLogger;
import velrato.android.common.structure.data.network.BaseDownloader;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.presentation.resources.ResourceProvider;

import javax.inject.Provider;

/**
 * Fills ApiRequest's injected fields.
 */
public final class ApiRequestMembersInjector implements MembersInjector<ApiRequest> {
    /**
     * Handles the fields declared on the generic base class, which this class does not set itself.
     */
    private final MembersInjector<BaseDownloader<ApiResponse>> superInjector;
    private final Provider<ResourceProvider> resourcesProvider;
    private final Provider<ErrorLogger> errorLoggerProvider;

    public ApiRequestMembersInjector(MembersInjector<BaseDownloader<ApiResponse>> superInjector,
                                     Provider<ResourceProvider> resourcesProvider, Provider<ErrorLogger> errorLoggerProvider) {
        assert superInjector != null;
        this.superInjector = superInjector;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert errorLoggerProvider != null;
        this.errorLoggerProvider = errorLoggerProvider;
    }

    @Override
    public void injectMembers(ApiRequest instance) {
        // Fails early with a clear message instead of inside the superclass injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        superInjector.injectMembers(instance);
        // Each provider is queried on every injection; whether two requests share an instance
        // depends on how that provider is bound.
        instance.resources = resourcesProvider.get();
        // Direct assignment works because the target fields are package-visible and this class
        // shares the package.
        instance.errorLogger = errorLoggerProvider.get();
    }

    public static MembersInjector<ApiRequest> create(MembersInjector<BaseDownloader<ApiResponse>> superInjector,
                                              Provider<ResourceProvider> resourcesProvider,
                                              Provider<ErrorLogger> errorLoggerProvider) {
        return new ApiRequestMembersInjector(superInjector, resourcesProvider, errorLoggerProvider);
    }
}
