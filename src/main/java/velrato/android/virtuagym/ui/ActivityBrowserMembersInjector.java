/*
 * Fills the injected fields of an ActivityBrowser for Dagger after the instance has been created.
 * The constructor stores one injector for the BaseFragment members and four providers.
 * injectMembers runs that base injector first and then writes four fields from the providers.
 * create() is a static factory with the same arguments. The fields are assigned directly, so they
 * must stay non-private and reachable from this package.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.presentation.widget.fab.SearchFabController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

public final class ActivityBrowserMembersInjector implements MembersInjector<ActivityBrowser> {
    /**
     * Handles every field declared on BaseFragment, so this class sets only the four
     * ActivityBrowser fields itself.
     */
    private final MembersInjector<BaseFragment> baseMembersInjector;

    private final Provider<TooltipController> tooltipPresenterProvider;

    private final Provider<SearchFabController> fabPresenterProvider;

    private final Provider<SyncEventBus> syncManagerProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    public ActivityBrowserMembersInjector(MembersInjector<BaseFragment> baseMembersInjector,
      Provider<TooltipController> tooltipPresenterProvider,
      Provider<SearchFabController> fabPresenterProvider,
      Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> eventLoggerProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored here and only shows up when injectMembers() injects.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert tooltipPresenterProvider != null;
        this.tooltipPresenterProvider = tooltipPresenterProvider;
        assert fabPresenterProvider != null;
        this.fabPresenterProvider = fabPresenterProvider;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert eventLoggerProvider != null;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public void injectMembers(ActivityBrowser instance) {
        // Fails before the base injector or any provider is called, so a null target leaves every
        // provider untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.injectMembers(instance);
        // Each get() is called once per injection; whether it returns a shared or a fresh object
        // depends on that provider's binding.
        instance.tooltipPresenter = tooltipPresenterProvider.get();
        instance.fabPresenter = fabPresenterProvider.get();
        instance.syncManager = syncManagerProvider.get();
        instance.eventLogger = eventLoggerProvider.get();
    }

    /**
     * Only forwards its arguments, in the same order, to the constructor.
     */
    public static MembersInjector<ActivityBrowser> create(MembersInjector<BaseFragment> baseMembersInjector,
      Provider<TooltipController> tooltipPresenterProvider,
      Provider<SearchFabController> fabPresenterProvider,
      Provider<SyncEventBus> syncManagerProvider, Provider<EventLogger> eventLoggerProvider) {
        return new ActivityBrowserMembersInjector(baseMembersInjector, tooltipPresenterProvider, fabPresenterProvider, syncManagerProvider, eventLoggerProvider);
    }
}
