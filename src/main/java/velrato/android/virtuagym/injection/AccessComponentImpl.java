/*
 * Wires up the objects an AccessActivity needs and fills them in through inject(). A Builder
 * collects an AccessModule and an ApplicationComponent, build() checks that both are present, and
 * the constructor runs initialize() once to create every Provider and MembersInjector in
 * dependency order. App-wide values such as resources, units, context, database, account data and
 * the API are read from the ApplicationComponent through small Factory wrappers. Activity-bound
 * objects come from the AccessModule. Dependencies flow from API request and user repository
 * objects, through the login, preload and sync helpers, into the login interactor, then the
 * presenter, and finally the activity injector.
 */
package velrato.android.virtuagym.injection;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.CallbackManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;
import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.api.ApiRequest;
import velrato.android.common.structure.data.api.ApiRequestFactory;
import velrato.android.common.structure.data.api.ApiRequestMembersInjector;
import velrato.android.common.structure.data.api.error.ErrorHandlerFactory;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.executor.ApiExecutorMembersInjector;
import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.ProfilePreferencesFactory;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.api.auth.requester.AppApi;
import velrato.android.common.structure.domain.api.bodymetric.response.parser.BodyMetricApiResponseParser;
import velrato.android.common.structure.domain.api.bodymetric.response.parser.BodyMetricApiResponseParserProviderFactory;
import velrato.android.common.structure.domain.api.bodymetric.response.transformer.BodyMetricResponseTransformer;
import velrato.android.common.structure.domain.api.bodymetric.response.transformer.BodyMetricResponseTransformerMembersInjector;
import velrato.android.common.structure.domain.api.bodymetric.response.transformer.BodyMetricResponseTransformerProviderFactory;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricService;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricServiceMembersInjector;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricServiceProviderFactory;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryFactory;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl_MembersInjector;
import velrato.android.common.structure.domain.api.user.response.UserResponseMapper;
import velrato.android.common.structure.domain.api.user.response.UserResponseFactory;
import velrato.android.common.structure.domain.auth.credentials.CredentialsLogin;
import velrato.android.common.structure.domain.auth.credentials.CredentialsLoginFactory;
import velrato.android.common.structure.domain.auth.credentials.CredentialsLoginMembersInjector;
import velrato.android.common.structure.domain.auth.facebook.FacebookLogin;
import velrato.android.common.structure.domain.auth.facebook.FacebookLoginFactory;
import velrato.android.common.structure.domain.auth.facebook.FacebookLoginManagerFactory;
import velrato.android.common.structure.domain.auth.facebook.FacebookLoginManagerMembersInjector;
import velrato.android.common.structure.domain.auth.facebook.FacebookLoginMembersInjector;
import velrato.android.common.structure.domain.auth.facebook.FacebookModule;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.conversion.DistanceConverterFactory;
import velrato.android.common.structure.domain.conversion.LengthConverterFactory;
import velrato.android.common.structure.domain.conversion.WeightConverterFactory;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStoreFactory;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStoreInjector;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStoreProvider;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriterFactory;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriterMembersInjector;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.activity.ActivityMapperFactory;
import velrato.android.common.structure.domain.model.activity.ActivityMapperMembersInjector;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapperProvider;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper_Factory;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper_MembersInjector;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter_Factory;
import velrato.android.common.structure.domain.model.bodymetric.ModelMembersInjector;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapperFactory;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapperMembersInjector;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapperProvider;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.structure.domain.model.userprofile.UserProfileProvider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncEventBusProvider;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.domain.sync.SyncStarterFactory;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;
import velrato.android.common.structure.injection.component.ApplicationComponent;
import velrato.android.common.structure.injection.ActivityFactory;
import velrato.android.common.structure.injection.CallbackManagerFactory;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.di.module.AccessModule;
import velrato.android.virtuagym.di.module.AccessViewFactory;
import velrato.android.virtuagym.structure.domain.preload.ActivityDefinitionPreloader;
import velrato.android.virtuagym.structure.domain.preload.ActivityDefinitionPreloaderFactory;
import velrato.android.virtuagym.structure.domain.preload.ActivityDefinitionPreloaderMembersInjector;
import velrato.android.virtuagym.structure.domain.preload.BodyMetricDefinitionPreloader;
import velrato.android.virtuagym.structure.domain.preload.BodyMetricDefinitionPreloaderFactory;
import velrato.android.virtuagym.structure.domain.preload.BodyMetricDefinitionPreloaderMembersInjector;
import velrato.android.virtuagym.structure.domain.preload.PlanDefinitionPreloader;
import velrato.android.virtuagym.structure.domain.preload.PlanDefinitionPreloaderFactory;
import velrato.android.virtuagym.structure.domain.preload.PlanDefinitionPreloaderMembersInjector;
import velrato.android.virtuagym.structure.domain.preload.PreloadRunner;
import velrato.android.virtuagym.structure.domain.preload.PreloadRunnerFactory;
import velrato.android.virtuagym.structure.domain.preload.PreloadRunnerMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.access.login.AccessLoginInteractor;
import velrato.android.virtuagym.structure.presentation.screen.access.login.AccessLoginInteractorFactory;
import velrato.android.virtuagym.structure.presentation.screen.access.login.AccessLoginInteractorMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.access.login.AccessMessageFactory;
import velrato.android.virtuagym.structure.presentation.screen.access.presenter.AccessPresenter;
import velrato.android.virtuagym.structure.presentation.screen.access.presenter.AccessPresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.access.presenter.AccessPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivityMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessTransition;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.EventLoggerFactory;

