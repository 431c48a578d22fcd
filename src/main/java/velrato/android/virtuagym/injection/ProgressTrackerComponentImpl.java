/*
 * Builds and holds the object graph for the progress tracker screens using Dagger's Provider and
 * MembersInjector types. The Builder collects a ContextModule and an ApplicationComponent, and the
 * constructor wires every dependency in two passes. The four inject methods then hand a fragment
 * to its matching injector. Application-level values such as account type, colours, database,
 * units, context, package manager and resources are pulled through small Factory wrappers that
 * reject null. Body metric data runs from the database through the definition store, unit
 * converter, mapper, repository and queries into the models, then into presenters, adapters and
 * fragments. The module Context, the SelectedMetricStore and the ListPresenter are the only
 * providers wrapped in ScopedProvider, so one instance of each is reused across injections.
 */
package velrato.android.virtuagym.injection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.ProfilePreferencesFactory;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;
import velrato.android.common.structure.domain.conversion.DistanceConverterFactory;
import velrato.android.common.structure.domain.conversion.DurationFormatterFactory;
import velrato.android.common.structure.domain.conversion.LengthConverterFactory;
import velrato.android.common.structure.domain.conversion.WeightConverterFactory;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQueryProvider;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQueryMembersInjector;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepositoryProvider;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepositoryMembersInjector;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQueryProvider;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQueryInjector;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStoreProvider;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStoreInjector;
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
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;
import velrato.android.common.structure.injection.component.ApplicationComponent;
import velrato.android.common.structure.injection.ContextModule;
import velrato.android.common.structure.injection.ContextProviderFactory;
import velrato.android.common.structure.injection.ContextActivityFactory;
import velrato.android.common.structure.injection.ProgressTrackerListFactory;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.common.structure.presentation.progresstracker.model.ProgressTrackerModel;
import velrato.android.common.structure.presentation.progresstracker.model.ProgressTrackerModelMembersInjector;
import velrato.android.common.structure.presentation.progresstracker.model.SelectedMetricStore;
import velrato.android.common.structure.presentation.progresstracker.model.SelectedMetricStoreFactory;
import velrato.android.common.structure.presentation.progresstracker.model.SelectedMetricStoreMembersInjector;
import velrato.android.common.structure.presentation.progresstracker.model.MetricSelectionFactory;
import velrato.android.common.structure.presentation.progresstracker.model.MeasurementListFactory;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartModel;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartModelFactory;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartModelMembersInjector;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartRangeOptions;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartRangeOptionsFactory;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ContextInjector;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.TimeFrameSelector;
import velrato.android.common.structure.presentation.progresstracker.model.entry.MetricEntries;
import velrato.android.common.structure.presentation.progresstracker.model.entry.MetricEntriesProvider;
import velrato.android.common.structure.presentation.progresstracker.model.entry.MetricEntriesInjector;
import velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormatter;
import velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormatterProvider;
import velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormatterInjector;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricCountsPublisher;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricCountsPublisherProvider;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricCountsPublisherInjector;
import velrato.android.common.structure.presentation.progresstracker.presenter.DateFormatterFactory;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatterProvider;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatterInjector;
import velrato.android.common.structure.presentation.progresstracker.graph.DurationValueFormatter;
import velrato.android.common.structure.presentation.progresstracker.graph.DurationValueFormatter_Factory;
import velrato.android.common.structure.presentation.progresstracker.graph.DurationValueFormatter_MembersInjector;
import velrato.android.common.structure.presentation.progresstracker.graph.GraphPresenter;
import velrato.android.common.structure.presentation.progresstracker.graph.GraphPresenter_Factory;
import velrato.android.common.structure.presentation.progresstracker.graph.GraphPresenter_MembersInjector;
import velrato.android.common.structure.presentation.progresstracker.graph.MetricValueFormatter;
import velrato.android.common.structure.presentation.progresstracker.graph.MetricValueFormatter_Factory;
import velrato.android.common.structure.presentation.progresstracker.graph.MetricValueFormatter_MembersInjector;
import velrato.android.common.structure.presentation.progresstracker.list.ListPresenter;
import velrato.android.common.structure.presentation.progresstracker.list.ListPresenter_Factory;
import velrato.android.common.structure.presentation.progresstracker.list.ListPresenter_MembersInjector;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricDialogFactory;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricDialogFactoryFactory;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricDialogFactoryMembersInjector;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricSelectorAdapter;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricSelectorAdapterFactory;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricTrackerAdapter;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricTrackerAdapterFactory;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricTrackerAdapterMembersInjector;
import velrato.android.common.structure.presentation.progresstracker.view.graph.ProgressTrackerGraphFragment;
import velrato.android.common.structure.presentation.progresstracker.view.graph.ProgressTrackerGraphFragmentInjector;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerAdapter;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerAdapterFactory;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerAdapterMembersInjector;
import velrato.android.virtuagym.di.module.EmptyModule;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.EventLoggerFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDeviceFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDeviceMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.NeohealthProgressTracker;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.NeohealthProgressTrackerProvider;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.NeohealthProgressTrackerMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.MetricColorResolver;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.MetricColorResolverMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.MetricItemFactoryProvider;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.ProgressTrackerLoader;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.ProgressTrackerLoaderProvider;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.ProgressTrackerLoaderMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.MetricItemCreator;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.MetricItemCreatorProvider;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.MetricItemCreatorMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.ProgressTrackerPresenter;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.ProgressTrackerPresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.ProgressTrackerPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper.ChartMapperFactory;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper.ChartMapperMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper.BodyCompositionPresenter;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper.BodyCompositionPresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper.BodyCompositionPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper.BodyCompositionProxy;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.NeoHealthOnyxDialogFactory;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.DialogFactoryProvider;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.DialogFactoryMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragmentMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.BodyCompositionFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.BodyCompositionFragmentMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.graph.GraphFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.graph.GraphFragmentMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.list.OverviewFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.list.OverviewFragmentMembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipControllerFactory;
import javax.inject.Provider;

