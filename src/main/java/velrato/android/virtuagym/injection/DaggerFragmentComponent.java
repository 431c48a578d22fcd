/*
 * Builds the object graph that a set of Android fragments, dialogs and screens need, and fills
 * their injected members on request. A Builder collects an ApplicationComponent and an
 * ActivityModule, and build rejects either one if it is missing. The private constructor then runs
 * initialize once, which chains factories, providers and members injectors so that each later
 * object is made from providers assigned before it. Values owned by the application, such as the
 * Context, database, event bus, units and colors, are fetched lazily through small Factory
 * wrappers that refuse null. The activity context and FragmentActivity come from the
 * ActivityModule, and each inject method hands its screen to one stored members injector.
 */
package velrato.android.virtuagym.injection;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.data.api.ApiRequestFactory;
import velrato.android.common.structure.data.api.ApiRequestMembersInjector;
import velrato.android.common.structure.data.api.error.ErrorHandlerFactory;
import velrato.android.common.structure.data.api.executor.ApiExecutorMembersInjector;
import velrato.android.common.structure.domain.api.upload.ImageUploader;
import velrato.android.common.structure.domain.api.upload.ImageUploaderFactory;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepositoryMembersInjector;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepositoryProvider;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQueryInjector;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQueryProvider;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStoreInjector;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStoreProvider;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;
import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.club.ClubLoaderFactory;
import velrato.android.common.structure.domain.club.ClubLoaderMembersInjector;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.club.query.ClubQueryMembersInjector;
import velrato.android.common.structure.domain.club.query.ClubQueryProvider;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQuery;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQueryFactory;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQueryMembersInjector;
import velrato.android.common.structure.domain.clubsettings.PrimaryClubPreferences;
import velrato.android.common.structure.domain.clubsettings.PrimaryClubPreferencesProvider;
import velrato.android.common.structure.domain.conversion.DistanceConverter;
import velrato.android.common.structure.domain.conversion.DistanceConverterFactory;
import velrato.android.common.structure.domain.conversion.DurationFormatterFactory;
import velrato.android.common.structure.domain.conversion.LengthConverter;
import velrato.android.common.structure.domain.conversion.LengthConverterFactory;
import velrato.android.common.structure.domain.conversion.WeightConverter;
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
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQuery;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQueryMembersInjector;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQueryProvider;
import velrato.android.common.structure.domain.instruction.query.InstructionCursorMapper;
import velrato.android.common.structure.domain.instruction.query.InstructionCursorMapperProvider;
import velrato.android.common.structure.domain.instruction.query.InstructionsQuery;
import velrato.android.common.structure.domain.instruction.query.InstructionsQueryMembersInjector;
import velrato.android.common.structure.domain.instruction.query.InstructionsQueryProvider;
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
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapperFactory;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.model.club.ClubFeaturesFactory;
import velrato.android.common.structure.domain.model.club.ClubMapper;
import velrato.android.common.structure.domain.model.club.ClubMapperFactory;
import velrato.android.common.structure.domain.model.club.ClubMapperMembersInjector;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsMapper;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsProvider;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureProvider;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapperMembersInjector;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapperProvider;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.structure.domain.model.userprofile.UserProfileProvider;
import velrato.android.common.structure.domain.model.workout.ActivityMerger;
import velrato.android.common.structure.domain.model.workout.ActivityMerger_Factory;
import velrato.android.common.structure.domain.model.workout.ActivityMerger_MembersInjector;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimatorMembersInjector;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimatorProvider;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import velrato.android.common.structure.domain.model.workout.WorkoutLoaderMembersInjector;
import velrato.android.common.structure.domain.model.workout.WorkoutLoaderProvider;
import velrato.android.common.structure.domain.model.workout.WorkoutSaver;
import velrato.android.common.structure.domain.model.workout.WorkoutSaverMembersInjector;
import velrato.android.common.structure.domain.model.workout.WorkoutSaverProvider;
import velrato.android.common.structure.domain.paymentdata.PaymentDataWriter;
import velrato.android.common.structure.domain.paymentdata.PaymentDataWriterFactory;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.plan.PlanDefinitionQueryFactory;
import velrato.android.common.structure.domain.plan.PlanDefinitionQueryMembersInjector;
import velrato.android.common.structure.domain.profile.ProfileLoader;
import velrato.android.common.structure.domain.profile.ProfileLoaderFactory;
import velrato.android.common.structure.domain.profile.ProfileLoaderMembersInjector;
import velrato.android.common.structure.domain.profile.ProfileSaver;
import velrato.android.common.structure.domain.profile.ProfileSaverFactory;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncEventBusProvider;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.domain.sync.SyncStarterFactory;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;
import velrato.android.common.structure.domain.video.VideoDownloader;
import velrato.android.common.structure.domain.video.VideoDownloaderFactory;
import velrato.android.common.structure.domain.video.storage.VideoStorage;
import velrato.android.common.structure.domain.video.storage.VideoStorageFactory;
import velrato.android.common.structure.domain.video.storage.VideoStorageMembersInjector;
import velrato.android.common.structure.injection.component.ApplicationComponent;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.structure.presentation.image.GlideImageLoaderFactory;
import velrato.android.common.structure.presentation.permissions.CameraPermissionRequester;
import velrato.android.common.structure.presentation.permissions.CameraPermissionRequesterFactory;
import velrato.android.common.structure.presentation.permissions.CameraPermissionRequesterMembersInjector;
import velrato.android.common.structure.presentation.permissions.LocationPermissionRequester;
import velrato.android.common.structure.presentation.permissions.LocationPermissionRequesterFactory;
import velrato.android.common.structure.presentation.permissions.LocationPermissionRequesterMembersInjector;
import velrato.android.common.structure.presentation.permissions.PermissionChecker;
import velrato.android.common.structure.presentation.permissions.PermissionCheckerFactory;
import velrato.android.common.structure.presentation.permissions.PermissionCheckerMembersInjector;
import velrato.android.common.structure.presentation.permissions.PermissionRequester;
import velrato.android.common.structure.presentation.permissions.PermissionRequesterMembersInjector;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.DayDifferenceCalculator;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.DayDifferenceCalculatorFactory;
import velrato.android.common.structure.presentation.progresstracker.presenter.DateFormatter;
import velrato.android.common.structure.presentation.progresstracker.presenter.DateFormatterFactory;
import velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormatterInjector;
import velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormatterProvider;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatterInjector;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatterProvider;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.common.structure.presentation.widget.feedback.FeedbackPresenter;
import velrato.android.common.structure.presentation.widget.feedback.FeedbackPresenterFactory;
import velrato.android.common.structure.presentation.widget.feedback.FeedbackPresenterMembersInjector;
import velrato.android.common.ui.dialog.DialogFactory;
import velrato.android.common.ui.dialog.DialogFactory_Factory;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinder;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinderMembersInjector;
import velrato.android.virtuagym.club.ui.clubFinder.detail.ClubFinderClubDetail;
import velrato.android.virtuagym.club.ui.clubFinder.detail.ClubFinderClubDetailMembersInjector;
import velrato.android.virtuagym.club.ui.clubSchedule.ClubSchedule;
import velrato.android.virtuagym.club.ui.clubSchedule.ClubScheduleMembersInjector;
import velrato.android.virtuagym.club.ui.clubSwitcher.ClubSwitcher;
import velrato.android.virtuagym.club.ui.clubSwitcher.ClubSwitcherMembersInjector;
import velrato.android.virtuagym.club.ui.myClub.ClubDetailMyClub;
import velrato.android.virtuagym.club.ui.myClub.ClubDetailMyClubMembersInjector;
import velrato.android.virtuagym.di.module.ActivityContextFactory;
import velrato.android.virtuagym.di.module.ActivityFactory;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigatorFactory;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.ActivityBucketMapper;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.ActivityBucketMapperFactory;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.ActivityBucketMapperMembersInjector;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.GoogleFitConnection;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.GoogleFitConnectionFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelperFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelperMembersInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneController;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneControllerFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneControllerInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection_Factory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection_MembersInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.OnyxGattConnector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.OnyxGattConnectorFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.OnyxGattConnectorMembersInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDeviceFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDeviceMembersInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.scale.parser.MeasurementFactory;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.scale.parser.MeasurementMembersInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.scale.parser.MeasurementParser;
import velrato.android.virtuagym.structure.presentation.colorfilter.DesaturateColorFilterFactory;
import velrato.android.virtuagym.structure.presentation.colorfilter.DesaturateColorFilterProvider;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.WorkoutPlayerPresenter;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.WorkoutPlayerPresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.WorkoutPlayerPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioPlayer;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioPlayerFactory;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioPlayerMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioSettings;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioSettingsFactory;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioSettingsMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.ActivityPlayerPresenter;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.PresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.PresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.ActivityPlayerFragment;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.FragmentMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionOverviewItemList;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionOverviewItemListFactory;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionOverviewItemListMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view.ConnectionListAdapter;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view.ConnectionListAdapterFactory;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view.ConnectionOverviewFragment;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view.ConnectionOverviewFragmentMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitConnectionPresenter;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitItems;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitItemsFactory;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitItemsMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.googlefit.GoogleFitPresenter;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.ConnectionOverviewInteractor;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.ConnectionOverviewInteractorFactory;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.ConnectionOverviewInteractorMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.presenter.NeoHealthConnectionManager;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.presenter.NeoHealthConnectionManagerFactory;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.presenter.NeoHealthConnectionManagerMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.model.SettingPresenter;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.model.SettingPresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.model.SettingPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.presenter.SettingsFragmentPresenter;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.presenter.SettingsFragmentPresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.presenter.SettingsFragmentPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view.SettingsFragmentOne;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view.SettingsFragmentOneMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view.SyncProgressDialog;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view.SyncProgressDialogProvider;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.poll.ConnectionPoller;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.poll.ConnectionPollerFactory;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.poll.ConnectionPollerMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.presenter.MeasurePresenter;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.presenter.MeasurePresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.presenter.MeasurePresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.view.MeasureFragment;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.view.MeasureFragmentMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.BodyMetricsMapper;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.BodyMetricsMapperFactory;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.BodyMetricsMapperMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MeasurementResultPresenter;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MeasurementResultPresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MeasurementResultPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MetricResultMapper;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MetricResultMapperFactory;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MetricResultMapperMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.presenter.MeasurementPresenter;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.presenter.MeasurementPresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.presenter.MeasurementPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view.MeasurementFragment;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view.MeasurementFragmentMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model.SettingsModel;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model.SettingsModelMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model.SettingsModelProvider;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.presenter.SettingsPresenter;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.presenter.SettingsPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.presenter.SettingsPresenterProvider;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.view.SettingsFragmentOnyx;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.view.SettingsFragmentOnyx_MembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.page.UserDetailsPage;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.page.UserDetailsPageFactory;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.presenter.WorkoutEditorPresenter;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.presenter.WorkoutEditorPresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.presenter.WorkoutEditorPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.tracking.EditorTracker;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.tracking.EditorTrackerFactory;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.view.WorkoutEditorFragment;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.view.WorkoutEditorFragmentMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.FeatureChecker;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.FeatureCheckerMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.FeatureCheckerProvider;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PersonalPlanInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PersonalPlanInteractorProvider;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanInteractorMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanInteractorProvider;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanItemMapper;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanItemMapperProvider;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.ClubWorkoutListMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.ClubWorkoutListPresenter;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.ClubWorkoutListPresenterProvider;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.MineWorkoutListMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.MineWorkoutListPresenter;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.MineWorkoutListPresenterProvider;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.PlatformWorkoutListMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.PlatformWorkoutListPresenter;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.PlatformWorkoutListPresenterProvider;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.WorkoutOverviewPresenter;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.WorkoutOverviewPresenterFactory;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.WorkoutOverviewPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListAdapter;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListAdapterFactory;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListAdapterMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentClub;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentClubMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentMine;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentMineMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentPlatform;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentPlatformMembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewFragment;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewFragmentMembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.fab.SearchFabController;
import velrato.android.virtuagym.structure.presentation.widget.fab.SearchFabControllerFactory;
import velrato.android.virtuagym.structure.presentation.widget.fab.SearchFabControllerInjector;
import velrato.android.virtuagym.structure.presentation.widget.photo.PhotoPicker;
import velrato.android.virtuagym.structure.presentation.widget.photo.PhotoPickerFactory;
import velrato.android.virtuagym.structure.presentation.widget.photo.PhotoPickerMembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipControllerFactory;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.EventLoggerFactory;
import velrato.android.virtuagym.ui.ActivityBrowser;
import velrato.android.virtuagym.ui.ActivityBrowserMembersInjector;
import velrato.android.virtuagym.ui.ActivityCalendar;
import velrato.android.virtuagym.ui.ActivityCalendarInjector;
import velrato.android.virtuagym.ui.ActivityList;
import velrato.android.virtuagym.ui.ActivityListInjector;
import velrato.android.virtuagym.ui.BannerFragment;
import velrato.android.virtuagym.ui.BannerFragmentInjector;
import velrato.android.virtuagym.ui.BecomeProFragment;
import velrato.android.virtuagym.ui.BecomeProFragmentMembersInjector;
import velrato.android.virtuagym.ui.BecomeProPeriodFragment;
import velrato.android.virtuagym.ui.BecomeProPeriodFragmentMembersInjector;
import velrato.android.virtuagym.ui.CustomNavigationFrontPage;
import velrato.android.virtuagym.ui.CustomNavigationFrontPageMembersInjector;
import velrato.android.virtuagym.ui.EditWorkout;
import velrato.android.virtuagym.ui.EditWorkoutMembersInjector;
import velrato.android.virtuagym.ui.ExternalIntents;
import velrato.android.virtuagym.ui.ExternalIntentsFactory;
import velrato.android.virtuagym.ui.ExternalIntentsMembersInjector;
import velrato.android.virtuagym.ui.FilterMuscleGroup;
import velrato.android.virtuagym.ui.FilterMuscleGroupMembersInjector;
import velrato.android.virtuagym.ui.FrontPageFragmentsHolder;
import velrato.android.virtuagym.ui.FrontPageFragmentsHolderMembersInjector;
import velrato.android.virtuagym.ui.GroupFragment;
import velrato.android.virtuagym.ui.GroupFragmentMembersInjector;
import velrato.android.virtuagym.ui.GroupGridFragment;
import velrato.android.virtuagym.ui.GroupGridFragmentMembersInjector;
import velrato.android.virtuagym.ui.LandingPage;
import velrato.android.virtuagym.ui.LandingPageMembersInjector;
import velrato.android.virtuagym.ui.Settings;
import velrato.android.virtuagym.ui.SettingsMembersInjector;
import velrato.android.virtuagym.ui.SignUpProWebView;
import velrato.android.virtuagym.ui.SignUpProWebViewMembersInjector;
import velrato.android.virtuagym.ui.SocialUpdateDetailFragment;
import velrato.android.virtuagym.ui.SocialUpdateDetailFragmentMembersInjector;
import velrato.android.virtuagym.ui.WorkoutCompleted;
import velrato.android.virtuagym.ui.WorkoutCompletedMembersInjector;
import velrato.android.virtuagym.ui.WorkoutPauseDialog;
import velrato.android.virtuagym.ui.WorkoutPauseDialogInjector;
import velrato.android.virtuagym.ui.challenge.ChallengeGridFragment;
import velrato.android.virtuagym.ui.challenge.ChallengeGridFragmentMembersInjector;
import velrato.android.virtuagym.ui.profile.UserProfile;
import velrato.android.virtuagym.ui.profile.UserProfileMembersInjector;
import velrato.android.virtuagym.ui.workoutDetail.WorkoutDetail;
import velrato.android.virtuagym.ui.workoutDetail.WorkoutDetailMembersInjector;
import velrato.android.virtuagym.ui.workoutPlayer.ActivityMuscleGroups;
import velrato.android.virtuagym.ui.workoutPlayer.ActivityMuscleGroupsMembersInjector;
import velrato.android.virtuagym.ui.workoutPlayer.WorkoutPlayer;
import velrato.android.virtuagym.ui.workoutPlayer.WorkoutPlayerMembersInjector;
import velrato.android.virtuagym.ui.workoutPlayer.statistics.ActivityStatistics;
import velrato.android.virtuagym.ui.workoutPlayer.statistics.ActivityStatisticsMembersInjector;

