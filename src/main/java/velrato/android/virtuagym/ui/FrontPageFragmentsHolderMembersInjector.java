package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.structure.presentation.permissions.CameraPermissionRequester;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Field names do not follow their types, so go by the generic type: presenterProvider holds
 * CameraPermissionRequester, syncProvider SyncEventBus, widgetPresenterProvider TooltipController,
 * structureProvider EventLogger, trackerProvider GlideImageLoader.
 */
public final class FrontPageFragmentsHolderMembersInjector implements MembersInjector<FrontPageFragmentsHolder> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<CameraPermissionRequester> presenterProvider;
    private final Provider<SyncEventBus> syncProvider;
    private final Provider<TooltipController> widgetPresenterProvider;
    private final Provider<EventLogger> structureProvider;
    private final Provider<GlideImageLoader> trackerProvider;

    /**
     * Each argument has a distinct type parameter, so the compiler rejects a swapped argument. The
     * asserts only run when assertions are enabled.
     */
    public FrontPageFragmentsHolderMembersInjector(MembersInjector<BaseFragment> baseInjector,
                                                   Provider<CameraPermissionRequester> presenterProvider,
                                                   Provider<SyncEventBus> syncProvider,
                                                   Provider<TooltipController> widgetPresenterProvider,
                                                   Provider<EventLogger> structureProvider,
                                                   Provider<GlideImageLoader> trackerProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert syncProvider != null;
        this.syncProvider = syncProvider;
        assert widgetPresenterProvider != null;
        this.widgetPresenterProvider = widgetPresenterProvider;
        assert structureProvider != null;
        this.structureProvider = structureProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(FrontPageFragmentsHolder instance) {
        // A null instance fails before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // baseInjector.injectMembers runs before any of this class's fields are set; the rest are assigned in
        // constructor order.
        baseInjector.injectMembers(instance);
        instance.permissionRequester = presenterProvider.get();
        instance.syncManager = syncProvider.get();
        instance.tooltipManager = widgetPresenterProvider.get();
        instance.analyticsTracker = structureProvider.get();
        instance.imageLoader = trackerProvider.get();
    }

    public static MembersInjector<FrontPageFragmentsHolder> create(MembersInjector<BaseFragment> baseInjector,
                                                         Provider<CameraPermissionRequester> presenterProvider,
                                                         Provider<SyncEventBus> syncProvider,
                                                         Provider<TooltipController> widgetPresenterProvider,
                                                         Provider<EventLogger> structureProvider,
                                                         Provider<GlideImageLoader> trackerProvider) {
        return new FrontPageFragmentsHolderMembersInjector(baseInjector, presenterProvider, syncProvider,
                widgetPresenterProvider, structureProvider, trackerProvider);
    }
}
