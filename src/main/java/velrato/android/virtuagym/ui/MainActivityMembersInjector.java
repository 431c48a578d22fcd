package velrato.android.virtuagym.ui;

import com.facebook.CallbackManager;

import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.domain.message.Message2;
import velrato.android.common.structure.domain.auth.facebook.FacebookLogin;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.widget.rateapp.RateAppManager;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.GoogleFitConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.connection.NeoHealthConnection;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitConnectionPresenter;

/**
 * Injects twelve MainActivity fields after the ToolbarHost injector has done the inherited ones.
 * Each provider's a() is called exactly once per injection.
 */
public final class MainActivityMembersInjector implements b.a_2<MainActivity> {
    private final b.a_2<ToolbarHost> baseMembersInjector;

    private final c.a.a_2<SyncStarter> syncInfoProvider;

    private final c.a.a_2<AccountRepository> userRepositoryProvider;

    private final c.a.a_2<FragmentNavigator> clubInteractorProvider;

    private final c.a.a_2<Message2> profileInteractorProvider;

    private final c.a.a_2<EventLogger> sessionManagerProvider;

    private final c.a.a_2<SyncEventBus> syncManagerProvider;

    private final c.a.a_2<FacebookLogin> analyticsTrackerProvider;

    private final c.a.a_2<CallbackManager> callbackManagerProvider;

    private final c.a.a_2<RateAppManager> progressIndicatorProvider;

    private final c.a.a_2<GoogleFitConnection> connectionStatusProvider;

    private final c.a.a_2<GoogleFitConnectionPresenter> connectionOverviewPresenterProvider;

    private final c.a.a_2<NeoHealthConnection> neoHealthConnectionProvider;

    public MainActivityMembersInjector(b.a_2<ToolbarHost> baseMembersInjector,
      c.a.a_2<SyncStarter> syncInfoProvider, c.a.a_2<AccountRepository> userRepositoryProvider,
      c.a.a_2<FragmentNavigator> clubInteractorProvider,
      c.a.a_2<Message2> profileInteractorProvider,
      c.a.a_2<EventLogger> sessionManagerProvider,
      c.a.a_2<SyncEventBus> syncManagerProvider, c.a.a_2<FacebookLogin> analyticsTrackerProvider,
      c.a.a_2<CallbackManager> callbackManagerProvider,
      c.a.a_2<RateAppManager> progressIndicatorProvider,
      c.a.a_2<GoogleFitConnection> connectionStatusProvider,
      c.a.a_2<GoogleFitConnectionPresenter> connectionOverviewPresenterProvider,
      c.a.a_2<NeoHealthConnection> neoHealthConnectionProvider) {
        // These checks only run with assertions enabled. Without them a null provider fails later,
        // inside a().
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert syncInfoProvider != null;
        this.syncInfoProvider = syncInfoProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert clubInteractorProvider != null;
        this.clubInteractorProvider = clubInteractorProvider;
        assert profileInteractorProvider != null;
        this.profileInteractorProvider = profileInteractorProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert callbackManagerProvider != null;
        this.callbackManagerProvider = callbackManagerProvider;
        assert progressIndicatorProvider != null;
        this.progressIndicatorProvider = progressIndicatorProvider;
        assert connectionStatusProvider != null;
        this.connectionStatusProvider = connectionStatusProvider;
        assert connectionOverviewPresenterProvider != null;
        this.connectionOverviewPresenterProvider = connectionOverviewPresenterProvider;
        assert neoHealthConnectionProvider != null;
        this.neoHealthConnectionProvider = neoHealthConnectionProvider;
    }

    @Override
    public void a(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // ToolbarHost members go first, so the fields below are assigned after the inherited ones.
        baseMembersInjector.a(instance);
        instance.syncStarter = syncInfoProvider.a();
        instance.accountRepository = userRepositoryProvider.a();
        // Several fields are named for their role rather than their provider. deepLinkRouter gets
        // the FragmentNavigator, analyticsTracker the EventLogger, facebookSession the
        // FacebookLogin and navigationHost the RateAppManager.
        instance.deepLinkRouter = clubInteractorProvider.a();
        instance.message = profileInteractorProvider.a();
        instance.analyticsTracker = sessionManagerProvider.a();
        instance.syncObserver = syncManagerProvider.a();
        instance.facebookSession = analyticsTrackerProvider.a();
        instance.facebookCallbackManager = callbackManagerProvider.a();
        instance.navigationHost = progressIndicatorProvider.a();
        instance.googleFitConnection = connectionStatusProvider.a();
        instance.googleFitConnectionPresenter = connectionOverviewPresenterProvider.a();
        instance.neoHealthConnection = neoHealthConnectionProvider.a();
    }

    public static b.a_2<MainActivity> create(b.a_2<ToolbarHost> baseMembersInjector,
      c.a.a_2<SyncStarter> syncInfoProvider, c.a.a_2<AccountRepository> userRepositoryProvider,
      c.a.a_2<FragmentNavigator> clubInteractorProvider,
      c.a.a_2<Message2> profileInteractorProvider,
      c.a.a_2<EventLogger> sessionManagerProvider,
      c.a.a_2<SyncEventBus> syncManagerProvider, c.a.a_2<FacebookLogin> analyticsTrackerProvider,
      c.a.a_2<CallbackManager> callbackManagerProvider,
      c.a.a_2<RateAppManager> progressIndicatorProvider,
      c.a.a_2<GoogleFitConnection> connectionStatusProvider,
      c.a.a_2<GoogleFitConnectionPresenter> connectionOverviewPresenterProvider,
      c.a.a_2<NeoHealthConnection> neoHealthConnectionProvider) {
        // All thirteen parameter types are distinct, so an argument in the wrong position is a
        // compile error rather than a silent mis-wiring.
        return new MainActivityMembersInjector(baseMembersInjector, syncInfoProvider, userRepositoryProvider, clubInteractorProvider, profileInteractorProvider, sessionManagerProvider, syncManagerProvider, analyticsTrackerProvider, callbackManagerProvider, progressIndicatorProvider, connectionStatusProvider, connectionOverviewPresenterProvider, neoHealthConnectionProvider);
    }
}
