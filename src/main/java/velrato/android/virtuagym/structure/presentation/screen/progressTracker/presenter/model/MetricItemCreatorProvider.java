package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

public final class MetricItemCreatorProvider implements b.a.a_2 {
  private final b.a_2<MetricItemCreator> membersInjector;

  public MetricItemCreatorProvider(b.a_2<MetricItemCreator> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public Object a() {
    return get();
  }

  /**
   * A new creator on every call, passed to membersInjector before it is returned; nothing is
   * cached.
   */
  public MetricItemCreator get() {
    MetricItemCreator instance = new MetricItemCreator();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<MetricItemCreator> create(b.a_2<MetricItemCreator> membersInjector) {
    return new MetricItemCreatorProvider(membersInjector);  }
}