/**
 * This class contains all the dependency providers for {@link velrato.android.virtuagym.structure.presentation.screen.access}
 * (apart from the app-wide injectors).
 */
public final class AccessComponentImpl implements AccessComponent {
    /**
     * Wrapped in ScopedProvider in initialize, so every get() on this component returns the same
     * Activity, and the Facebook login manager injector receives that instance.
     */
    private Provider<Activity> activityProvider;

    /**
     * Also scoped, and shared by the Facebook login manager injector and the AccessActivity
     * injector, so both are handed the same CallbackManager instance.
     */
    private Provider<CallbackManager> callbackManagerProvider;

    /**
     * Feeds the three preloader factories, SyncStarterFactory and EventLoggerFactory; it is
     * assigned before the first of those uses.
     */
    private Provider<Context> contextProvider;

    /**
     * Its only consumer in this component is the PlanDefinitionDbWriter injector.
     */
    private Provider<SQLiteDatabase> databaseProvider;

    /**
     * Used in two places: the ApiRequest injector and the AccessPresenter injector.
     */
    private Provider<ResourceProvider> resourceProvider;

    /**
     * This and measurementSystemProvider are read only by the BodyMetricUnitConverter injector.
     */
    private Provider<DisplayUnit> displayUnitProvider;

    private Provider<MeasurementSystem> measurementSystemProvider;

    /**
     * Distance, weight and speed units are read only by the ActivityMapper injector.
     */
    private Provider<DistanceUnit> distanceUnitProvider;

    private Provider<WeightUnit> weightUnitProvider;

    private Provider<SpeedUnit> speedUnitProvider;

    /**
     * Passed only to the UserRepositoryImpl injector, as its last dependency.
     */
    private Provider<StringWrapper> stringWrapperProvider;

    /**
     * Shared by both login paths, FacebookLogin and CredentialsLogin.
     */
    private Provider<AppApi> appApiProvider;

    /**
     * Only input to ProfilePreferencesFactory, which produces userProfileProvider.
     */
    private Provider<AccountType> accountTypeProvider;

    /**
     * Only consumer is the AccessPresenter injector.
     */
    private Provider<AccentColor> accentColorProvider;

    /**
     * Fills ApiRequest members with the resource provider and the error handler factory instance,
     * and is used through apiRequestProvider.
     */
    private MembersInjector<ApiRequest> apiRequestInjector;

    private Provider<ApiRequest> apiRequestProvider;

    /**
     * Never turned into a provider of its own. It is passed as the first (supertype) injector to
     * the BodyMetricService and UserRepositoryImpl injectors, so those objects also get their
     * ApiExecutor members filled.
     */
    private MembersInjector<ApiExecutor> apiExecutorInjector;