/**
 * Implements ProgressTrackerInjector with one Provider and/or MembersInjector field per
 * dependency. Every field is assigned once, during construction, and the inject methods only read
 * them afterwards.
 */
public final class ProgressTrackerComponentImpl implements ProgressTrackerInjector {
    /**
     * Read by the tracker adapter injector, ProfilePreferencesFactory, the ProgressTrackerModel
     * injector, the chart model and the metric entries. Each get asks the application component
     * again.
     */
    private Provider<AccountType> accountTypeProvider;
    private Provider<BodyMetricSelectorAdapter> bodyMetricSelectorAdapterProvider;
    private Provider<BodyMetricDialogFactory> bodyMetricDialogFactoryProvider;
    private MembersInjector<BodyMetricDialogFactory> bodyMetricDialogFactoryInjector;

    private MembersInjector<BodyMetricFactory> bodyMetricFactoryInjector;
    private Provider<BodyMetricFactory> bodyMetricFactoryProvider;

    private MembersInjector<BodyMetricDefinitionQuery> bodyMetricDefinitionQueryInjector;
    private Provider<BodyMetricDefinitionQuery> bodyMetricDefinitionQueryProvider;

    private MembersInjector<BodyMetricDefinitionStore> bodyMetricDefinitionStoreInjector;
    private Provider<BodyMetricDefinitionStore> bodyMetricDefinitionStoreProvider;

    private MembersInjector<BodyMetricMapper> bodyMetricMapperInjector;
    private Provider<BodyMetricMapper> bodyMetricMapperProvider;

    private MembersInjector<BodyMetricQuery> bodyMetricQueryInjector;
    private Provider<BodyMetricQuery> bodyMetricQueryProvider;

    private MembersInjector<BodyMetricRepository> bodyMetricRepositoryInjector;
    private Provider<BodyMetricRepository> bodyMetricRepositoryProvider;

    private MembersInjector<BodyMetricUnitConverter> bodyMetricUnitConverterInjector;
    private Provider<BodyMetricUnitConverter> bodyMetricUnitConverterProvider;

    private MembersInjector<ChartModel> chartModelInjector;
    private Provider<ChartModel> chartModelProvider;

    private MembersInjector<ChartRangeOptions> chartRangeOptionsInjector;
    private Provider<ChartRangeOptions> chartRangeOptionsProvider;

    private Provider<ClubFeatures> clubFeaturesProvider;
    /**
     * Two Context sources are kept. This one comes from the ContextModule and is scoped, and it
     * feeds the dialog factory, the chart range options and the colour resolver. The next one
     * comes from the application component and feeds only EventLogger and ClubFeatures.
     */
    private Provider<Context> contextProvider;
    private Provider<Context> applicationContextProvider;

    private Provider<DisplayUnit> displayUnitProvider;
    /**
     * DurationFormatter wiring is the single duration dependency shared by the presenter
     * MetricValueFormatter, DurationValueFormatter and the graph MetricValueFormatter chains.
     */
    private MembersInjector<DurationFormatter> durationSplitterInjector;
    private Provider<DurationFormatter> durationSplitterProvider;

    private MembersInjector<DurationValueFormatter> durationValueFormatterInjector;
    private Provider<DurationValueFormatter> durationValueFormatterProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;
    private MembersInjector<BodyMetricTrackerAdapter> bodyMetricTrackerAdapterInjector;
    private Provider<BodyMetricTrackerAdapter> bodyMetricTrackerAdapterProvider;

    private MembersInjector<GraphFragment> graphFragmentInjector;

    private Provider<GraphPresenter> graphPresenterProvider;
    private MembersInjector<GraphPresenter> graphPresenterInjector;

    private MembersInjector<BodyCompositionFragment> bodyCompositionFragmentInjector;

