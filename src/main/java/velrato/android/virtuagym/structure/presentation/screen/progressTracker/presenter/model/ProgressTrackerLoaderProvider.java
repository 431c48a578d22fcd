/*
 * Supplies ProgressTrackerLoader instances. Each get builds a new loader, whose constructor
 * creates the empty lists, then runs the members injector so repository, dataSource and
 * valueConverter are set before the loader is returned.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

public final class ProgressTrackerLoaderProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<ProgressTrackerLoader> membersInjector;

  public ProgressTrackerLoaderProvider(dagger.MembersInjector<ProgressTrackerLoader> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public ProgressTrackerLoader get() {
    ProgressTrackerLoader instance = new ProgressTrackerLoader();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<ProgressTrackerLoader> create(dagger.MembersInjector<ProgressTrackerLoader> membersInjector) {
    return new ProgressTrackerLoaderProvider(membersInjector);  }
}