    /**
     * Despite the field name, it supplies UserResponseMapper instances to the UserRepositoryImpl
     * injector.
     */
    private Provider<UserResponseMapper> userResponseProvider;

    private Provider<UserProfileMapper> userProfileMapperProvider;

    private MembersInjector<BodyMetricDefinitionStore> bodyMetricDefinitionStoreInjector;

    /**
     * Shared by the body metric unit converter, the body metric mapper and the body metric
     * definition preloader, so it must be set before any of them.
     */
    private Provider<BodyMetricDefinitionStore> bodyMetricDefinitionStoreProvider;

    private MembersInjector<BodyMetricUnitConverter> bodyMetricUnitConverterInjector;

    private Provider<BodyMetricUnitConverter> bodyMetricUnitConverterProvider;

    private MembersInjector<BodyMetricMapper> bodyMetricMapperInjector;

    /**
     * Consumed by the response transformer, the BodyMetricService injector and the
     * UserRepositoryImpl injector.
     */
    private Provider<BodyMetricMapper> bodyMetricMapperProvider;

    private Provider<BodyMetricApiResponseParser> bodyMetricApiResponseParserProvider;

    private MembersInjector<BodyMetricResponseTransformer> bodyMetricResponseTransformerInjector;

    private Provider<BodyMetricResponseTransformer> bodyMetricResponseTransformerProvider;

    private MembersInjector<BodyMetricService> bodyMetricServiceInjector;

    private Provider<BodyMetricService> bodyMetricServiceProvider;

    private MembersInjector<UserRepositoryImpl> userRepositoryImplInjector;

    /**
     * Both FacebookLogin and CredentialsLogin depend on this provider, so it has to be assigned
     * before either login injector.
     */
    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<ActivityDefinitionDataStore> activityDefinitionDataStoreProvider;

    private Provider<ActivityDefinitionMapper> activityDefinitionMapperProvider;

    private MembersInjector<ActivityDefinitionPreloader> activityDefinitionPreloaderInjector;

    private Provider<ActivityDefinitionPreloader> activityDefinitionPreloaderProvider;

    private MembersInjector<BodyMetricDefinitionPreloader> bodyMetricDefinitionPreloaderInjector;

    private Provider<BodyMetricDefinitionPreloader> bodyMetricDefinitionPreloaderProvider;

    private MembersInjector<ActivityMapper> activityMapperInjector;

    private Provider<ActivityMapper> activityMapperProvider;

    private MembersInjector<PlanDefinitionDbWriter> planDefinitionDbWriterInjector;

    private Provider<PlanDefinitionDbWriter> planDefinitionDbWriterProvider;

    private MembersInjector<PlanDefinitionMapper> planDefinitionMapperInjector;

    private Provider<PlanDefinitionMapper> planDefinitionMapperProvider;

    private MembersInjector<PlanDefinitionPreloader> planDefinitionPreloaderInjector;

    private Provider<PlanDefinitionPreloader> planDefinitionPreloaderProvider;

    private MembersInjector<PreloadRunner> preloadRunnerInjector;

    /**
     * Combines the activity, body metric and plan definition preloaders and is handed to the login
     * interactor.
     */
    private Provider<PreloadRunner> preloadRunnerProvider;

    private Provider<SyncStarter> syncStarterProvider;

    private MembersInjector<CredentialsLogin> credentialsLoginInjector;

    private Provider<CredentialsLogin> credentialsLoginProvider;

    private MembersInjector<AccessLoginInteractor> accessLoginInteractorInjector;

    private Provider<AccessLoginInteractor> accessLoginInteractorProvider;

    /**
     * The field name says view, but it yields AccessTransition objects produced from the
     * AccessModule. It is not scoped here.
     */
    private Provider<AccessTransition> accessViewProvider;

    private Provider<SyncEventBus> syncEventBusProvider;

    private Provider<EventLogger> eventLoggerProvider;