    /**
     * Injector for MetricColorResolver that needs only the module Context. It is reused as the
     * first argument of both the chart mapper and the MetricItemCreator injectors, where other
     * injectors pass noOp.
     */
    private MembersInjector<MetricColorResolver> bodyCompositionFormatterInjector;

    private MembersInjector<ListPresenter> listPresenterInjector;
    private Provider<ListPresenter> listPresenterProvider;

    private MembersInjector<MetricValueFormatter> metricValueFormatterInjector;
    private Provider<MetricValueFormatter> metricValueFormatterProvider;

    /**
     * Two classes share the simple name MetricValueFormatter. This pair uses the presenter-package
     * class, written out in full, while the two fields just above use the imported graph-package
     * class.
     */
    private MembersInjector<velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter> metricValueNormalizerInjector;
    private Provider<velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter> metricValueNormalizerProvider;

    private MembersInjector<ProgressTrackerGraphFragment> progressTrackerGraphFragmentInjector;
    private Provider<MetricCountsPublisher> metricCountsPublisherProvider;
    private MembersInjector<MetricCountsPublisher> metricCountsPublisherInjector;

    private Provider<ProfilePreferences> profilePreferencesProvider;

    private Provider<PrimaryColor> primaryColorProvider;

    private MembersInjector<MetricEntries> metricEntriesInjector;
    private Provider<MetricEntries> metricEntriesProvider;

    private Provider<MeasurementSystem> measurementSystemProvider;
    private Provider<MetricItemCreator> metricItemCreatorProvider;
    private MembersInjector<MetricItemCreator> metricItemCreatorInjector;

    /**
     * No provider is kept for ProgressTrackerModel. Its injector is used only as the first
     * argument of the NeohealthProgressTracker injector.
     */
    private MembersInjector<ProgressTrackerModel> progressTrackerModelInjector;

    private MembersInjector<BodyCompositionPresenter> bodyCompositionPresenterInjector;
    private Provider<BodyCompositionPresenter> bodyCompositionPresenterProvider;

    private Provider<AccentColor> accentColorProvider;
    private MembersInjector<NeohealthProgressTracker> neohealthProgressTrackerInjector;
    private Provider<NeohealthProgressTracker> neohealthProgressTrackerProvider;
    private MembersInjector<NeoHealthOnyxDialogFactory> neoHealthOnyxDialogFactoryInjector;
    private Provider<NeoHealthOnyxDialogFactory> neoHealthOnyxDialogFactoryProvider;

    private Provider<SelectedMetricStore> selectedMetricStoreProvider;
    private MembersInjector<SelectedMetricStore> selectedMetricStoreInjector;

    private MembersInjector<ProgressTrackerPresenter> progressTrackerPresenterInjector;
    private Provider<ProgressTrackerPresenter> progressTrackerPresenterProvider;
    private MembersInjector<ProgressTrackerFragment> progressTrackerFragmentInjector;

    private MembersInjector<OverviewFragment> overviewFragmentInjector;

    private MembersInjector<ProgressTrackerLoader> progressTrackerLoaderInjector;
    private Provider<ProgressTrackerLoader> progressTrackerLoaderProvider;

    private Provider<TimeFrameSelector> timeFrameSelectorProvider;
    private Provider<TertiaryDomainService> tertiaryDomainServiceProvider;
    private MembersInjector<ProgressTrackerAdapter> progressTrackerAdapterInjector;
    private Provider<ProgressTrackerAdapter> progressTrackerAdapterProvider;

    private Provider<SQLiteDatabase> sqliteDatabaseProvider;
    private Provider<ResourceProvider> resourceProviderProvider;
    private MembersInjector<OnyxDevice> onyxDeviceInjector;
    private Provider<OnyxDevice> onyxDeviceProvider;

    private Provider<EventLogger> eventLoggerProvider;

    /**
     * Created inline, so it already exists when initializeCore writes its injector and provider
     * fields. initializeProgressTracker later reads the provider back from it.
     */
    private final BodyCompositionProxy progressTrackerBodyMetricsModule = new BodyCompositionProxy();
    private Provider<PackageManager> packageManagerProvider;

    private ProgressTrackerComponentImpl(Builder builder) {
        // This check runs only with assertions enabled. build is the sole caller and always passes
        // its own builder.
        assert builder != null;
        // Order matters here. initializeProgressTracker reads fields that initializeCore assigns:
        // the colour resolver injector, definition store, unit converter, normalizer, loader and
        // chart mapper provider. Swapping the two calls would pass null into those create calls.
        initializeCore(builder);
        initializeProgressTracker(builder);
    }

