/*
 * Injects a CustomNavigationFrontPage by first running the RefreshAppBarFragment injector for its
 * inherited fields. It then sets the sync event bus and event tracker from their providers. create
 * is a static factory that only calls the constructor.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import javax.inject.Provider;

public final class CustomNavigationFrontPageMembersInjector implements MembersInjector<CustomNavigationFrontPage> {

    private final MembersInjector<RefreshAppBarFragment> baseInjector;
    private final Provider<SyncEventBus> syncProvider;
    private final Provider<EventLogger> eventTrackerProvider;

    public CustomNavigationFrontPageMembersInjector(
            MembersInjector<RefreshAppBarFragment> baseInjector,
            Provider<SyncEventBus> syncProvider,
            Provider<EventLogger> eventTrackerProvider) {
        // Provider checks are asserts, active only when assertions are enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert syncProvider != null;
        this.syncProvider = syncProvider;
        assert eventTrackerProvider != null;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public void injectMembers(CustomNavigationFrontPage instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are injected before this class's own two. A null instance was already
        // rejected above, so providers are never queried for a null target.
        baseInjector.injectMembers(instance);
        instance.syncEventBus = syncProvider.get();
        instance.eventTracker = eventTrackerProvider.get();
    }

    public static MembersInjector<CustomNavigationFrontPage> create(
            MembersInjector<RefreshAppBarFragment> baseInjector,
            Provider<SyncEventBus> syncProvider,
            Provider<EventLogger> eventTrackerProvider) {
        return new CustomNavigationFrontPageMembersInjector(baseInjector, syncProvider, eventTrackerProvider);
    }
}
