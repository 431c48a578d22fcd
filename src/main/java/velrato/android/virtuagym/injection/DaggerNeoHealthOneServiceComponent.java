/*
 * Assembles every dependency the NeoHealth One service needs and injects them into a service
 * instance. The Builder collects an ApplicationComponent and a ContextModule, and build() refuses
 * to continue unless both are set. The constructor then runs initialize once, which assigns each
 * provider and injector field in dependency order so every factory receives providers that already
 * exist. Leaf values such as the context, Bluetooth adapter, event bus, units, database, package
 * manager, account type and resources are read from the ApplicationComponent inside each get()
 * call. injectNeoHealthOneService hands a service to the injector assembled last, which draws on
 * the GATT, packet, body-metric, activity and profile providers.
 */
package velrato.android.virtuagym.injection;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.ProfilePreferencesFactory;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.conversion.DistanceConverterFactory;
import velrato.android.common.structure.domain.conversion.LengthConverterFactory;
import velrato.android.common.structure.domain.conversion.WeightConverterFactory;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQueryFactory;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQueryMembersInjector;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStoreFactory;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStoreMembersInjector;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQueryFactory;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQueryMembersInjector;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepositoryMembersInjector;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepositoryProvider;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStoreInjector;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStoreProvider;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.activity.ActivityMapperFactory;
import velrato.android.common.structure.domain.model.activity.ActivityMapperMembersInjector;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapperProvider;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricFactory_Factory;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricFactory_MembersInjector;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper_Factory;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper_MembersInjector;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter_Factory;
import velrato.android.common.structure.domain.model.bodymetric.ModelMembersInjector;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapperFactory;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.model.club.ClubFeaturesFactory;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimatorMembersInjector;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimatorProvider;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;
import velrato.android.common.structure.injection.component.ApplicationComponent;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.di.module.ContextModule;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelperFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelperMembersInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.HealthMetricsMapper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.HealthMetricsMapperFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.HealthMetricsMapperInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection_Factory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection_MembersInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.GattConnectionFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.GattConnectionInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.NeoHealthGattCallbackFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.NeoHealthGattCallbackInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.NeoHealthOneService;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.NeoHealthOneServiceMembersInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.PacketQueueProvider;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.PacketResponseHandlerInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.PacketResponseHandlerProvider;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.PacketSenderInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.PacketSenderProvider;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.ServiceProviders;

/**
 * Instances come only from Builder.build(), because the constructor is private; the result is
 * typed as ServiceInjector, so callers see only injectNeoHealthOneService.
 */
