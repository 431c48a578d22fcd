/*
 * Fills a SyncService's injected fields: it first hands the instance to the IntentService-level
 * injector, then sets syncSource and syncBus from their providers. The constructor and the static
 * create take the same three dependencies. Each dependency is asserted non-null, a check that only
 * runs when Java assertions are enabled.
 */
package velrato.android.common.structure.domain.sync;

import android.app.IntentService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SyncServiceMembersInjector implements MembersInjector<SyncService> {

    private final MembersInjector<IntentService> supertypeInjector;
    private final Provider<SyncApi> syncSourceProvider;
    private final Provider<SyncEventBus> syncBusProvider;

    public SyncServiceMembersInjector(MembersInjector<IntentService> supertypeInjector,
                                      Provider<SyncApi> syncSourceProvider,
                                      Provider<SyncEventBus> syncBusProvider) {
        //noinspection ConstantConditions
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        //noinspection ConstantConditions
        assert syncSourceProvider != null;
        this.syncSourceProvider = syncSourceProvider;
        //noinspection ConstantConditions
        assert syncBusProvider != null;
        this.syncBusProvider = syncBusProvider;
    }

    @Override
    public void injectMembers(SyncService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype injector runs before the SyncService fields are assigned, so inherited
        // members are set first.
        supertypeInjector.injectMembers(instance);
        // Each provider's get() is called once per injection, at the moment injectMembers runs.
        instance.syncSource = syncSourceProvider.get();
        instance.syncBus = syncBusProvider.get();
    }

    public static MembersInjector<SyncService> create(MembersInjector<IntentService> supertypeInjector,
                                            Provider<SyncApi> syncSourceProvider,
                                            Provider<SyncEventBus> syncBusProvider) {
        return new SyncServiceMembersInjector(supertypeInjector, syncSourceProvider, syncBusProvider);
    }

}