    /**
     * Start here: set contextModule and applicationComponent on the returned builder, then call
     * build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns providers in dependency order. Each create call reads fields assigned earlier in
     * this method, so a provider must be set before any line that passes it on, or null is
     * captured in its place.
     */
    private void initializeCore(final Builder builder) {
        // Each anonymous Factory forwards get to the matching ApplicationComponent method on every
        // call, without caching. A null answer becomes a NullPointerException at get time instead
        // of a null field in an injected object. The same pattern repeats below for the accent
        // colour, database, display unit, measurement system, Context, package manager, resource
        // provider, primary colour and tertiary service.
        this.accountTypeProvider = new Factory<AccountType>() {
            // Read from the builder once, when this wrapper is created, so later changes to the
            // builder do not reach this component.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public AccountType get() {
                return getAccountType();
            }

            public AccountType getAccountType() {
                AccountType accountType = applicationComponent.accountType();
                // Failing here names the broken component method, rather than letting a null
                // surface later inside a presenter or adapter.
                if (accountType == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return accountType;
            }
        };

        // The accent colour provider is shared by the tracker adapter, the body metric dialog factory,
        // the presenter factory and the metric counts publisher, so it must stay above all of
        // them.
        this.accentColorProvider = new Factory<AccentColor>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public AccentColor get() {
                return getAccentColor();
            }

            public AccentColor getAccentColor() {
                AccentColor accentColor = applicationComponent.accentColor();
                if (accentColor == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return accentColor;
            }
        };

        // The tracker adapter gets account type and accent colour. noOp in the first slot injects
        // nothing beyond the providers listed.
        this.bodyMetricTrackerAdapterInjector = BodyMetricTrackerAdapterMembersInjector.create(
                MembersInjectors.noOp(), this.accountTypeProvider, this.accentColorProvider);
        this.bodyMetricTrackerAdapterProvider = BodyMetricTrackerAdapterFactory.create(
                bodyMetricTrackerAdapterInjector);
        // The selector adapter takes no dependencies, so only the noOp injector is supplied.
        this.bodyMetricSelectorAdapterProvider = BodyMetricSelectorAdapterFactory.create(
                MembersInjectors.noOp());

        // Scoped: the first get asks the ContextModule, and every later get returns that same
        // Context for the life of this component.
        this.contextProvider = ScopedProvider
                .create(ContextProviderFactory.create(builder.baseProgressTrackerModule));

        // The database is looked up on every get. The definition query, the repository and the
        // metric query each take this provider.
        this.sqliteDatabaseProvider = new Factory<SQLiteDatabase>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public SQLiteDatabase get() {
                return getDatabase();
            }

            public SQLiteDatabase getDatabase() {
                SQLiteDatabase sQLiteDatabase = applicationComponent.database();
                if (sQLiteDatabase == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return sQLiteDatabase;
            }
        };
        // The definition store needs only the definition mapper factory, so it can be built before
        // any application value is read.
        this.bodyMetricDefinitionStoreInjector = BodyMetricDefinitionStoreInjector
                .create(MembersInjectors.noOp(), BodyMetricDefinitionMapperFactory.getInstance());
        this.bodyMetricDefinitionStoreProvider = BodyMetricDefinitionStoreProvider
                .create(bodyMetricDefinitionStoreInjector);

        // Display unit and measurement system are used only by the unit converter injector below.
        this.displayUnitProvider = new Factory<DisplayUnit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public DisplayUnit get() {
                return getDisplayUnit();
            }

            public DisplayUnit getDisplayUnit() {
                DisplayUnit displayUnit = applicationComponent.displayUnit();
                if (displayUnit == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return displayUnit;
            }
        };
        this.measurementSystemProvider = new Factory<MeasurementSystem>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public MeasurementSystem get() {
                return getMeasurementSystem();
            }

            public MeasurementSystem getMeasurementSystem() {
                MeasurementSystem measurementSystem = applicationComponent.measurementSystem();
                if (measurementSystem == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return measurementSystem;
            }
        };
        // The unit converter is the hub of the metric path. It combines display unit, measurement
        // system, the weight, length and distance converters and the definition store. It is then
        // passed to the mapper, dialog factory, metric factory, chart model, normalizer, presenter
        // factory, loader, chart mapper and item creator.
        this.bodyMetricUnitConverterInjector = ModelMembersInjector.create(this.displayUnitProvider,
                this.measurementSystemProvider, WeightConverterFactory.create(),
                LengthConverterFactory.create(), DistanceConverterFactory.create(),
                this.bodyMetricDefinitionStoreProvider);
        this.bodyMetricUnitConverterProvider = BodyMetricUnitConverter_Factory
                .create(this.bodyMetricUnitConverterInjector);
        // The mapper must be built before the repository and the metric query, which both take it
        // together with the database.
        this.bodyMetricMapperInjector = BodyMetricMapper_MembersInjector.create(MembersInjectors.noOp(),
                this.bodyMetricDefinitionStoreProvider, this.bodyMetricUnitConverterProvider);
        this.bodyMetricMapperProvider = BodyMetricMapper_Factory.create(this.bodyMetricMapperInjector);
        // The repository is passed on to the dialog factory, the ProgressTrackerModel injector,
        // the chart model and the metric entries.
        this.bodyMetricRepositoryInjector = BodyMetricRepositoryMembersInjector.create(MembersInjectors.noOp(),
                this.sqliteDatabaseProvider, this.bodyMetricMapperProvider);
        this.bodyMetricRepositoryProvider = BodyMetricRepositoryProvider
                .create(bodyMetricRepositoryInjector);
        // Only the injector is built here, because the Onyx dialog factory injector below reuses
        // it as its first argument. The BodyMetricDialogFactory provider is created further down
        // from this same injector.
        this.bodyMetricDialogFactoryInjector = BodyMetricDialogFactoryMembersInjector
                .create(this.contextProvider, this.accentColorProvider,
                        this.bodyMetricRepositoryProvider, this.bodyMetricUnitConverterProvider);
        // Comes from the ContextModule and is not scoped, so each get defers to the module.
        this.fragmentActivityProvider = ContextActivityFactory
                .create(builder.baseProgressTrackerModule);
        // The Onyx dialog factory runs the body metric dialog factory injector first, then
        // receives the FragmentActivity.
        this.neoHealthOnyxDialogFactoryInjector = DialogFactoryMembersInjector.create(
                this.bodyMetricDialogFactoryInjector, this.fragmentActivityProvider);
        this.neoHealthOnyxDialogFactoryProvider = DialogFactoryProvider.create(
                this.neoHealthOnyxDialogFactoryInjector);

        // Application-wide Context, distinct from the scoped module Context above.
        this.applicationContextProvider = new Factory<Context>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Context get() {
                return getContext();
            }

            public Context getContext() {
                Context context = applicationComponent.context();
                if (context == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return context;
            }
        };
        // EventLogger and ClubFeatures both take the application Context, not the module one.
        this.eventLoggerProvider = EventLoggerFactory.create(this.applicationContextProvider);
        this.clubFeaturesProvider = ClubFeaturesFactory.create(this.applicationContextProvider);

        // The presenter injector gets the Onyx dialog factory, event logger and club features. The
        // other presenter dependencies go to ProgressTrackerPresenterFactory together with this
        // injector.
        this.progressTrackerPresenterInjector = ProgressTrackerPresenterMembersInjector.create(MembersInjectors.noOp(),
                this.neoHealthOnyxDialogFactoryProvider,
                this.eventLoggerProvider,
                this.clubFeaturesProvider);

        this.bodyMetricDialogFactoryProvider = BodyMetricDialogFactoryFactory
                .create(this.bodyMetricDialogFactoryInjector);
        // The metric factory needs only the unit converter.
        this.bodyMetricFactoryInjector = BodyMetricFactory_MembersInjector
                .create(this.bodyMetricUnitConverterProvider);
        this.bodyMetricFactoryProvider = BodyMetricFactory_Factory
                .create(bodyMetricFactoryInjector);
        // The definition query reads from the database. Both it and the definition store feed the
        // SelectedMetricStore.
        this.bodyMetricDefinitionQueryInjector = BodyMetricDefinitionQueryInjector
                .create(this.sqliteDatabaseProvider,
                        BodyMetricDefinitionMapperFactory.getInstance());
        this.bodyMetricDefinitionQueryProvider = BodyMetricDefinitionQueryProvider
                .create(bodyMetricDefinitionQueryInjector);
        this.selectedMetricStoreInjector = SelectedMetricStoreMembersInjector
                .create(this.bodyMetricDefinitionQueryProvider,
                        this.bodyMetricDefinitionStoreProvider);

        // Scoped, so the ProgressTrackerModel (reached via the Neohealth tracker), the chart model
        // and the metric entries all receive the same SelectedMetricStore. Any state it holds is
        // therefore shared by the tracker, graph and overview screens of one component.
        this.selectedMetricStoreProvider = ScopedProvider
                .create(SelectedMetricStoreFactory
                        .create(this.selectedMetricStoreInjector));

        // Injects the model with repository, metric factory, definition query, the shared selected
        // store, MetricSelectionFactory and account type.
        this.progressTrackerModelInjector = ProgressTrackerModelMembersInjector
                .create(this.bodyMetricRepositoryProvider, this.bodyMetricFactoryProvider,
                        this.bodyMetricDefinitionQueryProvider, this.selectedMetricStoreProvider,
                        MetricSelectionFactory.create(), this.accountTypeProvider);

        // The package manager is used only by the Onyx device injector.
        this.packageManagerProvider = new Factory<PackageManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public PackageManager get() {
                return getPackageManager();
            }

            public PackageManager getPackageManager() {
                PackageManager packageManager = applicationComponent.packageManager();
                if (packageManager == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return packageManager;
            }
        };
        // Derived from the account type provider alone.
        this.profilePreferencesProvider = ProfilePreferencesFactory.create(this.accountTypeProvider);
        // The resource provider, like the package manager, is used only by the Onyx device
        // injector.
        this.resourceProviderProvider = new Factory<ResourceProvider>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ResourceProvider get() {
                return getResourceProvider();
            }

            public ResourceProvider getResourceProvider() {
                ResourceProvider resourceProvider = applicationComponent.resourceProvider();
                if (resourceProvider == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return resourceProvider;
            }
        };

        // The Onyx device gets club features, package manager, profile preferences and resources.
        // The Neohealth tracker then takes it.
        this.onyxDeviceInjector = OnyxDeviceMembersInjector.create(MembersInjectors.noOp(),
                this.clubFeaturesProvider, this.packageManagerProvider,
                this.profilePreferencesProvider, this.resourceProviderProvider);
        this.onyxDeviceProvider = OnyxDeviceFactory.create(this.onyxDeviceInjector);
        // The Neohealth tracker runs the ProgressTrackerModel injector first and then adds the
        // Onyx device.
        this.neohealthProgressTrackerInjector = NeohealthProgressTrackerMembersInjector
                .create(this.progressTrackerModelInjector, this.onyxDeviceProvider);
        this.neohealthProgressTrackerProvider = NeohealthProgressTrackerProvider
                .create(this.neohealthProgressTrackerInjector);

        // Primary colour is read only by the presenter factory and the metric counts publisher.
        this.primaryColorProvider = new Factory<PrimaryColor>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public PrimaryColor get() {
                return getPrimaryColor();
            }

            public PrimaryColor getPrimaryColor() {
                PrimaryColor primaryColor = applicationComponent.primaryColor();
                if (primaryColor == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return primaryColor;
            }
        };
        // This needs six earlier fields: its own injector, the dialog factory, the unit converter,
        // the Neohealth tracker, the primary colour and the accent colour providers. It is the last thing
        // built for ProgressTrackerFragment apart from the adapters.
        this.progressTrackerPresenterProvider = ProgressTrackerPresenterFactory
                .create(this.progressTrackerPresenterInjector, this.bodyMetricDialogFactoryProvider,
                        this.bodyMetricUnitConverterProvider, this.neohealthProgressTrackerProvider,
                        this.primaryColorProvider, this.accentColorProvider);

        // ProgressTrackerFragment receives both adapters, the presenter and the
        // TooltipControllerFactory instance. Everything it needs is assigned above this line.
        this.progressTrackerFragmentInjector = ProgressTrackerFragmentMembersInjector
                .create(MembersInjectors.noOp(),
                        this.bodyMetricTrackerAdapterProvider,
                        this.bodyMetricSelectorAdapterProvider,
                        this.progressTrackerPresenterProvider,
                        TooltipControllerFactory
                                .getInstance());

        // The tertiary service is used only by the metric counts publisher.
        this.tertiaryDomainServiceProvider = new Factory<TertiaryDomainService>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public TertiaryDomainService get() {
                return getTertiaryDomainService();
            }

            public TertiaryDomainService getTertiaryDomainService() {
                TertiaryDomainService tertiaryDomainService = applicationComponent.tertiaryDomainService();
                if (tertiaryDomainService == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return tertiaryDomainService;
            }
        };
        // The publisher takes the accent, primary and tertiary values. It is the only dependency
        // ProgressTrackerGraphFragment's injector adds.
        this.metricCountsPublisherInjector = MetricCountsPublisherInjector.create(
                this.accentColorProvider,
                this.primaryColorProvider,
                this.tertiaryDomainServiceProvider);
        this.metricCountsPublisherProvider = MetricCountsPublisherProvider.create(
                metricCountsPublisherInjector);
        // This injector is not used by an inject method directly. GraphFragment's injector takes
        // it as its first argument, so graph fragments also receive the publisher.
        this.progressTrackerGraphFragmentInjector = ProgressTrackerGraphFragmentInjector.create(
                MembersInjectors.noOp(),
                this.metricCountsPublisherProvider);

        // The metric query reads the database through the mapper. The chart model, metric entries
        // and loader all use it.
        this.bodyMetricQueryInjector = BodyMetricQueryMembersInjector
                .create(MembersInjectors.noOp(), this.sqliteDatabaseProvider, this.bodyMetricMapperProvider);
        this.bodyMetricQueryProvider = BodyMetricQueryProvider
                .create(bodyMetricQueryInjector);

        // ChartRangeOptions is filled by ContextInjector with the scoped module Context.
        this.chartRangeOptionsInjector = ContextInjector
                .create(this.contextProvider);
        this.chartRangeOptionsProvider = ChartRangeOptionsFactory
                .create(chartRangeOptionsInjector);
        // The time frame selector comes from the ContextModule given the chart range options. It
        // is not scoped here, so each get goes back to the module.
        this.timeFrameSelectorProvider = ProgressTrackerListFactory.create(
                builder.baseProgressTrackerModule, this.chartRangeOptionsProvider);

        // The chart model gathers seven providers, including the shared SelectedMetricStore and
        // the time frame selector, and it is the data source of the GraphPresenter.
        this.chartModelInjector = ChartModelMembersInjector.create(
                this.bodyMetricQueryProvider,
                this.bodyMetricMapperProvider,
                this.bodyMetricRepositoryProvider,
                this.bodyMetricUnitConverterProvider,
                this.selectedMetricStoreProvider,
                this.timeFrameSelectorProvider,
                this.accountTypeProvider);
        this.chartModelProvider = ChartModelFactory
                .create(chartModelInjector);

        // DurationFormatter is built from DurationFormatterFactory alone. Its provider is the
        // first input of the three formatter chains below.
        this.durationSplitterInjector = DurationFormatterInjector
                .create(DurationFormatterFactory.create());
        this.durationSplitterProvider = DurationFormatterProvider
                .create(durationSplitterInjector);

        // The presenter MetricValueFormatter combines duration formatting with the unit converter.
        // The graph presenter, progress tracker adapter, item creator and body composition
        // presenter all take it.
        this.metricValueNormalizerInjector = MetricValueFormatterInjector
                .create(durationSplitterProvider, bodyMetricUnitConverterProvider);
        this.metricValueNormalizerProvider = MetricValueFormatterProvider
                .create(metricValueNormalizerInjector);

        // DurationValueFormatter and the graph MetricValueFormatter each depend only on the
        // DurationFormatter provider.
        this.durationValueFormatterInjector = DurationValueFormatter_MembersInjector
                .create(durationSplitterProvider);
        this.durationValueFormatterProvider = DurationValueFormatter_Factory
                .create(durationValueFormatterInjector);

        this.metricValueFormatterInjector = MetricValueFormatter_MembersInjector
                .create(durationSplitterProvider);
        this.metricValueFormatterProvider = MetricValueFormatter_Factory
                .create(metricValueFormatterInjector);

        // The graph presenter takes the chart model, both value formatters from the presenter and
        // graph packages, the duration value formatter and the date formatter provider.
        this.graphPresenterInjector = GraphPresenter_MembersInjector
                .create(this.chartModelProvider, this.metricValueNormalizerProvider,
                        this.durationValueFormatterProvider, this.metricValueFormatterProvider,
                        DateFormatterFactory.asProvider());
        this.graphPresenterProvider = GraphPresenter_Factory
                .create(graphPresenterInjector);
        // GraphFragment runs the base graph fragment injector first, then receives the
        // GraphPresenter.
        this.graphFragmentInjector = GraphFragmentMembersInjector
                .create(progressTrackerGraphFragmentInjector, this.graphPresenterProvider);

        // Metric entries mirror the chart model's data sources (query, repository, shared selected
        // store, account type), with MeasurementListFactory in place of the time frame inputs.
        this.metricEntriesInjector = MetricEntriesInjector
                .create(this.bodyMetricQueryProvider, this.bodyMetricRepositoryProvider,
                        this.selectedMetricStoreProvider, MeasurementListFactory.create(),
                        this.accountTypeProvider);
        this.metricEntriesProvider = MetricEntriesProvider
                .create(metricEntriesInjector);

        this.listPresenterInjector = ListPresenter_MembersInjector
                .create(this.metricEntriesProvider);
        // Scoped: injecting two OverviewFragments calls get twice but builds the ListPresenter
        // once, so both fragments hold the same presenter.
        this.listPresenterProvider = ScopedProvider
                .create(ListPresenter_Factory.create(listPresenterInjector));

        // The list adapter formats values through the presenter MetricValueFormatter and dates
        // through the date formatter provider.
        this.progressTrackerAdapterInjector = ProgressTrackerAdapterMembersInjector
                .create(MembersInjectors.noOp(), this.metricValueNormalizerProvider,
                        DateFormatterFactory.asProvider());
        this.progressTrackerAdapterProvider = ProgressTrackerAdapterFactory
                .create(progressTrackerAdapterInjector);

        // OverviewFragment receives the scoped ListPresenter and the progress tracker adapter.
        this.overviewFragmentInjector = OverviewFragmentMembersInjector
                .create(MembersInjectors.noOp(), this.listPresenterProvider,
                        this.progressTrackerAdapterProvider);

        // The loader reads through the metric query, definition store and unit converter. Only the
        // body composition presenter uses it, in the second pass.
        this.progressTrackerLoaderInjector = ProgressTrackerLoaderMembersInjector.create(
                this.bodyMetricQueryProvider,
                this.bodyMetricDefinitionStoreProvider,
                this.bodyMetricUnitConverterProvider);

        this.progressTrackerLoaderProvider = ProgressTrackerLoaderProvider
                .create(progressTrackerLoaderInjector);
        // Assigned here, not in initializeProgressTracker, because the chart mapper injector on
        // the next lines already needs it.
        this.bodyCompositionFormatterInjector = MetricColorResolverMembersInjector
                .create(this.contextProvider);
        // The chart mapper's injector and provider are stored on the proxy object rather than in
        // fields of this class. The mapper runs the colour resolver injector first, then takes the
        // unit converter and definition store.
        this.progressTrackerBodyMetricsModule.bodyCompositionModelInjector =
                ChartMapperMembersInjector
                        .create(
                                this.bodyCompositionFormatterInjector,
                                this.bodyMetricUnitConverterProvider,
                                this.bodyMetricDefinitionStoreProvider);
        // The provider built here is read back from the proxy by the body composition presenter
        // injector.
        this.progressTrackerBodyMetricsModule.bodyCompositionModelProvider =
                ChartMapperFactory
                        .create(
                                this.progressTrackerBodyMetricsModule.bodyCompositionModelInjector);
    }

