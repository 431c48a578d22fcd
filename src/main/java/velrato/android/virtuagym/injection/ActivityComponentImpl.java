/*
 * Assembles, once per activity, the object graph that fills the injected fields of the app's
 * activities. Activity-bound objects (the activity, its context, FragmentActivity, FragmentManager
 * and a CallbackManager) come from an ActivityModule and are wrapped in ScopedProvider. App-wide
 * objects are fetched from an ApplicationComponent on every get(). The constructor runs
 * initializeFirst and then initializeSecond, and each of them builds every provider and members
 * injector from ones built earlier, so the order of assignment is the order of dependencies. Each
 * inject method then passes one activity to the injector built for it, which fills its fields from
 * those providers.
 */
package velrato.android.virtuagym.injection;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.facebook.CallbackManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;
import velrato.android.common.structure.injection.component.ApplicationComponent;
import velrato.android.common.structure.injection.ActivityFactory;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.common.structure.injection.CallbackManagerFactory;
import velrato.android.common.structure.injection.ContextFactory;
import velrato.android.common.structure.injection.FragmentActivityFactory;
import velrato.android.common.structure.injection.FragmentManagerFactory;
import velrato.android.virtuagym.structure.presentation.screen.devsettings.DevSettingsActivity;
import velrato.android.virtuagym.structure.presentation.screen.imageZoom.ImageZoomActivity;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.OnboardingActivity;
import velrato.android.virtuagym.structure.presentation.screen.scanner.QrScannerActivity;
import velrato.android.virtuagym.structure.presentation.screen.webpage.base.view.WebPageActivity;
import velrato.android.virtuagym.structure.presentation.screen.webpage.register.WebPageRegisterActivity;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.MainActivityMembersInjector;
import velrato.android.virtuagym.ui.challenge.ChallengeDetailActivity;
import velrato.android.virtuagym.ui.message.CreatePostActivity;
import velrato.android.virtuagym.ui.search.SocialSearchActivity;

/**
 * Activity-scoped injection graph: wires the providers and members injectors
 * for the activities that can be injected.
 */
public final class ActivityComponentImpl implements ActivityInjector {
  /**
   * None of the binding fields can be final, because they are assigned in initializeFirst and
   * initializeSecond rather than directly in the constructor. As the inject methods show, fields
   * typed MembersInjector are applied to an existing instance through a(...).
   */
  private Provider<velrato.android.common.structure.data.api.ApiRequest> apiRequestProvider;

  /**
   * Applies resourceProvider and the shared error handler to an ApiRequest. apiRequestProvider is
   * its only consumer, so every ApiRequest handed out by this graph goes through it.
   */
  private MembersInjector<velrato.android.common.structure.data.api.ApiRequest>
      apiRequestInjector;

  /**
   * Gives an ApiExecutor its apiRequestProvider. The body metric service, the user repository and
   * the image uploader all reuse this one injector, so whatever the executor is given reaches all
   * three from one place.
   */
  private MembersInjector<velrato.android.common.structure.data.api.executor.ApiExecutor>
      apiExecutorInjector;

  /**
   * Supplies a UserResponseMapper built with only a noOp injector. The user repository is its only
   * consumer.
   */
  private Provider<velrato.android.common.structure.domain.api.user.response.UserResponseMapper>
      userResponseProvider;

  /**
   * Supplies the UserProfileMapper to the user repository. Like userResponseProvider, it is built
   * with only a noOp injector.
   */
  private Provider<velrato.android.common.structure.domain.model.userprofile.UserProfileMapper> userProfileMapperProvider;

  /**
   * Fills a BodyMetricDefinitionStore with the body metric definition mapper. The store provider
   * below is its only user.
   */
  private MembersInjector<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore>
      bodyMetricDefinitionStoreInjector;

  /**
   * Shared by the unit converter injector and the body metric mapper injector, so both read
   * definitions through the same provider.
   */
  private Provider<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore>
      bodyMetricDefinitionStoreProvider;

  /**
   * Read through the application component on each get(). Only the body metric unit converter
   * takes it.
   */
  private Provider<velrato.android.common.structure.domain.units.DisplayUnit>
      displayUnitProvider;

  /**
   * Read from the application component. Both the body metric unit converter and the Google Fit
   * activity bucket mapper use it.
   */
  private Provider<velrato.android.common.structure.domain.units.MeasurementSystem>
      measurementSystemProvider;

  private MembersInjector<velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter> bodyMetricUnitConverterInjector;

  /**
   * Built on bodyMetricUnitConverterInjector, which combines the display unit, the measurement
   * system, three converters and the definition store. The body metric mapper is its only consumer
   * here.
   */
  private Provider<velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter> bodyMetricUnitConverterProvider;

  private MembersInjector<velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper>
      bodyMetricMapperInjector;

  /**
   * Read by three consumers: the response transformer, the body metric service and the user
   * repository.
   */
  private Provider<velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper> bodyMetricMapperProvider;

  /**
   * Supplies the parser that the response transformer uses. It is built with only a noOp injector.
   */
  private Provider<velrato.android.common.structure.domain.api.bodymetric.response.parser.BodyMetricApiResponseParser> bodyMetricApiResponseParserProvider;

  private MembersInjector<velrato.android.common.structure.domain.api.bodymetric.response.transformer.BodyMetricResponseTransformer>
      bodyMetricResponseTransformerInjector;

  private Provider<velrato.android.common.structure.domain.api.bodymetric.response.transformer.BodyMetricResponseTransformer>
      bodyMetricResponseTransformerProvider;

  private MembersInjector<velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricService>
      bodyMetricServiceInjector;

  /**
   * The user repository is the only consumer of this provider.
   */
  private Provider<velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricService>
      bodyMetricServiceProvider;

  /**
   * An app-wide string wrapper fetched through the application component. Only the user repository
   * needs it.
   */
  private Provider<velrato.android.common.structure.data.StringWrapper> stringWrapperProvider;

  private MembersInjector<velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl>
      userRepositoryImplInjector;

