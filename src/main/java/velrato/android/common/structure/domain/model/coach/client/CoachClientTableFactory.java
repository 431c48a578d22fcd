/*
 * Dagger factory that builds a new CoachClientTable on every get() and runs the members injector
 * on it before handing it out, so callers never receive a table whose injected fields are still
 * unset.
 */
package velrato.android.common.structure.domain.model.coach.client;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CoachClientTableFactory implements Factory<CoachClientTable> {
  private final MembersInjector<CoachClientTable> membersInjector;

  public CoachClientTableFactory(MembersInjector<CoachClientTable> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CoachClientTable get() {
    CoachClientTable instance = new CoachClientTable();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CoachClientTable> create(MembersInjector<CoachClientTable> membersInjector) {
    return new CoachClientTableFactory(membersInjector);
  }
}