    /**
     * Second pass for the body composition screen. Every provider it reads, apart from
     * MetricItemFactoryProvider, was assigned in initializeCore, which is why the constructor
     * calls it second.
     */
    private void initializeProgressTracker(final Builder builder) {
        // The item creator runs the colour resolver injector first, then takes the definition
        // store, the presenter MetricValueFormatter and the unit converter.
        this.metricItemCreatorInjector = MetricItemCreatorMembersInjector
                .create(
                        this.bodyCompositionFormatterInjector,
                        this.bodyMetricDefinitionStoreProvider,
                        this.metricValueNormalizerProvider,
                        this.bodyMetricUnitConverterProvider);
        this.metricItemCreatorProvider = MetricItemCreatorProvider
                .create(metricItemCreatorInjector);
        // The body composition presenter takes the loader, the chart mapper provider from the
        // proxy, the item creator, the presenter MetricValueFormatter and the
        // MetricItemFactoryProvider instance.
        this.bodyCompositionPresenterInjector = BodyCompositionPresenterMembersInjector
                .create(this.progressTrackerLoaderProvider,
                        this.progressTrackerBodyMetricsModule.bodyCompositionModelProvider,
                        this.metricItemCreatorProvider,
                        this.metricValueNormalizerProvider,
                        MetricItemFactoryProvider
                                .getInstance());
        this.bodyCompositionPresenterProvider = BodyCompositionPresenterFactory
                .create(bodyCompositionPresenterInjector);
        // The last injector assigned. BodyCompositionFragment receives only the presenter.
        this.bodyCompositionFragmentInjector = BodyCompositionFragmentMembersInjector
                .create(MembersInjectors.noOp(), this.bodyCompositionPresenterProvider);
    }