public final class DaggerNeoHealthOneServiceComponent implements ServiceInjector{
  /**
   * Every provider and injector field declared from here on is assigned exactly once by
   * initialize, which the constructor runs, so none is left unset once build() returns.
   */
  private Provider<ResourceProvider> resourceProviderProvider;
  private MembersInjector<NeoHealthOneConnection> neoHealthConnectionMembersInjector;
  private Provider<NeoHealthOneConnection> neoHealthConnectionProvider;
  private Provider<DistanceUnit> distanceUnitProvider;
  private Provider<SpeedUnit> speedUnitProvider;
  private Provider<WeightUnit> weightUnitProvider;
  private MembersInjector<ActivityMapper> activityMapperMembersInjector;
  private Provider<ActivityMapper> activityMapperProvider;
  private MembersInjector<ActivityInstanceQuery> activityInstanceQueryMembersInjector;
  private Provider<ActivityInstanceQuery> activityInstanceQueryProvider;
  private Provider<ActivityDefinitionMapper> activityDefinitionMapperProvider;
  /**
   * These two fields hold the ActivityDefinitionQuery injector and provider, whatever the field
   * names say; the provider feeds the workout estimator, the ActivityInstanceStore and the
   * service.
   */
  private MembersInjector<ActivityDefinitionQuery> activityDefinitionDataStoreMembersInjector;
  private Provider<ActivityDefinitionQuery> activityDefinitionDataStoreProvider;
  private MembersInjector<WorkoutEstimator> workoutEstimatorMembersInjector;
  private Provider<WorkoutEstimator> workoutEstimatorProvider;
  /**
   * These two fields hold the ActivityInstanceStore injector and provider; the provider is passed
   * only to the service injector.
   */
  private MembersInjector<ActivityInstanceStore> workoutDataStoreMembersInjector;
  private Provider<ActivityInstanceStore> workoutDataStoreProvider;
  private MembersInjector<NeoHealthOneService> neoHealthOneServiceMembersInjector;
  private Provider<Context> contextProvider;
  /**
   * Its only consumer in this component is BluetoothHelperMembersInjector.
   */
  private Provider<BluetoothAdapter> bluetoothAdapterProvider;
  private MembersInjector<BluetoothHelper> bluetoothHelperMembersInjector;
  private Provider<BluetoothHelper> bluetoothHelperProvider;
  /**
   * Shared by the GATT connection injector, the packet response handler injector and the service
   * injector.
   */
  private Provider<Bus> busProvider;
  private MembersInjector<BodyMetricDefinitionStore> bodyMetricDefinitionStoreMembersInjector;
  private Provider<BodyMetricDefinitionStore> bodyMetricDefinitionStoreProvider;
  private Provider<DisplayUnit> displayUnitProvider;
  private Provider<MeasurementSystem> measurementSystemProvider;
  private MembersInjector<BodyMetricUnitConverter> bodyMetricUnitConverterMembersInjector;
  private Provider<BodyMetricUnitConverter> bodyMetricUnitConverterProvider;
  private MembersInjector<BodyMetricFactory> bodyMetricFactoryMembersInjector;
  private Provider<BodyMetricFactory> bodyMetricFactoryProvider;
  /**
   * These fields hold the HealthMetricsMapper injector and provider; the service injector receives
   * the provider.
   */
  private MembersInjector<HealthMetricsMapper> neoHealthOneManagerMembersInjector;
  private Provider<HealthMetricsMapper> neoHealthOneManagerProvider;
  /**
   * Read only by the BodyMetricRepository injector.
   */
  private Provider<SQLiteDatabase> setSQLiteDatabaseProvider;
  private MembersInjector<BodyMetricMapper> bodyMetricMapperMembersInjector;
  private Provider<BodyMetricMapper> provideBodyMetricMapperProvider;
  private MembersInjector<BodyMetricRepository> bodyMetricRepositoryMembersInjector;
  private Provider<BodyMetricRepository> bodyMetricRepositoryProvider;
  private Provider<ClubFeatures> clubFeaturesProvider;
  private Provider<PackageManager> packageManagerProvider;
  private Provider<AccountType> accountTypeProvider;
  private Provider<ProfilePreferences> profilePreferencesProvider;
  /**
   * Groups the GATT connection, packet queue, packet response handler, GATT callback and packet
   * sender providers and injectors. It is created by this field initializer, which runs before the
   * constructor body calls initialize, so initialize can write into its fields.
   */
  private final ServiceProviders serviceModuleProviders = new ServiceProviders();
  
  @Override
  public void injectNeoHealthOneService(NeoHealthOneService neoHealthOneService) {
    // The GATT connection and packet queue providers that reach this injector are wrapped in
    // ScopedProvider, so the instances they hand out are reused across repeated calls on the same
    // component.
    neoHealthOneServiceMembersInjector.injectMembers(neoHealthOneService);
  }

  
  /**
   * Only Builder.build() calls this constructor, and it has already rejected a missing
   * ApplicationComponent or ContextModule; the assert below adds a check only when the JVM runs
   * with assertions enabled.
   */
  private DaggerNeoHealthOneServiceComponent(Builder builder) {  
    assert builder != null;
    // initialize has to run here so that every field is set before the new component is returned
    // from build().
    initialize(builder);
  }
  
