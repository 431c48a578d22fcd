package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Same shape as GroupFragment's injector, but built on BaseFragment's injection.
 */
public final class LandingPageMembersInjector implements MembersInjector<LandingPage> {
    private final MembersInjector<BaseFragment> baseMembersInjector;

    private final Provider<SyncEventBus> syncManagerProvider;

    private final Provider<EventLogger> sessionManagerProvider;

    private final Provider<GlideImageLoader> navigatorProvider;

    public LandingPageMembersInjector(MembersInjector<BaseFragment> baseMembersInjector,
      Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> sessionManagerProvider,
      Provider<GlideImageLoader> navigatorProvider) {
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
    public void injectMembers(LandingPage instance) {
        // A null target fails before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.injectMembers(instance);
        instance.syncManager = syncManagerProvider.get();
        // The EventLogger is stored as activityManager, and the GlideImageLoader from
        // navigatorProvider as imageLoader.
        instance.activityManager = sessionManagerProvider.get();
        instance.imageLoader = navigatorProvider.get();
    }

    public static MembersInjector<LandingPage> create(MembersInjector<BaseFragment> baseMembersInjector,
      Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> sessionManagerProvider,
      Provider<GlideImageLoader> navigatorProvider) {
        return new LandingPageMembersInjector(baseMembersInjector, syncManagerProvider, sessionManagerProvider, navigatorProvider);
    }
}