    /**
     * Hands the fragment to the injector wired in construction, which supplies both adapters, the
     * presenter and the tooltip controller.
     */
    @Override
    public void inject(ProgressTrackerFragment progressTrackerFragment) {
        this.progressTrackerFragmentInjector.injectMembers(progressTrackerFragment);
    }

    /**
     * Supplies the metric counts publisher through the base graph injector, then the
     * GraphPresenter.
     */
    @Override
    public void inject(GraphFragment graphFragment) {
        this.graphFragmentInjector.injectMembers(graphFragment);
    }

    /**
     * Every OverviewFragment injected by this component gets the same scoped ListPresenter.
     */
    @Override
    public void inject(OverviewFragment overviewFragment) {
        this.overviewFragmentInjector.injectMembers(overviewFragment);
    }

    /**
     * Supplies the body composition presenter built in the second pass.
     */
    @Override
    public void inject(BodyCompositionFragment bodyCompositionFragment) {
        this.bodyCompositionFragmentInjector.injectMembers(bodyCompositionFragment);
    }

    /**
     * Collects the component's inputs. A ContextModule and an ApplicationComponent are required,
     * and the EmptyModule is optional.
     */
    public static final class Builder {
        /**
         * Left unset, it is given a new EmptyModule in build.
         */
        private EmptyModule progressTrackerModule;
        private ContextModule baseProgressTrackerModule;
        private ApplicationComponent applicationComponent;

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {
        }