// Component that injects the fragments listed in FragmentInjector, backed by the application
// component and the ActivityModule of the fragment's activity.
public final class DaggerFragmentComponent implements FragmentInjector {
    /**
     * Context taken from the ApplicationComponent. A second Provider<Context>,
     * activityContextProvider, comes from the ActivityModule. Both fields have the same type, so
     * passing one where a create call expects the other still compiles and quietly hands the wrong
     * Context to that object.
     */
    private Provider<Context> contextProvider;
    /**
     * Built from the application Context and passed to many screen injectors in initialize, from
     * the club screens to Settings and the workout lists.
     */
    private Provider<EventLogger> eventLoggerProvider;
    private Provider<SyncStarter> syncStarterProvider;
    private Provider<SyncEventBus> syncEventBusProvider;
    /**
     * One provider object with two consumers: the ClubFeatureQuery injector and the ClubMapper
     * injector both receive this same instance, not separate copies.
     */
    private Provider<ClubFeatureMapper> clubFeatureMapperProvider;
    private MembersInjector<ClubFeatureQuery> clubFeatureQueryMembersInjector;
    private Provider<ClubFeatureQuery> clubFeatureQueryProvider;
    private MembersInjector<ClubMapper> clubMapperMembersInjector;
    private Provider<ClubMapper> clubMapperProvider;
    private MembersInjector<ClubQuery> clubQueryMembersInjector;
    private Provider<ClubQuery> clubQueryProvider;
    private Provider<CustomHomeScreenSettingsMapper> customHomeScreenSettingsMapperProvider;
    private MembersInjector<CustomHomeScreenQuery> customHomeScreenQueryMembersInjector;
    private Provider<CustomHomeScreenQuery> customHomeScreenQueryProvider;
    /**
     * Obtained from PrimaryClubPreferencesProvider.instance() with no argument, so it takes
     * nothing held by this component and can be assigned at any point before ClubLoader's
     * injector.
     */
    private Provider<PrimaryClubPreferences> primaryClubPreferencesProvider;
    private MembersInjector<ClubLoader> clubLoaderMembersInjector;
    private Provider<ClubLoader> clubLoaderProvider;
    /**
     * Built from the application Context and passed to many screen injectors, including the club
     * detail screens, the activity player fragment, the banner, the profile and the workout detail
     * screens.
     */
    private Provider<GlideImageLoader> glideImageLoaderProvider;
    /**
     * Declared with the other club screens but assigned far later in initialize, after the
     * location permission chain it needs. Field order in this class says nothing about the order
     * in which the fields are filled.
     */
    private MembersInjector<ClubFinder> clubFinderMembersInjector;
    private MembersInjector<ClubFinderClubDetail> clubFinderClubDetailMembersInjector;
    private MembersInjector<ClubSchedule> clubScheduleMembersInjector;
    private MembersInjector<ClubSwitcher> clubSwitcherMembersInjector;
    private Provider<ClubFeatures> clubFeaturesProvider;
    /**
     * Read through the ApplicationComponent method userProfile(), not through a method named after
     * the type. Many injectors take it, from the workout estimator and saver to the plan
     * interactor and feature checker.
     */
    private Provider<ProfilePreferences> profilePreferencesProvider;
    private Provider<AccentColor> accentColorProvider;
    private MembersInjector<ClubDetailMyClub> clubDetailMyClubMembersInjector;
    private Provider<VideoDownloader> videoDownloaderProvider;
    private MembersInjector<VideoStorage> videoStorageMembersInjector;
    private Provider<VideoStorage> videoStorageProvider;
    private Provider<ActivityDefinitionMapper> activityDefinitionMapperProvider;
    private MembersInjector<ActivityDefinitionQuery> activityDefinitionQueryMembersInjector;
    private Provider<ActivityDefinitionQuery> activityDefinitionQueryProvider;
    private Provider<TooltipController> tooltipControllerProvider;
    /**
     * The three unit providers each read their own ApplicationComponent method. ActivityMapper and
     * the activity player presenter take all three, while ActivityBucketMapper takes only the
     * speed and distance units.
     */
    private Provider<SpeedUnit> speedUnitProvider;
    private Provider<DistanceUnit> distanceUnitProvider;
    private Provider<WeightUnit> weightUnitProvider;
    private MembersInjector<ActivityMapper> activityMapperMembersInjector;
    private Provider<ActivityMapper> activityMapperProvider;
    private MembersInjector<ActivityInstanceQuery> activityInstanceQueryMembersInjector;
    private Provider<ActivityInstanceQuery> activityInstanceQueryProvider;
    private MembersInjector<WorkoutEstimator> workoutEstimatorMembersInjector;
    private Provider<WorkoutEstimator> workoutEstimatorProvider;
    private MembersInjector<ActivityInstanceStore> activityInstanceStoreMembersInjector;
    private Provider<ActivityInstanceStore> activityInstanceStoreProvider;
    private MembersInjector<WorkoutSaver> workoutSaverMembersInjector;
    private Provider<WorkoutSaver> workoutSaverProvider;
    private MembersInjector<ActivityMerger> activityMergerMembersInjector;
    private Provider<ActivityMerger> activityMergerProvider;
    private Provider<InstructionCursorMapper> instructionCursorMapperProvider;
    private MembersInjector<InstructionsQuery> instructionsQueryMembersInjector;
    private Provider<InstructionsQuery> instructionsQueryProvider;
    private MembersInjector<WorkoutLoader> workoutLoaderMembersInjector;
    private Provider<WorkoutLoader> workoutLoaderProvider;
    private MembersInjector<WorkoutPlayerPresenter> workoutPlayerPresenterMembersInjector;
    private Provider<WorkoutPlayerPresenter> workoutPlayerPresenterProvider;
    /**
     * The doubled word in the name comes from the provided type itself being ResourceProvider;
     * this field is a Provider of that type, read from the ApplicationComponent.
     */
    private Provider<ResourceProvider> resourceProviderProvider;
    private MembersInjector<AudioSettings> audioSettingsMembersInjector;
    private Provider<AudioSettings> audioSettingsProvider;
    private Provider<AssetManager> assetManagerProvider;
    private MembersInjector<AudioPlayer> audioPlayerMembersInjector;
    private Provider<AudioPlayer> audioPlayerProvider;
    /**
     * Context from the ActivityModule through ActivityContextFactory. Only DialogFactory and
     * FeedbackPresenter are built on it; every other Context consumer in initialize takes
     * contextProvider.
     */
    private Provider<Context> activityContextProvider;
    private Provider<DialogFactory> dialogFactoryProvider;
    private MembersInjector<ActivityPlayerPresenter> activityPlayerPresenterMembersInjector;
    private Provider<ActivityPlayerPresenter> activityPlayerPresenterProvider;
    private MembersInjector<ActivityPlayerFragment> activityPlayerFragmentMembersInjector;
    private Provider<PackageManager> packageManagerProvider;
    private MembersInjector<NeoHealthOneConnection> neoHealthOneConnectionMembersInjector;
    private Provider<NeoHealthOneConnection> neoHealthOneConnectionProvider;
    /**
     * Only the BluetoothHelper injector receives the adapter directly. The NeoHealth One
     * controller, the Onyx GATT connector, the setting presenter and the connection poller all
     * receive bluetoothHelperProvider instead.
     */
    private Provider<BluetoothAdapter> bluetoothAdapterProvider;
    private MembersInjector<BluetoothHelper> bluetoothHelperMembersInjector;
    private Provider<BluetoothHelper> bluetoothHelperProvider;
    private MembersInjector<NeoHealthOneController> neoHealthOneControllerMembersInjector;
    private Provider<NeoHealthOneController> neoHealthOneControllerProvider;
    private MembersInjector<OnyxDevice> onyxDeviceMembersInjector;
    private Provider<OnyxDevice> onyxDeviceProvider;
    private Provider<DisplayUnit> displayUnitProvider;
    /**
     * Otto Bus read through the ApplicationComponent method eventBus(). It is separate from
     * syncEventBusProvider, which SyncEventBusProvider builds without touching the
     * ApplicationComponent.
     */
    private Provider<Bus> busProvider;
    private MembersInjector<OnyxGattConnector> onyxGattConnectorMembersInjector;
    private Provider<OnyxGattConnector> onyxGattConnectorProvider;
    /**
     * SQLiteDatabase from the ApplicationComponent. In this component only the
     * BodyMetricDefinitionQuery and BodyMetricRepository injectors take it.
     */
    private Provider<SQLiteDatabase> databaseProvider;
    private Provider<BodyMetricDefinitionMapper> bodyMetricDefinitionMapperProvider;
    private MembersInjector<BodyMetricDefinitionQuery> bodyMetricDefinitionQueryMembersInjector;
    private Provider<BodyMetricDefinitionQuery> bodyMetricDefinitionQueryProvider;
    private MembersInjector<ConnectionOverviewInteractor> connectionOverviewInteractorMembersInjector;
    private Provider<ConnectionOverviewInteractor> connectionOverviewInteractorProvider;
    private Provider<GoogleFitConnection> googleFitConnectionProvider;
    /**
     * FragmentActivity from the ActivityModule through ActivityFactory. The permission requester
     * injector, the Google Fit connection presenter, FragmentNavigator and the photo picker are
     * built on it.
     */
    private Provider<FragmentActivity> fragmentActivityProvider;
    private MembersInjector<PermissionChecker> permissionCheckerMembersInjector;
    private Provider<PermissionChecker> permissionCheckerProvider;
    private Provider<DistanceConverter> distanceConverterProvider;
    private Provider<MeasurementSystem> measurementSystemProvider;
    private MembersInjector<ActivityBucketMapper> activityBucketMapperMembersInjector;
    private Provider<ActivityBucketMapper> activityBucketMapperProvider;
    /**
     * Has no matching provider field. It is handed into both the location and the camera
     * permission requester injectors, so the one injector object built on fragmentActivityProvider
     * serves both requester kinds.
     */
    private MembersInjector<PermissionRequester> permissionRequesterMembersInjector;
    private MembersInjector<LocationPermissionRequester> locationPermissionRequesterMembersInjector;
    private Provider<LocationPermissionRequester> locationPermissionRequesterProvider;
    private Provider<DayDifferenceCalculator> dayDifferenceCalculatorProvider;
    /**
     * Two different classes are named GoogleFitPresenterMembersInjector, in sibling packages. This
     * field holds the one from connection.googlefit, and googleFitPresenterMembersInjector holds
     * the one from connectionoverview.googlefit, so initialize writes both names in full.
     */
    private MembersInjector<GoogleFitConnectionPresenter> googleFitConnectionPresenterMembersInjector;
    private Provider<GoogleFitConnectionPresenter> googleFitConnectionPresenterProvider;
    private MembersInjector<GoogleFitItems> googleFitItemsMembersInjector;
    private Provider<GoogleFitItems> googleFitItemsProvider;
    private MembersInjector<ConnectionOverviewItemList> connectionOverviewItemListMembersInjector;
    private Provider<ConnectionOverviewItemList> connectionOverviewItemListProvider;
    private MembersInjector<GoogleFitPresenter> googleFitPresenterMembersInjector;
    private Provider<GoogleFitPresenter> googleFitPresenterProvider;
    private Provider<FragmentNavigator> fragmentNavigatorProvider;
    private MembersInjector<NeoHealthConnectionManager> neoHealthConnectionManagerMembersInjector;
    private Provider<NeoHealthConnectionManager> neoHealthConnectionManagerProvider;
    private MembersInjector<ConnectionOverviewPresenter> connectionOverviewPresenterMembersInjector;
    private Provider<ConnectionOverviewPresenter> connectionOverviewPresenterProvider;
    private Provider<ConnectionListAdapter> connectionListAdapterProvider;
    private MembersInjector<ExternalIntents> externalIntentsMembersInjector;
    private Provider<ExternalIntents> externalIntentsProvider;
    private MembersInjector<ConnectionOverviewFragment> connectionOverviewFragmentMembersInjector;
    private MembersInjector<SettingPresenter> settingPresenterMembersInjector;
    private Provider<SettingPresenter> settingPresenterProvider;
    private Provider<TertiaryDomainService> tertiaryDomainServiceProvider;
    private Provider<SyncProgressDialog> syncProgressDialogProvider;
    private Provider<DateFormatter> dateFormatterProvider;
    private MembersInjector<SettingsFragmentPresenter> settingsFragmentPresenterMembersInjector;
    private Provider<SettingsFragmentPresenter> settingsFragmentPresenterProvider;
    private MembersInjector<SettingsFragmentOne> settingsFragmentOneMembersInjector;
    private MembersInjector<ConnectionPoller> connectionPollerMembersInjector;
    private Provider<ConnectionPoller> connectionPollerProvider;
    private Provider<PrimaryColor> primaryColorProvider;
    private MembersInjector<MeasurePresenter> measurePresenterMembersInjector;
    private Provider<MeasurePresenter> measurePresenterProvider;
    private MembersInjector<MeasureFragment> measureFragmentMembersInjector;
    private Provider<WeightConverter> weightConverterProvider;
    private MembersInjector<MeasurementParser> measurementParserMembersInjector;
    private Provider<MeasurementParser> measurementParserProvider;
    private MembersInjector<BodyMetricDefinitionStore> bodyMetricDefinitionStoreMembersInjector;
    private Provider<BodyMetricDefinitionStore> bodyMetricDefinitionStoreProvider;
    private Provider<LengthConverter> lengthConverterProvider;
    private MembersInjector<BodyMetricUnitConverter> bodyMetricUnitConverterMembersInjector;
    private Provider<BodyMetricUnitConverter> bodyMetricUnitConverterProvider;
    private MembersInjector<BodyMetricFactory> bodyMetricFactoryMembersInjector;
    private Provider<BodyMetricFactory> bodyMetricFactoryProvider;
    private MembersInjector<BodyMetricsMapper> bodyMetricsMapperMembersInjector;
    private Provider<BodyMetricsMapper> bodyMetricsMapperProvider;
    /**
     * Two unrelated types share the simple name DurationFormatter, so both are written fully
     * qualified. This field yields the conversion one, and durationFormatterProvider2 yields the
     * progresstracker presenter one, which is built with this provider injected into it.
     */
    private Provider<velrato.android.common.structure.domain.conversion.DurationFormatter> durationFormatterProvider;
    private MembersInjector<velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormatter> durationFormatterMembersInjector;
    private Provider<velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormatter> durationFormatterProvider2;
    private MembersInjector<MetricValueFormatter> metricValueFormatterMembersInjector;
    private Provider<MetricValueFormatter> metricValueFormatterProvider;
    private MembersInjector<MetricResultMapper> metricResultMapperMembersInjector;
    private Provider<MetricResultMapper> metricResultMapperProvider;
    private MembersInjector<BodyMetricMapper> bodyMetricMapperMembersInjector;
    private Provider<BodyMetricMapper> bodyMetricMapperProvider;
    private MembersInjector<BodyMetricRepository> bodyMetricRepositoryMembersInjector;
    private Provider<BodyMetricRepository> bodyMetricRepositoryProvider;
    private MembersInjector<MeasurementResultPresenter> measurementResultPresenterMembersInjector;
    private Provider<MeasurementResultPresenter> measurementResultPresenterProvider;
    private MembersInjector<MeasurementPresenter> measurementPresenterMembersInjector;
    private Provider<MeasurementPresenter> measurementPresenterProvider;
    private MembersInjector<MeasurementFragment> measurementFragmentMembersInjector;
    private MembersInjector<SettingsModel> settingsModelMembersInjector;
    private Provider<SettingsModel> settingsModelProvider;
    private MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;
    private Provider<SettingsPresenter> settingsPresenterProvider;
    private MembersInjector<SettingsFragmentOnyx> settingsFragmentOnyxMembersInjector;
    /**
     * Filled from UserDetailsPageFactory.create, which here yields a MembersInjector rather than a
     * Provider. The page is only ever injected by this component, never provided.
     */
    private MembersInjector<UserDetailsPage> userDetailsPageMembersInjector;
    private Provider<EditorTracker> editorTrackerProvider;
    private MembersInjector<WorkoutEditorPresenter> workoutEditorPresenterMembersInjector;
    private Provider<WorkoutEditorPresenter> workoutEditorPresenterProvider;
    private MembersInjector<WorkoutEditorFragment> workoutEditorFragmentMembersInjector;
    private Provider<AccountType> accountTypeProvider;
    private Provider<DesaturateColorFilterFactory> desaturateColorFilterFactoryProvider;
    private MembersInjector<WorkoutListAdapter> workoutListAdapterMembersInjector;
    private Provider<WorkoutListAdapter> workoutListAdapterProvider;
    private MembersInjector<PlanDefinitionMapper> planDefinitionMapperMembersInjector;
    private Provider<PlanDefinitionMapper> planDefinitionMapperProvider;
    private MembersInjector<PlanDefinitionQuery> planDefinitionQueryMembersInjector;
    private Provider<PlanDefinitionQuery> planDefinitionQueryProvider;
    private Provider<PlanItemMapper> planItemMapperProvider;
    private MembersInjector<PlanInteractor> planInteractorMembersInjector;
    private Provider<PlanInteractor> planInteractorProvider;
    private MembersInjector<ClubWorkoutListPresenter> clubWorkoutListPresenterMembersInjector;
    private Provider<ClubWorkoutListPresenter> clubWorkoutListPresenterProvider;
    private MembersInjector<WorkoutListFragmentClub> workoutListFragmentClubMembersInjector;
    /**
     * Has no injector field of its own. It reuses planInteractorMembersInjector through
     * MembersInjectors.delegatingTo, so a PersonalPlanInteractor receives the same profile
     * preferences, plan definition query and plan item mapper as a PlanInteractor.
     */
    private Provider<PersonalPlanInteractor> personalPlanInteractorProvider;
    private MembersInjector<MineWorkoutListPresenter> mineWorkoutListPresenterMembersInjector;
    private Provider<MineWorkoutListPresenter> mineWorkoutListPresenterProvider;
    private MembersInjector<WorkoutListFragmentMine> workoutListFragmentMineMembersInjector;
    private MembersInjector<PlatformWorkoutListPresenter> platformWorkoutListPresenterMembersInjector;
    private Provider<PlatformWorkoutListPresenter> platformWorkoutListPresenterProvider;
    private MembersInjector<WorkoutListFragmentPlatform> workoutListFragmentPlatformMembersInjector;
    private MembersInjector<FeatureChecker> featureCheckerMembersInjector;
    private Provider<FeatureChecker> featureCheckerProvider;
    private MembersInjector<WorkoutOverviewPresenter> workoutOverviewPresenterMembersInjector;
    private Provider<WorkoutOverviewPresenter> workoutOverviewPresenterProvider;
    private MembersInjector<SearchFabController> searchFabControllerMembersInjector;
    private Provider<SearchFabController> searchFabControllerProvider;
    private MembersInjector<WorkoutOverviewFragment> workoutOverviewFragmentMembersInjector;
    private MembersInjector<ActivityBrowser> activityBrowserMembersInjector;
    private MembersInjector<ActivityCalendar> activityCalendarMembersInjector;
    private MembersInjector<ActivityList> activityListMembersInjector;
    private MembersInjector<BecomeProFragment> becomeProFragmentMembersInjector;
    private Provider<PaymentDataWriter> paymentDataWriterProvider;
    private MembersInjector<BecomeProPeriodFragment> becomeProPeriodFragmentMembersInjector;
    private MembersInjector<CustomNavigationFrontPage> customNavigationFrontPageMembersInjector;
    private MembersInjector<EditWorkout> editWorkoutMembersInjector;
    private MembersInjector<FilterMuscleGroup> filterMuscleGroupMembersInjector;
    private MembersInjector<CameraPermissionRequester> cameraPermissionRequesterMembersInjector;
    private Provider<CameraPermissionRequester> cameraPermissionRequesterProvider;
    private MembersInjector<FrontPageFragmentsHolder> frontPageFragmentsHolderMembersInjector;
    private MembersInjector<GroupFragment> groupFragmentMembersInjector;
    private MembersInjector<GroupGridFragment> groupGridFragmentMembersInjector;
    private MembersInjector<LandingPage> landingPageMembersInjector;
    /**
     * Read from the ApplicationComponent and passed only to the Settings injector.
     */
    private Provider<AccountRepository> accountRepositoryProvider;
    private MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;
    private Provider<FeedbackPresenter> feedbackPresenterProvider;
    private MembersInjector<Settings> settingsMembersInjector;
    private MembersInjector<SignUpProWebView> signUpProWebViewMembersInjector;
    private MembersInjector<SocialUpdateDetailFragment> socialUpdateDetailFragmentMembersInjector;
    private MembersInjector<WorkoutCompleted> workoutCompletedMembersInjector;
    private MembersInjector<WorkoutPauseDialog> workoutPauseDialogMembersInjector;
    private MembersInjector<ChallengeGridFragment> challengeGridFragmentMembersInjector;
    private MembersInjector<BannerFragment> bannerFragmentMembersInjector;
    /**
     * Built from one nested expression in initialize; the API request and executor pieces it
     * depends on are not kept in any field of this class.
     */
    private Provider<ImageUploader> imageUploaderProvider;
    private Provider<UserProfileMapper> userProfileMapperProvider;
    private MembersInjector<ProfileLoader> profileLoaderMembersInjector;
    private Provider<ProfileLoader> profileLoaderProvider;
    private Provider<ProfileSaver> profileSaverProvider;
    private MembersInjector<PhotoPicker> photoPickerMembersInjector;
    private Provider<PhotoPicker> photoPickerProvider;
    private MembersInjector<UserProfile> userProfileMembersInjector;
    private MembersInjector<WorkoutDetail> workoutDetailMembersInjector;
    private MembersInjector<ActivityMuscleGroups> activityMuscleGroupsMembersInjector;
    private MembersInjector<WorkoutPlayer> workoutPlayerMembersInjector;
    private MembersInjector<ActivityStatistics> activityStatisticsMembersInjector;

