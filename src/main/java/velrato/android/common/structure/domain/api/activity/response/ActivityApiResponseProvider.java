/*
 * Dagger factory for ActivityApiResponseClassProvider. Each get builds a new instance and runs the
 * members injector on it before returning it, so a caller never receives an instance whose
 * injected fields are unset. The static create method builds the factory from an injector.
 */
package velrato.android.common.structure.domain.api.activity.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityApiResponseProvider implements Factory<ActivityApiResponseClassProvider> {
    private final MembersInjector<ActivityApiResponseClassProvider> injector;

    public ActivityApiResponseProvider(MembersInjector<ActivityApiResponseClassProvider> injector) {
        // This check runs only when assertions are enabled. Otherwise a null injector first fails
        // in get.
        assert injector != null;
        this.injector = injector;
    }

    public ActivityApiResponseClassProvider get() {
        ActivityApiResponseClassProvider instance = new ActivityApiResponseClassProvider();
        injector.injectMembers(instance);
        return instance;
    }

    public static Factory<ActivityApiResponseClassProvider> create(MembersInjector<ActivityApiResponseClassProvider> injector) {
        return new ActivityApiResponseProvider(injector);
    }
}
