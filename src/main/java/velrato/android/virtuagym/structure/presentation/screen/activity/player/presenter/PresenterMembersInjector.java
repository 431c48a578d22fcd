package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.video.storage.VideoStorage;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.common.ui.dialog.DialogFactory;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioPlayer;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioSettings;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

/**
 * Fills the presenter's fields from fourteen providers. Each field gets whatever its provider
 * returns at the moment of injection.
 */
public final class PresenterMembersInjector implements MembersInjector<ActivityPlayerPresenter> {
    private final Provider<VideoStorage> sessionProvider;
    private final Provider<ActivityDefinitionQuery> trainingProvider;
    private final Provider<TooltipController> widgetProvider;
    private final Provider<WorkoutPlayerPresenter> playerProvider;
    private final Provider<AccentColor> analyticsProvider;
    private final Provider<SpeedUnit> settingsProvider;
    private final Provider<DistanceUnit> repositoryProvider;
    private final Provider<WeightUnit> preferencesProvider;
    private final Provider<AudioPlayer> exerciseProvider;
    private final Provider<AudioSettings> setProvider;
    private final Provider<ResourceProvider> navigatorProvider;
    private final Provider<ProfilePreferences> resourcesProvider;
    private final Provider<WorkoutEstimator> modelProvider;
    private final Provider<DialogFactory> dialogProvider;

    /**
     * Providers are stored in the order given, and create takes them in the same order. Every
     * parameter has a different type, so swapping two arguments fails to compile.
     */
    public PresenterMembersInjector(Provider<VideoStorage> sessionProvider,Provider<ActivityDefinitionQuery> trainingProvider,Provider<TooltipController> widgetProvider,Provider<WorkoutPlayerPresenter> playerProvider,Provider<AccentColor> analyticsProvider,Provider<SpeedUnit> settingsProvider,Provider<DistanceUnit> repositoryProvider,Provider<WeightUnit> preferencesProvider,Provider<AudioPlayer> exerciseProvider,Provider<AudioSettings> setProvider,Provider<ResourceProvider> navigatorProvider,Provider<ProfilePreferences> resourcesProvider,Provider<WorkoutEstimator> modelProvider,Provider<DialogFactory> dialogProvider) {
      // These asserts run only when the JVM has assertions enabled. Without them a null provider
      // is accepted here and throws a NullPointerException on the first call to a.
      assert sessionProvider != null;
      this.sessionProvider = sessionProvider;
      assert trainingProvider != null;
      this.trainingProvider = trainingProvider;
      assert widgetProvider != null;
      this.widgetProvider = widgetProvider;
      assert playerProvider != null;
      this.playerProvider = playerProvider;
      assert analyticsProvider != null;
      this.analyticsProvider = analyticsProvider;
      assert settingsProvider != null;
      this.settingsProvider = settingsProvider;
      assert repositoryProvider != null;
      this.repositoryProvider = repositoryProvider;
      assert preferencesProvider != null;
      this.preferencesProvider = preferencesProvider;
      assert exerciseProvider != null;
      this.exerciseProvider = exerciseProvider;
      assert setProvider != null;
      this.setProvider = setProvider;
      assert navigatorProvider != null;
      this.navigatorProvider = navigatorProvider;
      assert resourcesProvider != null;
      this.resourcesProvider = resourcesProvider;
      assert modelProvider != null;
      this.modelProvider = modelProvider;
      assert dialogProvider != null;
      this.dialogProvider = dialogProvider;
    }

    @Override
    public void injectMembers(ActivityPlayerPresenter instance) {
      // A null instance is rejected up front with an explicit message, so no field writes happen
      // before the failure.
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      // One provider is read per field on every call, in this fixed order. Whether two presenters
      // share an object depends only on what each provider returns.
      instance.activityRepository = sessionProvider.get();
      instance.trainingRepository = trainingProvider.get();
      instance.tracker = widgetProvider.get();
      instance.activityLoader = playerProvider.get();
      instance.defaultSet = analyticsProvider.get();
      instance.speedUnit = settingsProvider.get();
      instance.distanceUnit = repositoryProvider.get();
      instance.unitFormatter = preferencesProvider.get();
      instance.playerController = exerciseProvider.get();
      instance.sensorManager = setProvider.get();
      instance.resourceProvider = navigatorProvider.get();
      instance.settingsProvider = resourcesProvider.get();
      instance.caloriesCalculator = modelProvider.get();
      instance.dialogFactory = dialogProvider.get();
    }

    /**
     * Static equivalent of the constructor, taking the same fourteen providers in the same order.
     */
    public static MembersInjector<ActivityPlayerPresenter> create(Provider<VideoStorage> sessionProvider,Provider<ActivityDefinitionQuery> trainingProvider,Provider<TooltipController> widgetProvider,Provider<WorkoutPlayerPresenter> playerProvider,Provider<AccentColor> analyticsProvider,Provider<SpeedUnit> settingsProvider,Provider<DistanceUnit> repositoryProvider,Provider<WeightUnit> preferencesProvider,Provider<AudioPlayer> exerciseProvider,Provider<AudioSettings> setProvider,Provider<ResourceProvider> navigatorProvider,Provider<ProfilePreferences> resourcesProvider,Provider<WorkoutEstimator> modelProvider,Provider<DialogFactory> dialogProvider) {
      return new PresenterMembersInjector(sessionProvider, trainingProvider, widgetProvider, playerProvider, analyticsProvider, settingsProvider, repositoryProvider, preferencesProvider, exerciseProvider, setProvider, navigatorProvider, resourcesProvider, modelProvider, dialogProvider);
    }
}
