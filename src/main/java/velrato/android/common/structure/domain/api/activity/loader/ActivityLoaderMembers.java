/*
 * Fills the injected members of an ActivityLoader. injectMembers first runs the ApiExecutor
 * injector on the same object, then sets response and mapper from their providers. create builds
 * this injector from the three dependencies, and the constructor asserts each one is non-null,
 * which is checked only when Java assertions are enabled.
 */
package velrato.android.common.structure.domain.api.activity.loader;

import dagger.MembersInjector;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.activity.response.ActivityApiResponseClassProvider;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;

import javax.inject.Provider;

public final class ActivityLoaderMembers
        implements MembersInjector<ActivityLoader> {
    private final MembersInjector<ApiExecutor> supertypeInjector;
    private final Provider<ActivityApiResponseClassProvider> responseProvider;
    private final Provider<ActivityMapper> mapperProvider;

    public ActivityLoaderMembers(MembersInjector<ApiExecutor> supertypeInjector,
            Provider<ActivityApiResponseClassProvider> responseProvider,
            Provider<ActivityMapper> mapperProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert responseProvider != null;
        this.responseProvider = responseProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public void injectMembers(ActivityLoader instance) {
        // A null target fails at once with a message instead of on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass members are injected first, so ApiExecutor's own fields are set before
        // the loader's. Each call asks the providers again, so whether loaders share a mapper
        // depends on those providers.
        supertypeInjector.injectMembers(instance);
        instance.response = responseProvider.get();
        instance.mapper = mapperProvider.get();
    }

    public static MembersInjector<ActivityLoader> create(MembersInjector<ApiExecutor> supertypeInjector,
            Provider<ActivityApiResponseClassProvider> responseProvider,
            Provider<ActivityMapper> mapperProvider) {
        return new ActivityLoaderMembers(supertypeInjector,
                responseProvider,
                mapperProvider
        );
    }

}
