package velrato.android.virtuagym.ui;

import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.structure.presentation.permissions.CameraPermissionRequester;
import velrato.android.common.ui2.BaseFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Field names do not follow their types, so go by the generic type: presenterProvider holds
 * CameraPermissionRequester, syncProvider SyncEventBus, widgetPresenterProvider TooltipController,
 * structureProvider EventLogger, trackerProvider GlideImageLoader.
 */
public final class FrontPageFragmentsHolderMembersInjector implements b.a_2<FrontPageFragmentsHolder> {
    private final b.a_2<BaseFragment> baseInjector;
    private final c.a.a_2<CameraPermissionRequester> presenterProvider;
    private final c.a.a_2<SyncEventBus> syncProvider;
    private final c.a.a_2<TooltipController> widgetPresenterProvider;
    private final c.a.a_2<EventLogger> structureProvider;
    private final c.a.a_2<GlideImageLoader> trackerProvider;

    /**
     * Each argument has a distinct type parameter, so the compiler rejects a swapped argument. The
     * asserts only run when assertions are enabled.
     */
    public FrontPageFragmentsHolderMembersInjector(b.a_2<BaseFragment> baseInjector,
                                                   c.a.a_2<CameraPermissionRequester> presenterProvider,
                                                   c.a.a_2<SyncEventBus> syncProvider,
                                                   c.a.a_2<TooltipController> widgetPresenterProvider,
                                                   c.a.a_2<EventLogger> structureProvider,
                                                   c.a.a_2<GlideImageLoader> trackerProvider) {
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
    public void a(FrontPageFragmentsHolder instance) {
        // A null instance fails before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // baseInjector.a runs before any of this class's fields are set; the rest are assigned in
        // constructor order.
        baseInjector.a(instance);
        instance.permissionRequester = presenterProvider.a();
        instance.syncManager = syncProvider.a();
        instance.tooltipManager = widgetPresenterProvider.a();
        instance.analyticsTracker = structureProvider.a();
        instance.imageLoader = trackerProvider.a();
    }

    public static b.a_2<FrontPageFragmentsHolder> create(b.a_2<BaseFragment> baseInjector,
                                                         c.a.a_2<CameraPermissionRequester> presenterProvider,
                                                         c.a.a_2<SyncEventBus> syncProvider,
                                                         c.a.a_2<TooltipController> widgetPresenterProvider,
                                                         c.a.a_2<EventLogger> structureProvider,
                                                         c.a.a_2<GlideImageLoader> trackerProvider) {
        return new FrontPageFragmentsHolderMembersInjector(baseInjector, presenterProvider, syncProvider,
                widgetPresenterProvider, structureProvider, trackerProvider);
    }
}