  /**
   * Feeds the user repository to FacebookLogin, and nothing else in this graph asks for one.
   */
  private Provider<velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl>
      userRepositoryImplProvider;

  /**
   * The app-wide AppApi, which only FacebookLogin uses.
   */
  private Provider<velrato.android.common.structure.domain.api.auth.requester.AppApi> appApiProvider;

  private MembersInjector<velrato.android.common.structure.domain.auth.facebook.FacebookLogin>
      facebookLoginInjector;

  /**
   * Handed straight to MainActivity. Its injector also pulls in the Facebook module's login
   * manager provider, which depends on the scoped Activity and CallbackManager.
   */
  private Provider<velrato.android.common.structure.domain.auth.facebook.FacebookLogin>
      facebookLoginProvider;

  private MembersInjector<velrato.android.common.structure.presentation.widget.rateapp.RateAppManager>
      rateAppManagerInjector;

  /**
   * The RateAppManager provider for MainActivity. Its injector is the only user of the
   * activity-scoped context.
   */
  private Provider<velrato.android.common.structure.presentation.widget.rateapp.RateAppManager>
      rateAppManagerProvider;

  /**
   * Given both to MainActivity and to the Google Fit presenter. It is not wrapped in
   * ScopedProvider, so this component adds no caching to it.
   */
  private Provider<velrato.android.virtuagym.structure.domain.model.connection.googlefit.GoogleFitConnection>
      googleFitConnectionProvider;

  private MembersInjector<velrato.android.common.structure.presentation.permissions.PermissionChecker> permissionCheckerInjector;

  /**
   * Used by the location and camera permission requesters and by the Google Fit presenter. Its
   * injector takes the application context, not the activity context.
   */
  private Provider<velrato.android.common.structure.presentation.permissions.PermissionChecker>
      permissionCheckerProvider;

  /**
   * The speed, distance and weight units here come from the application component and feed the
   * ActivityMapper. Speed and distance also feed the activity bucket mapper.
   */
  private Provider<velrato.android.common.structure.data.measure.SpeedUnit> speedUnitProvider;

  private Provider<velrato.android.common.structure.data.measure.DistanceUnit>
      distanceUnitProvider;

  private Provider<velrato.android.common.structure.data.measure.WeightUnit> weightUnitProvider;

  private MembersInjector<velrato.android.common.structure.domain.model.activity.ActivityMapper>
      activityMapperInjector;

  /**
   * Read by both the activity instance query and the activity instance store, so both map
   * activities through the same provider.
   */
  private Provider<velrato.android.common.structure.domain.model.activity.ActivityMapper>
      activityMapperProvider;

  private Provider<velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper>
      activityDefinitionMapperProvider;

  private MembersInjector<velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery>
      activityDefinitionQueryInjector;

  /**
   * Shared by the workout estimator, the activity instance store and the QR scanner activity.
   */
  private Provider<velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery> activityDefinitionQueryProvider;

  private MembersInjector<velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery>
      activityInstanceQueryInjector;

  private Provider<velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery> activityInstanceQueryProvider;

  private Provider<velrato.android.common.structure.domain.account.AccountType> accountTypeProvider;

  /**
   * Despite the field name, this supplies ProfilePreferences, built from accountTypeProvider. The
   * workout estimator and the NeoHealth connection read it.
   */
  private Provider<velrato.android.common.structure.domain.ProfilePreferences> userProfileProvider;

  private MembersInjector<velrato.android.common.structure.domain.model.workout.WorkoutEstimator>
      workoutEstimatorInjector;

  /**
   * The activity instance store is the only consumer of the workout estimator.
   */
  private Provider<velrato.android.common.structure.domain.model.workout.WorkoutEstimator> workoutEstimatorProvider;

  private MembersInjector<velrato.android.common.structure.domain.db.activity.ActivityInstanceStore>
      activityInstanceStoreInjector;

  /**
   * The Google Fit presenter is the only consumer of the instance store.
   */
  private Provider<velrato.android.common.structure.domain.db.activity.ActivityInstanceStore> activityInstanceStoreProvider;

  private MembersInjector<velrato.android.virtuagym.structure.domain.model.connection.googlefit.ActivityBucketMapper> activityBucketMapperInjector;

  /**
   * The bucket mapper is consumed only by the Google Fit presenter.
   */
  private Provider<velrato.android.virtuagym.structure.domain.model.connection.googlefit.ActivityBucketMapper> activityBucketMapperProvider;

  /**
   * Injects the FragmentActivity into a PermissionRequester. It has no matching provider; instead,
   * the location and camera requester injectors take it as their first argument.
   */
  private MembersInjector<velrato.android.common.structure.presentation.permissions.PermissionRequester>
      permissionRequesterInjector;

  private MembersInjector<velrato.android.common.structure.presentation.permissions.LocationPermissionRequester>
      locationPermissionRequesterInjector;

  /**
   * Consumed only by the Google Fit presenter.
   */
  private Provider<velrato.android.common.structure.presentation.permissions.LocationPermissionRequester>
      locationPermissionRequesterProvider;

  /**
   * Built from the application context. Only the NeoHealth connection uses it.
   */
  private Provider<velrato.android.common.structure.domain.model.club.ClubFeatures>
      clubFeaturesProvider;

  /**
   * A PackageManager from the application component. Only the NeoHealth connection takes it.
   */
  private Provider<PackageManager> packageManagerProvider;

  private MembersInjector<velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection> neoHealthConnectionInjector;

  /**
   * Given both to the Google Fit presenter and to MainActivity.
   */
  private Provider<velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection> neoHealthConnectionProvider;

  private MembersInjector<velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitConnectionPresenter> googleFitConnectionPresenterInjector;

  /**
   * Read only by MainActivity's injector.
   */
  private Provider<velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitConnectionPresenter> googleFitConnectionPresenterProvider;

