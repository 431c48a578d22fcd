package velrato.android.virtuagym.structure.presentation.screen.workout.editor.presenter;

@SuppressWarnings("unused")
public final class WorkoutEditorPresenterFactory implements b.a.a_2 {
  private final b.a_2<WorkoutEditorPresenter> membersInjector;

  @Override
  public Object a() {
      return createPresenter();
  }

  public WorkoutEditorPresenterFactory(b.a_2<WorkoutEditorPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Returns a new presenter on each call, with its injected fields filled before the caller gets
   * it. The view stays unset until attachView.
   */
  public WorkoutEditorPresenter createPresenter() {
    WorkoutEditorPresenter instance = new WorkoutEditorPresenter();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<WorkoutEditorPresenter> create(b.a_2<WorkoutEditorPresenter> membersInjector) {
    return new WorkoutEditorPresenterFactory(membersInjector);
  }
}