    /**
     * Yields ProfilePreferences built from the account type, not user profile mappers.
     */
    private Provider<ProfilePreferences> userProfileProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private MembersInjector<AccessPresenter> accessPresenterInjector;

    private Provider<AccessPresenter> accessPresenterProvider;

    /**
     * The last object built in initialize. It is the only injector inject() uses, so it is the
     * entry point into the whole graph.
     */
    private MembersInjector<AccessActivity> accessActivityInjector;

    private MembersInjector<FacebookLogin> facebookLoginInjector;

    private Provider<FacebookLogin> facebookLoginProvider;

    /**
     * Created in the constructor rather than supplied through the Builder. initialize() stores the
     * Facebook login manager injector and provider in its fields.
     */
    private final FacebookModule facebookModule;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected a missing
     * module or application component.
     */
    private AccessComponentImpl(Builder builder) {
        assert builder != null;
        // This must run before initialize(), which writes into facebookModule's fields; with the
        // two lines swapped, that first write would throw a NullPointerException.
        this.facebookModule = new FacebookModule();
        initialize(builder);
    }

    /**
     * Returns an empty Builder. Both accessModule() and appComponent() must be called before
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters throughout. Each create call receives the current value of the fields passed
     * to it, so a field used before its own assignment line would be passed as null. For example,
     * bodyMetricMapperProvider must exist before bodyMetricServiceInjector and
     * userRepositoryImplInjector are created.
     */
    private void initialize(final Builder builder) {
        // ScopedProvider calls the wrapped factory on the first get() and returns that cached
        // instance on later calls, so the activity is shared within this component.
        this.activityProvider = ScopedProvider.create(ActivityFactory.create(builder.accessActivityModule));

        this.callbackManagerProvider = ScopedProvider.create(CallbackManagerFactory.create(builder.accessActivityModule));

        // The login manager injector takes the scoped activity and callback manager, so those two
        // lines must come first.
        this.facebookModule.facebookLoginManagerInjector = FacebookLoginManagerMembersInjector.create(this.activityProvider, this.callbackManagerProvider);

        this.facebookModule.facebookLoginManagerProvider = FacebookLoginManagerFactory.create(this.facebookModule.facebookLoginManagerInjector);

        // The value is fetched from the application component on every get() call, not once. A null
        // result fails here, at request time, rather than when the component is built. The other
        // anonymous providers below follow the same pattern.
        this.resourceProvider = new Factory<ResourceProvider>() {
            // This field initializer runs when the Factory object is created inside initialize().
            // It captures the ApplicationComponent the Builder held at that moment, and later
            // changes to the Builder do not reach this provider.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ResourceProvider get() {
                ResourceProvider resourceProvider = applicationComponent.getResourceProvider();
                if (resourceProvider == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return resourceProvider;
            }
        };

        // No supertype members are filled (noOp). The resource provider and the shared
        // ErrorHandlerFactory instance are the only dependencies of ApiRequest.
        this.apiRequestInjector = ApiRequestMembersInjector.create(MembersInjectors.noOp(), this.resourceProvider, ErrorHandlerFactory.getInstance());

        this.apiRequestProvider = ApiRequestFactory.create(this.apiRequestInjector);

        // Depends on apiRequestProvider, so each ApiExecutor subtype filled through this injector
        // gets an ApiRequest with resources and error handling.
        this.apiExecutorInjector = ApiExecutorMembersInjector.create(this.apiRequestProvider);

        this.userResponseProvider = UserResponseFactory.create(MembersInjectors.noOp());

        this.userProfileMapperProvider = UserProfileProvider.provide(MembersInjectors.noOp());

        // The body metric definition mapper comes from
        // BodyMetricDefinitionMapperFactory.getInstance(), the same call the body metric
        // definition preloader injector uses.
        this.bodyMetricDefinitionStoreInjector = BodyMetricDefinitionStoreInjector.create(MembersInjectors.noOp(), BodyMetricDefinitionMapperFactory.getInstance());

        this.bodyMetricDefinitionStoreProvider = BodyMetricDefinitionStoreProvider.create(this.bodyMetricDefinitionStoreInjector);

        // The display unit and measurement system providers are declared here, just before the
        // converter injector that needs them.
        this.displayUnitProvider = new Factory<DisplayUnit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public DisplayUnit get() {
                DisplayUnit displayUnit = applicationComponent.getDisplayUnit();
                if (displayUnit == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return displayUnit;
            }
        };

        this.measurementSystemProvider = new Factory<MeasurementSystem>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public MeasurementSystem get() {
                MeasurementSystem measurementSystem = applicationComponent.getMeasurementSystem();
                if (measurementSystem == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return measurementSystem;
            }
        };

        // The converter gets the display unit, the measurement system, fresh weight, length and
        // distance converter factories, and the definition store, in that order.
        this.bodyMetricUnitConverterInjector = ModelMembersInjector.create(this.displayUnitProvider, this.measurementSystemProvider, WeightConverterFactory.create(), LengthConverterFactory.create(), DistanceConverterFactory.create(), this.bodyMetricDefinitionStoreProvider);

        this.bodyMetricUnitConverterProvider = BodyMetricUnitConverter_Factory.create(this.bodyMetricUnitConverterInjector);

        // The mapper depends on both the definition store and the unit converter, so both
        // providers above must be in place.
        this.bodyMetricMapperInjector = BodyMetricMapper_MembersInjector.create(MembersInjectors.noOp(), this.bodyMetricDefinitionStoreProvider, this.bodyMetricUnitConverterProvider);

        this.bodyMetricMapperProvider = BodyMetricMapper_Factory.create(this.bodyMetricMapperInjector);

        // Parser with no injected members (noOp), later combined with the mapper in the response
        // transformer.
        this.bodyMetricApiResponseParserProvider = BodyMetricApiResponseParserProviderFactory.create(MembersInjectors.noOp());

        this.bodyMetricResponseTransformerInjector = BodyMetricResponseTransformerMembersInjector.create(this.bodyMetricApiResponseParserProvider, this.bodyMetricMapperProvider);

        this.bodyMetricResponseTransformerProvider = BodyMetricResponseTransformerProviderFactory.create(this.bodyMetricResponseTransformerInjector);

        // The first argument is apiExecutorInjector, not noOp, which makes ApiExecutor's members
        // part of BodyMetricService's injection.
        this.bodyMetricServiceInjector = BodyMetricServiceMembersInjector.create(this.apiExecutorInjector, this.bodyMetricMapperProvider, this.bodyMetricResponseTransformerProvider);

        this.bodyMetricServiceProvider = BodyMetricServiceProviderFactory.create(this.bodyMetricServiceInjector);

        this.stringWrapperProvider = new Factory<StringWrapper>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public StringWrapper get() {
                StringWrapper stringWrapper = applicationComponent.getStringWrapper();
                if (stringWrapper == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return stringWrapper;
            }
        };

        // Six dependencies: the ApiExecutor base injector, the user response mapper, the profile
        // mapper, the body metric mapper, the body metric service and the string wrapper.
        this.userRepositoryImplInjector = UserRepositoryImpl_MembersInjector.create(this.apiExecutorInjector, this.userResponseProvider, this.userProfileMapperProvider, this.bodyMetricMapperProvider, this.bodyMetricServiceProvider, this.stringWrapperProvider);

        this.userRepositoryImplProvider = UserRepositoryFactory.create(this.userRepositoryImplInjector);

        this.appApiProvider = new Factory<AppApi>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public AppApi get() {
                AppApi appApi = applicationComponent.getAppApi();
                if (appApi == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return appApi;
            }
        };

        // Reads facebookLoginManagerProvider from facebookModule, which is why the Facebook
        // manager lines near the top of initialize must run before this one.
        this.facebookLoginInjector = FacebookLoginMembersInjector.create(this.facebookModule.facebookLoginManagerProvider, this.userRepositoryImplProvider, this.appApiProvider);

        this.facebookLoginProvider = FacebookLoginFactory.create(this.facebookLoginInjector);

        // Credentials login needs only the AppApi and the user repository, with no Facebook
        // objects.
        this.credentialsLoginInjector = CredentialsLoginMembersInjector.create(this.appApiProvider, this.userRepositoryImplProvider);

        this.credentialsLoginProvider = CredentialsLoginFactory.create(this.credentialsLoginInjector);

        this.activityDefinitionDataStoreProvider = ActivityDefinitionDataStoreFactory.create(MembersInjectors.noOp());

        this.activityDefinitionMapperProvider = ActivityDefinitionMapperProvider.create(MembersInjectors.noOp());

        // The activity definition preloader gets a data store and a mapper, each created without
        // injected members.
        this.activityDefinitionPreloaderInjector = ActivityDefinitionPreloaderMembersInjector.create(MembersInjectors.noOp(), this.activityDefinitionDataStoreProvider, this.activityDefinitionMapperProvider);

        this.contextProvider = new Factory<Context>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Context get() {
                Context context = applicationComponent.getContext();
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return context;
            }
        };

