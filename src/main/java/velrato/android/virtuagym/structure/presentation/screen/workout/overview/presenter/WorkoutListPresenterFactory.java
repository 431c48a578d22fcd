package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

/**
 * Creates a presenter with its no-argument constructor, then lets the members injector fill its
 * fields. a() simply delegates to get().
 */
public final class WorkoutListPresenterFactory implements b.a.a_2 {
  private final b.a_2<WorkoutListPresenter2> membersInjector;

  @Override public Object a() {
    return get();
  }

  public WorkoutListPresenterFactory(b.a_2<WorkoutListPresenter2> membersInjector) {
    // Java asserts run only when assertions are enabled. Otherwise a null injector surfaces later,
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public WorkoutListPresenter2 get() {
    WorkoutListPresenter2 instance = new WorkoutListPresenter2();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<WorkoutListPresenter2> create(b.a_2<WorkoutListPresenter2> membersInjector) {
    return new WorkoutListPresenterFactory(membersInjector);
  }
}
