/*
 * Injects a FrontPageFragmentsHolder. After the BaseFragment injector handles the inherited
 * fields, five providers supply a camera permission requester, the sync event bus, a tooltip
 * controller, an event logger and a Glide image loader, and each result is stored in a field of
 * the instance. The providers are captured once in the constructor and queried again on every
 * injectMembers call. create is a static shortcut for the constructor.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.structure.presentation.permissions.CameraPermissionRequester;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class FrontPageFragmentsHolderMembersInjector implements MembersInjector<FrontPageFragmentsHolder> {
    /**
     * Applied first so that fields declared on BaseFragment are set before this class's own.
     */
    private final MembersInjector<BaseFragment> baseInjector;
    /**
     * Its result is stored into permissionRequester.
     */
    private final Provider<CameraPermissionRequester> permissionRequesterProvider;
    /**
     * Its result is stored into syncManager.
     */
    private final Provider<SyncEventBus> syncProvider;
    private final Provider<TooltipController> tooltipManagerProvider;
    /**
     * Its result is stored into analyticsTracker.
     */
    private final Provider<EventLogger> analyticsTrackerProvider;
    /**
     * Its result is stored into imageLoader.
     */
    private final Provider<GlideImageLoader> imageLoaderProvider;

    public FrontPageFragmentsHolderMembersInjector(MembersInjector<BaseFragment> baseInjector,
                                                   Provider<CameraPermissionRequester> permissionRequesterProvider,
                                                   Provider<SyncEventBus> syncProvider,
                                                   Provider<TooltipController> tooltipManagerProvider,
                                                   Provider<EventLogger> analyticsTrackerProvider,
                                                   Provider<GlideImageLoader> imageLoaderProvider) {
        // Each assert fires only with assertions enabled; without them a null provider is kept and
        // fails on the first injection.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert permissionRequesterProvider != null;
        this.permissionRequesterProvider = permissionRequesterProvider;
        assert syncProvider != null;
        this.syncProvider = syncProvider;
        assert tooltipManagerProvider != null;
        this.tooltipManagerProvider = tooltipManagerProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(FrontPageFragmentsHolder instance) {
        // Checked before anything is injected, so a null instance leaves every provider untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // baseInjector.injectMembers runs before any of this class's fields are set; the rest are assigned in
        // constructor order.
        baseInjector.injectMembers(instance);
        instance.permissionRequester = permissionRequesterProvider.get();
        instance.syncManager = syncProvider.get();
        instance.tooltipManager = tooltipManagerProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
    }

    /**
     * Returns a new injector on each call; nothing is cached here.
     */
    public static MembersInjector<FrontPageFragmentsHolder> create(MembersInjector<BaseFragment> baseInjector,
                                                         Provider<CameraPermissionRequester> permissionRequesterProvider,
                                                         Provider<SyncEventBus> syncProvider,
                                                         Provider<TooltipController> tooltipManagerProvider,
                                                         Provider<EventLogger> analyticsTrackerProvider,
                                                         Provider<GlideImageLoader> imageLoaderProvider) {
        return new FrontPageFragmentsHolderMembersInjector(baseInjector, permissionRequesterProvider, syncProvider,
                tooltipManagerProvider, analyticsTrackerProvider, imageLoaderProvider);
    }
}
