package velrato.android.common.structure.domain.sync;

import android.app.IntentService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SyncServiceMembersInjector implements MembersInjector<SyncService> {

    private final MembersInjector<IntentService> supertypeInjector;
    private final Provider<SyncApi> syncTaskProvider;
    private final Provider<SyncEventBus> syncHelperProvider;

    public SyncServiceMembersInjector(MembersInjector<IntentService> supertypeInjector,
                                      Provider<SyncApi> syncTaskProvider,
                                      Provider<SyncEventBus> syncHelperProvider) {
        //noinspection ConstantConditions
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        //noinspection ConstantConditions
        assert syncTaskProvider != null;
        this.syncTaskProvider = syncTaskProvider;
        //noinspection ConstantConditions
        assert syncHelperProvider != null;
        this.syncHelperProvider = syncHelperProvider;
    }

    @Override
    public void injectMembers(SyncService instance) {
        // A null instance fails with NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype injector runs first, so IntentService members are in place before the
        // SyncService fields below.
        supertypeInjector.injectMembers(instance);
        // Field names differ from the provider names: syncSource gets the SyncApi value and
        // syncBus gets the SyncEventBus value.
        instance.syncSource = syncTaskProvider.get();
        instance.syncBus = syncHelperProvider.get();
    }

    public static MembersInjector<SyncService> create(MembersInjector<IntentService> supertypeInjector,
                                            Provider<SyncApi> syncTaskProvider,
                                            Provider<SyncEventBus> syncHelperProvider) {
        return new SyncServiceMembersInjector(supertypeInjector, syncTaskProvider, syncHelperProvider);
    }

}
