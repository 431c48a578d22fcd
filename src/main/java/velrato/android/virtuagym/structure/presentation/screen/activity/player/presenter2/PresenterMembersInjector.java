package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter2;

import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.UserProfile2;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.message.Message2;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.video.storage.VideoStorage;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.common.ui.dialog.DialogFactory;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.WorkoutPlayerPresenter;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioPlayer;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioSettings;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

/**
 * Fills the presenter's fields from fourteen providers. Each field gets whatever its provider
 * returns at the moment of injection.
 */
public final class PresenterMembersInjector implements b.a_2<ActivityPlayerPresenter> {
    private final c.a.a_2<VideoStorage> sessionProvider;
    private final c.a.a_2<ActivityDefinitionQuery> trainingProvider;
    private final c.a.a_2<TooltipController> widgetProvider;
    private final c.a.a_2<WorkoutPlayerPresenter> playerProvider;
    private final c.a.a_2<Message2> analyticsProvider;
    private final c.a.a_2<SpeedUnit> settingsProvider;
    private final c.a.a_2<DistanceUnit> repositoryProvider;
    private final c.a.a_2<WeightUnit> preferencesProvider;
    private final c.a.a_2<AudioPlayer> exerciseProvider;
    private final c.a.a_2<AudioSettings> setProvider;
    private final c.a.a_2<ResourceProvider> navigatorProvider;
    private final c.a.a_2<UserProfile2> resourcesProvider;
    private final c.a.a_2<WorkoutEstimator> modelProvider;
    private final c.a.a_2<DialogFactory> dialogProvider;

    /**
     * Providers are stored in the order given, and create takes them in the same order. Every
     * parameter has a different type, so swapping two arguments fails to compile.
     */
    public PresenterMembersInjector(c.a.a_2<VideoStorage> sessionProvider,c.a.a_2<ActivityDefinitionQuery> trainingProvider,c.a.a_2<TooltipController> widgetProvider,c.a.a_2<WorkoutPlayerPresenter> playerProvider,c.a.a_2<Message2> analyticsProvider,c.a.a_2<SpeedUnit> settingsProvider,c.a.a_2<DistanceUnit> repositoryProvider,c.a.a_2<WeightUnit> preferencesProvider,c.a.a_2<AudioPlayer> exerciseProvider,c.a.a_2<AudioSettings> setProvider,c.a.a_2<ResourceProvider> navigatorProvider,c.a.a_2<UserProfile2> resourcesProvider,c.a.a_2<WorkoutEstimator> modelProvider,c.a.a_2<DialogFactory> dialogProvider) {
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
    public void a(ActivityPlayerPresenter instance) {
      // A null instance is rejected up front with an explicit message, so no field writes happen
      // before the failure.
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      // One provider is read per field on every call, in this fixed order. Whether two presenters
      // share an object depends only on what each provider returns.
      instance.activityRepository = sessionProvider.a();
      instance.trainingRepository = trainingProvider.a();
      instance.tracker = widgetProvider.a();
      instance.activityLoader = playerProvider.a();
      instance.defaultSet = analyticsProvider.a();
      instance.speedUnit = settingsProvider.a();
      instance.distanceUnit = repositoryProvider.a();
      instance.unitFormatter = preferencesProvider.a();
      instance.playerController = exerciseProvider.a();
      instance.sensorManager = setProvider.a();
      instance.resourceProvider = navigatorProvider.a();
      instance.settingsProvider = resourcesProvider.a();
      instance.caloriesCalculator = modelProvider.a();
      instance.dialogFactory = dialogProvider.a();
    }

    /**
     * Static equivalent of the constructor, taking the same fourteen providers in the same order.
     */
    public static b.a_2<ActivityPlayerPresenter> create(c.a.a_2<VideoStorage> sessionProvider,c.a.a_2<ActivityDefinitionQuery> trainingProvider,c.a.a_2<TooltipController> widgetProvider,c.a.a_2<WorkoutPlayerPresenter> playerProvider,c.a.a_2<Message2> analyticsProvider,c.a.a_2<SpeedUnit> settingsProvider,c.a.a_2<DistanceUnit> repositoryProvider,c.a.a_2<WeightUnit> preferencesProvider,c.a.a_2<AudioPlayer> exerciseProvider,c.a.a_2<AudioSettings> setProvider,c.a.a_2<ResourceProvider> navigatorProvider,c.a.a_2<UserProfile2> resourcesProvider,c.a.a_2<WorkoutEstimator> modelProvider,c.a.a_2<DialogFactory> dialogProvider) {
      return new PresenterMembersInjector(sessionProvider, trainingProvider, widgetProvider, playerProvider, analyticsProvider, settingsProvider, repositoryProvider, preferencesProvider, exerciseProvider, setProvider, navigatorProvider, resourcesProvider, modelProvider, dialogProvider);
    }
}
