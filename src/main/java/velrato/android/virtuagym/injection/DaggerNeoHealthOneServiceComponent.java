package velrato.android.virtuagym.injection;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.UserProfile2;
import velrato.android.common.structure.domain.UserProfileFactory;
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
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.connection.NeoHealthConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.connection.NeoHealthConnectionFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.connection.NeoHealthConnectionMembersInjector;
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
 * Implements ServiceInjector by building the whole provider graph for NeoHealthOneService once, in
 * the constructor. Values the service needs come either from the ApplicationComponent given to the
 * Builder or from factories wired together in initialize.
 */
public final class DaggerNeoHealthOneServiceComponent implements ServiceInjector{
  private c.a.a_2<ResourceProvider> presentationComponentProvider;
  private b.a_2<NeoHealthConnection> neoHealthConnectionMembersInjector;
  private c.a.a_2<NeoHealthConnection> neoHealthConnectionProvider;
  private c.a.a_2<DistanceUnit> distanceUnitProvider;
  private c.a.a_2<SpeedUnit> speedUnitProvider;
  private c.a.a_2<WeightUnit> weightUnitProvider;
  private b.a_2<ActivityMapper> userDataMembersInjector;
  private c.a.a_2<ActivityMapper> userDataProvider;
  private b.a_2<ActivityInstanceQuery> dataStoreMembersInjector;
  private c.a.a_2<ActivityInstanceQuery> dataStoreProvider;
  private c.a.a_2<ActivityDefinitionMapper> activityDefinitionMapperProvider;
  private b.a_2<ActivityDefinitionQuery> activityDefinitionDataStoreMembersInjector;
  private c.a.a_2<ActivityDefinitionQuery> activityDefinitionDataStoreProvider;
  private b.a_2<WorkoutEstimator> workoutEstimatorMembersInjector;
  private c.a.a_2<WorkoutEstimator> workoutEstimatorProvider;
  private b.a_2<ActivityInstanceStore> workoutDataStoreMembersInjector;
  private c.a.a_2<ActivityInstanceStore> workoutDataStoreProvider;
  private b.a_2<NeoHealthOneService> neoHealthOneServiceMembersInjector;
  private c.a.a_2<Context> contextProvider;
  private c.a.a_2<BluetoothAdapter> bluetoothAdapterProvider;
  private b.a_2<BluetoothHelper> bluetoothHelperMembersInjector;
  private c.a.a_2<BluetoothHelper> connectionManagerProvider;
  private c.a.a_2<com.c.a.b_2> applicationComponentProvider;
  private b.a_2<BodyMetricDefinitionStore> bodyMetricDefinitionStoreMembersInjector;
  private c.a.a_2<BodyMetricDefinitionStore> bodyMetricDefinitionStoreProvider;
  private c.a.a_2<DisplayUnit> displayUnitProvider;
  private c.a.a_2<MeasurementSystem> measurementSystemProvider;
  private b.a_2<BodyMetricUnitConverter> modelMembersInjector;
  private c.a.a_2<BodyMetricUnitConverter> modelProvider;
  private b.a_2<BodyMetricFactory> userDataManagerMembersInjector;
  private c.a.a_2<BodyMetricFactory> userDataManagerProvider;
  private b.a_2<HealthMetricsMapper> neoHealthOneManagerMembersInjector;
  private c.a.a_2<HealthMetricsMapper> neoHealthOneManagerProvider;
  private c.a.a_2<SQLiteDatabase> setSQLiteDatabaseProvider;
  private b.a_2<BodyMetricMapper> bodyMetricMapperMembersInjector;
  private c.a.a_2<BodyMetricMapper> provideBodyMetricMapperProvider;
  private b.a_2<BodyMetricRepository> bodyMetricRepositoryMembersInjector;
  private c.a.a_2<BodyMetricRepository> bodyMetricRepositoryProvider;
  private c.a.a_2<ClubFeatures> clubFeaturesProvider;
  private c.a.a_2<PackageManager> packageManagerProvider;
  private c.a.a_2<AccountType> appSettingsProvider;
  private c.a.a_2<UserProfile2> userProfile2Provider;
  /**
   * This instance is created with the component and has its fields filled in initialize. Providers
   * stored on it are read back from the same instance when the service injector is built.
   */
  private final ServiceProviders serviceModuleProviders = new ServiceProviders();
  