  /**
   * MainActivity's injector takes twelve providers, more than any other injector here.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<ChallengeDetailActivity>
      challengeDetailActivityMembersInjector;

  private MembersInjector<QrScannerActivity> qrScannerActivityMembersInjector;

  private MembersInjector<velrato.android.common.structure.presentation.permissions.CameraPermissionRequester>
      cameraPermissionRequesterInjector;

  /**
   * Consumed only by PhotoPicker.
   */
  private Provider<velrato.android.common.structure.presentation.permissions.CameraPermissionRequester>
      cameraPermissionRequesterProvider;

  private MembersInjector<velrato.android.virtuagym.structure.presentation.widget.photo.PhotoPicker>
      photoPickerInjector;

  /**
   * Consumed only by CreatePostActivity.
   */
  private Provider<velrato.android.virtuagym.structure.presentation.widget.photo.PhotoPicker> photoPickerProvider;

  private MembersInjector<velrato.android.common.structure.domain.api.upload.ImageUploader>
      imageUploaderInjector;

  /**
   * Consumed only by CreatePostActivity, next to the photo picker.
   */
  private Provider<velrato.android.common.structure.domain.api.upload.ImageUploader>
      imageUploaderProvider;

  private MembersInjector<CreatePostActivity> createPostActivityMembersInjector;

  private MembersInjector<SocialSearchActivity> socialSearchActivityMembersInjector;

  private MembersInjector<ImageZoomActivity> imageZoomActivityMembersInjector;

  private MembersInjector<velrato.android.common.structure.presentation.screen.devsettings.presenter.DevSettingsPresenter> devSettingsPresenterInjector;

  /**
   * DevSettingsActivity is the only consumer of this presenter provider.
   */
  private Provider<velrato.android.common.structure.presentation.screen.devsettings.presenter.DevSettingsPresenter> devSettingsPresenterProvider;

  private MembersInjector<DevSettingsActivity> devSettingsActivityMembersInjector;

  /**
   * The accent colour from the application component, given only to MainActivity.
   */
  private Provider<velrato.android.common.structure.domain.branding.AccentColor> accentColorProvider;

  private Provider<velrato.android.common.structure.domain.branding.PrimaryColor> primaryColorProvider;

  private MembersInjector<velrato.android.virtuagym.structure.presentation.screen.webpage.base.presenter.WebPagePresenter> webPagePresenterInjector;

  private Provider<velrato.android.virtuagym.structure.presentation.screen.webpage.base.presenter.WebPagePresenter> webPagePresenterProvider;

  private MembersInjector<WebPageActivity> webPageActivityMembersInjector;

  private MembersInjector<WebPageRegisterActivity> webPageRegisterActivityMembersInjector;

  /**
   * Wrapped in ScopedProvider, so every get() on this component returns the first context it
   * produced.
   */
  private Provider<Context> activityContextProvider;

  /**
   * Created in the constructor. initializeFirst then sets its pagerAdapter field, which the
   * onboarding activity injector reads.
   */
  private final velrato.android.virtuagym.structure.presentation.screen.onboarding.view.OnboardingModule onboardingModule;

  /**
   * Created in the constructor. initializeFirst stores the Facebook login manager's injector and
   * provider on it, and FacebookLogin's injector reads that provider back from it.
   */
  private final velrato.android.common.structure.domain.auth.facebook.FacebookModule facebookModule;

  /**
   * A scoped FragmentManager from the activity module. Only the onboarding pager adapter uses it.
   */
  private Provider<FragmentManager> fragmentManagerProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<velrato.android.common.structure.domain.conversion.DensityConverter>
      densityConverterInjector;

  private Provider<velrato.android.common.structure.domain.conversion.DensityConverter>
      densityConverterProvider;

  /**
   * Built from the application context and shared by the onboarding, challenge detail, create post
   * and image zoom activities.
   */
  private Provider<velrato.android.common.structure.presentation.image.GlideImageLoader>
      imageLoaderProvider;

  private MembersInjector<OnboardingActivity>
      onboardingActivityMembersInjector;

  /**
   * A SyncStarter for MainActivity, built on the application context.
   */
  private Provider<velrato.android.common.structure.domain.sync.SyncStarter> syncStarterProvider;

  private Provider<velrato.android.common.structure.data.auth.AccountRepository>
      accountRepositoryProvider;

  /**
   * Scoped, so the permission requester, FragmentNavigator, PhotoPicker and the Google Fit
   * presenter all receive the same FragmentActivity from one component.
   */
  private Provider<FragmentActivity> fragmentActivityProvider;

  private Provider<velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator> fragmentNavigatorProvider;

  /**
   * The event logger is used by the main, challenge detail, QR scanner, create post and social
   * search activities.
   */
  private Provider<velrato.android.virtuagym.structure.tracking.event.EventLogger>
      eventLoggerProvider;

  /**
   * The SyncEventBus for MainActivity, built with only a noOp injector.
   */
  private Provider<velrato.android.common.structure.domain.sync.SyncEventBus>
      syncEventBusProvider;

  /**
   * A scoped Activity from the activity module. Only the Facebook login manager's injector uses
   * it.
   */
  private Provider<Activity> activityProvider;

  /**
   * Scoped, so MainActivity and the Facebook login manager, which both draw on this provider, see
   * one CallbackManager per component.
   */
  private Provider<CallbackManager> callbackManagerProvider;

  /**
   * A resource provider from the application component, used by ApiRequest and the NeoHealth
   * connection.
   */
  private Provider<velrato.android.common.structure.presentation.resources.ResourceProvider>
      resourceProvider;

  /**
   * Private, so a component can only be made by Builder.build(), which has already checked that
   * both inputs are set.
   */
  private ActivityComponentImpl(Builder builder) {
    // Java evaluates assert only when assertions are enabled, so with them off this line does
    // nothing; build() never passes null anyway.
    assert builder != null;
    // Both module objects must exist before initializeFirst, because it writes provider fields
    // into them. Since they are final, they can only be set here.
    this.onboardingModule =
        new velrato.android.virtuagym.structure.presentation.screen.onboarding.view
            .OnboardingModule();
    this.facebookModule =
        new velrato.android.common.structure.domain.auth
            .facebook.FacebookModule();
    // initializeFirst must run before initializeSecond. The second half reads providers the first
    // half assigned, for example activityMapperProvider, resourceProvider, contextProvider and
    // eventLoggerProvider. A field read before it is assigned would still be null, and the create
    // call would capture that null.
    initializeFirst(builder);
    initializeSecond(builder);
  }

