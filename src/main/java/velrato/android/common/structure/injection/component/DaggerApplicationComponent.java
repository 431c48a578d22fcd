/*
 * Builds the application's object graph from six objects held by a Builder and exposes it through
 * the ApplicationComponent accessor methods. Builder.build checks the four required modules, fills
 * in the two optional ones and passes itself to the private constructor, which wires each Provider
 * field once in initialize. Later providers are built from earlier ones, so the fields form
 * chains: the resource provider feeds ApiRequest, ApiRequest feeds ApiExecutor and AuthInteractor,
 * and AuthInteractor feeds AppApi. After that, each accessor only calls get on one field, so the
 * component keeps no other state of its own.
 */
package velrato.android.common.structure.injection.component;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.api.ApiRequest;
import velrato.android.common.structure.data.api.ApiRequestFactory;
import velrato.android.common.structure.data.api.ApiRequestMembersInjector;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.executor.ApiExecutorMembersInjector;
import velrato.android.common.structure.data.api.error.ErrorHandlerFactory;
import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.ProfilePreferencesFactory;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.api.auth.AuthInteractor;
import velrato.android.common.structure.domain.api.auth.AuthInteractorProvider;
import velrato.android.common.structure.domain.api.auth.AuthInteractor_MembersInjector;
import velrato.android.common.structure.domain.api.auth.requester.AppApi;
import velrato.android.common.structure.domain.api.user.response.UserResponseFactory;
import velrato.android.common.structure.domain.api.user.response.UserResponseMapper;
import velrato.android.common.structure.domain.auth.IpAddressFetcher;
import velrato.android.common.structure.domain.auth.IpAddressFetcherFactory;
import velrato.android.common.structure.domain.auth.IpAddressFetcherMembersInjector;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;
import velrato.android.common.structure.domain.sync.SyncApi;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.structure.domain.model.userprofile.UserProfileProvider;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;
import velrato.android.common.structure.injection.AppApiFactory;
import velrato.android.common.structure.injection.AppEditionFactory;
import velrato.android.common.structure.injection.ApplicationContextFactory;
import velrato.android.common.structure.injection.AssetManagerFactory;
import velrato.android.common.structure.injection.BluetoothAdapterFactory;
import velrato.android.common.structure.injection.BluetoothModule;
import velrato.android.common.structure.injection.DataSourceFactory;
import velrato.android.common.structure.injection.DataStoreFactory;
import velrato.android.common.structure.injection.DatabaseFactory;
import velrato.android.common.structure.injection.DatabaseHolder;
import velrato.android.common.structure.injection.DistanceUnitFactory;
import velrato.android.common.structure.injection.DistanceUnitSystemFactory;
import velrato.android.common.structure.injection.DomainDependencies;
import velrato.android.common.structure.injection.OkHttpClientFactory;
import velrato.android.common.structure.injection.OkHttpClientHolder;
import velrato.android.common.structure.injection.PackageManagerFactory;
import velrato.android.common.structure.injection.PresentationResourcesFactory;
import velrato.android.common.structure.injection.PrimaryDomainFactory;
import velrato.android.common.structure.injection.SecondaryDomainFactory;
import velrato.android.common.structure.injection.SpeedUnitFactory;
import velrato.android.common.structure.injection.SyncManagerFactory;
import velrato.android.common.structure.injection.TertiaryDomainFactory;
import velrato.android.common.structure.injection.UnitsHelper;
import velrato.android.common.structure.injection.WeightUnitFactory;
import velrato.android.common.structure.injection.WeightUnitSystemFactory;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.di.module.ApplicationModule;
import velrato.android.virtuagym.BusProvider;

