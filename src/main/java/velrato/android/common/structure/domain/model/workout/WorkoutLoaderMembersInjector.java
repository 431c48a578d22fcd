/*
 * Fills the five package-visible fields of a WorkoutLoader from Dagger providers: the instance and
 * definition queries, the instructions query, the merger and a WorkoutEstimator.
 * WorkoutLoaderProvider calls injectMembers right after constructing a loader. create only wraps
 * the providers, so no dependency is resolved until injection runs.
 */
package velrato.android.common.structure.domain.model.workout;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.instruction.query.InstructionsQuery;

public final class WorkoutLoaderMembersInjector implements MembersInjector<WorkoutLoader> {
  private final Provider<ActivityInstanceQuery> workoutRepository;
  private final Provider<ActivityDefinitionQuery> activityDefinitionRepository;
  private final Provider<InstructionsQuery> workoutTipsRepository;
  private final Provider<ActivityMerger> workoutUpdater;
  private final Provider<WorkoutEstimator> workoutEstimator;

  public WorkoutLoaderMembersInjector(Provider<ActivityInstanceQuery> workoutRepositoryProvider, Provider<ActivityDefinitionQuery> activityDefinitionRepositoryProvider, Provider<InstructionsQuery> workoutTipsRepositoryProvider, Provider<ActivityMerger> workoutUpdaterProvider, Provider<WorkoutEstimator> workoutEstimatorProvider) {
    assert workoutRepositoryProvider != null;
    this.workoutRepository = workoutRepositoryProvider;
    assert activityDefinitionRepositoryProvider != null;
    this.activityDefinitionRepository = activityDefinitionRepositoryProvider;
    assert workoutTipsRepositoryProvider != null;
    this.workoutTipsRepository = workoutTipsRepositoryProvider;
    assert workoutUpdaterProvider != null;
    this.workoutUpdater = workoutUpdaterProvider;
    assert workoutEstimatorProvider != null;
    this.workoutEstimator = workoutEstimatorProvider;
  }

  @Override
  public void injectMembers(WorkoutLoader instance) {
    // A null target fails with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is asked once per injection, in field order; loadWorkout depends on
    // workoutUpdater and loadTotals on workoutEstimator, so all five must resolve before those
    // methods are used.
    instance.workoutRepository = workoutRepository.get();
    instance.activityDefinitionRepository = activityDefinitionRepository.get();
    instance.workoutTipsRepository = workoutTipsRepository.get();
    instance.workoutUpdater = workoutUpdater.get();
    instance.workoutEstimator = workoutEstimator.get();
  }

  /**
   * Static factory that only forwards the five providers to the constructor.
   */
  public static MembersInjector<WorkoutLoader> create(Provider<ActivityInstanceQuery> workoutRepositoryProvider, Provider<ActivityDefinitionQuery> activityDefinitionRepositoryProvider, Provider<InstructionsQuery> workoutTipsRepositoryProvider, Provider<ActivityMerger> workoutUpdaterProvider, Provider<WorkoutEstimator> workoutEstimatorProvider) {
    return new WorkoutLoaderMembersInjector(workoutRepositoryProvider, activityDefinitionRepositoryProvider, workoutTipsRepositoryProvider, workoutUpdaterProvider, workoutEstimatorProvider);
  }
}
