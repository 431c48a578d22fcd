package velrato.android.virtuagym.structure.presentation.screen.workout.editor.tracking;

@SuppressWarnings("all")
public enum EditorTrackerFactory implements b.a.a_2 {
  /**
   * One shared stateless factory, yet each call returns a new EditorTracker.
   */
  INSTANCE;

  @Override
  public Object a() {
      return createTracker();
  }

  public EditorTracker createTracker() {
    return new EditorTracker();
  }

  public static b.a.a_2<EditorTracker> create() {
    return INSTANCE;
  }
}
