/*
 * Builds, once, the object graph behind six domain entry points (credentials login, club list,
 * user profile, the sync-all clean-up, the content sync API and session reset) and fills their
 * injected fields on request. Builder needs an ApplicationModule, which supplies resources, the
 * string wrapper, account type, context, the application cleaner and the user and club API
 * objects, and an ApplicationComponent, read through Factories that null-check the display unit,
 * measurement system, speed, distance and weight units and the SQLite database on every get().
 * initialize wires leaves first so each later line passes on fields already set; the API-backed
 * types share one ApiExecutor injector and the sync tasks share one event-bus provider. No
 * provider is wrapped in a caching layer, and each inject method forwards to one stored injector.
 */
package velrato.android.virtuagym.injection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.api.ApiRequest;
import velrato.android.common.structure.data.api.ApiRequestFactory;
import velrato.android.common.structure.data.api.ApiRequestMembersInjector;
import velrato.android.common.structure.data.api.error.ErrorHandlerFactory;
import velrato.android.common.structure.data.api.error.ErrorLogger;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.executor.ApiExecutorMembersInjector;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.ProfilePreferencesFactory;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.activitydefinition.save.ActivityDefinitionSaveFunc;
import velrato.android.common.structure.domain.activitydefinition.save.ActivityDefinitionSaveFuncFactory;
import velrato.android.common.structure.domain.activitydefinition.save.ActivityDefinitionSaveFuncMembersInjector;
import velrato.android.common.structure.domain.api.achievementdefinition.list.AchievementDefinitionListLoader;
import velrato.android.common.structure.domain.api.achievementdefinition.list.AchievementDefinitionListLoaderProvider;
import velrato.android.common.structure.domain.api.achievementdefinition.list.AchievementDefinitionListLoader_MembersInjector;
import velrato.android.common.structure.domain.api.achievementdefinition.response.AchievementDefinitionResponseMapper;
import velrato.android.common.structure.domain.api.achievementdefinition.response.AchievementDefinitionResponseMapperFactory;
import velrato.android.common.structure.domain.api.achievementinstance.list.AchievementInstanceListLoader;
import velrato.android.common.structure.domain.api.achievementinstance.list.AchievementInstanceListLoaderFactory;
import velrato.android.common.structure.domain.api.achievementinstance.list.AchievementInstanceListLoaderMembersInjector;
import velrato.android.common.structure.domain.api.achievementinstance.response.AchievementInstanceResponseMapper;
import velrato.android.common.structure.domain.api.achievementinstance.response.AchievementInstanceResponseMapperFactory;
import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.api.activity.loader.ActivityLoaderMembers;
import velrato.android.common.structure.domain.api.activity.loader.ActivityLoaderProvider;
import velrato.android.common.structure.domain.api.activity.response.ActivityApiResponseClassProvider;
import velrato.android.common.structure.domain.api.activity.response.ActivityApiResponseProvider;
import velrato.android.common.structure.domain.api.activitydefinition.client.ActivityDefinitionApi;
import velrato.android.common.structure.domain.api.activitydefinition.client.ActivityDefinitionApiMembersInjector;
import velrato.android.common.structure.domain.api.activitydefinition.client.ActivityDefinitionApiProvider;
import velrato.android.common.structure.domain.api.activitydefinition.response.ActivityDefinitionApiResponseFactory;
import velrato.android.common.structure.domain.api.activitydefinition.response.ActivityDefinitionApiResponseType;
import velrato.android.common.structure.domain.api.auth.AuthInteractor;
import velrato.android.common.structure.domain.api.auth.AuthInteractor_MembersInjector;
import velrato.android.common.structure.domain.api.banner.list.BannerListApi;
import velrato.android.common.structure.domain.api.banner.list.BannerListApiFactory;
import velrato.android.common.structure.domain.api.banner.list.BannerListApiMembersInjector;
import velrato.android.common.structure.domain.api.banner.response.BannerApiResponseFactory;
import velrato.android.common.structure.domain.api.banner.response.BannerApiResponseType;
import velrato.android.common.structure.domain.api.bodymetric.response.parser.BodyMetricApiResponseParser;
import velrato.android.common.structure.domain.api.bodymetric.response.parser.BodyMetricApiResponseParserProviderFactory;
import velrato.android.common.structure.domain.api.bodymetric.response.transformer.BodyMetricResponseTransformer;
import velrato.android.common.structure.domain.api.bodymetric.response.transformer.BodyMetricResponseTransformerMembersInjector;
import velrato.android.common.structure.domain.api.bodymetric.response.transformer.BodyMetricResponseTransformerProviderFactory;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricService;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricServiceMembersInjector;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricServiceProviderFactory;
import velrato.android.common.structure.domain.api.bodymetricdefinition.loader.BodyMetricDefinitionLoader;
import velrato.android.common.structure.domain.api.bodymetricdefinition.loader.BodyMetricDefinitionLoaderFactory;
import velrato.android.common.structure.domain.api.bodymetricdefinition.loader.BodyMetricDefinitionLoaderInjector;
import velrato.android.common.structure.domain.api.bodymetricdefinition.response.BodyMetricDefinitionResponseFactory;
import velrato.android.common.structure.domain.api.bodymetricdefinition.response.BodyMetricDefinitionResponseRequest;
import velrato.android.common.structure.domain.api.club.requester.ClubApi;
import velrato.android.common.structure.domain.api.club.requester.ClubApiDefinition;
import velrato.android.common.structure.domain.api.club.requester.ClubApiDefinitionFactory;
import velrato.android.common.structure.domain.api.club.requester.ClubApiDefinitionMembersInjector;
import velrato.android.common.structure.domain.api.club.response.ClubApiResponseType;
import velrato.android.common.structure.domain.api.club.response.ClubApiResponseFactory;
import velrato.android.common.structure.domain.api.clubsettings.requester.ClubSettingsApi;
import velrato.android.common.structure.domain.api.clubsettings.requester.ClubSettingsApiFactory;
import velrato.android.common.structure.domain.api.clubsettings.requester.ClubSettingsApiMembersInjector;
import velrato.android.common.structure.domain.api.clubsettings.response.ClubAppSettingsResponseFactory;
import velrato.android.common.structure.domain.api.clubsettings.response.ClubAppSettingsResponseType;
import velrato.android.common.structure.domain.api.iab.purchase.GoogleIabPurchaseApi;
import velrato.android.common.structure.domain.api.iab.purchase.GoogleIabPurchaseApiFactory;
import velrato.android.common.structure.domain.api.iab.purchase.GoogleIabPurchaseApiMembersInjector;
import velrato.android.common.structure.domain.api.plandefinition.response.PlanDefinitionApiResponseFactory;
import velrato.android.common.structure.domain.api.plandefinition.response.PlanDefinitionResponse;
import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApi;
import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApiFactory;
import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApiMembersInjector;
import velrato.android.common.structure.domain.api.user.repository.UserRepository;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryFactory;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl_MembersInjector;
import velrato.android.common.structure.domain.api.user.response.UserResponseFactory;
import velrato.android.common.structure.domain.api.user.response.UserResponseMapper;
import velrato.android.common.structure.domain.auth.IpAddressFetcher;
import velrato.android.common.structure.domain.auth.IpAddressFetcherFactory;
import velrato.android.common.structure.domain.auth.IpAddressFetcherMembersInjector;
import velrato.android.common.structure.domain.banner.BannerRepository;
import velrato.android.common.structure.domain.banner.BannerRepositoryProvider;
import velrato.android.common.structure.domain.banner.sync.BannerSyncFunc;
import velrato.android.common.structure.domain.banner.sync.BannerSyncFuncMembersInjector;
import velrato.android.common.structure.domain.banner.sync.BannerSyncFuncProvider;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQueryMembersInjector;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQueryProvider;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepositoryMembersInjector;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepositoryProvider;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStoreInjector;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStoreProvider;
import velrato.android.common.structure.domain.clean.ApplicationCleaner;
import velrato.android.common.structure.domain.clean.task.bodymetric.CleanBodymetrics;
import velrato.android.common.structure.domain.clean.task.bodymetric.CleanBodymetricsFactory;
import velrato.android.common.structure.domain.clean.task.bodymetric.CleanBodymetricsMembersInjector;
import velrato.android.common.structure.domain.clean.task.generic.CleanCache;
import velrato.android.common.structure.domain.clean.task.generic.CleanCacheFactory;
import velrato.android.common.structure.domain.clean.task.generic.CleanCacheMembersInjector;
import velrato.android.common.structure.domain.clean.task.generic.CleanClubs;
import velrato.android.common.structure.domain.clean.task.generic.CleanClubsFactory;
import velrato.android.common.structure.domain.clean.task.generic.CleanClubsMembersInjector;
import velrato.android.common.structure.domain.cleaning.CleanActivitiesSync;
import velrato.android.common.structure.domain.cleaning.CleanActivitiesSyncFactory;
import velrato.android.common.structure.domain.cleaning.CleanActivitiesSyncMembersInjector;
import velrato.android.common.structure.domain.cleaning.CleanBodymetricsSync;
import velrato.android.common.structure.domain.cleaning.CleanBodymetricsSyncFactory;
import velrato.android.common.structure.domain.cleaning.CleanBodymetricsSyncMembersInjector;
import velrato.android.common.structure.domain.cleaning.CleanUserSync;
import velrato.android.common.structure.domain.cleaning.CleanUserSyncFactory;
import velrato.android.common.structure.domain.cleaning.CleanUserSyncMembersInjector;
import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.club.ClubLoaderFactory;
import velrato.android.common.structure.domain.club.ClubLoaderMembersInjector;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.club.query.ClubQueryMembersInjector;
import velrato.android.common.structure.domain.club.query.ClubQueryProvider;
import velrato.android.common.structure.domain.club.query.ClubWriter;
import velrato.android.common.structure.domain.club.query.ClubWriterProvider;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQuery;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQueryFactory;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQueryMembersInjector;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureRepository;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureRepositoryFactory;
import velrato.android.common.structure.domain.clubsettings.PrimaryClubPreferences;
import velrato.android.common.structure.domain.clubsettings.PrimaryClubPreferencesProvider;
import velrato.android.common.structure.domain.conversion.DistanceConverter;
import velrato.android.common.structure.domain.conversion.DistanceConverterFactory;
import velrato.android.common.structure.domain.conversion.LengthConverter;
import velrato.android.common.structure.domain.conversion.LengthConverterFactory;
import velrato.android.common.structure.domain.conversion.WeightConverter;
import velrato.android.common.structure.domain.conversion.WeightConverterFactory;
import velrato.android.common.structure.domain.db.achievementdefinition.AchievementDefinitionStore;
import velrato.android.common.structure.domain.db.achievementdefinition.AchievementDefinitionStoreFactory;
import velrato.android.common.structure.domain.db.achievementinstance.AchievementInstanceStore;
import velrato.android.common.structure.domain.db.achievementinstance.AchievementInstanceStoreFactory;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQueryFactory;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQueryMembersInjector;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStoreFactory;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStoreMembersInjector;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStoreFactory;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQueryFactory;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQueryMembersInjector;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQuery;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQueryMembersInjector;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQueryProvider;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenWriter;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenWriterProvider;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapperFactory;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapperFactory;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.activity.ActivityMapperFactory;
import velrato.android.common.structure.domain.model.activity.ActivityMapperMembersInjector;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapperProvider;
import velrato.android.common.structure.domain.model.banner.BannerMapper;
import velrato.android.common.structure.domain.model.banner.BannerMapper_Factory;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper_Factory;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper_MembersInjector;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter_Factory;
import velrato.android.common.structure.domain.model.bodymetric.ModelMembersInjector;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapperFactory;
import velrato.android.common.structure.domain.model.club.appsettings.ClubAppSettingsMapper;
import velrato.android.common.structure.domain.model.club.appsettings.ClubAppSettingsMapperFactory;
import velrato.android.common.structure.domain.model.club.appsettings.ClubAppSettingsMapperMembersInjector;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItemProvider;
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
import velrato.android.common.structure.domain.model.subscription.SubscriptionMapper;
import velrato.android.common.structure.domain.model.subscription.SubscriptionProvider;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.structure.domain.model.userprofile.UserProfileProvider;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimatorMembersInjector;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimatorProvider;
import velrato.android.common.structure.domain.navigationitem.NavigationItemInteractor;
import velrato.android.common.structure.domain.navigationitem.NavigationItemInteractorProvider;
import velrato.android.common.structure.domain.paymentdata.PaymentDataReader;
import velrato.android.common.structure.domain.paymentdata.PaymentDataReaderFactory;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriterFactory;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriterMembersInjector;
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
import velrato.android.common.structure.domain.sync.activities.injection.ActivityDownloadSync;
import velrato.android.common.structure.domain.sync.activities.injection.ActivityDownloadSyncFactory;
import velrato.android.common.structure.domain.sync.activities.injection.ActivityDownloadSyncMembersInjector;
import velrato.android.common.structure.domain.sync.activities.injection.ActivitySyncTask;
import velrato.android.common.structure.domain.sync.activities.injection.ActivitySyncTaskFactory;
import velrato.android.common.structure.domain.sync.activities.injection.ActivitySyncTaskMembersInjector;
import velrato.android.common.structure.domain.sync.activities.injection.DeletedActivitiesSyncMembersInjector;
import velrato.android.common.structure.domain.sync.activities.injection.DeletedActivitiesSyncProvider;
import velrato.android.common.structure.domain.sync.activities.injection.ForceInsertSync;
import velrato.android.common.structure.domain.sync.activities.injection.ForceInsertSyncFactory;
import velrato.android.common.structure.domain.sync.activities.injection.SyncTaskMembersInjector;
import velrato.android.common.structure.domain.sync.activities.injection.UnsyncedActivitiesSyncMembersInjector;
import velrato.android.common.structure.domain.sync.activities.injection.UnsyncedActivitiesSyncProvider;
import velrato.android.common.structure.domain.sync.activities.injection.UpdatedActivitiesSyncMembersInjector;
import velrato.android.common.structure.domain.sync.activities.injection.UpdatedActivitiesSyncProvider;
import velrato.android.common.structure.domain.sync.bodymetric.BodymetricDownloader_Factory;
import velrato.android.common.structure.domain.sync.bodymetric.BodymetricDownloader_MembersInjector;
import velrato.android.common.structure.domain.sync.bodymetric.BodymetricSyncTask;
import velrato.android.common.structure.domain.sync.bodymetric.BodymetricSyncTask_Factory;
import velrato.android.common.structure.domain.sync.bodymetric.BodymetricSyncTask_MembersInjector;
import velrato.android.common.structure.domain.sync.bodymetric.DeletedBodymetricsSync_Factory;
import velrato.android.common.structure.domain.sync.bodymetric.DeletedBodymetricsSync_MembersInjector;
import velrato.android.common.structure.domain.sync.bodymetric.UnsyncedBodymetricsSync_Factory;
import velrato.android.common.structure.domain.sync.bodymetric.UnsyncedBodymetricsSync_MembersInjector;
import velrato.android.common.structure.domain.sync.bodymetric.BodyMetricDefinitionDownloaderMembersInjector;
import velrato.android.common.structure.domain.sync.bodymetric.BodyMetricDefinitionDownloaderProvider;
import velrato.android.common.structure.domain.sync.bodymetric.BodyMetricDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.bodymetric.BodyMetricDefinitionSyncTaskMembersInjector;
import velrato.android.common.structure.domain.sync.bodymetric.BodyMetricDefinitionSyncTaskProvider;
import velrato.android.common.structure.domain.sync.club.ClubActivityDefinitionDownloaderMembersInjector;
import velrato.android.common.structure.domain.sync.club.ClubActivityDefinitionDownloaderProvider;
import velrato.android.common.structure.domain.sync.club.ClubAppSettingsDownloader;
import velrato.android.common.structure.domain.sync.club.ClubAppSettingsDownloaderMembersInjector;
import velrato.android.common.structure.domain.sync.club.ClubAppSettingsDownloaderProvider;
import velrato.android.common.structure.domain.sync.club.ClubBannerDownloaderMembersInjector;
import velrato.android.common.structure.domain.sync.club.ClubBannerDownloaderProvider;
import velrato.android.common.structure.domain.sync.club.ClubDownloader;
import velrato.android.common.structure.domain.sync.club.ClubDownloaderProvider;
import velrato.android.common.structure.domain.sync.club.ClubPlanDefinitionDownloaderMembersInjector;
import velrato.android.common.structure.domain.sync.club.ClubPlanDefinitionDownloaderProvider;
import velrato.android.common.structure.domain.sync.club.ClubSettingsSyncTaskFactory;
import velrato.android.common.structure.domain.sync.club.ClubSettingsSyncTaskMembersInjector;
import velrato.android.common.structure.domain.sync.club.ClubSyncCombinerMembersInjector;
import velrato.android.common.structure.domain.sync.club.ClubSyncCombinerProvider;
import velrato.android.common.structure.domain.sync.club.ClubSyncTask;
import velrato.android.common.structure.domain.sync.club.ClubSyncTaskMembersInjector;
import velrato.android.common.structure.domain.sync.club.ClubDownloaderMembersInjector;
import velrato.android.common.structure.domain.sync.club.ClubSyncTaskProvider;
import velrato.android.common.structure.domain.sync.payment.PaymentSyncTask;
import velrato.android.common.structure.domain.sync.payment.PaymentSyncTaskFactory;
import velrato.android.common.structure.domain.sync.payment.PaymentSyncTaskMembersInjector;
import velrato.android.common.structure.domain.sync.plandefinition.DeletedPlanDefinitionsSyncTaskFactory;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionSyncFactory;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionSyncMembersInjector;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionSyncTaskFactory;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionSyncTaskMembersInjector;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionTaskMembersInjector;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionsSaver;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionsSaverFactory;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionsSaverMembersInjector;
import velrato.android.common.structure.domain.sync.plandefinition.PlatformPlanDefinitionSyncTaskFactory;
import velrato.android.common.structure.domain.sync.plandefinition.PlatformPlanDefinitionSyncTaskMembersInjector;
import velrato.android.common.structure.domain.sync.plandefinition.UnsyncedPlanDefinitionsSyncFactory;
import velrato.android.common.structure.domain.sync.plandefinition.UnsyncedPlanDefinitionsSyncMembersInjector;
import velrato.android.common.structure.domain.sync.plandefinition.UserPlanDefinitionSyncTaskFactory;
import velrato.android.common.structure.domain.sync.plandefinition.UserPlanDefinitionSyncTaskMembersInjector;
import velrato.android.common.structure.domain.sync.task.achievement.AchievementDefinitionSync;
import velrato.android.common.structure.domain.sync.task.achievement.AchievementDefinitionSyncFactory;
import velrato.android.common.structure.domain.sync.task.achievement.AchievementDefinitionSyncMembersInjector;
import velrato.android.common.structure.domain.sync.task.achievement.AchievementInstanceSync;
import velrato.android.common.structure.domain.sync.task.achievement.AchievementInstanceSyncFactory;
import velrato.android.common.structure.domain.sync.task.achievement.AchievementInstanceSyncMembersInjector;
import velrato.android.common.structure.domain.sync.task.achievement.AchievementSyncTask;
import velrato.android.common.structure.domain.sync.task.achievement.AchievementSyncTaskFactory;
import velrato.android.common.structure.domain.sync.task.achievement.AchievementSyncTaskMembersInjector;
import velrato.android.common.structure.domain.sync.task.activitydefinition.ActivityDefinitionDownloaderFactory;
import velrato.android.common.structure.domain.sync.task.activitydefinition.ActivityDefinitionDownloaderMembersInjector;
import velrato.android.common.structure.domain.sync.task.activitydefinition.ActivityDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.task.activitydefinition.ActivityDefinitionSyncTaskFactory;
import velrato.android.common.structure.domain.sync.task.activitydefinition.ActivityDefinitionSyncTaskMembersInjector;
import velrato.android.common.structure.domain.sync.task.activitydefinition.UserActivityDefinitionDownloaderFactory;
import velrato.android.common.structure.domain.sync.task.activitydefinition.UserActivityDefinitionDownloaderMembersInjector;
import velrato.android.common.structure.domain.sync.task.activitydefinition.video.VideoDownloadSyncTask;
import velrato.android.common.structure.domain.sync.task.activitydefinition.video.VideoDownloadSyncTaskFactory;
import velrato.android.common.structure.domain.sync.task.activitydefinition.video.VideoDownloadSyncTaskMembersInjector;
import velrato.android.common.structure.domain.sync.task.activitydefinition.video.VideoDownloaderMembersInjector;
import velrato.android.common.structure.domain.sync.user.UserSync;
import velrato.android.common.structure.domain.sync.user.UserSyncFactory;
import velrato.android.common.structure.domain.sync.user.UserSyncMembersInjector;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;
import velrato.android.common.structure.domain.video.VideoDownloader;
import velrato.android.common.structure.domain.video.VideoDownloaderFactory;
import velrato.android.common.structure.domain.video.storage.VideoStorage;
import velrato.android.common.structure.domain.video.storage.VideoStorageFactory;
import velrato.android.common.structure.domain.video.storage.VideoStorageMembersInjector;
import velrato.android.common.structure.injection.AppEditionFactory;
import velrato.android.common.structure.injection.ApplicationContextFactory;
import velrato.android.common.structure.injection.ClubApiFactory;
import velrato.android.common.structure.injection.DataSourceFactory;
import velrato.android.common.structure.injection.DomainEntityFactory;
import velrato.android.common.structure.injection.PresentationResourcesFactory;
import velrato.android.common.structure.injection.UserApiFactory;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.structure.domain.challenge.ClearChallengesTask;
import velrato.android.virtuagym.structure.domain.challenge.ClearChallengesTaskFactory;
import velrato.android.virtuagym.structure.domain.clean.CleanAllActivityDefinitions;
import velrato.android.virtuagym.structure.domain.clean.CleanAllActivityDefinitionsFactory;
import velrato.android.virtuagym.structure.domain.clean.CleanAllActivityDefinitionsMembersInjector;
import velrato.android.virtuagym.structure.domain.clean.CleanChallenges;
import velrato.android.virtuagym.structure.domain.clean.CleanChallengesFactory;
import velrato.android.virtuagym.structure.domain.clean.CleanChallengesMembersInjector;
import velrato.android.virtuagym.structure.domain.clean.CleanSocialUpdates;
import velrato.android.virtuagym.structure.domain.clean.CleanSocialUpdatesFactory;
import velrato.android.virtuagym.structure.domain.clean.CleanSocialUpdatesMembersInjector;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanBanners;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanBannersFactory;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanBannersMembersInjector;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanClubActivityDefinitions;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanClubActivityDefinitionsFactory;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanClubActivityDefinitionsMembersInjector;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanClubPlanDefinitions;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanClubPlanDefinitionsFactory;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanClubPlanDefinitionsMembersInjector;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanCustomHomeScreenSettings;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanCustomHomeScreenSettingsFactory;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanCustomHomeScreenSettingsMembersInjector;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanGroups;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanGroupsFactory;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanGroupsMembersInjector;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanNavigationItems;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanNavigationItemsFactory;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanNavigationItemsMembersInjector;
import velrato.android.virtuagym.structure.domain.cleanup.planDefinition.CleanPlanDefinitions;
import velrato.android.virtuagym.structure.domain.cleanup.planDefinition.CleanPlanDefinitionsFactory;
import velrato.android.virtuagym.structure.domain.cleanup.planDefinition.CleanPlanDefinitionsMembersInjector;
import velrato.android.virtuagym.structure.domain.cleanup.user.CleanNeoHealthConnections;
import velrato.android.virtuagym.structure.domain.cleanup.user.CleanNeoHealthConnectionsFactory;
import velrato.android.virtuagym.structure.domain.cleanup.user.CleanUserActivityDefinitions;
import velrato.android.virtuagym.structure.domain.cleanup.user.CleanUserActivityDefinitionsFactory;
import velrato.android.virtuagym.structure.domain.cleanup.user.CleanUserPlanDefinitions;
import velrato.android.virtuagym.structure.domain.cleanup.user.CleanUserPlanDefinitionsFactory;
import velrato.android.virtuagym.structure.domain.cleanup.user.CleanUserPlanDefinitionsMembersInjector;
import velrato.android.virtuagym.structure.domain.fitgroup.ClearFitgroupsTask;
import velrato.android.virtuagym.structure.domain.fitgroup.ClearFitgroupsTaskFactory;
import velrato.android.virtuagym.structure.domain.request.club.list.ClubListUseCase;
import velrato.android.virtuagym.structure.domain.request.login.credentials.CredentialsLogin;
import velrato.android.virtuagym.structure.domain.request.login.credentials.CredentialsLoginInjector;
import velrato.android.virtuagym.structure.domain.request.user.profile.UserProfileInjector;
import velrato.android.virtuagym.structure.domain.request.user.profile.UserProfileUseCase;
import velrato.android.virtuagym.structure.domain.session.SessionReset;
import velrato.android.virtuagym.structure.domain.session.SessionResetInjector;
import velrato.android.virtuagym.structure.domain.sync.CleanupProvider;
import velrato.android.virtuagym.structure.domain.sync.GoogleFitCleanup;
import velrato.android.virtuagym.structure.domain.sync.SyncAllInjector;
import velrato.android.virtuagym.structure.domain.sync.SyncAllUseCase;
import velrato.android.virtuagym.structure.domain.sync.ContentSyncApi;
import velrato.android.virtuagym.structure.domain.sync.ContentSyncApi_MembersInjector;
import velrato.android.virtuagym.structure.domain.table.ClearTableTask;
import velrato.android.virtuagym.structure.domain.table.ClearTableTaskFactory;
import velrato.android.common.structure.injection.component.ApplicationComponent;
import velrato.android.virtuagym.di.module.ApplicationModule;

