package velrato.android.virtuagym.ui;

import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Injects GroupFragment on top of UpdateStreamFragment's injection, adding a sync bus, an event
 * logger and an image loader.
 */
public final class GroupFragmentMembersInjector implements b.a_2<GroupFragment> {
    private final b.a_2<UpdateStreamFragment> baseMembersInjector;

    private final c.a.a_2<SyncEventBus> syncManagerProvider;

    private final c.a.a_2<EventLogger> sessionManagerProvider;

    private final c.a.a_2<GlideImageLoader> presenterProvider;

    public GroupFragmentMembersInjector(b.a_2<UpdateStreamFragment> baseMembersInjector,
      c.a.a_2<SyncEventBus> syncManagerProvider, c.a.a_2<EventLogger> sessionManagerProvider,
      c.a.a_2<GlideImageLoader> presenterProvider) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void a(GroupFragment instance) {
        // A null target fails here, before the base injector or any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // UpdateStreamFragment's members are injected first, then the three fields below.
        baseMembersInjector.a(instance);
        instance.syncManager = syncManagerProvider.a();
        // The EventLogger is stored as tracker.
        instance.tracker = sessionManagerProvider.a();
        instance.imageLoader = presenterProvider.a();
    }

    public static b.a_2<GroupFragment> create(b.a_2<UpdateStreamFragment> baseMembersInjector,
      c.a.a_2<SyncEventBus> syncManagerProvider, c.a.a_2<EventLogger> sessionManagerProvider,
      c.a.a_2<GlideImageLoader> presenterProvider) {
        return new GroupFragmentMembersInjector(baseMembersInjector, syncManagerProvider, sessionManagerProvider, presenterProvider);
    }
}
