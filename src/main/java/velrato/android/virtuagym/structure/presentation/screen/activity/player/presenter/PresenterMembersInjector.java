/*
 * Fills the injectable fields of an ActivityPlayerPresenter from fourteen providers supplied at
 * construction. The constructor and the static create method only store the providers, and nothing
 * is fetched until injectMembers runs. That method calls get on every provider once and writes
 * each result straight into a presenter field, so those fields must stay visible to this package.
 * A caller such as PresenterFactory constructs the presenter first and then hands it here.
 */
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

public final class PresenterMembersInjector implements MembersInjector<ActivityPlayerPresenter> {
    /**
     * Each provider is kept unresolved; get is called only inside injectMembers, so a presenter
     * receives whatever the provider returns at injection time.
     */
    private final Provider<VideoStorage> videoStorageProvider;
    /**
     * Feeds the presenter's trainingRepository field.
     */
    private final Provider<ActivityDefinitionQuery> trainingProvider;
    private final Provider<TooltipController> tooltipControllerProvider;
    /**
     * Supplies the nested workoutPlayerPresenter field of the presenter being filled.
     */
    private final Provider<WorkoutPlayerPresenter> workoutPlayerPresenterProvider;
    private final Provider<AccentColor> accentColorProvider;
    /**
     * The three unit providers feed speedUnit, distanceUnit and weightUnit, one field each.
     */
    private final Provider<SpeedUnit> speedUnitProvider;
    private final Provider<DistanceUnit> distanceUnitProvider;
    private final Provider<WeightUnit> weightUnitProvider;
    private final Provider<AudioPlayer> audioPlayerProvider;
    private final Provider<AudioSettings> audioSettingsProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<ProfilePreferences> profilePreferencesProvider;
    /**
     * Feeds the presenter's caloriesCalculator field.
     */
    private final Provider<WorkoutEstimator> modelProvider;
    /**
     * Feeds the presenter's dialogFactory field.
     */
    private final Provider<DialogFactory> dialogProvider;

    public PresenterMembersInjector(Provider<VideoStorage> videoStorageProvider,Provider<ActivityDefinitionQuery> trainingProvider,Provider<TooltipController> tooltipControllerProvider,Provider<WorkoutPlayerPresenter> workoutPlayerPresenterProvider,Provider<AccentColor> accentColorProvider,Provider<SpeedUnit> speedUnitProvider,Provider<DistanceUnit> distanceUnitProvider,Provider<WeightUnit> weightUnitProvider,Provider<AudioPlayer> audioPlayerProvider,Provider<AudioSettings> audioSettingsProvider,Provider<ResourceProvider> resourceProviderProvider,Provider<ProfilePreferences> profilePreferencesProvider,Provider<WorkoutEstimator> modelProvider,Provider<DialogFactory> dialogProvider) {
      // These asserts reject null providers only when the JVM runs with assertions enabled.
      // Otherwise a null is stored and surfaces as a NullPointerException on the first
      // injectMembers call.
      assert videoStorageProvider != null;
      this.videoStorageProvider = videoStorageProvider;
      assert trainingProvider != null;
      this.trainingProvider = trainingProvider;
      assert tooltipControllerProvider != null;
      this.tooltipControllerProvider = tooltipControllerProvider;
      assert workoutPlayerPresenterProvider != null;
      this.workoutPlayerPresenterProvider = workoutPlayerPresenterProvider;
      assert accentColorProvider != null;
      this.accentColorProvider = accentColorProvider;
      assert speedUnitProvider != null;
      this.speedUnitProvider = speedUnitProvider;
      assert distanceUnitProvider != null;
      this.distanceUnitProvider = distanceUnitProvider;
      assert weightUnitProvider != null;
      this.weightUnitProvider = weightUnitProvider;
      assert audioPlayerProvider != null;
      this.audioPlayerProvider = audioPlayerProvider;
      assert audioSettingsProvider != null;
      this.audioSettingsProvider = audioSettingsProvider;
      assert resourceProviderProvider != null;
      this.resourceProviderProvider = resourceProviderProvider;
      assert profilePreferencesProvider != null;
      this.profilePreferencesProvider = profilePreferencesProvider;
      assert modelProvider != null;
      this.modelProvider = modelProvider;
      assert dialogProvider != null;
      this.dialogProvider = dialogProvider;
    }

    @Override
    public void injectMembers(ActivityPlayerPresenter instance) {
      // Rejects a null target with a message before any provider is asked for a value.
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Fields are filled in declaration order, with one get per provider per call. If a provider
      // throws, the fields above it are already set and the rest keep their previous values.
      instance.videoStorage = videoStorageProvider.get();
      instance.trainingRepository = trainingProvider.get();
      instance.tooltipController = tooltipControllerProvider.get();
      instance.workoutPlayerPresenter = workoutPlayerPresenterProvider.get();
      instance.accentColor = accentColorProvider.get();
      instance.speedUnit = speedUnitProvider.get();
      instance.distanceUnit = distanceUnitProvider.get();
      instance.weightUnit = weightUnitProvider.get();
      instance.audioPlayer = audioPlayerProvider.get();
      instance.audioSettings = audioSettingsProvider.get();
      instance.resourceProvider = resourceProviderProvider.get();
      instance.profilePreferences = profilePreferencesProvider.get();
      // This assignment is the only link shown between the estimator provider and
      // caloriesCalculator, so renaming either side means updating it here.
      instance.caloriesCalculator = modelProvider.get();
      instance.dialogFactory = dialogProvider.get();
    }

    /**
     * Static entry point that only forwards to the constructor, so the same null rules apply.
     */
    public static MembersInjector<ActivityPlayerPresenter> create(Provider<VideoStorage> videoStorageProvider,Provider<ActivityDefinitionQuery> trainingProvider,Provider<TooltipController> tooltipControllerProvider,Provider<WorkoutPlayerPresenter> workoutPlayerPresenterProvider,Provider<AccentColor> accentColorProvider,Provider<SpeedUnit> speedUnitProvider,Provider<DistanceUnit> distanceUnitProvider,Provider<WeightUnit> weightUnitProvider,Provider<AudioPlayer> audioPlayerProvider,Provider<AudioSettings> audioSettingsProvider,Provider<ResourceProvider> resourceProviderProvider,Provider<ProfilePreferences> profilePreferencesProvider,Provider<WorkoutEstimator> modelProvider,Provider<DialogFactory> dialogProvider) {
      return new PresenterMembersInjector(videoStorageProvider, trainingProvider, tooltipControllerProvider, workoutPlayerPresenterProvider, accentColorProvider, speedUnitProvider, distanceUnitProvider, weightUnitProvider, audioPlayerProvider, audioSettingsProvider, resourceProviderProvider, profilePreferencesProvider, modelProvider, dialogProvider);
    }
}
