/*
 * Builds CleanActivitiesSync objects for Dagger: each get call creates a new instance, runs the
 * members injector on it so the base and store fields are set, and then returns it.
 */
package velrato.android.common.structure.domain.cleaning;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CleanActivitiesSyncFactory
    implements Factory<CleanActivitiesSync> {
  private final MembersInjector<CleanActivitiesSync> membersInjector;

  public CleanActivitiesSyncFactory(MembersInjector<CleanActivitiesSync> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CleanActivitiesSync get() {
    CleanActivitiesSync instance = new CleanActivitiesSync();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CleanActivitiesSync> create(
      MembersInjector<CleanActivitiesSync> membersInjector) {
    return new CleanActivitiesSyncFactory(membersInjector);
  }
}
