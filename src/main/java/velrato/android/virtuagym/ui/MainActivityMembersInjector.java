/*
 * Fills MainActivity's sync, account, navigation, accent colour, logging, Facebook login, rating
 * prompt and fitness connection dependencies for Dagger. The constructor keeps the ToolbarActivity
 * injector and twelve providers, and injectMembers writes each provider's result straight into a
 * MainActivity field. create() is a static factory with the identical parameter list. Several
 * provider names differ from the fields they fill, so match them by the assignments in
 * injectMembers rather than by name. Adding a dependency means adding a field, a parameter in the
 * same position in both the constructor and create(), and one assignment.
 */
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

    /**
     * Typed as SyncStarter and assigned to MainActivity.syncManager, while the SyncEventBus
     * provider below goes to syncEventBus.
     */
    private final Provider<SyncStarter> syncManagerProvider;

    /**
     * Supplies an AccountRepository for the field accountRepository, despite the provider's name.
     */
    private final Provider<AccountRepository> userRepositoryProvider;

    private final Provider<FragmentNavigator> fragmentNavigatorProvider;

    private final Provider<AccentColor> accentColorProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<SyncEventBus> syncEventBusProvider;

    private final Provider<FacebookLogin> facebookLoginProvider;

    /**
     * Facebook SDK CallbackManager, stored in the field facebookCallbackManager.
     */
    private final Provider<CallbackManager> callbackManagerProvider;

    private final Provider<RateAppManager> rateAppManagerProvider;

    /**
     * Provides the GoogleFitConnection stored in googleFitConnection.
     */
    private final Provider<GoogleFitConnection> connectionStatusProvider;

    /**
     * Provides the GoogleFitConnectionPresenter stored in connectionPresenter.
     */
    private final Provider<GoogleFitConnectionPresenter> connectionOverviewPresenterProvider;

    /**
     * Provides the NeoHealthOneConnection stored in neoHealthConnection, the last field
     * injectMembers writes.
     */
    private final Provider<NeoHealthOneConnection> neoHealthConnectionProvider;

    /**
     * Every parameter has a distinct Provider type, so a misordered call to this constructor fails
     * to compile rather than injecting the wrong object.
     */
    public MainActivityMembersInjector(MembersInjector<ToolbarActivity> baseMembersInjector,
      Provider<SyncStarter> syncManagerProvider, Provider<AccountRepository> userRepositoryProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<AccentColor> accentColorProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SyncEventBus> syncEventBusProvider, Provider<FacebookLogin> facebookLoginProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<RateAppManager> rateAppManagerProvider,
      Provider<GoogleFitConnection> connectionStatusProvider,
      Provider<GoogleFitConnectionPresenter> connectionOverviewPresenterProvider,
      Provider<NeoHealthOneConnection> neoHealthConnectionProvider) {
        // These checks only run with assertions enabled. Without them a null provider fails later,
        // inside injectMembers().
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert fragmentNavigatorProvider != null;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        assert accentColorProvider != null;
        this.accentColorProvider = accentColorProvider;
        assert eventLoggerProvider != null;
        this.eventLoggerProvider = eventLoggerProvider;
        assert syncEventBusProvider != null;
        this.syncEventBusProvider = syncEventBusProvider;
        assert facebookLoginProvider != null;
        this.facebookLoginProvider = facebookLoginProvider;
        assert callbackManagerProvider != null;
        this.callbackManagerProvider = callbackManagerProvider;
        assert rateAppManagerProvider != null;
        this.rateAppManagerProvider = rateAppManagerProvider;
        assert connectionStatusProvider != null;
        this.connectionStatusProvider = connectionStatusProvider;
        assert connectionOverviewPresenterProvider != null;
        this.connectionOverviewPresenterProvider = connectionOverviewPresenterProvider;
        assert neoHealthConnectionProvider != null;
        this.neoHealthConnectionProvider = neoHealthConnectionProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A null activity fails here, before the ToolbarActivity injector or any provider runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // ToolbarActivity members go first, so the fields below are assigned after the inherited ones.
        baseMembersInjector.injectMembers(instance);
        // Fields are filled in this fixed order with one get() each; if a provider throws, the
        // fields above it stay assigned and those below stay unset.
        instance.syncManager = syncManagerProvider.get();
        instance.accountRepository = userRepositoryProvider.get();
        instance.fragmentNavigator = fragmentNavigatorProvider.get();
        instance.accentColor = accentColorProvider.get();
        instance.eventLogger = eventLoggerProvider.get();
        instance.syncEventBus = syncEventBusProvider.get();
        instance.facebookLogin = facebookLoginProvider.get();
        // The callback manager and the FacebookLogin above come from separate providers; nothing
        // in this method ties the two objects together.
        instance.facebookCallbackManager = callbackManagerProvider.get();
        instance.rateAppManager = rateAppManagerProvider.get();
        instance.googleFitConnection = connectionStatusProvider.get();
        instance.connectionPresenter = connectionOverviewPresenterProvider.get();
        instance.neoHealthConnection = neoHealthConnectionProvider.get();
    }

    /**
     * Used in place of the constructor; it forwards all thirteen arguments in the same order.
     */
    public static MembersInjector<MainActivity> create(MembersInjector<ToolbarActivity> baseMembersInjector,
      Provider<SyncStarter> syncManagerProvider, Provider<AccountRepository> userRepositoryProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<AccentColor> accentColorProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SyncEventBus> syncEventBusProvider, Provider<FacebookLogin> facebookLoginProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<RateAppManager> rateAppManagerProvider,
      Provider<GoogleFitConnection> connectionStatusProvider,
      Provider<GoogleFitConnectionPresenter> connectionOverviewPresenterProvider,
      Provider<NeoHealthOneConnection> neoHealthConnectionProvider) {
        return new MainActivityMembersInjector(baseMembersInjector, syncManagerProvider, userRepositoryProvider, fragmentNavigatorProvider, accentColorProvider, eventLoggerProvider, syncEventBusProvider, facebookLoginProvider, callbackManagerProvider, rateAppManagerProvider, connectionStatusProvider, connectionOverviewPresenterProvider, neoHealthConnectionProvider);
    }
}
