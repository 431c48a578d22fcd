/*
 * Single enum constant acting as the EditorTracker factory; each get or createTracker call returns
 * a new EditorTracker.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.tracking;

@SuppressWarnings("all")
public enum EditorTrackerFactory implements dagger.internal.Factory {
  INSTANCE;

  @Override
  public Object get() {
      return createTracker();
  }

  public EditorTracker createTracker() {
    return new EditorTracker();
  }

  public static dagger.internal.Factory<EditorTracker> create() {
    return INSTANCE;
  }
}