  /**
   * The entry point for callers: set both inputs on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the dev settings, web page and onboarding bindings. It then builds the API, body
   * metric, user, Facebook, rate app, permission checker and activity mapping chains that
   * initializeSecond relies on.
   */
  private void initializeFirst(final Builder builder) {
    // This comes from the ActivityModule, not the ApplicationComponent. In this
    // class only RateAppManager uses it.
    this.activityContextProvider =
        ScopedProvider.create(ContextFactory.create(builder.activityModule));

    // The dev settings chain: the presenter's injector gets a DevSettingsModel factory, the
    // presenter provider wraps that injector, and the activity injector wraps the presenter
    // provider.
    this.devSettingsPresenterInjector =
        velrato.android.common.structure.presentation.screen.devsettings
            .presenter.DevSettingsPresenterMembersInjector.create(
                velrato.android.common.structure.presentation.screen.devsettings
                    .model.DevSettingsModelFactory.create());

    this.devSettingsPresenterProvider =
        velrato.android.common.structure.presentation.screen.devsettings
            .presenter.DevSettingsPresenterFactory.create(devSettingsPresenterInjector);

    this.devSettingsActivityMembersInjector =
        velrato.android.virtuagym.structure.presentation.screen.devsettings
            .DevSettingsActivityMembersInjector.create(MembersInjectors.noOp(), devSettingsPresenterProvider);

    // This captures builder.applicationComponent once, when the component is built, so later
    // changes to the Builder do not reach it. Each call to get() asks the
    // application component again. If that returns null, the NullPointerException is thrown at
    // that call, not while the graph is being built. The other anonymous providers below follow
    // the same pattern.
    this.accentColorProvider =
        new Factory<velrato.android.common.structure.domain.branding.AccentColor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          public velrato.android.common.structure.domain.branding.AccentColor get() {
            velrato.android.common.structure.domain.branding.AccentColor accentColor =
                applicationComponent.accentColor();
            if (accentColor == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return accentColor;
          }
        };

    // The web pages colour their loading bar with the primary brand colour.
    this.primaryColorProvider =
        new Factory<velrato.android.common.structure.domain.branding.PrimaryColor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          public velrato.android.common.structure.domain.branding.PrimaryColor get() {
            velrato.android.common.structure.domain.branding.PrimaryColor primaryColor =
                applicationComponent.primaryColor();
            if (primaryColor == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return primaryColor;
          }
        };

    this.webPagePresenterInjector =
        velrato.android.virtuagym.structure.presentation.screen.webpage
            .base.presenter.WebPagePresenterMembersInjector.create(primaryColorProvider);

    this.webPagePresenterProvider =
        velrato.android.virtuagym.structure.presentation.screen.webpage
            .base.presenter.WebPagePresenterFactory.create(webPagePresenterInjector);

    // MembersInjectors.noOp() fills the first slot here and does nothing when applied. The
    // register activity injector below puts webPageActivityMembersInjector in that same slot.
    this.webPageActivityMembersInjector =
        velrato.android.virtuagym.structure.presentation.screen.webpage
            .base.view.WebPageActivityMembersInjector.create(MembersInjectors
                .noOp(), webPagePresenterProvider);

    // The register activity's injector takes webPageActivityMembersInjector as its first argument, so
    // this must stay after that assignment. It also shares primaryColorProvider with the web page
    // presenter.
    this.webPageRegisterActivityMembersInjector =
        velrato.android.virtuagym.structure.presentation.screen.webpage
            .register.WebPageRegisterActivityMembersInjector.create(
                webPageActivityMembersInjector, primaryColorProvider);

    // This must be set before the pager adapter factory below, which captures it.
    this.fragmentManagerProvider =
        ScopedProvider.create(FragmentManagerFactory.create(builder.activityModule));

    // The adapter factory takes a noOp injector and the scoped FragmentManager. Storing it on
    // onboardingModule is how the onboarding injector below picks it up.
    this.onboardingModule.pagerAdapter =
        velrato.android.virtuagym.structure.presentation.screen.onboarding.view
            .OnboardingPagerAdapter_Factory.create(MembersInjectors.noOp(), fragmentManagerProvider);

    // This comes from the ApplicationComponent, unlike activityContextProvider, which comes
    // from the ActivityModule. DensityConverter, GlideImageLoader, SyncStarter, EventLogger,
    // PermissionChecker, ClubFeatures, the GoogleFit presenter and PhotoPicker all use this one.
    this.contextProvider = new Factory<android.content.Context>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      public android.content.Context get() {
        android.content.Context context = applicationComponent.context();
        if (context == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return context;
      }
    };

    // DensityConverter and its provider are used only by OnboardingActivity.
    this.densityConverterInjector =
        velrato.android.common.structure.domain.conversion.DensityConverterMembersInjector.create(
            contextProvider);

    this.densityConverterProvider =
        velrato.android.common.structure.domain.conversion.DensityConverterFactory.create(
            densityConverterInjector);

    this.imageLoaderProvider =
        velrato.android.common.structure.presentation.image.GlideImageLoaderFactory.create(
            contextProvider);

    // Reads onboardingModule.pagerAdapter, densityConverterProvider and imageLoaderProvider, so
    // all three must already be assigned above.
    this.onboardingActivityMembersInjector =
        velrato.android.virtuagym.structure.presentation.screen
            .onboarding.view.OnboardingActivityMembersInjector.create(MembersInjectors
            .noOp(), onboardingModule.pagerAdapter, densityConverterProvider, imageLoaderProvider);

    this.syncStarterProvider =
        velrato.android.common.structure.domain.sync.SyncStarterFactory.create(
            contextProvider);

    // The account repository from the application component, given only to MainActivity.
    this.accountRepositoryProvider =
        new Factory<velrato.android.common.structure.data.auth.AccountRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          public velrato.android.common.structure.data.auth.AccountRepository get() {
            velrato.android.common.structure.data.auth.AccountRepository repository =
                applicationComponent.accountRepository();
            if (repository == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return repository;
          }
        };

    this.fragmentActivityProvider =
        ScopedProvider.create(FragmentActivityFactory.create(builder.activityModule));

    // FragmentNavigator gets the scoped FragmentActivity, so it works with the same activity as
    // every other consumer of that provider.
    this.fragmentNavigatorProvider =
        velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigatorFactory.create(
            fragmentActivityProvider);

    this.eventLoggerProvider =
        velrato.android.virtuagym.structure.tracking.event.EventLoggerFactory.create(
            contextProvider);

    this.syncEventBusProvider =
        velrato.android.common.structure.domain.sync.SyncEventBusProvider.create(MembersInjectors
            .noOp());

    // The Activity and CallbackManager providers must be assigned before the Facebook login
    // manager injector, which captures both.
    this.activityProvider =
        ScopedProvider.create(ActivityFactory.create(builder.activityModule));

    this.callbackManagerProvider =
        ScopedProvider.create(CallbackManagerFactory.create(builder.activityModule));

    // Stored on facebookModule rather than in a field of this class. The login manager provider
    // right after wraps it, and facebookLoginInjector later reads that provider back from the
    // module.
    this.facebookModule.facebookLoginManagerMembersInjector =
        velrato.android.common.structure.domain.auth
            .facebook.FacebookLoginManagerMembersInjector.create(activityProvider, callbackManagerProvider);

    this.facebookModule.facebookLoginManagerProvider =
        velrato.android.common.structure.domain.auth
            .facebook.FacebookLoginManagerFactory.create(
            facebookModule.facebookLoginManagerMembersInjector);

    // resourceProvider must come before apiRequestInjector, its first user.
    this.resourceProvider = new Factory<velrato.android.common.structure
        .presentation.resources.ResourceProvider>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      public velrato.android.common.structure.presentation.resources.ResourceProvider get() {
        velrato.android.common.structure.presentation.resources.ResourceProvider provider =
            applicationComponent.resourceProvider();
        if (provider == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provider;
      }
    };

    // The error handler factory takes no inputs and is reached through getInstance() rather than
    // create().
    this.apiRequestInjector =
        velrato.android.common.structure.data.api.ApiRequestMembersInjector.create(MembersInjectors
                .noOp(), resourceProvider,
            velrato.android.common.structure.data.api.error.ErrorHandlerFactory.getInstance());

    this.apiRequestProvider =
        velrato.android.common.structure.data.api.ApiRequestFactory.create(
            apiRequestInjector);

    // This must be assigned before the body metric service and user repository injectors below,
    // and before imageUploaderInjector in initializeSecond, because all of them capture it.
    this.apiExecutorInjector =
        velrato.android.common.structure.data.api.executor.ApiExecutorMembersInjector.create(
            apiRequestProvider);

    this.userResponseProvider =
        velrato.android.common.structure.domain.api.user.response.UserResponseFactory.create(
            MembersInjectors.noOp());

    this.userProfileMapperProvider =
        velrato.android.common.structure.domain.model.userprofile.UserProfileProvider.provide(
            MembersInjectors.noOp());

    // The body metric chain runs in this order: definition store, unit converter, mapper, response
    // parser, response transformer, service. Each step captures providers built before it, so the
    // order cannot be shuffled.
    this.bodyMetricDefinitionStoreInjector =
        velrato.android.common.structure.domain.bodymetricdefinition.
            BodyMetricDefinitionStoreInjector.create(MembersInjectors.noOp(),
                velrato.android.common.structure.domain.model.bodymetricdefinition
                    .BodyMetricDefinitionMapperFactory.getInstance());

    this.bodyMetricDefinitionStoreProvider =
        velrato.android.common.structure.domain.bodymetricdefinition.
            BodyMetricDefinitionStoreProvider.create(bodyMetricDefinitionStoreInjector);

    this.displayUnitProvider =
        new Factory<velrato.android.common.structure.domain.units.DisplayUnit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          public velrato.android.common.structure.domain.units.DisplayUnit get() {
            velrato.android.common.structure.domain.units.DisplayUnit displayUnit =
                applicationComponent.displayUnit();
            if (displayUnit == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return displayUnit;
          }
        };

    this.measurementSystemProvider =
        new Factory<velrato.android.common.structure.domain.units.MeasurementSystem>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          public velrato.android.common.structure.domain.units.MeasurementSystem get() {
            velrato.android.common.structure.domain.units.MeasurementSystem measurementSystem =
                applicationComponent.measurementSystem();
            if (measurementSystem == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return measurementSystem;
          }
        };

    // The arguments are positional: display unit, measurement system, the weight, length and
    // distance converters, then the definition store.
    this.bodyMetricUnitConverterInjector =
        velrato.android.common.structure.domain.model.bodymetric.ModelMembersInjector.create(
            displayUnitProvider,
            measurementSystemProvider,
            velrato.android.common.structure.domain.conversion.WeightConverterFactory.create(),
            velrato.android.common.structure.domain.conversion.LengthConverterFactory.create(),
            velrato.android.common.structure.domain.conversion.DistanceConverterFactory.create(),
            bodyMetricDefinitionStoreProvider);

    this.bodyMetricUnitConverterProvider =
        velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter_Factory.create(
            bodyMetricUnitConverterInjector);

    // The mapper reads definitions through the same bodyMetricDefinitionStoreProvider that the
    // unit converter uses.
    this.bodyMetricMapperInjector =
        velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper_MembersInjector.create(
            MembersInjectors.noOp(), bodyMetricDefinitionStoreProvider, bodyMetricUnitConverterProvider);

    this.bodyMetricMapperProvider =
        velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper_Factory.create(
            bodyMetricMapperInjector);

    this.bodyMetricApiResponseParserProvider =
        velrato.android.common.structure.domain.api.bodymetric.response.parser.BodyMetricApiResponseParserProviderFactory
            .create(MembersInjectors.noOp());

    this.bodyMetricResponseTransformerInjector =
        velrato.android.common.structure.domain.api.bodymetric.response.transformer
            .BodyMetricResponseTransformerMembersInjector.create(bodyMetricApiResponseParserProvider,
                bodyMetricMapperProvider);

    this.bodyMetricResponseTransformerProvider =
        velrato.android.common.structure.domain.api.bodymetric.response.transformer
            .BodyMetricResponseTransformerProviderFactory.create(bodyMetricResponseTransformerInjector);

    // apiExecutorInjector sits in the first slot, where most injectors here take noOp(). This
    // injector also gets the body metric mapper and the response transformer.
    this.bodyMetricServiceInjector =
        velrato.android.common.structure.domain.api.bodymetric.service
            .BodyMetricServiceMembersInjector.create(apiExecutorInjector, bodyMetricMapperProvider,
                bodyMetricResponseTransformerProvider);

    this.bodyMetricServiceProvider =
        velrato.android.common.structure.domain.api.bodymetric.service
            .BodyMetricServiceProviderFactory.create(bodyMetricServiceInjector);

    this.stringWrapperProvider =
        new Factory<velrato.android.common.structure.data.StringWrapper>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          public velrato.android.common.structure.data.StringWrapper get() {
            velrato.android.common.structure.data.StringWrapper stringWrapper =
                applicationComponent.stringWrapper();
            if (stringWrapper == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return stringWrapper;
          }
        };

    // The same first-slot pattern as the body metric service. Five providers assembled above
    // follow it, including the body metric service itself.
    this.userRepositoryImplInjector =
        velrato.android.common.structure.domain.api.user.repository
            .UserRepositoryImpl_MembersInjector.create(apiExecutorInjector,
                userResponseProvider,
                userProfileMapperProvider,
                bodyMetricMapperProvider,
                bodyMetricServiceProvider,
                stringWrapperProvider);

    this.userRepositoryImplProvider =
        velrato.android.common.structure.domain.api.user.repository
            .UserRepositoryFactory.create(
            userRepositoryImplInjector);

    this.appApiProvider =
        new Factory<velrato.android.common.structure.domain.api.auth.requester.AppApi>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          public velrato.android.common.structure.domain.api.auth.requester.AppApi get() {
            velrato.android.common.structure.domain.api.auth.requester.AppApi appApi =
                applicationComponent.appApi();
            if (appApi == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return appApi;
          }
        };

    // Reads facebookModule.facebookLoginManagerProvider, so this must come after the assignment to
    // that module field above.
    this.facebookLoginInjector =
        velrato.android.common.structure.domain.auth.facebook.FacebookLoginMembersInjector.create(
            facebookModule.facebookLoginManagerProvider, userRepositoryImplProvider, appApiProvider);

    this.facebookLoginProvider =
        velrato.android.common.structure.domain.auth.facebook.FacebookLoginFactory.create(
            facebookLoginInjector);

    // The only user of activityContextProvider. The preferences come from a shared getInstance()
    // factory.
    this.rateAppManagerInjector =
        velrato.android.common.structure.presentation.widget.rateapp.RateAppManagerMembersInjector.create(
            activityContextProvider,
            velrato.android.common.structure.presentation.widget.rateapp.RateAppPreferencesFactory.getInstance());

    this.rateAppManagerProvider =
        velrato.android.common.structure.presentation.widget
            .rateapp.RateAppManagerProvider.provide(rateAppManagerInjector);

    // The Google Fit connection is built with only a noOp injector.
    this.googleFitConnectionProvider =
        velrato.android.virtuagym.structure.domain.model.connection.googlefit
            .GoogleFitConnectionFactory.create(MembersInjectors.noOp());

    // The permission checker is injected with the application context. The requesters in
    // initializeSecond reach it through permissionCheckerProvider.
    this.permissionCheckerInjector =
        velrato.android.common.structure.presentation.permissions.PermissionCheckerMembersInjector
            .create(contextProvider);

    this.permissionCheckerProvider =
        velrato.android.common.structure.presentation.permissions.PermissionCheckerFactory.create(
            permissionCheckerInjector);

    this.speedUnitProvider =
        new Factory<velrato.android.common.structure.data.measure.SpeedUnit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          public velrato.android.common.structure.data.measure.SpeedUnit get() {
            velrato.android.common.structure.data.measure.SpeedUnit speedUnit =
                applicationComponent.speedUnit();
            if (speedUnit == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return speedUnit;
          }
        };

    this.distanceUnitProvider =
        new Factory<velrato.android.common.structure.data.measure.DistanceUnit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          public velrato.android.common.structure.data.measure.DistanceUnit get() {
            velrato.android.common.structure.data.measure.DistanceUnit distanceUnit =
                applicationComponent.distanceUnit();
            if (distanceUnit == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return distanceUnit;
          }
        };

    this.weightUnitProvider =
        new Factory<velrato.android.common.structure.data.measure.WeightUnit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          public velrato.android.common.structure.data.measure.WeightUnit get() {
            velrato.android.common.structure.data.measure.WeightUnit weightUnit =
                applicationComponent.weightUnit();
            if (weightUnit == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return weightUnit;
          }
        };

    // ActivityMapper gets the three unit providers above, which must therefore be assigned first.
    this.activityMapperInjector =
        velrato.android.common.structure.domain.model.activity.ActivityMapperMembersInjector.create(
            MembersInjectors.noOp(), speedUnitProvider, distanceUnitProvider, weightUnitProvider);

    this.activityMapperProvider =
        velrato.android.common.structure.domain.model.activity.ActivityMapperFactory.create(
            activityMapperInjector);

    // The activity definition chain is mapper, then query. initializeSecond hands the query
    // provider to the estimator, the instance store and the QR scanner.
    this.activityDefinitionMapperProvider =
        velrato.android.common.structure.domain.model.activitydefinition.
            ActivityDefinitionMapperProvider.create(MembersInjectors.noOp());

    this.activityDefinitionQueryInjector =
        velrato.android.common.structure.domain.db.activitydefinition.
            ActivityDefinitionQueryMembersInjector.create(MembersInjectors.noOp(),
                activityDefinitionMapperProvider);

    this.activityDefinitionQueryProvider =
        velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQueryFactory.create(
            activityDefinitionQueryInjector);
  }