  @Override
  public void injectNeoHealthOneService(NeoHealthOneService neoHealthOneService) {
    // neoHealthOneServiceMembersInjector is always assigned, because the constructor always runs
    // initialize before the instance is returned.
    neoHealthOneServiceMembersInjector.a(neoHealthOneService);
  }

  
  /**
   * build() is the only caller and always passes itself, so builder is never null here. The assert
   * is evaluated only when assertions are enabled.
   */
  private DaggerNeoHealthOneServiceComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters throughout this method. Each create(...) call receives the current value of the
   * provider fields passed to it. A provider that is assigned only further down would be passed as
   * null, so every provider must be assigned above its first use.
   */
  private void initialize(final Builder builder) {  
    // Each anonymous provider copies builder.applicationComponent into its own final field when it
    // is created. Calling setApplicationComponent on the Builder after build() therefore has no
    // effect on this component.
    this.contextProvider = new b.a.a_2<Context>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context a() {
        Context context = applicationComponent.context();
        // The null check runs on every a() call, not at build time. A null from
        // ApplicationComponent only surfaces as this NullPointerException when the value is first
        // requested.
        if (context == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return context;
      }
    };
    this.bluetoothAdapterProvider = new b.a.a_2<BluetoothAdapter>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BluetoothAdapter a() {
        BluetoothAdapter adapter = applicationComponent.bluetoothAdapter();
        if (adapter == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return adapter;
      }
    };
    // bluetoothAdapterProvider must already be assigned here. A later assignment would leave the
    // injector holding null.
    this.bluetoothHelperMembersInjector = BluetoothHelperMembersInjector.create(bluetoothAdapterProvider);
    this.connectionManagerProvider = BluetoothHelperFactory.create(bluetoothHelperMembersInjector);
    // Despite its name, this field supplies what applicationComponent.eventBus() returns. The same
    // provider is given to the GATT connection, the packet response handler and the service
    // itself.
    this.applicationComponentProvider = new b.a.a_2<com.c.a.b_2>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public com.c.a.b_2 a() {
        com.c.a.b_2 eventBus = applicationComponent.eventBus();
        if (eventBus == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return eventBus;
      }
    };
    // The GATT connection depends on contextProvider, connectionManagerProvider and
    // applicationComponentProvider, so all three are assigned above this line.
    serviceModuleProviders.gattConnectionMembersInjector = GattConnectionInjector.create(contextProvider, connectionManagerProvider, applicationComponentProvider);
    // gattConnectionProvider is wrapped in b.a.c_2.a, unlike most providers here. This single
    // wrapped object is handed to the packet response handler, the GATT callback, the packet
    // sender and the service.
    serviceModuleProviders.gattConnectionProvider = b.a.c_2.a(GattConnectionFactory.create(serviceModuleProviders.gattConnectionMembersInjector));
    // The one packetQueueProvider object is passed both to the response handler and to the packet
    // sender.
    serviceModuleProviders.packetQueueProvider = b.a.c_2.a(PacketQueueProvider.create(b.a.b_2.a()));
    // This must follow the assignments of packetQueueProvider and gattConnectionProvider, which it
    // receives.
    serviceModuleProviders.packetResponseHandlerMembersInjector = PacketResponseHandlerInjector.create(serviceModuleProviders.packetQueueProvider, serviceModuleProviders.gattConnectionProvider, applicationComponentProvider);
    serviceModuleProviders.packetResponseHandlerProvider = PacketResponseHandlerProvider.create(serviceModuleProviders.packetResponseHandlerMembersInjector);
    // This reads packetResponseHandlerProvider, so it has to stay after that provider is assigned.
    serviceModuleProviders.neoHealthGattCallbackMembersInjector = NeoHealthGattCallbackInjector.create(b.a.b_2.a(),
        serviceModuleProviders.gattConnectionProvider, serviceModuleProviders.packetResponseHandlerProvider);
    serviceModuleProviders.neoHealthGattCallbackProvider = NeoHealthGattCallbackFactory.create(serviceModuleProviders.neoHealthGattCallbackMembersInjector);
    // The sender shares gattConnectionProvider and packetQueueProvider with the response handler.
    serviceModuleProviders.packetSenderMembersInjector = PacketSenderInjector.create(serviceModuleProviders.gattConnectionProvider, serviceModuleProviders.packetQueueProvider);
    serviceModuleProviders.packetSenderProvider = PacketSenderProvider.create(serviceModuleProviders.packetSenderMembersInjector);
    // bodyMetricDefinitionStoreProvider, built from this injector, feeds three consumers below:
    // the unit converter injector, the HealthMetricsMapper injector and the BodyMetricMapper
    // injector.
    this.bodyMetricDefinitionStoreMembersInjector = BodyMetricDefinitionStoreInjector.create(b.a.b_2.a(),
        BodyMetricDefinitionMapperFactory.create());
    this.bodyMetricDefinitionStoreProvider = BodyMetricDefinitionStoreProvider.create(bodyMetricDefinitionStoreMembersInjector);
    this.displayUnitProvider = new b.a.a_2<DisplayUnit>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DisplayUnit a() {
        DisplayUnit displayUnit = applicationComponent.displayUnit();
        if (displayUnit == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return displayUnit;
      }
    };
    this.measurementSystemProvider = new b.a.a_2<MeasurementSystem>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MeasurementSystem a() {
        MeasurementSystem measurementSystem = applicationComponent.measurementSystem();
        if (measurementSystem == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return measurementSystem;
      }
    };
    // displayUnitProvider, measurementSystemProvider and bodyMetricDefinitionStoreProvider must
    // all be assigned before this call.
    this.modelMembersInjector = ModelMembersInjector.create(displayUnitProvider, measurementSystemProvider,
        WeightConverterFactory.create(), LengthConverterFactory.create(),
        DistanceConverterFactory.create(), bodyMetricDefinitionStoreProvider);
    this.modelProvider = BodyMetricUnitConverter_Factory.create(modelMembersInjector);
    this.userDataManagerMembersInjector = BodyMetricFactory_MembersInjector.create(modelProvider);
    this.userDataManagerProvider = BodyMetricFactory_Factory.create(userDataManagerMembersInjector);
    // HealthMetricsMapper gets the definition store and the BodyMetricFactory provider. The
    // factory in turn depends on modelProvider, which supplies BodyMetricUnitConverter.
    this.neoHealthOneManagerMembersInjector = HealthMetricsMapperInjector.create(bodyMetricDefinitionStoreProvider, userDataManagerProvider);
    this.neoHealthOneManagerProvider = HealthMetricsMapperFactory.create(neoHealthOneManagerMembersInjector);
    this.setSQLiteDatabaseProvider = new b.a.a_2<SQLiteDatabase>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SQLiteDatabase a() {
        SQLiteDatabase database = applicationComponent.database();
        if (database == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return database;
      }
    };
    // modelProvider is shared here with BodyMetricFactory, so both receive the same provider
    // object.
    this.bodyMetricMapperMembersInjector = BodyMetricMapper_MembersInjector.create(b.a.b_2.a(), bodyMetricDefinitionStoreProvider, modelProvider);
    this.provideBodyMetricMapperProvider = BodyMetricMapper_Factory.create(bodyMetricMapperMembersInjector);
    // The repository reads from setSQLiteDatabaseProvider. That provider is assigned just above,
    // and it throws if applicationComponent.database() returns null.
    this.bodyMetricRepositoryMembersInjector = BodyMetricRepositoryMembersInjector.create(b.a.b_2.a(), setSQLiteDatabaseProvider, provideBodyMetricMapperProvider);
    this.bodyMetricRepositoryProvider = BodyMetricRepositoryProvider.create(bodyMetricRepositoryMembersInjector);
    // clubFeaturesProvider reuses contextProvider, which was assigned at the start of initialize.
    this.clubFeaturesProvider = ClubFeaturesFactory.create(contextProvider);
    this.packageManagerProvider = new b.a.a_2<PackageManager>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public PackageManager a() {
        PackageManager manager = applicationComponent.packageManager();
        if (manager == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return manager;
      }
    };
    this.appSettingsProvider = new b.a.a_2<AccountType>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AccountType a() {
        AccountType accountType = applicationComponent.accountType();
        if (accountType == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return accountType;
      }
    };
    // userProfile2Provider is built from appSettingsProvider, so that provider must be assigned
    // first. The user profile provider is later used by the connection injector, the workout
    // estimator and the service.
    this.userProfile2Provider = UserProfileFactory.create(appSettingsProvider);
    // The presentationComponentProvider field supplies applicationComponent.resourceProvider().
    this.presentationComponentProvider = new b.a.a_2<ResourceProvider>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ResourceProvider a() {
        ResourceProvider resourceProvider = applicationComponent.resourceProvider();
        if (resourceProvider == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return resourceProvider;
      }
    };
    // All four providers passed here are assigned above this call; moving any of them below it
    // would pass null.
    this.neoHealthConnectionMembersInjector = NeoHealthConnectionMembersInjector.create(b.a.b_2.a(), clubFeaturesProvider,
        packageManagerProvider, userProfile2Provider, presentationComponentProvider);
    this.neoHealthConnectionProvider = NeoHealthConnectionFactory.create(neoHealthConnectionMembersInjector);
    // distanceUnitProvider is assigned here, ahead of its uses by ActivityMapper and the service
    // further down.
    this.distanceUnitProvider = new b.a.a_2<DistanceUnit>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DistanceUnit a() {
        DistanceUnit distanceUnit = applicationComponent.distanceUnit();
        if (distanceUnit == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return distanceUnit;
      }
    };
    this.speedUnitProvider = new b.a.a_2<SpeedUnit>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SpeedUnit a() {
        SpeedUnit speedUnit = applicationComponent.speedUnit();
        if (speedUnit == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return speedUnit;
      }
    };
    this.weightUnitProvider = new b.a.a_2<WeightUnit>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public WeightUnit a() {
        WeightUnit weightUnit = applicationComponent.weightUnit();
        if (weightUnit == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return weightUnit;
      }
    };
    // userDataProvider supplies ActivityMapper. The same provider feeds both ActivityInstanceQuery
    // and ActivityInstanceStore.
    this.userDataMembersInjector = ActivityMapperMembersInjector.create(b.a.b_2.a(), speedUnitProvider, distanceUnitProvider, weightUnitProvider);
    this.userDataProvider = ActivityMapperFactory.create(userDataMembersInjector);
    this.dataStoreMembersInjector = ActivityInstanceQueryMembersInjector.create(b.a.b_2.a(), userDataProvider);
    this.dataStoreProvider = ActivityInstanceQueryFactory.create(dataStoreMembersInjector);
    this.activityDefinitionMapperProvider = ActivityDefinitionMapperProvider.create(b.a.b_2.a());
    this.activityDefinitionDataStoreMembersInjector = ActivityDefinitionQueryMembersInjector.create(b.a.b_2.a(), activityDefinitionMapperProvider);
    this.activityDefinitionDataStoreProvider = ActivityDefinitionQueryFactory.create(activityDefinitionDataStoreMembersInjector);
    // The estimator combines the activity instance query, the activity definition query and the
    // user profile.
    this.workoutEstimatorMembersInjector = WorkoutEstimatorMembersInjector.create(dataStoreProvider, activityDefinitionDataStoreProvider, userProfile2Provider);
    this.workoutEstimatorProvider = WorkoutEstimatorProvider.create(workoutEstimatorMembersInjector);
    // The ActivityInstanceStore injector needs workoutEstimatorProvider, so it must come after the
    // estimator is built.
    this.workoutDataStoreMembersInjector = ActivityInstanceStoreMembersInjector.create(b.a.b_2.a(), userDataProvider, activityDefinitionDataStoreProvider, workoutEstimatorProvider);
    this.workoutDataStoreProvider = ActivityInstanceStoreFactory.create(workoutDataStoreMembersInjector);
    // This is the last assignment, because it takes thirteen providers built above. The argument
    // order has to match the parameter order of NeoHealthOneServiceMembersInjector.create.
    this.neoHealthOneServiceMembersInjector = NeoHealthOneServiceMembersInjector.create(b.a.b_2.a(), serviceModuleProviders.gattConnectionProvider,
        serviceModuleProviders.neoHealthGattCallbackProvider, serviceModuleProviders.packetSenderProvider, neoHealthOneManagerProvider,
        bodyMetricRepositoryProvider, applicationComponentProvider, neoHealthConnectionProvider, userProfile2Provider,
        distanceUnitProvider, dataStoreProvider, activityDefinitionDataStoreProvider, workoutDataStoreProvider);
  }
  
  /**
   * The Builder collects the two inputs; both are required before build() succeeds. Setters return
   * the Builder for chaining, and calling one twice keeps the last value.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;
    /**
     * build() requires this value to be set, although initialize reads only applicationComponent.
     */
    private ContextModule neoHealthOneServiceModule;
  
    private Builder() {  
    }
    
    /**
     * This checks the module first and then the application component. Either one missing throws
     * IllegalStateException naming that field.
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
     * A null argument is rejected immediately with a NullPointerException named after the
     * parameter, rather than at build().
     */
    public Builder setNeoHealthOneServiceModule(ContextModule neoHealthOneServiceModule) {  
      if (neoHealthOneServiceModule == null) {
        throw new NullPointerException("neoHealthOneServiceModule");
      }
      this.neoHealthOneServiceModule = neoHealthOneServiceModule;
      return this;
    }

    /**
     * A null argument fails here at once. The component captures the value held at build() time,
     * so setting it again afterwards does not change an already built component.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
