package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

/**
 * Creates a presenter with its no-argument constructor, then lets the members injector fill its
 * fields.
 */
public final class WorkoutListPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<WorkoutListPresenter2> membersInjector;

  public WorkoutListPresenterFactory(dagger.MembersInjector<WorkoutListPresenter2> membersInjector) {
    // Java asserts run only when assertions are enabled. Otherwise a null injector surfaces later,
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public WorkoutListPresenter2 get() {
    WorkoutListPresenter2 instance = new WorkoutListPresenter2();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<WorkoutListPresenter2> create(dagger.MembersInjector<WorkoutListPresenter2> membersInjector) {
    return new WorkoutListPresenterFactory(membersInjector);
  }
}
