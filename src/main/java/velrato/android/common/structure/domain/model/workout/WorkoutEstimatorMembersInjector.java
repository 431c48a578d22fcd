/*
 * Fills the three package-visible fields of a WorkoutEstimator from Dagger providers, calling
 * get() on each provider once for each injectMembers call. WorkoutEstimatorProvider constructs an
 * estimator and then passes it to injectMembers, so calculateSessionCalories can read userProfile
 * before any caller sees the instance. create only wraps the providers, and nothing is resolved
 * until injection runs.
 */
package velrato.android.common.structure.domain.model.workout;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;

public final class WorkoutEstimatorMembersInjector implements MembersInjector<WorkoutEstimator> {
  private final Provider<ActivityInstanceQuery> workoutRepository;
  private final Provider<ActivityDefinitionQuery> activityDefinitionRepository;
  private final Provider<ProfilePreferences> userProfile;

  public WorkoutEstimatorMembersInjector(Provider<ActivityInstanceQuery> workoutRepositoryProvider, Provider<ActivityDefinitionQuery> activityDefinitionRepositoryProvider, Provider<ProfilePreferences> userProfileProvider) {
    assert workoutRepositoryProvider != null;
    this.workoutRepository = workoutRepositoryProvider;
    assert activityDefinitionRepositoryProvider != null;
    this.activityDefinitionRepository = activityDefinitionRepositoryProvider;
    assert userProfileProvider != null;
    this.userProfile = userProfileProvider;
  }

  @Override
  public void injectMembers(WorkoutEstimator instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order from the providers' current values; whether these
    // are shared or new objects depends on how each provider was bound.
    instance.workoutRepository = workoutRepository.get();
    instance.activityDefinitionRepository = activityDefinitionRepository.get();
    instance.userProfile = userProfile.get();
  }

  /**
   * Static factory that only forwards the three providers to the constructor.
   */
  public static MembersInjector<WorkoutEstimator> create(Provider<ActivityInstanceQuery> workoutRepositoryProvider, Provider<ActivityDefinitionQuery> activityDefinitionRepositoryProvider, Provider<ProfilePreferences> userProfileProvider) {
    return new WorkoutEstimatorMembersInjector(workoutRepositoryProvider, activityDefinitionRepositoryProvider, userProfileProvider);
  }
}
