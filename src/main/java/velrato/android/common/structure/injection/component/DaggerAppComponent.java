package velrato.android.common.structure.injection.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.SyncApi;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncEventBusProvider;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.common.structure.domain.sync.SyncServiceMembersInjector;

// Component that injects the sync service, backed by the application component.
public final class DaggerAppComponent implements AppComponent {
    private Provider<SyncApi> syncApiProvider;
    private Provider<SyncEventBus> syncEventBusProvider;
    private MembersInjector<SyncService> syncServiceMembersInjector;

    /**
     * Only reachable from Builder.build, which has already checked the required parts.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for building the component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the provider objects as they are at that
     * moment, so a provider must be assigned before any later line passes it on.
     */
    private void initialize(final Builder builder) {
        this.syncApiProvider =
                new Factory<SyncApi>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public SyncApi get() {
                        SyncApi provided = applicationComponent.syncApi();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.syncEventBusProvider =
                SyncEventBusProvider.create(MembersInjectors.noOp());
        this.syncServiceMembersInjector =
                SyncServiceMembersInjector.create(MembersInjectors.noOp(), syncApiProvider, syncEventBusProvider);
    }

    @Override
    public void inject(SyncService syncService) {
        syncServiceMembersInjector.injectMembers(syncService);
    }

    /**
     * Holds the parts the component is built from until build.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public AppComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
