/*
 * Returns a new WorkoutSaver on each get(), built with the empty constructor and then passed to
 * the members injector, so its queries, store, preferences and estimator are set before use.
 */
package velrato.android.common.structure.domain.model.workout;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WorkoutSaverProvider implements Factory<WorkoutSaver> {
  private final MembersInjector<WorkoutSaver> membersInjector;

  public WorkoutSaverProvider(MembersInjector<WorkoutSaver> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WorkoutSaver get() {
    return createWorkoutSaver();
  }

  public WorkoutSaver createWorkoutSaver() {
    // Construction comes first and injection second, because the constructor itself sets no
    // fields.
    WorkoutSaver instance = new WorkoutSaver();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WorkoutSaver> create(MembersInjector<WorkoutSaver> membersInjector) {
    return new WorkoutSaverProvider(membersInjector);
  }
}