        // Unlike most factories here, the three preloader factories take the context provider
        // alongside their injector.
        this.activityDefinitionPreloaderProvider = ActivityDefinitionPreloaderFactory.create(this.activityDefinitionPreloaderInjector, this.contextProvider);

        // The body metric definition preloader reuses bodyMetricDefinitionStoreProvider, so it
        // writes through the same store type the mapper reads.
        this.bodyMetricDefinitionPreloaderInjector = BodyMetricDefinitionPreloaderMembersInjector.create(MembersInjectors.noOp(), this.bodyMetricDefinitionStoreProvider, BodyMetricDefinitionMapperFactory.getInstance());

        this.bodyMetricDefinitionPreloaderProvider = BodyMetricDefinitionPreloaderFactory.create(this.bodyMetricDefinitionPreloaderInjector, this.contextProvider);

        this.databaseProvider = new Factory<SQLiteDatabase>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public SQLiteDatabase get() {
                SQLiteDatabase database = applicationComponent.getDatabase();
                if (database == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return database;
            }
        };

        this.speedUnitProvider = new Factory<SpeedUnit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public SpeedUnit get() {
                SpeedUnit speedUnit = applicationComponent.getSpeedUnit();
                if (speedUnit == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return speedUnit;
            }
        };

        this.distanceUnitProvider = new Factory<DistanceUnit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public DistanceUnit get() {
                DistanceUnit distanceUnit = applicationComponent.getDistanceUnit();
                if (distanceUnit == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return distanceUnit;
            }
        };

