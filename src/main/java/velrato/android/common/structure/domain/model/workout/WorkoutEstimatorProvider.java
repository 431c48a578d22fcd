/*
 * Builds a new WorkoutEstimator on every get() by calling its empty constructor and then running
 * the members injector on it, so each returned estimator has its collaborators set before use.
 */
package velrato.android.common.structure.domain.model.workout;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WorkoutEstimatorProvider implements Factory<WorkoutEstimator> {
  private final MembersInjector<WorkoutEstimator> membersInjector;

  public WorkoutEstimatorProvider(MembersInjector<WorkoutEstimator> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WorkoutEstimator get() {
    return createWorkoutEstimator();
  }

  public WorkoutEstimator createWorkoutEstimator() {
    WorkoutEstimator instance = new WorkoutEstimator();
    // Injection has to follow construction, since the constructor itself assigns nothing.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WorkoutEstimator> create(MembersInjector<WorkoutEstimator> membersInjector) {
    return new WorkoutEstimatorProvider(membersInjector);
  }
}
