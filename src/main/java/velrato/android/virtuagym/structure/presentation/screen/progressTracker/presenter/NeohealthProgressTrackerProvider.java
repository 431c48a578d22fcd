package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter;

public final class NeohealthProgressTrackerProvider implements b.a.a_2 {
  private final b.a_2<NeohealthProgressTracker> membersInjector;

  public NeohealthProgressTrackerProvider(b.a_2<NeohealthProgressTracker> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * Builds a new tracker on every call and hands it to membersInjector before returning, so no
   * tracker is shared between callers.
   */
  public NeohealthProgressTracker get() {
    NeohealthProgressTracker instance = new NeohealthProgressTracker();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<NeohealthProgressTracker> create(b.a_2<NeohealthProgressTracker> membersInjector) {
    return new NeohealthProgressTrackerProvider(membersInjector);  }
}