        this.weightUnitProvider = new Factory<WeightUnit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public WeightUnit get() {
                WeightUnit weightUnit = applicationComponent.getWeightUnit();
                if (weightUnit == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return weightUnit;
            }
        };

        // The activity mapper reads speed, distance and weight units from the ApplicationComponent
        // through the three providers declared just above.
        this.activityMapperInjector = ActivityMapperMembersInjector.create(MembersInjectors.noOp(), this.speedUnitProvider, this.distanceUnitProvider, this.weightUnitProvider);

        this.activityMapperProvider = ActivityMapperFactory.create(this.activityMapperInjector);

        // The plan definition writer combines the database with the activity mapper; the plan
        // definition mapper below uses the same activity mapper provider.
        this.planDefinitionDbWriterInjector = PlanDefinitionDbWriterMembersInjector.create(MembersInjectors.noOp(), this.databaseProvider, this.activityMapperProvider);

        this.planDefinitionDbWriterProvider = PlanDefinitionDbWriterFactory.create(this.planDefinitionDbWriterInjector);

        // Here the activity mapper provider is the only dependency; unlike neighbouring injectors
        // there is no noOp supertype argument.
        this.planDefinitionMapperInjector = PlanDefinitionMapperMembersInjector.create(this.activityMapperProvider);

        this.planDefinitionMapperProvider = PlanDefinitionMapperProvider.create(this.planDefinitionMapperInjector);

        this.planDefinitionPreloaderInjector = PlanDefinitionPreloaderMembersInjector.create(MembersInjectors.noOp(), this.planDefinitionDbWriterProvider, this.planDefinitionMapperProvider);

        this.planDefinitionPreloaderProvider = PlanDefinitionPreloaderFactory.create(this.planDefinitionPreloaderInjector, this.contextProvider);

