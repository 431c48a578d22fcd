/*
 * Supplies WorkoutOverviewPresenter to the dependency graph, and each get call returns a new,
 * field-injected instance.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

/**
 * Creates a presenter with its no-argument constructor, then lets the members injector fill its
 * fields.
 */
public final class WorkoutOverviewPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<WorkoutOverviewPresenter> membersInjector;

  public WorkoutOverviewPresenterFactory(dagger.MembersInjector<WorkoutOverviewPresenter> membersInjector) {
    // The assert fires only when Java assertions are enabled. Otherwise a null injector shows up
    // as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public WorkoutOverviewPresenter get() {
    WorkoutOverviewPresenter instance = new WorkoutOverviewPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static dagger.internal.Factory<WorkoutOverviewPresenter> create(dagger.MembersInjector<WorkoutOverviewPresenter> membersInjector) {
    return new WorkoutOverviewPresenterFactory(membersInjector);
  }
}
