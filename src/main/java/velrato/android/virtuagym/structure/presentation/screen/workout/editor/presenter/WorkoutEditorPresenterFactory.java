/*
 * Creates WorkoutEditorPresenter instances for dependency injection. get and createPresenter both
 * build a fresh presenter and run the members injector on it before returning. Every call
 * therefore yields a separate, fully injected presenter rather than a shared one.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.presenter;

@SuppressWarnings("unused")
public final class WorkoutEditorPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<WorkoutEditorPresenter> membersInjector;

  @Override
  public Object get() {
      return createPresenter();
  }

  public WorkoutEditorPresenterFactory(dagger.MembersInjector<WorkoutEditorPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Injection happens before the presenter is returned, so its fields are already set when a
   * caller invokes attachView.
   */
  public WorkoutEditorPresenter createPresenter() {
    WorkoutEditorPresenter instance = new WorkoutEditorPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<WorkoutEditorPresenter> create(dagger.MembersInjector<WorkoutEditorPresenter> membersInjector) {
    return new WorkoutEditorPresenterFactory(membersInjector);
  }
}