  /**
   * Returns a new, empty Builder on every call; builders share no state, so two builders can
   * produce two independent components.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each create call receives provider objects by value, so a provider field must be assigned
   * before it is passed on, or the factory would capture null. For example busProvider is assigned
   * before GattConnectionInjector.create, and accountTypeProvider before
   * ProfilePreferencesFactory.create. Reordering these lines is only safe while that rule still
   * holds.
   */
  private void initialize(final Builder builder) {  
    // Each anonymous Factory copies builder.applicationComponent into its own final field when the
    // factory object is created, so later changes to the Builder do not affect this component.
    this.contextProvider = new Factory<Context>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        Context context = applicationComponent.context();
        // The null check runs on every get() call, not at build time. A null from
        // ApplicationComponent only surfaces as this NullPointerException when the value is first
        // requested.
        if (context == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return context;
      }
    };
    // Like the other anonymous factories, this one asks the ApplicationComponent again on each
    // get() and throws NullPointerException if it returns null.
    this.bluetoothAdapterProvider = new Factory<BluetoothAdapter>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BluetoothAdapter get() {
        BluetoothAdapter adapter = applicationComponent.bluetoothAdapter();
        if (adapter == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return adapter;
      }
    };
    // The helper receives the adapter through its members injector, and the helper provider is
    // then handed to the GATT connection injector below.
    this.bluetoothHelperMembersInjector = BluetoothHelperMembersInjector.create(bluetoothAdapterProvider);
    this.bluetoothHelperProvider = BluetoothHelperFactory.create(bluetoothHelperMembersInjector);
    // This field supplies what applicationComponent.eventBus() returns. The same
    // provider is given to the GATT connection, the packet response handler and the service
    // itself.
    this.busProvider = new Factory<Bus>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Bus get() {
        Bus eventBus = applicationComponent.eventBus();
        if (eventBus == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return eventBus;
      }
    };
    // The GATT connection depends on contextProvider, bluetoothHelperProvider and
    // busProvider, so all three are assigned above this line.
    serviceModuleProviders.gattConnectionMembersInjector = GattConnectionInjector.create(contextProvider, bluetoothHelperProvider, busProvider);
    // gattConnectionProvider is wrapped in ScopedProvider.create, unlike most providers here. This single
    // wrapped object is handed to the packet response handler, the GATT callback, the packet
    // sender and the service.
    serviceModuleProviders.gattConnectionProvider = ScopedProvider.create(GattConnectionFactory.createFactory(serviceModuleProviders.gattConnectionMembersInjector));
    // Also scoped, and its members injector is MembersInjectors.noOp(), which injects nothing. The
    // response handler and the packet sender both receive this same scoped provider, so within one
    // component they share a single queue.
    serviceModuleProviders.packetQueueProvider = ScopedProvider.create(PacketQueueProvider.create(MembersInjectors.noOp()));
    // The response handler needs the queue, the scoped GATT connection and the bus, all assigned
    // above.
    serviceModuleProviders.packetResponseHandlerMembersInjector = PacketResponseHandlerInjector.create(serviceModuleProviders.packetQueueProvider, serviceModuleProviders.gattConnectionProvider, busProvider);
    serviceModuleProviders.packetResponseHandlerProvider = PacketResponseHandlerProvider.create(serviceModuleProviders.packetResponseHandlerMembersInjector);
    // Built after the response handler provider, because that provider is one of the callback's
    // inputs alongside the scoped connection.
    serviceModuleProviders.neoHealthGattCallbackMembersInjector = NeoHealthGattCallbackInjector.create(MembersInjectors.noOp(),
        serviceModuleProviders.gattConnectionProvider, serviceModuleProviders.packetResponseHandlerProvider);
    serviceModuleProviders.neoHealthGattCallbackProvider = NeoHealthGattCallbackFactory.createFactory(serviceModuleProviders.neoHealthGattCallbackMembersInjector);
    // The sender takes the same scoped connection and queue objects that the response handler was
    // given.
    serviceModuleProviders.packetSenderMembersInjector = PacketSenderInjector.create(serviceModuleProviders.gattConnectionProvider, serviceModuleProviders.packetQueueProvider);
    serviceModuleProviders.packetSenderProvider = PacketSenderProvider.create(serviceModuleProviders.packetSenderMembersInjector);
    // BodyMetricDefinitionMapperFactory.getInstance() is passed directly instead of through a
    // field. The resulting definition store provider feeds the unit converter, the
    // HealthMetricsMapper and the BodyMetricMapper.
    this.bodyMetricDefinitionStoreMembersInjector = BodyMetricDefinitionStoreInjector.create(MembersInjectors.noOp(),
        BodyMetricDefinitionMapperFactory.getInstance());
    this.bodyMetricDefinitionStoreProvider = BodyMetricDefinitionStoreProvider.create(bodyMetricDefinitionStoreMembersInjector);
    // The display unit and the measurement system providers are consumed only by the unit
    // converter injector below.
    this.displayUnitProvider = new Factory<DisplayUnit>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DisplayUnit get() {
        DisplayUnit displayUnit = applicationComponent.displayUnit();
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
        MeasurementSystem measurementSystem = applicationComponent.measurementSystem();
        if (measurementSystem == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return measurementSystem;
      }
    };
    // Combines the two unit providers, the weight, length and distance converter factories and the
    // definition store provider; the store provider must already be assigned, which is why it is
    // built before these unit providers.
    this.bodyMetricUnitConverterMembersInjector = ModelMembersInjector.create(displayUnitProvider, measurementSystemProvider,
        WeightConverterFactory.create(), LengthConverterFactory.create(),
        DistanceConverterFactory.create(), bodyMetricDefinitionStoreProvider);
    // The converter provider feeds two consumers: the BodyMetricFactory injector on the next line
    // and the BodyMetricMapper injector further down.
    this.bodyMetricUnitConverterProvider = BodyMetricUnitConverter_Factory.create(bodyMetricUnitConverterMembersInjector);
    this.bodyMetricFactoryMembersInjector = BodyMetricFactory_MembersInjector.create(bodyMetricUnitConverterProvider);
    this.bodyMetricFactoryProvider = BodyMetricFactory_Factory.create(bodyMetricFactoryMembersInjector);
    // HealthMetricsMapper gets the definition store and the BodyMetricFactory provider. The
    // factory in turn depends on bodyMetricUnitConverterProvider, which supplies BodyMetricUnitConverter.
    this.neoHealthOneManagerMembersInjector = HealthMetricsMapperInjector.create(bodyMetricDefinitionStoreProvider, bodyMetricFactoryProvider);
    this.neoHealthOneManagerProvider = HealthMetricsMapperFactory.create(neoHealthOneManagerMembersInjector);
    // Like the others, this factory queries ApplicationComponent on every get(), so a null
    // database surfaces only when a repository asks for it.
    this.setSQLiteDatabaseProvider = new Factory<SQLiteDatabase>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SQLiteDatabase get() {
        SQLiteDatabase database = applicationComponent.database();
        if (database == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return database;
      }
    };
    // bodyMetricUnitConverterProvider is shared here with BodyMetricFactory, so both receive the same provider
    // object.
    this.bodyMetricMapperMembersInjector = BodyMetricMapper_MembersInjector.create(MembersInjectors.noOp(), bodyMetricDefinitionStoreProvider, bodyMetricUnitConverterProvider);
    this.provideBodyMetricMapperProvider = BodyMetricMapper_Factory.create(bodyMetricMapperMembersInjector);
    // The repository needs the database provider and the BodyMetricMapper provider, both assigned
    // on the lines just above.
    this.bodyMetricRepositoryMembersInjector = BodyMetricRepositoryMembersInjector.create(MembersInjectors.noOp(), setSQLiteDatabaseProvider, provideBodyMetricMapperProvider);
    this.bodyMetricRepositoryProvider = BodyMetricRepositoryProvider.create(bodyMetricRepositoryMembersInjector);
    // ClubFeatures reuses contextProvider, the same provider object handed to the GATT connection
    // injector.
    this.clubFeaturesProvider = ClubFeaturesFactory.create(contextProvider);
    // Consumed only by the NeoHealthOneConnection injector.
    this.packageManagerProvider = new Factory<PackageManager>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public PackageManager get() {
        PackageManager manager = applicationComponent.packageManager();
        if (manager == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return manager;
      }
    };
    // Consumed only by ProfilePreferencesFactory on the line below.
    this.accountTypeProvider = new Factory<AccountType>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AccountType get() {
        AccountType accountType = applicationComponent.accountType();
        if (accountType == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return accountType;
      }
    };
    // profilePreferencesProvider is built from accountTypeProvider, so that provider must be assigned
    // first. The user profile provider is later used by the connection injector, the workout
    // estimator and the service.
    this.profilePreferencesProvider = ProfilePreferencesFactory.create(accountTypeProvider);
    // The resourceProviderProvider field supplies applicationComponent.resourceProvider().
    this.resourceProviderProvider = new Factory<ResourceProvider>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ResourceProvider get() {
        ResourceProvider resourceProvider = applicationComponent.resourceProvider();
        if (resourceProvider == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return resourceProvider;
      }
    };
    // Combines club features, package manager, profile preferences and resources. All four
    // providers are assigned above, which is why resourceProviderProvider is built just before
    // this line.
    this.neoHealthConnectionMembersInjector = NeoHealthOneConnection_MembersInjector.create(MembersInjectors.noOp(), clubFeaturesProvider,
        packageManagerProvider, profilePreferencesProvider, resourceProviderProvider);
    this.neoHealthConnectionProvider = NeoHealthOneConnection_Factory.create(neoHealthConnectionMembersInjector);
    // Used twice: by the activity mapper injector and directly by the service injector.
    this.distanceUnitProvider = new Factory<DistanceUnit>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DistanceUnit get() {
        DistanceUnit distanceUnit = applicationComponent.distanceUnit();
        if (distanceUnit == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return distanceUnit;
      }
    };
    // The speed and weight unit providers are consumed only by the activity mapper injector.
    this.speedUnitProvider = new Factory<SpeedUnit>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SpeedUnit get() {
        SpeedUnit speedUnit = applicationComponent.speedUnit();
        if (speedUnit == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return speedUnit;
      }
    };
    this.weightUnitProvider = new Factory<WeightUnit>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public WeightUnit get() {
        WeightUnit weightUnit = applicationComponent.weightUnit();
        if (weightUnit == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return weightUnit;
      }
    };
    // activityMapperProvider supplies ActivityMapper. The same provider feeds both ActivityInstanceQuery
    // and ActivityInstanceStore.
    this.activityMapperMembersInjector = ActivityMapperMembersInjector.create(MembersInjectors.noOp(), speedUnitProvider, distanceUnitProvider, weightUnitProvider);
    this.activityMapperProvider = ActivityMapperFactory.create(activityMapperMembersInjector);
    this.activityInstanceQueryMembersInjector = ActivityInstanceQueryMembersInjector.create(MembersInjectors.noOp(), activityMapperProvider);
    this.activityInstanceQueryProvider = ActivityInstanceQueryFactory.create(activityInstanceQueryMembersInjector);
    // The activity definition mapper gets only a no-op injector here. Its provider feeds
    // ActivityDefinitionQuery on the next line.
    this.activityDefinitionMapperProvider = ActivityDefinitionMapperProvider.create(MembersInjectors.noOp());
    this.activityDefinitionDataStoreMembersInjector = ActivityDefinitionQueryMembersInjector.create(MembersInjectors.noOp(), activityDefinitionMapperProvider);
    this.activityDefinitionDataStoreProvider = ActivityDefinitionQueryFactory.create(activityDefinitionDataStoreMembersInjector);
    // The estimator needs the instance query, the definition query and profile preferences, so all
    // three are built first. Its provider is then required by the ActivityInstanceStore injector
    // two lines below.
    this.workoutEstimatorMembersInjector = WorkoutEstimatorMembersInjector.create(activityInstanceQueryProvider, activityDefinitionDataStoreProvider, profilePreferencesProvider);
    this.workoutEstimatorProvider = WorkoutEstimatorProvider.create(workoutEstimatorMembersInjector);
    // The store receives activityMapperProvider a second time, along with the definition query and
    // the estimator providers.
    this.workoutDataStoreMembersInjector = ActivityInstanceStoreMembersInjector.create(MembersInjectors.noOp(), activityMapperProvider, activityDefinitionDataStoreProvider, workoutEstimatorProvider);
    this.workoutDataStoreProvider = ActivityInstanceStoreFactory.create(workoutDataStoreMembersInjector);
    // Assigned last because it consumes twelve providers from every group above: three from
    // serviceModuleProviders, then the HealthMetricsMapper, repository, bus, connection, profile
    // preferences, distance unit and the three activity query and store providers. The arguments
    // are positional, so their order must match what NeoHealthOneServiceMembersInjector.create
    // expects.
    this.neoHealthOneServiceMembersInjector = NeoHealthOneServiceMembersInjector.create(MembersInjectors.noOp(), serviceModuleProviders.gattConnectionProvider,
        serviceModuleProviders.neoHealthGattCallbackProvider, serviceModuleProviders.packetSenderProvider, neoHealthOneManagerProvider,
        bodyMetricRepositoryProvider, busProvider, neoHealthConnectionProvider, profilePreferencesProvider,
        distanceUnitProvider, activityInstanceQueryProvider, activityDefinitionDataStoreProvider, workoutDataStoreProvider);
  }
  
  /**
   * Setters reject a null argument at once, and build() rejects any value that was never set, so a
   * component cannot be created without both inputs.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private ContextModule neoHealthOneServiceModule;
  
    /**
     * Private, so a Builder can only be obtained through
     * DaggerNeoHealthOneServiceComponent.builder().
     */
    private Builder() {  
    }
    
    /**
     * The module is checked before applicationComponent, so when both are missing the message
     * names the module. Calling build twice yields two separate components, each with its own
     * scoped GATT connection and packet queue, because initialize creates new ScopedProvider
     * objects each time.
     */
    public ServiceInjector build() {  
      if (neoHealthOneServiceModule == null) {  
        throw new IllegalStateException("neoHealthOneServiceModule must be set");
      }
      if (applicationComponent == null) {  
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerNeoHealthOneServiceComponent(this);
    }
    
    /**
     * A null argument throws NullPointerException here, before build() is reached. A second call
     * replaces the earlier module, and the method returns this for chaining.
     */
    public Builder contextModule(ContextModule neoHealthOneServiceModule) {  
      if (neoHealthOneServiceModule == null) {
        throw new NullPointerException("neoHealthOneServiceModule");
      }
      this.neoHealthOneServiceModule = neoHealthOneServiceModule;
      return this;
    }

    /**
     * This setter throws NullPointerException for a null argument, whereas build() throws
     * IllegalStateException when the value was never set. A later call overwrites the earlier one.
     * The anonymous factories copy whatever value is stored when build() runs initialize.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
