package velrato.android.virtuagym.ui;

import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui2.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Same shape as GroupFragment's injector, but built on BaseFragment's injection.
 */
public final class LandingPageMembersInjector implements b.a_2<LandingPage> {
    private final b.a_2<BaseFragment> baseMembersInjector;

    private final c.a.a_2<SyncEventBus> syncManagerProvider;

    private final c.a.a_2<EventLogger> sessionManagerProvider;

    private final c.a.a_2<GlideImageLoader> navigatorProvider;

    public LandingPageMembersInjector(b.a_2<BaseFragment> baseMembersInjector,
      c.a.a_2<SyncEventBus> syncManagerProvider, c.a.a_2<EventLogger> sessionManagerProvider,
      c.a.a_2<GlideImageLoader> navigatorProvider) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void a(LandingPage instance) {
        // A null target fails before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.a(instance);
        instance.syncManager = syncManagerProvider.a();
        // The EventLogger is stored as activityManager, and the GlideImageLoader from
        // navigatorProvider as imageLoader.
        instance.activityManager = sessionManagerProvider.a();
        instance.imageLoader = navigatorProvider.a();
    }

    public static b.a_2<LandingPage> create(b.a_2<BaseFragment> baseMembersInjector,
      c.a.a_2<SyncEventBus> syncManagerProvider, c.a.a_2<EventLogger> sessionManagerProvider,
      c.a.a_2<GlideImageLoader> navigatorProvider) {
        return new LandingPageMembersInjector(baseMembersInjector, syncManagerProvider, sessionManagerProvider, navigatorProvider);
    }
}
