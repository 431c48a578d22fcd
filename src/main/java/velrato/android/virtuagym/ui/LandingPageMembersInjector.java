/*
 * Fills a LandingPage's dependencies for Dagger. injectMembers checks for a null instance and runs
 * the BaseFragment injector for the inherited fields. It then writes the sync event bus, event
 * logger and image loader fields from their providers. create() is a static factory that forwards
 * the same four arguments to the constructor.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class LandingPageMembersInjector implements MembersInjector<LandingPage> {
    /**
     * Fills the fields LandingPage inherits from BaseFragment; the three providers below supply
     * the ones it declares itself.
     */
    private final MembersInjector<BaseFragment> baseMembersInjector;

    private final Provider<SyncEventBus> syncManagerProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<GlideImageLoader> imageLoaderProvider;

    public LandingPageMembersInjector(MembersInjector<BaseFragment> baseMembersInjector,
      Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<GlideImageLoader> imageLoaderProvider) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert eventLoggerProvider != null;
        this.eventLoggerProvider = eventLoggerProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(LandingPage instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider below is asked once per injection, after this base injector returns.
        baseMembersInjector.injectMembers(instance);
        instance.syncManager = syncManagerProvider.get();
        instance.eventLogger = eventLoggerProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
    }

    /**
     * Equivalent to calling the constructor directly; the assertions there still apply.
     */
    public static MembersInjector<LandingPage> create(MembersInjector<BaseFragment> baseMembersInjector,
      Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<GlideImageLoader> imageLoaderProvider) {
        return new LandingPageMembersInjector(baseMembersInjector, syncManagerProvider, eventLoggerProvider, imageLoaderProvider);
    }
}