// Component that injects the domain objects the application module builds: logins, use cases, the
// sync API and the session reset. It takes what the application module does not provide from the
// application component.
public final class DaggerFitnessComponent implements DomainInjector {
    /**
     * Built first, from the application module. It feeds only ApiRequestMembersInjector, but
     * through apiRequestProvider and apiExecutorMembersInjector it ends up behind the API-backed
     * types built later in initialize.
     */
    private Provider<ResourceProvider> resourceProviderProvider;
    private Provider<ErrorLogger> errorLoggerProvider;
    /**
     * The ApiRequest provider is made from this injector, so every request it hands out is meant
     * to carry the resource provider and error logger given here.
     */
    private MembersInjector<ApiRequest> apiRequestMembersInjector;
    private Provider<ApiRequest> apiRequestProvider;
    private Provider<UserResponseMapper> userResponseMapperProvider;
    private Provider<UserProfileMapper> userProfileMapperProvider;
    /**
     * StringWrapper comes from the application module and is taken by AuthInteractor,
     * CredentialsLogin, UserRepositoryImpl and UserProfileUseCase.
     */
    private Provider<StringWrapper> stringWrapperProvider;
    private MembersInjector<IpAddressFetcher> ipAddressFetcherMembersInjector;
    private Provider<IpAddressFetcher> ipAddressFetcherProvider;
    private MembersInjector<AuthInteractor> authInteractorMembersInjector;
    /**
     * Target of injectCredentialsLogin. It is built on the AuthInteractor injector, so it depends
     * on the whole chain from resources through ApiRequest to ApiExecutor.
     */
    private MembersInjector<CredentialsLogin> credentialsLoginMembersInjector;
    private Provider<BodyMetricDefinitionMapper> bodyMetricDefinitionMapperProvider;
    private MembersInjector<BodyMetricDefinitionStore> bodyMetricDefinitionStoreMembersInjector;
    /**
     * One definition store provider is passed to the unit converter, the body metric mapper,
     * CleanBodymetrics and the body metric definition downloader.
     */
    private Provider<BodyMetricDefinitionStore> bodyMetricDefinitionStoreProvider;
    private Provider<DisplayUnit> displayUnitProvider;
    private Provider<MeasurementSystem> measurementSystemProvider;
    private Provider<WeightConverter> weightConverterProvider;
    private Provider<LengthConverter> lengthConverterProvider;
    private Provider<DistanceConverter> distanceConverterProvider;
    private MembersInjector<BodyMetricUnitConverter> bodyMetricUnitConverterMembersInjector;
    private Provider<BodyMetricUnitConverter> bodyMetricUnitConverterProvider;
    private MembersInjector<BodyMetricMapper> bodyMetricMapperMembersInjector;
    private Provider<BodyMetricMapper> bodyMetricMapperProvider;
    private Provider<BodyMetricApiResponseParser> bodyMetricApiResponseParserProvider;
    private MembersInjector<BodyMetricResponseTransformer> bodyMetricResponseTransformerMembersInjector;
    private Provider<BodyMetricResponseTransformer> bodyMetricResponseTransformerProvider;
    private MembersInjector<BodyMetricService> bodyMetricServiceMembersInjector;
    /**
     * The body metric service is taken by UserRepositoryImpl and by the deleted, unsynced and
     * download body metric steps, so the user chain and body metric sync share one provider
     * object.
     */
    private Provider<BodyMetricService> bodyMetricServiceProvider;
    private MembersInjector<UserRepositoryImpl> userRepositoryImplMembersInjector;
    /**
     * Target of injectUserProfileUseCase. It is built on the UserRepositoryImpl injector, which
     * itself pulls in the body metric service and mapper chains.
     */
    private MembersInjector<UserProfileUseCase> userProfileUseCaseMembersInjector;
    private Provider<ProfileSaver> profileSaverProvider;
    private MembersInjector<CleanUserSync> cleanUserSyncMembersInjector;
    private Provider<CleanUserSync> cleanUserSyncProvider;
    private Provider<SpeedUnit> speedUnitProvider;
    private Provider<DistanceUnit> distanceUnitProvider;
    private Provider<WeightUnit> weightUnitProvider;
    private MembersInjector<ActivityMapper> activityMapperMembersInjector;
    /**
     * The activity mapper provider goes to the instance query, the instance store, the plan
     * definition writer, the plan definition mapper and query, and the activity loader.
     */
    private Provider<ActivityMapper> activityMapperProvider;
    private Provider<ActivityDefinitionMapper> activityDefinitionMapperProvider;
    private MembersInjector<ActivityDefinitionQuery> activityDefinitionQueryMembersInjector;
    private Provider<ActivityDefinitionQuery> activityDefinitionQueryProvider;
    private MembersInjector<ActivityInstanceQuery> activityInstanceQueryMembersInjector;
    /**
     * The activity instance query is taken by the workout estimator, the plan definition query and
     * all four activity sync steps that read local activities.
     */
    private Provider<ActivityInstanceQuery> activityInstanceQueryProvider;
    private Provider<AccountType> accountTypeProvider;
    /**
     * Built here from the account type that ApplicationModule gives, not read from the application
     * component as AchievementViewHolderComponent does. WorkoutEstimator is its only user in this
     * component.
     */
    private Provider<ProfilePreferences> profilePreferencesProvider;
    private MembersInjector<WorkoutEstimator> workoutEstimatorMembersInjector;
    private Provider<WorkoutEstimator> workoutEstimatorProvider;
    private MembersInjector<ActivityInstanceStore> activityInstanceStoreMembersInjector;
    /**
     * The activity instance store is taken by CleanActivitiesSync, each of the five activity sync
     * steps and ActivitySyncTask itself.
     */
    private Provider<ActivityInstanceStore> activityInstanceStoreProvider;
    private MembersInjector<CleanActivitiesSync> cleanActivitiesSyncMembersInjector;
    private Provider<CleanActivitiesSync> cleanActivitiesSyncProvider;
    /**
     * The database comes from the application component and is read on every get(). The body
     * metric repository, the body metric query and the plan definition writer take it.
     */
    private Provider<SQLiteDatabase> sQLiteDatabaseProvider;
    private MembersInjector<BodyMetricRepository> bodyMetricRepositoryMembersInjector;
    private Provider<BodyMetricRepository> bodyMetricRepositoryProvider;
    private MembersInjector<CleanBodymetricsSync> cleanBodymetricsSyncMembersInjector;
    private Provider<CleanBodymetricsSync> cleanBodymetricsSyncProvider;
    private Provider<CleanNeoHealthConnections> cleanNeoHealthConnectionsProvider;
    private Provider<GoogleFitCleanup> googleFitCleanupProvider;
    private MembersInjector<PlanDefinitionDbWriter> planDefinitionDbWriterMembersInjector;
    /**
     * The plan definition writer is taken by three clean-ups (user plans, club plans, all plans),
     * the plan saver and the deleted and unsynced plan sync steps.
     */
    private Provider<PlanDefinitionDbWriter> planDefinitionDbWriterProvider;
    private MembersInjector<PlanDefinitionMapper> planDefinitionMapperMembersInjector;
    private Provider<PlanDefinitionMapper> planDefinitionMapperProvider;
    private MembersInjector<PlanDefinitionQuery> planDefinitionQueryMembersInjector;
    private Provider<PlanDefinitionQuery> planDefinitionQueryProvider;
    private MembersInjector<CleanUserPlanDefinitions> cleanUserPlanDefinitionsMembersInjector;
    private Provider<CleanUserPlanDefinitions> cleanUserPlanDefinitionsProvider;
    private Provider<CleanUserActivityDefinitions> cleanUserActivityDefinitionsProvider;
    private Provider<ClubWriter> clubWriterProvider;
    private MembersInjector<CleanClubs> cleanClubsMembersInjector;
    private Provider<CleanClubs> cleanClubsProvider;
    private Provider<BannerRepository> bannerRepositoryProvider;
    private MembersInjector<CleanBanners> cleanBannersMembersInjector;
    private Provider<CleanBanners> cleanBannersProvider;
    private MembersInjector<CleanClubPlanDefinitions> cleanClubPlanDefinitionsMembersInjector;
    private Provider<CleanClubPlanDefinitions> cleanClubPlanDefinitionsProvider;
    private Provider<ClearFitgroupsTask> clearFitgroupsTaskProvider;
    private MembersInjector<CleanGroups> cleanGroupsMembersInjector;
    private Provider<CleanGroups> cleanGroupsProvider;
    private Provider<ActivityDefinitionDataStore> activityDefinitionDataStoreProvider;
    private MembersInjector<CleanClubActivityDefinitions> cleanClubActivityDefinitionsMembersInjector;
    private Provider<CleanClubActivityDefinitions> cleanClubActivityDefinitionsProvider;
    private Provider<CustomHomeScreenWriter> customHomeScreenWriterProvider;
    private MembersInjector<CleanCustomHomeScreenSettings> cleanCustomHomeScreenSettingsMembersInjector;
    private Provider<CleanCustomHomeScreenSettings> cleanCustomHomeScreenSettingsProvider;
    private Provider<NavigationItemInteractor> navigationItemInteractorProvider;
    private MembersInjector<CleanNavigationItems> cleanNavigationItemsMembersInjector;
    private Provider<CleanNavigationItems> cleanNavigationItemsProvider;
    private Provider<ClubFeatureRepository> clubFeatureRepositoryProvider;
    private MembersInjector<CleanCache> cleanCacheMembersInjector;
    private Provider<CleanCache> cleanCacheProvider;
    private Provider<ClearTableTask> clearTableTaskProvider;
    private MembersInjector<CleanSocialUpdates> cleanSocialUpdatesMembersInjector;
    private Provider<CleanSocialUpdates> cleanSocialUpdatesProvider;
    private Provider<ClearChallengesTask> clearChallengesTaskProvider;
    private MembersInjector<CleanChallenges> cleanChallengesMembersInjector;
    private Provider<CleanChallenges> cleanChallengesProvider;
    private MembersInjector<CleanAllActivityDefinitions> cleanAllActivityDefinitionsMembersInjector;
    private Provider<CleanAllActivityDefinitions> cleanAllActivityDefinitionsProvider;
    private MembersInjector<CleanBodymetrics> cleanBodymetricsMembersInjector;
    private Provider<CleanBodymetrics> cleanBodymetricsProvider;
    private MembersInjector<CleanPlanDefinitions> cleanPlanDefinitionsMembersInjector;
    private Provider<CleanPlanDefinitions> cleanPlanDefinitionsProvider;
    /**
     * Target of injectSyncAllUseCase. It is built only from the twenty clean-up providers passed
     * at the SyncAllInjector call, none of the sync tasks.
     */
    private MembersInjector<SyncAllUseCase> syncAllUseCaseMembersInjector;
    private Provider<PaymentDataReader> paymentDataReaderProvider;
    private Provider<SubscriptionMapper> subscriptionMapperProvider;
    private MembersInjector<GoogleIabPurchaseApi> googleIabPurchaseApiMembersInjector;
    private Provider<GoogleIabPurchaseApi> googleIabPurchaseApiProvider;
    private MembersInjector<PaymentSyncTask> paymentSyncTaskMembersInjector;
    private Provider<PaymentSyncTask> paymentSyncTaskProvider;
    /**
     * Two fields for one repository: the implementation provider, and the UserRepository that
     * UserApiFactory makes from it and the application module.
     */
    private Provider<UserRepositoryImpl> userRepositoryImplProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private MembersInjector<ProfileLoader> profileLoaderMembersInjector;
    private Provider<ProfileLoader> profileLoaderProvider;
    private Provider<ApplicationCleaner> applicationCleanerProvider;
    private Provider<ClubFeatureMapper> clubFeatureMapperProvider;
    private MembersInjector<ClubMapper> clubMapperMembersInjector;
    private Provider<ClubMapper> clubMapperProvider;
    private MembersInjector<ClubQuery> clubQueryMembersInjector;
    /**
     * ClubQuery is taken by ClubLoader, UserSync, ClubAppSettingsDownloader and ClubSyncTask, so
     * the club mapper chain must be built before all four.
     */
    private Provider<ClubQuery> clubQueryProvider;
    private MembersInjector<ClubFeatureQuery> clubFeatureQueryMembersInjector;
    private Provider<ClubFeatureQuery> clubFeatureQueryProvider;
    private Provider<CustomHomeScreenSettingsMapper> customHomeScreenSettingsMapperProvider;
    private MembersInjector<CustomHomeScreenQuery> customHomeScreenQueryMembersInjector;
    private Provider<CustomHomeScreenQuery> customHomeScreenQueryProvider;
    private Provider<PrimaryClubPreferences> primaryClubPreferencesProvider;
    private MembersInjector<ClubLoader> clubLoaderMembersInjector;
    private Provider<ClubLoader> clubLoaderProvider;
    private MembersInjector<UserSync> userSyncMembersInjector;
    private Provider<UserSync> userSyncProvider;
    private Provider<ClubApiResponseType> clubApiResponseTypeProvider;
    private MembersInjector<ClubApiDefinition> clubApiDefinitionMembersInjector;
    private Provider<ClubApiDefinition> clubApiDefinitionProvider;
    private Provider<ClubApi> clubApiProvider;
    private MembersInjector<ClubDownloader> clubDownloaderMembersInjector;
    private Provider<ClubDownloader> clubDownloaderProvider;
    private Provider<ActivityDefinitionApiResponseType> activityDefinitionApiResponseTypeProvider;
    private MembersInjector<ActivityDefinitionApi> activityDefinitionApiMembersInjector;
    private Provider<ActivityDefinitionApi> activityDefinitionApiProvider;
    private MembersInjector<ActivityDefinitionSaveFunc> activityDefinitionSaveFuncMembersInjector;
    private Provider<ActivityDefinitionSaveFunc> activityDefinitionSaveFuncProvider;
    private MembersInjector clubActivityDefinitionDownloaderMembersInjector;
    private Provider clubActivityDefinitionDownloaderProvider;
    private Provider<PlanDefinitionResponse> planDefinitionResponseProvider;
    private MembersInjector<PlanDefinitionApi> planDefinitionApiMembersInjector;
    private Provider<PlanDefinitionApi> planDefinitionApiProvider;
    private MembersInjector<PlanDefinitionsSaver> planDefinitionsSaverMembersInjector;
    private Provider<PlanDefinitionsSaver> planDefinitionsSaverProvider;
    private MembersInjector clubPlanDefinitionDownloaderMembersInjector;
    private Provider clubPlanDefinitionDownloaderProvider;
    private Provider<BannerApiResponseType> bannerApiResponseTypeProvider;
    private Provider<BannerMapper> bannerMapperProvider;
    private MembersInjector<BannerListApi> bannerListApiMembersInjector;
    private Provider<BannerListApi> bannerListApiProvider;
    private MembersInjector<BannerSyncFunc> bannerSyncFuncMembersInjector;
    private Provider<BannerSyncFunc> bannerSyncFuncProvider;
    private MembersInjector clubBannerDownloaderMembersInjector;
    private Provider clubBannerDownloaderProvider;
    private MembersInjector<ClubAppSettingsMapper> clubAppSettingsMapperMembersInjector;
    private MembersInjector<ClubSettingsApi> clubSettingsApiMembersInjector;
    private Provider<ClubSettingsApi> clubSettingsApiProvider;
    private MembersInjector clubSettingsSyncTaskMembersInjector;
    private Provider clubSettingsSyncTaskProvider;
    private MembersInjector<ClubAppSettingsDownloader> clubAppSettingsDownloaderMembersInjector;
    private Provider<ClubAppSettingsDownloader> clubAppSettingsDownloaderProvider;
    private MembersInjector clubSyncCombinerMembersInjector;
    private Provider clubSyncCombinerProvider;
    /**
     * Passed to the club, activity, body metric and achievement sync tasks. No caching layer wraps
     * it here, so whether those four share one bus depends on what SyncEventBusProvider hands out.
     */
    private Provider<SyncEventBus> syncEventBusProvider;
    private MembersInjector<ClubSyncTask> clubSyncTaskMembersInjector;
    private Provider<ClubSyncTask> clubSyncTaskProvider;
    private Provider<ActivityApiResponseClassProvider> activityApiResponseClassProviderProvider;
    private MembersInjector<ActivityLoader> activityLoaderMembersInjector;
    private Provider<ActivityLoader> activityLoaderProvider;
    private MembersInjector deletedActivitiesSyncMembersInjector;
    private Provider deletedActivitiesSyncProvider;
    private MembersInjector unsyncedActivitiesSyncMembersInjector;
    private Provider unsyncedActivitiesSyncProvider;
    private MembersInjector<ActivityDownloadSync> activityDownloadSyncMembersInjector;
    private Provider<ActivityDownloadSync> activityDownloadSyncProvider;
    private MembersInjector updatedActivitiesSyncMembersInjector;
    private Provider updatedActivitiesSyncProvider;
    private MembersInjector<ForceInsertSync> forceInsertSyncMembersInjector;
    private Provider<ForceInsertSync> forceInsertSyncProvider;
    private MembersInjector<ActivitySyncTask> activitySyncTaskMembersInjector;
    private Provider<ActivitySyncTask> activitySyncTaskProvider;
    private MembersInjector activityDefinitionDownloaderMembersInjector;
    private Provider activityDefinitionDownloaderProvider;
    private MembersInjector userActivityDefinitionDownloaderMembersInjector;
    private Provider userActivityDefinitionDownloaderProvider;
    private MembersInjector<ActivityDefinitionSyncTask> activityDefinitionSyncTaskMembersInjector;
    private Provider<ActivityDefinitionSyncTask> activityDefinitionSyncTaskProvider;
    /**
     * VideoDownloader from the domain video package, used by VideoStorage. It is not the same type
     * as the sync-task VideoDownloader below, which is why that one is written with its full
     * package name.
     */
    private Provider<VideoDownloader> videoDownloaderProvider;
    /**
     * Context here comes from ApplicationModule through ApplicationContextFactory; VideoStorage
     * and SyncStarter take it.
     */
    private Provider<Context> contextProvider;
    private MembersInjector<VideoStorage> videoStorageMembersInjector;
    private Provider<VideoStorage> videoStorageProvider;
    private MembersInjector<velrato.android.common.structure.domain.sync.task.activitydefinition.video.VideoDownloader> syncVideoDownloaderMembersInjector;
    private Provider<velrato.android.common.structure.domain.sync.task.activitydefinition.video.VideoDownloader> syncVideoDownloaderProvider;
    private MembersInjector<VideoDownloadSyncTask> videoDownloadSyncTaskMembersInjector;
    private Provider<VideoDownloadSyncTask> videoDownloadSyncTaskProvider;
    private MembersInjector platformPlanDefinitionsOnSubscribeMembersInjector;
    private Provider platformPlanDefinitionsOnSubscribeProvider;
    private MembersInjector deletedPlanDefinitionsOnSubscribeMembersInjector;
    private Provider deletedPlanDefinitionsOnSubscribeProvider;
    private MembersInjector unsyncedPlanDefinitionsSyncMembersInjector;
    private Provider unsyncedPlanDefinitionsSyncProvider;
    private MembersInjector userPlanDefinitionsOnSubscribeMembersInjector;
    private Provider userPlanDefinitionsOnSubscribeProvider;
    private MembersInjector planDefinitionSyncMembersInjector;
    private Provider planDefinitionSyncProvider;
    private MembersInjector<PlanDefinitionSyncTask> planDefinitionSyncTaskMembersInjector;
    private Provider<PlanDefinitionSyncTask> planDefinitionSyncTaskProvider;
    private MembersInjector<BodyMetricQuery> bodyMetricQueryMembersInjector;
    private Provider<BodyMetricQuery> bodyMetricQueryProvider;
    private MembersInjector deletedBodymetricsSyncMembersInjector;
    private Provider deletedBodymetricsSyncProvider;
    private MembersInjector unsyncedBodymetricsSyncMembersInjector;
    private Provider unsyncedBodymetricsSyncProvider;
    private MembersInjector bodymetricDownloaderMembersInjector;
    private Provider bodymetricDownloaderProvider;
    private MembersInjector<BodymetricSyncTask> bodymetricSyncTaskMembersInjector;
    private Provider<BodymetricSyncTask> bodymetricSyncTaskProvider;
    private Provider<BodyMetricDefinitionResponseRequest> bodyMetricDefinitionResponseRequestProvider;
    private MembersInjector<BodyMetricDefinitionLoader> bodyMetricDefinitionLoaderMembersInjector;
    private Provider<BodyMetricDefinitionLoader> bodyMetricDefinitionLoaderProvider;
    private MembersInjector bodyMetricDefinitionDownloaderMembersInjector;
    private Provider bodyMetricDefinitionDownloaderProvider;
    private MembersInjector<BodyMetricDefinitionSyncTask> bodyMetricDefinitionSyncTaskMembersInjector;
    private Provider<BodyMetricDefinitionSyncTask> bodyMetricDefinitionSyncTaskProvider;
    private Provider<AchievementDefinitionResponseMapper> achievementDefinitionResponseMapperProvider;
    private Provider<AchievementDefinitionMapper> achievementDefinitionMapperProvider;
    private MembersInjector<AchievementDefinitionListLoader> achievementDefinitionListLoaderMembersInjector;
    private Provider<AchievementDefinitionListLoader> achievementDefinitionListLoaderProvider;
    private Provider<AchievementDefinitionStore> achievementDefinitionStoreProvider;
    private MembersInjector<AchievementDefinitionSync> achievementDefinitionSyncMembersInjector;
    private Provider<AchievementDefinitionSync> achievementDefinitionSyncProvider;
    private Provider<AchievementInstanceListLoader> achievementInstanceListLoaderProvider;
    private Provider<AchievementInstanceStore> achievementInstanceStoreProvider;
    private MembersInjector<AchievementInstanceSync> achievementInstanceSyncMembersInjector;
    private Provider<AchievementInstanceSync> achievementInstanceSyncProvider;
    private MembersInjector<AchievementSyncTask> achievementSyncTaskMembersInjector;
    private Provider<AchievementSyncTask> achievementSyncTaskProvider;
    /**
     * Target of injectSyncTask. It gathers ten sync-task providers, from payment sync to the
     * achievement task.
     */
    private MembersInjector<ContentSyncApi> contentSyncApiMembersInjector;
    private Provider<SyncStarter> syncStarterProvider;
    /**
     * Target of injectSessionReset; it needs the application cleaner and the sync starter.
     */
    private MembersInjector<SessionReset> sessionResetMembersInjector;
    private MembersInjector<ApiExecutor> apiExecutorMembersInjector;
    /**
     * Target of injectClubListUseCase. It is assigned last in initialize because it reuses
     * clubApiDefinitionMembersInjector.
     */
    private MembersInjector<ClubListUseCase> clubListUseCaseMembersInjector;

