package velrato.android.virtuagym.ui;

import com.facebook.CallbackManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.auth.facebook.FacebookLogin;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.widget.rateapp.RateAppManager;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.GoogleFitConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitConnectionPresenter;

/**
 * Injects twelve MainActivity fields after the ToolbarActivity injector has done the inherited ones.
 * Each provider's get() is called exactly once per injection.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final MembersInjector<ToolbarActivity> baseMembersInjector;

    private final Provider<SyncStarter> syncInfoProvider;

    private final Provider<AccountRepository> userRepositoryProvider;

    private final Provider<FragmentNavigator> clubInteractorProvider;

    private final Provider<AccentColor> profileInteractorProvider;

    private final Provider<EventLogger> sessionManagerProvider;

    private final Provider<SyncEventBus> syncManagerProvider;

    private final Provider<FacebookLogin> analyticsTrackerProvider;

    private final Provider<CallbackManager> callbackManagerProvider;

    private final Provider<RateAppManager> progressIndicatorProvider;

    private final Provider<GoogleFitConnection> connectionStatusProvider;

    private final Provider<GoogleFitConnectionPresenter> connectionOverviewPresenterProvider;

    private final Provider<NeoHealthOneConnection> neoHealthConnectionProvider;

    public MainActivityMembersInjector(MembersInjector<ToolbarActivity> baseMembersInjector,
      Provider<SyncStarter> syncInfoProvider, Provider<AccountRepository> userRepositoryProvider,
      Provider<FragmentNavigator> clubInteractorProvider,
      Provider<AccentColor> profileInteractorProvider,
      Provider<EventLogger> sessionManagerProvider,
      Provider<SyncEventBus> syncManagerProvider, Provider<FacebookLogin> analyticsTrackerProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<RateAppManager> progressIndicatorProvider,
      Provider<GoogleFitConnection> connectionStatusProvider,
      Provider<GoogleFitConnectionPresenter> connectionOverviewPresenterProvider,
      Provider<NeoHealthOneConnection> neoHealthConnectionProvider) {
        // These checks only run with assertions enabled. Without them a null provider fails later,
        // inside injectMembers().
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
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // ToolbarActivity members go first, so the fields below are assigned after the inherited ones.
        baseMembersInjector.injectMembers(instance);
        instance.syncManager = syncInfoProvider.get();
        instance.accountRepository = userRepositoryProvider.get();
        instance.fragmentNavigator = clubInteractorProvider.get();
        instance.message = profileInteractorProvider.get();
        instance.eventLogger = sessionManagerProvider.get();
        instance.syncEventBus = syncManagerProvider.get();
        instance.facebookLogin = analyticsTrackerProvider.get();
        instance.facebookCallbackManager = callbackManagerProvider.get();
        instance.rateAppManager = progressIndicatorProvider.get();
        instance.googleFitConnection = connectionStatusProvider.get();
        instance.connectionPresenter = connectionOverviewPresenterProvider.get();
        instance.neohealthSettings = neoHealthConnectionProvider.get();
    }

    public static MembersInjector<MainActivity> create(MembersInjector<ToolbarActivity> baseMembersInjector,
      Provider<SyncStarter> syncInfoProvider, Provider<AccountRepository> userRepositoryProvider,
      Provider<FragmentNavigator> clubInteractorProvider,
      Provider<AccentColor> profileInteractorProvider,
      Provider<EventLogger> sessionManagerProvider,
      Provider<SyncEventBus> syncManagerProvider, Provider<FacebookLogin> analyticsTrackerProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<RateAppManager> progressIndicatorProvider,
      Provider<GoogleFitConnection> connectionStatusProvider,
      Provider<GoogleFitConnectionPresenter> connectionOverviewPresenterProvider,
      Provider<NeoHealthOneConnection> neoHealthConnectionProvider) {
        // All thirteen parameter types are distinct, so an argument in the wrong position is a
        // compile error rather than a silent mis-wiring.
        return new MainActivityMembersInjector(baseMembersInjector, syncInfoProvider, userRepositoryProvider, clubInteractorProvider, profileInteractorProvider, sessionManagerProvider, syncManagerProvider, analyticsTrackerProvider, callbackManagerProvider, progressIndicatorProvider, connectionStatusProvider, connectionOverviewPresenterProvider, neoHealthConnectionProvider);
    }
}