  /**
   * The second half of the graph covers activity instance storage, workout estimation, the Google
   * Fit and NeoHealth connections, permissions and photo upload. It also builds every activity
   * injector except dev settings, web page, register and onboarding, which initializeFirst built.
   */
  private void initializeSecond(final Builder builder) {
    // activityMapperProvider was assigned in initializeFirst, which is why this half must run
    // second.
    this.activityInstanceQueryInjector =
        velrato.android.common.structure.domain.db.activity
            .ActivityInstanceQueryMembersInjector.create(MembersInjectors.noOp(),
                activityMapperProvider);

    this.activityInstanceQueryProvider =
        velrato.android.common.structure.domain.db.activity
            .ActivityInstanceQueryFactory.create(activityInstanceQueryInjector);

    this.accountTypeProvider =
        new Factory<velrato.android.common.structure.domain.account.AccountType>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          public velrato.android.common.structure.domain.account.AccountType get() {
            velrato.android.common.structure.domain.account.AccountType accountType =
                applicationComponent.accountType();
            if (accountType == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return accountType;
          }
        };

    // ProfilePreferences are built from the account type. The same provider later feeds the
    // NeoHealth connection.
    this.userProfileProvider =
        velrato.android.common.structure.domain.ProfilePreferencesFactory.create(
            accountTypeProvider);

    // The workout estimator takes the instance and definition queries plus ProfilePreferences, so
    // it must come after all three.
    this.workoutEstimatorInjector =
        velrato.android.common.structure.domain.model.workout.WorkoutEstimatorMembersInjector.create(
            activityInstanceQueryProvider, activityDefinitionQueryProvider, userProfileProvider);

    this.workoutEstimatorProvider =
        velrato.android.common.structure.domain.model.workout.
            WorkoutEstimatorProvider.create(workoutEstimatorInjector);

    // The instance store captures workoutEstimatorProvider, so the estimator chain above must be
    // complete first.
    this.activityInstanceStoreInjector =
        velrato.android.common.structure.domain.db.activity.
            ActivityInstanceStoreMembersInjector.create(MembersInjectors.noOp(), activityMapperProvider,
                activityDefinitionQueryProvider,
                workoutEstimatorProvider);

    this.activityInstanceStoreProvider =
        velrato.android.common.structure.domain.db.activity.ActivityInstanceStoreFactory.create(
            activityInstanceStoreInjector);

    // Reuses measurementSystemProvider, speedUnitProvider and distanceUnitProvider from
    // initializeFirst. The distance converter comes from its own create() call.
    this.activityBucketMapperInjector =
        velrato.android.virtuagym.structure.domain.model.connection.googlefit
            .ActivityBucketMapperMembersInjector.create(MembersInjectors.noOp(),
                velrato.android.common.structure.domain.conversion.DistanceConverterFactory.create(),
                measurementSystemProvider, speedUnitProvider, distanceUnitProvider);

    this.activityBucketMapperProvider =
        velrato.android.virtuagym.structure.domain.model.connection.googlefit.
            ActivityBucketMapperFactory.create(activityBucketMapperInjector);

    // Only the scoped FragmentActivity is injected at this level. The location and camera
    // requesters add the permission checker on top of it.
    this.permissionRequesterInjector =
        velrato.android.common.structure.presentation.permissions
            .PermissionRequesterMembersInjector.create(fragmentActivityProvider);

    // permissionRequesterInjector fills the first slot, where most injectors here take noOp(). The
    // shared permission checker comes after it.
    this.locationPermissionRequesterInjector =
        velrato.android.common.structure.presentation.permissions
            .LocationPermissionRequesterMembersInjector.create(permissionRequesterInjector, permissionCheckerProvider);

    this.locationPermissionRequesterProvider =
        velrato.android.common.structure.presentation.permissions
            .LocationPermissionRequesterFactory.create(
            locationPermissionRequesterInjector);

    this.clubFeaturesProvider =
        velrato.android.common.structure.domain.model.club.ClubFeaturesFactory.create(
            contextProvider);

    this.packageManagerProvider =
        new Factory<PackageManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          public PackageManager get() {
            PackageManager manager = applicationComponent.packageManager();
            if (manager == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return manager;
          }
        };

    // NeoHealth needs club features, the PackageManager, ProfilePreferences and resources, so all
    // four providers must be assigned first. resourceProvider comes from initializeFirst.
    this.neoHealthConnectionInjector =
        velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.
            NeoHealthOneConnection_MembersInjector.create(MembersInjectors.noOp(),
                clubFeaturesProvider,
                packageManagerProvider,
                userProfileProvider,
                resourceProvider);

    this.neoHealthConnectionProvider =
        velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.
            NeoHealthOneConnection_Factory.create(neoHealthConnectionInjector);

    // The Google Fit presenter draws on nine inputs, including both the application context and
    // the scoped FragmentActivity. Every provider it captures must already be assigned, which is
    // why it sits after the NeoHealth connection. The day-difference calculator comes from a
    // create() call with no inputs.
    this.googleFitConnectionPresenterInjector =
        velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.
            GoogleFitPresenterMembersInjector.create(contextProvider, fragmentActivityProvider,
                googleFitConnectionProvider,
                permissionCheckerProvider,
                activityInstanceStoreProvider,
                activityBucketMapperProvider,
                locationPermissionRequesterProvider,
                neoHealthConnectionProvider,
                velrato.android.common.structure.presentation.progresstracker.model.timeframe
                    .DayDifferenceCalculatorFactory.create());

    this.googleFitConnectionPresenterProvider =
        velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.
            GoogleFitPresenterFactory.create(googleFitConnectionPresenterInjector);

    // Captures the Google Fit presenter and NeoHealth providers, so it has to come after both; a
    // missing earlier assignment would pass null into this create call.
    this.mainActivityMembersInjector =
        MainActivityMembersInjector.create(MembersInjectors.noOp(), syncStarterProvider,
            accountRepositoryProvider, fragmentNavigatorProvider, accentColorProvider,
            eventLoggerProvider, syncEventBusProvider, facebookLoginProvider,
            callbackManagerProvider, rateAppManagerProvider,
            googleFitConnectionProvider,
            googleFitConnectionPresenterProvider,
            neoHealthConnectionProvider
        );

    // The challenge detail activity gets only the event logger and the image loader.
    this.challengeDetailActivityMembersInjector =
        velrato.android.virtuagym.ui.challenge.ChallengeDetailActivityMembersInjector.create(MembersInjectors
            .noOp(), eventLoggerProvider, imageLoaderProvider);

    // The QR scanner needs the activity definition query and the event logger.
    this.qrScannerActivityMembersInjector =
        velrato.android.virtuagym.structure.presentation.screen.scanner
            .QrScannerActivityInjector.create(MembersInjectors.noOp(),
            activityDefinitionQueryProvider,
            eventLoggerProvider);

    // Built like the location requester, with permissionRequesterInjector in the first slot and
    // the shared permission checker.
    this.cameraPermissionRequesterInjector =
        velrato.android.common.structure.presentation.permissions
            .CameraPermissionRequesterMembersInjector.create(permissionRequesterInjector, permissionCheckerProvider);

    this.cameraPermissionRequesterProvider =
        velrato.android.common.structure.presentation.permissions
            .CameraPermissionRequesterFactory.create(
            cameraPermissionRequesterInjector);

    // PhotoPicker gets the application context, the scoped FragmentActivity and the camera
    // permission requester.
    this.photoPickerInjector =
        velrato.android.virtuagym.structure.presentation.widget.photo
            .PhotoPickerMembersInjector.create(contextProvider, fragmentActivityProvider,
            cameraPermissionRequesterProvider);

    this.photoPickerProvider =
        velrato.android.virtuagym.structure.presentation.widget.photo
            .PhotoPickerFactory.create(photoPickerInjector);

    // delegatingTo makes an injector that forwards to apiExecutorInjector, so an ImageUploader is
    // given exactly what an ApiExecutor is given (its apiRequestProvider) and nothing of its own.
    this.imageUploaderInjector = MembersInjectors.delegatingTo(apiExecutorInjector);

    this.imageUploaderProvider =
        velrato.android.common.structure.domain.api.
            upload.ImageUploaderFactory.create(imageUploaderInjector);

    // The create post activity takes the photo picker and image uploader chains, plus the event
    // logger and the image loader.
    this.createPostActivityMembersInjector =
        velrato.android.virtuagym.ui.message.CreatePostActivityMembersInjector.create(MembersInjectors
            .noOp(), photoPickerProvider, imageUploaderProvider, eventLoggerProvider, imageLoaderProvider);

    this.socialSearchActivityMembersInjector =
        velrato.android.virtuagym.ui.search.SocialSearchActivityMembersInjector.create(MembersInjectors
            .noOp(), eventLoggerProvider);

    // The image zoom activity needs only the image loader.
    this.imageZoomActivityMembersInjector =
        velrato.android.virtuagym.structure.presentation.screen.imageZoom.
            ImageZoomActivityMembersInjector.create(MembersInjectors.noOp(), imageLoaderProvider);
  }

