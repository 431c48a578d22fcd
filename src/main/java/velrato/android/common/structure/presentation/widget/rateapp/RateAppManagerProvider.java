/*
 * A factory that builds a new RateAppManager on every get call. It runs the members injector on
 * each manager before returning it, so context and preferences are already set.
 */
package velrato.android.common.structure.presentation.widget.rateapp;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RateAppManagerProvider implements Factory<RateAppManager> {
    private final MembersInjector<RateAppManager> injector;

    public RateAppManager get() {
        return createManager();
    }

    public RateAppManagerProvider(MembersInjector<RateAppManager> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public RateAppManager createManager() {
        RateAppManager manager = new RateAppManager();
        // Without this step the manager's context and preferences would stay null.
        injector.injectMembers(manager);
        return manager;
    }

    public static Factory<RateAppManager> provide(MembersInjector<RateAppManager> injector) {
        return new RateAppManagerProvider(injector);
    }
}