    private DaggerFitnessComponent(Builder builder) {
        // Asserts run only when enabled, so build(), which checks both required parts first, is
        // the guard that matters; the constructor is private and build() is its only caller in
        // this class.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns a new Builder, so separate builds never share settings.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the provider objects as they are at that
     * moment, so a provider must be assigned before any later line passes it on.
     */
    private void initialize(final Builder builder) {
        // First step of the API chain: resources from the module, then the error logger, then the
        // ApiRequest injector that takes both. Moving this line below that injector would hand it
        // null for the resource provider.
        this.resourceProviderProvider =
                PresentationResourcesFactory.create(builder.applicationModule);
        // getInstance() takes no input, unlike the create(...) calls around it; the error logger
        // goes only to the ApiRequest injector.
        this.errorLoggerProvider =
                ErrorHandlerFactory.getInstance();
        this.apiRequestMembersInjector =
                ApiRequestMembersInjector.create(MembersInjectors.noOp(), resourceProviderProvider, errorLoggerProvider);
        // The ApiRequest provider is made from the injector just above, so that injector must
        // already be assigned when this runs.
        this.apiRequestProvider =
                ApiRequestFactory.create(apiRequestMembersInjector);
        // Takes a provider of ApiRequest, not an injector. This injector is then the leading
        // argument for the auth interactor, the user repository, the body metric service, the
        // purchase API and the club, activity definition, plan definition, banner, settings,
        // activity and achievement loader types further down, so it must be assigned before all of
        // them.
        this.apiExecutorMembersInjector =
                ApiExecutorMembersInjector.create(apiRequestProvider);
        // The explicit type witness fixes noOp() to UserResponseMapper. The resulting mapper is
        // shared by AuthInteractor, CredentialsLogin and UserRepositoryImpl.
        this.userResponseMapperProvider =
                UserResponseFactory.create(MembersInjectors.<UserResponseMapper>noOp());
        // Uses provide(...) rather than create(...). This user profile mapper goes to
        // AuthInteractor, CredentialsLogin, UserRepositoryImpl and ProfileLoader.
        this.userProfileMapperProvider =
                UserProfileProvider.provide(MembersInjectors.noOp());
        this.stringWrapperProvider =
                DataSourceFactory.create(builder.applicationModule);
        // The IP address fetcher injector takes no arguments; only AuthInteractor receives the
        // provider built from it.
        this.ipAddressFetcherMembersInjector =
                IpAddressFetcherMembersInjector.create();
        this.ipAddressFetcherProvider =
                IpAddressFetcherFactory.create(ipAddressFetcherMembersInjector);
        // The auth interactor's injector takes apiExecutorMembersInjector as its leading argument
        // plus five providers. All six must already be assigned, so this line has to stay below
        // the string wrapper and IP fetcher lines.
        this.authInteractorMembersInjector =
                AuthInteractor_MembersInjector.create(apiExecutorMembersInjector, apiRequestProvider, userResponseMapperProvider, userProfileMapperProvider, stringWrapperProvider, ipAddressFetcherProvider);
        // CredentialsLogin is built on the AuthInteractor injector and takes again the user
        // response mapper, the profile mapper and the string wrapper, so injectCredentialsLogin
        // passes the same provider objects to both layers.
        this.credentialsLoginMembersInjector =
                CredentialsLoginInjector.create(authInteractorMembersInjector, userResponseMapperProvider, userProfileMapperProvider, stringWrapperProvider);
        // The body metric definition mapper has no inputs; it feeds the definition store here and
        // the definition loader further down.
        this.bodyMetricDefinitionMapperProvider =
                BodyMetricDefinitionMapperFactory.getInstance();
        this.bodyMetricDefinitionStoreMembersInjector =
                BodyMetricDefinitionStoreInjector.create(MembersInjectors.noOp(), bodyMetricDefinitionMapperProvider);
        // Has to exist before the unit converter and body metric mapper are wired, since both take
        // it.
        this.bodyMetricDefinitionStoreProvider =
                BodyMetricDefinitionStoreProvider.create(bodyMetricDefinitionStoreMembersInjector);
        // Display unit and measurement system are read from the application component on each
        // get(). A null answer throws NullPointerException inside get(), so
        // BodyMetricUnitConverter never receives null from them.
        this.displayUnitProvider =
                new Factory<DisplayUnit>() {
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
        this.measurementSystemProvider =
                new Factory<MeasurementSystem>() {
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
        // The three converters take no arguments, and all three go only to the body metric unit
        // converter.
        this.weightConverterProvider =
                WeightConverterFactory.create();
        this.lengthConverterProvider =
                LengthConverterFactory.create();
        this.distanceConverterProvider =
                DistanceConverterFactory.create();
        // Created through ModelMembersInjector but stored as, and used for, the
        // BodyMetricUnitConverter injector. It takes the two unit settings, the three converters
        // and the definition store, in that order.
        this.bodyMetricUnitConverterMembersInjector =
                ModelMembersInjector.create(displayUnitProvider, measurementSystemProvider, weightConverterProvider, lengthConverterProvider, distanceConverterProvider, bodyMetricDefinitionStoreProvider);
        this.bodyMetricUnitConverterProvider =
                BodyMetricUnitConverter_Factory.create(bodyMetricUnitConverterMembersInjector);
        // The body metric mapper needs both the definition store and the unit converter, so both
        // are assigned above. The mapper then feeds the response transformer, the service, the
        // user repository, the body metric repository and the body metric query.
        this.bodyMetricMapperMembersInjector =
                BodyMetricMapper_MembersInjector.create(MembersInjectors.noOp(), bodyMetricDefinitionStoreProvider, bodyMetricUnitConverterProvider);
        this.bodyMetricMapperProvider =
                BodyMetricMapper_Factory.create(bodyMetricMapperMembersInjector);
        this.bodyMetricApiResponseParserProvider =
                BodyMetricApiResponseParserProviderFactory.create(MembersInjectors.noOp());
        // The transformer combines the response parser with the mapper; the service on the next
        // lines takes the mapper and this transformer, on top of apiExecutorMembersInjector.
        this.bodyMetricResponseTransformerMembersInjector =
                BodyMetricResponseTransformerMembersInjector.create(bodyMetricApiResponseParserProvider, bodyMetricMapperProvider);
        this.bodyMetricResponseTransformerProvider =
                BodyMetricResponseTransformerProviderFactory.create(bodyMetricResponseTransformerMembersInjector);
        this.bodyMetricServiceMembersInjector =
                BodyMetricServiceMembersInjector.create(apiExecutorMembersInjector, bodyMetricMapperProvider, bodyMetricResponseTransformerProvider);
        this.bodyMetricServiceProvider =
                BodyMetricServiceProviderFactory.create(bodyMetricServiceMembersInjector);
        // UserRepositoryImpl's injector sits on apiExecutorMembersInjector and takes the body
        // metric mapper and service as well as the user mappers, so the user chain depends on the
        // whole body metric chain above. The same injector is reused later to build
        // userRepositoryImplProvider.
        this.userRepositoryImplMembersInjector =
                UserRepositoryImpl_MembersInjector.create(apiExecutorMembersInjector, userResponseMapperProvider, userProfileMapperProvider, bodyMetricMapperProvider, bodyMetricServiceProvider, stringWrapperProvider);
        // UserProfileUseCase is built on the repository injector plus the string wrapper; this is
        // what injectUserProfileUseCase runs.
        this.userProfileUseCaseMembersInjector =
                UserProfileInjector.create(userRepositoryImplMembersInjector, stringWrapperProvider);
        // ProfileSaver is taken twice: by the user clean-up task here and by UserSync further
        // down.
        this.profileSaverProvider =
                ProfileSaverFactory.create(MembersInjectors.noOp());
        // From here to the SyncAllInjector call each clean-up type gets an injector and a provider
        // built from it. The providers, not the injectors, are what SyncAllUseCase receives.
        this.cleanUserSyncMembersInjector =
                CleanUserSyncMembersInjector.create(MembersInjectors.noOp(), profileSaverProvider);
        this.cleanUserSyncProvider =
                CleanUserSyncFactory.create(cleanUserSyncMembersInjector);
        // Speed, distance and weight units come from the application component and are checked for
        // null on each get(); only ActivityMapper takes them.
        this.speedUnitProvider =
                new Factory<SpeedUnit>() {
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
        this.distanceUnitProvider =
                new Factory<DistanceUnit>() {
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
        this.weightUnitProvider =
                new Factory<WeightUnit>() {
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
        // All three unit providers must be set before this line. The activity mapper built from
        // this injector is then needed by the instance query, store, plan definition writer, plan
        // mapper, plan query and activity loader, so it comes early.
        this.activityMapperMembersInjector =
                ActivityMapperMembersInjector.create(MembersInjectors.noOp(), speedUnitProvider, distanceUnitProvider, weightUnitProvider);
        this.activityMapperProvider =
                ActivityMapperFactory.create(activityMapperMembersInjector);
        // The activity definition mapper feeds the definition query and the definition API.
        this.activityDefinitionMapperProvider =
                ActivityDefinitionMapperProvider.create(MembersInjectors.noOp());
        this.activityDefinitionQueryMembersInjector =
                ActivityDefinitionQueryMembersInjector.create(MembersInjectors.noOp(), activityDefinitionMapperProvider);
        this.activityDefinitionQueryProvider =
                ActivityDefinitionQueryFactory.create(activityDefinitionQueryMembersInjector);
        this.activityInstanceQueryMembersInjector =
                ActivityInstanceQueryMembersInjector.create(MembersInjectors.noOp(), activityMapperProvider);
        this.activityInstanceQueryProvider =
                ActivityInstanceQueryFactory.create(activityInstanceQueryMembersInjector);
        // Account type comes from the application module and is used only to build the
        // ProfilePreferences provider on the next line.
        this.accountTypeProvider =
                AppEditionFactory.create(builder.applicationModule);
        this.profilePreferencesProvider =
                ProfilePreferencesFactory.create(accountTypeProvider);
        // WorkoutEstimator takes the activity instance query, the activity definition query and
        // profile preferences. It must exist before the instance store, which takes the estimator
        // provider.
        this.workoutEstimatorMembersInjector =
                WorkoutEstimatorMembersInjector.create(activityInstanceQueryProvider, activityDefinitionQueryProvider, profilePreferencesProvider);
        this.workoutEstimatorProvider =
                WorkoutEstimatorProvider.create(workoutEstimatorMembersInjector);
        // The activity instance store takes the mapper, the definition query and the workout
        // estimator, so all three chains above must be complete before it.
        this.activityInstanceStoreMembersInjector =
                ActivityInstanceStoreMembersInjector.create(MembersInjectors.noOp(), activityMapperProvider, activityDefinitionQueryProvider, workoutEstimatorProvider);
        this.activityInstanceStoreProvider =
                ActivityInstanceStoreFactory.create(activityInstanceStoreMembersInjector);
        this.cleanActivitiesSyncMembersInjector =
                CleanActivitiesSyncMembersInjector.create(MembersInjectors.noOp(), activityInstanceStoreProvider);
        this.cleanActivitiesSyncProvider =
                CleanActivitiesSyncFactory.create(cleanActivitiesSyncMembersInjector);
        // The database Factory is assigned here, before the three database users that follow; a
        // later placement would give BodyMetricRepositoryMembersInjector a null provider.
        this.sQLiteDatabaseProvider =
                new Factory<SQLiteDatabase>() {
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
        // The body metric repository combines the database with the body metric mapper.
        // CleanBodymetricsSync and the deleted, unsynced and download body metric steps all take
        // it.
        this.bodyMetricRepositoryMembersInjector =
                BodyMetricRepositoryMembersInjector.create(MembersInjectors.noOp(), sQLiteDatabaseProvider, bodyMetricMapperProvider);
        this.bodyMetricRepositoryProvider =
                BodyMetricRepositoryProvider.create(bodyMetricRepositoryMembersInjector);
        this.cleanBodymetricsSyncMembersInjector =
                CleanBodymetricsSyncMembersInjector.create(MembersInjectors.noOp(), bodyMetricRepositoryProvider);
        this.cleanBodymetricsSyncProvider =
                CleanBodymetricsSyncFactory.create(cleanBodymetricsSyncMembersInjector);
        // CleanNeoHealthConnections and GoogleFitCleanup take only a no-op injector, one that
        // injects nothing, and go straight into SyncAllInjector.
        this.cleanNeoHealthConnectionsProvider =
                CleanNeoHealthConnectionsFactory.create(MembersInjectors.noOp());
        this.googleFitCleanupProvider =
                CleanupProvider.create(MembersInjectors.noOp());
        // The writer combines the database with the activity mapper, so both must already be
        // assigned here.
        this.planDefinitionDbWriterMembersInjector =
                PlanDefinitionDbWriterMembersInjector.create(MembersInjectors.noOp(), sQLiteDatabaseProvider, activityMapperProvider);
        this.planDefinitionDbWriterProvider =
                PlanDefinitionDbWriterFactory.create(planDefinitionDbWriterMembersInjector);
        // This create takes only the activity mapper, with no leading injector. The mapper
        // provider built from it reaches the plan query and the plan definition API.
        this.planDefinitionMapperMembersInjector =
                PlanDefinitionMapperMembersInjector.create(activityMapperProvider);
        this.planDefinitionMapperProvider =
                PlanDefinitionMapperProvider.create(planDefinitionMapperMembersInjector);
        // The plan definition query needs the plan mapper, the activity instance query and the
        // activity mapper, all assigned above.
        this.planDefinitionQueryMembersInjector =
                PlanDefinitionQueryMembersInjector.create(MembersInjectors.noOp(), planDefinitionMapperProvider, activityInstanceQueryProvider, activityMapperProvider);
        this.planDefinitionQueryProvider =
                PlanDefinitionQueryFactory.create(planDefinitionQueryMembersInjector);
        // Takes the writer and then the query; the club plan clean-up below takes the same two in
        // the opposite order, so argument order follows each create call rather than a shared
        // pattern.
        this.cleanUserPlanDefinitionsMembersInjector =
                CleanUserPlanDefinitionsMembersInjector.create(MembersInjectors.noOp(), planDefinitionDbWriterProvider, planDefinitionQueryProvider);
        this.cleanUserPlanDefinitionsProvider =
                CleanUserPlanDefinitionsFactory.create(cleanUserPlanDefinitionsMembersInjector);
        this.cleanUserActivityDefinitionsProvider =
                CleanUserActivityDefinitionsFactory.create(MembersInjectors.noOp());
        // ClubWriter is shared by CleanClubs, UserSync and ClubDownloader, so the clean-up, the
        // user sync and the club download all go through the same provider object.
        this.clubWriterProvider =
                ClubWriterProvider.create(MembersInjectors.noOp());
        this.cleanClubsMembersInjector =
                CleanClubsMembersInjector.create(MembersInjectors.noOp(), clubWriterProvider);
        this.cleanClubsProvider =
                CleanClubsFactory.create(cleanClubsMembersInjector);
        // The banner repository serves both CleanBanners and BannerSyncFunc in the banner download
        // chain.
        this.bannerRepositoryProvider =
                BannerRepositoryProvider.create(MembersInjectors.noOp());
        this.cleanBannersMembersInjector =
                CleanBannersMembersInjector.create(MembersInjectors.noOp(), bannerRepositoryProvider);
        this.cleanBannersProvider =
                CleanBannersFactory.create(cleanBannersMembersInjector);
        this.cleanClubPlanDefinitionsMembersInjector =
                CleanClubPlanDefinitionsMembersInjector.create(MembersInjectors.noOp(), planDefinitionQueryProvider, planDefinitionDbWriterProvider);
        this.cleanClubPlanDefinitionsProvider =
                CleanClubPlanDefinitionsFactory.create(cleanClubPlanDefinitionsMembersInjector);
        this.clearFitgroupsTaskProvider =
                ClearFitgroupsTaskFactory.create(MembersInjectors.noOp());
        this.cleanGroupsMembersInjector =
                CleanGroupsMembersInjector.create(MembersInjectors.noOp(), clearFitgroupsTaskProvider);
        this.cleanGroupsProvider =
                CleanGroupsFactory.create(cleanGroupsMembersInjector);
        // The activity definition data store is taken by CleanClubActivityDefinitions,
        // CleanAllActivityDefinitions and ActivityDefinitionSaveFunc.
        this.activityDefinitionDataStoreProvider =
                ActivityDefinitionDataStoreFactory.create(MembersInjectors.noOp());
        this.cleanClubActivityDefinitionsMembersInjector =
                CleanClubActivityDefinitionsMembersInjector.create(MembersInjectors.noOp(), activityDefinitionQueryProvider, activityDefinitionDataStoreProvider);
        this.cleanClubActivityDefinitionsProvider =
                CleanClubActivityDefinitionsFactory.create(cleanClubActivityDefinitionsMembersInjector);
        // getInstance() supplies the home screen writer both to the home screen clean-up here and
        // to ClubSettingsSyncTask later.
        this.customHomeScreenWriterProvider =
                CustomHomeScreenWriterProvider.getInstance();
        this.cleanCustomHomeScreenSettingsMembersInjector =
                CleanCustomHomeScreenSettingsMembersInjector.create(MembersInjectors.noOp(), customHomeScreenWriterProvider);
        this.cleanCustomHomeScreenSettingsProvider =
                CleanCustomHomeScreenSettingsFactory.create(cleanCustomHomeScreenSettingsMembersInjector);
        // NavigationItemInteractor is shared the same way, between CleanNavigationItems and
        // ClubSettingsSyncTask.
        this.navigationItemInteractorProvider =
                NavigationItemInteractorProvider.create(MembersInjectors.noOp());
        this.cleanNavigationItemsMembersInjector =
                CleanNavigationItemsMembersInjector.create(MembersInjectors.noOp(), navigationItemInteractorProvider);
        this.cleanNavigationItemsProvider =
                CleanNavigationItemsFactory.create(cleanNavigationItemsMembersInjector);
        // ClubFeatureRepository goes to CleanCache here and to ClubDownloader later.
        this.clubFeatureRepositoryProvider =
                ClubFeatureRepositoryFactory.create(MembersInjectors.noOp());
        this.cleanCacheMembersInjector =
                CleanCacheMembersInjector.create(MembersInjectors.noOp(), clubFeatureRepositoryProvider);
        this.cleanCacheProvider =
                CleanCacheFactory.create(cleanCacheMembersInjector);
        // ClearTableTask and ClearChallengesTask each feed a single clean-up: social updates and
        // challenges.
        this.clearTableTaskProvider =
                ClearTableTaskFactory.create(MembersInjectors.noOp());
        this.cleanSocialUpdatesMembersInjector =
                CleanSocialUpdatesMembersInjector.create(MembersInjectors.noOp(), clearTableTaskProvider);
        this.cleanSocialUpdatesProvider =
                CleanSocialUpdatesFactory.create(cleanSocialUpdatesMembersInjector);
        this.clearChallengesTaskProvider =
                ClearChallengesTaskFactory.create(MembersInjectors.noOp());
        this.cleanChallengesMembersInjector =
                CleanChallengesMembersInjector.create(MembersInjectors.noOp(), clearChallengesTaskProvider);
        this.cleanChallengesProvider =
                CleanChallengesFactory.create(cleanChallengesMembersInjector);
        this.cleanAllActivityDefinitionsMembersInjector =
                CleanAllActivityDefinitionsMembersInjector.create(MembersInjectors.noOp(), activityDefinitionDataStoreProvider);
        this.cleanAllActivityDefinitionsProvider =
                CleanAllActivityDefinitionsFactory.create(cleanAllActivityDefinitionsMembersInjector);
        // CleanBodymetrics reuses the definition store provider built near the top, not the body
        // metric repository.
        this.cleanBodymetricsMembersInjector =
                CleanBodymetricsMembersInjector.create(MembersInjectors.noOp(), bodyMetricDefinitionStoreProvider);
        this.cleanBodymetricsProvider =
                CleanBodymetricsFactory.create(cleanBodymetricsMembersInjector);
        this.cleanPlanDefinitionsMembersInjector =
                CleanPlanDefinitionsMembersInjector.create(MembersInjectors.noOp(), planDefinitionDbWriterProvider, planDefinitionQueryProvider);
        this.cleanPlanDefinitionsProvider =
                CleanPlanDefinitionsFactory.create(cleanPlanDefinitionsMembersInjector);
        // Takes twenty clean-up providers, from CleanUserSync to CleanPlanDefinitions. Every one
        // must be assigned above this line, since a field still unset here would be passed on as
        // null.
        this.syncAllUseCaseMembersInjector =
                SyncAllInjector.create(cleanUserSyncProvider, cleanActivitiesSyncProvider, cleanBodymetricsSyncProvider, cleanNeoHealthConnectionsProvider, googleFitCleanupProvider, cleanUserPlanDefinitionsProvider, cleanUserActivityDefinitionsProvider, cleanClubsProvider, cleanBannersProvider, cleanClubPlanDefinitionsProvider, cleanGroupsProvider, cleanClubActivityDefinitionsProvider, cleanCustomHomeScreenSettingsProvider, cleanNavigationItemsProvider, cleanCacheProvider, cleanSocialUpdatesProvider, cleanChallengesProvider, cleanAllActivityDefinitionsProvider, cleanBodymetricsProvider, cleanPlanDefinitionsProvider);
        // From here the content sync tasks are built. Payment sync combines the payment data
        // reader with the purchase API, which sits on apiExecutorMembersInjector and takes the
        // subscription mapper.
        this.paymentDataReaderProvider =
                PaymentDataReaderFactory.create(MembersInjectors.noOp());
        this.subscriptionMapperProvider =
                SubscriptionProvider.provide(MembersInjectors.noOp());
        this.googleIabPurchaseApiMembersInjector =
                GoogleIabPurchaseApiMembersInjector.create(apiExecutorMembersInjector, subscriptionMapperProvider);
        this.googleIabPurchaseApiProvider =
                GoogleIabPurchaseApiFactory.create(googleIabPurchaseApiMembersInjector);
        this.paymentSyncTaskMembersInjector =
                PaymentSyncTaskMembersInjector.create(MembersInjectors.noOp(), paymentDataReaderProvider, googleIabPurchaseApiProvider);
        this.paymentSyncTaskProvider =
                PaymentSyncTaskFactory.create(paymentSyncTaskMembersInjector);
        // Reuses the user repository injector from the profile chain, so UserSync and
        // UserProfileUseCase get the repository's fields from the same injector object.
        this.userRepositoryImplProvider =
                UserRepositoryFactory.create(userRepositoryImplMembersInjector);
        // The application module and the implementation provider together produce the
        // UserRepository that UserSync receives.
        this.userRepositoryProvider =
                UserApiFactory.create(builder.applicationModule, userRepositoryImplProvider);
        this.profileLoaderMembersInjector =
                ProfileLoaderMembersInjector.create(MembersInjectors.noOp(), userProfileMapperProvider);
        this.profileLoaderProvider =
                ProfileLoaderFactory.create(profileLoaderMembersInjector);
        // The application cleaner comes from the application module; UserSync and SessionReset
        // both take it.
        this.applicationCleanerProvider =
                DomainEntityFactory.create(builder.applicationModule);
        // The club feature mapper feeds both the club mapper and the club feature query.
        this.clubFeatureMapperProvider =
                ClubFeatureProvider.provide(MembersInjectors.noOp());
        this.clubMapperMembersInjector =
                ClubMapperMembersInjector.create(MembersInjectors.noOp(), clubFeatureMapperProvider);
        this.clubMapperProvider =
                ClubMapperFactory.create(clubMapperMembersInjector);
        this.clubQueryMembersInjector =
                ClubQueryMembersInjector.create(clubMapperProvider);
        this.clubQueryProvider =
                ClubQueryProvider.create(clubQueryMembersInjector);
        this.clubFeatureQueryMembersInjector =
                ClubFeatureQueryMembersInjector.create(clubFeatureMapperProvider);
        this.clubFeatureQueryProvider =
                ClubFeatureQueryFactory.create(clubFeatureQueryMembersInjector);
        this.customHomeScreenSettingsMapperProvider =
                CustomHomeScreenSettingsProvider.provide(MembersInjectors.noOp());
        this.customHomeScreenQueryMembersInjector =
                CustomHomeScreenQueryMembersInjector.create(customHomeScreenSettingsMapperProvider);
        this.customHomeScreenQueryProvider =
                CustomHomeScreenQueryProvider.create(customHomeScreenQueryMembersInjector);
        // Primary club preferences come from a static instance() call with no dependencies and go
        // only to ClubLoader.
        this.primaryClubPreferencesProvider =
                PrimaryClubPreferencesProvider.instance();
        // ClubLoader needs the feature query, club query, home screen query and primary club
        // preferences; the three queries are assigned just above.
        this.clubLoaderMembersInjector =
                ClubLoaderMembersInjector.create(clubFeatureQueryProvider, clubQueryProvider, customHomeScreenQueryProvider, primaryClubPreferencesProvider);
        this.clubLoaderProvider =
                ClubLoaderFactory.create(clubLoaderMembersInjector);
        // UserSync pulls together the user repository, profile loader and saver, application
        // cleaner, club query and writer, and club loader; it is the user step of the content sync
        // API.
        this.userSyncMembersInjector =
                UserSyncMembersInjector.create(MembersInjectors.noOp(), userRepositoryProvider, profileLoaderProvider, profileSaverProvider, applicationCleanerProvider, clubQueryProvider, clubWriterProvider, clubLoaderProvider);
        this.userSyncProvider =
                UserSyncFactory.create(userSyncMembersInjector);
        this.clubApiResponseTypeProvider =
                ClubApiResponseFactory.create(MembersInjectors.<ClubApiResponseType>noOp());
        // ClubApiDefinition's injector is built here and reused twice: for the definition provider
        // on the next line and, at the end of initialize, as the delegate for ClubListUseCase.
        this.clubApiDefinitionMembersInjector =
                ClubApiDefinitionMembersInjector.create(apiExecutorMembersInjector, clubApiResponseTypeProvider, clubMapperProvider);
        this.clubApiDefinitionProvider =
                ClubApiDefinitionFactory.create(clubApiDefinitionMembersInjector);
        // The club API goes through the application module the same way the user repository does;
        // ClubDownloader is its only user.
        this.clubApiProvider =
                ClubApiFactory.create(builder.applicationModule, clubApiDefinitionProvider);
        this.clubDownloaderMembersInjector =
                ClubDownloaderMembersInjector.create(clubApiProvider, clubWriterProvider, clubFeatureRepositoryProvider);
        this.clubDownloaderProvider =
                ClubDownloaderProvider.create(clubDownloaderMembersInjector);
        this.activityDefinitionApiResponseTypeProvider =
                ActivityDefinitionApiResponseFactory.create(MembersInjectors.noOp());
        this.activityDefinitionApiMembersInjector =
                ActivityDefinitionApiMembersInjector.create(apiExecutorMembersInjector, activityDefinitionApiResponseTypeProvider, activityDefinitionMapperProvider);
        this.activityDefinitionApiProvider =
                ActivityDefinitionApiProvider.create(activityDefinitionApiMembersInjector);
        // The save function takes the activity definition data store. The club downloader,
        // ActivityDefinitionDownloader and the user downloader all pair it with the definition
        // API.
        this.activityDefinitionSaveFuncMembersInjector =
                ActivityDefinitionSaveFuncMembersInjector.create(activityDefinitionDataStoreProvider);
        this.activityDefinitionSaveFuncProvider =
                ActivityDefinitionSaveFuncFactory.create(activityDefinitionSaveFuncMembersInjector);
        this.clubActivityDefinitionDownloaderMembersInjector =
                ClubActivityDefinitionDownloaderMembersInjector.create(activityDefinitionApiProvider, activityDefinitionSaveFuncProvider);
        this.clubActivityDefinitionDownloaderProvider =
                ClubActivityDefinitionDownloaderProvider.create(clubActivityDefinitionDownloaderMembersInjector);
        // Plan definition download mirrors the activity definition one: response type and plan
        // mapper make the API, the writer makes the saver, and the club downloader takes both.
        this.planDefinitionResponseProvider =
                PlanDefinitionApiResponseFactory.create(MembersInjectors.noOp());
        this.planDefinitionApiMembersInjector =
                PlanDefinitionApiMembersInjector.create(apiExecutorMembersInjector, planDefinitionResponseProvider, planDefinitionMapperProvider);
        this.planDefinitionApiProvider =
                PlanDefinitionApiFactory.create(planDefinitionApiMembersInjector);
        // PlanDefinitionsSaver is also taken by the platform and user plan definition sync tasks
        // further down.
        this.planDefinitionsSaverMembersInjector =
                PlanDefinitionsSaverMembersInjector.create(planDefinitionDbWriterProvider);
        this.planDefinitionsSaverProvider =
                PlanDefinitionsSaverFactory.create(planDefinitionsSaverMembersInjector);
        this.clubPlanDefinitionDownloaderMembersInjector =
                ClubPlanDefinitionDownloaderMembersInjector.create(planDefinitionApiProvider, planDefinitionsSaverProvider);
        this.clubPlanDefinitionDownloaderProvider =
                ClubPlanDefinitionDownloaderProvider.create(clubPlanDefinitionDownloaderMembersInjector);
        this.bannerApiResponseTypeProvider =
                BannerApiResponseFactory.create(MembersInjectors.noOp());
        // The banner mapper is used only by BannerListApi.
        this.bannerMapperProvider =
                BannerMapper_Factory.create(MembersInjectors.noOp());
        this.bannerListApiMembersInjector =
                BannerListApiMembersInjector.create(apiExecutorMembersInjector, bannerApiResponseTypeProvider, bannerMapperProvider);
        this.bannerListApiProvider =
                BannerListApiFactory.create(bannerListApiMembersInjector);
        this.bannerSyncFuncMembersInjector =
                BannerSyncFuncMembersInjector.create(bannerRepositoryProvider);
        this.bannerSyncFuncProvider =
                BannerSyncFuncProvider.create(bannerSyncFuncMembersInjector);
        this.clubBannerDownloaderMembersInjector =
                ClubBannerDownloaderMembersInjector.create(bannerListApiProvider, bannerSyncFuncProvider);
        this.clubBannerDownloaderProvider =
                ClubBannerDownloaderProvider.create(clubBannerDownloaderMembersInjector);
        // NavigationItemProvider.provide() is called inline, so its provider is held by this
        // injector alone and not kept in a field. The home screen settings mapper is shared with
        // the home screen query.
        this.clubAppSettingsMapperMembersInjector =
                ClubAppSettingsMapperMembersInjector.create(MembersInjectors.noOp(), NavigationItemProvider.provide(), customHomeScreenSettingsMapperProvider);
        // The response type and ClubAppSettingsMapper providers are also created inline, neither
        // kept in a field, so nothing else in this component reaches them.
        this.clubSettingsApiMembersInjector =
                ClubSettingsApiMembersInjector.create(apiExecutorMembersInjector, ClubAppSettingsResponseFactory.create(MembersInjectors.<ClubAppSettingsResponseType>noOp()), ClubAppSettingsMapperFactory.create(clubAppSettingsMapperMembersInjector));
        this.clubSettingsApiProvider =
                ClubSettingsApiFactory.create(clubSettingsApiMembersInjector);
        // ClubSettingsSyncTask takes the settings API, the home screen writer and the navigation
        // interactor. Its provider then becomes an input of ClubAppSettingsDownloader, not of
        // ClubSyncTask directly.
        this.clubSettingsSyncTaskMembersInjector =
                ClubSettingsSyncTaskMembersInjector.create(clubSettingsApiProvider, customHomeScreenWriterProvider, navigationItemInteractorProvider);
        this.clubSettingsSyncTaskProvider =
                ClubSettingsSyncTaskFactory.create(clubSettingsSyncTaskMembersInjector);
        this.clubAppSettingsDownloaderMembersInjector =
                ClubAppSettingsDownloaderMembersInjector.create(clubQueryProvider, clubSettingsApiProvider, clubSettingsSyncTaskProvider);
        this.clubAppSettingsDownloaderProvider =
                ClubAppSettingsDownloaderProvider.create(clubAppSettingsDownloaderMembersInjector);
        // The combiner takes the four club downloaders for activity definitions, plan definitions,
        // banners and app settings; each provider must be assigned above.
        this.clubSyncCombinerMembersInjector =
                ClubSyncCombinerMembersInjector.create(clubActivityDefinitionDownloaderProvider, clubPlanDefinitionDownloaderProvider, clubBannerDownloaderProvider, clubAppSettingsDownloaderProvider);
        this.clubSyncCombinerProvider =
                ClubSyncCombinerProvider.create(clubSyncCombinerMembersInjector);
        this.syncEventBusProvider =
                SyncEventBusProvider.create(MembersInjectors.noOp());
        // ClubSyncTask joins the club downloader, the combiner, the club query and the shared sync
        // event bus.
        this.clubSyncTaskMembersInjector =
                ClubSyncTaskMembersInjector.create(MembersInjectors.noOp(), clubDownloaderProvider, clubSyncCombinerProvider, clubQueryProvider, syncEventBusProvider);
        this.clubSyncTaskProvider =
                ClubSyncTaskProvider.create(clubSyncTaskMembersInjector);
        this.activityApiResponseClassProviderProvider =
                ActivityApiResponseProvider.create(MembersInjectors.noOp());
        // ActivityLoader is API-backed: it sits on apiExecutorMembersInjector with the response
        // class provider and the activity mapper.
        this.activityLoaderMembersInjector =
                ActivityLoaderMembers.create(apiExecutorMembersInjector, activityApiResponseClassProviderProvider, activityMapperProvider);
        this.activityLoaderProvider =
                ActivityLoaderProvider.create(activityLoaderMembersInjector);
        // The deleted, unsynced and updated activity steps take query, loader and store in that
        // order, while ActivityDownloadSync takes loader, store, query. Only ActivitySyncTask
        // receives these step providers.
        this.deletedActivitiesSyncMembersInjector =
                DeletedActivitiesSyncMembersInjector.create(activityInstanceQueryProvider, activityLoaderProvider, activityInstanceStoreProvider);
        this.deletedActivitiesSyncProvider =
                DeletedActivitiesSyncProvider.create(deletedActivitiesSyncMembersInjector);
        this.unsyncedActivitiesSyncMembersInjector =
                UnsyncedActivitiesSyncMembersInjector.create(activityInstanceQueryProvider, activityLoaderProvider, activityInstanceStoreProvider);
        this.unsyncedActivitiesSyncProvider =
                UnsyncedActivitiesSyncProvider.create(unsyncedActivitiesSyncMembersInjector);
        this.activityDownloadSyncMembersInjector =
                ActivityDownloadSyncMembersInjector.create(activityLoaderProvider, activityInstanceStoreProvider, activityInstanceQueryProvider);
        this.activityDownloadSyncProvider =
                ActivityDownloadSyncFactory.create(activityDownloadSyncMembersInjector);
        this.updatedActivitiesSyncMembersInjector =
                UpdatedActivitiesSyncMembersInjector.create(activityInstanceQueryProvider, activityLoaderProvider, activityInstanceStoreProvider);
        this.updatedActivitiesSyncProvider =
                UpdatedActivitiesSyncProvider.create(updatedActivitiesSyncMembersInjector);
        // ForceInsertSync's injector comes from SyncTaskMembersInjector and needs only the loader
        // and the store.
        this.forceInsertSyncMembersInjector =
                SyncTaskMembersInjector.create(activityLoaderProvider, activityInstanceStoreProvider);
        this.forceInsertSyncProvider =
                ForceInsertSyncFactory.create(forceInsertSyncMembersInjector);
        // ActivitySyncTask gets the five step providers and the event bus, and takes the instance
        // store directly as well.
        this.activitySyncTaskMembersInjector =
                ActivitySyncTaskMembersInjector.create(MembersInjectors.noOp(), deletedActivitiesSyncProvider, unsyncedActivitiesSyncProvider, activityDownloadSyncProvider, updatedActivitiesSyncProvider, syncEventBusProvider, activityInstanceStoreProvider, forceInsertSyncProvider);
        this.activitySyncTaskProvider =
                ActivitySyncTaskFactory.create(activitySyncTaskMembersInjector);
        // ActivityDefinitionDownloader and UserActivityDefinitionDownloader take the same API and
        // save-function providers, and ActivityDefinitionSyncTask combines the two.
        this.activityDefinitionDownloaderMembersInjector =
                ActivityDefinitionDownloaderMembersInjector.create(activityDefinitionApiProvider, activityDefinitionSaveFuncProvider);
        this.activityDefinitionDownloaderProvider =
                ActivityDefinitionDownloaderFactory.create(activityDefinitionDownloaderMembersInjector);
        this.userActivityDefinitionDownloaderMembersInjector =
                UserActivityDefinitionDownloaderMembersInjector.create(activityDefinitionApiProvider, activityDefinitionSaveFuncProvider);
        this.userActivityDefinitionDownloaderProvider =
                UserActivityDefinitionDownloaderFactory.create(userActivityDefinitionDownloaderMembersInjector);
        this.activityDefinitionSyncTaskMembersInjector =
                ActivityDefinitionSyncTaskMembersInjector.create(MembersInjectors.noOp(), activityDefinitionDownloaderProvider, userActivityDefinitionDownloaderProvider);
        this.activityDefinitionSyncTaskProvider =
                ActivityDefinitionSyncTaskFactory.create(activityDefinitionSyncTaskMembersInjector);
        // VideoDownloaderFactory here is the imported domain video one; the sync-task
        // VideoDownloaderFactory is called further down by its full name.
        this.videoDownloaderProvider =
                VideoDownloaderFactory.create(MembersInjectors.noOp());
        // Assigned here because nothing above needs the context. VideoStorage just below and
        // SyncStarter at the end of initialize both take it, so it must stay above both.
        this.contextProvider =
                ApplicationContextFactory.create(builder.applicationModule);
        this.videoStorageMembersInjector =
                VideoStorageMembersInjector.create(videoDownloaderProvider, contextProvider);
        this.videoStorageProvider =
                VideoStorageFactory.create(videoStorageMembersInjector);
        // The sync-task video downloader takes the activity definition query and VideoStorage;
        // VideoDownloadSyncTask wraps it.
        this.syncVideoDownloaderMembersInjector =
                VideoDownloaderMembersInjector.create(activityDefinitionQueryProvider, videoStorageProvider);
        this.syncVideoDownloaderProvider =
                velrato.android.common.structure.domain.sync.task.activitydefinition.video.VideoDownloaderFactory.create(syncVideoDownloaderMembersInjector);
        this.videoDownloadSyncTaskMembersInjector =
                VideoDownloadSyncTaskMembersInjector.create(syncVideoDownloaderProvider);
        this.videoDownloadSyncTaskProvider =
                VideoDownloadSyncTaskFactory.create(videoDownloadSyncTaskMembersInjector);
        // Platform and user plan sync tasks take the API and the saver; the deleted and unsynced
        // plan steps take the query, API and writer instead.
        this.platformPlanDefinitionsOnSubscribeMembersInjector =
                PlatformPlanDefinitionSyncTaskMembersInjector.create(planDefinitionApiProvider, planDefinitionsSaverProvider);
        this.platformPlanDefinitionsOnSubscribeProvider =
                PlatformPlanDefinitionSyncTaskFactory.create(platformPlanDefinitionsOnSubscribeMembersInjector);
        this.deletedPlanDefinitionsOnSubscribeMembersInjector =
                PlanDefinitionTaskMembersInjector.create(planDefinitionQueryProvider, planDefinitionApiProvider, planDefinitionDbWriterProvider);
        this.deletedPlanDefinitionsOnSubscribeProvider =
                DeletedPlanDefinitionsSyncTaskFactory.create(deletedPlanDefinitionsOnSubscribeMembersInjector);
        this.unsyncedPlanDefinitionsSyncMembersInjector =
                UnsyncedPlanDefinitionsSyncMembersInjector.create(planDefinitionQueryProvider, planDefinitionApiProvider, planDefinitionDbWriterProvider);
        this.unsyncedPlanDefinitionsSyncProvider =
                UnsyncedPlanDefinitionsSyncFactory.create(unsyncedPlanDefinitionsSyncMembersInjector);
        this.userPlanDefinitionsOnSubscribeMembersInjector =
                UserPlanDefinitionSyncTaskMembersInjector.create(planDefinitionApiProvider, planDefinitionsSaverProvider);
        this.userPlanDefinitionsOnSubscribeProvider =
                UserPlanDefinitionSyncTaskFactory.create(userPlanDefinitionsOnSubscribeMembersInjector);
        // PlanDefinitionSync combines the deleted, unsynced and user steps. PlanDefinitionSyncTask
        // then takes the platform task alongside it, so the platform task is not part of
        // PlanDefinitionSync.
        this.planDefinitionSyncMembersInjector =
                PlanDefinitionSyncMembersInjector.create(deletedPlanDefinitionsOnSubscribeProvider, unsyncedPlanDefinitionsSyncProvider, userPlanDefinitionsOnSubscribeProvider);
        this.planDefinitionSyncProvider =
                PlanDefinitionSyncFactory.create(planDefinitionSyncMembersInjector);
        this.planDefinitionSyncTaskMembersInjector =
                PlanDefinitionSyncTaskMembersInjector.create(MembersInjectors.noOp(), platformPlanDefinitionsOnSubscribeProvider, planDefinitionSyncProvider);
        this.planDefinitionSyncTaskProvider =
                PlanDefinitionSyncTaskFactory.create(planDefinitionSyncTaskMembersInjector);
        // The body metric query takes the database and the mapper. The deleted and unsynced body
        // metric steps take it along with the service and repository.
        this.bodyMetricQueryMembersInjector =
                BodyMetricQueryMembersInjector.create(MembersInjectors.noOp(), sQLiteDatabaseProvider, bodyMetricMapperProvider);
        this.bodyMetricQueryProvider =
                BodyMetricQueryProvider.create(bodyMetricQueryMembersInjector);
        this.deletedBodymetricsSyncMembersInjector =
                DeletedBodymetricsSync_MembersInjector.create(bodyMetricQueryProvider, bodyMetricServiceProvider, bodyMetricRepositoryProvider);
        this.deletedBodymetricsSyncProvider =
                DeletedBodymetricsSync_Factory.create(deletedBodymetricsSyncMembersInjector);
        this.unsyncedBodymetricsSyncMembersInjector =
                UnsyncedBodymetricsSync_MembersInjector.create(bodyMetricQueryProvider, bodyMetricServiceProvider, bodyMetricRepositoryProvider);
        this.unsyncedBodymetricsSyncProvider =
                UnsyncedBodymetricsSync_Factory.create(unsyncedBodymetricsSyncMembersInjector);
        // The downloader has no query, only the service and repository; BodymetricSyncTask gets
        // the three steps and the shared event bus.
        this.bodymetricDownloaderMembersInjector =
                BodymetricDownloader_MembersInjector.create(bodyMetricServiceProvider, bodyMetricRepositoryProvider);
        this.bodymetricDownloaderProvider =
                BodymetricDownloader_Factory.create(bodymetricDownloaderMembersInjector);
        this.bodymetricSyncTaskMembersInjector =
                BodymetricSyncTask_MembersInjector.create(MembersInjectors.noOp(), deletedBodymetricsSyncProvider, unsyncedBodymetricsSyncProvider, bodymetricDownloaderProvider, syncEventBusProvider);
        this.bodymetricSyncTaskProvider =
                BodymetricSyncTask_Factory.create(bodymetricSyncTaskMembersInjector);
        // Body metric definition sync: the response request and definition mapper make the loader,
        // the loader and the definition store make the downloader, and the sync task wraps the
        // downloader.
        this.bodyMetricDefinitionResponseRequestProvider =
                BodyMetricDefinitionResponseFactory.create(MembersInjectors.noOp());
        this.bodyMetricDefinitionLoaderMembersInjector =
                BodyMetricDefinitionLoaderInjector.create(apiExecutorMembersInjector, bodyMetricDefinitionResponseRequestProvider, bodyMetricDefinitionMapperProvider);
        this.bodyMetricDefinitionLoaderProvider =
                BodyMetricDefinitionLoaderFactory.create(bodyMetricDefinitionLoaderMembersInjector);
        this.bodyMetricDefinitionDownloaderMembersInjector =
                BodyMetricDefinitionDownloaderMembersInjector.create(bodyMetricDefinitionLoaderProvider, bodyMetricDefinitionStoreProvider);
        this.bodyMetricDefinitionDownloaderProvider =
                BodyMetricDefinitionDownloaderProvider.create(bodyMetricDefinitionDownloaderMembersInjector);
        this.bodyMetricDefinitionSyncTaskMembersInjector =
                BodyMetricDefinitionSyncTaskMembersInjector.create(MembersInjectors.noOp(), bodyMetricDefinitionDownloaderProvider);
        this.bodyMetricDefinitionSyncTaskProvider =
                BodyMetricDefinitionSyncTaskProvider.create(bodyMetricDefinitionSyncTaskMembersInjector);
        // Achievement definitions: the response mapper and definition mapper build the list
        // loader, which the definition sync pairs with the definition store.
        this.achievementDefinitionResponseMapperProvider =
                AchievementDefinitionResponseMapperFactory.create(MembersInjectors.<AchievementDefinitionResponseMapper>noOp());
        this.achievementDefinitionMapperProvider =
                AchievementDefinitionMapperFactory.create(MembersInjectors.noOp());
        this.achievementDefinitionListLoaderMembersInjector =
                AchievementDefinitionListLoader_MembersInjector.create(apiExecutorMembersInjector, achievementDefinitionResponseMapperProvider, achievementDefinitionMapperProvider);
        this.achievementDefinitionListLoaderProvider =
                AchievementDefinitionListLoaderProvider.of(achievementDefinitionListLoaderMembersInjector);
        this.achievementDefinitionStoreProvider =
                AchievementDefinitionStoreFactory.create(MembersInjectors.noOp());
        this.achievementDefinitionSyncMembersInjector =
                AchievementDefinitionSyncMembersInjector.create(achievementDefinitionListLoaderProvider, achievementDefinitionStoreProvider);
        this.achievementDefinitionSyncProvider =
                AchievementDefinitionSyncFactory.create(achievementDefinitionSyncMembersInjector);
        // The instance list loader's injector and both of its mapper providers are created inline,
        // so none of them is stored in a field; only the resulting loader provider is.
        this.achievementInstanceListLoaderProvider =
                AchievementInstanceListLoaderFactory.create(AchievementInstanceListLoaderMembersInjector.create(apiExecutorMembersInjector, AchievementInstanceResponseMapperFactory.create(MembersInjectors.<AchievementInstanceResponseMapper>noOp()), AchievementInstanceMapperFactory.create(MembersInjectors.<AchievementInstanceMapper>noOp())));
        this.achievementInstanceStoreProvider =
                AchievementInstanceStoreFactory.create(MembersInjectors.noOp());
        this.achievementInstanceSyncMembersInjector =
                AchievementInstanceSyncMembersInjector.create(achievementInstanceListLoaderProvider, achievementInstanceStoreProvider);
        this.achievementInstanceSyncProvider =
                AchievementInstanceSyncFactory.create(achievementInstanceSyncMembersInjector);
        // AchievementSyncTask joins definition sync, instance sync and the event bus; it is the
        // last of the ten sync-task providers handed to ContentSyncApi.
        this.achievementSyncTaskMembersInjector =
                AchievementSyncTaskMembersInjector.create(MembersInjectors.noOp(), achievementDefinitionSyncProvider, achievementInstanceSyncProvider, syncEventBusProvider);
        this.achievementSyncTaskProvider =
                AchievementSyncTaskFactory.create(achievementSyncTaskMembersInjector);
        // All ten sync-task providers must be assigned above, from payment and user sync to the
        // achievement task; moving this call higher would pass null for any not yet built.
        this.contentSyncApiMembersInjector =
                ContentSyncApi_MembersInjector.create(paymentSyncTaskProvider, userSyncProvider, clubSyncTaskProvider, activitySyncTaskProvider, activityDefinitionSyncTaskProvider, videoDownloadSyncTaskProvider, planDefinitionSyncTaskProvider, bodymetricSyncTaskProvider, bodyMetricDefinitionSyncTaskProvider, achievementSyncTaskProvider);
        // SyncStarter needs only the context; SessionReset on the next line takes it together with
        // the application cleaner.
        this.syncStarterProvider =
                SyncStarterFactory.create(contextProvider);
        this.sessionResetMembersInjector =
                SessionResetInjector.create(applicationCleanerProvider, syncStarterProvider);
        // ClubListUseCase declares no injected fields of its own; it gets those of
        // ClubApiDefinition.
        this.clubListUseCaseMembersInjector =
                MembersInjectors.delegatingTo(clubApiDefinitionMembersInjector);
    }

    /**
     * Each of the six entry methods forwards its argument to one injector built in initialize; the
     * injector fills the object's fields and does not create it.
     */
    @Override
    public void injectCredentialsLogin(CredentialsLogin credentialsLogin) {
        credentialsLoginMembersInjector.injectMembers(credentialsLogin);
    }

    @Override
    public void injectClubListUseCase(ClubListUseCase clubUseCase) {
        clubListUseCaseMembersInjector.injectMembers(clubUseCase);
    }

    @Override
    public void injectUserProfileUseCase(UserProfileUseCase userProfileUseCase) {
        userProfileUseCaseMembersInjector.injectMembers(userProfileUseCase);
    }

    @Override
    public void injectSyncAllUseCase(SyncAllUseCase syncAllUseCase) {
        syncAllUseCaseMembersInjector.injectMembers(syncAllUseCase);
    }

    @Override
    public void injectSyncTask(ContentSyncApi syncTask) {
        contentSyncApiMembersInjector.injectMembers(syncTask);
    }

    @Override
    public void injectSessionReset(SessionReset sessionReset) {
        sessionResetMembersInjector.injectMembers(sessionReset);
    }

    /**
     * Both the application component and the application module must be set before build.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;
        private ApplicationModule applicationModule;

        private Builder() {
        }

        /**
         * Returns the DomainInjector interface, not this class. It fails with
         * IllegalStateException if either part is unset, checking the application component first.
         */
        public DomainInjector build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            if (applicationModule == null) {
                throw new IllegalStateException("applicationModule must be set");
            }
            return new DaggerFitnessComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, so build() only sees a missing part when
         * the setter was never called; calling it again replaces the earlier component.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Same rule as the other setter, applied to the module.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            if (applicationModule == null) {
                throw new NullPointerException("applicationModule");
            }
            this.applicationModule = applicationModule;
            return this;
        }
    }
}
