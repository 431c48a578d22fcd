package velrato.android.virtuagym.ui;

import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.ui2.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.presentation.widget.fab.SearchFabController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

/**
 * Fills ActivityBrowser's fields. The BaseFragment part goes first through baseMembersInjector,
 * then this class's own four fields.
 */
public final class ActivityBrowserMembersInjector implements b.a_2<ActivityBrowser> {
    private final b.a_2<BaseFragment> baseMembersInjector;

    private final c.a.a_2<TooltipController> appBarPresenterProvider;

    private final c.a.a_2<SearchFabController> fabPresenterProvider;

    private final c.a.a_2<SyncEventBus> syncManagerProvider;

    private final c.a.a_2<EventLogger> sessionManagerProvider;

    public ActivityBrowserMembersInjector(b.a_2<BaseFragment> baseMembersInjector,
      c.a.a_2<TooltipController> appBarPresenterProvider,
      c.a.a_2<SearchFabController> fabPresenterProvider,
      c.a.a_2<SyncEventBus> syncManagerProvider, c.a.a_2<EventLogger> sessionManagerProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored here and only shows up when a() injects.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert appBarPresenterProvider != null;
        this.appBarPresenterProvider = appBarPresenterProvider;
        assert fabPresenterProvider != null;
        this.fabPresenterProvider = fabPresenterProvider;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public void a(ActivityBrowser instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are injected before this class's own fields.
        baseMembersInjector.a(instance);
        // Fields are paired with providers by type, not by name: the TooltipController goes to
        // tooltipPresenter and the EventLogger to actionDispatcher.
        instance.tooltipPresenter = appBarPresenterProvider.a();
        instance.fabPresenter = fabPresenterProvider.a();
        instance.syncManager = syncManagerProvider.a();
        instance.actionDispatcher = sessionManagerProvider.a();
    }

    public static b.a_2<ActivityBrowser> create(b.a_2<BaseFragment> baseMembersInjector,
      c.a.a_2<TooltipController> appBarPresenterProvider,
      c.a.a_2<SearchFabController> fabPresenterProvider,
      c.a.a_2<SyncEventBus> syncManagerProvider, c.a.a_2<EventLogger> sessionManagerProvider) {
        // All five parameter types differ, so a swapped argument fails to compile instead of
        // wiring the wrong object.
        return new ActivityBrowserMembersInjector(baseMembersInjector, appBarPresenterProvider, fabPresenterProvider, syncManagerProvider, sessionManagerProvider);
    }
}
