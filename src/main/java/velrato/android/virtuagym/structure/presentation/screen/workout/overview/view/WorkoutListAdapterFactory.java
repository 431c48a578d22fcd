/*
 * Supplies WorkoutListAdapter instances to Dagger. Each get call builds a new adapter and runs the
 * members injector on it before returning, so a caller receives an adapter whose injected fields
 * are already assigned.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WorkoutListAdapterFactory implements Factory<WorkoutListAdapter> {
  private final MembersInjector<WorkoutListAdapter> membersInjector;

  public WorkoutListAdapterFactory(MembersInjector<WorkoutListAdapter> membersInjector) {
    // The assert only runs with assertions enabled; otherwise a null injector surfaces as a
    // NullPointerException on the first createAdapter call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WorkoutListAdapter get() {
    return createAdapter();
  }

  public WorkoutListAdapter createAdapter() {
    WorkoutListAdapter adapter = new WorkoutListAdapter();
    // Injected right after construction, because colorFilterFactory and accountType are null until
    // then.
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<WorkoutListAdapter> create(MembersInjector<WorkoutListAdapter> membersInjector) {
    return new WorkoutListAdapterFactory(membersInjector);
  }
}
