/*
 * Supplies MetricItemCreator instances. Each get constructs a new creator with the no-argument
 * constructor and runs the members injector on it, so a returned creator already has its context,
 * store, formatter and converter set.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

public final class MetricItemCreatorProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<MetricItemCreator> membersInjector;

  public MetricItemCreatorProvider(dagger.MembersInjector<MetricItemCreator> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public MetricItemCreator get() {
    MetricItemCreator instance = new MetricItemCreator();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<MetricItemCreator> create(dagger.MembersInjector<MetricItemCreator> membersInjector) {
    return new MetricItemCreatorProvider(membersInjector);  }
}
