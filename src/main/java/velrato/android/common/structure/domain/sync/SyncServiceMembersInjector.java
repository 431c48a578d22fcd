package velrato.android.common.structure.domain.sync;

import android.app.IntentService;

public final class SyncServiceMembersInjector implements b.a_2<SyncService> {

    private final b.a_2<IntentService> supertypeInjector;
    private final c.a.a_2<SyncApi> syncTaskProvider;
    private final c.a.a_2<SyncEventBus> syncHelperProvider;

    public SyncServiceMembersInjector(b.a_2<IntentService> supertypeInjector,
                                      c.a.a_2<SyncApi> syncTaskProvider,
                                      c.a.a_2<SyncEventBus> syncHelperProvider) {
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
    public void a(SyncService instance) {
        // A null instance fails with NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype injector runs first, so IntentService members are in place before the
        // SyncService fields below.
        supertypeInjector.a(instance);
        // Field names differ from the provider names: syncSource gets the SyncApi value and
        // syncBus gets the SyncEventBus value.
        instance.syncSource = syncTaskProvider.a();
        instance.syncBus = syncHelperProvider.a();
    }

    public static b.a_2<SyncService> create(b.a_2<IntentService> supertypeInjector,
                                            c.a.a_2<SyncApi> syncTaskProvider,
                                            c.a.a_2<SyncEventBus> syncHelperProvider) {
        return new SyncServiceMembersInjector(supertypeInjector, syncTaskProvider, syncHelperProvider);
    }

}
