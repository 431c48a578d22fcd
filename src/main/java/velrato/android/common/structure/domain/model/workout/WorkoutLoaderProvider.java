/*
 * Supplies a WorkoutLoader on every get() by constructing one with the empty constructor and then
 * injecting its fields, so the returned loader already has its collaborators set.
 */
package velrato.android.common.structure.domain.model.workout;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WorkoutLoaderProvider implements Factory<WorkoutLoader> {
  private final MembersInjector<WorkoutLoader> membersInjector;

  public WorkoutLoaderProvider(MembersInjector<WorkoutLoader> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WorkoutLoader get() {
    return createWorkoutLoader();
  }

  public WorkoutLoader createWorkoutLoader() {
    // A new loader is made on each call; nothing is cached here.
    WorkoutLoader instance = new WorkoutLoader();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WorkoutLoader> create(MembersInjector<WorkoutLoader> membersInjector) {
    return new WorkoutLoaderProvider(membersInjector);
  }
}
