/*
 * Fills the injected fields of a UserRepositoryImpl. It sets the ApiExecutor fields first through
 * the parent injector, then each of the five own fields from its provider. Each provider is asked
 * for a value on every injectMembers call, so whether instances are shared depends on how each
 * provider was bound.
 */
package velrato.android.common.structure.domain.api.user.repository;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricService;
import velrato.android.common.structure.domain.api.user.response.UserResponseMapper;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;

public final class UserRepositoryImpl_MembersInjector implements MembersInjector<UserRepositoryImpl> {
    private final MembersInjector<ApiExecutor> superInjector;
    private final Provider<UserResponseMapper> responseProvider;
    private final Provider<UserProfileMapper> userModelProvider;
    private final Provider<BodyMetricMapper> heightMapperProvider;
    private final Provider<BodyMetricService> bodyMetricProvider;
    private final Provider<StringWrapper> appIdProvider;

    public UserRepositoryImpl_MembersInjector(MembersInjector<ApiExecutor> superInjector, Provider<UserResponseMapper> responseProvider, Provider<UserProfileMapper> userModelProvider, Provider<BodyMetricMapper> heightMapperProvider, Provider<BodyMetricService> bodyMetricProvider, Provider<StringWrapper> appIdProvider) {
        // Each assert runs only when assertions are enabled. Otherwise a null provider fails on
        // the first injection.
        assert superInjector != null;
        this.superInjector = superInjector;
        assert responseProvider != null;
        this.responseProvider = responseProvider;
        assert userModelProvider != null;
        this.userModelProvider = userModelProvider;
        assert heightMapperProvider != null;
        this.heightMapperProvider = heightMapperProvider;
        assert bodyMetricProvider != null;
        this.bodyMetricProvider = bodyMetricProvider;
        assert appIdProvider != null;
        this.appIdProvider = appIdProvider;
    }

    @Override
    public void injectMembers(UserRepositoryImpl instance) {
        // A null instance fails here, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent fields are set first, so the ApiExecutor part is complete before the subclass
        // fields are filled.
        superInjector.injectMembers(instance);
        instance.responseConverter = responseProvider.get();
        instance.userModelMapper = userModelProvider.get();
        instance.heightMapper = heightMapperProvider.get();
        instance.bodyMetricRepository = bodyMetricProvider.get();
        instance.appId = appIdProvider.get();
    }

    /**
     * Static factory that calls the constructor with the same six arguments.
     */
    public static MembersInjector<UserRepositoryImpl> create(MembersInjector<ApiExecutor> superInjector, Provider<UserResponseMapper> responseProvider, Provider<UserProfileMapper> userModelProvider, Provider<BodyMetricMapper> heightMapperProvider, Provider<BodyMetricService> bodyMetricProvider, Provider<StringWrapper> appIdProvider) {
        return new UserRepositoryImpl_MembersInjector(superInjector, responseProvider, userModelProvider, heightMapperProvider, bodyMetricProvider, appIdProvider);
    }
}