// The application-wide component, built from the five modules that ComponentFactory hands to the
// Builder.
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Every provider below is assigned once in initialize. The event bus is the app's shared one;
     * every other get call asks its module again.
     */
    private Provider<Context> contextProvider;
    /**
     * Supplied by the DatabaseHolder rather than ApplicationModule, so the database comes from
     * whatever holder was passed to the Builder.
     */
    private Provider<SQLiteDatabase> databaseProvider;
    /**
     * Read by accountType() and getAccountType(), and also passed to ProfilePreferencesFactory,
     * which builds userProfileProvider from it.
     */
    private Provider<AccountType> accountTypeProvider;
    private Provider<AccountRepository> accountRepositoryProvider;
    private Provider<ResourceProvider> resourceProvider;
    /**
     * Fills an ApiRequest's fields from the resource provider and the ErrorHandlerFactory
     * instance; the component uses it only through apiRequestProvider.
     */
    private MembersInjector<ApiRequest> apiRequestMembersInjector;
    private Provider<ApiRequest> apiRequestProvider;
    /**
     * No provider wraps this injector. It is only handed to AuthInteractor_MembersInjector as the
     * first argument, the place where the other injectors here take MembersInjectors.noOp().
     */
    private MembersInjector<ApiExecutor> apiExecutorMembersInjector;
    private Provider<UserResponseMapper> userResponseMapperProvider;
    private Provider<UserProfileMapper> userProfileMapperProvider;
    private Provider<StringWrapper> stringWrapperProvider;
    private Provider<IpAddressFetcher> ipAddressFetcherProvider;
    private MembersInjector<AuthInteractor> authInteractorMembersInjector;
    /**
     * Used only by appApiProvider; no accessor returns an AuthInteractor directly.
     */
    private Provider<AuthInteractor> authInteractorProvider;
    private Provider<AppApi> appApiProvider;
    private Provider<AccentColor> accentColorProvider;
    private Provider<PrimaryColor> primaryColorProvider;
    private Provider<TertiaryDomainService> tertiaryDomainServiceProvider;
    /**
     * Comes from WeightUnitSystemFactory and also feeds weightUnitProvider, so displayUnit() and
     * weightUnit() share one source.
     */
    private Provider<DisplayUnit> displayUnitProvider;
    /**
     * Comes from DistanceUnitSystemFactory and feeds both speedUnitProvider and
     * distanceUnitProvider.
     */
    private Provider<MeasurementSystem> measurementSystemProvider;
    private Provider<SpeedUnit> speedUnitProvider;
    private Provider<DistanceUnit> distanceUnitProvider;
    private Provider<WeightUnit> weightUnitProvider;
    private Provider<PackageManager> packageManagerProvider;
    private Provider<AssetManager> assetManagerProvider;
    private Provider<SyncApi> syncApiProvider;
    private Provider<BluetoothAdapter> bluetoothAdapterProvider;
    private Provider<Bus> busProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Returned by userProfile(); it yields ProfilePreferences and is built from
     * accountTypeProvider.
     */
    private Provider<ProfilePreferences> userProfileProvider;

    /**
     * Only reachable from Builder.build, which has already checked the modules.
     */
    private DaggerApplicationComponent(Builder builder) {
        // Java asserts run only when assertions are enabled; build always passes this anyway.
        assert builder != null;
        // Every provider field is assigned before the constructor returns, so an accessor called
        // on a built component never finds its field null.
        initialize(builder);
    }

    /**
     * Entry point for building the component. The four modules without a no-argument constructor
     * must be set before build.
     */
    public static Builder builder() {
        // The new Builder holds no modules yet; the required ones must be set through its setters
        // before build.
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the provider objects as they are at that
     * moment, so a provider must be assigned before any later line passes it on.
     */
    private void initialize(final Builder builder) {
        // Context comes from ApplicationModule; context() and getContext() both read this
        // provider.
        this.contextProvider =
                ApplicationContextFactory.create(builder.applicationModule);
        this.databaseProvider =
                DatabaseFactory.create(builder.databaseHolder);
        // Must be assigned before userProfileProvider at the end, which takes this provider as its
        // input.
        this.accountTypeProvider =
                AppEditionFactory.create(builder.applicationModule);
        this.accountRepositoryProvider =
                DataStoreFactory.create(builder.applicationModule);
        // The resource provider is handed out by the component and also goes into ApiRequest.
        this.resourceProvider =
                PresentationResourcesFactory.create(builder.applicationModule);
        // MembersInjectors.noOp() fills the first argument, so nothing is injected beyond the
        // resource provider and the error handler factory given here. The resource provider must
        // already be assigned at this point.
        this.apiRequestMembersInjector =
                ApiRequestMembersInjector.create(
                        MembersInjectors.noOp(),
                        resourceProvider,
                        ErrorHandlerFactory.getInstance());
        // Each ApiRequest from this provider goes through the injector above, and the same
        // provider is then shared by the ApiExecutor and AuthInteractor injectors.
        this.apiRequestProvider =
                ApiRequestFactory.create(apiRequestMembersInjector);
        // Must follow apiRequestProvider, which it takes as its only input.
        this.apiExecutorMembersInjector =
                ApiExecutorMembersInjector.create(apiRequestProvider);
        // Both mappers are built with noOp injectors and are used only by the AuthInteractor
        // injector below; neither has an accessor.
        this.userResponseMapperProvider =
                UserResponseFactory.create(MembersInjectors.<UserResponseMapper>noOp());
        this.userProfileMapperProvider =
                UserProfileProvider.provide(MembersInjectors.<UserProfileMapper>noOp());
        // Backs stringWrapper() and getStringWrapper() and is also passed into AuthInteractor
        // injection.
        this.stringWrapperProvider =
                DataSourceFactory.create(builder.applicationModule);
        // IpAddressFetcherMembersInjector.create takes no arguments, so the fetcher gets nothing
        // from this component's other providers.
        this.ipAddressFetcherProvider =
                IpAddressFetcherFactory.create(IpAddressFetcherMembersInjector.create());
        // The AuthInteractor is the fallback AppApi; the module hands out its own AppApi when it
        // overrides createAppApi.
        this.authInteractorMembersInjector =
                AuthInteractor_MembersInjector.create(
                        apiExecutorMembersInjector,
                        apiRequestProvider,
                        userResponseMapperProvider,
                        userProfileMapperProvider,
                        stringWrapperProvider,
                        ipAddressFetcherProvider);
        // Each AuthInteractor from this provider is filled by the injector above with all six
        // inputs.
        this.authInteractorProvider =
                AuthInteractorProvider.of(authInteractorMembersInjector);
        // Must come after authInteractorProvider, which ApplicationModule receives here as its
        // fallback.
        this.appApiProvider =
                AppApiFactory.create(builder.applicationModule, authInteractorProvider);
        // The three brand colour callbacks held by DomainDependencies.
        this.accentColorProvider =
                PrimaryDomainFactory.create(builder.domainDependencies);
        // PrimaryColor comes from SecondaryDomainFactory and AccentColor from
        // PrimaryDomainFactory; both read the same DomainDependencies.
        this.primaryColorProvider =
                SecondaryDomainFactory.create(builder.domainDependencies);
        this.tertiaryDomainServiceProvider =
                TertiaryDomainFactory.create(builder.domainDependencies);
        // The unit systems are read from the preferences on every call; the units follow them.
        this.displayUnitProvider =
                WeightUnitSystemFactory.create(builder.unitsHelper);
        this.measurementSystemProvider =
                DistanceUnitSystemFactory.create(builder.unitsHelper);
        // Speed and distance units both take measurementSystemProvider, so it must be assigned
        // before these two lines.
        this.speedUnitProvider =
                SpeedUnitFactory.create(builder.unitsHelper, measurementSystemProvider);
        this.distanceUnitProvider =
                DistanceUnitFactory.create(builder.unitsHelper, measurementSystemProvider);
        // Uses displayUnitProvider as its second input, not measurementSystemProvider.
        this.weightUnitProvider =
                WeightUnitFactory.create(builder.unitsHelper, displayUnitProvider);
        this.packageManagerProvider =
                PackageManagerFactory.create(builder.applicationModule);
        this.assetManagerProvider =
                AssetManagerFactory.create(builder.applicationModule);
        this.syncApiProvider =
                SyncManagerFactory.create(builder.applicationModule);
        // The only provider drawn from BluetoothModule.
        this.bluetoothAdapterProvider =
                BluetoothAdapterFactory.create(builder.bluetoothModule);
        // No module binds the Bus: the component hands out the app's one shared main-thread bus.
        this.busProvider = new Provider<Bus>() {
            // Calls BusProvider.getBus on each get instead of keeping a copy, so eventBus()
            // returns whatever bus BusProvider holds at that moment.
            @Override
            public Bus get() {
                return BusProvider.getBus();
            }
        };
        // The holder is either the caller's or the default one build created when none was set.
        this.okHttpClientProvider =
                OkHttpClientFactory.create(builder.okHttpClientHolder);
        // Depends only on the account type, which was assigned near the top.
        this.userProfileProvider =
                ProfilePreferencesFactory.create(accountTypeProvider);
    }

    /**
     * Every pair of accessors here, such as context() and getContext(), reads one provider, so the
     * two names give the same result.
     */
    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public SQLiteDatabase database() {
        return databaseProvider.get();
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return databaseProvider.get();
    }

    @Override
    public AccountType accountType() {
        return accountTypeProvider.get();
    }

    @Override
    public AccountType getAccountType() {
        return accountTypeProvider.get();
    }

    @Override
    public AccountRepository accountRepository() {
        return accountRepositoryProvider.get();
    }

    @Override
    public AccountRepository getAccountRepository() {
        return accountRepositoryProvider.get();
    }

    /**
     * Returns whatever ApplicationModule picks, which is either its own AppApi or the
     * AuthInteractor.
     */
    @Override
    public AppApi appApi() {
        return appApiProvider.get();
    }

    @Override
    public AppApi getAppApi() {
        return appApiProvider.get();
    }

    @Override
    public AccentColor accentColor() {
        return accentColorProvider.get();
    }

    @Override
    public AccentColor getAccentColor() {
        return accentColorProvider.get();
    }

    @Override
    public PrimaryColor primaryColor() {
        return primaryColorProvider.get();
    }

    /**
     * One of the few types with a single accessor; primaryColor, packageManager, assetManager,
     * syncApi, bluetoothAdapter, eventBus, getHttpClient and userProfile also have no second name.
     */
    @Override
    public TertiaryDomainService tertiaryDomainService() {
        return tertiaryDomainServiceProvider.get();
    }

    @Override
    public ResourceProvider resourceProvider() {
        return resourceProvider.get();
    }

    @Override
    public ResourceProvider getResourceProvider() {
        return resourceProvider.get();
    }

    @Override
    public DisplayUnit displayUnit() {
        return displayUnitProvider.get();
    }

    @Override
    public DisplayUnit getDisplayUnit() {
        return displayUnitProvider.get();
    }

    @Override
    public MeasurementSystem measurementSystem() {
        return measurementSystemProvider.get();
    }

    @Override
    public MeasurementSystem getMeasurementSystem() {
        return measurementSystemProvider.get();
    }

    @Override
    public StringWrapper stringWrapper() {
        return stringWrapperProvider.get();
    }

    @Override
    public StringWrapper getStringWrapper() {
        return stringWrapperProvider.get();
    }

    @Override
    public SpeedUnit speedUnit() {
        return speedUnitProvider.get();
    }

    @Override
    public SpeedUnit getSpeedUnit() {
        return speedUnitProvider.get();
    }

    @Override
    public DistanceUnit distanceUnit() {
        return distanceUnitProvider.get();
    }

    @Override
    public DistanceUnit getDistanceUnit() {
        return distanceUnitProvider.get();
    }

    @Override
    public WeightUnit weightUnit() {
        return weightUnitProvider.get();
    }

    @Override
    public WeightUnit getWeightUnit() {
        return weightUnitProvider.get();
    }

    @Override
    public PackageManager packageManager() {
        return packageManagerProvider.get();
    }

    @Override
    public AssetManager assetManager() {
        return assetManagerProvider.get();
    }

    @Override
    public SyncApi syncApi() {
        return syncApiProvider.get();
    }

    @Override
    public BluetoothAdapter bluetoothAdapter() {
        return bluetoothAdapterProvider.get();
    }

    /**
     * Goes through the anonymous provider, never through a module.
     */
    @Override
    public Bus eventBus() {
        return busProvider.get();
    }

    /**
     * The only accessor here that exists solely with the get prefix.
     */
    @Override
    public OkHttpClient getHttpClient() {
        return okHttpClientProvider.get();
    }

    @Override
    public ProfilePreferences userProfile() {
        return userProfileProvider.get();
    }

    /**
     * Holds the modules until build. UnitsHelper is always created here and OkHttpClientHolder
     * when not given; the other four must be set.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;
        private DomainDependencies domainDependencies;
        private DatabaseHolder databaseHolder;
        private BluetoothModule bluetoothModule;
        private OkHttpClientHolder okHttpClientHolder;
        private UnitsHelper unitsHelper;

        private Builder() {
        }

        public ApplicationComponent build() {
            // The required modules are checked in a fixed order, so when several are missing the
            // message names the first one: applicationModule, then domainDependencies,
            // databaseHolder and bluetoothModule.
            if (applicationModule == null) {
                throw new IllegalStateException("applicationModule must be set");
            }
            if (domainDependencies == null) {
                throw new IllegalStateException("domainDependencies must be set");
            }
            if (databaseHolder == null) {
                throw new IllegalStateException("databaseHolder must be set");
            }
            if (bluetoothModule == null) {
                throw new IllegalStateException("bluetoothModule must be set");
            }
            // Defaults are filled only after all four checks pass, so a build that throws leaves
            // the Builder as it was.
            if (okHttpClientHolder == null) {
                this.okHttpClientHolder = new OkHttpClientHolder();
            }
            if (unitsHelper == null) {
                this.unitsHelper = new UnitsHelper();
            }
            // Each call to build makes a separate component over the same module instances.
            return new DaggerApplicationComponent(this);
        }

        /**
         * Each setter rejects null at once with a NullPointerException naming the argument,
         * replaces any earlier value and returns this for chaining.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            if (applicationModule == null) {
                throw new NullPointerException("applicationModule");
            }
            this.applicationModule = applicationModule;
            return this;
        }

        public Builder domainDependencies(DomainDependencies domainDependencies) {
            if (domainDependencies == null) {
                throw new NullPointerException("domainDependencies");
            }
            this.domainDependencies = domainDependencies;
            return this;
        }

        public Builder databaseHolder(DatabaseHolder databaseHolder) {
            if (databaseHolder == null) {
                throw new NullPointerException("databaseHolder");
            }
            this.databaseHolder = databaseHolder;
            return this;
        }

        public Builder bluetoothModule(BluetoothModule bluetoothModule) {
            if (bluetoothModule == null) {
                throw new NullPointerException("bluetoothModule");
            }
            this.bluetoothModule = bluetoothModule;
            return this;
        }

        /**
         * Optional: when never called, build supplies a new OkHttpClientHolder.
         */
        public Builder okHttpClientHolder(OkHttpClientHolder okHttpClientHolder) {
            if (okHttpClientHolder == null) {
                throw new NullPointerException("okHttpClientHolder");
            }
            this.okHttpClientHolder = okHttpClientHolder;
            return this;
        }
    }
}