        // All three preloader providers must exist at this point, which is why the plan definition
        // chain is built before this line.
        this.preloadRunnerInjector = PreloadRunnerMembersInjector.create(this.activityDefinitionPreloaderProvider, this.bodyMetricDefinitionPreloaderProvider, this.planDefinitionPreloaderProvider);

        this.preloadRunnerProvider = PreloadRunnerFactory.create(this.preloadRunnerInjector);

        // Built only from the context provider, with no injector.
        this.syncStarterProvider = SyncStarterFactory.create(this.contextProvider);

        // Brings together both login paths, the preload runner, the sync starter and a new
        // AccessMessageFactory, so nearly everything above ends up here.
        this.accessLoginInteractorInjector = AccessLoginInteractorMembersInjector.create(this.facebookLoginProvider, this.credentialsLoginProvider, this.preloadRunnerProvider, this.syncStarterProvider, AccessMessageFactory.create());

        this.accessLoginInteractorProvider = AccessLoginInteractorFactory.create(this.accessLoginInteractorInjector);

        // Comes straight from the AccessModule and is not wrapped in ScopedProvider, unlike the
        // activity and callback manager.
        this.accessViewProvider = AccessViewFactory.create(builder.accessActivityModule);

        this.accentColorProvider = new Factory<AccentColor>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public AccentColor get() {
                AccentColor accentColor = applicationComponent.getAccentColor();
                if (accentColor == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return accentColor;
            }
        };

        // A sync event bus with no injected members, handed to the presenter.
        this.syncEventBusProvider = SyncEventBusProvider.create(MembersInjectors.noOp());

        this.eventLoggerProvider = EventLoggerFactory.create(this.contextProvider);

        this.accountTypeProvider = new Factory<AccountType>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public AccountType get() {
                AccountType accountType = applicationComponent.getAccountType();
                if (accountType == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return accountType;
            }
        };

        // ProfilePreferences depend only on the account type read from the ApplicationComponent.
        this.userProfileProvider = ProfilePreferencesFactory.create(this.accountTypeProvider);

        this.accountRepositoryProvider = new Factory<AccountRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public AccountRepository get() {
                AccountRepository accountRepository = applicationComponent.getAccountRepository();
                if (accountRepository == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return accountRepository;
            }
        };

        // The presenter takes eight providers: the interactor, the transition, accent colour,
        // resources, sync bus, event logger, profile preferences and account repository.
        this.accessPresenterInjector = AccessPresenterMembersInjector.create(this.accessLoginInteractorProvider, this.accessViewProvider, this.accentColorProvider, this.resourceProvider, this.syncEventBusProvider, this.eventLoggerProvider, this.userProfileProvider, this.accountRepositoryProvider);

        this.accessPresenterProvider = AccessPresenterFactory.create(this.accessPresenterInjector);

        // Passes the scoped callbackManagerProvider, so the activity and the Facebook login
        // manager receive the same CallbackManager.
        this.accessActivityInjector = AccessActivityMembersInjector.create(MembersInjectors.noOp(), this.accessPresenterProvider, this.callbackManagerProvider);
    }

    @Override
    public void inject(AccessActivity activity) {
        accessActivityInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once, and build() rejects a
     * value that was never set.
     */
    public static final class Builder {
        private AccessModule accessActivityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Both checks run before construction, so a missing input fails here with
         * IllegalStateException instead of deep inside initialize().
         */
        public AccessComponent build() {
            if (accessActivityModule == null) {
                throw new IllegalStateException("accessActivityModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new AccessComponentImpl(this);
        }

        /**
         * Returns the same Builder for chaining. Calling it twice keeps only the last module.
         */
        public Builder accessModule(AccessModule accessActivityModule) {
            if (accessActivityModule == null) {
                throw new NullPointerException("accessActivityModule");
            }
            this.accessActivityModule = accessActivityModule;
            return this;
        }

        /**
         * Same pattern as accessModule(): null fails immediately with the field name, and a second
         * call replaces the first value.
         */
        public Builder appComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