        /**
         * Validation happens here rather than in the setters, so the setters can be called in any
         * order. Each build call creates a new component with its own scoped Context,
         * SelectedMetricStore and ListPresenter.
         */
        public ProgressTrackerInjector build() {
            if (progressTrackerModule == null) {
                this.progressTrackerModule = new EmptyModule();
            }
            // A missing ContextModule or ApplicationComponent fails here with
            // IllegalStateException. Passing null to a setter fails earlier, with
            // NullPointerException.
            if (baseProgressTrackerModule == null) {
                throw new IllegalStateException("baseProgressTrackerModule must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new ProgressTrackerComponentImpl(this);
        }

        /**
         * Rejects null at once and returns this for chaining. A second call replaces the earlier
         * module.
         */
        public Builder emptyModule(EmptyModule progressTrackerModule) {
            if (progressTrackerModule == null) {
                throw new NullPointerException("progressTrackerModule");
            }
            this.progressTrackerModule = progressTrackerModule;
            return this;
        }

        /**
         * The null message names the builder field, not the parameter. A later call replaces the
         * stored module.
         */
        public Builder contextModule(ContextModule contextModule) {
            if (contextModule == null) {
                throw new NullPointerException("baseProgressTrackerModule");
            }
            this.baseProgressTrackerModule = contextModule;
            return this;
        }

        /**
         * Rejects null at once. Every application-level Factory in the component reads the value
         * stored here when build runs.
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
