/*
 * Fills a GroupFragment's dependencies for Dagger. injectMembers first hands the instance to the
 * UpdateStreamFragment injector for the inherited fields. It then assigns the sync event bus, the
 * event logger and the image loader from their providers. create() is a static factory that takes
 * the same arguments as the constructor.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class GroupFragmentMembersInjector implements MembersInjector<GroupFragment> {
    /**
     * Covers every field GroupFragment inherits from UpdateStreamFragment, and runs before the
     * three assignments below.
     */
    private final MembersInjector<UpdateStreamFragment> baseMembersInjector;

    private final Provider<SyncEventBus> syncManagerProvider;

    private final Provider<EventLogger> trackerProvider;

    private final Provider<GlideImageLoader> imageLoaderProvider;

    public GroupFragmentMembersInjector(MembersInjector<UpdateStreamFragment> baseMembersInjector,
      Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> trackerProvider,
      Provider<GlideImageLoader> imageLoaderProvider) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(GroupFragment instance) {
        // Checked before the base injector runs, so a null target never reaches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.injectMembers(instance);
        instance.syncManager = syncManagerProvider.get();
        // The EventLogger provider feeds the field named tracker.
        instance.tracker = trackerProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
    }

    /**
     * Only forwards its arguments, unchanged, to the constructor.
     */
    public static MembersInjector<GroupFragment> create(MembersInjector<UpdateStreamFragment> baseMembersInjector,
      Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> trackerProvider,
      Provider<GlideImageLoader> imageLoaderProvider) {
        return new GroupFragmentMembersInjector(baseMembersInjector, syncManagerProvider, trackerProvider, imageLoaderProvider);
    }
}
