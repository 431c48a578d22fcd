package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

public final class ProgressTrackerLoaderProvider implements b.a.a_2 {
  private final b.a_2<ProgressTrackerLoader> membersInjector;

  public ProgressTrackerLoaderProvider(b.a_2<ProgressTrackerLoader> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * Each call builds a new loader with its own empty lists, so loaded data is not shared between
   * instances.
   */
  public ProgressTrackerLoader get() {
    ProgressTrackerLoader instance = new ProgressTrackerLoader();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<ProgressTrackerLoader> create(b.a_2<ProgressTrackerLoader> membersInjector) {
    return new ProgressTrackerLoaderProvider(membersInjector);  }
}