  /**
   * Each inject method only forwards to the injector built for that activity. None adds a null
   * check, and calling one twice runs the injector twice against the same providers.
   */
  @Override
  public void injectDevSettingsActivity(DevSettingsActivity devSettingsActivity) {
    devSettingsActivityMembersInjector.injectMembers(devSettingsActivity);
  }

  @Override
  public void injectWebPageActivity(WebPageActivity webPageActivity) {
    webPageActivityMembersInjector.injectMembers(webPageActivity);
  }

  @Override
  public void injectWebPageRegisterActivity(WebPageRegisterActivity webPageRegisterActivity) {
    webPageRegisterActivityMembersInjector.injectMembers(webPageRegisterActivity);
  }

  /**
   * Uses the injector that reads the pager adapter stored on onboardingModule during
   * initializeFirst.
   */
  @Override
  public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
    onboardingActivityMembersInjector.injectMembers(onboardingActivity);
  }

  /**
   * Through this call MainActivity receives the scoped CallbackManager that the Facebook login
   * manager also holds.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectChallengeDetailActivity(ChallengeDetailActivity challengeDetailActivity) {
    challengeDetailActivityMembersInjector.injectMembers(challengeDetailActivity);
  }

  @Override
  public void injectQrScannerActivity(QrScannerActivity qrScannerActivity) {
    qrScannerActivityMembersInjector.injectMembers(qrScannerActivity);
  }

  @Override
  public void injectCreatePostActivity(CreatePostActivity createPostActivity) {
    createPostActivityMembersInjector.injectMembers(createPostActivity);
  }

  @Override
  public void injectSocialSearchActivity(SocialSearchActivity socialSearchActivity) {
    socialSearchActivityMembersInjector.injectMembers(socialSearchActivity);
  }

  @Override
  public void injectImageZoomActivity(ImageZoomActivity imageZoomActivity) {
    imageZoomActivityMembersInjector.injectMembers(imageZoomActivity);
  }

  /**
   * Collects the two required inputs. Both setters reject null at once, and build() rejects a
   * missing input, so a component never starts with either one unset.
   */
  public static final class Builder {
    /**
     * Read when the component is built: initializeFirst passes it to the Context, FragmentManager,
     * FragmentActivity, Activity and CallbackManager factories.
     */
    private ActivityModule activityModule;

    /**
     * Captured into each anonymous provider in initializeFirst and initializeSecond when the
     * component is built.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so builders come only from ActivityComponentImpl.builder().
     */
    private Builder() {
    }

    /**
     * Each call makes a new component with its own scoped providers. Calling build() twice on one
     * builder gives two graphs built from the same module and application component.
     */
    public ActivityInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new ActivityComponentImpl(this);
    }

    /**
     * A null module fails here with a NullPointerException rather than later in build(). Setting
     * it again replaces the earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Named appComponent, unlike the field it sets. Null is rejected here, and a second call
     * replaces the earlier component.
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