    /**
     * Only reachable from Builder.build, which has already checked the required parts.
     */
    private DaggerFragmentComponent(Builder builder) {
        // The assert only runs when assertions are enabled. With them off, a null builder fails
        // instead at the first read of builder.applicationComponent inside initialize.
        assert builder != null;
        // Every field of this class is assigned only inside initialize, and the inject methods
        // read those fields, so the constructor must finish before any injection can work.
        initialize(builder);
    }

    /**
     * Entry point for building the component.
     */
    public static Builder builder() {
        // Each call returns a fresh Builder that shares no state with earlier ones; newBuilder
        // below does exactly the same.
        return new Builder();
    }

    /**
     * Entry point for building the component.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the provider objects as they are at that
     * moment, so a provider must be assigned before any later line passes it on.
     */
    private void initialize(final Builder builder) {
        // Each anonymous Factory in this method has the same shape. It copies
        // builder.applicationComponent into its own field when created, and on every get() it
        // calls one ApplicationComponent method and throws NullPointerException if that returned
        // null. The check therefore fires when an injector first asks for the value, not in
        // Builder.build.
        this.contextProvider =
                new Factory<Context>() {
                    // Copied once, while initialize runs. A Builder changed or reused after build
                    // cannot redirect the Factories of a component already built.
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Context get() {
                        Context provided = applicationComponent.context();
                        // The call in get() is not cached here, so each request reaches the
                        // ApplicationComponent again, and a null can surface on any later request.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // EventLogger and SyncStarter are both created from the application Context, which is why
        // they follow contextProvider.
        this.eventLoggerProvider =
                EventLoggerFactory.create(contextProvider);
        this.syncStarterProvider =
                SyncStarterFactory.create(contextProvider);
        // MembersInjectors.noOp() gives an injector that sets nothing. Wherever it is the only
        // argument, as here, the provider receives nothing from this component and could sit
        // anywhere in the order.
        this.syncEventBusProvider =
                SyncEventBusProvider.create(MembersInjectors.noOp());
        this.clubFeatureMapperProvider =
                ClubFeatureProvider.provide(MembersInjectors.noOp());
        // This is the start of the club chain, built bottom up. The feature mapper feeds
        // ClubFeatureQuery and ClubMapper, ClubMapper feeds ClubQuery, and the three queries meet
        // in ClubLoader below.
        this.clubFeatureQueryMembersInjector =
                ClubFeatureQueryMembersInjector.create(clubFeatureMapperProvider);
        this.clubFeatureQueryProvider =
                ClubFeatureQueryFactory.create(clubFeatureQueryMembersInjector);
        // ClubMapper takes the same clubFeatureMapperProvider object that ClubFeatureQuery just
        // took. Its leading no-op argument injects nothing.
        this.clubMapperMembersInjector =
                ClubMapperMembersInjector.create(MembersInjectors.noOp(), clubFeatureMapperProvider);
        this.clubMapperProvider =
                ClubMapperFactory.create(clubMapperMembersInjector);
        this.clubQueryMembersInjector =
                ClubQueryMembersInjector.create(clubMapperProvider);
        this.clubQueryProvider =
                ClubQueryProvider.create(clubQueryMembersInjector);
        // The custom home screen chain runs alongside the club chain: a settings mapper feeds the
        // query's injector, and the query provider is built from that injector.
        this.customHomeScreenSettingsMapperProvider =
                CustomHomeScreenSettingsProvider.provide(MembersInjectors.noOp());
        this.customHomeScreenQueryMembersInjector =
                CustomHomeScreenQueryMembersInjector.create(customHomeScreenSettingsMapperProvider);
        this.customHomeScreenQueryProvider =
                CustomHomeScreenQueryProvider.create(customHomeScreenQueryMembersInjector);
        this.primaryClubPreferencesProvider =
                PrimaryClubPreferencesProvider.instance();
        // ClubLoader needs four providers assigned above. Moving this line above the
        // clubQueryProvider assignment, for example, would pass a still-null field into create.
        this.clubLoaderMembersInjector =
                ClubLoaderMembersInjector.create(clubFeatureQueryProvider, clubQueryProvider, customHomeScreenQueryProvider, primaryClubPreferencesProvider);
        this.clubLoaderProvider =
                ClubLoaderFactory.create(clubLoaderMembersInjector);
        this.glideImageLoaderProvider =
                GlideImageLoaderFactory.create(contextProvider);
        // ClubFinderClubDetail takes five providers: the event logger, sync starter, sync event
        // bus, club loader and image loader. Through the club loader it reaches the whole club
        // query chain.
        this.clubFinderClubDetailMembersInjector =
                ClubFinderClubDetailMembersInjector.create(MembersInjectors.noOp(), eventLoggerProvider, syncStarterProvider, syncEventBusProvider, clubLoaderProvider, glideImageLoaderProvider);
        this.clubScheduleMembersInjector =
                ClubScheduleMembersInjector.create(MembersInjectors.noOp(), eventLoggerProvider);
        // ClubSwitcher takes clubMapperProvider and clubQueryProvider directly as well as
        // clubLoaderProvider, whose injector already holds the club query. So the same query
        // provider reaches this screen by two routes.
        this.clubSwitcherMembersInjector =
                ClubSwitcherMembersInjector.create(MembersInjectors.noOp(), clubMapperProvider, clubQueryProvider, eventLoggerProvider, clubLoaderProvider);
        // ClubFeatures is built from the application Context. It is later passed to the device
        // connections, the connection interactor, the NeoHealth connection manager and the workout
        // overview presenter.
        this.clubFeaturesProvider =
                ClubFeaturesFactory.create(contextProvider);
        // This reads userProfile(), not a method named profilePreferences(); the names differ but
        // the returned type is ProfilePreferences.
        this.profilePreferencesProvider =
                new Factory<ProfilePreferences>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ProfilePreferences get() {
                        ProfilePreferences provided = applicationComponent.userProfile();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // The accent color is passed widely: club detail, player presenter, Google Fit presenter,
        // the settings presenters, workout editor and list screens, search FAB and profile.
        this.accentColorProvider =
                new Factory<AccentColor>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public AccentColor get() {
                        AccentColor provided = applicationComponent.accentColor();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // This is the first injector that needs application-level colors. It must follow
        // accentColorProvider, and accentColorProvider must follow its own Factory creation just
        // above.
        this.clubDetailMyClubMembersInjector =
                ClubDetailMyClubMembersInjector.create(MembersInjectors.noOp(), eventLoggerProvider, clubFeaturesProvider, profilePreferencesProvider, accentColorProvider, glideImageLoaderProvider);
        this.videoDownloaderProvider =
                VideoDownloaderFactory.create(MembersInjectors.noOp());
        // VideoStorage is filled with the downloader and the application Context. It is later one
        // input of the activity player presenter.
        this.videoStorageMembersInjector =
                VideoStorageMembersInjector.create(videoDownloaderProvider, contextProvider);
        this.videoStorageProvider =
                VideoStorageFactory.create(videoStorageMembersInjector);
        this.activityDefinitionMapperProvider =
                ActivityDefinitionMapperProvider.create(MembersInjectors.noOp());
        // The activity definition chain is a noOp mapper feeding the query's injector, and then
        // the query provider. The estimator, store, saver, loader and player presenters all reuse
        // activityDefinitionQueryProvider.
        this.activityDefinitionQueryMembersInjector =
                ActivityDefinitionQueryMembersInjector.create(MembersInjectors.noOp(), activityDefinitionMapperProvider);
        this.activityDefinitionQueryProvider =
                ActivityDefinitionQueryFactory.create(activityDefinitionQueryMembersInjector);
        // TooltipControllerFactory.getInstance() takes no argument, so the tooltip controller uses
        // nothing held by this component. Many screens below receive it.
        this.tooltipControllerProvider =
                TooltipControllerFactory.getInstance();
        this.speedUnitProvider =
                new Factory<SpeedUnit>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public SpeedUnit get() {
                        SpeedUnit provided = applicationComponent.speedUnit();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.distanceUnitProvider =
                new Factory<DistanceUnit>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public DistanceUnit get() {
                        DistanceUnit provided = applicationComponent.distanceUnit();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.weightUnitProvider =
                new Factory<WeightUnit>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public WeightUnit get() {
                        WeightUnit provided = applicationComponent.weightUnit();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // ActivityMapper takes all three unit providers, so those Factories must exist first.
        // ActivityInstanceQuery, and later the plan definition mapper and query, are built on this
        // mapper.
        this.activityMapperMembersInjector =
                ActivityMapperMembersInjector.create(MembersInjectors.noOp(), speedUnitProvider, distanceUnitProvider, weightUnitProvider);
        this.activityMapperProvider =
                ActivityMapperFactory.create(activityMapperMembersInjector);
        this.activityInstanceQueryMembersInjector =
                ActivityInstanceQueryMembersInjector.create(MembersInjectors.noOp(), activityMapperProvider);
        this.activityInstanceQueryProvider =
                ActivityInstanceQueryFactory.create(activityInstanceQueryMembersInjector);
        // The estimator needs the instance query, the definition query and profile preferences.
        // The worked path to a unit is workoutEstimatorProvider to activityInstanceQueryProvider
        // to activityMapperProvider to speedUnitProvider, three links down.
        this.workoutEstimatorMembersInjector =
                WorkoutEstimatorMembersInjector.create(activityInstanceQueryProvider, activityDefinitionQueryProvider, profilePreferencesProvider);
        this.workoutEstimatorProvider =
                WorkoutEstimatorProvider.create(workoutEstimatorMembersInjector);
        // ActivityInstanceStore takes the estimator as an input, so the estimator has to be
        // assigned before this line, not after it.
        this.activityInstanceStoreMembersInjector =
                ActivityInstanceStoreMembersInjector.create(MembersInjectors.noOp(), activityMapperProvider, activityDefinitionQueryProvider, workoutEstimatorProvider);
        this.activityInstanceStoreProvider =
                ActivityInstanceStoreFactory.create(activityInstanceStoreMembersInjector);
        // WorkoutSaver takes five providers, including both the store and the estimator. The store
        // already holds the estimator as well.
        this.workoutSaverMembersInjector =
                WorkoutSaverMembersInjector.create(activityInstanceQueryProvider, activityDefinitionQueryProvider, profilePreferencesProvider, activityInstanceStoreProvider, workoutEstimatorProvider);
        this.workoutSaverProvider =
                WorkoutSaverProvider.create(workoutSaverMembersInjector);
        // ActivityMerger takes only the instance query. WorkoutLoader and both player presenters
        // reuse its provider.
        this.activityMergerMembersInjector =
                ActivityMerger_MembersInjector.create(activityInstanceQueryProvider);
        this.activityMergerProvider =
                ActivityMerger_Factory.create(activityMergerMembersInjector);
        this.instructionCursorMapperProvider =
                InstructionCursorMapperProvider.create(MembersInjectors.noOp());
        // The instructions chain is self-contained: a cursor mapper with a noOp injector feeds the
        // query's injector, and WorkoutLoader consumes the resulting query provider.
        this.instructionsQueryMembersInjector =
                InstructionsQueryMembersInjector.create(instructionCursorMapperProvider);
        this.instructionsQueryProvider =
                InstructionsQueryProvider.create(instructionsQueryMembersInjector);
        // WorkoutLoader joins five providers from the chains above: instance query, definition
        // query, instructions query, merger and estimator.
        this.workoutLoaderMembersInjector =
                WorkoutLoaderMembersInjector.create(activityInstanceQueryProvider, activityDefinitionQueryProvider, instructionsQueryProvider, activityMergerProvider, workoutEstimatorProvider);
        this.workoutLoaderProvider =
                WorkoutLoaderProvider.create(workoutLoaderMembersInjector);
        // WorkoutPlayerPresenter takes seven providers, including the store, saver, merger and
        // loader. It must therefore follow all of their assignments.
        this.workoutPlayerPresenterMembersInjector =
                WorkoutPlayerPresenterMembersInjector.create(activityInstanceQueryProvider, activityDefinitionQueryProvider, profilePreferencesProvider, activityInstanceStoreProvider, workoutSaverProvider, activityMergerProvider, workoutLoaderProvider);
        this.workoutPlayerPresenterProvider =
                WorkoutPlayerPresenterFactory.create(workoutPlayerPresenterMembersInjector);
        this.resourceProviderProvider =
                new Factory<ResourceProvider>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ResourceProvider get() {
                        ResourceProvider provided = applicationComponent.resourceProvider();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // AudioSettings takes only the ResourceProvider. AudioPlayer below takes both
        // AudioSettings and the ResourceProvider, so the same resourceProviderProvider reaches the
        // player twice.
        this.audioSettingsMembersInjector =
                AudioSettingsMembersInjector.create(resourceProviderProvider);
        this.audioSettingsProvider =
                AudioSettingsFactory.create(audioSettingsMembersInjector);
        this.assetManagerProvider =
                new Factory<AssetManager>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public AssetManager get() {
                        AssetManager provided = applicationComponent.assetManager();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // AudioPlayer also needs the AssetManager Factory just above. Its provider is reused by
        // the player presenter, WorkoutCompleted and WorkoutPauseDialog.
        this.audioPlayerMembersInjector =
                AudioPlayerMembersInjector.create(audioSettingsProvider, assetManagerProvider, resourceProviderProvider);
        this.audioPlayerProvider =
                AudioPlayerFactory.create(audioPlayerMembersInjector);
        // This is one of only two uses of builder.activityModule in this class;
        // fragmentActivityProvider below is the other.
        this.activityContextProvider =
                ActivityContextFactory.create(builder.activityModule);
        // DialogFactory is built from the activity Context, not from contextProvider, and is
        // passed only to the activity player presenter.
        this.dialogFactoryProvider =
                DialogFactory_Factory.create(activityContextProvider);
        // This injector takes fourteen providers in a fixed positional order. Swapping two of
        // different types would not compile, but the order must still match create's parameters
        // exactly.
        this.activityPlayerPresenterMembersInjector =
                PresenterMembersInjector.create(videoStorageProvider, activityDefinitionQueryProvider, tooltipControllerProvider, workoutPlayerPresenterProvider, accentColorProvider, speedUnitProvider, distanceUnitProvider, weightUnitProvider, audioPlayerProvider, audioSettingsProvider, resourceProviderProvider, profilePreferencesProvider, workoutEstimatorProvider, dialogFactoryProvider);
        this.activityPlayerPresenterProvider =
                PresenterFactory.create(activityPlayerPresenterMembersInjector);
        // ActivityPlayerFragment receives the presenter provider and the image loader. Through the
        // presenter it depends on DialogFactory, and so on the ActivityModule.
        this.activityPlayerFragmentMembersInjector =
                FragmentMembersInjector.create(MembersInjectors.noOp(), activityPlayerPresenterProvider, glideImageLoaderProvider);
        this.packageManagerProvider =
                new Factory<PackageManager>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public PackageManager get() {
                        PackageManager provided = applicationComponent.packageManager();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // The NeoHealthOneConnection injector takes the same argument list as the OnyxDevice
        // injector below: noOp, club features, package manager, profile preferences and resources.
        this.neoHealthOneConnectionMembersInjector =
                NeoHealthOneConnection_MembersInjector.create(MembersInjectors.noOp(), clubFeaturesProvider, packageManagerProvider, profilePreferencesProvider, resourceProviderProvider);
        this.neoHealthOneConnectionProvider =
                NeoHealthOneConnection_Factory.create(neoHealthOneConnectionMembersInjector);
        this.bluetoothAdapterProvider =
                new Factory<BluetoothAdapter>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public BluetoothAdapter get() {
                        BluetoothAdapter provided = applicationComponent.bluetoothAdapter();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // BluetoothHelper is the only object built straight from the adapter Factory. All later
        // Bluetooth users receive this helper provider instead.
        this.bluetoothHelperMembersInjector =
                BluetoothHelperMembersInjector.create(bluetoothAdapterProvider);
        this.bluetoothHelperProvider =
                BluetoothHelperFactory.create(bluetoothHelperMembersInjector);
        // The NeoHealth One controller takes the application Context and the Bluetooth helper.
        this.neoHealthOneControllerMembersInjector =
                NeoHealthOneControllerInjector.create(contextProvider, bluetoothHelperProvider);
        this.neoHealthOneControllerProvider =
                NeoHealthOneControllerFactory.create(neoHealthOneControllerMembersInjector);
        this.onyxDeviceMembersInjector =
                OnyxDeviceMembersInjector.create(MembersInjectors.noOp(), clubFeaturesProvider, packageManagerProvider, profilePreferencesProvider, resourceProviderProvider);
        this.onyxDeviceProvider =
                OnyxDeviceFactory.create(onyxDeviceMembersInjector);
        // DisplayUnit is read from the ApplicationComponent. The Onyx GATT connector, measurement
        // parser and body metric unit converter are built on it.
        this.displayUnitProvider =
                new Factory<DisplayUnit>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public DisplayUnit get() {
                        DisplayUnit provided = applicationComponent.displayUnit();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.busProvider =
                new Factory<Bus>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Bus get() {
                        Bus provided = applicationComponent.eventBus();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // The Onyx GATT connector takes six providers, including both the Otto Bus and the
        // OnyxDevice provider, so the Bus Factory and the device chain must come first.
        this.onyxGattConnectorMembersInjector =
                OnyxGattConnectorMembersInjector.create(contextProvider, profilePreferencesProvider, displayUnitProvider, bluetoothHelperProvider, onyxDeviceProvider, busProvider);
        this.onyxGattConnectorProvider =
                OnyxGattConnectorFactory.create(onyxGattConnectorMembersInjector);
        this.databaseProvider =
                new Factory<SQLiteDatabase>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public SQLiteDatabase get() {
                        SQLiteDatabase provided = applicationComponent.database();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // BodyMetricDefinitionMapperFactory.getInstance() takes no argument. The same provider
        // object later feeds the definition query injector and the definition store injector.
        this.bodyMetricDefinitionMapperProvider =
                BodyMetricDefinitionMapperFactory.getInstance();
        this.bodyMetricDefinitionQueryMembersInjector =
                BodyMetricDefinitionQueryInjector.create(databaseProvider, bodyMetricDefinitionMapperProvider);
        this.bodyMetricDefinitionQueryProvider =
                BodyMetricDefinitionQueryProvider.create(bodyMetricDefinitionQueryMembersInjector);
        // The connection overview interactor gathers both device stacks, NeoHealth One and Onyx,
        // along with profile preferences, the body metric definition query and club features. That
        // makes it one of the widest joins in this method.
        this.connectionOverviewInteractorMembersInjector =
                ConnectionOverviewInteractorMembersInjector.create(profilePreferencesProvider, neoHealthOneConnectionProvider, neoHealthOneControllerProvider, onyxDeviceProvider, onyxGattConnectorProvider, bodyMetricDefinitionQueryProvider, clubFeaturesProvider);
        this.connectionOverviewInteractorProvider =
                ConnectionOverviewInteractorFactory.create(connectionOverviewInteractorMembersInjector);
        this.googleFitConnectionProvider =
                GoogleFitConnectionFactory.create(MembersInjectors.noOp());
        // The second use of builder.activityModule. The permission, navigation, Google Fit
        // presenter and photo picker chains below depend on it.
        this.fragmentActivityProvider =
                ActivityFactory.create(builder.activityModule);
        // The permission checker uses the application Context. Only the requesters below need the
        // FragmentActivity.
        this.permissionCheckerMembersInjector =
                PermissionCheckerMembersInjector.create(contextProvider);
        this.permissionCheckerProvider =
                PermissionCheckerFactory.create(permissionCheckerMembersInjector);
        // DistanceConverterFactory.create() takes no argument. Its provider feeds
        // ActivityBucketMapper and the body metric unit converter.
        this.distanceConverterProvider =
                DistanceConverterFactory.create();
        this.measurementSystemProvider =
                new Factory<MeasurementSystem>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public MeasurementSystem get() {
                        MeasurementSystem provided = applicationComponent.measurementSystem();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // ActivityBucketMapper takes the distance converter, measurement system, speed unit and
        // distance unit, with no weight unit.
        this.activityBucketMapperMembersInjector =
                ActivityBucketMapperMembersInjector.create(MembersInjectors.noOp(), distanceConverterProvider, measurementSystemProvider, speedUnitProvider, distanceUnitProvider);
        this.activityBucketMapperProvider =
                ActivityBucketMapperFactory.create(activityBucketMapperMembersInjector);
        // The location requester's injector receives permissionRequesterMembersInjector together
        // with the permission checker. Through it, a location requester is tied to the
        // FragmentActivity.
        this.permissionRequesterMembersInjector =
                PermissionRequesterMembersInjector.create(fragmentActivityProvider);
        this.locationPermissionRequesterMembersInjector =
                LocationPermissionRequesterMembersInjector.create(permissionRequesterMembersInjector, permissionCheckerProvider);
        this.locationPermissionRequesterProvider =
                LocationPermissionRequesterFactory.create(locationPermissionRequesterMembersInjector);
        // ClubFinder is assigned only now because it needs locationPermissionRequesterProvider,
        // which in turn needs fragmentActivityProvider and the permission checker from just above.
        this.clubFinderMembersInjector =
                ClubFinderMembersInjector.create(MembersInjectors.noOp(), eventLoggerProvider, locationPermissionRequesterProvider);
        // DayDifferenceCalculatorFactory.create() takes no argument. Only the Google Fit
        // connection presenter receives it.
        this.dayDifferenceCalculatorProvider =
                DayDifferenceCalculatorFactory.create();
        // Fully qualified to pick the connection.googlefit injector. It takes nine providers, from
        // the application Context and FragmentActivity to the activity instance store and the
        // NeoHealth One connection.
        this.googleFitConnectionPresenterMembersInjector =
                velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitPresenterMembersInjector.create(contextProvider, fragmentActivityProvider, googleFitConnectionProvider, permissionCheckerProvider, activityInstanceStoreProvider, activityBucketMapperProvider, locationPermissionRequesterProvider, neoHealthOneConnectionProvider, dayDifferenceCalculatorProvider);
        this.googleFitConnectionPresenterProvider =
                velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitPresenterFactory.create(googleFitConnectionPresenterMembersInjector);
        // GoogleFitItems wraps the Google Fit connection and its presenter.
        // ConnectionOverviewItemList then combines those items with the connection overview
        // interactor.
        this.googleFitItemsMembersInjector =
                GoogleFitItemsMembersInjector.create(googleFitConnectionProvider, googleFitConnectionPresenterProvider);
        this.googleFitItemsProvider =
                GoogleFitItemsFactory.create(googleFitItemsMembersInjector);
        this.connectionOverviewItemListMembersInjector =
                ConnectionOverviewItemListMembersInjector.create(connectionOverviewInteractorProvider, googleFitItemsProvider);
        this.connectionOverviewItemListProvider =
                ConnectionOverviewItemListFactory.create(connectionOverviewItemListMembersInjector);
        // Fully qualified to pick the connectionoverview.googlefit injector. This presenter is
        // built from the items provider, not from the connection presenter directly.
        this.googleFitPresenterMembersInjector =
                velrato.android.virtuagym.structure.presentation.screen.connectionoverview.googlefit.GoogleFitPresenterMembersInjector.create(googleFitItemsProvider, permissionCheckerProvider, locationPermissionRequesterProvider, accentColorProvider);
        this.googleFitPresenterProvider =
                velrato.android.virtuagym.structure.presentation.screen.connectionoverview.googlefit.GoogleFitPresenterFactory.create(googleFitPresenterMembersInjector);
        // FragmentNavigator is built on the FragmentActivity. The NeoHealth connection manager,
        // the workout editor presenter and Settings receive it.
        this.fragmentNavigatorProvider =
                FragmentNavigatorFactory.create(fragmentActivityProvider);
        this.neoHealthConnectionManagerMembersInjector =
                NeoHealthConnectionManagerMembersInjector.create(connectionOverviewInteractorProvider, locationPermissionRequesterProvider, fragmentNavigatorProvider, accentColorProvider, clubFeaturesProvider);
        this.neoHealthConnectionManagerProvider =
                NeoHealthConnectionManagerFactory.create(neoHealthConnectionManagerMembersInjector);
        // The connection overview presenter joins the item list, resources, the Google Fit
        // presenter and the NeoHealth connection manager, so all four chains above must be
        // complete first.
        this.connectionOverviewPresenterMembersInjector =
                ConnectionOverviewPresenterMembersInjector.create(connectionOverviewItemListProvider, resourceProviderProvider, googleFitPresenterProvider, neoHealthConnectionManagerProvider);
        this.connectionOverviewPresenterProvider =
                ConnectionOverviewPresenterFactory.create(connectionOverviewPresenterMembersInjector);
        this.connectionListAdapterProvider =
                ConnectionListAdapterFactory.create(MembersInjectors.noOp());
        this.externalIntentsMembersInjector =
                ExternalIntentsMembersInjector.create(contextProvider);
        this.externalIntentsProvider =
                ExternalIntentsFactory.create(externalIntentsMembersInjector);
        // ConnectionOverviewFragment receives the presenter, the list adapter and ExternalIntents.
        // ExternalIntents is built on the application Context.
        this.connectionOverviewFragmentMembersInjector =
                ConnectionOverviewFragmentMembersInjector.create(MembersInjectors.noOp(), connectionOverviewPresenterProvider, connectionListAdapterProvider, externalIntentsProvider);
        // The NeoHealth One settings chain starts here. The setting presenter takes the
        // connection, controller, Bluetooth helper and profile preferences, and it then feeds
        // SettingsFragmentPresenter.
        this.settingPresenterMembersInjector =
                SettingPresenterMembersInjector.create(neoHealthOneConnectionProvider, neoHealthOneControllerProvider, bluetoothHelperProvider, profilePreferencesProvider);
        this.settingPresenterProvider =
                SettingPresenterFactory.create(settingPresenterMembersInjector);
        this.tertiaryDomainServiceProvider =
                new Factory<TertiaryDomainService>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public TertiaryDomainService get() {
                        TertiaryDomainService provided = applicationComponent.tertiaryDomainService();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.syncProgressDialogProvider =
                SyncProgressDialogProvider.create(MembersInjectors.noOp(), contextProvider);
        // DateFormatterFactory.asProvider() takes no argument. Both settings presenters, the
        // NeoHealth One one and the Onyx one, receive this same provider object.
        this.dateFormatterProvider =
                DateFormatterFactory.asProvider();
        // SettingsFragmentPresenter takes seven providers, among them the Otto Bus and
        // TertiaryDomainService Factories and the sync progress dialog provider.
        this.settingsFragmentPresenterMembersInjector =
                SettingsFragmentPresenterMembersInjector.create(settingPresenterProvider, contextProvider, accentColorProvider, tertiaryDomainServiceProvider, busProvider, syncProgressDialogProvider, dateFormatterProvider);
        this.settingsFragmentPresenterProvider =
                SettingsFragmentPresenterFactory.create(settingsFragmentPresenterMembersInjector);
        this.settingsFragmentOneMembersInjector =
                SettingsFragmentOneMembersInjector.create(MembersInjectors.noOp(), settingsFragmentPresenterProvider);
        // The measure chain runs from the connection poller, built on the Onyx GATT connector and
        // Bluetooth helper, to MeasurePresenter and then to MeasureFragment's injector.
        this.connectionPollerMembersInjector =
                ConnectionPollerMembersInjector.create(onyxGattConnectorProvider, bluetoothHelperProvider);
        this.connectionPollerProvider =
                ConnectionPollerFactory.create(connectionPollerMembersInjector);
        this.primaryColorProvider =
                new Factory<PrimaryColor>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public PrimaryColor get() {
                        PrimaryColor provided = applicationComponent.primaryColor();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.measurePresenterMembersInjector =
                MeasurePresenterMembersInjector.create(connectionPollerProvider, primaryColorProvider, busProvider);
        this.measurePresenterProvider =
                MeasurePresenterFactory.create(measurePresenterMembersInjector);
        this.measureFragmentMembersInjector =
                MeasureFragmentMembersInjector.create(MembersInjectors.noOp(), measurePresenterProvider);
        // WeightConverterFactory.create() takes no argument. The measurement parser and the body
        // metric unit converter both receive this provider.
        this.weightConverterProvider =
                WeightConverterFactory.create();
        this.measurementParserMembersInjector =
                MeasurementMembersInjector.create(displayUnitProvider, weightConverterProvider);
        this.measurementParserProvider =
                MeasurementFactory.create(measurementParserMembersInjector);
        // The body metric definition store reuses bodyMetricDefinitionMapperProvider, the same
        // object given to the definition query.
        this.bodyMetricDefinitionStoreMembersInjector =
                BodyMetricDefinitionStoreInjector.create(MembersInjectors.noOp(), bodyMetricDefinitionMapperProvider);
        this.bodyMetricDefinitionStoreProvider =
                BodyMetricDefinitionStoreProvider.create(bodyMetricDefinitionStoreMembersInjector);
        this.lengthConverterProvider =
                LengthConverterFactory.create();
        // ModelMembersInjector is the injector paired with BodyMetricUnitConverter_Factory here.
        // It receives six providers: display unit, measurement system, and the weight, length and
        // distance converters, plus the definition store.
        this.bodyMetricUnitConverterMembersInjector =
                ModelMembersInjector.create(displayUnitProvider, measurementSystemProvider, weightConverterProvider, lengthConverterProvider, distanceConverterProvider, bodyMetricDefinitionStoreProvider);
        this.bodyMetricUnitConverterProvider =
                BodyMetricUnitConverter_Factory.create(bodyMetricUnitConverterMembersInjector);
        // BodyMetricFactory takes the unit converter. UserDetailsPage receives the factory's
        // provider directly, and BodyMetricsMapper receives it below.
        this.bodyMetricFactoryMembersInjector =
                BodyMetricFactory_MembersInjector.create(bodyMetricUnitConverterProvider);
        this.bodyMetricFactoryProvider =
                BodyMetricFactory_Factory.create(bodyMetricFactoryMembersInjector);
        this.bodyMetricsMapperMembersInjector =
                BodyMetricsMapperMembersInjector.create(bodyMetricDefinitionStoreProvider, bodyMetricFactoryProvider);
        this.bodyMetricsMapperProvider =
                BodyMetricsMapperFactory.create(bodyMetricsMapperMembersInjector);
        // The conversion formatter comes first, because the progresstracker formatter's injector
        // takes it. MetricValueFormatter then takes the second one along with the unit converter.
        this.durationFormatterProvider =
                DurationFormatterFactory.create();
        this.durationFormatterMembersInjector =
                DurationFormatterInjector.create(durationFormatterProvider);
        this.durationFormatterProvider2 =
                DurationFormatterProvider.create(durationFormatterMembersInjector);
        this.metricValueFormatterMembersInjector =
                MetricValueFormatterInjector.create(durationFormatterProvider2, bodyMetricUnitConverterProvider);
        this.metricValueFormatterProvider =
                MetricValueFormatterProvider.create(metricValueFormatterMembersInjector);
        // MetricResultMapper pairs the value formatter with the definition store.
        this.metricResultMapperMembersInjector =
                MetricResultMapperMembersInjector.create(metricValueFormatterProvider, bodyMetricDefinitionStoreProvider);
        this.metricResultMapperProvider =
                MetricResultMapperFactory.create(metricResultMapperMembersInjector);
        this.bodyMetricMapperMembersInjector =
                BodyMetricMapper_MembersInjector.create(MembersInjectors.noOp(), bodyMetricDefinitionStoreProvider, bodyMetricUnitConverterProvider);
        this.bodyMetricMapperProvider =
                BodyMetricMapper_Factory.create(bodyMetricMapperMembersInjector);
        // BodyMetricRepository is built from the SQLiteDatabase Factory and BodyMetricMapper.
        // UserDetailsPage also receives its provider.
        this.bodyMetricRepositoryMembersInjector =
                BodyMetricRepositoryMembersInjector.create(MembersInjectors.noOp(), databaseProvider, bodyMetricMapperProvider);
        this.bodyMetricRepositoryProvider =
                BodyMetricRepositoryProvider.create(bodyMetricRepositoryMembersInjector);
        // MeasurementResultPresenter takes five providers: the parser, the metrics mapper, the
        // result mapper, OnyxDevice and the repository. Everything from the weight converter down
        // exists to feed this line.
        this.measurementResultPresenterMembersInjector =
                MeasurementResultPresenterMembersInjector.create(measurementParserProvider, bodyMetricsMapperProvider, metricResultMapperProvider, onyxDeviceProvider, bodyMetricRepositoryProvider);
        this.measurementResultPresenterProvider =
                MeasurementResultPresenterFactory.create(measurementResultPresenterMembersInjector);
        // MeasurementPresenter wraps the result presenter with the accent color.
        // MeasurementFragment's injector is then built on it.
        this.measurementPresenterMembersInjector =
                MeasurementPresenterMembersInjector.create(measurementResultPresenterProvider, accentColorProvider);
        this.measurementPresenterProvider =
                MeasurementPresenterFactory.create(measurementPresenterMembersInjector);
        this.measurementFragmentMembersInjector =
                MeasurementFragmentMembersInjector.create(MembersInjectors.noOp(), measurementPresenterProvider);
        // The Onyx settings chain has SettingsModel taking profile preferences and OnyxDevice.
        // SettingsPresenter then adds the bus, TertiaryDomainService, colors, Context, date
        // formatter and OnyxDevice again.
        this.settingsModelMembersInjector =
                SettingsModelMembersInjector.create(profilePreferencesProvider, onyxDeviceProvider);
        this.settingsModelProvider =
                SettingsModelProvider.create(settingsModelMembersInjector);
        this.settingsPresenterMembersInjector =
                SettingsPresenterMembersInjector.create(settingsModelProvider, busProvider, tertiaryDomainServiceProvider, accentColorProvider, contextProvider, dateFormatterProvider, onyxDeviceProvider);
        this.settingsPresenterProvider =
                SettingsPresenterProvider.create(settingsPresenterMembersInjector);
        this.settingsFragmentOnyxMembersInjector =
                SettingsFragmentOnyx_MembersInjector.create(MembersInjectors.noOp(), settingsPresenterProvider);
        // The user details page takes profile preferences, the body metric repository, the body
        // metric factory and the definition query.
        this.userDetailsPageMembersInjector =
                UserDetailsPageFactory.create(MembersInjectors.noOp(), profilePreferencesProvider, bodyMetricRepositoryProvider, bodyMetricFactoryProvider, bodyMetricDefinitionQueryProvider);
        this.editorTrackerProvider =
                EditorTrackerFactory.create();
        // WorkoutEditorPresenter takes the editor tracker, primary color, fragment navigator and
        // tooltip controller. Through the navigator it depends on the ActivityModule.
        this.workoutEditorPresenterMembersInjector =
                WorkoutEditorPresenterMembersInjector.create(editorTrackerProvider, primaryColorProvider, fragmentNavigatorProvider, tooltipControllerProvider);
        this.workoutEditorPresenterProvider =
                WorkoutEditorPresenterFactory.create(workoutEditorPresenterMembersInjector);
        this.workoutEditorFragmentMembersInjector =
                WorkoutEditorFragmentMembersInjector.create(MembersInjectors.noOp(), accentColorProvider, workoutEditorPresenterProvider);
        this.accountTypeProvider =
                new Factory<AccountType>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public AccountType get() {
                        AccountType provided = applicationComponent.accountType();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.desaturateColorFilterFactoryProvider =
                DesaturateColorFilterProvider.create();
        // One adapter provider serves three list screens: the club, mine and platform workout list
        // fragments all receive workoutListAdapterProvider.
        this.workoutListAdapterMembersInjector =
                WorkoutListAdapterMembersInjector.create(MembersInjectors.noOp(), accountTypeProvider, desaturateColorFilterFactoryProvider);
        this.workoutListAdapterProvider =
                WorkoutListAdapterFactory.create(workoutListAdapterMembersInjector);
        // The plan chain runs from the plan definition mapper, built on the activity mapper, to
        // the plan definition query, and then to PlanInteractor with profile preferences and the
        // plan item mapper.
        this.planDefinitionMapperMembersInjector =
                PlanDefinitionMapperMembersInjector.create(activityMapperProvider);
        this.planDefinitionMapperProvider =
                PlanDefinitionMapperProvider.create(planDefinitionMapperMembersInjector);
        this.planDefinitionQueryMembersInjector =
                PlanDefinitionQueryMembersInjector.create(MembersInjectors.noOp(), planDefinitionMapperProvider, activityInstanceQueryProvider, activityMapperProvider);
        this.planDefinitionQueryProvider =
                PlanDefinitionQueryFactory.create(planDefinitionQueryMembersInjector);
        this.planItemMapperProvider =
                PlanItemMapperProvider.getInstance();
        this.planInteractorMembersInjector =
                PlanInteractorMembersInjector.create(profilePreferencesProvider, planDefinitionQueryProvider, planItemMapperProvider);
        this.planInteractorProvider =
                PlanInteractorProvider.create(planInteractorMembersInjector);
        // The club and platform list presenters are both built on the same planInteractorProvider.
        // Only the mine list uses personalPlanInteractorProvider.
        this.clubWorkoutListPresenterMembersInjector =
                ClubWorkoutListMembersInjector.create(MembersInjectors.noOp(), planInteractorProvider);
        this.clubWorkoutListPresenterProvider =
                ClubWorkoutListPresenterProvider.create(clubWorkoutListPresenterMembersInjector);
        this.workoutListFragmentClubMembersInjector =
                WorkoutListFragmentClubMembersInjector.create(MembersInjectors.noOp(), workoutListAdapterProvider, clubWorkoutListPresenterProvider, eventLoggerProvider);
        // delegatingTo types planInteractorMembersInjector for PersonalPlanInteractor, so that
        // injector must already be assigned. Moving this line above its assignment would delegate
        // to null.
        this.personalPlanInteractorProvider =
                PersonalPlanInteractorProvider.create(MembersInjectors.<PersonalPlanInteractor>delegatingTo(planInteractorMembersInjector));
        this.mineWorkoutListPresenterMembersInjector =
                MineWorkoutListMembersInjector.create(MembersInjectors.noOp(), personalPlanInteractorProvider);
        this.mineWorkoutListPresenterProvider =
                MineWorkoutListPresenterProvider.create(mineWorkoutListPresenterMembersInjector);
        this.workoutListFragmentMineMembersInjector =
                WorkoutListFragmentMineMembersInjector.create(MembersInjectors.noOp(), mineWorkoutListPresenterProvider, workoutListAdapterProvider, accentColorProvider);
        this.platformWorkoutListPresenterMembersInjector =
                PlatformWorkoutListMembersInjector.create(MembersInjectors.noOp(), planInteractorProvider);
        this.platformWorkoutListPresenterProvider =
                PlatformWorkoutListPresenterProvider.create(platformWorkoutListPresenterMembersInjector);
        this.workoutListFragmentPlatformMembersInjector =
                WorkoutListFragmentPlatformMembersInjector.create(MembersInjectors.noOp(), workoutListAdapterProvider, platformWorkoutListPresenterProvider, eventLoggerProvider);
        // FeatureChecker takes only profile preferences. The overview presenter below combines it
        // with colors, club features, resources, tooltips, the sync event bus and the event
        // logger.
        this.featureCheckerMembersInjector =
                FeatureCheckerMembersInjector.create(profilePreferencesProvider);
        this.featureCheckerProvider =
                FeatureCheckerProvider.create(featureCheckerMembersInjector);
        this.workoutOverviewPresenterMembersInjector =
                WorkoutOverviewPresenterMembersInjector.create(featureCheckerProvider, accentColorProvider, primaryColorProvider, clubFeaturesProvider, resourceProviderProvider, tooltipControllerProvider, syncEventBusProvider, eventLoggerProvider);
        this.workoutOverviewPresenterProvider =
                WorkoutOverviewPresenterFactory.create(workoutOverviewPresenterMembersInjector);
        // SearchFabController takes the accent color. WorkoutOverviewFragment, ActivityBrowser and
        // ChallengeGridFragment all receive its provider.
        this.searchFabControllerMembersInjector =
                SearchFabControllerInjector.create(accentColorProvider);
        this.searchFabControllerProvider =
                SearchFabControllerFactory.create(searchFabControllerMembersInjector);
        this.workoutOverviewFragmentMembersInjector =
                WorkoutOverviewFragmentMembersInjector.create(MembersInjectors.noOp(), workoutOverviewPresenterProvider, searchFabControllerProvider);
        this.activityBrowserMembersInjector =
                ActivityBrowserMembersInjector.create(MembersInjectors.noOp(), tooltipControllerProvider, searchFabControllerProvider, syncEventBusProvider, eventLoggerProvider);
        this.activityCalendarMembersInjector =
                ActivityCalendarInjector.create(MembersInjectors.noOp(), syncEventBusProvider, eventLoggerProvider);
        // ActivityList takes the workout saver and loader from the workout chain, plus tooltips,
        // the image loader, the sync event bus and the event logger.
        this.activityListMembersInjector =
                ActivityListInjector.create(MembersInjectors.noOp(), tooltipControllerProvider, workoutSaverProvider, workoutLoaderProvider, glideImageLoaderProvider, syncEventBusProvider, eventLoggerProvider);
        this.becomeProFragmentMembersInjector =
                BecomeProFragmentMembersInjector.create(MembersInjectors.noOp(), eventLoggerProvider);
        // PaymentDataWriterFactory.getInstance() takes no argument. Only BecomeProPeriodFragment
        // receives the payment data writer.
        this.paymentDataWriterProvider =
                PaymentDataWriterFactory.getInstance();
        this.becomeProPeriodFragmentMembersInjector =
                BecomeProPeriodFragmentMembersInjector.create(MembersInjectors.noOp(), syncStarterProvider, paymentDataWriterProvider, glideImageLoaderProvider);
        this.customNavigationFrontPageMembersInjector =
                CustomNavigationFrontPageMembersInjector.create(MembersInjectors.noOp(), syncEventBusProvider, eventLoggerProvider);
        this.editWorkoutMembersInjector =
                EditWorkoutMembersInjector.create(MembersInjectors.noOp(), tooltipControllerProvider, accentColorProvider, eventLoggerProvider);
        this.filterMuscleGroupMembersInjector =
                FilterMuscleGroupMembersInjector.create(MembersInjectors.noOp(), tooltipControllerProvider);
        // The camera requester's injector receives the same permissionRequesterMembersInjector
        // object as the location one. FrontPageFragmentsHolder and the photo picker then use the
        // camera requester.
        this.cameraPermissionRequesterMembersInjector =
                CameraPermissionRequesterMembersInjector.create(permissionRequesterMembersInjector, permissionCheckerProvider);
        this.cameraPermissionRequesterProvider =
                CameraPermissionRequesterFactory.create(cameraPermissionRequesterMembersInjector);
        this.frontPageFragmentsHolderMembersInjector =
                FrontPageFragmentsHolderMembersInjector.create(MembersInjectors.noOp(), cameraPermissionRequesterProvider, syncEventBusProvider, tooltipControllerProvider, eventLoggerProvider, glideImageLoaderProvider);
        this.groupFragmentMembersInjector =
                GroupFragmentMembersInjector.create(MembersInjectors.noOp(), syncEventBusProvider, eventLoggerProvider, glideImageLoaderProvider);
        this.groupGridFragmentMembersInjector =
                GroupGridFragmentMembersInjector.create(MembersInjectors.noOp(), tooltipControllerProvider);
        this.landingPageMembersInjector =
                LandingPageMembersInjector.create(MembersInjectors.noOp(), syncEventBusProvider, eventLoggerProvider, glideImageLoaderProvider);
        this.accountRepositoryProvider =
                new Factory<AccountRepository>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public AccountRepository get() {
                        AccountRepository provided = applicationComponent.accountRepository();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // FeedbackPresenter is built on activityContextProvider, and Settings is its only
        // consumer.
        this.feedbackPresenterMembersInjector =
                FeedbackPresenterMembersInjector.create(activityContextProvider);
        this.feedbackPresenterProvider =
                FeedbackPresenterFactory.create(feedbackPresenterMembersInjector);
        // The Settings screen takes eleven providers after the no-op one, mixing account,
        // navigation, colors, sync, audio, profile, feedback and club query. Its position depends
        // on all of them.
        this.settingsMembersInjector =
                SettingsMembersInjector.create(MembersInjectors.noOp(), syncEventBusProvider, accountRepositoryProvider, fragmentNavigatorProvider, primaryColorProvider, accentColorProvider, syncStarterProvider, eventLoggerProvider, audioSettingsProvider, profilePreferencesProvider, feedbackPresenterProvider, clubQueryProvider);
        this.signUpProWebViewMembersInjector =
                SignUpProWebViewMembersInjector.create(MembersInjectors.noOp(), eventLoggerProvider);
        this.socialUpdateDetailFragmentMembersInjector =
                SocialUpdateDetailFragmentMembersInjector.create(MembersInjectors.noOp(), eventLoggerProvider);
        this.workoutCompletedMembersInjector =
                WorkoutCompletedMembersInjector.create(MembersInjectors.noOp(), audioPlayerProvider);
        this.workoutPauseDialogMembersInjector =
                WorkoutPauseDialogInjector.create(MembersInjectors.noOp(), audioPlayerProvider, glideImageLoaderProvider);
        this.challengeGridFragmentMembersInjector =
                ChallengeGridFragmentMembersInjector.create(MembersInjectors.noOp(), syncStarterProvider, syncEventBusProvider, eventLoggerProvider, searchFabControllerProvider, glideImageLoaderProvider);
        this.bannerFragmentMembersInjector =
                BannerFragmentInjector.create(MembersInjectors.noOp(), glideImageLoaderProvider);
        // Read from the inside out: an API request injector built from ResourceProvider and the
        // error handler feeds ApiRequestFactory, that factory feeds the executor's injector, and
        // delegatingTo retypes that injector for ImageUploader.
        this.imageUploaderProvider =
                ImageUploaderFactory.create(MembersInjectors.<ImageUploader>delegatingTo(ApiExecutorMembersInjector.create(ApiRequestFactory.create(
                        ApiRequestMembersInjector.create(MembersInjectors.noOp(), resourceProviderProvider, ErrorHandlerFactory.getInstance())))));
        this.userProfileMapperProvider =
                UserProfileProvider.provide(MembersInjectors.noOp());
        // ProfileLoader takes the user profile mapper, while ProfileSaver takes nothing from this
        // component. Both, together with the image uploader, feed UserProfile.
        this.profileLoaderMembersInjector =
                ProfileLoaderMembersInjector.create(MembersInjectors.noOp(), userProfileMapperProvider);
        this.profileLoaderProvider =
                ProfileLoaderFactory.create(profileLoaderMembersInjector);
        this.profileSaverProvider =
                ProfileSaverFactory.create(MembersInjectors.noOp());
        // PhotoPicker takes the application Context, the FragmentActivity and the camera
        // requester. It therefore sits after both ActivityModule-based chains.
        this.photoPickerMembersInjector =
                PhotoPickerMembersInjector.create(contextProvider, fragmentActivityProvider, cameraPermissionRequesterProvider);
        this.photoPickerProvider =
                PhotoPickerFactory.create(photoPickerMembersInjector);
        // UserProfile takes ten providers, including the image uploader, profile loader and saver,
        // photo picker and accent color.
        this.userProfileMembersInjector =
                UserProfileMembersInjector.create(MembersInjectors.noOp(), tooltipControllerProvider, imageUploaderProvider, profileLoaderProvider, profileSaverProvider, eventLoggerProvider, syncStarterProvider, glideImageLoaderProvider, photoPickerProvider, accentColorProvider);
        this.workoutDetailMembersInjector =
                WorkoutDetailMembersInjector.create(MembersInjectors.noOp(), syncEventBusProvider, tooltipControllerProvider, eventLoggerProvider, glideImageLoaderProvider);
        this.activityMuscleGroupsMembersInjector =
                ActivityMuscleGroupsMembersInjector.create(MembersInjectors.noOp(), glideImageLoaderProvider);
        this.workoutPlayerMembersInjector =
                WorkoutPlayerMembersInjector.create(MembersInjectors.noOp(), tooltipControllerProvider, eventLoggerProvider);
        this.activityStatisticsMembersInjector =
                ActivityStatisticsMembersInjector.create(MembersInjectors.noOp(), tooltipControllerProvider);
    }

    @Override
    public void injectClubFinder(ClubFinder clubFinder) {
        // ClubFinder receives the event logger and a location permission requester. That requester
        // draws on the FragmentActivity, so this screen relies on the ActivityModule given to the
        // Builder.
        clubFinderMembersInjector.injectMembers(clubFinder);
    }

    @Override
    public void injectClubFinderClubDetail(ClubFinderClubDetail clubFinderClubDetail) {
        // The detail screen receives its five providers. The club loader among them brings along
        // the whole club query, feature and home screen chains.
        clubFinderClubDetailMembersInjector.injectMembers(clubFinderClubDetail);
    }

    @Override
    public void injectClubSchedule(ClubSchedule clubSchedule) {
        // Only the event logger is injected here, through the injector built with the no-op
        // leading argument.
        clubScheduleMembersInjector.injectMembers(clubSchedule);
    }

    @Override
    public void injectClubSwitcher(ClubSwitcher clubSwitcher) {
        // Fills the switcher with the club mapper, club query, event logger and club loader.
        clubSwitcherMembersInjector.injectMembers(clubSwitcher);
    }

    @Override
    public void injectClubDetailMyClub(ClubDetailMyClub clubDetailMyClub) {
        // Fills the screen with the event logger, club features, profile preferences, accent color
        // and image loader.
        clubDetailMyClubMembersInjector.injectMembers(clubDetailMyClub);
    }

    @Override
    public void injectActivityPlayerFragment(ActivityPlayerFragment activityPlayerFragment) {
        // The injected presenter provider leads to the activity player presenter. That presenter's
        // DialogFactory uses the activity Context.
        activityPlayerFragmentMembersInjector.injectMembers(activityPlayerFragment);
    }

    @Override
    public void injectConnectionOverviewFragment(ConnectionOverviewFragment connectionOverviewFragment) {
        // The fragment's presenter reaches both the Google Fit and the NeoHealth and Onyx
        // connection graphs, along with the list adapter and ExternalIntents.
        connectionOverviewFragmentMembersInjector.injectMembers(connectionOverviewFragment);
    }

    @Override
    public void injectSettingsFragmentOne(SettingsFragmentOne settingsFragmentOne) {
        // Fills the screen with the NeoHealth One SettingsFragmentPresenter, which in turn holds
        // the setting presenter, Bus and sync progress dialog.
        settingsFragmentOneMembersInjector.injectMembers(settingsFragmentOne);
    }

    @Override
    public void injectMeasureFragment(MeasureFragment measureFragment) {
        // The path runs from MeasureFragment to MeasurePresenter, then to ConnectionPoller, and
        // from there to the Onyx GATT connector and Bluetooth helper.
        measureFragmentMembersInjector.injectMembers(measureFragment);
    }

    @Override
    public void injectMeasurementFragment(MeasurementFragment measurementFragment) {
        // The path runs from MeasurementFragment to MeasurementPresenter and then to
        // MeasurementResultPresenter. From there it reaches the parser, metrics mapper, result
        // mapper, OnyxDevice and body metric repository.
        measurementFragmentMembersInjector.injectMembers(measurementFragment);
    }

    @Override
    public void injectSettingsFragmentOnyx(SettingsFragmentOnyx settingsFragmentOnyx) {
        // The path runs from the Onyx settings screen to SettingsPresenter and then to
        // SettingsModel. OnyxDevice reaches this screen both through the model and directly.
        settingsFragmentOnyxMembersInjector.injectMembers(settingsFragmentOnyx);
    }

    @Override
    public void injectUserDetailsPage(UserDetailsPage userDetailsPage) {
        // Fills the page with profile preferences, the body metric repository, the body metric
        // factory and the definition query.
        userDetailsPageMembersInjector.injectMembers(userDetailsPage);
    }

    @Override
    public void injectWorkoutEditorFragment(WorkoutEditorFragment workoutEditorFragment) {
        // Fills the fragment with the accent color and the editor presenter, whose navigator
        // depends on the FragmentActivity.
        workoutEditorFragmentMembersInjector.injectMembers(workoutEditorFragment);
    }

    @Override
    public void injectWorkoutListFragmentClub(WorkoutListFragmentClub workoutListFragmentClub) {
        // The club list shares its adapter provider with the mine and platform lists, and uses the
        // plan interactor through its presenter.
        workoutListFragmentClubMembersInjector.injectMembers(workoutListFragmentClub);
    }

    @Override
    public void injectWorkoutListFragmentMine(WorkoutListFragmentMine workoutListFragmentMine) {
        // Unlike the club and platform lists, the presenter here sits on
        // personalPlanInteractorProvider, and the event logger is replaced by the accent color.
        workoutListFragmentMineMembersInjector.injectMembers(workoutListFragmentMine);
    }

    @Override
    public void injectWorkoutListFragmentPlatform(WorkoutListFragmentPlatform workoutListFragmentPlatform) {
        // Fills the fragment with the shared adapter, the platform list presenter built on
        // planInteractorProvider, and the event logger.
        workoutListFragmentPlatformMembersInjector.injectMembers(workoutListFragmentPlatform);
    }

    @Override
    public void injectWorkoutOverviewFragment(WorkoutOverviewFragment workoutOverviewFragment) {
        // Fills the fragment with the overview presenter and the search FAB controller.
        workoutOverviewFragmentMembersInjector.injectMembers(workoutOverviewFragment);
    }

    @Override
    public void injectActivityBrowser(ActivityBrowser activityBrowser) {
        // Fills the browser with tooltips, the search FAB controller, the sync event bus and the
        // event logger.
        activityBrowserMembersInjector.injectMembers(activityBrowser);
    }

    @Override
    public void injectActivityCalendar(ActivityCalendar activityCalendar) {
        // Fills the calendar with only the sync event bus and the event logger.
        activityCalendarMembersInjector.injectMembers(activityCalendar);
    }

    @Override
    public void injectActivityList(ActivityList activityList) {
        // This screen is the one consumer outside the player classes that takes the workout saver
        // and loader.
        activityListMembersInjector.injectMembers(activityList);
    }

    @Override
    public void injectBecomeProFragment(BecomeProFragment becomeProFragment) {
        // Only the event logger is injected.
        becomeProFragmentMembersInjector.injectMembers(becomeProFragment);
    }

    @Override
    public void injectBecomeProPeriodFragment(BecomeProPeriodFragment becomeProPeriodFragment) {
        // Fills the fragment with the sync starter, payment data writer and image loader.
        becomeProPeriodFragmentMembersInjector.injectMembers(becomeProPeriodFragment);
    }

    @Override
    public void injectCustomNavigationFrontPage(CustomNavigationFrontPage customNavigationFrontPage) {
        // Fills the page with the sync event bus and the event logger.
        customNavigationFrontPageMembersInjector.injectMembers(customNavigationFrontPage);
    }

    @Override
    public void injectEditWorkout(EditWorkout editWorkout) {
        // Fills the screen with tooltips, accent color and the event logger.
        editWorkoutMembersInjector.injectMembers(editWorkout);
    }

    @Override
    public void injectFilterMuscleGroup(FilterMuscleGroup filterMuscleGroup) {
        // Only the tooltip controller is injected.
        filterMuscleGroupMembersInjector.injectMembers(filterMuscleGroup);
    }

    @Override
    public void injectFrontPageFragmentsHolder(FrontPageFragmentsHolder frontPageFragmentsHolder) {
        // Injection here includes the camera permission requester, and so depends on the
        // FragmentActivity from the ActivityModule.
        frontPageFragmentsHolderMembersInjector.injectMembers(frontPageFragmentsHolder);
    }

    @Override
    public void injectGroupFragment(GroupFragment groupFragment) {
        // Fills the fragment with the sync event bus, event logger and image loader.
        groupFragmentMembersInjector.injectMembers(groupFragment);
    }

    @Override
    public void injectGroupGridFragment(GroupGridFragment groupGridFragment) {
        // Only the tooltip controller is injected.
        groupGridFragmentMembersInjector.injectMembers(groupGridFragment);
    }

    @Override
    public void injectLandingPage(LandingPage landingPage) {
        // Fills the page with the sync event bus, event logger and image loader.
        landingPageMembersInjector.injectMembers(landingPage);
    }

    @Override
    public void injectSettings(Settings settings) {
        // This screen takes the widest set in this component, including the activity-Context
        // feedback presenter and the FragmentActivity-based navigator.
        settingsMembersInjector.injectMembers(settings);
    }

    @Override
    public void injectSignUpProWebView(SignUpProWebView signUpProWebView) {
        // Only the event logger is injected.
        signUpProWebViewMembersInjector.injectMembers(signUpProWebView);
    }

    @Override
    public void injectSocialUpdateDetailFragment(SocialUpdateDetailFragment socialUpdateDetailFragment) {
        // Only the event logger is injected.
        socialUpdateDetailFragmentMembersInjector.injectMembers(socialUpdateDetailFragment);
    }

    @Override
    public void injectWorkoutCompleted(WorkoutCompleted workoutCompleted) {
        // Only the audio player is injected.
        workoutCompletedMembersInjector.injectMembers(workoutCompleted);
    }

    @Override
    public void injectWorkoutPauseDialog(WorkoutPauseDialog workoutPauseDialog) {
        // injectLegacyScreen forwards here too, so both entry points use the one
        // workoutPauseDialogMembersInjector.
        workoutPauseDialogMembersInjector.injectMembers(workoutPauseDialog);
    }

    @Override
    public void injectChallengeGridFragment(ChallengeGridFragment challengeGridFragment) {
        // Fills the fragment with the sync starter, sync event bus, event logger, search FAB
        // controller and image loader.
        challengeGridFragmentMembersInjector.injectMembers(challengeGridFragment);
    }

    @Override
    public void injectBannerFragment(BannerFragment bannerFragment) {
        // injectMiscScreen forwards here, so both entry points fill the banner the same way with
        // the image loader.
        bannerFragmentMembersInjector.injectMembers(bannerFragment);
    }

    @Override
    public void injectUserProfile(UserProfile userProfile) {
        // Fills the profile with the ten providers given to its injector, among them the image
        // uploader and the photo picker, which depends on the FragmentActivity.
        userProfileMembersInjector.injectMembers(userProfile);
    }

    @Override
    public void injectWorkoutDetail(WorkoutDetail workoutDetail) {
        // Fills the screen with the sync event bus, tooltips, event logger and image loader.
        workoutDetailMembersInjector.injectMembers(workoutDetail);
    }

    @Override
    public void injectActivityMuscleGroups(ActivityMuscleGroups activityMuscleGroups) {
        // Only the image loader is injected.
        activityMuscleGroupsMembersInjector.injectMembers(activityMuscleGroups);
    }

    @Override
    public void injectWorkoutPlayer(WorkoutPlayer workoutPlayer) {
        // Fills the player screen with tooltips and the event logger.
        workoutPlayerMembersInjector.injectMembers(workoutPlayer);
    }

    @Override
    public void injectActivityStatistics(ActivityStatistics activityStatistics) {
        // Only the tooltip controller is injected.
        activityStatisticsMembersInjector.injectMembers(activityStatistics);
    }

    /**
     * Overloads are chosen by the argument's static type at compile time, so a
     * ClubFinderClubDetail held in a plain Fragment variable cannot reach this method. Each inject
     * overload simply forwards to its injectX counterpart.
     */
    public void inject(ClubFinderClubDetail clubFinderClubDetail) {
        injectClubFinderClubDetail(clubFinderClubDetail);
    }

    public void inject(ClubSchedule clubSchedule) {
        injectClubSchedule(clubSchedule);
    }

    public void inject(ClubSwitcher clubSwitcher) {
        injectClubSwitcher(clubSwitcher);
    }

    public void inject(ClubDetailMyClub clubDetailMyClub) {
        injectClubDetailMyClub(clubDetailMyClub);
    }

    /**
     * Same result as calling injectSettingsFragmentOnyx directly; the overload adds no step of its
     * own.
     */
    public void inject(SettingsFragmentOnyx settingsFragmentOnyx) {
        injectSettingsFragmentOnyx(settingsFragmentOnyx);
    }

    public void inject(UserDetailsPage userDetailsPage) {
        injectUserDetailsPage(userDetailsPage);
    }

    public void inject(WorkoutEditorFragment workoutEditorFragment) {
        injectWorkoutEditorFragment(workoutEditorFragment);
    }

    /**
     * Same result as calling injectActivityBrowser; kept as a typed overload alongside the others.
     */
    public void inject(ActivityBrowser activityBrowser) {
        injectActivityBrowser(activityBrowser);
    }

    public void inject(BecomeProFragment becomeProFragment) {
        injectBecomeProFragment(becomeProFragment);
    }

    public void inject(BecomeProPeriodFragment becomeProPeriodFragment) {
        injectBecomeProPeriodFragment(becomeProPeriodFragment);
    }

    public void inject(GroupFragment groupFragment) {
        injectGroupFragment(groupFragment);
    }

    public void inject(GroupGridFragment groupGridFragment) {
        injectGroupGridFragment(groupGridFragment);
    }

    public void inject(SocialUpdateDetailFragment socialUpdateDetailFragment) {
        injectSocialUpdateDetailFragment(socialUpdateDetailFragment);
    }

    public void inject(WorkoutCompleted workoutCompleted) {
        injectWorkoutCompleted(workoutCompleted);
    }

    public void inject(ChallengeGridFragment challengeGridFragment) {
        injectChallengeGridFragment(challengeGridFragment);
    }

    /**
     * Forwards to injectUserProfile, so the profile is filled with the same ten providers.
     */
    public void inject(UserProfile userProfile) {
        injectUserProfile(userProfile);
    }

    public void inject(ActivityMuscleGroups activityMuscleGroups) {
        injectActivityMuscleGroups(activityMuscleGroups);
    }

    public void inject(ActivityStatistics activityStatistics) {
        injectActivityStatistics(activityStatistics);
    }

    /**
     * The legacy workout pause dialog, injected as its own type.
     */
    public void injectLegacyScreen(WorkoutPauseDialog workoutPauseDialog) {
        // Does the same work as injectWorkoutPauseDialog; neither entry point adds a step.
        injectWorkoutPauseDialog(workoutPauseDialog);
    }

    /**
     * The banner fragment, injected as its own type.
     */
    public void injectMiscScreen(BannerFragment bannerFragment) {
        // Does the same work as injectBannerFragment.
        injectBannerFragment(bannerFragment);
    }

    /**
     * Holds the parts the component is built from until build.
     */
    public static final class Builder {
        /**
         * Both fields stay null until a setter runs. build refuses to continue while either is
         * null, so a component never starts initialize with a missing part.
         */
        private ApplicationComponent applicationComponent;
        private ActivityModule activityModule;

        private Builder() {
        }

        public DaggerFragmentComponent build() {
            // A Builder made through builder() or newBuilder() with no setters called fails here
            // first, before the activityModule check.
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            // Passes the Builder itself. initialize reads both fields, and the Factories copy what
            // they need, so building again from this Builder yields a second component with its
            // own providers.
            return new DaggerFragmentComponent(this);
        }

        /**
         * The three ApplicationComponent setters all store into the same field, so whichever is
         * called last wins. Each rejects null at once with NullPointerException instead of leaving
         * it for build to report.
         */
        public Builder appComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Same behavior as appComponent above: null is rejected at once, otherwise the field is
         * replaced and the Builder returned for chaining.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Same behavior as the two setters above, despite the different name; it only stores the
         * component and does no initialization of its own.
         */
        public Builder initializeCoreBindings(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Required by build even for screens that use neither ActivityModule-based provider, such
         * as ClubSchedule; null is rejected at once.
         */
        public Builder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }
    }
}
