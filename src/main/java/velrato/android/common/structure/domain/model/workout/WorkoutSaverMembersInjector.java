/*
 * Fills the five package-visible fields of a WorkoutSaver from Dagger providers: the instance
 * query, the definition query, the profile preferences, the instance store and a WorkoutEstimator.
 * WorkoutSaverProvider calls injectMembers right after constructing a saver. saveWorkout relies on
 * the estimator and the store being set, and saveWorkoutAsNotDone relies on both queries and the
 * store.
 */
package velrato.android.common.structure.domain.model.workout;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;

public final class WorkoutSaverMembersInjector implements MembersInjector<WorkoutSaver> {
  private final Provider<ActivityInstanceQuery> workoutRepository;
  private final Provider<ActivityDefinitionQuery> activityDefinitionRepository;
  private final Provider<ProfilePreferences> userProfile;
  private final Provider<ActivityInstanceStore> workoutSaveRepository;
  private final Provider<WorkoutEstimator> workoutEstimator;

  public WorkoutSaverMembersInjector(Provider<ActivityInstanceQuery> workoutRepositoryProvider, Provider<ActivityDefinitionQuery> activityDefinitionRepositoryProvider, Provider<ProfilePreferences> userProfileProvider, Provider<ActivityInstanceStore> workoutSaveRepositoryProvider, Provider<WorkoutEstimator> workoutEstimatorProvider) {
    assert workoutRepositoryProvider != null;
    this.workoutRepository = workoutRepositoryProvider;
    assert activityDefinitionRepositoryProvider != null;
    this.activityDefinitionRepository = activityDefinitionRepositoryProvider;
    assert userProfileProvider != null;
    this.userProfile = userProfileProvider;
    assert workoutSaveRepositoryProvider != null;
    this.workoutSaveRepository = workoutSaveRepositoryProvider;
    assert workoutEstimatorProvider != null;
    this.workoutEstimator = workoutEstimatorProvider;
  }

  @Override
  public void injectMembers(WorkoutSaver instance) {
    // A null target is rejected before any dependency is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs once per injection, in field order, so a provider that builds new
    // objects gives each saver its own instance.
    instance.workoutRepository = workoutRepository.get();
    instance.activityDefinitionRepository = activityDefinitionRepository.get();
    instance.userProfile = userProfile.get();
    instance.workoutSaveRepository = workoutSaveRepository.get();
    instance.workoutEstimator = workoutEstimator.get();
  }

  /**
   * Static factory; it forwards the providers unchanged and resolves none of them.
   */
  public static MembersInjector<WorkoutSaver> create(Provider<ActivityInstanceQuery> workoutRepositoryProvider, Provider<ActivityDefinitionQuery> activityDefinitionRepositoryProvider, Provider<ProfilePreferences> userProfileProvider, Provider<ActivityInstanceStore> workoutSaveRepositoryProvider, Provider<WorkoutEstimator> workoutEstimatorProvider) {
    return new WorkoutSaverMembersInjector(workoutRepositoryProvider, activityDefinitionRepositoryProvider, userProfileProvider, workoutSaveRepositoryProvider, workoutEstimatorProvider);
  }
}
